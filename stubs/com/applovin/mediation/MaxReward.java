// Stand-in for the AppLovin MAX SDK's MaxReward: handed to onUserRewarded; the game reads nothing
// from it.
package com.applovin.mediation;

public interface MaxReward {
}

// Stand-in for the AppLovin MAX SDK's MaxReward: a parameter type only.
package com.applovin.mediation;

public interface MaxReward {
}

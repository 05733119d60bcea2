// Stand-in for the AppLovin MAX SDK's MaxError: passed to onAdLoadFailed; the game reads nothing
// from it.
package com.applovin.mediation;

public interface MaxError {
}

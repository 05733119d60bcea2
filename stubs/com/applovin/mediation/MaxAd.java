// Stand-in for the AppLovin MAX SDK's MaxAd: the members the game reads; no ad ever loads, so
// nothing implements it.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    MaxAdFormat getFormat();

    String getAdUnitId();
}

// Stand-in for the AppLovin MAX SDK's MaxAd: the members the game reads; the stand-in's blank ads
// (BlankAd) implement it.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    MaxAdFormat getFormat();

    String getAdUnitId();
}

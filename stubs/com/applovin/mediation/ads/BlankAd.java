// Part of the AppLovin MAX stand-in: the MaxAd that the stand-in's ads hand to their listeners, a
// blank ad from no network that pays no revenue.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

class BlankAd implements MaxAd {
    static final String NETWORK_NAME = "blank";

    private final String adUnitId;
    private final MaxAdFormat format;

    BlankAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    @Override
    public String getNetworkName() {
        return NETWORK_NAME;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }
}

// Part of the AppLovin MAX stand-in: what MaxInterstitialAd and MaxRewardedAd share. No ad network
// is behind it and nothing is fetched: a load reports the ad loaded; a shown ad is blank and over
// at once, reported in the order the SDK reports a shown ad: displayed, revenue paid (zero, for
// the impression), the user rewarded (rewarded ads only), then hidden. Each report is posted to
// the main thread, as the real SDK reports it.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

abstract class FullscreenAd {
    private final BlankAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        ad = new BlankAd(adUnitId, format);
    }

    void listen(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Showing uses the loaded ad up; the next show needs another load.
     */
    public void showAd() {
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                watched(ad);
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }
        });
    }

    /**
     * Between the impression and the close; a rewarded ad rewards the user here.
     */
    void watched(MaxAd ad) {
    }

    /**
     * Ignored in this stub, unlike the SDK, which hands local extras to the mediated networks.
     */
    public void setLocalExtraParameter(String key, Object value) {
    }

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}

/*
 * Receives banner callbacks from c_MaxAds; fetch results are ignored, and only a successful shown
 * callback with a click is reported to analytics.
 */
package com.solvelix.wordvistas;

class c_AppBannerAdHandler implements c_IOnAdmobShowAd,c_IOnAdmobFetchAd,c_IOnFyberShowAd,c_IOnFyberFetchAd,
c_IOnMoPubShowAd,c_IOnMoPubFetchAd,c_IOnMaxAds{
    public c_AppBannerAdHandler m_AppBannerAdHandler_new(){
        return this;
    }
    public int p_OnMaxAdsFetched(boolean t_success){
        return 0;
    }
    public int p_OnMaxAdsShown(boolean t_success,boolean t_clicked){
        if(t_success && t_clicked){
            c_AppAnalytics.m_OnBannerAdClicked();
        }
        return 0;
    }
}

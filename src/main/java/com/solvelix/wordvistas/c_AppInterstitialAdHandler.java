/*
 * Handles interstitial callbacks from c_MaxAds. A successful fetch stamps
 * c_AppAds.m_interstitialAdTime with the UTC time. A shown callback reports the click flag to
 * analytics on success and raises event 10002 with the success flag whether or not it succeeded.
 */
package com.solvelix.wordvistas;

class c_AppInterstitialAdHandler implements c_IOnAdmobShowAd,c_IOnAdmobFetchAd,c_IOnFyberShowAd,c_IOnFyberFetchAd,
c_IOnMoPubShowAd,c_IOnMoPubFetchAd,c_IOnMaxAds{
    public c_AppInterstitialAdHandler m_AppInterstitialAdHandler_new(){
        return this;
    }
    public int p_OnMaxAdsFetched(boolean t_success){
        if(t_success){
            c_AppAds.m_interstitialAdTime=c_Util.m_UTCTime();
        }
        return 0;
    }
    public int p_OnMaxAdsShown(boolean t_success,boolean t_clicked){
        if(t_success){
            c_AppAnalytics.m_OnInterstitialAd(t_clicked);
        }
        c_EventManager.m_CallEvent2(10002,t_success);
        return 0;
    }
}

/*
 * Handles rewarded callbacks from c_MaxAds. A successful fetch stamps c_AppAds.m_rewardedAdTime. A
 * shown callback raises events 10002 and 10020, the latter tagged CVV or NOTCOMPLETED, and logs
 * analytics on success. A reward callback grants coins.
 */
package com.solvelix.wordvistas;

class c_AppRewardedAdHandler implements c_IOnAdmobRewardReceived,c_IOnAdmobShowAd,c_IOnAdmobFetchAd,c_IOnHyprMediateRewardReceived,
c_IOnHyprMediateDisplayOffer,c_IOnHyprMediateCheckInventory,c_IOnFyberRewardReceived,c_IOnFyberShowAd,c_IOnFyberFetchAd,
c_IOnMoPubRewardReceived,c_IOnMoPubShowAd,c_IOnMoPubFetchAd,c_IOnMaxAds,c_IOnMaxAdsRewardReceived{
    public c_AppRewardedAdHandler m_AppRewardedAdHandler_new(){
        return this;
    }
    public int p_OnMaxAdsFetched(boolean t_success){
        if(t_success){
            c_AppAds.m_rewardedAdTime=c_Util.m_UTCTime();
        }
        return 0;
    }
    public int p_OnMaxAdsShown(boolean t_success,boolean t_completed){
        c_EventManager.m_CallEvent2(10002,t_success);
        c_EventManager.m_CallEvent(10020,c_EventData.m_Create4(bb_enif.g_EnIf(t_success,"CVV","NOTCOMPLETED")),null,null);
        if(t_success){
            c_AppAnalytics.m_OnRewardedAdWatched(t_completed);
        }
        return 0;
    }
    public int p_OnMaxAdsRewardReceived(int t_coins){
        // The coins granted come from item 22, not from t_coins; t_coins is only forwarded with
        // event 10010.
        c_AppData.m_GiveCoins(c_AppData.m_GetItem(22),"video","");
        c_EventManager.m_CallEvent3(10010,t_coins);
        return 0;
    }
}

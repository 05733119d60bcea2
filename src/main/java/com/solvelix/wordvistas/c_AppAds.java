/*
 * Drives the game's ads through c_MaxAds. m_Create builds the three handler objects, sets up
 * c_MaxAds and subscribes to three event codes. m_Update is then called every frame to run the
 * startup countdowns, the banner fetch/show/rotate cycle and the status-bar re-hide timer, and to
 * clear finished ad scenes. Interstitial and rewarded ads have two stages: m_ShowInterstitialAd
 * and m_ShowRewardedAd only create a c_SceneAd, which counts as "showing" until it reports
 * finished, while m_ShowInterstitialAd2 and m_ShowRewardedAd2 make the c_MaxAds show call and do
 * its bookkeeping. All state is static and shared, and m_Update, m_Resume and m_Suspend do nothing
 * until m_Create has run.
 */
package com.solvelix.wordvistas;

class c_AppAds implements c_EventParser{
    /**
     * Set once m_startupTimer has counted down in m_Update; the interstitial and rewarded fetch
     * helpers and the resume interstitial wait for it.
     */
    static boolean m_ready = false;
    /**
     * The same kind of gate for banners, driven by m_startupTimerForBanners in m_UpdateBannerAds;
     * m_FetchBannerAd does nothing until it is true.
     */
    static boolean m_readyForBanners = false;
    static float m_startupTimer;
    static float m_startupTimerForBanners;
    /**
     * UTC seconds at the last m_Suspend. It is pushed 60 seconds later if a rewarded ad was
     * showing, so m_Resume's 120-second check then needs 180 real seconds.
     */
    static int m_suspendTime = 0;
    /**
     * UTC seconds of the last successful interstitial fetch, set by c_AppInterstitialAdHandler and
     * zeroed on show or cancel.
     */
    static int m_interstitialAdTime = 0;
    /**
     * UTC seconds of the last successful rewarded fetch, set by c_AppRewardedAdHandler and zeroed
     * on show, cancel or a new fetch.
     */
    static int m_rewardedAdTime = 0;
    static c_AppInterstitialAdHandler m_interstitialAdHandler;
    static c_AppRewardedAdHandler m_rewardedAdHandler;
    static c_AppBannerAdHandler m_bannerAdHandler;
    static boolean m_created = false;
    static c_AppAds m_instance;
    /**
     * Pending interstitial scene; while non-null it counts as an interstitial showing, until
     * m_Update sees it finished.
     */
    static c_SceneAd m_interstitialAd;
    /**
     * Pending rewarded scene, handled the same way as m_interstitialAd.
     */
    static c_SceneAd m_rewardedAd;
    /**
     * When true, the interstitial eligibility checks return true before any other rule is applied.
     */
    static boolean m_testAds = false;
    static boolean m_allowAdTracking;
    static boolean m_bannerAdsEnabled = false;
    static boolean m_allowBannerAds;
    static boolean m_updatedDeviceHeightForBanners = false;
    /**
     * Seconds until the next banner fetch. 0 means no countdown is running, and a tiny value such
     * as 0.001 makes a fetch happen on the next eligible frame.
     */
    static float m_bannerAdFetchTime = 0.0f;
    /**
     * Retry delay that grows by 5 seconds each time a new fetch countdown starts and stops growing
     * at 30: 5, 10, 15, 20, 25, 30, 30, and so on.
     */
    static float m_nextBannerAdFetchTime = 0.0f;
    /**
     * Seconds left before the visible banner is cancelled and refetched; 0 means no rotation.
     */
    static float m_bannerAdShowTime = 0.0f;
    /**
     * Nesting depth of m_HideBannerAd(true) calls; only the first hide and the last unhide reach
     * c_MaxAds.
     */
    static int m_hideBannerCount = 0;
    /**
     * m_HideStatusBar hides the bar once and sets counter 1 and timer 0.5; m_UpdateStatusBar then
     * hides it again each time 0.5 s passes, until the counter reaches 3 (three hides in total).
     */
    static int m_hideStatusBarCounter = 0;
    static float m_hideStatusBarTimer = 0;
    static boolean m_needToShowInterstitialAd = false;
    /**
     * Created lazily by m_WatchEvent with m_instance as the receiver, so m_instance must exist
     * first, as m_Create ensures.
     */
    static c_EventWatcher m_eventWatcher;
    public c_AppAds m_AppAds_new(){
        return this;
    }
    /**
     * Runs its body once, and later calls return at once. The handlers are built before m_InitMax
     * because it passes them to c_MaxAds, and m_instance is built before m_WatchEvent, which
     * registers it as the receiver for p_HandleEvent.
     */
    public static int m_Create(){
        if(!m_created){
            m_instance=(new c_AppAds()).m_AppAds_new();
            // Flag 2 is the same flag that m_SetUserConsent passes to c_MaxAds as consent.
            m_allowAdTracking=c_AppData.m_GetFlag(2);
            m_interstitialAdHandler=(new c_AppInterstitialAdHandler()).m_AppInterstitialAdHandler_new();
            m_bannerAdHandler=(new c_AppBannerAdHandler()).m_AppBannerAdHandler_new();
            m_rewardedAdHandler=(new c_AppRewardedAdHandler()).m_AppRewardedAdHandler_new();
            m_InitAdMob();
            m_InitHyprMediate();
            m_InitMax();
            m_created=true;
            // Codes 610, 10050 and 10064 are dispatched in p_HandleEvent.
            m_WatchEvent(610);
            m_WatchEvent(10050);
            m_WatchEvent(10064);
        }
        return 0;
    }
    public static int m_PreInit(){
        c_MaxAds.m_PreInit(false);
        return 0;
    }
    /**
     * Creates the shared watcher on first use, then adds the code to it.
     */
    public static int m_WatchEvent(int t_eventCode){
        if(m_eventWatcher==null){
            m_eventWatcher=c_EventWatcher.m_Create(m_instance);
        }
        m_eventWatcher.p_WatchEvent(t_eventCode);
        return 0;
    }
    public static void m_InitAdMob(){
    }
    public static void m_InitHyprMediate(){
    }
    /**
     * Creates c_MaxAds with the ad unit ids and a banner placement chosen from the saved setting,
     * starts the first fetches, then attaches the three handlers and the analytics user id. These
     * fetches go straight to c_MaxAds and so bypass the m_ready and m_readyForBanners gates of
     * this class's own fetch helpers. The no-ads setting skips the interstitial and banner
     * fetches; the rewarded fetch runs regardless.
     */
    public static void m_InitMax(){
        boolean t_useHighFloor=(c_EngineApp.m_IsWide() || c_EngineApp.m_IsTablet2());
        String t_bannerPlacement_BOTTOM = "banner_bottom_placeholder";
        String t_bannerPlacement_TOP = "banner_top_placeholder";
        String t_bannerPlacement=t_bannerPlacement_BOTTOM;
        // A placement value of 1 selects the top placement; any other value keeps the bottom one.
        if(c_AppData.m_GetBannerPlacement()==1){
            t_bannerPlacement=t_bannerPlacement_TOP;
        }
        if(t_useHighFloor){
            c_MaxAds.m_Create("MAX_AD_UNIT_ID_1","MAX_AD_UNIT_ID_2", "MAX_AD_UNIT_ID_3", t_bannerPlacement, m_rewardedAdHandler);
        }else{
            c_MaxAds.m_Create("MAX_AD_UNIT_ID_1","MAX_AD_UNIT_ID_2", "MAX_AD_UNIT_ID_3", t_bannerPlacement, m_rewardedAdHandler);
        }
        if(!c_AppData.m_GetNoAds()){
            c_MaxAds.m_FetchInterstitialAd();
            c_MaxAds.m_FetchBannerAd();
        }
        c_MaxAds.m_FetchRewardedAd();
        c_MaxAds.m_SetInterstitialAdHandler(m_interstitialAdHandler);
        c_MaxAds.m_SetBannerAdHandler(m_bannerAdHandler);
        c_MaxAds.m_SetRewardedAdHandler(m_rewardedAdHandler);
        // The user id starts as the analytics id; events 10050 and 10064 later replace it with the
        // account user id.
        c_MaxAds.m_SetUserId(c_Account.m_GetAnalyticsId(true));
    }
    /**
     * Run from p_HandleEvent on event 610, not from m_Create. Logs the slot ids, then hands them
     * and the app id to c_MaxAds; the leaderboard slot is the literal NONE.
     */
    public static void m_InitAmazonTAM(){
        String t_interstitialPricePointAppId="AMAZON_INTERSTITIAL_SLOT_ID";
        String t_interstitialVideoPricePointAppId="AMAZON_VIDEO_INTERSTITIAL_SLOT_ID";
        String t_rewardedAdSlotUUID="AMAZON_REWARDED_SLOT_ID";
        String t_bannerPricePointAppId="AMAZON_BANNER_SLOT_ID";
        String t_leaderboardAdSlotUUID="NONE";
        bb_std_lang.print((("InitAmazonTAM - interstitial: "+t_interstitialPricePointAppId)+" - video interstitial: "+t_interstitialVideoPricePointAppId)+" - rewarded: "+t_rewardedAdSlotUUID+" - banner: "+t_bannerPricePointAppId+" - leader: "+t_leaderboardAdSlotUUID);
        c_MaxAds.m_CreateAmazonTAM("AMAZON_APP_ID", t_interstitialPricePointAppId, t_interstitialVideoPricePointAppId, t_rewardedAdSlotUUID, t_bannerPricePointAppId, t_leaderboardAdSlotUUID);
    }
    /**
     * Per-frame tick that needs m_Create first. It subtracts the frame's elapsed time from
     * m_startupTimer and, at or below zero, clamps it to 0 and sets m_ready; for example, a value
     * of 3.0 with 1/60 s frames becomes ready after 180 frames.
     */
    public static int m_Update(){
        if(!m_created){
            return 0;
        }
        if(!m_ready){
            m_startupTimer-=c_EngineApp.m_GetElapsed();
            if(m_startupTimer<=0.0f){
                m_startupTimer=0.0f;
                m_ready=true;
            }
        }
        // Runs every frame whether or not m_ready is set, because banners use their own startup
        // gate.
        m_UpdateBannerAds();
        m_UpdateStatusBar();
        // Dropping a finished scene is what ends the pending "showing" state reported by
        // m_GetInterstitialAdShowing and m_GetRewardedAdShowing.
        if(m_interstitialAd!=null){
            if(m_interstitialAd.p_Finished()){
                m_interstitialAd=null;
            }
        }
        if(m_rewardedAd!=null){
            if(m_rewardedAd.p_Finished()){
                m_rewardedAd=null;
            }
        }
        return 0;
    }
    /**
     * Banner state machine run from m_Update. While enabled and past startup it shows a ready
     * banner, counts down and retries fetches when none is ready, and rotates a visible banner
     * after its show time; otherwise it takes any visible banner down.
     */
    public static int m_UpdateBannerAds(){
        if(!m_readyForBanners){
            m_startupTimerForBanners-=c_EngineApp.m_GetElapsed();
            if(m_startupTimerForBanners<=0.0f){
                m_startupTimerForBanners=0.0f;
                m_readyForBanners=true;
            }
        }
        // Reacts only when the saved banner setting changes. When banners turn on and nothing is
        // fetching, 0.001 makes the countdown below expire on the next eligible frame instead of
        // starting a new retry delay.
        if(c_AppData.m_GetBannerAds()!=m_bannerAdsEnabled){
            m_bannerAdsEnabled=c_AppData.m_GetBannerAds();
            if(m_bannerAdsEnabled){
                if(!m_GetBannerAdFetching()){
                    m_bannerAdFetchTime=0.001f;
                }
            }
        }
        // Done once, after loading has finished with banners on, so the device height is updated
        // for banners.
        if(!m_updatedDeviceHeightForBanners && m_bannerAdsEnabled && c_SceneLoading.m_Done2()){
            m_updatedDeviceHeightForBanners=true;
            c_AppMain.m_UpdateDeviceHeightForBanners(true);
        }
        if(m_bannerAdsEnabled && m_readyForBanners){
            boolean t_interstitialOrRewardedShowing = m_GetInterstitialAdShowing(false) || m_GetRewardedAdShowing(false);
            // Nothing is done while a popup blocks or a full-screen ad is up or pending; timers
            // are left as they are.
            if(c_AppScene.m_IsPopupOkay() && !t_interstitialOrRewardedShowing){
                // Not showing: show the banner when it is ready and loading is done, otherwise run
                // the fetch countdown.
                if(!m_GetBannerAdShowing()){
                    if(m_GetBannerAdReady()){
                        boolean t_done = c_SceneLoading.m_Done2();
                        if(t_done){
                            m_ShowBannerAd();
                        }
                    }else{
                        if(!m_GetBannerAdFetching()){
                            // A value of 0 means idle, so a new countdown starts with the grown
                            // delay; for example, the first countdown waits 5 s and the sixth and
                            // later ones wait 30 s.
                            if(m_bannerAdFetchTime==0.0f){
                                if(m_nextBannerAdFetchTime<30.0f){
                                    m_nextBannerAdFetchTime+=5.0f;
                                }
                                m_bannerAdFetchTime=m_nextBannerAdFetchTime;
                            }else{
                                // Counting down; at zero the countdown returns to idle and
                                // m_FetchBannerAd is tried.
                                m_bannerAdFetchTime-=c_EngineApp.m_GetElapsed();
                                if(m_bannerAdFetchTime<=0.0f){
                                    m_bannerAdFetchTime=0.0f;
                                    m_FetchBannerAd();
                                }
                            }
                        }
                    }
                }else{
                    // Showing: once the show time taken from item 73 runs out, the banner is
                    // cancelled and refetched so it rotates. A show time of 0 leaves the banner
                    // up.
                    if(m_bannerAdShowTime>0.0f){
                        m_bannerAdShowTime-=c_EngineApp.m_GetElapsed();
                        if(m_bannerAdShowTime<=0.0f){
                            m_bannerAdShowTime=0.0f;
                            m_CancelBannerAd();
                            m_bannerAdFetchTime=0.0f;
                            m_FetchBannerAd();
                        }
                    }
                }
            }
        }else{
            // Banners are off or still in startup: take down any visible banner and reset both
            // timers.
            if(m_GetBannerAdShowing()){
                m_CancelBannerAd();
                m_bannerAdShowTime=0.0f;
                m_bannerAdFetchTime=0.0f;
            }
        }
        return 0;
    }
    /**
     * Called on resume. It refetches both ad types, which the fetch helpers gate on m_ready, and
     * may show a forced interstitial. That show needs at least 120 s since m_Suspend, item 31
     * equal to 1, no full-screen ad up or pending, and none of the three dialogs open; for
     * example, a suspend at t=1000 followed by a resume at t=1100 shows nothing.
     */
    public static int m_Resume(boolean t_canShowAd){
        if(!m_created){
            return 0;
        }
        if(!c_AppData.m_GetNoAds()){
            m_FetchInterstitialAd();
        }
        m_FetchRewardedAd();
        if(m_ready && t_canShowAd && c_Util.m_UTCTime()-m_suspendTime>=120 && c_AppData.m_GetItem(31)==1 && !m_GetInterstitialAdShowing(false) && !m_GetRewardedAdShowing(false) && !c_SceneStoreDialog.m_IsOpen() && !c_SceneStoreV2Dialog.m_IsOpen() && !c_SceneFacebookConnectDialog.m_IsOpen()){
            // Forced skips the skip-count, puzzle-unlock and loaded-ad checks but still honours
            // no-ads and the item 17 cooldown.
            m_ShowInterstitialAd(false, true);
        }
        return 0;
    }
    public static int m_Suspend(){
        if(!m_created){
            return 0;
        }
        m_suspendTime=c_Util.m_UTCTime();
        if(m_GetRewardedAdShowing(false)){
            m_suspendTime += 60;
        }
        // Also stops any pending status-bar re-hides.
        m_ClearHideStatusBar();
        return 0;
    }
    /**
     * Passes flag 2 straight through to c_MaxAds as the consent value.
     */
    public static int m_SetUserConsent(){
        if (!c_AppData.m_GetFlag(2)) {
            c_MaxAds.m_SetUserConsent(false);
        }else{
            c_MaxAds.m_SetUserConsent(true);
        }
        return 0;
    }
    /**
     * Test mode is switched on before the mediation test call.
     */
    public static int m_TestMediation(){
        c_MaxAds.m_EnableAmazonTestMode();
        c_MaxAds.m_TestMediation();
        return 0;
    }
    public static boolean m_GetReady(){
        return m_ready;
    }
    /**
     * Rules are applied in order. Test ads pass, and no-ads fails. Unless forced, the count in
     * item 27 must reach item 16. Unless the cooldown is ignored, at least item 17 seconds must
     * have passed since the UTC time in item 28. Unless forced, the unlocked puzzle count must
     * reach item 15. For example, items 16=3 and 27=2 block an unforced show, but a forced one
     * passes that rule.
     */
    public static boolean m_GetShouldShowInterstitialAd(boolean t_ignoreCooldown, boolean t_forced){
        if(m_testAds){
            return true;
        }
        if(c_AppData.m_GetNoAds()){
            return false;
        }
        if(!t_forced){
            if(c_AppData.m_GetItem(27)<c_AppData.m_GetItem(16)){
                return false;
            }
        }
        if(!t_ignoreCooldown){
            int t_elapsed=c_Util.m_UTCTime()-c_AppData.m_GetItem(28);
            if(t_elapsed<c_AppData.m_GetItem(17)){
                return false;
            }
        }
        if(!t_forced){
            if(c_AppData.m_Player2().p_GetPuzzleUnlocked()<c_AppData.m_GetItem(15)){
                return false;
            }
        }
        return true;
    }
    /**
     * Predicts whether the unforced, cooldown-respecting rules will pass after t_elapsedTime more
     * seconds and t_elapsedSkips more counts. For example, with 20 s left on the cooldown, a
     * t_elapsedTime of 20 passes the time rule.
     */
    public static boolean m_GetShouldFetchInterstitialAd(int t_elapsedTime, int t_elapsedSkips){
        if(m_testAds){
            return true;
        }
        if(c_AppData.m_GetNoAds()){
            return false;
        }
        if(c_AppData.m_GetItem(27)+t_elapsedSkips<c_AppData.m_GetItem(16)){
            return false;
        }
        int t_elapsed=c_Util.m_UTCTime()+t_elapsedTime-c_AppData.m_GetItem(28);
        if(t_elapsed<c_AppData.m_GetItem(17)){
            return false;
        }
        int t_unlocked=c_AppData.m_Player2().p_GetPuzzleUnlocked();
        if(t_unlocked<c_AppData.m_GetItem(15)){
            return false;
        }
        return true;
    }
    /**
     * Needs the normal unforced rules, plus item 83 above zero and the skipped-next count strictly
     * above it; an item 83 value of 0 turns auto showing off.
     */
    public static boolean m_GetShouldAutoShowInterstitialAd(){
        if(!m_GetShouldShowInterstitialAd(false, false)){
            return false;
        }
        int t_autoMaxSkips=c_AppData.m_GetItem(83);
        if(t_autoMaxSkips>0 && c_AppData.m_GetSkippedNext()>t_autoMaxSkips){
            return true;
        }
        return false;
    }
    /**
     * The normal unforced rules plus a loaded ad. A true result means m_ShowInterstitialAd(false,
     * false) gets past its checks unless another ad is up or pending.
     */
    public static boolean m_GetWillShowInterstitialAd(){
        if(!m_GetShouldShowInterstitialAd(false, false)){
            return false;
        }
        if(!m_GetInterstitialAdReady()){
            return false;
        }
        return true;
    }
    public static boolean m_GetTestAds(){
        return m_testAds;
    }
    public static int m_SetTestAds(boolean t_enable){
        if(t_enable!=m_testAds){
            m_testAds=t_enable;
        }
        return 0;
    }
    public static boolean m_GetAllowBannerAds(){
        return m_allowBannerAds;
    }
    public static int m_SetAllowBannerAds(boolean t_enable){
        if(t_enable!=m_allowBannerAds){
            m_allowBannerAds=t_enable;
        }
        return 0;
    }
    public static int m_ClearHideStatusBar(){
        m_hideStatusBarCounter=0;
        m_hideStatusBarTimer=0;
        return 0;
    }
    /**
     * Hides the bar now and arms m_UpdateStatusBar for two more hides 0.5 s apart.
     */
    public static int m_HideStatusBar(){
        m_hideStatusBarCounter=1;
        m_hideStatusBarTimer=0.5f;
        c_Util.m_HideStatusBar();
        return 0;
    }
    /**
     * Called from m_Update each frame; does nothing while the timer is 0.
     */
    public static int m_UpdateStatusBar(){
        if(m_hideStatusBarTimer>0){
            m_hideStatusBarTimer-=c_EngineApp.m_GetElapsed();
            if(m_hideStatusBarTimer<=0.0f){
                c_Util.m_HideStatusBar();
                m_hideStatusBarCounter+=1;
                if(m_hideStatusBarCounter<3){
                    m_hideStatusBarTimer=0.5f;
                }else{
                    m_hideStatusBarTimer=0;
                    m_hideStatusBarCounter=0;
                }
            }
        }
        return 0;
    }
    public static boolean m_GetInterstitialAdStale(){
        boolean t_result = false;

        return t_result;
    }
    public static boolean m_GetInterstitialAdReady(){
        if(m_GetInterstitialAdStale()){
            return false;
        }
        return c_MaxAds.m_GetInterstitialAdReady();
    }
    /**
     * Fetches only after startup, and only when no interstitial is loaded, loading, up or pending.
     */
    public static int m_FetchInterstitialAd(){
        if(m_ready && !m_GetInterstitialAdReady() && !m_GetInterstitialAdFetching() && !m_GetInterstitialAdShowing(false)){
            c_MaxAds.m_FetchInterstitialAd();
        }
        return 0;
    }
    /**
     * Only creates the ad scene; the c_MaxAds show happens in m_ShowInterstitialAd2. A forced show
     * does not need a loaded ad. Returns false when the rules fail or when any full-screen ad is
     * up or pending.
     */
    public static boolean m_ShowInterstitialAd( boolean t_ignoreCooldown, boolean t_forced){
        if(!m_GetShouldShowInterstitialAd(t_ignoreCooldown, t_forced)){
            return false;
        }
        if(!t_forced && !m_GetInterstitialAdReady()){
            return false;
        }
        if(m_GetInterstitialAdShowing(false) || m_GetRewardedAdShowing(false)){
            return false;
        }
        m_interstitialAd=(new c_SceneAd()).m_SceneAd_new(false, t_forced);
        return true;
    }
    /**
     * On success it resets item 27 to 0, which restarts the count rule in
     * m_GetShouldShowInterstitialAd, clears the need flag and the status-bar re-hides, and raises
     * event 10001. m_interstitialAdTime is cleared even when the show fails.
     */
    public static boolean m_ShowInterstitialAd2(){
        m_interstitialAdTime=0;
        boolean t_success=c_MaxAds.m_ShowInterstitialAd();
        if(t_success){
            m_SetNeedToShowInterstitialAd(false);
            m_ClearHideStatusBar();
            c_AppData.m_SetItem(27,0);
            c_EventManager.m_CallEvent(10001,null,null,null);
        }
        return t_success;
    }
    public static boolean m_GetInterstitialAdFetching(){
        return c_MaxAds.m_GetInterstitialAdFetching();
    }
    /**
     * With t_ignorePending false a pending scene counts as showing; with true only c_MaxAds is
     * asked.
     */
    public static boolean m_GetInterstitialAdShowing(boolean t_ignorePending){
        if(!t_ignorePending && m_interstitialAd!=null){
            return true;
        }
        return c_MaxAds.m_GetInterstitialAdShowing();
    }
    /**
     * Returns false when no scene is pending, which includes after m_Update has dropped a finished
     * one.
     */
    public static boolean m_GetInterstitialAdShowed(){
        if(m_interstitialAd!=null){
            return m_interstitialAd.p_ShowedAd();
        }
        return false;
    }
    public static int m_CancelInterstitialAd(){
        m_interstitialAdTime=0;
        c_MaxAds.m_CancelInterstitialAd();
        return 0;
    }
    public static boolean m_GetRewardedAdStale(){
        boolean t_result = false;

        return t_result;
    }
    public static boolean m_GetRewardedAdReady(){
        if(m_GetRewardedAdStale()){
            return false;
        }
        return c_MaxAds.m_GetRewardedAdReady();
    }
    /**
     * Needs m_ready, and fetches only when no rewarded ad is loaded, loading, up or pending.
     */
    public static int m_FetchRewardedAd(){
        if(!m_ready){
            return 0;
        }
        if(!m_GetRewardedAdReady() && !m_GetRewardedAdFetching() && !m_GetRewardedAdShowing(false)){
            if(m_GetRewardedAdStale()){
                m_CancelRewardedAd();
            }else{
                m_rewardedAdTime=0;
            }
            c_MaxAds.m_FetchRewardedAd();
        }
        return 0;
    }
    /**
     * Creates the scene like m_ShowInterstitialAd but applies no eligibility rules; it does
     * nothing if any full-screen ad is up or pending, and returns 0 either way.
     */
    public static int m_ShowRewardedAd(){
        if(m_GetInterstitialAdShowing(false) || m_GetRewardedAdShowing(false)){
            return 0;
        }
        m_rewardedAd=(new c_SceneAd()).m_SceneAd_new(true, false);
        return 0;
    }
    /**
     * Unlike m_ShowInterstitialAd2, it does not touch item 27 or the need flag.
     */
    public static boolean m_ShowRewardedAd2(){
        m_rewardedAdTime=0;
        boolean t_success=c_MaxAds.m_ShowRewardedAd();
        if(t_success){
            m_ClearHideStatusBar();
            c_EventManager.m_CallEvent(10001,null,null,null);
        }
        return t_success;
    }
    public static boolean m_GetRewardedAdFetching(){
        return c_MaxAds.m_GetRewardedAdFetching();
    }
    /**
     * Same parameter meaning as in m_GetInterstitialAdShowing, with the test written the other way
     * round.
     */
    public static boolean m_GetRewardedAdShowing(boolean t_ignorePending){
        if(t_ignorePending || m_rewardedAd==null){
            return c_MaxAds.m_GetRewardedAdShowing();
        }
        return true;
    }
    public static boolean m_GetNeedToShowInterstitialAd(){
        return m_needToShowInterstitialAd;
    }
    public static int m_SetNeedToShowInterstitialAd(boolean t_necessary){
        m_needToShowInterstitialAd=t_necessary;
        return 0;
    }
    public static int m_CancelRewardedAd(){
        m_rewardedAdTime=0;
        c_MaxAds.m_CancelRewardedAd();
        return 0;
    }
    /**
     * Returns false while the saved banner setting is off, whatever c_MaxAds holds.
     */
    public static boolean m_GetBannerAdReady(){
        if(!c_AppData.m_GetBannerAds()){
            return false;
        }
        return c_MaxAds.m_GetBannerAdReady();
    }
    /**
     * Gated by the banner startup timer. When a fetch starts, clearing m_bannerAdFetchTime returns
     * the countdown in m_UpdateBannerAds to idle.
     */
    public static int m_FetchBannerAd(){
        if(!m_readyForBanners){
            return 0;
        }
        if(!m_GetBannerAdReady() && !m_GetBannerAdFetching() && !m_GetBannerAdShowing()){
            c_MaxAds.m_FetchBannerAd();
            m_bannerAdFetchTime=0;
        }
        return 0;
    }
    /**
     * On success it arms the rotation timer with item 73 seconds.
     */
    public static boolean m_ShowBannerAd(){
        if(!c_AppData.m_GetBannerAds()){
            return false;
        }
        if(m_GetBannerAdShowing()){
            return false;
        }
        if(!m_GetBannerAdReady()){
            return false;
        }
        boolean t_success = c_MaxAds.m_ShowBannerAd();
        if(t_success){
            int t_showTime=c_AppData.m_GetItem(73);
            m_bannerAdShowTime=(float)(t_showTime);
        }
        return t_success;
    }
    public static boolean m_GetBannerAdFetching(){
        return c_MaxAds.m_GetBannerAdFetching();
    }
    public static boolean m_GetBannerAdShowing(){
        return c_MaxAds.m_GetBannerAdShowing();
    }
    public static int m_CancelBannerAd(){
        m_bannerAdShowTime=0;
        c_MaxAds.m_CancelBannerAd();
        return 0;
    }
    /**
     * Reference-counted hide: only the 0→1 and 1→0 changes reach the device height and c_MaxAds.
     * For example, hide, hide, unhide leaves the banner hidden. An unhide at count 0 raises an
     * assertion. An unhide to 0 while banners are off lowers the count but makes no calls.
     */
    public static boolean m_HideBannerAd(boolean t_hide){
        if(t_hide){
            m_hideBannerCount+=1;
            if(m_hideBannerCount>1){
                return false;
            }
        }else{
            if(m_hideBannerCount<=0){
                bb_assert.g_EnAssert("AppAds.HideBAnnerAd hideBannerCount < 0");
                return false;
            }
            m_hideBannerCount-=1;
            if(m_hideBannerCount>0){
                return false;
            }
        }
        if(!t_hide && !c_AppData.m_GetBannerAds()){
            return false;
        }
        boolean t_banner=!t_hide;
        c_AppMain.m_UpdateDeviceHeightForBanners(t_banner);
        c_MaxAds.m_HideBannerAd(t_hide);
        return false;
    }
    /**
     * Code 610 starts the TAM setup. Codes 10050 and 10064 both set the c_MaxAds user id to the
     * account user id. Other codes are ignored.
     */
    public final int p_HandleEvent(int t_eventCode,c_EventData t_event2,c_EventData t_arg2,c_EventData t_arg3){
        if(t_eventCode==610){
            m_InitAmazonTAM();
        }else{
            if(t_eventCode==10050){
                c_MaxAds.m_SetUserId(c_Account.m_GetUserId());
            }else{
                if(t_eventCode==10064){
                    c_MaxAds.m_SetUserId(c_Account.m_GetUserId());
                }
            }
        }
        return 0;
    }
}

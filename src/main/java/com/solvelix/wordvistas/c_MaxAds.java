/*
 * Connects the engine to a native ad layer (NativeMax) for interstitial, banner and rewarded ads.
 * Static wrappers forward fetch, show, cancel and state queries. Most of them first create the
 * single instance through m_LazyInstantiate, which hands it to bb_asyncevent.g_AddAsyncEventSource
 * as the source of p_UpdateAsyncEvents. That method drains queued native status strings, decodes
 * each as JSON and routes it to handlers kept in static fields. The handlers are set through the
 * setters, and m_Create sets the reward handler. Banner hiding also depends on a stored landscape
 * flag.
 */
package com.solvelix.wordvistas;

class c_MaxAds implements c_IAsyncEventSource
{
	@Override public final void p_UpdateAsyncEvents()
	{
		for(;;)
		{
			// Drains the native queue one status per pass. An empty string means the queue is
			// empty and ends the loop, so every queued status is handled in one call.
			String t_statusStr = NativeMax.NextStatus();
			if (t_statusStr.length() == 0) {
				break;
			}
			// Each status is a JSON object with keys a (ad type), o (event) and s (flags). A
			// missing key reads as -1, and the entry is then skipped instead of dispatched.
			c_EnJsonObject t_statusObj = (new c_EnJsonObject()).m_EnJsonObject_new4(t_statusStr);
			int t_adType = t_statusObj.p_Get5("a", -1);
			int t_adEvent = t_statusObj.p_Get5("o", -1);
			int t_statusFlags = t_statusObj.p_Get5("s", -1);
			if (t_adEvent == -1 || t_statusFlags == -1 || t_adType == -1) {
				continue;
			}
			
			// Flags 1 and 3 both mean the ad is ready, and only 3 also means it was clicked. For
			// example, s=3 gives ready=true and clicked=true, while s=2 gives both false.
			boolean t_ready = t_statusFlags == 1 || t_statusFlags == 3;
			boolean t_clicked = t_statusFlags == 3;
			
			if (t_adType == 4) { // user consent
				// A consent status must still carry o and s to pass the check above, but their
				// values are ignored. The event carries m_GetUserConsent's value, which is always
				// -1 here.
				c_EventManager.m_CallEvent3(610, m_GetUserConsent());
			}
			else
			if (t_adType == 0) { // interstitial
				// Event 0 reports a fetch result and event 1 a show result. Other event values are
				// ignored for this ad type, and a null handler drops the status.
				if (t_adEvent == 0) {
					if (c_MaxAds.m_interstitialAdHandler != null) {
						c_MaxAds.m_interstitialAdHandler.p_OnMaxAdsFetched(t_ready);
					}
				} else
				if (t_adEvent == 1) {
					if (c_MaxAds.m_interstitialAdHandler != null) {
						c_MaxAds.m_interstitialAdHandler.p_OnMaxAdsShown(t_ready, t_clicked);
					}
				}
			} else
			if (t_adType == 1) { // banner
				if (t_adEvent == 0) {
					if (c_MaxAds.m_bannerAdHandler != null) {
						c_MaxAds.m_bannerAdHandler.p_OnMaxAdsFetched(t_ready);
					}
				} else
				if (t_adEvent == 1) {
					if (c_MaxAds.m_bannerAdHandler != null) {
						c_MaxAds.m_bannerAdHandler.p_OnMaxAdsShown(t_ready, t_clicked);
					}
				}
			} else
			if (t_adType == 2) { // rewarded
				if (t_adEvent == 0) {
					if (c_MaxAds.m_rewardedAdHandler != null) {
						c_MaxAds.m_rewardedAdHandler.p_OnMaxAdsFetched(t_ready);
					}
				} else
				if (t_adEvent == 1) {
					if (c_MaxAds.m_rewardedAdHandler != null) {
						c_MaxAds.m_rewardedAdHandler.p_OnMaxAdsShown(t_ready, t_clicked);
					}
				} else
				if (t_adEvent == 2) {
					// Event 2 exists only for rewarded ads and goes to the reward handler set in
					// m_Create. It passes the raw flags value, not the ready boolean.
					if (c_MaxAds.m_rewardHandler != null) {
						c_MaxAds.m_rewardHandler.p_OnMaxAdsRewardReceived(t_statusFlags);
					}
				}
			}
		}
	}
	
	public static int m_GetUserConsent() {
		return -1;
	}
	public static int m_SetUserConsent(boolean p_Consent) {
		// Like most wrappers, this makes sure the instance exists and is registered before calling
		// native code. The returned 0 carries no information.
		if (m_instance == null)
			m_LazyInstantiate();
		NativeMax.SetUserConsent(p_Consent);
	return 0;
	}
	public static int m_SetUserId(String p_UserId) {
		if (m_instance == null)
			m_LazyInstantiate();
		NativeMax.SetUserId(p_UserId);
	return 0;
	}
	public static int m_CreateAmazonTAM(String p_AppKey,String p_BannerSlotId,String p_InterstitialSlotId,String p_RewardedSlotId,String p_DTBAdResponse0To90,String p_DTBAdResponse0To91) {
		if (m_instance == null)
			m_LazyInstantiate();
		NativeMax.CreateAmazonTAM(p_AppKey,p_BannerSlotId,p_InterstitialSlotId,p_RewardedSlotId,p_DTBAdResponse0To90,p_DTBAdResponse0To91);
	return 0;
	}
	public static int m_EnableAmazonTestMode() {
		if (m_instance == null)
			m_LazyInstantiate();
		NativeMax.EnableAmazonTestMode();
	return 0;
	}
	public static int m_Create(String p_SdkKey,String p_BannerAdUnitId,String p_InterstitialAdUnitId,String p_RewardedAdUnitId,c_IOnMaxAdsRewardReceived p_RewardHandler) {
		if (m_instance == null)
			m_LazyInstantiate();
		// The reward handler is set only here, so calling m_Create again replaces it.
		c_MaxAds.m_rewardHandler = p_RewardHandler;
		NativeMax.Create(p_SdkKey,p_BannerAdUnitId,p_InterstitialAdUnitId,p_RewardedAdUnitId);
	return 0;
	}
	public static int m_TestMediation() {
		if (m_instance == null)
			m_LazyInstantiate();
		NativeMax.TestMediation();
	return 0;
	}
	/**
	 * Handler setters only store the reference and do not create the instance. Passing null stops
	 * dispatch for that ad type.
	 */
	public static int m_SetInterstitialAdHandler(c_IOnMaxAds p_maxAds) {
		c_MaxAds.m_interstitialAdHandler = p_maxAds;
	return 0;
	}
	public static int m_SetRewardedAdHandler(c_IOnMaxAds p_maxAds) {
		c_MaxAds.m_rewardedAdHandler = p_maxAds;
	return 0;
	}
	public static int m_SetBannerAdHandler(c_IOnMaxAds p_maxAds) {
		c_MaxAds.m_bannerAdHandler = p_maxAds;
	return 0;
	}
	/**
	 * Goes straight to native code without creating or registering the instance.
	 */
	public static int m_PreInit(boolean p_enableVerboseLogging) {
		NativeMax.PreInit(p_enableVerboseLogging);
	return 0;
	}
	public static boolean m_GetInterstitialAdFetching() {
		if (m_instance == null)
			m_LazyInstantiate();
		return NativeMax.GetInterstitialAdFetching();
	}
	public static boolean m_GetInterstitialAdReady() {
		if (m_instance == null)
			m_LazyInstantiate();
		return NativeMax.GetInterstitialAdReady();
	}
	public static boolean m_GetInterstitialAdShowing() {
		if (m_instance == null)
			m_LazyInstantiate();
		return NativeMax.GetInterstitialAdShowing();
	}
	public static boolean m_FetchInterstitialAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		c_CodeTrace.m_Plot("Max.FetchInterstitialAd");
		return NativeMax.FetchInterstitialAd();
	}
	public static boolean m_ShowInterstitialAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		c_CodeTrace.m_Plot("Max.ShowInterstitialAd");
		return NativeMax.ShowInterstitialAd();
	}
	public static boolean m_CancelInterstitialAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		return NativeMax.CancelInterstitialAd();
	}
	/**
	 * The rewarded and banner state queries skip lazy instantiation and only read native state.
	 */
	public static boolean m_GetRewardedAdFetching() {
		return NativeMax.GetRewardedAdFetching();
	}
	public static boolean m_GetRewardedAdReady() {
		return NativeMax.GetRewardedAdReady();
	}
	public static boolean m_GetRewardedAdShowing() {
		return NativeMax.GetRewardedAdShowing();
	}
	public static boolean m_FetchRewardedAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		c_CodeTrace.m_Plot("Max.FetchRewardedAd");
		if (NativeMax.FetchRewardedAd()) {
			return true;
		}
		return false;
	}
	public static boolean m_ShowRewardedAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		c_CodeTrace.m_Plot("Max.ShowRewardedAd");
		if (NativeMax.ShowRewardedAd()) {
			return true;
		}
		return false;
	}
	public static boolean m_CancelRewardedAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		return NativeMax.CancelRewardedAd();
	}
	public static boolean m_GetBannerAdFetching() {
		return NativeMax.GetBannerAdFetching();
	}
	public static boolean m_GetBannerAdReady() {
		return NativeMax.GetBannerAdReady();
	}
	public static boolean m_GetBannerAdShowing() {
		return NativeMax.GetBannerAdShowing();
	}
	public static float m_GetBannerPixelHeight(boolean p_landscape,int p_bannerStretchMode) {
		return NativeMax.GetBannerPixelHeight(p_landscape,p_bannerStretchMode);
	}
	public static boolean m_FetchBannerAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		c_CodeTrace.m_Plot("Max.FetchBannerAd");
		if (NativeMax.FetchBannerAd()) {
			return true;
		}
		return false;
	}
	public static boolean m_ShowBannerAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		c_CodeTrace.m_Plot("Max.ShowBannerAd");
		if (NativeMax.ShowBannerAd()) {
			// A successful show clears the stored hide flag. A failed show leaves it unchanged.
			c_MaxAds.m_hideBannerAds = false;
			return true;
		}
		return false;
	}
	public static void m_HideBannerAd(boolean p_hide) {
		if (m_instance == null)
			m_LazyInstantiate();
		c_CodeTrace.m_Plot("Max.HideBannerAd");
		// The requested state is always stored, but in landscape it reaches native code only when
		// m_ShouldHideBannersInLandscape2 is true. For example, landscape with that flag false
		// records p_hide=true without hiding the banner. In portrait the request always goes
		// through.
		c_MaxAds.m_hideBannerAds = p_hide;
		if (c_EngineApp.m_GetLandscape()) {
			if (m_ShouldHideBannersInLandscape2()) {
				NativeMax.HideBannerAd(p_hide);
			}
		} else {
			NativeMax.HideBannerAd(p_hide);
		}
	}
	public static boolean m_CancelBannerAd() {
		if (m_instance == null)
			m_LazyInstantiate();
		return NativeMax.CancelBannerAd();
	}
	/**
	 * Only sets the flag that m_HideBannerAd consults. It does not hide or show a banner itself.
	 */
	public static int m_ShouldHideBannersInLandscape3(boolean p_hide) {
		c_MaxAds.m_shouldHideBannersInLandscape = p_hide;
	return 0;
	}
	public static boolean m_ShouldHideBannersInLandscape2() {
		return c_MaxAds.m_shouldHideBannersInLandscape;
	}
	public static int m_LazyInstantiate() {
		// Each call creates and registers a new instance, which is why callers guard it with a
		// null check on m_instance.
		m_instance = (new c_MaxAds()).m_MaxAds_new();
		bb_asyncevent.g_AddAsyncEventSource(m_instance, "MaxAds");
	return 0;
	}
	public final c_MaxAds m_MaxAds_new() {
		return this;
	}
	/**
	 * Defaults to false, so landscape hide requests are not forwarded until
	 * m_ShouldHideBannersInLandscape3(true) is called.
	 */
	static boolean m_shouldHideBannersInLandscape;
	static c_MaxAds m_instance;
	static c_IOnMaxAds m_interstitialAdHandler;
	static c_IOnMaxAds m_rewardedAdHandler;
	static c_IOnMaxAds m_bannerAdHandler;
	static c_IOnMaxAdsRewardReceived m_rewardHandler;
	/**
	 * Holds the last state requested through m_HideBannerAd, or false after a successful show. It
	 * is written but never read in this class.
	 */
	static boolean m_hideBannerAds;
}

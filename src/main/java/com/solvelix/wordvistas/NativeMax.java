/*
 * Wraps AppLovin MAX interstitial, rewarded and banner ads behind static calls, and can attach
 * Amazon TAM bids to them as local extra parameters before MAX loads. Calls made before the SDK is
 * initialized are saved in flags and fields, and OnInit replays them once the PreInit callback
 * sets initialized. Ad objects are built, shown and hidden through runnables posted to one shared
 * handler, and the listener classes update the shared fetching and showing flags. Each outcome is
 * queued as a small JSON string in statusList, and callers take these out one at a time with
 * NextStatus.
 */
package com.solvelix.wordvistas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * Every member is static, so a process holds one set of ad objects, flags and queued statuses.
 */
class NativeMax
{
	public static final String TAG = "NATIVEMAX";
	/**
	 * Ad type codes, written into the "a" field of each status string.
	 */
	public static final int AD_INTERSTITIAL = 0;
	public static final int AD_BANNER = 1;
	public static final int AD_REWARDED = 2;
	/**
	 * Operation codes, written into the "o" field of each status string.
	 */
	public static final int OPERATION_FETCH = 0;
	public static final int OPERATION_SHOW = 1;
	public static final int OPERATION_REWARDED = 2;
	/**
	 * Status codes, written into the "s" field of each status string.
	 */
	public static final int STATUS_BUSY = 0;
	public static final int STATUS_COMPLETED = 1;
	public static final int STATUS_FAILED = 2;
	public static final int STATUS_CLICKED = 3;
	public static final int USER_CONSENT = 3;
	public static final int CONSENT_NO = 0;
	public static final int CONSENT_YES = 1;
	public static final int BOTTOM_BANNER_PLACEMENT = 0;
	public static final int TOP_BANNER_PLACEMENT = 1;
	/**
	 * Used in the ad slot of the status that OnInit queues when SDK initialization finishes.
	 */
	public static final int INITIALIZED = 4;
	/**
	 * First-in, first-out queue of status strings: AddStatus appends at the end and NextStatus
	 * removes from the front.
	 */
	static ArrayList<String> statusList = new ArrayList<>();
	private static
	MaxInterstitialAd interstitialAd;
	private static
	MaxRewardedAd rewardedAd;
	private static
	MaxAdView bannerAd;
	private static Bitmap adBitmap;
	private static String interstitialAdUnitId = "";
	private static String rewardedAdUnitId = "";
	private static String bannerAdUnitId = "";
	private static String bannerAdUnitPlacement = "";
	/**
	 * Set only in the SDK initialization callback. Until then, the public calls save what was
	 * asked for instead of acting on it.
	 */
	private static boolean initialized;
	private static boolean fetchInterstitialOnInit;
	private static boolean isInterstitialAdFetching;
	private static boolean isInterstitialAdShowing;
	private static boolean fetchRewardedOnInit;
	private static boolean isRewardedAdFetching;
	private static boolean isRewardedAdShowing;
	private static boolean fetchBannerOnInit;
	private static boolean isBannerAdFetching;
	/**
	 * Set by a successful load and cleared only by a load failure. While it is true, FetchBannerAd
	 * starts no new load.
	 */
	private static boolean isBannerAdReady;
	private static boolean isBannerAdShowing;
	private static boolean createAdsOnInit;
	private static boolean muteOnInit;
	/**
	 * Cached banner height in pixels. 0 means not computed yet; Create resets it so the next call
	 * computes it again.
	 */
	private static float bannerPixelHeight;
	private static String userId;
	private static boolean interstitialAdClicked;
	private static boolean rewardedAdClicked;
	private static boolean isBannerViewAttached;
	/**
	 * The visibility most recently asked for through HideBannerAd or ShowBannerAd. onAdLoaded
	 * applies it when a banner finishes loading.
	 */
	private static boolean shouldShowBannerAd;
	private static boolean shouldShowActiveBanner;
	/**
	 * Set when CreateAmazonTAM runs before Create. Create then runs DoCreateAmazonTAM with the
	 * saved Amazon ids.
	 */
	private static boolean shouldCreateAmazonTAM;
	private static boolean isMaxCreated;
	
	private static String bannerAdProvider = "";
	private static String interstitialAdProvider = "";
	private static String rewardedAdProvider = "";
	/**
	 * Bound to the looper of the thread that first initializes this class. Every posted runnable
	 * runs on that thread, in the order it was posted.
	 */
	private static Handler handler = new Handler();
	
	
	/**
	 * Builds the status by hand. For example, AddStatus(0, 1, 3) queues {"a":0,"o":1,"s":3}.
	 */
	public static void AddStatus( int ad, int operation, int status )
	{
		String json;
		json = "{";
		json += "\"a\":" + ad;
		json += ",\"o\":" + operation;
		json += ",\"s\":" + status;
		json += "}";
		statusList.add(json);
	}
	
	
	/**
	 * Hides the banner through HideBannerAd(true), which also clears shouldShowBannerAd so a later
	 * load keeps it hidden. Returns true whenever the SDK is initialized, even when no banner
	 * exists.
	 */
	public static boolean CancelBannerAd()
	{
		if ( initialized )
		{
			HideBannerAd( true );
			return true;
		}
		return false;
	}
	
	
	public static boolean CancelInterstitialAd()
	{
		if ( initialized )
		{
			// Reports the show as completed and asks for a new fetch. FetchInterstitialAd does
			// nothing if a load is already running or an ad is ready.
			isInterstitialAdShowing = false;
			AddStatus( AD_INTERSTITIAL, OPERATION_SHOW, STATUS_COMPLETED );
			FetchInterstitialAd();
			return true;
		}
		return false;
	}
	
	
	public static boolean CancelRewardedAd()
	{
		if ( initialized )
		{
			isRewardedAdShowing = false;
			// Reports a click if one was seen during this show, otherwise completion, then asks
			// for a fresh rewarded ad.
			AddStatus( AD_REWARDED, OPERATION_SHOW, rewardedAdClicked ? STATUS_CLICKED : STATUS_COMPLETED );
			FetchRewardedAd();
			return true;
		}
		return false;
	}
	
	
	/**
	 * Once initialized, builds all three MAX ad objects through posted runnables and then runs any
	 * Amazon TAM setup that was saved earlier. Before initialization, it only stores the ids so
	 * OnInit can call it again.
	 */
	public static void Create( String interstitialUnitId, String rewardedAdUnitId, String bannerAdUnitId, String bannerAdUnitPlacement )
	{
		if( initialized )
		{
			// Cleared so GetBannerPixelHeight computes the height again for the new banner
			// placement.
			bannerPixelHeight = 0;
			InitInterstitialAd( interstitialUnitId );
			InitRewardedAd( rewardedAdUnitId );
			InitBannerAd( bannerAdUnitId, bannerAdUnitPlacement );
			isMaxCreated = true;
			if( shouldCreateAmazonTAM )
			{
				DoCreateAmazonTAM( amazonApplicationId, amazonInterstitialAdUnitId, amazonInterstitialVideoAdUnitId, amazonRewardedAdUnitId, amazonBannerAdUnitId, amazonLeaderAdUnitId );
			}
		}
		else
		{
			NativeMax.interstitialAdUnitId = interstitialUnitId;
			NativeMax.rewardedAdUnitId = rewardedAdUnitId;
			NativeMax.bannerAdUnitId = bannerAdUnitId;
			NativeMax.bannerAdUnitPlacement = bannerAdUnitPlacement;
			createAdsOnInit = true;
		}
	}
	
	private static String amazonApplicationId = "";
	private static String amazonInterstitialAdUnitId = "";
	private static String amazonInterstitialVideoAdUnitId = "";
	private static String amazonRewardedAdUnitId = "";
	private static String amazonBannerAdUnitId = "";
	private static String amazonLeaderAdUnitId = "";
	
	/**
	 * Runs the Amazon setup now if the MAX objects have been created; otherwise saves every id for
	 * Create to pass on later.
	 */
	public static void CreateAmazonTAM( String applicationId, String interstitialAdUnitId, String interstitalVideoAdUnitId, String rewardedAdUnitId, String bannerAdUnitId, String leaderAdUnitId )
	{
		if( isMaxCreated )
		{
			DoCreateAmazonTAM( applicationId, interstitialAdUnitId, interstitalVideoAdUnitId, rewardedAdUnitId, bannerAdUnitId, leaderAdUnitId );
			
		}else{
			shouldCreateAmazonTAM = true;
			amazonApplicationId = applicationId;
			amazonInterstitialAdUnitId = interstitialAdUnitId;
			amazonInterstitialVideoAdUnitId = interstitalVideoAdUnitId;
			amazonRewardedAdUnitId = rewardedAdUnitId;
			amazonBannerAdUnitId = bannerAdUnitId;
			amazonLeaderAdUnitId = leaderAdUnitId;
		}
	}
	
	/**
	 * Registers the application with Amazon, names MAX as the mediating network and sets the MRAID
	 * options. It then sends one bid request per ad format, and each callback hands its result to
	 * the matching MAX ad object.
	 */
	public static void DoCreateAmazonTAM( String applicationId, String interstitialAdUnitId, String interstitalVideoAdUnitId, String rewardedAdUnitId, String bannerAdUnitId, String leaderAdUnitId )
	{
		Log.d( TAG,"Initializing Amazon TAM" );
		
		Context context = BBAndroidGame.Activity();
		AdRegistration.getInstance( applicationId, context );
		AdRegistration.setAdNetworkInfo( new DTBAdNetworkInfo( DTBAdNetwork.MAX ) );
		AdRegistration.setMRAIDSupportedVersions( new String[]{ "1.0", "2.0", "3.0" } );
		AdRegistration.setMRAIDPolicy( MRAIDPolicy.CUSTOM );
		
		InitAmazonTAMBannerAd( bannerAdUnitId, leaderAdUnitId );
		InitAmazonTAMRewardedAd( rewardedAdUnitId );
		InitAmazonTAMInterstitialAd( interstitialAdUnitId );
		InitAmazonTAMInterstitialVideoAd( interstitalVideoAdUnitId );
	}
	
	
	/**
	 * Turns on testing and logging in the Amazon SDK only; MAX is not affected.
	 */
	public static void EnableAmazonTestMode()
	{
		AdRegistration.enableTesting( true );
		AdRegistration.enableLogging( true );
	}
	
	
	/**
	 * Starts a load only when the SDK is initialized, the banner view exists and no load, ready ad
	 * or showing ad is present, and returns true only then. Before initialization it records the
	 * request for OnInit and returns false.
	 */
	public static boolean FetchBannerAd()
	{
		if ( initialized )
		{
			if ( !GetBannerAdFetching() && !GetBannerAdReady() && !GetBannerAdShowing() )
			{
				if ( bannerAd != null )
				{
					isBannerAdFetching = true;
					bannerAd.loadAd();
					return true;
				}
			}
		}
		else
		{
			fetchBannerOnInit = true;
		}
		return false;
	}
	
	
	/**
	 * Follows the same rules as FetchBannerAd, but readiness comes from the MAX object's isReady
	 * instead of a flag.
	 */
	public static boolean FetchInterstitialAd()
	{
		if ( initialized )
		{
			if ( !GetInterstitialAdFetching() && !GetInterstitialAdReady() && !GetInterstitialAdShowing() )
			{
				if ( interstitialAd != null )
				{
					isInterstitialAdFetching = true;
					interstitialAd.loadAd();
					return true;
				}
			}
		}
		else
		{
			fetchInterstitialOnInit = true;
		}
		return false;
	}
	
	
	/**
	 * Follows the same rules as FetchInterstitialAd, applied to the rewarded ad object.
	 */
	public static boolean FetchRewardedAd()
	{
		if ( initialized )
		{
			if ( !GetRewardedAdFetching() && !GetRewardedAdReady() && !GetRewardedAdShowing() )
			{
				if ( rewardedAd != null )
				{
					isRewardedAdFetching = true;
					rewardedAd.loadAd();
					return true;
				}
			}
		}
		else
		{
			fetchRewardedOnInit = true;
		}
		return false;
	}
	
	
	/**
	 * Wraps whatever banner view exists right now. Before the posted InitBannerAd runnable has
	 * run, that value is null.
	 */
	public static NativeView GetAdBannerView()
	{
		return new NativeView( bannerAd );
	}
	
	
	/**
	 * Each getter below returns false while its ad object is null, so all of them read false until
	 * the posted Init runnables have run.
	 */
	public static boolean GetBannerAdFetching()
	{
		return bannerAd != null && isBannerAdFetching;
	}
	
	
	public static String GetBannerAdProvider()
	{
		return bannerAdProvider;
	}
	
	
	public static boolean GetBannerAdReady()
	{
		return bannerAd != null && isBannerAdReady;
	}
	
	
	public static boolean GetBannerAdShowing()
	{
		return bannerAd != null && isBannerAdShowing;
	}
	
	
	/**
	 * Height in dp: 90 on tablets, otherwise the height of the AppLovin standard banner size.
	 */
	public static int GetBannerDesignHeight( boolean is_tablet )
	{
		if( is_tablet )
		{
			return 90;
		}
		else
		{
			return AppLovinAdSize.BANNER.getHeight();
		}
	}
	
	
	/**
	 * Converts the design height from dp to pixels using the display density, then caches it. For
	 * example, a tablet's 90 dp at density 2.0 gives 180 pixels.
	 */
	public static float GetBannerPixelHeight( boolean is_tablet, int top_offset ) 
	{
		if ( bannerPixelHeight == 0 )
		{
			Activity activity = BBAndroidGame.Activity();
			
			DisplayMetrics metrics = null;
			try
			{
				metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
			}
			catch ( Exception localException )
			{
				// Fallback when the resource display metrics cannot be read: asks the window
				// manager's default display for its metrics instead.
				try
				{
					Display display = activity.getWindowManager().getDefaultDisplay();
					metrics = new DisplayMetrics();
					display.getMetrics( metrics );
				}
				catch ( Exception localException2 )
				{
					metrics = null;
				}
			}
			
			float height = GetBannerDesignHeight( is_tablet );
			// If both lookups fail, the cache stays 0. This call returns 0 and the next call tries
			// again.
			if ( metrics != null )
			{
				bannerPixelHeight = height * metrics.density;
			}
		}
		return bannerPixelHeight;
	}
	
	
	public static boolean GetInterstitialAdFetching()
	{
		return interstitialAd != null && isInterstitialAdFetching;
	}
	
	
	public static String GetInterstitialAdProvider()
	{
		return interstitialAdProvider;
	}
	
	
	public static boolean GetInterstitialAdReady()
	{
		return interstitialAd != null && interstitialAd.isReady();
	}
	
	
	public static boolean GetInterstitialAdShowing()
	{
		return interstitialAd != null && isInterstitialAdShowing;
	}
	
	
	public static boolean GetRewardedAdFetching()
	{
		return rewardedAd != null && isRewardedAdFetching;
	}
	
	
	public static String GetRewardedAdProvider()
	{
		return rewardedAdProvider;
	}
	
	
	public static boolean GetRewardedAdReady()
	{
		return rewardedAd != null && rewardedAd.isReady();
	}
	
	
	public static boolean GetRewardedAdShowing()
	{
		return rewardedAd != null && isRewardedAdShowing;
	}
	
	
	public static boolean HideBannerAd( boolean remove_from_parent )
	{
		// Records the wanted state before checking for a banner. That way, a request made before
		// the view exists still takes effect when onAdLoaded runs.
		shouldShowBannerAd = !remove_from_parent;
		
		if( remove_from_parent )
		{
			if( bannerAd != null )
			{
				// The view is changed on the handler thread, so isBannerAdShowing only changes
				// when the runnable runs. The true return only means a banner existed when the
				// call was made.
				handler.post( new Runnable()
				{
					public void run()
					{
						bannerAd.setVisibility( View.GONE );
						bannerAd.stopAutoRefresh();
						isBannerAdShowing = false;
					}
				} );
				return true;
			}
		}
		else
		{
			if( bannerAd != null )
			{
				handler.post( new Runnable()
				{
					public void run()
					{
						bannerAd.setVisibility( View.VISIBLE );
						bannerAd.startAutoRefresh();
						isBannerAdShowing = true;
					}
				} );
				return true;
			}
		}
		return false;
	}
	
	private static void InitAmazonTAMBannerAd( String bannerAdUnitId, String leaderAdUnitId )
	{
		// Tablets request a leaderboard size using the leader unit id; phones request the banner
		// size and use the banner unit id for both.
		boolean isTablet = AppLovinSdkUtils.isTablet( BBAndroidGame.Activity().getApplicationContext() );
		
		MaxAdFormat adFormat = isTablet ? MaxAdFormat.LEADER : MaxAdFormat.BANNER;
		if( !isTablet )
		{
			leaderAdUnitId = bannerAdUnitId;
		}
		
		AppLovinSdkUtils.Size adSize = adFormat.getSize();
		// The bid size is taken from the MAX format's own width and height, so the bid matches the
		// view MAX will fill.
		DTBAdSize dtbAdSize = new DTBAdSize( adSize.getWidth(), adSize.getHeight(), leaderAdUnitId );
		
		DTBAdRequest dtbAdRequest = new DTBAdRequest();
		dtbAdRequest.setSizes( dtbAdSize );
		DTBAdCallback dtbAdCallback = new DTBAdCallback()
		{
			// The MAX banner is loaded on both success and failure, so MAX always runs its
			// auction; only the extra parameter attached to it differs. loadAd is called directly
			// here, so isBannerAdFetching is not set for this load.
			@Override
			public void onFailure( @NonNull AdError adError )
			{
				Log.d( TAG, "Amazon TAM Banner Ad onFailure: " + adError.getMessage() );
				bannerAd.setLocalExtraParameter( "amazon_ad_error", adError );
				bannerAd.loadAd();
			}
			
			@Override
			public void onSuccess( @NonNull DTBAdResponse adResponse)
			{
				Log.d(TAG,"Amazon TAM Banner Ad onSuccess");
				bannerAd.setLocalExtraParameter( "amazon_ad_response", adResponse );
				bannerAd.loadAd();
			}
		};
		dtbAdRequest.loadAd( dtbAdCallback );
	}
	
	private static void InitAmazonTAMInterstitialAd( String interstitialAdUnitId )
	{
		DTBAdRequest dtbAdRequest = new DTBAdRequest();
		// Interstitial bid. Its callbacks load the same MAX interstitial that the video bid below
		// also loads.
		dtbAdRequest.setSizes( new DTBAdSize.DTBInterstitialAdSize( interstitialAdUnitId ) );
		DTBAdCallback dtbAdCallback = new DTBAdCallback()
		{
			@Override
			public void onFailure( @NonNull AdError adError )
			{
				Log.d( TAG, "Amazon TAM Interstitial Ad onFailure: " + adError.getMessage() );
				interstitialAd.setLocalExtraParameter( "amazon_ad_error", adError );
				interstitialAd.loadAd();
			}
			
			@Override
			public void onSuccess( @NonNull DTBAdResponse adResponse)
			{
				Log.d(TAG,"Amazon TAM Interstitial Ad onSuccess");
				interstitialAd.setLocalExtraParameter( "amazon_ad_response", adResponse );
				interstitialAd.loadAd();
			}
		};
		dtbAdRequest.loadAd( dtbAdCallback );
	}
	
	private static void InitAmazonTAMInterstitialVideoAd( String interstitialVideoAdUnitId )
	{
		DTBAdRequest dtbAdRequest = new DTBAdRequest();
		// Video bid with a fixed 320 by 480 size. It feeds the MAX interstitial just like the
		// display bid, and each of the two callbacks calls loadAd.
		dtbAdRequest.setSizes( new DTBAdSize.DTBVideo( 320, 480, interstitialVideoAdUnitId ) );
		DTBAdCallback dtbAdCallback = new DTBAdCallback()
		{
			@Override
			public void onFailure( @NonNull AdError adError )
			{
				Log.d( TAG, "Amazon TAM Interstitial Video Ad onFailure: " + adError.getMessage() );
				interstitialAd.setLocalExtraParameter( "amazon_ad_error", adError );
				interstitialAd.loadAd();
			}
			
			@Override
			public void onSuccess( @NonNull DTBAdResponse adResponse)
			{
				Log.d( TAG, "Amazon TAM Interstitial Video Ad onSuccess");
				interstitialAd.setLocalExtraParameter( "amazon_ad_response", adResponse );
				interstitialAd.loadAd();
			}
		};
		dtbAdRequest.loadAd( dtbAdCallback );
	}
	
	private static void InitAmazonTAMRewardedAd( String rewardedAdUnitId )
	{
		DTBAdRequest dtbAdRequest = new DTBAdRequest();
		// Rewarded bid, also sized 320 by 480. Its callbacks load the MAX rewarded ad whether or
		// not the bid succeeds.
		dtbAdRequest.setSizes( new DTBAdSize.DTBVideo( 320, 480, rewardedAdUnitId ) );
		DTBAdCallback dtbAdCallback = new DTBAdCallback()
		{
			@Override
			public void onFailure( @NonNull AdError adError )
			{
				Log.d( TAG, "Amazon TAM Rewarded Ad onFailure: " + adError.getMessage() );
				rewardedAd.setLocalExtraParameter( "amazon_ad_error", adError );
				rewardedAd.loadAd();
			}
			
			@Override
			public void onSuccess( @NonNull DTBAdResponse adResponse)
			{
				Log.d(TAG,"Amazon TAM Rewarded Ad onSuccess");
				rewardedAd.setLocalExtraParameter( "amazon_ad_response", adResponse );
				rewardedAd.loadAd();
			}
		};
		dtbAdRequest.loadAd( dtbAdCallback );
	}
	
	
	private static void InitBannerAd( final String adUnitId, final String placement )
	{
		handler.post( new Runnable()
		{
			public void run()
			{
				// The id and placement are stored even before initialization, so Create can use
				// them later.
				bannerAdUnitId = adUnitId;
				bannerAdUnitPlacement = placement;
				if( initialized )
				{
					// The old view is removed from its parent and destroyed before the reference
					// is dropped, so a rebuild leaves one banner view in the content root.
					if( bannerAd != null )
					{
						ViewGroup oldParent = (ViewGroup) bannerAd.getParent();
						if( oldParent != null )
						{
							oldParent.removeView( bannerAd );
						}
						bannerAd.destroy();
					}
					bannerAd = null;
					Activity activity = BBAndroidGame.Activity();
					Context context = activity.getApplicationContext();
					
					BannerAdListener bannerAdListener = new BannerAdListener();
					bannerAd = new MaxAdView( adUnitId, activity );
					bannerAd.setListener( bannerAdListener );
					bannerAd.setRevenueListener( bannerAdListener );
					
					ViewGroup rootViewGroup = activity.findViewById(android.R.id.content);
					// The tablet flag comes from the placement prefix. For example,
					// "tablet_banner_left_placeholder" uses the 90 dp tablet height.
					int bannerHeight = (int) GetBannerPixelHeight( placement.startsWith( "tablet_" ), 0 );
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight );
					if( placement == "tablet_banner_left_placeholder" )
					{
						Rect rect = new Rect();
						rootViewGroup.getWindowVisibleDisplayFrame( rect );
						
						// The shorter side of the visible frame becomes the strip's width. After
						// the 90 degree rotation, that width runs vertically along the left edge.
						int width = Math.min( rect.width(), rect.height() );
						layoutParams = new FrameLayout.LayoutParams( width, bannerHeight );
						
						// Rotation turns the view around its centre, so the view is moved left by
						// width/2 - height/2 to put the rotated strip against the edge. For
						// example, a width of 768 and a height of 180 give an offset of -294.
						int offset = -width/2 + bannerHeight/2;
						bannerAd.setTranslationX( offset );
						
						bannerAd.setRotation( 90 );
						bannerAd.setBackgroundColor( activity.getResources().getColor( android.R.color.black ) );
						
						layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
					}else if( !placement.contains( "banner_top_placeholder" ) ){
						layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx( context, MaxAdFormat.BANNER.getAdaptiveSize( activity ).getHeight() ) );
						layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
						
						bannerAd.setExtraParameter( "adaptive_banner", "true" );
					}
					bannerAd.setLayoutParams( layoutParams );
					
					rootViewGroup.addView( bannerAd );
					
					// The banner starts hidden; it only becomes visible through ShowBannerAd or
					// when onAdLoaded sees shouldShowBannerAd set.
					bannerAd.setVisibility( View.GONE );
				}
			}
		} );
	}
	
	
	public static void InitInterstitialAd( final String adUnitId )
	{
		handler.post( new Runnable()
		{
			public void run()
			{
				interstitialAdUnitId = adUnitId;
				if( initialized )
				{
					// Replaces the interstitial object and its listener, but the shared flags are
					// left as they are. The replacement stays unloaded until someone fetches it.
					interstitialAd = null;
					Activity activity = BBAndroidGame.Activity();
					
					InterstitialAdListener interstitialAdListener = new InterstitialAdListener();
					interstitialAd = new MaxInterstitialAd( interstitialAdUnitId, activity );
					interstitialAd.setListener( interstitialAdListener );
					interstitialAd.setRevenueListener( interstitialAdListener );
				}
			}
		} );
	}
	
	
	public static void InitRewardedAd( final String adUnitId )
	{
		handler.post( new Runnable()
		{
			public void run()
			{
				rewardedAdUnitId = adUnitId;
				if( initialized )
				{
					// Replaces the rewarded object reference and attaches a new listener; the
					// shared flags are kept.
					rewardedAd = null;
					Activity activity = BBAndroidGame.Activity();
					
					RewardedAdListener rewardedAdListener = new RewardedAdListener();
					rewardedAd = MaxRewardedAd.getInstance( rewardedAdUnitId, activity );
					rewardedAd.setListener( rewardedAdListener );
					rewardedAd.setRevenueListener( rewardedAdListener );
				}
			}
		} );
	}
	
	/**
	 * Sends each paid impression to Firebase Analytics as an "ad_impression" event. The revenue
	 * goes in "value" and the currency is fixed to USD.
	 */
	public static void LogAdRevenue( MaxAd ad )
	{
		double ad_revenue = ad.getRevenue();
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance( BBAndroidGame.Activity() );
		
		// Log ad value to Firebase
		Bundle params = new Bundle();
		params.putString( "ad_platform", "appLovin" );
		params.putString( "ad_source", ad.getNetworkName() );
		params.putString( "ad_format", ad.getFormat().getDisplayName() );
		params.putString( "ad_unit_name", ad.getAdUnitId() );
		params.putDouble( "value", ad_revenue );
		params.putString( "currency", "USD" );
		firebaseAnalytics.logEvent( "ad_impression", params );
	}
	
	
	/**
	 * Removes and returns the oldest status. It returns an empty string when the queue is empty,
	 * so callers can drain it by looping until they get "".
	 */
	public static String NextStatus()
	{
		if ( statusList.size() > 0 )
		{
			String status = statusList.get( 0 );
			statusList.remove( 0 );
			return status;
		}
		return "";
	}
	
	
	/**
	 * Clears the fetching flag and queues the banner fetch result, failed when success is false.
	 */
	public static void OnBannerAdFetchComplete( boolean success )
	{
		isBannerAdFetching = false;
		AddStatus( AD_BANNER, OPERATION_FETCH, success ? STATUS_COMPLETED : STATUS_FAILED );
	}
	
	
	/**
	 * Runs from the SDK initialization callback after initialized is set. It applies the saved
	 * user id, saved ad ids and saved fetch requests.
	 */
	public static void OnInit()
	{
		
		if( userId != null && userId != "" )
		{
			SetUserId( userId );
		}
		
		// Ads are created before the pending fetches; creation is posted to the handler, so the
		// fetches are posted after it and run once the ad objects exist.
		if ( createAdsOnInit )
		{
			Create( interstitialAdUnitId, rewardedAdUnitId, bannerAdUnitId, bannerAdUnitPlacement );
		}
		
		handler.post( new Runnable()
		{
			public void run()
			{
				if ( fetchInterstitialOnInit )
				{
					FetchInterstitialAd();
					Log.d( TAG, "fetch interstitial on init" );
				}
				
				if ( fetchRewardedOnInit )
				{
					FetchRewardedAd();
					Log.d( TAG, "fetch rewarded on init" );
				}
				
				if ( fetchBannerOnInit )
				{
					FetchBannerAd();
					
					Log.d(TAG,"fetch banner on init");
				}
			}
		} );
		
		// Mutes the SDK on every initialization, whatever SetMuted was given before.
		SetMuted( true );
		
		// Queues {"a":4,"o":0,"s":0} so the caller can see that initialization has finished.
		AddStatus( INITIALIZED, OPERATION_FETCH, STATUS_BUSY );
	}
	
	
	/**
	 * Clears the showing flag and queues the given status as the show result.
	 */
	public static void OnInterstitialAdShowComplete( int status )
	{
		isInterstitialAdShowing = false;
		AddStatus( AD_INTERSTITIAL, OPERATION_SHOW, status );
	}
	
	
	/**
	 * Builds the SDK settings, sets MAX as the mediation provider and starts initialization. All
	 * deferred setup waits for the callback below.
	 */
	public static void PreInit( boolean disableAdMobInit )
	{
		Context context = BBAndroidGame.Activity().getApplicationContext();
		
		AppLovinSdkSettings settings = new AppLovinSdkSettings( context );
		settings.setExtraParameter( "eifc", "iOf8gUDWef" );
		
		AppLovinSdk appLovinSdk = AppLovinSdk.getInstance( settings, context );
		appLovinSdk.setMediationProvider( "max" );
		
		AppLovinSdk.initializeSdk( context, new AppLovinSdk.SdkInitializationListener()
		{
			@Override
			public void onSdkInitialized( final AppLovinSdkConfiguration configuration )
			{
				initialized = true;
				OnInit();
			}
		} );
	}
	
	
	/**
	 * Calls InitBannerAd, which destroys and rebuilds the banner view, only when the != check
	 * finds a change in id or placement.
	 */
	public static void SetBannerAdUnitId( String adUnitId, String placement )
	{
		if ( bannerAdUnitId != adUnitId || bannerAdUnitPlacement != placement )
		{
			InitBannerAd( adUnitId, placement );
		}
	}
	
	
	/**
	 * Rebuilds the interstitial object only when the != check finds a different id.
	 */
	public static void SetInterstitialAdUnitId( String adUnitId )
	{
		if ( interstitialAdUnitId != adUnitId )
		{
			InitInterstitialAd( adUnitId );
		}
	}
	
	
	/**
	 * Before initialization the value is only stored in muteOnInit; after it, the value goes
	 * straight to the SDK settings.
	 */
	public static void SetMuted( boolean muted )
	{
		if ( initialized )
		{
			AppLovinSdk.getInstance( BBAndroidGame.Activity().getApplicationContext() ).getSettings().setMuted(muted);
			Log.d(TAG,"setMuted " + ( muted ? "true" : "false" ));
		}
		else
		{
			muteOnInit = muted;
		}
	}
	
	
	/**
	 * Rebuilds the rewarded object only when the != check finds a different id.
	 */
	public static void SetRewardedAdUnitId( String adUnitId )
	{
		if ( rewardedAdUnitId != adUnitId )
		{
			InitRewardedAd( adUnitId );
		}
	}
	
	
	public static void SetUserConsent( boolean consentResult )
	{
		
	}
	
	
	/**
	 * Before initialization the id is saved, and OnInit passes it to the SDK.
	 */
	public static void SetUserId( String user_id )
	{
		if( initialized )
		{
			Context context = BBAndroidGame.Activity().getApplicationContext();
			AppLovinSdk sdk = AppLovinSdk.getInstance( context );
			sdk.setUserIdentifier( user_id );
		}
		else
		{
			userId = user_id;
		}
	}
	
	
	/**
	 * Sets the wanted state to visible and starts auto refresh through HideBannerAd(false).
	 */
	public static boolean ShowBannerAd()
	{
		return HideBannerAd( false );
	}
	
	
	/**
	 * Shows only a ready ad that is neither loading nor already on screen. The click flag is reset
	 * for this show. isInterstitialAdShowing is set later by onAdDisplayed, not here.
	 */
	public static boolean ShowInterstitialAd()
	{
		if ( initialized )
		{
			if ( !GetInterstitialAdFetching() && GetInterstitialAdReady() && !GetInterstitialAdShowing() )
			{
				if ( interstitialAd != null )
				{
					interstitialAdClicked = false;
					handler.post( new Runnable()
					{
						public void run()
						{
							interstitialAd.showAd();
						}
					} );
					return true;
				}
			}
		}
		return false;
	}
	
	
	public static boolean ShowRewardedAd()
	{
		if ( initialized )
		{
			if ( !GetRewardedAdFetching() && GetRewardedAdReady() && !GetRewardedAdShowing() )
			{
				if ( rewardedAd != null )
				{
					rewardedAdClicked = false;
					handler.post( new Runnable()
					{
						public void run()
						{
							rewardedAd.showAd();
						}
					} );
					// Unlike the interstitial path, the showing flag is set right away, so a
					// second call before the ad is displayed returns false.
					isRewardedAdShowing = true;
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Opens the MAX mediation debugger screen.
	 */
	public static void TestMediation()
	{
		Context context = BBAndroidGame.Activity().getApplicationContext();
		AppLovinSdk sdk = AppLovinSdk.getInstance( context );
		sdk.showMediationDebugger();
	}
	
	
	/**
	 * Receives banner events. Clicks are queued under the show operation, and load results set the
	 * fetching and ready flags.
	 */
	static class BannerAdListener implements MaxAdViewAdListener, MaxAdRevenueListener
	{
		@Override
		public void onAdClicked( MaxAd ad )
		{
			AddStatus( AD_BANNER, OPERATION_SHOW, STATUS_CLICKED );
		}
		
		
		@Override
		public void onAdCollapsed( MaxAd ad )
		{
			
		}
		
		
		@Override
		public void onAdDisplayed( MaxAd ad )
		{
		
		}
		
		
		@Override
		public void onAdDisplayFailed( MaxAd ad, MaxError error )
		{
		
		}
		
		
		@Override
		public void onAdExpanded( MaxAd ad )
		{
		
		}
		
		
		@Override
		public void onAdHidden( MaxAd ad )
		{
			// Only clears the flag; unlike the other formats, nothing is fetched again here.
			isBannerAdShowing = false;
		}
		
		
		@Override
		public void onAdLoadFailed( String s, MaxError maxError )
		{
			// No retry is scheduled for banners; a new load has to come from FetchBannerAd.
			isBannerAdFetching = false;
			isBannerAdReady = false;
			AddStatus( AD_BANNER, OPERATION_FETCH, STATUS_FAILED );
		}
		
		
		@Override
		public void onAdLoaded( MaxAd ad )
		{
			isBannerAdFetching = false;
			isBannerAdReady = true;
			bannerAdProvider = ad.getNetworkName();
			
			AddStatus( AD_BANNER, OPERATION_FETCH, STATUS_COMPLETED );
			
			// Applies the visibility most recently asked for, so a banner that loads after
			// HideBannerAd stays hidden with auto refresh stopped.
			if( shouldShowBannerAd )
			{
				ShowBannerAd();
			}
			else
			{
				HideBannerAd( true );
			}
		}
		
		
		@Override
		public void onAdRevenuePaid( MaxAd ad )
		{
			LogAdRevenue( ad );
		}
	}
	
	
	static class InterstitialAdListener implements MaxAdListener, MaxAdRevenueListener
	{
		/**
		 * Delay in milliseconds before a failed interstitial load is tried again.
		 */
		static final int INTERSTITIAL_FETCH_RETRY_TIME = 2000;
		
		@Override
		public void onAdClicked( MaxAd ad )
		{
			interstitialAdClicked = true;
		}
		
		
		@Override
		public void onAdDisplayed( MaxAd ad )
		{
			isInterstitialAdShowing = true;
			interstitialAdProvider = ad.getNetworkName();
		}
		
		
		@Override
		public void onAdHidden( MaxAd ad )
		{
			isInterstitialAdShowing = false;
			// The show result is reported only here, when the ad closes, as clicked if any click
			// was seen, otherwise completed. The next ad is then requested.
			AddStatus( AD_INTERSTITIAL, OPERATION_SHOW, interstitialAdClicked ? STATUS_CLICKED : STATUS_COMPLETED );
			FetchInterstitialAd();
		}
		
		
		@Override
		public void onAdDisplayFailed( MaxAd ad, MaxError error )
		{
			// Reports a failed show and requests a fresh ad, because an ad that failed to display
			// is not reused.
			OnInterstitialAdShowComplete( STATUS_FAILED );
			FetchInterstitialAd();
		}
		
		
		@Override
		public void onAdLoaded( MaxAd ad )
		{
			isInterstitialAdFetching = false;
			AddStatus( AD_INTERSTITIAL, OPERATION_FETCH, STATUS_COMPLETED );
		}
		
		
		@Override
		public void onAdLoadFailed( String adUnitId, MaxError error )
		{
			isInterstitialAdFetching = false;
			AddStatus( AD_INTERSTITIAL, OPERATION_FETCH, STATUS_FAILED );
			// Retries through FetchInterstitialAd after 2 seconds, on a handler bound to the
			// callback's thread. The fetch checks the flags again, so the retries continue after
			// each failure until a load succeeds.
			new Handler().postDelayed( new Runnable()
			{
				@Override public void run()
				{
					FetchInterstitialAd();
				}
			}, INTERSTITIAL_FETCH_RETRY_TIME );
		}
		
		
		@Override
		public void onAdRevenuePaid( MaxAd ad )
		{
			LogAdRevenue( ad );
		}
	}
	
	
	static class RewardedAdListener implements MaxRewardedAdListener, MaxAdRevenueListener
	{
		/**
		 * Delay in milliseconds before a failed rewarded load is tried again.
		 */
		static final int REWARDED_FETCH_RETRY_TIME = 2000;
		
		@Override
		public void onAdClicked( MaxAd ad )
		{
			rewardedAdClicked = true;
		}
		
		
		@Override
		public void onAdDisplayed( MaxAd ad )
		{
			isRewardedAdShowing = true;
			rewardedAdProvider = ad.getNetworkName();
		}
		
		
		@Override
		public void onAdHidden( MaxAd ad )
		{
			isRewardedAdShowing = false;
			// The show result is reported when the ad closes. The reward itself is queued
			// separately by onUserRewarded.
			AddStatus( AD_REWARDED, OPERATION_SHOW, rewardedAdClicked ? STATUS_CLICKED : STATUS_COMPLETED );
			FetchRewardedAd();
		}
		
		
		@Override
		public void onAdDisplayFailed( MaxAd ad, MaxError error )
		{
			isRewardedAdShowing = false;
			AddStatus( AD_REWARDED, OPERATION_SHOW, STATUS_FAILED );
			FetchRewardedAd();
		}
		
		
		@Override
		public void onAdLoaded( MaxAd ad )
		{
			isRewardedAdFetching = false;
			AddStatus( AD_REWARDED, OPERATION_FETCH, STATUS_COMPLETED );
		}
		
		
		@Override
		public void onAdLoadFailed( String adUnitId, MaxError error )
		{
			isRewardedAdFetching = false;
			AddStatus( AD_REWARDED, OPERATION_FETCH, STATUS_FAILED );
			// The retry calls loadAd on the rewarded object directly instead of FetchRewardedAd,
			// so isRewardedAdFetching stays false while this retry runs.
			new Handler().postDelayed( new Runnable()
			{
				@Override public void run()
				{
					rewardedAd.loadAd();
				}
			}, REWARDED_FETCH_RETRY_TIME );
		}
		
		
		@Override
		public void onAdRevenuePaid( MaxAd ad )
		{
			LogAdRevenue( ad );
		}
		
		
		@Override
		public void onRewardedVideoCompleted( MaxAd ad )
		{
		
		}
		
		
		@Override
		public void onRewardedVideoStarted( MaxAd ad )
		{
		
		}
		
		
		@Override
		public void onUserRewarded( MaxAd ad, MaxReward reward )
		{
			// Queued under the rewarded operation, apart from the show result that onAdHidden
			// queues later.
			AddStatus( AD_REWARDED, OPERATION_REWARDED, STATUS_COMPLETED );
		}
	}
	
}

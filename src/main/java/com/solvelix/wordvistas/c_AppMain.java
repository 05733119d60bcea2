package com.solvelix.wordvistas;

/**
 * The game's App: bbMain hands one instance to c_EngineApp.m_Create, and the engine calls its
 * lifecycle methods. p_OnCreate creates the modules and the first scene, p_OnUpdate drives the
 * modules each frame, and p_OnSuspend / p_OnResume pass the lifecycle on to them. Everything the
 * scenes call is static. The instance is also the account's c_IAccountApp, so the account saves and
 * restores state through c_AppData.
 */
class c_AppMain extends c_EngineApp implements c_IAccountApp{
	static String m_AppName="this game";
	/**
	 * Handed to c_Account.m_Create, which signs server requests with the user id plus this secret. A
	 * server has to be started with the same value.
	 */
	static final String m_ACCOUNT_SECRET="YOUR_ACCOUNT_SECRET";
	/**
	 * This app's id in the store, which UpdateApp and RateApp open.
	 */
	static final String m_STORE_APP_ID="com.solvelix.wordvistas";
	/**
	 * The label fonts the scenes name, with the pixel size of each shipped font. The files are
	 * images/fonts/NAME.txt and NAME.png.
	 */
	static final String[] m_FONT_NAMES={"hdr","txt","num","tile"};
	/**
	 * Parallel to m_FONT_NAMES: entry i is the pixel size of font i, so both arrays must keep the
	 * same length and order.
	 */
	static final float[] m_FONT_SIZES={48.0f,40.0f,48.0f,48.0f};
	/**
	 * Counts the fonts m_PreloadFonts has loaded, from 0 up to m_FONT_NAMES.length. It is never
	 * reset.
	 */
	static int m_fontsPreloaded=0;
	static final String[] m_GAME_MUSIC={"music_game_1","music_game_2","music_game_3"};
	/**
	 * Index of the next track m_GetNextGameMusicName hands out. It stays within
	 * 0..m_GAME_MUSIC.length-1.
	 */
	static int m_gameMusicIndex=0;
	static String m_musicName="";
	/**
	 * The track last started. Empty means nothing is playing, so the next m_PlayMusic starts
	 * m_musicName even if it is the same name.
	 */
	static String m_playingMusic="";
	/**
	 * The state the server holds for this user (c_Account's remote state), read once loading ends.
	 * It is null when there is none or after it has been applied.
	 */
	static c_EnJsonObject m_cloudData=null;
	public c_AppMain(){
	}
	public final c_AppMain m_AppMain_new(){
		super.m_EngineApp_new();
		return this;
	}
	/**
	 * Runs from bbMain before the App exists: the ad SDK starts early.
	 */
	public static int m_PreInit(){
		c_AppAds.m_PreInit();
		return 0;
	}
	/**
	 * Order matters. The asset folders come first, because the modules and scenes load through
	 * them. The server address and the account come before the data load, and so do the account
	 * providers, since the load hands each provider its saved part. c_AppData.m_Load then restores
	 * the player, the account and the analytics. The level and game data come next (the store reads
	 * its products from the game data), then the modules that read the loaded data. The loading
	 * scene comes last, because it shows the daily background of the loaded player.
	 */
	@Override
	public final int p_OnCreate(){
		super.p_OnCreate();
		bb_app.g_SetUpdateRate(60);
		c_DeviceID.m_OnCreate();
		c_ImageManager.m_SetImagePath("images/");
		for(int t_i=0;t_i<m_FONT_NAMES.length;t_i=t_i+1){
			c_FontManager.m_AddFont(m_FONT_NAMES[t_i],m_FONT_SIZES[t_i],"images/fonts/"+m_FONT_NAMES[t_i],0.0f,0.0f,false,0.0f,0.0f);
		}
		c_SoundManager.m_SoundFolder2("sounds/");
		c_SoundManager.m_MusicFolder2("music/");
		// Both volumes start at 0. The sound and music settings turn the players on and off.
		c_SoundManager.m_SetSoundVolume(1.0f);
		c_SoundManager.m_SetMusicVolume(1.0f);
		c_ParticleNode.m_SetFolder("particles/");
		c_Reachability.m_Create();
		c_GoogleAppEngine.m_Create(BBAndroidGame._activity.getString(R.string.server_url),"v=272","h");
		c_SceneDictionaryDialog.m_dictionaryUrl=BBAndroidGame._activity.getString(R.string.dictionary_url);
		c_Account.m_Create(this,false,false,m_ACCOUNT_SECRET,0);
		c_Facebook.m_Create("YOUR_FACEBOOK_APP_ID","public_profile,email",c_EngineApp.m_ScreenOrientation2(),true,false);
		c_AccountFacebook.m_Create(false,false,3);
		c_Account.m_AddProvider(c_AccountApple.m_instance);
		c_EventWatcher.m_Create(c_AccountApple.m_instance).p_WatchEvent(521);
		c_AppData.m_Create();
		// No saved state means a new install. Sound and music start on.
		boolean t_newInstall=bb_app.g_LoadState().length()==0;
		c_AppData.m_Load();
		if(t_newInstall){
			c_AppData.m_SetItem(7,1);
			c_AppData.m_SetItem(8,1);
		}
		c_EnAppModule.m_HandleAppModulesPostLoad();
		// The device id comes from the loaded data, so this has to follow m_Load.
		c_Account.m_SetDeviceId(c_AppData.m_GetDeviceId());
		// The loading scene needs the server's answer (user id, required version), so the client
		// update runs at once rather than waiting for a change to send.
		c_Account.m_RequestClientUpdate();
		// Reads item 7 from the loaded data. A new install has already had it set to 1 (sound on)
		// above.
		c_SoundManager.m_TurnSoundOff(c_AppData.m_GetItem(7)!=1);
		// If no track name has been set yet, this only applies the music on/off state and starts
		// nothing.
		m_RefreshMusic();
		// All assets are packaged, so there is no host to download from.
		c_AssetManager.m_Create("",false,false);
		c_GameData.m_Create(false);
		c_GameLevels.m_Create(false);
		c_NameData.m_Create();
		c_Multiplayer.m_Create();
		c_AppAnalytics.m_Create();
		c_AppAds.m_Create();
		c_AppAds.m_SetUserConsent();
		c_AppStore.m_Create();
		c_Helpshift.m_Create("YOUR_HELPSHIFT_API_KEY","YOUR_HELPSHIFT_DOMAIN","YOUR_HELPSHIFT_APP_ID","YOUR_SUPPORT_EMAIL");
		(new c_SceneLoading()).m_SceneLoading_new();
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		super.p_OnUpdate();
		float t_delta=c_EngineApp.m_GetElapsed();
		c_Account.m_Update(t_delta);
		c_AppAnalytics.m_Update();
		c_AppAds.m_Update();
		c_AssetManager.m_Update();
		c_CloudData.m_Update();
		c_PiggyBank.m_Update();
		c_EnAppModule.m_HandleAppModulesUpdate(t_delta);
		// The settings dialog only stores the sound setting (item 7), so it is applied here.
		boolean t_soundOff=c_AppData.m_GetItem(7)!=1;
		// The sound manager is only called when the setting differs from its current state, not on
		// every frame.
		if(t_soundOff!=c_SoundManager.m_IsSoundOff()){
			c_SoundManager.m_TurnSoundOff(t_soundOff);
		}
		return 0;
	}
	/**
	 * The state is written after the modules have suspended, so it includes their last changes.
	 */
	@Override
	public final int p_OnSuspend(){
		c_Account.m_Suspend();
		c_AppAnalytics.m_Suspend();
		c_AppAds.m_Suspend();
		c_EnAppModule.m_HandleAppModulesSuspend();
		c_AppData.m_Save();
		super.p_OnSuspend();
		return 0;
	}
	/**
	 * After 30 minutes away, c_AppAnalytics starts a new session and asks for a client update and
	 * new analytics data. The session then restarts through c_SceneResume, which waits for both,
	 * once the first loading has finished. The resume interstitial is created after the restart,
	 * so it is not killed with the old scenes.
	 */
	@Override
	public final int p_OnResume(){
		super.p_OnResume();
		c_Account.m_Resume();
		boolean t_newSession=c_AppAnalytics.m_Resume();
		c_AssetManager.m_Resume();
		c_AppStore.m_Resume();
		c_EnAppModule.m_HandleAppModulesResume();
		// Before the first loading has finished, the loading scene is still running, so a new
		// session does not restart it.
		if(t_newSession && c_SceneLoading.m_Done2()){
			m_RestartSession();
		}
		// Tells the ads module whether loading has finished. This runs after any restart, so the
		// restart's scenes already exist.
		c_AppAds.m_Resume(c_SceneLoading.m_Done2());
		return 0;
	}
	@Override
	public final int p_OnPushNotificationDeviceToken(String t_token){
		c_AppAnalytics.m_OnPushToken(t_token);
		// Every token reaches m_OnPushToken. Only a token that differs from the stored one is
		// saved and reported as changed.
		if(t_token.compareTo(c_AppData.m_GetPushToken())!=0){
			c_AppData.m_SetPushToken(t_token);
			c_AppAnalytics.m_OnPushTokenChanged(t_token);
		}
		return 0;
	}
	/**
	 * The whole c_AppData document, plus the set and level of the current level at the top, which
	 * the cloud-data dialog shows.
	 */
	@Override
	public final String p_SaveToState(boolean t_perfect){
		c_EnJsonObject t_json=c_AppData.m_CreateJson();
		c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentLevel();
		if(t_level!=null){
			// m_ShouldAskToLoadCloudData reads these "set" and "level" keys back from the cloud
			// copy.
			t_json.p_Set5("set",t_level.m_Set.m_Id);
			t_json.p_Set5("level",t_level.m_Id);
		}
		return t_json.p_ToJson();
	}
	/**
	 * The Facebook app keeps its state on the server, so the state replaces the local one.
	 * Otherwise it is kept as the cloud data, which the player may choose to load.
	 */
	@Override
	public final int p_LoadFromState(String t_state){
		// An empty state changes nothing. Any cloud data already held stays.
		if(t_state.length()==0){
			return 0;
		}
		c_EnJsonObject t_json=(new c_EnJsonObject()).m_EnJsonObject_new4(t_state);
		if(c_Account.m_GetFacebookApp()){
			c_AppData.m_LoadJson(t_json);
			c_AppData.m_Save();
		}else{
			// Not applied yet. m_ApplyCloudData loads it only if the player accepts.
			m_cloudData=t_json;
		}
		return 0;
	}
	@Override
	public final int p_Save(){
		c_AppData.m_Save();
		return 0;
	}
	@Override
	public final boolean p_IsClientUpdateOkay(){
		return true;
	}
	/**
	 * The loading scene's own images: the background, the title and the progress bar.
	 */
	public static int m_PreloadImages1(){
		c_ImageManager.m_PreloadImage(c_AppData.m_GetDailyBackground(),false,true);
		c_ImageManager.m_PreloadImage("title01",false,true);
		c_ImageManager.m_PreloadImage("slider_bar",false,true);
		c_ImageManager.m_PreloadImage("slider_handle",false,true);
		return 0;
	}
	/**
	 * The asset group "level" that the loading scene waits for. Every asset is packaged, so the
	 * group has no files to fetch.
	 */
	public static int m_OnPreload(){
		c_AssetManager.m_AddGroup("level");
		c_AssetManager.m_ActivateGroup("level");
		c_EnAppModule.m_HandleAppModulesPreLoad();
		return 0;
	}
	/**
	 * The interface sounds that most scenes play, loaded in the background. The loading bar counts
	 * them.
	 */
	public static int m_PreloadSounds(){
		c_SoundManager.m_AsyncPreLoad2();
		c_SoundManager.m_PreloadSound("click",0,true);
		c_SoundManager.m_PreloadSound("ui_slide_in",0,true);
		c_SoundManager.m_PreloadSound("ui_slide_out",0,true);
		c_SoundManager.m_PreloadSound("ui_popup",0,true);
		return 0;
	}
	/**
	 * The main scene's images, loaded in the background. The loading bar counts them.
	 */
	public static int m_PreloadImages2(){
		c_ImageManager.m_PreloadImage("button_blue",true,true);
		c_ImageManager.m_PreloadImage("sun",true,true);
		c_ImageManager.m_PreloadImage("sun_rays",true,true);
		c_ImageManager.m_PreloadImage("store_badge",true,true);
		c_ImageManager.m_PreloadImage("font_coin",true,true);
		return 0;
	}
	/**
	 * Loads one font per call, so the loading scene keeps updating between fonts. True while fonts
	 * are still to load.
	 */
	public static boolean m_PreloadFonts(){
		if(m_fontsPreloaded<m_FONT_NAMES.length){
			// Fetching the font item is what loads it. m_fontsPreloaded then moves to the next
			// name.
			c_FontManager.m_GetFontItem(m_FONT_NAMES[m_fontsPreloaded],m_FONT_SIZES[m_fontsPreloaded]);
			m_fontsPreloaded+=1;
		}
		return m_fontsPreloaded<m_FONT_NAMES.length;
	}
	public static int m_FontsPreLoading(){
		// Fonts still to load, counting down from m_FONT_NAMES.length (4) to 0.
		return m_FONT_NAMES.length-m_fontsPreloaded;
	}
	public static int m_OnLoggedIn(){
		c_Crashlytics.m_SetUserId(c_Account.m_GetUserId());
		c_EnAppModule.m_HandleAppModulesLoggedIn();
		return 0;
	}
	/**
	 * Loading (or a restarted session) has finished. The server's stored state for this user is
	 * read then, unless the player has already answered the cloud-data question (item 120).
	 */
	public static int m_SetLoaded(){
		c_EnAppModule.m_HandleAppModulesAppLoaded();
		// The state is only requested for an account with a user id, outside the Facebook app,
		// while item 120 is still 0.
		if(!c_Account.m_GetFacebookApp() && c_Account.m_GetUserId().length()!=0 && c_AppData.m_GetItem(120)==0){
			c_Account.m_LoadState();
		}
		return 0;
	}
	/**
	 * The month's sheet (spritesheet/daily_MONTH.json) holds its photos as frames named
	 * photo_daily_MONTH_N(a|b). -1 is the current daily month. Without the sheet, the photos load as
	 * single images.
	 */
	public static int m_LoadDailySpriteSheet(int t_month){
		if(t_month==-1){
			t_month=c_AppData.m_DailyMonth();
		}
		c_ImageManager.m_AddSpriteSheet("spritesheet/","daily_"+String.valueOf(t_month)+".json","",true,true,"");
		return 0;
	}
	/**
	 * A new name starts playing at once (if music is on). The same name keeps the track running.
	 */
	public static int m_SetMusic(String t_name){
		m_musicName=t_name;
		m_PlayMusic();
		return 0;
	}
	/**
	 * Each game scene gets the next game track in turn.
	 */
	public static String m_GetNextGameMusicName(){
		String t_name=m_GAME_MUSIC[m_gameMusicIndex];
		// Wraps round, so the three tracks come out as 0, 1, 2, 0, 1, ...
		m_gameMusicIndex=(m_gameMusicIndex+1)%m_GAME_MUSIC.length;
		return t_name;
	}
	public static int m_PlayMusic(){
		// Starts only when music is on (item 8 is 1), a name is set, and it differs from the track
		// already playing.
		if(c_AppData.m_GetItem(8)==1 && m_musicName.length()!=0 && m_musicName.compareTo(m_playingMusic)!=0){
			c_SoundManager.m_PlayMusic(m_musicName,true);
			m_playingMusic=m_musicName;
		}
		return 0;
	}
	/**
	 * Applies the music setting (item 8): off stops the music, on starts the current track again.
	 */
	public static int m_RefreshMusic(){
		boolean t_off=c_AppData.m_GetItem(8)!=1;
		c_SoundManager.m_TurnMusicOff(t_off);
		// Cleared so that the following m_PlayMusic starts the current track again even though the
		// name is unchanged.
		m_playingMusic="";
		if(!t_off){
			m_PlayMusic();
		}
		return 0;
	}
	/**
	 * The placements never start with "tablet_", so the banner always has the phone height (50 dp
	 * in pixels). The native side keeps the first value it works out.
	 */
	public static float m_GetBannerPixelHeight(){
		return c_MaxAds.m_GetBannerPixelHeight(false,0);
	}
	/**
	 * With a banner, the game area loses the banner's height. Placement 1 puts the banner at the
	 * top, so the area also starts that far down. Without a banner (or with banners off), the whole
	 * screen is used again.
	 */
	public static int m_UpdateDeviceHeightForBanners(boolean t_banner){
		int t_height=0;
		if(t_banner && c_AppData.m_GetBannerAds()){
			// The cast truncates the pixel height to whole pixels.
			t_height=(int)(m_GetBannerPixelHeight());
		}
		// Any other placement keeps the top offset at 0 and only shortens the game area.
		if(c_AppData.m_GetBannerPlacement()==1){
			c_EngineApp.m_SetDeviceTopOffset(t_height);
		}else{
			c_EngineApp.m_SetDeviceTopOffset(0);
		}
		c_EngineApp.m_SetDeviceHeightDelta(t_height);
		return 0;
	}
	/**
	 * Up to t_max indexes into the other-product lists. t_first (if valid) comes first, then the
	 * apps not yet installed, then, with t_addInstalled, the installed ones. The lists may be empty.
	 */
	public static c_IntEnStack m_GetCrossPromoIndexes(int t_max,boolean t_addInstalled,int t_first){
		c_IntEnStack t_indexes=(new c_IntEnStack()).m_IntEnStack_new3();
		int t_count=bb_std_lang.length(bb_app_main.g_SOLVELIX_OTHER_PRODUCT_APPS);
		// t_first is used only when it is in range and t_max allows at least one entry. It goes in
		// unless it is installed and t_addInstalled is false.
		if(t_first>=0 && t_first<t_count && t_max>0){
			if(t_addInstalled || !c_CrossPromo.m_IsAppInstalled(bb_app_main.g_SOLVELIX_OTHER_PRODUCT_APPS[t_first])){
				t_indexes.p_Push11(t_first);
			}
		}
		// Pass 0 collects the apps not installed. Pass 1, run only with t_addInstalled, collects
		// the installed ones.
		for(int t_pass=0;t_pass<2;t_pass=t_pass+1){
			if(t_pass==1 && !t_addInstalled){
				break;
			}
			// Stops once t_max indexes are held. For example, with t_max 3, t_first 2, five apps
			// and only app 1 installed, the result is 2, 0, 3.
			for(int t_i=0;t_i<t_count && t_indexes.p_Length()<t_max;t_i=t_i+1){
				// t_first is always skipped here, so it never appears twice. An installed t_first
				// left out above is then not listed at all.
				if(t_i==t_first){
					continue;
				}
				boolean t_installed=c_CrossPromo.m_IsAppInstalled(bb_app_main.g_SOLVELIX_OTHER_PRODUCT_APPS[t_i]);
				if(t_installed==(t_pass==1)){
					t_indexes.p_Push11(t_i);
				}
			}
		}
		return t_indexes;
	}
	/**
	 * The product's index in c_CrossPromo's lists, or -1 (no app) for an index out of range.
	 */
	public static int m_GetCrossPromoAppId(int t_index){
		if(t_index>=0 && t_index<bb_std_lang.length(bb_app_main.g_SOLVELIX_OTHER_PRODUCT_APPS)){
			return bb_app_main.g_SOLVELIX_OTHER_PRODUCT_APPS[t_index];
		}
		return -1;
	}
	public static String m_GetCrossPromoBanner(int t_index){
		if(t_index>=0 && t_index<bb_std_lang.length(bb_app_main.g_SOLVELIX_OTHER_PRODUCT_BANNERS)){
			return bb_app_main.g_SOLVELIX_OTHER_PRODUCT_BANNERS[t_index];
		}
		return "";
	}
	public static c_EnJsonObject m_GetCloudData(){
		return m_cloudData;
	}
	/**
	 * Non-zero when there is cloud data, the player has not answered yet (item 120 is 0), and the
	 * cloud's current level is not behind the local one.
	 */
	public static int m_ShouldAskToLoadCloudData(){
		if(m_cloudData==null || c_AppData.m_GetItem(120)!=0){
			return 0;
		}
		c_GameLevel t_cloudLevel=c_GameLevels.m_GetLevel(m_cloudData.p_GetInt("set",0),m_cloudData.p_GetInt("level",0));
		c_GameLevel t_localLevel=c_AppData.m_Player2().p_GetCurrentLevel();
		// A cloud level of equal or higher m_GameId counts as not behind. If either level is
		// unknown, the player is not asked.
		if(t_cloudLevel!=null && t_localLevel!=null && t_cloudLevel.m_GameId>=t_localLevel.m_GameId){
			return 1;
		}
		return 0;
	}
	/**
	 * The cloud state replaces the local one and is saved. The client update that follows brings the
	 * account up to date, and its answer (event 10062) is what the dialog waits for.
	 */
	public static int m_ApplyCloudData(){
		if(m_cloudData==null){
			return 0;
		}
		c_AppData.m_LoadJson(m_cloudData);
		// Cleared before the save, so the same cloud data cannot be applied a second time.
		m_cloudData=null;
		c_AppData.m_Save();
		c_Account.m_RequestClientUpdate();
		return 0;
	}
	/**
	 * Stores the state on the server for this user (through p_SaveToState). Without a user id the
	 * server has nowhere to keep it.
	 */
	public static int m_SaveCloudData(){
		if(c_Account.m_GetUserId().length()!=0){
			c_Account.m_SaveState();
		}
		return 0;
	}
	/**
	 * The all-zero id when the device gives none.
	 */
	public static String m_GetAdvertisingID(){
		String t_id=c_AdvertisingID.m_GetAdvertisingID();
		if(t_id.length()==0){
			return "00000000-0000-0000-0000-000000000000";
		}
		return t_id;
	}
	public static int m_UpdateApp(){
		c_Util.m_OpenAppStore(m_STORE_APP_ID,0,true,false);
		return 0;
	}
	public static int m_RateApp(){
		c_Util.m_OpenAppStore(m_STORE_APP_ID,0,true,false);
		return 0;
	}
	/**
	 * Starts the session again after a sign-in (or a long absence): every scene goes except the icon
	 * bar and the connect dialogs, which are still running, and c_SceneResume rebuilds the first
	 * scene once a fresh client update has answered.
	 */
	public static int m_RestartSession(){
		// Scenes with these names survive the kill.
		c_Scene.m_KillAllScenes((new c_EnStringStack()).m_EnStringStack_new(new String[]{"iconbar","facebook","apple"}));
		c_Account.m_RequestClientUpdate();
		(new c_SceneResume()).m_SceneResume_new();
		return 0;
	}
}

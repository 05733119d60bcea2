/*
 * Holds the running app, the game host object and cached device sizes as static state, and routes
 * most calls straight to the host, so g__game must be set before any wrapper runs. The sizes
 * change only through ValidateDeviceWindow, which can tell the app about a resize.
 * EnumDisplayModes builds the list of distinct display modes and the desktop mode.
 */
package com.solvelix.wordvistas;

//***** app ******

class bb_app
{
	static c_App g__app;
	static c_GameDelegate g__delegate;
	static int g__devWidth;
	static int g__devHeight;
	static int g__devWinWidth;
	static int g__devWinHeight;
	static BBGame g__game;
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	public static String g_LoadString(String t_path){
		return bb_app.g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static String g_LoadState(){
		return bb_app.g__game.LoadState();
	}
	public static void g_SaveState(String t_state){
		bb_app.g__game.SaveState(t_state);
	}
	public static void g_OpenUrl(String t_url){
		bb_app.g__game.OpenUrl(t_url);
	}
	public static void g_SetUpdateRate(int t_hertz){
		// The rate is kept here as well as passed to the host, so the app has its own copy.
		bb_app.g__updateRate=t_hertz;
		bb_app.g__game.SetUpdateRate(t_hertz);
	}
	public static int g_Millisecs(){
		return bb_app.g__game.Millisecs();
	}
	public static int g_DeviceWidth(){
		return bb_app.g__devWidth;
	}
	public static int g_DeviceHeight(){
		return bb_app.g__devHeight;
	}
	static int g__updateRate;
	public static void g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_windowWidth=bb_app.g__game.GetDeviceWindowWidth();
		int t_windowHeight=bb_app.g__game.GetDeviceWindowHeight();
		int t_windowWidth2=bb_app.g__game.GetDeviceWidth();
		int t_windowHeight2=bb_app.g__game.GetDeviceHeight();
		// Returns early when all four sizes match, so OnResize fires only on a real change.
		if(t_windowWidth2==bb_app.g__devWidth && t_windowHeight2==bb_app.g__devHeight && t_windowWidth==bb_app.g__devWinWidth && t_windowHeight==bb_app.g__devWinHeight){
			return;
		}
		bb_app.g__devWidth=t_windowWidth2;
		bb_app.g__devHeight=t_windowHeight2;
		bb_app.g__devWinWidth=t_windowWidth;
		bb_app.g__devWinHeight=t_windowHeight;
		if(t_notifyApp){
			bb_app.g__app.p_OnResize();
		}
	}
	public static void g_EnumDisplayModes(){
		c_DisplayMode t_mode=null;
		BBDisplayMode t_mode2=null;
		BBDisplayMode[] t_modes=bb_app.g__game.GetDisplayModes();
		c_Map2 t_mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack2 t_out=(new c_Stack2()).m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(t_modes);t_i=t_i+1){
			int t_w=t_modes[t_i].width;
			int t_h=t_modes[t_i].height;
			// Width goes in the upper 16 bits and height in the lower, e.g. 1280x720 gives
			// 1280<<16|720 = 83886800; heights must fit in 16 bits.
			int t_n=t_w<<16|t_h;
			// Modes with the same width and height are kept once, in first-seen order.
			if(!t_mmap.p_Contains2(t_n)){
				t_mode=(new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
				t_mmap.p_Insert3(t_n,t_mode);
				t_out.p_Push25(t_mode);
			}
		}
		bb_app.g__displayModes=t_out.p_ToArray();
		t_mode2=bb_app.g__game.GetDesktopMode();
		// Falls back to the current device size when the host reports no desktop mode.
		if(t_mode2!=null){
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_mode2.width,t_mode2.height);
		}else{
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		}
	}
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
}

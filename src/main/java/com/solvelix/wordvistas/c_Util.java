/*
 * Static helpers of three kinds: easing curves that map a 0–1 value to an output that is 0 at 0
 * and 1 at 1, built on m_CalcSoft and m_CalcAccelerate; formatting of numbers, hex, URLs, ordinals
 * and durations; and thin wrappers that forward platform work (preferences, notifications,
 * sharing, app store, time, files) to NativeUtil. m_EncodeUrl reads the shared table m_cUrlSafe,
 * which has to be filled before it is called. m_CancelNotification replaces the shared
 * m_notifications stack.
 */
package com.solvelix.wordvistas;

class c_Util {
	public static boolean m_AppExists(String t_thePackageName) {

		return NativeUtil.AppExists(t_thePackageName);

	}
	/**
	 * ds = 1-dt rises through m_CalcSoft to 1.15 over its first 0.6, then eases back to 1.0.
	 * Traced: dt 1 gives 1, dt 0.4 gives -0.15 and dt 0 gives 0.
	 */
	public static float m_CalcBloop(float dt) {
    	float ds=1.0f-dt,k=1.15f;
    	if (ds<.6f) {
    		ds=m_CalcSoft(ds/.6f)*k;
    	}else{
    		ds=k-m_CalcSoft((ds-.6f)/(1.0f-.6f))*(k-1.0f);
    	}
		dt=1.0f-ds;
    	return dt;
    }
	/**
	 * Above 0.4 this is linear from 0 to 1. Between 0 and 0.4 it forms a bump of height 0.1 that
	 * peaks at 0.2. Example: dt 0.3 gives ds 0.5, accelerated to 0.75, times 0.1 = 0.075. Zero and
	 * negative inputs give 0.
	 */
	public static float m_CalcBounce(float dt) {
		float ds=0.0f;
		if (dt>.4f) {
			ds=dt-.4f;
			ds/=1.0f-.4f;
		}else if (dt>.2f) {
			ds=1.0f-(dt-.2f)/.2f;
			ds=m_CalcAccelerate(ds);
			ds*=.1f;
		}else if (dt>0.0f) {
			ds=dt/.2f;
			ds=m_CalcAccelerate(ds);
			ds*=.1f;
		}
		return ds;
	}
	/**
	 * Same shape as m_CalcBloop with a 1.06 overshoot, so the lowest output is -0.06 at dt 0.4.
	 */
	public static float m_CalcSmallBloop(float dt) {
		float ds=(1.0f-dt);
    	if (ds<.6f) {
    		ds=m_CalcSoft(ds/.6f)*1.06f;
    	}else{
    		ds=1.06f-m_CalcSoft((ds-.6f)/(1.0f-.6f))*0.06f;
    	}
    	dt=1.0f-ds;
    	return dt;
    }
	/**
	 * Same shape as m_CalcBounce, squeezed to below 0.2, with a bump height of 0.025 that peaks at
	 * 0.1.
	 */
	public static float m_CalcSmallBounce(float dt) {
		float ds=0.0f;
		if (dt>.2f) {
			ds=dt-.2f;
			ds/=1.0f-.2f;
		}else if (dt>.1f) {
			ds=1.0f-(dt-.1f)/.1f;
			ds=m_CalcAccelerate(ds);
			ds*=.025f;
		}else if (dt>0.0f) {
			ds=dt/.1f;
			ds=m_CalcAccelerate(ds);
			ds*=.025f;
		}
		return ds;
	}
	/**
	 * Same construction as m_CalcBloop, split at 0.7 with overshoot 1.2, so the output reaches
	 * -0.2 at dt 0.3.
	 */
	public static float m_CalcSoftRebound(float dt) {
		float ds=1.0f-dt,k=1.2f;
    	if (ds<.7f) {
    		ds=m_CalcSoft(ds/.7f)*k;
    	}else {
    		ds=k-m_CalcSoft((ds-.7f)/(1.0f-.7f))*(k-1.0f);
    	}
		dt=1.0f-ds;
    	return dt;
    }
	public static void m_CancelNotification(int t_notificationId) {
		// The whole m_notifications stack is replaced by a newly constructed one, whatever id is
		// being cancelled.
		c_Util.m_notifications=(new c_EnStack40()).m_EnStack_new();
		NativeUtil.CancelNotification(t_notificationId);
	}
	public static int m_CharUpper(int t_char) {
		// Only the first character of the uppercased string is kept, so a character whose
		// uppercase form is longer keeps just its first letter.
		return String.valueOf((char)t_char).toUpperCase().charAt(0);

	}
	public static String m_CompressToBase64(String t_text) {

		return t_text;

	}
	public static String m_DecodeString(String t_theValue) {


		return NativeUtil.DecodeString(t_theValue);

	}
	public static String m_DecompressFromBase64(String t_base64) {

		return t_base64;

	}
	static int[] m_cUrlSafe;
	public static String m_EncodeString(String t_theValue) {


		return NativeUtil.EncodeString(t_theValue);

	}
	/**
	 * Characters below the table length with a nonzero entry pass through unchanged, a space may
	 * become '+', and anything else becomes %XX. Example: a space not marked safe encodes as 32>>4
	 * = 2 and 32&15 = 0, giving "%20".
	 */
	public static String m_EncodeUrl(String t_s,boolean t_spaceAsPlus) {
		int t_usize=bb_std_lang.length(c_Util.m_cUrlSafe);
		String t_q="";
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			int t_c=(int)t_s.charAt(t_i);
			if(t_c<t_usize && c_Util.m_cUrlSafe[t_c]!=0) {
				t_q+=String.valueOf((char)(t_c));
			}else if(t_spaceAsPlus && t_c==32) {
				t_q+="+";
			}else{
				if(t_c>255) {
					// Characters above 255 cannot fit two hex digits, so they are replaced by code
					// 95 before encoding.
					t_c=95;
				}
				t_q=t_q+"%"+bb_std_lang.slice("0123456789ABCDEF",t_c>>4,(t_c>>4)+1)+bb_std_lang.slice("0123456789ABCDEF",t_c&15,(t_c&15)+1);
			}
		}
		return t_q;
	}
	public static void m_ExportTextFile(String t_path,String t_name,String t_text) {
	}
	public static boolean m_ExternalInstall() {

		return NativeUtil.ExternalInstall();

	}
	public static boolean m_FileExists(String t_path) {

		return NativeUtil.FileExists(t_path);

	}
	/**
	 * The absolute value is scaled by 10^decimals and rounded half up, and then a point is
	 * inserted. Examples: 3.14159 with 2 decimals gives 314 and so "3.14"; 0.05 gives "5", which
	 * is padded to ".05" with no leading zero.
	 */
	public static String m_FloatToText(float t_val,int t_decimals) {
		if(t_decimals<0) {
			t_decimals=0;
		}
		float t_multiplier=bb_enif.g_EnIf3(t_decimals==0,1.0f,(float)Math.pow(10,(float)t_decimals));
		String t_remainStr=String.valueOf((int)(bb_math.g_Abs2(t_val)*t_multiplier+0.5f));
		if(t_decimals>0) {
			if(t_remainStr.length()>=t_decimals) {
				t_remainStr=bb_std_lang.slice(t_remainStr,0,-t_decimals)+"."+bb_std_lang.slice(t_remainStr,-t_decimals);
			}else{
				String t_padding="";
				for(int t_i=t_remainStr.length();t_i<t_decimals;t_i=t_i+1){
					t_padding+="0";
				}
				t_remainStr="."+t_padding+t_remainStr;
			}
		}
		// The sign is tested on the original value, so -0.001 with 2 decimals gives "-.00".
		if(t_val<0.0f) {
			t_remainStr="-"+t_remainStr;
		}
		return t_remainStr;
	}
	public static String m_GenerateUUID() {

		return NativeUtil.GenerateUUID();

	}
	public static String m_GetDevice() {

		return NativeUtil.GetDevice();

	}
	/**
	 * Example: 1234567 yields groups 567 and 234, leaving 1, so the result is "1,234,567". 1005
	 * pads its group to "1,005". Negative values never pass the loop test, so they get no commas.
	 */
	public static String m_GetNumCommaString(int t_value) {

		String t_s2="";

		int k = t_value;
		while (k > 999) {
			int r = k % 1000;
			String t_rstr=m_PadOut(String.valueOf(r), 3, "0");

			k = k / 1000;

			t_s2=","+t_rstr+t_s2;
		}

		return String.valueOf(k)+t_s2;
	}
	public static String m_GetOSVersion() {

		return NativeUtil.GetOSVersion();

	}
	public static String m_GetPref(String t_key) {

		return NativeUtil.GetPref(t_key);

	}
	public static int m_GetRemainingDiskSpace() {

		return NativeUtil.GetRemainingDiskSpace();

	}
	public static String m_Hash(String t_theValue) {


		return bb_md5.g_MD5(t_theValue);

	}
	public static int m_HexCharToInt(int t_c) {
		if(t_c>=48 && t_c<=57) {
			return t_c-48;
		}
		if(t_c>=65 && t_c<=70) {
			return t_c-55;
		}
		if(t_c>=97 && t_c<=102) {
			return t_c-87;
		}
		// The fallback 0 is returned only if bb_std_lang.error returns.
		bb_std_lang.error("unexpected hex character "+String.valueOf((char)(t_c))+" ("+String.valueOf(t_c)+")");
		return 0;
	}
	/**
	 * No length check is made, so more than eight digits wrap around in int arithmetic, and
	 * "ffffffff" gives -1.
	 */
	public static int m_HexToInt(String t_hex) {
		int t_n=0;
		for(int t_i=0;t_i<t_hex.length();t_i=t_i+1){
			t_n*=16;
			t_n+=m_HexCharToInt((int)t_hex.charAt(t_i));
		}
		return t_n;
	}
	public static void m_HideStatusBar() {

	  NativeUtil.HideStatusBar();

	}
	static c_EnStack40 m_notifications;
	/**
	 * Codes other than '0'–'9' and 'a'–'f' are skipped without error, including zero entries.
	 */
	public static String m_IntCharsToHex(int[] t_cs) {
		String t_s="";
		for(int t_pchar:t_cs){
			if(t_pchar==48) {
				t_s+="0";
			}else if(t_pchar==49) {
				t_s+="1";
			}else if(t_pchar==50) {
				t_s+="2";
			}else if(t_pchar==51) {
				t_s+="3";
			}else if(t_pchar==52) {
				t_s+="4";
			}else if(t_pchar==53) {
				t_s+="5";
			}else if(t_pchar==54) {
				t_s+="6";
			}else if(t_pchar==55) {
				t_s+="7";
			}else if(t_pchar==56) {
				t_s+="8";
			}else if(t_pchar==57) {
				t_s+="9";
			}else if(t_pchar==97) {
				t_s+="a";
			}else if(t_pchar==98) {
				t_s+="b";
			}else if(t_pchar==99) {
				t_s+="c";
			}else if(t_pchar==100) {
				t_s+="d";
			}else if(t_pchar==101) {
				t_s+="e";
			}else if(t_pchar==102) {
				t_s+="f";
			}
		}
		return t_s;
	}
	public static boolean m_IsKindle() {

		return NativeUtil.IsKindle();

	}
	public static void m_LaunchBrowser(String t_location) {
		bb_app.g_OpenUrl(t_location);
	}
	public static int[] m_LocalDate(int t_time) {
		// A seven-slot array is filled in place by the native call.
		int[] t_date=new int[7];
		NativeUtil.LocalDate(t_time,t_date);
		return t_date;
	}
	public static int m_Lsl(int t_val,int t_shift) {

		return NativeUtil.Lsl(t_val,t_shift);

	}
	public static int m_Lsr(int t_val,int t_shift) {

		return NativeUtil.Lsr(t_val,t_shift);

	}
	public static int m_Millisecs() {
		return bb_app.g_Millisecs();
	}
	public static String m_MusicExtension() {

		return NativeUtil.MusicExtension();

	}
	public static void m_OnCreate() {

		NativeUtil.OnCreate();

	}
	public static int m_OpenApp(String t_thePackageName) {

		NativeUtil.OpenApp(t_thePackageName);

		return 0;
	}
	public static void m_OpenAppStore(String t_theAppId,int t_theAppStore,boolean t_launchNativeApp,boolean t_nativeStoreOnly) {

		NativeUtil.OpenAppStore(t_theAppId,t_theAppStore,t_launchNativeApp,t_nativeStoreOnly);

	}
	/**
	 * The padding string is repeated once per missing character, so a padding longer than one
	 * character makes the result longer than t_len. Example: ("7",3,"0") gives "007".
	 */
	public static String m_PadOut(String t_s,int t_len,String t_padding) {
		int t_curlen=t_s.length();
		if(t_curlen>=t_len) {
			return t_s;
		}
		int t_padCnt=t_len-t_curlen;
		String t_padStr="";
		for(int t_i=0;t_i<t_padCnt;t_i=t_i+1){
			t_padStr+=t_padding;
		}
		return t_padStr+t_s;
	}
	public static String m_PlaceString(int t_place,boolean t_appendNumber) {
		// Checking the last two digits first makes 11, 12 and 13 (and 111, 112) end in "th" rather
		// than "st", "nd" or "rd".
		int t_10s=t_place%100;
		int t_1s=t_place%10;
		if(t_appendNumber) {
			if(t_10s>=11 && t_10s<=13) {
				return String.valueOf(t_place)+"th";
			}
			if(t_1s==1) {
				return String.valueOf(t_place)+"st";
			}else if(t_1s==2) {
				return String.valueOf(t_place)+"nd";
			}else if(t_1s==3) {
				return String.valueOf(t_place)+"rd";
			}else{
				return String.valueOf(t_place)+"th";
			}
		}else{
			if(t_10s>=11 && t_10s<=13) {
				return "th";
			}
			if(t_1s==1) {
				return "st";
			}else if(t_1s==2) {
				return "nd";
			}else if(t_1s==3) {
				return "rd";
			}else{
				return "th";
			}
		}
	}
	public static void m_RegisterForNotification() {

		NativeUtil.RegisterForNotification();

	}
	public static void m_ScheduleNotification(int t_thenotificationId,int t_theDurationInSeconds,String t_theTitle,String t_theMessage,String t_theAction,String t_theSound,c_EnJsonObject t_theData) {

		String t_dataStr="";
		// Null data is sent as an empty string.
		if(t_theData!=null) {
			t_dataStr=t_theData.p_ToJson();
		}
		NativeUtil.ScheduleNotification(t_thenotificationId,t_theDurationInSeconds,t_theTitle,t_theMessage,t_theAction,t_theSound,t_dataStr);

	}
	public static void m_SetPref(String t_key,String t_value) {

		NativeUtil.SetPref(t_key,t_value);

	}
	public static void m_ShareText(String t_theSubject,String t_theText) {

		NativeUtil.ShareText(t_theSubject,t_theText);

	}
	public static void m_ShareUrl(String t_theSubject,String t_theUrl) {

	   NativeUtil.ShareUrl(t_theSubject,t_theUrl);

	}
	public static String m_SoundExtension() {

		return NativeUtil.SoundExtension();

	}
	public static int m_StrToInt(String t_s) {

		// Empty input returns 0 without calling the native parser.
		if (t_s.length()==0) { return 0; }

		return NativeUtil.StrToInt(t_s);

	}
	public static String m_SecondsAsDetailedString( int t_second, boolean t_fullText ) {

		int t_days=0;
		int t_hours=0;
		int t_minutes=0;

		if( t_second<60 ) {
		} else {
			t_minutes = t_second/60;
			t_second -= t_minutes*60;
			if( t_minutes<60 ) {
			} else {
				t_hours = t_minutes/60;
				t_minutes -= t_hours*60;
				if( t_hours<24 ) {
				} else {
					t_days = t_hours/24;
					t_hours -= t_days*24;
				}
			}
		}

		// Once a larger unit has printed, every smaller unit prints even at zero. Example: 3605
		// gives "1 hrs  0 mins  5 secs", and 0 seconds gives "".
		String t_returnStr="" , t_hasValue=""; //With-Value
		if( t_days==1 ) {
			t_returnStr += ( (t_fullText) ? "1 Day  " : "1 day  " );
			t_hasValue = "1";
		} else
		if( t_days>1 ) {
			t_returnStr += String.valueOf(t_days) + ( (t_fullText) ? " Days  " : " days  " );
			t_hasValue = "1";
		}
		if( t_hours>0 || t_hasValue=="1" ) {
			t_returnStr += String.valueOf(t_hours) + ( (t_fullText) ? " Hrs  " : " hrs  " );
			t_hasValue = "1";
		}
		if( t_minutes>0 || t_hasValue=="1" ) {
			t_returnStr += String.valueOf(t_minutes) + ( (t_fullText) ? " Mins  " : " mins  " );
			t_hasValue = "1";
		}
		if( t_second>0 || t_hasValue=="1" ) {
			t_returnStr += String.valueOf(t_second) + ( (t_fullText) ? " Secs" : " secs" );
			t_hasValue = "1";
		}

		return t_returnStr;
	}
	public static String m_SecondsToTimeString( int t_second, boolean t_showHours, boolean t_maxTwoDay, boolean t_convertToDays ) {

		int t_days = 0;
		int t_hours = 0;
		int t_minutes = 0;

		if( t_second<60 ) {
		} else {
			t_minutes = t_second/60;
			t_second -= t_minutes*60;
			if( t_minutes<60 ) {
			} else {
				t_hours = t_minutes/60;
				t_minutes -= t_hours*60;
				if( t_hours<24 ) {
				} else if( !t_maxTwoDay || t_convertToDays ) {
					t_days = t_hours/24;
					t_hours -= t_days*24;
				}
			}
		}

		// Values that do not fit the chosen format are capped: any days left unconverted, or any
		// hours when hours are hidden, return "23:59:59" or "59:59".
		if( (t_days>0 && !(t_convertToDays)) || (!(t_showHours) && t_hours>0) ) {
			if( t_showHours ) {
				return ("23:"+"59:59");
			} else {
				return ("59:"+"59");
			}
		}

		String t_returnStr = "";
		if( t_convertToDays && t_days > 0 ) {
			if( t_days==1 ) {
				t_returnStr += String.valueOf(t_days)+" day ";
			} else {
				t_returnStr += String.valueOf(t_days)+" days ";
			}
		}
		// Example: 3725 seconds with hours shown gives "01:02:05", and with days converted 90061
		// gives "1 day 01:01:01".
		if( t_showHours ) {
			if( t_hours<10 ) {
				t_returnStr += "0";
			}
			t_returnStr += String.valueOf(t_hours)+":";
		}
		if( t_minutes<10 ) {
			t_returnStr += "0";
		}
		t_returnStr += String.valueOf(t_minutes)+":";
		if( t_second<10 ) {
			t_returnStr += "0";
		}
		t_returnStr += String.valueOf(t_second);

		return t_returnStr;
	}
	public static int m_StartTracing( String t_category ) {

	return 0;

	}
	public static int m_StopTracing() {

	return 0;

	}
	/**
	 * Writes the low 24 bits as six lowercase hex digits, filling slots 5 down to 0, so slot 6
	 * stays 0 and is dropped by m_IntCharsToHex. Example: 255 gives "0000ff".
	 */
	public static String m_ToHex24(int t_n) {

		int[] t_cs=new int[7];
		int t_j=24;
		do {
			int t_c=(t_n&15)+48;
			if(t_c>57) {
				// Adding 39 moves a digit code above '9' to 'a'–'f'.
				t_c+=39;
			}
			t_j-=4;
			t_cs[(t_j)>>2]=t_c;
			t_n>>=4;
		} while(!(t_j==0));
		return m_IntCharsToHex(t_cs);
	}
	public static String m_ToStr62(String t_intStr) {

		return NativeUtil.ToStr62(t_intStr);

	}
	public static int m_UTCTime() {

		return NativeUtil.UTCTime();

	}
	public static int m_UTCTimeTomorrow(int t_year,int t_month,int t_day) {

		return NativeUtil.UTCTimeTomorrow(t_year,t_month,t_day);

	}
	/**
	 * Computes 1-(1-dt)², which rises fast and then levels off, so 0.5 gives 0.75.
	 */
	public static float m_CalcAccelerate(float dt) {
    	float ds=1.0f-dt;
    	dt=1.0f-ds*ds;
    	return dt;
    }
	/**
	 * Squares the input, so it starts slowly and 0.5 gives 0.25.
	 */
	public static float m_CalcDecelerate(float dt) {
		return dt*dt;
	}
	/**
	 * Quadratic ease in and out: 0.25 gives 0.125, 0.5 gives 0.5 and 0.75 gives 0.875.
	 */
	public static float m_CalcSoft(float dt) {
		float ds=0.0f;
		if (dt<.5f) {
			ds=dt*2.0f;
			ds=ds*ds*.5f;
		}else{
			ds=(1.0f-dt)*2.0f;
			ds=1.0f-ds*ds*.5f;
		}
		return ds;
	}
	/**
	 * Quadratic ends reach 0.15 at 0.25 and 0.85 at 0.75, and a line of slope 1.4 joins them:
	 * (0.75-0.25)*1.4+0.15 = 0.85.
	 */
	public static float m_CalcSoftEdge(float dt) {
		float ds=0.0f;
		if (dt<.25f) {
			ds=dt*4.0f;
			ds=ds*ds*.15f;
		}else if (dt>.75f) {
			ds=(1.0f-dt)*4.0f;
			ds=1.0f-ds*ds*.15f;
		}else{
			ds=(dt-.25f)*1.4f+.15f;
		}
		return ds;
	}
}

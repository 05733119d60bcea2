package com.solvelix.wordvistas;

class c_JSONData{
	public c_JSONData(){
	}
	/**
	 * Turns the backslash escapes of a JSON string body back into characters: n, quote, t,
	 * backslash, slash, r, f, b and u followed by four hex digits. An unknown escape letter is
	 * dropped together with its backslash.
	 */
	public static String m_UnEscapeJSON(String t_input){
		int t_escIndex=t_input.indexOf("\\",0);
		if(t_escIndex==-1){
			return t_input;
		}
		int t_copyStartIndex=0;
		// Capacity is the input length, since each escape yields fewer characters than it spans.
		c_StringBuilder t_retString=new c_StringBuilder().m_StringBuilder_new(t_input.length());
		while(t_escIndex!=-1){
			t_retString.p_AddString(bb_std_lang.slice(t_input,t_copyStartIndex,t_escIndex));
			// The input must not end in a lone backslash, because reading the escape letter would
			// then go past the end.
			int t_=(int)t_input.charAt(t_escIndex+1);
			if(t_==110){
				t_retString.p_AddString("\n");
			}else if(t_==34){
				t_retString.p_AddString("\"");
			}else if(t_==116){
				t_retString.p_AddString("\t");
			}else if(t_==92){
				t_retString.p_AddString("\\");
			}else if(t_==47){
				t_retString.p_AddString("/");
			}else if(t_==114){
				t_retString.p_AddString("\r");
			}else if(t_==102){
				t_retString.p_AddString(String.valueOf((char)(12)));
			}else if(t_==98){
				t_retString.p_AddString(String.valueOf((char)(8)));
			}else if(t_==117){
				// Four hex digits follow; a character that is not a hex digit counts as 0.
				String t_hexString=bb_std_lang.slice(t_input,t_escIndex+2,t_escIndex+6);
				int t_charCode=0;
				for(int t_i=0;t_i<4;t_i=t_i+1){
					// For "00e9" the digits 0, 0, 14 and 9 build 0xE9 = 233.
					t_charCode<<=4;
					int t_c=(int)t_hexString.charAt(t_i);
					if(t_c>=48 && t_c<=57){
						t_charCode+=t_c-48;
					}else if(t_c>=65 && t_c<=70){
						t_charCode+=t_c-55;
					}else if(t_c>=97 && t_c<=102){
						t_charCode+=t_c-87;
					}
				}
				t_retString.p_AddString(String.valueOf((char)(t_charCode)));
				// With the +2 below, this skips all six characters of the backslash-u escape.
				t_escIndex+=4;
			}
			t_copyStartIndex=t_escIndex+2;
			t_escIndex=t_input.indexOf("\\",t_copyStartIndex);
		}
		if(t_copyStartIndex<t_input.length()){
			t_retString.p_AddString(bb_std_lang.slice(t_input,t_copyStartIndex));
		}
		return t_retString.p_ToString();
	}
}

package com.solvelix.wordvistas;

class c_JSONTokeniser{
	boolean m_silent=false;
	String m_jsonString="";
	int m_stringIndex=0;
	int m_char=0;
	public c_JSONTokeniser(){
	}
	final public c_JSONTokeniser m_JSONTokeniser_new(String t_jsonString,boolean t_silent){
		m_silent=t_silent;
		m_jsonString=t_jsonString;
		// Primes the lookahead so the first NextToken sees the first character.
		p_NextChar();
		return this;
	}
	final public c_JSONTokeniser m_JSONTokeniser_new2(){
		return this;
	}
	final public String p_GetCurrentSectionString(int t_start,int t_stop){
		// The window is clamped to the string, so index 5 with a start of 20 begins at 0.
		int t_lowPos=bb_math.g_Max(m_stringIndex-t_start,0);
		int t_highPos=bb_math.g_Min(m_stringIndex+t_stop,m_jsonString.length());
		return "Section: "+bb_std_lang.slice(m_jsonString,t_lowPos,t_highPos);
	}
	private boolean p_QuoteEscaped(int t_pos){
		int t_count=0;
		// 92 is a backslash, and the run of them is counted backwards from the quote. One
		// backslash escapes the quote; two escape each other and leave the quote closing the
		// string.
		while(t_pos-1-t_count>=0 && m_jsonString.charAt(t_pos-1-t_count)==92){
			t_count+=1;
		}
		return t_count%2==1;
	}
	final public boolean p_IsDigit(int t_c){
		if(t_c>=48 && t_c<=58){
			return true;
		}
		return false;
	}
	final public int p_NextChar(){
		// Returning 0 at the end lets every scanning loop stop on m_char==0.
		if(m_stringIndex>=m_jsonString.length()){
			m_char=0;
			return 0;
		}
		m_char=(int)m_jsonString.charAt(m_stringIndex);
		m_stringIndex+=1;
		return m_char;
	}
	final public c_JSONToken p_NextToken(){
		c_JSONToken t_token=null;
		p_SkipIgnored();
		if(m_char==123){
			t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_OBJECT_START,"{");
		}else if(m_char==125){
			t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_OBJECT_STOP,"}");
		}else if(m_char==91){
			t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_ARRAY_START,"[");
		}else if(m_char==93){
			t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_ARRAY_STOP,"]");
		}else if(m_char==44){
			t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_COMMA,",");
		}else if(m_char==58){
			t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_COLON,":");
		}else if(m_char==116){
			// The t is already consumed, so only the next three characters are checked. A mismatch
			// leaves t_token null and falls through to the unknown-token failure.
			if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+3).compareTo("rue")==0){
				m_stringIndex+=3;
				t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_TRUE,"true");
			}
		}else if(m_char==102){
			if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+4).compareTo("alse")==0){
				m_stringIndex+=4;
				t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_FALSE,"false");
			}
		}else if(m_char==110){
			if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+3).compareTo("ull")==0){
				m_stringIndex+=3;
				t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_NULL,"null");
			}
		}else if(m_char==34){
			// The first character after the opening quote.
			int t_start=m_stringIndex;
			// Quotes preceded by an odd run of backslashes are skipped. The literal keeps its escapes, so for
			// a"b the token text is a"b.
			int t_finish=m_jsonString.indexOf(String.valueOf((char)(34)),m_stringIndex);
			while(t_finish!=-1 && p_QuoteEscaped(t_finish)){
				t_finish+=1;
				t_finish=m_jsonString.indexOf(String.valueOf((char)(34)),t_finish);
			}
			if(t_finish==-1){
				p_ParseFailure("Unterminated string");
				return c_JSONToken.m_CreateToken4(-1,null);
			}
			t_token=c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_STRING_LITERAL,bb_std_lang.slice(m_jsonString,t_start,t_finish));
			// Points past the closing quote, and the NextChar below then loads the character after
			// it.
			m_stringIndex=t_finish+1;
		}else if(m_char==45 || p_IsDigit(m_char)){
			// Returns directly because the number scan already leaves m_char on the character
			// after the number.
			return p_ParseNumberToken(m_char);
		}
		if(t_token==null){
			p_ParseFailure("Unknown token, char: "+String.valueOf((char)(m_char)));
			t_token=c_JSONToken.m_CreateToken4(-1,null);
		}else{
			p_NextChar();
		}
		return t_token;
	}
	final public void p_ParseFailure(String t_s){
		if(m_silent){
			return;
		}
		bb_std_lang.print("JSON parse error at index: "+String.valueOf(m_stringIndex));
		bb_std_lang.print(t_s);
		bb_std_lang.print(p_GetCurrentSectionString(20,20));
		// Moving to the end makes the next NextChar give 0, so scanning stops. In silent mode this
		// step is skipped and the index stays where it was.
		m_stringIndex=m_jsonString.length();
	}
	final public int p_ParseInteger(String t_s){
		// Integer.parseInt throws NumberFormatException on text that is not a whole int, including
		// values beyond int range.
		return Integer.parseInt((t_s).trim());
	}
	final public c_JSONToken p_ParseNumberToken(int t_c){
		// m_char was read from m_stringIndex-1, so the number text starts there, at the minus sign
		// or first digit.
		int t_start=m_stringIndex-1;
		// Only a space, comma, } or ] ends a number. Any other character, newlines included, stays
		// in its text, and reaching the end of input fails.
		while(m_char!=32 && m_char!=44 && m_char!=125 && m_char!=93 && m_char!=0){
			p_NextChar();
		}
		if(m_char==0){
			p_ParseFailure("Unterminated Number");
			return c_JSONToken.m_CreateToken4(-1,null);
		}
		// Drops the terminator: for -12, the text is -12 and m_char stays on the comma.
		String t_number=bb_std_lang.slice(m_jsonString,t_start,m_stringIndex-1);
		// Text with a point or exponent, like 1.5e3, is kept as a string instead of being parsed
		// here.
		if(t_number.indexOf(".",0)!=-1 || t_number.indexOf("e",0)!=-1 || t_number.indexOf("E",0)!=-1){
			return c_JSONToken.m_CreateToken3(c_JSONTokeniser.JSON_TOKEN_UNPARSED_FLOAT,t_number);
		}
		int t_intVal=p_ParseInteger(t_number);
		return c_JSONToken.m_CreateToken2(c_JSONTokeniser.JSON_TOKEN_INT,t_intVal);
	}
	final public int p_SkipComments(){
		int t_classifiedCharsRead=0;
		int t_start=m_stringIndex;
		if(m_char==47){
			p_NextChar();
			if(m_char==47){
				while(m_char!=13 && m_char!=10 && m_char!=0){
					p_NextChar();
				}
			}else if(m_char==42){
				while(true){
					p_NextChar();
					if(m_char==42){
						p_NextChar();
						if(m_char==47){
							break;
						}
					}
					if(m_char==0){
						p_ParseFailure("Unterminated comment");
						break;
					}
				}
			}else{
				p_ParseFailure("Unrecognised comment opening");
			}
			p_NextChar();
		}
		int t_end=m_stringIndex;
		// Returns how many characters were consumed, 0 when no comment starts here.
		t_classifiedCharsRead+=t_end-t_start;
		return t_classifiedCharsRead;
	}
	final public void p_SkipIgnored(){
		int t_classifiedCharsRead=0;
		do{
			t_classifiedCharsRead=0;
			t_classifiedCharsRead+=p_SkipWhitespace();
			t_classifiedCharsRead+=p_SkipComments();
		}while(!(t_classifiedCharsRead==0));
	}
	final public int p_SkipWhitespace(){
		int t_start=m_stringIndex;
		// Every code up to 32 counts as whitespace, control characters included, except 0, which
		// marks the end.
		while(m_char<=32 && m_char!=0){
			p_NextChar();
		}
		int t_end=m_stringIndex;
		return t_end-t_start;
	}
	static final int JSON_TOKEN_OBJECT_START=1;
	static final int JSON_TOKEN_OBJECT_STOP=2;
	static final int JSON_TOKEN_ARRAY_START=3;
	static final int JSON_TOKEN_ARRAY_STOP=4;
	/**
	 * The comma uses 0 and the other types use 1 to 13; error tokens use -1, which matches none of
	 * them.
	 */
	static final int JSON_TOKEN_COMMA=0;
	static final int JSON_TOKEN_COLON=6;
	static final int JSON_TOKEN_TRUE=7;
	static final int JSON_TOKEN_FALSE=8;
	static final int JSON_TOKEN_NULL=9;
	static final int JSON_TOKEN_STRING_LITERAL=10;
	static final int JSON_TOKEN_FLOAT=11;
	// number text kept as a string, parsed later
	static final int JSON_TOKEN_UNPARSED_FLOAT=12;
	static final int JSON_TOKEN_INT=13;
}

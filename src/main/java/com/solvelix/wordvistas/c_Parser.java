/*
 * A tokenizer with one token of lookahead. SetText loads the text and reads the first token, and
 * each Bump moves to the next, storing its text and type: 0 end, 1 identifier, 2 digit run, 4
 * quoted string, 5 other symbol. The Parse helpers test the current token and move on; the non-C
 * variants raise an error on a mismatch.
 */
package com.solvelix.wordvistas;

//Class - c_Parser
class c_Parser{
	String m__text="";
	int m__pos=0;
	int m__len=0;
	String m__toke="";
	int m__tokeType=0;
	public c_Parser(){
	}
	public final c_Parser m_Parser_new(String t_t){
		p_SetText(t_t);
		return this;
	}
	public final c_Parser m_Parser_new2(){
		return this;
	}
	/**
	 * Skips whitespace (chars up to 32) and any number of comment lines that start with a single
	 * quote and run to a newline, then reads one token.
	 */
	public final String p_Bump(){
		while(m__pos<m__len && m__text.charAt(m__pos)<=32){
			m__pos+=1;
		}
		while(m__pos<m__len && m__text.charAt(m__pos)=='\''){
			m__pos+=1;
			while(m__pos<m__len && m__text.charAt(m__pos)!=10){
				m__pos+=1;
			}
			while(m__pos<m__len && m__text.charAt(m__pos)<=32){
				m__pos+=1;
			}
		}
		int t_p=m__pos;
		if(m__pos==m__len){
			m__toke="";
			m__tokeType=0;
			return "";
		}
		char t_c=m__text.charAt(m__pos);
		m__pos+=1;
		if(bb_glslparser.g_IsAlpha(t_c) || t_c=='_'){
			while(m__pos<m__len && bb_glslparser.g_IsIdent(m__text.charAt(m__pos))){
				m__pos+=1;
			}
			m__tokeType=1;
		}else{
			if(bb_glslparser.g_IsDigit(t_c)){
				while(m__pos<m__len && bb_glslparser.g_IsDigit(m__text.charAt(m__pos))){
					m__pos+=1;
				}
				m__tokeType=2;
			}else{
				if(t_c=='"'){
					while(m__pos<m__len && m__text.charAt(m__pos)!=34){
						m__pos+=1;
					}
					if(m__pos==m__len){
						bb_std_lang.error("String literal missing closing quote");
					}
					m__tokeType=4;
					m__pos+=1;
				}else{
					String[] t_m=new String[]{":="};
					if(m__pos<m__len){
						// Two-char operators are matched on their second character only
						char t_next=m__text.charAt(m__pos);
						String[] t_2=t_m;
						int t_3=0;
						while(t_3<t_2.length){
							String t_s=t_2[t_3];
							t_3=t_3+1;
							// For example "a:=1" reads ":=" as one token, and "<=" is also read as
							// one token.
							if(t_next==t_s.charAt(1)){
								m__pos+=1;
								break;
							}
						}
					}
					m__tokeType=5;
				}
			}
		}
		// String tokens keep their surrounding quotes in the text.
		m__toke=bb_std_lang.slice(m__text, t_p, m__pos);
		return m__toke;
	}
	/**
	 * Exact text match. On failure the position is left unchanged and false is returned.
	 */
	public final boolean p_CParse(String t_t){
		if(m__toke.compareTo(t_t)!=0){
			return false;
		}
		p_Bump();
		return true;
	}
	public final String p_Parse2(){
		String t_t=m__toke;
		p_Bump();
		return t_t;
	}
	/**
	 * Returns an empty string without advancing when the current token is not an identifier;
	 * ParseIdent turns that into an error.
	 */
	public final String p_CParseIdent(){
		if(m__tokeType!=1){
			return "";
		}
		String t_t=m__toke;
		p_Bump();
		return t_t;
	}
	public final void p_Parse(String t_t){
		if(!p_CParse(t_t)){
			bb_std_lang.error("Expecting '"+t_t+"'");
		}
	}
	public final String p_ParseIdent(){
		String t_t=p_CParseIdent();
		if(t_t.length()==0){
			bb_std_lang.error("Expecting identifier");
		}
		return t_t;
	}
	public final void p_SetText(String t_t){
		m__text=t_t;
		m__pos=0;
		m__len=t_t.length();
		p_Bump();
	}
	public final String p_Toke(){
		return m__toke;
	}
}

/*
 * Checks and samples words in a packed letter trie kept in static int arrays loaded from a data
 * file. Words of each length from 2 to 15 have their own root in m_wordDataOffsets. A node is
 * m_bitfieldBackingLength ints of letter bits, then one int per set bit in bit order: either the
 * child node's start, or a negative end value for a finished word. The check methods walk a word
 * letter by letter, m_GetRandomWord walks random branches, and m_OverrideCommonality rewrites end
 * values in place; m_Create must have run first.
 */
package com.solvelix.wordvistas;

class c_WordCheck implements c_IOnLoadDataComplete
{
	static int[] m_wordDataOffsets;
	static int[] m_bitData;
	static int[] m_BIT_COUNTS;
	static int[] m_wordData;
	static int[] m_uniqueCharacters;
	static c_EnMap22 m_uniqueCharacterMap;
	// counts the set bits of t_n at positions below t_base
	public static int m_CalcSearchIndex(int t_n,int t_base){
		int t_shiftBits=0;
		if(t_base>31){
			t_base=31;
		}
		// Example: t_base 5 gives a shift of 26 and mask 31, keeping bits 0 to 4.
		t_shiftBits=31-t_base;
		t_n&=(2147483647 >> t_shiftBits);
		return m_CountBits(t_n);
	}
	/**
	 * Returns the child entry for the letter: a node start, a negative end value, or 0 when the
	 * letter cannot follow.
	 */
	public static int m_CheckLetterIndex(int t_start,int t_letterIndex){
		int t_index=m_GetLetterIndexInWordData(t_start,t_letterIndex);
		if(t_index==0){
			return 0;
		}
		t_start=m_wordData[t_index];
		return t_start;
	}
	public static int m_CheckLetter(int t_start,int t_letter){
		int t_letterIndex=m_uniqueCharacterMap.p_Get8(t_letter);
		return m_CheckLetterIndex(t_start,t_letterIndex);
	}
	public static int m_CheckLetter2(int t_start,String t_letter){
		if(t_letter.length()==0){
			return 0;
		}
		return m_CheckLetter(t_start,(int)t_letter.charAt(0));
	}
	/**
	 * Stops at the first non-positive result; a positive return is a node start, so the letters
	 * lead on but finish no word.
	 */
	public static int m_CheckLetters(int t_start,int[] t_word){
		int t_previousIndex=t_start;
		if(t_previousIndex<0){
			return 0;
		}
		int[] t_=t_word;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_word)){
			int t_letter=t_[t_2];
			t_2=t_2+1;
			t_previousIndex=m_CheckLetter(t_previousIndex,t_letter);
			if(t_previousIndex<=0){
				break;
			}
		}
		return t_previousIndex;
	}
	public static int m_CheckLetters2(int t_start,int[] t_word,int t_from,int t_to){
		int t_previousIndex=t_start;
		if(t_previousIndex<0){
			return 0;
		}
		for(int t_index=t_from;t_index<=t_to;t_index=t_index+1){
			t_previousIndex=m_CheckLetter(t_previousIndex,t_word[t_index]);
			if(t_previousIndex<=0){
				break;
			}
		}
		return t_previousIndex;
	}
	public static int m_CheckLetters3(int t_start,String t_word){
		int t_previousIndex=t_start;
		if(t_previousIndex<0){
			return 0;
		}
		for(int t_index=0;t_index<t_word.length();t_index=t_index+1){
			t_previousIndex=m_CheckLetter(t_previousIndex,(int)t_word.charAt(t_index));
			if(t_previousIndex<=0){
				break;
			}
		}
		return t_previousIndex;
	}
	public static int m_CheckLetters4(int t_start,String t_word,int t_from,int t_to){
		int t_previousIndex=t_start;
		if(t_previousIndex<0){
			return 0;
		}
		for(int t_index=t_from;t_index<=t_to;t_index=t_index+1){
			t_previousIndex=m_CheckLetter(t_previousIndex,(int)t_word.charAt(t_index));
			if(t_previousIndex<=0){
				break;
			}
		}
		return t_previousIndex;
	}
	/**
	 * A length outside 2 to 15 gives -1, which the letter walks turn into 0.
	 */
	public static int m_CheckStart(int t_len){
		if(t_len>15 || t_len<2){
			return -1;
		}
		return m_wordDataOffsets[t_len];
	}
	public static int m_Check(String t_word,int t_len){
		if(t_len>15 || t_len<2){
			return 0;
		}
		int t_previousIndex=m_CheckStart(t_len);
		t_previousIndex=m_CheckLetters4(t_previousIndex,t_word,0,t_len-1);
		// A found word yields its negated end value, a positive number; a missing letter, or a
		// walk ending on a node, yields 0.
		return -((((t_previousIndex<=0)?1:0))!=0 ? t_previousIndex : 0);
	}
	public static int m_Check2(int[] t_word,int t_len){
		if(t_len>15 || t_len<2){
			return 0;
		}
		int t_previousIndex=m_CheckStart(t_len);
		t_previousIndex=m_CheckLetters(t_previousIndex,t_word);
		return -((((t_previousIndex<=0)?1:0))!=0 ? t_previousIndex : 0);
	}
	public static int m_Check3(int[] t_word){
		return m_Check2(t_word,bb_std_lang.length(t_word));
	}
	public static int m_Check4(String t_word){
		return m_Check(t_word,t_word.length());
	}
	@Override
	public final void p_OnLoadDataComplete(c_DataBuffer t_data,String t_path){
		// A failed async load falls back to a blocking load of the same file.
		if(t_data!=null){
			m_Create(t_data);
		}else{
			m_Create2(m_dataFileName);
		}
	}
	/**
	 * Sums table counts for bits 0–12, 13–25 and 26–31; m_bitData must already be built by
	 * m_SetupData.
	 */
	public static int m_CountBits(int t_i){
		return m_bitData[t_i & 8191]+m_bitData[(t_i >> 13) & 8191]+m_bitData[(t_i >> 26) & 63];
	}
	static String m_bestGetWord;
	/**
	 * Depth-first search over untried children in random order; it stops once m_bestGetWord is
	 * non-empty, so callers clear it first. At an end value, the absolute value, not the word
	 * length, is tested against the min and max.
	 */
	public static int m_GetWordSearch(String t_currentWord,int t_index,int t_minLength,int t_maxLength){
		if(t_index<0){
			if(bb_math.g_Abs(t_index)>=t_minLength && bb_math.g_Abs(t_index)<=t_maxLength){
				m_bestGetWord=t_currentWord;
			}
			return 0;
		}
		int t_total=0;
		for(int t_i=0;t_i<m_bitfieldBackingLength;t_i=t_i+1){
			t_total+=m_CountBits(m_wordData[t_index+t_i]);
		}
		c_EnStack2 t_availableList=(new c_IntEnStack()).m_IntEnStack_new3();
		while(t_total>0){
			// Example: bits 0, 2 and 5 set, none tried, r 1: letter 0 uses up r, letter 2 is
			// pushed, and t_lastIndex 2 reads entry m_wordData[t_index+2].
			int t_r=(int)(bb_random.g_Rnd3((float)(t_total)));
			int t_letterIndex=0;
			int t_lastIndex=1;
			int t_dId=0;
			do{
				if(t_letterIndex>=bb_std_lang.length(m_uniqueCharacters)){
					t_letterIndex=0;
					break;
				}
				t_dId=t_letterIndex / 32;
				int t_mask=1 << t_letterIndex % 32;
				if((m_wordData[t_index+t_dId] & t_mask)==t_mask){
					if(!t_availableList.p_Contains2(t_letterIndex)){
						if(t_r==0){
							t_availableList.p_Push11(t_letterIndex);
							break;
						}
						t_r-=1;
					}
					t_lastIndex+=1;
				}
				t_letterIndex+=1;
			}while(!(false));
			t_total-=1;
			m_GetWordSearch(t_currentWord+String.valueOf((char)(m_uniqueCharacters[t_letterIndex])),m_wordData[t_lastIndex+t_index],t_minLength,t_maxLength);
			if(m_bestGetWord.compareTo("")!=0){
				return 0;
			}
		}
		return 0;
	}
	public static String m_GetRandomWord(int t_len,int t_minLength,int t_maxLength){
		if(t_len<2 || t_len>15){
			t_len=(int)(2.0f+bb_random.g_Rnd3(14.0f));
		}
		// Cleared because the search halts once it is non-empty; an empty result means no end
		// value fell in range.
		m_bestGetWord="";
		if(t_maxLength<t_minLength){
			t_maxLength=t_minLength;
		}
		int t_index=m_wordDataOffsets[t_len];
		m_GetWordSearch("",t_index,t_minLength,t_maxLength);
		return m_bestGetWord;
	}
	public static boolean m_Loaded(){
		// Status 3 means data was read and 1 means none was found, so both count as loaded; 2
		// marks a pending async load.
		return m_status==3 || m_status==1;
	}
	public static boolean m_Loading(){
		return m_status==2;
	}
	static int m_bitfieldBackingLength;
	public static int m_SetupData(){
		m_wordDataOffsets=new int[16];
		m_bitData=new int[8192];
		for(int t_i=0;t_i<8192;t_i=t_i+1){
			// Each entry sums m_BIT_COUNTS over its 4-bit groups, skipping groups that are zero
			// for smaller t_i.
			m_bitData[t_i]=m_BIT_COUNTS[t_i & 15];
			if(t_i>=16){
				m_bitData[t_i]+=m_BIT_COUNTS[(t_i >> 4) & 15];
				if(t_i>=256){
					m_bitData[t_i]+=m_BIT_COUNTS[(t_i >> 8) & 15];
					if(t_i>=4096){
						m_bitData[t_i]+=m_BIT_COUNTS[(t_i >> 12) & 15];
					}
				}
			}
		}
		return 0;
	}
	static c_WordCheck m_instance;
	static int m_status;
	static String m_dataFileName;
	public static int m_CreateAsync(String t_path){
		m_dataFileName=t_path;
		m_status=2;
		if(m_instance==null){
			m_instance=(new c_WordCheck()).m_WordCheck_new();
		}
		c_DataBuffer.m_LoadAsync("monkey://data/"+t_path,m_instance);
		return 0;
	}
	static c_DataBuffer m_buffer;
	public static int m_Create2(String t_path){
		m_dataFileName=t_path;
		m_buffer=c_DataBuffer.m_Load("monkey://data/"+t_path);
		m_Create(m_buffer);
		return 0;
	}
	public static int m_Create(c_DataBuffer t_data){
		m_SetupData();
		if(t_data!=null){
			m_status=3;
			String t_fileString="";
			int t_index=0;
			int t_depth=0;
			// read the JSON header up to the brace closing the top-level object
			for(t_index=0;t_index<t_data.Length();t_index=t_index+1){
				String t_s=t_data.p_PeekString(t_index,1,"utf8");
				t_fileString=t_fileString+t_s;
				if(t_s.compareTo("{")==0){
					t_depth+=1;
				}else{
					if(t_s.compareTo("}")==0){
						t_depth-=1;
						if(t_depth==0){
							break;
						}
					}
				}
			}
			// The header's length is the byte offset where the int word data begins.
			int t_size=t_fileString.length();
			c_EnJsonObject t_jdata=(new c_EnJsonObject()).m_EnJsonObject_new4(t_fileString);
			// Header keys: of holds the per-length roots, dl the word-data int count, uc the
			// character codes by letter index, and cm the codes mapped to letter indexes.
			c_EnJsonArray t_wordDataBytes=t_jdata.p_GetArray("of");
			int t_textSize=t_jdata.p_GetArray("dl").p_GetInt2(0,0);
			c_EnJsonArray t_uniqueCharacterArray=t_jdata.p_GetArray("uc");
			c_EnJsonObject t_uniqueCharacterMap2=t_jdata.p_GetObject("cm");
			if(t_uniqueCharacterArray!=null && t_uniqueCharacterMap2!=null){
				int t_maxChar=0;
				for(t_index=0;t_index<t_uniqueCharacterArray.p_Length();t_index=t_index+1){
					int t_cs=t_uniqueCharacterArray.p_GetInt2(t_index,0);
					if(t_cs>t_maxChar){
						t_maxChar=t_cs;
					}
				}
				m_uniqueCharacters=new int[t_uniqueCharacterArray.p_Length()];
				// Divides by 32 and adds one: 26 letters give 1 int, while 32 or 40 give 2.
				m_bitfieldBackingLength=bb_std_lang.length(m_uniqueCharacters)/32+1;
				for(t_index=0;t_index<t_uniqueCharacterArray.p_Length();t_index=t_index+1){
					int t_i2=t_uniqueCharacterArray.p_GetInt2(t_index,0);
					m_uniqueCharacters[t_index]=t_i2;
				}
				m_uniqueCharacterMap=(new c_IntEnMap4()).m_IntEnMap_new();
				c_KeyEnumerator2 t_=t_uniqueCharacterMap2.p_Keys().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					String t_ci=t_.p_NextObject();
					int t_i3=Integer.parseInt(t_ci.trim());
					int t_i4=t_uniqueCharacterMap2.p_GetInt(t_ci,0);
					m_uniqueCharacterMap.p_Set9(t_i3,t_i4);
				}
			}else{
				// Without a character table, a to z and their uppercase forms map to indexes 0 to
				// 25.
				m_uniqueCharacters=new int[26];
				m_uniqueCharacterMap=(new c_IntEnMap4()).m_IntEnMap_new();
				m_bitfieldBackingLength=1;
				for(t_index=0;t_index<26;t_index=t_index+1){
					m_uniqueCharacters[t_index]=97+t_index;
					m_uniqueCharacterMap.p_Set9(97+t_index,t_index);
					m_uniqueCharacterMap.p_Set9(c_Util.m_CharUpper(97+t_index),t_index);
				}
			}
			m_wordDataOffsets=new int[t_wordDataBytes.p_Length()];
			for(t_index=0;t_index<t_wordDataBytes.p_Length();t_index=t_index+1){
				int t_i22=t_wordDataBytes.p_GetInt2(t_index,0);
				m_wordDataOffsets[t_index]=t_i22;
			}
			m_wordData=new int[t_textSize];
			int[] t_data2=m_wordData;
			t_data.p_PeekInts(t_size,t_data2,0,t_textSize);
		}else{
			m_status=1;
		}
		return 0;
	}
	/**
	 * Stores -t_commonality in the end entry the word reaches, so for a positive t_commonality
	 * m_Check4 then returns it. The walk stops at the first end value met, and the result is
	 * always 0. A root offset of 0 is accepted only for lengths 2 and 3, and a commonality of 0
	 * leaves the word reading as absent.
	 */
	public static int m_OverrideCommonality(String t_word,int t_commonality){
		int t_len=t_word.length();
		if(t_len>15 || t_len<2){
			return 0;
		}
		int t_index=m_wordDataOffsets[t_len];
		if(t_len>3 && t_index==0){
			return 0;
		}
		for(int t_i=0;t_i<=t_len-1;t_i=t_i+1){
			t_index=m_OverrideCommonalityLetter(t_index,(int)t_word.charAt(t_i),t_commonality);
			if(t_index<=0){
				return 0;
			}
		}
		return 0;
	}
	public static int m_OverrideCommonalityLetter(int t_parent,int t_letter,int t_commonality){
		int t_idx=m_GetLetterIndexInWordData(t_parent,m_uniqueCharacterMap.p_Get8(t_letter));
		if(t_idx==0){
			return 0;
		}
		t_parent=m_wordData[t_idx];
		if(t_parent<0){
			m_wordData[t_idx]=-t_commonality;
			return -t_commonality;
		}
		return t_parent;
	}
	/**
	 * Rank is the count of set bits in earlier backing ints plus the lower bits in the letter's
	 * own int. Example: with one backing int, bits 0, 1 and 3 set and letter 3, rank is 2, giving
	 * t_start+1+2.
	 */
	public static int m_GetLetterIndexInWordData(int t_start,int t_letterIndex){
		if(t_start<0){
			return 0;
		}
		int t_offset=t_letterIndex / 32;
		int t_index=t_letterIndex % 32;
		int t_previousIndex=t_start+t_offset;
		if(t_previousIndex>bb_std_lang.length(m_wordData)){
			return 0;
		}
		int t_flag=1 << t_index;
		if((m_wordData[t_previousIndex] & t_flag)==0){
			return 0;
		}
		int t_value=0;
		for(int t_i=0;t_i<t_offset;t_i=t_i+1){
			t_value+=m_CountBits(m_wordData[t_start+t_i]);
		}
		t_value+=m_CalcSearchIndex(m_wordData[t_previousIndex],t_index);
		t_previousIndex=(t_start+m_bitfieldBackingLength+t_value);
		return t_previousIndex;
	}
	public final c_WordCheck m_WordCheck_new(){
		return this;
	}
}

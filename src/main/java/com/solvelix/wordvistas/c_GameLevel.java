/*
 * Models one word-puzzle level as a letter set plus two stacks read by index together, m_Words and
 * m_Bonus, one bonus flag per word. A level is filled by p_OnLoad from one of two JSON layouts, by
 * p_ParseUniqueId, or by p_Clone, and each of these starts with p_Clear. It is written back out
 * through p_CreateJson or p_CreateSmallJson, and p_Save pushes the full form to Firebase.
 * m_difficulty caches p_GetDifficulty's score, and every word change resets it to -1 so the score
 * is recomputed.
 */
package com.solvelix.wordvistas;

class c_GameLevel {
	String m_name="";
	c_GameLevelSet m_Set=null;
	boolean m_trackable=true;
	String m_letters="";
	int m_Status=0;
	int m_TrackingId=0;
	boolean m_Special=false;
	c_StringEnStack m_Words=new c_StringEnStack().m_StringEnStack_new3();
	c_BoolEnStack m_Bonus=new c_BoolEnStack().m_BoolEnStack_new3();
	int m_Id=0;
	/**
	 * -1 marks the cached difficulty as stale; any value of 0 or more is returned as is by
	 * p_GetDifficulty.
	 */
	int m_difficulty=-1;
	boolean m_loaded=false;
	int m_GameId=0;
	boolean m_checkedForInvalidWords=false;
	boolean m_removedWord=false;
	public c_GameLevel() {
	}
	public final c_GameLevel m_GameLevel_new(String t_name,c_GameLevelSet t_set){
		this.m_name=t_name;
		this.m_Set=t_set;
		return this;
	}
	public final c_GameLevel m_GameLevel_new2(c_GameLevel t_copy,boolean t_track){
		// The flag is set before cloning, so it is already in place when p_Clone runs p_Letters2.
		this.m_trackable=t_track;
		p_Clone(t_copy);
		return this;
	}
	public final c_GameLevel m_GameLevel_new3(String t_uniqueId){
		p_ParseUniqueId(t_uniqueId);
		return this;
	}
	public final c_GameLevel m_GameLevel_new4(){
		return this;
	}
	public final int p_Track(){
		return 0;
	}
	public final int p_UnTrack(){
		return 0;
	}
	public final int p_AddWord(String t_word){
		if(!m_Words.p_Contains(t_word)){
			m_Words.p_Push(t_word);
		}
		// The word list changed, so the cached difficulty is marked stale.
		m_difficulty=-1;
		return 0;
	}
	public final boolean p_CheckValidity(){
		String t_letters=p_Letters();
		boolean t_modified=false;
		// Runs the finder on this level's letters; every level word that the finder does not
		// return is dropped, and if it returns no map at all, every word is cleared.
		c_GameLevelWordFinder.m_Start(t_letters,false);
		c_EnMap28 t_map=c_GameLevelWordFinder.m_GetWordsFound();
		if(t_map!=null){
			c_EnStack45 t_wordstack=new c_StringEnStack().m_StringEnStack_new3();
			c_EnValueEnumerator10 t_enumerator=t_map.p_Values().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				t_wordstack.p_Push(t_enumerator.p_NextObject().m_Word.toUpperCase());
			}
			// Walks backward so that removing index i does not shift the words still to be
			// checked.
			for(int t_i=m_Words.p_Length()-1;t_i>=0;t_i=t_i+-1){
				if(!t_wordstack.p_Contains(m_Words.p_Get8(t_i))){
					m_Words.p_Remove(t_i);
					t_modified=true;
				}
			}
		}else{
			if(!m_Words.p_IsEmpty()){
				m_Words.p_Clear();
				t_modified=true;
			}
		}
		return t_modified;
	}
	public final int p_SortWords(){
		// Words are keyed by their text, so duplicates collapse into one entry, with the later
		// entry winning.
		c_GameWordMap t_wordmap=new c_GameWordMap().m_GameWordMap_new();
		int t_count=m_Words.p_Length();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_GameWordData t_w=new c_GameWordData().m_GameWordData_new(m_Words.p_Get8(t_i),m_Bonus.p_Get8(t_i));
			t_wordmap.p_Set71(t_w.m_word,t_w);
		}
		c_GameWordData[] t_words=t_wordmap.p_ToArray2(0);
		int t_id=0;
		int t_index=0;
		// Writes back only as many entries as the map produced, so when duplicates collapsed, the
		// trailing slots keep their old values.
		while(t_index<bb_std_lang.length(t_words)){
			c_GameWordData t_w2=t_words[t_index];
			t_index=t_index+1;
			m_Words.p_Set12(t_id,t_w2.m_word);
			m_Bonus.p_Set8(t_id,t_w2.m_bonus);
			t_id+=1;
		}
		return 0;
	}
	public final int p_GetDailyDay(){
		// m_Id is zero-based, so the level with id 0 is day 1.
		return m_Id+1;
	}
	public final int p_GetDailyMonth(){
		if(m_Set.m_Group.p_GetSet2(0)!=null){
			// Counts from the first set in the group; for example, set id 7 with a first set id of
			// 5 gives month 3.
			return m_Set.m_Id-m_Set.m_Group.p_GetSet2(0).m_Id+1;
		}
		return 1;
	}
	public final int p_Clear(){
		p_Letters2("");
		m_Status=0;
		m_TrackingId=0;
		m_Special=false;
		m_Words.p_Clear();
		m_Bonus.p_Clear();
		return 0;
	}
	public final int p_Clone(c_GameLevel t_to){
		p_Clear();
		p_Letters2(t_to.p_Letters());
		m_Id=t_to.m_Id;
		m_Status=t_to.m_Status;
		m_Special=t_to.m_Special;
		m_Set=t_to.m_Set;
		m_Words.p_Push373(t_to.m_Words);
		m_Bonus.p_Push534(t_to.m_Bonus);
		m_difficulty=-1;
		return 0;
	}
	public final int p_Destroy(){
		p_Clear();
		return 0;
	}
	public final int p_GetPointsValue(){
		// Example: 5 letters and 4 words give 3*2+2 = 8; 1 letter and 5 words give -1, which is
		// raised to 1.
		int t_result=(p_Letters().length()-2)*(m_Words.p_Length()-2)+2;
		if(t_result<1){
			t_result=1;
		}
		return t_result;
	}
	public final float p_GetDifficulty(){
		if(m_difficulty>=0){
			return (float)m_difficulty;
		}
		int t_wl=m_Words.p_Length();
		// Starts at 1, and each word adds (check value - 1) * (length - 2); a 5-letter word with a
		// check value of 3 adds 6.
		this.m_difficulty=1;
		for(int t_i=0;t_i<t_wl;t_i=t_i+1){
			String t_word=m_Words.p_Get8(t_i);
			this.m_difficulty+=(c_WordCheck.m_Check4(t_word)-1)*(t_word.length()-2);
		}
		// Uppercases the stored letters for good, so the letter tests below match.
		p_Letters2(p_Letters().toUpperCase());
		if(p_Letters().indexOf("U",0)!=-1 || p_Letters().indexOf("Z",0)!=-1){
			this.m_difficulty=(int)((float)m_difficulty*1.3f);
		}
		String t_ls=p_Letters();
		int t_v=0;
		int t_c=0;
		for(int t_i2=0;t_i2<t_ls.length();t_i2=t_i2+1){
			int t_l=(int)t_ls.charAt(t_i2);
			// These are the character codes of A, E, I, O and U.
			if(t_l==65 || t_l==69 || t_l==73 || t_l==79 || t_l==85){
				t_v+=1;
			}else{
				t_c+=1;
			}
		}
		if(t_v==0 || t_c==0){
			// Multipliers truncate and compound: 10 becomes 13 from a U, then 13*1.4 = 18.2, which
			// truncates to 18 if there are no consonants.
			this.m_difficulty=(int)((float)m_difficulty*1.4f);
		}else{
			float t_ratio=(float)t_c/(float)t_v;
			// The ratio is consonants to vowels; STRAND is 5/1, which is not above 5 and so is
			// unscaled, while STRANDS is 6 and gets the 1.2 factor.
			if(t_ratio<0.7f || t_ratio>5.0f){
				this.m_difficulty=(int)((float)m_difficulty*1.2f);
			}
		}
		return (float)m_difficulty;
	}
	public final int p_GetLevelSeed(){
		// The seed is kept in application data slot 1, shared by every level rather than stored
		// per level.
		return c_AppData.m_GetItem(1);
	}
	public final int p_SetLevelSeed(int t_seed){
		c_AppData.m_SetItem(1,t_seed);
		return 0;
	}
	public final String p_JumbleLetters(){
		// Shuffles the letter characters in place; the returned string is always empty.
		c_EnStack2 t_island=new c_IntEnStack().m_IntEnStack_new(bb_std_lang.toChars(p_Letters()));
		t_island.p_Randomize();
		p_Letters2(bb_std_lang.fromChars(t_island.p_ToArray2(0)));
		return "";
	}
	public final boolean p_IsUnlocked(){
		// The player's unlocked count for this set must exceed the level's zero-based id.
		return c_AppData.m_Player2().p_GetLevelUnlocked(m_Set.m_Id)>m_Id;
	}
	public final c_GameLevel p_GetNextLevel(){
		return m_Set.p_GetLevel2(m_Id+1);
	}
	public final int p_GetColor2(){
		return m_Set.p_CalcLevelColor(this);
	}
	public final int p_RemoveWord(String t_word){
		// Removes every copy of the word, and resets the cached difficulty.
		m_Words.p_RemoveEach7(t_word);
		m_difficulty=-1;
		return 0;
	}
	public final boolean p_IsBonusWord(String t_word){
		int t_wc=m_Words.p_Length();
		// Only the argument is uppercased, so stored words match only if they are already
		// uppercase.
		t_word=t_word.toUpperCase();
		for(int t_i=0;t_i<t_wc;t_i=t_i+1){
			if(m_Words.p_Get8(t_i).compareTo(t_word)==0){
				return m_Bonus.p_Get8(t_i);
			}
		}
		return false;
	}
	public final boolean p_IsBonusLevel(){
		c_EnStackEnumerator30 t_enumerator=m_Bonus.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			boolean t_b=t_enumerator.p_NextObject();
			if(t_b){
				return true;
			}
		}
		return false;
	}
	public final int p_ParseUniqueId(String t_Id){
		p_Clear();
		// The expected form is letters, then '#', then comma-separated words, such as ABC#CAB,BAC.
		String[] t_sections=bb_std_lang.split(t_Id,"#");
		if(bb_std_lang.length(t_sections)>0){
			p_Letters2(t_sections[0]);
		}
		if(bb_std_lang.length(t_sections)>1){
			String[] t_words=bb_std_lang.split(t_sections[1],",");
			int t_wi=0;
			int t_index=0;
			while(t_index<bb_std_lang.length(t_words)){
				String t_w=t_words[t_index];
				t_index=t_index+1;
				// Empty entries are skipped, but t_wi still advances, so "CAB,,BAC" writes indexes
				// 0 and 2.
				if(t_w.length()>0){
					m_Words.p_Set12(t_wi,t_w);
				}
				t_wi+=1;
			}
		}
		return 0;
	}
	public final String p_Name(){
		return m_name;
	}
	public final String p_Letters(){
		return m_letters;
	}
	public final int p_Letters2(String t_l){
		// The letter change is wrapped in UnTrack/Track; keep that order.
		p_UnTrack();
		this.m_letters=t_l;
		p_Track();
		return 0;
	}
	public final c_EnJsonObject p_CreateJson(){
		c_EnJsonObject t_levelJson=new c_EnJsonObject().m_EnJsonObject_new();
		t_levelJson.p_Set2("letters",p_Letters().toUpperCase());
		t_levelJson.p_Set5("status",m_Status);
		t_levelJson.p_Set5("trackingId",m_TrackingId);
		if(m_Special){
			t_levelJson.p_Set6("special",true);
		}
		int t_wordslen=m_Words.p_Length();
		// At most the first 20 words are written, keyed word1 to word20, as "B,WORD" for a bonus
		// word or ",WORD" otherwise.
		if(t_wordslen>20){
			t_wordslen=20;
		}
		for(int t_i=0;t_i<t_wordslen;t_i=t_i+1){
			String t_wordkey="word"+String.valueOf(t_i+1);
			String t_wordentry=bb_enif.g_EnIf(m_Bonus.p_Get8(t_i),"B","")+","+m_Words.p_Get8(t_i).toUpperCase();
			t_levelJson.p_Set2(t_wordkey,t_wordentry);
		}
		return t_levelJson;
	}
	public final c_EnJsonObject p_CreateSmallJson(){
		c_EnJsonObject t_JSON=new c_EnJsonObject().m_EnJsonObject_new();
		// The compact layout uses keys a, b and e, and leaves out an empty tracking id or empty
		// letters.
		if(m_TrackingId!=0){
			t_JSON.p_Set5("a",m_TrackingId);
		}
		if(p_Letters().compareTo("")!=0){
			t_JSON.p_Set2("b",p_Letters().toUpperCase());
		}
		int t_wl=m_Words.p_Length();
		if(t_wl>20){
			t_wl=20;
		}
		c_EnJsonArray t_WordsJSON=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_w=0;t_w<t_wl;t_w=t_w+1){
			String t_entry=m_Words.p_Get8(t_w);
			t_entry=bb_enif.g_EnIf(m_Bonus.p_Get8(t_w),"B","")+","+t_entry.toUpperCase();
			t_WordsJSON.p_Set12(t_w,t_entry);
		}
		t_JSON.p_Set("e",t_WordsJSON);
		return t_JSON;
	}
	public final int p_OnLoad(c_EnJsonObject t_json){
		if(t_json!=null){
			p_Clear();
			// The full layout is chosen when the Firebase flag is set or a non-empty "letters" key
			// exists; otherwise the compact keys are read.
			if(c_GameLevels.m_useFireBase || t_json.p_Get2("letters","").compareTo("")!=0){
				m_TrackingId=t_json.p_Get5("trackingId",0);
				p_Letters2(t_json.p_Get2("letters","").toUpperCase());
				m_Special=t_json.p_Get6("special",false);
				m_Status=t_json.p_Get5("status",0);
				// Reading stops at the first missing or empty wordN key, so a gap ends the list.
				for(int t_w=1;true;t_w=t_w+1){
					String t_key="word"+String.valueOf(t_w);
					String t_entry=t_json.p_Get2(t_key,"");
					if(t_entry.length()==0){
						break;
					}
					String[] t_wordDetails=bb_std_lang.split(t_entry,",");
					// In a 4-part entry the third part holds the flag and the fourth holds the
					// word; in a 2-part entry such as "B,CAB" the parts are flag and word; any
					// other count takes the last part as the word with no bonus.
					if(bb_std_lang.length(t_wordDetails)==4){
						String t_end=t_wordDetails[2].toUpperCase();
						m_Bonus.p_Push528(t_end.indexOf("B",0)!=-1);
						m_Words.p_Push(t_wordDetails[3].toUpperCase());
					}else{
						if(bb_std_lang.length(t_wordDetails)==2){
							String t_end2=t_wordDetails[0].toUpperCase();
							m_Bonus.p_Push528(t_end2.indexOf("B",0)!=-1);
							m_Words.p_Push(t_wordDetails[1].toUpperCase());
						}else{
							if(bb_std_lang.length(t_wordDetails)>0){
								m_Bonus.p_Push528(false);
								m_Words.p_Push(t_wordDetails[bb_std_lang.length(t_wordDetails)-1].toUpperCase());
							}else{
								m_Bonus.p_Push528(false);
								m_Words.p_Push("");
							}
						}
					}
				}
			}else{
				m_TrackingId=t_json.p_Get5("a",0);
				// Unlike the full layout, compact letters are stored without uppercasing.
				p_Letters2(t_json.p_Get2("b",""));
				c_EnJsonArray t_WordsJSON=t_json.p_GetArray("e");
				if(t_WordsJSON!=null){
					int t_wl=t_WordsJSON.p_Length();
					for(int t_w2=0;t_w2<t_wl;t_w2=t_w2+1){
						String t_entry2=t_WordsJSON.p_Get9(t_w2,"");
						// Empty array entries are skipped entirely, so no word or flag is pushed
						// for them.
						if(t_entry2.length()!=0){
							String[] t_wordDetails2=bb_std_lang.split(t_entry2,",");
							if(bb_std_lang.length(t_wordDetails2)==4){
								String t_end3=t_wordDetails2[2].toUpperCase();
								m_Bonus.p_Push528(t_end3.indexOf("B",0)!=-1);
								m_Words.p_Push(t_wordDetails2[3].toUpperCase());
							}else{
								if(bb_std_lang.length(t_wordDetails2)==2){
									String t_end4=t_wordDetails2[0].toUpperCase();
									m_Bonus.p_Push528(t_end4.indexOf("B",0)!=-1);
									m_Words.p_Push(t_wordDetails2[1].toUpperCase());
								}else{
									if(bb_std_lang.length(t_wordDetails2)>0){
										m_Bonus.p_Push528(false);
										m_Words.p_Push(t_wordDetails2[bb_std_lang.length(t_wordDetails2)-1].toUpperCase());
									}
								}
							}
						}
					}
				}
			}
		}
		// Set even when the JSON was null, in which case the level keeps its old contents.
		m_loaded=true;
		return 0;
	}
	public final int p_Save(){
		c_EnJsonObject t_levelJSON=p_CreateJson();
		// Needs m_Set and its group, whose names build the path
		// app/levelGroups/<group>/sets/<set>/levels/<name>/.
		c_Firebase.m_Database2().p_Child("app/levelGroups/"+m_Set.m_Group.m_name+"/sets/"+m_Set.m_name+"/levels/"+m_name+"/").p_Set64(t_levelJSON,null,0);
		return 0;
	}
	public final int p_RemoveInvalidWords(){
		for(int t_i=0;t_i<m_Words.p_Length();t_i=t_i+1){
			int t_rank=c_WordCheck.m_Check4(m_Words.p_Get8(t_i));
			// Only check values from 1 to 5 are kept.
			if(t_rank>5 || t_rank<=0){
				m_removedWord=true;
				p_RemoveWord(m_Words.p_Get8(t_i));
				// the next word has moved into this slot
				t_i=t_i-1;
			}
		}
		m_checkedForInvalidWords=true;
		return 0;
	}
}

/*
 * Loads a tree of level groups, each holding level sets of levels, either from a Firebase "value"
 * listener on "app/levelGroups/" or from a bundled JSON file. It then flattens that tree into
 * indexed arrays for fast lookup. One static instance, made by m_Create, owns a string-keyed group
 * map and the group and set arrays that every p_OnLoad rebuilds. The static getters read those
 * arrays and return null or 0 until the instance exists. Each load assigns positional ids and
 * 1-based numbering, then asks the player to re-verify unlocks and notifies app modules. Export
 * helpers write the map and the per-set JSON back out as text files.
 */
package com.solvelix.wordvistas;

class c_GameLevels implements c_IFirebaseQueryOnData{
	
	/**
	 * With Firebase, this only registers itself as the listener, so p_OnLoad runs later and again
	 * on every value event through p_FirebaseQueryOnData. Without Firebase, the file is loaded and
	 * parsed at once. m_useFireBase is static, so the flag is shared by all code that reads it.
	 */
	public final c_GameLevels m_GameLevels_new(boolean p_useFirebase){
		m_useFireBase=p_useFirebase;
		if(m_useFireBase){
			c_FirebaseQuery t_l_query=c_Firebase.m_Database2().p_Child("app/levelGroups/").p_Query();
			t_l_query.p_On("value",this,null,0);
		}else{
			p_OnLoad(new c_EnJsonObject().m_EnJsonObject_new4(m_DecompressData(bb_app.g_LoadString("data/level_map.json"))));	
		}
		return this;
	}
	/**
	 * Sets no fields, so the instance keeps its default empty map and arrays.
	 */
	public final c_GameLevels m_GameLevels_new2(){
		return this;
	}
	/**
	 * A null json skips the whole rebuild, but m_loaded is still set and the unlock and module
	 * notifications still fire.
	 */
	public final int p_OnLoad(c_EnJsonObject p_json){
		if(p_json!=null){
			c_GameLevelGroup t_group=null;
			c_GameLevelSet t_set=null;
			c_EnJsonObject t_json=null;
			String t_key="";
			boolean t_resetting=false;
			// Pruning happens only on a Firebase reload over an already filled map; the first load
			// or a file load just adds groups.
			if(!m_levelGroupMap.p_IsEmpty() && m_useFireBase){
				// Mark every known group as stale; groups not refreshed by this load get removed below.
				c_EnValueEnumerator5 t_ve=m_levelGroupMap.p_Values().p_ObjectEnumerator();
				while(t_ve.p_HasNext()){
					t_group=t_ve.p_NextObject();
					t_group.m_loaded=false;
				}
				t_resetting=true;
			}
			c_KeyEnumerator2 t_e=p_json.p_Keys().p_ObjectEnumerator();
			while(t_e.p_HasNext()){
				t_key=t_e.p_NextObject();
				t_json=p_json.p_GetObject(t_key);
				// A group whose releaseReady reads false is not refreshed here, so on a reload it
				// stays stale and is pruned below.
				if(t_json.p_Get6("releaseReady",true)){
					t_group=m_levelGroupMap.p_Get7(t_key);
					if(t_group==null){
						t_group=new c_GameLevelGroup().m_GameLevelGroup_new(t_key);
						m_levelGroupMap.p_Set49(t_key, t_group);
					}
					t_group.p_OnLoad(t_json);
				}
			}
			
			if(t_resetting){
				// Stale keys are collected first and removed only after the enumeration ends, so
				// the map is never changed while it is being walked.
				c_EnStack45 t_stack=new c_StringEnStack().m_StringEnStack_new3();
				c_EnNodeEnumerator3 t_ne=m_levelGroupMap.p_ObjectEnumerator();
				while(t_ne.p_HasNext()){
					c_EnMapNode13 t_node=t_ne.p_NextObject();
					if(!t_node.p_Value().m_loaded){
						t_stack.p_Push(t_node.p_Key());
					}
				}
				c_EnStackEnumerator12 t_se=t_stack.p_ObjectEnumerator();
				while(t_se.p_HasNext()){
					t_key=t_se.p_NextObject();
					t_group=m_levelGroupMap.p_Remove3(t_key);
					if(t_group!=null){
						t_group.p_Destroy();
					}
				}
			}
			
			// The group array follows the map's enumeration order, and m_Id is the position in it,
			// so ids can shift after a reload adds or removes groups. The set counts are summed to
			// size the flat set array.
			m_levelGroupArray=m_levelGroupMap.p_ToArray2(0);
			int t_groupCount=bb_std_lang.length(m_levelGroupArray);
			int t_setCount=0;
			for(int t_i=0;t_i<t_groupCount;t_i+=1){
				m_levelGroupArray[t_i].m_Id=t_i;
				t_setCount+=m_levelGroupArray[t_i].p_GetSetCount();
			}
			m_levelSetArray=(c_GameLevelSet[])bb_std_lang.resize(m_levelSetArray,t_setCount,c_GameLevelSet.class);
			
			// t_s counts every set, excluded ones too, and gives each set its flat m_Id. The other
			// counters start at 1 and advance only for non-excluded entries.
			int t_s=0;
			int t_scoredGroupCount=1;
			int t_allGroupCount=1;
			int t_setCount2=1;
			int t_firstLevelId=1;
			for(int t_i=0;t_i<t_groupCount;t_i+=1){
				t_group=m_levelGroupArray[t_i];
				if(!t_group.p_Excluded()){
					// For example, with groups A (excluded), B and C, B gets GameId 1 and C gets
					// GameId 2, while A keeps its old value.
					t_group.m_GameId=t_scoredGroupCount;
					t_scoredGroupCount+=1;
				}
				t_setCount2=1;
				c_GameLevelSet[] t_sets=t_group.m_levelSetArray;
				int t_si=0;
				while(t_si<bb_std_lang.length(t_sets)){
					t_set=t_sets[t_si];
					t_si=t_si+1;
					t_set.m_Id=t_s;
					m_levelSetArray[t_s]=t_set;
					t_s+=1;
					if(!t_set.p_Excluded()){
						
						// LevelGameId is the 1-based global number of the set's first level. For
						// example, sets with 10 and 12 levels get 1 and 11, and the next set gets
						// 23. GameId counts non-excluded sets across all groups, and SubId
						// restarts at 1 in each group.
						t_set.m_LevelGameId=t_firstLevelId;
						t_set.m_GameId=t_allGroupCount;
						t_set.m_SubId=t_setCount2;
						t_allGroupCount+=1;
						t_setCount2+=1;
						t_firstLevelId+=t_set.m_LevelCount;
						t_set.p_EnumerateLevels();
						
						// This ends up as one past the flat index of the last non-excluded set
						// outside the daily and multiplayer groups. For example, if that set sits
						// at index 7, the count is 8.
						if(!t_group.m_Daily && !t_group.m_Multiplayer){
							m_playableSetCount=t_s;
						}
					}else{
						t_set.m_SubId=t_setCount2;
						t_setCount2+=1;
					}
				}
			}
		}
		m_loaded=true;
		c_AppData.m_Player2().p_VerifyUnlocksNow();
		c_EnAppModule.m_HandleAppModulesLevelsLoaded();
		return 0;
	}
	/**
	 * With Firebase, every group must also report m_loaded. This dereferences m_instance, so it
	 * needs m_Create to have run first.
	 */
	public static boolean m_Loaded2(){
		if(m_useFireBase){
			c_EnValueEnumerator5 t_ve=m_instance.m_levelGroupMap.p_Values().p_ObjectEnumerator();
			while(t_ve.p_HasNext()){
				if(!t_ve.p_NextObject().m_loaded){
					return false;
				}
			}
		}
		return m_loaded;
	}
	/**
	 * Both functions return their input unchanged; export and load call them in pairs.
	 */
	public static String m_CompressData(String p_data){
		return p_data;
	}
	public static String m_DecompressData(String p_data){
		return p_data;
	}
	/**
	 * Only the first call builds the instance, and later calls ignore p_useFirebase.
	 */
	public static int m_Create(boolean p_useFirebase){
		if(m_instance==null){
			m_instance=new c_GameLevels().m_GameLevels_new(p_useFirebase);
		}
		return 0;
	}
	/**
	 * Only unloads the levels of each set and reloads nothing itself. It needs m_instance to be
	 * non-null.
	 */
	public static int m_ReloadDataFile(){
		c_GameLevelGroup[] t_groups=m_instance.m_levelGroupArray;
		int t_gi=0;
		while(t_gi<bb_std_lang.length(t_groups)){
			c_GameLevelGroup t_group=t_groups[t_gi];
			t_gi=t_gi+1;
			c_GameLevelSet[] t_sets=t_group.m_levelSetArray;
			int t_si=0;
			while(t_si<bb_std_lang.length(t_sets)){
				c_GameLevelSet t_set=t_sets[t_si];
				t_si=t_si+1;
				t_set.p_UnloadLevels();
			}
		}
		return 0;
	}
	/**
	 * The flags are static on c_GameLevelSet, and unlocks are re-verified at once so player state
	 * reflects them.
	 */
	public static int m_SetTestFlags(int p_flags){
		c_GameLevelSet.m_CurrentTestFlags=p_flags;
		c_AppData.m_Player2().p_VerifyUnlocksNow();
		return 0;
	}
	public static boolean m_GetDataFileReady(String p_id){
		return true;
	}
	public static int m_GetSetCount(){
		return m_instance!=null ? bb_std_lang.length(m_instance.m_levelSetArray) : 0;
	}
	/**
	 * p_setId is the flat m_Id assigned in p_OnLoad, and it is bounds-checked.
	 */
	public static c_GameLevelSet m_GetSet(int p_setId){
		if(m_instance!=null && p_setId>=0 && p_setId<bb_std_lang.length(m_instance.m_levelSetArray)){
			return m_instance.m_levelSetArray[p_setId];
		}
		return null;
	}
	public static c_GameLevelSet m_GetSet2(String p_groupId,String p_setId){
		if(m_instance!=null){
			c_GameLevelGroup t_group=m_GetGroup2(p_groupId);
			if(t_group!=null){
				return t_group.p_GetSet(p_setId);
			}
		}
		return null;
	}
	public static c_GameLevel m_GetLevel(int p_setId,int p_levelId){
		if(m_instance!=null){
			c_GameLevelSet t_set=m_GetSet(p_setId);
			if(t_set!=null){
				return t_set.p_GetLevel2(p_levelId);
			}
		}
		return null;
	}
	public static c_GameLevel m_GetLevel2(String p_groupId,String p_setId,String p_levelId){
		if(m_instance!=null){
			c_GameLevelGroup t_group=m_GetGroup2(p_groupId);
			if(t_group!=null){
				c_GameLevelSet t_set=t_group.p_GetSet(p_setId);
				if(t_set!=null){
					return t_set.p_GetLevel(p_levelId);
				}
			}
		}
		return null;
	}
	public static int m_GetLevelCount(int p_setId){
		if(m_instance!=null){
			c_GameLevelSet t_set=m_GetSet(p_setId);
			if(t_set!=null){
				return t_set.p_GetLevelCount();
			}
		}
		return 0;
	}
	public static int m_GetPlayableSetCount(){
		return m_instance!=null ? m_instance.m_playableSetCount : 0;
	}
	/**
	 * p_groupId is the array position, which matches the m_Id set in p_OnLoad.
	 */
	public static c_GameLevelGroup m_GetGroup(int p_groupId){
		if(m_instance!=null && p_groupId>=0 && p_groupId<bb_std_lang.length(m_instance.m_levelGroupArray)){
			return m_instance.m_levelGroupArray[p_groupId];
		}
		return null;
	}
	public static c_GameLevelGroup m_GetGroup2(String p_groupId){
		if(m_instance!=null){
			return m_instance.m_levelGroupMap.p_Get7(p_groupId);
		}
		return null;
	}
	public static int m_GetGroupCount(){
		return m_instance!=null ? bb_std_lang.length(m_instance.m_levelGroupArray) : 0;
	}
	/**
	 * Returns level 0 of the first non-excluded set that has levels, inside the first non-excluded
	 * group, or null if there is none.
	 */
	public static c_GameLevel m_GetFirstLevel(){
		int t_gid=0;
		while(t_gid<m_GetGroupCount()){
			c_GameLevelGroup t_group=m_GetGroup(t_gid);
			if(t_group!=null && !t_group.p_Excluded()){
				int t_sid=0;
				while(t_sid<t_group.p_GetSetCount()){
					c_GameLevelSet t_set=t_group.p_GetSet2(t_sid);
					if(t_set!=null && !t_set.p_Excluded() && t_set.p_GetLevelCount()!=0){
						return t_set.p_GetLevel2(0);
					}
					t_sid+=1;
				}
			}
			t_gid+=1;
		}
		return null;
	}
	/**
	 * Mirrors m_GetFirstLevel from the end and returns the last level of the last qualifying set.
	 */
	public static c_GameLevel m_GetLastLevel(){
		int t_gid=m_GetGroupCount()-1;
		while(t_gid>=0){
			c_GameLevelGroup t_group=m_GetGroup(t_gid);
			if(t_group!=null && !t_group.p_Excluded()){
				int t_sid=t_group.p_GetSetCount()-1;
				while(t_sid>=0){
					c_GameLevelSet t_set=t_group.p_GetSet2(t_sid);
					if(t_set!=null && !t_set.p_Excluded() && t_set.p_GetLevelCount()!=0){
						return t_set.p_GetLevel2(t_set.p_GetLevelCount()-1);
					}
					t_sid+=-1;
				}
			}
			t_gid+=-1;
		}
		return null;
	}
	/**
	 * Counts the levels in non-excluded sets of non-excluded groups that come before the given
	 * position. The break on a larger set m_Id exits only the current group's loop, but later
	 * groups hold higher flat ids and stop at once. For example, if set 0 has 5 levels and the
	 * query is (1,3), the result is 5 plus the set-1 levels before the first one with m_Id ≥ 3,
	 * which gives 8 for ids 0, 1, 2.
	 */
	public static int m_GetCountToLevel(int p_setId,int p_levelId){
		int t_count=0;
		int t_gid=0;
		while(t_gid<m_GetGroupCount()){
			c_GameLevelGroup t_group=m_GetGroup(t_gid);
			if(t_group!=null && !t_group.p_Excluded()){
				int t_sid=0;
				while(t_sid<t_group.p_GetSetCount()){
					c_GameLevelSet t_set=t_group.p_GetSet2(t_sid);
					if(t_set!=null && !t_set.p_Excluded()){
						if(t_set.m_Id>p_setId) break;
						int t_lid=0;
						while(t_lid<t_set.p_GetLevelCount()){
							c_GameLevel t_level=t_set.p_GetLevel2(t_lid);
							if(t_set.m_Id==p_setId && t_level.m_Id>=p_levelId) break;
							t_count+=1;
							t_lid+=1;
						}
					}
					t_sid+=1;
				}
			}
			t_gid+=1;
		}
		return t_count;
	}
	/**
	 * Walks the same path as m_GetCountToLevel but sums each level's points value.
	 */
	public static int m_GetScoreToLevel(int p_setId,int p_levelId){
		int t_score=0;
		int t_gid=0;
		while(t_gid<m_GetGroupCount()){
			c_GameLevelGroup t_group=m_GetGroup(t_gid);
			if(t_group!=null && !t_group.p_Excluded()){
				int t_sid=0;
				while(t_sid<t_group.p_GetSetCount()){
					c_GameLevelSet t_set=t_group.p_GetSet2(t_sid);
					if(t_set!=null && !t_set.p_Excluded()){
						if(t_set.m_Id>p_setId) break;
						int t_lid=0;
						while(t_lid<t_set.p_GetLevelCount()){
							c_GameLevel t_level=t_set.p_GetLevel2(t_lid);
							if(t_set.m_Id==p_setId && t_level.m_Id>=p_levelId) break;
							t_score+=t_level.p_GetPointsValue();
							t_lid+=1;
						}
					}
					t_sid+=1;
				}
			}
			t_gid+=1;
		}
		return t_score;
	}
	/**
	 * The ranking is zero-padded to two digits, so 7 becomes "league_07" and 12 becomes
	 * "league_12". A too-large level id wraps by modulo, so 25 with 10 levels gives 5.
	 */
	public static c_GameLevel m_GetMultiplayerLevel(int p_ranking,int p_levelId){
		if(m_instance!=null){
			c_GameLevelGroup t_group=m_GetGroup2("multiplayer");
			if(t_group!=null){
				String t_leagueName="league_"+(p_ranking<10 ? "0"+String.valueOf(p_ranking) : String.valueOf(p_ranking));
				c_GameLevelSet t_set=t_group.p_GetSet(t_leagueName);
				if(t_set!=null){
					int t_levelCount=t_set.p_GetLevelCount();
					if(p_levelId>=t_levelCount){
						p_levelId=p_levelId%t_levelCount;
					}
					return t_set.p_GetLevel2(p_levelId);
				}
			}
		}
		return null;
	}
	/**
	 * The month is padded to two digits and the day to three. For example, month 3 gives
	 * "month_03", day 5 gives "level_005", and day 17 gives "level_017".
	 */
	public static c_GameLevel m_GetDailyLevel(int p_day,int p_month,int p_year){
		if(m_instance!=null){
			c_GameLevelGroup t_group=m_GetGroup2("daily_"+String.valueOf(p_year));
			if(t_group!=null){
				c_GameLevelSet t_set=null;
				if(p_month<10){
					t_set=t_group.p_GetSet("month_0"+String.valueOf(p_month));
				}else{
					t_set=t_group.p_GetSet("month_"+String.valueOf(p_month));
				}
				if(t_set!=null){
					if(p_day<10){
						return t_set.p_GetLevel("level_00"+String.valueOf(p_day));
					}else{
						return t_set.p_GetLevel("level_0"+String.valueOf(p_day));
					}
				}
			}
		}
		return null;
	}
	/**
	 * Only the "base" collection writes the level map.
	 */
	public static int m_ExportLevelMap(){
		if(c_AppData.m_GetLevelCollection().compareTo("base")==0){
			c_Util.m_ExportTextFile("level_map.json",m_CompressData(m_instance.p_CreateSmallMapJson().p_ToJson()),"json");
		}
		return 0;
	}
	/**
	 * Files are named "<collection>_level_group_<gid>_<SubId>.json".
	 */
	public static int m_ExportLevelSets(){
		String t_namePrefix=c_AppData.m_GetLevelCollection()+"_level_group_";
		int t_base=c_AppData.m_GetLevelCollection().compareTo("base")==0 ? 1 : 0;
		c_GameLevelGroup t_group=null;
		int t_gid=0;
		c_GameLevelGroup[] t_groups=m_instance.m_levelGroupArray;
		int t_gi=0;
		while(t_gi<bb_std_lang.length(t_groups)){
			t_group=t_groups[t_gi];
			t_gi=t_gi+1;
			// The continue skips the t_gid increment, so gid counts only release-ready groups.
			// Groups that are ready but filtered out below still advance it, which keeps file
			// numbers aligned across collections.
			if(!t_group.m_releaseReady) continue;
			// The base collection exports every group; other collections skip daily and multiplayer groups.
			if(t_base!=0 || (!t_group.m_Daily && !t_group.m_Multiplayer)){
				c_GameLevelSet t_set=null;
				c_GameLevelSet[] t_sets=t_group.m_levelSetArray;
				int t_si=0;
				while(t_si<bb_std_lang.length(t_sets)){
					t_set=t_sets[t_si];
					t_si=t_si+1;
					String t_data=m_CompressData(t_set.p_CreateSmallLevelJson().p_ToJson());
					c_Util.m_ExportTextFile(t_namePrefix+String.valueOf(t_gid)+"_"+String.valueOf(t_set.m_SubId)+".json",t_data,"json");
				}
			}
			t_gid+=1;
		}
		return 0;
	}
	/**
	 * Tracks every level whose letter string length equals p_slotCount, across all groups and
	 * sets, excluded ones included.
	 */
	public static int m_RegisterPuzzlesInUse(int p_slotCount){
		if(m_instance!=null){
			c_GameLevelGroup[] t_groups=m_instance.m_levelGroupArray;
			int t_gi=0;
			while(t_gi<bb_std_lang.length(t_groups)){
				c_GameLevelGroup t_group=t_groups[t_gi];
				t_gi=t_gi+1;
				c_GameLevelSet[] t_sets=t_group.m_levelSetArray;
				int t_si=0;
				while(t_si<bb_std_lang.length(t_sets)){
					c_GameLevelSet t_set=t_sets[t_si];
					t_si=t_si+1;
					c_GameLevel[] t_levels=t_set.m_levelArray;
					int t_li=0;
					while(t_li<bb_std_lang.length(t_levels)){
						c_GameLevel t_level=t_levels[t_li];
						t_li=t_li+1;
						if(p_slotCount==t_level.p_Letters().length()){
							t_level.p_Track();
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * The result is keyed by group key and includes only release-ready groups.
	 */
	public final c_EnJsonObject p_CreateSmallMapJson(){
		c_EnJsonObject t_json=new c_EnJsonObject().m_EnJsonObject_new();
		c_EnNodeEnumerator3 t_node=m_levelGroupMap.p_ObjectEnumerator();
		while(t_node.p_HasNext()){
			c_EnMapNode13 t_n=t_node.p_NextObject();
			if(t_n.p_Value().m_releaseReady){
				t_json.p_Set(t_n.p_Key(),t_n.p_Value().p_CreateSmallMapJson());
			}
		}
		return t_json;
	}
	
	/**
	 * Each value event rebuilds everything through p_OnLoad, and a null snapshot is ignored.
	 */
	@Override public final int p_FirebaseQueryOnData(c_FirebaseQuery query, int data_type,
		String previous_child, c_FirebaseListener listener){
	
		c_FirebaseSnapshot t_data_snapshot=listener.p_GetSnapshot(-1);
		if(t_data_snapshot!=null){
			p_OnLoad(t_data_snapshot.p_ValObject());
		}
		return 0;
	}
	

	
	static boolean m_useFireBase;
	int m_playableSetCount=0;
	/**
	 * Flat list of all sets in group order, indexed by each set's m_Id.
	 */
	c_GameLevelSet[] m_levelSetArray=new c_GameLevelSet[0];
	c_GameLevelGroup[] m_levelGroupArray=new c_GameLevelGroup[0];
	/**
	 * Group key to group; the arrays are rebuilt from this map on each load.
	 */
	c_StringEnMap4 m_levelGroupMap=new c_StringEnMap4().m_StringEnMap_new();
	static boolean m_loaded=false;
	static c_GameLevels m_instance;
	static int m_Version;
}

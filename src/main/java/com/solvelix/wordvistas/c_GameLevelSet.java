/*
 * Holds one set of levels inside a c_GameLevelGroup: display colors and opacities,
 * level-generation parameters, and the levels themselves, kept in a name-keyed map plus an array
 * built from that map. Settings arrive through p_OnLoad, from either long JSON keys or compact
 * keys ("a" to "ee"). They go back out through p_CreateJson, which p_Save writes to Firebase, or
 * through p_CreateSmallMapJson. Levels load lazily: the level accessors call p_LoadLevels on first
 * use, which reads a compressed JSON file and passes it to p_OnLoadLevels to fill the map and
 * array and number the levels. The static m_CurrentTestFlags is shared by every set and, together
 * with each set's m_TestFlags, decides p_Excluded.
 */
package com.solvelix.wordvistas;

class c_GameLevelSet {
/**
 * Starting value for the game ids that p_EnumerateLevels hands out; each non-null level gets this
 * plus the count of non-null levels before it.
 */
int m_LevelGameId;
/**
 * Bit mask checked by p_Excluded: 0 means included, bit 1 always excludes, and any other bit
 * excludes only when it is also set in m_CurrentTestFlags.
 */
int m_TestFlags;

static int m_CurrentTestFlags;
/**
 * Guards p_LoadLevels against a second file read; p_OnLoad also sets it when it reads inline
 * levels, and p_UnloadLevels clears it.
 */
boolean m_LevelsLoaded;
/**
 * Must be non-null before p_GetColor2, p_AutomateUiSettings, p_LoadLevels or p_Save runs, since
 * each of them dereferences it.
 */
c_GameLevelGroup m_Group;
int m_SubId;

/**
 * The primary level store; m_levelArray is rebuilt from it with p_ToArray2 after each bulk change,
 * so the array order is whatever p_ToArray2 gives for the map.
 */
c_StringEnMap10 m_levelMap;
/**
 * Indexed by p_GetLevel2, p_ReplaceLevel and p_EnumerateLevels; p_ClearLevelMap alone leaves it
 * holding destroyed levels until a caller resizes or rebuilds it.
 */
c_GameLevel[] m_levelArray;

/**
 * Length of the longest p_Letters() string among the levels, recomputed on each run of
 * p_EnumerateLevels that is not skipped.
 */
int m_LetterMax;

/**
 * Everything starts at zero or empty; the JSON defaults such as 0.3 opacity are applied only by
 * p_OnLoad, so a set that has never been loaded has all colors and opacities at 0.
 */
c_GameLevelSet() {
	m_LevelGameId=0;
	m_TestFlags=0;
	m_LevelsLoaded=false;
	m_Group=null;
	m_SubId=0;
	m_levelMap=(new c_StringEnMap10()).m_StringEnMap_new();
	m_levelArray=new c_GameLevel[0];
	m_LetterMax=0;
	m_LevelCount=0;
	m_Id=0;
	m_CircleOpacity=0.0f;
	m_CircleBgColor=0;
	m_loaded=false;
	m_DisplayName="";
	m_TestMode=0;
	m_Status=0;
	m_BgImage="";
	m_BgOpacity=0.0f;
	m_BgColor=0;
	m_BgMidOpacity=0.0f;
	m_BgParticle="";
	m_TitleColor=0;
	m_ColorLevelsFrom=0;
	m_ColorLevelText=0;
	m_ColorLevelLock=0;
	m_ColorLevelNum=0;
	m_CalloutTextColor=0;
	m_CalloutBgColor=0;
	m_CurrentLevelColor=0;
	m_CurrentTextColor=0;
	m_CurrentNumColor=0;
	m_GameTitleColor=0;
	m_TileOpacity=0.0f;
	m_TileBgColor=0;
	m_TileBgColor2=0;
	m_TileLetterColor=0;
	m_TileLetterColor2=0;
	m_CircleBgColor2=0;
	m_CircleLetterColor=0;
	m_CircleLetterColor2=0;
	m_WordBgColor=0;
	m_WordLetterColor=0;
	m_GenerateLevelCount=0;
	m_GenerateSpecialLevelCount=0;
	m_GenerateBonusLevelCount=0;
	m_GenerateMinWordLength=0;
	m_GenerateFuzzyWordLength=0.0f;
	m_GenerateLetterCount=0;
	m_GenerateLetterCountMax=0;
	m_GenerateCommonalityMin=0;
	m_GenerateCommonalityMax=0;
	m_GenerateWordCountMin=0;
	m_GenerateWordCountMedian=0;
	m_GenerateWordCountMax=0;
	m_GenerateBaseCommonality=0;
	m_GenerateBaseExtraWords=0;
	m_GenerateOtherExtraWords=0;
	m_GenerateExcludedExtraWords=0;
	m_GenerateDifficulty=0.0f;
	m_name="";
	m_GameId=0;
}

/**
 * Comes from "lc" when only a count was stored; otherwise it is the map size after inline levels
 * load. p_EnumerateLevels indexes m_levelArray up to this value.
 */
int m_LevelCount;
int m_Id;
float m_CircleOpacity;
int m_CircleBgColor;
/**
 * Set at the end of every p_OnLoad call, even when the JSON passed in was null.
 */
boolean m_loaded;
String m_DisplayName;
int m_TestMode;
int m_Status;
String m_BgImage;
float m_BgOpacity;
int m_BgColor;
float m_BgMidOpacity;
String m_BgParticle;
int m_TitleColor;
int m_ColorLevelsFrom;
int m_ColorLevelText;
int m_ColorLevelLock;
int m_ColorLevelNum;
int m_CalloutTextColor;
int m_CalloutBgColor;
int m_CurrentLevelColor;
int m_CurrentTextColor;
int m_CurrentNumColor;
int m_GameTitleColor;
float m_TileOpacity;
int m_TileBgColor;
int m_TileBgColor2;
int m_TileLetterColor;
int m_TileLetterColor2;
int m_CircleBgColor2;
int m_CircleLetterColor;
int m_CircleLetterColor2;
int m_WordBgColor;
int m_WordLetterColor;
int m_GenerateLevelCount;
int m_GenerateSpecialLevelCount;
int m_GenerateBonusLevelCount;
int m_GenerateMinWordLength;
float m_GenerateFuzzyWordLength;
int m_GenerateLetterCount;
int m_GenerateLetterCountMax;
int m_GenerateCommonalityMin;
int m_GenerateCommonalityMax;
int m_GenerateWordCountMin;
int m_GenerateWordCountMedian;
int m_GenerateWordCountMax;
int m_GenerateBaseCommonality;
int m_GenerateBaseExtraWords;
int m_GenerateOtherExtraWords;
int m_GenerateExcludedExtraWords;
float m_GenerateDifficulty;

/**
 * Sets only the group and the name; every other field keeps the constructor's zero until p_OnLoad
 * or p_AutomateUiSettings fills it.
 */
public final c_GameLevelSet m_GameLevelSet_new(String t_name,c_GameLevelGroup t_group) {
	m_Group=t_group;
	m_name=t_name;
	return this;
}


/**
 * Derives the UI colors from the group color (through p_GetColor2), m_TitleColor and
 * m_CircleBgColor, so those two must be set first. m_CurrentLevelColor is assigned twice, and the
 * fixed value assigned later is the one that remains.
 */
public final int p_AutomateUiSettings() {
	m_ColorLevelsFrom=p_GetColor2();
	m_CurrentLevelColor=p_GetColor2();
	m_ColorLevelText=m_TitleColor;
	m_ColorLevelLock=p_GetColor2();
	m_GameTitleColor=16777215;
	m_CurrentTextColor=0;
	m_CurrentLevelColor=16777215;
	m_CurrentNumColor=m_ColorLevelNum;
	m_TileOpacity=m_CircleOpacity;
	m_TileBgColor=m_CircleBgColor;
	m_TileBgColor2=p_GetColor2();
	m_CircleBgColor2=p_GetColor2();
	// One value, from bb_enif.g_EnIf2 given whether the circle background is 0 and the two
	// candidate colors, is used as both the circle and the tile letter color.
	boolean t_b=m_CircleBgColor==0;
	int t_c=bb_enif.g_EnIf2(t_b,16777215,0);
	m_CircleLetterColor=t_c;
	m_CircleLetterColor2=m_TitleColor;
	m_TileLetterColor=t_c;
	m_TileLetterColor2=m_TitleColor;
	m_WordBgColor=p_GetColor2();
	m_WordLetterColor=m_CircleLetterColor2;
	return 0;
}

/**
 * Ignores the level argument and returns the same set-wide color for every level.
 */
public final int p_CalcLevelColor(c_GameLevel t_level) {
	return m_ColorLevelsFrom;
}


/**
 * Destroys each level, then empties the map and zeroes the count; m_levelArray is left untouched
 * for the caller to reset or rebuild.
 */
public final int p_ClearLevelMap() {
	c_EnValueEnumerator7 t_=m_levelMap.p_Values().p_ObjectEnumerator();
	while(t_.p_HasNext()){
		c_GameLevel t_level=t_.p_NextObject();
		t_level.p_Destroy();
	}
	m_levelMap.p_Clear();
	m_LevelCount=0;
	return 0;
}


public final int p_ClearLevels() {
	p_ClearLevelMap();
	m_levelArray=(c_GameLevel[])bb_std_lang.resize(m_levelArray,0,c_GameLevel.class);
	return 0;
}


/**
 * Writes the long-key form. Most fields are written only when they differ from the default
 * p_OnLoad uses for the same key, so reading the result back restores the same values. No "lc" is
 * written, so p_OnLoad takes levels from the nested "levels" object. If displayName is empty and
 * c_GameLevels.m_useFireBase is false, p_OnLoad reads compact keys instead.
 */
public final c_EnJsonObject p_CreateJson() {
	c_EnJsonObject t_obj=(new c_EnJsonObject()).m_EnJsonObject_new();
	t_obj.p_Set2("displayName",m_DisplayName);
	if(m_TestFlags!=0){
		t_obj.p_Set5("testFlags",m_TestFlags);
	}
	if(m_TestMode!=0){
		t_obj.p_Set5("testMode",m_TestMode);
	}
	if(m_Status!=0){
		t_obj.p_Set5("status",m_Status);
	}
	t_obj.p_Set2("bgImage",m_BgImage);
	if(m_BgParticle.length()!=0){
		t_obj.p_Set2("bgParticle",m_BgParticle);
	}
	if(m_TitleColor!=16777215){
		t_obj.p_Set5("titleColor",m_TitleColor);
	}
	if(m_ColorLevelText!=16777215){
		t_obj.p_Set5("colorLevelText",m_ColorLevelText);
	}
	if(m_ColorLevelLock!=16777215){
		t_obj.p_Set5("colorLevelLock",m_ColorLevelLock);
	}
	if(m_ColorLevelNum!=13421772){
		t_obj.p_Set5("colorLevelNum",m_ColorLevelNum);
	}
	t_obj.p_Set5("colorLevelsFrom",m_ColorLevelsFrom);
	if(m_CurrentLevelColor!=16777215){
		t_obj.p_Set5("currentLevelColor",m_CurrentLevelColor);
	}
	if(m_CurrentTextColor!=0){
		t_obj.p_Set5("currentTextColor",m_CurrentTextColor);
	}
	if(m_CurrentNumColor!=13421772){
		t_obj.p_Set5("currentNumColor",m_CurrentNumColor);
	}
	if(m_CalloutTextColor!=16777215){
		t_obj.p_Set5("calloutTextColor",m_CalloutTextColor);
	}
	if(m_CalloutBgColor!=15474619){
		t_obj.p_Set5("calloutBgColor",m_CalloutBgColor);
	}
	// Exact float comparison against the same literal p_OnLoad uses as its default, so an
	// untouched 0.3f is left out of the output.
	if(m_BgOpacity!=0.3f){
		t_obj.p_Set3("bgOpacity",m_BgOpacity);
	}
	if(m_BgColor!=16777215){
		t_obj.p_Set5("bgColor",m_BgColor);
	}
	if(m_BgMidOpacity!=0.8f){
		t_obj.p_Set3("bgMidOpacity",m_BgMidOpacity);
	}
	if(m_GameTitleColor!=16777215){
		t_obj.p_Set5("gameTitleColor",m_GameTitleColor);
	}
	if(m_TileOpacity!=0.7f){
		t_obj.p_Set3("tileOpacity",m_TileOpacity);
	}
	if(m_CircleOpacity!=0.7f){
		t_obj.p_Set3("circleOpacity",m_CircleOpacity);
	}
	if(m_TileBgColor!=16777215){
		t_obj.p_Set5("tileBgColor",m_TileBgColor);
	}
	if(m_TileBgColor2!=0){
		t_obj.p_Set5("tileBgColor2",m_TileBgColor2);
	}
	if(m_TileLetterColor!=0){
		t_obj.p_Set5("tileLetterColor",m_TileLetterColor);
	}
	if(m_TileLetterColor2!=16777215){
		t_obj.p_Set5("tileLetterColor2",m_TileLetterColor2);
	}
	if(m_CircleBgColor!=16777215){
		t_obj.p_Set5("circleBgColor",m_CircleBgColor);
	}
	if(m_CircleBgColor2!=0){
		t_obj.p_Set5("circleBgColor2",m_CircleBgColor2);
	}
	if(m_CircleLetterColor!=0){
		t_obj.p_Set5("circleLetterColor",m_CircleLetterColor);
	}
	if(m_CircleLetterColor2!=16777215){
		t_obj.p_Set5("circleLetterColor2",m_CircleLetterColor2);
	}
	if(m_WordBgColor!=0){
		t_obj.p_Set5("wordBgColor",m_WordBgColor);
	}
	if(m_WordLetterColor!=16777215){
		t_obj.p_Set5("wordLetterColor",m_WordLetterColor);
	}
	if(m_GenerateLevelCount!=20){
		t_obj.p_Set5("levelCount",m_GenerateLevelCount);
	}
	if(m_GenerateSpecialLevelCount!=0){
		t_obj.p_Set5("specialLevelCount",m_GenerateSpecialLevelCount);
	}
	if(m_GenerateBonusLevelCount!=0){
		t_obj.p_Set5("bonusLevelCount",m_GenerateBonusLevelCount);
	}
	if(m_GenerateMinWordLength!=3){
		t_obj.p_Set5("minWordLength",m_GenerateMinWordLength);
	}
	if(m_GenerateFuzzyWordLength!=0.0f){
		t_obj.p_Set3("fuzzyWordLength",m_GenerateFuzzyWordLength);
	}
	if(m_GenerateLetterCount!=4){
		t_obj.p_Set5("letterCount",m_GenerateLetterCount);
	}
	if(m_GenerateLetterCountMax!=5){
		t_obj.p_Set5("letterCountMax",m_GenerateLetterCountMax);
	}
	if(m_GenerateCommonalityMin!=1){
		t_obj.p_Set5("commonalityMin",m_GenerateCommonalityMin);
	}
	if(m_GenerateCommonalityMax!=3){
		t_obj.p_Set5("commonalityMax",m_GenerateCommonalityMax);
	}
	if(m_GenerateWordCountMin!=4){
		t_obj.p_Set5("wordCountMin",m_GenerateWordCountMin);
	}
	if(m_GenerateWordCountMedian!=6){
		t_obj.p_Set5("wordCountMedian",m_GenerateWordCountMedian);
	}
	if(m_GenerateWordCountMax!=8){
		t_obj.p_Set5("wordCountMax",m_GenerateWordCountMax);
	}
	if(m_GenerateBaseCommonality!=1){
		t_obj.p_Set5("baseCommonality",m_GenerateBaseCommonality);
	}
	if(m_GenerateBaseExtraWords!=0){
		t_obj.p_Set5("baseExtraWords",m_GenerateBaseExtraWords);
	}
	if(m_GenerateOtherExtraWords!=5){
		t_obj.p_Set5("otherExtraWords",m_GenerateOtherExtraWords);
	}
	if(m_GenerateExcludedExtraWords!=5){
		t_obj.p_Set5("excludedExtraWords",m_GenerateExcludedExtraWords);
	}
	if(m_GenerateDifficulty!=0.5f){
		t_obj.p_Set3("difficulty",m_GenerateDifficulty);
	}
	// Levels are nested under their map keys, each serialized by its own p_CreateJson.
	c_EnJsonObject t_levelList=new c_EnJsonObject().m_EnJsonObject_new();
	c_EnNodeEnumerator t_=m_levelMap.p_ObjectEnumerator();
	while(t_.p_HasNext()){
		c_EnMapNode21 t_ent=t_.p_NextObject();
		t_levelList.p_Set(t_ent.p_Key(),t_ent.p_Value().p_CreateJson());
	}
	t_obj.p_Set("levels",t_levelList);
	return t_obj;
}

/**
 * Walks the map directly without calling p_LoadLevels, so a set whose levels are not loaded yields
 * an empty object.
 */
public final c_EnJsonObject p_CreateSmallLevelJson() {
	c_EnJsonObject t_smallLevels=new c_EnJsonObject().m_EnJsonObject_new();
	c_EnNodeEnumerator t_=m_levelMap.p_ObjectEnumerator();
	while(t_.p_HasNext()){
		c_EnMapNode21 t_node=t_.p_NextObject();
		c_GameLevel t_level=t_node.p_Value();
		t_smallLevels.p_Set(t_node.p_Key(),t_level.p_CreateSmallJson());
	}
	return t_smallLevels;
}


/**
 * Compact counterpart of p_CreateJson, using the keys that the else branch of p_OnLoad reads.
 * m_Status has no compact key, and "j" is written only when it differs from its default, whereas
 * the long form always writes colorLevelsFrom.
 */
public final c_EnJsonObject p_CreateSmallMapJson() {
	c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new();
	if(m_DisplayName.compareTo("")!=0){
		t_obj.p_Set2("a",m_DisplayName);
	}
	if(m_TestFlags!=0){
		t_obj.p_Set5("b",m_TestFlags);
	}
	if(m_TestMode!=0){
		t_obj.p_Set5("c",m_TestMode);
	}
	if(m_BgImage.compareTo("")!=0){
		t_obj.p_Set2("d",m_BgImage);
	}
	if(m_BgOpacity!=0.3f){
		t_obj.p_Set3("e",m_BgOpacity);
	}
	if(m_BgColor!=16777215){
		t_obj.p_Set5("f",m_BgColor);
	}
	if(m_BgMidOpacity!=0.8f){
		t_obj.p_Set3("g",m_BgMidOpacity);
	}
	if(m_BgParticle.compareTo("")!=0){
		t_obj.p_Set2("h",m_BgParticle);
	}
	if(m_TitleColor!=16777215){
		t_obj.p_Set5("i",m_TitleColor);
	}
	if(m_ColorLevelsFrom!=16777215){
		t_obj.p_Set5("j",m_ColorLevelsFrom);
	}
	if(m_ColorLevelText!=16777215){
		t_obj.p_Set5("k",m_ColorLevelText);
	}
	if(m_ColorLevelLock!=16777215){
		t_obj.p_Set5("l",m_ColorLevelLock);
	}
	if(m_ColorLevelNum!=13421772){
		t_obj.p_Set5("m",m_ColorLevelNum);
	}
	if(m_CalloutTextColor!=16777215){
		t_obj.p_Set5("n",m_CalloutTextColor);
	}
	if(m_CalloutBgColor!=15474619){
		t_obj.p_Set5("o",m_CalloutBgColor);
	}
	if(m_CurrentLevelColor!=16777215){
		t_obj.p_Set5("p",m_CurrentLevelColor);
	}
	if(m_CurrentTextColor!=0){
		t_obj.p_Set5("q",m_CurrentTextColor);
	}
	if(m_CurrentNumColor!=13421772){
		t_obj.p_Set5("r",m_CurrentNumColor);
	}
	if(m_GameTitleColor!=16777215){
		t_obj.p_Set5("s",m_GameTitleColor);
	}
	if(m_TileOpacity!=0.7f){
		t_obj.p_Set3("t",m_TileOpacity);
	}
	if(m_TileBgColor!=16777215){
		t_obj.p_Set5("u",m_TileBgColor);
	}
	if(m_TileBgColor2!=0){
		t_obj.p_Set5("v",m_TileBgColor2);
	}
	if(m_TileLetterColor!=0){
		t_obj.p_Set5("w",m_TileLetterColor);
	}
	if(m_TileLetterColor2!=16777215){
		t_obj.p_Set5("x",m_TileLetterColor2);
	}
	if(m_CircleOpacity!=0.7f){
		t_obj.p_Set3("y",m_CircleOpacity);
	}
	if(m_CircleBgColor!=16777215){
		t_obj.p_Set5("z",m_CircleBgColor);
	}
	if(m_CircleBgColor2!=0){
		t_obj.p_Set5("aa",m_CircleBgColor2);
	}
	if(m_CircleLetterColor!=0){
		t_obj.p_Set5("bb",m_CircleLetterColor);
	}
	if(m_CircleLetterColor2!=16777215){
		t_obj.p_Set5("cc",m_CircleLetterColor2);
	}
	if(m_WordBgColor!=0){
		t_obj.p_Set5("dd",m_WordBgColor);
	}
	if(m_WordLetterColor!=16777215){
		t_obj.p_Set5("ee",m_WordLetterColor);
	}
	// When the map is empty (levels not loaded), the stored m_LevelCount is written instead. For
	// example, an unloaded set with a count of 20 writes lc=20, and p_OnLoad then keeps that count
	// without looking for inline levels.
	t_obj.p_Set5("lc",m_levelMap.p_IsEmpty() ? m_LevelCount : m_levelMap.p_Count3(false));
	return t_obj;
}


/**
 * Same effect as p_ClearLevels: the levels are destroyed and both the map and the array end up
 * empty.
 */
public final int p_Destroy() {
	p_ClearLevelMap();
	m_levelArray=(c_GameLevel[])bb_std_lang.resize(m_levelArray,0,c_GameLevel.class);
	return 0;
}


/**
 * Returns without changes for excluded sets or an empty array. m_Id becomes the array index, while
 * m_GameId runs consecutively and skips null slots. Example: m_LevelGameId 100 and array [A, null,
 * C] with count 3 gives A id 0 / game 100 and C id 2 / game 101.
 */
public final int p_EnumerateLevels() {
	if(p_Excluded()){
		return 0;
	}
	if(bb_std_lang.length(m_levelArray)==0){
		return 0;
	}
	int t_gameLevelId=m_LevelGameId;
	m_LetterMax=0;
	for(int t_i=0;t_i<m_LevelCount;t_i=t_i+1){
		c_GameLevel t_level=m_levelArray[t_i];
		if(t_level!=null){
			t_level.m_Id=t_i;
			t_level.m_GameId=t_gameLevelId;
			t_gameLevelId+=1;
			int t_=t_level.p_Letters().length();
			if(t_>m_LetterMax){
				m_LetterMax=t_;
			}
		}
	}
	return 0;
}


/**
 * Examples: flags 3 gives excluded, because bit 1 is set. Flags 6 with current flags 2 gives
 * 6&2=2, so excluded. Flags 6 with current flags 8 gives 0, so included.
 */
public final boolean p_Excluded() {
	if(m_TestFlags==0){
		return false;
	}
	if((m_TestFlags&1)==1){
		return true;
	}
	boolean t_2=(m_TestFlags&m_CurrentTestFlags)>0;
	return t_2;
}

/**
 * Delegates to the group, which receives this set; fails if m_Group is null.
 */
public final int p_GetColor2() {
	return m_Group.p_CalcSetColor(this);
}


/**
 * Loads levels if needed, then returns the final array slot, or null when the array is empty.
 */
public final c_GameLevel p_GetLastLevel() {
	if(!m_LevelsLoaded){
		p_LoadLevels();
	}
	if(bb_std_lang.length(m_levelArray)>0){
		c_GameLevel[] t_=m_levelArray;
		int t_2=bb_std_lang.length(m_levelArray)-1;
		return t_[t_2];
	}
	return null;
}

/**
 * Lookup by map key, after a lazy load; keys are the JSON keys or the names built by p_SetLevels.
 */
public final c_GameLevel p_GetLevel(String t_levelName) {
	if(!m_LevelsLoaded){
		p_LoadLevels();
	}
	c_GameLevel t_ent=m_levelMap.p_Get7(t_levelName);
	return t_ent;
}


/**
 * Bounds-checked after a lazy load: an id of -1 or one equal to the array length returns null
 * instead of throwing.
 */
public final c_GameLevel p_GetLevel2(int t_id) {
	if(!m_LevelsLoaded){
		p_LoadLevels();
	}
	if(t_id<0 || t_id>=bb_std_lang.length(m_levelArray)){
		return null;
	}
	return m_levelArray[t_id];
}


/**
 * Does not trigger a load; it returns the "lc" value or the map size from the last p_OnLoad.
 */
public final int p_GetLevelCount() {
	return m_LevelCount;
}


/**
 * Multiplayer and daily groups share a base file: group id 3 with m_SubId 2 reads
 * "data/levels/base_level_group_3_2.json". Other groups use the prefix from
 * c_AppData.m_GetLevelCollection(). The loaded flag is set even when parsing yields null, so the
 * file is not read again until p_UnloadLevels.
 */
public final int p_LoadLevels() {
	if(m_LevelsLoaded){
		return 0;
	}
	String t_jsonPath="";
	if(m_Group.m_Multiplayer || m_Group.m_Daily){
		t_jsonPath="data/levels/base_level_group_"+String.valueOf(m_Group.m_Id)+"_"+String.valueOf(m_SubId)+
			".json";
	}else{
		t_jsonPath="data/levels/"+c_AppData.m_GetLevelCollection()+"_level_group_"+String.valueOf(m_Group.m_Id)+
			"_"+String.valueOf(m_SubId)+".json";
	}
	String t_jsonData=bb_app.g_LoadString(t_jsonPath);
	// The file contents must go through c_GameLevels.m_DecompressData before JSON parsing.
	t_jsonData=c_GameLevels.m_DecompressData(t_jsonData);
	c_EnJsonObject t_newObj=(new c_EnJsonObject()).m_EnJsonObject_new4(t_jsonData);
	if(t_newObj!=null){
		p_OnLoadLevels(t_newObj);
	}
	m_LevelsLoaded=true;
	return 0;
}


public final String p_Name() {
	return m_name;
}


/**
 * Reads the long keys when Firebase mode is on or displayName is non-empty; otherwise it reads the
 * compact keys written by p_CreateSmallMapJson. The long branch then applies clamps and swaps to
 * the generation parameters.
 */
public final int p_OnLoad(c_EnJsonObject t_json) {
	if(t_json!=null){
		if(c_GameLevels.m_useFireBase || t_json.p_Get2("displayName","").compareTo("")!=0){
			m_DisplayName=t_json.p_Get2("displayName","");
			m_TestFlags=t_json.p_Get5("testFlags",0);
			m_TestMode=t_json.p_Get5("testMode",0);
			m_Status=t_json.p_Get5("status",0);
			m_BgImage=t_json.p_Get2("bgImage","");
			m_BgOpacity=t_json.p_Get3("bgOpacity",0.3f);
			m_BgColor=t_json.p_Get5("bgColor",16777215);
			m_BgMidOpacity=t_json.p_Get3("bgMidOpacity",0.8f);
			m_BgParticle=t_json.p_Get2("bgParticle","");
			m_TitleColor=t_json.p_Get5("titleColor",16777215);
			m_ColorLevelsFrom=t_json.p_Get5("colorLevelsFrom",16777215);
			m_ColorLevelText=t_json.p_Get5("colorLevelText",16777215);
			m_ColorLevelLock=t_json.p_Get5("colorLevelLock",16777215);
			m_ColorLevelNum=t_json.p_Get5("colorLevelNum",13421772);
			m_CalloutTextColor=t_json.p_Get5("calloutTextColor",16777215);
			m_CalloutBgColor=t_json.p_Get5("calloutBgColor",15474619);
			m_CurrentLevelColor=t_json.p_Get5("currentLevelColor",16777215);
			m_CurrentTextColor=t_json.p_Get5("currentTextColor",0);
			m_CurrentNumColor=t_json.p_Get5("currentNumColor",13421772);
			m_GameTitleColor=t_json.p_Get5("gameTitleColor",16777215);
			m_TileOpacity=t_json.p_Get3("tileOpacity",0.7f);
			m_TileBgColor=t_json.p_Get5("tileBgColor",16777215);
			m_TileBgColor2=t_json.p_Get5("tileBgColor2",0);
			m_TileLetterColor=t_json.p_Get5("tileLetterColor",0);
			m_TileLetterColor2=t_json.p_Get5("tileLetterColor2",16777215);
			m_CircleOpacity=t_json.p_Get3("circleOpacity",0.7f);
			m_CircleBgColor=t_json.p_Get5("circleBgColor",16777215);
			m_CircleBgColor2=t_json.p_Get5("circleBgColor2",0);
			m_CircleLetterColor=t_json.p_Get5("circleLetterColor",0);
			m_CircleLetterColor2=t_json.p_Get5("circleLetterColor2",16777215);
			m_WordBgColor=t_json.p_Get5("wordBgColor",0);
			m_WordLetterColor=t_json.p_Get5("wordLetterColor",16777215);
			m_GenerateLevelCount=t_json.p_Get5("levelCount",20);
			// Always 0 here; the "specialLevelCount" key is not read.
			m_GenerateSpecialLevelCount=0;
			m_GenerateBonusLevelCount=t_json.p_Get5("bonusLevelCount",0);
			m_GenerateMinWordLength=t_json.p_Get5("minWordLength",3);
			m_GenerateFuzzyWordLength=t_json.p_Get3("fuzzyWordLength",0.0f);
			m_GenerateLetterCount=t_json.p_Get5("letterCount",4);
			m_GenerateLetterCountMax=t_json.p_Get5("letterCountMax",5);
			m_GenerateCommonalityMin=t_json.p_Get5("commonalityMin",1);
			m_GenerateCommonalityMax=t_json.p_Get5("commonalityMax",3);
			m_GenerateWordCountMin=t_json.p_Get5("wordCountMin",4);
			m_GenerateWordCountMedian=t_json.p_Get5("wordCountMedian",6);
			m_GenerateWordCountMax=t_json.p_Get5("wordCountMax",8);
			m_GenerateBaseCommonality=t_json.p_Get5("baseCommonality",1);
			m_GenerateBaseExtraWords=t_json.p_Get5("baseExtraWords",0);
			m_GenerateOtherExtraWords=t_json.p_Get5("otherExtraWords",5);
			m_GenerateExcludedExtraWords=t_json.p_Get5("excludedExtraWords",5);
			m_GenerateDifficulty=t_json.p_Get3("difficulty",0.5f);
			// Clamps the color down to at most 16777215; values below that pass through unchanged.
			if(m_ColorLevelsFrom>16777215){
				m_ColorLevelsFrom=16777215;
			}
			// A minimum word length above the letter count is lowered to it, for example
			// minWordLength 5 with letterCount 4 gives 4.
			if(m_GenerateMinWordLength>m_GenerateLetterCount){
				m_GenerateMinWordLength=m_GenerateLetterCount;
			}
			if(m_GenerateCommonalityMin>m_GenerateCommonalityMax){
				int t_tmp=m_GenerateCommonalityMax;
				m_GenerateCommonalityMax=m_GenerateCommonalityMin;
				m_GenerateCommonalityMin=t_tmp;
			}
			// Adjacent pairs are swapped once each, min/median first and then median/max. For
			// example, min 7, median 6, max 8 becomes 6, 7, 8.
			if(m_GenerateWordCountMin>m_GenerateWordCountMedian){
				int t_tmp2=m_GenerateWordCountMedian;
				m_GenerateWordCountMedian=m_GenerateWordCountMin;
				m_GenerateWordCountMin=t_tmp2;
			}
			if(m_GenerateWordCountMedian>m_GenerateWordCountMax){
				int t_tmp3=m_GenerateWordCountMax;
				m_GenerateWordCountMax=m_GenerateWordCountMedian;
				m_GenerateWordCountMedian=t_tmp3;
			}
			// Runs after the commonality swap: min 3, max 1, base 5 becomes min 1, max 3, and base
			// is clamped to 3.
			if(m_GenerateBaseCommonality<m_GenerateCommonalityMin){
				m_GenerateBaseCommonality=m_GenerateCommonalityMin;
			}
			if(m_GenerateBaseCommonality>m_GenerateCommonalityMax){
				m_GenerateBaseCommonality=m_GenerateCommonalityMax;
			}
		}else{
			// Compact keys as written by p_CreateSmallMapJson
			m_DisplayName=t_json.p_Get2("a","");
			m_TestFlags=t_json.p_Get5("b",0);
			m_TestMode=t_json.p_Get5("c",0);
			m_BgImage=t_json.p_Get2("d","");
			m_BgOpacity=t_json.p_Get3("e",0.3f);
			m_BgColor=t_json.p_Get5("f",16777215);
			m_BgMidOpacity=t_json.p_Get3("g",0.8f);
			m_BgParticle=t_json.p_Get2("h","");
			m_TitleColor=t_json.p_Get5("i",16777215);
			m_ColorLevelsFrom=t_json.p_Get5("j",16777215);
			m_ColorLevelText=t_json.p_Get5("k",16777215);
			m_ColorLevelLock=t_json.p_Get5("l",16777215);
			m_ColorLevelNum=t_json.p_Get5("m",13421772);
			m_CalloutTextColor=t_json.p_Get5("n",16777215);
			m_CalloutBgColor=t_json.p_Get5("o",15474619);
			m_CurrentLevelColor=t_json.p_Get5("p",16777215);
			m_CurrentTextColor=t_json.p_Get5("q",0);
			m_CurrentNumColor=t_json.p_Get5("r",13421772);
			m_GameTitleColor=t_json.p_Get5("s",16777215);
			m_TileOpacity=t_json.p_Get3("t",0.7f);
			m_TileBgColor=t_json.p_Get5("u",16777215);
			m_TileBgColor2=t_json.p_Get5("v",0);
			m_TileLetterColor=t_json.p_Get5("w",0);
			m_TileLetterColor2=t_json.p_Get5("x",16777215);
			m_CircleOpacity=t_json.p_Get3("y",0.7f);
			m_CircleBgColor=t_json.p_Get5("z",16777215);
			m_CircleBgColor2=t_json.p_Get5("aa",0);
			m_CircleLetterColor=t_json.p_Get5("bb",0);
			m_CircleLetterColor2=t_json.p_Get5("cc",16777215);
			m_WordBgColor=t_json.p_Get5("dd",0);
			m_WordLetterColor=t_json.p_Get5("ee",16777215);
		}
		// Read in both formats. A non-zero value means only the count is known; the levels stay
		// for p_LoadLevels and m_LevelsLoaded is not changed.
		m_LevelCount=t_json.p_Get5("lc",0);
		// Reconciles with any levels already present. Existing ones are first marked not loaded,
		// levels named in the JSON are updated in place or created, and those whose m_loaded is
		// still false afterwards are removed and destroyed.
		if(m_LevelCount==0){
			boolean t_existing=false;
			if(!m_levelMap.p_IsEmpty()){
				t_existing=true;
				c_EnValueEnumerator7 t_3=m_levelMap.p_Values().p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					c_GameLevel t_level=t_3.p_NextObject();
					t_level.m_loaded=false;
				}
			}
			c_EnJsonObject t_levels=t_json.p_GetObject("levels");
			if(t_levels!=null){
				c_KeyEnumerator2 t_4=t_levels.p_Keys().p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					String t_ID=t_4.p_NextObject();
					c_GameLevel t_ent=m_levelMap.p_Get7(t_ID);
					if(t_ent!=null){
						t_ent.p_OnLoad(t_levels.p_GetObject(t_ID));
					}else{
						c_GameLevel t_level2=(new c_GameLevel()).m_GameLevel_new(t_ID,this);
						t_level2.p_OnLoad(t_levels.p_GetObject(t_ID));
						m_levelMap.p_Set60(t_ID,t_level2);
					}
				}
			}
			if(t_existing){
				// Keys are collected first and removed in a second pass, so the map is not
				// modified while it is being enumerated.
				c_EnStack45 t_killList=(new c_StringEnStack()).m_StringEnStack_new3();
				c_EnNodeEnumerator t_7=m_levelMap.p_ObjectEnumerator();
				while(t_7.p_HasNext()){
					c_EnMapNode21 t_ent2=t_7.p_NextObject();
					if(!t_ent2.p_Value().m_loaded){
						t_killList.p_Push(t_ent2.p_Key());
					}
				}
				c_EnStackEnumerator12 t_8=t_killList.p_ObjectEnumerator();
				while(t_8.p_HasNext()){
					String t_k=t_8.p_NextObject();
					c_GameLevel t_dent=m_levelMap.p_Remove3(t_k);
					if(t_dent!=null){
						t_dent.p_Destroy();
					}
				}
			}
			// Inline levels count as loaded, so p_LoadLevels will not read the file. The count and
			// array are rebuilt here, but p_EnumerateLevels is not called, so level ids are not
			// reassigned.
			m_LevelsLoaded=true;
			m_LevelCount=m_levelMap.p_Count3(false);
			m_levelArray=m_levelMap.p_ToArray2(0);
		}
	}
	m_loaded=true;
	return 0;
}


/**
 * Does not clear the map first; a key already present is overwritten by p_Set60. p_EnumerateLevels
 * then loops to the existing m_LevelCount, which this method leaves unchanged.
 */
public final int p_OnLoadLevels(c_EnJsonObject t_levelBundle) {
	c_KeyEnumerator2 t_=t_levelBundle.p_Keys().p_ObjectEnumerator();
	while(t_.p_HasNext()){
		String t_key=t_.p_NextObject();
		c_GameLevel t_level=(new c_GameLevel()).m_GameLevel_new(t_key,this);
		t_level.p_OnLoad(t_levelBundle.p_GetObject(t_key));
		m_levelMap.p_Set60(t_key,t_level);
	}
	m_levelArray=m_levelMap.p_ToArray2(0);
	p_EnumerateLevels();
	return 0;
}


/**
 * Ignored when t_id is out of range, and the slot must hold a level because it is destroyed first.
 * The new name appends "level_" and t_id+1 padded to three digits: id 0 gives "level_001", 41
 * gives "level_042", and 149 gives "level_150". The incoming name therefore acts as a prefix.
 */
public final int p_ReplaceLevel(c_GameLevel t_level,int t_id) {
	if(bb_std_lang.length(m_levelArray)>t_id && t_id>=0){
		m_levelArray[t_id].p_Destroy();
		int t_tmp=t_id+1;
		if(t_tmp<10){
			t_level.m_name=t_level.m_name+"level_00"+String.valueOf(t_tmp);
		}else{
			if(t_tmp<100){
				t_level.m_name=t_level.m_name+"level_0"+String.valueOf(t_tmp);
			}else{
				t_level.m_name=t_level.m_name+"level_"+String.valueOf(t_tmp);
			}
		}
		m_levelMap.p_Set60(t_level.m_name,t_level);
		m_levelArray[t_id]=t_level;
		t_level.m_Set=this;
	}
	return 0;
}


/**
 * Writes the long-key JSON under app/levelGroups/<group name>/sets/<set name>/ and returns the
 * same object to the caller.
 */
public final c_EnJsonObject p_Save() {
	c_EnJsonObject t_obj=p_CreateJson();
	c_Firebase.m_Database2().p_Child("app/levelGroups/"+m_Group.m_name+"/sets/"+m_name+
		"/").p_Set64(t_obj,null,0);
	return t_obj;
}


/**
 * Numbers the levels from 1 in stack enumeration order, appending a padded suffix as
 * p_ReplaceLevel does. It resets m_Status to 0 when at least one level was given. m_LevelCount
 * stays at the 0 set by p_ClearLevelMap, and p_EnumerateLevels is not called.
 */
public final int p_SetLevels(c_EnStack171 t_levels) {
	p_ClearLevelMap();
	int t_levelId=1;
	c_EnStackEnumerator33 t_=t_levels.p_ObjectEnumerator();
	while(t_.p_HasNext()){
		c_GameLevel t_level=t_.p_NextObject();
		if(t_levelId<10){
			t_level.m_name=t_level.m_name+"level_00"+String.valueOf(t_levelId);
		}else{
			if(t_levelId<100){
				t_level.m_name=t_level.m_name+"level_0"+String.valueOf(t_levelId);
			}else{
				t_level.m_name=t_level.m_name+"level_"+String.valueOf(t_levelId);
			}
		}
		m_levelMap.p_Set60(t_level.m_name,t_level);
		t_levelId+=1;
	}
	m_levelArray=m_levelMap.p_ToArray2(0);
	if(bb_std_lang.length(m_levelArray)>0){
		m_Status=0;
	}
	return 0;
}


/**
 * Unlike p_ClearLevels, the levels are not destroyed and m_LevelCount is kept, so p_GetLevelCount
 * still reports it. The next level accessor reloads from file through p_LoadLevels.
 */
public final int p_UnloadLevels() {
	m_LevelsLoaded=false;
	m_levelMap.p_Clear();
	m_levelArray=(c_GameLevel[])bb_std_lang.resize(m_levelArray,0,c_GameLevel.class);
	return 0;
}


/**
 * Sets no group or name; both must be assigned before any method that uses m_Group, or before
 * p_Save.
 */
public final c_GameLevelSet m_GameLevelSet_new2() {
	return this;
}

/**
 * The set's key within its group; it is returned by p_Name and used in the Firebase path built by
 * p_Save.
 */
String m_name;
int m_GameId;
}

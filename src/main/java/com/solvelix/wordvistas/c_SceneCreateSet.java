/*
 * Runs a dialog that regenerates every level of a level set one slot at a time and then saves the
 * set. The constructor empties and saves the set, then calls p_GenerateLevels. That method plans a
 * letter count and a bonus flag for each slot, seeds a rolling 40-level used-word map and starts
 * the first level in c_GameLevelCreator. Each p_OnUpdate2 frame steps the creator, logs its status
 * and, when a level completes, records it and starts the next slot. After the last slot it orders
 * levels by difficulty and marks bonus words (only for groups that are neither daily nor
 * multiplayer), stores and saves the set, and p_Close later lets the scene be killed once its fade
 * ends.
 */
package com.solvelix.wordvistas;

class c_SceneCreateSet extends c_AppScene{
    c_GameLevelSet m_set = null;
    c_EditGameData m_info = null;
    boolean m_isSubScreen = false;
    c_RectangleNode m_bg = null;
    c_SlicedImageNode m_dialog = null;
    /**
     * Number of slots to generate, copied from the set's GenerateLevelCount; m_createLevelIndex is
     * the slot the creator is currently working on.
     */
    int m_createCount = 0;
    int m_createLevelIndex = 0;
    /**
     * Letter count for each slot, indexed by m_createLevelIndex; m_letterCount holds the value for
     * the current slot.
     */
    int[] m_letterCounts = bb_std_lang.emptyIntArray;
    int m_letterCount = 0;
    /**
     * Levels whose words are counted in m_usedWordMap, oldest at the front; p_AddUsedWordLevel
     * keeps at most 40.
     */
    c_EnDeque4 m_levelsForUsedWordMap = new c_EnDeque4().m_EnDeque_new();
    /**
     * Maps each word to the number of tracked levels containing it, and is handed to the creator
     * at every level start.
     */
    c_EnStringMap m_usedWordMap = new c_EnStringMap().m_EnStringMap_new();
    /**
     * One flag per slot, read by position in m_levelsCreated when bonus words are assigned.
     */
    c_BoolEnStack m_bonusLevels = new c_BoolEnStack().m_BoolEnStack_new3();
    int m_wordCountMin = 0;
    int m_wordCountMedian = 0;
    int m_wordCountMax = 0;
    int m_commonalityMin = 0;
    int m_commonalityMax = 0;
    /**
     * Running mean of words per created level, passed to the creator for the next level.
     */
    float m_averagePuzzleLength = 0.0f;
    /**
     * Set once by p_Close; afterwards input is ignored and updates only wait for the fade before
     * killing the scene.
     */
    boolean m_done = false;
    boolean m_isFinished = false;
    c_EnStack171 m_levelsCreated = new c_EnStack171().m_EnStack_new();
    /**
     * Total words over all created levels, the numerator of m_averagePuzzleLength.
     */
    int m_puzzleWordCount = 0;
    /**
     * Panels are built first because every later lookup uses their IDs: 10 backdrop, 100 dialog,
     * 110 title, 300 log, 400 spinner. A sub-screen keeps its backdrop hidden and joins as an
     * ordinary scene at layer z instead of as a foreground scene.
     */
    public final c_SceneCreateSet m_SceneCreateSet_new(c_GameLevelSet set,c_EditGameData info,boolean isSubScreen,int z) {
        super.m_AppScene_new("create set dialog");
        this.m_set = set;
        this.m_info = info;
        this.m_isSubScreen = isSubScreen;
        p_SetupPanels();
        p_AutoGenScene();
        this.m_bg = p_GetMRectangle(10,true);
        this.m_dialog = p_GetMSlicedImage(100,true);
        this.m_dialog.p_FadeIn(0.25f,false);
        this.m_dialog.p_CanParseTouch2(true);
        if(!isSubScreen) {
            this.m_bg.p_FadeIn(0.25f,false);
        }
        this.p_GetMImage(400,true).p_Spinner(1.0f);
        c_LabelNode t_ln=p_GetMLabel(110,true);
        t_ln.p_Text2(set.m_DisplayName);
        c_LabelNode t_ln2=p_GetMLabel(300,true);
        t_ln2.p_SetAutoClip(true,true);
        // The set is emptied and saved before generation, so the stored set has no levels until
        // p_OnUpdate2 saves the finished list.
        set.p_ClearLevels();
        c_MetaData.m_TrackSetAction(info,set.p_Save());
        this.p_GenerateLevels();
        if(!isSubScreen) {
            c_EngineApp.m_AddForegroundScene(this);
        } else {
            c_EngineApp.m_AddScene(this);
            this.p_SetSceneZOrder(z);
        }
        return this;
    }
    public final c_SceneCreateSet m_SceneCreateSet_new2() {
        super.m_AppScene_new2();
        return this;
    }
    // Keeps a word usage count over the last 40 levels so new levels avoid repeating words
    public final int p_AddUsedWordLevel(c_GameLevel level,boolean front) {
        if(level!=null) {
            c_GameLevelGroup t_group=this.m_set.m_Group;
            // Daily and multiplayer groups skip tracking entirely, so their map stays empty and
            // the creator gets no repeat history.
            if(!t_group.m_Daily && !t_group.m_Multiplayer) {
                c_EnStackEnumerator12 t_=level.m_Words.p_ObjectEnumerator();
                while(t_.p_HasNext()) {
                    String t_word=t_.p_NextObject();
                    c_EnMapNode3 t_node=this.m_usedWordMap.p_FindNode(t_word);
                    if(t_node!=null) {
                        t_node.p_Value2(t_node.p_Value()+1);
                    }else{
                        this.m_usedWordMap.p_Set5(t_word,1);
                    }
                }
                // Seeding from older sets walks backwards and pushes to the front, leaving the
                // oldest level first; newly generated levels go to the back.
                if(front) {
                    this.m_levelsForUsedWordMap.p_PushFirst(level);
                }else{
                    this.m_levelsForUsedWordMap.p_PushLast5(level);
                }
                // On the 41st level the front (oldest) level is dropped and each of its words is
                // decremented, so the map always reflects only the 40 levels in the deque.
                if(this.m_levelsForUsedWordMap.p_Length()>40) {
                    c_GameLevel t_remLevel=this.m_levelsForUsedWordMap.p_PopFirst();
                    c_EnStackEnumerator12 t_2=t_remLevel.m_Words.p_ObjectEnumerator();
                    while(t_2.p_HasNext()) {
                        String t_word2=t_2.p_NextObject();
                        c_EnMapNode3 t_node2=this.m_usedWordMap.p_FindNode(t_word2);
                        if(t_node2!=null) {
                            // A count of 1 would fall to zero, so the entry is removed instead,
                            // keeping only words with positive counts.
                            if(t_node2.p_Value()<=1) {
                                this.m_usedWordMap.p_RemoveNode5(t_node2);
                            }else{
                                t_node2.p_Value2(t_node2.p_Value()-1);
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    /**
     * For each created level whose slot is flagged, marks its second-longest word in m_Bonus; a
     * level with one word gets no bonus.
     */
    public final int p_AssignBonusLevels() {
        c_EnStackEnumerator33 t_=this.m_levelsCreated.p_ObjectEnumerator();
        int t_i=0;
        while(t_.p_HasNext()) {
            c_GameLevel t_level=t_.p_NextObject();
            if(this.m_bonusLevels.p_Get8(t_i)) {
                int t_wordCount=t_level.m_Words.p_Length();
                int t_bonusWordIndex=-1;
                int t_longWordIndex=-1;
                String t_longWord="";
                String t_bonusWord="";
                // Trace CAT, HOUSE, TREE: CAT becomes longest; HOUSE displaces it, making CAT the
                // bonus; TREE (4) is not longer than HOUSE but beats CAT, so index 2 is marked.
                for(int t_j=0;t_j<t_wordCount;t_j=t_j+1) {
                    String t_word=t_level.m_Words.p_Get8(t_j);
                    // The longest word is skipped and the bonus is the second-longest: a new
                    // longest word moves the old longest down to bonus.
                    if(t_word.length()>t_longWord.length()) {
                        t_bonusWordIndex=t_longWordIndex;
                        t_bonusWord=t_longWord;
                        t_longWordIndex=t_j;
                        t_longWord=t_word;
                    }else{
                        if(t_word.length()>t_bonusWord.length()) {
                            t_bonusWordIndex=t_j;
                            t_bonusWord=t_word;
                        }
                    }
                }
                if(t_bonusWordIndex>=0) {
                    t_level.m_Bonus.p_Set8(t_bonusWordIndex,true);
                }
            }
            // t_i counts created levels, so flags follow the final order produced by
            // p_ReorganizeLevelsCreated.
            t_i+=1;
        }
        return 0;
    }
    /**
     * Guarded by m_done so repeated calls start the fade only once.
     */
    public final int p_Close() {
        if(!this.m_done) {
            this.m_done=true;
            this.m_dialog.p_FadeOut(0.25f,false,false,0);
            this.m_bg.p_FadeOut(0.25f,false,false,0);
        }
        return 0;
    }
    public final boolean p_Finished() {
        return this.m_isFinished;
    }
    public final int p_GenerateLevelStart() {
        c_LabelNode t_ln=p_GetMLabel(300,true);
        t_ln.p_Text2(t_ln.p_Text()+"\n*** level "+String.valueOf(this.m_createLevelIndex)+" started");
        // Starts the creator with the set, the current used-word map and the running average
        // length.
        c_GameLevelCreator.m_Start(this.m_set,this.m_usedWordMap,this.m_averagePuzzleLength);
        return 0;
    }
    public final int p_GenerateLevels() {
        this.p_GetMImage(400,true).p_Visible(true);
        c_GameLevelSet m_set2 = this.m_set;
        // Dividing by m_createCount before checking it is positive: a set with a zero level count
        // yields an empty m_letterCounts here, so the varying-size branch reads index 0 only when
        // there is at least one level.
        this.m_createCount = m_set2.m_GenerateLevelCount;
        this.m_createLevelIndex = 0;
        this.m_letterCounts = new int[m_set2.m_GenerateLevelCount];
        // Example with letter counts 4 to 6 over 6 slots: delta 3, step 0.5, sizes 4, 4.5, 5, 5.5,
        // 6, 6.5, truncated to 4, 4, 5, 5, 6, 6.
        if(this.m_set.m_GenerateLetterCount<this.m_set.m_GenerateLetterCountMax) {
            c_EnStack2 t_sizes=new c_EnIntStack().m_EnIntStack_new3();
            int t_letterCountMin=this.m_set.m_GenerateLetterCount;
            int t_delta=(this.m_set.m_GenerateLetterCountMax-t_letterCountMin+1);
            float t_sizeStep=(float)t_delta/m_createCount;
            for(int t_i=0;t_i<this.m_createCount;t_i=t_i+1) {
                float t_size=this.m_set.m_GenerateLetterCount+t_i*t_sizeStep;
                t_sizes.p_Push11((int)t_size);
            }
            // The shuffle stops letter counts rising steadily through the set.
            t_sizes.p_Randomize();
            this.m_letterCounts = t_sizes.p_ToArray2(0);
            if(this.m_createCount>0) {
                this.m_letterCount = this.m_letterCounts[0];
            }
        }else{
            // When the minimum is not below the maximum, every slot gets the minimum letter count.
            this.m_letterCount = this.m_set.m_GenerateLetterCount;
            for(int t_i2=0;t_i2<this.m_createCount;t_i2=t_i2+1) {
                this.m_letterCounts[t_i2] = this.m_set.m_GenerateLetterCount;
            }
        }
        c_GameLevelGroup t_group=this.m_set.m_Group;
        if(!t_group.m_Daily && !t_group.m_Multiplayer) {
            // Seed the used word map with levels from the preceding sets
            int t_setId=this.m_set.m_Id-1;
            while(this.m_levelsForUsedWordMap.p_Length()<40) {
                c_GameLevelSet t_set=c_GameLevels.m_GetSet(t_setId);
                if(t_set==null) {
                    break;
                }
                int t_levelCount=t_set.p_GetLevelCount();
                for(int t_i3=t_levelCount-1;t_i3>=0;t_i3=t_i3-1) {
                    c_GameLevel level=t_set.p_GetLevel2(t_i3);
                    this.p_AddUsedWordLevel(level,true);
                    if(this.m_levelsForUsedWordMap.p_Length()>=40) {
                        break;
                    }
                }
                t_setId-=1;
            }
        }
        this.m_bonusLevels.p_Clear();
        // Every slot starts unflagged so only the spread below sets bonus flags.
        for(int t_i4=0;t_i4<this.m_set.m_GenerateLevelCount;t_i4=t_i4+1) {
            this.m_bonusLevels.p_Set8(t_i4,false);
        }
        if(this.m_createCount>0 && this.m_set.m_GenerateBonusLevelCount>0) {
            // Spread the bonus levels evenly over the set
            float t_bonusStep=(float)this.m_set.m_GenerateBonusLevelCount/m_createCount;
            float t_bonus=0.01f;
            for(int t_i5=0;t_i5<this.m_createCount;t_i5=t_i5+1) {
                t_bonus+=t_bonusStep;
                if(t_bonus>1.0f) {
                    t_bonus-=1.0f;
                    this.m_bonusLevels.p_Set8(t_i5,true);
                }
            }
        }
        this.m_wordCountMin = this.m_set.m_GenerateWordCountMin;
        this.m_wordCountMedian = this.m_set.m_GenerateWordCountMedian;
        this.m_wordCountMax = this.m_set.m_GenerateWordCountMax;
        this.m_commonalityMin = this.m_set.m_GenerateCommonalityMin;
        this.m_commonalityMax = this.m_set.m_GenerateCommonalityMax;
        // The creator is reset before the first start so no earlier run's state carries over.
        c_GameLevelCreator.m_Reset();
        this.p_GenerateLevelStart();
        return 0;
    }
    /**
     * A sub-screen returns false, leaving back handling to its host; otherwise the dialog closes
     * and consumes the key.
     */
    public final boolean p_OnBack() {
        if(this.m_isSubScreen) {
            return false;
        }
        this.p_Close();
        return true;
    }
    public final int p_OnNodeAction(int id,c_EventData src,c_EventData ex) {
        if(this.m_done) {
            return 0;
        }
        if(this.m_isSubScreen) {
            return 0;
        }
        // ID 10 is the full-screen button behind the dialog, so tapping outside it closes a
        // standalone dialog; generation then halts because p_OnUpdate2 returns early once m_done
        // is set.
        if(id==10) {
            this.p_Close();
        }
        return 0;
    }
    public final int p_OnUpdate2(float elapsed) {
        if(m_done) {
            if(!this.m_dialog.p_HasActions(0,true)) {
                c_EngineApp.m_KillScene(this);
            }
            return 0;
        }
        if(this.m_isFinished) {
            return 0;
        }
        if(this.m_createLevelIndex<this.m_createCount) {
            boolean t_isFin=c_GameLevelCreator.m_Update();
            String t_stateText=c_GameLevelCreator.m_GetStateText();
            if(t_stateText.length()!=0) {
                c_LabelNode t_ln=p_GetMLabel(300,true);
                String t_text=t_ln.p_Text();
                int t_l=t_text.length();
                // Only the last 500 characters are kept before appending, so the log label cannot
                // grow without bound.
                if(t_l>500) {
                    t_text=bb_std_lang.slice(t_text,t_l-500);
                }
                t_ln.p_Text2(t_text+"\n"+t_stateText);
                c_GameLevelCreator.m_ClearStateText();
            }
            if(t_isFin) {
                c_LabelNode t_ln2=p_GetMLabel(300,true);
                c_GameLevel t_level=c_GameLevelCreator.m_GetLevel();
                // A null level means the creator ran out of puzzles; that slot is skipped.
                if(t_level!=null) {
                    this.m_levelsCreated.p_Push1293(t_level);
                    this.p_AddUsedWordLevel(t_level,false);
                    // Example: levels of 8 and 10 words give an average of 9.0 for the next start.
                    this.m_puzzleWordCount+=t_level.m_Words.p_Length();
                    this.m_averagePuzzleLength=(float)(this.m_puzzleWordCount)/this.m_levelsCreated.p_Length();
                }
                this.m_createLevelIndex+=1;
                if(this.m_createLevelIndex<this.m_createCount) {
                    // The next slot's letter count is loaded before its generation starts.
                    this.m_letterCount = this.m_letterCounts[this.m_createLevelIndex];
                    this.p_GenerateLevelStart();
                }else{
                    t_ln2.p_Text2(t_ln2.p_Text()+"\n"+"exporting "+String.valueOf(this.m_levelsCreated.p_Length())+" levels");
                    c_GameLevelGroup t_group=this.m_set.m_Group;
                    if(!t_group.m_Daily && !t_group.m_Multiplayer) {
                        // Reordering happens before bonus assignment so bonus flags land on the
                        // final positions.
                        this.p_ReorganizeLevelsCreated();
                        this.p_AssignBonusLevels();
                    }
                    this.m_set.p_SetLevels(this.m_levelsCreated);
                    c_EnJsonObject t_jobj=this.m_set.p_Save();
                    // Tracking happens only when edit info was given and the save returned an
                    // object.
                    if(this.m_info!=null && t_jobj!=null) {
                        c_MetaData.m_TrackSetAction(this.m_info,t_jobj);
                    }
                    t_ln2.p_Text2(t_ln2.p_Text()+"\n"+"*** FINISHED ***");
                    this.p_GetMImage(400,true).p_Visible(false);
                    this.m_isFinished=true;
                    // A standalone dialog closes itself; a sub-screen stays open showing the
                    // finished log.
                    if(!this.m_isSubScreen) {
                        this.p_Close();
                    }
                }
            }
        }
        return 0;
    }
    // Sorts levels by difficulty, splits them into easy/medium/hard groups
    // and interleaves them in the pattern easy, medium, easy, hard
    public final int p_ReorganizeLevelsCreated() {
        c_EnMap31 t_levelMap=new c_EnIntMap3().m_EnIntMap_new();
        c_EnStackEnumerator33 t_ = this.m_levelsCreated.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_GameLevel t_level=t_.p_NextObject();
            int t_id=0;
            // Keys are the truncated difficulty, bumped upward past taken keys: difficulties 7.4,
            // 7.8 and 8.2 become keys 7, 8 and 9.
            t_id=(int)(t_level.p_GetDifficulty());
            while(t_levelMap.p_Contains2(t_id)) {
                t_id+=1;
            }
            t_levelMap.p_Set96(t_id,t_level);
        }
        c_GameLevel[] t_levels=t_levelMap.p_ToArray2(0);
        c_EnStack171 t_group0=new c_EnStack171().m_EnStack_new();
        c_EnStack171 t_group1=new c_EnStack171().m_EnStack_new();
        c_EnStack171 t_group2=new c_EnStack171().m_EnStack_new();
        int t_len=bb_std_lang.length(t_levels);
        // With 10 levels, len0 is 5 and len1 is 7: array items 0-4 go to group0, 5-6 to group1,
        // 7-9 to group2.
        int t_len0=t_len/2;
        int t_len1=t_len0+t_len/4;
        for(int t_i=0;t_i<t_len;t_i=t_i+1) {
            if(t_i<t_len0) {
                t_group0.p_Push1293(t_levels[t_i]);
            }else{
                if(t_i<t_len1) {
                    t_group1.p_Push1293(t_levels[t_i]);
                }else{
                    t_group2.p_Push1293(t_levels[t_i]);
                }
            }
        }
        t_group0.p_Randomize();
        t_group1.p_Randomize();
        t_group2.p_Randomize();
        // The list is rebuilt by popping from the shuffled groups, so each level appears exactly
        // once.
        this.m_levelsCreated.p_Clear();
        int t_mod=0;
        int t_count=0;
        int t_stuck=0;
        // Turns cycle group0, group1, group0, group2, and an empty group passes its turn; 10
        // levels come out as E M E H E M E H E H.
        while(t_count<t_len) {
            boolean t_addFlag=false;
            if(t_mod==0) {
                if(t_group0.p_IsNotEmpty()) {
                    this.m_levelsCreated.p_Push1293(t_group0.p_Pop());
                    t_addFlag=true;
                }
            }else{
                if(t_mod==1) {
                    if(t_group1.p_IsNotEmpty()) {
                        this.m_levelsCreated.p_Push1293(t_group1.p_Pop());
                        t_addFlag=true;
                    }
                }else{
                    if(t_mod==2) {
                        if(t_group0.p_IsNotEmpty()) {
                            this.m_levelsCreated.p_Push1293(t_group0.p_Pop());
                            t_addFlag=true;
                        }
                    }else{
                        if(t_mod==3) {
                            if(t_group2.p_IsNotEmpty()) {
                                this.m_levelsCreated.p_Push1293(t_group2.p_Pop());
                                t_addFlag=true;
                            }
                        }
                    }
                }
            }
            if(t_addFlag){
                t_count+=1;
                t_stuck=0;
            }else{
                t_stuck+=1;
            }
            t_mod+=1;
            if(t_mod==4) {
                t_mod=0;
            }
            // Six turns in a row without a level raise an error.
            if(t_stuck==6) {
                bb_std_lang.error("1");
            }
        }
        return 0;
    }
    public final int p_SetupPanels() {
        c_Panel t_p=p_PortraitPanel();
        // A sub-screen shifts the dialog 160 units to the right.
        int t_ofs=bb_enif.g_EnIf2(m_isSubScreen,160,0);
        c_Panel.m_AddMRectanglePanel(t_p,0.0f,0.0f,640.0f,960.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
        c_Panel.m_AddMButtonPanel(t_p,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
        c_Panel t_dialogPanel=c_Panel.m_AddMSlicedImagePanel(t_p,(float)(t_ofs),0.0f,300.0f,520.0f,126,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,10.0f,300.0f,50.0f,26,110,"","hdr",40.0f,2307166,4,0,false,false);
        // The spinner starts hidden; p_GenerateLevels shows it and the final update hides it.
        c_Panel.m_AddMImagePanel(t_dialogPanel,5.0f,5.0f,40.0f,40.0f,18,400,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
        c_Panel.m_AddMLabelPanel(t_dialogPanel,10.0f,60.0f,280.0f,460.0f,0,300,"","txt",20.0f,4259839,0,7,true,false);
        p_SizeToScreen(0.0f);
        return 0;
    }
}

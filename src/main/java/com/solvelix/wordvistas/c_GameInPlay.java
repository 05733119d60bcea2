/*
 * Tracks progress on the single level in play so it can be saved and restored. Set and level ids
 * identify a regular level, while year, month and day names identify a daily one; stacks record
 * words, hints, bee words, bonus words and bounty positions. Each Track method first calls
 * p_TrackLevel, which rejects multiplayer levels and clears all state when a different level
 * arrives, then records the value and, except for bounty changes, requests a save. p_CreateJson
 * and p_LoadJson map the state to and from short JSON keys, and p_Level finds the level again from
 * the stored ids.
 */
package com.solvelix.wordvistas;

class c_GameInPlay extends Object{
    int m_setId = 0;
    int m_levelId = 0;
    String m_year = "";
    String m_month = "";
    String m_day = "";
    int m_playTime = 0;
    int m_hintsUsed = 0;
    int m_hintTime = 0;
    int m_unrankedWords = 0;
    /**
     * Word and letter pairs, kept unique by p_TrackBountyPosition; p_GetBountyLetter and
     * p_GetBountyWord read them by position in this stack.
     */
    c_EnStack44 m_bountiesInPlay = new c_EnStack44().m_EnStack_new();
    c_StringEnStack m_beeWords = new c_StringEnStack().m_StringEnStack_new3();
    c_StringEnStack m_bonusWordPlayed = new c_StringEnStack().m_StringEnStack_new3();
    c_StringEnStack m_wordsPlayed = new c_StringEnStack().m_StringEnStack_new3();
    /**
     * Each entry joins the word and the hint index with a comma, as "CAT,2".
     */
    c_StringEnStack m_hintsPlayed = new c_StringEnStack().m_StringEnStack_new3();
    c_StringEnStack m_bountiesPlayed = new c_StringEnStack().m_StringEnStack_new3();
    boolean m_completed = false;
    int m_currentBountyLetter = 0;
    public final c_GameInPlay m_GameInPlay_new(){
        return this;
    }
    public final c_StringEnStack p_BeeWords(){
        return this.m_beeWords;
    }
    public final int p_Clear(){
        // Ids go to -1, not 0, which is the value p_CreateJson omits and p_Level treats as no
        // regular level.
        this.m_setId = -1;
        this.m_levelId = -1;
        this.m_year = "";
        this.m_month = "";
        this.m_day = "";
        this.m_playTime = 0;
        this.m_hintsUsed = 0;
        this.m_hintTime = 0;
        this.m_unrankedWords = 0;
        this.m_bountiesInPlay.p_Clear();
        this.m_completed = false;
        this.m_bonusWordPlayed.p_Clear();
        this.m_currentBountyLetter = 0;
        // A save is requested only for these four stacks and only when one held entries, so
        // clearing already-empty state triggers no save.
        if(this.m_beeWords.p_IsNotEmpty()){
            this.m_beeWords.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        if(this.m_bountiesPlayed.p_IsNotEmpty()){
            this.m_bountiesPlayed.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        if(this.m_wordsPlayed.p_IsNotEmpty()){
            this.m_wordsPlayed.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        if(this.m_hintsPlayed.p_IsNotEmpty()){
            this.m_hintsPlayed.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        return 0;
    }
    public final int p_Completed(boolean t_complete){
        this.m_completed = t_complete;
        return 0;
    }
    public final boolean p_Completed2(){
        return this.m_completed;
    }
    public final c_EnJsonObject p_CreateJson(){
        c_EnJsonObject t_data = new c_EnJsonObject().m_EnJsonObject_new();
        // A completed game is written as an empty object, so nothing is restored for it.
        if(!this.m_completed){
            // Optional fields are written only when set, matching the defaults p_LoadJson falls
            // back to when a key is absent.
            if(this.m_setId != -1){
                t_data.p_Set5("gs",this.m_setId);
            }
            if(this.m_levelId != -1){
                t_data.p_Set5("gl",this.m_levelId);
            }
            if(this.m_year.length() != 0){
                t_data.p_Set2("y",this.m_year);
            }
            if(this.m_month.length() != 0){
                t_data.p_Set2("m",this.m_month);
            }
            if(this.m_day.length() != 0){
                t_data.p_Set2("d",this.m_day);
            }
            t_data.p_Set5("gt",this.m_playTime);
            t_data.p_Set5("hu",this.m_hintsUsed);
            t_data.p_Set5("ht",this.m_hintTime);
            t_data.p_Set5("uw",this.m_unrankedWords);
            if(this.m_bountiesInPlay.p_IsNotEmpty()){
                c_EnJsonArray t_bountyArray = new c_EnJsonArray().m_EnJsonArray_new();
                c_EnStackEnumerator9 t_=this.m_bountiesInPlay.p_ObjectEnumerator();
                while(t_.p_HasNext()){
                    c_BountyInPlay t_b = t_.p_NextObject();
                    c_EnJsonObject t_bd = new c_EnJsonObject().m_EnJsonObject_new();
                    t_bd.p_Set2("bw",t_b.m_word);
                    t_bd.p_Set5("bl",t_b.m_letter);
                    t_bountyArray.p_Add(t_bd);
                }
                t_data.p_Set("ba",t_bountyArray);
            }
            if(this.m_beeWords.p_IsNotEmpty()){
                t_data.p_Set("be",this.m_beeWords.p_ToJsonArray());
            }
            if(this.m_bonusWordPlayed.p_IsNotEmpty()){
                t_data.p_Set("bwp",this.m_bonusWordPlayed.p_ToJsonArray());
            }
            if(this.m_wordsPlayed.p_IsNotEmpty()){
                t_data.p_Set("wp",this.m_wordsPlayed.p_ToJsonArray());
            }
            if(this.m_hintsPlayed.p_IsNotEmpty()){
                t_data.p_Set("hp",this.m_hintsPlayed.p_ToJsonArray());
            }
            if(this.m_bountiesPlayed.p_IsNotEmpty()){
                t_data.p_Set("bp",this.m_bountiesPlayed.p_ToJsonArray());
            }
        }
        return t_data;
    }
    public final c_EnStack44 p_GetBountiesInPlay(){
        return this.m_bountiesInPlay;
    }
    public final int p_GetBountyLetter(int t_activeWordId){
        // The argument is used as a position in the bounty stack; 0 is returned when the entry
        // there is null.
        c_BountyInPlay t_b = this.m_bountiesInPlay.p_Get8(t_activeWordId);
        if(t_b!=null){
            return t_b.m_letter;
        }
        return 0;
    }
    public final String p_GetBountyWord(int t_activeWordId){
        c_BountyInPlay t_b = this.m_bountiesInPlay.p_Get8(t_activeWordId);
        if(t_b!=null){
            return t_b.m_word;
        }
        return "";
    }
    public final c_StringEnStack p_GetHintsPlayed(){
        return this.m_hintsPlayed;
    }
    public final c_StringEnStack p_GetWordsPlayed(){
        return this.m_wordsPlayed;
    }
    public final int p_HintTime(){
        return this.m_hintTime;
    }
    public final int p_HintsUsed(){
        return this.m_hintsUsed;
    }
    public final c_GameLevel p_Level(){
        // With no words, hints or bee words recorded there is nothing to resume, so no level is
        // returned.
        if(!this.m_wordsPlayed.p_IsNotEmpty() && !this.m_hintsPlayed.p_IsNotEmpty() && !this.m_beeWords.p_IsNotEmpty()){
            return null;
        }
        // Both ids must be set for a regular level; otherwise the stored date names select a daily
        // level.
        if(this.m_setId>-1 && this.m_levelId>-1){
            return c_GameLevels.m_GetLevel(this.m_setId,this.m_levelId);
        }
        return c_GameLevels.m_GetLevel2(this.m_year,this.m_month,this.m_day);
    }
    public final int p_LoadJson(c_EnJsonObject t_data){
        if(t_data!=null){
            this.m_setId = t_data.p_Get5("gs",-1);
            this.m_levelId = t_data.p_Get5("gl",-1);
            this.m_year = t_data.p_Get2("y","");
            this.m_month = t_data.p_Get2("m","");
            this.m_day = t_data.p_Get2("d","");
            this.m_playTime = t_data.p_Get5("gt",0);
            this.m_hintsUsed = t_data.p_Get5("hu",0);
            this.m_hintTime = t_data.p_Get5("ht",0);
            this.m_unrankedWords = t_data.p_Get5("uw",0);
            c_EnJsonArray t_bountyArray = t_data.p_GetArray("ba");
            if(t_bountyArray!=null){
                // The array form holds several bounties; entries with an empty word are dropped.
                for(int t_i = 0;t_i<t_bountyArray.p_Length();t_i=t_i+1){
                    // Elements that are not objects come back null from the cast and are skipped.
                    c_EnJsonObject t_bd = bb_std_lang.as(c_EnJsonObject.class,t_bountyArray.p_Get8(t_i));
                    if(t_bd!=null){
                        String t_w = t_bd.p_Get2("bw","");
                        int t_l = t_bd.p_Get5("bl",0);
                        if(t_w.length()!=0){
                            this.m_bountiesInPlay.p_Push363(new c_BountyInPlay().m_BountyInPlay_new(t_w,t_l));
                        }
                    }
                }
            }else{
                // Older saves store a single bounty directly on the object.
                String t_w2 = t_data.p_Get2("bw","");
                int t_l2 = t_data.p_Get5("bl",0);
                if(t_w2.length()!=0){
                    this.m_bountiesInPlay.p_Push363(new c_BountyInPlay().m_BountyInPlay_new(t_w2,t_l2));
                }
            }
            // Each string stack is cleared before refilling, so loading replaces rather than
            // appends to these lists.
            this.m_beeWords.p_Clear();
            this.m_beeWords.p_PushJsonArray(t_data.p_GetArray("be"));
            this.m_bonusWordPlayed.p_Clear();
            this.m_bonusWordPlayed.p_PushJsonArray(t_data.p_GetArray("bwp"));
            this.m_wordsPlayed.p_Clear();
            this.m_wordsPlayed.p_PushJsonArray(t_data.p_GetArray("wp"));
            this.m_hintsPlayed.p_Clear();
            this.m_hintsPlayed.p_PushJsonArray(t_data.p_GetArray("hp"));
            this.m_bountiesPlayed.p_Clear();
            this.m_bountiesPlayed.p_PushJsonArray(t_data.p_GetArray("bp"));
        }
        return 0;
    }
    public final int p_PlayTime(){
        return this.m_playTime;
    }
    public final int p_TrackBeeWord(String t_w,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        // A word already present is not pushed again, but a save is still requested.
        if(!this.m_beeWords.p_Contains(t_w)){
            this.m_beeWords.p_Push(t_w);
        }
        c_AppData.m_RequestSave(true);
        return 0;
    }
    public final int p_TrackBountyPosition(String t_word,int t_letter,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        // A pair already present with the same word and letter is not added again; no save is
        // requested here.
        int t_count = this.m_bountiesInPlay.p_Length();
        for(int t_i = 0;t_i<t_count;t_i=t_i+1){
            c_BountyInPlay t_b = this.m_bountiesInPlay.p_Get8(t_i);
            if((t_b.m_word.compareTo(t_word))==0 && t_b.m_letter==t_letter){
                return 0;
            }
        }
        this.m_bountiesInPlay.p_Push363(new c_BountyInPlay().m_BountyInPlay_new(t_word,t_letter));
        return 0;
    }
    public final int p_TrackHintPlayed(String t_w,int t_i,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        // For word "CAT" and index 2 the entry stored is "CAT,2"; repeats are pushed again.
        this.m_hintsPlayed.p_Push(t_w+","+String.valueOf(t_i));
        c_AppData.m_RequestSave(true);
        return 0;
    }
    public final int p_TrackHintTime(int t_seconds,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        this.m_hintTime = t_seconds;
        c_AppData.m_RequestSave(true);
        return 0;
    }
    public final int p_TrackHintsUsed(int t_hintNum,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        this.m_hintsUsed = t_hintNum;
        c_AppData.m_RequestSave(true);
        return 0;
    }
    // Resets the tracked state when a different level is played; multiplayer levels are not tracked.
    public final boolean p_TrackLevel(c_GameLevel t_level){
        // Returning false makes every Track method drop its value for multiplayer levels.
        if(t_level.m_Set.m_Group.m_Multiplayer){
            return false;
        }
        if(t_level.m_Set.m_Group.m_Daily){
            // Daily levels are matched by group, set and level names stored in year, month and
            // day; any mismatch starts fresh state.
            if((this.m_year.compareTo(t_level.m_Set.m_Group.p_Name()))!=0 || (this.m_month.compareTo(t_level.m_Set.p_Name()))!=0 || (this.m_day.compareTo(t_level.p_Name()))!=0){
                this.p_Clear();
                // p_Clear already set these to -1, and daily levels keep them there so p_Level
                // falls through to the date lookup.
                this.m_setId = -1;
                this.m_levelId = -1;
                this.m_year = t_level.m_Set.m_Group.p_Name();
                this.m_month = t_level.m_Set.p_Name();
                this.m_day = t_level.p_Name();
                // Item 65 is reset to 0 only when a new daily level starts, while item 66 is set
                // to the level's word count on every daily call.
                c_AppData.m_SetItem(65,0);
            }
            c_AppData.m_SetItem(66,t_level.m_Words.p_Length());
        }else{
            // Regular levels are matched by set and level id; the date fields are blanked so
            // p_CreateJson omits them.
            if(this.m_setId!=t_level.m_Set.m_Id || this.m_levelId!=t_level.m_Id){
                this.p_Clear();
                this.m_setId = t_level.m_Set.m_Id;
                this.m_levelId = t_level.m_Id;
                this.m_year = "";
                this.m_month = "";
                this.m_day = "";
            }
        }
        return true;
    }
    public final int p_TrackPlayTime(int t_seconds,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        this.m_playTime = t_seconds;
        c_AppData.m_RequestSave(true);
        return 0;
    }
    public final int p_TrackUnrankedWords(int t_uw,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        this.m_unrankedWords = t_uw;
        c_AppData.m_RequestSave(true);
        return 0;
    }
    public final int p_TrackWordPlayed(String t_word,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        // Bonus words are recorded only for the player's current level, while every word goes into
        // the played list, with duplicates allowed.
        if(t_level==c_AppData.m_Player2().p_GetCurrentLevel() && t_level.p_IsBonusWord(t_word)){
            this.m_bonusWordPlayed.p_Push(t_word);
        }
        this.m_wordsPlayed.p_Push(t_word);
        c_AppData.m_RequestSave(true);
        return 0;
    }
    public final int p_UnTrackBountyPosition(String t_word,int t_letter,c_GameLevel t_level){
        if(!this.p_TrackLevel(t_level)){
            return 0;
        }
        int t_count = this.m_bountiesInPlay.p_Length();
        // Only the first matching pair is removed, and no save is requested.
        for(int t_i = 0;t_i<t_count;t_i=t_i+1){
            c_BountyInPlay t_b = this.m_bountiesInPlay.p_Get8(t_i);
            if((t_b.m_word.compareTo(t_word))==0 && t_b.m_letter==t_letter){
                this.m_bountiesInPlay.p_Remove(t_i);
                return 0;
            }
        }
        return 0;
    }
    public final int p_UnrankedWords(){
        return this.m_unrankedWords;
    }
    public final boolean p_WasBonusWordPlayed(String t_word){
        // Reads only the recorded bonus words, which p_Clear empties when a different level is
        // tracked.
        return this.m_bonusWordPlayed.p_Contains(t_word);
    }
}

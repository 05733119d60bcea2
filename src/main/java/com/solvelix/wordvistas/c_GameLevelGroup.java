/*
 * Holds one group of level sets and its display and colour settings, loaded from a JSON object
 * that uses either long key names or single-letter keys, and written back with single-letter keys.
 * OnLoad reads the settings, then merges the "sets" object into the name-keyed map: existing sets
 * reload in place, new keys create sets, and sets not reloaded are removed and destroyed. The
 * array is then rebuilt from the map, so index-based calls (GetSet2, GetSetCount, CalcSetColor,
 * Excluded) reflect the last OnLoad or Destroy. Destroy releases every set and empties both
 * collections.
 */
package com.solvelix.wordvistas;

class c_GameLevelGroup {
    /**
     * Name-keyed store of the group's sets; entries are added, reloaded and removed only in OnLoad
     * and Destroy.
     */
    c_StringEnMap5 m_levelSetMap = new c_StringEnMap5().m_StringEnMap_new();//E=GameLevelSet
    /**
     * Snapshot of the map's values in map order, rebuilt at the end of each OnLoad with a non-null
     * root and emptied by Destroy.
     */
    c_GameLevelSet[] m_levelSetArray=new c_GameLevelSet[0];
    boolean m_Multiplayer = false;
    boolean m_Daily = false;
    int m_Id = 0;
    /**
     * Set true at the end of every OnLoad call, even when the root is null.
     */
    boolean m_loaded = false;
    String m_name = "";
    String m_DisplayName = "";
    String m_BgGradientImage = "";
    String m_BgImage = "";
    float m_BgOpacity = .0f;
    int m_ColorSetsFrom = 0;
    int m_ColorSetsTo = 0;
    int m_ColorSetText = 0;
    int m_ColorSetLock = 0;
    boolean m_ColorSetDarkText = false;
    float m_BgTrayOpacity = .0f;
    /**
     * The short-key branch of OnLoad always sets this true; the long-key branch reads it with true
     * as the default.
     */
    boolean m_releaseReady = false;
    int m_GameId = 0;
    public final c_GameLevelGroup m_GameLevelGroup_new(String t_name){
        this.m_name = t_name;
        return this;
    }

    /**
     * Interpolates between the From and To colours by the set's position in the array. For
     * example, with 5 sets, index 2 gives t_gs = 2/4 = 0.5 for Mix2. The first set gets From and
     * the last gets To, so with a single set (last index 0) it gets From. A set not in the array
     * returns 16777215 (0xFFFFFF).
     */
    public final int p_CalcSetColor(c_GameLevelSet t_gameSet){
        int t_lastIndex = bb_std_lang.length(this.m_levelSetArray) - 1;
        int t_i = 0;
        while(t_i <= t_lastIndex){
            if(this.m_levelSetArray[t_i] == t_gameSet){
                if(t_i == 0){
                    return this.m_ColorSetsFrom;
                }else if(t_i == t_lastIndex){
                    return this.m_ColorSetsTo;
                }else{
                    float t_gs = ((float)(t_i))/((float)(t_lastIndex));
                    return c_ColorRGB.m_Mix2(this.m_ColorSetsFrom,this.m_ColorSetsTo,t_gs);
                }
            }
            t_i = t_i + 1;
        }
        return 16777215;
    }

    /**
     * Writes only values that differ from the defaults OnLoad uses, so each omitted key reads back
     * as the same default in OnLoad's short-key branch. The name, ids and releaseReady are not
     * written.
     */
    public final c_EnJsonObject p_CreateSmallMapJson(){
        c_EnJsonObject t_root = new c_EnJsonObject().m_EnJsonObject_new();
        if(this.m_DisplayName.compareTo("") != 0){
            t_root.p_Set2("a",this.m_DisplayName);
        }
        if(this.m_BgGradientImage.compareTo("") != 0){
            t_root.p_Set2("b",this.m_BgGradientImage);
        }
        if(this.m_BgImage.compareTo("") != 0){
            t_root.p_Set2("c",this.m_BgImage);
        }
        // Exact float comparison: only a value equal to the 0.30f default is left out.
        if(this.m_BgOpacity != 0.30f){
            t_root.p_Set3("d",this.m_BgOpacity);
        }
        if(this.m_ColorSetsFrom != 16777215){
            t_root.p_Set5("e",this.m_ColorSetsFrom);
        }
        if(this.m_ColorSetsTo != 16777215){
            t_root.p_Set5("f",this.m_ColorSetsTo);
        }
        if(this.m_ColorSetText != 16777215){
            t_root.p_Set5("g",this.m_ColorSetText);
        }
        if(this.m_ColorSetLock != 16777215){
            t_root.p_Set5("h",this.m_ColorSetLock);
        }
        if(this.m_ColorSetDarkText){
            t_root.p_Set6("i",this.m_ColorSetDarkText);
        }
        if(this.m_BgTrayOpacity != 0.80f){
            t_root.p_Set3("j",this.m_BgTrayOpacity);
        }
        if(this.m_Daily){
            t_root.p_Set6("k",this.m_Daily);
        }
        if(this.m_Multiplayer){
            t_root.p_Set6("l",this.m_Multiplayer);
        }
        c_EnJsonObject t_sets = new c_EnJsonObject().m_EnJsonObject_new();
        c_EnNodeEnumerator2 t_nodes=this.m_levelSetMap.p_ObjectEnumerator();
        while(t_nodes.p_HasNext()){
            c_EnMapNode14 t_n=t_nodes.p_NextObject();
            // Each set serialises itself under its map key, so OnLoad can match it back by that
            // key.
            t_sets.p_Set(t_n.p_Key(),t_n.p_Value().p_CreateSmallMapJson());
        }
        t_root.p_Set("sets",t_sets);
        return t_root;
    }

    /**
     * Sets are destroyed before the map is cleared, because the clear drops the only references
     * held here.
     */
    public final int p_Destroy(){
        c_EnValueEnumerator6 t_values=this.m_levelSetMap.p_Values().p_ObjectEnumerator();
        while(t_values.p_HasNext()){
            c_GameLevelSet t_set=t_values.p_NextObject();
            t_set.p_Destroy();
        }
        this.m_levelSetMap.p_Clear();
        this.m_levelSetArray=(c_GameLevelSet[])bb_std_lang.resize(this.m_levelSetArray,0,c_GameLevelSet.class);
        return 0;
    }

    /**
     * Daily or multiplayer groups are always excluded. Otherwise the group is excluded only when
     * every set in the array is excluded, which includes the case of an empty array.
     */
    public final boolean p_Excluded(){
        if(this.m_Daily){
            return true;
        }
        if(this.m_Multiplayer){
            return true;
        }
        c_GameLevelSet[] t_sets=this.m_levelSetArray;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_sets)){
            c_GameLevelSet t_set=t_sets[t_index];
            t_index=t_index+1;
            if(!t_set.p_Excluded()){
                return false;
            }
        }
        return true;
    }

    public final c_GameLevelSet p_GetSet(String t_name){
        return this.m_levelSetMap.p_Get7(t_name);
    }

    public final c_GameLevelSet p_GetSet2(int t_index){
        // Any index outside the array, including a negative one, returns null instead of throwing.
        if(t_index>=0 && t_index<bb_std_lang.length(this.m_levelSetArray)){
            return this.m_levelSetArray[t_index];
        }
        return null;
    }

    public final int p_GetSetCount(){
        return bb_std_lang.length(this.m_levelSetArray);
    }

    public final String p_Name(){
        return this.m_name;
    }

    /**
     * With a null root nothing is read and the sets stay as they were; the group is only marked
     * loaded.
     */
    public final int p_OnLoad(c_EnJsonObject t_root){
        if(t_root!=null){
            // Long key names are read when m_useFireBase is set or when "displayName" is present
            // and non-empty; otherwise the short keys written by CreateSmallMapJson are read.
            if(c_GameLevels.m_useFireBase || t_root.p_Get2("displayName","").compareTo("")!=0){
                this.m_DisplayName=t_root.p_Get2("displayName","");
                this.m_BgGradientImage=t_root.p_Get2("bgGradient","");
                this.m_BgImage=t_root.p_Get2("bgImage","");
                this.m_BgOpacity=t_root.p_Get3("bgOpacity",0.30f);
                this.m_ColorSetsFrom=t_root.p_Get5("colorSetsFrom",16777215);
                this.m_ColorSetsTo=t_root.p_Get5("colorSetsTo",16777215);
                this.m_ColorSetText=t_root.p_Get5("colorSetText",16777215);
                this.m_ColorSetLock=t_root.p_Get5("colorSetLock",16777215);
                this.m_ColorSetDarkText=t_root.p_Get6("colorSetDarkText",false);
                this.m_BgTrayOpacity=t_root.p_Get3("bgTrayOpacity",0.80f);
                this.m_releaseReady=t_root.p_Get6("releaseReady",true);
                this.m_Daily=t_root.p_Get6("daily",false);
                this.m_Multiplayer=t_root.p_Get6("multiplayer",false);
                // Only From and To are capped at 16777215; Text and Lock are stored as read.
                if(this.m_ColorSetsFrom>16777215){
                    this.m_ColorSetsFrom=16777215;
                }
                if(this.m_ColorSetsTo>16777215){
                    this.m_ColorSetsTo=16777215;
                }
            }else{
                this.m_DisplayName=t_root.p_Get2("a","");
                this.m_BgGradientImage=t_root.p_Get2("b","");
                this.m_BgImage=t_root.p_Get2("c","");
                this.m_BgOpacity=t_root.p_Get3("d",0.30f);
                this.m_ColorSetsFrom=t_root.p_Get5("e",16777215);
                this.m_ColorSetsTo=t_root.p_Get5("f",16777215);
                this.m_ColorSetText=t_root.p_Get5("g",16777215);
                this.m_ColorSetLock=t_root.p_Get5("h",16777215);
                this.m_ColorSetDarkText=t_root.p_Get6("i",false);
                this.m_BgTrayOpacity=t_root.p_Get3("j",0.80f);
                this.m_Daily=t_root.p_Get6("k",false);
                this.m_Multiplayer=t_root.p_Get6("l",false);
                this.m_releaseReady=true;
            }
            // If sets already exist, their m_loaded flags are cleared first, and t_clear records
            // that a sweep is needed afterwards. Sets whose flag is still false after the merge
            // are treated as stale.
            boolean t_clear=false;
            if(!this.m_levelSetMap.p_IsEmpty()){
                t_clear=true;
                c_EnValueEnumerator6 t_values=this.m_levelSetMap.p_Values().p_ObjectEnumerator();
                while(t_values.p_HasNext()){
                    c_GameLevelSet t_s=t_values.p_NextObject();
                    t_s.m_loaded=false;
                }
            }
            // If "sets" is missing, no set is reloaded, so the sweep below removes every
            // previously loaded set.
            c_EnJsonObject t_sets=t_root.p_GetObject("sets");
            if(t_sets!=null){
                c_KeyEnumerator2 t_keys=t_sets.p_Keys().p_ObjectEnumerator();
                while(t_keys.p_HasNext()){
                    String t_key=t_keys.p_NextObject();
                    c_GameLevelSet t_set=this.m_levelSetMap.p_Get7(t_key);
                    if(t_set!=null){
                        t_set.p_OnLoad(t_sets.p_GetObject(t_key));
                    }else{
                        // A key seen for the first time gets a new set that is built with this
                        // group as its owner and stored under that key.
                        t_set=new c_GameLevelSet().m_GameLevelSet_new(t_key,this);
                        t_set.p_OnLoad(t_sets.p_GetObject(t_key));
                        this.m_levelSetMap.p_Set50(t_key,t_set);
                    }
                }
            }
            if(t_clear){
                // Stale keys are gathered first and removed in a second pass, so the map is never
                // changed while it is being enumerated.
                c_EnStack45 t_stack=new c_StringEnStack().m_StringEnStack_new3();
                c_EnNodeEnumerator2 t_nodes=this.m_levelSetMap.p_ObjectEnumerator();
                while(t_nodes.p_HasNext()){
                    c_EnMapNode14 t_s=t_nodes.p_NextObject();
                    if(!t_s.p_Value().m_loaded){
                        t_stack.p_Push(t_s.p_Key());
                    }
                }
                c_EnStackEnumerator12 t_stale=t_stack.p_ObjectEnumerator();
                while(t_stale.p_HasNext()){
                    String t_key=t_stale.p_NextObject();
                    c_GameLevelSet t_set=this.m_levelSetMap.p_Remove3(t_key);
                    if(t_set!=null){
                        t_set.p_Destroy();
                    }
                }
            }
            // The array is rebuilt from the merged map, so index order matches map order.
            this.m_levelSetArray=this.m_levelSetMap.p_ToArray2(0);
        }
        this.m_loaded=true;
        return 0;
    }

    public final c_GameLevelGroup m_GameLevelGroup_new2(){
        return this;
    }
}

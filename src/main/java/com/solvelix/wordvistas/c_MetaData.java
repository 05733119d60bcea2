/*
 * Holds the editor's metadata schema, a tree of field descriptions loaded from the Firebase path
 * "metadata/", plus a global undo/redo history of edits. m_Create builds a single root instance
 * that subscribes to value events on that path. Each event rebuilds the tree through p_OnLoad,
 * which recurses into child nodes. The first load can also start c_MetaDataCmds. The static Track*
 * methods record c_MetaActionTracker entries on m_actionStack, and undo and redo move them between
 * that stack and m_unDoneActionStack. Each node also tracks which c_EditGameData entry is
 * selected, through p_SetSelected and p_IsSelected.
 */
package com.solvelix.wordvistas;

class c_MetaData implements c_IFirebaseQueryOnData{
    /**
     * Null for the root node; child nodes receive it from m_MetaData_new2 before their JSON is
     * read.
     */
    c_MetaData m_parent = null;
    String m_path = "";

    String m_name = "";
    String m_helpText = "";
    String m_protoPath = "";

    boolean m_displayableObject = false;
    boolean m_slopedSlider = false;
    boolean m_hide = false;
    boolean m_forceSave = false;
    boolean m_subData = false;
    boolean m_hidden = false;

    /**
     * One c_MetaHideOthers rule per '#'-separated part of the "hideOthers" string; null when that
     * key is empty.
     */
    c_Stack90 m_hideOthers = null;
    int m_floatPrecision = 0;
    /**
     * Assigned in p_OnLoad; a child that declares an "object" can later raise its parent from 6 to
     * 7.
     */
    int m_type = 0;
    /**
     * Filled from the "enum" and "flags" keys; both stay null when the keys are absent or empty.
     */
    c_EnStack129 m_enumData = null;
    c_EnStack129 m_flagData = null;

    int m_minInt = 0;
    int m_maxInt = 0;
    int m_defaultInt = 0;

    float m_minFloat = 0f;
    float m_maxFloat = 0f;
    float m_defaultFloat = 0f;

    String m_defaultString = "";
    String m_linkString = "";
    boolean m_defaultBool = false;

    /**
     * Null when the JSON has no non-empty "has" array.
     */
    c_EnStack130 m_children = null;

    boolean m_runCmds = false;

    /**
     * Selection state: the metadata of the selected entry, plus its display name when that
     * metadata is an object (type 5).
     */
    c_MetaData m_selectedData = null;
    String m_selectedName = "";

    /**
     * Singleton root created lazily by m_Create; m_loaded turns true after the first Firebase
     * callback.
     */
    static c_MetaData m_instance;
    static boolean m_loaded = false;

    /**
     * Both history stacks start null and must be created before any undo, redo or Track* call,
     * since every one of them dereferences them.
     */
    static c_EnStack147 m_unDoneActionStack = null;
    static c_EnStack147 m_actionStack = null;

    public static boolean m_CanUndoAction(){
        return !m_actionStack.p_IsEmpty();
    }

    public static boolean m_CanRedoAction(){
        return !m_unDoneActionStack.p_IsEmpty();
    }

    public static int m_ClearActions(){
        m_actionStack.p_Clear();
        m_unDoneActionStack.p_Clear();
        return 0;
    }

    /**
     * Moves the newest action to the redo stack after reverting it; a null pop is ignored, so undo
     * with no history does nothing.
     */
    public static int m_UndoAction(){
        c_MetaActionTracker tracker = m_actionStack.p_Pop();
        if(tracker != null){
            tracker.p_Undo();
            m_unDoneActionStack.p_Push1153(tracker);
        }

        return 0;
    }
    public static int m_RedoAction(){
        c_MetaActionTracker tracker = m_unDoneActionStack.p_Pop();
        if(tracker != null){
            tracker.p_ReDo();
            m_actionStack.p_Push1153(tracker);
        }

        return 0;
    }

    /**
     * Each Track* push clears the redo stack, so actions undone earlier cannot be redone once a
     * new edit is recorded.
     */
    public static int m_TrackAddAction(c_EditGameData data, c_EnJsonObject json){
        m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new2(data,"", data.m_path, json,""));
        m_unDoneActionStack.p_Clear();
        return 0;
    }

    public static int m_TrackAddAction2(c_EditGameData data, String assetPath){
        m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new2(data,"", data.m_path, null,assetPath));
        m_unDoneActionStack.p_Clear();
        return 0;
    }


    /**
     * Records the old path, the new path and a JSON snapshot taken before the rename.
     */
    public static int m_TrackRenameAction(c_EditGameData data,String newPath){
        m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new2(data,data.m_path, newPath, data.p_CreateJson2(null),""));
        m_unDoneActionStack.p_Clear();
        return 0;
    }

    /**
     * An empty new path marks the action as a removal; the snapshot lets undo restore the entry.
     */
    public static int m_TrackRemoveAction(c_EditGameData data){
        m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new2(data,data.m_path, "",data.p_CreateJson2(null),""));
        m_unDoneActionStack.p_Clear();

        return 0;
    }

    /**
     * Stores both the current JSON of the entry and the caller's earlier JSON.
     */
    public static int m_TrackSetAction(c_EditGameData data,c_EnJsonObject old){
        m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new3(data,data.m_path, data.p_CreateJson2(null),old));
        m_unDoneActionStack.p_Clear();
        return 0;
    }

    /**
     * Merges repeated edits on one path into one undo step: if the newest tracker has the same
     * m_setPath, it is amended instead of pushing a new one. When nextVal matches that tracker's
     * m_intVal the entry is popped; otherwise only m_nextIntVal changes. The merge branch leaves
     * the redo stack untouched.
     */
    public static int m_TrackSetAction2(c_EditGameData data, int nextVal){
        c_MetaActionTracker tracker = m_actionStack.p_GetLast();
        if(tracker == null || tracker.m_setPath.compareTo(data.m_path) != 0){
            m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new(data,nextVal,0f,""));
            m_unDoneActionStack.p_Clear();
        }else{ //Last item,
            if(tracker.m_intVal == nextVal){
                m_actionStack.p_Pop();
            }else{
                tracker.m_nextIntVal = nextVal;
            }
            return 0;
        }

        return 0;
    }

    /**
     * Same merging as the int version; the comparison is exact float equality, so 0.1f and
     * 0.10000001f count as different values.
     */
    public static int m_TrackSetAction3(c_EditGameData data, float nextVal){
        c_MetaActionTracker tracker = m_actionStack.p_GetLast();
        if(tracker == null || tracker.m_setPath.compareTo(data.m_path) != 0){
            m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new(data,0,nextVal,""));
            m_unDoneActionStack.p_Clear();
        }else{ //Last item,
            if(tracker.m_floatVal == nextVal){
                m_actionStack.p_Pop();
            }else{
                tracker.m_nextFloatVal = nextVal;
            }
            return 0;
        }

        return 0;
    }

    /**
     * Same merging for strings, compared with compareTo.
     */
    public static int m_TrackSetAction4(c_EditGameData data, String nextVal)
    {
        c_MetaActionTracker tracker = m_actionStack.p_GetLast();
        if(tracker == null || tracker.m_setPath.compareTo(data.m_path) != 0){
            m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new(data,0,0f,nextVal));
            m_unDoneActionStack.p_Clear();
        }else{ //Last item,
            if(tracker.m_stringVal.compareTo(nextVal) == 0){
                m_actionStack.p_Pop();
            }else{
                tracker.m_nextStringVal = nextVal;
            }
            return 0;
        }

        return 0;
    }

    /**
     * Boolean variant: a matching m_boolVal pops the tracker, and any other value on the same path
     * leaves the tracker as it is.
     */
    public static int m_TrackSetAction5(c_EditGameData data, boolean nextVal){
        c_MetaActionTracker tracker = m_actionStack.p_GetLast();
        if(tracker == null || tracker.m_setPath.compareTo(data.m_path) != 0){
            m_actionStack.p_Push1153(new c_MetaActionTracker().m_MetaActionTracker_new(data,0,0f,""));
            m_unDoneActionStack.p_Clear();
        }else{ //Last item,
            if(tracker.m_boolVal == nextVal){
                m_actionStack.p_Pop();
            }
            return 0;
        }

        return 0;
    }


    public static boolean m_Loaded2(){
        return m_loaded;
    }

    /**
     * Creates the root only once; runCmds can only switch m_runCmds on, and the load callback
     * switches it back off.
     */
    public static int m_Create(boolean runCmds){
        if(m_instance == null) {
            m_instance = new c_MetaData().m_MetaData_new();
        }

        if(runCmds){
            m_instance.m_runCmds = runCmds;
        }
        return 0;
    }

    /**
     * Registers this object as the value listener on "metadata/", so loading happens later, in
     * p_FirebaseQueryOnData.
     */
    public final c_MetaData m_MetaData_new(){
        c_Firebase.m_Database2().p_Child("metadata/").p_Query().p_On("value",this,null,0);
        return this;
    }

    /**
     * m_parent is set before p_OnLoad because loading a child that declares an object reads and
     * may change the parent's type.
     */
    public final c_MetaData m_MetaData_new2(c_EnJsonObject json, c_MetaData parent){
        m_parent = parent;
        p_OnLoad(json);

        return this;
    }

    @Override
    public final int p_FirebaseQueryOnData(c_FirebaseQuery query, int event, String previousKey, c_FirebaseListener listener) {
        c_FirebaseSnapshot snapshot = listener.p_GetSnapshot(-1);
        c_EnJsonObject json = null;
        if(snapshot != null){
            json = snapshot.p_ValObject();
        }

        p_OnLoad(json);
        m_loaded = true;

        if(m_runCmds){
            c_MetaDataCmds.m_OnMetaDataLoaded();
            m_runCmds = false;
        }
        return 0;
    }

    /**
     * Linear search that returns the first child whose name matches exactly, or null.
     */
    public final c_MetaData p_GetChild2(String name){
        if(m_children != null){
            c_EnStackEnumerator23 enu = m_children.p_ObjectEnumerator();
            while(enu.p_HasNext()){
                c_MetaData child = enu.p_NextObject();
                if(child.m_name.compareTo(name) == 0){
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the metadata reference; a stored empty name accepts any display name, which is
     * the case for non-object selections.
     */
    public final boolean p_IsSelected(c_EditGameData data){
        if(data.m_data == m_selectedData && (m_selectedName.length() == 0 || data.p_DisplayName().compareTo(m_selectedName) == 0)){
            return true;
        }
        return false;
    }

    /**
     * Reads one node and then its whole subtree; null input leaves every field unchanged.
     */
    public final int p_OnLoad(c_EnJsonObject json){
        if(json != null){
            m_path = json.p_Get2("path", "");
            m_name = json.p_Get2("object", "");
            m_helpText = json.p_Get2("help", "");
            m_protoPath = json.p_Get2("proto", "");

            m_displayableObject = json.p_Get6("display", false);
            m_slopedSlider = json.p_Get6("sloped",false);
            m_hide = json.p_Get6("hide",false);
            m_forceSave = json.p_Get6("force_save",false);
            m_subData = json.p_Get6("subData",false);
            m_hidden = json.p_Get6("hidden",false);

            String hideOthers = json.p_Get2("hideOthers","");
            if(hideOthers.length() != 0){
                m_hideOthers = new c_Stack90().m_Stack_new();
                String[] split = bb_std_lang.split(hideOthers,"#");
                for(String hide : split){
                    m_hideOthers.p_Push1024(new c_MetaHideOthers().m_MetaHideOthers_new(this,hide));
                }
            }

            // Number of decimals to display, defaulting to 2.
            m_floatPrecision = json.p_Get5("precision", 2);

            // type codes: 0 string, 1 bool, 2 int, 3 float, 4 color, 5 object, 6 child, 7 child holding objects, 8 button
            if(m_name.length() != 0){
                m_type = 5;

                if(m_parent != null){
                    if(m_parent.m_type == 6){
                        m_parent.m_type = 7;
                    }
                }
            }else{
                // Without "object" the name comes from "data", and an unknown or missing "type"
                // falls back to 6.
                m_name = json.p_Get2("data", "");
                if(m_name.length() == 0){
                    bb_assert.g_EnAssert("MetaData: Error, no object or data detected");
                }

                String type = json.p_Get2("type","");
                if(type.compareTo("int") == 0){
                    m_type = 2;
                }else if(type.compareTo("color") == 0){
                    m_type = 4;
                }else if(type.compareTo("bool") == 0){
                    m_type = 1;
                }else if(type.compareTo("string") == 0){
                    m_type = 0;
                }else if(type.compareTo("float") == 0){
                    m_type = 3;
                }else if(type.compareTo("button") == 0){
                    m_type = 8;
                }else{
                    m_type = 6;
                }
            }

            // Entries look like "Low:1,High:2"; for an int node this yields ("Low",1) and
            // ("High",2). An entry without ':' throws ArrayIndexOutOfBoundsException, and a
            // non-numeric value throws NumberFormatException. Types 5 to 8 get an empty list.
            String enumString = json.p_Get2("enum","");
            if(enumString.length() != 0){
                String[] stringArray = bb_std_lang.split(enumString,",");
                if(bb_std_lang.length(stringArray) > 0){
                    m_enumData = new c_EnStack129().m_EnStack_new();
                    for(String str : stringArray){
                        String[] valueStrings = bb_std_lang.split(str,":");
                        if(m_type == 2){
                            m_enumData.p_Push1027(new c_MetaValue().m_MetaValue_new(valueStrings[0],Integer.parseInt(valueStrings[1].trim())));
                        }else if(m_type == 4){
                            m_enumData.p_Push1027(new c_MetaValue().m_MetaValue_new(valueStrings[0],Integer.parseInt(valueStrings[1].trim())));
                        }else if(m_type == 3){
                            m_enumData.p_Push1027(new c_MetaValue().m_MetaValue_new2(valueStrings[0],Float.parseFloat(valueStrings[1].trim())));
                        }else if(m_type == 0){
                            m_enumData.p_Push1027(new c_MetaValue().m_MetaValue_new4(valueStrings[0],valueStrings[1]));
                        }else if(m_type == 1){
                            m_enumData.p_Push1027(new c_MetaValue().m_MetaValue_new3(valueStrings[0],valueStrings[1].toLowerCase().compareTo("true") == 0));
                        }
                    }
                }
            }

            // Flags apply only to int nodes and use the same "name:value" format.
            if(m_type == 2){
                String flags = json.p_Get2("flags","");
                if(flags.length() != 0){
                    String[] stringArray = bb_std_lang.split(flags,",");
                    if(bb_std_lang.length(stringArray) > 0){
                        m_flagData = new c_EnStack129().m_EnStack_new();
                        for(String flag : stringArray){
                            String[] values = bb_std_lang.split(flag,":");
                            m_flagData.p_Push1027(new c_MetaValue().m_MetaValue_new(values[0],Integer.parseInt(values[1].trim())));
                        }
                    }
                }
            }

            if(m_type == 2){
                m_minInt = json.p_Get5("min", 0);
                m_maxInt = json.p_Get5("max", 0);
                m_defaultInt = json.p_Get5("default", 0);
            }else if(m_type == 4){
                // Colors have no range; the default falls back to 0xffffff.
                m_defaultInt = json.p_Get5("default", 0xffffff);
            }else if(m_type == 3){
                m_minFloat = json.p_Get3("min", 0f);
                m_maxFloat = json.p_Get3("max", 0f);
                m_defaultFloat = json.p_Get3("default", 0f);
            }else if(m_type == 0){
                m_defaultString = json.p_Get2("default","");
                m_linkString = json.p_Get2("link","");
            }else if(m_type == 1){
                m_defaultBool = json.p_Get6("default", false);
            }

            // Null array items are skipped; each child gets this node as parent.
            c_EnJsonArray children = json.p_GetArray("has");
            if(children != null && children.p_Length() > 0){
                m_children = new c_EnStack130().m_EnStack_new();
                int count = children.p_Length();
                for(int i = 0; i < count; ++i){
                    c_EnJsonObject child = children.p_GetObject2(i);
                    if(child != null){
                        m_children.p_Push1034(new c_MetaData().m_MetaData_new2(child, this));
                    }
                }
            }

            // Hide rules are set up only after every child exists, because c_MetaHideOthers.p_Init
            // finds its siblings through this node's p_GetChild2.
            if(m_children != null){
                c_EnStackEnumerator23 enu = m_children.p_ObjectEnumerator();
                while(enu.p_HasNext()){
                    enu.p_NextObject().p_SetupHides();
                }
            }
        }

        return 0;
    }

    /**
     * Toggles: selecting the current entry again clears the selection, and null always clears it.
     * Object entries are told apart by metadata and display name, other entries by metadata alone.
     */
    public final int p_SetSelected(c_EditGameData data){
        if(data != null) {
            if (data.m_data.m_type == 5) {
                if (m_selectedData != data.m_data || m_selectedName.compareTo(data.p_DisplayName()) != 0) {
                    m_selectedData = data.m_data;
                    m_selectedName = data.p_DisplayName();
                } else {
                    m_selectedData = null;
                    m_selectedName = "";
                }
            } else {
                if (m_selectedData != data.m_data) {
                    m_selectedData = data.m_data;
                    m_selectedName = "";
                } else {
                    m_selectedData = null;
                    m_selectedName = "";
                }
            }
        }else{
            m_selectedData = null;
            m_selectedName = "";
        }

        return 0;
    }

    /**
     * Parses every hide rule of this node; it must run after its parent's children list is
     * complete.
     */
    public final int p_SetupHides(){
        if(m_hideOthers != null){
            c_Enumerator26 enu = m_hideOthers.p_ObjectEnumerator();
            while(enu.p_HasNext()){
                enu.p_NextObject().p_Init();
            }
        }

        return 0;
    }
}

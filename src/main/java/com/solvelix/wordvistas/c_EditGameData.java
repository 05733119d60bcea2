/*
 * Builds and keeps an editable tree of game data that mirrors a metadata schema, with each node
 * bound to a Firebase database path built from its ancestors. The root comes from
 * m_EditGameData_new3, and each node's p_Init computes its path, seeds schema defaults, subscribes
 * container nodes to a "value" query and creates the child stack. Snapshots then arrive through
 * p_FirebaseQueryOnData into p_OnLoad2, which either rebuilds array entries from the snapshot keys
 * (p_SetupObjects) or hands the JSON object to each child (p_OnLoadChild). Those steps set
 * m_reloaded flags that bubble up to the root. The value setters record an undo action through
 * c_MetaData, mark the node changed and re-run hide rules, and p_SaveChanges later writes changed
 * values back. The static m_copy* fields form one clipboard shared by every node for copying and
 * pasting a type 5 entry.
 */
package com.solvelix.wordvistas;

/**
 * One node of the edit tree. It implements the query data callback so that its own Firebase query
 * delivers snapshots straight to it.
 */
class c_EditGameData implements c_IFirebaseQueryOnData {
    /**
     * Clipboard JSON shared by all instances. p_CopyToStorage sets it, and p_CanAddFromStorage and
     * p_PasteFromStorage read it.
     */
    static c_EnJsonObject m_copyJson;
    /**
     * Schema of the copied entry. A paste is accepted only where the target's schema is this exact
     * object.
     */
    static c_MetaData m_copyMeta;
    /**
     * Key of the copied entry, or empty when the copy produced no JSON.
     */
    static String m_copyPath;
    boolean m_destroyed = false;
    /**
     * Set by the value setters and cleared by p_SaveChanges or p_SetAllSaved. p_Destroy2(true)
     * writes only when this is set.
     */
    boolean m_changed = false;
    /**
     * Stays null unless the schema declares children, and every child loop treats null as having
     * no children.
     */
    c_EnStack133 m_children = null;
    boolean m_loaded = false;
    c_MetaData m_data = null;
    float m_floatVal = 0.0f;
    int m_intVal = 0;
    boolean m_boolVal = false;
    String m_stringVal = "";
    String m_path = "";
    c_EditGameData m_parent = null;
    c_FirebaseQuery m_fbQuery = null;
    /**
     * Nodes this node is currently hiding. Each one gets its hide count released before the hide
     * rules are applied again.
     */
    c_Stack92 m_hiddenOthers = null;
    /**
     * The node counts as hidden while this is above zero. Schema-hidden nodes start at 999, so
     * balanced hide and unhide calls from rules never reveal them.
     */
    int m_hiddenCount = 0;
    boolean m_objectAddedOrRemoved = false;
    /**
     * Inherited from the parent. It chooses a one-shot p_Once read instead of a live p_On
     * subscription in p_Init.
     */
    boolean m_runCmds = false;
    /**
     * Position in the parent's child stack at construction time. Nothing here updates it when
     * siblings are inserted or removed later.
     */
    int m_index = 0;
    /**
     * Set when data for an already loaded node changes from the server. p_SetReloaded propagates
     * it to ancestors.
     */
    boolean m_reloaded = false;
    /**
     * Becomes true the first time p_UpdateHides2 runs, so p_OnLoadChild can apply hide rules at
     * least once.
     */
    boolean m_hidesUpdated = false;

    /**
     * Builds a named entry node from a snapshot key or a new name. m_stringVal holds the name
     * before p_Init, so p_SetupPath can use it as the path segment of a type 5 entry.
     */
    public final c_EditGameData m_EditGameData_new(c_MetaData t_data, String t_name, c_EditGameData t_parent) {
        this.m_data = t_data;
        if (this.m_data.m_hidden) {
            this.m_hiddenCount = 999;
        }
        this.m_parent = t_parent;
        this.m_stringVal = t_name;
        // Read before the caller adds the child, so it equals the slot the child takes if it is
        // pushed at the end.
        this.m_index = this.m_parent.m_children.p_Length();
        this.m_runCmds = t_parent.m_runCmds;
        p_Init();
        return this;
    }

    /**
     * Creates one child per schema child and recurses through the new2 constructor. Type 5 schemas
     * are skipped because those entries are made per key by p_SetupObjects or p_SetupObject.
     */
    public final int p_SetupChildren() {
        // When called from m_EditGameData_new2 before p_Init, the stack does not exist yet, so
        // this returns right away. p_Init builds the children instead.
        if (this.m_children == null) {
            return 0;
        }
        c_EnStackEnumerator23 it = this.m_data.m_children.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_MetaData t_meta = it.p_NextObject();
            if (t_meta.m_type != 5) {
                this.m_children.p_Push1055(new c_EditGameData().m_EditGameData_new2(t_meta, this));
            }
        }
        return 0;
    }

    /**
     * Builds a fixed schema child. Its parent's path must already be set because p_Init uses it to
     * build this node's path.
     */
    public final c_EditGameData m_EditGameData_new2(c_MetaData t_data, c_EditGameData t_parent) {
        this.m_data = t_data;
        if (this.m_data.m_hidden) {
            this.m_hiddenCount = 999;
        }
        this.m_parent = t_parent;
        this.m_index = this.m_parent.m_children.p_Length();
        this.m_runCmds = t_parent.m_runCmds;
        p_SetupChildren();
        p_Init();
        return this;
    }

    /**
     * Order matters here: the path is needed by the query below, and the child stack must exist
     * before children are built.
     */
    public final int p_Init() {
        p_SetupPath();
        // Types 2 and 4 share integer storage, and each scalar type gets its schema default.
        if (this.m_data.m_type == 2 || this.m_data.m_type == 4) {
            this.m_intVal = this.m_data.m_defaultInt;
        } else if (this.m_data.m_type == 3) {
            this.m_floatVal = this.m_data.m_defaultFloat;
        } else if (this.m_data.m_type == 1) {
            this.m_boolVal = this.m_data.m_defaultBool;
        } else if (this.m_data.m_type == 0) {
            this.m_stringVal = this.m_data.m_defaultString;
        }
        // Type 8 nodes count as loaded at once and never query.
        if (this.m_data.m_type == 8) {
            this.m_loaded = true;
        } else if (!p_IsDataValue()) {
            this.m_fbQuery = c_Firebase.m_Database2().p_Child(this.m_path).p_Query();
            // With m_runCmds the data is read once, and p_FirebaseQueryOnData then walks up
            // through p_HandleRunCmd. Otherwise the listener calls back on every remote change.
            if (this.m_runCmds) {
                this.m_fbQuery.p_Once("value", this, null, 0);
            } else {
                this.m_fbQuery.p_On("value", this, null, 0);
            }
        }
        if (this.m_data.m_children != null) {
            this.m_children = new c_EnStack133().m_EnStack_new();
            // Only types 5 and 6 get their fixed children here. Type 7 arrays are filled from
            // snapshot keys by p_SetupObjects.
            if (this.m_data.m_type == 5 || this.m_data.m_type == 6) {
                p_SetupChildren();
            }
        }
        // The stack of hidden nodes is only needed when the schema has hide rules, and
        // p_UpdateHides2 skips the work when it is null.
        if (this.m_data.m_hideOthers != null && !this.m_data.m_hideOthers.p_IsEmpty()) {
            this.m_hiddenOthers = new c_Stack92().m_Stack_new();
        }
        return 0;
    }

    /**
     * Root constructor. It has no parent, so its path comes only from its own schema name and
     * path.
     */
    public final c_EditGameData m_EditGameData_new3(boolean t_runCmds) {
        this.m_data = c_MetaData.m_instance;
        this.m_runCmds = t_runCmds;
        p_Init();
        return this;
    }

    /**
     * Clears the flag on this node and its whole subtree, moving downward. It undoes what
     * p_SetReloaded set upward.
     */
    public final int p_ClearReloaded() {
        this.m_reloaded = false;
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                child.p_ClearReloaded();
            }
        }
        return 0;
    }

    /**
     * Walks up to the root and stops at the first ancestor already flagged. This assumes an
     * ancestor is flagged whenever a descendant was.
     */
    public final int p_SetReloaded() {
        if (this.m_reloaded) {
            return 0;
        }
        this.m_reloaded = true;
        if (this.m_parent != null) {
            this.m_parent.p_SetReloaded();
        }
        return 0;
    }

    /**
     * A parent gets this flag from p_SetupObjects and from children's p_Hidden2 when its visible
     * list changes. Callers reset it through this setter.
     */
    public final int p_ObjectAddedOrRemoved(boolean t_added) {
        this.m_objectAddedOrRemoved = t_added;
        return 0;
    }

    public final boolean p_ObjectAddedOrRemoved2() {
        return this.m_objectAddedOrRemoved;
    }

    public final boolean p_SlopedSlider() {
        return this.m_data.m_slopedSlider;
    }

    /**
     * Rejects empty names, control characters (codes 0–31 and 127) and the characters . $ # [ ] /,
     * which Firebase Realtime Database does not allow in keys. For example, "a/b" fails at '/'.
     */
    public final boolean p_ValidChildName(String t_string) {
        if (t_string.compareTo("") == 0) {
            return false;
        }
        for (int i = 0; i < t_string.length(); i++) {
            if (t_string.charAt(i) == 127 || t_string.charAt(i) <= 31) {
                return false;
            }
            if (t_string.charAt(i) == '.') {
                return false;
            }
            if (t_string.charAt(i) == '$') {
                return false;
            }
            if (t_string.charAt(i) == '#') {
                return false;
            }
            if (t_string.charAt(i) == '[') {
                return false;
            }
            if (t_string.charAt(i) == ']') {
                return false;
            }
            if (t_string.charAt(i) == '/') {
                return false;
            }
        }
        // With no children there is nothing the name can clash with.
        if (this.m_children == null) {
            return true;
        }
        c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_EditGameData child = it.p_NextObject();
            // Entry children clash by their key and other children by schema name, since either
            // would take the same key in this node's JSON.
            if (child.m_data.m_type == 5 && child.m_stringVal.compareTo(t_string) == 0) {
                return false;
            }
            if (child.m_data.m_name.compareTo(t_string) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Names are checked against the siblings, so the root, which has no parent, always rejects.
     */
    public final boolean p_ValidName(String t_name) {
        if (this.m_parent != null) {
            return this.m_parent.p_ValidChildName(t_name);
        }
        return false;
    }

    @Override
    public final int p_FirebaseQueryOnData(c_FirebaseQuery t_query, int t_event, String t_previousChildKey, c_FirebaseListener t_listener) {
        // Only the newest snapshot held by the listener is used.
        c_FirebaseSnapshot snap = t_listener.p_GetSnapshot(t_listener.p_NumSnapshots() - 1);
        // A missing snapshot and a snapshot whose value is null both reach p_OnLoad2 as null,
        // which resets values to defaults or clears array entries.
        if (snap == null || !snap.p_ValNull()) {
            p_OnLoad2(snap);
        } else {
            p_OnLoad2(null);
        }
        this.m_loaded = true;
        // A one-shot read is finished after this, so the query reference is dropped before
        // notifying ancestors.
        if (this.m_runCmds) {
            this.m_fbQuery = null;
            p_HandleRunCmd();
        }
        return 0;
    }

    /**
     * Climbs toward the root while each node's whole subtree reports loaded. It stops at the first
     * node still waiting on a descendant, which later reaches here again through its own callback.
     */
    public final int p_HandleRunCmd() {
        if (p_Loaded() && this.m_parent != null) {
            this.m_parent.p_HandleRunCmd();
        }
        return 0;
    }

    /**
     * Type 7 arrays rebuild their entries from the snapshot keys. Other containers pass the same
     * JSON object to every child, and each scalar child picks its own field.
     */
    public final int p_OnLoad2(c_FirebaseSnapshot t_snap) {
        if (t_snap != null) {
            int snapType = this.m_data.m_type;
            c_EnJsonObject t_root = t_snap.p_ValObject();
            if (snapType == 7) {
                p_SetupObjects(t_root);
            } else if (this.m_children != null) {
                c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
                while (it.p_HasNext()) {
                    c_EditGameData child = it.p_NextObject();
                    child.p_OnLoadChild(t_root);
                }
            }
        } else {
            if (this.m_data.m_type == 7) {
                p_SetupObjects(null);
            } else if (this.m_children != null) {
                c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
                while (it.p_HasNext()) {
                    c_EditGameData child = it.p_NextObject();
                    child.p_OnLoadChild(null);
                }
            }
            // Only the null branch flags a reload here, when existing data disappeared. In the
            // other branch the children flag their own changes.
            if (this.m_loaded) {
                p_SetReloaded();
            }
        }
        return 0;
    }

    /**
     * Applies this node's field from its container's JSON. Non-scalar children return at once
     * because they get data from their own query.
     */
    public final int p_OnLoadChild(c_EnJsonObject t_root) {
        if (!p_IsDataValue()) {
            return 0;
        }
        // With no data, a value that differs from its default is reset, and that counts as a
        // reload only after the first load.
        if (t_root == null) {
            if (!p_IsDefaultValue()) {
                if (this.m_data.m_type == 3) {
                    this.m_floatVal = this.m_data.m_defaultFloat;
                } else if (this.m_data.m_type == 2) {
                    this.m_intVal = this.m_data.m_defaultInt;
                } else if (this.m_data.m_type == 1) {
                    this.m_boolVal = this.m_data.m_defaultBool;
                } else if (this.m_data.m_type == 0) {
                    this.m_stringVal = this.m_data.m_defaultString;
                } else if (this.m_data.m_type == 4) {
                    this.m_intVal = this.m_data.m_defaultInt;
                }
                if (this.m_loaded) {
                    p_SetReloaded();
                }
            }
        } else if (this.m_data.m_type == 3) {
            // The schema default is passed as the fallback, so a missing key reads as the default
            // value.
            float floatVal = t_root.p_Get3(this.m_data.m_name, this.m_data.m_defaultFloat);
            // Only a real change counts. During the first load m_loaded is false, so the initial
            // value is not reported as a reload.
            if (this.m_floatVal != floatVal) {
                this.m_floatVal = floatVal;
                if (this.m_loaded) {
                    p_SetReloaded();
                }
            }
        } else if (this.m_data.m_type == 2 || this.m_data.m_type == 4) {
            int intVal = t_root.p_Get5(this.m_data.m_name, this.m_data.m_defaultInt);
            if (this.m_intVal != intVal) {
                this.m_intVal = intVal;
                if (this.m_loaded) {
                    p_SetReloaded();
                }
            }
        } else if (this.m_data.m_type == 1) {
            boolean boolVal = t_root.p_Get6(this.m_data.m_name, this.m_data.m_defaultBool);
            if (this.m_boolVal != boolVal) {
                this.m_boolVal = boolVal;
                if (this.m_loaded) {
                    p_SetReloaded();
                }
            }
        } else if (this.m_data.m_type == 0) {
            String stringVal = t_root.p_Get2(this.m_data.m_name, this.m_data.m_defaultString);
            if (this.m_stringVal.compareTo(stringVal) != 0) {
                this.m_stringVal = stringVal;
                if (this.m_loaded) {
                    p_SetReloaded();
                }
            }
        }
        // Hide rules run again after a change, on the first load, or if they have never run.
        if (this.m_reloaded || !this.m_loaded || !this.m_hidesUpdated) {
            p_UpdateHides2();
        }
        if (!this.m_loaded) {
            this.m_loaded = true;
        }
        return 0;
    }

    /**
     * Safe to call more than once. It saves if asked, stops the listener, releases hides, detaches
     * from the parent, then destroys the children.
     */
    public final int p_Destroy2(boolean t_save) {
        if (this.m_destroyed) {
            return 0;
        }
        if (t_save && this.m_changed) {
            p_SaveChanges();
        }
        // Stops further callbacks, so a destroyed node is no longer updated by the server.
        if (this.m_fbQuery != null) {
            this.m_fbQuery.p_Off("", null);
            this.m_fbQuery = null;
        }
        if (this.m_hiddenOthers != null) {
            while (!this.m_hiddenOthers.p_IsEmpty()) {
                c_EditGameData obj = this.m_hiddenOthers.p_Pop();
                obj.p_Hidden2(false);
            }
        }
        // Removing itself from the parent's stack is what lets the parent's loops end, including
        // the child loop below and p_SetupObjects' clearing loop.
        if (this.m_parent != null) {
            this.m_parent.m_children.p_RemoveEach12(this);
            this.m_parent = null;
        }
        if (this.m_children != null) {
            // Always takes index 0, relying on each child's p_Destroy2 removing it from this
            // stack. Without that removal the loop would not end.
            while (!this.m_children.p_IsEmpty()) {
                c_EditGameData obj2 = this.m_children.p_Get8(0);
                obj2.p_Destroy2(t_save);
            }
        }
        this.m_destroyed = true;
        return 0;
    }

    public final int p_Destroyed() {
        return this.m_destroyed ? 1 : 0;
    }

    /**
     * The undo action is recorded before the data goes, and the remote path is removed. The node
     * is destroyed without saving, so pending edits are not written back to the removed path.
     */
    public final int p_Delete() {
        c_MetaData.m_TrackRemoveAction(this);
        c_Firebase.m_Database2().p_Child(this.m_path).p_Remove4(null, 0);
        p_Destroy2(false);
        return 0;
    }

    public final boolean p_CanCopyToStorage() {
        if (this.m_data.m_type == 5) {
            return true;
        }
        return false;
    }

    /**
     * Serializes this entry into a standalone object, since p_CreateJson2(null) on type 5 returns
     * the entry's own object. The entry's key and schema are kept for the paste.
     */
    public final int p_CopyToStorage() {
        if (this.m_data.m_type == 5) {
            String dummyPath = "";
            m_copyJson = p_CreateJson2(null);
            if (m_copyJson != null) {
                m_copyMeta = this.m_data;
                dummyPath = this.m_stringVal;
            } else {
                // Clearing the schema makes p_PasteFromStorage's schema test fail, even if stale
                // JSON remains.
                m_copyMeta = null;
            }
            m_copyPath = dummyPath;
        }
        return 0;
    }

    /**
     * Allowed only on a type 7 array whose entry template, its first schema child, is the schema
     * of the copied entry.
     */
    public final boolean p_CanAddFromStorage() {
        if (m_copyJson == null) {
            return false;
        }
        if (this.m_data.m_type == 7 && this.m_children != null && this.m_data.m_children.p_Get8(0) == m_copyMeta) {
            return true;
        }
        return false;
    }

    public final String p_PastePath() {
        return m_copyPath;
    }

    /**
     * Called on a freshly created entry. It overwrites the entry's path with the clipboard JSON,
     * and its live query then delivers the pasted data.
     */
    public final int p_PasteFromStorage() {
        if (m_copyJson != null && m_copyMeta == this.m_data) {
            c_Firebase.m_Database2().p_Child(this.m_path).p_Set64(m_copyJson, null, 0);
        }
        return 0;
    }

    /**
     * Adds a new entry named t_name to a type 7 array and does nothing if an entry already has
     * that key. The new entry is filled by pasting, by saving defaults, or by copying a prototype.
     */
    public final int p_SetupObject(String t_name, String t_protoId, boolean t_paste) {
        if (this.m_children == null || this.m_data.m_type != 7) {
            return 0;
        }
        c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_EditGameData child = it.p_NextObject();
            if (child.m_stringVal.compareTo(t_name) == 0) {
                return 0;
            }
        }
        // The array's first schema child is the template for every entry.
        c_EditGameData child2 = new c_EditGameData().m_EditGameData_new(this.m_data.m_children.p_Get8(0), t_name, this);
        p_AddSortChild(child2);
        // Marked loaded up front so p_Loaded and p_SaveChanges do not wait for the entry's own
        // first callback.
        child2.p_SetAllLoaded();
        if (t_paste) {
            child2.p_PasteFromStorage();
            c_MetaData.m_TrackAddAction(child2, m_copyJson);
        } else if (this.m_data.m_protoPath.length() == 0 || t_protoId.length() == 0) {
            // Forcing changed and loaded sends p_SaveChanges down its type 5 branch, which writes
            // the whole default entry JSON at the new path.
            child2.m_changed = true;
            child2.m_loaded = true;
            child2.p_SaveChanges();
            c_MetaData.m_TrackAddAction(child2, child2.p_CreateJson2(null));
        } else {
            // Copies the prototype stored at protoPath/protoId onto the new entry. For example,
            // protoPath "protos" and id "p1" copy from "protos/p1".
            new c_CopyFirebaseData().m_CopyFirebaseData_new(this.m_data.m_protoPath + "/" + t_protoId, child2.m_path, false);
            c_MetaData.m_TrackAddAction2(child2, this.m_data.m_protoPath + "/" + t_protoId);
        }
        return 0;
    }

    /**
     * Reconciles the entries with the snapshot keys. Every current child starts as a candidate for
     * deletion, and each key either matches a candidate and removes it or creates a new entry.
     * Candidates left over are destroyed, and a null root destroys every entry.
     */
    public final int p_SetupObjects(c_EnJsonObject t_root) {
        if (this.m_children == null) {
            return 0;
        }
        c_EnStack133 objectsToDelete = null;
        if (t_root != null) {
            objectsToDelete = new c_EnStack133().m_EnStack_new();
            objectsToDelete.p_Push1061(this.m_children);
            objectsToDelete.p_FastAddRemove(true);
            c_MetaData objData = this.m_data.m_children.p_Get8(0);
            c_KeyEnumerator2 keys = t_root.p_Keys().p_ObjectEnumerator();
            while (keys.p_HasNext()) {
                String key = keys.p_NextObject();
                c_EditGameData found = null;
                // Linear search by entry key. The first match is taken off the candidate list so
                // it is not destroyed.
                int i = 0;
                int i2 = objectsToDelete.p_Length();
                while (i < i2) {
                    c_EditGameData object = objectsToDelete.p_Get8(i);
                    if (object.m_stringVal.compareTo(key) == 0) {
                        found = object;
                        objectsToDelete.p_Remove(i);
                        break;
                    }
                    i++;
                }
                if (found == null) {
                    c_EditGameData object2 = new c_EditGameData().m_EditGameData_new(objData, key, this);
                    // After the first load, new entries are inserted in sorted position and
                    // flagged as a change. During the first load they are appended in key order
                    // with no flag.
                    if (this.m_loaded) {
                        p_AddSortChild(object2);
                        this.m_objectAddedOrRemoved = true;
                        p_SetReloaded();
                    } else {
                        this.m_children.p_Push1055(object2);
                    }
                }
            }
        } else {
            // Relies on p_Destroy2 removing each entry from m_children, or this loop would never
            // end.
            while (this.m_children.p_IsNotEmpty()) {
                c_EditGameData object3 = this.m_children.p_Get8(0);
                object3.p_Destroy2(false);
            }
        }
        if (objectsToDelete != null) {
            c_EnStackEnumerator27 it = objectsToDelete.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData object4 = it.p_NextObject();
                object4.p_Destroy2(false);
                // Removals after the first load are reported the same way as additions.
                if (this.m_loaded) {
                    this.m_objectAddedOrRemoved = true;
                    p_SetReloaded();
                }
            }
        }
        return 0;
    }

    /**
     * Marks this node and every descendant loaded, top-down.
     */
    public final int p_SetAllLoaded() {
        this.m_loaded = true;
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                child.p_SetAllLoaded();
            }
        }
        return 0;
    }

    /**
     * Clears m_changed across the subtree after a full entry write, so children do not write their
     * values again.
     */
    public final int p_SetAllSaved() {
        this.m_changed = false;
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                child.p_SetAllSaved();
            }
        }
        return 0;
    }

    /**
     * Path is the parent path, then the schema path, then the node's own segment. The segment is
     * the entry key for type 5, the schema name otherwise, and nothing for subData. For example,
     * parent "games/g1", schema path "levels" and name "speed" give "games/g1/levels/speed".
     */
    public final int p_SetupPath() {
        this.m_path = "";
        if (!this.m_data.m_subData) {
            if (this.m_data.m_type == 5) {
                this.m_path = this.m_stringVal;
            } else {
                this.m_path = this.m_data.m_name;
            }
        }
        // With no own segment, a subData node with an empty schema path shares its parent's path
        // exactly, so its fields live beside the parent's.
        if (this.m_path.length() == 0) {
            if (this.m_data.m_path.length() == 0) {
                if (this.m_parent != null) {
                    this.m_path = this.m_parent.m_path;
                    return 0;
                }
                return 0;
            }
            this.m_path = this.m_data.m_path;
            if (this.m_parent != null) {
                this.m_path = this.m_parent.m_path + "/" + this.m_path;
                return 0;
            }
            return 0;
        }
        if (this.m_data.m_path.length() != 0) {
            this.m_path = this.m_data.m_path + "/" + this.m_path;
        }
        if (this.m_parent != null) {
            this.m_path = this.m_parent.m_path + "/" + this.m_path;
            return 0;
        }
        return 0;
    }

    /**
     * Types 0 to 4 hold a single scalar, and only these read their value from a container
     * snapshot.
     */
    public final boolean p_IsDataValue() {
        return this.m_data.m_type == 3 || this.m_data.m_type == 2 || this.m_data.m_type == 1 || this.m_data.m_type == 0 || this.m_data.m_type == 4;
    }

    public final boolean p_IsArray() {
        return this.m_data.m_type == 7;
    }

    public final String p_ProtoPath() {
        return this.m_data.m_protoPath;
    }

    /**
     * Writes this node into t_parent and returns the object the caller should keep. Scalars write
     * only when they differ from the default or forceSave is set, and need a parent. Containers
     * nest under their schema name, or merge into the parent when subData. A null parent makes
     * containers and entries return a fresh object of their own.
     */
    public final c_EnJsonObject p_CreateJson2(c_EnJsonObject t_parent) {
        c_EnJsonObject obj = t_parent;
        if (this.m_data.m_type == 3) {
            if (t_parent != null && (this.m_floatVal != this.m_data.m_defaultFloat || this.m_data.m_forceSave)) {
                t_parent.p_Set3(this.m_data.m_name, this.m_floatVal);
            }
        } else if (this.m_data.m_type == 2 || this.m_data.m_type == 4) {
            if (t_parent != null && (this.m_intVal != this.m_data.m_defaultInt || this.m_data.m_forceSave)) {
                t_parent.p_Set5(this.m_data.m_name, this.m_intVal);
            }
        } else if (this.m_data.m_type == 1) {
            if (t_parent != null && (this.m_boolVal != this.m_data.m_defaultBool || this.m_data.m_forceSave)) {
                t_parent.p_Set6(this.m_data.m_name, this.m_boolVal);
            }
        } else if (this.m_data.m_type == 0) {
            if (t_parent != null && (this.m_stringVal.compareTo(this.m_data.m_defaultString) != 0 || this.m_data.m_forceSave)) {
                t_parent.p_Set2(this.m_data.m_name, this.m_stringVal);
            }
        } else if (this.m_data.m_type == 6 || this.m_data.m_type == 7) {
            c_EnJsonObject rootObj = null;
            if (this.m_data.m_subData) {
                if (t_parent == null) {
                    // A subData node has no object of its own, so without a parent there is
                    // nothing to return.
                    return null;
                }
                rootObj = t_parent;
            } else {
                c_EnJsonObject obj2 = new c_EnJsonObject().m_EnJsonObject_new();
                if (t_parent != null) {
                    t_parent.p_Set(this.m_data.m_name, obj2);
                    rootObj = t_parent;
                    obj = obj2;
                } else {
                    rootObj = obj2;
                    obj = obj2;
                }
            }
            if (this.m_children != null) {
                c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
                while (it.p_HasNext()) {
                    c_EditGameData child = it.p_NextObject();
                    child.p_CreateJson2(obj);
                }
            }
            // The children wrote into obj, but callers get back the outer object: the parent when
            // there is one, otherwise the new one.
            obj = rootObj;
        } else if (this.m_data.m_type == 5) {
            c_EnJsonObject childObj = new c_EnJsonObject().m_EnJsonObject_new();
            if (t_parent != null) {
                // Entries nest under their key rather than their schema name, matching how
                // p_SetupObjects reads keys back.
                t_parent.p_Set(this.m_stringVal, childObj);
            } else {
                obj = childObj;
            }
            if (this.m_children != null) {
                c_EnStackEnumerator27 it2 = this.m_children.p_ObjectEnumerator();
                while (it2.p_HasNext()) {
                    c_EditGameData child2 = it2.p_NextObject();
                    child2.p_CreateJson2(childObj);
                }
            }
        }
        return obj;
    }

    /**
     * Saves nothing until the whole subtree has loaded, so defaults seeded before data arrives are
     * never written over server data. Containers and unchanged entries recurse, while a changed
     * entry is written in one piece.
     */
    public final int p_SaveChanges() {
        if (!p_Loaded()) {
            return 0;
        }
        boolean doChildren = false;
        // p_IsDefaultValue is false for every non-scalar type, so containers and entries always
        // take this branch.
        if (this.m_data.m_forceSave || !p_IsDefaultValue()) {
            if (this.m_data.m_type == 3) {
                if (this.m_changed) {
                    c_Firebase.m_Database2().p_Child(this.m_path).p_Set69(this.m_floatVal, null, 0);
                }
            } else if (this.m_data.m_type == 2) {
                if (this.m_changed) {
                    c_Firebase.m_Database2().p_Child(this.m_path).p_Set67(this.m_intVal, null, 0);
                }
            } else if (this.m_data.m_type == 4) {
                if (this.m_changed) {
                    c_Firebase.m_Database2().p_Child(this.m_path).p_Set67(this.m_intVal, null, 0);
                }
            } else if (this.m_data.m_type == 1) {
                if (this.m_changed) {
                    c_Firebase.m_Database2().p_Child(this.m_path).p_Set70(this.m_boolVal, null, 0);
                }
            } else if (this.m_data.m_type == 0) {
                if (this.m_changed) {
                    c_Firebase.m_Database2().p_Child(this.m_path).p_Set66(this.m_stringVal, null, 0);
                }
            } else if (this.m_data.m_type == 6) {
                doChildren = true;
            } else if (this.m_data.m_type != 7) {
                if (this.m_data.m_type == 5) {
                    if (this.m_changed) {
                        // The path is rebuilt because the key in m_stringVal may have changed. If
                        // the path moved, the old data is removed before the full entry is written
                        // at the new path.
                        String oldPath = this.m_path;
                        p_SetupPath();
                        c_EnJsonObject t_json = p_CreateJson2(null);
                        if (oldPath.compareTo("") != 0 && this.m_path.compareTo(oldPath) != 0) {
                            c_Firebase.m_Database2().p_Child(oldPath).p_Remove4(null, 0);
                        }
                        c_Firebase.m_Database2().p_Child(this.m_path).p_Set64(t_json, null, 0);
                        // The whole subtree was just written, so descendants must not save again.
                        p_SetAllSaved();
                    } else {
                        doChildren = true;
                    }
                }
            } else {
                doChildren = true;
            }
        } else {
            // A value set back to its default is removed rather than stored. This matches
            // p_CreateJson2 leaving defaults out and p_OnLoadChild reading an absent key as the
            // default.
            if (this.m_changed) {
                c_Firebase.m_Database2().p_Child(this.m_path).p_Remove4(null, 0);
            }
        }
        if (doChildren && this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                child.p_SaveChanges();
            }
        }
        // Cleared even when nothing was written, such as a changed node of a type this method does
        // not save.
        this.m_changed = false;
        return 0;
    }

    public final c_EditGameData p_Parent() {
        return this.m_parent;
    }

    public final int p_ChildNum() {
        if (this.m_children != null) {
            return this.m_children.p_Length();
        }
        return 0;
    }

    /**
     * Appends the children that are neither rule-hidden nor marked hide in the schema, keeping
     * their stored order.
     */
    public final int p_CalcListInfo(c_EnStack133 t_stack) {
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                if (!child.p_Hidden() && !child.m_data.m_hide) {
                    t_stack.p_Push1055(child);
                }
            }
        }
        return 0;
    }

    public final boolean p_Hidden() {
        return this.m_hiddenCount > 0;
    }

    /**
     * Hides are counted, and the parent is flagged only on the 0→1 and 1→0 transitions. For
     * example, two hiders give a count of 2, and releasing one leaves 1 with no flag.
     */
    public final int p_Hidden2(boolean t_hidden) {
        if (t_hidden) {
            if (this.m_hiddenCount == 0 && this.m_parent != null) {
                this.m_parent.m_objectAddedOrRemoved = true;
            }
            this.m_hiddenCount++;
        } else {
            if (this.m_hiddenCount > 0) {
                this.m_hiddenCount--;
            }
            if (this.m_hiddenCount == 0 && this.m_parent != null) {
                this.m_parent.m_objectAddedOrRemoved = true;
            }
        }
        return 0;
    }

    public final int p_BoolVal(boolean t_boolVal) {
        if (t_boolVal != this.m_boolVal) {
            // The undo action is recorded while the node still holds the old value, and the new
            // value is passed in.
            c_MetaData.m_TrackSetAction5(this, t_boolVal);
            this.m_boolVal = t_boolVal;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }

    public final boolean p_BoolVal2() {
        return this.m_boolVal;
    }

    public final int p_FloatVal(float t_floatVal) {
        float val = t_floatVal;
        // Only NaN fails this self-comparison, so NaN input is ignored.
        if (val != val) {
            return 0;
        }
        // Round to the configured number of decimal places
        int i = this.m_data.m_floatPrecision;
        if (i == 0) {
            // Adding ±0.5 and then truncating toward zero rounds half away from zero. With
            // precision 2, 1.236 becomes 123.6 + 0.5 = 124.1, then 124, then 1.24. A value of
            // -1.236 gives -124.1, then -124, then -1.24. Precisions outside 0–4 are left
            // unrounded.
            val = (float) ((int) (val + bb_enif.g_EnIf3(val < 0.0f, -0.5f, 0.5f)));
        } else if (i == 1) {
            val = ((float) ((int) ((10.0f * val) + bb_enif.g_EnIf3(val < 0.0f, -0.5f, 0.5f)))) * 0.1f;
        } else if (i == 2) {
            val = ((float) ((int) ((100.0f * val) + bb_enif.g_EnIf3(val < 0.0f, -0.5f, 0.5f)))) * 0.01f;
        } else if (i == 3) {
            val = ((float) ((int) ((1000.0f * val) + bb_enif.g_EnIf3(val < 0.0f, -0.5f, 0.5f)))) * 0.001f;
        } else if (i == 4) {
            val = ((float) ((int) ((10000.0f * val) + bb_enif.g_EnIf3(val < 0.0f, -0.5f, 0.5f)))) * 1.0E-4f;
        }
        // Clamping applies only when the schema max is positive, so a range whose max is 0 or less
        // is not enforced.
        if (this.m_data.m_maxFloat > 0.0f) {
            if (val < this.m_data.m_minFloat) {
                val = this.m_data.m_minFloat;
            }
            if (val > this.m_data.m_maxFloat) {
                val = this.m_data.m_maxFloat;
            }
        }
        // Comparing after rounding and clamping means a write that rounds back to the current
        // value records no undo and marks nothing changed.
        if (val != this.m_floatVal) {
            c_MetaData.m_TrackSetAction3(this, val);
            this.m_floatVal = val;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }

    public final float p_FloatVal2() {
        return this.m_floatVal;
    }

    public final int p_IntVal(int t_intVal) {
        int val = t_intVal;
        if (val != val) {
            return 0;
        }
        // Same rule as floats: a positive max turns clamping on. For example, min 1 and max 10
        // turn 15 into 10 and -3 into 1.
        if (this.m_data.m_maxInt > 0) {
            if (val < this.m_data.m_minInt) {
                val = this.m_data.m_minInt;
            }
            if (val > this.m_data.m_maxInt) {
                val = this.m_data.m_maxInt;
            }
        }
        if (val != this.m_intVal) {
            c_MetaData.m_TrackSetAction2(this, val);
            this.m_intVal = val;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }

    public final int p_IntVal2() {
        return this.m_intVal;
    }

    public final int p_StringVal(String t_stringVal) {
        int[] newString = bb_std_lang.toChars(t_stringVal);
        int i = 0;
        int i2 = bb_std_lang.length(newString);
        // Backslashes become slashes, double quotes become single quotes
        while (i < i2) {
            if (newString[i] == 92) {
                newString[i] = 47;
            }
            if (newString[i] == 34) {
                newString[i] = 39;
            }
            i++;
        }
        String val = bb_std_lang.fromChars(newString);
        // Compared after the substitution, so an input that differs only by those characters
        // counts as no change. For example, a\"b stores as a/'b.
        if (val.compareTo(this.m_stringVal) != 0) {
            c_MetaData.m_TrackSetAction4(this, val);
            this.m_stringVal = val;
            this.m_changed = true;
            p_UpdateHides2();
        }
        return 0;
    }

    public final String p_StringVal2() {
        return this.m_stringVal;
    }

    /**
     * Entries are named by their key. Every other node uses its schema name, which is also its
     * JSON key.
     */
    public final String p_Name() {
        if (this.m_data.m_type == 5) {
            return this.m_stringVal;
        }
        return this.m_data.m_name;
    }

    public final String p_DisplayName() {
        if (this.m_data.m_type == 5) {
            return this.m_stringVal;
        }
        return this.m_data.m_name;
    }

    public final int p_Type() {
        return this.m_data.m_type;
    }

    public final boolean p_Linked() {
        return this.m_data.m_linkString.compareTo("") != 0;
    }

    public final boolean p_DisplayableObject() {
        return this.m_data.m_displayableObject;
    }

    public final c_EnStack129 p_FlagData() {
        return this.m_data.m_flagData;
    }

    public final boolean p_FlagDataType() {
        return this.m_data.m_flagData != null;
    }

    public final boolean p_Enumerated() {
        return this.m_data.m_enumData != null;
    }

    public final c_EnStack129 p_EnumData() {
        return this.m_data.m_enumData;
    }

    public final int p_FloatPrecision() {
        return this.m_data.m_floatPrecision;
    }

    public final float p_MinFloat() {
        return this.m_data.m_minFloat;
    }

    public final int p_MinInt() {
        return this.m_data.m_minInt;
    }

    public final float p_MaxFloat() {
        return this.m_data.m_maxFloat;
    }

    public final int p_MaxInt() {
        return this.m_data.m_maxInt;
    }

    /**
     * Arrays are always selectable. Other nodes are selectable only while at least one child is
     * neither rule-hidden nor schema-hidden.
     */
    public final boolean p_Selectable() {
        if (this.m_data.m_type == 7) {
            return true;
        }
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                if (!child.p_Hidden()) {
                    if (child.m_data.m_hide) {
                        continue;
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final String p_HelpText() {
        return this.m_data.m_helpText;
    }

    /**
     * Inserts before the first child whose display name sorts after the new one under
     * String.compareTo (case-sensitive), or appends if none does. For example, children "a","c"
     * and a new "b" give index 1. Equal names go after the existing ones.
     */
    public final int p_AddSortChild(c_EditGameData t_child) {
        if (this.m_children == null) {
            return 0;
        }
        int i = -1;
        c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
        int childIndex = 0;
        while (it.p_HasNext()) {
            c_EditGameData obj = it.p_NextObject();
            if (t_child.p_DisplayName().compareTo(obj.p_DisplayName()) < 0) {
                i = childIndex;
                break;
            }
            childIndex++;
        }
        if (i >= 0) {
            this.m_children.p_Insert13(i, t_child);
            return 0;
        }
        this.m_children.p_Push1055(t_child);
        return 0;
    }

    /**
     * Returns the first child whose entry key or schema name matches. Entry children are checked
     * by both.
     */
    public final c_EditGameData p_Get7(String t_name) {
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                if (child.m_data.m_type == 5 && child.m_stringVal.compareTo(t_name) == 0) {
                    return child;
                }
                if (child.m_data.m_name.compareTo(t_name) == 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Out-of-range or negative indexes return null instead of reaching the stack.
     */
    public final c_EditGameData p_Get8(int t_index) {
        if (this.m_children == null || t_index < 0 || t_index >= this.m_children.p_Length()) {
            return null;
        }
        return this.m_children.p_Get8(t_index);
    }

    /**
     * Matches by schema identity, not by name.
     */
    public final c_EditGameData p_Get31(c_MetaData t_data) {
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                if (child.m_data == t_data) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Unlike p_Get7, an entry child matches only by its key here, never by its schema name.
     */
    public final c_EditGameData p_GetChild2(String t_string) {
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                if (child.p_Name().compareTo(t_string) == 0) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the schema link as a relative path from this node, where ".." moves to the parent
     * and other segments go through p_Get7. For example, "../colors" is the parent's child named
     * colors. Any missing step returns null.
     */
    public final c_EditGameData p_GetLink() {
        if (this.m_data.m_linkString.length() != 0) {
            String[] p = bb_std_lang.split(this.m_data.m_linkString, "/");
            int i = 0;
            c_EditGameData root = this;
            while (i < bb_std_lang.length(p)) {
                String t = p[i];
                i++;
                if (t.compareTo("..") == 0) {
                    root = root.m_parent;
                } else {
                    root = root.p_Get7(t);
                }
                if (root == null) {
                    return null;
                }
            }
            return root;
        }
        return null;
    }

    /**
     * With t_isString an empty name comes first in the list. Only a type 7 array adds its entries,
     * in their current sorted order.
     */
    public final String[] p_GetObjectNames(boolean t_isString) {
        c_EnStack45 objNames = new c_StringEnStack().m_StringEnStack_new3();
        if (t_isString) {
            objNames.p_Push("");
        }
        if (this.m_children != null && this.m_data.m_type == 7) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_EditGameData child = it.p_NextObject();
                objNames.p_Push(child.p_DisplayName());
            }
        }
        return objNames.p_ToArray2(0);
    }

    /**
     * Lists the 1-based positions of the set bits, separated by commas. For example, 5 (binary
     * 101) gives "1,3". The loop ends once the mask exceeds the value, so zero or a negative value
     * gives "".
     */
    public final String p_FlagVal() {
        String val = "";
        int flag = 1;
        int num = 1;
        int count = 0;
        while (true) {
            if (flag > this.m_intVal) {
                break;
            }
            if ((flag & this.m_intVal) != 0) {
                if (count != 0) {
                    val = val + ",";
                }
                val = val + String.valueOf(num);
                count = 1;
            }
            num++;
            flag <<= 1;
        }
        return val;
    }

    /**
     * A named flag counts as set only when all of its bits are set in the value, and an unknown
     * name gives false.
     */
    public final boolean p_IsFlagSet(String t_name) {
        boolean z = false;
        c_EnStackEnumerator28 it = this.m_data.m_flagData.p_ObjectEnumerator();
        c_MetaValue flagValue = null;
        while (true) {
            if (!it.p_HasNext()) {
                break;
            }
            c_MetaValue enumValue = it.p_NextObject();
            if (enumValue.m_name.compareTo(t_name) == 0) {
                flagValue = enumValue;
                break;
            }
        }
        if (flagValue != null && (this.m_intVal & flagValue.m_intVal) == flagValue.m_intVal) {
            z = true;
        }
        return z;
    }

    public final int p_ToggleFlag(String t_name) {
        c_EnStackEnumerator28 it = this.m_data.m_flagData.p_ObjectEnumerator();
        c_MetaValue flagValue = null;
        while (it.p_HasNext()) {
            c_MetaValue enumValue = it.p_NextObject();
            if (enumValue.m_name.compareTo(t_name) == 0) {
                flagValue = enumValue;
                break;
            }
        }
        if (flagValue != null) {
            // Clears all of the flag's bits when they are all set, otherwise sets them all. For
            // example, value 3 with flag 6 gives 3 & 6 = 2, which is not 6, so the result is 7.
            // This goes through p_IntVal, so clamping, undo and hide rules apply.
            if ((this.m_intVal & flagValue.m_intVal) == flagValue.m_intVal) {
                p_IntVal(this.m_intVal ^ flagValue.m_intVal);
            } else {
                p_IntVal(this.m_intVal | flagValue.m_intVal);
            }
        }
        return 0;
    }

    /**
     * Only types 3 and 2 report a range. Type 4 does not, even though p_IntVal clamps it too.
     */
    public final boolean p_HasMinMax() {
        if (this.m_data.m_type == 3 && this.m_data.m_maxFloat > 0.0f) {
            return true;
        }
        if (this.m_data.m_type == 2 && this.m_data.m_maxInt > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first child the schema reports as selected, or null when the schema has no
     * selection data.
     */
    public final c_EditGameData p_SelectedChild() {
        if (this.m_children == null || this.m_data.m_selectedData == null) {
            return null;
        }
        c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_EditGameData child = it.p_NextObject();
            if (this.m_data.p_IsSelected(child)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Sets the value whose enum name matches, through the normal setters, so undo and hide rules
     * apply. Unknown names and type 4 do nothing.
     */
    public final int p_EnumVal2(String t_val) {
        c_MetaValue value = null;
        c_EnStackEnumerator28 it = this.m_data.m_enumData.p_ObjectEnumerator();
        while (true) {
            if (!it.p_HasNext()) {
                break;
            }
            c_MetaValue enumValue = it.p_NextObject();
            if (enumValue.m_name.compareTo(t_val) == 0) {
                value = enumValue;
                break;
            }
        }
        if (value != null) {
            if (this.m_data.m_type == 3) {
                p_FloatVal(value.m_floatVal);
            } else if (this.m_data.m_type == 2) {
                p_IntVal(value.m_intVal);
            } else if (this.m_data.m_type == 1) {
                p_BoolVal(value.m_boolVal);
            } else if (this.m_data.m_type == 0) {
                p_StringVal(value.m_stringVal);
            }
        }
        return 0;
    }

    /**
     * Reverse lookup from the current value to an enum name. With no match it falls back to the
     * raw value as text, or "True"/"False" for booleans.
     */
    public final String p_EnumVal() {
        if (this.m_data.m_type == 3) {
            c_EnStackEnumerator28 it = this.m_data.m_enumData.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_MetaValue enumValue = it.p_NextObject();
                if (enumValue.m_floatVal == this.m_floatVal) {
                    return enumValue.m_name;
                }
            }
            return String.valueOf(p_FloatVal2());
        } else if (this.m_data.m_type == 2) {
            c_EnStackEnumerator28 it2 = this.m_data.m_enumData.p_ObjectEnumerator();
            while (it2.p_HasNext()) {
                c_MetaValue enumValue2 = it2.p_NextObject();
                if (enumValue2.m_intVal == this.m_intVal) {
                    return enumValue2.m_name;
                }
            }
            return String.valueOf(this.m_intVal);
        } else if (this.m_data.m_type == 1) {
            c_EnStackEnumerator28 it3 = this.m_data.m_enumData.p_ObjectEnumerator();
            while (it3.p_HasNext()) {
                c_MetaValue enumValue3 = it3.p_NextObject();
                if (enumValue3.m_boolVal == this.m_boolVal) {
                    return enumValue3.m_name;
                }
            }
            return bb_enif.g_EnIf(this.m_boolVal, "True", "False");
        } else if (this.m_data.m_type == 0) {
            c_EnStackEnumerator28 it4 = this.m_data.m_enumData.p_ObjectEnumerator();
            while (it4.p_HasNext()) {
                c_MetaValue enumValue4 = it4.p_NextObject();
                if (enumValue4.m_stringVal.compareTo(this.m_stringVal) == 0) {
                    return enumValue4.m_name;
                }
            }
            return this.m_stringVal;
        } else {
            return "";
        }
    }

    /**
     * Every type other than 0 to 4 reports false, which makes p_SaveChanges treat containers and
     * entries as having data to save.
     */
    public final boolean p_IsDefaultValue() {
        if (this.m_data.m_type == 3) {
            if (this.m_floatVal == this.m_data.m_defaultFloat) {
                return true;
            }
            return false;
        } else if (this.m_data.m_type == 2) {
            if (this.m_intVal == this.m_data.m_defaultInt) {
                return true;
            }
            return false;
        } else if (this.m_data.m_type == 1) {
            if (this.m_boolVal == this.m_data.m_defaultBool) {
                return true;
            }
            return false;
        } else if (this.m_data.m_type == 0) {
            if (this.m_stringVal.compareTo(this.m_data.m_defaultString) == 0) {
                return true;
            }
            return false;
        } else if (this.m_data.m_type != 4 || this.m_intVal != this.m_data.m_defaultInt) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Goes through the setters, so resetting to the default is recorded for undo and marks the
     * node changed.
     */
    public final int p_SetDefaultValue() {
        if (this.m_data.m_type == 3) {
            p_FloatVal(this.m_data.m_defaultFloat);
        } else if (this.m_data.m_type == 2 || this.m_data.m_type == 4) {
            p_IntVal(this.m_data.m_defaultInt);
        } else if (this.m_data.m_type == 1) {
            p_BoolVal(this.m_data.m_defaultBool);
        } else if (this.m_data.m_type == 0) {
            p_StringVal(this.m_data.m_defaultString);
        }
        return 0;
    }

    /**
     * True only when this node and every descendant have loaded. Children are checked before this
     * node's own flag.
     */
    public final boolean p_Loaded() {
        if (this.m_children != null) {
            c_EnStackEnumerator27 it = this.m_children.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                if (!it.p_NextObject().p_Loaded()) {
                    return false;
                }
            }
        }
        return this.m_loaded;
    }

    public final boolean p_Reloaded() {
        return this.m_reloaded;
    }

    public final int p_Reloaded2(boolean t_reloaded) {
        this.m_reloaded = t_reloaded;
        return 0;
    }

    /**
     * Ignores nodes that are not this node's children. The selection itself is stored in the
     * shared schema object.
     */
    public final int p_SelectChild(c_EditGameData t_selected) {
        if (this.m_children != null && this.m_children.p_Contains8(t_selected)) {
            this.m_data.p_SetSelected(t_selected);
        }
        return 0;
    }

    /**
     * Creates a sibling entry under the new key and writes this entry's JSON at its path. It then
     * records the rename, removes the old path and destroys this node without saving.
     */
    public final int p_Rename(String t_name) {
        if (this.m_data.m_type == 5 && this.m_parent != null) {
            c_EditGameData obj = new c_EditGameData().m_EditGameData_new(this.m_parent.m_data.m_children.p_Get8(0), t_name, this.m_parent);
            this.m_parent.p_AddSortChild(obj);
            c_EnJsonObject t_json = p_CreateJson2(null);
            c_Firebase.m_Database2().p_Child(obj.m_path).p_Set64(t_json, null, 0);
            c_MetaData.m_TrackRenameAction(this, obj.m_path);
            c_Firebase.m_Database2().p_Child(this.m_path).p_Remove4(null, 0);
            p_Destroy2(false);
        }
        return 0;
    }

    /**
     * Releases every hide applied last time, then lets each schema hide rule evaluate again
     * against this node, so hide counts stay balanced across repeated evaluations.
     */
    public final int p_UpdateHides2() {
        this.m_hidesUpdated = true;
        if (this.m_hiddenOthers == null) {
            return 0;
        }
        while (!this.m_hiddenOthers.p_IsEmpty()) {
            c_EditGameData obj = this.m_hiddenOthers.p_Pop();
            obj.p_Hidden2(false);
        }
        c_Enumerator26 it = this.m_data.m_hideOthers.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            it.p_NextObject().p_UpdateHides(this);
        }
        return 0;
    }
}

/*
 * Keeps a static list of players and syncs each player's per-item integer values with local and
 * remote JSON. For the local player, changes build up in m_Deltas and m_Assigns. m_RemoteSave
 * bundles them into stamped commits through p_CommitItemChanges and records the stamps sent in
 * m_SentCommits. When the server reply comes back through m_RemoteLoad, p_UpdateCommits moves
 * those stamps to m_AcceptedCommits, drops the matching commits, and reapplies any pending deltas
 * on top of the freshly loaded values. Item stacks are sized to c_Account.m_protoItems, and each
 * item's m_Type there decides how its change is applied.
 */
package com.solvelix.wordvistas;

class c_AccountPlayer implements c_IOnHttpRequestComplete {
    /**
     * Every player known to the account, searched first by user id lookups and written out by
     * m_LocalSave.
     */
    static c_Stack42 m_players;
    /**
     * Second pool searched by m_GetPlayerByUserId when skipRequested is false.
     */
    static c_Stack42 m_requestedPlayers;
    /**
     * Current value per proto item, indexed the same as c_Account.m_protoItems.
     */
    c_IntStack m_Items = new c_IntStack().m_IntStack_new2();
    /**
     * Pending local change per item: an amount to add for type 0 items, or the target value for
     * other types when the matching m_Assigns entry is nonzero.
     */
    c_IntStack m_Deltas = new c_IntStack().m_IntStack_new2();
    /**
     * Nonzero marks that a non-type-0 item has a pending value in m_Deltas.
     */
    c_IntStack m_Assigns = new c_IntStack().m_IntStack_new2();
    boolean m_Me = false;
    String m_UserId = "";
    String m_FacebookId = "";
    String m_ExtraData = "";
    /**
     * Commits built but not yet confirmed; each one is identified by its m_Stamp.
     */
    c_Stack41 m_Commits = null;
    /**
     * Stamps of confirmed commits, sent back to the server in the next save.
     */
    c_IntStack m_AcceptedCommits = null;
    /**
     * Snapshot of the commit stamps included in the last remote save, consumed by p_UpdateCommits.
     */
    c_IntStack m_SentCommits = null;
    /**
     * Snapshot of the accepted stamps included in the last remote save, removed by p_UpdateCommits
     * once the reply arrives.
     */
    c_IntStack m_SentAcceptedCommits = null;
    c_HttpRequest m_Request = null;

    /**
     * Appends without checking for an existing user id, so callers such as m_RemoteLoad look the
     * player up first.
     */
    public static int m_AddPlayer(c_AccountPlayer player) {
        m_players.p_Push377(player);
        return 0;
    }

    /**
     * Returns the first player with m_Me set, or null when none is loaded.
     */
    public static c_AccountPlayer m_GetLocalPlayer() {
        c_Enumerator6 enumerator = m_players.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            c_AccountPlayer player = enumerator.p_NextObject();
            if (player.m_Me) {
                return player;
            }
        }
        return null;
    }

    /**
     * Searches m_players first, then m_requestedPlayers unless skipRequested is set, and returns
     * the first exact string match. An empty userId matches any player whose id is still empty.
     */
    public static c_AccountPlayer m_GetPlayerByUserId(String userId, boolean skipRequested) {
        int count = m_players.p_Length();
        int i = 0;
        for (int j = 0; j < count; j++) {
            c_AccountPlayer player = m_players.p_Get8(j);
            if (player.m_UserId.compareTo(userId) == 0) {
                return player;
            }
        }
        if (!skipRequested) {
            int requestedCount = m_requestedPlayers.p_Length();
            while (true) {
                if (i >= requestedCount) {
                    break;
                }
                c_AccountPlayer player = m_requestedPlayers.p_Get8(i);
                if (player.m_UserId.compareTo(userId) == 0) {
                    return player;
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Appends players from the "pl" array and clears nothing already loaded. Null data or a
     * missing array loads nothing. Passing remote=false lets p_Update3 restore the local-only
     * fields (de, as, co, ac) for the player marked "me".
     */
    public static int m_LocalLoad(c_EnJsonObject data) {
        if (data != null) {
            c_EnJsonArray players = data.p_GetArray("pl");
            if (players != null) {
                int count = players.p_Length();
                for (int i = 0; i < count; i++) {
                    m_AddPlayer(new c_AccountPlayer().m_AccountPlayer_new2(players.p_GetObject2(i), false));
                }
            }
        }
        return 0;
    }

    /**
     * Writes every player in full through p_CreateJson under "pl", the key m_LocalLoad reads.
     */
    public static c_EnJsonObject m_LocalSave() {
        c_EnJsonObject data = new c_EnJsonObject().m_EnJsonObject_new();
        c_EnJsonArray players = new c_EnJsonArray().m_EnJsonArray_new();
        int count = m_players.p_Length();
        for (int i = 0; i < count; i++) {
            players.p_Add(m_players.p_Get8(i).p_CreateJson());
        }
        data.p_Set("pl", players);
        return data;
    }

    /**
     * Merges a server player list. The entry flagged "me" updates or creates c_Account.m_player
     * and may switch the account's user id. Other entries are matched by user id or added. Each
     * event below fires at most once per call, however many entries changed.
     */
    public static int m_RemoteLoad(c_EnJsonArray players, boolean resetCommits) {
        if (c_Account.m_player == null) {
            c_Account.m_player = m_GetLocalPlayer();
        }
        c_Account.m_IsFacebookPlayer();
        int count = players.p_Length();
        boolean localChanged = false;
        boolean othersChanged = false;
        for (int i = 0; i < count; i++) {
            c_EnJsonObject playerJson = players.p_GetObject2(i);
            String userId = playerJson.p_Get2("us", "");
            if (playerJson.p_Get6("me", false)) {
                if (userId.compareTo(c_Account.m_userId) != 0) {
                    c_Account.m_SetUserId(userId);
                    c_Account.m_SetLocalDirty(false, false);
                }
                if (c_Account.m_player != null) {
                    if (c_Account.m_player.p_Update3(playerJson, true)) {
                        localChanged = true;
                    }
                } else {
                    c_Account.m_player = new c_AccountPlayer().m_AccountPlayer_new2(playerJson, true);
                    m_AddPlayer(c_Account.m_player);
                    localChanged = true;
                }
                // Discards all commit bookkeeping and pending deltas, so the server values just
                // merged stand without local changes reapplied.
                if (resetCommits) {
                    c_Account.m_player.p_ResetCommits();
                }
            } else {
                c_AccountPlayer player = m_GetPlayerByUserId(userId, false);
                if (player != null) {
                    if (player.p_Update3(playerJson, true)) {
                        othersChanged = true;
                    }
                } else {
                    m_AddPlayer(new c_AccountPlayer().m_AccountPlayer_new2(playerJson, true));
                    othersChanged = true;
                }
            }
        }
        // Runs after the merge so that confirmed commits are cleared and still-pending deltas are
        // replayed on top of the new server values.
        if (c_Account.m_player != null && c_Account.m_player.p_UpdateCommits()) {
            localChanged = true;
        }
        if (localChanged) {
            c_Account.m_SetLocalDirty(false, false);
            c_EventManager.m_CallEvent(10052, null, null, null);
        }
        if (othersChanged) {
            c_Account.m_SetLocalDirty(false, false);
            c_EventManager.m_CallEvent(10053, null, null, null);
        }
        return 0;
    }

    /**
     * Commits first so the newest changes are included, then returns only the co/ac keys, which
     * may be an empty object. Returns null when there is no local player.
     */
    public static c_EnJsonObject m_RemoteSave() {
        if (c_Account.m_player != null) {
            c_Account.m_player.p_CommitItemChanges();
            return c_Account.m_player.p_CreateRemoteJson();
        }
        return null;
    }

    /**
     * Marks the player as local and pads the three stacks with zeros up to the proto item count.
     * Longer stacks are left as they are.
     */
    public final c_AccountPlayer m_AccountPlayer_new() {
        this.m_Me = true;
        int count = c_Account.m_protoItems.p_Length();
        while (this.m_Items.p_Length() < count) {
            this.m_Items.p_Push11(0);
            this.m_Deltas.p_Push11(0);
            this.m_Assigns.p_Push11(0);
        }
        return this;
    }

    /**
     * Padding must happen before p_Update3, because p_Update3 clamps incoming arrays to the
     * current stack lengths and would otherwise drop every item.
     */
    public final c_AccountPlayer m_AccountPlayer_new2(c_EnJsonObject data, boolean remote) {
        int count = c_Account.m_protoItems.p_Length();
        while (this.m_Items.p_Length() < count) {
            this.m_Items.p_Push11(0);
            this.m_Deltas.p_Push11(0);
            this.m_Assigns.p_Push11(0);
        }
        p_Update3(data, remote);
        return this;
    }

    /**
     * The first pass only counts changes, so an empty commit is never pushed. Unlike the build
     * loop below, the second count loop also counts type 0 items whose assign flag is set.
     */
    public final int p_CommitItemChanges() {
        int count = this.m_Deltas.p_Length();
        int changes = 0;
        for (int i = 0; i < count; i++) {
            if (c_Account.m_protoItems.p_Get8(i).m_Type == 0) {
                if (this.m_Deltas.p_Get8(i) != 0) {
                    changes++;
                }
            } else if (this.m_Assigns.p_Get8(i) != 0) {
                changes++;
            }
        }
        int assignCount = this.m_Assigns.p_Length();
        for (int i = 0; i < assignCount; i++) {
            if (c_Account.m_protoItems.p_Get8(i).m_Type == 0 && this.m_Assigns.p_Get8(i) != 0) {
                changes++;
            }
        }
        if (changes > 0) {
            // Commit entries are stored as (item index, value) pairs; assigned items keep their value in m_Deltas
            c_AccountCommit commit = new c_AccountCommit().m_AccountCommit_new2();
            // The stamp is the commit's identity; p_UpdateCommits matches accepted stamps against
            // it to remove the commit.
            commit.m_Stamp = c_Util.m_UTCTime();
            // Example: a type 0 item 3 with delta 5 pushes 3,5 and zeroes the delta. A type 1 item
            // 4 with assign 1 and value 20 pushes 4,20 and clears both its delta and its assign
            // flag.
            for (int i = 0; i < count; i++) {
                if (c_Account.m_protoItems.p_Get8(i).m_Type == 0) {
                    if (this.m_Deltas.p_Get8(i) != 0) {
                        commit.m_Deltas.p_Push11(i);
                        commit.m_Deltas.p_Push11(this.m_Deltas.p_Get8(i));
                        this.m_Deltas.p_Set9(i, 0);
                    }
                } else if (this.m_Assigns.p_Get8(i) != 0) {
                    commit.m_Deltas.p_Push11(i);
                    commit.m_Deltas.p_Push11(this.m_Deltas.p_Get8(i));
                    this.m_Deltas.p_Set9(i, 0);
                    this.m_Assigns.p_Set9(i, 0);
                }
            }
            if (this.m_Commits == null) {
                this.m_Commits = new c_Stack41().m_Stack_new();
            }
            this.m_Commits.p_Push374(commit);
        }
        // Rebuilt on every call, so it lists the stamps of all commits still pending at this save,
        // including older unconfirmed ones.
        if (this.m_SentCommits != null) {
            this.m_SentCommits.p_Clear();
        } else {
            this.m_SentCommits = new c_IntStack().m_IntStack_new2();
        }
        if (this.m_Commits != null) {
            int commitCount = this.m_Commits.p_Length();
            for (int i = 0; i < commitCount; i++) {
                this.m_SentCommits.p_Push11(c_Account.m_player.m_Commits.p_Get8(i).m_Stamp);
            }
        }
        // Snapshots the accepted stamps being sent now, so only these are removed once the reply
        // confirms them.
        if (this.m_SentAcceptedCommits != null) {
            this.m_SentAcceptedCommits.p_Clear();
        } else {
            this.m_SentAcceptedCommits = new c_IntStack().m_IntStack_new2();
        }
        if (this.m_AcceptedCommits != null) {
            int acceptedCount = this.m_AcceptedCommits.p_Length();
            for (int i = 0; i < acceptedCount; i++) {
                this.m_SentAcceptedCommits.p_Push11(c_Account.m_player.m_AcceptedCommits.p_Get8(i));
            }
        }
        return 0;
    }

    /**
     * Empty array when nothing has been accepted.
     */
    public final c_EnJsonArray p_CreateAcceptedCommitsJson() {
        c_EnJsonArray array = new c_EnJsonArray().m_EnJsonArray_new();
        if (this.m_AcceptedCommits != null) {
            int count = this.m_AcceptedCommits.p_Length();
            for (int i = 0; i < count; i++) {
                array.p_Add3(this.m_AcceptedCommits.p_Get8(i));
            }
        }
        return array;
    }

    /**
     * Serializes each pending commit in order; the result is empty when there are none.
     */
    public final c_EnJsonArray p_CreateCommitsJson() {
        c_EnJsonArray array = new c_EnJsonArray().m_EnJsonArray_new();
        if (this.m_Commits != null) {
            int count = this.m_Commits.p_Length();
            for (int i = 0; i < count; i++) {
                array.p_Add(this.m_Commits.p_Get8(i).p_CreateJson());
            }
        }
        return array;
    }

    /**
     * Full record for local storage. Non-local players store only id, Facebook id, extra data and
     * item values. The local player also stores its pending deltas, assign flags, commits and
     * accepted stamps so they survive a restart.
     */
    public final c_EnJsonObject p_CreateJson() {
        c_EnJsonObject json = new c_EnJsonObject().m_EnJsonObject_new();
        json.p_Set2("us", this.m_UserId);
        json.p_Set2("fb", this.m_FacebookId);
        json.p_Set2("ex", this.m_ExtraData);
        if (this.m_Me) {
            json.p_Set6("me", true);
        }
        c_EnJsonArray items = new c_EnJsonArray().m_EnJsonArray_new();
        int itemCount = this.m_Items.p_Length();
        for (int i = 0; i < itemCount; i++) {
            items.p_Add3(this.m_Items.p_Get8(i));
        }
        json.p_Set("it", items);
        if (this.m_Me) {
            c_EnJsonArray deltas = new c_EnJsonArray().m_EnJsonArray_new();
            int deltaCount = this.m_Items.p_Length();
            for (int i = 0; i < deltaCount; i++) {
                deltas.p_Add3(this.m_Deltas.p_Get8(i));
            }
            json.p_Set("de", deltas);
            c_EnJsonArray assigns = new c_EnJsonArray().m_EnJsonArray_new();
            int assignCount = this.m_Items.p_Length();
            for (int i = 0; i < assignCount; i++) {
                assigns.p_Add3(this.m_Assigns.p_Get8(i));
            }
            json.p_Set("as", assigns);
            json.p_Set("co", p_CreateCommitsJson());
            json.p_Set("ac", p_CreateAcceptedCommitsJson());
        }
        return json;
    }

    /**
     * Includes co and ac only when they are non-empty, so a save with nothing pending sends an
     * empty object.
     */
    public final c_EnJsonObject p_CreateRemoteJson() {
        c_EnJsonObject json = new c_EnJsonObject().m_EnJsonObject_new();
        if (!(this.m_Commits == null || this.m_Commits.p_Length() == 0)) {
            json.p_Set("co", p_CreateCommitsJson());
        }
        if (!(this.m_AcceptedCommits == null || this.m_AcceptedCommits.p_Length() == 0)) {
            json.p_Set("ac", p_CreateAcceptedCommitsJson());
        }
        return json;
    }

    /**
     * Out-of-range indices, including negative ones, read as 0 instead of failing.
     */
    public final int p_GetItem(int index) {
        if (index < 0 || index >= this.m_Items.p_Length()) {
            return 0;
        }
        return this.m_Items.p_Get8(index);
    }

    /**
     * Returns an empty string unless there is a Facebook id, a matching friend is found, and that
     * friend has a non-empty first name.
     */
    public final String p_GetName() {
        c_FacebookFriend friend;
        return (this.m_FacebookId.length() == 0 || (friend = c_Facebook.m_GetFriend2(this.m_FacebookId)) == null || friend.p_FirstName().length() == 0) ? "" : friend.p_FirstName();
    }

    @Override // com.solvelix.wordvistas.c_IOnHttpRequestComplete
    public final void p_OnHttpRequestComplete(c_HttpRequest request) {
        if (request == this.m_Request) {
            this.m_Request = null;
            if (request.p_Status() != -1 && request.p_ResponseText().length() != 0 && request.p_ResponseText().compareTo("error") != 0) {
                p_Update3(new c_EnJsonObject().m_EnJsonObject_new4(request.p_ResponseText()), true);
            }
        }
    }

    /**
     * Clears all commit state and zeroes deltas and assigns up to the proto item count. Item
     * values are left as they are.
     */
    public final int p_ResetCommits() {
        this.m_Commits = null;
        this.m_AcceptedCommits = null;
        this.m_SentCommits = null;
        this.m_SentAcceptedCommits = null;
        int count = c_Account.m_protoItems.p_Length();
        for (int i = 0; i < count; i++) {
            this.m_Deltas.p_Set9(i, 0);
            this.m_Assigns.p_Set9(i, 0);
        }
        return 0;
    }

    /**
     * Applies a JSON record and returns true if any stored field changed. With remote set, the
     * local-only fields are skipped and the local player's Facebook id is kept.
     */
    public final boolean p_Update3(c_EnJsonObject data, boolean remote) {
        boolean changed;
        boolean result;
        boolean isMe = data.p_Get6("me", false);
        if (this.m_Me != isMe) {
            this.m_Me = isMe;
            changed = true;
        } else {
            changed = false;
        }
        String userId = data.p_Get2("us", "");
        if (this.m_UserId.compareTo(userId) != 0) {
            this.m_UserId = userId;
            changed = true;
        }
        // Remote data for the local player never overwrites its own Facebook id.
        if (!isMe || !remote) {
            String facebookId = data.p_Get2("fb", "");
            if (this.m_FacebookId.compareTo(facebookId) != 0) {
                this.m_FacebookId = facebookId;
                changed = true;
            }
        }
        // The "ex" value is decoded before it is compared, so the stored m_ExtraData holds the
        // decoded form.
        String extraData = c_Util.m_DecodeString(data.p_Get2("ex", ""));
        if (extraData.compareTo(this.m_ExtraData) != 0) {
            this.m_ExtraData = extraData;
            changed = true;
        }
        c_EnJsonArray items = data.p_GetArray("it");
        c_IntStack changedItems = null;
        if (items != null) {
            int count = items.p_Length();
            // Extra incoming values beyond the proto item count are ignored.
            if (count > this.m_Items.p_Length()) {
                count = this.m_Items.p_Length();
            }
            changedItems = null;
            for (int i = 0; i < count; i++) {
                int value = items.p_GetInt2(i, 0);
                if (value != this.m_Items.p_Get8(i)) {
                    this.m_Items.p_Set9(i, value);
                    // Change events are collected only for the local player and only once account
                    // state has loaded, which keeps the initial load silent.
                    if (this.m_Me && c_Account.m_stateLoaded) {
                        if (changedItems == null) {
                            changedItems = new c_IntStack().m_IntStack_new2();
                        }
                        changedItems.p_Push11(i);
                    }
                    changed = true;
                }
            }
        } else {
            // Sparse form: parallel arrays of item indices and values
            c_EnJsonArray itemIds = data.p_GetArray("ii");
            c_EnJsonArray itemValues = data.p_GetArray("iv");
            if (!(itemIds == null || itemValues == null || itemIds.p_Length() != itemValues.p_Length())) {
                int count = itemIds.p_Length();
                for (int i = 0; i < count; i++) {
                    int itemId = itemIds.p_GetInt2(i, 0);
                    int value = itemValues.p_GetInt2(i, 0);
                    if (itemId >= 0 && itemId < this.m_Items.p_Length() && value != this.m_Items.p_Get8(itemId)) {
                        this.m_Items.p_Set9(itemId, value);
                        if (this.m_Me && c_Account.m_stateLoaded) {
                            if (changedItems == null) {
                                changedItems = new c_IntStack().m_IntStack_new2();
                            }
                            changedItems.p_Push11(itemId);
                        }
                        changed = true;
                    }
                }
            }
        }
        // Fires event 10054 once per changed index, passing the index and its new value.
        if (this.m_Me && c_Account.m_stateLoaded && changedItems != null) {
            int count = changedItems.p_Length();
            for (int i = 0; i < count; i++) {
                int itemId = changedItems.p_Get8(i);
                c_EventManager.m_CallEvent(10054, c_EventData.m_Create2(itemId), c_EventData.m_Create2(this.m_Items.p_Get8(itemId)), null);
            }
        }
        // Local-only fields are restored only from local data for the local player.
        if (remote || !this.m_Me) {
            result = changed;
        } else {
            c_EnJsonArray deltas = data.p_GetArray("de");
            if (deltas != null) {
                int count = deltas.p_Length();
                if (count > this.m_Deltas.p_Length()) {
                    count = this.m_Deltas.p_Length();
                }
                for (int i = 0; i < count; i++) {
                    this.m_Deltas.p_Set9(i, deltas.p_GetInt2(i, 0));
                }
            }
            c_EnJsonArray assigns = data.p_GetArray("as");
            if (assigns != null) {
                int count = assigns.p_Length();
                if (count > this.m_Assigns.p_Length()) {
                    count = this.m_Assigns.p_Length();
                }
                for (int i = 0; i < count; i++) {
                    this.m_Assigns.p_Set9(i, assigns.p_GetInt2(i, 0));
                }
            }
            c_EnJsonArray commits = data.p_GetArray("co");
            if (commits != null) {
                // A present "co" key replaces all commits, even with an empty list, but counts as
                // a change only when it holds entries.
                this.m_Commits = new c_Stack41().m_Stack_new();
                int count = commits.p_Length();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        this.m_Commits.p_Push374(new c_AccountCommit().m_AccountCommit_new(commits.p_GetObject2(i)));
                    }
                    changed = true;
                }
            }
            c_EnJsonArray accepted = data.p_GetArray("ac");
            // Unlike commits, accepted stamps are replaced only when the array is non-empty.
            if (accepted != null) {
                int count = accepted.p_Length();
                if (count > 0) {
                    this.m_AcceptedCommits = new c_IntStack().m_IntStack_new2();
                    for (int i = 0; i < count; i++) {
                        this.m_AcceptedCommits.p_Push11(accepted.p_GetInt2(i, 0));
                    }
                }
            }
            result = changed;
        }
        return result;
    }

    /**
     * Returns true if any commit bookkeeping changed or any pending delta was replayed.
     */
    public final boolean p_UpdateCommits() {
        int sentAcceptedCount;
        boolean changed = false;
        // Stamps that were sent as accepted in the last save are now known to the server, so the
        // first occurrence of each is dropped.
        if (this.m_SentAcceptedCommits != null && this.m_AcceptedCommits != null && (sentAcceptedCount = this.m_SentAcceptedCommits.p_Length()) > 0) {
            changed = true;
            for (int i = 0; i < sentAcceptedCount; i++) {
                this.m_AcceptedCommits.p_RemoveFirst2(this.m_SentAcceptedCommits.p_Get8(i));
            }
        }
        // Each sent commit stamp becomes accepted and its commit is removed. Example: commits with
        // stamps 100 and 105 were both sent, leaving accepted [100,105] and no commits.
        if (this.m_SentCommits != null) {
            int sentCount = this.m_SentCommits.p_Length();
            if (sentCount > 0) {
                changed = true;
                if (this.m_AcceptedCommits == null) {
                    this.m_AcceptedCommits = new c_IntStack().m_IntStack_new2();
                }
                for (int i = 0; i < sentCount; i++) {
                    int stamp = this.m_SentCommits.p_Get8(i);
                    this.m_AcceptedCommits.p_Push11(stamp);
                    int commitCount = this.m_Commits.p_Length();
                    int j = 0;
                    while (true) {
                        if (j >= commitCount) {
                            break;
                        } else if (this.m_Commits.p_Get8(j).m_Stamp == stamp) {
                            this.m_Commits.p_Remove(j);
                            break;
                        } else {
                            j++;
                        }
                    }
                }
            }
        }
        // Reapply pending local changes: type 0 adds the delta, type 1 sets the value, type 2 only raises it
        int count = this.m_Deltas.p_Length();
        for (int i = 0; i < count; i++) {
            int type = c_Account.m_protoItems.p_Get8(i).m_Type;
            int delta = this.m_Deltas.p_Get8(i);
            if (type == 0) {
                if (delta != 0) {
                    // The delta stays stored, so it is replayed again after every load until a
                    // commit zeroes it.
                    c_Account.m_AdjustItem(i, delta, false);
                    changed = true;
                }
            } else if (this.m_Assigns.p_Get8(i) != 0) {
                if (type == 1) {
                    c_Account.m_SetItem(i, delta, false, false);
                    changed = true;
                } else if (type == 2 && delta > c_Account.m_GetItem(i)) {
                    c_Account.m_SetItem(i, delta, false, false);
                    changed = true;
                }
            }
        }
        return changed;
    }
}

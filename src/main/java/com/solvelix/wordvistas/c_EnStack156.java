/*
 * Keeps a growable stack of c_GameLevelWord references with push overloads, identity search and
 * removal, truncation, array export and enumeration in either direction. Removal keeps order by
 * shifting unless m_fast is set, in which case the last element fills the gap. Direction comes
 * from the static m_forwards flag, which every instance shares: p_Backwards clears it, so the next
 * p_ObjectEnumerator call on any instance returns a reverse enumerator.
 */
package com.solvelix.wordvistas;

class c_EnStack156 {
    c_GameLevelWord[] m_data = new c_GameLevelWord[0];
    int m_length = 0;
    /**
     * When true, p_Remove moves the last element into the gap instead of shifting, so order is not
     * kept.
     */
    boolean m_fast = false;

    public final c_EnStack156 m_EnStack_new() {
        return this;
    }

    public final c_EnStack156 m_EnStack_new2(c_EnStack156 t_enumerable) {
        this.m_data = (c_GameLevelWord[]) bb_std_lang.sliceArray(t_enumerable.m_data, 0);
        this.m_length = t_enumerable.m_length;
        return this;
    }

    public final c_EnStack156 m_EnStack_new3(c_GameLevelWord[] t_arr) {
        this.m_data = (c_GameLevelWord[]) bb_std_lang.sliceArray(t_arr, 0);
        this.m_length = bb_std_lang.length(t_arr);
        return this;
    }
    static c_GameLevelWord m_NIL;

    /**
     * Returns this so the call chains straight into enumeration, e.g.
     * p_Backwards().p_ObjectEnumerator().
     */
    public final c_EnStack156 p_Backwards() {
        m_forwards = 0;
        return this;
    }
    // Nonzero enumerates forwards; p_ObjectEnumerator resets it to 1 after each use.
    static int m_forwards = 1;

    public final void p_Clear() {
        for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
            this.m_data[t_i] = m_NIL;
        }
        this.m_length = 0;
    }

    /**
     * Compares references, so p_FindLast5 and p_RemoveLast2 match only the same object.
     */
    public final boolean p_Equals20(c_GameLevelWord t_lhs, c_GameLevelWord t_rhs) {
        return t_lhs == t_rhs;
    }

    public final int p_FastAddRemove(boolean t_enabled) {
        this.m_fast = t_enabled;
        return 0;
    }

    /**
     * Scans downward from start, clamped to the last live index. A negative start or an empty
     * stack returns -1 without looping.
     */
    public final int p_FindLast5(c_GameLevelWord t_value, int t_start) {
        if (t_start >= this.m_length) {
            t_start = this.m_length - 1;
        }
        for (int t_i = t_start; t_i >= 0; t_i = t_i + -1) {
            if (p_Equals20(this.m_data[t_i], t_value)) {
                return t_i;
            }
        }
        return -1;
    }

    public final int p_FindLast6(c_GameLevelWord t_value) {
        return p_FindLast5(t_value, this.m_length - 1);
    }

    public final c_GameLevelWord p_Get8(int t_index) {
        if (t_index < 0 || t_index >= this.m_length) {
            return null;
        }
        return this.m_data[t_index];
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_GameLevelWord[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_GameLevelWord.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnStackEnumerator29 p_ObjectEnumerator() {
        c_EnStackEnumerator29 t_enumerator = m_forwards != 0 ? c_EnStackEnumerator29.m_Create(this) : c_EnStackReverseEnumerator29.m_Create(this);
        m_forwards = 1;
        return t_enumerator;
    }

    /**
     * A full array grows to length*2+10, so from empty the capacity goes 0, 10, 30, 70.
     */
    public final void p_Push1195(c_GameLevelWord t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_GameLevelWord[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_GameLevelWord.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length = this.m_length + 1;
    }

    /**
     * The offset is clamped to 0 and the end to the array size. The end is computed before the
     * offset clamp, so offset -2 with length 5 pushes indices 0 to 2.
     */
    public final void p_Push1196(c_GameLevelWord[] t_values, int t_offset, int t_length) {
        int t_end = t_offset + t_length;
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1195(t_values[t_i]);
        }
    }

    public final void p_Push1197(c_GameLevelWord[] t_values, int t_offset) {
        p_Push1196(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1198(c_GameLevelWord[] t_values) {
        p_Push1196(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1199(c_EnStack156 t_stack, int t_offset, int t_length) {
        p_Push1196(t_stack.m_data, t_offset, t_length);
    }

    /**
     * Pushes from the offset up to the source's live length only, never its spare capacity.
     */
    public final void p_Push1200(c_EnStack156 t_stack, int t_offset) {
        p_Push1196(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1201(c_EnStack156 t_stack) {
        p_Push1196(t_stack.m_data, 0, t_stack.p_Length());
    }

    /**
     * An out-of-range index, including -1 from a failed search, returns false and changes nothing.
     * Example: removing index 1 from [a,b,c,d] gives [a,d,c] in fast mode and [a,c,d] otherwise,
     * and the freed top slot is cleared.
     */
    public final boolean p_Remove(int t_index) {
        if (t_index < 0 || t_index >= this.m_length) {
            return false;
        }
        if (this.m_fast) {
            if (this.m_length > 0) {
                this.m_data[t_index] = this.m_data[this.m_length - 1];
            }
        } else {
            for (int t_i = t_index; t_i < this.m_length - 1; t_i = t_i + 1) {
                this.m_data[t_i] = this.m_data[t_i + 1];
            }
        }
        this.m_length -= 1;
        this.m_data[this.m_length] = m_NIL;
        return true;
    }

    public final boolean p_RemoveLast2(c_GameLevelWord t_value) {
        return p_Remove(p_FindLast6(t_value));
    }

    /**
     * A count of zero or less, or at least the length, exports every live element; otherwise the
     * first count from the bottom.
     */
    public final c_GameLevelWord[] p_ToArray2(int t_count) {
        int t_len = p_Length();
        if (t_count <= 0 || t_len <= t_count) {
            t_count = t_len;
        }
        c_GameLevelWord[] t_arr = new c_GameLevelWord[t_count];
        for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
            t_arr[t_i] = this.m_data[t_i];
        }
        return t_arr;
    }
}

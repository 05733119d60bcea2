/*
 * A growable array-backed stack of c_GameLevelGroup references that also supports clearing,
 * bounds-checked reads and enumeration. m_data holds the elements, and its first m_length slots
 * are live. The static m_forwards flag is shared by all instances and picks the direction of the
 * next enumerator that p_ObjectEnumerator creates. After every call the flag is reset to forward.
 */
package com.solvelix.wordvistas;

class c_EnStack167 {
    c_GameLevelGroup[] m_data;
    int m_length;
    static c_GameLevelGroup m_NIL;
    /**
     * Nonzero selects forward enumeration; it is static, so setting it affects whichever instance
     * asks for an enumerator next.
     */
    static int m_forwards = 1;

    c_EnStack167() {
        // With zero starting capacity, the first push allocates 10 slots.
        m_data = new c_GameLevelGroup[0];
        m_length = 0;
    }

    /**
     * Returns this so construction can be chained.
     */
    public final c_EnStack167 m_EnStack_new() {
        return this;
    }

    public final c_EnStack167 m_EnStack_new2(c_EnStack167 t_other) {
        m_data = (c_GameLevelGroup[])bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack167 m_EnStack_new3(c_GameLevelGroup[] t_data) {
        this.m_data = (c_GameLevelGroup[])bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final void p_Clear() {
        // Resets only the live slots to m_NIL; the array's capacity stays the same for reuse.
        for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
            this.m_data[t_i] = m_NIL;
        }
        this.m_length = 0;
    }

    public final c_GameLevelGroup p_Get8(int index) {
        // Out-of-range indices, including negative ones and any index at or past m_length, return
        // null instead of throwing.
        if (index < 0 || index >= this.m_length) {
            return null;
        }
        return this.m_data[index];
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int newlength) {
        if (newlength < this.m_length) {
            for (int t_i = newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (newlength > bb_std_lang.length(this.m_data)) {
                // Reallocates only when newlength exceeds capacity; length 10, capacity 10 and
                // newlength 12 give max(30, 12) = 30.
                this.m_data = (c_GameLevelGroup[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newlength), c_GameLevelGroup.class);
            }
        }
        this.m_length = newlength;
    }

    public final c_EnStackEnumerator32 p_ObjectEnumerator() {
        c_EnStackEnumerator32 t_;
        // Flag 0 selects the reverse enumerator, whose result is assigned into the forward
        // enumerator's type.
        if (m_forwards != 0) {
            t_ = c_EnStackEnumerator32.m_Create(this);
        } else {
            t_ = c_EnStackReverseEnumerator32.m_Create(this);
        }
        // Resetting to forward means a reverse request applies to exactly one enumerator.
        m_forwards = 1;
        return t_;
    }

    public final void p_Push1265(c_GameLevelGroup t_value) {
        // Growth happens only when the array is full, to length*2+10.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_GameLevelGroup[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_GameLevelGroup.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push1266(c_GameLevelGroup[] values, int offset, int count) {
        // The end is fixed before a negative offset is clamped to 0 and is capped at the array
        // length; offset -1 with count 3 pushes indices 0 and 1.
        int t_end = offset + count;
        if (offset < 0) {
            offset = 0;
        }
        if (t_end > bb_std_lang.length(values)) {
            t_end = bb_std_lang.length(values);
        }
        for (int t_i = offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1265(values[t_i]);
        }
    }

    public final void p_Push1267(c_GameLevelGroup[] values, int offset) {
        // The count is the full array length, so after capping, everything from offset to the end
        // is pushed.
        p_Push1266(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push1268(c_GameLevelGroup[] values) {
        p_Push1266(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push1269(c_EnStack167 stack, int offset, int count) {
        p_Push1266(stack.m_data, offset, count);
    }

    public final void p_Push1270(c_EnStack167 stack, int offset) {
        // Stops at the source stack's live length.
        p_Push1266(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push1271(c_EnStack167 stack) {
        // Copies all live elements of the other stack onto this one in their stored order.
        p_Push1266(stack.m_data, 0, stack.p_Length());
    }
}

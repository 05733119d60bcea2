/*
 * A growable array-backed stack of c_GameLevelSet references that supports bounds-checked indexed
 * reads but has no pop. m_data holds the elements, and its first m_length slots are live. Pushes
 * append at index m_length, and p_Length2 either trims the top, writing m_NIL into the dropped
 * slots, or extends the length.
 */
package com.solvelix.wordvistas;

class c_EnStack170 {
    c_GameLevelSet[] m_data;
    int m_length;
    static c_GameLevelSet m_NIL;

    c_EnStack170() {
        // Empty at first; the first push sizes the array to 10 slots.
        m_data = new c_GameLevelSet[0];
        m_length = 0;
    }

    /**
     * Returns this so construction can be chained.
     */
    public final c_EnStack170 m_EnStack_new() {
        return this;
    }

    public final c_EnStack170 m_EnStack_new2(c_EnStack170 t_other) {
        m_data = (c_GameLevelSet[])bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack170 m_EnStack_new3(c_GameLevelSet[] t_data) {
        this.m_data = (c_GameLevelSet[])bb_std_lang.sliceArray(t_data, 0);
        // The given array's length becomes the stack length.
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final c_GameLevelSet p_Get8(int index) {
        // Any index below 0 or at or past m_length returns null.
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
            // Shrinking resets each dropped slot to m_NIL.
            for (int t_i = newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (newlength > bb_std_lang.length(this.m_data)) {
                // Reallocates to max(length*2+10, newlength); length 1 and newlength 50 give
                // max(12, 50) = 50.
                this.m_data = (c_GameLevelSet[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newlength), c_GameLevelSet.class);
            }
        }
        this.m_length = newlength;
    }

    public final void p_Push1286(c_GameLevelSet t_value) {
        // Grows only when every slot is used, to length*2+10.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_GameLevelSet[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_GameLevelSet.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push1287(c_GameLevelSet[] values, int offset, int count) {
        // The end comes from the unclamped offset and is capped at the array length; offset 2 with
        // count 9 on a 4-element array pushes indices 2 and 3.
        int t_end = offset + count;
        if (offset < 0) {
            offset = 0;
        }
        if (t_end > bb_std_lang.length(values)) {
            t_end = bb_std_lang.length(values);
        }
        for (int t_i = offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1286(values[t_i]);
        }
    }

    public final void p_Push1288(c_GameLevelSet[] values, int offset) {
        // Passing the array length as the count lets the cap end the push at the array's last
        // element.
        p_Push1287(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push1289(c_GameLevelSet[] values) {
        p_Push1287(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push1290(c_EnStack170 stack, int offset, int count) {
        p_Push1287(stack.m_data, offset, count);
    }

    public final void p_Push1291(c_EnStack170 stack, int offset) {
        // Stops at the source stack's live length.
        p_Push1287(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push1292(c_EnStack170 stack) {
        // Appends every live element of the other stack in stored order.
        p_Push1287(stack.m_data, 0, stack.p_Length());
    }
}

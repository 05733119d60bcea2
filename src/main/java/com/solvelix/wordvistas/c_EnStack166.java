/*
 * Keeps c_EnStackReverseEnumerator31 references in a stack backed by a resizable array. m_data may
 * hold more slots than the m_length that are in use. Elements go on at index m_length and come off
 * from the top, and every slot that drops out of use is reset to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack166 {
    c_EnStackReverseEnumerator31[] m_data;
    int m_length;
    static c_EnStackReverseEnumerator31 m_NIL;

    c_EnStack166() {
        // An empty array means the first push triggers growth to 10 slots.
        m_data = new c_EnStackReverseEnumerator31[0];
        m_length = 0;
    }

    /**
     * Hands back this for chained construction; there is no other setup to do.
     */
    public final c_EnStack166 m_EnStack_new() {
        return this;
    }

    public final c_EnStack166 m_EnStack_new2(c_EnStack166 t_other) {
        m_data = (c_EnStackReverseEnumerator31[])bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack166 m_EnStack_new3(c_EnStackReverseEnumerator31[] t_data) {
        this.m_data = (c_EnStackReverseEnumerator31[])bb_std_lang.sliceArray(t_data, 0);
        // Takes the whole given array as live contents.
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int newlength) {
        // When shrinking, clears each slot from newlength up to the old length with m_NIL and
        // keeps the array's capacity.
        if (newlength < this.m_length) {
            for (int t_i = newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (newlength > bb_std_lang.length(this.m_data)) {
                // New capacity is the larger of length*2+10 and newlength. With length 0 and
                // newlength 3 it is max(10, 3) = 10.
                this.m_data = (c_EnStackReverseEnumerator31[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newlength), c_EnStackReverseEnumerator31.class);
            }
        }
        this.m_length = newlength;
    }

    public final c_EnStackReverseEnumerator31 p_Pop() {
        if (this.m_length > 0) {
            // Decrements the length first, so that m_length indexes the top element being removed.
            this.m_length -= 1;
            c_EnStackReverseEnumerator31 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        // Returns null when nothing is left to pop.
        return null;
    }

    public final void p_Push1258(c_EnStackReverseEnumerator31 t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Grows only when every slot is used. For example, length 30 on a 30-slot array grows
            // to 70 slots before the write.
            this.m_data = (c_EnStackReverseEnumerator31[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator31.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push1259(c_EnStackReverseEnumerator31[] values, int offset, int count) {
        // Offset and count are combined before a negative offset is raised to 0, and the end is
        // clamped to the array length. Offset 3 with count 100 on a 5-element array therefore
        // pushes indices 3 and 4.
        int t_end = offset + count;
        if (offset < 0) {
            offset = 0;
        }
        if (t_end > bb_std_lang.length(values)) {
            t_end = bb_std_lang.length(values);
        }
        for (int t_i = offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1258(values[t_i]);
        }
    }

    public final void p_Push1260(c_EnStackReverseEnumerator31[] values, int offset) {
        // Passes the full array length as the count, so the clamp turns the end into the array
        // length and pushes from offset to the last element.
        p_Push1259(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push1261(c_EnStackReverseEnumerator31[] values) {
        p_Push1259(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push1262(c_EnStack166 stack, int offset, int count) {
        p_Push1259(stack.m_data, offset, count);
    }

    public final void p_Push1263(c_EnStack166 stack, int offset) {
        // Ends at the source stack's live length, so slots beyond it are not pushed.
        p_Push1259(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push1264(c_EnStack166 stack) {
        // Appends every live element of the other stack, keeping its order.
        p_Push1259(stack.m_data, 0, stack.p_Length());
    }
}

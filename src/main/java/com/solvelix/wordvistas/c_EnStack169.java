/*
 * Stores c_EnStackReverseEnumerator32 references in a stack whose backing array m_data can be
 * larger than the number of slots in use, m_length. New elements are appended at index m_length,
 * with the array growing when full. Elements are removed from the top, and every slot that leaves
 * use is set to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack169 {
    c_EnStackReverseEnumerator32[] m_data;
    int m_length;
    static c_EnStackReverseEnumerator32 m_NIL;

    c_EnStack169() {
        // No capacity at first; the first push allocates 10 slots.
        m_data = new c_EnStackReverseEnumerator32[0];
        m_length = 0;
    }

    /**
     * Returns this so calls can chain after construction.
     */
    public final c_EnStack169 m_EnStack_new() {
        return this;
    }

    public final c_EnStack169 m_EnStack_new2(c_EnStack169 t_other) {
        m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack169 m_EnStack_new3(c_EnStackReverseEnumerator32[] t_data) {
        this.m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.sliceArray(t_data, 0);
        // The length matches the given array, so all of its elements are live.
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
        if (newlength < this.m_length) {
            // Each slot from newlength up to the old length is reset to m_NIL.
            for (int t_i = newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (newlength > bb_std_lang.length(this.m_data)) {
                // Only grows when capacity is below newlength. For example, length 5, capacity 10
                // and newlength 11 give max(20, 11) = 20.
                this.m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newlength), c_EnStackReverseEnumerator32.class);
            }
        }
        this.m_length = newlength;
    }

    public final c_EnStackReverseEnumerator32 p_Pop() {
        if (this.m_length > 0) {
            // Decrements the length first so that it indexes the current top.
            this.m_length -= 1;
            c_EnStackReverseEnumerator32 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        // Yields null when the stack has no elements.
        return null;
    }

    public final void p_Push1279(c_EnStackReverseEnumerator32 t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Full-array growth uses length*2+10; for example, 30 slots become 70.
            this.m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator32.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push1280(c_EnStackReverseEnumerator32[] values, int offset, int count) {
        // The end is offset plus count, taken before a negative offset is lifted to 0, and is
        // capped at the array length. Offset 4 with count 10 on a 6-element array pushes indices 4
        // and 5.
        int t_end = offset + count;
        if (offset < 0) {
            offset = 0;
        }
        if (t_end > bb_std_lang.length(values)) {
            t_end = bb_std_lang.length(values);
        }
        for (int t_i = offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1279(values[t_i]);
        }
    }

    public final void p_Push1281(c_EnStackReverseEnumerator32[] values, int offset) {
        // Using the array length as the count lets the cap choose the end, so all elements from
        // offset onward are pushed.
        p_Push1280(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push1282(c_EnStackReverseEnumerator32[] values) {
        p_Push1280(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push1283(c_EnStack169 stack, int offset, int count) {
        p_Push1280(stack.m_data, offset, count);
    }

    public final void p_Push1284(c_EnStack169 stack, int offset) {
        // Limits the end to the source stack's live length, not its array size.
        p_Push1280(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push1285(c_EnStack169 stack) {
        // Appends all live elements of the other stack in stored order.
        p_Push1280(stack.m_data, 0, stack.p_Length());
    }
}

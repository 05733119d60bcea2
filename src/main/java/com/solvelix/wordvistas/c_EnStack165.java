/*
 * A growable, array-backed LIFO stack of c_EnStackEnumerator31 references. m_data is the backing
 * array, and m_length counts the live slots at its front, so capacity can exceed length. The push
 * methods append at index m_length and grow the array when it is full. Pop and p_Length2 shrink
 * from the top and write m_NIL into each slot they vacate.
 */
package com.solvelix.wordvistas;

class c_EnStack165 {
    c_EnStackEnumerator31[] m_data;
    int m_length;
    static c_EnStackEnumerator31 m_NIL;

    c_EnStack165() {
        // Starts with zero capacity, so the first push grows the array to 0*2+10 = 10 slots.
        m_data = new c_EnStackEnumerator31[0];
        m_length = 0;
    }

    /**
     * Returns this so that construction can be chained; the constructor has already set the empty
     * state.
     */
    public final c_EnStack165 m_EnStack_new() {
        return this;
    }

    public final c_EnStack165 m_EnStack_new2(c_EnStack165 t_other) {
        m_data = (c_EnStackEnumerator31[])bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack165 m_EnStack_new3(c_EnStackEnumerator31[] t_data) {
        this.m_data = (c_EnStackEnumerator31[])bb_std_lang.sliceArray(t_data, 0);
        // Every element of the given array counts as live, so the length equals that array's
        // length.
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
            for (int t_i = newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            // Growing reallocates only when capacity is short, to max(length*2+10, newlength). For
            // example, length 4, capacity 4 and newlength 20 give max(18, 20) = 20 slots.
            if (newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnStackEnumerator31[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newlength), c_EnStackEnumerator31.class);
            }
        }
        this.m_length = newlength;
    }

    public final c_EnStackEnumerator31 p_Pop() {
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnStackEnumerator31 t_v = this.m_data[this.m_length];
            // Writes m_NIL over the vacated top slot so the array no longer refers to the popped
            // value.
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        // An empty stack yields null instead of throwing.
        return null;
    }

    public final void p_Push1251(c_EnStackEnumerator31 t_value) {
        // A full array grows to length*2+10, so 10 slots become 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackEnumerator31[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackEnumerator31.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push1252(c_EnStackEnumerator31[] values, int offset, int count) {
        // The end is computed before offset is clamped. Offset -2 with count 5 gives end 3, so
        // indices 0..2 are pushed. The end is then capped at the array length.
        int t_end = offset + count;
        if (offset < 0) {
            offset = 0;
        }
        if (t_end > bb_std_lang.length(values)) {
            t_end = bb_std_lang.length(values);
        }
        for (int t_i = offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1251(values[t_i]);
        }
    }

    public final void p_Push1253(c_EnStackEnumerator31[] values, int offset) {
        p_Push1252(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push1254(c_EnStackEnumerator31[] values) {
        p_Push1252(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push1255(c_EnStack165 stack, int offset, int count) {
        p_Push1252(stack.m_data, offset, count);
    }

    public final void p_Push1256(c_EnStack165 stack, int offset) {
        // Count is the source length minus offset, so pushing stops at the source stack's length,
        // not at its array capacity.
        p_Push1252(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push1257(c_EnStack165 stack) {
        // Pushes every live element of the source stack in bottom-to-top order, so it keeps that
        // stack's order on top of this one.
        p_Push1252(stack.m_data, 0, stack.p_Length());
    }
}

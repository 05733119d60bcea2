/*
 * Growable stack of c_EnStackReverseEnumerator17 references in m_data, where only the first
 * m_length slots count as contents and the array length is the capacity. Single pushes enlarge the
 * array when it is full, bulk pushes feed each element to p_Push876, and removals write m_NIL into
 * freed slots.
 */
package com.solvelix.wordvistas;

class c_EnStack105 {
    c_EnStackReverseEnumerator17[] m_data = new c_EnStackReverseEnumerator17[0];
    int m_length = 0;
    public final c_EnStack105 m_EnStack_new() {
        return this;
    }

    public final c_EnStack105 m_EnStack_new2(c_EnStack105 t_other) {
        // Takes the array sliceArray returns for the other stack's backing array from index 0, and
        // takes the other stack's length.
        this.m_data = (c_EnStackReverseEnumerator17[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack105 m_EnStack_new3(c_EnStackReverseEnumerator17[] t_data) {
        this.m_data = (c_EnStackReverseEnumerator17[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    static c_EnStackReverseEnumerator17 m_NIL;
    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Lowering the length writes m_NIL from the new length up; raising it past capacity resizes to
     * the larger of length*2+10 and the new length, so going from length 0 to 3 requests 10 slots.
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i += 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnStackReverseEnumerator17[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator17.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnStackReverseEnumerator17 p_Pop() {
        int t_i = this.m_length - 1;
        c_EnStackReverseEnumerator17 t_v = null;
        if (t_i >= 0) {
            this.m_length -= 1;
            t_v = this.m_data[t_i];
            this.m_data[t_i] = m_NIL;
        }
        return t_v;
    }

    public final void p_Push876(c_EnStackReverseEnumerator17 t_value) {
        // Growth is length*2+10, which turns a zero-capacity array into 10 slots rather than
        // doubling 0.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackReverseEnumerator17[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator17.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push877(c_EnStackReverseEnumerator17[] t_values, int t_offset, int t_count) {
        // t_end is offset plus count before any clamping, so offset -1 with count 4 covers indices
        // 0 to 2.
        int t_end = t_offset + t_count;
        // Clamp the range to the array bounds.
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_end; t_i += 1) {
            p_Push876(t_values[t_i]);
        }
    }

    public final void p_Push878(c_EnStackReverseEnumerator17[] t_values, int t_offset) {
        // With the count equal to the array length, the end clamps to the array end, so this
        // pushes from offset to the last element.
        p_Push877(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push879(c_EnStackReverseEnumerator17[] t_values) {
        p_Push877(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push880(c_EnStack105 t_stack, int t_offset, int t_count) {
        p_Push877(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push881(c_EnStack105 t_stack, int t_offset) {
        p_Push877(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push882(c_EnStack105 t_stack) {
        p_Push877(t_stack.m_data, 0, t_stack.p_Length());
    }
    public c_EnStack105() {
    }
}

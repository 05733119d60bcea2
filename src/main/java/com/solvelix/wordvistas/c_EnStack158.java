/*
 * Keeps a LIFO stack of c_EnStackReverseEnumerator29 references on a growable array. The
 * single-element push p_Push1209 appends at the top, and every other push overload routes a range
 * of an array or of another stack through it. p_Pop removes the top entry and clears its slot, and
 * p_Length2 can truncate or extend the live range directly.
 */
package com.solvelix.wordvistas;

class c_EnStack158 {
    c_EnStackReverseEnumerator29[] m_data = new c_EnStackReverseEnumerator29[0];
    int m_length = 0;

    public final c_EnStack158 m_EnStack_new() {
        return this;
    }

    public final c_EnStack158 m_EnStack_new2(c_EnStack158 t_enumerable) {
        this.m_data = (c_EnStackReverseEnumerator29[]) bb_std_lang.sliceArray(t_enumerable.m_data, 0);
        this.m_length = t_enumerable.m_length;
        return this;
    }

    public final c_EnStack158 m_EnStack_new3(c_EnStackReverseEnumerator29[] t_arr) {
        this.m_data = (c_EnStackReverseEnumerator29[]) bb_std_lang.sliceArray(t_arr, 0);
        this.m_length = bb_std_lang.length(t_arr);
        return this;
    }
    static c_EnStackReverseEnumerator29 m_NIL;

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Shrinking sets the dropped slots to m_NIL. Extending past capacity resizes to the larger of
     * old length*2+10 and the request, e.g. length 1, capacity 1, new length 20 gives max(12, 20)
     * = 20 slots.
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnStackReverseEnumerator29[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator29.class);
            }
        }
        this.m_length = t_newlength;
    }

    /**
     * The length is lowered before the check, so an empty stack briefly goes to -1, is reset to 0,
     * and returns null instead of throwing.
     */
    public final c_EnStackReverseEnumerator29 p_Pop() {
        this.m_length -= 1;
        if (this.m_length < 0) {
            this.m_length = 0;
            return null;
        }
        c_EnStackReverseEnumerator29 t_v = this.m_data[this.m_length];
        // Setting the popped slot to m_NIL means the stack no longer references that object.
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }

    /**
     * When the length reaches the array size, capacity becomes length*2+10, so 30 full slots grow
     * to 70.
     */
    public final void p_Push1209(c_EnStackReverseEnumerator29 t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackReverseEnumerator29[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator29.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length = this.m_length + 1;
    }

    /**
     * The end is taken as offset plus length before the offset is clamped to 0, and is then capped
     * at the array size. A negative offset therefore shortens the range, e.g. offset -1 with
     * length 4 pushes indices 0 to 2.
     */
    public final void p_Push1210(c_EnStackReverseEnumerator29[] t_values, int t_offset, int t_length) {
        int t_end = t_offset + t_length;
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1209(t_values[t_i]);
        }
    }

    public final void p_Push1211(c_EnStackReverseEnumerator29[] t_values, int t_offset) {
        p_Push1210(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1212(c_EnStackReverseEnumerator29[] t_values) {
        p_Push1210(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1213(c_EnStack158 t_stack, int t_offset, int t_length) {
        p_Push1210(t_stack.m_data, t_offset, t_length);
    }

    /**
     * Pushes from the offset through the source's live length only, leaving out any spare capacity
     * in its array.
     */
    public final void p_Push1214(c_EnStack158 t_stack, int t_offset) {
        p_Push1210(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1215(c_EnStack158 t_stack) {
        p_Push1210(t_stack.m_data, 0, t_stack.p_Length());
    }
}

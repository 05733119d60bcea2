/*
 * Stores c_EnStackEnumerator27 values in a last-in-first-out stack whose array m_data grows on
 * demand while m_length tracks the used prefix. All bulk pushes clamp a range and feed p_Push1139
 * element by element, and removal through p_Pop or p_Length2 overwrites vacated slots with m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack145 {
    c_EnStackEnumerator27[] m_data = new c_EnStackEnumerator27[0];
    int m_length = 0;

    c_EnStack145() {
    }

    static c_EnStackEnumerator27 m_NIL;

    public final c_EnStack145 m_EnStack_new() {
        return this;
    }

    public final c_EnStack145 m_EnStack_new2(c_EnStack145 t_data) {
        this.m_data = (c_EnStackEnumerator27[]) bb_std_lang.sliceArray(t_data.m_data, 0);
        this.m_length = t_data.m_length;
        return this;
    }

    public final c_EnStack145 m_EnStack_new3(c_EnStackEnumerator27[] t_data) {
        this.m_data = (c_EnStackEnumerator27[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = c_EnStack145.m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnStackEnumerator27[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnStackEnumerator27.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnStackEnumerator27 p_Pop() {
        // Null signals an empty stack, so a stored null element cannot be told apart from
        // emptiness by the return value alone.
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnStackEnumerator27 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = c_EnStack145.m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push1139(c_EnStackEnumerator27 t_value) {
        // Capacity moves from 0 to 10, then 30, then 70, since each full array grows to
        // length*2+10.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackEnumerator27[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackEnumerator27.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push1140(c_EnStackEnumerator27[] t_values, int t_offset, int t_count) {
        // t_a is fixed from the unclamped offset, then capped at the array length; offset 3 with
        // count 10 on a 6-slot array pushes indices 3 to 5.
        int t_a = t_offset + t_count;
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_a > bb_std_lang.length(t_values)) {
            t_a = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_a; t_i = t_i + 1) {
            p_Push1139(t_values[t_i]);
        }
    }

    public final void p_Push1141(c_EnStackEnumerator27[] t_values, int t_offset) {
        // Passing the whole array length as count makes the end offset+length, which the cap
        // brings back to the array length, so this pushes from offset to the end.
        p_Push1140(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1142(c_EnStackEnumerator27[] t_values) {
        p_Push1140(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1143(c_EnStack145 t_stack, int t_offset, int t_count) {
        p_Push1140(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push1144(c_EnStack145 t_stack, int t_offset) {
        // The count floors the offset at 0 but the range start does not: offset -3 on length 5
        // gives count 5 and end -3+5 = 2, so only indices 0 and 1 are pushed.
        p_Push1140(t_stack.m_data, t_offset, t_stack.p_Length() - bb_math.g_Max(t_offset, 0));
    }

    public final void p_Push1145(c_EnStack145 t_stack) {
        p_Push1140(t_stack.m_data, 0, t_stack.p_Length());
    }
}

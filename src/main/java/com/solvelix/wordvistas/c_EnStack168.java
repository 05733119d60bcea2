/*
 * A LIFO stack of c_EnStackEnumerator32 references held in a growable array. The first m_length
 * slots of m_data are live, and any spare capacity lies beyond them. Pushes write at index
 * m_length and grow the array when it is full, and Pop and p_Length2 reset each slot they release
 * to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack168 {
    c_EnStackEnumerator32[] m_data;
    int m_length;
    static c_EnStackEnumerator32 m_NIL;

    c_EnStack168() {
        // Starts empty with no capacity; the first push grows the array to 10 slots.
        m_data = new c_EnStackEnumerator32[0];
        m_length = 0;
    }

    public final c_EnStack168 m_EnStack_new() {
        // Returns this to allow chaining after the constructor.
        return this;
    }

    public final c_EnStack168 m_EnStack_new2(c_EnStack168 t_other) {
        m_data = (c_EnStackEnumerator32[])bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack168 m_EnStack_new3(c_EnStackEnumerator32[] t_data) {
        this.m_data = (c_EnStackEnumerator32[])bb_std_lang.sliceArray(t_data, 0);
        // Counts all of the given array's elements as live.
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
            // Clears the dropped range to m_NIL when shrinking; the array itself is kept.
            for (int t_i = newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (newlength > bb_std_lang.length(this.m_data)) {
                // Grows to max(length*2+10, newlength); for example, length 2 and newlength 40
                // give max(14, 40) = 40.
                this.m_data = (c_EnStackEnumerator32[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newlength), c_EnStackEnumerator32.class);
            }
        }
        this.m_length = newlength;
    }

    public final c_EnStackEnumerator32 p_Pop() {
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnStackEnumerator32 t_v = this.m_data[this.m_length];
            // Writes m_NIL over the popped slot so the array stops referring to the removed value.
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        // Returns null on an empty stack.
        return null;
    }

    public final void p_Push1272(c_EnStackEnumerator32 t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Grows only when full, so a 10-slot array at length 10 becomes 30 slots.
            this.m_data = (c_EnStackEnumerator32[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackEnumerator32.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push1273(c_EnStackEnumerator32[] values, int offset, int count) {
        // The end is computed from the raw offset before clamping and then capped at the array
        // length. Offset -3 with count 4 pushes only index 0.
        int t_end = offset + count;
        if (offset < 0) {
            offset = 0;
        }
        if (t_end > bb_std_lang.length(values)) {
            t_end = bb_std_lang.length(values);
        }
        for (int t_i = offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1272(values[t_i]);
        }
    }

    public final void p_Push1274(c_EnStackEnumerator32[] values, int offset) {
        // The count equals the array length, so the capped end is the array length and pushing
        // covers offset to the last element.
        p_Push1273(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push1275(c_EnStackEnumerator32[] values) {
        p_Push1273(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push1276(c_EnStack168 stack, int offset, int count) {
        p_Push1273(stack.m_data, offset, count);
    }

    public final void p_Push1277(c_EnStack168 stack, int offset) {
        // Ends exactly at the source stack's live length.
        p_Push1273(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push1278(c_EnStack168 stack) {
        // Pushes every live element of the source stack, bottom first.
        p_Push1273(stack.m_data, 0, stack.p_Length());
    }
}

/*
 * Array-backed stack of c_EventData references with push, pop and length control. Only the first
 * m_length slots of m_data are live. Pushes append at index m_length and grow the array when it is
 * full. Pop and p_Length2 remove from the top and reset each released slot to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack17 {
    c_EventData[] m_data;
    int m_length;
    static c_EventData m_NIL;

    c_EnStack17() {
        // Zero capacity at the start, so the first push grows the array to 10 slots.
        m_data = new c_EventData[0];
        m_length = 0;
    }

    public final c_EnStack17 m_EnStack_new2(c_EnStack17 t_other) {
        m_data = (c_EventData[])bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack17 m_EnStack_new3(c_EventData[] t_data) {
        this.m_data = (c_EventData[])bb_std_lang.sliceArray(t_data, 0);
        // Treats the whole given array as live.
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
            // Shrinking writes m_NIL into each dropped slot and keeps the array's capacity.
            for (int t_i = newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (newlength > bb_std_lang.length(this.m_data)) {
                // Grows to max(length*2+10, newlength); length 6 and newlength 8 give max(22, 8) =
                // 22.
                this.m_data = (c_EventData[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newlength), c_EventData.class);
            }
        }
        this.m_length = newlength;
    }

    public final c_EventData p_Pop() {
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EventData t_v = this.m_data[this.m_length];
            // Resets the vacated slot to m_NIL so the array stops referring to the returned value.
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        // An empty stack gives null.
        return null;
    }

    public final void p_Push141(c_EventData t_value) {
        // Grows only when full; 22 slots become 54.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EventData[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EventData.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push142(c_EventData[] values, int offset, int count) {
        // The end is fixed before a negative offset is clamped to 0 and is capped at the array
        // length; offset -1 with count 2 pushes only index 0.
        int t_end = offset + count;
        if (offset < 0) {
            offset = 0;
        }
        if (t_end > bb_std_lang.length(values)) {
            t_end = bb_std_lang.length(values);
        }
        for (int t_i = offset; t_i < t_end; t_i = t_i + 1) {
            p_Push141(values[t_i]);
        }
    }

    public final void p_Push143(c_EventData[] values, int offset) {
        // The full array length is the count, so after capping, every element from offset onward
        // is pushed.
        p_Push142(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push144(c_EventData[] values) {
        p_Push142(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push145(c_EnStack17 stack, int offset, int count) {
        p_Push142(stack.m_data, offset, count);
    }

    public final void p_Push146(c_EnStack17 stack, int offset) {
        // Ends at the other stack's live length.
        p_Push142(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push147(c_EnStack17 stack) {
        // Pushes all live elements of the other stack, in order.
        p_Push142(stack.m_data, 0, stack.p_Length());
    }

    public final c_EnStack17 m_EnStack_new() {
        // Returns this for chaining; the constructor has already set up the empty state.
        return this;
    }
}

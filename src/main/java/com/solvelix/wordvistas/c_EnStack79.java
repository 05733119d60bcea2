/*
 * Keeps a growable stack of c_EnMapValues5 references in m_data, where the first m_length slots
 * are live and the slots above them are cleared to m_NIL. p_Push688 appends one element, growing
 * the array to m_length*2+10 when it is full, and every other push overload feeds into it. p_Pop
 * and p_Length2 shrink from the top and clear the slots they free. The m_EnStack_new overloads
 * return this, so they are called on a fresh instance to set it up.
 */
package com.solvelix.wordvistas;

class c_EnStack79 {
    c_EnStack79() {
    }

    c_EnMapValues5[] m_data = new c_EnMapValues5[0];
    int m_length = 0;

    public final c_EnStack79 m_EnStack_new() {
        return this;
    }

    public final c_EnStack79 m_EnStack_new2(c_EnStack79 t_other) {
        // The count comes from the other stack's m_length rather than from its array length, so
        // its spare capacity is not treated as live.
        this.m_data = (c_EnMapValues5[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack79 m_EnStack_new3(c_EnMapValues5[] t_data) {
        this.m_data = (c_EnMapValues5[]) bb_std_lang.sliceArray(t_data, 0);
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
        // Shrinking clears the slots from the new length up to the old one. Growing past capacity
        // resizes to max(m_length*2+10, newlength): with length 4 and capacity 8, asking for 6
        // keeps the array, while asking for 40 gives max(18,40)=40.
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i = t_i + 1;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnMapValues5[]) bb_std_lang.resize(
                        this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnMapValues5.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnMapValues5 p_Pop() {
        // An empty stack yields null instead of failing. Otherwise the top slot is cleared so the
        // stack stops referencing the popped value.
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnMapValues5 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push688(c_EnMapValues5 t_value) {
        // The array grows only when every slot is used: from an empty array the first push makes
        // 10 slots, and the eleventh push makes 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapValues5[]) bb_std_lang.resize(
                    this.m_data, this.m_length * 2 + 10, c_EnMapValues5.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push689(c_EnMapValues5[] t_values, int t_offset, int t_count) {
        // Indices are clamped to the range max(offset,0) up to min(offset+count, array length). So
        // offset -2 with count 5 on a 10-element array pushes indices 0 to 2, and a range lying
        // wholly outside the array pushes nothing.
        for (int t_i = bb_math.g_Max(t_offset, 0); t_i < bb_math.g_Min(t_offset + t_count,
                bb_std_lang.length(t_values)); t_i = t_i + 1) {
            p_Push688(t_values[t_i]);
        }
    }

    public final void p_Push690(c_EnMapValues5[] t_values, int t_offset) {
        p_Push689(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push691(c_EnMapValues5[] t_values) {
        p_Push689(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push692(c_EnStack79 t_stack, int t_offset, int t_count) {
        p_Push689(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push693(c_EnStack79 t_stack, int t_offset) {
        // Passing m_length - offset as the count makes the clamped end equal the other stack's
        // length, so every entry from offset to its top is pushed in order.
        p_Push689(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push694(c_EnStack79 t_stack) {
        p_Push689(t_stack.m_data, 0, t_stack.p_Length());
    }

    static c_EnMapValues5 m_NIL;
}

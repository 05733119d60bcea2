/*
 * Manages a stack of c_EnMapValues7 values stored in the growable array m_data, with m_length
 * marking how many leading slots are in use. Appending goes through p_Push716, which enlarges the
 * array to m_length*2+10 slots when it is full. The overloads that take arrays or other stacks
 * loop into that method. p_Pop and p_Length2 release entries from the top and reset the freed
 * slots to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack83 {
    c_EnStack83() {
    }

    c_EnMapValues7[] m_data = new c_EnMapValues7[0];
    int m_length = 0;

    public final c_EnStack83 m_EnStack_new() {
        return this;
    }

    public final c_EnStack83 m_EnStack_new2(c_EnStack83 t_other) {
        this.m_data = (c_EnMapValues7[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        // Only the other stack's live count is adopted, not its array length.
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack83 m_EnStack_new3(c_EnMapValues7[] t_data) {
        this.m_data = (c_EnMapValues7[]) bb_std_lang.sliceArray(t_data, 0);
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
        // Entries past the new length are cleared on shrink. A growth past capacity uses
        // max(m_length*2+10, newlength), so length 6 asked for 8 with capacity 10 reallocates
        // nothing.
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i = t_i + 1;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnMapValues7[]) bb_std_lang.resize(
                        this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnMapValues7.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnMapValues7 p_Pop() {
        // Null is the result on empty. The freed top slot is reset so it does not keep the value
        // reachable.
        if (this.m_length > 0) {
            this.m_length -= 1;
            c_EnMapValues7 t_v = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push716(c_EnMapValues7 t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapValues7[]) bb_std_lang.resize(
                    this.m_data, this.m_length * 2 + 10, c_EnMapValues7.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push717(c_EnMapValues7[] t_values, int t_offset, int t_count) {
        // Both ends are clamped, so a request such as offset 12 on a 10-element array pushes
        // nothing.
        for (int t_i = bb_math.g_Max(t_offset, 0); t_i < bb_math.g_Min(t_offset + t_count,
                bb_std_lang.length(t_values)); t_i = t_i + 1) {
            p_Push716(t_values[t_i]);
        }
    }

    public final void p_Push718(c_EnMapValues7[] t_values, int t_offset) {
        p_Push717(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push719(c_EnMapValues7[] t_values) {
        p_Push717(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push720(c_EnStack83 t_stack, int t_offset, int t_count) {
        p_Push717(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push721(c_EnStack83 t_stack, int t_offset) {
        // The count is set so the clamped end lands on the other stack's top, pushing entries from
        // offset upward in order.
        p_Push717(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push722(c_EnStack83 t_stack) {
        p_Push717(t_stack.m_data, 0, t_stack.p_Length());
    }

    static c_EnMapValues7 m_NIL;
}

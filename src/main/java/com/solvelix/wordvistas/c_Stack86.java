/*
 * Keeps c_EnMapNode25 references as a stack in m_data, where the first m_length slots are live.
 * Items enter singly or as array ranges through the push methods and leave from the top through
 * p_Pop; every removal path writes m_NIL into the freed slot.
 */
package com.solvelix.wordvistas;

class c_Stack86 {
    c_EnMapNode25[] m_data = new c_EnMapNode25[0];
    int m_length = 0;

    c_Stack86() {
    }

    static c_EnMapNode25 m_NIL;

    public final c_Stack86 m_Stack_new() {
        return this;
    }

    public final c_Stack86 m_Stack_new2(c_EnMapNode25[] t_arr) {
        m_data = (c_EnMapNode25[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Extending within capacity only moves m_length; beyond it capacity becomes max(m_length*2+10,
     * t_newlength).
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else if (t_newlength > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapNode25[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnMapNode25.class);
        }
        this.m_length = t_newlength;
    }

    /**
     * Needs m_length above zero; on an empty stack the read at -1 throws after the decrement.
     */
    public final c_EnMapNode25 p_Pop() {
        this.m_length -= 1;
        c_EnMapNode25 t_v = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }

    public final void p_Push793(c_EnMapNode25 t_value) {
        // Grows only when full: capacity 0 becomes 10, and 10 becomes 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapNode25[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnMapNode25.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    /**
     * Items are pushed in array order, so the last one in the range ends on top.
     */
    public final void p_Push794(c_EnMapNode25[] t_values, int t_offset, int t_length) {
        for (int t_i = 0; t_i < t_length; t_i = t_i + 1) {
            p_Push793(t_values[t_offset + t_i]);
        }
    }

    /**
     * Pushes from t_offset to the end; an offset past the end gives a negative count and pushes
     * nothing.
     */
    public final void p_Push795(c_EnMapNode25[] t_values, int t_offset) {
        p_Push794(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

}

/*
 * Keeps c_EnMapNode24 references as a stack: m_length counts the live front slots of m_data,
 * p_Length2 trims or extends that count, and p_Pop takes from the top. Vacated slots are
 * overwritten with m_NIL.
 */
package com.solvelix.wordvistas;

class c_Stack85 {
    c_EnMapNode24[] m_data = new c_EnMapNode24[0];
    int m_length = 0;

    c_Stack85() {
    }

    static c_EnMapNode24 m_NIL;

    public final c_Stack85 m_Stack_new() {
        return this;
    }

    public final c_Stack85 m_Stack_new2(c_EnMapNode24[] t_arr) {
        m_data = (c_EnMapNode24[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Extending within capacity only moves m_length; beyond it the array is resized to
     * max(m_length*2+10, t_newlength).
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else if (t_newlength > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapNode24[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnMapNode24.class);
        }
        this.m_length = t_newlength;
    }

    /**
     * Needs m_length above zero; on an empty stack the decrement runs first and the read at -1
     * throws.
     */
    public final c_EnMapNode24 p_Pop() {
        this.m_length -= 1;
        c_EnMapNode24 t_v = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }
}

/*
 * Stores c_StoreProduct references as a stack in m_data, with m_length marking how many front
 * slots are live. Elements come in one at a time or as array ranges through the push methods,
 * which share one growth rule. They leave as an exact-size array from p_ToArray or through the
 * c_Enumerator23 built over this stack.
 */
package com.solvelix.wordvistas;

class c_Stack83 {
    c_StoreProduct[] m_data = new c_StoreProduct[0];
    int m_length = 0;

    c_Stack83() {
    }

    static c_StoreProduct m_NIL;

    public final c_Stack83 m_Stack_new() {
        return this;
    }

    /**
     * The whole input array counts as live after the slice.
     */
    public final c_Stack83 m_Stack_new2(c_StoreProduct[] t_arr) {
        m_data = (c_StoreProduct[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final c_StoreProduct p_Get8(int t_index) {
        return this.m_data[t_index];
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Shrinking blanks the cut slots with m_NIL; extending within capacity only moves m_length,
     * and beyond it the capacity becomes max(m_length*2+10, t_newlength).
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else if (t_newlength > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_StoreProduct[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_StoreProduct.class);
        }
        this.m_length = t_newlength;
    }

    public final c_Enumerator23 p_ObjectEnumerator() {
        return new c_Enumerator23().m_Enumerator_new(this);
    }

    public final void p_Push667(c_StoreProduct t_value) {
        // Grows only when full: capacity 0 becomes 10, and 10 becomes 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_StoreProduct[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_StoreProduct.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push668(c_StoreProduct[] t_values, int t_offset, int t_length) {
        for (int t_i = 0; t_i < t_length; t_i = t_i + 1) {
            p_Push667(t_values[t_offset + t_i]);
        }
    }

    /**
     * Pushes from t_offset to the end: a 5-element array with offset 2 pushes 3 items, while an
     * offset past the end makes the count negative and pushes nothing.
     */
    public final void p_Push669(c_StoreProduct[] t_values, int t_offset) {
        p_Push668(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * The result has exactly m_length entries, so spare capacity is left out.
     */
    public final c_StoreProduct[] p_ToArray() {
        c_StoreProduct[] t_t = new c_StoreProduct[this.m_length];
        for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
            t_t[t_i] = this.m_data[t_i];
        }
        return t_t;
    }

}

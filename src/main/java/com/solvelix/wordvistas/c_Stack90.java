/*
 * Keeps c_MetaHideOthers references as a growable stack in m_data, with m_length marking the live
 * front slots. Items go in singly or as array ranges through the push methods, which share one
 * growth rule, and are read back through the c_Enumerator26 built over this stack.
 */
package com.solvelix.wordvistas;

class c_Stack90 {
    c_MetaHideOthers[] m_data = new c_MetaHideOthers[0];
    int m_length = 0;

    c_Stack90() {
    }

    static c_MetaHideOthers m_NIL;

    public final c_Stack90 m_Stack_new() {
        return this;
    }

    /**
     * The whole input array counts as live after the slice.
     */
    public final c_Stack90 m_Stack_new2(c_MetaHideOthers[] t_arr) {
        m_data = (c_MetaHideOthers[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Shrinking blanks the cut slots with m_NIL; extending past capacity resizes to
     * max(m_length*2+10, t_newlength).
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_MetaHideOthers[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_MetaHideOthers.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_Enumerator26 p_ObjectEnumerator() {
        return new c_Enumerator26().m_Enumerator_new(this);
    }

    public final void p_Push1024(c_MetaHideOthers t_value) {
        // Grows only when full: capacity 0 becomes 10, and 10 becomes 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_MetaHideOthers[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_MetaHideOthers.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    /**
     * Items are pushed in array order, so the last one in the range ends on top.
     */
    public final void p_Push1025(c_MetaHideOthers[] t_values, int t_offset, int t_length) {
        for (int t_i = 0; t_i < t_length; t_i = t_i + 1) {
            p_Push1024(t_values[t_offset + t_i]);
        }
    }

    /**
     * Pushes from t_offset to the end; a 5-element array with offset 2 pushes 3 items.
     */
    public final void p_Push1026(c_MetaHideOthers[] t_values, int t_offset) {
        p_Push1025(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

}

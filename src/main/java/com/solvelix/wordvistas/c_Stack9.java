/*
 * Keeps c_NodeAction references in a growable array whose first m_length slots are live. Items are
 * pushed at the end, read by index or through a c_Enumerator2 built over this stack, and removed
 * by index with the later items shifting down. Clearing, removal and shrinking write m_NIL into
 * freed slots.
 */
package com.solvelix.wordvistas;

class c_Stack9 {
    c_NodeAction[] m_data = new c_NodeAction[0];
    int m_length = 0;

    c_Stack9() {
    }

    static c_NodeAction m_NIL;

    public final c_Stack9 m_Stack_new2(c_NodeAction[] t_arr) {
        m_data = (c_NodeAction[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    /**
     * Each live slot is blanked before the count resets, so the kept array holds no old entries.
     */
    public final void p_Clear() {
        for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
            this.m_data[t_i] = m_NIL;
        }
        this.m_length = 0;
    }

    /**
     * Only the array bound is checked, so callers keep t_index below m_length.
     */
    public final c_NodeAction p_Get8(int t_index) {
        return this.m_data[t_index];
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Shrinking blanks the cut slots; extending past capacity resizes to max(m_length*2+10,
     * t_newlength), so length 3 set to 40 gives 40.
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_NodeAction[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_NodeAction.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_Enumerator2 p_ObjectEnumerator() {
        return new c_Enumerator2().m_Enumerator_new(this);
    }

    public final void p_Push74(c_NodeAction t_value) {
        // Grows only when full: capacity 0 becomes 10, and 10 becomes 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_NodeAction[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_NodeAction.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push75(c_NodeAction[] t_values, int t_offset, int t_length) {
        for (int t_i = 0; t_i < t_length; t_i = t_i + 1) {
            p_Push74(t_values[t_offset + t_i]);
        }
    }

    /**
     * Pushes from t_offset to the end; an offset past the end gives a negative count and pushes
     * nothing.
     */
    public final void p_Push76(c_NodeAction[] t_values, int t_offset) {
        p_Push75(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * Removing index 0 from [a, b, c] gives [b, c] and keeps the order, and the old last slot gets
     * m_NIL; the cost grows with the number of items after t_index.
     */
    public final void p_Remove(int t_index) {
        while (t_index < this.m_length - 1) {
            this.m_data[t_index] = this.m_data[t_index + 1];
            t_index += 1;
        }
        this.m_length -= 1;
        this.m_data[this.m_length] = m_NIL;
    }

    public final c_Stack9 m_Stack_new() {
        return this;
    }
}

/*
 * Keeps c_AnimatingIconImage references in a growable array whose first m_length slots are live.
 * Items are added at the end and read by index. Unlike a plain stack, any item can be taken out by
 * index, and the later ones shift down to keep their order. Clearing, removal and shrinking write
 * m_NIL into freed slots.
 */
package com.solvelix.wordvistas;

class c_Stack87 {
    c_AnimatingIconImage[] m_data = new c_AnimatingIconImage[0];
    int m_length = 0;

    c_Stack87() {
    }

    static c_AnimatingIconImage m_NIL;

    public final c_Stack87 m_Stack_new() {
        return this;
    }

    public final c_Stack87 m_Stack_new2(c_AnimatingIconImage[] t_arr) {
        m_data = (c_AnimatingIconImage[]) bb_std_lang.sliceArray(t_arr, 0);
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
            this.m_data = (c_AnimatingIconImage[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_AnimatingIconImage.class);
        }
        this.m_length = t_newlength;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final void p_Push845(c_AnimatingIconImage t_value) {
        // Grows only when full: capacity 0 becomes 10, and 10 becomes 30.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_AnimatingIconImage[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AnimatingIconImage.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length += 1;
    }

    public final void p_Push846(c_AnimatingIconImage[] t_values, int t_offset, int t_length) {
        for (int t_i = 0; t_i < t_length; t_i = t_i + 1) {
            p_Push845(t_values[t_offset + t_i]);
        }
    }

    /**
     * Pushes from t_offset to the end; a 5-element array with offset 2 pushes 3 items.
     */
    public final void p_Push847(c_AnimatingIconImage[] t_values, int t_offset) {
        p_Push846(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * Only the array bound is checked, so callers keep t_index below m_length.
     */
    public final c_AnimatingIconImage p_Get8(int t_index) {
        return this.m_data[t_index];
    }

    /**
     * Removing index 1 from [a, b, c] shifts c down to give [a, c] and keeps the order, and the
     * old last slot gets m_NIL; the cost grows with the number of items after t_index.
     */
    public final void p_Remove(int t_index) {
        while (t_index < this.m_length - 1) {
            this.m_data[t_index] = this.m_data[t_index + 1];
            t_index += 1;
        }
        this.m_length -= 1;
        this.m_data[this.m_length] = m_NIL;
    }

}

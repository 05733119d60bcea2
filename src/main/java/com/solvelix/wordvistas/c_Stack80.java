/*
 * Holds c_AssetGroup references in an array whose first m_length slots are live, with reads by
 * index and a length setter that trims or extends the stack.
 */
package com.solvelix.wordvistas;

class c_Stack80 {
    int m_length = 0;
    c_AssetGroup[] m_data = new c_AssetGroup[0];

    c_Stack80() {
    }

    static c_AssetGroup m_NIL;

    /**
     * Only the array bound is checked, so callers keep t_index below m_length.
     */
    public final c_AssetGroup p_Get8(int t_index) {
        return this.m_data[t_index];
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Cut slots get m_NIL; growth picks max(m_length*2+10, t_newlength).
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
                this.m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_AssetGroup[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_AssetGroup.class);
            }
        }
        this.m_length = t_newlength;
    }

}

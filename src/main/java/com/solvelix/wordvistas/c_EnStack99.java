/*
 * Growable stack holding c_EnStackReverseEnumerator15 objects, with m_length counting the live
 * prefix of m_data and the rest of the array kept as spare capacity. p_Push831 appends and
 * enlarges the array only when it is exactly full. p_Pop and p_Length2 remove from the top by
 * resetting slots to m_NIL, and all bulk pushes route through the clamped loop in p_Push832.
 */
package com.solvelix.wordvistas;

class c_EnStack99 {
    public final c_EnStack99 m_EnStack_new() {
        return this;
    }

    public final c_EnStack99 m_EnStack_new2(c_EnStack99 t_other) {
        // The count is copied from the source rather than taken from the array size, because the
        // source array can hold spare slots beyond its live elements.
        this.m_data = (c_EnStackReverseEnumerator15[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack99 m_EnStack_new3(c_EnStackReverseEnumerator15[] t_data) {
        this.m_data = (c_EnStackReverseEnumerator15[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    c_EnStackReverseEnumerator15[] m_data = new c_EnStackReverseEnumerator15[0];
    int m_length = 0;

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    static c_EnStackReverseEnumerator15 m_NIL;

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < m_length) {
            for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(m_data)) {
                // With 10 live items in 10 slots, setting length 11 requests max(30, 11) = 30
                // slots.
                m_data = (c_EnStackReverseEnumerator15[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator15.class);
            }
        }
        m_length = t_newlength;
    }

    public final c_EnStackReverseEnumerator15 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackReverseEnumerator15 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push831(c_EnStackReverseEnumerator15 t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            // Growth happens only at exact fullness: pushing the 11th item into 10 slots requests
            // 30.
            m_data = (c_EnStackReverseEnumerator15[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator15.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push832(c_EnStackReverseEnumerator15[] t_values, int t_offset, int t_count) {
        int t_i = t_offset;
        int t_e = t_offset + t_count;
        // A negative offset is raised to 0 while the end stays at offset+count, so offset -3 with
        // count 5 pushes only indices 0 and 1.
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_e > bb_std_lang.length(t_values)) {
            t_e = bb_std_lang.length(t_values);
        }
        while (t_i < t_e) {
            p_Push831(t_values[t_i]);
            t_i += 1;
        }
    }

    public final void p_Push833(c_EnStackReverseEnumerator15[] t_values, int t_offset) {
        // Passing the whole array length as the count makes the end clamp at the array size, so
        // this pushes from t_offset to the end of the array.
        p_Push832(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push834(c_EnStackReverseEnumerator15[] t_values) {
        p_Push832(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push835(c_EnStack99 t_stack, int t_offset, int t_count) {
        p_Push832(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push836(c_EnStack99 t_stack, int t_offset) {
        p_Push832(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push837(c_EnStack99 t_stack) {
        p_Push832(t_stack.m_data, 0, t_stack.p_Length());
    }
}

/*
 * Growable array-backed stack of c_EnStackEnumerator14 objects. m_data is the storage and m_length
 * counts the live slots at its front, so capacity and length can differ. When the storage is full,
 * a push requests m_length*2+10 slots, while pops and shrinking overwrite freed slots with m_NIL.
 * Every bulk push funnels into p_Push804, which feeds p_Push803 one element at a time.
 */
package com.solvelix.wordvistas;

class c_EnStack95 {
    public final c_EnStack95 m_EnStack_new() {
        return this;
    }

    public final c_EnStack95 m_EnStack_new2(c_EnStack95 t_other) {
        // The length comes from the source's m_length rather than its array size, because that
        // array may have spare capacity beyond the live elements.
        this.m_data = (c_EnStackEnumerator14[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack95 m_EnStack_new3(c_EnStackEnumerator14[] t_data) {
        this.m_data = (c_EnStackEnumerator14[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    c_EnStackEnumerator14[] m_data = new c_EnStackEnumerator14[0];
    int m_length = 0;

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    static c_EnStackEnumerator14 m_NIL;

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
                // Example: with m_length 5, capacity 10 and new length 12, this requests max(20,
                // 12) = 20 slots; a new length of 40 requests 40.
                m_data = (c_EnStackEnumerator14[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackEnumerator14.class);
            }
        }
        m_length = t_newlength;
    }

    public final c_EnStackEnumerator14 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackEnumerator14 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push803(c_EnStackEnumerator14 t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            // Full storage triggers growth: 0 slots become 10, then 10 become 30.
            m_data = (c_EnStackEnumerator14[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator14.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push804(c_EnStackEnumerator14[] t_values, int t_offset, int t_count) {
        int t_i = t_offset;
        // The end is computed once before the loop, so pushing this stack onto itself copies its
        // current elements once instead of chasing its own growth. Offset -2 with count 5 is
        // clamped to indices 0 to 2.
        int t_e = t_offset + t_count;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_e > bb_std_lang.length(t_values)) {
            t_e = bb_std_lang.length(t_values);
        }
        while (t_i < t_e) {
            p_Push803(t_values[t_i]);
            t_i += 1;
        }
    }

    public final void p_Push805(c_EnStackEnumerator14[] t_values, int t_offset) {
        p_Push804(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push806(c_EnStackEnumerator14[] t_values) {
        p_Push804(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push807(c_EnStack95 t_stack, int t_offset, int t_count) {
        p_Push804(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push808(c_EnStack95 t_stack, int t_offset) {
        p_Push804(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push809(c_EnStack95 t_stack) {
        p_Push804(t_stack.m_data, 0, t_stack.p_Length());
    }
}

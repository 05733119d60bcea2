/*
 * Keeps a growable stack of float values in a primitive array, with m_length counting the live
 * values at the front of m_data. Values are appended by p_Push37, either directly or through the
 * bulk pushes that go through p_Push38. They are read by index with p_Get8 or copied out with
 * p_ToArray2. Cleared or dropped slots are set to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack77 {
    /**
     * Starts with zero capacity, so the first push resizes the array to 10 slots.
     */
    float[] m_data = bb_std_lang.emptyFloatArray;
    int m_length = 0;

    public final c_EnStack77 m_EnStack_new() {
        return this;
    }

    public final c_EnStack77 m_EnStack_new2(c_EnStack77 t_list) {
        m_data = (float[]) bb_std_lang.sliceArray(t_list.m_data, 0);
        m_length = t_list.m_length;
        return this;
    }

    public final c_EnStack77 m_EnStack_new3(float[] t_arr) {
        m_data = (float[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final void p_Clear() {
        for (int t_i = 0; t_i < m_length; t_i++) {
            // Setting each slot to m_NIL, instead of leaving old values, keeps unused slots
            // uniform.
            m_data[t_i] = m_NIL;
        }
        m_length = 0;
    }

    static float m_NIL;

    public final float p_Get8(int t_index) {
        // Out-of-range indices give 0, which is the same as a stored 0.0, so callers needing the
        // difference must check p_Length first.
        if (t_index < 0 || t_index >= m_length) {
            return 0;
        }
        return m_data[t_index];
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < m_length) {
            for (int t_i = t_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(m_data)) {
                // Example: at length 6 with capacity 10, setting length 25 resizes to max(22, 25)
                // = 25.
                m_data = (float[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), float.class);
            }
        }
        m_length = t_newlength;
    }

    public final void p_Push37(float t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            // Capacity grows 0, 10, 30, 70 as the array fills.
            m_data = (float[]) bb_std_lang.resize(m_data, m_length * 2 + 10, float.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push38(float[] t_values, int t_offset, int t_count) {
        // t_count becomes an end index, and the clamps keep the loop within 0 and the array
        // length.
        t_count += t_offset;
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_count > bb_std_lang.length(t_values)) {
            t_count = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_count; t_i++) {
            p_Push37(t_values[t_i]);
        }
    }

    public final void p_Push39(float[] t_values, int t_offset) {
        p_Push38(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push677(float[] t_values) {
        p_Push38(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push678(c_EnStack77 t_stack, int t_offset, int t_count) {
        p_Push38(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push679(c_EnStack77 t_stack, int t_offset) {
        // With a positive offset the count is live length minus offset: offset 3 on 5 values
        // pushes indices 3 and 4.
        p_Push38(t_stack.m_data, t_offset, t_stack.p_Length() - bb_math.g_Max(t_offset, 0));
    }

    public final void p_Push680(c_EnStack77 t_stack) {
        p_Push38(t_stack.m_data, 0, t_stack.p_Length());
    }

    public final float[] p_ToArray2(int t_num) {
        float[] t_arr;
        int t_returnCount = p_Length();
        // Zero or negative t_num returns all entries; with 4 entries and t_num 2, only the first
        // two are copied.
        if (t_num <= 0 || t_returnCount <= t_num) {
            t_arr = new float[t_returnCount];
        } else {
            t_arr = new float[t_num];
            t_returnCount = t_num;
        }
        for (int t_index = 0; t_index < t_returnCount; t_index++) {
            t_arr[t_index] = m_data[t_index];
        }
        return t_arr;
    }
}

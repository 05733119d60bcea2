/*
 * Stores c_EnKeyEnumerator2 references as a stack: m_data is the backing array and m_length counts
 * the live entries at its front. p_Push576 appends one value and grows the array when it is full.
 * The array and stack push variants all delegate to p_Push577, which clamps offset and end and
 * then pushes one element at a time. p_Pop and p_Length2 remove entries from the top and write
 * m_NIL into the slots they release.
 */
package com.solvelix.wordvistas;

class c_EnStack63 {
    /**
     * The array can hold more slots than m_length, and the slots past m_length are spare capacity.
     */
    c_EnKeyEnumerator2[] m_data = new c_EnKeyEnumerator2[0];
    int m_length = 0;

    c_EnStack63() {
    }

    public final c_EnStack63 m_EnStack_new() {
        return this;
    }

    public final c_EnStack63 m_EnStack_new2(c_EnStack63 arg_t) {
        // Uses the source's array from index 0 in full, while the length is taken from the
        // source's live count.
        m_data = (c_EnKeyEnumerator2[]) bb_std_lang.sliceArray(arg_t.m_data, 0);
        m_length = arg_t.m_length;
        return this;
    }

    public final c_EnStack63 m_EnStack_new3(c_EnKeyEnumerator2[] arg_data) {
        m_data = (c_EnKeyEnumerator2[]) bb_std_lang.sliceArray(arg_data, 0);
        m_length = bb_std_lang.length(arg_data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final int p_Length() {
        return m_length;
    }

    /**
     * Reducing the length clears the released slots. Increasing it past capacity resizes to the
     * larger of length*2+10 and the request: length 30, capacity 30, new length 100 gives max(70,
     * 100) = 100.
     */
    public final void p_Length2(int arg_newlength) {
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else if (arg_newlength > bb_std_lang.length(m_data)) {
            m_data = (c_EnKeyEnumerator2[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnKeyEnumerator2.class);
        }
        m_length = arg_newlength;
    }

    /**
     * Gives null when nothing is stacked. Otherwise it clears the top slot after reading it.
     */
    public final c_EnKeyEnumerator2 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnKeyEnumerator2 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    /**
     * Capacity grows only on a full array, to length*2+10, so 30 becomes 70.
     */
    public final void p_Push576(c_EnKeyEnumerator2 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnKeyEnumerator2[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnKeyEnumerator2.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    /**
     * Because the end uses the original offset, offset -2 with count 3 gives t_end 1 and pushes
     * only index 0.
     */
    public final void p_Push577(c_EnKeyEnumerator2[] arg_values, int arg_offset, int arg_count) {
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i++) {
            p_Push576(arg_values[t_i]);
        }
    }

    /**
     * The count is the array length, which p_Push577 caps so that elements from the offset to the
     * end are pushed.
     */
    public final void p_Push578(c_EnKeyEnumerator2[] arg_values, int arg_offset) {
        p_Push577(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push579(c_EnKeyEnumerator2[] arg_values) {
        p_Push577(arg_values, 0, bb_std_lang.length(arg_values));
    }

    /**
     * The other stack's array capacity, not its p_Length, limits the range.
     */
    public final void p_Push580(c_EnStack63 arg_stack, int arg_offset, int arg_count) {
        p_Push577(arg_stack.m_data, arg_offset, arg_count);
    }

    /**
     * Offset 3 on a stack of 5 gives count 2 and t_end 5, which pushes indices 3 and 4.
     */
    public final void p_Push581(c_EnStack63 arg_stack, int arg_offset) {
        p_Push577(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push582(c_EnStack63 arg_stack) {
        p_Push577(arg_stack.m_data, 0, arg_stack.p_Length());
    }
    /**
     * Placed in each slot that leaves the live range.
     */
    static c_EnKeyEnumerator2 m_NIL;
}

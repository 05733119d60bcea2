/*
 * Holds c_EnKeyEnumerator3 references in a last-in, first-out stack backed by m_data, with
 * m_length entries live at the front. p_Push590 adds a value and grows the array when it is full.
 * Every multi-value push reaches p_Push591, which clamps the range and pushes each element through
 * p_Push590. p_Pop and p_Length2 remove entries and write m_NIL over the freed slots, which keeps
 * released values out of the spare capacity.
 */
package com.solvelix.wordvistas;

class c_EnStack65 {
    /**
     * Its length is the capacity, which p_Pop and shrinking do not reduce.
     */
    c_EnKeyEnumerator3[] m_data = new c_EnKeyEnumerator3[0];
    int m_length = 0;

    c_EnStack65() {
    }

    public final c_EnStack65 m_EnStack_new() {
        return this;
    }

    public final c_EnStack65 m_EnStack_new2(c_EnStack65 arg_t) {
        // All of the source's array from index 0 is taken, spare slots too, with the length taken
        // from the source's live count.
        m_data = (c_EnKeyEnumerator3[]) bb_std_lang.sliceArray(arg_t.m_data, 0);
        m_length = arg_t.m_length;
        return this;
    }

    public final c_EnStack65 m_EnStack_new3(c_EnKeyEnumerator3[] arg_data) {
        m_data = (c_EnKeyEnumerator3[]) bb_std_lang.sliceArray(arg_data, 0);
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
     * Shrinking sets each removed slot to m_NIL. Growing beyond capacity resizes to the larger of
     * length*2+10 and the request: length 8, capacity 10, new length 25 gives max(26, 25) = 26.
     */
    public final void p_Length2(int arg_newlength) {
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else if (arg_newlength > bb_std_lang.length(m_data)) {
            m_data = (c_EnKeyEnumerator3[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnKeyEnumerator3.class);
        }
        m_length = arg_newlength;
    }

    /**
     * On an empty stack this is null. Otherwise the top value is read and its slot is reset.
     */
    public final c_EnKeyEnumerator3 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnKeyEnumerator3 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    /**
     * The array grows only when every slot is taken, from 70 to 150 for example.
     */
    public final void p_Push590(c_EnKeyEnumerator3 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnKeyEnumerator3[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnKeyEnumerator3.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    /**
     * The end is computed before the offset is clamped and is then capped at the array length.
     * Offset -1 with count 2 pushes only index 0.
     */
    public final void p_Push591(c_EnKeyEnumerator3[] arg_values, int arg_offset, int arg_count) {
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i++) {
            p_Push590(arg_values[t_i]);
        }
    }

    /**
     * The count equals the array length, so the cap in p_Push591 makes it run from the offset to
     * the array end.
     */
    public final void p_Push592(c_EnKeyEnumerator3[] arg_values, int arg_offset) {
        p_Push591(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push593(c_EnKeyEnumerator3[] arg_values) {
        p_Push591(arg_values, 0, bb_std_lang.length(arg_values));
    }

    /**
     * The range is checked against the other stack's array capacity rather than its p_Length.
     */
    public final void p_Push594(c_EnStack65 arg_stack, int arg_offset, int arg_count) {
        p_Push591(arg_stack.m_data, arg_offset, arg_count);
    }

    /**
     * Offset 4 on 10 entries gives count 6 and t_end 10, which pushes indices 4 to 9.
     */
    public final void p_Push595(c_EnStack65 arg_stack, int arg_offset) {
        p_Push591(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push596(c_EnStack65 arg_stack) {
        p_Push591(arg_stack.m_data, 0, arg_stack.p_Length());
    }
    /**
     * Value left in slots after p_Pop or shrinking.
     */
    static c_EnKeyEnumerator3 m_NIL;
}

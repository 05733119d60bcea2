/*
 * Holds c_EnMapKeys2 references as a last-in, first-out stack over the array m_data, whose first
 * m_length entries are live. p_Push569 adds one value and grows the array when it is full. The
 * bulk push overloads reduce to p_Push570, which clamps the range and calls p_Push569 for each
 * element. Popping and shrinking reset each vacated slot to m_NIL, so the live range and the spare
 * capacity stay separate.
 */
package com.solvelix.wordvistas;

class c_EnStack62 {
    /**
     * Its length is the capacity, and it is never reduced by p_Pop or by shrinking.
     */
    c_EnMapKeys2[] m_data = new c_EnMapKeys2[0];
    int m_length = 0;

    c_EnStack62() {
    }

    public final c_EnStack62 m_EnStack_new() {
        return this;
    }

    public final c_EnStack62 m_EnStack_new2(c_EnStack62 arg_t) {
        // The source's whole array, spare slots included, becomes this stack's array, and the live
        // count comes from m_length.
        m_data = (c_EnMapKeys2[]) bb_std_lang.sliceArray(arg_t.m_data, 0);
        m_length = arg_t.m_length;
        return this;
    }

    public final c_EnStack62 m_EnStack_new3(c_EnMapKeys2[] arg_data) {
        m_data = (c_EnMapKeys2[]) bb_std_lang.sliceArray(arg_data, 0);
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
     * Shrinking clears the dropped slots. Growing beyond capacity resizes to max(length*2+10,
     * request): from length 0 and capacity 0, a request of 4 gives max(10, 4) = 10.
     */
    public final void p_Length2(int arg_newlength) {
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else if (arg_newlength > bb_std_lang.length(m_data)) {
            m_data = (c_EnMapKeys2[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnMapKeys2.class);
        }
        m_length = arg_newlength;
    }

    /**
     * Returns null on an empty stack. Otherwise it reads the top slot and then resets it to m_NIL.
     */
    public final c_EnMapKeys2 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnMapKeys2 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    /**
     * Resizes only when the array is exactly full. From 10 the capacity goes to 30.
     */
    public final void p_Push569(c_EnMapKeys2 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnMapKeys2[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnMapKeys2.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    /**
     * The end is computed from the unclamped offset and then capped at the array length. Offset -1
     * with count 4 pushes indices 0 to 2.
     */
    public final void p_Push570(c_EnMapKeys2[] arg_values, int arg_offset, int arg_count) {
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i++) {
            p_Push569(arg_values[t_i]);
        }
    }

    /**
     * The count is the whole array length, and p_Push570 cuts it back at the array end.
     */
    public final void p_Push571(c_EnMapKeys2[] arg_values, int arg_offset) {
        p_Push570(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push572(c_EnMapKeys2[] arg_values) {
        p_Push570(arg_values, 0, bb_std_lang.length(arg_values));
    }

    /**
     * Limits are checked against the other stack's array capacity, not its p_Length.
     */
    public final void p_Push573(c_EnStack62 arg_stack, int arg_offset, int arg_count) {
        p_Push570(arg_stack.m_data, arg_offset, arg_count);
    }

    /**
     * The offset is subtracted without clamping. Offset -3 on 8 entries gives count 11 and t_end
     * 8, so all eight entries are pushed. Offset 2 pushes indices 2 to 7.
     */
    public final void p_Push574(c_EnStack62 arg_stack, int arg_offset) {
        p_Push570(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push575(c_EnStack62 arg_stack) {
        p_Push570(arg_stack.m_data, 0, arg_stack.p_Length());
    }
    /**
     * Value stored into vacated slots.
     */
    static c_EnMapKeys2 m_NIL;
}

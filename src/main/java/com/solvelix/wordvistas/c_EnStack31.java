/*
 * Keeps c_EnNode3 values in a growable array used as a stack, where m_length counts the live slots
 * at the front of m_data. Every push, pop and resize keeps that count and the array in step. The
 * bulk pushes narrow their input to one range and feed it, one element at a time, through
 * p_Push251, so the array only ever grows there or in p_Length2.
 */
package com.solvelix.wordvistas;

class c_EnStack31 {
    int m_length = 0;
    c_EnNode3[] m_data = new c_EnNode3[0];
    /**
     * Written into every slot that leaves the live range, both by p_Pop and when p_Length2 shrinks
     * the stack.
     */
    static c_EnNode3 m_NIL;

    public final boolean p_IsNotEmpty() {
        return m_length > 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int l_newLength) {
        if (l_newLength < m_length) {
            for (int l_i = l_newLength; l_i < m_length; l_i = l_i + 1) {
                m_data[l_i] = m_NIL;
            }
        } else if (l_newLength > bb_std_lang.length(m_data)) {
            // Grows to the larger of twice the length plus ten and the requested length; e.g.
            // length 4 asking for 25 gives max(18, 25) = 25 slots.
            m_data = (c_EnNode3[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, l_newLength), c_EnNode3.class);
        }
        m_length = l_newLength;
    }

    public final c_EnNode3 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnNode3 l_rv = m_data[m_length];
            m_data[m_length] = m_NIL;
            return l_rv;
        }
        return null;
    }

    public final void p_Push251(c_EnNode3 l_value) {
        // Grows only when every slot is in use, to twice the length plus ten: an empty stack gets
        // 10 slots, and a full one of 10 gets 30.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnNode3[]) bb_std_lang
                    .resize(m_data, m_length * 2 + 10, c_EnNode3.class);
        }
        m_data[m_length] = l_value;
        m_length += 1;
    }

    public final void p_Push252(c_EnNode3[] l_values, int l_offset, int l_count) {
        // The end is worked out before a negative offset is raised to zero, so offset -2 with
        // count 5 pushes indices 0 to 2, three values; the end is also capped at the array's
        // length.
        int l_end = l_offset + l_count;
        if (l_offset < 0) {
            l_offset = 0;
        }
        if (l_end > bb_std_lang.length(l_values)) {
            l_end = bb_std_lang.length(l_values);
        }
        for (int l_i = l_offset; l_i < l_end; l_i = l_i + 1) {
            p_Push251(l_values[l_i]);
        }
    }

    public final void p_Push253(c_EnNode3[] l_values, int l_offset) {
        // Passing the whole array length as the count makes the end run past the array, and the
        // cap in p_Push252 then stops it at the last element.
        p_Push252(l_values, l_offset, bb_std_lang.length(l_values));
    }

    public final void p_Push254(c_EnNode3[] l_values) {
        p_Push252(l_values, 0, bb_std_lang.length(l_values));
    }

    public final void p_Push255(c_EnStack31 l_stack, int l_offset, int l_count) {
        p_Push252(l_stack.m_data, l_offset, l_count);
    }

    public final void p_Push256(c_EnStack31 l_stack, int l_offset) {
        // The count is the source's live length minus the offset, so reading stops at the source's
        // top element.
        p_Push252(l_stack.m_data, l_offset, l_stack.p_Length() - l_offset);
    }

    public final void p_Push257(c_EnStack31 l_stack) {
        p_Push252(l_stack.m_data, 0, l_stack.p_Length());
    }
}

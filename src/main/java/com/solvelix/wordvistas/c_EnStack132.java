/*
 * Stack of c_EnStackReverseEnumerator23 references backed by an array, with the first m_length
 * slots live. Items go on and come off the same end through p_Push1048 and p_Pop, and p_Pop gives
 * null on an empty stack. Array and stack sources for bulk pushes are reduced to one clamped loop
 * in p_Push1049. p_Length2 can cut the live range, clearing cut slots with m_NIL, or extend it,
 * resizing when capacity runs out.
 */
package com.solvelix.wordvistas;

class c_EnStack132 {
    c_EnStackReverseEnumerator23[] m_data = new c_EnStackReverseEnumerator23[0];
    int m_length = 0;

    c_EnStack132() {
    }
    /**
     * This value overwrites a slot when p_Pop removes its element or p_Length2 drops it.
     */
    static c_EnStackReverseEnumerator23 m_NIL;

    public final c_EnStack132 m_EnStack_new() {
        return this;
    }

    public final c_EnStack132 m_EnStack_new2(c_EnStack132 t_other) {
        m_data = (c_EnStackReverseEnumerator23[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack132 m_EnStack_new3(c_EnStackReverseEnumerator23[] t_data) {
        // The length is set to the array's full size, making every slot in it live.
        m_data = (c_EnStackReverseEnumerator23[]) bb_std_lang.sliceArray(t_data, 0);
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlen) {
        // A negative t_newlen makes this loop begin below index 0 and throw.
        if (t_newlen < m_length) {
            for (int t_i = t_newlen; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else if (t_newlen > bb_std_lang.length(m_data)) {
            // The larger of the doubling step and the request wins: length 2, capacity 10, request
            // 11 gives max(14, 11) = 14.
            m_data = (c_EnStackReverseEnumerator23[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnStackReverseEnumerator23.class);
        }
        m_length = t_newlen;
    }

    public final c_EnStackReverseEnumerator23 p_Pop() {
        // The length is decremented before indexing, so the read hits the top slot. That slot is
        // then overwritten so the array stops referencing the popped element.
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackReverseEnumerator23 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        } else {
            return null;
        }
    }

    public final void p_Push1048(c_EnStackReverseEnumerator23 t_value) {
        // Growth happens only when every slot is used: 30 slots become 70.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackReverseEnumerator23[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator23.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push1049(c_EnStackReverseEnumerator23[] t_values, int t_offset, int t_length) {
        // The start is clamped to 0 and the end to the array's size. Offset 2 and count 10 on a
        // 6-element array push indices 2 to 5.
        int t_end = t_offset + t_length;
        int t_i = t_offset;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        while (t_i < t_end) {
            p_Push1048(t_values[t_i]);
            t_i = t_i + 1;
        }
    }

    public final void p_Push1050(c_EnStackReverseEnumerator23[] t_values, int t_offset) {
        // Passing the array's size as the count makes the end clamp to the array, so every element
        // from the offset onward is pushed.
        p_Push1049(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1051(c_EnStackReverseEnumerator23[] t_values) {
        p_Push1049(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1052(c_EnStack132 t_stack, int t_offset, int t_length) {
        p_Push1049(t_stack.m_data, t_offset, t_length);
    }

    public final void p_Push1053(c_EnStack132 t_stack, int t_offset) {
        // This count makes the end land on the other stack's length. Length 4 with offset 1 pushes
        // its indices 1, 2 and 3.
        p_Push1049(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1054(c_EnStack132 t_stack) {
        p_Push1049(t_stack.m_data, 0, t_stack.p_Length());
    }
}

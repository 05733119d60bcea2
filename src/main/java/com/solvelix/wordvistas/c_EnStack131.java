/*
 * Stack of c_EnStackEnumerator23 references held in an array whose first m_length slots are live.
 * p_Push1041 adds to the top, growing a full array, and p_Pop takes from the top, returning null
 * when nothing is left. Bulk pushes from arrays or other stacks all reach p_Push1042, which clamps
 * the range and then pushes each element singly.
 */
package com.solvelix.wordvistas;

class c_EnStack131 {
    c_EnStackEnumerator23[] m_data = new c_EnStackEnumerator23[0];
    int m_length = 0;

    c_EnStack131() {
    }
    /**
     * Written into slots emptied by p_Pop or by shrinking, replacing the references they held.
     */
    static c_EnStackEnumerator23 m_NIL;

    public final c_EnStack131 m_EnStack_new() {
        return this;
    }

    public final c_EnStack131 m_EnStack_new2(c_EnStack131 t_other) {
        m_data = (c_EnStackEnumerator23[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack131 m_EnStack_new3(c_EnStackEnumerator23[] t_data) {
        m_data = (c_EnStackEnumerator23[]) bb_std_lang.sliceArray(t_data, 0);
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
        // t_newlen must be non-negative, or this loop indexes below zero and throws. Growing
        // within capacity only moves m_length, exposing whatever the slots already hold.
        if (t_newlen < m_length) {
            for (int t_i = t_newlen; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else if (t_newlen > bb_std_lang.length(m_data)) {
            // The new capacity is at least the request: length 5, capacity 10, request 12 gives
            // max(20, 12) = 20.
            m_data = (c_EnStackEnumerator23[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnStackEnumerator23.class);
        }
        m_length = t_newlen;
    }

    public final c_EnStackEnumerator23 p_Pop() {
        // Decrementing first makes m_length point at the top slot. That slot is read and then
        // overwritten with m_NIL before the element is returned.
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackEnumerator23 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        } else {
            return null;
        }
    }

    public final void p_Push1041(c_EnStackEnumerator23 t_value) {
        // Capacity grows only on a full array, from 0 to 10, then to 30.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackEnumerator23[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator23.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push1042(c_EnStackEnumerator23[] t_values, int t_offset, int t_length) {
        // The loop bounds are fixed before any push, so pushing this stack onto itself appends
        // exactly its current elements once.
        int t_end = t_offset + t_length;
        int t_i = t_offset;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        while (t_i < t_end) {
            p_Push1041(t_values[t_i]);
            t_i = t_i + 1;
        }
    }

    public final void p_Push1043(c_EnStackEnumerator23[] t_values, int t_offset) {
        p_Push1042(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1044(c_EnStackEnumerator23[] t_values) {
        p_Push1042(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1045(c_EnStack131 t_stack, int t_offset, int t_length) {
        p_Push1042(t_stack.m_data, t_offset, t_length);
    }

    public final void p_Push1046(c_EnStack131 t_stack, int t_offset) {
        // Offset plus count always equals the other stack's length, so only its live elements from
        // the offset are pushed, and an offset beyond the length pushes none.
        p_Push1042(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1047(c_EnStack131 t_stack) {
        p_Push1042(t_stack.m_data, 0, t_stack.p_Length());
    }
}

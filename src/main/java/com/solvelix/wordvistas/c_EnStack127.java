/*
 * Stores c_MultiplayerRecording references in an array whose first m_length slots are live,
 * appends at the end and reads back by index. Every bulk push goes through p_Push1014, which
 * clamps its range and appends one item at a time through p_Push1013, where a full array is grown.
 * p_Length2 can also shrink or pre-grow the live range directly.
 */
package com.solvelix.wordvistas;

class c_EnStack127 {
    /**
     * Capacity is the array's size. Slots from m_length upward are spare, and p_Get8 never returns
     * them.
     */
    c_MultiplayerRecording[] m_data = new c_MultiplayerRecording[0];
    int m_length = 0;

    c_EnStack127() {
    }
    static c_MultiplayerRecording m_NIL;

    public final c_EnStack127 m_EnStack_new() {
        return this;
    }

    public final c_EnStack127 m_EnStack_new2(c_EnStack127 t_other) {
        m_data = (c_MultiplayerRecording[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack127 m_EnStack_new3(c_MultiplayerRecording[] t_data) {
        m_data = (c_MultiplayerRecording[]) bb_std_lang.sliceArray(t_data, 0);
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Any index outside 0 to m_length-1, negative ones included, yields null instead of an
     * exception, so null can mean either out of range or a stored null.
     */
    public final c_MultiplayerRecording p_Get8(int t_index) {
        if (t_index >= 0 && t_index < m_length) {
            return m_data[t_index];
        }
        return null;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlen) {
        // Shrinking overwrites each dropped slot with m_NIL so the array no longer holds those
        // references.
        if (t_newlen < m_length) {
            for (int t_i = t_newlen; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else if (t_newlen > bb_std_lang.length(m_data)) {
            // Growth takes the larger of the usual step and the request: length 4, capacity 10,
            // request 50 gives max(18, 50) = 50.
            m_data = (c_MultiplayerRecording[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_MultiplayerRecording.class);
        }
        m_length = t_newlen;
    }

    public final void p_Push1013(c_MultiplayerRecording t_value) {
        // A full array grows to m_length*2+10, so capacity goes 0 to 10, then 10 to 30, then 30 to
        // 70.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_MultiplayerRecording[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_MultiplayerRecording.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push1014(c_MultiplayerRecording[] t_values, int t_offset, int t_length) {
        // The start is clamped to 0 and the end to the source array's size. With offset -2 and
        // count 5 on a 3-element array, the end is 3 and indices 0 to 2 are pushed.
        int t_end = t_offset + t_length;
        int t_i = t_offset;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        while (t_i < t_end) {
            p_Push1013(t_values[t_i]);
            t_i = t_i + 1;
        }
    }

    public final void p_Push1015(c_MultiplayerRecording[] t_values, int t_offset) {
        p_Push1014(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1016(c_MultiplayerRecording[] t_values) {
        p_Push1014(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1017(c_EnStack127 t_stack, int t_offset, int t_length) {
        p_Push1014(t_stack.m_data, t_offset, t_length);
    }

    public final void p_Push1018(c_EnStack127 t_stack, int t_offset) {
        // Offset plus this count always equals the other stack's length, so only its live slots
        // from the offset are taken.
        p_Push1014(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1019(c_EnStack127 t_stack) {
        p_Push1014(t_stack.m_data, 0, t_stack.p_Length());
    }
}

/*
 * Stack of c_TimerTracker values on a growable array, where m_length counts how many front slots
 * of m_data are live. It can be built from another stack or an array, tested for contents,
 * resized, popped and pushed one value or many. Every bulk push clamps its range and adds values
 * through p_Push298, which grows the array when it is full, so the count and the array stay in
 * step.
 */
package com.solvelix.wordvistas;

class c_EnStack37 {
    c_TimerTracker[] m_data = new c_TimerTracker[0];
    int m_length = 0;
    static c_TimerTracker m_NIL;

    public final c_EnStack37 m_EnStack_new2(c_EnStack37 l_stack) {
        // Copies the source's live count as the length, so only that many of the sliced slots are
        // treated as live.
        m_data = (c_TimerTracker[]) bb_std_lang.sliceArray(l_stack.m_data, 0);
        m_length = l_stack.m_length;
        return this;
    }

    public final c_EnStack37 m_EnStack_new3(c_TimerTracker[] l_values) {
        m_data = (c_TimerTracker[]) bb_std_lang.sliceArray(l_values, 0);
        // Every element of the given array becomes live, the last one being the top.
        m_length = bb_std_lang.length(l_values);
        return this;
    }

    public final boolean p_IsNotEmpty() {
        return m_length > 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int l_newLength) {
        // Shrinking writes m_NIL into each dropped slot; growing within capacity only raises the
        // length.
        if (l_newLength < m_length) {
            for (int l_i = l_newLength; l_i < m_length; l_i = l_i + 1) {
                m_data[l_i] = m_NIL;
            }
        } else if (l_newLength > bb_std_lang.length(m_data)) {
            // Length 10 asking for 15 gives max(30, 15) = 30 slots.
            m_data = (c_TimerTracker[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, l_newLength),
                    c_TimerTracker.class);
        }
        m_length = l_newLength;
    }

    public final c_TimerTracker p_Pop() {
        // An empty stack returns null; otherwise the top value is returned and its slot cleared
        // with m_NIL.
        if (m_length > 0) {
            m_length -= 1;
            c_TimerTracker l_rv = m_data[m_length];
            m_data[m_length] = m_NIL;
            return l_rv;
        }
        return null;
    }

    public final void p_Push298(c_TimerTracker l_value) {
        // Grows only when all slots are used, to twice the length plus ten: 10, then 30, then 70.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_TimerTracker[]) bb_std_lang
                    .resize(m_data, m_length * 2 + 10, c_TimerTracker.class);
        }
        m_data[m_length] = l_value;
        m_length += 1;
    }

    public final void p_Push299(c_TimerTracker[] l_values, int l_offset, int l_count) {
        // The end is computed before a negative offset is raised to zero, so offset -2 with count
        // 3 pushes only index 0.
        int l_end = l_offset + l_count;
        if (l_offset < 0) {
            l_offset = 0;
        }
        if (l_end > bb_std_lang.length(l_values)) {
            l_end = bb_std_lang.length(l_values);
        }
        for (int l_i = l_offset; l_i < l_end; l_i = l_i + 1) {
            p_Push298(l_values[l_i]);
        }
    }

    public final void p_Push300(c_TimerTracker[] l_values, int l_offset) {
        // Passes the array length as the count, and the end cap in p_Push299 stops at the array's
        // last element.
        p_Push299(l_values, l_offset, bb_std_lang.length(l_values));
    }

    public final void p_Push301(c_TimerTracker[] l_values) {
        p_Push299(l_values, 0, bb_std_lang.length(l_values));
    }

    public final void p_Push302(c_EnStack37 l_stack, int l_offset, int l_count) {
        p_Push299(l_stack.m_data, l_offset, l_count);
    }

    public final void p_Push303(c_EnStack37 l_stack, int l_offset) {
        // The count is the source's length minus the offset, so an offset at or past that length
        // pushes nothing.
        p_Push299(l_stack.m_data, l_offset, l_stack.p_Length() - l_offset);
    }

    public final void p_Push304(c_EnStack37 l_stack) {
        p_Push299(l_stack.m_data, 0, l_stack.p_Length());
    }

    /**
     * Returns this, keeping the empty array and zero length.
     */
    public final c_EnStack37 m_EnStack_new() {
        return this;
    }
}

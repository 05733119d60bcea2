/*
 * Stack whose elements are whole c_EnStack34 stacks, held in a growable array with m_length
 * counting the live front slots. Pushing and popping move references to inner stacks, so a popped
 * c_EnStack34 is the same object that was pushed. Every bulk push clamps its range and goes
 * through p_Push278, which grows the array when it is full; p_Length2 grows or shrinks the live
 * range directly.
 */
package com.solvelix.wordvistas;

class c_EnStack35 {
    c_EnStack34[] m_data = new c_EnStack34[0];
    int m_length = 0;
    static c_EnStack34 m_NIL;

    public final c_EnStack35 m_EnStack_new2(c_EnStack35 l_stack) {
        // The length comes from the source's live count, while the array comes from sliceArray
        // over the source's backing array.
        m_data = (c_EnStack34[]) bb_std_lang.sliceArray(l_stack.m_data, 0);
        m_length = l_stack.m_length;
        return this;
    }

    public final c_EnStack35 m_EnStack_new3(c_EnStack34[] l_values) {
        m_data = (c_EnStack34[]) bb_std_lang.sliceArray(l_values, 0);
        m_length = bb_std_lang.length(l_values);
        return this;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int l_newLength) {
        // Dropped slots are set to m_NIL; slots exposed by growing within capacity are ones
        // earlier cleared the same way.
        if (l_newLength < m_length) {
            for (int l_i = l_newLength; l_i < m_length; l_i = l_i + 1) {
                m_data[l_i] = m_NIL;
            }
        } else if (l_newLength > bb_std_lang.length(m_data)) {
            // Length 8 asking for 30 gives max(26, 30) = 30 slots.
            m_data = (c_EnStack34[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, l_newLength),
                    c_EnStack34.class);
        }
        m_length = l_newLength;
    }

    public final c_EnStack34 p_Pop() {
        // An empty stack returns null; otherwise the top inner stack is returned and its slot
        // cleared.
        if (m_length > 0) {
            m_length -= 1;
            c_EnStack34 l_rv = m_data[m_length];
            m_data[m_length] = m_NIL;
            return l_rv;
        }
        return null;
    }

    public final void p_Push278(c_EnStack34 l_value) {
        // Growth to twice the length plus ten means an empty stack gets 10 slots on its first
        // push.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStack34[]) bb_std_lang
                    .resize(m_data, m_length * 2 + 10, c_EnStack34.class);
        }
        m_data[m_length] = l_value;
        m_length += 1;
    }

    public final void p_Push279(c_EnStack34[] l_values, int l_offset, int l_count) {
        // With offset -2 and count 4 the end is 2, so indices 0 and 1 are pushed after the offset
        // is clamped.
        int l_end = l_offset + l_count;
        if (l_offset < 0) {
            l_offset = 0;
        }
        if (l_end > bb_std_lang.length(l_values)) {
            l_end = bb_std_lang.length(l_values);
        }
        for (int l_i = l_offset; l_i < l_end; l_i = l_i + 1) {
            p_Push278(l_values[l_i]);
        }
    }

    public final void p_Push280(c_EnStack34[] l_values, int l_offset) {
        // Passes the array length as the count, so the end cap in p_Push279 decides where pushing
        // stops.
        p_Push279(l_values, l_offset, bb_std_lang.length(l_values));
    }

    public final void p_Push281(c_EnStack34[] l_values) {
        p_Push279(l_values, 0, bb_std_lang.length(l_values));
    }

    public final void p_Push282(c_EnStack35 l_stack, int l_offset, int l_count) {
        p_Push279(l_stack.m_data, l_offset, l_count);
    }

    public final void p_Push283(c_EnStack35 l_stack, int l_offset) {
        // Pushes from offset up to the source's top, because the count is its length minus the
        // offset.
        p_Push279(l_stack.m_data, l_offset, l_stack.p_Length() - l_offset);
    }

    public final void p_Push284(c_EnStack35 l_stack) {
        p_Push279(l_stack.m_data, 0, l_stack.p_Length());
    }

    /**
     * Returns this, leaving the fields at their initial empty values.
     */
    public final c_EnStack35 m_EnStack_new() {
        return this;
    }
}

/*
 * Stack of c_RenderNodeAction values kept in a growable array, with m_length marking how many
 * front slots are live. It can be built from another stack or from an array, read by index,
 * cleared, popped, and pushed one value or many at a time. The bulk pushes route every value
 * through p_Push258, which grows the array when it is full. Each m_EnStack_new method sets the
 * fields and returns this, so it chains straight after construction.
 */
package com.solvelix.wordvistas;

class c_EnStack32 {
    c_RenderNodeAction[] m_data = new c_RenderNodeAction[0];
    int m_length = 0;
    static c_RenderNodeAction m_NIL;

    public final c_EnStack32 m_EnStack_new2(c_EnStack32 l_stack) {
        // The array comes from bb_std_lang.sliceArray over the source's backing array from index
        // 0, while the length taken is the source's live count, not its array size.
        m_data = (c_RenderNodeAction[]) bb_std_lang.sliceArray(l_stack.m_data, 0);
        m_length = l_stack.m_length;
        return this;
    }

    public final c_EnStack32 m_EnStack_new3(c_RenderNodeAction[] l_values) {
        m_data = (c_RenderNodeAction[]) bb_std_lang.sliceArray(l_values, 0);
        // Every element of the given array becomes live, so the stack's top is the array's last
        // element.
        m_length = bb_std_lang.length(l_values);
        return this;
    }

    public final void p_Clear() {
        // Writes m_NIL over each live slot before resetting the length, so the stack stops
        // referring to its former values.
        for (int l_i = 0; l_i < m_length; l_i = l_i + 1) {
            m_data[l_i] = m_NIL;
        }
        m_length = 0;
    }

    public final c_RenderNodeAction p_Get8(int l_index) {
        // An out-of-range index gives null rather than an exception, so a stored null and a miss
        // look alike to the caller.
        if (l_index < 0 || l_index >= m_length) {
            return null;
        }
        return m_data[l_index];
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int l_newLength) {
        // Shrinking clears the dropped slots with m_NIL; growing within the current capacity only
        // moves the length, exposing slots that were cleared earlier.
        if (l_newLength < m_length) {
            for (int l_i = l_newLength; l_i < m_length; l_i = l_i + 1) {
                m_data[l_i] = m_NIL;
            }
        } else if (l_newLength > bb_std_lang.length(m_data)) {
            // With length 0 and a request for 3, max(10, 3) gives 10 slots, so small requests
            // still reserve room for ten.
            m_data = (c_RenderNodeAction[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, l_newLength),
                    c_RenderNodeAction.class);
        }
        m_length = l_newLength;
    }

    public final c_RenderNodeAction p_Pop() {
        // An empty stack returns null; otherwise the top slot is read and then overwritten with
        // m_NIL.
        if (m_length > 0) {
            m_length -= 1;
            c_RenderNodeAction l_rv = m_data[m_length];
            m_data[m_length] = m_NIL;
            return l_rv;
        }
        return null;
    }

    public final void p_Push258(c_RenderNodeAction l_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_RenderNodeAction[]) bb_std_lang
                    .resize(m_data, m_length * 2 + 10, c_RenderNodeAction.class);
        }
        m_data[m_length] = l_value;
        m_length += 1;
    }

    public final void p_Push259(c_RenderNodeAction[] l_values, int l_offset, int l_count) {
        // With offset -1 and count 4 the end is 3, and after the offset becomes 0 three values are
        // pushed, not four.
        int l_end = l_offset + l_count;
        if (l_offset < 0) {
            l_offset = 0;
        }
        if (l_end > bb_std_lang.length(l_values)) {
            l_end = bb_std_lang.length(l_values);
        }
        for (int l_i = l_offset; l_i < l_end; l_i = l_i + 1) {
            p_Push258(l_values[l_i]);
        }
    }

    public final void p_Push260(c_RenderNodeAction[] l_values, int l_offset) {
        p_Push259(l_values, l_offset, bb_std_lang.length(l_values));
    }

    public final void p_Push261(c_RenderNodeAction[] l_values) {
        p_Push259(l_values, 0, bb_std_lang.length(l_values));
    }

    public final void p_Push262(c_EnStack32 l_stack, int l_offset, int l_count) {
        p_Push259(l_stack.m_data, l_offset, l_count);
    }

    public final void p_Push263(c_EnStack32 l_stack, int l_offset) {
        p_Push259(l_stack.m_data, l_offset, l_stack.p_Length() - l_offset);
    }

    public final void p_Push264(c_EnStack32 l_stack) {
        p_Push259(l_stack.m_data, 0, l_stack.p_Length());
    }

    /**
     * Returns this without touching anything, leaving the empty array and zero length from the
     * field initialisers.
     */
    public final c_EnStack32 m_EnStack_new() {
        return this;
    }
}

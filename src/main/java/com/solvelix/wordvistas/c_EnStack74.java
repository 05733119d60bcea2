/*
 * Holds a growable last-in, first-out stack of c_EnStackEnumerator11 objects, filled by p_Push653
 * and drained by p_Pop. m_length counts the live entries at the front of m_data, and vacated slots
 * are reset to m_NIL. Bulk pushes from arrays or other stacks all go through p_Push654, which
 * pushes one element at a time.
 */
package com.solvelix.wordvistas;

class c_EnStack74 {
    c_EnStackEnumerator11[] m_data = new c_EnStackEnumerator11[0];
    int m_length = 0;

    public final c_EnStack74 m_EnStack_new() {
        return this;
    }

    public final c_EnStack74 m_EnStack_new2(c_EnStack74 t_list) {
        m_data = (c_EnStackEnumerator11[]) bb_std_lang.sliceArray(t_list.m_data, 0);
        m_length = t_list.m_length;
        return this;
    }

    public final c_EnStack74 m_EnStack_new3(c_EnStackEnumerator11[] t_arr) {
        m_data = (c_EnStackEnumerator11[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    static c_EnStackEnumerator11 m_NIL;

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < m_length) {
            for (int t_i = t_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(m_data)) {
                // Resizing to at least m_length * 2 + 10 leaves room for later pushes. Shrinking
                // only clears the dropped slots and keeps the capacity.
                m_data = (c_EnStackEnumerator11[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackEnumerator11.class);
            }
        }
        m_length = t_newlength;
    }

    /**
     * Returns null on an empty stack instead of failing, so callers must check the result. The
     * vacated slot is set to m_NIL so the array no longer holds the popped entry.
     */
    public final c_EnStackEnumerator11 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackEnumerator11 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        } else {
            return null;
        }
    }

    public final void p_Push653(c_EnStackEnumerator11 t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            // Capacity grows 0, 10, 30, 70 as the array fills.
            m_data = (c_EnStackEnumerator11[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator11.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push654(c_EnStackEnumerator11[] t_values, int t_offset, int t_count) {
        // Turns the count into an exclusive end index, then clamps the start to zero and the end
        // to the array length.
        t_count += t_offset;
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_count > bb_std_lang.length(t_values)) {
            t_count = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_count; t_i++) {
            p_Push653(t_values[t_i]);
        }
    }

    public final void p_Push655(c_EnStackEnumerator11[] t_values, int t_offset) {
        p_Push654(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push656(c_EnStackEnumerator11[] t_values) {
        p_Push654(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push657(c_EnStack74 t_stack, int t_offset, int t_count) {
        p_Push654(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push658(c_EnStack74 t_stack, int t_offset) {
        // The count is the source's live length minus the offset, so offset 2 on a 5-entry stack
        // pushes indices 2 to 4.
        p_Push654(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push659(c_EnStack74 t_stack) {
        // Using p_Length as the count copies only the source's live entries, not its spare
        // capacity.
        p_Push654(t_stack.m_data, 0, t_stack.p_Length());
    }
}

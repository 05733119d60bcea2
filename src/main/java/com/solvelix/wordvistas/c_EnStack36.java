/*
 * Stack of c_Timer values on a growable array, with m_length counting the live front slots of
 * m_data. Besides push, pop, resize, clear and indexed reads, it supports removal at any index,
 * done either in order or by moving the last element into the hole, depending on m_fast.
 * p_FastAddRemove sets that mode and p_Remove reads it, so the mode should be chosen before
 * removals that rely on the order.
 */
package com.solvelix.wordvistas;

class c_EnStack36 {
    int m_length = 0;
    c_Timer[] m_data = new c_Timer[0];
    /**
     * Selects how p_Remove closes the hole: true moves the last element in, false shifts the later
     * elements down.
     */
    boolean m_fast = false;
    static c_Timer m_NIL;

    public final c_EnStack36 m_EnStack_new2(c_EnStack36 l_stack) {
        // The length taken is the source's live count, not its array size.
        m_data = (c_Timer[]) bb_std_lang.sliceArray(l_stack.m_data, 0);
        m_length = l_stack.m_length;
        return this;
    }

    public final c_EnStack36 m_EnStack_new3(c_Timer[] l_values) {
        m_data = (c_Timer[]) bb_std_lang.sliceArray(l_values, 0);
        m_length = bb_std_lang.length(l_values);
        return this;
    }

    public final void p_Clear() {
        for (int l_i = 0; l_i < m_length; l_i = l_i + 1) {
            m_data[l_i] = m_NIL;
        }
        m_length = 0;
    }

    public final int p_FastAddRemove(boolean l_enabled) {
        // Only stores the flag; the return value is always 0.
        m_fast = l_enabled;
        return 0;
    }

    public final c_Timer p_Get8(int l_index) {
        // Any index outside 0 to length minus 1 returns null instead of throwing.
        if (l_index < 0 || l_index >= m_length) {
            return null;
        }
        return m_data[l_index];
    }

    public final boolean p_IsNotEmpty() {
        return m_length > 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int l_newLength) {
        // Shrinking clears the dropped slots with m_NIL; growing beyond capacity reallocates to
        // the larger of twice the length plus ten and the request.
        if (l_newLength < m_length) {
            for (int l_i = l_newLength; l_i < m_length; l_i = l_i + 1) {
                m_data[l_i] = m_NIL;
            }
        } else if (l_newLength > bb_std_lang.length(m_data)) {
            m_data = (c_Timer[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, l_newLength),
                    c_Timer.class);
        }
        m_length = l_newLength;
    }

    public final c_Timer p_Pop() {
        // Returns null when empty; otherwise reads the top slot and clears it with m_NIL.
        if (m_length > 0) {
            m_length -= 1;
            c_Timer l_rv = m_data[m_length];
            m_data[m_length] = m_NIL;
            return l_rv;
        }
        return null;
    }

    public final void p_Push285(c_Timer l_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            // A full stack of 10 grows to 30 slots before the value is stored.
            m_data = (c_Timer[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_Timer.class);
        }
        m_data[m_length] = l_value;
        m_length += 1;
    }

    public final void p_Push286(c_Timer[] l_values, int l_offset, int l_count) {
        // Offset -1 with count 3 gives end 2, so only indices 0 and 1 are pushed once the offset
        // becomes 0.
        int l_end = l_offset + l_count;
        if (l_offset < 0) {
            l_offset = 0;
        }
        if (l_end > bb_std_lang.length(l_values)) {
            l_end = bb_std_lang.length(l_values);
        }
        for (int l_i = l_offset; l_i < l_end; l_i = l_i + 1) {
            p_Push285(l_values[l_i]);
        }
    }

    public final void p_Push287(c_Timer[] l_values, int l_offset) {
        p_Push286(l_values, l_offset, bb_std_lang.length(l_values));
    }

    public final void p_Push288(c_Timer[] l_values) {
        p_Push286(l_values, 0, bb_std_lang.length(l_values));
    }

    public final void p_Push289(c_EnStack36 l_stack, int l_offset, int l_count) {
        p_Push286(l_stack.m_data, l_offset, l_count);
    }

    public final void p_Push290(c_EnStack36 l_stack, int l_offset) {
        // The count is the source's length minus the offset, so only its live elements from offset
        // onward are pushed.
        p_Push286(l_stack.m_data, l_offset, l_stack.p_Length() - l_offset);
    }

    public final void p_Push291(c_EnStack36 l_stack) {
        p_Push286(l_stack.m_data, 0, l_stack.p_Length());
    }

    public final boolean p_Remove(int l_index) {
        // An out-of-range index returns false and leaves the stack unchanged.
        if (l_index < 0 || l_index >= m_length) {
            return false;
        }
        if (m_fast) {
            // Unordered removal: the last element takes the removed slot
            if (m_length > 0) {
                m_data[l_index] = m_data[m_length - 1];
            }
        } else {
            // Ordered removal keeps the order: removing index 1 from A, B, C, D shifts to A, C, D,
            // while the fast path gives A, D, C.
            int l_i = l_index;
            while (l_i < m_length - 1) {
                m_data[l_i] = m_data[l_i + 1];
                l_i = l_i + 1;
            }
        }
        // Both paths end by shortening the stack and clearing the old last slot, which in the fast
        // path holds the element that was moved into the hole.
        m_length -= 1;
        m_data[m_length] = m_NIL;
        return true;
    }

    public final c_EnStack36 m_EnStack_new() {
        return this;
    }
}

/*
 * Last-in-first-out store of c_Event references, backed by an array whose first m_length slots are
 * live. p_Push110 appends and grows the array when it is full, while p_Pop removes from the same
 * end and returns null once the stack is empty. The bulk pushes all route through p_Push111, which
 * clamps its range before appending one item at a time.
 */
package com.solvelix.wordvistas;

class c_EnStack13 {
    c_Event[] m_data = new c_Event[0];
    int m_length = 0;

    c_EnStack13() {
    }
    static c_Event m_NIL;

    public final c_EnStack13 m_EnStack_new2(c_EnStack13 t_other) {
        m_data = (c_Event[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    /**
     * The length is taken from the array's size, so every slot passed in is live.
     */
    public final c_EnStack13 m_EnStack_new3(c_Event[] t_data) {
        m_data = (c_Event[]) bb_std_lang.sliceArray(t_data, 0);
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
        // Slots dropped by shrinking are overwritten with m_NIL. A negative t_newlen would make
        // this loop index below zero and throw.
        if (t_newlen < m_length) {
            for (int t_i = t_newlen; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else if (t_newlen > bb_std_lang.length(m_data)) {
            m_data = (c_Event[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_Event.class);
        }
        m_length = t_newlen;
    }

    /**
     * The top item sits at m_length-1. The length is decremented first so it indexes that slot,
     * which is then overwritten with m_NIL so the array stops holding the popped event.
     */
    public final c_Event p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_Event t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        } else {
            return null;
        }
    }

    public final void p_Push110(c_Event t_value) {
        // Growth to m_length*2+10 runs only when the array is full: 10 slots become 30, and 30
        // become 70.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_Event[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_Event.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push111(c_Event[] t_values, int t_offset, int t_length) {
        // With offset -1 and count 4 on a 5-element array, the end is 3 and the start is clamped
        // to 0, so indices 0 to 2 are pushed.
        int t_end = t_offset + t_length;
        int t_i = t_offset;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        while (t_i < t_end) {
            p_Push110(t_values[t_i]);
            t_i = t_i + 1;
        }
    }

    public final void p_Push112(c_Event[] t_values, int t_offset) {
        p_Push111(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push113(c_Event[] t_values) {
        p_Push111(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push114(c_EnStack13 t_stack, int t_offset, int t_length) {
        p_Push111(t_stack.m_data, t_offset, t_length);
    }

    public final void p_Push115(c_EnStack13 t_stack, int t_offset) {
        // The count makes the end equal the other stack's length, so offset 2 on a 5-long stack
        // pushes its indices 2 to 4.
        p_Push111(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push116(c_EnStack13 t_stack) {
        p_Push111(t_stack.m_data, 0, t_stack.p_Length());
    }

    public final c_EnStack13 m_EnStack_new() {
        return this;
    }
}

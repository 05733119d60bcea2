/*
 * Array-backed stack of c_EnStackReverseEnumerator14 objects whose live elements occupy
 * m_data[0..m_length), with any remaining array slots held as spare capacity. p_Push810 appends
 * and grows the array when it is full. p_Pop and p_Length2 hand back or trim the top and reset
 * vacated slots to m_NIL, and every bulk push reduces to p_Push811 repeating p_Push810.
 */
package com.solvelix.wordvistas;

class c_EnStack96 {
    public final c_EnStack96 m_EnStack_new() {
        return this;
    }

    public final c_EnStack96 m_EnStack_new2(c_EnStack96 t_other) {
        this.m_data = (c_EnStackReverseEnumerator14[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack96 m_EnStack_new3(c_EnStackReverseEnumerator14[] t_data) {
        this.m_data = (c_EnStackReverseEnumerator14[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    c_EnStackReverseEnumerator14[] m_data = new c_EnStackReverseEnumerator14[0];
    int m_length = 0;

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    static c_EnStackReverseEnumerator14 m_NIL;

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        // Shrinking only resets the dropped slots to m_NIL and the array keeps its size, so later
        // growth within that size needs no resize.
        if (t_newlength < m_length) {
            for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(m_data)) {
                // Growth requests the larger of m_length*2+10 and the target: going from length 3
                // in 10 slots to 25 gives max(16, 25) = 25.
                m_data = (c_EnStackReverseEnumerator14[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator14.class);
            }
        }
        m_length = t_newlength;
    }

    public final c_EnStackReverseEnumerator14 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackReverseEnumerator14 t_v = m_data[m_length];
            // Clearing the vacated slot stops the stack from still referencing the popped object.
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    public final void p_Push810(c_EnStackReverseEnumerator14 t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackReverseEnumerator14[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator14.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push811(c_EnStackReverseEnumerator14[] t_values, int t_offset, int t_count) {
        int t_i = t_offset;
        // A negative count or an offset past the end leaves t_i >= t_e, so nothing is pushed.
        int t_e = t_offset + t_count;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_e > bb_std_lang.length(t_values)) {
            t_e = bb_std_lang.length(t_values);
        }
        while (t_i < t_e) {
            p_Push810(t_values[t_i]);
            t_i += 1;
        }
    }

    public final void p_Push812(c_EnStackReverseEnumerator14[] t_values, int t_offset) {
        p_Push811(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push813(c_EnStackReverseEnumerator14[] t_values) {
        p_Push811(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push814(c_EnStack96 t_stack, int t_offset, int t_count) {
        p_Push811(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push815(c_EnStack96 t_stack, int t_offset) {
        // The count is the source's length minus the offset, so offset 2 on a 5-element stack
        // pushes elements 2, 3 and 4.
        p_Push811(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push816(c_EnStack96 t_stack) {
        p_Push811(t_stack.m_data, 0, t_stack.p_Length());
    }
}

/*
 * Stack of c_EnStackEnumerator15 objects stored in a growable array, where m_length marks how many
 * leading slots of m_data are live. Single pushes grow the array to twice its length plus ten when
 * it fills, and pops return null once the stack is empty. The array- and stack-based push
 * overloads all clamp their range in p_Push825 before pushing element by element through
 * p_Push824.
 */
package com.solvelix.wordvistas;

class c_EnStack98 {
    public final c_EnStack98 m_EnStack_new() {
        return this;
    }

    public final c_EnStack98 m_EnStack_new2(c_EnStack98 t_other) {
        this.m_data = (c_EnStackEnumerator15[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack98 m_EnStack_new3(c_EnStackEnumerator15[] t_data) {
        this.m_data = (c_EnStackEnumerator15[]) bb_std_lang.sliceArray(t_data, 0);
        // The length is the full array size, so every passed element, including nulls, becomes a
        // live entry.
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    c_EnStackEnumerator15[] m_data = new c_EnStackEnumerator15[0];
    int m_length = 0;

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    static c_EnStackEnumerator15 m_NIL;

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < m_length) {
            // Only slots between the new and old length are reset; slots below the new length keep
            // their values.
            for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(m_data)) {
                m_data = (c_EnStackEnumerator15[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackEnumerator15.class);
            }
        }
        m_length = t_newlength;
    }

    public final c_EnStackEnumerator15 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackEnumerator15 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        // An empty stack yields null rather than m_NIL.
        return null;
    }

    public final void p_Push824(c_EnStackEnumerator15 t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackEnumerator15[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator15.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push825(c_EnStackEnumerator15[] t_values, int t_offset, int t_count) {
        int t_i = t_offset;
        // t_e is fixed before any push, so a stack pushed onto itself through p_Push830 duplicates
        // its elements once, even if the array is replaced mid-loop.
        int t_e = t_offset + t_count;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_e > bb_std_lang.length(t_values)) {
            t_e = bb_std_lang.length(t_values);
        }
        while (t_i < t_e) {
            p_Push824(t_values[t_i]);
            t_i += 1;
        }
    }

    public final void p_Push826(c_EnStackEnumerator15[] t_values, int t_offset) {
        p_Push825(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push827(c_EnStackEnumerator15[] t_values) {
        p_Push825(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push828(c_EnStack98 t_stack, int t_offset, int t_count) {
        p_Push825(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push829(c_EnStack98 t_stack, int t_offset) {
        // The count is measured from the source's logical length, so offset 0 behaves like
        // p_Push830.
        p_Push825(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push830(c_EnStack98 t_stack) {
        p_Push825(t_stack.m_data, 0, t_stack.p_Length());
    }
}

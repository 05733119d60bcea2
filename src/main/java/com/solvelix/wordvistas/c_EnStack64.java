/*
 * Keeps c_EnMapKeys3 references last-in, first-out in m_data, where indices below m_length are
 * live. A single push through p_Push583 grows the array when it is full. The array and stack push
 * overloads all funnel through p_Push584, which trims the requested range before pushing element
 * by element. p_Pop and p_Length2 lower m_length and reset the released slots to m_NIL, so nothing
 * past the live range keeps a stale entry.
 */
package com.solvelix.wordvistas;

class c_EnStack64 {
    /**
     * Backing storage; its length is the capacity.
     */
    c_EnMapKeys3[] m_data = new c_EnMapKeys3[0];
    int m_length = 0;

    c_EnStack64() {
    }

    public final c_EnStack64 m_EnStack_new() {
        return this;
    }

    public final c_EnStack64 m_EnStack_new2(c_EnStack64 arg_t) {
        // The source's full array from index 0 becomes this array, and m_length takes the source's
        // live count.
        m_data = (c_EnMapKeys3[]) bb_std_lang.sliceArray(arg_t.m_data, 0);
        m_length = arg_t.m_length;
        return this;
    }

    public final c_EnStack64 m_EnStack_new3(c_EnMapKeys3[] arg_data) {
        m_data = (c_EnMapKeys3[]) bb_std_lang.sliceArray(arg_data, 0);
        m_length = bb_std_lang.length(arg_data);
        return this;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final int p_Length() {
        return m_length;
    }

    /**
     * A smaller length clears the dropped slots. A larger length beyond capacity resizes to
     * max(length*2+10, request): length 10, capacity 10, new length 11 gives max(30, 11) = 30.
     */
    public final void p_Length2(int arg_newlength) {
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else if (arg_newlength > bb_std_lang.length(m_data)) {
            m_data = (c_EnMapKeys3[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnMapKeys3.class);
        }
        m_length = arg_newlength;
    }

    /**
     * Returns null rather than failing when empty. Otherwise the top slot is cleared after its
     * value is read.
     */
    public final c_EnMapKeys3 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnMapKeys3 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    /**
     * Resizing happens only when full, to length*2+10, so 0 becomes 10.
     */
    public final void p_Push583(c_EnMapKeys3 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnMapKeys3[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnMapKeys3.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    /**
     * A negative offset is clamped only after the end is fixed. Offset -4 with count 6 gives t_end
     * 2 and pushes indices 0 and 1.
     */
    public final void p_Push584(c_EnMapKeys3[] arg_values, int arg_offset, int arg_count) {
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i++) {
            p_Push583(arg_values[t_i]);
        }
    }

    /**
     * The whole array length is used as the count, and the cap in p_Push584 stops the push at the
     * array end.
     */
    public final void p_Push585(c_EnMapKeys3[] arg_values, int arg_offset) {
        p_Push584(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push586(c_EnMapKeys3[] arg_values) {
        p_Push584(arg_values, 0, bb_std_lang.length(arg_values));
    }

    /**
     * The cap is the other stack's array capacity, not its p_Length.
     */
    public final void p_Push587(c_EnStack64 arg_stack, int arg_offset, int arg_count) {
        p_Push584(arg_stack.m_data, arg_offset, arg_count);
    }

    /**
     * With no clamp on the offset, offset 1 on 6 entries gives count 5, t_end 6, and pushes
     * indices 1 to 5.
     */
    public final void p_Push588(c_EnStack64 arg_stack, int arg_offset) {
        p_Push584(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push589(c_EnStack64 arg_stack) {
        p_Push584(arg_stack.m_data, 0, arg_stack.p_Length());
    }
    /**
     * Written into slots that the stack releases.
     */
    static c_EnMapKeys3 m_NIL;
}

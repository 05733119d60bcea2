/*
 * Keeps c_EnStackReverseEnumerator8 references in last-in, first-out order in m_data, where the
 * first m_length slots are live and any slots after them are spare capacity. p_Push559 appends one
 * value and grows the array when it is full. Every other push overload passes through p_Push560,
 * which clamps the requested range and then pushes one element at a time. p_Pop and p_Length2
 * shrink the stack and write m_NIL into each slot that leaves the live range.
 */
package com.solvelix.wordvistas;

class c_EnStack61 {
    /**
     * Backing array whose length is the capacity, which can be larger than m_length.
     */
    c_EnStackReverseEnumerator8[] m_data = new c_EnStackReverseEnumerator8[0];
    int m_length = 0;

    c_EnStack61() {
    }

    public final c_EnStack61 m_EnStack_new() {
        return this;
    }

    public final c_EnStack61 m_EnStack_new2(c_EnStack61 arg_t) {
        // Takes the source's array from index 0 including its spare slots, while m_length copies
        // only the source's live count.
        m_data = (c_EnStackReverseEnumerator8[]) bb_std_lang.sliceArray(arg_t.m_data, 0);
        m_length = arg_t.m_length;
        return this;
    }

    public final c_EnStack61 m_EnStack_new3(c_EnStackReverseEnumerator8[] arg_data) {
        m_data = (c_EnStackReverseEnumerator8[]) bb_std_lang.sliceArray(arg_data, 0);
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
     * Sets the live count directly. Shrinking overwrites each dropped slot with m_NIL. Growing
     * past capacity resizes to the larger of length*2+10 and the request: length 5, capacity 10,
     * new length 12 gives max(20, 12) = 20.
     */
    public final void p_Length2(int arg_newlength) {
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else if (arg_newlength > bb_std_lang.length(m_data)) {
            m_data = (c_EnStackReverseEnumerator8[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnStackReverseEnumerator8.class);
        }
        m_length = arg_newlength;
    }

    /**
     * An empty stack returns null instead of failing. Otherwise the vacated top slot is reset so
     * the array no longer holds the popped value.
     */
    public final c_EnStackReverseEnumerator8 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackReverseEnumerator8 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    /**
     * Grows only when every slot is in use, to length*2+10, so capacities run 0, 10, 30, 70.
     */
    public final void p_Push559(c_EnStackReverseEnumerator8 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackReverseEnumerator8[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator8.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    /**
     * t_end is computed before a negative offset is clamped, so offset -2 with count 5 gives t_end
     * 3 and pushes indices 0 to 2. t_end is then capped at the array length.
     */
    public final void p_Push560(c_EnStackReverseEnumerator8[] arg_values, int arg_offset, int arg_count) {
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i++) {
            p_Push559(arg_values[t_i]);
        }
    }

    /**
     * The full array length is passed as the count, so a nonzero offset overshoots and the cap in
     * p_Push560 trims it. Offset 3 on 8 values pushes indices 3 to 7.
     */
    public final void p_Push561(c_EnStackReverseEnumerator8[] arg_values, int arg_offset) {
        p_Push560(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push562(c_EnStackReverseEnumerator8[] arg_values) {
        p_Push560(arg_values, 0, bb_std_lang.length(arg_values));
    }

    /**
     * The range is bounded by the other stack's array capacity, not by its p_Length.
     */
    public final void p_Push563(c_EnStack61 arg_stack, int arg_offset, int arg_count) {
        p_Push560(arg_stack.m_data, arg_offset, arg_count);
    }

    /**
     * The offset is clamped to zero before it is subtracted. Offset -3 on a stack of 8 gives count
     * 8 and t_end 5, so the first five entries are pushed.
     */
    public final void p_Push564(c_EnStack61 arg_stack, int arg_offset) {
        p_Push560(arg_stack.m_data, arg_offset, arg_stack.p_Length() - bb_math.g_Max(arg_offset, 0));
    }

    public final void p_Push565(c_EnStack61 arg_stack) {
        p_Push560(arg_stack.m_data, 0, arg_stack.p_Length());
    }
    /**
     * Value written into slots vacated by p_Pop and p_Length2.
     */
    static c_EnStackReverseEnumerator8 m_NIL;
}

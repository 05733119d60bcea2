/*
 * Stacks c_EnStackEnumerator9 references last-in, first-out in m_data, where the first m_length
 * slots are live. p_Push597 appends a value and grows the array to length*2+10 when it is full.
 * The array and stack overloads all route through p_Push598, which limits the requested range and
 * pushes the elements in order. p_Pop and p_Length2 reduce the count and store m_NIL in the freed
 * positions, so a value that has left the stack is not kept by the array.
 */
package com.solvelix.wordvistas;

class c_EnStack66 {
    /**
     * Capacity is this array's length, which can be greater than m_length.
     */
    c_EnStackEnumerator9[] m_data = new c_EnStackEnumerator9[0];
    int m_length = 0;

    c_EnStack66() {
    }

    public final c_EnStack66 m_EnStack_new() {
        return this;
    }

    public final c_EnStack66 m_EnStack_new2(c_EnStack66 arg_t) {
        // The source's array is taken whole from index 0, and m_length is set to the source's live
        // count, so spare slots come across as well.
        m_data = (c_EnStackEnumerator9[]) bb_std_lang.sliceArray(arg_t.m_data, 0);
        m_length = arg_t.m_length;
        return this;
    }

    public final c_EnStack66 m_EnStack_new3(c_EnStackEnumerator9[] arg_data) {
        m_data = (c_EnStackEnumerator9[]) bb_std_lang.sliceArray(arg_data, 0);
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
     * Shrinking resets every dropped slot. Growing past capacity resizes to max(length*2+10,
     * request): length 2, capacity 10, new length 40 gives max(14, 40) = 40.
     */
    public final void p_Length2(int arg_newlength) {
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else if (arg_newlength > bb_std_lang.length(m_data)) {
            m_data = (c_EnStackEnumerator9[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnStackEnumerator9.class);
        }
        m_length = arg_newlength;
    }

    /**
     * Yields null when empty. Otherwise the top slot is cleared after its value is read.
     */
    public final c_EnStackEnumerator9 p_Pop() {
        if (m_length > 0) {
            m_length -= 1;
            c_EnStackEnumerator9 t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        }
        return null;
    }

    /**
     * Growth happens only when full, and each step is length*2+10, so 10 becomes 30.
     */
    public final void p_Push597(c_EnStackEnumerator9 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackEnumerator9[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator9.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    /**
     * The end keeps the unclamped offset, so offset -3 with count 7 gives t_end 4 and pushes
     * indices 0 to 3. The end is then capped at the array length.
     */
    public final void p_Push598(c_EnStackEnumerator9[] arg_values, int arg_offset, int arg_count) {
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i++) {
            p_Push597(arg_values[t_i]);
        }
    }

    /**
     * Passing the array length as the count relies on the cap in p_Push598 to end the push at the
     * last element.
     */
    public final void p_Push599(c_EnStackEnumerator9[] arg_values, int arg_offset) {
        p_Push598(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push600(c_EnStackEnumerator9[] arg_values) {
        p_Push598(arg_values, 0, bb_std_lang.length(arg_values));
    }

    /**
     * The other stack's array capacity, not its p_Length, bounds the range.
     */
    public final void p_Push601(c_EnStack66 arg_stack, int arg_offset, int arg_count) {
        p_Push598(arg_stack.m_data, arg_offset, arg_count);
    }

    /**
     * Offset 2 on a stack of 7 gives count 5 and t_end 7, so indices 2 to 6 are pushed.
     */
    public final void p_Push602(c_EnStack66 arg_stack, int arg_offset) {
        p_Push598(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push603(c_EnStack66 arg_stack) {
        p_Push598(arg_stack.m_data, 0, arg_stack.p_Length());
    }
    /**
     * Written into each vacated slot.
     */
    static c_EnStackEnumerator9 m_NIL;
}

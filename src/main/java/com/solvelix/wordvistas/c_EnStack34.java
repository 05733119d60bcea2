/*
 * Stack of c_RenderNodeListAction values on a growable array, with m_length marking the live front
 * slots of m_data; c_EnStack35 stores whole stacks of this type. It can be built from another
 * stack or an array, read by index, cleared, popped, pushed one value or many, and resized. All
 * bulk pushes clamp their range and add values one at a time through p_Push272, so growth happens
 * in p_Push272 or p_Length2.
 */
package com.solvelix.wordvistas;

class c_EnStack34 {
    c_RenderNodeListAction[] m_data = new c_RenderNodeListAction[0];
    int m_length = 0;
    static c_RenderNodeListAction m_NIL;

    public final c_EnStack34 m_EnStack_new2(c_EnStack34 l_stack) {
        // Takes the source's live count as the length, so the source's top element becomes this
        // stack's top.
        m_data = (c_RenderNodeListAction[]) bb_std_lang.sliceArray(l_stack.m_data, 0);
        m_length = l_stack.m_length;
        return this;
    }

    public final c_EnStack34 m_EnStack_new3(c_RenderNodeListAction[] l_values) {
        m_data = (c_RenderNodeListAction[]) bb_std_lang.sliceArray(l_values, 0);
        m_length = bb_std_lang.length(l_values);
        return this;
    }

    public final void p_Clear() {
        // Overwrites each live slot with m_NIL and then sets the length to zero; the array keeps
        // its capacity.
        for (int l_i = 0; l_i < m_length; l_i = l_i + 1) {
            m_data[l_i] = m_NIL;
        }
        m_length = 0;
    }

    public final c_RenderNodeListAction p_Get8(int l_index) {
        // Indexes outside 0 to length minus 1 return null, including every index on an empty
        // stack.
        if (l_index < 0 || l_index >= m_length) {
            return null;
        }
        return m_data[l_index];
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int l_newLength) {
        // A shrink clears only the slots it drops; a grow that fits the current array reuses slots
        // already cleared by pops or shrinks.
        if (l_newLength < m_length) {
            for (int l_i = l_newLength; l_i < m_length; l_i = l_i + 1) {
                m_data[l_i] = m_NIL;
            }
        } else if (l_newLength > bb_std_lang.length(m_data)) {
            // Reallocates only when the new length exceeds the array; e.g. length 12 asking for 40
            // gives max(34, 40) = 40 slots.
            m_data = (c_RenderNodeListAction[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, l_newLength),
                    c_RenderNodeListAction.class);
        }
        m_length = l_newLength;
    }

    public final c_RenderNodeListAction p_Pop() {
        // The length is lowered first, so it indexes the top element directly, which is then
        // cleared with m_NIL.
        if (m_length > 0) {
            m_length -= 1;
            c_RenderNodeListAction l_rv = m_data[m_length];
            m_data[m_length] = m_NIL;
            return l_rv;
        }
        return null;
    }

    public final void p_Push272(c_RenderNodeListAction l_value) {
        // A full stack of 30 grows to 70 slots before the new value is stored at index 30.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_RenderNodeListAction[]) bb_std_lang
                    .resize(m_data, m_length * 2 + 10, c_RenderNodeListAction.class);
        }
        m_data[m_length] = l_value;
        m_length += 1;
    }

    public final void p_Push273(c_RenderNodeListAction[] l_values, int l_offset, int l_count) {
        // Offset -3 with count 5 gives end 2, so after the offset becomes 0 only indices 0 and 1
        // are pushed.
        int l_end = l_offset + l_count;
        if (l_offset < 0) {
            l_offset = 0;
        }
        if (l_end > bb_std_lang.length(l_values)) {
            l_end = bb_std_lang.length(l_values);
        }
        for (int l_i = l_offset; l_i < l_end; l_i = l_i + 1) {
            p_Push272(l_values[l_i]);
        }
    }

    public final void p_Push274(c_RenderNodeListAction[] l_values, int l_offset) {
        // Uses the array length as the count and relies on the end cap in p_Push273 to stop at the
        // array's end.
        p_Push273(l_values, l_offset, bb_std_lang.length(l_values));
    }

    public final void p_Push275(c_RenderNodeListAction[] l_values) {
        p_Push273(l_values, 0, bb_std_lang.length(l_values));
    }

    public final void p_Push276(c_EnStack34 l_stack, int l_offset, int l_count) {
        p_Push273(l_stack.m_data, l_offset, l_count);
    }

    public final void p_Push277(c_EnStack34 l_stack, int l_offset) {
        // The count is the source's length minus the offset, so an offset at or beyond that length
        // pushes nothing.
        p_Push273(l_stack.m_data, l_offset, l_stack.p_Length() - l_offset);
    }

    public final void p_Push278(c_EnStack34 l_stack) {
        p_Push273(l_stack.m_data, 0, l_stack.p_Length());
    }

    /**
     * Returns this unchanged, keeping the empty array and zero length.
     */
    public final c_EnStack34 m_EnStack_new() {
        return this;
    }
}

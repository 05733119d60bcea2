/*
 * Stack of c_RenderNodeList values on a growable array, where m_length counts the live front slots
 * of m_data. It can be built as a copy of another stack or of an array, then pushed, popped,
 * resized and tested for emptiness. Every bulk push narrows its range and goes through p_Push265,
 * which grows the array whenever it is full.
 */
package com.solvelix.wordvistas;

class c_EnStack33 {
    c_RenderNodeList[] m_data = new c_RenderNodeList[0];
    int m_length = 0;
    static c_RenderNodeList m_NIL;

    public final c_EnStack33 m_EnStack_new2(c_EnStack33 l_stack) {
        // The length is taken from the source's live count, so the slices past that count are not
        // treated as live even if the array holds them.
        m_data = (c_RenderNodeList[]) bb_std_lang.sliceArray(l_stack.m_data, 0);
        m_length = l_stack.m_length;
        return this;
    }

    public final c_EnStack33 m_EnStack_new3(c_RenderNodeList[] l_values) {
        m_data = (c_RenderNodeList[]) bb_std_lang.sliceArray(l_values, 0);
        m_length = bb_std_lang.length(l_values);
        return this;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int l_newLength) {
        // Going down, each slot between the new and the old length is reset to m_NIL; going up
        // past capacity reallocates; the length is set in every case.
        if (l_newLength < m_length) {
            for (int l_i = l_newLength; l_i < m_length; l_i = l_i + 1) {
                m_data[l_i] = m_NIL;
            }
        } else if (l_newLength > bb_std_lang.length(m_data)) {
            // For length 20 asking for 21, max(50, 21) gives 50 slots, leaving room for later
            // pushes.
            m_data = (c_RenderNodeList[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, l_newLength),
                    c_RenderNodeList.class);
        }
        m_length = l_newLength;
    }

    public final c_RenderNodeList p_Pop() {
        // Returns null on an empty stack, so a null result can mean either empty or a stored null.
        if (m_length > 0) {
            m_length -= 1;
            c_RenderNodeList l_rv = m_data[m_length];
            m_data[m_length] = m_NIL;
            return l_rv;
        }
        return null;
    }

    public final void p_Push265(c_RenderNodeList l_value) {
        // Capacity follows twice the length plus ten: 10, 30, 70 and so on as pushes fill it.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_RenderNodeList[]) bb_std_lang
                    .resize(m_data, m_length * 2 + 10, c_RenderNodeList.class);
        }
        m_data[m_length] = l_value;
        m_length += 1;
    }

    public final void p_Push266(c_RenderNodeList[] l_values, int l_offset, int l_count) {
        // The end is fixed before the offset is clamped, so a negative offset shortens the run
        // instead of shifting it.
        int l_end = l_offset + l_count;
        if (l_offset < 0) {
            l_offset = 0;
        }
        if (l_end > bb_std_lang.length(l_values)) {
            l_end = bb_std_lang.length(l_values);
        }
        for (int l_i = l_offset; l_i < l_end; l_i = l_i + 1) {
            p_Push265(l_values[l_i]);
        }
    }

    public final void p_Push267(c_RenderNodeList[] l_values, int l_offset) {
        // The count given is the full array length, so with offset 3 the end would be past the
        // array and is capped back to the array's length.
        p_Push266(l_values, l_offset, bb_std_lang.length(l_values));
    }

    public final void p_Push268(c_RenderNodeList[] l_values) {
        p_Push266(l_values, 0, bb_std_lang.length(l_values));
    }

    public final void p_Push269(c_EnStack33 l_stack, int l_offset, int l_count) {
        p_Push266(l_stack.m_data, l_offset, l_count);
    }

    public final void p_Push270(c_EnStack33 l_stack, int l_offset) {
        // Pushes the source's live elements from offset to its top, as the count is its length
        // minus the offset.
        p_Push266(l_stack.m_data, l_offset, l_stack.p_Length() - l_offset);
    }

    public final void p_Push271(c_EnStack33 l_stack) {
        p_Push266(l_stack.m_data, 0, l_stack.p_Length());
    }

    /**
     * Only returns this; the fields keep their initial empty values.
     */
    public final c_EnStack33 m_EnStack_new() {
        return this;
    }
}

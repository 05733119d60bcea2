/*
 * Keeps c_MetaData references in an array-backed stack, with its first m_length slots live. Items
 * can be read by index or walked with an enumerator, whose forward or reverse direction the static
 * m_forwards flag chooses per call. Range pushes from arrays or other stacks all go through
 * p_Push1035, which clamps the range and appends through p_Push1034, where a full array grows.
 */
package com.solvelix.wordvistas;

class c_EnStack130 {
    /**
     * Static, shared by all instances: 0 makes the next enumerator requested from any of them the
     * reverse one.
     */
    static int m_forwards = 1;
    c_MetaData[] m_data = new c_MetaData[0];
    int m_length = 0;

    c_EnStack130() {
    }
    static c_MetaData m_NIL;

    public final c_EnStack130 m_EnStack_new() {
        return this;
    }

    public final c_EnStack130 m_EnStack_new2(c_EnStack130 t_other) {
        m_data = (c_MetaData[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    /**
     * Every slot of the given array counts as live, so the length is its size.
     */
    public final c_EnStack130 m_EnStack_new3(c_MetaData[] t_data) {
        m_data = (c_MetaData[]) bb_std_lang.sliceArray(t_data, 0);
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Indexes outside the live range, negative or at least m_length, return null rather than
     * throwing, so spare slots are never exposed.
     */
    public final c_MetaData p_Get8(int t_index) {
        if (t_index >= 0 && t_index < m_length) {
            return m_data[t_index];
        }
        return null;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlen) {
        // A negative t_newlen makes this loop start below index 0 and fail. On shrinking, each
        // dropped slot gets m_NIL.
        if (t_newlen < m_length) {
            for (int t_i = t_newlen; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else if (t_newlen > bb_std_lang.length(m_data)) {
            // If the request exceeds the usual growth step it is used directly: length 3, capacity
            // 10, request 40 gives max(16, 40) = 40.
            m_data = (c_MetaData[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_MetaData.class);
        }
        m_length = t_newlen;
    }

    public final c_EnStackEnumerator23 p_ObjectEnumerator() {
        c_EnStackEnumerator23 t_enumerator=null;
        if (m_forwards != 0) {
            t_enumerator = c_EnStackEnumerator23.m_Create(this);
        } else {
            t_enumerator = c_EnStackReverseEnumerator23.m_Create(this);
        }
        // The reset to 1 happens on every call, so a reverse request applies to just the
        // enumerator returned here.
        m_forwards = 1;
        return t_enumerator;
    }

    public final void p_Push1034(c_MetaData t_value) {
        // A full array grows to m_length*2+10, so 10 slots become 30.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_MetaData[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_MetaData.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push1035(c_MetaData[] t_values, int t_offset, int t_length) {
        // The end comes from the unclamped offset. Offset -3 with count 5 gives end 2, so only
        // indices 0 and 1 are pushed.
        int t_end = t_offset + t_length;
        int t_i = t_offset;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        while (t_i < t_end) {
            p_Push1034(t_values[t_i]);
            t_i = t_i + 1;
        }
    }

    public final void p_Push1036(c_MetaData[] t_values, int t_offset) {
        // The count equals the array's size, so for any non-negative offset the end is clamped to
        // the array and the rest of it from the offset is pushed.
        p_Push1035(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1037(c_MetaData[] t_values) {
        p_Push1035(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1038(c_EnStack130 t_stack, int t_offset, int t_length) {
        p_Push1035(t_stack.m_data, t_offset, t_length);
    }

    public final void p_Push1039(c_EnStack130 t_stack, int t_offset) {
        // The count is the other stack's live elements from the offset, so the end stops at its
        // length.
        p_Push1035(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1040(c_EnStack130 t_stack) {
        p_Push1035(t_stack.m_data, 0, t_stack.p_Length());
    }
}

/*
 * Holds c_MetaValue references in a growable array, the first m_length slots being live. It
 * appends singly or in bulk, and returns a forward or reverse enumerator depending on the
 * class-wide m_forwards flag. Each bulk variant reduces to p_Push1028, whose clamped loop feeds
 * p_Push1027, the single push that grows a full array to m_length*2+10.
 */
package com.solvelix.wordvistas;

class c_EnStack129 {
    /**
     * Static and shared across instances: 0 makes the next enumerator from any instance reverse.
     */
    static int m_forwards = 1;
    c_MetaValue[] m_data = new c_MetaValue[0];
    int m_length = 0;

    c_EnStack129() {
    }
    /**
     * This value replaces the references in slots that p_Length2 gives up.
     */
    static c_MetaValue m_NIL;

    public final c_EnStack129 m_EnStack_new() {
        return this;
    }

    public final c_EnStack129 m_EnStack_new2(c_EnStack129 t_other) {
        m_data = (c_MetaValue[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack129 m_EnStack_new3(c_MetaValue[] t_data) {
        // The whole array becomes live, so the length comes from its size rather than from a
        // count.
        m_data = (c_MetaValue[]) bb_std_lang.sliceArray(t_data, 0);
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlen) {
        // A negative t_newlen makes the clearing loop index below zero and throw. Lengthening past
        // capacity resizes to at least the request: length 20, capacity 50, request 60 gives
        // max(50, 60) = 60.
        if (t_newlen < m_length) {
            for (int t_i = t_newlen; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else if (t_newlen > bb_std_lang.length(m_data)) {
            m_data = (c_MetaValue[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_MetaValue.class);
        }
        m_length = t_newlen;
    }

    public final c_EnStackEnumerator28 p_ObjectEnumerator() {
        c_EnStackEnumerator28 t_enumerator=null;
        if (m_forwards != 0) {
            t_enumerator = c_EnStackEnumerator28.m_Create(this);
        } else {
            t_enumerator = c_EnStackReverseEnumerator28.m_Create(this);
        }
        // The flag goes back to 1 after every call, so setting it to 0 affects one enumerator
        // only.
        m_forwards = 1;
        return t_enumerator;
    }

    public final void p_Push1027(c_MetaValue t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_MetaValue[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_MetaValue.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push1028(c_MetaValue[] t_values, int t_offset, int t_length) {
        // The start is raised to 0 if negative, and the end is cut to the array's size. Offset 1
        // and count 10 on a 4-element array push indices 1 to 3.
        int t_end = t_offset + t_length;
        int t_i = t_offset;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        while (t_i < t_end) {
            p_Push1027(t_values[t_i]);
            t_i = t_i + 1;
        }
    }

    public final void p_Push1029(c_MetaValue[] t_values, int t_offset) {
        p_Push1028(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push1030(c_MetaValue[] t_values) {
        p_Push1028(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1031(c_EnStack129 t_stack, int t_offset, int t_length) {
        p_Push1028(t_stack.m_data, t_offset, t_length);
    }

    public final void p_Push1032(c_EnStack129 t_stack, int t_offset) {
        // Offset plus count equals the other stack's length. Length 5 with offset 2 pushes its
        // indices 2, 3 and 4, and an offset past the length pushes nothing.
        p_Push1028(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1033(c_EnStack129 t_stack) {
        p_Push1028(t_stack.m_data, 0, t_stack.p_Length());
    }
}

/*
 * Keeps an ordered, array-backed list of c_LabelNode objects that serves both as a stack
 * (p_Push670, p_Pop) and as an indexed list (p_Get8, p_Remove, p_Contains5, p_ToArray2). m_length
 * counts the live entries at the front of m_data, and any slot emptied by clearing, shrinking,
 * popping or removal is reset to m_NIL. The m_fast flag, set through p_FastAddRemove, decides
 * whether p_Remove keeps the entries in order. Enumeration direction comes from the static
 * m_forwards flag.
 */
package com.solvelix.wordvistas;

class c_EnStack76 {
    c_LabelNode[] m_data = new c_LabelNode[0];
    int m_length = 0;
    /**
     * When true, p_Remove moves the last entry into the gap instead of shifting, which gives up
     * order for a single move.
     */
    boolean m_fast = false;

    public final c_EnStack76 m_EnStack_new() {
        return this;
    }

    public final c_EnStack76 m_EnStack_new2(c_EnStack76 t_list) {
        m_data = (c_LabelNode[]) bb_std_lang.sliceArray(t_list.m_data, 0);
        m_length = t_list.m_length;
        return this;
    }

    public final c_EnStack76 m_EnStack_new3(c_LabelNode[] t_arr) {
        m_data = (c_LabelNode[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final void p_Clear() {
        for (int t_i = 0; t_i < m_length; t_i++) {
            m_data[t_i] = m_NIL;
        }
        m_length = 0;
    }

    static c_LabelNode m_NIL;

    public final boolean p_Contains5(c_LabelNode t_value) {
        for (int t_i = 0; t_i < m_length; t_i++) {
            // Matching goes through p_Equals12, which compares references, so a distinct node with
            // equal content is not found.
            if (p_Equals12(m_data[t_i], t_value)) {
                return true;
            }
        }
        return false;
    }

    public final boolean p_Equals12(c_LabelNode t_lhs, c_LabelNode t_rhs) {
        return t_lhs == t_rhs;
    }

    public final int p_FastAddRemove(boolean t_fast2) {
        m_fast = t_fast2;
        // Returns 0 whatever the flag; only the side effect matters.
        return 0;
    }

    public final c_LabelNode p_Get8(int t_index) {
        // Out-of-range indices yield null, which callers cannot tell apart from a stored null
        // entry.
        if (t_index < 0 || t_index >= m_length) {
            return null;
        }
        return m_data[t_index];
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final boolean p_IsNotEmpty() {
        return m_length > 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < m_length) {
            for (int t_i = t_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(m_data)) {
                // Example: length 4 with capacity 4, set to 20, resizes to max(18, 20) = 20.
                m_data = (c_LabelNode[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_LabelNode.class);
            }
        }
        m_length = t_newlength;
    }

    /**
     * Static, so it is shared by every c_EnStack76; setting it to zero reverses the next
     * enumeration of whichever instance is enumerated first.
     */
    static int m_forwards = 1;

    // A zero m_forwards requests one reverse enumeration; it is reset to forwards afterwards.
    public final c_EnStackEnumerator17 p_ObjectEnumerator() {
        c_EnStackEnumerator17 t_=m_forwards!=0 ? c_EnStackEnumerator17.m_Create(this) : c_EnStackReverseEnumerator17.m_Create(this);
        m_forwards=1;
        return t_;
    }

    public final c_LabelNode p_Pop() {
        // Returns null when empty; otherwise the top slot is cleared to m_NIL after its entry is
        // read.
        if (m_length > 0) {
            m_length -= 1;
            c_LabelNode t_v = m_data[m_length];
            m_data[m_length] = m_NIL;
            return t_v;
        } else {
            return null;
        }
    }

    public final void p_Push670(c_LabelNode t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            // Capacity grows 0, 10, 30, 70 as the array fills.
            m_data = (c_LabelNode[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_LabelNode.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push671(c_LabelNode[] t_values, int t_offset, int t_count) {
        // Converts the count to an end index clamped to the array length, so over-long counts
        // simply stop at the array end.
        t_count += t_offset;
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_count > bb_std_lang.length(t_values)) {
            t_count = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_count; t_i++) {
            p_Push670(t_values[t_i]);
        }
    }

    public final void p_Push672(c_LabelNode[] t_values, int t_offset) {
        p_Push671(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push673(c_LabelNode[] t_values) {
        p_Push671(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push674(c_EnStack76 t_stack, int t_offset, int t_count) {
        p_Push671(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push675(c_EnStack76 t_stack, int t_offset) {
        p_Push671(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push676(c_EnStack76 t_stack) {
        p_Push671(t_stack.m_data, 0, t_stack.p_Length());
    }

    public final boolean p_Remove(int t_iterator) {
        // Indices outside 0 to m_length - 1 leave the list unchanged and return false.
        if (t_iterator < 0 || t_iterator >= m_length) {
            return false;
        }
        if (m_fast) {
            if (m_length > 0) {
                // Fast mode on [A,B,C,D] removing index 1 gives [A,D,C]: D fills the gap and the
                // old last slot is cleared below.
                m_data[t_iterator] = m_data[m_length - 1];
            }
        } else {
            // Ordered mode shifts the later entries left one slot, so [A,B,C,D] removing index 1
            // gives [A,C,D].
            while (t_iterator < m_length - 1) {
                m_data[t_iterator] = m_data[t_iterator + 1];
                t_iterator += 1;
            }
        }
        m_length -= 1;
        // Shrinking first makes m_length point at the now-duplicate last slot, which is then set
        // to m_NIL.
        m_data[m_length] = m_NIL;
        return true;
    }

    public final c_LabelNode[] p_ToArray2(int t_num) {
        c_LabelNode[] t_arr;
        int t_returnCount = p_Length();
        // A t_num of zero or less, or one at least the length, returns every entry. With 5 entries
        // and t_num 3, only the first 3 are copied.
        if (t_num <= 0 || t_returnCount <= t_num) {
            t_arr = new c_LabelNode[t_returnCount];
        } else {
            t_arr = new c_LabelNode[t_num];
            t_returnCount = t_num;
        }
        for (int t_index = 0; t_index < t_returnCount; t_index++) {
            t_arr[t_index] = m_data[t_index];
        }
        return t_arr;
    }
}

/*
 * List-like stack of c_NodeGameLetter objects backed by a growable array, supporting search,
 * indexed reads and enumeration as well as pushes. Lookups compare by reference through
 * p_Equals14, and reads past the live range return null rather than failing. p_ObjectEnumerator
 * picks a forward or reverse enumerator from the class-wide m_forwards flag and resets it to
 * forward after each call, so a caller wanting reverse order sets it to 0 immediately before
 * enumerating.
 */
package com.solvelix.wordvistas;

class c_EnStack97 {
    public final c_EnStack97 m_EnStack_new() {
        return this;
    }

    public final c_EnStack97 m_EnStack_new2(c_EnStack97 t_other) {
        this.m_data = (c_NodeGameLetter[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        this.m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack97 m_EnStack_new3(c_NodeGameLetter[] t_data) {
        this.m_data = (c_NodeGameLetter[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    c_NodeGameLetter[] m_data = new c_NodeGameLetter[0];
    int m_length = 0;

    public final void p_Clear() {
        // Each live slot is reset to m_NIL before the length drops to 0, and the array keeps its
        // size for reuse.
        for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
            m_data[t_i] = m_NIL;
        }
        m_length = 0;
    }

    public final boolean p_Contains7(c_NodeGameLetter t_value) {
        for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
            if (p_Equals14(m_data[t_i], t_value)) {
                return true;
            }
        }
        return false;
    }

    public final boolean p_Equals14(c_NodeGameLetter t_x, c_NodeGameLetter t_y) {
        // This is reference identity, not content equality: two distinct letter objects holding
        // the same data never match.
        return t_x == t_y;
    }

    boolean m_fast = false;

    public final int p_FastAddRemove(boolean t_fast) {
        // Stores the flag and returns 0 whatever the input.
        this.m_fast = t_fast;
        return 0;
    }

    public final int p_Find6(c_NodeGameLetter t_value, int t_start) {
        // The search starts at t_start, so passing one past a previous hit finds the next
        // occurrence; -1 means no match in the rest.
        for (int t_i = t_start; t_i < m_length; t_i = t_i + 1) {
            if (p_Equals14(m_data[t_i], t_value)) {
                return t_i;
            }
        }
        return -1;
    }

    public final c_NodeGameLetter p_Get8(int t_index) {
        // Out-of-range indices, including negatives, give null instead of an array exception.
        if (t_index < 0 || t_index >= m_length) {
            return null;
        }
        return m_data[t_index];
    }

    public final c_NodeGameLetter p_GetFirst() {
        if (m_length > 0) {
            return m_data[0];
        }
        return null;
    }

    public final c_NodeGameLetter p_GetLast() {
        if (m_length > 0) {
            return m_data[m_length - 1];
        }
        return null;
    }

    public final boolean p_IsNotEmpty() {
        return m_length > 0;
    }

    static c_NodeGameLetter m_NIL;

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < m_length) {
            for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (t_newlength > bb_std_lang.length(m_data)) {
                // Example: 4 live letters in 10 slots, set to length 15, request max(18, 15) = 18
                // slots.
                m_data = (c_NodeGameLetter[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_NodeGameLetter.class);
            }
        }
        m_length = t_newlength;
    }

    /**
     * Because this is static, it is shared by every c_EnStack97 and affects whichever instance
     * calls p_ObjectEnumerator next.
     */
    static int m_forwards = 1;

    public final c_EnStackEnumerator15 p_ObjectEnumerator() {
        c_EnStackEnumerator15 t_rs = null;
        if (m_forwards != 0) {
            t_rs = c_EnStackEnumerator15.m_Create(this);
        } else {
            t_rs = c_EnStackReverseEnumerator15.m_Create(this);
        }
        // the next enumeration runs forwards again
        m_forwards = 1;
        return t_rs;
    }

    public final void p_Push817(c_NodeGameLetter t_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_NodeGameLetter[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_NodeGameLetter.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push818(c_NodeGameLetter[] t_values, int t_offset, int t_count) {
        int t_i = t_offset;
        // The start is clamped to 0 and the end to the array size, so offset 8 with count 5 on a
        // 10-element array pushes indices 8 and 9.
        int t_e = t_offset + t_count;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_e > bb_std_lang.length(t_values)) {
            t_e = bb_std_lang.length(t_values);
        }
        while (t_i < t_e) {
            p_Push817(t_values[t_i]);
            t_i += 1;
        }
    }

    public final void p_Push819(c_NodeGameLetter[] t_values, int t_offset) {
        p_Push818(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push820(c_NodeGameLetter[] t_values) {
        p_Push818(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push821(c_EnStack97 t_stack, int t_offset, int t_count) {
        p_Push818(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push822(c_EnStack97 t_stack, int t_offset) {
        // The count ends at the source's logical length, and the array clamp keeps the push inside the
        // source's storage.
        p_Push818(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push823(c_EnStack97 t_stack) {
        p_Push818(t_stack.m_data, 0, t_stack.p_Length());
    }
}

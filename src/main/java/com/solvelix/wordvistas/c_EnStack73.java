/*
 * Keeps a growable stack of c_IOnCDNDownloadComplete references in an array. m_length counts the
 * live entries at the front of m_data, and slots past it are reset to m_NIL. Single pushes grow
 * the array when it is full, and every bulk push goes through p_Push647. p_ObjectEnumerator
 * returns a forward or a reverse enumerator, chosen by the static m_forwards flag.
 */
package com.solvelix.wordvistas;

class c_EnStack73 {
    /**
     * Capacity can exceed m_length; only indices below m_length hold entries.
     */
    c_IOnCDNDownloadComplete[] m_data = new c_IOnCDNDownloadComplete[0];
    int m_length = 0;

    public final c_EnStack73 m_EnStack_new() {
        return this;
    }

    public final c_EnStack73 m_EnStack_new2(c_EnStack73 t_list) {
        m_data = (c_IOnCDNDownloadComplete[]) bb_std_lang.sliceArray(t_list.m_data, 0);
        m_length = t_list.m_length;
        return this;
    }

    public final c_EnStack73 m_EnStack_new3(c_IOnCDNDownloadComplete[] t_arr) {
        m_data = (c_IOnCDNDownloadComplete[]) bb_std_lang.sliceArray(t_arr, 0);
        m_length = bb_std_lang.length(t_arr);
        return this;
    }

    public final void p_Clear() {
        for (int t_i = 0; t_i < m_length; t_i++) {
            // Setting each slot to m_NIL, rather than only zeroing m_length, stops the array from
            // holding on to dropped entries.
            m_data[t_i] = m_NIL;
        }
        m_length = 0;
    }

    static c_IOnCDNDownloadComplete m_NIL;

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlength) {
        if (t_newlength < m_length) {
            for (int t_i = t_newlength; t_i < m_length; t_i++) {
                m_data[t_i] = m_NIL;
            }
        } else {
            // Growth takes the larger of doubling-plus-ten and the requested size: at length 4
            // with capacity 4, asking for 20 gives max(18, 20) = 20 slots.
            if (t_newlength > bb_std_lang.length(m_data)) {
                m_data = (c_IOnCDNDownloadComplete[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_IOnCDNDownloadComplete.class);
            }
        }
        m_length = t_newlength;
    }

    /**
     * The flag is static, so one instance setting it to zero changes the next enumeration of any
     * c_EnStack73.
     */
    static int m_forwards = 1;

    // A zero m_forwards requests one reverse enumeration; it is reset to forwards afterwards.
    public final c_EnStackEnumerator11 p_ObjectEnumerator() {
        c_EnStackEnumerator11 t_=m_forwards!=0 ? c_EnStackEnumerator11.m_Create(this) : c_EnStackReverseEnumerator11.m_Create(this);
        m_forwards=1;
        return t_;
    }

    public final void p_Push646(c_IOnCDNDownloadComplete t_value) {
        // A full array is resized to m_length * 2 + 10, so capacity goes 0, 10, 30, 70 as pushes
        // arrive.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_IOnCDNDownloadComplete[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_IOnCDNDownloadComplete.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push647(c_IOnCDNDownloadComplete[] t_values, int t_offset, int t_count) {
        // t_count becomes an exclusive end index clamped to the array length: offset 2 with count
        // 5 on a 4-element array pushes only indices 2 and 3.
        t_count += t_offset;
        if (t_offset < 0) {
            t_offset = 0;
        }
        if (t_count > bb_std_lang.length(t_values)) {
            t_count = bb_std_lang.length(t_values);
        }
        for (int t_i = t_offset; t_i < t_count; t_i++) {
            p_Push646(t_values[t_i]);
        }
    }

    public final void p_Push648(c_IOnCDNDownloadComplete[] t_values, int t_offset) {
        // Passing the whole array length as the count lets the clamp stop at the array end, so
        // everything from t_offset onward is pushed.
        p_Push647(t_values, t_offset, bb_std_lang.length(t_values));
    }

    public final void p_Push649(c_IOnCDNDownloadComplete[] t_values) {
        p_Push647(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push650(c_EnStack73 t_stack, int t_offset, int t_count) {
        p_Push647(t_stack.m_data, t_offset, t_count);
    }

    public final void p_Push651(c_EnStack73 t_stack, int t_offset) {
        p_Push647(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push652(c_EnStack73 t_stack) {
        p_Push647(t_stack.m_data, 0, t_stack.p_Length());
    }
}

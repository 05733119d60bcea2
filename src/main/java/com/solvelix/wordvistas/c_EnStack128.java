/*
 * Keeps c_SoundId references in an array-backed stack whose first m_length slots are live, and
 * hands out an enumerator whose direction the static m_forwards flag picks. Bulk pushes all go
 * through p_Push240, which clamps its range and appends item by item via p_Push239, where the
 * array grows when full. p_Clear, and p_Length2 when shrinking, overwrite dropped slots with m_NIL
 * but leave the array's capacity as it was.
 */
package com.solvelix.wordvistas;

class c_EnStack128 {
    /**
     * Static, so shared by every instance: 0 makes the next enumerator requested from any stack of
     * this class run in reverse.
     */
    static int m_forwards = 1;
    c_SoundId[] m_data = new c_SoundId[0];
    int m_length = 0;

    c_EnStack128() {
    }
    static c_SoundId m_NIL;

    public final c_EnStack128 m_EnStack_new() {
        return this;
    }

    public final c_EnStack128 m_EnStack_new2(c_EnStack128 t_other) {
        m_data = (c_SoundId[]) bb_std_lang.sliceArray(t_other.m_data, 0);
        m_length = t_other.m_length;
        return this;
    }

    public final c_EnStack128 m_EnStack_new3(c_SoundId[] t_data) {
        m_data = (c_SoundId[]) bb_std_lang.sliceArray(t_data, 0);
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Only the live slots are overwritten with m_NIL before the length drops to 0. Capacity is
     * kept, so later pushes up to it do not reallocate.
     */
    public final void p_Clear() {
        for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
            m_data[t_i] = m_NIL;
        }
        m_length = 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int t_newlen) {
        // t_newlen must not be negative, or the clearing loop writes below index 0 and fails.
        // Growing within capacity just moves m_length, so newly exposed slots keep whatever they
        // already held.
        if (t_newlen < m_length) {
            for (int t_i = t_newlen; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else if (t_newlen > bb_std_lang.length(m_data)) {
            m_data = (c_SoundId[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_SoundId.class);
        }
        m_length = t_newlen;
    }

    public final c_EnStackEnumerator25 p_ObjectEnumerator() {
        c_EnStackEnumerator25 t_enumerator=null;
        if (m_forwards != 0) {
            t_enumerator = c_EnStackEnumerator25.m_Create(this);
        } else {
            t_enumerator = c_EnStackReverseEnumerator25.m_Create(this);
        }
        // The flag is reset to 1 whatever it was, so a request for reverse order covers only this
        // one enumerator and later calls go forward again.
        m_forwards = 1;
        return t_enumerator;
    }

    public final void p_Push1020(c_SoundId[] t_values) {
        p_Push240(t_values, 0, bb_std_lang.length(t_values));
    }

    public final void p_Push1021(c_EnStack128 t_stack, int t_offset, int t_length) {
        p_Push240(t_stack.m_data, t_offset, t_length);
    }

    public final void p_Push1022(c_EnStack128 t_stack, int t_offset) {
        p_Push240(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
    }

    public final void p_Push1023(c_EnStack128 t_stack) {
        p_Push240(t_stack.m_data, 0, t_stack.p_Length());
    }

    public final void p_Push239(c_SoundId t_value) {
        // The array grows only when it is full: capacity 0 becomes 10, and 10 becomes 30.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_SoundId[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_SoundId.class);
        }
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push240(c_SoundId[] t_values, int t_offset, int t_length) {
        // The end is fixed before the loop starts, so pushing this stack onto itself adds exactly
        // its original elements even when growth replaces m_data.
        int t_end = t_offset + t_length;
        int t_i = t_offset;
        if (t_i < 0) {
            t_i = 0;
        }
        if (t_end > bb_std_lang.length(t_values)) {
            t_end = bb_std_lang.length(t_values);
        }
        while (t_i < t_end) {
            p_Push239(t_values[t_i]);
            t_i = t_i + 1;
        }
    }

    public final void p_Push241(c_SoundId[] t_values, int t_offset) {
        // The count is the array's whole size, so for a non-negative offset the end lies past the
        // array and is clamped back. Offset 3 on 8 elements pushes indices 3 to 7.
        p_Push240(t_values, t_offset, bb_std_lang.length(t_values));
    }
}

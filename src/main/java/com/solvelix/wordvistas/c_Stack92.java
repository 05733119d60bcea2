/*
 * A growable stack of c_EditGameData backed by an array. Pushes append at m_length, and pops take
 * the top entry and blank the slot it leaves with m_NIL. m_Stack_new2 starts the stack from a
 * slice of the given array, so it begins with that many entries.
 */
package com.solvelix.wordvistas;

class c_Stack92 {
    public c_Stack92() {
        m_data = new c_EditGameData[0];
        m_length = 0;
    }

    public final c_Stack92 m_Stack_new() {
        return this;
    }

    public final c_Stack92 m_Stack_new2(c_EditGameData[] values) {
        this.m_data = (c_EditGameData[]) bb_std_lang.sliceArray(values, 0);
        this.m_length = bb_std_lang.length(values);
        return this;
    }

    static c_EditGameData m_NIL;
    c_EditGameData[] m_data;
    int m_length;

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    /**
     * Needs a non-empty stack, which p_IsEmpty checks. At length 0 the index becomes -1 and the
     * array access throws.
     */
    public final c_EditGameData p_Pop() {
        int i = this.m_length - 1;
        this.m_length = i;
        c_EditGameData value = this.m_data[i];
        this.m_data[i] = m_NIL;
        return value;
    }

    public final void p_Push1055(c_EditGameData value) {
        // When full, the array grows to twice the length plus 10, so capacity goes 0, 10, 30, 70.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EditGameData[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, com.solvelix.wordvistas.c_EditGameData.class);
        }
        c_EditGameData[] values = this.m_data;
        int i = this.m_length;
        this.m_length = i + 1;
        values[i] = value;
    }

    /**
     * Pushes count elements one at a time from offset onward, so each one can trigger growth.
     */
    public final void p_Push1056(c_EditGameData[] values, int offset, int count) {
        for (int i = 0; i < count; i = i + 1) {
            p_Push1055(values[offset + i]);
        }
    }

    /**
     * Pushes everything from offset to the end of the array. An offset of 0 pushes the whole
     * array.
     */
    public final void p_Push1057(c_EditGameData[] values, int offset) {
        p_Push1056(values, offset, bb_std_lang.length(values) - offset);
    }
}

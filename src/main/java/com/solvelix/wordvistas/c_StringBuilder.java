/*
 * Collects string parts in an array that doubles when full. p_ToString joins only the first
 * m_index parts, with no separator.
 */
package com.solvelix.wordvistas;

class c_StringBuilder {
    public c_StringBuilder() {
        m_retStrings = bb_std_lang.emptyStringArray;
        m_index = 0;
    }

    public final c_StringBuilder m_StringBuilder_new(int i) {
        // The clamp to at least 1 matters because p_AddString grows by doubling, and doubling zero
        // never adds room.
        if (i < 1) {
            i = 1;
        }
        this.m_retStrings = bb_std_lang.stringArray(i);
        return this;
    }

    String[] m_retStrings;
    int m_index;

    public final void p_AddString(String value) {
        if (this.m_index == bb_std_lang.length(this.m_retStrings)) {
            // Sizes run 1, 2, 4, 8 as parts are added.
            this.m_retStrings = bb_std_lang.resize(this.m_retStrings, bb_std_lang.length(this.m_retStrings) * 2);
        }
        String[] parts = this.m_retStrings;
        int i = this.m_index;
        parts[i] = value;
        this.m_index = i + 1;
    }

    public final String p_ToString() {
        // A single part is returned as it is, without the join.
        if (this.m_index < 2) {
            return this.m_retStrings[0];
        }
        return bb_std_lang.join("", (String[]) bb_std_lang.sliceArray(this.m_retStrings, 0, this.m_index));
    }
}

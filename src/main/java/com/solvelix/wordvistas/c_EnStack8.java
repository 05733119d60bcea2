/*
 * Holds c_NodeAction references in a growable array whose first m_length slots are live. It
 * supports resizing, in-place removal of every entry identical to a given value, and enumeration.
 * The enumeration direction is chosen by a static flag that every instance shares.
 */
package com.solvelix.wordvistas;

class c_EnStack8 {
    c_EnStack8() {
    }

    c_NodeAction[] m_data = new c_NodeAction[0];
    int m_length = 0;

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Slots from the new length up to the old length are cleared to m_NIL. Growing beyond capacity
     * allocates max(m_length*2+10, newlength) slots.
     */
    public final void p_Length2(int t_newlength) {
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i = t_i + 1;
            }
        } else {
            if (t_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_NodeAction[]) bb_std_lang.resize(this.m_data,
                        bb_math.g_Max(m_length * 2 + 10, t_newlength), c_NodeAction.class);
            }
        }
        this.m_length = t_newlength;
    }

    public final c_EnStackEnumerator2 p_ObjectEnumerator() {
        c_EnStackEnumerator2 t_enumerator = null;
        // m_forwards is read once and then set back to 1, so setting it to 0 makes only the next
        // enumerator created, on any instance, a reverse one.
        if ((m_forwards) != 0) {
            t_enumerator = c_EnStackEnumerator2.m_Create(this);
        } else {
            t_enumerator = c_EnStackReverseEnumerator2.m_Create(this);
        }
        m_forwards = 1;
        return t_enumerator;
    }

    public final int p_RemoveEach2(c_NodeAction t_removevalue) {
        int t_delta = 0;
        int t_put = 0;
        int t_i = 0;
        // Survivors slide down to t_put in their original order. With [a,b,a,c] and a removed, b
        // moves to slot 0, c moves to slot 1, and delta ends at 2.
        while (t_i < this.m_length) {
            if (this.p_Equals3(this.m_data[t_i], t_removevalue)) {
                t_delta += 1;
            } else {
                if (t_i != t_put) {
                    this.m_data[t_put] = this.m_data[t_i];
                }
                t_put += 1;
            }
            t_i = t_i + 1;
        }
        // p_Length() still reports the old length here because m_length is lowered only after this
        // loop, so every slot left over by the compaction is cleared.
        while (t_put < this.p_Length()) {
            this.m_data[t_put] = m_NIL;
            t_put = t_put + 1;
        }
        this.m_length -= t_delta;
        return t_delta;
    }

    public final boolean p_Equals3(c_NodeAction t_lhs, c_NodeAction t_rhs) {
        // Matching is by reference identity, so an equal but distinct object is kept.
        return t_lhs == t_rhs;
    }

    static c_NodeAction m_NIL;
    static int m_forwards = 1;
}

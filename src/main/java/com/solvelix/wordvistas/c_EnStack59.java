package com.solvelix.wordvistas;

/**
 * Keeps a growable stack of c_Icon references in m_data, with m_length counting the used slots. It
 * only supports construction, reading and changing the length, and enumeration. The static
 * m_forwards flag, shared by all instances, picks a forward or reverse enumerator.
 */
class c_EnStack59 {
    c_Icon[] m_data = new c_Icon[0];
    int m_length = 0;
    static c_Icon m_NIL = null;
    /**
     * Nonzero means p_ObjectEnumerator builds a forward enumerator. A 0 set right before the call
     * gives a reverse one, and the call restores 1.
     */
    static int m_forwards = 1;

    c_EnStack59() {
    }

    public final c_EnStack59 m_EnStack_new() {
        return this;
    }

    public final c_EnStack59 m_EnStack_new2(c_EnStack59 stack) {
        this.m_data = (c_Icon[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack59 m_EnStack_new3(c_Icon[] icons) {
        this.m_data = (c_Icon[])bb_std_lang.sliceArray(icons, 0);
        this.m_length = bb_std_lang.length(icons);
        return this;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * A larger length past capacity resizes to max(m_length * 2 + 10, newLength). A smaller one
     * resets the trimmed slots to m_NIL.
     */
    public final void p_Length2(int newLength) {
        if (newLength >= this.m_length) {
            if (newLength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_Icon[])bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_Icon.class);
            }
        } else {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        }
        this.m_length = newLength;
    }

    public final c_EnStackEnumerator8 p_ObjectEnumerator() {
        c_EnStackEnumerator8 enumerator;
        if (m_forwards != 0) {
            c_EnStackEnumerator8 forward = c_EnStackEnumerator8.m_Create(this);
            enumerator = forward;
        } else {
            c_EnStackReverseEnumerator8 reverse = c_EnStackReverseEnumerator8.m_Create(this);
            enumerator = reverse;
        }
        // The direction only applies to this enumerator; later ones go forwards again
        m_forwards = 1;
        return enumerator;
    }
}

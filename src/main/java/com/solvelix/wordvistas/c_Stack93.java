/*
 * An array-backed stack of c_EnMapNode28 whose length can also be set directly. When the stack
 * shrinks or pops, the slots at or beyond m_length are blanked with m_NIL.
 */
package com.solvelix.wordvistas;

class c_Stack93 {
    public c_Stack93() {
        m_data = new c_EnMapNode28[0];
        m_length = 0;
    }

    public final c_Stack93 m_Stack_new() {
        return this;
    }

    public final c_Stack93 m_Stack_new2(c_EnMapNode28[] nodes) {
        this.m_data = (c_EnMapNode28[]) bb_std_lang.sliceArray(nodes, 0);
        this.m_length = bb_std_lang.length(nodes);
        return this;
    }

    static c_EnMapNode28 m_NIL;
    c_EnMapNode28[] m_data;
    int m_length;

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Growing past capacity reallocates to the larger of twice the length plus 10 and i. With
     * length 4 and capacity 10, i = 25 gives 25 and i = 12 gives 18.
     */
    public final void p_Length2(int i) {
        if (i < this.m_length) {
            for (int i2 = i; i2 < this.m_length; i2 = i2 + 1) {
                this.m_data[i2] = m_NIL;
            }
        } else if (i > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapNode28[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, i), com.solvelix.wordvistas.c_EnMapNode28.class);
        }
        this.m_length = i;
    }

    /**
     * Needs m_length above 0, or the index becomes -1.
     */
    public final c_EnMapNode28 p_Pop() {
        int i = this.m_length - 1;
        this.m_length = i;
        c_EnMapNode28 node = this.m_data[i];
        this.m_data[i] = m_NIL;
        return node;
    }
}

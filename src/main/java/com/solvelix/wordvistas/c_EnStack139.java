/*
 * LIFO stack of c_EnMapKeys5 references kept in m_data, with m_length counting the live entries
 * from index 0. Pushes write at index m_length and enlarge the array to twice the length plus ten
 * whenever it is full, so capacity goes from 0 to 10 and then from 10 to 30. p_Pop removes from
 * the top. The array and stack push overloads all reduce to p_Push1098, which clamps its bounds
 * and pushes one item at a time.
 */
package com.solvelix.wordvistas;

class c_EnStack139 {
    c_EnMapKeys5[] m_data = new c_EnMapKeys5[0];
    int m_length = 0;

    public final c_EnStack139 m_EnStack_new() {
        return this;
    }

    public final c_EnStack139 m_EnStack_new2(c_EnStack139 stack) {
        this.m_data = (c_EnMapKeys5[]) bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack139 m_EnStack_new3(c_EnMapKeys5[] arr) {
        this.m_data = (c_EnMapKeys5[]) bb_std_lang.sliceArray(arr, 0);
        this.m_length = bb_std_lang.length(arr);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int l) {
        // Shrinking overwrites each abandoned slot with m_NIL; growing past capacity reserves at
        // least l slots.
        if (l < this.m_length) {
            for (int i = l; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        } else if (l > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapKeys5[]) bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, l), c_EnMapKeys5.class);
        }
        this.m_length = l;
    }

    public final c_EnMapKeys5 p_Pop() {
        // An empty stack pops null and stays unchanged.
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnMapKeys5 r = this.m_data[this.m_length];
        // The vacated slot is overwritten with m_NIL so the array stops referring to the returned
        // object.
        this.m_data[this.m_length] = m_NIL;
        return r;
    }

    public final void p_Push1097(c_EnMapKeys5 v) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapKeys5[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnMapKeys5.class);
        }
        this.m_data[this.m_length] = v;
        this.m_length++;
    }

    public final void p_Push1098(c_EnMapKeys5[] x, int offset, int count) {
        // End index is taken before the start is clamped
        int count2 = offset + count;
        // For example, offset 3 and count 4 on a 5-element array give an end of 7, which is cut to
        // 5, so elements 3 and 4 are pushed.
        if (offset < 0) {
            offset = 0;
        }
        if (count2 > bb_std_lang.length(x)) {
            count2 = bb_std_lang.length(x);
        }
        while (offset < count2) {
            p_Push1097(x[offset]);
            offset++;
        }
    }

    public final void p_Push1099(c_EnMapKeys5[] x, int offset) {
        p_Push1098(x, offset, bb_std_lang.length(x));
    }

    public final void p_Push1100(c_EnMapKeys5[] x) {
        p_Push1098(x, 0, bb_std_lang.length(x));
    }

    public final void p_Push1101(c_EnStack139 x, int offset, int count) {
        p_Push1098(x.m_data, offset, count);
    }

    public final void p_Push1102(c_EnStack139 x, int offset) {
        // The end lands on the source's m_length, so only its live entries are appended.
        p_Push1098(x.m_data, offset, x.p_Length() - offset);
    }

    public final void p_Push1103(c_EnStack139 x) {
        p_Push1098(x.m_data, 0, x.p_Length());
    }

    /**
     * Filler written into slots freed by p_Pop and by a shrinking p_Length2.
     */
    static c_EnMapKeys5 m_NIL;
}

/*
 * Array-backed stack of c_EnKeyEnumerator5 objects. m_data holds the entries, and m_length is both
 * the count and the index of the next free slot. p_Push1104 grows the array to double the length
 * plus ten when every slot is used, and p_Pop reads and clears the top slot. The array and stack
 * push variants route through p_Push1105, which clamps the start to zero and the end to the array
 * size before pushing each element in order.
 */
package com.solvelix.wordvistas;

class c_EnStack140 {
    c_EnKeyEnumerator5[] m_data = new c_EnKeyEnumerator5[0];
    int m_length = 0;

    public final c_EnStack140 m_EnStack_new() {
        return this;
    }

    public final c_EnStack140 m_EnStack_new2(c_EnStack140 stack) {
        this.m_data = (c_EnKeyEnumerator5[]) bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack140 m_EnStack_new3(c_EnKeyEnumerator5[] arr) {
        this.m_data = (c_EnKeyEnumerator5[]) bb_std_lang.sliceArray(arr, 0);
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
        // Lowering the length fills the removed slots with m_NIL; raising it past capacity resizes
        // to the larger of m_length*2+10 and l.
        if (l < this.m_length) {
            for (int i = l; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        } else if (l > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnKeyEnumerator5[]) bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, l), c_EnKeyEnumerator5.class);
        }
        this.m_length = l;
    }

    public final c_EnKeyEnumerator5 p_Pop() {
        // Returns null when nothing is on the stack.
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnKeyEnumerator5 r = this.m_data[this.m_length];
        // The cleared slot stops the array from keeping the popped enumerator reachable.
        this.m_data[this.m_length] = m_NIL;
        return r;
    }

    public final void p_Push1104(c_EnKeyEnumerator5 v) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnKeyEnumerator5[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnKeyEnumerator5.class);
        }
        this.m_data[this.m_length] = v;
        this.m_length++;
    }

    public final void p_Push1105(c_EnKeyEnumerator5[] x, int offset, int count) {
        // End index is taken before the start is clamped
        int count2 = offset + count;
        // For example, offset 2 and count 10 on a 4-element array give an end of 12, which is cut
        // to 4, so elements 2 and 3 are pushed. A negative count pushes nothing.
        if (offset < 0) {
            offset = 0;
        }
        if (count2 > bb_std_lang.length(x)) {
            count2 = bb_std_lang.length(x);
        }
        while (offset < count2) {
            p_Push1104(x[offset]);
            offset++;
        }
    }

    public final void p_Push1106(c_EnKeyEnumerator5[] x, int offset) {
        // Count equals the array length, so the end always clamps to the array size and the push
        // runs from offset to the end.
        p_Push1105(x, offset, bb_std_lang.length(x));
    }

    public final void p_Push1107(c_EnKeyEnumerator5[] x) {
        p_Push1105(x, 0, bb_std_lang.length(x));
    }

    public final void p_Push1108(c_EnStack140 x, int offset, int count) {
        p_Push1105(x.m_data, offset, count);
    }

    public final void p_Push1109(c_EnStack140 x, int offset) {
        // The end is the source's m_length, so only its live entries are appended.
        p_Push1105(x.m_data, offset, x.p_Length() - offset);
    }

    public final void p_Push1110(c_EnStack140 x) {
        p_Push1105(x.m_data, 0, x.p_Length());
    }

    static c_EnKeyEnumerator5 m_NIL;
}

/*
 * Stack of c_EnStackEnumerator25 objects held in a resizable array, with m_length giving the
 * number of live entries counted from the bottom. Appending to a full array first grows it to
 * m_length*2+10 slots, e.g. 10 to 30. p_Pop removes the top and writes m_NIL in its place. The
 * array and stack push forms funnel into p_Push1112, which trims the requested range to the array
 * and appends elements through p_Push1111.
 */
package com.solvelix.wordvistas;

class c_EnStack141 {
    c_EnStackEnumerator25[] m_data = new c_EnStackEnumerator25[0];
    int m_length = 0;

    public final c_EnStack141 m_EnStack_new() {
        return this;
    }

    public final c_EnStack141 m_EnStack_new2(c_EnStack141 stack) {
        this.m_data = (c_EnStackEnumerator25[]) bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack141 m_EnStack_new3(c_EnStackEnumerator25[] arr) {
        // The new length is the array's full size, so every element passed in counts as pushed.
        this.m_data = (c_EnStackEnumerator25[]) bb_std_lang.sliceArray(arr, 0);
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
        // Shrinking replaces each dropped slot with m_NIL; growing beyond the array enlarges it to
        // at least l slots.
        if (l < this.m_length) {
            for (int i = l; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        } else if (l > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackEnumerator25[]) bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, l), c_EnStackEnumerator25.class);
        }
        this.m_length = l;
    }

    public final c_EnStackEnumerator25 p_Pop() {
        // An empty stack yields null.
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnStackEnumerator25 r = this.m_data[this.m_length];
        // Overwriting the old top with m_NIL means the array no longer references the enumerator
        // handed back.
        this.m_data[this.m_length] = m_NIL;
        return r;
    }

    public final void p_Push1111(c_EnStackEnumerator25 v) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackEnumerator25[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnStackEnumerator25.class);
        }
        this.m_data[this.m_length] = v;
        this.m_length++;
    }

    public final void p_Push1112(c_EnStackEnumerator25[] x, int offset, int count) {
        // End index is taken before the start is clamped
        int count2 = offset + count;
        // For example, offset 1 and count 2 give an end of 3, so elements 1 and 2 are pushed. A
        // negative offset moves only the start, which shortens the range.
        if (offset < 0) {
            offset = 0;
        }
        if (count2 > bb_std_lang.length(x)) {
            count2 = bb_std_lang.length(x);
        }
        while (offset < count2) {
            p_Push1111(x[offset]);
            offset++;
        }
    }

    public final void p_Push1113(c_EnStackEnumerator25[] x, int offset) {
        p_Push1112(x, offset, bb_std_lang.length(x));
    }

    public final void p_Push1114(c_EnStackEnumerator25[] x) {
        p_Push1112(x, 0, bb_std_lang.length(x));
    }

    public final void p_Push1115(c_EnStack141 x, int offset, int count) {
        // Bounds are checked against the source's array size, not its m_length.
        p_Push1112(x.m_data, offset, count);
    }

    public final void p_Push1116(c_EnStack141 x, int offset) {
        // Setting count to length minus offset makes the end the source's m_length.
        p_Push1112(x.m_data, offset, x.p_Length() - offset);
    }

    public final void p_Push1117(c_EnStack141 x) {
        p_Push1112(x.m_data, 0, x.p_Length());
    }

    static c_EnStackEnumerator25 m_NIL;
}

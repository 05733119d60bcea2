/*
 * Growable stack of c_EnStackReverseEnumerator25 entries. m_data holds the slots and m_length
 * counts the ones in use, so the top entry sits at m_length-1. A push into a full array resizes it
 * to m_length*2+10 before storing, and p_Pop hands back the top entry and clears its slot. The
 * overloads that push from arrays or other stacks all pass through p_Push1119, which clamps the
 * start and end before appending each element in order.
 */
package com.solvelix.wordvistas;

class c_EnStack142 {
    c_EnStackReverseEnumerator25[] m_data = new c_EnStackReverseEnumerator25[0];
    int m_length = 0;

    public final c_EnStack142 m_EnStack_new() {
        return this;
    }

    public final c_EnStack142 m_EnStack_new2(c_EnStack142 stack) {
        this.m_data = (c_EnStackReverseEnumerator25[]) bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack142 m_EnStack_new3(c_EnStackReverseEnumerator25[] arr) {
        // The length is taken from arr's size, so all of its elements become live entries.
        this.m_data = (c_EnStackReverseEnumerator25[]) bb_std_lang.sliceArray(arr, 0);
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
        // Reducing the length writes m_NIL over the slots beyond l; raising it past capacity grows
        // the array to the larger of m_length*2+10 and l.
        if (l < this.m_length) {
            for (int i = l; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        } else if (l > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackReverseEnumerator25[]) bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, l), c_EnStackReverseEnumerator25.class);
        }
        this.m_length = l;
    }

    public final c_EnStackReverseEnumerator25 p_Pop() {
        // With nothing stacked, null is returned and no state changes.
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnStackReverseEnumerator25 r = this.m_data[this.m_length];
        // Clearing the vacated slot drops the array's reference to the popped entry.
        this.m_data[this.m_length] = m_NIL;
        return r;
    }

    public final void p_Push1118(c_EnStackReverseEnumerator25 v) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnStackReverseEnumerator25[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnStackReverseEnumerator25.class);
        }
        this.m_data[this.m_length] = v;
        this.m_length++;
    }

    public final void p_Push1119(c_EnStackReverseEnumerator25[] x, int offset, int count) {
        // End index is taken before the start is clamped
        int count2 = offset + count;
        // For example, offset 0 and count 0 give an end of 0, so nothing is pushed. Offset 4 and
        // count 1 on a 4-element array end at 5, which is cut to 4, so again nothing is pushed.
        if (offset < 0) {
            offset = 0;
        }
        if (count2 > bb_std_lang.length(x)) {
            count2 = bb_std_lang.length(x);
        }
        while (offset < count2) {
            p_Push1118(x[offset]);
            offset++;
        }
    }

    public final void p_Push1120(c_EnStackReverseEnumerator25[] x, int offset) {
        p_Push1119(x, offset, bb_std_lang.length(x));
    }

    public final void p_Push1121(c_EnStackReverseEnumerator25[] x) {
        p_Push1119(x, 0, bb_std_lang.length(x));
    }

    public final void p_Push1122(c_EnStack142 x, int offset, int count) {
        // The range is clamped only to the source's array size, not to its m_length.
        p_Push1119(x.m_data, offset, count);
    }

    public final void p_Push1123(c_EnStack142 x, int offset) {
        // With count set to length minus offset, the end becomes the source's m_length whatever
        // offset is.
        p_Push1119(x.m_data, offset, x.p_Length() - offset);
    }

    public final void p_Push1124(c_EnStack142 x) {
        p_Push1119(x.m_data, 0, x.p_Length());
    }

    static c_EnStackReverseEnumerator25 m_NIL;
}

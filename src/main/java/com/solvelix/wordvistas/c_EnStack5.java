/*
 * Stores c_EnStackEnumerator references as a stack on a growable array, with m_length counting the
 * used front of m_data. Pushing writes at index m_length and popping reads from m_length - 1, so
 * the top is the last live slot. The array and range overloads of Push all delegate to p_Push51,
 * which calls p_Push50 for each element, so bulk pushes grow the array the same way single pushes
 * do.
 */
package com.solvelix.wordvistas;

class c_EnStack5 {
    /**
     * Filler written into slots that p_Pop or a shrinking p_Length2 vacates.
     */
    static c_EnStackEnumerator m_NIL;
    c_EnStackEnumerator[] m_data;
    int m_length;

    public final c_EnStack5 m_EnStack_new2(final c_EnStack5 stack) {
        this.m_data = (c_EnStackEnumerator[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack5 m_EnStack_new3(final c_EnStackEnumerator[] data) {
        this.m_data = (c_EnStackEnumerator[])bb_std_lang.sliceArray(data, 0);
        // Every element of the given array counts as pushed, so its last element becomes the top.
        this.m_length = bb_std_lang.length(data);
        return this;
    }

    c_EnStack5() {
        this.m_data = new c_EnStackEnumerator[0];
        this.m_length = 0;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(final int newLength) {
        if (newLength < this.m_length) {
            for (int i = newLength; i < this.m_length; ++i) {
                this.m_data[i] = m_NIL;
            }
        }
        else if (newLength > bb_std_lang.length(this.m_data)) {
            // Picks the larger of double the count plus ten and newLength: with count and capacity
            // 20, a request for 25 gives 50 slots.
            this.m_data = (c_EnStackEnumerator[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnStackEnumerator.class);
        }
        this.m_length = newLength;
    }

    public final c_EnStackEnumerator p_Pop() {
        if (this.m_length > 0) {
            --this.m_length;
            final c_EnStackEnumerator enumerator = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return enumerator;
        }
        return null;
    }

    public final void p_Push50(final c_EnStackEnumerator enumerator) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Runs only when every slot is taken; otherwise a push is a single store.
            this.m_data = (c_EnStackEnumerator[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackEnumerator.class);
        }
        this.m_data[this.m_length] = enumerator;
        ++this.m_length;
    }

    public final void p_Push51(final c_EnStackEnumerator[] array, final int offset, final int count) {
        final int end = offset + count;
        final int start = (offset >= 0) ? offset : 0;
        // The window is clamped to the array bounds; when offset + count does not exceed the
        // clamped start, nothing is pushed.
        final int limit = (end <= bb_std_lang.length(array)) ? end : bb_std_lang.length(array);
        for (int j = start; j < limit; ++j) {
            this.p_Push50(array[j]);
        }
    }

    public final void p_Push52(final c_EnStackEnumerator[] array, final int offset) {
        // Passing the array length as count makes p_Push51's clamp run from offset to the array's
        // end.
        this.p_Push51(array, offset, bb_std_lang.length(array));
    }

    public final void p_Push53(final c_EnStackEnumerator[] array) {
        this.p_Push51(array, 0, bb_std_lang.length(array));
    }

    public final void p_Push54(final c_EnStack5 stack, final int offset, final int count) {
        this.p_Push51(stack.m_data, offset, count);
    }

    public final void p_Push55(final c_EnStack5 stack, final int offset) {
        // With offset -3 on a stack of length 5, count is 8, end is 5 and start is 0, so all five
        // entries are pushed.
        this.p_Push51(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push56(final c_EnStack5 stack) {
        this.p_Push51(stack.m_data, 0, stack.p_Length());
    }

    /**
     * Returns this for chaining; the constructor has already left the stack empty.
     */
    public final c_EnStack5 m_EnStack_new() {
        return this;
    }
}

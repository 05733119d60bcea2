/*
 * Provides a growable LIFO container of c_EnValueEnumerator3 references. Entries live in m_data[0]
 * to m_data[m_length - 1], and the array's length is the capacity, which only pushes and p_Length2
 * enlarge apart from the copying constructors. Single pushes go through p_Push471, and every array
 * or stack overload goes through p_Push472, which clips the requested range to the source array
 * before pushing each element.
 */
package com.solvelix.wordvistas;

class c_EnStack53 {
    /**
     * Filler put into slots when they stop being live.
     */
    static c_EnValueEnumerator3 m_NIL;
    c_EnValueEnumerator3[] m_data;
    int m_length;

    public final c_EnStack53 m_EnStack_new() {
        return this;
    }

    c_EnStack53() {
        this.m_data = new c_EnValueEnumerator3[0];
        this.m_length = 0;
    }

    public final c_EnStack53 m_EnStack_new2(final c_EnStack53 stack) {
        this.m_data = (c_EnValueEnumerator3[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack53 m_EnStack_new3(final c_EnValueEnumerator3[] data) {
        this.m_data = (c_EnValueEnumerator3[])bb_std_lang.sliceArray(data, 0);
        // Each element of data is treated as already pushed, and the last element is the top.
        this.m_length = bb_std_lang.length(data);
        return this;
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
                // Dropped slots are overwritten with m_NIL one by one.
                this.m_data[i] = m_NIL;
            }
        }
        else if (newLength > bb_std_lang.length(this.m_data)) {
            // Growing picks max(m_length * 2 + 10, newLength): length 20 at capacity 20 asked for
            // 21 gets 50.
            this.m_data = (c_EnValueEnumerator3[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnValueEnumerator3.class);
        }
        this.m_length = newLength;
    }

    public final c_EnValueEnumerator3 p_Pop() {
        if (this.m_length > 0) {
            --this.m_length;
            final c_EnValueEnumerator3 enumerator = this.m_data[this.m_length];
            this.m_data[this.m_length] = m_NIL;
            return enumerator;
        }
        // Nothing to pop, so the result is null.
        return null;
    }

    public final void p_Push471(final c_EnValueEnumerator3 enumerator) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Only a full array is reallocated; 10 slots become 30 and 30 become 70.
            this.m_data = (c_EnValueEnumerator3[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnValueEnumerator3.class);
        }
        this.m_data[this.m_length] = enumerator;
        ++this.m_length;
    }

    public final void p_Push472(final c_EnValueEnumerator3[] array, final int offset, final int count) {
        final int end = offset + count;
        final int start = (offset >= 0) ? offset : 0;
        // The loop bounds are clamped; a count of zero or less, or an offset past the array's end,
        // pushes nothing.
        final int limit = (end <= bb_std_lang.length(array)) ? end : bb_std_lang.length(array);
        for (int j = start; j < limit; ++j) {
            this.p_Push471(array[j]);
        }
    }

    public final void p_Push473(final c_EnValueEnumerator3[] array, final int offset) {
        // count is the whole array length, and p_Push472 caps it at the array's end, so this
        // pushes from offset to the end.
        this.p_Push472(array, offset, bb_std_lang.length(array));
    }

    public final void p_Push474(final c_EnValueEnumerator3[] array) {
        this.p_Push472(array, 0, bb_std_lang.length(array));
    }

    public final void p_Push475(final c_EnStack53 stack, final int offset, final int count) {
        this.p_Push472(stack.m_data, offset, count);
    }

    public final void p_Push476(final c_EnStack53 stack, final int offset) {
        // A negative offset enlarges count by the same amount, so the pushed range still stops at
        // the other stack's length.
        this.p_Push472(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push477(final c_EnStack53 stack) {
        this.p_Push472(stack.m_data, 0, stack.p_Length());
    }
}

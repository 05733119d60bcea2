package com.solvelix.wordvistas;

/**
 * Holds c_EnKeyEnumerator objects in a growable stack: m_data is the storage and m_length the
 * number of live entries. Pushes fill index m_length and enlarge the array once it is full. Pops
 * return the top entry, or null when empty, and each vacated slot is reset to m_NIL. Every push
 * variant ends in p_Push546, which clips the requested range to the array before pushing entries
 * one by one.
 */
class c_EnStack58 {
    c_EnKeyEnumerator[] m_data = new c_EnKeyEnumerator[0];
    int m_length = 0;
    /**
     * Written into vacated slots by p_Pop and by shrinking p_Length2.
     */
    static c_EnKeyEnumerator m_NIL;

    c_EnStack58() {
    }

    public final c_EnStack58 m_EnStack_new() {
        return this;
    }

    public final c_EnStack58 m_EnStack_new2(c_EnStack58 stack) {
        this.m_data = (c_EnKeyEnumerator[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack58 m_EnStack_new3(c_EnKeyEnumerator[] enumerators) {
        this.m_data = (c_EnKeyEnumerator[])bb_std_lang.sliceArray(enumerators, 0);
        this.m_length = bb_std_lang.length(enumerators);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Raising the length past capacity gives max(m_length * 2 + 10, newLength) slots, so 5 to 12
     * gives max(20, 12) = 20. Lowering it clears the slots between the new and old lengths.
     */
    public final void p_Length2(int newLength) {
        if (newLength >= this.m_length) {
            if (newLength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnKeyEnumerator[])bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_EnKeyEnumerator.class);
            }
        } else {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        }
        this.m_length = newLength;
    }

    public final c_EnKeyEnumerator p_Pop() {
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnKeyEnumerator enumerator = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return enumerator;
    }

    public final void p_Push545(c_EnKeyEnumerator enumerator) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Growth doubles the length and adds 10, so the first push on an empty stack makes 10
            // slots.
            this.m_data = (c_EnKeyEnumerator[])bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnKeyEnumerator.class);
        }
        this.m_data[this.m_length] = enumerator;
        this.m_length++;
    }

    public final void p_Push546(c_EnKeyEnumerator[] enumerators, int offset, int count) {
        // Only the start is clamped at 0, and end stays offset + count. With offset 1 and count 9
        // on a 4-element array, the limit is 4 and indices 1 to 3 are pushed.
        int end = offset + count;
        int index = offset;
        if (offset < 0) {
            index = 0;
        }
        int limit = end;
        if (end > bb_std_lang.length(enumerators)) {
            limit = bb_std_lang.length(enumerators);
        }
        while (index < limit) {
            p_Push545(enumerators[index]);
            index++;
        }
    }

    public final void p_Push547(c_EnKeyEnumerator[] enumerators, int offset) {
        p_Push546(enumerators, offset, bb_std_lang.length(enumerators));
    }

    public final void p_Push548(c_EnKeyEnumerator[] enumerators) {
        p_Push546(enumerators, 0, bb_std_lang.length(enumerators));
    }

    public final void p_Push549(c_EnStack58 stack, int offset, int count) {
        p_Push546(stack.m_data, offset, count);
    }

    public final void p_Push550(c_EnStack58 stack, int offset) {
        // The count is min(length, length - offset), so length 5 with offset 2 gives min(5, 3) = 3
        // and pushes indices 2 to 4.
        p_Push546(stack.m_data, offset, Math.min(stack.p_Length(), stack.p_Length() - offset));
    }

    public final void p_Push551(c_EnStack58 stack) {
        p_Push546(stack.m_data, 0, stack.p_Length());
    }
}

package com.solvelix.wordvistas;

/**
 * Keeps a growable stack of c_EnEnumerator objects, where m_length marks how much of m_data is in
 * use. Pushes append and grow a full array; pops return the top or null when empty, and freed
 * slots are reset to m_NIL. Bulk pushes from arrays or other stacks all pass through p_Push58,
 * which bounds the range and pushes items singly.
 */
class c_EnStack6 {
    c_EnEnumerator[] m_data = new c_EnEnumerator[0];
    int m_length = 0;
    /**
     * Filler for slots freed by p_Pop or a shrinking p_Length2.
     */
    static c_EnEnumerator m_NIL = null;

    c_EnStack6() {
    }

    public final c_EnStack6 m_EnStack_new2(c_EnStack6 stack) {
        this.m_data = (c_EnEnumerator[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack6 m_EnStack_new3(c_EnEnumerator[] enumerators) {
        this.m_data = (c_EnEnumerator[])bb_std_lang.sliceArray(enumerators, 0);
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
     * Growing past capacity gives max(m_length * 2 + 10, newLength) slots. Shrinking resets the
     * slots being dropped.
     */
    public final void p_Length2(int newLength) {
        if (newLength >= this.m_length) {
            if (newLength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnEnumerator[])bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_EnEnumerator.class);
            }
        } else {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        }
        this.m_length = newLength;
    }

    public final c_EnEnumerator p_Pop() {
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnEnumerator enumerator = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return enumerator;
    }

    public final void p_Push57(c_EnEnumerator enumerator) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // A full array is resized to length * 2 + 10, so 10 slots become 30.
            this.m_data = (c_EnEnumerator[])bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnEnumerator.class);
        }
        this.m_data[this.m_length] = enumerator;
        this.m_length++;
    }

    public final void p_Push58(c_EnEnumerator[] enumerators, int offset, int count) {
        // end keeps the raw offset, so a negative offset shortens the run. Offset -1 with count 4
        // pushes indices 0 to 2.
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
            p_Push57(enumerators[index]);
            index++;
        }
    }

    public final void p_Push59(c_EnEnumerator[] enumerators, int offset) {
        p_Push58(enumerators, offset, bb_std_lang.length(enumerators));
    }

    public final void p_Push60(c_EnEnumerator[] enumerators) {
        p_Push58(enumerators, 0, bb_std_lang.length(enumerators));
    }

    public final void p_Push61(c_EnStack6 stack, int offset, int count) {
        p_Push58(stack.m_data, offset, count);
    }

    public final void p_Push62(c_EnStack6 stack, int offset) {
        // The count is the length less the raw offset, so length 6 with offset 4 pushes indices 4
        // and 5.
        p_Push58(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push63(c_EnStack6 stack) {
        p_Push58(stack.m_data, 0, stack.p_Length());
    }

    /**
     * The fields already start as an empty array and zero length, so nothing else needs setting
     * before returning this.
     */
    public final c_EnStack6 m_EnStack_new() {
        return this;
    }
}

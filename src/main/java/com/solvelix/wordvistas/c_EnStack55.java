/*
 * Keeps a growable last-in-first-out stack of c_EnValueEnumerator4 objects. m_data is the backing
 * array and m_length is the count of slots in use, so the array can be longer than the stack.
 * Pushes write at index m_length and grow the array when it is full. Pops read index m_length - 1,
 * and every removal puts m_NIL into the freed slot. Every bulk push goes through p_Push507, which
 * clamps the range to the source array and then pushes one element at a time.
 */
package com.solvelix.wordvistas;

class c_EnStack55 {
    /**
     * Static value written into slots that fall out of use through p_Pop or a shrinking p_Length2.
     */
    static c_EnValueEnumerator4 m_NIL;
    c_EnValueEnumerator4[] m_data = new c_EnValueEnumerator4[0];
    int m_length = 0;

    c_EnStack55() {
    }

    public final c_EnStack55 m_EnStack_new() {
        return this;
    }

    public final c_EnStack55 m_EnStack_new2(c_EnStack55 stack) {
        this.m_data = (c_EnValueEnumerator4[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack55 m_EnStack_new3(c_EnValueEnumerator4[] enumerators) {
        this.m_data = (c_EnValueEnumerator4[])bb_std_lang.sliceArray(enumerators, 0);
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
     * A length beyond capacity resizes to the larger of m_length * 2 + 10 and newLength, so going
     * from 4 to 50 gives max(18, 50) = 50 slots. A shorter length first resets the cut-off slots.
     */
    public final void p_Length2(int newLength) {
        if (newLength >= this.m_length) {
            if (newLength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnValueEnumerator4[])bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_EnValueEnumerator4.class);
            }
        } else {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        }
        this.m_length = newLength;
    }

    public final c_EnValueEnumerator4 p_Pop() {
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnValueEnumerator4 enumerator = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return enumerator;
    }

    public final void p_Push506(c_EnValueEnumerator4 enumerator) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // A full array grows to twice the length plus 10, so an empty stack gets 10 slots on
            // its first push and 30 on its eleventh.
            this.m_data = (c_EnValueEnumerator4[])bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnValueEnumerator4.class);
        }
        this.m_data[this.m_length] = enumerator;
        this.m_length++;
    }

    public final void p_Push507(c_EnValueEnumerator4[] enumerators, int offset, int count) {
        // end is computed from the unclamped offset, so only the start moves up to 0. With offset
        // 2 and count 10 on a 6-element array, limit drops to 6 and indices 2 to 5 are pushed.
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
            p_Push506(enumerators[index]);
            index++;
        }
    }

    public final void p_Push508(c_EnValueEnumerator4[] enumerators, int offset) {
        p_Push507(enumerators, offset, bb_std_lang.length(enumerators));
    }

    public final void p_Push509(c_EnValueEnumerator4[] enumerators) {
        p_Push507(enumerators, 0, bb_std_lang.length(enumerators));
    }

    public final void p_Push510(c_EnStack55 stack, int offset, int count) {
        p_Push507(stack.m_data, offset, count);
    }

    public final void p_Push511(c_EnStack55 stack, int offset) {
        // The count is the length less the offset floored at 0, so length 5 with offset 2 pushes
        // indices 2 to 4.
        p_Push507(stack.m_data, offset, stack.p_Length() - bb_math.g_Max(offset, 0));
    }

    public final void p_Push512(c_EnStack55 stack) {
        p_Push507(stack.m_data, 0, stack.p_Length());
    }
}

package com.solvelix.wordvistas;

/**
 * Keeps a growable stack whose entries are c_EnStackEnumerator8 objects, the type
 * c_EnStack59.p_ObjectEnumerator returns. m_length counts the occupied front of m_data. Pushes
 * append and enlarge a full array. Pops hand back the top entry, or null when empty, and reset its
 * slot to m_NIL. Every bulk push routes through p_Push553, which clips the range to the source
 * array.
 */
class c_EnStack60 {
    c_EnStackEnumerator8[] m_data = new c_EnStackEnumerator8[0];
    int m_length = 0;
    /**
     * Stored into slots left behind by p_Pop or by a shrinking p_Length2.
     */
    static c_EnStackEnumerator8 m_NIL;

    c_EnStack60() {
    }

    public final c_EnStack60 m_EnStack_new() {
        return this;
    }

    public final c_EnStack60 m_EnStack_new2(c_EnStack60 stack) {
        this.m_data = (c_EnStackEnumerator8[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack60 m_EnStack_new3(c_EnStackEnumerator8[] enumerators) {
        this.m_data = (c_EnStackEnumerator8[])bb_std_lang.sliceArray(enumerators, 0);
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
     * Extending beyond capacity allocates max(m_length * 2 + 10, newLength), so 2 to 8 gives
     * max(14, 8) = 14. Cutting back resets each discarded slot.
     */
    public final void p_Length2(int newLength) {
        if (newLength >= this.m_length) {
            if (newLength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnStackEnumerator8[])bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_EnStackEnumerator8.class);
            }
        } else {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        }
        this.m_length = newLength;
    }

    public final c_EnStackEnumerator8 p_Pop() {
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnStackEnumerator8 enumerator = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return enumerator;
    }

    public final void p_Push552(c_EnStackEnumerator8 enumerator) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Each resize of a full array doubles the length and adds 10, growing capacity 0, 10,
            // 30.
            this.m_data = (c_EnStackEnumerator8[])bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnStackEnumerator8.class);
        }
        this.m_data[this.m_length] = enumerator;
        this.m_length++;
    }

    public final void p_Push553(c_EnStackEnumerator8[] enumerators, int offset, int count) {
        // The end bound uses the unadjusted offset while the start is floored at 0. Offset 3 with
        // count 3 on a 5-element array pushes indices 3 and 4.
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
            p_Push552(enumerators[index]);
            index++;
        }
    }

    public final void p_Push554(c_EnStackEnumerator8[] enumerators, int offset) {
        p_Push553(enumerators, offset, bb_std_lang.length(enumerators));
    }

    public final void p_Push555(c_EnStackEnumerator8[] enumerators) {
        p_Push553(enumerators, 0, bb_std_lang.length(enumerators));
    }

    public final void p_Push556(c_EnStack60 stack, int offset, int count) {
        p_Push553(stack.m_data, offset, count);
    }

    public final void p_Push557(c_EnStack60 stack, int offset) {
        // The count equals the length minus the raw offset, so length 4 with offset 1 pushes
        // indices 1 to 3.
        p_Push553(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push558(c_EnStack60 stack) {
        p_Push553(stack.m_data, 0, stack.p_Length());
    }
}

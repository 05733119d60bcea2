package com.solvelix.wordvistas;

/**
 * Keeps a growable stack of c_EnMapKeys objects in m_data, with m_length counting the live entries
 * at the front. Single pushes append and enlarge a full array. Pops and shrinking reset freed
 * slots to m_NIL, and an empty pop returns null. Each bulk overload funnels into p_Push539, which
 * bounds the range and pushes element by element.
 */
class c_EnStack57 {
    c_EnMapKeys[] m_data = new c_EnMapKeys[0];
    int m_length = 0;
    /**
     * Value left behind in slots freed by p_Pop or by shrinking p_Length2.
     */
    static c_EnMapKeys m_NIL;

    c_EnStack57() {
    }

    public final c_EnStack57 m_EnStack_new() {
        return this;
    }

    public final c_EnStack57 m_EnStack_new2(c_EnStack57 stack) {
        this.m_data = (c_EnMapKeys[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack57 m_EnStack_new3(c_EnMapKeys[] keysArray) {
        this.m_data = (c_EnMapKeys[])bb_std_lang.sliceArray(keysArray, 0);
        this.m_length = bb_std_lang.length(keysArray);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * Expanding past capacity sizes the array to max(m_length * 2 + 10, newLength), so length 3 to
     * 40 gives 40. Contracting clears the surplus slots.
     */
    public final void p_Length2(int newLength) {
        if (newLength >= this.m_length) {
            if (newLength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_EnMapKeys[])bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_EnMapKeys.class);
            }
        } else {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        }
        this.m_length = newLength;
    }

    public final c_EnMapKeys p_Pop() {
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EnMapKeys keys = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return keys;
    }

    public final void p_Push538(c_EnMapKeys keys) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Capacity goes 0, 10, 30, 70 as successive full-array pushes double the length and
            // add 10.
            this.m_data = (c_EnMapKeys[])bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EnMapKeys.class);
        }
        this.m_data[this.m_length] = keys;
        this.m_length++;
    }

    public final void p_Push539(c_EnMapKeys[] keysArray, int offset, int count) {
        // A negative offset only raises the start to 0 while end keeps the raw sum. Offset -2 with
        // count 5 therefore pushes indices 0 to 2, clipped further if the array is shorter.
        int end = offset + count;
        int index = offset;
        if (offset < 0) {
            index = 0;
        }
        int limit = end;
        if (end > bb_std_lang.length(keysArray)) {
            limit = bb_std_lang.length(keysArray);
        }
        while (index < limit) {
            p_Push538(keysArray[index]);
            index++;
        }
    }

    public final void p_Push540(c_EnMapKeys[] keysArray, int offset) {
        p_Push539(keysArray, offset, bb_std_lang.length(keysArray));
    }

    public final void p_Push541(c_EnMapKeys[] keysArray) {
        p_Push539(keysArray, 0, bb_std_lang.length(keysArray));
    }

    public final void p_Push542(c_EnStack57 stack, int offset, int count) {
        p_Push539(stack.m_data, offset, count);
    }

    public final void p_Push543(c_EnStack57 stack, int offset) {
        // With length 5 and offset 2 the count is 3, so indices 2 to 4 are pushed.
        p_Push539(stack.m_data, offset, stack.p_Length() - bb_math.g_Max(offset, 0));
    }

    public final void p_Push544(c_EnStack57 stack) {
        p_Push539(stack.m_data, 0, stack.p_Length());
    }
}

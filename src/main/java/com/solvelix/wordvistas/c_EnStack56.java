/*
 * Keeps a growable stack of booleans, with m_data as the backing array and m_length as the used
 * count. Besides push and pop it supports indexed reads and writes, copying a whole stack and
 * enumeration. Out-of-range reads and a pop on an empty stack return false instead of failing, and
 * freed slots are reset to m_NIL. The static m_forwards flag picks the enumeration direction and
 * is shared by every instance of the class.
 */
package com.solvelix.wordvistas;

class c_EnStack56 {
    boolean[] m_data = bb_std_lang.emptyBoolArray;
    int m_length = 0;
    static boolean m_NIL = false;
    /**
     * A nonzero value makes p_ObjectEnumerator return a forward enumerator. Setting it to 0 just
     * before that call gives a reverse one, and the call then sets it back to 1.
     */
    static int m_forwards = 1;

    c_EnStack56() {
    }

    public final c_EnStack56 m_EnStack_new() {
        return this;
    }

    public final c_EnStack56 m_EnStack_new2(c_EnStack56 stack) {
        this.m_data = (boolean[])bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack56 m_EnStack_new3(boolean[] values) {
        this.m_data = (boolean[])bb_std_lang.sliceArray(values, 0);
        this.m_length = bb_std_lang.length(values);
        return this;
    }

    /**
     * Only the used slots are reset and the array is kept, so capacity survives a clear.
     */
    public final void p_Clear() {
        for (int i = 0; i < this.m_length; i++) {
            this.m_data[i] = m_NIL;
        }
        this.m_length = 0;
    }

    /**
     * false comes back both for a stored false and for an index outside 0 to m_length - 1, so the
     * two cases look the same to the caller.
     */
    public final boolean p_Get8(int index) {
        if (index < 0 || index >= this.m_length) {
            return false;
        }
        return this.m_data[index];
    }

    public final boolean p_GetLast() {
        if (this.m_length <= 0) {
            return false;
        }
        return this.m_data[this.m_length - 1];
    }

    public final boolean p_IsNotEmpty() {
        return this.m_length > 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    /**
     * A length beyond capacity resizes to max(m_length * 2 + 10, newLength). A shorter length
     * resets the dropped slots to m_NIL before m_length changes.
     */
    public final void p_Length2(int newLength) {
        if (newLength >= this.m_length) {
            if (newLength > bb_std_lang.length(this.m_data)) {
                this.m_data = (boolean[])bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), boolean.class);
            }
        } else {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        }
        this.m_length = newLength;
    }

    public final c_EnStackEnumerator30 p_ObjectEnumerator() {
        c_EnStackEnumerator30 enumerator;
        if (m_forwards != 0) {
            c_EnStackEnumerator30 forward = c_EnStackEnumerator30.m_Create(this);
            enumerator = forward;
        } else {
            // The reverse enumerator is held in a c_EnStackEnumerator30 variable, so its type must
            // be a subtype of the forward one.
            c_EnStackReverseEnumerator30 reverse = c_EnStackReverseEnumerator30.m_Create(this);
            enumerator = reverse;
        }
        // The direction only applies to this enumerator; later ones go forwards again
        m_forwards = 1;
        return enumerator;
    }

    public final boolean p_Pop() {
        if (this.m_length <= 0) {
            return false;
        }
        this.m_length--;
        boolean value = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return value;
    }

    public final void p_Push528(boolean value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (boolean[])bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, boolean.class);
        }
        this.m_data[this.m_length] = value;
        this.m_length++;
    }

    public final void p_Push529(boolean[] values, int offset, int count) {
        int end = offset + count;
        int index = offset;
        if (offset < 0) {
            index = 0;
        }
        int limit = end;
        if (end > bb_std_lang.length(values)) {
            limit = bb_std_lang.length(values);
        }
        while (index < limit) {
            p_Push528(values[index]);
            index++;
        }
    }

    public final void p_Push530(boolean[] values, int offset) {
        p_Push529(values, offset, bb_std_lang.length(values));
    }

    public final void p_Push531(boolean[] values) {
        p_Push529(values, 0, bb_std_lang.length(values));
    }

    public final void p_Push532(c_EnStack56 stack, int offset, int count) {
        p_Push529(stack.m_data, offset, count);
    }

    public final void p_Push533(c_EnStack56 stack, int offset) {
        // The count is the length minus the raw offset, so length 5 with offset 2 pushes indices 2
        // to 4.
        p_Push529(stack.m_data, offset, stack.p_Length() - offset);
    }

    public final void p_Push534(c_EnStack56 stack) {
        p_Push529(stack.m_data, 0, stack.p_Length());
    }

    /**
     * Makes this stack match the given one. A too-small array is resized to exactly the source
     * length; otherwise slots past the source length are reset. Elements 0 to length - 1 are then
     * copied. For example, with this at length 6 and the source at 3, slots 3 to 5 get m_NIL and
     * slots 0 to 2 are overwritten.
     */
    public final void p_Set59(c_EnStack56 stack) {
        if (stack.m_length >= bb_std_lang.length(this.m_data)) {
            this.m_data = (boolean[])bb_std_lang.resize(this.m_data, stack.m_length, boolean.class);
        } else if (this.m_length > stack.m_length) {
            for (int i = stack.m_length; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        }
        this.m_length = stack.p_Length();
        for (int i = 0; i < this.m_length; i++) {
            this.m_data[i] = stack.m_data[i];
        }
    }

    public final void p_Set8(int index, boolean value) {
        // Negative indexes are ignored silently.
        if (index < 0) {
            return;
        }
        // A write past capacity resizes to index * 2 + 10, so index 20 gives 50 slots.
        if (index >= bb_std_lang.length(this.m_data)) {
            this.m_data = (boolean[])bb_std_lang.resize(this.m_data, (index * 2) + 10, boolean.class);
        }
        // Writing past the end extends the stack to index + 1, so a write at 7 on a 3-element
        // stack leaves length 8.
        if (index >= this.m_length) {
            this.m_length = index + 1;
        }
        this.m_data[index] = value;
    }
}

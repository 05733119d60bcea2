/*
 * Stack of c_EventWatcher references stored in a growable array. m_length marks the top, and p_Pop
 * returns the entry just below it. A push into a full array enlarges it to m_length*2+10 slots
 * before writing. The array and stack push overloads all clamp their range in p_Push118 and then
 * append element by element through p_Push117.
 */
package com.solvelix.wordvistas;

class c_EnStack14 {
    c_EventWatcher[] m_data = new c_EventWatcher[0];
    int m_length = 0;

    public final c_EnStack14 m_EnStack_new2(c_EnStack14 stack) {
        // Length comes from the source's m_length rather than its array size, so only the source's
        // used entries count.
        this.m_data = (c_EventWatcher[]) bb_std_lang.sliceArray(stack.m_data, 0);
        this.m_length = stack.m_length;
        return this;
    }

    public final c_EnStack14 m_EnStack_new3(c_EventWatcher[] arr) {
        this.m_data = (c_EventWatcher[]) bb_std_lang.sliceArray(arr, 0);
        // Every element of arr counts as in use, since the length is the whole array length.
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
        // Cutting the length blanks the dropped slots with m_NIL; a larger l than capacity grows
        // the array to max(m_length*2+10, l).
        if (l < this.m_length) {
            for (int i = l; i < this.m_length; i++) {
                this.m_data[i] = m_NIL;
            }
        } else if (l > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EventWatcher[]) bb_std_lang.resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, l), c_EventWatcher.class);
        }
        this.m_length = l;
    }

    public final c_EventWatcher p_Pop() {
        // Popping an empty stack returns null without touching m_length.
        if (this.m_length <= 0) {
            return null;
        }
        this.m_length--;
        c_EventWatcher r = this.m_data[this.m_length];
        // Clearing the old top slot keeps the array from holding on to the popped watcher.
        this.m_data[this.m_length] = m_NIL;
        return r;
    }

    public final void p_Push117(c_EventWatcher v) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EventWatcher[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_EventWatcher.class);
        }
        this.m_data[this.m_length] = v;
        this.m_length++;
    }

    public final void p_Push118(c_EventWatcher[] x, int offset, int count) {
        // End index is taken before the start is clamped
        int count2 = offset + count;
        // For example, offset -1 and count 3 give an end of 2 and a start of 0, so only elements 0
        // and 1 are pushed.
        if (offset < 0) {
            offset = 0;
        }
        if (count2 > bb_std_lang.length(x)) {
            count2 = bb_std_lang.length(x);
        }
        while (offset < count2) {
            p_Push117(x[offset]);
            offset++;
        }
    }

    public final void p_Push119(c_EventWatcher[] x, int offset) {
        p_Push118(x, offset, bb_std_lang.length(x));
    }

    public final void p_Push120(c_EventWatcher[] x) {
        p_Push118(x, 0, bb_std_lang.length(x));
    }

    public final void p_Push121(c_EnStack14 x, int offset, int count) {
        p_Push118(x.m_data, offset, count);
    }

    public final void p_Push122(c_EnStack14 x, int offset) {
        // A count of length minus offset makes the end equal to the source's m_length.
        p_Push118(x.m_data, offset, x.p_Length() - offset);
    }

    public final void p_Push123(c_EnStack14 x) {
        p_Push118(x.m_data, 0, x.p_Length());
    }

    public final c_EnStack14 m_EnStack_new() {
        return this;
    }

    static c_EventWatcher m_NIL;
}

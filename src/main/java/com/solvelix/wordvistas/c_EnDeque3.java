/*
 * Queues boolean values in a growable ring buffer: p_PushLast4 writes at m__last, p_PopFirst reads
 * at m__first, and both indices wrap at m__capacity. p_Grow copies the contents to the front of a
 * larger array before a push could fill the last free slot, which keeps first == last meaning
 * empty. p_PopFirst returns false on an empty queue, the same as a stored false, so callers must
 * check p_Length when they need to tell the two apart.
 */
package com.solvelix.wordvistas;

class c_EnDeque3 {
    boolean[] m__data = new boolean[4];
    /**
     * Stays zero until the first push triggers p_Grow, which replaces the initial four-slot array
     * with one of 10 slots.
     */
    int m__capacity = 0;
    int m__last = 0;
    int m__first = 0;

    public final c_EnDeque3 m_EnDeque_new() {
        return this;
    }

    public final c_EnDeque3 m_EnDeque_new2(boolean[] t_arr) {
        this.m__data = (boolean[]) bb_std_lang.sliceArray(t_arr, 0);
        this.m__capacity = bb_std_lang.length(this.m__data);
        this.m__last = this.m__capacity;
        return this;
    }

    public final void p_Clear() {
        if (this.m__first <= this.m__last) {
            for (int t_i = this.m__first; t_i < this.m__last; t_i++) {
                this.m__data[t_i] = m_NIL;
            }
        } else {
            for (int t_i2 = 0; t_i2 < this.m__last; t_i2++) {
                this.m__data[t_i2] = m_NIL;
            }
            for (int t_i3 = this.m__first; t_i3 < this.m__capacity; t_i3++) {
                this.m__data[t_i3] = m_NIL;
            }
        }
        this.m__first = 0;
        this.m__last = 0;
    }

    static boolean m_NIL;

    public final void p_Grow() {
        int t_capacity = this.m__capacity;
        // The new capacity is twice the old one plus 10, so 0 becomes 10 and 10 becomes 30.
        boolean[] t_data = new boolean[(this.m__capacity * 2) + 10];
        if (this.m__first <= this.m__last) {
            for (int t_i = this.m__first; t_i < this.m__last; t_i++) {
                t_data[t_i - this.m__first] = this.m__data[t_i];
            }
            // In the unwrapped case the items shift down by m__first, so first 3, last 7 becomes
            // first 0, last 4.
            this.m__last -= this.m__first;
        } else {
            int t_n = t_capacity - this.m__first;
            for (int t_i2 = 0; t_i2 < t_n; t_i2++) {
                t_data[t_i2] = this.m__data[this.m__first + t_i2];
            }
            for (int t_i3 = 0; t_i3 < this.m__last; t_i3++) {
                t_data[t_n + t_i3] = this.m__data[t_i3];
            }
            this.m__last += t_n;
        }
        this.m__first = 0;
        this.m__capacity = bb_std_lang.length(t_data);
        this.m__data = t_data;
    }

    public final int p_Length() {
        if (this.m__last >= this.m__first) {
            return this.m__last - this.m__first;
        }
        // For wrapped contents, capacity 10, first 8, last 1 counts 2 + 1 = 3 items.
        return (this.m__capacity - this.m__first) + this.m__last;
    }

    public final boolean p_PopFirst() {
        if (p_Length() <= 0) {
            return false;
        }
        boolean v = this.m__data[this.m__first];
        this.m__data[this.m__first] = m_NIL;
        this.m__first++;
        if (this.m__first == this.m__capacity) {
            if (this.m__last == this.m__capacity) {
                this.m__last = 0;
            }
            this.m__first = 0;
        }
        return v;
    }

    public final void p_PushLast4(boolean t_value) {
        // Growing one step early keeps a slot free, so m__last never lands on m__first after a
        // push.
        if (p_Length() + 1 >= this.m__capacity) {
            p_Grow();
        }
        this.m__data[this.m__last] = t_value;
        this.m__last++;
        if (this.m__last == this.m__capacity) {
            this.m__last = 0;
        }
    }
}

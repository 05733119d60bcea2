/*
 * Holds c_NodeGameWord references in a growable ring buffer used as a first-in first-out queue.
 * p_PushLast3 appends at m__last, while p_PopFirst and p_GetFirst read at m__first, and both
 * indices wrap at m__capacity. p_Length works out the count from the two indices. p_Grow copies
 * the contents into a larger array whenever a push would leave no free slot, so first == last
 * always means empty.
 */
package com.solvelix.wordvistas;

class c_EnDeque2 {
    c_NodeGameWord[] m__data = new c_NodeGameWord[4];
    /**
     * Starts at 0 even though m__data has four slots, so the first push finds 0 + 1 >= 0 and calls
     * p_Grow, which allocates 0 * 2 + 10 = 10 slots.
     */
    int m__capacity = 0;
    int m__last = 0;
    int m__first = 0;

    public final c_EnDeque2 m_EnDeque_new() {
        return this;
    }

    public final c_EnDeque2 m_EnDeque_new2(c_NodeGameWord[] t_arr) {
        this.m__data = (c_NodeGameWord[]) bb_std_lang.sliceArray(t_arr, 0);
        this.m__capacity = bb_std_lang.length(this.m__data);
        // Marks the copied array as completely filled: with first 0 and last equal to capacity,
        // p_Length returns the whole array length.
        this.m__last = this.m__capacity;
        return this;
    }

    /**
     * Overwrites only the occupied slots with m_NIL, as one run or as two runs when the contents
     * wrap, then resets both indices.
     */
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

    static c_NodeGameWord m_NIL;

    public final c_NodeGameWord p_GetFirst() {
        if (p_Length() > 0) {
            return this.m__data[this.m__first % this.m__capacity];
        }
        return null;
    }

    public final void p_Grow() {
        int t_capacity = this.m__capacity;
        c_NodeGameWord[] t_data = new c_NodeGameWord[(this.m__capacity * 2) + 10];
        if (this.m__first <= this.m__last) {
            for (int t_i = this.m__first; t_i < this.m__last; t_i++) {
                t_data[t_i - this.m__first] = this.m__data[t_i];
            }
            this.m__last -= this.m__first;
        } else {
            // In the wrapped case, copies m__data[first..capacity) and then m__data[0..last) to
            // the front. For example, capacity 10, first 7, last 2 moves three and then two items,
            // leaving last 5 in a 30-slot array.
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
        // When the contents wrap, counts the tail of the array plus its head; capacity 10, first
        // 7, last 2 gives 3 + 2 = 5.
        return (this.m__capacity - this.m__first) + this.m__last;
    }

    public final c_NodeGameWord p_PopFirst() {
        if (p_Length() <= 0) {
            return null;
        }
        c_NodeGameWord v = this.m__data[this.m__first];
        this.m__data[this.m__first] = m_NIL;
        this.m__first++;
        // Wraps m__first at the end of the array; m__last is reset as well only when it sits at
        // capacity, as it does after m_EnDeque_new2.
        if (this.m__first == this.m__capacity) {
            if (this.m__last == this.m__capacity) {
                this.m__last = 0;
            }
            this.m__first = 0;
        }
        return v;
    }

    public final void p_PushLast3(c_NodeGameWord t_value) {
        // Grows while one free slot would still remain, so a push never moves m__last onto
        // m__first.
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

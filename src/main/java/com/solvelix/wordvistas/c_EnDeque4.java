/*
 * Stores c_GameLevel references in a growable ring buffer that can be filled from both ends.
 * p_PushFirst steps m__first back, p_PushLast5 writes at m__last, and p_PopFirst takes from
 * m__first, with each index wrapping at m__capacity. Both pushes call p_Grow first whenever the
 * push would leave no free slot. The contents then move to the front of a larger array, and first
 * == last still means empty.
 */
package com.solvelix.wordvistas;

class c_EnDeque4 {
    c_GameLevel[] m__data = new c_GameLevel[4];
    int m__capacity = 0;
    int m__last = 0;
    int m__first = 0;

    public final c_EnDeque4 m_EnDeque_new() {
        return this;
    }

    public final c_EnDeque4 m_EnDeque_new2(c_GameLevel[] t_arr) {
        this.m__data = (c_GameLevel[]) bb_std_lang.sliceArray(t_arr, 0);
        this.m__capacity = bb_std_lang.length(this.m__data);
        this.m__last = this.m__capacity;
        return this;
    }

    static c_GameLevel m_NIL;

    public final void p_Grow() {
        int t_capacity = this.m__capacity;
        // Capacity grows from c to 2c + 10, so a fresh queue gets 10 slots on its first push.
        c_GameLevel[] t_data = new c_GameLevel[(this.m__capacity * 2) + 10];
        if (this.m__first <= this.m__last) {
            for (int t_i = this.m__first; t_i < this.m__last; t_i++) {
                t_data[t_i - this.m__first] = this.m__data[t_i];
            }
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
        return (this.m__capacity - this.m__first) + this.m__last;
    }

    public final c_GameLevel p_PopFirst() {
        if (p_Length() <= 0) {
            return null;
        }
        c_GameLevel v = this.m__data[this.m__first];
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

    public final void p_PushFirst(c_GameLevel t_value) {
        if (p_Length() + 1 >= this.m__capacity) {
            p_Grow();
        }
        // Decrements before storing and wraps below zero to the last slot. On a fresh queue after
        // the 10-slot grow, m__first becomes 9 while m__last stays 0, so p_Length gives (10 - 9) +
        // 0 = 1.
        this.m__first--;
        if (this.m__first < 0) {
            this.m__first = this.m__capacity - 1;
        }
        this.m__data[this.m__first] = t_value;
    }

    public final void p_PushLast5(c_GameLevel t_value) {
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

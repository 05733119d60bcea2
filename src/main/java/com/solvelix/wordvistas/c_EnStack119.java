/*
 * a stack of c_EnStackReverseEnumerator21 references kept in a resizable array m_data, whose first
 * m_length slots are the contents, top last. appends go through p_Push971, which grows the array
 * when it is full, and every bulk push narrows its range in p_Push972 before pushing one by one;
 * p_Pop and p_Length2 give back slots by writing the static m_NIL into them
 */
package com.solvelix.wordvistas;

class c_EnStack119 {
    c_EnStackReverseEnumerator21[] m_data=new c_EnStackReverseEnumerator21[0];
    int m_length=0;
    c_EnStack119() {
    }
    public final c_EnStack119 m_EnStack_new() {
        return this;
    }
    public final c_EnStack119 m_EnStack_new2(c_EnStack119 t_stack) {
        m_data=(c_EnStackReverseEnumerator21[])bb_std_lang.sliceArray(t_stack.m_data,0);
        // only the source's live count is taken, so its spare capacity is not treated as entries
        m_length=t_stack.m_length;
        return this;
    }
    public final c_EnStack119 m_EnStack_new3(c_EnStackReverseEnumerator21[] t_data) {
        m_data=(c_EnStackReverseEnumerator21[])bb_std_lang.sliceArray(t_data,0);
        m_length=bb_std_lang.length(t_data);
        return this;
    }
    public final boolean p_IsEmpty() {
        return m_length==0;
    }
    public final int p_Length() {
        return m_length;
    }
    public final void p_Length2(int t_newlength) {
        if(t_newlength<m_length) {
            for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1) {
                m_data[t_i]=c_EnStack119.m_NIL;
            }
        } else {
            if(t_newlength>bb_std_lang.length(m_data)) {
                // the new capacity is at least t_newlength, so a jump from 0 to 50 sizes the array
                // to g_Max(10,50)
                m_data=(c_EnStackReverseEnumerator21[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackReverseEnumerator21.class);
            }
        }
        m_length=t_newlength;
    }
    public final c_EnStackReverseEnumerator21 p_Pop() {
        if(m_length>0) {
            m_length-=1;
            c_EnStackReverseEnumerator21 t_v=m_data[m_length];
            m_data[m_length]=c_EnStack119.m_NIL;
            return t_v;
        }
        return null;
    }
    public final void p_Push971(c_EnStackReverseEnumerator21 t_value) {
        if(m_length==bb_std_lang.length(m_data)) {
            // growth is doubling plus a constant, e.g. a full array of 30 becomes 70, so a run of
            // pushes resizes rarely
            m_data=(c_EnStackReverseEnumerator21[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator21.class);
        }
        m_data[m_length]=t_value;
        m_length+=1;
    }
    public final void p_Push972(c_EnStackReverseEnumerator21[] t_values,int t_offset,int t_count) {
        // negative offsets are clamped to 0 only after the end index is formed, so they shrink the
        // pushed range instead of shifting it
        t_count=t_offset+t_count;
        t_offset=bb_math.g_Max(t_offset,0);
        if(t_count>bb_std_lang.length(t_values)) {
            t_count=bb_std_lang.length(t_values);
        }
        for(int t_i=t_offset;t_i<t_count;t_i=t_i+1) {
            p_Push971(t_values[t_i]);
        }
    }
    public final void p_Push973(c_EnStackReverseEnumerator21[] t_values,int t_offset) {
        p_Push972(t_values,t_offset,bb_std_lang.length(t_values));
    }
    public final void p_Push974(c_EnStackReverseEnumerator21[] t_values) {
        p_Push972(t_values,0,bb_std_lang.length(t_values));
    }
    public final void p_Push975(c_EnStack119 t_stack,int t_offset,int t_count) {
        p_Push972(t_stack.m_data,t_offset,t_count);
    }
    public final void p_Push976(c_EnStack119 t_stack,int t_offset) {
        p_Push972(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
    }
    public final void p_Push977(c_EnStack119 t_stack) {
        // pushes the source's live entries from bottom to top, so they keep their order above this
        // stack's existing entries
        p_Push972(t_stack.m_data,0,t_stack.p_Length());
    }
    static c_EnStackReverseEnumerator21 m_NIL;
}

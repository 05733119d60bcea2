/*
 * a growable stack of c_NodeGameWordsFlyer references offering push overloads, in-order removal by
 * identity, and enumeration whose direction is picked by the static m_forwards flag. m_data holds
 * the entries and m_length the live count from index 0, with vacated slots set to the static
 * m_NIL. p_ObjectEnumerator reads m_forwards, returns a forward or reverse enumerator built on
 * this stack, and resets the flag to 1, so code wanting reverse order sets it to 0 right before
 * each enumeration; the flag is shared by all instances
 */
package com.solvelix.wordvistas;

class c_EnStack117 {
    c_NodeGameWordsFlyer[] m_data=new c_NodeGameWordsFlyer[0];
    int m_length=0;
    c_EnStack117() {
    }
    public final c_EnStack117 m_EnStack_new() {
        return this;
    }
    public final c_EnStack117 m_EnStack_new2(c_EnStack117 t_stack) {
        m_data=(c_NodeGameWordsFlyer[])bb_std_lang.sliceArray(t_stack.m_data,0);
        m_length=t_stack.m_length;
        return this;
    }
    public final c_EnStack117 m_EnStack_new3(c_NodeGameWordsFlyer[] t_data) {
        m_data=(c_NodeGameWordsFlyer[])bb_std_lang.sliceArray(t_data,0);
        m_length=bb_std_lang.length(t_data);
        return this;
    }
    /**
     * comparison is by reference identity, so p_RemoveEach11 drops only the very same object,
     * never a distinct object that happens to be equal
     */
    public final boolean p_Equals16(c_NodeGameWordsFlyer t_lhs,c_NodeGameWordsFlyer t_rhs) {
        return t_lhs==t_rhs;
    }
    public final int p_Length() {
        return m_length;
    }
    public final void p_Length2(int t_newlength) {
        if(t_newlength<m_length) {
            for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1) {
                m_data[t_i]=c_EnStack117.m_NIL;
            }
        } else {
            if(t_newlength>bb_std_lang.length(m_data)) {
                m_data=(c_NodeGameWordsFlyer[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_NodeGameWordsFlyer.class);
            }
        }
        m_length=t_newlength;
    }
    public final c_EnStackEnumerator21 p_ObjectEnumerator() {
        boolean t_forwards=false;
        c_EnStackEnumerator21 t_=null;
        // any nonzero value means forwards; only 0 selects the reverse enumerator
        t_forwards=c_EnStack117.m_forwards!=0;
        if(t_forwards) {
            t_=c_EnStackEnumerator21.m_Create(this);
        } else {
            t_=c_EnStackReverseEnumerator21.m_Create(this);
        }
        // reverse order applies to a single enumeration only
        c_EnStack117.m_forwards=1;
        return t_;
    }
    public final void p_Push957(c_NodeGameWordsFlyer t_value) {
        if(m_length==bb_std_lang.length(m_data)) {
            // a full array grows to m_length*2+10, e.g. 10 slots become 30
            m_data=(c_NodeGameWordsFlyer[])bb_std_lang.resize(m_data,m_length*2+10,c_NodeGameWordsFlyer.class);
        }
        m_data[m_length]=t_value;
        m_length+=1;
    }
    public final void p_Push958(c_NodeGameWordsFlyer[] t_values,int t_offset,int t_count) {
        t_count=t_offset+t_count;
        t_offset=bb_math.g_Max(t_offset,0);
        if(t_count>bb_std_lang.length(t_values)) {
            t_count=bb_std_lang.length(t_values);
        }
        for(int t_i=t_offset;t_i<t_count;t_i=t_i+1) {
            p_Push957(t_values[t_i]);
        }
    }
    public final void p_Push959(c_NodeGameWordsFlyer[] t_values,int t_offset) {
        p_Push958(t_values,t_offset,bb_std_lang.length(t_values));
    }
    public final void p_Push960(c_NodeGameWordsFlyer[] t_values) {
        p_Push958(t_values,0,bb_std_lang.length(t_values));
    }
    public final void p_Push961(c_EnStack117 t_stack,int t_offset,int t_count) {
        p_Push958(t_stack.m_data,t_offset,t_count);
    }
    public final void p_Push962(c_EnStack117 t_stack,int t_offset) {
        p_Push958(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
    }
    public final void p_Push963(c_EnStack117 t_stack) {
        p_Push958(t_stack.m_data,0,t_stack.p_Length());
    }
    public final int p_RemoveEach11(c_NodeGameWordsFlyer t_value) {
        int t_removed=0;
        int t_offset=0;
        // compacts in place: kept entries slide down to t_offset in their original order, e.g.
        // [a,b,a,c] removing a leaves [b,c] with 2 removed
        for(int t_i=0;t_i<m_length;t_i=t_i+1) {
            if(p_Equals16(m_data[t_i],t_value)) {
                t_removed+=1;
            } else {
                if(t_i!=t_offset) {
                    m_data[t_offset]=m_data[t_i];
                }
                t_offset+=1;
            }
        }
        // the tail is cleared before m_length is reduced because the loop's bound p_Length() still
        // reads the old length here
        for(int t_i2=t_offset;t_i2<p_Length();t_i2=t_i2+1) {
            m_data[t_i2]=c_EnStack117.m_NIL;
        }
        m_length-=t_removed;
        return t_removed;
    }
    static c_NodeGameWordsFlyer m_NIL;
    static int m_forwards=1;
}

/*
 * Holds c_EnStackReverseEnumerator9 references as a last-in-first-out stack. The first m_length
 * slots of m_data are the contents, and any later slots are spare capacity. Every push overload
 * ends in p_Push604, which grows m_data when it is full. p_Pop and p_Length2 overwrite the slots
 * they vacate with the static m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack67 {
  /*#internal*/ /*Field*/ c_EnStackReverseEnumerator9[] m_data=new c_EnStackReverseEnumerator9[0];

  public final c_EnStack67 m_EnStack_new() { /*Function*/ 
    return this;
  }

  public final c_EnStack67 m_EnStack_new2(c_EnStack67 t_other) { /*Function*/ 
    m_data=(c_EnStackReverseEnumerator9[])(bb_std_lang.sliceArray(t_other.m_data,0));
    m_length=t_other.m_length;
    return this;
  }

  public final c_EnStack67 m_EnStack_new3(c_EnStackReverseEnumerator9[] t_array) { /*Function*/ 
    m_data=(c_EnStackReverseEnumerator9[])(bb_std_lang.sliceArray(t_array,0));
    m_length=bb_std_lang.length(t_array);
    return this;
  }

  public final boolean p_IsEmpty() { /*Function*/ 
    return m_length==0;
  }

  /*#internal*/ /*Field*/ int m_length=0;

  public final int p_Length() { /*Function*/ 
    return m_length;
  }

  public final void p_Length2(int t_newlen) { /*Function*/ 
    if(t_newlen<m_length) {
      for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
        m_data[t_i]=m_NIL;
      }
    } else {
      if(t_newlen>bb_std_lang.length(m_data)) {
        // The new capacity is the larger of m_length*2+10 and t_newlen: from length 5 in 5 slots,
        // asking for 6 gives 20 slots, while asking for 100 gives 100.
        m_data=(c_EnStackReverseEnumerator9[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen), c_EnStackReverseEnumerator9.class);
      }
    }
    m_length=t_newlen;
  }

  public final c_EnStackReverseEnumerator9 p_Pop() { /*Function*/ 
    if(m_length>0) {
      m_length-=1;
      c_EnStackReverseEnumerator9 t_v=m_data[m_length];
      m_data[m_length]=m_NIL;
      return t_v;
    }
    // Popping an empty stack returns null, not m_NIL, and leaves m_length at zero.
    return null;
  }

  public final void p_Push604(c_EnStackReverseEnumerator9 t_value) { /*Function*/ 
    if(m_length==bb_std_lang.length(m_data)) {
      // Growth follows m_length*2+10, so a stack filled one item at a time has 10, then 30, then
      // 70 slots.
      m_data=(c_EnStackReverseEnumerator9[])bb_std_lang.resize(m_data,m_length*2+10, c_EnStackReverseEnumerator9.class);
    }
    m_data[m_length]=t_value;
    m_length+=1;
  }

  public final void p_Push605(c_EnStackReverseEnumerator9[] t_values,int t_offset,int t_count) { /*Function*/ 
    int t_from=t_offset;
    int t_to=t_offset+t_count;
    // Only the start is clamped, because t_to still uses the raw offset: offset -2 with count 5
    // pushes indices 0 to 2.
    if(t_from<0) {
      t_from=0;
    }
    if(t_to>bb_std_lang.length(t_values)) {
      t_to=bb_std_lang.length(t_values);
    }
    for(int t_i=t_from;t_i<t_to;t_i=t_i+1){
      p_Push604(t_values[t_i]);
    }
  }

  public final void p_Push606(c_EnStackReverseEnumerator9[] t_values,int t_offset) { /*Function*/ 
    p_Push605(t_values,t_offset,bb_std_lang.length(t_values));
  }

  public final void p_Push607(c_EnStackReverseEnumerator9[] t_values) { /*Function*/ 
    p_Push605(t_values,0,bb_std_lang.length(t_values));
  }

  public final void p_Push608(c_EnStack67 t_stack,int t_offset,int t_count) { /*Function*/ 
    p_Push605(t_stack.m_data,t_offset,t_count);
  }

  public final void p_Push609(c_EnStack67 t_stack,int t_offset) { /*Function*/ 
    // The count runs from t_offset to the other stack's length, so offset 2 on a stack of 8 pushes
    // its items 2 through 7.
    p_Push605(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
  }

  public final void p_Push610(c_EnStack67 t_stack) { /*Function*/ 
    p_Push605(t_stack.m_data,0,t_stack.p_Length());
  }

  /*#internal*/ static c_EnStackReverseEnumerator9 m_NIL;
}

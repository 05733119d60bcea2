/*
 * Keeps c_EnStackReverseEnumerator10 references in a stack over the array m_data, with m_length
 * serving as both the item count and the next free index. Single pushes go through p_Push632,
 * which resizes m_data once the count reaches its length. The bulk overloads turn their arguments
 * into a clamped index range for p_Push633. p_Pop and p_Length2 set released slots to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack71 {
  /*#internal*/ /*Field*/ c_EnStackReverseEnumerator10[] m_data=new c_EnStackReverseEnumerator10[0];

  public final c_EnStack71 m_EnStack_new() { /*Function*/ 
    return this;
  }

  public final c_EnStack71 m_EnStack_new2(c_EnStack71 t_other) { /*Function*/ 
    m_data=(c_EnStackReverseEnumerator10[])(bb_std_lang.sliceArray(t_other.m_data,0));
    m_length=t_other.m_length;
    return this;
  }

  public final c_EnStack71 m_EnStack_new3(c_EnStackReverseEnumerator10[] t_array) { /*Function*/ 
    m_data=(c_EnStackReverseEnumerator10[])(bb_std_lang.sliceArray(t_array,0));
    // All of t_array becomes stack content: a 4-element array gives a stack of length 4 with its
    // last element on top.
    m_length=bb_std_lang.length(t_array);
    return this;
  }

  public final boolean p_IsEmpty() { /*Function*/ 
    // This is true exactly when m_length is 0, even if m_data still has capacity from earlier
    // pushes.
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
        m_data=(c_EnStackReverseEnumerator10[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen), c_EnStackReverseEnumerator10.class);
      }
    }
    m_length=t_newlen;
  }

  public final c_EnStackReverseEnumerator10 p_Pop() { /*Function*/ 
    if(m_length>0) {
      m_length-=1;
      c_EnStackReverseEnumerator10 t_v=m_data[m_length];
      m_data[m_length]=m_NIL;
      return t_v;
    }
    return null;
  }

  public final void p_Push632(c_EnStackReverseEnumerator10 t_value) { /*Function*/ 
    if(m_length==bb_std_lang.length(m_data)) {
      // A full stack of 30 items grows to 70 slots before the 31st item goes in at index 30.
      m_data=(c_EnStackReverseEnumerator10[])bb_std_lang.resize(m_data,m_length*2+10, c_EnStackReverseEnumerator10.class);
    }
    m_data[m_length]=t_value;
    m_length+=1;
  }

  public final void p_Push633(c_EnStackReverseEnumerator10[] t_values,int t_offset,int t_count) { /*Function*/ 
    int t_from=t_offset;
    int t_to=t_offset+t_count;
    if(t_from<0) {
      t_from=0;
    }
    if(t_to>bb_std_lang.length(t_values)) {
      t_to=bb_std_lang.length(t_values);
    }
    for(int t_i=t_from;t_i<t_to;t_i=t_i+1){
      // Each element goes through p_Push632, so a long range may resize m_data several times.
      p_Push632(t_values[t_i]);
    }
  }

  public final void p_Push634(c_EnStackReverseEnumerator10[] t_values,int t_offset) { /*Function*/ 
    p_Push633(t_values,t_offset,bb_std_lang.length(t_values));
  }

  public final void p_Push635(c_EnStackReverseEnumerator10[] t_values) { /*Function*/ 
    p_Push633(t_values,0,bb_std_lang.length(t_values));
  }

  public final void p_Push636(c_EnStack71 t_stack,int t_offset,int t_count) { /*Function*/ 
    p_Push633(t_stack.m_data,t_offset,t_count);
  }

  public final void p_Push637(c_EnStack71 t_stack,int t_offset) { /*Function*/ 
    p_Push633(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
  }

  public final void p_Push638(c_EnStack71 t_stack) { /*Function*/ 
    // Pushes all of t_stack's items bottom first, so afterwards this stack's top is t_stack's top
    // item.
    p_Push633(t_stack.m_data,0,t_stack.p_Length());
  }

  /*#internal*/ static c_EnStackReverseEnumerator10 m_NIL;
}

/*
 * A growable stack of c_EnKeyEnumerator4 references kept in m_data, with m_length marking the top.
 * The array overload p_Push619 clamps its range and feeds each element to p_Push618. The other
 * push overloads only work out an offset and a count before calling it, so items land in source
 * order and p_Pop hands them back in reverse.
 */
package com.solvelix.wordvistas;

class c_EnStack69 {
  /*#internal*/ /*Field*/ c_EnKeyEnumerator4[] m_data=new c_EnKeyEnumerator4[0];

  public final c_EnStack69 m_EnStack_new() { /*Function*/ 
    return this;
  }

  public final c_EnStack69 m_EnStack_new2(c_EnStack69 t_other) { /*Function*/ 
    m_data=(c_EnKeyEnumerator4[])(bb_std_lang.sliceArray(t_other.m_data,0));
    m_length=t_other.m_length;
    return this;
  }

  public final c_EnStack69 m_EnStack_new3(c_EnKeyEnumerator4[] t_array) { /*Function*/ 
    m_data=(c_EnKeyEnumerator4[])(bb_std_lang.sliceArray(t_array,0));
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
        // Taking the maximum covers both a small step, which still gets doubled headroom, and a
        // large jump: length 8 in 8 slots asked for 12 gets 26 slots.
        m_data=(c_EnKeyEnumerator4[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen), c_EnKeyEnumerator4.class);
      }
    }
    m_length=t_newlen;
  }

  public final c_EnKeyEnumerator4 p_Pop() { /*Function*/ 
    // The top item sits at index m_length-1, so the count is lowered first and then used as the
    // index.
    if(m_length>0) {
      m_length-=1;
      c_EnKeyEnumerator4 t_v=m_data[m_length];
      // The vacated slot gets m_NIL so m_data stops referring to the popped item.
      m_data[m_length]=m_NIL;
      return t_v;
    }
    return null;
  }

  public final void p_Push618(c_EnKeyEnumerator4 t_value) { /*Function*/ 
    if(m_length==bb_std_lang.length(m_data)) {
      m_data=(c_EnKeyEnumerator4[])bb_std_lang.resize(m_data,m_length*2+10, c_EnKeyEnumerator4.class);
    }
    m_data[m_length]=t_value;
    m_length+=1;
  }

  public final void p_Push619(c_EnKeyEnumerator4[] t_values,int t_offset,int t_count) { /*Function*/ 
    int t_from=t_offset;
    int t_to=t_offset+t_count;
    if(t_from<0) {
      t_from=0;
    }
    if(t_to>bb_std_lang.length(t_values)) {
      t_to=bb_std_lang.length(t_values);
    }
    for(int t_i=t_from;t_i<t_to;t_i=t_i+1){
      p_Push618(t_values[t_i]);
    }
  }

  public final void p_Push620(c_EnKeyEnumerator4[] t_values,int t_offset) { /*Function*/ 
    p_Push619(t_values,t_offset,bb_std_lang.length(t_values));
  }

  public final void p_Push621(c_EnKeyEnumerator4[] t_values) { /*Function*/ 
    p_Push619(t_values,0,bb_std_lang.length(t_values));
  }

  public final void p_Push622(c_EnStack69 t_stack,int t_offset,int t_count) { /*Function*/ 
    p_Push619(t_stack.m_data,t_offset,t_count);
  }

  public final void p_Push623(c_EnStack69 t_stack,int t_offset) { /*Function*/ 
    p_Push619(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
  }

  public final void p_Push624(c_EnStack69 t_stack) { /*Function*/ 
    // Copies every item of t_stack onto this one from bottom to top, so t_stack's top item ends up
    // as this stack's top.
    p_Push619(t_stack.m_data,0,t_stack.p_Length());
  }

  /*#internal*/ static c_EnKeyEnumerator4 m_NIL;
}

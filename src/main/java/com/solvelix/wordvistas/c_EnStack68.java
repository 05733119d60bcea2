/*
 * Stores c_EnMapKeys4 references as a stack backed by the array m_data. m_length counts the live
 * slots from index 0, and later slots are unused capacity. Pushing appends at index m_length
 * through p_Push611, and popping takes from the top. Both p_Pop and p_Length2 write m_NIL into the
 * slots they release.
 */
package com.solvelix.wordvistas;

class c_EnStack68 {
  /*#internal*/ /*Field*/ c_EnMapKeys4[] m_data=new c_EnMapKeys4[0];

  public final c_EnStack68 m_EnStack_new() { /*Function*/ 
    return this;
  }

  public final c_EnStack68 m_EnStack_new2(c_EnStack68 t_other) { /*Function*/ 
    // The length comes from the other stack's count rather than from its array, because that array
    // can be longer than its item count.
    m_data=(c_EnMapKeys4[])(bb_std_lang.sliceArray(t_other.m_data,0));
    m_length=t_other.m_length;
    return this;
  }

  public final c_EnStack68 m_EnStack_new3(c_EnMapKeys4[] t_array) { /*Function*/ 
    m_data=(c_EnMapKeys4[])(bb_std_lang.sliceArray(t_array,0));
    // Here every element of t_array counts as an item, so the array length becomes the stack
    // length.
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
    // Shrinking clears indices t_newlen up to the old length. A negative t_newlen starts the loop
    // below zero and throws ArrayIndexOutOfBoundsException.
    if(t_newlen<m_length) {
      for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
        m_data[t_i]=m_NIL;
      }
    } else {
      if(t_newlen>bb_std_lang.length(m_data)) {
        m_data=(c_EnMapKeys4[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen), c_EnMapKeys4.class);
      }
    }
    m_length=t_newlen;
  }

  public final c_EnMapKeys4 p_Pop() { /*Function*/ 
    if(m_length>0) {
      m_length-=1;
      c_EnMapKeys4 t_v=m_data[m_length];
      m_data[m_length]=m_NIL;
      return t_v;
    }
    return null;
  }

  public final void p_Push611(c_EnMapKeys4 t_value) { /*Function*/ 
    if(m_length==bb_std_lang.length(m_data)) {
      m_data=(c_EnMapKeys4[])bb_std_lang.resize(m_data,m_length*2+10, c_EnMapKeys4.class);
    }
    m_data[m_length]=t_value;
    m_length+=1;
  }

  public final void p_Push612(c_EnMapKeys4[] t_values,int t_offset,int t_count) { /*Function*/ 
    int t_from=t_offset;
    int t_to=t_offset+t_count;
    if(t_from<0) {
      t_from=0;
    }
    if(t_to>bb_std_lang.length(t_values)) {
      t_to=bb_std_lang.length(t_values);
    }
    for(int t_i=t_from;t_i<t_to;t_i=t_i+1){
      p_Push611(t_values[t_i]);
    }
  }

  public final void p_Push613(c_EnMapKeys4[] t_values,int t_offset) { /*Function*/ 
    // Passing the full array length as the count is enough, because p_Push612 cuts t_to back to
    // the array end: offset 3 in 10 elements pushes indices 3 through 9.
    p_Push612(t_values,t_offset,bb_std_lang.length(t_values));
  }

  public final void p_Push614(c_EnMapKeys4[] t_values) { /*Function*/ 
    p_Push612(t_values,0,bb_std_lang.length(t_values));
  }

  public final void p_Push615(c_EnStack68 t_stack,int t_offset,int t_count) { /*Function*/ 
    p_Push612(t_stack.m_data,t_offset,t_count);
  }

  public final void p_Push616(c_EnStack68 t_stack,int t_offset) { /*Function*/ 
    p_Push612(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
  }

  public final void p_Push617(c_EnStack68 t_stack) { /*Function*/ 
    p_Push612(t_stack.m_data,0,t_stack.p_Length());
  }

  /*#internal*/ static c_EnMapKeys4 m_NIL;
}

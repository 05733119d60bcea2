/*
 * Manages c_EnStackEnumerator10 references as a last-in-first-out stack. Its items fill m_data
 * from index 0 up to m_length, and any further slots are spare room. Pushes append through
 * p_Push625 and pops read from the top. p_Length2 can cut or extend the count directly, growing
 * the array when needed.
 */
package com.solvelix.wordvistas;

class c_EnStack70 {
  /*#internal*/ /*Field*/ c_EnStackEnumerator10[] m_data=new c_EnStackEnumerator10[0];

  public final c_EnStack70 m_EnStack_new() { /*Function*/ 
    return this;
  }

  public final c_EnStack70 m_EnStack_new2(c_EnStack70 t_other) { /*Function*/ 
    m_data=(c_EnStackEnumerator10[])(bb_std_lang.sliceArray(t_other.m_data,0));
    m_length=t_other.m_length;
    return this;
  }

  public final c_EnStack70 m_EnStack_new3(c_EnStackEnumerator10[] t_array) { /*Function*/ 
    m_data=(c_EnStackEnumerator10[])(bb_std_lang.sliceArray(t_array,0));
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
    // Cutting the length overwrites the dropped slots with m_NIL. Extending only grows capacity
    // and writes nothing into the new slots, so they keep whatever m_data holds there.
    if(t_newlen<m_length) {
      for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
        m_data[t_i]=m_NIL;
      }
    } else {
      if(t_newlen>bb_std_lang.length(m_data)) {
        // A length of 20 in 20 slots raised to 21 gets max(50, 21) = 50 slots.
        m_data=(c_EnStackEnumerator10[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen), c_EnStackEnumerator10.class);
      }
    }
    m_length=t_newlen;
  }

  public final c_EnStackEnumerator10 p_Pop() { /*Function*/ 
    if(m_length>0) {
      m_length-=1;
      c_EnStackEnumerator10 t_v=m_data[m_length];
      m_data[m_length]=m_NIL;
      return t_v;
    }
    // With no item, the result is null and m_length is unchanged.
    return null;
  }

  public final void p_Push625(c_EnStackEnumerator10 t_value) { /*Function*/ 
    if(m_length==bb_std_lang.length(m_data)) {
      m_data=(c_EnStackEnumerator10[])bb_std_lang.resize(m_data,m_length*2+10, c_EnStackEnumerator10.class);
    }
    m_data[m_length]=t_value;
    m_length+=1;
  }

  public final void p_Push626(c_EnStackEnumerator10[] t_values,int t_offset,int t_count) { /*Function*/ 
    int t_from=t_offset;
    // With offset 2 and count 3 on a 10-element array, t_from is 2 and t_to is 5, so indices 2, 3
    // and 4 are pushed.
    int t_to=t_offset+t_count;
    if(t_from<0) {
      t_from=0;
    }
    if(t_to>bb_std_lang.length(t_values)) {
      t_to=bb_std_lang.length(t_values);
    }
    for(int t_i=t_from;t_i<t_to;t_i=t_i+1){
      p_Push625(t_values[t_i]);
    }
  }

  public final void p_Push627(c_EnStackEnumerator10[] t_values,int t_offset) { /*Function*/ 
    p_Push626(t_values,t_offset,bb_std_lang.length(t_values));
  }

  public final void p_Push628(c_EnStackEnumerator10[] t_values) { /*Function*/ 
    p_Push626(t_values,0,bb_std_lang.length(t_values));
  }

  public final void p_Push629(c_EnStack70 t_stack,int t_offset,int t_count) { /*Function*/ 
    p_Push626(t_stack.m_data,t_offset,t_count);
  }

  public final void p_Push630(c_EnStack70 t_stack,int t_offset) { /*Function*/ 
    // Deriving the count from p_Length pushes the items from t_offset to the top of t_stack. An
    // offset at or beyond its length pushes nothing.
    p_Push626(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
  }

  public final void p_Push631(c_EnStack70 t_stack) { /*Function*/ 
    p_Push626(t_stack.m_data,0,t_stack.p_Length());
  }

  /*#internal*/ static c_EnStackEnumerator10 m_NIL;
}

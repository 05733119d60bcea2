/*
 * Collects c_CDNFile references in the array m_data, with m_length counting the filled slots from
 * index 0. Its methods only append values, report the count, or set it through p_Length2. Every
 * push overload ends in p_Push639, which appends one value and grows the array when it is full.
 */
package com.solvelix.wordvistas;

class c_EnStack72 {
  /*#internal*/ /*Field*/ c_CDNFile[] m_data=new c_CDNFile[0];

  public final c_EnStack72 m_EnStack_new() { /*Function*/ 
    return this;
  }

  public final c_EnStack72 m_EnStack_new2(c_EnStack72 t_other) { /*Function*/ 
    m_data=(c_CDNFile[])(bb_std_lang.sliceArray(t_other.m_data,0));
    m_length=t_other.m_length;
    return this;
  }

  public final c_EnStack72 m_EnStack_new3(c_CDNFile[] t_array) { /*Function*/ 
    m_data=(c_CDNFile[])(bb_std_lang.sliceArray(t_array,0));
    m_length=bb_std_lang.length(t_array);
    return this;
  }

  /*#internal*/ /*Field*/ int m_length=0;

  public final int p_Length() { /*Function*/ 
    return m_length;
  }

  public final void p_Length2(int t_newlen) { /*Function*/ 
    if(t_newlen<m_length) {
      for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
        // Dropped entries are set to m_NIL, so lowering the count to 0 empties the list without
        // replacing m_data.
        m_data[t_i]=m_NIL;
      }
    } else {
      if(t_newlen>bb_std_lang.length(m_data)) {
        m_data=(c_CDNFile[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen), c_CDNFile.class);
      }
    }
    m_length=t_newlen;
  }

  public final void p_Push639(c_CDNFile t_value) { /*Function*/ 
    if(m_length==bb_std_lang.length(m_data)) {
      // Appending to 10 values in 10 slots resizes the array to 30 before the new value is stored
      // at index 10.
      m_data=(c_CDNFile[])bb_std_lang.resize(m_data,m_length*2+10, c_CDNFile.class);
    }
    m_data[m_length]=t_value;
    m_length+=1;
  }

  public final void p_Push640(c_CDNFile[] t_values,int t_offset,int t_count) { /*Function*/ 
    int t_from=t_offset;
    int t_to=t_offset+t_count;
    if(t_from<0) {
      t_from=0;
    }
    if(t_to>bb_std_lang.length(t_values)) {
      // The end is clamped to the array length but the start only to zero, so offset 12 on a
      // 10-element array pushes nothing.
      t_to=bb_std_lang.length(t_values);
    }
    for(int t_i=t_from;t_i<t_to;t_i=t_i+1){
      p_Push639(t_values[t_i]);
    }
  }

  public final void p_Push641(c_CDNFile[] t_values,int t_offset) { /*Function*/ 
    p_Push640(t_values,t_offset,bb_std_lang.length(t_values));
  }

  public final void p_Push642(c_CDNFile[] t_values) { /*Function*/ 
    p_Push640(t_values,0,bb_std_lang.length(t_values));
  }

  public final void p_Push643(c_EnStack72 t_stack,int t_offset,int t_count) { /*Function*/ 
    p_Push640(t_stack.m_data,t_offset,t_count);
  }

  public final void p_Push644(c_EnStack72 t_stack,int t_offset) { /*Function*/ 
    p_Push640(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
  }

  public final void p_Push645(c_EnStack72 t_stack) { /*Function*/ 
    // Appends t_stack's first p_Length() entries in index order.
    p_Push640(t_stack.m_data,0,t_stack.p_Length());
  }

  /*#internal*/ static c_CDNFile m_NIL;
}

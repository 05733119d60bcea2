/*
 * Implements a stack of c_EnStackReverseEnumerator references on the array m_data, whose slots
 * below m_length hold the items in push order. p_Push64 stores each pushed item and grows the
 * array when it is full. The array and stack overloads reduce to a clamped index range that is
 * passed to p_Push65. Shrinking through p_Pop or p_Length2 fills the freed slots with m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack7 {
  /*#internal*/ /*Field*/ c_EnStackReverseEnumerator[] m_data=new c_EnStackReverseEnumerator[0];

  public final c_EnStack7 m_EnStack_new2(c_EnStack7 t_other) { /*Function*/ 
    m_data=(c_EnStackReverseEnumerator[])(bb_std_lang.sliceArray(t_other.m_data,0));
    m_length=t_other.m_length;
    return this;
  }

  public final c_EnStack7 m_EnStack_new3(c_EnStackReverseEnumerator[] t_array) { /*Function*/ 
    m_data=(c_EnStackReverseEnumerator[])(bb_std_lang.sliceArray(t_array,0));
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
        // Slots past the new length are overwritten so the array drops its references to the
        // removed items.
        m_data[t_i]=m_NIL;
      }
    } else {
      if(t_newlen>bb_std_lang.length(m_data)) {
        m_data=(c_EnStackReverseEnumerator[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen), c_EnStackReverseEnumerator.class);
      }
    }
    m_length=t_newlen;
  }

  public final c_EnStackReverseEnumerator p_Pop() { /*Function*/ 
    if(m_length>0) {
      m_length-=1;
      c_EnStackReverseEnumerator t_v=m_data[m_length];
      m_data[m_length]=m_NIL;
      return t_v;
    }
    return null;
  }

  public final void p_Push64(c_EnStackReverseEnumerator t_value) { /*Function*/ 
    if(m_length==bb_std_lang.length(m_data)) {
      // Resizing happens only when m_length equals the capacity, so a fresh stack grows to 10
      // slots on its first push, then to 30 once those fill.
      m_data=(c_EnStackReverseEnumerator[])bb_std_lang.resize(m_data,m_length*2+10, c_EnStackReverseEnumerator.class);
    }
    m_data[m_length]=t_value;
    m_length+=1;
  }

  public final void p_Push65(c_EnStackReverseEnumerator[] t_values,int t_offset,int t_count) { /*Function*/ 
    int t_from=t_offset;
    int t_to=t_offset+t_count;
    if(t_from<0) {
      t_from=0;
    }
    if(t_to>bb_std_lang.length(t_values)) {
      // t_to is cut to the array length, so asking for 5 items from offset 8 of a 10-element array
      // pushes just indices 8 and 9.
      t_to=bb_std_lang.length(t_values);
    }
    for(int t_i=t_from;t_i<t_to;t_i=t_i+1){
      p_Push64(t_values[t_i]);
    }
  }

  public final void p_Push66(c_EnStackReverseEnumerator[] t_values,int t_offset) { /*Function*/ 
    p_Push65(t_values,t_offset,bb_std_lang.length(t_values));
  }

  public final void p_Push67(c_EnStackReverseEnumerator[] t_values) { /*Function*/ 
    p_Push65(t_values,0,bb_std_lang.length(t_values));
  }

  public final void p_Push68(c_EnStack7 t_stack,int t_offset,int t_count) { /*Function*/ 
    p_Push65(t_stack.m_data,t_offset,t_count);
  }

  public final void p_Push69(c_EnStack7 t_stack,int t_offset) { /*Function*/ 
    // With offset 3 on a stack of 5 items, the count is 2, which covers its items 3 and 4.
    p_Push65(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
  }

  public final void p_Push70(c_EnStack7 t_stack) { /*Function*/ 
    p_Push65(t_stack.m_data,0,t_stack.p_Length());
  }

  /*#internal*/ static c_EnStackReverseEnumerator m_NIL;
  /**
   * Does no setup and returns this, leaving the empty array and zero length from the field
   * initializers.
   */
  public final c_EnStack7 m_EnStack_new() { /*Function*/ 
    return this;
  }
}

/*
 * Manages c_NodeGameWord references as an array-backed stack that also offers list operations:
 * indexed get and set, identity search, removal by index or value, random pop, copying from
 * another stack, and export to an array. m_fast chooses whether removal keeps order. Slots past
 * m_length are overwritten with m_NIL whenever the stack shrinks.
 */
package com.solvelix.wordvistas;

class c_EnStack94 {
	c_NodeGameWord[] m_data;
	int m_length;
	public c_EnStack94() {
		m_data = new c_NodeGameWord[0];
		m_length = 0;
	}
	public final c_EnStack94 m_EnStack_new() {
		return this;
	}
	public final c_EnStack94 m_EnStack_new2(c_EnStack94 t_other) {
		m_data = (c_NodeGameWord[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack94 m_EnStack_new3(c_NodeGameWord[] t_values) {
		m_data = (c_NodeGameWord[])bb_std_lang.sliceArray(t_values,0);
		m_length = bb_std_lang.length(t_values);
		return this;
	}
	static c_NodeGameWord m_NIL;
	public final void p_Clear() {
		for(int t_i=0;t_i<m_length;t_i=t_i+1) {
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	/**
	 * Equality is reference identity, so Contains6 and RemoveEach9 match only the very same
	 * object.
	 */
	public final boolean p_Equals13(c_NodeGameWord t_lhs,c_NodeGameWord t_rhs) {
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains6(c_NodeGameWord t_value) {
		for(int t_i=0;t_i<m_length;t_i=t_i+1) {
			if(p_Equals13(m_data[t_i],t_value)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * When true, Remove fills the gap with the last element instead of shifting, so order is not
	 * kept.
	 */
	boolean m_fast;
	public final int p_FastAddRemove(boolean t_fast) {
		m_fast=t_fast;
		return 0;
	}
	public final c_NodeGameWord p_Get8(int t_index) {
		// An out-of-range index returns null rather than throwing.
		if(t_index<0 || t_index>=m_length) {
			return null;
		}
		return m_data[t_index];
	}
	public final c_NodeGameWord p_GetLast() {
		if(m_length>0) {
			return m_data[m_length-1];
		}
		return null;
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
				m_data[t_i]=m_NIL;
			}
		} else {
			if(t_newlength>bb_std_lang.length(m_data)) {
				m_data=(c_NodeGameWord[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_NodeGameWord.class);
			}
		}
		m_length=t_newlength;
	}
	static int m_forwards=1;
	public final c_EnStackEnumerator14 p_ObjectEnumerator() {
		c_EnStackEnumerator14 t_=null;
		if(m_forwards!=0) {
			t_=c_EnStackEnumerator14.m_Create(this);
		} else {
			t_=c_EnStackReverseEnumerator14.m_Create(this);
		}
		m_forwards=1;
		return t_;
	}
	public final c_NodeGameWord p_PopRandom() {
		if(m_length>0) {
			// The int-cast result of g_Rnd3 goes to both Get8 and Remove, and each range-checks
			// it.
			int t_i=(int)(bb_random.g_Rnd3(m_length));
			c_NodeGameWord t_v=p_Get8(t_i);
			p_Remove(t_i);
			return t_v;
		}
		return null;
	}
	public final void p_Push796(c_NodeGameWord t_value) {
		if(m_length==bb_std_lang.length(m_data)) {
			m_data=(c_NodeGameWord[])bb_std_lang.resize(m_data,m_length*2+10,c_NodeGameWord.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push797(c_NodeGameWord[] t_values,int t_offset,int t_count) {
		int t_end=t_offset+t_count;
		if(t_offset<0) {
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)) {
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1) {
			p_Push796(t_values[t_i]);
		}
	}
	public final void p_Push798(c_NodeGameWord[] t_values,int t_offset) {
		p_Push797(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push799(c_NodeGameWord[] t_values) {
		p_Push797(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push800(c_EnStack94 t_stack,int t_offset,int t_count) {
		p_Push797(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push801(c_EnStack94 t_stack,int t_offset) {
		p_Push797(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push802(c_EnStack94 t_stack) {
		p_Push797(t_stack.m_data,0,t_stack.p_Length());
	}
	public final boolean p_Remove(int t_index) {
		if(t_index<0 || t_index>=m_length) {
			return false;
		}
		// With [A,B,C,D] and index 1, fast mode copies D over B to give [A,D,C]; otherwise C and D
		// shift down to give [A,C,D].
		if(m_fast) {
			if(m_length>0) {
				m_data[t_index]=m_data[m_length-1];
			}
		} else {
			for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1) {
				m_data[t_i]=m_data[t_i+1];
			}
		}
		m_length-=1;
		m_data[m_length]=m_NIL;
		return true;
	}
	public final int p_RemoveEach9(c_NodeGameWord t_value) {
		int t_removed=0;
		int t_first=0;
		int t_i=0;
		// Kept elements are compacted to t_first while matches are counted. With [A,X,B,X] and X
		// removed, B moves to slot 1 and t_first ends at 2.
		while(t_i<m_length) {
			if(p_Equals13(m_data[t_i],t_value)) {
				t_removed+=1;
			} else {
				if(t_i!=t_first) {
					m_data[t_first]=m_data[t_i];
				}
				t_first+=1;
			}
			t_i+=1;
		}
		// p_Length() still returns the old length here because m_length drops only afterwards, so
		// slots t_first to the old end are cleared.
		while(t_first<p_Length()) {
			m_data[t_first]=m_NIL;
			t_first+=1;
		}
		m_length-=t_removed;
		return t_removed;
	}
	public final void p_Set72(c_EnStack94 t_other) {
		// If the other stack's length reaches this capacity, the array is resized to exactly that
		// length with no spare room; otherwise surplus slots beyond it are cleared first.
		if(t_other.m_length>=bb_std_lang.length(m_data)) {
			m_data=(c_NodeGameWord[])bb_std_lang.resize(m_data,t_other.m_length,c_NodeGameWord.class);
		} else {
			if(m_length>t_other.m_length) {
				for(int t_i=t_other.m_length;t_i<m_length;t_i=t_i+1) {
					m_data[t_i]=m_NIL;
				}
			}
		}
		m_length=t_other.p_Length();
		for(int t_i2=0;t_i2<m_length;t_i2=t_i2+1) {
			m_data[t_i2]=t_other.m_data[t_i2];
		}
	}
	public final void p_Set73(int t_index,c_NodeGameWord t_value) {
		if(t_index<0) {
			return;
		}
		// An index past capacity grows the array to index*2+10. An index past the length extends
		// the length, so with length 2, setting index 5 makes the length 6, and slots 2..4 keep
		// their prior contents.
		if(t_index>=bb_std_lang.length(m_data)) {
			m_data=(c_NodeGameWord[])bb_std_lang.resize(m_data,t_index*2+10,c_NodeGameWord.class);
		}
		if(t_index>=m_length) {
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
	public final c_NodeGameWord[] p_ToArray2(int t_size) {
		int t_stacklen=p_Length();
		// A size of zero or less, or one at least the length, exports every live element; with
		// length 5, size 3 gives three elements and size 8 gives five.
		if(t_size<=0 || t_stacklen<=t_size) {
			t_size=t_stacklen;
		}
		c_NodeGameWord[] t_arr=new c_NodeGameWord[t_size];
		for(int t_i=0;t_i<t_size;t_i=t_i+1) {
			t_arr[t_i]=m_data[t_i];
		}
		return t_arr;
	}
}

/*
 * Circular queue of sound data held in an array, with first and last indices that wrap. first
 * equal to last means empty, so pushes grow the array while one slot is still free. Items are
 * added at the back, removed from the front, located by identity, and shifted between logical
 * positions.
 */
package com.solvelix.wordvistas;

class c_EnDeque
{
	static c_SoundData m_NIL;
	c_SoundData[] m__data=new c_SoundData[4];
	int m__capacity;
	int m__last;
	int m__first;
	/**
	 * Copies the given items as a full queue: first 0 and last equal to capacity, so p_Length
	 * returns the array length.
	 */
	public final c_EnDeque m_EnDeque_new2(c_SoundData[] t_init){
		m__data=(c_SoundData[])bb_std_lang.sliceArray(t_init,0);
		m__capacity=bb_std_lang.length(m__data);
		m__last=m__capacity;
		return this;
	}
	public final c_EnDeque m_EnDeque_new(){
		return this;
	}
	/**
	 * Returns the item's logical offset from the front, comparing by reference, or -1. When the
	 * range wraps, it scans from first to the array end, then from 0 to last.
	 */
	public final int p_Find(c_SoundData t_value){
		boolean t_found=false;
		int t_index=0;
		if(m__last>=m__first){
			int t_i=m__first;
			while(t_i<m__last){
				if(m__data[t_i]==t_value){
					t_found=true;
					break;
				}
				t_index+=1;
				t_i+=1;
			}
		}else{
			int t_i2=m__first;
			while(t_i2<m__capacity){
				if(m__data[t_i2]==t_value){
					t_found=true;
					break;
				}
				t_index+=1;
				t_i2+=1;
			}
			if(!t_found){
				int t_i3=0;
				while(t_i3<m__last){
					if(m__data[t_i3]==t_value){
						t_found=true;
						break;
					}
					t_index+=1;
					t_i3+=1;
				}
			}
		}
		if(t_found){
			return t_index;
		}
		return -1;
	}
	public final void p_Grow(){
		// Capacity doubles plus 10, so an array of 4 grows to 18 and a capacity of 0 grows to 10.
		// The contents are unwrapped so the front lands at index 0.
		int t_n=m__capacity*2+10;
		c_SoundData[] t_data=new c_SoundData[t_n];
		if(m__first<=m__last){
			int t_i=m__first;
			while(t_i<m__last){
				t_data[t_i-m__first]=m__data[t_i];
				t_i+=1;
			}
			m__last-=m__first;
			m__first=0;
		}else{
			int t_c=m__capacity-m__first;
			for(int t_i2=0;t_i2<t_c;t_i2=t_i2+1){
				t_data[t_i2]=m__data[m__first+t_i2];
			}
			for(int t_i3=0;t_i3<m__last;t_i3=t_i3+1){
				t_data[t_c+t_i3]=m__data[t_i3];
			}
			m__last+=t_c;
			m__first=0;
		}
		m__capacity=bb_std_lang.length(t_data);
		m__data=t_data;
	}
	public final boolean p_IsEmpty(){
		return m__first==m__last;
	}
	public final int p_Length(){
		if(m__last>=m__first){
			return m__last-m__first;
		}
		return m__capacity-m__first+m__last;
	}
	/**
	 * Both indices are clamped to 0..length-1. The elements between them are shifted one step,
	 * with indices taken modulo capacity, so a single item moves between the two logical
	 * positions.
	 */
	public final void p_Move3(int t_fromIndex,int t_toIndex){
		int t_count=p_Length();
		if(t_fromIndex>=t_count){
			t_fromIndex=t_count-1;
		}
		if(t_fromIndex<0){
			t_fromIndex=0;
		}
		if(t_toIndex>=t_count){
			t_toIndex=t_count-1;
		}
		if(t_toIndex<0){
			t_toIndex=0;
		}
		if(t_toIndex<t_fromIndex){
			int t_i=t_toIndex;
			c_SoundData t_value=m__data[(m__first+t_toIndex)%m__capacity];
			while(t_i<t_fromIndex){
				m__data[(m__first+t_i)%m__capacity]=m__data[(m__first+t_i+1)%m__capacity];
				t_i+=1;
			}
			m__data[(m__first+t_fromIndex)%m__capacity]=t_value;
		}else{
			if(t_toIndex>t_fromIndex){
				int t_i2=t_toIndex;
				c_SoundData t_value2=m__data[(m__first+t_toIndex)%m__capacity];
				while(t_i2>t_fromIndex){
					m__data[(m__first+t_i2)%m__capacity]=m__data[(m__first+t_i2-1)%m__capacity];
					t_i2-=1;
				}
				m__data[(m__first+t_fromIndex)%m__capacity]=t_value2;
			}
		}
	}
	public final void p_Move4(c_SoundData t_item,int t_index){
		int t_fromIndex=p_Find(t_item);
		if(t_fromIndex>=0){
			// Passes the requested index and the found position to p_Move3 only when the item is
			// in the queue.
			p_Move3(t_index,t_fromIndex);
		}
	}
	public final c_SoundData p_PopFirst(){
		if(p_Length()>0){
			c_SoundData t_v=m__data[m__first];
			// Clears the vacated slot, then wraps first to 0 at the array end, also resetting last
			// if it sits at capacity.
			m__data[m__first]=m_NIL;
			m__first+=1;
			if(m__first==m__capacity){
				if(m__last==m__capacity){
					m__last=0;
				}
				m__first=0;
			}
			return t_v;
		}
		return null;
	}
	public final void p_PushLast2(c_SoundData t_value){
		// Grows before the queue would become full, keeping last from catching up to first, which
		// would read as empty.
		if(p_Length()+1>=m__capacity){
			p_Grow();
		}
		m__data[m__last]=t_value;
		m__last+=1;
		if(m__last==m__capacity){
			m__last=0;
		}
	}
}

/*
 * Ring buffer of c_EnImage values, with items added at the back and taken from the front.
 */
package com.solvelix.wordvistas;

class c_Deque
{
	static c_EnImage m_NIL;
	c_EnImage[] m__data=new c_EnImage[4];
	/**
	 * Capacity starts at 0 though the array holds 4, so the first PushLast grows it to 0*2+10 = 10
	 * slots.
	 */
	int m__capacity=0;
	int m__last=0;
	int m__first=0;
	public final c_Deque m_Deque_new( )
	{
		return this;
	}
	public final c_Deque m_Deque_new2(c_EnImage[] t_data)
	{
		this.m__data=(c_EnImage[])bb_std_lang.sliceArray(t_data,0);
		this.m__last=(bb_std_lang.length(this.m__data));
		this.m__capacity=this.m__last;
		return this;
	}
	public final void p_Grow()
	{
		c_EnImage[] t_data=new c_EnImage[m__capacity*2+10];
		// Contents are copied to the start of the new array, unwrapping them when the live range
		// wraps past the end.
		if(m__first<=m__last)
		{
			for(int t_i=m__first;t_i<m__last;t_i=t_i+1){
				t_data[t_i-m__first]=m__data[t_i];
			}
			m__last-=m__first;
			m__first=0;
		}else{
			int t_n=m__capacity-m__first;
			for(int t_i2=0;t_i2<t_n;t_i2=t_i2+1){
				t_data[t_i2]=m__data[m__first+t_i2];
			}
			for(int t_i3=0;t_i3<m__last;t_i3=t_i3+1){
				t_data[t_n+t_i3]=m__data[t_i3];
			}
			m__last+=t_n;
			m__first=0;
		}
		m__capacity=bb_std_lang.length(t_data);
		m__data=t_data;
	}
	public final boolean p_IsEmpty()
	{
		return m__first==m__last;
	}
	public final int p_Length()
	{
		if(m__last>=m__first){
			return m__last-m__first;
		}
		return m__capacity-m__first+m__last;
	}
	public final c_EnImage p_PopFirst()
	{
		c_EnImage t_t=m__data[m__first];
		m__data[m__first]=m_NIL;
		m__first+=1;
		if(m__first==m__capacity){
			m__first=0;
		}
		return t_t;
	}
	public final void p_PushLast(c_EnImage t_value)
	{
		// One slot stays free so that first equal to last can mean empty; a full buffer is grown
		// before writing.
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

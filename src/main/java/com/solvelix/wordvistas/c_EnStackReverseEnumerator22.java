/*
 * Walks a c_EnStack90 in reverse and reuses enumerator objects: m_GetEnum pulls one from a static
 * pool or allocates it, and p_Destroy pushes it back.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator22 extends c_EnStackEnumerator22{
	public final c_EnStackReverseEnumerator22 m_EnStackReverseEnumerator_new(){
		super.m_EnStackEnumerator_new();
		return this;
	}
	public static c_EnStackReverseEnumerator22 m_Create(c_EnStack90 t_stack){
		c_EnStackReverseEnumerator22 t_enum=c_EnStackReverseEnumerator22.m_GetEnum();
		t_enum.m_stack=t_stack;
		// With m_length 4 the reads go to m_data[3], [2], [1] and [0], after which p_HasNext
		// returns false.
		t_enum.m_index=t_stack.m_length;
		t_enum.p_Active();
		return t_enum;
	}
	static c_EnStack126 m_reversePool;
	public static c_EnStackReverseEnumerator22 m_GetEnum(){
		c_EnStackReverseEnumerator22 t_enum;
		if(c_EnStackReverseEnumerator22.m_reversePool.p_IsEmpty()){
			t_enum=new c_EnStackReverseEnumerator22().m_EnStackReverseEnumerator_new();
		}else{
			t_enum=c_EnStackReverseEnumerator22.m_reversePool.p_Pop();
		}
		return t_enum;
	}
	public final int p_Destroy(){
		// Clearing m_stack first means the pooled enumerator no longer keeps this stack reachable.
		this.m_stack=null;
		c_EnStackReverseEnumerator22.m_reversePool.p_Push1006(this);
		return 0;
	}
	public final boolean p_HasNext(){
		return this.m_index>0;
	}
	public final c_GameAcknowledgment p_NextObject(){
		this.m_index-=1;
		return this.m_stack.m_data[this.m_index];
	}
}

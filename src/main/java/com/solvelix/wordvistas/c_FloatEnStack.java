/*
 * Float stack whose three constructors build it from a float array, copy another c_EnStack77 or
 * start empty, each passing the work to the matching base constructor.
 */
package com.solvelix.wordvistas;

class c_FloatEnStack extends c_EnStack77{
	public final c_FloatEnStack m_FloatEnStack_new(float[] p_values){
		super.m_EnStack_new3(p_values);
		return this;
	}
	public final c_FloatEnStack m_FloatEnStack_new2(c_EnStack77 p_other){
		super.m_EnStack_new2(p_other);
		return this;
	}
	public final c_FloatEnStack m_FloatEnStack_new3(){
		super.m_EnStack_new();
		return this;
	}
}

/*
 * Plain float x and y pair; the second constructor leaves both zero.
 */
package com.solvelix.wordvistas;

class c_DrawingPoint
{
	float m_x=.0f;
	float m_y=.0f;
	public final c_DrawingPoint m_DrawingPoint_new(float t_tx,float t_ty)
	{
		this.m_x=t_tx;
		this.m_y=t_ty;
		return this;
	}
	public final c_DrawingPoint m_DrawingPoint_new2()
	{
		return this;
	}
}

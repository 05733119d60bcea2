/*
 * Holds a material with blend, order and count values for drawing.
 */
package com.solvelix.wordvistas;

class c_DrawOp
{
	c_Material m_material=null;
	int m_blend=0;
	int m_order=0;
	int m_count=0;
	public final c_DrawOp m_DrawOp_new()
	{
		return this;
	}
}

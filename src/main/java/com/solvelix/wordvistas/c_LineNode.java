/*
 * Draws a straight line segment as a scene node by storing the two endpoints and turning them into
 * the node's position, size and a flag that picks which diagonal of that box to draw. Nodes come
 * from object pool 8 when one is waiting there and are built fresh otherwise. Creation runs base
 * setup, then p_SetLine, then applies the color, so the line's geometry always overrides the zero
 * position and size given to the base.
 */
package com.solvelix.wordvistas;

class c_LineNode extends c_BaseNode
{
	public static c_LineNode m_CreateLineNode(c_BaseNode t_parent, int t_tag, float t_x1, float t_y1, float t_x2, float t_y2, int t_color)
	{
		c_LineNode t_node = bb_std_lang.as(c_LineNode.class, m_GetFromPool());
		t_node.p_OnCreateLineNode(t_parent, t_tag, t_x1, t_y1, t_x2, t_y2, t_color);
		return t_node;
	}
	public static Object m_GetFromPool()
	{
		c_Stack8 t_stack = c_ObjectPool.m_GetPool(8);
		if (t_stack.p_Length() > 0) {
			return t_stack.p_Pop();
		} 
		// The pool is empty here, so a new node is built with type 8, the same number used to pick
		// the pool.
		return new c_LineNode().m_LineNode_new(8);
	}
	float m_X1;
	float m_Y1;
	float m_X2;
	float m_Y2;
	boolean m_inverted;
	public final c_LineNode m_LineNode_new(int t_type)
	{
		super.m_BaseNode_new(t_type);
		m_X1 = 0.0f;
		m_Y1 = 0.0f;
		m_X2 = 0.0f;
		m_Y2 = 0.0f;
		m_inverted = false;
		return this;
	}
	public final int p_OnCreateLineNode(c_BaseNode t_parent, int t_tag, float t_x1, float t_y1, float t_x2, float t_y2, int t_color)
	{
		// Base setup uses zero position and size because p_SetLine right after replaces them with
		// the endpoints' bounding box.
		super.p_OnCreate2(t_parent, t_tag, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
		p_SetLine(t_x1, t_y1, t_x2, t_y2);
		p_Color2(t_color);
		return 0;
	}
	public final int p_OnDestroy()
	{
		m_inverted = false;
		return 0;
	}
	public final int p_OnRender()
	{
		// Drawing is in node-local space: inverted runs from bottom-left to top-right, otherwise
		// from top-left to bottom-right.
		if (m_inverted) {
			bb_graphics_wrappedmojo2.g_DrawLine(0.0f, p_Height(), p_Width(), 0.0f);
		} else {
			bb_graphics_wrappedmojo2.g_DrawLine(0.0f, 0.0f, p_Width(), p_Height());
		}
		return 0;
	}
	public final int p_SetLine(float t_x1, float t_y1, float t_x2, float t_y2)
	{
		m_X1 = t_x1;
		m_Y1 = t_y1;
		m_X2 = t_x2;
		m_Y2 = t_y2;
		// Counts how many axes have the second point as the minimum; a tie goes to the else branch
		// and counts too. Example (10,20)->(5,30): x=5 with count 1, y=20, size 5x10, count 1 so
		// inverted, drawing (5,30)->(10,20).
		int t_topLeftBit = 0;
		int t_x;
		if (t_x1 < t_x2) {
			t_x = (int)(t_x1);
		} else {
			t_x = (int)(t_x2);
			t_topLeftBit += 1;
		}
		int t_y;
		if (t_y1 < t_y2) {
			t_y = (int)(t_y1);
		} else {
			t_y = (int)(t_y2);
			t_topLeftBit += 1;
		}
		// The int casts truncate the corner, while the size keeps the exact float differences.
		p_SetPosition(t_x, t_y);
		p_SetSize(bb_math.g_Abs2(t_x1 - t_x2), bb_math.g_Abs2(t_y1 - t_y2));
		// A count of 0 or 2 means both ends share one diagonal from top-left to bottom-right.
		if (t_topLeftBit == 1) {
			m_inverted = true;
			return 0;
		} else {
			m_inverted = false;
		}
		return 0;
	}
}

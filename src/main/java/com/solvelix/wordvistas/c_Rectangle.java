/*
 * Rectangle kept as origin plus size, with its right and bottom edges derived from them.
 */
package com.solvelix.wordvistas;

class c_Rectangle
{
	float m_X = .0f;
	float m_Y = .0f;
	float m_Width = .0f;
	float m_Height = .0f;
	public final c_Rectangle m_Rectangle_new()
	{
		return this;
	}
	public final c_Rectangle m_Rectangle_new2(float t_x,float t_y,float t_width,float t_height)
	{
		this.m_X = t_x;
		this.m_Y = t_y;
		this.m_Width = t_width;
		this.m_Height = t_height;
		return this;
	}
	public final boolean p_ContainsPoint(float t_x,float t_y)
	{
		// Edges are exclusive: with X 0 and width 10, the x values 0 and 10 both fall outside.
		return m_X < t_x && t_x < p_MaxX() && m_Y < t_y && t_y < p_MaxY();
	}
	public final float p_MaxX()
	{
		return m_X + m_Width;
	}
	public final int p_MaxX2(float t_maxX)
	{
		// Moves the right edge by changing width while X stays put; a value below X makes the
		// width negative.
		this.m_Width = t_maxX - this.m_X;
		return 0;
	}
	public final float p_MaxY()
	{
		return m_Y + m_Height;
	}
	public final int p_MaxY2(float t_maxY)
	{
		this.m_Height = t_maxY - this.m_Y;
		return 0;
	}
}

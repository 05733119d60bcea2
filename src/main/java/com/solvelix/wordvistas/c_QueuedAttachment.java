/*
 * Holds the settings for an attachment waiting to be applied: the node, attachment name, bone
 * name, offset, scale, rotation, visibility and auto-kill flag. The argument constructor copies
 * them as given, and the empty one keeps the zero and empty defaults.
 */
package com.solvelix.wordvistas;

class c_QueuedAttachment
{
	c_BaseNode m_node = null;
	String m_name = "";
	String m_boneName = "";
	float m_offsetX = 0.0f;
	float m_offsetY = 0.0f;
	float m_scaleX = 0.0f;
	float m_scaleY = 0.0f;
	float m_rotation = 0.0f;
	boolean m_vis = false;
	boolean m_autoKill = false;
	public final c_QueuedAttachment m_QueuedAttachment_new(c_BaseNode t_node,String t_name,String t_boneName,
		float t_xOffset,float t_yOffset,float t_xScale,float t_yScale,float t_rotation,
		boolean t_vis,boolean t_autoKill)
	{
		this.m_node = t_node;
		this.m_name = t_name;
		this.m_boneName = t_boneName;
		this.m_offsetX = t_xOffset;
		this.m_offsetY = t_yOffset;
		this.m_scaleX = t_xScale;
		this.m_scaleY = t_yScale;
		this.m_rotation = t_rotation;
		this.m_vis = t_vis;
		this.m_autoKill = t_autoKill;
		return this;
	}
	public final c_QueuedAttachment m_QueuedAttachment_new2()
	{
		return this;
	}
}

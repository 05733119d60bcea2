/*
 * Holds one named accessory pose: an image name, an integer anchor point, x and y scale factors
 * defaulting to 1.0, and an angle, all exposed through read-only getters.
 */
package com.solvelix.wordvistas;

class c_AccessoryPose
{
	String m_name="";
	String m_image="";
	int m_anchorX=0;
	float m_scaleX=1.0f;
	int m_anchorY=0;
	float m_scaleY=1.0f;
	float m_angle=0.0f;

	c_AccessoryPose()
	{
	}
	final public String p_GetName()
	{
		return m_name;
	}
	final public String p_GetImage()
	{
		return m_image;
	}
	final public int p_GetAnchorX()
	{
		return m_anchorX;
	}
	final public int p_GetAnchorY()
	{
		return m_anchorY;
	}
	final public float p_GetScaleX()
	{
		return m_scaleX;
	}
	final public float p_GetScaleY()
	{
		return m_scaleY;
	}
	final public float p_GetAngle()
	{
		return m_angle;
	}
}

/*
 * Holds an RGB color as three 0-to-255 channel ints. It can be built from separate channels, an
 * int array, another color, a color name or a packed 0xRRGGBB int, and p_GetHex packs it back. The
 * hue, saturation, brightness and sync fields are only copied here, by p_Set23.
 */
package com.solvelix.wordvistas;

class c_Color
{
	int m_r;
	int m_g;
	int m_b;
	float m__hue;
	float m__sat;
	float m__bri;
	int m__HsbSyncRed;
	int m__HsbSyncGrn;
	int m__HsbSyncBlu;
	
	public c_Color(){
		super();
		m_r = 0;
		m_g = 0;
		m_b = 0;
		m__hue = 0.0f;
		m__sat = 0.0f;
		m__bri = 0.0f;
		m__HsbSyncRed = 0;
		m__HsbSyncGrn = 0;
		m__HsbSyncBlu = 0;
	}
	public final c_Color m_Color_new(int t_red,int t_green,int t_blue)
	{
		p_Set21(t_red,t_green,t_blue);
		return this;
	}
	public final c_Color m_Color_new2(int[] t_colors)
	{
		p_Set22(t_colors);
		return this;
	}
	public final c_Color m_Color_new3(c_Color t_colorIn)
	{
		p_Set23(t_colorIn);
		return this;
	}
	public final c_Color m_Color_new4(String t_hexStr)
	{
		p_Set24(t_hexStr);
		return this;
	}
	public final c_Color m_Color_new5(int t_hex)
	{
		p_Set20(t_hex);
		return this;
	}
	public final c_Color m_Color_new6()
	{
		p_Set20(0);
		return this;
	}
	public final int p_GetHex()
	{
		// Each setter keeps channels in 0..255, so the shifted values don't overlap.
		return m_r<<16 | m_g<<8 | m_b;
	}
	public final void p_Set20(int t_htmlHexcode)
	{
		// Masking drops every bit above the low 24, so any int yields valid channels.
		m_r = (t_htmlHexcode >> 16) & 255;
		m_g = (t_htmlHexcode >> 8) & 255;
		m_b = (t_htmlHexcode & 255);
	}
	public final void p_Set21(int t_r,int t_g,int t_b)
	{
		// Out-of-range values are clamped rather than masked: 300 becomes 255, and -5 becomes 0.
		m_r = bb_math.g_Clamp(t_r,0,255);
		m_g = bb_math.g_Clamp(t_g,0,255);
		m_b = bb_math.g_Clamp(t_b,0,255);
	}
	public final void p_Set22(int[] t_color)
	{
		// Reads only the first three entries, so the array needs at least three.
		m_r = bb_math.g_Clamp(t_color[0],0,255);
		m_g = bb_math.g_Clamp(t_color[1],0,255);
		m_b = bb_math.g_Clamp(t_color[2],0,255);
	}
	public final void p_Set23(c_Color t_colorIn)
	{
		m_r = t_colorIn.m_r;
		m_g = t_colorIn.m_g;
		m_b = t_colorIn.m_b;
		m__hue = t_colorIn.m__hue;
		m__sat = t_colorIn.m__sat;
		m__bri = t_colorIn.m__bri;
		m__HsbSyncRed = t_colorIn.m__HsbSyncRed;
		m__HsbSyncGrn = t_colorIn.m__HsbSyncGrn;
		m__HsbSyncBlu = t_colorIn.m__HsbSyncBlu;
	}
	public final void p_Set24(String t_name)
	{
		// Looks the name up through bb_colornames, then unpacks the result like a hex int.
		p_Set20(bb_colornames.g_NamedHtmlColor(t_name));
	}
	public final int p_ToInt()
	{
		return p_GetHex();
	}
}

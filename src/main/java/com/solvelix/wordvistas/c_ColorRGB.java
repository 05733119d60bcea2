/*
 * Static helpers that treat a color either as a packed int or as a three-float array. In the
 * packed int, red sits in bits 16-23, green in 8-15 and blue in 0-7; the array uses the same
 * order. The helpers convert, blend and scale between the two forms.
 */
package com.solvelix.wordvistas;

class c_ColorRGB
{
	public static float m_B(int t_hexval)
	{
		return (float)(t_hexval & 255);
	}
	public static int m_Color(float t_r,float t_g,float t_b)
	{
		// Floats are truncated and shifted without masking, so each component must already be
		// within 0..255 for the channels to stay apart.
		return (int)t_r<<16 | (int)t_g<<8 | (int)t_b;
	}
	public static int m_Color2(float[] t_comps)
	{
		return (int)t_comps[0]<<16 | (int)t_comps[1]<<8 | (int)t_comps[2];
	}
	public static float[] m_Components(int t_hexval)
	{
		return new float[]{m_R(t_hexval),m_G(t_hexval),m_B(t_hexval)};
	}
	public static float[] m_Components2(float[] t_out,int t_hexval)
	{
		// Reuses t_out only when it has exactly three entries; otherwise it returns a new array,
		// so callers must use the return value.
		if(bb_std_lang.length(t_out)==3){
			t_out[0] = m_R(t_hexval);
			t_out[1] = m_G(t_hexval);
			t_out[2] = m_B(t_hexval);
		}else{
			t_out=new float[]{m_R(t_hexval),m_G(t_hexval),m_B(t_hexval)};
		}
		return t_out;
	}
	public static float[] m_Mix(float[] t_color1,float[] t_color2,float t_life)
	{
		// t is clamped to 0..1 and each channel moves linearly; for example, 0 to 200 at 0.25
		// gives 50.
		float t_t=t_life;
		if(t_t<0.0f){
			t_t=0.0f;
		}
		if(t_t>1.0f){
			t_t=1.0f;
		}
		float[] t_myColors=new float[]{t_color1[0],t_color1[1],t_color1[2]};
		float t_diffR=t_color2[0]-t_myColors[0];
		float t_diffG=t_color2[1]-t_myColors[1];
		float t_diffB=t_color2[2]-t_myColors[2];
		return new float[]{t_myColors[0]+t_diffR*t_t,t_myColors[1]+t_diffG*t_t,t_myColors[2]+t_diffB*t_t};
	}
	public static int m_Mix2(int t_hexval1,int t_hexval2,float t_life)
	{
		// Equal inputs skip the float round-trip.
		if(t_hexval1==t_hexval2){
			return t_hexval1;
		}
		float[] t_color1=m_Components(t_hexval1);
		float[] t_color2=m_Components(t_hexval2);
		float[] t_p=m_Mix(t_color1,t_color2,t_life);
		return m_Color2(t_p);
	}
	public static int m_Multiply(int t_hex,float t_factor)
	{
		float[] t_p=m_Components(t_hex);
		for(int t_i=0;t_i<3;t_i=t_i+1){
			t_p[t_i]*=t_factor;
			// Only the upper bound is capped, at 255.
			if(t_p[t_i]>255.0f){
				t_p[t_i]=255.0f;
			}
		}
		return m_Color2(t_p);
	}
	public static float[] m_Multiply2(float[] t_a,float[] t_b)
	{
		// Multiplies channel by channel and scales back by 255; for example, 255 times 128 gives
		// 128.
		return new float[]{t_a[0]*t_b[0]/255.0f,t_a[1]*t_b[1]/255.0f,t_a[2]*t_b[2]/255.0f};
	}
	public static float[] m_Multiply3(int t_a,float[] t_b)
	{
		return m_Multiply2(m_Components(t_a),t_b);
	}
	public static float m_R(int t_hexval)
	{
		return (float)(t_hexval>>16 & 255);
	}
	public static float m_G(int t_hexval)
	{
		return (float)(t_hexval>>8 & 255);
	}
}

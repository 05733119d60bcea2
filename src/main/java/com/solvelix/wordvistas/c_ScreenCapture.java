/*
 * Holds a captured image together with its pixel array and size. p_Destroy drops the image,
 * empties the pixels and zeroes the size.
 */
package com.solvelix.wordvistas;

class c_ScreenCapture
{
	c_EnImage m_image;//field
	int[] m_pixels;//field
	int m_width;//field
	int m_height;//field
	public final c_ScreenCapture m_ScreenCapture_new(c_EnImage t_image,int[] t_pixels) {
		m_image=t_image;
		m_pixels=t_pixels;
		// The size is taken from the image; c_ScreenCaptureNode builds both from an array of
		// width*height pixels.
		m_width=t_image.p_Width();
		m_height=t_image.p_Height();
		return this;
	}
	public final c_ScreenCapture m_ScreenCapture_new2() {
		return this;
	}
	public c_ScreenCapture() {
		m_image=null;
		m_pixels=bb_std_lang.emptyIntArray;
		m_width=0;
		m_height=0;
	}
	public final int p_Destroy() {
		m_image=null;
		m_pixels=(int[])bb_std_lang.resize(m_pixels,0,int.class);
		m_width=0;
		m_height=0;
		return 0;
	}
}

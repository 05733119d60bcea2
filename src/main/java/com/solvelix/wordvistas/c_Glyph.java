/*
 * Holds one glyph's page, id, source rectangle and advance. m_Glyph_new fills these and zeroes the
 * draw offsets, while m_Glyph_new2 keeps the constructor's zeros.
 */
package com.solvelix.wordvistas;

class c_Glyph{
	int m_page;
	int m_id;
	int m_x;
	int m_y;
	int m_width;
	int m_height;
	int m_advance;
	int m_xoff;
	int m_yoff;
	public c_Glyph(){
		m_page=0;
		m_id=0;
		m_x=0;
		m_y=0;
		m_width=0;
		m_height=0;
		m_advance=0;
		m_xoff=0;
		m_yoff=0;
	}
	public final c_Glyph m_Glyph_new(int t_page,int t_id,int t_x,int t_y,int t_w,int t_h,int t_advance){
		m_page=t_page;
		m_id=t_id;
		m_x=t_x;
		m_y=t_y;
		m_width=t_w;
		m_height=t_h;
		m_advance=t_advance;
		m_xoff=0;
		m_yoff=0;
		return this;
	}
	public final c_Glyph m_Glyph_new2(){
		return this;
	}
}

/*
 * Draw state for a movie item, which starts visible with no shape (-1), unit scale and full alpha;
 * Destroy releases the override image's uses if one is set.
 */
package com.solvelix.wordvistas;

class c_MovieItem{
	boolean m_visible=true;
	int m_shape=-1;
	float m_x=.0f;
	float m_y=.0f;
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	float m_angle=.0f;
	float m_alpha=1.0f;
	c_MovieImage m_overrideImage=null;
	public c_MovieItem() {
	}
	public final c_MovieItem m_MovieItem_new(){
		return this;
	}
	public final int p_Destroy(){
		c_MovieItem t_self=this;
		if(t_self.m_overrideImage!=null){
			t_self.m_overrideImage.p_Destroy();
		}
		return 0;
	}
}

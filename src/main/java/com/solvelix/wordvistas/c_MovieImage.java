/*
 * Holds three images for one movie name, namely the name itself plus its "_c" and "_s" variants,
 * and pushes a use on each when loading. An empty name loads nothing and leaves the colour at 0,
 * and Destroy then skips the null images.
 */
package com.solvelix.wordvistas;

class c_MovieImage{
	String m_name="";
	c_EnImage m_image1=null;
	c_EnImage m_image2=null;
	c_EnImage m_image3=null;
	int m_mColor=0;
	public c_MovieImage() {
	}
	public final c_MovieImage m_MovieImage_new(String t_name,int t_mColor){
		c_MovieImage t_self=this;
		t_self.m_name=t_name;
		if(t_self.m_name.length()!=0){
			t_self.m_image1=c_ImageManager.m_GetEnImage(t_self.m_name,false,true);
			t_self.m_image1.p_PushUse();
			t_self.m_image2=c_ImageManager.m_GetEnImage(t_self.m_name+"_c",false,true);
			t_self.m_image2.p_PushUse();
			t_self.m_image3=c_ImageManager.m_GetEnImage(t_self.m_name+"_s",false,true);
			t_self.m_image3.p_PushUse();
			t_self.m_mColor=t_mColor;
		}
		return this;
	}
	public final c_MovieImage m_MovieImage_new2(){
		return this;
	}
	public final int p_Destroy(){
		c_MovieImage t_self=this;
		if(t_self.m_image1!=null){
			t_self.m_image1.p_PopUse();
		}
		if(t_self.m_image2!=null){
			t_self.m_image2.p_PopUse();
		}
		if(t_self.m_image3!=null){
			t_self.m_image3.p_PopUse();
		}
		return 0;
	}
}

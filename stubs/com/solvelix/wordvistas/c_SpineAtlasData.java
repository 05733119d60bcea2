// Stand-in for the Spine runtime (skn3 monkeyspine style) fork's SpineAtlasData: one loaded Spine
// asset from c_SpineDataManager, its atlas and skeleton. Loading is done by the time m_Load
// returns, so it is either Loaded (skeleton read) or Failed, never Loading.
package com.solvelix.wordvistas;

class c_SpineAtlasData{
	c_SpineAtlas m_atlas=null;
	c_SpineSkeletonData m_data=null;
	public final c_SpineAtlasData m_SpineAtlasData_new(c_SpineAtlas t_atlas,c_SpineSkeletonData t_data){
		m_atlas=t_atlas;
		m_data=t_data;
		return this;
	}
	public final c_SpineAtlas p_Atlas(){
		return m_atlas;
	}
	public final c_SpineSkeletonData p_Data(){
		return m_data;
	}
	public final boolean p_Loaded(){
		return m_data!=null;
	}
	public final boolean p_Loading(){
		return false;
	}
	public final boolean p_Failed(){
		return m_data==null;
	}
}

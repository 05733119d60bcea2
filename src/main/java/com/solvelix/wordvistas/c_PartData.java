/*
 * Holds a stack of part points and gives indexed access, returning null for any index out of
 * range.
 */
package com.solvelix.wordvistas;

//Class - c_PartData
class c_PartData{
	c_Stack56 m_points=new c_Stack56().m_Stack_new();
	public c_PartData(){
	}
	public final c_PartPoint p_GetPoint(int t_index){
		if(t_index>=0 && t_index<m_points.p_Length()){
			return m_points.p_Get8(t_index);
		}else{
			return null;
		}
	}
	public final int p_GetNumberPoints(){
		return m_points.p_Length();
	}
}

/*
 * Plain holder for an accessory's type code, pose name and order value, filled through setters
 * while animation data is parsed; the type stays -1 until set.
 */
package com.solvelix.wordvistas;

class c_AnimAccessory
{
	int m_mType = -1;
	String m_mPose = "";
	int m_mOrder = 0;
	public c_AnimAccessory m_AnimAccessory_new(){
		return this;
	}
	public int p_GetOrder(){
		return m_mOrder;
	}
	public String p_GetPose(){
		return m_mPose;
	}
	public int p_GetType(){
		return m_mType;
	}
	public int p_SetOrder(int t_order){
		m_mOrder = t_order;
		return 0;
	}
	public int p_SetPose(String t_pose){
		m_mPose = t_pose;
		return 0;
	}
	public int p_SetType(int t_type){
		m_mType = t_type;
		return 0;
	}
}

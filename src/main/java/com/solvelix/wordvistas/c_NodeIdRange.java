/*
 * An inclusive id range from m_firstId to m_lastId. p_Compare5 treats any overlap as equal, which
 * lets a map find a range by position. p_GetId takes ids from the low end, and p_IsEmpty turns
 * true once first passes last.
 */
package com.solvelix.wordvistas;

class c_NodeIdRange
{
	int m_firstId=0;
	int m_lastId=0;
	public final c_NodeIdRange m_NodeIdRange_new(int t_firstId,int t_lastId){
		m_firstId=t_firstId;
		m_lastId=t_lastId;
		return this;
	}
	public final c_NodeIdRange m_NodeIdRange_new2(int t_id){
		m_firstId=t_id;
		m_lastId=t_id;
		return this;
	}
	public final c_NodeIdRange m_NodeIdRange_new3(){
		return this;
	}
	public final int p_Compare5(c_NodeIdRange t_other){
		if(m_lastId<t_other.m_firstId){
			return -1;
		}else{
			if(m_firstId>t_other.m_lastId){
				return 1;
			}
		}
		return 0;
	}
	public final int p_GetId(){
		m_firstId+=1;
		return m_firstId-1;
	}
	public final boolean p_IsEmpty(){
		return m_firstId>m_lastId;
	}
	/**
	 * Absorbs an adjacent range on either side: 10-12 with 13-15 becomes 10-15, and 13-15 with
	 * 10-12 does too.
	 */
	public final boolean p_MergeCheck(c_NodeIdRange t_other){
		int t_val=m_firstId-t_other.m_lastId;
		if(t_val==1){
			m_firstId=t_other.m_firstId;
			return true;
		}else{
			t_val=m_lastId-t_other.m_firstId;
			if(t_val==-1){
				m_lastId=t_other.m_lastId;
				return true;
			}
		}
		return false;
	}
}

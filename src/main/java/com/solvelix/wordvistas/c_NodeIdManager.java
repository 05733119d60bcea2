/*
 * Hands out node ids through a singleton that m_instance must hold before any static call. Ids are
 * taken from m_availableIds and returned ids collect in m_dirtyIds. When the available pool runs
 * dry the two swap, so freed ids are reused only after the fresh ones are used up.
 */
package com.solvelix.wordvistas;

class c_NodeIdManager
{
	static c_NodeIdManager m_instance;
	c_IntEnMap3 m_nodeMap=new c_IntEnMap3().m_IntEnMap_new();
	c_NodeIdPool m_dirtyIds=new c_NodeIdPool().m_NodeIdPool_new(false);
	c_NodeIdPool m_availableIds=new c_NodeIdPool().m_NodeIdPool_new(true);
	public static int m_ReturnId(int t_id){
		// Only ids still in the map are recycled, so returning an id twice adds it only once.
		if(m_instance.m_nodeMap.p_Remove(t_id)!=null){
			m_instance.m_dirtyIds.p_AddId(t_id);
		}
		return 0;
	}
	public static int m_GetId(c_BaseNode t_node){
		return m_instance.p_MGetId(t_node);
	}
	public final int p_MGetId(c_BaseNode t_node){
		int t_val=m_availableIds.p_GetId();
		// 32766 is the empty-pool value from c_NodeIdPool.p_GetId and is never mapped to a node.
		if(t_val<32766){
			m_nodeMap.p_Add20(t_val,t_node);
		}
		if(m_availableIds.p_IsEmpty()){
			c_NodeIdPool t_tempId=m_availableIds;
			m_availableIds=m_dirtyIds;
			m_dirtyIds=t_tempId;
		}
		return t_val;
	}
	public final c_NodeIdManager m_NodeIdManager_new(){
		return this;
	}
}

/*
 * Stores free ids compactly as an ordered map of non-overlapping c_NodeIdRange keys, ordered by
 * p_Compare5. p_GetId takes the lowest id of the first range and removes that range once it is
 * used up. p_AddId inserts a single-id range and merges it with adjacent neighbours.
 */
package com.solvelix.wordvistas;

class c_NodeIdPool extends c_EnMap7
{
	public final c_NodeIdPool m_NodeIdPool_new(boolean t_full){
		super.m_EnMap_new();
		p_UseNodePooling(true);
		if(t_full){
			// A full pool starts with 0..32765, which leaves 32766 free to act as the "no id"
			// result.
			p_Add19((new c_NodeIdRange().m_NodeIdRange_new(0,32765)),0);
		}
		return this;
	}
	public final c_NodeIdPool m_NodeIdPool_new2(){
		super.m_EnMap_new();
		return this;
	}
	public final int p_GetId(){
		c_EnMapNode7 t_node=p_FirstNode();
		if(t_node!=null){
			c_NodeIdRange t_key=t_node.p_Key();
			int t_value=t_key.p_GetId();
			if(t_key.p_IsEmpty()){
				p_RemoveNode11(t_node);
			}
			return t_value;
		}
		return 32766;
	}
	public final int p_AddId(int t_id){
		c_EnMapNode7 t_node=p_Add19((new c_NodeIdRange().m_NodeIdRange_new2(t_id)),0);
		if(t_node!=null){
			c_EnMapNode7 t_next=t_node.p_NextNode();
			c_EnMapNode7 t_prev=t_node.p_PrevNode();
			// With ranges 3-5 and 7-9, adding 6 first absorbs 7-9, making 6-9, then absorbs 3-5,
			// making 3-9. Each absorbed node is removed from the map.
			if(t_next!=null && t_node.p_Key().p_MergeCheck(t_next.p_Key())){
				p_RemoveNode11(t_next);
			}
			if(t_prev!=null && t_node.p_Key().p_MergeCheck(t_prev.p_Key())){
				p_RemoveNode11(t_prev);
			}
		}
		return 0;
	}
	@Override
	public final int p_Compare6(c_NodeIdRange t_lhs,c_NodeIdRange t_rhs){
		return t_lhs.p_Compare5(t_rhs);
	}
}

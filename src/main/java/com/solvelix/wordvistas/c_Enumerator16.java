/*
 * Iterates a linked list of JSON data items from the node after the head sentinel back round to
 * the head. p_HasNext first skips nodes whose successor no longer links back to them, so entries
 * removed mid-walk are skipped.
 */
package com.solvelix.wordvistas;

class c_Enumerator16 extends Object{
	c_List2 m__list=null;
	c_Node31 m__curr=null;
	public c_Enumerator16(){
	}
	public final c_Enumerator16 m_Enumerator_new(c_List2 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final c_Enumerator16 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_JSONDataItem p_NextObject(){
		c_JSONDataItem t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}

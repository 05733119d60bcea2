/*
 * Iterates a linked list of XML nodes, starting after the head sentinel and stopping when it wraps
 * back to the head. p_HasNext skips any node whose successor no longer points back to it, so nodes
 * unlinked during iteration are passed over.
 */
package com.solvelix.wordvistas;

class c_Enumerator12 extends Object{
	c_List m__list=null;
	c_Node26 m__curr=null;
	public c_Enumerator12(){
	}
	public final c_Enumerator12 m_Enumerator_new(c_List t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final c_Enumerator12 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_XMLNode p_NextObject(){
		c_XMLNode t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}

/*
 * Doubly linked list of XML nodes built around a sentinel head node; building it from an array
 * appends each element in array order, and iteration goes through c_Enumerator12.
 */
package com.solvelix.wordvistas;

class c_List
{
	c_Node26 m__head = new c_HeadNode().m_HeadNode_new();
	public final c_List m_List_new()
	{
		return this;
	}
	public final c_List m_List_new2(c_XMLNode[] t_list)
	{
		c_XMLNode[] t_=t_list;
		int t_2=0;
		while(t_2<t_.length){
			c_XMLNode t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast5(t_t);
		}
		return this;
	}
	public final c_Node26 p_AddLast5(c_XMLNode t_data)
	{
		// The new node gets the head as successor and the current last node as predecessor, which
		// places it at the tail.
		c_Node26 t_=new c_Node26().m_Node_new(m__head,m__head.m__pred,t_data);
		return t_;
	}
	public final c_Enumerator12 p_ObjectEnumerator()
	{
		c_Enumerator12 t_=new c_Enumerator12().m_Enumerator_new(this);
		return t_;
	}
}

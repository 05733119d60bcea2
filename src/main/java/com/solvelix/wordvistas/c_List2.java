/*
 * Doubly linked list of JSON data items around a sentinel head node, with appending in array
 * order, counting, iteration through c_Enumerator16 and copying out to an array.
 */
package com.solvelix.wordvistas;

class c_List2
{
	c_Node31 m__head = new c_HeadNode2().m_HeadNode_new();
	public final c_List2 m_List_new()
	{
		return this;
	}
	public final c_List2 m_List_new2(c_JSONDataItem[] t_list)
	{
		c_JSONDataItem[] t_=t_list;
		int t_2=0;
		while(t_2<t_.length){
			c_JSONDataItem t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast6(t_t);
		}
		return this;
	}
	public final c_Node31 p_AddLast6(c_JSONDataItem t_data)
	{
		c_Node31 t_=new c_Node31().m_Node_new(m__head,m__head.m__pred,t_data);
		return t_;
	}
	public final int p_Count()
	{
		int t_n=0;
		c_Node31 t_node=m__head.m__succ;
		// Counting walks every node until it comes back to the sentinel, so the cost grows with
		// the list length.
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Enumerator16 p_ObjectEnumerator()
	{
		c_Enumerator16 t_=new c_Enumerator16().m_Enumerator_new(this);
		return t_;
	}
	public final c_JSONDataItem[] p_ToArray()
	{
		// One pass counts to size the array, and a second pass through the enumerator fills it in
		// list order.
		c_JSONDataItem[] t_t=new c_JSONDataItem[p_Count()];
		int t_i=0;
		c_Enumerator16 t_=p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_obj=t_.p_NextObject();
			t_t[t_i]=t_obj;
			t_i+=1;
		}
		return t_t;
	}
}

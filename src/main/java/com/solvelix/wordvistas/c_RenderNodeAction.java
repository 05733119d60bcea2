/*
 * Reusable record holding a command code, a render node and a Z value; p_Setup refills it, while
 * p_Clear drops the command and node but leaves Z.
 */
package com.solvelix.wordvistas;

class c_RenderNodeAction
{
	int m_command;
	c_RenderNode m_node;
	int m_z;
	public c_RenderNodeAction m_RenderNodeAction_new(int t_command,c_RenderNode t_node,int t_z){
		this.m_command=0;
		this.m_node=null;
		this.m_z=0;
		this.p_Setup(t_command,t_node,t_z);
		return this;
	}
	public int p_Setup(int t_command,c_RenderNode t_node,int t_z){
		this.m_command=t_command;
		this.m_node=t_node;
		this.m_z=t_z;
		return 0;
	}
	public int p_Clear(){
		this.m_command=0;
		this.m_node=null;
		return 0;
	}
	public c_RenderNodeAction m_RenderNodeAction_new2(){
		return this;
	}
}

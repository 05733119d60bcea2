/*
 * Keeps render nodes in lists keyed by z and draws them each frame through a render chain. While
 * Render runs, node adds and list removals are queued as reusable actions and replayed once
 * drawing ends. Render rebuilds when NotRenderReady has been called: it clears touch targets, sets
 * up non-empty lists, drops empty ones and computes each chain node's commands from its
 * predecessor. Otherwise it just redraws the chain. Colour, alpha, scissor and matrix are saved
 * and restored around either path.
 */
package com.solvelix.wordvistas;

class c_RenderManager
{
	static c_EnStack15 m_touchParseList;
	static c_IntMap8 m_zNodeLists;
	public static int m_AddRenderNode(c_RenderNode t_node,int t_z){
		if(m_rendering){
			m_DelayedAction(1,t_node,t_z);
			return 0;
		}
		c_RenderNodeList t_thisList=m_zNodeLists.p_Get8(t_z);
		// The first node for a z value gets a list, reused from the recycled stack when one is
		// there.
		if(t_thisList==null){
			t_thisList=m_GetNodeList();
			m_zNodeLists.p_Add17(t_z,t_thisList);
		}
		t_thisList.p_AddRenderNode(t_node);
		return 0;
	}
	public static int m_AddTouchNode(c_BaseNode t_node){
		m_touchParseList.p_Push124(t_node);
		return 0;
	}
	static c_EnStack32 m_delayedActions;
	static c_EnStack32 m_reusableActions;
	public static int m_DelayedAction(int t_command,c_RenderNode t_node,int t_z){
		c_RenderNodeAction t_action=null;
		if(m_reusableActions.p_Length()>0){
			t_action=m_reusableActions.p_Pop();
			t_action.p_Setup(t_command,t_node,t_z);
		}else{
			t_action=new c_RenderNodeAction().m_RenderNodeAction_new(t_command,t_node,t_z);
		}
		m_delayedActions.p_Push258(t_action);
		return 0;
	}
	public static c_BaseNode m_FindTouchedNode(float t_x,float t_y){
		int t_l=m_touchParseList.p_Length();
		// Scans newest first, so the last touch node added wins where several overlap.
		for(int t_n=t_l-1;t_n>=0;t_n=t_n+-1){
			c_BaseNode t_node=m_touchParseList.p_Get8(t_n);
			if(t_node.p_TouchCheck(t_x,t_y)){
				return t_node;
			}
		}
		return null;
	}
	static c_EnStack33 m_reusableNodeLists;
	public static c_RenderNodeList m_GetNodeList(){
		c_RenderNodeList t_newList=null;
		if(m_reusableNodeLists.p_IsEmpty()){
			t_newList=new c_RenderNodeList().m_RenderNodeList_new();
		}else{
			t_newList=m_reusableNodeLists.p_Pop();
		}
		return t_newList;
	}
	static boolean m_renderReady;
	public static int m_NotRenderReady(){
		m_renderReady=false;
		return 0;
	}
	public static int m_RecycleNodeList(c_RenderNodeList t_list){
		t_list.p_Clear();
		m_reusableNodeLists.p_Push265(t_list);
		return 0;
	}
	public static int m_RemoveRenderList(int t_z){
		if(m_rendering){
			m_DelayedAction(2,null,t_z);
			return 0;
		}
		c_RenderNodeList t_list=m_zNodeLists.p_Get8(t_z);
		// Only an empty list is removed and recycled; a missing or non-empty list is left alone.
		if(t_list!=null && t_list.p_Empty()){
			m_zNodeLists.p_Remove(t_z);
			m_RecycleNodeList(t_list);
		}
		return 0;
	}
	static boolean m_rendering;
	static c_EnList m_renderChain;
	static c_EnNode m_currentChainLink;
	public static int m_Render(){
		m_rendering=true;
		bb_graphics_wrappedmojo2.g_PushMatrix();
		float[] t_clr=bb_graphics_wrappedmojo2.g_GetColor();
		float t_alpha=bb_graphics_wrappedmojo2.g_GetAlpha();
		float[] t_scis=bb_graphics_wrappedmojo2.g_GetScissor();
		bb_graphics_wrappedmojo2.g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		if(!m_renderReady){
			m_touchParseList.p_Clear();
			m_currentChainLink=m_renderChain.p_Head();
			// next node is fetched before the current list may be removed
			for(c_Node16 t_zNode=m_zNodeLists.p_FirstNode();t_zNode!=null;){
				c_RenderNodeList t_list=t_zNode.p_Value();
				c_Node16 t_nextZNode=t_zNode.p_NextNode();
				if(t_list.p_Empty()){
					// m_rendering is true here, so this removal is queued and applied after
					// drawing rather than in the middle of the loop.
					m_RemoveRenderList(t_zNode.p_Key());
				}else{
					t_list.p_RenderSetup();
				}
				if(t_nextZNode==null){
					break;
				}
				t_zNode=t_nextZNode;
			}
			c_EnNode t_firstChainLink=m_renderChain.p_FirstNode();
			if(t_firstChainLink!=null){
				c_RenderNode t_lastNode=t_firstChainLink.p_Value();
				// The first node is computed against null, and each later one against the node
				// drawn just before it.
				t_lastNode.p_CalcRenderCommands(null);
				t_lastNode.p_Render2();
				for(c_EnNode t_link=t_firstChainLink.p_NextNode();t_link!=null;t_link=t_link.p_NextNode()){
					c_RenderNode t_node=t_link.p_Value();
					t_node.p_CalcRenderCommands(t_lastNode);
					t_node.p_Render2();
					// A node is marked rendered only after its successor has computed commands
					// against it.
					if(t_lastNode.m_renderInfoChanged){
						t_lastNode.p_HasBeenRendered();
					}
					t_lastNode=t_node;
				}
				if(t_lastNode.m_renderInfoChanged){
					t_lastNode.p_HasBeenRendered();
				}
			}
			m_renderReady=true;
		}else{
			// Ready frames skip setup and replay each node's existing commands.
			for(c_EnNode t_link2=m_renderChain.p_FirstNode();t_link2!=null;t_link2=t_link2.p_NextNode()){
				t_link2.p_Value().p_Render2();
			}
		}
		bb_graphics_wrappedmojo2.g_SetColor(t_clr[0],t_clr[1],t_clr[2]);
		bb_graphics_wrappedmojo2.g_SetAlpha(t_alpha);
		bb_graphics_wrappedmojo2.g_SetScissor(t_scis[0],t_scis[1],t_scis[2],t_scis[3]);
		bb_graphics_wrappedmojo2.g_PopMatrix();
		m_rendering=false;
		// Replay runs with m_rendering false, so queued adds and removals apply directly; each
		// action is then cleared and pushed back for reuse.
		int t_count=m_delayedActions.p_Length();
		if(m_delayedActions.p_Length()>0){
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				c_RenderNodeAction t_action=m_delayedActions.p_Get8(t_i);
				int t_command=t_action.m_command;
				if(t_command==1){
					m_AddRenderNode(t_action.m_node,t_action.m_z);
				}else{
					if(t_command==2){
						m_RemoveRenderList(t_action.m_z);
					}
				}
				t_action.p_Clear();
				m_reusableActions.p_Push258(t_action);
			}
			m_delayedActions.p_Clear();
		}
		return 0;
	}
}

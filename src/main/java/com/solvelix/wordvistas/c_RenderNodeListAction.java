/*
 * Stores one deferred render-list call, a command code and its arguments; p_Setup2 fills them both
 * at construction and when a pooled instance is reused.
 */
package com.solvelix.wordvistas;

class c_RenderNodeListAction {
    int m_command=0;
    c_RenderNode m_node=null;
    c_RenderNode m_other=null;
    boolean m_ahead=false;
    int m_newZ;
    int m_oldZ;
    public final c_RenderNodeListAction m_RenderNodeListAction_new(int t_command,c_RenderNode t_node,c_RenderNode t_other,boolean t_ahead,int t_newZ,int t_oldZ) {
        p_Setup2(t_command,t_node,t_other,t_ahead,t_newZ,t_oldZ);
        return this;
    }
    /**
     * Only the command and node references are reset; p_Setup2 overwrites the remaining fields on
     * reuse.
     */
    public final int p_Clear() {
        m_command=0;
        m_node=null;
        m_other=null;
        return 0;
    }
    public final int p_Setup2(int t_command,c_RenderNode t_node,c_RenderNode t_other,boolean t_ahead,int t_newZ,int t_oldZ) {
        m_command=t_command;
        m_node=t_node;
        m_other=t_other;
        m_ahead=t_ahead;
        m_newZ=t_newZ;
        m_oldZ=t_oldZ;
        return 0;
    }
    public final c_RenderNodeListAction m_RenderNodeListAction_new2() {
        return this;
    }
}

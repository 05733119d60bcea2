/*
 * Animates a node dropping down by a fraction of the device height while fading out. On start it
 * spawns a move child action and a fade child action, and it finishes once no child actions
 * remain. Instances come from object pool 129 and are initialized through p_OnNewAction2, which
 * stores the distance and duration that p_OnStart reads later.
 */
package com.solvelix.wordvistas;

class c_DropOutAction extends c_NodeAction{
    float m_time=0.0f;
    float m_distance=0.0f;
    public c_DropOutAction(){
    }
    /**
     * Returns null for a null parent; otherwise a pooled instance is attached under the given
     * parent action.
     */
    public static c_DropOutAction m_CreateDropOutAction(c_NodeAction parent,float distance,float time,int flags){
        if(parent==null){
            return null;
        }
        c_DropOutAction action=bb_std_lang.as(c_DropOutAction.class,m_GetFromPool());
        action.p_OnNewAction2(parent, distance, time, flags);
        return action;
    }
    /**
     * Also rejects a destroyed node; the action is attached to the node's own action list.
     */
    public static c_DropOutAction m_CreateDropOutAction2(c_BaseNode parent,float distance,float time,int flags){
        if(parent==null || parent.p_Destroyed()){
            return null;
        }
        c_DropOutAction action=bb_std_lang.as(c_DropOutAction.class,m_GetFromPool());
        action.p_OnNewAction2(parent.p_Actions(), distance, time, flags);
        return action;
    }
    /**
     * Reuses an instance popped from pool 129 when that pool is non-empty; otherwise it builds a
     * new one tagged with the same pool id.
     */
    public static Object m_GetFromPool(){
        c_Stack8 pool=c_ObjectPool.m_GetPool(129);
        if(pool.p_Length()>0){
            return pool.p_Pop();
        }
        return new c_DropOutAction().m_DropOutAction_new(129);
    }
    public final c_DropOutAction m_DropOutAction_new(int pid){
        super.m_NodeAction_new(pid);
        return this;
    }
    public final int p_OnNewAction2(c_NodeAction parent,float distance,float time,int flags){
        super.p_Init4(parent,528,flags,1);
        // If base initialization already marked the action done, time and distance are left unset.
        if(this.p_Done()){
            return 0;
        }
        this.m_time=time;
        this.m_distance=distance;
        return 0;
    }
    public final int p_OnStart(){
        c_BaseNode node=this.p_Node();
        c_Panel panel=node.p_ManagedPanel2();
        // Example: a distance of 0.5 on a 960-pixel-high device gives an offset of 480, so the
        // target Y is 480 below the current Y and X is unchanged.
        float offset=(float)(bb_app.g_DeviceHeight())*this.m_distance;
        float x=0.0f;
        float y=0.0f;
        // The managed panel's position takes precedence over the node's own position.
        if(panel!=null){
            x=panel.p_X();
            y=panel.p_Y()+offset;
        }else{
            x=node.p_X();
            y=node.p_Y()+offset;
        }
        c_MoveAction.m_CreateMoveAction(this,x,y,this.m_time,p_Flags());
        c_FadeAction.m_CreateFadeAction(this,0.0f,this.m_time,p_Flags());
        return 0;
    }
    public final int p_OnUpdate2(float frameTime){
        // Completes only once p_HasActions reports no remaining children, that is, after both the
        // move and the fade end.
        if(!this.p_HasActions(0,true)){
            this.p_Done2(true);
        }
        return 0;
    }
}

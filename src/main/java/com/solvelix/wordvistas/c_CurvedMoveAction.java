/*
 * A pooled node action that moves a node to a target point along an arc. The arc bends sideways by
 * a sine-shaped offset at right angles to the straight path. Actions come from object pool 117.
 * p_OnNewAction5 stores the target, p_OnStart works out the motion and offset vectors, and
 * p_OnUpdate2 moves the node each frame until the time runs out, or loops when the loop flags are
 * set.
 */
package com.solvelix.wordvistas;

class c_CurvedMoveAction extends c_NodeAction{
    float m_time=0.0f;
    float m_x=0.0f;
    float m_y=0.0f;
    float m_curveVal=0.0f;
    float m_timeRemaining=0.0f;
    /**
     * The vector from the target back to the start position; the node's position is the target
     * plus this vector times the progress.
     */
    float m_vx=0.0f;
    float m_vy=0.0f;
    /**
     * The sideways offset vector, scaled by the curve value and added in proportion to the sine
     * curve.
     */
    float m_cx=0.0f;
    float m_cy=0.0f;
    public final c_CurvedMoveAction m_CurvedMoveAction_new(int p_poolIndex){
        super.m_NodeAction_new(p_poolIndex);
        return this;
    }
    public static c_CurvedMoveAction m_CreateCurvedMoveAction(c_NodeAction p_rootAction,
        float p_x,float p_y,float p_curveVal,float p_time,int p_uid){
        // Returns null when there is no root action or node to attach to, so callers must check
        // the result.
        if(p_rootAction==null){
            return null;
        }
        c_CurvedMoveAction t_ma=bb_std_lang.as(c_CurvedMoveAction.class,m_GetFromPool());
        t_ma.p_OnNewAction5(p_rootAction,p_x,p_y,p_curveVal,p_time,p_uid);
        return t_ma;
    }
    public static c_CurvedMoveAction m_CreateCurvedMoveAction2(c_BaseNode p_node,float p_x,
        float p_y,float p_curveVal,float p_time,int p_uid){
        if(p_node==null || p_node.p_Destroyed()){
            return null;
        }
        c_CurvedMoveAction t_ma=bb_std_lang.as(c_CurvedMoveAction.class,m_GetFromPool());
        t_ma.p_OnNewAction5(p_node.p_Actions(),p_x,p_y,p_curveVal,p_time,p_uid);
        return t_ma;
    }
    public static Object m_GetFromPool(){
        // The action is reused from pool 117 when one is free; otherwise a new one is created for
        // that pool.
        c_Stack8 t_poolStack=c_ObjectPool.m_GetPool(117);
        if(t_poolStack.p_Length()>0){
            return t_poolStack.p_Pop();
        }
        return new c_CurvedMoveAction().m_CurvedMoveAction_new(117);
    }
    public final float p_CalcCurve(float p_inVal){
        // Maps progress 0..1 onto sin(0..180 degrees), which is 0 at both ends and 1 at the
        // middle. For example, 0.5 gives sin(90°) = 1, the full sideways offset.
        float t_=(float)Math.sin((double)((p_inVal*180.0f)*bb_std_lang.D2R));
        return t_;
    }
    @Override
    public final int p_CleanUp(){
        if(p_Done()){
            return 0;
        }
        super.p_CleanUp();
        // When flag 1 is set, cleaning up an unfinished action snaps the node to its target.
        if(p_HasFlagSet(1)){
            p_Node().p_SetPosition(m_x,m_y);
        }
        return 0;
    }
    @Override
    public final int p_OnDestroy(){
        // m_curveVal is not reset here; p_OnNewAction5 overwrites it when the action is reused.
        m_time=0.0f;
        m_timeRemaining=0.0f;
        m_x=0.0f;
        m_y=0.0f;
        m_vx=0.0f;
        m_vy=0.0f;
        m_cx=0.0f;
        m_cy=0.0f;
        return 0;
    }
    public final int p_OnNewAction5(c_NodeAction p_rootAction,float p_x,float p_y,float p_curveVal,
        float p_time,int p_uid){
        p_Init4(p_rootAction,512,p_uid,0);
        // If the base init already marked the action done, the move parameters are left unset.
        if(p_Done()){
            return 0;
        }
        m_time=p_time;
        m_x=p_x;
        m_y=p_y;
        m_curveVal=p_curveVal;
        return 0;
    }
    @Override
    public final int p_OnStart(){
        // With this flag the stored target is an offset from the node's current position, not an
        // absolute point.
        if(p_HasFlagSet(131072)){
            m_x=p_Node().p_X()+m_x;
            m_y=p_Node().p_Y()+m_y;
        }
        // A zero or negative duration moves the node straight to the target and finishes at once,
        // without firing the arrival event.
        if(m_time<=0.0){
            p_Node().p_SetPosition(m_x,m_y);
            p_Done2(true);
            return 0;
        }
        this.m_vx=p_Node().p_X()-m_x;
        this.m_vy=p_Node().p_Y()-m_y;
        // Curve offset runs perpendicular to the movement vector
        if(m_curveVal!=0.0 && (m_vx!=0.0 || m_vy!=0.0)){
            m_cx=-m_vy*m_curveVal;
            m_cy=m_vx*m_curveVal;
        }
        m_timeRemaining=m_time;
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float p_delta){
        // The ratio of remaining time to duration falls from 1 to 0 over the move.
        float t_1=m_timeRemaining-p_delta;
        this.m_timeRemaining=t_1;
        if(t_1<=0.0){
            // Without the loop flag, the node lands exactly on the target, an arrival event is
            // sent with its unique id, and the action ends.
            if(!p_HasFlagSet(65536)){
                p_Node().p_SetPosition(m_x,m_y);
                c_EventManager.m_CallEvent(bb_uiid.g_UIId(200,p_Node().p_UniqueId()),null,null,null);
                p_Done2(true);
                return 0;
            }
            // This flag reverses the vector, so the next cycle runs back to the start: target
            // minus the reversed vector equals the old start.
            if(p_HasFlagSet(262144)){
                m_vx=-m_vx;
                m_vy=-m_vy;
            }
            // Without the reverse flag and without 524288, the target moves on by the same
            // distance, so the motion keeps going in one direction. With only 524288 set, each
            // cycle replays the same path.
            if(!p_HasFlagSet(524288) || p_HasFlagSet(262144)){
                m_x-=m_vx;
                m_y-=m_vy;
            }
            // Adding the duration keeps any overshoot from this frame, so looping does not drift
            // over time.
            this.m_timeRemaining+=m_time;
            float t_r=m_timeRemaining/m_time;
            float t_percent=p_CalcProgress(t_r);
            float t_curve=p_CalcCurve(t_percent);
            // Casting the sine to int gives 0 for any value below 1, so on this frame the sideways
            // offset is usually left out.
            int t_mirror=(int)t_curve;
            p_Node().p_SetPosition(m_x+m_vx*t_percent+m_cx*(float)t_mirror,m_y+m_vy*t_percent+m_cy*(float)t_mirror);
        }else{
            float t_r2=m_timeRemaining/m_time;
            float t_percent2=p_CalcProgress(t_r2);
            float t_curve2=p_CalcCurve(t_percent2);
            p_Node().p_SetPosition(m_x+m_vx*t_percent2+m_cx*t_curve2,m_y+m_vy*t_percent2+m_cy*t_curve2);
        }
        return 0;
    }
}

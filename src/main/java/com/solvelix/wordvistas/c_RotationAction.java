/*
 * Animates a node's rotation toward a target angle over a set time as a pooled node action. The
 * factories take an instance from an object pool or build one, and p_OnNewAction2 stores the
 * target and duration. p_OnStart then fixes the start and end angles, and p_OnUpdate2 interpolates
 * each frame until done or repeats.
 */
package com.solvelix.wordvistas;

class c_RotationAction extends c_NodeAction {
    float m_rotation=0.0f;
    float m_time=0.0f;
    float m_timeRemaining=0.0f;
    float m_vRotation=0.0f;
    public static c_RotationAction m_CreateRotationAction(c_NodeAction t_parent,float t_rotation,float t_time,int t_withFlags){
        if(t_parent==null){
            return null;
        }
        c_RotationAction t_act=bb_std_lang.as(c_RotationAction .class,m_GetFromPool());
        t_act.p_OnNewAction2(t_parent,t_rotation,t_time,t_withFlags);
        return t_act;
    }
    public static c_RotationAction m_CreateRotationAction2(c_BaseNode t_connectedNode,float t_rotation,float t_time,int t_withFlags){
        if(t_connectedNode==null || t_connectedNode.p_Destroyed()){
            return null;
        }
        c_RotationAction t_act=bb_std_lang.as(c_RotationAction .class,m_GetFromPool());
        t_act.p_OnNewAction2(t_connectedNode.p_Actions(),t_rotation,t_time,t_withFlags);
        return t_act;
    }
    public static Object m_GetFromPool(){
        c_Stack8 t_p=c_ObjectPool.m_GetPool(107);
        if(t_p.p_Length()>0){
            return t_p.p_Pop();
        }else{
            return new c_RotationAction().m_RotationAction_new(107);
        }
    }
    public final c_RotationAction m_RotationAction_new(int t_flags) {
        super.m_NodeAction_new(t_flags);
        return this;
    }
    @Override
    public final int p_CleanUp() {
        // Unless the action is already done, flag 1 makes cleanup jump the node straight to the
        // final angle.
        if(p_Done()){
            return 0;
        }
        super.p_CleanUp();
        if(p_HasFlagSet(1)){
            p_Node().p_Rotation(m_rotation);
        }
        return 0;
    }
    @Override
    public final int p_OnDestroy() {
        // Resets state so a pooled instance starts from zero when reused.
        m_time=0.0f;
        m_timeRemaining=0.0f;
        m_rotation=0.0f;
        m_vRotation=.0f;
        return 0;
    }
    public final int p_OnNewAction2(c_NodeAction t_parent,float t_rotation,float t_time,int t_withFlags) {
        p_Init4(t_parent,0x40,t_withFlags,0);
        if(p_Done()){
            return 0;
        }
        m_rotation=t_rotation;
        m_time=t_time;
        return 0;
    }
    @Override
    public final int p_OnStart() {
        // Without flag 0x20000, the given rotation is an offset added to the node's current angle.
        if(!p_HasFlagSet(0x20000)){
            m_rotation+=p_Node().p_Rotation2();
        }
        // A zero or negative duration snaps to the target and finishes at once.
        if(m_time<=0.0f){
            p_Node().p_Rotation(m_rotation);
            p_Done2(true);
        }else{
            // m_vRotation holds start minus target; e.g. start 30 and target 90 give -60. The
            // shown angle is target + m_vRotation*alpha, with alpha taken from the remaining-time
            // ratio, which falls from 1 to 0.
            m_vRotation=p_Node().p_Rotation2()-m_rotation;
            m_timeRemaining=m_time;
        }
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float t_dt) {
        m_timeRemaining-=t_dt;
        float t_alpha=.0f;
        if(m_timeRemaining<=.0f){
            if(!p_HasFlagSet(0x10000)){
                p_Node().p_Rotation(m_rotation);
                c_EventManager.m_CallEvent(bb_uiid.g_UIId(201,p_Node().p_UniqueId()),null,null,null);
                p_Done2(true);
                return 0;
            }
            // Flag 0x10000 repeats the animation and carries the overshoot into the next cycle.
            // With 0x40000 the direction flips for a back-and-forth swing; without it the target
            // shifts by another step, from 90 to 150 in the example above.
            if(p_HasFlagSet(0x40000)){
                m_vRotation=-m_vRotation;
            }
            m_rotation-=m_vRotation;
            m_timeRemaining+=m_time;
            t_alpha=p_CalcProgress(m_timeRemaining/m_time);
        }else{
            t_alpha=p_CalcProgress(m_timeRemaining/m_time);
        }
        p_Node().p_Rotation(m_rotation+m_vRotation*t_alpha);
        return 0;
    }
}

/*
 * Scene whose node is hidden when a transition starts and fades in over 0.25 s on transition in;
 * the transition counts as complete once the node has no running actions. On transition out its z
 * order is shifted by -1000.
 */
package com.solvelix.wordvistas;

class c_AppFadeScene extends c_AppScene{
    public c_AppFadeScene m_AppFadeScene_new(String t_name){
        super.m_AppScene_new(t_name);
        return this;
    }
    public c_AppFadeScene m_AppFadeScene_new2(){
        super.m_AppScene_new2();
        return this;
    }
    @Override public int p_OnTransitionStart(){
        p_SceneNode().p_Visible(false);
        return 0;
    }
    @Override public int p_OnTransitionIn(){
        p_SceneNode().p_FadeIn(0.25f,false);
        return 0;
    }
    @Override public int p_OnTransitionOut(){
        p_ShiftSceneZOrder(-1000);
        return 0;
    }
    @Override public boolean p_IsTransitionInCompleted(){
        return !p_SceneNode().p_HasActions(0,true);
    }
}

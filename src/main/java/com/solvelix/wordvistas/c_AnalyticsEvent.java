/*
 * Holds one analytics event as a name and a JSON object of parameters. Chained p_Parameter calls
 * fill it, and p_Track sends it through c_Analytics.
 */
package com.solvelix.wordvistas;

class c_AnalyticsEvent{
    String m_name="";
    /**
     * Each event starts with its own empty parameter object.
     */
    c_EnJsonObject m_parameters=new c_EnJsonObject().m_EnJsonObject_new();
    public final c_AnalyticsEvent m_AnalyticsEvent_new(String t_eventName){
        this.m_name=t_eventName;
        return this;
    }
    public final String p_Name(){
        return this.m_name;
    }
    public final c_EnJsonObject p_Parameters(){
        return this.m_parameters;
    }
    /**
     * Every overload returns this, so calls can be chained, and each picks the JSON setter for its
     * value type.
     */
    public final c_AnalyticsEvent p_Parameter(String t_parm,int t_parmData){
        this.m_parameters.p_Set5(t_parm,t_parmData);
        return this;
    }
    public final c_AnalyticsEvent p_Parameter2(String t_parm,boolean t_parmData){
        this.m_parameters.p_Set6(t_parm,t_parmData);
        return this;
    }
    public final c_AnalyticsEvent p_Parameter3(String t_parm,String t_parmData){
        this.m_parameters.p_Set2(t_parm,t_parmData);
        return this;
    }
    public final c_AnalyticsEvent p_Parameter4(String t_parm,c_EnJsonObject t_parmData){
        this.m_parameters.p_Set(t_parm,t_parmData);
        return this;
    }
    public final c_AnalyticsEvent p_Parameter5(String t_parm,c_EnJsonArray t_parmData){
        this.m_parameters.p_Set(t_parm,t_parmData);
        return this;
    }
    public final c_AnalyticsEvent p_Parameter6(String t_parm,float t_parmData){
        this.m_parameters.p_Set3(t_parm,t_parmData);
        return this;
    }
    public final c_AnalyticsEvent p_Parameter7(String t_parm,c_EnJsonValue t_parmData){
        this.m_parameters.p_Set(t_parm,t_parmData);
        return this;
    }
    public final c_AnalyticsEvent m_AnalyticsEvent_new2(){
        return this;
    }
    /**
     * Goes through c_Analytics, so it may be queued, or dropped if no instance exists yet.
     */
    public final int p_Track(){
        c_Analytics.m_Track(this);
        return 0;
    }
}

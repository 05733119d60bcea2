/*
 * Base for particle forces. Subclasses implement p_Apply for a time step and particle position,
 * and m_Load picks the subclass from the JSON type field.
 */
package com.solvelix.wordvistas;

abstract class c_Force {
    int m_type = 0;
    boolean m_enabled = true;
    float m_partX = 0.0f;
    float m_partY = 0.0f;
    float m_partVX = 0.0f;
    float m_partVY = 0.0f;
    float m_x = 0.0f;
    float m_y = 0.0f;
    public c_Force() {
    }
    public final int p_Type() {
        return m_type;
    }
    public final c_Force m_Force_new() {
        return this;
    }
    abstract public void p_Apply(float t_timeStep,float t_partX,float t_partY);

    public static c_Force m_Load(c_EnJsonObject t_emitterData) {
        // A missing type reads as an empty string. Any type other than constant, point or angular
        // gives null, so callers must check the result.
        String t_type = t_emitterData.p_Get2("type","");
        if(t_type.compareTo("constant")==0){
            return (new c_ConstantForce().m_ConstantForce_new2(t_emitterData));
        }
        if(t_type.compareTo("point")==0){
            return (new c_PointForce().m_PointForce_new2(t_emitterData));
        }
        if(t_type.compareTo("angular")==0){
            return (new c_AngularForce().m_AngularForce_new2(t_emitterData));
        }
        return null;
    }
}

/*
 * Carries up to one value of each kind for an event, with m_dataType as a bit set of the kinds
 * present: int 1, float 2, string 4, vector 8, bool 16, object 32. The typed getters return the
 * stored value only when its bit is set and a default otherwise. Instances come from a static pool
 * through m_GetEventData, which also records them as active; m_Update returns every active one to
 * the pool with its bits cleared, so the data is valid only until that call.
 */
package com.solvelix.wordvistas;

class c_EventData
{
	boolean m_b=false;
	int m_dataType=0;
	static c_EnStack17 m_pool;
	int m_i=0;
	float m_f=0.0f;
	String m_s="";
	c_Vector m_v=null;
	static c_EnStack17 m_actives;
	Object m_o=null;
	public c_EventData()
	{
	}
	/**
	 * Each setter ORs in its own bit, so kinds set earlier stay set.
	 */
	public final int p_B(boolean t_b){
		this.m_b=t_b;
		m_dataType|=16;
		return 0;
	}
	public final int p_F(float t_f){
		this.m_f=t_f;
		m_dataType|=2;
		return 0;
	}
	/**
	 * Returns false when no bool was set, so an unset value and a false one look the same.
	 */
	public final boolean p_GetBool2(){
		if(p_IsBool()){
			return m_b;
		}
		return false;
	}
	public final float p_GetFloat2(){
		if(p_IsFloat()){
			return m_f;
		}
		return 0.0f;
	}
	public final int p_GetInt3(){
		if(p_IsInt()){
			return m_i;
		}
		return 0;
	}
	public final String p_GetString3(){
		if(p_IsString()){
			return m_s;
		}
		return "";
	}
	public final int p_I(int t_i){
		this.m_i=t_i;
		m_dataType|=1;
		return 0;
	}
	public final boolean p_IsBool(){
		return (m_dataType&16)!=0;
	}
	public final boolean p_IsFloat(){
		return (m_dataType&2)!=0;
	}
	public final boolean p_IsInt(){
		return (m_dataType&1)!=0;
	}
	public final boolean p_IsString(){
		return (m_dataType&4)!=0;
	}
	public final int p_O(Object t_o){
		this.m_o=t_o;
		m_dataType|=32;
		return 0;
	}
	public final int p_S(String t_s){
		this.m_s=t_s;
		m_dataType|=4;
		return 0;
	}
	public final int p_SetFloat(float t_f){
		m_dataType|=2;
		this.m_f=t_f;
		return 0;
	}
	public final int p_SetVector2(c_Vector t_v){
		m_dataType|=8;
		this.m_v=t_v;
		return 0;
	}
	public final int p_V(c_Vector t_vec){
		this.m_v=t_vec;
		m_dataType|=8;
		return 0;
	}
	public final c_EventData m_EventData_new(){
		return this;
	}
	public static c_EventData m_Create(boolean t_data){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_B(t_data);
		return t_ed;
	}
	public static c_EventData m_Create2(int t_data){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_I(t_data);
		return t_ed;
	}
	public static c_EventData m_Create3(float t_data){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_F(t_data);
		return t_ed;
	}
	public static c_EventData m_Create4(String t_data){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_S(t_data);
		return t_ed;
	}
	public static c_EventData m_Create5(c_Vector t_vec){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_V(t_vec);
		return t_ed;
	}
	/**
	 * Sets bits 1 and 2, giving m_dataType 3: p_GetInt3 and p_GetFloat2 return the values while
	 * p_GetString3 returns an empty string.
	 */
	public static c_EventData m_Create6(int t_data1,float t_data2){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_I(t_data1);
		t_ed.p_F(t_data2);
		return t_ed;
	}
	public static c_EventData m_Create7(int t_data1,String t_data2){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_I(t_data1);
		t_ed.p_S(t_data2);
		return t_ed;
	}
	public static c_EventData m_Create8(int t_data1,float t_data2,String t_data3){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_I(t_data1);
		t_ed.p_F(t_data2);
		t_ed.p_S(t_data3);
		return t_ed;
	}
	public static c_EventData m_CreateObjectData(Object t_data){
		c_EventData t_ed=m_GetEventData();
		t_ed.p_O(t_data);
		return t_ed;
	}
	public static c_EventData m_GetEventData(){
		c_EventData t_data=null;
		if(m_pool.p_IsEmpty()){
			t_data=new c_EventData().m_EventData_new();
		}else{
			t_data=m_pool.p_Pop();
		}
		m_actives.p_Push141(t_data);
		return t_data;
	}
	public static int m_Update(float t_delta){
		while(!m_actives.p_IsEmpty()){
			c_EventData t_data=m_actives.p_Pop();
			// Only the bits are reset; old field values remain, but the getters hide them until a
			// setter runs again.
			t_data.m_dataType=0;
			m_pool.p_Push141(t_data);
		}
		return 0;
	}
}

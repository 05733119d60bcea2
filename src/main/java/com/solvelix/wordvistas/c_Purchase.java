/*
 * Records one purchase as sku, cost, epoch and group. A record is filled either from a store
 * product, stamped with the current UTC time, or from a JSON object. CreateJson writes it back
 * under the same keys sk, co, ep and gr, so its output can be read by the JSON constructor.
 */
package com.solvelix.wordvistas;

class c_Purchase
{
	String m_Sku = "";
	int m_Cost = 0;
	int m_Epoch = 0;
	int m_Group = 0;
	public final c_Purchase m_Purchase_new(c_EnJsonObject t_jobj)
	{
		this.m_Sku = t_jobj.p_GetString("sk", "null");
		this.m_Cost = t_jobj.p_GetInt("co", 0);
		this.m_Epoch = t_jobj.p_GetInt("ep", 0);
		this.m_Group = t_jobj.p_GetInt("gr", 0);
		return this;
	}
	public final c_Purchase m_Purchase_new2(c_AppStoreProduct t_sp)
	{
		// With a null product the fields keep their defaults and the object is still returned.
		if (t_sp != null) {
			this.m_Sku = t_sp.m_Sku;
			this.m_Cost = t_sp.m_Cost;
			this.m_Epoch = c_Util.m_UTCTime();
			this.m_Group = t_sp.m_Group;
		}
		return this;
	}
	public final c_EnJsonObject p_CreateJson()
	{
		c_EnJsonObject t_jobj = new c_EnJsonObject().m_EnJsonObject_new();
		t_jobj.p_Set2("sk", this.m_Sku);
		t_jobj.p_Set5("co", this.m_Cost);
		t_jobj.p_Set5("ep", this.m_Epoch);
		t_jobj.p_Set5("gr", this.m_Group);
		return t_jobj;
	}
	public final c_Purchase m_Purchase_new3()
	{
		return this;
	}
}

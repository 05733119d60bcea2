/*
 * One unlock condition for a store product: p_Evaluate reads an app-data value chosen by m_Entity
 * and compares it with the configured value under m_Relation. It returns true only when the
 * relation holds. Rules are built from JSON keys and evaluated by
 * c_AppStoreProduct.p_EvaluateRules.
 */
package com.solvelix.wordvistas;

class c_AppStoreProductRule{
	int m_Entity;
	int m_Relation;
	int m_ValueInt;
	String m_ValueString;
	public c_AppStoreProductRule() {
		m_Entity=0;
		m_Relation=0;
		m_ValueInt=0;
		m_ValueString="";
	}
	public final c_AppStoreProductRule m_AppStoreProductRule_new2(){
		return this;
	}
	public final c_AppStoreProductRule m_AppStoreProductRule_new(c_EnJsonObject json){
		m_Entity=json.p_GetInt("entity",m_Entity);
		m_Relation=json.p_GetInt("relation",m_Entity);
		m_ValueInt=json.p_GetInt("valueInt",m_Entity);
		m_ValueString=String.valueOf(json.p_GetInt("valueString",m_Entity));
		return this;
	}
	public final boolean p_Evaluate(){
		int v1=0;
		boolean testAsInt=true;
		// Entities 0 to 3 read items 50, 0, 52 and 53. Entity 4 switches relations 0 and 1 to a
		// string test, and any other entity compares against 0.
		if(m_Entity==0){
			v1=c_AppData.m_GetItem(50);
		}else{
			if(m_Entity==1){
				v1=c_AppData.m_GetItem(0);
			}else{
				if(m_Entity==2){
					v1=c_AppData.m_GetItem(52);
				}else{
					if(m_Entity==3){
						v1=c_AppData.m_GetItem(53);
					}else{
						if(m_Entity==4){
							v1=0;
							testAsInt=false;
						}
					}
				}
			}
		}
		// Relation 0 needs equality and 1 needs inequality. Relation 2 needs v1 below the value, 3
		// at most it, 4 above it and 5 at least it. Any other relation fails. With relation 2 and
		// value 10, a v1 of 9 passes and 10 fails.
		if(m_Relation==0){
			if(testAsInt){
				if(v1!=m_ValueInt){
					return false;
				}
			}else{
				if("".compareTo(m_ValueString)!=0){
					return false;
				}
			}
		}else{
			if(m_Relation==1){
				if(testAsInt){
					if(v1==m_ValueInt){
						return false;
					}
				}else{
					if("".compareTo(m_ValueString)==0){
						return false;
					}
				}
			}else{
				if(m_Relation==2){
					if(v1>=m_ValueInt){
						return false;
					}
				}else{
					if(m_Relation==3){
						if(v1>m_ValueInt){
							return false;
						}
					}else{
						if(m_Relation==4){
							if(v1<=m_ValueInt){
								return false;
							}
						}else{
							if(m_Relation==5){
								if(v1<m_ValueInt){
									return false;
								}
							}else{
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}
}

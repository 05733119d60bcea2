/*
 * Reference to a location in the database, built to be chained: p_Child yields another reference,
 * and p_Query wraps this reference in a c_FirebaseQuery whose listeners c_Firebase drives. The
 * numbered p_Set overloads each take one value type (snapshot, JSON object or array, string, int,
 * long, float, boolean) plus a completion callback and a tag, and p_Remove4 takes the same
 * callback and tag.
 */
package com.solvelix.wordvistas;

class c_FirebaseDatabase{
	public final c_FirebaseDatabase m_FirebaseDatabase_new(){
		return this;
	}
	public final c_FirebaseDatabase m_FirebaseDatabase_new2(c_FirebaseSnapshot p_snapshot){
		return this;
	}
	public final int p_FromDatabase(){
		return 0;
	}
	public final c_FirebaseDatabase p_Child(String p_path){
		return (new c_FirebaseDatabase()).m_FirebaseDatabase_new();
	}
	/**
	 * The new query keeps this reference as its m_ref.
	 */
	public final c_FirebaseQuery p_Query(){
		return (new c_FirebaseQuery()).m_FirebaseQuery_new(this);
	}
	public final int p_Remove4(c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set63(c_FirebaseSnapshot p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set64(c_EnJsonObject p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set65(c_EnJsonArray p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set66(String p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set67(int p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set68(c_Long p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set69(float p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public final int p_Set70(boolean p_data,c_IFirebaseDatabaseOnComplete p_onComplete,int p_tag){
		return 0;
	}
	public c_FirebaseDatabase() {
	}
}

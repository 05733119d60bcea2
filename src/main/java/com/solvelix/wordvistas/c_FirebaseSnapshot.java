/*
 * Snapshot of a database value, exposing its key and reading the value as a null check, an int or
 * a JSON object; c_Firebase reads the server time offset through p_ValInt.
 */
package com.solvelix.wordvistas;

class c_FirebaseSnapshot{
	public final c_FirebaseSnapshot m_FirebaseSnapshot_new(int p_data){
		return this;
	}
	public final c_FirebaseSnapshot m_FirebaseSnapshot_new2(){
		return this;
	}
	public final String p_Key(){
		return "";
	}
	public final boolean p_ValNull(){
		return true;
	}
	public final int p_ValInt(){
		return 0;
	}
	public final c_EnJsonObject p_ValObject(){
		return null;
	}
	public c_FirebaseSnapshot() {
	}
}

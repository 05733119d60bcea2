/*
 * Storage handle that c_Firebase creates once and initializes with p_FromStorage.
 */
package com.solvelix.wordvistas;

class c_FirebaseStorage{
	public final c_FirebaseStorage m_FirebaseStorage_new(){
		return this;
	}
	public final int p_FromStorage(){
		return 0;
	}
	public c_FirebaseStorage() {
	}
}

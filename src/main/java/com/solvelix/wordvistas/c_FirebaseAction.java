/*
 * Carries the database, tag and completion callback that c_Firebase passes back once the action is
 * done.
 */
package com.solvelix.wordvistas;

class c_FirebaseAction extends c_NativeFirebaseDatabaseOnComplete{
	c_FirebaseDatabase m_database=null;
	int m_tag=0;
	c_IFirebaseDatabaseOnComplete m_onComplete=null;
	public c_FirebaseAction() {
		super();
	}
}

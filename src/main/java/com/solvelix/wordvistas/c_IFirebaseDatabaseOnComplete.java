/*
 * Callback for a database operation that receives the sender, a status code and a connected flag.
 */
package com.solvelix.wordvistas;

interface c_IFirebaseDatabaseOnComplete{
	int p_FirebaseDatabaseOnComplete(c_FirebaseDatabase t_sender,int t_status,boolean t_connected);
}

/*
 * Callback for query data that receives a status, the data string and the listener.
 */
package com.solvelix.wordvistas;

interface c_IFirebaseQueryOnData{
	int p_FirebaseQueryOnData(c_FirebaseQuery t_sender,int t_status,String t_data,c_FirebaseListener t_listener);
}

/*
 * Callback for a cancelled query that receives an error code, a message and the listener.
 */
package com.solvelix.wordvistas;

interface c_IFirebaseQueryOnCancel{
	int p_FirebaseQueryOnCancel(c_FirebaseQuery t_sender,int t_errorCode,String t_errorMessage,c_FirebaseListener t_listener);
}

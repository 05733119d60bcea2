/*
 * Contract for saving, loading and storing app state and for checking client update readiness.
 */
package com.solvelix.wordvistas;

interface c_IAccountApp{
	String p_SaveToState(boolean t_perfect);
	int p_LoadFromState(String t_state);
	int p_Save();
	boolean p_IsClientUpdateOkay();
}

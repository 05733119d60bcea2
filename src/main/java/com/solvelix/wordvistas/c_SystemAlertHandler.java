package com.solvelix.wordvistas;

/**
 * Callback told which button was chosen on a numbered system alert.
 */
interface c_SystemAlertHandler{
	public int p_SystemAlertAction(int t_alertNum,int t_button);
}

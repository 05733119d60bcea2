/*
 * Callback run when a sound bank load ends, with the bank and an error string.
 */
package com.solvelix.wordvistas;

interface c_IOnEnLoadBankComplete{
	void p_OnEnLoadBankComplete(c_EnBank t_bank,String t_error);
}

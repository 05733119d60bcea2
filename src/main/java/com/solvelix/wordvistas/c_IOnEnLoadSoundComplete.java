/*
 * Callback run when a sound load ends, with the sound and an error string.
 */
package com.solvelix.wordvistas;

interface c_IOnEnLoadSoundComplete{
	void p_OnEnLoadSoundComplete(c_EnSound t_sound,String t_error);
}

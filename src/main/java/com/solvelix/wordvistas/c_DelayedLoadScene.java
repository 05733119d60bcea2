/*
 * Contract for scenes reporting load completion and performing a start-up step.
 */
package com.solvelix.wordvistas;

interface c_DelayedLoadScene
{
	public boolean p_Loaded();
	public int p_StartUp();
}

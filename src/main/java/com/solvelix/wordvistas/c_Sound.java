/*
 * Holds one gxtkSample; the second constructor leaves it null.
 */
package com.solvelix.wordvistas;

class c_Sound {
	gxtkSample m_sample = null;
	public final c_Sound m_Sound_new(gxtkSample t_sample) {
		this.m_sample = t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2() {
		return this;
	}
}

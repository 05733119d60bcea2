/*
 * Holds a shadow caster's vertex float array, which starts empty.
 */
package com.solvelix.wordvistas;

class c_ShadowCaster
{
	float[] m__verts;//field
	public c_ShadowCaster() {
		m__verts=bb_std_lang.emptyFloatArray;
	}
}

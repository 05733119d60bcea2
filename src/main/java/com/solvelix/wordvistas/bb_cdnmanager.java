/*
 * Holds the shared asset manager instance in a static field.
 */
package com.solvelix.wordvistas;

//***** cdnmanager ******

class bb_cdnmanager
{
	static c_CDNAssetManager g_CDNManager;
}

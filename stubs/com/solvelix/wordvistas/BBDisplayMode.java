// Stand-in for the Cerberus X runtime's BBDisplayMode: one display size as reported by BBGame.
package com.solvelix.wordvistas;

class BBDisplayMode{
	int width;
	int height;
}

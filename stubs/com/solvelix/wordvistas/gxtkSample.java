// Stand-in for Cerberus X mojo's Android sound sample (gxtkSample): remembers the file it was
// loaded from; no sound data.
package com.solvelix.wordvistas;

class gxtkSample{
	String path;
}

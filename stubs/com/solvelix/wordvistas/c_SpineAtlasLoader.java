// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAtlasLoader interface, implemented
// by the game's c_SpineNodeFileAtlasLoader.
package com.solvelix.wordvistas;

interface c_SpineAtlasLoader{
	c_SpineAtlas p_LoadAtlas(String t_path,c_SpineFileLoader t_fileLoader);
}

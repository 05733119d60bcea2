// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAtlasPage: a texture page of a
// packed atlas. The game's file atlas has no pages (it passes null), so nothing is held here.
package com.solvelix.wordvistas;

class c_SpineAtlasPage{
}

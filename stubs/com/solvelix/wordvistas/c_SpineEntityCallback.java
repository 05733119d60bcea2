// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineEntityCallback interface,
// implemented by the game's c_SpineNode. This fork also reports each animation that starts.
package com.solvelix.wordvistas;

interface c_SpineEntityCallback{
	void p_OnSpineEntityAnimationComplete(c_SpineEntity t_entity,String t_name);
	void p_OnSpineEntityEvent(c_SpineEntity t_entity,String t_name,int t_intValue,float t_floatValue,String t_stringValue);
	void p_OnSpineEntityNewAnimation(String t_name);
}

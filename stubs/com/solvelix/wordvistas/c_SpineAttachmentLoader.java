// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAttachmentLoader interface: makes the
// attachment a skeleton reader asks for (type 0 is a region).
package com.solvelix.wordvistas;

interface c_SpineAttachmentLoader{
	c_SpineAttachment p_NewAttachment(c_SpineSkin t_skin,int t_type,String t_name);
}

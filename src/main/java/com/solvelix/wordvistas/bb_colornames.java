/*
 * Maps a color name, in any letter case, to an int. The name is lowered once and compared with
 * each known name in turn, and the first equal string decides the result. "red" gives 0xFF0000,
 * "green" gives 0x008000 and "blue" gives 0x0000FF, so red takes the top byte and blue the bottom.
 * A name that matches nothing falls through to 0. A null name throws NullPointerException at the
 * first toLowerCase call.
 */
package com.solvelix.wordvistas;

class bb_colornames{
/**
 * Cost grows with how far down the list the name sits, since each test is a full string
 * comparison. An unknown name passes every test before it reaches the final return.
 */
public static int g_NamedHtmlColor( String t_color ){
	// Lowering here lets "AliceBlue" and "ALICEBLUE" match the all-lowercase literals below.
	String t_c=t_color.toLowerCase();
	// compareTo returns 0 exactly when both strings hold the same characters, so each test works
	// like equals. No name is tested twice, so reordering the tests changes no result, only how
	// soon a name is found.
	if(t_c.compareTo( "aliceblue" )==0){
		return 15792383;
	}
	if(t_c.compareTo( "antiquewhite" )==0){
		return 16444375;
	}
	// aqua and cyan further down both return 65535, so the result does not show which of the two
	// names was given.
	if(t_c.compareTo( "aqua" )==0){
		return 65535;
	}
	if(t_c.compareTo( "aquamarine" )==0){
		return 8388564;
	}
	if(t_c.compareTo( "azure" )==0){
		return 15794175;
	}
	if(t_c.compareTo( "beige" )==0){
		return 16119260;
	}
	if(t_c.compareTo( "bisque" )==0){
		return 16770244;
	}
	// black returns 0, the same value as the fall-through at the end, so a 0 result alone does not
	// prove the name was recognized.
	if(t_c.compareTo( "black" )==0){
		return 0;
	}
	if(t_c.compareTo( "blanchedalmond" )==0){
		return 16772045;
	}
	if(t_c.compareTo( "blue" )==0){
		return 255;
	}
	if(t_c.compareTo( "blueviolet" )==0){
		return 9055202;
	}
	if(t_c.compareTo( "brown" )==0){
		return 10824234;
	}
	if(t_c.compareTo( "burlywood" )==0){
		return 14596231;
	}
	if(t_c.compareTo( "cadetblue" )==0){
		return 6266528;
	}
	if(t_c.compareTo( "chartreuse" )==0){
		return 8388352;
	}
	if(t_c.compareTo( "chocolate" )==0){
		return 13789470;
	}
	if(t_c.compareTo( "coral" )==0){
		return 16744272;
	}
	if(t_c.compareTo( "cornflowerblue" )==0){
		return 6591981;
	}
	if(t_c.compareTo( "cornsilk" )==0){
		return 16775388;
	}
	if(t_c.compareTo( "crimson" )==0){
		return 14423100;
	}
	if(t_c.compareTo( "cyan" )==0){
		return 65535;
	}
	// t_c is reassigned from the unchanged t_color, so it holds the same lowercase text as before;
	// the tests that follow cover names from d to f.
	t_c=t_color.toLowerCase();
	if(t_c.compareTo( "darkblue" )==0){
		return 139;
	}
	if(t_c.compareTo( "darkcyan" )==0){
		return 35723;
	}
	if(t_c.compareTo( "darkgoldenrod" )==0){
		return 12092939;
	}
	// Both spellings, darkgray and darkgrey, return 11119017 (0xA9A9A9), and the other gray/grey
	// pairs below likewise share one value.
	if(t_c.compareTo( "darkgray" )==0){
		return 11119017;
	}
	if(t_c.compareTo( "darkgreen" )==0){
		return 25600;
	}
	if(t_c.compareTo( "darkgrey" )==0){
		return 11119017;
	}
	if(t_c.compareTo( "darkkhaki" )==0){
		return 12433259;
	}
	if(t_c.compareTo( "darkmagenta" )==0){
		return 9109643;
	}
	if(t_c.compareTo( "darkolivegreen" )==0){
		return 5597999;
	}
	if(t_c.compareTo( "darkorange" )==0){
		return 16747520;
	}
	if(t_c.compareTo( "darkorchid" )==0){
		return 10040012;
	}
	if(t_c.compareTo( "darkred" )==0){
		return 9109504;
	}
	if(t_c.compareTo( "darksalmon" )==0){
		return 15308410;
	}
	if(t_c.compareTo( "darkseagreen" )==0){
		return 9419919;
	}
	if(t_c.compareTo( "darkslateblue" )==0){
		return 4734347;
	}
	if(t_c.compareTo( "darkslategray" )==0){
		return 3100495;
	}
	if(t_c.compareTo( "darkslategrey" )==0){
		return 3100495;
	}
	if(t_c.compareTo( "darkturquoise" )==0){
		return 52945;
	}
	if(t_c.compareTo( "darkviolet" )==0){
		return 9699539;
	}
	if(t_c.compareTo( "deeppink" )==0){
		return 16716947;
	}
	if(t_c.compareTo( "deepskyblue" )==0){
		return 49151;
	}
	if(t_c.compareTo( "dimgray" )==0){
		return 6908265;
	}
	if(t_c.compareTo( "dimgrey" )==0){
		return 6908265;
	}
	if(t_c.compareTo( "dodgerblue" )==0){
		return 2003199;
	}
	if(t_c.compareTo( "firebrick" )==0){
		return 11674146;
	}
	if(t_c.compareTo( "floralwhite" )==0){
		return 16775920;
	}
	if(t_c.compareTo( "forestgreen" )==0){
		return 2263842;
	}
	// fuchsia and magenta share 16711935, which is 0xFF00FF: red and blue bytes at 255, green at
	// 0.
	if(t_c.compareTo( "fuchsia" )==0){
		return 16711935;
	}
	// Same reassignment as above; names from g to l follow.
	t_c=t_color.toLowerCase();
	if(t_c.compareTo( "gainsboro" )==0){
		return 14474460;
	}
	if(t_c.compareTo( "ghostwhite" )==0){
		return 16316671;
	}
	if(t_c.compareTo( "gold" )==0){
		return 16766720;
	}
	if(t_c.compareTo( "goldenrod" )==0){
		return 14329120;
	}
	if(t_c.compareTo( "gray" )==0){
		return 8421504;
	}
	if(t_c.compareTo( "green" )==0){
		return 32768;
	}
	if(t_c.compareTo( "greenyellow" )==0){
		return 11403055;
	}
	if(t_c.compareTo( "grey" )==0){
		return 8421504;
	}
	if(t_c.compareTo( "honeydew" )==0){
		return 15794160;
	}
	if(t_c.compareTo( "hotpink" )==0){
		return 16738740;
	}
	if(t_c.compareTo( "indianred" )==0){
		return 13458524;
	}
	if(t_c.compareTo( "indigo" )==0){
		return 4915330;
	}
	if(t_c.compareTo( "ivory" )==0){
		return 16777200;
	}
	if(t_c.compareTo( "khaki" )==0){
		return 15787660;
	}
	if(t_c.compareTo( "lavender" )==0){
		return 15132410;
	}
	if(t_c.compareTo( "lavenderblush" )==0){
		return 16773365;
	}
	if(t_c.compareTo( "lawngreen" )==0){
		return 8190976;
	}
	if(t_c.compareTo( "lemonchiffon" )==0){
		return 16775885;
	}
	if(t_c.compareTo( "lightblue" )==0){
		return 11393254;
	}
	if(t_c.compareTo( "lightcoral" )==0){
		return 15761536;
	}
	if(t_c.compareTo( "lightcyan" )==0){
		return 14745599;
	}
	if(t_c.compareTo( "lightgoldenrodyellow" )==0){
		return 16448210;
	}
	if(t_c.compareTo( "lightgray" )==0){
		return 13882323;
	}
	if(t_c.compareTo( "lightgreen" )==0){
		return 9498256;
	}
	if(t_c.compareTo( "lightgrey" )==0){
		return 13882323;
	}
	if(t_c.compareTo( "lightpink" )==0){
		return 16758465;
	}
	if(t_c.compareTo( "lightsalmon" )==0){
		return 16752762;
	}
	if(t_c.compareTo( "lightseagreen" )==0){
		return 2142890;
	}
	if(t_c.compareTo( "lightskyblue" )==0){
		return 8900346;
	}
	if(t_c.compareTo( "lightslategray" )==0){
		return 7833753;
	}
	if(t_c.compareTo( "lightslategrey" )==0){
		return 7833753;
	}
	if(t_c.compareTo( "lightsteelblue" )==0){
		return 11584734;
	}
	if(t_c.compareTo( "lightyellow" )==0){
		return 16777184;
	}
	if(t_c.compareTo( "lime" )==0){
		return 65280;
	}
	if(t_c.compareTo( "limegreen" )==0){
		return 3329330;
	}
	if(t_c.compareTo( "linen" )==0){
		return 16445670;
	}
	// Same reassignment again; names from m to r follow.
	t_c=t_color.toLowerCase();
	if(t_c.compareTo( "magenta" )==0){
		return 16711935;
	}
	if(t_c.compareTo( "maroon" )==0){
		return 8388608;
	}
	if(t_c.compareTo( "mediumaquamarine" )==0){
		return 6737322;
	}
	if(t_c.compareTo( "mediumblue" )==0){
		return 205;
	}
	if(t_c.compareTo( "mediumorchid" )==0){
		return 12211667;
	}
	if(t_c.compareTo( "mediumpurple" )==0){
		return 9662683;
	}
	if(t_c.compareTo( "mediumseagreen" )==0){
		return 3978097;
	}
	if(t_c.compareTo( "mediumslateblue" )==0){
		return 8087790;
	}
	if(t_c.compareTo( "mediumspringgreen" )==0){
		return 64154;
	}
	if(t_c.compareTo( "mediumturquoise" )==0){
		return 4772300;
	}
	if(t_c.compareTo( "mediumvioletred" )==0){
		return 13047173;
	}
	if(t_c.compareTo( "midnightblue" )==0){
		return 1644912;
	}
	if(t_c.compareTo( "mintcream" )==0){
		return 16121850;
	}
	if(t_c.compareTo( "mistyrose" )==0){
		return 16770273;
	}
	if(t_c.compareTo( "moccasin" )==0){
		return 16770229;
	}
	if(t_c.compareTo( "navajowhite" )==0){
		return 16768685;
	}
	if(t_c.compareTo( "navy" )==0){
		return 128;
	}
	if(t_c.compareTo( "oldlace" )==0){
		return 16643558;
	}
	if(t_c.compareTo( "olive" )==0){
		return 8421376;
	}
	if(t_c.compareTo( "olivedrab" )==0){
		return 7048739;
	}
	if(t_c.compareTo( "orange" )==0){
		return 16753920;
	}
	if(t_c.compareTo( "orangered" )==0){
		return 16729344;
	}
	if(t_c.compareTo( "orchid" )==0){
		return 14315734;
	}
	if(t_c.compareTo( "palegoldenrod" )==0){
		return 15657130;
	}
	if(t_c.compareTo( "palegreen" )==0){
		return 10025880;
	}
	if(t_c.compareTo( "paleturquoise" )==0){
		return 11529966;
	}
	if(t_c.compareTo( "palevioletred" )==0){
		return 14381203;
	}
	if(t_c.compareTo( "papayawhip" )==0){
		return 16773077;
	}
	if(t_c.compareTo( "peachpuff" )==0){
		return 16767673;
	}
	if(t_c.compareTo( "peru" )==0){
		return 13468991;
	}
	if(t_c.compareTo( "pink" )==0){
		return 16761035;
	}
	if(t_c.compareTo( "plum" )==0){
		return 14524637;
	}
	if(t_c.compareTo( "powderblue" )==0){
		return 11591910;
	}
	if(t_c.compareTo( "purple" )==0){
		return 8388736;
	}
	if(t_c.compareTo( "rebeccapurple" )==0){
		return 6697881;
	}
	if(t_c.compareTo( "red" )==0){
		return 16711680;
	}
	if(t_c.compareTo( "rosybrown" )==0){
		return 12357519;
	}
	if(t_c.compareTo( "royalblue" )==0){
		return 4286945;
	}
	// Same reassignment; this last group runs from s to y.
	t_c=t_color.toLowerCase();
	if(t_c.compareTo( "saddlebrown" )==0){
		return 9127187;
	}
	if(t_c.compareTo( "salmon" )==0){
		return 16416882;
	}
	if(t_c.compareTo( "sandybrown" )==0){
		return 16032864;
	}
	if(t_c.compareTo( "seagreen" )==0){
		return 3050327;
	}
	if(t_c.compareTo( "seashell" )==0){
		return 16774638;
	}
	if(t_c.compareTo( "sienna" )==0){
		return 10506797;
	}
	if(t_c.compareTo( "silver" )==0){
		return 12632256;
	}
	if(t_c.compareTo( "skyblue" )==0){
		return 8900331;
	}
	if(t_c.compareTo( "slateblue" )==0){
		return 6970061;
	}
	if(t_c.compareTo( "slategray" )==0){
		return 7372944;
	}
	if(t_c.compareTo( "slategrey" )==0){
		return 7372944;
	}
	if(t_c.compareTo( "snow" )==0){
		return 16775930;
	}
	if(t_c.compareTo( "springgreen" )==0){
		return 65407;
	}
	if(t_c.compareTo( "steelblue" )==0){
		return 4620980;
	}
	if(t_c.compareTo( "tan" )==0){
		return 13808780;
	}
	// For input "Teal", the lowered "teal" fails every earlier test and stops here with 32896.
	// That is 0x008080: green and blue bytes at 128, red at 0.
	if(t_c.compareTo( "teal" )==0){
		return 32896;
	}
	if(t_c.compareTo( "thistle" )==0){
		return 14204888;
	}
	if(t_c.compareTo( "tomato" )==0){
		return 16737095;
	}
	if(t_c.compareTo( "turquoise" )==0){
		return 4251856;
	}
	if(t_c.compareTo( "violet" )==0){
		return 15631086;
	}
	if(t_c.compareTo( "wheat" )==0){
		return 16113331;
	}
	// 16777215 is 0xFFFFFF, the largest value any name here returns, so no result needs more than
	// 24 bits.
	if(t_c.compareTo( "white" )==0){
		return 16777215;
	}
	if(t_c.compareTo( "whitesmoke" )==0){
		return 16119285;
	}
	if(t_c.compareTo( "yellow" )==0){
		return 16776960;
	}
	if(t_c.compareTo( "yellowgreen" )==0){
		return 10145074;
	}
	// Reached by input such as "" or "navyblue". "navyblue" is not equal to "navy", because
	// compareTo compares whole strings, not prefixes.
	return 0;
}
}

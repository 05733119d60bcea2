/*
 * Offers ternary selection for String, boolean, int and float, returning the second argument when
 * the condition is true and the third otherwise. Callers evaluate both value arguments before the
 * call, unlike with ?:.
 */
package com.solvelix.wordvistas;

class bb_enif{
public static String g_EnIf( boolean t_condition,String t_trueValue,String t_falseValue ){
	if(t_condition){
		return t_trueValue;
	}else{
		return t_falseValue;
	}
}
public static boolean g_EnIf4( boolean t_condition,boolean t_trueValue,boolean t_falseValue ){
	if(t_condition){
		return t_trueValue;
	}else{
		return t_falseValue;
	}
}
public static int g_EnIf2( boolean t_condition,int t_trueValue,int t_falseValue ){
	if(t_condition){
		return t_trueValue;
	}else{
		return t_falseValue;
	}
}
public static float g_EnIf3( boolean t_condition,float t_trueValue,float t_falseValue ){
	if(t_condition){
		return t_trueValue;
	}else{
		return t_falseValue;
	}
}
}

/*
 * Strips or extracts a path's extension, using the last dot only when no / or \ follows it. For
 * example, "dir/x.png" gives "dir/x" and "png", while "a.b/c" stays whole and its extension is "".
 */
package com.solvelix.wordvistas;

class bb_filepath{
public static String g_StripExt( String t_path ){
	int t_i=t_path.lastIndexOf( ".",0x7fffffff );
	if(t_i!=-1 && t_path.indexOf( "/",t_i+1 )==-1 && t_path.indexOf( "\\",t_i+1 )==-1){
		t_path=bb_std_lang.slice( t_path,0,t_i );
	}
	return t_path;
}
public static String g_ExtractExt( String t_path ){
	int t_i=t_path.lastIndexOf( ".",0x7fffffff );
	if(t_i!=-1 && t_path.indexOf( "/",t_i+1 )==-1 && t_path.indexOf( "\\",t_i+1 )==-1){
		return bb_std_lang.slice( t_path,t_i+1 );
	}
	return "";
}
}

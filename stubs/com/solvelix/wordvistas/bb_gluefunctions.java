// Stand-in for the Spine runtime (skn3 monkeyspine style) glue module gluefunctions: path helpers
// used by the atlas and skeleton loaders. Both accept '/' and '\' as separators.
package com.solvelix.wordvistas;

class bb_gluefunctions{
	// Joins a folder and a name with one '/': ("a/","b") and ("a","/b") both give "a/b"; an empty
	// side gives the other side unchanged.
	public static String g_SpineCombinePaths(String t_path1,String t_path2){
		if(t_path1.length()==0){
			return t_path2;
		}
		if(t_path2.length()==0){
			return t_path1;
		}
		while(t_path1.endsWith("/") || t_path1.endsWith("\\")){
			t_path1=t_path1.substring(0,t_path1.length()-1);
		}
		while(t_path2.startsWith("/") || t_path2.startsWith("\\")){
			t_path2=t_path2.substring(1);
		}
		return t_path1+"/"+t_path2;
	}
	// "spine/butterfly.skel" gives "butterfly"; only the last extension is removed, and a dot in a
	// folder name is not taken for one.
	public static String g_SpineExtractFilenameWithoutExtension(String t_path){
		int t_slash=Math.max(t_path.lastIndexOf('/'),t_path.lastIndexOf('\\'));
		String t_name=t_path.substring(t_slash+1);
		int t_dot=t_name.lastIndexOf('.');
		if(t_dot!=-1){
			t_name=t_name.substring(0,t_dot);
		}
		return t_name;
	}
}

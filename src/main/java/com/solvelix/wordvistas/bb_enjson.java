/*
 * Reports JSON parse errors to a static handler when one is set; while g_ParseEnJsonErrorHandler
 * is null, each report is ignored.
 */
package com.solvelix.wordvistas;

class bb_enjson{
static c_IOnParseEnJsonError g_ParseEnJsonErrorHandler;
public static void g_EnThrowParseError( String t_error,String t_json,String t_pathFromRoot,int t_lineCount,int t_charCount ){
	if(g_ParseEnJsonErrorHandler!=null){
		g_ParseEnJsonErrorHandler.p_OnParseEnJsonError( t_error,t_json,t_pathFromRoot,t_lineCount,t_charCount );
	}
}
}

/*
 * Creates c_DataBuffer objects for request ids and pokes bytes into them, treating an id of -1 or
 * a null buffer as a no-op.
 */
package com.solvelix.wordvistas;

class bb_datarequest{
public static c_DataBuffer g_DataRequestDataBufferNew( int t_requestId ){
	if(t_requestId!=-1){
		return (new c_DataBuffer()).m_DataBuffer_new( t_requestId,false );
	}
	return null;
}
public static int g_DataRequestDataBufferPokeByte( c_DataBuffer t_buffer,int t_i,int t_value ){
	if(t_buffer!=null){
		t_buffer.PokeByte( t_i,t_value );
	}
	return 0;
}
}

// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineFileLoader: opens skeleton files as
// c_SpineFileStream. Paths without a scheme are read from the app's data (monkey://data/, the
// assets' data folder). A missing file gives an empty stream, which the reader takes as no data.
package com.solvelix.wordvistas;

class c_SpineFileLoader{
	public final c_SpineFileLoader m_SpineFileLoader_new(){
		return this;
	}
	public final c_SpineFileStream p_LoadFile(String t_path){
		return p_LoadFile2(c_DataBuffer.m_Load(bb_data.g_FixDataPath(t_path)));
	}
	public final c_SpineFileStream p_LoadFile2(c_DataBuffer t_buffer){
		return new c_SpineFileStream().m_SpineFileStream_new(t_buffer);
	}
}

// Stand-in for the Cerberus X runtime's BBDataBuffer (brl.databuffer): a byte buffer with
// little-endian peeks and pokes. The bytes are the direct ByteBuffer _data (also GetByteBuffer()),
// which the GL helpers hand to GLES20; _Load reads a whole file through the game's paths
// (monkey://data/ from the assets).
package com.solvelix.wordvistas;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class BBDataBuffer{
	ByteBuffer _data;
	int _length;

	// The buffer is always direct, so GL can read it; the second argument does not change that.
	boolean _New(int length,boolean direct){
		if(_data!=null) return false;
		_data=ByteBuffer.allocateDirect(length);
		_data.order(ByteOrder.LITTLE_ENDIAN);
		_length=length;
		return true;
	}
	boolean _Load(String path){
		if(_data!=null) return false;
		byte[] bytes=BBGame.Game().LoadData(path);
		if(bytes==null) return false;
		if(!_New(bytes.length,true)) return false;
		_data.put(bytes);
		_data.rewind();
		return true;
	}
	// Runs on the loader thread: on success the thread's Result is this buffer.
	void _LoadAsync(String path,BBThread thread){
		if(_Load(path)) thread.SetResult(this);
	}
	ByteBuffer GetByteBuffer(){
		return _data;
	}
	void Discard(){
		_data=null;
		_length=0;
	}
	int Length(){
		return _length;
	}
	int PeekByte(int addr){
		return _data.get(addr);
	}
	void PokeByte(int addr,int value){
		_data.put(addr,(byte)value);
	}
	int PeekInt(int addr){
		return _data.getInt(addr);
	}
	void PokeInt(int addr,int value){
		_data.putInt(addr,value);
	}
}

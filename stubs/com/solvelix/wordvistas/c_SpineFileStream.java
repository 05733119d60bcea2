// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineFileStream: reads a Spine binary
// skeleton from a c_DataBuffer, in the format's big-endian order. ReadInt(true/false) is the
// format's variable-length int (1 to 5 bytes, 7 bits each, low first; false undoes the zig-zag
// sign), ReadInt2 a plain 4-byte int, and strings are a varint char count plus one followed by the
// chars in UTF-8. Reading past the end throws c_FileStreamException, which the skeleton reader
// catches.
package com.solvelix.wordvistas;

class c_SpineFileStream{
	c_DataBuffer m_buffer=null;
	int m_position=0;
	int m_length=0;
	// A null buffer (file not found) gives a stream that is at its end at once.
	public final c_SpineFileStream m_SpineFileStream_new(c_DataBuffer t_buffer){
		m_buffer=t_buffer;
		if(t_buffer!=null){
			m_length=t_buffer.Length();
		}
		return this;
	}
	public final boolean p_Eof(){
		return m_position>=m_length;
	}
	// A signed byte, -128..127.
	public final int p_ReadByte(){
		if(m_position>=m_length){
			throw new c_FileStreamException().m_FileStreamException_new("Unexpected end of spine file");
		}
		int t_b=m_buffer.PeekByte(m_position);
		m_position+=1;
		return t_b;
	}
	public final boolean p_ReadBool(){
		return p_ReadByte()!=0;
	}
	public final int p_ReadInt2(){
		int t_b1=p_ReadByte() & 255;
		int t_b2=p_ReadByte() & 255;
		int t_b3=p_ReadByte() & 255;
		int t_b4=p_ReadByte() & 255;
		return (t_b1<<24)|(t_b2<<16)|(t_b3<<8)|t_b4;
	}
	public final int p_ReadInt(boolean t_optimizePositive){
		int t_b=p_ReadByte();
		int t_result=t_b & 127;
		int t_shift=7;
		while((t_b & 128)!=0 && t_shift<=28){
			t_b=p_ReadByte();
			t_result|=(t_b & 127)<<t_shift;
			t_shift+=7;
		}
		if(t_optimizePositive){
			return t_result;
		}
		return (t_result>>>1)^-(t_result & 1);
	}
	public final float p_ReadFloat(){
		return Float.intBitsToFloat(p_ReadInt2());
	}
	// A count of 0 (null in the format) or 1 gives "".
	public final String p_ReadString(){
		int t_count=p_ReadInt(true);
		if(t_count<=1){
			return "";
		}
		t_count-=1;
		StringBuilder t_sb=new StringBuilder(t_count);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			int t_b=p_ReadByte() & 255;
			switch(t_b>>4){
			case 12:
			case 13:
				t_sb.append((char)(((t_b & 31)<<6)|(p_ReadByte() & 63)));
				break;
			case 14:
				int t_b2=p_ReadByte() & 63;
				t_sb.append((char)(((t_b & 15)<<12)|(t_b2<<6)|(p_ReadByte() & 63)));
				break;
			default:
				t_sb.append((char)t_b);
			}
		}
		return t_sb.toString();
	}
}

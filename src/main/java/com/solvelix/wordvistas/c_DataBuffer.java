/*
 * Wraps the platform byte buffer with loading, bounds-clamped bulk copies and string decoding.
 * Loading either happens at once, giving null when reading fails, or is handed to
 * c_AsyncDataLoader with a completion callback. The bulk peek, poke and copy methods shrink their
 * count to what fits in both source and target instead of failing, so callers may get fewer items
 * than they asked for. Strings are read as utf8 or ascii from a byte range.
 */
package com.solvelix.wordvistas;

class c_DataBuffer extends BBDataBuffer
{
	public static c_DataBuffer m_Load(String t_path)
	{
		c_DataBuffer t_buff=new c_DataBuffer().m_DataBuffer_new2();
		// The constructor allocates nothing; _Load fills the buffer, and a failed load yields null
		// rather than an empty buffer.
		if(t_buff._Load(t_path))
		{
			return t_buff;
		}
		return null;
	}
	public static void m_LoadAsync(String t_path,c_IOnLoadDataComplete t_onComplete)
	{
		c_DataBuffer t_buff=new c_DataBuffer().m_DataBuffer_new2();
		new c_AsyncDataLoader().m_AsyncDataLoader_new(t_buff,t_path,t_onComplete).Start();
	}
	public final c_DataBuffer m_DataBuffer_new(int t_size,boolean t_dynamic)
	{
		if(!_New(t_size,t_dynamic))
		{
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	public final void p_CopyBytes(int t_src,c_DataBuffer t_dest,int t_dst,int t_count)
	{
		if(t_src+t_count>Length())
		{
			t_count=Length()-t_src;
		}
		if(t_dst+t_count>t_dest.Length())
		{
			t_count=t_dest.Length()-t_dst;
		}
		// Copying forward when the target starts at or before the source, and backward otherwise,
		// keeps overlapping ranges in the same buffer intact: with src 0, dst 2 and count 4, a
		// forward loop would overwrite bytes 2 and 3 before reading them.
		if(t_dst<=t_src)
		{
			for(int t_i=0;t_i<t_count;t_i=t_i+1)
			{
				t_dest.PokeByte(t_dst+t_i,PeekByte(t_src+t_i));
			}
		}else
		{
			for(int t_i2=t_count-1;t_i2>=0;t_i2=t_i2+-1)
			{
				t_dest.PokeByte(t_dst+t_i2,PeekByte(t_src+t_i2));
			}
		}
	}
	public final void p_PeekBytes(int t_src,int[] t_dst,int t_dst_offset,int t_len)
	{
		if(t_src+t_len>Length())
		{
			t_len=Length()-t_src;
		}
		if(t_dst_offset+t_len>bb_std_lang.length(t_dst))
		{
			t_len=bb_std_lang.length(t_dst)-t_dst_offset;
		}
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			t_dst[t_dst_offset+t_i]=PeekByte(t_src+t_i);
		}
	}
	public final int[] p_PeekBytes2(int t_src,int t_len){
		if(t_src+t_len>Length()){
			t_len=Length()-t_src;
		}
		int[] t_bytes=new int[t_len];
		p_PeekBytes(t_src,t_bytes,0,t_len);
		return t_bytes;
	}
	public final void p_PeekInts(int t_src,int[] t_dst,int t_dst_offset,int t_len)
	{
		// The length counts ints, so only whole 4-byte values are read: with 10 bytes, src 0 and
		// len 5, 20 exceeds 10 and len becomes 10/4 = 2.
		if(t_src+t_len*4>Length())
		{
			t_len=(Length()-t_src)/4;
		}
		if(t_dst_offset+t_len>bb_std_lang.length(t_dst))
		{
			t_len=bb_std_lang.length(t_dst)-t_dst_offset;
		}
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			t_dst[t_dst_offset+t_i]=PeekInt(t_src+t_i*4);
		}
	}
	public final String p_PeekString(int t_src,int t_len,String t_encoding){
		if(t_encoding.compareTo("utf8")==0){
			int[] t_bytes=p_PeekBytes2(t_src,t_len);
			int t_len2=bb_std_lang.length(t_bytes);
			int[] t_chars=new int[t_len2];
			int t_n=0;
			boolean t_fail=false;
			int t_i=0;
			while(t_i<t_len2){
				// Masking with 255 keeps each byte in 0..255 whatever sign PeekByte gives; only
				// one-, two- and three-byte sequences are decoded, so a four-byte lead or a stray
				// continuation byte sets the failure flag.
				int t_c=t_bytes[t_i] & 255;
				t_i+=1;
				if((t_c & 128)!=0){
					if((t_c & 224)==192){
						if(t_i<t_len2 && (t_bytes[t_i] & 192)==128){
							t_c=t_c & 31;
							// For example, bytes 0xC3 0xA9 give (3<<6)|0x29 = 0xE9.
							t_c=t_c<<6 | t_bytes[t_i] & 63;
							t_i+=1;
						}else{
							t_fail=true;
							break;
						}
					}else if((t_c & 240)==224){
						if(t_i+1<t_len2 && (t_bytes[t_i] & 192)==128 && (t_bytes[t_i+1] & 192)==128){
							t_c=t_c & 15;
							t_c=t_c<<6 | t_bytes[t_i] & 63;
							t_c=t_c<<6 | t_bytes[t_i+1] & 63;
							t_i+=2;
						}else{
							t_fail=true;
							break;
						}
					}else{
						t_fail=true;
						break;
					}
				}
				t_chars[t_n]=t_c;
				t_n+=1;
			}
			// Malformed UTF-8: fall back to the raw bytes
			if(t_fail){
				return bb_std_lang.fromChars(t_bytes);
			}
			// Multi-byte sequences yield fewer chars than bytes, so the unused tail of the array
			// is sliced off.
			if(t_n<t_len2){
				t_chars=(int[])bb_std_lang.sliceArray(t_chars,0,t_n);
			}
			return bb_std_lang.fromChars(t_chars);
		}else{
			if(t_encoding.compareTo("ascii")==0){
				int[] t_bytes2=p_PeekBytes2(t_src,t_len);
				for(int t_i2=0;t_i2<bb_std_lang.length(t_bytes2);t_i2=t_i2+1){
					t_bytes2[t_i2]=t_bytes2[t_i2] & 255;
				}
				return bb_std_lang.fromChars(t_bytes2);
			}else{
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
			}
		}
		return "";
	}
	public final String p_PeekString2(int t_src,String t_encoding){
		return p_PeekString(t_src,Length()-t_src,t_encoding);
	}
	public final void p_PokeInts(int t_dst,int[] t_src,int t_src_offset,int t_len)
	{
		if(t_dst+t_len*4>Length())
		{
			t_len=(Length()-t_dst)/4;
		}
		if(t_src_offset+t_len>bb_std_lang.length(t_src))
		{
			t_len=bb_std_lang.length(t_src)-t_src_offset;
		}
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			PokeInt(t_dst+t_i*4,t_src[t_src_offset+t_i]);
		}
	}
	public final c_DataBuffer m_DataBuffer_new2()
	{
		return this;
	}
}

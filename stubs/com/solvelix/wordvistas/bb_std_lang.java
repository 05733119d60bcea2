// Stand-in for the Cerberus X Java runtime's lang helpers (bb_std_lang): array length, resize and
// slice, string slice/split/join/replace, char conversion, "as" casts, error and print, as the
// translated code calls them. error("") raises QuitException, which BBGame treats as quitting.
package com.solvelix.wordvistas;

import android.util.Log;
import java.lang.reflect.Array;

class bb_std_lang{
	// Thrown by error("") (bb_app.g_EndApp): the app asked to end.
	static class QuitException extends RuntimeException{
		QuitException(){
			super("");
		}
	}

	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;
	static final String[] emptyStringArray=new String[0];
	static final int[] emptyIntArray=new int[0];
	static final float[] emptyFloatArray=new float[0];
	static final boolean[] emptyBoolArray=new boolean[0];

	static void error(String err){
		if(err.length()==0) throw new QuitException();
		throw new RuntimeException(err);
	}
	static void print(String str){
		Log.i("[Cerberus]",str);
	}

	// ***** Arrays *****
	// A null array counts as empty.
	static int length(Object arr){
		return arr!=null ? Array.getLength(arr) : 0;
	}
	static String[] resize(String[] arr,int newlen){
		String[] res=new String[newlen];
		int n=Math.min(length(arr),newlen);
		if(n>0) System.arraycopy(arr,0,res,0,n);
		for(int i=n;i<newlen;++i) res[i]="";
		return res;
	}
	// New elements are 0/false/null, or empty arrays when the elements are arrays.
	static Object resize(Object arr,int newlen,Class<?> elemTy){
		Object res=Array.newInstance(elemTy,newlen);
		int n=Math.min(length(arr),newlen);
		if(n>0) System.arraycopy(arr,0,res,0,n);
		if(elemTy.isArray()){
			for(int i=n;i<newlen;++i) Array.set(res,i,Array.newInstance(elemTy.getComponentType(),0));
		}
		return res;
	}
	static Object sliceArray(Object arr,int from){
		return sliceArray(arr,from,length(arr));
	}
	// Negative bounds count from the end; the result is clipped to the array.
	static Object sliceArray(Object arr,int from,int term){
		int len=length(arr);
		if(from<0){
			from+=len;
			if(from<0) from=0;
		}else if(from>len){
			from=len;
		}
		if(term<0){
			term+=len;
		}else if(term>len){
			term=len;
		}
		if(term<from) term=from;
		Object res=Array.newInstance(arr.getClass().getComponentType(),term-from);
		if(term>from) System.arraycopy(arr,from,res,0,term-from);
		return res;
	}
	static String[] stringArray(int n){
		String[] res=new String[n];
		for(int i=0;i<n;++i) res[i]="";
		return res;
	}

	// ***** Strings *****
	static String slice(String str,int from){
		return slice(str,from,str.length());
	}
	// Negative bounds count from the end; an empty or reversed range gives "".
	static String slice(String str,int from,int term){
		int len=str.length();
		if(from<0){
			from+=len;
			if(from<0) from=0;
		}else if(from>len){
			from=len;
		}
		if(term<0){
			term+=len;
		}else if(term>len){
			term=len;
		}
		if(term>from) return str.substring(from,term);
		return "";
	}
	// An empty separator splits into single characters; otherwise there is always one more piece
	// than separators.
	static String[] split(String str,String sep){
		if(sep.length()==0){
			String[] bits=new String[str.length()];
			for(int i=0;i<str.length();++i){
				bits[i]=String.valueOf(str.charAt(i));
			}
			return bits;
		}
		int i=0,i2,n=1;
		while((i2=str.indexOf(sep,i))!=-1){
			++n;
			i=i2+sep.length();
		}
		String[] bits=new String[n];
		i=0;
		for(int j=0;j<n;++j){
			i2=str.indexOf(sep,i);
			if(i2==-1) i2=str.length();
			bits[j]=str.substring(i,i2);
			i=i2+sep.length();
		}
		return bits;
	}
	static String join(String sep,String[] bits){
		StringBuilder buf=new StringBuilder();
		for(int i=0;i<bits.length;++i){
			if(i>0) buf.append(sep);
			buf.append(bits[i]);
		}
		return buf.toString();
	}
	static String replace(String str,String find,String rep){
		return str.replace(find,rep);
	}
	static int[] toChars(String str){
		int[] arr=new int[str.length()];
		for(int i=0;i<arr.length;++i) arr[i]=str.charAt(i);
		return arr;
	}
	static String fromChars(int[] chars){
		StringBuilder buf=new StringBuilder(chars.length);
		for(int i=0;i<chars.length;++i) buf.append((char)chars[i]);
		return buf.toString();
	}

	// ***** Objects *****
	// The object as type T, or null when it is not one.
	static <T> T as(Class<T> cls,Object obj){
		return cls.isInstance(obj) ? cls.cast(obj) : null;
	}
}

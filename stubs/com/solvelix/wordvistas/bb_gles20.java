// Stand-in for the Cerberus X opengl module's Android image loader (opengl/gles20:
// LoadStaticTexImage): decodes an image file into an android.graphics.Bitmap that c_Texture keeps
// as its pixel data. The stand-in GL upload (bb_opengl_gles20._glTexImage2D2) sends nothing, so
// here the bitmap mainly supplies the size.
package com.solvelix.wordvistas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

class bb_gles20{
	/**
	 * Opens t_path through the game's paths (monkey://data/x comes from the assets as data/x) and
	 * decodes it. On success t_info receives the width and then the height and the bitmap is
	 * returned; a missing or undecodable file returns null and leaves t_info alone.
	 */
	public static Object g_LoadStaticTexImage(String t_path,int[] t_info){
		InputStream t_in=BBGame.Game().OpenInputStream(t_path);
		if(t_in==null){
			return null;
		}
		Bitmap t_bitmap=BitmapFactory.decodeStream(t_in);
		try{
			t_in.close();
		}catch(IOException t_ex){
		}
		if(t_bitmap==null){
			return null;
		}
		t_info[0]=t_bitmap.getWidth();
		t_info[1]=t_bitmap.getHeight();
		return t_bitmap;
	}
}

/*
 * Loads an image without blocking and reports a c_Image, or null on failure, to a
 * c_IOnLoadImageComplete callback. The constructor keeps the caller's path for reporting and a
 * g_FixDataPath version for the native loader. p_Start registers the object as an async event
 * source and starts the native load. p_UpdateAsyncEvents is then polled; once the load has failed
 * or a bitmap is ready, it calls the callback and unregisters the source.
 */
package com.solvelix.wordvistas;

import android.graphics.Bitmap;

class c_AsyncImageLoader implements c_IAsyncEventSource{
    String m__mpath="";
    String m__path="";
    int m__frames=0;
    int m__flags=0;
    c_IOnLoadImageComplete m__onComplete=null;
    int[] m__bitmapInfo=new int[2];
    c_Image m__image=null;
    public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frameCount,int t_flags,c_IOnLoadImageComplete t_onComplete){
        this.m__mpath=t_path;
        this.m__path=bb_data.g_FixDataPath(t_path);
        this.m__frames=t_frameCount;
        this.m__flags=t_flags;
        this.m__onComplete=t_onComplete;
        return this;
    }
    public final void p_Start(){
        bb_asyncevent.g_AddAsyncEventSource(this,"AsyncImageLoader");
        NativeAsyncImageLoader.Load(this.m__path);
    }
    public final void p_UpdateAsyncEvents(){
        // Failure is checked before the bitmap. When neither is ready, nothing happens and the
        // next poll checks again.
        boolean bl_failed = NativeAsyncImageLoader.HasLoadingFailed(this.m__path) != 0;
        if(bl_failed){
            this.m__onComplete.p_OnLoadImageComplete(null,this.m__mpath,(this));
            bb_asyncevent.g_RemoveAsyncEventSource(this,"AsyncImageLoader");
        }else{
            // GetBitmap fills the two-element m__bitmapInfo, whose entries become the texture's
            // first two constructor arguments.
            Bitmap bitmap=NativeAsyncImageLoader.GetBitmap(this.m__path,this.m__bitmapInfo);
            if(bitmap!=null){
                c_Texture t_tex=new c_Texture().m_Texture_new2(this.m__bitmapInfo[0],this.m__bitmapInfo[1],4,15,bitmap);
                c_Material t_mtl=new c_Material().m_Material_new(null);
                t_mtl.p_SetTexture("ColorTexture",t_tex);
                t_tex.p_Release();
                this.m__image=new c_Image().m_Image_new3(t_mtl,0.5f,0.5f);
                // Replaces the 0.5,0.5 handle given to the constructor with 0,0.
                this.m__image.p_SetHandle(0.0f,0.0f,false);
                this.m__onComplete.p_OnLoadImageComplete(this.m__image,this.m__mpath,(this));
                bb_asyncevent.g_RemoveAsyncEventSource(this,"AsyncImageLoader");
            }
        }
    }
    public final c_AsyncImageLoader m_AsyncImageLoader_new2(){
        return this;
    }
}

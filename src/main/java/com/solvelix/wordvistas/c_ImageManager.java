/*
 * Keeps a static registry of images keyed by file path relative to the image path, a cache of
 * sprite sheets keyed by their JSON path, and the queues that pace asynchronous loading. m_Create
 * must run first, since every map, queue and stack field stays null until then. Callers queue
 * images with m_AsyncQueue2 and report each load's start and end through m_AsyncStarted and
 * m_AsyncStopped. m_Update, called repeatedly, pops queued images into free slots and then empties
 * the discard stack when auto-discard is on. Local and HTTP loads have separate counters and
 * limits, and the HTTP limit grows when loads stall and shrinks when slots sit idle.
 */
package com.solvelix.wordvistas;

class c_ImageManager extends Object{
    static c_StringMap6 m_images;
    static c_StringMap6 m_spriteSheetsLoaded;
    static c_Deque m_asyncQueue;
    static c_Deque m_asyncHttpQueue;
    static int m_activeAsyncCount;
    static int m_activeHttpAsyncCount;
    static int m_MAX_ACTIVE_ASYNC;
    static int m_MAX_ACTIVE_HTTP_ASYNC;
    static int m_asyncHttpStuckTime;
    static boolean m_autoDiscard;
    static c_Stack15 m_discardStack;
    /**
     * Each loop stops as soon as no slot is free or its queue is empty; m_AsyncReady(null) takes
     * the local branch. Images are popped off the discard stack before being discarded, so each
     * push leads to one discard.
     */
    public static int m_Update(){
        while(m_AsyncReady(null) != 0){
            if(m_asyncQueue.p_IsEmpty()){
                break;
            }
            m_asyncQueue.p_PopFirst().p_LoadMyImage();
        }
        while(m_AsyncHttpReady() != 0){
            if(m_asyncHttpQueue.p_IsEmpty()){
                break;
            }
            m_asyncHttpQueue.p_PopFirst().p_LoadMyImage();
        }
        // Without auto-discard, pushed images stay on the stack across updates until it is turned
        // on or they are removed with m_RemoveFromDiscardQueue.
        if(m_autoDiscard){
            while(!m_discardStack.p_IsEmpty()){
                m_discardStack.p_Pop().p_DiscardImage();
            }
        }
        return 0;
    }
    public static int m_AddImage(String t_name,c_EnImage t_image){
        m_images.p_Add11(t_name,t_image);
        return 0;
    }
    public static boolean m_IsFileKnown(String t_file){
        // Strips the image path prefix like m_GetEnImage but does not append .png, so a bare name
        // without an extension is looked up exactly as given.
        if(m_imagePath.length() != 0 && t_file.startsWith(m_imagePath)){
            t_file = bb_std_lang.slice(t_file,m_imagePath.length());
        }
        return m_images.p_Get7(t_file) != null;
    }
    public static int m_OnResume(){
        if(m_images!=null){
            c_NodeEnumerator5 t_enumerator=m_images.p_ObjectEnumerator();
            while(t_enumerator.p_HasNext()){
                c_EnImage t_e=t_enumerator.p_NextObject().p_Value();
                t_e.p_OnResume();
            }
        }
        return 0;
    }
    public static int m_DiscardAllPossible(){
        if(m_images!=null){
            c_NodeEnumerator5 t_enumerator=m_images.p_ObjectEnumerator();
            while(t_enumerator.p_HasNext()){
                c_EnImage t_e=t_enumerator.p_NextObject().p_Value();
                t_e.p_DiscardIfPossible();
            }
        }
        return 0;
    }
    public static int m_DiscardQueue(c_EnImage t_image){
        m_discardStack.p_Push200(t_image);
        return 0;
    }
    public static int m_RemoveFromDiscardQueue(c_EnImage t_image){
        m_discardStack.p_RemoveEach5(t_image);
        return 0;
    }
    public static c_EnImage m_PreloadImage(String t_file,boolean t_allowBigLoad,boolean t_instantUse){
        // Always requests an asynchronous load; with t_instantUse the caller also holds a use on
        // the image, to be released later with p_PopUse.
        c_EnImage t_screenImg=m_GetEnImage(t_file,t_allowBigLoad,true);
        if(t_screenImg!=null && t_instantUse==true){
            t_screenImg.p_PushUse();
        }
        return t_screenImg;
    }
    public static int m_AsyncReady(c_EnImage t_image){
        if(t_image!=null && t_image.m_http==true){
            return m_AsyncHttpReady();
        }else{
            return m_activeAsyncCount<m_MAX_ACTIVE_ASYNC ? 1 : 0;
        }
    }
    public static int m_AsyncStarted(c_EnImage t_image){
        if(t_image.m_http==true){
            m_activeHttpAsyncCount+=1;
            m_asyncHttpStuckTime=c_Util.m_Millisecs();
        }else{
            m_activeAsyncCount+=1;
        }
        return 0;
    }
    public static int m_AsyncStopped(c_EnImage t_image){
        if(t_image.m_http==true){
            // The limit shrinks by one when at least two slots would sit idle, and never below 1.
            // Example: limit 3 with one load still active gives 3-1=2, above 1, so the limit drops
            // to 2. Resetting the stuck time to 0 keeps m_AsyncHttpReady from raising the limit
            // until another HTTP load starts.
            m_activeHttpAsyncCount-=1;
            m_asyncHttpStuckTime=0;
            if(m_MAX_ACTIVE_HTTP_ASYNC>1 && m_MAX_ACTIVE_HTTP_ASYNC-m_activeHttpAsyncCount>1){
                m_MAX_ACTIVE_HTTP_ASYNC-=1;
            }
        }else{
            m_activeAsyncCount-=1;
        }
        return 0;
    }
    public static int m_AsyncHttpReady(){
        if(m_activeHttpAsyncCount<m_MAX_ACTIVE_HTTP_ASYNC){
            return 1;
        }else{
            // Zero means no HTTP load has started since the last one stopped, so a full set of
            // slots is not treated as stalled.
            if(m_asyncHttpStuckTime==0){
                return 0;
            }
            // Example: all slots busy and the last HTTP start 600 ms ago, so 600 is not below 500
            // and the limit rises by one, letting one more load start now.
            int t_deltaTime=c_Util.m_Millisecs()-m_asyncHttpStuckTime;
            if(t_deltaTime<500){
                return 0;
            }
            // No HTTP load has started or finished for a while: allow one more concurrent load
            m_MAX_ACTIVE_HTTP_ASYNC+=1;
            return 1;
        }
    }
    static String m_imagePath;
    public static int m_SetImagePath(String t_path){
        m_imagePath=t_path;
        return 0;
    }
    public static String m_GetImagePath(){
        return m_imagePath;
    }
    public static c_EnImage m_GetEnImage(String t_file,boolean t_allowBigLoad,boolean t_async){
        // A name without a dot gets .png, so logo becomes logo.png; names starting with http or
        // gp: are left as they are. The prefix is stripped afterwards so cache keys stay relative
        // to the image path.
        if(t_file.indexOf(".")==-1 && !t_file.startsWith("http") && !t_file.startsWith("gp:")){
            t_file=t_file+".png";
        }
        if(m_imagePath.length() != 0 && t_file.startsWith(m_imagePath)){
            t_file=bb_std_lang.slice(t_file,m_imagePath.length());
        }
        c_EnImage t_newImage=m_images.p_Get7(t_file);
        if(t_newImage!=null){
            return t_newImage;
        }
        // A miss builds a new image on every call and this method does not add it to m_images, so
        // only registration elsewhere makes a later call find it.
        t_newImage=new c_EnImage().m_EnImage_new(t_file,t_async,t_allowBigLoad ? 1 : 0,false);
        return t_newImage;
    }
    public static c_EnImage m_AddSpriteSheet(String t_imagePath,String t_jsonFile,String t_JPath,boolean t_hardSizes,boolean t_bigLoad,String t_subfolder){
        c_EnImage t_pngImage=null;
        String t_imageJPath="";
        float t_spriteScale=.0f;
        String t_json="";
        String t_elementName="";
        c_EnJsonObject t_obj=null;
        // The joined path is the cache key and is checked before any file is read, so a sheet
        // already cached is returned without touching its JSON again.
        t_jsonFile=t_imagePath+t_jsonFile;
        if(m_imagePath.length() != 0 && t_JPath.startsWith(m_imagePath)){
            t_JPath=bb_std_lang.slice(t_JPath,m_imagePath.length());
        }
        t_pngImage=m_spriteSheetsLoaded.p_Get7(t_jsonFile);
        if(t_pngImage!=null){
            return t_pngImage;
        }
        // With a subfolder, the JSON text is read from the asset manager's internal path for that
        // subfolder instead of the joined file name.
        if(t_subfolder.compareTo("")!=0){
            t_elementName=c_AssetManager.m_InternalPath(t_subfolder);
        }else{
            t_elementName=t_jsonFile;
        }
        t_json=bb_app.g_LoadString(t_elementName);
        // An empty string yields null and nothing is cached, so a later call tries again.
        if(t_json.compareTo("")!=0){
            c_EnJsonObject t_temp=new c_EnJsonObject().m_EnJsonObject_new4(t_json);
            t_elementName="meta";
            t_obj=t_temp.p_GetObject(t_elementName);
            if(t_obj!=null){
                // Scale defaults to 1.0 when meta has no scale, and text that is not a number
                // makes Float.parseFloat throw. Without a meta object the scale stays 0 and the
                // image path is t_imagePath alone.
                t_elementName=t_obj.p_Get2("scale","1.0").trim();
                t_spriteScale=Float.parseFloat(t_elementName);
                t_elementName="image";
                t_imageJPath=t_obj.p_Get2(t_elementName,"");
            }
            t_pngImage=new c_EnImage().m_EnImage_new(t_imagePath+t_imageJPath,t_hardSizes,bb_enif.g_EnIf2(t_bigLoad,1,0),true);
            t_elementName="frames";
            c_EnJsonArray t_ssArray=t_temp.p_GetArray(t_elementName);
            if(t_ssArray!=null){
                int t_count=t_ssArray.p_Length();
                int t_index=0;
                while(t_index<t_count){
                    int t_i=t_index;
                    t_index=t_index+1;
                    c_EnJsonObject t_pngMapObj=t_ssArray.p_GetObject2(t_i);
                    if(t_pngMapObj!=null){
                        // Each frame object is given the sheet image, scale and JPath; the created
                        // frame is not kept here.
                        new c_EnImageFrame().m_EnImageFrame_new(t_pngMapObj,t_pngImage,t_spriteScale,t_JPath);
                    }
                }
            }
        }
        if(t_pngImage!=null){
            m_spriteSheetsLoaded.p_Add11(t_jsonFile,t_pngImage);
        }
        return t_pngImage;
    }
    public static int m_FilesPreLoading(){
        // Counts only local loads; queued and active HTTP loads are left out.
        return m_asyncQueue.p_Length()+m_activeAsyncCount;
    }
    public static int m_AsyncQueue2(c_EnImage t_image){
        if(t_image.m_http==true){
            m_asyncHttpQueue.p_PushLast(t_image);
        }else{
            m_asyncQueue.p_PushLast(t_image);
        }
        return 0;
    }
    public static int m_Create(){
        c_AssetManager.m_Init();
        m_images=new c_StringMap6().m_StringMap_new();
        m_spriteSheetsLoaded=new c_StringMap6().m_StringMap_new();
        m_asyncQueue=new c_Deque().m_Deque_new();
        m_asyncHttpQueue=new c_Deque().m_Deque_new();
        m_discardStack=new c_Stack15().m_Stack_new();
        return 0;
    }
}

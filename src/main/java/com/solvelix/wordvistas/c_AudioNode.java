/*
 * Scene node that plays a sound again and again on a timer, with a volume derived from its
 * on-screen scale and position. Nodes come from object pool 18 and are set up by
 * p_OnCreateAudioNode or p_OnCreateAudioNode2, which both end in p_Setup10. Each p_OnUpdate2
 * counts the timer down and, when it expires, starts a new play after scheduling the next one at
 * m_delay plus a random extra. Between plays it adjusts or stops the live sound as p_CalcVolume
 * changes. The node owns the m_soundId handle and releases it before any new play, on stop, and
 * when sound is switched off.
 */
package com.solvelix.wordvistas;

class c_AudioNode extends c_BaseNode{
    String m_soundFile="";
    int m_soundNum=0;
    c_SoundId m_soundId=null;
    float m_timer=.0f;
    float m_delay=1.0f;
    /**
     * Range passed to bb_random.g_Rnd3 to add a random extra wait on top of m_delay.
     */
    float m_delayRnd=.0f;
    float m_volume=.0f;
    /**
     * Bit 1 fades the volume by horizontal distance outside the screen's central band, and bit 2
     * by vertical distance. p_CalcVolume masks off all other bits.
     */
    int m_volumeFlags=0;
    /**
     * Cache keys for p_CalcVolume. The -999 start makes the first call recompute instead of
     * reusing m_volume.
     */
    float m_lastAbsoluteX=-999.0f;
    float m_lastAbsoluteY=-999.0f;
    float m_lastAbsoluteScale=-999.0f;
    /**
     * Used only when no volume flags are set. If false, a node left of or above the screen, or
     * past its right or bottom edge, gets zero volume.
     */
    boolean m_alwaysOn=true;
    public static c_AudioNode m_CreateAudioNode(c_BaseNode t_parent,int t_styleTag,float t_x,float t_y,
        float t_width,float t_height,String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
        c_AudioNode t_node=null;
        t_node=bb_std_lang.as(c_AudioNode.class,c_AudioNode.m_GetFromPool());
        t_node.p_OnCreateAudioNode(t_parent,t_styleTag,t_x,t_y,t_width,t_height,t_soundFile,t_soundNum,
            t_delay,t_delayRnd);
        return t_node;
    }
    public static c_AudioNode m_CreateAudioNode2(c_BaseNode t_parent,int t_styleTag,c_Panel t_panel,
        String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
        c_AudioNode t_node=null;
        t_node=bb_std_lang.as(c_AudioNode.class,c_AudioNode.m_GetFromPool());
        t_node.p_OnCreateAudioNode2(t_parent,t_styleTag,t_panel,t_soundFile,t_soundNum,t_delay,t_delayRnd);
        return t_node;
    }
    /**
     * Pops a recycled node from pool 18 when one exists, or else builds a new one with style tag
     * 18. Callers cast the result, so that pool must hold only c_AudioNode instances.
     */
    public static Object m_GetFromPool(){
        c_Stack8 t_pool=c_ObjectPool.m_GetPool(18);
        if(t_pool.p_Length()>0){
            return t_pool.p_Pop();
        }
        return (new c_AudioNode().m_AudioNode_new(18));
    }
    public final c_AudioNode m_AudioNode_new(int t_styleTag){
        super.m_BaseNode_new(t_styleTag);
        return this;
    }
    /**
     * Volume starts as the product of the absolute x and y scales and is clamped to 0..1 at the
     * end.
     */
    public final float p_CalcVolume(){
        float t_scale=p_AbsoluteScaleX()*p_AbsoluteScaleY();
        int t_x=(int)p_AbsoluteX();
        int t_y=(int)p_AbsoluteY();
        // Position is compared after truncation to int. On a match the method returns m_volume,
        // the value last stored by p_PlaySound or p_OnUpdate2, rather than a fresh result.
        if(t_scale==this.m_lastAbsoluteScale && t_x==this.m_lastAbsoluteX && t_y==this.m_lastAbsoluteY){
            return this.m_volume;
        }
        this.m_lastAbsoluteScale=t_scale;
        this.m_lastAbsoluteX=(float)t_x;
        this.m_lastAbsoluteY=(float)t_y;
        int t_flags=this.m_volumeFlags;
        t_flags&=3;
        if(t_flags!=0){
            float t_rad=0.0f;
            float t_radx=0.0f;
            float t_rady=0.0f;
            float t_svw=(float)(int)c_EngineApp.m_GetScreenWidth();
            float t_svh=(float)(int)c_EngineApp.m_GetScreenHeight();
            // The central band covers the middle two thirds of the screen: on a 600-wide screen, x
            // from 100 to 500 gives no horizontal fade.
            float t_sx0=t_svw/6.0f;
            int t_ssx0=(int)t_sx0;
            float t_sy0=t_svh/6.0f;
            int t_ssy0=(int)t_sy0;
            float t_sx1=t_svw-t_sx0;
            int t_ssx1=(int)t_sx1;
            float t_sy1=t_svh-t_sy0;
            int t_ssy1=(int)t_sy1;
            if((this.m_volumeFlags&1)!=0){
                if(t_x<t_ssx0){
                    t_radx=(float)(-(t_x-t_ssx0));
                }else{
                    if(t_x<=t_ssx1){
                        t_radx=0.0f;
                    }else{
                        t_radx=(float)(t_x-t_ssx1);
                    }
                }
            }
            if((this.m_volumeFlags&2)!=0){
                if(t_y<t_ssy0){
                    t_rady=(float)(-(t_y-t_ssy0));
                }else{
                    if(t_y<=t_ssy1){
                        t_rady=0.0f;
                    }else{
                        t_rady=(float)(t_y-t_ssy1);
                    }
                }
            }
            t_radx/=t_svw;
            t_rady/=t_svh;
            t_rad=(float)Math.sqrt((double)(t_radx*t_radx+t_rady*t_rady));
            // On a 600-wide screen, x=40 gives radx=60/600=0.1. With no vertical term the scale is
            // multiplied by 1-0.3=0.7. A combined distance of a third of the screen or more brings
            // it to 0.
            t_scale*=1.0f-t_rad*3.0f;
        }else{
            if(!this.m_alwaysOn){
                int t_sW=(int)c_EngineApp.m_GetScreenWidth();
                int t_sH=(int)c_EngineApp.m_GetScreenHeight();
                // m_lastAbsoluteX and m_lastAbsoluteY were just set to this frame's position, so
                // these tests check whether the node is left of or above the screen.
                if(this.m_lastAbsoluteX<0.0f || t_x>t_sW){
                    t_scale=0.0f;
                }
                if(this.m_lastAbsoluteY<0.0f || t_y>t_sH){
                    t_scale=0.0f;
                }
            }
        }
        if(t_scale>1.0f){
            t_scale=1.0f;
        }
        if(t_scale<0.0f){
            t_scale=0.0f;
        }
        return t_scale;
    }
    public final int p_OnCreateAudioNode(c_BaseNode t_parent,int t_styleTag,float t_x,float t_y,
        float t_width,float t_height,String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
        super.p_OnCreate2(t_parent,t_styleTag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
        p_Setup10(t_soundFile,t_soundNum,t_delay,t_delayRnd);
        return 0;
    }
    public final int p_OnCreateAudioNode2(c_BaseNode t_parent,int t_styleTag,c_Panel t_panel,
        String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
        c_Panel t_tmpPanel=t_panel;
        super.p_OnCreate3(t_parent,t_styleTag,t_tmpPanel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
        p_Setup10(t_soundFile,t_soundNum,t_delay,t_delayRnd);
        return 0;
    }
    /**
     * Stops playback and restores the sound settings. m_volume is set to 1.0 here, unlike its 0
     * initializer.
     */
    public final int p_OnDestroy(){
        p_StopSound();
        this.m_soundFile="";
        this.m_timer=0.0f;
        this.m_delay=1.0f;
        this.m_delayRnd=0.0f;
        p_ReleaseSoundId();
        this.m_volume=1.0f;
        this.m_volumeFlags=0;
        this.m_soundNum=0;
        this.m_lastAbsoluteX=-999.0f;
        this.m_lastAbsoluteY=-999.0f;
        this.m_lastAbsoluteScale=-999.0f;
        this.m_alwaysOn=true;
        return 0;
    }
    public final int p_OnUpdate2(float t_dt){
        // When sound is off, the handle is dropped and the timer zeroed, so the sound plays on the
        // first update after sound comes back on.
        if(c_SoundManager.m_IsSoundOff()){
            if(this.m_soundId!=null){
                p_ReleaseSoundId();
                this.m_timer=0.0f;
            }
            return 0;
        }
        // With no sound file, or with the node hidden, the timer is frozen rather than counted
        // down.
        if(this.m_soundFile.length()==0){
            return 0;
        }
        if(!p_Visible2()){
            return 0;
        }
        this.m_timer-=t_dt;
        if(this.m_timer<=0.0f){
            // The next play is scheduled before this one starts, so p_PlaySound can still override
            // it with its short retry.
            this.m_timer=this.m_delay+bb_random.g_Rnd3(this.m_delayRnd);
            p_PlaySound(p_CalcVolume());
        }else{
            // Between plays the live sound follows volume changes. A drop to 0 stops it, and a
            // false result from m_SetSoundlVolume drops the handle.
            if(this.m_soundId!=null){
                float t_vol=p_CalcVolume();
                if(t_vol!=this.m_volume){
                    this.m_volume=t_vol;
                    if(t_vol<=0.0f){
                        p_StopSound();
                    }else{
                        if(!c_SoundManager.m_SetSoundlVolume(this.m_soundId,t_vol)){
                            p_ReleaseSoundId();
                        }
                    }
                }
            }
        }
        return 0;
    }
    public final int p_PlaySound(float t_volume){
        // Releasing first keeps at most one handle per node; otherwise the new play would
        // overwrite the old handle.
        p_ReleaseSoundId();
        this.m_volume=t_volume;
        if(t_volume<=0.0f){
            // A silent node starts no playback and checks again after 0.1 instead of waiting the
            // full delay.
            this.m_timer=0.1f;
        }else{
            this.m_soundId=
                c_SoundManager.m_PlaySound2(this.m_soundFile,this.m_soundNum,t_volume,0,true,false);
        }
        return 0;
    }
    public final int p_ReleaseSoundId(){
        if(this.m_soundId!=null){
            this.m_soundId.p_Destroy();
            this.m_soundId=null;
        }
        return 0;
    }
    public final int p_SetSound(String t_soundFile,int t_soundNum){
        this.m_soundFile=t_soundFile;
        this.m_soundNum=t_soundNum;
        // Stops the sound of the previous file so that it does not keep playing.
        p_StopSound();
        return 0;
    }
    public final int p_Setup10(String t_soundFile,int t_soundNum,float t_delay,float t_delayRnd){
        p_SetSound(t_soundFile,t_soundNum);
        this.m_delay=t_delay;
        this.m_delayRnd=t_delayRnd;
        // The first play waits only a random share of m_delayRnd, not m_delay.
        this.m_timer=bb_random.g_Rnd3(t_delayRnd);
        return 0;
    }
    public final int p_StopSound(){
        if(this.m_soundId!=null){
            c_SoundManager.m_StopSound(this.m_soundId);
            p_ReleaseSoundId();
            this.m_timer=0.0f;
        }
        return 0;
    }
    public final int p_Visible(boolean t_visible){
        // Hiding stops the sound before the base node changes its visibility.
        if(!t_visible){
            p_StopSound();
        }
        super.p_Visible(t_visible);
        return 0;
    }
    public final boolean p_Visible2(){
        return super.p_Visible2();
    }
}

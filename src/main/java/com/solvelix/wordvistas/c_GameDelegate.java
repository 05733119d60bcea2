/*
 * Bridges platform callbacks to the global app object. StartGame creates the graphics, audio and
 * input devices and registers each globally before OnCreate runs. Key, mouse, touch and motion
 * events are forwarded to the input device only once it exists. Update, render, suspend and resume
 * calls drive the matching app hooks, and m__suspended, set by SuspendGame and cleared by
 * ResumeGame, stops RenderGame while suspended.
 */
package com.solvelix.wordvistas;

class c_GameDelegate extends BBGameDelegate{
    gxtkGraphics m__graphics = null;
    gxtkAudio m__audio = null;
    c_InputDevice m__input = null;
    boolean m__suspended = false;
    public final void DiscardGraphics(){
        this.m__graphics.DiscardGraphics();
    }
    public final c_GameDelegate m_GameDelegate_new(){
        return this;
    }
    public final void FileDropEvent(String t_file){
        bb_app.g__app.p_OnFileDrop(t_file);
    }
    public final void KeyEvent(int t_event,int t_data){
        if(this.m__input!=null){
            this.m__input.p_KeyEvent(t_event,t_data);
            // Every key event reaches the input device, but only event type 1 is checked further
            // for the close and back codes.
            if(t_event!=1){
                return;
            }
            // Key code 432 calls the app's close handler and 416 its back handler; other codes do
            // nothing more here.
            if(t_data==432){
                bb_app.g__app.p_OnClose();
            }else{
                if(t_data==416){
                    bb_app.g__app.p_OnBack();
                }
            }
        }
    }
    public final void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
        if(this.m__input!=null){
            this.m__input.p_MotionEvent(t_event,t_data,t_x,t_y,t_z);
        }
    }
    public final void MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
        if(this.m__input!=null){
            this.m__input.p_MouseEvent(t_event,t_data,t_x,t_y,t_z);
        }
    }
    public final void RenderGame(){
        if(this.m__suspended){
            return;
        }
        bb_app.g_ValidateDeviceWindow(true);
        int t_mode = this.m__graphics.BeginRender();
        // Any nonzero mode wraps the frame in the old graphics begin and end calls; mode 2 draws
        // the loading screen instead of OnRender and skips the canvas flush.
        if((t_mode)!=0){
            bb_graphicsold.g_BeginRender();
        }
        if(t_mode==2){
            bb_app.g__app.p_OnLoading();
        }else{
            bb_app.g__app.p_OnRender();
            bb_graphics_wrappedmojo2.g_FlushDefaultCanvas();
        }
        if((t_mode)!=0){
            bb_graphicsold.g_EndRender();
        }
        this.m__graphics.EndRender();
    }
    public final void ResumeGame(){
        this.m__graphics.Resume();
        this.m__audio.Resume();
        bb_app.g__app.p_OnResume();
        // The flag is cleared last, so rendering resumes only after the devices and the app have
        // resumed.
        this.m__suspended = false;
    }
    public final void StartGame(){
        this.m__graphics = new gxtkGraphics();
        bb_graphicsold.g_SetGraphicsDevice(this.m__graphics);
        this.m__audio = new gxtkAudio();
        bb_audio.g_SetAudioDevice(this.m__audio);
        this.m__input = new c_InputDevice().m_InputDevice_new();
        bb_input.g_SetInputDevice(this.m__input);
        bb_app.g_ValidateDeviceWindow(false);
        bb_app.g_EnumDisplayModes();
        bb_graphics_wrappedmojo2.g_CreateDefaultCanvas();
        bb_app.g__app.p_OnCreate();
    }
    public final void SuspendGame(){
        // The flag is raised first, so RenderGame returns early before the app and devices are
        // suspended.
        this.m__suspended = true;
        bb_app.g__app.p_OnSuspend();
        this.m__audio.Suspend();
        this.m__graphics.Suspend();
    }
    public final void TouchEvent(int t_event,int t_data,float t_x,float t_y){
        if(this.m__input!=null){
            this.m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
        }
    }
    public final void UpdateGame(){
        bb_app.g_ValidateDeviceWindow(true);
        // BeginUpdate and EndUpdate bracket OnUpdate so the app reads input for this frame; this
        // path does not check the suspended flag.
        this.m__input.p_BeginUpdate();
        bb_app.g__app.p_OnUpdate();
        this.m__input.p_EndUpdate();
    }
}

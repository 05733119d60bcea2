/*
 * Shows a modal sign-in dialog over the current scene, with a dimmed backdrop, a close button and
 * per-provider sign-in buttons that open a connect dialog or sign out. The constructor builds
 * panels, generates nodes, looks them up by id, starts the entrance animations and registers the
 * scene in the foreground. Each frame, p_OnUpdate2 polls the Facebook and Apple session state and
 * relabels or locks the buttons only when that state has changed. p_Close sets m_done and starts
 * the exit animations; once the dialog node has no running actions, the update removes the scene.
 */
package com.solvelix.wordvistas;

class c_SceneLoginDialog extends c_AppScene
{
   c_SlicedImageNode m_dialog;
   c_RectangleNode m_bg;
   c_ButtonNode m_facebookButton;
   c_ButtonNode m_appleButton;
   /**
    * Set once by p_Close; after that node actions are ignored and the update only waits for the
    * exit animations to finish.
    */
   boolean m_done;
   /**
    * Last Facebook state seen by p_UpdateFacebook; both start false, so on the first frame the
    * label is rewritten only if the live state differs from not connected and not connecting.
    */
   boolean m_facebookConnected;
   boolean m_facebookConnecting;
   /**
    * Apple counterparts of the Facebook cache, kept by p_UpdateApple.
    */
   boolean m_appleConnected;
   boolean m_appleConnecting;
   public c_SceneLoginDialog() {
      super();
      this.m_dialog = null;
      this.m_bg = null;
      this.m_facebookButton = null;
      this.m_appleButton = null;
      this.m_done = false;
      this.m_facebookConnected = false;
      this.m_facebookConnecting = false;
      this.m_appleConnected = false;
      this.m_appleConnecting = false;
   }
   public final c_SceneLoginDialog m_SceneLoginDialog_new() {
      super.m_AppScene_new("login");
      bb_std_lang.print("scene login dialog");
      this.p_SetupPanels();
      this.p_AutoGenScene();
      // Nodes are fetched by the ids given in p_SetupPanels, so these lookups come after
      // p_AutoGenScene.
      this.m_dialog = this.p_GetMSlicedImage(10,true);
      this.m_bg = this.p_GetMRectangle(1,true);
      this.p_ResizeDialogBg(this.m_bg);
      this.m_bg.p_FadeIn(0.25f,false);
      c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
      this.m_facebookButton = this.p_GetMButton(13,true);
      // Staggers the button entrances: with a Facebook button it bloops at 0.1s and the Apple one
      // at 0.2s; without it, the Apple button takes the 0.1s slot.
      float f_delay=0.1f;
      if(this.m_facebookButton!=null){
         this.m_facebookButton.p_Bloop(0.4f,512).p_Delayed(0.1f);
         f_delay = 0.2f;
      }
      this.m_appleButton = this.p_GetMButton(14,true);
      if(this.m_appleButton!=null){
         this.m_appleButton.p_Bloop(0.4f,512).p_Delayed(f_delay);
      }
      c_SoundManager.m_PlaySound2("ui_slide_in", 0, 1.0f, 0, false, false);
      c_EngineApp.m_AddForegroundScene(this);
      return this;
   }
   public final int p_Close(){
      // The guard makes repeat calls, such as back pressed twice, do nothing, so the exit sound
      // and animations run once.
      if(!this.m_done){
         this.m_done = true;
         this.m_dialog.p_ShrinkOut(0.25f,0);
         this.m_dialog.p_FadeOut(0.25f,false,false,0);
         this.m_bg.p_FadeOut(0.25f,false,false,0);
         c_SoundManager.m_PlaySound2("ui_slide_out", 0, 1.0f, 0, false, false);
      }
      return 0;
   }
   public final boolean p_OnBack(){
      this.p_Close();
      return true;
   }
   /**
    * Ids match p_SetupPanels: 11 is the close button, 13 Facebook, 14 Apple. A press while that
    * provider is connecting does nothing; otherwise it opens the connect dialog when signed out,
    * or signs out when connected.
    */
   public final int p_OnNodeAction(int i_id,c_EventData data1,c_EventData data2){
      boolean connecting;
      boolean connected;
      if(this.m_done){
         return 0;
      }
      if(i_id==13){
         connecting = c_Facebook.m_GetConnecting();
         if(!connecting){
            connected = c_Facebook.m_GetConnected();
            if(!connected){
               new c_SceneFacebookConnectDialog().m_SceneFacebookConnectDialog_new();
            }else{
               c_AccountFacebook.m_Disconnect();
            }
         }
      }else if(i_id==14){
         connecting = c_AppleSignIn.m_Connecting2();
         if(!connecting){
            connected = c_AppleSignIn.m_Connected();
            if(!connected){
               new c_SceneAppleConnectDialog().m_SceneAppleConnectDialog_new();
            }else{
               c_AccountApple.m_Disconnect();
            }
            // Refreshes the Apple button at once instead of waiting for the next frame's poll.
            this.p_UpdateApple();
         }
      }else if(i_id==11){
         this.p_Close();
      }
      return 0;
   }
   public final int p_OnResize(){
      this.p_ResizeDialogBg(this.m_bg);
      return 0;
   }
   public final int p_OnUpdate2(float f_dt){
      if(this.m_done){
         // Removal waits for the shrink and fade started on the dialog in p_Close to finish; the
         // backdrop fade is not checked.
         if(!this.m_dialog.p_HasActions(0,true)){
            c_EngineApp.m_RemoveForegroundScene(this,true);
         }
         return 0;
      }
      this.p_UpdateFacebook();
      this.p_UpdateApple();
      return 0;
   }
   public final int p_SetupPanels(){
      c_Panel p_panel = this.p_PortraitPanel();
      // Id 1 backdrop: a 640x1200 rectangle at 0.6 alpha, hidden until the constructor fades it
      // in.
      c_Panel.m_AddMRectanglePanel(p_panel,0.0f,0.0f,640.0f,1200.0f,0, 1,0).p_Alpha2(0.6f).p_Visible(false);
      c_Panel p_slicedImage = c_Panel.m_AddMSlicedImagePanel(p_panel,0.0f,0.0f,480.0f,360.0f,126, 10,"dialog_panel", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Visible(false);
      p_slicedImage.p_Anchor(0.5f, 0.5f);
      // Id 11 close button in the dialog's corner; a press reaches p_Close through p_OnNodeAction.
      c_Panel p_button = c_Panel.m_AddMButtonPanel(p_slicedImage, 5.0f,5.0f, 60.0f, 60.0f,1266,11,"redx","click",false,0.5f,false);
      p_button.p_Anchor(0.5f,0.5f);
      c_Panel p_label = c_Panel.m_AddMLabelPanel(p_slicedImage,0.0f,24.0f,480.0f,50.0f,24,12,"SIGN IN","hdr",44.0f,16777215,0,0, true,false);
      p_label.p_Anchor(0.5f,0.5f);
      // Facebook button with id 13; the icon, label and gloss overlay below are its children, and
      // the label also carries id 13 so p_UpdateFacebook can find it with p_GetMLabel(13).
      c_Panel p_facebookButton = c_Panel.m_AddMButtonPanel(p_slicedImage, 0.0f, 92, 420.0f, 90.0f, 24, 13, "button_facebook", "click",false, 0.0f, true);
      p_facebookButton.p_Anchor(0.5f,0.5f);
      p_facebookButton.p_Visible(false);
      c_Panel p_image = c_Panel.m_AddMImagePanel(p_facebookButton, 32.0f, 0.0f, 44.0f, 44.0f, 14, 13, "icon_facebook", -1, 0.0f, 0.0f, 1.0f, 1.0f);
      p_image.p_Visible(true);
      c_Panel p_connect = c_Panel.m_AddMLabelPanel(p_facebookButton, 26.0f,0.0f, 486.0f, 90.0f,30,13,"Sign in with Facebook","hdr",28.0f,16777215,0,0, false,false);
      p_connect.p_Visible(true);
      c_Panel.m_AddMSlicedImagePanel(p_facebookButton, 0.0f, 0.0f, 486.0f, 90.0f, 0, 13, "button_gloss_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
      // Sets the dialog's base height to 238, replacing the 360 it was created with.
      int i_yPos = 238;
      p_slicedImage.p_BaseHeight2(i_yPos);
      this.p_SizeToScreen(0.0f);
      return 0;
   }
   public final int p_UpdateApple(){
      boolean b_connected=false;
      c_LabelNode label = null;
      c_ButtonNode btn=this.p_GetMButton(14,true);
      // Compares the cached flags with the live ones so the lock and label are touched only on a
      // change. Example: cached false/false, live connecting true gives a locked button reading
      // "Signing in..."; when the attempt ends connected, the next poll unlocks it and shows "Sign
      // out of Apple".
      if(btn!=null && (this.m_appleConnected!=c_AppleSignIn.m_Connected() || this.m_appleConnecting!=c_AppleSignIn.m_Connecting2())){
         this.m_appleConnected = c_AppleSignIn.m_Connected();
         this.m_appleConnecting = c_AppleSignIn.m_Connecting2();
         if(this.m_appleConnecting){
            btn.p_Locked2(true);
            label = btn.p_GetMLabel(14,true);
            label.p_Text2("Signing in...");
         }else{
            b_connected = this.m_appleConnected;
            btn.p_Locked2(false);
            label = btn.p_GetMLabel(14,true);
            label.p_Text2(b_connected ? "Sign out of Apple" : "Sign in with Apple");
         }
      }
      return 0;
   }
   public final int p_UpdateFacebook(){
      boolean b_connected=false;
      c_LabelNode label=null;
      c_ButtonNode btn=this.p_GetMButton(13,true);
      // Same change detection as p_UpdateApple; locking while connecting matches p_OnNodeAction,
      // which also ignores presses during a connection attempt.
      if(btn!=null && (this.m_facebookConnected!=c_Facebook.m_GetConnected() || this.m_facebookConnecting!=c_Facebook.m_GetConnecting())){
         this.m_facebookConnected = c_Facebook.m_GetConnected();
         this.m_facebookConnecting = c_Facebook.m_GetConnecting();
         if(this.m_facebookConnecting){
            btn.p_Locked2(true);
            label = btn.p_GetMLabel(13,true);
            label.p_Text2("Signing in...");
         }else{
            b_connected = this.m_facebookConnected;
            btn.p_Locked2(false);
            label = btn.p_GetMLabel(13,true);
            label.p_Text2(b_connected ? "Sign out of Facebook" : "Sign in with Facebook");
         }
      }
      return 0;
   }
}

/*
 * Runs the league hub scene: a background image and a central dialog with the league month title,
 * a banner showing league and stars, and a LEAGUE button that starts a versus game. It applies any
 * pending league month before building the panels, then watches two app events, one acting as back
 * and the other refreshing the banner. m_transitionTimer is set by the transition callbacks and
 * counted down in p_OnUpdate2; both transition checks and p_OnIsPopupOkay report ready only once
 * it reaches zero. m_done, set when leaving for another scene, makes back and the LEAGUE button
 * no-ops.
 */
package com.solvelix.wordvistas;

class c_SceneMultiplayer extends c_AppFadeScene
{
   boolean m_done;
   float m_transitionTimer;
   public c_SceneMultiplayer() {
      super();
      this.m_done = false;
      this.m_transitionTimer = .0f;
   }
   public final c_SceneMultiplayer m_SceneMultiplayer_new() {
      super.m_AppFadeScene_new("multiplayer");
      // The pending league month is applied before p_SetupLeague reads the title, league and
      // stars.
      c_Multiplayer.m_ApplyPendingLeagueMonth(false);
      this.p_EventWatcher().p_WatchEvent(10003);
      this.p_EventWatcher().p_WatchEvent(10054);
      this.p_SetupPanels();
      this.p_AutoGenScene();
      this.p_SetupLeague();
      this.p_SetupList();
      this.p_ResizeBackGroundImage(this.p_GetMImage(1,true));
      c_EngineApp.m_AddScene(this);
      this.p_IsMainScene2(true);
      return this;
   }
   /**
    * Both transition directions share one timer: 0.4s after transition in, 0.1s after transition
    * out.
    */
   public final boolean p_IsTransitionInCompleted(){
      return this.m_transitionTimer<=.0f;
   }
   public final boolean p_IsTransitionOutCompleted(){
      return this.m_transitionTimer<=.0f;
   }
   public final boolean p_Loaded(){
      return super.p_Loaded();
   }
   public final boolean p_OnBack(){
      // Leaves for the main scene only once and not mid-transition; it still returns true so the
      // back press counts as handled.
      if(!this.m_done && !this.p_IsTransitioning()){
         new c_SceneMain().m_SceneMain_new(false,false);
         this.m_done=true;
      }
      return true;
   }
   public final int p_OnDestroy(){
      return 0;
   }
   public final int p_OnEvent(int i_id,c_EventData data1,c_EventData data2,c_EventData data3){
      int leagueNumber;
      if(this.m_done){
         return 0;
      }
      if(i_id==10054){
         leagueNumber = data1.p_GetInt3();
         // Only league numbers 20, 21 and 22 rebuild the title and banner; other values of this
         // event are ignored.
         if(leagueNumber==20 || leagueNumber==21 || leagueNumber==22){
            this.p_SetupLeague();
         }
      }else if(i_id==10003){
         this.p_OnBack();
      }
      return 0;
   }
   public final boolean p_OnIsPopupOkay(){
      if(this.m_transitionTimer<=.0f && this.p_IsTransitionInCompleted() && this.p_GetTouchable()){
         return true;
      }
      return false;
   }
   public final boolean p_OnKeyboardInput(String s_input){
      // "]" and "[" add and remove a league star directly; false is returned for every input.
      if(s_input.compareTo("enter")==0){
         this.p_OnNodeAction(200,null,null);
      }else if(s_input.compareTo("]")==0){
         c_Multiplayer.m_AddLeagueStar();
      }else if(s_input.compareTo("[")==0){
         c_Multiplayer.m_RemoveLeagueStar(true);
      }
      return false;
   }
   public final int p_OnNodeAction(int i_id,c_EventData data1,c_EventData data2){
      if(i_id==230 && !this.m_done){
         this.p_GetMButton(230,true).p_Pulse(0.25f,1.25f,0);
         // m_done blocks a second versus launch from a repeated tap.
         new c_SceneMultiplayerVersus().m_SceneMultiplayerVersus_new(2);
         this.m_done = true;
      }else if(i_id==300){
         this.p_GetMButton(300,true).p_Pulse(0.25f,1.25f,0);
      }
      return 0;
   }
   public final int p_OnResize(){
      this.p_ResizeBackGroundImage(this.p_GetMImage(1,true));
      return 0;
   }
   public final int p_OnTransitionIn(){
      this.p_SceneNode().p_Visible(true);
      this.p_GetMImage(1,true).p_FadeIn(0.25f,false);
      c_SoundManager.m_PlaySound2("ui_slide_in", 0, 1.0f, 0, false, false);
      c_AppMain.m_SetMusic("music_menu");
      c_BloopAction.m_CreateBloopAction2(this.p_GetMNode(200,false),0.4f,512);
      this.m_transitionTimer = 0.4f;
      return 0;
   }
   public final int p_OnTransitionOut(){
      this.p_GetMNode(200,false).p_ShrinkOut(0.25f,0).p_Delayed(0.0f);
      this.m_transitionTimer = 0.1f;
      return 0;
   }
   public final int p_OnTransitionStart(){
      c_IconBar.m_CleanUp();
      c_IconBar.m_Show(14,false);
      return 0;
   }
   public final int p_OnUpdate2(float f_dt){
      // The timer may end slightly below zero on the last frame; every check uses <= 0, so that
      // still counts as finished.
      if(this.m_transitionTimer>.0f){
         this.m_transitionTimer = this.m_transitionTimer - f_dt;
      }
      if(this.m_done){
      }
      return 0;
   }
   public final int p_SetupLeague(){
      this.p_SetupFloatingLabel(this.p_GetMNode(220,true), c_Multiplayer.m_GetLeagueMonthTitle());
      this.p_SetupLeagueBanner(this.p_GetMNode(210,true), c_Multiplayer.m_GetLeague(), c_Multiplayer.m_GetLeagueStars());
      return 0;
   }
   public final int p_SetupList(){
      return 0;
   }
   public final int p_SetupPanels(){
      c_Panel p_panel=this.p_PortraitPanel();
      c_Panel p_child=c_Panel.m_AddMImagePanel(p_panel,0.0f,0.0f,640.0f,1136.0f,126, 1,c_AppData.m_GetDailyBackground(),-1,0.0f,0.0f,1.0f,1.0f);
      p_child.p_Anchor(0.5f, 0.5f);
      p_child.p_Visible(false);
      // Id 200 node groups the title (220), banner (210) and LEAGUE button (230), so the
      // transitions bloop it in and shrink it out as one.
      c_Panel p_dialog = c_Panel.m_AddMNodePanel(p_panel, 0.0f, 0.0f, 360.0f, 296.0f, 126, 200);
      p_dialog.p_Anchor(0.5f, 0.5f);
      p_dialog.p_Visible(false);
      this.p_AddFloatingLabelPanel(p_dialog, 0.0f, 0.0f, 360.0f, 54.0f, 26, 220, "", "hdr", 54.0f, 16777215, 0, false);
      this.p_AddLeagueBannerPanel(p_dialog, 0.0f, 80.0f, 26, 210);
      this.p_AddStandardButton(p_dialog, 0.0f, 205.0f, 340.0f, 100.0f, 26, 230, "LEAGUE", 40.0f);
      float f_bannerHeight = c_AppMain.m_GetBannerPixelHeight();
      // Id 600 rectangle is as tall as the banner and placed at y = -height, so with a 100-pixel
      // banner it spans -100 to 0; alpha 0 keeps it invisible.
      p_child=c_Panel.m_AddMRectanglePanel(p_panel, 0.0f, -f_bannerHeight, 640.0f, f_bannerHeight, 35651588, 600, 0);
      p_child.p_Alpha2(0.0f);
      p_child.p_Visible(false);
      this.p_SizeToScreen(0.0f);
      return 0;
   }
}

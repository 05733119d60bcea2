/*
 * Shows the result of a league game: the league month title, banner and player name, then after a
 * short delay ends the game, works out the star and league change and shows it as a message with
 * the updated banner. The constructor staggers the animations and sets m_stateTimer to 0.7s;
 * p_OnUpdate2 counts it down, applies the result once when it expires and clamps it to exactly 0
 * so back and enter can test it with ==. A NEW GAME press or back closes the dialog, and once its
 * fade ends the update restores the icon bar, removes the scene and opens a versus game or the
 * main scene.
 */
package com.solvelix.wordvistas;

class c_SceneMultiplayerFinal extends c_AppScene
{
   c_SlicedImageNode m_dialog;
   /**
    * Counts down from 0.7s; exactly 0 means the result has been applied and input may close the
    * dialog.
    */
   float m_stateTimer;
   boolean m_done;
   /**
    * Picks the next scene after close: true from the NEW GAME button, false from back.
    */
   boolean m_newGame;
   public c_SceneMultiplayerFinal() {
      super();
      this.m_dialog = null;
      this.m_stateTimer = .0f;
      this.m_done = false;
      this.m_newGame = false;
   }
   public final c_SceneMultiplayerFinal m_SceneMultiplayerFinal_new() {
      super.m_AppScene_new("multiplayer final");
      this.p_SetupPanels();
      this.p_AutoGenScene();
      c_SlicedImageNode p_sliced = this.p_GetMSlicedImage(10,true);
      this.m_dialog = p_sliced;
      this.m_dialog.p_FadeIn(0.25f,false);
      c_IconBar.m_CleanUp();
      c_IconBar.m_Show(6,false);
      this.p_SetupFloatingLabel(this.m_dialog.p_GetMNode(30,true), c_Multiplayer.m_GetLeagueMonthTitle());
      this.p_SetupLeagueBanner(this.m_dialog.p_GetMNode(50,true), c_Multiplayer.m_GetLeague(), c_Multiplayer.m_GetLeagueStars());
      this.p_SetupFloatingLabel(this.m_dialog.p_GetMNode(60,true), c_Multiplayer.m_GetName());
      c_EngineApp.m_AddForegroundScene(this);
      c_IconBar.m_SetZOrder(this.p_GetSceneZOrder());
      c_IconBar.m_IconsTouchable(true);
      c_SoundManager.m_DelaySound("ui_slide_in", 0.2f, 0, 0, false, 0, null, null);
      // Timeline: slide-in sound and info block bloop at 0.2s, result message fade at 0.7s, button
      // bloop at 1.0s.
      c_BloopAction.m_CreateBloopAction2(this.m_dialog.p_GetMNode(40,false),0.4f,512).p_Delayed(0.2f);
      this.m_dialog.p_GetMNode(20,false).p_FadeIn(0.25f,false).p_Delayed(0.5f+0.2f);
      this.m_stateTimer = 0.5f + 0.2f;
      this.m_dialog.p_GetMButton(100,true).p_Bloop(0.4f,256).p_Delayed(0.5f + 0.2f + 0.3f);
      this.p_EventWatcher().p_WatchEvent(10003);
      return this;
   }
   public final int p_Close(){
      if(!this.m_done){
         this.m_dialog.p_FadeOut(0.25f,false,false,0);
         this.m_done = true;
      }
      return 0;
   }
   public final boolean p_OnBack(){
      // Back closes only after the result is shown and the button has finished its entrance
      // animation.
      if(!this.m_done && this.m_stateTimer==0.0f){
         if(!this.m_dialog.p_GetMButton(100,true).p_HasActions(0,true)){
            this.p_Close();
         }
      }
      return true;
   }
   public final int p_OnEvent(int i_id,c_EventData data1,c_EventData data2,c_EventData data3){
      if(i_id==10003){
         this.p_OnBack();
      }
      return 0;
   }
   public final boolean p_OnKeyboardInput(String s_input){
      if(s_input.compareTo("enter")==0){
         if(!this.m_done && this.m_stateTimer==0.0f){
            if(!this.m_dialog.p_GetMButton(100,true).p_HasActions(0,true)){
               this.p_OnNodeAction(100,null,null);
            }
         }
      }
      return false;
   }
   public final int p_OnNodeAction(int i_id,c_EventData data1,c_EventData data2){
      if(this.m_done){
         return 0;
      }
      if(i_id==100){
         this.p_GetMButton(100,true).p_Pulse(0.25f,1.25f,0);
         this.m_newGame = true;
         this.p_Close();
      }
      return 0;
   }
   public final int p_OnUpdate2(float f_dt){
      c_SlicedImageNode p_dialog;
      if(this.m_done){
         if(!this.m_dialog.p_HasActions(0,true)){
            // The icon bar's order is reset and its icons made untouchable before the scene is
            // removed, undoing what the constructor set.
            c_IconBar.m_ResetZOrder();
            c_IconBar.m_IconsTouchable(false);
            c_EngineApp.m_RemoveForegroundScene(this,true);
            if(this.m_newGame){
               new c_SceneMultiplayerVersus().m_SceneMultiplayerVersus_new(2);
            }else{
               new c_SceneMain().m_SceneMain_new(false,false);
            }
         }
         return 0;
      }
      if(this.m_stateTimer>0.0f){
         this.m_stateTimer = this.m_stateTimer - f_dt;
         if(this.m_stateTimer<=0.0f){
            this.m_stateTimer = 0.0f;
            String s;
            // Old stars, league, max stars and the winner are read before m_EndLeagueGame, which
            // changes the league state; with no game the winner is 0.
            int i_oldWinStreak=c_Multiplayer.m_GetLeagueStars();
            int i_oldLeague=c_Multiplayer.m_GetLeague();
            int i_oldMaxLeagueStars=c_Multiplayer.m_GetMaxLeagueStars(i_oldLeague);
            c_MultiplayerGame game=c_Multiplayer.m_GetLeagueGame();
            int winner=game != null ? game.m_Winner : 0;
            c_Multiplayer.m_EndLeagueGame();
            int i_newWinStreak=c_Multiplayer.m_GetLeagueStars();
            int i_newLeague=c_Multiplayer.m_GetLeague();
            c_Multiplayer.m_GetMaxLeagueStars(i_newLeague);
            s = "+1 Star for Win";
            // Lower league numbers are higher leagues. Example promotion from 2 of max 3 stars
            // gives "+1 Star for Win", "+1 Star for Winning Streak" and "League Promotion"; from 3
            // of 3 to 1 star in the new league only the win and promotion lines show.
            if(i_newWinStreak!=i_oldWinStreak || i_newLeague!=i_oldLeague){
               if(i_newLeague<i_oldLeague){ // Promotion
                  if(i_oldWinStreak<i_oldMaxLeagueStars || i_newWinStreak>1){
                     s = s + ",\n+1 Star for Winning Streak";
                  }
                  s = s + ",\nLeague Promotion";
               }else if(i_newLeague > i_oldLeague){ // Demotion
                  s = "-1 Star for Loss,\nLeague Relegation";
               }else{ // Same league, stars gained or lost
                  if(i_newWinStreak>i_oldWinStreak){ // Stars were gained
                     // In the same league a gain of two, say 1 to 3 stars, adds the winning-streak
                     // line; a gain of one keeps only the win line.
                     if((i_newWinStreak-i_oldWinStreak)>1){
                        s = s + ",\n+1 Star for Winning Streak";
                     }
                  }else if(i_newWinStreak<i_oldWinStreak){ // Stars were lost
                     s = "-1 Star for Loss";
                  }else{
                     s = "";
                  }
               }
            }else if(winner ==1 && i_newLeague > 9){
               s = "Stars are not deducted\nin Beginner Leagues";
            }else{
               s =  "";
            }
            p_dialog = this.m_dialog;
            this.p_SetupFloatingLabel(p_dialog.p_GetMNode(20, false), s);
            this.p_SetupLeagueBanner(this.p_GetMNode(50, true), c_Multiplayer.m_GetLeague(), c_Multiplayer.m_GetLeagueStars());
         }
      }
      return 0;
   }
   public final int p_SetupPanels(){
      c_Panel p_panel=this.p_PortraitPanel();
      // Id 10 sliced image fills the portrait area and holds the result label (20), the info block
      // (40) with title (30), banner (50) and name (60), and the NEW GAME button (100).
      c_Panel p_child=c_Panel.m_AddMSlicedImagePanel(p_panel, 0.0f, 0.0f, 640.0f, 960.0f,0, 10,"", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
      this.p_AddFloatingLabelPanel(p_child, 0.0f, -300.0f, 540.0f, 108.0f, 30, 20, "", "hdr", 36.0f, 16777215, 0, true).p_Visible(false);
      c_Panel p_dialog = c_Panel.m_AddMNodePanel(p_child, 0.0f, -50.0f, 360.0f, 228.0f, 126, 40);
      p_dialog.p_Anchor(0.5f, 0.5f);
      p_dialog.p_Visible(false);
      this.p_AddFloatingLabelPanel(p_dialog, 0.0f, 0.0f, 360.0f, 54.0f, 26, 30, "", "hdr", 54.0f, 16777215, 0, false);
      this.p_AddLeagueBannerPanel(p_dialog, 0.0f, 80.0f, 26, 50);
      this.p_AddFloatingLabelPanel(p_dialog, 0.0f, 186.0f, 360.0f, 42.0f, 26, 60, "", "hdr", 42.0f, 16777215, 0, false);
      this.p_AddStandardButton(p_child, 0.0f, 150.0f, 300.0f, 100.0f, 30, 100, "NEW GAME", 38.0f).p_Visible(false);
      this.p_SizeToScreen(0.0f);
      return 0;
   }
}

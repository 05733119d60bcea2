/*
 * Shows the result of one league round and then moves on to the next round, the final result or
 * the multiplayer menu. The constructor builds the layout with p_SetupPanels and fills its labels
 * from the current c_Game and from the league game held by c_Multiplayer. It also queues a chain
 * of delayed animations and sounds. Closing happens in two phases: p_Close or p_FinishClose fade
 * the dialog out and set flags, then p_OnUpdate2 waits for the fade to end before it removes the
 * scene and calls p_GotoNextScene. Once closing has begun, m_done blocks further input.
 */
package com.solvelix.wordvistas;

class c_SceneMultiplayerRound extends c_AppScene
{
    c_Game m_game = null;
    c_GameLevel m_level = null;
    /**
     * League match whose per-round results, totals and winner drive every label, circle and sound
     * on this screen; fetched once in the constructor.
     */
    c_MultiplayerGame m_leagueGame = null;    
    
    c_SlicedImageNode m_dialog = null;
    
    /**
     * Set by p_Close; from then on input is ignored and p_OnUpdate2 waits to tear the scene down.
     */
    boolean m_done = false;
    /**
     * Seconds to wait before p_FinishClose runs: at zero or below, p_Close finishes at once,
     * otherwise p_OnUpdate2 counts it down first.
     */
    float m_finishTimer = 0.0f;
    /**
     * Set by p_FinishClose so the next scene is built only after the fade-out ends; cleared again
     * by p_GotoNextScene.
     */
    boolean m_loadNextScene = false;
    
    /**
     * animTimer is a base delay in seconds; each staged element waits that long, and the value
     * grows as more are queued so they appear one after another.
     */
    public final c_SceneMultiplayerRound m_SceneMultiplayerRound_new(c_Game game, float animTimer) 
    {
        super.m_AppScene_new("multiplayer round");
        
        this.m_game = game;
        this.m_level = game.p_Level();
        this.m_leagueGame = c_Multiplayer.m_GetLeagueGame();
        
        // Panels are declared first and p_AutoGenScene runs next; only after that are nodes looked
        // up by id below.
        p_SetupPanels();
        p_AutoGenScene();
        
        p_SetupMultiplayerTimer();        

        m_dialog = p_GetMSlicedImage(NODE_BACKPANEL, true);
        m_dialog.p_FadeIn(0.25f, false);

        c_IconBar.m_CleanUp();
        c_IconBar.m_Show(0, false);
        
        c_EngineApp.m_AddForegroundScene(this);
        // Raises the icon bar to this scene's z order; p_OnUpdate2 resets it when the scene is
        // removed.
        c_IconBar.m_SetZOrder(p_GetSceneZOrder());
        
        c_IconBar.m_IconsTouchable(true);
        
        c_SoundManager.m_DelaySound("ui_slide_in", animTimer, 0, 0, false, 0, null, null);  
        
        c_BaseNode titleNode = m_dialog.p_GetMNode(NODE_TITLE, false);
        c_BaseNode resultNode = m_dialog.p_GetMSlicedImage(NODE_CURRENT_STATUS_PANEL, false);
        c_BaseNode finalResultNode = m_dialog.p_GetMSlicedImage(NODE_FINAL_STATUS_PANEL, false);
        
        p_SetupFloatingLabel(titleNode, c_Util.m_PlaceString(c_Multiplayer.m_GetLeague(), true)+" League");
        titleNode.p_FadeIn(0.25f, false).p_Delayed(animTimer);    
        
        // COMPLETE is checked first, then QUIT; any other outcome shows TIME'S UP.
        if (game.p_MultiplayerComplete()) {
            resultNode.p_GetMLabel(NODE_CURRENT_STATUS_TEXT, false).p_Text2("COMPLETE");
        } else if (game.p_MultiplayerQuit()) {
            resultNode.p_GetMLabel(NODE_CURRENT_STATUS_TEXT, false).p_Text2("QUIT");
        } else {
            resultNode.p_GetMLabel(NODE_CURRENT_STATUS_TEXT, false).p_Text2("TIME'S UP");
        }        
        resultNode.p_FadeIn(0.25f, false).p_Delayed(animTimer);       
        
        c_BaseNode userNode = m_dialog.p_GetMNode(NODE_USER, false);
        c_BaseNode opponentNode = m_dialog.p_GetMNode(NODE_OPPONENT, false);   
        
        userNode.p_Bloop(0.4f, 0x0100).p_Delayed(animTimer);
        opponentNode.p_Bloop(0.4f, 0x0100).p_Delayed(animTimer);
        p_SetupFloatingLabel(userNode.p_GetMNode(NODE_PLAYER_NAME, false), c_Multiplayer.m_GetName());        
        p_SetupFloatingLabel(opponentNode.p_GetMNode(NODE_PLAYER_NAME, false), m_leagueGame.m_UserName);
        
        // Worked timing with animTimer 0: the last user circle appears at 0.5 s and the last
        // opponent circle at 1.3 s. With a winner, the final banner shows at 1.9 s and the
        // continue button at 2.4 s; with no winner, the button shows at 1.9 s.
        animTimer += 0.5f;        
        // One circle per round played: round i uses result circle NODE_CIRCLE_RESULT + i, and the
        // layout defines five of them (131 to 135).
        for(int i=0;i<m_leagueGame.m_Round;i++) {
            
            int offset = i + NODE_CIRCLE_RESULT;
            c_BaseNode userCircleNode = userNode.p_GetMCircle(offset, false);
            // The user's row reads m_Completes2 and the opponent's row reads m_Completes1; a value
            // of 1 colours the circle green, anything else red.
            userCircleNode.p_Color2(bb_enif.g_EnIf2(m_leagueGame.m_Completes2[i] == 1, 0x27ae60, 0xc0392b));
                        
            // Only the latest round gets a delayed bloop and a win or lose sound; earlier rounds
            // are just made visible.
            if (i == m_leagueGame.m_Round-1) {
                c_SoundManager.m_DelaySound(
                        m_leagueGame.m_Completes2[i] == 1 ? "multiplayer_point_win" : "multiplayer_point_lose", 
                        animTimer, 0, 0, false, 0, null, null);
                userCircleNode.p_Bloop(0.4f, 0x0100).p_Delayed(animTimer);
                // Delays the opponent's reveal 0.8 s after the user's so the two point sounds play
                // one after the other.
                animTimer += 0.8f;
            } else {
                userCircleNode.p_Visible(true);
            }
            
            c_BaseNode opponentCircleNode = opponentNode.p_GetMCircle(offset, false);
            opponentCircleNode.p_Color2(bb_enif.g_EnIf2(m_leagueGame.m_Completes1[i] == 1, 0x27ae60, 0xc0392b));
                        
            if (i == m_leagueGame.m_Round-1) {
                c_SoundManager.m_DelaySound(
                        m_leagueGame.m_Completes1[i] == 1 ? "multiplayer_point_win" : "multiplayer_point_lose", 
                        animTimer, 0, 0, false, 0, null, null);
                opponentCircleNode.p_Bloop(0.4f, 0x0100).p_Delayed(animTimer);
                animTimer += 0.6f;
            } else {
                opponentCircleNode.p_Visible(true);
            }
            
        }
      
        // A non-zero m_Winner ends the match: the current status banner fades out and the final
        // banner bloops in at the same spot.
        if (m_leagueGame.m_Winner != 0) {
            // Play times are shown only when both players completed the same number of rounds; the
            // user's comes from m_TotalPlayTime2 and the opponent's from m_TotalPlayTime1.
            if (m_leagueGame.m_TotalCompletes2 == m_leagueGame.m_TotalCompletes1) {
                p_SetupFloatingLabel(userNode.p_GetMNode(NODE_PLAYER_TIME, false), c_Util.m_SecondsToTimeString(m_leagueGame.m_TotalPlayTime2, false, false, false));
                userNode.p_GetMNode(NODE_PLAYER_TIME, false).p_Bloop(0.4f, 0x0100);
                p_SetupFloatingLabel(opponentNode.p_GetMNode(NODE_PLAYER_TIME, false), c_Util.m_SecondsToTimeString(m_leagueGame.m_TotalPlayTime1, false, false, false));
                opponentNode.p_GetMNode(NODE_PLAYER_TIME, false).p_Bloop(0.4f, 0x0100);
            }
            resultNode.p_FadeOut(0.25f, false, false, 0).p_Delayed(animTimer);
            // 2 means the user and 1 the opponent, matching the 2 and 1 suffixes used for each
            // row; any other non-zero value is shown as a tie.
            if (m_leagueGame.m_Winner == 2) {
                finalResultNode.p_GetMLabel(NODE_FINAL_STATUS_TEXT, false).p_Text2("YOU WIN");
            } else if (m_leagueGame.m_Winner == 1) {
                finalResultNode.p_GetMLabel(NODE_FINAL_STATUS_TEXT, false).p_Text2("YOU LOSE");
            } else {
                finalResultNode.p_GetMLabel(NODE_FINAL_STATUS_TEXT, false).p_Text2("YOU TIED");
            }
            finalResultNode.p_Bloop(0.4f, 0x0100).p_Delayed(animTimer);
            animTimer += 0.5f;
        }
        
        c_BaseNode buttonNode = m_dialog.p_GetMButton(NODE_CONTINUE_BTN, true);
        buttonNode.p_Bloop(0.4f, 0x0100).p_Delayed(animTimer);
        
        // sounds
        c_AppMain.m_SetMusic("music_win_screen");
        // The music sting follows only the user's result in the latest round, not the overall
        // match outcome.
        if (m_leagueGame.m_Completes2[m_leagueGame.m_Round-1] == 1) {
            c_SoundManager.m_PlaySound2("game_win", 0, 1.0f, 0, false, false);
        } else {
            c_SoundManager.m_PlaySound2("game_lose", 0, 1.0f, 0, false, false);
        }     

        return this;
    }
    
    public final c_SceneMultiplayerRound m_SceneMultiplayerRound_new2() 
    {
        super.m_AppScene_new2();
        return this;
    }

    /**
     * Acts only once; calls made after m_done is set do nothing.
     */
    public final int p_Close()
    {
        if (!m_done) {
            
            m_done = true;
            if (m_finishTimer <= 0.0f) {
                p_FinishClose();
            }
        }
        return 0;
    }
    
    /**
     * Starts the dialog fade-out and flags the scene change; p_OnUpdate2 performs the change once
     * the fade has no actions left.
     */
    public final int p_FinishClose() {
        m_dialog.p_FadeOut(0.25f, false, false, 0);
        m_loadNextScene = true;
        return 0;
    }        
    
    /**
     * Picks the follow-up scene. A decided match goes to the final summary. Otherwise the next
     * league round starts, and its level is looked up by league and round level, falling back to
     * the multiplayer menu when no level is found.
     */
    public final int p_GotoNextScene() {
        
        // Cleared first so a later update cannot build the next scene a second time.
        m_loadNextScene = false;        
        if (m_leagueGame.m_Winner != 0) { 
            new c_SceneMultiplayerFinal().m_SceneMultiplayerFinal_new();
        } else {
            // The round is started before the level lookup, the same order p_StartGame uses in the
            // versus scene.
            c_Multiplayer.m_StartLeagueRound();
            c_GameLevel nextLevel = c_GameLevels.m_GetMultiplayerLevel(m_leagueGame.m_League, m_leagueGame.p_RoundLevel());
            if (nextLevel != null) {
                new c_SceneGame().m_SceneGame_new(nextLevel, false, false, true, false);
            } else {
                new c_SceneMultiplayer().m_SceneMultiplayer_new();
            }        
        }
        
        return 0;
    }
    
    @Override
    public final boolean p_OnBack() 
    {
        // Back is ignored while the continue button still has pending actions (its delayed
        // entrance), so results finish playing first; the key is always reported as handled.
        if (!m_done && !m_dialog.p_GetMButton(NODE_CONTINUE_BTN, true).p_HasActions(0, true)) {
            p_Close();
        }
        return true;
    }
    
    @Override
    public final boolean p_OnKeyboardInput(String enterKey)
    {
        // Enter behaves like pressing continue, under the same guard; returning false leaves the
        // key unconsumed.
        if (enterKey.compareTo("enter") == 0 && !m_done && !m_dialog.p_GetMButton(NODE_CONTINUE_BTN, true).p_HasActions(0, true)) {
            p_OnNodeAction(NODE_CONTINUE_BTN, null, null);
        }
        return false;
    }    
    
    @Override
    public final int p_OnEvent(int eventId, c_EventData data1, c_EventData data2, c_EventData data3) 
    {
        if (eventId == EVENT_BACK_BUTTON) {
            p_OnBack();
        }
        return 0;
    }    
    
    @Override 
    public final int p_OnNodeAction(int sceneNodeId, c_EventData data1, c_EventData data2)
    {
        // After closing begins, further presses are ignored.
        if (m_done) {
            return 0;                    
        }
                
        if (sceneNodeId == NODE_CONTINUE_BTN) {
            c_BaseNode buttonNode = p_GetMButton(NODE_CONTINUE_BTN, true);            
            buttonNode.p_Pulse(0.25f, 1.25f, 0);
            p_Close();
        }       
        
        return 0;
    }
    
    @Override
    public final int p_OnUpdate2(float frameTime) 
    {
        // Each frame after closing: first wait out m_finishTimer, then wait until the dialog's
        // fade has no running actions. Only then restore the icon bar, remove the scene and, if
        // flagged, build the next one.
        if (m_done) {
            if (m_finishTimer > 0.0f) {
                if ((m_finishTimer -= frameTime) > 0.0f) {
                    return 0;
                }
                p_FinishClose();
            }
            if (!m_dialog.p_HasActions(0, true)) {
                c_IconBar.m_ResetZOrder();
                c_IconBar.m_IconsTouchable(false);
                c_EngineApp.m_RemoveForegroundScene(this, true);
                if (m_loadNextScene) {
                    p_GotoNextScene();
                }
            }
        }
        return 0;
    }
    
    /**
     * Shows remaining time as 00:SS, rounded up one second unless already at the maximum. For
     * example, 7.3 s left gives 7, bumped to 8, shown as 00:08; zero or less shows 00:00.
     */
    public final int p_SetupMultiplayerTimer() {
        
        // note: we bump the timer up to 1 second just for display purposes (so it shouldn't hit 0 here)
        int timer = 0;
        if (m_game.p_MultiplayerTimer() > 0.0f) {
            timer = (int)m_game.p_MultiplayerTimer();
            if (timer < m_game.p_MaxMultiplayerTimer()) {
                timer++;
            }                        
        }
        
        String buf = "";
        buf += "00:";
        if (timer < 10) { buf += "0"; }    buf += String.valueOf(timer);       
        p_SetupFloatingLabel(p_GetMNode(NODE_HEADER, true), buf);
        
        return 0;
    }       

    /**
     * Declares the layout inside a 640 by 960 centre panel; nodes that animate in start hidden and
     * are revealed by the constructor.
     */
    public final int p_SetupPanels() 
    {            
        final float RIGHT_W = 640;
        c_Panel backPanel = p_PortraitPanel();
        c_Panel centerPanel = c_Panel.m_AddMSlicedImagePanel(backPanel, 0, 0, RIGHT_W, 960, 0, NODE_BACKPANEL, "", 0, 0.5f, 0.5f, 1, 1, 0xffffff);

        // top panel setup
        p_AddFloatingLabelPanel(centerPanel, 0, 20, RIGHT_W, 42, 0x009a, NODE_HEADER, (m_level.m_Set.m_DisplayName.toUpperCase() + " " + String.valueOf(m_level.m_Id+1)), "hdr", 42, m_level.m_Set.m_GameTitleColor, 0, false);
        // The header added just above first shows the set name and a one-based level number (m_Id
        // 0 shows 1); p_SetupMultiplayerTimer then overwrites it.
        p_AddFloatingLabelPanel(centerPanel, 0, 120, RIGHT_W, 36, 0x001a, NODE_TITLE, "", "hdr", 36, 0xffffff, 0, false).p_Visible(false);

        // current status panel
        c_Panel currentStatusPanel = c_Panel.m_AddMSlicedImagePanel(centerPanel, 0, 220, 480, 90, 0x001a, NODE_CURRENT_STATUS_PANEL,  "set_banner", 1, 0.5f, 0.5f, 1, 1, 0xffffff).p_Color2(0xec1fbb).p_Anchor(0.5f, 0.5f).p_Visible(false);
        // Status text is fetched through its banner node. The current and final banners share one
        // position so the final can replace the current.
        c_Panel.m_AddMLabelPanel(currentStatusPanel, 0, 0, 480, 90, 0x001e, NODE_CURRENT_STATUS_TEXT, "", "hdr", 52, 0xffffff, 0, 0, false, false);      
        
        // final status panel
        c_Panel finalStatusPanel = c_Panel.m_AddMSlicedImagePanel(centerPanel, 0, 220, 480, 90, 0x001a, NODE_FINAL_STATUS_PANEL,  "set_banner", 1, 0.5f, 0.5f, 1, 1, 0xffffff).p_Color2(0xec1fbb).p_Anchor(0.5f, 0.5f).p_Visible(false);
        c_Panel.m_AddMLabelPanel(finalStatusPanel, 0, 0, 480, 90, 0x001e, NODE_FINAL_STATUS_TEXT, "", "hdr", 52, 0xffffff, 0, 0, false, false);
        
        // circle template, used as the opponent's row
        c_Panel circleTemplatePanel = c_Panel.m_AddMNodePanel(centerPanel, 160, -50, 280, 92, 0x007e, NODE_OPPONENT).p_Anchor(0.5f, 0.5f).p_Visible(false); 
          
            // This row is built once as NODE_OPPONENT and copied onto NODE_USER below. Both rows
            // therefore hold the same child ids and are told apart only through their parent node.
            p_AddFloatingLabelPanel(circleTemplatePanel, 0, 5, RIGHT_W, 40, 0x001a, NODE_PLAYER_NAME, "", "hdr", 36, 0xffffff, 0, false);
            // Five slot circles at x -64 to 64 in steps of 32 form the empty round markers.
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, -64, 5, 32, 32, 0x001c, NODE_CIRCLE_SLOT, 0);
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, -32, 5, 32, 32, 0x001c, NODE_CIRCLE_SLOT+1, 0);            
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, 0, 5, 32, 32, 0x001c, NODE_CIRCLE_SLOT+2, 0);
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, 32, 5, 32, 32, 0x001c, NODE_CIRCLE_SLOT+3, 0);
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, 64, 5, 32, 32, 0x001c, NODE_CIRCLE_SLOT+4, 0);
            
            // round result circles
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, -64, 5, 32, 32, 0x001c, NODE_CIRCLE_RESULT, 0xffffff).p_Anchor(0.5f, 0.5f).p_Visible(false);
            // The result circles sit over the slots at the same positions and stay hidden until
            // the constructor colours them.
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, -32, 5, 32, 32, 0x001c, NODE_CIRCLE_RESULT+1, 0xffffff).p_Anchor(0.5f, 0.5f).p_Visible(false);
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, 0, 5, 32, 32, 0x001c, NODE_CIRCLE_RESULT+2, 0xffffff).p_Anchor(0.5f, 0.5f).p_Visible(false);
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, 32, 5, 32, 32, 0x001c, NODE_CIRCLE_RESULT+3, 0xffffff).p_Anchor(0.5f, 0.5f).p_Visible(false);
            c_Panel.m_AddMCirclePanel(circleTemplatePanel, 64, 5, 32, 32, 0x001c, NODE_CIRCLE_RESULT+4, 0xffffff).p_Anchor(0.5f, 0.5f).p_Visible(false);            
                        
            // Play time label, shown only when a decided match has equal completes.
            p_AddFloatingLabelPanel(circleTemplatePanel, 0, -40, RIGHT_W, 40, 0x001c, NODE_PLAYER_TIME, "", "hdr", 36, 0xffffff, 0, false).p_Visible(false);             
                        
        // user circle planet set
        c_Panel.m_AddMNodePanel(centerPanel, -160, -50, 280, 92, 0x007e, NODE_USER).p_Anchor(0.5f, 0.5f).p_Visible(false).p_AddTemplate(circleTemplatePanel, true);
            
        // continue button (centerPanel)
        p_AddStandardButton(centerPanel, 0, 150, 300, 100, 0x001e, NODE_CONTINUE_BTN, "CONTINUE", 38).p_Visible(false);
        
        p_SizeToScreen(0);

        return 0;
    }     
    
    final static int EVENT_BACK_BUTTON = 10003;
    
    // node ids
    final static int NODE_BACKPANEL = 10;
    final static int NODE_HEADER = 20; 
    final static int NODE_TITLE = 30;
    final static int NODE_CURRENT_STATUS_PANEL = 40;
    /**
     * Status text ids equal their panel ids; the constructor looks these labels up under their
     * panels rather than from the scene root.
     */
    final static int NODE_CURRENT_STATUS_TEXT = 40;
    final static int NODE_FINAL_STATUS_PANEL = 50;
    final static int NODE_FINAL_STATUS_TEXT = 50;
    
    final static int NODE_OPPONENT = 100;
    final static int NODE_USER = 101;
    final static int NODE_PLAYER_NAME = 110;
    /**
     * Slot ids 121 to 125 and result ids 131 to 135 must not overlap, since both sets live in the
     * same row.
     */
    final static int NODE_CIRCLE_SLOT = 121;
    final static int NODE_CIRCLE_RESULT = 131;
    final static int NODE_PLAYER_TIME = 140;
    
    final static int NODE_CONTINUE_BTN = 200;
        
}

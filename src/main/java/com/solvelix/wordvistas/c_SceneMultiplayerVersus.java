/*
 * Runs the matchmaking screen: it requests a league game, waits for an opponent, shows both
 * players side by side and then launches the first round. The constructor asks c_Multiplayer to
 * start the game. After the 0.4 s fade-in, p_OnUpdate2 polls it each frame and fills in names and
 * league banners once a game exists, then counts down two seconds before p_StartGame loads the
 * round level. m_transitionTimer is shared by the in and out transitions. m_done stops polling and
 * back handling once a scene change has been requested.
 */
package com.solvelix.wordvistas;

class c_SceneMultiplayerVersus extends c_AppFadeScene
{
    /**
     * Set once a scene change is requested; blocks further polling, events and back presses.
     */
    boolean m_done = false;
    /**
     * Seconds left in whichever transition is running; both transition-complete checks read it.
     */
    float m_transitionTimer = 0.0f;
    /**
     * Countdown before the round starts; stays 0 while waiting for an opponent.
     */
    float m_startTimer = 0.0f;

    public final c_SceneMultiplayerVersus m_SceneMultiplayerVersus_new(int leagueToJoin) 
    {
        super.m_AppFadeScene_new("multiplayer versus");

        c_Multiplayer.m_ApplyPendingLeagueMonth(false);
        
        // Registers for the back button event so p_OnEvent receives it.
        p_EventWatcher().p_WatchEvent(EVENT_BACK_BUTTON);
        
        p_SetupPanels();
        p_AutoGenScene();
        
        c_IconBar.m_CleanUp();
        c_IconBar.m_Show(0, false);
        
        c_SpinnerAction.m_CreateSpinnerAction(p_GetMImage(NODE_SPINNER, true), 1.0f, -1);
        
        p_ResizeBackGroundImage(p_GetMImage(NODE_BACKPANEL, true));
        
        c_EngineApp.m_AddScene(this);
        p_IsMainScene2(true);
        
        // Requested last, after the scene is added; p_OnUpdate2 then polls m_GetStartingLeagueGame
        // until the request finishes.
        c_Multiplayer.m_StartLeagueGame(leagueToJoin);
        
        return this;
    }
    
    public final c_SceneMultiplayerVersus m_SceneMultiplayerVersus_new2() 
    {
        super.m_AppFadeScene_new2();
        return this;
    }  

    @Override
    public final boolean p_IsTransitionInCompleted()
    {
        return m_transitionTimer <= 0;
    }
    
    @Override
    public final int p_OnTransitionIn()
    {
        p_SceneNode().p_Visible(true);
        
        c_BaseNode node = p_GetMImage(NODE_BACKPANEL, true);
        node.p_FadeIn(0.25f, false);
        
        c_SoundManager.m_PlaySound2("ui_slide_in", 0, 1.0f, 0, false, false);
        
        p_GetMNode(NODE_WAIT_PANEL, false).p_FadeIn(0.25f, false);
        
        // Both transition checks report complete once p_OnUpdate2 has counted this down to zero or
        // below.
        m_transitionTimer = 0.4f;
        
        return 0;
    }
    
    @Override 
    public final boolean p_IsTransitionOutCompleted()
    {
        return m_transitionTimer <= 0;
    }
    
    @Override
    public final int p_OnTransitionOut()
    {   
        c_SoundManager.m_PlaySound2("ui_slide_out", 0, 1.0f, 0, false, false);
        
        // User and opponent halves leave through separate exit actions over the same 0.4 s as the
        // transition timer.
        c_ExitAction.m_CreateExitAction2(p_GetMNode(NODE_USER, false), 0.4f, 262152);
        c_ExitAction.m_CreateExitAction2(p_GetMNode(NODE_OPPONENT, false), 0.4f, 524296);        
        
        m_transitionTimer = 0.4f;
        
        return 0;
    }
    
    @Override
    public final int p_OnTransitionStart()
    {
        return 0;
    }
    
    @Override
    public final int p_OnDestroy()
    {
        return 0;
    }
    
    @Override
    public final boolean p_OnBack() 
    {
        // Ignored during a transition or once a scene change is under way; otherwise returns to
        // the multiplayer menu.
        if (!m_done && !p_IsTransitioning()) {
            new c_SceneMultiplayer().m_SceneMultiplayer_new();
            m_done = true;
        }
        return true;
    }    

    @Override
    public final boolean p_OnKeyboardInput(String text) 
    {
        return false;
    }
    
    @Override 
    public final int p_OnEvent(int eventId, c_EventData data1, c_EventData data2, c_EventData data3)
    {
        if (m_done) {
            return 0;
        }
        
        if (eventId == EVENT_BACK_BUTTON) {
            p_OnBack();
        }
        
        return 0;
    }
    
    @Override 
    public final int p_OnNodeAction(int sceneId, c_EventData data1, c_EventData data2)
    {
        return 0;
    }
    
    @Override
    public final int p_OnResize()
    {
        p_ResizeBackGroundImage(p_GetMImage(NODE_BACKPANEL, true));
        return 0;
    }
    
    @Override
    public final int p_OnUpdate2(float frameTime)
    {
        // Decremented before the m_done check so an outgoing transition still completes after a
        // scene change.
        if (m_transitionTimer > 0.0f) {
            m_transitionTimer -= frameTime;
        }
        
        if (m_done) {
            return 0;
        }
        
        // Nothing is polled until the fade-in ends; after that, either the start countdown runs or
        // the league game request is checked.
        if (p_IsTransitionInCompleted()) {
            if (m_startTimer > 0) {
                if ((m_startTimer -= frameTime) <= 0) {
                    m_startTimer = 0;
                    p_StartGame();
                }
            } else if (!c_Multiplayer.m_GetStartingLeagueGame()) {
                if (c_Multiplayer.m_GetLeagueGame() != null) {
                    
                    c_MultiplayerGame leagueGame = c_Multiplayer.m_GetLeagueGame();
                    
                    p_SetupFloatingLabel(p_GetMNode(NODE_USER_NAME, true), c_Multiplayer.m_GetName());
                    p_SetupFloatingLabel(p_GetMNode(NODE_OPPONENT_NAME, true), leagueGame.m_UserName);
                    
                    p_SetupLeagueBanner(p_GetMNode(NODE_USER_BANNER_ELEMENT, true), c_Multiplayer.m_GetLeague(), c_Multiplayer.m_GetLeagueStars());
                    p_SetupLeagueBanner(p_GetMNode(NODE_OPPONENT_BANNER_ELEMENT, true), leagueGame.m_League, leagueGame.m_LeagueStars);
                    
                    // Two-second pause with both players on screen; at 60 frames per second that
                    // is about 120 updates.
                    m_startTimer = 2.0f;
                    
                    p_GetMNode(NODE_USER, false).p_EnterLeft(0.4f, 0);
                    p_GetMNode(NODE_OPPONENT, false).p_EnterRight(0.4f, 0);
                    
                    // The wait panel starts fading only after the 0.4 s slide-ins finish.
                    p_GetMNode(NODE_WAIT_PANEL, false).p_FadeOut(0.25f, false, false, 0).p_Delayed(0.4f);  
              
                } else {
                    p_OnBack();
                }
            }
        }
        
        return 0;
    }
    
    /**
     * Starts the round and looks up its level from the game's league and round level.
     * m_OnLeagueGameStarted is reported only when a level is found; otherwise the player goes back
     * to the menu.
     */
    public final int p_StartGame() {
         
        c_Multiplayer.m_StartLeagueRound();
       
        c_MultiplayerGame leagueGame = c_Multiplayer.m_GetLeagueGame();        
        c_GameLevel level = c_GameLevels.m_GetMultiplayerLevel(leagueGame.m_League, leagueGame.p_RoundLevel());
        if (level != null) {
            c_Multiplayer.m_OnLeagueGameStarted();
            new c_SceneGame().m_SceneGame_new(level, false, false, true, false);
            m_done = true;
        } else {
            p_OnBack();
        }
                
        return 0;
    }    
    
    public final int p_SetupPanels() 
    {

        final float RIGHT_W = 640;
        
        c_Panel backPanel = p_PortraitPanel();
        
        // background image
        c_Panel.m_AddMImagePanel(backPanel, 0, 0, RIGHT_W, 1136, 0x007e, NODE_BACKPANEL, c_AppData.m_GetDailyBackground(), -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f).p_Visible(false);
        
        // wait panel
        c_Panel waitPanel = c_Panel.m_AddMNodePanel(backPanel, 0, 0, 360, 130, 0x7e,NODE_WAIT_PANEL).p_Visible(false);
        // Wait panel holding the searching text and spinner, both at the panel's origin; it fades
        // in with the transition and out once an opponent is shown.
        p_AddFloatingLabelPanel(waitPanel, 0, 0, 360, 42, 0x001a, NODE_WAIT_TITLE, "Finding opponent...", "hdr", 42, 0xffffff, 0, false);
        c_Panel.m_AddMImagePanel(waitPanel, 0, 0, 64, 64, 0x001c, NODE_SPINNER, "spinner", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        
        // left panel (user)
        c_Panel userPanel = c_Panel.m_AddMNodePanel(backPanel, 0, 0, RIGHT_W, 960, 0, NODE_USER).p_Visible(false);
        // Each side gets a 2000 by 2000 rectangle rotated -33.5 degrees inside a half-width node,
        // forming the diagonal split. The user's green rectangle is anchored at its right edge and
        // the opponent's blue one at its left.
        c_Panel diagonalPanel = c_Panel.m_AddMNodePanel(userPanel, 0, 0, RIGHT_W/2, 960, 0x0008, NODE_USER_DIAGONAL);
        c_Panel.m_AddMRectanglePanel(diagonalPanel, 0, 0, 2000, 2000, 0x0016, NODE_USER_DIAGONAL_RECT, 0x2ecc71).p_Anchor(1, 0.5f).p_Rotation(-33.5f);
        // Banner content is nested two nodes below NODE_USER, so the enter and exit actions on
        // NODE_USER move it together with the diagonal.
        c_Panel userLeft = c_Panel.m_AddMNodePanel(c_Panel.m_AddMNodePanel(userPanel, 0, 0, RIGHT_W/2, 960, 0x0008, NODE_USER_LEFT), 0, 0, RIGHT_W/2, 960, 0x0476, NODE_USER_CONTENT);
        c_Panel userBanner = c_Panel.m_AddMNodePanel(userLeft, -75, 200, 360, 148, 0x0012, NODE_USER_BANNER).p_Anchor(0.5f, 0.5f);
        p_AddLeagueBannerPanel(userBanner, 0, 0, 0x1a, NODE_USER_BANNER_ELEMENT);
        // Name and banner stay blank until p_OnUpdate2 fills them once a league game exists.
        p_AddFloatingLabelPanel(userBanner, 0, 106, 360, 42, 0x001a, NODE_USER_NAME, "", "hdr", 42, 0xffffff, 0, false);
        
        // right panel (opponent)
        c_Panel opponentPanel = c_Panel.m_AddMNodePanel(backPanel, 0, 0, RIGHT_W, 960, 0, NODE_OPPONENT).p_Visible(false);
        c_Panel diagonalPanel2 = c_Panel.m_AddMNodePanel(opponentPanel, 0, 0, RIGHT_W/2, 960, 0x0010, NODE_OPPONENT_DIAGONAL);
        c_Panel.m_AddMRectanglePanel(diagonalPanel2, 0, 0, 2000, 2000, 0x000e, NODE_OPPONENT_DIAGONAL_RECT, 0x3498db).p_Anchor(0, 0.5f).p_Rotation(-33.5f);
        c_Panel opponentRight = c_Panel.m_AddMNodePanel(c_Panel.m_AddMNodePanel(opponentPanel, 0, 0, RIGHT_W/2, 960, 0x0010, NODE_OPPONENT_RIGHT), 0, 0, RIGHT_W/2, 960, 0x026e, NODE_OPPONENT_CONTENT);
        c_Panel opponentBanner = c_Panel.m_AddMNodePanel(opponentRight, -75, 200, 360, 148, 0x000c, NODE_OPPONENT_BANNER).p_Anchor(0.5f, 0.5f);
        p_AddLeagueBannerPanel(opponentBanner, 0, 0, 0x1a, NODE_OPPONENT_BANNER_ELEMENT);
        p_AddFloatingLabelPanel(opponentBanner, 0, 106, 360, 42, 0x001a, NODE_OPPONENT_NAME, "", "hdr", 42, 0xffffff, 0, false);
        
        // banner strip panel
        float bh = c_AppMain.m_GetBannerPixelHeight();

        // A strip as tall as the banner, placed just above the top edge at y -bh and kept hidden
        // with alpha 0.
        c_Panel.m_AddMRectanglePanel(backPanel, 0, -bh, RIGHT_W, bh, 35651588, NODE_STRIP_PANEL, 0).p_Alpha2(0).p_Visible(false);

        p_SizeToScreen(0);
        
        return 0;
    }
    
    final static int EVENT_BACK_BUTTON = 10003;
    
    final static int NODE_BACKPANEL = 1;
    final static int NODE_WAIT_PANEL = 200;
    final static int NODE_WAIT_TITLE = 200;
    final static int NODE_SPINNER = 210;
    
    final static int NODE_USER = 310;
    final static int NODE_USER_DIAGONAL = 500;
    final static int NODE_USER_DIAGONAL_RECT = 501;
    final static int NODE_USER_LEFT = 700;
    final static int NODE_USER_CONTENT = 701;
    final static int NODE_USER_BANNER = 702;
    final static int NODE_USER_BANNER_ELEMENT = 703;
    final static int NODE_USER_NAME = 704;
    
    final static int NODE_OPPONENT = 300;
    final static int NODE_OPPONENT_DIAGONAL = 400;
    final static int NODE_OPPONENT_DIAGONAL_RECT = 401;
    final static int NODE_OPPONENT_RIGHT = 600;
    final static int NODE_OPPONENT_CONTENT = 601;
    final static int NODE_OPPONENT_BANNER = 602;
    final static int NODE_OPPONENT_BANNER_ELEMENT = 603;
    final static int NODE_OPPONENT_NAME = 604;
          
    final static int NODE_STRIP_PANEL = 800;
}

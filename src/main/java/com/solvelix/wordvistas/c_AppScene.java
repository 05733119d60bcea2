/*
 * Gives every scene a transition state machine and the shared builders for panels and game nodes.
 * A scene that becomes the main scene links the previous main scene as its old scene and enters
 * state 1. From there it moves through the optional interstitial ad (2), a spinner while loading
 * (3), its transition in (4) and being idle and touchable (5). The old scene moves through
 * transition out (6) and end (7), and is killed (8) once the new scene drops the link.
 * p_TransitionState2 makes each move, and p_Update polls each frame for the condition that allows
 * the next one.
 */
package com.solvelix.wordvistas;

class c_AppScene extends c_Scene
{
	public static c_Panel m_AddMGameBoardPanel(c_Panel parentPanel, float x, float y, float w, float h, int anchor, int tag)
	{
		// The type id 2001 is what p_AutoGenMNode uses to build a c_NodeGameBoard for this panel.
		// Mod 0 is added only when the panel has no mods, so a panel returned with mods already on
		// it does not get a second one.
		c_Panel panel = parentPanel.p_AddPanel3(x, y, w, h, anchor, bb_uiid.g_UIId(2001, tag), null);
		if (panel.p_GetModCount() == 0)
			panel.p_AddMod(0);
		return panel;
	}

	public static c_Panel m_AddMGameWordsPanel(c_Panel parentPanel, float x, float y, float w, float h, int anchor, int tag)
	{
		c_Panel panel = parentPanel.p_AddPanel3(x, y, w, h, anchor, bb_uiid.g_UIId(2000, tag), null);
		if (panel.p_GetModCount() == 0)
			panel.p_AddMod(0);
		return panel;
	}

	/**
	 * This is shared by all scenes. It is false until m_EnableExitTransitions runs, so by default
	 * old scenes skip state 6 and go straight to state 7.
	 */
	static boolean m_exitTransitionsEnabled;

	public static int m_DisableExitTransitions()
	{
		m_exitTransitionsEnabled = false;
		return 0;
	}

	public static int m_EnableExitTransitions()
	{
		m_exitTransitionsEnabled = true;
		return 0;
	}

	/**
	 * With no main scene, popups are allowed. An app scene decides through its overridable
	 * p_OnIsPopupOkay, and any other scene by whether it is touchable.
	 */
	public static boolean m_IsPopupOkay()
	{
		c_Scene currentScene = c_Scene.m_CurrentMainScene2();
		if (currentScene == null)
			return true;
		c_AppScene appScene = bb_std_lang.as(c_AppScene.class, currentScene);
		if (appScene != null)
			return appScene.p_OnIsPopupOkay();
		return currentScene.p_GetTouchable();
	}

	c_AppScene()
	{
		m_transitionState = 0;
		m_oldScene = null;
		m_newScene = null;
		m_spinnerScene = null;
		m_paused = false;
		m_showedAd = false;
	}

	public final c_AppScene m_AppScene_new(String xmlFileName)
	{
		super.m_Scene_new(xmlFileName);
		// Events 10001 and 10002 set and clear m_paused in p_HandleEvent. Scenes built with
		// m_AppScene_new2 do not watch them and never pause.
		p_EventWatcher().p_WatchEvent(10002);
		p_EventWatcher().p_WatchEvent(10001);
		m_transitionState = 0;
		return this;
	}

	public final c_AppScene m_AppScene_new2()
	{
		super.m_Scene_new("");
		return this;
	}

	public final c_Panel p_AddFloatingLabelPanel(c_Panel p, float x, float y, float w, float h, int a, int tag, String layoutName, String titleName, float titleHeight, int titleColor, int maxChars, boolean bold)
	{
		// 96 is added to an anchor that has neither bit 32 nor bit 64 set, so 26 becomes 122. An
		// anchor with either bit set comes out unchanged, since 96 is subtracted and then added
		// back.
		int anchor = (a & 0x60) != 0 ? (a - 96) : a;
		anchor += 96;
		c_Panel floatingLabelPanel = c_Panel.m_AddMNodePanel(p, x, y, w, h, anchor, tag).p_Anchor(0.5f, 0.5f);
		// shadow copy of the label, drawn slightly lower
		c_Panel.m_AddMLabelPanel(floatingLabelPanel, 0, 3, w, h, 0, 100, layoutName, titleName, titleHeight, 0, 0, maxChars, bold, false).p_Alpha2(0.33f);
		c_Panel.m_AddMLabelPanel(floatingLabelPanel, 0, 0, w, h, 0, 110, layoutName, titleName, titleHeight, titleColor, 0, maxChars, bold, false);
		return floatingLabelPanel;
	}

	public final c_Panel p_AddLeagueBannerPanel(c_Panel p, float x, float y, int a, int tag)
	{
		int anchor = (a & 0x60) != 0 ? (a - 96) : a;
		anchor += 96;
		float w = 360, h = 96;
		c_Panel mainPanel = c_Panel.m_AddMNodePanel(p, x, y, w, h, anchor, tag).p_Anchor(0.5f, 0.5f);

		p_AddFloatingLabelPanel(mainPanel, 0, 0, 270, 42, 26, 320, "", "hdr", 42, 0xffffff, 0, false);
		c_Panel starPanel = c_Panel.m_AddMNodePanel(mainPanel, 0, 50, 270, 46, 26, 300);
		c_Panel s1Panel, s2aPanel, s2bPanel, s3aPanel, s3bPanel, s3cPanel, s4Panel;
		// one star group per possible star count (301..305); only one is shown at a time
		s1Panel = c_Panel.m_AddMNodePanel(starPanel, 0, 0, 46, 46, 30, 301).p_Visible(false);
		c_Panel.m_AddMImagePanel(s1Panel, 0, 0, 46, 46, 0, 311, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		s2aPanel = s2bPanel = c_Panel.m_AddMNodePanel(starPanel, 0, 0, 97, 46, 30, 302).p_Visible(false);
		c_Panel.m_AddMImagePanel(s2aPanel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(s2bPanel, 0, 0, 46, 46, 16, 312, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		s3aPanel = s3bPanel = s3cPanel = c_Panel.m_AddMNodePanel(starPanel, 0, 0, 148, 46, 30, 303).p_Visible(false);
		c_Panel.m_AddMImagePanel(s3aPanel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(s3bPanel, 0, 0, 46, 46, 24, 312, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(s3cPanel, 0, 0, 46, 46, 16, 313, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		s4Panel = c_Panel.m_AddMNodePanel(starPanel, 0, 0, 199, 46, 30, 304).p_Visible(false);
		c_Panel.m_AddMImagePanel(s4Panel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(s4Panel, 51, 0, 46, 46, 8, 312, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(s4Panel, 51, 0, 46, 46, 16, 313, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(s4Panel, 0, 0, 46, 46, 16, 314, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);

		c_Panel starsPanel = c_Panel.m_AddMNodePanel(starPanel, 0, 0, 250, 46, 24, 305).p_Visible(false);
		c_Panel.m_AddMImagePanel(starsPanel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(starsPanel, 51, 0, 46, 46, 8, 312, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(starsPanel, 0, 0, 46, 46, 24, 313, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(starsPanel, 51, 0, 46, 46, 16, 314, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(starsPanel, 0, 0, 46, 46, 16, 315, "star_empty", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		return mainPanel;
	}

	public final c_Panel p_AddStandardButton(c_Panel p, float x, float y, float w, float h, int a, int tag, String text, float textHeight)
	{
		int anchor = (a & 0x60) != 0 ? (a - 96) : a;
		anchor += 96;
		c_Panel buttonPanel, button = buttonPanel = c_Panel.m_AddMButtonPanel(p, x, y, w, h, anchor, tag, "button_blue", "click", false, 0, true).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(buttonPanel, -2, 0, w, h, 0, 200, text, "hdr", textHeight, 0xffffff, 0, 0, false, false);
		return button;
	}

	@Override
	public final int p_AutoGenMNode(c_Panel p, c_BaseNode node)
	{
		int type = bb_uiid.g_GetUIIdType(p.p_PanelId());
		int tag = bb_uiid.g_GetUIIdTag(p.p_PanelId());
		// The panel's UI id type chooses the node class. Ids from m_AddMGameWordsPanel (2000) and
		// m_AddMGameBoardPanel (2001) get game nodes, and every other id goes to the base scene.
		if (type == 2000)
			c_NodeGameWords.m_CreateNodeGameWords(node, tag, p).p_SetupMNode(p, node, this);
		else if (type == 2001)
			c_NodeGameBoard.m_CreateNodeGameBoard(node, tag, p).p_SetupMNode(p, node, this);
		else
			super.p_AutoGenMNode(p, node);
		return 0;
	}

	@Override
	public final boolean p_Back()
	{
		// States 6 to 8 mean the scene is leaving, so Back is reported as handled and is not
		// passed to the base scene.
		if (p_TransitionState() > 5)
			return true;
		return super.p_Back();
	}

	@Override
	public final int p_Destroy()
	{
		// Both links are dropped and the spinner is closed, so no neighbour scene keeps a pointer
		// to this one and no spinner is left open.
		p_OldScene2(null);
		p_ShowSpinner(false);
		if (m_newScene != null)
			m_newScene.p_OldScene2(null);
		super.p_Destroy();
		return 0;
	}

	final public c_NodeGameBoard p_GetMGameBoard(int tag, boolean trace)
	{
		return bb_std_lang.as(c_NodeGameBoard.class, p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(2001, tag), trace, 0));
	}

	final public c_NodeGameBoard p_GetMGameBoard2(c_BaseNode parentNode, int tag, boolean trace)
	{
		return bb_std_lang.as(c_NodeGameBoard.class, parentNode.p_GetMNodeByUIId(bb_uiid.g_UIId(2001, tag), trace, 0));
	}

	final public c_NodeGameWords p_GetMGameWords(int tag, boolean trace)
	{
		return bb_std_lang.as(c_NodeGameWords.class, p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(2000, tag), trace, 0));
	}

	final public c_NodeGameWords p_GetMGameWords2(c_BaseNode thisNode, int tag, boolean trace)
	{
		return bb_std_lang.as(c_NodeGameWords.class, thisNode.p_GetMNodeByUIId(bb_uiid.g_UIId(2000, tag), trace, 0));
	}

	@Override
	public int p_HandleEvent(int eventId, c_EventData eventData, c_EventData eventData2, c_EventData eventData3)
	{
		if (eventId == 10001)
			m_paused = true;
		else if (eventId == 10002)
			m_paused = false;
		super.p_HandleEvent(eventId, eventData, eventData2, eventData3);
		return 0;
	}

	@Override
	public final boolean p_IsMainScene()
	{
		return super.p_IsMainScene();
	}

	@Override
	public final int p_IsMainScene2(boolean yes)
	{
        // Becoming main links the current main scene as the old scene, then starts the transition
        // at state 1. Giving up main only clears the flag, and the transition is left as it is.
        boolean isMain = c_Scene.m_CurrentMainScene2() == this;
        if (yes == isMain)
	        return 0;                                       // nothing to do
        if (isMain) {
            super.p_IsMainScene2(false);
        } else {
	        c_AppScene oldScene = bb_std_lang.as(c_AppScene.class, c_Scene.m_CurrentMainScene2());
            p_OldScene2(oldScene);
            super.p_IsMainScene2(true);
            p_TransitionState2(1);
        }
		return 0;
	}

	public final boolean p_IsTransitioning()
	{
		// States 1 to 4 and 6 to 8 count as transitioning. Both 0 (not started) and 5 (settled) do
		// not.
		return m_transitionState != 0 && m_transitionState != 5;
	}

	public boolean p_Loaded()
	{
		// A scene without a node counts as loaded. Otherwise it also waits until the sound manager
		// has no files left to preload, which includes sounds requested by other scenes.
		return p_SceneNode() == null || (p_SceneNode().p_AllLoaded() && c_SoundManager.m_FilesPreLoading() == 0);
	}

	public final c_AppScene p_OldScene()
	{
		return m_oldScene;
	}

	/**
	 * Keeps a two-way link: this.m_oldScene points to the old scene and old.m_newScene points
	 * back. If B has taken A, then A.m_newScene is B, and a later C asking for A gets null. That
	 * way only one new scene at a time holds an old scene in state 7. When the link moves, the
	 * previous old scene's back pointer is cleared if it pointed here.
	 */
	public final int p_OldScene2(c_AppScene scene)
	{
		c_AppScene oldOldScene = m_oldScene;
		if (oldOldScene == scene)
			return 0;
		if (scene != null && scene.m_newScene != null)
			scene = null;
		if (oldOldScene != null && oldOldScene.m_newScene == this)
			oldOldScene.m_newScene = null;
		m_oldScene = scene;
		if (scene != null)
			scene.m_newScene = this;
		return 0;
	}

	public boolean p_OnIsPopupOkay()
	{
		return p_GetTouchable();
	}

	@Override
	public boolean p_OnKeyboardInput(String keyName)
	{
		if (keyName.compareTo("f") == 0 || keyName.compareTo("F") == 0)
			c_EngineApp.m_ToggleShowFps();
		return false;
	}

	@Override
	public final float p_OnMainSceneStart(float delay)
	{
		return 0;
	}

	@Override
	public final int p_OnMainSceneStop(float delay)
	{
		return 0;
	}

	public int p_OnTransitionIn()
	{
		return 0;
	}

	public int p_OnTransitionInComplete()
	{
		return 0;
	}

	public final int p_OnTransitionEnd()
	{
		return 0;
	}

	public int p_OnTransitionOut()
	{
		return 0;
	}

	public int p_OnTransitionStart()
	{
		return 0;
	}

	public final int p_ResizeBackGroundImage(c_BaseNode node)
	{
		// Scales the image to cover the screen. For a 1080x1920 device and a 1080x1600 image, the
		// device ratio 1.778 is above the image ratio 1.481, so the size becomes 1296x1920 and the
		// sides overflow.
		float deviceWidth = bb_app.g_DeviceWidth(), deviceHeight = bb_app.g_DeviceHeight();
		float imageWidth = node.p_ManagedPanel2().p_Width(), imageHeight = node.p_ManagedPanel2().p_Height();
		float imageAspectRatio = imageHeight / imageWidth, deviceAspectRatio = deviceHeight / deviceWidth;
		if (deviceAspectRatio == imageAspectRatio)
			node.p_SetSize(deviceWidth, deviceHeight);
		else if (deviceAspectRatio > imageAspectRatio)
			node.p_SetSize(deviceHeight / imageAspectRatio, deviceHeight);
		else
			node.p_SetSize(deviceWidth, deviceWidth * imageAspectRatio);
		// Integer shift that recentres for the banner. A 150 pixel banner at the bottom gives
		// (150-0)/2 = 75 down, and one at the top gives (150-300)/2 = -75.
		int deltaY = (c_EngineApp.m_DeviceHeightDelta - c_EngineApp.m_DeviceTopOffset * 2) / 2;
		node.p_SetPosition(node.p_ManagedPanel2().p_X(), node.p_ManagedPanel2().p_Y() + deltaY);
		return 0;
	}

	public final int p_ResizeDialogBg(c_BaseNode node)
	{
		if (node != null) {
			// Moved back by the device offsets so the background covers the whole device, not just
			// the game area. A null node is ignored.
			node.p_SetPosition(-c_EngineApp.m_DeviceLeftOffset, -c_EngineApp.m_DeviceTopOffset);
			node.p_SetSize(bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
		}
		return 0;
	}

	public final int p_SetupFloatingLabel(c_BaseNode node, String text)
	{
		// Tags 100 (shadow) and 110 are the two copies built by p_AddFloatingLabelPanel, and both
		// must show the same text.
		node.p_GetMLabel(100, false).p_Text2(text);
		node.p_GetMLabel(110, false).p_Text2(text);
		return 0;
	}

	public final int p_SetupLeagueBanner(c_BaseNode node, int league, int starsEarned)
	{
		p_SetupFloatingLabel(node.p_GetMNode(320, false), c_Util.m_PlaceString(league, true) + " League");
		int s, maxStars;

		for (s = 0; s < 5; s++)
			node.p_GetMNode(301 + s, true).p_Visible(false);
		maxStars = c_Multiplayer.m_GetMaxLeagueStars(league);
		// With a league maximum of 3 and 2 stars earned, group 303 is shown, images 311 and 312
		// become full and 313 stays empty.
		c_BaseNode mNode = node.p_GetMNode(301 + maxStars - 1, true);
		mNode.p_Visible(true);
		for (s = 0; s < maxStars; s++)
		{
			if (s < starsEarned)
				mNode.p_GetMImage(311 + s, false).p_ImageName2("star_full");
			else
				mNode.p_GetMImage(311 + s, false).p_ImageName2("star_empty");
		}
		return 0;
	}

	public final boolean p_ShowedAd()
	{
		return m_showedAd;
	}

	public final int p_ShowedAd2(boolean _showedAd)
	{
		m_showedAd = _showedAd;
		return 0;
	}

	public final int p_ShowSpinner(boolean _show)
	{
		// Does nothing when the spinner is already in the requested state, so the transition
		// states can call it freely.
		if (_show == (m_spinnerScene != null))
			return 0;
		if (m_spinnerScene != null)
		{
			m_spinnerScene.p_Close();
			m_spinnerScene = null;
		}
		else
			m_spinnerScene = new c_SceneSpinner().m_SceneSpinner_new();
		return 0;
	}

	public final int p_TransitionState()
	{
		return m_transitionState;
	}

	public final int p_TransitionState2(int state)
	{
		// Moves only forward, and the state is stored before acting. A nested call to a later
		// state therefore runs, and calls to the current or an earlier state are ignored.
		if (m_transitionState >= state)
			return 0;                          // disallow transitions to move backwards
		m_transitionState = state;               // assignment is now safe from recursion, so do it!
		if (m_transitionState == 0) {
			// nothing to do
		} else if (m_transitionState == 8) {
			// Reached only after the new scene has dropped its link to this scene, or when this
			// scene never had a new scene.
			c_EngineApp.m_KillScene(this);
		} else if (m_transitionState == 7) {
			p_OnTransitionEnd();
			// A new scene keeps this scene at state 7 until that new scene reaches state 5 or 6,
			// or is destroyed. Until then this scene is not killed.
			if (m_newScene == null)
				p_TransitionState2(8);
		} else if (m_transitionState == 6) {
			p_ShowSpinner(false);
			p_SetTouchable(false);
			p_OldScene2(null);
			p_OnTransitionOut();
			if (p_IsTransitionOutCompleted())
				p_TransitionState2(7);
		} else if (m_transitionState == 5) {
			// Dropping the link lets the old scene, waiting in state 7, reach state 8 on its next
			// update.
			p_OldScene2(null);
			p_SetTouchable(true);
		} else if (m_transitionState == 4) {
			p_ShowSpinner(false);
			p_OnTransitionIn();
			if (p_IsTransitionInCompleted()) {
				// Settling at 5 comes before p_OnTransitionInComplete, so the scene is already
				// touchable when the callback runs.
				p_TransitionState2(5);
				p_OnTransitionInComplete();
			}
		} else if (m_transitionState == 3) {
			// The spinner shows even if loading has already finished. The next update moves to
			// state 4, which closes it.
			p_ShowSpinner(true);
		} else if (m_transitionState == 2) {
			c_AppAds.m_ShowInterstitialAd(false, false);
		} else if (m_transitionState == 1) {
			p_OnTransitionStart();
			p_SetTouchable(false);
			if (m_oldScene != null) {
				if (m_exitTransitionsEnabled)
					m_oldScene.p_TransitionState2(6);
				else {
					m_oldScene.p_TransitionState2(7);
					p_OldScene2(null);
				}
			}
			// Checked here as well as in p_Update, so a scene with nothing to wait for moves on
			// without losing a frame.
			if (m_oldScene == null || m_oldScene.p_IsTransitionOutCompleted()) {
				if (c_AppAds.m_GetNeedToShowInterstitialAd())
					p_TransitionState2(2);
				else if (p_Loaded() == false)
					p_TransitionState2(3);
				else
					p_TransitionState2(4);
			}
		}
		return 0;
	}

	@Override
	public int p_Update(float dt)
	{
		if (m_paused)
			return 0;
		super.p_Update(dt);
		if (m_transitionState == 0)
			return 0;
		else if (m_transitionState == 1) {
			if (m_oldScene == null || m_oldScene.p_IsTransitionOutCompleted()) {
				if (c_AppAds.m_GetNeedToShowInterstitialAd())
					p_TransitionState2(2);
				else if (p_Loaded() == false)
					p_TransitionState2(3);
				else
					p_TransitionState2(4);
			}
		} else if (m_transitionState == 2) {
			// Waits until the interstitial has closed. m_showedAd records whether it was actually
			// shown while waiting.
			if (c_AppAds.m_GetInterstitialAdShowing(false) == false)
				p_TransitionState2(3);
			else if (! m_showedAd && c_AppAds.m_GetInterstitialAdShowed())
				m_showedAd = true;
		} else if (m_transitionState == 3) {
			if (p_Loaded() == true)
				p_TransitionState2(4);
		} else if (m_transitionState == 4) {
			if (p_IsTransitionInCompleted()) {
				p_TransitionState2(5);
				p_OnTransitionInComplete();
			}
		} else if (m_transitionState == 5) {
			// nothing to do
		} else if (m_transitionState == 6) {
			if (p_IsTransitionOutCompleted())
				p_TransitionState2(7);
		} else if (m_transitionState == 7) {
			if (m_newScene == null)
				p_TransitionState2(8);
		} else if (m_transitionState == 8) {
			// nothing to do
		}
		return 0;
	}

	/**
	 * Subclasses override these two checks to make states 4 and 6 wait for their animations. By
	 * default neither waits.
	 */
	public boolean p_IsTransitionInCompleted()                        // return true ONLY when the transition has totally completed
	{
		return true;
	}

	public boolean p_IsTransitionOutCompleted()
	{
		return true;
	}

	/**
	 * 0 means no transition yet, 1 to 5 are the incoming states and 6 to 8 the outgoing ones.
	 */
	int                         m_transitionState;
	c_AppScene                    m_oldScene, m_newScene;
	c_SceneSpinner                m_spinnerScene;
	boolean                     m_paused;
	boolean                     m_showedAd;
}

package com.solvelix.wordvistas;

class AppScene extends Scene
{
	public static Panel addMGameBoardPanel(Panel parentPanel, float x, float y, float w, float h, int anchor, int tag)
	{
		Panel panel = parentPanel.addPanel3(x, y, w, h, anchor, UiId.uiId(2001, tag), null);
		// A freshly created panel gets a default mod; an existing panel returned by addPanel3
		// keeps the mods it already has.
		if (panel.getModCount() == 0)
			panel.addMod(0);
		return panel;
	}

	public static Panel addMGameWordsPanel(Panel parentPanel, float x, float y, float w, float h, int anchor, int tag)
	{
		Panel panel = parentPanel.addPanel3(x, y, w, h, anchor, UiId.uiId(2000, tag), null);
		if (panel.getModCount() == 0)
			panel.addMod(0);
		return panel;
	}

	static boolean exitTransitionsEnabled;

	public static int disableExitTransitions()
	{
		exitTransitionsEnabled = false;
		return 0;
	}

	public static int enableExitTransitions()
	{
		exitTransitionsEnabled = true;
		return 0;
	}

	public static boolean isPopupOkay()
	{
		Scene currentScene = Scene.currentMainScene2();
		if (currentScene == null)
			return true;
		// An AppScene decides through its own onIsPopupOkay(); any other scene allows popups only
		// while it is touchable. With no main scene, popups are always allowed.
		AppScene appScene = StdLang.as(AppScene.class, currentScene);
		if (appScene != null)
			return appScene.onIsPopupOkay();
		return currentScene.getTouchable();
	}

	AppScene()
	{
		transitionState = 0;
		oldScene = null;
		newScene = null;
		spinnerScene = null;
		paused = false;
		showedAd = false;
	}

	public final AppScene initAppScene(String xmlFileName)
	{
		super.initScene(xmlFileName);
		// Watches the events that handleEvent maps to paused (10001) and resumed (10002).
		eventWatcher().watchEvent(10002);
		eventWatcher().watchEvent(10001);
		transitionState = 0;
		return this;
	}

	public final AppScene initAppScene2()
	{
		super.initScene("");
		return this;
	}

	public final Panel addFloatingLabelPanel(Panel p, float x, float y, float w, float h, int a, int tag, String layoutName, String titleName, float titleHeight, int titleColor, int maxChars, boolean bold)
	{
		// Forces the anchor's 0x60 bits on: if either bit was already set, 96 is removed first and
		// then added back. For example, a = 0x26 gives 0x66, and a = 0x06 also gives 0x66.
		int anchor = (a & 0x60) != 0 ? (a - 96) : a;
		anchor += 96;
		Panel floatingLabelPanel = Panel.addMNodePanel(p, x, y, w, h, anchor, tag).anchor(0.5f, 0.5f);
		// shadow copy of the label, drawn slightly lower
		Panel.addMLabelPanel(floatingLabelPanel, 0, 3, w, h, 0, 100, layoutName, titleName, titleHeight, 0, 0, maxChars, bold, false).alpha2(0.33f);
		Panel.addMLabelPanel(floatingLabelPanel, 0, 0, w, h, 0, 110, layoutName, titleName, titleHeight, titleColor, 0, maxChars, bold, false);
		return floatingLabelPanel;
	}

	public final Panel addLeagueBannerPanel(Panel p, float x, float y, int a, int tag)
	{
		int anchor = (a & 0x60) != 0 ? (a - 96) : a;
		anchor += 96;
		float w = 360, h = 96;
		Panel mainPanel = Panel.addMNodePanel(p, x, y, w, h, anchor, tag).anchor(0.5f, 0.5f);

		addFloatingLabelPanel(mainPanel, 0, 0, 270, 42, 26, 320, "", "hdr", 42, 0xffffff, 0, false);
		Panel starPanel = Panel.addMNodePanel(mainPanel, 0, 50, 270, 46, 26, 300);
		Panel s1Panel, s2aPanel, s2bPanel, s3aPanel, s3bPanel, s3cPanel, s4Panel;
		// one star group per possible star count (301..305); only one is shown at a time
		s1Panel = Panel.addMNodePanel(starPanel, 0, 0, 46, 46, 30, 301).visible(false);
		Panel.addMImagePanel(s1Panel, 0, 0, 46, 46, 0, 311, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		s2aPanel = s2bPanel = Panel.addMNodePanel(starPanel, 0, 0, 97, 46, 30, 302).visible(false);
		Panel.addMImagePanel(s2aPanel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(s2bPanel, 0, 0, 46, 46, 16, 312, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		s3aPanel = s3bPanel = s3cPanel = Panel.addMNodePanel(starPanel, 0, 0, 148, 46, 30, 303).visible(false);
		Panel.addMImagePanel(s3aPanel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(s3bPanel, 0, 0, 46, 46, 24, 312, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(s3cPanel, 0, 0, 46, 46, 16, 313, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		s4Panel = Panel.addMNodePanel(starPanel, 0, 0, 199, 46, 30, 304).visible(false);
		Panel.addMImagePanel(s4Panel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(s4Panel, 51, 0, 46, 46, 8, 312, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(s4Panel, 51, 0, 46, 46, 16, 313, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(s4Panel, 0, 0, 46, 46, 16, 314, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);

		Panel starsPanel = Panel.addMNodePanel(starPanel, 0, 0, 250, 46, 24, 305).visible(false);
		Panel.addMImagePanel(starsPanel, 0, 0, 46, 46, 8, 311, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(starsPanel, 51, 0, 46, 46, 8, 312, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(starsPanel, 0, 0, 46, 46, 24, 313, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(starsPanel, 51, 0, 46, 46, 16, 314, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		Panel.addMImagePanel(starsPanel, 0, 0, 46, 46, 16, 315, "star_empty", -1, 0, 0, 1, 1).anchor(0.5f, 0.5f);
		return mainPanel;
	}

	public final Panel addStandardButton(Panel p, float x, float y, float w, float h, int a, int tag, String text, float textHeight)
	{
		int anchor = (a & 0x60) != 0 ? (a - 96) : a;
		anchor += 96;
		Panel buttonPanel, button = buttonPanel = Panel.addMButtonPanel(p, x, y, w, h, anchor, tag, "button_blue", "click", false, 0, true).anchor(0.5f, 0.5f);
		Panel.addMLabelPanel(buttonPanel, -2, 0, w, h, 0, 200, text, "hdr", textHeight, 0xffffff, 0, 0, false, false);
		return button;
	}

	@Override
	public final int autoGenMNode(Panel p, BaseNode node)
	{
		int type = UiId.getUIIdType(p.panelId());
		int tag = UiId.getUIIdTag(p.panelId());
		if (type == 2000)
			NodeGameWords.createNodeGameWords(node, tag, p).setupMNode(p, node, this);
		else if (type == 2001)
			NodeGameBoard.createNodeGameBoard(node, tag, p).setupMNode(p, node, this);
		else
			super.autoGenMNode(p, node);
		return 0;
	}

	@Override
	public final boolean back()
	{
		// Back input is swallowed once the scene is leaving (stages 6 to 8) so it cannot act on a
		// scene that is on its way out.
		if (transitionState() > 5)
			return true;
		return super.back();
	}

	@Override
	public final int destroy()
	{
		oldScene2(null);
		showSpinner(false);
		// Detaches the successor's back link so the following scene does not keep pointing at this
		// destroyed one.
		if (newScene != null)
			newScene.oldScene2(null);
		super.destroy();
		return 0;
	}

	final public NodeGameBoard getMGameBoard(int tag, boolean trace)
	{
		return StdLang.as(NodeGameBoard.class, sceneNode().getMNodeByUIId(UiId.uiId(2001, tag), trace, 0));
	}

	final public NodeGameBoard getMGameBoard2(BaseNode parentNode, int tag, boolean trace)
	{
		return StdLang.as(NodeGameBoard.class, parentNode.getMNodeByUIId(UiId.uiId(2001, tag), trace, 0));
	}

	final public NodeGameWords getMGameWords(int tag, boolean trace)
	{
		return StdLang.as(NodeGameWords.class, sceneNode().getMNodeByUIId(UiId.uiId(2000, tag), trace, 0));
	}

	final public NodeGameWords getMGameWords2(BaseNode thisNode, int tag, boolean trace)
	{
		return StdLang.as(NodeGameWords.class, thisNode.getMNodeByUIId(UiId.uiId(2000, tag), trace, 0));
	}

	@Override
	public int handleEvent(int eventId, EventData eventData, EventData eventData2, EventData eventData3)
	{
		if (eventId == 10001)
			paused = true;
		else if (eventId == 10002)
			paused = false;
		super.handleEvent(eventId, eventData, eventData2, eventData3);
		return 0;
	}

	@Override
	public final boolean isMainScene()
	{
		return super.isMainScene();
	}

	@Override
	public final int isMainScene2(boolean yes)
	{
        // Becoming the main scene records the current main scene as the one being replaced and
        // starts the transition at stage 1. Losing main status only notifies the base class.
        boolean isMain = Scene.currentMainScene2() == this;
        if (yes == isMain)
	        return 0;                                       // nothing to do
        if (isMain) {
            super.isMainScene2(false);
        } else {
	        AppScene oldScene = StdLang.as(AppScene.class, Scene.currentMainScene2());
            oldScene2(oldScene);
            super.isMainScene2(true);
            transitionState2(1);
        }
		return 0;
	}

	public final boolean isTransitioning()
	{
		// States 0 (not started) and 5 (fully shown) count as idle; every other state is
		// mid-transition.
		return transitionState != 0 && transitionState != 5;
	}

	public boolean loaded()
	{
		return sceneNode() == null || (sceneNode().allLoaded() && SoundManager.filesPreLoading() == 0);
	}

	public final AppScene oldScene()
	{
		return oldScene;
	}

	/**
	 * Links this scene to the scene it replaces and keeps both directions consistent:
	 * scene.newScene == this exactly when this.oldScene == scene. A scene that is already linked
	 * to another successor is refused and treated as null. Any back link on the previous old scene
	 * is cleared.
	 */
	public final int oldScene2(AppScene scene)
	{
		AppScene oldOldScene = oldScene;
		if (oldOldScene == scene)
			return 0;
		if (scene != null && scene.newScene != null)
			scene = null;
		if (oldOldScene != null && oldOldScene.newScene == this)
			oldOldScene.newScene = null;
		oldScene = scene;
		if (scene != null)
			scene.newScene = this;
		return 0;
	}

	public boolean onIsPopupOkay()
	{
		return getTouchable();
	}

	@Override
	public boolean onKeyboardInput(String keyName)
	{
		if (keyName.compareTo("f") == 0 || keyName.compareTo("F") == 0)
			EngineApp.toggleShowFps();
		return false;
	}

	@Override
	public final float onMainSceneStart(float delay)
	{
		return 0;
	}

	@Override
	public final int onMainSceneStop(float delay)
	{
		return 0;
	}

	public int onTransitionIn()
	{
		return 0;
	}

	public int onTransitionInComplete()
	{
		return 0;
	}

	public final int onTransitionEnd()
	{
		return 0;
	}

	public int onTransitionOut()
	{
		return 0;
	}

	public int onTransitionStart()
	{
		return 0;
	}

	public final int resizeBackGroundImage(BaseNode node)
	{
		float deviceWidth = App.deviceWidth(), deviceHeight = App.deviceHeight();
		float imageWidth = node.managedPanel2().width(), imageHeight = node.managedPanel2().height();
		// Aspect ratios are height over width. The image is scaled to cover the whole device,
		// overflowing on one axis. For example, on a 1000x2000 device with a 1000x1000 image, the
		// image grows to 2000x2000. A zero image width gives an infinite ratio.
		float imageAspectRatio = imageHeight / imageWidth, deviceAspectRatio = deviceHeight / deviceWidth;
		if (deviceAspectRatio == imageAspectRatio)
			node.setSize(deviceWidth, deviceHeight);
		else if (deviceAspectRatio > imageAspectRatio)
			node.setSize(deviceHeight / imageAspectRatio, deviceHeight);
		else
			node.setSize(deviceWidth, deviceWidth * imageAspectRatio);
		// Shifts the image down by half of the height delta that is not used by the top offset on
		// both edges. Integer division truncates odd values.
		int deltaY = (EngineApp.deviceHeightDelta - EngineApp.deviceTopOffset * 2) / 2;
		node.setPosition(node.managedPanel2().x(), node.managedPanel2().y() + deltaY);
		return 0;
	}

	public final int resizeDialogBg(BaseNode node)
	{
		if (node != null) {
			node.setPosition(-EngineApp.deviceLeftOffset, -EngineApp.deviceTopOffset);
			node.setSize(App.deviceWidth(), App.deviceHeight());
		}
		return 0;
	}

	public final int setupFloatingLabel(BaseNode node, String text)
	{
		node.getMLabel(100, false).text2(text);
		node.getMLabel(110, false).text2(text);
		return 0;
	}

	public final int setupLeagueBanner(BaseNode node, int league, int starsEarned)
	{
		setupFloatingLabel(node.getMNode(320, false), Util.placeString(league, true) + " League");
		int s, maxStars;

		for (s = 0; s < 5; s++)
			node.getMNode(301 + s, true).visible(false);
		maxStars = Multiplayer.getMaxLeagueStars(league);
		// Star groups are tagged 301..305 for a maximum of 1..5 stars. maxStars outside 1..5
		// selects a tag that does not exist. For example, maxStars 3 shows group 303 and fills
		// images 311..313.
		BaseNode mNode = node.getMNode(301 + maxStars - 1, true);
		mNode.visible(true);
		for (s = 0; s < maxStars; s++)
		{
			if (s < starsEarned)
				mNode.getMImage(311 + s, false).imageName2("star_full");
			else
				mNode.getMImage(311 + s, false).imageName2("star_empty");
		}
		return 0;
	}

	public final boolean showedAd()
	{
		return showedAd;
	}

	public final int showedAd2(boolean _showedAd)
	{
		showedAd = _showedAd;
		return 0;
	}

	public final int showSpinner(boolean _show)
	{
		// Does nothing if the spinner is already in the requested state, so calls that repeat the
		// same state do not open a second spinner.
		if (_show == (spinnerScene != null))
			return 0;
		if (spinnerScene != null)
		{
			spinnerScene.close();
			spinnerScene = null;
		}
		else
			spinnerScene = new SceneSpinner().initSceneSpinner();
		return 0;
	}

	public final int transitionState()
	{
		return transitionState;
	}

	/**
	 * Moves the scene forward through states 1..8 and runs each state's entry work once. A request
	 * for the current or an earlier state is ignored, so repeated calls from update() and
	 * re-entrant calls are harmless.
	 */
	public final int transitionState2(int state)
	{
		if (transitionState >= state)
			return 0;                          // disallow transitions to move backwards
		// The field is set before the entry work so that nested calls made by that work, such as
		// the advance to 7 inside state 6, see the new state and cannot re-enter it.
		transitionState = state;               // assignment is now safe from recursion, so do it!
		if (transitionState == 0) {
			// nothing to do
		} else if (transitionState == 8) {
			EngineApp.killScene(this);
		} else if (transitionState == 7) {
			// Stage 7 waits for the following scene to detach; the scene is killed only once
			// newScene is null, which oldScene2(null) on that scene or its destroy() brings about.
			onTransitionEnd();
			if (newScene == null)
				transitionState2(8);
		} else if (transitionState == 6) {
			showSpinner(false);
			setTouchable(false);
			oldScene2(null);
			onTransitionOut();
			if (isTransitionOutCompleted())
				transitionState2(7);
		} else if (transitionState == 5) {
			oldScene2(null);
			setTouchable(true);
		} else if (transitionState == 4) {
			showSpinner(false);
			onTransitionIn();
			if (isTransitionInCompleted()) {
				// Stage 5 is entered before onTransitionInComplete() runs, so the callback already
				// sees a settled, touchable scene. update() uses the same order.
				transitionState2(5);
				onTransitionInComplete();
			}
		} else if (transitionState == 3) {
			showSpinner(true);
		} else if (transitionState == 2) {
			AppAds.showInterstitialAd(false, false);
		} else if (transitionState == 1) {
			onTransitionStart();
			setTouchable(false);
			// Hands off the outgoing scene. With exit transitions it plays its own out animation
			// at stage 6; without them it jumps to 7 and is unlinked at once, so it can reach
			// stage 8 on its next update.
			if (oldScene != null) {
				if (exitTransitionsEnabled)
					oldScene.transitionState2(6);
				else {
					oldScene.transitionState2(7);
					oldScene2(null);
				}
			}
			// This check is also made every frame in update(); it is made here too so that, with
			// no old scene or an instant exit, the scene advances to stage 2, 3 or 4 in the same
			// call.
			if (oldScene == null || oldScene.isTransitionOutCompleted()) {
				if (AppAds.getNeedToShowInterstitialAd())
					transitionState2(2);
				else if (loaded() == false)
					transitionState2(3);
				else
					transitionState2(4);
			}
		}
		return 0;
	}

	@Override
	public int update(float dt)
	{
		// While the app is paused, neither the scene nor its transitions advance, because
		// super.update() is skipped as well.
		if (paused)
			return 0;
		super.update(dt);
		if (transitionState == 0)
			return 0;
		else if (transitionState == 1) {
			if (oldScene == null || oldScene.isTransitionOutCompleted()) {
				if (AppAds.getNeedToShowInterstitialAd())
					transitionState2(2);
				else if (loaded() == false)
					transitionState2(3);
				else
					transitionState2(4);
			}
		} else if (transitionState == 2) {
			// The wait for the interstitial ad ends when it stops showing. showedAd records
			// whether the ad was actually displayed while waiting.
			if (AppAds.getInterstitialAdShowing(false) == false)
				transitionState2(3);
			else if (! showedAd && AppAds.getInterstitialAdShowed())
				showedAd = true;
		} else if (transitionState == 3) {
			if (loaded() == true)
				transitionState2(4);
		} else if (transitionState == 4) {
			if (isTransitionInCompleted()) {
				transitionState2(5);
				onTransitionInComplete();
			}
		} else if (transitionState == 5) {
			// nothing to do
		} else if (transitionState == 6) {
			if (isTransitionOutCompleted())
				transitionState2(7);
		} else if (transitionState == 7) {
			if (newScene == null)
				transitionState2(8);
		} else if (transitionState == 8) {
			// nothing to do
		}
		return 0;
	}

	public boolean isTransitionInCompleted()                        // return true ONLY when the transition has totally completed
	{
		return true;
	}

	public boolean isTransitionOutCompleted()
	{
		return true;
	}

	int                         transitionState;
	AppScene                    oldScene, newScene;
	SceneSpinner                spinnerScene;
	boolean                     paused;
	boolean                     showedAd;
}

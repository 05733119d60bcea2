/*
 * Runs a guided swipe tutorial for one word: it dims the screen, raises the board and the word's
 * tiles above the dim layer, and loops an animated hand tracing the word's letters until the
 * player swipes it. p_State drives an eight-step state machine: 0 pops up the dialog, 1 builds the
 * touch circle, hand and dashed guide lines, 2 to 4 replay the hand's path, 5 hides the hint while
 * the player swipes, 6 fades out and restores the game scene, and 7 marks it done. p_OnUpdate2
 * advances the timed steps and p_OnEvent reacts to board events 306 and 307. Nested p_State calls
 * overwrite m_state, so callers reset it afterwards.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialWord extends c_AppScene
{
	boolean m_done;
	/**
	 * Current step, 0 to 7; see p_State.
	 */
	int m_state;
	c_NodeGameBoard m_gameBoardNode;
	c_SceneGame m_gameScene;
	c_NodeGameWord m_gameWordNode;
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	/**
	 * Countdown in seconds, set when entering states 0, 2, 4 and 6 and decremented by p_OnUpdate2.
	 */
	float m_timer;
	/**
	 * Board letter nodes in the order the hand visits them, one per matched character of m_word.
	 */
	c_EnStack76 m_letterNodes;
	c_ImageNode m_touchNode;
	c_ImageNode m_handNode;
	/**
	 * Dash rectangles made by p_CreateLine; they are faded with the hint and destroyed on resize.
	 */
	c_EnStack121 m_lineNodes;
	/**
	 * Index into m_letterNodes of the letter the hand is moving towards in state 3.
	 */
	int m_goingTo;
	boolean m_gameBoardUntouchable;
	int m_tutorialNumber;
	String m_word;
	
	public c_SceneTutorialWord() 
	{
		super();
		this.m_done = false;
		this.m_state = 0;
		this.m_gameBoardNode = null;
		this.m_gameScene = null;
		this.m_gameWordNode = null;
		this.m_dialogBg = null;
		this.m_dialog = null;
		this.m_timer = 0.0f;
		this.m_letterNodes = new c_EnStack76().m_EnStack_new();
		this.m_touchNode = null;
		this.m_handNode = null;
		this.m_lineNodes = new c_EnStack121().m_EnStack_new();
		this.m_goingTo = 0;
		this.m_gameBoardUntouchable = false;
		this.m_tutorialNumber = 0;
		this.m_word = "";
	}
	public final c_SceneTutorialWord m_SceneTutorialWord_new(c_SceneGame pGameScene, String pWord, int pTutorialNumber) 
	{
		super.m_AppScene_new("tutorial word");
		this.m_gameScene = pGameScene;
		this.m_word = pWord;
		this.m_tutorialNumber = pTutorialNumber;
		this.m_gameBoardNode = this.m_gameScene.p_GetMGameBoard(300, true);
		this.m_gameWordNode = this.m_gameScene.p_GetMGameWords(200, true).p_GetGameWordNode(this.m_word);
		int boardSize = this.m_gameBoardNode.p_LetterNodes().p_Length();
		int i = 0;
		int seq_end = this.m_word.length();
		// Each character takes the first board tile with that text that is not already taken, so
		// the two O's of "moon" map to two different tiles. A character with no free tile is
		// skipped, which leaves the list shorter than the word.
		while (i < seq_end) {
			String tmpLetter = bb_std_lang.slice(this.m_word, i, i + 1);
			int j = 0;
			while (j < boardSize) {
				c_LabelNode pBoardLetterNode = this.m_gameBoardNode.p_LetterNodes().p_Get8(j);
				if (pBoardLetterNode.p_Text().compareTo(tmpLetter) == 0 && !this.m_letterNodes.p_Contains5(pBoardLetterNode)) {
					this.m_letterNodes.p_Push670(pBoardLetterNode);
					break;
				}
				j += 1;
			}
			i += 1;
		}
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialogBg = this.p_GetMRectangle(10, true);
		this.m_dialog = this.p_GetMSlicedImage(20, true);
		this.p_ResizeDialogBg(this.m_dialogBg);
		c_EngineApp.m_AddScene(this);
		this.p_SetSceneZOrder(11);
		this.p_EventWatcher().p_WatchEvent(306);
		this.p_EventWatcher().p_WatchEvent(307);
		// Buttons 400 and 500 stay locked until state 6 unlocks them.
		this.m_gameScene.p_GetMButton(500, true).p_Locked2(true);
		this.m_gameScene.p_GetMButton(400, true).p_Locked2(true);
		this.p_State(0);
		// If a word is already being played, the hint is built and the scene jumps straight to
		// state 5 so the hint is hidden at once. Here state 3 runs with m_goingTo 0, so it targets
		// the first letter, where the hand already is.
		if (this.m_gameScene.p_IsWordInPlay()) {
			this.p_State(1);
			this.p_State(3);
			this.p_State(5);
		}
		return this;
	}
	public final c_SceneTutorialWord m_SceneTutorialWord_new2() 
	{
		super.m_AppScene_new2();
		return this;
	}
	public final int p_Close() 
	{
		// A first call moves to state 6, which fades out and restores the game scene; a second
		// call while still in 6 skips the wait and finishes with state 7.
		if (!this.m_done) {
			if (this.m_state != 7) {
				if (this.m_state == 6) {
					this.p_State(7);
				} else {
					this.p_State(6);
				}
			}
		}
		return 0;
	}
	// Lays out a dashed line of short segments from (aX, aY) towards (bX, bY).
	public final c_RectangleNode p_CreateLine(float aX, float aY, float bX, float bY) 
	{
		// Example: a touch node width of 100 gives lineWidth 90, dash thickness 10.8, step 45 and
		// dash length 31.5; a 200-unit gap then gives (int)(4.44 + 0.5) = 4 dashes.
		float lineWidth = this.m_touchNode.p_Width() * 0.9f;
		float lineLength = lineWidth * 0.15f * 0.8f;
		float deltaX = aX - bX;
		float deltaY = aY - bY;
		float idealLength = (float)(Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY)));
		float rot = (float)(Math.atan2((double)(deltaX), (double)(deltaY)) * bb_std_lang.R2D);
		// (uX, uY) is the unit vector from b back towards a. Each dash is placed at the current
		// point, and the point then steps towards b. If the points coincide, idealLength is 0 and
		// numLines rounds to 0, so no dash is made.
		float uX = deltaX / idealLength;
		float uY = deltaY / idealLength;
		deltaX = lineWidth * 0.5f;
		int numLines = (int)((idealLength / deltaX) + 0.5f);
		float length = deltaX - deltaX * 0.3f;
		int i = 0;
		while (i < numLines) {
			c_RectangleNode line = c_RectangleNode.m_CreateRectangleNode(this.m_gameBoardNode, 0, aX, aY, lineLength, length, 0xFFFFFF);
			line.p_SetAnchor(0.5f, 1.0f);
			line.p_Rotation(rot);
			line.p_GlobalZ(13);
			line.p_Color2(16777215);
			line.p_Alpha2(0.85f);
			this.m_lineNodes.p_Push985(line);
			aX -= deltaX * uX;
			aY -= deltaX * uY;
			i += 1;
		}
		// Returns null in every case; the dashes are only collected in m_lineNodes.
		return null;
	}
	public final boolean p_Done() 
	{
		return this.m_done;
	}
	public final boolean p_OnBack() 
	{
		// Consumes the back key while the tutorial runs, but does not close it.
		return !this.m_done;
	}
	public final int p_OnEvent(int pId, c_EventData pData, c_EventData pData2, c_EventData pData3) 
	{
		if (this.m_done) {
			return 0;
		}
		if (pId == 306) {
			// Event 306 from the board, with a false flag and at least one touched letter on the
			// board, hides the hint through state 5.
			if (this.m_state < 6 && pData.p_GetInt3() == this.m_gameBoardNode.p_UniqueId() && !pData2.p_GetBool2()) {
				if (this.m_gameBoardNode.p_TouchLetterNodes().p_Length() != 0) {
					this.p_State(5);
				}
			}
		} else {
			if (pId == 307) {
				if (this.m_state == 5 && pData.p_GetInt3() == this.m_gameBoardNode.p_UniqueId() && pData2.p_GetBool2()) {
					// The correct word ends the tutorial; any other word clears the board's
					// touched word and restarts the hint from state 2.
					if (this.m_gameBoardNode.p_TouchWord().compareTo(this.m_word) == 0) {
						this.p_State(6);
					} else {
						this.m_gameBoardNode.p_TouchWord2("");
						this.p_State(2);
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize() 
	{
		if (this.m_done) {
			return 0;
		}
		this.p_ResizeDialogBg(this.m_dialogBg);
		// The hint nodes are placed at the board letters' positions, so while the hint is
		// animating they are destroyed and rebuilt by state 1, which then restarts at state 2.
		if (this.m_state == 2 || this.m_state == 3) {
			if (this.m_touchNode != null) {
				this.m_touchNode.p_Destroy();
				this.m_touchNode = null;
			}
			if (this.m_handNode != null) {
				this.m_handNode.p_Destroy();
				this.m_handNode = null;
			}
			c_EnStackEnumerator26 it = this.m_lineNodes.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				it.p_NextObject().p_Destroy();
			}
			this.m_lineNodes.p_Clear();
			this.p_State(1);
		}
		return 0;
	}
	public final int p_OnUpdate2(float deltaSeconds) 
	{
		if (this.m_done) {
			if (!this.m_dialog.p_HasActions(0, true)) {
				this.p_KillScene();
			}
			return 0;
		}
		if (this.m_state == 0) {
			this.m_timer -= deltaSeconds;
			if (this.m_timer <= 0.0f) {
				this.p_State(1);
			}
		} else if (this.m_state == 1) {
		} else if (this.m_state == 2) {
			this.m_timer -= deltaSeconds;
			if (this.m_timer <= 0.0f) {
				this.m_goingTo = 1;
				this.p_State(3);
			}
		} else if (this.m_state == 3) {
			// State 3 waits until the hand's move finishes, then targets the next letter. For a
			// three-letter word the hand visits indices 1 and 2; m_goingTo then reaches 3 and
			// state 4 starts.
			if (!this.m_handNode.p_HasActions(0, true)) {
				this.m_goingTo += 1;
				if (this.m_goingTo >= this.m_letterNodes.p_Length()) {
					this.p_State(4);
				} else {
					this.p_State(3);
				}
			}
		} else if (this.m_state == 4) {
			this.m_timer -= deltaSeconds;
			if (this.m_timer <= 0.0f) {
				this.p_State(2);
			}
		} else if (this.m_state == 5) {
		} else if (this.m_state == 6) {
			this.m_timer -= deltaSeconds;
			if (this.m_timer <= 0.0f) {
				this.p_State(7);
			}
		}
		// Whenever the game reports the word as played, the tutorial ends, whatever the current
		// state.
		if (this.m_state != 6 && this.m_state != 7) {
			if (this.m_gameScene.p_Game2().p_WordPlayed(this.m_word)) {
				this.p_State(6);
			}
		}
		// A word already in play during the intro skips straight to hiding the hint.
		if ((this.m_state == 0 || this.m_state == 1) && this.m_gameScene.p_IsWordInPlay()) {
			this.p_State(5);
		}
		return 0;
	}
	public final int p_SetupPanels() 
	{
		c_Panel newPanel = this.p_PortraitPanel();
		c_Panel tutorialBg = c_Panel.m_AddMRectanglePanel(newPanel, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 10, 0);
		tutorialBg.p_Alpha2(0.6f);
		tutorialBg.p_GlobalZ(11);
		tutorialBg.p_Visible(false);
		float dialogWidth = 396.0f;
		// Tutorial 2 uses a wider dialog (556 instead of 396) and label (492 instead of 332) to
		// fit its longer text; the word is appended after the markup tag.
		if (this.m_tutorialNumber == 2) {
			dialogWidth = 556.0f;
		}
		newPanel = c_Panel.m_AddMSlicedImagePanel(newPanel, 0.0f, 342.0f, dialogWidth, 100.0f, 378, 20, "tutorial_panel", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		newPanel.p_GlobalZ(16);
		newPanel.p_Anchor(0.5f, 0.5f);
		newPanel.p_Visible(false);
		dialogWidth = 332.0f;
		String dialogText = "Swipe the word {$ea20bc}";
		if (this.m_tutorialNumber == 2) {
			dialogWidth = 492.0f;
			dialogText = "Great! Now add the word {$ea20bc}";
		}
		dialogText = dialogText + this.m_word;
		c_Panel.m_AddMLabelPanel(newPanel, 0.0f, 0.0f, dialogWidth, 36.0f, 30, 30, dialogText, "txt", 36.0f, 0, 0, 0, false, false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_State(int pState) 
	{
		// The previous state is kept because states 5 and 6 act differently depending on where
		// they came from.
		int tmpPrevState = this.m_state;
		this.m_state = pState;
		if (this.m_state == 0) {
			c_IconBar.m_IconsTouchable(false);
			// Raising the board, node 600 and the word's tiles to z 12 lifts them above the dim
			// background at z 11; state 6 returns them to z 0.
			this.m_gameBoardNode.p_GlobalZ(12);
			this.m_gameBoardNode.p_BroadcastEvents2(true);
			this.m_gameScene.p_GetMSlicedImage(600, true).p_GlobalZ(12);
			c_EnStack97 letterNodes = this.m_gameWordNode.p_GameLetterNodes();
			int i = 0;
			while (i < letterNodes.p_Length()) {
				c_NodeGameLetter letterNode = letterNodes.p_Get8(i);
				letterNode.p_GlobalZ(12);
				letterNode.p_BgNode().p_Alpha2(0.7f);
				letterNode.p_BgNode().p_Color2(16777215);
				i += 1;
			}
			float delay = 0.0f;
			this.m_dialogBg.p_FadeIn(0.25f, false).p_Delayed(delay);
			this.m_dialog.p_Visible(true);
			this.m_dialog.p_SetScale(0.0f, 0.0f);
			c_ScaleAction.m_CreateScaleAction2(this.m_dialog, 1.0f, 1.0f, 0.3f, 2).p_Delayed(0.0f);
			c_SoundManager.m_DelaySound("ui_popup", 0.0f, 0, 0, false, 0, null, null);
			// The 0.3 s countdown matches the dialog's scale-up before state 1 begins.
			this.m_timer = 0.0f + 0.3f;
		} else if (this.m_state == 1) {
			float scale = 1.25f;
			// Needs at least one matched letter: the circle and hand start on the first one, and
			// dashes join each consecutive pair.
			c_LabelNode initialLetterNode = this.m_letterNodes.p_Get8(0);
			this.m_touchNode = c_ImageNode.m_CreateImageNode2(this.m_gameBoardNode, 0, initialLetterNode.p_X(), initialLetterNode.p_Y(), initialLetterNode.p_Width(), initialLetterNode.p_Height(), "node_circle", 16777215, 0.5f, 0.5f, scale, scale, false);
			this.m_touchNode.p_Alpha2(0.5f);
			this.m_touchNode.p_GlobalZ(14);
			this.m_touchNode.p_Color2(16777215);
			this.m_handNode = c_ImageNode.m_CreateImageNode2(this.m_gameBoardNode, 0, initialLetterNode.p_X(), initialLetterNode.p_Y(), initialLetterNode.p_Width(), initialLetterNode.p_Height(), "tutorial_hand", 16777215, 0.11f, 0.15f, scale, scale, false);
			this.m_handNode.p_GlobalZ(15);
			int i2 = 1;
			c_LabelNode lastLetterNode = initialLetterNode;
			while (i2 < this.m_letterNodes.p_Length()) {
				c_LabelNode letterNode = this.m_letterNodes.p_Get8(i2);
				this.p_CreateLine(lastLetterNode.p_X(), lastLetterNode.p_Y(), letterNode.p_X(), letterNode.p_Y());
				i2 += 1;
				lastLetterNode = letterNode;
			}
			this.p_State(2);
		} else if (this.m_state == 2) {
			c_LabelNode firstLetterNode = this.m_letterNodes.p_Get8(0);
			// Each replay flashes the circle (in over 0.1 s, out after 0.4 s), puts the hand back
			// on the first letter, fades it in after 0.3 s and redraws the dashes. After 0.6 s
			// p_OnUpdate2 starts the moves.
			this.m_touchNode.p_Visible(false);
			this.m_touchNode.p_FadeIn(0.1f, false);
			this.m_touchNode.p_FadeOut(0.1f, false, false, 0).p_Delayed(0.4f);
			this.m_handNode.p_Visible(false);
			this.m_handNode.p_SetPosition(this.m_touchNode.p_X(), this.m_touchNode.p_Y());
			this.m_handNode.p_FadeIn(0.25f, false).p_Delayed(0.3f);
			int i3 = 0;
			while (i3 < this.m_lineNodes.p_Length()) {
				c_BaseNode lineNode = this.m_lineNodes.p_Get8(i3);
				lineNode.p_Visible(false);
				lineNode.p_FadeIn(0.1f, false);
				i3 += 1;
			}
			this.m_timer = 0.6f;
		} else if (this.m_state == 3) {
			c_BaseNode nextLetterNode = this.m_letterNodes.p_Get8(this.m_goingTo);
			if (nextLetterNode != null) {
				// Each move takes 1.25 s; p_OnUpdate2 waits for the hand's actions to end before
				// chaining the next move.
				c_MoveAction.m_CreateMoveAction2(this.m_handNode, nextLetterNode.p_X(), nextLetterNode.p_Y(), 1.25f, 0);
			}
			if (this.m_gameBoardUntouchable) {
				this.m_gameBoardNode.p_Touchable2(true);
				this.m_gameBoardUntouchable = false;
			}
		} else if (this.m_state == 4) {
			this.m_handNode.p_FadeOut(0.25f, false, false, 0);
			c_BaseNode waitForLineNode = null;
			int i4 = 0;
			while (i4 < this.m_lineNodes.p_Length()) {
				waitForLineNode = this.m_lineNodes.p_Get8(i4);
				waitForLineNode.p_FadeOut(0.25f, false, false, 0);
				i4 += 1;
			}
			// A 0.8 s pause after the fade before the loop restarts at state 2.
			this.m_timer = 0.8f;
		} else if (this.m_state == 5) {
			// Bring the hint animation up to date before hiding it for the player's own swipe
			if (tmpPrevState == 0) {
				// Coming from state 0 the nodes do not exist yet, so state 1 builds them (and
				// itself enters 2) and state 3 starts the move. m_state is then reset to 5 because
				// those calls overwrite it.
				this.p_State(1);
				this.p_State(3);
				this.m_state = 5;
			} else if (tmpPrevState == 2) {
				this.p_State(3);
				this.m_state = 5;
			}
			// Skipped when already in state 5, so repeated events do not restart the fade.
			if (tmpPrevState != this.m_state) {
				this.m_touchNode.p_RemoveAllActions();
				this.m_handNode.p_RemoveAllActions();
				this.m_touchNode.p_FadeOut(0.1f, false, false, 0);
				this.m_handNode.p_FadeOut(0.1f, false, false, 0);
				int i5 = 0;
				while (i5 < this.m_lineNodes.p_Length()) {
					c_BaseNode pLine = this.m_lineNodes.p_Get8(i5);
					pLine.p_RemoveAllActions();
					pLine.p_FadeOut(0.1f, false, false, 0);
					i5 += 1;
				}
			}
		} else if (this.m_state == 6) {
			float scoreDialogDelay = 0.8f;
			// The touch, hand and line nodes only exist after state 1, so when coming straight
			// from state 0 they are built first to have something to fade.
			if (tmpPrevState == 0) {
				this.p_State(1);
				this.m_state = 6;
			}
			this.m_touchNode.p_RemoveAllActions();
			this.m_handNode.p_RemoveAllActions();
			this.m_touchNode.p_FadeOut(0.25f, false, false, 0);
			this.m_handNode.p_FadeOut(0.25f, false, false, 0);
			int i6 = 0;
			while (i6 < this.m_lineNodes.p_Length()) {
				c_BaseNode pLine2 = this.m_lineNodes.p_Get8(i6);
				pLine2.p_RemoveAllActions();
				pLine2.p_FadeOut(0.25f, false, false, 0);
				i6 += 1;
			}
			this.m_letterNodes.p_Clear();
			this.m_dialog.p_FadeOut(0.25f, false, false, 0);
			this.m_dialogBg.p_FadeOut(0.25f, false, false, 0);
			// The game scene is restored only if it still has its scene node.
			if (this.m_gameScene.p_SceneNode() != null) {
				this.m_gameBoardNode.p_BroadcastEvents2(false);
				this.m_gameBoardNode.p_GlobalZ(0);
				this.m_gameScene.p_GetMSlicedImage(600, true).p_GlobalZ(0);
				c_EnStack97 letterNodes2 = this.m_gameWordNode.p_GameLetterNodes();
				int i7 = 0;
				while (i7 < letterNodes2.p_Length()) {
					c_NodeGameLetter letterNode2 = letterNodes2.p_Get8(i7);
					letterNode2.p_GlobalZ(0);
					i7 += 1;
				}
				this.m_gameScene.p_GetMButton(500, true).p_Locked2(false);
				this.m_gameScene.p_GetMButton(400, true).p_Locked2(false);
				if (this.m_tutorialNumber == 2) {
					// For tutorial 2, the node returned by the game scene's acknowledgment call is
					// raised to z 21, above this tutorial's layers.
					c_BaseNode pNode = this.m_gameScene.p_AcknowledgmentOpportunity("", 1, null, false);
					if (pNode != null) {
						pNode.p_GlobalZ(21);
					}
				}
			}
			c_IconBar.m_IconsTouchable(true);
			// The scene stays in state 6 for 0.8 s before p_OnUpdate2 moves it to 7.
			this.m_timer = scoreDialogDelay;
		} else if (this.m_state == 7) {
			// p_OnUpdate2 then kills the scene once the dialog's fade-out has ended.
			this.m_done = true;
		}
		return 0;
	}
	public final int p_TutorialNumber() 
	{
		return this.m_tutorialNumber;
	}
}

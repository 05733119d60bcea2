/*
 * Shows a daily gift dialog. The constructor builds and animates the panels, picks the reward,
 * marks the daily reward collected in app data and adds the scene to the foreground. Tapping one
 * of three gift buttons calls p_Open4, which reveals the reward on that gift and fades the other
 * two. The collect button, back or enter call p_Collect, which grants the reward once and saves,
 * then sets m_timer. p_OnUpdate2 counts m_timer down to p_Close, and once m_done is set and the
 * dialog's actions finish, the scene removes itself and fires event 10029.
 */
package com.solvelix.wordvistas;

class c_SceneDailyReward extends c_AppScene{
	c_SlicedImageNode m_dialog = null;
	c_RectangleNode m_bg = null;
	
	/**
	 * Read from item 100 in the constructor; when non-zero, p_Collect copies it to item 98 and
	 * clears item 100.
	 */
	int m_pendingAlowBee = 0;
	
	/**
	 * Static guard shared by every instance: set here, cleared in p_OnDestroy.
	 */
	static boolean m_AlreadyOpen;
	public final c_SceneDailyReward m_SceneDailyReward_new(){
		super.m_AppScene_new("daily reward");
		// A second instance kills itself and returns before anything is built, so its m_dialog and
		// m_bg stay null.
		if(m_AlreadyOpen == true){
			p_KillScene();
			return this;
		}
		m_AlreadyOpen = true;
		p_SetupPanels();
		p_AutoGenScene();
		// Ids 10 and 1 are the dialog sliced image and the full-screen rectangle made in
		// p_SetupPanels.
		m_dialog = p_GetMSlicedImage(10, true);
		m_bg = p_GetMRectangle(1, true);
		c_SoundManager.m_PlaySound2("ui_slide_in", 0, 1.0f, 0, false, false);
		
		m_dialog.p_Bloop(0.4f, 0x100);
		// Staggered entry: the banner at 0.1 s, the title at 0.15 s, the three gifts at 0.2 s and
		// the prompt label at 0.25 s.
		m_dialog.p_GetMSlicedImage(20, true).p_Bloop(0.4f, 0x100).p_Delayed(0.1f);
		
		m_dialog.p_GetMLabel(20, true).p_Bloop(0.4f, 0x100).p_Delayed(0.15f);
		
		m_dialog.p_GetMNode(111, true).p_Bloop(0.4f, 0x100).p_Delayed(0.2f);
		m_dialog.p_GetMNode(112, true).p_Bloop(0.4f, 0x100).p_Delayed(0.2f);
		m_dialog.p_GetMNode(113, true).p_Bloop(0.4f, 0x100).p_Delayed(0.2f);
		m_dialog.p_GetMLabel(160, true).p_Bloop(0.4f, 0x100).p_Delayed(0.25f);
		
		m_bg.p_FadeIn(0.25f, false);
		
		//Check if we need to alow for another Bee Type gift
		m_pendingAlowBee = c_AppData.m_GetItem(100);
		// The Bee gift is used only when both the pending value and item 96 are non-zero; it
		// becomes type 4 with item 96 as its amount.
		if(m_pendingAlowBee != 0 && c_AppData.m_GetItem(96) != 0){
			m_reward = new c_DailyRewardInfo().m_DailyRewardInfo_new2();
			m_reward.m_Type = 4;
			m_reward.m_Amount = c_AppData.m_GetItem(96);
			
		}else{//Regular gift
			m_reward = c_DailyRewardInfo.m_GetReward(c_AppData.m_GetDailyRewardInfo());
		}
		// Must run after m_dialog is fetched, since p_SetupRewards looks up the gift nodes through
		// it.
		p_SetupRewards();
		
		c_SoundManager.m_PreloadSound("daily_reward_show", 0, false);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		// Marked collected as soon as the dialog is shown, before any gift is picked.
		c_AppData.m_SetDailyRewardCollected();
		
		p_ResizeDialogBg(m_bg);
		
		return this;
	}
	
	/**
	 * Ids made here are looked up elsewhere: 111 is the gift template with button 120, images 128
	 * (bottom), 124 (lid) and 180 (highlight), and particles 210 and 126. Its hidden reward panel
	 * 130 holds icon 140, badge 153 (labels 155 and 157, bar 158), sunburst 145 and node 170.
	 */
	public final int p_SetupPanels(){
		c_Panel bg = p_PortraitPanel();
		
		c_Panel.m_AddMRectanglePanel(bg, 0, 0, 640, 1200, 0, 1, 0).p_Alpha2(0.6f).p_Visible(false);
		
		c_Panel dialog = c_Panel.m_AddMSlicedImagePanel(bg, 0, 0, 510, 523, 126, 10, "dialog_panel", 0, 0.5f, 0.5f, 1, 1, 0xFFFFFF).p_Visible(false).p_Anchor(0.5f, 0.5f);
		
		c_Panel banner = c_Panel.m_AddMSlicedImagePanel(dialog, 0, 15.0f, 550, 91, 26, 20, "set_banner", 0, 0.5f, 0.5f, 1, 1, 0xFFFFFF).p_Color2(0xEC1FBB).p_Visible(false).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(banner, 0, 0, 550, 52, 30, 20, "DAILY REWARD", "hdr", 52, 0xFFFFFF, 0, 0, false, false);
		
		c_Panel gifts = c_Panel.m_AddMNodePanel(dialog, 0, 205, 500, 220, 26, 100);
		c_Panel gift = c_Panel.m_AddMNodePanel(gifts, 0, 0, 208, 208, 26, 111).p_Visible(false).p_Anchor(0.5f, 0.5f);
		
		c_Panel giftButton = c_Panel.m_AddMButtonPanel(gift, 0, 0, 208, 208, 26, 120, "", "ui_slide_out", false, 0, false).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(giftButton, 0, 0, 208, 208, 26, 128, "", -1, 0, 0, 1, 1);
		c_Panel.m_AddMImagePanel(giftButton, 0, 0, 208, 208, 26, 124, "", -1, 0, 0, 1, 1).p_Anchor(0.125f, 0.43f);
		c_Panel.m_AddMImagePanel(giftButton, 0, 0, 208, 208, 26, 180, "gift_overlay", -1, 0, 0, 1, 1).p_Visible(false).p_Alpha2(0.2f);
		c_Panel.m_AddMParticlePanel(giftButton, 0, 0, 1, 1, 30, 210, "wsfx_slowsparkle01");
		c_Panel.m_AddMParticlePanel(giftButton, 0, 0, 1, 1, 30, 126, "wsfx_dailyopen").p_Visible(false);
		
		c_Panel giftPanel = c_Panel.m_AddMNodePanel(gift, 0, 0, 220, 220, 28, 130).p_Visible(false).p_Anchor(0.5f, 0).p_LocalZ(-1).p_Scale(0.5f, 0.5f);
		c_Panel giftIcon = c_Panel.m_AddMImagePanel(giftPanel, 0, 0, 200, 200, 28, 140, "", -1, 0, 0, 1, 1).p_Anchor(0.5f, 0.5f);
		
		c_Panel badge = c_Panel.m_AddMImagePanel(giftIcon, 10, 10, 90, 90, 12, 153, "store_badge", -1, 0, 0, 1, 1).p_Visible(false);
		c_Panel.m_AddMLabelPanel(badge, 2, 21.0f, 90, 24, 26, 155, "", "num", 24, 0xFFFFFF, 0, 0, false, false);
		c_Panel.m_AddMLabelPanel(badge, 2, 21.0f, 90, 24, 28, 157, "", "num", 24, 0xFFFFFF, 0, 0, false, false);
		c_Panel.m_AddMRectanglePanel(badge, 0, 31.0f, 60, 3, 28, 158, 0xC0392B).p_Anchor(0.5f, 0.5f);
		
		c_Panel.m_AddMImagePanel(giftIcon, 0, 0, 400, 400, 30, 145, "sunburst", -1, 0, 0, 1, 1).p_LocalZ(-1).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMNodePanel(giftPanel, 0, 60, 80, 80, 28, 170).p_Anchor(0.5f, 0.5f);
		
		// Gifts 112 and 113 take a copy of gift 111's subtree, so the same child ids exist under
		// each of the three gifts.
		c_Panel.m_AddMNodePanel(gifts, 0, 0, 208, 208, 26, 112).p_AddTemplate(gift, true).p_Visible(false).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMNodePanel(gifts, 0, 0, 208, 208, 26, 113).p_AddTemplate(gift, true).p_Visible(false).p_Anchor(0.5f, 0.5f);
		
		c_Panel.m_AddMLabelPanel(dialog, 0, 170, 266.0f, 22.0f, 26, 160, "Pick your daily gift!", "hdr", 32, 0x34495E, 0, 0, false, false).p_Visible(false).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(dialog, 0, 120, 266.0f, 32.0f, 26, 165, "Congratulations!", "hdr", 32, 0x34495E, 0, 0, false, false).p_Visible(false).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(dialog, 0, 370, 266.0f, 32.0f, 26, 150, "", "hdr", 32, 0x34495E, 0, 0, false, false).p_Visible(false).p_Anchor(0.5f, 0.5f);
		
		c_Panel collect = c_Panel.m_AddMButtonPanel(dialog, 0, 28, 226, 80, 28, 200, "button_blue", "click", false, 0.0f, true).p_Visible(false).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(collect, 0, 0, 226, 80, 0, 200, "COLLECT", "hdr", 30, 0xFFFFFF, 0, 0, false, false);
		
		p_SizeToScreen(0.0f);
		return 0;
	}
	
	c_DailyRewardInfo m_reward = null;
	c_EnStringStack m_giftColors = null;
	
	/**
	 * Shuffles the three colour names and gives one to each gift; the list is built on the first
	 * call and reused after that.
	 */
	public final int p_SetupRewards(){
		if(m_giftColors == null){
			m_giftColors = new c_EnStringStack().m_EnStringStack_new3();
			m_giftColors.p_Push("gift_green");
			m_giftColors.p_Push("gift_red");
			m_giftColors.p_Push("gift_yellow");
		}
		m_giftColors.p_Randomize();
		// Anchor x goes 1.25, 0.5 and -0.25 for gifts 0, 1 and 2, so the middle gift is centred
		// and the other two are offset equally on each side.
		var giftXIndex = 1.25f;
		var shakeDist = 0.75f;
		for(var i=0; i<3; i=i+1){
			c_BaseNode node = m_dialog.p_GetMNode(i+111, true);
			
			//Slide Gifts in
			node.p_SetAnchor(giftXIndex, 0.5f);
			giftXIndex -= shakeDist;
			
			node.p_GetMButton(120, true).p_SetScale(0.7f, 0.7f);
			c_PulseAction.m_CreatePulseAction2(node.p_GetMButton(120, true), 2, 0.75f, 1.0f, 0xFFFFFF, 0x60000);
			// Stores 0 to 2, matching the node id minus 111, which is the whichGift value p_Open4
			// expects.
			node.p_GetMButton(120, true).p_UserInt(i);
			
			node.p_GetMImage(180, true).p_AdditiveBlending2(true);
			p_GetMNode(130, true).p_SetScale(0.5f, 0.5f);
			
			// The image names join the shuffled colour with "_bottom" or "_lid".
			node.p_GetMImage(128, true).p_ImageName2(m_giftColors.p_Get8(i)+"_bottom");
			node.p_GetMImage(124, true).p_ImageName2(m_giftColors.p_Get8(i)+"_lid");
		}
		return 0;
	}
	
	/**
	 * m_done makes the closing animations start only once; p_OnUpdate2 then waits for them to
	 * finish before removing the scene.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done = true;
			m_dialog.p_ShrinkOut(0.25f, 0);
			m_dialog.p_FadeOut(0.25f, false, false, 0);
			m_bg.p_FadeOut(0.25f, false, false, 0);
		}
		return 0;
	}
	
	/**
	 * m_timer runs from collect to p_Close; m_giftSwapTimer runs until the reward panel is raised
	 * above the box.
	 */
	float m_timer = 0;
	float m_giftSwapTimer = 0;
	
	boolean m_done = false;
	
	c_BaseNode m_dailyRewardNode = null;
	
	/**
	 * Locking all three buttons is what stops a second pick, because m_done is not set here.
	 */
	public final int p_Open4(int whichGift){
		if(m_done) return 0;
		
		m_dialog.p_GetMNode(111, true).p_GetMButton(120, true).p_Locked2(true);
		m_dialog.p_GetMNode(112, true).p_GetMButton(120, true).p_Locked2(true);
		m_dialog.p_GetMNode(113, true).p_GetMButton(120, true).p_Locked2(true);
		m_dialog.p_GetMLabel(160, true).p_FadeOut(0.25f, false, false, 0);
		
		m_dailyRewardNode = m_dialog.p_GetMNode(whichGift+111, true);
		m_dailyRewardNode.p_GetMParticle(210, true).p_FadeOut(0.25f, false, false, 0);
		
		//Setup Reward
		if(m_reward.m_Type == 0){
			m_dailyRewardNode.p_GetMImage(140, true).p_ImageName2("gift_reward_coin");
			p_GetMLabel(150, true).p_Text2(String.valueOf(m_reward.m_Amount)+"\u221e");
		}else if(m_reward.m_Type == 1){
			m_dailyRewardNode.p_GetMImage(140, true).p_ImageName2("gift_reward_hint");
			p_GetMLabel(150, true).p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Hint");
		}else if(m_reward.m_Type == 3){
			m_dailyRewardNode.p_GetMImage(140, true).p_ImageName2("gift_reward_dhint");
			p_GetMLabel(150, true).p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Bullseye");
		}else if(m_reward.m_Type == 2){
			m_dailyRewardNode.p_GetMImage(140, true).p_ImageName2("gift_reward_multihint");
			p_GetMLabel(150, true).p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Rocket");
		}else if(m_reward.m_Type == 4){
			m_dailyRewardNode.p_GetMImage(140, true).p_ImageName2("gift_reward_spellingbee");
			p_GetMLabel(150, true).p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Spelling Bees");
		}else{
			m_dailyRewardNode.p_GetMImage(140, true).p_ImageName2("gift_reward_hint");
			m_dailyRewardNode.p_GetMImage(153, true).p_Visible(true);
			m_dailyRewardNode.p_GetMRectangle(158, true).p_Rotation(15.0f);
			
			//Create Text
			int hours = m_reward.m_Amount / 60;
			if(m_reward.m_Amount % 60 == 0){
				if(hours == 1){
					p_GetMLabel(150, true).p_Text2("Half price hints For 1 hour!");
				}else{
					p_GetMLabel(150, true).p_Text2("Half price hints for "+String.valueOf(hours)+" hours!");
				}
			}else{
				p_GetMLabel(150, true).p_Text2("Half price hints for "+String.valueOf(m_reward.m_Amount)+" minutes!");
			}
			
			// The badge shows half and full of item 25, with rectangle 158 rotated 15 degrees
			// across it.
			m_dailyRewardNode.p_GetMLabel(155, true).p_Text2(String.valueOf(c_AppData.m_GetItem(25) / 2)+"\u221e");
			
			m_dailyRewardNode.p_GetMLabel(157, true).p_Text2(String.valueOf(c_AppData.m_GetItem(25)) + "\u221e");
		}
		
		c_RotationAction.m_CreateRotationAction2(m_dailyRewardNode.p_GetMImage(145, true), 30, 1, 0x10000);
		
		float revealDelay;
		var animOffsetX = 0.5f;
		var animOffsetY = 0.5f;
		
		// Gift 1 already sits at anchor 0.5, so it is not moved; the side gifts slide to the
		// centre first, which adds 0.3 s.
		if(whichGift != 1){
			c_OffsetAction.m_CreateOffsetAction2(m_dailyRewardNode, animOffsetX, animOffsetY, 0.3f, 2);
			revealDelay = 0.3f;
		}else{
			revealDelay = 0.1f;
		}
		
		var openAnimTime = 0.3f;
		
		c_ScaleAction.m_CreateScaleAction2(m_dailyRewardNode.p_GetMButton(120, true), 1, 1, 1, 0x100);
		
		// Timeline for a side gift: the lid, sound and burst start at 0.6 s, the reward panel at
		// 1.0 s, and the fades, labels and swap at 1.4 s, with the collect button at 1.9 s. For
		// the middle gift each step is 0.2 s earlier: 0.4, 0.8, 1.2 and 1.7.
		revealDelay += openAnimTime;
		
		c_RotationAction.m_CreateRotationAction2(m_dailyRewardNode.p_GetMImage(124, true), 100, 0.4f, 2).p_Delayed(revealDelay);
		c_SoundManager.m_DelaySound("daily_reward_show", revealDelay, 0, 0, false, 0, null, null);
		
		c_ParticleNode particle = m_dailyRewardNode.p_GetMParticle(126, true);
		particle.p_ResetEmitters();
		particle.p_DelayFX(revealDelay);
		particle.p_Visible(true);
		
		revealDelay += 0.4f;
		
		c_OffsetAction.m_CreateOffsetAction2(m_dailyRewardNode.p_GetMNode(130, true), animOffsetX, animOffsetY, 0.3f, 2).p_Delayed(revealDelay);
		m_dailyRewardNode.p_GetMNode(130, true).p_FadeIn(0.25f, false).p_Delayed(revealDelay);
		
		revealDelay += 0.4f;
		// p_OnUpdate2 raises panel 130 to LocalZ 10 at this point, since it starts at -1, behind
		// the box.
		m_giftSwapTimer = revealDelay;
		
		m_dailyRewardNode.p_GetMImage(128, true).p_FadeOut(0.25f, false, false, 0).p_Delayed(revealDelay);
		m_dailyRewardNode.p_GetMImage(124, true).p_FadeOut(0.25f, false, false, 0).p_Delayed(revealDelay);
		
		//Move to center
		c_OffsetAction.m_CreateOffsetAction2(m_dailyRewardNode.p_GetMNode(130, true), 0.5f, 0.2f, 0.5f, 2).p_Delayed(revealDelay);
		c_ScaleAction.m_CreateScaleAction2(m_dailyRewardNode.p_GetMNode(130, true), 1, 1, 0.5f, 2).p_Delayed(revealDelay);
		
		p_GetMLabel(150, true).p_FadeIn(0.25f, false).p_Delayed(revealDelay);
		m_dialog.p_GetMLabel(165, true).p_FadeIn(0.25f, false).p_Delayed(revealDelay);
		
		p_GetMButton(200, true).p_Bloop(0.4f, 0x100).p_Delayed(revealDelay+0.5f);
		
		//Close other gifts
		if(whichGift != 0){
			m_dialog.p_GetMNode(111, true).p_FadeOut(0.25f, false, false, 0);
		}
		if(whichGift != 1){
			m_dialog.p_GetMNode(112, true).p_FadeOut(0.25f, false, false, 0);
		}
		if(whichGift != 2){
			m_dialog.p_GetMNode(113, true).p_FadeOut(0.25f, false, false, 0);
		}
		
		return 0;
	}
	
	boolean m_collected = false;
	/**
	 * Returns early if already done or collected, if no gift has been opened yet
	 * (m_dailyRewardNode is null), or while m_timer is still running.
	 */
	public final int p_Collect(){
		if(m_done || m_collected) return 0;
		if(m_dailyRewardNode == null) return 0;
		if(m_timer != 0) return 0;
		
		// Coins hide the amount label and wait 0.8 s; other rewards pulse the icon and wait 0.3 s.
		if(m_reward.m_Type == 0){
			p_GetMLabel(150, true).p_FadeOut(0.25f, false, false, 0);
			m_timer = 0.8f;
		}else{
			m_dailyRewardNode.p_GetMImage(140, true).p_Pulse(0.25f, 1.25f, 0);
			m_timer = 0.3f;
		}
		m_reward.p_Grant(m_dailyRewardNode.p_GetMNode(170, true));
		
		//Unlock another Bee now?
		if(m_pendingAlowBee != 0){
			c_AppData.m_SetItem(98, m_pendingAlowBee);
			c_AppData.m_SetItem(100, 0);
		}
		
		// m_collected is set after saving, so any later call returns early and the reward is
		// granted only once.
		c_AppData.m_RequestSave(true);
		m_collected = true;
		return 0;
	}
	
	@Override
	public final boolean p_OnBack(){
		// If no gift is open, p_Collect returns at once and the dialog stays; back is consumed in
		// both cases.
		p_Collect();
		return true;
	}
	
	@Override
	public final int p_OnDestroy(){
		m_AlreadyOpen=false;
		return 0;
	}
	
	@Override
	public final boolean p_OnKeyboardInput(String key){
		// Returns false whether or not the key was enter.
		if(key.compareTo("enter") == 0){
			p_Collect();
		}
		return false;
	}
	
	@Override
	public final int p_OnNodeAction(int id, c_EventData data, c_EventData fdata){
		if(m_done) return 0;
		if(id == 120){
			// The button's int is passed as the gift index.
			p_Open4(fdata.p_GetInt3());
		}else if(id == 200){
			p_Collect();
		}
		return 0;
	}
	
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float seconds){
		if(m_done){
			// Removal waits until the shrink and fade actions started by p_Close have finished.
			if(!m_dialog.p_HasActions(0, true)){
				c_IconBar.m_ResetCoinsZOrder();
				c_EngineApp.m_RemoveForegroundScene(this, true);
				c_EventManager.m_CallEvent(10029, null, null, null);
			}
			return 0;
		}
		
		// Once m_timer reaches 0 or below, p_Close runs; it stays non-zero after that, and
		// p_Collect's m_collected guard stops any further collect.
		if(m_timer > 0){
			m_timer -= seconds;
			if(m_timer <= 0){
				p_Close();
			}
		}
		
		if(m_giftSwapTimer > 0){
			m_giftSwapTimer -= seconds;
			if(m_giftSwapTimer <= 0){
				// m_dailyRewardNode was set in p_Open4 before m_giftSwapTimer became positive.
				m_dailyRewardNode.p_GetMNode(130, true).p_LocalZ(10);
			}
		}
		
		//Handle highlight visibility
		for(var i=0; i<3; i=i+1){
			c_BaseNode node = m_dialog.p_GetMNode(i+111, true);
			var btn = node.p_GetMButton(120, true);
			
			node.p_GetMImage(180, true).p_Visible(btn.p_Pressed());
		}
		return 0;
	}
}

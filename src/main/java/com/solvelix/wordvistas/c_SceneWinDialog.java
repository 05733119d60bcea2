/*
 * Runs the end-of-level win screen as a foreground scene. The constructor records the finished
 * game and level and the level that follows it. On a new completion with no following level, it
 * picks a reward (coins or one of three special items). It then builds the panels and starts a
 * numbered state machine. p_State plays each step and queues the next one through p_SetNextState;
 * p_OnUpdate2 counts those timers down, along with the score count-up, the progress bar and the
 * piggy bank coin timers. p_Close pays the reward and ends the sequence. p_FinishClose fades the
 * dialog and either opens the next scene at once or defers it until an interstitial ad flag is
 * handled. p_OnUpdate2 then removes the scene once the dialog has no running actions.
 */
package com.solvelix.wordvistas;

/**
 * One instance per win screen. m_done divides its life in two: before p_Close, input and state
 * timers drive the animation; after it, p_OnUpdate2 only waits for the fade-out and removal.
 */
class c_SceneWinDialog extends c_AppScene{
    c_Game m_game;
    c_GameLevel m_level;
    /**
     * True when this play newly completed the level. False on a replay, which skips points, piggy
     * bank, ad and reward steps (state 2 jumps to 14).
     */
    boolean m_newComplete;
    /**
     * Seconds to wait between state 1 and state 2. On a new completion it also feeds the
     * dictionary timer.
     */
    float m_delay;
    /**
     * Sampled before p_SetupPanels runs, because the panels add the coin image and bank button
     * when either this or c_PiggyBank.m_IsActive() is true.
     */
    boolean m_piggyBankShouldSetActive;
    /**
     * Null when the finished level has no following level. Together with a non-null current player
     * level, this marks the case that earns a reward and the "COLLECT" button.
     */
    c_GameLevel m_nextLevel;
    /**
     * 0 means coins; 1, 2 and 3 are the special rewards labelled Bullseye, Rocket and Spelling Bee
     * in p_UpdateRewards. It stays 0 when the constructor's reward branch is not taken.
     */
    int m_rewardType;
    int m_rewardCount;
    /**
     * Bit set of icon-bar icons passed to c_IconBar.m_Show and m_Hide. The same value must be
     * passed to hide what was shown, so changes go through this field.
     */
    int m_iconsVisible;
    /**
     * Order matters here. Fields are set first because p_SetupPanels reads m_level and
     * m_piggyBankShouldSetActive. p_AutoGenScene must run before p_SetNextState(1,0), which runs
     * State 1 at once and fetches dialog node 10.
     */
    public final c_SceneWinDialog m_SceneWinDialog_new(c_Game p_game,boolean p_newComplete,float p_delay){
        super.m_AppScene_new("win dialog");
        this.m_game=p_game;
        this.m_level=p_game.p_Level();
        this.m_newComplete=p_newComplete;
        this.m_delay=p_delay;
        this.m_piggyBankShouldSetActive=c_PiggyBank.m_ShouldSetActive();
        c_EventManager.m_CallEvent(10022,(c_EventData)null,(c_EventData)null,(c_EventData)null);
        c_EventManager.m_CallEvent(10037,(c_EventData)null,(c_EventData)null,(c_EventData)null);
        c_EventManager.m_CallEvent(10021,(c_EventData)null,(c_EventData)null,(c_EventData)null);
        // Stored once here and used by p_Close, p_FinishClose, p_OnResize and several states.
        // p_FinishClose may later replace it in one-screen mode.
        this.m_nextLevel=this.m_level.p_GetNextLevel();
        // The current player level is read again in p_Close with the same test, so the reward is
        // only paid when both checks agree.
        if(this.m_newComplete && c_AppData.m_Player2().p_GetCurrentLevel()!=null && this.m_nextLevel==null){
            // Pick the first special reward whose level matches and that has a count; otherwise coins
            if(this.m_level.m_GameId==c_AppData.m_GetItem(90) && c_AppData.m_GetItem(90)!=0 && c_AppData.m_GetItem(93)==0 && c_AppData.m_GetItem(94)!=0){
                this.m_rewardType=1;
            }else{
                if(this.m_level.m_GameId==c_AppData.m_GetItem(89) && c_AppData.m_GetItem(89)!=0 && c_AppData.m_GetItem(92)==0 && c_AppData.m_GetItem(95)!=0){
                    this.m_rewardType=2;
                }else{
                    if(this.m_level.m_GameId==c_AppData.m_GetLevelBee() && c_AppData.m_GetLevelBee()!=0 && c_AppData.m_GetItem(97)==0 && c_AppData.m_GetItem(98)==1 && c_AppData.m_GetItem(96)!=0){
                        this.m_rewardType=3;
                    }else{
                        this.m_rewardType=0;
                    }
                }
            }
            // The count is read from the same item whose non-zero value qualified the type. The
            // coin fallback takes item 18.
            if(this.m_rewardType==1){
                this.m_rewardCount=c_AppData.m_GetItem(94);
            }else{
                if(this.m_rewardType==2){
                    this.m_rewardCount=c_AppData.m_GetItem(95);
                }else{
                    if(this.m_rewardType==3){
                        this.m_rewardCount=c_AppData.m_GetItem(96);
                    }else{
                        this.m_rewardCount=c_AppData.m_GetItem(18);
                    }
                }
            }
        }
        // p_AdjustItems raises the skipped-next count by 1 here, and p_Close lowers it by 2.
        this.p_AdjustItems();
        this.p_SetupPanels();
        this.p_AutoGenScene();
        // Base icons are bits 8, 4096 and 8192. Later, 32 is added for extra words and 16384 in
        // state 20. Neither bit is already set, so += acts like |=.
        this.m_iconsVisible=8;
        this.m_iconsVisible|=4096;
        this.m_iconsVisible|=8192;
        // On a new completion the dictionary timer uses the scene delay and false. Otherwise it
        // uses 1.5 seconds and true.
        c_IconBar.m_SetDictionaryTimer(bb_enif.g_EnIf3(this.m_newComplete,p_delay,1.5f),bb_enif.g_EnIf4(this.m_newComplete,false,true));
        // The extra-words icon is shown only when the game found other valid words and this is a
        // new completion.
        if(this.m_game.p_OtherValidWords().p_Length()!=0 && this.m_newComplete){
            this.m_iconsVisible+=32;
        }
        c_IconBar.m_Show(this.m_iconsVisible,true);
        // A zero time makes p_SetNextState call p_State(1) immediately instead of waiting a frame.
        this.p_SetNextState(1,0.0f);
        c_EngineApp.m_AddForegroundScene(this);
        // Puts the icon bar on the same z order as this scene so its icons draw with the dialog.
        // p_OnUpdate2 resets this when the scene is removed.
        c_IconBar.m_SetZOrder(this.p_GetSceneZOrder());
        c_IconBar.m_IconsTouchable(true);
        c_EnAppModule.m_HandleAppModulesShowIcons("win_start");
        c_AppMain.m_SetMusic("music_win_screen");
        c_SoundManager.m_PlaySound2("game_win",0,1.0f,0,false,false);
        // These four events reach p_OnEvent, which uses them to shrink away the piggy bank button.
        this.p_EventWatcher().p_WatchEvent(10071);
        this.p_EventWatcher().p_WatchEvent(10070);
        this.p_EventWatcher().p_WatchEvent(10014);
        this.p_EventWatcher().p_WatchEvent(10010);
        return this;
    }
    /**
     * Runs only the base initialiser. Every field keeps the default set in the no-argument
     * constructor, so none of the game, level or dialog nodes exist.
     */
    public final c_SceneWinDialog m_SceneWinDialog_new2(){
        super.m_AppScene_new2();
        return this;
    }
    /**
     * Sliced image node 10, fetched in State 1. p_Close, p_FinishClose, p_OnBack and the done
     * branch of p_OnUpdate2 dereference it, so they depend on State 1 having run.
     */
    c_SlicedImageNode m_dialog;
    /**
     * Score shown on label 64 while counting. It starts at the old stored total (item 13) and
     * climbs to the new one.
     */
    int m_awardedPoints;
    /**
     * Progress bar animation: fraction at the start, fraction added by the end, and remaining and
     * total seconds of the tween.
     */
    float m_baseBarPercent;
    float m_barTickPercent;
    float m_barAnimTimer;
    float m_barAnimTime;
    /**
     * Current state number. Numbers do not follow the play order, e.g. 22 to 25 run between 2 and
     * 6.
     */
    int m_state;
    /**
     * Seconds until m_nextState is entered. Only counted while the scene node is touchable.
     */
    float m_nextStateTimer;
    /**
     * A time of zero or less enters the state at once, recursively inside the caller. Otherwise
     * the request is stored, and only one is kept: a later call replaces an earlier pending one.
     * State 23, for example, re-enters 22 within the same call.
     */
    public final int p_SetNextState(int p_newState,float p_time){
        if(p_time<=0.0f){
            this.p_State(p_newState);
        }else{
            this.m_nextState=p_newState;
            this.m_nextStateTimer=p_time;
        }
        return 0;
    }
    int m_nextState;
    /**
     * Clips node 120 horizontally from 0 up to p_percent of its width, so 0.5 shows the left half
     * of the fill.
     */
    public final int p_SetProgressBar(float p_percent){
        this.p_GetMSlicedImage(120,true).p_SetPercentClip(0.0f,0.0f,p_percent,1.0f);
        return 0;
    }
    /**
     * Sets image 204 and labels 207 and 206 to match m_rewardType. Special rewards add an "s" when
     * the count is above 1: type 2 with count 3 gives "+3 Rockets" and count 1 gives "+1 Rocket".
     * The coin text has no plus sign and ends in the symbol shown.
     */
    public final int p_UpdateRewards(){
        String l_rewardText="";
        String l_rewardImage="";
        if(this.m_rewardType==1){
            l_rewardText="+"+String.valueOf(this.m_rewardCount)+" Bullseye"+bb_enif.g_EnIf(this.m_rewardCount>1,"s","");
            l_rewardImage="gift_reward_dhint";
        }else{
            if(this.m_rewardType==2){
                l_rewardText="+"+String.valueOf(this.m_rewardCount)+" Rocket"+bb_enif.g_EnIf(this.m_rewardCount>1,"s","");
                l_rewardImage="gift_reward_multihint";
            }else{
                if(this.m_rewardType==3){
                    l_rewardText="+"+String.valueOf(this.m_rewardCount)+" Spelling Bee"+bb_enif.g_EnIf(this.m_rewardCount>1,"s","");
                    l_rewardImage="gift_reward_spellingbee";
                }else{
                    l_rewardText=String.valueOf(this.m_rewardCount)+"∞";
                    l_rewardImage="gift_reward_coin";
                }
            }
        }
        this.p_GetMImage(204,true).p_ImageName2(l_rewardImage);
        // Label 206 is the offset, one-third-alpha copy drawn behind 207 (see p_SetupPanels), so
        // both must get the same text.
        this.p_GetMLabel(207,true).p_Text2(l_rewardText);
        this.p_GetMLabel(206,true).p_Text2(l_rewardText);
        return 0;
    }
    /**
     * Points added for this level in state 5, the count-up duration, and the seconds that each
     * displayed point takes.
     */
    int m_awardPoints;
    float m_awardTime;
    float m_awardTimePerPoint;
    boolean m_awardingPoints;
    boolean m_updatingBar;
    /**
     * Each of these ensures its step runs at most once when state 8 is re-entered: the auto ad
     * (state 11) and the piggy bank (states 20 and 21).
     */
    boolean m_showAdDone;
    boolean m_piggybankDone;
    boolean m_piggyBankFull;
    /**
     * Three piggy bank timers run in sequence in p_OnUpdate2: wait, then fill, then pulse. Each
     * only counts down once the one before it has reached zero.
     */
    float m_piggyBankWaitTimer;
    /**
     * Coins removed from the pending count per animated coin, one tenth of the coins added with
     * integer division. For example, 30 coins give 3 per coin.
     */
    int m_piggyCoinsDelta;
    /**
     * Coins added to the bank but not yet shown on the icon-bar display. The display shows the
     * bank total minus this.
     */
    int m_piggyCoinsPending;
    float m_piggyBankFillTimer;
    /**
     * Delayed sounds queued for the coin flight, kept so p_Close can stop any that have not played
     * yet. Null until state 21.
     */
    c_EnStack128 m_piggyBankSounds;
    float m_piggyBankPulseTimer;
    /**
     * Flies one coin from above and to the right of the bank button into it over 0.65 s, starting
     * p_delay seconds from now. State 21 calls it ten times with p_num 0 to 9 and delays 0.08 s
     * apart. Each call also steps the pending count down and schedules the matching display update
     * for the moment of arrival.
     */
    public final int p_AnimateCoin(int p_num,float p_delay){
        c_ButtonNode l_bankButton=c_IconBar.m_GetPiggyBankButton();
        float l_bsx=l_bankButton.p_Width();
        float l_bsy=l_bankButton.p_Height();
        // The landing point is the button's horizontal centre, a quarter of the way down its
        // height.
        float l_x=l_bankButton.p_AbsoluteX()+l_bsx/2.0f;
        float l_y=l_bankButton.p_AbsoluteY()+l_bsy/4.0f;
        // Coin size comes from image 314. p_SetupPanels creates that image only under the same
        // piggy bank condition that lets the piggy bank states run.
        float l_sx=this.p_GetMImage(314,true).p_Width();
        // The start point is two button widths right of the landing point and 300 px above it.
        c_BaseNode l_coinNode=c_ImageNode.m_CreateImageNode2(this.m_dialog,0,l_x+l_bsx*2.0f,l_y-300.0f,l_sx,l_sx,"coin",16777215,0.0f,0.0f,1.0f,1.0f,false);
        (l_coinNode).p_SetAnchor(0.5f,0.5f);
        (l_coinNode).p_LocalZ(1000);
        (l_coinNode).p_GlobalZ(9999);
        // Raises the bank button above the coins' global z of 9999 so the coins seem to drop into
        // it. The pulse step in p_OnUpdate2 resets this.
        c_IconBar.m_AdjustPiggyBankZOrder(10000);
        // Curve bend for the flight in, with a small random part so the ten coins do not share one
        // path.
        float l_offset=-0.1f-bb_random.g_Rnd3(0.02f);
        c_EnStack128 l_sounds = this.m_piggyBankSounds;
        // The landing sound is queued for the arrival time and kept on m_piggyBankSounds so
        // p_Close can cancel it.
        c_SoundId t_src=c_SoundManager.m_DelaySound("piggybank_coin",p_delay+0.65f,0,0,true,0,null,null);
        l_sounds.p_Push239(t_src);
        // Shrinks to 0.85 over the last 0.3 s of the flight: it starts at p_delay+0.35 and ends on
        // arrival.
        c_ScaleAction.m_CreateScaleAction2(l_coinNode,0.85f,0.85f,0.3f,2).p_Delayed(p_delay+0.65f-0.3f);
        c_CurvedMoveAction.m_CreateCurvedMoveAction2(l_coinNode,l_x,l_y,l_offset,0.65f,8).p_Delayed(p_delay);
        // When the bank is full the coin is not taken in. After landing it flies a second curve of
        // 0.65 s, 250 px sideways, growing to 1.2 and fading over the last 0.2 s.
        if(this.m_piggyBankFull){
            // Full bank: coins bounce off to alternating sides
            l_offset=-0.2f-bb_random.g_Rnd3(0.1f);
            // Odd p_num coins go right with the bend reversed and even ones go left, so the ten
            // coins spray both ways.
            if(p_num%2!=0){
                l_offset*=-1.0f;
                l_x+=250.0f;
            }else{
                l_x-=250.0f;
            }
            c_CurvedMoveAction.m_CreateCurvedMoveAction2(l_coinNode,l_x,l_y,l_offset,0.65f,0).p_Delayed(p_delay+0.65f);
            c_ScaleAction.m_CreateScaleAction2(l_coinNode,1.2f,1.2f,0.65f,2).p_Delayed(p_delay+0.65f);
            // The fade starts at p_delay+1.1 and ends at p_delay+1.3, exactly when the bounce move
            // ends.
            c_FadeAction.m_CreateFadeAction2(l_coinNode,0.0f,0.2f,655362).p_Delayed(p_delay+0.65f+0.65f-0.2f);
        }else{
            // A zero-length fade at arrival hides the coin as it enters the bank.
            c_FadeAction.m_CreateFadeAction2(l_coinNode,0.0f,0.0f,655362).p_Delayed(p_delay+0.65f-0.0f);
        }
        // When the bank was full, state 20 leaves delta and pending at zero, so the displayed
        // count does not change. With 30 coins added, pending goes 30, 27, ..., 0 over the ten
        // calls.
        this.m_piggyCoinsPending-=this.m_piggyCoinsDelta;
        c_IconBar.m_UpdatePiggyBankDisplay(c_PiggyBank.m_GetNumCoins()-this.m_piggyCoinsPending,p_delay+0.65f,!this.m_piggyBankFull);
        return 0;
    }
    /**
     * Result of showing the interstitial in state 11. When true, p_FinishClose goes straight to
     * the next scene without flagging another ad.
     */
    boolean m_autoShowedAd;
    /**
     * Called once from the constructor. It counts the level toward the skipped-next and item 27
     * counters and requests an interstitial fetch when the ads check allows it.
     */
    public final int p_AdjustItems(){
        c_AppData.m_AdjustSkippedNext(1);
        c_AppData.m_AdjustItem(27,1);
        if(c_AppAds.m_GetShouldFetchInterstitialAd(5,0)){
            c_AppAds.m_FetchInterstitialAd();
        }
        return 0;
    }
    /**
     * Runs once; m_done makes later calls and all node actions no-ops. On a new completion with no
     * following level it pays the reward and sets m_finishTimer, so p_FinishClose waits for the
     * collect animation. Without a reward the timer stays 0 and p_FinishClose runs here.
     */
    public final int p_Close(){
        if(!this.m_done){
            // Undoes the +1 from p_AdjustItems and lowers the counter one step further.
            c_AppData.m_AdjustSkippedNext(-2);
            if(this.m_newComplete){
                if(this.m_newComplete){
                    // Finishing GameId 1 sets onboarding step 3, and GameId 2 sets step 5. Other
                    // levels leave it.
                    if(this.m_level.m_GameId==1){
                        c_AppData.m_SetOnboardingStep(3);
                    }else{
                        if(this.m_level.m_GameId==2){
                            c_AppData.m_SetOnboardingStep(5);
                        }
                    }
                }
                if(c_AppData.m_Player2().p_GetCurrentLevel()!=null && this.m_nextLevel==null){
                    // Coin reward: the coins are granted at once. The icon bar animates them from
                    // node 46, which sits beside reward label 207, and the 1.0 s timer lets that
                    // flight play before the dialog fades.
                    if(this.m_rewardType!=1 && this.m_rewardType!=2 && this.m_rewardType!=3){
                        c_AppData.m_GiveCoins(this.m_rewardCount,"set",this.m_game.p_Id());
                        c_BaseNode l_coinLabel=this.p_GetMNode(46,true);
                        c_IconBar.m_CoinsAdded(this.m_rewardCount,l_coinLabel.p_AbsoluteX(),l_coinLabel.p_AbsoluteY(),l_coinLabel.p_AbsoluteWidth(),l_coinLabel.p_AbsoluteHeight(),false);
                        this.m_dialog.p_GetMNode(320,true).p_FadeOut(0.25f,false,false,0);
                        this.m_finishTimer=1.0f;
                    }else{
                        if(this.m_rewardType==1){
                            // Special rewards add m_rewardCount to the matching stored total and
                            // request a save. The 0.5 s timer covers the icon pulse and the fade
                            // of gift group 200 and button group 320.
                            c_AppData.m_SetNumHintsDirected(c_AppData.m_GetNumHintsDirected()+this.m_rewardCount);
                        }else{
                            if(this.m_rewardType==2){
                                c_AppData.m_SetNumHintsMulti(c_AppData.m_GetNumHintsMulti()+this.m_rewardCount);
                            }else{
                                // Type 3 adds to item 97, the item that had to be zero for the
                                // constructor to choose type 3.
                                c_AppData.m_AdjustItem(97,this.m_rewardCount);
                            }
                        }
                        c_AppData.m_RequestSave(true);
                        this.m_dialog.p_GetMImage(204,true).p_Pulse(0.25f,1.25f,0);
                        c_SoundManager.m_PlaySound2("collect_coin",0,1.0f,0,false,false);
                        this.m_dialog.p_GetMNode(200,true).p_FadeOut(0.25f,false,false,0);
                        this.m_dialog.p_GetMNode(320,true).p_FadeOut(0.25f,false,false,0);
                        this.m_finishTimer=0.5f;
                    }
                }
            }
            // Stops every queued coin or collect sound that has not played, so none sounds after
            // the screen closes. The stack is null when states 20 and 21 never ran.
            if(this.m_piggyBankSounds!=null){
                c_EnStackEnumerator25 l_enum = this.m_piggyBankSounds.p_ObjectEnumerator();
                do{
                    if(!l_enum.p_HasNext()){
                        break;
                    }
                    c_SoundId t_snd=l_enum.p_NextObject();
                    if(t_snd!=null){
                        c_SoundManager.m_StopSound(t_snd);
                    }
                }while(true);
                this.m_piggyBankSounds.p_Clear();
            }
            // Sends the piggy bank icon back from the position state 20 gave it.
            c_IconBar.m_SetPiggyToWinScreenPosition(false);
            this.m_done=true;
            // m_finishTimer is above zero only when a reward was paid above. Then p_OnUpdate2
            // counts it down and calls p_FinishClose.
            if(this.m_finishTimer<=0.0f){
                this.p_FinishClose();
            }
        }
        return 0;
    }
    /**
     * Starts the dialog fade and hides the icons added by this scene. It then either opens the
     * next scene now or leaves that to p_OnUpdate2 after an interstitial is flagged.
     */
    public final int p_FinishClose(){
        this.m_dialog.p_FadeOut(0.25f,false,false,0);
        c_IconBar.m_Hide(this.m_iconsVisible,true);
        boolean l_showRating=false;
        // Outside one-screen mode, a rating prompt needs the rating check and no following level.
        // It also needs tutorial 16 not pending, a replay, or a set whose GameId is not 1.
        if(!c_AppData.m_OneScreenMode()){
            l_showRating=c_AppData.m_CheckShowRating() && this.m_nextLevel==null && (c_AppData.m_NeedTutorial(16)==0 || !this.m_newComplete || this.m_level.m_Set.m_GameId!=1);
        }else{
            l_showRating=c_AppData.m_CheckShowRating();
            // In one-screen mode a missing following level is replaced by the player's current
            // level, so p_GotoNextScene opens a game instead of a set list or completion dialog.
            if(this.m_nextLevel==null){
                this.m_nextLevel=c_AppData.m_Player2().p_GetCurrentLevel();
            }
        }
        // Goes on immediately when a rating will show, an ad was already shown in state 11, or no
        // interstitial is due. Otherwise it fires the event, flags the ad as needed, and lets
        // p_OnUpdate2 open the next scene once the fade-out ends.
        if(l_showRating || this.m_autoShowedAd || !c_AppAds.m_GetWillShowInterstitialAd()){
            this.p_GotoNextScene();
        }else{
            c_EventManager.m_CallEvent(10066,(c_EventData)null,(c_EventData)null,(c_EventData)null);
            c_AppAds.m_SetNeedToShowInterstitialAd(true);
            this.m_loadNextScene=true;
        }
        return 0;
    }
    boolean m_loadNextScene;
    /**
     * Clears m_loadNextScene first so p_OnUpdate2 cannot open the scene a second time. The order
     * of choice is: the following level, then set selection when the player still has a next
     * level, then the completion dialog.
     */
    public final int p_GotoNextScene(){
        this.m_loadNextScene=false;
        if(this.m_nextLevel!=null){
            new c_SceneGame().m_SceneGame_new(this.m_nextLevel,false,false,false,false);
        }else{
            if(c_AppData.m_Player2().p_GetNextLevel()!=null){
                new c_SceneSelectSet().m_SceneSelectSet_new(false);
            }else{
                new c_SceneCompletionDialog().m_SceneCompletionDialog_new();
            }
        }
        return 0;
    }
    @Override
    public final boolean p_OnBack(){
        if(!this.m_done && this.m_dialog.p_Visible2() && !this.m_dialog.p_HasActions(0,true)){
            this.p_Close();
        }
        return true;
    }
    @Override
    public final int p_OnEvent(int p_ev,c_EventData p_data,c_EventData p_data2,c_EventData p_data3){
        boolean l_found=false;
        if(p_ev==10070){
            l_found=this.p_GetMButton(300,true)!=null;
        }else{
            if(p_ev==10071){
                if(this.p_GetMButton(300,true)!=null && !p_data.p_GetBool2()){
                    this.p_GetMButton(300,true).p_Bloop(0.4f,256);
                    return 0;
                }
                l_found=this.p_GetMButton(300,true)!=null;
            }else{
                if(p_ev==10014 && p_data!=null){
                    if(p_data.p_GetString3().indexOf("bank")==-1 || this.p_GetMButton(300,true)==null){
                        return 0;
                    }
                    l_found=true;
                }
            }
        }
        if(l_found){
            this.p_GetMButton(300,true).p_ShrinkOut(0.25f,0);
        }
        return 0;
    }
    @Override
    public final boolean p_OnKeyboardInput(String p_key){
        if(p_key.compareTo("enter")==0){
            this.p_OnNodeAction(40,(c_EventData)null,(c_EventData)null);
        }
        return false;
    }
    @Override
    public final int p_OnNodeAction(int p_node,c_EventData p_src,c_EventData p_data){
        if(this.m_done){
            return 0;
        }
        if(p_node==40){
            this.p_Close();
        }else{
            if(p_node==300 || p_node==315){
                c_BaseNode l_btn=this.p_GetMButton(300,true);
                if(l_btn!=null && !l_btn.p_HasActions(0,true)){
                    l_btn.p_Pulse(0.25f,l_btn.p_ScaleX()*1.2f,0);
                }
                new c_ScenePiggyBankDialog().m_ScenePiggyBankDialog_new("win");
            }
        }
        return 0;
    }
    @Override
    public final int p_OnResize(){
        // After the reward reveal in state 13 moves gift 200 to marker 199, its x is copied again
        // from the marker after a resize.
        if(this.m_state>=13 && this.m_newComplete && this.m_nextLevel==null){
            this.p_GetMNode(200,true).p_X2(this.p_GetMNode(199,true).p_X());
        }
        c_GameLevel l_nextLevel=c_AppData.m_Player2().p_GetCurrentLevel();
        if(l_nextLevel==null){
            this.p_GetMLabel(145,true).p_FontSize2(48.0f);
            this.p_GetMLabel(140,true).p_FontSize2(48.0f);
            c_BaseNode l_title=this.p_GetMLabel(145,true);
            c_LabelNode l_label=this.p_GetMLabel(145,true);
            l_label.p_Y2(l_title.p_Y()+30.0f);
            c_BaseNode l_title2=this.p_GetMLabel(140,true);
            c_LabelNode l_labelb=this.p_GetMLabel(140,true);
            l_labelb.p_Y2(l_title2.p_Y()+30.0f);
        }else{
            float l_fs=0.0f;
            // 32 pt when the progress bar is shown, 48 pt for the plain "Level n Complete" text.
            // This matches p_SetupProgressBar.
            if(this.m_newComplete || this.m_level.m_Set==l_nextLevel.m_Set){
                l_fs=32.0f;
            }else{
                l_fs=48.0f;
            }
            this.p_GetMLabel(145,true).p_FontSize2(l_fs);
            this.p_GetMLabel(140,true).p_FontSize2(l_fs);
        }
        if(this.m_nextLevel!=null || c_AppData.m_Player2().p_GetCurrentLevel()==null){
            float l_ly=this.m_dialog.p_GetMNode(60,true).p_Y()+25.0f;
            this.m_dialog.p_GetMNode(60,true).p_Y2(l_ly);
        }
        return 0;
    }
    boolean m_done;
    /**
     * Seconds p_Close leaves for the collect animation before p_FinishClose runs. It is 0 when no
     * reward was paid.
     */
    float m_finishTimer;
    boolean m_piggyBankFilling;
    /**
     * Time collected toward the next displayed point. Leftover time is carried over between
     * batches.
     */
    float m_awardTimer;
    @Override
    public final int p_OnUpdate2(float p_dt){
        if(this.m_done){
            if(this.m_finishTimer>0.0f){
                this.m_finishTimer-=p_dt;
                // When the timer expires, p_FinishClose runs and the code falls through to the
                // action check in the same frame. The fade p_FinishClose just started normally
                // keeps the scene alive for a few more frames.
                if(this.m_finishTimer<=0.0f){
                    this.p_FinishClose();
                }else{
                    return 0;
                }
            }
            // Removal waits until every action on the dialog, including the fade-out, has ended.
            // Only then is a deferred next scene opened.
            if(!this.m_dialog.p_HasActions(0,true)){
                c_IconBar.m_ResetZOrder();
                c_IconBar.m_IconsTouchable(false);
                c_EngineApp.m_RemoveForegroundScene(this,true);
                if(this.m_loadNextScene){
                    this.p_GotoNextScene();
                }
            }
            return 0;
        }
        // The piggy bank sequence from state 21: wait 0.81 s for the coins, then 0.8 s of fill.
        // When the fill ends, a 0.2 s pulse timer starts, and when it expires the bank pulses, the
        // display refreshes, z order resets and changes resume.
        if(this.m_piggyBankWaitTimer>0.0f){
            this.m_piggyBankWaitTimer-=p_dt;
        }else{
            if(this.m_piggyBankFillTimer>0.0f){
                this.m_piggyBankFillTimer-=p_dt;
                if(!this.m_piggyBankFull && !this.m_piggyBankFilling){
                    this.m_piggyBankFilling=true;
                }
                if(this.m_piggyBankFillTimer<=0.0f){
                    this.m_piggyBankPulseTimer=0.2f;
                }
            }else{
                if(this.m_piggyBankPulseTimer>0.0f){
                    this.m_piggyBankPulseTimer-=p_dt;
                    if(this.m_piggyBankPulseTimer<=0.0f){
                        c_IconBar.m_GetPiggyBankButton().p_Pulse(0.25f,1.25f,0);
                        c_IconBar.m_UpdatePiggyBankDisplay(-1,0.0f,false);
                        c_IconBar.m_ResetPiggyBankZOrder();
                        c_IconBar.m_PiggyBankSuspendChanges(false);
                        // Particles are shown only while flag 15 is set. State 20 clears it when
                        // the bank was already full.
                        if(c_AppData.m_GetFlag(15)){
                            c_IconBar.m_ShowPiggyBankParticles();
                        }
                    }
                }
            }
        }
        if(this.p_SceneNode()!=null && this.p_SceneNode().p_Touchable()){
            if(this.m_nextStateTimer>0.0f){
                this.m_nextStateTimer-=p_dt;
                if(this.m_nextStateTimer<=0.0f){
                    this.p_State(this.m_nextState);
                }
            }
            // The bar moves linearly from base to base plus tick. For example, with 10 levels and
            // base 0.4, tick 0.1 and 0.15 s of 0.3 s left, the bar is at 0.45, and it ends at 0.5.
            // When no bar was set up, both timers are 0, so nothing is drawn.
            if(this.m_updatingBar){
                if(this.m_barAnimTimer>0.0f){
                    this.m_barAnimTimer-=p_dt;
                    if(this.m_barAnimTimer<=0.0f){
                        this.m_barAnimTimer=0.0f;
                    }
                    float l_percent=this.m_baseBarPercent+this.m_barTickPercent*((this.m_barAnimTime-this.m_barAnimTimer)/this.m_barAnimTime);
                    this.p_SetProgressBar(l_percent);
                }
            }
            if(this.m_awardingPoints){
                this.m_awardTimer+=p_dt;
                // Points are released in batches once at least 0.09 s has built up. Each whole
                // per-point interval beyond the first adds one point. For example, at 0.01 s per
                // point, 0.09 s yields 8 points and keeps 0.01 s. The label and sound then update
                // at most once per batch.
                if(this.m_awardTimer>=0.09f){
                    boolean l_playSound=false;
                    do{
                        if(this.m_awardTimer>this.m_awardTimePerPoint){
                            this.m_awardTimer-=this.m_awardTimePerPoint;
                            this.m_awardedPoints+=1;
                            l_playSound=true;
                        }else{
                            break;
                        }
                    }while(true);
                    if(l_playSound){
                        // The stored total (item 13) already includes this level's points from
                        // state 5, so the count stops exactly on the new total.
                        if(this.m_awardedPoints>=c_AppData.m_GetItem(13)){
                            this.m_awardedPoints=c_AppData.m_GetItem(13);
                            this.m_awardingPoints=false;
                        }
                        c_LabelNode l_label=this.m_dialog.p_GetMLabel(64,true);
                        l_label.p_Text2(c_Util.m_GetNumCommaString(this.m_awardedPoints));
                        c_SoundManager.m_PlaySound2("score_count",0,1.0f,0,false,false);
                    }
                }
            }
        }
        return 0;
    }
    // Steps through the win screen sequence; each state schedules the next one
    public final int p_State(int p_state){
        // Entering the current state again does nothing. State 23 can still hand back to 22
        // because m_state is 23 at that moment.
        if(this.m_state==p_state){
            return 0;
        }
        this.m_state=p_state;
        // Clears any pending state, so a step that moves on immediately does not leave an older
        // timer behind.
        this.m_nextStateTimer=0.0f;
        if(p_state==1){
            this.m_dialog=this.p_GetMSlicedImage(10,true);
            // Score group 60 is lowered 25 px when the gift bar will not be used: a following
            // level exists or the game is complete. p_OnResize repeats this.
            if(this.m_nextLevel!=null || c_AppData.m_Player2().p_GetCurrentLevel()==null){
                float l_ly=this.m_dialog.p_GetMNode(60,true).p_Y()+25.0f;
                this.m_dialog.p_GetMNode(60,true).p_Y2(l_ly);
            }
            this.m_dialog.p_GetMImage(61,true).p_Opacity2(0.4f);
            c_RotationAction.m_CreateRotationAction2(this.m_dialog.p_GetMImage(61,true),-20.0f,1.0f,65536);
            c_PulseAction.m_CreatePulseAction2(this.m_dialog.p_GetMImage(61,true),1,0.88f,7.0f,16777215,393216);
            // The label starts from the stored total before this level's points are added in state
            // 5, so the count-up begins at the old score.
            this.m_awardedPoints=c_AppData.m_GetItem(13);
            this.m_dialog.p_GetMLabel(64,true).p_Text2(c_Util.m_GetNumCommaString(this.m_awardedPoints));
            // Label 20 is the shadow copy of title label 21 and gets the same text.
            this.p_GetMLabel(21,true).p_Text2("LEVEL "+String.valueOf(this.m_level.m_GameId)+" COMPLETE");
            this.p_GetMLabel(20,true).p_Text2("LEVEL "+String.valueOf(this.m_level.m_GameId)+" COMPLETE");
            this.p_SetupProgressBar();
            this.p_SetNextState(2,this.m_delay);
        }else{
            // Pops in the headline, score group and bar group at 0.3, 0.8 and 1.0 s. New
            // completions go on to the module animation step 22. Replays jump to the button step
            // 14.
            if(p_state==2){
                c_SoundManager.m_PlaySound2("well_played",0,1.0f,0,false,false);
                this.m_dialog.p_GetMImage(50,true).p_Bloop(0.4f,256);
                this.m_dialog.p_GetMNode(60,true).p_Bloop(0.4f,256).p_Delayed(0.8f);
                this.p_GetMNode(99,true).p_Bloop(0.4f,256).p_Delayed(1.0f);
                this.p_GetMNode(21,true).p_Bloop(0.4f,256).p_Delayed(0.3f);
                c_EnAppModule.m_HandleAppModulesShowIcons("win");
                int t_nextState=22;
                float t_time=1.5f;
                if(this.m_newComplete){
                    t_nextState=22;
                    t_time=1.5f;
                }else{
                    t_nextState=14;
                    t_time=1.0f;
                }
                this.p_SetNextState(t_nextState,t_time);
            }else{
                // 22 and 23 form a wait loop. Any positive delay returned by the app modules is
                // waited out in 23, which returns to 22 to ask again. Score counting (5) starts
                // only when they return 0. States 24 and 25 do the same before 6.
                if(p_state==22){
                    float t_delay=c_EnAppModule.m_HandleAppModulesWinState("animate",this.m_newComplete,this.m_level.m_GameId);
                    if(t_delay>0.0f){
                        this.p_SetNextState(23,t_delay);
                    }else{
                        this.p_SetNextState(5,0.0f);
                    }
                }else{
                    if(p_state==23){
                        this.p_SetNextState(22,0.0f);
                    }else{
                        if(p_state==5){
                            // Count-up time grows with the square root of the points and is capped
                            // at 1 s. For example, 25 points take 0.133 × 5 = 0.665 s at 0.0266 s
                            // per point, and 100 points would take 1.33 s, capped to 1.0.
                            c_IconBar.m_GiveExtraWordCoins(this.m_game.p_Id());
                            this.m_awardPoints=this.m_level.p_GetPointsValue();
                            this.m_awardTime=0.133f*(float)Math.sqrt((float)this.m_awardPoints);
                            if(this.m_awardTime>1.0f){
                                this.m_awardTime=1.0f;
                            }
                            this.m_awardTimePerPoint=this.m_awardTime/(float)this.m_awardPoints;
                            // Points are stored at once, so the saved total is correct even if the
                            // screen closes during the count-up.
                            c_AppData.m_AdjustItem(13,this.m_awardPoints);
                            this.m_awardingPoints=true;
                            c_BaseNode l_scoreNumber=this.m_dialog.p_GetMNode(60,true);
                            // The score group's overshoot scale is the count time divided by 2.66,
                            // capped at 0.25, then it settles at one third of that. For example,
                            // 0.665 s gives 1.25 over 0.765 s, then 1.083 over 0.2 s.
                            float l_scaleTime=this.m_awardTime;
                            float l_scale=l_scaleTime/2.66f;
                            if(l_scale>0.25f){
                                l_scale=0.25f;
                            }
                            float l_scale2=l_scale/3.0f+1.0f;
                            l_scale+=1.0f;
                            c_ScaleAction.m_CreateScaleAction2(l_scoreNumber,l_scale,l_scale,l_scaleTime+0.1f,8);
                            c_ScaleAction.m_CreateScaleAction2(l_scoreNumber,l_scale2,l_scale2,0.2f,8).p_Delayed(l_scaleTime+0.1f);
                            this.m_dialog.p_GetMImage(61,true).p_FadeIn(this.m_awardTime,false);
                            // Waits for the count-up plus 0.4 s before the second module step.
                            this.p_SetNextState(24,this.m_awardTime+0.4f);
                        }else{
                            if(p_state==24){
                                float t_delay2=c_EnAppModule.m_HandleAppModulesWinState("brilliance",this.m_newComplete,this.m_level.m_GameId);
                                if(t_delay2>0.0f){
                                    this.p_SetNextState(25,t_delay2);
                                }else{
                                    this.p_SetNextState(6,0.0f);
                                }
                            }else{
                                if(p_state==25){
                                    this.p_SetNextState(24,0.0f);
                                }else{
                                    if(p_state==6){
                                        // Starts the bar tween prepared in p_SetupProgressBar. The
                                        // set label now shows the next position: with m_Id 4 of 10
                                        // it changes to "5/10".
                                        this.m_updatingBar=true;
                                        c_SoundManager.m_PlaySound2("win_progress_bar",0,1.0f,0,false,false);
                                        if(c_AppData.m_Player2().p_GetCurrentLevel()!=null){
                                            this.p_GetMLabel(145,true).p_Text2(this.m_level.m_Set.m_DisplayName.toUpperCase()+" "+String.valueOf(this.m_level.m_Id+1)+"/"+String.valueOf(this.m_level.m_Set.p_GetLevelCount()));
                                            this.p_GetMLabel(140,true).p_Text2(this.m_level.m_Set.m_DisplayName.toUpperCase()+" "+String.valueOf(this.m_level.m_Id+1)+"/"+String.valueOf(this.m_level.m_Set.p_GetLevelCount()));
                                        }
                                        if(this.m_game.p_OtherValidWords().p_Length()==0){
                                            this.p_SetNextState(8,0.0f);
                                        }else{
                                            this.p_SetNextState(7,0.5f);
                                        }
                                    }else{
                                        // Waits 0.2 s per extra word, plus 0.2 s, while the icon
                                        // bar redeems them. For example, 4 words give 1.0 s before
                                        // state 8.
                                        if(p_state==7){
                                            c_IconBar.m_RedeemExtraWords(this.m_game.p_Id());
                                            float t_time4=(float)(this.m_game.p_OtherValidWords().p_Length()+1)*0.2f;
                                            this.p_SetTimer(1,0.3f+t_time4,false);
                                            this.p_SetNextState(8,t_time4);
                                        }else{
                                            // State 8 acts as a hub and is re-entered after each
                                            // optional step. The order is the auto ad first, then
                                            // the piggy bank, then the gift reveal (13) when the
                                            // set is finished with more to play, and otherwise the
                                            // button step 14.
                                            if(p_state==8){
                                                if(!this.m_showAdDone && c_AppAds.m_GetShouldAutoShowInterstitialAd()){
                                                    this.p_SetNextState(11,0.2f);
                                                }else{
                                                    if(c_PiggyBank.m_IsActive() && !this.m_piggybankDone){
                                                        this.p_SetNextState(20,0.5f);
                                                    }else{
                                                        if(c_AppData.m_Player2().p_GetCurrentLevel()!=null && this.m_nextLevel==null){
                                                            this.p_SetNextState(13,0.5f);
                                                        }else{
                                                            this.p_SetNextState(14,0.35f);
                                                        }
                                                    }
                                                }
                                            }else{
                                                if(p_state==20){
                                                    // Moves the piggy bank icon onto the win screen and
                                                    // freezes its display. The icons are hidden and
                                                    // re-shown with bit 16384 added to bring it in.
                                                    c_IconBar.m_SetPiggyToWinScreenPosition(true);
                                                    c_IconBar.m_PiggyBankSuspendChanges(true);
                                                    c_IconBar.m_Hide(this.m_iconsVisible,true);
                                                    this.m_iconsVisible+=16384;
                                                    c_IconBar.m_Show(this.m_iconsVisible,true);
                                                    int l_coins=c_PiggyBank.m_GetNumCoinsPerLevel(this.m_game);
                                                    this.m_piggyBankFull=c_PiggyBank.m_IsFull();
                                                    // A full bank gets no coins, and flags 15 and 16 are
                                                    // cleared. Otherwise the coins added are the amount
                                                    // returned by c_PiggyBank.m_AddCoins, and the
                                                    // display first shows the total minus those coins,
                                                    // so the flights can count it up.
                                                    if(this.m_piggyBankFull){
                                                        this.m_piggyBankWaitTimer=0.65f;
                                                        c_AppData.m_SetFlag(15,false);
                                                        c_AppData.m_SetFlag(16,false);
                                                    }else{
                                                        l_coins=c_PiggyBank.m_AddCoins(l_coins);
                                                        this.m_piggyCoinsDelta=l_coins/10;
                                                        this.m_piggyCoinsPending=l_coins;
                                                        c_IconBar.m_UpdatePiggyBankDisplay(c_PiggyBank.m_GetNumCoins()-this.m_piggyCoinsPending,0.0f,true);
                                                        this.m_piggyBankWaitTimer=0.65f;
                                                    }
                                                    this.p_SetNextState(21,0.31f);
                                                }else{
                                                    // Times the fill: wait 0.81 s, then ten coins
                                                    // starting 0.08 s apart and landing 0.65 s later.
                                                    // The throb starts at 0.53 s and lasts the 0.8 s
                                                    // fill. The collect sound is queued after wait, fill
                                                    // and pulse timers plus 0.3 s, and later stopped by
                                                    // p_Close if it has not played.
                                                    if(p_state==21){
                                                        this.m_piggyBankWaitTimer=0.65f;
                                                        this.m_piggyBankWaitTimer+=0.16f;
                                                        this.m_piggyBankFillTimer=0.8f;
                                                        this.m_piggyBankSounds=new c_EnStack128().m_EnStack_new();
                                                        int i=0;
                                                        do{
                                                            if(i==10){
                                                                break;
                                                            }
                                                            this.p_AnimateCoin(i,(float)i*0.08f);
                                                            i+=1;
                                                        }while(true);
                                                        c_ThrobAction.m_CreateThrobAction2(c_IconBar.m_GetPiggyBankButton(),1.08f,0.25f,this.m_piggyBankFillTimer,0).p_Delayed(0.53f);
                                                        this.m_piggyBankSounds.p_Push239(c_SoundManager.m_DelaySound("collect_coin",this.m_piggyBankWaitTimer+this.m_piggyBankFillTimer+this.m_piggyBankPulseTimer+0.2f+0.1f,0,0,true,0,null,null));
                                                        this.m_piggybankDone=true;
                                                        float l_delay=1.45f+(float)(int)bb_enif.g_EnIf3(this.m_piggyBankFull,0.0f,0.25f);
                                                        this.p_SetNextState(8,l_delay);
                                                    }else{
                                                        // Records whether the ad was shown and returns to
                                                        // the hub immediately. m_showAdDone keeps the hub
                                                        // from choosing this step again.
                                                        if(p_state==11){
                                                            this.m_autoShowedAd=c_AppAds.m_ShowInterstitialAd(false,false);
                                                            this.m_showAdDone=true;
                                                            this.p_SetNextState(8,0.0f);
                                                        }else{
                                                            // The gift reveal runs on one timeline. The gift
                                                            // slides onto bar marker 199 and grows. At 0.8 s the
                                                            // lid turns and sparkles play. At 1.2 s the reward
                                                            // content rises and fades in. At 1.6 s the box
                                                            // fades, the content shrinks to 0.45 and label 207
                                                            // appears. The button step follows at 2.1 s.
                                                            if(p_state==13){
                                                                c_BaseNode l_reward=this.p_GetMNode(200,true);
                                                                this.p_UpdateRewards();
                                                                c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
                                                                this.m_dialog.p_GetMNode(100,true).p_FadeOut(0.25f,false,false,0);
                                                                this.p_GetMParticle(209,true).p_FadeOut(0.25f,false,false,0);
                                                                l_reward.p_DoMove(this.p_GetMNode(199,true).p_X(),l_reward.p_Y(),0.5f,3);
                                                                c_ScaleAction.m_CreateScaleAction2(l_reward,1.5f,1.5f,1.5f,256);
                                                                c_RotationAction l_rot=c_RotationAction.m_CreateRotationAction2(l_reward.p_GetMImage(202,true),100.0f,0.4f,2);
                                                                l_rot.p_Delayed(0.8f);
                                                                c_SoundManager.m_DelaySound("daily_reward_show",0.8f,0,0,false,0,null,null);
                                                                c_ParticleNode l_particle=l_reward.p_GetMParticle(210,true);
                                                                l_particle.p_ResetEmitters();
                                                                l_particle.p_DelayFX(0.8f);
                                                                l_particle.p_Visible(true);
                                                                c_OffsetAction.m_CreateOffsetAction2(this.p_GetMNode(203,true),0.5f,1.0f,0.3f,2).p_Delayed(1.2f);
                                                                this.p_GetMNode(203,true).p_FadeIn(0.25f,false).p_Delayed(1.2f);
                                                                this.p_GetMImage(201,true).p_FadeOut(0.25f,false,false,0).p_Delayed(1.6f);
                                                                this.p_GetMImage(202,true).p_FadeOut(0.25f,false,false,0).p_Delayed(1.6f);
                                                                c_OffsetAction.m_CreateOffsetAction2(this.p_GetMNode(203,true),0.5f,0.0f,0.5f,2).p_Delayed(1.6f);
                                                                c_ScaleAction.m_CreateScaleAction2(this.p_GetMNode(203,true),0.45f,0.45f,0.5f,2).p_Delayed(1.6f);
                                                                this.p_GetMLabel(207,true).p_FadeIn(0.25f,false).p_Delayed(1.6f);
                                                                this.p_SetNextState(14,2.1f);
                                                            }else{
                                                                if(p_state==14){
                                                                    c_EventManager.m_CallEvent(10065,(c_EventData)null,(c_EventData)null,(c_EventData)null);
                                                                    // Three cases. When the whole game is newly
                                                                    // complete, or a following level exists, or this is
                                                                    // a replay, the button shows this level's number and
                                                                    // the increment effect plays (15). When a set is
                                                                    // finished with more levels left, the label is
                                                                    // blanked and "COLLECT" shown, and 15 is skipped.
                                                                    if(c_AppData.m_Player2().p_GetCurrentLevel()==null && this.m_newComplete){
                                                                        int t_nextState4=15;
                                                                        float t_time5=0.0f;
                                                                        c_LabelNode l_label2=this.m_dialog.p_GetMLabel(40,true);
                                                                        l_label2.p_Text2("LEVEL "+String.valueOf(this.m_level.m_GameId));
                                                                        this.p_SetNextState(t_nextState4,t_time5);
                                                                    }else{
                                                                        if(this.m_nextLevel!=null || !this.m_newComplete){
                                                                            c_LabelNode l_label3=this.m_dialog.p_GetMLabel(40,true);
                                                                            l_label3.p_Text2("LEVEL "+String.valueOf(this.m_level.m_GameId));
                                                                            this.p_SetNextState(15,0.0f);
                                                                        }else{
                                                                            if(c_AppData.m_Player2().p_GetCurrentLevel()!=null){
                                                                                this.m_dialog.p_GetMLabel(40,true).p_Text2("");
                                                                                this.m_dialog.p_GetMLabel(45,true).p_Text2("COLLECT");
                                                                            }
                                                                            this.p_SetNextState(16,0.1f);
                                                                        }
                                                                    }
                                                                    c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
                                                                    this.m_dialog.p_GetMNode(320,true).p_Bloop(0.4f,256);
                                                                }else{
                                                                    if(p_state==15){
                                                                        c_SoundManager.m_PlaySound2("level_number_increment",0,1.0f,0,false,false);
                                                                        c_ButtonNode l_btn2=this.p_GetMButton(40,true);
                                                                        c_ParticleNode l_particle2=c_ParticleNode.m_CreateParticleNode2(l_btn2,0,l_btn2.p_Width()/2.0f,l_btn2.p_Height()/2.0f,"wsfx_next",1.2f,1.2f);
                                                                        l_particle2.p_FadeOut(0.25f,false,false,0).p_Delayed(3.5f);
                                                                        this.p_SetNextState(16,0.65f);
                                                                    }else{
                                                                        // The button text becomes "CONTINUE" at game end, or
                                                                        // the next level number, GameId+1, when a following
                                                                        // level exists or on a replay. "COLLECT" is left as
                                                                        // set in 14.
                                                                        if(p_state==16){
                                                                            if(c_AppData.m_Player2().p_GetCurrentLevel()==null && this.m_nextLevel==null){
                                                                                this.p_GetMButton(40,true).p_Pulse(0.25f,1.25f,0);
                                                                                c_LabelNode l_label4=this.m_dialog.p_GetMLabel(40,true);
                                                                                l_label4.p_Text2("CONTINUE");
                                                                            }else{
                                                                                c_BaseNode l_txtNode=this.p_GetMButton(40,true);
                                                                                if(this.m_nextLevel!=null || !this.m_newComplete){
                                                                                    l_txtNode.p_Pulse(0.25f,1.25f,0);
                                                                                    c_LabelNode l_label5=this.m_dialog.p_GetMLabel(40,true);
                                                                                    l_label5.p_Text2("LEVEL "+String.valueOf(this.m_level.m_GameId+1));
                                                                                }
                                                                            }
                                                                            if(c_AppData.m_GetFlag(8)){
                                                                                this.p_SetNextState(17,0.5f);
                                                                            }else{
                                                                                this.p_SetNextState(18,0.0f);
                                                                            }
                                                                        }else{
                                                                            // When the spelling bee dialog is already open, flag
                                                                            // 8 is cleared instead of opening a second one.
                                                                            if(p_state==17){
                                                                                if(c_SceneSpellingBeeDialog.m_IsOpen()){
                                                                                    c_AppData.m_SetFlag(8,false);
                                                                                }else{
                                                                                    new c_SceneSpellingBeeDialog().m_SceneSpellingBeeDialog_new(true);
                                                                                }
                                                                                this.p_SetNextState(18,0.0f);
                                                                            }else{
                                                                                // Final state. Nothing further is queued, and the
                                                                                // screen waits for button 40, enter or back to call
                                                                                // p_Close.
                                                                                if(p_state==18){
                                                                                    c_EnAppModule.m_HandleAppModulesShowIcons("win_finished");
                                                                                    c_EnAppModule.m_HandleAppModulesShowTutorial("win",this,false);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Builds the node tree that the rest of the class fetches by number. Several numbers name both
     * a group node and a label inside it (21, 40, 64), and the code reaches them with differently
     * typed getters.
     */
    public final int p_SetupPanels(){
        c_Panel l_root=this.p_PortraitPanel();
        c_Panel l_dialog=null;
        c_Panel l_glory=null;
        c_Panel l_giftTop=null;
        c_Panel l_gift=null;
        c_Panel l_bar=null;
        c_Panel l_barBG=null;
        c_Panel l_banner=null;
        c_Panel l_the2=null;
        c_Panel l_button=null;
        // Full-screen rectangle at 0.6 alpha, created hidden.
        c_Panel.m_AddMRectanglePanel(l_root,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
        l_dialog=c_Panel.m_AddMSlicedImagePanel(l_root,0.0f,0.0f,640.0f,960.0f,0,10,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMImagePanel(l_dialog,0.0f,60.0f,413.54f,107.3f,122,50,"title01",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
        l_glory=c_Panel.m_AddMNodePanel(l_dialog,0.0f,-100.0f,520.0f,520.0f,126,60).p_Anchor(0.5f,0.5f).p_Visible(false);
        c_Panel.m_AddMImagePanel(l_glory,0.0f,0.0f,488.8f,488.8f,30,61,"sun_rays",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMImagePanel(l_glory,0.0f,0.0f,488.8f,488.8f,30,63,"sun",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel l_hb2=c_Panel.m_AddMNodePanel(l_glory,-2.0f,-2.0f,520.0f,100.0f,30,64).p_Anchor(0.5f,0.5f);
        l_the2=c_Panel.m_AddMLabelPanel(l_hb2,0.0f,0.0f,520.0f,60.0f,0,64,"","hdr",50.0f,6176267,0,0,true,false);
        l_the2.p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(l_hb2,0.0f,68.0f,520.0f,32.0f,0,65,"BRILLIANCE","hdr",30.0f,6176267,0,0,true,false);
        // l_glory is reused here for the headline group, node 21, which holds label 21 and its
        // shadow label 20.
        l_glory=c_Panel.m_AddMNodePanel(l_dialog,0.0f,150.0f,640.0f,70.0f,26,21).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(l_glory,0.0f,0.0f,640.0f,70.0f,30,21,"victory","hdr",40.0f,16777215,0,0,false,false);
        // Shadow copy: same text, 3 px lower, at one-third alpha. Labels 140 and 206 follow the
        // same pattern.
        c_Panel.m_AddMLabelPanel(l_glory,0.0f,3.0f,640.0f,70.0f,30,20,"victory","hdr",40.0f,0,0,0,false,false).p_Alpha2(0.33f);
        l_giftTop=c_Panel.m_AddMNodePanel(l_dialog,0.0f,290.0f,500.0f,90.0f,124,99).p_Visible(false).p_Anchor(0.5f,0.5f);
        l_gift=c_Panel.m_AddMNodePanel(l_giftTop,0.0f,0.0f,500.0f,90.0f,126,100).p_Anchor(0.5f,0.5f).p_LocalZ(-3);
        c_Panel.m_AddMLabelPanel(l_gift,0.0f,12.0f,500.0f,32.0f,26,145,"","hdr",30.0f,16777215,0,0,false,false);
        c_Panel.m_AddMLabelPanel(l_gift,0.0f,15.0f,500.0f,32.0f,26,140,"","hdr",30.0f,0,0,0,false,false).p_Alpha2(0.33f);
        l_bar=c_Panel.m_AddMSlicedImagePanel(l_gift,0.0f,0.0f,500.0f,40.0f,12,110,"progress_base",0,0.5f,0.5f,1.0f,1.0f,16777215);
        l_barBG=c_Panel.m_AddMSlicedImagePanel(l_bar,0.0f,0.0f,500.0f,40.0f,30,120,"progress_fill",0,0.5f,0.5f,1.0f,1.0f,16777215);
        l_barBG.p_Color2(this.m_level.m_Set.m_TileBgColor2);
        c_Panel.m_AddMNodePanel(l_bar,0.0f,0.0f,100.0f,100.0f,30,199).p_Anchor(0.5f,0.5f);
        // l_giftTop now becomes gift node 200 inside bar group 99. State 13 slides it from this
        // offset onto marker 199.
        l_giftTop=c_Panel.m_AddMNodePanel(l_giftTop,-50.0f,-10.0f,80.0f,80.0f,20,200).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMImagePanel(l_giftTop,0.0f,0.0f,80.0f,80.0f,26,201,"gift_blue_bottom",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMImagePanel(l_giftTop,0.0f,0.0f,80.0f,80.0f,26,202,"gift_blue_lid",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.125f,0.43f);
        c_Panel.m_AddMImagePanel(l_giftTop,0.0f,0.0f,80.0f,80.0f,26,208,"gift_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Alpha2(0.2f);
        c_Panel.m_AddMParticlePanel(l_giftTop,0.0f,0.0f,1.0f,1.0f,30,209,"wsfx_slowsparkle01");
        c_Panel.m_AddMParticlePanel(l_giftTop,0.0f,0.0f,1.0f,1.0f,30,210,"wsfx_dailyopen").p_Visible(false);
        l_gift=c_Panel.m_AddMNodePanel(l_giftTop,0.0f,0.0f,220.0f,220.0f,28,203).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(-1).p_Scale(0.35f,0.35f);
        c_Panel.m_AddMImagePanel(l_gift,0.0f,0.0f,200.0f,200.0f,28,204,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        l_the2=c_Panel.m_AddMLabelPanel(l_gift,0.0f,-50.0f,200.0f,50.0f,28,207,"100","hdr",50.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(l_the2,0.0f,3.0f,200.0f,50.0f,30,206,"100","hdr",50.0f,0,0,0,false,false).p_Alpha2(0.33f).p_Anchor(0.5f,0.5f).p_LocalZ(-1);
        // Node 46 sits beside reward label 207 and is where the coin reward flight starts in
        // p_Close.
        c_Panel.m_AddMNodePanel(l_the2,90.0f,0.0f,30.0f,30.0f,30,46);
        l_banner=c_Panel.m_AddMNodePanel(l_dialog,0.0f,310.0f,500.0f,56.0f,124,30).p_Anchor(0.5f,0.5f).p_Visible(false);
        c_Panel.m_AddMSlicedImagePanel(l_banner,0.0f,0.0f,500.0f,56.0f,0,30,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(this.m_level.m_Set.m_CalloutBgColor).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(l_banner,0.0f,0.0f,500.0f,56.0f,0,32,this.m_level.m_Set.m_DisplayName.toUpperCase()+" PUZZLES COMPLETE!","hdr",32.0f,this.m_level.m_Set.m_CalloutTextColor,0,0,false,false);
        c_Panel l_bank=c_Panel.m_AddMNodePanel(l_dialog,0.0f,0.0f,420.0f,150.0f,380,305);
        // The coin image and the bank button (300, which opens the piggy bank dialog) are added
        // only when the piggy bank can be used. AnimateCoin reads node 314 for its size.
        if(c_PiggyBank.m_IsActive() || this.m_piggyBankShouldSetActive){
            c_Panel.m_AddMImagePanel(l_dialog,0.0f,0.0f,60.0f,60.0f,126,314,"coin",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
            c_Panel.m_AddMButtonPanel(l_bank,0.0f,0.0f,108.0f,108.0f,126,300,"button_piggybank_front","click",false,0.0f,false).p_Anchor(0.5f,0.5f);
        }
        l_button=c_Panel.m_AddMNodePanel(l_dialog,0.0f,110.0f,300.0f,160.0f,60,320).p_Visible(false).p_Anchor(0.5f,0.5f);
        l_the2=c_Panel.m_AddMButtonPanel(l_button,0.0f,0.0f,300.0f,100.0f,126,40,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(l_the2,0.0f,0.0f,300.0f,100.0f,0,40,"NEXT","hdr",34.0f,16777215,0,0,false,false);
        c_Panel.m_AddMLabelPanel(l_the2,0.0f,0.0f,300.0f,100.0f,0,45,"","hdr",34.0f,16777215,0,0,false,false);
        // Lays the panels out for the screen. p_OnResize re-applies the changes made later to
        // these nodes.
        this.p_SizeToScreen(0.0f);
        return 0;
    }
    /**
     * Fills the set label and progress bar for State 1. With no current level, the bar and gift
     * are hidden and "Game Complete!" is shown in 48 pt, 30 px lower. When the completed level is
     * new, or its set is the current one, the bar is used. Otherwise the bar is hidden and "Level
     * n Complete" is shown in 48 pt.
     */
    public final int p_SetupProgressBar(){
        c_GameLevel l_nextLevel=c_AppData.m_Player2().p_GetCurrentLevel();
        String l_levelString="";
        if(l_nextLevel==null){
            this.p_GetMSlicedImage(110,true).p_Visible(false);
            this.p_GetMNode(200,true).p_Visible(false);
            l_levelString="Game Complete!";
            this.p_GetMLabel(145,true).p_FontSize2(48.0f);
            this.p_GetMLabel(140,true).p_FontSize2(48.0f);
            c_BaseNode l_title=this.p_GetMLabel(145,true);
            c_LabelNode l_label=this.p_GetMLabel(145,true);
            l_label.p_Y2(l_title.p_Y()+30.0f);
            c_BaseNode l_title2=this.p_GetMLabel(140,true);
            c_LabelNode l_labelb=this.p_GetMLabel(140,true);
            l_labelb.p_Y2(l_title2.p_Y()+30.0f);
        }else{
            if(this.m_newComplete || this.m_level.m_Set==l_nextLevel.m_Set){
                int l_levelId=0;
                int l_lastLevelId=this.m_level.m_Set.p_GetLastLevel().m_GameId;
                // A new completion starts at m_Id of the count, and state 6 tweens one step
                // further. A replay starts at m_Id+1. For example, a new completion with m_Id 4 in
                // a 10-level set shows "4/10" and starts the bar at 0.4 with a 0.1 tick.
                if(this.m_newComplete){
                    l_levelString=this.m_level.m_Set.m_DisplayName.toUpperCase()+" "+String.valueOf(this.m_level.m_Id)+"/"+String.valueOf(this.m_level.m_Set.p_GetLevelCount());
                    l_levelId=this.m_level.m_Id;
                }else{
                    l_levelString=this.m_level.m_Set.m_DisplayName.toUpperCase()+" "+String.valueOf(this.m_level.m_Id+1)+"/"+String.valueOf(this.m_level.m_Set.p_GetLevelCount());
                    l_levelId=this.m_level.m_Id+1;
                }
                this.m_baseBarPercent=(float)l_levelId/(float)this.m_level.m_Set.p_GetLevelCount();
                this.m_barTickPercent=1.0f/(float)this.m_level.m_Set.p_GetLevelCount();
                this.m_barAnimTimer=0.3f;
                this.m_barAnimTime=0.3f;
                this.p_SetProgressBar(this.m_baseBarPercent);
                this.p_GetMLabel(145,true).p_FontSize2(32.0f);
                this.p_GetMLabel(140,true).p_FontSize2(32.0f);
            }else{
                this.p_GetMSlicedImage(110,true).p_Visible(false);
                this.p_GetMNode(200,true).p_Visible(false);
                l_levelString="Level "+String.valueOf(this.m_level.m_GameId)+" Complete";
                this.p_GetMLabel(145,true).p_FontSize2(48.0f);
                this.p_GetMLabel(140,true).p_FontSize2(48.0f);
            }
        }
        this.p_GetMLabel(145,true).p_Text2(l_levelString);
        this.p_GetMLabel(140,true).p_Text2(l_levelString);
        return 0;
    }
    /**
     * Every field starts at zero, null or false. m_dialog stays null until State 1, and
     * m_piggyBankSounds until state 21.
     */
    c_SceneWinDialog(){
        this.m_game=null;
        this.m_level=null;
        this.m_newComplete=false;
        this.m_delay=0.0f;
        this.m_piggyBankShouldSetActive=false;
        this.m_nextLevel=null;
        this.m_rewardType=0;
        this.m_rewardCount=0;
        this.m_iconsVisible=0;
        this.m_state=0;
        this.m_nextStateTimer=0.0f;
        this.m_dialog=null;
        this.m_awardedPoints=0;
        this.m_baseBarPercent=0.0f;
        this.m_barTickPercent=0.0f;
        this.m_barAnimTimer=0.0f;
        this.m_barAnimTime=0.0f;
        this.m_awardPoints=0;
        this.m_awardTime=0.0f;
        this.m_awardTimePerPoint=0.0f;
        this.m_awardingPoints=false;
        this.m_updatingBar=false;
        this.m_showAdDone=false;
        this.m_piggybankDone=false;
        this.m_piggyBankFull=false;
        this.m_piggyBankWaitTimer=0.0f;
        this.m_piggyCoinsDelta=0;
        this.m_piggyCoinsPending=0;
        this.m_piggyBankFillTimer=0.0f;
        this.m_piggyBankSounds=null;
        this.m_piggyBankPulseTimer=0.0f;
        this.m_autoShowedAd=false;
        this.m_nextState=0;
        this.m_done=false;
        this.m_finishTimer=0.0f;
        this.m_loadNextScene=false;
        this.m_piggyBankFilling=false;
        this.m_awardTimer=0.0f;
    }
}

/*
 * Keeps one process-wide icon bar scene in the static m_instance and offers static calls that
 * forward to the icons it owns: coins, bee, piggy bank, extra words, dictionaries, video, logo and
 * others. The bar is built lazily by m_Create or m_Show, and p_OnDestroy replaces a destroyed bar
 * with a new one at once. Construction builds the icon zones and icons, sets up portrait panels,
 * generates the scene, adds it to c_EngineApp and subscribes to two events that pause and resume
 * updates. Some forwarders return quietly when no bar exists; the rest need m_Create or m_Show to
 * have run first.
 */
package com.solvelix.wordvistas;

class c_IconBar extends c_IconScene {
    /**
     * Zones built in m_IconBar_new; the bottom-middle zone built there is not kept in any field of
     * this class.
     */
    c_IconZone m_iconZoneRight = null;
    c_IconZone m_iconZoneLeft = null;
    c_IconZone m_iconZoneBottom = null;
    c_SettingsIcon m_settingsIcon = null;
    c_BackIcon m_backIcon = null;
    c_LevelsIcon m_levelsIcon = null;
    c_CoinsIcon m_coinIcon = null;
    c_ScoreIcon m_scoreIcon = null;
    c_ExtraWordIcon m_extraWordIcon = null;
    c_LogoIcon m_logoIcon = null;
    c_VideoIcon m_videoIcon = null;
    c_DailyPointsIcon m_dailyPointsIcon = null;
    c_DictionaryIcon m_dictionaryIcon = null;
    c_DictionaryHistoryIcon m_dictionaryIcon2 = null;
    c_BeeIcon m_beeIcon = null;
    c_PiggyBankIcon m_piggyBankIcon = null;
    /**
     * Set by event 10001 and cleared by event 10002 in p_HandleEvent; while it is true, p_Update
     * skips the whole scene update, icons included.
     */
    boolean m_paused = false;

    static int m_GAME_SCENE;

    /**
     * The single bar that every static method reaches. It is assigned inside m_IconBar_new before
     * any zone or icon is built, and it is replaced in p_OnDestroy.
     */
    static c_IconBar m_instance;

    /**
     * The int results of these static forwarders carry no data; each one returns 0.
     */
    public static int m_AdjustPendingCoins(int n) {
        m_instance.m_coinIcon.p_AdjustPending(n);
        return 0;
    }

    public static int m_AdjustPiggyBankZOrder(int adjustment) {
        if (m_instance != null)
            m_instance.m_piggyBankIcon.p_AdjustZOrder(adjustment);
        return 0;
    }

    public static int m_BeeIconTouchable(boolean t) {
        if (m_instance != null)
            m_instance.m_beeIcon.p_Touchable2(t);
        return 0;
    }

    public static int m_BeesAdded() {
        if (m_instance != null && m_instance.m_beeIcon != null)
            m_instance.m_beeIcon.p_OnBeesAdded();
        return 0;
    }

    public static int m_CleanUp() {
        if (m_instance != null)
            m_instance.p_DoCleanUp();
        return 0;
    }

    public static int m_ClearExtraWords() {
        m_instance.m_extraWordIcon.p_ClearExtraWords();
        return 0;
    }

    public static int m_ClearPendingCoins() {
        m_instance.m_coinIcon.p_ClearPending();
        return 0;
    }

    public static int m_CoinIconTouchable(boolean t) {
        if (m_instance != null)
            m_instance.m_coinIcon.p_Touchable2(t);
        return 0;
    }

    /**
     * Chooses between animation and a plain refresh by the source rectangle. With x=40, y=300,
     * w=64, h=64, the n coins fly from that box to the coin icon using the "coin" image. If w or h
     * is 0, only p_OnCoinsAdded runs, and n, x, y and animate are ignored. Nothing happens when no
     * bar exists.
     */
    public static int m_CoinsAdded(int n, float x, float y, float w, float h, boolean animate) {
        if (m_instance != null) {
            if (w > 0.0f && h > 0.0f) {
                m_instance.m_coinIcon.p_AnimateCoinsToIcon(n, "coin", x, y, w, h, 1, true, animate);
            } else {
                m_instance.m_coinIcon.p_OnCoinsAdded();
            }
        }
        return 0;
    }

    /**
     * Builds the bar only when none exists, so repeated calls keep the same instance.
     */
    public static int m_Create() {
        if (m_instance == null)
            m_instance = (new c_IconBar()).m_IconBar_new();
        return 0;
    }

    public static int m_ExtraWordAdded(c_LabelNode node, String lastExtraWord, boolean animate) {
        m_instance.m_extraWordIcon.p_AnimateWordToIcon(node, lastExtraWord, animate);
        return 0;
    }

    public static int m_FlashExtraWord(float duration) {
        if (m_instance != null)
            m_instance.m_extraWordIcon.p_Flash2(duration);
        return 0;
    }

    public static c_ButtonNode m_GetBeeButton() {
        return m_instance.m_beeIcon.p_GetBeeButton();
    }

    public static c_BaseNode m_GetBeeNode() {
        return m_instance.m_beeIcon.p_GetNode();
    }

    /**
     * Returns null when no bar exists, as the other getters written with a ternary do; the getters
     * without one need a bar.
     */
    public static c_BaseNode m_GetDailyBarStar(int offset) {
        return m_instance != null ? m_instance.m_dailyPointsIcon.p_GetDailyBarStar(offset) : null;
    }

    public static c_DailyPointsIcon m_GetDailyPointsIcon() {
        return m_instance.m_dailyPointsIcon;
    }

    public static c_ButtonNode m_GetExtraWordsButton() {
        return m_instance != null ? bb_std_lang.as(c_ButtonNode.class, m_instance.m_extraWordIcon.p_Node()) : null;
    }

    public static c_LevelsIcon m_GetLevelsIcon() {
        return m_instance != null ? m_instance.m_levelsIcon : null;
    }

    /**
     * Looks the button up on the piggy bank node by its numeric id; the shop and video getters do
     * the same with their own ids.
     */
    public static c_ButtonNode m_GetPiggyBankButton() {
        return m_instance != null ? m_instance.m_piggyBankIcon.p_Node().p_GetMButton(170, false) : null;
    }

    public static c_ButtonNode m_GetShopButton() {
        return m_instance != null ? m_instance.m_coinIcon.p_Node().p_GetMButton(30, false) : null;
    }

    public static boolean m_GetShowingVideoButton() {
        return m_instance.m_videoIcon.p_GetShowingVideoButton();
    }

    public static c_ButtonNode m_GetVideoButton() {
        return m_instance != null ? m_instance.m_videoIcon.p_Node().p_GetMButton(80, false) : null;
    }

    public static c_VideoIcon m_GetVideoIcon() {
        return m_instance.m_videoIcon;
    }

    public static int m_GiveExtraWordCoins(String extraWords) {
        m_instance.m_extraWordIcon.p_GiveCoins(extraWords);
        return 0;
    }

    /**
     * exclusive is passed as the immediate flag of p_DoHide, which acts only when that flag is
     * true, so m_Hide(tag, false) changes nothing.
     */
    public static int m_Hide(int exclusivetag, boolean exclusive) {
        if (m_instance != null)
            m_instance.p_DoHide(exclusivetag, exclusive);
        return 0;
    }

    public static int m_HidePiggyBank(boolean hide) {
        if (m_instance != null && m_instance.m_piggyBankIcon != null)
            m_instance.m_piggyBankIcon.p_SetForceHide(hide);
        return 0;
    }

    public static int m_IconsTouchable(boolean touchable) {
        if (m_instance != null)
            m_instance.p_SetTouchable(touchable);
        return 0;
    }

    public static boolean m_IsBeeIconAvailable() {
        return m_instance != null && m_instance.m_beeIcon != null ? m_instance.m_beeIcon.p_Available() : false;
    }

    public static int m_PiggyBankSuspendChanges(boolean suspend) {
        if (m_instance != null)
            m_instance.m_piggyBankIcon.p_SuspendChanges(suspend);
        return 0;
    }

    public static int m_RedeemExtraWords(String extraWords) {
        m_instance.m_extraWordIcon.p_RedeemExtraWords(extraWords);
        return 0;
    }

    /**
     * Puts global Z 10 back on the bee node after m_SetBeeZOrder changed it. The coin and piggy
     * bank resets use the same value, and the piggy bank reset also calls its own p_ResetZOrder.
     */
    public static int m_ResetBeeZOrder() {
        if (m_instance != null)
            m_instance.m_beeIcon.p_Node().p_GlobalZ(10);
        return 0;
    }

    public static int m_ResetCoinsZOrder() {
        if (m_instance != null)
            m_instance.m_coinIcon.p_Node().p_GlobalZ(10);
        return 0;
    }

    public static int m_ResetPiggyBankZOrder() {
        if (m_instance != null) {
            m_instance.m_piggyBankIcon.p_Node().p_GlobalZ(10);
            m_instance.m_piggyBankIcon.p_ResetZOrder();
        }
        return 0;
    }

    /**
     * Undoes the most recent m_SetZOrder by popping the saved scene order; see p_DoSetZOrder.
     */
    public static int m_ResetZOrder() {
        if (m_instance != null)
            m_instance.p_DoResetZOrder();
        return 0;
    }

    public static int m_SetBeeNum(int i) {
        if (m_instance != null) {
            if (m_instance.m_beeIcon != null)
                m_instance.m_beeIcon.p_SetBeeNum(i);
        }
        return 0;
    }

    public static int m_SetBeeZOrder(int z) {
        if (m_instance != null)
            m_instance.m_beeIcon.p_Node().p_GlobalZ(z);
        return 0;
    }

    public static int m_SetCoinsZOrder(int z) {
        if (m_instance != null)
            m_instance.m_coinIcon.p_Node().p_GlobalZ(z);
        return 0;
    }

    public static int m_SetDictionaryTimer(float time, boolean autoRemove) {
        m_instance.m_dictionaryIcon2.p_SetTimer3(time, autoRemove);
        return 0;
    }

    public static int m_SetExtraWordOpen(boolean open) {
        if (m_instance != null)
            m_instance.m_extraWordIcon.p_SetOpen(open);
        return 0;
    }

    public static int m_SetOffersEnabled(boolean enabled) {
        m_instance.m_coinIcon.p_SetOffersEnabled(enabled);
        return 0;
    }

    public static int m_SetPiggyToWinScreenPosition(boolean winScreen) {
        m_instance.m_piggyBankIcon.p_SetToWinScreenPosition(winScreen);
        return 0;
    }

    public static int m_SetSmallLogo(boolean small, float delay) {
        if (m_instance != null)
            m_instance.m_logoIcon.p_SetSmallLogo(small, delay);
        return 0;
    }

    public static int m_SetZOrder(int zOrder) {
        if (m_instance != null)
            m_instance.p_DoSetZOrder(zOrder);
        return 0;
    }

    /**
     * Both dictionary icons get the same game here, and each word passed to m_WordAdded also
     * reaches both of them.
     */
    public static int m_SetupDictionary(c_Game game) {
        m_instance.m_dictionaryIcon.p_SetupDictionary(game);
        m_instance.m_dictionaryIcon2.p_SetupDictionary(game);
        return 0;
    }

    public static int m_SetupExtraWords(c_Game game) {
        m_instance.m_extraWordIcon.p_SetupExtraWords(game);
        return 0;
    }

    /**
     * Unlike the other forwarders, this one creates the bar on demand, so showing icons does not
     * depend on an earlier m_Create.
     */
    public static int m_Show(int exclusiveTag, boolean exclusive) {
        if (m_instance == null)
            m_instance = (new c_IconBar()).m_IconBar_new();
        m_instance.p_DoShow(exclusiveTag, exclusive);
        return 0;
    }

    public static int m_ShowPiggyBankParticles() {
        if (m_instance != null && m_instance.m_piggyBankIcon != null)
            m_instance.m_piggyBankIcon.p_ShowParticles();
        return 0;
    }

    /**
     * Sets the flag on the logo icon directly instead of through a method; what the flag does is
     * handled inside c_LogoIcon.
     */
    public static int m_SkipNextLogoFadeIn() {
        if (m_instance != null)
            m_instance.m_logoIcon.m_skipNextFadeIn = true;
        return 0;
    }

    public static int m_UpdatePiggyBankDisplay(int total, float duration, boolean keepPendingCoins) {
        if (m_instance != null && m_instance.m_piggyBankIcon != null)
            m_instance.m_piggyBankIcon.p_UpdateDisplay(total, duration, keepPendingCoins);
        return 0;
    }

    /**
     * Toggles only the scene node's visibility and does not call p_DoShow or p_DoHide.
     */
    public static int m_Visible(boolean visible) {
        if (m_instance != null)
            m_instance.p_SceneNode().p_Visible(visible);
        return 0;
    }

    public static int m_WordAdded(String word) {
        m_instance.m_dictionaryIcon.p_AddWord(word);
        m_instance.m_dictionaryIcon2.p_AddWord(word);
        return 0;
    }

    /**
     * Names the scene "iconbar", makes it portrait only, and starts the dynamic zone panel ids at
     * 1000.
     */
    public final c_IconBar m_IconBar_new() {
        super.m_IconScene_new("iconbar", true, 1000);
        // Assigned before any zone or icon is built, so static calls made while they are being
        // constructed already find this bar.
        m_instance = this;
        // The last argument to each zone is its name.
        new c_IconZone().m_IconZone_new(this, 0.0f, 0.0f, 72.0f, 72.0f, 124.0f, 6, "bot_mid_zone");
        m_iconZoneRight = new c_IconZone().m_IconZone_new(this, 18.0f, 250.0f, 120.0f, 180.0f, 114.0f, 1, "right_vert_zone");
        m_iconZoneLeft = new c_IconZone().m_IconZone_new(this, 18.0f, 250.0f, 120.0f, 180.0f, 106.0f, 1, "left_vert_zone");
        m_iconZoneBottom = new c_IconZone().m_IconZone_new(this, 0.0f, 12.0f, 622.0f, 108.0f, 1916.0f, 3, "bottom_zone");
        // Only the bottom zone is switched to the spaced-out layout.
        m_iconZoneBottom.p_SetIconsSpacedOut();
        // Icons from app modules are handled before the built-in icons are created, so they come
        // first in construction order.
        c_EnAppModule.m_HandleAppModulesIcons(this);
        // The build icon and the ad icon are kept in no field, so no static call here can reach
        // them.
        new c_BuildIcon().m_BuildIcon_new(this);
        this.m_settingsIcon = new c_SettingsIcon().m_SettingsIcon_new(this);
        this.m_backIcon = new c_BackIcon().m_BackIcon_new(this);
        this.m_levelsIcon = new c_LevelsIcon().m_LevelsIcon_new(this);
        this.m_coinIcon = new c_CoinsIcon().m_CoinsIcon_new(this);
        this.m_scoreIcon = new c_ScoreIcon().m_ScoreIcon_new(this);
        this.m_extraWordIcon = new c_ExtraWordIcon().m_ExtraWordIcon_new(this);
        this.m_logoIcon = new c_LogoIcon().m_LogoIcon_new(this);
        this.m_videoIcon = new c_VideoIcon().m_VideoIcon_new(this);
        this.m_dailyPointsIcon = new c_DailyPointsIcon().m_DailyPointsIcon_new(this);
        this.m_dictionaryIcon = new c_DictionaryIcon().m_DictionaryIcon_new(this, 2048, "dictionary");
        this.m_dictionaryIcon2 = new c_DictionaryHistoryIcon().m_DictionaryHistoryIcon_new(this);
        this.m_beeIcon = new c_BeeIcon().m_BeeIcon_new(this);
        this.m_piggyBankIcon = new c_PiggyBankIcon().m_PiggyBankIcon_new(this);
        new c_WordChumsAdIcon().m_WordChumsAdIcon_new(this);
        // Sets up the panels first, then generates the scene and hands its nodes to the zones and
        // icons, then gives the scene z order 10 and adds it to the engine.
        p_SetupPanels();
        super.p_AutoGenScene();
        super.p_SetSceneZOrder(10);
        c_EngineApp.m_AddScene(this);
        // Subscribing here routes events 10001 and 10002 to p_HandleEvent, which pauses and
        // resumes the bar.
        p_EventWatcher().p_WatchEvent(10002);
        p_EventWatcher().p_WatchEvent(10001);
        return this;
    }

    /**
     * Only the two pause events are consumed here; every other event goes on to the base scene
     * handler.
     */
    public final int p_HandleEvent(int event, c_EventData eventData0, c_EventData eventData1, c_EventData eventData2) {
        if (event == 10001) {
            this.m_paused = true;
        } else if (event == 10002) {
            this.m_paused = false;
        } else {
            super.p_HandleEvent(event, eventData0, eventData1, eventData2);
        }
        return 0;
    }

    /**
     * Replaces the destroyed bar with a freshly built one, which adds itself to the engine again,
     * so a bar exists once more after destruction.
     */
    @Override
    public final int p_OnDestroy() {
        m_instance = new c_IconBar().m_IconBar_new();
        return 0;
    }

    public final int p_SetupPanels() {
        // Adds the icon panels first, then sizes the scene to the screen with the argument 0.
        p_SetupIconPanels();
        super.p_SizeToScreen(0.0f);
        return 0;
    }

    /**
     * While paused, neither the icons nor the base scene update, because the icon update runs
     * inside c_IconScene.p_Update.
     */
    public final int p_Update(float dt) {
        if (this.m_paused) return 0;
        super.p_Update(dt);
        return 0;
    }
}

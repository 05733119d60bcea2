/*
 * Runs a piggy bank on persisted app data using item slots 108 (coins held), 109 (minimum), 110
 * (maximum) and 111 (last amount added), and flags 12 (enabled), 13 (active) and 14 (shutdown).
 * The bank is active only when it is enabled, not shut down and activated. AddCoins caps deposits
 * at the maximum, and the shutdown flag is recomputed from days since install.
 */
package com.solvelix.wordvistas;

class c_PiggyBank{

    /**
     * With max 100 and 90 held, adding 25 stores 10, sets the bank to 100, raises flag 15 and
     * returns 10. If the bank was already full, item 111 records the offered amount and 0 is
     * returned. Every active call clears flag 16 and requests a save; an inactive bank returns 0
     * and changes nothing.
     */
    public static int m_AddCoins(int coins){
        if(m_IsActive()){
            if(m_IsFull()){

                c_AppData.m_SetItem(111,coins);
                c_AppAnalytics.m_OnPiggyBank("full",0,"");
                coins=0;
            }else{
                if(m_GetNumCoins()+coins>=m_GetMaxCoins()){

                    coins=m_GetMaxCoins()-m_GetNumCoins();
                    m_SetFull();
                    c_AppData.m_SetFlag(15,true);
                }else{
                    c_AppData.m_AdjustItem(108,coins);
                }
                c_AppData.m_SetItem(111,coins);
                c_EventManager.m_CallEvent3(10072,coins);

                c_AppAnalytics.m_OnPiggyBank("coinsAdded",coins,"");
            }
            c_AppData.m_SetFlag(16,false);

            c_AppData.m_RequestSave(true);
            return coins;
        }
        return 0;
    }

    public static int m_GetMaxCoins(){
        return c_AppData.m_GetItem(110);
    }

    public static int m_GetMinCoins(){
        return c_AppData.m_GetItem(109);
    }

    public static int m_GetNumCoins(){
        return c_AppData.m_GetItem(108);
    }

    public static int m_GetNumCoinsPerLevel(c_Game game){
        int coins=c_AppData.m_GetItem(113);

        return coins;
    }

    public static boolean m_IsActive(){
        return m_IsEnabled() && c_AppData.m_GetFlag(13);
    }

    public static boolean m_IsBuyable(){
        // Needs a positive minimum and at least that many coins held.
        return m_IsActive() && m_GetMinCoins()>0 && m_GetNumCoins()>=m_GetMinCoins();
    }

    public static boolean m_IsEnabled(){
        boolean enabled=c_AppData.m_GetFlag(12);
        boolean shutdown=c_AppData.m_GetFlag(14);
        return enabled && !shutdown;
    }

    public static boolean m_IsFull(){
        return m_IsActive() && m_GetMaxCoins()>0 && m_GetNumCoins()>=m_GetMaxCoins();
    }

    public static int m_ResetCoins(){
        c_AppData.m_SetItem(108,0);

        c_AppData.m_SetItem(111,0);

        return 0;
    }

    /**
     * force skips the ShouldSetActive check; reset zeroes the coins held and the last amount
     * added.
     */
    public static int m_SetActive(boolean force,boolean reset){
        if((!m_ShouldSetActive() && !force)){
            return 0;
        }

        c_AppData.m_SetFlag(13,true);

        if(reset){
            m_ResetCoins();
        }
        c_AppAnalytics.m_OnPiggyBank("enabled",m_GetNumCoins(),"");

        c_AppData.m_RequestSave(true);
        return 0;
    }

    public static int m_SetEnabled(boolean enable){
        return c_AppData.m_SetFlag(12,enable);
    }

    public static int m_SetFull(){
        c_AppData.m_SetItem(108,m_GetMaxCoins());
        return 0;
    }

    public static int m_SetShutdown(boolean enable){
        c_AppData.m_SetFlag(14,enable);
        return 0;
    }

    /**
     * True only when enabled, not yet active and item 112 lies between 0 and the unlocked level.
     * For example, 112 = 5 is true at level 7 and false at level 3.
     */
    public static boolean m_ShouldSetActive(){
        int level=c_AppData.m_GetUnlockedLevel();
        boolean disabled=!m_IsEnabled();
        boolean active=m_IsActive();

        boolean belowZero=c_AppData.m_GetItem(112)<0;
        boolean notReached=c_AppData.m_GetItem(112)>level;
        return (!disabled && !active && !belowZero && !notReached);
    }

    public static int m_Update(){
        m_UpdateShutdownTimer();
        return 0;
    }

    public static int m_UpdateShutdownTimer(){
        // The day threshold comes from EnIf2 choosing between items 115 and 116 by whether item
        // 114 is positive; the flag is rewritten each call, so shutdown can also clear.
        int days=bb_enif.g_EnIf2(c_AppData.m_GetItem(114)>0,c_AppData.m_GetItem(115),c_AppData.m_GetItem(116));

        if(c_AppData.m_GetDaysSinceInstall()>=days){
            m_SetShutdown(true);
        }else{
            m_SetShutdown(false);
        }
        return 0;
    }
}

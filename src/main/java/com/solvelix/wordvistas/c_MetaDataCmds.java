/*
 * After the metadata's first load, resets the game index and builds a fresh c_EditGameData as the
 * current game.
 */
package com.solvelix.wordvistas;

class c_MetaDataCmds {
    static int m_gameIndex = 0;
    static c_EditGameData m_game = null;

    public static int m_LoadGame(){
        bb_engineapp.g_ScreenLog("***** loading game: ", 0);
        m_game = new c_EditGameData().m_EditGameData_new3(true);

        return 0;
    }
    public static int m_OnMetaDataLoaded(){
        bb_engineapp.g_ScreenLog("***** meta data loaded", 0);

        m_gameIndex = 0;
        m_LoadGame();
        return 0;
    }
}

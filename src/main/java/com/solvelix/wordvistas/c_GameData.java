/*
 * Loads game-wide data either from a Firebase query on "app/gameData/" or from a bundled JSON
 * file, and sends it through p_OnLoad. p_OnLoad raises the static next level id, rebuilds the
 * acknowledgment pool and hands store variants to their loader. m_Create builds the single shared
 * instance once, and m_Loaded2 reports whether a load has finished.
 */
package com.solvelix.wordvistas;

class c_GameData extends Object implements c_IFirebaseQueryOnData{
    static boolean m_loaded;
    static c_GameData m_instance;
    static boolean m_useFireBase;
    public static int m_Create(boolean t_firebase){
        if(c_GameData.m_instance==null){
            c_GameData.m_instance = new c_GameData().m_GameData_new(t_firebase);
        }
        return 0;
    }
    public static boolean m_Loaded2(){
        return c_GameData.m_loaded;
    }
    public final c_GameData m_GameData_new(boolean t_firebase){
        c_GameData.m_useFireBase = t_firebase;
        // With Firebase, p_OnLoad runs from the query callback rather than here, so it can run
        // again when later data arrives.
        if(c_GameData.m_useFireBase){
            c_Firebase.m_Database2().p_Child("app/gameData/").p_Query().p_On("value",this,null,0);
        }else{
            this.p_OnLoad(new c_EnJsonObject().m_EnJsonObject_new4(bb_app.g_LoadString("data/game_data.json")));
        }
        return this;
    }
    public final c_GameData m_GameData_new2(){
        return this;
    }
    public final int p_FirebaseQueryOnData(c_FirebaseQuery t_query,int t_eventType,String t_prevChildKey,c_FirebaseListener t_listener){
        c_FirebaseSnapshot t_snapshot = t_listener.p_GetSnapshot(-1);
        if(t_snapshot!=null){
            this.p_OnLoad(t_snapshot.p_ValObject());
        }
        return 0;
    }
    public final int p_OnLoad(c_EnJsonObject t_gameData){
        if(t_gameData!=null){
            int t_nextLevelId = t_gameData.p_Get5("nextLevelId",0);
            // The stored id is only ever raised, so data with a lower value never moves it back.
            if(c_GameData.m_nextLevelId<t_nextLevelId){
                c_GameData.m_nextLevelId = t_nextLevelId;
            }
            c_EnJsonObject t_ackJson = t_gameData.p_GetObject("acknowledgments");
            if(t_ackJson!=null){
                // The pool is cleared first so a repeated load replaces entries instead of adding
                // duplicates to the stack and the total weight.
                c_GameAcknowledgment.m_Clear();
                c_KeyEnumerator2 t_k=t_ackJson.p_Keys().p_ObjectEnumerator();
                while(t_k.p_HasNext()){
                    String t_key = t_k.p_NextObject();
                    new c_GameAcknowledgment().m_GameAcknowledgment_new(t_ackJson.p_GetObject(t_key));
                }
            }
            c_EnJsonObject t_storeVariantsJson = t_gameData.p_GetObject("storeVariants");
            if(t_storeVariantsJson!=null){
                c_StoreVariants.m_Load(t_storeVariantsJson);
            }
        }
        // Set even when the data was null, so m_Loaded2 reports true after any completed load
        // attempt.
        c_GameData.m_loaded = true;
        return 0;
    }
    static int m_nextLevelId;
}

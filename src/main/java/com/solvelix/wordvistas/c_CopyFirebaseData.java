/*
 * Copies the data at one database path to another, optionally deleting the source afterwards to
 * make it a move. The constructor stores the paths, registers the instance in the shared static
 * stack and issues a one-shot value query. p_FirebaseQueryOnData receives the result, writes the
 * snapshot to the target path and removes the instance from the stack. Around each database call
 * the path prefix flag is switched off and then restored, so other code keeps its prefix setting.
 */
package com.solvelix.wordvistas;

class c_CopyFirebaseData implements c_IFirebaseQueryOnData{
    String m_toPath="";
    String m_fromPath="";
    boolean m_move=false;
    public final c_CopyFirebaseData m_CopyFirebaseData_new(String p_fromPath,String p_toPath,
        boolean p_move){
        // The stack is created lazily on first use and then shared by every instance; each
        // instance stays referenced there until its query callback runs.
        if(m_instances==null){
            m_instances=new c_EnStack150().m_EnStack_new();
            m_instances.p_FastAddRemove(true);
        }
        m_instances.p_Push1174(this);
        m_toPath=p_toPath;
        m_fromPath=p_fromPath;
        m_move=p_move;
        // Paths are used as given, without the database path prefix
        boolean t_oldPrefixEnabled=c_Firebase.m_databasePathPrefixEnabled;
        c_Firebase.m_databasePathPrefixEnabled=false;
        c_Firebase.m_Database2().p_Child(p_fromPath).p_Query().p_Once(
            "value",this,null,0);
        c_Firebase.m_databasePathPrefixEnabled=t_oldPrefixEnabled;
        return this;
    }

    public final c_CopyFirebaseData m_CopyFirebaseData_new2(){
        return this;
    }

    static c_EnStack150 m_instances;
    @Override
    public final int p_FirebaseQueryOnData(c_FirebaseQuery p_query,int p_error,
        String p_errorMsg,c_FirebaseListener p_listener){
        c_FirebaseSnapshot t_snapshot=p_listener.p_GetSnapshot(-1);
        // A null value writes nothing and removes nothing, but the instance is still dropped from
        // the stack below.
        if(!t_snapshot.p_ValNull()){
            boolean t_oldPrefixEnabled=c_Firebase.m_databasePathPrefixEnabled;
            c_Firebase.m_databasePathPrefixEnabled=false;
            c_Firebase.m_Database2().p_Child(m_toPath).p_Set63(t_snapshot,null,0);
            // The removal is issued after the write, so a move never deletes the source before the
            // copy has been requested.
            if(m_move){
                c_Firebase.m_Database2().p_Child(m_fromPath).p_Remove4(null,0);
            }
            c_Firebase.m_databasePathPrefixEnabled=t_oldPrefixEnabled;
        }
        c_CopyFirebaseData t_data=this;
        m_instances.p_RemoveEach13(t_data);
        return 0;
    }
}

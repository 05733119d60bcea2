/*
 * Builds a sound bank from a JSON array of names read from the path plus ".json". It records every
 * name in order and asks c_SoundManager for the matching sound data. Each result is marked
 * non-discardable and indexed under its full name. The bank passes itself as the completion
 * listener, and its callback takes no action.
 */
package com.solvelix.wordvistas;

class c_BankData implements c_IOnEnLoadBankComplete{
    String m_name="";
    String m_path="";
    c_StringStack m_soundNames=new c_StringStack().m_StringStack_new2();
    c_StringMap9 m_soundDatas=new c_StringMap9().m_StringMap_new();
    public final c_BankData m_BankData_new(String t_name,String t_path){
        this.m_name=t_name;
        this.m_path=t_path;
        String t_str=bb_app.g_LoadString(t_path+".json");
        c_EnJsonArray t_soundArray=new c_EnJsonArray().m_EnJsonArray_new2(t_str);
        int t_count=t_soundArray.p_Length();
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            c_SoundData t_sdata=null;
            String t_soundName=t_soundArray.p_GetString2(t_i,"");
            this.m_soundNames.p_Push(t_soundName);
            int t_len=t_soundName.length();
            // A name ending in separator char 137 plus two digits selects a numbered variant of the base sound
            if(t_len>3 && t_soundName.charAt(t_len-3)==137 && t_soundName.charAt(t_len-2)>=48 &&
                t_soundName.charAt(t_len-2)<=57 && t_soundName.charAt(t_len-1)>=48 && t_soundName.charAt(t_len-1)<=57){
                // For a name of length 7, the first 4 characters become the base name. The last
                // two digits, say "07", parse to variant 7, which is requested with the numbered
                // flag set.
                String t_nm=bb_std_lang.slice(t_soundName,0,t_len-3);
                String t_numStr=bb_std_lang.slice(t_soundName,t_len-2);
                int t_n=Integer.parseInt(t_numStr.trim());
                t_sdata=c_SoundManager.m_GetSound(t_nm,t_n,true,c_SoundManager.m_asyncPreLoad,this);
            }else{
                t_sdata=c_SoundManager.m_GetSound(t_soundName,0,false,c_SoundManager.m_asyncPreLoad,this);
            }
            // A name with no sound data stays in m_soundNames but gets no m_soundDatas entry.
            if(t_sdata!=null){
                t_sdata.p_NonDiscardable(true);
                this.m_soundDatas.p_Set34(t_soundName,t_sdata);
            }
        }
        return this;
    }
    public final c_BankData m_BankData_new2(){
        return this;
    }
    public final void p_OnEnLoadBankComplete(c_EnBank t_bank,String t_path){
    }
}

/*
 * Keeps a weighted pool of acknowledgment entries read from JSON. Each constructor call with a
 * non-null object adds the entry's weight (default 1) to a shared total and pushes the entry onto
 * a shared static stack, m_GetRandom walks that stack, and m_Clear empties both before the pool is
 * rebuilt.
 */
package com.solvelix.wordvistas;

class c_GameAcknowledgment extends Object{
    static c_EnStack90 m_acknowledgments;
    static int m_totalWeight;
    String m_Text = "";
    String m_BgImageName = "";
    int m_weight = 0;
    public static int m_Clear(){
        c_GameAcknowledgment.m_acknowledgments.p_Clear();
        c_GameAcknowledgment.m_totalWeight = 0;
        return 0;
    }
    // Picks an acknowledgment at random, weighted by each entry's weight.
    public static c_GameAcknowledgment m_GetRandom(){
        // The running sum picks entries in stack order: with weights 1 and 3 (total 4), a roll
        // truncated to 0 returns the first entry and a roll of 1, 2 or 3 returns the second.
        int t_rand = (int)bb_random.g_Rnd3((float)c_GameAcknowledgment.m_totalWeight);
        int t_cur = 0;
        c_EnStackEnumerator22 t_=c_GameAcknowledgment.m_acknowledgments.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_GameAcknowledgment t_a = t_.p_NextObject();
            t_cur += t_a.m_weight;
            if(t_cur > t_rand){
                return t_a;
            }
        }
        // Reached when the pool is empty or the roll is not below the running total.
        return null;
    }
    public final c_GameAcknowledgment m_GameAcknowledgment_new(c_EnJsonObject t_json){
        if(t_json!=null){
            this.m_Text = t_json.p_Get2("text","");
            this.m_BgImageName = t_json.p_Get2("bgImageName","set_banner");
            this.m_weight = t_json.p_Get5("weight",1);
            c_GameAcknowledgment.m_totalWeight += this.m_weight;
            c_GameAcknowledgment.m_acknowledgments.p_Push765(this);
        }
        return this;
    }
    public final c_GameAcknowledgment m_GameAcknowledgment_new2(){
        return this;
    }
}

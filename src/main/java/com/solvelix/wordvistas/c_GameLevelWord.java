/*
 * Holds one candidate word, upper-cased and with its length cached when built, together with the
 * commonness score used to order found words.
 */
package com.solvelix.wordvistas;

class c_GameLevelWord {
    String m_Word = "";
    int m_Length = 0;
    int m_Commonness = 0;
    public final c_GameLevelWord m_GameLevelWord_new(String t_word,int t_commonness){
        this.m_Word = t_word.toUpperCase();
        this.m_Length = this.m_Word.length();
        this.m_Commonness = t_commonness;
        return this;
    }

    public final c_GameLevelWord m_GameLevelWord_new2(){
        return this;
    }
}

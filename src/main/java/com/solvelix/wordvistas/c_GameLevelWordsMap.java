/*
 * Orders found words by length first, then by commonness, then alphabetically, so iterating the
 * map lists shorter words first. Two entries compare equal only if their text and commonness both
 * match.
 */
package com.solvelix.wordvistas;

class c_GameLevelWordsMap extends c_EnMap28 {
    public final c_GameLevelWordsMap m_GameLevelWordsMap_new(){
        super.m_EnMap_new();
        return this;
    }

    @Override
    public final int p_Compare8(c_GameLevelWord t_lhs,c_GameLevelWord t_rhs){
        if(t_lhs.m_Word.length() < t_rhs.m_Word.length()){
            return -1;
        }
        if(t_lhs.m_Word.length() > t_rhs.m_Word.length()){
            return 1;
        }
        if(t_lhs.m_Commonness < t_rhs.m_Commonness){
            return -1;
        }
        if(t_lhs.m_Commonness > t_rhs.m_Commonness){
            return 1;
        }
        return t_lhs.m_Word.compareTo(t_rhs.m_Word);
    }
}

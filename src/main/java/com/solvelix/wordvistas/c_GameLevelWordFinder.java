/*
 * Finds the words that can be spelled from the letters of a main word, using each letter position
 * at most once. It runs a resumable depth-first search over a word tree that it queries through
 * c_WordCheck. All of its state is static. Start or Start2 choose the main word and call State2(1)
 * to reset the search; Update then runs FindWord, either until it finishes or for about 10 ms per
 * call. Lengths are tried from 2 up to the main word's length. State 2 marks completion, and only
 * then does GetWordsFound return the results.
 */
package com.solvelix.wordvistas;

class c_GameLevelWordFinder {
    static int m_state;
    static int m_findWordLen;
    static int m_findWordMaxLen;
    static int m_findWordSlotIndex;
    /**
     * For each search depth, the index of the chosen main-word position, with -1 meaning no letter
     * has been tried yet.
     */
    static int[] m_findWordSlots;
    /**
     * The tree node id that each depth searches from; index 0 is the root for the current length.
     */
    static int[] m_findWordSearchIds;
    /**
     * The alphabet index (0 for 'a') of each main-word position, filled by State2(1).
     */
    static int[] m_findWordLetterIds;
    static c_StringEnStack m_excludedWords;
    static String m_mainWord;
    static c_GameLevelWordsMap m_wordsFound;
    static boolean m_timeSlice;
    public static String m_FindMainWord(int t_len,int t_minCommonness,int t_maxCommonness){
        // Lengths outside 3..8 are replaced by a random length computed from Rnd3(6) plus 3,
        // truncated to an int.
        if(t_len < 3 || t_len > 8){
            t_len = (int)(bb_random.g_Rnd3(6.0f) + 3.0f);
        }
        m_mainWord = c_WordCheck.m_GetRandomWord(t_len,t_minCommonness,t_maxCommonness);
        return m_mainWord;
    }

    /**
     * Returns true after each word it adds, leaving the slots in place so the next call continues
     * after that letter. It returns false once every length up to the main word's length has been
     * searched.
     */
    public static boolean m_FindWord(){
        int t_letter=0;
        while(true){
            if(m_findWordLen > m_findWordMaxLen){
                return false;
            }
            // Slot index -1 means a new length is starting: take the root id for this length and
            // reset all slots.
            if(m_findWordSlotIndex == -1){
                m_findWordSearchIds[0] = c_WordCheck.m_CheckStart(m_findWordLen);
                m_findWordSlotIndex = 0;
                int t_i = 0;
                while(t_i<m_mainWord.length()){
                    m_findWordSlots[t_i] = -1;
                    t_i = t_i + 1;
                }
            }
            // Resume at the current depth from one past the last letter tried there.
            t_letter = m_findWordSlots[m_findWordSlotIndex] + 1;
            while(true){
                // When this depth has run out of letters, it backtracks to the parent, which then
                // resumes from its own next letter. If it drops below depth 0, the length grows by
                // one and the slot index, now -1, makes the outer loop start that length afresh.
                if(t_letter>=m_mainWord.length()){
                    m_findWordSlots[m_findWordSlotIndex] = -1;
                    m_findWordSlotIndex = m_findWordSlotIndex - 1;
                    if(m_findWordSlotIndex < 0){
                        m_findWordLen = m_findWordLen + 1;
                        if(m_findWordLen > m_findWordMaxLen){
                            return false;
                        }
                    }
                    break;
                }
                m_findWordSlots[m_findWordSlotIndex] = t_letter;
                boolean t_duplicate = false;
                int t_i2 = 0;
                // Reusing a position already chosen at a shallower depth is skipped. A letter that
                // appears twice in the main word can still be used twice, because the two copies
                // have different positions.
                while(t_i2<m_findWordSlotIndex){
                    if(m_findWordSlots[t_i2] == m_findWordSlots[m_findWordSlotIndex]){
                        t_duplicate = true;
                        break;
                    }
                    t_i2 = t_i2 + 1;
                }
                if(t_duplicate == false){
                    // A negative result ends a word, with the word's commonness given as the
                    // negated value. A positive result is the tree id from which to search the
                    // next depth. Zero means neither, so the next letter is tried.
                    int t_nextIdx = c_WordCheck.m_CheckLetterIndex(m_findWordSearchIds[m_findWordSlotIndex],m_findWordLetterIds[m_findWordSlots[m_findWordSlotIndex]]);
                    if(t_nextIdx < 0){
                        String t_word = "";
                        int t_i3 = 0;
                        while(t_i3<=m_findWordSlotIndex){
                            // Letter ids are turned back into lowercase characters by adding 97;
                            // for example, id 2 becomes 'c'.
                            t_word = t_word + String.valueOf((char)(m_findWordLetterIds[m_findWordSlots[t_i3]] + 97));
                            t_i3 = t_i3 + 1;
                        }
                        // A result of -98 sends the word to the excluded list instead. Breaking
                        // out makes the outer loop resume this depth from its next letter.
                        if(t_nextIdx==-98){
                            m_excludedWords.p_Push(t_word);
                            break;
                        }else{
                            // Commonness is the negated result; for example, -5 gives 5.
                            c_GameLevelWord t_word2 = new c_GameLevelWord().m_GameLevelWord_new(t_word,-t_nextIdx);
                            m_wordsFound.p_Set84(t_word2,t_word2);
                            return true;
                        }
                    }else if(t_nextIdx>0){
                        // Goes one level deeper. The new slot still holds -1 from its last
                        // backtrack or from the reset, so it starts from position 0.
                        m_findWordSlotIndex = m_findWordSlotIndex + 1;
                        m_findWordSearchIds[m_findWordSlotIndex] = t_nextIdx;
                        // the new slot starts again from its first letter
                        break;
                    }
                }
                t_letter = t_letter + 1;
            }
        }
    }

    public static c_GameLevelWordsMap m_GetWordsFound(){
        // Results are returned only once the search has finished.
        if(m_state==2){
            return m_wordsFound;
        }
        return null;
    }

    /**
     * Acts only in state 0. It starts loading the word tree if loading has not started and the
     * tree is not already loaded, and it creates the excluded-word stack that State2(1) clears.
     */
    public static int m_Init(){
        if(m_state==0){
            if(!c_WordCheck.m_Loading() && !c_WordCheck.m_Loaded()){
                c_WordCheck.m_Create2("data/words_tree.dat");
            }
            m_excludedWords = new c_StringEnStack().m_StringEnStack_new3();
        }
        return 0;
    }

    /**
     * Because State2 ignores a request for the state it is already in, calling Start while a
     * search is in progress changes m_mainWord without resetting the search.
     */
    public static int m_Start(String t_mainWord,boolean t_useTimeSlice){
        m_Init();
        m_timeSlice = t_useTimeSlice;
        m_mainWord = t_mainWord;
        m_State2(1);
        if(!m_timeSlice){
            m_Update();
        }
        return 0;
    }

    public static int m_Start2(int t_mainWordLen,int t_minCommonness,int t_maxCommonness,boolean t_useTimeSlice){
        m_Init();
        m_timeSlice = t_useTimeSlice;
        m_FindMainWord(t_mainWordLen,t_minCommonness,t_maxCommonness);
        m_State2(1);
        if(!m_timeSlice){
            m_Update();
        }
        return 0;
    }

    /**
     * Only a change of state has an effect. Entering state 1 resets the results, the excluded
     * words and the search position.
     */
    public static int m_State2(int t_value){
        if(m_state==t_value){
            return 0;
        }
        m_state = t_value;
        if(m_state==1){
            m_wordsFound = new c_GameLevelWordsMap().m_GameLevelWordsMap_new();
            m_excludedWords.p_Clear();
            m_findWordLen = 2;
            m_findWordMaxLen = m_mainWord.length();
            m_findWordSlotIndex = -1;
            int t_i = 0;
            while(t_i<m_findWordMaxLen){
                int t_letterId = m_mainWord.charAt(t_i);
                // Codes below 97 are folded up by 32 before 97 is subtracted; for example, 'E'
                // (69) becomes 101 and then 4.
                if(t_letterId<97){
                    t_letterId += 32;
                }
                t_letterId -= 97;
                m_findWordLetterIds[t_i] = t_letterId;
                t_i = t_i + 1;
            }
        }
        return 0;
    }

    /**
     * Returns false while the word tree is not loaded. With time slicing, each call runs until the
     * 10 ms deadline has passed and returns false; the first call that finds state 2 returns true.
     */
    public static boolean m_Update(){
        int t_endTime = 0;
        if(!c_WordCheck.m_Loaded()){
            return false;
        }
        if(m_timeSlice){
            t_endTime = bb_app.g_Millisecs() + 10;
        }
        // without time slicing, run until the search is finished
        do{
            if(m_state==0){
                return false;
            }else if(m_state==1){
                if(m_FindWord()==false){
                    m_State2(2);
                }
            }else if(m_state==2){
                return true;
            }
        }while(!m_timeSlice || !(bb_app.g_Millisecs() > t_endTime));
        return false;
    }
}

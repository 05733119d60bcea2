/*
 * Implements one conditional-hide rule of a metadata field: when the field's edited value equals
 * any listed value, the listed sibling fields are hidden. c_MetaData creates each rule from its
 * '#'-separated "hideOthers" text and calls p_Init once all siblings exist. p_UpdateHides then
 * applies the rule to one edited entry.
 */
package com.solvelix.wordvistas;

class c_MetaHideOthers {
    c_MetaHideOthers(){}

    String m_initString = "";
    c_MetaData m_data = null;

    float[] m_floatVals = bb_std_lang.emptyFloatArray;
    int[] m_intVals = bb_std_lang.emptyIntArray;
    boolean[] m_boolVals = bb_std_lang.emptyBoolArray;
    String[] m_stringVals = bb_std_lang.emptyStringArray;

    /**
     * Sibling metadata nodes to hide; stays null until p_Init finds a ':' in the rule.
     */
    c_EnStack130 m_hides;

    public final c_MetaHideOthers m_MetaHideOthers_new(c_MetaData parent,String initString){
        m_initString = initString;
        m_data = parent;

        return this;
    }
    public final c_MetaHideOthers m_MetaHideOthers_new2() {
        return this;
    }

    // init string format: "value,value,...:sibling,sibling,..."
    public final int p_Init(){
        if(m_data != null && m_data.m_parent != null){
            String[] split = bb_std_lang.split(m_initString,":");
            if(bb_std_lang.length(split) > 1){
                String[] data = bb_std_lang.split(split[0],",");
                int count = bb_std_lang.length(data);
                if(count > 0){
                    if(m_data.m_type == 2 || m_data.m_type == 4){
                        m_intVals = (int[]) bb_std_lang.resize(m_intVals,count, int.class);

                        for(int i = 0; i < count; ++i){
                            m_intVals[i] = Integer.parseInt(data[i].trim().trim());
                        }
                    }else if(m_data.m_type == 3){
                        m_floatVals = (float[]) bb_std_lang.resize(m_floatVals,count, float.class);

                        for(int i = 0; i < count; ++i){
                            m_floatVals[i] = Float.parseFloat(data[i].trim().trim());
                        }
                    }else if(m_data.m_type == 0){
                        m_stringVals = bb_std_lang.resize(m_stringVals,count);

                        for(int i = 0; i < count; ++i){
                            m_stringVals[i] = data[i].trim();
                        }
                    }else if(m_data.m_type == 1){
                        m_boolVals = (boolean[]) bb_std_lang.resize(m_boolVals,count, boolean.class);
                        for(int i = 0; i < count; ++i){
                            m_boolVals[i] = bb_enif.g_EnIf4(data[i].trim().toLowerCase().compareTo("true") == 0,true,false);
                        }
                    }
                }

                data = bb_std_lang.split(split[1],",");
                count = bb_std_lang.length(data);
                if(count > 0){
                    m_hides = new c_EnStack130().m_EnStack_new();
                    for(int i = 0; i < count; ++i){
                        c_MetaData sib = m_data.m_parent.p_GetChild2(data[i]);
                        if(sib != null){
                            m_hides.p_Push1034(sib);
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Only sets entries hidden and never unhides them, so clearing earlier hides is left to the
     * caller. Each hidden sibling entry, found through data.m_parent.p_Get31, is also added to
     * data.m_hiddenOthers. Floats match only on exact equality, and types 5 to 8 never match.
     */
    public final int p_UpdateHides(c_EditGameData data){
        if(m_hides != null && data.m_hiddenOthers != null){
            boolean hide = false;
            if(m_data.m_type == 2){
                for(int i : m_intVals){
                    if(i == data.m_intVal){
                        hide = true;
                        break;
                    }
                }
            }else if(m_data.m_type == 4) {
                for(int i : m_intVals){
                    if(i == data.m_intVal){
                        hide = true;
                        break;
                    }
                }
            }else if(m_data.m_type == 3) {
                for(float f : m_floatVals){
                    if(f == data.m_floatVal){
                        hide = true;
                        break;
                    }
                }
            }else if(m_data.m_type == 1) {
                for(boolean b : m_boolVals){
                    if(b == data.m_boolVal){
                        hide = true;
                        break;
                    }
                }
            }else if(m_data.m_type == 0){
                for(String st : m_stringVals){
                    if(st.compareTo(data.m_stringVal) == 0){
                        hide = true;
                        break;
                    }
                }
            }

            if(hide && data.m_parent != null){
                c_EnStackEnumerator23 enu = m_hides.p_ObjectEnumerator();
                while(enu.p_HasNext()){
                    c_MetaData other = enu.p_NextObject();
                    c_EditGameData otherData =  data.m_parent.p_Get31(other);
                    if(otherData != null){
                        otherData.p_Hidden2(true);
                        data.m_hiddenOthers.p_Push1055(otherData);
                    }
                }
            }
        }

        return 0;
    }
}

package com.solvelix.wordvistas;

class c_PaperDollManager {
    static c_StringMap17 m_accessoryTypes;
    static c_StringMap18 m_partDatas;

    public static int m_GetAccessoryType(String key) {
        // A stored value of 0 counts as missing, so registered ids start at 1.
        int value = m_accessoryTypes.p_Get7(key);
        if (value != 0) return value;

        int count = m_accessoryTypes.p_Count() + 1;
        // New keys take the current count plus one, so the ids grow in the order keys are registered.
        m_accessoryTypes.p_Set5(key, count);
        return count;
    }

    public static c_PartData m_GetPartData(String key) {
        return m_partDatas.p_Get7(key);
    }
}

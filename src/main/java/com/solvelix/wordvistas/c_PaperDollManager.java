package com.solvelix.wordvistas;

class c_PaperDollManager {
    static c_StringMap17 m_accessoryTypes;
    static c_StringMap18 m_partDatas;

    public static int m_GetAccessoryType(String key) {
        // A stored value of 0 counts as missing. The first key gets 0 and so is re-registered on
        // every lookup.
        int value = m_accessoryTypes.p_Get7(key);
        if (value != 0) return value;

        int count = m_accessoryTypes.p_Count();
        // New keys take the current count, so the ids grow in the order keys are registered.
        m_accessoryTypes.p_Set5(key, count);
        return count;
    }

    public static c_PartData m_GetPartData(String key) {
        return m_partDatas.p_Get7(key);
    }
}

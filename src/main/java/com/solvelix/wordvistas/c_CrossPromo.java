/*
 * Looks up cross-promoted apps in parallel static arrays that share one index per app, and opens
 * an app or its tracking link. Out-of-range indexes return an empty string or false instead of
 * throwing.
 */
package com.solvelix.wordvistas;

class c_CrossPromo {

    /**
     * These arrays are indexed together: the entry at index i in each one describes the same app.
     */
    static String[] m_AppCodes;
    static String[] m_AdjustIDs;
    static String[] m_AppNames;
    static String[] m_CompanyURLs;

    public static String m_GetAdjustId(int p_index) {
        if(p_index >= 0 && p_index < bb_std_lang.length(m_AdjustIDs)) {
            return m_AdjustIDs[p_index];
        }
        return "";
    }

    public static String m_GetAdjustLink(int p_adjustIndex, int p_appIndex, String p_creativeName) {
        // The link is the tracking base URL plus the tracking id and a campaign parameter. If
        // either index is out of range, the id or the name is an empty string.
        String adjustLink = "https://app.adjust.net.in/"+m_GetAdjustId(p_adjustIndex);
        adjustLink += "?campaign="+m_GetAppName(p_appIndex);
        // An empty creative name leaves the creative parameter out of the link.
        if(p_creativeName.compareTo("") != 0) {
            adjustLink += "&creative="+p_creativeName;
        }
        return adjustLink;
    }

    public static int m_GetApp(String p_appName) {
        for(int i=0; i < bb_std_lang.length(m_AppCodes); i++) {
            // Exact, case-sensitive match; the first matching index is returned, and -1 means not
            // found.
            if(m_AppCodes[i].compareTo(p_appName)== 0) {
                return i;
            }
        }
        return -1;
    }

    public static String m_GetAppName(int p_index) {
        if(p_index >= 0 && p_index < bb_std_lang.length(m_AppNames)) {
            return m_AppNames[p_index];
        }
        return "";
    }

    public static boolean m_IsAppInstalled(int p_index) {
        // The app's identifier is the company URL followed by the app code at the same index.
        if(p_index >= 0 && p_index < bb_std_lang.length(m_AppCodes)) {
            return c_Util.m_AppExists(m_CompanyURLs[p_index] + m_AppCodes[p_index]);
        }
        return false;
    }

    public static boolean m_IsAppInstalled2(String p_codename) {
        // An unknown code name gives -1, which fails the range check, so the result is false.
        return m_IsAppInstalled(m_GetApp(p_codename));
    }

    public static int m_OpenApp(int p_index) {
        if(p_index >= 0 && p_index < bb_std_lang.length(m_AppCodes)) {
            c_Util.m_OpenApp(m_CompanyURLs[p_index] + m_AppCodes[p_index]);
        }
        return 0;
    }

    //! Opens the promoted app if it is installed on the device.
    //! Otherwise opens its Adjust tracking link in the browser.
    public static int m_OpenAppStore(int p_adjustIndex, int p_appIndex, String p_creativeName) {
        if(m_IsAppInstalled(p_adjustIndex)) {
            m_OpenApp(p_adjustIndex);
        } else {
            c_Util.m_LaunchBrowser(m_GetAdjustLink(p_adjustIndex, p_appIndex, p_creativeName));
        }
        return 0;
    }
}

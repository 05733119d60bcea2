/*
 * Wraps one analytics service behind static calls. m_Create makes the single instance. Every
 * setter, Track, RequestData and GetUserID forwards to the service and does nothing, or returns an
 * empty user ID, before m_Create. The service is held in a static field, so the instance itself
 * mainly carries the event queue. While m_queueTrackedEvents is set, Track pushes events onto that
 * queue instead of sending them.
 */
package com.solvelix.wordvistas;

class c_Analytics{
    static c_Analytics m_instance=null;
    static boolean m_queueTrackedEvents;
    c_EnStack3 m_queuedEvents=new c_EnStack3().m_EnStack_new();
    static c_AnalyticsService m_service=null;
    /**
     * Writes the static service, so building an instance directly, not through m_Create, also
     * replaces the shared service.
     */
    public final c_Analytics m_Analytics_new(c_AnalyticsService t_analyticsService){
        m_service=t_analyticsService;
        return this;
    }
    /**
     * Later calls are ignored, so the first service passed in stays in use.
     */
    public static int m_Create(c_AnalyticsService t_analyticsService){
        if(m_instance==null){
            m_instance=new c_Analytics().m_Analytics_new(t_analyticsService);
        }
        return 0;
    }
    public final c_AnalyticsService p_Service(){
        return m_service;
    }
    public static int m_SetDeviceID(String t_deviceID){
        if(m_instance!=null){
            m_instance.p_Service().p_DeviceID2(t_deviceID);
        }
        return 0;
    }
    public static int m_SetBuild(int t_buildNumber){
        if(m_instance!=null){
            m_instance.p_Service().p_Build2(t_buildNumber);
        }
        return 0;
    }
    public static int m_SetSessionID(String t_sessionID){
        if(m_instance!=null){
            m_instance.p_Service().p_SessionID2(t_sessionID);
        }
        return 0;
    }
    public static int m_SetUserID(String t_userID){
        if(m_instance!=null){
            m_instance.p_Service().p_UserID2(t_userID);
        }
        return 0;
    }
    public static int m_SetUserConsent(boolean t_consent){
        if(m_instance!=null){
            m_instance.p_Service().p_SetUserConsent(t_consent);
        }
        return 0;
    }
    public static int m_SetUseEventBuildParm(boolean t_useEventParm){
        if(m_instance!=null){
            m_instance.p_Service().p_UseEventBuildParm2(t_useEventParm);
        }
        return 0;
    }
    public static int m_SetUseRequestBuildParm(boolean t_useRequestParm){
        if(m_instance!=null){
            m_instance.p_Service().p_UseRequestBuildParm2(t_useRequestParm);
        }
        return 0;
    }
    public static int m_SetUseRequestPlatformParm(boolean t_useRequestParm){
        if(m_instance!=null){
            m_instance.p_Service().p_UseRequestPlatformParm2(t_useRequestParm);
        }
        return 0;
    }
    public static int m_Track(c_AnalyticsEvent t_event){
        if(m_instance!=null){
            // With queueing on, the event waits in the instance's stack and does not reach the
            // service here.
            if(m_queueTrackedEvents){
                m_instance.m_queuedEvents.p_Push18(t_event);
            }else{
                m_instance.p_Service().p_Track2(t_event);
            }
        }
        return 0;
    }
    public static int m_RequestData(String t_apiType,c_EnJsonObject t_params,c_IOnAnalyticsData t_onData){
        if(m_instance!=null){
            m_instance.p_Service().p_RequestData(t_apiType,t_params,t_onData);
        }
        return 0;
    }
    /**
     * Needs no instance, so events can be built before m_Create; tracking them then is dropped.
     */
    public static c_AnalyticsEvent m_Event(String t_eventName){
        return new c_AnalyticsEvent().m_AnalyticsEvent_new(t_eventName);
    }
    public static String m_GetUserID(){
        String t_userId="";
        if(m_instance!=null){
            t_userId=m_instance.p_Service().p_UserID();
        }
        return t_userId;
    }
    public final c_Analytics m_Analytics_new2(){
        return this;
    }
}

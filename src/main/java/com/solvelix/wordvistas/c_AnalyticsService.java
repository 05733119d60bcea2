/*
 * Base for analytics back ends: subclasses supply p_Track2 to send an event and p_RequestData to
 * ask for data through a callback. This class stores session, user, device, build and platform
 * values plus flags naming extra parameters. c_Analytics writes most of them through its static
 * setters. Nothing in this class reads them apart from their own getters, and every setter only
 * assigns and returns 0.
 */
package com.solvelix.wordvistas;

abstract class c_AnalyticsService{
    String m_sessionID="";
    String m_userID="";
    String m_platform="";
    boolean m_useEventBuildParm=false;
    boolean m_useRequestBuildParm=false;
    boolean m_useRequestPlatformParm=false;
    String m_deviceID="";
    int m_build=0;
    boolean m_useEventDeviceIDParm=false;
    boolean m_useEventDeviceNameParm=false;
    /**
     * A string, unlike the boolean flags around it; c_Analytics has no setter for it.
     */
    String m_playerIDParm="";
    boolean m_useEventDevParm=false;
    public final c_AnalyticsService m_AnalyticsService_new(){
        return this;
    }
    public abstract int p_Track2(c_AnalyticsEvent t_event);
    public abstract int p_RequestData(String t_apiType,c_EnJsonObject t_parms,c_IOnAnalyticsData t_onData);
    /**
     * Consent is ignored by default; a subclass must override this to act on it.
     */
    public int p_SetUserConsent(boolean t_consent){
        return 0;
    }
    public final String p_DeviceID(){
        return this.m_deviceID;
    }
    public final int p_DeviceID2(String t_deviceID){
        this.m_deviceID=t_deviceID;
        return 0;
    }
    public final int p_Build(){
        return this.m_build;
    }
    public final int p_Build2(int t_buildNumber){
        this.m_build=t_buildNumber;
        return 0;
    }
    public final String p_SessionID(){
        return this.m_sessionID;
    }
    public final int p_SessionID2(String t_sessionID){
        this.m_sessionID=t_sessionID;
        return 0;
    }
    /**
     * Not final, unlike most accessors, so a subclass can change what c_Analytics.m_GetUserID
     * returns.
     */
    public String p_UserID(){
        return this.m_userID;
    }
    public int p_UserID2(String t_userID){
        this.m_userID=t_userID;
        return 0;
    }
    public final String p_Platform(){
        return this.m_platform;
    }
    /**
     * c_Analytics has no forwarder for the platform, so it is set only on the service itself.
     */
    public final int p_Platform2(String t_platform){
        this.m_platform=t_platform;
        return 0;
    }
    public final boolean p_UseEventBuildParm(){
        return this.m_useEventBuildParm;
    }
    public final int p_UseEventBuildParm2(boolean t_useEventBuildParm){
        this.m_useEventBuildParm=t_useEventBuildParm;
        return 0;
    }
    public final boolean p_UseRequestBuildParm(){
        return this.m_useRequestBuildParm;
    }
    public final int p_UseRequestBuildParm2(boolean t_useRequestBuildParm){
        this.m_useRequestBuildParm=t_useRequestBuildParm;
        return 0;
    }
    public final boolean p_UseRequestPlatformParm(){
        return this.m_useRequestPlatformParm;
    }
    public final int p_UseRequestPlatformParm2(boolean t_useRequestPlatformParm){
        this.m_useRequestPlatformParm=t_useRequestPlatformParm;
        return 0;
    }
    public final boolean p_UseEventDeviceIDParm(){
        return this.m_useEventDeviceIDParm;
    }
    /**
     * Like the device name, dev and player ID settings, this flag can be set only on the service,
     * not through c_Analytics.
     */
    public final int p_UseEventDeviceIDParm2(boolean t_useIt){
        this.m_useEventDeviceIDParm=t_useIt;
        return 0;
    }
    public final boolean p_UseEventDeviceNameParm(){
        return this.m_useEventDeviceNameParm;
    }
    public final int p_UseEventDeviceNameParm2(boolean t_useIt){
        this.m_useEventDeviceNameParm=t_useIt;
        return 0;
    }
    public final String p_PlayerIDParm(){
        return this.m_playerIDParm;
    }
    public final int p_PlayerIDParm2(String t_playerIDParm){
        this.m_playerIDParm=t_playerIDParm;
        return 0;
    }
    public final boolean p_UseEventDevParm(){
        return this.m_useEventDevParm;
    }
    public final int p_UseEventDevParm2(boolean t_useEventDevParm){
        this.m_useEventDevParm=t_useEventDevParm;
        return 0;
    }
}

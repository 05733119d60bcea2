// Stand-in for the AppLovin MAX SDK's AppLovinSdkConfiguration: handed to the init listener only.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

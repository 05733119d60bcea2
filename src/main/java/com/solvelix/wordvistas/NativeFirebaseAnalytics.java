/*
 * Wraps Firebase Remote Config and Firebase Analytics for the engine. FetchFirebaseRemoteConfig
 * applies optional JSON defaults, starts a single asynchronous fetch-and-activate, and sets
 * predictiveFetchCompleted when that succeeds; HasPredictiveFetchCompleted exposes the flag. Every
 * Remote Config access goes through GetRemoteConfigInstance, which returns null when Firebase is
 * not set up, so the GetPredictive* readers then fall back to false, 0 or an empty string. The
 * analytics calls turn JSON parameters into a Bundle and log events, user properties and consent
 * state.
 */
package com.solvelix.wordvistas;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class NativeFirebaseAnalytics {

    public static String TAG = "NativeFirebaseAnalytics";

    /**
     * Set only by a successful fetch callback and stays false when the fetch fails.
     */
    public static boolean predictiveFetchCompleted = false;
    /**
     * Set once the first fetch starts, so later calls skip fetching even if that first fetch
     * failed.
     */
    public static boolean startedFetch = false;

    /**
     * Returns false only when Remote Config is unavailable. Otherwise it returns true, including
     * when a fetch was already started. An empty defaults string skips setting defaults.
     */
    public static boolean FetchFirebaseRemoteConfig(String defualtParameters) {

        if (startedFetch)
            return true;

        FirebaseRemoteConfig firebaseRemoteConfig = GetRemoteConfigInstance();
        if (firebaseRemoteConfig == null)
            return false;

        if (defualtParameters.length() != 0)
            SetFirebaseDefaultParameters(defualtParameters);

        Activity activity = BBAndroidGame.Activity();

        Log.d(TAG, "FetchFirebaseRemoteConfig");
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Log.d(TAG, "Config params updated: " + updated);
                            predictiveFetchCompleted = true;
                        } else {
                            Log.d(TAG, "Remote Config fetch failed");
                        }
                    }
                });
        startedFetch = true;
        return true;
    }

    static boolean GetPredictiveBoolParameter(String name) {
        FirebaseRemoteConfig firebaseRemoteConfig = GetRemoteConfigInstance();
        if (firebaseRemoteConfig != null) {
            return firebaseRemoteConfig.getBoolean(name);
        } else {
            return false;
        }
    }

    static float GetPredictiveFloatParameter(String name) {
        FirebaseRemoteConfig firebaseRemoteConfig = GetRemoteConfigInstance();
        if (firebaseRemoteConfig != null) {
            return (float) firebaseRemoteConfig.getDouble(name);
        } else {
            return 0.0f;
        }
    }

    static int GetPredictiveIntParameter(String name) {
        FirebaseRemoteConfig firebaseRemoteConfig = GetRemoteConfigInstance();
        if (firebaseRemoteConfig != null) {
            // getLong is narrowed to int, so values outside the int range wrap.
            return (int) firebaseRemoteConfig.getLong(name);
        } else {
            return 0;
        }
    }

    static String GetPredictiveStringParameter(String name) {
        FirebaseRemoteConfig firebaseRemoteConfig = GetRemoteConfigInstance();
        if (firebaseRemoteConfig != null) {
            return firebaseRemoteConfig.getString(name);
        } else {
            return "";
        }
    }

    private static FirebaseRemoteConfig GetRemoteConfigInstance() {
        try {
            return FirebaseRemoteConfig.getInstance();
        } catch (java.lang.IllegalStateException e) {
            // Firebase not initialized
        }
        return null;
    }

    public static boolean HasPredictiveFetchCompleted() {
        return predictiveFetchCompleted;
    }

    public static void Init() {

    }

    /**
     * The parameters JSON must hold "strings", "ints" and "floats" objects, e.g.
     * {"strings":{"mode":"daily"},"ints":{"level":3},"floats":{}}. On a parse error the error is
     * logged and the event is still sent, carrying only the entries added before the error. A null
     * parameters string logs the event with no bundle.
     */
    public static void Log(String name, String parameters) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BBAndroidGame.Activity());
        if (mFirebaseAnalytics == null)
            return;

        Bundle bundle = null;

        if (parameters != null) {
            bundle = new Bundle();

            try {
                JSONObject allItems = new JSONObject(parameters);

                JSONObject strings = allItems.getJSONObject("strings");
                JSONObject ints = allItems.getJSONObject("ints");
                JSONObject floats = allItems.getJSONObject("floats");

                Iterator<String> stringIter = strings.keys();
                Iterator<String> intIter = ints.keys();
                Iterator<String> floatIter = floats.keys();

                while (stringIter.hasNext()) {
                    String key = stringIter.next();
                    String value = strings.getString(key);
                    bundle.putString(key, value);
                }

                // Floats are added before ints. A key that appears in both groups therefore ends
                // up as an int, since a later put replaces an earlier one with the same key.
                while (floatIter.hasNext()) {
                    String key = floatIter.next();
                    float value = (float) floats.getDouble(key);
                    bundle.putFloat(key, value);
                }

                while (intIter.hasNext()) {
                    String key = intIter.next();
                    int value = ints.getInt(key);
                    bundle.putInt(key, value);
                }
            } catch (JSONException e) {
                Log.d(TAG, e.toString());
            }
        }

        mFirebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * Gson reads the JSON object into an untyped map, where numbers become Double values.
     * setDefaultsAsync applies them asynchronously, and the fetch that follows does not wait for
     * it.
     */
    private static void SetFirebaseDefaultParameters(String defualtParameters) {
        Log.d(TAG, "SetFirebaseDefaultParameters defualtParameters = " + defualtParameters);
        Gson gson = new Gson();

        Map<String, Object> defaults = gson.fromJson(defualtParameters, Map.class);

        FirebaseRemoteConfig firebaseRemoteConfig = GetRemoteConfigInstance();
        if (firebaseRemoteConfig != null) {
            firebaseRemoteConfig.setDefaultsAsync(defaults);
            Log.d(TAG, "SetFirebaseDefaultParameters setDefaults");
        }
    }

    /**
     * Passing false turns analytics collection off, and passing true turns it back on.
     */
    public static void SetUserConsent(boolean consentState) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BBAndroidGame.Activity());
        if (mFirebaseAnalytics == null)
            return;

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(consentState);
    }

    public static void SetUserProperty(String name, String value) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BBAndroidGame.Activity());
        if (mFirebaseAnalytics == null)
            return;

        mFirebaseAnalytics.setUserProperty(name, value);
    }

}

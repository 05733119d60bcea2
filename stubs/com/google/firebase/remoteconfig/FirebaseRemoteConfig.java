// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: there is no config server, so a
// fetch fails and every getter answers from the defaults (stored as strings and parsed the way
// Remote Config parses them; a missing key gives false, 0 or "").
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        // The failure is a plain Exception, not one of Remote Config's
        // FirebaseRemoteConfigException types.
        return Tasks.forException(new Exception("Remote Config server unavailable"));
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // A byte[] value becomes its array string here, while Remote Config stores it as text.
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The defaults are already set when this completed task returns; Remote Config stores them
        // asynchronously.
        return Tasks.forResult(null);
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE_REGEX.matcher(value).matches();
    }

    public double getDouble(String key) {
        String value = defaults.get(key);
        if (value != null) {
            try {
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
            }
        }
        return 0.0;
    }

    public long getLong(String key) {
        String value = defaults.get(key);
        if (value != null) {
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException e) {
            }
        }
        return 0L;
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}

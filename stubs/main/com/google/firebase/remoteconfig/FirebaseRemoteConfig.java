/*
 * Stand-in for Firebase Remote Config, which no registry here serves: the members the app calls,
 * with no config server behind them. A fetch completes at once and brings no values, so each key
 * reads as the default the app set, or as the value the stand-in's remote side holds
 * (setRemoteValue, what a console would have published).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> remote = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The value published for a key on the remote side; null removes it. */
    public static synchronized void setRemoteValue(String key, String value) {
        if (value == null)
            remote.remove(key);
        else
            remote.put(key, value);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet())
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        // The cache expiration is ignored; Firebase throttles fetches by it.
        return Tasks.forResult(null);
    }

    /** Makes the values last published on the remote side the active ones. */
    public boolean activateFetched() {
        synchronized (FirebaseRemoteConfig.class) {
            active.clear();
            active.putAll(remote);
        }
        // Always true here. Firebase returns false when nothing new was fetched or it was already
        // activated.
        return true;
    }

    /** The active value of a key, else its default, else "". */
    public String getString(String key) {
        if (active.containsKey(key))
            return active.get(key);
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}

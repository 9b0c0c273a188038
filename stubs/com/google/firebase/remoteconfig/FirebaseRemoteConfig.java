// Stand-in for FirebaseRemoteConfig (com.google.firebase:firebase-config), which no registry
// serves. Its remote side is the backend stand-in: fetch reads the values from
// {api.base.url}/remote-config (the system property the app's API reads; with none set nothing is
// fetched) and activate makes the fetched values the active ones. The getters answer the active
// value, else Firebase's static defaults (empty string, false), as the real one does for a key with
// no default and no fetched value. Active values count only while the app talks to the server they
// came from: the real one keeps them in the app's own data, which a new install starts without.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    /** The texts the real one reads as true. */
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Map<String, String> fetched;
    private String fetchedFrom;
    private Map<String, String> active = new HashMap<>();
    private String activeFrom;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the values in the calling thread; fails as the real one does when the server cannot be reached. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        Map<String, String> values = new HashMap<>();
        String base = System.getProperty("api.base.url");
        if (base != null) {
            try (Reader reader = new InputStreamReader(new URL(base + "/remote-config").openStream(), StandardCharsets.UTF_8)) {
                JsonObject entries = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entries");
                for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        synchronized (this) {
            fetched = values;
            fetchedFrom = base;
        }
        return Tasks.forResult(null);
    }

    /** Completes with whether fetched values were activated. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active = fetched;
        activeFrom = fetchedFrom;
        fetched = null;
        return Tasks.forResult(true);
    }

    private String value(String key) {
        return Objects.equals(activeFrom, System.getProperty("api.base.url")) ? active.get(key) : null;
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized boolean getBoolean(String key) {
        String value = value(key);
        return value != null ? TRUE.matcher(value).matches() : DEFAULT_VALUE_FOR_BOOLEAN;
    }
}

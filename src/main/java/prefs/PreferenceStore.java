/*
 * Hands out one PreferenceStore per file name from a shared map and opens the preferences file
 * through the given context on each call. String reads default to an empty string, so a missing
 * key and a stored empty value read the same.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** One named SharedPreferences file. */
public class PreferenceStore {
    private static final Map<String, PreferenceStore> STORES = new HashMap<>();
    private final String name;

    private PreferenceStore(String name) {
        this.name = name;
    }

    /**
     * Synchronized so that two threads asking for a new name get the same instance.
     */
    public static synchronized PreferenceStore getInstance(String name) {
        PreferenceStore store = STORES.get(name);
        if (store == null) {
            store = new PreferenceStore(name);
            STORES.put(name, store);
        }
        return store;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        // apply writes to disk in the background, yet the new value can be read at once.
        prefs(context).edit().putString(key, value).apply();
    }

    public void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}

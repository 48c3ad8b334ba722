// Stand-in for the Wearable data layer's DataMap: its values are typed as in Android's Bundle, which
// holds them, so a getter of another type answers its default.
package com.google.android.gms.wearable;

import android.os.Bundle;

import java.util.Set;

public class DataMap {

    private final Bundle values = new Bundle();

    public void putBoolean(String key, boolean value) {
        values.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        values.putInt(key, value);
    }

    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public void putAll(DataMap dataMap) {
        values.putAll(dataMap.values);
    }

    public boolean getBoolean(String key) {
        return values.getBoolean(key);
    }

    public int getInt(String key) {
        return values.getInt(key);
    }

    public String getString(String key) {
        return values.getString(key);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Set<String> keySet() {
        return values.keySet();
    }
}

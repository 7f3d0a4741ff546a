// Stand-in for React Native's ReadableMap (not available here): a map handed over from JavaScript.
// Numbers are doubles, as in JavaScript; a missing key is an error, a null value gives null.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    String getString(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);

    /** the map as plain Java values: nested maps as HashMaps, arrays as ArrayLists */
    HashMap<String, Object> toHashMap();
}

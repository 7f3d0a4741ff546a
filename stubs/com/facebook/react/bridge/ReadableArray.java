// Stand-in for React Native's ReadableArray (not available here): an array handed over from
// JavaScript. Numbers are doubles, as in JavaScript.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    ReadableArray getArray(int index);

    ReadableMap getMap(int index);

    /** the array as plain Java values: nested maps as HashMaps, arrays as ArrayLists */
    ArrayList<Object> toArrayList();
}

// Stand-in for React Native's WritableNativeMap (not available here): a map kept in Java, in the
// order its keys were put. Numbers are kept as doubles, as JavaScript has them; toString() gives
// the map as JSON.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps its values in a Java LinkedHashMap and implements WritableMap directly, whereas React
 * Native's WritableNativeMap extends ReadableNativeMap and holds its values in native memory.
 */
public class WritableNativeMap implements WritableMap {
    final Map<String, Object> values = new LinkedHashMap<String, Object>();

    private Object value(String name) {
        if (!values.containsKey(name)) {
            // A missing key throws IllegalArgumentException here, where React Native throws its
            // NoSuchKeyException.
            throw new IllegalArgumentException(name);
        }
        return values.get(name);
    }

    private Object nonNull(String name) {
        Object value = value(name);
        if (value == null) {
            throw new ClassCastException("Value for " + name + " is null");
        }
        return value;
    }

    @Override
    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return value(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return NativeValues.as(nonNull(name), Boolean.class, name);
    }

    @Override
    public double getDouble(String name) {
        return NativeValues.as(nonNull(name), Double.class, name);
    }

    @Override
    public int getInt(String name) {
        return (int) getDouble(name);
    }

    @Override
    public String getString(String name) {
        return NativeValues.as(value(name), String.class, name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return NativeValues.as(value(name), ReadableArray.class, name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return NativeValues.as(value(name), ReadableMap.class, name);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return NativeValues.plainMap(values);
    }

    @Override
    public void putNull(String key) {
        values.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, (double) value);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        values.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        NativeValues.appendJson(out, this);
        return out.toString();
    }
}

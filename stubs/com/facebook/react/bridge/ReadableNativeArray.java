// Stand-in for React Native's ReadableNativeArray (not available here): an array kept in Java.
// Numbers are kept as doubles, as JavaScript has them; toString() gives the array as JSON.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its values in a plain Java list, where React Native's class holds them in native memory
 * reached through JNI.
 */
public class ReadableNativeArray implements ReadableArray {
    final List<Object> values = new ArrayList<Object>();

    private Object nonNull(int index) {
        Object value = values.get(index);
        if (value == null) {
            throw new ClassCastException("Value at " + index + " is null");
        }
        return value;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean isNull(int index) {
        return values.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return NativeValues.as(nonNull(index), Boolean.class, String.valueOf(index));
    }

    @Override
    public double getDouble(int index) {
        return NativeValues.as(nonNull(index), Double.class, String.valueOf(index));
    }

    @Override
    public int getInt(int index) {
        return (int) getDouble(index);
    }

    @Override
    public String getString(int index) {
        return NativeValues.as(values.get(index), String.class, String.valueOf(index));
    }

    @Override
    public ReadableArray getArray(int index) {
        return NativeValues.as(values.get(index), ReadableArray.class, String.valueOf(index));
    }

    @Override
    public ReadableMap getMap(int index) {
        return NativeValues.as(values.get(index), ReadableMap.class, String.valueOf(index));
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return NativeValues.plainList(values);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        NativeValues.appendJson(out, this);
        return out.toString();
    }
}

// Part of the stand-in for React Native's bridge (not available here): what the native map and
// array share, the check of a value's kind and the JSON text both print as.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class NativeValues {
    private NativeValues() {
    }

    static <T> T as(Object value, Class<T> type, String name) {
        if (value != null && !type.isInstance(value)) {
            throw new ClassCastException("Value for " + name + " cannot be cast from "
                    + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }

    static Object toPlain(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    static void appendJson(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof String) {
            appendString(out, (String) value);
        } else if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                out.append((long) d);
            } else {
                out.append(d);
            }
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof WritableNativeMap) {
            appendMap(out, ((WritableNativeMap) value).values);
        } else if (value instanceof ReadableNativeArray) {
            appendList(out, ((ReadableNativeArray) value).values);
        } else if (value instanceof ReadableMap) {
            appendMap(out, ((ReadableMap) value).toHashMap());
        } else if (value instanceof ReadableArray) {
            appendList(out, ((ReadableArray) value).toArrayList());
        } else if (value instanceof Map) {
            appendMap(out, (Map<?, ?>) value);
        } else if (value instanceof List) {
            appendList(out, (List<?>) value);
        } else {
            appendString(out, value.toString());
        }
    }

    private static void appendMap(StringBuilder out, Map<?, ?> map) {
        out.append('{');
        Iterator<? extends Map.Entry<?, ?>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = it.next();
            appendString(out, String.valueOf(entry.getKey()));
            out.append(':');
            appendJson(out, entry.getValue());
            if (it.hasNext()) {
                out.append(',');
            }
        }
        out.append('}');
    }

    private static void appendList(StringBuilder out, List<?> list) {
        out.append('[');
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                out.append(',');
            }
            appendJson(out, list.get(i));
        }
        out.append(']');
    }

    private static void appendString(StringBuilder out, String s) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }

    static HashMap<String, Object> plainMap(Map<String, Object> values) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            map.put(entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    static ArrayList<Object> plainList(List<Object> values) {
        ArrayList<Object> list = new ArrayList<Object>();
        for (Object value : values) {
            list.add(toPlain(value));
        }
        return list;
    }
}

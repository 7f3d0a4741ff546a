/*
 * Holds process-wide key/value attributes in a single Session instance backed by a
 * ConcurrentHashMap, so threads can put, read, remove and clear entries. Each public method first
 * checks ASMUtils.getInterface for one fixed string and its own index. If an object comes back,
 * the method delegates to accessFunc instead of touching the map.
 */
package ctrip.android.hotel.storage.session;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Session {


    /**
     * ConcurrentHashMap accepts neither null keys nor null values, which is why putAttribute drops
     * null values.
     */
    private Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();

    private static class InstanceHolder {
        private static final Session instance = new Session();
    }


    public static Session getSessionInstance() {
        if (ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 1) != null) {
            return (Session) ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 1).accessFunc(1, new Object[0], null);
        }
        return InstanceHolder.instance;
    }

    public Object getAttribute(String key) {
        if (ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 2) != null) {
            return (Object) ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 2).accessFunc(2, new Object[]{key}, this);
        }
        // A null key throws NullPointerException here, since ConcurrentHashMap rejects null keys.
        // If another thread removes the key between containsKey and get, get still returns null,
        // the same as the missing-key result.
        if (!attributes.containsKey(key)) {
            return null;
        }
        return attributes.get(key);
    }

    public void putAttribute(String key, Object value) {
        if (ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 3) != null) {
            ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 3).accessFunc(3, new Object[]{key, value}, this);
            return;
        }
        // A null value is ignored and leaves any existing entry for the key in place, so putting
        // null does not clear a key; removeAttribute does that.
        if (value != null) {
            attributes.put(key, value);
        }
    }

    public Object removeAttribute(String key) {
        if (ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 4) != null) {
            return (Object) ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 4).accessFunc(4, new Object[]{key}, this);
        }
        if (!attributes.containsKey(key)) {
            return null;
        }

        // Returns the removed value, or null when the key was absent.
        return attributes.remove(key);
    }

    public void clean() {
        if (ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 5) != null) {
            ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 5).accessFunc(5, new Object[0], this);
            return;
        }
        attributes.clear();
    }

    public boolean hasAttribute(String key) {
        if (ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 6) != null) {
            return (boolean) ASMUtils.getInterface("6e615e6ae319d0f873c2712bf5db9633", 6).accessFunc(6, new Object[]{key}, this);
        }
        return attributes.containsKey(key);
    }
}

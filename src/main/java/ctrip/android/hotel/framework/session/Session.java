/*
 * Holds process-wide key-value attributes in one Session, created on first use by the holder-class
 * idiom, which relies on class initialization running once. Values live in a ConcurrentHashMap
 * until they are removed or cleaned.
 */
package ctrip.android.hotel.framework.session;

import ctrip.foundation.util.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单例会话，在进程内保存键值属性
 */
public class Session {

    private Map<String, Object> attributes = new ConcurrentHashMap<>();

    private static class InstanceHolder {
        private static final Session instance = new Session();
    }

    public static Session getSessionInstance() {
        return InstanceHolder.instance;
    }


    public Object getAttribute(String key) {
        if (!attributes.containsKey(key)) {
            return null;
        }
        return attributes.get(key);
    }

    public void putAttribute(String key, Object value) {
        // ConcurrentHashMap rejects null keys and values, so such pairs are skipped quietly
        // instead of throwing.
        if (key == null || value == null) {
            return;
        }
        attributes.put(key,value);
    }

    public Object removeAttribute(String key) {
        if (!attributes.containsKey(key)) {
            return null;
        }
        return attributes.remove(key);
    }

    public void clean() {
        attributes.clear();
    }

    public boolean hasAttribute(String key) {
        // Null or empty keys report absent.
        if (StringUtil.emptyOrNull(key)) {
            return false;
        }
        return attributes.containsKey(key);
    }
}

/*
 * Process-wide attribute store for the hotel list, shared through one instance that the holder
 * class creates on the first getInstance call. Values live in a ConcurrentHashMap, so threads can
 * read and write without extra locking. Null values are not stored, and clean empties the store.
 * Each method first asks ASMUtils for a replacement keyed by a fixed string and its own index, and
 * if one exists returns through it instead.
 */
package ctrip.android.hotel.view.UI.list;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HotelListSession {

    /**
     * Key names for the attribute map.
     */
    public interface SessionKey {
        String KEY_VIEW_TOTAL_PRICE_TYPE = "key_view_total_price_type";
    }

    /**
     * The JVM builds instance when InstanceHolder is first touched, so creation is lazy and
     * happens once even under concurrent calls.
     */
    private static class InstanceHolder {
        private static final HotelListSession instance = new HotelListSession();
    }

    public static HotelListSession getInstance() {
            if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 1) != null) {
                return (HotelListSession) ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 1).accessFunc(1, new Object[0], null);
            }
        return InstanceHolder.instance;
    }

    private Map<String, Object> attributes = new ConcurrentHashMap<>();

    public Object getAttribute(String key) {
            if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 2) != null) {
                return (Object) ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 2).accessFunc(2, new Object[]{key}, this);
            }
        // ConcurrentHashMap throws NullPointerException for a null key here and in the other
        // lookups.
        if (!attributes.containsKey(key)) {
            return null;
        }
        return attributes.get(key);
    }

    public void putAttribute(String key, Object attribute) {
            if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 3) != null) {
                ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 3).accessFunc(3, new Object[]{key, attribute}, this);
                return;
            }
        // ConcurrentHashMap cannot hold null values, so a null attribute is ignored and any
        // earlier value for the key stays.
        if (attribute == null) {
            return;
        }
        attributes.put(key, attribute);
    }

    public Object removeAttribute(String key) {
            if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 4) != null) {
                return (Object) ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 4).accessFunc(4, new Object[]{key}, this);
            }
        if (!attributes.containsKey(key)) {
            return null;
        }
        return attributes.remove(key);
    }

    public void clean() {
            if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 5) != null) {
                ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 5).accessFunc(5, new Object[0], this);
                return;
            }
        attributes.clear();
    }

    public boolean hasAttribute(String key) {
            if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 6) != null) {
                return (boolean) ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 6).accessFunc(6, new Object[]{key}, this);
            }
        return attributes.containsKey(key);
    }
}

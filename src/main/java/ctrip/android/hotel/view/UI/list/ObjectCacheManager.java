/*
 * Keeps objects under string keys in one shared map, reached through getInstance. The holder class
 * creates the single instance on first access. The map is a ConcurrentHashMap, so get, put and
 * contains can be called from different threads.
 */
package ctrip.android.hotel.view.UI.list;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 列表实体缓存
 */
public class ObjectCacheManager {

    public static ObjectCacheManager getInstance() {
        if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 1) != null) {
            return (ObjectCacheManager) ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 1)
                    .accessFunc(1, new Object[0], null);
        }
        // The holder class is initialized only on the first call, and that creates the one
        // instance.
        return ObjectCacheManager.SingletonHolder.instance;
    }

    public Object get(String flag) {
        if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 2) != null) {
            return ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 2)
                    .accessFunc(2, new Object[]{flag}, this);
        }
        // A missing key gives null. A null key throws NullPointerException, because
        // ConcurrentHashMap rejects null keys.
        if (!cache.containsKey(flag)) {
            return null;
        }
        return cache.get(flag);
    }

    public void put(String flag, Object value) {
        if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 3) != null) {
            ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 3).accessFunc(3, new Object[]{flag, value}, this);
            return;
        }
        // Null values are dropped because ConcurrentHashMap cannot store them; a value under an
        // existing key is overwritten.
        if (value == null) return;
        cache.put(flag, value);
    }

    public boolean contains(String flag) {
        if (ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 6) != null) {
            return (Boolean) ASMUtils.getInterface("916566a88fc6104b31f064a00ba8c4bb", 6)
                    .accessFunc(6, new Object[]{flag}, this);
        }
        return cache.containsKey(flag);
    }

    private Map<String, Object> cache = new ConcurrentHashMap<>();

    private static class SingletonHolder {
        private static final ObjectCacheManager instance = new ObjectCacheManager();
    }
}

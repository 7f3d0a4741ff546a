/*
 * Keeps string values under string keys in one static ConcurrentHashMap, reached through a lazily
 * created singleton, and get, put and clear all work on that map. Each method first asks ASMUtils
 * for a handler under the same hex string and its own index, 1 for getInstance through 4 for
 * clear. When a handler is returned, the call goes to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.abt;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * hotel ABT cache in memory
 *
 */
public final class HotelABTMemoryCache {

    private HotelABTMemoryCache() {
    }

    private static HotelABTMemoryCache instance;
    private static ConcurrentHashMap<String, String> cacheMap = new ConcurrentHashMap<>();

    public static HotelABTMemoryCache getInstance() {
        if(ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",1)!=null)
        {
            return (HotelABTMemoryCache)ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",1).accessFunc(1,new Object[0],null);
        }
        // The second null test inside the lock keeps a thread that waited for the lock from
        // replacing an instance another thread has just created.
        if (instance == null) {//双重检查加锁
            synchronized (HotelABTMemoryCache.class) {
                if (instance == null) {
                    instance = new HotelABTMemoryCache();
                }
            }
        }
        return instance;
    }

    public String get(String key) {
        if(ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",2)!=null)
            return (String) ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",2).accessFunc(2,new Object[]{key},this);
        // ConcurrentHashMap.get throws on a null key, so a null or empty key returns null here
        // without touching the map.
        return StringUtil.emptyOrNull(key) ? null : cacheMap.get(key);
    }

    public void put(String key, String value) {
        if(ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",3)!=null)
        {
            ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",3).accessFunc(3,new Object[]{key,value},this);
            return;
        }
        // ConcurrentHashMap rejects null keys and values, so such calls are skipped silently;
        // put("k", null) leaves any earlier "k" entry in place.
        if (!StringUtil.emptyOrNull(key) && value != null) {
            cacheMap.put(key, value);
        }
    }

    public void clear() {
        if(ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",4)!=null)
        {
            ASMUtils.getInterface("77629d35419b60e819aa2582e5b34a01",4).accessFunc(4,new Object[0],this);
            return;
        }
        cacheMap.clear();
    }
}

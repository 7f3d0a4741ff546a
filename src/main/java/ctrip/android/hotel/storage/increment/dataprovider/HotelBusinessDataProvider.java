/*
 * Process-wide key/value store filled from JSON objects. parseJson merges each top-level key into
 * a concurrent map, get reads one key, clearCache empties the map and setCache swaps the map out.
 * A source label defaults to SOURCE_QCONFIG and can be read or set, but nothing here acts on it.
 * parseJson and clearCache are synchronized on the singleton, so a clear cannot run in the middle
 * of a merge.
 */
package ctrip.android.hotel.storage.increment.dataprovider;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class HotelBusinessDataProvider extends HotelDataProvider {
    /**
     * Non-final public labels meant as values for businessDataSource.
     */
    public static String SOURCE_QCONFIG = "SOURCE_QCONFIG";
    public static String SOURCE_MCD = "SOURCE_MCD";
    private static String logTag = HotelBusinessDataProvider.class.getSimpleName();
    /**
     * Values are whatever JSONObject.opt returns for a key, such as boxed numbers, strings, nested
     * JSONObject or JSONArray, or JSONObject.NULL for a JSON null. The 500 is only the initial
     * capacity.
     */
    private Map<String, Object> cache = new ConcurrentHashMap(500);
    private String businessDataSource;

    private HotelBusinessDataProvider() {
        this.businessDataSource = SOURCE_QCONFIG;
    }

    /**
     * The holder class is initialised on first access, so the JVM creates the single instance
     * once, without explicit locking.
     */
    public static HotelBusinessDataProvider getInstance() {
        return ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 1) != null ? (HotelBusinessDataProvider)ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 1).accessFunc(1, new Object[0], (Object)null) : HotelBusinessDataProvider.InstanceHolder.instance;
    }

    public void setBusinessDataSource(String businessDataSource) {
        if (ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 2) != null) {
            ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 2).accessFunc(2, new Object[]{businessDataSource}, this);
        } else {
            this.businessDataSource = businessDataSource;
        }
    }

    public String getBusinessDataSource() {
        return ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 3) != null ? (String)ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 3).accessFunc(3, new Object[0], this) : this.businessDataSource;
    }

    /**
     * Merges rather than replaces: keys missing from the new JSON stay, and repeated keys are
     * overwritten. For example, a cache of {a:1} with input {"b":2,"a":3} becomes {a:3,b:2}. A
     * malformed string throws in the constructor before any put, so the cache is unchanged and
     * false is returned.
     */
    public synchronized boolean parseJson(String json) {
        if (ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 4) != null) {
            return (Boolean)ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 4).accessFunc(4, new Object[]{json}, this);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator keys = jsonObject.keys();

                while(keys.hasNext()) {
                    String key = (String)keys.next();
                    this.cache.put(key, jsonObject.opt(key));
                }

                return true;
            } catch (Exception e) {
                Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
                return false;
            }
        }
    }

    /**
     * Gives "" only when the map was set to null through setCache; otherwise a missing key yields
     * null. With the default ConcurrentHashMap, a null key throws.
     */
    public Object get(String key) {
        if (ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 5) != null) {
            return ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 5).accessFunc(5, new Object[]{key}, this);
        } else {
            return this.cache == null ? "" : this.cache.get(key);
        }
    }

    /**
     * Returns the live map rather than a copy, so caller changes are seen by get and by later
     * merges.
     */
    public Map<String, Object> getHotelBusinessDataCache() {
        return ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 6) != null ? (Map)ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 6).accessFunc(6, new Object[0], this) : this.cache;
    }

    /**
     * Not synchronized. After a null is set, get returns "", clearCache does nothing, and
     * parseJson fails with a caught exception and returns false.
     */
    public void setCache(Map<String, Object> cache) {
        if (ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 7) != null) {
            ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 7).accessFunc(7, new Object[]{cache}, this);
        } else {
            this.cache = cache;
        }
    }

    public synchronized void clearCache() {
        if (ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 8) != null) {
            ASMUtils.getInterface("552e34997e1aace1cedd31ec9d3ef517", 8).accessFunc(8, new Object[0], this);
        } else {
            if (this.cache != null) {
                this.cache.clear();
            }

        }
    }

    private static class InstanceHolder {
        private static HotelBusinessDataProvider instance;

        private InstanceHolder() {
        }

        static {
            instance = new HotelBusinessDataProvider();
        }
    }
}

/*
 * Holds per-page state for hotel screens on top of PageCacheBean: session and previous-session
 * IDs, sub-channel, page code, trace log ID, city ID, stay and rental dates, coordinates, and a
 * map of PreKeyServiceCode entries keyed by string. Every accessor first asks
 * ASMUtils.getInterface with the same key string and its own method index. When that returns
 * non-null, the call goes to accessFunc with the arguments and this, and the local body is
 * skipped. Otherwise the accessor reads or writes the field directly. Only the three
 * service-cache-key methods check their input.
 */
package ctrip.android.hotel.viewmodel.hotel;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.framework.PreKeyServiceCode;

import java.util.HashMap;
import java.util.Map;

public class HotelPageCacheBean extends PageCacheBean {
    public HotelPageCacheBean() {
    }

    /**
     * Defaults to 0 until setCityId runs, and since it is private it is reached only through
     * getCityId and setCityId.
     */
    private int cityId;


    //sessionId
    protected String mSessionId = "";
    protected String mPreSessionId = "";
    //分销渠道
    protected String mSubChannel = "";
    //页面code
    protected String mPageCode;
    /**
     * These public fields are read and written directly by other code, with no accessor and no
     * dispatcher check; the strings start empty rather than null and isTodayBeforeDawn starts
     * false.
     */
    public String checkInDate = "";
    public String checkOutDate = "";
    public String rentCheckInDate = "";
    public String rentCheckOutDate = "";
    public String latitude = "";
    public String longitude = "";
    public boolean isTodayBeforeDawn = false;
    /**
     * Public and created eagerly, so callers can put entries straight into it and bypass the
     * empty-key and null-value filter in setServiceCacheKeys.
     */
    public Map<String, PreKeyServiceCode> serviceCacheKeys = new HashMap<>();

    public void setSessionId(String sessionId) {
        // The same check opens every accessor: a non-null result from getInterface for index 1
        // takes over the call, and the return skips the field write below.
        if (ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 1) != null) {
            ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 1).accessFunc(1, new Object[]{sessionId}, this);
            return;
        }
        // No null check here, so passing null replaces the empty default with null.
        this.mSessionId = sessionId;
    }

    public String getSessionId() {
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 2) != null ? (String) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 2).accessFunc(2, new Object[0], this) : mSessionId;
    }

    public void setPreSessionId(String preSessionId) {
        if (ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 3) != null) {
            ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 3).accessFunc(3, new Object[]{preSessionId}, this);
            return;
        }
        this.mPreSessionId = preSessionId;
    }

    public String getPreSessionId() {
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 4) != null ? (String) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 4).accessFunc(4, new Object[0], this) : mPreSessionId;
    }

    public void setSubChannel(String subChannel) {
        if (ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 5) != null) {
            ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 5).accessFunc(5, new Object[]{subChannel}, this);
            return;
        }
        this.mSubChannel = subChannel;
    }

    public String getSubChannel() {
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 6) != null ? (String) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 6).accessFunc(6, new Object[0], this) : mSubChannel;
    }

    public String getPageCode() {
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 7) != null ? (String) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 7).accessFunc(7, new Object[0], this) : mPageCode;
    }

    public void setPageCode(String pageCode) {
        if (ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 8) != null) {
            ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 8).accessFunc(8, new Object[]{pageCode}, this);
            return;
        }
        this.mPageCode = pageCode;
    }

    /**
     * Unlike the session and channel fields, this field and mPageCode have no initializer, so
     * their getters return null until a setter runs.
     */
    protected String mServiceTraceLogId;

    public void setServiceTraceLogId(String serviceTraceLogId) {
        if (ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 9) != null) {
            ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 9).accessFunc(9, new Object[]{serviceTraceLogId}, this);
            return;
        }
        this.mServiceTraceLogId = serviceTraceLogId;
    }

    public String getServiceTraceLogId() {
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 10) != null ? (String) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 10).accessFunc(10, new Object[0], this) : mServiceTraceLogId;
    }

    public void setCityId(int cityId) {
        if (ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 11) != null) {
            // The int is boxed because accessFunc takes an Object array.
            ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 11).accessFunc(11, new Object[]{new Integer(cityId)}, this);
            return;
        }
        this.cityId = cityId;
    }

    public int getCityId() {
        // The dispatcher result is cast to Integer and unboxed; otherwise the private field is
        // returned as is.
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 12) != null ? ((Integer) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 12).accessFunc(12, new Object[0], this)).intValue() : cityId;
    }

    /**
     * Stores the cache key for the given key; empty keys and null values are ignored.
     */
    public void setServiceCacheKeys(String key, PreKeyServiceCode serviceCacheKey) {
        if (ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 13) != null) {
            ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 13).accessFunc(13, new Object[]{key, serviceCacheKey}, this);
            return;
        }
        // A second put with the same key replaces the earlier PreKeyServiceCode.
        if (!TextUtils.isEmpty(key) && serviceCacheKey != null) {
            serviceCacheKeys.put(key, serviceCacheKey);
        }
    }

    public PreKeyServiceCode getServiceCacheKey(String key) {
        // An empty or null key returns a new, empty PreKeyServiceCode that is not stored in the map.
        // A non-empty key that was never stored returns null, so callers must handle both cases.
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 14) != null ? (PreKeyServiceCode) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 14).accessFunc(14, new Object[]{key}, this) : TextUtils.isEmpty(key) ? new PreKeyServiceCode() : serviceCacheKeys.get(key);
    }

    /**
     * Unlike getServiceCacheKey, an empty or null key returns null here, not a new object, and the
     * map is left untouched. Any other key returns the removed entry, or null if none was stored.
     * For example, after setServiceCacheKeys("a", x), the first removeServiceCacheKey("a") returns
     * x and a second call returns null.
     */
    public PreKeyServiceCode removeServiceCacheKey(String key) {
        return ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 15) != null ? (PreKeyServiceCode) ASMUtils.getInterface("813578cf8ec8075e1a5c002b4e658d73", 15).accessFunc(15, new Object[]{key}, this) : TextUtils.isEmpty(key) ? null : serviceCacheKeys.remove(key);
    }
}

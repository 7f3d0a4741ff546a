/*
 * Holds per-page state for hotel screens on top of PageCacheBean: session and pre-session ids,
 * sub-channel, page code, trace id, city, stay and rental dates, coordinates, and a map from cache
 * key strings to PreKeyServiceCode entries. The map is a public field, so it can be changed
 * directly as well as through the three key methods, and only those methods reject empty keys.
 * Callers read and write the fields in any order; nothing here enforces when they are set.
 */
package ctrip.android.hotel.framework.model;

import android.text.TextUtils;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.framework.PreKeyServiceCode;

import java.util.HashMap;
import java.util.Map;

public class HotelPageCacheBean extends PageCacheBean {
    protected String mSessionId = "";
    protected String mPreSessionId = "";
    protected String mSubChannel = "";
    /**
     * Stays 0 until setCityId is called, so 0 means "not set" to readers of getCityId.
     */
    private int cityId;

    public String checkInDate = "";
    public String checkOutDate = "";
    public String rentCheckInDate = "";
    public String rentCheckOutDate = "";
    public String latitude = "";
    public String longitude = "";
    public boolean isTodayBeforeDawn = false;
    /**
     * Plain HashMap with no synchronization; direct puts on this field skip the empty-key and
     * null-entity checks in setServiceCacheKeys.
     */
    public Map<String, PreKeyServiceCode> serviceCacheKeys = new HashMap<>();

    /**
     * sessionID
     */
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * preSessionID
     */
    public void setPreSessionId(String preSessionId) {
        mPreSessionId = preSessionId;
    }

    public String getPreSessionId() {
        return mPreSessionId;
    }

    public void setSubChannel(String subChannel) {
        mSubChannel = subChannel;
    }

    public String getSubChannel() {
        return mSubChannel;
    }

    protected String mPageCode;

    public String getPageCode() {
        return mPageCode;
    }

    public void setPageCode(String pageCode) {
        mPageCode = pageCode;
    }

    /**
     * serverTraceId
     */
    protected String mServiceTraceLogId;

    public void setServiceTraceLogId(String serviceTraceLogId) {
        mServiceTraceLogId = serviceTraceLogId;
    }

    public String getServiceTraceLogId() {
        return mServiceTraceLogId;
    }


    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId(){
        return cityId;
    }

    /**
     * Silently ignores an empty key or a null entity, so the map never gains such entries through
     * this method; an existing key is overwritten.
     */
    public void setServiceCacheKeys(String cacheKey, PreKeyServiceCode entity) {
        if (TextUtils.isEmpty(cacheKey))
            return;
        if (entity == null)
            return;
        serviceCacheKeys.put(cacheKey, entity);
    }

    /**
     * An empty key yields a fresh PreKeyServiceCode rather than null, but a non-empty key that is
     * absent still returns null, so callers must handle both.
     */
    public PreKeyServiceCode getServiceCacheKey(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey))
            return new PreKeyServiceCode();
        return serviceCacheKeys.get(cacheKey);
    }

    /**
     * An empty key returns null without touching the map; otherwise this returns the removed
     * entry, or null if the key was absent.
     */
    public PreKeyServiceCode removeServiceCacheKey(String key){
        if(TextUtils.isEmpty(key)){
            return null;
        }
        return serviceCacheKeys.remove(key);
    }

    /**
     * Returns false in this class; being public and non-final, a subclass may override it.
     */
    public boolean isUniversalCouponHotel() {
        return false;
    }

    public boolean isLiveCalendarRoom() {
        return false;
    }
}

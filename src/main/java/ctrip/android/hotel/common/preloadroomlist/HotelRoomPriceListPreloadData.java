/*
 * Wraps one preloaded response bean together with the metadata that decides whether it can still
 * be used: a cached flag, a creation time, a global flag and the related hotel view model. The
 * expiry window defaults to 180000 ms and can be replaced, at construction, by a value in seconds
 * read through HotelDBUtils. isExpired compares the current time with createTime plus that window.
 * setCreateTime therefore has to be called with a millisecond timestamp before isExpired gives a
 * meaningful answer.
 */
package ctrip.android.hotel.common.preloadroomlist;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

public class HotelRoomPriceListPreloadData<T extends CtripBusinessBean> {
    /**
     * 180000 ms is three minutes.
     */
    private final long defaultExpiry = 180000;
    private T data;
    private boolean cached;
    private long createTime;
    private boolean global;
    private int remarkOfferId = 151941;
    /**
     * Expiry window in milliseconds.
     */
    private long expireAfter = defaultExpiry;
    private WiseHotelInfoViewModel hotel;

    /**
     * The database is queried on every construction, so each instance reads the current override.
     */
    public HotelRoomPriceListPreloadData() {
        // expiry in seconds may be overridden by a remark special offer entry
        String remarkSpecialOfferByID = HotelDBUtils.getRemarkSpecialOfferByID(remarkOfferId);
        if (!StringUtil.emptyOrNull(remarkSpecialOfferByID)) {
            // Example: an entry of "300" gives 300 * 1000 = 300000 ms. An empty or null entry
            // keeps 180000.
            expireAfter = StringUtil.toLong(remarkSpecialOfferByID) * 1000;
        }
    }

    public void setData(T data) {
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 1) != null) {
			ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 1).accessFunc(1, new Object[]{data}, this);
			return;
		}
        this.data = data;
    }

    public T getData() {
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 2) != null)
			return (T) ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 2).accessFunc(2, new Object[0], this);
		return data;
    }

    public void setHasCached(boolean cached) {
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 3) != null) {
			// The boolean is passed to the dispatcher as a Byte, 1 for true and 0 for false.
			ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 3).accessFunc(3, new Object[]{Byte.valueOf(cached ? (byte) 1 : (byte) 0)}, this);
			return;
		}
        this.cached = cached;
    }

    public boolean hasCached() {
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 4) != null)
			return (boolean) ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 4).accessFunc(4, new Object[0], this);
		return cached;
    }

    /**
     * The value must be in milliseconds, the same unit as System.currentTimeMillis in isExpired.
     */
    public void setCreateTime(long createTime) {
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 5) != null) {
			ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 5).accessFunc(5, new Object[]{createTime}, this);
			return;
		}
        this.createTime = createTime;
    }

    public boolean isExpired(){
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 6) != null)
			return (boolean) ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 6).accessFunc(6, new Object[0], this);
		// Example: createTime 1000000 with the default window is expired once now reaches 1180000,
		// with equality counting as expired. If createTime was never set it stays 0, so the entry
		// reads as expired.
		return System.currentTimeMillis()-createTime-expireAfter >= 0;
    }

    public void setIsGlobal(boolean global){
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 7) != null) {
			// As in setHasCached, the flag travels to the dispatcher as a Byte.
			ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 7).accessFunc(7, new Object[]{Byte.valueOf(global ? (byte) 1 : (byte) 0)}, this);
			return;
		}
        this.global = global;
    }

    public boolean isIsGlobal() {
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 8) != null)
			return (boolean) ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 8).accessFunc(8, new Object[0], this);
		return global;
    }

    public void setHotel(WiseHotelInfoViewModel hotel){
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 9) != null) {
			ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 9).accessFunc(9, new Object[]{hotel}, this);
			return;
		}
        this.hotel = hotel;
    }

    public WiseHotelInfoViewModel getHotel(){
		if (ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 10) != null)
			return (WiseHotelInfoViewModel) ASMUtils.getInterface("a90f0110075d7cb140acdc924f08bef7", 10).accessFunc(10, new Object[0], this);
		return hotel;
    }

}

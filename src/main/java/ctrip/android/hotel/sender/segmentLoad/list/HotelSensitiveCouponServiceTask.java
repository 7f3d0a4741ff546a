/*
 * Collects hotel-search values through the build* setters, turns them into a
 * HotelSensitiveCouponRequest in buildRequest, and keeps the coupons from the latest reply for
 * getCoupons. The setters must run before buildRequest, because it copies whatever the fields hold
 * at that moment; a field never set goes out with its declared default. onSenderSuccess replaces
 * the coupon list's contents, and onSenderFail empties it. Every method first asks ASMUtils for a
 * handler under this class's key and the method's own index; when one is returned, the call goes
 * to that handler's accessFunc with the arguments and this, and the body below it does not run.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelSensitiveCouponRequest;
import ctrip.android.hotel.model.HotelSensitiveCouponResponse;
import ctrip.android.hotel.contract.model.HotelSensitiveCoupon;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelSensitiveCouponServiceTask extends HotelSenderTask {

    private String checkInDate = "";
    private String checkOutDate = "";
    private String locationCityId = "";
    private String cityId = "";
    private String hotelId = "";
    private String pageCode = "";
    private int abtVersion;
    private int hotelStar = 0;
    private int adultNum = 0;
    private int childrenNum = 0;
    /**
     * One list instance is kept for the task's whole life: success and failure change it in place
     * rather than assigning a new one. The capacity of 5 is only an initial sizing hint.
     */
    private ArrayList<HotelSensitiveCoupon> couponList = new ArrayList<>(5);

    /**
     * Returns the live list, not a copy, so a caller holding it sees later replies; it is empty
     * until the first success and again after any failure.
     */
    public ArrayList<HotelSensitiveCoupon> getCoupons() {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 1) != null) {
            return (ArrayList) ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return couponList;
    }

    /**
     * Each build* setter stores its argument unchanged, with no check for null or range, and
     * buildRequest sends it as stored.
     */
    public void buildCheckOutDate(String checkOutDate) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 2) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 2).accessFunc(2, new Object[]{checkOutDate}, this);
            return;
        }
        this.checkOutDate = checkOutDate;
    }

    public void buildCheckInDate(String checkInDate) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 3) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 3).accessFunc(3, new Object[]{checkInDate}, this);
            return;
        }
        this.checkInDate = checkInDate;
    }

    public void buildCityId(String cityId) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 4) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 4).accessFunc(4, new Object[]{cityId}, this);
            return;
        }
        this.cityId = cityId;
    }

    public void buildLocationCityId(String locationCityId) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 5) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 5).accessFunc(5, new Object[]{locationCityId}, this);
            return;
        }
        this.locationCityId = locationCityId;
    }

    public void buildHotelId(String hotelId) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 6) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 6).accessFunc(6, new Object[]{hotelId}, this);
            return;
        }
        this.hotelId = hotelId;
    }

    /**
     * The page id is kept in pageCode and sent as the request's pageCode.
     */
    public void buildPageId(String pageId) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 7) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 7).accessFunc(7, new Object[]{pageId}, this);
            return;
        }
        this.pageCode = pageId;
    }

    /**
     * Kept as abtVersion and copied into the request field spelled abtVerstion.
     */
    public void buildABTVersion(int ABTVersion) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 8) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 8).accessFunc(8, new Object[]{ABTVersion}, this);
            return;
        }
        this.abtVersion = ABTVersion;
    }

    public void buildHotelStar(int hotelStar) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 9) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 9).accessFunc(9, new Object[]{hotelStar}, this);
            return;
        }
        this.hotelStar = hotelStar;
    }

    public void buildAdultNum(int adultNum) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 10) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 10).accessFunc(10, new Object[]{adultNum}, this);
            return;
        }
        this.adultNum = adultNum;
    }

    public void buildChildrenNum(int childrenNum) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 11) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 11).accessFunc(11, new Object[]{childrenNum}, this);
            return;
        }
        this.childrenNum = childrenNum;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 12) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 12)
                    .accessFunc(12, new Object[0], this);
        }
        // A fresh request is built on every call, so a second call after changing a setter sends
        // the new value.
        HotelSensitiveCouponRequest request = new HotelSensitiveCouponRequest();
        request.checkInDate = this.checkInDate;
        request.checkOutDate = this.checkOutDate;
        request.hotelId = this.hotelId;
        request.cityId = this.cityId;
        request.locationCityId = this.locationCityId;
        request.pageCode = this.pageCode;
        request.abtVerstion = this.abtVersion;
        request.hotelStar = this.hotelStar;
        request.adultNum = this.adultNum;
        request.childrenNum = this.childrenNum;
        // Location comes from the location cache at build time, not from the setters.
        double lat = CTLocationUtil.getCachedLatitude();
        double lon = CTLocationUtil.getCachedLongitude();
        // -180.0 means no cached location
        if (lat != -180.0 && lon != -180.0) {
            // String.valueOf keeps the decimal form, so a cached 31.23 is sent as "31.23".
            request.latitude = String.valueOf(lat);
            request.longitude = String.valueOf(lon);
        }
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 13) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 13)
                    .accessFunc(13, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        // The cast assumes the reply is a HotelSensitiveCouponResponse; any other type throws
        // ClassCastException.
        HotelSensitiveCouponResponse res = (HotelSensitiveCouponResponse) response;
        // Clearing before adding replaces the old contents, so coupons from an earlier reply never
        // mix with this one's; a reply with three coupons leaves exactly three in the list.
        couponList.clear();
        couponList.addAll(res.coupon);
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 14) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 14)
                    .accessFunc(14, new Object[]{request, response}, this);
            return;
        }
        super.onSenderFail(request, response);
        // Emptying the list on failure keeps getCoupons from returning coupons that belong to an
        // earlier search.
        couponList.clear();
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 15) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return null;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 16) != null) {
            ASMUtils.getInterface("401625906dd9d3b4f00d918223c037dc", 16).accessFunc(16, new Object[0], this);
        }
    }
}

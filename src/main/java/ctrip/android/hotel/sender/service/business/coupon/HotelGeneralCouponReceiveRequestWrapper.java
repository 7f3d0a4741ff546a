/*
 * Builds a coupon-receive request from promotion or room data and records the outcome of the call.
 * Callers set fields through the setters, call buildRequest to get the request bean, then pass the
 * reply to handle or handleFail, after which the getters expose what was stored. buildRequest
 * picks between a single-promotion request and a per-room item list depending on whether a room
 * list was set. Every public method first asks ASMUtils for a replacement under the same key
 * string with its own index, and defers to it when one is registered.
 */
package ctrip.android.hotel.sender.service.business.coupon;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.HotelGeneralCouponReceiveRequest;
import ctrip.android.hotel.contract.HotelGeneralCouponReceiveResponse;
import ctrip.android.hotel.contract.model.CouponDetailInfo;
import ctrip.android.hotel.contract.model.CouponReceiveItem;
import ctrip.business.CtripBusinessBean;

import java.util.List;

public class HotelGeneralCouponReceiveRequestWrapper {
    /**
     * Category, receive type and promotion ID are sent only when no room list is given; otherwise
     * buildRequest ignores them.
     */
    private int couponCategory;
    /**
     * Rooms to receive coupons for; null or empty switches buildRequest to the single-promotion
     * form.
     */
    private List<HotelRoomInfoWrapper> couponRoomList;
    private String fromPage;
    private int promotionID;
    private int receiveType;
    /**
     * This and the reply fields below stay at their constructor defaults until handle or
     * handleFail receives a HotelGeneralCouponReceiveResponse.
     */
    private boolean receiveSuccess;
    private String resultMessage;
    private int resultCode;
    private String startTime;
    private String endTime;
    private String couponCode;
    private String couponDesc;

    /**
     * Seeds the string fields with empty strings so the getters, and the fromPage sent in the
     * request, give "" rather than null before anything is set; the int fields default to 0.
     */
    public HotelGeneralCouponReceiveRequestWrapper() {
        this.resultMessage = "";
        this.receiveSuccess = false;
        this.startTime = "";
        this.endTime = "";
        this.couponCode = "";
        this.couponDesc = "";
        this.fromPage = "";
    }

    /**
     * Chains to the no-arg constructor first so the empty-string defaults still apply.
     */
    public HotelGeneralCouponReceiveRequestWrapper(int promotionID) {
        this();
        this.promotionID = promotionID;
    }

    public void setCouponCategory(int couponCategory) {
        // A registered hotfix patch replaces the method body.
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 1) != null) {
            ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 1).accessFunc(1, new Object[]{new Integer(couponCategory)}, this);
            return;
        }
        this.couponCategory = couponCategory;
    }

    /**
     * Like every method here, it reaches the plain assignment only when no replacement is
     * registered for its own index, here 2.
     */
    public void setReceiveType(int receiveType) {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 2) != null) {
            ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 2).accessFunc(2, new Object[]{new Integer(receiveType)}, this);
            return;
        }
        this.receiveType = receiveType;
    }

    public void setCouponRoomList(List<HotelRoomInfoWrapper> list) {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 3) != null) {
            ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 3).accessFunc(3, new Object[]{list}, this);
            return;
        }
        this.couponRoomList = list;
    }

    /**
     * fromPage is copied in both branches; the promotion fields are copied only in the first.
     */
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 4) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 4).accessFunc(4, new Object[0], this);
        }
        HotelGeneralCouponReceiveRequest hotelGeneralCouponReceiveRequest = new HotelGeneralCouponReceiveRequest();
        // No rooms means one promotion request, e.g. promotionID 42 sent with the category and
        // receive type as last set.
        if (this.couponRoomList == null || this.couponRoomList.isEmpty()) {
            hotelGeneralCouponReceiveRequest.promotionID = this.promotionID;
            hotelGeneralCouponReceiveRequest.couponCategory = this.couponCategory;
            hotelGeneralCouponReceiveRequest.fromPage = this.fromPage;
            hotelGeneralCouponReceiveRequest.receiveType = this.receiveType;
        } else {
            hotelGeneralCouponReceiveRequest.fromPage = this.fromPage;
            // Each room that is non-null and flagged by isCouponReceiveAndBook adds one item; with
            // three rooms of which two are flagged, couponItems gains two entries, and with none
            // flagged it gains none here.
            for (HotelRoomInfoWrapper hotelRoomInfoWrapper : this.couponRoomList) {
                if (hotelRoomInfoWrapper != null && hotelRoomInfoWrapper.isCouponReceiveAndBook()) {
                    // The detail info is read without a null check, so a flagged room must carry
                    // one.
                    CouponDetailInfo couponDetailInfo2 = hotelRoomInfoWrapper.getCouponDetailInfo();
                    CouponReceiveItem couponReceiveItem = new CouponReceiveItem();
                    couponReceiveItem.couponCategory = couponDetailInfo2.couponCategory;
                    couponReceiveItem.couponStrategyId = couponDetailInfo2.strategyId;
                    hotelGeneralCouponReceiveRequest.couponItems.add(couponReceiveItem);
                }
            }
        }
        return hotelGeneralCouponReceiveRequest;
    }

    /**
     * Copies the reply only when the bean is a HotelGeneralCouponReceiveResponse; null or any
     * other type leaves all state untouched.
     */
    public void handle(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 5) != null) {
            ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 5).accessFunc(5, new Object[]{ctripBusinessBean}, this);
            return;
        }
        if (ctripBusinessBean != null && (ctripBusinessBean instanceof HotelGeneralCouponReceiveResponse)) {
            HotelGeneralCouponReceiveResponse hotelGeneralCouponReceiveResponse = (HotelGeneralCouponReceiveResponse) ctripBusinessBean;
            this.resultMessage = hotelGeneralCouponReceiveResponse.resultMessage;
            this.resultCode = hotelGeneralCouponReceiveResponse.result;
            // Success means result exactly 200; e.g. result 500 still stores message, code, dates
            // and coupon fields but leaves receiveSuccess false.
            this.receiveSuccess = hotelGeneralCouponReceiveResponse.result == 200;
            this.startTime = hotelGeneralCouponReceiveResponse.startTime;
            this.endTime = hotelGeneralCouponReceiveResponse.endTime;
            this.couponCode = hotelGeneralCouponReceiveResponse.couponCode;
            this.couponDesc = hotelGeneralCouponReceiveResponse.couponDescription;
        }
    }

    /**
     * Keeps only message and code; receiveSuccess, dates, coupon code and description keep
     * whatever earlier state they had.
     */
    public void handleFail(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 6) != null) {
            ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 6).accessFunc(6, new Object[]{ctripBusinessBean}, this);
            return;
        }
        if (ctripBusinessBean != null && (ctripBusinessBean instanceof HotelGeneralCouponReceiveResponse)) {
            HotelGeneralCouponReceiveResponse hotelGeneralCouponReceiveResponse = (HotelGeneralCouponReceiveResponse) ctripBusinessBean;
            this.resultMessage = hotelGeneralCouponReceiveResponse.resultMessage;
            this.resultCode = hotelGeneralCouponReceiveResponse.result;
        }
    }

    /**
     * Reflects the last accepted handle call; handleFail never changes it.
     */
    public boolean isReceivedSucess() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 7) != null) {
            return (Boolean) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 7).accessFunc(7, new Object[0], this);
        }
        return this.receiveSuccess;
    }

    /**
     * Set by both handle and handleFail, so it carries failure text too.
     */
    public String fetchResultMessage() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 8) != null) {
            return (String) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 8).accessFunc(8, new Object[0], this);
        }
        return this.resultMessage;
    }

    public String getStartTime() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 9) != null) {
            return (String) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 9).accessFunc(9, new Object[0], this);
        }
        return this.startTime;
    }

    public String getEndTime() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 10) != null) {
            return (String) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 10).accessFunc(10, new Object[0], this);
        }
        return this.endTime;
    }

    public String getCouponCode() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 11) != null) {
            return (String) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 11).accessFunc(11, new Object[0], this);
        }
        return this.couponCode;
    }

    public String getCouponDesc() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 12) != null) {
            return (String) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 12).accessFunc(12, new Object[0], this);
        }
        return this.couponDesc;
    }

    public void setFromPage(String fromPage) {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 13) != null) {
            ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 13).accessFunc(13, new Object[]{fromPage}, this);
            return;
        }
        this.fromPage = fromPage;
    }

    /**
     * Raw result from the last accepted reply, or 0 if none arrived.
     */
    public int getResultCode() {
        if (ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 14) != null) {
            return (Integer) ASMUtils.getInterface("b3c862b3629e1974d80149d370b26063", 14).accessFunc(14, new Object[0], this);
        }
        return this.resultCode;
    }
}

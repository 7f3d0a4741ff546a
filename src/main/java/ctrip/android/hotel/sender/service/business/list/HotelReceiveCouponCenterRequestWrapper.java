/*
 * Holds the parameters for a coupon center query, sends them in one
 * HotelReceiveCouponCenterRequest and keeps the parts of the response the caller reads back. The
 * constructor's domestic flag and the setters must be applied before buildRequest, which copies
 * them and adds the login state at that moment. handle then stores the title, description, coupon
 * and benefit lists and coupon config, and fills the single HavingCouponTipViewModel that its
 * getter returns.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelReceiveCouponCenterRequest;
import ctrip.android.hotel.contract.HotelReceiveCouponCenterResponse;
import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.PrimeBenefit;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HavingCouponTipViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelReceiveCouponCenterRequestWrapper implements IHotelLightServiceRequest {
    /**
     * Public and not final, so any code can reassign it; nothing in this class reads it.
     */
    public static int FLAG_HOTEL_QUERY = 1;

    private int masterHotelId;
    /**
     * These strings start as "" and are replaced only by non-empty response text.
     */
    private String title = "";
    private String hotelDescription = "";
    private boolean isDomestic = false;
    private int flag;
    private String checkInDate = "";
    private String checkOutDate = "";
    private int cityId = 0;
    private int adultNum = 0;
    private int childNum = 0;
    /**
     * firstEnter defaults to false until setIsFirstEnter runs.
     */
    private boolean firstEnter;

    /**
     * The lists start empty and are replaced, not merged, by non-null lists from a response.
     */
    private ArrayList<HotelCouponEntity> hotelCouponList = new ArrayList<>();
    private ArrayList<PrimeBenefit> primeBenefitList = new ArrayList<>();
    /**
     * Null until a response arrives, then set to the response's value even when that value is
     * null.
     */
    private CouponConfigModel couponConfig;
    //已领优惠券模块
    private final HavingCouponTipViewModel havingCouponTipViewModel = new HavingCouponTipViewModel();


    /**
     * Only the domestic flag is set here; every other request field keeps its default until a
     * setter runs.
     */
    public HotelReceiveCouponCenterRequestWrapper(boolean isDomestic) {
        this.isDomestic = isDomestic;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        // When a handler exists for index 1, it builds the request and the body below is skipped;
        // the other methods use the same check under their own indexes.
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 1).accessFunc(1, new Object[0], this);
        }
        HotelReceiveCouponCenterRequest request = new HotelReceiveCouponCenterRequest();

        // Login state is read when the request is built, not when the wrapper is created.
        request.isLogin = HotelUtils.isLogin();
        request.countryType = this.isDomestic ? 1 : 2; // 1:国内 2:国际
        // Each field is copied as stored, so a setter called after buildRequest affects only a
        // later request.
        request.masterHotelId = this.masterHotelId;
        request.flag = this.flag;
        request.checkInDate = this.checkInDate;
        request.checkOutDate = this.checkOutDate;
        request.cityId = this.cityId;
        request.adultNum = this.adultNum;
        request.childNum = this.childNum;
        request.firstEnter = this.firstEnter;

        return request;
    }

    @Override
    public void handle(CtripBusinessBean businessBean) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 2) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 2).accessFunc(2, new Object[]{businessBean}, this);
            return;
        }
        // Any other bean type, and null, changes nothing.
        if (businessBean instanceof HotelReceiveCouponCenterResponse) {
            HotelReceiveCouponCenterResponse response = (HotelReceiveCouponCenterResponse) businessBean;
            // Null or empty text keeps the previous value, so a second response without a title
            // leaves the first response's title in place.
            if (!StringUtil.emptyOrNull(response.title)) {
                this.title = response.title;
            }

            if (!StringUtil.emptyOrNull(response.hotelDescription)) {
                this.hotelDescription = response.hotelDescription;
            }

            // The response's list object itself is stored, not a copy, so later changes to it show
            // through the getter.
            if (response.hotelCouponList != null) {
                this.hotelCouponList = response.hotelCouponList;
            }

            if (response.primeBenefitList != null) {
                this.primeBenefitList = response.primeBenefitList;
            }

            // Assigned without a null check, so a response without a config clears one kept from
            // an earlier response.
            this.couponConfig = response.couponConfig;
            // The tip view model is rebuilt from every accepted response, whichever fields above
            // were kept.
            havingCouponTipViewModel.build(response);
        }
    }

    public CouponConfigModel getCouponConfig() {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 4) != null) {
            return (CouponConfigModel) ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 4).accessFunc(4, new Object[0], this);
        }
        // Returns null before any response has been handled.
        return couponConfig;
    }

    public ArrayList<HotelCouponEntity> getHotelCouponList() {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 5) != null) {
            return (ArrayList) ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 5).accessFunc(5, new Object[0], this);
        }
        // Returns the stored list itself, so changes by the caller reach this wrapper's state.
        return hotelCouponList;
    }

    public void setMasterHotelId(int masterHotelId) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 6) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 6).accessFunc(6, new Object[]{new Integer(masterHotelId)}, this);
            return;
        }
        this.masterHotelId = masterHotelId;
    }

    public void setFlag(int flag) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 7) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 7).accessFunc(7, new Object[]{new Integer(flag)}, this);
            return;
        }
        this.flag = flag;
    }

    public void setCheckInDate(String checkInDate) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 8) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 8).accessFunc(8, new Object[]{checkInDate}, this);
            return;
        }
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 9) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 9).accessFunc(9, new Object[]{checkOutDate}, this);
            return;
        }
        this.checkOutDate = checkOutDate;
    }

    public void setCityId(int cityId) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 10) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 10).accessFunc(10, new Object[]{new Integer(cityId)}, this);
            return;
        }
        this.cityId = cityId;
    }

    /**
     * The count is stored as given; no range check is made here, so a negative value reaches the
     * request unchanged.
     */
    public void setmAdultNum(int adultNum) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 11) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 11).accessFunc(11, new Object[]{new Integer(adultNum)}, this);
            return;
        }
        this.adultNum = adultNum;
    }

    public void setmChildNum(int childNum) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 12) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 12).accessFunc(12, new Object[]{new Integer(childNum)}, this);
            return;
        }
        this.childNum = childNum;
    }

    public void setIsFirstEnter(boolean isFirstEnter) {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 13) != null) {
            // The boolean reaches the handler as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 13).accessFunc(13, new Object[]{new Byte(isFirstEnter ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.firstEnter = isFirstEnter;
    }

    public HavingCouponTipViewModel getHavingCouponTipViewModel() {
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 14) != null) {
            return (HavingCouponTipViewModel) ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 14).accessFunc(14, new Object[0], this);
        }
        return havingCouponTipViewModel;
    }

    @Override
    public void handleFail(CtripBusinessBean businessBean) {
        // A failure leaves all stored values as they were; only a handler registered under index 3
        // sees it.
        if (ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 3) != null) {
            ASMUtils.getInterface("fdc42aee7dd522cb39e0529d7e40cb75", 3).accessFunc(3, new Object[]{businessBean}, this);
        }
    }
}

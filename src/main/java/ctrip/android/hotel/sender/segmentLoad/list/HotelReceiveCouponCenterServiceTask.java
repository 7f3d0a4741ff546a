/*
 * Requests the hotel coupon-center data and keeps the parsed result for callers to read. Callers
 * set the hotel, flag, dates, city, guest counts and first-entry state through the setters.
 * buildRequest then copies those fields, the current login state and a country type fixed at
 * construction into a new request. getLastRequest simply builds another request from the same
 * fields. onSenderSuccess stores the title, description, coupon list, prime benefits and coupon
 * config from the response, and feeds the response to the tip view model. The getters return
 * whatever was stored last, starting from empty strings, empty lists and a null config. Each
 * method except the constructor first asks ASMUtils for a handler at its index and uses it when
 * one is present.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelReceiveCouponCenterRequest;
import ctrip.android.hotel.contract.HotelReceiveCouponCenterResponse;
import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.PrimeBenefit;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HavingCouponTipViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 酒店领券中心列表调用
 */

public class HotelReceiveCouponCenterServiceTask extends HotelSenderTask {
    /**
     * Nothing in this class reads this value. The flag sent is whatever setFlag stored, or 0 if it
     * was never called.
     */
    public static int FLAG_HOTEL_QUERY = 1;//抵用券列表查询flag为1
    private int masterHotelId;
    private int flag;
    private String checkInDate;
    private String checkOutDate;
    private int cityId;
    private int adultNum;
    private int childNum;
    /**
     * Defaults to false until setIsFirstEnter is called.
     */
    private boolean firstEnter;
    /**
     * Stays null until a successful response. It is then overwritten on every success, even with
     * null.
     */
    private CouponConfigModel couponConfig;
    /**
     * Title and description start empty and are replaced only by non-empty response values. A
     * later response with an empty title therefore keeps the earlier one.
     */
    private String hotelCouponTitle = "";
    private String hotelCouponDesc = "";
    private boolean isDomestic = false;
    /**
     * Both lists are replaced by the response's own list references, not copies. When
     * hotelCouponsFlow is non-null, its hotelCouponList is taken as is.
     */
    private ArrayList<HotelCouponEntity> hotelCouponList = new ArrayList<>();
    private ArrayList<PrimeBenefit> primeBenefitList = new ArrayList<>();
    /**
     * The same instance receives every successful response through build, so the getter always
     * returns this one object.
     */
    private final HavingCouponTipViewModel havingCouponTipViewModel = new HavingCouponTipViewModel();

    /**
     * isDomestic is fixed for the task's lifetime and decides countryType on every build. The
     * other request fields start at empty strings or zero.
     */
    public HotelReceiveCouponCenterServiceTask(boolean isDomestic) {
        super();
        checkInDate = "";
        checkOutDate = "";
        cityId = 0;
        adultNum = 0;
        childNum = 0;
        this.isDomestic = isDomestic;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 1).accessFunc(1, new Object[0], this);

        }
        HotelReceiveCouponCenterRequest request = new HotelReceiveCouponCenterRequest();
        // Login state is read at build time, so each built request reflects the current login
        // state.
        request.isLogin = HotelUtils.isLogin();
        // 1: domestic, 2: overseas
        request.countryType = isDomestic ? 1 : 2;
        request.masterHotelId = masterHotelId;
        request.flag = flag;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        request.cityId = cityId;
        request.adultNum = adultNum;
        request.childNum = childNum;
        request.firstEnter = firstEnter;
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 2) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 2).accessFunc(2, new Object[0], this);

        }
        // Returns a new request built from the current field values, not the object that was sent.
        // Setter calls made after sending therefore show up here.
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 3) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 3).accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        // Responses of any other type, and null, are ignored, so all previously stored values stay
        // as they were.
        if (response instanceof HotelReceiveCouponCenterResponse) {
            HotelReceiveCouponCenterResponse couponResponse = (HotelReceiveCouponCenterResponse) response;
            if (!StringUtil.emptyOrNull(couponResponse.title)) {
                hotelCouponTitle = couponResponse.title;
            }
            if (!StringUtil.emptyOrNull(couponResponse.hotelDescription)) {
                hotelCouponDesc = couponResponse.hotelDescription;
            }
            if (couponResponse.hotelCouponsFlow != null) {
                hotelCouponList = couponResponse.hotelCouponsFlow.hotelCouponList;
            }
            if (couponResponse.primeBenefitList != null) {
                primeBenefitList = couponResponse.primeBenefitList;
            }
            couponConfig = couponResponse.couponConfig;
            // Runs after the fields are updated and receives the whole response, not the fields
            // stored here.
            havingCouponTipViewModel.build(couponResponse);
        }
    }

    public String getHotelCouponTitle() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 4) != null) {
            return (String) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 4).accessFunc(4, new Object[0], this);

        }
        return hotelCouponTitle;
    }

    public String getHotelCouponDesc() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 5) != null) {
            return (String) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 5).accessFunc(5, new Object[0], this);

        }
        return hotelCouponDesc;
    }

    public CouponConfigModel getCouponConfig() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 6) != null) {
            return (CouponConfigModel) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 6).accessFunc(6, new Object[0], this);

        }
        return couponConfig;
    }

    /**
     * Returns the stored reference itself, so callers share the list with this task and with the
     * response it came from.
     */
    public ArrayList<HotelCouponEntity> getHotelCouponList() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 7) != null) {
            return (ArrayList<HotelCouponEntity>) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 7).accessFunc(7, new Object[0], this);

        }
        return hotelCouponList;
    }

    public ArrayList<PrimeBenefit> getPrimeBenefitList() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 8) != null) {
            return (ArrayList<PrimeBenefit>) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 8).accessFunc(8, new Object[0], this);

        }
        return primeBenefitList;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 9) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 9).accessFunc(9, new Object[0], this);
            // Nothing is cleared, so setter values and response data carry over into the next
            // send.
            return;
        }

    }

    /**
     * Setters only store their value; it takes effect on the next buildRequest or getLastRequest.
     */
    public void setMasterHotelId(int masterHotelId) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 10) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 10).accessFunc(10, new Object[]{masterHotelId}, this);
            return;
        }
        this.masterHotelId = masterHotelId;
    }

    public void setFlag(int flag) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 11) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 11).accessFunc(11, new Object[]{flag}, this);
            return;
        }
        this.flag = flag;
    }

    public void setCheckInDate(String checkInDate) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 12) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 12).accessFunc(12, new Object[]{checkInDate}, this);
            return;
        }
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 13) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 13).accessFunc(13, new Object[]{checkOutDate}, this);
            return;
        }
        this.checkOutDate = checkOutDate;
    }

    public void setCityId(int cityId) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 14) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 14).accessFunc(14, new Object[]{cityId}, this);
            return;
        }
        this.cityId = cityId;
    }

    public void setmAdultNum(int adultNum) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 15) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 15).accessFunc(15, new Object[]{adultNum}, this);
            return;
        }
        this.adultNum = adultNum;
    }

    public void setmChildNum(int childNum) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 16) != null) {
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 16).accessFunc(16, new Object[]{childNum}, this);
            return;
        }
        this.childNum = childNum;
    }

    public void setIsFirstEnter(boolean firstEnter) {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 17) != null) {
            // The boolean is handed to the handler as a byte, 1 for true and 0 for false.
            ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 17).accessFunc(17, new Object[]{(byte) (firstEnter ? 1 : 0)}, this);
            return;
        }
        this.firstEnter = firstEnter;
    }

    public HavingCouponTipViewModel getHavingCouponTipViewModel() {
        if (ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 18) != null) {
            return (HavingCouponTipViewModel) ASMUtils.getInterface("12127159a69d85a5737ea40a97d40a94", 18).accessFunc(18, new Object[0], this);

        }
        return havingCouponTipViewModel;
    }
}

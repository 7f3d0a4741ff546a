/*
 * Runs the general coupon search and caches its result for the caller. A caller creates it with a
 * hotel ID and sets the remaining query values through the build methods. The sending framework
 * then calls buildRequest and, once a reply arrives, onSenderSuccess or onSenderFail. Afterwards
 * the fetch methods read the cached coupons, title and receivable count, and values set through
 * the build methods stay in place across sends.
 */
package ctrip.android.hotel.sender.segmentLoad.coupon;

import ctrip.android.hotel.model.HotelGeneralCouponSearchRequest;
import ctrip.android.hotel.model.HotelGeneralCouponSearchResponse;
import ctrip.android.hotel.contract.model.HotelCouponInfo;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店通用领券查询sender
 */

public class HotelGeneralCouponSearchTask extends HotelSenderTask {
    /**
     * The capacity of 50 is only an initial size: the list grows past it, and it is refilled in
     * place rather than replaced.
     */
    private ArrayList<HotelCouponInfo> coupons = new ArrayList<>(50);
    private String couponTitle;
    private int receivableNumber;

    private int hotelId;
    private int locationCityId;
    private int cityId;
    private String checkInDate;
    private String checkOutDate;
    private int countryType;
    private int hasWolveRoom;


    public HotelGeneralCouponSearchTask(int hotelId) {
        this.hotelId = hotelId;
    }

    public void buildLocationCityId(int locationCityId){
        this.locationCityId = locationCityId;
    }
    public void buildCityId(int cityId){
        this.cityId = cityId;
    }
    public void buildCheckInDate(String checkInDate){
        this.checkInDate = checkInDate;
    }
    public void buildCheckOutDate(String checkOutDate){
        this.checkOutDate = checkOutDate;
    }
    public void buildCountryType(int countryType){
        this.countryType = countryType;
    }
    public void buildHasWolveRoom(int hasWolveRoom){
        this.hasWolveRoom = hasWolveRoom;
    }

    /**
     * Builds a fresh request on every call from the current field values, so unset ints go out as
     * 0 and unset dates as null.
     */
    @Override
    public CtripBusinessBean buildRequest() {
        HotelGeneralCouponSearchRequest mRequest  = new HotelGeneralCouponSearchRequest();
        mRequest.hotelID = hotelId;
        mRequest.locationCityId = locationCityId;
        mRequest.cityId = cityId;
        mRequest.checkInDate = checkInDate;
        mRequest.checkOutDate = checkOutDate;
        mRequest.countryType = countryType;
        mRequest.hasWolve=hasWolveRoom;
        return mRequest;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean mRequest, CtripBusinessBean mResponse) {
        super.onSenderSuccess(mRequest, mResponse);
        HotelGeneralCouponSearchResponse mResp = (HotelGeneralCouponSearchResponse) mResponse;
        // Only a result of 200 replaces the cache; any other result keeps the coupons, title and
        // count from the previous successful reply.
        if (mResp.result == 200) {
            coupons.clear();
            coupons.addAll(mResp.hotelCouponInfoList);
             couponTitle = mResp.title;
             receivableNumber = mResp.receivableNumber;
        }
    }

    /**
     * Returns the live cached list, so its contents change when a later successful reply is
     * handled.
     */
    public List<HotelCouponInfo> fetchCoupons() {
        return coupons;
    }

    public String fetchCouponInfo() {
        return couponTitle;
    }

    public int fetchReceiveCouponNumbers() {
        return receivableNumber;
    }

    @Override
    public void onSenderFail(CtripBusinessBean mRequest, CtripBusinessBean mResponse) {
        super.onSenderFail(mRequest, mResponse);
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    /**
     * Clears only the hotel ID; the other query values and the cached results remain.
     */
    @Override
    public void reset() {
        hotelId = 0;
    }
}

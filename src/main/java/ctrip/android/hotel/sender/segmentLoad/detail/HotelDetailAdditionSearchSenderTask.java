/*
 * Wraps the three constructor values into an addition-search request and, once a send succeeds,
 * keeps the tip text from the response. buildRequest and getLastRequest both build a fresh bean
 * from the stored fields, and onSenderSuccess saves the response text that getHotelDetailTip
 * returns.
 */
package ctrip.android.hotel.sender.segmentLoad.detail;

import ctrip.android.hotel.model.HotelDetailAdditionSearchRequest;
import ctrip.android.hotel.model.HotelDetailAdditionSearchResponse;
import ctrip.android.hotel.model.model.HotelEncourageUserInfoModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelDetailAdditionSearchSenderTask extends HotelSenderTask {
    private int mCountryType = 0;
    /**
     * The constructor always replaces this default with the caller's list, so a null argument is
     * stored as null.
     */
    private ArrayList<HotelEncourageUserInfoModel> mHotelEncourageUserInfoList = new ArrayList<>();
    private int mType = 0;
    /**
     * Holds "" until a successful response arrives, so getHotelDetailTip returns "" before that.
     */
    private String mHotelDetailTip = "";

    public HotelDetailAdditionSearchSenderTask(int countryType, ArrayList<HotelEncourageUserInfoModel> hotelEncourageUserInfoList, int type) {
        mCountryType = countryType;
        mHotelEncourageUserInfoList = hotelEncourageUserInfoList;
        mType = type;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelDetailAdditionSearchRequest req = new HotelDetailAdditionSearchRequest();
        req.countryType = mCountryType;
        // The caller's list is put into the request by reference, so later changes to that list
        // show in requests built afterwards.
        req.hotelEncourageUserInfoList = mHotelEncourageUserInfoList;
        req.type = mType;
        return req;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return buildRequest();
    }

    @Override
    public void reset() {

    }

    @Override
    public void onSenderSuccess(CtripBusinessBean businessBean, CtripBusinessBean respBean) {
        super.onSenderSuccess(businessBean, respBean);
        // The cast requires the response to be this type; any other type throws
        // ClassCastException.
        HotelDetailAdditionSearchResponse detailAdditionSearchResponse = (HotelDetailAdditionSearchResponse)respBean;
        mHotelDetailTip = detailAdditionSearchResponse.hotelDetailTip;
    }

    public String getHotelDetailTip(){
        return mHotelDetailTip;
    }
}

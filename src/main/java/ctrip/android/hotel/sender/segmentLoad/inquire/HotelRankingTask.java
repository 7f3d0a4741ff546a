/*
 * Requests the hotel ranking list for a city. buildRequest copies the city id, country type,
 * request type and coordinate into a HotelRankingRequest at the moment it is called. The success
 * and failure callbacks then refill or empty one shared result list. Fields are set through the
 * constructor or the build setters, and they must be set before buildRequest runs.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.model.HotelRankingRequest;
import ctrip.android.hotel.model.HotelRankingResponse;
import ctrip.android.hotel.model.model.HotelRankingItem;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.contract.model.BasicCoordinate;

import java.util.ArrayList;
import java.util.List;

/**
 * hotel 爆款榜
 */

public class HotelRankingTask extends HotelSenderTask {
    private int mRequestType = 1;

    private int mCityId;
    private int mCountryType = 0;
    /**
     * This single instance is handed out by getHotelRankingList, so callers holding it see its
     * contents replaced after every response.
     */
    private List<HotelRankingItem> mHotelRankingItems = new ArrayList<>(10);
    private BasicCoordinate mCoordinateInfo;

    public HotelRankingTask() {
    }

    /**
     * Leaves mCountryType at its default of 0; call buildCountryType to change it.
     */
    public HotelRankingTask(int cityId, int requestType, BasicCoordinate coordinateInfo) {
        this.mCityId = cityId;
        this.mRequestType = requestType;
        this.mCoordinateInfo = coordinateInfo;
    }

    public void buildCityId(int cityId) {
        mCityId = cityId;
    }

    public void buildRequestType(int requestType) {
        mRequestType = requestType;
    }
    public void buildBasicCoordinate(BasicCoordinate basicCoordinateModel) {
        mCoordinateInfo = basicCoordinateModel;
    }

    public void buildCountryType(int status) {
        mCountryType = status;
    }

    public List<HotelRankingItem> getHotelRankingList() {
        return mHotelRankingItems;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelRankingRequest hotelRankingRequest = new HotelRankingRequest();
        hotelRankingRequest.cityID = this.mCityId;
        hotelRankingRequest.countryType = this.mCountryType;
        hotelRankingRequest.type = this.mRequestType;
        hotelRankingRequest.coordinateInfo = this.mCoordinateInfo;
        return hotelRankingRequest;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        // The cast throws ClassCastException if the sender passes any other response type.
        HotelRankingResponse hotelRankingResponse = (HotelRankingResponse) response;
        // Cleared first, so a response whose result is not 200 leaves the list empty rather than
        // holding the previous items.
        mHotelRankingItems.clear();
        if(hotelRankingResponse.result == 200){
            mHotelRankingItems.addAll(hotelRankingResponse.hotelHotelRankingItemList);

        }
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderFail(request, response);
        // A failed request also empties the list, so no earlier results remain.
        mHotelRankingItems.clear();
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Returns no stored request; reset likewise keeps no state to clear.
        return null;
    }

    @Override
    public void reset() {

    }
}

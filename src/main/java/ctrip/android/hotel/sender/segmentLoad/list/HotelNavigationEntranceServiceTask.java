/*
 * Requests navigation entries for a country type, city id and bit flag, and holds the latest
 * non-empty entry list from a successful response. buildRequest copies the constructor values into
 * the request, and onSenderSuccess replaces the public mHotelNavigationInfos only when the
 * response carries at least one entry.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import ctrip.android.hotel.model.HotelNavigationEntraceRequest;
import ctrip.android.hotel.model.HotelNavigationEntraceResponse;
import ctrip.android.hotel.model.model.HotelNavigationInfoModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelNavigationEntranceServiceTask extends HotelSenderTask {
    private int mCountryType;
    private int mCityId = 0;
    private int mBitFlag = 0;
    /**
     * Starts empty; the initial capacity of 10 only sizes the list and does not limit it.
     */
    public ArrayList<HotelNavigationInfoModel> mHotelNavigationInfos = new ArrayList<>(10);

    public HotelNavigationEntranceServiceTask(int countryType, int cityId, int bitFlag) {
        mCountryType = countryType;
        mCityId = cityId;
        mBitFlag = bitFlag;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelNavigationEntraceRequest req = new HotelNavigationEntraceRequest();
        // The country type goes into the request's countyID field.
        req.countyID = mCountryType;
        req.cityID = mCityId;
        req.bitFlag = mBitFlag;
        return req;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Always returns null instead of rebuilding the request.
        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    public void onSenderSuccess(CtripBusinessBean businessBean, CtripBusinessBean respBean) {
        super.onSenderSuccess(businessBean, respBean);
        HotelNavigationEntraceResponse response = (HotelNavigationEntraceResponse) respBean;
        // An empty response list keeps the earlier entries, and a null list would throw
        // NullPointerException.
        if (response.hotelNavigationInfoList.size() > 0) {
            // Clearing first makes the new entries replace the old ones instead of being added
            // after them.
            mHotelNavigationInfos.clear();
            mHotelNavigationInfos.addAll(response.hotelNavigationInfoList);
        }
    }
}

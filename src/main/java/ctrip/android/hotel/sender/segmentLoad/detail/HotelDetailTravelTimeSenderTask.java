/*
 * Builds a travel-time request from a start coordinate, a list of hotel coordinates and a country
 * type, and keeps the estimated travel-time text from a successful response. buildRequest and
 * getLastRequest both rebuild the bean from the stored fields, and onSenderSuccess fills the
 * public totalTimeStr that callers read directly.
 */
package ctrip.android.hotel.sender.segmentLoad.detail;

import ctrip.android.hotel.model.HotelDetailTravelTimeRequest;
import ctrip.android.hotel.model.HotelDetailTravelTimeResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;

import java.util.ArrayList;

public class HotelDetailTravelTimeSenderTask extends HotelSenderTask {
    /**
     * Stays null until onSenderSuccess runs, and is overwritten by whatever the response holds,
     * null included.
     */
    public String totalTimeStr;//预计出行时间文本
    private BasicCoordinateModel currentPosition;//起点位置坐标
    private ArrayList<BasicCoordinateModel> hotelPosition;//目的地坐标数组
    private int countryType;//国家或地区类型
    public HotelDetailTravelTimeSenderTask(int countryType,BasicCoordinateModel currentPosition,ArrayList<BasicCoordinateModel> hotelPosition){
        this.countryType = countryType;
        this.currentPosition = currentPosition;
        this.hotelPosition = hotelPosition;
    }
    @Override
    public CtripBusinessBean buildRequest() {
        HotelDetailTravelTimeRequest hotelDetailTravelTimeRequest = new HotelDetailTravelTimeRequest();
        hotelDetailTravelTimeRequest.currentPosition = currentPosition;
        // The country type is sent in the request's HotelDataType field.
        hotelDetailTravelTimeRequest.HotelDataType = countryType;
        // The coordinate list is passed by reference, not copied.
        hotelDetailTravelTimeRequest.HotelPosition = hotelPosition;
        return hotelDetailTravelTimeRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Each call makes a new bean from the current fields.
        return buildRequest();
    }

    @Override
    public void reset() {

    }

    @Override
    public void onSenderSuccess(CtripBusinessBean businessBean, CtripBusinessBean respBean) {
        super.onSenderSuccess(businessBean, respBean);
        // A response of any other type throws ClassCastException here.
        HotelDetailTravelTimeResponse hotelDetailTravelTimeResponse = (HotelDetailTravelTimeResponse)respBean;
        totalTimeStr = hotelDetailTravelTimeResponse.totalTimeStr;
    }
}

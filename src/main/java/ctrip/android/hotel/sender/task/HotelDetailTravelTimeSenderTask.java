/*
 * Requests the travel time from a current position to a hotel's positions and stores the returned
 * time text and display style in public fields. The constructors record the request inputs, and
 * public fields such as poiName can still be changed afterwards. Because buildRequest reads every
 * field at call time, those later changes reach the next request. getLastRequest simply builds a
 * fresh request, so it reflects the current field values rather than what was last sent.
 */
package ctrip.android.hotel.sender.task;

import ctrip.android.hotel.model.HotelDetailTravelTimeRequest;
import ctrip.android.hotel.model.HotelDetailTravelTimeResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailTravelTimeSenderTask extends HotelSenderTask {


    public HotelDetailTravelTimeSenderTask(int hotelDataType, BasicCoordinate currentPosition, List<BasicCoordinate> hotelPosition, int controlBitMap, int hotelID, ArrayList<HotelNearbyFacilityInformation> facilities, int cityID) {
        this.dataType = hotelDataType;
        this.currentPosition = currentPosition;
        this.hotelPositionList = hotelPosition;
        this.controlBitMap = controlBitMap;
        this.hotelID = hotelID;
        this.cityID = cityID;
    }

    public HotelDetailTravelTimeSenderTask(int hotelDataType, BasicCoordinate currentPosition, List<BasicCoordinate> hotelPosition, int controlBitMap, int hotelID, int cityID) {
        // Supplies an empty facility list and delegates to the full constructor.
        this(hotelDataType, currentPosition, hotelPosition, controlBitMap, hotelID, new ArrayList<HotelNearbyFacilityInformation>(), cityID);
    }

    /**
     * Java runs these initializers before any constructor body, even though they appear below the
     * constructors, so the values the constructor assigns to controlBitMap, hotelID and cityID are
     * the ones that remain.
     */
    public int controlBitMap = 0;
    public int hotelID = 0;
    public int cityID = 0;
    public String poiName = "";
    public String totalTimeStr;
    public int displayStyle;

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        HotelDetailTravelTimeResponse timeResponse = (HotelDetailTravelTimeResponse) response;
        totalTimeStr = timeResponse.totalTimeStr;
        displayStyle = timeResponse.displayStyle;
    }

    //Request
    private BasicCoordinate currentPosition;

    //hotel position
    private List<BasicCoordinate> hotelPositionList;

    private int dataType;


    @Override
    public CtripBusinessBean buildRequest() {
        HotelDetailTravelTimeRequest request = new HotelDetailTravelTimeRequest();

        request.currentPosition = this.currentPosition;
        request.HotelDataType = dataType;
        // Copies the positions into a new list so the request does not share the task's list; a
        // null position list makes this line throw NullPointerException.
        request.HotelPosition = new ArrayList<>(this.hotelPositionList);
        request.controlBitMap = controlBitMap;
        request.hotelID = hotelID;
        request.cityID = cityID;
        request.poiName = poiName;

        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return buildRequest();
    }

    @Override
    public void reset() {

    }
}

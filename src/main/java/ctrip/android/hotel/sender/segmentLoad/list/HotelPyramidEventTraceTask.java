/*
 * Sends a tracking event for one hotel in a search result list. buildRequest hands off to
 * buildTrackingRequest, which fills a HotelPyramidEventTrackingRequest with the hotel's id, status
 * bits and trace info, its position, the search request's query filters and the search object.
 * Success and failure only run the base HotelSenderTask handling. Each method first checks
 * ASMUtils.getInterface for a handler under its index and, when there is one, defers to its
 * accessFunc.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.HotelPyramidEventTrackingRequest;
import ctrip.android.hotel.model.HotelPyramidEventTrackingResponse;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;

public class HotelPyramidEventTraceTask extends HotelSenderTask {

    private WiseHotelInfoViewModel hotelInfo;
    /**
     * The hotel's position in the list, passed through unchanged as hotelIndex.
     */
    private int hotelIndex = 0;
    private HotelListSearchV2Request searchRequest;
    private HotelCommonSearch search;

    /**
     * The arguments are only stored and are read when buildRequest runs, so changes to these
     * objects before then show up in the request.
     */
    public HotelPyramidEventTraceTask(WiseHotelInfoViewModel hotelInfo, int hotelIndex, HotelListSearchV2Request searchRequest, HotelCommonSearch search) {
        this.hotelInfo = hotelInfo;
        this.hotelIndex = hotelIndex;
        this.searchRequest = searchRequest;
        this.search = search;
    }


    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 1).accessFunc(1, new Object[0], this);
        }
        return buildTrackingRequest();
    }

    /**
     * hotelInfo, its hotelBasicInfo and searchRequest are dereferenced here, so none of them may
     * be null. search and the trace fields are copied as they are, null included.
     */
    private HotelPyramidEventTrackingRequest buildTrackingRequest() {
        if (ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 2) != null) {
            return (HotelPyramidEventTrackingRequest) ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 2).accessFunc(2, new Object[0], this);
        }
        HotelPyramidEventTrackingRequest request = new HotelPyramidEventTrackingRequest();
        request.hotelId = hotelInfo.hotelBasicInfo.hotelID;
        request.hotelIndex = hotelIndex;
        request.hotelStatus = hotelInfo.hotelStatusBitMap;
        request.queryItems = searchRequest.queryFilter;
        request.search = search;
        // Both trace objects are taken by reference from the view model, not copied.
        request.hotelTrace = hotelInfo.minPriceRoomTraceInfo;
        request.adHotelTrace = hotelInfo.adHotelTraceInfo;
        return request;

    }


    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 3) != null) {
            ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 3).accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        // The response gets nothing beyond the base handling.
        super.onSenderSuccess(request, response);
        HotelPyramidEventTrackingResponse trackingResponse = (HotelPyramidEventTrackingResponse) response;
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 4) != null) {
            ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 4).accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        super.onSenderFail(request, response);
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 5) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 5).accessFunc(5, new Object[0], this);
        }
        // No request is kept, so this returns null.
        return null;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 6) != null) {
            ASMUtils.getInterface("a12328ec18d44f24112adba37a5ffd47", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }
}

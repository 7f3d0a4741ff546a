/*
 * Builds a tracking request for one tapped hotel in a list, from its view model, its position, the
 * search request that produced the list and the common search data. All inputs are fixed in the
 * constructor, so buildRequest needs no other setup and reads the view model's fields at the
 * moment it runs.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelPyramidEventTrackingRequest;
import ctrip.android.hotel.contract.HotelPyramidEventTrackingResponse;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;

public class HotelPyramidEventTraceRequestWrapper implements IHotelLightServiceRequest {
    private WiseHotelInfoViewModel hotelViewModel;
    /**
     * Position of the hotel in the list, sent unchanged as hotelIndex.
     */
    private int hotelIndex = 0;
    private HotelListSearchV2Request searchRequest;
    private HotelCommonSearch commonSearch;
    private int detailHotelId; // 每次点击的真实的酒店id

    public HotelPyramidEventTraceRequestWrapper(WiseHotelInfoViewModel hotelViewModel, int hotelIndex, HotelListSearchV2Request searchRequest, HotelCommonSearch commonSearch, int detailHotelId) {
        this.hotelViewModel = hotelViewModel;
        this.hotelIndex = hotelIndex;
        this.searchRequest = searchRequest;
        this.commonSearch = commonSearch;
        this.detailHotelId = detailHotelId;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        // When a handler exists for index 1, it builds the request and the body below is skipped.
        if (ASMUtils.getInterface("5122b96602155a7b44b0237be50d1cff", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("5122b96602155a7b44b0237be50d1cff", 1).accessFunc(1, new Object[0], this);
        }

        HotelPyramidEventTrackingRequest request = new HotelPyramidEventTrackingRequest();
        // hotelViewModel, its hotelBasicInfo and searchRequest are read without null checks, so
        // all must be set before this runs.
        request.hotelId = hotelViewModel.hotelBasicInfo.hotelID;
        request.hotelIndex = hotelIndex;
        request.hotelStatus = hotelViewModel.hotelStatusBitMap;
        request.queryItems = searchRequest.queryFilter;

        // commonSearch and the two trace objects are assigned as they are, so the request shares
        // them and may carry null.
        request.search = commonSearch;
        request.hotelTrace = hotelViewModel.minPriceRoomTraceInfo;
        request.adHotelTrace = hotelViewModel.adHotelTraceInfo;

        request.detailHotelId = detailHotelId; // 每次点击的真实的酒店id
        // The home page hotel id comes from the view model, while detailHotelId above comes from
        // the caller, so the two can differ.
        request.homePageHotelId = hotelViewModel.pyramidHomePageHotelId;

        return request;
    }

    @Override
    public void handle(CtripBusinessBean businessBean) {
        if (ASMUtils.getInterface("5122b96602155a7b44b0237be50d1cff", 2) != null) {
            ASMUtils.getInterface("5122b96602155a7b44b0237be50d1cff", 2).accessFunc(2, new Object[]{businessBean}, this);
            return;
        }
        // Only a HotelPyramidEventTrackingResponse passes this check, and no field of this wrapper
        // is changed by it.
        if (businessBean != null && businessBean instanceof HotelPyramidEventTrackingResponse) {
            HotelPyramidEventTrackingResponse response = (HotelPyramidEventTrackingResponse) businessBean;
        }
    }

    @Override
    public void handleFail(CtripBusinessBean businessBean) {
        // On failure nothing is stored; only a handler registered under index 3 is called.
        if (ASMUtils.getInterface("5122b96602155a7b44b0237be50d1cff", 3) != null) {
            ASMUtils.getInterface("5122b96602155a7b44b0237be50d1cff", 3).accessFunc(3, new Object[]{businessBean}, this);
        }
    }
}

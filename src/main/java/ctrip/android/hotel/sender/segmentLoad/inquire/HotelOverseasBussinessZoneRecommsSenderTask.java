/*
 * Builds the business-zone recommendation request from the shared inquire cache's city and keeps
 * the zone list the server returns. buildRequest reads the cache's city model, and sends
 * coordinates when there is no city id. getLastRequest rebuilds the request from the current cache
 * state rather than replaying an earlier one. onSenderSuccess runs the superclass handling first,
 * then stores the response's zone list.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.contract.HotelBusinessActiveListRequest;
import ctrip.android.hotel.contract.HotelBusinessActiveListResponse;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;

/**
 * 国际商圈推荐 请求
 */

public class HotelOverseasBussinessZoneRecommsSenderTask extends HotelSenderTask {

    private ArrayList<HotelBussinessZoneItem> zoneItems;

    private HotelInquireMainCacheBean inquireCache;

    public HotelOverseasBussinessZoneRecommsSenderTask(HotelInquireMainCacheBean inquireCache) {
        zoneItems = new ArrayList<>();
        this.inquireCache = inquireCache;

    }

    @Override
    public void reset() {
    }

    /**
     * 构造请求bean
     */
    @Override
    public CtripBusinessBean buildRequest() {
        BusinessRequestEntity.getInstance().setToken("HotelOverseasBussinessZoneIRecommsSenderTask");
        HotelBusinessActiveListRequest request = new HotelBusinessActiveListRequest();
        request.cityId=inquireCache.cityModel.cityID;
        // Global cities are sent as hotelType 2, every other country enum as 1.
        if (inquireCache.cityModel.countryEnum == CityModel.CountryEnum.Global) {
            request.hotelType = 2;
        } else {
            request.hotelType = 1;
        }
        request.sourceType=1;
        //无法获取cityId，拼接地图类型和经纬度传入
        if (request.cityId <= 0) {
            // Without a positive cityId, coordinates are sent instead: mapType is 0 for Domestic
            // and 2 for Global, so cityId 0 in a Global city sends mapType 2 with the cached
            // latitude and longitude.
            if (inquireCache.cityModel.countryEnum == CityModel.CountryEnum.Domestic)
                request.mapType=0;
            if (inquireCache.cityModel.countryEnum == CityModel.CountryEnum.Global)
                request.mapType=2;
            request.latitude= String.valueOf(inquireCache.latitude);
            request.longitude= String.valueOf(inquireCache.longitude);
        }

        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        // The cast throws ClassCastException for any other response type, and the constructor's
        // empty list is replaced, not filled.
        zoneItems = ((HotelBusinessActiveListResponse) response).hotelBussinessZoneItemList;
    }

}

/*
 * Builds the nearby-tour request for one city and, on a successful reply, caches the returned tour
 * list keyed by that city. getNewInstance takes the cache bean, city id and name;
 * getServiceRequest reads the cache bean's stay dates to build the request; onServiceSuccess
 * writes the response back into the shared nearByTourData map.
 */
package ctrip.android.hotel.sender.ServiceHandler;

import ctrip.business.util.SenderTask;
import ctrip.android.hotel.model.HotelNearByTourRequest;
import ctrip.android.hotel.model.HotelNearByTourResponse;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.CtripBusinessBean;

public class HotelNearbyTourServiceHandler extends HotelBussinessServiceHandler {
    private int cityId;
    private String cityName = "";
    private HotelInquireMainCacheBean cacheBean;

    private HotelNearbyTourServiceHandler() {
    }

    /**
     * The constructor is private, so this factory is the only way to get a handler; cacheBean must
     * be non-null before getServiceRequest runs, since the dates are read from it.
     */
    public static HotelNearbyTourServiceHandler getNewInstance(HotelInquireMainCacheBean cacheBean, int cityId, String cityName) {
        HotelNearbyTourServiceHandler serviceHandler = new HotelNearbyTourServiceHandler();
        serviceHandler.cacheBean = cacheBean;
        serviceHandler.cityId = cityId;
        serviceHandler.cityName = cityName;
        return serviceHandler;
    }

    private CtripBusinessBean createRequest() {
        HotelNearByTourRequest request = new HotelNearByTourRequest();
        request.checkInDate = cacheBean.checkInDate;
        request.checkOutDate = cacheBean.checkOutDate;
        request.cityID = cityId;
        // A null city name is sent as an empty string.
        request.cityName = cityName == null ? "" : cityName;
        return request;
    }

    @Override
    public CtripBusinessBean getServiceRequest() {
        return createRequest();
    }

    @Override
    public boolean onServiceSuccess(SenderTask task, int index) {
        boolean result = false;
        HotelNearByTourResponse response = (HotelNearByTourResponse) task
                .getResponseEntityArr()[index].getResponseBean();
        // Success needs a non-null response, result code 200, a cache bean and an existing map; in
        // any other case the cache is left as it was and false is returned.
        if (response != null && response.result == 200 &&
                cacheBean != null && HotelInquireMainCacheBean.nearByTourData != null) {
            // The map is cleared first, so it holds only this city's list, keyed by the id as text
            // (cityId 2 gives key "2").
            cacheBean.nearByTourData.clear();
            cacheBean.nearByTourData.put(cityId + "", response.hotelNearByTourInfoList);
            result = true;
        }
        return result;
    }
}

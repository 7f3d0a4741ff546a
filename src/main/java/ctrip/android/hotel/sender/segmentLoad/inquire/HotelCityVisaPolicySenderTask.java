/*
 * Fetches visa-policy information for one city. The constructor stores the city, buildRequest
 * copies the city's province, city and district ids into a CityVisaPolicyInfoRequest, and
 * onSenderSuccess keeps the whole reply for getResponse. Every method except the constructor
 * defers to an ASMUtils handler when one is registered for its index.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.CityVisaPolicyInfoRequest;
import ctrip.android.hotel.model.CityVisaPolicyInfoResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.CtripBusinessBean;

public class HotelCityVisaPolicySenderTask extends HotelSenderTask {
    /**
     * Null until onSenderSuccess runs, and reset leaves it in place.
     */
    private CityVisaPolicyInfoResponse response;
    private HotelCity city;

    public HotelCityVisaPolicySenderTask(HotelCity hotelCity) {
        this.city = hotelCity;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 1).accessFunc(1, new Object[0], this);
        }
        CityVisaPolicyInfoRequest cityVisaPolicyInfoRequest = new CityVisaPolicyInfoRequest();
        HotelCity hotelCity = this.city;
        // With a null city the request is still built, but its three ids keep whatever defaults
        // the request object has.
        if (hotelCity != null) {
            cityVisaPolicyInfoRequest.provinceId = hotelCity.provinceId;
            cityVisaPolicyInfoRequest.cityId = this.city.cityID;
            cityVisaPolicyInfoRequest.districtId = this.city.districtID;
        }
        return cityVisaPolicyInfoRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Rebuilds the request from the stored city on each call instead of caching the request
        // object.
        return ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 2) != null ? (CtripBusinessBean) ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 2).accessFunc(2, new Object[0], this) : buildRequest();
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 3) != null) {
            ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 3).accessFunc(3, new Object[0], this);
        }
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 4) != null) {
            ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 4).accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        // The parent's handling runs first, and then the reply is stored as-is.
        super.onSenderSuccess(request, response);
        this.response = (CityVisaPolicyInfoResponse) response;
    }

    public CityVisaPolicyInfoResponse getResponse() {
        return ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 5) != null ? (CityVisaPolicyInfoResponse) ASMUtils.getInterface("869b169e34f11ff961a4dffbcc390e98", 5).accessFunc(5, new Object[0], this) : this.response;
    }
}

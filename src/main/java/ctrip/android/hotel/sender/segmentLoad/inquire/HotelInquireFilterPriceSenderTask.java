/*
 * Requests price-interval filter data for a city. The constructor stores the city, an oversea flag
 * and a list of HotelConfiguration, and buildRequest maps them onto a
 * HotelPriceIntervalFilterRequest. onSenderSuccess then keeps the reply for
 * getHotelPriceIntervalFilterResponse. Every method except the constructor defers to an ASMUtils
 * handler when one is registered for its index.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelPriceIntervalFilterRequest;
import ctrip.android.hotel.model.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelInquireFilterPriceSenderTask extends HotelSenderTask {
    private HotelCity city;
    /**
     * Passed by reference into the request's abs field, so the request shares the caller's list.
     */
    private ArrayList<HotelConfiguration> hotelConfigurations;
    /**
     * Null until a successful reply has been stored.
     */
    private HotelPriceIntervalFilterResponse hotelPriceIntervalFilterResponse;
    private boolean isOversea;

    public HotelPriceIntervalFilterResponse getHotelPriceIntervalFilterResponse() {
        return ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 1) != null ? (HotelPriceIntervalFilterResponse) ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 1).accessFunc(1, new Object[0], this) : this.hotelPriceIntervalFilterResponse;
    }

    public HotelInquireFilterPriceSenderTask(HotelCity hotelCity, boolean isOversea, ArrayList<HotelConfiguration> hotelConfigurations) {
        this.city = hotelCity;
        this.isOversea = isOversea;
        this.hotelConfigurations = hotelConfigurations;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 2) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 2).accessFunc(2, new Object[0], this);
        }
        HotelPriceIntervalFilterRequest hotelPriceIntervalFilterRequest = new HotelPriceIntervalFilterRequest();
        // Unlike the visa-policy task, this has no null check, so city must be non-null or
        // building the request throws NullPointerException.
        hotelPriceIntervalFilterRequest.cityID = this.city.cityID;
        hotelPriceIntervalFilterRequest.proID = this.city.provinceId;
        hotelPriceIntervalFilterRequest.DistrictID = this.city.districtID;
        hotelPriceIntervalFilterRequest.oversea = this.isOversea;
        hotelPriceIntervalFilterRequest.abs = this.hotelConfigurations;
        return hotelPriceIntervalFilterRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Builds a new request from the stored fields on each call, so city must be non-null here
        // too.
        return ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 3) != null ? (CtripBusinessBean) ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 3).accessFunc(3, new Object[0], this) : buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 4) != null) {
            ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 4).accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        // The parent's handling runs before the reply is stored.
        this.hotelPriceIntervalFilterResponse = (HotelPriceIntervalFilterResponse) response;
    }

    @Override
    public void reset() {
        // Otherwise reset leaves the stored reply and the constructor inputs untouched.
        if (ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 5) != null) {
            ASMUtils.getInterface("af722e285c5bfdd4c5fa3015c052f32a", 5).accessFunc(5, new Object[0], this);
        }
    }
}

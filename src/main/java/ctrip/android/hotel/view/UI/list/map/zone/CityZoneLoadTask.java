/*
 * Sends one city-zone map request built from the city, zone and overseas flag fixed at
 * construction, and keeps the zone list and the shown-zone count from a matching response for
 * callers to read through the getters. Until a response arrives, and after reset, the list is
 * empty and the count is 0.
 */
package ctrip.android.hotel.view.UI.list.map.zone;

import ctrip.android.hotel.contract.HotelCityZoneMapInfoRequest;
import ctrip.android.hotel.contract.HotelCityZoneMapInfoResponse;
import ctrip.android.hotel.contract.model.ZoneMapModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the zones of one city for the list map: the zone list and how many of them are shown.
 */
public class CityZoneLoadTask extends HotelSenderTask {
    private final int cityId;
    private final int zoneId;
    private final boolean isOverseas;
    private List<ZoneMapModel> zoneInfos = new ArrayList<>();
    private int zoneShowNum = 0;

    public CityZoneLoadTask(int cityId, int zoneId, boolean isOverseas) {
        this.cityId = cityId;
        this.zoneId = zoneId;
        this.isOverseas = isOverseas;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelCityZoneMapInfoRequest request = new HotelCityZoneMapInfoRequest();
        request.cityId = cityId;
        request.zoneId = zoneId;
        request.isOverSea = isOverseas;
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        // A response of any other type leaves the earlier zones and count unchanged.
        if (response instanceof HotelCityZoneMapInfoResponse) {
            HotelCityZoneMapInfoResponse zoneResponse = (HotelCityZoneMapInfoResponse) response;
            // A response without a list leaves the zones empty.
            zoneInfos = zoneResponse.zoneInfo != null ? zoneResponse.zoneInfo : new ArrayList<ZoneMapModel>();
            zoneShowNum = zoneResponse.zoneShowNum;
        }
    }

    @Override
    public void reset() {
        // A new list replaces the old one rather than clearing it, so a list handed out earlier by
        // getZoneInfos keeps its contents.
        zoneInfos = new ArrayList<>();
        zoneShowNum = 0;
    }

    public List<ZoneMapModel> getZoneInfos() {
        // The held list itself is returned, so a caller's changes to it show in this task's state.
        return zoneInfos;
    }

    public int getZoneShowNum() {
        return zoneShowNum;
    }
}

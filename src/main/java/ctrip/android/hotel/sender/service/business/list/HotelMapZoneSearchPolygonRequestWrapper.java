/*
 * Fetches zone map data for one city: buildRequest sends the city id and overseas flag given to
 * the constructor, and handle stores the zones, combined zones, location entries, show count and
 * whitelist flag that the getters then return. Before a successful handle, the getters yield empty
 * lists, 0 and false. Each method other than the constructor first looks for an ASMUtils
 * dispatcher under this class's key and, if one exists, delegates to it instead.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelCityZoneMapInfoRequest;
import ctrip.android.hotel.contract.HotelCityZoneMapInfoResponse;
import ctrip.android.hotel.contract.model.CombineZoneModel;
import ctrip.android.hotel.contract.model.LocationMapModel;
import ctrip.android.hotel.contract.model.ZoneMapModel;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class HotelMapZoneSearchPolygonRequestWrapper implements IHotelLightServiceRequest {
    /**
     * These three lists are filled only by handle and handed out as they are, so callers hold the
     * same objects that a later handle clears and refills.
     */
    private List<ZoneMapModel> zoneInfo = new ArrayList<>();
    private List<CombineZoneModel> combineZones = new ArrayList<>();
    private List<LocationMapModel> locationInfos = new ArrayList<>();
    private int zoneShowNum = 0;
    private boolean hitTheWhiteList;
    private int cityId;
    private boolean isOverSea;

    public HotelMapZoneSearchPolygonRequestWrapper(int cityId, boolean isOverSea) {
        this.cityId = cityId;
        this.isOverSea = isOverSea;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 1)
                    .accessFunc(1, new Object[0], this);
        }
        HotelCityZoneMapInfoRequest request = new HotelCityZoneMapInfoRequest();
        request.cityId = cityId;
        request.isOverSea = isOverSea;
        return request;
    }

    public List<ZoneMapModel> getZoneInfo() {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 2) != null) {
            return (List) ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 2)
                    .accessFunc(2, new Object[0], this);
        }
        return zoneInfo;
    }

    public List<CombineZoneModel> getCombineZones() {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 3) != null) {
            return (List) ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return combineZones;
    }

    public List<LocationMapModel> getLocationInfos() {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 4) != null) {
            return (List) ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 4)
                    .accessFunc(4, new Object[0], this);
        }
        return locationInfos;
    }

    /**
     * Stays 0 until a matching response is handled.
     */
    public int getZoneShowNum() {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 5) != null) {
            return (Integer) ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return zoneShowNum;
    }

    public boolean isHitTheWhiteList() {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 6) != null) {
            return (Boolean) ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 6)
                    .accessFunc(6, new Object[0], this);
        }
        return hitTheWhiteList;
    }

    @Override
    public void handle(CtripBusinessBean response) {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 7) != null) {
            ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 7).accessFunc(7, new Object[]{response}, this);
            return;
        }
        // A response of another type leaves the previous data untouched. A matching one replaces
        // it wholesale, clearing first so that repeated calls do not append duplicates.
        if(response instanceof HotelCityZoneMapInfoResponse) {
            zoneInfo.clear();
            combineZones.clear();
            locationInfos.clear();
            HotelCityZoneMapInfoResponse hotelCityZoneMapInfoResponse = (HotelCityZoneMapInfoResponse) response;
            // addAll throws NullPointerException if any of these three response lists is null.
            zoneInfo.addAll(hotelCityZoneMapInfoResponse.zoneInfo);
            combineZones.addAll(hotelCityZoneMapInfoResponse.combineZone);
            locationInfos.addAll(hotelCityZoneMapInfoResponse.locationInfo);
            zoneShowNum = hotelCityZoneMapInfoResponse.zoneShowNum;
            hitTheWhiteList = hotelCityZoneMapInfoResponse.isHitTheWhiteList;
        }
    }

    /**
     * Without a dispatcher, a failure is ignored and earlier results stay readable through the
     * getters.
     */
    @Override
    public void handleFail(CtripBusinessBean response) {
        if (ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 8) != null) {
            ASMUtils.getInterface("f6fce83ac728396d61cde19a8d771e58", 8).accessFunc(8, new Object[]{response}, this);
        }
    }
}

/*
 * Wraps one city zone map request. buildRequest turns the city id and overseas flag given to the
 * constructor into a HotelCityZoneMapInfoRequest. handle then copies the zone list, the show count
 * and the white-list flag out of a matching response into fields that the getters return. Each
 * method first asks ASMUtils for a replacement under its own index; when one is found, the call
 * goes to it and the body below is skipped. Until a response has been handled, the getters return
 * an empty list, zero and false.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelCityZoneMapInfoRequest;
import ctrip.android.hotel.model.HotelCityZoneMapInfoResponse;
import ctrip.android.hotel.model.model.ZoneMapModel;
import ctrip.android.hotel.sender.service.business.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class HotelMapZoneSearchPolgonRequestWrapper implements IHotelLightServiceRequest {

    private int cityId;
    private int zoneSearchType;
    private boolean overseas;

    //*******接口返回********//
    private List<ZoneMapModel> zoneInfo = new ArrayList<>();
    private int zoneShowNum = 0;
    private boolean hitWhiteList;

    public HotelMapZoneSearchPolgonRequestWrapper(int cityId, int zoneSearchType, boolean overseas) {
        this.cityId = cityId;
        this.zoneSearchType = zoneSearchType;
        this.overseas = overseas;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 1).accessFunc(1, new Object[]{}, this);
        }
        HotelCityZoneMapInfoRequest cityZoneMapInfoRequest = new HotelCityZoneMapInfoRequest();
        cityZoneMapInfoRequest.cityId = cityId;
        cityZoneMapInfoRequest.isOverSea = overseas;
        return cityZoneMapInfoRequest;
    }

    @Override
    public void handle(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 5) != null) {
            ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 5).accessFunc(5, new Object[]{bean}, this);
            return;
        }
        // Any other bean type, or null, leaves the earlier values as they were.
        if (bean != null && bean instanceof HotelCityZoneMapInfoResponse) {
            // The list is cleared before the copy so that a second response replaces the zones of
            // the first instead of adding to them. The list object itself stays the same, so a
            // reference taken earlier from getZoneInfo sees the new contents.
            zoneInfo.clear();
            HotelCityZoneMapInfoResponse response = (HotelCityZoneMapInfoResponse) bean;
            zoneInfo.addAll(response.zoneInfo);
            zoneShowNum = response.zoneShowNum;
            hitWhiteList = response.isHitTheWhiteList;
        }
    }

    /**
     * Returns the held list itself, so changes made by the caller alter what later calls see.
     */
    public List<ZoneMapModel> getZoneInfo() {
        if (ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 2) != null) {
            return (List<ZoneMapModel>) ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 2).accessFunc(2, new Object[]{}, this);
        }
        return zoneInfo;
    }

    public int getZoneShowNum() {
        if (ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 3) != null) {
            return (int) ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 3).accessFunc(3, new Object[]{}, this);
        }
        return zoneShowNum;
    }

    public boolean isHitTheWhiteList() {
        if (ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 4) != null) {
            return (boolean) ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 4).accessFunc(4, new Object[]{}, this);
        }
        return hitWhiteList;
    }

    /**
     * A failed request changes nothing, so the values from the last handled response stay in
     * place.
     */
    @Override
    public void handleFail(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 6) != null) {
            ASMUtils.getInterface("8c7be20704f031f2d9934066dbe5c08e", 6).accessFunc(6, new Object[]{bean}, this);
            return;
        }
    }
}

/*
 * Builds a business-zone activity request for a city and, after a successful reply, keeps the
 * returned zone items for the caller. The constructor derives hotelType from the city's country (2
 * for Global, 1 otherwise, including a null city) and stores the raw coordinates. buildRequest
 * reads those fields plus the city's ids on every call, sending latitude and longitude only when
 * the city has no positive id. getLastRequest rebuilds the request, and each method may instead
 * forward to a handler returned by ASMUtils for this class's key and method index.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelBusinessActiveListRequest;
import ctrip.android.hotel.contract.HotelBusinessActiveListResponse;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.model.model.HotelCityGuideItem;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelOverseasRecommsSenderTask extends HotelSenderTask {
    /**
     * Replaced, not appended to, by each successful reply, so it holds only the latest response's
     * items.
     */
    private ArrayList<HotelBussinessZoneItem> bussinessZoneItems = new ArrayList<>();
    private ArrayList<HotelCityGuideItem> cityGuideItems = new ArrayList<>();
    private HotelCity city;
    private String longitude = "";
    private String latitude = "";
    private int hotelType;
    private int sourceType = 0;

    public HotelOverseasRecommsSenderTask(int type, HotelCity city, String lat, String lng) {
        sourceType = type;
        this.city = city;
        // A null city or any country other than Global ends up as hotelType 1; only Global gives
        // 2.
        if (city != null && city.countryEnum == CityModel.CountryEnum.Global) {
            this.hotelType = 2;
        } else {
            hotelType = 1;
        }
        latitude = lat;
        longitude = lng;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 1) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 1).accessFunc(1, new Object[0], this);
        // Tags the shared BusinessRequestEntity singleton with this task's name before the request
        // object is created.
        BusinessRequestEntity.getInstance().setToken("HotelOverseasRecommsSenderTask");
        HotelBusinessActiveListRequest activityRequest = new HotelBusinessActiveListRequest();
        // The province id falls back to the district id when the city has none: provinceId 0 with
        // districtID 58 sends provinceId 58, and areaId also carries 58. A positive provinceId is
        // sent unchanged.
        int provinceId = city.provinceId;
        if (provinceId <= 0 && city.districtID > 0)
            provinceId = city.districtID;
        activityRequest.cityId = city.cityID;
        activityRequest.provinceId = provinceId;
        activityRequest.areaId = city.districtID;
        activityRequest.hotelType = hotelType;
        activityRequest.sourceType = sourceType;
        // 无城市ID时，按经纬度查询
        if (activityRequest.cityId <= 0 && !StringUtil.emptyOrNull(latitude) && !StringUtil.emptyOrNull(longitude)) {
            // Coordinates go out only when cityId is not positive and both strings are non-empty;
            // mapType is 0 for Domestic, 2 for Global, and for any other country it keeps the
            // request's default.
            if (city.countryEnum == CityModel.CountryEnum.Domestic) {
                activityRequest.mapType = 0;
            }
            if (city.countryEnum == CityModel.CountryEnum.Global) {
                activityRequest.mapType = 2;
            }
            // String.valueOf on a non-null String returns the same text, so the coordinates are
            // sent exactly as given to the constructor.
            activityRequest.latitude = String.valueOf(latitude);
            activityRequest.longitude = String.valueOf(longitude);
        }
        // cityName is copied only when non-empty, so an empty or null name leaves the request
        // field at its default.
        if (!StringUtil.emptyOrNull(city.cityName)) {
            activityRequest.cityName = city.cityName;
        }
        return activityRequest;
    }

    /**
     * Builds anew, which also sets the shared token again and re-reads the city's current ids.
     */
    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 2) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 2).accessFunc(2, new Object[0], this);
        return buildRequest();
    }

    /**
     * After the base class handles the reply, the zone list is taken from the response by
     * reference; a response of another type throws ClassCastException.
     */
    @Override
    public void onSenderSuccess(CtripBusinessBean reqBean, CtripBusinessBean resBean) {
        if (ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 3) != null) {
            ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 3).accessFunc(3, new Object[]{reqBean, resBean}, this);
            return;
        }
        super.onSenderSuccess(reqBean, resBean);
        HotelBusinessActiveListResponse response = (HotelBusinessActiveListResponse) resBean;
        bussinessZoneItems = response.hotelBussinessZoneItemList;
    }

    public List<HotelBussinessZoneItem> getHotelBussinessZoneItemList() {
        if (ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 4) != null)
            return (List<HotelBussinessZoneItem>) ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 4).accessFunc(4, new Object[0], this);
        return bussinessZoneItems;
    }

    public ArrayList<HotelCityGuideItem> getHotelCityGuideItemList() {
        if (ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 5) != null)
            return (ArrayList<HotelCityGuideItem>) ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 5).accessFunc(5, new Object[0], this);
        return cityGuideItems;
    }

    /**
     * Without a handler nothing is cleared, so zone items from an earlier reply remain.
     */
    @Override
    public void reset() {
        if (ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 6) != null) {
            ASMUtils.getInterface("df0d20295545344184f453e817dbfa38", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }
}

/*
 * Requests business-activity data for one HotelCity and keeps only the business-zone list from the
 * reply. The constructor fixes hotelType from the city's country, and buildRequest combines it
 * with the city's ids, the caller's sourceType and, when there is no positive city id, the given
 * coordinates. handle replaces bussinessZoneItems on a matching response, read back through
 * getHotelBussinessZoneItemList; nothing in this class fills cityGuideItems, so its getter returns
 * the empty list created with the object. Each method defers to an ASMUtils handler when one is
 * registered under this class's key and method index.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelBusinessActiveListRequest;
import ctrip.android.hotel.contract.HotelBusinessActiveListResponse;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCityGuideItem;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 海外列表的推荐
 **/
public class HotelOverseasRecommdRequestWrapper implements IHotelLightServiceRequest{
    private ArrayList<HotelBussinessZoneItem> bussinessZoneItems = new ArrayList<>();
    private ArrayList<HotelCityGuideItem> cityGuideItems = new ArrayList<>();
    private String longitude = "";
    private String latitude = "";
    private int sourceType = 0;
    private HotelCity city;
    private int hotelType;

    /**
     * A null city, or any country other than Global, yields hotelType 1; the coordinate strings
     * are stored as given.
     */
    public HotelOverseasRecommdRequestWrapper(int sourceType,HotelCity city,String latitude, String longitude) {
        this.sourceType = sourceType;
        this.city = city;
        if(city!=null && city.countryEnum == CityModel.CountryEnum.Global){
            hotelType = 2;
        }else{
            hotelType = 1;
        }
        
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public CtripBusinessBean buildRequest() {
    	if (ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 1) != null)
    		      return (CtripBusinessBean) ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 1).accessFunc(1, new Object[0], this);
        HotelBusinessActiveListRequest request = new HotelBusinessActiveListRequest();
        request.cityId = city.cityID;
        // Same province fallback as the strategy request: provinceId when positive or when
        // districtID is not positive, else districtID.
        if (city.provinceId > 0 || city.districtID <= 0) {
            request.provinceId = city.provinceId;
        } else {
            request.provinceId = city.districtID;
        }
        request.areaId = city.districtID;
        request.hotelType = hotelType;
        request.sourceType = sourceType;
        // Coordinates are sent only when the city id is not positive and both strings are
        // non-empty; otherwise the request carries no position.
        if (request.cityId <= 0 &&
		!StringUtil.emptyOrNull(latitude) &&
		!StringUtil.emptyOrNull(longitude)) {// 一直到最后还是0，就用经纬度获取数据
            if (city.countryEnum == CityModel.CountryEnum.Domestic) {
                request.mapType = 0;
            }
            if (city.countryEnum == CityModel.CountryEnum.Global) {
                request.mapType = 2;
            }
            request.latitude = String.valueOf(latitude);
            request.longitude = String.valueOf(longitude);
        }
        
        // An empty or null city name leaves the request's own default in place.
        if(!StringUtil.emptyOrNull(city.cityName)){
            request.cityName = city.cityName;
        }
        return request;
    }

    @Override
    public void handle(CtripBusinessBean response) {
    	if (ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 2) != null) {
    		      ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 2).accessFunc(2, new Object[] { response }, this);return;
    	}
        if(response !=null && response instanceof HotelBusinessActiveListResponse){
            HotelBusinessActiveListResponse  realResponse  = (HotelBusinessActiveListResponse)response;
            // The reference is replaced, not merged, so the previous list is dropped.
            bussinessZoneItems = realResponse.hotelBussinessZoneItemList;
        }
    }

    @Override
    public void handleFail(CtripBusinessBean response) {
    	// Without a handler a failure keeps both lists unchanged.
    	if (ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 3) != null) {
    		      ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 3).accessFunc(3, new Object[] { response }, this);return;
    	}
    }
    
    /**
     * Returns the initial empty list until a matching response has been handled.
     */
    public List<HotelBussinessZoneItem> getHotelBussinessZoneItemList(){
    	if (ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 4) != null)
    		      return (List) ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 4).accessFunc(4, new Object[0], this);
        return bussinessZoneItems;
    }

    public ArrayList<HotelCityGuideItem> getHotelCityGuideItemList(){
    	if (ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 5) != null)
    		      return (ArrayList) ASMUtils.getInterface("396348dfc4ef4a1e947f4f37193f9cb0", 5).accessFunc(5, new Object[0], this);
        return cityGuideItems;
    }
    

}

/*
 * Turns one database result row into a HotelCity, reading its cityName, cityEName and cityId
 * columns through HotelDBUtils conversions.
 */
package ctrip.android.hotel.framework.db.histroyrecord.cityrecord;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.citylist.CityModel;

import java.util.HashMap;

/**
 * 主要用于城市对象转换
 */
public class HotelCityConverter {
    
    /**
     * The combined name repeats cityName, cityCode is left empty and the country is always
     * Domestic, whatever the row holds.
     */
    public static HotelCity createCityFromMap(boolean isGlobal, HashMap resultMap) {
        HotelCity newCity = new HotelCity();
        newCity.cityName = HotelDBUtils.objectToString(resultMap.get("cityName"));
        newCity.cityNameEn = HotelDBUtils.objectToString(resultMap.get("cityEName"));
        newCity.cityID = HotelDBUtils.objectToInt(resultMap.get("cityId"));
        newCity.cityCode = "";
        newCity.cityName_Combine = HotelDBUtils.objectToString(resultMap.get("cityName"));
        newCity.countryEnum = CityModel.CountryEnum.Domestic;
        return newCity;
    }
}

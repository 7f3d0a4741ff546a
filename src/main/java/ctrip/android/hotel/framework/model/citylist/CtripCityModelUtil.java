/*
 * Builds the HotelCity for the device's current location from the cached location result. The
 * first city entity is used only when the cached result is of the hotel LBS type. Its id selects a
 * record in the local city database, and the located id and names are then written over that
 * record. The country is set to domestic or global from the cached coordinate, and that choice is
 * logged.
 */
package ctrip.android.hotel.framework.model.citylist;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

public class CtripCityModelUtil {
    
    public static HotelCity getLocationCityModel(String defaultCountry) {
        CTCtripCity cityObj = CTLocationUtil.getCachedCtripCity();
    
        String locationCityName = "";
        String locationCityNameEn = "";
        int locationCityId = 0;
        // Any other cached result (null, another LBS type, or no entities) leaves the id at 0, so
        // the method returns an empty HotelCity with only its country set.
        if (null != cityObj && cityObj.LBSType == CTCtripCity.CTLBSType.CTLBSTypeHotel && cityObj.CityEntities != null &&
                cityObj.CityEntities.size() > 0) {
            CTCtripCity.CityEntity city = cityObj.CityEntities.get(0);
            locationCityName = city.CityName;
            locationCityNameEn = city.CityEName;
            locationCityId = StringUtil.toInt(city.CityID);
        }

        // 当前默认城市
        HotelCity locationCity = new HotelCity();
        if (locationCityId > 0) {
            // Starts from the database record for the id, or from an empty city when the lookup
            // yields null, then overwrites id and names with the located values.
            locationCity = HotelDBUtils.copy(HotelDBUtils.getCityModelByCityId(locationCityId));
            if(locationCity == null){
                locationCity = new HotelCity();
            }
            locationCity.cityID = locationCityId;
            locationCity.cityNameEn = locationCityNameEn;
            locationCity.cityName = locationCityName;
        }
        // The country follows the cached coordinate, not the database record, so it is set even
        // when no city was found.
        locationCity.countryEnum = CityModel.CountryEnum.Domestic;
        if (HotelLocationUtils.isOverseaLocation(CTLocationUtil.getCachedCoordinate())) {
            locationCity.countryEnum = CityModel.CountryEnum.Global;
        }
        // 埋点
        HotelLogUtil.INSTANCE.e("country_CtripCityModelUtil", locationCity.countryEnum == CityModel.CountryEnum.Global
                ? "2" : "1");

        return locationCity;
    }
    
}

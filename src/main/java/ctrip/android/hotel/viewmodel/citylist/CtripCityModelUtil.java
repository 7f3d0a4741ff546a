/*
 * Builds a HotelCity for the current location from cached location data. It takes the first city
 * entity of the cached CTCtripCity when that result is of hotel LBS type. It then looks that ID up
 * in the hotel database for a fuller record, sets Domestic or Global from the cached coordinate,
 * and logs the choice as "1" or "2".
 */
package ctrip.android.hotel.viewmodel.citylist;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

public class CtripCityModelUtil {
    public static HotelCity getLocationCityModel(String tag) {
        if (ASMUtils.getInterface("08f35e1c88d0d94cfa3d31aee60884e9", 1) != null)
            return (HotelCity) ASMUtils.getInterface("08f35e1c88d0d94cfa3d31aee60884e9", 1).accessFunc(1, new Object[]{tag}, null);
        // A cityId of 0 means no usable city, and the result is then an empty HotelCity with only
        // countryEnum set.
        int cityId = 0;
        String cityName = "";
        String cityEName = "";

        CTCtripCity city = CTLocationUtil.getCachedCtripCity();

        if (city != null && city.LBSType == CTCtripCity.CTLBSType.CTLBSTypeHotel && city.CityEntities != null && city.CityEntities.size() > 0) {
            CTCtripCity.CityEntity cityEntity = city.CityEntities.get(0);
            cityName = cityEntity.CityName;
            cityEName = cityEntity.CityEName;
            // A CityID that converts to 0 or less is treated the same as no city at all.
            cityId = StringUtil.toInt(cityEntity.CityID);
        }

        HotelCity cityModel = new HotelCity();
        if (cityId > 0) {
            // A database hit supplies the other fields. The ID and both names are then overwritten
            // with the cached values, so location names win over stored ones.
            cityModel = HotelDBUtils.getCityModelByCityId(cityId);
            if (cityModel == null) {
                cityModel = new HotelCity();
            }
            cityModel.cityID = cityId;
            cityModel.cityNameEn = cityEName;
            cityModel.cityName = cityName;
        }

        cityModel.countryEnum = CityModel.CountryEnum.Domestic;
        // The country comes from the cached coordinate, not from the city entity, so it is set
        // even when no city was found.
        if (HotelLocationUtils.isOverseaLocation(CTLocationUtil.getCachedCoordinate())) {
            cityModel.countryEnum = CityModel.CountryEnum.Global;
        }

        HotelLogUtil.e("country_CtripCityModelUtil", cityModel.countryEnum == CityModel.CountryEnum.Global ? "2" : "1");
        return cityModel;
    }

}

// Stand-in for the app's ctrip.position.CtripCityModelUtil (not available here): the app's city
// that a located address lies in.
package ctrip.position;

import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

public class CtripCityModelUtil {

    /**
     * The city of the address. For the address of the last fix it is the located city; for
     * another address only its city name is known (cityID stays 0). Null for no address.
     * source names the business asking and does not change the answer.
     */
    public static CityModel getCityModelFromAddress(CTGeoAddress address, String source) {
        if (address == null) {
            return null;
        }
        CityModel city = new CityModel();
        CTCtripCity located = CTLocationUtil.getCachedCtripCity();
        if (address == CTLocationUtil.getCachedGeoAddress() && located != null && !located.CityEntities.isEmpty()) {
            CTCtripCity.CityEntity entity = located.CityEntities.get(0);
            city.cityID = Math.max(StringUtil.toInt(entity.CityID, 0), 0);
            city.cityName = entity.CityName;
            city.cityNameEn = entity.CityEName;
        } else {
            city.cityName = address.city;
        }
        city.countryEnum = CTLocationUtil.isOverseaLocation(address.coordinate) ? CityModel.CountryEnum.Global
                : CityModel.CountryEnum.Domestic;
        return city;
    }
}

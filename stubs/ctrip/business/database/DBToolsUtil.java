// Stand-in for the app's ctrip.business.database.DBToolsUtil (not available here): reading database
// values, the keys of the synchronised lists' versions, and city helpers.
package ctrip.business.database;

import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

public class DBToolsUtil {
    /** version keys of the lists the hotel module synchronises */
    public static final String KEY_HOTEL_CITY_VERSION_NAME = "hotel_city_version";
    public static final String KEY_SPECIALOFFER_VERSION_NAME = "hotel_specialoffer_version";
    public static final String KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME = "hotel_basic_data_version";
    public static final String KEY_METROSTATION_VERSION_NAME = "hotel_metrostation_version";

    /** the value as text; "" for null */
    public static String objectToString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** the value as a whole number; 0 for null or text that is not one */
    public static int objectToInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** the city as an entry of a city list */
    public static CityModelForCityList changeCityModelToModelForList(CityModel cityModel) {
        CityModelForCityList model = new CityModelForCityList();
        model.cityModel = cityModel;
        return model;
    }

    /** whether the city is one of the four municipalities (Beijing, Shanghai, Tianjin, Chongqing) */
    public static boolean isMunicipalities(String cityName) {
        if (cityName == null) {
            return false;
        }
        String name = cityName.trim();
        return name.startsWith("北京") || name.startsWith("上海") || name.startsWith("天津") || name.startsWith("重庆");
    }
}

/*
 * Static helpers for city-list data: string constants named as version keys, a check that classes
 * a province value as a municipality, Object-to-String and Object-to-int conversions that fall
 * back to "" and 0, and wrapping of a HotelCity in a HotelModelForCityList.
 */
package ctrip.android.hotel.viewmodel.citylist;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.foundation.util.StringUtil;

public class DBToolsUtil {


    public static String KEY_HOTEL_CITY_VERSION_NAME = "111";
    public static String KEY_METROSTATION_VERSION_NAME = "10";
    public static String KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME = "5";
    public static String KEY_SPECIALOFFER_VERSION_NAME = "112";
    public static String KEY_DEBITCARD_VERSION_NAME = "24";


    /**
     * 判断是否是直辖市
     */
    public static boolean isMunicipalities(String provinceID) {
        // Matches either the IDs "1" to "4" exactly or a name starting with one of the four city
        // names; provinceID must be non-null, since equals is called on it directly.
        return provinceID.equals("1") || provinceID.equals("2") || provinceID.equals("3") || provinceID.equals("4") || provinceID.startsWith("北京") || provinceID.startsWith("上海") || provinceID.startsWith("天津") || provinceID.startsWith("重庆");
    }


    public static String objectToString(Object obj) {
        String value = "";
        try {
            if (obj != null) {
                value = obj != null ? String.valueOf(obj) : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int objectToInt(Object obj) {
        int value = 0;
        try {

            if (obj != null) {
                // Only String input converts: another type fails the cast and text such as "12a"
                // fails parsing, both caught, so 0 is returned.
                value = !StringUtil.emptyOrNull((String) obj) ? Integer.valueOf((String) obj) : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static HotelModelForCityList changeCityModelToModelForList(HotelCity cityModel) {
        HotelModelForCityList mCity = new HotelModelForCityList();
        // A null input still yields a wrapper holding an empty HotelCity, so callers can read
        // cityModel without a null check.
        if (cityModel != null) {
            mCity.cityModel = cityModel;
        } else {
            mCity.cityModel = new HotelCity();
        }
        return mCity;
    }


}

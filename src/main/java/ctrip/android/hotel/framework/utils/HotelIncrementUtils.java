/*
 * Small helpers for hotel incremental data and city lists. They build a download trace from a
 * record and an optional error, turn city data models into HotelCity lists, and run string and URL
 * checks. Others pick an increment id from the long-rent state and read one string from a
 * mobile-config category. The methods share no state and can be called in any order.
 */
package ctrip.android.hotel.framework.utils;

import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.increment.HotelDataIncrementError;
import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class HotelIncrementUtils {
    /**
     * Type, url, md5 and commitId are copied from data every time. The error description and code
     * are filled only when error is non-null, so a success trace leaves them at their defaults.
     */
    public static HotelDownloadableTrace createDownloadableTrace(HotelDownloadableData data, HotelDataIncrementError error) {
        HotelDownloadableTrace trace = new HotelDownloadableTrace();
        trace.type = data.type;
        trace.url = data.url;
        trace.md5 = data.md5;
        trace.commitID = data.commitId;
        if (error != null) {
            trace.errorDesc = error.description;
            trace.errorType = error.code;
        }
        return trace;
    }

    /**
     * The new list keeps input order, and each element is the same object as its input model, so
     * setting countryID also writes onto that model. An empty input gives an empty list.
     */
    public static List<HotelCity> convetHotelCityDataModels(List<HotelCityDataModel> listModels) {
        List<HotelCity> list = new ArrayList<>();
        for (HotelCityDataModel model : listModels) {
            HotelCity city = convetHotelCityDataModel(model);
            city.countryID = model.countryID;
            list.add(city);
        }
        return list;
    }

    /**
     * A plain cast: no new HotelCity is built and no fields are copied.
     */
    public static HotelCity convetHotelCityDataModel(HotelCityDataModel model) {
        return (HotelCity) model;
    }

    /**
     * 判断是否包含，ignore如果是空返回false
     */
    public static boolean containIgnore(String source, String ignore) {
        if (StringUtil.emptyOrNull(source)) {
            return false;
        }
        if (StringUtil.emptyOrNull(ignore)) {
            return false;
        }
        // Both sides are lower-cased with the default locale, so the match ignores case: "Grand
        // HOTEL" with ignore "hotel" returns true.
        if (source.toLowerCase(Locale.getDefault()).contains(ignore.toLowerCase(Locale.getDefault()))) {
            return true;
        }
        return false;
    }
    /**
     * 把City实体转变为HotelModelForCityList
     */
    public static HotelModelForCityList changeCityModelToModelForList(HotelCity city) {
        HotelModelForCityList list = new HotelModelForCityList();
        // A wrapper is always returned; a null city gets a fresh empty HotelCity, so cityModel is
        // never null.
        if (city != null) {
            list.cityModel = city;
        } else {
            list.cityModel = new HotelCity();
        }
        return list;
    }

    public static boolean isValidUrl(String url){
        if(StringUtil.emptyOrNull(url)) return false;

        return url.startsWith("http://")||url.startsWith("https://");
    }

    public static int getPriceStarIncrementId(boolean useAlternateId) {
        // The long-rent check wins over useAlternateId, so the flag only matters outside long
        // rent.
        if (LongShortRentUtils.INSTANCE.isLongRent()) {
            return 177022;
        }
        return useAlternateId ? 155011 :
                155001 ;
    }

    /**
     * 读取配置中心 category 下 key 的值；无此配置或无此 key 时为 ""
     */
    public static String getMobileConfig(String category, String key) {
        if (StringUtil.emptyOrNull(category) || StringUtil.emptyOrNull(key)) return "";
        CtripMobileConfigManager.CtripMobileConfigModel config = CtripMobileConfigManager.getMobileConfigModelByCategory(category);
        if (config == null) return "";
        JSONObject json = config.configJSON();
        if (json == null) return "";
        return json.optString(key, "");
    }
}

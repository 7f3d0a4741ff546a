/*
 * Provides stateless helpers for the hotel increment and city-list code: building a trace from a
 * download record, treating city data models as HotelCity values, case-insensitive substring
 * checks, wrapping a city for list display and checking URL schemes.
 */
package ctrip.android.hotel.view.UI.increment;

import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotelIncrementUtils {

    /**
     * data must not be null. A null error leaves the trace's error fields at their defaults.
     */
    public static HotelDownloadableTrace createDownloadableTrace(HotelDownloadableData data, HotelDataIncrementError error) {
        HotelDownloadableTrace hotelDownloadableTrace = new HotelDownloadableTrace();
        hotelDownloadableTrace.type = data.type;
        hotelDownloadableTrace.url = data.url;
        hotelDownloadableTrace.md5 = data.md5;
        hotelDownloadableTrace.commitID = data.commitId;
        if (error != null){
            hotelDownloadableTrace.errorDesc = error.description;
            hotelDownloadableTrace.errorType = error.code;
        }
        return hotelDownloadableTrace;
    }

    /**
     * Returns the same object with no copy. The assignment compiles because HotelCityDataModel is
     * a HotelCity.
     */
    public static HotelCity convetHotelCityDataModel(HotelCityDataModel hotelCityDataModel){
        return hotelCityDataModel;
    }

    public static List<HotelCity> convetHotelCityDataModels(List<HotelCityDataModel> hotelCityDataModels){
        List<HotelCity> tabs = new ArrayList<>();
        // A null list throws NullPointerException. The result holds the same objects as the input,
        // not copies.
        for (HotelCityDataModel model :hotelCityDataModels){
            HotelCity tab = model;
            tab.countryID = model.countryID;
            tabs.add(tab);
        }
        return tabs;
    }

    /**
     * Lowercases both strings in the default locale, so ("Shanghai", "HAI") gives true. Either
     * string being null or empty gives false.
     */
    public static boolean containIgnore(String content, String keyword) {
        if (StringUtil.emptyOrNull(content) || StringUtil.emptyOrNull(keyword)) {
            return false;
        }
        content = content.toLowerCase(Locale.getDefault());
        keyword = keyword.toLowerCase(Locale.getDefault());
        return content.contains(keyword);
    }

    public static HotelModelForCityList changeCityModelToModelForList(HotelCity city) {
        HotelModelForCityList model = new HotelModelForCityList();
        // A null city is replaced by a new HotelCity, so cityModel is never null.
        if (city != null) {
            model.cityModel = city;
        } else {
            model.cityModel = new HotelCity();
        }
        return model;
    }

    public static boolean isValidUrl(String url) {
        boolean isValid = false;
        if (StringUtil.emptyOrNull(url)) {
            return false;
        }
        if (url.startsWith("http://")) {
            isValid = true;
        } else if (url.startsWith("https://")) {
            isValid = true;
        }
        return isValid;
    }

}

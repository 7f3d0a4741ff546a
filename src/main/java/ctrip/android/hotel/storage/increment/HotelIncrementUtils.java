/*
 * Static helpers for the incremental data code. They build a download trace from a downloadable
 * descriptor and an optional error, turn city view models into HotelCity values or a city-list
 * wrapper, and do a case-insensitive substring match and an http/https prefix check. They also
 * pick a price/star increment id. Every method first asks ASMUtils.getInterface for a handler
 * under a shared key and its own index; when one is returned, the call goes to its accessFunc with
 * the arguments packed in an Object array, and the local body is skipped.
 */
package ctrip.android.hotel.storage.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.utils.LongShortRentUtils;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class HotelIncrementUtils {
    public HotelIncrementUtils() {
    }

    /**
     * Copies type, url, md5 and commitId from data, which must not be null because it is read
     * without a check. The error fields are filled only when error is non-null; otherwise they
     * keep the defaults of a new HotelDownloadableTrace.
     */
    public static HotelDownloadableTrace createDownloadableTrace(HotelDownloadableData data, HotelDataIncrementError error) {
        if (ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 1) != null) {
            return (HotelDownloadableTrace)ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 1).accessFunc(1, new Object[]{data, error}, (Object)null);
        } else {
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
    }

    /**
     * Returns the same object typed as HotelCity, with no copy made, because the model is returned
     * directly as a HotelCity; a null model gives null.
     */
    public static HotelCity convetHotelCityDataModel(HotelCityDataModel model) {
        return ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 2) != null ? (HotelCity)ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 2).accessFunc(2, new Object[]{model}, (Object)null) : model;
    }

    /**
     * Builds a new list holding the same element references in iteration order. An empty input
     * gives an empty list, null elements are added as null, and a null list throws when iterator()
     * is called.
     */
    public static List<HotelCity> convetHotelCityDataModels(List<HotelCityDataModel> models) {
        if (ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 3) != null) {
            return (List)ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 3).accessFunc(3, new Object[]{models}, (Object)null);
        } else {
            ArrayList cities = new ArrayList();
            Iterator iterator = models.iterator();

            while(iterator.hasNext()) {
                HotelCityDataModel model = (HotelCityDataModel)iterator.next();
                HotelCity hotelCity = model;
                cities.add(hotelCity);
            }

            return cities;
        }
    }

    /**
     * Returns false when either string is null or empty. Otherwise both are lowercased with the
     * device's default locale before the contains check, so ("Shanghai", "HAI") gives true.
     */
    public static boolean containIgnore(String source, String target) {
        if (ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 4) != null) {
            return (Boolean)ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 4).accessFunc(4, new Object[]{source, target}, (Object)null);
        } else {
            return !StringUtil.emptyOrNull(source) && !StringUtil.emptyOrNull(target) ? source.toLowerCase(Locale.getDefault()).contains(target.toLowerCase(Locale.getDefault())) : false;
        }
    }

    /**
     * Never leaves cityModel null: a null argument is replaced by a new HotelCity, so callers can
     * read the wrapper's cityModel without a check.
     */
    public static HotelModelForCityList changeCityModelToModelForList(HotelCity cityModel) {
        if (ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 5) != null) {
            return (HotelModelForCityList)ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 5).accessFunc(5, new Object[]{cityModel}, (Object)null);
        } else {
            HotelModelForCityList modelForCityList = new HotelModelForCityList();
            if (cityModel != null) {
                modelForCityList.cityModel = cityModel;
            } else {
                modelForCityList.cityModel = new HotelCity();
            }

            return modelForCityList;
        }
    }

    public static boolean isValidUrl(String url) {
        if (ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 6) != null) {
            return (Boolean)ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 6).accessFunc(6, new Object[]{url}, (Object)null);
        } else if (StringUtil.emptyOrNull(url)) {
            return false;
        } else if (url.startsWith("http://")) {
            return true;
        } else {
            return url.startsWith("https://");
        }
    }

    /**
     * Long rent takes precedence over the flag and gives 177022 whatever flag is. Otherwise true
     * gives 155011 and false gives 155001. When a handler is present, the boolean is passed to it
     * as a Byte of 1 or 0.
     */
    public static int getPriceStarIncrementId(boolean flag) {
        if (ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 7) != null) {
            return (Integer)ASMUtils.getInterface("7b51555f8e40318412610150b0045492", 7).accessFunc(7, new Object[]{new Byte((byte)(flag ? 1 : 0))}, (Object)null);
        } else {
            return LongShortRentUtils.INSTANCE.isLongRent() ? 177022 : (flag ? 155011 : 155001);
        }
    }
}

/*
 * Parses a JSON array of city objects into HotelCityDataModel records and stores the whole list
 * under one fixed key. getHotelCityList then hands that list out, or an empty list if nothing has
 * been parsed yet. Missing fields fall back to defaults, and each record is passed through the
 * shared parsePmonth and then updateSelf before it is added.
 */
package ctrip.android.hotel.storage.increment.dataprovider;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelCityDataProvider extends HotelDataProvider {
    private final static String logTag = HotelCityDataProvider.class.getSimpleName();

    /**
     * Holds at most one entry, keyed by logTag. The 1000 is only an initial capacity.
     */
    private Map<String, List<HotelCityDataModel>> cityListCache = new ConcurrentHashMap<String, List<HotelCityDataModel>>(1000);

    private HotelCityDataProvider() {

    }

    private static class InstanceHolder {
        private static HotelCityDataProvider instance = new HotelCityDataProvider();
    }

    public static HotelCityDataProvider getInstance() {
        if (ASMUtils.getInterface("20892bf4db562d7a1fda09a8325c11f3", 1) != null) {
            return (HotelCityDataProvider) ASMUtils.getInterface("20892bf4db562d7a1fda09a8325c11f3", 1).accessFunc(1, new Object[0], null);
        }
        return InstanceHolder.instance;
    }

    /**
     * Each array element must be a JSON object: getJSONObject throws on anything else, which ends
     * the whole parse with false.
     */
    @Override
    public synchronized boolean parseJson(String json) {
        if (ASMUtils.getInterface("20892bf4db562d7a1fda09a8325c11f3", 2) != null) {
            return (boolean) ASMUtils.getInterface("20892bf4db562d7a1fda09a8325c11f3", 2).accessFunc(2, new Object[]{json}, this);
        }
        List<HotelCityDataModel> hotelCityDataModelList;
        try {
            JSONArray jsonArray = new JSONArray(json);
            hotelCityDataModelList = new ArrayList<HotelCityDataModel>();
            if (jsonArray == null) {
                return false;
            }
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HotelCityDataModel hotelCity = new HotelCityDataModel();
                hotelCity.cityDataID = jsonObject.optInt("DataId", 0);
                hotelCity.cityNameEn = jsonObject.optString("EName", "");
                hotelCity.cityID = jsonObject.optInt("Id", 0);
                hotelCity.cityName = jsonObject.optString("Name", "");
                hotelCity.cityNamePY = jsonObject.optString("NamePY", "");
                // Read as a string defaulting to "0" and converted with toInt, with 0 passed as
                // the fallback; so "3" gives 3.
                String discountWeight = jsonObject.optString("DiscountWeight", "0");
                if (!StringUtil.emptyOrNull(discountWeight)) {
                    hotelCity.discountWeightFlag = StringUtil.toInt(discountWeight, 0);
                }
                hotelCity.distExpoFlag = jsonObject.optInt("DistExpoFlag", 0);
                hotelCity.districtID = jsonObject.optInt("District", 0);
                hotelCity.firstLetter = jsonObject.optString("Fl", "");
                hotelCity.hotFlag = jsonObject.optInt("HotFlag", 0);
                // Any positive IsHot value, such as 2, means hot; 0 or a missing key means not
                // hot.
                hotelCity.isHot = jsonObject.optInt("IsHot", 0) > 0;
                hotelCity.jianPin = jsonObject.optString("JianPin", "");
                // A missing CountryID becomes "1" and therefore 1; the 0 passed to toInt is the
                // fallback.
                hotelCity.countryID = StringUtil.toInt(jsonObject.optString("CountryID", "1"), 0);
                hotelCity.countryName = jsonObject.optString("Country", "");
                hotelCity.countryNameEN = jsonObject.optString("CountryEn", "");
                hotelCity.latitude = jsonObject.optString("Lat", "");
                hotelCity.longitude = jsonObject.optString("Lon", "");
                hotelCity.parentID = jsonObject.optInt("ParentID", 0);
                hotelCity.showName = jsonObject.optString("ShowName", "");
                hotelCity.weightFlag = jsonObject.optInt("Weight", 0);
                // A missing TimeZone gives 0 here, whereas the overseas provider uses -1.
                hotelCity.timeZone = jsonObject.optInt("TimeZone", 0);

                hotelCity.priceRange = jsonObject.optString("prange", "");
                hotelCity.priceSlider = jsonObject.optString("pslider", "");
                //热门城市的tips
                hotelCity.hotCityRecommendTip = jsonObject.optString("tips", "");
                // Adds any pmonth entries to this record and returns the same object.
                hotelCity = parsePmonth(hotelCity, jsonObject);
                // Runs after every field, pmonth included, has been assigned, so it sees the
                // complete parsed record.
                hotelCity.updateSelf();
                hotelCityDataModelList.add(hotelCity);
            }

            // The put runs only after every element has parsed, so a failure partway keeps
            // the previous list.
            cityListCache.put(logTag, hotelCityDataModelList);
            return true;
        } catch (Throwable e) {
            // Any Throwable, including an Error, is caught, logged and turned into false.
            Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the cached list itself, which is shared and mutable. When nothing has been cached, a
     * fresh empty list is returned on each call.
     */
    public List<HotelCityDataModel> getHotelCityList() {
        if (ASMUtils.getInterface("20892bf4db562d7a1fda09a8325c11f3", 3) != null) {
            return (List<HotelCityDataModel>) ASMUtils.getInterface("20892bf4db562d7a1fda09a8325c11f3", 3).accessFunc(3, new Object[0], this);
        }
        List<HotelCityDataModel> cityListCachetemp = cityListCache.get(logTag);
        return cityListCachetemp == null ? new ArrayList<HotelCityDataModel>() : cityListCachetemp;
    }
}

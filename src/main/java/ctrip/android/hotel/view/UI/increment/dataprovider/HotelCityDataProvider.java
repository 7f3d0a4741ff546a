/*
 * Parses a JSON array of domestic city records into HotelCityDataModel objects and holds the
 * latest full list as a singleton. parseJson builds the new list completely before clearing the
 * map and storing the list under the class's simple name. Both parseJson and getHotelCityList
 * synchronize on the instance, so a reader never sees the map between the clear and the put.
 * getHotelCityList returns the stored list, or a fresh empty list before the first successful
 * parse.
 */
package ctrip.android.hotel.view.UI.increment.dataprovider;

import android.util.Log;

import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 国内城市数据提供者
 *
 */
public class HotelCityDataProvider extends HotelDataProvider {

    private static HotelCityDataProvider instance;

    private final static String logTag = HotelCityDataProvider.class.getSimpleName();
    /**
     * Holds at most one entry, keyed by logTag; the map is only a container for the current list.
     */
    private Map<String,List<HotelCityDataModel>> cityCache;

    private HotelCityDataProvider() {
        cityCache = new ConcurrentHashMap<String,List<HotelCityDataModel>>(1000);
    }


    public synchronized static HotelCityDataProvider getInstance() {
        if (instance == null) {
            instance = new HotelCityDataProvider();
        }
        return instance;
    }

    /**
     * A failure on any element, such as an entry that is not an object or a CountryID that is not
     * an integer, aborts the whole parse. The result becomes false and the previously stored list
     * stays in place.
     */
    @Override
    public synchronized boolean parseJson(String json) {
        boolean result = true;
        try {
            JSONArray jsonData = new JSONArray(json);
            List<HotelCityDataModel> cityDataModels = new ArrayList<>();
            if (jsonData != null) {
                int len = jsonData.length();
                for (int i = 0; i < len; i++) {
                    JSONObject jsonObject = jsonData.getJSONObject(i);
                    HotelCityDataModel model = new HotelCityDataModel();
                    model.cityDataID = jsonObject.optInt("DataId", 0);
                    model.cityNameEn = jsonObject.optString("EName", "");
                    model.cityID = jsonObject.optInt("Id", 0);
                    model.cityName = jsonObject.optString("Name", "");
                    model.cityNamePY = jsonObject.optString("NamePY", "");

                    // Parsed as a double and truncated, so a value such as "1.5" becomes 1.
                    String discountWeight = jsonObject.optString("DiscountWeight", "0");
                    // A non-numeric weight throws here and fails the whole parse, not just this
                    // city.
                    if (!StringUtil.emptyOrNull(discountWeight)) {
                        model.discountWeightFlag = (int) Double.parseDouble(discountWeight);
                    }

                    model.distExpoFlag = jsonObject.optInt("DistExpoFlag", 0);
                    model.districtID = jsonObject.optInt("District", 0);
                    model.firstLetter = jsonObject.optString("Fl", "");
                    model.hotFlag = jsonObject.optInt("HotFlag", 0);
                    // isHot is true only for a positive IsHot; 0, negative values and a missing
                    // key all give false.
                    model.isHot = jsonObject.optInt("IsHot", 0) > 0;
                    model.jianPin = jsonObject.optString("JianPin", "");
                    // A missing CountryID defaults to "1". Unlike the other ints, it is read as
                    // text and then parsed, so both "86" and 86 work, while a JSON number such as
                    // 1.0 becomes "1.0" and throws.
                    model.countryID = Integer.parseInt(jsonObject.optString("CountryID", "1"));
                    model.countryName = jsonObject.optString("Country", "");
                    model.countryNameEN = jsonObject.optString("CountryEn", "");
                    model.latitude = jsonObject.optString("Lat", "");
                    model.longitude = jsonObject.optString("Lon", "");
                    model.parentID = jsonObject.optInt("ParentID", 0);
                    model.showName = jsonObject.optString("ShowName", "");
                    model.weightFlag = jsonObject.optInt("Weight", 0);
                    model.timeZone = jsonObject.optInt("TimeZone", 0);
                    model.priceRange = jsonObject.optString("prange", "");
                    model.priceSlider = jsonObject.optString("pslider", "");
                    model.hotCityRecommendTip = jsonObject.optString("tips","");

                    // The pmonth entries are added first, and updateSelf is called on the filled
                    // model before it joins the list.
                    model = parsePmonth(model,jsonObject);
                    model.updateSelf();

                    cityDataModels.add(model);
                }
                // An empty array also reaches this point and stores an empty list, replacing any
                // earlier cities.
                cityCache.clear();
                cityCache.put(logTag,cityDataModels);
            }
        } catch (Throwable e) {
            result = false;
            Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns the stored list itself, not a copy, so callers that must not change it wrap it in a
     * copy, as HotelInlandCityDataCache does.
     */
    public synchronized List<HotelCityDataModel> getHotelCityList() {
       List<HotelCityDataModel> list = cityCache.get(logTag);
        return list == null ? new ArrayList<HotelCityDataModel>()
                : list;
    }

}

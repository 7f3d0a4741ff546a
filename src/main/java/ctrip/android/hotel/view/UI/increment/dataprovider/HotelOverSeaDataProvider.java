/*
 * Overseas counterpart of HotelCityDataProvider: it parses a JSON array of city records into
 * HotelCityDataModel objects and keeps the latest complete list as a singleton under the class's
 * simple name. parseJson builds the whole list before clearing and replacing the stored one, so a
 * failed parse leaves the previous list. getCityList returns the stored list, or a new empty one.
 * The field mapping matches the domestic provider except where noted below.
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
 * 海外城市数据提供者
 *
 */
public class HotelOverSeaDataProvider extends HotelDataProvider{
    /**
     * Holds one entry, the current list, under logTag.
     */
    private Map<String,List<HotelCityDataModel>> cityCache;
    private static HotelOverSeaDataProvider instance;

    private final static String logTag = HotelOverSeaDataProvider.class.getSimpleName();

    private HotelOverSeaDataProvider() {
        cityCache = new ConcurrentHashMap<>(1000);
    }

    public synchronized static HotelOverSeaDataProvider getInstance() {
        if (instance == null) {
            instance = new HotelOverSeaDataProvider();
        }
        return instance;
    }

    /**
     * Returns false, logs, and keeps the old list when the text is not a JSON array or when an
     * element is not an object.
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

                    String discountWeight = jsonObject.optString("DiscountWeight", "0");
                    if(!StringUtil.emptyOrNull(discountWeight))
                        model.discountWeightFlag = (int) StringUtil.toDouble(discountWeight);

                    model.distExpoFlag = jsonObject.optInt("DistExpoFlag", 0);
                    model.districtID = jsonObject.optInt("District", 0);
                    model.firstLetter = jsonObject.optString("Fl", "");
                    // HotFlag is read with optDouble here, where the domestic provider uses
                    // optInt.
                    model.hotFlag = jsonObject.optDouble("HotFlag", 0);
                    model.isHot = jsonObject.optInt("IsHot", 0) > 0;
                    model.jianPin = jsonObject.optString("JianPin", "");
                    // CountryID defaults to "1" when missing and is converted with
                    // StringUtil.toInt rather than Integer.parseInt.
                    model.countryID = StringUtil.toInt(jsonObject.optString("CountryID", "1"));
                    model.countryName = jsonObject.optString("Country", "");
                    model.countryNameEN = jsonObject.optString("CountryEn", "");
                    model.latitude = jsonObject.optString("Lat", "");
                    model.longitude = jsonObject.optString("Lon", "");
                    model.parentID = jsonObject.optInt("ParentID", 0);
                    model.showName = jsonObject.optString("ShowName", "");

                    // TimeZone defaults to -1 here, not 0 as for domestic cities, and no Weight
                    // field is read for overseas cities.
                    model.timeZone = jsonObject.optInt("TimeZone", -1);
                    model.priceRange = jsonObject.optString("prange", "");
                    model.priceSlider = jsonObject.optString("pslider", "");
                    model.hotCityRecommendTip = jsonObject.optString("tips","");

                    model = parsePmonth(model,jsonObject);
                    model.updateSelf();
                    cityDataModels.add(model);
                }
                // An empty array still replaces the stored list with an empty one.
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
     * Returns the stored list itself rather than a copy; before any successful parse, it returns a
     * new empty list.
     */
    public synchronized List<HotelCityDataModel> getCityList() {
        List<HotelCityDataModel> list = cityCache.get(logTag);
        return list == null ? new ArrayList<HotelCityDataModel>()
                : list;
    }

}

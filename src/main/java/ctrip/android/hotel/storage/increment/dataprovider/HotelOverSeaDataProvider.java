/*
 * Overseas counterpart of the city provider. It parses a JSON array of city objects into
 * HotelCityDataModel records and caches the list under one key in its own map, and getCityList
 * returns that list or an empty one. It differs in how some fields are read: DiscountWeight is
 * parsed as a double and truncated, HotelFlag is read with optDouble, a missing TimeZone defaults
 * to -1, and Weight is not read. A log marker is emitted after each successful parse.
 */
package ctrip.android.hotel.storage.increment.dataprovider;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelOverSeaDataProvider extends HotelDataProvider {
    private final static String logTag = HotelOverSeaDataProvider.class.getSimpleName();
    /**
     * Separate from the domestic provider's map, so the two city lists never overwrite each other.
     */
    private Map<String, List<HotelCityDataModel>> cityListCache = new ConcurrentHashMap<String, List<HotelCityDataModel>>(1000);

    private HotelOverSeaDataProvider() { }

    private static class InstanceHolder {
        private static HotelOverSeaDataProvider instance = new HotelOverSeaDataProvider();
    }

    public static HotelOverSeaDataProvider getInstance() {
        if (ASMUtils.getInterface("f722b2ea1908fdd116c152873653ccf0", 1) != null) {
            return (HotelOverSeaDataProvider) ASMUtils.getInterface("f722b2ea1908fdd116c152873653ccf0", 1).accessFunc(1, new Object[0], null);
        }
        return InstanceHolder.instance;
    }

    @Override
    public synchronized boolean parseJson(String json) {
        if (ASMUtils.getInterface("f722b2ea1908fdd116c152873653ccf0", 2) != null) {
            return (boolean) ASMUtils.getInterface("f722b2ea1908fdd116c152873653ccf0", 2).accessFunc(2, new Object[]{json}, this);
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<HotelCityDataModel> hotelCityDataModelList = new ArrayList<HotelCityDataModel>();
            if (jsonArray == null) {
                return false;
            }
            int count = jsonArray.length();
            // A non-object element makes getJSONObject throw, which aborts the whole parse with
            // false.
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HotelCityDataModel hotelCity = new HotelCityDataModel();
                hotelCity.cityDataID = jsonObject.optInt("DataId", 0);
                hotelCity.cityNameEn = jsonObject.optString("EName", "");
                hotelCity.cityID = jsonObject.optInt("Id", 0);
                hotelCity.cityName = jsonObject.optString("Name", "");
                hotelCity.cityNamePY = jsonObject.optString("NamePY", "");
                String discountWeight = jsonObject.optString("DiscountWeight", "0");
                if (!StringUtil.emptyOrNull(discountWeight)) {
                    // Parsed as a double and truncated toward zero, so "2.7" gives 2.
                    hotelCity.discountWeightFlag = (int) StringUtil.toDouble(discountWeight);
                }
                hotelCity.distExpoFlag = jsonObject.optInt("DistExpoFlag", 0);
                hotelCity.districtID = jsonObject.optInt("District", 0);
                hotelCity.firstLetter = jsonObject.optString("Fl", "");
                // Read with optDouble, so a fractional value such as 1.5 is read as 1.5, not
                // truncated as optInt would.
                hotelCity.hotFlag = jsonObject.optDouble("HotFlag", 0);
                hotelCity.isHot = jsonObject.optInt("IsHot", 0) > 0;
                hotelCity.jianPin = jsonObject.optString("JianPin", "");
                // A missing CountryID becomes "1" and so 1.
                hotelCity.countryID = StringUtil.toInt( jsonObject.optString("CountryID", "1"));
                hotelCity.countryName = jsonObject.optString("Country", "");
                hotelCity.countryNameEN = jsonObject.optString("CountryEn", "");
                hotelCity.latitude = jsonObject.optString("Lat", "");
                hotelCity.longitude = jsonObject.optString("Lon", "");
                hotelCity.parentID = jsonObject.optInt("ParentID", 0);
                hotelCity.showName = jsonObject.optString("ShowName", "");
                // -1 marks a missing TimeZone, unlike the domestic default of 0.
                hotelCity.timeZone = jsonObject.optInt("TimeZone", -1);
                hotelCity.priceRange = jsonObject.optString("prange", "");
                hotelCity.priceSlider = jsonObject.optString("pslider", "");
                hotelCity.hotCityRecommendTip = jsonObject.optString("tips", "");
                hotelCity = parsePmonth(hotelCity, jsonObject);
                hotelCity.updateSelf();
                hotelCityDataModelList.add(hotelCity);
            }
            // Stored only after every element parses, so a failure partway keeps the previously
            // cached list.
            cityListCache.put(logTag, hotelCityDataModelList);
            // Emitted only on success, after the list is stored.
            HotelLogUtil.e("apm-test.cityparse_o", "HotelOverSeaDataProvider");
            return true;
        } catch (Throwable e) {
            Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the cached list itself, or a new empty list each call when nothing has been parsed.
     */
    public List<HotelCityDataModel> getCityList() {
        if (ASMUtils.getInterface("f722b2ea1908fdd116c152873653ccf0", 3) != null) {
            return (List<HotelCityDataModel>) ASMUtils.getInterface("f722b2ea1908fdd116c152873653ccf0", 3).accessFunc(3, new Object[0], this);
        }
        List<HotelCityDataModel> cityList = cityListCache.get(logTag);
        return cityList == null ? new ArrayList<HotelCityDataModel>() : cityList;
    }
}

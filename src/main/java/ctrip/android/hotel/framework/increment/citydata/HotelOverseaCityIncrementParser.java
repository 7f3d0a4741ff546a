/*
 * Follows the same parse-and-publish flow as CityDataSource for a separate city list. parseJson
 * turns a JSON array of city records into HotelCityDataModel objects, publishes the full list
 * under TAG and logs a marker on success. getCityList serves the last published list. The class is
 * a lazily created singleton.
 */
package ctrip.android.hotel.framework.increment.citydata;

import android.util.Log;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.HotelDataAccessor;
import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelOverseaCityIncrementParser extends HotelDataAccessor {

    private static final String TAG = HotelOverseaCityIncrementParser.class.getSimpleName();
    /**
     * Holds at most one entry under TAG; each parse replaces the whole list with one put, so
     * getCityList reads either the old or the new list.
     */
    private Map<String, List<HotelCityDataModel>> cityMap = new ConcurrentHashMap<>(1000);

    private HotelOverseaCityIncrementParser() {
    }

    private static class SingletonHolder{
        private static HotelOverseaCityIncrementParser instance = new HotelOverseaCityIncrementParser();
    }

    public static HotelOverseaCityIncrementParser getInstance(){
        return HotelOverseaCityIncrementParser.SingletonHolder.instance;
    }

    @Override
    public boolean parseJson(String data) {
        // Keeps two parses from interleaving their map updates. getCityList reads without the lock
        // through the ConcurrentHashMap.
        synchronized (this) {
            try {
                // Any JSON error aborts the whole parse with false and leaves the previously
                // published list in place, since nothing is stored until the loop ends.
                JSONArray jsonArray = new JSONArray(data);
                List<HotelCityDataModel> cityList = new ArrayList<>();
                for (int i = 0, j = jsonArray.length(); i < j; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HotelCityDataModel model = new HotelCityDataModel();
                    model.cityDataID = jsonObject.optInt("DataId", 0);
                    model.cityNameEn = jsonObject.optString("EName", "");
                    model.cityID = jsonObject.optInt("Id", 0);
                    model.cityName = jsonObject.optString("Name", "");
                    model.cityNamePY = jsonObject.optString("NamePY", "");
                    String discountWeight = jsonObject.optString("DiscountWeight", "0");
                    if (!StringUtil.emptyOrNull(discountWeight)) {
                        // DiscountWeight is parsed as a double and then cast, which drops the
                        // fraction: "3.7" becomes 3.
                        model.discountWeightFlag = (int) StringUtil.toDouble(discountWeight);
                    }
                    model.distExpoFlag = jsonObject.optInt("DistExpoFlag", 0);
                    model.districtID = jsonObject.optInt("District", 0);
                    model.firstLetter = jsonObject.optString("Fl", "");
                    // HotFlag is read with optDouble here, where CityDataSource reads it with
                    // optInt.
                    model.hotFlag = jsonObject.optDouble("HotFlag", 0);
                    model.isHot = (jsonObject.optInt("IsHot", 0) > 0);
                    model.jianPin = jsonObject.optString("JianPin", "");
                    // CountryID defaults to the string "1" when absent; unlike CityDataSource, no
                    // fallback argument is passed to toInt.
                    model.countryID = StringUtil.toInt(jsonObject.optString("CountryID", "1"));
                    model.countryName = jsonObject.optString("Country", "");
                    model.countryNameEN = jsonObject.optString("CountryEn", "");
                    model.latitude = jsonObject.optString("Lat", "");
                    model.longitude = jsonObject.optString("Lon", "");
                    model.parentID = jsonObject.optInt("ParentID", 0);
                    model.showName = jsonObject.optString("ShowName", "");
                    // An absent TimeZone yields -1 here rather than 0, and this parser reads no
                    // Weight field.
                    model.timeZone = jsonObject.optInt("TimeZone", -1);
                    model.priceRange = jsonObject.optString("prange", "");
                    model.priceSlider = jsonObject.optString("pslider", "");
                    model.hotCityRecommendTip = jsonObject.optString("tips", "");
                    model = parsePmonth(model, jsonObject);
                    model.updateSelf();
                    cityList.add(model);
                }
                // The list is stored only after every element has been parsed; retainAll then
                // removes any key other than TAG, and the marker is logged at error level.
                cityMap.put(TAG, cityList);
                cityMap.keySet().retainAll(Collections.singleton(TAG));
                HotelLogUtil.INSTANCE.e("apm-test.cityparse_o", "HotelOverSeaDataProvider");
            } catch (Throwable t) {
                Log.e(TAG, t.getLocalizedMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Never returns null: before the first successful parse it returns a new empty list, and
     * afterwards the stored list itself.
     */
    public List<HotelCityDataModel> getCityList(){
        List<HotelCityDataModel> cityList = cityMap.get(TAG);
        if(cityList==null){
            cityList = new ArrayList<>();
        }
        return cityList;
    }


    /**
     * Reads the optional "pmonth" object and inverts it into model.pmonth, so {"a":"b"} stores key
     * "b" with value "a". A missing "pmonth" makes JSONObject.get throw; the catch keeps the model
     * unchanged and logs only in the test environment.
     */
    protected HotelCityDataModel parsePmonth(HotelCityDataModel model, JSONObject jsonObject){
        try {
            Object pmonthObj = jsonObject.get("pmonth");
            if(pmonthObj!=null){
                String pmonth = pmonthObj.toString();
                if (pmonth!=null&&pmonth.length()>0){
                    JSONObject pmmonthJo = new JSONObject(pmonth);
                    if (pmmonthJo.keys().hasNext()){
                        Iterator<String> it = pmmonthJo.keys();
                        while (it.hasNext()){
                            String key = it.next();
                            String val = pmmonthJo.getString(key);

                            if (model!=null) model.pmonth.put(val, key);
                        }
                    }
                }
            }

        } catch (Throwable e) {
            if (Env.isTestEnv())
                Log.e("HotelCityParse", e.getMessage());
        }
        return model;
    }
}

/*
 * Parses a JSON array of city records into HotelCityDataModel objects and keeps the latest
 * complete list in memory. parseJson builds the whole list before publishing it, and getCityList
 * returns whatever list was last published. The class is a lazily created singleton whose map only
 * ever holds one key, the class's simple name.
 */
package ctrip.android.hotel.framework.increment.citydata;

import android.util.Log;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.HotelDataAccessor;
import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityDataSource extends HotelDataAccessor {

    private static final String TAG = CityDataSource.class.getSimpleName();
    /**
     * A single put swaps the old list for the new one, so getCityList sees either the old or the
     * new list, never a partly built one.
     */
    private Map<String, List<HotelCityDataModel>> cityMap = new ConcurrentHashMap<>(1000);

    private CityDataSource() {
    }

    private static class SingletonHolder{
        private static CityDataSource instance = new CityDataSource();
    }

    public static CityDataSource getInstance(){
        return CityDataSource.SingletonHolder.instance;
    }

    @Override
    public boolean parseJson(String data) {
        // Keeps two parses from interleaving their clear and put. getCityList is not synchronized
        // and relies on the ConcurrentHashMap for reads.
        synchronized (this) {
            try {
                // A malformed array, or an element that is not an object, throws here or in the
                // loop; the catch returns false, and the previously published list stays because
                // the put comes only after the loop.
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
                    // DiscountWeight is read as a string, with "0" used when the key is absent,
                    // and converted with StringUtil.toInt.
                    String discountWeight = jsonObject.optString("DiscountWeight", "0");
                    if (!StringUtil.emptyOrNull(discountWeight)) {
                        model.discountWeightFlag = StringUtil.toInt(discountWeight, 0);
                    }
                    model.distExpoFlag = jsonObject.optInt("DistExpoFlag", 0);
                    model.districtID = jsonObject.optInt("District", 0);
                    model.firstLetter = jsonObject.optString("Fl", "");
                    model.hotFlag = jsonObject.optInt("HotFlag", 0);
                    model.isHot = (jsonObject.optInt("IsHot", 0) > 0);
                    model.jianPin = jsonObject.optString("JianPin", "");
                    // CountryID defaults to the string "1" when absent, before conversion.
                    model.countryID = StringUtil.toInt(jsonObject.optString("CountryID", "1"), 0);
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
                    model.hotCityRecommendTip = jsonObject.optString("tips", "");
                    // updateSelf runs after every field and the pmonth entries are set, so it sees
                    // the final values.
                    model = parsePmonth(model, jsonObject);
                    model.updateSelf();
                    cityList.add(model);

                }
                // retainAll drops any key other than TAG, so the map keeps a single entry.
                cityMap.put(TAG, cityList);
                cityMap.keySet().retainAll(Collections.singleton(TAG));
            } catch (Throwable t) {
                Log.e(TAG, t.getLocalizedMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new empty list before any successful parse, so callers need not check for null;
     * afterwards it returns the stored list instance.
     */
    public List<HotelCityDataModel> getCityList(){
        List<HotelCityDataModel> cityList = cityMap.get(TAG);
        if(cityList==null){
            cityList = new ArrayList<>();
        }
        return cityList;
    }


    /**
     * Reads the optional "pmonth" object and stores each entry inverted, so {"a":"b"} puts "b" as
     * key with "a" as value into model.pmonth. A missing key makes JSONObject.get throw; the catch
     * returns the model unchanged and logs only in the test environment.
     */
    protected HotelCityDataModel parsePmonth(HotelCityDataModel model,JSONObject jsonObject){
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

/*
 * Base implementation of IHotelIncrementDataApi: parseJson returns false and get returns null
 * unless a handler is registered. It also holds parsePmonth, which both city providers call on
 * every parsed record to fill the record's pmonth map from a nested "pmonth" object.
 */
package ctrip.android.hotel.storage.increment.dataprovider;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;

import java.util.Iterator;

import org.json.JSONObject;

public class HotelDataProvider implements IHotelIncrementDataApi {

    @Override
    public boolean parseJson(String json) {
        if (ASMUtils.getInterface("ce51938eabf6ac4b62593d9b338181b4", 1) != null) {
            return (boolean) ASMUtils.getInterface("ce51938eabf6ac4b62593d9b338181b4", 1).accessFunc(1, new Object[]{json}, this);
        }
        return false;
    }

    @Override
    public Object get(String key) {
        if (ASMUtils.getInterface("ce51938eabf6ac4b62593d9b338181b4", 2) != null) {
            return ASMUtils.getInterface("ce51938eabf6ac4b62593d9b338181b4", 2).accessFunc(2, new Object[]{key}, this);
        }
        return null;
    }

    /**
     * jsonObject.get throws when "pmonth" is absent, and the catch then returns the record
     * unchanged. The value's toString is parsed as a JSON object, so it works whether pmonth is a
     * nested object or a string holding JSON. Each entry is stored inverted, with the value as key
     * and the key as value: {"1":"low","2":"high"} puts low→1 and high→2. If two keys share a
     * value, the one iterated later wins. A failure partway keeps the entries already added.
     */
    protected HotelCityDataModel parsePmonth(HotelCityDataModel hotelCity, JSONObject jsonObject) {
        if (ASMUtils.getInterface("ce51938eabf6ac4b62593d9b338181b4", 3) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("ce51938eabf6ac4b62593d9b338181b4", 3).accessFunc(3, new Object[]{hotelCity, jsonObject}, this);
        }
        try {
            Object pmonthObject = jsonObject.get("pmonth");
            if (pmonthObject == null) { return hotelCity; }
            String pmonthStr = pmonthObject.toString();
            if (pmonthStr != null && pmonthStr.length() > 0) {
                JSONObject pmonthJSONObjct = new JSONObject(pmonthStr);
                if (pmonthJSONObjct != null && pmonthJSONObjct.keys().hasNext()) {
                    Iterator<String> iterator = pmonthJSONObjct.keys();
                    while (iterator.hasNext()) {

                        String key = iterator.next();
                        String mon_division = pmonthJSONObjct.getString(key);
                        // With a null record the entries are skipped, and null is returned.
                        if (hotelCity != null) {
                            hotelCity.pmonth.put(mon_division, key);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Errors are logged only in the test environment; otherwise they pass silently.
            if (Env.isTestEnv()) {
                Log.e("bxy", e.getMessage());
                e.printStackTrace();
            }
        }
        return hotelCity;
    }
}

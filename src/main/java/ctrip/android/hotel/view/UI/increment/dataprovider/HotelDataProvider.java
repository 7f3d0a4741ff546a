/*
 * Base implementation of IHotelIncrementDataApi whose parseJson and get do nothing (they return
 * false and null). It also holds the shared pmonth parser that both city providers call while
 * building each HotelCityDataModel.
 */
package ctrip.android.hotel.view.UI.increment.dataprovider;

import android.util.Log;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;

import java.util.Iterator;

import org.json.JSONObject;

public class HotelDataProvider implements IHotelIncrementDataApi {
    @Override
    public boolean parseJson(String json) {
        return false;
    }

    @Override
    public Object get(String key) {
        return null;
    }


    /**
     * Reads pmonth, either a nested object or a string holding one, and stores each entry
     * reversed: {"1":"Jan"} puts ("Jan", "1") into model.pmonth. A missing pmonth makes get throw,
     * which, like any parse error, is caught, so the model comes back unchanged or partly filled.
     * The error is logged only in the test environment.
     */
    protected HotelCityDataModel parsePmonth(HotelCityDataModel model, JSONObject jsonObject) {
        try {
        Object pmonthObject = jsonObject.get("pmonth");
        if (pmonthObject != null) {
            String pMonth = pmonthObject.toString();
            if (null != pMonth && pMonth.length() > 0) {
                JSONObject monthJson = new JSONObject(pMonth);
                if (null != monthJson && monthJson.keys().hasNext()) {
                    Iterator<?> iterator = monthJson.keys();
                    while (iterator.hasNext()) {
                        final String mmKey = iterator.next().toString();
                        final String realMonth = monthJson.getString(mmKey);
                        if (model != null) {
                            model.pmonth.put(realMonth, mmKey);
                        }
                    }
                }
            }
        }
        } catch (Throwable e) {
            if (Env.isTestEnv()) {
                Log.e("devtag", e.getMessage());
                e.printStackTrace();
            }
        }
        return model;
    }

}

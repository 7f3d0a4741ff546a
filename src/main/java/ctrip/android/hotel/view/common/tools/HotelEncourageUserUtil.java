/*
 * Serialises a map from hotel id to browse count and country type into a JSON array, and stores it
 * as one string in shared preferences under "hotel_encourage_user". The write defers to an
 * ASMUtils handler when one is registered for its key.
 */
package ctrip.android.hotel.view.common.tools;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelEncourageUserUtil {
    /**
     * These three keys name the fields of each JSON object written below.
     */
    public static final String HOTEL_ID="HotelId";
    public static final String HOTEL_COUNT="HotelCount";
    public static final String HOTEL_COUNTYRTYPE="HotelCountryType";
    public static final int MAX_SIZE = 25;

    public static void writeHotelBrowseInfo(LinkedHashMap<Integer, EncourageUserTipAdditionModel> hotelBrowseTime) {
        if (ASMUtils.getInterface("5132042df41f04d1e21267b150e11369", 1) != null) {
            ASMUtils.getInterface("5132042df41f04d1e21267b150e11369", 1).accessFunc(1, new Object[]{hotelBrowseTime}, null);
            return;
        }
        // A null or empty map writes nothing, so the stored string keeps its previous value.
        if (hotelBrowseTime!=null && hotelBrowseTime.size()>0){
            JSONArray list = new JSONArray();
            for (Integer hotelID:hotelBrowseTime.keySet()){
                EncourageUserTipAdditionModel hotelBrowseObj = hotelBrowseTime.get(hotelID);
                JSONObject o = null;
                try {
                    o = new JSONObject();
                    o.put(HOTEL_ID, hotelID);
                    // A null model is written with count 0 and country type 1. An entry whose put
                    // throws JSONException is skipped, and the rest are still written. Array order
                    // follows the map's iteration order, e.g.
                    // {"HotelId":101,"HotelCount":2,"HotelCountryType":1}.
                    o.put(HOTEL_COUNT, hotelBrowseObj==null ? 0 : hotelBrowseObj.count);
                    o.put(HOTEL_COUNTYRTYPE, hotelBrowseObj==null ? 1 : hotelBrowseObj.countryType);
                    list.put(o);
                }catch (JSONException e){

                }
            }
            HotelSharedPreferenceUtils.getInstance().saveStringValue("hotel_encourage_user",list.toString());
        }
    }

    public static class EncourageUserTipAdditionModel{
        public int count;
        public int countryType;
    }
}

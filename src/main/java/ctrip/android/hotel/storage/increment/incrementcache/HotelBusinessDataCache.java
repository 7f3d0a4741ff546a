/*
 * Looks up a stored entry by numeric ID in the shared HotelBusinessDataProvider singleton and
 * returns it as text.
 */
package ctrip.android.hotel.storage.increment.incrementcache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.increment.dataprovider.HotelBusinessDataProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelBusinessDataCache {
    private static final HotelBusinessDataProvider dataProvider = HotelBusinessDataProvider.getInstance();

    public static String getRemarkSpecialOfferByID(int urlID) {
        if (ASMUtils.getInterface("56451049dccea9fae4e2f0cf10f84719", 1) != null) {
            return (String) ASMUtils.getInterface("56451049dccea9fae4e2f0cf10f84719", 1).accessFunc(1, new Object[]{new Integer(urlID)}, null);
        }
        // The key is the decimal form of the ID. A String is returned as is and a JSONObject or
        // JSONArray is serialized; null or any other type gives an empty string.
        Object content = dataProvider.get(String.valueOf(urlID));
        if(content == null){
            return "";
        } else if (content instanceof String) {
            return (String) content;
        }else if(content instanceof JSONObject){
            return ((JSONObject) content).toString();
        }else if(content instanceof JSONArray){
            return ((JSONArray) content).toString();
        }
        return "";
    }
}

/*
 * Holds offer texts parsed from a JSON remark in the local database, keyed "best" and "tonight",
 * behind a lazily created singleton. load must run before getOffer can return anything, and the
 * headers read the "tonight" entry.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.text.TextUtils;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopListIncrementCache {


    /**
     * Database id of the remark whose text holds the offer JSON.
     */
    private static int remarkId = 153602;
    private static TopListIncrementCache instance;

    private Map<String, SpecialOffer> offerMap = new HashMap<>();

    private TopListIncrementCache() {
    }


    /**
     * The instance is created on the first call and kept in the static field from then on.
     */
    public static TopListIncrementCache getInstance() {
        if (instance == null) {
            instance = new TopListIncrementCache();
        }
        return instance;
    }

    public void load() {
        // Any stored offer counts as loaded, so if only "best" parsed, later calls still return
        // here.
        if (this.offerMap.size() > 0) {
            return;
        }
        String data = HotelDBUtils.getRemarkSpecialOfferByID(remarkId);
        // A parse failure is logged and leaves the map empty, so the next call to load reads the
        // database again.
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject bestOfferJson = jsonObject.optJSONObject("best");
            JSONObject oneOfferJson = jsonObject.optJSONObject("tonight");
            parseOffer("best", bestOfferJson);
            parseOffer("tonight", oneOfferJson);
        } catch (Exception e) {
            HotelLogUtil.e("HotelTopListIncrementCache", e.getLocalizedMessage());
        }
    }


    /**
     * optJSONObject gives null for a missing or non-object key; the exception that follows is
     * swallowed and that key stays absent from the map.
     */
    private void parseOffer(String key, JSONObject offerJson) {
        try {
            SpecialOffer offer = new SpecialOffer();
            offer.title = offerJson.optString("title");
            offer.cellRedTitle = offerJson.optString("cellredtitle");
            offer.cellTitle = offerJson.optString("celltitle");
            offer.color = offerJson.optString("color");
            offer.img = offerJson.optString("img");
            offer.timerImg = offerJson.optString("timerimg");
            offer.otherTitle = offerJson.optString("othertitle");
            offerMap.put(key, offer);
        } catch (Exception e) {

        }
    }

    /**
     * A null or empty key gives null, and so does an unknown key.
     */
    public SpecialOffer getOffer(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return offerMap.get(key);
    }

    public static class SpecialOffer {
        public String title;
        public String color;
        public String img;
        public String timerImg;
        public String cellRedTitle;
        public String cellTitle;
        public String otherTitle;
    }


}

/*
 * Accepts an id only when it appears in a JSON array of offer ids stored in the hotel database
 * under this checker's specialOfferId. The array is read on the first nonzero query and cached in
 * offerIds, with each string key mapped to itself. An empty or unreadable record leaves the cache
 * empty, so the read is tried again on each later query.
 */
package ctrip.android.hotel.view.UI.filter.validation;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class SpecialOfferChecker implements IdChecker {
    private int specialOfferId;
    private Map<String, String> offerIds = new HashMap<>(100);

    public SpecialOfferChecker(int specialOfferId) {
        this.specialOfferId = specialOfferId;
    }

    @Override
    public boolean isValid(int id) {
        if (ASMUtils.getInterface("125f85f14f641d654df456719079e97b", 1) != null) {
            return (boolean) ASMUtils.getInterface("125f85f14f641d654df456719079e97b", 1).accessFunc(1, new Object[]{
                    new Integer(id)}, this);
        }
        // Zero is rejected before any database read.
        if (id == 0) return false;
        if (offerIds.isEmpty()) {
            loadOfferIds();
        }
        // Ids are compared as decimal strings. id 42 looks up the key "42", and the stored value
        // is parsed back and must equal 42.
        if (offerIds.get(id + "") == null) return false;
        String idStr = id + "";
        if (StringUtil.toInt(offerIds.get(idStr)) == id) return true;
        return false;
    }

    private void loadOfferIds() {
        if (ASMUtils.getInterface("125f85f14f641d654df456719079e97b", 3) != null) {
            ASMUtils.getInterface("125f85f14f641d654df456719079e97b", 3).accessFunc(3, new Object[0], this);
            return;
        }
        try {
            if (offerIds.values() != null && offerIds.values().size() > 0) {
                return; // 已经加载过了
            }
            String json = HotelDBUtils.getRemarkSpecialOfferByID(specialOfferId);
            if (TextUtils.isEmpty(json)) return;
            // A malformed string makes the JSONArray constructor throw. The catch below swallows
            // it and leaves the cache empty.
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // optString gives the string form of a numeric element, so both [42] and ["42"]
                // cache "42".
                String offerId = array.optString(i);
                offerIds.put(offerId, offerId);
            }
        } catch (Exception ignored) {
        }
    }
}

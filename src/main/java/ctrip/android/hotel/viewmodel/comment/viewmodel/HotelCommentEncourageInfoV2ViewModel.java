/*
 * Builds the settings for encouraging hotel comments from a JSON string stored locally under a
 * fixed record id, keeping field defaults when the record is missing or malformed. parseFromJson
 * fetches the record through loadRemarkSpecialOffer. It copies the three text fields only when
 * they are non-empty, so their empty-string defaults survive, and it reads the numeric fields with
 * optInt, which gives 0 for absent keys. isNeedShowLotteryIcon combines the login check in
 * getABTestingResult2 with a fresh parse of the record.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

public final class HotelCommentEncourageInfoV2ViewModel {
    public String commentEncourageTip = "";
    public String commentEncourageOtherTip = "";
    public String pointRuleUrl = "";
    public int commentEventId = 0;
    public int typeMin;
    public int typeMax;
    public int pointMin;
    public int pointMax;
    public int pointOther;
    public int limitedDays;
    public int pointAddition1 = 0;
    public int pointAddition2 = 0;

    /**
     * Builds a new model on every call. An empty record skips parsing entirely. Only the
     * JSONObject constructor can throw here, so malformed JSON leaves every field at its default,
     * while the opt calls tolerate missing keys.
     */
    public static HotelCommentEncourageInfoV2ViewModel parseFromJson() {
        HotelCommentEncourageInfoV2ViewModel model = new HotelCommentEncourageInfoV2ViewModel();
        String v2MicContentJson = loadRemarkSpecialOffer(151410);
        if(!StringUtil.emptyOrNull(v2MicContentJson)) {
            try {
                JSONObject jsonObject = new JSONObject(v2MicContentJson);
                String commentEncourageTip = jsonObject.optString("CommentEncourageTip");
                if(!StringUtil.emptyOrNull(commentEncourageTip)) {
                    model.commentEncourageTip = commentEncourageTip;
                }

                String pointRuleUrl = jsonObject.optString("PointRuleUrl");
                if(!StringUtil.emptyOrNull(pointRuleUrl)) {
                    model.pointRuleUrl = pointRuleUrl;
                }

                String eventTip = jsonObject.optString("CommentEncourageOtherTip");
                if(!StringUtil.emptyOrNull(eventTip)) {
                    model.commentEncourageOtherTip = eventTip;
                }

                // The key eventId is lowercase, unlike the capitalised keys around it. A missing
                // or non-numeric value gives 0, while a numeric string such as "TypeMin":"3" is
                // coerced and still yields 3.
                model.commentEventId = jsonObject.optInt("eventId");
                model.typeMin = jsonObject.optInt("TypeMin");
                model.typeMax = jsonObject.optInt("TypeMax");
                model.pointMin = jsonObject.optInt("PointMin");
                model.pointMax = jsonObject.optInt("PointMax");
                model.pointOther = jsonObject.optInt("PointOther");
                model.limitedDays = jsonObject.optInt("LimitedDays");
                model.pointAddition1 = jsonObject.optInt("PointAddition1");
                model.pointAddition2 = jsonObject.optInt("PointAddition2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Single place that maps a record id to its stored JSON through HotelDBUtils; the second
     * argument is always passed as true.
     */
    private static String loadRemarkSpecialOffer(int incrementId) {
        return HotelDBUtils.getRemarkSpecialOfferByID(incrementId, true);
    }

    /**
     * Returns only the member login state from CtripLoginManager; no other lookup happens here.
     */
    public static boolean getABTestingResult2() {
        return CtripLoginManager.isMemberLogin();
    }

    /**
     * Short-circuits, so the stored record is read and parsed only when a member is logged in.
     */
    public static boolean isNeedShowLotteryIcon() {
        if (!getABTestingResult2() || parseFromJson() == null) {
            return false;
        }
        return true;
    }
}

/*
 * Builds the comment-encouragement settings by reading one stored special-offer record as a JSON
 * string and copying its tip texts, rule URL and integer limits into a fresh model. parseFromJson
 * is the entry point: it asks queryRemarkSpecialOffer for the record, and any field the JSON lacks
 * keeps the constructor's value, an empty string or 0. Each static method first looks up an
 * ASMUtils interface for this class's key and its own index. When one is present, it returns that
 * interface's accessFunc result instead of running the local body.
 */
package ctrip.android.hotel.viewmodel.comment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

public final class HotelCommentEncourageInfoV2ViewModel {
    public int commentEventId;
    public String commentEncourageTip;
    public String commentEncourageOtherTip;
    public String pointRuleUrl;
    public int typeMin;
    public int typeMax;
    public int pointMin;
    public int pointMax;
    public int pointOther;
    public int limitedDays;
    public int pointAddition1;
    public int pointAddition2;

    /**
     * The three strings start as empty so callers can read them without null checks. The other int
     * fields are left at Java's default of 0.
     */
    public HotelCommentEncourageInfoV2ViewModel() {
        this.commentEncourageTip = "";
        this.commentEncourageOtherTip = "";
        this.pointRuleUrl = "";
        commentEventId = 0;
        pointAddition1 = 0;
        pointAddition2 = 0;
    }

    /**
     * Always returns a model, never null. With no record, or unparsable JSON, every field keeps
     * its constructor value.
     */
    public static HotelCommentEncourageInfoV2ViewModel parseFromJson() {
        if (ASMUtils.getInterface("ee57f66361bd169acaf13929c4afe702", 1) != null) {
            return (HotelCommentEncourageInfoV2ViewModel) ASMUtils.getInterface("ee57f66361bd169acaf13929c4afe702", 1).accessFunc(1, new Object[0], null);
        }
        HotelCommentEncourageInfoV2ViewModel model = new HotelCommentEncourageInfoV2ViewModel();
        // remark special offer id of the comment encourage configuration
        String json = queryRemarkSpecialOffer(151410);
        // An empty or null result skips parsing entirely and yields the all-default model.
        if (!StringUtil.emptyOrNull(json)) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String tip = jsonObj.optString("CommentEncourageTip");
                // optString returns an empty string for a missing key, so this check only
                // overwrites the field when the record has real text.
                if (!StringUtil.emptyOrNull(tip)) {
                    model.commentEncourageTip = tip;
                }

                String pointRuleUrl = jsonObj.optString("PointRuleUrl");
                if (!StringUtil.emptyOrNull(pointRuleUrl)) {
                    model.pointRuleUrl = pointRuleUrl;
                }

                String tipOther = jsonObj.optString("CommentEncourageOtherTip");
                if (!StringUtil.emptyOrNull(tipOther)) {
                    model.commentEncourageOtherTip = tipOther;
                }

                // optInt yields 0 for a missing or non-numeric key. The lookup is case-sensitive,
                // so this key must be spelled "eventId" while the others are capitalised.
                int commentEventId = jsonObj.optInt("eventId");
                model.commentEventId = commentEventId;
                model.typeMin = jsonObj.optInt("TypeMin");
                model.typeMax = jsonObj.optInt("TypeMax");
                model.pointMin = jsonObj.optInt("PointMin");
                model.pointMax = jsonObj.optInt("PointMax");
                model.pointOther = jsonObj.optInt("PointOther");
                model.limitedDays = jsonObj.optInt("LimitedDays");
                model.pointAddition1 = jsonObj.optInt("PointAddition1");
                model.pointAddition2 = jsonObj.optInt("PointAddition2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Reads the record by ID through HotelDBUtils, passing true as its second argument, unless an
     * ASMUtils interface for index 2 takes the call.
     */
    private static String queryRemarkSpecialOffer(final int offerId) {
        if (ASMUtils.getInterface("ee57f66361bd169acaf13929c4afe702", 2) != null) {
            return (String) ASMUtils.getInterface("ee57f66361bd169acaf13929c4afe702", 2).accessFunc(2, new Object[]{offerId}, null);
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(offerId, true);
    }
}

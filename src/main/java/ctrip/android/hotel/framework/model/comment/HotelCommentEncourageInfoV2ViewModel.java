/*
 * Reads the comment reward settings from a JSON remark kept in the local database and exposes them
 * as plain fields. parseFromJson always returns a model. An empty remark or one that is not valid
 * JSON leaves every field at its default.
 */
package ctrip.android.hotel.framework.model.comment;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

public final class HotelCommentEncourageInfoV2ViewModel {
    public String commentEncourageTip;
    public String pointRuleUrl;
    public String commentEncourageOtherTip;
    public int commentEventId;
    public int typeMin;
    public int typeMax;
    public int pointMin;
    public int pointMax;
    public int pointOther;
    public int limitedDays;
    public int pointAddition1;
    public int pointAddition2;

    /**
     * Strings start empty so callers need no null checks; the int fields are 0 either way.
     */
    public HotelCommentEncourageInfoV2ViewModel() {
        this.commentEncourageTip = "";
        this.pointRuleUrl = "";
        this.commentEncourageOtherTip = "";
        this.commentEventId = 0;
        this.pointAddition1 = 0;
        this.pointAddition2 = 0;
    }


    public static HotelCommentEncourageInfoV2ViewModel parseFromJson() {
        HotelCommentEncourageInfoV2ViewModel viewModel;
        String remark;
        viewModel = new HotelCommentEncourageInfoV2ViewModel();
        // The remark is looked up by a fixed id through getRemarkOffer.
        remark = getRemarkOffer(151410);
        if (StringUtil.emptyOrNull(remark)) {
            return viewModel;
        }
        try {
            JSONObject json = new JSONObject(remark);
            // optString gives "" for a missing key, so a missing or empty tip keeps the empty
            // default.
            String commentEncourageTip = json.optString("CommentEncourageTip");
            if(!StringUtil.emptyOrNull(commentEncourageTip)) {
                viewModel.commentEncourageTip = commentEncourageTip;
            }
            String pointRuleUrl = json.optString("PointRuleUrl");
            if (!StringUtil.emptyOrNull(pointRuleUrl)) {
                viewModel.pointRuleUrl = pointRuleUrl;
            }
            String commentEncourageOtherTip = json.optString("CommentEncourageOtherTip");
            if (!StringUtil.emptyOrNull(commentEncourageOtherTip)) {
                viewModel.commentEncourageOtherTip = commentEncourageOtherTip;
            }
            // optInt gives 0 for a missing or non-numeric key, so any absent number reads as 0.
            // The event id key is lower-case "eventId", unlike the other keys.
            viewModel.commentEventId = json.optInt("eventId");
            viewModel.typeMin = json.optInt("TypeMin");
            viewModel.typeMax = json.optInt("TypeMax");
            viewModel.pointMin = json.optInt("PointMin");
            viewModel.pointMax = json.optInt("PointMax");
            viewModel.pointOther = json.optInt("PointOther");
            viewModel.limitedDays = json.optInt("LimitedDays");
            viewModel.pointAddition1 = json.optInt("PointAddition1");
            viewModel.pointAddition2 = json.optInt("PointAddition2");
        } catch (Exception e) {

        }
        return viewModel;
    }

    private static String getRemarkOffer(int id) {
        return HotelDBUtils.getRemarkSpecialOfferByID(id, true);
    }

}

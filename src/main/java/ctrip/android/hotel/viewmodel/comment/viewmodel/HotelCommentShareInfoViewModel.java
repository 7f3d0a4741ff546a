/*
 * Builds per-channel share text for a hotel review from one string map keyed by the SHARE_
 * constants. setShareViewModel asks getShareInfo for each of nine CTShare channels. getShareInfo
 * composes a score, name and remark line and places it in the title or the description, depending
 * on the channel. The URLs are passed through unchanged.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.business.share.CTShare;

import java.util.HashMap;

/**
 * 点评中分享view model
 */

public class HotelCommentShareInfoViewModel {

    /**
     * Keys the caller uses to fill the input map; a key that is missing or mapped to null is read
     * as an empty string.
     */
    public static final String SHARE_HOTEL_NAME = "share_hotel_name";
    public static final String SHARE_SCORE = "share_score";
    public static final String SHARE_RECOMMEND_REMARK = "share_recommend_remark";
    public static final String SHARE_DESCRIPTION = "share_description";
    public static final String SHARE_WEB_URL = "share_web_url";
    public static final String SHARE_IMAGE_URL = "share_image_url";

    public String title = "";
    public String description = "";
    public String webURL = "";
    public String imageURL = "";

    /**
     * Every one of the nine listed channels has a case in getShareInfo, so the result always holds
     * nine entries; the null check only matters for a channel without a case.
     */
    public static HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> setShareViewModel(HashMap<String,String> map) {
        HashMap<CTShare.CTShareType,HotelCommentShareInfoViewModel> vm = new HashMap<>();
        CTShare.CTShareType[] types = new CTShare.CTShareType[]{CTShare.CTShareType.CTShareTypeWeixinFriend,
                CTShare.CTShareType.CTShareTypeWeixinCircle,
                CTShare.CTShareType.CTShareTypeQQ,
                CTShare.CTShareType.CTShareTypeQQZone,
                CTShare.CTShareType.CTShareTypeSinaWeibo,
                CTShare.CTShareType.CTShareTypeSMS,
                CTShare.CTShareType.CTShareTypeEmail,
                CTShare.CTShareType.CTShareTypeCopy,
                CTShare.CTShareType.CTShareTypeOSMore};

        for (CTShare.CTShareType type : types) {
            HotelCommentShareInfoViewModel viewModel = getShareInfo(type, map);
            if (viewModel != null) {
                vm.put(type,viewModel);
            }
        }
        return vm;
    }

    public static HotelCommentShareInfoViewModel getShareInfo(CTShare.CTShareType type,HashMap<String,String> map) {
        // The comma is added only when a score is present. With score "4.8", name "H" and remark
        // "R" the heading is "4.8,H R"; with no score it is "H R".
        String score = map.get(SHARE_SCORE) != null ? map.get(SHARE_SCORE) : "";
        String scoreText = score.isEmpty() ? "" : score + ",";
        String hotelName = map.get(SHARE_HOTEL_NAME) != null ? map.get(SHARE_HOTEL_NAME) : "";
        String recommendRemark = map.get(SHARE_RECOMMEND_REMARK) != null ? map.get(SHARE_RECOMMEND_REMARK) : "";
        String description = map.get(SHARE_DESCRIPTION) != null ? map.get(SHARE_DESCRIPTION) : "";
        String webURL = map.get(SHARE_WEB_URL) != null ? map.get(SHARE_WEB_URL) : "";
        String imageURL = map.get(SHARE_IMAGE_URL) != null ? map.get(SHARE_IMAGE_URL) : "";

        HotelCommentShareInfoViewModel vm = new HotelCommentShareInfoViewModel();

        // WeixinFriend, QQ, QQZone and OSMore get the heading as title plus the plain description.
        // WeixinCircle gets the heading with an empty description. SinaWeibo, SMS, Email and Copy
        // get an empty title and put the tag, heading and description together in the description;
        // only Weibo adds the trailing mention. Every handled channel gets the same web and image
        // URLs.
        switch (type) {
            case CTShareTypeWeixinFriend:
            case CTShareTypeQQ:
            case CTShareTypeQQZone: {
                vm.title = String.format("%s%s %s", scoreText, hotelName, recommendRemark);
                vm.description = description;
                vm.webURL = webURL;
                vm.imageURL = imageURL;
                break;
            }
            case CTShareTypeSinaWeibo: {
                vm.title = "";
                vm.description = String.format("#示例应用# %s%s %s。%s @示例应用，", scoreText, hotelName, recommendRemark, description);
                vm.webURL = webURL;
                vm.imageURL = imageURL;
                break;
            }
            case CTShareTypeWeixinCircle: {
                vm.title = String.format("%s%s %s", scoreText, hotelName, recommendRemark);
                vm.description = "";
                vm.webURL = webURL;
                vm.imageURL = imageURL;
                break;
            }
            case CTShareTypeSMS:
            case CTShareTypeEmail:
            case CTShareTypeCopy: {
                vm.title = "";
                vm.description = String.format("#示例应用# %s%s %s。%s", scoreText, hotelName, recommendRemark, description);
                vm.webURL = webURL;
                vm.imageURL = imageURL;
                break;
            }
            case CTShareTypeOSMore: {
                vm.title = String.format("%s%s %s", scoreText, hotelName, recommendRemark);
                vm.description = description;
                vm.webURL = webURL;
                vm.imageURL = imageURL;
                break;
            }
            // Channels without a case return null, which setShareViewModel leaves out of its map.
            default:
                return null;
        }
        return vm;
    }
}

/*
 * Builds share content for each channel from a string map keyed by the SHARE_* constants.
 * setShareViewModel asks getShareInfo for each of ten share channels and collects the results by
 * channel. getShareInfo reads every map value, treating a missing key as an empty string. It
 * appends the logged-in user's encrypted ID to the web link, then fills the title and description
 * in a layout chosen by channel. The link and the image are set the same way on every channel.
 */
package ctrip.android.hotel.model.model.comment;

import ctrip.business.ViewModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.share.CTShare;
import ctrip.foundation.util.EncryptUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class HotelCommentShareInfoViewModel extends ViewModel {
    /**
     * Keys expected in the shareData map. A key that is absent yields an empty string in
     * getShareInfo.
     */
    public static final String SHARE_DESCRIPTION = "share_description";
    public static final String SHARE_HOTEL_NAME = "share_hotel_name";
    public static final String SHARE_IMAGE_URL = "share_image_url";
    public static final String SHARE_RECOMMEND_REMARK = "share_recommend_remark";
    public static final String SHARE_SCORE = "share_score";
    public static final String SHARE_WEB_URL = "share_web_url";
    public String title = "";
    public String description = "";
    public String webURL = "";
    public String imageURL = "";

    /**
     * Gives one entry per listed channel. A capacity of 16 holds all ten without resizing, because
     * the default load factor of 0.75 sets the resize threshold at 12.
     */
    public static HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> setShareViewModel(HashMap<String, String> shareData) {
        HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> shareInfoByType = new HashMap<>(16);
        CTShare.CTShareType[] shareTypes = {CTShare.CTShareType.CTShareTypeWeixinFriend, CTShare.CTShareType.CTShareTypeWeixinCircle, CTShare.CTShareType.CTShareTypeQQ, CTShare.CTShareType.CTShareTypeQQZone, CTShare.CTShareType.CTShareTypeSinaWeibo, CTShare.CTShareType.CTShareTypeSMS, CTShare.CTShareType.CTShareTypeEmail, CTShare.CTShareType.CTShareTypeCopy, CTShare.CTShareType.CTShareTypeOSMore, CTShare.CTShareType.CTShareTypeIMFriend};
        for (CTShare.CTShareType shareType : shareTypes) {
            HotelCommentShareInfoViewModel shareInfo = getShareInfo(shareType, shareData);
            if (shareInfo != null) {
                shareInfoByType.put(shareType, shareInfo);
            }
        }
        return shareInfoByType;
    }

    public static HotelCommentShareInfoViewModel getShareInfo(CTShare.CTShareType shareType, HashMap<String, String> shareData) {
        // The comma is added only to a non-empty score, so titles never begin with a bare comma.
        // Example: score "4.8", hotel "H", remark "R" gives the title "4.8,H R". An empty score
        // gives "H R".
        String score = shareData.get(SHARE_SCORE) != null ? shareData.get(SHARE_SCORE) : "";
        if (!score.isEmpty()) {
            score = score + ",";
        }
        String hotelName = shareData.get(SHARE_HOTEL_NAME) != null ? shareData.get(SHARE_HOTEL_NAME) : "";
        String recommendRemark = shareData.get(SHARE_RECOMMEND_REMARK) != null ? shareData.get(SHARE_RECOMMEND_REMARK) : "";
        String shareDescription = shareData.get(SHARE_DESCRIPTION) != null ? shareData.get(SHARE_DESCRIPTION) : "";
        String webUrl = shareData.get(SHARE_WEB_URL) != null ? shareData.get(SHARE_WEB_URL) : "";
        String imageUrl = shareData.get(SHARE_IMAGE_URL) != null ? shareData.get(SHARE_IMAGE_URL) : "";
        HotelCommentShareInfoViewModel hotelCommentShareInfoViewModel = new HotelCommentShareInfoViewModel();
        // The uid is appended only when the link is non-empty, a member is logged in and the user
        // ID is non-empty. If encryption throws, the stack trace is printed and the link is kept
        // without the uid.
        if (!StringUtil.emptyOrNull(webUrl) && CtripLoginManager.isMemberLogin() && !StringUtil.emptyOrNull(CtripLoginManager.getUserModel().userID)) {
            try {
                webUrl = webUrl + "&uid=" + EncryptUtil.encrypt(CtripLoginManager.getUserModel().userID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The friend and QQ channels get a title plus a separate description. IM friend and
        // Moments get a title with an empty description. Weibo, email, SMS and copy put everything
        // into the description behind the fixed hashtag prefix and leave the title empty.
        switch (shareType) {
            case CTShareTypeWeixinFriend:
            case CTShareTypeQQZone:
            case CTShareTypeQQ:
                hotelCommentShareInfoViewModel.title = String.format("%s%s %s", score, hotelName, recommendRemark);
                hotelCommentShareInfoViewModel.description = shareDescription;
                hotelCommentShareInfoViewModel.webURL = webUrl;
                hotelCommentShareInfoViewModel.imageURL = imageUrl;
                break;
            case CTShareTypeIMFriend:
            case CTShareTypeWeixinCircle:
                hotelCommentShareInfoViewModel.title = String.format("%s%s %s", score, hotelName, recommendRemark);
                hotelCommentShareInfoViewModel.description = "";
                hotelCommentShareInfoViewModel.webURL = webUrl;
                hotelCommentShareInfoViewModel.imageURL = imageUrl;
                break;
            case CTShareTypeSinaWeibo:
                hotelCommentShareInfoViewModel.title = "";
                // Weibo alone adds the trailing mention after the description text.
                hotelCommentShareInfoViewModel.description = String.format("#携程旅行# %s%s %s。%s @携程旅行，", score, hotelName, recommendRemark, shareDescription);
                hotelCommentShareInfoViewModel.webURL = webUrl;
                hotelCommentShareInfoViewModel.imageURL = imageUrl;
                break;
            case CTShareTypeEmail:
            case CTShareTypeSMS:
            case CTShareTypeCopy:
                hotelCommentShareInfoViewModel.title = "";
                hotelCommentShareInfoViewModel.description = String.format("#携程旅行# %s%s %s。%s", score, hotelName, recommendRemark, shareDescription);
                hotelCommentShareInfoViewModel.webURL = webUrl;
                hotelCommentShareInfoViewModel.imageURL = imageUrl;
                break;
            // Covers the OS "more" sheet and any other channel, using the same layout as the
            // WeChat friend case.
            default:
                hotelCommentShareInfoViewModel.title = String.format("%s%s %s", score, hotelName, recommendRemark);
                hotelCommentShareInfoViewModel.description = shareDescription;
                hotelCommentShareInfoViewModel.webURL = webUrl;
                hotelCommentShareInfoViewModel.imageURL = imageUrl;
                break;
        }
        return hotelCommentShareInfoViewModel;
    }
}

/*
 * Builds share content for a hotel review: from one map of string fields it makes a title,
 * description, link and image for each share channel. setShareViewModel runs getShareInfo over a
 * fixed list of ten channel types and collects the results by type. getShareInfo reads the SHARE_*
 * keys and treats missing ones as empty. It adds an encrypted user id to the link when a member is
 * logged in, then formats title and description by channel group.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.business.ViewModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.share.CTShare;
import ctrip.foundation.util.EncryptUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * 点评分享内容
 */
public class HotelCommentShareInfoViewModel extends ViewModel {

    /**
     * Every field starts empty rather than null, and getShareInfo assigns all four for every
     * channel.
     */
    public String title = "";
    public String description = "";
    public String webURL = "";
    public String imageURL = "";

    public static final String SHARE_SCORE = "share_score";
    public static final String SHARE_HOTEL_NAME = "share_hotel_name";
    public static final String SHARE_RECOMMEND_REMARK = "share_recommend_remark";
    public static final String SHARE_DESCRIPTION = "share_description";
    public static final String SHARE_WEB_URL = "share_web_url";
    public static final String SHARE_IMAGE_URL = "share_image_url";


    public static HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> setShareViewModel(HashMap<String, String> shareInfo) {
        // getShareInfo always returns a new model, so the null check never skips one and the map
        // ends with an entry for each of the ten types.
        HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> shareInfoViewModelHashMap = new HashMap<>(16);
        CTShare.CTShareType[] shareTypes = {CTShare.CTShareType.CTShareTypeWeixinFriend, CTShare.CTShareType.CTShareTypeWeixinCircle, CTShare.CTShareType.CTShareTypeQQ
                , CTShare.CTShareType.CTShareTypeQQZone, CTShare.CTShareType.CTShareTypeSinaWeibo, CTShare.CTShareType.CTShareTypeSMS, CTShare.CTShareType.CTShareTypeEmail, CTShare.CTShareType.CTShareTypeCopy
                , CTShare.CTShareType.CTShareTypeOSMore, CTShare.CTShareType.CTShareTypeIMFriend};
        for (CTShare.CTShareType mShareType : shareTypes) {
            HotelCommentShareInfoViewModel targetShareModel = getShareInfo(mShareType, shareInfo);
            if (targetShareModel != null) {
                shareInfoViewModelHashMap.put(mShareType, targetShareModel);
            }
        }
        return shareInfoViewModelHashMap;
    }


    /**
     * 转化为点评ViewModel
     */
    public static HotelCommentShareInfoViewModel getShareInfo(CTShare.CTShareType shareType, HashMap<String, String> shareInfo) {
        HotelCommentShareInfoViewModel mShareModel = null;
        // Missing keys become "", so the String.format calls below never print "null"; shareInfo
        // itself must be non-null.
        String mShareScore = shareInfo.get(SHARE_SCORE) != null ? shareInfo.get(SHARE_SCORE) : "";
        // A non-empty score gets a trailing comma so it reads as a prefix: score "4.8", hotel "H"
        // and remark "R" give the title "4.8,H R"; without a score the title is "H R".
        mShareScore = mShareScore.isEmpty() ? mShareScore : mShareScore + ",";
        String mHotelName = shareInfo.get(SHARE_HOTEL_NAME) != null ? shareInfo.get(SHARE_HOTEL_NAME) : "";
        String mHotelRecommond = shareInfo.get(SHARE_RECOMMEND_REMARK) != null ? shareInfo.get(SHARE_RECOMMEND_REMARK) : "";
        String mDescription = shareInfo.get(SHARE_DESCRIPTION) != null ? shareInfo.get(SHARE_DESCRIPTION) : "";
        String mShareURL = shareInfo.get(SHARE_WEB_URL) != null ? shareInfo.get(SHARE_WEB_URL) : "";
        String mImageURL = shareInfo.get(SHARE_IMAGE_URL) != null ? shareInfo.get(SHARE_IMAGE_URL) : "";
        mShareModel = new HotelCommentShareInfoViewModel();
        //已登录时分享链接附加加密的用户id
        String userIdEncrypt = "";
        // The uid parameter is added only when there is a link and a logged-in member with a
        // non-empty user ID; if encryption throws, the link stays as it was because the assignment
        // comes after the call.
        if ((StringUtil.emptyOrNull(mShareURL)) == false) {
            if(CtripLoginManager.isMemberLogin()
                    && !StringUtil.emptyOrNull(CtripLoginManager.getUserModel().userID)) {
                try {
                    userIdEncrypt = EncryptUtil.encrypt(CtripLoginManager.getUserModel().userID);
                    // Joined with "&", so the link is expected to carry a query string already.
                    mShareURL = mShareURL + "&uid=" + userIdEncrypt;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Friend chat and QQ channels get a title plus the full description; SMS, email and copy
        // put everything in the description with no title, Sina Weibo does the same with a
        // trailing mention, and other types fall to the default.
        switch (shareType) {
            case CTShareTypeWeixinFriend:
            case CTShareTypeQQ:
            case CTShareTypeQQZone:
                //拼title
                mShareModel.title = String.format("%s%s %s", mShareScore, mHotelName, mHotelRecommond);
                //描述使用全部
                mShareModel.description = mDescription;
                mShareModel.webURL = mShareURL;
                mShareModel.imageURL = mImageURL;
                break;
            case CTShareTypeIMFriend:
            // Same title as the first group, but the description is sent empty.
            case CTShareTypeWeixinCircle:
                //拼title，不带描述
                String shareTitle_Friends = String.format("%s%s %s", mShareScore, mHotelName, mHotelRecommond);
                mShareModel.title = shareTitle_Friends;
                mShareModel.description = "";
                mShareModel.webURL = mShareURL;
                mShareModel.imageURL = mImageURL;
                break;
            case CTShareTypeSMS:
            case CTShareTypeEmail:
            case CTShareTypeCopy:
                mShareModel.title = "";
                // Example: score "4.8", hotel "H", remark "R" and description "D" give "#示例出游#
                // 4.8,H R。D".
                mShareModel.description = String.format("#示例出游# %s%s %s。%s", mShareScore, mHotelName, mHotelRecommond, mDescription);
                mShareModel.webURL = mShareURL;
                mShareModel.imageURL = mImageURL;
                break;
            case CTShareTypeSinaWeibo:
                mShareModel.title = "";
                mShareModel.description = String.format("#示例出游# %s%s %s。%s @示例出游，", mShareScore, mHotelName, mHotelRecommond, mDescription);
                mShareModel.webURL = mShareURL;
                mShareModel.imageURL = mImageURL;
                break;
            // CTShareTypeOSMore from setShareViewModel lands here and gets the same title and full
            // description as the first group.
            default:
                String shareTitle = String.format("%s%s %s", mShareScore, mHotelName, mHotelRecommond);
                mShareModel.title = shareTitle;
                mShareModel.description = mDescription;
                mShareModel.webURL = mShareURL;
                mShareModel.imageURL = mImageURL;

                break;
        }
        return mShareModel;
    }
}

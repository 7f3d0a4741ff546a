/*
 * Converts server comment records into display models for a hotel comment list, and can also build
 * a single model from a JSON string into a submit cache bean. changeModel walks the CommentDetail
 * list and copies header fields. It formats the score, parses highlight ranges through
 * parseHighlightPosition, reads display settings by item type and decodes flagBitMap into
 * booleans. It hands images to HotelCommentImageViewModel.changeModel and replies to the two
 * nested converters. Every static method first offers its call to an ASMUtils interface and only
 * runs its own body when none is returned.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.android.hotel.contract.model.HotelCommentReplyInformation;
import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.comment.cachebean.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.CommentDetail;
import ctrip.android.hotel.contract.model.HotelShareInfo;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店点评详情data模型类
 */
public class HotelCommentViewModel extends ViewModel {

    /**
     * 头部信息
     */
    public String nickName;
    public String checkInDate;
    public String createDate;
    /**
     * Left empty unless the record's sourceType is 1 and its score parses to a positive number, in
     * which case it holds one decimal place.
     */
    public String custPoint;
    public String content;
    /**
     * Filled only for records whose status is 2, otherwise empty.
     */
    public String identityRemark;
    public String statusRemark;
    public String roomName;
    public int userCommentLevel;
    public ArrayList<HotelCommentImageViewModel> imageInfosList;
    /**
     * 点评排序标签
     */
    public String displayCommentOrderType;

    /**
     * UBT数据和有用按钮视图控制信息
     */
    public int commentId;
    public int usefulCount;
    public int sourceType;
    public boolean showUsefulButton;
    public boolean isUsefulButtonEnable;
    public boolean isCanAppendComment;
    public boolean isMyComment;
    public boolean showShareButton;
    public boolean isExpanded;
    /**
     * Each entry is a two-element {start, end} pair with 0 <= start < end, taken from "start/end"
     * tokens.
     */
    public ArrayList<int[]> highlightPositionList;
    public String commentUsefulInfo;
    /**
     * Stays null unless the record has a reply of category 1.
     */
    public HotelAdditionalCommentViewModel additionalCommentViewModel;
    /**
     * Stays null unless the record has a reply of category 2.
     */
    public HotelReplyInfoViewModel replyInfoViewModel;

    //以下为分享功能点评列表点评与酒店详情处同类点评联动方案属性
    public int hotelID;
    public String hotelName;
    /**
     * changeModel and the JSON parser only ever store 1 or 2 here; any source value other than 2
     * becomes 1.
     */
    public int hotelType;
    public HotelShareInfo hotelShareInfo;
    public int roomID;
    public boolean isHighQualityComment;
    //是否显示同类点评入口
    public boolean isShowSamekind;

    //相似点评浮层信息
    public String sameKindPeopleCommentTitle;
    public String sameKindPeopleCommentUrl;
    public boolean isSimilarShow;
    public String commentTheme;

    /**
     * Every string starts empty and every list empty, so views can read any field without null
     * checks. showUsefulButton starts true but changeModel overwrites it from flag bit 2.
     */
    public HotelCommentViewModel() {
        nickName = "";
        checkInDate = "";
        createDate = "";
        custPoint = "";
        content = "";
        identityRemark = "";
        statusRemark = "";
        roomName = "";
        userCommentLevel = 0;
        imageInfosList = new ArrayList<HotelCommentImageViewModel>();
        displayCommentOrderType = "";
        commentId = 0;
        usefulCount = 0;
        sourceType = 0;
        showUsefulButton = true;
        isUsefulButtonEnable = false;
        isCanAppendComment = false;
        isMyComment = false;
        showShareButton = false;
        isExpanded = false;
        highlightPositionList = new ArrayList<int[]>();
        commentUsefulInfo = "";
        additionalCommentViewModel = null;
        replyInfoViewModel = null;
        hotelID = 0;
        hotelName = "";
        hotelType = 1;
        hotelShareInfo = new HotelShareInfo();
        roomID = 0;
        isHighQualityComment = false;
        isShowSamekind = false;
        sameKindPeopleCommentTitle = "";
        sameKindPeopleCommentUrl = "";
        isSimilarShow = false;
        commentTheme = "";
    }

    /**
     * Records that are null or have a commentId of 0 or less are skipped, so the result can be
     * shorter than the input. The list and each record's nested lists are iterated directly and
     * must not be null.
     */
    public static ArrayList<HotelCommentViewModel> changeModel(ArrayList<CommentDetail> list, final HotelCommentUtil.HotelModuleConfigGetter moduleConfig) {
        if (ASMUtils.getInterface("2955702a967d89f42cacb03ca775ec68", 1) != null) {
            return (ArrayList<HotelCommentViewModel>) ASMUtils.getInterface("2955702a967d89f42cacb03ca775ec68", 1).accessFunc(1, new Object[]{list, moduleConfig}, null);
        }
        ArrayList<HotelCommentViewModel> commentViewModels = new ArrayList<HotelCommentViewModel>();

        for (CommentDetail item : list) {
            if (item != null && item.commentId > 0) {
                HotelCommentViewModel viewModel = new HotelCommentViewModel();

                //以下为分享功能点评列表点评与酒店详情处同类点评联动方案属性
                viewModel.hotelID = item.hotelId;
                viewModel.hotelName = item.hotelName;
                viewModel.hotelType = item.hotelDataType == 2 ? 2 : 1;
                viewModel.roomID = item.roomID;

                viewModel.nickName = item.nickName;
                viewModel.checkInDate = item.checkinDate;
                viewModel.createDate = item.createDate;
                // Example: custPoint "5" with sourceType 1 gives "5.0". A score of 0 or below, or
                // any other sourceType, keeps the empty default. String.format here uses the
                // default locale, so the decimal separator follows it.
                float pointValue = StringUtil.toFloat(item.custPoint);
                if (item.sourceType == 1 && pointValue > 0) {
                    viewModel.custPoint = String.format("%.1f", pointValue);
                }
                viewModel.content = item.content;
                viewModel.identityRemark = item.identityText;
                if (item.status == 2) {
                    viewModel.statusRemark = item.statusRemark;
                }
                viewModel.roomID = item.roomID;
                viewModel.roomName = item.roomName;
                viewModel.userCommentLevel = item.userCommentLevel;
                // The image converter also receives the comment text and the config getter, which
                // resolves each image's category text.
                viewModel.imageInfosList = HotelCommentImageViewModel.changeModel(item.imageInfosList, item.content, moduleConfig);

                //highlightPosition
                if (!TextUtils.isEmpty(item.highlightPosition)) {
                    // The split pattern escapes '|' because split takes a regex. Example:
                    // "3/8|12/20" adds {3, 8} and {12, 20}, while a bad token such as "9/4" is
                    // dropped and the others are still kept.
                    String[] highlightArray = item.highlightPosition.split("\\|");
                    for (String pointPos : highlightArray) {
                        int[] position = parseHighlightPosition(pointPos);
                        if (null != position) {
                            viewModel.highlightPositionList.add(position);
                        }
                    }
                }

                //BasicItemSettings
                for (BasicItemSetting item1 : item.displaySettingsList) {
                    if (item1.itemType == 1) {
                        viewModel.displayCommentOrderType = item1.itemValue;
                    } else if (item1.itemType == 2) {
                        viewModel.commentUsefulInfo = item1.itemValue;
                    } else if (item1.itemType == 3) {
                        //相似点评Title
                        viewModel.sameKindPeopleCommentTitle = item1.itemValue;
                    } else if (item1.itemType == 4) {
                        //相似点评URL
                        viewModel.sameKindPeopleCommentUrl = item1.itemValue;
                    }
                }

                //detailInfo
                viewModel.commentId = item.commentId;
                viewModel.usefulCount = item.usefulCount;
                viewModel.sourceType = item.sourceType;
                // Each flag is one bit of flagBitMap: 1 append allowed, 2 show the useful button,
                // 4 useful button enabled, 8 own comment, 16 high quality, 32 show same-kind
                // entry. Example: 13 (8+4+1) gives an appendable, enabled, own comment with the
                // useful button hidden.
                viewModel.showUsefulButton = ((item.flagBitMap & 2) == 2);
                viewModel.isUsefulButtonEnable = ((item.flagBitMap & 4) == 4);
                viewModel.isCanAppendComment = ((item.flagBitMap & 1) == 1);
                viewModel.isMyComment = ((item.flagBitMap & 8) == 8);
                // The share button is shown exactly for the user's own comments.
                viewModel.showShareButton = viewModel.isMyComment;
                //以下为分享功能点评列表点评与酒店详情处同类点评联动方案属性
                viewModel.isHighQualityComment = ((item.flagBitMap & 16) == 16);
                viewModel.isShowSamekind = ((item.flagBitMap & 32) == 32);

                //replyList: 1 追加点评, 2 酒店回复
                for (HotelCommentReplyInformation item2 : item.replyItemList) {
                    if (item2.category == 1) {
                        // Relies on createDate having been copied above, since the appended
                        // comment's delay in days is measured from it.
                        viewModel.additionalCommentViewModel = HotelAdditionalCommentViewModel.fromReplyInformation(item2, viewModel.createDate, moduleConfig);
                    } else if (item2.category == 2) {
                        viewModel.replyInfoViewModel = HotelReplyInfoViewModel.fromReplyInformation(item2);
                    }
                }

                //以下为分享功能点评列表点评与酒店详情处同类点评联动方案属性
                viewModel.hotelShareInfo = item.hotelShareInfo;

                commentViewModels.add(viewModel);
            }
        }
        return commentViewModels;
    }

    /**
     * Turns a "start/end" token into {start, end}, or null. The do-while body returns on every
     * path, so it runs once. Examples: "3/8" gives {3, 8}. "8/3", "-1/4" and "3/8/9" all give
     * null, because start must be at least 0 and below end, and there must be exactly two parts.
     */
    private static int[] parseHighlightPosition(String pointPos) {
        if (ASMUtils.getInterface("2955702a967d89f42cacb03ca775ec68", 2) != null) {
            return (int[]) ASMUtils.getInterface("2955702a967d89f42cacb03ca775ec68", 2).accessFunc(2, new Object[]{pointPos}, null);
        }
        do {
            if (TextUtils.isEmpty(pointPos)) {
                return null;
            }
            String[] posArray = pointPos.split("\\/");
            if (posArray.length == 2) {
                int[] ret = new int[2];
                ret[0] = StringUtil.toInt(posArray[0]);
                ret[1] = StringUtil.toInt(posArray[1]);
                if (ret[0] >= 0 && ret[0] < ret[1]) {
                    return ret;
                }
            }
            return null;
        } while (true);
    }

    /**
     * Returns without touching cacheBean when the input is empty or when hotelid or commentid is
     * missing or not positive. Text that is not a JSON object makes the JSONObject constructor
     * throw JSONException to the caller.
     */
    public static void parseIncomingDataWithJSON(HotelCommentsSubmitCacheBean cacheBean, String jsonData) throws JSONException {
        if (ASMUtils.getInterface("2955702a967d89f42cacb03ca775ec68", 3) != null) {
            ASMUtils.getInterface("2955702a967d89f42cacb03ca775ec68", 3).accessFunc(3, new Object[]{cacheBean, jsonData}, null);
            return;
        }
        if (StringUtil.isEmpty(jsonData)) {
            return;
        }

        JSONObject jsonObjContainer = new JSONObject(jsonData);
        int hotelId = jsonObjContainer.optInt("hotelid");
        int commentId = jsonObjContainer.optInt("commentid");
        if (hotelId <= 0 || commentId <= 0) {
            return;
        }

        int hotelType = jsonObjContainer.optInt("hoteltype");
        String hotelName = jsonObjContainer.optString("hotelname");
        String roomName = jsonObjContainer.optString("roomname");
        String dContent = jsonObjContainer.optString("content");
        String createDate = jsonObjContainer.optString("createdate");
        String image = jsonObjContainer.optString("image");
        String[] imagesContainer = null;
        if (!StringUtil.emptyOrNull(image)) {
            // The image field is a '|'-separated list of URLs. "a.jpg|b.jpg" becomes two entries.
            imagesContainer = image.split("\\|");
        }
        HotelCommentViewModel viewModel = new HotelCommentViewModel();
        viewModel.hotelID = hotelId;
        viewModel.commentId = commentId;
        viewModel.hotelName = hotelName;
        viewModel.roomName = roomName;
        viewModel.createDate = createDate;
        viewModel.content = dContent;
        viewModel.hotelType = hotelType == 2 ? 2 : 1;
        if (null != imagesContainer && imagesContainer.length > 0) {
            for (String dItem : imagesContainer) {
                HotelCommentImageViewModel dImgViewModel = new HotelCommentImageViewModel();
                // Only the thumbnail URL is set, on the empty image object the constructor already
                // created. The large image and the title stay at their defaults.
                dImgViewModel.smallImage.imageUrl = dItem;
                viewModel.imageInfosList.add(dImgViewModel);
            }
        }
        // cacheBean is written only after the model is fully built, and the hotel ID and name are
        // mirrored into it.
        cacheBean.masterCommentViewModel = viewModel;
        cacheBean.hotelIdComment = viewModel.hotelID;
        cacheBean.hotelNameComment = viewModel.hotelName;
    }

    /**
     * Holds a reply's text plus an expansion flag. The converter never sets isExpanded, so it
     * starts false.
     */
    public static class HotelReplyInfoViewModel extends ViewModel {
        public String content;
        public boolean isExpanded;

        public HotelReplyInfoViewModel() {

            content = "";
            isExpanded = false;
        }

        /**
         * Copies only the reply content. Private, so it is reached only through changeModel for
         * category-2 replies.
         */
        private static HotelReplyInfoViewModel fromReplyInformation(final HotelCommentReplyInformation replyInformation) {
            if (ASMUtils.getInterface("75f2a04a97a76d5afeacdfb3196e0d54", 1) != null) {
                return (HotelReplyInfoViewModel) ASMUtils.getInterface("75f2a04a97a76d5afeacdfb3196e0d54", 1).accessFunc(1, new Object[]{replyInformation}, null);
            }
            HotelReplyInfoViewModel model = new HotelReplyInfoViewModel();
            model.content = replyInformation.content;
            return model;
        }
    }

    /**
     * Holds a follow-up comment: its text, images, the number of days after the main comment it
     * was added, and an expansion flag.
     */
    public static class HotelAdditionalCommentViewModel extends ViewModel {
        public String content;
        public int appendDelayedDay;
        public boolean isExpanded;
        public ArrayList<HotelCommentImageViewModel> imageInfosList;

        public HotelAdditionalCommentViewModel() {
            content = "";
            appendDelayedDay = 0;
            isExpanded = false;
            imageInfosList = new ArrayList<HotelCommentImageViewModel>();
        }

        /**
         * 对象转换
         */
        private static HotelAdditionalCommentViewModel fromReplyInformation(final HotelCommentReplyInformation replyInformation, String currentCreateDate, HotelCommentUtil.HotelModuleConfigGetter moduleConfig) {
            if (ASMUtils.getInterface("b3dc6aad02bd87091a5f2045640f8c34", 1) != null) {
                return (HotelAdditionalCommentViewModel) ASMUtils.getInterface("b3dc6aad02bd87091a5f2045640f8c34", 1).accessFunc(1, new Object[]{replyInformation, currentCreateDate, moduleConfig}, null);
            }
            HotelAdditionalCommentViewModel model = new HotelAdditionalCommentViewModel();
            model.content = replyInformation.content;
            // Divides the date comparison result by 86,400,000 (1000*60*60*24, the milliseconds in
            // a day), truncating toward zero. 129,600,000 gives 1. Math.abs then makes the delay
            // positive whichever date comes first.
            int days = (int) (DateUtil.compareDateStringByLevel(currentCreateDate, replyInformation.createDate, 2) / (1000 * 60 * 60 * 24));
            model.appendDelayedDay = Math.abs(days);
            // The appended comment's images go through the same converter as the main comment's,
            // so they pick the thumbnail and large entries the same way.
            model.imageInfosList = HotelCommentImageViewModel.changeModel(replyInformation.imageInfos, replyInformation.content, moduleConfig);
            return model;
        }
    }
}

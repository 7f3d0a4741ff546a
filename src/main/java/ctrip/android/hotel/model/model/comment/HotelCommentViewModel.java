/*
 * Converts hotel comment data into display view models, and fills the comment-submit cache from
 * page inputs. changeModel walks a list of CommentDetail records and builds one
 * HotelCommentViewModel per valid comment. For each one it copies plain fields, parses highlight
 * ranges through parseHighlightPosition, decodes display settings and a flag bitmap, and turns
 * reply items into the nested additional-comment and reply view models. The two parseIncomingData
 * methods are separate entry points that write into a caller-owned HotelCommentsSubmitCacheBean,
 * one reading a Bundle and one reading a JSON string. The static methods keep no state between
 * calls.
 */
package ctrip.android.hotel.model.model.comment;

import ctrip.android.hotel.contract.model.HotelCommentReplyInformation;
import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.common.comment.cachebean.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.contract.model.CommentDetail;
import ctrip.android.hotel.contract.model.HotelShareInfo;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Mutable holder for one comment as shown on screen; String fields start as "" and the two nested
 * reply models start as null until changeModel finds a matching reply item.
 */
public class HotelCommentViewModel extends ViewModel {
    /**
     * 用户名字
     */
    public String nickName = "";
    /**
     * 人住日期
     */
    public String checkInDate = "";
    /**
     * 创建时间
     */
    public String createDate = "";
    /**
     * 用户评分
     */
    public String custPoint = "";
    /**
     * 点评内容
     */
    public String content = "";
    /**
     * 用户身份
     */
    public String identityRemark = "";
    /**
     * 点评状态
     */
    public String statusRemark = "";
    /**
     * 房型的名字
     */
    public String roomName = "";
    /**
     * 在新老点评模块中，用来区分点评样式的重要参数
     */
    public int userCommentLevel = 0;
    /**
     * 图片列表
     */
    public ArrayList<HotelCommentImageViewModel> imageInfosList = new ArrayList<>();
    /**
     * 点评时间和房型显示命名
     */
    public String displayCommentOrderType = "";
    /**
     * 点评ID
     */
    public int commentId = 0;

    /**
     * 点评有用人数
     */
    public int usefulCount = 0;

    /**
     * 点评的来源  详情页显示来源有不一样的,1为携程等平台
     */
    public int sourceType = 0;

    /**
     * 有用按钮是否可见
     */
    public boolean showUsefulButton = true;
    /**
     * 是否可点击
     */
    public boolean isUsefulButtonEnable = false;
    /**
     * 是否可以追评
     */
    public boolean isCanAppendComment = false;
    /**
     * 是否是我的点评
     */
    public boolean isMyComment = false;
    /**
     * 分享是否可见
     */
    public boolean showShareButton = false;
    /**
     * 点评内容是否展开
     */
    public boolean isExpanded = false;
    /**
     * 标示点评中关键词
     */
    public ArrayList<int[]> highlightPositionList = new ArrayList<>();
    /**
     * 点评有用信息，在做关键词获取后，显示的是关键词，要不是为空字符串
     */
    public String commentUsefulInfo = "";
    /**
     * 点评附加的viewModel
     */
    public HotelAdditionalCommentViewModel additionalCommentViewModel = null;
    /**
     * 点便回复信息
     */
    public HotelReplyInfoViewModel replyInfoViewModel = null;
    /**
     * 酒店ID
     */
    public int hotelID = 0;
    /**
     * 酒店名
     */
    public String hotelName = "";
    /**
     * 酒店类型：1.国内 2.国际
     */
    public int hotelType = 1;

    /**
     * 酒店分享信息
     */
    public HotelShareInfo hotelShareInfo = new HotelShareInfo();

    /**
     * 酒店roomid
     */
    public int roomID = 0;
    /**
     * Set from bit 0x0010 of the comment's flagBitMap in changeModel.
     */
    public boolean isHighQualityComment = false;
    /**
     * 相似自由行入口是否显示
     */
    public boolean isShowSamekind = false;

    //相似自由行相关信息
    public String sameKindPeopleCommentTitle = "";
    /**
     * Takes the value of display setting itemType 4, as the title above takes itemType 3; both
     * stay "" when the detail carries no such setting.
     */
    public String sameKindPeopleCommentUrl = "";

    public boolean isSimilarShow = false;

    /**
     * Builds the list in input order, skipping a null entry or one whose commentId is 0 or less,
     * so the result can be shorter than detailList and an empty input gives an empty list;
     * configGetter is only forwarded to the image and appended-comment conversions.
     */
    public static ArrayList<HotelCommentViewModel> changeModel(ArrayList<CommentDetail> detailList,
            HotelCommentUtil.HotelModuleConfigGetter configGetter) {
        ArrayList<HotelCommentViewModel> viewModelList = new ArrayList<>();
        for (CommentDetail detail : detailList) {
            if (detail == null || detail.commentId <= 0) {
                continue;
            }
            HotelCommentViewModel viewModel = new HotelCommentViewModel();
            viewModel.hotelID = detail.hotelId;
            viewModel.hotelName = detail.hotelName;
            //2.国际酒店，1.国内酒店
            viewModel.hotelType = detail.hotelDataType == 2 ? 2 : 1;
            viewModel.roomID = detail.roomID;

            viewModel.nickName = detail.nickName;
            viewModel.checkInDate = detail.checkinDate;
            viewModel.createDate = detail.createDate;
            // 来源为1且分数大于0时显示分数
            float score = StringUtil.toFloat(detail.custPoint);
            if (detail.sourceType == 1 && score > 0) {
                viewModel.custPoint = String.format("%.1f", score);
            }
            viewModel.content = detail.content;
            viewModel.identityRemark = detail.identityText;
            // statusRemark is copied only for status 2; any other status leaves it empty.
            if (detail.status == 2) {
                viewModel.statusRemark = detail.statusRemark;
            }
            viewModel.roomID = detail.roomID;
            viewModel.roomName = detail.roomName;
            viewModel.userCommentLevel = detail.userCommentLevel;
            viewModel.imageInfosList = HotelCommentImageViewModel.changeModel(detail.imageInfosList, detail.content,
                    configGetter);
            if (!TextUtils.isEmpty(detail.highlightPosition)) {
                // 分割需要关键词汇分割的字符
                // 格式为 开始位置/结束位置|开始位置/结束位置
                // Demo:0/5|6/7   含义为 第0-5个字符是关键词，第6-7个字符是关键词，
                String[] contentHighLightMatchArr = detail.highlightPosition.split("\\|");
                for (String contentHighLight : contentHighLightMatchArr) {
                    int[] result = parseHighlightPosition(contentHighLight);
                    if (result == null) {
                        continue;
                    }
                    viewModel.highlightPositionList.add(result);
                }
            }
            // A later setting with the same itemType overwrites an earlier one; itemTypes other
            // than 1 to 4 are ignored.
            for (BasicItemSetting cvItem : detail.displaySettingsList) {
                if (cvItem.itemType == 1) {
                    viewModel.displayCommentOrderType = cvItem.itemValue;
                } else if (cvItem.itemType == 2) {
                    viewModel.commentUsefulInfo = cvItem.itemValue;
                } else if (cvItem.itemType == 3) {
                    viewModel.sameKindPeopleCommentTitle = cvItem.itemValue;
                } else if (cvItem.itemType == 4) {
                    viewModel.sameKindPeopleCommentUrl = cvItem.itemValue;
                }
            }
            viewModel.commentId = detail.commentId;
            viewModel.usefulCount = detail.usefulCount;
            viewModel.sourceType = detail.sourceType;
            // Each flag is one bit of flagBitMap; e.g. flagBitMap 0x000A (bits 0x0002 and 0x0008)
            // makes showUsefulButton and isMyComment true and leaves the other flags false.
            viewModel.showUsefulButton = ((detail.flagBitMap & 0x0002) == 0x0002);
            viewModel.isUsefulButtonEnable = ((detail.flagBitMap & 0x0004) == 0x0004);
            viewModel.isCanAppendComment = ((detail.flagBitMap & 0x0001) == 0x0001);
            viewModel.isMyComment = ((detail.flagBitMap & 0x0008) == 0x0008);
            // Sharing is offered only on the user's own comment, so showShareButton follows the
            // 0x0008 bit.
            viewModel.showShareButton = viewModel.isMyComment;
            viewModel.isHighQualityComment = ((detail.flagBitMap & 0x0010) == 0x0010);
            viewModel.isShowSamekind = ((detail.flagBitMap & 0x0020) == 0x0020);

            // Category 1 becomes the appended comment and is measured against this comment's
            // createDate, which is why createDate is set earlier; category 2 becomes the reply.
            // When several items share a category the last one wins, and any other category is
            // ignored, leaving the nested model null.
            for (HotelCommentReplyInformation replyItem : detail.replyItemList) {
                switch (replyItem.category) {
                    case 1: {
                        viewModel.additionalCommentViewModel = HotelAdditionalCommentViewModel
                                .changeModel(replyItem, viewModel.createDate, configGetter);
                    }
                    break;
                    case 2: {
                        viewModel.replyInfoViewModel = HotelReplyInfoViewModel.changeModel(replyItem);
                    }
                    break;
                }
            }
            viewModel.hotelShareInfo = detail.hotelShareInfo;
            viewModelList.add(viewModel);
        }
        return viewModelList;
    }

    /**
     * Parses one "start/end" piece into {start, end}. It returns null for an empty piece, a piece
     * without exactly two parts, a negative start, or an end that is not greater than the start.
     * Example: "3/9" gives {3, 9}, while "9/3", "4/4" and "3/9/12" give null.
     */
    private static int[] parseHighlightPosition(String itemString) {
        if (TextUtils.isEmpty(itemString)) {
            return null;
        }
        int[] result = null;
        String[] contentHighLightArr = itemString.split("\\/");
        if (contentHighLightArr.length == 2) {
            result = new int[] {
                    StringUtil.toInt(contentHighLightArr[0]), StringUtil.toInt(contentHighLightArr[1])
            };
        }
        if (result == null || result[0] < 0 || result[0] >= result[1])
            return null;
        return result;
    }

    /**
     * Appended follow-up comment with its own images and a count of whole days since the original
     * comment.
     */
    public static class HotelAdditionalCommentViewModel extends ViewModel {
        public String content = "";
        public int appendDelayedDay = 0;
        public boolean isExpanded = false;
        public ArrayList<HotelCommentImageViewModel> imageInfosList = new ArrayList<>();
        /**
         * Milliseconds in 24 hours (24 × 60 × 60 × 1000), used to turn the date difference into
         * days.
         */
        private static final long MILLIS_ONE_DAY = 86400000L;

        /**
         * appendDelayedDay is the absolute gap in whole days, treating the DateUtil result as
         * milliseconds. For example, 36 hours gives 1 because the integer division truncates
         * before abs, and it does not matter which of the two dates is later.
         */
        private static HotelAdditionalCommentViewModel changeModel(HotelCommentReplyInformation replyItemModel,
                String createTime, HotelCommentUtil.HotelModuleConfigGetter configGetter) {
            HotelAdditionalCommentViewModel additionalComment = new HotelAdditionalCommentViewModel();
            additionalComment.content = replyItemModel.content;
            long timeInterval = DateUtil.compareDateStringByLevel(createTime, replyItemModel.createDate, 2);
            additionalComment.appendDelayedDay = Math
                    .abs((int) (timeInterval / MILLIS_ONE_DAY));
            additionalComment.imageInfosList = HotelCommentImageViewModel.changeModel(replyItemModel.imageInfos,
                    replyItemModel.content, configGetter);
            return additionalComment;
        }
    }

    /**
     * Reply attached to a comment; only its text is kept.
     */
    public static class HotelReplyInfoViewModel extends ViewModel {
        public String content = "";
        public boolean isExpanded = false;

        private static HotelReplyInfoViewModel changeModel(HotelCommentReplyInformation replyItemModel) {
            HotelReplyInfoViewModel replyInfo = new HotelReplyInfoViewModel();
            replyInfo.content = replyItemModel.content;
            return replyInfo;
        }
    }

    /**
     * Copies launch arguments from the Bundle into outCache; int and long ids read as 0 when their
     * key is missing, and masterCommentViewModel is taken from the "master_comment" extra.
     * Sub-scores and identity are copied only for the two named floating pages or when purposes is
     * "-1".
     */
    public static void parseIncomingDataWithBundle(HotelCommentsSubmitCacheBean outCache, Bundle bundle) {
        int hotelId = bundle.getInt("hotelId");
        long orderId = bundle.getLong("orderId");
        String hotelName = bundle.getString("hotelName");
        // -1 marks a missing rule status, so the check near the end leaves the cache's rule status
        // untouched in that case.
        int ruleUserCommentStatus = bundle.getInt("ruleUserCommentStatus", -1);
        String ruleDisplayMessage = bundle.getString("ruleDisplayMessage");
        String initRate = bundle.getString("initRate");
        // fB stays 0 when initRate is missing; a parsed value is truncated below, e.g. "4.5"
        // becomes initRate 4.
        float fB = 0;
        if (!StringUtil.emptyOrNull(initRate)) {
            fB = StringUtil.toFloat(initRate);
        }
        String source_idStr = bundle.getString("pageId");
        ctrip.android.hotel.viewmodel.comment.HotelCommentViewModel commentPageInitDataModel = (ctrip.android.hotel.viewmodel.comment.HotelCommentViewModel) bundle
                .getSerializable("master_comment");
        outCache.masterCommentViewModel = commentPageInitDataModel;
        outCache.orderId = orderId;
        outCache.hotelId = hotelId;
        outCache.hotelIdComment = hotelId;
        outCache.hotelNameComment = hotelName;
        outCache.page = source_idStr;
        /**
         * 1.从订单详情点评出入:hotel_orderdetail_commentfloat 2.从评级列表点评出入:
         * hotel_comment_newresult_float
         */
        boolean contantSubRates = (!StringUtil.emptyOrNull(source_idStr)
                && ("hotel_comment_newresult_float".equals(source_idStr) || "hotel_orderdetail_commentfloat"
                .equals(source_idStr)) || "-1".equals(bundle.getString("purposes")));
        if (fB > 0) {// 浮层点评传值，大于0传递给内部处理
            outCache.initRate = (int) fB;
        }

        // The condition groups as (page is one of the two names) || purposes equals "-1". So
        // purposes "-1" alone enables this branch, but the identity check below then fails because
        // -1 is below 0, and only the four scores are copied.
        if (contantSubRates) {
            String ratPoint = bundle.getString("ratPoint");
            String raAtPoint = bundle.getString("raAtPoint");
            String servPoint = bundle.getString("servPoint");
            String faclPoint = bundle.getString("faclPoint");
            outCache.ratPoint = ratPoint;
            outCache.raAtPoint = raAtPoint;
            outCache.servPoint = servPoint;
            outCache.faclPoint = faclPoint;
            String purposes = bundle.getString("purposes");
            // A purposes value of 0 or more becomes the selected identity; an empty value keeps
            // whatever identity the cache already holds.
            if (!StringUtil.emptyOrNull(purposes) && StringUtil.toInt(purposes) >= 0) {
                outCache.selectIdentity = new ctrip.android.hotel.viewmodel.comment.CommentSubmitViewModel();
                outCache.selectIdentity.dataValue = purposes;
            }
        }
        // The rule fields are overwritten only when the Bundle supplies them; otherwise the
        // cache's own values stay.
        if (ruleUserCommentStatus != -1) {
            outCache.commentRuleModel.userCommentStatus = ruleUserCommentStatus;
        }
        if (!TextUtils.isEmpty(ruleDisplayMessage)) {
            outCache.commentRuleModel.displayMessage = ruleDisplayMessage;
        }
    }

    /**
     * Fills outCache from a comment's JSON. Nothing is written for an empty string, or when
     * hotelid or commentid is missing or not positive (optInt gives 0 for a missing key).
     * Malformed JSON makes the JSONException propagate unchanged through rethrow.
     */
    public static void parseIncomingDataWithJSON(HotelCommentsSubmitCacheBean outCache, String jsonStr) {
        try {
            if (!StringUtil.isEmpty(jsonStr)) {
                JSONObject dataMap = new JSONObject(jsonStr);
                int hotelId = dataMap.optInt("hotelid");
                int commentId = dataMap.optInt("commentid");
                if (hotelId > 0 && commentId > 0) {
                    int hotelType = dataMap.optInt("hoteltype");// 自由行的酒店类型 1 国内/
                    // 2国际
                    String hotelName = dataMap.optString("hotelname");
                    String roomName = dataMap.optString("roomname");
                    String content = dataMap.optString("content");
                    String createDate = dataMap.optString("createdate");
                    String imagesString = dataMap.optString("image");
                    String[] images = null;
                    // Image URLs arrive as one string joined by "|"; e.g. "a.jpg|b.jpg" yields two
                    // image models, each with one part as its small-image URL.
                    if (!StringUtil.emptyOrNull(imagesString)) {
                        images = imagesString.split("\\|");
                    }
                    ctrip.android.hotel.viewmodel.comment.HotelCommentViewModel commentPageInitDataModel = new ctrip.android.hotel.viewmodel.comment.HotelCommentViewModel();
                    commentPageInitDataModel.hotelID = hotelId;
                    commentPageInitDataModel.commentId = commentId;
                    commentPageInitDataModel.hotelName = hotelName;
                    commentPageInitDataModel.roomName = roomName;
                    commentPageInitDataModel.createDate = createDate;
                    commentPageInitDataModel.content = content;
                    //2.国际酒店，1.国内酒店
                    commentPageInitDataModel.hotelType = hotelType == 2 ? 2 : 1;
                    if (images != null && images.length > 0) {
                        int arrlen = images.length;
                        for (int i = 0; i < arrlen; i++) {
                            ctrip.android.hotel.viewmodel.comment.HotelCommentImageViewModel image = new ctrip.android.hotel.viewmodel.comment.HotelCommentImageViewModel();
                            image.smallImage.imageUrl = images[i];
                            commentPageInitDataModel.imageInfosList.add(image);
                        }
                    }
                    // Unlike the Bundle path, only the master comment and the comment hotel id and
                    // name are set; orderId, hotelId and page keep their previous values.
                    outCache.masterCommentViewModel = commentPageInitDataModel;

                    outCache.hotelIdComment = commentPageInitDataModel.hotelID;
                    outCache.hotelNameComment = commentPageInitDataModel.hotelName;
                }
            }

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original Throwable is thrown unchanged whether checked or not. The
        // RuntimeException return type lets a caller write throw rethrow(e), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}

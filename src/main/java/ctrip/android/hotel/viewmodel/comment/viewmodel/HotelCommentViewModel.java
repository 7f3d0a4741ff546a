/*
 * Turns server comment records (CommentDetail) into view models for a hotel comment list. The
 * static changeModel walks the input list, copies scalar fields, and decodes display settings,
 * highlight ranges, flag bits and reply items; images go through
 * HotelCommentImageViewModel.changeModel with the shared getter. Two nested view models hold an
 * appended follow-up comment and a hotel reply, each built by its own changeModel from a
 * HotelCommentReplyInformation. None of the conversions set any isExpanded field, so they all
 * start false.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.android.hotel.contract.model.HotelShareInfo;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import android.text.TextUtils;

import ctrip.android.hotel.contract.model.CommentDetail;
import ctrip.android.hotel.contract.model.HotelCommentReplyInformation;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil.HotelModuleConfigGetter;
import ctrip.business.ViewModel;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import ctrip.foundation.util.DateUtil;

/**
 * View model for one hotel comment. Instances are built from CommentDetail by changeModel;
 * the constructor fills every field with a non-null default.
 */
public class HotelCommentViewModel extends ViewModel {
    public String nickName;
    public String createDate;
    public String custPoint;
    public String content;
    public String identityRemark;
    public String statusRemark;
    public String roomName;
    public int userCommentLevel;
    public ArrayList<HotelCommentImageViewModel> imageInfosList;
    public String displayCommentOrderType;
    public int commentOrderType;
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
     * Each entry is a two-element {start, end} pair with 0 <= start < end, as produced by
     * parseHighlightPosition.
     */
    public ArrayList<int[]> highlightPositionList;
    public String commentUsefulInfo;
    /**
     * Stays null unless the source comment has a reply item of category 1.
     */
    public HotelCommentViewModel.HotelAdditionalCommentViewModel additionalCommentViewModel;
    /**
     * Stays null unless the source comment has a reply item of category 2.
     */
    public HotelCommentViewModel.HotelReplyInfoViewModel replyInfoViewModel;
    public int hotelID;
    public String hotelName;
    public HotelOrderDetailCacheBean.HotelDataType hotelType;
    public int roomID;
    public HotelShareInfo hotelShareInfoModel;

    public HotelCommentViewModel() {
        this.nickName = "";
        this.createDate = "";
        this.custPoint = "";
        this.content = "";
        this.identityRemark = "";
        this.statusRemark = "";
        this.roomName = "";
        this.userCommentLevel = 0;
        this.imageInfosList = new ArrayList<>();
        this.displayCommentOrderType = "";
        this.commentOrderType = 0;
        this.commentId = 0;
        this.usefulCount = 0;
        this.sourceType = 0;
        // This default of true is always overwritten by changeModel from bit 2 of flagBitMap.
        this.showUsefulButton = true;
        this.isUsefulButtonEnable = false;
        this.isCanAppendComment = false;
        this.isMyComment = false;
        this.showShareButton = false;
        this.isExpanded = false;
        this.highlightPositionList = new ArrayList<>();
        this.commentUsefulInfo = "";
        this.additionalCommentViewModel = null;
        this.replyInfoViewModel = null;
        this.hotelID = 0;
        this.hotelName = "";
        this.hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
        this.hotelShareInfoModel = new HotelShareInfo();
        this.roomID = 0;
    }

    /**
     * Null entries in modelList are skipped, so the result can be shorter than the input.
     * modelList, and each entry's displaySettingsList and replyItemList, must be non-null because
     * they are iterated directly.
     */
    public static ArrayList<HotelCommentViewModel> changeModel(ArrayList<CommentDetail> modelList, HotelCommentUtil.HotelModuleConfigGetter getter) {
        ArrayList<HotelCommentViewModel> viewModels = new ArrayList<HotelCommentViewModel>();
        for (CommentDetail model : modelList) {
            if (model != null) {
                HotelCommentViewModel viewModel = new HotelCommentViewModel();
                viewModel.hotelID = model.hotelId;
                viewModel.hotelName = model.hotelName;
                // hotelDataType 2 maps to OverseasHotel; any other value, including 0, maps to
                // NormalHotel.
                viewModel.hotelType = (model.hotelDataType == 2) ? HotelOrderDetailCacheBean.HotelDataType.OverseasHotel : HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                viewModel.roomID = model.roomID;
                viewModel.nickName = model.nickName;
                viewModel.createDate = model.createDate;
                viewModel.custPoint = model.custPoint;
                viewModel.content = model.content;
                viewModel.identityRemark = model.identityText;
                // statusRemark is copied only when status is 2; otherwise it keeps the
                // constructor's empty string.
                if (model.status == 2) {
                    viewModel.statusRemark = model.statusRemark;
                }
                viewModel.roomID = model.roomID;
                viewModel.roomName = model.roomName;
                viewModel.userCommentLevel = model.userCommentLevel;
                viewModel.imageInfosList = HotelCommentImageViewModel.changeModel(model.imageInfosList, getter);
                viewModel.commentOrderType = model.commentOrderType;
                // Setting type 1 supplies the order-type label and type 2 the useful-count text;
                // other types are ignored, and if a type repeats, the last item wins.
                for (BasicItemSetting settingModel : model.displaySettingsList) {
                    if (settingModel.itemType == 1) {
                        viewModel.displayCommentOrderType = settingModel.itemValue;
                    } else if (settingModel.itemType == 2) {
                        viewModel.commentUsefulInfo = settingModel.itemValue;
                    }
                }
                if (!TextUtils.isEmpty(model.highlightPosition)) {
                    // highlightPosition is a '|'-separated list of "start/end" pairs, e.g.
                    // "3/8|12/15" yields {3,8} and {12,15}; a malformed pair is dropped on its own
                    // rather than discarding the rest.
                    String[] highlightPositionArray = model.highlightPosition.split("\\|");
                    for (String position : highlightPositionArray) {
                        int[] highlightPosition = parseHighlightPosition(position);
                        if (highlightPosition != null) {
                            viewModel.highlightPositionList.add(highlightPosition);
                        }
                    }
                }
                viewModel.commentId = model.commentId;
                viewModel.usefulCount = model.usefulCount;
                viewModel.sourceType = model.sourceType;
                // flagBitMap bits: 1 can append, 2 show useful button, 4 useful button enabled, 8
                // own comment. E.g. 10 (binary 1010) sets showUsefulButton and isMyComment and
                // clears the other two.
                viewModel.showUsefulButton = (model.flagBitMap & 2) == 2;
                viewModel.isUsefulButtonEnable = (model.flagBitMap & 4) == 4;
                viewModel.isCanAppendComment = (model.flagBitMap & 1) == 1;
                viewModel.isMyComment = (model.flagBitMap & 8) == 8;
                // Sharing is offered only on the user's own comments.
                viewModel.showShareButton = viewModel.isMyComment;
                // Category 1 builds the follow-up comment and category 2 the reply; other
                // categories are ignored, and a later item of the same category replaces an
                // earlier one. The follow-up's day count uses viewModel.createDate, so this loop
                // has to run after createDate is copied above.
                for (HotelCommentReplyInformation replyModel : model.replyItemList) {
                    if (replyModel.category == 1) {
                        viewModel.additionalCommentViewModel = HotelCommentViewModel.HotelAdditionalCommentViewModel.changeModel(replyModel, viewModel.createDate, getter);
                    } else if (replyModel.category == 2) {
                        viewModel.replyInfoViewModel = HotelCommentViewModel.HotelReplyInfoViewModel.changeModel(replyModel);
                    }
                }
                // Overwrites the constructor's default HotelShareInfo with the source model's
                // value.
                viewModel.hotelShareInfoModel = model.hotelShareInfo;
                viewModels.add(viewModel);
            }
        }
        return viewModels;
    }

    /**
     * Parses "start/end" into {start, end}. It returns null for empty input, for anything that
     * does not split into exactly two parts, for a negative start, or for start >= end. E.g. "0/4"
     * gives {0,4}, "5/2" gives null, and "5/" gives null because split drops the trailing empty
     * part and leaves one element.
     */
    private static int[] parseHighlightPosition(String source) {
        if (!TextUtils.isEmpty(source)) {
            String[] positionArray = source.split("\\/");
            if (positionArray.length == 2) {
                int[] tempPosition = new int[2];
                tempPosition[0] = StringUtil.toInt(positionArray[0]);
                tempPosition[1] = StringUtil.toInt(positionArray[1]);
                if (tempPosition[0] >= 0 && tempPosition[0] < tempPosition[1]) {
                    return tempPosition;
                }
            }
        }
        return null;
    }

    /**
     * The reviewer's follow-up comment; appendDelayedDay is the whole days between the follow-up
     * and the parent comment's date.
     */
    public static class HotelAdditionalCommentViewModel extends ViewModel {
        private final static long MILLIS_ONE_DAY = 24 * 60 * 60 * 1000;
        public String content;
        public int appendDelayedDay;
        public boolean isExpanded;
        public ArrayList<HotelCommentImageViewModel> imageInfosList;

        public HotelAdditionalCommentViewModel() {
            this.content = "";
            this.appendDelayedDay = 0;
            this.isExpanded = false;
            this.imageInfosList = new ArrayList<>();
        }

        static HotelAdditionalCommentViewModel changeModel(HotelCommentReplyInformation model, String commnetDate, HotelCommentUtil.HotelModuleConfigGetter getter) {
            HotelAdditionalCommentViewModel additionalCommentViewModel = new HotelAdditionalCommentViewModel();
            additionalCommentViewModel.content = model.content;
            // commnetDate is the parent comment's createDate; e.g. a gap of 2 days 23 hours yields
            // 2 because the division truncates.
            additionalCommentViewModel.appendDelayedDay = (int) (DateUtil.compareDateStringByLevel(model.createDate, commnetDate, 2) / MILLIS_ONE_DAY);
            additionalCommentViewModel.imageInfosList = HotelCommentImageViewModel.changeModel(model.imageInfos, getter);
            return additionalCommentViewModel;
        }
    }

    /**
     * The hotel's reply to a comment (category 2 items); only its text is carried over.
     */
    public static class HotelReplyInfoViewModel extends ViewModel {
        public String content;
        public boolean isExpanded;

        public HotelReplyInfoViewModel() {
            this.content = "";
            this.isExpanded = false;
        }

        static HotelReplyInfoViewModel changeModel(HotelCommentReplyInformation model) {
            HotelReplyInfoViewModel replyInfoViewModel = new HotelReplyInfoViewModel();
            replyInfoViewModel.content = model.content;
            return replyInfoViewModel;
        }
    }
}

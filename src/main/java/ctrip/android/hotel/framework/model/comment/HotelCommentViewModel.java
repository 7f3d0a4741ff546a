/*
 * Display model for one hotel comment, built in two ways. changeModel converts server comment
 * details into a list of models and unpacks the score, highlight ranges, display settings, flag
 * bits, appended comment and hotel reply. parseIncomingDataWithJSON builds a single model from a
 * JSON string. It stores that model, with its hotel id and name, on the submit cache bean. The
 * nested reply and appended-comment models are only filled by changeModel.
 */
package ctrip.android.hotel.framework.model.comment;

import android.text.TextUtils;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.CommentDetail;
import ctrip.android.hotel.contract.model.HotelCommentReplyInformation;
import ctrip.android.hotel.contract.model.HotelShareInfo;
import ctrip.android.hotel.framework.storage.cachebean.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.framework.utils.HotelCommentUtils;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelCommentViewModel extends ViewModel {

    public String nickName = "";
    public String checkInDate = "";
    public String createDate = "";
    /**
     * Stays empty unless the source type is 1 and the score is above 0; the score is then shown
     * with one decimal, so "4" becomes "4.0".
     */
    public String custPoint = "";
    public String content = "";
    public String identityRemark = "";
    public String statusRemark = "";
    public String roomName = "";
    public int userCommentLevel = 0;

    public ArrayList<HotelCommentImageViewModel> imageInfosList = new ArrayList<HotelCommentImageViewModel>();

    public String displayCommentOrderType = "";
    public int commentId = 0;
    public int usefulCount = 0;
    public int sourceType = 0;
    public boolean showUsefulButton = true;
    public boolean isUsefulButtonEnable = false;
    public boolean isCanAppendComment = false;
    public boolean isMyComment = false;
    
    public boolean showShareButton = false;
    
    public boolean isExpanded = false;
    /**
     * Each entry is a {start, end} pair with 0 <= start < end, parsed from the server's highlight
     * string.
     */
    public ArrayList<int[]> highlightPositionList = new ArrayList<int[]>();
    
    public String commentUsefulInfo = ""; //点评跳转 有用排序

    /**
     * Stays null unless a reply of category 1 is present.
     */
    public HotelAdditionalCommentViewModel additionalCommentViewModel = null;
    /**
     * Stays null unless a reply of category 2 is present.
     */
    public HotelReplyInfoViewModel replyInfoViewModel = null;
    
    public int hotelID = 0;
    public String hotelName = "";
    /**
     * Only ever set to 1 or 2.
     */
    public int hotelType = 1;
    public HotelShareInfo hotelShareInfo = new HotelShareInfo();
    
    public int roomID = 0;

    /***
     * 点评跳转 是否是优质点评
     */
    public boolean isHighQualityComment = false;

    /***
     * 是否显示找相似点评入口
     */
    public boolean isShowSamekind = false;

    /***
    是否是同类点评
     **/
    public String sameKindPeopleCommentTitle = "";
    public String sameKindPeopleCommentUrl = "";
    public boolean isSimilarShow = false;// 是否是找相似点评（默认否）
    public String commentTheme = "";// 找相似点评的筛选热词

    /**
     * Skipped details are dropped, and the others keep their input order. A null list, or a null
     * image, display setting or reply list on any kept detail, throws NullPointerException.
     */
    public static ArrayList<HotelCommentViewModel> changeModel(ArrayList<CommentDetail> commentDetails, HotelCommentUtils.HotelModuleConfigGetter configGetter) {

        ArrayList<HotelCommentViewModel> commentViewModels = new ArrayList<HotelCommentViewModel>();

        for (CommentDetail commentDetail : commentDetails) {
            // Null entries and entries with an id of 0 or less are skipped, so the result may be
            // shorter than the input.
            if(commentDetail == null || commentDetail.commentId <= 0) {
                continue;
            }

            HotelCommentViewModel viewModel = new HotelCommentViewModel();

            viewModel.hotelID = commentDetail.hotelId;
            viewModel.hotelName = commentDetail.hotelName;
            // Only data type 2 stays 2; every other value, including 0, becomes 1.
            viewModel.hotelType = commentDetail.hotelDataType == 2 ? 2 : 1;

            viewModel.roomID = commentDetail.roomID;

            viewModel.nickName = commentDetail.nickName;
            viewModel.checkInDate = commentDetail.checkinDate;
            viewModel.createDate = commentDetail.createDate;

            float point = StringUtil.toFloat(commentDetail.custPoint);
            // With source type 1, "4.5" gives "4.5"; a score of "0" or any other source type
            // leaves the default empty string.
            if (commentDetail.sourceType == 1 && point > 0.0f) {
                viewModel.custPoint = String.format("%.1f", point);
            }
            viewModel.content = commentDetail.content;
            viewModel.identityRemark = commentDetail.identityText;
            // The status remark is shown only for status 2.
            if (commentDetail.status == 2) {
                viewModel.statusRemark = commentDetail.statusRemark;
            }

            viewModel.roomID = commentDetail.roomID;
            viewModel.roomName = commentDetail.roomName;

            viewModel.userCommentLevel = commentDetail.userCommentLevel;

            viewModel.imageInfosList = HotelCommentImageViewModel.changeModel(commentDetail.imageInfosList, commentDetail.content, configGetter);
            
            // Ranges are separated by '|' and written as start/end, so "0/5|10/12" gives {0,5} and
            // {10,12}. parseHighlightPosition returns null for malformed ranges, and those are
            // dropped.
            if(!TextUtils.isEmpty(commentDetail.highlightPosition)){
            	String[] positions = commentDetail.highlightPosition.split("\\|");
            	for (String position : positions) {
            		int[] hightlight = parseHighlightPosition(position);
            		if (hightlight != null) {
            			viewModel.highlightPositionList.add(hightlight);
            		}
            	}
            }

            // Setting types 1 to 4 fill the order type, the useful info, and the same-kind title
            // and URL. Other types are ignored, and a repeated type keeps its last value.
            for (BasicItemSetting basicItemSetting : commentDetail.displaySettingsList) {
                if (basicItemSetting.itemType == 1) {
                    viewModel.displayCommentOrderType = basicItemSetting.itemValue;
                } else if (basicItemSetting.itemType == 2) {
                    viewModel.commentUsefulInfo = basicItemSetting.itemValue;
                } else if (basicItemSetting.itemType == 3) {
                    viewModel.sameKindPeopleCommentTitle = basicItemSetting.itemValue;
                } else if (basicItemSetting.itemType == 4) {
                    viewModel.sameKindPeopleCommentUrl = basicItemSetting.itemValue;
                }
            }

            viewModel.commentId = commentDetail.commentId;
            viewModel.usefulCount = commentDetail.usefulCount;
            viewModel.sourceType = commentDetail.sourceType;

            // Bits of flagBitMap: 1 allows appending, 2 shows the useful button, 4 enables it, 8
            // marks the user's own comment and also shows sharing, 0x10 marks high quality and
            // 0x20 shows the same-kind entry. For example, 0x0B (1+2+8) sets append, the useful
            // button, own comment and share, and leaves the rest false.
            viewModel.showUsefulButton = (commentDetail.flagBitMap & 2) == 2;
            viewModel.isUsefulButtonEnable = (commentDetail.flagBitMap & 4) == 4;
            viewModel.isCanAppendComment = (commentDetail.flagBitMap & 1) == 1;
            viewModel.isMyComment = (commentDetail.flagBitMap & 8) == 8;
            viewModel.showShareButton = viewModel.isMyComment;

            viewModel.isHighQualityComment = (commentDetail.flagBitMap & 0x10) == 0x10;//优质点评
            viewModel.isShowSamekind = (commentDetail.flagBitMap & 0x20) == 0x20;//相似点评

            // Category 1 becomes the appended comment and category 2 the hotel reply. With several
            // of one category the last wins, and other categories are ignored.
            for (HotelCommentReplyInformation reply : commentDetail.replyItemList) {
                if(reply.category == 1) {
                    viewModel.additionalCommentViewModel = HotelAdditionalCommentViewModel.fromReplyInformation(reply, viewModel.createDate, configGetter);
                } else if(reply.category == 2) {
                    viewModel.replyInfoViewModel = HotelReplyInfoViewModel.fromReplyInformation(reply);
                }
            }

            viewModel.hotelShareInfo = commentDetail.hotelShareInfo;

            commentViewModels.add(viewModel);
        }

        return commentViewModels;
    }
    
    /**
     * Returns {start, end} only when there are exactly two '/'-separated parts with 0 <= start <
     * end, otherwise null. "3/8" gives {3,8}, while "8/3", "3" and "3/8/9" give null.
     */
    private static int[] parseHighlightPosition(String position) {
		if (!TextUtils.isEmpty(position)) {
			String[] array = position.split("\\/");
			if (array.length == 2) {
				int[] hightlight = new int[2];
				hightlight[0] = StringUtil.toInt(array[0]);
				hightlight[1] = StringUtil.toInt(array[1]);
				if (hightlight[0] >= 0 && hightlight[0] < hightlight[1]) {
					return hightlight;
				}
			}
		}
		return null;
	}

    /**
     * Does nothing for an empty string, or when hotelid or commentid is missing or not positive.
     * JSON that does not parse throws JSONException to the caller. Otherwise it replaces the cache
     * bean's master comment and its hotel id and name.
     */
    public static void parseIncomingDataWithJSON(HotelCommentsSubmitCacheBean cacheBean, String incomingData) throws JSONException {
        if (StringUtil.isEmpty(incomingData)) {
            return;
        }

        JSONObject json = new JSONObject(incomingData);
        int hotelId = json.optInt("hotelid");
        int commentId = json.optInt("commentid");
        if (hotelId <=0 || commentId <= 0) {
            return;
        }

        int type = json.optInt("hoteltype");
        String hotelName = json.optString("hotelname");
        String roomName = json.optString("roomname");
        String content = json.optString("content");
        String createDate = json.optString("createdate");
        // Image URLs arrive '|'-separated. Each becomes an image model with only its small image
        // URL set, so "a|b" gives two images.
        String imageUrls = json.optString("image");

        String[] imageUrlArray = null;
        if (!StringUtil.emptyOrNull(imageUrls)) {
            imageUrlArray = imageUrls.split("\\|");
        }

        HotelCommentViewModel model = new HotelCommentViewModel();
        model.hotelID = hotelId;
        model.commentId = commentId;
        model.hotelName = hotelName;
        model.roomName = roomName;
        model.createDate = createDate;
        model.content = content;
        // Same rule as changeModel: only type 2 stays 2.
        model.hotelType = type != 2 ? 1 : 2;

        if (imageUrlArray != null && imageUrlArray.length > 0) {
            for (String imageUrl : imageUrlArray) {
                HotelCommentImageViewModel imageViewModel = new HotelCommentImageViewModel();
                imageViewModel.smallImage.imageUrl = imageUrl;
                model.imageInfosList.add(imageViewModel);
            }
        }

        cacheBean.masterCommentViewModel = model;

        cacheBean.hotelIdComment = model.hotelID;
        cacheBean.hotelNameComment = model.hotelName;
    }

    public static class HotelReplyInfoViewModel extends ViewModel {
        public String content = "";
        public boolean isExpanded = false;

        /**
         * Copies only the reply text.
         */
        private static HotelReplyInfoViewModel fromReplyInformation(HotelCommentReplyInformation reply) {
            HotelReplyInfoViewModel model = new HotelReplyInfoViewModel();
            model.content = reply.content;
            return model;
        }
    }

    public static class HotelAdditionalCommentViewModel extends ViewModel {
        public String content = "";
        public int appendDelayedDay = 0;
        public boolean isExpanded = false;
        public ArrayList<HotelCommentImageViewModel> imageInfosList = new ArrayList<HotelCommentImageViewModel>();

        /**
         * The appended comment's day gap is measured from the main comment's date to the reply's
         * date. The division truncates, so a 36-hour gap gives 1 day. Math.abs makes the result
         * the same whichever date comes first. The appended images are converted the same way as
         * the main comment's.
         */
        private static HotelAdditionalCommentViewModel fromReplyInformation(HotelCommentReplyInformation reply, String createDate, HotelCommentUtils.HotelModuleConfigGetter configGetter) {
            HotelAdditionalCommentViewModel model = new HotelAdditionalCommentViewModel();
            model.content = reply.content;
            // difference in milliseconds converted to whole days
            model.appendDelayedDay = Math.abs((int) (DateUtil.compareDateStringByLevel(createDate, reply.createDate, 2) / 86400000L));
            model.imageInfosList = HotelCommentImageViewModel.changeModel(reply.imageInfos, reply.content, configGetter);
            return model;
        }
    }
}

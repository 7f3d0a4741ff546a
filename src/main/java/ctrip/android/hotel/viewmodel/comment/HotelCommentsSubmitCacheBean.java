/*
 * Holds the form state of a hotel comment being written: the scores, subject, text, traveller
 * identity, images and image tags. The constructor sets defaults, builds a fixed identity list and
 * loads the default image tag group from module config. refreshImgTag reloads the tags for a hotel
 * or inn group. getImageTagIdBy and getImageTagValueBy translate between tag names and ids using
 * two lists kept in step. saveViewData passes the submission result on to
 * HotelCommentResultCacheBean.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.android.hotel.sender.database.cache.HotelModuleConfigManager;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.model.model.HotelCommentUploadImageInformationModel;
import ctrip.android.hotel.viewmodel.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.CommentSubmitViewModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentShareInfoViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.share.CTShare;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelCommentsSubmitCacheBean extends PageCacheBean {

	public int hotelIdComment;
	public long orderId;
	public String ratPoint;
	public String raAtPoint;
	public String servPoint;
	public String faclPoint;
	public String subject;
	public String content;
	public CommentSubmitViewModel selectIdentity;
	public ArrayList<CommentSubmitViewModel> userIdentityListForDisplay;
	public String hotelNameComment;
	public int commentId;
	public int hotelDataType;
	public int cityID;
	public int hotelId;
	public String resultMessage;
	public ArrayList<HotelCommentUploadImageInformationModel> imageInfoList;
	public ArrayList<String> imageTag;
	/**
	 * Kept parallel to imageTag, so the id at index i belongs to the tag name at index i.
	 */
	private ArrayList<Integer> imageTagIds;
	public HotelCommentRuleViewModel commentRuleModel;
	public HotelCommentViewModel masterCommentViewModel;
	public HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> shareInfoMap;

	public HotelCommentsSubmitCacheBean() {
		hotelIdComment = 0;
		orderId = 0L;
		// Scores start as the string "0.0" rather than empty, and cleanCommentDate resets them to
		// the same value.
		ratPoint = "0.0";
		raAtPoint = "0.0";
		servPoint = "0.0";
		faclPoint = "0.0";
		subject = "";
		content = "";
		selectIdentity = null;
		hotelNameComment = "";
		commentRuleModel = new HotelCommentRuleViewModel();
		commentId = 0;
		hotelDataType = 0;
		cityID = 0;
		hotelId = 0;
		resultMessage = "";
		imageInfoList = new ArrayList<HotelCommentUploadImageInformationModel>();
		imageTag = null;
		imageTagIds = null;
		shareInfoMap = new HashMap<>();
		masterCommentViewModel = null;
		userIdentityListForDisplay = getUserIdentityDataList();
		 // Reads tag config at construction, so the name and id lookups work on a new bean without
		 // calling refreshImgTag first.
		 getCommentImageTag(HotelCommentUtil.ImageTagGroupType_Default);
	}

	/**
	 * Builds seven identity options in a fixed display order, not sorted by id: 10, 40, 70, 30,
	 * 50, 60, then 0 last. Each option's dataID and dataValue are the same string.
	 */
	private ArrayList<CommentSubmitViewModel> getUserIdentityDataList() {
		ArrayList<CommentSubmitViewModel> identities = new ArrayList<CommentSubmitViewModel>();
		CommentSubmitViewModel businessTrip = new CommentSubmitViewModel();
		businessTrip.dataID = "10";
		businessTrip.dataName = "商务出差";
		businessTrip.dataValue = "10";
		identities.add(businessTrip);
		CommentSubmitViewModel friendsTrip = new CommentSubmitViewModel();
		friendsTrip.dataID = "40";
		friendsTrip.dataName = "朋友出游";
		friendsTrip.dataValue = "40";
		identities.add(friendsTrip);
		CommentSubmitViewModel coupleTrip = new CommentSubmitViewModel();
		coupleTrip.dataID = "70";
		coupleTrip.dataName = "情侣出游";
		coupleTrip.dataValue = "70";
		identities.add(coupleTrip);
		CommentSubmitViewModel familyTrip = new CommentSubmitViewModel();
		familyTrip.dataID = "30";
		familyTrip.dataName = "家庭亲子";
		familyTrip.dataValue = "30";
		identities.add(familyTrip);
		CommentSubmitViewModel soloTrip = new CommentSubmitViewModel();
		soloTrip.dataID = "50";
		soloTrip.dataName = "独自旅行";
		soloTrip.dataValue = "50";
		identities.add(soloTrip);
		CommentSubmitViewModel bookingForOthers = new CommentSubmitViewModel();
		bookingForOthers.dataID = "60";
		bookingForOthers.dataName = "代人预订";
		bookingForOthers.dataValue = "60";
		identities.add(bookingForOthers);
		CommentSubmitViewModel other = new CommentSubmitViewModel();
		other.dataID = "0";
		other.dataName = "其他";
		other.dataValue = "0";
		identities.add(other);
		return identities;
	}

	/**
	 * Resets the scores, text, identity and ids. It leaves the identity list empty rather than
	 * rebuilding it. Images, image tags, the rule model, share info and the master comment are
	 * left as they are.
	 */
	public void cleanCommentDate() {
		hotelIdComment = 0;
		orderId = 0L;
		ratPoint = "0.0";
		raAtPoint = "0.0";
		servPoint = "0.0";
		faclPoint = "0.0";
		subject = "";
		content = "";
		userIdentityListForDisplay = new ArrayList<CommentSubmitViewModel>();
		selectIdentity = null;
		hotelNameComment = "";
		commentId = 0;
		hotelDataType = 0;
		cityID = 0;
		hotelId = 0;
		resultMessage = "";
	}

	/**
	 * Replaces both tag lists with new ones, then fills them from the first config group whose
	 * groupType matches, ignoring case, and stops at that group. If no group matches, both lists
	 * stay empty. Items with an empty or null key are skipped, and every other key must parse as
	 * an integer, since Integer.valueOf throws otherwise.
	 */
	private void getCommentImageTag(String groupType) {
		imageTag = new ArrayList<>();
		imageTagIds = new ArrayList<>();
		for (HotelModuleConfigSimpleGroupInformationModel group : HotelModuleConfigManager.getCommentsTagInfoModel()) {
			if (groupType.equalsIgnoreCase(group.groupType)) {
				for (HotelBasicItemSetting tag : group.groupItemsList) {
					if (StringUtil.emptyOrNull(tag.itemKey)) {
						continue;
					}
					imageTag.add(tag.itemName);
					imageTagIds.add(Integer.valueOf(tag.itemKey));
				}
				break;
			}
		}
	}
	/**
	 * Looks up the name's first position in imageTag and returns the id at that index. For
	 * example, with tags ["A","B"] and ids [3,7], "B" gives 7, and an unknown name or unloaded
	 * lists give 0.
	 */
	public int getImageTagIdBy(String tagName) {
		int idx = 0;
		if (imageTagIds != null && imageTag != null) {
			idx = imageTag.indexOf(tagName);
			if (idx >= 0 && idx < imageTag.size()) {
				idx = imageTagIds.get(idx);
			} else {
				idx = 0;
			}
		} else {
			idx = 0;
		}

		return idx;
	}
	/**
	 * Does the reverse lookup: the int is boxed, so indexOf compares by value. With ids [3,7] and
	 * tags ["A","B"], 7 gives "B", and an unknown id gives an empty string.
	 */
	public String getImageTagValueBy(int tagId) {
		String name = "";
		if (imageTagIds != null && imageTag != null) {
			int idx = imageTagIds.indexOf(tagId);
			if (idx >= 0 && idx < imageTagIds.size()) {
				name = imageTag.get(idx);
			}
		}
		return name;
	}
	@Override
	public void saveViewData(String pageKey, PageCacheBean targetBean) {
		super.saveViewData(pageKey, targetBean);
		// Passes the result to the result page bean. The share map and image list are handed over
		// as the same objects, so later changes on either bean show on both.
		if ("hotel_inland_comment#hotel_ordercomment_result#hotel_inland_comment".equals(pageKey)
				&& targetBean != null
				&& targetBean instanceof HotelCommentResultCacheBean) {
			HotelCommentResultCacheBean bean = (HotelCommentResultCacheBean) targetBean;
			bean.cityID = cityID;
			bean.hotelDataType = hotelDataType;
			bean.hotelId = hotelId;
			bean.mOrderCommitMsg = resultMessage;
			bean.hotelName = hotelNameComment;
			bean.commentId = commentId;
			bean.shareInfoMap = shareInfoMap;
			bean.imageInfoList = imageInfoList;
			bean.orderId = orderId;
		}
	}

	// 刷新点评图片标签
	public void refreshImgTag(boolean isHotel) {

		// Either branch discards the current tags, so ids looked up before a refresh may not map
		// to names afterwards.
		if (isHotel) {
			getCommentImageTag(HotelCommentUtil.ImageTagGroupType_Hotel);
		} else {
			getCommentImageTag(HotelCommentUtil.ImageTagGroupType_Inn);
		}
	}
}

/*
 * Builds the state for a hotel comment list screen and loads the user's comment eligibility for
 * that hotel. createHotelCommentListCacheBeanFromUrl reads the query values c1 to c9 of a URI into
 * a new HotelCommentListCacheBean, setting the hotel id, name and data type. For type 3 it also
 * sets a remark and five average scores. sendGetHotelOrderCommentRule then sends the bean's hotel
 * id, data type and comment total. When the call succeeds, its callback passes the response to
 * setupCommentRule, which writes it into the same bean's commentRuleModel. The bean must therefore
 * hold its hotel fields before the send.
 */
package ctrip.android.hotel.sender.comment;

import android.net.Uri;

import ctrip.android.hotel.model.HotelOrderCommentRuleSearchRequest;
import ctrip.android.hotel.model.HotelOrderCommentRuleSearchResponse;
import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.comment.HotelCommentListCacheBean;
import ctrip.android.hotel.viewmodel.comment.HotelCommentListCacheBean.CommentFilterTypeEnum;
import ctrip.android.hotel.viewmodel.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.HashMap;

/**
 * Hotel Comment List Sender.
 *
 */
public class HotelCommentListSender extends HotelSender {

	// --------------------- Private variable ---------------------
	private static HotelCommentListSender instance = null;

	// --------------------- Constructor --------------------
	private HotelCommentListSender() {
	}

	/**
	 * Get the instance.
	 */
	public static HotelCommentListSender getInstance() {
		// Single shared instance, created on the first call and returned unchanged on every later
		// call.
		if (null != instance)
			return instance;
		else {
			instance = new HotelCommentListSender();
			return instance;
		}
	}

	/**
	 * Create cache bean from url.
	 */
	public HotelCommentListCacheBean createHotelCommentListCacheBeanFromUrl(Uri u) {
		HotelCommentListCacheBean cacheBean = new HotelCommentListCacheBean();

		// Get the url parameters map.
		HashMap<String, String> valueMap = CtripURLUtil.getValueMap(u);

		// Setup the hotel id.
		int id = StringUtil.toInt(valueMap.get("c1"));
		// A negative parsed id, such as from "c1=-5", is stored as 0, so hotelID is never
		// negative.
		cacheBean.hotelID = id < 0 ? 0 : id;

		// Setup the hotel name.
		String hotelName = valueMap.get("c9");
		// A missing name becomes an empty string, so hotelName is not null after this step.
		cacheBean.hotelName = hotelName == null ? "" : hotelName;

		// Setup the hotel type.
		int type = StringUtil.toInt(valueMap.get("c2"));
		// Only 3 and 2 are special; any other parsed value lands in the NormalHotel branch.
		if (type == 3) {
			// Wise hotel.
			cacheBean.hotelDataType = HotelDataType.WiseHotel;

			// Remark.
			cacheBean.favoriteRemark = valueMap.get("c3") == null ? "" : valueMap.get("c3");

			// Create the comment information.
			cacheBean.commentAvgPoint = new CommentAvgPointInformation();
			// Each missing score becomes the string "0.0" rather than null; present values are
			// kept as the raw URL text.
			cacheBean.commentAvgPoint.custPoint = valueMap.get("c4") == null ? "0.0" : valueMap.get("c4");
			cacheBean.commentAvgPoint.raAtPoint = valueMap.get("c5") == null ? "0.0" : valueMap.get("c5");
			cacheBean.commentAvgPoint.ratPoint = valueMap.get("c6") == null ? "0.0" : valueMap.get("c6");
			cacheBean.commentAvgPoint.servicePoint = valueMap.get("c7") == null ? "0.0" : valueMap.get("c7");
			cacheBean.commentAvgPoint.faclPoint = valueMap.get("c8") == null ? "0.0" : valueMap.get("c8");
		} else if (type == 2) {
			// Overseas hotel.
			cacheBean.hotelDataType = HotelDataType.OverseasHotel;
		} else {
			// Normal hotel.
			cacheBean.hotelDataType = HotelDataType.NormalHotel;
		}

		// Setup the filter type.
		// By default, it's always "All".
		cacheBean.commentFilterType = CommentFilterTypeEnum.ALL;

		return cacheBean;
	}

	// ---------------- Check comment rule. -----------------
	/**
	 * Send get hotel order comment rule.
	 */
	public SenderResultModel sendGetHotelOrderCommentRule(HotelCommentListCacheBean cacheBean) {
		// Check.
		CheckValueInterface checkCallBack = new CheckValueInterface() {

			@Override
			public boolean checkValue(String paramsDesc, StringBuilder paramsValue) {
				return true;
			}
		};
		// The check callback above always returns true, so no parameter check rejects this call;
		// whether it may send is read from the returned model.
		SenderResultModel senderResul = checkValueAndGetSenderResul(checkCallBack, "sendGetHotelOrderCommentRule");
		if (senderResul.isCanSender()) {
			// Put the parameters.
			HotelOrderCommentRuleSearchRequest request = new HotelOrderCommentRuleSearchRequest();
			request.hotelID = cacheBean.hotelID;
			// For WiseHotel neither branch runs, so hotelDataType keeps whatever value a new
			// request starts with.
			if (cacheBean.hotelDataType == HotelDataType.NormalHotel) {
				// Normal hotel
				request.hotelDataType = 1;
			} else if (cacheBean.hotelDataType == HotelDataType.OverseasHotel) {
				// Overseas hotel.
				request.hotelDataType = 2;
			}
			request.hotelCommentTotal = cacheBean.hotelCommentTotal;

			BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
			requestEntity.setRequestBean(request);

			// SenderCallBack.
			SenderCallBack senderCallBack = new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask senderTask, int index) {
					// index selects this request's entry in the task's response array.
					HotelOrderCommentRuleSearchResponse searchResponse =
							(HotelOrderCommentRuleSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
					// Setup the cache bean.
					setupCommentRule(cacheBean.commentRuleModel, searchResponse);

					return true;
				}

				@Override
				public boolean senderFail(SenderTask senderTask, int index) {
					return false;
				}
			};
			// SenderService
			senderService(senderResul, senderCallBack, requestEntity);
		}
		return senderResul;
	}

	/**
	 * Copies the rule response into the view model, and derives isCanComment from
	 * userCommentStatus. For example, status 2 gives true and status 3 gives false.
	 */
	static void setupCommentRule(HotelCommentRuleViewModel commentRule,
								 HotelOrderCommentRuleSearchResponse searchResponse) {
		// User comment status
		commentRule.userCommentStatus = searchResponse.userCommentStatus;

		// Order id
		commentRule.orderId = searchResponse.orderID > 0 ? searchResponse.orderID : 0;

		// Can comment.
		commentRule.isCanComment = (commentRule.userCommentStatus == 1 || commentRule.userCommentStatus == 2);

		// Display message.
		commentRule.displayMessage = searchResponse.displayMessage;
	}
}

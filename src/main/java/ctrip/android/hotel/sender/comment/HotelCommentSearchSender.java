/*
 * Fetches keyword suggestions for searching the comments of one hotel.
 * sendGetKeywordAutoCompleteByInput sends the bean's hotelID together with the user's current
 * input. When the call succeeds, the returned keyword list replaces the bean's keywordList. The
 * singleton sender is shared across calls.
 */
package ctrip.android.hotel.sender.comment;

import ctrip.android.hotel.model.HotelCommentKeywordSearchRequest;
import ctrip.android.hotel.model.HotelCommentKeywordSearchResponse;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.comment.HotelCommentSearchCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;

/**
 * Hotel Comment Search Sender.
 *
 */
public class HotelCommentSearchSender extends HotelSender {

	// --------------------- Private variable ---------------------
	private static HotelCommentSearchSender instance = null;

	// --------------------- Constructor --------------------
	private HotelCommentSearchSender() {
	}

	/**
	 * Get the instance.
	 */
	public static HotelCommentSearchSender getInstance() {
		if (null != instance)
			return instance;
		else {
			instance = new HotelCommentSearchSender();
			return instance;
		}
	}

	// ---------------------------- Comment.
	public SenderResultModel sendGetKeywordAutoCompleteByInput(HotelCommentSearchCacheBean cacheBean,
															   String currentInputString) {
		// The check always returns true, so the input string is never validated here.
		CheckValueInterface checkCallBack = new CheckValueInterface() {

			@Override
			public boolean checkValue(String paramsDesc, StringBuilder paramsValue) {
				return true;
			}
		};
		// Unlike the other senders, this method does not test isCanSender; it builds and sends the
		// request whatever the returned model says.
		SenderResultModel senderResul = checkValueAndGetSenderResul(checkCallBack,
				"sendGetKeywordAutoCompleteByInput");
		// New request.
		HotelCommentKeywordSearchRequest request = new HotelCommentKeywordSearchRequest();
		// Hotel id.
		request.hotelId = cacheBean.hotelID;
		// Keyword.
		request.keyWord = currentInputString;

		BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
		requestEntity.setRequestBean(request);

		// Sender callback.
		SenderCallBack sendCallBack = new SenderCallBack() {

			@Override
			public boolean senderSuccess(SenderTask senderTask, int index) {
				HotelCommentKeywordSearchResponse response = (HotelCommentKeywordSearchResponse)
						senderTask.getResponseEntityArr()[index].getResponseBean();
				// The list is replaced as returned by the server, so an earlier suggestion list is
				// dropped on each success.
				cacheBean.keywordList = response.keywordList;
				return true;
			}

			@Override
			public boolean senderFail(SenderTask senderTask, int index) {
				return false;
			}
		};
		// SenderService
		senderService(senderResul, sendCallBack, requestEntity);
		return senderResul;
	}
}

/*
 * Sends two requests for a screen shown after a hotel comment, and writes each reply into a shared
 * HotelCommentResultCacheBean. Both methods pass a check that rejects a null bean, build a request
 * and send it only when the returned model allows it. The first stores the count of orders still
 * waiting for a comment in waitCommentCount. The second sends a nearby-attractions search keyed by
 * the bean's cityID, and stores the returned list and a view-more URL.
 */
package ctrip.android.hotel.sender.comment;

import ctrip.android.hotel.model.GetMyWaitCommentHotelOrderCountRequest;
import ctrip.android.hotel.model.HotelWaitCommentOrderQueryResponse;
import ctrip.android.hotel.model.NearbyAttractionsRecommendSearchRequest;
import ctrip.android.hotel.model.NearbyAttractionsRecommendSearchResponse;
import ctrip.android.hotel.viewmodel.comment.HotelCommentResultCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

/**
 * Hotel Comment Result Sender
 *
 */
public class HotelCommentResultSender extends Sender {

	/**
	 * Lazily created shared instance returned by getInstance.
	 */
	private static HotelCommentResultSender instance;

	private HotelCommentResultSender() {
	}

	/**
	 * Get the instance.
	 */
	public static HotelCommentResultSender getInstance() {
		if (instance != null) {
			return instance;
		} else {
			instance = new HotelCommentResultSender();
			return instance;
		}
	}

	// --------------------
	/**
	 * Send service is continue comment hotel.
	 */
	public SenderResultModel sendServiceIsContinueCommentHotel(HotelCommentResultCacheBean cacheBean) {
		// Check.
		CheckValueInterface checkCallBack = new CheckValueInterface() {

			@Override
			public boolean checkValue(String paramsDesc, StringBuilder paramsValue) {
				// Cache bean.
				if (cacheBean == null) {
					// The reason goes into paramsValue and false is returned, so a null bean fails
					// the check before any request is built.
					paramsValue.append("cacheBean cannot be null or empty!");
					return false;
				}
				return true;
			}
		};
		SenderResultModel senderResul = checkValueAndGetSenderResul(checkCallBack,
				"sendServiceIsContinueCommentHotel");

		if (senderResul.isCanSender()) {
			// Request entity.
			GetMyWaitCommentHotelOrderCountRequest request = new GetMyWaitCommentHotelOrderCountRequest();
			BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
			requestEntity.setRequestBean(request);

			// SenderCallBack.
			SenderCallBack callBack = new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask senderTask, int index) {
					HotelWaitCommentOrderQueryResponse response =
							(HotelWaitCommentOrderQueryResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
					// Setup the total count.
					cacheBean.waitCommentCount = response.totalCount;
					return true;
				}

				@Override
				public boolean senderFail(SenderTask senderTask, int index) {
					return false;
				}
			};

			// SenderService.
			senderService(senderResul, callBack, requestEntity);
		}
		return senderResul;
	}

	/**
	 * Send get more hotel comment list.
	 */
	public SenderResultModel sendGetHotelMoreCommentList(HotelCommentResultCacheBean cacheBean) {
		// Check.
		CheckValueInterface checkCallBack = new CheckValueInterface() {

			@Override
			public boolean checkValue(String paramsDesc, StringBuilder paramsValue) {
				// Cache bean.
				if (cacheBean == null) {
					paramsValue.append("cacheBean cannot be null or empty!");
					return false;
				}
				return true;
			}
		};
		SenderResultModel senderResul = checkValueAndGetSenderResul(checkCallBack,
				"sendGetHotelMoreCommentList");

		if (senderResul.isCanSender()) {
			// Request entity.
			NearbyAttractionsRecommendSearchRequest request = new NearbyAttractionsRecommendSearchRequest();
			// Setup the city id.
			request.cityID = cacheBean.cityID;

			BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
			requestEntity.setRequestBean(request);

			// SenderCallBack.
			SenderCallBack callBack = new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask senderTask, int index) {
					NearbyAttractionsRecommendSearchResponse response =
							(NearbyAttractionsRecommendSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
					// On a null response, wantToCommentArrayList and viewMoreUrl keep their
					// earlier values.
					if (null != response) {
						cacheBean.wantToCommentArrayList = response.attractionsList;
						// View more url.
						if (!StringUtil.emptyOrNull(response.viewMoreCtripUrl)) {
							cacheBean.viewMoreUrl = response.viewMoreCtripUrl;
						} else {
							cacheBean.viewMoreUrl = "";
						}
					}

					return true;
				}

				@Override
				public boolean senderFail(SenderTask senderTask, int index) {
					return false;
				}
			};

			// SenderService.
			senderService(senderResul, callBack, requestEntity);
		}
		return senderResul;
	}
}

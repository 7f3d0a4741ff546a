/*
 * Talks to the server for the hotel picture upload flow, keeping all state in a
 * HotelPicUploadCacheBean. sendPicUploadCheck stores the server's token in the bean, and
 * sendPicBound sends that token with the uploaded image URLs, so the check has to succeed first.
 * sendHotelImageCategoryInfos fills the image categories into the caller's list and the bean. The
 * check and bind callbacks record the request's service code and trace ID on success and failure,
 * and report the server result through isUploadSuccess and resultMessage.
 */
package ctrip.android.hotel.sender.image.upload;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.HotelImageCategoryInfoRequest;
import ctrip.android.hotel.model.HotelImageCategoryInfoResponse;
import ctrip.android.hotel.model.GetUserTokenRequest;
import ctrip.android.hotel.model.HotelPictureBoundRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.android.hotel.model.model.HotelImageUrlModel;
import ctrip.android.hotel.sender.BusinessHotel;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageInfoViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;

import java.util.ArrayList;

public class HotelPicUploadSender extends HotelSender {

	private static HotelPicUploadSender HotelPicUploadSender;

	/**
	 * Created on the first call and reused by every later call.
	 */
	public static HotelPicUploadSender getInstance() {
		if (null == HotelPicUploadSender) {
			HotelPicUploadSender = new HotelPicUploadSender();
		}
		return HotelPicUploadSender;
	}

	private HotelPicUploadSender() {
	}

	/**
	 * The identity check before an upload. The server's value is the token the upload sends; the
	 * check passes only when the server result equals the success code.
	 */
	public SenderResultModel sendPicUploadCheck(final HotelPicUploadCacheBean bean) {
		final SenderResultModel senderResultModel = createSenderResult("sendPicUploadCheck");
		final GetUserTokenRequest request = new GetUserTokenRequest();
		request.hotelInfoModel = bean.hotelLiteInfo;
		// 1 = the identity check for a hotel image upload
		request.controlBitMap |= 1;
		BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
		requestEntity.setRequestBean(request);
		senderService(senderResultModel, new SenderCallBack() {
			@Override
			public boolean senderSuccess(SenderTask senderTask, int index) {
				BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
				HotelCommonSimpleResultResponse resResponse = (HotelCommonSimpleResultResponse) responseEntity.getResponseBean();
				copyTraceFromTask(bean, senderTask, index);
				// Here isUploadSuccess means the check passed; a failed call also leaves it false.
				bean.isUploadSuccess = resResponse.result == BusinessHotel.SERVER_RESULT_CODE_SUCCESS;
				bean.resultMessage = resResponse.resultMessage;
				// Saved even when the check fails; sendPicBound reads it from the bean.
				bean.userToken = resResponse.value;
				return true;
			}

			@Override
			public boolean senderFail(SenderTask senderTask, int index) {
				copyTraceFromTask(bean, senderTask, index);
				bean.isUploadSuccess = false;
				return false;
			}
		}, new BusinessRequestEntity[] { requestEntity });
		return senderResultModel;
	}

	public SenderResultModel sendPicBound(final HotelPicUploadCacheBean bean) {
		final SenderResultModel senderResultModel = createSenderResult("sendPicBound");
		// 设置请求参数
		final HotelPictureBoundRequest request = new HotelPictureBoundRequest();
		request.hotelInfoModel = bean.hotelLiteInfo;
		// Whatever token sendPicUploadCheck last stored in the bean.
		request.userToken = bean.userToken;
		request.clientIP = bean.uploadImageViewModel.clientIP;
		request.controlBitMap |= 1;
		// 图片数据
		ArrayList<HotelImageUrlModel> imageUrls = new ArrayList<HotelImageUrlModel>();
		for (HotelUploadImageInfoViewModel uploadImgInfo : bean.uploadImageViewModel.uploadImageList) {
			HotelImageUrlModel forRequestItem = new HotelImageUrlModel();
			// Category and description come from the map keyed by the local image path. An image
			// without an entry is left out, e.g. three images with one unmapped path send two
			// URLs.
			HotelImageUrlModel urlModelForTag = bean.uploadImageViewModel.imageUrlModelMap.get(uploadImgInfo.getImagePath());
			if (urlModelForTag != null) {
				forRequestItem.imageCategory = urlModelForTag.imageCategory;
				forRequestItem.imageDescription = urlModelForTag.imageDescription;
				// Business type and title are the same for every image in the request.
				forRequestItem.businessType = bean.uploadImageViewModel.businessType;
				forRequestItem.imageTitle = bean.uploadImageViewModel.imageTitle;
				forRequestItem.imageUrl = uploadImgInfo.imageUrl;
				imageUrls.add(forRequestItem);
			}
		}
		request.imageUrlList = imageUrls;
		BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
		requestEntity.setRequestBean(request);
		senderService(senderResultModel, new SenderCallBack() {
			@Override
			public boolean senderSuccess(SenderTask senderTask, int index) {
				BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
				HotelCommonSimpleResultResponse resResponse = (HotelCommonSimpleResultResponse) responseEntity.getResponseBean();
				// The response is tagged with a fixed service code before the bean is filled.
				resResponse.realServiceCodeV2 = "15102102";
				copyTraceFromTask(bean, senderTask, index);
				// As in the check, the bind counts only when the server result equals the success
				// code.
				bean.isUploadSuccess = resResponse.result == BusinessHotel.SERVER_RESULT_CODE_SUCCESS;
				bean.resultMessage = resResponse.resultMessage;
				return true;
			}

			@Override
			public boolean senderFail(SenderTask senderTask, int index) {
				copyTraceFromTask(bean, senderTask, index);
				bean.isUploadSuccess = false;
				return false;
			}
		}, new BusinessRequestEntity[] { requestEntity });
		return senderResultModel;
	}
	
	
	/**
	 * 从 SenderTask 中拷贝追踪信息
	 * @param bean
	 */
	private void copyTraceFromTask(final HotelPicUploadCacheBean bean, SenderTask senderTask, int index) {
		// Nothing is copied for a null task, a missing request array or an index outside it.
		if (null != senderTask && senderTask.getRequestEntityArr() != null && index < senderTask.getRequestEntityArr().length) {
			BusinessRequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
			copyTraceFromEntity(bean, requestEntity);
		}
	}

	/**
	 * 从 BusinessRequestEntity 中拷贝追踪信息
	 * @param bean
	 */
	private void copyTraceFromEntity(final HotelPicUploadCacheBean bean, BusinessRequestEntity requestEntity) {
		if (null != bean && null != requestEntity && requestEntity.getRequestBean() != null) {
			// Both values come from the request, not the response, so they are recorded even when
			// the call failed.
			bean.businessCodeTraceLog = requestEntity.getRequestBean().getRealServiceCode();
			bean.traceIDTraceLog = requestEntity.getTraceID();
		}
	}

	public SenderResultModel sendHotelImageCategoryInfos(final HotelPicUploadCacheBean bean,
			final ArrayList<HotelImageSubCategory> categoryInfos) {
		final SenderResultModel senderResultModel = createSenderResult("sendHotelImageCategoryInfos");
		// 设置请求参数
		HotelImageCategoryInfoRequest request = new HotelImageCategoryInfoRequest();
		request.cityId = bean.commentCityId;
		request.hotelId = bean.commentHotelId;
		// 是否是国际酒店
		request.countryType = bean.hotelDataType == 1 ? 1 : 2;
		BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
		requestEntity.setRequestBean(request);
		senderService(senderResultModel, new SenderCallBack() {
			@Override
			public boolean senderSuccess(SenderTask senderTask, int index) {
				BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
				HotelImageCategoryInfoResponse resResponse = (HotelImageCategoryInfoResponse) responseEntity.getResponseBean();
				// The caller's list and the bean's list are each cleared and then filled with the
				// same categories, so no earlier entries remain.
				categoryInfos.clear();
				categoryInfos.addAll(resResponse.imageCategoryInfo);
				bean.imageCategoryInfo.clear();
				bean.imageCategoryInfo.addAll(resResponse.imageCategoryInfo);
				return true;
			}

			@Override
			public boolean senderFail(SenderTask senderTask, int index) {
				// On failure both lists keep their old categories, and no trace data is recorded
				// for this call.
				bean.isUploadSuccess = false;
				return false;
			}
		}, new BusinessRequestEntity[] { requestEntity });
		return senderResultModel;
	}
}

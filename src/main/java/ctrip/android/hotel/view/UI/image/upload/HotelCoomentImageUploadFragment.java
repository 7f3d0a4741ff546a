/*
 * Drives the comment-picture step that follows the base upload screen. onCreate copies the hotel,
 * city and comment ids from the arguments into the shared mPicUploadCacheBean and clears its
 * success flag. setType pins the image type to 2. When boundImage is invoked, it copies the
 * uploaded ids into the bean, sends a bind task built from that bean, and answers with a result
 * dialog or a retry dialog. exitFragment then tells the calling activity, through
 * "is_upload_state", whether the bean ended in success with at least one picture, and logs the
 * picture count when it did.
 */
package ctrip.android.hotel.view.UI.image.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.comment.HotelCommentPictureBindTask;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.HashMap;
import java.util.Map;

public class HotelCoomentImageUploadFragment extends HotelImageUploadFragment
{
	/**
	 * Built only in exitFragment when the upload counts as successful; it carries the hotel id and
	 * the picture count to the trace log.
	 */
	private Map<String, Object> uploadParams;
    //上传类型
    private int uploadType = 2;//图片点评图片上传
    private HotelCommentPictureBindTask pictureBindTask;
    /**
     * Filled in onCreate only when the fragment is attached to an activity; otherwise it stays
     * empty and bussinessSuccess falls back to this empty text.
     */
    private String successMessage = ""; //图片点评专用的上传成功文案

	/**
	 * Returns a new fragment carrying the bundle, not this instance; onCreate later reads
	 * "hotelId", "cityId" and "commentId" from it.
	 */
	public HotelCoomentImageUploadFragment newInstance(Bundle bundle){

		HotelCoomentImageUploadFragment fragment = new HotelCoomentImageUploadFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (null != bundle) {
			// Missing keys default to 0; when there is no bundle at all, the bean keeps whatever
			// ids it already held.
			final int hotelId = bundle.getInt("hotelId", 0);
			final int cityId = bundle.getInt("cityId", 0);
			final int commentId = bundle.getInt("commentId", 0);
			mPicUploadCacheBean.commentCityId = cityId;
			mPicUploadCacheBean.commentHotelId = hotelId;
			mPicUploadCacheBean.commentId = commentId;
			// Cleared here so that exitFragment reports failure unless something in this session
			// sets the flag again.
			mPicUploadCacheBean.isUploadSuccess = false;//先置为false
			logHotelId = hotelId;//用于日志
		}

		// getString needs an attached context, so the success text is only loaded when there is
		// one.
		if(getActivity() != null){
            successMessage = getString(R.string.hotel_comment_upload_success);
        }
	}

	@Override
	protected void setType(int basedType)
	{
		imageType = uploadType;
	}

	@Override
	protected void boundImage()
	{
		//将上传好的图片id塞进去
		mPicUploadCacheBean.uploadImageIds = uploadResultModel.uploadImageIds;
		pictureBindTask = new HotelCommentPictureBindTask(mPicUploadCacheBean);
		//发送到server
		SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(pictureBindTask);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
		// The bind request runs without a progress indicator or cover and can be cancelled.
		builder.setJumpFirst(false)
		.setbIsCancleable(true)
		.setbShowProcess(false)
		.setbShowCover(false);
		CtripBussinessExchangeModel bindImageTationModel = builder.create();

		builder.addServerInterface(new BaseServerInterface() {

			@Override
			public void bussinessStar(SenderResultModel resultModel) {
			}

			@Override
			public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isAvaliable) {
				// The dialog title key follows the bean's flag: the error key while
				// isUploadSuccess is false, the success key once it is true.
				String titleKey = !mPicUploadCacheBean.isUploadSuccess ? "image_upload_common_error_key" : "image_upload_common_success_key";
				//图片点评专用上传文案
				String defaultsuccessMessage = successMessage ;
                // A non-empty server resultMessage wins; for example, a success with an empty
                // resultMessage shows the comment-specific successMessage instead.
                String resultMessage = StringUtil.emptyOrNull(mPicUploadCacheBean.resultMessage) ? defaultsuccessMessage : mPicUploadCacheBean.resultMessage;
				showDialog(CtripDialogType.SINGLE, titleKey,  wrapDialogText(getString(R.string.hotel_image_upload_page_dialog_text)), "", !mPicUploadCacheBean.isUploadSuccess ?  mPicUploadCacheBean.resultMessage : resultMessage, "", false, false);
			}

			@Override
			public void bussinessFail(String businessName,
					ResponseModel resultMessage, boolean isCancelTask) {
				// On failure, the loading layout shows the network-error tip, then an EXCUTE
				// dialog offers cancel and retry and shows the response's error info.
				HotelUtils.setLoadingLayoutError(resultMessage, getResources().getString(R.string.hotel_net_unconnect_error_tip),null);
				String retryString =  wrapDialogText(getString(R.string.hotel_image_upload_retry));
				showDialog(CtripDialogType.EXCUTE, "bound_image_service_error_key", wrapDialogText(getString(R.string.hotel_image_upload_page_cancel_text)), retryString, resultMessage.getErrorInfo(), "", true, true);
			}

			@Override
			public void bussinessCancel(String businessName,
					ResponseModel responseModel) {
			}
		});

		// Starts the request at once with this fragment as owner; the hosting activity must be a
		// CtripBaseActivityV2 or the cast throws.
		CtripServerManager.getTargetNow(bindImageTationModel, this, (CtripBaseActivityV2) getActivity());
	}

	@Override
	protected void exitFragment()
	{
		boolean isUploadState = true;
		// Success needs both the flag and at least one id; for example, a flagged success with 0
		// ids still reports false.
		if(!mPicUploadCacheBean.isUploadSuccess || mPicUploadCacheBean.uploadImageIds.size() == 0)//未成功或没有图片
		{
			isUploadState = false;
		}
		Intent intent = new Intent();
		intent.putExtra("is_upload_state", isUploadState);
		if(isUploadState){
			uploadParams = new HashMap<String, Object>();
			uploadParams.put("hotelid", logHotelId);
			uploadParams.put("picnum", mPicUploadCacheBean.uploadImageIds.size());
			HotelLogUtil.traceUploadPicSuccessLog("o_hotel_upldpicresult_picnum", uploadParams);
		}
		// The result code is RESULT_OK in both cases; the caller tells success apart only by the
		// "is_upload_state" extra.
		getActivity().setResult(Activity.RESULT_OK, intent);
		super.exitFragment();
	}
}

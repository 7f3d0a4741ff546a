/*
 * Adapts the generic image upload screen so that uploaded pictures get attached to an existing
 * hotel review. onCreate copies the hotel, city and review ids from the fragment arguments into
 * the shared uploadCacheBean. submitBoundImages sends a bind task built from that bean and shows
 * the outcome in a dialog. closePage hands the result back to the calling activity. The bean is
 * the state these steps share; this class only resets its success flag and reads it afterwards.
 */
package ctrip.android.hotel.view.inland.image.upload;

import ctrip.android.hotel.view.common.tools.HotelLogUtil;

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
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.HashMap;
import java.util.Map;

public class HotelCoomentImageUploadFragment extends HotelImageUploadFragment {
    private HotelCommentPictureBindTask commentBindTask;
    /**
     * Used as the request type in place of whatever the base class passes in.
     */
    private int imageLimit = 2;
    String uploadSuccessText = "";
    private Map<String,Object> analyticsParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle!=null) {
            int hotelId = bundle.getInt("hotelId", 0);
            int cityId = bundle.getInt("cityId", 0);
            int commentId = bundle.getInt("commentId", 0);
            uploadCacheBean.commentCityId = cityId;
            uploadCacheBean.commentHotelId = hotelId;
            uploadCacheBean.commentId = commentId;
            // Cleared before any bind attempt, so closePage reports failure unless the flag is set
            // to true later on.
            uploadCacheBean.isUploadSuccess = false;
            this.hotelId = hotelId;
        }
        // getString needs an attached activity; when the fragment is detached, the success text
        // stays empty.
        if(getActivity() != null) {
            uploadSuccessText = getString(R.string.hotel_comment_upload_success);
        }
    }

    @Override
    protected void setRequestType(int requestType) {
        // The requestType argument is ignored, so the request type is always imageLimit, which is
        // 2.
        this.requestType = imageLimit;
    }
    @Override
    protected void submitBoundImages() {
        // Copied first because the bind task is constructed from the bean and needs the current
        // image ids.
        uploadCacheBean.uploadImageIds = uploadViewModel.uploadImageIds;
        commentBindTask = new HotelCommentPictureBindTask(uploadCacheBean);
        SenderResultModel model = HotelSegmentLoadSender.getInstance()
                .sendSingleTask(commentBindTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        // The request runs silently in the background, with no progress indicator or cover, and it
        // can be cancelled.
        builder.setJumpFirst(false).setbIsCancleable(true)
                .setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel exchangeModel =  builder.create();
        builder.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {

                // The dialog key records whether the bean's success flag was set when the response
                // arrived.
                String clickBtnKey =  uploadCacheBean.isUploadSuccess?"image_upload_common_success_key":"image_upload_common_error_key";
                String msg = uploadSuccessText;
                if(!StringUtil.emptyOrNull(uploadCacheBean.resultMessage)){
                    msg = uploadCacheBean.resultMessage;
                }
                // On success, a non-empty resultMessage replaces the localized success text; an
                // empty one falls back to it. On failure, resultMessage is shown as it is.
                showDialog(CtripDialogType.SINGLE, clickBtnKey, styleDialogText(getString(R.string.hotel_image_upload_page_dialog_text)),
                        "",
                        uploadCacheBean.isUploadSuccess? msg:uploadCacheBean.resultMessage, "", false, false);

            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
                String failStr = getResources().getString(R.string.hotel_net_unconnect_error_tip);
                HotelUtils.setLoadingLayoutError(responseModel, failStr, null);
                // The dialog offers cancel and retry buttons and shows the error info carried by
                // the response.
                showDialog(CtripDialogType.EXCUTE, "bound_image_service_error_key", styleDialogText(getString(R.string.hotel_image_upload_page_cancel_text)),
                        styleDialogText(getString(R.string.hotel_image_upload_retry)), responseModel.getErrorInfo(), "", true, true);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {

            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    protected void closePage() {
        // Both conditions are needed: if the flag is true but no image ids are stored, the value
        // passed back is false.
        boolean isUploadSuccess = uploadCacheBean.isUploadSuccess && uploadCacheBean.uploadImageIds.size()!=0;
        Intent intent = new Intent();
        intent.putExtra("is_upload_state", isUploadSuccess);
        if(isUploadSuccess){
            analyticsParams = new HashMap<>();
            analyticsParams.put("hotelid", hotelId);
            analyticsParams.put("picnum", uploadCacheBean.uploadImageIds.size());
            // The trace logs the hotel id and the number of bound pictures.
            HotelLogUtil.traceUploadPicSuccessLog("o_hotel_upldpicresult_picnum", analyticsParams);
        }
        // RESULT_OK is returned even when nothing was bound, so the caller has to read the
        // is_upload_state extra.
        getActivity().setResult(Activity.RESULT_OK, intent);
        super.closePage();
    }
}

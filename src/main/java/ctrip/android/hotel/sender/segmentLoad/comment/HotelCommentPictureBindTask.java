/*
 * Sends one request that binds uploaded image ids to a submitted comment and reports the outcome
 * in the shared HotelPicUploadCacheBean. The request is built from the cache bean's hotel, city,
 * comment and image ids the first time buildRequest runs. It is then returned by every call until
 * reset clears it. A successful send stores the server message and sets isUploadSuccess only when
 * the result code matches BusinessHotel's success code; a failed send sets it to false.
 */
package ctrip.android.hotel.sender.segmentLoad.comment;

import ctrip.android.hotel.model.HotelCommentPictureBindingRequest;
import ctrip.android.hotel.model.HotelCommentPictureBindingResponse;
import ctrip.android.hotel.sender.BusinessHotel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.business.CtripBusinessBean;

/**
 * 酒店详情-提交点评传图到服务器
 */
public class HotelCommentPictureBindTask extends HotelSenderTask {

    private HotelCommentPictureBindingRequest mLastRequest;
    private HotelCommentPictureBindingResponse mLastResponse;
    /**
     * Source of the request fields and the place where the result is reported.
     */
    private HotelPicUploadCacheBean mUpLoadCacheBean;

    public HotelCommentPictureBindTask (HotelPicUploadCacheBean upLoadCacheBean) {
        mUpLoadCacheBean = upLoadCacheBean;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        // Built only when absent, so repeated calls return the same request object until reset.
        if(mLastRequest == null) {
            mLastRequest = createRequest();
        }
        return mLastRequest;
    }

    /**
     * Assigns the field itself as well as returning it, so buildRequest's assignment stores the
     * same object.
     */
    private HotelCommentPictureBindingRequest createRequest() {
        mLastRequest = new HotelCommentPictureBindingRequest();
        mLastRequest.hotelId = mUpLoadCacheBean.commentHotelId;
        mLastRequest.cityId = mUpLoadCacheBean.commentCityId;
        mLastRequest.commentId = mUpLoadCacheBean.commentId;
        // The image id list is taken directly from the cache bean, not built here.
        mLastRequest.imageIdList = mUpLoadCacheBean.uploadImageIds;
        return mLastRequest;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        HotelCommentPictureBindingRequest bindRequest = (HotelCommentPictureBindingRequest) request;
        HotelCommentPictureBindingResponse bindingResponse = (HotelCommentPictureBindingResponse) response;
        // The request passed in replaces the stored one.
        mLastRequest = bindRequest;
        mLastResponse = bindingResponse;

        mUpLoadCacheBean.resultMessage = bindingResponse.resultMessage;
        // Any result code other than the success code counts as a failure; resultMessage is stored
        // in either case.
        mUpLoadCacheBean.isUploadSuccess = (bindingResponse.result == BusinessHotel.SERVER_RESULT_CODE_SUCCESS ? true : false);
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderFail(request, response);
        // resultMessage is left untouched on failure, so it keeps whatever an earlier reply set.
        mUpLoadCacheBean.isUploadSuccess = false;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return mLastRequest;
    }

    @Override
    public void reset() {
        mHasMore = true;
        // Clearing the request makes the next buildRequest read the cache bean's current values
        // again.
        mLastRequest = null;
        mLastResponse = null;
        // The success flag is cleared, so a stale true never outlives a reset.
        mUpLoadCacheBean.isUploadSuccess = false;
    }
}

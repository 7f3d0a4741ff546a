/*
 * Builds and sends a request that binds uploaded pictures to a comment, reading hotel, city,
 * comment and image ids from a shared upload cache and writing the outcome back into that same
 * cache. The request is built once and kept until reset clears it, so repeated sends reuse the
 * same ids. Success copies the response message into the cache and sets its success flag from the
 * result code, while failure and reset both clear that flag.
 */
package ctrip.android.hotel.sender.segmentLoad.common;

import ctrip.android.hotel.model.HotelCommentPictureBindingRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.sender.BusinessHotel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.business.CtripBusinessBean;

public class HotelCommentPictureBindTask extends HotelSenderTask {

    private HotelPicUploadCacheBean uploadCache;

    private HotelCommentPictureBindingRequest bindingRequest;

    public HotelCommentPictureBindTask(HotelPicUploadCacheBean uploadCache) {
        this.uploadCache = uploadCache;
    }


    @Override
    public CtripBusinessBean buildRequest() {
        // Lazy build: later calls return the same object, so changes made to the upload cache
        // after the first build are not picked up until reset runs.
        if (bindingRequest == null) {
            bindingRequest = createRequest();
        }
        return bindingRequest;
    }

    private HotelCommentPictureBindingRequest createRequest() {
        bindingRequest = new HotelCommentPictureBindingRequest();
        bindingRequest.hotelId = uploadCache.commentHotelId;
        bindingRequest.cityId = uploadCache.commentCityId;
        bindingRequest.commentId = uploadCache.commentId;
        // Assigns the cache's list reference directly rather than copying it, so the request and
        // the cache share one list.
        bindingRequest.imageIdList = uploadCache.uploadImageIds;
        return bindingRequest;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        HotelCommentPictureBindingRequest requestBean = (HotelCommentPictureBindingRequest) request;
        HotelCommonSimpleResultResponse responseBean = (HotelCommonSimpleResultResponse) response;
        responseBean.realServiceCodeV2 = "17503001";
        // Keeps the request that was actually sent as the one getLastRequest reports.
        bindingRequest = requestBean;
        uploadCache.resultMessage = responseBean.resultMessage;
        // Success requires the result to equal the shared success code; any other value marks the
        // upload as failed even though a response arrived.
        uploadCache.isUploadSuccess = responseBean.result == BusinessHotel.SERVER_RESULT_CODE_SUCCESS;
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean errorResponse) {
        super.onSenderFail(request, errorResponse);
        uploadCache.isUploadSuccess = false;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return bindingRequest;
    }

    @Override
    public void reset() {
        mHasMore = true;
        // Clearing the kept request forces the next buildRequest to read fresh values from the
        // cache.
        this.bindingRequest = null;
        uploadCache.isUploadSuccess = false;
    }
}

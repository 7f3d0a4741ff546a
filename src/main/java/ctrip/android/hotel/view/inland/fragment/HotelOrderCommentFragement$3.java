/*
 * Callback for a request made before the comment form can be used. When the request starts, it
 * disables the four rating bars. Success creates a fresh cache bean, lets the push-service bean
 * fill it, resets scores and text to defaults, shows the hotel name and re-enables the bars.
 * Failure shows the error, goes home and finishes the activity.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelPushServiceCacheBean;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderCommentFragement$3 implements BaseServerInterface {
    /**
     * Source of the hotel id and of the view data saved into the new bean.
     */
    final /* synthetic */ HotelPushServiceCacheBean pushServiceCacheBean;
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$3(HotelOrderCommentFragement hotelOrderCommentFragement, HotelPushServiceCacheBean hotelPushServiceCacheBean) {
        this.fragment = hotelOrderCommentFragement;
        this.pushServiceCacheBean = hotelPushServiceCacheBean;
    }

    public void bussinessSuccess(String str, ResponseModel responseModel, boolean z) {
        this.fragment.submitCacheBean = new HotelCommentsSubmitCacheBean();
        // Runs before the assignments below, so any value it sets for those fields is replaced by
        // the defaults; fields not reset, such as hotelNameComment, keep what it gave them.
        this.pushServiceCacheBean.saveViewData("hotel_inland_pushservice#hotel_inland_comment#hotel_inland_pushservice", this.fragment.submitCacheBean);
        this.fragment.submitCacheBean.hotelIdComment = this.pushServiceCacheBean.hotelID;
        // Scores start as "0.0", the same text the rating listener stores for a bar set to zero.
        this.fragment.submitCacheBean.ratPoint = "0.0";
        this.fragment.submitCacheBean.raAtPoint = "0.0";
        this.fragment.submitCacheBean.servPoint = "0.0";
        this.fragment.submitCacheBean.faclPoint = "0.0";
        this.fragment.submitCacheBean.subject = "";
        this.fragment.submitCacheBean.content = "";
        this.fragment.submitCacheBean.commentId = 0;
        this.fragment.submitCacheBean.hotelDataType = 0;
        this.fragment.submitCacheBean.resultMessage = "";
        this.fragment.hotelNameView.setText(this.fragment.submitCacheBean.hotelNameComment);
        this.fragment.ratingBarPoint.setEnabled(true);
        this.fragment.ratingBarEnvironment.setEnabled(true);
        this.fragment.ratingBarService.setEnabled(true);
        this.fragment.ratingBarFacility.setEnabled(true);
    }

    public void bussinessFail(String str, ResponseModel responseModel, boolean z) {
        CommonUtil.showToast(responseModel.getErrorInfo());
        this.fragment.goHome(0);
        ((CtripBaseActivityV2) this.fragment.getActivity()).finishCurrentActivity();
    }

    public void bussinessCancel(String str, ResponseModel responseModel) {
    }

    /**
     * The bars stay disabled from request start until success; the failure path finishes the
     * activity without re-enabling them.
     */
    public void bussinessStar(SenderResultModel senderResultModel) {
        this.fragment.ratingBarPoint.setEnabled(false);
        this.fragment.ratingBarEnvironment.setEnabled(false);
        this.fragment.ratingBarService.setEnabled(false);
        this.fragment.ratingBarFacility.setEnabled(false);
    }
}

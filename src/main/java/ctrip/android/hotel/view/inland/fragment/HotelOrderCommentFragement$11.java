/*
 * Server callback for a request whose success writes the cache bean's image tags into the host
 * activity's intent under "tags" and then has the fragment broadcast the tag update. Failure,
 * cancel and start do nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderCommentFragement$11 implements BaseServerInterface {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$11(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void bussinessSuccess(String str, ResponseModel responseModel, boolean z) {
        // The activity is checked first because the response can arrive after the fragment is
        // detached, when getActivity() returns null.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getIntent().putExtra("tags", this.fragment.submitCacheBean.imageTag);
            this.fragment.sendTagUpdatedBroadcast();
        }
    }

    public void bussinessFail(String str, ResponseModel responseModel, boolean z) {
    }

    public void bussinessCancel(String str, ResponseModel responseModel) {
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
    }
}

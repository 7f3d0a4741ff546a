/*
 * Handles the room check response: success tells the view model that the check passed and finishes
 * the hosting activity, closing the screen, while failure logs "c_room_checkerror" and reports the
 * failed check to the view model.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;

class HotelDetailFragment$40 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$40(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
        this.this$0.mDetailViewModel.onRoomCheckSuccess();
        this.this$0.getActivity().finish();
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean cache) {
        CtripActionLogUtil.logCode("c_room_checkerror");
        this.this$0.mDetailViewModel.onRoomCheckFailed();
    }
}

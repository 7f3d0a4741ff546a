/*
 * Request callback with empty bodies for cancel, success and failure, so the outcome is ignored
 * and the base RequestCallback versions of these three methods never run.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.business.viewmodel.ResponseModel;

class HotelDetailFragment$43 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$43(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean cache) {
    }
}

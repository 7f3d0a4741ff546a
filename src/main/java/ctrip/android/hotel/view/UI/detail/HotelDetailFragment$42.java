/*
 * Request callback whose only effect is calling the fragment's refreshAfterRequest on success;
 * cancel and failure are overridden with empty bodies, so the base RequestCallback handling never
 * runs for them.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.business.viewmodel.ResponseModel;

class HotelDetailFragment$42 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$42(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
        this.this$0.refreshAfterRequest();
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean cache) {
    }
}

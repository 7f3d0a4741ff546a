/*
 * Server callback for loading the sale hotel list. Success refreshes the list, and failure shows
 * the error in the activity's loading layout.
 */
package ctrip.android.hotel.view.inland.sale;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.business.viewmodel.ResponseModel;

class HotelSaleListActivity$5 extends CtripServerInterfaceNormal {
    final /* synthetic */ HotelSaleListActivity activity;

    HotelSaleListActivity$5(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bussinessFail(String token, ResponseModel model, boolean fromCache) {
        // The network-unconnected string is the fallback message passed to showErrorInfo; the
        // token and fromCache arguments are not used.
        HotelCommonUtil.showErrorInfo(model, this.activity.getResources().getString(R.string.hotel_net_unconnect_error_tip), this.activity.loadingLayout);
    }

    @Override
    public void bussinessSuccess(String token, ResponseModel model, boolean fromCache) {
        this.activity.refreshList();
    }
}

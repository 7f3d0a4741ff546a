/*
 * Plain server callback whose only success action is telling the third fragment, if it exists, to
 * refresh; the cache flag is ignored, so cached and fresh responses both trigger the refresh.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

// 普通网络请求
class HotelOrderDetailActivityV2$5 extends CtripServerInterfaceNormal {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$5(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void bussinessSuccess(String s, ResponseModel responsemodel,boolean isCache) {
        if (activity.thirdFragment != null) {
        	activity.thirdFragment.refreshData();
        }
    }
}

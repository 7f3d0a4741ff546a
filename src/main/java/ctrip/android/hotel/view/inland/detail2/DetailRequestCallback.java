/*
 * Handles the hotel detail response by binding cached basic info and the policy and refreshing the
 * page. If the hotel is bookable, it then sends a price request, re-requests the detail when data
 * is not ready, and posts a render-timing event to run after this callback returns. Failure runs
 * the base callback's handling and then shows the shared error dialog.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.os.Handler;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.business.viewmodel.ResponseModel;

class DetailRequestCallback extends HotelRequestCallback {
    final HotelDetailFragment2 fragment;

    DetailRequestCallback(HotelDetailFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String type, ResponseModel hotelModel, boolean isCustomeErrorInfo) {
        fragment.basicInfoBinder.setLoaded(true);
        // Cached basic info is bound only while the provider's cache is still valid; otherwise the
        // binder is just marked loaded.
        if (fragment.dataProvider.isCacheValid()) {
            fragment.basicInfoBinder.bind((HotelDetailCacheBean) fragment.dataProvider.getCacheBean());
            fragment.basicInfoBinder.bindDetail((HotelDetailCacheBean) fragment.dataProvider.getCacheBean());
        }
        // Page mode 0 is the only mode in which the bottom booking bar is made visible here.
        if (fragment.pageMode == 0) {
            fragment.bottomBar.bookingView.setVisibility(View.VISIBLE);
            fragment.bottomBar.footerView.setVisibility(View.VISIBLE);
            fragment.bottomBar.footerView.setVisibility(View.VISIBLE);
        }
        fragment.policyLayout.bindPolicy(fragment.dataProvider.getPolicy());
        fragment.refreshAll();
        fragment.updateHotelTitle();
        // 不可订不发请求
        if (!fragment.dataProvider.isBookable()) {
            // For a hotel that can't be booked, the response model is reused to carry a fixed
            // message, and the method stops before any price request or render event.
            hotelModel.setErrorInfo("抱歉，该酒店暂不能预订，请选择其他酒店");
            HotelUtils.showErrorDialog(fragment.getFragmentManager(), fragment, (CtripBaseActivityV2) fragment.getActivity(), hotelModel, true, "REQUEST_HOTEL_DETAIL_FAIL");
            return;
        }
        // 数据未就绪时重新请求
        if (!fragment.isDataReady()) {
            fragment.sendRefreshRequest();
        }
        fragment.sendPriceRequest();
        fragment.refreshPolicyView();
        HotelDetailFragment2.bindJoinCtripEntrance(fragment, fragment.dataProvider);

        // 埋点：UI渲染
        new Handler().post(new RenderTimingRunnable(this));
    }

    @Override
    public void onFailure(String type, ResponseModel hotelModel, boolean isCustomeErrorInfo) {
        super.onFailure(type, hotelModel, isCustomeErrorInfo);
        HotelUtils.showErrorDialog(fragment.getFragmentManager(), fragment,
                (CtripBaseActivityV2) fragment.getActivity(), hotelModel, true, "REQUEST_HOTEL_DETAIL_FAIL");
    }

}

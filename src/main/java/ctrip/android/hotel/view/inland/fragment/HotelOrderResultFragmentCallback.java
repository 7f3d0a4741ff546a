/*
 * Routes order-result actions back to the owning fragment: go home and back both return home, view
 * order opens the order detail page, and cancel and dismiss do nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.util.OrderResultActionListener;
import ctrip.foundation.util.StringUtil;

class HotelOrderResultFragmentCallback implements OrderResultActionListener {
    final HotelOrderResultFragment fragment;

    HotelOrderResultFragmentCallback(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoHome() {
        fragment.goHome(0);
    }

    @Override
    public void onViewOrder() {
        // Page info is empty when the fragment has no page code; a code X gives
        // "sourcetype:orderresult;prevpage:X".
        String pageInfo = StringUtil.emptyOrNull(fragment.PageCode) ? "" : "sourcetype:orderresult;prevpage:" + fragment.PageCode;
        ActivityLifecycleUtil.openOrderDetail(fragment.getActivity(), true, false, fragment.resultCacheBean.resultViewModel.orderID, pageInfo);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onBack() {
        fragment.goHome(0);
    }

    @Override
    public void onDismiss() {
    }
}

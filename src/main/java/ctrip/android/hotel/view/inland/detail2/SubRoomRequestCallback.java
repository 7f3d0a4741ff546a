/*
 * Applies the room availability response. Success sets provider state 2, refreshes the header,
 * list, policy and bottom bar, and then resets the provider. Failure sets state 3, re-enables
 * booking in page mode 0 and refreshes everything.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.business.viewmodel.ResponseModel;

/**
 *     可订请求回调
 */
class SubRoomRequestCallback extends HotelRequestCallback {
    final HotelDetailFragment2 fragment;

    SubRoomRequestCallback(HotelDetailFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String type, ResponseModel hotelModel, boolean isCustomeErrorInfo) {
        // 如果房间默认开放第一个
        if (fragment.dataProvider.getBasicRooms().size() > 0 && fragment.dataProvider.getSubRooms().size() == 0) {
            fragment.dataProvider.getBasicRooms().get(0).isOpenSubRoom = true;
        }
        fragment.dataProvider.setState(2);
        fragment.refreshHeaderAndList();
        fragment.refreshPolicyView();
        fragment.refreshBottomBar();
        if (fragment.pageMode == 0) {
            // Basic info is rebound from the cache only in page mode 0, the same mode in which the
            // detail callback shows the booking bar.
            fragment.basicInfoBinder.bind((HotelDetailCacheBean) fragment.dataProvider.getCacheBean());
        }
        // The reset runs last, after every view above has read the provider's data.
        fragment.dataProvider.reset();
    }

    @Override
    public void onFailure(String type, ResponseModel hotelModel, boolean isCustomeErrorInfo) {
        if (fragment.pageMode == 0) {
            fragment.bottomBar.bookingView.setEnabled(true);
            fragment.bottomBar.refresh();
        }
        fragment.dataProvider.setState(3);
        fragment.refreshAll();
    }
}

/*
 * Handles the room list response for the detail fragment. On success it sets load state 2,
 * re-enables filtering, refreshes the room header, list, filter and bottom bar, and shows
 * encouragement toasts when rooms exist. It then traces the price list and resets the room list
 * flag. On failure it sets state 3, re-enables the title-bar icon and filter, and shows the
 * room-list error. A business cancel only dismisses the loading indicator.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.view.common.tools.HotelLoadingManager;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.business.viewmodel.ResponseModel;

class HotelDetailFragment$41 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$41(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
        HotelLoadingManager.getInstance().dismiss();
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
        // When basic rooms came back but there are no sub-rooms, the first basic room's
        // isOpenSubRoom flag is set before updateRoomList renders it.
        if (this.this$0.mDetailViewModel.getBasicRoomList().size() > 0 && this.this$0.mDetailViewModel.getSubRoomList().size() == 0) {
            ((HotelBasicRoomViewModel) this.this$0.mDetailViewModel.getBasicRoomList().get(0)).isOpenSubRoom = true;
        }
        this.this$0.mDetailViewModel.setRoomLoadState(2);
        this.this$0.mRoomFilterHolder.setFilterEnabled(true);
        this.this$0.updateRoomHeader();
        this.this$0.updateRoomList();
        this.this$0.updateRoomFilter();
        this.this$0.updateBottomBar();
        this.this$0.onRoomListLoaded();
        if (this.this$0.mPageType == 0) {
            this.this$0.mHotelDetailBasicInfoHolder.updateInfo((HotelDetailCacheBean) this.this$0.mDetailViewModel.getCacheBean());
        }
        // The three encouragement toasts are only attempted when the view model reports at least
        // one room.
        if (this.this$0.mDetailViewModel.getRoomCount() > 0) {
            this.this$0.showEncourageUserToast(151081);
            this.this$0.showEncourageUserToast(151082);
            this.this$0.showEncourageUserToast(151083);
        }
        HotelLogUtil.traceHotelRoomPriceListLog(this.this$0.mDetailViewModel);
        // The flag is reset only after the price-list trace, which reads the same view model.
        this.this$0.mDetailViewModel.resetRoomListFlag();
        HotelLoadingManager.getInstance().show(5, 4, 7);
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean cache) {
        // The title-bar icon is re-enabled only on page type 0, where that title bar is in use.
        if (this.this$0.mPageType == 0) {
            this.this$0.mHotelDetailTitleBarHolder.rightIconView.setEnabled(true);
            this.this$0.mHotelDetailTitleBarHolder.updateIconState();
        }
        this.this$0.mRoomFilterHolder.setFilterEnabled(true);
        this.this$0.mDetailViewModel.setRoomLoadState(3);
        this.this$0.showRoomListError();
        this.this$0.onRoomListFailed();
        HotelLoadingManager.getInstance().dismiss();
    }
}

/*
 * Handles a room list response that ends by carrying out mPendingRoomAction. After refreshing the
 * room list, filter and bottom bar and resetting the room list flag, action 1 opens the room with
 * mPendingRoomId, 2 binds the room found by that id, and 3 opens the first basic room. Failure
 * follows the room-list error path of HotelDetailFragment$41 but leaves out the filter and
 * loading-indicator calls.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.business.viewmodel.ResponseModel;

class HotelDetailFragment$57 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$57(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
        // Load state 2 is set before the views update, matching the success path of
        // HotelDetailFragment$41.
        this.this$0.mDetailViewModel.setRoomLoadState(2);
        this.this$0.updateRoomList();
        this.this$0.updateRoomFilter();
        this.this$0.updateBottomBar();
        this.this$0.onRoomListLoaded();
        if (this.this$0.mPageType == 0) {
            this.this$0.mHotelDetailBasicInfoHolder.updateInfo((HotelDetailCacheBean) this.this$0.mDetailViewModel.getCacheBean());
        }
        this.this$0.mDetailViewModel.resetRoomListFlag();
        HotelBasicRoomViewModel currRoom;
        if (this.this$0.mPendingRoomAction == 1) {
            this.this$0.showRoomDetail(this.this$0.mPendingRoomId);
        } else if (this.this$0.mPendingRoomAction == 2) {
            currRoom = this.this$0.findRoomById(this.this$0.mPendingRoomId);
            this.this$0.bindRoom(currRoom);
        } else if (this.this$0.mPendingRoomAction == 3 && this.this$0.mDetailViewModel.getBasicRoomList().size() > 0) {
            currRoom = (HotelBasicRoomViewModel) this.this$0.mDetailViewModel.getBasicRoomList().get(0);
            this.this$0.showRoomDetail(currRoom.roomBasicInfo.roomID);
        }
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean cache) {
        if (this.this$0.mPageType == 0) {
            this.this$0.mHotelDetailTitleBarHolder.rightIconView.setEnabled(true);
            this.this$0.mHotelDetailTitleBarHolder.updateIconState();
        }
        this.this$0.mDetailViewModel.setRoomLoadState(3);
        this.this$0.showRoomListError();
        this.this$0.onRoomListFailed();
    }
}

/*
 * Handles the result of the room list request. Success marks rooms loaded with status 2, refreshes
 * the header, list, policy and bottom bar, then ends loading. It then runs the fragment's
 * pendingAction against the new data. Failure marks status 3 and refreshes the whole page.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.business.viewmodel.ResponseModel;

class RoomListRequestCallback extends HotelRequestCallback {
    final HotelDetailFragment2 fragment;

    RoomListRequestCallback(HotelDetailFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        this.fragment.dataProvider.setRoomLoadStatus(2);
        this.fragment.refreshHeaderAndList();
        this.fragment.refreshPolicyView();
        this.fragment.refreshBottomBar();
        if (this.fragment.pageMode == 0) {
            // Basic info is rebound from the cache bean only in page mode 0.
            this.fragment.basicInfoBinder.bind((HotelDetailCacheBean) this.fragment.dataProvider.getCacheBean());
        }
        // finishLoading runs after the views are refreshed and before any pending action.
        this.fragment.dataProvider.finishLoading();
        // pendingAction 1 shows the room with selectedRoomId, 2 refreshes the basic room found by
        // that id, and 3 shows the first basic room; any other value does nothing.
        if (this.fragment.pendingAction == 1) {
            HotelDetailFragment2.showRoomById(this.fragment, this.fragment.selectedRoomId);
        } else if (this.fragment.pendingAction == 2) {
            HotelDetailFragment2.refreshBasicRoom(this.fragment, HotelDetailFragment2.getBasicRoomById(this.fragment, this.fragment.selectedRoomId));
        } else if (this.fragment.pendingAction == 3 && this.fragment.dataProvider.getBasicRooms().size() > 0) {
            HotelDetailFragment2.showRoomById(this.fragment, this.fragment.dataProvider.getBasicRooms().get(0).roomBasicInfo.roomID);
        }
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean isCache) {
        if (this.fragment.pageMode == 0) {
            // In page mode 0 the submit button is enabled again and its loading state stopped, so
            // the user can retry.
            this.fragment.bottomBar.submitButton.setEnabled(true);
            this.fragment.bottomBar.stopLoading();
        }
        this.fragment.dataProvider.setRoomLoadStatus(3);
        this.fragment.refreshAll();
    }
}

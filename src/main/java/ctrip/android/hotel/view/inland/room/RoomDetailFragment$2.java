/*
 * Click listener for the review-comments link in the room detail. It logs which room layer was
 * tapped, opens the hotel's comment list filtered by the base room name, records navigation flags
 * in the shared hotel cache and closes the layer.
 */
package ctrip.android.hotel.view.inland.room;

import android.view.View;

import ctrip.android.hotel.cache.HotelCacheManager;
import ctrip.android.hotel.view.inland.detail2.HotelDetailFragment2;
import ctrip.base.logical.util.CtripActionLogUtil;

class RoomDetailFragment$2 implements View.OnClickListener {
    final /* synthetic */ RoomDetailFragment fragment;
    final /* synthetic */ HotelDetailFragment2 detailFragment;

    RoomDetailFragment$2(RoomDetailFragment fragment, HotelDetailFragment2 detailFragment) {
        this.fragment = fragment;
        this.detailFragment = detailFragment;
    }

    public void onClick(View view) {
        // The log code depends on the tag this fragment was added under; under any other tag
        // nothing is logged.
        if(this.fragment == this.fragment.getFragmentManager().findFragmentByTag("basic_room")) {
            CtripActionLogUtil.logCode("c_hotel_basicsroom_review_comments");
        } else if(this.fragment == this.fragment.getFragmentManager().findFragmentByTag("sub_room")) {
            CtripActionLogUtil.logCode("c_hotel_subroom_review_comments");
        }

        // When no room info is loaded the comment list is not opened, but the flags are still
        // written and the layer still closes.
        if(this.fragment.roomBasicInfo != null) {
            this.detailFragment.openCommentList(this.fragment.roomBasicInfo.baseRoomName);
        }

        // Writes the flag pair in the opposite state to the price button in RoomDetailFragment$3:
        // go_commit true, open_sub_room false.
        HotelCacheManager.getInstance().put("go_commit", Boolean.valueOf(true));
        HotelCacheManager.getInstance().put("open_sub_room", Boolean.valueOf(false));
        this.fragment.getFragmentManager().popBackStack();
    }
}

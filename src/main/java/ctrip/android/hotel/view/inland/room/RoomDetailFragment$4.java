/*
 * Click listener for the book button on the room layer. It logs the tap, sets a submit flag in the
 * shared hotel cache and closes the layer.
 */
package ctrip.android.hotel.view.inland.room;

import android.view.View;

import ctrip.android.hotel.cache.HotelCacheManager;
import ctrip.base.logical.util.CtripActionLogUtil;

class RoomDetailFragment$4 implements View.OnClickListener {
    final /* synthetic */ RoomDetailFragment fragment;

    RoomDetailFragment$4(RoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_book_hotel_under_layer");
        // The flag is only set to true here; nothing in this listener clears it.
        HotelCacheManager.getInstance().put("submit_sub_room", Boolean.valueOf(true));

        this.fragment.getFragmentManager().popBackStack();
    }
}

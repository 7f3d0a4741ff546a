/*
 * Click listener for the room's price button, with two paths chosen by the shared cache. When the
 * detail was reached from comments, it returns the room ID to the calling activity and finishes
 * it. Otherwise it flags that the sub-room list should open and pops the layer.
 */
package ctrip.android.hotel.view.inland.room;

import android.content.Intent;
import android.view.View;

import ctrip.android.hotel.cache.HotelCacheManager;
import ctrip.base.logical.util.CtripActionLogUtil;

class RoomDetailFragment$3 implements View.OnClickListener {
    final /* synthetic */ RoomDetailFragment fragment;

    RoomDetailFragment$3(RoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // The source must be present and equal to from_comment; a missing key or any other value
        // takes the else path.
        if(HotelCacheManager.getInstance().containsKey("from_source") && "from_comment".equals(HotelCacheManager.getInstance().get("from_source"))) {
            CtripActionLogUtil.logCode("c_hotel_comments_basicsroom_price");
            Intent intent = new Intent();
            // roomBasicInfo must be set on this path, since its room ID is read directly.
            intent.putExtra("commit_back_hotel_roomid", this.fragment.roomBasicInfo.roomID);
            intent.putExtra("commit_back_hotel_flag", "room_exist");
            // -1 is Activity.RESULT_OK, so the caller receives the extras as a success result.
            this.fragment.getActivity().setResult(-1, intent);
            this.fragment.getActivity().finish();
            this.fragment.getFragmentManager().popBackStack();
        } else {
            // Opposite of the comment link: open_sub_room true, go_commit false.
            HotelCacheManager.getInstance().put("open_sub_room", Boolean.valueOf(true));
            HotelCacheManager.getInstance().put("go_commit", Boolean.valueOf(false));
            this.fragment.getFragmentManager().popBackStack();
        }
    }
}

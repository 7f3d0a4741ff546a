/*
 * Image tap listener for the room photo carousel. Tapping any photo closes the room detail layer.
 */
package ctrip.android.hotel.view.inland.room;

import ctrip.base.logical.component.widget.CtripImageScrollViewForHotel;

class RoomDetailFragment$6 implements CtripImageScrollViewForHotel.ImageItemOnClickListener {
    final /* synthetic */ RoomDetailFragment fragment;

    RoomDetailFragment$6(RoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The tapped position is ignored, because every image has the same effect.
     */
    public void onImageClick(int position) {
        this.fragment.getFragmentManager().popBackStack();
    }
}

/*
 * Shows the room list's load-failed row, whose retry button is wired to the fragment's
 * subRoomClickListener, with no footer.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

class RoomLoadFailedItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    RoomLoadFailedItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    protected View createContentView() {
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_oversea_room_list_failed_layout, null);
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void bindView(DetailSectionHolder holder) {
        // The retry button shares the fragment's subRoomClickListener, so what a retry does is
        // decided there, not in this item.
        holder.view.findViewById(R.id.hotel_detail_room_list_retry).setOnClickListener(this.fragment.subRoomClickListener);
    }
}

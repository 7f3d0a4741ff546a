/*
 * Supplies a list section whose header is the overseas inquiring layout and which has no footer.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

/**
 * Section whose header is the overseas inquiring layout, tagged "header". It has no footer.
 */
class RoomInquiringHeaderItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    RoomInquiringHeaderItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    public View createHeaderView() {
        // Passing null as the root inflates the layout without attaching it to a parent.
        View view = View.inflate(this.fragment.getActivity(), R.layout.hotel_oversea_room_list_inquiring_layout, null);
        // RoomNoResultItem sets the same tag on its content view.
        view.setTag("header");
        return view;
    }

    @Override
    public View createFooterView() {
        return null;
    }
}

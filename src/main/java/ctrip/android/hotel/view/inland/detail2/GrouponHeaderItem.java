/*
 * Supplies the group-buy section's header view, inflated from a layout and tagged "header", and
 * reports no footer.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

class GrouponHeaderItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    GrouponHeaderItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    public View createHeaderView() {
        View header = View.inflate(this.fragment.getActivity(), R.layout.hotel_view_hotel_detail_groupby_header, null);
        header.setTag("header");
        return header;
    }

    @Override
    public View createFooterView() {
        // Returning null means the section shows no footer.
        return null;
    }
}

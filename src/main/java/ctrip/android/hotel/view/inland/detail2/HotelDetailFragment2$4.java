package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionItem;

/**
 * Section whose header is the view policyLayout.createView returns, tagged "header". It has no
 * footer.
 */
class HotelDetailFragment2$4 extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    HotelDetailFragment2$4(HotelDetailFragment2 hoteldetailfragment2, CharSequence obj) {
        super(obj);
        this.fragment = hoteldetailfragment2;
    }

    @Override
    public View createHeaderView() {
        View view = this.fragment.policyLayout.createView();
        view.setTag("header");
        return view;
    }

    @Override
    public View createFooterView() {
        return null;
    }
}

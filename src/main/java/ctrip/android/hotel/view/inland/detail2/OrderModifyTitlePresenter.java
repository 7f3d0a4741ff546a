package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;

/**
 * The title bar of the detail page while it modifies an order: the hotel's name.
 */
class OrderModifyTitlePresenter {

    private HotelDetailFragment2 fragment;
    private View titleView;

    void setFragment(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    void bind(HotelDataProvider provider) {
        ((TextView) titleView.findViewById(R.id.mHotelTitle)).setText(provider.getDisplayName());
    }
}

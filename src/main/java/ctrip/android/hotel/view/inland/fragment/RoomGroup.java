package ctrip.android.hotel.view.inland.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripTextView;

/**
 * The views of a sub-room row of the price comparison (layout hotel_compare_price_room_item);
 * position is the row's place among its base room's rows.
 */
class RoomGroup {

    int position;
    View dividerView;
    TextView titleView;
    TextView subtitleView;
    TextView descriptionView;
    TextView couponRemarkView;
    View extraTagView;
    View specialTagContainer;
    View specialTagView;
    CtripTextView specialPriceView;
    View averageTagView;
    TextView priceView;
    Button bookButton;
    View costPriceContainer;
    TextView costPriceView;
    View firstExtraView;
    View secondExtraView;
    View thirdExtraView;
    View fourthExtraView;
}

package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;

/**
 * The stay card at the head of the room list (layouts hotel_view_detail_room_header_a/_b): the
 * "B" variant shows check-in (leftView), nights (secondaryView), check-out (rightView) and the
 * room count (rightButton); the other one shows all of that in one line (moreView). titleView
 * opens the room filter. The fragment wires the clicks (bindFeatureCard).
 */
class FeatureCardView {

    View titleView;
    View leftView;
    View rightView;
    View secondaryView;
    View rightButton;
    View moreView;
    private String expVersion = "";
    private HotelDetailFragment2 fragment;

    void setExpVersion(String expVersion) {
        this.expVersion = expVersion;
    }

    void setFragment(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    void bindView(View view, boolean modifyMode) {
        titleView = view.findViewById(R.id.feature_card_title);
        leftView = view.findViewById(R.id.feature_card_left);
        rightView = view.findViewById(R.id.feature_card_right);
        secondaryView = view.findViewById(R.id.feature_card_secondary);
        rightButton = view.findViewById(R.id.feature_card_right_button);
        moreView = view.findViewById(R.id.feature_card_more);
    }

    void bind(HotelDataProvider provider, boolean modifyMode) {
        String checkIn = provider.getCheckInDate();
        String checkOut = provider.getCheckOutDate();
        int nights = HotelUtil.getDayCount(checkIn, checkOut, provider.isTodayBeforeDawn());
        String rooms = fragment.getString(R.string.hotel_live_room_num, String.valueOf(provider.getRoomQuantity()));
        String nightText = nights + fragment.getString(R.string.hotel_order_money_night);
        if ("B".equals(expVersion) && !modifyMode) {
            setText(leftView, checkIn);
            setText(secondaryView, nightText);
            setText(rightView, checkOut);
            setText(rightButton, rooms);
        } else {
            setText(moreView, checkIn + " - " + checkOut + "  " + nightText + "  " + rooms);
        }
    }

    private static void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}

package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.SinglePoliciesViewModel;
import ctrip.business.util.DeviceInfoUtil;

/**
 * The hotel's policies in the detail list (layout hotel_view_hotel_detail_policy_layout): one
 * row for the check-in and check-out times, one for each other policy ("title: value") and one
 * for each warning.
 */
class PolicyLayoutHolder {

    private ViewGroup view;
    private HotelDetailFragment2 fragment;

    void setView(ViewGroup view) {
        this.view = view;
    }

    void setFragment(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    /** the policy view, taken out of any parent so a list section can show it */
    View createView() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    void bind(HotelPoliciesViewModel policy) {
        view.removeAllViews();
        addRow(policy.checkInOutDes);
        for (SinglePoliciesViewModel item : policy.otherHotelPolicies) {
            addRow(item.itemTitle + ": " + item.itemValue);
        }
        for (String warning : policy.hotelWarningList) {
            addRow(warning);
        }
    }

    void bindPolicy(HotelPoliciesViewModel policy) {
        bind(policy);
    }

    void refresh(HotelPoliciesViewModel policy) {
        bind(policy);
    }

    private void addRow(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        TextView row = new TextView(view.getContext());
        int padding = DeviceInfoUtil.getPixelFromDip(10);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setText(text);
        view.addView(row);
    }
}

/*
 * Supplies the policy section's header, built by the fragment's policyLayout, tagged "header",
 * with no footer.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionItem;

class PolicyHeaderItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    PolicyHeaderItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    public View createHeaderView() {
        // Each call asks policyLayout to build a new view rather than reusing one.
        View view = this.fragment.policyLayout.createView();
        view.setTag("header");
        return view;
    }

    @Override
    public View createFooterView() {
        return null;
    }
}

/*
 * Header-only item that inflates the show-all layout and, on each bind, attaches a
 * ShowAllClickListener that expands its group.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

class ComparePriceShowAllItem extends DetailSectionItem {
	HotelComparePriceFragment fragment;
	public View createHeaderView() {
		View headView =  LayoutInflater.from(fragment.getActivity()).inflate(R.layout.hotel_compare_price_item_show_all, null);
		headView.setTag("header");
		return headView;
	}
	public View createContentView() {
		// There is no content view; the whole item is the header row.
		return null;
	}
	public void onBind(View headerView) {
		super.onBind(headerView);
		// A fresh listener is attached on every bind so that it always refers to this item's
		// current holder.
		holder.view.setOnClickListener(new ShowAllClickListener(this));
	}

	ComparePriceShowAllItem(HotelComparePriceFragment fragment, CharSequence title) {
		super(title);
		this.fragment = fragment;
	}
}

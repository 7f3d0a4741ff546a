package ctrip.android.hotel.view.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

/**
 * Header-only item that reuses the show-all layout but relabels it as a collapse control with an
 * up arrow. Clicking it hides the item and brings back the show-all item held in showAllHolder.
 */
class ComparePriceCollapseItem extends DetailSectionItem {
	HotelComparePriceFragment fragment;
	final DetailSectionHolder showAllHolder;

	ComparePriceCollapseItem(HotelComparePriceFragment fragment, CharSequence title, DetailSectionHolder showAllHolder) {
		super(title);
		this.fragment = fragment;
		this.showAllHolder = showAllHolder;
	}

	public View createHeaderView() {
		View headView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.hotel_compare_price_item_show_all, null);
		headView.setTag("header");
		return headView;
	}

	public View createContentView() {
		return null;
	}

	public void onBind(View headerView) {
		super.onBind(headerView);
		TextView labelDownView = (TextView) this.holder.view.findViewById(R.id.all_rest_list);
		ImageView roomView = (ImageView) this.holder.view.findViewById(R.id.room_item_up_down);
		roomView.setImageResource(R.drawable.hotel_arrow_up);
		labelDownView.setText("收起");
		this.holder.view.setOnClickListener(new CollapseClickListener(this));
	}
}

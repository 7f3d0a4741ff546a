package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class HotelComparePriceFragment$2$1 implements View.OnClickListener {
	HotelComparePriceFragment$2 parent;

	public void onClick(View v) {
		// Hides this collapse item and makes the linked show-all item visible again, not yet
		// expanded.
		parent.holder.expanded = false;
		parent.holder.headerVisible = false;
		parent.itemModel.expanded = false;
		parent.itemModel.headerVisible = true;
		parent.fragment.adapter.notifyDataSetChanged();
		CtripActionLogUtil.logCode("c_pricecompare_allprice");
	}
	HotelComparePriceFragment$2$1(HotelComparePriceFragment$2 parent) {
		this.parent = parent;
	}
}

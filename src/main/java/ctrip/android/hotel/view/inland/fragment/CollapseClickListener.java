/*
 * Collapses an expanded group: the collapse item hides itself and the paired show-all item
 * reappears in its collapsed state, then the list redraws.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class CollapseClickListener implements View.OnClickListener {
	ComparePriceCollapseItem parent;

	public void onClick(View v) {
		parent.holder.expanded = false;
		parent.holder.headerVisible = false;
		parent.showAllHolder.expanded = false;
		parent.showAllHolder.headerVisible = true;
		// Changing the holder flags alone shows nothing until the adapter is notified.
		parent.fragment.adapter.notifyDataSetChanged();
		CtripActionLogUtil.logCode("c_pricecompare_allprice");
	}
	CollapseClickListener(ComparePriceCollapseItem parent) {
		this.parent = parent;
	}
}

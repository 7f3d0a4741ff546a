/*
 * Expands a room group from its show-all item: it hides that item, makes the group's collapse item
 * visible and redraws the list.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class ShowAllClickListener implements View.OnClickListener {
	ComparePriceShowAllItem parent;

	public void onClick(View v) {
		parent.holder.expanded = true;
		parent.holder.headerVisible = false;
		for (int i=0;  i<parent.fragment.groupItems.size(); ++i) {
			CompareRoomGroup group = parent.fragment.groupItems.get(i);
			// The group is found by holder identity. A group without a collapse holder only loses
			// its show-all item and gets no way back to the collapsed state.
			if (group.showAllHolder == parent.holder) {
				if (group.collapseHolder != null)
				   group.collapseHolder.headerVisible = true;
			}
		}
		CtripActionLogUtil.logCode("c_pricecompare_subRoom_extend");
		// The adapter is notified last, after all the flags are set.
		parent.fragment.adapter.notifyDataSetChanged();
	}
	ShowAllClickListener(ComparePriceShowAllItem parent) {
		this.parent = parent;
	}
}

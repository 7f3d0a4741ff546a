/*
 * Toggles a base-room header between expanded and collapsed when it is tapped. Through its owning
 * ComparePriceBaseRoomItem, the listener reaches the fragment's groupItems and adjusts the
 * matching group's show-all and collapse holders. It then flips the header's expanded flag, swaps
 * the arrow icon and asks the fragment's adapter to redraw, and finally logs the room's group
 * position.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;

class BaseRoomHeaderClickListener implements View.OnClickListener {
	ComparePriceBaseRoomItem parent;
	SVGImageView arrowView;

	public void onClick(View v) {
		CtripActionLogUtil.logCode("c_pricecompare_subRoom_extend");
		// update the "show all" and "collapse" items of the group this header belongs to
		for (int i = 0; i < parent.fragment.groupItems.size(); ++i) {
			CompareRoomGroup group = parent.fragment.groupItems.get(i);
			// Groups are matched by holder identity, so only the group whose header is this item's
			// holder is changed.
			if (group.headerHolder == parent.holder) {
				// The flag still holds the state from before this tap. Going from expanded to
				// collapsed, both holders get false as the last argument; going from collapsed to
				// expanded, only the show-all holder gets true.
				if (parent.holder.expanded) {
					group.setHolderState(group.showAllHolder, false, false);
					group.setHolderState(group.collapseHolder, false, false);
				} else {
					group.setHolderState(group.showAllHolder, false, true);
					group.setHolderState(group.collapseHolder, false, false);
				}

			}
		}
		// The flip comes after the loop so that the branch above reads the old state.
		parent.holder.expanded = !parent.holder.expanded;
		// The arrow follows the new state: up when expanded, down when collapsed.
		arrowView.setSvgSrc(parent.holder.expanded?R.raw.hotel_detail_arrow_up:R.raw.hotel_detail_arrow_down, parent.fragment.getActivity());
		parent.fragment.adapter.notifyDataSetChanged();
		parent.fragment.PageCode = "hotel_inland_compare";
		// The position found for roomModel is logged together with the hotel's city and hotel IDs.
		int i = parent.fragment.getGroupPosition(parent.roomModel);
		LogUtil.e("Group_Position", i + "");
		HotelActionLogUtil.logRoomPosition(i, parent.fragment.cacheBean.hotelBasicInfoModel.cityID,
				parent.fragment.cacheBean.hotelBasicInfoModel.hotelID, parent.roomModel);
	}
	BaseRoomHeaderClickListener(ComparePriceBaseRoomItem parent, SVGImageView arrowView) {
		this.parent = parent;
		this.arrowView = arrowView;
	}
}

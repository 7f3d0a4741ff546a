/*
 * Switches the fragment between two compare display modes from a two-sided toggle: the left side
 * selects mode 0 and the right side selects mode 1.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.hotel.view.common.widget.OnToggleListener;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

class CompareModeToggleListener implements OnToggleListener {
	HotelComparePriceFragment fragment;

	public void onLeftChecked(View v) {
		// The mode changes only when some room has a preferential price; otherwise a tap on either
		// side does nothing here.
		if (fragment.hasAnyPreferentialPrice()) {
			fragment.displayCompareMode(0);
			// The adapter is notified so that the list rows redraw in the new mode.
			fragment.adapter.notifyDataSetChanged();
			CtripActionLogUtil.logCode("c_pricecompare_before");
		}
	}

	public void onRightChecked(View v) {
		if (fragment.hasAnyPreferentialPrice()) {
			fragment.displayCompareMode(1);
			fragment.adapter.notifyDataSetChanged();
			CtripActionLogUtil.logCode("c_pricecompare_after");
		}
	}

	public void onClickWithoutToggle(View v) {
		// A toast appears only when no room has a preferential price.
		if (!fragment.hasAnyPreferentialPrice())
			CommonUtil.showToast("暂无可享返现优惠的房型");
	}

	CompareModeToggleListener(HotelComparePriceFragment fragment) {
		this.fragment = fragment;
	}
}

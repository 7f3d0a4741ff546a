/*
 * Handles the retry button of the compare-price error view by logging the tap and asking the
 * fragment to reload its compare data.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.base.logical.util.CtripActionLogUtil;

class ComparePriceRetryClickListener implements View.OnClickListener {
	HotelComparePriceFragment fragment;

	public void onClick(View v) {
		// Clicks that come from any other view id are ignored, so only the error_repeat button
		// triggers a reload.
		if (v.getId() == R.id.error_repeat) {
			CtripActionLogUtil.logCode("c_pricecompare_retry");
			fragment.refreshCompareInfo();
		}
	}
	ComparePriceRetryClickListener(HotelComparePriceFragment fragment) {
		this.fragment = fragment;
	}
}

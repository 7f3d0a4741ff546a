/*
 * Watches the fragment manager's back stack and, once it is empty, such as after the last detail
 * page is popped, has the fragment run checkPendingSubRoom.
 */
package ctrip.android.hotel.view.inland.fragment;

import androidx.fragment.app.FragmentManager;

class ComparePriceBackStackListener implements FragmentManager.OnBackStackChangedListener {
	final HotelComparePriceFragment fragment;
	public void onBackStackChanged() {
		if (fragment.getFragmentManager().getBackStackEntryCount() == 0)
			fragment.checkPendingSubRoom();
	}
	ComparePriceBackStackListener(HotelComparePriceFragment fragment) {
		this.fragment = fragment;
	}
}

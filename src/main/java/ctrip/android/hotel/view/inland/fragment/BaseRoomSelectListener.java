/*
 * Opens a RoomDetailFragment over the whole content area for a selected base room, handing the
 * room model over through the Session attribute under the key "compare_basic_room".
 */
package ctrip.android.hotel.view.inland.fragment;

import androidx.fragment.app.FragmentTransaction;

import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.inland.compare.RoomSelectListener;
import ctrip.android.hotel.view.inland.room.RoomDetailFragment;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class BaseRoomSelectListener implements RoomSelectListener {
	ComparePriceBaseRoomItem parent;

	public void onBaseRoomSelected(HotelCompareBaseRoomViewModel hotelRoomInfoViewModel) {
		// The tag lookup skips the work while a detail page with this tag is already present, so
		// repeated selections do not stack copies.
		if (parent.fragment.getFragmentManager().findFragmentByTag("compare_basic_room") == null) {
			CtripActionLogUtil.logCode("c_pricecompare_baseRoom_popview");
			RoomDetailFragment fragment = new RoomDetailFragment();
			// The same key is also used as the fragment tag and the back-stack name.
			Session.getSessionInstance().putAttribute("compare_basic_room", hotelRoomInfoViewModel);
			FragmentTransaction transaction = parent.fragment.getFragmentManager().beginTransaction();
			// commitAllowingStateLoss lets the transaction commit even after the activity has
			// saved its state, where a plain commit would throw.
			transaction.add(android.R.id.content, fragment, "compare_basic_room").addToBackStack("compare_basic_room").commitAllowingStateLoss();
		}
	}
	BaseRoomSelectListener(ComparePriceBaseRoomItem parent) {
		this.parent = parent;
	}
}

/*
 * Passes the room count picked in RoomNumSelectView straight to the fragment's onRoomNumSelected.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.RoomNumSelectView;

class RoomQuantityListener implements RoomNumSelectView.RoomNumChangeCallBack {

    final HotelOrderFragmentV2 fragment;

    RoomQuantityListener(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void roomNumChangeEvent(int i)
    {
    	fragment.onRoomNumSelected(i);
    }
}

package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.OnSelectedIndexListener;

/**
 * Passes the picked room quantity index to the fragment unchanged.
 */
class RoomQuantityListener implements OnSelectedIndexListener {

    final HotelOrderFragmentV2 fragment;

    RoomQuantityListener(HotelOrderFragmentV2 hotelorderfragmentv2)
    {
    	fragment = hotelorderfragmentv2;
    }

    @Override
    public void onSelected(int i)
    {
    	fragment.onRoomQuantityChanged(i);
    }
}

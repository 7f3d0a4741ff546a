/*
 * Records in DetailTabState whether the first tab is selected, then refreshes the fragment's
 * header and list, so any tab switch rebuilds them.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.view.OnTabChangeListener;

class TabChangeListener implements OnTabChangeListener {
    final HotelDetailFragment2 fragment;

    TabChangeListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(int index) {
        if (index == 0) {
            DetailTabState.firstTabSelected = true;
        } else {
            DetailTabState.firstTabSelected = false;
            if (fragment.dataProvider.hasRoomTabs()) {
            }

        }
        // This runs for every index, after the flag has been updated.
        fragment.refreshHeaderAndList();
    }
}

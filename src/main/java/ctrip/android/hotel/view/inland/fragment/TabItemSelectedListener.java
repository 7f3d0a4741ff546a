/*
 * On a tab click, records the position as the fragment's selected tab, shows that tab's content in
 * a new transaction and then logs the category tab.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.CtripSwitchTableButton;

class TabItemSelectedListener implements CtripSwitchTableButton.OnSwithchTabItemSelectedListener {
    final HotelOrderResultFragment fragment;

    TabItemSelectedListener(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabItemClicked(int position, View view) {
        // Stored first, so the show and log steps that follow see the new index.
        this.fragment.selectedTabIndex = position;
        this.fragment.showTabFragment(this.fragment.fragmentManager.beginTransaction(), position);
        this.fragment.logCategoryTab();
    }
}

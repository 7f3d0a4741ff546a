/*
 * Closes the fragment's title popup as soon as the user starts dragging the detail list or a fling
 * begins. It reads and toggles only the fragment's displayHotelTitle, and ignores per-frame scroll
 * positions.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.widget.AbsListView;

class TitlePopupScrollListener implements AbsListView.OnScrollListener {
    final HotelDetailFragment2 fragment;

    TitlePopupScrollListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any movement dismisses the title popup if it is showing.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            // The null check covers a fragment whose title toggle does not exist; isChecked()
            // being true is the open state, so the toggle here always closes it.
            if (this.fragment.displayHotelTitle != null && this.fragment.displayHotelTitle.isChecked()) {
                this.fragment.displayHotelTitle.switchWithAnimation();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

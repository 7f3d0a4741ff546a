/*
 * Scrolls the fragment's list view to its first position when run.
 */
package ctrip.android.hotel.view.inland.detail2;

class ScrollToTopRunnable implements Runnable {
    final HotelDetailFragment2 fragment;

    ScrollToTopRunnable(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // This touches a view, so it must run on the main thread.
        this.fragment.listView.setSelection(0);
    }
}

package ctrip.android.hotel.view.inland.filter;

import android.app.Activity;

import ctrip.android.hotel.framework.filter.FilterGroup;

/**
 * Opens a group of a filter page off the UI thread, then styles it and tells the callback on the
 * UI thread, if the page is still shown.
 */
class GroupLoaderTask implements Runnable {

    private final HotelFilterBaseFragment fragment;
    private final FilterGroup group;
    private final int position;
    private final FilterLoadCallback callback;

    GroupLoaderTask(HotelFilterBaseFragment fragment, FilterGroup group, int position, FilterLoadCallback callback) {
        this.fragment = fragment;
        this.group = group;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void run() {
        group.open(fragment);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.applyGroupStyle(group);
                if (callback != null) {
                    callback.onLoadFinished(group, position);
                }
            }
        });
    }
}

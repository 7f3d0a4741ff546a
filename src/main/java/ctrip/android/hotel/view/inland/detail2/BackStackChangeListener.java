/*
 * Watches the fragment manager's back stack and, once every pushed entry has been popped, has the
 * detail fragment restore its state from its cache.
 */
package ctrip.android.hotel.view.inland.detail2;

import androidx.fragment.app.FragmentManager;

/**
 * 监听Fragment的返回栈变化事件
 */
class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    final HotelDetailFragment2 fragment;

    BackStackChangeListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        // 返回栈为空时恢复
        if (fragment.getFragmentManager().getBackStackEntryCount() == 0) {
            // The listener fires on every push and pop, and restoring only at a count of zero
            // keeps a partial pop from triggering it.
            fragment.restoreFromCache();
        }
    }
}

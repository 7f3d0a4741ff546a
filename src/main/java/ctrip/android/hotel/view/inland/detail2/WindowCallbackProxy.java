/*
 * Forwards window callbacks to the fragment's host activity, looking the activity up on each call,
 * so a window using this callback behaves like the activity's own. A back-key release also
 * triggers the provider's back-press handling first. Calls gated on API level return false or
 * null, or do nothing, on older releases. The search-event and typed action-mode overloads return
 * false and null without forwarding.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * 将窗口回调转发给宿主Activity
 */
class WindowCallbackProxy implements Window.Callback {
    final HotelDetailFragment2 fragment;

    WindowCallbackProxy(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A key arrives once as a press and once as a release, so checking ACTION_UP runs the back
        // handling once per press; the event is passed on in either case.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.dataProvider.handleBackPressed();
        }
        return fragment.getActivity().dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Activity.dispatchKeyShortcutEvent exists from Honeycomb on, so older releases report the
        // shortcut as unhandled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            return fragment.getActivity().dispatchKeyShortcutEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch, trackball and accessibility dispatch pass straight through, so the activity's own
        // handling and return value apply unchanged.
        return fragment.getActivity().dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        return fragment.getActivity().dispatchTrackballEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Generic motion events are forwarded from Honeycomb MR1 on, the API level at which
        // Activity.dispatchGenericMotionEvent was added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            return fragment.getActivity().dispatchGenericMotionEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return fragment.getActivity().dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Panel and menu calls return whatever the activity returns, so menus are built and
        // handled by the activity.
        return fragment.getActivity().onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return fragment.getActivity().onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        return fragment.getActivity().onPreparePanel(featureId, v, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return fragment.getActivity().onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return fragment.getActivity().onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        fragment.getActivity().onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        fragment.getActivity().onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        fragment.getActivity().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        fragment.getActivity().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        fragment.getActivity().onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        fragment.getActivity().onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return fragment.getActivity().onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // This overload returns false and never reaches the activity, unlike the no-argument
        // version above.
        return false;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return fragment.getActivity().onWindowStartingActionMode(callback);
        }
        return null;
    }


    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback,
                                                 int type) {
        // Returns null without consulting the activity, unlike the single-argument overload.
        return null;
    }


    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Action-mode start and finish notices reach the activity only from Honeycomb on and are
        // dropped on earlier releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            fragment.getActivity().onActionModeStarted(mode);
        }
    }


    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            fragment.getActivity().onActionModeFinished(mode);
        }
    }

}

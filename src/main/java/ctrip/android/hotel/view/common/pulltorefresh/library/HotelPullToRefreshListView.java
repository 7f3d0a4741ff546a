/*
 * A vertical pull-to-refresh list built on PullToRefreshAdapterViewBase with a ListView inside.
 * When styled attributes enable it, handleStyledAttributes builds a second pair of loading layouts
 * that live in the list itself: the header is added at once, and the footer container is attached
 * by InternalListView on the first setAdapter. onRefreshing hides the base class's header or
 * footer and shows the matching in-list layout as it refreshes; onReset swaps them back before the
 * base reset runs. The proxy and the two footer setters forward settings to both the base and
 * in-list layouts. Every method except the constructors first asks ASMUtils.getInterface for a
 * handler and, if one is returned, hands the call to its accessFunc and skips its own body.
 */
package ctrip.android.hotel.view.common.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadingLayout;
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelRotateLoadingLayout;

public class HotelPullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    /**
     * In-list loading layouts, null unless showLoadingLayout was true in handleStyledAttributes,
     * which is why the refresh paths check that flag and the setters check for null.
     */
    private HotelLoadingLayout headerLoadingLayout, footerLoadingLayout;
    /**
     * Holds the footer loading layout until InternalListView.setAdapter adds it to the list as a
     * non-selectable footer.
     */
    private FrameLayout footerContainer;
    /**
     * Only footerNeedShowLoading has an initializer, so showLoadingLayout stays false until
     * handleStyledAttributes reads it.
     */
    private boolean showLoadingLayout, footerNeedShowLoading = true;

    public HotelPullToRefreshListView(Context context) {
        super(context);
    }

    public HotelPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelPullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public HotelPullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        // With a handler returned for this class key and index 1, its accessFunc result is
        // returned instead; each later method uses the same check under its own index.
        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 1) != null)
            return (PullToRefreshBase.Orientation) ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 1).accessFunc(1, new Object[0], this);
        // Always vertical, so pulls and header scrolling act on the Y axis.
        return Orientation.VERTICAL;
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 2) != null) {
            ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 2).accessFunc(2, new Object[]{new Byte(doScroll ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        /**
         * If we're not showing the Refreshing view, or the list is empty, the
         * the header/footer views won't show so we use the normal method.
         */
        ListAdapter adapter = refreshableView.getAdapter();
        // Falls back to the base behaviour when the in-list layouts are off, the base is not
        // showing a view while refreshing, or there is no adapter or it is empty, since in-list
        // header or footer rows would not be on screen then.
        if (!showLoadingLayout || !getShowViewWhileRefreshing() || adapter == null || adapter.isEmpty()) {
            super.onRefreshing(doScroll);
            return;
        }

        // Passes false for doScroll, leaving any scrolling to the block at the end of this method.
        super.onRefreshing(false);
        int selection, newScrollY;
        LoadingLayoutBase originalLoadingLayout, hideLayout, stateListener;
        // MANUAL_REFRESH_ONLY takes the same path as PULL_FROM_END, so it refreshes with the
        // footer.
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                stateListener = footerLoadingLayout;
                hideLayout = headerLoadingLayout;
                // Index of the last row, counting the header and footer rows: with getCount() 21
                // the selection is 20.
                selection = refreshableView.getCount() - 1;
                // The offset is shifted by the footer size: scrollY 0 with a footer of 150 gives
                // -150, while the start branch adds the header size, giving +150.
                newScrollY = getScrollY() - getFooterSize();
                break;
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                stateListener = headerLoadingLayout;
                hideLayout = footerLoadingLayout;
                selection = 0;
                newScrollY = getScrollY() + getHeaderSize();
                break;
        }
        // Swaps layouts: the base layout is reset and emptied, the opposite in-list layout is
        // hidden, and the matching in-list layout is shown and set refreshing.
        originalLoadingLayout.reset();
        originalLoadingLayout.hideAllViews();
        hideLayout.setVisibility(View.GONE);
        stateListener.setVisibility(View.VISIBLE);
        stateListener.refreshing();

        if (doScroll) {
            // Blocks base visibility changes during the jump, then moves the header scroll to the
            // offset, selects the end row and animates the scroll back to 0.
            disableLoadingLayoutVisibilityChanges();
            setHeaderScroll(newScrollY);
            refreshableView.setSelection(selection);
            smoothScrollTo(0);
        }
    }

    @Override
    protected void onReset() {
        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 3) != null) {
            ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Without the in-list layouts, there is nothing to swap back.
        if (!showLoadingLayout) {
            /**
             * If the extras are not enabled, just call up to super and return.
             */
            super.onReset();
            return;
        }

        // footerNeedShowLoading decides whether the base layout's views are shown again for both
        // the start and end modes, not only for the footer.
        LoadingLayoutBase originalLoadingLayout, stateListener;
        boolean scrollToTop = false;
        int selection, scrollValue;
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                stateListener = footerLoadingLayout;
                selection = refreshableView.getCount() - 1;
                scrollValue = getFooterSize();
                // True when the last visible row is within one of the last index: with selection
                // 29, a last visible row of 28 gives 1 and is true, while 27 gives 2 and is false.
                scrollToTop = Math.abs(refreshableView.getLastVisiblePosition() - selection) <= 1;
                break;
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                stateListener = headerLoadingLayout;
                selection = 0;
                // Negative header size, the opposite sign to the footer case, because the header
                // sits above the content.
                scrollValue = -getHeaderSize();
                // True when the first visible row is 0 or 1.
                scrollToTop = Math.abs(refreshableView.getFirstVisiblePosition() - 0) <= 1;
                break;
        }

        // If the Layouts incentive is set to hide the Original Loading View and
        // show the Refreshing View, we'll switch the views now.
        if (stateListener.getVisibility() == View.VISIBLE) {
            // Set our Original View to Visible
            if (footerNeedShowLoading)
                originalLoadingLayout.showInvisibleViews();
            // Hide the Refreshing View
            stateListener.setVisibility(View.GONE);
            // Make sure the list is at it's header/footer.
            if (scrollToTop && getState() != PullToRefreshBase.State.MANUAL_REFRESHING) {
                // Runs only when the user is still near that end and the state is not
                // MANUAL_REFRESHING; it pins the list to the end row and offsets the header scroll
                // by the layout size.
                refreshableView.setSelection(selection);
                setHeaderScroll(scrollValue);
            }
        }
        // The base reset always runs last, after the in-list layout has been hidden.
        super.onReset();
    }

    @Override
    protected LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 4) != null)
            return (LoadingLayoutProxy) ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 4).accessFunc(4, new Object[]{new Byte(includeStart ? (byte) 1 : (byte) 0), new Byte(includeEnd ? (byte) 1 : (byte) 0)}, this);
        // Adds the in-list layouts to the base proxy when they exist and the current mode shows
        // that end, so calls made through the proxy reach them too.
        LoadingLayoutProxy proxy = super.createLoadingLayoutProxy(includeStart, includeEnd);

        if (showLoadingLayout) {
            PullToRefreshBase.Mode mode = getMode();
            if (includeStart && mode.showHeaderLoadingLayout()) {
                proxy.addLayout(headerLoadingLayout);
            }
            if (includeEnd && mode.showFooterLoadingLayout()) {
                proxy.addLayout(footerLoadingLayout);
            }
        }

        return proxy;
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 5) != null)
            return (ListView) ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 5).accessFunc(5, new Object[]{context, attrs}, this);
        final ListView lv;
        // From GINGERBREAD on, the list also passes overscroll to PullToRefreshHelper; older
        // versions get the plain InternalListView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            lv = new OverScrollListView(context, attrs);
        } else {
            lv = new InternalListView(context, attrs);
        }

        return lv;
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {

        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 6) != null)
            return (ListView) ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 6).accessFunc(6, new Object[]{context, attrs}, this);
        ListView lv = createListView(context, attrs);
        // Set it to this so it can be used in ListActivity/ListFragment
        lv.setId(android.R.id.list);
        return lv;
    }

    @Override
    protected void handleStyledAttributes(TypedArray a) {

        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 7) != null) {
            ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 7).accessFunc(7, new Object[]{a}, this);
            return;
        }
        super.handleStyledAttributes(a);

        // Defaults to true when the attribute is not set.
        showLoadingLayout = a.getBoolean(14, true);

        if (showLoadingLayout) {

            // One params object, full width, wrap-content height and centred horizontally, is used
            // for both the header and the footer frame.
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

            final FrameLayout header = new FrameLayout(getContext());
            headerLoadingLayout = createLoadingLayout(getContext(), Mode.PULL_FROM_START, a);
            // Starts GONE; onRefreshing makes it visible and onReset hides it again.
            headerLoadingLayout.setVisibility(View.GONE);
            header.addView(headerLoadingLayout, lp);
            // The header frame goes into the list at once, added as not selectable and with null
            // data.
            refreshableView.addHeaderView(header, null, false);

            // The footer frame is only built here; it reaches the list through
            // InternalListView.setAdapter.
            footerContainer = new FrameLayout(getContext());
            footerLoadingLayout = createLoadingLayout(getContext(), Mode.PULL_FROM_END, a);
            footerLoadingLayout.setVisibility(View.GONE);
            footerContainer.addView(footerLoadingLayout, lp);

            // If the value for Scrolling While Refreshing hasn't been
            // explicitly set via XML, enable Scrolling While Refreshing.
            if (!a.hasValue(13)) {
                setScrollingWhileRefreshingEnabled(true);
            }
        }
    }

    /**
     * Forwards a non-null action to the in-list footer and, when it is a HotelRotateLoadingLayout,
     * to the base footer as well; the header layouts are left untouched and a null action changes
     * nothing.
     */
    public void setIRotateLoadingAction(HotelLoadingLayout.IRotateLoadingAction action) {

        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 8) != null) {
            ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 8).accessFunc(8, new Object[]{action}, this);
            return;
        }
        if (footerLoadingLayout != null && action != null) {
            footerLoadingLayout.setIRotateLoadingAction(action);
        }

        if (getFooterLayout() != null && getFooterLayout() instanceof HotelRotateLoadingLayout && action != null) {
            ((HotelRotateLoadingLayout) getFooterLayout()).setIRotateLoadingAction(action);
        }
    }

    /**
     * Stores the flag read by onReset and passes it to both footer layouts where they exist.
     */
    public void setFooterNeedShowLoading(boolean footerNeedShowLoading) {

        if (ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 9) != null) {
            ASMUtils.getInterface("c3b182adbaa4d02c2215414a154be7cf", 9).accessFunc(9, new Object[]{new Byte(footerNeedShowLoading ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.footerNeedShowLoading = footerNeedShowLoading;
        if (footerLoadingLayout != null)
            footerLoadingLayout.setNeedShowLoading(footerNeedShowLoading);
        if (getFooterLayout() != null && getFooterLayout() instanceof HotelRotateLoadingLayout) {
            ((HotelRotateLoadingLayout) getFooterLayout()).setNeedShowLoading(footerNeedShowLoading);
        }
    }


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    final class OverScrollListView extends InternalListView {

        public OverScrollListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            if (ASMUtils.getInterface("893b72cf2bdecd33005dbeb7853bbe36", 1) != null)
                return (Boolean) ASMUtils.getInterface("893b72cf2bdecd33005dbeb7853bbe36", 1).accessFunc(1, new Object[]{new Integer(deltaX), new Integer(deltaY), new Integer(scrollX), new Integer(scrollY), new Integer(scrollRangeX), new Integer(scrollRangeY), new Integer(maxOverScrollX), new Integer(maxOverScrollY), new Byte(isTouchEvent ? (byte) 1 : (byte) 0)}, this);
            // Calls super first so the normal overscroll result is kept, then passes the X and Y
            // deltas and positions to PullToRefreshHelper, and returns super's value.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            PullToRefreshHelper.overScrollBy(HotelPullToRefreshListView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

            return returnValue;
        }
    }

    protected class InternalListView extends ListView implements EmptyViewMethodAccessor {

        /**
         * Guards against adding the footer container twice when setAdapter is called more than
         * once.
         */
        private boolean footerAdded = false;


        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {

            if (ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 1) != null) {
                ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 1).accessFunc(1, new Object[]{canvas}, this);
                return;
            }
            // An IndexOutOfBoundsException while drawing is caught and printed, and the frame ends
            // without rethrowing.
            try {
                super.dispatchDraw(canvas);
            } catch (IndexOutOfBoundsException e) {
                // swallow the exception
                e.printStackTrace();
            }


        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 2) != null)
                return (Boolean) ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 2).accessFunc(2, new Object[]{ev}, this);
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IndexOutOfBoundsException e) {
                // swallow the exception
                e.printStackTrace();
                // The event is reported as not handled after the exception is printed.
                return false;
            }

        }

        @Override
        public void setAdapter(ListAdapter adapter) {

            if (ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 3) != null) {
                ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 3).accessFunc(3, new Object[]{adapter}, this);
                return;
            }
            // On older platform versions ListView accepts footer views only before setAdapter, so
            // the container is added first; when it is null, footerAdded stays false and a later
            // call can still add it.
            if (footerContainer != null && !footerAdded) {
                addFooterView(footerContainer, null, false);
                footerAdded = true;
            }

            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {

            if (ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 4) != null) {
                ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 4).accessFunc(4, new Object[]{emptyView}, this);
                return;
            }
            // Sends the empty view to the outer view's setEmptyView; setEmptyViewInternal is the
            // path that reaches ListView's own setEmptyView.
            HotelPullToRefreshListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {

            if (ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 5) != null) {
                ASMUtils.getInterface("f9910aca691927bb4b10610f19db79ed", 5).accessFunc(5, new Object[]{emptyView}, this);
                return;
            }
            // Reached from the outer view through EmptyViewMethodAccessor, it applies the empty
            // view to the ListView directly.
            super.setEmptyView(emptyView);
        }

    }
}

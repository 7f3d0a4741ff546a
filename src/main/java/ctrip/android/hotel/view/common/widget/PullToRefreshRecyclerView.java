/*
 * Hosts a horizontally scrolling RecyclerView inside the PullToRefreshBase container, allowing a
 * pull only when the list is scrolled fully to its first or last item. createRefreshableView
 * builds the RecyclerView with a horizontal LinearLayoutManager and stores it in a field. The edge
 * checks read the adapter and child views from that field, and setAdapter passes its adapter to
 * the same field. Each method first offers the call to ASMUtils and runs its own body only when no
 * handler comes back.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase;
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadinghorizontalLayout;

/**
 * 下拉刷新的Recycler
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    /**
     * Assigned in createRefreshableView; the position helpers read it and assume it is non-null.
     */
    private RecyclerView recyclerView;
    /**
     * Written by setAdapter; no method here reads it back.
     */
    private RecyclerView.Adapter adapter;

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode,
                                   AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        // A non-null result from ASMUtils.getInterface for this class key and index means its
        // accessFunc answers the call and the body below is skipped; every method here follows the
        // same pattern.
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 1) != null) {
            return (Orientation) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 1).accessFunc(1, new Object[0], this);
        }
        return Orientation.HORIZONTAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context,
                                             AttributeSet attrs) {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 2) != null) {
            return (RecyclerView) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 2).accessFunc(2, new Object[]{context, attrs}, this);
        }
        // Same gesture handling as the pager variant: claim moves from the parent, then release
        // the claim on up or cancel, without consuming the event.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ASMUtils.getInterface("ce30c0233d1844cd1820b31790f33dd8", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("ce30c0233d1844cd1820b31790f33dd8", 1).accessFunc(1, new Object[]{v, event}, this);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // getParent here is the container's parent, since the anonymous listener
                        // has no parent of its own.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        recyclerView = new RecyclerView(context, attrs);
        // getLastVisiblePosition can read a real position only from a LinearLayoutManager, so this
        // manager type is required for the end check.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list's scroll is not passed on to nested-scrolling
        // parents.
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 3) != null) {
            return (Boolean) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 3).accessFunc(3, new Object[0], this);
        }
        return isRecyclerAtStart();
    }

    private boolean isRecyclerAtStart() {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 4) != null) {
            return (Boolean) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 4).accessFunc(4, new Object[0], this);
        }
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        // An empty or missing adapter counts as being at the start, so a pull is allowed at once.
        if (adapter == null || adapter.getItemCount() == 0) {
            return true;
        }
        //取头元素
        if (getFirstVisiblePosition() <= 0) {
            // getFirstVisiblePosition returns -1 when there are no children; that passes the test
            // above, but the child here is then null, so the result falls through to false.
            final View child = recyclerView.getChildAt(0);
            if (child != null) {
                // Ready only when item 0's left edge is not to the left of the list's left edge,
                // meaning the list is not scrolled into it.
                return child.getLeft() >= recyclerView.getLeft();
            }
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 5) != null) {
            return (Boolean) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 5).accessFunc(5, new Object[0], this);
        }
        return isRecyclerAtEnd();
    }

    private boolean isRecyclerAtEnd() {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 6) != null) {
            return (Boolean) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 6).accessFunc(6, new Object[0], this);
        }
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        // An empty or missing adapter also counts as being at the end.
        if (adapter == null || adapter.getItemCount() == 0) {
            return true;
        }
        int lastPos = adapter.getItemCount() - 1;
        int lastVisiblePos = getLastVisiblePosition();
        // Example: with 10 items lastPos is 9, so a last visible position of 8 or 9 passes. If the
        // first visible position is 6 and the last is 9, childIndex is 3, and that child's right
        // edge is compared with the list's right edge.
        if (lastVisiblePos >= lastPos - 1) {
            final int childIndex = lastVisiblePos - getFirstVisiblePosition();
            final View child = recyclerView.getChildAt(childIndex);
            if (child != null) {
                return child.getRight() <= recyclerView.getRight();
            }
        }
        return false;
    }

    private int getFirstVisiblePosition() {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 7) != null) {
            return (Integer) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 7).accessFunc(7, new Object[0], this);
        }
        View child = recyclerView.getChildAt(0);
        // Maps the first attached child to its adapter position, or returns -1 when the list has
        // no children.
        return (child != null) ? recyclerView.getChildAdapterPosition(child) : -1;
    }

    private int getLastVisiblePosition() {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 8) != null) {
            return (Integer) ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 8).accessFunc(8, new Object[0], this);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Stays 0 if the manager is not a LinearLayoutManager. findLastVisibleItemPosition itself
        // returns -1 when nothing is visible.
        int lastVisiblePosition = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return lastVisiblePosition;
    }

    public void setPullToRefreshListener(
            HotelLoadinghorizontalLayout.OnReleaseListener refreshListener) {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 9) != null) {
            ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 9).accessFunc(9, new Object[]{refreshListener}, this);
            return;
        }
        this.setHotelLoadingHorizontalLayoutOnReleaseListener(refreshListener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 10) != null) {
            ASMUtils.getInterface("e0143dd1bbc05263a491cfc6e2d524f4", 10).accessFunc(10, new Object[]{adapter}, this);
            return;
        }
        this.adapter = adapter;
        // Before createRefreshableView has run, the adapter is only stored in the field.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}

/*
 * Draws up to three overlays above the scrolled rows of a list backed by a GroupListAdapter: a
 * fixed header, a secondary header just below it, and a pinned section header that slides up as
 * its section ends. onScroll and setPadding call privateOnScroll, which uses handleFixedHeader and
 * the position helpers to decide which overlay views apply and how big they are, and dispatchDraw
 * then paints them below mCeiling. dispatchTouchEvent and onInterceptTouchEvent hit-test the
 * overlays with the same offsets used for drawing, forward shifted copies of the event to the
 * touched one and cancel the rest. When mIsLuxHotel is set, they can also reroute gestures to
 * mHandleTouchView. The overlays are not children of the list, so dispatchAttach attaches them to
 * its window by reflection. Every method except the constructor first asks ASMUtils.getInterface
 * with this class's key and the method's index; when that returns non-null, its accessFunc handles
 * the call and the body is skipped.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.view.UI.detail.HotelLuxHeaderRestoreAnimationPresenter;
import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.AdapterInfo;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.foundation.util.DeviceUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A ListView that draws a fixed header, an optional secondary fixed header and a
 * pinned section header above its items, and dispatches touch events to them.
 */
public class PinnedHeaderCtripBottomRefreshListView extends CtripBottomRefreshListView {

    /**
     * When true, which is the default, getSecondaryFixedHeaderHeight reports 0, so callers that
     * position rows by anchoring leave the secondary header's height out.
     */
    private boolean mIsIgnoreSecondaryFixedHeaderHeightWhenAnchor = true;

    /**
     * Set by handleFixedHeader to the pinned-header view of the first fixed group, but only once
     * the list has scrolled past that group's last item; otherwise it is null and nothing is drawn
     * at the fixed slot. Its size is kept in mFixedHeaderRect and it is drawn at mCeiling.
     */
    private View mFixedHeader;

    // fields about the pinned header view
    private View mPinnedHeader;

    /**
     * The three rects always have left and top at 0 and hold only sizes. Drawing places each
     * overlay by translating the canvas, and the hit tests subtract the same offsets from the
     * touch point before calling contains.
     */
    private final Rect mPinnedHeaderRect = new Rect();
    private final Rect mSecondaryFixedHeaderRect = new Rect();
    private final Rect mFixedHeaderRect = new Rect();
    /**
     * Always zero or negative. privateOnScroll sets it to min(0, sectionBottom - stackBottom -
     * pinnedHeight), so the pinned header is pushed up as its section's last row leaves. For
     * example, bottom 250, stack 200 and height 80 give -30.
     */
    private int mOffsetY = 0;
    /**
     * Top edge in pixels below which all overlays sit. It starts from a dimension resource, and
     * setPadding later replaces it with the top padding.
     */
    private int mCeiling;

    /**
     * Pinned view from the previous scroll pass, compared so that handleDisplayPinndHeader runs
     * only when the pinned view actually changes.
     */
    private View mLastPinnedHeader;

    // item touch listener
    private View mHandleTouchView;
    /**
     * Recomputed on each ACTION_DOWN only while mIsLuxHotel is true, otherwise it keeps its last
     * value. It is true when the down point is more than 50dp above mImageLocationY, and then
     * gestures are also fed to mHandleTouchView.
     */
    private boolean mNeedHandleHorizontalTouchEvent = false;

    /**
     * Coordinates of the latest ACTION_DOWN and ACTION_MOVE seen by dispatchTouchEvent, used to
     * classify the gesture direction.
     */
    private float downX, downY, moveX, moveY;

    /**
     * Reset on ACTION_DOWN and set by any ACTION_MOVE. While it is false, a non-down event such as
     * the UP of a plain tap is rerouted to mHandleTouchView even when the direction counts as
     * vertical.
     */
    private boolean hasLuxImageMoved;
    private boolean mIsLuxHotel = false;//是否是高星酒店
    /**
     * Y position supplied through upDataImageLocationY and compared with the down point to decide
     * rerouting.
     */
    private int mImageLocationY;
    private HotelLuxHeaderRestoreAnimationPresenter mLuxHeaderRestoreAnimationPresenter = null;//高星酒店顶部图恢复presenter
    /**
     * Fixed group found on the previous handleFixedHeader call, so handleDisplayPinndHeader runs
     * only when the group changes.
     */
    private AdapterInfo lastFix = null;//上一个悬浮的adapter
    /**
     * Decided once per gesture on the first MOVE after a DOWN: true when |dy| > |dx|. Equal deltas
     * count as horizontal.
     */
    private boolean isScrollDirectionVertical = true;
    /**
     * Previous action, so the direction is classified only on the DOWN-to-MOVE transition.
     */
    private int lastAction = MotionEvent.ACTION_UP;
    private boolean mIsShowSecondaryFixedHeader;//是否显示二级筛选吸顶控件
    private CtripBaseFragment mBaseFragment;
    /**
     * Adapter kept exactly as passed to setAdapter, so the instanceof GroupListAdapter checks see
     * it directly rather than any wrapper the list might use.
     */
    private ListAdapter mRawAdapter;

    /**
     * Lets views inside rows take focus, reads the initial ceiling from a dimension resource, and
     * creates the presenter that dispatchTouchEvent feeds when mIsLuxHotel is set.
     */
    public PinnedHeaderCtripBottomRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemsCanFocus(true);
        Resources res = context.getResources();
        mCeiling = res.getDimensionPixelOffset(2131297010);
        mLuxHeaderRestoreAnimationPresenter = new HotelLuxHeaderRestoreAnimationPresenter(this);
    }

    /**
     * Receives the rerouted gestures. onInterceptTouchEvent casts it to PullToRefreshBase, so it
     * must be one when rerouting is active.
     */
    public void setHandleTouchView(View hView) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 1) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 1).accessFunc(1, new Object[]{hView}, this);


            return;

        }
        mHandleTouchView = hView;
    }

    /**
     * Stores the fragment and hands it on to the restore-animation presenter.
     */
    public void setOwnerFragment(CtripBaseFragment fragment) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 2) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 2).accessFunc(2, new Object[]{fragment}, this);


            return;

        }
        mBaseFragment = fragment;
        if (null != mLuxHeaderRestoreAnimationPresenter)
            mLuxHeaderRestoreAnimationPresenter.setMBaseFragment(mBaseFragment);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 3) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 3).accessFunc(3, new Object[]{adapter}, this);


            return;

        }
        // The superclass is given the adapter first, then the original is kept for group lookups.
        super.setAdapter(adapter);
        this.mRawAdapter = adapter;
    }

    public Adapter getRawAdapter() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 4) != null) {

            return (Adapter) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 4).accessFunc(4, new Object[]{}, this);

        }
        return mRawAdapter;
    }

    /**
     * 强制刷新第一个悬浮头的显示
     */
    public void refreshFixHeaderForce() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 5) != null) {
            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 5).accessFunc(5, new Object[]{}, this);
            return;
        }
        // Only a GroupListAdapter has groups. This takes the first fixed group from position 0 and
        // calls handleDisplayPinndHeader without the lastFix check that handleFixedHeader applies,
        // then invalidates so dispatchDraw repaints.
        if (this.mRawAdapter instanceof GroupListAdapter) {
            AdapterInfo adapterInfo = ((GroupListAdapter) mRawAdapter).getFirstFixedAdapterInfoAfter(0);
            if (adapterInfo != null) {
                adapterInfo.handleDisplayPinndHeader();
                invalidate();
            }
        }
    }

    /**
     * Ceiling plus the fixed header's height while one is shown. For example, a ceiling of 100 and
     * a header of 60 give 160; with no fixed header the result is 100.
     */
    public int getFixedHeaderHeight() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 6) != null) {

            return (Integer) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 6).accessFunc(6, new Object[]{}, this);

        }
        return mCeiling + (mFixedHeader != null ? mFixedHeaderRect.height() : 0);
    }

    public int getCeiling() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 7) != null) {

            return (Integer) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 7).accessFunc(7, new Object[]{}, this);

        }
        return mCeiling;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 8) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 8).accessFunc(8, new Object[]{canvas}, this);


            return;

        }
        // Rows are drawn first so that the overlays paint on top of them.
        super.dispatchDraw(canvas);
        // Without a pinned header, only the fixed and secondary headers are drawn.
        if (mPinnedHeader == null) {
            drawFixedHeader(canvas);
        } else {
            // The pinned header goes below the whole stack and then shifts by mOffsetY. For
            // example, ceiling 100, fixed 60, secondary 40 and offset -30 put its top at 170.
            canvas.save();
            canvas.translate(getPaddingLeft(), mCeiling);
            canvas.translate(0, mOffsetY + (mFixedHeader == null ? 0 : mFixedHeaderRect.height()));
            if (isDrawSecondaryFixedHeader()) {
                canvas.translate(0, mSecondaryFixedHeaderRect.height());
            }
            // Exact specs force the view to the rect's size. Since the rect's top is 0, the layout
            // bottom equals its height.
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(mPinnedHeaderRect.width(), MeasureSpec.EXACTLY);
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(mPinnedHeaderRect.height(), MeasureSpec.EXACTLY);

            long start = System.currentTimeMillis();
            // The header is re-measured only when it requested a layout, so ordinary frames just
            // draw it.
            if (mPinnedHeader.isLayoutRequested()) {
                // update the pinned header view
                mPinnedHeader.measure(widthMeasureSpec, heightMeasureSpec);
                mPinnedHeader.layout(mPinnedHeaderRect.left, 0, mPinnedHeaderRect.right, mPinnedHeaderRect.bottom);
            }
            long diff = System.currentTimeMillis() - start;

            // draw the pinned header view
            mPinnedHeader.draw(canvas);
            canvas.restore();
            // The fixed headers are drawn after the pinned one, so they cover it as it slides up
            // beneath them.
            drawFixedHeader(canvas);
        }
    }

    /**
     * Paints the secondary header first and then the fixed header at mCeiling, each inside its own
     * save and restore, so the translations don't add up.
     */
    private void drawFixedHeader(Canvas canvas) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 9) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 9).accessFunc(9, new Object[]{canvas}, this);


            return;

        }
        drawSecondaryFixedHeader(canvas);
        if (mFixedHeader != null) {
            // Called on every frame. dispatchAttach returns at once when the view is already
            // attached.
            dispatchAttach(mFixedHeader);
            if (mFixedHeader.isLayoutRequested()) {
                // update the fixed header view
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(mFixedHeaderRect.width(), MeasureSpec.EXACTLY);
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(mFixedHeaderRect.height(), MeasureSpec.EXACTLY);
                mFixedHeader.measure(widthMeasureSpec, heightMeasureSpec);
                mFixedHeader.layout(mFixedHeaderRect.left, 0, mFixedHeaderRect.right, mFixedHeaderRect.bottom);
            }
            canvas.save();
            canvas.translate(getPaddingLeft(), mCeiling);
            mFixedHeader.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 绘制二级筛选吸顶
     *
     * @param canvas
     */
    private void drawSecondaryFixedHeader(Canvas canvas) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 10) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 10).accessFunc(10, new Object[]{canvas}, this);


            return;

        }
        // Skips the secondary header unless the flag, the secondary view and a fixed header are
        // all present.
        if (!isDrawSecondaryFixedHeader()) {
            return;
        }
        // A view without a context is dropped here and stays null until setSecondaryFixedHeader
        // supplies another.
        if (mSecondaryFixedHeader != null && null != mSecondaryFixedHeader.getContext()) {
            dispatchAttach(mSecondaryFixedHeader);
            if (mSecondaryFixedHeader.isLayoutRequested()) {
                // update the secondary fixed header view
                boolean bRet = layoutSecondaryFixedHeader();
                if (!bRet) {
                    mSecondaryFixedHeader = null;
                    return;
                }
            }
            canvas.save();
            // Sits directly under the fixed header. For example, ceiling 100 and fixed height 60
            // put its top at 160.
            int top = mFixedHeader != null ? mFixedHeaderRect.height() : 0;
            canvas.translate(getPaddingLeft(), mCeiling + top);
            mSecondaryFixedHeader.draw(canvas);
            canvas.restore();
        } else {
            mSecondaryFixedHeader = null;
        }
    }

    /**
     * Only stores the value; it does not recompute the overlays or redraw. setPadding does both
     * after calling this.
     */
    public void setCeiling(int ceiling) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 11) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 11).accessFunc(11, new Object[]{ceiling}, this);


            return;

        }
        mCeiling = ceiling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 12) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 12).accessFunc(12, new Object[]{ev}, this);

        }
        // While rerouting, a DOWN goes both to the handle view and to the list. Later events go to
        // the handle view, and for a horizontal gesture the list then skips them and returns
        // false.
        if (mNeedHandleHorizontalTouchEvent) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (mHandleTouchView != null) {
                    mHandleTouchView.onTouchEvent(ev);
                }
            } else if (mHandleTouchView != null && !isScrollDirectionVertical) {
                mHandleTouchView.onTouchEvent(ev);
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Decides whether the first fixed group's header is shown by comparing the adapter position
     * one past the first visible row with the group's endIndex. With 1 header view and endIndex 5:
     * firstVisibleItem 4 gives 4, which is below 5, so nothing is shown. firstVisibleItem 5 gives
     * 5, so the header shows only once the top child's bottom is above mCeiling. firstVisibleItem
     * 6 gives 6, so it is shown. It is only called from privateOnScroll after at least two
     * children exist, so getChildAt(0) is present.
     */
    private void handleFixedHeader(GroupListAdapter adapter, int firstVisibleItem) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 13) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 13).accessFunc(13, new Object[]{adapter, firstVisibleItem}, this);


            return;

        }
        AdapterInfo adapterInfo = adapter.getFirstFixedAdapterInfoAfter(0);
        if (adapterInfo == null) {
            mFixedHeader = null;
            return;
        }
        // A group is refreshed only on its first call as the current fixed group, not on every
        // scroll.
        boolean shouldChanged = adapterInfo != lastFix;

        lastFix = adapterInfo;
        long start = System.currentTimeMillis();
        if (shouldChanged) {
            adapterInfo.handleDisplayPinndHeader();
        }
        long diff = System.currentTimeMillis() - start;

        if (firstVisibleItem - getHeaderViewsCount() + 1 == adapterInfo.endIndex) {
            if (getChildAt(0).getBottom() >= mCeiling) {
                mFixedHeader = null;
                return;
            }
        } else if (firstVisibleItem - getHeaderViewsCount() + 1 < adapterInfo.endIndex) {
            mFixedHeader = null;
            return;
        }
        View pinnedHeader;

        pinnedHeader = adapterInfo.mPinnedHeaderView;

        mFixedHeader = adapterInfo.mPinnedHeaderView;

        if (pinnedHeader == null) {
            mFixedHeader = null;
            return;
        }
        // A hidden pinned view is treated as if no fixed header existed, so nothing is drawn or
        // hit-tested there.
        if (pinnedHeader.getVisibility() != VISIBLE) {
            mFixedHeader = null;
            return;
        }
        mFixedHeader = pinnedHeader;
        // The view is attached and forced visible. Its rect takes the group's mHeaderView measured
        // size, not the pinned view's own size.
        dispatchAttach(mFixedHeader);
        mFixedHeader.setVisibility(View.VISIBLE);
        int rectHeaderHight = adapterInfo.mHeaderView.getMeasuredHeight();
        mFixedHeaderRect.set(0, 0, adapterInfo.mHeaderView.getMeasuredWidth(), rectHeaderHight);

    }

    public void setRealFixedHeaderHeight(int nRealHeaderHt) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 14) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 14).accessFunc(14, new Object[]{nRealHeaderHt}, this);


            return;

        }
    }

    /**
     * the first item that is at least thresHold pixels below the top of the list
     */
    private int indexOfFirstItemBelow(int thresHold) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 15) != null) {

            return (Integer) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 15).accessFunc(15, new Object[]{thresHold}, this);

        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getBottom() >= thresHold) {
                return i;
            }
        }
        return -1;
    }

    /**
     * converts a child index into an adapter position
     */
    private int getPositionOfView(int positionInWindow) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 16) != null) {

            return (Integer) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 16).accessFunc(16, new Object[]{positionInWindow}, this);

        }

        return getFirstVisiblePosition() + positionInWindow;
    }

    /**
     * Turns the threshold into an adapter position by removing header views, then returns the
     * first group from there on that has a header and a pinned view and is not fixed. It returns
     * null if there is none. It casts mRawAdapter, so it relies on privateOnScroll's
     * GroupListAdapter check.
     */
    private AdapterInfo getFirstPinnedAdapterInfoBelow(int thresHold) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 17) != null) {

            return (AdapterInfo) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 17).accessFunc(17, new Object[]{thresHold}, this);

        }
        int keyPos = getPositionOfView(indexOfFirstItemBelow(thresHold)) - getHeaderViewsCount();

        GroupListAdapter adapter = ((GroupListAdapter) mRawAdapter);
        boolean hasFixedHeader = false;
        for (AdapterInfo info : adapter.getAdapterInfos(keyPos, Integer.MAX_VALUE)) {
            if (info.mHasHeader && info.mPinnedHeaderView != null && !info.mIsFixedHeader) {
                if (!hasFixedHeader || info.mIsFixedHeader) {
                    return info;
                }
            }
        }
        return null;

    }

    /**
     * Returns null when the position is off screen. privateOnScroll then treats a missing top as
     * above the screen and a missing bottom as below it.
     */
    private View getViewAtPosition(int position) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 18) != null) {

            return (View) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 18).accessFunc(18, new Object[]{position}, this);

        }
        int childPos = position - getFirstVisiblePosition();
        View child;
        if (childPos >= 0 && childPos < getChildCount()) {
            child = getChildAt(childPos);
        } else {
            child = null;
        }
        return child;
    }

    /**
     * Recomputes the fixed header, the stack height, the pinned section header, its rect and
     * mOffsetY, in that order. The stack height depends on the fixed header just chosen, and the
     * pinned choice depends on the stack height.
     */
    private void privateOnScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 19) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 19).accessFunc(19, new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this);


            return;

        }
        // With fewer than two children the previous overlay state is left as it was.
        if (getChildCount() < 2) {
            return;
        }
        // notify the pinned header view
        if (!(mRawAdapter instanceof GroupListAdapter)) {
            return;
        }
        final GroupListAdapter adapter = (GroupListAdapter) mRawAdapter;

        handleFixedHeader(adapter, firstVisibleItem);
        // Bottom of the overlay stack. For example, ceiling 100, fixed 60 and secondary 40 give
        // 300, and rows above that line count as covered.
        int fixedHeader = mCeiling + (mFixedHeader == null ? 0 : mFixedHeaderRect.height());
        if (isDrawSecondaryFixedHeader()) {
            fixedHeader += mSecondaryFixedHeaderRect.height();
        }
        AdapterInfo adapterInfo = getFirstPinnedAdapterInfoBelow(fixedHeader);
        if (adapterInfo == null) {
            mPinnedHeader = null;
            mOffsetY = 0;
            return;
        }
        // Group indexes are shifted by the header view count so they match list positions. For
        // example, startIndex 3 and endIndex 8 with 1 header view span 4 to 9, and the covered row
        // must fall in that span or the pinned header is cleared.
        int startPos = adapterInfo.startIndex + getHeaderViewsCount();
        int endPos = adapterInfo.endIndex + getHeaderViewsCount();
        int keyPos = getPositionOfView(indexOfFirstItemBelow(fixedHeader));
        // out of pinned header scope, disable pinned header
        if (!(startPos <= keyPos && endPos >= keyPos)) {
            mPinnedHeader = null;
            mOffsetY = 0;
            return;
        }
        View sectionBottomView = getViewAtPosition(endPos);
        View sectionTopView = getViewAtPosition(startPos);

        // An off-screen top counts as scrolled above, so the header pins. An off-screen bottom
        // counts as far below, so mOffsetY stays 0.
        int top = sectionTopView != null ? sectionTopView.getTop() : Integer.MIN_VALUE;
        int bottom = sectionBottomView != null ? sectionBottomView.getBottom() : Integer.MAX_VALUE;

        // The header pins only once the section's first row reaches the stack bottom or goes above
        // it.
        mPinnedHeader = top <= fixedHeader ? adapterInfo.mPinnedHeaderView : null;
        boolean shouldChanged = mPinnedHeader != mLastPinnedHeader;
        if (shouldChanged) {
            mLastPinnedHeader = mPinnedHeader;
        }
        if (shouldChanged) {
            adapterInfo.handleDisplayPinndHeader();
        }
        // Only a visible pinned view is attached and re-measured. A hidden one keeps its old rect
        // and still fails the visibility check in isTouchHeader.
        if (mPinnedHeader != null) {
            if (mPinnedHeader.getVisibility() == VISIBLE) {
                dispatchAttach(mPinnedHeader);
                setPinnedHeaderRectSize(adapterInfo);
            }
        }
        // Logs measured sizes only in the test environment. After it, mOffsetY is derived from the
        // section bottom as described at the field.
        printHeadViewMesureSizeForTest(adapterInfo);
        // morph pinned header, * - bottom child
        mOffsetY = Math.min(0, bottom - fixedHeader - mPinnedHeaderRect.height());
    }

    /***
     * 按adapterInfo记录的头部View尺寸设置悬浮头区域
     * @param adapterInfo
     */
    private void setPinnedHeaderRectSizeBySelfHeadView(AdapterInfo adapterInfo) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 20) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 20).accessFunc(20, new Object[]{adapterInfo}, this);


            return;

        }
        if (adapterInfo != null && adapterInfo.mHeaderView != null && mPinnedHeaderRect != null) {
            mPinnedHeaderRect.set(0, 0, adapterInfo.mHeaderView.getMeasuredWidth(), adapterInfo.mHeaderView.getMeasuredHeight());
        }
    }

    /***
     * 重新测量并设置悬浮头区域
     *
     * @param adapterInfo
     */
    private void setPinnedHeaderRectSize(AdapterInfo adapterInfo) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 21) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 21).accessFunc(21, new Object[]{adapterInfo}, this);


            return;

        }

        if (mPinnedHeader != null && mPinnedHeaderRect != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {//4.4及以下使用adapterInfo记录的View尺寸

                setPinnedHeaderRectSizeBySelfHeadView(adapterInfo);

            } else { //4.4以上按屏宽重新测量mPinnedHeader，高度使用MeasureSpec.UNSPECIFIED模式

                HotelUtils.ScreenSizeMode screenSizeMode = HotelUtils.getScreenSize(mPinnedHeader.getContext());
                if (screenSizeMode != null) {
                    int widthSpec = MeasureSpec.makeMeasureSpec(screenSizeMode.screenWidth, MeasureSpec.AT_MOST);
                    int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    mPinnedHeader.measure(widthSpec, heightSpec);

                    //强制设定当前宽高
                    mPinnedHeaderRect.set(0, 0, mPinnedHeader.getMeasuredWidth(), mPinnedHeader.getMeasuredHeight());
                }


            }
        }
    }

    private void printHeadViewMesureSizeForTest(AdapterInfo adapterInfo) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 22) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 22).accessFunc(22, new Object[]{adapterInfo}, this);


            return;

        }
        if (Env.isTestEnv() && adapterInfo != null && adapterInfo.mHeaderView != null && mPinnedHeader != null) {
            Log.e("devuser", "mPinnedHeader      MeasuredWidth: " + mPinnedHeader.getMeasuredWidth() + "  MeasuredHeight: " + mPinnedHeader.getMeasuredHeight());
            Log.e("devuser", "firstAdapter.mHeaderView MeasuredHeight: " + adapterInfo.mHeaderView.getMeasuredHeight());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 23) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 23).accessFunc(23, new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this);


            return;

        }
        // The superclass handles the scroll first, then the overlays are recomputed for the new
        // first visible row.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        privateOnScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * Sends a CANCEL copy so that a header not receiving the gesture drops any pressed state. The
     * original event is left unchanged, and a null view is ignored.
     */
    private void sendCancelEvent(View view, MotionEvent ev) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 24) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 24).accessFunc(24, new Object[]{view, ev}, this);


            return;

        }
        if (view != null) {
            MotionEvent ev2 = MotionEvent.obtain(ev);
            ev2.setAction(MotionEvent.ACTION_CANCEL);
            view.dispatchTouchEvent(ev2);
            ev2.recycle();
        }

    }

    /**
     * Routes the CANCEL copy through the superclass dispatch, so rows and list scrolling drop the
     * DOWN that a header took.
     */
    private void sendCancelEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 25) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 25).accessFunc(25, new Object[]{ev}, this);


            return;

        }
        MotionEvent ev2 = MotionEvent.obtain(ev);

        ev2.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev2);
        ev2.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 26) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 26).accessFunc(26, new Object[]{ev}, this);

        }
        // Coordinates are recorded before anything else so that the direction test below sees this
        // event's values.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                hasLuxImageMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                hasLuxImageMoved = true;
                break;
            default:
                break;
        }

        // The presenter sees every event before any rerouting, but only while mIsLuxHotel is set.
        if (mLuxHeaderRestoreAnimationPresenter != null && mIsLuxHotel)
            mLuxHeaderRestoreAnimationPresenter.dispatchTouchEvent(ev);

        /* 高星酒店 悬浮头滚动事件刷新 start */
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mIsLuxHotel)
            mNeedHandleHorizontalTouchEvent = downY + DeviceUtil.getPixelFromDip(50f) < mImageLocationY;

        // The direction is fixed on the first move of a gesture and kept until the next DOWN.
        if (lastAction == MotionEvent.ACTION_DOWN && ev.getAction() == MotionEvent.ACTION_MOVE) {
            isScrollDirectionVertical = Math.abs(moveY - downY) > Math.abs(moveX - downX);
        }

        lastAction = ev.getAction();


        // A DOWN is sent both to the handle view and through the normal path. Later events that
        // are horizontal, or that have no move yet, go only to the handle view, and the method
        // returns false before the headers or rows see them.
        if (mNeedHandleHorizontalTouchEvent) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (mHandleTouchView != null) {
                    mHandleTouchView.dispatchTouchEvent(ev);
                }
            } else if (mHandleTouchView != null && (!isScrollDirectionVertical || !hasLuxImageMoved)) {
                mHandleTouchView.dispatchTouchEvent(ev);
                return false;
            }
        }
        /* 高星酒店 悬浮头滚动事件刷新 end */

        if (mLuxHeaderRestoreAnimationPresenter != null && mIsLuxHotel)
            mLuxHeaderRestoreAnimationPresenter.postDispatchTouchEvent(ev);

        // dispatch touch event to the touched header as well, so it can
        // change its state. The event is shifted up by the header's offset.
        boolean handled = false;
        // The fixed header is tested first, so where it overlaps the pinned header the fixed one
        // wins.
        boolean isFixed = isTouchFixedHeader(ev);
        if (isFixed) {
            dispatchAttach(mFixedHeader);
        } else {
            handled = isTouchHeader(ev);
            if (handled) {
                dispatchAttach(mPinnedHeader);
            }
        }
        // The superclass always receives the event. Afterwards, headers that were not touched get
        // a CANCEL so they cannot stay pressed.
        boolean ret = super.dispatchTouchEvent(ev);
        if (!isFixed && !handled) {
            sendCancelEvent(mPinnedHeader, ev);
            sendCancelEvent(mFixedHeader, ev);
        } else {
            // we don't want ListView to send cancel
            // event when pinned header response down
            // event.

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // When a header takes the DOWN, the rows get a CANCEL so that a row under the
                // header does not also become pressed.
                sendCancelEvent(ev);
            }
            if (isFixed) {
                // Shifts the event up by the ceiling so the fixed header receives coordinates
                // relative to its own top.
                ret = dispatchToHeader(mFixedHeader, ev, -mCeiling);
                sendCancelEvent(mPinnedHeader, ev);
            } else if (handled) {
                // Same offset as isTouchHeader uses. For example, ceiling 100, mOffsetY 0, fixed
                // 60 and secondary 40 give -200, so a touch at y 230 arrives at y 30.
                int fixedoffset = -(mCeiling + mOffsetY);
                if (mFixedHeader != null && mOffsetY <= 0) {
                    fixedoffset -= mFixedHeaderRect.height();
                }
                if (isDrawSecondaryFixedHeader() && mOffsetY <= 0) {
                    fixedoffset -= mSecondaryFixedHeaderRect.height();
                }
                ret = dispatchToHeader(mPinnedHeader, ev, fixedoffset);
                sendCancelEvent(mFixedHeader, ev);

            }
        }
        return ret;
    }

    /**
     * While rerouting, the handle view's intercept logic sees a DOWN, and a horizontal gesture
     * stops here with false. A touch on either header is intercepted, so dispatchTouchEvent can
     * hand it to that header rather than to the rows.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 27) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 27).accessFunc(27, new Object[]{ev}, this);

        }

        if (mNeedHandleHorizontalTouchEvent) {

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (mHandleTouchView != null) {
                    ((PullToRefreshBase) mHandleTouchView).onInterceptTouchEvent(ev);
                }
            } else if (mHandleTouchView != null && !isScrollDirectionVertical) {
                ((PullToRefreshBase) mHandleTouchView).onInterceptTouchEvent(ev);
                return false;
            }
        }


        if (isTouchFixedHeader(ev) || isTouchHeader(ev)) {
            // we need to intercept event only for pinned header
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    private boolean isTouchFixedHeader(MotionEvent ev) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 28) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 28).accessFunc(28, new Object[]{ev}, this);

        }
        if (mFixedHeader == null || mFixedHeader.getVisibility() != VISIBLE) { // ignore
            return false;
        } else {
            // Converts to the fixed header's own coordinates. For example, ceiling 100 and rect
            // height 60 accept y values from 100 up to 159.
            int x = (int) ev.getX(), y = ((int) ev.getY()) - mCeiling;
            return mFixedHeaderRect.contains(x, y);
        }
    }

    private boolean isTouchHeader(MotionEvent ev) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 29) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 29).accessFunc(29, new Object[]{ev}, this);

        }
        if (mPinnedHeader == null || mPinnedHeader.getVisibility() != VISIBLE) { // ignore
            return false;
        } else {
            // Removes the same offsets that dispatchDraw applies. For example, ceiling 100, offset
            // -30 and fixed 60 make a touch at y 150 test as y 20.
            int x = (int) ev.getX(), y = ((int) ev.getY()) - mCeiling - mOffsetY;
            if (mFixedHeader != null && mOffsetY <= 0) {
                y -= mFixedHeaderRect.height();
            }
            if (isDrawSecondaryFixedHeader() && mOffsetY <= 0) {
                y -= mSecondaryFixedHeaderRect.height();
            }
            return mPinnedHeaderRect.contains(x, y);
        }
    }

    /**
     * Delivers a shifted copy, and after an UP also sends a CANCEL to clear pressed state. It
     * invalidates because the header is painted by this list, not by its own parent. A null header
     * returns false.
     */
    private boolean dispatchToHeader(View header, MotionEvent ev, int offset) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 30) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 30).accessFunc(30, new Object[]{header, ev, offset}, this);

        }
        boolean ret = false;
        if (header != null) {
            MotionEvent ev2 = MotionEvent.obtain(ev);
            ev2.offsetLocation(0, offset);
            ret = header.dispatchTouchEvent(ev2);
            if (ev2.getAction() == MotionEvent.ACTION_UP) {
                sendCancelEvent(header, ev2);
            }
            invalidate();
            ev2.recycle();
        }
        return ret;
    }

    /**
     * Loads the framework's nested View$AttachInfo type by name and returns null if it is not
     * found.
     */
    private Class<?> getAttachInfoClass() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 31) != null) {

            return (Class<?>) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 31).accessFunc(31, new Object[]{}, this);

        }
        try {
            return Class.forName("android.view.View$AttachInfo");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the private mAttachInfo field by reflection. It returns null when the view is not
     * attached or the reflection fails.
     */
    private Object getAttachInfo(View v) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 32) != null) {

            return (Object) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 32).accessFunc(32, new Object[]{v}, this);

        }
        Object attachInfo;
        try {
            Field mAttachInfoField = View.class.getDeclaredField("mAttachInfo");
            mAttachInfoField.setAccessible(true);

            attachInfo = mAttachInfoField.get(v);

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
        return attachInfo;
    }

    // attaches a header view that is not a child to this list's window via reflection
    private void dispatchAttach(View view) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 33) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 33).accessFunc(33, new Object[]{view}, this);


            return;

        }

        // Does nothing if the view already has attach info or this list is not attached itself.
        // Otherwise it calls View.dispatchAttachedToWindow with this list's attach info and a
        // visibility of 0. Any failure is printed and ignored.
        try {
            Object attachInfo = getAttachInfo(view);
            if (null != attachInfo) {
                return;
            }
            attachInfo = getAttachInfo(this);
            if (null == attachInfo) {
                return;
            }
            Class<?> attachInfoClass = getAttachInfoClass();
            if (null == attachInfoClass) {
                return;
            }
            Method attachm = View.class.getDeclaredMethod("dispatchAttachedToWindow", attachInfoClass, int.class);
            attachm.setAccessible(true);
            attachm.invoke(view, attachInfo, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ListView will recycle detached view
    @Override
    protected void removeDetachedView(View child, boolean animate) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 34) != null) {

            // Booleans are forwarded to accessFunc as the bytes 1 or 0.
            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 34).accessFunc(34, new Object[]{child, (byte) (animate ? 1 : 0)}, this);


            return;

        }
        // we need to intercept header view recycle
        if (!"header".equals(child.getTag())) {
            super.removeDetachedView(child, animate);
        }
    }

    /**
     * The top padding becomes the ceiling. The overlays are then recomputed at once from the
     * current visible range instead of waiting for a scroll, and the list is redrawn.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 35) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 35).accessFunc(35, new Object[]{left, top, right, bottom}, this);


            return;

        }
        super.setPadding(left, top, right, bottom);
        setCeiling(top);
        privateOnScroll(this, getFirstVisiblePosition(), getLastVisiblePosition() - getFirstVisiblePosition() + 1, getCount());
        invalidate();
    }

    @Override
    public void smoothScrollToPositionFromTop(int position, int offset, int duration) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 36) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 36).accessFunc(36, new Object[]{position, offset, duration}, this);


            return;

        }
        // The ceiling is added so the target row lands below the overlay area. For example, offset
        // 20 with ceiling 100 scrolls the row's top to 120; with a ceiling of 0 the offset passes
        // through unchanged.
        super.smoothScrollToPositionFromTop(position, mCeiling != 0 ? offset + mCeiling : offset, duration);
    }

    @Override
    public void setSelectionFromTop(int position, int offset) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 37) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 37).accessFunc(37, new Object[]{position, offset}, this);


            return;

        }
        // Same ceiling shift as the smooth scroll, applied to an immediate jump.
        super.setSelectionFromTop(position, mCeiling != 0 ? offset + mCeiling : offset);

    }

    @Override
    public void smoothScrollToPositionFromTop(int position, int offset) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 38) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 38).accessFunc(38, new Object[]{position, offset}, this);


            return;

        }
        super.smoothScrollToPositionFromTop(position, mCeiling != 0 ? offset + mCeiling : offset);
    }

    /**
     * Set only through setSecondaryFixedHeader. It is reset to null whenever measuring fails or
     * the view has no context, so a later draw never uses an unmeasured view.
     */
    private View mSecondaryFixedHeader;//二级筛选吸顶View


    /**
     * 设置二级筛选吸顶View
     *
     * @param view
     */
    public void setSecondaryFixedHeader(View view) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 39) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 39).accessFunc(39, new Object[]{view}, this);


            return;

        }
        // Measures right away only when a different non-null view is given; passing the same view
        // again keeps its current rect. A failure or exception while measuring leaves the field
        // null.
        View tmp = mSecondaryFixedHeader;
        mSecondaryFixedHeader = view;
        if (mSecondaryFixedHeader != null && mSecondaryFixedHeader.getContext() != null) {
            if (mSecondaryFixedHeader != tmp) {
                try {
                    boolean bRet = layoutSecondaryFixedHeader();
                    if (!bRet) {
                        mSecondaryFixedHeader = null;
                    }

                } catch (Exception e) {
                    mSecondaryFixedHeader = null;
                }
            }
        } else {
            mSecondaryFixedHeader = null;
        }


    }

    /**
     * Measures with the width capped at the screen width and the height capped at 100dp, lays the
     * view out at the origin, and attaches it. It returns false when there is no context or no
     * screen size, and callers then drop the view.
     */
    private boolean layoutSecondaryFixedHeader() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 40) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 40).accessFunc(40, new Object[]{}, this);

        }
        if (mSecondaryFixedHeader == null || null == mSecondaryFixedHeader.getContext()) {
            return false;
        }
        HotelUtils.ScreenSizeMode screenSizeMode = HotelUtils.getScreenSize(mSecondaryFixedHeader.getContext());
        if (screenSizeMode == null) {
            return false;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(screenSizeMode.screenWidth, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(DeviceUtil.getPixelFromDip(100f), MeasureSpec.AT_MOST);//设置MeasureSpec为AT_MOST模式，最高100dp
        mSecondaryFixedHeader.measure(widthSpec, heightSpec);

        mSecondaryFixedHeaderRect.set(0, 0, mSecondaryFixedHeader.getMeasuredWidth(), mSecondaryFixedHeader.getMeasuredHeight());
        mSecondaryFixedHeader.layout(mSecondaryFixedHeaderRect.left, mSecondaryFixedHeaderRect.top, mSecondaryFixedHeaderRect.right, mSecondaryFixedHeaderRect.bottom);
        dispatchAttach(mSecondaryFixedHeader);
        return true;
    }

    /**
     * Only sets the flag. The secondary header still needs a view and a visible fixed header
     * before it is drawn or counted in offsets.
     */
    public void setIsShowSecondaryFixedHeader(boolean isShow) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 41) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 41).accessFunc(41, new Object[]{(byte) (isShow ? 1 : 0)}, this);


            return;

        }
        mIsShowSecondaryFixedHeader = isShow;

    }

    /**
     * Because a fixed header is required, the secondary header appears, and shifts the pinned
     * header and touch offsets, only while a fixed header is shown.
     */
    private boolean isDrawSecondaryFixedHeader() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 42) != null) {

            return (Boolean) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 42).accessFunc(42, new Object[]{}, this);

        }
        return mIsShowSecondaryFixedHeader && mSecondaryFixedHeader != null && mFixedHeader != null;
    }

    //得到吸顶View的底部距离顶部的距离，没有则返回 -1

    public int getFixedHeaderBottom() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 43) != null) {

            return (Integer) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 43).accessFunc(43, new Object[]{}, this);

        }
        // A zero-height rect also gives -1. Otherwise, for example, height 60 under ceiling 100
        // gives 160.
        return (mFixedHeader != null && mFixedHeaderRect != null && mFixedHeaderRect.height() != 0) ? (mFixedHeaderRect.height() + mCeiling) : -1;
    }

    /**
     * Reports the measured height only when anchoring is told not to ignore it, and 0 otherwise.
     */
    public int getSecondaryFixedHeaderHeight() {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 44) != null) {

            return (Integer) ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 44).accessFunc(44, new Object[]{}, this);

        }
        return mIsIgnoreSecondaryFixedHeaderHeightWhenAnchor ? 0 : mSecondaryFixedHeaderRect.height();
    }

    /**
     * 定位功能，是否忽略二级筛选高度，默认忽略
     *
     * @param isIgnore true:忽略定位时二级筛选的高度,false:不忽略定位时二级筛选的高度
     */
    public void setWeatherIgnoreSecondaryFixedHeaderHeightWhenAnchor(boolean isIgnore) {
        // Changes only what getSecondaryFixedHeaderHeight reports; drawing and hit tests are
        // unaffected.
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 45) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 45).accessFunc(45, new Object[]{(byte) (isIgnore ? 1 : 0)}, this);


            return;

        }
        mIsIgnoreSecondaryFixedHeaderHeightWhenAnchor = isIgnore;
    }


    /**
     * 提供ListView 的header原图在Y轴的位置信息
     */
    public void upDataImageLocationY(int mImageLocationY) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 46) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 46).accessFunc(46, new Object[]{mImageLocationY}, this);


            return;

        }
        // Only read on ACTION_DOWN while mIsLuxHotel is set, so it needs to be current before the
        // gesture starts.
        this.mImageLocationY = mImageLocationY;
    }

    /**
     * Turns on presenter feeding and the down-time recomputation of
     * mNeedHandleHorizontalTouchEvent. Clearing it leaves that flag at its last value.
     */
    public void setIsLuxHotel(boolean bLuxHotel) {
        if (ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 47) != null) {

            ASMUtils.getInterface("1b81d546dcb4bd87adfdd02bac016d18", 47).accessFunc(47, new Object[]{(byte) (bLuxHotel ? 1 : 0)}, this);


            return;

        }
        this.mIsLuxHotel = bLuxHotel;
    }
}

/*
 * Slides a top bar and a bottom bar out of view while the finger drags the list content upward,
 * and slides them back in on a downward drag, when the list reaches its first or last item, or
 * 1200 ms after touch and scrolling come to rest. The constructors register the helper as the
 * list's touch and scroll listener: onTouch reads drag direction, onScroll handles the list ends,
 * and onScrollStateChanged schedules delayed reshows. Both scroll callbacks are also passed on to
 * an optional image-loading listener. Each bar has a running-animator field that blocks
 * overlapping drag animations, and a hide-animator field that lets reaching a list end reverse a
 * hide still in progress. For the two pinned-header list types, the top bar's offset is also
 * applied to the pinned header's top position on every frame.
 */
package ctrip.android.hotel.view.UI.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ctrip.android.asyncimageloader.core.listener.PauseOnScrollListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import ctrip.android.hotel.view.UI.detail.adapter.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;

public class HotelTopAndBottomBarListViewHelper implements View.OnTouchListener, AbsListView.OnScrollListener {

    /**
     * Length of every slide-in and slide-out animation, in milliseconds.
     */
    private static final int DURATION_MS = 250;

    private ListView mListView;
    private View mTopBarView;
    private View mBottomBarView;
    private PauseOnScrollListener mPauseOnScrollListener; // 图片滚动处理listener

    private Handler mHandler;
    /**
     * Non-null while a top-bar animation runs and cleared in its end listener;
     * doTopAndBottomAnimation starts nothing for the top bar while it is set.
     */
    private Animator mLastTopAnimator;
    private Animator mLastBottomAnimator;
    /**
     * Set only while the top bar is sliding out, so onScroll can tell that a bar still marked
     * VISIBLE is actually leaving and bring it back.
     */
    private Animator mLastHideTopAnimator;
    private Animator mLastHideBottomAnimator;
    /**
     * -1 means no drag baseline; because onTouch tests mLastY > 0, a previous y of exactly 0 also
     * skips direction detection for one move.
     */
    private float mLastY = -1;
    /**
     * True while the list is not idle; on touch up it defers the reshow to onScrollStateChanged,
     * which schedules it once the fling stops.
     */
    private boolean mScrolling = false;

    private boolean isOverseaHotel = false;

    /**
     * Installs this helper as the list's only touch and scroll listener, replacing any set before;
     * the Handler is created on the calling thread and must be built where a Looper exists.
     */
    public HotelTopAndBottomBarListViewHelper(ListView mListView) {
        this.mListView = mListView;
        this.mListView.setOnTouchListener(this);
        this.mListView.setOnScrollListener(this);
        this.mHandler = new Handler();
    }

    /**
     * Same wiring as the other constructor, plus scroll callbacks forwarded to
     * pauseOnScrollListener, which may be null.
     */
    public HotelTopAndBottomBarListViewHelper(ListView mListView, PauseOnScrollListener pauseOnScrollListener) {
        this.mListView = mListView;
        this.mListView.setOnTouchListener(this);
        this.mListView.setOnScrollListener(this);
        this.mHandler = new Handler();
        this.mPauseOnScrollListener = pauseOnScrollListener;
    }

    /**
     * Cancels pending delayed reshows only; animations already running keep going.
     */
    public void removeCallback(){
        mHandler.removeCallbacks(mShowTopBarRunnable);
        mHandler.removeCallbacks(mShowBottomBarRunnable);
    }

    /**
     * 是否是海外酒店，是则滚动停止时只恢复显示底部栏
     */
    public void isOverseaHotel(boolean isOverseaHotel){
        this.isOverseaHotel = isOverseaHotel;
    }

    /**
     * Clearing the top bar also drops a queued top reshow; the queued tasks null-check the views
     * anyway.
     */
    public void setTopBarView(View view) {
        this.mTopBarView = view;
        if (this.mTopBarView == null) {
            mHandler.removeCallbacks(mShowTopBarRunnable);
        }
    }

    public void setBottomBarView(View view) {
        this.mBottomBarView = view;
    }

    public void showTopBar() {
        // Only the top bar is shown here, and a pending top reshow is dropped.
        mHandler.removeCallbacks(mShowTopBarRunnable);
        if (this.mTopBarView != null && this.mTopBarView.getVisibility() != View.VISIBLE) {
            topViewInAnimation();
        }
    }

    public void cancelShowTopBarTask(){
        mHandler.removeCallbacks(mShowTopBarRunnable);
    }

    /**
     * A positive action shows bars that are GONE; a negative action hides them, each only while
     * that bar has no animation running. The top bar hides only when neither list end is in view;
     * the bottom bar hides whenever the last item is not visible. Example: 20 items with positions
     * 0–6 shown, an upward drag hides only the bottom bar.
     */
    private void doTopAndBottomAnimation(int action) {
        if (action > 0) {
            if (mLastTopAnimator == null && this.mTopBarView != null && this.mTopBarView.getVisibility() == View.GONE) {
                topViewInAnimation();
            }
            if (mLastBottomAnimator == null && this.mBottomBarView != null && this.mBottomBarView.getVisibility() == View.GONE) {
                bottomViewInAnimation();
            }
        } else if (action < 0) {
            if (mLastTopAnimator == null && this.mListView.getFirstVisiblePosition() > 0 && this.mListView.getLastVisiblePosition() < this.mListView.getCount() - 1 && this.mTopBarView != null && this.mTopBarView.getVisibility() == View.VISIBLE) {
                topViewOutAnimation();
            }
            if (mLastBottomAnimator == null && this.mListView.getLastVisiblePosition() < this.mListView.getCount() - 1 && this.mBottomBarView != null && this.mBottomBarView.getVisibility() == View.VISIBLE) {
                bottomViewOutAnimation();
            }
        }
    }

    /**
     * Every caller checks that mTopBarView is non-null before calling. The bar is made VISIBLE
     * when the slide starts, and on end the pinned header returns to the list's padding top.
     */
    private void topViewInAnimation() {
        if (mLastTopAnimator != null) {
            mLastTopAnimator.cancel();
        }
        // Slides from one bar height above its place down to 0; if the bar has not been laid out,
        // its height is 0 and nothing visibly moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mTopBarView, "translationY", -this.mTopBarView.getHeight(), 0);
        animator.setDuration(DURATION_MS);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTopBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLastTopAnimator = null;
                if (mListView instanceof PinnedHeaderCtripBottomRefreshListView) {
                    PinnedHeaderCtripBottomRefreshListView tempList = (PinnedHeaderCtripBottomRefreshListView) mListView;
                    tempList.setCeiling(tempList.getPaddingTop());
                } else if (mListView instanceof PinnedHeaderListView) {
                    PinnedHeaderListView tempList = (PinnedHeaderListView) mListView;
                    tempList.setPinnedHeaderMarginTop(tempList.getPaddingTop());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Moves the pinned header together with the bar on every frame.
        animator.addUpdateListener(new HeaderMarginUpdater());
        animator.start();
        this.mLastTopAnimator = animator;
    }

    private void topViewOutAnimation() {
        if (mLastTopAnimator != null) {
            mLastTopAnimator.cancel();
        }
        // Slides from its place up by its own height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mTopBarView, "translationY", 0, -this.mTopBarView.getHeight());
        animator.setDuration(DURATION_MS);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLastTopAnimator = null;
                mLastHideTopAnimator = null;
                // The bar can be cleared through setTopBarView(null) during the 250 ms slide.
                if(mTopBarView != null){
                    mTopBarView.setVisibility(View.GONE);
                    // Hidden state is carried by GONE, so translation is reset for the next
                    // slide-in, which starts from its own offset.
                    mTopBarView.setTranslationY(0);

                    if (mListView instanceof PinnedHeaderCtripBottomRefreshListView) {
                        PinnedHeaderCtripBottomRefreshListView tempList = (PinnedHeaderCtripBottomRefreshListView) mListView;
                        // Example: padding top 120 and bar height 120 give a ceiling of 0, so the
                        // pinned header sticks to the list's top edge.
                        tempList.setCeiling(tempList.getPaddingTop() - mTopBarView.getHeight());
                    } else if (mListView instanceof PinnedHeaderListView) {
                        PinnedHeaderListView tempList = (PinnedHeaderListView) mListView;
                        tempList.setPinnedHeaderMarginTop(tempList.getPaddingTop() - mTopBarView.getHeight());
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(new HeaderMarginUpdater());
        animator.start();
        this.mLastTopAnimator = animator;
        // Also recorded as the hide animator, so onScroll can reverse this slide at the top of the
        // list.
        this.mLastHideTopAnimator = animator;
    }

    /**
     * Slides up from one bar height below; no header updater, as the bottom bar does not affect
     * the pinned header.
     */
    private void bottomViewInAnimation() {
        if (mLastBottomAnimator != null) {
            mLastBottomAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mBottomBarView, "translationY", this.mBottomBarView.getHeight(), 0);
        animator.setDuration(DURATION_MS);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBottomBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLastBottomAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        this.mLastBottomAnimator = animator;
    }

    private void bottomViewOutAnimation() {
        if (mLastBottomAnimator != null) {
            mLastBottomAnimator.cancel();
        }
        // Slides down by its own height, out of view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mBottomBarView, "translationY", 0, this.mBottomBarView.getHeight());
        animator.setDuration(DURATION_MS);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLastBottomAnimator = null;
                mLastHideBottomAnimator = null;
                if(mBottomBarView != null){
                    mBottomBarView.setVisibility(View.GONE);
                    mBottomBarView.setTranslationY(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        this.mLastBottomAnimator = animator;
        this.mLastHideBottomAnimator = animator;
    }



    /**
     * Returns false so the list still receives the touch and scrolls normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float curY = event.getY();
                // Any move cancels queued reshows, so bars do not pop back mid-drag.
                mHandler.removeCallbacks(mShowTopBarRunnable);
                mHandler.removeCallbacks(mShowBottomBarRunnable);
                if (mLastY > 0) {
                    // Threshold is 5 px per event. Example: mLastY 300, curY 292 gives -8 and
                    // hides; curY 303 gives +3 and is ignored, yet mLastY still advances, so a
                    // drag slower than 5 px per event never toggles the bars.
                    if ((curY - mLastY) < -5) { // action up
                        doTopAndBottomAnimation(-1);
                    } else if ((curY - mLastY) > 5) { // action down
                        doTopAndBottomAnimation(1);
                    }
                }
                mLastY = curY;
                break;
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mHandler.removeCallbacks(mShowTopBarRunnable);
                mHandler.removeCallbacks(mShowBottomBarRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
            // If no fling follows the release, both bars are queued to reappear now, even for an
            // overseas hotel; otherwise the idle scroll state queues them.
            case MotionEvent.ACTION_UP:
                mLastY = -1;
                if (!mScrolling) {
                    postShowRunnable();
                }
                break;

        }
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With the first item in view, the top bar is shown at once, reversing a hide in progress,
        // and its delayed reshow is dropped.
        if (this.mListView.getFirstVisiblePosition() == 0) {
            mHandler.removeCallbacks(mShowTopBarRunnable);
            if (this.mTopBarView != null
                    && (this.mTopBarView.getVisibility() == View.GONE || this.mLastHideTopAnimator != null)) {
                topViewInAnimation();
            }
        }
        // Same for the bottom bar when the last item is in view.
        if (this.mListView.getLastVisiblePosition() == (totalItemCount - 1)) {
            mHandler.removeCallbacks(mShowBottomBarRunnable);
            if (this.mBottomBarView != null
                    && (this.mBottomBarView.getVisibility() == View.GONE || this.mLastHideBottomAnimator != null)) {
                bottomViewInAnimation();
            }
        }
        if(mPauseOnScrollListener != null){
            mPauseOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than idle, touch scroll or fling, counts as scrolling.
        mScrolling = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        if (!mScrolling) {
            if(!isOverseaHotel){
                postShowRunnable();
            }else {
                postShowBottomRunnable();
            }
        }
        if(mPauseOnScrollListener != null){
            mPauseOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Runs 1200 ms after rest; it rechecks visibility because a drag or list end may already have
     * shown the bar.
     */
    private Runnable mShowTopBarRunnable = new Runnable() {
        @Override
        public void run() {
            if (HotelTopAndBottomBarListViewHelper.this.mTopBarView != null
                    && HotelTopAndBottomBarListViewHelper.this.mTopBarView.getVisibility() != View.VISIBLE) {
                topViewInAnimation();
            }
        }
    };

    private Runnable mShowBottomBarRunnable = new Runnable() {
        @Override
        public void run() {
            if (HotelTopAndBottomBarListViewHelper.this.mBottomBarView != null
                    && HotelTopAndBottomBarListViewHelper.this.mBottomBarView.getVisibility() != View.VISIBLE) {
                bottomViewInAnimation();
            }
        }
    };

    /**
     * Removing first means repeated calls restart the 1200 ms wait instead of queuing extra tasks.
     */
    private void postShowRunnable() {
        mHandler.removeCallbacks(mShowTopBarRunnable);
        mHandler.removeCallbacks(mShowBottomBarRunnable);
        mHandler.postDelayed(mShowTopBarRunnable, 1200);
        mHandler.postDelayed(mShowBottomBarRunnable, 1200);
    }

    private void postShowBottomRunnable() {
        mHandler.removeCallbacks(mShowBottomBarRunnable);
        mHandler.postDelayed(mShowBottomBarRunnable, 1200);
    }

    /**
     * Pinned header top equals the bar's current translation plus the list's padding top. Example:
     * padding 120, bar height 120, value -60 halfway through a slide gives 60.
     */
    private class HeaderMarginUpdater implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The cast holds because the only animators given this listener are ofFloat animators,
            // which yield Float values.
            float curValue = (Float) animation.getAnimatedValue();
            if (mListView instanceof PinnedHeaderCtripBottomRefreshListView) {
                PinnedHeaderCtripBottomRefreshListView tempList = (PinnedHeaderCtripBottomRefreshListView) mListView;
                tempList.setCeiling((int) curValue + tempList.getPaddingTop());
            } else if (mListView instanceof PinnedHeaderListView) {
                PinnedHeaderListView tempList = (PinnedHeaderListView) mListView;
                tempList.setPinnedHeaderMarginTop((int) curValue + tempList.getPaddingTop());
            }
        }
    }
}

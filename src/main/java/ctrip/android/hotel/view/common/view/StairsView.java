/*
 * Implements a two-floor pull-down container. The upper view sits above the top edge, pushed up by
 * a negative top margin equal to its height, and the lower view is laid out directly below it.
 * Touch events pass through onInterceptTouchEvent and onTouchEvent to two handlers.
 * PullDownHandler drags the upper view down at half the finger's speed and, past a threshold,
 * animates it fully open. UpstairsTouchHandler animates it closed after an upward swipe once it is
 * fully open. The upper view's topMargin is the one piece of state every handler reads and writes,
 * from minus the height (folded) to zero (unfolded), and registered listeners are told about each
 * offset, start and completion.
 */
package ctrip.android.hotel.view.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class StairsView extends RelativeLayout {

    /**
     * Placeholder until initScreenSize replaces it with the system's scaled touch slop;
     * PullDownHandler uses it as the minimum downward travel before a pull is recognised.
     */
    private float touchSlop = DeviceUtil.getPixelFromDip(1);

    private View upStairsView;
    private View downStairsView;
    /**
     * Height of each floor in pixels, first taken from the screen size and then replaced by the
     * measured height in onMeasure; the upper view's folded topMargin is the negative of
     * upstairsHeight.
     */
    private int upstairsHeight;
    private int downstairsHeight;

    /**
     * Gates gesture recognition in onInterceptTouchEvent and the pull check in onTouchEvent; it
     * defaults to false, so nothing can be pulled until setTouchEnable(true) is called.
     */
    private boolean touchEnabled;
    private final PullDownHandler pullDownHandler = new PullDownHandler();
    private final UpstairsTouchHandler upstairsTouchHandler = new UpstairsTouchHandler();
    private StairsViewInterface stairsViewInterface;

    /**
     * Duplicates are allowed and each copy is notified; listeners should not add or remove
     * listeners inside a callback, because the notify loops walk this ArrayList with a for-each
     * iterator.
     */
    private final List<StairsViewStateListener> stateListeners = new ArrayList<>();

    public interface StairsViewStateListener {

        /**
         * 收起二楼
         */
        void onFoldUpstairsDoneEvent();

        /**
         * 展开二楼
         */
        void onUnFoldUpstairsDoneEvent();

        /**
         * 准备展开二楼动画
         */
        void onUnFoldUpstairsStartEvent();

        /**
         * 下拉偏移对应的回调
         *
         * @param currentOffset 当前偏移
         * @param threshold 能够展开二楼的阈值
         */
        void onPullDownOffset(int currentOffset, int threshold);

        /**
         * 展开二楼动画对应的回调
         *
         * @param currentOffset 当前偏移减去展开阈值
         */
        void onUnfoldUpstairsAnimation(int currentOffset);
    }

    /**
     * Asked on every downward move whether a pull may start; with no implementation set, pulling
     * is never recognised, though unfold() still works.
     */
    public interface StairsViewInterface {
        boolean isEnableUnfoldUpstairs();
    }

    /**
     * Every constructor ends in initScreenSize, which runs after the field initialisers, so
     * upstairsTouchHandler already exists when its threshold is set.
     */
    public StairsView(Context context) {
        super(context);
        initScreenSize(context);
    }

    public StairsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    public StairsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    public StairsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScreenSize(context);
    }

    /**
     * 设置是否可以响应手势
     */
    public void setTouchEnable(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * 添加楼层view监听
     *
     * @param stairsViewStateListener 楼层状态监听
     */
    public void addStairsViewStateListenerList(StairsViewStateListener stairsViewStateListener) {
        // Null is rejected here, so the list never holds null even though the notify loops still
        // skip it.
        if (stairsViewStateListener == null) {
            return;
        }
        stateListeners.add(stairsViewStateListener);
    }

    /**
     * 移除楼层view监听
     *
     * @param stairsViewStateListener 楼层状态监听
     */
    public void removeStairsViewStateListenerList(StairsViewStateListener stairsViewStateListener) {
        if (stairsViewStateListener == null) {
            return;
        }
        // Removes only the first matching registration if the same listener was added more than
        // once.
        stateListeners.remove(stairsViewStateListener);
    }

    public void setUpStairsView(View upStairsView) {
        // Each setter rebuilds all children, which also resets the upper view to the folded
        // position.
        this.upStairsView = upStairsView;
        refreshViews();
    }

    public void setDownStairsView(View downStairsView) {
        this.downStairsView = downStairsView;
        refreshViews();
    }

    public View getUpStairsView() {
        return upStairsView;
    }

    public void setStairsViewInterface(StairsViewInterface stairsViewInterface) {
        this.stairsViewInterface = stairsViewInterface;
    }

    public void requestFoldUpstairs() {
        // Folding only starts from the fully open state; a partly pulled view is left to
        // PullDownHandler's spring-back.
        if (!isUpstairsUnfoldCompletely()) {
            return;
        }
        upstairsTouchHandler.startFoldAnimation();
    }

    private boolean isUnfoldUpstairsEnabled() {
        // Without an interface the answer is false, which stops PullDownHandler from ever setting
        // pulling.
        if (stairsViewInterface == null) {
            return false;
        }
        return stairsViewInterface.isEnableUnfoldUpstairs();
    }

    /**
     * Sets how far the upper view must be revealed, in pixels, before the pull turns into the
     * automatic unfold; negative values are ignored, zero is accepted.
     */
    public void setShowWholeUpstairsAnimationOffset(int showWholeUpstairsAnimationOffset){
        pullDownHandler.setPullDownThreshold(showWholeUpstairsAnimationOffset);
    }

    private void initScreenSize(Context mContext) {
        // The screen height is only a first guess for both floors; onMeasure overwrites it once
        // the real height is known, and if no size is returned both stay at zero.
        HotelUtils.ScreenSizeMode screenSizeMode = HotelUtils.getScreenSize(mContext);
        if (screenSizeMode != null) {
            upstairsHeight = screenSizeMode.screenHeight;
            downstairsHeight = screenSizeMode.screenHeight;
        }
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        // The fold gesture needs ten slops of upward travel, e.g. a slop of 24 px gives a 240 px
        // threshold; a zero slop leaves the 3 dp default because setThreshold ignores values of
        // zero or less.
        upstairsTouchHandler.setThreshold(touchSlop * 10);
    }

    private void refreshViews() {
        // Clearing first means both views end up with no parent here, so the getParent checks
        // below pass for views already owned by this container and fail only for views attached
        // elsewhere.
        removeAllViews();

        if (upStairsView != null && upStairsView.getParent() == null) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // With height H the upper view gets height H and topMargin -H, so it lies entirely
            // above this container's top edge and revealing it means raising topMargin toward 0.
            if (upstairsHeight >= 0) {
                layoutParams.height = upstairsHeight;
                // 原点上移 1 个 upstairsHeight
                layoutParams.topMargin = -upstairsHeight;
            }
            addView(upStairsView, layoutParams);
            upStairsView.setId(R.id.hotel_stairs_view_up_id);
            // Removing before adding keeps a single registration of the detach listener no matter
            // how often the views are rebuilt.
            upStairsView.removeOnAttachStateChangeListener(attachStateListener);
            upStairsView.addOnAttachStateChangeListener(attachStateListener);
        }
        if (downStairsView != null && downStairsView.getParent() == null) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (upStairsView != null) {
                // Because the lower view is anchored below the upper one, changing the upper
                // view's topMargin moves both floors together.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.hotel_stairs_view_up_id);
            }
            if (downstairsHeight > 0) {
                layoutParams.height = downstairsHeight;
            }
            addView(downStairsView, layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A new positive height, such as 1800 px replacing a screen guess of 2000 px, resizes both
        // floors and rebuilds them before the parent measures, so children are measured with the
        // new layout params; that rebuild folds the upper view again.
        if (height != upstairsHeight && height > 0) {
            this.upstairsHeight = height;
            this.downstairsHeight = height;
            refreshViews();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isUpstairsUnfoldCompletely() {
        if (upStairsView != null && upStairsView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) upStairsView.getLayoutParams();
            // topMargin 不小于 0 时二楼完全展开
            return layoutParams.topMargin >= 0;
        }
        // No upper view, or layout params of another type, counts as not unfolded.
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        boolean interceptEvent = false;
        switch (event.getAction()) {
            // Both handlers record the touch-down position, since which one acts is only decided
            // on each move by the current fold state.
            case MotionEvent.ACTION_DOWN:
                pullDownHandler.handleInterceptEvent(event);
                upstairsTouchHandler.handleInterceptEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // While not fully open, moves can start a pull; once fully open, moves can only
                // trigger the upward fold.
                if (!isUpstairsUnfoldCompletely()) {
                    pullDownHandler.handleInterceptEvent(event);
                } else {
                    upstairsTouchHandler.handleInterceptEvent(event);
                }
                break;
            default:
                break;
        }
        // Once a pull is under way or an animation is running, the whole gesture is taken from the
        // children, so later moves arrive in onTouchEvent.
        if (pullDownHandler.isPullingOrAnimating() || upstairsTouchHandler.isAnimating() || super.onInterceptTouchEvent(event)) {
            interceptEvent = true;
        }
        return interceptEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-pointer actions fall to the default branch and are
        // ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (touchEnabled && !isUpstairsUnfoldCompletely()) {
                    // When no child consumed the gesture, moves come straight here without passing
                    // onInterceptTouchEvent, so the pull check is repeated to still recognise a
                    // pull.
                    pullDownHandler.handleInterceptEvent(event);
                }
                pullDownHandler.handleTouchEvent(event);
                upstairsTouchHandler.handleTouchEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pullDownHandler.handleTouchEvent(event);
                upstairsTouchHandler.handleTouchEvent(event);
                break;
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event makes this view the touch target when no child
                // takes it, so the following moves and the final up or cancel are delivered here.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void unfold() {
        // Animates the upper view open from wherever it is, skipping the enable check and the pull
        // threshold.
        pullDownHandler.unfoldAnimator.startUnfoldAnimation();
    }

    /**
     * 上滑收起二楼的处理类
     */
    private class UpstairsTouchHandler {

        /**
         * Upward travel in pixels needed to fold; initScreenSize replaces this default with ten
         * touch slops.
         */
        private float threshold = DeviceUtil.getPixelFromDip(3);
        /**
         * Negative until the first touch-down is seen, so moves before any down are ignored.
         */
        private float startY = -1;

        private ValueAnimator animator;

        public void setThreshold(float threshold) {
            if (threshold <= 0) {
                return;
            }
            this.threshold = threshold;
        }

        public void handleInterceptEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0) {
                        return;
                    }
                    float dY = event.getY() - this.startY;
                    // dY is negative for upward movement, so with a 240 px threshold a move to 250
                    // px above the touch-down starts the fold.
                    if (isUpstairsUnfoldCompletely() && dY < -this.threshold) {
                        // 上滑距离超过阈值时，收起二楼
                        startFoldAnimation();
                    }
                    break;
                default:
                    break;
            }
        }

        public void handleTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (startY < 0) {
                    return;
                }
                float dY = event.getY() - this.startY;
                // Same check as in handleInterceptEvent, for moves that reach onTouchEvent after
                // this view has taken the gesture.
                if (isUpstairsUnfoldCompletely() && dY < -this.threshold) {
                    // 上滑距离超过阈值时，收起二楼
                    startFoldAnimation();
                }
            }
        }

        public boolean isAnimating() {
            return isAnimationRunning();
        }

        private void startFoldAnimation() {
            // A second upward move during the fold does not restart it; isAnimating also keeps the
            // gesture intercepted until the fold ends.
            if (isAnimationRunning()) {
                return;
            }
            if (upStairsView != null && upStairsView.getLayoutParams() instanceof LayoutParams) {
                final LayoutParams layoutParams = (LayoutParams) upStairsView.getLayoutParams();

                animator = new ValueAnimator();
                // Animates the hidden distance from 0 to H, applied as topMargin 0 down to -H,
                // sliding the upper view back off the top over 300 ms with an accelerating curve.
                animator.setIntValues(0, upstairsHeight);
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateInterpolator());

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (animation != null && animation.getAnimatedValue() instanceof Integer) {
                            int value = (int) animation.getAnimatedValue();
                            layoutParams.topMargin = -value;
                            upStairsView.setLayoutParams(layoutParams);
                        }
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // ValueAnimator also calls onAnimationEnd after a cancel, so a fold
                        // stopped by the detach listener is reported as done as well.
                        notifyFoldUpstairsDone();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        }

        public boolean isAnimationRunning() {
            return animator != null && animator.isRunning();
        }

        public void cancelAnimation() {
            if (animator == null) {
                return;
            }
            animator.cancel();
        }
    }

    /**
     * Registered on the upper view; when it leaves the window every running animation is cancelled
     * so none keeps writing its layout params.
     */
    private final OnAttachStateChangeListener attachStateListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            upstairsTouchHandler.cancelAnimation();
            pullDownHandler.cancelAnimations();
        }
    };

    /**
     * 下拉展开二楼的处理类
     */
    private class PullDownHandler {

        /**
         * Revealed height in pixels at which a pull switches to the automatic unfold animation.
         */
        private int threshold = DeviceUtil.getPixelFromDip(120);

        /**
         * Set once a downward drag qualifies as a pull; cleared on release, or when the unfold
         * animation ends if it was running.
         */
        private boolean pulling;
        private float startY = -1;
        private float startX = -1;

        public final UnfoldAnimator unfoldAnimator = new UnfoldAnimator();
        public final FoldAnimator foldAnimator = new FoldAnimator();

        public void setPullDownThreshold(int threshold) {
            if (threshold < 0) {
                return;
            }
            this.threshold = threshold;
        }

        public int getPullDownThreshold() {
            return this.threshold;
        }

        public boolean isPullingOrAnimating() {
            return pulling || unfoldAnimator.isRunning();
        }

        public void handleInterceptEvent(MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.startY = event.getY();
                    this.startX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0) {
                        return;
                    }
                    float dY = event.getY() - this.startY;
                    float dX = Math.abs(event.getX() - startX);
                    // A pull needs at least one touch slop of downward travel and vertical travel
                    // more than twice the horizontal: dY 40 with dX 15 gives 20 > 15 and starts a
                    // pull, while dX 25 does not.
                    if (isUnfoldUpstairsEnabled() && dY >= touchSlop && (dY * 0.5) > dX) {
                        // 滑动距离超过最小值时，拦截
                        this.pulling = true;
                        // Stops a spring-back still in progress so the new pull takes over the
                        // margin.
                        foldAnimator.cancel();
                    }
                    break;
                default:
                    break;
            }
        }

        public void handleTouchEvent(MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0) {
                        return;
                    }
                    float dY = event.getY() - this.startY;
                    // While the unfold animation runs, finger moves are ignored so they do not
                    // fight the animation.
                    if (pulling && !unfoldAnimator.isRunning()) {
                        // Halving gives drag resistance: a 720 px drag reveals 360 px of the upper
                        // view.
                        applyPullOffset(dY / 2f);
                        boolean inPullRange = unfoldAnimator.isInPullRange();
                        // With H = 2000 and threshold 360, a 720 px drag sets topMargin to -1640,
                        // which is in range, so the view finishes opening on its own.
                        if (inPullRange) {
                            unfoldAnimator.startUnfoldAnimation();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (pulling && !unfoldAnimator.isRunning()) {
                        // Releasing before the threshold springs the upper view back to folded.
                        if (!isUpstairsUnfoldCompletely()) {
                            foldAnimator.start();
                        }
                        pulling = false;
                    }
                    break;
            }
        }

        private void applyPullOffset(float offset) {
            if (upStairsView != null && upStairsView.getLayoutParams() instanceof LayoutParams) {
                final LayoutParams layoutParams = (LayoutParams) upStairsView.getLayoutParams();
                // Negative offsets, from dragging back above the start point, clamp the view to
                // fully folded instead of moving it further up.
                if (offset >= 0) {
                    // offset 150 with H = 2000 gives topMargin -1850, so 150 px of the upper view
                    // show.
                    layoutParams.topMargin = (int) (offset - upstairsHeight);
                } else {
                    layoutParams.topMargin = -upstairsHeight;
                }
                upStairsView.setLayoutParams(layoutParams);
                notifyPullDownOffset();
            }
        }

        /**
         * 计算当前偏移
         */
        public int getCurrentOffset() {
            if (upStairsView != null && upStairsView.getLayoutParams() instanceof LayoutParams) {
                final LayoutParams layoutParams = (LayoutParams) upStairsView.getLayoutParams();
                // Returns the revealed height in pixels: 0 when folded (topMargin -H) and H when
                // fully open (topMargin 0).
                return upstairsHeight + layoutParams.topMargin;
            }
            return 0;
        }

        public void cancelAnimations() {
            unfoldAnimator.cancel();
            foldAnimator.cancel();
        }

        private class UnfoldAnimator {

            private ValueAnimator animator;

            private boolean isInPullRange() {
                if (upStairsView != null && upStairsView.getLayoutParams() instanceof LayoutParams) {
                    final LayoutParams layoutParams = (LayoutParams) upStairsView.getLayoutParams();
                    // In range from the threshold up to just under fully open; with threshold 360
                    // and H 2000 that is topMargin -1640 to -1, and a view already at 0 is
                    // excluded.
                    return layoutParams.topMargin >= threshold - upstairsHeight && layoutParams.topMargin < 0;
                }
                return false;
            }

            public boolean isRunning() {
                return animator != null && animator.isRunning();
            }

            private void startUnfoldAnimation() {

                if (upStairsView != null && upStairsView.getLayoutParams() instanceof LayoutParams) {
                    final LayoutParams layoutParams = (LayoutParams) upStairsView.getLayoutParams();

                    animator = new ValueAnimator();
                    // Animates topMargin from its current value to 0, e.g. -1640 to 0, so the rest
                    // of the upper view slides in.
                    animator.setIntValues(layoutParams.topMargin, 0);
                    animator.setDuration(300);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (animation != null && animation.getAnimatedValue() instanceof Integer) {
                                layoutParams.topMargin = (int) animation.getAnimatedValue();
                                upStairsView.setLayoutParams(layoutParams);
                                // Listeners get revealed height minus threshold, which runs from
                                // about 0 at the start to H - threshold when fully open.
                                notifyUnfoldUpstairsAnimation();
                            }
                        }
                    });
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            notifyUnFoldUpstairsStart();
                        }

                        // Held per animation because a new listener object is created each time
                        // startUnfoldAnimation runs.
                        private boolean cancelled;

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // This also runs after cancel(), since ValueAnimator calls
                            // onAnimationEnd after onAnimationCancel. pulling is cleared either
                            // way, but unfold-done is reported only when the animation completes.
                            pulling = false;
                            if (!cancelled) {
                                notifyUnFoldUpstairsDone();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            cancelled = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });

                    animator.start();
                }
            }

            public void cancel() {
                if (animator == null) {
                    return;
                }
                animator.cancel();
            }
        }

        private class FoldAnimator {
            private ValueAnimator animator;

            public void start() {
                if (upStairsView != null && upStairsView.getLayoutParams() instanceof LayoutParams) {
                    final LayoutParams layoutParams = (LayoutParams) upStairsView.getLayoutParams();

                    animator = new ValueAnimator();
                    // Animates the revealed height from its current value, e.g. 1850 for topMargin
                    // -150, up to H, applied as topMargin moving back to -H.
                    animator.setIntValues(-layoutParams.topMargin, upstairsHeight);
                    // No interpolator is set here, so ValueAnimator's default curve applies,
                    // unlike the accelerating 300 ms open and fold animations.
                    animator.setDuration(200);

                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (animation != null && animation.getAnimatedValue() instanceof Integer) {
                                int value = (int) animation.getAnimatedValue();
                                layoutParams.topMargin = -value;
                                upStairsView.setLayoutParams(layoutParams);
                                // Offset callbacks continue during the spring-back so listeners
                                // see the revealed height fall to 0.
                                notifyPullDownOffset();
                            }
                        }
                    });
                    animator.start();
                }
            }

            public void cancel() {
                if (animator == null) {
                    return;
                }
                animator.cancel();
            }
        }
    }

    /**
     * 通知收起二楼完成
     */
    private void notifyFoldUpstairsDone() {
        // Runs when the fold animation ends, including after it is cancelled.
        for (StairsViewStateListener stairsViewStateListener : stateListeners) {
            if (stairsViewStateListener == null) {
                continue;
            }
            stairsViewStateListener.onFoldUpstairsDoneEvent();
        }
    }

    private void notifyUnFoldUpstairsDone() {
        for (StairsViewStateListener stairsViewStateListener : stateListeners) {
            if (stairsViewStateListener == null) {
                continue;
            }
            stairsViewStateListener.onUnFoldUpstairsDoneEvent();
        }
    }

    private void notifyUnFoldUpstairsStart() {
        for (StairsViewStateListener stairsViewStateListener : stateListeners) {
            if (stairsViewStateListener == null) {
                continue;
            }
            stairsViewStateListener.onUnFoldUpstairsStartEvent();
        }
    }

    /**
     * 下拉过程中手指偏移值回调
     */
    private void notifyPullDownOffset() {
        for (StairsViewStateListener stairsViewStateListener : stateListeners) {
            if (stairsViewStateListener == null) {
                continue;
            }
            // Sends the revealed height together with the current threshold, so a listener can
            // show progress such as 150 of 360.
            stairsViewStateListener.onPullDownOffset(pullDownHandler.getCurrentOffset(), pullDownHandler.getPullDownThreshold());
        }
    }

    /**
     * 展开二楼动画位移
     */
    private void notifyUnfoldUpstairsAnimation() {
        for (StairsViewStateListener stairsViewStateListener : stateListeners) {
            if (stairsViewStateListener == null) {
                continue;
            }
            // Negative values would mean the unfold began below the threshold, which happens when
            // unfold() is called directly.
            stairsViewStateListener.onUnfoldUpstairsAnimation(pullDownHandler.getCurrentOffset() - pullDownHandler.getPullDownThreshold());
        }
    }

}

/*
 * Turns drags on a view that a subclass creates into a pull gesture with a loading layout at each
 * end. onInterceptTouchEvent decides when a drag begins, and onTouchEvent hands each later move to
 * pullEvent. pullEvent scrolls through setHeaderScroll and moves between states through setState.
 * Release or cancel sets RESET, whose onReset animates the scroll back to zero with
 * SmoothScrollRunnable. The loading layouts sit in negative padding that refreshLoadingViewsSize
 * sets, so scrolling reveals them. The motion fields, state and currentMode are shared by the
 * touch handlers and the scroll code, and init must build both loading layouts before
 * updateUIForMode runs.
 */
package ctrip.android.hotel.view.common.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadinghorizontalLayout;
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.ViewCompat2;

/**
 * A LinearLayout holding the refreshable view between two loading layouts. Dragging past the
 * start or the end of the refreshable view (as the subclass reports through isReadyForPullStart
 * and isReadyForPullEnd) scrolls this layout by half the finger's travel and shows the loading
 * layout of that end; letting go scrolls back and resets the layouts.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Divides finger travel into scroll and the view's length into the maximum pull; a 300 px drag
     * scrolls 150 px, and a 1000 px high view pulls at most 500 px.
     */
    static final float FRICTION = 2.0f;
    /**
     * Length of the scroll-back animation in milliseconds, used by the one-argument
     * smoothScrollTo.
     */
    static final int SMOOTH_SCROLL_DURATION_MS = 200;

    /**
     * Minimum travel in pixels, taken from ViewConfiguration, before a move can start a drag.
     */
    private int touchSlop;
    /**
     * Position of the latest handled event; it is updated when a drag starts and on each dragged
     * move.
     */
    private float lastMotionX, lastMotionY;
    /**
     * Set only on ACTION_DOWN and used by pullEvent as the origin of the pull, so the travel that
     * crossed the touch slop also counts toward the scroll.
     */
    private float initialMotionX, initialMotionY;
    /**
     * True from the move that starts a drag until up, cancel or reset; while it is true, the
     * intercept passes every further event to onTouchEvent.
     */
    private boolean isBeingDragged = false;
    /**
     * Last state passed to setState; pullEvent compares against it so that each transition fires
     * its hook once.
     */
    private State state = State.RESET;
    /**
     * The constructors or the ptrMode attribute read in init can replace this default.
     */
    private Mode mode = Mode.getDefault();
    /**
     * The end being pulled; with Mode.BOTH it follows the direction of the current drag.
     */
    private Mode currentMode;
    /**
     * Created by createRefreshableView in init and placed inside refreshableViewWrapper.
     */
    T refreshableView;
    /**
     * The refreshable view fills this frame, and its length along the pull axis is set to this
     * view's size so that it covers the view between the hidden loading layouts.
     */
    private FrameLayout refreshableViewWrapper;
    /**
     * A drag starts only when it moves further along the pull direction than across it.
     */
    private boolean filterTouchEvents = true;
    /**
     * Created lazily by the first smooth scroll that has to move; each SmoothScrollRunnable takes
     * the instance present when it is built.
     */
    private Interpolator scrollAnimationInterpolator;
    private AnimationStyle loadingAnimationStyle = AnimationStyle.getDefault();
    /**
     * Loading layout placed before the refreshable view.
     */
    private LoadingLayoutBase headerLayout;
    /**
     * Loading layout placed after the refreshable view.
     */
    private LoadingLayoutBase footerLayout;
    /**
     * The scroll animation in flight; it is stopped before another starts, so two never drive the
     * scroll at once.
     */
    private SmoothScrollRunnable currentSmoothScrollRunnable;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * mode is set before init, so init's updateUIForMode lays out the loading layouts for it.
     */
    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        this.mode = mode;
        this.loadingAnimationStyle = animStyle;
        init(context, null);
    }

    /**
     * The direction this view pulls in; it also sets the LinearLayout orientation.
     */
    public abstract Orientation getPullToRefreshScrollDirection();

    /**
     * Called once from the constructor, before the subclass's own fields are set.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * The subclass reports whether its view sits at its start edge, where a further pull should
     * reveal the header.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * The subclass reports whether its view sits at its end edge, where a further pull should
     * reveal the footer.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    /**
     * The loading layouts are laid out again only when the mode actually changes, and currentMode
     * is reset with them.
     */
    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    /**
     * False for DISABLED and MANUAL_REFRESH_ONLY, and both touch handlers then return false at
     * once.
     */
    public final boolean isPullToRefreshEnabled() {
        return mode.permitsPullToRefresh();
    }

    /**
     * Reaches only layouts that are HotelLoadinghorizontalLayout instances; both layouts that the
     * default createLoadingLayout makes are.
     */
    public void setHotelLoadingHorizontalLayoutOnReleaseListener(HotelLoadinghorizontalLayout.OnReleaseListener listener) {
        if (headerLayout instanceof HotelLoadinghorizontalLayout) {
            ((HotelLoadinghorizontalLayout) headerLayout).setOnReleaseListener(listener);
        }
        if (footerLayout instanceof HotelLoadinghorizontalLayout) {
            ((HotelLoadinghorizontalLayout) footerLayout).setOnReleaseListener(listener);
        }
    }

    /**
     * Sets the same label on both ends, including one the mode hides.
     */
    public void setHotelLoadingHorizontalPullLabel(String pullLabel) {
        headerLayout.setPullLabel(pullLabel);
        footerLayout.setPullLabel(pullLabel);
    }

    public void setHotelLoadingHorizontalReleaseLabel(String releaseLabel) {
        headerLayout.setReleaseLabel(releaseLabel);
        footerLayout.setReleaseLabel(releaseLabel);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }

        final int action = event.getAction();
        // Up or cancel ends any drag here and leaves the event to the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once a drag has begun, each move is taken without testing readiness again, so the drag
        // continues even if the content could scroll.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // Readiness is checked on every move, so a drag can begin partway through a
                // gesture once the content reaches an edge.
                if (isReadyForPull()) {
                    final float y = event.getY(), x = event.getX();
                    final float diff, oppositeDiff;
                    // diff is the travel along the pull axis since the last recorded position, and
                    // oppositeDiff is the travel across it.
                    if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
                        diff = x - lastMotionX;
                        oppositeDiff = y - lastMotionY;
                    } else {
                        diff = y - lastMotionY;
                        oppositeDiff = x - lastMotionX;
                    }
                    final float absDiff = Math.abs(diff);

                    // Example: with touchSlop 8, a move of 12 down and 5 across starts a vertical
                    // drag, but 12 down and 15 across does not while filterTouchEvents holds.
                    if (absDiff > touchSlop && (!filterTouchEvents || absDiff > Math.abs(oppositeDiff))) {
                        // Positive travel pulls the start; the bound of 1 px keeps tiny movements
                        // out. In BOTH mode, currentMode records the chosen end for pullEvent and
                        // the state hooks.
                        if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            lastMotionY = y;
                            lastMotionX = x;
                            isBeingDragged = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_FROM_START;
                            }
                        } else if (mode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            lastMotionY = y;
                            lastMotionX = x;
                            isBeingDragged = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_FROM_END;
                            }
                        }
                    }
                }
                break;
            }
            // Records where the gesture begins and clears isBeingDragged, so each new gesture
            // starts undragged.
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    isBeingDragged = false;
                }
                break;
            }
        }

        // Returning true takes the rest of the gesture from the child and routes it to
        // onTouchEvent.
        return isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        // A down that touches a screen edge is refused.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Each move stores its position and lets pullEvent compute the scroll again from
                // the down point.
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Claims the down when a pull could start, so the later moves of the gesture
                // arrive here.
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Ending a drag sets RESET, which resets both layouts and animates the scroll back
                // to 0.
                if (isBeingDragged) {
                    isBeingDragged = false;
                    setState(State.RESET);
                    return true;
                }
                break;
            }
        }

        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The loading layouts and the wrapper are sized from this view's size, so they follow it.
        refreshLoadingViewsSize();
        refreshRefreshableViewSize(w, h);
        // Posted, so that the new padding and sizes are laid out in a later pass and not during
        // the current size change.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * pullEvent uses this content size as the distance at which the pull switches to the release
     * state.
     */
    protected final int getHeaderSize() {
        return headerLayout.getContentSize();
    }

    protected final int getFooterSize() {
        return footerLayout.getContentSize();
    }

    /**
     * Makes a loading layout for one end. The layouts are the horizontal ones with their default
     * look; they start hidden.
     */
    protected LoadingLayoutBase createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        // setHeaderScroll makes the layout visible once the scroll moves toward its end.
        LoadingLayoutBase layout = new HotelLoadinghorizontalLayout(context, mode, attrs, false, false, -1);
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    /**
     * Puts the loading layouts that the mode shows in place and hides the others.
     */
    protected void updateUIForMode() {
        // Each layout is removed first if it is already attached, so adding it never duplicates
        // it; the header goes at index 0, ahead of the wrapper, and the footer after it.
        final LinearLayout.LayoutParams lp = getLoadingLayoutLayoutParams();

        if (this == headerLayout.getParent()) {
            removeView(headerLayout);
        }
        if (mode.showHeaderLoadingLayout()) {
            addView(headerLayout, 0, lp);
        }

        if (this == footerLayout.getParent()) {
            removeView(footerLayout);
        }
        if (mode.showFooterLoadingLayout()) {
            addView(footerLayout, lp);
        }

        // The padding has to follow the new set of shown layouts, or a hidden end would keep its
        // negative padding.
        refreshLoadingViewsSize();

        // With BOTH, the start is assumed until a drag picks an end.
        currentMode = (mode != Mode.BOTH) ? mode : Mode.PULL_FROM_START;
    }

    /**
     * Scrolls this view: negative values show the header, positive ones the footer. The value is
     * held within the maximum pull.
     */
    protected final void setHeaderScroll(int value) {
        // Example: for a vertical view 1000 px high the bound is 500, so a value of -700 becomes
        // -500.
        final int maximumPullScroll = getMaximumPullScroll();
        value = Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value));

        // Only the layout on the revealed side is made visible; the other keeps its visibility
        // until the scroll returns to 0.
        if (value < 0) {
            headerLayout.setVisibility(View.VISIBLE);
        } else if (value > 0) {
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.INVISIBLE);
            footerLayout.setVisibility(View.INVISIBLE);
        }

        // scrollTo shifts the content and reveals the loading layout placed in the negative
        // padding.
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            scrollTo(value, 0);
        } else {
            scrollTo(0, value);
        }
    }

    protected final void smoothScrollTo(int scrollValue) {
        smoothScrollTo(scrollValue, SMOOTH_SCROLL_DURATION_MS);
    }

    protected void onPullToRefresh() {
        // Only the layout of the pulled end is told; if currentMode is neither end, nothing
        // happens.
        if (currentMode == Mode.PULL_FROM_END) {
            footerLayout.pullToRefresh();
        } else if (currentMode == Mode.PULL_FROM_START) {
            headerLayout.pullToRefresh();
        }
    }

    protected void onReleaseToRefresh() {
        if (currentMode == Mode.PULL_FROM_END) {
            footerLayout.releaseToRefresh();
        } else if (currentMode == Mode.PULL_FROM_START) {
            headerLayout.releaseToRefresh();
        }
    }

    /**
     * Both layouts are reset whichever one was pulled, and then the scroll animates to 0 over
     * SMOOTH_SCROLL_DURATION_MS.
     */
    protected void onReset() {
        isBeingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
        smoothScrollTo(0);
    }

    private void init(Context context, AttributeSet attrs) {
        // The LinearLayout stacks its children along the pull direction.
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            setOrientation(LinearLayout.HORIZONTAL);
        } else {
            setOrientation(LinearLayout.VERTICAL);
        }
        setGravity(Gravity.CENTER);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The same TypedArray is handed to createLoadingLayout, so it is recycled only after both
        // layouts exist.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
            mode = Mode.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 0));
        }
        if (a.hasValue(R.styleable.PullToRefresh_ptrAnimationStyle)) {
            loadingAnimationStyle = AnimationStyle.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrAnimationStyle, 0));
        }

        // The refreshable view is added before the loading layouts, so updateUIForMode can put the
        // header at index 0, ahead of it.
        refreshableView = createRefreshableView(context, attrs);
        addRefreshableView(context, refreshableView);

        headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
        footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);

        if (a.hasValue(R.styleable.PullToRefresh_ptrAdapterViewBackground)) {
            Drawable background = a.getDrawable(R.styleable.PullToRefresh_ptrAdapterViewBackground);
            if (null != background) {
                ViewCompat2.setBackgroundCompat(refreshableView, background);
            }
        }
        a.recycle();

        // Needs both loading layouts to be set, because it reads their parents.
        updateUIForMode();
    }

    private void addRefreshableView(Context context, T refreshableView) {
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(refreshableViewWrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * In BOTH mode either edge is enough; DISABLED and MANUAL_REFRESH_ONLY are never ready.
     */
    private boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    /**
     * Follows the finger: the scroll is the travel since the drag began over FRICTION, and the
     * loading layout moves to the release state once the scroll passes its content size.
     */
    private void pullEvent() {
        final int newScrollValue;
        final int itemDimension;
        final float initialMotionValue, lastMotionValue;

        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            initialMotionValue = initialMotionX;
            lastMotionValue = lastMotionX;
        } else {
            initialMotionValue = initialMotionY;
            lastMotionValue = lastMotionY;
        }

        // Pulling from the end counts only travel toward the end, giving a positive scroll, and
        // pulling from the start only the opposite, giving a negative one. Moving back past the
        // down point therefore stops at 0 and does not reveal the other end.
        if (currentMode == Mode.PULL_FROM_END) {
            // Example: down at y 600 and now at y 300 gives round(300 / 2) = 150 toward the
            // footer.
            newScrollValue = Math.round(Math.max(initialMotionValue - lastMotionValue, 0) / FRICTION);
            itemDimension = getFooterSize();
        } else {
            newScrollValue = Math.round(Math.min(initialMotionValue - lastMotionValue, 0) / FRICTION);
            itemDimension = getHeaderSize();
        }

        setHeaderScroll(newScrollValue);

        // At 0 no hook runs, so the state stays as it was.
        if (newScrollValue != 0) {
            // scale is the pull relative to the layout's content size and reaches 1 at the release
            // point; 150 over a 100 px layout gives 1.5.
            float scale = Math.abs(newScrollValue) / (float) itemDimension;
            if (currentMode == Mode.PULL_FROM_END) {
                footerLayout.onPull(scale);
            } else {
                headerLayout.onPull(scale);
            }

            // Within the layout's size the state becomes PULL_TO_REFRESH, and past it a
            // PULL_TO_REFRESH state becomes RELEASE_TO_REFRESH. Moving back within the size from
            // release returns it to PULL_TO_REFRESH.
            if (state != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                setState(State.PULL_TO_REFRESH);
            } else if (state == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    /**
     * The state is stored before the hook runs, so the hooks see the new state.
     */
    private void setState(State state) {
        this.state = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
        }
    }

    /**
     * Loading layouts wrap their length along the pull axis and fill across it;
     * refreshLoadingViewsSize then sets that length.
     */
    private LinearLayout.LayoutParams getLoadingLayoutLayoutParams() {
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Half the view's length along the pull axis, and 0 before the first layout.
     */
    private int getMaximumPullScroll() {
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            return Math.round(getWidth() / FRICTION);
        }
        return Math.round(getHeight() / FRICTION);
    }

    /**
     * Sizes the shown loading layouts to the maximum pull and hides them behind negative padding.
     */
    private void refreshLoadingViewsSize() {
        // Example: a vertical view 1000 px high gives 500 × 1.2 = 600, so the header is 600 px
        // high and a top padding of -600 hides it.
        final int maximumPullScroll = (int) (getMaximumPullScroll() * 1.2f);

        // Padding across the pull axis keeps its current values.
        int pLeft = getPaddingLeft();
        int pTop = getPaddingTop();
        int pRight = getPaddingRight();
        int pBottom = getPaddingBottom();

        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            if (mode.showHeaderLoadingLayout()) {
                headerLayout.setWidth(maximumPullScroll);
                pLeft = -maximumPullScroll;
            } else {
                pLeft = 0;
            }
            if (mode.showFooterLoadingLayout()) {
                footerLayout.setWidth(maximumPullScroll);
                pRight = -maximumPullScroll;
            } else {
                pRight = 0;
            }
        } else {
            if (mode.showHeaderLoadingLayout()) {
                headerLayout.setHeight(maximumPullScroll);
                pTop = -maximumPullScroll;
            } else {
                pTop = 0;
            }
            if (mode.showFooterLoadingLayout()) {
                footerLayout.setHeight(maximumPullScroll);
                pBottom = -maximumPullScroll;
            } else {
                pBottom = 0;
            }
        }

        setPadding(pLeft, pTop, pRight, pBottom);
    }

    private void refreshRefreshableViewSize(int width, int height) {
        // The cast holds because addRefreshableView added the wrapper with
        // LinearLayout.LayoutParams.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshableViewWrapper.getLayoutParams();
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            // A new layout is requested only when the length actually changes.
            if (lp.width != width) {
                lp.width = width;
                refreshableViewWrapper.requestLayout();
            }
        } else {
            if (lp.height != height) {
                lp.height = height;
                refreshableViewWrapper.requestLayout();
            }
        }
    }

    private void smoothScrollTo(int newScrollValue, long duration) {
        // Any running animation is stopped first, so the new target replaces the old one.
        if (null != currentSmoothScrollRunnable) {
            currentSmoothScrollRunnable.stop();
        }

        final int oldScrollValue = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? getScrollX() : getScrollY();
        // When the scroll is already at the target, nothing is posted and
        // currentSmoothScrollRunnable stays the stopped one.
        if (oldScrollValue != newScrollValue) {
            if (null == scrollAnimationInterpolator) {
                scrollAnimationInterpolator = new DecelerateInterpolator();
            }
            currentSmoothScrollRunnable = new SmoothScrollRunnable(oldScrollValue, newScrollValue, duration);
            post(currentSmoothScrollRunnable);
        }
    }

    /**
     * RESET is both the starting state and the state a release returns to.
     */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * The look of the loading layouts, as the ptrAnimationStyle attribute gives it.
     */
    public enum AnimationStyle {
        ROTATE, FLIP;

        static AnimationStyle getDefault() {
            return ROTATE;
        }

        /**
         * Any value other than 1 gives ROTATE.
         */
        static AnimationStyle mapIntToValue(int modeInt) {
            switch (modeInt) {
                case 0x1:
                    return FLIP;
                case 0x0:
                default:
                    return ROTATE;
            }
        }
    }

    /**
     * Which ends can be pulled. The int values are those of the ptrMode attribute.
     */
    public enum Mode {
        DISABLED(0x0),
        PULL_FROM_START(0x1),
        PULL_FROM_END(0x2),
        BOTH(0x3),
        MANUAL_REFRESH_ONLY(0x4);

        private final int intValue;

        Mode(int modeInt) {
            intValue = modeInt;
        }

        static Mode getDefault() {
            return PULL_FROM_START;
        }

        /**
         * Unknown values fall back to PULL_FROM_START.
         */
        static Mode mapIntToValue(final int modeInt) {
            for (Mode value : Mode.values()) {
                if (modeInt == value.getIntValue()) {
                    return value;
                }
            }
            return getDefault();
        }

        boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        /**
         * MANUAL_REFRESH_ONLY keeps a footer even though it permits no pull.
         */
        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }

        int getIntValue() {
            return intValue;
        }
    }

    /**
     * Moves the scroll by one frame per run and posts itself again until it reaches the target or
     * stop is called.
     */
    final class SmoothScrollRunnable implements Runnable {
        private final Interpolator interpolator;
        private final int scrollToValue;
        private final int scrollFromValue;
        private final long duration;

        private boolean continueRunning = true;
        private long startTime = -1;
        private int currentValue = -1;

        SmoothScrollRunnable(int fromValue, int toValue, long duration) {
            scrollFromValue = fromValue;
            scrollToValue = toValue;
            interpolator = scrollAnimationInterpolator;
            this.duration = duration;
        }

        @Override
        public void run() {
            // The first run only records the start time, so movement begins on the second frame.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time as thousandths of the duration, clamped to 0 through 1000; 100 ms
                // into 200 ms gives 500.
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

                // Example: from -150 to 0, halfway through, DecelerateInterpolator gives 0.75, so
                // delta is round(-112.5) = -112 and the scroll is -38.
                final int delta = Math.round((scrollFromValue - scrollToValue) * interpolator.getInterpolation(normalizedTime / 1000f));
                currentValue = scrollFromValue - delta;
                setHeaderScroll(currentValue);
            }

            // Posts again for the next animation frame until the target is reached; at time 1000
            // the interpolation gives exactly the target.
            if (continueRunning && scrollToValue != currentValue) {
                ViewCompat2.postOnAnimationOrDelayed(PullToRefreshBase.this, this);
            }
        }

        /**
         * Clearing the flag also keeps a run already in progress from posting again.
         */
        void stop() {
            continueRunning = false;
            removeCallbacks(this);
        }
    }
}

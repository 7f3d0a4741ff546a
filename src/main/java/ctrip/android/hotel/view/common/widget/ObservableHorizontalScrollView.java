/*
 * Reports horizontal scroll position and a three-state scroll state (idle, touch scroll, fling) to
 * a single listener. Touch callbacks keep `isTouched` up to date, and `onScrollChanged` uses that
 * flag to choose touch scroll or fling. Each finger lift, and each scroll change made without a
 * touch, posts a delayed check on a main-looper `Handler`. The check reposts itself every 80 ms
 * while a finger is down or `scrollX` has moved since the last check. Once two checks in a row see
 * the same position with no touch, it sets the state to idle. Optionally, each layout pass snaps
 * the view back to the left edge.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.foundation.util.LogUtil;

/**
 * 可监听滚动状态的 HorizontalScrollView
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    /**
     * Position changes go to `onScroll` every time, but `onScrollStateChanged` fires only when the
     * state moves to a different one of the three constants below.
     */
    public interface OnScrollListener {

        /**
         * These values are passed to `onScrollStateChanged` and held in `scrollState`.
         */
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScroll(ObservableHorizontalScrollView view, boolean isTouchScroll,
                      int left, int top, int oldLeft, int oldTop);

        void onScrollStateChanged(ObservableHorizontalScrollView view, int scrollState);

    }

    /**
     * Set on ACTION_DOWN seen in onInterceptTouchEvent and cleared on UP/CANCEL seen in
     * onInterceptTouchEvent or onTouchEvent. It decides whether a scroll counts as touch or fling.
     */
    private boolean isTouched = false;
    /**
     * Handles only message `what == 1`, the idle check. It runs on the main looper, so the check
     * reads `getScrollX` on the UI thread.
     */
    private final Handler handler;
    /**
     * Held per instance. Inflating with attrs, or calling the setter, changes it only for this
     * view.
     */
    private boolean isSupportAlwaysLeft = false;
    /**
     * There is one listener slot. While it is null, states are still tracked but nothing is
     * delivered.
     */
    private OnScrollListener scrollListener;

    /**
     * 用于辅助判断滚动状态, 0: 空闲, 1: 手指触摸滚动, 2: 惯性滚动
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    /**
     * The other constructors delegate here, so the handler is created and the attributes are read
     * once per instance.
     */
    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            // This sentinel differs from any real `scrollX`, so the first check after a reset
            // always reposts. Idle therefore needs at least two checks.
            private int lastScrollX = Integer.MIN_VALUE;

            @Override
            public boolean handleMessage(Message message) {
                // Each method first asks `ASMUtils.getInterface` for an object under a fixed key
                // and index. If one is returned, the call goes to its `accessFunc` and the body
                // below is skipped.
                if (ASMUtils.getInterface("b44b0dc1b64b4db5c3a18546a3e25011", 1) != null) {
                    return (boolean) ASMUtils.getInterface("b44b0dc1b64b4db5c3a18546a3e25011", 1).accessFunc(1, new Object[]{message}, this);
                }
                // Returning false for other message codes lets the `Handler` fall back to its own
                // `handleMessage`, which this `Handler` does not override.
                if (message.what == 1) {
                    int currentX = getScrollX();
                    // For example, after a lift at x=300 with no fling: the first check sees 300
                    // against the sentinel, stores 300 and reposts. The next check, 80 ms later,
                    // sees 300 again with no touch and goes idle.
                    if (isTouched || lastScrollX != currentX) {
                        // 仍在触摸或位置仍在变化时继续检查
                        lastScrollX = currentX;
                        postScrollCheck();
                    } else {
                        // The reset makes the next scroll episode start from the sentinel again.
                        lastScrollX = Integer.MIN_VALUE;
                        setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                    }
                    return true;
                }
                return false;
            }
        });
        // When built from code through the one-argument constructor, `attrs` is null and the flag
        // stays false until the setter is called.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ObservableHorizontalScrollView);
            // Any positive integer at the first styleable index turns the behaviour on. Zero or an
            // absent attribute leaves it off.
            isSupportAlwaysLeft = array.getInt(0, 0) > 0;
            array.recycle();
        }
    }

    /**
     * Removing the pending message first makes repeated calls, such as one per fling frame,
     * collapse into a single check 80 ms after the last call.
     */
    private void postScrollCheck() {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 1) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 1).accessFunc(1, new Object[]{}, this);
            return;
        }
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 80L);
    }

    public ObservableHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 2) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 2).accessFunc(2, new Object[]{listener}, this);
            return;
        }
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 3) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 3).accessFunc(3, new Object[]{l, t, oldl, oldt}, this);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        logMessage(String.format("onScrollChanged, isTouched = %s, l: %d --> %d, t: %d --> %d",
                isTouched, oldl, l, oldt, t));

        if (isTouched) {
            setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else {
            setScrollState(OnScrollListener.SCROLL_STATE_FLING);
            postScrollCheck();
        }

        // The listener receives every change whether or not the state changed. `isTouched` tells
        // it whether a finger drove the scroll.
        if (scrollListener != null) {
            scrollListener.onScroll(this, isTouched, l, t, oldl, oldt);
        }
    }

    /**
     * Repeated states are swallowed. For example, 30 fling frames produce a single FLING callback.
     */
    private void setScrollState(int newState) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 4) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 4).accessFunc(4, new Object[]{newState}, this);
            return;
        }
        if (scrollState != newState) {
            logMessage(String.format("---- onScrollStateChanged, state: %d --> %d", scrollState, newState));
            scrollState = newState;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, scrollState);
            }
        }
    }

    private void logMessage(String msg) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 5) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 5).accessFunc(5, new Object[]{msg}, this);
            return;
        }
        // The tag is the runtime simple class name, so subclasses log under their own name.
        LogUtil.d(getClass().getSimpleName(), msg);
    }

    @Override
    public void computeScroll() {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 6) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 6).accessFunc(6, new Object[]{}, this);
            return;
        }
        super.computeScroll();
    }

    @Override
    public void scrollBy(int x, int y) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 7) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 7).accessFunc(7, new Object[]{x, y}, this);
            return;
        }
        super.scrollBy(x, y);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 8) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 8).accessFunc(8, new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this);
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // While set, each layout pass forces the position back to 0,0 and discards any user
        // scroll. The resulting `onScrollChanged` goes through the normal state logic.
        if (isSupportAlwaysLeft) {
            scrollTo(0, 0);
        }
    }

    /**
     * Takes effect at the next layout pass. It does not scroll by itself.
     */
    public void setIsSupportAlwaysLeft(boolean supportLeft){
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 9) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 9).accessFunc(9, new Object[]{supportLeft ? (byte) 1 : (byte) 0}, this);
            return;
        }
        isSupportAlwaysLeft = supportLeft;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 10) != null) {
            return (boolean) ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 10).accessFunc(10, new Object[]{ev}, this);
        }
        // DOWN, UP and CANCEL matter here. Intercept sees them even when a child ends up handling
        // the touch.
        handleTouchDown(ev);
        handleTouchUp(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 11) != null) {
            return (boolean) ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 11).accessFunc(11, new Object[]{ev}, this);
        }
        // `onTouchEvent` sees UP and CANCEL only when this view handles the touch, so intercept
        // checks them too. Clearing twice only reposts the check, and `removeMessages` collapses
        // that.
        handleTouchUp(ev);
        return super.onTouchEvent(ev);
    }

    private void handleTouchDown(MotionEvent ev) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 12) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 12).accessFunc(12, new Object[]{ev}, this);
            return;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isTouched = true;
        }
    }

    private void handleTouchUp(MotionEvent ev) {
        if (ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 13) != null) {
            ASMUtils.getInterface("618b4472cbc1d9a5525b0b60edc26ae4", 13).accessFunc(13, new Object[]{ev}, this);
            return;
        }
        int action = ev.getAction();
        // A second finger lifting arrives as `ACTION_POINTER_UP`, which does not match here.
        // `isTouched` therefore stays true until the last finger leaves.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isTouched = false;
            // A fling may follow the lift. The check keeps polling until the position stops
            // changing. With no fling, idle arrives after about two checks, roughly 160 ms.
            postScrollCheck();
        }
    }

}

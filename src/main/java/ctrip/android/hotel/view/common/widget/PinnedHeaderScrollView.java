/*
 * Routes touches on the pinned index view of the parent scroll view to that view instead of to the
 * scroll view. A gesture belongs to the index view only when its down event lands inside the strip
 * at the top; later events in the strip go there too, leaving the strip sends it a cancel, and
 * every other event goes through superDispatchTouchEvent. indexViewPressed carries that ownership
 * from one event to the next.
 */
package ctrip.android.hotel.view.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import ctrip.base.ui.scroll.CtripScrollViewWithTopIndex;

/**
 * 继承ctrip.base.ui.scroll.CtripScrollViewWithTopIndex 的 ScrollView
 *
 */
public class PinnedHeaderScrollView extends CtripScrollViewWithTopIndex {

    public PinnedHeaderScrollView(Context context) {
        super(context);
    }

    public PinnedHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean indexViewPressed = false;  //悬浮的 indexView 是否被按下了(消费了点击事件 down)
    private boolean childPressedStateEnabled = true;

    /**
     * 向悬浮的 indexView 分发事件时临时关闭子控件按压状态的延迟
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean shouldDelayChildPressedState() {
        // Returning false while the index view is receiving an event makes its children show the
        // pressed state at once instead of after the tap delay.
        return childPressedStateEnabled && super.shouldDelayChildPressedState();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null == currentIndexView) {
            return superDispatchTouchEvent(ev);
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // The strip spans the full width and the index view height plus indexViewTopOffset, in
        // view coordinates; a 120 px view with an offset of 30 covers the top 150 px.
        Rect rect = new Rect(0, 0, getWidth(), currentIndexView.getHeight() + (int) indexViewTopOffset);
        if (rect.contains(x, y)) {
            final int action = ev.getAction() & MotionEvent.ACTION_MASK;
            // A move or up that enters the strip without a down inside it stays with the scroll
            // view.
            if (action != MotionEvent.ACTION_DOWN && !indexViewPressed) {
                return superDispatchTouchEvent(ev);
            }
            if (action == MotionEvent.ACTION_DOWN) {
                indexViewPressed = true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                indexViewPressed = false;
            }
            MotionEvent headerEvent = MotionEvent.obtain(ev);
            // Shifts the event up by the offset so its coordinates are relative to the index view.
            headerEvent.offsetLocation(0, -indexViewTopOffset);
            /* 临时屏蔽 ScrollView 自动设置按压状态 */
            childPressedStateEnabled = false;
            currentIndexView.dispatchTouchEvent(headerEvent);
            childPressedStateEnabled = true;
            headerEvent.recycle();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                    || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_MOVE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // The invalidated region is given in scrolled content coordinates, hence the
                    // added getScrollY; older versions delay the redraw by the tap timeout.
                    invalidate(0, getScrollY(), getWidth(), getScrollY() + currentIndexView.getHeight() + (int) indexViewTopOffset);
                } else {
                    postInvalidateDelayed(ViewConfiguration.getTapTimeout(), 0,
                            getScrollY(), getWidth(), getScrollY() + currentIndexView.getHeight() + (int) indexViewTopOffset);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                // On release, older versions wait the pressed state duration before redrawing, so
                // the pressed look stays visible briefly.
                int delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ?
                        ViewConfiguration.getPressedStateDuration() : 0;
                postInvalidateDelayed(delay, 0, getScrollY(), getWidth(), getScrollY() + currentIndexView.getHeight() + (int) indexViewTopOffset);
            }
            // Consuming the event keeps the scroll view from scrolling on it.
            return true;
        } else {
            // The finger left the strip in mid gesture: the index view gets a cancel, and the
            // event then continues to normal handling.
            if (indexViewPressed) {
                indexViewPressed = false;
                MotionEvent headerEvent = MotionEvent.obtain(ev);
                headerEvent.offsetLocation(0, -indexViewTopOffset);
                headerEvent.setAction(MotionEvent.ACTION_CANCEL);
                currentIndexView.dispatchTouchEvent(headerEvent);
                headerEvent.recycle();
                invalidate(0, getScrollY(), getWidth(), getScrollY() + currentIndexView.getHeight() + (int) indexViewTopOffset);
            }
            return superDispatchTouchEvent(ev);
        }

    }
}

/*
 * A scroll view that forwards scroll changes and reports vertical swipes of more than 100 pixels
 * when the finger lifts. onTouchEvent records the press point on down, tracks the latest point on
 * move, and on up compares the vertical travel to call onPullDown or onPullUp. Both listeners are
 * optional, and every touch event still goes to the parent scroll view, so scrolling is unchanged.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripScrollView;

public class HotelScrollView extends CtripScrollView {

    private OnScrollListener scrollListener;
    /**
     * X positions are recorded, but only the Y difference decides a swipe.
     */
    private float downX = 0, moveX = 0;
    private float downY = 0, moveY = 0;
    /**
     * This is the nested OnTouchListener type below, not View.OnTouchListener.
     */
    private OnTouchListener touchListener;

    public HotelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelScrollView(Context context) {
        super(context);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        if (ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 1) != null) {
            ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 1).accessFunc(1, new Object[]{onScrollListener}, this);
            return;
        }
        this.scrollListener = onScrollListener;
    }

    /**
     * The parameter is this class's own OnTouchListener, so this overloads View.setOnTouchListener
     * rather than replacing it.
     */
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        if (ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 2) != null) {
            ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 2).accessFunc(2, new Object[]{onTouchListener}, this);
            return;
        }
        this.touchListener = onTouchListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        if (ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 3) != null) {
            ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 3).accessFunc(3, new Object[]{new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this);
            return;
        }
        // The parent handles the scroll first, then the listener receives the same positions.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 4) != null) {
            return (boolean) ASMUtils.getInterface("cd1a6f2ea28d98fd6101ce1df62471a6", 4).accessFunc(4, new Object[]{event}, this);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Resetting the move point to the press point makes a tap with no move count as
                // zero travel.
                moveX = downX;
                moveY = downY;
                break;
            case MotionEvent.ACTION_UP:
                // The distance uses the last move position, not the position on release. For
                // example, pressing at y=200 and moving to 350 gives +150, a pull down. A travel
                // of exactly 100 triggers nothing.
                if (moveY - downY > 0 && Math.abs(moveY - downY) > 100) {
                    if (touchListener != null) {
                        touchListener.onPullDown();
                    }

                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 100) {
                    if (touchListener != null) {
                        touchListener.onPullUp();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                break;
            default:
                break;
        }
        // The gesture callbacks are side effects; the result always comes from the parent, so
        // touches are never swallowed here.
        return super.onTouchEvent(event);
    }

    public interface OnTouchListener {
        void onPullUp();

        void onPullDown();
    }

    public interface OnScrollListener {
        void onScrollChanged(HotelScrollView hotelScrollView, int x, int y, int oldx, int oldy);
    }
}

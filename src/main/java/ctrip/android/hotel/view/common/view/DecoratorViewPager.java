/*
 * ViewPager that stops a given parent from intercepting touches while a gesture is mostly
 * horizontal. dispatchTouchEvent runs updateParentIntercept on every event before normal dispatch.
 * That method records the down point and blocks the parent on down, decides again on each move by
 * comparing horizontal and vertical travel, and releases the parent on up or cancel. Touch
 * handling and hover interception are refused when the pager is disabled or has no child views at
 * item 0. Each method hands off to an ASMUtils dispatcher first when one exists.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 嵌套在父容器中时，横向滑动不被父容器拦截的ViewPager
 */

public class DecoratorViewPager extends ViewPager {
    public DecoratorViewPager(Context context) {
        super(context );
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When this is null, updateParentIntercept does nothing and the parent intercepts as usual.
     */
    private ViewGroup nestedParent;

    public void setNestedParent(ViewGroup nestedParent) {
        if (ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 1) != null) {
            ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 1).accessFunc(1, new Object[]{nestedParent}, this);
            return;
        }
        this.nestedParent = nestedParent;
    }

    /**
     * Coordinates of the current gesture's down event, used to measure travel on each move.
     */
    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 2) != null) {
            return (Boolean) ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 2)
                    .accessFunc(2, new Object[]{ev}, this);
        }
        updateParentIntercept(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 3) != null) {
            return (Boolean) ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 3)
                    .accessFunc(3, new Object[]{ev}, this);
        }
        // Returning false declines the gesture when disabled or when there are no child views at
        // item 0.
        if (!isEnabled() || ((getCurrentItem() == 0 && getChildCount() == 0))) {
            return false;
        }
        return super.onTouchEvent(ev);
    }


    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 4) != null) {
            return (Boolean) ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 4)
                    .accessFunc(4, new Object[]{ev}, this);
        }
        if (!isEnabled() || ((getCurrentItem() == 0 && getChildCount() == 0))) {
            return false;
        }
        return super.onInterceptHoverEvent(ev);
    }

    private void updateParentIntercept(MotionEvent event) {
        if (ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 5) != null) {
            ASMUtils.getInterface("febed4fcd40dbf944055c80bffed528d", 5).accessFunc(5, new Object[]{event}, this);
            return;
        }
        if (nestedParent == null) {
            return;
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Blocking right away on down keeps the parent from claiming the gesture before
                // its direction is known.
                nestedParent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = Math.abs(event.getX() - downX);
                float disY = Math.abs(event.getY() - downY);
                // Example: 30 px across and 10 down keeps the parent blocked, while 10 across and
                // 30 down lets the parent intercept the following events.
                if (disX > disY) {
                    nestedParent.requestDisallowInterceptTouchEvent(true);
                } else {
                    nestedParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing at the end of the gesture means the next one starts with the parent
                // free to intercept.
                nestedParent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;

        }
    }
}

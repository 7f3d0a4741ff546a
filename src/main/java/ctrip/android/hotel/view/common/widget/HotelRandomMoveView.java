/*
 * Lets the user drag a TextView around inside its parent while keeping it on screen. The touch
 * handler records the raw pointer position on press. On each move it shifts the view's edges by
 * the pointer delta, clamps them to the screen size read in the constructor, and writes the result
 * back as layout margins so the parent places the view there. The view must sit in a ViewGroup
 * whose layout params are MarginLayoutParams.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.DeviceInfoUtil;

/**
 * 可拖动移动的View
 */
public class HotelRandomMoveView extends TextView {

    private int lastTouchY;
    private int lastTouchX;
    /**
     * Fallback sizes, replaced in the constructor by the values from DeviceInfoUtil.
     */
    private int screenWidth = 480;
    private int screenHeight = 800;

    public HotelRandomMoveView(Context context) {
        this(context, null);
    }

    public HotelRandomMoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelRandomMoveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenWidth = (int) DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[0];
        screenHeight = (int) DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[1];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("e3e3f755ccfaa394a2be4db5887aae1e", 1) != null) {
            return (boolean) ASMUtils.getInterface("e3e3f755ccfaa394a2be4db5887aae1e", 1).accessFunc(1, new Object[]{event}, this);
        }
        // Returning true for every action, including the down, is what makes later move events
        // arrive here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, so the delta does not change as the view itself
                // moves.
                int dx = (int) event.getRawX() - lastTouchX;
                int dy = (int) event.getRawY() - lastTouchY;

                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                //不允许移出屏幕
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }

                // Compares positions inside the parent with the screen size, so this only matches
                // the screen edges when the parent spans the screen.
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }

                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }

                ViewGroup.MarginLayoutParams rectParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                rectParams.leftMargin = left;
                rectParams.topMargin = top;
                // Right and bottom margins are the distances from the view's edges to the parent's
                // edges.
                rectParams.rightMargin = ((ViewGroup) getParent()).getWidth() - right;
                rectParams.bottomMargin = ((ViewGroup) getParent()).getHeight() - bottom;
                setLayoutParams(rectParams);
                invalidate();

                // Resetting the reference point makes the next move apply only the new movement.
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

}

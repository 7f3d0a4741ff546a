/*
 * A bottom pane for a DragTopLayout. While the top view is fully open, it takes every touch away
 * from its children, and a click on it closes the top view. The link is made in
 * onAttachedToWindow, and only when the direct parent is a DragTopLayout; with any other parent it
 * acts as a plain LinearLayout.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class DragBottomContainer extends LinearLayout implements View.OnClickListener {

    private static final String TAG = DragBottomContainer.class.getSimpleName();

    private DragTopLayout topLayout;

    public DragBottomContainer(Context context) {
        this(context, null);
    }

    public DragBottomContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragBottomContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Setting a click listener also makes the view clickable, so the touches it intercepts end
        // up as onClick calls.
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof DragTopLayout) {
            topLayout = (DragTopLayout) parent;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (topLayout != null) {
            if (topLayout.isTopViewOpen()) { // 顶部已完全打开，不再给topLayout或自己机会了，为了能关闭topLayout
                // Returning true sends the rest of the gesture to this view's own onTouchEvent, so
                // the children never receive it while the top is open.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        if (topLayout != null) {
            if (topLayout.isTopViewOpen()) {
                topLayout.closeTopView();
            }
        }
    }
}

/*
 * A ScrollView that declines touches starting in the visible part of its top padding and reports
 * scroll changes to one optional listener. dispatchTouchEvent makes that decision once per
 * gesture, from the ACTION_DOWN position, the padding and the scroll offset. onScrollChanged
 * notifies the listener stored by setOnScrollChangeListener after the superclass has handled the
 * change.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelInquireScrollView extends ScrollView {
    public HotelInquireScrollView(Context context) {
        super(context);
    }

    public HotelInquireScrollView(Context context, AttributeSet attrs) {
        // The attribute constructor delegates with defStyleAttr 0, so XML-inflated instances use
        // no default style attribute.
        this(context, attrs, 0);
    }

    public HotelInquireScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("5f3508831fb749c583be064984ed0623", 1) != null) {
            return (Boolean) ASMUtils.getInterface("5f3508831fb749c583be064984ed0623", 1)
                    .accessFunc(1, new Object[]{ev}, this);
        }
        int viewTop = getPaddingTop();
        // Touches that start inside the visible top padding are not handled by the scroll view
        int sect = Math.max(0, Math.min(viewTop, viewTop - getScrollY()));
        // Example: paddingTop 200 and scrollY 50 give sect 150, so a press at y 100 is declined.
        // Once scrollY reaches 200, sect is 0 and nothing is declined. A negative scrollY is
        // capped at the full padding by the min.
        int action = (ev.getAction() & MotionEvent.ACTION_MASK);
        // Only ACTION_DOWN is tested. Returning false there means this view does not receive the
        // rest of that gesture, so later events need no check.
        if (action == MotionEvent.ACTION_DOWN) {
            if (ev.getY() < sect) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A single listener slot: each call replaces the previous listener, and null stops
     * notifications.
     */
    private OnScrollChangeListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (ASMUtils.getInterface("5f3508831fb749c583be064984ed0623", 2) != null) {
            ASMUtils.getInterface("5f3508831fb749c583be064984ed0623", 2)
                    .accessFunc(2, new Object[]{l, t, oldl, oldt}, this);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        if (ASMUtils.getInterface("5f3508831fb749c583be064984ed0623", 3) != null) {
            ASMUtils.getInterface("5f3508831fb749c583be064984ed0623", 3).accessFunc(3, new Object[]{listener}, this);
            return;
        }
        this.scrollListener = listener;
    }

    /**
     * Declared inside this class, so here the name means this interface rather than the one
     * inherited from View.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}

/*
 * ViewPager that reports taps: it records the down point, marks a drag once the finger moves
 * beyond the touch slop, and calls the listener on up or cancel when no drag happened. Every event
 * is still passed to ViewPager, so paging works as usual.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class TouchViewPager extends ViewPager {
    float downX=0f;
    float downY=0f;
    boolean dragging=false;
    private HandleListener handleListener;
    public TouchViewPager(Context context) {
        this(context, null);
    }

    public TouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary pointer events fall to the default branch.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX=ev.getX();
                downY=ev.getY();
                dragging=false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX=ev.getX();
                float moveY=ev.getY();
                // This is the straight-line distance moved from the down point in any direction,
                // compared against the touch slop.
                int distance = (int) Math.hypot(moveX-downX, moveY-downY);
                // With a slop of 16 px, a move of (10, 12) gives 15 and stays a tap, while (12,
                // 16) gives 20 and counts as a drag.
                if (distance > ViewConfiguration.get(getContext()).getScaledTouchSlop()){
                    dragging=true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel without movement also reaches the listener.
                if (!dragging){
                    if(handleListener!=null){
                        handleListener.handle(ev);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setHandleListener(HandleListener handleListener) {
        this.handleListener = handleListener;
    }

    public interface HandleListener{
        void handle(MotionEvent ev);
    }
}

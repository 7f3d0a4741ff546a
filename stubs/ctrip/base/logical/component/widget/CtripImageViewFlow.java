// Stand-in for the app's ctrip.base.logical.component.widget.CtripImageViewFlow (not available
// here): the views of an adapter shown one at a time, turned by a horizontal swipe; each turn is
// told to the listener, and a swipe past the last view too.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class CtripImageViewFlow extends FrameLayout {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);

        /** a swipe to the left on the last view */
        void rightOverScroll();
    }

    private Adapter adapter;
    private int current = -1;
    private ViewSwitchListener listener;
    private final GestureDetector detector;

    public CtripImageViewFlow(Context context) {
        this(context, null);
    }

    public CtripImageViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY) || adapter == null) {
                    return false;
                }
                if (velocityX < 0 && current == adapter.getCount() - 1) {
                    if (listener != null) {
                        listener.rightOverScroll();
                    }
                } else {
                    show(velocityX < 0 ? current + 1 : current - 1);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** shows the adapter's views, from the one at position */
    public void setAdapter(Adapter adapter, int position) {
        this.adapter = adapter;
        current = -1;
        show(position);
    }

    private void show(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount() || position == current) {
            return;
        }
        current = position;
        removeAllViews();
        View view = adapter.getView(position, null, this);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onSwitched(view, position);
        }
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        this.listener = listener;
    }
}

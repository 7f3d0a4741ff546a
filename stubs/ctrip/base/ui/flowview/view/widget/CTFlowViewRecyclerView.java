// Stand-in for the app's ctrip.base.ui.flowview.view.widget.CTFlowViewRecyclerView (not available
// here): the list of a content feed, nested in the page's list. It scrolls only while the outer
// list lets it (the outer list is at its end), and tells whether it is at its own top.
package ctrip.base.ui.flowview.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import ctrip.base.ui.flowview.view.nested.CTFlowRecyclerNestedScrollChild;

public class CTFlowViewRecyclerView extends RecyclerView implements CTFlowRecyclerNestedScrollChild {

    private boolean scrollAllowed = true;

    public CTFlowViewRecyclerView(Context context) {
        this(context, null);
    }

    public CTFlowViewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isOnTop() {
        return !canScrollVertically(-1);
    }

    /** whether the list may scroll now; when it may not and is away from its top, it goes back to its top */
    public void setScrollAllowed(boolean allowed) {
        scrollAllowed = allowed;
        if (!allowed && !isOnTop()) {
            scrollToPosition(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollAllowed && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollAllowed && super.onTouchEvent(event);
    }
}

// Stand-in for the app's ctrip.base.ui.scroll.CtripScrollViewWithTopIndex (not available here): a
// scroll view whose section headers stay at its top. The headers are the children of its content
// tagged TAG_INDEX; the last one scrolled past is the current index view, drawn pinned
// indexViewTopOffset below the top.
package ctrip.base.ui.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class CtripScrollViewWithTopIndex extends ScrollView {

    /** the tag that marks a child of the content as a section header */
    public static final String TAG_INDEX = "index";

    /** the header pinned at the top now; null when none is scrolled past */
    protected View currentIndexView;
    /** how far below the top the header is pinned, in pixels */
    protected float indexViewTopOffset;

    public CtripScrollViewWithTopIndex(Context context) {
        super(context);
    }

    public CtripScrollViewWithTopIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripScrollViewWithTopIndex(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** the scroll view's own handling of the event, past a subclass's */
    protected boolean superDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        findCurrentIndexView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        findCurrentIndexView();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentIndexView != null) {
            canvas.save();
            canvas.translate(currentIndexView.getLeft(), getScrollY() + indexViewTopOffset);
            currentIndexView.draw(canvas);
            canvas.restore();
        }
    }

    private void findCurrentIndexView() {
        View found = null;
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            int scrollY = getScrollY();
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (TAG_INDEX.equals(child.getTag()) && child.getVisibility() == VISIBLE
                        && content.getTop() + child.getTop() < scrollY + indexViewTopOffset) {
                    found = child;
                }
            }
        }
        if (found != currentIndexView) {
            currentIndexView = found;
            invalidate();
        }
    }
}

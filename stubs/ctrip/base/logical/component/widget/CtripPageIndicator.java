// Stand-in for the app's ctrip.base.logical.component.widget.CtripPageIndicator (not available
// here): a row of dots, one per page, the current one marked.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Builds one dot per page and marks the dot at the current page; a new page count keeps the
 * current page, clamped to the last dot, or 0 when there are none.
 */
public class CtripPageIndicator extends LinearLayout {
    private int currentPage;

    public CtripPageIndicator(Context context) {
        super(context);
        init();
    }

    public CtripPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPageCount(int count) {
        removeAllViews();
        int padding = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(android.R.drawable.presence_invisible);
            dot.setPadding(padding, 0, padding, 0);
            addView(dot);
        }
        setCurrentPage(Math.min(currentPage, Math.max(0, count - 1)));
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            dot.setSelected(i == page);
            ((ImageView) dot).setImageResource(i == page ? android.R.drawable.presence_online : android.R.drawable.presence_invisible);
        }
    }
}

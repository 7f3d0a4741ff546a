package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ctrip.base.ui.flowview.view.nested.CTFlowRecyclerNestedScrollChild;

/**
 * The inquire page's list when the content feed is nested in it. It finds the feed's own list among
 * its descendants, so the outer list can hand scrolling over to it.
 */
public class FlowRecyclerView extends RecyclerView {

    public FlowRecyclerView(Context context) {
        super(context);
    }

    public FlowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The first nested scrolling child below this list, searched depth first; null when there is
     * none.
     */
    public CTFlowRecyclerNestedScrollChild findNestedScrollingChild() {
        return findNestedScrollingChild(this);
    }

    private CTFlowRecyclerNestedScrollChild findNestedScrollingChild(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof CTFlowRecyclerNestedScrollChild) {
                return (CTFlowRecyclerNestedScrollChild) child;
            }
            if (child instanceof ViewGroup) {
                CTFlowRecyclerNestedScrollChild found = findNestedScrollingChild((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

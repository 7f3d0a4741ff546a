// Stand-in for the app's map module CtripMapToolBarView (not available here).
package ctrip.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripMapToolBarView extends LinearLayout {
    public enum ToolBarItemType {
        SEARCH_AREA
    }

    public static class ToolBarItemParams {
        public ToolBarItemType mItemType;
    }

    public interface OnToolbarSelectListener {
        void toolBarItemSelect(ToolBarItemParams params);
    }

    public CtripMapToolBarView(Context context) {
        super(context);
    }

    public CtripMapToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

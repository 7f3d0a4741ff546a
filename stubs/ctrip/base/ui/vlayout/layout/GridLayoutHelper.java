// Stand-in for the app's ctrip.base.ui.vlayout.layout.GridLayoutHelper (not available here): lays
// out a sub adapter's items in rows of spanCount equal columns, with gaps between columns and
// rows; with auto-expand on (the default), the items of a short last row share the whole width.
package ctrip.base.ui.vlayout.layout;

import ctrip.base.ui.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    public GridLayoutHelper(int spanCount) {
        lanes = Math.max(1, spanCount);
        autoExpand = true;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }
}

// Stand-in for the app's ctrip.base.ui.vlayout.layout.StaggeredGridLayoutHelper (not available
// here): lays out a sub adapter's items in the given number of lanes with gaps between them. The
// stand-in places the items row by row, so the items of one row start at the same height.
package ctrip.base.ui.vlayout.layout;

import ctrip.base.ui.vlayout.LayoutHelper;

public class StaggeredGridLayoutHelper extends LayoutHelper {

    public StaggeredGridLayoutHelper(int lanes, int gap) {
        this.lanes = Math.max(1, lanes);
        this.hGap = gap;
        this.vGap = gap;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }
}

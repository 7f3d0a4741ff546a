// Stand-in for the app's ctrip.base.ui.vlayout.LayoutManagerHelper (not available here): what a
// layout helper may ask of the VirtualLayoutManager that lays out its items.
package ctrip.base.ui.vlayout;

import android.view.View;

public interface LayoutManagerHelper {
    /** the attached view of the adapter position; null when it is off screen */
    View findViewByPosition(int position);

    /** the first adapter position on screen; RecyclerView.NO_POSITION when none */
    int findFirstVisibleItemPosition();
}

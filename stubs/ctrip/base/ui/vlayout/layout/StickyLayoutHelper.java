// Stand-in for the app's ctrip.base.ui.vlayout.layout.StickyLayoutHelper (not available here): lays
// out a sub adapter's item as one full-width row that sticks at the offset from the list's top
// once the list scrolls it up to there; its listener is told when it starts and stops sticking.
package ctrip.base.ui.vlayout.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.LayoutManagerHelper;

public class StickyLayoutHelper extends LayoutHelper {

    public interface StickyListener {
        void onSticky(int pos, View view);

        void onUnSticky(int pos, View view);
    }

    private StickyListener stickyListener;
    private int offset;
    private boolean stickyNow;

    public void setStickyListener(StickyListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    /** the distance from the list's top at which the item sticks */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isStickyNow() {
        return stickyNow;
    }

    @Override
    protected void afterLayout(LayoutManagerHelper helper) {
        int position = getRangeStart();
        if (position < 0 || getItemCount() <= 0) {
            return;
        }
        View view = helper.findViewByPosition(position);
        boolean sticky;
        if (view != null) {
            // the item's own place, without the shift that keeps it stuck
            int top = view.getTop();
            sticky = top < offset;
            view.setTranslationY(sticky ? offset - top : 0);
        } else {
            int first = helper.findFirstVisibleItemPosition();
            sticky = first != RecyclerView.NO_POSITION && first > position;
        }
        if (sticky != stickyNow) {
            stickyNow = sticky;
            if (stickyListener != null) {
                if (sticky) {
                    stickyListener.onSticky(position, view);
                } else {
                    stickyListener.onUnSticky(position, view);
                }
            }
        }
    }
}

// Stand-in for the app's ctrip.base.ui.vlayout.LayoutHelper (not available here): how the items
// of one sub adapter of a DelegateAdapter are laid out by the VirtualLayoutManager: in how many
// lanes, with which gaps, paddings and margins. The manager gives each helper the range of
// adapter positions its adapter holds.
package ctrip.base.ui.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {

    /** the first adapter position of this helper's items; -1 until the manager places it */
    int rangeStart = -1;
    private int itemCount;

    protected int lanes = 1;
    protected int hGap;
    protected int vGap;
    /** a last row with fewer items than lanes shares the whole width among them */
    protected boolean autoExpand;

    protected int marginTop;
    protected int paddingLeft;
    protected int paddingTop;
    protected int paddingRight;
    protected int paddingBottom;

    private int bgColor;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** the first adapter position of this helper's items; -1 before it is laid out */
    protected int getRangeStart() {
        return rangeStart;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getBgColor() {
        return bgColor;
    }

    /** told by the manager when the items of the adapters changed; a helper keeping state per item drops it here */
    public void onItemsChanged(LayoutManagerHelper helper) {
    }

    /** told by the manager after each layout and scroll */
    protected void afterLayout(LayoutManagerHelper helper) {
    }

    /** how many of the manager's spanCount spans the item at offset (from the helper's first item) takes */
    int getSpanSize(int offset, int spanCount) {
        int lanes = Math.max(1, this.lanes);
        if (autoExpand) {
            int lastRowStart = (Math.max(0, itemCount - 1) / lanes) * lanes;
            if (offset >= lastRowStart) {
                int itemsInLastRow = itemCount - lastRowStart;
                return spanCount / Math.max(1, Math.min(lanes, itemsInLastRow));
            }
        }
        return spanCount / lanes;
    }

    /** the spans a manager must offer so that every row of this helper divides them evenly */
    int spanCountNeeded() {
        int lanes = Math.max(1, this.lanes);
        if (!autoExpand) {
            return lanes;
        }
        int needed = 1;
        for (int i = 2; i <= lanes; i++) {
            needed = lcm(needed, i);
        }
        return needed;
    }

    /**
     * The space around the item at offset: the helper's top margin and its padding at its outer edges,
     * the gaps between its lanes and rows. Every lane of a row keeps the same width.
     */
    void getItemOffsets(Rect out, int offset, int spanIndex, int spanSize, int spanCount) {
        int lanes = Math.max(1, this.lanes);
        int inRow = Math.max(1, spanCount / Math.max(1, spanSize));
        int column = spanIndex / Math.max(1, spanSize);
        float outerLeft = paddingLeft;
        float outerRight = paddingRight;
        float share = (outerLeft + outerRight + (inRow - 1) * hGap) / inRow;
        float left = outerLeft + column * (hGap - outerLeft - outerRight) / inRow;
        out.left = Math.round(left);
        out.right = Math.round(share - left);
        int row = offset / lanes;
        int lastRow = Math.max(0, itemCount - 1) / lanes;
        out.top = row == 0 ? marginTop + paddingTop : vGap;
        out.bottom = row == lastRow ? paddingBottom : 0;
    }

    static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }
}

/*
 * Accepts a select request only when it is exclusive; any non-exclusive request is ignored.
 */
package ctrip.android.hotel.framework.filter;

public class UnlimitedFilterNode extends FilterNode {

    @Override
    public void requestSelect(boolean exclusive) {
        if (exclusive) {
            super.requestSelect(exclusive);
        }
    }
}

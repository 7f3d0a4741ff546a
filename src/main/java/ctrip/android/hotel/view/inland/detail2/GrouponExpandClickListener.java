/*
 * Switches the fragment's product section between showing every product (Integer.MAX_VALUE) and
 * only productFoldLimit of them. Afterwards it redraws both the expand row's adapter and the room
 * list.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class GrouponExpandClickListener implements View.OnClickListener {
    final GrouponExpandItem expandRow;

    GrouponExpandClickListener(GrouponExpandItem expandRow) {
        this.expandRow = expandRow;
    }

    @Override
    public void onClick(View v) {
        // Toggle between showing every product and the folded count
        if (this.expandRow.fragment.productSection.getDisplayLimit() == Integer.MAX_VALUE) {
            this.expandRow.fragment.productSection.setDisplayLimit(this.expandRow.fragment.productFoldLimit);
        } else {
            this.expandRow.fragment.productSection.setDisplayLimit(Integer.MAX_VALUE);
        }
        // Both adapters are redrawn so the new limit shows in the expand row's list and in the
        // page's room list.
        this.expandRow.adapter.notifyDataSetChanged();
        this.expandRow.fragment.roomListAdapter.notifyDataSetChanged();
    }
}

package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelDetailFragment2$32$1 implements View.OnClickListener
{
    final HotelDetailFragment2$32 item;
    final DetailSectionHolder itemHolder;
    
    HotelDetailFragment2$32$1(final HotelDetailFragment2$32 item, final DetailSectionHolder itemHolder) {
        this.item = item;
        this.itemHolder = itemHolder;
    }
    
    @Override
    public void onClick(final View view) {
        // Expanding also sets isDeploySubRoom, but collapsing never clears it.
        CtripActionLogUtil.logCode("c_subRoom_extend_merge");
        boolean expanded;
        if (this.item.basicRoom.getShowCount() == Integer.MAX_VALUE) {
            this.item.basicRoom.setShowCount(HotelDetailFragment2.expandRoomThreshold);
            expanded = false;
        }
        else {
            this.item.basicRoom.setShowCount(Integer.MAX_VALUE);
            this.item.roomModel.isDeploySubRoom = true;
            expanded = true;
        }
        // Every click removes the adapter's last section.
        this.item.listAdapter.removeSection(this.item.listAdapter.getSectionHolder(this.item.listAdapter.getSectionCount() - 1));
        this.item.listAdapter.notifyDataSetChanged();
        this.item.fragment.roomListAdapter.notifyDataSetChanged();
        // After collapsing, the list jumps back to this row so the user is not left below the
        // shrunk list.
        if (!expanded) {
            this.item.fragment.listView.setSelection(this.itemHolder.startPosition);
        }
    }
}

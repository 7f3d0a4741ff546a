package ctrip.android.hotel.view.inland.detail2;

import android.annotation.TargetApi;
import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelDetailFragment2$33$1 implements View.OnClickListener
{
    final HotelDetailFragment2$33 item;
    final DetailSectionHolder itemHolder;
    
    HotelDetailFragment2$33$1(final HotelDetailFragment2$33 item, final DetailSectionHolder itemHolder) {
        this.item = item;
        this.itemHolder = itemHolder;
    }
    
    @Override
    @TargetApi(21)
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_fold_unfold_room_type");
        // The holder flag and the model flag are flipped together so the touch listener can copy
        // one into the other.
        this.itemHolder.expanded = !this.itemHolder.expanded;
        this.item.roomModel.isOpenSubRoom = !this.item.roomModel.isOpenSubRoom;
        this.item.fragment.roomListAdapter.notifyDataSetChanged();
        if (this.itemHolder.expanded) {
            // When the fixed header is at the ceiling, the next row is moved to the top before the
            // expand animation runs.
            if (this.item.fragment.listView.getFixedHeaderHeight() == this.item.fragment.listView.getCeiling()) {
                this.item.fragment.listView.setSelectionFromTop(this.itemHolder.startPosition + 1, 0);
            }
            HotelDetailFragment2.access$3200(this.item.fragment, this.itemHolder);
        }
    }
}

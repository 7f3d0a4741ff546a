package ctrip.android.hotel.view.inland.detail2;

import android.annotation.TargetApi;
import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;

class HotelDetailFragment2$33$3 implements View.OnClickListener
{
    final HotelDetailFragment2$33 item;
    final DetailSectionHolder itemHolder;
    
    HotelDetailFragment2$33$3(final HotelDetailFragment2$33 item, final DetailSectionHolder itemHolder) {
        this.item = item;
        this.itemHolder = itemHolder;
    }
    
    @Override
    @TargetApi(21)
    public void onClick(final View view) {
        this.itemHolder.expanded = !this.itemHolder.expanded;
        this.item.roomModel.isOpenSubRoom = !this.item.roomModel.isOpenSubRoom;
        this.item.fragment.roomListAdapter.notifyDataSetChanged();
        if (!this.itemHolder.expanded) {
            this.item.fragment.listView.setSelectionFromTop(this.itemHolder.startPosition + 1, this.item.fragment.listView.getFixedHeaderHeight());
        }
    }
}

/*
 * Represents one basic-room row in the hotel detail list, in both a normal view and a pinned copy.
 * Each bind path builds a fresh RoomViewBinder and gives it the target view, the stay length and
 * room quantity from the fragment's data provider, the fragment's image loader, the holder's
 * expanded flag and the shared RoomExpandState row and item styles. The room model is passed last.
 * Each path then attaches its own click and touch listener pair. These listeners get this item and
 * the holder, so at tap time they can read the room model and the current expanded state.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;

class BasicRoomRowItem extends DetailSectionItem
{
    final HotelDetailFragment2 fragment;
    final HotelBasicRoomViewModel roomModel;
    
    BasicRoomRowItem(final HotelDetailFragment2 fragment, final CharSequence title, final HotelBasicRoomViewModel roomModel) {
        super(title);
        this.fragment = fragment;
        this.roomModel = roomModel;
    }
    
    @Override
    public boolean isItemView(final View view) {
        // A null view, or one whose root id is not the basic-room item id, is not treated as this
        // row's view.
        return view != null && view.getId() == R.id.mBasicRoomItem;
    }
    
    @Override
    public void bindView(final DetailSectionHolder detailSectionHolder) {
        final RoomViewBinder viewBinder = new RoomViewBinder();
        viewBinder.setContainer(detailSectionHolder.view);
        // HotelUtil derives the day count from the string forms of the check-in and check-out
        // dates plus the before-dawn flag, and the binder receives it together with the room
        // quantity.
        viewBinder.setDayCount(HotelUtil.getDayCount(this.fragment.dataProvider.getCheckInDate().toString(), this.fragment.dataProvider.getCheckOutDate().toString(), this.fragment.dataProvider.isTodayBeforeDawn()), this.fragment.dataProvider.getRoomQuantity());
        viewBinder.setImageLoader(this.fragment.imageLoader);
        viewBinder.setExpanded(detailSectionHolder.expanded);
        viewBinder.setRowStyle(RoomExpandState.ROW_STYLE);
        viewBinder.setItemStyle(RoomExpandState.ITEM_STYLE);
        viewBinder.setRoom(this.roomModel);
        // Fresh listeners are created on every bind and replace any left on this view by an
        // earlier bind, so they always point at the current item and holder.
        detailSectionHolder.view.setOnClickListener(new BasicRoomRowClickListener(this, detailSectionHolder));
        detailSectionHolder.view.setOnTouchListener(new BasicRoomRowTouchListener(this, detailSectionHolder));
    }
    
    @Override
    public void bindPinnedView(final DetailSectionHolder detailSectionHolder) {
        final RoomViewBinder viewBinder = new RoomViewBinder();
        // Same setup as bindView, but aimed at the holder's pinned view and wired to the pinned
        // listener classes.
        viewBinder.setContainer(detailSectionHolder.pinnedView);
        viewBinder.setImageLoader(this.fragment.imageLoader);
        viewBinder.setDayCount(HotelUtil.getDayCount(this.fragment.dataProvider.getCheckInDate().toString(), this.fragment.dataProvider.getCheckOutDate().toString(), this.fragment.dataProvider.isTodayBeforeDawn()), this.fragment.dataProvider.getRoomQuantity());
        viewBinder.setExpanded(detailSectionHolder.expanded);
        viewBinder.setRowStyle(RoomExpandState.ROW_STYLE);
        viewBinder.setItemStyle(RoomExpandState.ITEM_STYLE);
        viewBinder.setRoom(this.roomModel);
        detailSectionHolder.pinnedView.setOnClickListener(new PinnedBasicRoomRowClickListener(this, detailSectionHolder));
        detailSectionHolder.pinnedView.setOnTouchListener(new PinnedBasicRoomRowTouchListener(this, detailSectionHolder));
    }
    
    @Override
    protected View inflateView() {
        // Inflated without a parent view, using the fragment's activity as the context.
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_view_detail_basic_room_item, null);
    }
}

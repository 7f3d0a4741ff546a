/*
 * Footer row under one basic room's sub-rooms that switches between showing a few of them and all
 * of them. The expand state is not kept here but read from the shared RoomExpandState: bindView
 * derives the label and check mark from its show count, and BasicRoomSubRoomExpandClickListener
 * flips that count and refreshes the adapters, so the next bind shows the other label.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import android.view.View;
import android.widget.CheckedTextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;

/**
 * "Show remaining" footer for the sub-rooms of one basic room. The checked state marks it as
 * expanded.
 */
class BasicRoomSubRoomExpandItem extends DetailSectionItem
{
    final HotelDetailFragment2 fragment;
    final RoomExpandState roomSection;
    final HotelBasicRoomViewModel roomModel;
    /**
     * Adapter holding the sub-room sections; the click listener removes its last section and
     * notifies it after each toggle.
     */
    final SectionAdapter listAdapter;
    
    BasicRoomSubRoomExpandItem(final HotelDetailFragment2 fragment, final CharSequence title, final RoomExpandState roomSection, final HotelBasicRoomViewModel roomModel, final SectionAdapter listAdapter) {
        super(title);
        this.fragment = fragment;
        this.roomSection = roomSection;
        this.roomModel = roomModel;
        this.listAdapter = listAdapter;
    }
    
    @Override
    public void bindView(final DetailSectionHolder detailSectionHolder) {
        // A new click listener is attached on every bind and tied to this holder, so a collapse
        // can scroll the list back to this holder's start position.
        detailSectionHolder.view.setOnClickListener(new BasicRoomSubRoomExpandClickListener(this, detailSectionHolder));
        final CheckedTextView checkedTextView = (CheckedTextView)detailSectionHolder.view.findViewById(R.id.mHandle);
        final String text;
        // Integer.MAX_VALUE means fully expanded.
        if (this.roomSection.getShowCount() == Integer.MAX_VALUE) {
            text = HotelCommonUtil.getString(R.string.hotel_collapse);
            checkedTextView.setChecked(true);
        }
        else {
            // The count is the rooms hidden beyond the threshold. For example, 8 rooms with a
            // threshold of 3 shows "5".
            text = HotelUtils.getString2FormatFromId(R.string.hotel_look_left_num_and_price, String.valueOf(this.fragment.dataProvider.getSubRooms(this.roomModel).size() - HotelDetailFragment2.expandRoomThreshold));
            checkedTextView.setChecked(false);
        }
        checkedTextView.setText(text);
    }
    
    @Override
    protected View inflateView() {
        // Inflated without a parent, so the layout's root parameters only take effect once the
        // list attaches the view.
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_view_detail_sub_room_more_header, null);
    }
}

/*
 * Renders the handle that expands or collapses a basic room's sub-room list. The label and the
 * right-hand icon depend on the room section's show count. Integer.MAX_VALUE means every row is
 * shown, so the collapse text appears; any other count shows the look-all text. Clicks go to a
 * SubRoomExpandClickListener built with this item, through which it can reach the section state
 * and the list adapter.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.util.HotelCommonUtil;

class SubRoomExpandItem extends DetailSectionItem
{
    final HotelDetailFragment2 fragment;
    /**
     * Expansion state of the room section. Its show count decides which label and icon the handle
     * displays.
     */
    final RoomExpandState roomSection;
    final SectionAdapter listAdapter;
    
    SubRoomExpandItem(final HotelDetailFragment2 fragment, final CharSequence title, final RoomExpandState roomSection, final SectionAdapter listAdapter) {
        super(title);
        this.fragment = fragment;
        this.roomSection = roomSection;
        this.listAdapter = listAdapter;
    }
    
    @Override
    public void bindView(final DetailSectionHolder detailSectionHolder) {
        // A fixed background is set only when there is no custom one.
        if (!this.fragment.dataProvider.hasCustomBackground()) {
            detailSectionHolder.view.setBackgroundColor(Color.WHITE);
        }
        detailSectionHolder.view.setOnClickListener(new SubRoomExpandClickListener(this));
        final TextView textView = (TextView)detailSectionHolder.view.findViewById(R.id.mHandle);
        final Drawable drawable;
        final String text;
        // Integer.MAX_VALUE marks the fully expanded state. A count such as 3 means the rows are
        // capped, so the handle offers to show all rooms.
        if (this.roomSection.getShowCount() == Integer.MAX_VALUE) {
            text = HotelCommonUtil.getString(R.string.hotel_collapse);
            drawable = this.fragment.getActivity().getResources().getDrawable(2130838347);
        }
        else {
            text = HotelCommonUtil.getString(R.string.hotel_look_all_style_rooms);
            drawable = this.fragment.getActivity().getResources().getDrawable(2130838352);
        }
        textView.setText(text);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
    
    @Override
    protected View inflateView() {
        // Inflated without a parent view, using the fragment's activity as the context.
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_view_detail_sub_room_more_header, null);
    }
}

/*
 * Binds the room list's empty-result row. It counts the selected filter leaves and the basic and
 * sub rooms in dataProvider, then picks one of three states: a fixed message with no icon or tags,
 * the filter-no-result string with an icon and the selected tags, or a prompt followed by the
 * selected tags. The tag views are filled by HotelDetailFragment2.bindFilterLabels.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.common.widget.FilterLayout;

/**
 * Empty-result row for the room list. Its message and filter tags depend on the rooms shown and
 * the filters selected.
 */
class RoomNoResultItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    RoomNoResultItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this.fragment.getActivity(), R.layout.hotel_detail_filter_room_noresult, null);
        // RoomInquiringHeaderItem sets the same tag on its header view.
        view.setTag("header");
        return view;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void bindView(DetailSectionHolder holder) {
        TextView noResultText = (TextView) holder.view.findViewById(R.id.nodata_text);
        if (!this.fragment.dataProvider.hasCustomBackground()) {
            // Set only when the provider has no custom background.
            holder.view.setBackgroundColor(Color.WHITE);
        }
        FilterLayout noResultFilterLayout = (FilterLayout) holder.view.findViewById(R.id.room_filter_noresult);
        int selectedRoomTagSize = this.fragment.dataProvider.getRoomFilterRoot().getSelectedLeafNodes().size();
        // Sub and basic rooms are summed, so either list being non-empty counts as rooms. For
        // example, 0 sub rooms and 2 basic rooms give 2.
        int roomCount = this.fragment.dataProvider.getSubRooms().size() + this.fragment.dataProvider.getBasicRooms().size();
        // With no filters selected, the fixed no-rooms message shows without an icon and the tag
        // container is hidden.
        if (selectedRoomTagSize == 0 && roomCount == 0) {
            noResultText.setText("没有找到符合条件的房型信息，请选择其他酒店进行预订或者修改日期间数重新查询");
            noResultText.setCompoundDrawables(null, null, null, null);
            noResultFilterLayout.setVisibility(View.GONE);
        } else if (roomCount == 0 && selectedRoomTagSize > 0) {
            noResultText.setText(R.string.hotel_detail_filter_room_noresult);
            Drawable drawable = this.fragment.getResources().getDrawable(R.drawable.hotel_detail_filter_smalicon);
            // The bounds come from the drawable's intrinsic size, because setCompoundDrawables
            // does not size the drawable itself.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            noResultText.setCompoundDrawables(drawable, null, null, null);
            noResultFilterLayout.setVisibility(View.VISIBLE);
            HotelDetailFragment2.bindFilterLabels(this.fragment, noResultFilterLayout);
        } else if (roomCount > 0 && selectedRoomTagSize > 0) {
            noResultText.setText("您筛选的条件：");
            noResultText.setCompoundDrawables(null, null, null, null);
            noResultFilterLayout.setVisibility(View.VISIBLE);
            HotelDetailFragment2.bindFilterLabels(this.fragment, noResultFilterLayout);
        }
    }
}

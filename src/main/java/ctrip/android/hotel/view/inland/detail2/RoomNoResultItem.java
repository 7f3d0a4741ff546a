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
        view.setTag("header");
        return view;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void bindView(DetailSectionHolder holder) {
        TextView no_result_text = (TextView) holder.view.findViewById(R.id.nodata_text);
        if (!this.fragment.dataProvider.hasCustomBackground()) {
            // Set only when the provider has no custom background.
            holder.view.setBackgroundColor(Color.WHITE);
        }
        FilterLayout filter_nodata_container = (FilterLayout) holder.view.findViewById(R.id.room_filter_noresult);
        int selectedRoomTagSize = this.fragment.dataProvider.getRoomFilterRoot().getSelectedLeafNodes().size();
        int roomCount = this.fragment.dataProvider.getSubRooms().size() + this.fragment.dataProvider.getBasicRooms().size();
        // With no filters selected, the fixed no-rooms message shows without an icon and the tag
        // container is hidden.
        if (selectedRoomTagSize == 0 && roomCount == 0) {
            no_result_text.setText("没有找到符合条件的房型信息，请选择其他酒店进行预订或者修改日期间数重新查询");
            no_result_text.setCompoundDrawables(null, null, null, null);
            filter_nodata_container.setVisibility(View.GONE);
        } else if (roomCount == 0 && selectedRoomTagSize > 0) {
            no_result_text.setText(R.string.hotel_detail_filter_room_noresult);
            Drawable drawable = this.fragment.getResources().getDrawable(R.drawable.hotel_detail_filter_smalicon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            no_result_text.setCompoundDrawables(drawable, null, null, null);
            filter_nodata_container.setVisibility(View.VISIBLE);
            HotelDetailFragment2.bindFilterLabels(this.fragment, filter_nodata_container);
        } else if (roomCount > 0 && selectedRoomTagSize > 0) {
            no_result_text.setText("您筛选的条件：");
            no_result_text.setCompoundDrawables(null, null, null, null);
            filter_nodata_container.setVisibility(View.VISIBLE);
            HotelDetailFragment2.bindFilterLabels(this.fragment, filter_nodata_container);
        }
    }
}

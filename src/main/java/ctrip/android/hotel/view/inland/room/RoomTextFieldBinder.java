package ctrip.android.hotel.view.inland.room;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;

/**
 * Fills a room fact row (hotel_view_room_info_field_layout) with a plain item: the label, hidden
 * when empty, and the value; the row has no icon.
 */
class RoomTextFieldBinder {
    final RoomDetailFragment fragment;
    private View iconView;
    private TextView labelView;
    private TextView valueView;

    RoomTextFieldBinder(RoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    void bindView(View view) {
        iconView = view.findViewById(R.id.icon);
        labelView = (TextView) view.findViewById(R.id.label);
        valueView = (TextView) view.findViewById(R.id.value);
    }

    void bindItem(RoomItem item) {
        iconView.setVisibility(View.GONE);
        labelView.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        labelView.setText(item.title);
        valueView.setText(item.text);
    }
}

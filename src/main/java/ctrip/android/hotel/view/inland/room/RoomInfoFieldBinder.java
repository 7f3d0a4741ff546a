/*
 * Fills one room fact row in two steps. bindView looks up the icon, label, value and tag container
 * views once and keeps them in fields. bindItem then fills those views from a RoomItem, so
 * bindView must run on the row before any bindItem call.
 */
package ctrip.android.hotel.view.inland.room;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Fills a room fact row (hotel_view_room_info_field_layout) with a styled item: the item's tag
 * (main title in the tag's colours) in the label container, then the label and value like a plain
 * row; an empty value falls back to the tag's description.
 */
class RoomInfoFieldBinder {
    final RoomDetailFragment fragment;
    private View iconView;
    private TextView labelView;
    private TextView valueView;
    private ViewGroup labelContainer;

    RoomInfoFieldBinder(RoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    void bindView(View view) {
        iconView = view.findViewById(R.id.icon);
        labelView = (TextView) view.findViewById(R.id.label);
        valueView = (TextView) view.findViewById(R.id.value);
        labelContainer = (ViewGroup) view.findViewById(R.id.mLabelContainer);
    }

    void bindItem(RoomItem item) {
        iconView.setVisibility(View.GONE);
        // Emptying the container before adding keeps at most one tag in it when a recycled row is
        // bound to another item.
        labelContainer.removeAllViews();
        if (item.style != null && item.style.styleViewModel != null) {
            HotelTagBasicViewModel mainTag = item.style.styleViewModel.mainTagViewModel;
            // mainTag is read without a null check, so a style view model must carry a main tag;
            // the tag view is built only when its title has text.
            if (!TextUtils.isEmpty(mainTag.tagTitle)) {
                TextView tagView = new TextView(labelContainer.getContext());
                tagView.setText(mainTag.tagTitle);
                // A null or empty colour falls back to "#333333"; Color.parseColor throws
                // IllegalArgumentException for a colour string it cannot parse.
                tagView.setTextColor(Color.parseColor(StringUtil.emptyOrNull(mainTag.tagFontColor) ? "#333333" : mainTag.tagFontColor));
                // The size is in sp: a size of 0 or below gives 10sp, and a size of 12 gives 12sp.
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainTag.tagFontSize > 0 ? mainTag.tagFontSize : 10);
                tagView.setBackgroundDrawable(HotelSaleTagHolder.generateDrawable(item.style.styleViewModel,
                        StringUtil.emptyOrNull(mainTag.tagBackgroundColor) ? "#ffffff" : mainTag.tagBackgroundColor));
                // Applies 2dp of horizontal padding, converted to pixels for the device density,
                // and no vertical padding.
                int padding = DeviceInfoUtil.getPixelFromDip(2);
                tagView.setPadding(padding, 0, padding, 0);
                labelContainer.addView(tagView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // The container is hidden when no tag was added (no style, or an empty title), so it takes
        // no space in the row.
        labelContainer.setVisibility(labelContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        labelView.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        labelView.setText(item.title);
        CharSequence value = item.text;
        // For example, an item with empty text and a style shows the style's tagDescription;
        // without a style the value stays empty.
        if (TextUtils.isEmpty(value) && item.style != null && item.style.styleViewModel != null) {
            value = item.style.styleViewModel.tagDescription;
        }
        valueView.setText(value);
    }
}

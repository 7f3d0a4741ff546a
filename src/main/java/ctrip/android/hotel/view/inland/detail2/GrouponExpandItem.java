/*
 * Builds the row that expands or collapses the group-buy product list in the detail page. Each
 * bind sets the row's text and arrow icon from the fragment's productSection state. Clicks go to
 * GrouponExpandClickListener, which gets this item.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.util.HotelCommonUtil;

class GrouponExpandItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;
    final SectionAdapter adapter;

    GrouponExpandItem(HotelDetailFragment2 fragment, CharSequence title, SectionAdapter adapter) {
        super(title);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    protected View createContentView() {
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_view_detail_sub_room_more_header, null);
    }

    @Override
    public void bindView(DetailSectionHolder holder) {
        // A new click listener is attached on every bind, replacing any earlier one on the same
        // view.
        holder.view.setOnClickListener(new GrouponExpandClickListener(this));
        TextView textView = (TextView) holder.view.findViewById(R.id.mHandle);
        String text;
        Drawable drawable;
        // A display limit of Integer.MAX_VALUE means every product is already shown, so the row
        // offers to collapse; any other limit offers to show all.
        if (this.fragment.productSection.getDisplayLimit() == Integer.MAX_VALUE) {
            text = HotelCommonUtil.getString(R.string.hotel_collapse);
            drawable = this.fragment.getActivity().getResources().getDrawable(2130838347);
        } else {
            text = HotelCommonUtil.getString(R.string.hotel_detail_show_all_group);
            drawable = this.fragment.getActivity().getResources().getDrawable(2130838352);
        }
        textView.setText(text);
        // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
        // intrinsic size first; without this the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}

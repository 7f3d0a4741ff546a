/*
 * Footer row of the brand's special room section. bindView attaches a new
 * VendorRoomExpandClickListener and reads the section's show count to pick the label and arrow
 * icon. The listener changes that count and notifies listAdapter and the fragment's room list,
 * which binds this row again in the other state.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;

/**
 * Footer that expands or collapses the brand's special room section. Its text names the brand.
 */
class VendorRoomExpandItem extends DetailSectionItem
{
    final HotelDetailFragment2 fragment;
    /**
     * This is the adapter the click listener notifies after it changes the show count.
     */
    final SectionAdapter listAdapter;
    
    VendorRoomExpandItem(final HotelDetailFragment2 fragment, final CharSequence title, final SectionAdapter listAdapter) {
        super(title);
        this.fragment = fragment;
        this.listAdapter = listAdapter;
    }
    
    @Override
    public void bindView(final DetailSectionHolder detailSectionHolder) {
        detailSectionHolder.view.setOnClickListener(new VendorRoomExpandClickListener(this));
        final TextView textView = (TextView)detailSectionHolder.view.findViewById(R.id.mHandle);
        final Drawable drawable;
        final String text;
        // The label and arrow must match the toggle state in the click listener.
        if (this.fragment.specialSection.getShowCount() == Integer.MAX_VALUE) {
            text = this.fragment.getString(R.string.hotel_detail_hide_all_room);
            drawable = this.fragment.getActivity().getResources().getDrawable(2130838347);
        }
        else {
            text = this.fragment.getString(R.string.hotel_homeinn_detail_show_all_room, new Object[] { this.fragment.dataProvider.getBrandName() });
            drawable = this.fragment.getActivity().getResources().getDrawable(2130838352);
        }
        textView.setText(text);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own size before the icon is placed right of the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
    
    @Override
    protected View inflateView() {
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_view_detail_sub_room_more_header, null);
    }
}

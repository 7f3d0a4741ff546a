package ctrip.android.hotel.view.inland.sale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;

/**
 * A header row of the sale list showing one line of text; there is no row while the text is
 * empty. Subclasses give the text and what a tap does.
 */
abstract class SaleTextHeader implements PinnedHeaderItem.GroupClickListener {

    final HotelSaleListActivity activity;

    SaleTextHeader(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    abstract String getText();

    @Override
    public boolean hasHeader() {
        String text = getText();
        return text != null && text.length() > 0;
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getText());
        return convertView;
    }

    @Override
    public void onGroupClick(PinnedHeaderAdapter adapter, PinnedHeaderItem item, View header) {
    }
}

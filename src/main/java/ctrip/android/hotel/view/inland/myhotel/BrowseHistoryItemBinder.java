/*
 * Builds one two-line row of the browse history list for ItemListAdapter, reusing the row view the
 * list hands back when there is one. The first line is the hotel name, and the second is filled
 * only once server data is attached to the item.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;

/**
 * Row of the browse history: the hotel's name, then its address and average price once the
 * server's current data on the hotel is in (hotelInfoViewModel).
 */
class BrowseHistoryItemBinder implements ItemListAdapter.ItemBinder<BrowseSingleViewModel> {

    @Override
    public View getView(BrowseSingleViewModel item, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Stays empty until hotelInfoViewModel is set, so a row first shows only the name. The
        // price follows the address after one space, and only when it is non-empty: address "A"
        // and price "P" give "A P".
        String detail = "";
        if (item.hotelInfoViewModel != null) {
            detail = item.hotelInfoViewModel.hotelBasicInfo.hotelAddress;
            if (item.hotelInfoViewModel.avgPriceValueForDisplay != null && item.hotelInfoViewModel.avgPriceValueForDisplay.length() > 0) {
                detail += " " + item.hotelInfoViewModel.avgPriceValueForDisplay;
            }
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.hotelName);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(detail);
        return convertView;
    }
}

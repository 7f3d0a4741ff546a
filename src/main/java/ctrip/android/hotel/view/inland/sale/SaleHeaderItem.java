package ctrip.android.hotel.view.inland.sale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

/**
 * The hotel rows of the sale list, one row per hotel with its name. The list's item click reads
 * the hotel back through getItem.
 */
public class SaleHeaderItem extends BaseAdapter {

    private final List<WiseHotelInfoViewModel> hotels = new ArrayList<>();

    /** Takes a copy of the list; the caller tells the list adapter to redraw. */
    public void update(List<WiseHotelInfoViewModel> hotelList) {
        hotels.clear();
        if (hotelList != null) {
            hotels.addAll(hotelList);
        }
    }

    @Override
    public int getCount() {
        return hotels.size();
    }

    @Override
    public WiseHotelInfoViewModel getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).hotelBasicInfo.hotelName);
        return convertView;
    }
}

/*
 * Feeds a ListView with one single-line row per city, in the order of the list last given to
 * setCityList. Row views are reused, and each row's text is set again on every getView call.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctrip.android.hotel.model.model.HotelStatInformationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the favourite city list: each city's name with the count of favourite hotels in it,
 * e.g. "上海 (3)".
 */
public class CityFavoriteAdapter extends BaseAdapter {

    private List<HotelStatInformationModel> cityList = new ArrayList<HotelStatInformationModel>();

    public CityFavoriteAdapter(Fragment fragment) {
    }

    /** Shows the given cities; a null list shows none. */
    public void setCityList(List<HotelStatInformationModel> cityList) {
        // The given list is kept as it is, not copied, so the adapter shows later changes to it. A
        // null list becomes an empty one, so getCount never works on null.
        this.cityList = cityList != null ? cityList : new ArrayList<HotelStatInformationModel>();
    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    @Override
    public HotelStatInformationModel getItem(int position) {
        // The position must be below getCount; the list's get throws for any other value.
        return cityList.get(position);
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
        // The row reads the city's name and count, so a city named "A" with 3 favourites shows "A
        // (3)".
        HotelStatInformationModel city = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(city.itemName + " (" + city.count + ")");
        return convertView;
    }
}

/*
 * A BaseAdapter over its own list of recommended cities. setRecommendCities swaps in the new
 * cities together with the fragment and filter root, and refreshes the list view. getView builds
 * or reuses a TextView per row, and each row's click listener turns the city into a HotelCity that
 * it hands to the fragment.
 */
package ctrip.android.hotel.view.UI.list.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.contract.model.DirectSearchRecommendCity;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities the list answer recommends below the hotels (a search without results in the city):
 * one row per city, and a tap on a row changes the list to that city.
 */
public class RecommendCitiesAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Filled by copying the caller's elements, so the rows change only when setRecommendCities
     * runs again.
     */
    private final List<DirectSearchRecommendCity> cities = new ArrayList<>();
    private HotelListFragment fragment;
    private HotelCommonAdvancedFilterRoot filterRoot;

    public RecommendCitiesAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows cities; a tap hands the city and filterRoot to the fragment as a new filter choice.
     */
    public void setRecommendCities(List<DirectSearchRecommendCity> cities, HotelListFragment fragment, HotelCommonAdvancedFilterRoot filterRoot) {
        // Cleared first so that a null list leaves the adapter empty instead of keeping the old
        // cities.
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll(cities);
        }
        this.fragment = fragment;
        this.filterRoot = filterRoot;
        // Makes the list view call getCount and getView again with the new cities.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public DirectSearchRecommendCity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled view is reused only when it is a TextView; it keeps the padding it got when
        // it was created, so padding is set only on new views.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(activity);
            int padding = DeviceUtil.getPixelFromDip(12);
            textView.setPadding(padding, padding, padding, padding);
        }
        final DirectSearchRecommendCity city = getItem(position);
        String text = city.cityName;
        // A city named "A" with remark "30km" shows as "A  30km", with two spaces; without a
        // remark only the name shows.
        if (!TextUtils.isEmpty(city.distanceRemark)) {
            text = text + "  " + city.distanceRemark;
        }
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragment and filterRoot are read when the row is tapped, so a tap uses the
                // values from the latest setRecommendCities call; before any fragment is set a tap
                // does nothing.
                if (fragment == null) {
                    return;
                }
                HotelCity hotelCity = new HotelCity();
                hotelCity.cityID = city.cityID;
                hotelCity.cityName = city.cityName;
                hotelCity.cityName_Combine = city.cityName;
                // Only the isDomestic flag chooses the country kind: true gives Domestic, false
                // gives Global.
                hotelCity.countryEnum = city.isDomestic ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
                fragment.onSelectFinish(filterRoot, hotelCity, "");
            }
        });
        return textView;
    }
}

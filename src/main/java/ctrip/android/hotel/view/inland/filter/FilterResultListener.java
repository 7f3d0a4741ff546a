package ctrip.android.hotel.view.inland.filter;

import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.business.citylist.CityModel;

/**
 * The filter pages of the older hotel list pages (the list filter, the location filter) hand
 * their result back: the filters picked (null when only the city changed or the filter was
 * cleared), the city picked (null for none) and which page it came from ("filter", "location",
 * "keyword").
 */
public interface FilterResultListener {
    void onFilterResult(HotelAdvancedFilterRoot filterRoot, CityModel city, String source);
}

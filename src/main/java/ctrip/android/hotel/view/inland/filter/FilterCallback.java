package ctrip.android.hotel.view.inland.filter;

import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.business.citylist.CityModel;

/**
 * A filter page of the older pages tells its host that the filters changed: the root (null when
 * only the tree was edited in place), the city picked (null for none) and the page it came from.
 */
public interface FilterCallback {
    void onFilterChanged(HotelAdvancedFilterRoot root, CityModel cityModel, String showPageInfo);
}

/*
 * Holds a city's ID and name together with the list of browse-history entries shown for that city.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class BrowseHistoryViewModel extends ViewModel {
    public String cityId = "";
    public String cityName = "";
    public ArrayList<BrowseSingleViewModel> specialBrowseList = new ArrayList<>();
}

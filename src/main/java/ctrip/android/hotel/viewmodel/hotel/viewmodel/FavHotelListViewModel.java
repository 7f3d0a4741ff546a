/*
 * Groups one city's ID and name with the list of favorited hotel items shown for that city.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FavHotelListViewModel extends ViewModel{
    public String cityId = "";
    public String cityName = "";
    public ArrayList<FavHotelItemViewModel> specialFavorList = new ArrayList<>();
}

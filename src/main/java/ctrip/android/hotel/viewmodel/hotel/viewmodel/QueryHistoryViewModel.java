/*
 * Groups one city's id and name, both held as strings, with a list of SingleQueryViewModel
 * entries; the constructor starts with empty strings and an empty list, so none of the fields is
 * null.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class QueryHistoryViewModel extends ViewModel
{
    public String cityId;
    public String cityName;
    public ArrayList<SingleQueryViewModel> specialQueryList;
    
    public QueryHistoryViewModel() {
        this.cityId = "";
        this.cityName = "";
        this.specialQueryList = new ArrayList<SingleQueryViewModel>();
    }
}

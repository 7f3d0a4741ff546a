/*
 * Holds cached city-list data for a city search widget page: several lists that start empty, plus
 * the isNeedHideType flag, with no logic of its own.
 */
package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;

import java.util.ArrayList;

public class HotelCitySearchWidgetCacheBean extends HotelPageCacheBean {
    @Deprecated
    public ArrayList<HotelModelForCityList> overSeasCityList = new ArrayList();
    public ArrayList<HotelCity> vacationGroupCityList = new ArrayList();
    public ArrayList<HotelCity> vacationGroupHotKeyItemList = new ArrayList();
    @Deprecated
    public ArrayList<HotelModelForCityList> airportList = new ArrayList();
    public ArrayList<HotelModelForCityList> destinationList = new ArrayList();
    public boolean isNeedHideType = false;

    /**
     * Does nothing, so every list keeps its contents until a caller replaces it.
     */
    public void clean() {
    }
}

/*
 * View model for a district exposition: an info URL, the current city, the district name and the
 * picture size.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.ViewModel;

public class DistrictExpoInfoViewModel extends ViewModel {
    public String explInfoURL ="";
    public HotelCity currentCityModel=new HotelCity();
    public String districtName="";
    public int picturePixX=0;
    public int picturePixY=0;
}

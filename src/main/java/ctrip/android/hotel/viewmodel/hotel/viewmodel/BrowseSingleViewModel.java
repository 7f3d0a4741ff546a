/*
 * Plain view model for one browsed hotel, with its identity, city, country and type codes, and a
 * nested info model.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.citylist.CityModel;

public class BrowseSingleViewModel extends ViewModel {
    public String hotelID="";
    public String hotelName="";
    public String cityId = "";
    public CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
    public int hotelDataType = 0;
    //    0: Hotel Basic
//1：Check the boutique
    public int hotelAdditionType = 0;
    /**
     * Left null until assigned, unlike the other fields, which all start with values.
     */
    public WiseHotelInfoViewModel hotelInfoViewModel;
}

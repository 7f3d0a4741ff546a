/*
 * Records one hotel search: city, keyword, location, check-in and check-out dates, query kind,
 * country class, district and time zone. The constructor gives every field a non-null default:
 * dataType cityQueryType, countryEnum Domestic, districtID the string "0", and timeZone -1 rather
 * than 0.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.citylist.CityModel;

public class SingleQueryViewModel extends ViewModel
{
    public int cityID;
    public String cityName;
    public String queryKeyValue;
    public String locationInfo;
    public String checkInDate;
    public String checkOutDate;
    public SingleQueryViewModel.QueryValueEnum dataType;
    public CityModel.CountryEnum countryEnum;
    public String districtID;
    public int timeZone;
    
    public SingleQueryViewModel() {
        this.cityID = 0;
        this.cityName = "";
        this.queryKeyValue = "";
        this.locationInfo = "";
        this.checkInDate = "";
        this.checkOutDate = "";
        this.dataType = SingleQueryViewModel.QueryValueEnum.cityQueryType;
        this.countryEnum = CityModel.CountryEnum.Domestic;
        this.districtID = "0";
        this.timeZone = -1;
    }

    public enum QueryValueEnum
    {
        cityQueryType, 
        nearQueryType, 
        addressQueryType;
    }
}

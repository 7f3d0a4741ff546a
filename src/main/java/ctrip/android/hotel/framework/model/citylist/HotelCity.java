/*
 * Extends the shared CityModel with hotel fields such as country id, coordinates, price texts and
 * a pmonth map. from() turns any CityModel into this type, and equals compares cities by id, name
 * and code.
 */
package ctrip.android.hotel.framework.model.citylist;

import ctrip.business.citylist.CityModel;

import java.util.HashMap;
import java.util.Map;

/**
 * CityModel Wrapper
 */
public class HotelCity extends CityModel {

    private static final long serialVersionUID = 7440900820943832057L;


    // 新增字段
    public int countryID;
    public String longitude;
    public String latitude;
    public String priceRange;
    public String priceSlider;
    /**
     * Starts as an empty map rather than null.
     */
    public Map<String, String> pmonth = new HashMap<String, String>();

    /**
     * The city as a HotelCity: the city itself when it is one, else a new HotelCity holding its
     * CityModel fields (the added fields stay unset). Null gives null.
     */
    public static HotelCity from(CityModel city) {
        if (city == null || city instanceof HotelCity) {
            return (HotelCity) city;
        }
        HotelCity hotelCity = new HotelCity();
        hotelCity.cityID = city.cityID;
        hotelCity.cityName = city.cityName;
        hotelCity.cityName_Combine = city.cityName_Combine;
        hotelCity.cityNameEn = city.cityNameEn;
        hotelCity.cityCode = city.cityCode;
        hotelCity.districtID = city.districtID;
        hotelCity.provinceId = city.provinceId;
        hotelCity.countryEnum = city.countryEnum;
        hotelCity.countryName = city.countryName;
        hotelCity.cityName_EnCombine = city.cityName_EnCombine;
        hotelCity.airportName = city.airportName;
        hotelCity.stationProperty = city.stationProperty;
        hotelCity.cityDataID = city.cityDataID;
        hotelCity.airportCode = city.airportCode;
        hotelCity.stationID = city.stationID;
        hotelCity.geoCategoryID = city.geoCategoryID;
        return hotelCity;
    }

    /**
     * True only for another HotelCity with the same cityID, cityName and cityCode. A plain
     * CityModel with the same values is never equal. A null cityName or cityCode on the other
     * object throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {

        if (o instanceof HotelCity) {
            HotelCity model = (HotelCity) o;
            if (model.cityID == cityID && model.cityName.equals(cityName) && model.cityCode.equals(cityCode)) {
                return true;
            }
        }

        return false;
    }
}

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
    public Map<String, String> pmonth = new HashMap<String, String>();

    @Override
    public boolean equals(Object o) {

        if (o instanceof HotelCity) {
            HotelCity model = (HotelCity) o;
            // Two cities are equal when cityID, cityName and cityCode match. countryID,
            // coordinates, price fields and pmonth take no part.
            if (model.cityID == cityID && model.cityName.equals(cityName) && model.cityCode.equals(cityCode)) {
                return true;
            }
        }

        return false;
    }
}

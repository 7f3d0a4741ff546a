/*
 * Extends CityModel with a country id, two price strings and a String-to-String map named pmonth,
 * and defines equality by inherited identity fields only.
 */
package ctrip.android.hotel.viewmodel.citylist;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.citylist.CityModel;

import java.util.HashMap;
import java.util.Map;

public class HotelCity extends CityModel {
    private static final long serialVersionUID = 7440900820943832057L;
    public int countryID;
    public String priceRange;
    public String priceSlider;
    public Map<String, String> pmonth = new HashMap();

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (ASMUtils.getInterface("ae68e427f9ef8e04eb28e2f8cc307297", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("ae68e427f9ef8e04eb28e2f8cc307297", 1).accessFunc(1, new Object[]{obj}, this)).booleanValue();
        } else if (!(obj instanceof HotelCity)) {
            return false;
        } else {
            HotelCity hotelCity = (HotelCity) obj;
            // Matches another HotelCity with the same cityID, cityName and cityCode. countryID,
            // priceRange, priceSlider and pmonth are not compared, so cities differing only there
            // are equal.
            if (hotelCity.cityID == this.cityID && hotelCity.cityName.equals(this.cityName) && hotelCity.cityCode.equals(this.cityCode)) {
                return true;
            }
            return false;
        }
    }
}

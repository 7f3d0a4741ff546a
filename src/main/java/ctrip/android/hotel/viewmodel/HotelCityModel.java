/*
 * HotelCity subclass that carries a HotelAdditionInfoModel and converts city objects into this
 * type. The HotelCity overload returns the same object when it already is a HotelCityModel and
 * otherwise copies base fields into a new one. The CityModel overload sends null and HotelCity
 * inputs to the first overload and copies a smaller field set for any other city. A copy never
 * brings addition data over, so its keywordType stays 0.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.citylist.CityModel;

public class HotelCityModel extends HotelCity
{
    // hotel specific info.
    public HotelAdditionInfoModel hotelAdditionInfoModel;

    public HotelCityModel()
    {
        // Every instance starts with a non-null addition model, which HotelCityDataModel's steps
        // and getFilterDataModel use without null checks.
        hotelAdditionInfoModel = new HotelAdditionInfoModel();
    }

    public static HotelCityModel cityModelToHotelCityModel(HotelCity cityModel)
    {
        // When ASMUtils returns a handler for this key and index, it produces the result and the
        // body is skipped.
        if (ASMUtils.getInterface("707752bada2006caa57cae7c25f72fad", 1) != null) {
            return (HotelCityModel) ASMUtils.getInterface("707752bada2006caa57cae7c25f72fad", 1).accessFunc(1, new Object[]{cityModel}, null);
        }
        if (cityModel != null && cityModel instanceof HotelCityModel) {
            // This returns the caller's own object, so changes to the result also show in the
            // argument.
            return (HotelCityModel) cityModel;
        } else if (cityModel != null) {
            HotelCityModel hotelCityModel = new HotelCityModel();
            hotelCityModel.cityDataID = cityModel.cityDataID;
            hotelCityModel.cityID = cityModel.cityID;
            hotelCityModel.cityName = cityModel.cityName;
            hotelCityModel.cityName_Combine = cityModel.cityName_Combine;
            hotelCityModel.cityNameEn = cityModel.cityNameEn;
            hotelCityModel.countryEnum = cityModel.countryEnum;
            hotelCityModel.countryName = cityModel.countryName;
            hotelCityModel.cityCode = cityModel.cityCode;
            hotelCityModel.districtID = cityModel.districtID;
            hotelCityModel.airportCode = cityModel.airportCode;
            hotelCityModel.airportName = cityModel.airportName;
            hotelCityModel.provinceId = cityModel.provinceId;
            // priceRange, priceSlider, pmonth and countryID are copied only on this path, not by
            // the CityModel overload.
            hotelCityModel.priceRange = cityModel.priceRange;
            hotelCityModel.priceSlider = cityModel.priceSlider;
            hotelCityModel.pmonth = cityModel.pmonth;
            hotelCityModel.countryID = cityModel.countryID;
            hotelCityModel.countryName = cityModel.countryName;
            return hotelCityModel;

        } else {
            // Null gives an empty model rather than null, so callers always receive an object.
            return new HotelCityModel();
        }
    }

    /**
     * The same for a plain city model: a HotelCity goes through the method above; any other city
     * model gives a new model with its city fields copied. A null input gives an empty model.
     */
    public static HotelCityModel cityModelToHotelCityModel(CityModel cityModel)
    {
        if (cityModel == null || cityModel instanceof HotelCity) {
            return cityModelToHotelCityModel((HotelCity) cityModel);
        }
        // On this path countryID and the price and month fields are not copied.
        HotelCityModel hotelCityModel = new HotelCityModel();
        hotelCityModel.cityDataID = cityModel.cityDataID;
        hotelCityModel.cityID = cityModel.cityID;
        hotelCityModel.cityName = cityModel.cityName;
        hotelCityModel.cityName_Combine = cityModel.cityName_Combine;
        hotelCityModel.cityNameEn = cityModel.cityNameEn;
        hotelCityModel.countryEnum = cityModel.countryEnum;
        hotelCityModel.countryName = cityModel.countryName;
        hotelCityModel.cityCode = cityModel.cityCode;
        hotelCityModel.districtID = cityModel.districtID;
        hotelCityModel.airportCode = cityModel.airportCode;
        hotelCityModel.airportName = cityModel.airportName;
        hotelCityModel.provinceId = cityModel.provinceId;
        return hotelCityModel;
    }

}

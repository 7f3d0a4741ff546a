/*
 * Adds a HotelAdditionInfoModel to HotelCity, created at construction so it is never null on a new
 * instance. The static converter returns the same object when it already is a HotelCityModel, and
 * otherwise copies selected fields into a new one.
 */
package ctrip.android.hotel.framework.model;

import ctrip.android.hotel.framework.model.citylist.HotelCity;

public class HotelCityModel extends HotelCity {
    /**
     * 酒店附加信息
     * */
    public HotelAdditionInfoModel hotelAdditionInfoModel = new HotelAdditionInfoModel();

    /**
     * 将CityModel对象转换为HotelCityModel对象
     */
    public static HotelCityModel cityModelToHotelCityModel(HotelCity aCityModel) {
        // Returns the same instance, not a copy, so changes made through the result also change
        // the input.
        if (aCityModel != null
                && aCityModel instanceof HotelCityModel) {
            return (HotelCityModel) aCityModel;
        }

        if (aCityModel != null) {
            // Only the fields named here are carried over, and the copy's addition info is a new
            // default instance rather than data taken from the input.
            HotelCityModel hotelCityModel = new HotelCityModel();
            hotelCityModel.cityDataID = aCityModel.cityDataID;
            hotelCityModel.cityID = aCityModel.cityID;
            hotelCityModel.cityName = aCityModel.cityName;
            hotelCityModel.cityName_Combine = aCityModel.cityName_Combine;
            hotelCityModel.cityNameEn = aCityModel.cityNameEn;
            hotelCityModel.countryEnum = aCityModel.countryEnum;
            hotelCityModel.countryName = aCityModel.countryName;
            hotelCityModel.cityCode = aCityModel.cityCode;
            hotelCityModel.districtID = aCityModel.districtID;
            hotelCityModel.airportCode = aCityModel.airportCode;
            hotelCityModel.airportName = aCityModel.airportName;
            hotelCityModel.provinceId = aCityModel.provinceId;
            hotelCityModel.priceRange = aCityModel.priceRange;
            hotelCityModel.priceSlider = aCityModel.priceSlider;
            hotelCityModel.pmonth = aCityModel.pmonth;
            hotelCityModel.countryID = aCityModel.countryID;
            hotelCityModel.countryName = aCityModel.countryName;
            return hotelCityModel;
        } else {
            // A null input gives a new default model, so this method never returns null.
            return new HotelCityModel();
        }
    }
}

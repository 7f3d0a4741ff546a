/*
 * Declares the lookups a hotel city data cache offers. Cities can be found by ID (optionally with
 * a getSource value), by exact or partial name, by keyword, by province ID, as child cities of a
 * city, or from location input plus latitude and longitude.
 */
package ctrip.android.hotel.storage.increment.incrementcache;

import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;

import java.util.List;

public interface IHotelCityDataCacheApi {
    /**
     * 通过cityID从缓存中找到根据cityID找到指定城市
     */
     HotelCityDataModel getHotelCityByID(int cityId);
     /**
      * Same lookup as the one-argument form, with an extra getSource value whose handling is left
      * to implementations.
      */
     HotelCityDataModel getHotelCityByID(int cityId, int getSource);
     HotelCityDataModel getHotelCityByName(String cityName);
     List<HotelCityDataModel> getHotelCityLikeName(String cityName);
     List<HotelCityDataModel> getResultCitiesByKeyWord(String keyWord);
     HotelCityDataModel getHotelCityByProvinceId(int id);
     List<HotelCityDataModel> getChildCitiesByCityID(int cityId);

    /**
     * 通过定位地址获取城市HotelCityDataModel
     */
     HotelCityDataModel getCityModelAndCompareDistance(String cityId, double lat, double lng);
     HotelCityDataModel getCityModelByGeoAddress(CTGeoAddress ctGeoAddress, double lat, double lng);
     HotelCityDataModel getCityModelByCtripCity(CTCtripCity ctCtripCity, double lat, double lng);
}

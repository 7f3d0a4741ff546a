/*
 * Declares the city lookups that a hotel city data cache offers: by name, ID, province, keyword,
 * partial name or geo data, and the child cities of a city. Lookups for one city return a single
 * HotelCityDataModel, and the others return lists.
 */
package ctrip.android.hotel.view.UI.increment.incrementcache;

import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;

import java.util.List;

public interface IHotelCityDataCacheApi {

    HotelCityDataModel getHotelCityByName(String cityName);

    HotelCityDataModel getHotelCityByID(int cityID);

    /**
     * Overload of the ID lookup that also takes a time zone value, so two cities with the same ID
     * can be told apart.
     */
    HotelCityDataModel getHotelCityByID(int cityID, int timeZone);

    List<HotelCityDataModel> getResultCitiesByKeyWord(String keyWord);

    List<HotelCityDataModel> getHotelCityLikeName(String cityName);

    HotelCityDataModel getCityModelByGeoAddress(CTGeoAddress pGeoAddress, double clat,
                                                double clon);

    HotelCityDataModel getCityModelByCtripCity(CTCtripCity pCtripCity, double clat, double clon);

    HotelCityDataModel getCityModelAndCompareDistance(String pKeyWord, double plat,
                                                      double plon);

    HotelCityDataModel getHotelCityByProvinceId(int provinceID);

    List<HotelCityDataModel> getChildCitiesByCityID(int cityID);
}

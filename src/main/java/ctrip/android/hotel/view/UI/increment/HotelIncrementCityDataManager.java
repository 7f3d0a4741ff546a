/*
 * Answers city lookups for the hotel screens by querying two singleton caches, the inland city
 * cache and the overseas one. Most lookups ask the inland cache first and fall back to the
 * overseas cache when the inland result is null or has a zero or non-positive ID. A result that is
 * still null is then replaced by an empty HotelCityDataModel, so those callers get a non-null
 * object. Keyword search, time zone and sub-city queries each use a single cache. CityComparator
 * orders city models for display lists.
 */
package ctrip.android.hotel.view.UI.increment;

import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.view.UI.increment.incrementcache.HotelInlandCityDataCache;
import ctrip.android.hotel.view.UI.increment.incrementcache.HotelOverseaCityDataCache;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HotelIncrementCityDataManager {

    private final String tag = HotelIncrementCityDataManager.class.getSimpleName();

    /**
     * HotelIncrementCityDataManager Instance
     */
    private static HotelIncrementCityDataManager instance;

    private HotelIncrementCityDataManager() {
    }

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public synchronized static HotelIncrementCityDataManager getInstance() {

        if (instance == null) {
            instance = new HotelIncrementCityDataManager();
        }

        return instance;
    }

    public HashMap<String, ArrayList<HotelModelForCityList>> getInlandHotelCities() {
        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache.getInstance();
        return inlandCityDataCache.getHotelCities();
    }

    public HashMap<String, ArrayList<HotelModelForCityList>> getGlobalHotelCities() {
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache.getInstance();
        return globalCityDataCache.getHotelCities();
    }

    public HotelCity getHotelCityByName(String name) {
        HotelCity hotelCity;

        if (StringUtil.emptyOrNull(name)) {
            // An empty name yields a blank HotelCity without consulting either cache.
            hotelCity = new HotelCity();
        } else {
            HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                    .getInstance();
            HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                    .getInstance();

            HotelCityDataModel cityModel = inlandCityDataCache.getHotelCityByName(name);

            // An inland match is kept only when both cityID and cityDataID are positive; e.g. a
            // match with cityDataID 0 is discarded and the overseas cache is asked. Its result is
            // taken even if its IDs are zero.
            if (cityModel == null || cityModel.cityID <= 0
                    || cityModel.cityDataID <= 0) {
                cityModel = globalCityDataCache.getHotelCityByName(name);
            }

            if (cityModel == null) {
                cityModel = new HotelCityDataModel();
            }

            // HotelCityDataModel is assignable to HotelCity, so the model is returned directly
            // without conversion.
            hotelCity = cityModel;
            // copy the model's countryID into the HotelCity field of the same name
            hotelCity.countryID = cityModel.countryID;
        }

        return hotelCity;
    }

    public List<HotelCity> getHotelCityLikeName(String name) {
        List<HotelCity> hotelCities;
        if (StringUtil.emptyOrNull(name)) {
            // Collections.emptyList is immutable, so for an empty name callers cannot add to the
            // result.
            hotelCities = Collections.emptyList();
        } else {
            HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                    .getInstance();
            HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                    .getInstance();

            List<HotelCityDataModel> inlandCities = inlandCityDataCache.getHotelCityLikeName(name);
            // The overseas cache is searched only when the inland search finds nothing, so results
            // never mix both caches.
            if (inlandCities == null || inlandCities.isEmpty()) {
                inlandCities = globalCityDataCache.getHotelCityLikeName(name);
            }

            hotelCities = HotelIncrementUtils.convetHotelCityDataModels(inlandCities);
        }

        return hotelCities;
    }

    public HotelCity getCityModelByGeoAddress(CTGeoAddress geoAddress, double lat, double lon) {
        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                .getInstance();
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                .getInstance();
        HotelCityDataModel hotelCityModel = inlandCityDataCache
                .getCityModelByGeoAddress(geoAddress, lat, lon);

        // Unlike the name lookup, this fallback tests for exactly 0, so an inland result with a
        // negative ID is kept.
        if (hotelCityModel == null || hotelCityModel.cityDataID == 0
                || hotelCityModel.cityID == 0) {
            hotelCityModel = globalCityDataCache.getCityModelByGeoAddress(
                    geoAddress, lat, lon);
        }

        if (hotelCityModel == null) {
            hotelCityModel = new HotelCityDataModel();
        }

        return hotelCityModel;
    }

    public HotelCity getCityModelAndCompareDistance(String cityName, double lat,
                                                    double lon) {

        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                .getInstance();
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                .getInstance();
        HotelCity hotelCityModel = inlandCityDataCache
                .getCityModelAndCompareDistance(cityName, lat, lon);

        // There is no empty-model substitution here: when both caches return null, the caller
        // receives null.
        if (hotelCityModel == null || hotelCityModel.cityDataID == 0
                || hotelCityModel.cityID == 0) {
            hotelCityModel = globalCityDataCache
                    .getCityModelAndCompareDistance(cityName, lat, lon);
        }

        return hotelCityModel;
    }

    /**
     * Single-ID overload; the two-ID overload below applies the same fallback and empty-model
     * rule.
     */
    public HotelCity getHotelCityByID(int shortCityID) {
        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                .getInstance();
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                .getInstance();
        HotelCityDataModel hotelCity = inlandCityDataCache.getHotelCityByID(shortCityID);

        if (hotelCity == null || hotelCity.cityID == 0
                || hotelCity.cityDataID == 0) {
            hotelCity = globalCityDataCache.getHotelCityByID(shortCityID);
        }

        if (hotelCity == null) {
            hotelCity = new HotelCityDataModel();
        }

        return hotelCity;
    }

    public HotelCity getHotelCityByID(int cityID, int cityDataID) {
        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                .getInstance();
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                .getInstance();
        HotelCityDataModel hotelCity = inlandCityDataCache.getHotelCityByID(cityID,
                cityDataID);

        if (hotelCity == null || hotelCity.cityID == 0
                || hotelCity.cityDataID == 0) {
            hotelCity = globalCityDataCache.getHotelCityByID(cityID, cityDataID);
        }

        if (hotelCity == null) {
            hotelCity = new HotelCityDataModel();
        }

        return hotelCity;
    }

    public HotelCity getHotelCityByProvinceID(int provinceID) {
        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                .getInstance();
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                .getInstance();
        HotelCityDataModel hotelCity = inlandCityDataCache
                .getHotelCityByProvinceId(provinceID);

        // Only provinceId decides the fallback here; the city IDs are not checked.
        if (hotelCity == null || hotelCity.provinceId == 0) {
            hotelCity = globalCityDataCache.getHotelCityByProvinceId(provinceID);
        }

        if (hotelCity == null) {
            hotelCity = new HotelCityDataModel();
        }

        return hotelCity;
    }

    public HotelCity getCityModelByCtripCity(CTCtripCity ctripCity, double lat,
                                             double lon) {
        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache
                .getInstance();
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                .getInstance();

        HotelCityDataModel hotelCityModel = inlandCityDataCache.getCityModelByCtripCity(
                ctripCity, lat, lon);

        // Falls back when cityID is zero or negative; cityDataID is not checked.
        if (hotelCityModel == null || hotelCityModel.cityID <= 0) {
            hotelCityModel = globalCityDataCache.getCityModelByCtripCity(
                    ctripCity, lat, lon);
        }

        if (hotelCityModel == null) {
            hotelCityModel = new HotelCityDataModel();
        }

        return hotelCityModel;
    }

    public ArrayList<HotelModelForCityList> getResultCities(String filterName, int viewType) {

        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache.getInstance();

        List<HotelCityDataModel> cityModels = new ArrayList<>();

        // Only this view type searches the inland cache; every other value, including unknown
        // ones, searches the overseas cache.
        int CASE_INLAND_MAP = 0x1020;

        if (CASE_INLAND_MAP == viewType) {
            cityModels = inlandCityDataCache.getResultCitiesByKeyWord(filterName);
        } else {
            cityModels = globalCityDataCache.getResultCitiesByKeyWord(filterName);
        }

        ArrayList<HotelModelForCityList> models = new ArrayList<>();

        for (HotelCityDataModel cityModel : cityModels) {
            HotelModelForCityList model = new HotelModelForCityList();
            model.cityModel = cityModel;

            // HotelCityDataModel is a HotelCity, so this check passes for every non-null model.
            if (model.cityModel instanceof HotelCity) {
                HotelCity hotelCity = (HotelCity) model.cityModel;
                hotelCity.countryID = cityModel.countryID;
            }

            models.add(model);
        }

        return models;
    }

    /**
     * Returns -1 when the overseas cache instance is null; otherwise it returns whatever that
     * cache reports for the city.
     */
    public int getGlobalTimeZone(HotelCity city) {
        int timezone = -1;

        HotelOverseaCityDataCache globalCityDataCache = HotelOverseaCityDataCache
                .getInstance();
        if (globalCityDataCache != null) {
            timezone = globalCityDataCache.getTimeZone(city);
        }

        return timezone;
    }

    public ArrayList<FilterSimpleDataModel> getUnderJurisDicByCityID(int cityId) {

        ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();

        HotelInlandCityDataCache inlandCityDataCache = HotelInlandCityDataCache.getInstance();

        // Sub-cities come only from the inland cache; the overseas cache is not consulted.
        List<HotelCityDataModel> underJurisDic = inlandCityDataCache.getChildCitiesByCityID(cityId);
        for (HotelCityDataModel cityModel : underJurisDic) {
            FilterSimpleDataModel filterModel = new FilterSimpleDataModel();
            filterModel.cityId = cityModel.cityID;
            filterModel.dataName = cityModel.showName;
            // dataID and dataValue both carry the city ID as text; e.g. cityID 2 gives "2".
            filterModel.dataID = filterModel.dataValue = String.valueOf(filterModel.cityId);
            filterModel.dataType = "-21";

            MatchCityInformation matchCityInfo = new MatchCityInformation();
            matchCityInfo.cityID = filterModel.cityId;
            matchCityInfo.cityName = cityModel.cityName;
            matchCityInfo.cityNameEN = cityModel.cityNameEn;
            matchCityInfo.districtID = cityModel.districtID;
            matchCityInfo.countryID = cityModel.countryID;
            matchCityInfo.countryName = cityModel.countryName;
            filterModel.districtId = cityModel.districtID;
            filterModel.matchCityInfo = matchCityInfo;

            filterModel.setCompareField();
            result.add(filterModel);
        }

        return result;

    }

    /**
     * Hot cities first, then by hotFlag, then by English name, then by combined name.
     */
    public static class CityComparator implements Comparator<HotelCityDataModel> {
        @Override
        public int compare(HotelCityDataModel first, HotelCityDataModel second) {
            int retVal = 0;
            // A null on either side compares as equal instead of throwing.
            if (first == null || second == null) {
                return retVal;
            }

            int firstHot = first.isHot ? 1 : 0;
            int secondHot = second.isHot ? 1 : 0;
            if (firstHot != secondHot) {
                // Hot cities sort first; e.g. first hot and second not gives 0 - 1 = -1.
                retVal = secondHot - firstHot;
            } else {
                // The hotFlag difference is scaled by 1000 and truncated to int, so fractional
                // gaps under 0.001 count as equal. For example, hotFlag 3 against 1 gives 2000,
                // which puts the lower hotFlag first.
                int ex = (int) ((first.hotFlag - second.hotFlag) * 1000.0);
                if (ex != 0) {
                    retVal = ex;
                } else if (!StringUtil.isEmpty(first.cityNameEn) && !StringUtil.isEmpty(second.cityNameEn) && !first.cityNameEn.equalsIgnoreCase(second.cityNameEn)) {
                    retVal = first.cityNameEn.compareToIgnoreCase(second.cityNameEn);
                } else if (!StringUtil.isEmpty(first.cityName_Combine) && !StringUtil.isEmpty(second.cityName_Combine) && !first.cityName_Combine.equalsIgnoreCase(second.cityName_Combine)) {
                    retVal = first.cityName_Combine.compareToIgnoreCase(second.cityName_Combine);
                }
            }
            // When every key ties or is empty, 0 is returned.
            return retVal;
        }
    }
}

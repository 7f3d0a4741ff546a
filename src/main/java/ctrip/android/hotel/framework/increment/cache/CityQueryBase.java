/*
 * Holds city search logic shared by every city list; subclasses only supply all, hot and non-hot
 * lists. Lookups go by exact name, substring name, id, id plus district, or hot-city filter, and a
 * location given as CTCtripCity entities or a CTGeoAddress is resolved through these plus a
 * nearest-by-distance pick. Lookups for a single city return a new blank HotelCityDataModel
 * instead of null on a miss, so callers tell a miss by its cityID, as findCityByGeoAddress does
 * with cityID <= 0. getCityListMap groups cities for an indexed list, hot ones under "-1" and the
 * rest by first letter.
 */
package ctrip.android.hotel.framework.increment.cache;

import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.HotelIncrementUtils;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class CityQueryBase {

    /**
     * Picks the candidate closest to the given point by a linear scan; a single candidate is
     * returned without reading its coordinates, and null or empty input gives a blank model.
     */
    public HotelCityDataModel findNearestCity(List<HotelCityDataModel> cityModelList,
                                              double latitude,
                                              double longitude) {
        HotelCityDataModel searchResult = new HotelCityDataModel();
        if (cityModelList == null) {
            return searchResult;
        }
        if (cityModelList.isEmpty()) {
            return searchResult;
        }
        if (cityModelList.size() == 1) {
            return cityModelList.get(0);
        }
        // Starting at Double.MAX_VALUE lets the first finite distance win; the strict "<" keeps
        // the earlier city on ties, e.g. two cities both at distance 5 return the first in list
        // order.
        double min = Double.MAX_VALUE;
        HotelCityDataModel target = null;
        for (HotelCityDataModel city : cityModelList) {
            String cityLatitude = city.latitude;
            String cityLongitude = city.longitude;
            // Coordinates are strings parsed here, so an unparseable value throws out of this
            // method; findCityByCtripCity and findCityByNameNear catch that and return a blank
            // model.
            final double distance = StringUtil.getDistance(latitude, longitude,
                    Double.parseDouble(cityLatitude), Double.parseDouble(cityLongitude));
            if (distance < min) {
                min = distance;
                target = city;
            }
        }
        // target stays null only when no distance compared below MAX_VALUE, for example when every
        // distance is NaN, and then the blank model is returned.
        if (target != null) {
            return target;
        }

        return searchResult;
    }

    /**
     * Exact match, ignoring case, against either the Chinese or the English name; the first hit in
     * list order wins, so duplicates after it are never returned.
     */
    public HotelCityDataModel findCityByName(final String name) {
        if (StringUtil.emptyOrNull(name)) {
            return new HotelCityDataModel();
        }
        List<HotelCityDataModel> cityModels = this.getAllCities();
        if (cityModels == null || cityModels.size() == 0) {
            return new HotelCityDataModel();
        }

        for (HotelCityDataModel hotelCityModel :
                cityModels) {
            if (hotelCityModel.cityName.equalsIgnoreCase(name) ||
                    hotelCityModel.cityNameEn.equalsIgnoreCase(name)) {
                return hotelCityModel;
            }
        }
        return new HotelCityDataModel();
    }

    /**
     * Unlike findCityByName this is a case-sensitive substring test; an empty name matches every
     * city, since String.contains("") is true.
     */
    public List<HotelCityDataModel> searchCitiesByName(final String name) {
        List<HotelCityDataModel> cityModels = this.getAllCities();
        List<HotelCityDataModel> result = new ArrayList<>();
        if (cityModels == null || cityModels.size() == 0) {
            return result;
        }

        for (HotelCityDataModel hotelCityModel :
                cityModels) {
            if (hotelCityModel.cityName.contains(name) ||
                    hotelCityModel.cityNameEn.contains(name)) {
                result.add(hotelCityModel);
            }
        }

        return result;
    }

    /**
     * Maps the location's city entities to known cities, then picks the one nearest the given
     * point; any exception during matching or distance calculation falls back to the blank
     * default.
     */
    public HotelCityDataModel findCityByCtripCity(final CTCtripCity ctripCity, double latitude, double longitude) {
        final HotelCityDataModel defaultCity = new HotelCityDataModel();
        try {
            if (ctripCity != null
                    && ctripCity.CityEntities != null
                    && ctripCity.CityEntities.size() > 0) {
                final List<HotelCityDataModel> cities = matchCtripEntities(ctripCity.CityEntities, latitude, longitude);
                return findNearestCity(cities, latitude, longitude);
            }
        } catch (Exception ignore) {
        }
        return defaultCity;
    }

    /**
     * Compares every entity with every city, so the cost is entities times cities; a city matched
     * by two entities is added twice, which does not change the nearest pick.
     */
    private List<HotelCityDataModel> matchCtripEntities(ArrayList<CTCtripCity.CityEntity> entityList, double latitude, double longitude) {
        List<HotelCityDataModel> result = new ArrayList<>();
        final List<HotelCityDataModel> cities = getAllCities();

        for (CTCtripCity.CityEntity entity : entityList) {
            for (HotelCityDataModel cityModel : cities) {
                final int cityID = StringUtil.toInt(entity.CityID, 0);
                // The empty check stops an entity with no ID from matching a city through the
                // fallback value 0 passed to toInt.
                if (!StringUtil.emptyOrNull(entity.CityID)
                        && cityID == cityModel.cityID) {
                    result.add(cityModel);
                }
            }
        }
        return result;
    }

    /**
     * Tries, in order, exact district, exact city, district substring, city substring and exact
     * province, stopping at the first result with cityID > 0. For example, if geoAddress.city is
     * "X市" and only "X" is listed, both exact lookups miss and the city substring step finds it
     * after the suffix is stripped. A null geoAddress returns a blank model with no country set.
     */
    public HotelCityDataModel findCityByGeoAddress(CTGeoAddress geoAddress, double latitude, double longitude) {
        HotelCityDataModel City = new HotelCityDataModel();
        if (geoAddress != null) {
            // District
            City = findCityByName(geoAddress.district);
            // City
            if (City == null || City.cityID <= 0)
                City = findCityByName(geoAddress.city);
            // District-Like
            if (City == null || City.cityID <= 0)
                City = findCityByNameNear(geoAddress.district, latitude, longitude);
            // City-Like
            if (City == null || City.cityID <= 0)
                City = findCityByNameNear(geoAddress.city, latitude, longitude);
            // Province
            if (City == null || City.cityID <= 0)
                City = findCityByName(geoAddress.province);
            // Global default
            if (City == null || City.cityID <= 0) {
                // Nothing matched: the blank result carries only a country flag, Domestic when
                // HotelLocationUtils places the coordinate inside the country and Global
                // otherwise.
                City = new HotelCityDataModel();
                if (HotelLocationUtils.isDemosticLocation(geoAddress.coordinate))
                    City.countryEnum = CityModel.CountryEnum.Domestic;
                else
                    City.countryEnum = CityModel.CountryEnum.Global;
            }
        }
        return City;
    }

    /**
     * Fuzzy lookup: drops a trailing "市", runs a substring search, and then picks the match
     * nearest the point.
     */
    public HotelCityDataModel findCityByNameNear(String name, double latitude, double longitude) {
        if (StringUtil.emptyOrNull(name)) {
            return new HotelCityDataModel();
        }
        try {
            String modifiedName;
            // Remove Suffix: "市"
            if (name.length() >= 3 && name.endsWith("市")) {
                // Only names of three or more characters lose the suffix, e.g. "上海市" becomes "上海",
                // while a two-character name ending in "市" is searched whole so the search term is
                // not cut to one character.
                modifiedName = name.substring(0, name.length() - 1);
            } else {
                modifiedName = name;
            }
            // Search Matched Cities
            final List<HotelCityDataModel> cities = searchCitiesByName(modifiedName);
            return findNearestCity(cities, latitude, longitude);

        } catch (Exception ignore) {
        }

        return new HotelCityDataModel();
    }

    /**
     * Returns only the city's own record, the entry with districtID 0, never one of its district
     * rows that share the cityID.
     */
    public HotelCityDataModel findCityById(int cityID){
        List<HotelCityDataModel> cityModels = this.getAllCities();
        if (cityModels == null) {
            return new HotelCityDataModel();
        }
        if (cityModels.isEmpty()) {
            return new HotelCityDataModel();
        }
        for (HotelCityDataModel hotelCityModel :
                cityModels) {
            if(hotelCityModel.cityID == 23){
                LogUtil.e("cityDataModel::"+hotelCityModel.cityID+" dd:"+hotelCityModel.districtID);
            }
            if(hotelCityModel.cityID==cityID&&hotelCityModel.districtID==0){
                return hotelCityModel;
            }
        }
        return new HotelCityDataModel();
    }

    /**
     * Needs both ids to match; passing districtID 0 behaves like findCityById apart from the
     * logging done there.
     */
    public HotelCityDataModel findCityByIdAndDistrict(int cityID,int districtID){
        List<HotelCityDataModel> cityModels = this.getAllCities();
        if (cityModels == null) {
            return new HotelCityDataModel();
        }
        if (cityModels.isEmpty()) {
            return new HotelCityDataModel();
        }
        for (HotelCityDataModel hotelCityModel :
                cityModels) {
            if(hotelCityModel.cityID==cityID&&hotelCityModel.districtID==districtID){
                return hotelCityModel;
            }
        }
        return new HotelCityDataModel();
    }

    /**
     * Skips non-hot cities before any text test, then keeps a hot city when
     * HotelIncrementUtils.containIgnore finds the filter in its jianPin, Chinese name, cityNamePY
     * or English name.
     */
    public List<HotelCityDataModel> searchHotCities(final String filter) {
        List<HotelCityDataModel> result = new ArrayList<>();
        List<HotelCityDataModel> cityModelList = this.getAllCities();
        if (cityModelList == null) {
            return result;
        }
        if (cityModelList.isEmpty()) {
            return result;
        }
        for (HotelCityDataModel city :
                cityModelList) {
            if (!city.isHot) {
                continue;
            }

            if (HotelIncrementUtils.containIgnore(city.jianPin, filter)
                    || HotelIncrementUtils.containIgnore(city.cityName, filter)
                    || HotelIncrementUtils.containIgnore(city.cityNamePY, filter)
                    || HotelIncrementUtils.containIgnore(city.cityNameEn, filter)) {
                result.add(city);
            }
        }

        return result;
    }

    public abstract List<HotelCityDataModel> getAllCities();

    public abstract List<HotelCityDataModel> getNonHotCities();

    public abstract List<HotelCityDataModel> getHotCities();


    /**
     * Builds a map for an indexed city list: hot cities go under the key "-1" with the isHot flag
     * and their recommend tip set, and that key is left out when there are none. Non-hot cities
     * are keyed by their firstLetter, upper-cased with the default locale. A HashMap does not keep
     * key order, so any letter ordering must be done by the caller.
     */
    public HashMap<String, ArrayList<HotelModelForCityList>> getCityListMap() {
        HashMap<String, ArrayList<HotelModelForCityList>> data = new HashMap<>();

        // HeaderViewData
        ArrayList<HotelModelForCityList> hotCityList = new ArrayList<>();
        List<HotelCityDataModel> hotCities = getHotCities();
        for (HotelCityDataModel hotCity :
                hotCities) {
            HotelModelForCityList modelForCityList = new HotelModelForCityList();
            modelForCityList.cityModel = hotCity;
            modelForCityList.isHot = true;
            modelForCityList.hotCityRecommendTip = hotCity.hotCityRecommendTip;
            if (modelForCityList.cityModel instanceof HotelCity) {
                ((HotelCity) (modelForCityList.cityModel)).countryID = hotCity.countryID;
                ((HotelCity) (modelForCityList.cityModel)).countryName = hotCity.countryName;
            }
            hotCityList.add(modelForCityList);
        }
        if (!hotCityList.isEmpty()) {
            data.put("-1", hotCityList);
        }

        // 索引列表数据
        ArrayList<HotelCityDataModel> cityList = new ArrayList<>();
        List<HotelCityDataModel> cities = getNonHotCities();

        for (HotelCityDataModel city : cities) {
            String key = city.firstLetter.toUpperCase(Locale.getDefault());
            // A letter already in the map gets the city appended; the first city with a new letter
            // starts a one-element list under that key.
            if (!StringUtil.emptyOrNull(key) && data.keySet().contains(key)) {
                HotelModelForCityList model = new HotelModelForCityList();
                model.cityModel = city;
                if (model.cityModel instanceof HotelCity) {
                    ((HotelCity) (model.cityModel)).countryID = city.countryID;
                    ((HotelCity) (model.cityModel)).countryName = city.countryName;
                }
                if (null == data.get(key)) {
                    data.put(key, new ArrayList<>());
                }
                data.get(key).add(model);
            } else {
                HotelModelForCityList model = new HotelModelForCityList();
                model.cityModel = city;
                if (model.cityModel instanceof HotelCity) {
                    ((HotelCity) (model.cityModel)).countryID = city.countryID;
                    ((HotelCity) (model.cityModel)).countryName = city.countryName;
                }
                ArrayList<HotelModelForCityList> models = new ArrayList<>();
                models.add(model);
                data.put(key, models);
            }
        }
        return data;
    }
}

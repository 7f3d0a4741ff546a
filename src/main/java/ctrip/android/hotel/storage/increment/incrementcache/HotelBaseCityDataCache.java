/*
 * Resolves hotel city records from a source list that each subclass supplies through
 * getSourceCities, getHotCities and getNotHotCities. The lookups match by name, ID, province,
 * parent, keyword or coordinates. Location lookups are chained. getCityModelByGeoAddress tries
 * exact names through getHotelCityByName, then fuzzy names through getCityModelAndCompareDistance,
 * which narrows candidates with getHotelCityLikeName and picks one with getNearestCityFromList.
 * getCityModelByCtripCity matches entity IDs and then takes the nearest. A miss is returned as a
 * fresh HotelCityDataModel rather than null. Each concrete method first asks ASMUtils.getInterface
 * with its own index, and if that returns non-null it returns that object's accessFunc result
 * instead of running its body.
 */
package ctrip.android.hotel.storage.increment.incrementcache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.increment.HotelIncrementUtils;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 城市数据缓存基类 <br/>
 */
public abstract class HotelBaseCityDataCache implements IHotelCityDataCacheApi {

    /**
     * HOT_TAG is the map key under which getHotelCities stores the hot cities, kept apart from the
     * upper-cased first-letter keys used for the other cities.
     */
    public interface CityDataType {
        //热门城市的tag
        String HOT_TAG = "-1";
    }

    /**
     * The list the name, ID, province, keyword and child lookups scan. They handle a null or empty
     * result by returning an empty model or list.
     */
    public abstract List<HotelCityDataModel> getSourceCities();

    /**
     * 获取热门城市
     */
    public abstract List<HotelCityDataModel> getHotCities();

    /**
     * 获取非热门城市
     */
    public abstract List<HotelCityDataModel> getNotHotCities();

    /**
     * 获取最近的城市
     *
     * @param cityModelList
     * @param latitude      纬度
     * @param longitude     经度
     * @return
     */
    public HotelCityDataModel getNearestCityFromList(List<HotelCityDataModel> cityModelList, double latitude, double longitude) {
        HotelCityDataModel nearestHotelCityDataModel = null;
        // When ASMUtils.getInterface yields an object for this class key and index 1, its
        // accessFunc result is returned and the local logic below is skipped; the other methods
        // follow the same pattern with their own index.
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 1) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 1).accessFunc(1, new Object[]{cityModelList, new Double(latitude), new Double(longitude)}, this);
        }
        // A null or empty list gives an empty model, and a single element is returned without
        // parsing its coordinates.
        if (cityModelList == null) {
            nearestHotelCityDataModel = new HotelCityDataModel();
        } else if (cityModelList.isEmpty()) {
            nearestHotelCityDataModel = new HotelCityDataModel();
        } else if (cityModelList.size() == 1) {
            nearestHotelCityDataModel = cityModelList.get(0);
        } else {
            // Linear scan keeping the smallest distance; because the comparison is strict, the
            // first of equally near cities wins (distances 5, 3, 3 return the second city).
            // Double.parseDouble throws on a missing or non-numeric coordinate, and the exception
            // reaches the caller.
            double min = Double.MAX_VALUE;
            HotelCityDataModel cachedModel = null;
            for (HotelCityDataModel cityModel : cityModelList) {
                String cityLat = cityModel.latitude;
                String cityLon = cityModel.longitude;
                double temp = StringUtil.getDistance(latitude, longitude, Double.parseDouble(cityLat),
                        Double.parseDouble(cityLon));
                if (temp < min) {
                    min = temp;
                    cachedModel = cityModel;
                }
            }
            // cachedModel stays null only when no distance came out below Double.MAX_VALUE, in
            // which case an empty model is returned.
            nearestHotelCityDataModel = cachedModel != null ? cachedModel : new HotelCityDataModel();
        }
        return nearestHotelCityDataModel;
    }

    /**
     * 根据城市名获得City实体
     *
     * @param cityName
     * @return
     */
    @Override
    public HotelCityDataModel getHotelCityByName(String cityName) {
        HotelCityDataModel destCity = new HotelCityDataModel();
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 2) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 2).accessFunc(2, new Object[]{cityName}, this);
        }
        // An empty or null name returns the empty model without reading the source list.
        if (StringUtil.emptyOrNull(cityName)) {
            return destCity;
        }
        List<HotelCityDataModel> citys = getSourceCities();
        if (citys == null || citys.size() == 0) {
            return destCity;
        }
        // Whole-name match, ignoring case, against either the Chinese or the English name; the
        // first record in source order wins.
        for (HotelCityDataModel item : citys) {
            if (item.cityName.equalsIgnoreCase(cityName) || item.cityNameEn.equalsIgnoreCase(cityName)) {
                return item;
            }
        }
        return new HotelCityDataModel();
    }

    /**
     * 根据城市名，获得City列表
     *
     * @param cityName
     * @return
     */
    @Override
    public List<HotelCityDataModel> getHotelCityLikeName(String cityName) {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 3) != null) {
            return (List) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 3).accessFunc(3, new Object[]{cityName}, this);
        }
        List<HotelCityDataModel> citys = getSourceCities();
        List<HotelCityDataModel> cityDataModelList = new ArrayList<HotelCityDataModel>();
        if (citys == null || citys.size() == 0) {
            return cityDataModelList;
        }
        // Substring match, case-sensitive unlike getHotelCityByName; every matching record is kept
        // in source order.
        for (HotelCityDataModel item : citys) {
            if (item.cityName.contains(cityName) || item.cityNameEn.contains(cityName)) {
                cityDataModelList.add(item);
            }
        }
        return cityDataModelList;
    }

    /**
     * 根据Ctrip的CtripCity 获取CityModel
     *
     * @param ctripCity
     * @param latitude
     * @param longitude
     */
    @Override
    public HotelCityDataModel getCityModelByCtripCity(CTCtripCity ctripCity, double latitude, double longitude) {
        HotelCityDataModel hotelCityDataModel;
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 4) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 4).accessFunc(4, new Object[]{ctripCity, new Double(latitude), new Double(longitude)}, this);
        }
        hotelCityDataModel = new HotelCityDataModel();
        try {
            // Only a city with at least one entity is resolved; otherwise, or if matching or
            // coordinate parsing throws, the empty model is returned.
            if (ctripCity != null && ctripCity.CityEntities != null && ctripCity.CityEntities.size() > 0) {
                List<HotelCityDataModel> mMatchCityModelList = getCityModelsByEntities(ctripCity.CityEntities, latitude, longitude);
                hotelCityDataModel = getNearestCityFromList(mMatchCityModelList, latitude, longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hotelCityDataModel;
    }

    /**
     * 通过CityEntities获得cityModel 列表
     */
    private List<HotelCityDataModel> getCityModelsByEntities(ArrayList<CTCtripCity.CityEntity> mCityEntities, double lat, double lon) {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 5) != null) {
            return (List) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 5).accessFunc(5, new Object[]{mCityEntities, new Double(lat), new Double(lon)}, this);
        }
        List<HotelCityDataModel> cachedCityModelList = new ArrayList<HotelCityDataModel>();
        List<HotelCityDataModel> allList = getSourceCities();
        // For each entity every source record with an equal numeric ID is added, so an ID shared
        // by several records yields several candidates for the nearest-distance pick, and repeated
        // entities add repeats.
        for (CTCtripCity.CityEntity cityEntity : mCityEntities) {
            for (HotelCityDataModel cityModel : allList) {
                int cityID = StringUtil.toInt(cityEntity.CityID, 0);
                if ((!StringUtil.emptyOrNull(cityEntity.CityID))
                        && (cityID == cityModel.cityID))
                    cachedCityModelList.add(cityModel);
            }
        }
        return cachedCityModelList;
    }

    /**
     * 根据ctripAddress获得CityModel <br/>
     */
    @Override
    public HotelCityDataModel getCityModelByGeoAddress(CTGeoAddress address, double lat, double lon) {
        HotelCityDataModel cityDataModel;
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 6) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 6).accessFunc(6, new Object[]{address, new Double(lat), new Double(lon)}, this);
        }
        cityDataModel = new HotelCityDataModel();
        // A null address returns the empty model. Fallback order: district exact, city exact,
        // district fuzzy-nearest, city fuzzy-nearest, province exact. Each step runs only while
        // the result is null or has cityID zero or less.
        if (address != null) {
            cityDataModel = getHotelCityByName(address.district);
            if (cityDataModel == null || cityDataModel.cityID <= 0) {
                cityDataModel = getHotelCityByName(address.city);
            }
            if (cityDataModel == null || cityDataModel.cityID <= 0) {
                cityDataModel = getCityModelAndCompareDistance(address.district, lat, lon);
            }
            if (cityDataModel == null || cityDataModel.cityID <= 0) {
                cityDataModel = getCityModelAndCompareDistance(address.city, lat, lon);
            }
            if (cityDataModel == null || cityDataModel.cityID <= 0) {
                cityDataModel = getHotelCityByName(address.province);
            }
            // When every lookup misses, the fresh model at least carries Domestic or Global,
            // decided from the address coordinate.
            if (cityDataModel == null
                    || cityDataModel.cityID <= 0) {
                cityDataModel = new HotelCityDataModel();
                if (HotelLocationUtils.isDemosticLocation(address.coordinate)) {
                    cityDataModel.countryEnum = CityModel.CountryEnum.Domestic;
                } else {
                    cityDataModel.countryEnum = CityModel.CountryEnum.Global;
                }
            }
        }
        return cityDataModel;
    }

    /**
     * 获取城市名对应的城市对象，当名字找不到时，用经纬度距离来确定城市对象
     *
     * @param cityNameFromCtrip
     * @param latitude
     * @param longitude
     * @return
     */
    @Override
    public HotelCityDataModel getCityModelAndCompareDistance(String cityNameFromCtrip, double latitude, double longitude) {
        HotelCityDataModel model;
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 7) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 7).accessFunc(7, new Object[]{cityNameFromCtrip, new Double(latitude), new Double(longitude)}, this);
        }
        if (StringUtil.emptyOrNull(cityNameFromCtrip)) {
            model = new HotelCityDataModel();
        } else {
            String cityName = cityNameFromCtrip;
            try {
                // The trailing 市 suffix is dropped only from names of three or more characters, so
                // a three-character name becomes two characters before fuzzy matching while a
                // two-character name is left whole.
                if (cityName.length() >= 3 && cityName.endsWith("市")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                // Fuzzy candidates are narrowed to the one nearest the given coordinates; any
                // exception, such as an unparsable coordinate, yields the empty model.
                List<HotelCityDataModel> models = getHotelCityLikeName(cityName);
                model = getNearestCityFromList(models, latitude, longitude);
            } catch (Exception e) {
                e.printStackTrace();
                model = new HotelCityDataModel();
            }
        }
        return model;
    }

    /**
     * 根据city id获得city
     *
     * @param cityID
     * @return
     */
    @Override
    public HotelCityDataModel getHotelCityByID(int cityID) {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 8) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 8).accessFunc(8, new Object[]{new Integer(cityID)}, this);
        }
        List<HotelCityDataModel> citys = getSourceCities();
        if (citys == null) {
            return new HotelCityDataModel();
        }
        if (citys.isEmpty()) {
            return new HotelCityDataModel();
        }
        for (HotelCityDataModel item : citys) {
            if (item.cityID == 23) {
                LogUtil.e("cityDataModel::" + item.cityID + " dd:" + item.districtID);
            }
            // Only the record with districtID 0 matches, so the city-level record is returned
            // rather than one of its districts: for cityID 2 with records at districtID 0 and 5,
            // the 0 record is returned.
            if (item.cityID == cityID && item.districtID == 0) {
                return item;
            }
        }
        return new HotelCityDataModel();
    }

    /**
     * Returns the first source record whose provinceId matches, in list order, or an empty model
     * when none does or the list is null or empty.
     */
    @Override
    public HotelCityDataModel getHotelCityByProvinceId(int provinceId) {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 9) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 9).accessFunc(9, new Object[]{new Integer(provinceId)}, this);
        }
        List<HotelCityDataModel> citys = getSourceCities();
        if (citys == null) {
            return new HotelCityDataModel();
        }
        if (citys.isEmpty()) {
            return new HotelCityDataModel();
        }
        for (HotelCityDataModel item : citys) {
            if (item.provinceId == provinceId) {
                return item;
            }
        }
        return new HotelCityDataModel();
    }

    /**
     * 根据city id获得city
     *
     * @param cityID
     * @param districtId
     * @return
     */
    @Override
    public HotelCityDataModel getHotelCityByID(int cityID, int districtId) {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 10) != null) {
            return (HotelCityDataModel) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 10).accessFunc(10, new Object[]{new Integer(cityID), new Integer(districtId)}, this);
        }
        List<HotelCityDataModel> citys = getSourceCities();
        if (citys == null) {
            return new HotelCityDataModel();
        }
        if (citys.isEmpty()) {
            return new HotelCityDataModel();
        }
        for (HotelCityDataModel item : citys) {
            // Both IDs must match exactly; passing districtId 0 selects the same record as the
            // single-argument overload.
            if (item.cityID == cityID && item.districtID == districtId) {
                return item;
            }
        }
        return new HotelCityDataModel();
    }

    /**
     * Keyword search over hot cities only: a city is kept when the key is found by
     * HotelIncrementUtils.containIgnore in its jianPin, cityName, cityNamePY or cityNameEn, in
     * source order.
     */
    @Override
    public List<HotelCityDataModel> getResultCitiesByKeyWord(String key) {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 11) != null) {
            return (List) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 11).accessFunc(11, new Object[]{key}, this);
        }
        List<HotelCityDataModel> result = new ArrayList<HotelCityDataModel>();
        List<HotelCityDataModel> allCities = getSourceCities();

        if (allCities == null || allCities.isEmpty()) {
            return result;
        }
        for (HotelCityDataModel city : allCities) {
            if (city.isHot && (HotelIncrementUtils.containIgnore(city.jianPin, key)
                    || HotelIncrementUtils.containIgnore(city.cityName, key)
                    || HotelIncrementUtils.containIgnore(city.cityNamePY, key)
                    || HotelIncrementUtils.containIgnore(city.cityNameEn, key))
                    ) {
                result.add(city);
            }
        }
        return result;
    }

    /**
     * 获取下属城市
     *
     * @param cityId
     * @return
     */
    @Override
    public List<HotelCityDataModel> getChildCitiesByCityID(int cityId) {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 12) != null) {
            return (List) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 12).accessFunc(12, new Object[]{new Integer(cityId)}, this);
        }

        List<HotelCityDataModel> allCities = getSourceCities();
        List<HotelCityDataModel> result = new ArrayList<HotelCityDataModel>();
        if (allCities == null || allCities.isEmpty()) {
            return result;
        }
        // Collects every record whose parentID equals the given ID, in source order; no match
        // yields an empty list.
        for (HotelCityDataModel city : allCities) {
            if (city.parentID == cityId) {
                result.add(city);
            }
        }
        return result;
    }

    /**
     * 获取所有的城市
     *
     * @return
     */
    public HashMap<String, ArrayList<HotelModelForCityList>> getHotelCities() {
        if (ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 13) != null) {
            return (HashMap) ASMUtils.getInterface("3ecf671bf760246dcf8d360a055d0ad1", 13).accessFunc(13, new Object[0], this);
        }
        // The result maps HOT_TAG to the hot cities, each flagged isHot and carrying its
        // hotCityRecommendTip. Each upper-cased first letter maps to the non-hot cities with that
        // letter, in getNotHotCities order. HOT_TAG is present only when there is at least one hot
        // city.
        HashMap<String, ArrayList<HotelModelForCityList>> cityMapTmp = new HashMap<String, ArrayList<HotelModelForCityList>>();
        ArrayList<HotelModelForCityList> hots = new ArrayList<>();
        List<HotelCityDataModel> list = getHotCities();
        for (HotelCityDataModel item : list) {
            HotelModelForCityList vm = new HotelModelForCityList();
            vm.cityModel = item;
            vm.isHot = true;
            vm.hotCityRecommendTip = item.hotCityRecommendTip;
            if (vm.cityModel instanceof HotelCity) {
                ((HotelCity) vm.cityModel).countryID = item.countryID;
                ((HotelCity) vm.cityModel).countryName = item.countryName;
            }
            hots.add(vm);
        }
        if (!hots.isEmpty()) {
            cityMapTmp.put(CityDataType.HOT_TAG, hots);
        }

        ArrayList<HotelModelForCityList> tmpList = new ArrayList<>();
        List<HotelCityDataModel> normalCityModels = getNotHotCities();
        for (HotelCityDataModel item : normalCityModels) {
            // Upper-casing uses the device default locale, so the letter keys follow its case
            // rules.
            String py = item.firstLetter.toUpperCase(Locale.getDefault());

            // A letter not yet in the map starts a new one-item list; later cities with the same
            // letter skip this branch and append below.
            if (StringUtil.emptyOrNull(py) || !cityMapTmp.keySet().contains(py)) {
                HotelModelForCityList vm = new HotelModelForCityList();
                vm.cityModel = item;
                if (vm.cityModel instanceof HotelCity) {
                    ((HotelCity) vm.cityModel).countryID = item.countryID;
                    ((HotelCity) vm.cityModel).countryName = item.countryName;
                }
                tmpList = new ArrayList<HotelModelForCityList>();
                tmpList.add(vm);
                cityMapTmp.put(py, tmpList);
                continue;
            }
            HotelModelForCityList vm = new HotelModelForCityList();
            vm.cityModel = item;
            if (vm.cityModel instanceof HotelCity) {
                ((HotelCity) vm.cityModel).countryID = item.countryID;
                ((HotelCity) vm.cityModel).countryName = item.countryName;
            }
            // Guards against a key present with a null list before appending.
            if (cityMapTmp.get(py) == null) {
                cityMapTmp.put(py, new ArrayList<HotelModelForCityList>());
            }
            cityMapTmp.get(py).add(vm);
        }
        return cityMapTmp;
    }

}

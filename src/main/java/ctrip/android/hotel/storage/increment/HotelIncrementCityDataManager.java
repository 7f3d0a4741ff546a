/*
 * Answers hotel city queries by reading two singleton caches, one inland and one overseas. The
 * list getters split each cache's map into the entry under key "-1" (hot cities, per the doc
 * comments) and every other entry. Lookups by name, ID, province, geo address or location city ask
 * the inland cache first. They fall back to the overseas cache when the inland answer is null or
 * fails an ID check, and most of them turn a final null into an empty HotelCityDataModel. Each
 * public method, and the comparator, first asks ASMUtils for an interface under a fixed key and
 * its own index. When one exists, that interface's accessFunc produces the result and the local
 * body is skipped.
 */
package ctrip.android.hotel.storage.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.storage.increment.incrementcache.HotelInlandCityDataCache;
import ctrip.android.hotel.storage.increment.incrementcache.HotelOverseaCityDataCache;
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

/**
 * @Description 酒店城市数据加载类
 * 国内/全球 热门、非热门城市 以及各自全部城市数据
 */
public class HotelIncrementCityDataManager {


    /**
     * Private, so instances come only from the holder class below.
     */
    private HotelIncrementCityDataManager() {

    }

    /**
     * The instance is built when this holder class is first initialized, which by JVM class-init
     * rules happens on the first getInstance call that is not redirected by ASMUtils.
     */
    private static class InstanceHolder {
        private static HotelIncrementCityDataManager instance = new HotelIncrementCityDataManager();
    }

    public static HotelIncrementCityDataManager getInstance() {
        // The key stays the same throughout this class and the index counts up per method, 1 here
        // through 18 for getUnderJurisDicByCityID. The method's arguments are boxed into the
        // Object array passed to accessFunc, and this (or null for the static getter) is the
        // receiver.
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 1) != null) {
            return (HotelIncrementCityDataManager) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 1).accessFunc(1, new Object[0], null);
        }
        return InstanceHolder.instance;
    }

    private final String simpleName = HotelIncrementCityDataManager.class.getSimpleName();

    /**
     * 获取国内城市数据
     *
     * @return
     */
    public HashMap<String, ArrayList<HotelModelForCityList>> getInlandHotelCities() {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 2) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 2).accessFunc(2, new Object[0], this);
        }
        // Hands back the map exactly as the inland cache returns it, the "-1" hot-city entry
        // included; getInlandNotHotCities is the variant without it.
        return HotelInlandCityDataCache.getInstance().getHotelCities();
    }


    /**
     * 获取全球城市数据
     *
     * @return
     */
    public HashMap<String, ArrayList<HotelModelForCityList>> getGlobalHotelCities() {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 3) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 3).accessFunc(3, new Object[0], this);
        }
        return HotelOverseaCityDataCache.getInstance().getHotelCities();
    }

    /**
     * 获取国内热门城市
     *
     * @return
     */
    public ArrayList<HotelModelForCityList> getInlandHotCities() {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 4) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 4).accessFunc(4, new Object[0], this);
        }
        ArrayList<HotelModelForCityList> ret = new ArrayList<>();
        HashMap<String, ArrayList<HotelModelForCityList>> inlandHotelCities = HotelInlandCityDataCache.getInstance().getHotelCities();
        // Only the "-1" entry is returned, so if the cache map has no such key the caller gets
        // null rather than an empty list.
        return inlandHotelCities.get("-1");
    }

    /**
     * 获取全球热门城市
     *
     * @return
     */
    public ArrayList<HotelModelForCityList> getGlobalHotCities() {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 5) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 5).accessFunc(5, new Object[0], this);
        }
        HashMap<String, ArrayList<HotelModelForCityList>> overseaHotelCities = HotelOverseaCityDataCache.getInstance().getHotelCities();
        ArrayList<HotelModelForCityList> ret = new ArrayList<>();
        // Same rule as the inland getter: a missing "-1" key yields null.
        return overseaHotelCities.get("-1");
    }

    /**
     * 获取国内非热门城市
     *
     * @return
     */
    public HashMap<String, ArrayList<HotelModelForCityList>> getInlandNotHotCities() {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 6) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 6).accessFunc(6, new Object[0], this);
        }
        HashMap<String, ArrayList<HotelModelForCityList>> ret = new HashMap<>();
        HashMap<String, ArrayList<HotelModelForCityList>> inlandHotelCities = HotelInlandCityDataCache.getInstance().getHotelCities();
        // Builds a new map holding every key except "-1". For example, keys {"-1","A","B"} give
        // {"A","B"}. The lists themselves are the same objects held in the cache map, so editing
        // one edits the cache's data.
        for (String key : inlandHotelCities.keySet()) {
            if (key.equalsIgnoreCase("-1")) {
                continue;
            }
            ret.put(key, inlandHotelCities.get(key));
        }
        return ret;
    }

    /**
     * 获取全球非热门城市
     *
     * @return
     */
    public HashMap<String, ArrayList<HotelModelForCityList>> getGlobaldNotHotCities() {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 7) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 7).accessFunc(7, new Object[0], this);
        }
        HashMap<String, ArrayList<HotelModelForCityList>> ret = new HashMap<>();
        HashMap<String, ArrayList<HotelModelForCityList>> overseaHotelCities = HotelOverseaCityDataCache.getInstance().getHotelCities();
        // Same filtering as the inland version, applied to the overseas cache: every key but "-1"
        // is kept, sharing its list with the cache.
        for (String key : overseaHotelCities.keySet()) {
            if (key.equalsIgnoreCase("-1")) {
                continue;
            }
            ret.put(key, overseaHotelCities.get(key));
        }
        return ret;
    }



    /**
     * 根据城市名获取城市数据
     * 先找国内，没找到找国外
     *
     * @param cityName
     * @return
     */
    public HotelCity getHotelCityByName(String cityName) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 8) != null) {
            return (HotelCity) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 8).accessFunc(8, new Object[]{cityName}, this);
        }
        // A null or empty name short-circuits to a blank HotelCity, never null, and neither cache
        // is consulted.
        if (StringUtil.emptyOrNull(cityName)) {
            return new HotelCity();
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        HotelCityDataModel resultCityModel = hotelInlandCityDataCacheManager.getHotelCityByName(cityName);
        // The inland match is kept only when both cityID and cityDataID are positive. Otherwise
        // the overseas answer replaces it, even if that answer is also null or has zero IDs.
        if (resultCityModel == null || resultCityModel.cityID <= 0 || resultCityModel.cityDataID <= 0) {
            resultCityModel = hotelOverseaCityDataCacheManager.getHotelCityByName(cityName);
        }
        // Guarantees a non-null return: when both caches miss, callers receive a default model
        // instead of null.
        if(resultCityModel == null) resultCityModel = new HotelCityDataModel();
        resultCityModel.countryID = resultCityModel.countryID;
        resultCityModel.countryName = resultCityModel.countryName;
        return resultCityModel;
    }

    /**
     * 根据城市名获取相似城市数据
     * 先找国内，没找到找国外
     *
     * @param cityName
     * @return
     */
    public List<HotelCity> getHotelCityLikeName(String cityName) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 9) != null) {
            return (List<HotelCity>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 9).accessFunc(9, new Object[]{cityName}, this);
        }
        if (StringUtil.emptyOrNull(cityName)) {
            // The empty list returned here comes from Collections.emptyList and is immutable, so
            // callers must not add to it.
            return Collections.emptyList();
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        List<HotelCityDataModel> resultCityModelList = hotelInlandCityDataCacheManager.getHotelCityLikeName(cityName);
        // Falls back to overseas only when the inland search found nothing. A non-empty inland
        // list is never merged with overseas matches.
        if (resultCityModelList == null || resultCityModelList.isEmpty()) {
            resultCityModelList = hotelOverseaCityDataCacheManager.getHotelCityLikeName(cityName);
        }
        return HotelIncrementUtils.convetHotelCityDataModels(resultCityModelList);
    }

    /**
     * Resolves a city from a geocoded address plus coordinates. The inland result is rejected only
     * when null or when either ID is exactly zero, so negative IDs pass, unlike the name lookup's
     * positive-ID check.
     */
    public HotelCity getCityModelByGeoAddress(CTGeoAddress address, double latF, double lngF) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 10) != null) {
            return (HotelCity) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 10).accessFunc(10, new Object[]{address, new Double(latF), new Double(lngF)}, this);
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        HotelCityDataModel resultCityModel = hotelInlandCityDataCacheManager.getCityModelByGeoAddress(address, latF, lngF);
        if (resultCityModel == null
            || resultCityModel.cityDataID == 0
            || resultCityModel.cityID == 0) {
            resultCityModel = hotelOverseaCityDataCacheManager.getCityModelByGeoAddress(address, latF, lngF);
        }
        if(resultCityModel == null) resultCityModel = new HotelCityDataModel();
        resultCityModel.countryID = resultCityModel.countryID;
        resultCityModel.countryName = resultCityModel.countryName;
        return resultCityModel;
    }

    /**
     * Unlike the neighbouring lookups, no empty model replaces a null here. Whatever the overseas
     * cache returns after an inland miss, null included, goes straight to the caller.
     */
    public HotelCity getCityModelAndCompareDistance(String cityName, double lat, double lng) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 11) != null) {
            return (HotelCity) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 11).accessFunc(11, new Object[]{cityName, new Double(lat), new Double(lng)}, this);
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        HotelCity resultCityModel = hotelInlandCityDataCacheManager.getCityModelAndCompareDistance(cityName, lat, lng);
        if (resultCityModel == null
            || resultCityModel.cityDataID == 0
            || resultCityModel.cityID == 0) {
            resultCityModel = hotelOverseaCityDataCacheManager.getCityModelAndCompareDistance(cityName, lat, lng);
        }
        return resultCityModel;
    }

    /**
     * 根据城市ID获取城市数据
     * 先找国内，没找到找国外
     *
     * @param cityID
     * @return
     */
    public HotelCity getHotelCityByID(int cityID) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 12) != null) {
            return (HotelCity) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 12).accessFunc(12, new Object[]{new Integer(cityID)}, this);
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        // Single-ID lookup with the same fallback rule as the geo lookup: overseas is tried when
        // inland gives null or a zero cityID or cityDataID. A final null becomes an empty model.
        HotelCityDataModel resultCityModel = hotelInlandCityDataCacheManager.getHotelCityByID(cityID);
        if (resultCityModel == null || resultCityModel.cityID == 0
            || resultCityModel.cityDataID == 0) {
            resultCityModel = hotelOverseaCityDataCacheManager.getHotelCityByID(cityID);
        }
        if(resultCityModel == null) resultCityModel = new HotelCityDataModel();
        resultCityModel.countryID = resultCityModel.countryID;
        resultCityModel.countryName = resultCityModel.countryName;
        return resultCityModel;
    }

    /**
     * 根据 CityID 和 CityDataID 获取城市数据
     * 先找国内，没找到找国外
     *
     * @param cityID
     * @param cityDataID
     * @return
     */
    public HotelCity getHotelCityByID(int cityID, int cityDataID) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 13) != null) {
            return (HotelCity) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 13).accessFunc(13, new Object[]{new Integer(cityID), new Integer(cityDataID)}, this);
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();

        // Both IDs go to each cache unchanged. The fallback check tests the returned model's IDs,
        // not whether they equal the requested ones.
        HotelCityDataModel resultCityModel = hotelInlandCityDataCacheManager.getHotelCityByID(cityID, cityDataID);
        if (resultCityModel == null || resultCityModel.cityID == 0
            || resultCityModel.cityDataID == 0) {
            resultCityModel = hotelOverseaCityDataCacheManager.getHotelCityByID(cityID, cityDataID);
        }
        if(resultCityModel == null) resultCityModel = new HotelCityDataModel();
        resultCityModel.countryID = resultCityModel.countryID;
        resultCityModel.countryName = resultCityModel.countryName;
        return resultCityModel;
    }

    /**
     * 根据省份ID获取城市数据
     * 先找国内，没找到找国外
     *
     * @param provinceID
     * @return
     */
    public HotelCity getHotelCityByProvinceID(int provinceID) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 14) != null) {
            return (HotelCity) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 14).accessFunc(14, new Object[]{new Integer(provinceID)}, this);
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        HotelCityDataModel resultCityModel = hotelInlandCityDataCacheManager.getHotelCityByProvinceId(provinceID);
        // Only provinceId decides the fallback here. A result with zero city IDs but a nonzero
        // provinceId is kept from the inland cache.
        if (resultCityModel == null || resultCityModel.provinceId == 0) {
            resultCityModel = hotelOverseaCityDataCacheManager.getHotelCityByProvinceId(provinceID);
        }
        if(resultCityModel == null) resultCityModel = new HotelCityDataModel();
        resultCityModel.countryID = resultCityModel.countryID;
        return resultCityModel;
    }

    public HotelCity getCityModelByCtripCity(CTCtripCity ctripCity, double lat, double lng) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 15) != null) {
            return (HotelCity) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 15).accessFunc(15, new Object[]{ctripCity, new Double(lat), new Double(lng)}, this);
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        HotelCityDataModel resultCityModel = hotelInlandCityDataCacheManager.getCityModelByCtripCity(ctripCity, lat, lng);
        // Fallback is triggered by a null result or a cityID of zero or less; cityDataID is not
        // checked for this lookup.
        if (resultCityModel == null
            || resultCityModel.cityID <= 0) {
            resultCityModel = hotelOverseaCityDataCacheManager.getCityModelByCtripCity(ctripCity, lat, lng);
        }
        if(resultCityModel == null) resultCityModel = new HotelCityDataModel();
        resultCityModel.countryID = resultCityModel.countryID;
        return resultCityModel;
    }

    /**
     * 获取城市弹窗中的相似城市结果
     *
     * @param keyword
     * @param pageIndex 当前是搜索国内城市还是国外
     * @return
     */
    public ArrayList<HotelModelForCityList> getResultCities(String keyword, int pageIndex) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 16) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 16).accessFunc(16, new Object[]{keyword, new Integer(pageIndex)}, this);
        }
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        HotelOverseaCityDataCache hotelOverseaCityDataCacheManager = HotelOverseaCityDataCache.getInstance();
        ArrayList<HotelModelForCityList> result = new ArrayList<>();
        List<HotelCityDataModel> models = new ArrayList<>();
        // Exactly the value 4128 selects the inland cache; every other pageIndex searches
        // overseas. Results from the two caches are never combined.
        if (4128 == pageIndex) {//国内城市列表搜索
            models = hotelInlandCityDataCacheManager.getResultCitiesByKeyWord(keyword);
        } else {
            models = hotelOverseaCityDataCacheManager.getResultCitiesByKeyWord(keyword);
        }
        // Each matched model is wrapped in its own HotelModelForCityList, keeping the cache's
        // order. An empty match list gives an empty result, not null.
        for (HotelCityDataModel model : models) {
            HotelModelForCityList hotelCityModel = new HotelModelForCityList();
            hotelCityModel.cityModel = model;
            if (hotelCityModel.cityModel instanceof HotelCity) {
                ((HotelCity) (hotelCityModel.cityModel)).countryID = model.countryID;
                ((HotelCity) (hotelCityModel.cityModel)).countryName = model.countryName;
            }
            result.add(hotelCityModel);
        }
        return result;
    }

    public int getGlobalTimeZone(HotelCity hotelCity) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 17) != null) {
            return (Integer) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 17).accessFunc(17, new Object[]{hotelCity}, this);
        }
        HotelOverseaCityDataCache hotelOverseaCacheManager = HotelOverseaCityDataCache.getInstance();

        // Only the overseas cache supplies time zones. -1 is returned when its getInstance yields
        // null; otherwise the cache's answer is passed through unchanged.
        if (hotelOverseaCacheManager != null) {
            return hotelOverseaCacheManager.getTimeZone(hotelCity);
        }
        return -1;
    }


    /**
     * Builds filter entries for the child cities the inland cache lists under cityID. Overseas
     * data is never consulted. Each child gets dataType "-21", and both dataID and dataValue are
     * set to its city ID as a decimal string: child ID 17 gives "17". A MatchCityInformation is
     * filled with the child's city, district and country data.
     */
    public ArrayList<FilterSimpleDataModel> getUnderJurisDicByCityID(int cityID) {
        if (ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 18) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("0b45c80675a371cd4970709934a3f790", 18).accessFunc(18, new Object[]{new Integer(cityID)}, this);
        }
        ArrayList<FilterSimpleDataModel> ret = new ArrayList<>();
        HotelInlandCityDataCache hotelInlandCityDataCacheManager = HotelInlandCityDataCache.getInstance();
        List<HotelCityDataModel> hotelCityDataModels = hotelInlandCityDataCacheManager.getChildCitiesByCityID(cityID);
        for (HotelCityDataModel child : hotelCityDataModels) {
            FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
            filterSimpleDataModel.cityId = child.cityID;
            filterSimpleDataModel.dataName = child.showName;
            filterSimpleDataModel.dataID = filterSimpleDataModel.dataValue = String.valueOf(filterSimpleDataModel.cityId);
            filterSimpleDataModel.dataType = "-21";
            MatchCityInformation matchCity = new MatchCityInformation();
            matchCity.cityID = filterSimpleDataModel.cityId;
            matchCity.cityName = child.cityName;
            matchCity.cityNameEN = child.cityNameEn;
            matchCity.districtID = child.districtID;
            filterSimpleDataModel.districtId = matchCity.districtID;
            matchCity.countryID = child.countryID;
            matchCity.countryName = child.countryName;
            filterSimpleDataModel.matchCityInfo = matchCity;
            // Runs after every other field, matchCityInfo included, has been assigned on the
            // entry.
            filterSimpleDataModel.setCompareField();
            ret.add(filterSimpleDataModel);
        }
        return ret;
    }

    /**
     * Orders city models: hot cities first, then by hotFlag ascending, then by English name, then
     * by combined name, ignoring case in both name steps.
     */
    public static class CityComparator implements Comparator<HotelCityDataModel> {
        @Override
        public int compare(HotelCityDataModel cityModel, HotelCityDataModel cityModel2) {
            if (ASMUtils.getInterface("be1667e0ff20ed946a8b909e40b00a54", 1) != null) {
                return (Integer) ASMUtils.getInterface("be1667e0ff20ed946a8b909e40b00a54", 1).accessFunc(1, new Object[]{cityModel, cityModel2}, this);
            }
            // A null on either side counts as equal, so nulls stay wherever the sort leaves them
            // rather than causing an exception.
            if (cityModel == null || cityModel2 == null)
                return 0;
            boolean isHot1 = cityModel.isHot;
            boolean isHot2 = cityModel2.isHot;
            if (isHot1 != isHot2) {  //热门排在前面
                // Example: cityModel not hot and cityModel2 hot gives 1 - 0 = 1, so cityModel
                // sorts after the hot one.
                return (isHot2 ? 1 : 0) - (isHot1 ? 1 : 0);
            }
            // The hotFlag difference is scaled by 1000 and truncated to int. Example: hotFlags 3
            // and 1 give 2000, a positive result, so the smaller hotFlag comes first.
            double hot = (cityModel.hotFlag - cityModel2.hotFlag) * 1000;
            if ((int) hot != 0) {
                return (int) hot;
            }
            // English names decide only when both are non-empty and differ ignoring case.
            // Otherwise comparison moves on to cityName_Combine, and a tie there too returns 0.
            if (!StringUtil.isEmpty(cityModel.cityNameEn) && !StringUtil.isEmpty(cityModel2.cityNameEn) && !cityModel.cityNameEn.equalsIgnoreCase(cityModel2.cityNameEn)) { //英语名字按A-Z排
                return cityModel.cityNameEn.compareToIgnoreCase(cityModel2.cityNameEn);
            }
            if (!StringUtil.isEmpty(cityModel.cityName_Combine) && !StringUtil.isEmpty(cityModel2.cityName_Combine) && !cityModel.cityName_Combine.equalsIgnoreCase(cityModel2.cityName_Combine)) { //中文按A-Z排
                return cityModel.cityName_Combine.compareToIgnoreCase(cityModel2.cityName_Combine);
            }
            return 0;

        }
    }

}

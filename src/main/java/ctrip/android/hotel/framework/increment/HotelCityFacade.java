/*
 * Resolves hotel cities by name, ID, geo address or location against two singleton caches. Each
 * lookup asks CityCache first and falls back to OverseasCityCache when the first result is null or
 * carries an invalid ID. Most methods then replace a null with an empty HotelCityDataModel, so
 * callers get an object rather than null. The facade holds no city data of its own.
 */
package ctrip.android.hotel.framework.increment;

import ctrip.android.hotel.framework.increment.cache.CityCache;
import ctrip.android.hotel.framework.increment.cache.OverseasCityCache;
import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.HotelIncrementUtils;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HotelCityFacade {

    private final String tag = HotelCityFacade.class.getSimpleName();

    private HotelCityFacade(){
    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * makes the single instance be created once even across threads.
     */
    private static class SingletonHolder{
        private static HotelCityFacade instance = new HotelCityFacade();
    }

    public static HotelCityFacade getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Both map getters return a cache's city-list map keyed by string; this one reads CityCache
     * and getCityMapBackup reads OverseasCityCache.
     */
    public HashMap<String, ArrayList<HotelModelForCityList>> getCityMap() {
        CityCache dataHub = CityCache.getInstance();
        return dataHub.getCityListMap();
    }

    public HashMap<String, ArrayList<HotelModelForCityList>> getCityMapBackup() {
        OverseasCityCache dataHub = OverseasCityCache.getInstance();
        return dataHub.getCityListMap();
    }

    /**
     * A null or empty name returns a fresh HotelCity without consulting either cache. A
     * first-cache hit is kept only if both cityID and cityDataID are positive; e.g. a match with
     * cityID 2 and cityDataID 0 falls through to OverseasCityCache.
     */
    public HotelCity getCityByName(String cityName){
        if (StringUtil.emptyOrNull(cityName)) return new HotelCity();
        HotelCityDataModel cityDataModel1 = null;
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        cityDataModel1 = dataHub.findCityByName(cityName);
        if(cityDataModel1==null || (cityDataModel1.cityID<=0 || cityDataModel1.cityDataID<=0)){
            cityDataModel1 = dataHub2.findCityByName(cityName);
        }
        // A miss in both caches yields an empty HotelCityDataModel, which is a HotelCity subtype.
        if(cityDataModel1==null) cityDataModel1 = new HotelCityDataModel();
        return cityDataModel1;
    }

    /**
     * Falls back only when the first cache returns null or an empty list, so a non-empty first
     * result is never merged with overseas matches.
     */
    public List<HotelCity> getCitiesByName(String cityName){
        if (StringUtil.emptyOrNull(cityName)) return Collections.emptyList();
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        List<HotelCityDataModel> models =dataHub.searchCitiesByName(cityName);
        if(models==null || models.isEmpty()){
            models = dataHub2.searchCitiesByName(cityName);
        }
        return HotelIncrementUtils.convetHotelCityDataModels(models);
    }

    public HotelCity getCityByAddress(CTGeoAddress ctGeoAddress,double mLat,double mLon){
        HotelCityDataModel cityDataModel1 = null;
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        cityDataModel1 = dataHub.findCityByGeoAddress(ctGeoAddress, mLat, mLon);
        // Here only a zero ID triggers the fallback; a negative ID is kept as a hit, unlike
        // getCityByName, which rejects any non-positive ID.
        if(cityDataModel1==null || (cityDataModel1.cityDataID==0 || cityDataModel1.cityID ==0 )){ //无效值
            cityDataModel1 = dataHub2.findCityByGeoAddress(ctGeoAddress, mLat, mLon);
        }
        if(cityDataModel1==null) cityDataModel1 = new HotelCityDataModel();
        return cityDataModel1;
    }

    /**
     * No empty object is substituted here, so the result is null when the overseas cache also
     * returns null; cityName is not checked for empty either.
     */
    public HotelCity getCityByNameAndLocation(String cityName, double mLat,double mLon){
        HotelCity cityItem = null;
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        cityItem = dataHub.findCityByNameNear(cityName, mLat, mLon);
        if(cityItem==null || cityItem.cityDataID ==0 || cityItem.cityID==0 ){
            cityItem = dataHub2.findCityByNameNear(cityName, mLat, mLon);
        }
        return cityItem;
    }

    /**
     * Same fallback keyed by ID: a cityID or cityDataID of 0 is retried overseas, and a final null
     * becomes an empty model.
     */
    public HotelCity getCityById(int cityID){
        HotelCityDataModel cityItem = null;
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        cityItem = dataHub.findCityById(cityID);
        if(cityItem==null || (cityItem.cityID==0 || cityItem.cityDataID==0)){
            cityItem = dataHub2.findCityById(cityID);
        }
        if(cityItem==null) cityItem = new HotelCityDataModel();
        return cityItem;
    }


    public HotelCity getCityByIds(int cityID,int dataID){
        HotelCityDataModel cityItem=null;
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        cityItem = dataHub.findCityByIdAndDistrict(cityID, dataID);
        if(cityItem==null||(cityItem.cityID==0 || cityItem.cityDataID==0)){
            cityItem = dataHub2.findCityByIdAndDistrict(cityID, dataID);
        }
        if(cityItem==null) cityItem = new HotelCityDataModel();
        return cityItem;
    }

    /**
     * Only cityID is checked: a first-cache result with cityID 0 or below is retried overseas,
     * while one with a positive cityID is kept whatever its cityDataID.
     */
    public HotelCity getCityByCtripCity(CTCtripCity ctCtripCity,double mLat,double mLon){
        HotelCityDataModel model = null;
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        model = dataHub.findCityByCtripCity(ctCtripCity, mLat, mLon);
        if(model==null||model.cityID <= 0) {
            model = dataHub2.findCityByCtripCity(ctCtripCity, mLat, mLon);
        }
        if(model==null) model = new HotelCityDataModel();
        return model;
    }

    /**
     * Wraps each hot city found for the name in its own HotelModelForCityList, keeping the order
     * the cache returned, in a newly built list.
     */
    public ArrayList<HotelModelForCityList> getCityListForType(String cityName,int businessType){
        List<HotelCityDataModel> hotCities = new ArrayList<>();
        ArrayList<HotelModelForCityList>  modelList = new ArrayList<>();
        CityCache dataHub = CityCache.getInstance();
        OverseasCityCache dataHub2 = OverseasCityCache.getInstance();
        // business type 4128 reads from the first cache, every other type from the second
        hotCities = 4128==businessType?dataHub.searchHotCities(cityName):dataHub2.searchHotCities(cityName);
        for (HotelCityDataModel model:hotCities){
            HotelModelForCityList listModel = new HotelModelForCityList();
            listModel.cityModel = model;
            if(listModel.cityModel instanceof HotelCity){
                ((HotelCity) listModel.cityModel).countryID = model.countryID;
                ((HotelCity) listModel.cityModel).countryName = model.countryName;
            }
            modelList.add(listModel);
        }
        return modelList;
    }
}

/*
 * Lookup logic shared by the city caches, written against three abstract lists that subclasses
 * supply: all source cities, hot cities and non-hot cities. Name, ID, province, keyword and parent
 * searches scan getSourceCities linearly and return an empty HotelCityDataModel rather than null
 * when nothing matches. getCityModelByGeoAddress treats any result with cityID <= 0 as a miss and
 * chains several lookups: exact names, then substring matches resolved by distance, then the
 * province. A CTCtripCity is matched by ID and resolved by distance. getHotelCities groups the hot
 * and non-hot lists into a map keyed by HOT_TAG and first letters.
 */
package ctrip.android.hotel.view.UI.increment.incrementcache;

import ctrip.android.hotel.view.UI.increment.HotelIncrementUtils;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class HotelBaseCityDataCache implements IHotelCityDataCacheApi{

    //热门城市列表的key值
    public interface CityDataType{
        /**
         * Map key under which getHotelCities stores the hot-city group.
         */
        String HOT_TAG = "-1";
    }

    public abstract List<HotelCityDataModel> getSourceCities();

    public abstract List<HotelCityDataModel> getHotCities();

    public abstract List<HotelCityDataModel> getNotHotCities();

    /**
     * Returns the city closest to the given point according to StringUtil.getDistance. Null or
     * empty input gives an empty model, and a single city is returned without reading its
     * coordinates. Otherwise each city's latitude and longitude strings are parsed, and text that
     * is not a number throws NumberFormatException out of this method. The strict < keeps the
     * earlier city on ties, so two cities both 5.0 away yield the first.
     */
    public HotelCityDataModel getNearestCityFromList(List<HotelCityDataModel> source, double latitude, double longtitude){
        HotelCityDataModel resultMode = null;
        if(source == null){
            resultMode = new HotelCityDataModel();
        }else if(source.isEmpty()){
            resultMode = new HotelCityDataModel();
        }else if(source.size() == 1){
            return source.get(0);
        }else {
            HotelCityDataModel temp = null;
            double minDistance = Double.MAX_VALUE;
            String mLat = "";
            String mLon = "";
            for(HotelCityDataModel mode : source){
                mLat = mode.latitude;
                mLon = mode.longitude;
                double distance = StringUtil.getDistance(latitude,longtitude,Double.parseDouble(mLat),Double.parseDouble(mLon));
                if (distance < minDistance) {
                    minDistance = distance;
                    temp = mode;
                }
            }
            if(temp != null){
                resultMode = temp;
            }else {
                resultMode = new HotelCityDataModel();
            }
        }
        return resultMode;
    }

    /**
     * 根据城市名称获取城市
     */
    @Override
    public HotelCityDataModel getHotelCityByName(String cityName) {
        // Returns the first source city whose Chinese or English name equals cityName, ignoring
        // case. An empty or null name, an empty source list, or no match all give a new empty
        // model, never null.
        HotelCityDataModel model = null;
        if (StringUtil.emptyOrNull(cityName)) {
            model = new HotelCityDataModel();
        } else {
            List<HotelCityDataModel> hobeiCities = getSourceCities();
            if (hobeiCities == null || hobeiCities.size() == 0) {
                model = new HotelCityDataModel();
            } else {
                for (HotelCityDataModel tempModel : hobeiCities) {
                    if (tempModel.cityName.equalsIgnoreCase(cityName)
                            ||tempModel.cityNameEn.equalsIgnoreCase(cityName)) {
                        model = tempModel;
                        return model;
                    }
                }
                model = new HotelCityDataModel();
            }
        }
        return model;
    }

    /**
     * Collects every source city whose name or English name contains cityName, case-sensitively
     * and in source order. An empty cityName matches all of them, and an empty source list gives
     * an empty list.
     */
    @Override
    public List<HotelCityDataModel> getHotelCityLikeName(String cityName) {
        List<HotelCityDataModel> hobeiCities = getSourceCities();
        List<HotelCityDataModel> tempList = new ArrayList<>();
        if (hobeiCities != null && hobeiCities.size() != 0) {
            for (HotelCityDataModel tempModel : hobeiCities) {
                if (tempModel.cityName.contains(cityName) || tempModel.cityNameEn.contains(cityName)) {
                    tempList.add(tempModel);
                }
            }

        }
        return tempList;
    }

    /**
     * Narrows the source cities to those whose IDs appear in ctripCity.CityEntities and returns
     * the nearest of them. A null city or a null or empty entity list yields an empty model. Any
     * exception while filtering or measuring, such as a non-numeric ID or coordinate, is printed,
     * and the empty model created at the start is returned.
     */
    @Override
    public HotelCityDataModel getCityModelByCtripCity(CTCtripCity ctripCity, double longitude, double latitude) {
        HotelCityDataModel cityDataModel = new HotelCityDataModel();
        try {
            if (ctripCity == null || ctripCity.CityEntities == null || ctripCity.CityEntities.size() <= 0) {
                return cityDataModel;
            }

            List<HotelCityDataModel> filterCityEntities =
                    filterCitiesByEntities(ctripCity.CityEntities, longitude, latitude);

            cityDataModel = getNearestCityFromList(filterCityEntities,longitude,latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityDataModel;
    }

    /**
     * Nested scan: for each entity with a non-empty CityID, adds every source city with that ID. A
     * duplicated entity ID therefore adds the city twice, and an unmatched ID adds nothing.
     * Integer.parseInt throws on a non-numeric ID.
     */
    private List<HotelCityDataModel> filterCitiesByEntities(ArrayList<CTCtripCity.CityEntity> cityEntities,
                        double longitude, double latitude) {
        List<HotelCityDataModel> tempFilterCities = new ArrayList<>();
        List<HotelCityDataModel> cities = getSourceCities();
        for (CTCtripCity.CityEntity entity : cityEntities) {
            for (HotelCityDataModel cityDataModel : cities) {
                if (!StringUtil.emptyOrNull(entity.CityID)) {
                    if (Integer.parseInt(entity.CityID) == cityDataModel.cityID) {
                        tempFilterCities.add(cityDataModel);
                    }
                }
            }
        }
            return tempFilterCities;
    }

    @Override
    public HotelCityDataModel getCityModelByGeoAddress(CTGeoAddress ctGeoAddress, double longitude, double latitude) {
        // Tries five lookups in order and stops at the first whose cityID is above 0: exact
        // district name, exact city name, the nearest city whose name contains the district, the
        // same for the city, then exact province name. If all miss, it returns a new model marked
        // Domestic or Global depending on whether the address coordinate is domestic. A null
        // address gives an empty model without that marking.
        HotelCityDataModel dataModel = new HotelCityDataModel();
        if (ctGeoAddress != null) {
            HotelCityDataModel tempModel = getHotelCityByName(ctGeoAddress.district);


            if (tempModel == null || tempModel.cityID <= 0) {
                tempModel = getHotelCityByName(ctGeoAddress.city);
            }

            if (tempModel == null || tempModel.cityID <= 0) {
                tempModel = getCityModelAndCompareDistance(ctGeoAddress.district,longitude,latitude);
            }

            if (tempModel == null || tempModel.cityID <= 0) {
                tempModel = getCityModelAndCompareDistance(ctGeoAddress.city,longitude,latitude);
            }

            if (tempModel == null || tempModel.cityID <= 0) {
                tempModel = getHotelCityByName(ctGeoAddress.province);
            }

            if (tempModel == null || tempModel.cityID <= 0) {
                dataModel = new HotelCityDataModel();
                if (CTLocationUtil.isDemosticLocation(ctGeoAddress.coordinate))
                    dataModel.countryEnum = CityModel.CountryEnum.Domestic;
                else
                    dataModel.countryEnum = CityModel.CountryEnum.Global;
            } else {
                dataModel = tempModel;
            }
        }
        return dataModel;
    }

    /**
     * Resolves a city by partial name. It strips one trailing 市 from names of three or more
     * characters, gathers the source cities whose names contain the rest, and returns the one
     * nearest the point. For example, a three-character name ending in 市 is searched by its first
     * two characters, while a two-character one is kept whole. Empty input or any exception gives
     * an empty model.
     */
    @Override
    public HotelCityDataModel getCityModelAndCompareDistance(String city, double longitude,
                                                             double latitude) {
        HotelCityDataModel dataModel = null;
        if (StringUtil.emptyOrNull(city)) {
            dataModel = new HotelCityDataModel();
        } else {

            try {
                if (city.length() >= 3 && city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }

                List<HotelCityDataModel> allSourceCities = getHotelCityLikeName(city);

                dataModel = getNearestCityFromList(allSourceCities,longitude,latitude);

            } catch (Exception e) {
                e.printStackTrace();
                dataModel = new HotelCityDataModel();
            }
        }
        return dataModel;
    }

    /**
     * Returns the first city with this ID whose districtID is 0. A matching entry with a non-zero
     * district is passed over, and if no entry qualifies, the result is a new empty model.
     */
    @Override
    public HotelCityDataModel getHotelCityByID(int cityID) {
        List<HotelCityDataModel> hobeiCities = getSourceCities();
        HotelCityDataModel model ;
        if (hobeiCities == null) {
            model = new HotelCityDataModel();
        } else if (hobeiCities.isEmpty()) {
            model = new HotelCityDataModel();
        } else {
            for (HotelCityDataModel hotelCityTemp : hobeiCities) {

                if(hotelCityTemp.cityID == 23)
                    LogUtil.e("cityDataModel::" +hotelCityTemp.cityID+" dd:"+hotelCityTemp.districtID);
                if (hotelCityTemp.cityID == cityID) {
                    model = hotelCityTemp;
                    if(hotelCityTemp.districtID == 0)
                    {	return model;}

                }

            }
            model = new HotelCityDataModel();
        }
        return model;
    }

    /**
     * Returns the first source city whose provinceId equals the argument, otherwise a new empty
     * model.
     */
    @Override
    public HotelCityDataModel getHotelCityByProvinceId(int provinceId) {
        List<HotelCityDataModel> hobeiCities = getSourceCities();
        HotelCityDataModel model;
        if (hobeiCities == null) {
            model = new HotelCityDataModel();
        } else if (hobeiCities.isEmpty()) {
            model = new HotelCityDataModel();
        } else {
            for (HotelCityDataModel hotelCityTemp : hobeiCities) {

                if (hotelCityTemp.provinceId == provinceId) {
                    model = hotelCityTemp;
                    return model;
                }

            }
            model = new HotelCityDataModel();
        }
        return model;
    }

    /**
     * Exact match on both cityID and districtID, so district-level entries can be reached;
     * otherwise returns a new empty model.
     */
    @Override
    public HotelCityDataModel getHotelCityByID(int cityID, int distID) {
        List<HotelCityDataModel> hobeiCities = getSourceCities();
        HotelCityDataModel model;
        if (hobeiCities == null) {
            model = new HotelCityDataModel();
        } else if (hobeiCities.isEmpty()) {
            model = new HotelCityDataModel();
        } else {
            for (HotelCityDataModel hotelCityTemp : hobeiCities) {

                if (hotelCityTemp.cityID == cityID
                        && hotelCityTemp.districtID == distID) {
                    model = hotelCityTemp;
                    return model;
                }

            }
            model = new HotelCityDataModel();
        }
        return model;
    }

    /**
     * Only hot cities are searched. A city is included when HotelIncrementUtils.containIgnore
     * matches keyWord against its jianPin, name, pinyin name or English name, and source order is
     * kept.
     */
    @Override
    public List<HotelCityDataModel> getResultCitiesByKeyWord(String keyWord) {
        List<HotelCityDataModel> resultCities = new ArrayList<>();
        List<HotelCityDataModel> cities = getSourceCities();
        if (cities != null && !cities.isEmpty()) {
            for (HotelCityDataModel hotelCityModel : cities) {
                if (hotelCityModel.isHot
                        && (HotelIncrementUtils.containIgnore(hotelCityModel.jianPin, keyWord) ||
                        HotelIncrementUtils.containIgnore(hotelCityModel.cityName, keyWord) ||
                        HotelIncrementUtils.containIgnore(hotelCityModel.cityNamePY, keyWord) ||
                        HotelIncrementUtils.containIgnore(hotelCityModel.cityNameEn, keyWord))) {
                    resultCities.add(hotelCityModel);
                }
            }
        }

        return resultCities;
    }

    /**
     * Returns the source cities whose parentID equals CityID, or an empty list.
     */
    @Override
    public List<HotelCityDataModel> getChildCitiesByCityID(int CityID) {
        List<HotelCityDataModel> resultCities = getSourceCities();
        List<HotelCityDataModel> cities = new ArrayList<>();
        if(resultCities!=null && !resultCities.isEmpty()){
            for(HotelCityDataModel hotelCityModel : resultCities){
                if(hotelCityModel.parentID==CityID){
                    cities.add(hotelCityModel);
                }
            }
        }
        return cities;
    }


    /**
     * Builds the grouped map. Key HOT_TAG holds every hot city, flagged isHot and carrying its
     * recommend tip, and is added only if there is at least one hot city. Each non-hot city goes
     * under its firstLetter upper-cased in the default locale.
     */
    public HashMap<String,ArrayList<HotelModelForCityList>> getHotelCities(){

        HashMap<String, ArrayList<HotelModelForCityList>> hotelCityTemp = new HashMap<>();
        ArrayList<HotelModelForCityList> hotCities = new ArrayList<HotelModelForCityList>();

        for (HotelCityDataModel tempCityModel : getHotCities()) {
            HotelModelForCityList hotmmodel = new HotelModelForCityList();
            hotmmodel.cityModel = tempCityModel;
            hotmmodel.isHot = true;
            hotmmodel.hotCityRecommendTip = tempCityModel.hotCityRecommendTip;
            if(hotmmodel.cityModel instanceof HotelCity){
                ((HotelCity)hotmmodel.cityModel).countryID = tempCityModel.countryID;
            }
            hotCities.add(hotmmodel);
        }

        if (!hotCities.isEmpty()) {
            hotelCityTemp.put(CityDataType.HOT_TAG, hotCities);
        }

        ArrayList<HotelModelForCityList> kArray = new ArrayList<HotelModelForCityList>();

        for (HotelCityDataModel cityModel : getNotHotCities()) {
            String curKey = cityModel.firstLetter.toUpperCase(Locale
                    .getDefault());
            // A letter already in the map appends to its list; otherwise a new one-element list is
            // put under the key, so the first city of each letter starts its group.
            if (!StringUtil.emptyOrNull(curKey)
                    && hotelCityTemp.keySet().contains(curKey)) {
                HotelModelForCityList hotmmodel = new HotelModelForCityList();
                hotmmodel.cityModel = cityModel;
                if(hotmmodel.cityModel instanceof HotelCity){
                    ((HotelCity)hotmmodel.cityModel).countryID = cityModel.countryID;
                }
                if (hotelCityTemp.get(curKey) == null) {
                    hotelCityTemp.put(curKey, new ArrayList<HotelModelForCityList>());// KEY
                    // 不存在，重新建一个
                }
                hotelCityTemp.get(curKey).add(hotmmodel);

            } else {

                HotelModelForCityList hotmmodel = new HotelModelForCityList();
                hotmmodel.cityModel = cityModel;
                if(hotmmodel.cityModel instanceof HotelCity){
                    ((HotelCity)hotmmodel.cityModel).countryID = cityModel.countryID;
                }
                ArrayList<HotelModelForCityList> tempArrayCity = new ArrayList<HotelModelForCityList>();
                tempArrayCity.add(hotmmodel);
                hotelCityTemp.put(curKey, tempArrayCity);

            }
        }


        return hotelCityTemp;
    }
}

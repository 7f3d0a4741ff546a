/*
 * Reads and writes hotel city data: group cities come from the hotel business database, city maps
 * come from HotelCityFacade, and the selection history is one JSON array string under the
 * hotel/city_query_history key of CTStorage. insertHistoryOfHotelCityV2 builds a record with
 * getBindParamMap, drops a stored record that judgeEqualsWithSelectedCity treats as the same, and
 * puts the new one first, so the array runs newest to oldest. getHistoryOfHotelCityV2 parses that
 * array, skips expired airport records and keeps those of the requested type. It rebuilds city
 * models and reverses the cityCode and airportName encodings that getBindParamMap applied.
 */
package ctrip.android.hotel.framework.db.histroyrecord.cityrecord;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.increment.HotelCityFacade;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.CommonUtils;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelCityDbUtils {
    /**
     * 获得全部酒店城市
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getAllHotelCityV2() {
        return HotelCityFacade.getInstance().getCityMap();
    }

    /**
     * 获得海外酒店城市
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getOverseasHotelCitysV2() {
        // Returns the facade's backup map, not its main one.
        return HotelCityFacade.getInstance().getCityMapBackup();
    }

    /**
     * 获取查询结果v2
     *
     * @param key
     * @param businessType
     */
    public static ArrayList<HotelModelForCityList> getResultCitiesV2(String key, int businessType) {
        return HotelCityFacade.getInstance().getCityListForType(key, businessType);
    }

    /**
     * 获得集团管理下的酒店城市<br>
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getGroupHotelCityList() {
        // Returned as is when the database is unavailable, so callers get an empty map rather than
        // null.
        HashMap<String, ArrayList<HotelModelForCityList>> groupHotelCitys = new HashMap<String, ArrayList<HotelModelForCityList>>();
        DB mDb = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (mDb == null) {
            return groupHotelCitys;
        }
        try {
            ArrayList<HashMap> cityMaps = new ArrayList<HashMap>();
            // Running tag of the previous row; it starts at A, so leading rows tagged A fall to
            // the firstLetter branch below.
            String cityTag = "A";
            cityMaps = mDb.selectListByBindsParams("selectGroupHotelCity", HashMap.class, null);
            ArrayList<HotelModelForCityList> headCities = new ArrayList<HotelModelForCityList>();
            // The -1 bucket exists even when no row carries that tag.
            groupHotelCitys.put("-1", headCities);
            for (HashMap resultMap : cityMaps) {
                // Every row tagged -1 goes to the leading bucket, and the running tag becomes -1.
                if ("-1".equalsIgnoreCase(HotelDBUtils.objectToString(resultMap.get("cityTag")))) {
                    cityTag = HotelDBUtils.objectToString(resultMap.get("cityTag")).toUpperCase(Locale.getDefault());
                    HotelCity hotCity = HotelCityConverter.createCityFromMap(true, resultMap);
                    headCities.add(HotelDBUtils.changeCityModelToModelForList(hotCity));
                } else if (!cityTag.equalsIgnoreCase(HotelDBUtils.objectToString(resultMap.get("cityTag")).toUpperCase())) {
                    // A row whose tag differs from the previous one is keyed by its upper-cased
                    // cityTag, appended to that bucket or starting a new one.
                    cityTag = HotelDBUtils.objectToString(resultMap.get("cityTag")).toUpperCase(Locale.getDefault());
                    if (cityTag != null && !cityTag.trim().equalsIgnoreCase("") && groupHotelCitys.keySet().contains(cityTag)) {
                        HotelCity newCity = HotelCityConverter.createCityFromMap(true, resultMap);
                        groupHotelCitys.get(cityTag).add(HotelDBUtils.changeCityModelToModelForList(newCity));
                    } else {
                        ArrayList<HotelModelForCityList> cityList = new ArrayList<HotelModelForCityList>();
                        HotelCity newCity = HotelCityConverter.createCityFromMap(true, resultMap);
                        cityList.add(HotelDBUtils.changeCityModelToModelForList(newCity));
                        groupHotelCitys.put(cityTag, cityList);
                    }
                } else {
                    // A row with the same tag as the one before is keyed by its firstLetter column
                    // instead, which then becomes the running tag. Example: rows tagged B, B are
                    // keyed first by cityTag B, then by the second row's firstLetter.
                    cityTag = HotelDBUtils.objectToString(resultMap.get("firstLetter")).toUpperCase(Locale.getDefault());
                    if (cityTag != null && !cityTag.trim().equalsIgnoreCase("") && groupHotelCitys.keySet().contains(cityTag)) {
                        HotelCity newCity = HotelCityConverter.createCityFromMap(true, resultMap);
                        groupHotelCitys.get(cityTag).add(HotelDBUtils.changeCityModelToModelForList(newCity));
                    } else {
                        ArrayList<HotelModelForCityList> cityList = new ArrayList<HotelModelForCityList>();
                        HotelCity newCity = HotelCityConverter.createCityFromMap(true, resultMap);
                        cityList.add(HotelDBUtils.changeCityModelToModelForList(newCity));
                        groupHotelCitys.put(cityTag, cityList);
                    }
                }
            }
        } catch (Exception e) {
        }
        // A failure mid-scan is swallowed and the buckets filled so far are returned.
        return groupHotelCitys;
    }

    /**
     * 获取酒店选择城市的历史记录
     *
     * @param businessType
     */
    private static ArrayList<HotelModelForCityList> getHotelQueryHistoryOfCity(int businessType) {
        // Reads CTStorage only; getHotelHistoryCityList uses it for type 4129.
        return getHistoryOfHotelCityV2(businessType);
    }

    /**
     * 获取酒店包括历史城市记录的结果城市列表<br>
     *
     * @param businessType
     */
    public static ArrayList<HotelModelForCityList> getHotelHistoryCityList(int businessType) {
        ArrayList<HotelModelForCityList> result = new ArrayList<HotelModelForCityList>();
        ArrayList<HotelModelForCityList> cityList = new ArrayList<HotelModelForCityList>();
        // 4128 and 4145 both query the bus history path with business_type 4128, so they share one
        // history; 4129 reads CTStorage directly; 4151 queries the bus with its own type; any
        // other type gives an empty list.
        switch (businessType) {
            case 4128: {
                result.clear();
                JSONObject hotelObj = new JSONObject();
                try {
                    hotelObj.put("business_type", 4128);
                } catch (JSONException e) {
                }
                ArrayList<HotelModelForCityList> selectHotelResult = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city", hotelObj);
                if (null != selectHotelResult && selectHotelResult.size() > 0) {
                    result.addAll(selectHotelResult);
                }
                break;
            }
            case 4129:
                cityList = getHotelQueryHistoryOfCity(4129);
                result.clear();
                if (cityList != null && cityList.size() > 0) {
                    result.addAll(cityList);
                }
                break;
            case 4145: {
                result.clear();
                JSONObject hotelObj = new JSONObject();
                try {
                    hotelObj.put("business_type", 4128);
                } catch (JSONException e) {
                }
                ArrayList<HotelModelForCityList> selectHotelResult = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city", hotelObj);
                if (null != selectHotelResult && selectHotelResult.size() > 0) {
                    result.addAll(selectHotelResult);
                }
                break;
            }
            case 4151: {
                JSONObject airportObj = new JSONObject();
                try {
                    airportObj.put("business_type", 4151);
                } catch (JSONException e) {
                }
                ArrayList<HotelModelForCityList> selectAirportResult = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city", airportObj);
                result.clear();
                if (null != selectAirportResult && selectAirportResult.size() > 0) {
                    result.addAll(selectAirportResult);
                }
                break;
            }
            default:
                break;
        }

        // A non-empty history gets a leading 历史选择 header row whose cityID -1 matches the header
        // rows of CityListCache.createHeaderCity; an empty history gets no header.
        if (result.size() > 0) {
            HotelModelForCityList cityAll = new HotelModelForCityList();
            HotelCity model = new HotelCity();
            model.cityName = "历史选择";
            model.cityID = -1;
            cityAll.cityModel = model;
            result.add(0, cityAll);
        }
        return result;
    }

    /**
     * 获取酒店历史搜索记录v2<br>
     * 查询记录以JSON数组字符串的形式保存在CTStorage中<br>
     */
    public static ArrayList<HotelModelForCityList> getHistoryOfHotelCityV2(int businessType) {
        ArrayList<HotelModelForCityList> result = new ArrayList<HotelModelForCityList>();
        // A missing value defaults to the empty string; that and a bare {} both mean no history.
        String resultStr = CTStorage.getInstance().get("hotel", "city_query_history", "");
        if (StringUtil.emptyOrNull(resultStr)
                || "{}".equalsIgnoreCase(resultStr)) {
            return result;
        }
        try {
            JSONArray mJsonArray = new JSONArray(resultStr);
            if (mJsonArray.length() > 0) {
                // Indices of expired records are gathered as a pipe-joined string; for example,
                // records 1 and 3 give "1|3|", and the trailing pipe is cut before splitting.
                String needRemoveIndex = "";
                for (int i = 0; i < mJsonArray.length(); i++) {
                    if (isDataOutOfDate(mJsonArray.getJSONObject(i), businessType)) {
                        needRemoveIndex = needRemoveIndex.concat(String.valueOf(i)).concat("|");
                    }
                }
                if (!StringUtil.emptyOrNull(needRemoveIndex) && (needRemoveIndex.length() > 1)) {
                    String[] needDeleteIdx = needRemoveIndex.substring(0, needRemoveIndex.length() - 1).split("\\|");
                    if (null != needDeleteIdx && needDeleteIdx.length > 0) {
                        // 从后往前删除，避免下标偏移
                        for (int i = needDeleteIdx.length - 1; i >= 0; i--) {
                            // Removal changes only this parsed copy; the stored string still holds
                            // the expired records.
                            mJsonArray.remove(StringUtil.toInt(needDeleteIdx[i]));
                        }
                    }
                }
            }
            // Records come out in stored order, newest first. getString and getInt throw when a
            // key is missing; the catch below then ends the scan, and records already added are
            // still returned.
            if (mJsonArray.length() > 0) {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject findItemJO = mJsonArray.getJSONObject(i);
                    String searchType = findItemJO.getString("business_type");
                    // getBindParamMap stores business_type as a number; Android's getString yields
                    // its text, so the comparison is textual.
                    if (searchType.equalsIgnoreCase(String.valueOf(businessType))) {
                        HotelModelForCityList citys = new HotelModelForCityList();
                        HotelCityModel city = new HotelCityModel();
                        citys.cityModel = city;
                        city.airportCode = findItemJO.getString("airportCode");
                        city.airportName = findItemJO.getString("airportName");
                        city.cityCode = findItemJO.getString("cityCode");
                        city.cityDataID = findItemJO.getInt("cityDataID");
                        city.cityID = findItemJO.getInt("cityID");
                        city.cityName = findItemJO.getString("cityName");
                        city.cityName_Combine = findItemJO.getString("cityName_Combine");
                        city.cityNameEn = findItemJO.getString("cityNameEn");
                        city.districtID = findItemJO.getInt("districtID");
                        city.countryEnum = getCountryEnumFromString(findItemJO.getString("countryEnum"));
                        city.priceRange = findItemJO.getString("priceRange");
                        city.priceSlider = findItemJO.getString("priceSlider");
                        String countryName = findItemJO.getString("countryName");
                        // An empty stored countryName is filled from the city table by cityID when
                        // that lookup finds a city.
                        if (StringUtil.isNotEmpty(countryName)) {
                            city.countryName = countryName;
                        } else {
                            HotelCity allCity = HotelDBUtils.getCityModelByCityId(city.cityID);
                            if (allCity != null) {
                                city.countryName = allCity.countryName;
                            }
                        }
                        // When neither the city id nor the district id is positive, a non-empty
                        // cityCode is read back as provinceId; getBindParamMap writes provinceId
                        // into cityCode for province cities.
                        if (city.cityID <= 0 && city.districtID <= 0) {
                            if (!findItemJO.getString("cityCode").isEmpty()) {
                                city.provinceId = findItemJO.getInt("cityCode");
                            }
                        }
                        // For 4128 and 4151, a stored airportName becomes the combined display
                        // name and keyword text: the keyword fields are set as a near search with
                        // keywordType 5 and the airport code as value, then airportCode is
                        // cleared.
                        if ((businessType == 4128 || businessType == 4151)
                                && !StringUtil.emptyOrNull(city.airportName)) {
                            String airPortName = city.airportName;
                            city.cityName = city.cityName;
                            String createCityCombineName = airPortName;
                            if (!StringUtil.emptyOrNull(createCityCombineName)) {
                                city.cityName_Combine = createCityCombineName;
                                city.hotelAdditionInfoModel.keywordName = createCityCombineName;
                                city.hotelAdditionInfoModel.keywordValue = city.airportCode;
                                city.hotelAdditionInfoModel.keywordType = 5;
                                city.hotelAdditionInfoModel.hasKeywordInfo = true;
                                city.hotelAdditionInfoModel.searchByNear = true;
                                city.hotelAdditionInfoModel.neverChoosed = true;
                                // 以#分隔保存的筛选项信息
                                String[] labels = createCityCombineName.split("#");
                                // Only a name with at least four '#' parts carries a filter;
                                // getBindParamMap writes it as filterID#title#type#value text.
                                if (labels.length >= 4) {
                                    String filterValue = labels[0];
                                    String filterText = labels[1];
                                    String filterType = labels[2];
                                    String filterId = labels[3];
                                    HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
                                    // When all four parts are non-empty, the item is built from
                                    // them and airportName is cleared; otherwise a default item is
                                    // used. Either way the item gets sceneBitMap 1 and is
                                    // attached.
                                    if (createCityCombineName.contains("#") && !StringUtil.emptyOrNull(filterId) && !StringUtil.emptyOrNull(filterText)
                                            && !StringUtil.emptyOrNull(filterType) && !StringUtil.emptyOrNull(filterValue)) {
                                        filterItem = CommonUtils.createHotelCommonFilterItem(filterValue, filterType, filterText, filterId, 1, 0);
                                        city.airportName = "";
                                    }
                                    filterItem.data.sceneBitMap = 1L;
                                    city.hotelAdditionInfoModel.item = filterItem;
                                }
                            } else {
                                city.cityName_Combine = city.cityName;
                            }
                            city.airportCode = "";
                        }
                        result.add(citys);
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return result;
    }

    /**
     * 插入新的历史记录至缓存当中<br>
     *
     * @param businessType
     * @param selectCity
     */
    public static void insertHistoryOfHotelCityV2(int businessType, HotelModelForCityList selectCity) {
        String resultStr = CTStorage.getInstance().get("hotel", "city_query_history", "");
        List<Map<String, Object>> newJsonList = new ArrayList<Map<String, Object>>();
        Map<String, Object> tmpMap = new HashMap<String, Object>();
        // The selected model must be a HotelCity; it is converted to a HotelCityModel before its
        // fields are recorded.
        HotelCityModel city = HotelCityModel.cityModelToHotelCityModel((HotelCity) selectCity.cityModel);
        // With no stored history, a one-record array serialized with fastjson is written and the
        // method ends.
        if (StringUtil.emptyOrNull(resultStr)
                || "{}".equalsIgnoreCase(resultStr)) {
            tmpMap = getBindParamMap(businessType, city);
            newJsonList.add(tmpMap);
            CTStorage.getInstance().set("hotel", "city_query_history", com.alibaba.fastjson.JSONObject.toJSONString(newJsonList), -1L);
            return;
        }
        try {
            JSONArray mJsonArray;
            int existIndex = -1;
            mJsonArray = new JSONArray(resultStr);
            JSONArray cacheJsonArray = new JSONArray();
            Map<String, Object> newData = getBindParamMap(businessType, city);
            tmpMap.putAll(newData);
            // At most one matching record is dropped, then older records shift up by one and the
            // new record takes index 0. Example: stored [A, B, C] where B matches the new city N
            // gives [N, A, C].
            if (mJsonArray.length() > 0) {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    if (judgeEqualsWithSelectedCity(mJsonArray.getJSONObject(i), newData, businessType, city)) {
                        existIndex = i;
                        break;
                    }
                }
                if (existIndex >= 0) {
                    mJsonArray.remove(existIndex);
                }
                for (int i = 0; i < mJsonArray.length(); i++) {
                    cacheJsonArray.put(i + 1, mJsonArray.getJSONObject(i));
                }

                cacheJsonArray.put(0, new JSONObject(tmpMap));
            }
            String tmpJS = "";
            tmpJS = cacheJsonArray.toString();
            CTStorage.getInstance().set("hotel", "city_query_history", tmpJS, -1L);

        } catch (Exception e) {
            // A parse failure leaves the stored history unchanged, since the write comes last in
            // the try block.
            LogUtil.d("Exception", e);
        }
    }

    /**
     * 返回时间是否超过7天<br>
     */
    private static boolean isDataOutOfDate(JSONObject findItemJO, int businessType) {
        boolean result = false;
        // Only types 4128 and 4151 expire records; for other types every record is kept.
        if (businessType == 4128 || businessType == 4151) {
            // Both dates go through the same format before calcTwoDate counts the days between
            // them.
            String currentTime = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(DateUtil.getCurrentDate()), 6);
            int dayDiffrent = 0;
            try {
                String oldSearch = findItemJO.getString("date");
                String oldSearchTime = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(oldSearch), 6);
                dayDiffrent = DateUtil.calcTwoDate(oldSearchTime, currentTime);
                String searchType = findItemJO.getString("business_type");
                // A record expires only when its type matches, it has an airportCode, and the day
                // difference exceeds seven: 8 expires, 7 does not.
                if (searchType.equalsIgnoreCase(String.valueOf(businessType))) {
                    if (!StringUtil.emptyOrNull(findItemJO.getString("airportCode"))) {
                        if (dayDiffrent > 7) {
                            result = true;
                        }
                    }
                }
            } catch (Exception e) {
                // A missing or unparsable field leaves the record unexpired.
                LogUtil.d("Exception", e);
            }
        }
        return result;
    }

    /**
     * 缓存记录是否与当前选择的城市相同<br>
     * 4128、4151类型比较业务类型、城市、区域及机场信息<br>
     * 其他类型仅在附近搜索时比较业务类型、城市、区域及关键词，否则视为不同<br>
     */
    private static boolean judgeEqualsWithSelectedCity(JSONObject findItemJO, Map<String, Object> newData, int businessType, HotelCityModel selectCity) {
        boolean result = false;
        // Fields are compared as text, ignoring case; a missing key in the stored record or a null
        // value in newData throws and counts as no match.
        if (businessType == 4128 || businessType == 4151) {
            try {
                if (findItemJO.getString("business_type").equalsIgnoreCase(newData.get("business_type").toString()) &&
                        findItemJO.getString("cityID").equalsIgnoreCase(newData.get("cityID").toString()) &&
                        findItemJO.getString("cityCode").equalsIgnoreCase(newData.get("cityCode").toString()) &&
                        findItemJO.getString("districtID").equalsIgnoreCase(newData.get("districtID").toString()) &&
                        findItemJO.getString("airportCode").equalsIgnoreCase(newData.get("airportCode").toString()) &&
                        findItemJO.getString("airportName").equalsIgnoreCase(newData.get("airportName").toString())) {
                    result = true;
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        } else {
            // Other types can match only during a near search, and then airportCode is not
            // compared; otherwise nothing is treated as a duplicate, so each insert adds a record.
            if (null != selectCity.hotelAdditionInfoModel
                    && selectCity.hotelAdditionInfoModel.searchByNear) {
                //历史记录关键词查询
                try {
                    if (findItemJO.getString("business_type").equalsIgnoreCase(newData.get("business_type").toString()) &&
                            findItemJO.getString("cityID").equalsIgnoreCase(newData.get("cityID").toString()) &&
                            findItemJO.getString("cityCode").equalsIgnoreCase(newData.get("cityCode").toString()) &&
                            findItemJO.getString("districtID").equalsIgnoreCase(newData.get("districtID").toString()) &&
                            findItemJO.getString("airportName").equalsIgnoreCase(newData.get("airportName").toString())) {
                        result = true;
                    }
                } catch (Exception e) {
                    LogUtil.d("Exception", e);
                }
            }

        }
        return result;
    }

    /**
     * 获取组装好的需要插入缓存的城市属性
     *
     * @param businessType
     * @param city
     */
    private static Map<String, Object> getBindParamMap(int businessType, HotelCityModel city) {
        // Ids are stored as strings, while business_type and provinceId are stored as numbers;
        // date holds the current time that isDataOutOfDate later measures against.
        Map<String, Object> tBindPMap = new HashMap<String, Object>();
        try {
            tBindPMap.put("business_type", businessType);
            tBindPMap.put("cityDataID", "" + city.cityDataID);
            tBindPMap.put("cityID", "" + city.cityID);
            tBindPMap.put("cityName", city.cityName);
            tBindPMap.put("cityName_Combine", city.cityName_Combine);
            tBindPMap.put("cityNameEn", HotelDBUtils.getInsertString(city.cityNameEn));
            tBindPMap.put("countryEnum", city.countryEnum.toString());
            // For a province city, cityCode carries provinceId, which getHistoryOfHotelCityV2
            // reads back when the city and district ids are not positive.
            if (HotelCityUtil.INSTANCE.isOverseaProvince(city) || HotelCityUtil.INSTANCE.isInlandProvince(city)) {
                tBindPMap.put("cityCode", String.valueOf(city.provinceId));
            } else {
                tBindPMap.put("cityCode", city.cityCode);
            }
            tBindPMap.put("districtID", "" + city.districtID);
            tBindPMap.put("airportCode", city.airportCode);
            tBindPMap.put("airportName", city.airportName);
            tBindPMap.put("provinceId", city.provinceId);
            tBindPMap.put("priceRange", city.priceRange);
            tBindPMap.put("priceSlider", city.priceSlider);
            tBindPMap.put("countryName", city.countryName);
            String currentTime = DateUtil.getCurrentTime();
            tBindPMap.put("date", currentTime);
            // For 4128 and 4151, the airport fields are reused: a local hot filter item with a
            // title overwrites airportName with filterID#title#type#value; failing that, a near
            // search stores the keyword value and name as airportCode and airportName.
            if (businessType == 4128 || businessType == 4151) {
                tBindPMap.put("stationProperty", "" + city.hotelAdditionInfoModel.timeZone);
                if (null != city.hotelAdditionInfoModel.item
                        && !StringUtil.emptyOrNull(city.hotelAdditionInfoModel.item.data.title)
                        && city.hotelAdditionInfoModel.isLocalHotData) {
                    tBindPMap.put("airportName", city.hotelAdditionInfoModel.item.data.filterID
                            + "#" + city.hotelAdditionInfoModel.item.data.title
                            + "#" + city.hotelAdditionInfoModel.item.data.type
                            + "#" + city.hotelAdditionInfoModel.item.data.value);
                } else if (null != city.hotelAdditionInfoModel
                        && city.hotelAdditionInfoModel.searchByNear) {
                    tBindPMap.put("airportCode", city.hotelAdditionInfoModel.keywordValue);
                    tBindPMap.put("airportName", city.hotelAdditionInfoModel.keywordName);
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }

        // A failure partway, such as a null countryEnum, returns only the entries put before it.
        return tBindPMap;
    }

    /**
     * Matches the enum names ignoring case; null or any other text yields null, which
     * getHistoryOfHotelCityV2 then stores as the country.
     */
    private static CityModel.CountryEnum getCountryEnumFromString(String countryEnumString) {
        String domestic = CityModel.CountryEnum.Domestic.name();
        String global = CityModel.CountryEnum.Global.name();
        String specialRegion = CityModel.CountryEnum.SpecialRegion.name();
        if (domestic.equalsIgnoreCase(countryEnumString)) {
            return CityModel.CountryEnum.Domestic;
        } else if (global.equalsIgnoreCase(countryEnumString)) {
            return CityModel.CountryEnum.Global;
        } else if (specialRegion.equalsIgnoreCase(countryEnumString)) {
            return CityModel.CountryEnum.SpecialRegion;
        }
        return null;
    }
}

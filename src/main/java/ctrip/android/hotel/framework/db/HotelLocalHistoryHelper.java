/*
 * Reads hotel history and configuration from key-value storage under the "hotel" module, where
 * lists are kept as JSON arrays, and from ORM databases. For browse history, matchesDataForAndAge
 * flags records whose type matches and whose age exceeds a day limit; flagged indexes are removed
 * back to front. The survivors become maps, and fillViewModels turns them into models through
 * mapToRecordModel, jsonToRecordModel and isValidRecord. City, filter and user records are parsed
 * by helpers such as optIntField, optStringField and parseFilterModel. Most failures are caught
 * and return an empty list, a default model or null.
 */
package ctrip.android.hotel.framework.db;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelRecordViewModel;
import ctrip.android.hotel.framework.model.HotelUserEncourageModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.JsonUtil;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.database.DatabaseHandler;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Note：HotelLocalHistoryHelper管理数据库操作的相关管理类
 */

public class HotelLocalHistoryHelper {
    /**
     * 异步查询特惠备注数据，结果通过回调返回
     */
    public static void queryRemarkSpecialOffer(int id, HotelBusinessDataSync bean, ResultCallback callback) {
        // Nothing is dispatched and bean is left unchanged when callback is null. Because a null
        // bean throws inside the try, it also ends quietly without a callback.
        try {
            DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
            if (callback != null) {
                bean.itemID = id;
                // The bean supplies the id bind value and its class is the element type of the
                // list. The list reaches the callback on the main thread.
                SqlQueryTask queryTask = new SqlQueryTask(db, "getRemarkSpecialOfferByID", bean.getClass(), bean);
                DbTaskDispatcher.getInstance().dispatch(queryTask, callback);
            }
        } catch (Exception e) {
            // 缓存读取异常，不处理
        }

    }


    public static ArrayList<HotelUserEncourageModel> getEncourageList() {
        ArrayList<HotelUserEncourageModel> encourageList = new ArrayList<>();
        try {
            // When the stored content is empty, an empty list is returned.
            String content = HotelDBUtils.getRemarkSpecialOfferByID(151360, true);
            if (StringUtil.emptyOrNull(content)) {
                return encourageList;
            }
            JSONObject jsonObject = new JSONObject(content);
            // A missing "encourages" key throws and is caught, giving an empty list.
            JSONArray jsonArray = jsonObject.getJSONArray("encourages");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every key read below is required. If the third entry lacks "priority", the
                    // exception ends the loop and the two entries already added are returned.
                    JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                    HotelUserEncourageModel model = new HotelUserEncourageModel();
                    model.pageRule = jsonObject1.getString("page");
                    model.loadingRule = jsonObject1.getString("load");
                    model.countryRule = jsonObject1.getString("countryType");
                    model.cityRule = jsonObject1.getString("cityIds");
                    model.startDate = jsonObject1.getString("startTime");
                    model.endDate = jsonObject1.getString("endTime");
                    model.text = jsonObject1.getString("encourage");
                    model.priority = jsonObject1.getInt("priority");
                    encourageList.add(model);
                }
            }
        } catch (Exception e) {
        }
        return encourageList;
    }


    /**
     * 获取首页（搜索列表页)历史足迹，并将过滤后的数据写回缓存
     */
    public static ArrayList<HotelRecordViewModel> getValidBrowseHistory(int DataFor) {
        // Returns models for browse records that survive filtering. The filtered array is written
        // back to storage, so flagged records are gone for later reads as well.
        ArrayList<HotelRecordViewModel> hotelRecordViewModels = new ArrayList<HotelRecordViewModel>();
        ArrayList<HashMap> dataModels = new ArrayList();
        CTStorage cacheBean = CTStorage.getInstance();
        String cache = cacheBean.get("hotel", "browse_query_history", "");
        String remove_date = "";

        // An empty value or "{}" skips all parsing and returns an empty list.
        if (!StringUtil.emptyOrNull(cache) && !"{}".equalsIgnoreCase(cache)) {
            try {
                JSONArray jsonArray = new JSONArray(cache);
                // 首先对数据进行去除预处理，去除不符合条件的数据
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject existedObject = jsonArray.getJSONObject(i);
                        // -1 lets matchesDataForAndAge pick the default span for the type: 30 for
                        // type 1 and 7 for type 2. Records of any other type are never flagged.
                        if (matchesDataForAndAge(existedObject, DataFor, -1)) {
                            // Indexes are collected as text, for example records 0 and 2 give
                            // "0|2|".
                            remove_date = remove_date.concat(String.valueOf(i)).concat("|");
                        }
                    }
                    //移除需要的过期数据
                    if (!StringUtil.emptyOrNull(remove_date) && remove_date.length() > 1) {
                        // The trailing separator is cut, so "0|2|" becomes "0|2", which splits
                        // into ["0","2"].
                        remove_date = remove_date.substring(0, remove_date.length() - 1);
                        String[] remove_dates = remove_date.split("\\|");
                        if (remove_dates != null && remove_dates.length > 0) {
                            // 从后往前删除，避免下标偏移
                            for (int i = remove_dates.length - 1; i >= 0; i--) {
                                // Index 2 is removed before index 0, so index 0 still names the
                                // same record.
                                jsonArray.remove(StringUtil.toInt(remove_dates[i]));
                            }
                        }
                    }
                }
                // 过滤后的数据进行赋值处理
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        HashMap record = new HashMap();
                        // All six keys are required. A missing key throws and skips both the
                        // write-back and fillViewModels, so the result is an empty list and
                        // storage keeps its old contents.
                        record.put("dataKey", jsonObj.getString("dataKey"));
                        record.put("dataValue", jsonObj.getString("dataValue"));
                        record.put("dataFor", jsonObj.getString("dataFor"));
                        record.put("queryDate", jsonObj.getString("queryDate"));
                        record.put("sortFlag", jsonObj.getString("sortFlag"));
                        record.put("userId", jsonObj.getString("userId"));
                        dataModels.add(record);
                    }
                }
                // 过滤后的数据更新缓存
                CTStorage.getInstance().set("hotel", "browse_query_history", jsonArray.toString(), -1);
                // 填充数据到ViewModel中
                fillViewModels(dataModels, hotelRecordViewModels);

            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return hotelRecordViewModels;
    }

    /**
     * 首页（酒店列表)历史足迹，按给定天数过滤，不写回缓存
     */
    public static ArrayList<HotelRecordViewModel> getBrowseHistoryByType(int ageLimit) {
        // Works like getValidBrowseHistory but always filters type 1 with a caller-given day
        // limit, and never writes the filtered array back. Repeated calls therefore see the same
        // stored data.
        ArrayList<HotelRecordViewModel> hotelRecordViewModels = new ArrayList<HotelRecordViewModel>();
        ArrayList<HashMap> dataModels = new ArrayList();
        CTStorage cacheBean = CTStorage.getInstance();
        String cache = cacheBean.get("hotel", "browse_query_history", "");
        String remove_date = "";
        if (!StringUtil.emptyOrNull(cache) && !"{}".equalsIgnoreCase(cache)) {
            try {
                JSONArray jsonArray = new JSONArray(cache);
                // 首先对数据进行去除预处理，去除不符合条件的数据
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject existedObject = jsonArray.getJSONObject(i);
                        // A negative ageLimit falls back to 30; zero or a positive value is used
                        // as given. Records of other types are never flagged.
                        if (matchesDataForAndAge(existedObject, 1, ageLimit)) {
                            remove_date = remove_date.concat(String.valueOf(i)).concat("|");
                        }
                    }
                    //移除需要的过期数据
                    if (!StringUtil.emptyOrNull(remove_date) && remove_date.length() > 1) {
                        remove_date = remove_date.substring(0, remove_date.length() - 1);
                        String[] remove_dates = remove_date.split("\\|");
                        if (remove_dates != null && remove_dates.length > 0) {
                            // 从后往前删除，避免下标偏移
                            for (int i = remove_dates.length - 1; i >= 0; i--) {
                                jsonArray.remove(StringUtil.toInt(remove_dates[i]));
                            }
                        }
                    }
                }
                // 过滤后的数据进行赋值处理
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        HashMap record = new HashMap();
                        // A missing key throws here, so the method returns an empty list even if
                        // other records are complete.
                        record.put("dataKey", jsonObj.getString("dataKey"));
                        record.put("dataValue", jsonObj.getString("dataValue"));
                        record.put("dataFor", jsonObj.getString("dataFor"));
                        record.put("queryDate", jsonObj.getString("queryDate"));
                        record.put("sortFlag", jsonObj.getString("sortFlag"));
                        record.put("userId", jsonObj.getString("userId"));
                        dataModels.add(record);
                    }
                }
                // 填充数据到ViewModel中
                fillViewModels(dataModels, hotelRecordViewModels);
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return hotelRecordViewModels;

    }

    /**
     * 判断记录的类型与日期间隔是否匹配
     */
    private static boolean matchesDataForAndAge(JSONObject jsonObject, int DataFor, int age_limit) {
        // 未指定天数时按类型取默认值
        if (age_limit < 0) {
            // Types 1 and 2 get 30 and 7. For any other DataFor the negative limit stays, so a
            // record of that type with a day count of 0 or more is flagged.
            age_limit = DataFor == 1 ? 30 : DataFor == 2 ? 7 : age_limit;
        }
        boolean isMatch = false;
        // Today and the record's query date are both formatted with pattern 6 before the day count
        // is taken, so both sides use the same form.
        Calendar date_today = DateUtil.getCalendarByDateStr(DateUtil.getCurrentDate());
        String querydate_today = DateUtil.getCalendarStrBySimpleDateFormat(date_today, 6);
        try {
            String query_date = jsonObject.getString("queryDate");
            Calendar queryCalendar = DateUtil.getCalendarByDateStr(query_date);
            // 酒店查詢時間
            String querydate_brower = DateUtil.getCalendarStrBySimpleDateFormat(queryCalendar, 6);
            // 時間間隔
            int days = DateUtil.calcTwoDate(querydate_brower, querydate_today);
            String data_for = jsonObject.getString("dataFor");
            // The stored dataFor is text and is compared with the number written as text, ignoring
            // case.
            if (data_for.equalsIgnoreCase(String.valueOf(DataFor))) {
                // The test is strictly greater: with limit 30, 31 days is flagged and 30 days is
                // kept.
                if (days > age_limit) {
                    isMatch = true;
                }
            }
        } catch (Exception e) {
            // A missing queryDate or dataFor, or a failed date parse, lands here, and the record
            // is kept.
            LogUtil.d("Exception", e);
        }
        return isMatch;
    }

    /**
     * 填充ViewModel
     */
    public static void fillViewModels(ArrayList<HashMap> dataModels, ArrayList<HotelRecordViewModel> hotelRecordViewModels) {
        // Appends to the caller's list rather than building a new one, and keeps the order of
        // dataModels. Null maps and records that fail isValidRecord are dropped.
        if (dataModels != null && dataModels.size() > 0) {
            for (HashMap record : dataModels) {
                if (record != null) {
                    HotelRecordViewModel recordViewModel = mapToRecordModel(record);
                    if (isValidRecord(recordViewModel)) {
                        hotelRecordViewModels.add(recordViewModel);
                    }
                }
            }
        }
    }

    /**
     * hashMap->Json->model
     */
    public static HotelRecordViewModel mapToRecordModel(HashMap record) {
        HotelRecordViewModel recordViewModel;
        // Only a String dataValue is used; any other value becomes "", which yields null and the
        // record is dropped.
        String modelJson = getStringFromMap(record, "dataValue");
        if (!StringUtil.emptyOrNull(modelJson)) {
            recordViewModel = jsonToRecordModel(modelJson);
        } else {
            recordViewModel = null;
        }
        return recordViewModel;
    }

    /**
     * 使用JSONObject存储Model
     */
    public static String recordModelToJson(HotelRecordViewModel model) {
        // Writes the same keys that jsonToRecordModel reads, so a model can be stored and rebuilt.
        // A JSONException gives an empty string.
        String modelJson = "";
        try {
            JSONObject json = new JSONObject();
            json.put("cityID", model.cityID);
            json.put("cityName", model.cityName);
            json.put("districtID", model.districtID);
            // Stores the enum constant's name, which QueryHistoryCache.parseCountryEnum turns back
            // into the enum when reading.
            json.put("countryEnum", model.countryEnum.name());
            json.put("dataFor", model.dataFor);
            json.put("checkInDate", model.checkInDate);
            json.put("checkOutDate", model.checkOutDate);
            json.put("locationInfo", model.locationInfo);
            json.put("queryKeyValue", model.queryKeyValue);
            json.put("queryDataType", model.queryDataType);
            json.put("hotelID", model.hotelID);
            json.put("hotelName", model.hotelName);
            json.put("hotelAdditionType", model.hotelAdditionType);
            json.put("hotelDataType", model.hotelDataType);
            json.put("timeZone", model.timeZone);
            modelJson = json.toString();
        } catch (JSONException e) {

        }
        return modelJson;
    }

    /**
     * 解析JSOn成为ViewModel
     */
    public static HotelRecordViewModel jsonToRecordModel(String modelJson) {
        // Returns null only for an empty input; text that does not parse still yields a model
        // object.
        HotelRecordViewModel recordViewModel = null;
        if (!StringUtil.emptyOrNull(modelJson)) {
            recordViewModel = new HotelRecordViewModel();
            try {
                JSONObject json = new JSONObject(modelJson);
                // Keys are read in order, and a missing key stops parsing with only earlier fields
                // set. Without "checkInDate", for example, dataFor is already filled, so the
                // partial model can still pass isValidRecord.
                recordViewModel.cityID = json.getString("cityID");
                recordViewModel.cityName = json.getString("cityName");
                recordViewModel.districtID = json.getString("districtID");
                recordViewModel.countryEnum = QueryHistoryCache.parseCountryEnum(json.getString("countryEnum"));
                recordViewModel.dataFor = json.getInt("dataFor");
                recordViewModel.checkInDate = json.getString("checkInDate");
                recordViewModel.checkOutDate = json.getString("checkOutDate");
                recordViewModel.locationInfo = json.getString("locationInfo");
                recordViewModel.queryKeyValue = json.getString("queryKeyValue");
                recordViewModel.queryDataType = json.getInt("queryDataType");
                recordViewModel.hotelID = json.getString("hotelID");
                recordViewModel.hotelName = json.getString("hotelName");
                recordViewModel.hotelAdditionType = json.getInt("hotelAdditionType");
                recordViewModel.hotelDataType = json.getInt("hotelDataType");
                recordViewModel.dataFor = json.getInt("dataFor");
                recordViewModel.timeZone = json.getInt("timeZone");
            } catch (JSONException e) {

            }

        }
        return recordViewModel;
    }

    /**
     * 校验ViewModel是否有效
     */
    public static boolean isValidRecord(HotelRecordViewModel recordViewModel) {
        // A record is valid only when it exists and its dataFor is not 0.
        boolean isValid;
        if (recordViewModel == null) {
            isValid = false;
        } else {
            isValid = true;
            if (recordViewModel.dataFor == 0) {
                isValid = false;
            }
        }
        return isValid;
    }


    /**
     * 获取首页（目的地查询历史)
     */
    public static ArrayList<HotelModelForCityList> getDestinationHistory(String queryCity) {
        // Returns city models from stored destination history, filtered by queryCity used as a
        // prefix marker on each stored dataValue.
        ArrayList<HotelModelForCityList> modelForCityLists = new ArrayList<>();
        try {
            CTStorage cacheBean = CTStorage.getInstance();
            String encodeCache = cacheBean.get("hotel", "destination_query_history", "");
            if (StringUtil.emptyOrNull(encodeCache) || "{}".equalsIgnoreCase(encodeCache)) {
                return modelForCityLists;
            }
            JSONArray destination_history = new JSONArray(encodeCache);
            if (destination_history.length() > 0) {
                for (int i = 0; i < destination_history.length(); i++) {
                    JSONObject jsonObject = destination_history.getJSONObject(i);
                    String destinationStr = jsonObject.getString("dataValue");
                    if (destinationStr != null) {
                        // With no queryCity, entries starting with "inn_" are skipped and the
                        // others are parsed as they are.
                        if (StringUtil.emptyOrNull(queryCity)) {
                            if (destinationStr.startsWith("inn_")) {
                                continue;
                            }
                        } else {
                            // With queryCity "inn_", a value "inn_{...}" becomes "{...}" before
                            // parsing, and values without the prefix are skipped.
                            if (destinationStr.startsWith(queryCity)) {
                                destinationStr = destinationStr.replaceFirst(queryCity, "");
                            } else {
                                continue;
                            }
                        }
                        // A value that does not parse as JSON throws and ends the loop, and the
                        // cities gathered so far are returned.
                        JSONObject cityModelJSON = new JSONObject(destinationStr);
                        HotelCityModel hotelCityModel = JsonUtil.jsonToSimpleObject(cityModelJSON, HotelCityModel.class);
                        if (hotelCityModel != null) {
                            HotelModelForCityList modelForCityList = new HotelModelForCityList();
                            modelForCityList.cityModel = hotelCityModel;
                            modelForCityLists.add(modelForCityList);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return modelForCityLists;
    }

    /**
     * 获取页面tag列表（151010）
     */
    public static ArrayList<HotelBusinessDataSync> getPageTagListDefault() {
        ArrayList<HotelBusinessDataSync> pageTagList = new ArrayList<HotelBusinessDataSync>();
        // Without the business database an empty list is returned.
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return pageTagList;
        }
        try {
            Map params = new HashMap();
            // Uses the same named query as getPageTagListSecondary, with a different whereQuery
            // value. If the query throws, the empty list is returned.
            params.put("whereQuery", "151010");
            pageTagList = db.selectListByBindsParams("getHotelPageTagList", HotelBusinessDataSync.class, params);
        } catch (Exception e) {
        }
        return pageTagList;
    }

    /**
     * 获取页面tag列表（151060）
     */
    public static ArrayList<HotelBusinessDataSync> getPageTagListSecondary() {
        ArrayList<HotelBusinessDataSync> pageTagList = new ArrayList<HotelBusinessDataSync>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return pageTagList;
        }
        try {
            Map params = new HashMap();
            params.put("whereQuery", "151060");
            // Same query as getPageTagListDefault with a different whereQuery value, and the same
            // empty-list result on failure.
            pageTagList = db.selectListByBindsParams("getHotelPageTagList", HotelBusinessDataSync.class, params);
        } catch (Exception e) {
        }
        return pageTagList;
    }

    /**
     * MatchCityInformation转换为城市模型
     */
    public static HotelCity matchInfoToCity(MatchCityInformation cInfo) {
        // A null cInfo gives a model with no fields copied from it.
        HotelCityModel q_city = new HotelCityModel();
        if (cInfo != null) {
            q_city.cityID = cInfo.cityID;
            String q_cityName = cInfo.cityName;
            q_city.cityNameEn = cInfo.cityNameEN;
            // A countryID of 1 or less, including 0 and negatives, is treated as domestic;
            // anything higher is global.
            if (cInfo.countryID <= 1) {
                q_city.countryEnum = CityModel.CountryEnum.Domestic;
            } else {
                q_city.countryEnum = CityModel.CountryEnum.Global;
            }
            q_city.countryName = cInfo.countryName;
            q_city.cityCode = "";
            // The combined name is set to the plain city name and the city code is left empty.
            q_city.cityName_Combine = q_cityName;
            q_city.cityName = q_cityName;
            q_city.districtID = cInfo.districtID;
            q_city.hotelAdditionInfoModel.timeZone = cInfo.timeZone;
        }
        return q_city;
    }

    /**
     * 解析城市JSON，失败时返回null
     */
    public static HotelCity parseHotelCity(String queryCity) {
        try {
            HotelCity hotelCity = new HotelCity();
            JSONObject cityModelJSON = new JSONObject(queryCity);
            // The option helpers throw when a key is absent, so a missing "name", "id",
            // "districtID" or "country" makes this method return null.
            hotelCity.cityName = optStringField(cityModelJSON, "name");
            hotelCity.cityID = optIntField(cityModelJSON, "id");
            hotelCity.districtID = optIntField(cityModelJSON, "districtID");
            int countryInt = optIntField(cityModelJSON, "country");
            CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
            // 0 is domestic, 1 global and 2 special region; any other value keeps the domestic
            // default.
            switch (countryInt) {
                case 0:
                    countryEnum = CityModel.CountryEnum.Domestic;
                    break;
                case 1:
                    countryEnum = CityModel.CountryEnum.Global;
                    break;
                case 2:
                    countryEnum = CityModel.CountryEnum.SpecialRegion;
                    break;
            }
            hotelCity.countryEnum = countryEnum;
            return hotelCity;
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * 解析字段
     */
    public static int optIntField(JSONObject obj, String field) throws NumberFormatException, JSONException {
        // Returns 0 unless the stored value is an Integer. For example, "id": 12 gives 12, while
        // "id": "12" or JSON null gives 0. JSONObject.get throws JSONException for an absent key,
        // and that exception reaches the caller.
        int code = 0;
        if (obj.get(field) != null) {
            if (obj.get(field) instanceof Integer) {
                code = StringUtil.toInt(String.valueOf(obj.get(field)));
            }
        }
        return code;
    }

    /**
     * 解析String值
     */
    public static String optStringField(JSONObject obj, String field) throws JSONException {
        // Returns "" unless the stored value is a String, so a number or JSON null gives "". An
        // absent key throws JSONException to the caller.
        String charStr = "";
        if (obj.get(field) != null) {
            if (obj.get(field) instanceof String) {
                charStr = String.valueOf(obj.get(field));
            }
        }
        return charStr;
    }


    /**
     * GetCityListModelData
     */
    public static HotelModelForCityList parseCityListModel(String queryCity) {
        // Empty input gives an empty model rather than null; input that fails to parse gives null.
        if (StringUtil.emptyOrNull(queryCity)) {
            return new HotelModelForCityList();
        }
        try {
            HotelModelForCityList modelForCityList = new HotelModelForCityList();
            HotelCityModel hotelCityModel = new HotelCityModel();
            JSONObject cityModelJSON = new JSONObject(queryCity);
            hotelCityModel.cityName = optStringField(cityModelJSON, "name");
            hotelCityModel.cityID = optIntField(cityModelJSON, "id");
            // optInt does not throw, so a missing or non-positive provinceId leaves the model's
            // own value in place.
            if (cityModelJSON.optInt("provinceId") > 0) {
                hotelCityModel.provinceId = optIntField(cityModelJSON, "provinceId");
            }
            hotelCityModel.districtID = optIntField(cityModelJSON, "districtID");
            hotelCityModel.countryName = optStringField(cityModelJSON, "countryName");
            int countryInt = optIntField(cityModelJSON, "country");
            CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
            switch (countryInt) {
                case 0:
                    countryEnum = CityModel.CountryEnum.Domestic;
                    break;
                case 1:
                    countryEnum = CityModel.CountryEnum.Global;
                    break;
                case 2:
                    countryEnum = CityModel.CountryEnum.SpecialRegion;
                    break;
            }
            hotelCityModel.countryEnum = countryEnum;
            // The next keys are all required, including "timeZone", "isFromPositionLocation" and
            // "selectTab". Any absent one throws JSONException and the method returns null.
            hotelCityModel.cityName_Combine = cityModelJSON.getString("cityName_Combine");
            hotelCityModel.cityNameEn = cityModelJSON.getString("cityNameEn");
            if (cityModelJSON.get("timeZone") != null) {
                hotelCityModel.hotelAdditionInfoModel.timeZone = cityModelJSON.getInt("timeZone");
            }
            modelForCityList.cityModel = hotelCityModel;
            modelForCityList.isFromPositionLocation = cityModelJSON.getBoolean("isFromPositionLocation");
            modelForCityList.selectTab = cityModelJSON.getInt("selectTab");
            return modelForCityList;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 获取搜索页面的文字检索列表
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistory(int code) {
        // Reads keyword records from the user info database for the business key chosen by code,
        // passing 8 as the num bind value.
        ArrayList<FilterSimpleDataModel> searchLists = new ArrayList<FilterSimpleDataModel>();
        DB db = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
        if (db == null) {
            return searchLists;
        }
        try {
            Map params = new HashMap();
            // Codes 1, 2 and any other value map to three different keys through
            // getBusinessTypeKey.
            params.put("businessType", getBusinessTypeKey(code));
            params.put("num", "8");
            ArrayList<HashMap> keyWordList = db.selectListByBindsParams("getHotelSearchQueryHistoryDataHotel", HashMap.class, params);
            if (keyWordList != null && keyWordList.size() > 0) {
                for (HashMap record : keyWordList) {
                    String dataValue = getStringFromMap(record, "dataValue");
                    if (!StringUtil.emptyOrNull(dataValue)) {
                        // parseFilterModel never returns null, so the flag can be set directly.
                        // Entries with an empty dataValue are skipped.
                        FilterSimpleDataModel searchModel = parseFilterModel(dataValue);
                        searchModel.keywordFromService = false;
                        searchLists.add(searchModel);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return searchLists;
    }

    /**
     * 解析String值
     */
    public static String getStringFromMap(HashMap map, String key) {
        // Returns the value only when it is a non-null String; a missing key, null map or other
        // type gives "".
        if (map != null && map.containsKey(key)) {
            if (map.get(key) != null && map.get(key) instanceof String) {
                return String.valueOf(map.get(key));
            }
        }
        return "";
    }

    /**
     * parseFilterModel
     */

    public static FilterSimpleDataModel parseFilterModel(String modelStr) {
        // Never returns null. Text that does not parse gives a blank model, and setCompareField is
        // then not called.
        FilterSimpleDataModel simpleDataModel;
        try {
            JSONObject modelJSON = new JSONObject(modelStr);
            simpleDataModel = JsonUtil.jsonToSimpleObject(modelJSON, FilterSimpleDataModel.class);
            if (simpleDataModel == null) {
                simpleDataModel = new FilterSimpleDataModel();
            }
            //type这里特殊处理
            if (!StringUtil.emptyOrNull(simpleDataModel.dataType) && "feature".equals(simpleDataModel.dataType)) {
                // Stored type "feature" is changed to "-20" before setCompareField runs.
                simpleDataModel.dataType = "-20";
            }
            if (!StringUtil.emptyOrNull(simpleDataModel.dataType) && "-1".equals(simpleDataModel.dataType) && StringUtil.emptyOrNull(simpleDataModel.dataValue)) {
                // For type "-1" with an empty value, the display name is copied into the value.
                simpleDataModel.dataValue = simpleDataModel.dataName;
            }
            simpleDataModel.setCompareField();
        } catch (JSONException e) {
            simpleDataModel = new FilterSimpleDataModel();
        }
        return simpleDataModel;
    }


    /**
     * 获取首页（过滤条件缓存）
     */
    public static ArrayList<FilterSimpleDataModel> getKeywordHistory(int code) {
        // Returns filter models from stored keyword history whose businessType matches the key for
        // code, compared ignoring case.
        ArrayList<FilterSimpleDataModel> modelForCityLists = new ArrayList<>();
        CTStorage cacheBean = CTStorage.getInstance();
        String encodeCache = cacheBean.get("hotel", "keyword_query_history", "");
        if (!StringUtil.emptyOrNull(encodeCache) && !"{}".equalsIgnoreCase(encodeCache)) {
            try {
                JSONArray destination_history = new JSONArray(encodeCache);
                if (destination_history.length() > 0) {
                    for (int i = 0; i < destination_history.length(); i++) {
                        JSONObject jsonObject = destination_history.getJSONObject(i);
                        // An entry without "businessType" or "dataValue" throws and ends the loop,
                        // and the models gathered so far are returned.
                        String keybusinessType = jsonObject.getString("businessType");
                        if (keybusinessType.equalsIgnoreCase(getBusinessTypeKey(code))) {
                            String keywordStr = jsonObject.getString("dataValue");
                            if (!StringUtil.emptyOrNull(keywordStr)) {
                                FilterSimpleDataModel simpleDataModel = parseFilterModel(keywordStr);
                                simpleDataModel.keywordFromService = false;
                                modelForCityLists.add(simpleDataModel);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return modelForCityLists;
    }


    /**
     * 获取指定用户的选择记录
     */
    public static ArrayList<UserSelectRecord> getUserSelectRecords(String userId) {
        // Returns the stored selection records whose "user" field equals userId, ignoring case. An
        // empty userId matches nothing and gives an empty list.
        ArrayList<UserSelectRecord> modelForCityLists = new ArrayList<>();
        CTStorage cacheBean = CTStorage.getInstance();
        String encodeCache = cacheBean.get("hotel", "user_info", "");
        if (StringUtil.emptyOrNull(encodeCache) || "{}".equalsIgnoreCase(encodeCache)) {
            return modelForCityLists;
        }
        try {
            JSONArray destination_history = new JSONArray(encodeCache);
            if (destination_history.length() > 0) {
                for (int i = 0; i < destination_history.length(); i++) {
                    JSONObject jsonObject = destination_history.getJSONObject(i);
                    if (!isUserMatch(jsonObject, userId)) {
                        continue;
                    }
                    // Only an entry that has a "user" key reaches this point.
                    UserSelectRecord hotelHistoryDate = parseUserSelectRecord(jsonObject);
                    modelForCityLists.add(hotelHistoryDate);
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return modelForCityLists;
    }

    /**
     * 解析用户选择记录
     */
    private static UserSelectRecord parseUserSelectRecord(JSONObject jsonObject) {
        // Always returns a record. A missing key stops filling at that field and leaves the later
        // fields unset.
        UserSelectRecord historyDate = new UserSelectRecord();
        try {
            String userid = jsonObject.getString("user");
            historyDate.setUserid(userid);
            String cacheBean = jsonObject.getString("cachebean");
            historyDate.setCacheBeanName(cacheBean);
            String item_key = jsonObject.getString("item_key");
            historyDate.setItem_key(item_key);
            String item_value = jsonObject.getString("item_value");
            historyDate.setItem_value(item_value);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return historyDate;
    }

    /**
     * matchesUserID
     */
    private static boolean isUserMatch(JSONObject jsonObject, String Userid) {
        boolean isMatch = false;
        // An empty userId or a missing "user" key gives false.
        if (!StringUtil.emptyOrNull(Userid)) {
            try {
                String userid = jsonObject.getString("user");
                if (userid.equalsIgnoreCase(Userid)) {
                    isMatch = true;
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return isMatch;
    }

    /**
     * 根据业务类型获取关键词缓存key
     */
    public static String getBusinessTypeKey(int code) {
        // Code 1 gives "keyword_query_sale", code 2 gives "keyword_query_oversea", and any other
        // code, such as 0 or 3, gives "keyword_query".
        switch (code) {
            case 1:
                return "keyword_query_sale";
            case 2:
                return "keyword_query_oversea";
            default:
                return "keyword_query";
        }
    }


}

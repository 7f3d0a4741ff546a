/*
 * Reads and writes the hotel city lists and the city query history kept for each business type.
 * The inland, overseas, hot, not-hot and keyword lists come from the HotelIncrementCityDataManager
 * singleton. The grouped list is built from the DB_Hotel_Business database, and the history is
 * read from and written to the DB_Hotel database through named statements.
 * insertHistoryOfHotelCity writes rows that geHistoryOfHotelCity and getHotelQueryHistoryOfCity
 * read back, so columns such as cityCode and airportName carry packed values that the readers
 * unpack. Every method first asks ASMUtils.getInterface for an object keyed by this class's string
 * and the method's own index; when one exists, its accessFunc result replaces the method body.
 */
package ctrip.android.hotel.storage.histroyrecord.cityrecord;

import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityConverter;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.utils.CommonUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.storage.increment.HotelIncrementCityDataManager;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.business.citylist.CityModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields; the dispatch indexes run from 1 to 13 in declaration
 * order, so a new method needs its own unused index.
 */
public class HotelCityDbUtils {

    /**
     * Returns the inland city map from the increment data manager unless dispatch index 1 supplies
     * a result.
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getAllHotelCityV2() {
        // When getInterface returns non-null, the body below is skipped and the accessFunc result
        // is cast to the declared type, so that object must return the same map shape.
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 1) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 1).accessFunc(1, new Object[0], null);
        }
        return HotelIncrementCityDataManager.getInstance().getInlandHotelCities();
    }

    /**
     * Returns the global city map from the increment data manager unless dispatch index 2 supplies
     * a result.
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getOverseasHotelCitysV2() {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 2) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 2).accessFunc(2, new Object[0], null);
        }
        return HotelIncrementCityDataManager.getInstance().getGlobalHotelCities();
    }

    /**
     * Passes keyword and type straight to getResultCities; type is boxed into the argument array
     * for dispatch index 3 in the same order as the parameters.
     */
    public static ArrayList<HotelModelForCityList> getResultCitiesV2(String keyword, int type) {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 3) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 3).accessFunc(3, new Object[]{keyword, new Integer(type)}, null);
        }
        return HotelIncrementCityDataManager.getInstance().getResultCities(keyword, type);
    }

    /**
     * Returns the inland not-hot city map unless dispatch index 4 supplies a result.
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getInalndNotHotCities() {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 4) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 4).accessFunc(4, new Object[0], null);
        }
        return HotelIncrementCityDataManager.getInstance().getInlandNotHotCities();
    }

    /**
     * Returns the global not-hot city map from getGlobaldNotHotCities unless dispatch index 5
     * supplies a result.
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getOverseasNotHotCities() {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 5) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 5).accessFunc(5, new Object[0], null);
        }
        return HotelIncrementCityDataManager.getInstance().getGlobaldNotHotCities();
    }


    /**
     * Returns the inland hot city list unless dispatch index 6 supplies a result.
     */
    public static ArrayList<HotelModelForCityList> getInlandHotCities() {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 6) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 6).accessFunc(6, new Object[0], null);
        }
        return HotelIncrementCityDataManager.getInstance().getInlandHotCities();
    }

    /**
     * Returns the global hot city list unless dispatch index 7 supplies a result.
     */
    public static ArrayList<HotelModelForCityList> getOverSeaHotCities() {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 7) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 7).accessFunc(7, new Object[0], null);
        }
        return HotelIncrementCityDataManager.getInstance().getGlobalHotCities();
    }


    /**
     * Groups the rows of the selectGroupHotelCity statement into lists keyed by tag or first
     * letter; the result is empty when the business database is unavailable.
     */
    public static HashMap<String, ArrayList<HotelModelForCityList>> getGroupHotelCityList() {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 8) != null) {
            return (HashMap<String, ArrayList<HotelModelForCityList>>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 8).accessFunc(8, new Object[0], null);
        }
        // Stays empty if the database is null; if the query throws before the put below, the map
        // is returned without the "-1" entry.
        HashMap<String, ArrayList<HotelModelForCityList>> modelHotMap = new HashMap<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db != null) {
            try {
                ArrayList<HotelModelForCityList> listTemp = new ArrayList<>();
                ArrayList<HashMap> hashMaps = db.selectListByBindsParams("selectGroupHotelCity", HashMap.class, null);
                ArrayList<HotelModelForCityList> hotList = new ArrayList<>();
                // Tracks the group of the previous row; starting at "A" means a first non-hot row
                // tagged "A" falls to the last branch and is filed under its firstLetter.
                String key = "A";
                // Rows tagged "-1" all go into this list, which is in the map even when no row
                // carries that tag.
                modelHotMap.put("-1", hotList);
                // Trace for tags -1, -1, B, B with the last row's firstLetter C: both -1 rows join
                // the "-1" list, the first B row differs from key "-1" and starts list "B", and
                // the second B row matches key "B" so it is filed under "C".
                for (HashMap ct : hashMaps) {
                    if ("-1".equalsIgnoreCase(HotelDBUtils.objectToString(ct.get("cityTag")))) {
                        key = HotelDBUtils.objectToString(ct.get("cityTag")).toUpperCase(Locale.getDefault());
                        hotList.add(HotelDBUtils.changeCityModelToModelForList(HotelCityConverter.createCityFromMap(true, ct)));
                    } else if (!key.equalsIgnoreCase(HotelDBUtils.objectToString(ct.get("cityTag")).toUpperCase())) {
                        key = HotelDBUtils.objectToString(ct.get("cityTag")).toUpperCase(Locale.getDefault());
                        if ((key == null) || (key.trim().equalsIgnoreCase("")) || (!modelHotMap.keySet().contains(key))) {
                            ArrayList<HotelModelForCityList> destCployList = new ArrayList<>();
                            destCployList.add(HotelDBUtils.changeCityModelToModelForList(HotelCityConverter.createCityFromMap(true, ct)));
                            modelHotMap.put(key, destCployList);
                        } else {
                            modelHotMap.get(key).add(HotelDBUtils.changeCityModelToModelForList(HotelCityConverter.createCityFromMap(true, ct)));
                        }
                    } else {
                        // A row whose tag repeats the current key is grouped by its firstLetter
                        // instead, and key moves to that letter, so the next row with the old tag
                        // is treated as a change of group.
                        key = HotelDBUtils.objectToString(ct.get("firstLetter")).toUpperCase(Locale.getDefault());
                        if ((key == null) || (key.trim().equalsIgnoreCase("")) || (!modelHotMap.keySet().contains(key))) {
                            ArrayList<HotelModelForCityList> destCployList = new ArrayList<>();
                            destCployList.add(HotelDBUtils.changeCityModelToModelForList(HotelCityConverter.createCityFromMap(true, ct)));
                            modelHotMap.put(key, destCployList);
                        } else {
                            modelHotMap.get(key).add(HotelDBUtils.changeCityModelToModelForList(HotelCityConverter.createCityFromMap(true, ct)));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return modelHotMap;
    }

    /**
     * Reads up to the history rows for one business type from DB_Hotel and turns each row into a
     * HotelModelForCityList whose city fields come from the row's string columns; within this
     * class it is called only from the 4129 branch of getHotelHistoryCityList.
     */
    private static ArrayList<HotelModelForCityList> getHotelQueryHistoryOfCity(int businessType) {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 9) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 9).accessFunc(9, new Object[]{new Integer(businessType)}, null);
        }
        ArrayList<HotelModelForCityList> cities = new ArrayList<HotelModelForCityList>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db != null) {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                // The business type is bound as a string, and num is passed to both the select and
                // the deleteNumLimitCityQueryHistory statement below.
                map.put("business_type", "" + businessType);
                map.put("num", 3);
                //自动删掉airportCode非空,且date超过一周的数据
                if (businessType == 4128 || businessType == 4151) {
                    // The cutoff is the current date moved back seven steps by getDateByStep,
                    // formatted with format 1, and compared as text against the stored date column
                    // in the where clause.
                    String date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(DateUtil.getDateByStep(DateUtil.getCurrentDate(), -7)), 1);
                    Map<String, String> deleteMap = new HashMap<String, String>();
                    //只删掉保存时间距当前超过7天的城市记录
                    deleteMap.put("whereQuery", "business_type = '" + businessType + "' and date < '" + date + "' and airportCode <> ''");
                    db.excuteBySqlAndMapInTx("deleteHotelCityByNear", deleteMap);
                }
                // The read runs before deleteNumLimitCityQueryHistory, so the rows returned here
                // were read before that statement runs with the same parameters.
                ArrayList<HashMap> hashMaps = db.selectListByBindsParams("getCityQueryHistoryData", HashMap.class, map);
                db.excuteBySqlAndMapInTx("deleteNumLimitCityQueryHistory", map);
                if (hashMaps != null && hashMaps.size() > 0)
                    for (HashMap h : hashMaps) {
                        HotelModelForCityList item = new HotelModelForCityList();
                        // Fills the HotelCity already held by the new item rather than creating
                        // one, so the item's default cityModel must be a HotelCity or the cast
                        // throws and the catch ends the loop.
                        HotelCity city = (HotelCity) item.cityModel;
                        city.airportCode = (String) h.get("airportCode");
                        city.airportName = (String) h.get("airportName");
                        city.cityCode = (String) h.get("cityCode");
                        city.cityDataID = StringUtil.toInt((String) h.get("cityDataID"));
                        city.cityID = StringUtil.toInt((String) h.get("cityID"));
                        city.cityName = (String) h.get("cityName");
                        city.cityName_Combine = (String) h.get("cityName_Combine");
                        city.cityNameEn = (String) h.get("cityNameEn");
                        city.districtID = StringUtil.toInt((String) h.get("districtID"));
                        // An unrecognised or missing countryEnum value leaves the field null, as
                        // getCountryEnumFromString returns null for it.
                        city.countryEnum = getCountryEnumFromString((String) h.get("countryEnum"));
                        city.priceRange = (String) h.get("priceRange");
                        city.priceSlider = (String) h.get("priceSlider");
                        String countryName = (String) h.get("countryName");
                        if (StringUtil.isNotEmpty(countryName)) {
                            city.countryName = countryName;
                        } else {
                            // A row saved without a country name falls back to the country name of
                            // the city found by cityID, and stays unset if no city is found.
                            HotelCity modelCity = HotelDBUtils.getCityModelByCityId(city.cityID);
                            if (modelCity != null) {
                                city.countryName = modelCity.countryName;
                            }
                        }

                        // insertHistoryOfHotelCity stores provinceId in the cityCode column for
                        // province rows, so the number is parsed back here; a null cityCode
                        // throws, and the catch returns the cities gathered so far.
                        if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
                            if (!((String) h.get("cityCode")).isEmpty())
                                item.cityModel.provinceId = StringUtil.toInt((String) h.get("cityCode"));
                        }
                        cities.add(item);
                    }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return cities;
    }

    /**
     * Builds the history list shown for a business type, prefixed by a header item; values other
     * than 4128, 4129, 4145 and 4151 give an empty list with no header.
     */
    public static ArrayList<HotelModelForCityList> getHotelHistoryCityList(int business_type) {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 10) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 10).accessFunc(10, new Object[]{new Integer(business_type)}, null);
        }
        ArrayList<HotelModelForCityList> list = new ArrayList<HotelModelForCityList>();
        JSONObject message;
        switch (business_type) {
            case 4128:
                list.clear();
                // The 4128 history is fetched through Bus.callData with the business type in a
                // JSON message; a null or empty result leaves the list empty.
                message = new JSONObject();
                try {
                    message.put("business_type", 4128);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList<HotelModelForCityList> lists = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city", message);
                if (lists != null && lists.size() > 0) {
                    list.addAll(lists);
                }
                break;
            case 4129:
                // Only this branch reads the database directly, through the private reader above
                // with its row limit of 3.
                ArrayList<HotelModelForCityList> hotelHistoryCityList = getHotelQueryHistoryOfCity(4129);
                list.clear();
                if (hotelHistoryCityList != null && hotelHistoryCityList.size() > 0) {
                    list.addAll(hotelHistoryCityList);
                }

                break;

            case 4145:
                // The message carries 4128, not 4145, so this branch asks the bus for the same
                // business type as case 4128.
                message = new JSONObject();
                try {
                    message.put("business_type", 4128);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList<HotelModelForCityList> array = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city", message);
                list.clear();
                if (array != null && array.size() > 0) {
                    list.addAll(array);
                }
                break;
            case 4151:
                // Same bus call as case 4128, but with 4151 in the message.
                message = new JSONObject();
                try {
                    message.put("business_type", 4151);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList<HotelModelForCityList> twArray = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city", message);
                list.clear();
                if (twArray != null && twArray.size() > 0) {
                    list.addAll(twArray);
                }
                break;
            default:
                break;
        }

        // The header item added at index 0 has cityID -1 and the fixed label text as its name; it
        // is added only when at least one history item was found.
        if (list.size() > 0) {
            HotelModelForCityList item = new HotelModelForCityList();
            HotelCity cityModel = new HotelCity();
            cityModel.cityName = "历史选择";
            cityModel.cityID = -1;
            item.cityModel = cityModel;
            list.add(0, item);
        }

        return list;
    }

    /**
     * Like getHotelQueryHistoryOfCity but with a limit of 4, a new HotelCityModel per row, and
     * extra unpacking of airport and filter data for 4128 and 4151.
     */
    public static ArrayList<HotelModelForCityList> geHistoryOfHotelCity(int businessType) {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 11) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 11).accessFunc(11, new Object[]{new Integer(businessType)}, null);
        }
        ArrayList<HotelModelForCityList> cities = new ArrayList<HotelModelForCityList>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db != null) {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("business_type", businessType + "");
                map.put("num", 4);
                // For these two types, rows older than seven days that have a non-empty
                // airportCode are deleted before the read, so old airport or nearby entries never
                // come back.
                if (businessType == 4128 || businessType == 4151) {
                    //删掉保存时间距当前超过7天的城市记录
                    String date = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(DateUtil.getDateByStep(DateUtil.getCurrentDate(), -7)), 1);
                    Map<String, String> deleteMap = new HashMap<String, String>();
                    deleteMap.put("whereQuery", "business_type = '" + businessType + "' and date < '" + date + "' and airportCode <> ''");
                    db.excuteBySqlAndMapInTx("deleteHotelCityByNear", deleteMap);
                }
                // Read first, then the same parameters are passed to
                // deleteNumLimitCityQueryHistory, matching the order in
                // getHotelQueryHistoryOfCity.
                ArrayList<HashMap> hashMaps = db.selectListByBindsParams("getCityQueryHistoryData", HashMap.class, map);
                db.excuteBySqlAndMapInTx("deleteNumLimitCityQueryHistory", map);
                if (hashMaps != null && hashMaps.size() > 0) {
                    for (HashMap h : hashMaps) {
                        HotelModelForCityList item = new HotelModelForCityList();
                        HotelCityModel cityModel = new HotelCityModel();
                        item.cityModel = cityModel;
                        cityModel.airportCode = (String) h.get("airportCode");
                        cityModel.airportName = (String) h.get("airportName");
                        cityModel.cityCode = (String) h.get("cityCode");
                        cityModel.cityDataID = StringUtil.toInt((String) h.get("cityDataID"));
                        cityModel.cityID = StringUtil.toInt((String) h.get("cityID"));
                        cityModel.cityName = (String) h.get("cityName");
                        cityModel.cityName_Combine = (String) h.get("cityName_Combine");
                        cityModel.cityNameEn = (String) h.get("cityNameEn");
                        cityModel.districtID = StringUtil.toInt((String) h.get("districtID"));
                        cityModel.countryEnum = getCountryEnumFromString((String) h.get("countryEnum"));
                        cityModel.priceRange = (String) h.get("priceRange");
                        cityModel.priceSlider = (String) h.get("priceSlider");
                        String countryName = (String) h.get("countryName");
                        if (StringUtil.isNotEmpty(countryName)) {
                            cityModel.countryName = countryName;
                        } else {
                            HotelCity modelCity = HotelDBUtils.getCityModelByCityId(cityModel.cityID);
                            if (modelCity != null) {
                                cityModel.countryName = modelCity.countryName;
                            }
                        }
                        //非城市选项
                        if (cityModel.cityID <= 0 && cityModel.districtID <= 0 && !((String) h.get("cityCode")).isEmpty()) {
                            cityModel.provinceId = StringUtil.toInt((String) h.get("cityCode"));
                        }

                        //转换机场数据到filterid字段
                        if ((businessType == 4128 || businessType == 4151) && !StringUtil.emptyOrNull(cityModel.airportName)) {
                            String airportName = cityModel.airportName;
                            cityModel.cityName = cityModel.cityName;
                            if (!StringUtil.emptyOrNull(airportName)) {
                                cityModel.cityName_Combine = airportName;
                                cityModel.hotelAdditionInfoModel.keywordName = airportName;
                                cityModel.hotelAdditionInfoModel.keywordValue = cityModel.airportCode;
                                cityModel.hotelAdditionInfoModel.keywordType = 5;
                                cityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                                cityModel.hotelAdditionInfoModel.searchByNear = true;
                                cityModel.hotelAdditionInfoModel.neverChoosed = true;

                                // airportName can hold a packed filter written by
                                // insertHistoryOfHotelCity as filterID#title#type#value; for
                                // example "12#Name#3#v" gives id "12", name "Name", type "3" and
                                // value "v".
                                String[] parts = airportName.split("#");
                                if (parts.length >= 4) {
                                    String id = parts[0];
                                    String name = parts[1];
                                    String type = parts[2];
                                    String value = parts[3];
                                    HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
                                    // All four parts must be non-empty to build the filter item,
                                    // which takes them in the order id, type, name, value; only
                                    // then is airportName cleared so the packed text is not shown
                                    // as an airport.
                                    if (airportName.contains("#") && !StringUtil.emptyOrNull(id) && !StringUtil.emptyOrNull(name) && !StringUtil.emptyOrNull(type) && !StringUtil.emptyOrNull(value)) {
                                        filterItem = CommonUtils.createHotelCommonFilterItem(id, type, name, value, 1, 0);
                                        cityModel.airportName = "";
                                    }
                                    filterItem.data.sceneBitMap = 1L;
                                    cityModel.hotelAdditionInfoModel.item = filterItem;
                                }
                            } else {
                                cityModel.cityName_Combine = cityModel.cityName;
                            }
                            // Cleared after being copied into keywordValue above, so the restored
                            // item holds the code only in the keyword fields.
                            cityModel.airportCode = "";
                        }
                        cities.add(item);
                    }
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return cities;
    }

    /**
     * Saves one city choice for a business type, updating the time of a matching existing record
     * instead of adding a duplicate; nothing is written when the database is unavailable.
     */
    public static void insertHistoryOfHotelCity(int businessType, HotelModelForCityList item) {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 12) != null) {
            ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 12).accessFunc(12, new Object[]{new Integer(businessType), item}, null);
            return;
        }
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db != null) {
            Map<String, Object> content = new HashMap<String, Object>();
            try {
                // The conversion and the field reads below run inside the try, so a missing field
                // or a failed cast is logged and nothing is saved.
                HotelCityModel cityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) item.cityModel);
                content.put("business_type", businessType);
                content.put("cityDataID", cityModel.cityDataID + "");
                content.put("cityID", cityModel.cityID + "");
                content.put("cityName", cityModel.cityName);
                content.put("cityName_Combine", cityModel.cityName_Combine);
                content.put("cityNameEn",
                        HotelDBUtils.getInsertString(cityModel.cityNameEn));
                // countryEnum is stored as text, and getCountryEnumFromString matches it back by
                // enum name ignoring case.
                content.put("countryEnum", cityModel.countryEnum.toString());
                //省份选项保存provinceId,其它保存cityCode
                if (HotelCityUtil.INSTANCE.isOverseaProvince(cityModel) || HotelCityUtil.INSTANCE.isInlandProvince(cityModel)) {
                    content.put("cityCode", String.valueOf(cityModel.provinceId));
                } else {
                    content.put("cityCode", cityModel.cityCode);
                }
                content.put("districtID", cityModel.districtID + "");
                content.put("airportCode", cityModel.airportCode);
                content.put("airportName", cityModel.airportName);
                content.put("provinceId", cityModel.provinceId);
                content.put("priceRange", cityModel.priceRange);
                content.put("priceSlider", cityModel.priceSlider);
                content.put("countryName", cityModel.countryName);
                content.put("date", DateUtil.getCurrentTime());

                // By default, existence is decided by the ifCityQueryHistoryAlreadyExist
                // statement; nearby searches below switch to another statement.
                String ifCityQueryHistoryAlreadyExist = "ifCityQueryHistoryAlreadyExist";
                if (businessType == 4128 || businessType == 4151) {
                    String selectName = "";
                    //查询机场，保存站点和filterId filterTitle  filterType filterValue 四个字段
                    content.put("stationProperty", cityModel.hotelAdditionInfoModel.timeZone + "");
                    // A local hot filter item is packed into airportName as
                    // filterID#title#type#value, the format that geHistoryOfHotelCity splits on
                    // "#".
                    if (cityModel.hotelAdditionInfoModel.item != null && !StringUtil.emptyOrNull(cityModel.hotelAdditionInfoModel.item.data.title) && cityModel.hotelAdditionInfoModel.isLocalHotData) {
                        selectName = cityModel.hotelAdditionInfoModel.item.data.filterID + "#"
                                + cityModel.hotelAdditionInfoModel.item.data.title + "#"
                                + cityModel.hotelAdditionInfoModel.item.data.type + "#"
                                + cityModel.hotelAdditionInfoModel.item.data.value;
                        content.put("airportName", selectName);
                    } else if (cityModel.hotelAdditionInfoModel != null && cityModel.hotelAdditionInfoModel.searchByNear) {
                        //附近历史
                        ifCityQueryHistoryAlreadyExist = "ifCityHotelHistoryAlreadyExist";
                        content.put("airportCode", cityModel.hotelAdditionInfoModel.keywordValue);
                        content.put("airportName", cityModel.hotelAdditionInfoModel.keywordName);
                    }
                }
                // Any count above zero means an update of the saved time through
                // updateCityQueryHistoryTime; otherwise a new row is inserted with the full
                // content map.
                if (db.countByBindsParams(ifCityQueryHistoryAlreadyExist, content) > 0) {
                    db.excuteBySqlAndMapInTx("updateCityQueryHistoryTime", content);
                } else {
                    db.excuteBySqlAndMapInTx("insertCityQueryHistoryData", content);
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
    }

    /**
     * Maps a stored name to Domestic, Global or SpecialRegion ignoring case; null, empty or any
     * other text gives null.
     */
    private static CityModel.CountryEnum getCountryEnumFromString(String name) {
        if (ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 13) != null) {
            return (CityModel.CountryEnum) ASMUtils.getInterface("fdf2433e58535329799480e6f54f79e3", 13).accessFunc(13, new Object[]{name}, null);
        }
        CityModel.CountryEnum ret = null;
        if (CityModel.CountryEnum.Domestic.name().equalsIgnoreCase(name)) {
            ret = CityModel.CountryEnum.Domestic;
        } else if (CityModel.CountryEnum.Global.name().equalsIgnoreCase(name)) {
            ret = CityModel.CountryEnum.Global;
        } else if (CityModel.CountryEnum.SpecialRegion.name().equalsIgnoreCase(name)) {
            ret = CityModel.CountryEnum.SpecialRegion;
        }
        return ret;
    }

}

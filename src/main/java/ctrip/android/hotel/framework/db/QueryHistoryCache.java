/*
 * Keeps four local histories (browsed hotels or searches, destinations, keywords and per-user form
 * values) as JSON arrays of flat records in CTStorage under the "hotel" domain, each under its own
 * key. Each save reads the stored string. An empty value or "{}" counts as no history, and the
 * save writes a one-element array. Otherwise the save parses the array, drops the older record
 * with the same key and writes the array back. Browse, destination and keyword saves put the new
 * record first, so those arrays read newest to oldest. User-info saves append at the end.
 */
package ctrip.android.hotel.framework.db;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.framework.db.histroyrecord.userrecord.HotelContactRecordUtil;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelAdditionInfoModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelRecordViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.JsonUtil;
import ctrip.android.hotel.framework.utils.JunitUtils;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.User;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryHistoryCache {
    /**
     * Records one browse entry. A blank key from buildBrowseKey, which happens for any dataFor
     * other than 1 or 2, makes the call a no-op, so nothing is read or written.
     */
    public static void saveBrowseHistory(HotelRecordViewModel curRecord) {
        String dataKey = buildBrowseKey(curRecord);
        if (!StringUtil.emptyOrNull(dataKey)) {
            String history = CTStorage.getInstance().get("hotel", "browse_query_history", "");
            List<Map<String, Object>> historyList = new ArrayList<>();
            Map<String, Object> historyMap = new HashMap<>();
            // With no stored history, fastjson serializes a list holding only this record. A
            // record without a dataKey leaves storage untouched.
            if (StringUtil.emptyOrNull(history) || "{}".equalsIgnoreCase(history)) {
                Map<String, Object> recordData = buildBrowseRecord(curRecord, dataKey);
                if (recordData != null && recordData.containsKey("dataKey") && recordData.get("dataKey") != null) {
                    historyList.add(recordData);
                    CTStorage.getInstance().set("hotel", "browse_query_history", com.alibaba.fastjson.JSONObject.toJSONString(historyList), -1L);
                }
            } else {
                try {
                    JSONArray jarr = new JSONArray(history);
                    JSONArray newJarr = new JSONArray();
                    Map<String, Object> recordData = buildBrowseRecord(curRecord, dataKey);
                    int existRecordIndex = -1;
                    // The stored array is searched only when the new record has a key. The loop
                    // does not stop at a hit, so the last entry whose dataKey matches, ignoring
                    // case, is the one removed. An entry without a dataKey string makes getString
                    // throw, and the catch below turns that into a logged no-op.
                    if (!(recordData == null || !recordData.containsKey("dataKey") || recordData.get("dataKey") == null)) {
                        String dataKeyNew = (String) recordData.get("dataKey");
                        if (jarr.length() > 0) {
                            existRecordIndex = -1;
                            for (int indexData = 0; indexData < jarr.length(); indexData++) {
                                if (jarr.getJSONObject(indexData).getString("dataKey").equalsIgnoreCase(dataKeyNew)) {
                                    existRecordIndex = indexData;
                                }
                            }
                        }
                    }
                    if (existRecordIndex >= 0) {
                        jarr.remove(existRecordIndex);
                    }
                    // Each kept entry moves one slot later, which leaves index 0 free, so after
                    // the put below the new record comes first. Example: stored [A, B, C] plus a
                    // new B leaves [A, C] after the removal, then becomes [B, A, C].
                    for (int i = 0; i < jarr.length(); i++) {
                        newJarr.put(i + 1, jarr.getJSONObject(i));
                    }
                    newJarr.put(0, new JSONObject(recordData));
                    CTStorage.getInstance().set("hotel", "browse_query_history", newJarr.toString(), -1L);
                } catch (Exception e) {
                    LogUtil.d("Exception", e);
                }
            }
        }
    }

    /**
     * Builds the key used to find an older copy of the same entry. For dataFor 1 it joins dataFor,
     * hotelDataType, hotelAdditionType and hotelID with underscores, so fields whose text is 1, 0,
     * 0 and 123 give "1_0_0_123". Any dataFor other than 1 or 2 returns an empty string.
     */
    private static String buildBrowseKey(HotelRecordViewModel item) {
        StringBuilder jsonString = new StringBuilder();
        if (item.dataFor == 1) {
            jsonString.append(item.dataFor);
            jsonString.append("_");
            jsonString.append(item.hotelDataType);
            jsonString.append("_");
            jsonString.append(item.hotelAdditionType);
            jsonString.append("_");
            jsonString.append(item.hotelID);
        } else if (item.dataFor == 2) {
            jsonString.append(item.dataFor);
            jsonString.append("_");
            jsonString.append(item.cityID);
            // Stored keys use this exact layout for dataFor 2, including cityID and checkOutDate
            // running together and the doubled underscore before districtID. New entries only
            // replace stored ones while the layout stays the same.
            jsonString.append(item.checkOutDate);
            jsonString.append("_");
            jsonString.append(item.countryEnum.name());
            jsonString.append("_");
            jsonString.append(item.queryKeyValue);
            jsonString.append("_");
            jsonString.append(item.checkInDate);
            jsonString.append("_");
            jsonString.append("_");
            jsonString.append(item.districtID);
        }
        return jsonString.toString();
    }

    /**
     * Maps a stored enum name back to CityModel.CountryEnum by an exact, case-sensitive match on
     * Global or SpecialRegion. Null, empty or any other text gives Domestic.
     */
    public static CityModel.CountryEnum parseCountryEnum(String enumString) {
        CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
        if (!StringUtil.emptyOrNull(enumString)) {
            if (enumString.equals(CityModel.CountryEnum.Global.name())) {
                return CityModel.CountryEnum.Global;
            }
            if (enumString.equals(CityModel.CountryEnum.SpecialRegion.name())) {
                return CityModel.CountryEnum.SpecialRegion;
            }
        }
        return countryEnum;
    }

    /**
     * A countryType of 0, 1 or any negative value gives Domestic, and anything above 1 gives
     * Global, so SpecialRegion is never set here. A null model is returned unchanged.
     */
    public static HotelCityModel setCountryEnum(int countryType, HotelCityModel mHotelCity) {
        if (mHotelCity != null) {
            if (countryType <= 1) {
                mHotelCity.countryEnum = CityModel.CountryEnum.Domestic;
            } else {
                mHotelCity.countryEnum = CityModel.CountryEnum.Global;
            }
        }
        return mHotelCity;
    }

    /**
     * Serializes the city of a city-list selection into a flat JSON object. Null input, a null
     * cityModel or a failed conversion all give an empty string. The cast assumes that cityModel
     * is a HotelCity.
     */
    public static String cityListToJson(HotelModelForCityList hotelModel) {
        if (hotelModel == null) {
            return "";
        }
        if (hotelModel.cityModel == null) {
            return "";
        }
        HotelCityModel mHotelCity = HotelCityModel.cityModelToHotelCityModel((HotelCity) hotelModel.cityModel);
        if (mHotelCity == null) {
            return "";
        }
        HashMap<Object, Object> map = new HashMap<>();
        map.put("id", Integer.valueOf(mHotelCity.cityID));
        map.put("provinceId", Integer.valueOf(mHotelCity.provinceId));
        map.put("name", mHotelCity.cityName);
        map.put("districtID", Integer.valueOf(mHotelCity.districtID));
        int type = 0;
        // Country codes written here: Global is 1, SpecialRegion is 2, and Domestic or any other
        // value keeps the default 0.
        switch (mHotelCity.countryEnum) {
            case Global:
                type = 1;
                break;
            case SpecialRegion:
                type = 2;
                break;
        }
        map.put("country", Integer.valueOf(type));
        map.put("countryName", mHotelCity.countryName);
        map.put("isFromPositionLocation", Boolean.valueOf(hotelModel.isFromPositionLocation));
        map.put("selectTab", Integer.valueOf(hotelModel.selectTab));
        map.put("cityName_Combine", mHotelCity.cityName_Combine);
        // Only cityNameEn goes through escapeQuotes; the other names are stored as they are.
        map.put("cityNameEn", escapeQuotes(mHotelCity.cityNameEn));
        map.put("timeZone", Integer.valueOf(mHotelCity.hotelAdditionInfoModel.timeZone));
        return new JSONObject(map).toString();
    }

    /**
     * Returns false only when the city cannot be converted. A parse failure in the update path is
     * logged and the method still returns true. Entries are matched on the dataKey from
     * buildDestinationRecord, so a repeat of the same display name and keyword type replaces the
     * older entry at the front.
     */
    public static boolean saveDestinationHistory(HotelCity keyWordItem, String splitCharacter) {
        HotelCityModel keyWord = HotelCityModel.cityModelToHotelCityModel(keyWordItem);
        if (keyWord == null) {
            return false;
        }
        String history = CTStorage.getInstance().get("hotel", "destination_query_history", "");
        List<Map<String, Object>> historyList = new ArrayList<>();
        Map<String, Object> historyMap = new HashMap<>();
        if (StringUtil.emptyOrNull(history) || "{}".equalsIgnoreCase(history)) {
            Map<String, Object> recordData = buildDestinationRecord(keyWord, splitCharacter);
            if (recordData != null && recordData.containsKey("dataKey") && recordData.get("dataKey") != null) {
                historyList.add(recordData);
                CTStorage.getInstance().set("hotel", "destination_query_history", com.alibaba.fastjson.JSONObject.toJSONString(historyList), -1L);
            }
        } else {
            try {
                JSONArray jarr = new JSONArray(history);
                JSONArray newJarr = new JSONArray();
                Map<String, Object> recordData = buildDestinationRecord(keyWord, splitCharacter);
                int existRecordIndex = -1;
                if (!(recordData == null || !recordData.containsKey("dataKey") || recordData.get("dataKey") == null)) {
                    String dataKeyNew = (String) recordData.get("dataKey");
                    if (jarr.length() > 0) {
                        existRecordIndex = -1;
                        for (int indexData = 0; indexData < jarr.length(); indexData++) {
                            if (jarr.getJSONObject(indexData).getString("dataKey").equalsIgnoreCase(dataKeyNew)) {
                                existRecordIndex = indexData;
                            }
                        }
                    }
                }
                if (existRecordIndex >= 0) {
                    jarr.remove(existRecordIndex);
                }
                for (int i = 0; i < jarr.length(); i++) {
                    newJarr.put(i + 1, jarr.getJSONObject(i));
                }
                newJarr.put(0, new JSONObject(recordData));
                CTStorage.getInstance().set("hotel", "destination_query_history", newJarr.toString(), -1L);
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return true;
    }

    /**
     * Empties the stored destination array. Returns false when nothing was stored, and also if
     * reading storage throws. Once the stored text has been read, it returns true, even if the
     * text fails to parse, because that error is caught inside.
     */
    public static boolean clearDestinationHistory() {
        try {
            String history = CTStorage.getInstance().get("hotel", "destination_query_history", "");
            if (StringUtil.emptyOrNull(history) || "{}".equalsIgnoreCase(history)) {
                return false;
            }
            try {
                JSONArray jarr = new JSONArray(history);
                if (jarr.length() > 0) {
                    // remove from the end so that no entry is skipped
                    for (int i = jarr.length() - 1; i >= 0; i--) {
                        jarr.remove(i);
                    }
                }
                // Writing the emptied array stores "[]". Later saves parse that as an existing
                // empty history rather than taking the first-record path.
                CTStorage.getInstance().set("hotel", "destination_query_history", jarr.toString(), -1L);
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
            return true;
        } catch (Exception e3) {
            LogUtil.d("Exception", e3);
            return false;
        }
    }

    /**
     * Keyword entries are deduplicated per business type. An entry is replaced only when both its
     * businessType key and its dataKey match, so the same keyword under types 0 and 1 is kept
     * twice.
     */
    public static void saveKeywordHistory(int businessType, FilterSimpleDataModel curData) {
        List<Map<String, Object>> historyList = new ArrayList<>();
        String history = CTStorage.getInstance().get("hotel", "keyword_query_history", "");
        Map<String, Object> historyMap = new HashMap<>();
        // With no stored history, the new record becomes the whole array and no search for an
        // older copy is needed.
        if (StringUtil.emptyOrNull(history) || "{}".equalsIgnoreCase(history)) {
            historyList.add(buildKeywordRecord(businessType, curData));
            CTStorage.getInstance().set("hotel", "keyword_query_history", com.alibaba.fastjson.JSONObject.toJSONString(historyList), -1L);
            return;
        }
        try {
            JSONArray jarr = new JSONArray(history);
            JSONArray newJarr = new JSONArray();
            Map<String, Object> recordData = buildKeywordRecord(businessType, curData);
            int existRecordIndex = -1;
            // The key is escaped the same way buildKeywordRecord stores it, so names that contain
            // a single quote still compare equal.
            String dataKeyNew = escapeQuotes(curData.dataName);
            if (jarr.length() > 0) {
                existRecordIndex = -1;
                for (int indexData = 0; indexData < jarr.length(); indexData++) {
                    JSONObject jo = jarr.getJSONObject(indexData);
                    if (jo.getString("businessType").equalsIgnoreCase(HotelLocalHistoryHelper.getBusinessTypeKey(businessType)) && jo.getString("dataKey").equalsIgnoreCase(dataKeyNew)) {
                        existRecordIndex = indexData;
                    }
                }
            }
            if (existRecordIndex >= 0) {
                jarr.remove(existRecordIndex);
            }
            for (int i = 0; i < jarr.length(); i++) {
                newJarr.put(i + 1, jarr.getJSONObject(i));
            }
            newJarr.put(0, new JSONObject(recordData));
            CTStorage.getInstance().set("hotel", "keyword_query_history", newJarr.toString(), -1L);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Returns an empty map, with no keys at all, when the model cannot be turned into JSON or
     * serialization throws. Otherwise the map holds the escaped name as dataKey, the model JSON,
     * the business type key and the current time.
     */
    private static Map<String, Object> buildKeywordRecord(int businessType, FilterSimpleDataModel data) {
        Map<String, Object> record = new HashMap<>();
        try {
            JSONObject jsonObject = JsonUtil.simpleObjectToJson(data);
            if (jsonObject == null) {
                return record;
            }
            record.put("dataKey", escapeQuotes(data.dataName));
            record.put("dataValue", jsonObject.toString());
            record.put("businessType", HotelLocalHistoryHelper.getBusinessTypeKey(businessType));
            record.put("date", DateUtil.getCurrentTime());
            return record;
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return record;
        }
    }

    /**
     * Each browse record carries its query time twice: queryDate as formatted text and sortFlag as
     * epoch milliseconds from the local calendar. The model JSON is quote-escaped before storing.
     * Under tests userId is empty, so User.getUserID is not called there.
     */
    private static Map<String, Object> buildBrowseRecord(HotelRecordViewModel item, String dataKey) {
        long dateTimeLong = DateUtil.getLocalCalendar().getTimeInMillis();
        String dataDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 6);
        Map<String, Object> record = new HashMap<>();
        String jsonValue = HotelLocalHistoryHelper.recordModelToJson(item);
        String userId = JunitUtils.INSTANCE.isRunningTest().booleanValue() ? "" : User.getUserID();
        String dataValue = escapeQuotes(jsonValue);
        record.put("dataKey", dataKey);
        record.put("dataValue", dataValue);
        record.put("dataFor", Integer.valueOf(item.dataFor));
        record.put("queryDate", dataDate);
        record.put("sortFlag", Long.valueOf(dateTimeLong));
        record.put("userId", userId);
        return record;
    }

    /**
     * Builds a destination record keyed by displayName followed by keywordType, with no separator;
     * for example "Lake" and 990 give "Lake990". dataValue is splitCharacter followed by the
     * escaped model JSON. A null JSON result or an exception gives an empty map.
     */
    private static Map<String, Object> buildDestinationRecord(HotelCityModel model, String splitCharacter) {
        Map<String, Object> record = new HashMap<>();
        HotelAdditionInfoModel additionInfoModel = model.hotelAdditionInfoModel;
        // For keywordType 990, the passed model itself is changed before serialization:
        // hasDistrictExpo is cleared, and the display label depends on whether keywordCategory is
        // 2. These changes end up in the stored JSON.
        if (additionInfoModel.keywordType == 990) {
            additionInfoModel.hasDistrictExpo = false;
            additionInfoModel.keywordTypeForDisplay = additionInfoModel.keywordCategory == 2 ? "地区" : "景区";
        }
        try {
            JSONObject jsonObject = JsonUtil.simpleObjectToJson(model);
            if (jsonObject == null) {
                return record;
            }
            String dataKey = additionInfoModel.displayName + additionInfoModel.keywordType;
            String dataValue = jsonObject.toString();
            record.put("dataKey", dataKey);
            record.put("dataValue", splitCharacter + escapeQuotes(dataValue));
            record.put("updateTime", String.valueOf(System.currentTimeMillis()));
            record.put("num", 10);
            return record;
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return record;
        }
    }

    /**
     * Doubles each single quote, so "O'Hare" becomes "O''Hare". Null, empty or quote-free text is
     * returned as it is.
     */
    public static String escapeQuotes(String text) {
        return (StringUtil.emptyOrNull(text) || text.indexOf("'") == -1) ? text : text.replace("'", "''");
    }

    /**
     * Clearing a keyword type removes only that type's entries; the rest of the keyword history
     * stays.
     */
    public static void clearKeywordHistory(int businessType) {
        removeKeywordHistoryByType(businessType);
    }

    /**
     * Rewrites the keyword history, keeping each entry whose businessType key differs from the
     * given type, compared ignoring case. The array is written back even when nothing was removed.
     * An entry without businessType makes getString throw, and the catch then leaves storage
     * unchanged.
     */
    public static void removeKeywordHistoryByType(int businessType) {
        try {
            String history = CTStorage.getInstance().get("hotel", "keyword_query_history", "");
            if (!StringUtil.emptyOrNull(history) && !"{}".equalsIgnoreCase(history)) {
                JSONArray jarr = new JSONArray(history);
                JSONArray newJarr = new JSONArray();
                if (jarr.length() > 0) {
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject jo = jarr.getJSONObject(i);
                        if (!jo.getString("businessType").equalsIgnoreCase(HotelLocalHistoryHelper.getBusinessTypeKey(businessType))) {
                            newJarr.put(jo);
                        }
                    }
                }
                CTStorage.getInstance().set("hotel", "keyword_query_history", newJarr.toString(), -1L);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Clears keyword history for business types 0 and 1 and resets contact records. This method
     * does not itself touch the browse, destination or user_info keys. The WebView cache is
     * cleared on the main looper because Android requires WebView to be created and used on the UI
     * thread. Any failure there is ignored.
     */
    public static void clearAllHistory() {
        clearKeywordHistory(0);
        clearKeywordHistory(1);
        HotelContactRecordUtil.getInstance().reset();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    new WebView(FoundationContextHolder.getApplication()).clearCache(true);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Runs saveUserInfo on the shared thread pool and returns at once. The caller gets no signal
     * when the write finishes.
     */
    public static void saveUserInfoAsync(final String user, final String cacheBean, final String item_key, final String item_value) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                QueryHistoryCache.saveUserInfo(user, cacheBean, item_key, item_value);
            }
        });
    }

    /**
     * Like saveUserInfoAsync, but after saveUserInfo returns it sends callback to its target
     * Handler from the worker thread; a null callback is skipped. saveUserInfo catches its own
     * exceptions, so the callback is sent whether or not the save succeeded.
     */
    public static void saveUserInfoAsyncWithCallback(final String user, final String cacheBean, final String item_key, final String item_value, final Message callback) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                QueryHistoryCache.saveUserInfo(user, cacheBean, item_key, item_value);
                if (callback != null) {
                    callback.sendToTarget();
                }
            }
        });
    }

    /**
     * Keeps one value for each triple of cachebean, item_key and user. Unlike the other histories,
     * the replacement is appended at the end, so the newest write comes last. A failure outside
     * the inner parse block is reported under the same trace id along with the exception message.
     */
    public static void saveUserInfo(String user, String cacheBean, String item_key, String item_value) {
        try {
            // Each write of the contact key is traced together with the value being saved.
            if ("KEY_HOTEL_CONTACT".equals(item_key)) {
                HashMap<String, Object> map = new HashMap<>(4);
                map.put("save phone to db", item_value);
                HotelActionLogUtil.logTrace("101144", map);
            }
            String history = CTStorage.getInstance().get("hotel", "user_info", "");
            List<Map<String, Object>> historyList = new ArrayList<>();
            Map<String, Object> historyMap = new HashMap<>();
            if (StringUtil.emptyOrNull(history) || "{}".equalsIgnoreCase(history)) {
                historyMap.put("cachebean", cacheBean);
                historyMap.put("item_key", item_key);
                historyMap.put("item_value", item_value);
                historyMap.put("user", user);
                historyList.add(historyMap);
                CTStorage.getInstance().set("hotel", "user_info", com.alibaba.fastjson.JSONObject.toJSONString(historyList), -1L);
                return;
            }
            try {
                JSONArray jarr = new JSONArray(history);
                int existRecordIndex = -1;
                historyMap.put("cachebean", cacheBean);
                historyMap.put("item_key", item_key);
                historyMap.put("item_value", item_value);
                historyMap.put("user", user);
                if (jarr.length() > 0) {
                    for (int indexData = 0; indexData < jarr.length(); indexData++) {
                        JSONObject jo = jarr.getJSONObject(indexData);
                        // All three fields must match, ignoring case. Because the loop runs to the
                        // end, the last matching entry is the one removed.
                        if (jo.getString("cachebean").equalsIgnoreCase(cacheBean) && jo.getString("item_key").equalsIgnoreCase(item_key) && jo.getString("user").equalsIgnoreCase(user)) {
                            existRecordIndex = indexData;
                        }
                    }
                    if (existRecordIndex >= 0) {
                        jarr.remove(existRecordIndex);
                    }
                }
                jarr.put(new JSONObject(historyMap));
                CTStorage.getInstance().set("hotel", "user_info", jarr.toString(), -1L);
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        } catch (Exception ex) {
            HashMap<String, Object> map2 = new HashMap<>(4);
            map2.put("save phone exception", ex.getMessage());
            HotelActionLogUtil.logTrace("101144", map2);
        }
    }
}

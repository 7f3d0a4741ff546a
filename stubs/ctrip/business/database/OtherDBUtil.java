// Stand-in for the app's ctrip.business.database.OtherDBUtil (not available here): the business
// layer's own records: versions of the synchronised lists, values a user chose before, user
// settings and the user's hotel orders, kept in the app's SQLite databases.
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ctrip.business.orm.DbManage;
import ctrip.business.viewmodel.UserSelectRecord;

public class OtherDBUtil {
    /** user setting: whether hotel pictures are shown ("T" or "F") */
    public static final String OPTION_IS_DISPLAY_HOTEL_PIC = "option_is_display_hotel_pic";
    /** user setting: whether push messages are shown ("T" or "F") */
    public static final String OPTION_PUSH_OPEN = "option_push_open";
    /** record key of the name last used as the order's member guest */
    public static final String OPTION_HOTEL_ORDER_MEMBER_NAME = "option_hotel_order_member_name";

    /** the version of the list kept locally; "" when it was never synchronised */
    public static String getCityListVersionByKey(String versionKey) {
        Map<String, Object> row = listVersion(versionKey);
        return row == null ? "" : DBToolsUtil.objectToString(row.get("version"));
    }

    /** 1 when the list needs synchronising: it never was, or it was marked so ("1") */
    public static int getIsNeedUpdateByVersionKey(String versionKey) {
        Map<String, Object> row = listVersion(versionKey);
        return row == null || "1".equals(DBToolsUtil.objectToString(row.get("is_need_update"))) ? 1 : 0;
    }

    /** records the list's version on db, inside the caller's transaction of the business database */
    public static void updateListVersionByKeyNoTX(SQLiteDatabase db, String versionKey, String version, String serverVersion, String isNeedUpdate) {
        Map<String, Object> values = new HashMap<>();
        values.put("versionKey", versionKey);
        values.put("version", version);
        values.put("serverVersion", serverVersion);
        values.put("isNeedUpdate", isNeedUpdate);
        DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "saveListVersionByKey", values);
    }

    /** keeps the value the user chose, under the user, the page bean and the key */
    public static void setUserInfo(String userId, String cacheBeanName, String itemKey, String itemValue) {
        Map<String, Object> values = userInfoKey(userId, cacheBeanName, itemKey);
        values.put("itemValue", itemValue);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("saveUserInfo", values);
    }

    /** the value kept by setUserInfo; null when none is */
    @SuppressWarnings("unchecked")
    public static UserSelectRecord getUserInfoByKey(String userId, String cacheBeanName, String itemKey) {
        ArrayList<HashMap> rows = DbManage.getInstance(DbManage.DBType.ctripUserInfo)
                .selectListByBindsParams("getUserInfoByKey", HashMap.class, userInfoKey(userId, cacheBeanName, itemKey));
        if (rows.isEmpty()) {
            return null;
        }
        return new UserSelectRecord(DBToolsUtil.objectToString(rows.get(0).get("item_value")));
    }

    /** the user's setting; a setting the user never changed is on ("T") */
    @SuppressWarnings("unchecked")
    public static String getUserSetting(String optionKey) {
        Map<String, Object> values = new HashMap<>();
        values.put("optionKey", optionKey);
        ArrayList<HashMap> rows = DbManage.getInstance(DbManage.DBType.ctripUserInfo)
                .selectListByBindsParams("getUserSetting", HashMap.class, values);
        return rows.isEmpty() ? "T" : DBToolsUtil.objectToString(rows.get(0).get("option_value"));
    }

    /** records one of the user's hotel orders with its status and whether it was read ("T" or "F") */
    public static void addHotelOrders(String orderId, String orderStatus, String isRead) {
        Map<String, Object> values = new HashMap<>();
        values.put("orderId", orderId);
        values.put("orderStatus", orderStatus);
        values.put("isRead", isRead);
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("saveHotelOrder", values);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> listVersion(String versionKey) {
        Map<String, Object> values = new HashMap<>();
        values.put("versionKey", versionKey);
        ArrayList<HashMap> rows = DbManage.getInstance(DbManage.DBType.ctripBusiness)
                .selectListByBindsParams("getListVersionByKey", HashMap.class, values);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Map<String, Object> userInfoKey(String userId, String cacheBeanName, String itemKey) {
        Map<String, Object> values = new HashMap<>();
        values.put("userId", userId == null ? "" : userId);
        values.put("cacheBeanName", cacheBeanName);
        values.put("itemKey", itemKey);
        return values;
    }
}

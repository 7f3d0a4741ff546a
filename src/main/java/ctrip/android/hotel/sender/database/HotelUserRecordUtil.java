/*
 * Keeps two in-memory lists of UserSelectRecord rows, one for the current user id and one for the
 * fixed non-member id, loaded from the hotel database. Saves update the matching list at once and
 * then write the row on a new background thread. Reads consult only the lists, while
 * getUserInfoByKey queries the database directly on the caller's thread. The single instance is
 * rebuilt, reloading both lists, whenever the current user id changes. A reference kept across a
 * login change would therefore go on serving the previous user's list.
 */
package ctrip.android.hotel.sender.database;

import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.business.login.User;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelUserRecordUtil {
    private static HotelUserRecordUtil instance = null;
    /**
     * The user id the lists were loaded for, compared against the current id on every getInstance
     * call.
     */
    private String userId;
    private ArrayList<UserSelectRecord> selectRecords = new ArrayList<UserSelectRecord>();
    private ArrayList<UserSelectRecord> nonMemberRecords = new ArrayList<UserSelectRecord>();


    private HotelUserRecordUtil(String userId) {
        this.userId = userId;
        // Both lists load synchronously, so the first getInstance after a user change runs two
        // database queries on the calling thread.
        loadRecords();
    }

    public static HotelUserRecordUtil getInstance() {

        // A changed user id discards the old instance. For example, after a login the member list
        // is reloaded for the new id, and unsaved in-memory state of the old instance is dropped.
        if (instance == null || !instance.userId.equals(User.getUserID())) {
            instance = new HotelUserRecordUtil(User.getUserID());
        }
        return instance;
    }

    public void saveSelectRecord(String cacheBeanName, String item_key, String item_value) {

        UserSelectRecord record = new UserSelectRecord();
        record.setCacheBeanName(cacheBeanName);
        record.setItem_key(item_key);
        record.setItem_value(item_value);
        // The userid comes from User.getUserID() at save time, not from this instance's userId
        // field.
        record.setUserid(User.getUserID());

        if (null == selectRecords) {
            selectRecords = new ArrayList<UserSelectRecord>();
        }
        // indexOf relies on UserSelectRecord.equals. A matching entry keeps its object and only
        // takes the new value; otherwise the record is appended.
        int index = selectRecords.indexOf(record);
        if (index >= 0) {
            selectRecords.get(index).setItem_value(item_value);
        } else {
            selectRecords.add(record);
        }

        // The list is updated before the thread starts, so a read right after saving sees the new
        // value even before the row reaches the database.
        new Thread(new Runnable() {
            @Override
            public void run() {

                HotelDBUtils.setHotelUserInfo(record.getUserid(), cacheBeanName, item_key, item_value);

            }
        }).start();
    }

    private void loadRecords() {
        selectRecords = HotelDBUtils.getHotelAllUserInfoWithUserId(userId);
        nonMemberRecords = HotelDBUtils.getHotelAllUserInfoWithUserId("Ctrip&NonMember%Record");
    }

    public String getSelectRecord(String cacheBeanName, String key) {

        String value = "";
        // The probe carries only the bean name and key, so a match depends on equals comparing
        // those. No match returns "".
        UserSelectRecord record = new UserSelectRecord();
        record.setCacheBeanName(cacheBeanName);
        record.setItem_key(key);

        if (null == selectRecords) {
            selectRecords = new ArrayList<UserSelectRecord>();
        }

        int index = selectRecords.indexOf(record);
        if (index >= 0) {
            value = selectRecords.get(index).getItem_value();
        }

        return value;
    }

    public void nonMemeberSaveRecord(String cacheBeanName, String item_key, String item_value) {

        UserSelectRecord record = new UserSelectRecord();
        record.setCacheBeanName(cacheBeanName);
        record.setItem_key(item_key);
        record.setItem_value(item_value);
        record.setUserid("Ctrip&NonMember%Record");

        if (null == nonMemberRecords) {
            nonMemberRecords = new ArrayList<UserSelectRecord>();
        }
        // Same update-or-append rule as saveSelectRecord, applied to the non-member list.
        int index = nonMemberRecords.indexOf(record);
        if (index >= 0) {
            nonMemberRecords.get(index).setItem_value(item_value);
        } else {
            nonMemberRecords.add(record);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                HotelDBUtils.setHotelUserInfo("Ctrip&NonMember%Record", cacheBeanName, item_key, item_value);
            }
        }).start();

    }

    public String getNonMemeberSaveRecord(String cacheBeanName, String key) {

        String value = "";
        UserSelectRecord record = new UserSelectRecord();
        record.setCacheBeanName(cacheBeanName);
        record.setItem_key(key);
        if (null == nonMemberRecords) {
            nonMemberRecords = new ArrayList<UserSelectRecord>();
        }
        int index = nonMemberRecords.indexOf(record);
        if (index >= 0) {
            value = nonMemberRecords.get(index).getItem_value();
        }

        return value;
    }

    /**
     * 异步保存用户选择记录到数据库
     */
    public static void saveRecord(final String userid, final String cacheBeanName, final String item_key, final String item_value) {

        // Writes straight to the database on a new thread without touching either in-memory list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HotelDBUtils.setHotelUserInfo(userid, cacheBeanName, item_key, item_value);
            }
        }).start();
    }

    public static void saveRecord(UserSelectRecord recod) {
        saveRecord(recod.getUserid(), recod.getCacheBeanName(), recod.getItem_key(), recod.getItem_value());
    }

    /**
     * Runs the named query "getUserInfoBy" with the three binds on the calling thread and returns
     * the first row. It returns null when the database handle is null, no row matches, or the
     * query throws (the exception is logged).
     */
    public static UserSelectRecord getUserInfoByKey(String userid, String cachebean, String key) {
        UserSelectRecord record = null;
        ArrayList<UserSelectRecord> list;
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db != null) {

            try {

                HashMap<String, Object> bindsMap = new HashMap<String, Object>();
                bindsMap.put("cachebean", cachebean);
                bindsMap.put("item_key", key);
                bindsMap.put("user", userid);
                list = (ArrayList<UserSelectRecord>) db.selectListByBindsParams("getUserInfoBy", UserSelectRecord.class, bindsMap);
                if (list != null && list.size() > 0) {
                    record = list.get(0);
                }


            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }


        return record;
    }


}

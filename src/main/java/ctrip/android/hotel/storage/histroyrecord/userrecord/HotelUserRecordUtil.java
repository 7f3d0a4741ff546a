/*
 * Caches rows of (cache bean name, item key, item value) in memory for one user and mirrors writes
 * to the hotel database through HotelDBUtils. The singleton is tied to a user id: getInstance
 * rebuilds it whenever User.getUserID() changes, and the constructor loads both that user's rows
 * and the rows stored under the fixed non-member id. Instance reads search only these lists, found
 * by UserSelectRecord.equals, which matches bean name and item key. Instance writes update the
 * list at once and persist on a new thread, so a read right after a write sees the new value. The
 * static methods go to the database directly and leave the cache alone.
 */
package ctrip.android.hotel.storage.histroyrecord.userrecord;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库操作
 */
public class HotelUserRecordUtil {

    /**
     * Bean name and item key under which the order page's insurance holder name is stored.
     */
    private static final String mInsuranceHolderRecordKey = "Insurance_Holder_Record_Key";
    private static final String mInsuranceHolderNameItemKey = "Insurance_Holder_Name_Item_Key";
    /**
     * User whose rows are in records; getInstance compares it with the current user.
     */
    private String userID;
    private static HotelUserRecordUtil userRecordUtil;
    /**
     * Rows for userID; getAllRecord replaces the whole list.
     */
    private ArrayList<UserSelectRecord> records = new ArrayList<>();
    /**
     * Rows stored under the fixed non-member id, shared by every non-member session.
     */
    private ArrayList<UserSelectRecord> nonMemberArrayList = new ArrayList<>();

    private HotelUserRecordUtil(String userID) {
        this.userID = userID;
        // Runs two database queries on the calling thread.
        getAllRecord();
    }

    public static HotelUserRecordUtil getInstance() {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 1) != null)
            return (HotelUserRecordUtil) ASMUtils
                    .getInterface("4d78bc1e504e628b9724058ef9327c9b", 1).accessFunc(1,
                            new Object[] {}, null);
        // For example, after a switch from user A to user B, A's cache is dropped and B's rows are
        // loaded.
        if (userRecordUtil == null || !userRecordUtil.userID.equals(User.getUserID())) {
            userRecordUtil = new HotelUserRecordUtil(User.getUserID());
        }
        return userRecordUtil;
    }

    public static void saveOrderPageInsuranceHolderRecord(String holderName) {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 2) != null) {
            ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 2).accessFunc(2,
                    new Object[] {holderName}, null);
            return;
        }
        // All non-member sessions share the fixed non-member id, so they read and overwrite the
        // same holder name.
        final String userId;
        if (CtripLoginManager.isNonMemberLogin()) {
            userId = "Ctrip&NonMember%Record";
        } else {
            userId = User.getUserID();
        }
        Map<String, Object> logCodeMap = new HashMap<>();
        logCodeMap.put("itemKey", mInsuranceHolderNameItemKey);
        logCodeMap.put("cacheBeanName", mInsuranceHolderRecordKey);
        logCodeMap.put("holderName", holderName);
        HotelActionLogUtil.logCode("hotel_order_save_holdername", logCodeMap);
        // This write runs on the calling thread, unlike the instance save methods.
        HotelDBUtils.saveHotelRecord(userId, mInsuranceHolderRecordKey, mInsuranceHolderNameItemKey,
                holderName, null);
    }

    public static String getOrderPageInsuranceHolderRecord() {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 3) != null)
            return (String) ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 3)
                    .accessFunc(3, new Object[] {}, null);
        String result = "";

        HashMap<String, String> insuranceHolderMap = HotelDBUtils.getHotelUserInfoPageMap(
                CtripLoginManager.isNonMemberLogin() ? "Ctrip&NonMember%Record"
                        : User.getUserID(), mInsuranceHolderRecordKey);

        // Returns "" when the bean has no stored map or the map has no holder-name item.
        if (insuranceHolderMap != null
                && insuranceHolderMap.containsKey(mInsuranceHolderNameItemKey)) {
            result = insuranceHolderMap.get(mInsuranceHolderNameItemKey);
        }

        return result;
    }

    /**
     * Stores under the current User.getUserID() read at call time, not this instance's userID
     * field.
     */
    public void saveSelectRecord(final String cacheBeanName, final String itemKey,
            final String itemValue) {

        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 4) != null) {
            ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 4).accessFunc(4,
                    new Object[] {cacheBeanName, itemKey, itemValue}, this);
            return;
        }
        UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        userSelectRecord.setItem_value(itemValue);
        final String userId = User.getUserID();
        userSelectRecord.setUserid(userId);

        // getAllRecord takes the list from the database, so a null list is replaced with an empty
        // one before use.
        if (records == null) {
            records = new ArrayList<>();
        }
        // Matching ignores user id and value, so saving the same bean and key twice leaves one
        // entry holding the second value, not two entries.
        int index = records.indexOf(userSelectRecord);
        if (index >= 0) {
            records.get(index).setItem_value(itemValue);
        } else {
            records.add(userSelectRecord);
        }
        // The caller does not wait for the database; each save starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("43f32853370248daa17344abf7ab7d7f", 1) != null) {
                    ASMUtils.getInterface("43f32853370248daa17344abf7ab7d7f", 1)
                            .accessFunc(1, new Object[] {}, this);
                    return;
                }
                // The user id is the one read when save was called.
                HotelDBUtils.setHotelUserInfo(userId, cacheBeanName, itemKey, itemValue);
            }
        }).start();
    }

    /**
     * Overwrites both lists with fresh database results; any unsaved in-memory state is discarded.
     */
    private void getAllRecord() {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 5) != null) {
            ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 5).accessFunc(5,
                    new Object[] {}, this);
            return;
        }

        records = HotelDBUtils.getHotelAllUserInfoWithUserId(userID);
        nonMemberArrayList = HotelDBUtils.getHotelAllUserInfoWithUserId("Ctrip&NonMember%Record");
    }

    /**
     * Probes with only bean name and key, because equals ignores the rest; returns "" on a miss
     * and never touches the database.
     */
    public String getSelectRecord(String cacheBeanName, String itemKey) {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 6) != null)
            return (String) ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 6).accessFunc(
                    6, new Object[] {cacheBeanName, itemKey}, this);
        String result = "";
        UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        if (records == null) {
            records = new ArrayList<>();
        }
        int index = records.indexOf(userSelectRecord);
        if (index >= 0) {
            result = records.get(index).getItem_value();
        }
        return result;
    }

    /**
     * Same update-then-persist flow as saveSelectRecord, but against the non-member list and the
     * fixed non-member id.
     */
    public void nonMemeberSaveRecord(final String cacheBeanName, final String itemKey,
            final String itemValue) {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 7) != null) {
            ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 7).accessFunc(7,
                    new Object[] {cacheBeanName, itemKey, itemValue}, this);
            return;
        }
        UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        userSelectRecord.setItem_value(itemValue);
        userSelectRecord.setUserid("Ctrip&NonMember%Record");

        if (nonMemberArrayList == null)
            nonMemberArrayList = new ArrayList<>();
        int index = nonMemberArrayList.indexOf(userSelectRecord);
        if (index >= 0) {
            nonMemberArrayList.get(index).setItem_value(itemValue);
        } else {
            nonMemberArrayList.add(userSelectRecord);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("a3a824530d282148b285786480bf12ab", 1) != null) {
                    ASMUtils.getInterface("a3a824530d282148b285786480bf12ab", 1)
                            .accessFunc(1, new Object[] {}, this);
                    return;
                }
                HotelDBUtils.setHotelUserInfo("Ctrip&NonMember%Record", cacheBeanName, itemKey,
                        itemValue);
            }
        }).start();
    }

    /**
     * Reads only the non-member list loaded in the constructor or updated by nonMemeberSaveRecord.
     */
    public String getNonMemeberSaveRecord(String cacheBeanName, String itemKey) {

        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 8) != null) {
            return (String) ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 8)
                    .accessFunc(8, new Object[] {cacheBeanName, itemKey}, this);
        }

        String result = "";
        UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        if (nonMemberArrayList == null)
            nonMemberArrayList = new ArrayList<>();

        int index = nonMemberArrayList.indexOf(userSelectRecord);
        if (index >= 0)
            result = nonMemberArrayList.get(index).getItem_value();

        return result;

    }

    /**
     * Writes to the database only; an instance's cached lists don't see the value until
     * getInstance rebuilds them after a user change.
     */
    public static void saveRecord(final String userId, final String cacheBeanName,
            final String itemKey, final String itemValue) {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 9) != null) {
            ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 9).accessFunc(9,
                    new Object[] {userId, cacheBeanName, itemKey, itemValue}, null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("12bccd60d687df44116adad09a7c6779", 1) != null) {
                    ASMUtils.getInterface("12bccd60d687df44116adad09a7c6779", 1)
                            .accessFunc(1, new Object[] {}, this);
                    return;
                }
                HotelDBUtils.setHotelUserInfo(userId, cacheBeanName, itemKey, itemValue);
            }
        }).start();
    }

    /**
     * Unpacks the record's four fields into the four-argument overload, so it also writes on a new
     * thread.
     */
    public static void saveRecord(UserSelectRecord record) {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 10) != null) {
            ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 10).accessFunc(10,
                    new Object[] {record}, null);
            return;
        }
        saveRecord(record.getUserid(), record.getCacheBeanName(), record.getItem_key(),
                record.getItem_value());
    }

    /**
     * Queries the database on the calling thread with the named statement "getUserInfoBy" and the
     * three bound values. Returns the first row, or null when there is no database, no row, or an
     * exception, which is logged.
     */
    public static UserSelectRecord getUserInfoByKey(String userID, String cacheBeanName,
            String itemKey) {
        if (ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 11) != null)
            return (UserSelectRecord) ASMUtils.getInterface("4d78bc1e504e628b9724058ef9327c9b", 11)
                    .accessFunc(11, new Object[] {userID, cacheBeanName, itemKey}, null);
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db == null) {
            return null;
        }
        UserSelectRecord userSelectRecord = null;
        try {
            // sql准备参数
            HashMap<String, String> bindParams = new HashMap<>();
            bindParams.put("cachebean", cacheBeanName);
            bindParams.put("item_key", itemKey);
            bindParams.put("user", userID);
            ArrayList list =
                    db.selectListByBindsParams("getUserInfoBy", UserSelectRecord.class, bindParams);
            // The null check matters because this method reads the database without going through
            // the cached lists.
            if (null == list || list.size() <= 0) {
                return null;
            }
            userSelectRecord = (UserSelectRecord) list.get(0);
        } catch (Exception e) {

            LogUtil.d("Exception", e);
        }
        return userSelectRecord;
    }
}

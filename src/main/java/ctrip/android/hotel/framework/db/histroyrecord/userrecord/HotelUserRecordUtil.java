/*
 * Keeps an in-memory copy of a user's stored selection records, keyed by cache bean name and item
 * key, and mirrors each change to the database on a background thread. The singleton is bound to
 * one user ID: getInstance rebuilds it whenever User.getUserID() differs, and construction loads
 * both that user's records and the shared non-member records. Reads are served only from these
 * lists, while writes update the list first and then queue the database write, so a value is
 * visible to readers at once. The static insurance-holder helpers and saveRecord bypass the lists
 * and go to HotelDBUtils or HotelDBExecuteManager directly.
 */
package ctrip.android.hotel.framework.db.histroyrecord.userrecord;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户输入记录，保存在db
 */
public class HotelUserRecordUtil {


    /**
     * Replaced rather than updated when the logged-in user changes, which also discards the
     * previous user's cached entries.
     */
    private static HotelUserRecordUtil userRecordUtil;
    private static final String mInsuranceHolderRecordKey = "Insurance_Holder_Record_Key";
    private static final String mInsuranceHolderNameItemKey = "Insurance_Holder_Name_Item_Key";

    private String userID;
    /**
     * Records of the bound user; lookups use indexOf, so matching follows UserSelectRecord's
     * equality.
     */
    private ArrayList<UserSelectRecord> arrayList = new ArrayList<UserSelectRecord>();
    /**
     * Records stored under the fixed non-member ID, shared by every non-member session.
     */
    private ArrayList<UserSelectRecord> nonMemberArrayList = new ArrayList<UserSelectRecord>();

    private HotelUserRecordUtil(String userID) {
        this.userID = userID;
        getAllRecord();
    }

    public static HotelUserRecordUtil getInstance() {
        if (userRecordUtil == null || !userRecordUtil.userID.equals(User.getUserID())) {
            userRecordUtil = new HotelUserRecordUtil(User.getUserID());
        }
        return userRecordUtil;
    }

    /******存储：给Insurance Use*/
    public static void saveOrderPageInsuranceHolderRecord(final String holderName) {
        // Non-member sessions store the holder name under the fixed non-member ID, members under
        // their own user ID; the write is logged as a dev trace before it is handed to
        // HotelDBUtils.
        final String userId;
        if (CtripLoginManager.isNonMemberLogin()) {
            HotelDBExecuteManager manager = HotelDBExecuteManager.INSTANCE;
            userId = "Ctrip&NonMember%Record";
        } else {
            userId = User.getUserID();
        }
        Map<String, Object> traceData = new HashMap<>();
        traceData.put("itemKey", mInsuranceHolderNameItemKey);
        traceData.put("cacheBeanName", mInsuranceHolderRecordKey);
        traceData.put("holderName", holderName);
        UBTLogUtil.logDevTrace("hotel_order_save_holdername", traceData);
        HotelDBUtils.saveHotelRecord(userId, mInsuranceHolderRecordKey, mInsuranceHolderNameItemKey, holderName, null);
    }

    /**
     * 获取上次订购时保险持有人的姓名
     *
     * @return
     */
    public static String getOrderPageInsuranceHolderRecord() {
        final String userId;
        if (CtripLoginManager.isNonMemberLogin()) {
            HotelDBExecuteManager manager = HotelDBExecuteManager.INSTANCE;
            userId = "Ctrip&NonMember%Record";
        } else {
            userId = User.getUserID();
        }
        // Reads the whole holder record map straight from the database on each call; yields the
        // saved name, or an empty string when the map is null or has no name entry.
        HashMap<String, String> recordMap = HotelDBExecuteManager.INSTANCE.getHotelUserInfoPageMapV2(userId, mInsuranceHolderRecordKey);
        if (recordMap != null && recordMap.containsKey(mInsuranceHolderNameItemKey)) {
            return recordMap.get(mInsuranceHolderNameItemKey);
        }
        return "";
    }

    public void saveSelectRecord(final String cacheBeanName, final String itemKey, final String itemValue) {
        final UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        userSelectRecord.setItem_value(itemValue);
        userSelectRecord.setUserid(User.getUserID());
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        // An existing matching entry only has its value replaced, otherwise the record is
        // appended, so repeated saves of one key do not add entries.
        int index = arrayList.indexOf(userSelectRecord);
        if (index >= 0) {
            arrayList.get(index).setItem_value(itemValue);
        } else {
            arrayList.add(userSelectRecord);
        }
        // The background write uses the user ID this instance is bound to.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HotelDBUtils.setHotelUserInfo(userID, cacheBeanName, itemKey, itemValue);
            }
        });
    }

    /**
     * Runs once per instance from the constructor; the null checks in the accessors cover a null
     * result from either load.
     */
    private void getAllRecord() {
        arrayList = HotelDBUtils.getHotelAllUserInfoWithUserId(userID);
        nonMemberArrayList = HotelDBUtils.getHotelAllUserInfoWithUserId("Ctrip&NonMember%Record");
    }

    /**
     * 获取值
     *
     * @param cacheBeanName
     * @param itemKey
     * @return
     */
    public String getSelectRecord(String cacheBeanName, String itemKey) {
        // Probe with only bean name and key set; it finds a stored record when UserSelectRecord
        // equality accepts it.
        UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        int index = arrayList.indexOf(userSelectRecord);
        if (index >= 0) {
            return arrayList.get(index).getItem_value();
        } else {
            // Unmatched keys give an empty string rather than null, which the contact reader
            // treats as no record.
            return "";
        }
    }



    /**
     * 保存非登陆用户选择项
     * @param cacheBeanName
     * @param itemKey
     * @param itemValue
     */
    public void nonMemeberSaveRecord(String cacheBeanName, String itemKey, String itemValue) {
        // Same update-then-queue flow as saveSelectRecord, but always under the fixed non-member
        // ID, independent of the bound user.
        final UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        userSelectRecord.setItem_value(itemValue);
        userSelectRecord.setUserid("Ctrip&NonMember%Record");
        if (nonMemberArrayList == null) {
            nonMemberArrayList = new ArrayList<>();
        }
        int index = nonMemberArrayList.indexOf(userSelectRecord);
        if (index >= 0) {
            nonMemberArrayList.get(index).setItem_value(itemValue);
        } else {
            nonMemberArrayList.add(userSelectRecord);
        }

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HotelDBUtils.setHotelUserInfo("Ctrip&NonMember%Record", cacheBeanName, itemKey, itemValue);
            }
        });
    }

    /**
     * 获取非登陆用户选择项
     * @param cacheBeanName
     * @param itemKey
     * @return
     */
    public String getNonMemeberSaveRecord(String cacheBeanName, String itemKey) {
        // Searches the non-member list the same way getSelectRecord searches the user list.
        UserSelectRecord userSelectRecord = new UserSelectRecord();
        userSelectRecord.setCacheBeanName(cacheBeanName);
        userSelectRecord.setItem_key(itemKey);
        if (nonMemberArrayList == null) {
            nonMemberArrayList = new ArrayList<>();
        }
        int index = nonMemberArrayList.indexOf(userSelectRecord);
        if (index >= 0) {
            return nonMemberArrayList.get(index).getItem_value();
        } else {
            return "";
        }
    }

    /**
     * Queues a write for any user ID without touching either in-memory list, so an existing
     * instance does not see the value until a new instance loads it.
     */
    public static void saveRecord(final String userId, final String cacheBeanName, final String itemKey, final String itemValue) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HotelDBUtils.setHotelUserInfo(userId, cacheBeanName, itemKey, itemValue);
            }
        });
    }

}

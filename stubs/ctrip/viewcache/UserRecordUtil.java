// Stand-in for the app's ctrip.viewcache.UserRecordUtil (not available here): keeps what a user
// entered on a page, to offer it next time: under the signed-in user (select records) or, for a
// guest, under no user; each record is kept under the page bean's class name and a key, in the
// app's user-info database (OtherDBUtil).
package ctrip.viewcache;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserSelectRecord;

public class UserRecordUtil {

    /** the user the guest records are kept under */
    private static final String NON_MEMBER = "";

    private static UserRecordUtil instance;

    public static synchronized UserRecordUtil getInstance() {
        if (instance == null) {
            instance = new UserRecordUtil();
        }
        return instance;
    }

    /** keeps the guest's value of the page */
    public void nonMemeberSaveRecord(CacheBean cacheBean, String key, String value) {
        OtherDBUtil.setUserInfo(NON_MEMBER, beanName(cacheBean), key, value);
    }

    /** the guest's value kept for the page; "" when none */
    public String getNonMemeberSaveRecord(CacheBean cacheBean, String key) {
        return valueOf(OtherDBUtil.getUserInfoByKey(NON_MEMBER, beanName(cacheBean), key));
    }

    /** keeps the signed-in user's value of the page */
    public void saveSelectRecord(CacheBean cacheBean, String key, String value) {
        OtherDBUtil.setUserInfo(userId(), beanName(cacheBean), key, value);
    }

    /** the signed-in user's value kept for the page; "" when none */
    public String getSelectRecord(CacheBean cacheBean, String key) {
        return valueOf(OtherDBUtil.getUserInfoByKey(userId(), beanName(cacheBean), key));
    }

    private static String userId() {
        String userId = CtripLoginManager.getUserID();
        return userId == null ? "" : userId;
    }

    private static String beanName(CacheBean cacheBean) {
        return cacheBean == null ? "" : cacheBean.getClass().getSimpleName();
    }

    private static String valueOf(UserSelectRecord record) {
        return record == null || record.getItem_value() == null ? "" : record.getItem_value();
    }
}

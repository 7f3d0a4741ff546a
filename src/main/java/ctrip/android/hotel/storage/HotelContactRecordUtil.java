/*
 * Holds one contact record (name, mobile, email, country code and a foreign-phone flag) in a
 * lazily created singleton whose public fields callers read and write directly. The private
 * constructor calls clean, which blanks the fields and then reloads them from a JSON string kept
 * by HotelUserRecordUtil. save writes the current fields back through toJson. Reading and writing
 * both pick the storage slot by whether the login is non-member, so a record saved under one login
 * mode is not read under the other.
 */
package ctrip.android.hotel.storage;

import ctrip.android.hotel.sender.database.HotelUserRecordUtil;
import android.text.TextUtils;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人记录类
 */
public class HotelContactRecordUtil {
    /**
     * Created on the first getInstance call and dropped by reset, so the next getInstance builds a
     * new object that reloads from storage.
     */
    private static HotelContactRecordUtil instance = null;

    public static final String KEY_HOTEL_CONTACT = "KEY_HOTEL_CONTACT";

    public String contactName = "";
    public String contactMobile = "";
    public String contactEMail = "";
    public String countryCode = "";
    public boolean isForeginPhone = false;

    private HotelContactRecordUtil() {
        clean();
    }

    /**
     * get instance
     */
    public static HotelContactRecordUtil getInstance() {
        if (instance == null) {
            instance = new HotelContactRecordUtil();
        }
        return instance;
    }

    /**
     * The fields are blanked first but then hold the stored record whenever one parses; a trace
     * under one shared id is logged in each case: stored, empty or unparseable.
     */
    public void clean() {
        contactName = "";
        contactMobile = "";
        contactEMail = "";
        countryCode = "";
        isForeginPhone = false;
        String contactPhoneStr = getRecordJsonStr();
        if (!StringUtil.emptyOrNull(contactPhoneStr)) {
            try {
                HashMap<String, String> map = new HashMap(4);
                map.put("read phone from db", "phone is not empty");
                HotelActionLogUtil.logTrace("101144", map);
                // The blank values from above stay in place when the stored countryCode is empty,
                // because fromJson then assigns nothing.
                fromJson(new JSONObject(contactPhoneStr));
            } catch (JSONException e) {
                e.printStackTrace();
                HashMap<String, String> map = new HashMap(4);
                map.put("read phone exception", e.getMessage());
                HotelActionLogUtil.logTrace("101144", map);
            }
        } else {
            HashMap<String, String> map = new HashMap(4);
            map.put("read phone from db", "phone is empty");
            HotelActionLogUtil.logTrace("101144", map);
        }
    }

    public String getRecordJsonStr() {
        String ret;
        if (CtripLoginManager.isNonMemberLogin()) {
            ret = HotelUserRecordUtil.getInstance().getNonMemeberSaveRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT);
        } else {
            ret = HotelUserRecordUtil.getInstance().getSelectRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT);
        }

        return ret;
    }

    /**
     * save String
     *
     * @param request unused
     */
    public void save(String request) {

        // Both branches write under the same bean name and key that getRecordJsonStr reads, so the
        // next clean picks this value up.
        String s = toJson().toString();
        if (CtripLoginManager.isNonMemberLogin()) {
            HotelUserRecordUtil.getInstance().nonMemeberSaveRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT, s);
        } else {
            HotelUserRecordUtil.getInstance().saveSelectRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT, s);
        }
    }

    /**
     * to json
     */
    protected JSONObject toJson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contactName", contactName);
        map.put("contactMobile", contactMobile);
        map.put("contactEMail", contactEMail);
        map.put("countryCode", countryCode);
        // Stored as a JSON boolean so that getBoolean in fromJson reads it back.
        map.put("isForeginPhone", isForeginPhone);
        return new JSONObject(map);
    }

    /**
     * from json
     *
     * @param json
     */
    protected void fromJson(JSONObject json) {
        try {
            if (json != null) {
                // A record with an empty countryCode is ignored as a whole. A missing key throws
                // JSONException, which the catch below takes, and fields assigned before that key
                // keep their new values.
                if (!TextUtils.isEmpty(json.getString("countryCode"))) {
                    contactName = json.getString("contactName");
                    contactMobile = json.getString("contactMobile");
                    contactEMail = json.getString("contactEMail");
                    countryCode = json.getString("countryCode");
                    isForeginPhone = json.getBoolean("isForeginPhone");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * delete prev instance
     */
    public void reset() {
        // Only clears the static reference, so callers still holding the old object keep seeing
        // its fields.
        if (instance != null) {
            instance = null;
        }
    }
}

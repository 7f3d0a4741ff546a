/*
 * Holds the last booking contact (name, mobile, email, country code and foreign-phone flag) in a
 * singleton. It stores the contact as JSON through HotelUserRecordUtil under KEY_HOTEL_CONTACT, in
 * the non-member or member store depending on CtripLoginManager.isNonMemberLogin. The constructor
 * calls clean, which blanks the fields, reloads them from the store and logs the outcome through
 * HotelActionLogUtil. save writes the current fields back.
 */
package ctrip.android.hotel.sender.database;

import android.text.TextUtils;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店联系人记录工具类
 */
public class HotelContactRecordUtil {
    private static HotelContactRecordUtil instance = null;
    public String contactName = "";
    public String contactMobile = "";
    public String contactEMail = "";
    public String countryCode = "";
    public  boolean isForeginPhone = false;
    public static final String KEY_HOTEL_CONTACT = "KEY_HOTEL_CONTACT";

    private HotelContactRecordUtil() {
        clean();
    }

    public static HotelContactRecordUtil getInstance() {
        if (instance == null) {
            instance = new HotelContactRecordUtil();
        }
        return instance;
    }

    /**
     * The fields are blanked first, so they stay empty when there is no record or it fails to
     * parse.
     */
    public void clean() {
        contactName = "";
        contactMobile = "";
        contactEMail = "";
        countryCode = "";
        isForeginPhone = false;
        String recordJson = getRecordJsonStr();
        if (!StringUtil.emptyOrNull(recordJson)) {
            try {
                HashMap<String, Object> map = new HashMap<>(4);
                map.put("read phone from db", "phone is not empty");
                HotelActionLogUtil.logTrace("101144", map);
                // A malformed string makes the JSONObject constructor throw, which is caught and
                // logged below, and the fields stay blank.
                fillFromJson(new JSONObject(recordJson));
            } catch (JSONException e) {
                e.printStackTrace();
                HashMap<String, Object> map = new HashMap<>(4);
                map.put("read phone exception", e.getMessage());
                HotelActionLogUtil.logTrace("101144", map);

            }
        } else {
            HashMap<String, Object> map = new HashMap<>(4);
            map.put("read phone from db", "phone is empty");
            HotelActionLogUtil.logTrace("101144", map);
        }
    }


    /**
     * Chooses the store with the same login check as save, so reads and writes reach the same
     * record only while the login state is unchanged.
     */
    public String  getRecordJsonStr(){
        if(CtripLoginManager.isNonMemberLogin()){
            return HotelUserRecordUtil.getInstance().getNonMemeberSaveRecord("HotelContactCacheBean",KEY_HOTEL_CONTACT);
        }else{
            return HotelUserRecordUtil.getInstance().getSelectRecord("HotelContactCacheBean",KEY_HOTEL_CONTACT);
        }
    }


    public void save(String s) {
        // Replaces the whole stored record with the current fields; the argument plays no part.
        String jsonStr = toJson().toString();
        if (CtripLoginManager.isNonMemberLogin()) {
            HotelUserRecordUtil.getInstance().nonMemeberSaveRecord("HotelContactCacheBean",KEY_HOTEL_CONTACT, jsonStr);
        } else {
            HotelUserRecordUtil.getInstance().saveSelectRecord("HotelContactCacheBean",KEY_HOTEL_CONTACT, jsonStr);
        }

    }

    protected JSONObject toJson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contactName", contactName);
        map.put("contactMobile", contactMobile);
        map.put("contactEMail", contactEMail);
        map.put("countryCode", countryCode);
        map.put("isForeginPhone", isForeginPhone);
        return new JSONObject(map);
    }

    /**
     * Fields are overwritten only when the record has a non-empty countryCode. A missing key
     * throws at its getString call, and fields assigned before it keep their new values. Example:
     * without contactEMail, the name and mobile update but the email, code and flag stay as they
     * were.
     */
    protected void fillFromJson(JSONObject jo) {
        try {
            if (jo != null &&!TextUtils.isEmpty(jo.getString("countryCode"))) {
                contactName = jo.getString("contactName");
                contactMobile = jo.getString("contactMobile");
                contactEMail = jo.getString("contactEMail");
                countryCode = jo.getString("countryCode");
                isForeginPhone = jo.getBoolean("isForeginPhone");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clears the static reference, so the next getInstance builds a new object that reloads
     * from the store. Existing references keep using the old object.
     */
    public void reset() {
        instance = null;
    }
}

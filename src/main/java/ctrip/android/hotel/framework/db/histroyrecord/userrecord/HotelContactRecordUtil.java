/*
 * Holds one booking contact (name, mobile, email, country code and foreign-phone flag) as a
 * process-wide singleton that persists itself as one JSON string through HotelUserRecordUtil.
 * Creating the instance calls clean, which blanks the fields and then reloads them from storage,
 * so a fresh instance already carries the last saved contact. Callers edit the public fields and
 * call save, which serialises them with toJsonObject. The storage bucket, non-member or current
 * user, is chosen by login state on each read and write. reset drops the cached instance, so the
 * next getInstance builds and reloads a new one.
 */
package ctrip.android.hotel.framework.db.histroyrecord.userrecord;

import android.text.TextUtils;

import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelContactRecordUtil {

    /**
     * Created lazily by getInstance; reset sets it back to null.
     */
    private static HotelContactRecordUtil instance;
    public static final String KEY_HOTEL_CONTACT = "KEY_HOTEL_CONTACT";

    public String contactName = "";
    public String contactMobile = "";
    public String contactEMail = "";
    public String countryCode = "";
    public boolean isForeginPhone = false;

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
     * Although it first blanks the fields, this ends by reloading them: stored JSON, if any, is
     * parsed by fillFromJson. Each branch sends a trace event recording whether a stored value
     * existed or failed to parse.
     */
    public void clean() {
        contactName = "";
        contactMobile = "";
        contactEMail = "";
        countryCode = "";
        isForeginPhone = false;


        String s = getRecordJsonStr();

        if (!StringUtil.emptyOrNull(s)) {
            try {
                Map<String, Object> params = new HashMap<>(4);
                params.put("read phone from db", "phone is not empty");
                HotelActionLogUtil.logTrace("101144", params);
                fillFromJson(new JSONObject(s));
            } catch (JSONException e) {
                Map<String, Object> params = new HashMap<>(4);
                params.put("read phone exception", e.getMessage());
                HotelActionLogUtil.logTrace("101144", params);
            }

        } else {
            Map<String, Object> params = new HashMap<>(4);
            params.put("read phone from db", "phone is empty");
            HotelActionLogUtil.logTrace("101144", params);
        }
    }

    /**
     * Takes the contact key from the non-member record list during non-member login and from the
     * current user's list otherwise; both lookups give an empty string when nothing is stored.
     */
    public String getRecordJsonStr() {
        String jsonCache;
        //获取联系人信息
        if (CtripLoginManager.isNonMemberLogin()) {
            jsonCache = HotelUserRecordUtil.getInstance()
                    .getNonMemeberSaveRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT);
        } else {
            jsonCache = HotelUserRecordUtil.getInstance()
                    .getSelectRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT);
        }
        return jsonCache;
    }


    /**
     * Serialises the current field values and writes them to the same bucket getRecordJsonStr
     * reads from, so saving and loading under different login states reach different records.
     */
    public void save(String filterRecordList) {
        String s = toJsonObject().toString();
        //储存联系人信息
        if (CtripLoginManager.isNonMemberLogin()) {
            HotelUserRecordUtil.getInstance().nonMemeberSaveRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT, s);
        } else {
            HotelUserRecordUtil.getInstance().saveSelectRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT, s);
        }
    }

    protected JSONObject toJsonObject() {
        Map<String, Object> jsonObjMap = new HashMap<>();
        jsonObjMap.put("contactName", contactName);
        jsonObjMap.put("contactMobile", contactMobile);
        jsonObjMap.put("contactEMail", contactEMail);
        jsonObjMap.put("countryCode", countryCode);
        jsonObjMap.put("isForeginPhone", isForeginPhone);
        return new JSONObject(jsonObjMap);
    }

    /**
     * Only records with a non-empty countryCode are applied; otherwise the fields keep their
     * current values. Keys are read in order and any exception ends the copy, so for a record
     * lacking contactEMail the name and mobile are already replaced while email, country code and
     * flag are not.
     */
    protected void fillFromJson(JSONObject json) {
        if (json == null) return;
        try {
            if (TextUtils.isEmpty(json.getString("countryCode"))) {
                return;
            }
            contactName = json.getString("contactName");
            contactMobile = json.getString("contactMobile");
            contactEMail = json.getString("contactEMail");
            countryCode = json.getString("countryCode");
            isForeginPhone = json.getBoolean("isForeginPhone");
        } catch (Exception e) {

        }
    }

    public void reset() {
        instance = null;
    }
}

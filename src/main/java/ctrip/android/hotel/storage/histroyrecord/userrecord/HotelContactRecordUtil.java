/*
 * Keeps one contact (name, mobile, email, country code and a foreign-phone flag) in memory and
 * stores it as a JSON string through HotelUserRecordUtil, under item KEY_HOTEL_CONTACT of bean
 * "HotelContactCacheBean". The constructor calls clean, which blanks the fields and then refills
 * them from storage through getRecordJsonStr and fromJson; save writes toJson back. Both reading
 * and writing pick the non-member store or the logged-in user's store from
 * CtripLoginManager.isNonMemberLogin at the moment of the call. Each method first asks
 * ASMUtils.getInterface for a replacement and, when one is returned, hands the call to accessFunc
 * and skips its own body.
 */
package ctrip.android.hotel.storage.histroyrecord.userrecord;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店联系人信息 记录 缓存
 */
public class HotelContactRecordUtil {

    /**
     * Item key for the contact JSON; together with the bean name "HotelContactCacheBean" it picks
     * out the single stored contact.
     */
    public static final String KEY_HOTEL_CONTACT = "KEY_HOTEL_CONTACT";
    public String contactName = "";
    public String contactMobile = "";
    public String contactEMail = "";
    public String countryCode = "";
    /**
     * toJson and fromJson use the literal key "isForeginPhone", so renaming this field does not
     * change the stored format.
     */
    public boolean isForeginPhone = false;
    /**
     * Created lazily by getInstance and cleared by reset; a new instance always reloads from
     * storage in its constructor.
     */
    private static HotelContactRecordUtil instance = null;

    private HotelContactRecordUtil() {
        // Loading happens here, so the first getInstance reads storage and logs a trace.
        clean();
    }

    public static HotelContactRecordUtil getInstance() {
        if (ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 1) != null)
            return (HotelContactRecordUtil) ASMUtils
                    .getInterface("72a6f1792cfd6503215d712b1bcf5337", 1).accessFunc(1,
                            new Object[] {}, null);
        if (instance == null) {
            instance = new HotelContactRecordUtil();
        }
        return instance;
    }

    /**
     * Blanks all five fields, then reloads them, so afterwards they hold the stored contact if one
     * parses and empty values otherwise; each of the three outcomes logs trace 101144.
     */
    public void clean() {
        if (ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 2) != null) {
            ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 2).accessFunc(2,
                    new Object[] {}, this);
            return;
        }
        contactName = "";
        contactMobile = "";
        contactEMail = "";
        countryCode = "";
        isForeginPhone = false;

        String json = getRecordJsonStr();
        // A null or empty string skips parsing, and the fields stay blank.
        if (!StringUtil.emptyOrNull(json)) {
            try {
                HashMap mapBaseInfo = new HashMap(4);
                // The trace notes only that a record is stored, never its contents.
                mapBaseInfo.put("read phone from db", "phone is not empty");
                HotelActionLogUtil.logTrace("101144", mapBaseInfo);
                // Malformed text makes the JSONObject constructor throw JSONException, caught
                // below, and the fields stay blank.
                fromJson(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
                HashMap mapBaseInfo = new HashMap(4);
                mapBaseInfo.put("read phone exception", e.getMessage());
                HotelActionLogUtil.logTrace("101144", mapBaseInfo);
            }
        } else {
            HashMap mapBaseInfo = new HashMap(4);
            mapBaseInfo.put("read phone from db", "phone is empty");
            HotelActionLogUtil.logTrace("101144", mapBaseInfo);
        }
    }

    /**
     * Both lookups search only HotelUserRecordUtil's in-memory lists and return "" when nothing
     * matches.
     */
    public String getRecordJsonStr() {
        if (ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 3) != null)
            return (String) ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 3)
                    .accessFunc(3, new Object[] {}, this);
        String json = "";
        if (CtripLoginManager.isNonMemberLogin()) {
            json = HotelUserRecordUtil.getInstance().getNonMemeberSaveRecord(
                    "HotelContactCacheBean", KEY_HOTEL_CONTACT);
        } else {
            json = HotelUserRecordUtil.getInstance().getSelectRecord("HotelContactCacheBean",
                    KEY_HOTEL_CONTACT);
        }
        return json;
    }

    public void save(String userId) {
        if (ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 4) != null) {
            ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 4).accessFunc(4,
                    new Object[] {userId}, this);
            return;
        }

        // save contact info
        String json = this.toJson().toString();
        if (CtripLoginManager.isNonMemberLogin()) {
            HotelUserRecordUtil.getInstance().nonMemeberSaveRecord("HotelContactCacheBean",
                    KEY_HOTEL_CONTACT, json);
        } else {
            HotelUserRecordUtil.getInstance().saveSelectRecord("HotelContactCacheBean",
                    KEY_HOTEL_CONTACT, json);
        }
    }

    protected JSONObject toJson() {
        if (ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 5) != null)
            return (JSONObject) ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 5)
                    .accessFunc(5, new Object[] {}, this);
        // The map keys must match the names fromJson reads; the flag goes in as a JSON boolean, so
        // getBoolean can read it back.
        HashMap listMap = new HashMap();
        listMap.put("contactName", contactName);
        listMap.put("contactMobile", contactMobile);
        listMap.put("contactEMail", contactEMail);
        listMap.put("countryCode", countryCode);
        listMap.put("isForeginPhone", isForeginPhone);
        return new JSONObject(listMap);
    }

    protected void fromJson(JSONObject json) {
        if (ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 6) != null) {
            ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 6).accessFunc(6,
                    new Object[] {json}, this);
            return;
        }
        try {
            // A missing countryCode makes getString throw, caught below; an empty one returns
            // early. In both cases nothing is loaded.
            if (null == json || TextUtils.isEmpty(json.getString("countryCode"))) {
                return;
            }
            // Fields are assigned in order, so a missing later key, such as contactEMail, throws
            // after contactName and contactMobile have already been set, and the remaining fields
            // keep their earlier values.
            contactName = json.getString("contactName");
            contactMobile = json.getString("contactMobile");
            contactEMail = json.getString("contactEMail");
            countryCode = json.getString("countryCode");
            isForeginPhone = json.getBoolean("isForeginPhone");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the singleton reference is dropped; this object's fields are untouched, and the next
     * getInstance builds a fresh instance that reloads.
     */
    public void reset() {
        if (ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 7) != null) {
            ASMUtils.getInterface("72a6f1792cfd6503215d712b1bcf5337", 7).accessFunc(7,
                    new Object[] {}, this);
            return;
        }

        instance = null;
    }
}

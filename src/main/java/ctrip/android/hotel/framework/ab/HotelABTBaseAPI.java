/*
 * Resolves which variant letter an experiment code is assigned by checking sources in a fixed
 * order. getCacheExpVersion returns "A" for codes in a shared stored list, then any one-key
 * override letter, then an in-memory cached version, and only then asks CtripABTestingManager,
 * caching any non-empty answer. The isHit methods and isNeedABTestVersion compare a letter against
 * that result, while fetchABTExpVersion skips the stored list and memory cache. The stored list is
 * static, loaded once at class initialization and shared by every instance.
 */
package ctrip.android.hotel.framework.ab;

import android.text.TextUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class HotelABTBaseAPI implements IHotelABTestAPI {
    private String abtNumber;
    /**
     * Only these letters are accepted from a one-key override; getSpecialVersion ignores any other
     * override value.
     */
    private final String[] optionKeys = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    /**
     * Codes in this list resolve to "A" with no lookup; it is filled only by loadExpCodes, called
     * from the static initializer.
     */
    private static final List<String> expCodes = new ArrayList<>();
    private static HashSet<String> pendingKeys = new HashSet<>();

    static {
        loadExpCodes();
    }

    public HotelABTBaseAPI(String code) {
        abtNumber = code;
    }

    @Override
    public boolean isHitA() {
        return isNeedABTestVersion("A");
    }

    @Override
    public boolean isHitB() {
        return isNeedABTestVersion("B");
    }

    @Override
    public boolean isHitC() {
        return isNeedABTestVersion("C");
    }

    @Override
    public boolean isHitD() {
        return isNeedABTestVersion("D");
    }

    @Override
    public boolean isHitE() {
        return isNeedABTestVersion("E");
    }


    @Override
    public boolean isHitF() {
        return isNeedABTestVersion("F");
    }

    @Override
    public boolean isHitG() {
        return isNeedABTestVersion("G");
    }

    @Override
    public boolean isHitH() {
        return isNeedABTestVersion("H");
    }

    @Override
    public boolean isHitI() {
        return isNeedABTestVersion("I");
    }

    /**
     * fetch abt number
     */
    public String fetchABTNumber() {
        return abtNumber;
    }

    /**
     * fetch latest ab model. no cached
     */
    public CtripABTestingManager.CtripABTestResultModel fetchABTestResultModel(String abtNumber) {
        if (StringUtil.emptyOrNull(abtNumber)) {
            return null;
        }
        // The code is trimmed before the lookup and a null model becomes an empty one, so this
        // method returns null only for an empty code.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(abtNumber.trim(), new HashMap<String, String>());
        if (model == null) {
            model = new CtripABTestingManager.CtripABTestResultModel();
        }
        HotelABTInfo info = new HotelABTInfo();
        info.setAbtTestIno(model);
        info.setCallTime(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 2));
        // Only models carrying a version go into HotelABTCachePool, so a lookup with no assignment
        // leaves the pool unchanged.
        if (!TextUtils.isEmpty(model.expVersion)) {
            HotelABTCachePool.INSTANCE.cache(info);
        }
        return model;
    }

    private String getSpecialVersion() {
        // Matching ignores case but returns the canonical letter: an override of "b" yields "B",
        // while "z" or an empty override yields "".
        String specialVersion = HotelSpecialABTManager.getsInstance().getOneKey();
        if (TextUtils.isEmpty(specialVersion)) return "";
        for (String key : optionKeys)
            if (specialVersion.equalsIgnoreCase(key)) return key;
        return "";
    }

    /**
     * if current abtcode is this version
     */
    public boolean isNeedABTestVersion(String version) {
        // Because the comparison ignores case, isNeedABTestVersion("b") is true when the resolved
        // version is "B"; an empty resolved version never matches a non-empty letter.
        if (StringUtil.emptyOrNull(version)) return false;
        String versionName = getCacheExpVersion();
        return version.equalsIgnoreCase(versionName);
    }

    private static void loadExpCodes() {
        expCodes.clear();
        String expCodesJson = HotelDBUtils.getRemarkSpecialOfferByID(172222);
        if (StringUtil.emptyOrNull(expCodesJson)) return;
        try {
            // Only non-empty string elements are kept, so a stored value of ["x", 5, ""] leaves
            // just "x"; a parse error clears the list so it is never half filled.
            JSONArray array = new JSONArray(expCodesJson);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if ((item instanceof String)) {
                    String s = (String) item;
                    if (!StringUtil.emptyOrNull(s)) expCodes.add(s);
                }
            }
        } catch (Exception e) {
            expCodes.clear();
        }
    }

    private boolean isCodeCached() {
        if (StringUtil.emptyOrNull(abtNumber)) return false;
        return expCodes.contains(abtNumber);
    }

    /**
     * execute call to fetch ab exp version. cached some times
     */
    public String getCacheExpVersion() {
        if (StringUtil.emptyOrNull(abtNumber)) return "";
        if (isCodeCached()) return "A";
        Map ubtMap = new HashMap();
        ubtMap.put("abkey", abtNumber);
        String versionSpecial = getSpecialVersion();
        // An override beats both the memory cache and the testing manager; its trace is logged
        // only in the production environment.
        if (!TextUtils.isEmpty(versionSpecial)) {
            if (Env.isProductEnv())
                UBTLogUtil.logDevTrace("onekey_ab", ubtMap);
            return versionSpecial;
        }
        HotelABTMemoryCache memoryCache = HotelABTMemoryCache.getInstance();
        String versionCached = memoryCache.get(abtNumber);
        if (!StringUtil.emptyOrNull(versionCached)) {
            return versionCached;
        }
        CtripABTestingManager.CtripABTestResultModel currentModel = fetchABTestResultModel(abtNumber);
        if (currentModel != null && !StringUtil.emptyOrNull(currentModel.expVersion)) {
            // Caching the version lets later calls for this code stop at the memory cache; the
            // fetch_ab trace is sent only when this client's ID is in HotelABTUtils' fetch list.
            memoryCache.put(abtNumber, currentModel.expVersion);
            if (HotelABTUtils.INSTANCE.getFetchABList().contains(ClientID.getClientID())) {
                UBTLogUtil.logDevTrace("fetch_ab", ubtMap);
            }
            return currentModel.expVersion;
        }
        // When no version is found, every path from here returns "", and isNeedABTestVersion
        // treats that as a miss for every letter.
        if (pendingKeys.contains(abtNumber)) return "";
        pendingKeys.add(abtNumber);
        return "";
    }

    /**
     * fetch about ab exp version. no cached
     */
    public String fetchABTExpVersion() {
        if (StringUtil.emptyOrNull(abtNumber)) return "";
        String versionSpecial = getSpecialVersion();
        if (!TextUtils.isEmpty(versionSpecial)) return versionSpecial.toUpperCase();
        // Unlike getCacheExpVersion, this queries the testing manager each time and ignores the
        // stored list and memory cache, though a non-empty result still enters HotelABTCachePool.
        CtripABTestingManager.CtripABTestResultModel currentModel = fetchABTestResultModel(abtNumber);
        if (currentModel == null) return "";
        return currentModel.expVersion;
    }

}

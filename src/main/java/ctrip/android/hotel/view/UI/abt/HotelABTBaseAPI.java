/*
 * Resolves which experiment version string the client gets for one AB key, and isHitA through
 * isHitH compare it with their letter, ignoring case. getCacheExpVersion checks, in order: an
 * empty key gives "", a key in enabledKeys gives "A", then a one-key override from
 * HotelSpecialABTManager, then HotelABTMemoryCache, and last a fetch through
 * CtripABTestingManager, whose non-empty version goes into that cache. enabledKeys and missingKeys
 * are static and shared by all instances. Every method except the constructor first checks
 * ASMUtils.getInterface for its own index and delegates to accessFunc when an object comes back.
 */
package ctrip.android.hotel.view.UI.abt;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.ab.HotelABTCachePool;
import ctrip.android.hotel.framework.ab.HotelABTInfo;
import ctrip.android.hotel.framework.ab.HotelABTUtils;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class HotelABTBaseAPI implements IHotelABTestAPI {
    private String abKey;
    /**
     * Filled by loadEnabledKeys from the static initializer; a key found here resolves to "A"
     * without consulting any other AB source.
     */
    private static final List<String> enabledKeys = new ArrayList<>();
    /**
     * Each entry is the upper-case form that resolveSpecialVersion returns when the one-key value
     * matches a letter, ignoring case.
     */
    private final String[] versionLetters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H"};
    /**
     * Keys whose fetch came back with no expVersion are added here; the set is static, so it spans
     * all instances.
     */
    private static HashSet<String> missingKeys;

    static {
        // The initializer runs once per class load, so later changes to the stored remark are not
        // seen by enabledKeys.
        loadEnabledKeys();
        missingKeys = new HashSet<>();
    }

    public HotelABTBaseAPI(String abKey) {
        this.abKey = abKey;
    }

    public interface ABVersion {
        String A = "A";
        String B = "B";
        String C = "C";
        String D = "D";
        String E = "E";
        String F = "F";
        String G = "G";
        String H = "H";
    }


    @Override
    public boolean isHitA() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 1) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 1).accessFunc(1, new Object[0], this);
        }
        // Each isHitX is true only when the resolved version equals its letter, ignoring case; an
        // empty resolution makes all eight false.
        return isNeedABTestVersion(ABVersion.A);
    }

    @Override
    public boolean isHitB() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 2) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 2).accessFunc(2, new Object[0], this);
        }
        return isNeedABTestVersion(ABVersion.B);
    }

    @Override
    public boolean isHitC() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 3) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 3).accessFunc(3, new Object[0], this);
        }
        return isNeedABTestVersion(ABVersion.C);
    }

    @Override
    public boolean isHitD() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 4) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 4).accessFunc(4, new Object[0], this);
        }
        return isNeedABTestVersion(ABVersion.D);
    }

    @Override
    public boolean isHitE() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 5) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 5).accessFunc(5, new Object[0], this);
        }
        return isNeedABTestVersion(ABVersion.E);
    }

    @Override
    public boolean isHitF() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 6) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 6).accessFunc(6, new Object[0], this);
        }
        return isNeedABTestVersion(ABVersion.F);
    }

    @Override
    public boolean isHitG() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 7) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 7).accessFunc(7, new Object[0], this);
        }
        return isNeedABTestVersion(ABVersion.G);
    }

    @Override
    public boolean isHitH() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 8) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 8).accessFunc(8, new Object[0], this);
        }
        return isNeedABTestVersion(ABVersion.H);
    }

    public String fetchABTNumber() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 9) != null) {
            return (String) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 9).accessFunc(9, new Object[0], this);
        }
        // Returns the key exactly as given to the constructor, untrimmed and possibly null.
        return abKey;
    }

    public CtripABTestingManager.CtripABTestResultModel fetchABTestResultModel(String abKey) {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 10) != null) {
            return (CtripABTestingManager.CtripABTestResultModel) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 10).accessFunc(10, new Object[]{abKey}, this);
        }
        // A null or empty key returns null without calling the manager or recording anything.
        if (StringUtil.emptyOrNull(abKey)) {
            return null;
        }
        CtripABTestingManager.CtripABTestResultModel testResultModel =
                CtripABTestingManager.getInstance().getABTestResultModelByExpCode(abKey.trim(), new HashMap<>());
        if (testResultModel == null) {
            // A missing result becomes an empty model, so on this path the method returns non-null
            // for any non-empty key.
            testResultModel = new CtripABTestingManager.CtripABTestResultModel();
        }
        // 记录本次abt调用
        HotelABTInfo hotelABTInfo = new HotelABTInfo();
        hotelABTInfo.setAbtTestIno(testResultModel);
        hotelABTInfo.setCallTime(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(),
                2));
        // Only results with a non-empty expVersion are recorded in HotelABTCachePool; other
        // results are still returned but not recorded.
        if (!TextUtils.isEmpty(testResultModel.expVersion)) {
            HotelABTCachePool.INSTANCE.cache(hotelABTInfo);
        }
        return testResultModel;
    }

    public String getCacheExpVersion() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 15) != null) {
            return (String) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 15).accessFunc(15, new Object[0], this);
        }
        // 若abKey为空直接返回
        if (StringUtil.emptyOrNull(abKey)) {
            return "";
        }

        // APK内部AB，一律按A处理
        if (isEnabledKey()) {
            // enabledKeys outranks the one-key value, the memory cache and the fetch, and this
            // path logs nothing.
            return "A";
        }

        Map<String, String> monitorMap = new HashMap<>();
        monitorMap.put("abkey", abKey);

        // Onekey处理逻辑
        String key = resolveSpecialVersion();
        // A valid one-key letter takes priority over the memory cache and the fetch; in the
        // production environment its use is logged as "onekey_ab" with the abkey.
        if (!TextUtils.isEmpty(key)) {
            if (Env.isProductEnv()) {
                CtripActionLogUtil.logCode("onekey_ab", monitorMap);
            }
        } else {
            // 内存中获取ExpVersion，若无走server端AB逻辑
            HotelABTMemoryCache cache = HotelABTMemoryCache.getInstance();
            key = cache.get(abKey);
            // On a cache miss the version is fetched. Example: the cache is empty and the fetch
            // returns "B", so "B" is stored and returned, and the next call is answered from the
            // cache without fetching.
            if (StringUtil.emptyOrNull(key)) {
                CtripABTestingManager.CtripABTestResultModel model = fetchABTestResultModel(abKey);
                // Both branches set the result to "" and cache nothing, so each later call for
                // this key fetches again.
                if (model == null || StringUtil.emptyOrNull(model.expVersion)) {
                    if (!missingKeys.contains(abKey)) {
                        missingKeys.add(abKey);
                        key = "";
                    } else {
                        key = "";
                    }
                } else {
                    cache.put(abKey, model.expVersion);
                    // Fetch logging is limited to clients whose ClientID appears in
                    // HotelABTUtils.getFetchABList().
                    if (HotelABTUtils.INSTANCE.getFetchABList().contains(ClientID.getClientID())) {
                        CtripActionLogUtil.logCode("fetch_ab", monitorMap);
                    }
                    key = model.expVersion;
                }
            }
        }

        // The result is one of: "", "A" from enabledKeys, a one-key letter A to H, or any
        // non-empty version from the cache or the fetch.
        return key;
    }

    /**
     * Maps the one-key value to its upper-case letter and accepts A to H in any case. Any other
     * value, including an empty one, gives "".
     */
    private String resolveSpecialVersion() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 11) != null) {
            return (String) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 11).accessFunc(11, new Object[0], this);
        }
        String key = HotelSpecialABTManager.getsInstance().getOneKey();
        if (!TextUtils.isEmpty(key)) {
            for (String version : versionLetters) {
                if (key.equalsIgnoreCase(version)) {
                    return version;
                }
            }
            return "";
        }
        return "";
    }

    public boolean isNeedABTestVersion(String abtestVersionKey) {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 12) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 12).accessFunc(12, new Object[]{abtestVersionKey}, this);
        }
        // A null or empty argument is always false, even when the resolved version is "". Example:
        // resolved "b" and argument "B" give true.
        return !StringUtil.emptyOrNull(abtestVersionKey) && abtestVersionKey.equalsIgnoreCase(getCacheExpVersion());
    }

    private static void loadEnabledKeys() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 13) != null) {
            ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 13).accessFunc(13, new Object[0], null);
            return;
        }
        // Clears first so that a repeated call does not duplicate entries.
        enabledKeys.clear();
        // The remark must parse as a JSON array, and only non-empty string elements are kept, so
        // ["X", 3, ""] yields just X.
        String remark = HotelDBUtils.getRemarkSpecialOfferByID(172222);
        if (!StringUtil.emptyOrNull(remark)) {
            try {
                JSONArray array = new JSONArray(remark);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        Object obj = array.get(i);
                        if (obj instanceof String && !StringUtil.emptyOrNull((String) obj)) {
                            enabledKeys.add((String) obj);
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse failure leaves the list empty, even if some entries were added before
                // the failure.
                enabledKeys.clear();
            }
        }
    }

    private boolean isEnabledKey() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 14) != null) {
            return (boolean) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 14).accessFunc(14, new Object[0], this);
        }
        return !StringUtil.emptyOrNull(abKey) && enabledKeys.contains(abKey);
    }

    /**
     * Unlike getCacheExpVersion, this skips enabledKeys and HotelABTMemoryCache and never caches
     * the fetched version. It returns the one-key letter in upper case, or else whatever
     * expVersion the fetched model carries.
     */
    public String fetchABTExpVersion() {
        if (ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 16) != null) {
            return (String) ASMUtils.getInterface("374e9f4ecd84abcc850574274ad08434", 16).accessFunc(16, new Object[0], this);
        }
        if (StringUtil.emptyOrNull(abKey)) {
            return "";
        }
        String onekey = resolveSpecialVersion();
        if (!TextUtils.isEmpty(onekey)) {
            return onekey.toUpperCase();
        }

        CtripABTestingManager.CtripABTestResultModel abResult = fetchABTestResultModel(abKey);
        if (abResult == null) {
            return "";
        }
        return abResult.expVersion;
    }
}

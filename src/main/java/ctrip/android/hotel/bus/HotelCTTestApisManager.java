/*
 * Applies a test configuration carried by an Intent to the running hotel module. The string extra
 * configEnv is Base64-decoded into a JSON object, and its keys drive each step: subenv, loginOut,
 * mockKey, abtest, increment, schema, account and password. installApis first hands the object to
 * mockEnvConfig. It then either applies logout, cookies, A/B results, cached values and a deep
 * link straight away, or schedules a login whose callback applies the same steps except logout.
 * Each method first asks ASMUtils for an interface under its own index and, if one is returned,
 * forwards its arguments there and returns.
 */
package ctrip.android.hotel.bus;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.framework.HotelBusinessDataProvider;
import ctrip.android.hotel.framework.ab.HotelABTMemoryCache;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.config.CtripConfig;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelCTTestApisManager {

    public HotelCTTestApisManager() {
    }

    /**
     * Returns false for a null intent, a missing or empty configEnv extra, an empty JSON object,
     * or any exception from decoding or parsing. Otherwise it returns true, including when the
     * login has only been scheduled and has not yet happened.
     */
    public boolean installApis(Intent intent) {
        // When ASMUtils yields an interface for this method index, the whole body below is skipped
        // and that interface's result is returned instead.
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 1) != null) {
            return (boolean) ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 1).accessFunc(1, new Object[]{intent}, this);
        }
        if (intent == null) return false;
        try {
            final JSONObject configEnvInfo;
            String value = intent.getStringExtra("configEnv");
            if (value != null && value.length() != 0) {
                // Base64.NO_WRAP decoding followed by the JSONObject constructor throws on
                // malformed input, and the catch below turns that into a false return.
                String data = new String(Base64.decode(value, Base64.NO_WRAP));
                configEnvInfo = new JSONObject(data);
                LogUtil.i("CTestEnvInfo", "configEnv in hotel :" + configEnvInfo.toString());
            } else {
                configEnvInfo = null;
            }
            if (configEnvInfo == null) {
                return false;
            }
            if (configEnvInfo.length() == 0) return false;

            // Runs before any branch, so the sub-environment is set even when the later steps wait
            // for a login.
            mockEnvConfig(configEnvInfo);
            // Without an account key, every step runs at once, including the loginOut handling.
            if (!configEnvInfo.has("account")) {
                mockLoginOut(configEnvInfo);
                makeMockCookie(configEnvInfo);
                mockAbTest(configEnvInfo);
                mockIncrement(configEnvInfo);
                mockOpenUrl(configEnvInfo);
                return true;
            }
            // An account key without a password key falls through to the final return true,
            // leaving only the sub-environment applied.
            if (configEnvInfo.has("account") && configEnvInfo.has("password")) {
                String accounts = configEnvInfo.optString("account", "");
                String passwords = configEnvInfo.optString("password", "");
                LogUtil.i("CTestEnvInfo", "login: " + accounts);
                // optString returns a nested object's JSON text, so account and password may each
                // be an object or a string holding one, for example {"value":"u1"}. Anything else
                // makes the constructor throw.
                JSONObject jo1 = new JSONObject(accounts);
                JSONObject jo2 = new JSONObject(passwords);
                if (jo1.has("value") && jo2.has("value")) {
                    final String uid = jo1.optString("value", "");
                    final String passwd = jo2.optString("value", "");
                    LogUtil.i("CTestEnvInfo", "uid: " + accounts);
                    // Waits 3000 ms and then a further 2000 ms, so the login attempt starts about
                    // 5 seconds after installApis returns.
                    ThreadUtils.postDelayed(new Runnable() {

                        public void run() {
                            if (ASMUtils.getInterface("c2b696b9be13f5730cc19d1c9a3bab19", 1) != null) {
                                ASMUtils.getInterface("c2b696b9be13f5730cc19d1c9a3bab19", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            // If either value is empty, the delayed task ends here and none of the
                            // later steps (cookie, A/B, increment, URL) run for this
                            // configuration.
                            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(passwd)) {
                                ThreadUtils.postDelayed(new Runnable() {

                                    public void run() {
                                        if (ASMUtils.getInterface("6c77947118ccde82b24d4f004741ebe0", 1) != null) {
                                            ASMUtils.getInterface("6c77947118ccde82b24d4f004741ebe0", 1).accessFunc(1, new Object[0], this);
                                            return;

                                        }
                                        // sendLogin passes the current activity to the bus, so the
                                        // call waits until an activity exists.
                                        if (CtripBaseApplication.getInstance().getCurrentActivity() == null) {
                                            // wait up to 20s for an activity before logging in
                                            final CountDownTimer[] countDownTimer = {null};
                                            // Counts down 20000 ms with a tick every 1000 ms, so
                                            // the activity is checked about once per second. The
                                            // one-element array gives the callbacks a final
                                            // reference to the timer they must cancel.
                                            countDownTimer[0] = new CountDownTimer(20000, 1000) {

                                                public void onTick(long millisUntilFinished) {
                                                    if (ASMUtils.getInterface("7142e6806f95776b5dbcb4fb1e27a40f", 1) != null) {
                                                        ASMUtils.getInterface("7142e6806f95776b5dbcb4fb1e27a40f", 1).accessFunc(1, new Object[]{new Long(millisUntilFinished)}, this);
                                                        return;

                                                    }
                                                    Log.e("timer", millisUntilFinished + "");
                                                    // Cancelling stops further ticks, so sendLogin is
                                                    // called at most once per timer.
                                                    if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
                                                        countDownTimer[0].cancel();
                                                        sendLogin(configEnvInfo, uid, passwd);
                                                    }
                                                }

                                                public void onFinish() {
                                                    if (ASMUtils.getInterface("7142e6806f95776b5dbcb4fb1e27a40f", 2) != null) {
                                                        ASMUtils.getInterface("7142e6806f95776b5dbcb4fb1e27a40f", 2).accessFunc(2, new Object[0], this);
                                                        return;

                                                    }
                                                    Log.e("timer", "onFinish");
                                                    // If there is still no activity after 20 seconds,
                                                    // the login and every step that depends on it are
                                                    // dropped.
                                                    if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
                                                        countDownTimer[0].cancel();
                                                        sendLogin(configEnvInfo, uid, passwd);
                                                    }
                                                }
                                            };
                                            countDownTimer[0].start();
                                            return;
                                        }
                                        if (CtripBaseApplication.getInstance().getCurrentActivity() == null) return;
                                        sendLogin(configEnvInfo, uid, passwd);
                                    }

                                    // Starts the login through the bus call login/sendLogin with
                                    // uid, password and false. The configuration steps run only
                                    // from the async callback, so their effects come after the
                                    // login result.
                                    final void sendLogin(final JSONObject configEnvInfo, String uid, String passwd) {
                                        if (ASMUtils.getInterface("6c77947118ccde82b24d4f004741ebe0", 2) != null) {
                                            ASMUtils.getInterface("6c77947118ccde82b24d4f004741ebe0", 2).accessFunc(2, new Object[]{configEnvInfo, uid, passwd}, this);
                                            return;

                                        }
                                        Bus.asyncCallData(CtripBaseApplication.getInstance().getCurrentActivity(), "login/sendLogin", (BusObject.AsyncCallResultListener) new BusObject.AsyncCallResultListener() {

                                            public void asyncCallResult(String callName, Object... t) {
                                                if (ASMUtils.getInterface("b50a307cb500c3c046d50fcf499ed17e", 1) != null) {
                                                    ASMUtils.getInterface("b50a307cb500c3c046d50fcf499ed17e", 1).accessFunc(1, new Object[]{callName, t}, this);
                                                    return;

                                                }
                                                // The callback does not inspect callName or its
                                                // results: cookie, A/B, increment and URL steps run
                                                // on any callback. mockLoginOut is not called on
                                                // this path.
                                                LogUtil.i("CTestEnvInfo", "login success");
                                                makeMockCookie(configEnvInfo);
                                                mockAbTest(configEnvInfo);
                                                mockIncrement(configEnvInfo);
                                                mockOpenUrl(configEnvInfo);
                                            }
                                        }, new Object[]{uid, passwd, false});
                                    }
                                }, 2000);
                            }
                        }
                    }, 3000);
                } else {
                    // Reached when account and password parse but one lacks a value key; it
                    // behaves like the no-account path.
                    mockLoginOut(configEnvInfo);
                    makeMockCookie(configEnvInfo);
                    mockAbTest(configEnvInfo);
                    mockIncrement(configEnvInfo);
                    mockOpenUrl(configEnvInfo);
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception thrown while installApis runs is logged with its stack trace and
            // reported as false. Work already scheduled by that point still runs.
            HotelLogUtil.e("htl-mock", HotelLogUtil.getErrorStackTrace(e));
            return false;
        }
        return true;
    }

    /**
     * Writes the mock key into two hotel cookies and a boolean preference. With mockKey "abc" the
     * cookies become htl-mockKey=abc and htl-mockSwitch=T and the preference is true. With no
     * mockKey both cookies are set to "" and the preference to false, which clears a previous
     * mock.
     */
    final void makeMockCookie(JSONObject configEnvInfo) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 2) != null) {
            ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 2).accessFunc(2, new Object[]{configEnvInfo}, this);
            return;

        }
        String mockKey = "";
        if (configEnvInfo.has("mockKey")) {
            LogUtil.i("CTestEnvInfo", "set mockKey:" + mockKey);

            mockKey = configEnvInfo.optString("mockKey", "");
        }
        if (configEnvInfo.has("mockSwitch")) {
            configEnvInfo.optString("mockSwitch", "");
        }
        if (mockKey != null) {
            LogUtil.i("CTestEnvInfo", "set MockCookie:" + mockKey);
            HotelCookieManager.getInstance().setCookie("htl-mockKey", mockKey);
            HotelCookieManager.getInstance().setCookie("htl-mockSwitch", !TextUtils.isEmpty(mockKey) ? "T" : "");
            HotelSharedPreferenceUtils.getInstance().saveBooleanValue("ConfigSetting_hotel_mock_cookie_switch", !TextUtils.isEmpty(mockKey));
        }
    }

    /**
     * Opens the schema value as a route 3000 ms later, using whichever activity is current when
     * the delayed task runs. An empty or absent schema does nothing.
     */
    final void mockOpenUrl(JSONObject configEnvInfo) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 3) != null) {
            ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 3).accessFunc(3, new Object[]{configEnvInfo}, this);
            return;

        }
        if (configEnvInfo.has("schema")) {
            LogUtil.i("CTestEnvInfo", "open mockOpenUrl:" + "");

            String schema = configEnvInfo.optString("schema", "");
            LogUtil.i("CTestEnvInfo", "open mockOpenUrl:" + schema);
            if (!TextUtils.isEmpty(schema)) {
                LogUtil.i("CTestEnvInfo", "open ..." + schema);
                final String finalSchema = schema;
                ThreadUtils.postDelayed(new Runnable() {

                    public void run() {
                        if (ASMUtils.getInterface("b54a72310fd30c63bfaa273acb4ea78b", 1) != null) {
                            ASMUtils.getInterface("b54a72310fd30c63bfaa273acb4ea78b", 1).accessFunc(1, new Object[0], this);
                            return;

                        }
                        HotelRouteManager.getInstance().openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), finalSchema, "");
                    }
                }, 3000);
            }
        }
    }

    /**
     * Reads abtest as a JSON array of {abnumber, abresult} items. Each item either overrides
     * existing results in CtripABTestingManager or adds a new one, and every changed result is
     * passed to addKeepAbTestItem. Exceptions are logged, and the items after the failing one are
     * skipped.
     */
    final void mockAbTest(JSONObject configEnvInfo) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 4) != null) {
            ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 4).accessFunc(4, new Object[]{configEnvInfo}, this);
            return;

        }
        try {
            if (configEnvInfo.has("abtest")) {
                String abtestJson = configEnvInfo.optString("abtest", "");
                if (!TextUtils.isEmpty(abtestJson)) {
                    LogUtil.i("CTestEnvInfo", "abtest:" + abtestJson);

                    JSONArray jsonArray = new JSONArray(abtestJson);
                    if (jsonArray.length() > 0) {
                        // The hotel A/B memory cache is cleared once before any override is
                        // applied, and only when the array has at least one item.
                        HotelABTMemoryCache.getInstance().clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String expCode = jsonObject.optString("abnumber", "");
                            String expVersion = jsonObject.optString("abresult", "");
                            // Example: an item {"abnumber":"X1","abresult":"B"} with no X1 in the
                            // manager's list adds X1=B via makeFakeAbTest. If X1 or x1 already
                            // exists, the else branch sets each matching entry to B.
                            if (find(expCode, expVersion) == null) {
                                makeFakeAbTest(expCode, expVersion);
                            } else {
                                ArrayList<CtripABTestingManager.CtripABTestResultModel> abList = CtripABTestingManager.getInstance().getAbtestResultList();
                                int abListSize = 0;
                                if (abList != null)
                                    abListSize = abList.size();
                                LogUtil.i("CTestEnvInfo", "abtest total" + abListSize);
                                Iterator<?> it = abList.iterator();
                                while (it.hasNext()) {
                                    CtripABTestingManager.CtripABTestResultModel resultModel = (CtripABTestingManager.CtripABTestResultModel) it.next();
                                    // Matching ignores case and does not stop at the first hit, so
                                    // every entry with that code is updated and kept.
                                    if (resultModel.expCode.equalsIgnoreCase(expCode)) {
                                        resultModel.expVersion = expVersion;
                                        CtripABTestingManager.getInstance().addKeepAbTestItem(resultModel);
                                        LogUtil.i("CTestEnvInfo", "update abtest " + resultModel.expCode + " to " + expVersion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            HotelLogUtil.e("htl-mock", HotelLogUtil.getErrorStackTrace(e));
        }
    }

    /**
     * Returns the first result in the manager's list whose expCode equals expCode ignoring case,
     * or null when none matches.
     */
    private CtripABTestingManager.CtripABTestResultModel find(String expCode, String expVersion) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 5) != null) {
            return (CtripABTestingManager.CtripABTestResultModel) ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 5).accessFunc(5, new Object[]{expCode, expVersion}, this);

        }
        ArrayList<CtripABTestingManager.CtripABTestResultModel> abList = CtripABTestingManager.getInstance().getAbtestResultList();
        Iterator<?> it = abList.iterator();
        while (it.hasNext()) {
            CtripABTestingManager.CtripABTestResultModel resultModel = (CtripABTestingManager.CtripABTestResultModel) it.next();
            if (resultModel.expCode.equalsIgnoreCase(expCode)) return resultModel;
        }
        return null;
    }

    /**
     * Builds a result with default version A, appends it to the list returned by
     * getAbtestResultList, then writes that list back with setAbtestResultList. The append
     * therefore reaches the manager whether or not the getter hands out its own list.
     */
    private void makeFakeAbTest(String expCode, String expVersion) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 6) != null) {
            ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 6).accessFunc(6, new Object[]{expCode, expVersion}, this);
            return;
        }
        CtripABTestingManager.CtripABTestResultModel resultModel = new CtripABTestingManager.CtripABTestResultModel();
        resultModel.expCode = expCode;
        resultModel.expVersion = expVersion;
        resultModel.expDefaultVersion = "A";
        ArrayList<CtripABTestingManager.CtripABTestResultModel> tmpList = CtripABTestingManager.getInstance().getAbtestResultList();
        tmpList.add(resultModel);

        CtripABTestingManager.getInstance().addKeepAbTestItem(resultModel);
        CtripABTestingManager.getInstance().setAbtestResultList(tmpList);
    }

    /**
     * Reads increment as a JSON array of {incid, incvalue} items and writes each pair into
     * HotelBusinessDataProvider's cache. Items with an empty incid are skipped, and incvalue
     * defaults to "". An exception is logged and ends the loop.
     */
    final void mockIncrement(JSONObject configEnvInfo) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 7) != null) {
            ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 7).accessFunc(7, new Object[]{configEnvInfo}, this);
            return;

        }
        try {
            if (configEnvInfo.has("increment")) {
                String incrementJson = configEnvInfo.optString("increment", "");
                if (!TextUtils.isEmpty(incrementJson)) {
                    LogUtil.i("CTestEnvInfo", "increment:" + incrementJson);
                    JSONArray jsonArray = new JSONArray(incrementJson);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String incid = jsonObject.optString("incid", "");
                            String incvalue = jsonObject.optString("incvalue", "");
                            if (!TextUtils.isEmpty(incid)) {
                                HotelBusinessDataProvider.getInstance().updateCacheValue(incid, incvalue);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            HotelLogUtil.e("htl-mock", HotelLogUtil.getErrorStackTrace(e));
        }
    }

    /**
     * Sets the server sub-environment from subenv.value, both in the static
     * CtripConfig.ServerSubEnvValue and in CTKVStorage under SystemParams/server_sub_env. It does
     * nothing when subenv is absent or is not a JSON object.
     */
    private void mockEnvConfig(JSONObject configEnvInfo) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 8) != null) {
            ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 8).accessFunc(8, new Object[]{configEnvInfo}, this);
            return;

        }
        if (configEnvInfo == null) return;
        JSONObject envJson = configEnvInfo.optJSONObject("subenv");
        if (envJson == null) return;
        String subEnvValue = envJson.optString("value");
        // A present subenv object with an empty or missing value falls back to the literal fat2014
        // instead of leaving the environment unchanged.
        if (TextUtils.isEmpty(subEnvValue)) {
            subEnvValue = "fat2014";
        }
        LogUtil.i("CTestEnvInfo", "envJson:" + envJson);
        if (!TextUtils.isEmpty(subEnvValue)) {
            CtripConfig.ServerSubEnvValue = subEnvValue;
            CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", subEnvValue);
        }
    }

    /**
     * Sends login/logOutAndClear over the bus only when loginOut is a JSON object with status
     * greater than 0. For example, {"status":1} logs out, while a missing status reads as 0 and
     * leaves the login in place.
     */
    private void mockLoginOut(JSONObject configEnvInfo) {
        if (ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 9) != null) {
            ASMUtils.getInterface("381b3fdc35f39f4494e9426f66fb2b47", 9).accessFunc(9, new Object[]{configEnvInfo}, this);
            return;

        }
        if (configEnvInfo == null) return;
        if (!configEnvInfo.has("loginOut")) return;
        JSONObject json = configEnvInfo.optJSONObject("loginOut");
        if (json == null) return;
        json.optString("desc");
        if (json.optInt("status", 0) > 0) {
            Bus.callData(null, "login/logOutAndClear", new Object[]{"logout"});
        }
    }
}

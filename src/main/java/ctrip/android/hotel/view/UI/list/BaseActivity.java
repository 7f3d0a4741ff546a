/*
 * Base activity for hotel pages that keeps a per-page token manager, a list of lifecycle listeners
 * and a screenshot listener, and passes its own lifecycle on to them. onCreate clears the
 * listeners, makes a new token manager and writes the page ID cookie. onResume rebuilds page info,
 * notifies the listeners, compares mPageCacheBean's dates with the global date cache and registers
 * for screenshot events; onPause and onStop mark the page as in background. onDestroy notifies and
 * clears the listeners, cancels every token, posts cached AB data on a worker thread and removes
 * the shared foreground listener. Each method first asks ASMUtils for a handler under this class's
 * key and its own index; when one exists, the call goes to that handler and the method returns.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.ctrip.apm.uiwatch.CTUIWatchInfoProvider;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.common.HotelScreenShotListener;
import ctrip.android.hotel.common.jacoco.JacocoUtils;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.sender.service.config.HotelServiceTokenManger;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.cookie.HotelCookieManager;
import ctrip.android.hotel.storage.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.ab.HotelABTCachePool;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.ForegroundCallbacks;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseActivity extends CtripBaseActivity implements CTUIWatchInfoProvider, HotelScreenShotListener {

    /**
     * Set by setHotelScreenShotListener and cleared in both onStop and onDestroy. After each stop,
     * a caller must set it again before screenshot events reach it.
     */
    private HotelScreenShotListener mHotelScreenShotListener;

    /**
     * True from pause or stop until the next resume. While it is true, the screenshot callback
     * ignores events.
     */
    private boolean mIsInBackGround;
    private static final String SCREEN_SHOT_EVENT_TAGNAME = "CtripTakeScreenShot";
    /**
     * Static and shared by every instance. onResume unregisters and then registers under this ID
     * and the tag, and onPause unregisters the same pair.
     */
    protected static String SCREEN_SHOT_EVENT = "HOTEL_SCREEN_SHOT_EVENT_CENTER_EVENT_ID";
    /**
     * Stamped only after a listener has been told of a screenshot. The callback logs the gap since
     * then, so before the first stamp it prints the whole epoch time in milliseconds.
     */
    private long mLastScreenShotTime;
    /**
     * Notified in insertion order on resume, pause and destroy. It is cleared in both onCreate and
     * onDestroy, so bindings made before onCreate are dropped.
     */
    private List<BaseActvityLifeCycleListener> mBaseActvityLifeCycleListeners = new ArrayList<>();

    public void setHotelScreenShotListener(HotelScreenShotListener mHotelScreenShotListener) {
        // If ASMUtils returns a handler for this key and index 1, the argument array and this
        // activity go to accessFunc and the body below is skipped. Every method in the class opens
        // with the same check under its own index.
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 1) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 1).accessFunc(1, new Object[]{mHotelScreenShotListener}, this);
            return;
        }

        this.mHotelScreenShotListener = mHotelScreenShotListener;
    }

    public void logd(Object message) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 2) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }

        // Tags the entry with the runtime subclass name, so logs name the concrete page.
        // String.valueOf turns a null message into the text "null".
        LogUtil.d(this.getClass().getSimpleName(), String.valueOf(message));
    }

    public void loge(Object message) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 3) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 3).accessFunc(3, new Object[]{message}, this);
            return;
        }

        LogUtil.e(this.getClass().getSimpleName(), String.valueOf(message));
    }

    public void logi(Object message) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 4) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 4).accessFunc(4, new Object[]{message}, this);
            return;
        }

        // Writes at debug level, the same as logd, not at an info level.
        LogUtil.d(this.getClass().getSimpleName(), String.valueOf(message));
    }

    public void bindLifeCycleListener(BaseActvityLifeCycleListener listener) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 5) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 5).accessFunc(5, new Object[]{listener}, this);
            return;
        }

        // Null and an already-bound listener are ignored, so each listener is called at most once
        // per lifecycle event.
        if (listener != null && !mBaseActvityLifeCycleListeners.contains(listener)) {
            mBaseActvityLifeCycleListeners.add(listener);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 6) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 6).accessFunc(6, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);
        // Drops any listener bound before the page was created.
        mBaseActvityLifeCycleListeners.clear();
        //每创建一个页面时则自动生成一个新的HotelServiceTokenManger
        mTokenManger = new HotelServiceTokenManger();
        // getCookiePageID returns an empty string unless it is overridden, so by default the
        // cookie value is empty.
        HotelCookieManager.getInstance().setCookie("htl-pageid", getCookiePageID());
        registerForegroundListener();
    }

    /**
     * Static, so one listener is shared by all instances. The first qualifying page registers it,
     * and any destroyed page removes it and resets it to null.
     */
    private static ForegroundCallbacks.Listener foregroundListener = null;

    private void registerForegroundListener() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 7) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // Registers only in a development package whose ConfigSetting preferences have
        // hotel_mock_auto_test_switch set to true; in every other case nothing is added.
        if (ctrip.android.basebusiness.env.Package.isDEVPackage() && CtripBaseApplication.getInstance() != null && CtripBaseApplication.getInstance().getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE) != null && CtripBaseApplication.getInstance().getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE).getBoolean("hotel_mock_auto_test_switch", false))
        {
            // This check stops later pages from adding a second listener while one is already
            // registered.
            if (foregroundListener == null) {
                foregroundListener = new ForegroundCallbacks.Listener(){
                    @Override
                    public void onBecameForeground() {
                        if (ASMUtils.getInterface("cd070b4516e4a19ee7a6162f42426000", 1) != null) {
                            ASMUtils.getInterface("cd070b4516e4a19ee7a6162f42426000", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                    }
                    @Override
                    public void onBecameBackground() {
                        if (ASMUtils.getInterface("cd070b4516e4a19ee7a6162f42426000", 2) != null) {
                            ASMUtils.getInterface("cd070b4516e4a19ee7a6162f42426000", 2).accessFunc(2, new Object[0], this);
                            return;
                        }

                        // getBundleName is called on the activity that built this listener. That
                        // may be an earlier page than the one currently shown.
                        JacocoUtils.generateEcFile(true, getBundleName());
                        Log.d("jacoco", "callback onBecameBackground");
                    }

                };
                ForegroundCallbacks.get().addListener(foregroundListener);
            }
        }
    }

    private void unRegisterForegroundListener() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 8) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 8).accessFunc(8, new Object[0], this);
            return;
        }

        // Any instance's destroy removes the shared listener, even one that another page
        // registered. A later qualifying onCreate then registers a fresh one.
        if (foregroundListener != null) {
            ForegroundCallbacks.get().removeListener(foregroundListener);
            foregroundListener = null;
        }
    }

    /**
     * Empty by default. It names the bundle passed to the coverage file generation when the app
     * goes to background.
     */
    protected String getBundleName() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 9) != null) {
            return (String) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 9).accessFunc(9, new Object[0], this);
        }

        return "";
    }


    @Override
    protected void onStop() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 10) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 10).accessFunc(10, new Object[0], this);
            return;
        }

        // Any exception from super.onStop is caught and discarded, and the screenshot listener is
        // then left as it was. The background flag is already set by that point.
        try {
            mIsInBackGround = true;
            super.onStop();
            if (mHotelScreenShotListener != null) {
                mHotelScreenShotListener = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 11) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 11).accessFunc(11, new Object[0], this);
            return;
        }

        // Rebuilt before the superclass resume on every resume, from createPageInfo, which returns
        // null unless overridden.
        pageInfo = createPageInfo();
        super.onResume();
        // The size is read once, so a listener bound during this loop is first notified on the
        // next resume.
        int size = mBaseActvityLifeCycleListeners.size();
        for (int i = 0; i < size; i++) {
            BaseActvityLifeCycleListener tem = mBaseActvityLifeCycleListeners.get(i);
            if (tem != null) {
                tem.onBaseActvityResumed(this);
            }
        }

        // hasDateChanged is false when there is no page cache bean or both its dates are empty;
        // otherwise the global date cache decides. On a change, the empty-by-default
        // sendServiceWhenGlobalDateChange runs.
        if (hasDateChanged()) {
            HotelLogUtil.e("dateChanged", "hasDateChanged");
            sendServiceWhenGlobalDateChange();
        }


        mIsInBackGround = false;
        // The ID and tag pair is unregistered before the new callback is registered, which matches
        // onPause removing the same pair.
        CtripEventCenter.getInstance().unregister(SCREEN_SHOT_EVENT, SCREEN_SHOT_EVENT_TAGNAME);
        CtripEventCenter.getInstance().register(SCREEN_SHOT_EVENT, SCREEN_SHOT_EVENT_TAGNAME, new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                if (ASMUtils.getInterface("7d4ef61e58c70de71014eef0b7e980fa", 1) != null) {
                    ASMUtils.getInterface("7d4ef61e58c70de71014eef0b7e980fa", 1).accessFunc(1, new Object[]{s, jsonObject}, this);
                    return;
                }

                // Handles only events carrying the screenshot tag that arrive while the page is
                // not in background.
                if (SCREEN_SHOT_EVENT_TAGNAME.equals(s)) {
                    if (!mIsInBackGround) {
                        HotelLogUtil.e("setOnScreenShot.time", System.currentTimeMillis() - mLastScreenShotTime + "ms");
                        // setOnScreenShot runs for every accepted event. The listener call and the
                        // time stamp happen only when a listener is set.
                        setOnScreenShot();
                        if (mHotelScreenShotListener != null) {
                            mHotelScreenShotListener.onScreenShot();
                            mLastScreenShotTime = System.currentTimeMillis();
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 12) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 12).accessFunc(12, new Object[0], this);
            return;
        }

        super.onPause();
        // Listeners are notified after super.onPause, in binding order.
        int size = mBaseActvityLifeCycleListeners.size();
        for (int i = 0; i < size; i++) {
            BaseActvityLifeCycleListener tem = mBaseActvityLifeCycleListeners.get(i);
            if (tem != null) {
                tem.onBaseActvityPaused(this);
            }
        }

        // From here, the callback ignores any event still delivered, and the registration is
        // removed on the next line.
        mIsInBackGround = true;

        CtripEventCenter.getInstance().unregister(SCREEN_SHOT_EVENT, SCREEN_SHOT_EVENT_TAGNAME);

    }

    /**
     * The default returns null. onResume stores whatever this returns on each resume.
     */
    protected Map<String, Object> createPageInfo() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 13) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 13).accessFunc(13, new Object[0], this);
        }

        return null;
    }

    public String getSubChannel() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 14) != null) {
            return (String) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 14).accessFunc(14, new Object[0], this);
        }

        return "";
    }


    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 15) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 15).accessFunc(15, new Object[0], this);
            return;
        }

        // Listeners hear of destroy only after the superclass has run its own destroy.
        super.onDestroy();

        int size = mBaseActvityLifeCycleListeners.size();
        for (int i = 0; i < size; i++) {
            BaseActvityLifeCycleListener tem = mBaseActvityLifeCycleListeners.get(i);
            if (tem != null) {
                tem.onBaseActvityDestroyed();
            }
        }

        // Once cleared, the list notifies no one on any later lifecycle call.
        mBaseActvityLifeCycleListeners.clear();

        if (mHotelScreenShotListener != null) {
            mHotelScreenShotListener = null;
        }

        // Cancels every pending token and sets the manager to null, so later addToken and
        // cancelToken calls do nothing.
        removeTokens();

        // The AB upload runs on a ThreadPool worker, so onDestroy returns without waiting for it.
        postABTCallInfo();

        // Runs last, after the tokens and AB data have been handled.
        unRegisterForegroundListener();
    }

    public void postABTCallInfo() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 16) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 16).accessFunc(16, new Object[0], this);
            return;
        }

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("30d901e7721e92020b62f68c98994538", 1) != null) {
                    ASMUtils.getInterface("30d901e7721e92020b62f68c98994538", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                // Nothing is sent when the shared AB pool is empty. Otherwise the pool is
                // serialized into the trace before it is cleared, so the trace carries its
                // content.
                if (!HotelABTCachePool.INSTANCE.isEmpty()) {
                    HotelDownloadableTrace abTrace = new HotelDownloadableTrace();
                    abTrace.jsonLog = HotelABTCachePool.INSTANCE.toJsonString();
                    abTrace.type = 11;
                    abTrace.status = 0;
                    HotelABTCachePool.INSTANCE.clear();
                    HotelIncrementFileUtils.senIncrementDataTraceService(abTrace);
                }
            }
        });
    }

    public void clearTraceLogID() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 17) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 17).accessFunc(17, new Object[0], this);
            return;
        }


    }

    public Map<String, String> getUBTOptionsMap() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 18) != null) {
            return (Map<String, String>) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 18).accessFunc(18, new Object[0], this);
        }

        // A new map on each call, holding a single PVSpecify entry: the page view identifier
        // turned into text by concatenation with an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("PVSpecify", CtripActionLogUtil.createPageviewIdentify() + "");
        return map;
    }

    public boolean hasDateChanged() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 19) != null) {
            return (boolean) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 19).accessFunc(19, new Object[0], this);
        }

        // Needs at least one date. For example, an empty check-in with a set check-out still asks
        // the global cache, while two empty dates give false.
        boolean result = false;
        if (mPageCacheBean != null) {
            String checkInDate = mPageCacheBean.checkInDate;
            String checkoutDate = mPageCacheBean.checkOutDate;
            if (!TextUtils.isEmpty(checkInDate) || !TextUtils.isEmpty(checkoutDate)) {
                result = HotelGlobalDateCache.getInstance().hasDateChanged(mPageCacheBean.isUniversalCouponHotel(), checkInDate, checkoutDate);
            }
        }
        return result;
    }

    public void sendServiceWhenGlobalDateChange() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 20) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 20).accessFunc(20, new Object[0], this);
            return;
        }


    }

    public void updateCheckDate(int cityId, boolean onlyQuery) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 21) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 21).accessFunc(21, new Object[]{cityId, onlyQuery ? (byte) 1 : (byte) 0}, this);
            return;
        }


        // Without a page cache bean there is nothing to update.
        if (mPageCacheBean == null) {
            return;
        }

        String globalCheckInDate = HotelGlobalDateCache.getInstance().getCheckInDate(mPageCacheBean.isUniversalCouponHotel());
        String globalCheckOutDate = HotelGlobalDateCache.getInstance().getCheckOutDate(mPageCacheBean.isUniversalCouponHotel());


        //全局日期为空时，用当前页面的日期更新全局日期
        if (TextUtils.isEmpty(globalCheckInDate) && TextUtils.isEmpty(globalCheckOutDate)) {
            // Both global dates are empty, so the page's own dates are saved and pushed into the
            // global cache; cityId is not consulted in this branch.
            HotelInquireUtils.saveHotelUniformData(mPageCacheBean);
            HotelGlobalDateCache.getInstance().update(mPageCacheBean, "升级上来的入理日期为空");
        }


        else if (cityId > 0) {


            // With a positive cityId, the global check-in date is checked against the bean's own
            // city ID, not the cityId argument, together with its isTodayBeforeDawn flag.
            boolean dateValid = HotelDateUtil.checkDateValid(mPageCacheBean.getCityId(), globalCheckInDate, mPageCacheBean.isTodayBeforeDawn);

            // A valid global check-in means the page takes both global dates unchanged.
            if (dateValid) {
                mPageCacheBean.checkInDate = globalCheckInDate;
                mPageCacheBean.checkOutDate = globalCheckOutDate;
            } else {
                // An expired global date means check-in becomes the current hotel date for the
                // given cityId and location and check-out the day after. For example, a current
                // date of the 10th gives the 10th and the 11th, which are then written back to the
                // global cache.
                Calendar nightCalendar = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, onlyQuery, mPageCacheBean.latitude, mPageCacheBean.longitude);
                Calendar tomorrowCalendar = DateUtil.calculateCalendar(nightCalendar, Calendar.DATE, 1);
                String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(nightCalendar, 6);
                String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(tomorrowCalendar, 6);
                mPageCacheBean.checkInDate = checkInDate;
                mPageCacheBean.checkOutDate = checkOutDate;
                HotelGlobalDateCache.getInstance().update(mPageCacheBean, "日期过期");
            }
        } else {
            // A cityId of zero or less copies the global dates with no validity check.
            mPageCacheBean.checkInDate = globalCheckInDate;
            mPageCacheBean.checkOutDate = globalCheckOutDate;
        }
    }


    public void setCurrentPageData() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 22) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 22).accessFunc(22, new Object[0], this);
            return;
        }


    }


    /**
     * Page dates read by hasDateChanged and rewritten by updateCheckDate. It is null unless a
     * subclass sets it, and while null both methods leave it untouched.
     */
    protected HotelPageCacheBean mPageCacheBean;

    private HotelServiceTokenManger mTokenManger = new HotelServiceTokenManger();

    public void addToken(String token) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 23) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 23).accessFunc(23, new Object[]{token}, this);
            return;
        }

        // Empty tokens are ignored, as are calls made after removeTokens has set the manager to
        // null.
        if (!TextUtils.isEmpty(token) && mTokenManger != null) {
            mTokenManger.addToken(token);
        }
    }

    public void cancelToken(String token) {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 24) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 24).accessFunc(24, new Object[]{token}, this);
            return;
        }

        if (!TextUtils.isEmpty(token) && mTokenManger != null) {
            mTokenManger.cancelToken(token);
        }
    }


    public void removeTokens() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 25) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 25).accessFunc(25, new Object[0], this);
            return;
        }

        if (mTokenManger != null) {
            mTokenManger.cancelAllTokens();
            mTokenManger = null;
        }
    }

    /**
     * 子类须进行实现
     *
     * @return 写入htl-pageid cookie的页面ID
     */
    protected String getCookiePageID() {
        // Returns an empty string unless overridden. onCreate writes the result into the
        // htl-pageid cookie.
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 26) != null) {
            return (String) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 26).accessFunc(26, new Object[0], this);
        }

        return "";
    }


    /**
     * The base body is empty. The screenshot callback calls it for every accepted event, before
     * the listener is called.
     */
    public void setOnScreenShot() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 27) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 27).accessFunc(27, new Object[0], this);
            return;
        }


    }


    @Override
    public void onScreenShot() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 28) != null) {
            ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 28).accessFunc(28, new Object[0], this);
            return;
        }


    }

    @Override
    public Map<String, String> getWatchPageExtUserInfo() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 29) != null) {
            return (Map<String, String>) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 29).accessFunc(29, new Object[0], this);
        }

        return null;
    }

    @Override
    public float getWatchEdgeTopIgnore() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 30) != null) {
            return (float) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 30).accessFunc(30, new Object[0], this);
        }

        // Fixed top-edge value of 0.3, against 0.01 for the bottom edge below, unless overridden.
        return 0.3f;
    }

    @Override
    public float getWatchEdgeBottomIgnore() {
        if (ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 31) != null) {
            return (float) ASMUtils.getInterface("69f7d0233ddbbcf5e2d33ca3ce3e08ce", 31).accessFunc(31, new Object[0], this);
        }

        return 0.01f;
    }

}

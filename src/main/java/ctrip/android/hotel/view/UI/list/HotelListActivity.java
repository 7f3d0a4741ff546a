/*
 * Hosts a single hotel list fragment and forwards most calls and results to it. onCreate starts a
 * timing stat, then either adds a new fragment under the tag "hotel_list" or finds the one the
 * fragment manager restored. After that it installs a back stack listener, a one-shot idle handler
 * and the POI event callback, and checks whether the stored check-in date is still valid. Event
 * center callbacks add filter nodes to the fragment's cache bean and trigger a reload.
 * onActivityResult sends each result to a fragment method chosen by request code. Saved state
 * carries dates, city and source tag, which are written back into the cache bean on restore.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.basebusiness.activity.ActivityStack;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.monitor.timestat.TimeStat;
import ctrip.android.hotel.framework.monitor.timestat.TimeStatManager;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.ReflectUtils;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter;
import ctrip.android.hotel.view.UI.list.filter.animator.MapZoomLogger;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelSaveInstanceModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelTagBehindHotelNameData;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity holds only the fragment reference and the price map; filter, date and city state
 * live in the fragment's HotelListCacheBean.
 */
public class HotelListActivity extends BaseActivity {

    /**
     * Assigned in onCreate. After recreation it is whatever findFragmentByTag returns, which can
     * be null, so every forwarding method checks it first.
     */
    private HotelListFragment hotelListFragment;

    /**
     * These request codes are matched by the switch in onActivityResult; a result carrying any
     * other code gets no routing there.
     */
    public static final int sGoCitySelectCode = 4097;
    public static final int sAdultChildRoomQuantityRequestCode = 20481;
    public static final int sGoMapPageRequestCode = 20482;
    public static final int VIDEO_REQUEST_CODE = 8704;
    public static final int sUNIVERSAL_COUPON_CITY_SELECTED_CODE = 8706;

    /**
     * Public and keyed by string; nothing in this class adds entries. onDestroy passes it once to
     * HotelListUtils.logHistoryPriceInfo with page "list" and 0L.
     */
    public HashMap<String, RoomHistoryPriceLogInfo> historyPriceInfoMap =
            new HashMap<String, RoomHistoryPriceLogInfo>();

    @Override

    public void onCreate(Bundle savedInstanceState) {
        //性能监控 CodeStart
        TimeStat timeStat = TimeStat.getStat(this);
        // The stat starts before super.onCreate, so the measured span also covers the base
        // activity setup.
        timeStat.setCode("106266");
        timeStat.setStart();
        super.onCreate(savedInstanceState);
        //性能监控
        bindLifeCycleListener(new ActivityRenderTypeListener());
        HotelTagBehindHotelNameData.preLoadBitmap();
        // Only a fresh start creates the fragment. On recreation the manager has already restored
        // it, and running the replace again would swap out the restored instance and lose its
        // state.
        if (savedInstanceState == null) {
            hotelListFragment = new HotelListFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(android.R.id.content, hotelListFragment, "hotel_list");
            // commitAllowingStateLoss commits even if state has already been saved, at the cost
            // that this transaction may be missing from a later restore.
            fragmentTransaction.commitAllowingStateLoss();
        }else {
            // This uses the same tag as the replace above; if nothing was restored it yields null
            // and the forwarders fall back to their defaults.
            hotelListFragment = (HotelListFragment)getSupportFragmentManager().findFragmentByTag("hotel_list");
        }
        registerBackStackListener();
        installIdleHandler();

        registerPoiEvent();
        // Runs last and reads the cache bean through the fragment; it does nothing when the
        // fragment, the bean or its city is missing.
        checkDateExpired();
    }

    private void registerPoiEvent() {
        // Unregistering under the same id and tag first drops any callback left by an earlier
        // instance, so only this activity's callback is registered afterward.
        ActivityStack.setActivityID(this, HotelListActivity.class.getName());
        CtripEventCenter.getInstance().unregister("POI_EVENT_ID",
                "POI_TAG_NAME");
        CtripEventCenter.getInstance().register("POI_EVENT_ID",
                "POI_TAG_NAME",
                new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String tag, JSONObject data) {
                        // optString returns "" when "poiId" is absent, so key is never null; a
                        // missing id is compared and added as "".
                        String key = data.optString("poiId");
                        HotelListCacheBean bean = getHotelListCacheBean();
                        HotelListFragment.FilterResultCallback callback = getRefreshPageHandler();
                        if (bean != null && callback != null) {
                            boolean hasSameNodeSelected = false;
                            // If a selected leaf already carries this filterID, nothing is added
                            // and no reload happens. For example, with selected ids "A" and "B",
                            // the key "B" matches on the second node and the loop stops.
                            for (FilterNode node : bean.hotelCommonFilterRoot.getSelectedLeafNodes()) {
                                HotelCommonFilterItem item = node.getFilterViewModelRealData();
                                if (item != null) {
                                    if (item.data.filterID.equals(key)) {
                                        hasSameNodeSelected = true;
                                        break;
                                    }
                                }
                            }
                            if (hasSameNodeSelected) {
                                // no-op
                            } else {
                                // Otherwise a new item carrying only the id becomes a single node
                                // on the root, and onFilterApplied(null, null, "") reloads the
                                // list. This path runs on the thread that delivers the event,
                                // unlike the prime event, which posts to the UI thread.
                                HotelCommonFilterItem finalModel = new HotelCommonFilterItem();
                                finalModel.data.filterID = key;
                                FilterNode node = FilterUtils.makeSingleFilterNode(finalModel);
                                bean.hotelCommonFilterRoot.addSelectNode(node);
                                callback.onFilterApplied(null, null, "");
                            }
                        }
                    }
                });
    }

    /**
     * Counterpart of registerPoiEvent, called from onDestroy; it removes the stack entry and the
     * POI callback.
     */
    private void releaseActivity() {
        ActivityStack.removeActivity(this);
        CtripEventCenter.getInstance().unregister("POI_EVENT_ID",
                "POI_TAG_NAME");
    }

    private void installIdleHandler() {
        Looper mainLooper = getMainLooper();
        // The main looper's private mQueue field is read by reflection; if that yields null, no
        // idle handler is installed.
        MessageQueue messageQueue = (MessageQueue)ReflectUtils.getDeclaredFieldValue(mainLooper,
                ReflectUtils.getDeclaredField(mainLooper, "mQueue"));

        if (messageQueue != null) {
            // Runs when the main queue first goes idle after creation. Returning false removes the
            // handler, so the preload call to the bus happens at most once per activity.
            messageQueue.addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    Log.d("HotelListActivity", "idle called");
                    Bus.callData(HotelListActivity.this, "hotel_detail/preload_source", new Object[0]);
                    return false;
                }
            });
        }
    }

    private void registerPrimeEvent() {
        // Called on every onResume, so unregistering first keeps exactly one callback registered;
        // onDestroy unregisters it for good.
        CtripEventCenter.getInstance().unregister("LIST_PRIME_EVENT_ID",
                "rn_enjoymember_button");
        CtripEventCenter.getInstance().register("LIST_PRIME_EVENT_ID",
                "rn_enjoymember_button",
                new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String tag, final JSONObject data) {
                        // The work is posted to the UI thread because it changes the filter root
                        // and starts a list request.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty or missing "params" value is ignored.
                                String key = data.optString("params");
                                if (TextUtils.isEmpty(key)) {
                                    return;
                                }
                                HotelCommonFilterItem finalModel = new HotelCommonFilterItem();
                                finalModel.data.filterID = key;
                                // Unlike the POI path, the node is marked as a room filter, is
                                // built with justMakeFilterNode, and is not checked against the
                                // ids already selected.
                                finalModel.operation.isRoomFilter = true;
                                FilterNode node = FilterUtils.justMakeFilterNode(finalModel);
                                if (hotelListFragment != null) {
                                    HotelListCacheBean bean = hotelListFragment.getHotelListCacheBean();
                                    if (bean != null && bean.hotelCommonFilterRoot != null) {
                                        bean.hotelCommonFilterRoot.addSelectNode(node);
                                        // The request is sent directly through
                                        // sendHotelListService rather than through the refresh
                                        // callback the POI path uses.
                                        hotelListFragment.sendHotelListService();
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * This and the getters that follow forward to the fragment. Each returns null, 0 or false, or
     * does nothing, when the fragment is absent.
     */
    public PinnedHeaderListView getListView() {
        if(hotelListFragment != null){
            return hotelListFragment.getListView();
        }else
        return null;
    }

    public View getAnimationView(){
        if(hotelListFragment != null){
            return hotelListFragment.getLoadingLayout();
        }else
            return null;
    }

    public HotelListCacheBean getHotelListCacheBean() {
        if(hotelListFragment != null){
            return hotelListFragment.getHotelListCacheBean();
        }else
            return null;
    }

    public HotelListFragment.FilterResultCallback getRefreshPageHandler(){
        if(hotelListFragment != null){
            return hotelListFragment.mRefreshPageHandler;
        }else
            return null;
    }

    public HotelListAdapter getHotelListAdapter(){
        if(hotelListFragment != null){
            return hotelListFragment.getHotelListAdapter();
        }else
            return null;
    }

    /**
     * Without a fragment this returns 0, so a caller using it as a layout offset gets no offset.
     */
    public int getTopCommonBarHeight(){
        if(hotelListFragment != null){
            return hotelListFragment.getTopCommonBarHeight();
        }else
            return 0;
    }


    public HotelSectionedListAdapter getListSectionAdapterWrapper() {
        if(hotelListFragment != null){
            return hotelListFragment.getListSectionAdapterWrapper();
        }else
            return null;
    }

    public void goMapView(){
        if(hotelListFragment != null){
            hotelListFragment.goMapView();
        }
    }

    public void refreshTopFilterBar(){
        if(hotelListFragment != null){
            hotelListFragment.refreshTopFilterBar();
        }
    }

    public void loadMoreHotel(){
        if(hotelListFragment != null){
            hotelListFragment.loadMoreHotel();
        }
    }

    /**
     * Reads the fragment's mQuering field directly; without a fragment, callers see that no query
     * is running.
     */
    public boolean isServiceQuering(){
        if(hotelListFragment != null){
            return hotelListFragment.mQuering;
        }else
         return false;
    }

    /**
     * 注册回退栈变化监听器
     */
    private void registerBackStackListener() {
        if (getSupportFragmentManager() == null) {
            return;
        }
        // Fires on every back stack change but logs a page view only when the count drops to 0, so
        // returning from the last stacked fragment counts as a new view of the list.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager() == null) {
                    return;
                }
                int count = getSupportFragmentManager().getBackStackEntryCount();
                if (count == 0) {
                    logPageView();
                }
            }
        });
    }

    private void logPageView() {
        String pageCode = generatePageCode();
        // generatePageCode returns "" when there is no fragment, and in that case nothing is
        // logged.
        if (!StringUtil.isEmpty(pageCode)) {
            UBTLogUtil.logPageView(pageCode, createPageInfo(), getUBTOptionsMap());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are routed; a result carrying a code with no case is
        // ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2020:
                    if (hotelListFragment != null) {
                        // The depart date becomes the left selection and the arrive date the right
                        // one before the model is handed to onDataSynEvent.
                        Calendar left = (Calendar) data.getSerializableExtra("key_calendar_depart_date");
                        Calendar right = (Calendar) data.getSerializableExtra("key_calendar_arrive_date");
                        CtripCalendarSelectModel model = new CtripCalendarSelectModel();
                        model.leftSelectDate = left;
                        model.rightSelectDate = right;
                        hotelListFragment.onDataSynEvent(model);
                    }
                    break;
                case sGoCitySelectCode:
                    // Setting the extras class loader before reading the serializable lets the
                    // bundle find the class when it unparcels.
                    data.setExtrasClassLoader(HotelModelForCityList.class.getClassLoader());
                    HotelModelForCityList city = (HotelModelForCityList) data.getSerializableExtra("key_city_data");
                    if (city != null) {
                        if(hotelListFragment != null)
                            hotelListFragment.onCitySelected(city, (HotelCity) city.cityModel);
                    }
                    break;
                case VIDEO_REQUEST_CODE:
                    WiseHotelInfoViewModel hotelInfoViewModel = (WiseHotelInfoViewModel)data.getSerializableExtra("hotelInfoViewModel");
                    // The position defaults to 0 when the extra is absent.
                    int position = data.getIntExtra("position",0);
                    if(hotelListFragment != null){
                        hotelListFragment.gotoHotelDetailPage(position, hotelInfoViewModel);
                    }
                    break;
                case 4352:
                    FilterViewModelData model = (FilterViewModelData)data.getSerializableExtra("keyword");
                    // The category defaults to -1 when absent. The history is updated before the
                    // keyword is applied, and each step runs only when its extra is non-null.
                    int lastSearchCategory = data.getIntExtra("history_hotel_category", -1);
                    FilterSimpleDataModel filterModel = (FilterSimpleDataModel)data.getSerializableExtra("history_filter_data_model");
                    if (filterModel != null) {
                        hotelListFragment.updateKeywordHistory(lastSearchCategory, filterModel);
                    }
                    if (model != null) {
                        hotelListFragment.onKeywordSelected(model);
                    }
                    break;
                case 16385:
                    if (hotelListFragment != null)
                        hotelListFragment.onLoginSucess(data);
                    break;
                case sAdultChildRoomQuantityRequestCode:
                    if (hotelListFragment != null) {
                        hotelListFragment.onAdultChildRoomQuantitySelectFinish(data);
                    }
                    break;
                case sGoMapPageRequestCode:
                    if (hotelListFragment != null) {
                        hotelListFragment.handleMapPageResult(data);
                    }
                    break;
                // These two codes share one handler, which updates room quantity, then adult and
                // child data, then lets the fragment decide on a price change request, in that
                // order.
                case 4113:
                case 4117:
                    if (hotelListFragment != null) {
                        hotelListFragment.updateRoomQuantityFromIntent(data);
                        hotelListFragment.updateAdultChildDataFromIntent(data);
                        hotelListFragment.canSendPriceChangeService(data);
                    }
                    break;
                case sUNIVERSAL_COUPON_CITY_SELECTED_CODE:
                    data.setExtrasClassLoader(HotelCity.class.getClassLoader());
                    HotelCity selectedCity = (HotelCity) data.getSerializableExtra("universalCitySelected");
                    // A city is applied only with a positive id and a non-empty name; for example,
                    // cityID 0 or a blank name leaves the selection unchanged.
                    if (hotelListFragment != null && selectedCity != null && selectedCity.cityID > 0 && StringUtil.isNotEmpty(selectedCity.cityName)) {
                        hotelListFragment.onUniversalCouponCitySelected(selectedCity);
                    }
                    break;
            }
        }
        // This check is separate from the switch and applies to any request code: a cancel while
        // logged out closes the page, but only when the fragment reports isCrawler.
        if (resultCode == RESULT_CANCELED && !HotelUtils.isLogin()) {       /*取消登录*/
            if (hotelListFragment != null && hotelListFragment.isCrawler()) {
                finish();
            }
        }
    }

    /**
     * Ends the current page view, recomputes the code and stores it, then logs a new page view.
     * Unlike logPageView, it also calls setPageCode.
     */
    public void updatePageCode(){
        LogUtil.endPageView();
        String pageCode = generatePageCode();
        setPageCode(pageCode);
        if (!StringUtil.isEmpty(pageCode)) {
            UBTLogUtil.logPageView(pageCode, createPageInfo(), getUBTOptionsMap());
        }
    }

    @Override
    protected void onResume() {
        setPageCode(generatePageCode());
        // Exceptions from super.onResume are swallowed, so the session updates and the prime event
        // registration below still run.
        try {
            super.onResume();
        } catch (Exception e) {
        }
        logi("onResume>");
        // Clears "HotListPageSessionKey" and records this page's name on every resume; onDestroy
        // clears the key again.
        Session.getSessionInstance().removeAttribute("HotListPageSessionKey");
        Session.getSessionInstance().putAttribute("KEY_PAGE_NAME",HotelListActivity.class.getSimpleName());
        registerPrimeEvent();
    }

    private void checkDateExpired() {
        if (hotelListFragment != null) {
            HotelListCacheBean bean = hotelListFragment.getHotelListCacheBean();
            // The check runs only for a city id above 0. Validity depends on the city, the
            // check-in date and the before-dawn flag.
            if (bean != null && bean.cityModel != null && bean.cityModel.cityID > 0) {
                boolean isValidDate = HotelDoubleCalenarUtils.isValidDate(bean.cityModel.cityID, bean.checkInDate, bean.isTodayBeforeDawn);
                if (!isValidDate) {
                    // On an invalid date, a popup is shown and a trace is logged with both dates
                    // and the city id.
                    HotelUtils.popupDateErrors(this, null);
                    Map<String, Object> infoMap = new HashMap<String, Object>();
                    infoMap.put("checkindate", bean.checkInDate);
                    infoMap.put("checkoutdate", bean.checkOutDate);
                    infoMap.put("cityid", (bean.cityModel != null) ? bean.cityModel.cityID : 0);
                    HotelActionLogUtil.logTrace("o_hotel_date_expired", infoMap);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Adds "ui_appear" on every start, including returns from other screens, not only the
        // first display.
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_inquire_to_list").addEvent("ui_appear");
    }

    @Override
    public void finishCurrentActivity() {
        if (hotelListFragment != null) {
            // The fragment's onFinish runs before the base class finishes the activity.
            hotelListFragment.onFinish();
        }
        super.finishCurrentActivity();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hotelListFragment != null) {
            // On each pause, three steps run in order: allow a later price change request, trace
            // pyramid hotels, then log recommended hotel exposure. onDestroy logs the same
            // exposure again.
            hotelListFragment.setCanSendPriceChangePrice();
            hotelListFragment.tracePyramidHotel();
            HotelListCacheBean cacheBean = hotelListFragment.getHotelListCacheBean();
            HotelLogUtil.logRecommendHotelExposedTrace2(cacheBean, true, cacheBean.searchCompensationFilter);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // When fragments are stacked, the top entry's name is used as a fragment tag. Only a
            // fragment implementing HotelFragmentBackable is told about the back press, and
            // super.onKeyDown still runs afterward.
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 0) {
                FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(count - 1);
                Fragment fragment = fragmentManager.findFragmentByTag(backStackEntry.getName());
                if (fragment instanceof HotelFragmentBackable) {
                    ((HotelFragmentBackable) fragment).onBackPressed();
                }
            } else {
                HotelListFragment listFragment = getListFragment();
                // With nothing stacked, back is consumed only in big map status with list mode
                // shown, when the experiment for the hotel's region hits B. In that case the event
                // is traced, goMapView switches views, and the activity stays open.
                if (listFragment != null && listFragment.isBigMapStatus()) {
                    HotelListCacheBean cacheBean = getHotelListCacheBean();
                    if (cacheBean != null && cacheBean.isHotelListModeShowed) {
                        if (cacheBean.isOverseasHotel() ? HotelABTMaping.ABT_HTL_HDTHL.isHitB() : HotelABTMaping.ABT_HTL_DTHLB.isHitB()) {
                            UBTLogUtil.logDevTrace("c_htl_c_app_list_map_back", null);
                            listFragment.goMapView();
                            return true;
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns "" without a fragment; both page view loggers skip an empty code.
     */
    public String generatePageCode() {
        if (hotelListFragment != null)
            return hotelListFragment.generateListPageId();
        else
            return "";
    }

    @Override
    public Map<String, Object> createPageInfo() {
        Map<String, Object> map = new HashMap<>();
        if (hotelListFragment != null) {
            map.put("subchannel", hotelListFragment.getSourceTag());
            HotelListCacheBean bean = hotelListFragment.getHotelListCacheBean();
            if (bean != null) {
                map.put("hcityid", bean.getCityId());
            }
        }
        return map;
    }

    @Override
    public String getSubChannel() {
        // Falls back to the base class's sub-channel when no fragment exists.
        if (hotelListFragment != null) {
            return hotelListFragment.getSourceTag();
        } else {
            return super.getSubChannel();
        }
    }

    public void logListTrace(String name, Object params) {
        HotelActionLogUtil.logTrace(name, params);
    }


    @Override
    protected void onDestroy() {
        // The map state is logged as closed first, while the cache bean is still reachable through
        // the fragment.
        MapZoomLogger.INSTANCE.onMapStateChanged(false, getHotelListCacheBean());
        Session.getSessionInstance().removeAttribute("HotListPageSessionKey");
        CtripEventCenter.getInstance().unregister("LIST_PRIME_EVENT_ID", "rn_enjoymember_button");
        TimeStat.onDestroy(this);
        TimeStatManager.onDestroy(TimeStatManager.KEY_LIST_MAP_AUTO_SEARCH);

        // Pending fragment callbacks are removed before the activity is released and the final
        // logs are written.
        removeAllMessageCallBack();
        releaseActivity();
        HotelListUtils.logHistoryPriceInfo(historyPriceInfoMap, "list", 0L);
        if(hotelListFragment != null){
            HotelListCacheBean cacheBean = hotelListFragment.getHotelListCacheBean();
            if (cacheBean != null) {
                // Exposure is logged one last time before the compensation trace list is cleared,
                // so the cleared entries are already in that log.
                HotelLogUtil.logRecommendHotelExposedTrace2(cacheBean, true, cacheBean.searchCompensationFilter);
                cacheBean.traceCompensateHotelList.clear();
            }
        }
        super.onDestroy();
    }

    @Override
    public void clearTraceLogID() {
        if(hotelListFragment != null)
            hotelListFragment.clearServiceTraceLogId();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without the fragment, only the base state is written to outState.
        if(hotelListFragment == null)
            return;

        try {
            HotelListCacheBean cacheBean = hotelListFragment.getHotelListCacheBean();
            // Dates come from the global date cache, using the set chosen by the bean's universal
            // coupon flag, rather than from the bean's own date fields.
            String checkInDate = HotelGlobalDateCache.getInstance().getCheckInDate(cacheBean.isUniversalCouponMode);
            String checkOutDate = HotelGlobalDateCache.getInstance().getCheckOutDate(cacheBean.isUniversalCouponMode);
            HotelCity city = cacheBean.cityModel;
            String sourceTag = cacheBean.sourceTag;
            HotelSaveInstanceModel.HotelSaveInstanceBuilder builder =
                    new HotelSaveInstanceModel.HotelSaveInstanceBuilder();
            builder.buildCheckInDate(checkInDate)
                    .buildCheckOutDate(checkOutDate)
                    .buildCity(city)
                    .buildsourceFromTag(sourceTag);
            // Stored under "saveInstance". Any exception while building is logged, and then the
            // key is simply not written.
            outState.putSerializable("saveInstance", builder.build());
        }catch (Exception e){
            Log.e("HotelListActivity", "onSaveInstanceState", e);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            if(hotelListFragment == null)
                return;

            // Date validity is read from the fragment before the saved fields overwrite the bean,
            // and it decides whether a request is sent.
            boolean isUnValidCheckDate = hotelListFragment.isUnValidCheckDate();
            if (savedInstanceState != null) {
                HotelListCacheBean cacheBean = hotelListFragment.getHotelListCacheBean();
                // Only a HotelSaveInstanceModel under "saveInstance" is applied; any other value
                // leaves the bean unchanged.
                if(savedInstanceState.getSerializable("saveInstance") != null){
                    Serializable serializable = savedInstanceState.getSerializable("saveInstance");
                    if(serializable instanceof HotelSaveInstanceModel){
                        HotelSaveInstanceModel model = (HotelSaveInstanceModel)serializable;
                        if(cacheBean == null){
                            cacheBean = new HotelListCacheBean();
                        }
                        cacheBean.checkInDate = model.checkInDate;
                        cacheBean.checkOutDate = model.checkOutDate;
                        cacheBean.cityModel = model.city;
                        cacheBean.sourceTag = model.sourceFromTag;
                        // The before-dawn flag is recomputed from the restored check-in date, the
                        // restored city id and whether the bean is in universal coupon hotel mode.
                        cacheBean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(cacheBean.checkInDate, cacheBean.cityModel.cityID, cacheBean.isUniversalCouponHotel());
                        if(!isUnValidCheckDate) {
                            hotelListFragment.requestServiceFromRestoreSate();
                        }
                    }
                }
            }
            super.onRestoreInstanceState(savedInstanceState);
        }catch (Exception e){
            // no-op
        }
    }

    @Override
    public void setCurrentPageData() {
        if(hotelListFragment != null) {
            // Publishes the fragment's bean as the base class's page cache bean and stamps it with
            // the city id from its cityModel.
            mPageCacheBean = hotelListFragment.getHotelListCacheBean();
            if(mPageCacheBean!=null){
                mPageCacheBean.setCityId(hotelListFragment.getHotelListCacheBean().cityModel.cityID);
            }
        }
    }

    @Override
    public void sendServiceWhenGlobalDateChange() {
        if(hotelListFragment != null) {
            HotelLogUtil.e("bxy", "send list service!");
            // A global date change is handled by bringing the fragment to the front; the log line
            // says this sends the list service.
            hotelListFragment.onBringToFront();
        }
    }

    @Override
    public void addToken(String currentToken) {
        super.addToken(currentToken);
    }

    @Override
    protected String getCookiePageID() {
        // Always "list", whatever the fragment's state.
        return "list";
    }

    public HotelListFragment getListFragment() {
        return hotelListFragment;
    }

    public void removeAllMessageCallBack(){
        // Called from onDestroy so the fragment drops its pending callbacks before the activity is
        // released.
        if(hotelListFragment != null)
            hotelListFragment.removeCallBacks();
    }


    public void showLookListMapLoading() {
        if (hotelListFragment != null) {
            hotelListFragment.showLookListMapLoading();
        }
    }

    public void hideLookListMapLoading() {
        if (hotelListFragment != null) {
            hotelListFragment.hideLookListMapLoading();
        }
    }
    @Override
    public void onScreenShot() {
        if (hotelListFragment != null && hotelListFragment.getHotelListCacheBean() != null) {
            HotelLogUtil.e("setOnScreenShot", "list");
            // Screenshot tracing uses the current cache bean and runs only when both the fragment
            // and the bean exist.
            HotelLogUtil.traceHotelDetailScreenShot(hotelListFragment.getHotelListCacheBean());
        }
    }

    @Override
    public void setOnScreenShot() {
        // Registers this activity as the screenshot listener, so onScreenShot above receives the
        // events.
        setHotelScreenShotListener(this);
    }

    public int getFirstVisibleItem() {
        // -1 means no fragment and therefore no list position.
        if (hotelListFragment == null) return -1;
        return hotelListFragment.getFirstVisibleItem();
    }

    @Override
    public Map<String, String> getWatchPageExtUserInfo() {
        Map<String,String> info = new HashMap<>();
        // Both keys are added only when the bean and its city exist. For example, city 2 and a
        // domestic hotel give "cityid" "2" and "isoversea" "0"; otherwise the map is empty.
        if(hotelListFragment != null && hotelListFragment.getHotelListCacheBean() != null && hotelListFragment.getHotelListCacheBean().cityModel != null){
            info.put("cityid", "" +hotelListFragment.getHotelListCacheBean().cityModel.cityID);
            info.put("isoversea", hotelListFragment.getHotelListCacheBean().isOverseasHotel() ? "1" : "0");
        }
        return info;
    }

}

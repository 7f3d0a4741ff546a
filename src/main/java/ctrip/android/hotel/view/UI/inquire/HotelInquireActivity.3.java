package ctrip.android.hotel.view.UI.inquire;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.ab.HotelABTMemoryCache;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.increment.HotelMemoryCache;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.monitor.timestat.TimeStat;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelPageWakeUpTraceUtil;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.view.UI.detail.DetailIconPreloadManager;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager;
import ctrip.android.hotel.view.UI.list.coupon.background.CouponBackground;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelListParentSayData;
import ctrip.android.hotel.viewmodel.utils.HotelTagBehindHotelNameData;
import ctrip.android.view.h5.util.H5Global;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.VirtualLayoutManager;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelInquireActivity extends BaseActivity implements IOnTimeZoneChange,
        OnFragmentInteractionListener{
    private ViewGroup containerView;
    private TextView headerText;
    private View firstEntryView;
    private ImageView firstEntryIcon;
    private TextView firstEntryText;
    private View secondEntryView;
    private ImageView secondEntryIcon;
    private TextView secondEntryText;
    private View thirdEntryView;
    private ImageView thirdEntryIcon;
    private TextView thirdEntryText;
    private View fourthEntryView;
    public View rootView;
    private ModuleContext businessPresenter;
    private ModuleManager businessHolder;
    private HotelInquireMainCacheBean cacheBean;
    private boolean fromH5Page;
    private boolean hasChanged = false;
    private boolean hasInitialized = false;
    public boolean needRefresh = false;
    public boolean hasPreloaded = false;
    private boolean isFirstResume = true;
    private HotelInquireTabManager tabManager = new HotelInquireTabManager();
    private boolean hasLoggedInit = false;
    private boolean hasLoggedPageTime = false;
    private long createTime = 0L;
    long createTime2 = 0L;

    // badgeType 1 shows a red dot, 2 shows the given text as a badge, anything else hides it
    private void updateBadge(TextView view, int badgeType, String text) {
        // When an interface is returned for this method's index, the whole body is handed to it
        // and skipped. The same guard opens every method below.
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 20) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 20)
                    .accessFunc(20, new Object[]{view, Integer.valueOf(badgeType), text}, this);
            return;
        }
        if (view == null) {
            return;
        }
        // Zero and negative types hide the badge, and so does any type other than 1 or 2.
        if (badgeType <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText("");
        // Text is cleared before any branch, so a reused view never keeps an earlier badge's text.
        // The cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Type 1 is a 4dp red dot and ignores the text argument.
        if (badgeType == 1) {
            view.setVisibility(View.VISIBLE);
            layoutParams.width = DeviceUtil.getPixelFromDip(4.0F);
            layoutParams.height = DeviceUtil.getPixelFromDip(4.0F);
            view.setBackground(HotelDrawableUtils.build_solid_radius("#F5190A", 6.0F));
        } else if (badgeType == 2 && !TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = DeviceUtil.getPixelFromDip(12.0F);
            view.setText(text);
            view.setBackground(HotelDrawableUtils.build_solid_stroke_radius("#F5190A", 0.5F, "#ffffff", 6.0F, 6.0F,
                    6.0F, Character.isDigit(text.charAt(0)) ? 6.0F : 0.0F));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void initPadLayout() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 21) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 21).accessFunc(21, new Object[0], this);
            return;
        }
        // Only flex devices get the split layout; on other devices nothing here runs and the
        // right-hand views never exist.
        if (!HotelUtils.isFlexDeviceEnable()) {
            return;
        }
        findViewById(R.id.fragment_inquire_content).getLayoutParams().width = HotelUtils.getAdaptScreenWidth();
        findViewById(R.id.fragment_inquire_title).getLayoutParams().width = HotelUtils.getAdaptScreenWidth();
        ViewStub padRightStub = findViewById(R.id.viewStub_pad_right_hotel_inquire_content);
        // inflate() must come before the lookups below, because the right-hand views exist only
        // after it. After inflating, the stub is gone from the hierarchy, so a second call fails
        // at findViewById.
        padRightStub.inflate();
        findViewById(R.id.view_pad_right_hotel_inquire_content).getLayoutParams().width = HotelUtils.getAdaptScreenWidth();
        View placeholder = findViewById(R.id.pad_right_hotel_inquire_status_bar_placeholder);
        RelativeLayout.LayoutParams placeholderLayoutParams = (RelativeLayout.LayoutParams) placeholder.getLayoutParams();
        placeholderLayoutParams.height = DeviceUtil.getStatusBarHeight(this);
        placeholderLayoutParams.width = HotelUtils.getAdaptScreenWidth();
        placeholder.setLayoutParams(placeholderLayoutParams);
        RecyclerView recyclerView = findViewById(R.id.pad_right_hotel_inquire_recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        // businessPresenter must already be built by initPresenters(), or this dereference throws.
        businessPresenter.delegateAdapter = delegateAdapter;
        businessPresenter.recyclerView = recyclerView;
        recyclerView.setAdapter(delegateAdapter);
    }

    public void updateLoadingView() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 22) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 22).accessFunc(22, new Object[0], this);
            return;
        }
        View padRightLoadingView = findViewById(R.id.pad_right_hotel_inquire_loading_view);
        // Without the split layout the loading view is absent and this is a no-op. The spinner
        // stays visible while fallsInformationContentList is null or empty.
        if (padRightLoadingView != null && cacheBean != null) {
            padRightLoadingView.setVisibility(CollectionUtils.isListEmpty(cacheBean.fallsInformationContentList) ? View.VISIBLE : View.GONE);
        }
    }

    private void initPresenters() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 24) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 24).accessFunc(24, new Object[0], this);
            return;
        }
        // The cache bean is resolved first so the context below is created with a non-null bean
        // and filter root.
        cacheBean = getOrCreateCacheBean();
        hasChanged = isChanged();
        businessPresenter = new ModuleContext();
        businessPresenter.activity = this;
        businessPresenter.cacheBean = cacheBean;
        businessPresenter.fragmentManager = getSupportFragmentManager();
        businessHolder = new ModuleManager(businessPresenter);
        // ModuleManager receives the context before the context's own moduleManager field is set.
        businessPresenter.moduleManager = businessHolder;
    }

    private void initInquireData() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 25) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 25).accessFunc(25, new Object[0], this);
            return;
        }
        flushIncrement();
        HotelInquireUtils.clearCouponTipMap();
        HotelInquireUtils.preSetCommonFilterRoot(cacheBean);
        fetchWhiteCities();
    }

    private void unregisterEvents() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 26) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 26).accessFunc(26, new Object[0], this);
            return;
        }
        CtripEventCenter.getInstance().unregister("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_COMMENTMODAL_SHOULD_HIDE");
        CtripEventCenter.getInstance().unregister("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_COMMENTMODAL_SHOULD_SHOW");
    }

    private void preloadResources() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 27) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 27).accessFunc(27, new Object[0], this);
            return;
        }
        // Runs on a pool thread, not the UI thread. An exception from any step skips the steps
        // after it.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("2c629b3f5f973180d70754e57346297d", 1) != null) {
                    ASMUtils.getInterface("2c629b3f5f973180d70754e57346297d", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelBusinessUtils.addH5Interception();
                fetchIncrementData();
                preloadImages();
                HotelTagBehindHotelNameData.preLoadBitmap();
                HotelListParentSayData.Companion.preLoadBitmap();
                preloadSpecialOfferImage();
                CouponBackground.preloadImages();
                DetailIconPreloadManager.INSTANCE.preLoadDetailIcon();
            }
        });
    }

    private void fetchWhiteCities() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 28) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 28).accessFunc(28, new Object[0], this);
            return;
        }
        HotelInquireUtils.fetchWhiteCityIDs();
    }

    private void releaseFeatureCache() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 29) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 29).accessFunc(29, new Object[0], this);
            return;
        }
        InquireDataCache.getInstance().clear();
    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 30) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 30).accessFunc(30, new Object[0], this);
            return;
        }
        HotelLogUtil.e("apm-test.onResume.Begin", System.currentTimeMillis() - createTime2 + "ms");
        updatePageCode();
        super.onResume();
        if (!hasLoggedPageTime) {
            // createTime holds a start timestamp until this point, when it becomes the elapsed
            // time. The hasLoggedPageTime flag makes this a one-time conversion, so the trace is
            // sent only on the first resume. Example: 1250 ms elapsed is logged as "1.25" seconds.
            createTime = System.currentTimeMillis() - createTime;
            Map<String, Object> extras = new HashMap<>(1);
            double initTime = createTime;
            extras.put("time", "" + initTime / 1000.0);
            HotelActionLogUtil.logTrace("o_hotel_inquire_page_init_time", extras);
            hasLoggedPageTime = true;
        }
        requestLabelInfo();
        requestOrderDestination();
        HotelPageWakeUpTraceUtil.traceSearchFinalWakeupLog(cacheBean.guid, getPageCode());
        sendClearBrowseRecord();
        Session.getSessionInstance().removeAttribute("HotListPageSessionKey");
        Session.getSessionInstance().putAttribute("KEY_PAGE_NAME", HotelInquireActivity.class.getSimpleName());
        refreshCityTabs(cacheBean.cityModel);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("f9f87e1c0e35beae74b4bebbf0470361", 1) != null) {
                    ASMUtils.getInterface("f9f87e1c0e35beae74b4bebbf0470361", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelUtils.handleCitySwitchToast(HotelInquireActivity.this);
                removeBusinessModule();
            }
        });
        // Preloading runs at most once per activity instance, not on every resume.
        if (!hasPreloaded) {
            preloadResources();
            hasPreloaded = true;
        }
        if (cacheBean != null && cacheBean.isBackFromList) {
            // The flag is cleared before preloading, so the list service is preloaded once per
            // return from the list and not again on later resumes.
            cacheBean.isBackFromList = false;
            HotelInquireUtils.preLoadHotelListService(cacheBean);
        }
        isFirstResume = false;
        HotelLogUtil.e("apm-test.onResume.End", System.currentTimeMillis() - createTime2 + "ms");
    }

    private void checkDateValidity() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 31) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 31).accessFunc(31, new Object[0], this);
            return;
        }
        // Only runs when a real city is selected (cityID > 0). Otherwise no date check or expiry
        // log happens.
        if (cacheBean != null && cacheBean.cityModel != null && cacheBean.cityModel.cityID > 0) {
            if (!HotelDoubleCalenarUtils.isValidDate(cacheBean.cityModel.cityID, cacheBean.checkInDate, cacheBean.isTodayBeforeDawn)) {
                HotelUtils.popupDateErrors(this, null);
                Map<String, Object> extras = new HashMap<>();
                extras.put("checkindate", cacheBean.checkInDate);
                extras.put("checkoutdate", cacheBean.checkOutDate);
                extras.put("cityid", cacheBean.cityModel != null ? cacheBean.cityModel.cityID : 0);
                HotelActionLogUtil.logTrace("o_hotel_date_expired", extras);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 32) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 32).accessFunc(32, new Object[0], this);
            return;
        }
        Session.getSessionInstance().removeAttribute("HotListPageSessionKey");
        HotelBusinessUtils.removeH5Interception();
        TimeStat.onDestroy(this);
        super.onDestroy();
        // These caches are process-wide singletons, so they are emptied when this page is
        // destroyed.
        HotelMemoryCache.getInstance().clear();
        HotelABTMemoryCache.getInstance().clear();
        // Drops pending callbacks and messages so none run against the destroyed activity.
        clearMessageHandler();
        unregisterMainPage();
        Session.getSessionInstance().removeAttribute("KEY_PAGE_NAME");
        resetCityStrategy();
        unregisterEvents();
        releaseFeatureCache();
        CtripEventCenter.getInstance().unregister("HOTEL_NPS_SUBMITTED_SUCCESS", "HOTEL_NPS_SUBMITTED_SUCCESS");
        logServiceInfos();
        cancelAutoHideTimer();
        clearCookie();
        HotelCookieBusiness.clearTraveltypeCookie();
        HotelAdvancedFilterDataSource.getInstance().clearFilterDataChangeSet();
        clearAndCacheBean();
    }

    private void logServiceInfos() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 33) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 33).accessFunc(33, new Object[0], this);
            return;
        }
        try {
            if (HotelLogUtil.canLog()) {
                JSONObject serviceRoot = new JSONObject();
                JSONArray serviceList = new JSONArray();
                // Example output: {"serviceCount":2,"services":[{"a":"x"},{"b":"y"}]}. putOpt
                // skips a null key or value, so such an entry shows as {} but is still counted.
                for (Object o : HotelClientCommunicationUtils.sSendServiceInfos.entrySet()) {
                    Map.Entry<String, String> service = (Map.Entry) o;
                    JSONObject serviceItem = new JSONObject();
                    serviceItem.putOpt(service.getKey(), service.getValue());
                    serviceList.put(serviceItem);
                }
                serviceRoot.putOpt("serviceCount", serviceList.length());
                serviceRoot.putOpt("services", serviceList);
                HotelLogUtil.e("services", serviceRoot.toString());
            }
        } catch (Exception ignored) {
        }
    }

    private void clearMessageHandler() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 34) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 34).accessFunc(34, new Object[0], this);
            return;
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    private void setH5Callback() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 36) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 36).accessFunc(36, new Object[0], this);
            return;
        }
        // The callback string is handed to H5 only for pages opened from a URL with a non-empty
        // parameter.
        if (fromH5Page && cacheBean != null && !StringUtil.emptyOrNull(cacheBean.parameterFromH5Page)) {
            H5Global.setH5WebViewCallbackString(cacheBean.parameterFromH5Page);
        }
    }

    private void loadInquireData() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 37) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 37).accessFunc(37, new Object[0], this);
            return;
        }
        Intent intent = getIntent();
        // Defaults to false when the extra is absent. The value is also passed to the tab manager
        // and used later to restore the record.
        hasChanged = intent.getBooleanExtra("hotel_main_page_type", false);
        tabManager.saveHotelInquireTypeFromUrl(hasChanged);
        Uri uri = HotelUrlHandler.getUriFormActivity(this);
        cacheBean = new HotelInquireMainCacheBean();
        // Source precedence: the URL comes first, then intent extras, then the cached bean for the
        // default tab, and finally the saved record.
        if (uri != null) {
            cacheBean = HotelInquireMainSender.getInstance().sendGetHotelInquireFromUrl(uri);
            fromH5Page = true;
            HotelGlobalDateCache.getInstance().update(cacheBean, "hotel inquire url schema");
        } else if (!HotelInquireUtils.initInquireCacheBean(intent, cacheBean)) {
            int tabId = tabManager.getHotelInquireDefaultType();
            boolean isOversea = tabManager.isOverseaTab(tabId);
            long startTime = System.currentTimeMillis();
            // The cached bean is chosen by whether the default tab is the oversea one.
            cacheBean = getCachedBean(isOversea);
            if (cacheBean == null) {
                cacheBean = new HotelInquireMainCacheBean();
                boolean isAllInn = TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(cacheBean));
                // The restore is treated as oversea when hasChanged is set or the tab is oversea.
                // The third argument is the inverse of hasChanged.
                HotelInquireUtils.restoreHotelInquireRecordData(cacheBean,
                        (hasChanged || isOversea),
                        (!hasChanged),
                        isAllInn);
            }
            HotelLogUtil.e("apm-test.restoreHotelInquireRecordData", System.currentTimeMillis() - startTime + "ms");
            SearchIntentionHelper.applyIntentionCity(cacheBean, hasChanged);
        }
        HotelCity city = cacheBean.cityModel;
        // The time-zone gap is requested only for global cities with a positive id; the result
        // comes back through this activity's IOnTimeZoneChange.
        if (city.cityID > 0 && city.countryEnum == CityModel.CountryEnum.Global) {
            HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, "", "", this);
        }
        if (cacheBean == null) {
            cacheBean = new HotelInquireMainCacheBean();
        }

        // A filter root is guaranteed before preSetCommonFilterRoot and before the bean is
        // published to the session.
        if (cacheBean.hotelCommonFilterRoot == null) {
            cacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
        }
        HotelInquireUtils.preSetCommonFilterRoot(cacheBean);
        // The session holds this same bean object, so later changes made here are visible to its
        // other readers.
        Session.getSessionInstance().putAttribute("inquire_cache_bean", cacheBean);
        HotelPageWakeUpTraceUtil.traceSearchFristWakeupLog(cacheBean.guid);
    }

    HotelInquireMainCacheBean getOrCreateCacheBean() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 38) != null) {
            return (HotelInquireMainCacheBean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 38).accessFunc(38, new Object[0], this);
        }
        if (cacheBean == null) {
            cacheBean = new HotelInquireMainCacheBean();
        }
        // With a known city the filter root is built for that city; without one, the default root
        // is used. An existing root is kept.
        if (cacheBean.hotelCommonFilterRoot == null) {
            if (cacheBean.cityModel == null) {
                cacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
            } else {
                cacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, cacheBean.cityModel);
            }
        }
        // Applied on every call, even when the bean and its root already existed.
        HotelInquireUtils.preSetCommonFilterRoot(cacheBean);
        return cacheBean;
    }

    public void updatePageCode() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 39) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 39).accessFunc(39, new Object[0], this);
            return;
        }
        // With no bean yet, the previous page code is left unchanged.
        if (cacheBean == null) {
            return;
        }
        setPageCode(getPageId());
    }

    public void logPageView() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 40) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 40).accessFunc(40, new Object[0], this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // The previous page view is ended first, even when pageId turns out to be empty and no new
        // view is logged.
        LogUtil.endPageView();
        String pageId = getPageId();
        if (!StringUtil.isEmpty(pageId)) {
            UBTLogUtil.logPageView(pageId, createPageInfo(), getUBTOptionsMap());
        }
    }
}

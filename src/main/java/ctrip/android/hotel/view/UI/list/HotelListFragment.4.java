package ctrip.android.hotel.view.UI.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.HotelPageWakeUpTraceUtil;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeOtherSceneHelper;
import ctrip.android.hotel.dispatch.url.HotelUrlHandler;
import ctrip.android.hotel.model.model.DirectSearchRecommendCity;
import ctrip.android.hotel.model.model.HotelCommonFilterItem;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.RecommendCitiesAdapter;
import ctrip.android.hotel.view.UI.list.business.filter.CommercialFilterHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.common.tools.HotelGlobalDateCache;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Hotel list screen. listCacheBean holds the search state (city, dates, rooms, filters, session)
 * that the requests, logs and filter helpers read.
 */
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {

    private SectionedListAdapter.AdapterInfo secondarySectionInfo;
    private SectionedListAdapter.AdapterInfo tertiarySectionInfo;
    private ClickViewHolder clickViewHolder;
    private HotelListViewHelper listViewHelper;
    private CommercialFilterHelper commercialFilterHelper;
    private Uri pageUri;
    private HotelFilterHelper filterController;
    private InsertModuleController insertModuleHelper;
    private HotelInquireMainCacheBean inquireCacheBean;
    private PinnedHeaderListView listView;
    private HotelListAdapter2 listAdapter;
    private HotelListAdapter firstHotelAdapter;
    private HotelListAdapter secondHotelAdapter;
    private HotelListAdapter thirdHotelAdapter;
    private HotelListAdapter fourthHotelAdapter;
    private HotelListAdapter fifthHotelAdapter;
    private ArrayList<HotelListAdapter> hotelAdapters;
    private RecommendCitiesAdapter recommendCitiesAdapter;
    private SectionedListAdapter.AdapterInfo primarySectionInfo;
    /**
     * Default request type. onAttach sets 268435471 when it restores saved view data, and
     * sendHotelListService sets 268435468 before requesting.
     */
    private int requestType = 268435456;
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private boolean hasPendingRefresh = false;
    private boolean initialLoad = true;
    private boolean hasPendingFilter = false;
    private boolean couponRequested = false;
    private boolean isPageVisible = false;
    /**
     * Switched on in onResume and off in onPause.
     */
    private final ListRequestHelper listRequestHelper = new ListRequestHelper();
    private boolean isStateRestored = false;

    @Override
    public void onAttach(Activity paramActivity) {
        // When a handler is registered for this method's index, it runs instead of the body and
        // the method returns early. Every method below opens with the same guard under its own
        // index.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 22) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 22).accessFunc(22, new Object[]{paramActivity}, this);
            return;
        }
        super.onAttach(paramActivity);
        String str = HotelUrlHandler.getActionFormActivity(getActivity());
        this.pageUri = HotelUrlHandler.getUriFormActivity(getActivity());
        // A search action with a URI marks this as not the initial load. A search without a URI,
        // or any other action, restores saved view data if there is any. A search with neither
        // leaves the state untouched.
        if (("android.intent.action.SEARCH".equals(str))) {
            if (this.pageUri != null) {
                this.initialLoad = false;
                HotelPageWakeUpTraceUtil.traceListFristWakeupLog(this.pageUri);
            } else if (mViewData != null) {
                restoreListCacheBean();
                readNearbyIntent();
            }
        } else if (mViewData != null) {
            restoreListCacheBean();
            this.requestType = 268435471;
        } else {
            initProgressHelperState();
        }
        Intent localIntent = paramActivity.getIntent();
        if (localIntent != null) {
            hasPendingRefresh = localIntent.getBooleanExtra("ignore_city", false);
            // Written only when the activity has an intent. It is false only for a search launched
            // with a URI.
            Session.getSessionInstance().putAttribute("is_current_location", this.initialLoad);
            String str2 = localIntent.getStringExtra("distance_info");
            listCacheBean.extraDistanceInfo = str2;
        }
        // Must run after any restore has replaced listCacheBean and before the filter helper is
        // built, so that both see the final bean's dates and city.
        syncFilterRootDates();
        this.filterController = new HotelFilterHelper(this, listCacheBean, this.filterFinishListener);
        // Each attach gets a fresh session id, even when the bean came from restored data.
        createSession();
        // A missing remark gives false, the same as any value other than "1".
        this.couponRequested = "1".equals(HotelCacheableDB.instance().getRemarkSpecialOfferByID(156777));
        listCacheBean.isFirstWalkDriveDistance = true;

        // The host activity must be a HotelListActivity, or this cast fails.
        if (getActivity() != null) {
            ((HotelListActivity) getActivity()).setCurrentPageData();
        }
        loadCityZones();
    }

    /**
     * Stores a new random session id and mirrors it into the htl-sessionId cookie, which
     * syncSessionCookie later compares against.
     */
    public void createSession() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 23) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 23).accessFunc(23, new Object[0], this);
            return;
        }
        listCacheBean.setSessionId(UUID.randomUUID().toString());
        HotelCookieBusiness.updateCookie("htl-sessionId", listCacheBean.getSessionId());
        HotelLogUtil.e("Hotel_Session", "createSession()");
        HotelLogUtil.e("Hotel_Session.value", "PreSession = " + listCacheBean.getPreSessionId() + " Session = " + listCacheBean.getSessionId());
    }

    private void syncFilterRootDates() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 24) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 24).accessFunc(24, new Object[0], this);
            return;
        }
        listCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkInDate);
        listCacheBean.hotelCommonFilterRoot.setCheckOutDate(listCacheBean.checkOutDate);
        listCacheBean.hotelCommonFilterRoot.setCityModel(listCacheBean.cityModel);
    }

    /**
     * Reuses the existing inquire bean if there is one and keeps its filter root, unlike
     * initInquireCacheBean, which always builds a new bean.
     */
    private void copyToInquireBean() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 25) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 25).accessFunc(25, new Object[0], this);
            return;
        }
        if (this.inquireCacheBean == null) {
            this.inquireCacheBean = new HotelInquireMainCacheBean();
        }
        this.inquireCacheBean.checkInDate = listCacheBean.checkInDate;
        this.inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
        this.inquireCacheBean.setRoomQuantity(listCacheBean.getRoomQuantity());
        this.inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
    }

    /**
     * Replaces the list bean with the saved view data, then rebuilds the inquire bean from it.
     */
    private void restoreListCacheBean() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 26) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 26).accessFunc(26, new Object[0], this);
            return;
        }
        listCacheBean = (HotelListCacheBean) mViewData;
        initInquireCacheBean();
    }

    private void initInquireCacheBean() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 27) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 27).accessFunc(27, new Object[0], this);
            return;
        }
        this.inquireCacheBean = new HotelInquireMainCacheBean();
        this.inquireCacheBean.checkInDate = listCacheBean.checkInDate;
        this.inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
        this.inquireCacheBean.setRoomQuantity(listCacheBean.getRoomQuantity());
        this.inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
        HotelLogUtil.e("country_initInquireCacheBean", listCacheBean.isOverseasHotel() ? "2" : "1");
        // Each bean gets a city filter root from its own call, and only when it has none.
        if (this.inquireCacheBean.hotelCommonFilterRoot == null) {
            this.inquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, listCacheBean.cityModel);
        }
        if (listCacheBean.hotelCommonFilterRoot == null) {
            listCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, listCacheBean.cityModel);
        }
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 29) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 29).accessFunc(29, new Object[0], this);
            return;
        }
        this.listRequestHelper.setActive(true);
        if (this.insertModuleHelper != null) {
            this.insertModuleHelper.resume();
        }
        // A pending filter with a nearby-hotel inquire bean in the session takes priority. It is
        // applied before the null check below, so the fallback runs only if neither exists.
        if ((this.hasPendingFilter) && (Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel"))) {
            this.inquireCacheBean = ((HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean_for_nearby_hotel"));
        }
        if (this.inquireCacheBean == null) {
            initInquireCacheBean();
        }
        String str1 = HotelGlobalDateCache.getInstance().getCheckInDate();
        String str2 = HotelGlobalDateCache.getInstance().getCheckOutDate();
        // Dates are synced only when the inquire bean has both. The global date cache wins per
        // date. For example, a global check-in with an empty global check-out gives the list bean
        // that check-in plus the inquire bean's check-out.
        if ((!StringUtil.emptyOrNull(this.inquireCacheBean.checkInDate)) && (!StringUtil.emptyOrNull(this.inquireCacheBean.checkOutDate))) {
            listCacheBean.isTodayBeforeDawn = this.inquireCacheBean.isTodayBeforeDawn;
            listCacheBean.checkInDate = (!TextUtils.isEmpty(str1) ? str1 : this.inquireCacheBean.checkInDate);
            listCacheBean.checkOutDate = (!TextUtils.isEmpty(str2) ? str2 : this.inquireCacheBean.checkOutDate);
            listCacheBean.setRoomQuantity(this.inquireCacheBean.getRoomQuantity());
            if (HotelUtils.isNewAdultChild(this.inquireCacheBean.isOverseasHotel())) {
                listCacheBean.setRoomQuantity(this.inquireCacheBean.getRoomQuantity());
            }
            // The inquire bean is overwritten only when both global dates are present, so a single
            // global date never reaches it.
            if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2))) {
                this.inquireCacheBean.checkInDate = str1;
                this.inquireCacheBean.checkOutDate = str2;
            }
        }
        updateOverseaFilterVisibility();
        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }
        // In total-price mode the price filter is recomputed from the current stay length.
        if (listCacheBean.viewTotalPriceType == 2) {
            FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
            int i1 = HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
            FilterUtils.handleTotalPrice(1, i1, listCacheBean.hotelCommonFilterRoot, 0);
        }
        // The cache bean is brought up to date above, before super.onResume() and the logging,
        // request and filter calls that follow read it.
        super.onResume();
        logListTrace2();
        syncSessionCookie();
        refreshListView();
        checkTravelToastForFilter();
        syncFilterRootFromCache();
        // Consumes the flag set by canSendPriceChangeService. The helper clears it afterwards.
        sendPriceChangeService();
        // Runs at most once for each time isPageVisible is set.
        sendRecommendFilterService();
        if (this.clickViewHolder != null) {
            this.clickViewHolder.resume();
        }
        scheduleDelayedRequest();
        if (this.clickViewHolder.refreshHelper != null) {
            this.clickViewHolder.refreshHelper.refresh();
        }
    }

    /**
     * Takes the child count from the list bean's root but checks child scenery against the given
     * root. Unlike checkTravelToastForFilter, it has no new-customer fallback.
     */
    private void checkTravelParentToast(HotelCommonAdvancedFilterRoot paramHotelCommonAdvancedFilterRoot) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 30) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 30).accessFunc(30, new Object[]{paramHotelCommonAdvancedFilterRoot}, this);
            return;
        }
        int childSelectNum = 0;
        // No child-age root means a child count of 0.
        if (listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age") != null) {
            childSelectNum = ((HotelAdultChildFilterRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age")).childSelectCount();
        }
        // This condition guarantees that one branch below matches, so the tip id is never 0.
        // Travel purpose takes precedence over parenting.
        if ((!HotelUtils.isHotelTravelParentingToastClicked((CtripBaseActivity) getActivity())) && (HotelUtils.isHitCJGLTest(listCacheBean.isOverseasHotel())) && ((HotelUtils.isTravelPurpose()) || (HotelUtils.isParentingPurpose()) || (childSelectNum > 0) || (SharedUtils.isChildSceneryHotel(paramHotelCommonAdvancedFilterRoot))) && (HotelUtils.isNeedShowHotelListTravelParentToast())) {
            int i1 = 0;
            if (HotelUtils.isTravelPurpose()) {
                i1 = 154030;
            } else if ((HotelUtils.isParentingPurpose()) || (childSelectNum > 0) || (SharedUtils.isChildSceneryHotel(paramHotelCommonAdvancedFilterRoot))) {
                i1 = 154031;
            }
            showTravelParentingTip(i1);
        }
    }
    private void checkTravelToastForFilter() {
            if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 31) != null) {
                ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 31).accessFunc(31, new Object[0], this);
                return;
            }
            int childSelectNum = 0;
            if (listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age") != null) {
                childSelectNum = ((HotelAdultChildFilterRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age")).childSelectCount();
            }
            if ((!HotelUtils.isHotelTravelParentingToastClicked((CtripBaseActivity) getActivity())) && (HotelUtils.isHitCJGLTest(listCacheBean.isOverseasHotel())) && ((HotelUtils.isTravelPurpose()) || (HotelUtils.isParentingPurpose()) || (childSelectNum > 0) || (SharedUtils.isChildSceneryHotel(listCacheBean.hotelCommonFilterRoot))) && (HotelUtils.isNeedShowHotelListTravelParentToast())) {
                int i1 = 0;
                if (HotelUtils.isTravelPurpose()) {
                    i1 = 154030;
                } else if ((HotelUtils.isParentingPurpose()) || (childSelectNum > 0) || (SharedUtils.isChildSceneryHotel(listCacheBean.hotelCommonFilterRoot))) {
                    i1 = 154031;
                }
                showTravelParentingTip(i1);
            } else {
                showNewCustomerTip();
            }
    }
    private void sendRecommendFilterService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 32) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 32).accessFunc(32, new Object[0], this);
            return;
        }
        if (isPageVisible) {
            boolean b1;
            // Overseas lists always qualify. Domestic lists qualify only in the B group of the
            // experiment.
            if (listCacheBean.isOverseasHotel()) {
                b1 = true;
            } else {
                b1 = HotelABTMaping.ABT_HOD_SXXTJ.isHitB();
            }
            if (b1) {
                // A recommend request is preferred over a cancel request. The flag is cleared
                // below even when neither is sent.
                if (listCacheBean.canSendRecommendFilterService()) {
                    requestInsertBanner(true);
                } else if (listCacheBean.canSendCancelRecommnedFilterService()) {
                    requestInsertBanner(false);
                }
            }
            isPageVisible = false;
        }
    }


    @Override
    public void onPause() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 33) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 33).accessFunc(33, new Object[0], this);
            return;
        }
        this.listRequestHelper.setActive(false);
        if (this.clickViewHolder != null) {
            this.clickViewHolder.pause();
        }
        super.onPause();
    }

    private void syncSessionCookie() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 34) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 34).accessFunc(34, new Object[0], this);
            return;
        }
        String str = HotelCookieBusiness.getCookie("htl-sessionId");
        // Nothing happens when the cookie is empty or already matches, ignoring case. For example,
        // cookie "x" and bean id "y" end as htl-sessionId "y" and htl-pressionId "x".
        if ((!TextUtils.isEmpty(str)) && (listCacheBean != null) && (!str.equalsIgnoreCase(listCacheBean.getSessionId()))) {
            HotelCookieBusiness.updateCookie("htl-sessionId", listCacheBean.getSessionId());
            HotelCookieBusiness.updateCookie("htl-pressionId", str);
        }
    }

    public void sendHotelListService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 35) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 35).accessFunc(35, new Object[0], this);
            return;
        }
        this.requestType = 268435468;
        requestService();
    }


    public HotelListCacheBean getHotelListCacheBean() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 36) != null) {
            return (HotelListCacheBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 36).accessFunc(36, new Object[0], this);
        }
        return listCacheBean;
    }

    /**
     * Only records the flag. With no activity or a null intent the flag is left unchanged, and an
     * intent without the extra sets it to false.
     */
    public void canSendPriceChangeService(Intent paramIntent) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 37) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 37).accessFunc(37, new Object[]{paramIntent}, this);
            return;
        }
        if ((getActivity() == null) || (paramIntent == null)) {
            return;
        }
        boolean b = false;
        if (paramIntent.hasExtra("isPriceChange")) {
            b = paramIntent.getBooleanExtra("isPriceChange", false);
        }
        listCacheBean.canSendPriceChangePrice = b;
    }

    private void sendPriceChangeService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 38) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 38).accessFunc(38, new Object[0], this);
            return;
        }
        boolean b1;
        if (listCacheBean != null) {
            b1 = listCacheBean.canSendPriceChangePrice;
        } else b1 = false;
        if (b1) {
            // The helper receives the list view, adapter and handler, so this runs after the view
            // setup that assigns them.
            new HotelListPriceChangeOtherSceneHelper(listCacheBean, this.listView, this.listAdapter, this.uiHandler).sendListPriceChangeService();
        }
        if (listCacheBean != null) {
            listCacheBean.canSendPriceChangePrice = false;
        }
    }

    public void logPageValue() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 39) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 39).accessFunc(39, new Object[0], this);
            return;
        }
        // Page views are logged only while the fragment is not hidden.
        if (!isHidden()) {
            HashMap localHashMap = new HashMap<>();
            localHashMap.put("Description", PageDescription);
            CtripActionLogUtil.logPage(generateListPageId(), localHashMap);
        }
    }

    private void logListTrace2() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 40) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 40).accessFunc(40, new Object[0], this);
            return;
        }
        HotelListActivity localHotelListActivity = (HotelListActivity) getActivity();
        String str2 = "o_hotel_inland_list_basic";
        // The basic trace goes under the oversea key for overseas lists and under the inland key
        // otherwise. Both traces are skipped when there is no activity.
        if (listCacheBean.isOverseasHotel()) {
            str2 = "o_hotel_oversea_list_basic";
        }
        if (localHotelListActivity != null) {
            localHotelListActivity.logListTrace("o_hotel_list_trace", SharedUtils.traceHotelListLog(listCacheBean));
            localHotelListActivity.logListTrace(str2, HotelLogUtil.logBasicTrace(listCacheBean));
        }
    }
    private void handleNoResultIntent(Intent intent) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 41) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 41).accessFunc(41, new Object[]{intent}, this);
            return;
        }
        DirectSearchRecommendCity directSearchRecommendCity = (DirectSearchRecommendCity) intent.getSerializableExtra("no_result_and_change_city");
        intent.getBooleanExtra("no_result_is_match_city", false);
        boolean isFromAssociation = intent.getBooleanExtra("isFromAssociation", false);
        // Everything below runs only when the intent carries a recommended city.
        if (directSearchRecommendCity != null) {
            listCacheBean.isNewNoResultStyle = true;
            listCacheBean.isFromAssociation = isFromAssociation;
            listCacheBean.cityModel = HotelDBUtils.getCityModelByCityId(directSearchRecommendCity.cityID);
            listCacheBean.cityModel.cityID = directSearchRecommendCity.cityID;
            listCacheBean.cityModel.cityName = directSearchRecommendCity.cityName;
            // The domestic flag selects the country: true gives Domestic, false gives Global.
            listCacheBean.cityModel.countryEnum = (directSearchRecommendCity.isDomestic ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global);
            if (intent.hasExtra("enterType")) {
                listCacheBean.enterType = ((HotelInquireMainCacheBean.HotelListEnterType) intent.getSerializableExtra("enterType"));
            }
            if (intent.hasExtra("isFromLocation")) {
                listCacheBean.isFromLocation = intent.getBooleanExtra("isFromLocation", listCacheBean.isFromLocation);
            }
            // Without an inquire filter root, the list bean keeps its old filter root and only its
            // city model changes.
            if (this.inquireCacheBean.hotelCommonFilterRoot != null) {
                // The inquire root's city is cloned, and the new root is built on the clone before
                // its id, name and country are set.
                HotelCity city = (HotelCity) new Cloner().clone(this.inquireCacheBean.hotelCommonFilterRoot.getCityModel());
                listCacheBean.hotelCommonFilterRoot = new HotelCommonAdvancedFilterRoot(city);
                listCacheBean.hotelCommonFilterRoot.setCityModel(city);
                HotelCity cityModel = listCacheBean.hotelCommonFilterRoot.getCityModel();
                cityModel.cityID = directSearchRecommendCity.cityID;
                cityModel.cityName = directSearchRecommendCity.cityName;
                cityModel.countryEnum = (directSearchRecommendCity.isDomestic ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global);
                FilterGroup filterGroup = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                HotelCommonFilterItem filterItem;
                // A filter node passed in the intent is used as is. Otherwise a keyword item of
                // type "30" is built, for example keyword "beach" gives filterID "30|beach".
                if (intent.hasExtra("no_result_filter_node") && intent.getSerializableExtra("no_result_filter_node") instanceof HotelCommonFilterItem) {
                    filterItem = (HotelCommonFilterItem) intent.getSerializableExtra("no_result_filter_node");
                } else {
                    filterItem = new HotelCommonFilterItem();
                    filterItem.data.title = directSearchRecommendCity.keyword;
                    filterItem.data.type = "30";
                    filterItem.data.filterID = "30|" + directSearchRecommendCity.keyword;
                    filterItem.data.value = directSearchRecommendCity.keyword;
                }
                filterGroup.addSelectNode(FilterUtils.justMakeFilterNode(filterItem));
                // The adult and child selection is copied from the inquire root onto the rebuilt
                // list root, which otherwise would not carry it.
                FilterUtils.restoreAdultChildValue(this.inquireCacheBean.hotelCommonFilterRoot, listCacheBean.hotelCommonFilterRoot);
            }
            HotelLogUtil.e("county_handleNoResultData", listCacheBean.isOverseasHotel() ? "2" : "1");
        }

    }
}

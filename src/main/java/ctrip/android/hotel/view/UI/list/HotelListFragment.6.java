package ctrip.android.hotel.view.UI.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.messagepush.HotelClearPushMessageHelper;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeStayHelper;
import ctrip.android.hotel.common.preloadroomlist.HotelRoomPriceListPreloadManager;
import ctrip.android.hotel.dispatch.url.HotelStaticUrlManager;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.detail.HotelUserEncourageUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.BottomHeaderAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.ExtraHeaderAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.HeaderManager;
import ctrip.android.hotel.view.UI.list.adapter.header.SectionHeaderView;
import ctrip.android.hotel.view.UI.list.commercial.filter.CommercialFilterHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DragHandler;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * List page for hotels. It keeps the page state in listCacheBean and the inquiry state in
 * inquireCacheBean, and on finish it copies list state back into the inquiry. Each method first
 * checks for an override registered under its key and index; when one exists, the call goes there
 * and the body is skipped.
 */
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {

    private HotelInquireMainCacheBean inquireCacheBean;
    private Uri pageUri;
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    // initial request type
    private int requestType = 268435456;

    private HotelListPageHelper cityStrategyHelper;

    private CtripLoadingLayout loadingLayout;
    private SectionedListAdapter.AdapterInfo adapterInfo;
    private SectionedListAdapter.AdapterInfo extraAdapterInfo;
    private boolean hasPendingFilterChange = false;

    private HeaderManager headerManager;
    private ExtraHeaderAdapter extraHeaderAdapter;
    private SectionHeaderView sectionHeaderView;
    private BottomHeaderAdapter bottomHeaderAdapter;
    private HotelFilterBarParentHolder filterBarParentHolder;
    private HorizontalScrollView filterScrollView;
    private PinnedHeaderListView listView;
    private HotelListAdapter defaultListAdapter;
    private InsertModuleController insertModuleHelper;

    private DraggableLayout draggableLayout;
    private TextView pullHintText;
    private ImageView backImageView;
    private CommercialFilterHelper commercialFilterHelper;
    private LinearLayout bottomLayout;

    private HotelListPriceChangeStayHelper priceChangeStayHelper;

    private CityStrategyHelper clickViewHolder;

    private LinearLayout bottomLayout2;

    /**
     * onFilterReset reports cleared filters; onFilterResult passes on the chosen filter root, city
     * and source tag.
     */
    public interface FilterResultCallback {
        void onFilterReset();

        void onFilterResult(HotelCommonAdvancedFilterRoot filterRoot, HotelCity city, String source);
    }

    /**
     * Picks the title layout and status-bar style from the four city-strategy flags. FourCity is
     * tested first in both chains below, so it wins when several flags are set.
     */
    private void initViews(View mView) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 60) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 60).accessFunc(60, new Object[]{mView}, this);
            return;
        }

        // Kept ahead of every read of the isHitCityStrategy flags below.
        refreshCityStrategyState();

        // The title helper is told whether any strategy is hit; only the plain branch passes
        // false.
        clickViewHolder = new CityStrategyTitleHelper(listCacheBean.isHitCityStrategyForFourCity
                || listCacheBean.isHitCityStrategyForRecreation || listCacheBean.isHitCityStrategyForSanya
                || listCacheBean.isHitCityStrategyNewVersion);
        // Both bars start hidden. Each branch below shows only the one it uses: the header bar in
        // the plain status-bar branch, the top background in the plain layout branch.
        View headerBar = mView.findViewById(906559584);
        View topBackgroundLayout = mView.findViewById(906559579);
        if (topBackgroundLayout != null) {
            topBackgroundLayout.setVisibility(View.GONE);
            topBackgroundLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        if (headerBar != null) {
            headerBar.setVisibility(View.GONE);
        }
        if (listCacheBean.isHitCityStrategyForFourCity) {
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), false);
        } else if (listCacheBean.isHitCityStrategyForRecreation || listCacheBean.isHitCityStrategyForSanya || listCacheBean.isHitCityStrategyNewVersion) {
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setLightStatuBar(getActivity());
        } else {
            // Light status-bar icons need API 23, so white with dark icons is set only there. API
            // 21 and 22 get the gray-title style, and older versions keep the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
                CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
            }
            if (headerBar != null) {
                headerBar.setVisibility(View.VISIBLE);
            }
        }
        // Runs after every branch, whichever style was applied.
        CtripStatusBarUtil.removeStatusBarView(getActivity());

        if (listCacheBean.isHitCityStrategyForFourCity) {
            // A ViewStub can inflate only once and then leaves the hierarchy, so a second lookup
            // returns null; the null check skips the whole block then.
            ViewStub viewStub = (ViewStub) mView.findViewById(906560060);
            if (viewStub != null) {
                View awardLayer = viewStub.inflate();
                clickViewHolder.bindStrategyLayout(awardLayer);
                HashMap<String, Object> param = new HashMap<>();
                param.put("subtab", "oversea");
                // cityModel must be non-null here.
                param.put("cityid", listCacheBean.cityModel.cityID);
                HotelActionLogUtil.logTrace("htl_list_awards_show", param);
            }
        } else if (listCacheBean.isHitCityStrategyForSanya) {
            View sanya_city_layout = mView.findViewById(906559685);
            if (sanya_city_layout != null) {
                sanya_city_layout.setVisibility(View.VISIBLE);
                clickViewHolder.bindStrategyLayout(sanya_city_layout);
            }
        } else if (listCacheBean.isHitCityStrategyForRecreation) {
            View recreation_city_layout = mView.findViewById(906560058);
            if (recreation_city_layout != null) {
                recreation_city_layout.setVisibility(View.VISIBLE);
                clickViewHolder.bindStrategyLayout(recreation_city_layout);
            }
        } else if (listCacheBean.isHitCityStrategyNewVersion) {
            View city_title_statagy_layout = mView.findViewById(906560059);
            if (city_title_statagy_layout != null) {
                // Both bottom layouts are assigned only in this branch and stay null otherwise.
                bottomLayout2 = (LinearLayout) city_title_statagy_layout.findViewById(906559683);
                bottomLayout = (LinearLayout) city_title_statagy_layout.findViewById(906559684);
                HotelUtils.setViewVisiblity(city_title_statagy_layout, listCacheBean.isHitCityStrategyNewVersion);
                clickViewHolder.bindStrategyLayout(city_title_statagy_layout);
            }
            if (filterScrollView != null) {
                filterScrollView.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            if (topBackgroundLayout != null) {
                topBackgroundLayout.setVisibility(View.VISIBLE);
            }
            clickViewHolder.bindStrategyLayout(topBackgroundLayout);
        }
        // titleView is read only after both bind calls. It stays disabled while the click listener
        // is attached.
        clickViewHolder.bindRootView(mView);
        clickViewHolder.titleView.setEnabled(false);
        clickViewHolder.setOnClickListener(headerClickListener);
        clickViewHolder.updateTitleBar(getActivity(), listCacheBean);
    }

    /**
     * Does nothing before initViews has created the helper or while the fragment is detached.
     */
    public void refreshTitleBar() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 61) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 61).accessFunc(61, new Object[0], this);
            return;
        }
        if (clickViewHolder != null && getActivity() != null) {
            clickViewHolder.updateTitleBar(getActivity(), listCacheBean);
        }
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 62) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 62).accessFunc(62, new Object[0], this);
            return;
        }
        super.onDestroyView();
        // Both helpers must be non-null by the time the view is destroyed.
        cityStrategyHelper.release();
        priceChangeStayHelper.removeCallback();
        // These session entries belong to this list page. They are removed so a later page does
        // not read leftover values.
        if (Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel")) {
            Session.getSessionInstance().removeAttribute("inquire_cache_bean_for_nearby_hotel");
        }
        if (Session.getSessionInstance().hasAttribute("favorite_status")) {
            Session.getSessionInstance().removeAttribute("favorite_status");
        }
        if (Session.getSessionInstance().hasAttribute("collection_hotel_id")) {
            Session.getSessionInstance().removeAttribute("collection_hotel_id");
        }
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 63) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 63).accessFunc(63, new Object[0], this);
            return;
        }
        // Unregistered before teardown so no bus event reaches the fragment while its parts are
        // being destroyed.
        CtripEventBus.unregister(this);
        super.onDestroy();
        if (uiHandler != null) {
            // A null token removes every pending callback and message on the handler.
            uiHandler.removeCallbacksAndMessages(null);
        }
        HotelRoomPriceListPreloadManager.getInstance().cancelAllSenderTask();
        unregisterPriceChangePush();
        if (insertModuleHelper != null) {
            insertModuleHelper.destroy();
        }
        if (clickViewHolder != null) {
            clickViewHolder.destroy();
        }
    }

    private void tracePyramidHotelIfFirstPage() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 64) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 64).accessFunc(64, new Object[0], this);
            return;
        }
        // Only page index 1 is traced; later pages skip it.
        if (listCacheBean != null && listCacheBean.currentpageIndex == 1) {
            tracePyramidHotel();
        }
    }

    public void setCanSendPriceChangePrice() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 65) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 65).accessFunc(65, new Object[0], this);
            return;
        }
        if (listCacheBean != null) {
            // Only ever set to true here.
            listCacheBean.canSendPriceChangePrice = true;
        }
    }

    public void tracePyramidHotel() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 66) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 66).accessFunc(66, new Object[0], this);
            return;
        }
        // Nothing is traced when the list is missing or empty.
        if (listCacheBean == null || listCacheBean.hotelList == null || listCacheBean.hotelList.isEmpty()) {
            return;
        }
        HotelListTracer tracer = new HotelListTracer();
        boolean isForeign = listCacheBean.isOverseasHotel();
        String sessionId = HotelCookieBusiness.getCookie("htl-sessionId");
        String pressionId = HotelCookieBusiness.getCookie("htl-pressionId");
        // Missing cookies are passed as "" so the tracer never gets null.
        tracer.setTraceData(TextUtils.isEmpty(sessionId) ? "" : sessionId,
                TextUtils.isEmpty(pressionId) ? "" : pressionId,
                listCacheBean.hotelList, isForeign, listCacheBean.traceIDTraceLog);
        tracer.traceHotelList(listCacheBean.hotelList);
    }

    public void onFinish() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 67) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 67).accessFunc(67, new Object[0], this);
            return;
        }
        // Syncing and the association restore are exclusive. The association restore runs only for
        // the new no-result style.
        if (!listCacheBean.isNewNoResultStyle) {
            syncCacheBeanFromInquire();
        } else if (listCacheBean.isFromAssociation) {
            restoreFilterFromAssociation();
        }
        // Runs after the sync. The sync hands the same filter root object to inquireCacheBean, so
        // clearing the price group here also clears it there.
        if (listCacheBean.viewTotalPriceType == 2) {
            toggleTotalPriceMode();
            FilterUtils.clearPriceGroup(listCacheBean.hotelCommonFilterRoot);
        }
        FilterUtils.clearDistanceUserAction(listCacheBean.hotelCommonFilterRoot);

        // The result and the cached bean for the map page are published only while the activity is
        // still alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (listCacheBean != null) {
                Session.getSessionInstance().putAttribute("hotel_list_map_cache_bean", listCacheBean);
                Intent resultIntent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
            }
        }
        sendClearBrowseRecord();
        // The constant is the receiver, so a null sourceTag is safe. Both beans are blanked so the
        // hour-room entry does not carry into the next search.
        if ("hotel_app_hourroom_entry".equalsIgnoreCase(listCacheBean.sourceTag)
                || "hotel_hotsale_hourroom_entry".equalsIgnoreCase(listCacheBean.sourceTag)) {
            HotelCookieBusiness.clearHourRoomCookie();
            listCacheBean.sourceTag = "";
            inquireCacheBean.sourceTag = "";
        }
    }

    /**
     * 清除浏览记录
     */
    private void sendClearBrowseRecord() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 68) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 68).accessFunc(68, new Object[0], this);
            return;
        }
        // Clear type is set even when no request follows.
        if (inquireCacheBean != null) {
            inquireCacheBean.clearType = 1;
        }
        ArrayList<String> sessionIds = new ArrayList<>(2);
        // At most one id is added; with an empty session id no request is sent.
        if (!TextUtils.isEmpty(listCacheBean.getSessionId())) {
            sessionIds.add(listCacheBean.getSessionId());
        }
        if (sessionIds.size() > 0) {
            HotelClearPushMessageHelper helper = new HotelClearPushMessageHelper(2, sessionIds);
            helper.sendClearBrowseRecordService();
        }
    }

    /**
     * 添加下拉加载动画
     */
    private void initPullEncourage() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 69) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 69).accessFunc(69, new Object[0], this);
            return;
        }
        // Returns early when the layout has no draggable view. pullHintText and backImageView then
        // stay null, and loadingLayout must already be set.
        draggableLayout = (DraggableLayout) loadingLayout.findViewById(906560068);
        if (draggableLayout == null) {
            return;
        }
        pullHintText = (TextView) draggableLayout.findViewById(906560072);
        backImageView = (ImageView) draggableLayout.findViewById(906560073);
        draggableLayout.setBackgroundResource(906428481);
        pullHintText.setTextColor(Color.parseColor("#9499A6"));
        draggableLayout.setDraggable(true);
        // ENCOURAGE_IMAGE_URL is static, so this write changes the value for every page that reads
        // it.
        HotelUserEncourageUtil.ENCOURAGE_IMAGE_URL = HotelStaticUrlManager.getInstance().getUrl("user_encourage_load");
        HotelUtils.showDynamicImageView(backImageView, HotelUserEncourageUtil.ENCOURAGE_IMAGE_URL, 906101255);
        draggableLayout.setOnPullStateListener(new DragHandler.OnPullStateListener() {
            @Override
            public void onPullStarted(int direction) {
                if (ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 1) != null) {
                    ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 1).accessFunc(1, new Object[]{new Integer(direction)}, this);
                    return;
                }
                // Hint text is recomputed on each pull. It is logged and shown only when
                // non-empty, and the event name depends on domestic or overseas. cityModel must be
                // non-null.
                draggableLayout.setDraggable(true);
                if (pullHintText != null) {
                    String ret = HotelUserEncourageUtil.getLoadingText(HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                            HotelUserEncourageUtil.HotelUserEncourageLoad.Loaded.getValue(),
                            listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue()
                                    : HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(),
                            listCacheBean.cityModel.cityID);
                    if (!TextUtils.isEmpty(ret)) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("uid", CtripLoginManager.getUserModel().userID);
                        param.put("copywriting", ret);
                        if (!listCacheBean.isOverseasHotel()) {
                            HotelActionLogUtil.logTrace("o_hotel_inland_pulldown", param);
                        } else {
                            HotelActionLogUtil.logTrace("o_hotel_outland_pulldown", param);
                        }
                        pullHintText.setText(ret);
                    }
                }
                if (commercialFilterHelper != null) {
                    commercialFilterHelper.onPullStarted();
                }
            }

            @Override
            public void onPullEffected(boolean effected, int direction) {
                // Has no behavior beyond the override hook; the same holds for the next two
                // callbacks.
                if (ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 2) != null) {
                    ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 2).accessFunc(2, new Object[]{new Byte(effected ? (byte) 1 : (byte) 0), new Integer(direction)}, this);
                }
            }

            @Override
            public void onPullReleased(boolean released, int direction) {
                if (ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 3) != null) {
                    ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 3).accessFunc(3, new Object[]{new Byte(released ? (byte) 1 : (byte) 0), new Integer(direction)}, this);
                }
            }

            @Override
            public void onPullDistanceChanged(int distance, int reset) {
                if (ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 4) != null) {
                    ASMUtils.getInterface("064176734621b2256f4fe7a9f48e2668", 4).accessFunc(4, new Object[]{new Integer(distance), new Integer(reset)}, this);
                }
            }
        });
    }

    /**
     * Copies list-page state into inquireCacheBean, the reverse of what the name suggests.
     * inquireCacheBean, its cityModel and cityName must be non-null.
     */
    private void syncCacheBeanFromInquire() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 70) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 70).accessFunc(70, new Object[0], this);
            return;
        }
        HotelCity oldCity = listCacheBean.cityModel;
        // A differing id or name counts as a city change. Only then are the city fields replaced
        // and needRefreshCityFromList set.
        if (inquireCacheBean.cityModel.cityID != oldCity.cityID || !inquireCacheBean.cityModel.cityName.equals(oldCity.cityName)) {
            inquireCacheBean.cityModel = oldCity;
            inquireCacheBean.cityModelForCityList.cityModel = oldCity;
            if (listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
                inquireCacheBean.cityModelForCityList.cityModel.countryEnum = oldCity.countryEnum;
                inquireCacheBean.cityModelForCityList.cityModel.cityID = 0;
                inquireCacheBean.cityModelForCityList.isFromPositionLocation = true;
                inquireCacheBean.cityModelForCityList.cityModel.cityName = "\u6211\u7684\u4f4d\u7f6e";
            }
            inquireCacheBean.needRefreshCityFromList = true;
        }
        // Assigned by reference, so both beans share one filter root. The date setters below
        // therefore update the list bean's root too.
        inquireCacheBean.hotelCommonFilterRoot = listCacheBean.hotelCommonFilterRoot;
        inquireCacheBean.checkInDate = listCacheBean.checkInDate;
        inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
        inquireCacheBean.setRoomQuantity(listCacheBean.getRoomQuantity());

        inquireCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkInDate);
        inquireCacheBean.hotelCommonFilterRoot.setCheckOutDate(listCacheBean.checkOutDate);

        FilterNode keyNode = inquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (keyNode != null) {
            FilterViewModelData commercialGroupData = (FilterViewModelData) keyNode.getData();
            if (commercialGroupData != null) {
                // clear scene bit 0x40 of the selected keyword
                if (commercialGroupData.realData != null && (commercialGroupData.realData.data.sceneBitMap & 0x40L) == 64L) {
                    commercialGroupData.realData.data.sceneBitMap ^= 0x40L;
                }
            }
        }
    }

    private void restoreFilterFromAssociation() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 71) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 71).accessFunc(71, new Object[0], this);
            return;
        }
        // Passes the list root first and the inquiry root second; isBackFromAssociation marks the
        // return for the inquiry page.
        FilterUtils.restoreAdultChildValue(listCacheBean.hotelCommonFilterRoot, inquireCacheBean.hotelCommonFilterRoot);
        inquireCacheBean.isBackFromAssociation = true;
    }

    private void loadInitialData() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 72) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 72).accessFunc(72, new Object[0], this);
            return;
        }
        // Three paths. The 268435471 type only stops the progress display. A search intent with a
        // page uri requests as 268435470. Anything else requests only when the check-in and
        // check-out dates are valid.
        String action = getActivity().getIntent().getAction();
        if (requestType == 268435471) {
            stopProgress();
        } else if (Intent.ACTION_SEARCH.equals(action) && pageUri != null) {
            requestType = 268435470;
            requestService();
        } else {
            if (listCacheBean.isOverseasHotel()) {
                listCacheBean.viewTotalPriceType = 1;
                // Overseas lists default to type 1, unless a stored non-null value exists. That
                // value must be an Integer or the cast throws.
                if (HotelKeyValueStore.getInstance().contains("key_view_total_price_type")) {
                    if (HotelKeyValueStore.getInstance().get("key_view_total_price_type") != null)
                        listCacheBean.viewTotalPriceType = (Integer) HotelKeyValueStore.getInstance().get("key_view_total_price_type");

                }
                // The "filter_root_fast" virtual root must exist. The total-price node is added on
                // every call and pre-selected only for type 2.
                FilterGroup FastFilterRoot = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
                FilterNode node = FilterUtils.createTotalPriceNode(FastFilterRoot);
                FastFilterRoot.addNode(node);
                if (listCacheBean.viewTotalPriceType == 2) {
                    node.requestSelect(true);
                }
                requestType = 268435468;
            }
            // With invalid dates no request is sent and nothing else happens here.
            if (HotelDateUtil.isValidCheckDate(listCacheBean.checkInDate, listCacheBean.checkOutDate)) {
                requestService();
            }
        }
    }

    public void goMapView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 73) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 73).accessFunc(73, new Object[0], this);
            return;
        }
        if (getActivity() != null) {
            // Hands the current request type to the map page through the bean. defaultListAdapter
            // must be non-null.
            listCacheBean.mWorkStatus = requestType;
            listCacheBean.smallMapSelectedHotelInfo = defaultListAdapter.getTopMapFilterHightlightHotelInfo();
            Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCacheBean);
            Session.getSessionInstance().putAttribute("from_list", true);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
            builder.setRequestCode(20482);
            CtripBussinessExchangeModel model = builder.create();
            CtripServerManager.goNext(HotelListMapActivity.class, listCacheBean, model, null, getActivity());
        }
    }
}

package ctrip.android.hotel.view.UI.list;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeStayHelper;
import ctrip.android.hotel.model.model.CityStrategyInfo;
import ctrip.android.hotel.model.model.FestivalConfigModel;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.header.BottomHeaderAdapter;
import ctrip.android.hotel.view.UI.list.banner.InsertBannerHelper;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchAdvantageHelper;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchProgressHelper;
import ctrip.android.hotel.view.UI.list.citystrategyheader.CityStrategyManager;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.CollectionUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelListPageHeaderForCityStrategyViewModel;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;
import java.lang.reflect.Field;
import java.util.HashMap;

public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {
    private ListCallback bussinessZoneHolder;

    /**
     * 页面请求类型
     */
    private int requestType = 268435456;

    private class FilterChangeCallback implements FilterChangeListener {

        private View view;
        private FilterNode filterNode;

        public FilterChangeCallback(View view, FilterNode node) {
            this.view = view;
            this.filterNode = node;
        }

        @Override
        public void onFilterChanged() {
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if (view != null) {
                refreshTopFilterBar();
                syncFilterTileFragment();
                updateFilterIcon(false, view, filterNode);
            }
        }
    }

    public interface FilterResultCallback {
        void onFilterApplied(HotelCommonAdvancedFilterRoot filterRoot, HotelCity city, String hintText);

        void onFilterCleared();
    }

    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private HotelInquireMainCacheBean inquireCacheBean;

    private CtripLoadingLayout loadingLayout;
    private LinearLayout contentLayout;
    private PinnedHeaderListView listView;
    private HotelListAdapter hotelListAdapter;
    private HotelListAdapter2 listAdapter;

    private HotelListAdapter defaultListAdapter;

    private final ListSessionState listRequestHelper = new ListSessionState();

    private HorizontalScrollView filterScrollView;
    private HotelFilterBarParentHolder filterBarHolder;

    private View emptyView;

    private FilterMessageSender filterTargetCallback = new FilterMessageSender();

    private LinearLayout topFilterBar;

    private View emptyView2;

    private View dropDownContainer;
    private View dropDownArrow;

    private SectionedListAdapter.AdapterInfo adapterInfoB;
    private SectionedListAdapter.AdapterInfo adapterInfoC;
    private SectionedListAdapter.AdapterInfo adapterInfoD;
    private SectionedListAdapter.AdapterInfo adapterInfoE;
    private SectionedListAdapter.AdapterInfo adapterInfoF;
    private SectionedListAdapter.AdapterInfo adapterInfoG;
    private HotelListStateHolder businessZoneView;
    private HotelListDataSource headerHolder;
    private BottomHeaderAdapter bottomHeader;

    private HotelListPageHelper cityStrategyHelper;
    private View backToTopButton;

    private HotelListHelper floatHeaderHolder;

    private BatchProgressHelper batchProgressHelper;
    private BatchAdvantageHelper batchAdvantageHelper;
    private LinearLayout batchLayout;

    private Uri pageUri;

    private HotelListPriceChangeStayHelper priceChangeStayHelper;
    private HotelUtils.SafeServerCallBack serverCallBack;

    /**
     * Builds the list's cache bean from the launching intent and the session's inquire bean. The
     * intent city wins over the session city, and the filter root, source tag and location all
     * come from the inquire bean.
     */
    private void initProgressHelperState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 42) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 42).accessFunc(42, new Object[0], this);
            return;
        }

        Intent intent = getActivity().getIntent();
        intent.setExtrasClassLoader(HotelCity.class.getClassLoader());
        HotelCity intentCity = (HotelCity) intent.getSerializableExtra("city_model");
        inquireCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (inquireCacheBean == null) {
            inquireCacheBean = new HotelInquireMainCacheBean();
        }
        // This must stay before the filter-root creation below, because getNewCityFilterRoot is
        // built for the city resolved here.
        listCacheBean.cityModel = (intentCity != null) ? intentCity : inquireCacheBean.cityModel;

        listCacheBean.isFromLocation = inquireCacheBean.isFromLocation;
        listCacheBean.distanceInfo = inquireCacheBean.distanceInfo;

        // This guarantees the assignment below never stores a null filter root, since the list
        // code dereferences it without checks.
        if (inquireCacheBean.hotelCommonFilterRoot == null) {
            inquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, listCacheBean.cityModel);
        }
        if (listCacheBean.hotelCommonFilterRoot == null) {
            listCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, listCacheBean.cityModel);
        }
        // After this line both beans refer to the same filter root object, so filter edits made on
        // the list are also visible through the inquire bean.
        listCacheBean.hotelCommonFilterRoot = inquireCacheBean.hotelCommonFilterRoot;
        listCacheBean.sourceTag = inquireCacheBean.sourceTag;
        listCacheBean.setSubChannel(inquireCacheBean.sourceTag);
        listCacheBean.isFromDestinationRecommend = inquireCacheBean.isFromDestinationRecommend;
        listCacheBean.festivalConfigModel = (FestivalConfigModel) Session.getSessionInstance().getAttribute(FestivalConfigModel.class.getName());

        HotelLogUtil.e("county_initDataFromSession",
                listCacheBean.isOverseasHotel() ? "2" : "1");

        inquireCacheBean.saveViewData("hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire", listCacheBean);

        // These handlers run after the filter root is assigned because resetAdultChildFilter
        // dereferences listCacheBean.hotelCommonFilterRoot. They also rely on inquireCacheBean
        // being non-null, which the fallback above guarantees.
        handleNoResultIntent(intent);
        resetAdultChildFilter(intent);
        applyLocationExtras(intent);
        restoreKeywordHistory(intent, inquireCacheBean);
    }

    /**
     * The cached keyword wins and is consumed once. Resetting the category to -1 and the model to
     * null makes the next call fall through to the intent extras.
     */
    private void restoreKeywordHistory(Intent intent, HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 43) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 43).accessFunc(43, new Object[]{intent, inquireCacheBean}, this);
            return;
        }
        // 优先使用缓存中的历史关键词，使用后清空
        if (inquireCacheBean != null && inquireCacheBean.historyHotelCategory >= 0
                && inquireCacheBean.historyFilterModel != null) {
            updateKeywordHistory(inquireCacheBean.historyHotelCategory, inquireCacheBean.historyFilterModel);
            inquireCacheBean.historyHotelCategory = -1;
            inquireCacheBean.historyFilterModel = null;

        } else {
            if (intent != null) {
                // With neither extra present, updateKeywordHistory still gets called, with -1 and
                // null.
                int historyHotelCategory = intent.getIntExtra("history_hotel_category", -1);
                FilterSimpleDataModel historyFilterModel = (FilterSimpleDataModel) intent.getSerializableExtra("history_hotel_keyword_model");
                updateKeywordHistory(historyHotelCategory, historyFilterModel);
            }
        }
    }

    private void applyLocationExtras(Intent intent) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 44) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 44).accessFunc(44, new Object[]{intent}, this);
            return;
        }
        // The inquire bean's coordinates are copied first, so the clear flag below can override
        // them for this list only.
        listCacheBean.latitude = inquireCacheBean.latitude;
        listCacheBean.longitude = inquireCacheBean.longitude;

        if (intent != null) {
            boolean needClearMyPositionData = intent.getBooleanExtra("needClearMyPositionData", false);
            if (needClearMyPositionData) {
                // Clearing uses empty strings, not null, so later reads of latitude and longitude
                // must treat "" as no position.
                listCacheBean.latitude = "";
                listCacheBean.longitude = "";
            }
        }
    }

    private void resetAdultChildFilter(Intent intent) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 45) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 45).accessFunc(45, new Object[]{intent}, this);
            return;
        }
        // This resets only when the extra is explicitly true. A missing adult/child root is
        // tolerated.
        if (intent != null && intent.getBooleanExtra("needResetAdultChildData", false)) {
            if (listCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() != null) {
                listCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().resetFilterGroup();
            }
        }
    }

    //#region 生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 46) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 46).accessFunc(46, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        CtripEventBus.register(this);
        // The adapters are created here rather than in onViewCreated, which already uses
        // listAdapter and defaultListAdapter and would fail if they were still null.
        initAdapters();
    }

    public String generateListPageId() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 47) != null) {
            return (String) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 47).accessFunc(47, new Object[0], this);
        }
        // Any list not flagged as overseas gets the inland page id.
        if (!listCacheBean.isOverseasHotel()) {
            return "hotel_inland_list";
        }
        return "hotel_oversea_list";
    }

    public String getSourceTag() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 48) != null) {
            return (String) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 48).accessFunc(48, new Object[0], this);
        }
        // Falls back to "" so callers never receive null from a missing bean, though the field
        // itself may still hold null.
        if (listCacheBean != null) {
            return listCacheBean.sourceTag;
        }
        return "";
    }

    public void clearServiceTraceLogId() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 49) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 49).accessFunc(49, new Object[0], this);
            return;
        }
        if (listCacheBean != null) {
            listCacheBean.setServiceTraceLogId("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 50) != null) {
            return (View) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 50).accessFunc(50, new Object[]{inflater, container, savedInstanceState}, this);
        }
        return inflater.inflate(906166432, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 51) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 51).accessFunc(51, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        prepareEmptyHook();
        loadingLayout = (CtripLoadingLayout) view.findViewById(906560067);

        listView = (PinnedHeaderListView) view.findViewById(906560070);
        listView.setAdapter(listAdapter);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setLoadingText(getResources().getString(906625323));
        listView.setFooterViewBackground(2130838691);
        // 自定义回到顶部
        backToTopButton = view.findViewById(906560079);
        backToTopButton.setOnClickListener(backToTopClickListener);
        listView.setPadding(0, 0, 0, 0);
        // The button's existing params are copied so its size is kept, and only the 15dp right and
        // bottom margins are added.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(backToTopButton.getLayoutParams());
        layoutParams.setMargins(0, 0, HotelUtils.dip2px(getContext(), 15), HotelUtils.dip2px(getContext(), 15));
        backToTopButton.setLayoutParams(layoutParams);

        // The footer and its text are private fields of CtripBottomRefreshListView reached by
        // name. If either is renamed or changes type, the exception is swallowed and the footer
        // keeps its default look.
        try {
            // 反射取 footerView 修改背景和文字样式
            Field mFooterField = CtripBottomRefreshListView.class.getDeclaredField("mFooterView");
            Field mTvField = CtripBottomRefreshListView.class.getDeclaredField("mLoadComplete");
            mFooterField.setAccessible(true);
            mTvField.setAccessible(true);
            RelativeLayout footerView = (RelativeLayout) mFooterField.get(listView);
            TextView loadCompleteText = (TextView) mTvField.get(listView);
            footerView.setBackgroundResource(906428481);
            loadCompleteText.setTextAppearance(getContext(), 906690636);
        } catch (Exception e) {
            e.printStackTrace();
        }

        emptyView2 = view.findViewById(906560062);
        filterScrollView = (HorizontalScrollView) view.findViewById(906559682);
        emptyView = view.findViewById(906560061);
        topFilterBar = (LinearLayout) view.findViewById(906560636);

        View bottomView = view.findViewById(906560637); //设置顶部筛选条阴影

        filterScrollView.setBackgroundResource(906428492); //设置顶部筛选条背景色
        bottomView.setBackgroundResource(906428503);  //设置顶部筛选条阴影背景

        // The bar wraps its content horizontally, and its height follows getTopCommonBarHeight, so
        // a change there resizes the bar.
        FrameLayout.LayoutParams topFilterBarlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getTopCommonBarHeight());
        topFilterBar.setLayoutParams(topFilterBarlayoutParams);

        loadingLayout.loadingLayout.setBackgroundResource(906428481);
        TextView noNetWorkTV = (TextView) loadingLayout.loadingLayout.findViewById(2131755050);
        noNetWorkTV.setTextAppearance(getContext(), 906690636);

        contentLayout = (LinearLayout) view.findViewById(906560063);
        contentLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
        filterScrollView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        // The business-district top filter and the new-version city strategy share one layout path
        // in initView.
        listRequestHelper.initView(view, listCacheBean.isTopFilterOfBusinessDistrict || listCacheBean.isHitCityStrategyNewVersion,
                listCacheBean.isOverseasHotel());

        listRequestHelper.setFilterClickListener(filterItemClickListener, this);
        dropDownContainer = view.findViewById(906560076);
        dropDownArrow = view.findViewById(906560077);
        initViewListeners(view);

        // The filter bar holder has to exist before the page helper, which takes its animation
        // view two steps later.
        filterBarHolder = HotelFilterBarParentHolder.getHolderNewInstance(listCacheBean, filterInteractCallback, false);

        filterBarHolder.onAttach(getActivity(), this);
        filterBarHolder.setHitCityStrategy(listCacheBean.isHitCityStrategyForFourCity || listCacheBean.isHitCityStrategyForRecreation
                || listCacheBean.isHitCityStrategyForSanya || listCacheBean.isHitCityStrategyNewVersion);
        filterBarHolder.setView(view);

        cityStrategyHelper = new HotelListPageHelper(listView, listScrollListener);
        cityStrategyHelper.setAnimationView(filterBarHolder.getViewForAnimation());
        // This is false whenever the cache bean is null, which keeps the page helper on the inland
        // layout.
        cityStrategyHelper.setOverseas(listCacheBean != null && listCacheBean.isOverseasHotel());

        // The holders below are handed to defaultListAdapter, so initAdapters in onCreate must
        // already have created it.
        businessZoneView = new HotelListStateHolder(this, listCacheBean, this, contentLayout);
        headerHolder = new HotelListDataSource(this, listCacheBean, this);
        defaultListAdapter.setHotelOverseaBussinessZoneItemFilterHolder(headerHolder);

        bussinessZoneHolder = new ListCallback(this, listCacheBean, this, filterTargetCallback);
        defaultListAdapter.setHotelInlandBussinessZoneItemFilterHolder(bussinessZoneHolder);

        floatHeaderHolder = new HotelListHelper(listCacheBean, filterTargetCallback);
        defaultListAdapter.setHotelPromotionInsertZoneHolder(floatHeaderHolder);

        // 刷新
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("335efb0a91025ae27736b0eefefdc5be", 1) != null) {
                    ASMUtils.getInterface("335efb0a91025ae27736b0eefefdc5be", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // requestType is changed before requestService is called, so the retry goes out
                // with this type instead of the initial one.
                requestType = 268435463;
                requestService();
            }
        });
        initPullEncourage();

        loadInitialData();
        setupShowHotelIdToggle(view);

        // A successful response only redraws the current rows and does not reload data.
        serverCallBack = new HotelUtils.SafeServerCallBack(getActivity()) {
            @Override
            public void safeBussinessSuccess(String alias, ResponseModel responseModel, boolean _success) {
                if (ASMUtils.getInterface("f807d73e03330dd499fa329585a7f068", 1) != null) {
                    ASMUtils.getInterface("f807d73e03330dd499fa329585a7f068", 1).accessFunc(1, new Object[]{alias, responseModel, new Byte(_success ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                listAdapter.notifyDataSetChanged();
            }
        };
        // This needs listView and listAdapter already wired together, so it must stay after
        // setAdapter above.
        priceChangeStayHelper = new HotelListPriceChangeStayHelper(getActivity(), listCacheBean, listView, listAdapter, uiHandler);

        initBatchHelper(view);

        batchLayout = (LinearLayout) view.findViewById(906560065);

        // The banner helper is created here. Until then, updateCityInProgress and hideProgressView
        // do nothing.
        initProgressView();

        initShadowView(view);
    }

    private void initShadowView(View view) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 52) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 52).accessFunc(52, new Object[]{view}, this);
            return;
        }
        // The shadow starts hidden. A layout without this view is tolerated, and emptyView3 then
        // stays null.
        emptyView3 = view.findViewById(906560074);
        if (emptyView3 != null) {
            emptyView3.setBackground(HotelDrawableUtils.build_solid_14000000_to_00000000_270());
            emptyView3.setVisibility(View.GONE);
        }
    }

    private View emptyView3;

    private void prepareEmptyHook() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 53) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 53).accessFunc(53, new Object[0], this);
            return;
        }
    }

    private InsertBannerHelper listAdapterHelper;

    private void initBatchHelper(View view) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 55) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 55).accessFunc(55, new Object[]{view}, this);
            return;
        }

        // The progress helper is built first because the advantage helper below takes it as a
        // dependency.
        batchProgressHelper = new BatchProgressHelper(listCacheBean, view, uiHandler, 0L);
        // 批量服务布局默认隐藏
        View batchServiceLayout = batchProgressHelper.getBatchServiceLayout();
        // The batch service layout stays hidden until something shows it. A helper without that
        // layout is allowed.
        if (batchServiceLayout != null) {
            batchServiceLayout.setVisibility(View.GONE);
        }
        batchAdvantageHelper = new BatchAdvantageHelper(batchProgressHelper, uiHandler, listCacheBean);
    }

    private void initProgressView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 56) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 56).accessFunc(56, new Object[0], this);
            return;
        }

        listAdapterHelper = new InsertBannerHelper((BaseActivity) getActivity(), 906560075);
        startProgress();
    }

    private void updateCityInProgress() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 57) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 57).accessFunc(57, new Object[0], this);
            return;
        }

        if (listAdapterHelper != null) {
            // This assumes cityModel is set. Only the helper's absence is checked.
            listAdapterHelper.update(listCacheBean.cityModel.cityID);
        }
    }

    private void hideProgressView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 58) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 58).accessFunc(58, new Object[0], this);
            return;
        }

        if (listAdapterHelper != null) {
            listAdapterHelper.hide();
        }
    }

    /**
     * 刷新城市策略大头图
     */
    private void refreshCityStrategyState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 59) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 59).accessFunc(59, new Object[0], this);
            return;
        }

        if (listCacheBean != null) {
            //初始化城市ID
            int intCityId = 0;
            if (listCacheBean.cityModel != null) {
                intCityId = listCacheBean.cityModel.cityID;
            }
            int childCount = 0;
            // The child-age virtual root is cast to HotelAdultChildFilterRoot, so any other type
            // registered under that key throws here.
            if (listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age") != null) {
                HotelAdultChildFilterRoot hotelAdultChildFilterRoot = (HotelAdultChildFilterRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
                childCount = hotelAdultChildFilterRoot.childSelectCount();
            }

            //#region 国内城市策略的大头图处理
            CityStrategyInfo cityStrategyInfo = CityStrategyManager.getInstance().getCityStrategyInfo(String.valueOf(intCityId));
            // The Sanya header needs both a main picture and a non-empty carousel list. It is
            // recomputed on every call, so it can turn false.
            listCacheBean.isHitCityStrategyForSanya = cityStrategyInfo != null && !TextUtils.isEmpty(cityStrategyInfo.picture)
                    && !HotelUtils.isListEmpty(cityStrategyInfo.lunBoPictures);

            // The recreation header is considered only when the Sanya header missed. It then needs
            // a travel or parenting purpose, or at least one child, plus a strategy picture.
            if (!listCacheBean.isHitCityStrategyForSanya &&
                    ((HotelUtils.isTravelPurpose() || HotelUtils.isParentingPurpose() || childCount > 0) && cityStrategyInfo != null && !TextUtils.isEmpty(cityStrategyInfo.picture))) {
                boolean isNew = HotelUtils.isHitCityStrategyNewVersion(listCacheBean.isOverseasHotel());
                if (isNew) {
                    listCacheBean.isHitCityStrategyNewVersion = false;
                } else {
                    // This method sets the recreation flag to true but never clears it, so a later
                    // call with different inputs leaves it set.
                    listCacheBean.isHitCityStrategyForRecreation = true;
                }
            }
            //#endregion 国内城市策略的大头图处理

            //#region 四城策略头图
            HashMap<String, String> queryMap = CtripURLUtil.getValueMap(pageUri);
            // A URI query with c36 equal to 1 replaces the city used for the four-city header with
            // the city id from c3. Other values keep the city model's id.
            boolean isCityStrategy = StringUtil.toInt(queryMap.get("c36")) == 1;
            if (isCityStrategy) {
                intCityId = StringUtil.cityIDToInt(queryMap.get("c3"));
            }
            HotelListPageHeaderForCityStrategyViewModel headerViewModel = CityStrategyManager.getInstance().getHeaderViewModel(intCityId);
            // Requires a non-empty recommend title list, a non-business purpose and a city
            // accepted by isHitCityStrategyByCityId. The flag is reassigned on every call.
            boolean isHitCityStrategyForNewFourCity = headerViewModel != null && CollectionUtil.isNotEmpty(headerViewModel.cityRecommendTitleList)
                    && !HotelUtils.isBusinessPurpose()//商务模式不展示
                    && HotelUtils.isHitCityStrategyByCityId(intCityId);
            listCacheBean.isHitCityStrategyForFourCity = isHitCityStrategyForNewFourCity;
            //#endregion 四城策略头图

            //#region 节日主题配置
            FestivalConfigModel festivalConfigModel = listCacheBean.festivalConfigModel;
            // The festival theme counts as hit only when the first navigation bar image URL is
            // non-empty.
            boolean isHitFestivalConfig = festivalConfigModel != null && StringUtil.isNotEmpty(HotelUtils.getImageUrl(0, festivalConfigModel.navBarBackgroundImageList));
            listCacheBean.isHitFestivalConfig = isHitFestivalConfig;
            //#endregion
        }
    }

}

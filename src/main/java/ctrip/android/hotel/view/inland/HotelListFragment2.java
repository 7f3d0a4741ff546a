/*
 * Runs a hotel search result list. It builds the starting query from the launching intent, from
 * passed data or from a search URI, sends one request per load, and rebuilds a sectioned list view
 * from the shared list cache bean when each load finishes. The int field loadType chooses which
 * request sendRequest issues, and it also steers loadMore, updateList, showTopBar and the footer,
 * so every trigger sets loadType before it calls startLoad. listCacheBean holds the query and
 * every result list. inquireCacheBean carries dates, city and filters back toward the inquiry
 * screen through the session. Filter, location, keyword and sort screens report back through
 * onFilterResult or the sort callback, which refresh the bars and reload.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.common.SharedUtils;

import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.model.CurrentPosotionEntityModel;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.bus.BusRouteHelper;
import ctrip.android.hotel.view.common.drawable.FilterTagBackground;
import ctrip.android.hotel.view.common.view.HotelSortPopupWindow;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.HotelSortTypeList;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.view.inland.filter.HotelFilterPopup;
import ctrip.android.hotel.view.inland.filter.HotelListFilterFragment;
import ctrip.android.hotel.view.inland.filter.HotelListSortBar;
import ctrip.android.hotel.view.inland.filter.HotelLocationFilterFragment;
import ctrip.android.hotel.view.inland.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.inland.filter.keyword.KeywordSelectionHelper;
import ctrip.android.hotel.view.inland.list2.BaseFragment;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;
import ctrip.android.hotel.view.inland.list2.HotelDataAdapter;
import ctrip.android.hotel.view.inland.list2.HotelListAdapterFactory;
import ctrip.android.hotel.view.inland.list2.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.view.inland.list2.PromotionItem;
import ctrip.android.hotel.view.inland.list2.RecommendItem;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.inland.list2.TitleViewHelper;
import ctrip.android.hotel.view.inland.list2.UnifyPortalAdapter;
import ctrip.android.hotel.view.inland.sale.SalePromotionHelper;
import ctrip.android.hotel.view.overseas.OverseaHotelListMapActivity;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.util.DateTextFormatter;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.HotelBusinessTypeEnum;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCountryType;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * List fragment that is also the item-click listener of its own list view and the
 * FilterResultListener handed to the filter fragments, the location fragment and the filter popup
 * it opens, so their results arrive in onFilterResult.
 */
public class HotelListFragment2 extends BaseFragment implements AdapterView.OnItemClickListener, FilterResultListener {

    /**
     * Inquiry-side state. It is rebuilt from listCacheBean dates when passed data is restored,
     * read from the session in initFromIntent and, for nearby entries, in onResume, and stored
     * back in the session before the map opens. On every resume its dates overwrite the list
     * dates.
     */
    private HotelInquireMainCacheBean inquireCacheBean;

    private CtripLoadingLayout loadingLayout;
    private TextView voiceText; // 语音关键字

    PinnedHeaderCtripBottomRefreshListView listView; // 酒店列表视图
    /**
     * The single adapter behind listView. updateList clears it and re-adds the chosen sections in
     * display order on every refresh, and the click-logging helpers map an adapter position back
     * to its section through getSection.
     */
    private SectionAdapter sectionAdapter;
    /**
     * Section over listCacheBean.hotelListOfGHI. updateList adds it on every refresh even when the
     * list is empty; its loaded flag is reset in clearExtraLists and read in addWholeCitySection.
     */
    private DetailSectionHolder ghiSection;
    /**
     * Fed from listCacheBean.unifyPortolList and wrapped in a new non-clickable section at the top
     * of the list on each updateList.
     */
    private UnifyPortalAdapter unifyPortalAdapter;
    /**
     * Main result section. It is added only outside interested mode, and only when hotelList has
     * entries.
     */
    private DetailSectionHolder hotelSection;
    /**
     * Its header lists the selected filters as removable tags. addEmptyFilterSection is the only
     * place that adds it, and only when shouldShowEmptyFilterSection holds.
     */
    private DetailSectionHolder emptyFilterSection;
    /**
     * Offers a whole-city search when a distance filter narrows the results; addWholeCitySection
     * decides when it is present.
     */
    private DetailSectionHolder wholeCitySection;
    private DetailSectionHolder overseaSurroundingSection; // 境外周边酒店
    /**
     * Used instead of the normal result sections when listCacheBean.isInterestedHotel is set; it
     * shows hotelList under a NearbyHeaderItem header.
     */
    private DetailSectionHolder interestedSection;
    private DetailSectionHolder nearbySection; // 周边酒店
    private DetailSectionHolder recommendSection; // 推荐信息header
    /**
     * Shown when the main, local-relate and GHI lists are all empty after a finished load with no
     * query in flight.
     */
    private DetailSectionHolder emptyResultSection;
    private DetailSectionHolder promotionSection;
    private DetailSectionHolder localRelateSection; // 名称匹配到的酒店
    /**
     * These three child views are looked up again from the whole-city header each time it is
     * bound, so they refer to the most recently bound header; they stay null until the first bind.
     */
    private TextView wholeCityTip;
    private Button wholeCityButton;
    private ProgressBar wholeCityProgress;
    /**
     * Created in onViewCreated; refreshUI and onFilterResult push listCacheBean into it to redraw
     * the title.
     */
    TitleViewHelper titleViewHelper;
    HotelListSortBar sortBar;
    /**
     * Captured in the whole-city header's onBind; null until then, which setWholeCityView
     * tolerates.
     */
    ViewGroup wholeCityView;
    /**
     * Created in onViewCreated and released in onDestroyView. It gets the sort bar as its header
     * view and the top filter bar whenever that bar is shown.
     */
    private SalePromotionHelper promotionHelper; // 优惠券
    private HorizontalScrollView topBarScrollView; // 顶部过滤条
    private LinearLayout topFilterLayout; // 顶部过滤条按钮的容器
    private View rootView; // 当前view

    // 当前加载类型
    int loadType = 268435456;
    /**
     * Public list state that the senders fill with result lists and flags. It is replaced as a
     * whole by passedData in restoreFromPassedData and by a new bean for non-voice URI searches;
     * updateList hands its current lists to most section adapters on each refresh.
     */
    public HotelListCacheBean listCacheBean = new HotelListCacheBean();

    /**
     * Limits the automatic nearby search in onLoadCompleted to one run; clearExtraLists resets it
     * for whole-city and filter loads.
     */
    private boolean nearbyLoaded = false; // 是否自动拉取过周边酒店
    /**
     * Set by the first completed load and never cleared here. Until then the top bar stays hidden
     * with a large top padding, and the empty-result section is held back.
     */
    private boolean loadFinished = false;
    /**
     * Read from the intent in onAttach and used by the next plain search only, which sends a null
     * city and then clears the flag.
     */
    private boolean ignoreCity = false; // 查询时不带城市
    /**
     * Cleared at the start of each sendRequest and set by onRequestFailed; while it is set,
     * updateTopBarVisibility keeps the top filter bar hidden.
     */
    private boolean requestFailed = false; // 请求失败
    // 携带优惠的酒店
    private List<PromotionItem> promotionItems = new ArrayList<PromotionItem>();
    /**
     * Rebuilt in updateList with at most one item, taken from listCacheBean.recommendInfo.
     */
    List<RecommendItem> recommendItems = new ArrayList<RecommendItem>();

    /**
     * Starts true and turns false only for a search action that carries a URI; onAttach stores it
     * in the session.
     */
    private boolean isCurrentLocation = true;
    private Uri searchUri;
    /**
     * Set from an intent extra in saveNearbyInquireCache. When true, onResume uses the inquiry
     * bean parked in the session for nearby hotels instead of its own.
     */
    private boolean isNearbyHotel = false;

    /**
     * Set only by initFromIntent and used only by the plain search; whole-city and filter requests
     * derive their country from the city through resolveCountryType.
     */
    private CTCountryType countryType = CTCountryType.UNKNOWN;

    /**
     * Back finishes the host activity, the title text opens the map, and the right button opens
     * the filter popup. sendRequest disables that button for most loads, and refreshUI enables it
     * again.
     */
    private View.OnClickListener titleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.mTitleBackLayout) {
                getActivity().finish();
            } else if (viewId == R.id.mTitleText) {
                openMap();
            } else if (viewId == R.id.mTitleRightButton) {
                showFilterPopup();
            }
        }

    };

    /**
     * Sends sort-bar taps, chosen by view id, to keyword search, keyword clearing, the location
     * fragment, the filter fragment or the sort popup anchored on the tapped view.
     */
    private View.OnClickListener sortBarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.hotel_list_keyword) {
                openKeywordSearch();
            } else if (viewId == R.id.hotel_list_keyword_delete) {
                clearKeyword();
            } else if (viewId == R.id.hotel_list_location) {
                showLocationFilterFragment();
            } else if (viewId == R.id.hotel_list_filter) {
                showFilterFragment();
            } else if (viewId == R.id.all_list_sort_button_layout) {
                showSortPopup(v);
            }
        }
    };

    // 点击已选筛选标签，取消该筛选并重新查询
    private View.OnClickListener filterTagClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tags built in bindSelectedFilterTags carry their FilterNode. The node is deselected
            // in place and nulls are passed, so onFilterResult keeps the current root and city,
            // only refreshes the bars, and reloads with the filter-change load type.
            FilterNode node = (FilterNode) v.getTag();
            if (node != null) {
                node.setSelected(false);
                onFilterResult(null, null, null);
            }
        }
    };

    private View.OnCreateContextMenuListener contextMenuListener = new View.OnCreateContextMenuListener() {

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Titles the context menu with the hotel name when the row's tag is a hotel view
            // model; a row without a tag gets no header.
            WiseHotelInfoViewModel hotelViewModel = (WiseHotelInfoViewModel) v.getTag();
            if (hotelViewModel == null) {
                return;
            }
            menu.setHeaderTitle(hotelViewModel.hotelBasicInfo.hotelName);
        }
    };

    /**
     * Pool of top filter buttons taken off the bar. updateTopFilterBar draws from its front before
     * inflating new ones, so buttons are reused across refreshes.
     */
    private List<View> recycledTopFilterViews = new ArrayList<View>();

    private View.OnClickListener topFilterClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The view's new selection is mirrored into the FilterNode stored as its tag by
            // updateTopFilterBar. The sort bar is then redrawn and a filter-change load
            // (268435468) starts, which scrolls to the top and clears the extra lists.
            v.setSelected(!v.isSelected());

            FilterNode node = (FilterNode) v.getTag();
            node.setSelected(v.isSelected());

            sortBar.update(listCacheBean.filterRoot, listCacheBean.sortType);
            loadType = 268435468;
            startLoad();
        }
    };

    private View.OnClickListener wholeCityClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The first tap hides the button in showWholeCityProgress, so this check stops a
            // second tap from starting another whole-city load.
            if (wholeCityButton.getVisibility() != View.GONE) {
                showWholeCityProgress();
                logDebug("triggered whole button click.actype = " + listCacheBean.hotelBusinessTypeEnum);
                loadType = 268435467;
                startLoad();
            }
        }
    };

    /**
     * 加载更多数据的回调
     */
    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            logDebug("onLoadMore");
            loadMore();
        }

    };

    /**
     * Answers the list's bottom-reached event. Among the loadType values assigned here only 6, the
     * nearby search, lacks the 0x10000000 bit, so the first branch is taken only after a nearby
     * load and just closes the footer. In interested mode everything counts as loaded. Otherwise
     * the result counts and hasMoreHotel decide between showing no-more text and paging.
     */
    final void loadMore() {
        if ((loadType & 0x10000000) == 0 && loadType != 268435456 && loadType != 268435457
                && loadType != 268435463) {
            listView.onLoadMoreComplete();
        } else if (listCacheBean.isInterestedHotel) {
            listView.onAllLoaded();
        } else {
            int totalCount = sectionAdapter.countItems(true);
            // countItems(true) and countItems(false) disagree when the two counting modes see
            // different totals; the footer then shows the no-more text and uses the variant that
            // also hides data.
            if (sectionAdapter.countItems(false) != totalCount) {
                listView.setPromptText(HotelUtils.getString(R.string.hotel_no_more_results_string));
                listView.onAllLoadedWidthHideData();
            } else if (!listCacheBean.hasMoreHotel) {
                listView.setPromptText(HotelUtils.getString(R.string.hotel_no_more_results_string));
                listView.onAllLoaded();
            } else {
                // The prompt is blanked and the promotion helper pages along with the list before
                // the load-more request (268435457) is sent.
                listView.setPromptText("");
                promotionHelper.loadMore();
                loadType = 268435457;
                startLoad();
            }
        }
    }

    /**
     * Runs once, from onCreate, before any view exists, and builds every section holder that
     * updateList later picks from. Headers that depend on current state override
     * DetailSectionItem.onBind, so their text is read when the header is bound, not here.
     */
    private void initSections() {
        HotelListAdapterFactory adapterFactory = HotelListAdapterFactory.getInstance();
        unifyPortalAdapter = new UnifyPortalAdapter(getActivity());

        // 酒店列表
        BaseAdapter hotelAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.hotelList);
        hotelSection = new HeaderItemBuilder().setAdapter(hotelAdapter).setDividerVisible(true).setHeaderVisible(false)
                .setSectionItem(new DetailSectionItem(""))
                .build();

        // 已选筛选条件
        BaseAdapter emptyFilterAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                new ArrayList<WiseHotelInfoViewModel>());
        emptyFilterSection = new HeaderItemBuilder().setAdapter(emptyFilterAdapter).setHeaderVisible(true)
                .setDividerVisible(true).setFooterVisible(true)
                .setSectionItem(new DetailSectionItem("") {
                    @Override
                    public void onBind(View headerView) {
                        // Rebuilt on every bind from the filter leaves that are selected at that
                        // moment.
                        bindSelectedFilterTags((ViewGroup) headerView);
                    }

                }).build();

        // 全城搜索
        BaseAdapter wholeCityAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                new ArrayList<WiseHotelInfoViewModel>());
        this.wholeCitySection = new HeaderItemBuilder().setAdapter(wholeCityAdapter).setHeaderVisible(true)
                .setDividerVisible(true).setFooterVisible(true)
                .setSectionItem(new DetailSectionItem("") {
                    @Override
                    public void onBind(View headerView) {
                        // The bound header is kept so addWholeCitySection can later hide it
                        // through setWholeCityView.
                        wholeCityView = (ViewGroup) headerView;
                        bindWholeCityView(wholeCityView);
                    }

                }).build();

        // 名称匹配到的酒店
        BaseAdapter localRelateAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                new ArrayList<WiseHotelInfoViewModel>());
        localRelateSection = new HeaderItemBuilder().setAdapter(localRelateAdapter).setHeaderVisible(true)
                .setDividerVisible(true).setFooterVisible(true)
                .setSectionItem(new DetailSectionItem("") {
                    @Override
                    public void onBind(View headerView) {
                        setRelatedHotelTip((TextView) headerView);
                    }

                }).build();

        BaseAdapter ghiAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                listCacheBean.hotelListOfGHI);
        ghiSection = new HeaderItemBuilder().setAdapter(ghiAdapter).setHeaderVisible(true).setDividerVisible(false)
                .setSectionItem(new DetailSectionItem(null))
                .build();

        CtripBaseApplication application = CtripBaseApplication.getInstance();
        // Computed once, from the city known at onCreate. The oversea-surrounding, interested and
        // empty-result headers keep this text even if the city changes later, while the nearby
        // header reads the city name on each bind.
        String title = "";
        if (listCacheBean.cityModel != null) {
            title = application.getString(R.string.hotel_oversea_nearby_header, listCacheBean.cityModel.cityName);
        }

        // 境外周边
        BaseAdapter overseaSurroundingAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                listCacheBean.hotelListOverSeaSurrounding);
        overseaSurroundingSection = new HeaderItemBuilder().setAdapter(overseaSurroundingAdapter)
                .setHeaderVisible(true).setDividerVisible(false)
                .setSectionItem(new DetailSectionItem(title)).build();

        BaseAdapter interestedAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                listCacheBean.hotelList);
        interestedSection = new HeaderItemBuilder().setAdapter(interestedAdapter).setHeaderVisible(true)
                .setDividerVisible(true)
                .setSectionItem(new NearbyHeaderItem(this, title)).build();

        BaseAdapter emptyResultAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                listCacheBean.hotelList);
        emptyResultSection = new HeaderItemBuilder().setAdapter(emptyResultAdapter).setHeaderVisible(true)
                .setDividerVisible(true).setFooterVisible(true)
                .setSectionItem(new NearbyHeaderItem(this, title)).build();

        // 周边酒店
        BaseAdapter nearbyAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class,
                listCacheBean.nearbyHotelsList);
        nearbySection = new HeaderItemBuilder().setAdapter(nearbyAdapter).setHeaderVisible(true).setDividerVisible(true)
                .setSectionItem(new DetailSectionItem("") {
                    // Reads listCacheBean.cityModel at bind time; refreshUI sets it through
                    // resolveCity, which never returns null.
                    @Override
                    public void onBind(View headerView) {
                        ((TextView) headerView).setText(getString(R.string.hotel_nearby_hotel_header,
                                listCacheBean.cityModel.cityName));
                    }

                }).build();

        // 推荐header
        BaseAdapter recommendAdapter = adapterFactory.createAdapter(RecommendItem.class, recommendItems);
        recommendSection = new HeaderItemBuilder().setAdapter(recommendAdapter).setHeaderVisible(false)
                .setDividerVisible(true)
                .setSectionItem(new DetailSectionItem(""))
                .build();

        // 携带优惠的酒店列表
        BaseAdapter promotionHotelAdapter = adapterFactory.createAdapter(PromotionItem.class,
                promotionItems);
        promotionSection = new HeaderItemBuilder().setAdapter(promotionHotelAdapter).setHeaderVisible(false)
                .setSectionItem(new DetailSectionItem(""))
                .setDividerVisible(true)
                .build();
    }

    /**
     * Sets the local-relate header text only when locally matched hotels exist; otherwise the view
     * keeps its earlier text. A non-empty POI address is preferred over the selected keyword, and
     * the wording depends on whether the main list is empty. Both names are cut by ellipsize.
     */
    public void setRelatedHotelTip(TextView targetView) {

        if (!listCacheBean.localRelateHotelList.isEmpty()) {
            if (listCacheBean.hotelList.isEmpty()) {
                if (!StringUtil.emptyOrNull(listCacheBean.POIAddressInfo)) {
                    final String mapPOIName = ellipsize(listCacheBean.POIAddressInfo);
                    targetView.setText(String.format("目前没有符合条件的酒店,您要找的是不是\"%s\"酒店:", mapPOIName));
                } else {
                    setKeywordTip(targetView, "当前城市没有符合要求的酒店，以下是为您显示临近城市\"%s\"酒店:");
                }

            } else {
                if (!StringUtil.emptyOrNull(listCacheBean.POIAddressInfo)) {
                    final String mapPOIName = ellipsize(listCacheBean.POIAddressInfo);
                    targetView.setText(String.format("以下为您显示临近城市\"%s\"酒店:", mapPOIName));
                } else {
                    setKeywordTip(targetView, "以下为您显示临近城市\"%s\"酒店:");
                }

            }
        }

    }

    private String ellipsize(String mapPOIName) {
        // Inputs longer than 20 characters keep their first 20 and gain "..."; for example a
        // 25-character name comes back as 23 characters. Shorter inputs are returned unchanged.
        if (mapPOIName.length() > 20) {
            String result = mapPOIName.substring(0, 20);
            result = new StringBuffer().append(result).append("...").toString();
            return result;
        }
        return mapPOIName;
    }

    private void setKeywordTip(TextView targetView, String formatStr) {
        // Leaves the view untouched when no keyword node is selected. formatStr is expected to
        // hold exactly one %s, which gets the shortened display name.
        FilterNode searchKeywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(listCacheBean.filterRoot);
        if (null == searchKeywordNode) {
            return;
        }
        final String keywordDataName = ellipsize(searchKeywordNode.getDisplayName());
        targetView.setText(String.format(formatStr, keywordDataName));
    }

    /**
     * 发起酒店查询请求
     */
    private SenderResultModel sendSearchHotelList() {
        // prepareRequest runs before the sender reads listCacheBean, as it does on the refresh,
        // filter-change and URI paths.
        prepareRequest();

        SenderResultModel result = HotelInquireMainSender.getInstance().sendSearchHotelList(listCacheBean,
                ignoreCity ? null : listCacheBean.cityModel,
                listCacheBean.latitude, listCacheBean.longitude, listCacheBean.filterRoot, listCacheBean.checkInDate,
                listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn, countryType, listCacheBean.sortType);

        // Each send method registers its result token under the same "HotelListFragment" key.
        registerToken("HotelListFragment", result.getToken());

        // ignoreCity covers this one request: clearing it here means paging and later searches
        // send the city again.
        ignoreCity = false;

        return result;
    }

    /**
     * 发起加载更多酒店请求
     */
    private SenderResultModel sendLoadMoreHotelList() {

        SenderResultModel result;
        // While fewer oversea-surrounding hotels are held than the server total, paging continues
        // that list; after that, paging moves to the main list. For example, 20 held of 35 pages
        // the surroundings, and 35 of 35 (or a total of 0) pages the main list.
        if (listCacheBean.hotelListOverSeaSurrounding.size() < listCacheBean.overSeaSurrandingHotelTotal) {
            result = HotelListSender.getInstance().sendSearchOverSeaSurrandingMoreHotelList(listCacheBean);
        } else {
            result = HotelListSender.getInstance().sendSearchMoreHotelList(listCacheBean);
        }
        registerToken("HotelListFragment", result.getToken());
        return result;
    }

    /**
     * 发起查询境外周边酒店请求
     */
    private SenderResultModel sendOverseaSurroundingHotelList() {
        SenderResultModel result = HotelListSender.getInstance().sendSearchOverSeaSurrandingHotelList(listCacheBean);
        // Clearing the flag stops onLoadCompleted from starting this request again when its own
        // load completes.
        listCacheBean.isGetOverSeaSurrandingHotelData = false;
        listView.showWholeProcessView();
        registerToken("HotelListFragment", result.getToken());
        return result;
    }

    /**
     * Called only on the search-action path with passed data. For a nearby-hotel entry it parks
     * the inquiry bean in the session, where onResume reads it and onDestroyView removes it, and
     * it flags listCacheBean as coming from the nearby entry.
     */
    private void saveNearbyInquireCache() {
        Intent surroundingIntent = getActivity().getIntent();
        if (null != surroundingIntent) {
            isNearbyHotel = surroundingIntent.getBooleanExtra("is_nearby_hotel", false);
            if (isNearbyHotel && null != inquireCacheBean) {
                Session.getSessionInstance().putAttribute("inquire_cache_bean_for_nearby_hotel", inquireCacheBean);
                listCacheBean.comeFromNearbyHotel = true;
            }
        }
    }

    /**
     * Settles the starting state before onCreate builds the sections. A search action with a URI
     * switches to URI search; startFirstLoad sets that load type later. A search action without a
     * URI, or any other action with passed data, restores listCacheBean from passedData. Otherwise
     * city, country and inquiry bean come from the intent and the session. Only the non-search
     * passed-data path sets 268435471, which makes startFirstLoad finish without a request.
     */
    @Override
    public void onAttach(Activity activity) {

        // Logs the time elapsed since a start timestamp stored in the session, when one exists.
        long attachStartTime = System.currentTimeMillis();
        Long endTime = (Long) Session.getSessionInstance().getAttribute("start_time");
        if (endTime != null) {
            logDebug("elapse time 0:" + (attachStartTime - endTime));
        }

        super.onAttach(activity);

        final String action = BusRouteHelper.getAction(getActivity());
        searchUri = BusRouteHelper.getUri(getActivity());
        if ("android.intent.action.SEARCH".equals(action)) {
            if (null != searchUri) {
                isCurrentLocation = false;
                HotelUtils.setSearchMode(true);
            } else {
                if (null != passedData) {
                    restoreFromPassedData();
                    saveNearbyInquireCache();
                }
            }
        } else {
            if (null != passedData) {
                HotelUtils.setSearchMode(false);
                restoreFromPassedData();
                loadType = 268435471;
            } else {
                HotelUtils.setSearchMode(false);
                initFromIntent();
            }
        }

        // These extras are applied on every path after the bean is settled, so ignoreCity and
        // extraDistanceInfo reach the restored or fresh bean.
        Intent intentExtra = activity.getIntent();
        if (intentExtra != null) {
            ignoreCity = intentExtra.getBooleanExtra("ignore_city", false);
            Session.getSessionInstance().putAttribute("is_current_location", isCurrentLocation);

            String distanceInfo = intentExtra.getStringExtra("distance_info");
            listCacheBean.extraDistanceInfo = distanceInfo;
        }

        HotelLogUtil.traceHotelLog("o_hotel_list_enter", listCacheBean);

    }

    /**
     * 同步入住、离店日期到查询缓存
     */
    private void syncInquireDates() {
        // Called after a non-voice URI search has replaced listCacheBean, so the inquiry bean's
        // dates match the new bean; it creates the inquiry bean if none exists yet.
        if (inquireCacheBean == null) {
            inquireCacheBean = new HotelInquireMainCacheBean();
        }
        inquireCacheBean.checkInDate = listCacheBean.checkInDate;
        inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
        inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
    }

    private void restoreFromPassedData() {
        // passedData must be a HotelListCacheBean. Any earlier inquiry bean is dropped in favor of
        // one rebuilt from the restored dates.
        listCacheBean = (HotelListCacheBean) passedData;
        createInquireCacheBean();
    }

    private void createInquireCacheBean() {
        inquireCacheBean = new HotelInquireMainCacheBean();
        inquireCacheBean.checkInDate = listCacheBean.checkInDate;
        inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
        inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
    }

    /**
     * A nearby-hotel entry takes the inquiry bean parked in the session. Then check-in and
     * check-out dates flow from the inquiry bean into the list on every resume, so date edits made
     * on the inquiry side show up here.
     */
    @Override
    public void onResume() {
        if (isNearbyHotel && Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel")) {
            inquireCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute(
                    "inquire_cache_bean_for_nearby_hotel");
        }

        if (null == inquireCacheBean) {
            createInquireCacheBean();
        }

        listCacheBean.checkInDate = inquireCacheBean.checkInDate;
        listCacheBean.checkOutDate = inquireCacheBean.checkOutDate;
        super.onResume();
    }

    /**
     * 按业务类型设置页面code
     */
    private void initPageCode() {
        // Runs in onCreate, after onAttach has set the business type; any type other than inland
        // gets the oversea page code.
        if (listCacheBean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND) {
            pageCode = "hotel_inland_list";
        } else {
            pageCode = "hotel_oversea_list";
        }
    }

    private void initFromIntent() {
        Intent intent = getActivity().getIntent();
        CityModel city = (CityModel) intent.getSerializableExtra("city_model");
        // A missing city extra yields an empty city model, which refreshUI later resolves from the
        // city id in the response.
        if (city == null) {
            city = new CityModel();
        }
        listCacheBean.cityModel = city;
        int country = intent.getIntExtra("country_value", 0);
        countryType = CTCountryType.UNKNOWN;
        // Any value other than 1, including the default 0 for a missing extra, results in OVERSEA.
        if (country == 1) {
            countryType = CTCountryType.Domestic;
        } else {
            countryType = CTCountryType.OVERSEA;
        }
        // Falls back to a new bean when the session holds none, so inquireCacheBean is non-null
        // after this path.
        inquireCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (inquireCacheBean == null) {
            inquireCacheBean = new HotelInquireMainCacheBean();
        }
        listCacheBean.hotelBusinessTypeEnum = inquireCacheBean.businessType;
        // Stores listCacheBean in the inquiry bean under a fixed page-path key.
        inquireCacheBean.saveViewData("hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire", listCacheBean);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initPageCode();
        // sectionAdapter must exist before initSections fills section holders and before
        // onViewCreated attaches it to the list.
        sectionAdapter = new SectionAdapter();
        initSections();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied.
        rootView = inflater.inflate(R.layout.hotel_fragmet_hotel_list_layout, null);
        return rootView;
    }

    /**
     * Wires views, bars, the adapter and listeners first and calls startFirstLoad last, so the
     * first request goes out only after listView, sortBar and promotionHelper exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PinnedHeaderCtripBottomRefreshListView) view.findViewById(R.id.bottom_refresh_list);
        listView.setCeiling(DeviceInfoUtil.getPixelFromDip(25));
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading);

        voiceText = (TextView) view.findViewById(R.id.hotel_keyword_name);

        topBarScrollView = (HorizontalScrollView) view.findViewById(R.id.top_bar_layout);
        topFilterLayout = (LinearLayout) view.findViewById(R.id.top_filter_layout);

        // title view
        titleViewHelper = new TitleViewHelper();
        titleViewHelper.bind(view.findViewById(R.id.mTitleView));
        // Stays disabled until refreshUI sees either no query in flight or a positive hotel total.
        titleViewHelper.rightButton.setEnabled(false);

        // 排序栏
        sortBar = new HotelListSortBar();
        sortBar.init(getActivity());
        sortBar.setContainer((ViewGroup) view.findViewById(R.id.all_list_sort_button_layout));

        listView.setAdapter(sectionAdapter);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(this);
        listView.setLoadingText(getResources().getString(R.string.hotel_loading));
        listView.setFooterViewBackground(R.drawable.ctrip_listivew_header_bg);

        titleViewHelper.setClickListener(titleClickListener);
        sortBar.setClickListener(sortBarClickListener);

        promotionHelper = new SalePromotionHelper(listView);
        promotionHelper.setHeaderView(sortBar.getView());

        // A retry from the loading layout reuses whatever loadType is current.
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listView.showWholeProcessView();
                startLoad();
            }
        });

        long attachStartTime1 = System.currentTimeMillis();
        Long endTime = (Long) Session.getSessionInstance().getAttribute("start_time");
        if (endTime != null) {
            logDebug("elapse time 2:" + (attachStartTime1 - endTime));
        }
        // Records when the first load starts, for the timing checks that read the session.
        Session.getSessionInstance().putAttribute("service_start", attachStartTime1);
        startFirstLoad();
    }

    @Override
    public void onDestroyView() {
        // Releases the promotion helper and removes the parked nearby inquiry bean, so a later
        // entry does not pick it up.
        super.onDestroyView();
        promotionHelper.release();
        if (Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel")) {
            Session.getSessionInstance().removeAttribute(
                    "inquire_cache_bean_for_nearby_hotel");
        }
    }

    /**
     * Package-visible entry point for pushing list changes back to the inquiry bean.
     */
    void syncInquireCacheBean() {
        applyListChangesToInquire();
    }

    /**
     * 根据列表中的城市和筛选条件更新查询缓存
     */
    private void applyListChangesToInquire() {

        // inquireCacheBean.cityModel must be non-null. A city change is detected by a different id
        // or a different name.
        CityModel city = listCacheBean.cityModel;
        // 修改过城市
        if (inquireCacheBean.cityModel.cityID != city.cityID
                || !inquireCacheBean.cityModel.cityName.equals(city.cityName)) {
            inquireCacheBean.cityModel = city;
            CityModelForCityList list = new CityModelForCityList();

            // 搜索城市来自于定位
            if (listCacheBean.enterType == HotelListEnterType.LOCATION) {
                list.cityModel.countryEnum = city.countryEnum;
                list.cityModel.cityID = 0;
                list.isFromPositionLocation = true;
                list.cityModel.cityName = "我的位置";
                inquireCacheBean.cityModelForCityList = list;
            } else {
                inquireCacheBean.cityModelForCityList.cityModel = city;
            }
            inquireCacheBean.needRefreshCityFromList = true; // 需要刷新城市
        }
        // Filters are copied back whether or not the city changed.
        inquireCacheBean.filterRoot = listCacheBean.filterRoot;
    }

    private void startFirstLoad() {

        String action = getActivity().getIntent().getAction();
        // 268435471, set for passed data outside a search action, shows the restored bean through
        // finishLoading without a network call. A search intent with a URI switches to the URI
        // search type (268435470) before loading.
        if (268435471 == loadType) {
            super.finishLoading();
        } else {
            if ("android.intent.action.SEARCH".equals(action) && null != searchUri) {
                loadType = 268435470;
            }

            startLoad();
        }

    }

    /**
     * Does nothing once detached. It puts the inquiry bean and a from-list marker in the session
     * for the map screen, then opens the inland or oversea map with listCacheBean. Only the inland
     * map also receives the first visible list position.
     */
    final void openMap() {
        if (getActivity() == null) {
            return;
        }

        Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCacheBean);
        Session.getSessionInstance().putAttribute("from_list", Boolean.valueOf(true));

        if (HotelBusinessTypeEnum.HOTEL_INLAND == listCacheBean.hotelBusinessTypeEnum) {
            final Bundle bundle = new Bundle();
            final int position = listView.getFirstVisiblePosition();
            bundle.putInt("Key_Hotel_First_Position", position);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
            builder.setExtraData(bundle);
            CtripBussinessExchangeModel exchangeModel = builder.create();
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelListMapActivity.class),
                    listCacheBean, exchangeModel, this, (CtripBaseActivityV2) getActivity());
        } else {
            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder().create();
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(OverseaHotelListMapActivity.class),
                    listCacheBean, exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }

    }

    /**
     * The result returns to the host activity with request code 4352. The city and stay dates are
     * always sent, and the selected keyword only when one exists.
     */
    final void openKeywordSearch() {
        Intent intent = new Intent(getActivity(), HotelKeywordActivity.class);
        intent.putExtra("city", listCacheBean.cityModel);
        FilterSimpleDataModel keyword = HotelAdvancedFilterUtils.getSelectKeywordModel(listCacheBean.filterRoot);

        if (null != keyword) {
            intent.putExtra("keyword", keyword);
        }

        HotelDateViewModel date = new HotelDateViewModel();
        date.checkInDate = listCacheBean.checkInDate;
        date.checkOutDate = listCacheBean.checkOutDate;
        date.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
        intent.putExtra("date", date);

        getActivity().startActivityForResult(intent, 4352);
    }

    /**
     * Clears the keyword group and runs clearRootRemainPriceStar on the same root, then reports
     * with the "keyword" type so onFilterResult recomputes the sort type and reloads.
     */
    final void clearKeyword() {
        HotelAdvancedFilterRoot filterRoot = listCacheBean.filterRoot;
        HotelAdvancedFilterUtils.clearKeywordFilterGroup(filterRoot);
        HotelAdvancedFilterUtils.clearRootRemainPriceStar(filterRoot);
        onFilterResult(filterRoot, null, "keyword");
    }

    /**
     * Adds a distance filter equal to the current position's radius when the keyword type is 1, 5,
     * 7, 8 or 9, the radius is not "50", both coordinates are present and a root exists. For
     * example, type 5 with radius "3" adds a node named "3" followed by the kilometre string, with
     * value "3", and submits the root.
     */
    private void applyDefaultDistance() {
        HotelAdvancedFilterRoot root = listCacheBean.filterRoot;
        CurrentPosotionEntityModel currentPositionModel = listCacheBean.currentPositionModel;

        int keywordType = currentPositionModel.keywordType;
        BasicCoordinateModel coordinfo = currentPositionModel.coordinateInfoModel;

        String currentLongitude = "";
        String currentLatitude = "";

        if (coordinfo != null) {
            currentLongitude = currentPositionModel.coordinateInfoModel.longitude;
            currentLatitude = currentPositionModel.coordinateInfoModel.latitude;
        }

        if (keywordType != 0
                && !"50".equals(currentPositionModel.radius)
                && !StringUtil.emptyOrNull(currentLongitude)
                && !StringUtil.emptyOrNull(currentLatitude)
                && root != null) {
            if (keywordType == 1
                    || keywordType == 5
                    || keywordType == 7
                    || keywordType == 8
                    || keywordType == 9) {
                String radius = currentPositionModel.radius;
                FilterSimpleDataModel distanceNode = new FilterSimpleDataModel();
                distanceNode.dataType = "distance";
                distanceNode.dataName = radius + getResources().getString(R.string.hotel_kilometre);
                distanceNode.dataValue = radius;
                root.addSelectNode(distanceNode);
                root.submit();
            }
        }
    }

    /**
     * Redraws after a load. The city is resolved first, because the filter rebuild, the nearby
     * header and the marketing log read its fields. The title, sort bar, footer and, unless
     * favorites are shown, the list sections follow.
     */
    @Override
    protected void refreshUI() {

        DisplaySettings.displayInfo = HotelUtils.readShowImageSetting();

        listCacheBean.cityModel = resolveCity(listCacheBean.cityModel, listCacheBean.cityIDFromResponse);
        if (listCacheBean.cityModel.cityID != 0) {

            // A known city gets a new city filter root, and the previously selected distance is
            // captured before the rebuild so it can be re-added to the new root.
            FilterSimpleDataModel preDistanceModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(listCacheBean.filterRoot, "distance");

            listCacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.filterRoot, listCacheBean.cityModel);
            // 防止刷新城市，重新申请新的rootGroup时清除之前的距离
            if (null != preDistanceModel) {
                listCacheBean.filterRoot.addSelectNode(preDistanceModel);
            }
        }

        applyDefaultDistance();
        HotelListMainSender.openSelfDefFilterGroup(listCacheBean);
        titleViewHelper.update(listCacheBean);

        sortBar.update(listCacheBean.filterRoot, listCacheBean.sortType);

        listView.setDividerHeight(DeviceInfoUtil.getPixelFromDip(1));
        listView.setDefFooterViewVisible(View.VISIBLE);
        if (!listView.hasDefaultFooter()) {
            listView.showDefaultFooterView();
        }

        // Favorite mode skips rebuilding the list sections.
        if (!listCacheBean.isShowFavorite) {
            updateList();
        }

        logDebug("mQuerying :" + querying);

        // For example, querying with hotelTotal 0 keeps the button disabled, while querying with
        // 12 hotels or no query in flight enables it.
        titleViewHelper.rightButton.setEnabled(!querying || listCacheBean.hotelTotal > 0);

        logInfo("onRefresh.listitemcount:" + sectionAdapter.getCount());

        logListMarketing();
    }

    /**
     * Starts follow-up work that depends on the finished load; loadFinished is set even if the
     * fragment is already detached.
     */
    @Override
    protected void onLoadCompleted() {
        loadFinished = true;

        if (getActivity() != null) {
            showHotelCountToast();

            super.onLoadCompleted();
            // After a plain search the sort bar is set again as the promotion header, posted to a
            // Handler so it runs after the current callback returns.
            if (268435456 == loadType) {
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        promotionHelper.setHeaderView(sortBar.getView());
                    }
                });
            }

            // After a whole-city load, synthetic touch-scroll, scroll and idle events are fed to
            // the list so scroll-driven behavior recomputes for the rows now visible.
            if (268435467 == loadType) {
                listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                listView.onScroll(listView, listView.getFirstVisiblePosition(), listView.getLastVisiblePosition()
                        - listView.getFirstVisiblePosition() + 1, listView.getCount());
                listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            // 只命中一个国内酒店且没有周边数据时，去搜索这个酒店周边的酒店
            if (listCacheBean.hotelTotal == 1
                    && listCacheBean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND
                    && listCacheBean.nearbyHotelsList.size() == 0 && !nearbyLoaded) {
                // nearbyLoaded stops this from repeating when the nearby load itself completes
                // with one hotel and no nearby results.
                loadType = 6;
                nearbyLoaded = true;
                startLoad();
            }

            // When the result asks for oversea-surrounding data, that request follows;
            // sendOverseaSurroundingHotelList clears the flag so it runs once.
            if (listCacheBean.isGetOverSeaSurrandingHotelData) {
                loadType = 268435459;
                startLoad();
            }
        }
    }

    /**
     * Shows the total as a custom toast only after plain, filter-change or whole-city loads with a
     * positive total, when the back stack is empty or its top entry resolves to this fragment, and
     * when the host is the app's current activity. Paging, nearby and oversea-surrounding loads
     * never show it. The text is the total followed by a localized suffix.
     */
    private void showHotelCountToast() {

        if ((loadType == 268435456 ||
                loadType == 268435468 ||
                loadType == 268435467) &&
                listCacheBean.hotelTotal > 0) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            final int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            if (backStackEntryCount <= 0 || fragmentManager.findFragmentByTag(fragmentManager.
                    getBackStackEntryAt(backStackEntryCount - 1).
                    getName()) == this) {
                final CtripBaseApplication appInstance = CtripBaseApplication.getInstance();
                final Activity activity = appInstance.getCurrentActivity();
                final Activity showingActivity = getActivity();
                if (activity == showingActivity) {
                    View toastView = View.inflate(getActivity(), R.layout.hotel_list_showtoast, null);
                    TextView toastContentView = (TextView) toastView.findViewById(R.id.toast_msg);
                    String format = getActivity().getResources().getString(R.string.hotel_inquire_hotel_count);
                    toastContentView.setText(listCacheBean.hotelTotal + format);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView);
                    toast.show();
                }
            }
        }
    }

    /**
     * Builds the code "hotel_<inland|oversea>_list_<cityID>_" followed by "star" plus the star
     * description and "h" plus the brand description when they are non-empty. For example, inland
     * city 2 with star description "45" and no brand gives hotel_inland_list_2_star45. It is sent
     * with an empty map.
     */
    private void logListMarketing() {
        String rs;

        if (listCacheBean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND) {
            rs = "inland";
        } else {
            rs = "oversea";
        }
        HashMap map = new HashMap();

        String submitSidebarName = "hotel_" + rs + "_list_" + String.valueOf(listCacheBean.cityModel.cityID) + "_";

        String starAndPriceLog = "";
        String brandLog = "";
        if (listCacheBean.filterRoot != null) {
            String starDescription = HotelAdvancedFilterUtils.createSelectDescription(
                    (FilterGroup) listCacheBean.filterRoot.getChild("star"), "star");
            starAndPriceLog = !TextUtils.isEmpty(starDescription) ? "star" + starDescription : starDescription;

            brandLog = HotelAdvancedFilterUtils.createSelectDescription(
                    (FilterGroup) listCacheBean.filterRoot.getChild("brand"), "h");
            if (!TextUtils.isEmpty(brandLog)) {
                brandLog = "h" + brandLog;
            }
        }
        submitSidebarName += starAndPriceLog + brandLog;

        CtripActionLogUtil.logMarketing(submitSidebarName, map);
    }

    /**
     * Keeps a city whose id is positive. Otherwise it looks up defVal in the local database and,
     * failing that, returns a bare model with id defVal, so the result is never null. For example,
     * a null city with defVal 0 and no database match gives id 0, and refreshUI then skips the
     * filter-root rebuild.
     */
    private CityModel resolveCity(CityModel city, int defVal) {
        CityModel resolveCity = city;
        if (resolveCity == null || resolveCity.cityID <= 0) {
            resolveCity = HotelDBUtils.getCityModel(defVal);
            if (resolveCity == null) {
                resolveCity = new CityModel();
                resolveCity.cityID = defVal;
            }
        }
        return resolveCity;
    }

    /**
     * Rebuilds the section list from scratch. checkEditStatus runs first because a date edit
     * starts a new filter load. The order of the addSection calls is the display order: portal,
     * promotions, recommendation, then interested, empty-result or main and local-relate sections,
     * then nearby, GHI and oversea surroundings, with whole-city and empty-filter sections placed
     * by addEmptyFilterSection.
     */
    private void updateList() {

        checkEditStatus();
        sortBar.update(listCacheBean.filterRoot, listCacheBean.sortType);

        unifyPortalAdapter.setData(listCacheBean.unifyPortolList);
        if (!TextUtils.isEmpty(listCacheBean.voiceString)) {
            voiceText.setVisibility(View.VISIBLE);
            voiceText.setText("\"" + listCacheBean.voiceString + "\"");
        } else {
            voiceText.setText((String) null);
            voiceText.setVisibility(View.GONE);
        }

        // Setting the adapter again after a filter change, or when the bean asks for it, returns
        // the list view to a fresh state instead of keeping the old scroll position.
        if (268435468 == loadType
                || listCacheBean.isNeedRefreshList) {
            listCacheBean.isNeedRefreshList = false;
            listView.setAdapter(sectionAdapter);
        }

        listView.setOnCreateContextMenuListener(null);

        // 组装推荐信息
        recommendItems.clear();
        // A recommendation row is created only when recommendInfo is non-empty and the main and
        // local-relate lists hold at least one hotel between them.
        if (!TextUtils.isEmpty(listCacheBean.recommendInfo)
                && (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size() > 0)) {
            RecommendItem item = new RecommendItem();
            item.info = listCacheBean.recommendInfo;
            recommendItems.add(item);
            ((HotelDataAdapter) recommendSection.adapter).setData(recommendItems);
        }

        sectionAdapter.clearSections();

        DetailSectionHolder unifyPortalSection = new HeaderItemBuilder().setAdapter(unifyPortalAdapter)
                .setHeaderVisible(false).setClickable(false)
                .setDividerVisible(true).build();

        sectionAdapter.addSection(unifyPortalSection);

        if (promotionItems.size() > 0) {
            sectionAdapter.addSection(promotionSection);
        }

        if (recommendItems.size() > 0
                && (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size() > 0)) {
            sectionAdapter.addSection(recommendSection);
        }

        ((HotelDataAdapter) ghiSection.adapter).setData(listCacheBean.hotelListOfGHI);
        ((HotelDataAdapter) overseaSurroundingSection.adapter).setData(listCacheBean.hotelListOverSeaSurrounding);
        if (listCacheBean.isInterestedHotel) {
            sectionAdapter.addSection(interestedSection);
            ((HotelDataAdapter) interestedSection.adapter).setData(listCacheBean.hotelList);
        } else {
            // The empty-result section waits for a finished load with no query in flight, so the
            // list shows no empty header while the first load runs.
            if (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()
                    + listCacheBean.hotelListOfGHI.size() + listCacheBean.localRelateHotelList.size() == 0 &&
                    loadFinished && !querying) {
                sectionAdapter.addSection(emptyResultSection);
            } else {
                if (!listCacheBean.hotelList.isEmpty()) {
                    ((HotelDataAdapter) hotelSection.adapter).setData(listCacheBean.hotelList);
                    sectionAdapter.addSection(hotelSection);
                }

                if (!listCacheBean.localRelateHotelList.isEmpty()) {
                    ((HotelDataAdapter) localRelateSection.adapter).setData(listCacheBean.localRelateHotelList);
                    sectionAdapter.addSection(localRelateSection);
                }

                // The empty-filter tags follow the main results only when there are no GHI or
                // nearby hotels; the later branches add it in those cases.
                if (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size() > 0
                        && listCacheBean.hotelListOfGHI.size() == 0 && listCacheBean.nearbyHotelsList.isEmpty() &&
                        !listCacheBean.isInterestedHotel) {
                    addEmptyFilterSection();
                }

            }

        }

        // The sort bar is hidden when there is nothing to sort, or in interested mode without a
        // recommendation text.
        if (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()
                + listCacheBean.hotelListOfGHI.size() == 0 ||
                (listCacheBean.isInterestedHotel && StringUtil.emptyOrNull(listCacheBean.recommendInfo))) {
            sortBar.hide();
        } else {
            sortBar.show();
        }

        updateTopFilterBar();
        updateTopBarVisibility();

        // A single hit with nearby results gets the nearby section, preceded by the empty-filter
        // section when it applies.
        if (listCacheBean.hotelTotal == 1 && listCacheBean.nearbyHotelsList.size() > 0) {
            addEmptyFilterSection();
            ((HotelDataAdapter) nearbySection.adapter).setData(listCacheBean.nearbyHotelsList);
            sectionAdapter.addSection(nearbySection);
        }
        sectionAdapter.addSection(ghiSection);
        if (!listCacheBean.isInterestedHotel) {
            if (listCacheBean.hotelListOfGHI.size() > 0) {
                addEmptyFilterSection();
            }
        }

        sectionAdapter.addSection(overseaSurroundingSection);
        if (listCacheBean.hotelListOverSeaSurrounding.size() > 0) {
            addEmptyFilterSection();
        }

        // Dividers are removed when all five result lists are empty.
        if (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()
                + listCacheBean.hotelListOfGHI.size() + listCacheBean
                .nearbyHotelsList.size() + listCacheBean.hotelListOverSeaSurrounding
                .size() == 0) {
            listView.setDividerHeight(0);
        }

        sectionAdapter.notifyDataSetChanged();

        listView.onLoadMoreComplete();
        // After the plain search or the oversea-surrounding load the list is not marked fully
        // loaded here, even without more hotels; other loads are.
        if (268435456 != loadType &&
                268435459 != loadType &&
                !listCacheBean.hasMoreHotel) {
            listView.onAllLoaded();
        }
        updateFooter();

        // A refresh load falls back to the plain search type once its results are drawn.
        if (268435463 == loadType) {
            loadType = 268435456;
        }
    }

    private void addWholeCitySection() {
        // While more hotels are pending, the whole-city header is hidden; the section is added
        // only when the main and local-relate lists are empty and the GHI section has not loaded.
        // With no more hotels, it is added when hotels exist outside interested mode.
        if (listCacheBean.hasMoreHotel) {
            setWholeCityView(wholeCityView, View.GONE, "");
            if ((listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()) == 0
                    && !ghiSection.loaded) {
                sectionAdapter.addSection(wholeCitySection);
            }
        } else {
            if ((listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()) > 0
                    && !listCacheBean.isInterestedHotel) {
                sectionAdapter.addSection(wholeCitySection);
            }
        }
    }

    private void addEmptyFilterSection() {
        // Removing before adding keeps each section present at most once and moves it to the
        // current end, so after several calls in updateList the whole-city and empty-filter
        // sections follow whatever was added before the last call.
        if (shouldShowEmptyFilterSection()) {
            sectionAdapter.removeSection(wholeCitySection);
            addWholeCitySection();
            sectionAdapter.removeSection(emptyFilterSection);
            sectionAdapter.addSection(emptyFilterSection);
        }
    }

    private boolean shouldShowEmptyFilterSection() {
        // True when the main, local-relate or GHI lists hold hotels, at least one leaf is selected
        // as counted for empty results, and hasMoreNormalHotel is false.
        return (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()
                + listCacheBean.hotelListOfGHI.size()) != 0
                && !listCacheBean.filterRoot.getSelectedLeafNodesForResultEmpty().isEmpty()
                && !listCacheBean.hasMoreNormalHotel;
    }

    final void updateTopFilterBar() {
        // Returns early when detached. The "list_top" group must exist on the current root.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 回收旧的按钮，再更新界面(解决增删带来的控件复用)
        final int count = topFilterLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = topFilterLayout.getChildAt(i);
            recycledTopFilterViews.add(v);
        }

        topFilterLayout.removeAllViews();

        LayoutInflater inflater = activity.getLayoutInflater();
        FilterGroup group = (FilterGroup) listCacheBean.filterRoot.getChild("list_top");
        if (!group.isEmpty(false)) {
            List<FilterNode> items = group.getChildren(false);
            int len = items.size();
            for (int i = 0; i < len; i++) {
                FilterNode node = items.get(i);

                TextView tv;
                if (recycledTopFilterViews.isEmpty()) {
                    // Background and horizontal padding are set only on newly inflated buttons;
                    // pooled buttons keep the ones they got at inflation.
                    tv = (TextView) inflater.inflate(R.layout.hotel_list_top_filter_item, topFilterLayout, false);
                    tv.setBackgroundDrawable(new FilterTagBackground(getActivity()));
                    tv.setPadding(DeviceInfoUtil.getPixelFromDip(8), 0, DeviceInfoUtil.getPixelFromDip(8), 0);
                } else {
                    tv = (TextView) recycledTopFilterViews.remove(0);
                }

                topFilterLayout.addView(tv);

                tv.setText(node.getDisplayName());
                tv.setSelected(node.isSelected());
                tv.setTag(node);

                tv.setOnClickListener(topFilterClickListener);

            }
        }
    }

    private void updateTopBarVisibility() {
        FilterGroup group = (FilterGroup) listCacheBean.filterRoot.getChild("list_top");
        // The bar shows only after a finished, successful load whose top group has children.
        showTopBar(loadFinished && !requestFailed && !group.isEmpty(false));
    }

    private void showTopBar(boolean show) {
        // When shown, the scroll view is handed to the promotion helper. If the bar is not yet
        // visible and this is a paging load, the helper detaches and the bar stays hidden;
        // otherwise the bar becomes visible and the list's top padding is set to its measured
        // height so rows start below it. Hiding sets top padding to 0 after a finished successful
        // load and 1000 pixels otherwise, keeping the bottom padding.
        if (show) {
            promotionHelper.attach(topBarScrollView);
            if (topBarScrollView.getVisibility() != View.VISIBLE) {
                if (loadType == 268435457) {
                    promotionHelper.detach();
                } else {
                    topBarScrollView.setVisibility(View.VISIBLE);
                    final int loadingWidth = loadingLayout.getWidth();
                    // Measured at the loading layout's width exactly, with a height spec of 0,
                    // which is UNSPECIFIED mode, so the bar reports its natural height.
                    topBarScrollView.measure(View.MeasureSpec.makeMeasureSpec(loadingWidth, View.MeasureSpec.EXACTLY), 0);
                    final int filterHeight = topBarScrollView.getMeasuredHeight();
                    int paddingBottom = listView.getPaddingBottom();
                    listView.setPadding(0, filterHeight, 0, paddingBottom);
                }
            }
        } else {
            promotionHelper.attach(null);
            topBarScrollView.setVisibility(View.GONE);

            int padding = (loadFinished && !requestFailed) ? 0 : 1000;
            int paddingBottom = listView.getPaddingBottom();
            listView.setPadding(0, padding, 0, paddingBottom);
        }
    }

    /**
     * With a query in flight the prompt is just blanked. Before the first finished load, no-more
     * text appears only when no more hotels exist. Afterwards, pending hotels reset the footer for
     * paging, remaining hotels outside interested mode get no-more text, and anything else hides
     * the default footer.
     */
    private void updateFooter() {
        if (querying) {
            listView.setPromptText("");
            return;
        }

        final boolean hasMoreHotel = listCacheBean.hasMoreHotel;

        if (!loadFinished) {
            if (!hasMoreHotel) {
                listView.setWholeCityView(View.GONE, "");
                listView.setPromptText(HotelUtils.getString(R.string.hotel_no_more_results_string));
            }
        } else if (hasMoreHotel) {
            listView.setWholeCityView(View.GONE, "");
            listView.resetAll();
            listView.onLoadMoreComplete();
        } else if ((listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()) > 0
                && !listCacheBean.isInterestedHotel) {
            listView.setPromptText(HotelUtils.getString(R.string.hotel_no_more_results_string));
            listView.onAllLoaded();
        } else {
            listView.setPromptText("");
            listView.hideDefaultFooterView();
            listView.setWholeCityView(View.GONE, "");
        }
    }

    /**
     * 全城搜索
     */
    private SenderResultModel sendWholeCitySearch() {
        HotelAdvancedFilterRoot filterRoot = listCacheBean.filterRoot;
        // Dropping the distance group turns the request into a whole-city search; the sort bar is
        // redrawn to match, and the city sent is the one returned by trimSearchCondition.
        filterRoot.clearDistanceGroup();
        sortBar.update(listCacheBean.filterRoot, listCacheBean.sortType);
        CityModel city = HotelAdvancedFilterUtils.trimSearchCondition(listCacheBean, filterRoot);

        SenderResultModel result = HotelListSender.getInstance().sendGetHotelList(listCacheBean, city,
                listCacheBean.latitude, listCacheBean.longitude, listCacheBean.filterRoot, listCacheBean.sortType,
                listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn, 1,
                resolveCountryType(listCacheBean.cityModel), null);

        registerToken("HotelListFragment", result.getToken());
        return result;
    }

    private CTCountryType resolveCountryType(CityModel city) {
        // A null city gives UNKNOWN, CountryEnum.Global gives OVERSEA, and any other value gives
        // Domestic.
        CTCountryType result = CTCountryType.UNKNOWN;
        if (city == null) {
            return result;
        }
        if (city.countryEnum == CityModel.CountryEnum.Global) {
            result = CTCountryType.OVERSEA;
        } else {
            result = CTCountryType.Domestic;
        }

        return result;
    }

    private void bindWholeCityView(ViewGroup parentViewGroup) {
        // The header is visible only while a distance filter is selected, and its tip names that
        // distance.
        FilterNode node = HotelAdvancedFilterUtils.getChildGroupSelectNode(listCacheBean.filterRoot, "distance");
        if (node != null) {
            setWholeCityView(parentViewGroup, View.VISIBLE,
                    getString(R.string.hotel_distance_range, node.getDisplayName()));
        } else {
            setWholeCityView(parentViewGroup, View.GONE, "");
        }
    }

    private void setWholeCityView(ViewGroup parentViewGroup, int visibility, String tipText) {
        // A null header is ignored, which covers calls before the first bind. Child views are
        // found again on each call, and the button listener is attached only when the header is
        // shown.
        if (parentViewGroup != null) {
            findWholeCityViews(parentViewGroup);
            parentViewGroup.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                if (null != wholeCityTip) {
                    wholeCityTip.setText(tipText);
                }

                wholeCityButton.setOnClickListener(wholeCityClickListener);
            }
        }
    }

    private void findWholeCityViews(ViewGroup parentViewGroup) {
        wholeCityTip = (TextView) parentViewGroup.findViewById(R.id.hotel_list_whole_city_tip);
        wholeCityButton = (Button) parentViewGroup.findViewById(R.id.hotel_list_whole_city_btn);
        wholeCityProgress = (ProgressBar) parentViewGroup.findViewById(R.id.hotel_list_whole_city_progress);
    }

    final void showWholeCityProgress() {
        // Does nothing until the whole-city header has been bound.
        if (wholeCityProgress != null && wholeCityButton != null) {
            wholeCityProgress.setVisibility(View.VISIBLE);
            wholeCityButton.setVisibility(View.GONE);
        }
    }

    /**
     * 根据loadType的不同，发送请求获取数据
     */
    @Override
    protected SenderResultModel sendRequest() {
        // The failure flag is reset for each new request, so a retry that succeeds can show the
        // top bar again.
        requestFailed = false;

        // Paging and nearby loads leave the title right button as it is; all other loads disable
        // it until refreshUI runs.
        if (null != titleViewHelper && 268435457 != loadType && 6 != loadType) {
            logDebug("disable right button:" + loadType);
            titleViewHelper.rightButton.setEnabled(false);
        }

        SenderResultModel sm;
        if (loadType == 268435456) {
            sm = sendSearchHotelList();
        } else if (268435457 == loadType) {
            // 加载更多
            sm = sendLoadMoreHotelList();
        } else if (268435459 == loadType) {
            // 境外周边酒店
            sm = sendOverseaSurroundingHotelList();
        } else if (6 == loadType) {
            // 周边酒店
            sm = sendNearbyHotelSearch();
        } else if (268435463 == loadType) {
            sm = sendRefreshHotelList();
        } else if (268435467 == loadType) {
            // 全城搜索
            clearExtraLists();
            sm = sendWholeCitySearch();
        } else if (268435468 == loadType) {
            // 筛选条件变化
            prepareRequest();
            clearExtraLists();
            // A filter change also scrolls the list back to its first row.
            listView.setSelection(0);
            sm = sendFilterHotelList();
        } else if (268435470 == loadType) {
            // 语音/URI搜索
            prepareRequest();
            sm = sendUriSearch();
        } else {
            // 268435471 gets a result built locally without a network call; any value not listed
            // above sends the plain search.
            sm = 268435471 == loadType ? createLocalSenderResult() : sendSearchHotelList();
        }

        return sm;
    }

    private void clearExtraLists() {
        // Empties the secondary lists and their loaded flags so stale nearby, surrounding or
        // related hotels do not mix with new results, and allows the automatic nearby search to
        // run again.
        nearbyLoaded = false;

        listCacheBean.nearbyHotelsList.clear();
        listCacheBean.hotelListOverSeaSurrounding.clear();
        listCacheBean.localRelateHotelList.clear();
        ghiSection.loaded = false;
        overseaSurroundingSection.loaded = false;

    }

    private SenderResultModel sendNearbyHotelSearch() {
        // Uses the first hotel of the main list, or else of the local-relate list; returns null
        // when both are empty.
        if (!listCacheBean.hotelList.isEmpty()) {
            return sendNearbyHotels(listCacheBean.hotelList);
        } else if (!listCacheBean.localRelateHotelList.isEmpty()) {
            return sendNearbyHotels(listCacheBean.localRelateHotelList);
        }
        return null;
    }

    private SenderResultModel sendNearbyHotels(List<WiseHotelInfoViewModel> dataList) {
        // Only the first hotel's id is used, and the country is fixed to Domestic, matching the
        // inland-only trigger in onLoadCompleted.
        final int firstHotelId = dataList.get(0).hotelBasicInfo.hotelID;
        String latitude = listCacheBean.latitude;
        String longitude = listCacheBean.longitude;
        SenderResultModel result = HotelListSender.getInstance().sendGetNearbyHotelsFromList(listCacheBean,
                firstHotelId, CTCountryType.Domestic, listCacheBean.isTodayBeforeDawn, latitude, longitude);
        registerToken("HotelListFragment", result.getToken());
        return result;
    }

    /**
     * Rebuilds one full-width tag per selected leaf node, each with a delete icon on the right and
     * its node as tag; a tap runs filterTagClickListener. The header is hidden when nothing is
     * selected.
     */
    private void bindSelectedFilterTags(ViewGroup parentViewGroup) {
        if (parentViewGroup != null) {
            parentViewGroup.removeAllViews();

            List<FilterNode> selectedNodes = listCacheBean.filterRoot.getSelectedLeafNodesForResultEmpty();
            if (selectedNodes.isEmpty()) {
                parentViewGroup.setVisibility(View.GONE);
            } else {
                int padding = DeviceInfoUtil.getPixelFromDip(10);
                parentViewGroup.setVisibility(View.VISIBLE);
                for (FilterNode selectedNode : selectedNodes) {
                    final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView textView = new TextView(getActivity());
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTextAppearance(getActivity(), R.style.FilterButtonStyle);

                    Drawable drawableRight = getResources().getDrawable(R.drawable.hotel_icon_label_del);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    textView.setBackgroundResource(R.drawable.hotel_list_filter_button);
                    textView.setCompoundDrawablePadding(padding);
                    textView.setOnClickListener(filterTagClickListener);
                    textView.setTag(selectedNode);
                    textView.setGravity(android.view.Gravity.CENTER_VERTICAL);

                    String displayName = HotelAdvancedFilterUtils.getSelectedNodeDisplayName(selectedNode);
                    textView.setText(displayName);
                    textView.setLayoutParams(layoutParams);
                    parentViewGroup.addView(textView);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Acts only on rows whose view type equals the hash of the hotel view model class;
        // recommendation, promotion and portal rows are ignored. The same position is used for the
        // section lookups in the logging helpers.
        Adapter adapter = parent.getAdapter();
        Object item = adapter.getItem(position);
        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType == WiseHotelInfoViewModel.class.hashCode()) {
            WiseHotelInfoViewModel hotelInfoViewModel = (WiseHotelInfoViewModel) item;
            onHotelClicked(hotelInfoViewModel);
            logSectionClick(position);
            logHotelClick(hotelInfoViewModel, position);
            logRelatedHotelClick(position, hotelInfoViewModel);
        }
    }

    private void logRelatedHotelClick(int position, WiseHotelInfoViewModel hotelInfoVM) {
        // 点击关联推荐酒店
        if (isLocalRelatePosition(position)) {
            FilterNode keywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(listCacheBean.filterRoot);
            HotelLogUtil.traceAssocathtlclickLog("o_hotel_inland_list_assocathtlclick", listCacheBean, hotelInfoVM,
                    keywordNode.getDisplayName());
        }
    }

    /**
     * Compares section identity, so the answer depends on localRelateSection having been added by
     * the latest updateList.
     */
    private boolean isLocalRelatePosition(int position) {
        if (sectionAdapter != null) {
            DetailSectionHolder section = sectionAdapter.getSection(position);
            if (section != null && section == this.localRelateSection) {
                return true;
            }
        }
        return false;
    }

    private void logSectionClick(int position) {
        if (isInterestedPosition(position)) {
            CtripActionLogUtil.logCode("c_faverate");
        } else if (isNearbyPosition(position)) {
            CtripActionLogUtil.logCode("c_recommend_item");
        }
    }

    private void onHotelClicked(WiseHotelInfoViewModel hotelInfoViewModel) {
        // A null model is ignored, and nothing is logged or opened.
        if (hotelInfoViewModel != null) {
            logActionCode("HO11010", "HO21008");
            logActionCode("c_inland_hotel_detaill", "HO21008");
            HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("click");
            selectHotel(hotelInfoViewModel);
        }
    }

    private boolean isInterestedPosition(int position) {
        if (sectionAdapter != null) {
            DetailSectionHolder section = sectionAdapter.getSection(position);
            if (section != null && section == interestedSection) {
                return true;
            }
        }
        return false;
    }

    private boolean isNearbyPosition(int position) {
        if (sectionAdapter != null) {
            DetailSectionHolder section = sectionAdapter.getSection(position);
            if (section != null && section == this.nearbySection) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips logging when the bean or model is null. Calendar.MONTH is zero-based, hence the +1.
     */
    private void logHotelClick(WiseHotelInfoViewModel hotelInfoViewModel, int position) {
        if (listCacheBean == null || hotelInfoViewModel == null) {
            return;
        }

        HashMap map = new HashMap();
        map.put("hotelid", hotelInfoViewModel.hotelBasicInfo.hotelID);
        int month = DateTextFormatter.toCalendar(listCacheBean.checkInDate).get(Calendar.MONTH) + 1;
        int day = DateTextFormatter.toCalendar(listCacheBean.checkInDate).get(Calendar.DATE);
        int price = 0;
        // The amount is price/100 (integer division) times month, plus day, hotel id and twice the
        // city id. For example, priceValue 45000, March 15, hotel 100 and city 2 give
        // 450*3+15+100+4 = 1469; it stays 0 without a price.
        if (hotelInfoViewModel.avgPrice != null && hotelInfoViewModel.avgPrice.price != null
                && listCacheBean.cityModel != null && hotelInfoViewModel.hotelBasicInfo != null) {
            price = hotelInfoViewModel.avgPrice.price.priceValue / 100 * month + day
                    + hotelInfoViewModel.hotelBasicInfo.hotelID + listCacheBean.cityModel.cityID * 2;
        }
        map.put("amount", price);

        String distance = "";
        FilterSimpleDataModel distFilter = HotelAdvancedFilterUtils.getChildGroupSelectModel(listCacheBean.filterRoot,
                "distance");
        if (distFilter != null) {
            distance = distFilter.dataValue;
        }

        map.put("dist", distance);
        map.put("arrange", listCacheBean.sortType);
        map.put("module", isInterestedPosition(position) ? "recom" : "list");

        // Bit 0x20 of the status bitmap decides bookability: 0x21 gives "1", 0x01 gives "0".
        map.put("isbookable", (hotelInfoViewModel.hotelStatusBitMap & 0x20) == 0x20 ? "1" : "0");

        if (listCacheBean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND) {
            // 国内列表
            CtripActionLogUtil.logTrace("o_hotel_inland_list_click", map);
        } else { // 国际
            CtripActionLogUtil.logTrace("o_hotel_oversea_list_click", map);
        }
    }

    public void logActionCode(String inlandActionCode, String interLandActionCode) {
        HotelBusinessTypeEnum hotelBusinessTypeEnum = listCacheBean.hotelBusinessTypeEnum;
        if (hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND) {
            if (!StringUtil.emptyOrNull(inlandActionCode)) {
            }
        } else {
            if (!StringUtil.emptyOrNull(interLandActionCode)) {
            }
        }
    }

    protected void selectHotel(WiseHotelInfoViewModel selectHotelViewModel) {
        // The selection is stored in listCacheBean, which is also passed to the detail page.
        listCacheBean.selectHotelViewModel = selectHotelViewModel;
        openHotelDetail(listCacheBean.selectHotelViewModel.hotelBasicInfo.hotelID);
    }

    /**
     * 跳转到酒店详情页
     */
    private void openHotelDetail(int hotelID) {
        CtripActionLogUtil.logCode("c_hotel_detail");
        ActivityLifecycleUtil.openHotelDetailPage((CtripBaseActivityV2) getActivity(), listCacheBean, false, hotelID,
                listCacheBean.checkInDate, listCacheBean.checkOutDate, 0, listCacheBean.isTodayBeforeDawn, false);
    }

    private void showSortPopup(View view) {
        // Always offers sort list type 1, and reloads only when the chosen sort differs from
        // listCacheBean.sortType, which must be non-null.
        List<HotelSortTypeItem> sortList = new HotelSortTypeList(1).generateSortListByType(1);
        HotelSortPopupWindow popup = new HotelSortPopupWindow(
                getActivity(), sortList, true, listCacheBean.sortType);
        popup.show(view);

        popup.setOnSortSelectedListener(new HotelSortPopupWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(String sortType) {
                if (!listCacheBean.sortType.equals(sortType)) {
                    listCacheBean.sortType = sortType;

                    sortBar.update(listCacheBean.filterRoot, listCacheBean.sortType);
                    loadType = 268435468;
                    startLoad();
                }
            }
        });
    }

    /**
     * Prepares the request like the other full searches; the result is handled under the refresh
     * type (268435463), which updateList turns back into the plain type.
     */
    protected SenderResultModel sendRefreshHotelList() {
        prepareRequest();
        SenderResultModel result = HotelListSender.getInstance().sendRefreshHotelList(listCacheBean);
        registerToken("HotelListFragment", result.getToken());
        return result;
    }

    protected SenderResultModel sendFilterHotelList() {
        CityModel city = HotelAdvancedFilterUtils.trimSearchCondition(listCacheBean, listCacheBean.filterRoot);
        CTCountryType countryType = resolveCountryType(listCacheBean.cityModel);

        // Replaced with a fresh model before sending, so applyDefaultDistance in the next
        // refreshUI reads this model rather than the previous response's position.
        listCacheBean.currentPositionModel = new CurrentPosotionEntityModel(); // 清空当前位置数据

        SenderResultModel result = HotelListSender.getInstance().sendGetHotelList(listCacheBean, city,
                listCacheBean.latitude, listCacheBean.longitude, listCacheBean.filterRoot, listCacheBean.sortType,
                listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn, 1,
                countryType, null);
        registerToken("HotelListFragment", result.getToken());
        return result;
    }

    @Override
    protected boolean handleFailedResponse(ResponseModel responseModel) {
        // Loading finishes before any handling. A failed voice URI search shows the error dialog
        // and reports the failure as handled; other failures go to the base class.
        super.finishLoading();
        if (268435470 == loadType && isVoiceSearch()) {
            showVoiceErrorDialog(responseModel);
            return true;
        }

        return super.handleFailedResponse(responseModel);
    }

    private SenderResultModel sendUriSearch() {
        SenderResultModel sm;
        // Voice searches send the URI's query values and keep the bean. Other URI searches start a
        // new bean and then align the inquiry dates with it.
        if (isVoiceSearch()) {
            sm = HotelListSender.getInstance().sendGetHotelListByUrlFromVoice(listCacheBean,
                    CtripURLUtil.getValueMap(searchUri));
            super.registerToken("HotelListFragment", sm.getToken());
        } else {
            listCacheBean = new HotelListCacheBean();
            sm = HotelListSender.getInstance().sendGetHotelListFromUrl(listCacheBean, searchUri);
            syncInquireDates();
            super.registerToken("HotelListFragment", sm.getToken());
        }
        return sm;
    }

    private void showVoiceErrorDialog(ResponseModel responseModel) {
        // Shows nothing when the fragment is detached or being removed; the dialog carries the
        // response's error info.
        if (!isDetached() && !isRemoving()) {
            final Bundle bundle = new Bundle();
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "voice_error");
            builder.setDialogContext(responseModel.getErrorInfo());
            bundle.putSerializable("CtripHDBaseDialogFragment", builder);

            CtripSingleInfoDialogFragmentV2 dialogFragment = CtripSingleInfoDialogFragmentV2.getInstance(bundle);
            getFragmentManager().beginTransaction()
                    .add(dialogFragment, "voice_error").show(dialogFragment)
                    .commit();
        }
    }

    /**
     * 是否来自语音列表
     */
    private boolean isVoiceSearch() {
        // True when the first path segment of the intent's data URI ends with the voice-list
        // marker.
        List<String> segments = getActivity().getIntent().getData().getPathSegments();
        return segments.size() >= 1 && segments.get(0)
                .endsWith("hotel_inland_voicelist");
    }

    /**
     * 不发起网络请求的本地sender
     */
    private SenderResultModel createLocalSenderResult() {
        // No request is made. The token gets the current time appended so each call is distinct,
        // and the flags mark the result sendable and unsynchronized with task type 1.
        SenderResultModel sm = new SenderResultModel();
        String token = "HotelListSender.sendGetHotelList" + System.currentTimeMillis();
        sm.setCanSender(true);
        sm.setUnSync(true);
        sm.setToken(token);
        sm.setTaskType(1);
        return sm;
    }

    @Override
    public void onRequestFailed(ResponseModel responseModel) {
        // Recorded after the base class handles the failure, so the next updateTopBarVisibility
        // hides the top bar.
        super.onRequestFailed(responseModel);
        requestFailed = true;
    }

    private void checkEditStatus() {
        // Removing the attribute consumes the flag, so an edit triggers one reload. Null only logs
        // a trace, true copies dates and quantity (when a check-in date exists) and starts a
        // filter-change load, and false does nothing.
        Object object = Session.getSessionInstance().removeAttribute("edit_status");
        logDebug("status :" + object);
        if (object == null) {
            SharedUtils.traceHotelListDetail("o_hotel_traceid");
        } else if ((Boolean) object) {
            // 编辑入住，离店日期，更改房间数量
            loadType = 268435468;
            if (!TextUtils.isEmpty(inquireCacheBean.checkInDate)) {
                listCacheBean.checkInDate = inquireCacheBean.checkInDate;
                listCacheBean.checkOutDate = inquireCacheBean.checkOutDate;
                listCacheBean.isTodayBeforeDawn = inquireCacheBean.isTodayBeforeDawn;
                listCacheBean.quantity = inquireCacheBean.quantity;
            }
            startLoad();
        }
    }

    final void showFilterFragment() {
        String tag = HotelListFilterFragment.class.getSimpleName();
        // The tag check prevents stacking a second copy. The fragment is added over the content
        // area with a back-stack entry and committed even after the state has been saved.
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            Fragment fragment = HotelListFilterFragment.newInstance(listCacheBean.filterRoot);
            fragment.setTargetFragment(this, 0);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.filter_slide_in_left, R.anim.filter_slide_out_left,
                    R.anim.filter_slide_in_left, R.anim.filter_slide_out_left);
            ft.add(android.R.id.content, fragment, tag);
            ft.addToBackStack(tag);
            ft.commitAllowingStateLoss();
        }
    }

    final void showLocationFilterFragment() {
        String tag = HotelLocationFilterFragment.class.getSimpleName();
        // Same guard and transaction as the filter fragment, but for the location filter; both
        // report back to this fragment as target.
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            Fragment fragment = HotelLocationFilterFragment.newInstance(listCacheBean.filterRoot);
            fragment.setTargetFragment(this, 0);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.filter_slide_in_left, R.anim.filter_slide_out_left,
                    R.anim.filter_slide_in_left, R.anim.filter_slide_out_left);
            ft.add(android.R.id.content, fragment, tag);
            ft.addToBackStack(tag);
            ft.commitAllowingStateLoss();
        }
    }

    final void showFilterPopup() {
        // The popup is anchored on the list and reports back through onFilterResult.
        HotelFilterPopup popup = new HotelFilterPopup(getActivity(), listCacheBean.filterRoot, this);
        popup.setAnchor(listView);
        popup.show();
    }

    /**
     * Delegates to KeywordSelectionHelper with the current root and this fragment as listener.
     */
    public void onKeywordSelected(FilterSimpleDataModel keywordModel) {
        KeywordSelectionHelper.handleSelection(keywordModel, listCacheBean.filterRoot, this);
    }

    @Override
    public void onFilterResult(HotelAdvancedFilterRoot filterRoot,
                               CityModel newSeletedCity, String filterRootType) {
        // A null root keeps the current one; the filter tags pass null after deselecting a node in
        // place.
        if (filterRoot != null) {
            this.listCacheBean.filterRoot = filterRoot;
        }

        HotelAdvancedFilterRoot newfilterRoot = this.listCacheBean.filterRoot;

        if (newSeletedCity != null) {
            // A new city takes its combined name and gets a new city filter root. Coordinates are
            // cleared, the entry type becomes city center, custom filter groups are dropped, and
            // the top bar scrolls back to its start.
            newSeletedCity.cityName = newSeletedCity.cityName_Combine;
            listCacheBean.cityModel = newSeletedCity;
            listCacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.filterRoot,
                    newSeletedCity);
            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
            listCacheBean.enterType = HotelListEnterType.CITY_CENTER;
            listCacheBean.selfDefFilterSettingModel = null; // 切换城市时清空自定义的过滤组
            topBarScrollView.setScrollX(0);
        }


        // After a keyword change, a keyword with coordinates sorts by distance, and any other
        // keyword uses the default sort. A location entry without a location node or direct-search
        // keyword also sorts by distance and turns on the default distance.
        if ("keyword".equals(filterRootType)) {
            final KeywordFilterGroup keywordFilterGroup = newfilterRoot
                    .getKeywordFilterGroup();
            if (keywordFilterGroup.getLocationCoordinate() != null) {
                listCacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
            } else {
                listCacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
            }
            if (this.listCacheBean.enterType == HotelListEnterType.LOCATION
                    && !keywordFilterGroup.isLocationNodeSelected() && !newfilterRoot.isSelectDirectSearchKeyword()) {
                listCacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
                newfilterRoot.setDefaultDistance(true);
            }
        } else if ("location".equals(filterRootType)) {
            // After a location change with nothing selected in the location root, location and
            // current entries turn the default distance on again.
            if (!newfilterRoot.getVirtualFilterRoot("filter_root_location").isSelected()
                    && (this.listCacheBean.enterType == HotelListEnterType.LOCATION
                    || this.listCacheBean.enterType == HotelListEnterType.CURRENT)) {
                newfilterRoot.setDefaultDistance(true);
            }
        }

        // History is discarded before the bars redraw and the filter-change load starts.
        listCacheBean.filterRoot.discardHistory();
        this.titleViewHelper.update(listCacheBean);
        sortBar.update(listCacheBean.filterRoot, listCacheBean.sortType);
        updateTopFilterBar();
        updateTopBarVisibility();

        // Logged only when a filter type is given; tag removal passes null and is not logged.
        if (!TextUtils.isEmpty(filterRootType)) {
            HotelActionLogUtil.logTrace("o_hotel_list_filter_" + filterRootType, HotelLogUtil.traceHotelListFilterLog(listCacheBean, true));
        }

        loadType = 268435468;
        startLoad();
    }
}

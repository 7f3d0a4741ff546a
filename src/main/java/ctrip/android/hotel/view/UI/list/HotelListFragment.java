package ctrip.android.hotel.view.UI.list;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.filter.FilterInteractCB;
import ctrip.android.hotel.view.UI.filter.HotelFilterTileFragment;
import ctrip.android.hotel.view.UI.filter.HotelListTopFilterDropDownFragment;
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchProgressHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelDatePersonChangeFragment;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.AbsListView;
import ctrip.sender.SenderResultModel;
import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeStayHelper;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.view.UI.detail.HotelUserEncourageUtil;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.PersonalRecommendListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.RecommendCitiesAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.FilterListHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.OptimizationSearchHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.WholeCityHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.RelatedCityHeader;
import ctrip.android.hotel.view.UI.list.adapter.header.EmptyListHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.LowPermissionHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.NearbyHotelHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.NearbyHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.HotelEmergencyHeader;
import ctrip.android.hotel.view.UI.list.adapter.header.NotUniqueSearchHeader;
import ctrip.android.hotel.view.UI.list.adapter.header.BrandPriceConflictHeaderCreator;
import ctrip.android.hotel.view.UI.list.adapter.header.GhiHeaderCreator;
import ctrip.android.hotel.view.UI.list.filter.animator.TopSmallMapPresenter;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchPriceUtils;
import ctrip.android.hotel.view.UI.list.toplist.HotelTopListActivity;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.StringUtil;
import android.widget.ImageView;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.list.HotelAddtionalServiceTask;
import ctrip.android.hotel.sender.segmentLoad.list.HotelNearbyListAddtionalServiceTask;
import ctrip.android.hotel.sender.service.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;
import ctrip.android.hotel.sender.service.business.list.HotelListInsertBannerRequestWrapper;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.list.map.zone.CityZoneLoadTask;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import ctrip.android.hotel.common.HotelPageWakeUpTraceUtil;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeOtherSceneHelper;
import ctrip.android.hotel.dispatch.url.HotelUrlHandler;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.contract.model.DirectSearchRecommendCity;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.business.citylist.CityModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import java.util.UUID;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.view.UI.list.banner.InsertBannerHelper;
import ctrip.android.hotel.view.UI.list.batchpricechange.BatchAdvantageHelper;
import ctrip.android.hotel.view.UI.list.citystrategy.CityStrategyCache;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelListPageHeaderForCityStrategyViewModel;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.foundation.util.CtripURLUtil;
import java.lang.reflect.Field;
import android.os.Build;
import android.view.ViewStub;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.common.messagepush.HotelClearPushMessageHelper;
import ctrip.android.hotel.common.preloadroomlist.HotelRoomPriceListPreloadManager;
import ctrip.android.hotel.dispatch.url.HotelStaticUrlManager;
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.widget.DragHandler;
import ctrip.business.login.CtripLoginManager;
import android.os.Handler;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeHelper;
import android.os.Looper;
import android.view.MenuItem;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.TimeStat;
import ctrip.android.hotel.monitor.logubt.HotelLogGlobalConfig;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.foundation.util.DeviceUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.view.UI.inquire.HotelTravelParentingScenesTipFragment;
import ctrip.android.hotel.view.UI.inquire.NewCustomerHotelTipFragment;
import ctrip.android.hotel.view.common.widget.HotelCustomToast;
import ctrip.android.hotel.view.common.widget.HotelInquireCustomToast;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.LogUtil;
import org.json.JSONObject;
import ctrip.android.hotel.common.messagepush.HotelPriceChangeObserver;
import ctrip.android.hotel.view.common.drawable.ViewStateDrawable;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.DeviceInfoUtil;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import ctrip.android.hotel.view.UI.list.helper.citystrategy.CityStrategyPanel;
import android.graphics.Rect;
import androidx.fragment.app.FragmentActivity;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.StartPriceRoomInfo;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.location.CTCountryType;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCityGuideItem;
import ctrip.android.hotel.sender.service.business.inquire.HotelOverseasRecommdRequestWrapper;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordHelper;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripSingleInfoDialogFragmentV2;
import android.os.Message;
import ctrip.android.hotel.common.messagepush.HotelMessagePushManager;
import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.contract.model.ZoneDetailModel;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.hotel.view.common.constant.MenuItemEnum;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;

/**
 * Hotel list screen. It builds one sectioned, pinned-header list from many child adapters and
 * header creators. It pages through requestType, and it serves as the target for advanced filter
 * callbacks.
 *
 * Hotel list screen. listCacheBean holds the search state (city, dates, rooms, filters, session)
 * that the requests, logs and filter helpers read.
 *
 * List page for hotels. It keeps the page state in listCacheBean and the inquiry state in
 * inquireCacheBean, and on finish it copies list state back into the inquiry. Each method first
 * checks for an override registered under its key and index; when one exists, the call goes there
 * and the body is skipped.
 *
 * List fragment for hotel search results. Every method first asks ASMUtils for an interface under
 * this class's key and the method's own index. When one is returned, its accessFunc runs in place
 * of the whole body, with the arguments boxed into an Object array. Each index must stay unique to
 * one method.
 *
 * List page fragment. listCacheBean holds the state shared by all list requests and clicks, and
 * the AdapterInfo fields mark the list sections that position lookups compare against.
 *
 * List page holding the list cache bean. It receives advanced-filter results through
 * onSelectFinish, and each change of filter or dates refreshes the cookie and session before
 * requesting the list again.
 */
@SuppressWarnings("deprecation")
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {

    private DraggableLayout draggableLayout;
    /**插入模块辅助类*/
    private InsertModuleManager insertModuleHelper;
    private BatchProgressHelper batchProgressHelper;

    /**ListView*/
    private PinnedHeaderListView listView; // 列表界面
    /**Activity传入的缓存对象*/
    private HotelInquireMainCacheBean inquireCacheBean;
    //ListAdapter
    private HotelSectionedListAdapter listAdapter; // 列表适配器
    private SectionedListAdapter.AdapterInfo sectionAdapterInfo;
    /**
     * Each handler in this class assigns requestType immediately before calling requestService.
     *
     * request type flags; the initial value is the default initiative request
     *
     * 传入的请求类型
     *
     * Default request type. onAttach sets 268435471 when it restores saved view data, and
     * sendHotelListService sets 268435468 before requesting.
     *
     * 页面请求类型
     *
     * initial request type
     *
     * Starts at the same type that triggers the render mark in onServiceSuccess.
     *
     * The request type decides which toasts and load-more states apply, and refreshListView may
     * reset it.
     *
     * Selects which request onRequetService sends. The initial value, and any value not matched
     * there, falls through to sendSearchHotelList2.
     *
     * 268435456 is 0x10000000, the flag bit that the failure mask in interceptFailure also tests.
     */
    private int requestType = 268435456; // 请求类型
    /**
     * One shared instance. Every adapter and header creator built in initAdapters receives this
     * same object.
     *
     * 列表缓存对象
     *
     * 列表，楼层，筛选等信息
     */
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    /**页面传入是否请求附近酒店的标记位*/
    private boolean hasPendingFilter = false;

    /**
     * Holds trace values until the next logged success, which removes them.
     */
    private Map<String, String> traceParams = new HashMap<>();//log埋点的业务参数
    private boolean refreshPending = false;

    /**
     * Keeps the filter-bar view and node that opened a tile or drop-down panel, so that this item
     * can be redrawn when the panel reports a change.
     *
     * Links a filter change to the view whose filter icon must be updated afterwards.
     *
     * 筛选条件改变后的回调，刷新顶部筛选条
     *
     * 列表筛选回调
     */
    private class FilterChangeCallback implements FilterChangeListener {
        private View view;
        private FilterNode filterNode;

        public FilterChangeCallback(View view, FilterNode filterNode) {
            this.view = view;
            this.filterNode = filterNode;
        }

        @Override
        public void onFilterChanged() {
            // When the patch dispatcher returns an interface for this key, the call goes to it and
            // the refresh below is skipped; every handler in this class starts with the same
            // check.
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
            } else {
                // A null view means nothing is refreshed. The whole bar is rebuilt and the tile
                // fragment synced before this view's icon is updated.
                if (view != null) {
                    refreshTopFilterBar();
                    syncTileFilterRoot();
                    setFilterArrowIcon(false, view, filterNode);
                }
            }
        }
    }

    public interface FilterSelectListener {
        void onCancel();

        void onFilterSelected(HotelCommonAdvancedFilterRoot root, HotelCity city, String extra);
    }

    private SectionedListAdapter.AdapterInfo adapterInfoC;
    private SectionedListAdapter.AdapterInfo adapterInfoE;

    private View.OnClickListener enlargeSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("d8fcb5cf36ded05fd66a27f5220e9a2c", 1) != null) {
                ASMUtils.getInterface("d8fcb5cf36ded05fd66a27f5220e9a2c", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            HotelActionLogUtil.logCode("c_enlarge_search_region");
            listAdapter.notifyDataSetChanged();
            HotelCommonAdvancedFilterRoot rootFilter = listCacheBean.hotelCommonFilterRoot;
            // The distance group is cleared and extended search is set before either branch below,
            // so both the direct request and the submit carry the widened region.
            rootFilter.clearDistanceGroup(true);
            rootFilter.extendSearch(true);
            // The cast assumes the "filter_root_sort" virtual root is a HotelSortRoot; any other
            // type throws ClassCastException.
            List<FilterNode> nodeList = ((HotelSortRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_sort")).getSelectedLeafNodes();
            for (FilterNode filterNode : nodeList) {
                if ((HotelSortRoot.sSortGroupCtripSortId.equals(filterNode.getFilterId())
                        || HotelSortRoot.sSortSmartCId.equals(filterNode.getFilterId())
                        || HotelSortRoot.sSortGroupDistanceUpId.equals(filterNode.getFilterId()))) {
                    // A matching sort node is skipped while fullRoomFoldIndex > 0. If every match
                    // is skipped, control falls through to onSelectFinish and submit below.
                    if (listCacheBean != null && listCacheBean.fullRoomFoldIndex > 0) {
                        continue;
                    }
                    // Only the first matching sort node triggers this direct request, and the
                    // method returns without submitting the filter root.
                    requestType = 268435472;
                    requestService(requestType);
                    return;
                }
            }

            onSelectFinish(rootFilter, null, null);
            rootFilter.submit();
        }
    };
    private View backToTopButton;
    private View.OnClickListener ghiToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("0a6e6205050d7b5ebed4da6bb9b76b36", 1) != null) {
                ASMUtils.getInterface("0a6e6205050d7b5ebed4da6bb9b76b36", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }

            // The state is read before toggling so the log code names the action: c_close_GUI when
            // collapsing, c_open_GUI when expanding.
            boolean isExpand = adapterInfoC.isExpanded();
            if (isExpand) {
                HotelActionLogUtil.logCode("c_close_GUI");
            } else {
                HotelActionLogUtil.logCode("c_open_GUI");
            }
            adapterInfoC.setIsExpanded(!isExpand);
            // The cache bean's flag is kept equal to adapterInfoC after every toggle.
            listCacheBean.isGHIListExpanded = adapterInfoC.isExpanded();
            updateAdapters();
            updateListFooter();
        }
    };
    private View.OnClickListener subToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("58fcbdc5b7b423e1fb0bf61e5ca7b192", 1) != null) {
                ASMUtils.getInterface("58fcbdc5b7b423e1fb0bf61e5ca7b192", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }

            adapterInfoE.setIsExpanded(!adapterInfoE.isExpanded());
            updateAdapters();
            updateListFooter();
        }
    };
    private View.OnClickListener fullRoomFoldClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("b36406fdab7a27c512942feb3d30ca35", 1) != null) {
                ASMUtils.getInterface("b36406fdab7a27c512942feb3d30ca35", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (listCacheBean == null) {
                return;
            }
            refreshData2();
            // The more-recommend list, its total and the not-unique search data are reset before
            // the fold state decides whether to request.
            listCacheBean.hotelListMoreRecommend.clear();
            listCacheBean.moreRecommendHotelTotal = 0;
            listCacheBean.resetNotUniqueSearchData();

            // A folded list requests again only when there are no more hotels and
            // notUniqueSearchFilterString is non-empty. An unfolded list always requests.
            if (listCacheBean.isFullRoomFolded) {
                if (!listCacheBean.hasMoreHotel && listCacheBean.notUniqueSearchFilterString.size() > 0) {
                    requestType = 268435459;
                    requestService(requestType);
                }
            } else {
                requestType = 268435459;
                requestService(requestType);
            }
            // The flag flips after requestService, so the request runs while isFullRoomFolded
            // still holds the state from before the tap.
            listCacheBean.isFullRoomFolded = !listCacheBean.isFullRoomFolded;

            updateAdapters();
            updateListFooter();
        }
    };

    /** 已加载商圈信息的城市ID **/
    int lastCityId = 0;

    private final HotelFilterHelper.FilterFinishListener filterFinishListener = new HotelFilterHelper.FilterFinishListener() {
        @Override
        public void onFilterFinished() {
            if (ASMUtils.getInterface("3ff9179c3a5a16da4be6b11df9ea208b", 1) != null) {
                ASMUtils.getInterface("3ff9179c3a5a16da4be6b11df9ea208b", 1).accessFunc(1, new Object[0], this);
                return;
            }

            // Applies the cache bean's filter root with no city and no extra value.
            onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, null);
        }
    };
    HotelDatePersonChangeFragment.ConfirmCalendarChangeClick calendarChangeListener = new HotelDatePersonChangeFragment.ConfirmCalendarChangeClick() {
        @Override
        public void finishSelect(HotelDatePersonChangeFragment.RoomDateChangePopModel model) {
            if (ASMUtils.getInterface("e534eba707b5083a27d81844b6a5961a", 1) != null) {
                ASMUtils.getInterface("e534eba707b5083a27d81844b6a5961a", 1).accessFunc(1, new Object[]{model}, this);
                return;
            }
            // Any exception ends the handler early: later steps such as the request, the popup
            // dismissal and the global date cache update are skipped, and the exception is only
            // printed.
            try {
                Cloner cloner = new Cloner();
                // Dates, the room count and the midnight flag come from this clone, while the
                // guest counts at 236–237 are read from the original model.
                HotelDatePersonChangeFragment.RoomDateChangePopModel cmodel = (HotelDatePersonChangeFragment.RoomDateChangePopModel) cloner.clone(model);
                listCacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkInDate, 6);
                listCacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkOutDate, 6);
                listCacheBean.isTodayBeforeDawn = cmodel.isTodayMidnight;
                listCacheBean.setRoomQuantity(cmodel.roomNum);
                // inquireCacheBean is given the same dates, room count and before-dawn flag as
                // listCacheBean, so the two beans agree.
                inquireCacheBean.checkInDate = listCacheBean.checkInDate;
                inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
                inquireCacheBean.setRoomQuantity(cmodel.roomNum);
                inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;

                clickViewHolder.checkInText.setText(DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkInDate, 17));
                clickViewHolder.checkOutText.setText(DateUtil.getCalendarStrBySimpleDateFormat(cmodel.checkOutDate, 17));

                // The cast assumes the "filter_child_age" virtual root is a
                // HotelAdultChildFilterRoot.
                HotelAdultChildFilterRoot root = (HotelAdultChildFilterRoot) listCacheBean.hotelCommonFilterRoot
                        .getVirtualFilterRoot("filter_child_age");
                clickViewHolder.adultNumText.setText(String.valueOf(root.adultSelectCount()));
                clickViewHolder.childNumText.setText(String.valueOf(root.childSelectCount()));
                listCacheBean.updateRoomNumAndGuestsNum(model.roomNumAndGuestsNumEditModel);
                inquireCacheBean.updateRoomNumAndGuestsNum(model.roomNumAndGuestsNumEditModel);
                requestType = 268435468;
                // The price filter is recomputed with the day count of the new dates before
                // requestService, so the request sees the updated filter.
                if (listCacheBean.viewTotalPriceType == 2) {
                    // 总价
                    FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
                    FilterUtils.handleTotalPrice(1,
                            HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn),
                            listCacheBean.hotelCommonFilterRoot, 0);
                }
                requestService(requestType);
                updateCookie();
                createSession();
                // Scrolls back to the first row, because the list is reloaded for the new dates.
                listView.setSelection(0);
                dismissDatePersonChange();

                // Runs last, so the global cache changes only when every earlier step succeeded.
                HotelGlobalDateCache.getInstance().update(listCacheBean, "列表页修改入离日期");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Pool of top filter item views shared across rebuilds. It is appended to in the first loop of
     * rebuildTopFilterViews and drained from index 0 in the second.
     */
    private List<View> filterViews = new ArrayList<>();
    private LinearLayout topFilterBar;
    private View tileContainer, dropDownContainer;

    private View.OnClickListener filterItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("046a02bae968fe7cd937f126934c1e2b", 1) != null) {
                ASMUtils.getInterface("046a02bae968fe7cd937f126934c1e2b", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (null == listCacheBean) {
                return;
            }

            // Checked before any panel or selection changes.
            boolean isCityStrategyItem = isInTopFilterBar(v);

            FilterChangeCallback changeCallback;
            FilterNode selectedNode = (FilterNode) v.getTag();
            // Tapping an unlimited node that is already selected changes nothing.
            if (selectedNode instanceof UnlimitedFilterNode && selectedNode.isSelected()) {
                return;
            }
            boolean isTopFilterOfBusinessDistrict = listCacheBean.isTopFilterOfBusinessDistrict;
            if (listCacheBean != null && isTopFilterOfBusinessDistrict) {
                if (v.getParent() != null && v.getParent() instanceof ViewGroup && selectedNode != null) {
                    int filterIndex = ((ViewGroup) v.getParent()).indexOfChild(v);
                    //第一次点击非第一个筛选器时，记录是点击的第几个筛选器
                    listCacheBean.businessDistrictDescriptionIndex = selectedNode.isSelected() ? 0 : filterIndex;
                }
            }

            if (selectedNode instanceof FilterGroup) {
                Serializable serializable = (Serializable) selectedNode.getData();
                // Groups whose style is 2L open the tile panel and all others open the drop-down.
                // Opening either one dismisses the other first.
                if (serializable instanceof FilterViewModelData && ((FilterViewModelData) serializable).realData.extra.style == 2L) {
                    dismissTopFilterDropDown();

                    String tileFragmentTag = HotelFilterTileFragment.class.getSimpleName();
                    FragmentManager fm = getFragmentManager();
                    HotelFilterTileFragment filterFragment = (HotelFilterTileFragment) fm.findFragmentByTag(tileFragmentTag);
                    // Shows the panel when no fragment is attached or its container is hidden. A
                    // new fragment is added only if none exists under the tag; otherwise the
                    // existing one is shown again.
                    if (filterFragment == null || HotelUtils.isViewInvisible(tileContainer)) {
                        setFilterPanelVisible(tileContainer, v, selectedNode, true);
                        if (fm.findFragmentByTag(tileFragmentTag) == null) {
                            HotelFilterTileFragment fragment = HotelFilterTileFragment.newInstance(listCacheBean.hotelCommonFilterRoot, (FilterGroup) selectedNode, HotelListFragment.this, topFilterBar.indexOfChild(v), listCacheBean.isOverseasHotel(), getPageCode());
                            fragment.setTargetFragment(HotelListFragment.this, 0);
                            changeCallback = new FilterChangeCallback(v, selectedNode);
                            fragment.setOnHotelTileFilterDismissCallback(changeCallback);
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.add(906560077, fragment, tileFragmentTag);
                            // Added to the back stack, so Back removes the panel.
                            // commitAllowingStateLoss lets the commit run after state is saved, at
                            // the cost of losing it if the activity is restored.
                            ft.addToBackStack(tileFragmentTag);
                            ft.commitAllowingStateLoss();
                        }
                    } else {// hide the filter tile fragment
                        setFilterPanelVisible(tileContainer, v, selectedNode, false);
                        filterFragment.setFilterRoot((FilterGroup) selectedNode);
                        filterFragment.dismissSelf();
                        // A fresh callback bound to the tapped view replaces the old one before
                        // dismissal, so the refresh after closing targets this item.
                        changeCallback = new FilterChangeCallback(v, selectedNode);
                        filterFragment.setOnHotelTileFilterDismissCallback(changeCallback);
                        restoreAndDismissTileFilter();
                    }
                } else {
                    restoreAndDismissTileFilter();

                    String tagTag = HotelListTopFilterDropDownFragment.class.getSimpleName();
                    HotelListTopFilterDropDownFragment fragmentPopup = (HotelListTopFilterDropDownFragment) getFragmentManager().findFragmentByTag(tagTag);
                    if (fragmentPopup == null || dropDownContainer.getVisibility() != View.VISIBLE) {// show the filter drop down fragment
                        setFilterPanelVisible(dropDownContainer, v, selectedNode, true);
                        if (getFragmentManager().findFragmentByTag(tagTag) == null) {
                            HotelListTopFilterDropDownFragment fragment = HotelListTopFilterDropDownFragment.instance((FilterGroup) selectedNode, listCacheBean.hotelCommonFilterRoot, topFilterBar.indexOfChild(v), listCacheBean.isOverseasHotel(), getPageCode());
                            fragment.setTargetFragment(HotelListFragment.this, 0);
                            changeCallback = new FilterChangeCallback(v, selectedNode);
                            fragment.setOnHotelTileFilterDismissCallback(changeCallback);
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.add(906560076, fragment, tagTag);
                            ft.addToBackStack(tagTag);
                            ft.commitAllowingStateLoss();
                        }
                    } else {
                        // hide the filter drop down fragment
                        setFilterPanelVisible(dropDownContainer, v, selectedNode, false);
                        changeCallback = new FilterChangeCallback(v, selectedNode);
                        fragmentPopup.setOnHotelTileFilterDismissCallback(changeCallback);
                        fragmentPopup.dismissSelf();
                    }
                }
            } else {
                // A plain filter item closes both panels and toggles its own selection in place.
                HotelUtils.setViewVisiblity(dropDownContainer, false);
                HotelUtils.setViewVisiblity(tileContainer, false);
                int cityId = (listCacheBean != null && listCacheBean.cityModel != null) ? listCacheBean.cityModel.cityID : 0;
                HotelLogUtil.traceListFastFilterLog(selectedNode, topFilterBar.indexOfChild(v), listCacheBean.isOverseasHotel(), cityId, getPageCode());
                selectedNode.requestSelect(!selectedNode.isSelected());

                if (selectedNode != null && selectedNode.getData() instanceof FilterViewModelData) {
                    FilterViewModelData filterModelData = (FilterViewModelData) selectedNode.getData();
                    if (filterModelData.realData == null || filterModelData.realData.operation == null || filterModelData.realData.operation.relatedFilterDataList == null) {
                    } else {
                        for (HotelCommonFilterData filterData : filterModelData.realData.operation.relatedFilterDataList) {
                            if (HotelSortRoot.sGroupType.equals(filterData.type)) {
                                // isSelectedByUser follows this node's selection only when one of
                                // its related filters belongs to the sort group type.
                                listCacheBean.isSelectedByUser = selectedNode.isSelected();
                            }
                        }
                    }

                    if (filterModelData != null && filterModelData.realData != null && "14".equalsIgnoreCase(filterModelData.realData.data.type)) {
                        FilterUtils.userActionFilterNode(selectedNode, true);
                    }
                }

                // Deselecting a POI node also clears every selection in group "14".
                if (FilterUtils.isPoiFilterNode(selectedNode) && !selectedNode.isSelected()) {
                    FilterUtils.clearGroup(listCacheBean.hotelCommonFilterRoot, "14");
                }

                // Trace parameters are rebuilt after the selection changes and before the bar is
                // redrawn.
                HotelLogUtil.traceHotelListSelfDefineSpecialInfo(traceParams, listCacheBean); // 更新埋点数据

                refreshTopFilterBarAll(selectedNode);
                if (listCacheBean.isHitCityStrategyNewVersion && isCityStrategyItem && selectedNode != null) {
                    // Stores the node's character code when it is selected, or an empty string
                    // when it is deselected.
                    listCacheBean.cityStrategyLatestClickExposedFilterId = selectedNode.isSelected() ? selectedNode.getCharacterCode() : "";
                }
            }
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ASMUtils.getInterface("b02b54e49fe822e2e4e8b3cad5349541", 1) != null) {
                ASMUtils.getInterface("b02b54e49fe822e2e4e8b3cad5349541", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // The share image rect is taken from the tapped row before the click is handled.
            updateShareImageRect(view);
            onRecommendItemClick(position);
        }
    };

    private CityStrategyTitleHelper clickViewHolder;

    private boolean filterStateChanged = false;

    /**
     * -1 until a mode is chosen. It is compared with MODE_BUSINESS_ZONE when the list refreshes.
     *
     * -1 means no oversea guide or business zone mode applies.
     */
    private int commercialFilterState = -1; // 商圈选中状态

    View.OnClickListener positionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (ASMUtils.getInterface("0bace5108382ad0d9e075cbd94c05409", 1) != null) {
                ASMUtils.getInterface("0bace5108382ad0d9e075cbd94c05409", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (CheckDoubleClick.isFastDoubleClick()) return;
            updateShareImageRect(v);
            // The tapped child view is mapped back to its list position, so it reaches the same
            // handler as a row click.
            onRecommendItemClick(listView.getPositionForView(v));
        }
    };

    /**
     * Title bar clicks: back leaves the page, the map button opens the map, the keyword box and the
     * city open the keyword search, the clear button resets the filters and searches again, and the
     * date and guest area opens the calendar (the date and guest popup with the new adult/child UI).
     */
    private final View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CheckDoubleClick.isFastDoubleClick() || clickViewHolder == null || getActivity() == null) {
                return;
            }
            if (v == clickViewHolder.backButton) {
                getActivity().onBackPressed();
            } else if (v == clickViewHolder.mapButton) {
                goMapView();
            } else if (v == clickViewHolder.keywordText || v == clickViewHolder.checkCityText) {
                showKeywordSearch();
            } else if (v == clickViewHolder.cleanKeywordButton) {
                resetFiltersAndSearch();
            } else if (HotelUtils.isNewAdultChild(listCacheBean.isOverseasHotel())) {
                showDatePersonChangePopup();
            } else {
                clickViewHolder.openCheckDateCalendar(listCacheBean);
            }
        }
    };

    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (ASMUtils.getInterface("3500506afd6fd9a832b9dc308f19646c", 1) != null) {
                return (boolean) ASMUtils.getInterface("3500506afd6fd9a832b9dc308f19646c", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
            }
            // Returns false on both paths, so a long press is never consumed here.
            if (CheckDoubleClick.isFastDoubleClick()) return false;
            return false;
        }
    };


    private static final String TAG = HotelListFragment.class.getSimpleName();

    private BizZoneRecyclerFilter                        businessZoneView;
    private TopSmallMapPresenter commercialFilterHelper;
    private HotelFilterBarParentHolder filterBarHolder;
    /**ProgressBar*/
    private CtripLoadingLayout loadingLayout;

    //HeaderAdapter

    private HotelEmergencyHeader      headerAdapter;
    private FilterListHeaderCreator bottomHeader;
    private LowPermissionHeaderCreator locationPermissionHeader;

    //BannerHeaderAdapter
    private WholeCityHeaderCreator     bannerHeader;
    //
    private SectionedListAdapter.AdapterInfo favoriteAdapterInfo;
    private SectionedListAdapter.AdapterInfo adapterInfo;
    private SectionedListAdapter.AdapterInfo adapterInfoB;
    private SectionedListAdapter.AdapterInfo adapterInfoD;
    private SectionedListAdapter.AdapterInfo adapterInfoF;
    private SectionedListAdapter.AdapterInfo adapterInfoG;
    private SectionedListAdapter.AdapterInfo emptySection;


    private HotelListAdapter defaultListAdapter;
    private HotelListAdapter distanceListAdapter;
    private HotelListAdapter fifthHotelAdapter;
    /**Adapter*/
    private HotelListAdapter hotelListAdapter;
    private HotelListAdapter cacheListAdapter;
    private HotelListAdapter distanceAdapter;
    private PersonalRecommendListAdapter personalRecommendAdapter;

    private ArrayList<HotelListAdapter> adapterList;
    private RecommendCitiesAdapter expandAdapter;
    //HeaderAdapter
    /**Header管理类*/
    private EmptyListHeaderCreator dateHeaderAdapter;

    private ListScrollController cityStrategyHelper;

    private RecommendFilterManager fragmentStateHelper;

    private HotelListPriceChangeStayHelper priceChangeStayHelper;

    private View scrollShadowView;

    // 回调
    private FilterEventSender filterTargetCallback = new FilterEventSender();
    
    public interface FilterResultCallback {
        void onFilterApplied(HotelCommonAdvancedFilterRoot commonAdvancedFilterRoot,
                             HotelCity hotelCity, String isPickHotelList);

        void onFilterCleared();
    }

    /**
     * What the list's insert modules and popups call to search again: a filter result goes through
     * onSelectFinish (a null root keeps the current filters), a cleared filter through
     * resetFiltersAndSearch.
     */
    public FilterResultCallback mRefreshPageHandler = new FilterResultCallback() {
        @Override
        public void onFilterApplied(HotelCommonAdvancedFilterRoot commonAdvancedFilterRoot,
                                    HotelCity hotelCity, String isPickHotelList) {
            onSelectFinish(commonAdvancedFilterRoot, hotelCity, isPickHotelList);
        }

        @Override
        public void onFilterCleared() {
            resetFiltersAndSearch();
        }
    };

    /**
     * Only clears the filter bar's alive filter pages. Before filterBarHolder is set, it does
     * nothing.
     */
    private void createServerInterfaces()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 2) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 2).accessFunc(2, new Object[0], this);
            return;
        }
        if (filterBarHolder != null)
        {
            filterBarHolder.clearAllAliveFilterPage();
        }
    }


    /**
     * Tints the loading view's background. It returns silently when there is no activity or no
     * root view, for example before the view is created.
     */
    private void hasLoadingView()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 3) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 3).accessFunc(3, new Object[0], this);
            return;
        }
    		if (getActivity() == null)
    		{
    			return;
    		}
    		if (getView() == null)
    		{
    			return;
    		}
    		View loadingView = getView().findViewById(906559545);
    		if (loadingView != null)
    		{
                loadingView.setBackgroundColor(Color.parseColor("#D9DEEA"));
    		}
    }

    /**
     * Only logs a trace. isFullRoomFolded true logs "unfold" and false logs "fold".
     */
    private void refreshData2()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 4) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 4).accessFunc(4, new Object[0], this);
            return;
        }
    	HashMap map = new HashMap();
    	if(listCacheBean.isOverseasHotel()){
    		map.put("subtab", "oversea");
    	}else{
    		map.put("subtab", "inland");
		}
    	if(listCacheBean.isFullRoomFolded){
    		map.put("clicktype", "unfold");
    	}else{
    		map.put("clicktype", "fold");
    	}
    	HotelActionLogUtil.logTrace("htl_list_fullroom_click",map);
    }


    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 1) != null) {
                ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 1).accessFunc(1, new Object[]{absListView, new Integer(scrollState)}, this);
                return;
            }
            // The price-stay timer runs only while the list is idle. Any other scroll state
            // cancels it.
            if(scrollState == SCROLL_STATE_IDLE) {
                showFilterToast();
                if (priceChangeStayHelper.isOpen()) {
                    priceChangeStayHelper.startTimer();
                }
                // The bottom trace is logged only when no more hotels exist and the last adapter
                // position is visible.
                if (!listCacheBean.hasMoreHotel && absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1) {
                    logListBottomTrace();
                }
            } else {
                priceChangeStayHelper.cancelTimeTask();
            }
            if (commercialFilterHelper != null) {
                commercialFilterHelper.onListScrollStateChanged(absListView, scrollState);
            }
            //加载国际补充数据
            if (listCacheBean.isOverseasHotel() && listCacheBean.currentpageIndex == 1 && listCacheBean.firstRestPageData != null && !listCacheBean.firstRestPageData.isEmpty()) {
                // This runs on every scroll state change, idle or not, as long as page 1 is shown
                // and the first rest-page data is non-empty.
                sendAdditionalServiceRequest();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 2) != null) {
                ASMUtils.getInterface("104cf85cf83959955cd5891557010a6b", 2).accessFunc(2, new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this);
                return;
            }
            //批量改价
            if (BatchPriceUtils.hasNextBatch(listCacheBean)) {
                HotelUtils.setViewVisiblity(backToTopButton, false);
            } else {
                // Shows the button once the first visible index passes the visible count. With 8
                // rows on screen it appears at index 9 and hides at index 7 or below. At index 8
                // it keeps its current state.
                if(backToTopButton != null && firstVisibleItem > visibleItemCount && backToTopButton.getVisibility() != View.VISIBLE){
                    backToTopButton.setVisibility(View.VISIBLE);
                }
                else if(backToTopButton != null && firstVisibleItem <= visibleItemCount - 1 && backToTopButton.getVisibility() == View.VISIBLE){
                    backToTopButton.setVisibility(View.GONE);
                }

                if (commercialFilterHelper != null){
                    commercialFilterHelper.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (firstVisibleItem == 0) {
                    View firstVisibleChild = view.getChildAt(0);
                    // scrollShadowView is hidden only when the list sits exactly at its top. getY()
                    // is a float, so a 0.1px tolerance is used instead of an exact zero test.
                    if (firstVisibleChild != null && Math.abs(firstVisibleChild.getY()) < 0.1) {
                        HotelUtils.setViewVisiblity(scrollShadowView, false);

                    } else {
                        HotelUtils.setViewVisiblity(scrollShadowView, true);
                    }
                } else {
                    HotelUtils.setViewVisiblity(scrollShadowView, true);
                }
            }
        }
    };

    /**
     * Hides the button at once instead of waiting for onScroll, which would only hide it near the
     * top.
     */
    /**
     * A tap on a selected-filter tag of the headers (its tag is the filter node): that filter is
     * dropped and the list is requested again.
     */
    private View.OnClickListener deleteConditionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof FilterNode && listCacheBean != null) {
                HotelActionLogUtil.logCode("c_delete_condition");
                ((FilterNode) tag).requestSelect(false);
                onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, "");
            }
        }
    };

    /**
     * The filter bar's callbacks. A sort item click requests the list again with the current
     * filters; the popups need no anchor and nothing happens when they close.
     */
    private final FilterInteractCB filterInteractCallback = new FilterInteractCB() {
        @Override
        public View getPriceStarWindowAnchorView() {
            return null;
        }

        @Override
        public void OnSortListItemClick(FilterNode filterNode) {
            if (listCacheBean != null) {
                onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, "");
            }
        }

        @Override
        public void onSortPopWindowDismiss() {
        }

        @Override
        public void onPriceStarWindowDismiss() {
        }

        @Override
        public void onFilterFragmentStartShow() {
        }
    };

    /**
     * The list asks for the next page when it is scrolled to its end.
     */
    private final PinnedHeaderListView.OnLoadMoreListener loadMoreListener = new PinnedHeaderListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadMoreHotel();
        }
    };

    private View.OnClickListener backToTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("1704f89c5b69c22a13c89307225c878f", 1) != null) {
                ASMUtils.getInterface("1704f89c5b69c22a13c89307225c878f", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            HotelActionLogUtil.logCode("c_hotel_list_backtotop");
            listView.smoothScrollToPosition(0);
            backToTopButton.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener historyClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (ASMUtils.getInterface("1ae775c0ad4b8ec3229a33caf25310d0", 1) != null) {
                ASMUtils.getInterface("1ae775c0ad4b8ec3229a33caf25310d0", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // Does nothing when the fragment is detached.
            if (getActivity() != null)
            {
                HotelActionLogUtil.logCode("c_hotel_list_history");
                final Intent intent = new Intent(getActivity(), HotelTopListActivity.class);
                intent.putExtra("checkindate", listCacheBean.checkInDate);
                intent.putExtra("checkoutdate", listCacheBean.checkOutDate);
                intent.putExtra("latitude", listCacheBean.latitude);
                intent.putExtra("longitude", listCacheBean.longitude);
                intent.putExtra("isfromlocation", listCacheBean.isFromLocation);
                // Only the ordinal is sent, so the receiver must decode it with the same enum
                // order. Reordering the enum changes the value passed.
                intent.putExtra("enterType", listCacheBean.enterType.ordinal());
                intent.putExtra("city", listCacheBean.cityModel);
                intent.putExtra("isoversea", listCacheBean.isOverseasHotel());
                intent.putExtra("serviceflag", 8);
                intent.putExtra("sourcefrom", listCacheBean.sourceTag);
                intent.putExtra("timer_value", new BasicItemSetting());
                intent.putExtra("hotel_room_room_quantity", listCacheBean.getRoomQuantity());
                intent.putExtra("hotel_adult_child",
                        FilterUtils.buildAdultChildRecordJson(listCacheBean.hotelCommonFilterRoot));
                // Started through the activity, so the result arrives in the activity's
                // onActivityResult, not in this fragment's.
                getActivity().startActivityForResult(intent,
                        24);
            }
        }
    };

    /**
     * The checks run in priority order, and each ends the footer in its own way. This needs
     * initAdapters to have run, because adapterInfoC and listView are dereferenced.
     */
    public void loadMoreHotel()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 1) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // only paging request types may load another page
        if ((requestType & 0x10000000) == 0
        		&& (requestType != 268435456)
                && (requestType != 268435457)
                && (requestType != 268435463)
                && (requestType != 6))
        {
            // Only a value without the 0x10000000 bit, other than 6, stops here. 268435457 is
            // 0x10000001 and 268435463 is 0x10000007, so they carry that bit and pass, like the
            // initial 268435456.
            listView.onLoadMoreComplete();
            return;
        }
        else if (listCacheBean.isInterestedHotel)
        {
            listView.onAllLoaded();//兴趣推荐，不可翻页
        }
        else if ((adapterInfoC.hasHeader() && !adapterInfoC.isExpanded())
                || (adapterInfoE != null && adapterInfoE.hasHeader() && !adapterInfoE.isExpanded()))
        {
            // While toggle section C, or the overseas section E, has a header and is collapsed,
            // paging ends without a request and the footer is hidden. Section C is built
            // collapsed, so this applies until it is expanded.
            listView.onAllLoadedWidthHideData();
            listView.setPromptText("");
            listView.hideDefaultFooterView();
        }
        else if (!listCacheBean.hasMoreHotel)
        {
            listView.setPromptText(HotelUtils.getStringFromId(906625628));
            listView.onAllLoaded();
        }
        else
        {
            listView.setPromptText("");
            cityStrategyHelper.showTopAndCancel();
            // Marks the request as paging before it is sent. 268435457 carries the 0x10000000 bit,
            // so the next loadMoreHotel call passes the gate again.
            requestType = 268435457;
            requestService(requestType);
        }
    }

    /**
     * Adds the header only when all four conditions hold. listAdapter must already exist, so this
     * runs right after it is created.
     */
    private void addLocationPermissionHeader() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 5) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (HotelUtils.isNeedGetLowPermission() && HotelUtils.isLowPerMissionSwitch()
                && !StringUtil.emptyOrNull(HotelUtils.getMyLocationAddress())
                && HotelInquireUtils.isQueryByCurrentLocation(inquireCacheBean)) {
            locationPermissionHeader = new LowPermissionHeaderCreator(getActivity(), listCacheBean);
            locationPermissionHeader.setCloseListener(new LowPermissionHeaderCreator.LowPermissionCloseListener() {
                @Override
                public void onClose() {
                    if (ASMUtils.getInterface("fd7e8dc90fc58e183a12e2d4158ed8eb", 1) != null) {
                        ASMUtils.getInterface("fd7e8dc90fc58e183a12e2d4158ed8eb", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // The header is hidden, the sections are recomputed, and only then is the
                    // adapter notified. This keeps positions consistent with the new section set.
                    if (listAdapter != null) {
                        locationPermissionHeader.setVisible(false);
                        listAdapter.updateSections();
                        listAdapter.notifyDataSetChanged();
                    }
                }
            });
            emptySection = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(locationPermissionHeader).create();
            listAdapter.addAdapterInfo(emptySection);
        }
    }

    //创建筛选条listView头部
    private void initAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 6) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // The order of the addAdapterInfo calls below is the order of sections in the list. A
        // section is added only for an overseas list, and F only for a non-overseas one. Moving a
        // call moves that section on screen.
        listAdapter = new HotelSectionedListAdapter();
        addLocationPermissionHeader();
        headerAdapter = new HotelEmergencyHeader(getActivity(), listCacheBean);
        addHeaderAdapter(headerAdapter);

        personalRecommendAdapter = new PersonalRecommendListAdapter(getActivity());
        personalRecommendAdapter.setHotelListCacheBean(listCacheBean);
        adapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setAdapter(personalRecommendAdapter).create();
            if(adapterInfo != null){
                listAdapter.addAdapterInfo(adapterInfo);
            }


        dateHeaderAdapter = new EmptyListHeaderCreator(getActivity(), listCacheBean);
        dateHeaderAdapter.setItemClickListener(deleteConditionListener);
        addHeaderAdapter(dateHeaderAdapter);
        
        addHeaderAdapter(new BrandPriceConflictHeaderCreator(getActivity(), listCacheBean));

        defaultListAdapter = new HotelListAdapter(getActivity());
        defaultListAdapter.setHotelListCacheBean(listCacheBean);
        defaultListAdapter.setIsShowFullBookNewUI(false);
        defaultListAdapter.setIsListNormalHotelAdapter(true);
        defaultListAdapter.setFullRoomOnClickListener(fullRoomFoldClickListener);
        defaultListAdapter.setFragment(this);
        // filterTargetCallback is set at field initialisation, so it is already non-null here.
        fragmentStateHelper = RecommendFilterManager.create(listCacheBean, this,
                filterTargetCallback);
        defaultListAdapter.setListPageInsertFilterHelper(fragmentStateHelper);
        defaultListAdapter.setMainHandler(uiHandler);
        favoriteAdapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setAdapter(defaultListAdapter).create();
        listAdapter.addAdapterInfo(favoriteAdapterInfo);


        hotelListAdapter = new HotelListAdapter(getActivity());
        hotelListAdapter.setHotelListCacheBean(listCacheBean);
        adapterInfoB = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new RelatedCityHeader(getActivity(), listCacheBean)).setAdapter(hotelListAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoB);

        distanceAdapter = new HotelListAdapter(getActivity());
        // Section C starts collapsed and pinned. loadMoreHotel stops paging while it stays
        // collapsed.
        adapterInfoC = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new GhiHeaderCreator(getActivity(), listCacheBean, ghiToggleClickListener)).setShouldPinHeader(true).setIsExpanded(false).setAdapter(distanceAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoC);

        bannerHeader = new WholeCityHeaderCreator(getActivity(), listCacheBean);
        bannerHeader.setClickListener(enlargeSearchClickListener);
        addHeaderAdapter(bannerHeader);

        bottomHeader = new FilterListHeaderCreator(getActivity(), listCacheBean);
        bottomHeader.setItemClickListener(deleteConditionListener);
        addHeaderAdapter(bottomHeader);

        if(listCacheBean!=null&&listCacheBean.isOverseasHotel())
        {
            fifthHotelAdapter=new HotelListAdapter(getActivity());
            adapterInfoE = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new NearbyHeaderCreator(getActivity(), listCacheBean, subToggleClickListener)).setShouldPinHeader(true).setIsExpanded(true).setAdapter(fifthHotelAdapter).create();
            listAdapter.addAdapterInfo(adapterInfoE);
            fifthHotelAdapter.setHotelListCacheBean(listCacheBean);
        }
        distanceListAdapter = new HotelListAdapter(getActivity());
        distanceListAdapter.setHotelListCacheBean(listCacheBean);
        adapterInfoD = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new NearbyHotelHeaderCreator(getActivity(), listCacheBean)).setShouldPinHeader(true).setIsExpanded(true).setAdapter(distanceListAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoD);
        // This must follow the creation of distanceListAdapter, or the bottom header would get
        // null.
        bottomHeader.setAdapter(distanceListAdapter);
        if (listCacheBean != null && !listCacheBean.isOverseasHotel()) {
            cacheListAdapter = new HotelListAdapter(getActivity());
            adapterInfoF = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(new OptimizationSearchHeaderCreator(getActivity(), listCacheBean))
                    .setShouldPinHeader(false).setAdapter(cacheListAdapter).create();
            cacheListAdapter.setHotelListCacheBean(listCacheBean);
            listAdapter.addAdapterInfo(adapterInfoF);
        }

        initSectionAdapters();
        expandAdapter = new RecommendCitiesAdapter(getActivity());
        adapterInfoG = new SectionedListAdapter.AdapterInfo.Builder().setAdapter(expandAdapter).create();
        listAdapter.addAdapterInfo(adapterInfoG);

        // This must come last. It needs headerAdapter's holder and the already-built
        // defaultListAdapter.
        insertModuleHelper = new InsertModuleManager(getActivity(),
                listCacheBean, mRefreshPageHandler);
        insertModuleHelper.setContainer(headerAdapter.getExtraContainer());
        defaultListAdapter.setInsertModuleManager(insertModuleHelper);
    }

    /**
     * Wraps a header creator in a section with no row adapter and appends it. The call order
     * therefore decides where it appears.
     */
    private void addHeaderAdapter(SectionedListAdapter.AdapterInfo.HeaderCreator headerId) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 7) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 7).accessFunc(7, new Object[]{headerId}, this);
            return;
        }
        SectionedListAdapter.AdapterInfo adapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(headerId).create();
        listAdapter.addAdapterInfo(adapterInfo);
    }

    /**
     * Adds three pinned, expanded sections with indices 0 to 2. adapterList keeps them in the same
     * order, so adapterList.get(i) belongs to header i.
     */
    private void initSectionAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 8) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 8).accessFunc(8, new Object[0], this);
            return;
        }
        adapterList = new ArrayList<>(3);

        for (int i = 0; i < 3; i++) {

            HotelListAdapter hotelListAdapter = new HotelListAdapter(getActivity());
            NotUniqueSearchHeader headerCreator = new NotUniqueSearchHeader(getActivity(),listCacheBean, i);
            SectionedListAdapter.AdapterInfo adapterInfo = new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(headerCreator).setShouldPinHeader(true).setIsExpanded(true).setAdapter(hotelListAdapter).create();

            hotelListAdapter.setHotelListCacheBean(listCacheBean);
            listAdapter.addAdapterInfo(adapterInfo);
            adapterList.add(hotelListAdapter);
        }
    }


    private boolean hasPendingRefresh = false;

    private CtripBusinessBean sendSearchHotelList2()
    {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 9) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 9).accessFunc(9, new Object[0], this);
        }
        HotelLogUtil.e("country_before", listCacheBean.isOverseasHotel() ? "2" : "1");
        requestInsertBannerDefault();

        // loadingLayout and listCacheBean.cityModel must be non-null at this point.
        HotelUserEncourageUtil.modifyLoadingText(
                loadingLayout.loadingLayout.findViewById(2131755050),
                HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() :
                HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(),
                listCacheBean.cityModel.cityID
                );

        startProgress();
        // The fragment must be attached. getActivity() is dereferenced without a check.
        Bundle bundle = getActivity().getIntent().getExtras();
        boolean isFromMap = false;
        // A missing extra leaves isFromMap false. A present extra must be a Boolean, or the cast
        // throws.
        if (bundle != null && bundle.get("is_from_map") != null) {
            isFromMap = (Boolean) bundle.get("is_from_map");
        }
        if(listCacheBean != null && listCacheBean.isOverseasHotel()){
            HotelLogUtil.e("country_case_oversea", listCacheBean.isOverseasHotel() ? "2" : "1");
        }
        CtripBusinessBean resultModel = HotelInquireMainSender.getInstance()
                .sendSearchHotelList(listCacheBean, isFromMap, false, 0);
        // The request still in flight is cancelled before the new one is sent.
        cancelOtherSession(requestToken);
        // Cleared each time a fresh search is sent.
        hasPendingRefresh = false;
        HotelLogUtil.e("country_case_after", listCacheBean.isOverseasHotel() ? "2" : "1");
        return resultModel;
    }

    private CtripBusinessBean sendLoadMoreHotelList() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 10) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 10).accessFunc(10, new Object[0], this);
        }
        CtripBusinessBean resultModel;
        // The branch order is recommend first, then nearby, then the regular list. Only one
        // request is sent.
        if (shouldLoadMoreRecommend()) {
            // Only the recommend branch changes requestType. 268435459 is 0x10000003, so it still
            // passes the paging gate in loadMoreHotel.
            requestType = 268435459;
            resultModel = HotelListSender.getInstance()
                    .sendSearchMoreRecommendMoreHotelList(listCacheBean);
        } else if (hasMoreNearbyHotels()) {
            resultModel = HotelListSender.getInstance()
                    .sendSearchMoreNearByHotelList(listCacheBean);
        } else {
            resultModel = HotelListSender.getInstance()
                    .sendSearchMoreHotelList(listCacheBean);
        }
        cancelOtherSession(requestToken);
        return resultModel;
    }

    private boolean hasMoreNearbyHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 11) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 11).accessFunc(11, new Object[0], this);
        }
        // Example: 20 nearby hotels loaded of 35 gives true; at 35 it gives false.
        // nearbyHotelsList must be non-null.
        return listCacheBean != null &&
                listCacheBean.nearbyHotelsList.size() < listCacheBean.moreNearByHotelsTotal;
    }
    private ImageView backImageView;

    /**
     * Receives the outcome of the city filter. onConfirm carries the chosen filter root, the city
     * and the keyword.
     */
    public interface CityFilterCallback {
        void onCancel();

        void onConfirm(HotelCommonAdvancedFilterRoot filterRoot, HotelCity city, String keyword);
    }

    /**
     * Tells whether the next page should come from the more-recommend list.
     */
    private boolean shouldLoadMoreRecommend() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 12) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 12).accessFunc(12, new Object[0], this);
        }
        // More recommendations can load while fewer have loaded than the reported total and the
        // common filter is not set. For example, 20 of 45 gives true, and 45 of 45 gives false.
        if (listCacheBean.hotelListMoreRecommend.size() < listCacheBean.moreRecommendHotelTotal
                && !isCommonFilterSet()) {
            return true;
        }
        return false;
    }

    /**
     * Whether the next page comes from the more-recommend list.
     */
    public boolean isMoreRecommendWork() {
        return shouldLoadMoreRecommend();
    }

    private boolean isCommonFilterSet() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 13) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 13).accessFunc(13, new Object[0], this);
        }
        // Any selection under this node of hotelCommonFilterRoot turns off the more-recommend path
        // in both shouldLoadMoreRecommend and sendMoreRecommendRequest.
        return FilterUtils.isContainFilter("23|8", listCacheBean.hotelCommonFilterRoot);
    }

    /**
     * Sends the more-recommend search and cancels other requests under this fragment's tag,
     * passing the new token.
     */
    private CtripBusinessBean sendMoreRecommendRequest() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 14) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 14).accessFunc(14, new Object[0], this);
        }
        // This stays null when listCacheBean is null or the common filter is set, so callers must
        // handle a null result.
        CtripBusinessBean senderResult = null;
        if (listCacheBean != null
                && !isCommonFilterSet()) {
            senderResult = HotelListSender.getInstance().sendSearchRecommendHotelList(listCacheBean);
            cancelOtherSession(requestToken);
        }
        return senderResult;
    }

    /**
     * 判断并读取附近酒店标记，需要时缓存查询对象
     */
    private void readNearbyIntent() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 15) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // The fragment must be attached here; getActivity() is dereferenced without a check.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            hasPendingFilter = intent.getBooleanExtra("is_nearby_hotel",false);
            // The inquire bean is put into the session only when the intent flag is true and a
            // bean exists. hasPendingFilter is still set when the bean is null.
            if(hasPendingFilter && inquireCacheBean != null) {
                Session.getSessionInstance().putAttribute("inquire_cache_bean_for_nearby_hotel",inquireCacheBean);
                listCacheBean.comeFromNearbyHotel = true;
            }
        }
    }

    /**
     * Loads the next page through the nearby/recommend request or through the additional-service
     * request.
     */
    private void loadNextPage() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 16) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // Without a cache bean, no next page is requested at all.
        if (listCacheBean == null) {
            return;
        }

        // 附近酒店类请求或可加载更多推荐时，走附近列表加载
        if (requestType == 6 || requestType == 268435459 || shouldLoadMoreRecommend()) {
            loadNearbyHotels();
        } else {

            sendAdditionalServiceRequest();
        }
    }

    /**
     * Fetches the zone list for the current city once per city and stores it with its show count
     * in listCacheBean.
     */
    private void loadCityZones() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 17) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 17).accessFunc(17, new Object[0], this);
            return;
        }
        final int cityId = listCacheBean.cityModel.cityID;
        // Zones are fetched only for a positive city ID that differs from the last one loaded.
        // Loading the same city twice in a row costs no request.
        if (cityId > 0 && lastCityId != cityId) {
            final CityZoneLoadTask request = new CityZoneLoadTask(cityId, 0, listCacheBean.isOverseasHotel());
            SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(request);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            // The request runs in the background. It is cancellable and shows no progress or
            // cover, so the list stays usable while it loads.
            builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
            CtripBussinessExchangeModel model = builder.create();
            model.addServerInterface(
                    new BaseServerInterface() {
                        @Override
                        public void bussinessStar(SenderResultModel sendModel) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 1) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 1).accessFunc(1, new Object[]{sendModel}, this);
                                return;
                            }
                            stopProgress();
                        }

                        @Override
                        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isReSend) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 2) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 2).accessFunc(2, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                                return;
                            }
                            // A result that arrives after the activity is gone or finishing is
                            // dropped, because the handling writes into listCacheBean for a page
                            // that no longer shows it.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // lastCityId is recorded only on success. A failed or cancelled zone
                            // load leaves it unchanged, so the next call for the same city sends
                            // the request again.
                            lastCityId = cityId;
                            // Clearing before addAll replaces the zone list instead of appending,
                            // so zones from two cities never mix.
                            listCacheBean.zoneInfos.clear();
                            listCacheBean.zoneInfos.addAll(request.getZoneInfos());
                            listCacheBean.zoneShowNum = request.getZoneShowNum();

                        }

                        @Override
                        public void bussinessFail(String tag, ResponseModel responseModel, boolean isReSend) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 3) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 3).accessFunc(3, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                                return;
                            }
                        }

                        @Override
                        public void bussinessCancel(String tag, ResponseModel responseModel) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 4) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 4).accessFunc(4, new Object[]{tag, responseModel}, this);
                                return;
                            }
                        }
                    }
            );
            CtripServerManager.getTargetNow(model, this, getActivity());
        }
    }

    /**
     * Requests the additional service data for the current list. On success it refreshes the
     * insert modules, the title bar and the adapter.
     */
    private void sendAdditionalServiceRequest() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 18) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 18).accessFunc(18, new Object[0], this);
            return;
        }
        stopProgress();
        // This is set before the task is built, because the task receives this same cache bean.
        listCacheBean.canSpiltFirstPage = true;
        HotelAddtionalServiceTask task = new HotelAddtionalServiceTask(listCacheBean);
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(
                new BaseServerInterface() {
                    @Override
                    public void bussinessStar(SenderResultModel sendModel) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 1) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 1).accessFunc(1, new Object[]{sendModel}, this);
                            return;
                        }
                        stopProgress();
                    }

                    @Override
                    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 2) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 2).accessFunc(2, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        // Late results are ignored here, before stopProgress, the insert modules
                        // or the adapter are touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // stopProgress runs on start and again on every outcome, so the indicator
                        // is cleared whichever callback ends the request.
                        stopProgress();
                        if(insertModuleHelper!=null){
                            insertModuleHelper.refreshModules();
                        }
                        refreshTitleBar();
                        listAdapter.notifyDataSetChanged();
                        // The search-result trace is logged on both success and failure, but only
                        // when the host is HotelListActivity and a header manager exists.
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessFail(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 3) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 3).accessFunc(3, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        stopProgress();
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessCancel(String tag, ResponseModel responseModel) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 4) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 4).accessFunc(4, new Object[]{tag, responseModel}, this);
                            return;
                        }
                        stopProgress();
                    }
                }

        );
        CtripServerManager.getTargetNow(model, this, getActivity());
    }

    private void requestInsertBannerDefault() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 19) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 19).accessFunc(19, new Object[0], this);
            return;
        }
        requestInsertBanner(false);
    }

    /**
     * Requests the insert banners, passing the IDs of scenarios the insert module helper reports
     * as deleted.
     */
    private void requestInsertBanner(boolean isClearBanner) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 20) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 20).accessFunc(20, new Object[]{new Byte(isClearBanner ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Scenario data is cleared first, because the wrapper is built from this same bean just
        // below.
        listCacheBean.clearScenario();

        ArrayList<String> deletedIds = new ArrayList<>();
        if(insertModuleHelper != null){
            insertModuleHelper.collectTypeNames(deletedIds);
        }

        HotelListInsertBannerRequestWrapper wrapper = new HotelListInsertBannerRequestWrapper(listCacheBean, insertModuleHelper);

        wrapper.setDeletedScenarioIds(deletedIds);
        // When true, the stored recommendFilterPosition is kept. When false, position 0 is sent
        // and hasRecommendFilter is cleared. requestInsertBannerDefault always passes false.
        if(isClearBanner) {
            wrapper.setRecommendFilterPosition(listCacheBean.recommendFilterPosition);
        } else {
            wrapper.setRecommendFilterPosition(0);
            listCacheBean.hasRecommendFilter = false;
        }

        HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 1) != null) {
                    ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 1).accessFunc(1, new Object[]{sotpResult}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 2) != null) {
                    ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 2).accessFunc(2, new Object[]{sotpResult}, this);
                    return;
                }
                // The banner result is discarded when the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A success with no responseEntity changes nothing, not even the adapter.
                if (sotpResult.responseEntity != null) {
                    wrapper.handle(sotpResult.responseEntity.getResponseBean());
                    //刷新插入模块
                    if(insertModuleHelper != null && listCacheBean.hotelList != null && !listCacheBean.hotelList.isEmpty()){
                        insertModuleHelper.refreshAll();
                        insertModuleHelper.refreshModules();
                    }
                    if(clickViewHolder != null){
                        clickViewHolder.refresh(getActivity(),listCacheBean);
                    }
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 3) != null) {
                    ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 3).accessFunc(3, new Object[]{sotpResult}, this);
                }
            }
        });
    }

    /**
     * Loads hotels for the nearby list (type 6) or for the more-recommend list, using the matching
     * position model.
     */
    private void loadNearbyHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 21) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 21).accessFunc(21, new Object[0], this);
            return;
        }
        stopProgress();
        List originDataList;
        if(requestType == 6){
            originDataList = listCacheBean.nearbyHotelsList;
        }else{
            originDataList = listCacheBean.currentHotelListMoreRecommend;
        }
        // The chosen source list is seeded from the non-unique search results only when it is
        // empty, so a list that already has hotels is never appended to.
        if(HotelUtils.isListEmpty(originDataList)){
            // notUniqueSearchCurrentIndex is treated as 1-based. A value of 3 selects
            // notUniqueSearchHotelList.get(2). A value of 0, or one past the list size, leaves the
            // data list unfilled.
            int currentIndex = listCacheBean.notUniqueSearchCurrentIndex - 1;
            if(listCacheBean.notUniqueSearchHotelList != null &&
                    currentIndex >= 0 && currentIndex < listCacheBean.notUniqueSearchHotelList.size()) {
                // The hotels go into the cache bean's own field, nearbyHotelsList or
                // currentHotelListMoreRecommend, not into a separate list, so the seeded entries
                // stay in listCacheBean after this call.
                originDataList.addAll(listCacheBean.notUniqueSearchHotelList.get(currentIndex));
            }
        }
        CurrentPosotionEntity positionModel = requestType==6?listCacheBean.nearbyHotelPosotionModel:listCacheBean.currentPositionModel;
        HotelNearbyListAddtionalServiceTask task = new HotelNearbyListAddtionalServiceTask(listCacheBean,originDataList,positionModel);
        // Nearby requests (type 6) always ask for page 1 and report the nearby list size as the
        // total. Otherwise the stored page index and the server total moreRecommendHotelTotal are
        // used.
        task.setPageIndex(requestType==6? 1 :listCacheBean.hotelListMoreRecommendPageIndex);
        task.setHotelTotalCount(requestType==6 ? listCacheBean.nearbyHotelsList.size() : listCacheBean.moreRecommendHotelTotal);

        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(
                new BaseServerInterface() {
                    @Override
                    public void bussinessStar(SenderResultModel sendModel) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 1) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 1).accessFunc(1, new Object[]{sendModel}, this);
                            return;
                        }
                        stopProgress();
                    }

                    @Override
                    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 2) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 2).accessFunc(2, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        // The adapter is not notified after the host activity has gone away.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        stopProgress();
                        listAdapter.notifyDataSetChanged();
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessFail(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 3) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 3).accessFunc(3, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        stopProgress();
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessCancel(String tag, ResponseModel responseModel) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 4) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 4).accessFunc(4, new Object[]{tag, responseModel}, this);
                            return;
                        }
                        stopProgress();
                    }
                }
        );
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivity) getActivity());
    }


    private SectionedListAdapter.AdapterInfo secondarySectionInfo;
    private SectionedListAdapter.AdapterInfo tertiarySectionInfo;
    // pageUri
    private Uri pageUri;
    // 筛选
    private HotelFilterHelper filterController;
    private HotelListAdapter firstHotelAdapter;
    private HotelListAdapter secondHotelAdapter;
    private HotelListAdapter thirdHotelAdapter;
    private HotelListAdapter fourthHotelAdapter;
    private ArrayList<HotelListAdapter> hotelAdapters;
    private RecommendCitiesAdapter recommendCitiesAdapter;
    private SectionedListAdapter.AdapterInfo primarySectionInfo;
    private boolean initialLoad = true;
    private boolean couponRequested = false;
    private boolean isPageVisible = false;
    /**
     * Switched on in onResume and off in onPause.
     */
    private final ListRequestHelper listRequestHelper = new ListRequestHelper();
    private boolean isStateRestored = false;

    @Override
    public void onAttach(Activity activity) {
        // When a handler is registered for this method's index, it runs instead of the body and
        // the method returns early. Every method below opens with the same guard under its own
        // index.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 22) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 22).accessFunc(22, new Object[]{activity}, this);
            return;
        }
        super.onAttach(activity);
        String action = HotelUrlHandler.getActionFormActivity(getActivity());
        this.pageUri = HotelUrlHandler.getUriFormActivity(getActivity());
        // A search action with a URI marks this as not the initial load. A search without a URI,
        // or any other action, restores saved view data if there is any. A search with neither
        // leaves the state untouched.
        if (("android.intent.action.SEARCH".equals(action))) {
            if (this.pageUri != null) {
                this.initialLoad = false;
                listCacheBean = (HotelListCacheBean) new HotelUrlSchemaManger().parse(2, this.pageUri, null);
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
        Intent intent = activity.getIntent();
        if (intent != null) {
            hasPendingRefresh = intent.getBooleanExtra("ignore_city", false);
            // Written only when the activity has an intent. It is false only for a search launched
            // with a URI.
            Session.getSessionInstance().putAttribute("is_current_location", this.initialLoad);
            listCacheBean.extraDistanceInfo = intent.getStringExtra("distance_info");
        }
        // Must run after any restore has replaced listCacheBean and before the filter helper is
        // built, so that both see the final bean's dates and city.
        syncFilterRootDates();
        listCacheBean.hotelFilterPrepositionHelper = new FilterSelectionTracker(listCacheBean.hotelCommonFilterRoot);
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
            this.insertModuleHelper.onResume();
        }
        // A pending filter with a nearby-hotel inquire bean in the session takes priority. It is
        // applied before the null check below, so the fallback runs only if neither exists.
        if ((this.hasPendingFilter) && (Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel"))) {
            this.inquireCacheBean = ((HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean_for_nearby_hotel"));
        }
        if (this.inquireCacheBean == null) {
            initInquireCacheBean();
        }
        String globalCheckInDate = HotelGlobalDateCache.getInstance().getCheckInDate(listCacheBean.isUniversalCouponMode);
        String globalCheckOutDate = HotelGlobalDateCache.getInstance().getCheckOutDate(listCacheBean.isUniversalCouponMode);
        // Dates are synced only when the inquire bean has both. The global date cache wins per
        // date. For example, a global check-in with an empty global check-out gives the list bean
        // that check-in plus the inquire bean's check-out.
        if ((!StringUtil.emptyOrNull(this.inquireCacheBean.checkInDate)) && (!StringUtil.emptyOrNull(this.inquireCacheBean.checkOutDate))) {
            listCacheBean.isTodayBeforeDawn = this.inquireCacheBean.isTodayBeforeDawn;
            listCacheBean.checkInDate = (!TextUtils.isEmpty(globalCheckInDate) ? globalCheckInDate : this.inquireCacheBean.checkInDate);
            listCacheBean.checkOutDate = (!TextUtils.isEmpty(globalCheckOutDate) ? globalCheckOutDate : this.inquireCacheBean.checkOutDate);
            listCacheBean.setRoomQuantity(this.inquireCacheBean.getRoomQuantity());
            if (HotelUtils.isNewAdultChild(this.inquireCacheBean.isOverseasHotel())) {
                listCacheBean.setRoomQuantity(this.inquireCacheBean.getRoomQuantity());
            }
            // The inquire bean is overwritten only when both global dates are present, so a single
            // global date never reaches it.
            if ((!TextUtils.isEmpty(globalCheckInDate)) && (!TextUtils.isEmpty(globalCheckOutDate))) {
                this.inquireCacheBean.checkInDate = globalCheckInDate;
                this.inquireCacheBean.checkOutDate = globalCheckOutDate;
            }
        }
        updateOverseaFilterVisibility();
        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }
        // In total-price mode the price filter is recomputed from the current stay length.
        if (listCacheBean.viewTotalPriceType == 2) {
            FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
            int dayCount = HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
            FilterUtils.handleTotalPrice(1, dayCount, listCacheBean.hotelCommonFilterRoot, 0);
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
    private void checkTravelParentToast(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 30) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 30).accessFunc(30, new Object[]{filterRoot}, this);
            return;
        }
        int childSelectNum = 0;
        // No child-age root means a child count of 0.
        if (listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age") != null) {
            childSelectNum = ((HotelAdultChildFilterRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age")).childSelectCount();
        }
        // This condition guarantees that one branch below matches, so the tip id is never 0.
        // Travel purpose takes precedence over parenting.
        if ((!HotelUtils.isHotelTravelParentingToastClicked((CtripBaseActivity) getActivity())) && (HotelUtils.isHitCJGLTest(listCacheBean.isOverseasHotel())) && ((HotelUtils.isTravelPurpose()) || (HotelUtils.isParentingPurpose()) || (childSelectNum > 0) || (SharedUtils.isChildSceneryHotel(filterRoot))) && (HotelUtils.isNeedShowHotelListTravelParentToast())) {
            int tipEntry = 0;
            if (HotelUtils.isTravelPurpose()) {
                tipEntry = 154030;
            } else if ((HotelUtils.isParentingPurpose()) || (childSelectNum > 0) || (SharedUtils.isChildSceneryHotel(filterRoot))) {
                tipEntry = 154031;
            }
            showTravelParentingTip(tipEntry);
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
                int tipEntry = 0;
                if (HotelUtils.isTravelPurpose()) {
                    tipEntry = 154030;
                } else if ((HotelUtils.isParentingPurpose()) || (childSelectNum > 0) || (SharedUtils.isChildSceneryHotel(listCacheBean.hotelCommonFilterRoot))) {
                    tipEntry = 154031;
                }
                showTravelParentingTip(tipEntry);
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
            boolean recommendEnabled;
            // Overseas lists always qualify. Domestic lists qualify only in the B group of the
            // experiment.
            if (listCacheBean.isOverseasHotel()) {
                recommendEnabled = true;
            } else {
                recommendEnabled = HotelABTMaping.ABT_HOD_SXXTJ.isHitB();
            }
            if (recommendEnabled) {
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
        String sessionCookie = HotelCookieBusiness.getCookie("htl-sessionId");
        // Nothing happens when the cookie is empty or already matches, ignoring case. For example,
        // cookie "x" and bean id "y" end as htl-sessionId "y" and htl-pressionId "x".
        if ((!TextUtils.isEmpty(sessionCookie)) && (listCacheBean != null) && (!sessionCookie.equalsIgnoreCase(listCacheBean.getSessionId()))) {
            HotelCookieBusiness.updateCookie("htl-sessionId", listCacheBean.getSessionId());
            HotelCookieBusiness.updateCookie("htl-pressionId", sessionCookie);
        }
    }

    public void sendHotelListService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 35) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 35).accessFunc(35, new Object[0], this);
            return;
        }
        this.requestType = 268435468;
        requestService(requestType);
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
    public void canSendPriceChangeService(Intent intent) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 37) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 37).accessFunc(37, new Object[]{intent}, this);
            return;
        }
        if ((getActivity() == null) || (intent == null)) {
            return;
        }
        boolean priceChange = false;
        if (intent.hasExtra("isPriceChange")) {
            priceChange = intent.getBooleanExtra("isPriceChange", false);
        }
        listCacheBean.canSendPriceChangePrice = priceChange;
    }

    private void sendPriceChangeService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 38) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 38).accessFunc(38, new Object[0], this);
            return;
        }
        boolean canSend;
        if (listCacheBean != null) {
            canSend = listCacheBean.canSendPriceChangePrice;
        } else canSend = false;
        if (canSend) {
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
            HashMap pageParams = new HashMap<>();
            pageParams.put("Description", PageDescription);
            CtripActionLogUtil.logPage(generateListPageId(), pageParams);
        }
    }

    private void logListTrace2() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 40) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 40).accessFunc(40, new Object[0], this);
            return;
        }
        HotelListActivity listActivity = (HotelListActivity) getActivity();
        String basicTraceKey = "o_hotel_inland_list_basic";
        // The basic trace goes under the oversea key for overseas lists and under the inland key
        // otherwise. Both traces are skipped when there is no activity.
        if (listCacheBean.isOverseasHotel()) {
            basicTraceKey = "o_hotel_oversea_list_basic";
        }
        if (listActivity != null) {
            listActivity.logListTrace("o_hotel_list_trace", SharedUtils.traceHotelListLog(listCacheBean));
            listActivity.logListTrace(basicTraceKey, HotelLogUtil.logBasicTrace(listCacheBean));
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

    private BizZoneFilterBinder bussinessZoneHolder;
    private LinearLayout contentLayout;

    private HorizontalScrollView filterScrollView;

    private View emptyView;

    private View emptyView2;
    private BizZoneRowsFilter headerHolder;

    private PromotionZoneBinder floatHeaderHolder;
    private BatchAdvantageHelper batchAdvantageHelper;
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
        listCacheBean.tabType = inquireCacheBean.tabType;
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

        fastFilterDivider = view.findViewById(906560637); //设置顶部筛选条阴影

        filterScrollView.setBackgroundResource(906428492); //设置顶部筛选条背景色
        fastFilterDivider.setBackgroundResource(906428503);  //设置顶部筛选条阴影背景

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
        tileContainer = view.findViewById(906560077);
        initViews(view);

        // The filter bar holder has to exist before the page helper, which takes its animation
        // view two steps later.
        filterBarHolder = HotelFilterBarParentHolder.getHolderNewInstance(listCacheBean, filterInteractCallback, false);

        filterBarHolder.onAttach(getActivity(), this);
        filterBarHolder.setHitCityStrategy(listCacheBean.isHitCityStrategyForFourCity || listCacheBean.isHitCityStrategyForRecreation
                || listCacheBean.isHitCityStrategyForSanya || listCacheBean.isHitCityStrategyNewVersion);
        filterBarHolder.setView(view);

        cityStrategyHelper = new ListScrollController(listView, listScrollListener);
        cityStrategyHelper.setTopView(filterBarHolder.getViewForAnimation());
        // This is false whenever the cache bean is null, which keeps the page helper on the inland
        // layout.
        cityStrategyHelper.setFastMode(listCacheBean != null && listCacheBean.isOverseasHotel());

        // The holders below are handed to defaultListAdapter, so initAdapters in onCreate must
        // already have created it.
        businessZoneView = new BizZoneRecyclerFilter(this, listCacheBean, this, contentLayout);
        headerHolder = new BizZoneRowsFilter(this, listCacheBean, this);
        defaultListAdapter.setHotelOverseaBussinessZoneItemFilterHolder(headerHolder);

        bussinessZoneHolder = new BizZoneFilterBinder(this, listCacheBean, this, filterTargetCallback);
        defaultListAdapter.setHotelInlandBussinessZoneItemFilterHolder(bussinessZoneHolder);

        floatHeaderHolder = new PromotionZoneBinder(listCacheBean, filterTargetCallback);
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
                requestService(requestType);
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

        overseaCommercialFilterLayout = (LinearLayout) view.findViewById(906560065);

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
        // The shadow starts hidden. A layout without this view is tolerated, and scrollShadowView
        // then stays null.
        scrollShadowView = view.findViewById(906560074);
        if (scrollShadowView != null) {
            scrollShadowView.setBackground(HotelDrawableUtils.build_solid_14000000_to_00000000_270());
            scrollShadowView.setVisibility(View.GONE);
        }
    }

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
        batchProgressHelper = new BatchProgressHelper(this, listCacheBean, view, uiHandler, 0L);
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
            CityStrategyInfo cityStrategyInfo = CityStrategyCache.getInstance().getStrategyInfo(String.valueOf(intCityId));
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
                    listCacheBean.isHitCityStrategyNewVersion = true;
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
            HotelListPageHeaderForCityStrategyViewModel headerViewModel = CityStrategyCache.getInstance().getHeaderViewModel(intCityId);
            // Requires a non-empty recommend title list, a non-business purpose and a city
            // accepted by isHitCityStrategyByCityId. The flag is reassigned on every call.
            boolean isHitCityStrategyForNewFourCity = headerViewModel != null && CollectionUtils.isNotEmpty(headerViewModel.cityRecommendTitleList)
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
    private SectionedListAdapter.AdapterInfo extraAdapterInfo;
    private boolean hasPendingFilterChange = false;

    private EmptyListHeaderCreator headerManager;
    private WholeCityHeaderCreator extraHeaderAdapter;
    private HotelEmergencyHeader sectionHeaderView;
    private FilterListHeaderCreator bottomHeaderAdapter;
    private HotelFilterBarParentHolder filterBarParentHolder;
    private TextView pullHintText;
    private LinearLayout bottomLayout;

    private LinearLayout bottomLayout2;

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
        cityStrategyHelper.cancelPendingTasks();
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
        HotelRoomPriceListPreloadManager.getInstance().cancelAllRequest();
        unregisterPriceChangePush();
        if (insertModuleHelper != null) {
            insertModuleHelper.onDestroy();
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
        HotelPyramidManager tracer = new HotelPyramidManager();
        boolean isForeign = listCacheBean.isOverseasHotel();
        String sessionId = HotelCookieBusiness.getCookie("htl-sessionId");
        String pressionId = HotelCookieBusiness.getCookie("htl-pressionId");
        // Missing cookies are passed as "" so the tracer never gets null.
        tracer.logADHotels(TextUtils.isEmpty(sessionId) ? "" : sessionId,
                TextUtils.isEmpty(pressionId) ? "" : pressionId,
                listCacheBean.hotelList, isForeign, listCacheBean.traceIDTraceLog, false);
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
            requestService(requestType);
        } else {
            if (listCacheBean.isOverseasHotel()) {
                listCacheBean.viewTotalPriceType = 1;
                // Overseas lists default to type 1, unless a stored non-null value exists. That
                // value must be an Integer or the cast throws.
                if (ObjectCacheManager.getInstance().contains("key_view_total_price_type")) {
                    if (ObjectCacheManager.getInstance().get("key_view_total_price_type") != null)
                        listCacheBean.viewTotalPriceType = (Integer) ObjectCacheManager.getInstance().get("key_view_total_price_type");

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
                requestService(requestType);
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
    private View dropDownOverlay;
    private View tipView;
    // 日历
    private HotelDatePersonChangeFragment dateChangeFragment;

    private boolean commercialFilterEnabled = false;
    private boolean isRefreshing = false;

    private void showKeywordSearch() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 74) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 74).accessFunc(74, new Object[0], this);
            return;
        }
        Intent intent = new Intent(getActivity(), HotelKeywordActivity.class);
        intent.putExtra("city", listCacheBean.cityModel);

        FilterNode filterNode = listCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        FilterViewModelData data;
        // With no keyword selected, a null "keyword" extra is sent.
        if (filterNode != null) {
            data = (FilterViewModelData) filterNode.getData();
        } else {
            data = null;
        }
        intent.putExtra("keyword", data);

        HotelDateViewModel dateViewModel = new HotelDateViewModel();
        dateViewModel.checkInDate = listCacheBean.checkInDate;
        dateViewModel.checkOutDate = listCacheBean.checkOutDate;
        dateViewModel.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
        intent.putExtra("date", dateViewModel);
        intent.putExtra("recommend_keyword", listCacheBean.recommendKeyWord);
        intent.putExtra("from", 2);
        intent.putExtra("peacock", true);
        intent.putExtra("source_from_tag", listCacheBean.sourceTag);
        intent.putExtra("location", listCacheBean.isFromLocation);
        // The category extra is added only for overseas hotels. Otherwise it is absent.
        if (listCacheBean.isOverseasHotel()) {
            intent.putExtra("hotel_category", 2);
        }
        // The filter root travels through the session under "filterRoot" rather than in the
        // intent.
        Session.getSessionInstance().putAttribute("filterRoot", listCacheBean.hotelCommonFilterRoot);
        // Started from the activity, so the result with request code 4352 reaches the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 4352);
    }

    private void refreshAdultChild() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 75) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 75).accessFunc(75, new Object[0], this);
            return;
        }
        if (getActivity() != null && listCacheBean != null) {
            // Only the older adult/child UI is refreshed here. When the new one is active, this
            // method does nothing.
            if (!HotelUtils.isNewAdultChild(listCacheBean.isOverseasHotel())) {
                clickViewHolder.updateAdultChildView(listCacheBean);
            }
        }
    }

    @SuppressWarnings("unused")
    private void showDatePersonChangePopup() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 76) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 76).accessFunc(76, new Object[0], this);
            return;
        }
        if (listCacheBean != null) {
            HotelDatePersonChangeFragment.RoomDateChangePopModel model = new HotelDatePersonChangeFragment.RoomDateChangePopModel();
            model.checkInDate = DateUtil.getCalendarByDateStr(listCacheBean.checkInDate);
            model.checkOutDate = DateUtil.getCalendarByDateStr(listCacheBean.checkOutDate);
            model.isTodayMidnight = listCacheBean.isTodayBeforeDawn;
            // 2 marks overseas, 1 domestic. The same value is used for the keyword screen's
            // category.
            model.hotelType = listCacheBean.isOverseasHotel() ? 2 : 1;
            model.isFromModifyOrder = false;
            model.roomNum = listCacheBean.getRoomQuantity();
            model.cityID = listCacheBean.cityModel.cityID;
            model.nightNum =
                    HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
            String tag = HotelDatePersonChangeFragment.class.getSimpleName();
            FragmentManager manager = getFragmentManager();
            dateChangeFragment = new HotelDatePersonChangeFragment();
            if (listCacheBean.isHitCityStrategyForRecreation || listCacheBean.isHitCityStrategyForSanya
                    || listCacheBean.isHitCityStrategyForFourCity || listCacheBean.isHitCityStrategyNewVersion) {
                dateChangeFragment.setHitListHeaderImage(true);
            }

            dateChangeFragment.setHotelListCacheBean(listCacheBean);

            // The container is repositioned before the popup is added, for the new-version and
            // Sanya layouts only.
            if (listCacheBean.isHitCityStrategyNewVersion || listCacheBean.isHitCityStrategyForSanya) {
                adjustPopupLayout();
            }

            // A new popup is added only when none with this tag is attached. It is placed in the
            // city-strategy container when any strategy flag is set, otherwise in the activity's
            // content view.
            if (manager.findFragmentByTag(tag) == null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                int id = android.R.id.content;
                if ((listCacheBean.isHitCityStrategyForRecreation || listCacheBean.isHitCityStrategyForFourCity
                        || listCacheBean.isHitCityStrategyForSanya
                        || listCacheBean.isHitCityStrategyNewVersion)) {
                    id = R.id.city_strategy_container;
                }
                fragmentTransaction.add(id, dateChangeFragment, tag);
                fragmentTransaction.addToBackStack(tag);
                // Allows committing after state has been saved. The transaction can then be lost
                // if the activity is recreated.
                fragmentTransaction.commitAllowingStateLoss();
            }

            dateChangeFragment.setData(model);
            dateChangeFragment.setOnClickFinishListener(calendarChangeListener);
        }
    }

    private void adjustPopupLayout() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 77) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 77).accessFunc(77, new Object[0], this);
            return;
        }

        // Returns silently when the activity is finishing or the view is not yet created or
        // already destroyed.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        View view = getView().findViewById(R.id.city_strategy_container);
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            if (frameLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                // The container stops sitting below its anchor and is instead offset from the top
                // by the status bar height plus 50 dp.
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.topMargin =
                        CtripStatusBarUtil.getStatusBarHeight(getActivity()) + DeviceUtil.getPixelFromDip(50f);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CtripCalendarSelectModel model) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 78) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 78).accessFunc(78, new Object[]{model}, this);
            return;
        }
        // With the older adult/child UI, the calendar result updates the list directly and re-runs
        // the search. With the new UI, it is forwarded to the date popup.
        if (clickViewHolder != null && !HotelUtils.isNewAdultChild(listCacheBean.isOverseasHotel())) { // 每次将日历选择的数据同步进来，按照正常处理
            clickViewHolder.updateDate(listCacheBean, model);
            refreshTitleBar();
            onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, "");
        } else {
            String pageName = (String) Session.getSessionInstance().getAttribute("KEY_PAGE_NAME");
            // Forwarded only when no page name is stored or it is this activity, both dates are
            // set and a popup has been created.
            if ((StringUtil.emptyOrNull(pageName) || HotelListActivity.class.getSimpleName().equals(pageName))
                    && model.leftSelectDate != null && model.rightSelectDate != null && dateChangeFragment != null) {
                dateChangeFragment.onCalendarSelected(model);
            }
        }
    }

    /**
     * 重置筛选条件，不改变时间仓中时间
     */
    private void resetFiltersAndSearch() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 79) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 79).accessFunc(79, new Object[0], this);
            return;
        }
        HotelCommonAdvancedFilterRoot filterRoot = listCacheBean.hotelCommonFilterRoot;
        // Group "14" is the same group that refreshListData treats as the district selection.
        FilterUtils.clearRootRemainPriceStarAdult(filterRoot);
        FilterUtils.clearKeywordFilterGroup(filterRoot);
        FilterUtils.clearGroup(filterRoot, "14");
        listCacheBean.destPositionName = "";
        listCacheBean.isSelectedByUser = false;
        listCacheBean.smartSort = -1;
        // A price type of 2 falls back to 1. Any other value is kept.
        if (listCacheBean.viewTotalPriceType == 2) {
            listCacheBean.viewTotalPriceType = 1;
        }
        filterRoot.extendSearch(true);

        onSelectFinish(filterRoot, null, "keyword");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 80) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 80)
                    .accessFunc(80, new Object[]{item}, this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRefresh() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 81) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 81).accessFunc(81, new Object[0], this);
            return;
        }
        // The list switches to the related city only when its ID is non-zero and differs from the
        // current city.
        if (listCacheBean != null && listCacheBean.cityModel != null && listCacheBean.relatedCityInfoModel != null
                && (listCacheBean.relatedCityInfoModel.cityID != 0)
                && (listCacheBean.relatedCityInfoModel.cityID != listCacheBean.cityModel.cityID)) {
            HotelCity cityModel = new HotelCity();
            cityModel.cityID = listCacheBean.relatedCityInfoModel.cityID;
            cityModel.districtID = listCacheBean.relatedCityInfoModel.districtID;
            if (listCacheBean.relatedCityInfoModel.isOversea) {
                cityModel.countryEnum = CityModel.CountryEnum.Global;
            } else {
                cityModel.countryEnum = CityModel.CountryEnum.Domestic;
            }
            cityModel.cityName = listCacheBean.relatedCityInfoModel.name;
            HotelLogUtil.e("country_onRefresh", "关联城市 =" + cityModel.cityID);
            listCacheBean.cityModel = cityModel;
            HotelLogUtil.e("country_onRefresh_type",
                    "关联城市 =" + (cityModel.countryEnum == CityModel.CountryEnum.Global ? "2" : "1"));
            listCacheBean.hotelCommonFilterRoot =
                    HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, cityModel);
            // Coordinates are cleared and the enter type set to city center, so the search targets
            // the new city rather than the old position.
            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            syncFilterRootFromCache();
            // The filter strip scrolls back to its start because its content was rebuilt for the
            // new city.
            filterScrollView.setScrollX(0);
        }
        if (listCacheBean != null) {
            // Reset on every refresh, including when the city is unchanged.
            listCacheBean.queryBitmap = 0L;
            listCacheBean.isFirstWalkDriveDistance = false;
        }
        sendGetHotelOverseasCommerialTask(listCacheBean);
        // The time-zone gap is requested only for a positive city ID.
        if (listCacheBean != null && listCacheBean.cityModel != null && listCacheBean.cityModel.cityID > 0) {
            HotelInquireMainSender.getInstance().sendGetTimeZoneGap(listCacheBean.cityModel, "", "");
        }
        refreshListData();
        syncSessionCookie();
        HotelLogGlobalConfig.getInstance()
                .logServerPageMapTrace((BaseActivity) getActivity(), listCacheBean.getServiceTraceLogId());
    }

    private void refreshListData() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 82) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 82).accessFunc(82, new Object[0], this);
            return;
        }
        if (listCacheBean != null) {
            // Returns early once the activity is gone or finishing, so no views or filter roots
            // are touched after teardown.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            bindZoneOutFilters();
            ViewFactoryManager.mShowImage = HotelUtils.readShowImageSetting();
            listCacheBean.cityModel = resolveCity(listCacheBean.cityModel, listCacheBean.cityIDFromResponse);
            HotelLogUtil.e("country_cityIDFromResponse", "补偿国cityId =" + listCacheBean.cityIDFromResponse);
            // A missing city or city ID 0 skips the filter-root rebuild entirely. The filter bar
            // and list are still refreshed.
            if (listCacheBean.cityModel != null && listCacheBean.cityModel.cityID != 0) {
                // keep the selected location and sort nodes across the rebuilt city filter root
                FilterGroup districtFilterGroup =
                        FilterUtils.find("14", (HotelLocationRoot) listCacheBean.hotelCommonFilterRoot
                                .getVirtualFilterRoot("filter_root_location"));
                // The selected nodes are copied out before getNewCityFilterRoot replaces the root,
                // then re-added to the new root below. District nodes go in first, then sort
                // nodes.
                List<FilterNode> selectedDistrictNodes = new ArrayList<>();
                if (districtFilterGroup != null) {
                    List<FilterNode> nodes = districtFilterGroup.getSelectedLeafNodes();
                    selectedDistrictNodes.addAll(nodes);
                }

                HotelSortRoot sortRoot = (HotelSortRoot) listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot(
                        "filter_root_sort");

                List<FilterNode> selectedSortNodes = new ArrayList<>();

                if (sortRoot != null) {
                    // This replaces the empty list with the sort root's own selection list. When
                    // the sort root is absent, the empty list is kept.
                    selectedSortNodes = sortRoot.getSelectedLeafNodes();
                }

                listCacheBean.hotelCommonFilterRoot =
                        HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, listCacheBean.cityModel);

                listCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkInDate);
                listCacheBean.hotelCommonFilterRoot.setCheckOutDate(listCacheBean.checkOutDate);

                for (FilterNode node : selectedDistrictNodes) {
                    listCacheBean.hotelCommonFilterRoot.addSelectNode(node);
                }

                for (FilterNode node : selectedSortNodes) {

                    listCacheBean.hotelCommonFilterRoot.addSelectNode(node);

                }
            }

            if (filterBarHolder != null) {
                filterBarHolder.bindData();
            }

            if (listView != null) {
                listView.setDefFooterViewVisible(View.VISIBLE);
            }

            refreshListView();
            refreshTitleBar();
            logi("mQuerying :" + mQuering);
            if (clickViewHolder != null && clickViewHolder.clickableView != null) {
                // The clickable view stays enabled while a query is running only if hotels are
                // already shown.
                clickViewHolder.clickableView.setEnabled(!mQuering || listCacheBean.hotelTotal > 0);
                // listAdapter is dereferenced here, so it must be set whenever clickViewHolder is.
                loge("onRefresh.listitemcount:" + listAdapter.getCount());
            }

            if (listCacheBean.hotelTotal > 0) {
                // Timing is armed only when the response has at least one hotel.
                TimeStat.getStat(getActivity()).setReadyToRecord(true);
            }
            saveMarketingLog();
        }
    }

    private void refreshBatchPrice() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 83) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 83).accessFunc(83, new Object[0], this);
            return;
        }
        if (this.isBatchPriceMode()) {
            // batchProgressHelper and batchAdvantageHelper are dereferenced without a null check,
            // so both must exist whenever batch-price mode is possible.
            View batchServiceLayout = batchProgressHelper.getBatchServiceLayout();
            if (batchServiceLayout != null) {
                // The batch layout is shown only when there is batch time left and at least one
                // hotel. The same condition decides below whether the service runs.
                batchServiceLayout.setVisibility((listCacheBean.nextHotelBatchRefreshPolicy.allBatchTime > 0
                        && !listCacheBean.hotelList.isEmpty()) ? View.VISIBLE : View.GONE);
            }
            final boolean shouldExecBatchService =
                    (listCacheBean.nextHotelBatchRefreshPolicy.allBatchTime > 0 && !listCacheBean.hotelList
                            .isEmpty());
            if (shouldExecBatchService) {
                // The first page is copied before the batch request goes out. The progress bar
                // starts last, using the first progress and loading time computed from the cache
                // bean.
                BatchPriceUtils.copyFirstPageData(listCacheBean);
                batchProgressHelper.initLoadTipText();
                batchAdvantageHelper.show();
                BatchPriceUtils.sendBatchService(getActivity(), uiHandler, listCacheBean);
                final int firstProgress = BatchPriceUtils.calcFirstProgress(listCacheBean);
                final int loadingTime = BatchPriceUtils.getFirstLoadingTime(listCacheBean);
                batchProgressHelper.upDateProgress(firstProgress, loadingTime);
            }
        }
    }

    @Override
    protected void onServiceSuccess() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 84) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 84).accessFunc(84, new Object[0], this);
            return;
        }
        // Snapshot of the type that produced this response. Later in this method requestType can
        // be overwritten with 6 or 268435459 before requestService() runs, and the insert-module
        // reset below must still see the type this call started with.
        final int currentRequestType = requestType;
        commercialFilterEnabled = true;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (headerAdapter != null) {
            headerAdapter.rebuild();
        }
        refreshBatchPrice();
        if (shouldRefreshHotels()) {
            loadNextPage();
        }
        HotelRoomPriceListPreloadManager.getInstance().preLoadHotels(this.listCacheBean);
        showHotelCountToast();
        showSimilarHotelToast();
        if (priceChangeStayHelper != null) {
            priceChangeStayHelper.sendDelayTask();
        }
        // The base class handling runs only after batch pricing, paging, preloading and toasts
        // have been started.
        super.onServiceSuccess();

        // 渲染性能打点
        if (requestType == 268435456) {
            // A Handler built here binds to this thread's Looper. The posted event runs after the
            // current message finishes, so the render mark is recorded after the list work done in
            // this call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("6ac7cabee90eae2d21e4aeee51799a83", 1) != null) {
                        ASMUtils.getInterface("6ac7cabee90eae2d21e4aeee51799a83", 1)
                                .accessFunc(1, new Object[0], this);
                        return;
                    }
                    HotelPerformanceStatisticsHelper.getInstance("o_hotel_inquire_to_list")
                            .addEvent("ui_render");
                }
            });
        }
        if (requestType == 268435468) {
            listView.setSelection(0);
        }
        if (requestType == 268435467) {
            // Replays a touch, scroll, idle cycle so scroll-driven logic runs over the rows now on
            // screen without a real gesture. The visible count is last minus first plus one, e.g.
            // rows 3 to 7 give 5.
            listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            listView.onScroll(listView, listView.getFirstVisiblePosition(),
                    listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() + 1, listView.getCount());
            listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }

        if (listCacheBean.needNearbyListSender) {
            // The flag is cleared before requesting so that the next success callback does not
            // issue the nearby request again.
            listCacheBean.needNearbyListSender = false;
            requestType = 6;
            requestService(requestType);
        }

        // The index condition is not reset here. This branch fires again on every success while
        // currentIndex stays below totalIndex, e.g. 1 < 3 requests again and 3 < 3 stops.
        if (listCacheBean.isNeedMoreRecommendHotel || listCacheBean.notUniqueSearchCurrentIndex < listCacheBean.notUniqueSearchTotalIndex) {
            listCacheBean.isNeedMoreRecommendHotel = false;
            requestType = 268435459;
            requestService(requestType);
        }

        //流程链路打点
        if (requestType == 268435456
                || requestType == 268435457
                || requestType == 268435463
                || requestType == 268435468
                || requestType == 268435467
                || requestType == 268435467
                || requestType == 268435470
                || requestType == 268435459
        ) {
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            // Only a null activity is tolerated.
            HotelListActivity activity = (HotelListActivity) getActivity();
            if (activity != null && !StringUtil.emptyOrNull(listCacheBean.businessCodeTraceLog)) {
                // remove() consumes the pending trace values so each is logged only once. Either
                // value is null when nothing was stored under that key.
                String tts = traceParams.remove("tts");
                String type = traceParams.remove("type");
                activity.logListTrace("o_hotel_trace_id",
                        HotelLogUtil.printTraceIDLogforList(listCacheBean.businessCodeTraceLog,
                                listCacheBean.traceIDTraceLog, tts, type));
            }
        }

        // Uses the snapshot, so the insert modules are rebuilt for the response that just arrived
        // even if a follow-up request was queued above.
        if ((currentRequestType == 268435468 || currentRequestType == 268435470
                || currentRequestType == 268435456) && insertModuleHelper != null) {
            insertModuleHelper.clearContainer(headerAdapter.getExtraContainer());
            insertModuleHelper.refreshAll();
        }

        registerPriceChangePush();
        // These per-search flags are cleared after every successful response, whatever its type.
        listCacheBean.isHasSelectNoInn = false;
        listCacheBean.hasAppendToKeyword = false;
        requestAdultChildLabel();

        // replay a scroll cycle so the helper sees the currently visible items
        if (commercialFilterHelper != null) {
            commercialFilterHelper.onListScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            commercialFilterHelper.onListScroll(listView, listView.getFirstVisiblePosition(),
                    listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() + 1, listView.getCount());
            commercialFilterHelper.onListScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    private boolean shouldRefreshHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 85) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 85)
                    .accessFunc(85, new Object[0], this);
        }
        // An interested-hotel list never triggers loadNextPage, whatever the request type.
        return !listCacheBean.isInterestedHotel && (requestType == 268435456 ||
                requestType == 268435457 ||
                requestType == 268435463 ||
                requestType == 268435468 ||
                requestType == 268435470 ||
                requestType == 268435472 ||
                requestType == 6 ||
                requestType == 268435459);
    }

    private boolean isBatchPriceMode() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 86) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 86)
                    .accessFunc(86, new Object[0], this);
        }
        // A subset of the types in shouldRefreshHotels. Types 268435457, 6 and 268435459 can load
        // the next page but never start batch pricing.
        return requestType == 268435456 ||
                requestType == 268435463 ||
                requestType == 268435468 ||
                requestType == 268435470 ||
                requestType == 268435472;
    }



    /**
     * Values compared against commercialFilterState in restoreListMode.
     */
    private static int MODE_BUSINESS_ZONE = 11; // 商圈选择模式

    private Uri uri;
    private boolean filterToastShown = false;
    private boolean hasInitialized = false;

    /**
     * 提示；筛选后有N家酒店可预订。
     */
    private void showHotelCountToast() {
        // If ASMUtils returns an interface for this key and index, the call is handed to it with
        // the arguments and this instance, and the rest of the method is skipped. Every method and
        // callback below opens with the same check under its own index.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 87) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 87).accessFunc(87, new Object[0], this);
            return;
        }
        // While more price batches are pending, no count is shown, so the toast reflects only the
        // final total.
        if (BatchPriceUtils.hasNextBatch(listCacheBean)) {
            return;
        }
        if ((requestType == 268435456
                || requestType == 268435468
                || requestType == 268435467
                || requestType == 268435470
                || requestType == 268435472
        ) && getActivity() != null) {
            // A total of zero or less shows nothing.
            if (listCacheBean.hotelTotal <= 0) {
                return;
            }
            // 仅当本页位于回退栈顶部且为当前Activity时展示
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            int backCount = fragmentManager.getBackStackEntryCount();
            if (backCount > 0) {
                FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                if (tagFragment != this) {
                    return;
                }
            }
            Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            if (activity != getActivity()) {
                return;
            }
            View view = View.inflate(getActivity(),
                    906166595, null);
            TextView textView = (TextView) view.findViewById(906560626);
            String foramt = getActivity().getResources().getString(906625472);
            // The total is put directly before the resource text. For example, 25 hotels gives
            // "25" followed by that string.
            String hint = listCacheBean.hotelTotal + foramt;
            textView.setText(hint);

            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, HotelUtils.dip2px(getContext(), 15));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
    }

    private void showSimilarHotelToast() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 88) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 88).accessFunc(88, new Object[0], this);
            return;
        }
        if (listCacheBean == null || !listCacheBean.needShowSimilarToast) {
            return;
        }
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            int backCount = fragmentManager.getBackStackEntryCount();
            if (backCount > 0) {
                FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                if (tagFragment != this) {
                    return;
                }
            }
            Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            if (activity != getActivity()) {
                return;
            }
            View view = View.inflate(getActivity(),
                    906166596, null);

            HotelCustomToast toast = new HotelCustomToast(getActivity(), view);
            toast.setDuration(3000);
            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0,
                    DeviceUtil.getPixelFromDip(130));
            toast.setBackGroudColor(Color.TRANSPARENT);
            toast.show();
        }

    }

    /**
     * 列表滚动到配置的位置后展示一次提示
     */
    private void showFilterToast() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 89) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 89).accessFunc(89, new Object[0], this);
            return;
        }
        if (filterToastShown) {
            return;
        }
        try {
            // The threshold is a list position read from config. Overseas hotels in test group B
            // or C read a different config entry.
            String hotItemLocationIdString = HotelDBUtils.getRemarkSpecialOfferByID(151968);
            if ((listCacheBean.isOverseasHotel() && HotelABTMaping.ABT_HOI_KSTX2.isHitB()) ||
                    (listCacheBean.isOverseasHotel() && HotelABTMaping.ABT_HOI_KSTX2.isHitC())) {
                hotItemLocationIdString = HotelDBUtils.getRemarkSpecialOfferByID(152184);
            }
            // A missing or non-numeric value throws here, lands in the catch and returns without
            // setting filterToastShown, so the next call tries again.
            int showhotItemLocation = Integer.parseInt(hotItemLocationIdString);
            LogUtil.f("", "onScroll::hotellistfirstVisibleItem:" + listView.getFirstVisiblePosition());
            // With a threshold of 10, the toast appears once the first visible row is at position
            // 10 or beyond.
            if (listView.getFirstVisiblePosition() < showhotItemLocation) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        int backCount = fragmentManager.getBackStackEntryCount();
        if (backCount > 0) {
            FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
            Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
            if (tagFragment != this) {
                return;
            }
        }
        Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
        if (activity != getActivity()) {
            return;
        }
        View view = View.inflate(getActivity(),
                906166594, null);
        view.findViewById(906560233).setBackgroundResource(906101219);
        TextView textView = (TextView) view.findViewById(906560626);

        String format = "";

        if (listCacheBean.hotelCommonFilterRoot.isSelected()) {
            format = getActivity().getResources().getString(906625908);
        } else {
            format = getActivity().getResources().getString(906625909);
            if (listCacheBean.isOverseasHotel() && HotelABTMaping.ABT_HOI_KSTX2.isHitC()) {
                format = getActivity().getResources().getString(906625910);
            }
        }
        // If the chosen text is empty, no toast is shown and the flag stays false, so a later
        // scroll can still show it.
        if (StringUtil.emptyOrNull(format)) {
            return;
        }
        textView.setText(format);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, HotelUtils.dip2px(getContext(), 15));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        // The flag is set only after a toast is really shown, so it shows at most once for this
        // fragment.
        filterToastShown = true;

    }

    /**
     * 亲子/出游引导
     *
     * @param entry 引导配置ID
     */
    private void showTravelParentingTip(int entry) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 90) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 90).accessFunc(90, new Object[]{entry}, this);
            return;
        }
        // hasInitialized is set only inside the delayed runnable once the tip is shown. A runnable
        // that bails out leaves later calls free to post again. An entry of 0 means no guide is
        // configured.
        if (hasInitialized || entry == 0)
            return;
        final String autoTitle;
        int autoTime = 0;
        try {
            // The config is JSON with "title" and "time" in seconds. Missing or malformed config
            // ends in the catch, and nothing is posted.
            String jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(entry);
            JSONObject object = new JSONObject(jsonStr);
            autoTitle = object.optString("title");
            autoTime = object.optInt("time");
            // A negative delay is clamped to 0, and a missing "time" also gives 0, so the tip is
            // posted with no wait. A time of 3 becomes a delay of 3000 ms.
            if (autoTime < 0) {
                autoTime = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("f1e98f1076a46da72d6660c877577cca", 1) != null) {
                    ASMUtils.getInterface("f1e98f1076a46da72d6660c877577cca", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                int backCount = fragmentManager.getBackStackEntryCount();
                if (backCount > 0) {
                    FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                    Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                    if (tagFragment != HotelListFragment.this) {
                        return;
                    }
                }
                Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
                if (activity != getActivity()) {
                    return;
                }

                View view = View.inflate(getActivity(), 906166709, null);
                ImageView ivImage = (ImageView) view.findViewById(906560935);
                String imageUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_travel_parenting_scenes_img");
                CtripImageLoader.getInstance().displayImage(imageUrl, ivImage);
                TextView textView = (TextView) view.findViewById(906560936);
                // An empty or missing title keeps the text from the inflated layout.
                if (!StringUtil.emptyOrNull(autoTitle)) {
                    textView.setText(autoTitle);
                }

                HotelInquireCustomToast toast = new HotelInquireCustomToast(getContext(), view);
                toast.setIsTravelParentingPage(true);
                toast.setBackGroundDrawable(906101270);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        HotelUtils.dip2px(getContext(), 68));
                toast.setDuration(5000);
                toast.show();
                hasInitialized = true;
                HotelUtils.saveHotelListTravelParentToastTime();
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("72ee9eb9bd596f49604bf17aaf4d3c0b", 1) != null) {
                            ASMUtils.getInterface("72ee9eb9bd596f49604bf17aaf4d3c0b", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        showTravelParentingFragment();
                        HotelUtils.writeHotelTravelParentingToastClickedFlag((CtripBaseActivity) getActivity());
                    }
                });
            }
        }, autoTime * 1000);
    }


    /**
     * 新客引导
     */
    private void showNewCustomerTip() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 91) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 91).accessFunc(91, new Object[0], this);
            return;
        }
        // hasPendingFilterChange is set once the new-customer tip has been shown, and it keeps the
        // tip from showing again.
        if (hasPendingFilterChange) {
            return;
        }
        final String autoTitle;
        int autoTime = 0;
        try {
            String jsonStr;
            // The config ID choice must match the one in showNewCustomerTipFragment, which parses
            // the same JSON into the entries it displays.
            if (listCacheBean.isOverseasHotel()) {
                jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152342);
            } else {
                jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152042);
            }
            JSONObject object = new JSONObject(jsonStr);
            autoTitle = object.optString("title");
            autoTime = object.optInt("time");
            if (autoTime < 0) {
                autoTime = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("94e51d3828e714b826fdfc8b2d331c99", 1) != null) {
                    ASMUtils.getInterface("94e51d3828e714b826fdfc8b2d331c99", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The gate is checked when the runnable runs, not when it is posted. Overseas
                // lists never show this tip. Domestic lists show it only when the global
                // new-customer cookie is set.
                boolean isGateE = true;
                if (listCacheBean.isOverseasHotel()) {
                    isGateE = false;
                } else {
                    isGateE = HotelCookieBusiness.isGlobalNewCustomerCookie();
                }
                if (!isGateE) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                int backCount = fragmentManager.getBackStackEntryCount();
                if (backCount > 0) {
                    FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(backCount - 1);
                    Fragment tagFragment = fragmentManager.findFragmentByTag(backEntry.getName());
                    if (tagFragment != HotelListFragment.this) {
                        return;
                    }
                }
                Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
                if (activity != getActivity()) {
                    return;
                }
                View view = View.inflate(getActivity(), 906166628, null);
                ImageView ivImage = (ImageView) view.findViewById(906560716);
                String imageUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_tip_image");
                CtripImageLoader.getInstance().displayImage(imageUrl, ivImage);
                TextView textView = (TextView) view.findViewById(906560717);
                if (!StringUtil.emptyOrNull(autoTitle)) {
                    textView.setText(autoTitle);
                }

                HotelCustomToast toast = new HotelCustomToast(getContext(), view);
                toast.setBackGroundDrawable(906101270);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        HotelUtils.dip2px(getContext(), 68));
                toast.setDuration(5000);
                toast.show();
                hasPendingFilterChange = true;
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("450bf415d7e475012ea9e32c0e3b0d73", 1) != null) {
                            ASMUtils.getInterface("450bf415d7e475012ea9e32c0e3b0d73", 1).accessFunc(1, new Object[]{v}, this);
                            // The new-customer tip fragment is added with its class name as both
                            // tag and back stack name. While it is open, the top back stack entry
                            // resolves to it, not to this fragment, so the list's own toasts stay
                            // hidden.
                            return;
                        }
                        showNewCustomerTipFragment();
                    }
                });
            }
        }, autoTime * 1000);
    }


    private void showNewCustomerTipFragment() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 92) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 92).accessFunc(92, new Object[0], this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing())
            return;

        String jsonStr;
        if (listCacheBean.isOverseasHotel()) {
            jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152342);
        } else {
            jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(152042);
        }
        List<NewCustomerHotelTipFragment.HotelTipEntry> list = NewCustomerHotelTipFragment
                .HotelTipEntry.parseList(jsonStr);
        if (list == null || list.isEmpty()) {
            return;
        }
        NewCustomerHotelTipFragment tipFragment = NewCustomerHotelTipFragment.newInstance(list);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm == null) return;
        final String tag = NewCustomerHotelTipFragment.class.getSimpleName();
        // If a tip fragment with this tag is already present, nothing is added. This prevents
        // repeated taps from stacking copies.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(android.R.id.content, tipFragment, tag);
        ft.addToBackStack(tag);
        // Unlike commit, this does not throw after the activity state is saved, but the addition
        // may then be lost on restore.
        ft.commitAllowingStateLoss();

    }

    private void showTravelParentingFragment() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 93) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 93).accessFunc(93, new Object[0], this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing())
            return;
        int offerId = 0;
        // The travel purpose is checked first, so it wins if both purposes hold. If neither holds,
        // ID 0 is looked up and an empty or null list returns early.
        if (HotelUtils.isTravelPurpose()) {
            offerId = 154030;
        } else if (HotelUtils.isParentingPurpose()) {
            offerId = 154031;
        }
        String jsonStr = HotelCacheableDB.instance().getRemarkSpecialOfferByID(offerId);
        List<HotelTravelParentingScenesTipFragment.HotelTipEntry> list = HotelTravelParentingScenesTipFragment
                .HotelTipEntry.parseList(jsonStr);
        if (list == null || list.isEmpty()) {
            return;
        }
        HotelTravelParentingScenesTipFragment tipFragment = HotelTravelParentingScenesTipFragment.newInstance(list);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm == null) return;
        final String tag = HotelTravelParentingScenesTipFragment.class.getSimpleName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(android.R.id.content, tipFragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();

    }

    private void saveMarketingLog() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 94) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 94).accessFunc(94, new Object[0], this);
            return;
        }
        // Logging runs on a pool thread, not on the UI thread. listCacheBean is read when the task
        // runs, so changes made before then are what gets logged.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("975285062be47970fcbd057d4a91e171", 1) != null) {
                    ASMUtils.getInterface("975285062be47970fcbd057d4a91e171", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelLogUtil.saveLogMarketing(listCacheBean);
            }
        });

    }

    /**
     * 解析城市信息
     */
    private HotelCity resolveCity(HotelCity current, int cityId) {

        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 95) != null) {
            return (HotelCity) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 95).accessFunc(95, new Object[]{current, cityId}, this);
        }
        HotelCity result = current;
        // The current city is kept only when its ID is positive and equals cityId. A cityId of 0
        // or less returns current unchanged, even if it is null or differs.
        if (result == null || result.cityID <= 0 || result.cityID != cityId) {
            if (cityId > 0) {
                result = HotelDBUtils.getCityModelByCityId(cityId);
                // A database hit whose city, district and province IDs sum to 0 or less counts as
                // unusable.
                if (result == null || result.cityID + result.districtID + result.provinceId <= 0) {
                    result = listCacheBean.getCompensateCityModel();
                    if (result == null) {
                        // As a last resort, a city is built that carries only cityId.
                        result = new HotelCity();
                        result.cityID = cityId;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 刷新列表显示
     */
    private void refreshListView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 96) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 96).accessFunc(96, new Object[0], this);
            return;
        }
        if (listCacheBean == null) {
            return;
        }

        if (listCacheBean != null
                && listCacheBean.topSmallMapFlag
                && commercialFilterHelper == null) {
            // The commercial filter helper is created once, the first time the small top map is
            // flagged, and it is reused after that.
            commercialFilterHelper =
                    new TopSmallMapPresenter((BaseActivity) getActivity(),
                            listCacheBean, 906560064, getView() != null ? getView().findViewById(906560637) : null);
        }

        restoreFromEditStatus();

        if (filterBarHolder != null) {
            filterBarHolder.bindData();
        }
        // This is a one-shot request. The flag is cleared before the adapter is set again, so
        // later refreshes only update the existing adapter.
        if (listCacheBean.isNeedRefreshList) {
            listCacheBean.isNeedRefreshList = false;
            listView.setAdapter(listAdapter);
        }

        updateAdapters();
        refreshTopFilterBar();
        updateFastFilterBarVisibility();

        syncTileFilterRoot();

        if (commercialFilterState == MODE_BUSINESS_ZONE) {
            setOverseaCommercialFilterVisibility(true);
        }

        // The five lists are assumed non-null. When all of them are empty, dividers are hidden.
        if (listCacheBean.hotelList.size() + listCacheBean.localRelateHotelList.size()
                + listCacheBean.hotelListOfGHI.size()
                + listCacheBean.nearbyHotelsList.size()
                + listCacheBean.hotelListMoreRecommend.size() == 0) {
            listView.setDividerHeight(0);
        } else {
            if (HotelUtils.isHit_TPDG_B(listCacheBean.isOverseasHotel())) {
                listView.setDivider(new ColorDrawable(Color.parseColor("#F4F4F6")));
                listView.setDividerHeight(DeviceUtil.getPixelFromDip(4));
            } else {
                listView.setDividerHeight(DeviceUtil.getPixelFromDip(0.5f));
            }
        }

        // Load-more completion is always signalled first. All-loaded is signalled only for request
        // types outside the two listed, and only when the cache reports no more hotels.
        listView.onLoadMoreComplete();

        if ((requestType != 268435456
                && requestType != 268435459
                && !listCacheBean.hasMoreHotel))
        {
            listView.onAllLoaded();
        }

        updateListFooter();
        if (commercialFilterHelper != null) {
            commercialFilterHelper.refreshMapView();
        }

        // This request type is reset to the field's initial value, so the type checks above see it
        // only for this one refresh.
        if (requestType == 268435463) {
            requestType = 268435456;
        }
    }
    private boolean hasPendingUpdate = false;
    private HotelPriceChangeObserver priceChangeObserver = new HotelPriceChangeObserver();
    
    /**
     * 重新构建筛选条目
     */
    private void rebuildTopFilterViews() {
        // If a replacement is registered for this method under this id, it runs instead and the
        // body below is skipped. Every method in this class begins the same way.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 103) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 103).accessFunc(103, new Object[0], this);
            return;
        }
        // Before clearing the bar, each child whose filter_name is a TextView has its compound
        // drawables stripped and is pooled in filterViews for reuse below. Children without such a
        // TextView are dropped.
        int len = topFilterBar.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = topFilterBar.getChildAt(i);
            View name = view.findViewById(R.id.filter_name);
            if (name instanceof TextView) {
                TextView nameTextView = (TextView)name;
                if (nameTextView != null
                        && nameTextView.getCompoundDrawables() != null
                        && nameTextView.getCompoundDrawables().length > 0) {
                    nameTextView.setCompoundDrawables(null, null, null, null);
                }
                if (filterViews != null) {
                    filterViews.add(view);
                }
            }
        }
        topFilterBar.removeAllViews();
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        if (listCacheBean != null && listCacheBean.hotelCommonFilterRoot != null) {
            FilterGroup group = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
            if (!group.isEmpty(false)) {
                HotelPeacockPlugin peacockPlugin = HotelPeacockPlugin.getInstance();
                List<FilterNode> list = group.getChildren(false);
                for (int i = 0, size = list.size(); i < size; i++) {
                    FilterNode filterNode = list.get(i);
                    View view;
                    // Pooled views are reused first, and a new view is inflated only when the pool
                    // is empty. Pooled views left unused stay in filterViews for the next rebuild.
                    if (filterViews.isEmpty()) {
                        view = layoutInflater.inflate(R.layout.layout_list_common_filter_name_ver2, topFilterBar, false);
                    } else {
                        view = filterViews.remove(0);
                    }
                    // A view whose filter_name is not a TextView is never added to the bar, so
                    // that filter node gets no entry.
                    if (view.findViewById(R.id.filter_name) instanceof TextView) {
                        TextView nameTextView = (TextView)view.findViewById(R.id.filter_name);
                        if (view.findViewById(R.id.filter_promotion) instanceof TextView) {
                            TextView promotion = (TextView)view.findViewById(R.id.filter_promotion);
                            promotion.setBackground(HotelDrawableUtils.build_r50_stroke_ff7700_1px());
                            // The hot badge shows only when every bit of sPromotionHotFilter is
                            // set in sceneBitMap. A node without common filter data never shows
                            // it.
                            boolean isHot = filterNode.getHotelCommonFilterData() != null
                                    && ((filterNode.getHotelCommonFilterData().sceneBitMap & FilterUtils.sPromotionHotFilter) == FilterUtils.sPromotionHotFilter);
                            promotion.setVisibility(isHot ? View.VISIBLE : View.GONE);
                        }
                        if (filterNode instanceof FilterGroup) {
                            setFilterArrowIcon(false, nameTextView, filterNode);
                        }
                        updateFilterTextStyle(filterNode, nameTextView);
                        peacockPlugin.setViewStateListDrawable(nameTextView, new ViewStateDrawable(getActivity()));
                        nameTextView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(8.0F));
                        nameTextView.setText(getNodeDisplayText(filterNode));
                        nameTextView.setTag(filterNode);
                        nameTextView.setOnClickListener(filterItemClickListener);
                        nameTextView.setSelected(filterNode.isSelected());
                        topFilterBar.addView(view);
                    }
                }
            }
        }
    }
    
    /**
     * 更新列表各模块的adapter数据
     */
    private void updateAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 97) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 97).accessFunc(97, new Object[0], this);
            return;
        }
        updatePersonalRecommend();
        
        if (defaultListAdapter != null) {
            // The adapter may get a list cut at the full-room fold, but the total size is the
            // uncut list. For example, with 20 hotels folded at 8, it shows 8 and is told 20.
            defaultListAdapter.setData(getVisibleHotelList());
            defaultListAdapter.setCurrentNormalListTotalSize(listCacheBean.hotelList.size());
        }
        // 本地相关城市
        if (hotelListAdapter != null) {
            hotelListAdapter.setData(listCacheBean.localRelateHotelList);
        }
        if (distanceAdapter != null) {
            distanceAdapter.setData(listCacheBean.hotelListOfGHI);
        }
        // 附近酒店
        if (distanceListAdapter != null) {
            distanceListAdapter.setData(listCacheBean.nearbyHotelsList);
            // The nearby exposure log is written only when both the nearby list and the main list
            // have entries. The first main-list hotel is passed as the reference.
            if (!HotelUtils.isListEmpty(listCacheBean.nearbyHotelsList)
                    && !HotelUtils.isListEmpty(listCacheBean.hotelList)) {
                WiseHotelInfoViewModel wiseHotelInfoViewModel = listCacheBean.hotelList.get(0);
                boolean needShowWalkDriveDistance = false;
                if (listCacheBean != null
                        && listCacheBean.needShowWalkDriveDistance == true) {
                    needShowWalkDriveDistance = true;
                }

                HotelLogUtil.logShowNearByHotels(listCacheBean.nearbyHotelsList,
                        listCacheBean.isOverseasHotel(), wiseHotelInfoViewModel,
                        listCacheBean.hotelCommonFilterRoot, needShowWalkDriveDistance, listCacheBean.checkInDate, listCacheBean.checkOutDate);

            }
        }
        // fifthHotelAdapter and cacheListAdapter are both given hotelListMoreRecommend.
        if (fifthHotelAdapter != null) {
            fifthHotelAdapter.setData(listCacheBean.hotelListMoreRecommend);
        }
        if (cacheListAdapter != null) {
            cacheListAdapter.setData(listCacheBean.hotelListMoreRecommend);
        }

        if (expandAdapter != null) {
            expandAdapter.setRecommendCities(listCacheBean.recommendCities, this, listCacheBean.hotelCommonFilterRoot);
        }
        
        if (dateHeaderAdapter != null) {
            // The header is updated with true when the commercial filter is off, a query is
            // running, or a domestic search has recommended cities. recommendCities must be
            // non-null here.
            boolean hasRecommendCities = !listCacheBean.isOverseasHotel() && !listCacheBean.recommendCities.isEmpty();
            dateHeaderAdapter.setFilterApplied(!commercialFilterEnabled || mQuering || hasRecommendCities);
        }
        updateNotUniqueAdapters();
        if (listAdapter != null) {
            listAdapter.refreshHeaders();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     *  不是唯一id的酒店列表
     */
    private void updateNotUniqueAdapters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 98) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 98).accessFunc(98, new Object[0], this);
            return;
        }
        if (listCacheBean != null && !HotelUtils.isListEmpty(listCacheBean.notUniqueHeaderDescriptions) && !HotelUtils.isListEmpty(adapterList)
                && adapterList.size() >= 3) {
            // A missing description becomes "", which never matches, because s0 or s1 must be
            // non-empty for a merge.
            int descriptionsSize = listCacheBean.notUniqueHeaderDescriptions.size();
            String s0 = descriptionsSize > 0 ? listCacheBean.notUniqueHeaderDescriptions.get(0) : "";
            String s1 = descriptionsSize > 1 ? listCacheBean.notUniqueHeaderDescriptions.get(1) : "";
            String s2 = descriptionsSize > 2 ? listCacheBean.notUniqueHeaderDescriptions.get(2) : "";
            // All three match, so groups 0 to 2 go into adapter 0. Every merge branch reads groups
            // 0 to 2, so notUniqueSearchHotelList needs at least three entries.
            if (!StringUtil.emptyOrNull(s0) && s0.equals(s1) && s1.equals(s2)) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.addAll(listCacheBean.notUniqueSearchHotelList.get(i));
                }
                listAdapter0.setData(list);
            } else if (!StringUtil.emptyOrNull(s0) && s0.equals(s1)) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    list.addAll(listCacheBean.notUniqueSearchHotelList.get(i));
                }
                listAdapter0.setData(list);
                HotelListAdapter listAdapter2 = adapterList.get(2);
                ArrayList<WiseHotelInfoViewModel> list2 = new ArrayList<>();
                list2.addAll(listCacheBean.notUniqueSearchHotelList.get(2));
                listAdapter2.setData(list2);
            } else if (!StringUtil.emptyOrNull(s1) && s1.equals(s2)) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list0 = new ArrayList<>();
                list0.addAll(listCacheBean.notUniqueSearchHotelList.get(0));
                listAdapter0.setData(list0);
                HotelListAdapter listAdapter1 = adapterList.get(1);
                ArrayList<WiseHotelInfoViewModel> list1 = new ArrayList<>();
                for (int i = 1; i < 3; i++) {
                    list1.addAll(listCacheBean.notUniqueSearchHotelList.get(i));
                }
                listAdapter1.setData(list1);
            } else if (!StringUtil.emptyOrNull(s0) && s0.equals(s2)
                    && HotelUtils.isListEmpty(listCacheBean.notUniqueSearchHotelList.get(1))) {
                HotelListAdapter listAdapter0 = adapterList.get(0);
                ArrayList<WiseHotelInfoViewModel> list0 = new ArrayList<>();
                list0.addAll(listCacheBean.notUniqueSearchHotelList.get(0));
                list0.addAll(listCacheBean.notUniqueSearchHotelList.get(2));
                listAdapter0.setData(list0);
            } else {
                if (!HotelUtils.isListEmpty(adapterList)) {
                    for (int i = 0; i < adapterList.size(); i++) {
                        HotelListAdapter adapter = adapterList.get(i);
                        // With no match, adapter i gets group i. Adapters beyond the number of
                        // groups keep their data.
                        if (i < listCacheBean.notUniqueSearchHotelList.size()) {
                            ArrayList<WiseHotelInfoViewModel> wiseHotelInfoViewModelArrayList = listCacheBean.notUniqueSearchHotelList.get(i);
                            adapter.setData(wiseHotelInfoViewModelArrayList);
                        }
                    }
                }
            }
        } else if (adapterList != null) {
            for (HotelListAdapter adapter : adapterList) {
                if (adapter != null) {
                    adapter.setData(new ArrayList<WiseHotelInfoViewModel>());
                }
            }
        }
    }

    /**
     * 有满房折叠时，只返回折叠位置之前的酒店
     */
    private List<WiseHotelInfoViewModel> getVisibleHotelList() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 99) != null) {
            return (List<WiseHotelInfoViewModel>) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 99).accessFunc(99, new Object[0], this);
        }
        if (listCacheBean.fullRoomFoldIndex > 0 && listCacheBean.isFullRoomFolded) {
            int count = Math.min(listCacheBean.hotelList.size(), listCacheBean.fullRoomFoldIndex);
            List<WiseHotelInfoViewModel> list = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                list.add(listCacheBean.hotelList.get(i));
            }

            return list;
        }

        // Unfolded, the cached list itself is returned rather than a copy.
        return listCacheBean.hotelList;
    }

    /**
     * 个性推荐
     *
     */
    private void updatePersonalRecommend() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 100) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 100).accessFunc(100, new Object[0], this);
            return;
        }
        if (personalRecommendAdapter != null && !listCacheBean.isOverseasHotel()) {
            String address = "";
            String keyword = "";
            boolean isPosition = false;
            if (listCacheBean.hotelCommonFilterRoot.isSelectDirectSearchKeyword()) {
                FilterGroup keyWordGroup = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                if (keyWordGroup != null) {
                    List<FilterNode> filterNodes = keyWordGroup.getSelectedChildren();
                    if (filterNodes.size() > 0 && filterNodes.get(0) != null
                            && !TextUtils.isEmpty(filterNodes.get(0).getDisplayName())) {
                        keyword =  filterNodes.get(0).getDisplayName();
                    }
                }
                // For keyword types 5, 7 or 8, the search counts as a position and its
                // positionRemark becomes the address.
                if (listCacheBean.currentPositionModel.keywordType == StringUtil.toInt("5")
                        || listCacheBean.currentPositionModel.keywordType == StringUtil.toInt("7")
                        || listCacheBean.currentPositionModel.keywordType == StringUtil.toInt("8")) {
                    isPosition = true;
                    address = listCacheBean.currentPositionModel.positionRemark;
                }
            }

            // The first selected node of type "10", else "41", else "12", wins. When one is found,
            // it replaces any address from the keyword and marks the search as a position.
            FilterNode filterNode = null;
            List<FilterNode> selectedCommercialKeys = FilterUtils.findSelectNodes("10", listCacheBean.hotelCommonFilterRoot);
            List<FilterNode> selectedPoiKeys = FilterUtils.findSelectNodes("41", listCacheBean.hotelCommonFilterRoot);
            List<FilterNode> selectedRailstationKeys = FilterUtils.findSelectNodes("12", listCacheBean.hotelCommonFilterRoot);
            if (selectedCommercialKeys != null && selectedCommercialKeys.size() > 0) {
                FilterNode commercialFilterNode = selectedCommercialKeys.get(0);
                filterNode = commercialFilterNode;
            } else if (selectedPoiKeys != null && selectedPoiKeys.size() > 0) {
                FilterNode poiFilterNode = selectedPoiKeys.get(0);
                filterNode = poiFilterNode;
            } else if (selectedRailstationKeys != null && selectedRailstationKeys.size() > 0) {
                FilterNode railstationFilterNode = selectedRailstationKeys.get(0);
                filterNode = railstationFilterNode;
            }

            if (filterNode != null) {
                address = FilterUtils.getSelectedNodeDisplayName(filterNode);
                isPosition = true;
            }
            

            personalRecommendAdapter.setAreaName(address);
            // The description is hidden only when descriptionIndex is exactly "0". A null value
            // shows it.
            personalRecommendAdapter.setShowFooter(!"0".equals(listCacheBean.relatedCityInfoModel.descriptionIndex));

            personalRecommendAdapter.setData(listCacheBean.personalRecommendList);
            // Copied into finals for the background task. listCacheBean itself is read when the
            // task runs, not when it is queued.
            final String keywordFinal = keyword;
            final boolean isPositionFinal = isPosition;
            ThreadPool.getInstance().execute(new Runnable()
            {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("526192f96f173be61827fbf80b2afc38", 1) != null) {
                        ASMUtils.getInterface("526192f96f173be61827fbf80b2afc38", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    HotelLogUtil.tracePersonalRecommend(listCacheBean, keywordFinal, isPositionFinal);
                }
            });
        }
    }

    /**
     * 刷新筛选条
     */
    public void refreshTopFilterBar() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 101) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 101).accessFunc(101, new Object[0], this);
            return;
        }
        // This update runs before the null checks, so it happens even without an activity or a top
        // bar.
        listRequestHelper.update(getActivity(), listCacheBean);
        if (getActivity() == null || topFilterBar == null) {
            return;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getTopCommonBarHeight());
        topFilterBar.setLayoutParams(params);

        if (listCacheBean != null && emptyView != null) {
            // When the top bar is hidden, emptyView is sized to the bar height, plus the
            // commercial filter's extra height while that filter is showing.
            if (!isTopBarVisible()) {
                int height = getTopCommonBarHeight();
                if (commercialFilterHelper != null && commercialFilterHelper.shouldShowMap()) {
                    height += commercialFilterHelper.getSmallMapIndex();
                }
                emptyView.getLayoutParams().height = height;
                refreshCommercialFilter();
            }
        }

        // The business district layout always inflates fresh items. The other path reuses pooled
        // views.
        if (listCacheBean.isTopFilterOfBusinessDistrict){
            if (listCacheBean.hotelCommonFilterRoot != null) {
                FilterGroup group = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
                fillFilterLayout(topFilterBar, group);
            }
        } else {
            rebuildTopFilterViews();
        }

        // The exposed POI group fills bottomLayout2. bottomLayout is made visible only when the
        // update leaves it with children, and it is never hidden here.
        if (listCacheBean.isHitCityStrategyNewVersion) {
            if (listCacheBean.hotelCommonFilterRoot != null && bottomLayout2 != null) {
                FilterGroup exposedPoiGroup = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_exposed_poi_fast");
                fillFilterLayout(bottomLayout2, exposedPoiGroup);
            }

            if(bottomLayout != null && insertModuleHelper != null  ) {
                updateViewOfBusinessDistrictNewVersion(bottomLayout, listCacheBean.zoneDetailModels);
                if(bottomLayout.getChildCount()>0){
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
            if(clickViewHolder != null) {
                clickViewHolder.update(getActivity());
            }
        }
    }

    /**
     * True only when the business/travel option test is on for this region and emptyView's
     * common_title is visible.
     */
    private boolean isTopBarVisible() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 102) != null) {
            return (boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 102).accessFunc(102, new Object[0], this);
        }
        if (listCacheBean == null || emptyView == null){
            return false;
        }
        if (HotelUtils.isEnterBusinessOrTravelOptionABTest(listCacheBean.isOverseasHotel())
                && emptyView.findViewById(R.id.common_title) != null && emptyView.findViewById(R.id.common_title).getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 返回列表View
     */
    public PinnedHeaderListView getListView() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 104) != null) {
            return (PinnedHeaderListView) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 104).accessFunc(104, new Object[0], this);
        }
        return listView;
    }

    public HotelListAdapter getHotelListAdapter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 105) != null) {
            return (HotelListAdapter) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 105).accessFunc(105, new Object[0], this);
        }
        return defaultListAdapter;
    }

    public HotelSectionedListAdapter getListSectionAdapterWrapper() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 106) != null) {
            return (HotelSectionedListAdapter) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 106).accessFunc(106, new Object[0], this);
        }
        return listAdapter;
    }

    public void hideTitleViewAnimator() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 107) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 107).accessFunc(107, new Object[0], this);
            return;
        }
        // The title is hidden 1000 ms later on uiHandler. clickViewHolder is checked when the task
        // runs.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("c2c825b8123f504e1f15c5cf8c2b7b13", 1) != null) {
                    ASMUtils.getInterface("c2c825b8123f504e1f15c5cf8c2b7b13", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (clickViewHolder != null) {
                    clickViewHolder.hideTitleView(listCacheBean);
                }
            }
        }, 1000);
    }

    /**
     * 刷新筛选条的UI
     */
    private void fillFilterLayout(LinearLayout layout, FilterGroup group) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 108) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 108).accessFunc(108, new Object[]{layout, group}, this);
            return;
        }
        if (layout != null) {
            layout.removeAllViews();
            if (group != null) {
                List<FilterNode> list = group.getChildren(false);
                for (int i = 0, size = list.size(); i < size; i++) {
                    FilterNode filterNode = list.get(i);
                    View view = getActivity().getLayoutInflater().inflate(R.layout.layout_filter_item_ver3, layout, false);
                    TextView nameTextView = (TextView)view.findViewById(R.id.filter_item_name);
                    TextView desTextView = (TextView)view.findViewById(R.id.filter_des);
                    nameTextView.setText(FilterUtils.getSelectedNodeDisplayName(filterNode));
                    desTextView.setVisibility(View.GONE);
                    // The description line stays hidden unless the node's data carries a non-empty
                    // extraInfo.
                    if(filterNode.getData() instanceof FilterViewModelData) {
                        FilterViewModelData filterViewModelData = (FilterViewModelData) filterNode.getData();
                        if (filterViewModelData != null && filterViewModelData.realData != null
                                && filterViewModelData.realData.extra != null
                                && !TextUtils.isEmpty( filterViewModelData.realData.extra.extraInfo)
                                ){
                            desTextView.setVisibility(View.VISIBLE);
                            desTextView.setText(filterViewModelData.realData.extra.extraInfo);
                        }
                    }

                    view.setTag(filterNode);
                    view.setOnClickListener(filterItemClickListener);
                    view.setSelected(filterNode.isSelected());
                    // The background follows the selection state set just above. A selected item
                    // is filled and stroked with the same color, and an unselected one is white
                    // with a grey stroke, both with a 50 radius.
                    view.setBackground(view.isSelected() ?
                            HotelDrawableUtils.build_solid_stroke_radius("#4288ff", 0.5f, "#4288ff", 50f) :
                            HotelDrawableUtils.build_solid_stroke_radius("#ffffff", 0.5f, "#dddddd", 50f));
                    layout.addView(view);
                }
            }
        }
    }


    /**
     * A null node gives "", and a non-group node gives its own name. A group with no selected
     * leaves, or whose first selected leaf has an empty name, shows the group's name.
     */
    private String getNodeDisplayText(FilterNode filterNode) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 109) != null) {
            return (String) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 109).accessFunc(109, new Object[]{filterNode}, this);
        }
        String defaultDisplayName = "";
        if (filterNode == null) {
            return defaultDisplayName;
        }

        if (!(filterNode instanceof FilterGroup)) {
            return filterNode.getDisplayName();
        }

        FilterGroup group = (FilterGroup)filterNode;
        List<FilterNode> selectedNodes = group.getSelectedLeafNodes();
        if (selectedNodes == null || selectedNodes.isEmpty()
                || StringUtil.emptyOrNull(selectedNodes.get(0).getDisplayName())) {
            return filterNode.getDisplayName();
        }
        if (selectedNodes.size() == 1) {
            // A single selection uses FilterUtils' selected display name, while multiple
            // selections use the raw display names.
            return FilterUtils.getSelectedNodeDisplayName(selectedNodes.get(0));
        }
        // 多选时最多显示前两个名称，后接省略号
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedNodes.size() > 1) {
            for (int i = 0; i < selectedNodes.size(); i++) {
                FilterNode node = selectedNodes.get(i);
                stringBuilder.append(node.getDisplayName());
                stringBuilder.append(",");
                if (i == 1) {
                    break;
                }
            }
        }

        // The trailing comma is swapped for "...". For example, selections A, B and C give
        // "A,B...", and A and B alone also give "A,B...".
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.append("...");
        }

        return stringBuilder.toString();
    }
    private SectionedListAdapter.AdapterInfo mainAdapterInfo;
    private SectionedListAdapter.AdapterInfo secondaryAdapterInfo;
    private SectionedListAdapter.AdapterInfo tertiaryAdapterInfo;
    private LinearLayout filterContainerLayout;
    private View fastFilterDivider;
    private LinearLayout overseaCommercialFilterLayout;
    private HotelLocationListener nearbyLocator;
    private View topHeaderView;
    private InsertModuleManager insertModuleController;
    private SectionedListAdapter.AdapterInfo additionalAdapterInfo;

    private class TopFilterChangeListener implements FilterChangeListener {
        private View anchorView;
        private FilterNode filterNode;

        public TopFilterChangeListener(View view, FilterNode node) {
            anchorView = view;
            filterNode = node;
        }

        @Override
        public void onFilterChanged() {
            // The inner class uses its own dispatch key, with index 1.
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
            } else if (anchorView != null) {
                // The bar is redrawn and the open tile fragment is re-pointed at the fresh group
                // before the arrow is reset. The arrow is always set to the collapsed state here.
                HotelListFragment.this.refreshTopFilterBar();
                HotelListFragment.this.syncTileFilterRoot();
                HotelListFragment.this.setFilterArrowIcon(false, anchorView, filterNode);
            }
        }
    }

    private void updateFilterTextStyle(FilterNode node, TextView view) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 110) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 110)
                    .accessFunc(110, new Object[]{node, view}, this);
        } else if (node != null && view != null && getActivity() != null) {
            view.setPadding(DeviceInfoUtil.getPixelFromDip(8.0F), 0, DeviceInfoUtil.getPixelFromDip(8.0F), 0);
            // The text color comes from a state list, so the selected flag set below decides which
            // color shows. Selected nodes are bold and others normal.
            ColorStateList colorStateList = getActivity().getResources().getColorStateList(906428542);
            view.setSelected(node.isSelected());
            if (node.isSelected()) {
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            view.setTextColor(colorStateList);
        }
    }

    // Picks the arrow drawable from the node's selection state and whether its panel is open.
    private void setFilterArrowIcon(boolean expanded, View view, FilterNode node) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 111) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 111)
                    .accessFunc(111, new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0), view, node}, this);
        } else if (view != null && getActivity() != null && getResources() != null) {
            // node is read without a null check, so callers must pass a non-null node.
            boolean selected = node.isSelected();
            // There are four icons: collapsed or expanded, each in an unselected and a selected
            // variant. The collapsed id starts as the unselected one and is replaced only when the
            // node is selected.
            int collapsedIconId = 906101339;
            int expandedIconId;
            if (!selected) {
                expandedIconId = 906101342;
            } else {
                collapsedIconId = 906101338;
                expandedIconId = 906101341;
            }
            Drawable drawable;
            if (expanded) {
                drawable = getResources().getDrawable(expandedIconId);
            } else {
                drawable = getResources().getDrawable(collapsedIconId);
            }
            // Only TextViews get an icon; any other view is left untouched. Bounds are set
            // explicitly to 8dp square because setCompoundDrawables uses the drawable's current
            // bounds as they are.
            if (view instanceof TextView && drawable != null) {
                TextView textView = (TextView) view;
                drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(8.0F), DeviceInfoUtil.getPixelFromDip(8.0F));
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    // Hands the matching fast-filter group to the open tile fragment.
    private void syncTileFilterRoot() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 112) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 112).accessFunc(112, new Object[0], this);
        } else {
            // The tile fragment is matched against the children of the fast-filter root by
            // filterID. The first matching group wins, and nothing changes when no child matches.
            FilterGroup virtualFilterRoot = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(HotelFilterTileFragment.class.getSimpleName());
                if (fragment != null && fragment instanceof HotelFilterTileFragment && virtualFilterRoot != null) {
                    HotelFilterTileFragment tileFragment = (HotelFilterTileFragment) fragment;
                    for (FilterNode node : virtualFilterRoot.getChildren(false)) {
                        if (node instanceof FilterGroup) {
                            Serializable data = (Serializable) node.getData();
                            // Only children whose data is a FilterViewModelData take part. Their
                            // realData.data must be non-null for the comparison.
                            if (data instanceof FilterViewModelData
                                    && ((FilterViewModelData) data).realData.data.filterID
                                    .equals(tileFragment.getFilterGroupId())) {
                                tileFragment.setFilterRoot((FilterGroup) node);
                                return;
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    private void restoreAndDismissTileFilter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 113) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 113).accessFunc(113, new Object[0], this);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(HotelFilterTileFragment.class.getSimpleName());
                // The fragment is looked up by its class's simple name as the tag. When none is
                // attached this does nothing.
                if (fragment != null && fragment instanceof HotelFilterTileFragment) {
                    HotelFilterTileFragment tileFragment = (HotelFilterTileFragment) fragment;
                    tileFragment.restore();
                    tileFragment.dismissSelf();
                }
            }
        }
    }

    private void dismissTopFilterDropDown() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 114) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 114).accessFunc(114, new Object[0], this);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            String simpleName = HotelListTopFilterDropDownFragment.class.getSimpleName();
            if (fragmentManager != null) {
                // The cast is unchecked: any other fragment type stored under this tag would throw
                // ClassCastException.
                HotelListTopFilterDropDownFragment fragment = (HotelListTopFilterDropDownFragment) fragmentManager.findFragmentByTag(simpleName);
                if (fragment != null) {
                    fragment.dismissSelf();
                }
            }
        }
    }

    private void dismissDatePersonChange() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 115) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 115).accessFunc(115, new Object[0], this);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            String simpleName = HotelDatePersonChangeFragment.class.getSimpleName();
            if (fragmentManager != null) {
                HotelDatePersonChangeFragment fragment = (HotelDatePersonChangeFragment) fragmentManager.findFragmentByTag(simpleName);
                if (fragment != null) {
                    fragment.dismissSelf();
                }
            }
        }
    }

    private boolean isInTopFilterBar(View view) {
        return ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 116) != null
                ? ((Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 116)
                .accessFunc(116, new Object[]{view}, this)).booleanValue()
                : view != null && view.getParent() instanceof View ? (View) view.getParent() == topFilterBar : false;
    }

    private void setFilterPanelVisible(View panel, View anchor, FilterNode node, boolean visible) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 117) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 117)
                    .accessFunc(117, new Object[]{panel, anchor, node, new Byte(visible ? (byte) 1 : (byte) 0)}, this);
        } else {
            // Panel visibility and the arrow are changed together, so the arrow always shows
            // expanded exactly when the panel is visible.
            HotelUtils.setViewVisiblity(panel, visible);
            setFilterArrowIcon(visible, anchor, node);
        }
    }

    public void refreshTopFilterBarAll(FilterNode node) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 118) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 118).accessFunc(118, new Object[]{node}, this);
        } else if (node != null) {
            refreshTopFilterBar();
            Map<String, Object> map = new HashMap<>();
            // The choice is logged before any request is made. The cast below requires the node's
            // data to be a FilterViewModelData.
            map.put("filterName", node.getDisplayName());
            FilterViewModelData data = (FilterViewModelData) node.getData();
            map.put("filter_id", data.realData.data.filterID);
            map.put("cityid", listCacheBean.getCityId());
            HotelActionLogUtil.logCode("c_choose_item", map);
            // The total-price node does not act as a filter. It flips the price display mode and
            // then re-queries. Both branches set the same request type before the query.
            if (FilterUtils.HOTEL_LOOK_TOTAL_PRICE.equals(data.realData.data.filterID)) {
                toggleTotalPrice();
                requestType = 268435468;
                onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, null);
            } else {
                requestType = 268435468;
                filterBarHolder.bindData();
                // Selecting the nearby node starts location and sends no list request from here.
                // When the locator is null, or the node was deselected, the query goes out at
                // once.
                if (FilterUtils.isMyNearByFilterNode(node) && node.isSelected() && nearbyLocator != null) {
                    nearbyLocator.startLocation();
                } else {
                    onSelectFinish(listCacheBean.hotelCommonFilterRoot, null, null);
                }
            }
        }
    }

    // Switches between nightly and total price display and adjusts the price filter to match.
    private void toggleTotalPrice() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 119) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 119).accessFunc(119, new Object[0], this);
        } else {
            // A value of 2 switches to 1; any other value switches to 2.
            if (listCacheBean.viewTotalPriceType == 2) {
                listCacheBean.viewTotalPriceType = 1;
                FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
                List<FilterNode> list = FilterUtils.findSelectNodes("15", listCacheBean.hotelCommonFilterRoot);
                if (list != null && list.size() > 0) {
                    // A selected price range is converted using the night count between check-in
                    // and check-out. Without a range, or with no price selection, a count of 1 is
                    // passed.
                    if (list.get(0).getCharacterCode().equals("15|Range")) {
                        FilterUtils.handleTotalPrice(1,
                                HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn),
                                listCacheBean.hotelCommonFilterRoot, 2);
                    } else {
                        FilterUtils.handleTotalPrice(1, 1, listCacheBean.hotelCommonFilterRoot, 0);
                    }
                } else {
                    FilterUtils.handleTotalPrice(1, 1, listCacheBean.hotelCommonFilterRoot, 0);
                }
            } else {
                listCacheBean.viewTotalPriceType = 2;
                FilterUtils.handleCityPrice(listCacheBean.hotelCommonFilterRoot);
                FilterUtils.handleTotalPrice(1,
                        HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn),
                        listCacheBean.hotelCommonFilterRoot, 1);
            }
            HotelActionLogUtil.logCode("c_list_totalprice");
        }
    }

    private void updateFastFilterBarVisibility() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 120) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 120).accessFunc(120, new Object[0], this);
        } else {
            FilterGroup virtualFilterRoot = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
            // The bar is shown only when the commercial filter is enabled, no refresh is in
            // progress, and the fast-filter root has children. virtualFilterRoot must be non-null
            // here.
            setFilterBarShown(commercialFilterEnabled && !isRefreshing && !virtualFilterRoot.isEmpty(false));
        }
    }

    private void setFilterBarShown(boolean shown) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 121) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 121)
                    .accessFunc(121, new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this);
        } else {
            // The anchor is cleared on every call; only setOverseaCommercialFilterVisibility sets
            // it again.
            filterController.setAnchorView(null);
            if (shown) {
                filterScrollView.setVisibility(View.VISIBLE);
                fastFilterDivider.setVisibility(View.VISIBLE);
                // On load-more for a non-overseas list, any open filter is dismissed while the bar
                // is shown.
                if (requestType == 268435457 && listCacheBean != null && !listCacheBean.isOverseasHotel()) {
                    filterController.dismiss();
                }
            } else {
                filterScrollView.setVisibility(View.GONE);
                fastFilterDivider.setVisibility(View.GONE);
                overseaCommercialFilterLayout.setVisibility(View.GONE);
            }
            updateCommercialFilterState();
        }
    }

    private void refreshCommercialFilter() {
        if (commercialFilterHelper != null) {
            commercialFilterHelper.refreshMapView();
        }
    }

    private void updateCommercialFilterState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 122) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 122).accessFunc(122, new Object[0], this);
        } else if (commercialFilterHelper != null && commercialFilterHelper.shouldShowMap()) {
        }
    }

    public void setOverseaCommercialFilterVisibility(boolean visible) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 123) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 123)
                    .accessFunc(123, new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this);
        } else if (visible) {
            // Showing requires the same two conditions as the fast bar; hiding is unconditional.
            if (commercialFilterEnabled && !isRefreshing) {
                overseaCommercialFilterLayout.setVisibility(View.VISIBLE);
                filterController.setAnchorView(overseaCommercialFilterLayout);
            }
        } else {
            overseaCommercialFilterLayout.setVisibility(View.GONE);
        }
    }

    private void dismissRecommendFilter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 124) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 124).accessFunc(124, new Object[0], this);
        } else if (!HotelUtils.isViewInvisible(overseaCommercialFilterLayout) && filterController != null) {
            filterController.dismiss();
        }
    }

    public int getTopCommonBarHeight() {
        return ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 125) != null
                ? ((Integer) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 125)
                .accessFunc(125, new Object[0], this)).intValue()
                : DeviceInfoUtil.getPixelFromDip(listCacheBean.isTopFilterOfBusinessDistrict ? 60 : 38);
    }

    private void updateListFooter() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 126) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 126).accessFunc(126, new Object[0], this);
        } else {
            listView.showDefaultFooterView();
            // While a query is running, the footer stays visible with blank text.
            if (mQuering) {
                listView.setPromptText("");
            } else {
                if (listCacheBean.hasMoreHotel) {
                    listView.resetAll();
                    listView.onLoadMoreComplete();
                } else if (!listCacheBean.isListEmpty() && !listCacheBean.isInterestedHotel && listCacheBean.recommendCities.isEmpty()) {
                    listView.setPromptText(HotelUtils.getStringFromId(906625628));
                    listView.onAllLoaded();
                } else {
                    listView.setPromptText("");
                    listView.hideDefaultFooterView();
                }
                // A collapsed bottom list always hides the footer, overriding the branches above.
                if (listCacheBean.isBottomListCollapse()) {
                    listView.setPromptText("");
                    listView.hideDefaultFooterView();
                }
            }
        }
    }

    private CtripBusinessBean sendGetHotelListService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 127) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 127).accessFunc(127, new Object[0], this);
        }

        // The distance group is cleared and the bar rebound before sending, so the request and the
        // bar reflect the same filter state.
        listCacheBean.hotelCommonFilterRoot.clearDistanceGroup();
        filterBarHolder.bindData();
        CtripBusinessBean senderResultModel = HotelListSender.getInstance().sendGetHotelList(listCacheBean, 1, null);
        // The request still in flight is cancelled before the new one is sent.
        cancelOtherSession(requestToken);
        return senderResultModel;
    }

    @Override
    protected CtripBusinessBean onRequestService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 128) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 128).accessFunc(128, new Object[0], this);
        }

        // The refreshing flag is cleared at the start of every request.
        isRefreshing = false;
        // The right button is disabled for every request type except load-more and type 6.
        if (clickViewHolder != null && 268435457 != requestType && 6 != requestType) {
            logi("disable right button:" + requestType);
            clickViewHolder.rightButton.setEnabled(false);
        }
        // Batch state is reset before any branch, so no request starts while an earlier batch task
        // is still live.
        resetBatchState();
        if (requestType == 268435456) {
            return sendSearchHotelList2();
        } else if (268435457 == requestType) {
            return sendLoadMoreHotelList();
        } else if (268435459 == requestType) {
            return sendMoreRecommendRequest();
        } else if (6 == requestType) {
            // The nearby hotels load through their own segment request; nothing is sent here.
            loadNearbyHotels();
            return null;
        } else if (268435463 == requestType) {
            return sendRefreshService();
        } else if (268435467 == requestType) {
            // The cached list is reset before sending, so results are not appended to earlier
            // ones.
            resetListState();
            return sendGetHotelListService();
        } else if (268435468 == requestType) {
            // The loading text depends on page, load state, overseas or domestic, and city. It is
            // set before progress shows. loadingLayout and cityModel must be non-null here.
            HotelUserEncourageUtil.modifyLoadingText(loadingLayout.loadingLayout.findViewById(R.id.pull_to_refresh_text),
                    HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                    HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                    listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() : HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(),
                    listCacheBean.cityModel.cityID);
            startProgress();
            resetListState();
            dismissRecommendFilter();
            requestInsertBannerDefault();
            return sendGetHotelService();
        } else if (268435470 == requestType) {
            HotelUserEncourageUtil.modifyLoadingText(loadingLayout.loadingLayout.findViewById(R.id.pull_to_refresh_text),
                    HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                    HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                    listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() : HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(),
                    listCacheBean.cityModel.cityID);
            startProgress();
            CtripBusinessBean senderResultModel = sendGetHotelByUrl();
            requestInsertBannerDefault();
            return senderResultModel;
        } else if (268435471 == requestType) {
            // The list shows what the cache bean holds; no request is sent.
            return null;
        } else if (268435472 == requestType) {
            return HotelListSender.getInstance().sendGetHotelListExpandDistance(listCacheBean);
        } else {
            return sendSearchHotelList2();
        }
    }

    /**
     * The answer to the request onRequestService gave; message.what is the request type, negated
     * for a failure. The sender of the request reads the answer into listCacheBean, then the page
     * refreshes (or shows the failure).
     */
    @Override
    protected void onHandleServiceMessage(Message message) {
        String token = message.getData() != null ? message.getData().getString("HotelRequestTokenKey", "") : "";
        ctrip.android.hotel.framework.sotp.HotelSOTPResult sotpResult = getSotpResult(token);
        if (message.what < 0) {
            if (sotpResult != null) {
                HotelListMainSender.getInstance().handleListFail(listCacheBean, sotpResult, false);
            }
            hideFailDialog(sotpResult);
            return;
        }
        if (sotpResult != null) {
            int type = message.what;
            if (268435459 == type) {
                HotelListSender.getInstance().handleRecommendHotelList(listCacheBean, sotpResult);
            } else if (268435457 == type && hasMoreNearbyHotels()) {
                HotelListSender.getInstance().handleMoreNearByHotelList(listCacheBean, sotpResult);
            } else if (268435472 == type) {
                HotelListSender.getInstance().handleExpandDistanceResponse(listCacheBean, sotpResult);
            } else {
                HotelListMainSender.getInstance().handleListResponse(listCacheBean, sotpResult, listCacheBean.serviceSendLocation, false);
            }
        }
        hideSuccessDilaog();
        onServiceSuccess();
    }

    private void resetBatchState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 129) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 129).accessFunc(129, new Object[0], this);

        } else {
            if (isBatchPriceMode()) {
                listCacheBean.configServiceStartTime();
                listCacheBean.setNewSession();
                listCacheBean.setIsBatchService(false);
                // Queued batch messages are removed before the new one is posted.
                BatchPriceUtils.removeMessage(uiHandler, 6229);
                BatchPriceUtils.sendMessage(uiHandler, 86, 0);
                listCacheBean.clearBatchRequestPolicy();
                String model = listCacheBean.batchTaskResult;
                if (model != null) {
                    // The previous batch task's session is cancelled by its token.
                    cancelOtherSession(model);
                }
                if (batchProgressHelper != null) {
                    batchProgressHelper.reset();
                    View v = batchProgressHelper.getBatchServiceLayout();
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void startProgress() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 130) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 130).accessFunc(130, new Object[0], this);

        } else {
            // With a pending update, the city is refreshed before the base progress starts, the
            // older loading animations are hidden, and the filter bar stays hidden while loading.
            if (hasPendingUpdate) {
                updateCityInProgress();
                super.startProgress();
                hideOldLoadingAnims();
                setFilterBarShown(false);
            } else {
                super.startProgress();
            }
        }
    }

    @Override
    public void stopProgress() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 131) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 131).accessFunc(131, new Object[0], this);

        } else {
            // This mirrors startProgress: with a pending update, the progress view is hidden first
            // and the older animations are restored afterwards.
            if (hasPendingUpdate) {
                hideProgressView();
                super.stopProgress();
                showOldLoadingAnims();
            } else {
                super.stopProgress();
            }
        }
    }

    private void resetListState() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 132) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 132).accessFunc(132, new Object[0], this);

        } else {
            // The bean is reset first, then the main section is collapsed, so the adapter does not
            // stay expanded over an emptied list.
            listCacheBean.reset();
            if (mainAdapterInfo != null) {
                mainAdapterInfo.setIsExpanded(false);
            }
        }
    }
    private SectionedListAdapter.AdapterInfo keywordAssocAdapterInfo;
    private SectionedListAdapter.AdapterInfo recommendAdapterInfo;
    private SectionedListAdapter.AdapterInfo nearbyAdapterInfo;
    private SectionedListAdapter.AdapterInfo moreRecommendAdapterInfo;

    // 以列表中的第一家酒店为中心请求周边酒店
    private CtripBusinessBean sendGetNearbyHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 133) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 133).accessFunc(133, new Object[0], this);
        }

        // The main list is tried first, then the local-related list. Null is returned when both
        // are empty; both lists must be non-null.
        if (!listCacheBean.hotelList.isEmpty()) {
            return sendNearbyHotelsFromList(listCacheBean.hotelList);
        }
        if (!listCacheBean.localRelateHotelList.isEmpty()) {
            return sendNearbyHotelsFromList(listCacheBean.localRelateHotelList);
        }
        return null;
    }

    private CtripBusinessBean sendNearbyHotelsFromList(List<WiseHotelInfoViewModel> list) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 134) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 134).accessFunc(134, new Object[]{list}, this);
        }

        // The first hotel in the list is the anchor, so the list must not be empty.
        int topHotelID = list.get(0).hotelBasicInfo.hotelID;
        String latitude = listCacheBean.latitude;
        String longitude = listCacheBean.longitude;
        // 国内、海外使用不同的坐标系
        BasicCoordinate positionFromTx = HotelUtils.getSelectCoordinateModel(list.get(0).hotelActiveInfoModel.coordinateItemList, listCacheBean.isOverseasHotel() ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD);
        // Without a coordinate of the wanted type, nearbyHotelPosotionModel keeps its previous
        // remark and coordinate.
        if (positionFromTx != null) {
            listCacheBean.nearbyHotelPosotionModel.positionRemark = "酒店";
            listCacheBean.nearbyHotelPosotionModel.coordinateInfo = positionFromTx;
        }

        return HotelListSender.getInstance().sendGetNearbyHotelsFromList(listCacheBean, topHotelID, listCacheBean.isOverseasHotel() ? CTCountryType.OVERSEA : CTCountryType.Domestic,
                listCacheBean.isTodayBeforeDawn, latitude, longitude);
    }

    public void gotoHotelDetailPage(int position, WiseHotelInfoViewModel selectHotelViewModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 135) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 135).accessFunc(135, new Object[]{new Integer(position), selectHotelViewModel}, this);
            return;
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfo(listAdapter.getSectionForPosition(position));

        View itemView = new View(getContext());
        int firstVisibleItem = position - listView.getFirstVisiblePosition();

        // Child views are indexed from the first visible row. A row that is off screen, or whose
        // offset is not positive, gets the detached blank View created above instead of its real
        // row view.
        if (firstVisibleItem > 0 && listView.getChildCount() > firstVisibleItem) {
            itemView = listView.getChildAt(firstVisibleItem);
        }
        // Hotels from the nearby and more-recommend sections count as "from interest". The add-bed
        // detail is reached only on that path.
        gotoHotelDetail(selectHotelViewModel, adapterInfo == nearbyAdapterInfo || adapterInfo == moreRecommendAdapterInfo, itemView);

        // Log Click
        logListClickByType(position, selectHotelViewModel);

        String traceNameStr = listCacheBean.isOverseasHotel() ? "o_hotel_oversea_list_click" : "o_hotel_inland_list_click";
        HotelListActivity activity = (HotelListActivity) getActivity();
        HotelLogUtil.e("bxy", "traceName = " + traceNameStr);
        if (activity != null) {
            Map<String, Object> params = HotelLogUtil.traceListClickTraceLog(listCacheBean, selectHotelViewModel, position);
            // The same two sections are tagged with module "ssbc" in the list trace.
            if (isMoreRecommendPosition(position) || isNearbyPosition(position)) {
                params.put("module", "ssbc");
            }
            activity.logListTrace(traceNameStr, params);
        }

        // 个人化推荐点击跟踪
        HotelLogUtil.tracePersonalRecommendClick(listCacheBean, selectHotelViewModel);

        // Recorded click logs are clicked for nearby hotels
        HotelLogUtil.logClickNearByHotel(selectHotelViewModel, listCacheBean.isOverseasHotel());
        HotelLogUtil.logRecommendHotelClickTrace(listCacheBean, selectHotelViewModel);
    }

    //确定矩形大小
    private void updateShareImageRect(View itemView) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 136) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 136).accessFunc(136, new Object[]{itemView}, this);
            return;
        }


        // The share image rect is reset and recomputed only while an update is pending. A
        // zero-size visible rect leaves it null.
        if (hasPendingUpdate) {
            listCacheBean.shareImageRect = null;
            Rect r = new Rect();
            View imageLayout = itemView.findViewById(906560514);
            if (imageLayout != null) {
                imageLayout.getGlobalVisibleRect(r);
                if (r.width() > 0 && r.height() > 0) {
                    listCacheBean.shareImageRect = r;
                }
            }
        }
    }

    private void onRecommendItemClick(int position) {

        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 137) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 137).accessFunc(137, new Object[]{new Integer(position)}, this);
            return;
        }

        // Runs before the detail request goes out, so listCacheBean carries the current
        // total-or-unit price choice.
        updateViewTotalPriceType();
        Object object = listAdapter.getItem(position);
        // Items that are not hotel view models do nothing.
        if (object instanceof WiseHotelInfoViewModel) {
            WiseHotelInfoViewModel tempHotel = (WiseHotelInfoViewModel) object;
            // 找到当前酒店所在某些集合中的index
            updateHotelPosition(object, tempHotel);

            // This is an index across all pages: preTotal 20 and indexInCurrentPage 3 give 23.
            int indexInCurrentPage = tempHotel.preTotal + tempHotel.indexInCurrentPage;
            traceHotelClick(tempHotel, indexInCurrentPage);

            gotoHotelDetailPage(position, tempHotel);
            isPageVisible = true;
            // Stored only after navigation has started.
            listCacheBean.recommendFilterPosition = position;
        }
    }

    private void updateHotelPosition(Object object, WiseHotelInfoViewModel tempHotel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 138) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 138).accessFunc(138, new Object[]{object, tempHotel}, this);
            return;
        }

        // Checks run in a fixed order and each later match overwrites the earlier code:
        // local-related (-700) beats more-recommend (-200 or -300), which beats nearby (-100).
        // indexOf yields -1 when the hotel is not in the main list; hotelList must be non-null
        // here.
        listCacheBean.hotelPosition = listCacheBean.hotelList.indexOf(object);

        if (listCacheBean.nearbyHotelsList != null && listCacheBean.nearbyHotelsList.indexOf(tempHotel) >= 0) {
            listCacheBean.hotelPosition = -100;
        }

        if (listCacheBean.hotelListMoreRecommend != null && listCacheBean.hotelListMoreRecommend.indexOf(tempHotel) >= 0) {
            if (listCacheBean.needLastPageRecommend) {
                listCacheBean.hotelPosition = -200;
            } else {
                listCacheBean.hotelPosition = -300;
            }
        }

        if (listCacheBean.localRelateHotelList != null && listCacheBean.localRelateHotelList.indexOf(tempHotel) >= 0) {
            listCacheBean.hotelPosition = -700;
        }

        if (!HotelUtils.isListEmpty(listCacheBean.notUniqueSearchHotelList)) {
            for (int j = 0; j < listCacheBean.notUniqueSearchHotelList.size(); j++) {
                ArrayList<WiseHotelInfoViewModel> searchHotelList = listCacheBean.notUniqueSearchHotelList.get(j);
                if (searchHotelList != null && searchHotelList.indexOf(tempHotel) >= 0) {
                    // Each hotel's ArrayList index becomes its own code: a hotel found in list j =
                    // 2 gets -1002. The first list that holds the hotel wins, and this overrides
                    // every earlier code.
                    listCacheBean.hotelPosition = -1000 - j;
                    break;
                }
            }
        }
    }

    private void updateViewTotalPriceType() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 139) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 139).accessFunc(139, new Object[0], this);
            return;
        }


        // 当前选择的是总额还是单价
        FilterGroup filterGroup = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
        if (filterGroup != null && !filterGroup.isEmpty(false)) {
            List<FilterNode> fastFilterNodeList = filterGroup.getChildren(false);
            int count = fastFilterNodeList.size();
            for (int index = 0; index < count; index++) {
                FilterNode fastFilterNode = fastFilterNodeList.get(index);
                FilterViewModelData nodeData = (FilterViewModelData) fastFilterNode.getData();
                if (FilterUtils.HOTEL_LOOK_TOTAL_PRICE.equals(nodeData.realData.data.filterID)) {
                    // Each node carrying the total-price filter ID sets type 1, or type 2 when it
                    // is selected. The loop never breaks, so the last matching node decides. With
                    // no such node, viewTotalPriceType keeps its previous value.
                    listCacheBean.viewTotalPriceType = 1;
                }
                if (FilterUtils.HOTEL_LOOK_TOTAL_PRICE.equals(nodeData.realData.data.filterID) && fastFilterNode.isSelected()) {
                    listCacheBean.viewTotalPriceType = 2;
                }
            }
        }
    }

    //点击跟踪
    private void traceHotelClick(WiseHotelInfoViewModel hotel, int pos) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 140) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 140).accessFunc(140, new Object[]{hotel, new Integer(pos)}, this);
            return;
        }

        HotelPyramidManager listTracer = new HotelPyramidManager();
        FragmentActivity activity = getActivity();
        // The click is traced only when the fragment is attached and a previous request exists.
        if (activity != null && listCacheBean.lastRequest != null) {
            listTracer.sendTraceService(activity, hotel, pos, listCacheBean.lastRequest,
                    listCacheBean.hotelCommonFilterRoot, hotel.hotelBasicInfo.hotelID);
        }
    }

    void gotoHotelDetail(WiseHotelInfoViewModel selectHotelViewModel, boolean isFromInterest, View itemView) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 141) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 141).accessFunc(141, new Object[]{selectHotelViewModel, new Byte(isFromInterest ? (byte) 1 : (byte) 0), itemView}, this);
            return;
        }


        //酒店是否为普通酒店
        if (selectHotelViewModel.isNormalHotel) {
            selectHotelViewModel.hotelAddInfo.isNormalHotel = true;
        }
        boolean shouldGoToAddBedDetail = isFromInterest && listCacheBean.isHitAddBed();
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("click");

        // The cache bean records the chosen hotel before the detail request that receives the bean
        // is sent.
        listCacheBean.selectHotelViewModel = selectHotelViewModel;
        // The two min-price trace strings are passed in the keyword and pageType parameter slots.
        sendHotelDetailRequest(selectHotelViewModel.hotelBasicInfo.hotelID,
                selectHotelViewModel.hotelAdditionalModel.isRandom == 1, selectHotelViewModel.hotelActiveInfoModel.roomID,
                selectHotelViewModel.isHotelNoPrice, HotelListUtils.getStartPriceRoomInfo(selectHotelViewModel),
                selectHotelViewModel.minPriceRoomTraceInfo, selectHotelViewModel.minPriceRoomTraceInfo2,
                selectHotelViewModel.hotelAddInfo, selectHotelViewModel.nearbyPoiHotelCopyData,
                shouldGoToAddBedDetail, itemView);
    }

    private void sendHotelDetailRequest(int hotelId, boolean isRandomRoom, int roomId, boolean isFullHouseHotel,
                                        StartPriceRoomInfo selectedMinPriceRoomInfo,
                                        String keyword, String pageType, HotelAddInfoViewModel hotelAddViewModel,
                                        HotelNearbyFacilityInformation nearbyPoiHotel, boolean shouldGoToAddBedDetail, View itemView) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 142) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 142).accessFunc(142, new Object[]{new Integer(hotelId), new Byte(isRandomRoom ? (byte) 1 : (byte) 0), new Integer(roomId), new Byte(isFullHouseHotel ? (byte) 1 : (byte) 0), selectedMinPriceRoomInfo, keyword, pageType, hotelAddViewModel, nearbyPoiHotel, new Byte(shouldGoToAddBedDetail ? (byte) 1 : (byte) 0), itemView}, this);
            return;
        }


        HotelActionLogUtil.logCode("c_hotel_detail");
        HotelBusinessUtils.sendHotelDetailService((CtripBaseActivity) getActivity(), listCacheBean, false, hotelId, listCacheBean.checkInDate, listCacheBean.checkOutDate, 0, listCacheBean.isTodayBeforeDawn,
                true, isRandomRoom, roomId, isFullHouseHotel, selectedMinPriceRoomInfo, keyword, pageType, hotelAddViewModel, nearbyPoiHotel, itemView,
                shouldGoToAddBedDetail);
    }

    private void logListClickByType(int position, WiseHotelInfoViewModel selectHotelViewModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 143) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 143).accessFunc(143, new Object[]{new Integer(position), selectHotelViewModel}, this);
            return;
        }

        boolean isFavoriteItem = isFavoritePosition(position);
        boolean isRecommendItem = isRecommendPosition(position);
        boolean isAssocatedItem = isKeywordAssocPosition(position);
        // Only one code is logged: favorite comes first, then recommend, then keyword association.
        if (isFavoriteItem) {
            HotelActionLogUtil.logCode("c_faverate");
        } else if (isRecommendItem) {
            HotelActionLogUtil.logCode("c_recommend_item");
        } else if (isAssocatedItem) {
            FilterNode filterNode = listCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
            HotelLogUtil.traceAssocathtlclickLog("o_hotel_inland_list_assocathtlclick", listCacheBean,
                    selectHotelViewModel, filterNode == null ? "" : filterNode.getDisplayName());
        }
    }
    private boolean isMoreRecommendPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 144) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 144).accessFunc(144, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfo(listAdapter.getSectionForPosition(position));
        return adapterInfo == moreRecommendAdapterInfo;
    }

    private boolean isNearbyPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 145) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 145).accessFunc(145, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfo(listAdapter.getSectionForPosition(position));
        return adapterInfo == nearbyAdapterInfo;
    }

    private boolean isFavoritePosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 146) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 146).accessFunc(146, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfo(listAdapter.getSectionForPosition(position));
        // A favorite needs both the interested-hotel flag and the favorite section.
        return listCacheBean.isInterestedHotel && adapterInfo == favoriteAdapterInfo;
    }

    private boolean isRecommendPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 147) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 147).accessFunc(147, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfo(listAdapter.getSectionForPosition(position));
        return adapterInfo == recommendAdapterInfo;
    }

    private boolean isKeywordAssocPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 148) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 148).accessFunc(148, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfo(listAdapter.getSectionForPosition(position));
        return adapterInfo == keywordAssocAdapterInfo;
    }

    protected CtripBusinessBean sendRefreshService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 149) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 149).accessFunc(149, new Object[0], this);
        }


        // The loading text is chosen by page, load state, domestic or overseas, and city before
        // the progress view is shown.
        HotelUserEncourageUtil.modifyLoadingText(loadingLayout.loadingLayout.findViewById(2131755050),
                HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() :
                        HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(), listCacheBean.cityModel.cityID);

        startProgress();

        CtripBusinessBean resultModel = HotelListSender.getInstance().sendRefreshHotelList(listCacheBean);
        // The request still in flight is cancelled before the new one is sent.
        cancelOtherSession(requestToken);
        return resultModel;
    }

    protected CtripBusinessBean sendGetHotelService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 150) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 150).accessFunc(150, new Object[0], this);
        }


        HotelLogUtil.e("country_sendGetHotelService", listCacheBean.isOverseasHotel() ? "2" : "1");
        // The sender always receives a non-null position model.
        if (listCacheBean.currentPositionModel == null) {
            listCacheBean.currentPositionModel = new CurrentPosotionEntity();
        }
        CtripBusinessBean resultModel = HotelListSender.getInstance().sendGetHotelList(listCacheBean, 1, null);
        cancelOtherSession(requestToken);
        return resultModel;
    }

    @Override
    protected boolean interceptFailure(ResponseModel responseModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 151) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 151).accessFunc(151, new Object[]{responseModel}, this);
        }


        // Progress stops on every failure path, before any branching.
        stopProgress();
        // In batch price mode a failed request also drops the batch refresh policy.
        if (isBatchPriceMode()) {
            listCacheBean.clearBatchRefreshPolicy();
        }
        // A voice request of type 268435470 gets the voice error dialog instead of the generic
        // failure handling.
        if ((requestType == 268435470 && isFromVoice())) {
            showVoiceErrorDialog(responseModel);
        } else if ((requestType & 0x10000003) != 268435459 && (listCacheBean == null || listCacheBean.hotelList == null || listCacheBean.hotelList.isEmpty())) {
            return super.interceptFailure(responseModel);
        }

        // True leaves the failure handled here, so the already listed hotels stay on screen.
        return true;
    }

    private CtripBusinessBean sendGetHotelByUrl() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 152) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 152).accessFunc(152, new Object[0], this);
        }


        CtripBusinessBean result;
        if (isFromVoice()) {
            // Voice requests pass the page URI's query values as a map. Other requests pass the
            // URI itself and then copy into the inquire bean.
            result = HotelListSender.getInstance().sendGetHotelListByUrlFromVoice(listCacheBean, CtripURLUtil.getValueMap(this.pageUri));
            cancelOtherSession(requestToken);
        } else {
            result = HotelListSender.getInstance().sendGetHotelListFromUrl(listCacheBean, pageUri);
            copyToInquireBean();
            cancelOtherSession(requestToken);
        }

        return result;
    }
    // 城市攻略
    private CityStrategyPanel cityStrategy;
    /**
     * These three values are the non-default states of commercialFilterState, as returned by
     * resolveOverseaZoneType.
     */
    private static int CITY_GUIDE_POSITION = 13;
    private boolean hasOverseaRecommend = false;
    private static int MODE_SECOND_LIST = 12;
    private LinearLayout topLayout;
    private View extraView;
    private boolean listStateFlag = false;
    private boolean filterStateFlag = false;

    private void showVoiceErrorDialog(ResponseModel responseModel) {
        // When ASMUtils returns an interface for this method id, the call is passed to it and the
        // body below is skipped. Every method in this class starts with the same check.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 153) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 153).accessFunc(153, new Object[]{responseModel}, this);
            return;
        }
        // The dialog is added only while the fragment is attached and not being removed, since it
        // goes through getFragmentManager.
        if (!isDetached() && !isRemoving()) {
            Bundle bundle = new Bundle();
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "voice_error");
            dialogExchangeModel.setDialogContext(responseModel.getErrorInfo());
            bundle.putSerializable("CtripHDBaseDialogFragment", dialogExchangeModel);
            CtripSingleInfoDialogFragmentV2 dialog = CtripSingleInfoDialogFragmentV2.getInstance(bundle);
            getFragmentManager().beginTransaction().add(dialog, "voice_error").show(dialog).commit();
        }

    }

    private boolean isFromVoice() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 154) != null) {
            return (boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 154).accessFunc(154, new Object[0], this);
        }
        boolean isVoice = false;
        List<String> paths = getActivity().getIntent().getData().getPathSegments();
        // Voice mode is decided by the first path segment alone; with no segments the result is
        // false.
        if (paths.size() >= 1) {
            boolean beVoiceSearch = "hotel_inland_voicelist".equals(paths.get(0));
            if (beVoiceSearch) {
                isVoice = true;
            }
        }
        return isVoice;
    }


    private SenderResultModel buildHotelListSenderModel() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 155) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 155).accessFunc(155, new Object[0], this);
        }
        SenderResultModel senderModel = new SenderResultModel();
        // The current time in milliseconds makes the token differ between requests.
        String uniqueToken = "HotelListSender.sendGetHotelList" + System.currentTimeMillis();
        senderModel.setUnSync(true);
        senderModel.setToken(uniqueToken);
        return senderModel;
    }

    @Override
    public void showError(ctrip.android.hotel.framework.sotp.HotelSOTPResult sotpResult) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 156) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 156).accessFunc(156, new Object[]{sotpResult}, this);
            return;
        }
        super.showError(sotpResult);
        isRefreshing = true;
    }

    /**
     * 根据编辑状态更新日期并重新请求列表
     */
    private void restoreFromEditStatus() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 157) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 157).accessFunc(157, new Object[0], this);
            return;
        }
        Object editStatus = Session.getSessionInstance().removeAttribute("edit_status");
        logi("status :" + editStatus);
        boolean isEdited = false;
        // A missing status means nothing was edited. Only the trace is sent, and no list request
        // is made.
        if (editStatus == null) {
            SharedUtils.traceHotelListDetail("o_hotel_traceid");
            return;
        } else {
            isEdited = (boolean) editStatus;
        }

        if (isEdited) {
            String date1 = HotelGlobalDateCache.getInstance().getCheckInDate(listCacheBean.isUniversalCouponMode);
            String date2 = HotelGlobalDateCache.getInstance().getCheckOutDate(listCacheBean.isUniversalCouponMode);
            if (isEdited) {
                HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
                if (cacheBean != null && pageUri != null) {
                    inquireCacheBean.checkInDate = cacheBean.checkInDate;
                    inquireCacheBean.checkOutDate = cacheBean.checkOutDate;
                    inquireCacheBean.isTodayBeforeDawn = cacheBean.isTodayBeforeDawn;
                    inquireCacheBean.setRoomQuantity(cacheBean.getRoomQuantity());
                }
            }

            requestType = 268435468;
            // Dates, before-dawn flag and room count are copied from the inquire bean into the
            // list cache first. When the global date cache holds both dates, those dates then
            // override both beans. The before-dawn flag and room count come only from the inquire
            // bean.
            if (!TextUtils.isEmpty(inquireCacheBean.checkInDate)) {//更新缓存日期
                listCacheBean.checkInDate = inquireCacheBean.checkInDate;
                listCacheBean.checkOutDate = inquireCacheBean.checkOutDate;
                listCacheBean.isTodayBeforeDawn = inquireCacheBean.isTodayBeforeDawn;
                listCacheBean.setRoomQuantity(inquireCacheBean.getRoomQuantity());
            }
            if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
                inquireCacheBean.checkInDate = date1;
                inquireCacheBean.checkOutDate = date2;
                listCacheBean.checkInDate = inquireCacheBean.checkInDate;
                listCacheBean.checkOutDate = inquireCacheBean.checkOutDate;
            }
            // updateCookie runs before createSession, so the cookie and pre-session id take the
            // session id current at this point.
            updateCookie();
            createSession();
            requestService(requestType);
        }
    }

    /**
     * 更新关键字历史搜索记录
     */
    public void updateKeywordHistory(int historyCategory, FilterSimpleDataModel historyModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 158) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 158).accessFunc(158, new Object[]{historyCategory, historyModel}, this);
            return;
        }
        if (listCacheBean == null) return;
        listCacheBean.historyHotelCategory = historyCategory;
        listCacheBean.historyFilterModel = historyModel;
    }

    /**
     * 关键词筛选
     */
    public void onKeywordSelected(FilterViewModelData keyword) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 159) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 159).accessFunc(159, new Object[]{keyword}, this);
            return;
        }
        listCacheBean.isSelectedByUser = false;
        // A keyword selection turns total-price type 2 back into 1. Distance choices made by the
        // user are cleared before the keyword is applied.
        if (listCacheBean.viewTotalPriceType == 2) {
            listCacheBean.viewTotalPriceType = 1;
        }
        HotelCommonAdvancedFilterRoot root = listCacheBean.hotelCommonFilterRoot;
        FilterUtils.clearDistanceUserAction(root);
        HotelKeywordHelper.selectKeyword(keyword, root, this);
    }

    public void onKeywordSelectedWithoutClearSelectFilter(FilterViewModelData keyword) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 160) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 160).accessFunc(160, new Object[]{keyword}, this);
            return;
        }
        // Unlike onKeywordSelected, this applies the keyword while leaving the price type,
        // user-selection flag and distance choices as they are.
        HotelKeywordHelper.selectKeywordWithoutClearSelectedFilter(keyword, listCacheBean.hotelCommonFilterRoot, this);

    }


    /**
     * Keeps the filter root's dates and city equal to the cache bean's values. It must run after
     * the root is replaced.
     */
    private void syncFilterRootFromCache() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 161) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 161).accessFunc(161, new Object[0], this);
            return;
        }
        listCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkInDate);
        listCacheBean.hotelCommonFilterRoot.setCheckOutDate(listCacheBean.checkOutDate);
        listCacheBean.hotelCommonFilterRoot.setCityModel(listCacheBean.cityModel);
    }

    @Override
    public void onSelectFinish(HotelCommonAdvancedFilterRoot root, HotelCity cityModel, String eventTracker) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 162) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 162).accessFunc(162, new Object[]{root, cityModel, eventTracker}, this);
            return;
        }
        boolean isSelectNearBy = false;
        if (root != null) {
            // A null root keeps the current filter root.
            listCacheBean.hotelCommonFilterRoot = root;
        }
        FilterGroup locationParent = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
        // Picking "nearby" in the location filter is handed to filterController, and the method
        // returns before any city change or request. Without a controller, processing continues
        // normally.
        if ("location".equals(eventTracker)) {
            List<FilterNode> locationNodes = locationParent.getSelectedLeafNodes();
            for (FilterNode node : locationNodes) {
                if (FilterUtils.isMyNearByFilterNode(node)) {
                    isSelectNearBy = true;
                    break;
                }
            }
            if (isSelectNearBy && filterController != null) {
                filterController.onNearbySelected();
                return;
            }
        }

        if (cityModel != null) {
            // The combined name replaces the display name before the city is stored.
            cityModel.cityName = cityModel.cityName_Combine;
            listCacheBean.cityModel = cityModel;
            // The new city gets a filter root derived from the current one. The cache's dates and
            // city are then copied into it. Stored coordinates are cleared and the entry type
            // reset, so the request is not tied to the previous position.
            root = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, cityModel);
            listCacheBean.hotelCommonFilterRoot = root;
            listCacheBean.hotelFilterPrepositionHelper = new FilterSelectionTracker(root);
            syncFilterRootFromCache();
            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;

            filterScrollView.setScrollX(0);

            // 历史城市
            HotelModelForCityList m = new HotelModelForCityList();
            m.cityModel = cityModel;
            // Overseas and domestic cities are saved to separate history categories.
            if (m.cityModel.countryEnum == CityModel.CountryEnum.Global) {// 海外历史记录
                ctrip.android.hotel.database.HotelDBUtils.saveCityQueryHistory(4151, m);
            } else {
                ctrip.android.hotel.database.HotelDBUtils.saveCityQueryHistory(4128, m);
            }
        }

        if (FilterUtils.isContainSelectedPoiFilter(listCacheBean.hotelCommonFilterRoot)) {
            listCacheBean.currentPositionModel = new CurrentPosotionEntity();
            FilterNode node = FilterUtils.fetchPoiSelectNode(listCacheBean.hotelCommonFilterRoot);
            if (node != null) {
                FilterViewModelData dataModel = (FilterViewModelData) node.getData();
                if (dataModel != null) {
                    // The POI value is split on "|" and needs at least two parts. The position is
                    // filled only when the coordinate passes CTLocationUtil.isValidLocation;
                    // otherwise currentPositionModel stays freshly created and empty.
                    String[] coordinate = dataModel.realData.data.value.split("\\|");
                    if (coordinate != null && coordinate.length > 1 && CTLocationUtil.isValidLocation(new CTCoordinate2D(StringUtil.toDouble(coordinate[1]), StringUtil.toDouble(coordinate[0])))) {
                        listCacheBean.currentPositionModel.coordinateInfo.latitude = coordinate[0];
                        listCacheBean.currentPositionModel.coordinateInfo.longitude = coordinate[1];
                        listCacheBean.currentPositionModel.positionRemark = dataModel.realData.data.title;
                    }
                }
                // The entry type becomes LANDMARK whenever a POI node is found, even when its
                // coordinates were rejected.
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
            }
        } else if ("district_reset".equals(eventTracker) && listCacheBean.hotelCommonFilterRoot.isDistanceUpFilterNodeSelected()) {
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }

        // The stored latitude and longitude survive only while a POI is selected or the list was
        // entered by location.
        if (!FilterUtils.isContainSelectedPoiFilter(listCacheBean.hotelCommonFilterRoot) &&

                listCacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {

            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
        }

        // Search extension is turned off and filter history discarded before the views are rebound
        // and the request is sent.
        listCacheBean.hotelCommonFilterRoot.extendSearch(false);
        listCacheBean.hotelCommonFilterRoot.discardHistory();

        clickViewHolder.bindData(getActivity(), listCacheBean);
        filterBarHolder.bindData();
        refreshTopFilterBar();
        updateFastFilterBarVisibility();
        updateOverseaFilterVisibility();
        if (!TextUtils.isEmpty(eventTracker)) {
            HotelLogUtil.traceHotelLog(eventTracker, listCacheBean);
        }

        Session.getSessionInstance().putAttribute("hotel_list_map_edit_status", true);
        requestType = 268435468;
        updateCookie();
        tracePyramidHotelIfFirstPage();
        createSession();
        requestService(requestType);
        checkTravelParentToast(listCacheBean.hotelCommonFilterRoot);
    }

    public void updateCookie() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 163) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 163).accessFunc(163, new Object[0], this);
            return;
        }
        HotelCookieBusiness.updateCookie("htl-pressionId", listCacheBean.getSessionId());
        listCacheBean.setPreSessionId(listCacheBean.getSessionId());

        HotelLogUtil.e("Hotel_Session.update", "updateCookie()");
        HotelLogUtil.e("Hotel_Session.update", "PreSession = " + listCacheBean.getPreSessionId());
    }

    public void sendGetHotelOverseasCommerialTask(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 164) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 164).accessFunc(164, new Object[]{listCacheBean}, this);
            return;
        }
        // Once a recommendation has been loaded and a related city exists, the guide and zone
        // lists are emptied and no request is sent.
        if (listCacheBean != null && listCacheBean.relatedCityInfoModel.cityID > 0 && hasOverseaRecommend) {
            listCacheBean.mCityGuideItemList.clear();
            listCacheBean.mHotelBussinessZoneItemList.clear();
            return;
        }
        if (getActivity() == null) return;
        if (listCacheBean == null) return;
        if (HotelUtils.isListEmpty(this.listCacheBean.hotelList)) {
            return;
        }
        if (HotelInquireUtils.isSameCity(this.listCacheBean.cityModel)) {
            return;
        }
        // After one successful response, later calls only restore list mode from the stored items
        // instead of requesting again.
        if (hasOverseaRecommend) {
            restoreListMode();
            return;
        }

        // sourceType is 5 when the list was entered from the nearby list, and 4 otherwise.
        int sourceType = listCacheBean.isFromNearList ? 5 : 4;
        final HotelOverseasRecommdRequestWrapper wrapper = new HotelOverseasRecommdRequestWrapper(sourceType, listCacheBean.cityModel, listCacheBean.latitude, listCacheBean.longitude);

        HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(), new HotelServiceUICallBack() {

            @Override
            public void bussinessFail(HotelSOTPResult result) {
                if (ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 3) != null) {
                    ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 3).accessFunc(3, new Object[]{result}, this);
                    return;
                }

            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 2) != null) {
                    ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }
                // hasOverseaRecommend is set only after a non-null response has been handled. A
                // failure or empty response leaves it false, so the next call sends the request
                // again.
                if (result.responseEntity == null) return;
                wrapper.handle(result.responseEntity.getResponseBean());
                hasOverseaRecommend = true;
                List<HotelBussinessZoneItem> businessList = wrapper.getHotelBussinessZoneItemList();
                ArrayList<HotelCityGuideItem> guideList = wrapper.getHotelCityGuideItemList();

                // Both lists are cleared and refilled in place, so the cache bean keeps the same
                // list objects.
                HotelListFragment.this.listCacheBean.mCityGuideItemList.clear();
                HotelListFragment.this.listCacheBean.mCityGuideItemList.addAll(guideList);

                HotelListFragment.this.listCacheBean.mHotelBussinessZoneItemList.clear();
                HotelListFragment.this.listCacheBean.mHotelBussinessZoneItemList.addAll(businessList);
                // The mode must be stored before updateOverseaFilterVisibility runs, because that
                // method reads commercialFilterState.
                commercialFilterState = resolveOverseaZoneType(businessList, guideList);
                restoreListMode();
                updateOverseaFilterVisibility();
            }

            @Override
            public void bussinessStar(HotelSOTPResult result) {
                if (ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 1) != null) {
                    ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }
            }
        });

    }

    private int resolveOverseaZoneType(List<HotelBussinessZoneItem> businessList, List<HotelCityGuideItem> guideList) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 165) != null) {
            return (int) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 165).accessFunc(165, new Object[]{businessList, guideList}, this);
        }
        // 如果 城市指南 的数据不为空，那么优先显示
        if (!HotelUtils.isListEmpty(guideList)) {
            return CITY_GUIDE_POSITION;
        }
        // 商业区信息
        if (!HotelUtils.isListEmpty(businessList)) {
            for (HotelBussinessZoneItem item : businessList) {
                if (item.dataFor == 1 && !HotelUtils.isListEmpty(item.hotelBusinessActiveItemList)) {
                    if (item.position == 0) {
                        return MODE_BUSINESS_ZONE;
                    } else if (item.position > 0) {
                        return MODE_SECOND_LIST;
                    }
                }
            }
        }
        return -1;
    }

    private void updateOverseaFilterVisibility() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 166) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 166).accessFunc(166, new Object[0], this);
            return;
        }
        // Only MODE_BUSINESS_ZONE shows the oversea commercial filter. Other states leave its
        // visibility unchanged.
        if (commercialFilterState == MODE_SECOND_LIST) {
        } else if (commercialFilterState == MODE_BUSINESS_ZONE) {
            setOverseaCommercialFilterVisibility(true);
        }


    }

    private void bindCityGuideItems() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 167) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 167).accessFunc(167, new Object[0], this);
            return;
        }
        int len = listCacheBean.hotelList.size(), guideLen = listCacheBean.mCityGuideItemList.size();

        // 清除缓存
        for (int i = 0; i < len; i++) {
            listCacheBean.hotelList.get(i).mHotelCityGuideItem = null;
        }
        // 设置缓存
        if (!listCacheBean.isInterestedHotel) {
            for (int i = 0; i < guideLen; i++) {
                HotelCityGuideItem item = listCacheBean.mCityGuideItemList.get(i);

                // itemPosition is treated as 1-based and clamped into the list. With 20 hotels,
                // positions 0 and 1 both land on index 0, and position 25 lands on index 19.
                // Position 0 also marks the guide as shown above its hotel.
                int index = item.itemPosition - 1;
                index = index < 0 ? 0 : index;
                index = index > len - 1 ? len - 1 : index;
                WiseHotelInfoViewModel who = listCacheBean.hotelList.get(index);
                who.mHotelCityGuideItem = item;

                if (item.itemPosition == 0) {
                    who.isCityGuideTop = true;
                }
            }
        }
    }

    private void bindBussinessZoneItems() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 168) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 168).accessFunc(168, new Object[0], this);
            return;
        }
        int len = listCacheBean.hotelList.size(), bustingLen = listCacheBean.mHotelBussinessZoneItemList.size();

        for (int i = 0; i < bustingLen; i++) {
            HotelBussinessZoneItem item = listCacheBean.mHotelBussinessZoneItemList.get(i);
            if (item.dataFor != 1 || HotelUtils.isListEmpty(item.hotelBusinessActiveItemList)) {
                continue;
            }
            // Only positions 1 to len attach a zone item, placed on hotel position - 1.
            // Out-of-range positions are skipped, not clamped as city guides are. Position 0 is
            // never attached here; resolveOverseaZoneType turns it into MODE_BUSINESS_ZONE
            // instead.
            if (item.position > 0) {
                int index = item.position - 1;
                if (index < 0 || index > len - 1) {
                    continue;
                }
                WiseHotelInfoViewModel who = listCacheBean.hotelList.get(index);
                who.mHotelOverseaBussinessZoneItem = item;
            }
        }

    }

    private void bindZoneOutFilters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 169) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 169).accessFunc(169, new Object[0], this);
            return;
        }
        if (listCacheBean == null || listCacheBean.hotelList == null) return;
        int len = listCacheBean.hotelList.size();
        int index = listCacheBean.zoneOutFiltersInsertIndex;
        if (index >= 0 && len >= index && len > 0) {
            // zoneOutFiltersInsertIndex is read as 1-based. Index 3 attaches to hotel 2, while
            // index 0 and index 1 both attach to hotel 0. A negative index skips the insert.
            int insert = index - 1 >= 0 ? index - 1 : 0;
            WiseHotelInfoViewModel who = listCacheBean.hotelList.get(insert);
            who.mHotelInlandBussinessZoneItem = listCacheBean.zoneOutFilters;
        }
    }

    /**
     * Filter, coupon and price messages of the page, handled in order on the main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            Bundle data = msg.getData();
            switch (msg.what) {
                case ACTION_NEW_CITY_LIST_TAG:
                    // A keyword picked outside the keyword page is applied as a selected keyword.
                    Object item = data != null ? data.getSerializable("selectKeywordModel") : null;
                    if (item instanceof HotelCommonFilterItem) {
                        FilterViewModelData keyword = new FilterViewModelData();
                        keyword.realData = (HotelCommonFilterItem) item;
                        onKeywordSelected(keyword);
                    }
                    break;
                case ACTION_NEW_ADVANCED_FILTER_TAG:
                    Object city = data != null ? data.getSerializable("newCityTag") : null;
                    onSelectFinish(null, city instanceof HotelCity ? (HotelCity) city : null, data != null ? data.getString("tagFrom") : null);
                    break;
                case ACTION_NEW_CLIENT_COUPONS:
                    handleCouponMessage(msg);
                    break;
                case ACTION_UPDATE_PRICE:
                    sendPriceChangeService();
                    break;
                case HotelListPriceChangeHelper.PRICE_CHANGE_MESSAGE:
                case HotelListPriceChangeHelper.PRICE_BATCH_MESSAGE:
                    // The prices of listCacheBean changed; the rows show them again.
                    refreshListView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message codes for uiHandler. They must differ from each other and from any other code that
     * handler receives.
     */
    private static final int ACTION_NEW_CITY_LIST_TAG = 4099;
    private static final int ACTION_NEW_ADVANCED_FILTER_TAG = 4100;
    private static final int ACTION_NEW_CLIENT_COUPONS = 4101;
    private static final int ACTION_UPDATE_PRICE = 4102;

    /**
     * Delay in milliseconds before the price update message is handled.
     */
    private static final int DELAY_UPDATE_PRICE_SERVICE = 1500;
    private static final String LOGIN_TAG_BEFORE_ENSHRINE_HOTEL = "login_before_enshrine";
    private View contentView;
    private View llRightNow;

    // 按 commercialFilterState 重新绑定对应的列表模块
    private void restoreListMode() {

        // With no hotels loaded there is nothing to attach zone or guide rows to, so every mode is
        // skipped.
        if (HotelUtils.isListEmpty(listCacheBean.hotelList)) {
            return;
        }

        if (commercialFilterState == CITY_GUIDE_POSITION) {
            bindCityGuideItems();
        } else if (commercialFilterState == MODE_SECOND_LIST) {
            bindBussinessZoneItems();
        } else if (commercialFilterState == MODE_BUSINESS_ZONE) {
            businessZoneView.setZones(listCacheBean.mHotelBussinessZoneItemList);
        }
    }

    // ------------------------------------------------------------------

    public void onLoginSucess(Intent data) {
        if (listCacheBean == null || insertModuleHelper == null) {
            return;
        }
        Bundle extrasBundle = data.getExtras();
        // A missing tag reads as -1, which matches no case and is not 2.
        int loginTag = extrasBundle.getInt("login callback tag", -1);
        String mLoginFragmentTag = extrasBundle.getString("login fragment tag");
        // Tags 1 to 3 all resume the pending favorite, and only for an id above 0. Every other
        // login fragment tag goes to insertModuleHelper.
        if (LOGIN_TAG_BEFORE_ENSHRINE_HOTEL.equals(mLoginFragmentTag)) {
            switch (loginTag) {
                case 1:
                case 2:
                case 3: {
                    int needCollectionHotelId = HotelUtils.getNeedCollectionHotelId();
                    if (needCollectionHotelId > 0 && defaultListAdapter != null) {
                        defaultListAdapter.sendFavoriteService(needCollectionHotelId);
                    }
                }
                break;
            }
        } else {
            insertModuleHelper.handleIntent(data);
        }
        // This runs after either branch, so a menu item tag with loginTag 2 also opens its page.
        if (MenuItemEnum.isMenuItem(mLoginFragmentTag) && loginTag == 2) {
            HotelUtils.gotoPageFromMenuItem(getActivity(), mLoginFragmentTag);
        }
    }

    private void setupShowHotelIdToggle(final View view) {
        // The id toggle is attached only to a ViewGroup and only outside the product APK.
        if (!(view instanceof ViewGroup) || HotelUtils.isProductAPK()) {
            return;
        }
        new DebugHotelIdButton((ViewGroup) view, new DebugHotelIdButton.DisplayModeCallback() {
            @Override
            public void onModeChanged(boolean isShowHotelId) {
                if (defaultListAdapter != null) {
                    defaultListAdapter.setShowHotelId(isShowHotelId);
                }
                if (personalRecommendAdapter != null) {
                    personalRecommendAdapter.setShowHotelId(isShowHotelId);
                }
                if (hotelListAdapter != null) {
                    hotelListAdapter.setShowHotelId(isShowHotelId);
                }
                if (distanceAdapter != null) {
                    distanceAdapter.setShowHotelId(isShowHotelId);
                }
                if (distanceListAdapter != null) {
                    distanceListAdapter.setShowHotelId(isShowHotelId);
                }
                if (fifthHotelAdapter != null) {
                    fifthHotelAdapter.setShowHotelId(isShowHotelId);
                }
                if (cacheListAdapter != null) {
                    cacheListAdapter.setShowHotelId(isShowHotelId);
                }
                // Each adapter's flag is set first, then updateAdapters refreshes what is shown.
                updateAdapters();
            }
        }).addDebugButton();
    }

    public void updateAdultChildDataFromIntent(Intent intent) {
        if (listCacheBean == null) {
            return;
        }
        FilterUtils.updateAdultChildDataFromIntent(intent, listCacheBean.hotelCommonFilterRoot);
    }

    public void updateRoomQuantityFromIntent(Intent data) {
        if (listCacheBean == null || data == null) {
            return;
        }
        // A missing extra reads as -1. Values below 1 are ignored, so the current room quantity
        // stays.
        int newRoomQuantity = data.getIntExtra("HOTEL_ROOM_QUANTITY_KEY", -1);
        if (newRoomQuantity < 1) {
            return;
        }

        if (HotelUtils.isNewAdultChild(listCacheBean.isOverseasHotel())) {

            // edit_status is set only when the quantity actually changes, and only in the new
            // adult/child mode.
            if (listCacheBean.getRoomQuantity() != newRoomQuantity) {
                Session.getSessionInstance().putAttribute("edit_status", true);
            }
            listCacheBean.setRoomQuantity(newRoomQuantity);

            //处理inquireCacheBean的参数
            if (inquireCacheBean != null) {
                inquireCacheBean.setRoomQuantity(newRoomQuantity);
            }
        } else {
            if (listCacheBean != null) {
                listCacheBean.setRoomQuantity(newRoomQuantity);
            }
            if (inquireCacheBean != null) {
                inquireCacheBean.setRoomQuantity(newRoomQuantity);
            }
        }
    }

    private void registerPriceChangePush() {
        // 注册价格变更消息
        priceChangeObserver.setCacheBean(listCacheBean);
        priceChangeObserver.setHandler(uiHandler);
        priceChangeObserver.setContext(getActivity());
        HotelMessagePushManager.getInstance().registerPushServerListener(
                "10000004", priceChangeObserver);
    }

    private void unregisterPriceChangePush() {
        HotelMessagePushManager.getInstance().unRegisterPushObserver(priceChangeObserver);
        // The server listener is removed by the same "10000004" key it was registered under. Both
        // must change together.
        HotelMessagePushManager.getInstance().unRegisterPushServerListener(
                "10000004");
    }

    public void onAdultChildRoomQuantitySelectFinish(Intent data) {
        if (data == null || data.getExtras() == null || dateChangeFragment == null) {
            return;
        }
        Object object = data.getExtras().get(
                "Output_Parameter_Key");
        // Results of any other type under "Output_Parameter_Key" are ignored.
        if (object instanceof RoomNumAndGuestsNumEditModel) {
            dateChangeFragment
                    .onAdultChildRoomQuantitySelectFinish((RoomNumAndGuestsNumEditModel) object);
        }
    }

    public void handleMapPageResult(Intent data) {
        if (data == null || data.getExtras() == null) {
            return;
        }
        refreshTitleBar();
        boolean isServiceRequest = data.getBooleanExtra("Insert_Banner_Service_Refreshed", false);
        // The insert module is refreshed and then cleared, and the list redraws, only when the map
        // page reports that the banner service was refreshed.
        if (isServiceRequest && insertModuleHelper != null && listAdapter != null) {
            insertModuleHelper.refreshAll();
            insertModuleHelper.refreshModules();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 记录唤醒trace
     *
     * @param isSuccess
     */
    @Override
    public void logUrlTraceAfterService(boolean isSuccess) {
        // getActivity() is null once detached, and then no trace is logged. The cast expects a
        // HotelListActivity host.
        HotelListActivity hotelListActivity = (HotelListActivity) getActivity();
        if (hotelListActivity != null) {
            HotelPageWakeUpTraceUtil.traceListFinalWakeupLog(pageUri, isSuccess, hotelListActivity.getPageCode());
        }
    }

    /**
     * 标记列表底部曝光次数
     */
    private void logListBottomTrace() {
        HotelListActivity hotelListActivity = (HotelListActivity) getActivity();
        // The trace key depends on whether the list is overseas.
        String pageName = listCacheBean.isOverseasHotel() ? "o_hotel_oversea_wholelist_bottom"
                : "o_hotel_inland_wholelist_bottom";
        if (hotelListActivity != null) {
            hotelListActivity.logListTrace(pageName,
                    SharedUtils.traceAllListBottom(listCacheBean));
        }

    }


    public void updateViewOfBusinessDistrictNewVersion(LinearLayout containerView, ArrayList<ZoneDetailModel> businessDistrictModels) {
        if (containerView == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The old views are cleared before the empty check, so a null or empty model list leaves
        // the container blank. A finishing activity returns earlier and keeps its old views.
        containerView.removeAllViews();
        if (businessDistrictModels == null || businessDistrictModels.size() == 0) {
            return;
        }
        if (listCacheBean == null) {
            return;
        }

        // The helper is created once and reused. Its click listener stores the clicked filterId,
        // and the next rebuild uses it to pick the exposed entry.
        if (cityStrategy == null)
            cityStrategy = new CityStrategyPanel(getActivity(), new CityStrategyPanel.ZoneSelectListener() {
                @Override
                public void onZoneSelected(ZoneDetailModel zoneDetailModel) {
                    if (zoneDetailModel != null && listCacheBean != null) {
                        listCacheBean.cityStrategyLatestClickExposedFilterId = zoneDetailModel.filterId;
                    }
                }
            });

        // Null entries still advance index, so it stays the real position in
        // businessDistrictModels. For example, with [null, A, B] and a stored id equal to B's
        // filterId, exposedIndex is 2. With no match it stays 0.
        int exposedIndex = 0;
        if (!StringUtil.emptyOrNull(listCacheBean.cityStrategyLatestClickExposedFilterId)) {
            int index = 0;
            for (ZoneDetailModel zoneDetailModel : businessDistrictModels) {
                if (null == zoneDetailModel) {
                    index++;
                    continue;
                }
                if (listCacheBean.cityStrategyLatestClickExposedFilterId.equals(zoneDetailModel.filterId)) {
                    exposedIndex = index;
                    break;
                }
                index++;
            }
        }
        // The search never produces a negative value, but this keeps createView from ever
        // getting one.
        exposedIndex = exposedIndex >= 0 ? exposedIndex : 0;

        View view = cityStrategy.createView(businessDistrictModels, exposedIndex);
        if (view != null)
            containerView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private void requestAdultChildLabel() {
        // couponRequested is set before the call, so the label service is sent at most once per
        // fragment instance, whatever the reply.
        if (couponRequested || listCacheBean == null || listCacheBean.hotelCommonFilterRoot == null) {
            return;
        }
        couponRequested = true;
        // The message passed to sendLabelService carries the ACTION_NEW_CLIENT_COUPONS code.
        Message message = uiHandler.obtainMessage(ACTION_NEW_CLIENT_COUPONS);
        HotelUtils.sendLabelService(listCacheBean.cityModel,
                listCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot(),
                2, message, (CtripBaseActivity) getActivity());
    }

    private void handleCouponMessage(Message msg) {
        // Only a HotelCouponModel payload is handled. Any other message is dropped, as are those
        // that arrive after the activity is finishing.
        if (msg == null || msg.obj == null || !(msg.obj instanceof HotelCouponModel)) {
            return;
        }
        HotelCouponModel couponModel = (HotelCouponModel) msg.obj;
        ArrayList<HotelCouponEntity> hotelCouponList = couponModel.hotelCouponList;
        CouponConfigModel couponConfig = couponModel.couponConfig;
        if (getActivity() != null && !getActivity().isFinishing() && getContext() != null) {
            if (HotelUtils.isListEmpty(hotelCouponList)) {
                return;
            }
            if (HotelUtils.isNeedShowNewUserCouponPage(hotelCouponList)) {
                HotelNewClientCouponFragment newClientCouponFragment = HotelNewClientCouponFragment.instance("form_inquire");
                newClientCouponFragment.setCouponData(hotelCouponList);
                newClientCouponFragment.setRefreshPageHandler(new HotelNewClientCouponFragment.CouponFragmentListener() {
                    @Override
                    public void onFragmentClose() {

                    }

                    @Override
                    public void onCouponSuccess(String message) {
                        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    @Override
                    public void onPickupCoupon(HotelCouponEntity couponEntity) {

                    }
                });
                // The coupon page reads and writes category and strategy id directly on
                // listCacheBean, so its choices persist in the list's cache bean.
                newClientCouponFragment.setCouponInfoHolder(new HotelNewClientCouponFragment.CouponInfoHolder() {
                    @Override
                    public void setCouponCategory(int couponCategory) {
                        listCacheBean.couponCategory = couponCategory;
                    }

                    @Override
                    public int getCouponCategory() {
                        return listCacheBean.couponCategory;
                    }

                    @Override
                    public void setCouponStrategyId(int couponStrategyId) {
                        listCacheBean.currentStrategyId = couponStrategyId;
                    }

                    @Override
                    public int getCouponStrategyId() {
                        return listCacheBean.currentStrategyId;
                    }
                });
                newClientCouponFragment.setConfigModel(couponConfig);

                FragmentManager manager = getActivity().getSupportFragmentManager();
                if (manager == null) {
                    return;
                }
                String tag = HotelNewClientCouponFragment.class.getSimpleName();
                // The tag is the class's simple name. If a coupon page with that tag is already
                // present, the newly built one is discarded, so at most one is stacked.
                Fragment existingFragment = manager.findFragmentByTag(tag);
                if (existingFragment != null) {
                    return;
                }
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(android.R.id.content, newClientCouponFragment, tag);
                transaction.addToBackStack(tag);
                // Unlike commit(), this does not throw after onSaveInstanceState, but the
                // transaction may be lost if the state is restored. The page covers
                // android.R.id.content and sits on the back stack, so Back closes it.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void scheduleDelayedRequest() {
        if (uiHandler != null) {
            // Posts ACTION_UPDATE_PRICE after 1500 ms. With no handler, nothing is scheduled.
            uiHandler.sendEmptyMessageDelayed(ACTION_UPDATE_PRICE, DELAY_UPDATE_PRICE_SERVICE);
        }
    }

    public void sendFirstPageRequest() {
        // requestType keeps this value after the call. It is not reset to its initial value here.
        requestType = 268435468;
        requestService(requestType);
    }

    /**
     * The list shows total prices (viewTotalPriceType 2): every hotel adapter is told so.
     */
    private void toggleTotalPriceMode() {
        boolean isTotalPrice = listCacheBean != null && listCacheBean.viewTotalPriceType == 2;
        HotelListAdapter[] adapters = {defaultListAdapter, hotelListAdapter, distanceAdapter, distanceListAdapter, fifthHotelAdapter, cacheListAdapter};
        for (HotelListAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.setIsTotalPrice(isTotalPrice);
            }
        }
    }

    /**
     * The page's loading layout, which the activity animates.
     */
    public CtripLoadingLayout getLoadingLayout() {
        return loadingLayout;
    }

    /**
     * A city picked in the city list: the list changes to it as for a city chosen in the filter.
     */
    public void onCitySelected(HotelModelForCityList city, HotelCity cityModel) {
        if (cityModel != null) {
            onSelectFinish(null, cityModel, "");
        }
    }

    /**
     * A city picked in the universal coupon city list: the list changes to it.
     */
    public void onUniversalCouponCitySelected(HotelCity city) {
        if (city != null) {
            onSelectFinish(null, city, "");
        }
    }

    /**
     * Whether the last list answer marked this session as a crawler's.
     */
    public boolean isCrawler() {
        return listCacheBean != null && listCacheBean.isCrawler;
    }

    /**
     * Whether the list was opened to show the big map.
     */
    public boolean isBigMapStatus() {
        return listCacheBean != null && listCacheBean.isShowBigMapForInit;
    }

    /**
     * Whether the check-in date of the list is no longer valid for its city.
     */
    public boolean isUnValidCheckDate() {
        if (listCacheBean == null || listCacheBean.cityModel == null) {
            return false;
        }
        return !HotelDoubleCalenarUtils.isValidDate(listCacheBean.cityModel.cityID, listCacheBean.checkInDate, listCacheBean.isTodayBeforeDawn);
    }

    /**
     * Requests the list again after the page state was restored, as after an edit of the dates.
     */
    public void requestServiceFromRestoreSate() {
        requestType = 268435468;
        updateCookie();
        createSession();
        requestService(requestType);
    }

    /**
     * The global dates changed while the list was behind: the list takes them and is requested
     * again.
     */
    public void onBringToFront() {
        String checkInDate = HotelGlobalDateCache.getInstance().getCheckInDate(listCacheBean != null && listCacheBean.isUniversalCouponMode);
        String checkOutDate = HotelGlobalDateCache.getInstance().getCheckOutDate(listCacheBean != null && listCacheBean.isUniversalCouponMode);
        if (listCacheBean == null || TextUtils.isEmpty(checkInDate) || TextUtils.isEmpty(checkOutDate)) {
            return;
        }
        listCacheBean.checkInDate = checkInDate;
        listCacheBean.checkOutDate = checkOutDate;
        requestServiceFromRestoreSate();
    }

    /**
     * The loading shows while the list moves to the map.
     */
    public void showLookListMapLoading() {
        startProgress();
    }

    public void hideLookListMapLoading() {
        stopProgress();
    }

    /**
     * The list position of the first row on screen; -1 before the list exists.
     */
    public int getFirstVisibleItem() {
        return listView != null ? listView.getFirstVisiblePosition() : -1;
    }

    /**
     * Filter results are posted to uiHandler rather than applied directly, so they are handled in
     * order on the handler's thread.
     */
    public class FilterEventSender {

        public void sendKeywordSelected(HotelCommonFilterItem item) {
            // A null item or a missing handler drops the selection.
            if (null != item && null != uiHandler) {
                Message message = uiHandler.obtainMessage(ACTION_NEW_CITY_LIST_TAG);
                Bundle data = new Bundle();
                data.putSerializable("selectKeywordModel", item);
                message.setData(data);
                uiHandler.sendMessage(message);
            }
        }

        public void sendCityChanged(HotelCommonAdvancedFilterRoot hotelAdvancedFilterItemModel,
                                    HotelCity newCityTag, String tagFrom) {
            if (null != uiHandler) {
                Message message = uiHandler.obtainMessage(ACTION_NEW_ADVANCED_FILTER_TAG);
                Bundle data = new Bundle();
                data.putString("tagFrom", tagFrom);
                // "newCityTag" is put only when there is a city, so the receiver must treat an
                // absent key as no city change. "tagFrom" is always put, possibly as null.
                if (null != newCityTag) {
                    data.putSerializable("newCityTag", newCityTag);
                }
                message.setData(data);
                uiHandler.sendMessage(message);
            }
        }
    }

}

/*
 * Runs the hotel detail screen. onCreate picks a data holder from an incoming URI, a detail cache
 * bean or an order-modify cache bean; the order-modify bean sets pageMode to 1. onViewCreated
 * wires the title bars, the basic-info panel and a sectioned list, whose HotelDetailHeader
 * sections live in mainAdapter. Requests go out mostly through detailHolder's send methods and
 * CtripServerManager, and the BaseServerInterface fields receive the responses. The room rebuild
 * methods share one pattern: resetRoomSections clears the adapter, one room variant is added
 * (loading, error, basic rooms or a flat list), then addDetailSections appends the remaining
 * sections in fixed order. Static RoomListHolder flags, the static DEFAULT_SHOW_COUNT and Session
 * attributes carry shared state, and Session attributes pass rooms to and from the room detail
 * pages.
 */
package ctrip.android.hotel.view.UI.detail;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.FragmentInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.bus.HotelUrlHandler;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.model.model.FireflyInfo;
import ctrip.android.hotel.model.model.FireflyRedPacketInfo;
import ctrip.android.hotel.model.model.HotelActiveInformationModel;
import ctrip.android.hotel.model.model.HotelEncourageUserInfoModel;
import ctrip.android.hotel.model.model.HotelFireflyRedPacketDescriptionModel;
import ctrip.android.hotel.model.model.HotelTagDetailModel;
import ctrip.android.hotel.order.bean.HotelOrderModifyCacheBean;
import ctrip.android.hotel.order.sender.task.detail.HotelDetailOrderTask;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.detail.HotelDetailAdditionSearchSenderTask;
import ctrip.android.hotel.sender.segmentLoad.detail.HotelDetailTravelTimeSenderTask;
import ctrip.android.hotel.view.UI.detail.adapter.DetailRoomAdapter;
import ctrip.android.hotel.view.UI.detail.adapter.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.view.UI.filter.HotelRoomFilterFragment;
import ctrip.android.hotel.view.UI.inquire.HotelOverseasCheckinNumFragment;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.room.RoomDetailFragment;
import ctrip.android.hotel.view.UI.room.RoomPriceUtil;
import ctrip.android.hotel.view.common.calendar.HotelCalendarSelectExchangeModelBuilder;
import ctrip.android.hotel.view.common.calendar.HotelCalenerFrament;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.H5HotelURL;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelEncourageRecorder;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelTraceManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.view.RoomDatePopup;
import ctrip.android.hotel.view.common.view.VendorMemberDialog;
import ctrip.android.hotel.view.common.widget.DetailToast;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.FilterLayout;
import ctrip.android.hotel.view.common.widget.HotelDetailHeader;
import ctrip.android.hotel.view.common.widget.HotelTagsView;
import ctrip.android.hotel.view.common.widget.PullHelper;
import ctrip.android.hotel.view.common.widget.SwitchableTextView;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.group.HotelRoomSelfDefineFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelOverseasCheckinNumFilterUtil;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.android.bus.Bus;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.citylist.CityModel;
import ctrip.android.hotel.framework.model.PrototypeSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 酒店详情
 */
public class HotelDetailFragment extends CtripServiceFragment implements
        AdapterView.OnItemClickListener,
        CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack,
        DetailFragmentCallback,
        HotelFilterBaseFragment.FilterCallback {
    /**
     * Session key under which gotoComment stores the room list it groups for the comment page,
     * just before calling the comment page through Bus.
     */
    public static final String PARAM_GROUP_STYLE_ROOM_LIST = "relate_group_style_room_list";
    /**
     * Dialog tag; onPositiveBtnClick sends the favorite delete request only when the confirmed
     * dialog carries this exact tag.
     */
    public static final String TAG_CONFIRM_REMOVE_FAVORITE = "CONFIRM_REMOVE_FAVORITE";
    /**
     * The login fragment tags below are matched in onRegisterCallback to decide what to resume
     * after login; onRoomSelected passes this one for rooms that have no vendor code and no
     * sale-room flag.
     */
    public static final String TAG_LOGIN_BEFORE_BOOK = "login_before_book";
    public static final String TAG_LOGIN_BEFORE_COMMENT = "login_before_comment";
    public static final String TAG_LOGIN_BEFORE_ENSHRINE = "login_before_enshrine";
    /**
     * onRegisterCallback resumes booking for this tag only on login callback tags 1 and 2, while
     * the other three login tags also accept 3.
     */
    public static final String TAG_LOGIN_VENDOR_BOOK = "LOGIN";
    /**
     * Tag of the single-button failure dialog; onSingleBtnClick finishes the whole activity when
     * the button of a dialog with this tag is pressed.
     */
    public static final String TAG_REQUEST_HOTEL_DETAIL_FAIL = "REQUEST_HOTEL_DETAIL_FAIL";
    /**
     * Copied into the static RoomListHolder.sourceTag by initStateFlags when the feature hotel
     * type is Inn; every other type sets an empty tag there.
     */
    public static final String TAG_SOURCE_FROM_INN_HOTEL = "source_from_inn_hotel";
    /**
     * 默认显示房型数量
     */
    public static int DEFAULT_SHOW_COUNT = 6;

    /**
     * 没有搜索结果的自定义标题bar
     */
    private HotelDetailHeader noResultHeader;
    /**
     * Added by showRoomListError in place of the loading section; its retry view is wired to
     * retryClickListener, which logs and resends the room list request.
     */
    private HotelDetailHeader errorHeader;
    /**
     * Uses recommendProductHolder as its row adapter and is appended near the end of every
     * addDetailSections pass, after the recommend and inn sections.
     */
    private HotelDetailHeader recommendProductHeader;
    /**
     * 优惠信息
     */
    private HotelDetailHeader promotionHeader;
    /**
     * 低价提醒
     */
    private HotelDetailHeader ghiTipHeader;
    /**
     * Created only on inn pages by createInnFacilityHeader; addInnFacilityHeader skips it while it
     * is null, so non-inn pages never show it.
     */
    private HotelDetailHeader innFacilityHeader;
    /**
     * 附近热门景点
     */
    private HotelDetailHeader innNearbyHeader;
    /**
     * 房型价格提示
     */
    private HotelDetailHeader roomTipBarHeader;
    /**
     * Created by createRoomListAdapter at the end of onViewCreated; it produces one section per
     * basic room, so methods that use it depend on the view having been created.
     */
    private BaseRoomAdapter roomListAdapter;
    /**
     * Built only for inn pages by createInnTopFeatureHolder; onInnFeatureItemClick calls it
     * whenever the inn view is shown, which relies on it having been created.
     */
    InnTopFeatureHolder innTopFeatureHolder;
    private InnBottomFeatureHolder innBottomFeatureHolder;
    /**
     * 打开详情时的定位
     */
    String latitude;
    /**
     * Set together with latitude by sendDetailExtraService from the cached location, or empty when
     * there is no fix, and passed to the extend-service and sub-room group handlers.
     */
    String longitude;
    /**
     * Holds the date popup from showRoomDatePopup until a confirm clears it; while its dialog is
     * showing, onCalendarSelected hands picked dates to it instead of applying them directly.
     */
    private RoomDatePopup roomDatePopup;
    /**
     * Recreated on each showBeforeDawnPopup call and cleared only after a changed before-dawn
     * choice has been applied and the requests sent.
     */
    private BeforeDawnPopup beforeDawnPopup;
    /**
     * 限时抢
     */
    private SubRoomGroupHolder leftGroupHolder;
    /**
     * 爆款必抢
     */
    private SubRoomGroupHolder rightGroupHolder;
    /**
     * 闪过红包
     */
    FireflyHolder fireflyHolder;
    /**
     * Flat-style room section built by addSubRoomList; getLastRoomAdapterInfo returns it for
     * hotels that are neither in basic-room style nor GHI hotels.
     */
    private HotelDetailHeader subRoomListHeader;
    /**
     * Overlay inside the inn title bar; scrollListener sets its alpha from the scroll position so
     * the bar fades in as the top image scrolls away.
     */
    private View innTitleBarCover;
    /**
     * 入住酒店页title text
     */
    private SwitchableTextView innTitleText;
    /**
     * In order-modify mode this bar hosts the order modify header, and its finish button books the
     * room currently selected in detailHolder.
     */
    private View occupyingTitleBar;
    /**
     * Hidden on inn pages and in order-modify mode; otherwise left visible and clickable by
     * bindTitleViews.
     */
    private View displayTitleBar;
    /**
     * Normal-page title bar handed to TitleBarHolder; on inn pages it is hidden and
     * innActionTitleBar takes its place.
     */
    private View actionTitleBar;
    /**
     * Inn title bar; bindTitleViews makes it visible only on inn pages, and scrollListener reads
     * its height for the fade calculation.
     */
    private View innActionTitleBar;
    /**
     * Looked up in refreshHotelTitle from occupyingTitleBar, and receives the same title text as
     * occupyingTitleText.
     */
    private SwitchableTextView displayTitleText;
    /**
     * Looked up in refreshHotelTitle from displayTitleBar; scrollListener collapses it while it is
     * expanded, and its non-blank text tells refreshHotelTitle the title is already set.
     */
    private SwitchableTextView occupyingTitleText;
    /**
     * Id of the basic room that setBasicRoomCourse or resetBasicRoomCourse chooses right before
     * sendBasicRoomRequest.
     */
    int roomId;
    /**
     * Set by checkRoomAbTest or checkFullRoomAbTest. When true, addDetailSections inserts the inn
     * top feature and recommend sections right after the vendor rooms; when false, it inserts them
     * after the nearby section.
     */
    private boolean abTestEnabled;
    /**
     * Pending runnables on encourageHandler, kept so onDestroyView can remove them before they
     * fire against a destroyed view.
     */
    private EncourageToastTask encourageToastTask;
    private EncourageRequestTask encourageRequestTask;
    /**
     * Toast text taken from the offer remark by showEncourageUserToast and shown later by
     * EncourageToastTask.
     */
    private String encourageToastText;
    /**
     * Image view inflated by the slogan section; it loads a remote image with a bundled drawable
     * as fallback.
     */
    private ImageView sloganImage;
    private HotelDetailHeader sloganHeader;
    /**
     * Stays null unless the conditions in createHomeStayHeader hold; addDetailSections adds it
     * only when it is present.
     */
    HotelDetailHeader homeStayHeader;
    /**
     * Bound in initEncourageDrag; whether it can be dragged depends on the inn flag and an AB test
     * version check.
     */
    private DraggableLayout encourageDragLayout;
    private TextView encourageText;
    private ImageView encourageIcon;
    /**
     * 订单变更模块
     */
    OrderModifyHolder orderModifyHolder;
    /**
     * Runnable posted one second after the jump dialog opens; the close button, the back key and
     * onDestroyView remove it so the booking does not continue.
     */
    private JumpThirdTask jumpThirdTask;
    /**
     * Created in onCreate and removed in onDestroy; it calls onBackStackEmpty each time the
     * fragment back stack count reaches zero.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Dialog shown before booking a vest room; dismissJumpThirdDialog closes it only while it is
     * showing and the activity is not finishing.
     */
    private Dialog jumpThirdDialog;
    /**
     * Room remembered by onRoomSelected before any login redirect, so onRegisterCallback can call
     * checkVendorAndBook on it after a successful login.
     */
    private HotelRoomInfoViewModel selectModel;
    /**
     * Picked in onCreate: DefaultDataHolder for detail beans and external links,
     * OrderModifyDataHolder for order beans. Almost every method dereferences it without a null
     * check.
     */
    HotelDetailHolder detailHolder;
    /**
     * 主列表模块
     */
    private PinnedHeaderCtripBottomRefreshListView listView;
    /**
     * Shared image loader instance passed to every holder that shows room or product images.
     */
    private ImageLoader imageLoader;
    /**
     * 酒店政策
     */
    PolicyHolder policyHolder;
    /**
     * Created only on inn pages; refreshInnFacilityInfo ignores it while it is null.
     */
    private InnFacilityHolder innFacilityHolder;
    /**
     * Created only on inn pages; updateHotelInnNearbyPoiHolder refreshes it from the detail cache
     * bean.
     */
    private InnNearbyPoiHolder innNearbyPoiHolder;
    /**
     * 基础信息模块
     */
    public BasicInfoHolder mHotelDetailBasicInfoHolder;
    /**
     * 标题模块
     */
    public TitleBarHolder mHotelDetailTitleBarHolder;
    /**
     * Wraps roomListHolder as its adapter; resetRoomSections adds it only when the holder is in
     * basic-room style.
     */
    private HotelDetailHeader roomListHeader;
    /**
     * 房型头部info header
     */
    private HotelDetailHeader roomHeader;
    /**
     * Price comparison entry; it is never collapsible and is added by every addDetailSections
     * pass.
     */
    HotelDetailHeader priceCompareHeader;
    /**
     * 酒店闪过红包
     */
    private HotelDetailHeader fireflyTipHeader;
    /**
     * Wraps the view created by policyHolder; it is added in onViewCreated and on every detail
     * rebuild.
     */
    private HotelDetailHeader policyHeader;
    /**
     * 问与答
     */
    HotelDetailHeader questionHeader;
    /**
     * Built only when the sub-room group holders are not; addRecommendHeaders then adds this
     * section in their place.
     */
    private HotelDetailHeader extendServiceHeader;
    /**
     * Loading placeholder that showRoomLoading adds after the room header while a room request is
     * pending.
     */
    private HotelDetailHeader inquiringHeader;
    /**
     * Top-level sectioned adapter of the list. The rebuild methods clear it, re-add sections in a
     * fixed order and then notify, so section order is decided entirely by the call order in those
     * methods.
     */
    DetailRoomAdapter mainAdapter = new DetailRoomAdapter();
    /**
     * Vendor room list; it shows vendorShowCount rows until its more section expands it to
     * Integer.MAX_VALUE.
     */
    private RoomListHolder vendorRoomListHolder = new RoomListHolder();
    /**
     * Sub-room list inside roomListHeader; showRoomLoading sets its list to null, and the refresh
     * methods fill it from detailHolder.getSubRoomList.
     */
    private RoomListHolder roomListHolder = new RoomListHolder();
    /**
     * Row adapter for extendServiceHeader; setExtendServices fills it when the grouped sub-room
     * holders are not in use.
     */
    private ExtendServiceHolder extendServiceHolder = new ExtendServiceHolder();
    /**
     * 控制组合推荐列表的显示模式
     */
    private RelateGroupHolder relateGroupHolder = new RelateGroupHolder();
    /**
     * Its callback opens the product's jump URL as an H5 page.
     */
    RecommendProductHolder recommendProductHolder = new RecommendProductHolder();
    /**
     * 0 for the normal detail page; onCreate sets 1 when it gets an order-modify bean. The value
     * selects layouts, title handling, server interfaces, room selection and booking behavior.
     */
    int pageMode = 0;
    /**
     * True when the extras carry the "fromAction" value for firefly; copied to the title bar
     * holder in bindTitleViews.
     */
    private boolean fromFirefly = false;
    /**
     * These texts and URLs are read by the section bind callbacks and click handlers. An empty
     * value leads to a fallback or blank text, or to a click that does nothing.
     */
    String comparePriceText = "";
    String questionAnswerText = "";
    String questionAnswerUrl = "";
    String questionContent = "";
    String hotelTipText = "";
    String homeStayUrl = "";
    String priceCompareUrl = "";
    /**
     * 日历选择模式：1 入住，2 离店
     */
    private int calendarMode = 0;
    private final int maxStayDays = 28;
    /**
     * Set to 1, 2 or 3 by setBasicRoomCourse, resetBasicRoomCourse and courseFirstBasicRoomCourse
     * just before each basic-room request.
     */
    int roomBookMode = 0;
    private final int modeSingle = 1;
    private final int modeCourse = 2;
    private final int modeThree = 3;
    /**
     * Set through setIsGoComment; onBackStackEmpty clears it after using it once to find the basic
     * room of the sub room that was open.
     */
    private boolean isGoComment = false;
    /**
     * Used by the vendor section's intro link to open the vendor introduction H5 page built by the
     * holder.
     */
    private View.OnClickListener homeInnIntroClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_rujia_information");
            HotelUtils.goHotelH5Page(getActivity(), detailHolder.getHomeInnIntroUrl().toString());
        }
    };
    /**
     * Both encourage paths check and set this flag while holding encourageLock, so across those
     * paths at most one encourage toast is shown per fragment instance.
     */
    private Boolean encourageToastShown = false;
    /**
     * Lets inquiringHeader compute its tip text only on the first view creation; later creations
     * reuse roomTipText.
     */
    private boolean needRefreshTip = true;
    private String roomTipText = "";
    private Object encourageLock = new Object();
    /**
     * Registered on the application context in onCreate and unregistered in onDestroy; any
     * matching price change broadcast reloads the room list.
     */
    private BroadcastReceiver priceChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sendRoomListService();
        }
    };
    /**
     * Receives room taps from every room list holder and from the room adapter, so this is where
     * the page mode decides between booking and selection.
     */
    private RoomListHolder.SelectCallback roomSelectCallback = new RoomListHolder.SelectCallback() {
        @Override
        public void onRoomSelected(HotelRoomInfoViewModel room) {
            // Normal page: a tap goes straight to the booking flow. Order-modify page: the room is
            // only marked as selected and the list is redrawn, and booking happens from the finish
            // button.
            if (pageMode == 0) {
                onRoomBookClick(room);
            } else {
                detailHolder.setSelectedRoom(room);
                mainAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * The order matters: the room detail page opens first, then the tap is traced, then the order
     * task for that room is sent.
     */
    private RoomListHolder.SubCallback roomSubCallback = new RoomListHolder.SubCallback() {
        @Override
        public void onSubRoomSelected(HotelRoomInfoViewModel subRoom) {
            CtripActionLogUtil.logCode("c_subRoom_popview");
            openSubRoomDetail(subRoom);
            HotelLogUtil.traceHotelSubRoomInfoLog(subRoom);
            sendRoomOrderTask(subRoom);
        }
    };
    /**
     * Logs the product's jump URL and opens it as an H5 page.
     */
    private RecommendProductHolder.Callback recommendCallback = new RecommendProductHolder.Callback() {
        @Override
        public void onRecommendClick(RecommendProductDetailViewModel model) {
            LogUtil.d("HotelDetailFragment", "model.jumpUrl:" + model.jumpUrl);
            HotelUtils.goHotelH5Page(getActivity(), model.jumpUrl);
        }
    };
    /**
     * The Handlers below are created on the fragment's creating thread, and each task posted to
     * them is removed in onDestroyView.
     */
    Handler mainHandler = new Handler();
    /**
     * 闪过红包到期后清除并刷新房型
     */
    Runnable clearFireflyTask = new Runnable() {
        @Override
        public void run() {
            // Once the header is null, resetRoomSections stops adding it, starting with the
            // rebuild that sendRoomListService triggers next.
            fireflyTipHeader = null;
            HotelUtils.clearFireflyHotel();
            sendRoomListService();
        }
    };
    /**
     * fireflyShowTask is posted here by showFireflyStub after the red packet's remaining seconds,
     * and it shows the red packet only if the holder still exists.
     */
    Handler fireflyHandler = new Handler();
    Runnable fireflyShowTask = new Runnable() {
        @Override
        public void run() {
            if (fireflyHolder != null) {
                fireflyHolder.showRedPacket();
            }
        }
    };
    /**
     * Collapses the hotel title when scrolling starts, and on inn pages fades the title bar in as
     * the top image scrolls away.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A touch drag or a fling collapses an expanded hotel title; an idle state changes
            // nothing.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                    || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                if (occupyingTitleText != null && occupyingTitleText.isExpanded()) {
                    occupyingTitleText.toggle();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The fade is computed only while the first row is on screen on inn pages; once the
            // first row leaves, the last alpha stays as it is.
            if (firstVisibleItem == 0 && isShowHotelInnFeatureView() && view.getChildCount() != 0) {
                if (innTitleBarCover == null || innTitleText == null) {
                    /* 这里防止由于这两个控件为空引起crash */
                    return;
                }
                /* 获取innFeatureview的高度 */
                int imgHeight = DeviceInfoUtil.getPixelFromDip(244.0F);
                /* 获得标题栏的高度 */
                int topTitleHeight = innActionTitleBar.getHeight();
                // Example: with imgHeight 732 px and a 150 px title bar, an unscrolled 1000 px
                // first row has bottom 1000, so top = 1000 - 268 - 150 = 582 and alpha = 1 -
                // 582/582 = 0. After scrolling 291 px, top is 291 and alpha is 0.5. After 582 px,
                // alpha reaches 1.
                View topView = view.getChildAt(0);
                float top = topView.getBottom() - (topView.getHeight() - imgHeight) - topTitleHeight;
                float titleHeight = imgHeight - topTitleHeight;
                float alpha = 1 - top / titleHeight;
                innTitleBarCover.setAlpha(alpha);
                innTitleText.setAlpha(alpha);
                // Hands the inn title bar height to the list as its ceiling; onViewCreated starts
                // it at 0.
                listView.setCeiling(topTitleHeight);
            }
        }
    };
    /**
     * Given to the sub-room group and inn feature holders, which call it to ask for a full room
     * list rebuild.
     */
    private RoomRefreshCallback refreshCallback = new RoomRefreshCallback() {
        @Override
        public void onRoomRefresh() {
            if (mainAdapter != null) {
                refreshRoomList();
            }
        }
    };
    /**
     * Clicking the promotion section opens the floating promotion detail.
     */
    private View.OnClickListener promotionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_open_promotion");
            openPromotionDetail();
        }
    };
    /**
     * Used by the error section; it logs the retry and sends a fresh room list request, which
     * shows the loading section first.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_room_load_fail_retry");
            sendRoomListService();
        }
    };
    private ExtendServiceHolder.Callback extendServiceCallback = new ExtendServiceHolder.Callback() {
        @Override
        public void onServiceClick(DetailTagExtendServiceBasicInfoModel model) {
            // serviceType 2 sends the around-recommend request with the stored location,
            // serviceType 1 opens the parameter value as an H5 page, and any other type is
            // ignored.
            if (model.serviceType == 2) {
                gotoAroundRecommenedFragment(model, latitude, longitude);
            } else if (model.serviceType == 1) {
                HotelUtils.goHotelH5Page(getActivity(), model.serviceParaModel.paraValue);
            }
        }
    };
    /**
     * Response handler registered by getServerInterfaces when pageMode is 0.
     */
    private BaseServerInterface detailServerInterface = new HotelDetailFragment$39(this);
    /**
     * bookRoom registers this handler on the book request only in order-modify mode.
     */
    private BaseServerInterface bookServerInterface = new HotelDetailFragment$40(this);
    /**
     * Shared by sendRoomListService and sendRoomFilterService, and returned by getServerInterfaces
     * when pageMode is 1.
     */
    private BaseServerInterface roomListServerInterface = new HotelDetailFragment$41(this);
    /**
     * Handler for sendFireflyService.
     */
    private BaseServerInterface fireflyServerInterface = new HotelDetailFragment$42(this);
    /**
     * Handler for sendFireflyShowService, which runs when the red packet has been shown.
     */
    private BaseServerInterface fireflyShowServerInterface = new HotelDetailFragment$43(this);
    /**
     * Handler for sendDetailExtraService.
     */
    private BaseServerInterface detailExtraServerInterface = new HotelDetailFragment$47(this);
    /**
     * Handler for sendInlandExtraService, which is only sent for hotels that are not overseas.
     */
    private BaseServerInterface inlandExtraServerInterface = new HotelDetailFragment$48(this);
    /**
     * Initial row limits of the vendor list and the groupon list; the more sections toggle between
     * these values and Integer.MAX_VALUE.
     */
    private int vendorShowCount = 5;
    private int grouponShowCount = 2;
    /**
     * Handler for sendBasicRoomRequest, separate from the list and filter handler.
     */
    private BaseServerInterface basicRoomServerInterface = new HotelDetailFragment$57(this);
    /**
     * Posted 100 ms after each rebuild in refreshRoomList and refreshDataByRoomStyle to refresh
     * the list's pinned header.
     */
    private Runnable listRefreshTask = new Runnable() {
        @Override
        public void run() {
            listView.refreshPinnedHeader();
        }
    };
    /**
     * Carries listRefreshTask and jumpThirdTask.
     */
    private Handler listHandler = new Handler();
    /**
     * Carries the encourage toast and encourage request tasks scheduled by showEncourageUserToast.
     */
    private Handler encourageHandler = new Handler();

    /**
     * Static entry that calls the private expandBasicRoom on the given fragment.
     */
    static void access$4500(HotelDetailFragment fragment, int roomId) {
        fragment.expandBasicRoom(roomId);
    }

    /**
     * Static entry that calls the private sendTravelTimeRequest on the given fragment.
     */
    static void access$4600(HotelDetailFragment fragment, int type, HotelDetailHolder holder) {
        fragment.sendTravelTimeRequest(type, holder);
    }

    /**
     * Static entry that calls the private showJoinCtripEntrance on the given fragment.
     */
    static void access$4900(HotelDetailFragment fragment, HotelDetailHolder holder) {
        fragment.showJoinCtripEntrance(holder);
    }

    /**
     * Static entry that calls the private setExtendServices on the given fragment.
     */
    static void access$5600(HotelDetailFragment fragment, List<DetailTagExtendServiceBasicInfoModel> list) {
        fragment.setExtendServices(list);
    }

    /**
     * Static entry that returns the basic room whose own id matches, or null.
     */
    static HotelBasicRoomViewModel access$7500(HotelDetailFragment fragment, int roomId) {
        return fragment.getBasicRoomByRoomId(roomId);
    }

    /**
     * Static entry that selects the given basic room in the room adapter and redraws the list.
     */
    static void access$7700(HotelDetailFragment fragment, HotelBasicRoomViewModel basicRoom) {
        fragment.refreshBasicRoomAdapter(basicRoom);
    }

    /**
     * Puts the activity back as its own window callback, undoing the wrapper that
     * setWindowCallback installs from onViewCreated.
     */
    @Override
    public void onDetach() {
        getActivity().getWindow().setCallback(getActivity());
        super.onDetach();
    }

    /**
     * Wraps the activity's window callback so back keys and touches pass through this fragment
     * first; the super calls still hand every event on to the activity.
     */
    private void setWindowCallback() {
        getActivity().getWindow().setCallback(new WindowCallbackWrapper(getActivity()) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Any key event with the back key code, press or release, calls onHide on the
                // holder before normal dispatch continues.
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    detailHolder.onHide();
                }
                return super.dispatchKeyEvent(event);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Every touch on the window is offered to the inn basic info panel, together with
                // whether the list sits at its top edge.
                dispatchBasicInfoTouch(ev);
                return super.dispatchTouchEvent(ev);
            }
        });
    }

    /**
     * Does anything only for the inn variant of the basic info holder; on other pages the touch is
     * ignored.
     */
    private void dispatchBasicInfoTouch(MotionEvent ev) {
        if (mHotelDetailBasicInfoHolder != null && mHotelDetailBasicInfoHolder instanceof InnBasicInfoHolder
                && listView != null) {
            ((InnBasicInfoHolder) mHotelDetailBasicInfoHolder).dispatchTouch(ev, HotelUtils.isListViewAtTopEdge(listView));
        }
    }

    /**
     * Builds detailHolder and pageMode, logs the page entry, and registers the receiver and back
     * stack listener that onDestroy removes later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PageCode gets a default before super.onCreate and is replaced below from detailHolder
        // once a holder exists.
        CtripBaseApplication.getInstance().setCurrentActivity(getActivity());
        PageCode = "hotel_inland_detail";
        super.onCreate(savedInstanceState);

        imageLoader = ImageLoader.getInstance();

        // A URI on the activity means the page was opened from a link: a fresh bean is filled by
        // the link request, and that request becomes this fragment's exchange model and view data.
        Uri uri = HotelUrlHandler.getUriFormActivity(getActivity());
        if (uri != null) {
            HotelDetailCacheBean bean = new HotelDetailCacheBean();
            // 处理外部链接跳转来的酒店详情
            SenderResultModel result = HotelDetailSender.getInstance().sendGetHotelDetailFromUrl(bean, uri);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
            mViewData = bean;
            detailHolder = new DefaultDataHolder(bean);
        } else {
            // Without a URI the holder type follows mViewData. For any other data type
            // detailHolder stays null, and the null checks below skip the rest of the setup.
            if (mViewData instanceof HotelDetailCacheBean) {
                detailHolder = new DefaultDataHolder((HotelDetailCacheBean) mViewData);
            } else if (mViewData instanceof HotelOrderModifyCacheBean) {
                detailHolder = new OrderModifyDataHolder((HotelOrderModifyCacheBean) mViewData);
                detailHolder.initOrderModify();
                pageMode = 1;
                orderModifyHolder = new OrderModifyHolder();
            }
            // The firefly origin flag is read only on the non-URI path.
            if (mExtraData != null && "firefly".equals(mExtraData.getString("fromAction"))) {
                fromFirefly = true;
            }
        }

        // The holder's page code overrides the default code used for tracing.
        if (detailHolder != null) {
            PageCode = detailHolder.getPageCode().toString();
        }
        // Published in the Session under a fixed key and removed again in onDestroy.
        Session.getSessionInstance().putAttribute("active_hotel_detail_cache_bean", mViewData);
        if (CtripBaseApplication.getInstance().getResources() != null && detailHolder != null) {
            // The marketing key has the form
            // "hotel_detail_<region>_<hotelId>_main_<checkIn>_<checkOut>"; for example, an inland
            // hotel 42 gives "hotel_detail_inland_42_main_" followed by both dates.
            StringBuilder para = new StringBuilder("hotel_detail_");
            // Only a DefaultDataHolder whose data type is not 2 logs as inland; order-modify
            // holders always log as overseas here.
            if (detailHolder instanceof DefaultDataHolder
                    && detailHolder.getHotelBasicInfo().hotelDataType != 2) {
                para.append("inland_");
            } else {
                para.append("oversea_");
            }
            CtripActionLogUtil.logMarketing(para.append(detailHolder.getHotelId() + "_").append("main_")
                    .append(detailHolder.getCheckInDate() + "_").append(detailHolder.getCheckOutDate()).toString(), null);
            // The firefly holder, state flags, receiver and listener are set up only when a holder
            // exists.
            fireflyHolder = new FireflyHolder();
            initStateFlags(true);
            registerPriceChangeReceiver();
            registerBackStackListener();
        }
    }

    /**
     * With reset true, which only onCreate passes, the static RoomListHolder counters and currency
     * flags are cleared. onResume passes false and only re-derives the overseas flag and source
     * tag, which are static and so shared with any other page using RoomListHolder.
     */
    private void initStateFlags(boolean reset) {
        if (reset) {
            RoomListHolder.isRmbCurrency = true;
            RoomListHolder.showDayCount = false;
            detailHolder.setLoadState(false);
            RoomListHolder.roomFilterCount = 0;
            RoomListHolder.selectedRoomCount = 0;
        }
        // Order-modify holders report overseas themselves; default holders treat data type 2 as
        // overseas.
        if (detailHolder instanceof OrderModifyDataHolder) {
            RoomListHolder.isOverseas = detailHolder.isOverseas();
        } else {
            RoomListHolder.isOverseas = detailHolder.getHotelBasicInfo().hotelDataType == 2;
        }
        // Inn feature hotels tag room lists with TAG_SOURCE_FROM_INN_HOTEL; all other hotels clear
        // the tag.
        if (detailHolder.getFeatureHotelType() == HotelDetailCacheBean.FeatureHotelType.Inn) {
            RoomListHolder.sourceTag = TAG_SOURCE_FROM_INN_HOTEL;
        } else {
            RoomListHolder.sourceTag = "";
        }
    }

    /**
     * 跳转到酒店点评后回来的标记
     */
    public void setIsGoComment(boolean flag) {
        // onBackStackEmpty reads this flag once and clears it.
        isGoComment = flag;
    }

    /**
     * The listener is kept in a field so onDestroy can remove it from the same fragment manager.
     */
    private void registerBackStackListener() {
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // Runs on every back stack change but acts only when every pushed page (room
                // detail, filter, promotion) has been popped.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    onBackStackEmpty();
                }
            }
        };
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /**
     * Builds the dialog message: the joined-platform name in the small text style, then the go
     * text, the agent name with a comma and line break, and the wait text in the minor style.
     */
    private CharSequence bindJoinCtripEntrance(HotelRoomInfoViewModel room) {
        String joinName = HotelUtils.getStringFromId(R.string.hotel_ctrip_name);
        String bringingGo = HotelUtils.getStringFromId(R.string.hotel_bringing_go_string);
        String waiting = HotelUtils.getStringFromId(R.string.hotel_plz_waiting_string);
        String agentName = room.roomBasicInfo.agentName + ",\n";

        SpannableStringBuilder style = new SpannableStringBuilder();
        SpannableString title = new SpannableString(joinName);
        title.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_textAppearanceSmall), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(title);
        SpannableString message = new SpannableString(bringingGo + agentName + waiting);
        message.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_minorText), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(message);
        return style;
    }

    /**
     * 点击订房按钮
     */
    private void onRoomBookClick(HotelRoomInfoViewModel room) {
        // Logs a separate code for recommended rooms (recommendRoomIndex above 0) before tracing
        // the booking.
        if (room.recommendRoomIndex > 0) {
            CtripActionLogUtil.logCode("c_book_spec_room");
        } else {
            CtripActionLogUtil.logCode("c_book");
        }
        HotelLogUtil.traceHotelBook(detailHolder, room);
        if (room.roomBasicInfo.isVestRoom) {// 入驻酒店，先弹跳转对话框
            // Vest rooms continue only after the jump dialog's one-second JumpThirdTask, which
            // then calls onRoomSelected.
            showJumpThirdDialog(bindJoinCtripEntrance(room), room);
        } else {
            // The direct path sets the selection, then either checks the vendor and books, or
            // sends the order task and redirects to login.
            onRoomSelected(room);
        }
    }

    /**
     * Runs once the room detail pages have been popped. It reads the rooms that
     * openBasicRoomDetail and openSubRoomDetail put in the Session, plus the flags that the detail
     * page leaves behind.
     */
    private void onBackStackEmpty() {
        // removeAttribute returns and clears each value, so every return from a detail page is
        // handled only once.
        HotelBasicRoomViewModel openBasicRoom = (HotelBasicRoomViewModel) Session.getSessionInstance().removeAttribute("basic_room");
        HotelRoomInfoViewModel openSubRoom = (HotelRoomInfoViewModel) Session.getSessionInstance().removeAttribute("sub_room");
        // Returning from comments: a sub room that was open is mapped to the basic room that
        // contains it, so the basic-room handling below runs for it.
        if (isGoComment) {
            if (openSubRoom != null) {
                openBasicRoom = findBasicRoomById(openSubRoom.roomBasicInfo.roomID);
            }
            isGoComment = false;
        } else if (openSubRoom != null) {
            // 子房型详情页返回
            if (Session.getSessionInstance().hasAttribute("submit_sub_room")
                    && (Boolean) Session.getSessionInstance().removeAttribute("submit_sub_room")) {
                onRoomBookClick(openSubRoom);
            }
            // Returning here keeps a sub-room page from triggering the basic-room handling below.
            return;
        }
        // 基础房型详情页返回
        if (openBasicRoom != null && Session.getSessionInstance().hasAttribute("open_sub_room")) {
            if ((Boolean) Session.getSessionInstance().removeAttribute("open_sub_room")) {
                refreshBasicRoomAdapter(openBasicRoom);
            } else {
                setBasicRoomCourse(openBasicRoom);
            }
        }
    }

    /**
     * Marks the basic room as selected in the room adapter and redraws the whole list.
     */
    private void refreshBasicRoomAdapter(HotelBasicRoomViewModel basicRoom) {
        roomListAdapter.selectBasicRoom(basicRoom);
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to mode 1 for this basic room, clears the selected room filters and sends the
     * basic-room request.
     */
    private void setBasicRoomCourse(HotelBasicRoomViewModel basicRoom) {
        roomId = basicRoom.roomBasicInfo.roomID;
        roomBookMode = 1;
        refreshRoomRequestTag();
        sendBasicRoomRequest();
    }

    /**
     * Listens on the application context for the order price change action.
     */
    private void registerPriceChangeReceiver() {
        IntentFilter filter = new IntentFilter("hotelorder.pricechange.broadcast");
        CtripBaseApplication.getInstance().registerReceiver(priceChangeReceiver, filter);
    }

    /**
     * unregisterReceiver throws when the receiver was never registered, which happens when
     * onCreate had no holder; the exception is swallowed so onDestroy can finish.
     */
    private void unregisterPriceChangeReceiver() {
        try {
            CtripBaseApplication.getInstance().unregisterReceiver(priceChangeReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Only detail cache beans carry the order task; order-modify beans skip it.
     */
    private void sendRoomOrderTask(HotelRoomInfoViewModel subRoom) {
        if (detailHolder.getCacheBean() instanceof HotelDetailCacheBean) {
            new HotelDetailOrderTask((HotelDetailCacheBean) detailHolder.getCacheBean(), subRoom).send(this);
        }
    }

    /**
     * Marks the holder's page state as 1 before inflating the detail layout; this dereferences
     * detailHolder, so onCreate must have produced one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailHolder.setPageState(1);
        return inflater.inflate(R.layout.hotel_fragment_detail_layout, container, false);
    }

    /**
     * 刷新头部酒店名称
     */
    final void refreshHotelTitle() {
        // Order-modify pages keep their own header and never show the hotel name title.
        if (pageMode == 1) {
            return;
        }
        // The cast assumes a detail cache bean, which holds for pageMode 0.
        HotelDetailCacheBean bean = (HotelDetailCacheBean) detailHolder.getCacheBean();
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder("");
        String hotelTitle = bean.hotelBasicInfoModel.hotelName;
        // The short star label depends on the data type, the license-star flag and the star enum
        // value.
        String starStr = HotelUtils.getHotelShowStarShort(bean.hotelDataType, bean.hotelActiveInfoModel.isLicenseStar,
                bean.hotelActiveInfoModel.starEType.getValue());
        SpannableString realName = new SpannableString(hotelTitle);
        SpannableString starWrapper = new SpannableString(starStr);
        // The star part is drawn at 80% size after the hotel name and a space.
        starWrapper.setSpan(new RelativeSizeSpan(0.8f), 0, starWrapper.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        starWrapper.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, starWrapper.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleBuilder.append(realName).append(" ").append(starWrapper);

        // Inn pages write the title into the inn bar; other pages fill both normal bars.
        if (isShowHotelInnFeatureView() && innTitleText != null) {
            /* 入住酒店title bar */
            innTitleText.setText(titleBuilder);
        } else {
            /* 非入住酒店title bar */
            displayTitleText = (SwitchableTextView) occupyingTitleBar.findViewById(R.id.mHotelTitle);
            // Both text views are looked up again on each call, which also sets the field that
            // scrollListener reads.
            occupyingTitleText = (SwitchableTextView) displayTitleBar.findViewById(R.id.mHotelTitle);

            // Non-blank text means the title was already set, so later refreshes leave it
            // unchanged.
            if (occupyingTitleText.getText().toString().trim().length() > 0) {
                return;
            }
            displayTitleText.setText(titleBuilder);
            occupyingTitleText.setText(titleBuilder);
        }
    }

    /**
     * Creates the red packet tip section from the holder's description and schedules its removal
     * after the remaining time.
     */
    final void showFireflyTip() {
        final HotelFireflyRedPacketDescriptionModel description = detailHolder.getFireflyDescription();
        // A missing description or an empty tag description leaves no tip section.
        if (description == null || StringUtil.emptyOrNull(description.roomTagDetailModel.tagDescription)) {
            return;
        }
        // The section is built here but not added; resetRoomSections puts it at the top of each
        // rebuild while the field is set.
        fireflyTipHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("Test") {
            @Override
            public View createContentView() {
                View view = View.inflate(getActivity(), R.layout.hotel_detail_firefly_tip_layout, null);
                HotelTagsView tagsView = (HotelTagsView) view.findViewById(R.id.firefly_tip);
                TextView tipText = (TextView) view.findViewById(R.id.firefly_desc);
                tipText.setText(description.roomTagDetailModel.tagDescription);
                HotelTagDetailModel tagModel = description.roomTagDetailModel;
                // The market tag is looked up from the tag info with an empty key and a fresh
                // PriceType; a null result shows an empty tag row.
                HotelTagViewModel market = HotelCacheableDB.instance().getMarketTag(
                        tagModel.roomTagInfoModel, "",
                        new PriceType());
                List<HotelTagViewModel> list = new ArrayList<>();
                if (market != null) {
                    list.add(market);
                }
                new MarketTagHolder().setTags(tagsView, list);
                view.setTag("header");
                return view;
            }

            @Override
            public View createFooterView() {
                return null;
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                if (header.contentView == null) {
                }
            }
        }, false);
        // remainTime is in seconds, so 90 schedules clearFireflyTask after 90000 ms; onDestroyView
        // removes it if the view goes first.
        mainHandler.postDelayed(clearFireflyTask, description.remainTime * 1000L);
    }

    /**
     * Sets up the floating red packet once the firefly list is known and schedules it to appear
     * later.
     */
    final void showFireflyStub() {
        View view = getView();
        if (view != null) {
            List<FireflyInfo> list = detailHolder.getFireflyList();
            // A null list means no answer has arrived yet, so nothing is traced; an empty list is
            // traced as a miss.
            if (list == null) {
                return;
            }
            if (list.size() == 0) {
                HotelLogUtil.traceHotelFireflyGet(false);
                return;
            }
            HotelLogUtil.traceHotelFireflyGet(true);
            ViewStub stub = (ViewStub) view.findViewById(R.id.hotel_detail_firefly_stub);
            // After the first inflate the stub is replaced in the layout, so later calls normally
            // find no stub and set nothing up again.
            if (stub != null) {
                stub.inflate();
                ViewGroup container = (ViewGroup) view.findViewById(R.id.container);
                // Only the first firefly entry is used.
                final FireflyInfo info = list.get(0);
                fireflyHolder.setContainer(container);
                fireflyHolder.setDetailHolder(detailHolder);
                fireflyHolder.attach(this, listView);
                fireflyHolder.setImageLoader(imageLoader);
                fireflyHolder.setFireflyInfo(info);
                fireflyHolder.setCallback(new FireflyHolder.Callback() {
                    @Override
                    public void onFireflyShown() {
                        HotelLogUtil.traceHotelFireflyShow(detailHolder.getHotelBasicInfo().hotelID, info);
                        // Once the red packet is shown, the show request tells the server about
                        // it.
                        sendFireflyShowService();
                    }
                });
                // A remaining time of 0 or less means the red packet is never scheduled to show.
                if (info.redPacketInfo.remainTime > 0L) {
                    fireflyHandler.postDelayed(fireflyShowTask, info.redPacketInfo.remainTime * 1000L);
                }
            }
        }
    }

    /**
     * 是否是入住酒店页面
     */
    public boolean isShowHotelInnFeatureView() {
        return detailHolder.isInn();
    }

    /**
     * Chooses the title bar for the page type, attaches TitleBarHolder, and in order-modify mode
     * swaps the title area for the order modify header.
     */
    private void bindTitleViews(View view) {
        innActionTitleBar = view.findViewById(R.id.mInnActionTitle);
        innTitleText = (SwitchableTextView) innActionTitleBar.findViewById(R.id.mHotelTitle);
        innTitleBarCover = innActionTitleBar.findViewById(R.id.hotel_inn_title_bar_cover);

        actionTitleBar = view.findViewById(R.id.mActionTitle);
        displayTitleBar = view.findViewById(R.id.mDisplayTitle);
        occupyingTitleBar = view.findViewById(R.id.mOccupyingTitle);
        View titleBarView;
        // Inn pages show only the inn bar; the other three bars are hidden.
        if (isShowHotelInnFeatureView()) {
            innActionTitleBar.setVisibility(View.VISIBLE);
            innTitleText.setVisibility(View.VISIBLE);
            actionTitleBar.setVisibility(View.GONE);
            displayTitleBar.setVisibility(View.GONE);
            occupyingTitleBar.setVisibility(View.GONE);
            titleBarView = innActionTitleBar;
        } else {
            innActionTitleBar.setVisibility(View.GONE);
            titleBarView = actionTitleBar;
        }

        // The holder is built here, and onViewCreated sets its callback afterwards.
        mHotelDetailTitleBarHolder = new TitleBarHolder();
        mHotelDetailTitleBarHolder.setView(titleBarView);
        mHotelDetailTitleBarHolder.setPageCode(PageCode);
        mHotelDetailTitleBarHolder.fromFirefly = fromFirefly;

        // On the normal page the finish button is hidden and the occupying bar is disabled.
        if (pageMode == 0) {
            titleBarView.findViewById(R.id.finish).setVisibility(View.GONE);
            occupyingTitleBar.setEnabled(false);
            displayTitleBar.setClickable(true);
        } else if (pageMode == 1) {
            orderModifyHolder.setCallback(this);
            displayTitleBar.setVisibility(View.GONE);
            titleBarView.setVisibility(View.GONE);
            orderModifyHolder.setHeaderView(occupyingTitleBar);
            orderModifyHolder.bindData(detailHolder);
            occupyingTitleBar.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRoomBookClick(detailHolder.getSelectedRoom());
                }
            });
        }
    }

    /**
     * Creates the inn or normal basic info panel, attaches it to the list, and returns the
     * inflated view so it can be added as the list header.
     */
    private View createBasicInfoHolder() {
        View containView;
        if (isShowHotelInnFeatureView()) {
            mHotelDetailBasicInfoHolder = new InnBasicInfoHolder();
            containView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_view_hotel_inn_detail_basic_info, listView, false);
        } else {
            mHotelDetailBasicInfoHolder = new BasicInfoPanelHolder();
            containView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_view_hotel_detail_basic_info, listView, false);
        }
        // The fragment acts as callback, and the panel keeps a reference to the list.
        mHotelDetailBasicInfoHolder.setCallback(this);
        mHotelDetailBasicInfoHolder.setView(containView);
        mHotelDetailBasicInfoHolder.setParentList(listView);
        return containView;
    }

    /**
     * Inn pages only: builds the nearby POI holder and fills it from the detail bean at once.
     */
    private void initInnNearbyHolder() {
        if (isShowHotelInnFeatureView()) {
            innNearbyPoiHolder = new InnNearbyPoiHolder();
            ViewGroup container = (ViewGroup) View.inflate(getActivity(),
                    R.layout.hotel_view_inn_detail_nearby_pois_layout, null);
            innNearbyPoiHolder.setView(container);
            innNearbyPoiHolder.setCallback(this);
            updateHotelInnNearbyPoiHolder();
        }
    }

    /**
     * Re-fills the nearby data from the detail bean, but only on inn pages after the holder
     * exists.
     */
    public void updateHotelInnNearbyPoiHolder() {
        if (isShowHotelInnFeatureView() && innNearbyPoiHolder != null) {
            innNearbyPoiHolder.refreshData((HotelDetailCacheBean) detailHolder.getCacheBean());
        }
    }

    /**
     * The section's content view comes from the nearby holder, so initInnNearbyHolder must run
     * first, as it does in onViewCreated.
     */
    private void createInnNearbyHeader() {
        if (isShowHotelInnFeatureView()) {
            innNearbyHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("Test") {
                @Override
                public View createContentView() {
                    View view = innNearbyPoiHolder.createView();
                    view.setTag("header");
                    return view;
                }

                @Override
                public View createFooterView() {
                    return null;
                }
            }, false);
        }
    }

    /**
     * Inn pages only: builds the facility holder and fills it from the detail bean at once.
     */
    private void initInnFacilityHolder() {
        if (isShowHotelInnFeatureView()) {
            innFacilityHolder = new InnFacilityHolder();
            ViewGroup container = (ViewGroup) View.inflate(getActivity(),
                    R.layout.hotel_view_inn_detail_facility_info_layout, null);
            innFacilityHolder.setView(container);
            innFacilityHolder.setCallback(this);
            refreshInnFacilityInfo();
        }
    }

    /**
     * Safe to call at any time: it does nothing until the inn facility holder exists.
     */
    final void refreshInnFacilityInfo() {
        if (isShowHotelInnFeatureView() && innFacilityHolder != null) {
            innFacilityHolder.refreshData((HotelDetailCacheBean) detailHolder.getCacheBean());
        }
    }

    /**
     * The section's content comes from the facility holder, so initInnFacilityHolder must run
     * before the view is first created.
     */
    private void createInnFacilityHeader() {
        if (isShowHotelInnFeatureView()) {
            innFacilityHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("Test") {
                @Override
                public View createContentView() {
                    View view = innFacilityHolder.createView();
                    view.setTag("header");
                    return view;
                }

                @Override
                public View createFooterView() {
                    return null;
                }
            }, false);
        }
    }

    /**
     * Adds the facility section only on inn pages once it exists; each rebuild calls this again
     * because the adapter is cleared.
     */
    private void addInnFacilityHeader() {
        if (isShowHotelInnFeatureView() && innFacilityHeader != null) {
            mainAdapter.addSection(innFacilityHeader);
        }
    }

    /**
     * Adds the nearby section only on inn pages once it exists.
     */
    private void addInnNearbyHeader() {
        if (isShowHotelInnFeatureView() && innNearbyHeader != null) {
            mainAdapter.addSection(innNearbyHeader);
        }
    }

    /**
     * Lets the inn top feature holder add its own sections to the main adapter.
     */
    private void addInnTopFeatureHolder() {
        if (innTopFeatureHolder != null && isShowHotelInnFeatureView()) {
            innTopFeatureHolder.attachTo(mainAdapter);
        }
    }

    /**
     * Lets the inn bottom feature holder add its own sections to the main adapter.
     */
    private void addInnBottomFeatureHolder() {
        if (innBottomFeatureHolder != null && isShowHotelInnFeatureView()) {
            innBottomFeatureHolder.attachTo(mainAdapter);
        }
    }

    /**
     * Order matters here: the window callback and list come first, then the title bars and
     * holders, then the initial sections, and finally the room adapter, which needs both the list
     * and mainAdapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWindowCallback();
        listView = (PinnedHeaderCtripBottomRefreshListView) view.findViewById(R.id.mListView);
        // Lets focusable views inside list rows take focus.
        listView.setItemsCanFocus(true);
        listView.hideDefaultFooterView();
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(this);

        bindTitleViews(view);

        // The basic info view becomes the list header only in pageMode 0.
        View titleContentView = createBasicInfoHolder();
        policyHolder = new PolicyHolder();
        ViewGroup container = (ViewGroup) View.inflate(getActivity(), R.layout.hotel_view_hotel_detail_policy_layout, null);
        policyHolder.setView(container);
        // Policy data is set now and again on every addDetailSections pass.
        policyHolder.setData(detailHolder.getPolicyInfo());
        initInnFacilityHolder();
        initInnNearbyHolder();

        // Order-modify mode replaces the basic info header with a text header showing the order
        // title.
        if (pageMode == 0) {
            listView.addHeaderView(titleContentView);
            // This static flag is shared with every RoomListHolder and follows the most recently
            // created detail view.
            RoomListHolder.isOrderModify = false;
        } else if (pageMode == 1) {
            TextView textView = (TextView) View.inflate(getActivity(), R.layout.hotel_view_order_modify_header_layout, null);
            textView.setText(detailHolder.getOrderTitle());
            listView.addHeaderView(textView);
            RoomListHolder.isOrderModify = true;
        }

        listView.setAdapter(mainAdapter);
        // The ceiling starts at 0; on inn pages scrollListener raises it to the inn title bar
        // height.
        listView.setCeiling(0);

        recommendProductHolder.setImageLoader(imageLoader);
        recommendProductHolder.setCallback(recommendCallback);

        // The headers must exist before they are added below.
        createRoomHeaders();

        // The page starts with the room header and the loading section, then the recommend,
        // facility, policy and nearby sections, until room data triggers a rebuild.
        mainAdapter.addSection(roomHeader);
        mainAdapter.addSection(inquiringHeader);
        addRecommendHeaders();
        addInnFacilityHeader();
        mainAdapter.addSection(policyHeader);
        addInnNearbyHeader();

        mHotelDetailBasicInfoHolder.setImageLoader(imageLoader);
        // The basic info and hotel title are filled only once the holder says the title data is
        // visible.
        if (detailHolder.isTitleVisible()) {
            mHotelDetailBasicInfoHolder.refreshBasicInfo((HotelDetailCacheBean) detailHolder.getCacheBean());
            refreshHotelTitle();
        }
        mHotelDetailTitleBarHolder.setCallback(this);
        policyHolder.setCallback(this);
        mainAdapter.notifyDataSetChanged();
        // Must follow setAdapter, since the room adapter is built with mainAdapter and listView.
        createRoomListAdapter();
        // Entries from the list or map pages request rooms at once; other entries send no room
        // request here.
        if (isFromListActivity()) {
            sendRoomListService();
        }
        initEncourageDrag(view);
    }

    /**
     * Uses a cached red packet for the master hotel if there is one; otherwise it asks the server,
     * but only for logged-in users.
     */
    final void sendFireflyInfoIfNeeded() {
        if (detailHolder instanceof DefaultDataHolder && detailHolder.getHotelBasicInfo() != null) {
            FireflyRedPacketInfo info = HotelUtils.getFireflyHotel(String.valueOf(detailHolder.getHotelBasicInfo().masterHotelID));
            if (info == null && HotelUtils.isLogin()) {
                sendFireflyService();
            } else if (info != null) {
                detailHolder.setFirefly(info);
            }
        }
    }

    /**
     * Uses the same AB test check as createSubRoomGroupHolders, so the sections added here match
     * the holders created there.
     */
    private void addRecommendHeaders() {
        String abTest = HotelBusinessUtils.getHotelABTestResultString(SubRoomGroupHolder.AB_TEST_KEY);
        if (!isShowHotelInnFeatureView() && abTest.equals("")) {
            if (leftGroupHolder != null) {
                mainAdapter.addSection(leftGroupHolder.buildHeader());
            }
            if (rightGroupHolder != null) {
                mainAdapter.addSection(rightGroupHolder.buildHeader());
            }
        } else {
            mainAdapter.addSection(extendServiceHeader);
        }
    }

    /**
     * Binds the draggable encourage banner; inn pages and a failing AB version check leave it
     * locked.
     */
    private void initEncourageDrag(View rootView) {
        encourageDragLayout = (DraggableLayout) rootView.findViewById(R.id.user_encourage_detail_drag);
        /* 入住酒店不能拖拽 */
        if (isShowHotelInnFeatureView()) {
            // Inn pages return before the banner text and icon are bound.
            encourageDragLayout.setDraggable(false);
            return;
        }
        if (encourageDragLayout != null) {
            encourageText = (TextView) encourageDragLayout.findViewById(R.id.user_encourage_detail_text);
            encourageIcon = (ImageView) encourageDragLayout.findViewById(R.id.user_encourage_detail_icon);
            // The banner becomes draggable with a remote icon only when the AB version check
            // matches.
            if ("".equals(HotelEncourageUserHolder.getABTestResult(detailHolder.isOverseas() ? "" : "").expVersion)) {
                encourageDragLayout.setDraggable(true);
                HotelUtils.showDynamicImageView(encourageIcon, "http://images.example/h5/hotel/server/hotel_loaded_logo2.png",
                        R.drawable.hotel_loaded_logo);
                // Each pull progress event paints the banner red and fills it with the encourage
                // text for the loaded detail page, the region and the city.
                encourageDragLayout.setOnPullStateListener(new PullHelper.PullStateListener() {
                    @Override
                    public void onPullProgress(int progress) {
                        encourageDragLayout.setBackgroundColor(getResources().getColor(R.color.hotel_status_text_color_red));
                        encourageDragLayout.setDraggable(true);
                        if (encourageText != null) {
                            int page = HotelEncourageUserHolder.HotelUserEncouragePage.Detail.getValue();
                            int loadState = HotelEncourageUserHolder.HotelUserEncourageLoad.Loaded.getValue();
                            int countryCode = detailHolder.isOverseas() ? HotelEncourageUserHolder.HotelUserEncourageCountry.Oversea.getValue() :
                                    HotelEncourageUserHolder.HotelUserEncourageCountry.Domestic.getValue();
                            String text = HotelEncourageUserHolder.buildEncourageText(page, loadState, countryCode, detailHolder.getCityId());
                            if (!TextUtils.isEmpty(text)) {
                                encourageText.setText(text);
                            }
                        }
                    }

                    @Override
                    public void onPullRelease(boolean isFold, int progress) {
                    }

                    @Override
                    public void onPullSettle(boolean isFold, int progress) {
                    }

                    @Override
                    public void onPullScroll(int scrollValue, int progress) {
                    }
                });
            } else {
                encourageDragLayout.setDraggable(false);
            }
        }
    }

    /**
     * Builds every fixed section of the page once. Their views are bound lazily through each
     * ItemViewCallback, so data read in the bind methods is taken at bind time, not here.
     */
    private void createRoomHeaders() {
        // 房型标题
        roomHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("") {
            @Override
            protected View createHeaderView() {
                int layoutId;
                // Order-modify pages use layout a; all other pages use layout b.
                if (pageMode != 1) {
                    layoutId = R.layout.hotel_view_detail_room_header_b;
                } else {
                    layoutId = R.layout.hotel_view_detail_room_header_a;
                }
                return getActivity().getLayoutInflater().inflate(layoutId, listView, false);
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                // The header view and the footer view each get their own RoomHeaderHolder, bound
                // with the same page data.
                View headerView = section.contentView;
                if (headerView == null) return;
                // The holder learns whether the hotel is overseas and whether the check-in count
                // control applies for the current room count text.
                RoomHeaderHolder holder = new RoomHeaderHolder();
                holder.setOverseas(detailHolder.isOverseas());
                holder.setCheckinNumCexp(HotelBusinessUtils.getIsOverseasHotelCheckinNumCEXP(detailHolder.isOverseas(),
                        detailHolder.getRoomCountText()));
                holder.setCallback(HotelDetailFragment.this);
                holder.bindView(headerView, pageMode == 1);
                headerView.setTag(holder);
                bindRoomHeader(holder);
            }

            @Override
            public void bindFooter(HotelDetailHeader section) {
                // The footer repeats the header binding, so both copies of the room header keep
                // their buttons working.
                View footer = section.footerView;
                if (footer == null) return;
                RoomHeaderHolder holder = new RoomHeaderHolder();
                holder.setOverseas(detailHolder.isOverseas());
                holder.setCheckinNumCexp(HotelBusinessUtils.getIsOverseasHotelCheckinNumCEXP(detailHolder.isOverseas(),
                        detailHolder.getRoomCountText()));
                holder.setCallback(HotelDetailFragment.this);
                holder.bindView(footer, pageMode == 1);
                footer.setTag(holder);
                bindRoomHeader(holder);
            }

        }, true);

        // Clicking either the whole section or its button opens the price compare URL.
        priceCompareHeader =
                HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("Test") {
                    @Override
                    public View createContentView() {
                        View view = View.inflate(getActivity(), R.layout.hotel_view_hotel_detail_price_compare_header, null);
                        view.setTag("header");
                        return view;
                    }

                    @Override
                    public View createFooterView() {
                        return null;
                    }

                    @Override
                    public void bindView(HotelDetailHeader section) {
                        View view = header.contentView;
                        if (view == null) {
                            return;
                        }
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPriceCompare();
                            }
                        });
                        view.findViewById(R.id.compare_price_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPriceCompare();
                            }
                        });
                        TextView comparePrice = (TextView) view.findViewById(R.id.compare_price_tv);
                        // An empty comparePriceText falls back to a fixed prompt; otherwise the
                        // text gets two leading spaces.
                        comparePrice.setText(StringUtil.emptyOrNull(comparePriceText)
                                ? "  \u6bd4\u8f83\u5404\u5bb6\u7f51\u7ad9\u7684\u4ef7\u683c" : "  " + comparePriceText);
                    }

                    @Override
                    public void bindFooter(HotelDetailHeader section) {
                    }
                }, false);
        // Date changes in applyDateChange set this again.
        priceCompareHeader.collapsible = false;

        createInnFacilityHeader();

        // The section view comes from policyHolder, which onViewCreated creates before
        // createRoomHeaders runs.
        policyHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("Test") {
            @Override
            public View createContentView() {
                View view = policyHolder.createView();
                view.setTag("header");
                return view;
            }

            @Override
            public View createFooterView() {
                return null;
            }
        }, false);
        createInnNearbyHeader();
        // 问与答
        questionHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("Test") {
            private void openQuestionAnswer() {
                CtripActionLogUtil.logCode("c_hotel_answer");
                openQuestionAnswerUrl();
            }

            private void bindQuestionAnswer(View view) {
                TextView text = (TextView) view.findViewById(R.id.hotel_detail_question_answer);
                text.setText(StringUtil.emptyOrNull(questionAnswerText) ? "" : "  " + questionAnswerText);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openQuestionAnswer();
                    }
                });
            }

            private void bindQuestionAnswerContent(View view) {
                TextView text = (TextView) view.findViewById(R.id.hotel_detail_question_answer);
                text.setText(StringUtil.emptyOrNull(questionAnswerText) ? "" : "  " + questionAnswerText);
                TextView content = (TextView) view.findViewById(R.id.hotel_detail_question_answer_content);
                // The content line is written only when questionContent is not empty; otherwise
                // the layout text stays.
                if (!StringUtil.emptyOrNull(questionContent)) {
                    content.setText("" + questionContent + "");
                }
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openQuestionAnswer();
                    }
                });
            }

            @Override
            public View createContentView() {
                View view;
                if (detailHolder.isInn()) {
                    view = View.inflate(getActivity(), R.layout.hotel_detail_inn_question_answer_layoyut, null);
                } else {
                    view = View.inflate(getActivity(), R.layout.hotel_detail_question_answer_layoyut, null);
                }
                view.setTag("header");
                return view;
            }

            @Override
            public View createFooterView() {
                return null;
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                View view = header.contentView;
                if (view == null) {
                    return;
                }
                if (detailHolder.isInn()) {
                    bindQuestionAnswerContent(view);
                } else {
                    bindQuestionAnswer(view);
                }
            }
        }, false);
        questionHeader.collapsible = false;// 使问与答模块不能够合并
        // The home stay section and the sub-room group holders are created here, before the room
        // list sections.
        createHomeStayHeader();
        createSubRoomGroupHolders();
        vendorRoomListHolder.setShowRoomImage(true);
        vendorRoomListHolder.setImageLoader(imageLoader);
        // Loading section; its encourage tip text is built only on the first view creation while
        // the AB version check matches, then reused.
        inquiringHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("") {
            @Override
            public View createContentView() {
                View view = View.inflate(getActivity(), R.layout.hotel_oversea_room_list_inquiring_layout, null);
                TextView inquireText = (TextView) view.findViewById(R.id.hotel_room_list_inquire_text);
                CtripABTestingManager.CtripABTestResultModel result = HotelEncourageUserHolder.getABTestResult(detailHolder.isOverseas()
                        ? "" : "");
                if (needRefreshTip && "".equals(result.expVersion)) {
                    roomTipText = HotelEncourageUserHolder.buildEncourageText(HotelEncourageUserHolder.HotelUserEncouragePage.Detail.getValue(),
                            HotelEncourageUserHolder.HotelUserEncourageLoad.Loading.getValue(),
                            detailHolder.isOverseas()
                                    ? HotelEncourageUserHolder.HotelUserEncourageCountry.Oversea.getValue()
                                    : HotelEncourageUserHolder.HotelUserEncourageCountry.Domestic.getValue(),
                            detailHolder.getCityId());
                    needRefreshTip = false;
                }
                // With no tip text the layout's own text is kept.
                if (inquireText != null && !TextUtils.isEmpty(roomTipText)) {
                    inquireText.setText(roomTipText);
                }
                view.setTag("header");
                return view;
            }

            @Override
            public View createFooterView() {
                return null;
            }
        }, false);
        // Explains an empty or filtered room result. In the bind method, size is the number of
        // selected detail filters and roomCount the number of basic rooms.
        noResultHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("noresult") {
            @Override
            public View createHeaderView() {
                View view = View.inflate(getActivity(), R.layout.hotel_detail_filter_room_noresult, null);
                view.setTag("header");
                return view;
            }

            @Override
            public View createFooterView() {
                return null;
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                TextView textView = (TextView) section.contentView.findViewById(R.id.nodata_text);
                // Outside basic-room style the section gets a solid white background.
                if (!detailHolder.isBasicRoomStyle()) {
                    section.contentView.setBackgroundColor(-1);
                }
                FilterLayout filterLayout = (FilterLayout) section.contentView.findViewById(R.id.room_filter_noresult);
                int size = detailHolder.getRoomFilterRoot().getSelectedLeafNodesForDetailFilters().size();
                int roomCount = detailHolder.getBasicRoomCount();
                // No filters and no rooms: a fixed text is shown and the chips are hidden. Filters
                // and no rooms: a no-result text with an icon plus the removable chips. Filters
                // and rooms, for example 2 filters and 5 rooms: a label plus the chips. No filters
                // with rooms matches no branch and leaves the view as it was.
                if (size == 0 && roomCount == 0) {
                    textView.setText("\u6ca1\u6709\u627e\u5230\u7b26\u5408\u6761\u4ef6\u7684\u623f\u578b\u4fe1\u606f\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u9152\u5e97\u8fdb\u884c\u9884\u8ba2\u6216\u8005\u4fee\u6539\u65e5\u671f\u95f4\u6570\u91cd\u65b0\u67e5\u8be2");
                    textView.setCompoundDrawables(null, null, null, null);
                    filterLayout.setVisibility(View.GONE);
                } else if (roomCount == 0 && size > 0) {
                    textView.setText(R.string.hotel_detail_filter_room_noresult);
                    Drawable drawable = getResources().getDrawable(R.drawable.hotel_detail_filter_smalicon);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    filterLayout.setVisibility(View.VISIBLE);
                    bindSelectedFilters(filterLayout);
                } else if (roomCount > 0 && size > 0) {
                    textView.setText("\u60a8\u7b5b\u9009\u7684\u6761\u4ef6\uff1a");
                    textView.setCompoundDrawables(null, null, null, null);
                    filterLayout.setVisibility(View.VISIBLE);
                    bindSelectedFilters(filterLayout);
                }
            }
        }, false);
        // Room failure section; its bind method wires the retry button each time.
        errorHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("error") {
            @Override
            protected View createHeaderView() {
                return View.inflate(getActivity(), R.layout.hotel_oversea_room_list_failed_layout, null);
            }

            @Override
            public View createFooterView() {
                return null;
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                section.contentView.findViewById(R.id.hotel_detail_room_list_retry)
                        .setOnClickListener(retryClickListener);
            }
        }, false);
        // The title comes from the holder's recommend title; a fallback is used when that is
        // empty.
        recommendProductHeader = new HotelDetailHeader.Builder().setAdapter(recommendProductHolder).setShowTitle(true).setExpanded(true)
                .setCallback(new HotelDetailHeader.ItemViewCallback("recommend_product") {
                    @Override
                    protected View createHeaderView() {
                        return View.inflate(getActivity(), R.layout.hotel_detail_view_recommed_product_header, null);
                    }

                    @Override
                    public View createFooterView() {
                        return null;
                    }

                    @Override
                    public void bindView(HotelDetailHeader section) {
                        TextView titleView = (TextView) section.contentView.findViewById(R.id.group_title);
                        if (titleView != null) {
                            String title = detailHolder.getRecommendTitle();
                            if (StringUtil.emptyOrNull(title)) {
                                if (recommendProductHolder.hasProducts()) {
                                    title = "";
                                } else {
                                    title = "";
                                }
                            }
                            titleView.setText(title);
                        }
                        // Clearing the click listener keeps the title row from reacting to taps.
                        section.contentView.setOnClickListener(null);
                    }
                }).build();
        // Shows only the first line of the promotion text and opens the full text on click.
        promotionHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("promotion") {
            @Override
            public View createContentView() {
                return View.inflate(getActivity(), R.layout.hotel_view_detail_promotion_layout, null);
            }

            @Override
            public View createFooterView() {
                return null;
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                section.contentView.setOnClickListener(promotionClickListener);
                TextView infoView = (TextView) section.contentView.findViewById(R.id.promotion_detail_info);
                String promotion = detailHolder.getPromotionInfo().toString();
                // 只显示第一行
                int lineEnd = promotion.indexOf("\r");
                int newLine = promotion.indexOf("\n");
                // The end index is the later of the CR and LF positions. For "A\nB" CR is -1 and
                // LF is 1, so "A" is shown. With neither character both are -1, the end stays -1,
                // and the whole text is shown.
                if (lineEnd <= newLine) {
                    lineEnd = newLine;
                }
                infoView.setText(lineEnd > 0 ? promotion.substring(0, lineEnd) : promotion);
            }
        }, false);
        // Shown instead of any room list for GHI hotels; its bind method clears the click
        // listener.
        ghiTipHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("") {
            @Override
            protected View createHeaderView() {
                return View.inflate(getActivity(), R.layout.hotel_view_detail_ghi_tip, null);
            }

            @Override
            public View createFooterView() {
                return null;
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                section.contentView.setOnClickListener(null);
            }
        }, false);
        // Overseas price note. Tax type 2 shows an empty tip. Type 4 fills the format's %d with
        // the night count when showDayCount is set, for example 3 for a three-night stay, or with
        // 1 otherwise.
        roomTipBarHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("roomtipbar") {
            @Override
            public View createContentView() {
                return View.inflate(getActivity(), R.layout.hotel_view_detail_room_price_tipbar_layout, null);
            }

            @Override
            public View createFooterView() {
                return null;
            }

            @Override
            public void bindView(HotelDetailHeader section) {
                section.contentView.setOnClickListener(null);
                TextView tipView = (TextView) section.contentView.findViewById(R.id.room_price_tipbar_tv);
                String tip = "";
                int priceTaxType = detailHolder.getPriceTaxType();
                if (priceTaxType == 2) {
                    tip = "";
                } else if (priceTaxType == 4 && RoomListHolder.showDayCount) {
                    tip = String.format("\u4ef7\u683c\u4e3a\u5165\u4f4f%d\u665a\u603b\u4ef7\uff08\u542b\u7a0e\u548c\u670d\u52a1\u8d39\uff09",
                            Integer.valueOf(HotelUtil.getDayCount(detailHolder.getCheckInDate().toString(),
                                    detailHolder.getCheckOutDate().toString(), detailHolder.isTodayBeforeDawn())));
                } else if (priceTaxType == 4 && !RoomListHolder.showDayCount) {
                    tip = String.format("\u4ef7\u683c\u4e3a\u5165\u4f4f%d\u665a\u603b\u4ef7\uff08\u542b\u7a0e\u548c\u670d\u52a1\u8d39\uff09",
                            Integer.valueOf(1));
                }
                tipView.setText(tip);
            }
        }, false);
        // The sub-room list under roomListHeader shares the room select and sub-room callbacks
        // with every other list.
        roomListHolder.setSelectCallback(roomSelectCallback);
        roomListHolder.setImageLoader(imageLoader);
        roomListHolder.setSubCallback(roomSubCallback);
        roomListHolder.setShowRoomImage(true);
        // A section with no title, always expanded, that only renders roomListHolder's rows.
        roomListHeader = new HotelDetailHeader.Builder().setAdapter(roomListHolder).setShowTitle(false).setExpanded(true).build();
        // Created only on inn pages; the methods check for null.
        createInnTopFeatureHolder();
        createInnBottomFeatureHolder();
    }

    /**
     * Creates the home stay section only for hotels that are not overseas and not inn, while the
     * AB version check matches, and when either the star value is at most 3 (with active info
     * present) or the feature type is Inn.
     */
    private void createHomeStayHeader() {
        CtripABTestingManager.CtripABTestResultModel result = HotelEncourageUserHolder.getABTestResult("");
        HotelActiveInformationModel activeInfo = detailHolder.getHotelActiveInfo();
        if (!detailHolder.isOverseas() && !detailHolder.isInn() && "".equals(result.expVersion)
                && (activeInfo != null && activeInfo.starEType.getValue() <= 3
                || detailHolder.getFeatureHotelType() == HotelDetailCacheBean.FeatureHotelType.Inn)) {
            homeStayHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("HomeStay") {
                @Override
                public View createContentView() {
                    LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.hotel_detail_homestay_layout, null);
                    layout.setTag("header");
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.emptyOrNull(homeStayUrl) && getActivity() != null) {
                                HotelUtils.goHotelH5Page(getActivity(), homeStayUrl);
                            }
                        }
                    });
                    return layout;
                }

                @Override
                public View createFooterView() {
                    return null;
                }

                @Override
                public void bindView(HotelDetailHeader section) {
                }
            }, false);
            homeStayHeader.collapsible = false;
        }
    }

    /**
     * Chooses between the two grouped sub-room holders and the extend-service section with the
     * same check that addRecommendHeaders and setExtendServices use.
     */
    private void createSubRoomGroupHolders() {
        String abTest = HotelBusinessUtils.getHotelABTestResultString(SubRoomGroupHolder.AB_TEST_KEY);
        if (!isShowHotelInnFeatureView() && abTest.equals("")) {
            // Both holders get the fragment, the data holder and the refresh callback, and init is
            // called on each right away.
            leftGroupHolder = new SubRoomGroupHolder(this, detailHolder, refreshCallback);
            leftGroupHolder.init();
            rightGroupHolder = new SubRoomGroupHolder(this, detailHolder, refreshCallback);
            rightGroupHolder.init();
        } else {
            extendServiceHeader = new HotelDetailHeader.Builder().setAdapter(extendServiceHolder).setShowTitle(false).setExpanded(true).build();
        }
    }

    /**
     * Overseas hotels with a matching AB version get a slogan image section. A new section is
     * created on every call, and addDetailSections calls this on each rebuild after clearing the
     * adapter.
     */
    private void addSloganHeader() {
        CtripABTestingManager.CtripABTestResultModel result = HotelEncourageUserHolder.getABTestResult("");
        if (detailHolder.isOverseas() && "".equals(result.expVersion)) {
            sloganHeader = HotelDetailHeader.create(getActivity(), new HotelDetailHeader.ItemViewCallback("Slogan") {
                @Override
                public View createContentView() {
                    sloganImage = (ImageView) View.inflate(getActivity(), R.layout.hotel_detail_slogan_layout, null);
                    sloganImage.setTag("header");
                    HotelUtils.showDynamicImageView(sloganImage,
                            "http://images.example/h5/hotel/server/hotel_user_encourage_slogan_bg_detail2.png",
                            R.drawable.hotel_user_encourage_slogan_bg_detail);
                    return sloganImage;
                }

                @Override
                public View createFooterView() {
                    return null;
                }

                @Override
                public void bindView(HotelDetailHeader section) {
                }
            }, false);
            mainAdapter.addSection(sloganHeader);
        }
    }

    /**
     * Inn pages only: the holder is created through its factory and initialized at once.
     */
    private void createInnTopFeatureHolder() {
        if (isShowHotelInnFeatureView()) {
            innTopFeatureHolder = InnTopFeatureHolder.create(this, detailHolder, refreshCallback);
            innTopFeatureHolder.init();
        }
    }

    /**
     * Inn pages only: the bottom feature holder is created and initialized like the top one.
     */
    private void createInnBottomFeatureHolder() {
        if (isShowHotelInnFeatureView()) {
            innBottomFeatureHolder = InnBottomFeatureHolder.create(this, detailHolder, refreshCallback);
            innBottomFeatureHolder.init();
        }
    }

    /**
     * The tag check keeps repeated taps from stacking promotion pages. The content and title are
     * passed through the Session, and the page is added over the whole screen with fade animations
     * and a back stack entry.
     */
    private void openPromotionDetail() {
        if (getFragmentManager().findFragmentByTag("promotion_detail") == null) {
            Session.getSessionInstance().putAttribute("floating_content", detailHolder.getPromotionInfo());
            Session.getSessionInstance().putAttribute("floating_title",
                    HotelUtils.getStringFromId(R.string.hotel_sales_intro));
            FloatingFragment fragment = new FloatingFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in,
                    android.R.anim.fade_out);
            transaction.add(android.R.id.content, fragment, "promotion_detail");
            transaction.addToBackStack("promotion_detail");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Switching between total and per-night price rebuilds the room list from the data already
     * loaded.
     */
    public void onRoomTotalPriceSwitcherBtnClick() {
        refreshRoomList();
    }

    /**
     * 显示已选的房型筛选项，点击删除
     */
    private void bindSelectedFilters(FilterLayout layout) {
        // Rebuilds one removable chip per selected detail filter node; each chip carries its node
        // as the view tag.
        layout.removeAllViews();
        List<FilterNode> selectedNodes = detailHolder.getRoomFilterRoot().getSelectedLeafNodesForDetailFilters();
        int padding = DeviceInfoUtil.getPixelFromDip(10.0F);
        for (FilterNode node : selectedNodes) {
            // Wrap-content size on both axes; 10 dp of padding serves as the inner padding and the
            // icon gap.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
            TextView textView = new TextView(getActivity());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextAppearance(getActivity(), 2131165634);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.hotel_icon_label_del), null);
            textView.setBackgroundResource(R.drawable.hotel_list_filter_button);
            textView.setCompoundDrawablePadding(padding);
            textView.setTag(node);
            textView.setGravity(16);
            textView.setText(node.getDisplayName());
            textView.setLayoutParams(params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a chip saves the filter root first. The packed check-in number node
                    // resets the child-age group and syncs the count to the inquire page; any
                    // other node is simply deselected. Either way a new filtered room request
                    // follows.
                    Object tag = v.getTag();
                    if (tag instanceof FilterNode) {
                        FilterNode filterNode = (FilterNode) tag;
                        PrototypeSimpleDataModel data = (PrototypeSimpleDataModel) filterNode.getData();
                        HotelRoomFilterRoot root = detailHolder.getRoomFilterRoot();
                        root.save();
                        if (data != null && "packed_overseas_checkin_num".equals(data.dataType)) {
                            HotelOverseasCheckinNumFilterUtil.resetCheckChildAgeItemFilterGroup(root);
                            syncCheckinNumToInquire();
                        } else {
                            filterNode.requestSelect(false);
                        }
                        sendRoomFilterService();
                    }
                    CtripActionLogUtil.logCode("c_delete_shift");
                }
            });
            layout.addView(textView);
        }
    }

    /**
     * Login result dispatch: the stored login fragment tag picks the action to resume, and
     * callback tags outside the listed values do nothing.
     */
    public void onRegisterCallback(Intent intent) {
        Bundle extras = intent.getExtras();
        int callbackTag = extras.getInt("login callback tag", -1);
        String fragmentTag = extras.getString("login fragment tag");
        if (TAG_LOGIN_BEFORE_BOOK.equals(fragmentTag)) {
            switch (callbackTag) {
                case 1:
                case 2:
                case 3:
                    checkVendorAndBook(getSelectModel());
                    break;
                default:
                    break;
            }
        } else if (TAG_LOGIN_BEFORE_ENSHRINE.equals(fragmentTag)) {
            switch (callbackTag) {
                case 1:
                case 2:
                case 3:
                    // Retries the favorite action that needed a login.
                    mHotelDetailTitleBarHolder.doEnshrine();
                    break;
                default:
                    break;
            }
        } else if (TAG_LOGIN_BEFORE_COMMENT.equals(fragmentTag)) {
            switch (callbackTag) {
                case 1:
                case 2:
                case 3:
                    // The comment page opens after login only when the title data is visible.
                    if (detailHolder.isTitleVisible()) {
                        mHotelDetailBasicInfoHolder.openComment((HotelDetailCacheBean) detailHolder.getCacheBean());
                    }
                    break;
                default:
                    break;
            }
        } else if (TAG_LOGIN_VENDOR_BOOK.equals(fragmentTag)) {
            switch (callbackTag) {
                case 1:
                case 2:
                    checkVendorAndBook(getSelectModel());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The room filter page opens only when neither filter page is already present and both the
     * filter root and its top group report that they have been opened.
     */
    private void openRoomFilter() {
        if (getFragmentManager().findFragmentByTag("filter") == null) {
            HotelRoomFilterRoot root = detailHolder.getRoomFilterRoot();
            HotelRoomSelfDefineFilterGroup topGroup = (HotelRoomSelfDefineFilterGroup) root.getChild("filter_top");
            if (root.hasOpened() && topGroup.hasOpened()) {
                CtripActionLogUtil.logCode("c_filter_roomType");
                String tag = HotelRoomFilterFragment.class.getSimpleName();
                if (getFragmentManager().findFragmentByTag(tag) == null) {
                    // The filter page gets the holder's filter root and this fragment as target,
                    // so onSelectFinish runs here when filtering ends.
                    Fragment fragment = HotelRoomFilterFragment.instance(detailHolder.getRoomFilterRoot());
                    fragment.setTargetFragment(this, 0);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(2130968631, 2130968632, 2130968631, 2130968632);
                    transaction.add(android.R.id.content, fragment, tag);
                    transaction.addToBackStack(tag);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * After filtering, the currency flag is updated first so the new rows render in the right
     * currency, then the filtered request is sent.
     */
    @Override
    public void onSelectFinish() {
        CtripActionLogUtil.logCode("c_confirm_filter_roomType");
        updateCurrencyFlag();
        sendRoomFilterService();
    }

    /**
     * Only overseas hotels on the normal page take the RMB flag from the filter root; everything
     * else keeps the current flag.
     */
    private void updateCurrencyFlag() {
        if (detailHolder.getHotelDataType() == HotelConstant.HotelDataType.OverseasHotel && pageMode == 0) {
            RoomListHolder.isRmbCurrency = detailHolder.getRoomFilterRoot().isCurrencyTypeIsRMB();
        }
    }

    /**
     * Logs the tap even when there is no URL to open.
     */
    private void openPriceCompare() {
        CtripActionLogUtil.logCode("c_hotel_pricecompare");
        if (!StringUtil.emptyOrNull(priceCompareUrl)) {
            HotelUtils.goHotelH5Page(getActivity(), priceCompareUrl);
        }
    }

    /**
     * Opens the check-in calendar. The start date comes from the city and hotel coordinates, and
     * the range runs 365 days over 13 months.
     */
    private void openCheckInCalendar() {
        calendarMode = 1;
        HotelCalendarSelectExchangeModelBuilder builder = new HotelCalendarSelectExchangeModelBuilder();
        builder.setmTitleText("\u9009\u62e9\u5165\u4f4f\u65e5\u671f");
        DateUtil.getCurrentCalendar();
        ArrayList<BasicCoordinateModel> coordinateItemList = detailHolder.getHotelActiveInfo().coordinateItemList;
        boolean baiduMapSwitchOn = HotelUtil.isBaiduMapSwitchOn();
        // Overseas hotels use GG coordinates; inland hotels use BD when the map switch is on and
        // GD otherwise. Without a match, empty latitude and longitude are passed.
        BasicCoordinateModel coordinate = CoordinateHelper.findCoordinate(coordinateItemList,
                detailHolder.isOverseas() ? BasicCoordinateTypeEnum.GG
                        : baiduMapSwitchOn ? BasicCoordinateTypeEnum.BD : BasicCoordinateTypeEnum.GD);
        String lat;
        String lon;
        if (coordinate != null) {
            lat = coordinate.latitude;
            lon = coordinate.longitude;
        } else {
            lon = "";
            lat = "";
        }
        Calendar currentDate = HotelCacheableDB.instance().getCurrentDateForHotel(detailHolder.getCityId(), lat, lon);
        builder.setShowVacationIcon(true);
        builder.mMinDate = currentDate;
        builder.mCurrentDate = currentDate;
        builder.setShowHolidayBar(true);
        // For overseas hotels whose time-zone service has been sent, and which pass the order
        // title check, the minimum date moves back by one through calculateCalendar, and the
        // calendar gets the "overseas" tag.
        if (detailHolder.getOrderTitle().toString().startsWith("") && detailHolder.isOverseas()
                && HotelCacheableDB.instance().getTimeZoneServiceSended()) {
            currentDate = DateUtil.calculateCalendar(currentDate, 5, -1);
            builder.mMinDate = currentDate;
            builder.setTag("overseas");
        }
        // The maximum date is built from the minimum date's year, month and day plus 365 days.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
        maxDate.add(Calendar.DATE, 365);
        builder.mMinDate = currentDate;
        builder.mMaxDate = maxDate;
        builder.nTotalMonth = 13;
        builder.nCityID = detailHolder.getCityId();
        builder.mSelectedDate = DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString());
        builder.bCanChooseSameDay = true;
        builder.mDepartText = getString(R.string.hotel_inquire_check_in_city);
        builder.mCodeTitle = "";
        builder.setSubTitleText(HotelUtils.getStringFromId(R.string.hotel_calendar_title));
        builder.setIsInland(!detailHolder.isOverseas());
        builder.setSubTitleText(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString()),
                9));
        builder.setCalendarFragment(HotelCalenerFrament.class);
        CtripCalendarModel calendarModel = builder.creat();
        CtripCalendarManager.goCalendar(getActivity(), calendarModel);
    }

    /**
     * Opens the check-out calendar with a window of 28 selectable days.
     */
    private void openCheckOutCalendar() {
        calendarMode = 2;
        HotelCalendarSelectExchangeModelBuilder builder = new HotelCalendarSelectExchangeModelBuilder();
        builder.setmTitleText("\u9009\u62e9\u79bb\u5e97\u65e5\u671f");
        builder.setIsInland(!detailHolder.isOverseas());
        Calendar minDate = DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString());
        builder.setCheckInDate(minDate);
        // The minimum is the day after check-in, unless the stay is before dawn and check-in is
        // today; then the same day is allowed.
        if (!detailHolder.isTodayBeforeDawn() || !DateUtil.dateCalendarEqulsToday(minDate, 2)) {
            Calendar nextDay = Calendar.getInstance();
            nextDay.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE));
            nextDay.add(Calendar.DATE, 1);
            minDate = nextDay;
        }
        builder.mMinDate = minDate;
        // The maximum is the minimum plus 27 days, so a check-in on day D gives D+1 to D+28.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE));
        maxDate.add(Calendar.DATE, 27);
        builder.mMaxDate = maxDate;
        // If the minimum is the 3rd of a 31-day month, the maximum is the 30th of the same month,
        // which gives 1 month; if the minimum is the 10th, the maximum falls in the next month,
        // which gives 2.
        int totalMonth = minDate.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH) ? 1 : 2;
        Calendar currentCalendar = DateUtil.getCurrentCalendar();
        builder.setShowVacationIcon(true);
        builder.mCurrentDate = currentCalendar;
        builder.nTotalMonth = totalMonth;
        builder.mSelectedDate = DateUtil.getCalendarByDateStr(detailHolder.getCheckOutDate().toString());
        builder.bCanChooseSameDay = true;
        builder.mDepartText = getString(R.string.hotel_common_checkout);
        builder.mArriveText = "";
        builder.setShowHolidayBar(false);
        builder.setCalendarFragment(HotelCalenerFrament.class);
        // Inland calendars get the "checkout" tag, overseas calendars the "overseas" tag.
        if (!detailHolder.isOverseas()) {
            builder.setTag("checkout");
        } else {
            builder.setTag("overseas");
        }
        CtripCalendarModel calendarModel = builder.creat();
        CtripCalendarManager.goCalendar(getActivity(), calendarModel);
    }

    /**
     * Binds the room header data and its buttons. The filter, check-in number and date buttons
     * open their pickers; order-modify pages get one change-date button instead of the separate
     * controls.
     */
    private void bindRoomHeader(RoomHeaderHolder holder) {
        if (holder != null) {
            holder.bindData(detailHolder, pageMode == 1);
            // Layouts without a filter button get no filter handler.
            if (holder.filterButton != null) {
                holder.filterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRoomFilter();
                    }
                });
            }
            // The check-in number button is wired without a null check, so every room header
            // layout must contain it.
            holder.checkinNumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCheckinNumFilter();
                }
            });
            if (pageMode == 1) {
                holder.changeDateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChangeDateClick();
                    }
                });
            } else {
                if (holder.roomCountButton != null) {
                    holder.roomCountButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CtripActionLogUtil.logCode("c_room_number");
                            showRoomCountPopup();
                        }
                    });
                }
                if (holder.beforeDawnButton != null) {
                    holder.beforeDawnButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CtripActionLogUtil.logCode("c_dawn_reach");
                            showBeforeDawnPopup();
                        }
                    });
                }
                holder.checkInButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_room_checkin");
                        openCheckInCalendar();
                    }
                });
                holder.checkOutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_room_checkout");
                        openCheckOutCalendar();
                    }
                });
            }
        }
    }

    /**
     * The check-in number page edits the holder's filter root directly; on finish the count is
     * copied to the inquire page and a filtered request is sent.
     */
    private void openCheckinNumFilter() {
        CtripActionLogUtil.logCode("c_select_children");
        HotelOverseasCheckinNumFragment fragment = new HotelOverseasCheckinNumFragment(detailHolder.getRoomFilterRoot(),
                new AdvancedFilterTargetFragmentCallback() {
                    @Override
                    public void onSelectFinish(HotelAdvancedFilterRoot root, CityModel cityModel, String tag) {
                        syncCheckinNumToInquire();
                        sendRoomFilterService();
                    }
                });
        CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, android.R.id.content,
                HotelOverseasCheckinNumFragment.TAG);
    }

    /**
     * 把入住人数筛选同步到查询页
     */
    private void syncCheckinNumToInquire() {
        // Copies the selected check-in number nodes into the inquire page's filter root and marks
        // the inquire page as edited. This assumes the inquire cache bean is in the Session.
        HotelAdvancedFilterRoot filterRoot = ((HotelInquireMainCacheBean) Session.getSessionInstance()
                .getAttribute("inquire_cache_bean")).filterRoot;
        HotelOverseasCheckinNumFilterUtil.restoreOverseasCheckinNumFilter(HotelAdvancedFilterUtils.fetchDataModelList(
                HotelOverseasCheckinNumFilterUtil.getOverseasCheckinSelectLeafNodeDataModelList(detailHolder.getRoomFilterRoot())),
                filterRoot);
        Session.getSessionInstance().putAttribute("edit_status", true);
    }

    /**
     * Order-modify date changes open the combined date popup instead of the calendars.
     */
    private void onChangeDateClick() {
        CtripActionLogUtil.logCode("c_change_date");
        showRoomDatePopup();
    }

    /**
     * The popup reports the before-dawn choice, and only a value different from the current one
     * changes dates and reloads.
     */
    private void showBeforeDawnPopup() {
        beforeDawnPopup = new BeforeDawnPopup(getActivity());
        BeforeDawnPopup.Params params = new BeforeDawnPopup.Params();
        params.checkInDate = DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString());
        params.isTodayBeforeDawn = detailHolder.isTodayBeforeDawn();
        params.hotelDataType = detailHolder.getHotelDataType();
        params.isModify = pageMode == 1;
        beforeDawnPopup.setParams(params);
        beforeDawnPopup.setCallback(new BeforeDawnPopup.Callback() {
            @Override
            public void onSelected(boolean beforeDawn) {
                if (beforeDawn != detailHolder.isTodayBeforeDawn()) {
                    detailHolder.setTodayBeforeDawn(beforeDawn);
                    Calendar checkIn = DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString());
                    // Turning before-dawn on when check-out is exactly one step after check-in
                    // makes check-out equal check-in.
                    if (beforeDawn) {
                        if (DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkIn, 5,
                                1), 6).equals(detailHolder.getCheckOutDate())) {
                            detailHolder.setCheckOutDate(detailHolder.getCheckInDate());
                        }
                    } else if (detailHolder.getCheckInDate().equals(detailHolder.getCheckOutDate())) {
                        // Turning it off when check-in equals check-out moves check-out one step
                        // forward, so the stay stays non-empty.
                        String nextDay = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkIn,
                                5, 1), 6);
                        detailHolder.setCheckOutDate(nextDay);
                    }
                    // The extra detail, room list and inland extra requests follow every
                    // before-dawn or room count change.
                    sendDetailExtraService();
                    sendRoomListService();
                    sendInlandExtraService();
                    beforeDawnPopup = null;
                }
            }
        });
        beforeDawnPopup.setAnchor(listView);
        beforeDawnPopup.show();
    }

    /**
     * The room count popup reports back through onSelectRoomNum.
     */
    private void showRoomCountPopup() {
        RoomCountPopup popup = new RoomCountPopup(getActivity(), detailHolder.getRoomCount(), this);
        popup.setAnchor(listView);
        popup.show();
    }

    /**
     * The room count is stored before the three requests, so each of them carries the new count.
     */
    @Override
    public void onSelectRoomNum(int roomCount) {
        CtripActionLogUtil.logCode("c_select_number");
        detailHolder.setRoomCount(roomCount);
        sendDetailExtraService();
        sendRoomListService();
        sendInlandExtraService();
    }

    /**
     * Response handlers for a request token: the detail handler on the normal page, the room list
     * handler on the order-modify page, and an empty list for any other mode.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        ArrayList<BaseServerInterface> list = new ArrayList<>();
        if (pageMode == 0) {
            list.add(detailServerInterface);
        } else if (pageMode == 1) {
            list.add(roomListServerInterface);
        }
        return list;
    }

    /**
     * Any other dialog tag is ignored.
     */
    public void onSingleBtnClick(String tag) {
        if (TAG_REQUEST_HOTEL_DETAIL_FAIL.equals(tag)) {
            getActivity().finish();
        }
    }

    /**
     * 查找包含该子房型的基础房型
     */
    private HotelBasicRoomViewModel findBasicRoomById(int subRoomId) {
        // Linear search by sub-room id: returns the first basic room that contains that sub room,
        // or null when none does.
        for (HotelBasicRoomViewModel basicRoom : detailHolder.getBasicRoomList()) {
            for (HotelRoomInfoViewModel room : basicRoom.roomInfoList) {
                if (room.roomBasicInfo.roomID == subRoomId) {
                    return basicRoom;
                }
            }
        }
        return null;
    }

    /**
     * Requests the travel time to a landmark and writes it into the basic info panel.
     */
    private void sendTravelTimeRequest(int type, HotelDetailHolder holder) {
        if (holder != null && holder.getHotelActiveInfo() != null) {
            CacheBean cacheBean = holder.getCacheBean();
            if (cacheBean != null && cacheBean instanceof HotelDetailCacheBean) {
                final HotelDetailCacheBean bean = (HotelDetailCacheBean) cacheBean;
                ArrayList<BasicCoordinateModel> coordinateItemList = holder.getHotelActiveInfo().coordinateItemList;
                // Requires a position, at least one coordinate, a non-empty landmark, and a key
                // that differs from the hotel name (or a missing key or basic info).
                if (bean.position != null && coordinateItemList != null && !coordinateItemList.isEmpty()
                        && !StringUtil.emptyOrNull(bean.landmark) && !bean.landmark.equals("") && (bean.key
                        == null || bean.hotelBasicInfoModel == null || !bean.key.equals(bean.hotelBasicInfoModel.hotelName))) {
                    final HotelDetailTravelTimeSenderTask task = new HotelDetailTravelTimeSenderTask(type, bean.position,
                            coordinateItemList);
                    // Other sessions under the addition-search task name are cancelled before this
                    // request is registered.
                    SenderResultModel result = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
                    cancelOtherSession(HotelDetailAdditionSearchSenderTask.class.getSimpleName(), result.getToken());
                    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
                    builder.setbIsCancleable(true);
                    builder.addServerInterface(new CtripServerInterfaceNormal() {
                        @Override
                        public void bussinessSuccess(String token, ResponseModel responseModel, boolean isFromCache) {
                            // The result is applied only while the fragment has an activity.
                            if (HotelDetailFragment.this.getActivity() != null) {
                                bean.travel = task.totalTimeStr;
                                mHotelDetailBasicInfoHolder.refreshBasicInfo(bean);
                            }
                        }
                    });
                    CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
                }
            }
        }
    }

    /**
     * Sends an encourage-user query (region 2 for overseas, 1 otherwise). The first non-empty tip
     * that arrives is shown once as a toast and recorded for this hotel.
     */
    private void sendEncourageUserRequest(ArrayList<HotelEncourageUserInfoModel> list, int type) {
        final HotelDetailAdditionSearchSenderTask task = new HotelDetailAdditionSearchSenderTask(detailHolder.isOverseas() ? 2 : 1, list, type);
        SenderResultModel result = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        cancelOtherSession(HotelDetailAdditionSearchSenderTask.class.getSimpleName(), result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String token, ResponseModel responseModel, boolean isFromCache) {
                if (HotelDetailFragment.this.getActivity() != null
                        && !HotelDetailFragment.this.getActivity().isFinishing()) {
                    synchronized (encourageLock) {
                        // The check and the set happen under the same lock as EncourageToastTask,
                        // so only one of the two paths shows a toast.
                        if (!encourageToastShown && !StringUtil.emptyOrNull(task.getHotelDetailTip())) {
                            showEncourageToast(task.getHotelDetailTip());
                            encourageToastShown = true;
                            if (detailHolder != null) {
                                HotelEncourageRecorder.record(detailHolder.getHotelId());
                            }
                        }
                    }
                }
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Only ever turns the flag on; checkFullRoomAbTest is the method that resets it.
     */
    final void checkRoomAbTest() {
        if (HotelBusinessUtils.isABTestByTestNumber("", "")) {
            abTestEnabled = true;
        }
    }

    /**
     * Starts from false and turns on only when the AB test hits and the first room cannot be
     * booked or is full. With no rooms the flag stays false.
     */
    final void checkFullRoomAbTest() {
        abTestEnabled = false;
        boolean abTestHit = HotelBusinessUtils.isABTestByTestNumber("", "");
        ArrayList<HotelRoomInfoViewModel> rooms = detailHolder.getRoomInfoList();
        if (rooms != null && rooms.size() > 0) {
            HotelRoomInfoViewModel firstRoom = rooms.get(0);
            if ((!firstRoom.roomStatusInfo.isBookable || firstRoom.roomStatusInfo.isFullHouse) && abTestHit) {
                abTestEnabled = true;
            }
        }
    }

    /**
     * Refreshes the title bar on the normal page; order-modify pages return without changes.
     */
    final void refreshTitleBar() {
        if (pageMode != 1) {
            if (orderModifyHolder != null) {
                orderModifyHolder.bindData(detailHolder);
            }
            mHotelDetailTitleBarHolder.favoriteButton.setVisibility(View.VISIBLE);
            mHotelDetailTitleBarHolder.shareButton.setVisibility(View.VISIBLE);
            mHotelDetailTitleBarHolder.favoriteButton.setEnabled(true);
            mHotelDetailTitleBarHolder.bindData(detailHolder);
            mHotelDetailTitleBarHolder.refreshFavorite();
            // Sharing is disabled only when the room list exists and is empty; a null list keeps
            // sharing enabled.
            if (detailHolder.getRoomList() != null && detailHolder.getRoomList().size() <= 0) {
                mHotelDetailTitleBarHolder.shareButton.setBackgroundResource(R.drawable.hotel_btn_share_disable);
                mHotelDetailTitleBarHolder.shareButton.setEnabled(false);
            } else {
                mHotelDetailTitleBarHolder.shareButton.setBackgroundResource(R.drawable.hotel_btn_share_icon_normal_selector);
                mHotelDetailTitleBarHolder.shareButton.setEnabled(true);
            }
        }
    }

    /**
     * In grouped mode a service with map 1 goes to the left holder and map 3 to the right, and
     * every other map value is ignored. Otherwise the whole list goes to the extend-service
     * holder.
     */
    private void setExtendServices(List<DetailTagExtendServiceBasicInfoModel> list) {
        String abTest = HotelBusinessUtils.getHotelABTestResultString(SubRoomGroupHolder.AB_TEST_KEY);
        if (!isShowHotelInnFeatureView() && abTest.equals("")) {
            for (DetailTagExtendServiceBasicInfoModel model : list) {
                if (model.serviceMap == 1 && leftGroupHolder != null) {
                    leftGroupHolder.setService(model, latitude, longitude);
                    leftGroupHolder.setCallback(extendServiceCallback);
                }
                if (model.serviceMap == 3 && rightGroupHolder != null) {
                    rightGroupHolder.setService(model, latitude, longitude);
                    rightGroupHolder.setCallback(extendServiceCallback);
                }
            }
        } else {
            extendServiceHolder.setServices(list);
            extendServiceHolder.setCallback(extendServiceCallback);
        }
    }

    /**
     * Hiding the page calls onHide on the holder; becoming visible does nothing extra.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            detailHolder.onHide();
        }
    }

    /**
     * Basic-room style returns the room adapter's last section; flat style returns the sub-room
     * section, or the GHI tip section for GHI hotels.
     */
    public HotelDetailHeader getLastRoomAdapterInfo() {
        return detailHolder.isBasicRoomStyle() ? roomListAdapter.getLastHeader()
                : !HotelUtils.isGHIHotel(detailHolder.getHotelBasicInfo()) ? subRoomListHeader : ghiTipHeader;
    }

    /**
     * 平铺显示子房型列表
     */
    private void addSubRoomList() {
        // Builds the flat sub-room block as a nested adapter: the rows, an optional no-result
        // section, and an optional show-more section. The whole block becomes one section of
        // mainAdapter.
        final RoomListHolder holder = new RoomListHolder();
        holder.setDayAndRoomCount(HotelUtil.getDayCount(detailHolder.getCheckInDate().toString(),
                detailHolder.getCheckOutDate().toString(), detailHolder.isTodayBeforeDawn()), detailHolder.getRoomCount());
        holder.setShowCount(DEFAULT_SHOW_COUNT);
        List<HotelRoomInfoViewModel> rooms = detailHolder.getRoomList();
        holder.setRoomList(rooms);
        holder.setSelectCallback(roomSelectCallback);
        holder.setImageLoader(imageLoader);
        holder.setSubCallback(roomSubCallback);
        holder.setShowRoomImage(true);
        subRoomListHeader = new HotelDetailHeader.Builder().setAdapter(holder).setShowTitle(false).setExpanded(true).build();
        final DetailRoomAdapter adapter = new DetailRoomAdapter();
        adapter.addSection(subRoomListHeader);
        HotelDetailHeader moreHeader = null;
        // The more section exists only when the rows exceed DEFAULT_SHOW_COUNT. With 9 rooms and a
        // limit of 6, it first shows 6; a tap sets Integer.MAX_VALUE to show all 9, and the next
        // tap goes back to 6.
        if (rooms.size() > DEFAULT_SHOW_COUNT) {
            moreHeader = HotelDetailHeader.create(getActivity(),
                    new HotelDetailHeader.ItemViewCallback(HotelUtils.getStringFromId(R.string.hotel_expand)) {
                        @Override
                        protected View createHeaderView() {
                            return View.inflate(getActivity(), R.layout.hotel_view_detail_sub_room_more_header, null);
                        }

                        @Override
                        public void bindView(HotelDetailHeader section) {
                            if (!detailHolder.isBasicRoomStyle()) {
                                section.contentView.setBackgroundColor(-1);
                            }
                            section.contentView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (holder.getShowCount() == Integer.MAX_VALUE) {
                                        holder.setShowCount(HotelDetailFragment.DEFAULT_SHOW_COUNT);
                                    } else {
                                        holder.setShowCount(Integer.MAX_VALUE);
                                    }
                                    adapter.notifyDataSetChanged();
                                    mainAdapter.notifyDataSetChanged();
                                }
                            });
                            TextView handleView = (TextView) section.contentView.findViewById(R.id.mHandle);
                            handleView.setText(holder.getShowCount() == Integer.MAX_VALUE
                                    ? HotelUtils.getStringFromId(R.string.hotel_collapse)
                                    : HotelUtils.getStringFromId(R.string.hotel_look_all_style_rooms));
                            handleView.setCompoundDrawables(null, null, null, null);
                        }
                    }, false);
        }
        // Here roomCount counts basic rooms plus sub rooms.
        int size = detailHolder.getRoomFilterRoot().getSelectedLeafNodesForDetailFilters().size();
        int roomCount = detailHolder.getBasicRoomCount() + detailHolder.getSubRoomList().size();
        // The no-result section is added when any filter is selected, or when there are neither
        // filters nor rooms. No filters with rooms adds nothing.
        if (size > 0 || size == 0 && roomCount == 0) {
            adapter.addSection(noResultHeader);
        }
        if (moreHeader != null) {
            adapter.addSection(moreHeader);
        }
        adapter.notifyDataSetChanged();
        HotelDetailHeader section = new HotelDetailHeader.Builder().setAdapter(adapter).setExpanded(true)
                .setShowTitle(false).build();
        mainAdapter.addSection(section);
    }

    /**
     * The tag check prevents duplicate pages. The basic room and overseas flag travel through the
     * Session, and onBackStackEmpty reads "basic_room" back after the page is popped.
     */
    private void openBasicRoomDetail(HotelBasicRoomViewModel basicRoom) {
        if (getFragmentManager().findFragmentByTag("basic_room") == null) {
            boolean overseas = detailHolder.isOverseas();
            RoomDetailFragment fragment = new RoomDetailFragment();
            Session.getSessionInstance().putAttribute("basic_room", basicRoom);
            Session.getSessionInstance().putAttribute("is_oversea", overseas);
            fragment.setTargetFragment(this, 0);
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment, "basic_room")
                    .addToBackStack("basic_room").commitAllowingStateLoss();
        }
    }

    /**
     * Opens the sub-room detail page. It precomputes the nights, room count, average label and
     * prices and passes them through the Session; onBackStackEmpty reads "sub_room" back after the
     * page is popped.
     */
    private void openSubRoomDetail(HotelRoomInfoViewModel subRoom) {
        if (getFragmentManager().findFragmentByTag("sub_room") == null) {
            RoomDetailFragment fragment = new RoomDetailFragment();
            fragment.setTargetFragment(this, 0);
            Session.getSessionInstance().putAttribute("sub_room", subRoom);
            int dayCount = HotelUtil.getDayCount(detailHolder.getCheckInDate().toString(),
                    detailHolder.getCheckOutDate().toString(), detailHolder.isTodayBeforeDawn());
            int roomCount = detailHolder.getRoomCount();
            boolean overseas = detailHolder.isOverseas();
            CharSequence averageLabel = RoomPriceUtil.getAverageLabel(dayCount, roomCount, overseas);
            Session.getSessionInstance().putAttribute("average_label", averageLabel);
            Session.getSessionInstance()
                    .putAttribute("summary_price", RoomPriceUtil.getSummaryPrice(dayCount, roomCount, subRoom));
            Session.getSessionInstance()
                    .putAttribute("price", RoomPriceUtil.getPrice(dayCount, roomCount, subRoom));
            Session.getSessionInstance().putAttribute("is_oversea", overseas);
            Session.getSessionInstance().putAttribute("is_modify", pageMode == 1);
            Session.getSessionInstance().putAttribute("night", dayCount);
            Session.getSessionInstance().putAttribute("room_count", roomCount);
            Session.getSessionInstance().putAttribute("price_tax_type", detailHolder.getPriceTaxType());
            // commitAllowingStateLoss lets the page open even after the activity state has been
            // saved.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment, "sub_room")
                    .addToBackStack("sub_room").commitAllowingStateLoss();
        }
    }

    /**
     * The room adapter shares mainAdapter, listView and both room callbacks. Tapping a basic room
     * opens its detail page and traces the tap.
     */
    private void createRoomListAdapter() {
        roomListAdapter = new BaseRoomAdapter(getActivity(), detailHolder, imageLoader, roomSubCallback, roomSelectCallback,
                mainAdapter, listView, DEFAULT_SHOW_COUNT) {
            @Override
            protected void onBasicRoomClick(HotelBasicRoomViewModel basicRoom) {
                openBasicRoomDetail(basicRoom);
                HotelLogUtil.traceHotelBaseRoomInfoLog(basicRoom);
            }
        };
    }

    /**
     * Loads the basic rooms into the room adapter, then adds all of its basic-room sections, then
     * all of its more sections, then its footer if there is one.
     */
    private void addBasicRoomHeaders() {
        roomListAdapter.setBasicRooms(detailHolder.getBasicRoomList());
        for (HotelDetailHeader section : roomListAdapter.basicRoomHeaders) {
            mainAdapter.addSection(section);
        }
        for (HotelDetailHeader section : roomListAdapter.moreHeaders) {
            mainAdapter.addSection(section);
        }
        if (roomListAdapter.footerHeader != null) {
            mainAdapter.addSection(roomListAdapter.footerHeader);
        }
    }

    /**
     * Re-derives the shared static flags, because another detail page may have changed them, then
     * traces and redraws.
     */
    @Override
    public void onResume() {
        super.onResume();
        initStateFlags(false);
        printEntranceTraceLog();
        HotelTraceManager.getInstance().trace(5, 1, 7);
        mainAdapter.notifyDataSetChanged();
    }

    public void printEntranceTraceLog() {
        if (detailHolder != null) {
            detailHolder.traceEntrance();
        }
    }

    /**
     * Common first step of every room rebuild: it clears the adapter and re-adds the red packet
     * tip when set, the room header, and in basic-room style the sub-room list section.
     */
    private void resetRoomSections() {
        // This updates the static default, so every place that reads DEFAULT_SHOW_COUNT sees the
        // holder's value from now on.
        DEFAULT_SHOW_COUNT = detailHolder.getDefaultShowCount();
        roomListAdapter.setShowCount(DEFAULT_SHOW_COUNT);
        mainAdapter.clearSections();
        if (fireflyTipHeader != null) {
            mainAdapter.addSection(fireflyTipHeader);
        }
        mainAdapter.addSection(roomHeader);
        if (detailHolder.isBasicRoomStyle()) {
            roomListHolder.setDayAndRoomCount(HotelUtil.getDayCount(detailHolder.getCheckInDate().toString(),
                    detailHolder.getCheckOutDate().toString(), detailHolder.isTodayBeforeDawn()), detailHolder.getRoomCount());
            mainAdapter.addSection(roomListHeader);
        }
    }

    /**
     * Appends everything below the rooms in a fixed order: vendor rooms, price compare, promotion,
     * inn features, policy, Q&A, home stay, nearby, recommend products, groupons and slogan.
     */
    private void addDetailSections() {
        vendorRoomListHolder.setRoomList(detailHolder.getVendorRoomList());
        relateGroupHolder.setGroupons(detailHolder.getRelateGrouponList());
        policyHolder.setData(detailHolder.getPolicyInfo());
        addVendorRooms();
        // With the AB flag set, the inn top feature and recommend sections move up to sit right
        // after the vendor rooms; the block after the nearby section then skips them, so they
        // appear once.
        if (abTestEnabled) {
            addInnTopFeatureHolder();
            addRecommendHeaders();
        }
        mainAdapter.addSection(priceCompareHeader);
        if (!TextUtils.isEmpty(detailHolder.getPromotionInfo())) {
            mainAdapter.addSection(promotionHeader);
        }
        addInnBottomFeatureHolder();
        addInnFacilityHeader();
        mainAdapter.addSection(policyHeader);
        mainAdapter.addSection(questionHeader);
        if (homeStayHeader != null) {
            mainAdapter.addSection(homeStayHeader);
        }
        addInnNearbyHeader();
        if (!abTestEnabled) {
            addInnTopFeatureHolder();
            addRecommendHeaders();
        }
        mainAdapter.addSection(recommendProductHeader);
        addRelateGroupons();
        addSloganHeader();
    }

    /**
     * Adds the vendor block only when vendor rooms exist: the rows, an optional show-more section,
     * and a titled header whose intro link opens the vendor page.
     */
    private void addVendorRooms() {
        if (detailHolder.getVendorRoomList().size() != 0) {
            vendorRoomListHolder.setShowRoomImage(true);
            vendorRoomListHolder.setImageLoader(imageLoader);
            vendorRoomListHolder.setShowCount(vendorShowCount);
            vendorRoomListHolder.setImageLoader(imageLoader);
            vendorRoomListHolder.setSelectCallback(roomSelectCallback);
            vendorRoomListHolder.setSubCallback(roomSubCallback);
            HotelDetailHeader listSection = new HotelDetailHeader.Builder().setAdapter(vendorRoomListHolder)
                    .setShowTitle(false).setExpanded(true).build();
            final DetailRoomAdapter adapter = new DetailRoomAdapter();
            adapter.addSection(listSection);
            HotelDetailHeader moreHeader = null;
            // More than vendorShowCount rooms (5 by default) adds a toggle between 5 rows and
            // every row; the handle text names the vendor when collapsed.
            if (detailHolder.getVendorRoomList().size() > vendorShowCount) {
                moreHeader = HotelDetailHeader.create(getActivity(),
                        new HotelDetailHeader.ItemViewCallback(HotelUtils.getStringFromId(R.string.hotel_expand)) {
                            @Override
                            protected View createHeaderView() {
                                return View.inflate(getActivity(), R.layout.hotel_view_detail_sub_room_more_header, null);
                            }

                            @Override
                            public void bindView(HotelDetailHeader section) {
                                section.contentView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (vendorRoomListHolder.getShowCount() == Integer.MAX_VALUE) {
                                            vendorRoomListHolder.setShowCount(vendorShowCount);
                                        } else {
                                            vendorRoomListHolder.setShowCount(Integer.MAX_VALUE);
                                        }
                                        adapter.notifyDataSetChanged();
                                        mainAdapter.notifyDataSetChanged();
                                    }
                                });
                                TextView handleView = (TextView) section.contentView.findViewById(R.id.mHandle);
                                handleView.setText(vendorRoomListHolder.getShowCount() == Integer.MAX_VALUE
                                        ? getString(R.string.hotel_detail_hide_all_room)
                                        : getString(R.string.hotel_homeinn_detail_show_all_room, detailHolder.getVendorName()));
                                handleView.setCompoundDrawables(null, null, null, null);
                            }
                        }, false);
            }
            if (moreHeader != null) {
                adapter.addSection(moreHeader);
            }
            adapter.notifyDataSetChanged();
            HotelDetailHeader vendorSection = new HotelDetailHeader.Builder().setAdapter(adapter)
                    .setExpanded(true).setShowTitle(true).setCallback(new HotelDetailHeader.ItemViewCallback("Vendor") {
                        @Override
                        public View createHeaderView() {
                            return View.inflate(getActivity(), R.layout.hotel_view_vendor_product_header, null);
                        }

                        @Override
                        public View createFooterView() {
                            return null;
                        }

                        @Override
                        public void bindView(HotelDetailHeader section) {
                            section.contentView.setOnClickListener(null);
                            ((TextView) section.contentView.findViewById(R.id.homeinnhotel_tip))
                                    .setText(getString(R.string.hotel_homeinn_detail_tip, detailHolder.getVendorName()));
                            ((TextView) section.contentView.findViewById(R.id.homeinn_intruduce))
                                    .setOnClickListener(homeInnIntroClickListener);
                        }
                    }).build();
            mainAdapter.addSection(vendorSection);
        }
    }

    /**
     * Remembers the tapped groupon in the holder and opens the groupon detail H5 page with this
     * page's cache bean.
     */
    private void openGrouponDetail(RelateGrouponViewModel groupon) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 1;
        builder.hotelActionType = H5HotelURL.eH5HotelURLType.H5GrouponURLType_GroupDetail_FromDRG.ordinal();
        detailHolder.setSelectedGroupon(groupon);
        // The cast assumes mViewData is a PageCacheBean.
        builder.cacheBean = (PageCacheBean) mViewData;
        H5JumpModel jumpModel = builder.creator();
        CtripH5Manager.goToH5Container(getActivity(), jumpModel);
    }

    /**
     * Adds the related groupon block only when groupons exist, showing grouponShowCount (2) rows
     * until the more section expands it.
     */
    private void addRelateGroupons() {
        if (detailHolder.getRelateGrouponList().size() != 0) {
            relateGroupHolder.setShowCount(grouponShowCount);
            relateGroupHolder.setImageLoader(imageLoader);
            relateGroupHolder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_recommend_group");
                    RelateGrouponViewModel groupon = (RelateGrouponViewModel) v.getTag();
                    openGrouponDetail(groupon);
                }
            });
            HotelDetailHeader listSection = new HotelDetailHeader.Builder().setAdapter(relateGroupHolder)
                    .setShowTitle(false).setExpanded(true).build();
            final DetailRoomAdapter adapter = new DetailRoomAdapter();
            adapter.addSection(listSection);
            HotelDetailHeader moreHeader = null;
            if (detailHolder.getRelateGrouponList().size() > grouponShowCount) {
                moreHeader = HotelDetailHeader.create(getActivity(),
                        new HotelDetailHeader.ItemViewCallback(HotelUtils.getStringFromId(R.string.hotel_expand)) {
                            @Override
                            protected View createHeaderView() {
                                return View.inflate(getActivity(), R.layout.hotel_view_detail_sub_room_more_header, null);
                            }

                            @Override
                            public void bindView(HotelDetailHeader section) {
                                section.contentView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (relateGroupHolder.getShowCount() == Integer.MAX_VALUE) {
                                            relateGroupHolder.setShowCount(grouponShowCount);
                                        } else {
                                            relateGroupHolder.setShowCount(Integer.MAX_VALUE);
                                        }
                                        adapter.notifyDataSetChanged();
                                        mainAdapter.notifyDataSetChanged();
                                    }
                                });
                                TextView handleView = (TextView) section.contentView.findViewById(R.id.mHandle);
                                handleView.setText(relateGroupHolder.getShowCount() == Integer.MAX_VALUE
                                        ? HotelUtils.getStringFromId(R.string.hotel_collapse)
                                        : HotelUtils.getStringFromId(R.string.hotel_detail_show_all_group));
                                handleView.setCompoundDrawables(null, null, null, null);
                            }
                        }, false);
            }
            if (moreHeader != null) {
                adapter.addSection(moreHeader);
            }
            adapter.notifyDataSetChanged();
            HotelDetailHeader grouponSection = new HotelDetailHeader.Builder().setAdapter(adapter)
                    .setExpanded(true).setShowTitle(true)
                    .setCallback(new HotelDetailHeader.ItemViewCallback(HotelUtils.getStringFromId(R.string.hotel_can_group_sale_product)) {
                        @Override
                        public View createContentView() {
                            View view = View.inflate(getActivity(), R.layout.hotel_view_hotel_detail_groupby_header, null);
                            view.setTag("header");
                            return view;
                        }

                        @Override
                        public View createFooterView() {
                            return null;
                        }
                    }).build();
            mainAdapter.addSection(grouponSection);
        }
    }

    /**
     * Rebuild for a failed room request: the error section takes the place of the rooms, and the
     * detail sections follow as usual.
     */
    final void showRoomListError() {
        resetRoomSections();
        mainAdapter.addSection(errorHeader);
        addDetailSections();
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the filter root and then deselects every selected leaf, so a basic-room request starts
     * without room filters.
     */
    private void refreshRoomRequestTag() {
        HotelRoomFilterRoot root = detailHolder.getRoomFilterRoot();
        root.save();
        List<FilterNode> selectedLeafNodes = root.getSelectedLeafNodes();
        if (selectedLeafNodes != null && !selectedLeafNodes.isEmpty()) {
            for (FilterNode node : selectedLeafNodes) {
                node.requestSelect(false);
            }
        }
    }

    /**
     * 连住房型请求
     */
    private void sendBasicRoomRequest() {
        // Shows the loading section, then sends the holder's room filter request, handled by
        // basicRoomServerInterface. The request is cancelable, shows no error or cover, and does
        // not jump first.
        showRoomLoading();
        SenderResultModel result = detailHolder.sendRoomFilter();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(basicRoomServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
    }

    /**
     * Mode 2 for the given basic room id; filters are cleared before the request.
     */
    public void resetBasicRoomCourse(int roomId) {
        this.roomId = roomId;
        roomBookMode = 2;
        refreshRoomRequestTag();
        sendBasicRoomRequest();
    }

    /**
     * A room id with no matching basic room passes null to the adapter.
     */
    private void expandBasicRoom(int roomId) {
        HotelBasicRoomViewModel basicRoom = getBasicRoomByRoomId(roomId);
        roomListAdapter.expandBasicRoom(basicRoom);
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * The price note appears only for overseas hotels with tax type 2 or 4.
     */
    private void addRoomTipBar() {
        if (detailHolder.isOverseas()) {
            int priceTaxType = detailHolder.getPriceTaxType();
            if (priceTaxType == 2 || priceTaxType == 4) {
                mainAdapter.addSection(roomTipBarHeader);
            }
        }
    }

    /**
     * Full room rebuild from loaded data: it updates the static counters, then adds the GHI tip,
     * the basic rooms or the flat list, then the detail sections, and refreshes the pinned header
     * 100 ms later.
     */
    final void refreshRoomList() {
        RoomListHolder.roomFilterCount = detailHolder.getRoomFilterCount();
        RoomListHolder.selectedRoomCount = detailHolder.getSelectedRoomCount();
        roomListHolder.setRoomList(detailHolder.getSubRoomList());
        resetRoomSections();
        addRoomTipBar();
        if (HotelUtils.isGHIHotel(detailHolder.getHotelBasicInfo())) {
            mainAdapter.addSection(ghiTipHeader);
        } else if (detailHolder.isBasicRoomStyle()) {
            int size = detailHolder.getRoomFilterRoot().getSelectedLeafNodesForDetailFilters().size();
            addBasicRoomHeaders();
            // The no-result check counts basic rooms plus sub rooms; refreshDataByRoomStyle counts
            // only basic rooms.
            int roomCount = detailHolder.getBasicRoomCount() + detailHolder.getSubRoomList().size();
            if (size > 0 || size == 0 && roomCount == 0) {
                mainAdapter.addSection(noResultHeader);
            }
        } else {
            addSubRoomList();
        }
        addDetailSections();
        mainAdapter.notifyDataSetChanged();
        listHandler.postDelayed(listRefreshTask, 100L);
    }

    /**
     * Same rebuild as refreshRoomList, but the caller picks flat or basic style and the static
     * counters stay unchanged.
     */
    public void refreshDataByRoomStyle(boolean flatStyle) {
        roomListHolder.setRoomList(detailHolder.getSubRoomList());
        resetRoomSections();
        if (HotelUtils.isGHIHotel(detailHolder.getHotelBasicInfo())) {
            mainAdapter.addSection(ghiTipHeader);
        } else if (!flatStyle) {
            int size = detailHolder.getRoomFilterRoot().getSelectedLeafNodesForDetailFilters().size();
            addBasicRoomHeaders();
            int roomCount = detailHolder.getBasicRoomCount();
            if (size > 0 || size == 0 && roomCount == 0) {
                mainAdapter.addSection(noResultHeader);
            }
        } else {
            addSubRoomList();
        }
        addDetailSections();
        mainAdapter.notifyDataSetChanged();
        listHandler.postDelayed(listRefreshTask, 100L);
    }

    /**
     * Mode 3; the request itself carries no room id.
     */
    public void courseFirstBasicRoomCourse() {
        roomBookMode = 3;
        refreshRoomRequestTag();
        sendBasicRoomRequest();
    }

    /**
     * Matches the basic room's own id, unlike findBasicRoomById, which matches the ids of its sub
     * rooms; it returns null when nothing matches.
     */
    private HotelBasicRoomViewModel getBasicRoomByRoomId(int roomId) {
        for (HotelBasicRoomViewModel basicRoom : detailHolder.getBasicRoomList()) {
            if (basicRoom.roomBasicInfo.roomID == roomId) {
                return basicRoom;
            }
        }
        return null;
    }

    /**
     * The tap is logged for any tag.
     */
    public void onPositiveBtnClick(String tag) {
        CtripActionLogUtil.logCode("c_cancel_favorite_ok");
        if (TAG_CONFIRM_REMOVE_FAVORITE.equals(tag)) {
            mHotelDetailTitleBarHolder.sendFavoriteRequest(OperateTypeEnum.Delete);
        }
    }

    public void onNegtiveBtnClick(String tag) {
        CtripActionLogUtil.logCode("c_cancel_favorite_cancel ");
    }

    /**
     * Clears the rooms and shows the loading section before the request, so old rows never stay
     * visible while the new list loads.
     */
    public void sendRoomListService() {
        showRoomLoading();
        SenderResultModel result = detailHolder.sendRoomList();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(roomListServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Asks for the red packet entrance; fireflyServerInterface handles the answer.
     */
    public void sendFireflyService() {
        SenderResultModel result = HotelDetailSender.getInstance().sendFireflyEntranceService(detailHolder);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(fireflyServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Reports that the red packet was shown; it is called from the firefly holder callback.
     */
    public void sendFireflyShowService() {
        SenderResultModel result = HotelDetailSender.getInstance().sendFireflyShowService(detailHolder);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(fireflyShowServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Requests the extra detail data while the fragment is attached. On the normal page it runs
     * only for a positive hotel id, and the location is refreshed into the latitude and longitude
     * fields first.
     */
    final void sendDetailExtraService() {
        if (getActivity() != null && (pageMode != 0 || ((HotelDetailCacheBean) detailHolder.getCacheBean()).hotelBasicInfoModel.hotelID > 0)) {
            double cachedLatitude = CTLocationUtil.getCachedLatitude();
            double cachedLongitude = CTLocationUtil.getCachedLongitude();
            // -180 表示没有定位
            latitude = cachedLatitude != -180.0 ? String.valueOf(cachedLatitude) : "";
            longitude = cachedLongitude != -180.0 ? String.valueOf(cachedLongitude) : "";
            SenderResultModel result = detailHolder.sendDetailAddition();
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            // Unlike the other requests this one is not cancelable.
            builder.setbIsCancleable(false).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
            builder.addServerInterface(detailExtraServerInterface);
            CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
        }
    }

    final void refreshInnBottomFeature() {
        if (innBottomFeatureHolder != null) {
            innBottomFeatureHolder.refresh();
        }
    }

    /**
     * The join entrance is visible only for GHI hotels whose join info allows it, and a tap opens
     * the join page with the league URL and hotel id.
     */
    private void showJoinCtripEntrance(final HotelDetailHolder holder) {
        View view = getView().findViewById(R.id.join_ctrip_entrance);
        view.setVisibility(HotelUtils.isGHIHotel(holder.getHotelBasicInfo()) && holder.getJoinInfo().isAllowDisplay
                ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_join_ctrip");
                int hotelID = holder.getHotelBasicInfo().hotelID;
                HotelUtils.startJoinCtripActivity(v.getContext(), holder.getJoinInfo().leagueUrl, hotelID);
            }
        });
    }

    /**
     * Logged-in users and order-modify pages go to the vendor check and booking. Everyone else
     * sends the order task and is sent to login, with a tag that onRegisterCallback uses to
     * resume.
     */
    private void onRoomSelected(HotelRoomInfoViewModel room) {
        setSelectModel(room);
        if (HotelUtils.isLogin() || pageMode == 1) {
            checkVendorAndBook(room);
        } else {
            sendRoomOrderTask(room);
            // Rooms without a vendor code and without the sale-room flag use login model 2 with
            // TAG_LOGIN_BEFORE_BOOK; all others use model 5 without a tag.
            CtripLoginManager.goLogin((StringUtil.emptyOrNull(room.vendorCode) && !room.isHuazhuSaleRoom
                    ? new CtripLoginModel.LoginModelBuilder(2, TAG_LOGIN_BEFORE_BOOK)
                    : new CtripLoginModel.LoginModelBuilder(5)).creat(), mCtripBaseActivityV2);
        }
    }

    /**
     * 供应商房型需要先确认会员身份
     */
    private void checkVendorAndBook(HotelRoomInfoViewModel room) {
        // Rooms with a vendor code need vendor membership info: without info a no-book toast
        // appears, members book directly, and non-members get the member dialog.
        if (StringUtil.emptyOrNull(room.vendorCode)) {
            bookRoom(room);
        } else {
            CtripActionLogUtil.logCode("");
            HotelVendorMemberInfoViewModel vendorInfo = getVendorMemberInfo(room);
            if (vendorInfo == null) {
                showToast(HotelUtils.getStringFromId(R.string.hotel_rooms_no_book));
            } else if (vendorInfo.isVendorMember) {
                bookRoom(room);
            } else {
                showVendorMemberDialog(vendorInfo);
            }
        }
    }

    /**
     * Delegates to the holder, which decides the member info for the room.
     */
    private HotelVendorMemberInfoViewModel getVendorMemberInfo(HotelRoomInfoViewModel room) {
        return detailHolder.getVendorMemberInfo(room);
    }

    /**
     * Short toast centred on screen.
     */
    private void showToast(String text) {
        Toast toast = Toast.makeText(getActivity(), text, 0);
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    /**
     * 入驻酒店跳转对话框显示
     *
     * @param message 文字内容
     * @param room    房型
     */
    private void showJumpThirdDialog(CharSequence message, HotelRoomInfoViewModel room) {
        // Shows the vest room dialog and, one second later, closes it and continues booking
        // through JumpThirdTask, unless the close button or the back key removes the task first.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_jump_third_dialog, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.close);
        TextView messageView = (TextView) view.findViewById(2131624448);
        TextView titleView = (TextView) view.findViewById(2131625182);
        messageView.setText(message);
        String orderTitle = String.valueOf(detailHolder.getOrderTitle());
        titleView.setText(detailHolder.getHotelBasicInfo() != null && !StringUtil.emptyOrNull(detailHolder.getHotelBasicInfo().hotelName)
                ? detailHolder.getHotelBasicInfo().hotelName : orderTitle);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissJumpThirdDialog();
            }
        });
        // Closing by touching outside the dialog is disabled.
        jumpThirdDialog = new Dialog(getActivity(), 2131165207);
        jumpThirdDialog.setContentView(view);
        jumpThirdDialog.setCanceledOnTouchOutside(false);
        jumpThirdDialog.show();
        // 1秒后自动跳转
        jumpThirdTask = new JumpThirdTask(room);
        // The delay is counted from the moment the dialog is shown.
        listHandler.postDelayed(jumpThirdTask, 1000L);
        // Back dismisses the dialog and cancels the task; returning false still lets the event
        // through.
        jumpThirdDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    listHandler.removeCallbacks(jumpThirdTask);
                }
                return false;
            }
        });
    }

    /**
     * Reads the offer's remark and splits it on "|". The offer id decides the parts: the first
     * offer uses "delaySeconds|text", the second "minUsers|range", the third
     * "minUsers|range|delaySeconds". For example, "5|text" on the first offer shows the toast
     * after 5 seconds.
     */
    public void showEncourageUserToast(int offerId) {
        String remark = HotelCacheableDB.instance().getRemarkSpecialOfferByID(offerId);
        if (detailHolder != null && !TextUtils.isEmpty(remark)) {
            String[] parts = remark.split("\\|");
            if (parts != null) {
                switch (offerId) {
                    case 151081: {
                        encourageToastText = parts[1];
                        encourageToastTask = new EncourageToastTask();
                        encourageHandler.postDelayed(encourageToastTask, Integer.valueOf(parts[0]).intValue() * 1000);
                        break;
                    }
                    // The second offer queries at once: a list of at least minUsers encourage
                    // users within the range sends a type-1 request.
                    case 151082: {
                        ArrayList<HotelEncourageUserInfoModel> list = HotelEncourageUserHolder.getEncourageUserList(detailHolder,
                                Integer.valueOf(parts[1]).intValue());
                        if (list != null && list.size() >= Integer.valueOf(parts[0]).intValue()) {
                            sendEncourageUserRequest(list, 1);
                        }
                        break;
                    }
                    // The third offer waits the given delay, then runs the same check inside
                    // EncourageRequestTask.
                    case 151083: {
                        encourageRequestTask = new EncourageRequestTask(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                        encourageHandler.postDelayed(encourageRequestTask, Integer.valueOf(parts[2]).intValue() * 1000);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns null when there is no context.
     */
    private View createToastView(String text) {
        TextView view = null;
        if (getContext() != null) {
            view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.hotel_detail_showtoast, null);
            view.setText(text);
        }
        return view;
    }

    /**
     * Shows the encourage toast for 6000 ms near the bottom, only while the activity is alive and
     * the text is not empty.
     */
    private void showEncourageToast(String text) {
        if (getActivity() != null && !getActivity().isFinishing() && !StringUtil.emptyOrNull(text)) {
            DetailToast toast = new DetailToast(getActivity(), createToastView(text));
            toast.setGravity(81, 0, getResources().getDimensionPixelOffset(2131231283));
            toast.setBackground(R.drawable.hotel_detail_toast_background);
            toast.setDuration(6000);
            toast.show();
        }
    }

    /**
     * Always removes the pending jump task; the dialog is dismissed only if it is showing and the
     * activity is not finishing.
     */
    private void dismissJumpThirdDialog() {
        listHandler.removeCallbacks(jumpThirdTask);
        if (jumpThirdDialog != null && jumpThirdDialog.isShowing() && !getActivity().isFinishing()) {
            jumpThirdDialog.dismiss();
        }
    }

    /**
     * Traces the booking, then sends the book request that the holder builds. Only order-modify
     * pages attach bookServerInterface.
     */
    private void bookRoom(HotelRoomInfoViewModel room) {
        HotelTraceManager.getInstance().trace(5, detailHolder.isOverseas());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = detailHolder.createBookBuilder(room);
        if (pageMode == 1) {
            builder.addServerInterface(bookServerInterface);
        }
        CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
    }

    /**
     * Choice 0 opens the vendor member H5 page, choice 1 books the alternative room stored on the
     * member info, choice 2 just logs the close.
     */
    private void showVendorMemberDialog(final HotelVendorMemberInfoViewModel vendorInfo) {
        VendorMemberDialog dialog = new VendorMemberDialog(getActivity());
        dialog.setData(vendorInfo, detailHolder.getVendorName().toString());
        dialog.setBackground(new ColorDrawable(Color.parseColor("")));
        dialog.setAnchor(getView());
        dialog.setCallback(new VendorMemberDialog.Callback() {
            @Override
            public void onButtonClick(int which) {
                if (which == 0) {
                    CtripActionLogUtil.logCode("");
                    HotelUtils.goHotelH5Page(getActivity(), detailHolder.getVendorMemberUrl().toString());
                } else if (which == 1) {
                    CtripActionLogUtil.logCode("c_ctrip_order");
                    bookRoom(vendorInfo.ctripRoom);
                } else if (which == 2) {
                    CtripActionLogUtil.logCode("c_close");
                }
            }
        });
        dialog.show();
    }

    /**
     * Does nothing until onViewCreated has created the policy holder.
     */
    final void refreshPolicy() {
        if (policyHolder != null) {
            policyHolder.refreshData(detailHolder.getPolicyInfo());
        }
    }

    /**
     * An empty URL or a detached fragment makes the tap do nothing.
     */
    private void openQuestionAnswerUrl() {
        if (!StringUtil.emptyOrNull(questionAnswerUrl) && getActivity() != null) {
            HotelUtils.goToH5Container(getActivity(), questionAnswerUrl);
        }
    }

    /**
     * Read back by onRegisterCallback after login.
     */
    public void setSelectModel(HotelRoomInfoViewModel selectModel) {
        this.selectModel = selectModel;
    }

    public HotelRoomInfoViewModel getSelectModel() {
        return selectModel;
    }

    /**
     * 清空房型并显示加载中
     */
    private void showRoomLoading() {
        // Empties the holder's sub-room list in place, drops the list holder's rows, and rebuilds
        // with the loading section in the room slot.
        detailHolder.getSubRoomList().clear();
        roomListHolder.setRoomList(null);
        resetRoomSections();
        mainAdapter.addSection(inquiringHeader);
        addDetailSections();
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Same loading and send flow as sendBasicRoomRequest, but the room list handler processes the
     * filtered result.
     */
    public void sendRoomFilterService() {
        showRoomLoading();
        SenderResultModel result = detailHolder.sendRoomFilter();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(roomListServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
    }

    /**
     * Only hotels that are not overseas get the inland extra request.
     */
    final void sendInlandExtraService() {
        if (!detailHolder.isOverseas()) {
            SenderResultModel result = detailHolder.sendInlandExtra();
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
            builder.addServerInterface(inlandExtraServerInterface);
            CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
        }
    }

    /**
     * Date popup for the order-modify page: it starts from the current dates, nights, room count
     * and city, and confirming applies the chosen check-in, nights and room count in one step.
     */
    private void showRoomDatePopup() {
        roomDatePopup = new RoomDatePopup(getActivity());
        RoomDatePopup.Params params = new RoomDatePopup.Params();
        params.checkInDate = DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString());
        params.checkOutDate = DateUtil.getCalendarByDateStr(detailHolder.getCheckOutDate().toString());
        params.isTodayBeforeDawn = detailHolder.isTodayBeforeDawn();
        params.hotelDataType = detailHolder.getHotelDataType();
        params.isModify = pageMode == 1;
        params.roomCount = detailHolder.getRoomCount();
        params.cityId = detailHolder.getCityId();
        params.dayCount = HotelUtil.getDayCount(detailHolder.getCheckInDate().toString(),
                detailHolder.getCheckOutDate().toString(), detailHolder.isTodayBeforeDawn());
        roomDatePopup.setRoomCountText(detailHolder.getRoomCountText());
        roomDatePopup.setParams(params);
        roomDatePopup.setBackground(new ColorDrawable(Color.parseColor("")));
        roomDatePopup.setAnchor(getView());
        roomDatePopup.setCallback(new RoomDatePopup.Callback() {
            @Override
            public void onConfirm(RoomDatePopup.Params selected) {
                try {
                    // The chosen values are copied with clone before use; a clone failure only
                    // prints the stack trace and leaves the dates unchanged.
                    RoomDatePopup.Params copy = (RoomDatePopup.Params) selected.clone();
                    Calendar checkIn = copy.checkInDate;
                    int dayCount = copy.dayCount;
                    int roomCount = copy.roomCount;
                    updateDatesByDayCount(checkIn, copy.isTodayBeforeDawn, dayCount, roomCount);
                    roomDatePopup = null;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });
        roomDatePopup.show();
    }

    /**
     * Calendar result. While the date popup is showing, the picked date goes into the popup.
     * Otherwise calendarMode 1 sets check-in and any other mode sets check-out, and the stay is
     * then normalised and applied.
     */
    public void onCalendarSelected(Intent intent) {
        Calendar calendar = (Calendar) intent.getExtras().get("key_calendar_single_date");
        if (roomDatePopup != null && roomDatePopup.dialog != null && roomDatePopup.dialog.isShowing()) {
            roomDatePopup.setSelectedDate(calendar);
        } else {
            if (calendarMode == 1) {
                detailHolder.setCheckInDate(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
                Calendar checkIn = DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString());
                // A new check-in on or after the old check-out triggers the check-out adjustment.
                if (!DateUtil.getCalendarByDateStr(detailHolder.getCheckOutDate().toString()).after(checkIn)) {
                    adjustCheckOutDate();
                }
            } else {
                detailHolder.setCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
            }
            Calendar checkIn = DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString());
            Calendar checkOut;
            int dayCount;
            // Night counts below 1 become 1, and counts above 28 also become 1. Three nights stay
            // 3 and check-out is recomputed from check-in; thirty nights reset to a single night.
            if (checkIn.before(DateUtil.getCalendarByDateStr(detailHolder.getCheckOutDate().toString()))) {
                dayCount = HotelUtil.getDayCount(detailHolder.getCheckInDate().toString(),
                        detailHolder.getCheckOutDate().toString(), detailHolder.isTodayBeforeDawn());
                if (dayCount < 1) {
                    dayCount = 1;
                }
                if (dayCount > 28) {
                    dayCount = 1;
                }
                checkOut = DateUtil.calculateCalendar(checkIn, 5, dayCount);
            } else {
                // When check-out is not after check-in, the stay falls back to one night.
                checkOut = DateUtil.calculateCalendar(checkIn, 5, 1);
                dayCount = 1;
            }
            updateDates(checkIn, checkOut, detailHolder.isTodayBeforeDawn(), dayCount, detailHolder.getRoomCount());
        }
    }

    /**
     * Sets check-out to the day after check-in, or to check-in itself on before-dawn stays.
     */
    private void resetCheckOutDate() {
        Calendar checkOut = DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(detailHolder.getCheckInDate().toString()), 5, 1);
        if (detailHolder.isTodayBeforeDawn()) {
            checkOut.add(Calendar.DATE, -1);
        }
        detailHolder.setCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6));
    }

    /**
     * Resets check-out whenever the night count, taken as at least 1, is under 28. A count of 0 or
     * 3 resets; a count of 28 or more keeps the date.
     */
    private void adjustCheckOutDate() {
        int dayCount = HotelUtil.getDayCount(detailHolder.getCheckInDate().toString(),
                detailHolder.getCheckOutDate().toString(), detailHolder.isTodayBeforeDawn());
        if (28 > (dayCount >= 1 ? dayCount : 1)) {
            resetCheckOutDate();
        }
    }

    /**
     * Applies the dates through copies, so the caller's calendars are not changed.
     */
    private void updateDates(Calendar checkIn, Calendar checkOut, boolean beforeDawn, int dayCount, int roomCount) {
        Calendar checkInCopy = (Calendar) checkIn.clone();
        Calendar checkOutCopy = (Calendar) checkOut.clone();
        // Before-dawn stays that start today end one day earlier.
        if (beforeDawn && DateUtil.dateCalendarEqulsToday(checkIn, 2)) {
            checkOutCopy.add(Calendar.DATE, -1);
        }
        applyDateChange(roomCount, checkInCopy, checkOutCopy, beforeDawn);
    }

    /**
     * Check-out is check-in plus the nights, minus one on before-dawn stays. Two nights end two
     * days after check-in normally, and one day after on a before-dawn stay.
     */
    private void updateDatesByDayCount(Calendar checkIn, boolean beforeDawn, int dayCount, int roomCount) {
        Calendar checkOut = (Calendar) checkIn.clone();
        checkOut.set(checkIn.get(Calendar.YEAR), checkIn.get(Calendar.MONTH), checkIn.get(Calendar.DATE));
        if (beforeDawn) {
            checkOut.add(Calendar.DATE, dayCount - 1);
        } else {
            checkOut.add(Calendar.DATE, dayCount);
        }
        applyDateChange(roomCount, checkIn, checkOut, beforeDawn);
    }

    /**
     * Writes the new dates and room count into the holder, syncs them to the inquire page when
     * that applies, then sends the detail extra, room list and inland extra requests.
     */
    private void applyDateChange(int roomCount, Calendar checkIn, Calendar checkOut, boolean beforeDawn) {
        // A room count below 1 keeps the current count.
        if (roomCount >= 1) {
            detailHolder.setRoomCount(roomCount);
        }
        detailHolder.setCheckInDate(DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6));
        detailHolder.setCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6));
        detailHolder.setTodayBeforeDawn(beforeDawn);
        if (!detailHolder.isOrderModify()) {
            // 同步日期到查询页
            HotelInquireMainCacheBean inquireBean = (HotelInquireMainCacheBean) Session.getSessionInstance()
                    .getAttribute("inquire_cache_bean");
            // Entries from a nearby hotel update the nearby inquire bean when one exists, instead
            // of the main one.
            if (detailHolder.isFromNearbyHotel() && Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel")) {
                inquireBean = (HotelInquireMainCacheBean) Session.getSessionInstance()
                        .getAttribute("inquire_cache_bean_for_nearby_hotel");
            }
            // Independent searches leave the inquire page untouched; otherwise the dates and
            // before-dawn flag are copied and the page is marked as edited.
            if (inquireBean != null && !detailHolder.isIndependentSearch()) {
                inquireBean.checkInDate = detailHolder.getCheckInDate().toString();
                inquireBean.checkOutDate = detailHolder.getCheckOutDate().toString();
                inquireBean.isTodayBeforeDawn = detailHolder.isTodayBeforeDawn();
                // Only overseas hotels copy the room count, as quantity.
                if (detailHolder.isOverseas()) {
                    inquireBean.quantity = detailHolder.getRoomCount();
                }
                Session.getSessionInstance().putAttribute("edit_status", true);
            }
        }
        priceCompareHeader.collapsible = false;
        sendDetailExtraService();
        sendRoomListService();
        sendInlandExtraService();
    }

    /**
     * Removes every delayed task from its handler, so none of them runs against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detailHolder.onHide();
        listHandler.removeCallbacks(listRefreshTask);
        encourageHandler.removeCallbacks(encourageToastTask);
        encourageHandler.removeCallbacks(encourageRequestTask);
        mainHandler.removeCallbacks(clearFireflyTask);
        fireflyHandler.removeCallbacks(fireflyShowTask);
        listHandler.removeCallbacks(jumpThirdTask);
    }

    /**
     * Traces the inn top image before teardown, then clears the Session entry, the receiver, the
     * back stack listener and the trace manager state.
     */
    @Override
    public void onDestroy() {
        printInnHotelTopImageTraceLog();
        super.onDestroy();
        Session.getSessionInstance().removeAttribute("active_hotel_detail_cache_bean");
        unregisterPriceChangeReceiver();
        if (backStackListener != null && getFragmentManager() != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        HotelTraceManager.getInstance().clear();
    }

    /**
     * Only the inn variant of the basic info holder logs this.
     */
    public void printInnHotelTopImageTraceLog() {
        if (mHotelDetailBasicInfoHolder != null && mHotelDetailBasicInfoHolder instanceof InnBasicInfoHolder) {
            ((InnBasicInfoHolder) mHotelDetailBasicInfoHolder).printTopImageTraceLog();
        }
    }

    /**
     * 是否从列表页或地图页进入
     */
    final boolean isFromListActivity() {
        // Compares the simple names of the list activity and of the two map classes obtained
        // through Bus with the bean's activityComeFrom; non-detail beans count as not coming from
        // a list.
        boolean fromList;
        if (this.mViewData instanceof HotelDetailCacheBean) {
            HotelDetailCacheBean bean = (HotelDetailCacheBean) this.mViewData;
            fromList = isSameClass(HotelListActivity.class, bean.activityComeFrom)
                    || isSameClass((Class<?>) Bus.callData(mCtripBaseActivityV2, "hotel_map/get_map_class",
                    new Object[]{"list_map_tag"}), bean.activityComeFrom)
                    || isSameClass((Class<?>) Bus.callData(mCtripBaseActivityV2, "hotel_map/get_map_class",
                    new Object[]{"oversea_list_map_tag"}), bean.activityComeFrom);
        } else {
            fromList = false;
        }
        return fromList;
    }

    /**
     * Compares the class's simple name with the given name.
     */
    private static boolean isSameClass(Class<?> clazz, String simpleName) {
        return clazz.getSimpleName().equals(simpleName);
    }

    /**
     * Requests the around-recommend list and jumps to that page once the request starts, passing
     * the service's title, hotel count, map type and overseas flag as extras.
     */
    public void gotoAroundRecommenedFragment(DetailTagExtendServiceBasicInfoModel model, String latitude, String longitude) {
        SenderResultModel result = detailHolder.sendAroundRecommend(model, latitude, longitude);
        // Other sessions under this fragment's tag are cancelled first.
        cancelOtherSession(getTagName(), result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(false).setbShowCover(false).setJumpFirst(true)
                .setViewData(detailHolder.getCacheBean());
        Bundle bundle = new Bundle();
        bundle.putString("around_list_title", model.serviceDisplayName);
        bundle.putInt("hotel_num", model.serviceExtendInfoModel.hotelNum);
        bundle.putInt("around_list_type", model.serviceMap);
        bundle.putBoolean("around_hotel_is_overseas", detailHolder.isOverseas());
        builder.setExtraData(bundle);
        builder.setJumpCode(FragmentInfoConfig.getInstance()
                .getFramgmentCode(HotelDetailAroundRecommendedFragment.class));
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Opens the comments with no room on top and no comment to expand.
     */
    public void gotoComment() {
        gotoComment("", -1);
    }

    /**
     * Opens the comments: outside comments go to the third-party view by URL, while in-app
     * comments first store the grouped room list in the Session and pass the hotel identity and
     * star type.
     */
    public void gotoComment(String topRoomName, int pendingCommentId) {
        HotelDetailCacheBean bean = (HotelDetailCacheBean) detailHolder.getCacheBean();
        if (bean != null) {
            if (bean.hotelStaticInfoModel.isNeedOutComment) {
                String outlandCommentUrl = bean.hotelCommentInfoModel.outlandCommentUrl;
                String title = HotelUtils.getStringFromId(R.string.hotel_comments);
                Intent intent = new Intent();
                intent.putExtra("commentUrl", outlandCommentUrl);
                intent.putExtra("title", title);
                Bus.callData(getActivity(), "hotel_comment/thirdpart/view", new Object[]{null, 0, intent});
            } else {
                ArrayList<HotelBasicRoomViewModel> list = new ArrayList<>();
                // Grouping uses the holder's room list, style filter and settings. The flag is
                // true only for hotels that are not data type 2 and not additional type 1.
                HotelBasicRoomViewModel.setGroupStyleRoomList(list, detailHolder.getRoomInfoList(), detailHolder.getGroupStyleFilter(),
                        detailHolder.getGroupStyleSettings(),
                        detailHolder.getHotelBasicInfo().hotelDataType != 2 && detailHolder.getHotelBasicInfo().hotelAdditionalType != 1,
                        bean.startPriceType, HotelUtils.isFilterHourRoom(bean.roomFilterRoot));
                Session.getSessionInstance().putAttribute(PARAM_GROUP_STYLE_ROOM_LIST, list);
                int hotelID = bean.hotelBasicInfoModel.hotelID;
                String hotelName = bean.hotelBasicInfoModel.hotelName;
                int hotelType = bean.hotelDataType.ordinal();
                int commentTotal = bean.hotelCommentInfoModel.commentTotal;
                HotelStarTypeEnum starEType = bean.hotelActiveInfoModel.starEType;
                Intent intent = new Intent();
                intent.putExtra("hotelId", hotelID);
                intent.putExtra("hotelName", hotelName);
                intent.putExtra("hotelType", hotelType);
                intent.putExtra("topRoomName", topRoomName);
                intent.putExtra("topDetailCommentNum", commentTotal);
                intent.putExtra("star_type", starEType);
                // A negative id means no comment is expanded, so the extra is left out.
                if (pendingCommentId >= 0) {
                    intent.putExtra("pending_expand_comment_id", pendingCommentId);
                }
                Bus.callData(getActivity(), "hotel_comment/view", new Object[]{null, 4, intent});
            }
        }
    }

    public CacheBean getViewData() {
        return mViewData;
    }

    /**
     * List header views come first in the position, so the section index is the position minus the
     * header count. The tap is then offered to both the inn feature and the sub-room group
     * handlers.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int sectionPosition = position - listView.getHeaderViewsCount();
        HotelDetailHeader section = mainAdapter.getSection(sectionPosition);
        onInnFeatureItemClick(section, sectionPosition);
        onSubRoomGroupItemClick(section, sectionPosition);
    }

    /**
     * Both group holders see every tap and decide themselves whether the section belongs to them.
     */
    private void onSubRoomGroupItemClick(HotelDetailHeader section, int position) {
        if (leftGroupHolder != null) {
            leftGroupHolder.onItemClick(section, position);
        }
        if (rightGroupHolder != null) {
            rightGroupHolder.onItemClick(section, position);
        }
    }

    /**
     * Fast double taps are ignored. On inn pages the top feature holder gets the tap first, and
     * the bottom one only when the top one does not handle it.
     */
    private void onInnFeatureItemClick(HotelDetailHeader section, int position) {
        // 入住酒店：先交给上方模块处理，未处理再交给下方模块
        if (!CheckDoubleClick.isFastDoubleClick() && isShowHotelInnFeatureView()
                && !innTopFeatureHolder.onItemClick(section, position, extendServiceCallback)
                && innBottomFeatureHolder.onItemClick(section, position)) {
        }
    }

    /**
     * Delayed check for the third offer: it fetches encourage users within queryRange, and if at
     * least minUserCount come back, sends a type-2 request carrying only this hotel's id.
     */
    private class EncourageRequestTask implements Runnable {
        private int minUserCount;
        private int queryRange;

        public EncourageRequestTask(int minUserCount, int queryRange) {
            this.minUserCount = minUserCount;
            this.queryRange = queryRange;
        }

        @Override
        public void run() {
            ArrayList<HotelEncourageUserInfoModel> list = HotelEncourageUserHolder.getEncourageUserList(detailHolder, queryRange);
            if (list != null && list.size() >= minUserCount) {
                ArrayList<HotelEncourageUserInfoModel> hotelList = new ArrayList<>();
                HotelEncourageUserInfoModel model = new HotelEncourageUserInfoModel();
                model.hotelID = detailHolder.getHotelId();
                hotelList.add(model);
                sendEncourageUserRequest(hotelList, 2);
            }
        }
    }

    /**
     * Shows the stored toast text once the delay has passed, re-checking the shown flag and the AB
     * version under encourageLock at run time.
     */
    private class EncourageToastTask implements Runnable {
        @Override
        public void run() {
            synchronized (encourageLock) {
                if (!encourageToastShown && ""
                        .equals(HotelEncourageUserHolder.getABTestResult(detailHolder.isOverseas() ? ""
                                : "").expVersion)) {
                    showEncourageToast(encourageToastText);
                    encourageToastShown = true;
                }
            }
        }
    }

    /**
     * Fires one second after the jump dialog opens: it closes the dialog, then continues with the
     * login or vendor checks for the stored room.
     */
    private class JumpThirdTask implements Runnable {
        private HotelRoomInfoViewModel room;

        public JumpThirdTask(HotelRoomInfoViewModel room) {
            this.room = room;
        }

        @Override
        public void run() {
            dismissJumpThirdDialog();
            onRoomSelected(room);
        }
    }

    /**
     * 页面存在时才分发服务回调
     */
    public abstract class DetailServerCallback implements BaseServerInterface {
        /**
         * Start hook; nothing happens.
         */
        public void bussinessStar(SenderResultModel model) {
        }

        /**
         * Responses reach onSuccess only while the fragment has an activity; answers that arrive
         * after detach are dropped.
         */
        public void bussinessSuccess(String token, ResponseModel model, boolean isFromCache) {
            if (getActivity() != null) {
                onSuccess(token, model, isFromCache);
            }
        }

        public void onSuccess(String token, ResponseModel model, boolean isFromCache) {
        }

        /**
         * Failures follow the same rule: onFail runs only while the fragment is attached.
         */
        public void bussinessFail(String token, ResponseModel model, boolean isFromCache) {
            if (getActivity() != null) {
                onFail(token, model, isFromCache);
            }
        }

        public void onFail(String token, ResponseModel model, boolean isFromCache) {
        }

        /**
         * Cancellations are ignored.
         */
        public void bussinessCancel(String token, ResponseModel model) {
        }
    }

    /**
     * Implemented by refreshCallback, which rebuilds the room list when a feature or group holder
     * asks for it.
     */
    public interface RoomRefreshCallback {
        void onRoomRefresh();
    }
}

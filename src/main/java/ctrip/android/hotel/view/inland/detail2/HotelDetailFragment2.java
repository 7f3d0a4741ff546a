/*
 * Runs the hotel detail screen: it creates a detail request from a route URI, from the launching
 * intent or from an existing cache bean, then shows the hotel header, title, policy block and a
 * sectioned room list through one top-level SectionAdapter. Most reads and writes go through
 * dataProvider. That is a DetailDataProvider in detail mode (pageMode 0) or an
 * OrderModifyDataProvider in order-modify mode (pageMode 1), and the mode changes the headers,
 * title views, server interfaces and login rules. Date, room-count and filter changes reset the
 * list to a loading panel and then resend refresh, room-list, nearby and price requests; the
 * BaseServerInterface fields receive the responses. Room detail, promotion and filter fragments
 * are added on the back stack over android.R.id.content, and they exchange data with this page
 * through named Session attributes. onCreate has to create dataProvider before any view callback
 * runs, because nearly every other method dereferences it.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.FragmentInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.segmentLoad.order.detail.HotelOrderBookingCheckTask;
import ctrip.android.hotel.view.bus.BusRouteHelper;
import ctrip.android.hotel.view.common.calendar.HotelCalendarSelectExchangeModelBuilder;
import ctrip.android.hotel.view.common.calendar.HotelCalenerFrament;
import ctrip.android.hotel.view.common.view.CalendarPopupParams;
import ctrip.android.hotel.view.common.view.CalendarPopupWindow;
import ctrip.android.hotel.view.common.view.ImagePopupWindow;
import ctrip.android.hotel.view.common.view.HotelForVendorLoginPopWindow;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.FilterLayout;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.common.widget.SwitchableTextView;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.inland.HotelListMapActivity;
import ctrip.android.hotel.view.inland.comment.HotelCommentListActivity;
import ctrip.android.hotel.view.inland.comment.HotelThirdCommentActivity;
import ctrip.android.hotel.view.inland.filter.FilterResultListener2;
import ctrip.android.hotel.view.inland.filter.HotelRoomFilterFragment;
import ctrip.android.hotel.view.inland.fragment.HotelDetailAroundRecommendedFragment;
import ctrip.android.hotel.view.inland.list2.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.inland.room.RoomDetailFragment;
import ctrip.android.hotel.view.inland.room.RoomPriceFormatter;
import ctrip.android.hotel.view.overseas.OverseaHotelListMapActivity;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelSendRoomCardEvent;
import ctrip.android.hotel.viewmodel.comment.HotelCommentListCacheBean;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.group.HotelRoomSelfDefineFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HotelDetailFragment2 extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack, ImagePreviewAdapter, FilterResultListener2 {
    /**
     * Fold limit for the room rows that show before an expand row appears. It is static, so every
     * instance shares it, and refreshPriceSection overwrites it with the provider's fold count on
     * each rebuild.
     */
    public static int expandRoomThreshold = 6;
    private DetailSectionHolder emptyHotelPanel;
    /**
     * Filled by sendNearbyRequest from the cached location fix, or set to an empty string when the
     * cache reports -180.0.
     */
    String latitude;
    String longitude;
    /**
     * onCalendarResult checks whether this popup's dialog is showing, to decide whether a picked
     * date goes back into the popup or is applied to the booking.
     */
    CalendarPopupWindow calendarPopup;
    DatePopupWindow datePopup;
    private View occupyingTitleView;
    private View displayTitleView;
    private View actionTitleView;
    private SwitchableTextView occupyingHotelTitle;
    SwitchableTextView displayHotelTitle;
    /**
     * onCreate always sets expVersion to "B" after the lookup, so bindFeatureCard takes its
     * per-field listener branch whenever the page is not in order-modify mode.
     */
    CtripABTestingManager.CtripABTestResultModel abTestResult;
    /**
     * Room id recorded by submitBasicRoom and selectRoomAndBook just before the room-list request
     * is sent, together with pendingAction.
     */
    int selectedRoomId;
    /**
     * Posted one second after the third-party dialog opens; dismissThirdPartyDialog and
     * onDestroyView remove it from uiHandler.
     */
    DialogTimeoutTask selectedDialogTask;
    private Dialog loadingDialog;
    private HotelRoomInfoViewModel selectedSubRoom;
    public HotelBasicInfoBinder basicInfoBinder;
    public BottomBarBinder bottomBar;
    OrderModifyTitlePresenter orderModifyPresenter;
    HotelDataProvider dataProvider;
    PinnedHeaderCtripBottomRefreshListView listView;
    ImageLoader imageLoader;
    PolicyLayoutHolder policyLayout;
    private DetailSectionHolder priceSectionPanel;
    private DetailSectionHolder filterPanel;
    DetailSectionHolder nearbyPanel;
    private DetailSectionHolder promotionPanel;
    DetailSectionHolder latestPanel;
    private DetailSectionHolder groupHeaderPanel;
    private DetailSectionHolder emptyPanel;
    private DetailSectionHolder noResultPanel;
    private DetailSectionHolder errorPanel;
    private DetailSectionHolder recommendPanel;
    private DetailSectionHolder promotionInfoPanel;
    /**
     * Top-level adapter of the list. refreshPriceSection clears it and every rebuild path refills
     * it, so sections held in fields are added again on each refresh rather than kept.
     */
    SectionAdapter roomListAdapter = new SectionAdapter();
    SectionData specialSection = new SectionData();
    private SectionData priceSection = new SectionData();
    CalendarSectionData calendarSection = new CalendarSectionData();
    ProductSectionData productSection = new ProductSectionData();
    LoadedImage priceHeaderSection = new LoadedImage();
    /**
     * 0 is the hotel detail page and 1 is order modification. Only onCreate assigns it, and it
     * chooses the header, title views, server interfaces and the booking callback.
     */
    int pageMode = 0;
    String titleText = "";
    String subtitleText = "";
    String mapAddress = "";
    String priceCompareText = "";
    /**
     * 1 after the check-in calendar opens, 2 after the check-out calendar opens. onCalendarResult
     * treats every value other than 1 as a check-out pick.
     */
    private int calendarMode = 0;
    /**
     * Upper bound used by adjustCheckOutDate; openCheckOutCalendar's 27-day range from the minimum
     * date also gives 28 selectable days.
     */
    private final int maxBookingDays = 28;
    /**
     * Set to 1 by submitBasicRoom, 2 by selectRoomAndBook and 3 by submitRoomAction, each time
     * just before sendRoomRequest.
     */
    int pendingAction = 0;
    /** opened by a chat to pick a room (the URL's isSendRoomCardType=1): a booked room goes back as a card */
    private boolean isSendRoomCardType;
    private final int actionTypeOne = 1;
    private final int actionTypeTwo = 2;
    private final int actionTypeThree = 3;
    /**
     * Each listener and callback below is created once per fragment instance and holds this
     * fragment.
     */
    View.OnClickListener headerClickListener = new AddressClickListener(this);
    private BroadcastReceiver priceChangeReceiver = new PriceChangeReceiver(this);
    private RoomCallback roomCallback = new RoomInfoChangeCallback(this);
    private RoomFoldCallback roomFoldCallback = new SubRoomClickCallback(this);
    private ImageLoadManager priceCallback = new RecommendProductClickCallback(this);
    private AbsListView.OnScrollListener scrollListener = new TitlePopupScrollListener(this);
    View.OnClickListener bookClickListener = new PromotionClickListener(this);
    View.OnClickListener subRoomClickListener = new RetryClickListener(this);
    OnServiceClickListener serviceClickListener = new ServiceClickListener(this);
    /**
     * Returned by getServerInterfaces in detail mode.
     */
    private BaseServerInterface detailInterface = new DetailRequestCallback(this);
    /**
     * Passed with the booking request only in order-modify mode; detail-mode bookings pass null.
     */
    private BaseServerInterface detailInterfaceModify = new CheckErrorRequestCallback(this);
    /**
     * Receives refresh and filter responses, and getServerInterfaces returns it in order-modify
     * mode.
     */
    private BaseServerInterface refreshInterface = new SubRoomRequestCallback(this);
    /**
     * Receives nearby-request responses.
     */
    private BaseServerInterface coordinateInterface = new NearbyServiceRequestCallback(this);
    /**
     * Receives the price-request response, which sendPriceRequest sends only for inland hotels.
     */
    private BaseServerInterface overseasInterface = new RecommendProductRequestCallback(this);
    public RoomRowBuilder roomRowBuilder = new RoomRowBuilder(this);
    /**
     * Vendor rooms shown before buildVendorSection adds an expand row.
     */
    int roomFoldLimit = 5;
    /**
     * Related groupons shown before buildProductSection adds an expand row.
     */
    int productFoldLimit = 2;
    /**
     * Receives responses to sendRoomRequest only. sendFilterRequest builds the same request but
     * routes it to refreshInterface.
     */
    private BaseServerInterface roomRequestInterface = new RoomListRequestCallback(this);
    /**
     * Posted 100 ms after refreshHeaderAndList rebuilds the list, and removed in onDestroyView.
     */
    private Runnable scrollRunnable = new ScrollToTopRunnable(this);
    Handler uiHandler = new Handler();
    private BackStackChangeListener backStackListener;

    /**
     * Package-visible static bridges into private instance methods of this class, so other classes
     * in the package that hold the fragment can call them. Each one forwards its arguments
     * unchanged.
     */
    static List buildBasicRoomSections(HotelDetailFragment2 fragment, List roomList) {
        return fragment.buildBasicRoomSections(roomList);
    }

    static void showRoomById(HotelDetailFragment2 fragment, int roomId) {
        fragment.showRoomById(roomId);
    }

    static void bindFilterLabels(HotelDetailFragment2 fragment, FilterLayout layout) {
        fragment.bindFilterLabels(layout);
    }

    static void scrollToPanel(HotelDetailFragment2 fragment, DetailSectionHolder holder) {
        fragment.scrollToPanel(holder);
    }

    static void bindJoinCtripEntrance(HotelDetailFragment2 fragment, HotelDataProvider provider) {
        fragment.bindJoinCtripEntrance(provider);
    }

    static void bindFeatureCard(HotelDetailFragment2 fragment, FeatureCardView card) {
        fragment.bindFeatureCard(card);
    }

    static void openBasicRoomDetail(HotelDetailFragment2 fragment, HotelBasicRoomViewModel model) {
        fragment.openBasicRoomDetail(model);
    }

    static void onBookRoomClicked(HotelDetailFragment2 fragment, HotelRoomInfoViewModel model) {
        fragment.onBookRoomClicked(model);
    }

    static void openGrouponH5(HotelDetailFragment2 fragment, RelateGrouponViewModel model) {
        fragment.openGrouponH5(model);
    }

    static HotelBasicRoomViewModel getBasicRoomById(HotelDetailFragment2 fragment, int roomId) {
        return fragment.getBasicRoomById(roomId);
    }

    static void refreshBasicRoom(HotelDetailFragment2 fragment, HotelBasicRoomViewModel model) {
        fragment.refreshBasicRoom(model);
    }

    static void openSubRoomDetail(HotelDetailFragment2 fragment, HotelRoomInfoViewModel model) {
        fragment.openSubRoomDetail(model);
    }

    static void checkBookingPrecheck(HotelDetailFragment2 fragment, HotelRoomInfoViewModel model) {
        fragment.checkBookingPrecheck(model);
    }

    @Override
    public void onDetach() {
        // Puts the activity back as its own window callback before detaching. This undoes
        // installWindowCallback, so window events stop passing through a proxy that still
        // references this fragment.
        getActivity().getWindow().setCallback(getActivity());
        super.onDetach();
    }

    private void installWindowCallback() {
        // Wraps window events in a proxy that knows this fragment. onViewCreated installs it and
        // onDetach removes it.
        getActivity().getWindow().setCallback(new WindowCallbackProxy(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PageCode gets a default before super.onCreate; once a provider exists it is replaced
        // with the provider's page code.
        CtripBaseApplication.getInstance().setCurrentActivity(getActivity());
        PageCode = "hotel_inland_detail";
        super.onCreate(savedInstanceState);
        // A route URI takes priority over any restored mViewData. A fresh cache bean is filled
        // from the URL, and the page request is read with a null state bundle, so only the intent
        // supplies holdData, the filter root and the room-card flag.
        Uri uriData = BusRouteHelper.getRouteUri(getActivity());
        if (uriData != null) {
            HotelDetailCacheBean cacheBean = new HotelDetailCacheBean();
            SenderResultModel mSenderResult = HotelDetailSender.getInstance().sendGetHotelDetailFromUrl(cacheBean,
                    uriData);
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    mSenderResult);
            mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(sendModelBuilder);

            HotelDetailPageRequest pageRequest = HotelDetailPageRequest.readPageRequest(getActivity().getIntent(), null);
            cacheBean.holdData = pageRequest.holdData;
            cacheBean.roomFilterRoot = pageRequest.roomFilterRoot;
            isSendRoomCardType = pageRequest.isSendRoomCardType;
            mViewData = cacheBean;
            dataProvider = new DetailDataProvider(cacheBean);
        } else if (mViewData == null) {
            // The bus and list routes hand the detail request in the intent (HotelDetailBusProxy).
            HotelDetailPageRequest pageRequest = HotelDetailPageRequest.readPageRequest(getActivity().getIntent(), savedInstanceState);
            // The dates, before-dawn flag, quantity and data type come from the request. The bean
            // keeps its default filter root when the request has none.
            HotelDetailCacheBean cacheBean = new HotelDetailCacheBean();
            cacheBean.checkInDate = pageRequest.checkInDate;
            cacheBean.checkOutDate = pageRequest.checkOutDate;
            cacheBean.isTodayBeforeDawn = pageRequest.isTodayBeforeDawn;
            cacheBean.quantity = pageRequest.quantity;
            cacheBean.hotelBasicInfoModel.hotelDataType = pageRequest.hotelDataType;
            cacheBean.holdData = pageRequest.holdData;
            cacheBean.roomFilterRoot = pageRequest.roomFilterRoot != null ? pageRequest.roomFilterRoot : cacheBean.roomFilterRoot;
            SenderResultModel senderResult = HotelDetailSender.getInstance().sendGetHotelDetail(cacheBean, pageRequest.hotelId,
                    cacheBean.checkInDate, cacheBean.checkOutDate);
            mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult));
            mViewData = cacheBean;
            dataProvider = new DetailDataProvider(cacheBean);
        } else if (mViewData instanceof HotelDetailCacheBean) {
            dataProvider = new DetailDataProvider((HotelDetailCacheBean) mViewData);
        } else if (mViewData instanceof HotelOrderModifyCacheBean) {
            // prepare runs right after construction and before anything reads the order-modify
            // provider. When mViewData is none of the handled types, dataProvider stays null.
            dataProvider = new OrderModifyDataProvider((HotelOrderModifyCacheBean) mViewData);
            dataProvider.prepare();
            pageMode = 1;
            orderModifyPresenter = new OrderModifyTitlePresenter();
        }
        if (dataProvider != null) {
            PageCode = dataProvider.getPageCode().toString();
        }
        // Lets other screens reach the live detail bean; onDestroy removes this attribute.
        Session.getSessionInstance().putAttribute("active_hotel_detail_cache_bean", mViewData);

        // The experiment lookup, the receiver and the back-stack listener are all set up only when
        // application resources exist. onDestroy copes with them never having been registered.
        if (CtripBaseApplication.getInstance().getResources() != null) {
            abTestResult = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("150916_hod_xzrz",
                    new HashMap<>());
            // A missing experiment result becomes an empty model, so the expVersion assignment
            // that follows cannot hit a null.
            if (abTestResult == null) {
                abTestResult = new CtripABTestingManager.CtripABTestResultModel();
            }
            abTestResult.expVersion = "B";

            syncOverseasFlag();
            registerPriceReceiver();
            registerBackStackListener();
        }
    }

    private void syncOverseasFlag() {
        // These flags are static on SectionData, so another detail instance can overwrite them.
        // onResume calls this again so that this page's values come back when it returns to the
        // foreground.
        SectionData.isInland = true;
        SectionData.isOverseas = dataProvider.isOverseas();
    }

    private void registerBackStackListener() {
        // onDestroy removes this listener again if the fragment manager is still available.
        backStackListener = new BackStackChangeListener(this);
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    private CharSequence buildVestRoomText(HotelRoomInfoViewModel room) {
        // Builds a two-span message. The header string uses one text appearance, and the body uses
        // another and reads body string + agent name + ",\n" + footer string. With agent name "A"
        // the body is body string, then "A,", a line break, then footer string.
        String vestHeaderText = HotelUtils.getString(R.string.hotel_ctrip_name);
        String vestBodyText = HotelUtils.getString(R.string.hotel_bringing_go_string);
        String vestFooterText = HotelUtils.getString(R.string.hotel_plz_waiting_string);
        String agentName = room.roomBasicInfo.agentName + ",\n";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString header = new SpannableString(vestHeaderText);
        header.setSpan(new TextAppearanceSpan(getActivity(), 2131165992), 0, header.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(header);
        SpannableString body = new SpannableString(vestBodyText + agentName + vestFooterText);
        body.setSpan(new TextAppearanceSpan(getActivity(), 2131166019), 0, body.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(body);
        return builder;
    }

    private void onBookRoomClicked(HotelRoomInfoViewModel room) {
        // Room-card mode returns before any logging or dialog: the room goes back to the requester
        // and the page closes.
        if (isSendRoomCardType) {
            sendRoomCard(room);
            return;
        }
        // A positive recommendRoomIndex marks a booking from the recommended rows, which logs
        // under a different code.
        if (room.recommendRoomIndex > 0) {
            CtripActionLogUtil.logCode("c_book_spec_room");
        } else {
            CtripActionLogUtil.logCode("c_book");
        }

        // Vest rooms open the third-party dialog, which receives this room. Every other room goes
        // straight to the login and booking check.
        if (room.roomBasicInfo.isVestRoom) {
            showThirdPartyDialog(buildVestRoomText(room), room);
        } else {
            onRoomBookClick(room);
        }
    }

    /** hands the room to the chat that asked for a room card (HotelBusObject.gotoSendRoomCardToIM) and closes the detail */
    private void sendRoomCard(HotelRoomInfoViewModel room) {
        HotelSendRoomCardEvent card = new HotelSendRoomCardEvent();
        card.setTitle(room.roomBasicInfo.roomName);
        card.setDesc(dataProvider.getDisplayName().toString());
        // An empty string is sent as the image when the room has no pictures; otherwise the first
        // small image is used.
        card.setImgUrl(room.roomImageList.isEmpty() ? "" : room.roomImageList.get(0).smallImageUrl);
        // The card's action opens this hotel's detail again by its hotel id.
        card.setActionParam("ctrip://wireless/InlandHotel?hotelId=" + dataProvider.getHotelId());
        CtripEventBus.post(card);
        getActivity().finish();
    }

    // Consumes the room selections cached for this page by the room detail pages.
    final void restoreFromCache() {
        // Both cached rooms are removed up front, so a selection is consumed once and cannot be
        // replayed on a later visit.
        HotelBasicRoomViewModel basicRoomCache = (HotelBasicRoomViewModel) Session.getSessionInstance()
                .removeAttribute("basic_room");
        HotelRoomInfoViewModel subRoomCache = (HotelRoomInfoViewModel) Session.getSessionInstance()
                .removeAttribute("sub_room");
        // With go_commit present and a cached sub-room, the sub-room's parent basic room replaces
        // the cached basic room. For example, sub-room 42 under basic room 7 resolves to basic
        // room 7, and open_sub_room then decides between expanding and submitting it.
        if (Session.getSessionInstance().hasAttribute("go_commit")) {
            if (Session.getSessionInstance().removeAttribute("go_commit") != null && subRoomCache != null) {
                basicRoomCache = findBasicRoomById(subRoomCache.roomBasicInfo.roomID);
            }
        } else if (subRoomCache != null) {
            if (Session.getSessionInstance().hasAttribute("submit_sub_room")
                    && (Boolean) Session.getSessionInstance().removeAttribute("submit_sub_room")) {
                onBookRoomClicked(subRoomCache);
            }
            return;
        }

        // open_sub_room true expands the basic room in place. False submits it through a fresh
        // room-list request.
        if (basicRoomCache != null && Session.getSessionInstance().hasAttribute("open_sub_room")) {
            if ((Boolean) Session.getSessionInstance().removeAttribute("open_sub_room")) {
                refreshBasicRoom(basicRoomCache);
            } else {
                submitBasicRoom(basicRoomCache);
            }
        }
    }

    private void refreshBasicRoom(HotelBasicRoomViewModel basicRoom) {
        // Marks the room expanded in the row builder; the adapter is then told to redraw with the
        // new state.
        roomRowBuilder.expandRoom(basicRoom);
        roomListAdapter.notifyDataSetChanged();
    }

    private void submitBasicRoom(HotelBasicRoomViewModel basicRoom) {
        // Records the target room and action 1, and drops every filter so that the room-list
        // request covers all rooms before the response is handled.
        selectedRoomId = basicRoom.roomBasicInfo.roomID;
        pendingAction = 1;
        clearFilterSelection();
        sendRoomRequest();
    }

    private void registerPriceReceiver() {
        IntentFilter intentFilter = new IntentFilter("hotelorder.pricechange.broadcast");
        // Registered on the application context, so it outlives the activity until onDestroy
        // unregisters it.
        CtripBaseApplication.getInstance().registerReceiver(priceChangeReceiver, intentFilter);
    }

    private void unregisterPriceReceiver() {
        try {
            CtripBaseApplication.getInstance().unregisterReceiver(priceChangeReceiver);
        } catch (Exception e) {
            // the receiver may not be registered
        }
    }

    private void checkBookingPrecheck(HotelRoomInfoViewModel room) {
        // The pre-check runs only for a detail cache bean. Order-modify pages skip it.
        if (dataProvider.getCacheBean() instanceof HotelDetailCacheBean) {
            new HotelOrderBookingCheckTask((HotelDetailCacheBean) dataProvider.getCacheBean(), room)
                    .sendBookingPreCheckingService(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageLoader = ImageLoader.getInstance();
        // The provider is put into view state 1 before the layout is inflated; this needs
        // dataProvider from onCreate.
        dataProvider.setViewState(1);

        return inflater.inflate(R.layout.hotel_fragment_detail_layout, container, false);
    }

    final void updateHotelTitle() {
        // Order-modify mode has its own title presenter, so only the detail mode builds this
        // title.
        if (pageMode != 1) {
            occupyingHotelTitle = (SwitchableTextView) occupyingTitleView
                    .findViewById(R.id.mHotelTitle);
            displayHotelTitle = (SwitchableTextView) displayTitleView
                    .findViewById(R.id.mHotelTitle);
            // When the display title already holds visible text, the method stops, so the title is
            // built once per view.
            if (displayHotelTitle.getText().toString().trim().length() > 0)
                return;
            // Reads the detail bean directly; the only mode set with an order-modify bean is
            // pageMode 1, which is excluded above.
            HotelDetailCacheBean hotelCacheBean = (HotelDetailCacheBean) dataProvider.getCacheBean();
            SpannableStringBuilder textSpan = new SpannableStringBuilder("");
            String textName = hotelCacheBean.hotelBasicInfoModel.hotelName;
            String textLevel = HotelUtils.getHotelShowStarShort(hotelCacheBean.hotelBasicInfoModel.hotelDataType,
                    hotelCacheBean.hotelActiveInfoModel.isLicenseStar,
                    hotelCacheBean.hotelActiveInfoModel.starEType.getValue());

            SpannableString spanName = new SpannableString(textName);
            SpannableString spanStar = new SpannableString(textLevel);
            // The star label is drawn at 0.8 of the name's size and in its own colour. Both title
            // views get the same "name star" span.
            spanStar.setSpan(new RelativeSizeSpan(0.8f), 0, spanStar.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStar.setSpan(new ForegroundColorSpan(Color.parseColor("#a3dbf2")), 0,
                    spanStar.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textSpan.append(spanName).append(" ").append(spanStar);
            occupyingHotelTitle.setText(textSpan);

            displayHotelTitle.setText(textSpan);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window proxy is installed as soon as the view exists; onDetach undoes it.
        installWindowCallback();
        listView = (PinnedHeaderCtripBottomRefreshListView) view.findViewById(R.id.mListView);
        listView.setItemsCanFocus(true);
        listView.hideDefaultFooterView();
        listView.setOnScrollListener(scrollListener);
        actionTitleView = view.findViewById(R.id.mActionTitle);
        displayTitleView = view.findViewById(R.id.mDisplayTitle);
        occupyingTitleView = view.findViewById(R.id.mOccupyingTitle);
        // The basic-info binder, bottom bar and policy layout are created here and receive the
        // fragment later in this method, after their views are set.
        basicInfoBinder = new HotelBasicInfoBinder();

        basicInfoBinder.setFragment(this);
        bottomBar = new BottomBarBinder();

        bottomBar.setView(actionTitleView);
        bottomBar.setPageCode(PageCode);

        View basicInfoView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_view_hotel_detail_basic_info,
                listView, false);
        basicInfoBinder.setView(basicInfoView);
        policyLayout = new PolicyLayoutHolder();
        ViewGroup policyLayoutView = (ViewGroup) View.inflate(getActivity(),
                R.layout.hotel_view_hotel_detail_policy_layout, null);
        policyLayout.setView(policyLayoutView);
        policyLayout.bind(dataProvider.getPolicyInfo());

        // Detail mode hides the finish button, makes the display title clickable and puts the
        // basic-info block in as the list's only header view.
        if (pageMode == 0) {
            actionTitleView.findViewById(R.id.finish).setVisibility(View.GONE);
            occupyingTitleView.setEnabled(false);
            displayTitleView.setClickable(true);
            listView.addHeaderView(basicInfoView);
            SectionData.isModifyMode = false;
        } else if (pageMode == 1) {
            TextView headerView = (TextView) View.inflate(getActivity(), R.layout.hotel_view_order_modify_header_layout,
                    null);
            headerView.setText(dataProvider.getDisplayName());
            listView.addHeaderView(headerView);
            orderModifyPresenter.setFragment(this);

            displayTitleView.setVisibility(View.GONE);
            actionTitleView.setVisibility(View.GONE);

            orderModifyPresenter.setTitleView(occupyingTitleView);
            orderModifyPresenter.bind(dataProvider);
            SectionData.isModifyMode = true;
            occupyingTitleView.findViewById(R.id.finish).setOnClickListener(new ModifyFinishClickListener(this));
        }
        listView.setAdapter(roomListAdapter);
        listView.setCeiling(0);
        priceHeaderSection.setImageLoader(imageLoader);
        priceHeaderSection.setCallback(priceCallback);
        // Must run before the addSection calls below, because it creates the panels they add.
        initListSections();
        // The first layout is the filter panel, the loading panel, the group header and the
        // promotion panel. Room rows arrive only after a response triggers a rebuild.
        roomListAdapter.addSection(filterPanel);
        roomListAdapter.addSection(emptyPanel);
        roomListAdapter.addSection(groupHeaderPanel);
        roomListAdapter.addSection(promotionPanel);
        basicInfoBinder.setImageLoader(imageLoader);
        // Hotel info and the title are bound only when the provider holds a detail bean.
        if (dataProvider.isDetailCacheBean()) {
            basicInfoBinder.bind((HotelDetailCacheBean) dataProvider.getCacheBean());
            updateHotelTitle();
        }

        bottomBar.setFragment(this);

        policyLayout.setFragment(this);

        roomListAdapter.notifyDataSetChanged();

        // The refresh request is sent only when the page was opened from a list screen. The nearby
        // request is always sent.
        if (isFromListPage()) {
            sendRefreshRequest();
        }
        sendNearbyRequest();
    }

    private void initListSections() {
        // Creates every reusable panel; the refresh methods add and remove these same objects.
        filterPanel = DetailSectionHolder.create(getActivity(), new RoomHeaderSectionItem(this, ""), true);

        nearbyPanel = DetailSectionHolder.create(getActivity(), new PriceCompareHeaderItem(this, "Test"), false);
        // The nearby and latest panels start hidden; nearbyPanel is hidden again each time dates
        // change.
        nearbyPanel.visible = false;

        promotionPanel = DetailSectionHolder.create(getActivity(), new PolicyHeaderItem(this, "Test"), false);

        latestPanel = DetailSectionHolder.create(getActivity(), new QuestionAnswerHeaderItem(this, "Test"), false);
        latestPanel.visible = false;

        // A header-less, always-expanded wrapper around calendarSection.
        groupHeaderPanel = new HeaderItemBuilder().setAdapter(calendarSection).setHeaderVisible(false)
                .setExpanded(true).build();

        specialSection.setShowImage(true);
        specialSection.setImageLoader(imageLoader);

        emptyPanel = DetailSectionHolder.create(getActivity(), new RoomInquiringHeaderItem(this, ""), false);

        noResultPanel = DetailSectionHolder.create(getActivity(), new RoomNoResultItem(this, "noresult"),
                false);

        errorPanel = DetailSectionHolder.create(getActivity(), new RoomLoadFailedItem(this, "error"), false);

        recommendPanel = new HeaderItemBuilder().setAdapter(priceHeaderSection).setHeaderVisible(true).setExpanded(true)
                .setSectionItem(new RecommendProductHeaderItem(this, "recommend_product")).build();

        promotionInfoPanel = DetailSectionHolder.create(getActivity(), new PromotionSectionItem(this, "promotion"),
                false);

        emptyHotelPanel = DetailSectionHolder.create(getActivity(), new GhiTipSectionItem(this, "ghi"), false);

        // The price section shares the room and fold callbacks with every other room section, so
        // clicks behave the same wherever a room is shown.
        priceSection.setRoomCallback(roomCallback);
        priceSection.setImageLoader(imageLoader);
        priceSection.setRoomFoldCallback(roomFoldCallback);
        priceSection.setShowImage(true);
        priceSectionPanel = new HeaderItemBuilder().setAdapter(priceSection).setHeaderVisible(false).setExpanded(true)
                .build();
    }

    final void showPromotionDetail() {
        // The tag check stops repeated taps from stacking several promotion overlays.
        Fragment fragment = getFragmentManager().findFragmentByTag("promotion_detail");
        if (fragment == null) {
            // The promotion content and title are placed in Session attributes before the fragment
            // is added.
            Session.getSessionInstance().putAttribute("floating_content", dataProvider.getPromotionContent());
            Session.getSessionInstance().putAttribute("floating_title",
                    HotelUtils.getString(R.string.hotel_sales_intro));

            FloatingFragment promotionFragment = new FloatingFragment();
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
            trans.add(android.R.id.content, promotionFragment, "promotion_detail");
            trans.addToBackStack("promotion_detail");
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved, at the cost of losing it if the state is restored.
            trans.commitAllowingStateLoss();
        }
    }

    void showSelectorPopup() {
        ArrayList<String> imageUrls = dataProvider.getImageUrls();
        ImagePopupWindow imagePopupWindow = new ImagePopupWindow(getActivity(), imageUrls, SectionData.isInland);
        imagePopupWindow.showAt(getView());
        imagePopupWindow.setListener(new TabChangeListener(this));
    }

    private void bindFilterLabels(FilterLayout layout) {
        // Rebuilds the labels from scratch with one label per selected leaf filter. Each label
        // carries its FilterNode as the tag, so the shared delete listener can tell which filter
        // to remove.
        layout.removeAllViews();
        List<FilterNode> selectedLeafNodes = dataProvider.getRoomFilterRoot().getSelectedLeafNodes();
        // 10 dp converted to pixels is used for both padding and drawable spacing.
        int padding = DeviceInfoUtil.getPixelFromDip(10.0F);
        for (FilterNode node : selectedLeafNodes) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView label = new TextView(getActivity());
            label.setPadding(padding, padding, padding, padding);
            label.setTextAppearance(getActivity(), 2131165613);
            label.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.hotel_icon_label_del), null);
            label.setBackgroundResource(R.drawable.hotel_list_filter_button);
            label.setCompoundDrawablePadding(padding);
            label.setTag(node);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setText(node.getDisplayName());
            label.setLayoutParams(params);
            label.setOnClickListener(new FilterDeleteClickListener(this));
            layout.addView(label);
        }
    }

    public void handleLoginCallback(Intent data) {
        // The switches act only on status 1, 2 or 3 (only 1 or 2 for "LOGIN"). A missing status
        // reads as -1 and does nothing.
        Bundle bundle = data.getExtras();
        int status = bundle.getInt("login callback tag", -1);
        String loginFrom = bundle.getString("login fragment tag");

        if ("login_before_book".equals(loginFrom)) {
            switch (status) {
                case 1:
                case 2:
                case 3:
                    // Resumes the booking for the sub-room that onRoomBookClick stored before
                    // sending the user to log in.
                    bookVendorRoom(getSelectedSubRoom());
                    break;
                default:
                    break;
            }
        } else if ("login_before_enshrine".equals(loginFrom)) {
            switch (status) {
                case 1:
                case 2:
                case 3:
                    bottomBar.onFavoriteLogin();
                    break;
                default:
                    break;
            }
        } else if ("login_before_comment".equals(loginFrom)) {
            switch (status) {
                case 1:
                case 2:
                case 3:
                    // The comment login is replayed only when the provider holds a detail bean.
                    if (dataProvider.isDetailCacheBean()) {
                        basicInfoBinder.onCommentLogin((HotelDetailCacheBean) dataProvider.getCacheBean());
                    }
                    break;
                default:
                    break;
            }
        } else if ("LOGIN".equals(loginFrom)) {
            switch (status) {
                case 1:
                case 2:
                    bookVendorRoom(getSelectedSubRoom());
                    break;
                default:
                    break;
            }
        }
    }

    final void openRoomFilter() {
        // The "filter" tag and the filter fragment's class-name tag both must be free, so a second
        // tap never adds another filter page.
        if (getFragmentManager().findFragmentByTag("filter") == null) {
            HotelRoomFilterRoot rootFilter = dataProvider.getRoomFilterRoot();
            HotelRoomSelfDefineFilterGroup selfDefineFilterNode = (HotelRoomSelfDefineFilterGroup) rootFilter
                    .getChild("filter_top");
            // The page opens only when both the root filter and its "filter_top" group report
            // hasOpened.
            if (rootFilter.hasOpened() && selfDefineFilterNode.hasOpened()) {
                CtripActionLogUtil.logCode("c_filter_roomType");
                String targetTag = HotelRoomFilterFragment.class.getSimpleName();
                if (getFragmentManager().findFragmentByTag(targetTag) == null) {
                    Fragment fragment = HotelRoomFilterFragment.newInstance(dataProvider.getRoomFilterRoot());
                    // This fragment is the target, and it receives onFilterConfirmed through
                    // FilterResultListener2.
                    fragment.setTargetFragment(this, 0);
                    FragmentTransaction trans = getFragmentManager().beginTransaction();
                    trans.setCustomAnimations(2130968631, 2130968632, 2130968631, 2130968632);
                    trans.add(android.R.id.content, fragment, targetTag);
                    trans.addToBackStack(targetTag);
                    trans.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onFilterConfirmed() {
        CtripActionLogUtil.logCode("c_confirm_filter_roomType");
        HotelActionLogUtil.logTrace("o_hotel_room_filter", dataProvider.getFilterLogData());
        // The filter selection is already in the provider's filter root; this rebuilds the list
        // and requests rooms with it.
        sendFilterRequest();
    }

    final void onPriceCompareClick() {
        CtripActionLogUtil.logCode("c_hotel_pricecompare");
        // priceCompareText is handed to the H5 page opener, and only when it is not empty.
        if (!StringUtil.emptyOrNull(priceCompareText)) {
            HotelUtils.goHotelH5Page(getActivity(), priceCompareText);
        }
    }

    final void openCheckInCalendar() {
        // Mode 1 makes onCalendarResult treat the returned date as the new check-in.
        calendarMode = 1;
        HotelCalendarSelectExchangeModelBuilder builder = new HotelCalendarSelectExchangeModelBuilder();
        builder.setmTitleText("\u9009\u62e9\u5165\u4f4f\u65e5\u671f");
        DateUtil.getCurrentCalendar();
        // Overseas hotels use the GG coordinate and inland hotels the GD one. A hotel without that
        // coordinate sends empty latitude and longitude to the city calendar lookup.
        BasicCoordinateModel coordinate = findCoordinate(dataProvider.getHotelBasicInfo().coordinateItemList,
                dataProvider.isOverseas() ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD);
        String latitude;
        String longitude;
        if (coordinate != null) {
            latitude = coordinate.latitude;
            longitude = coordinate.longitude;
        } else {
            longitude = "";
            latitude = "";
        }
        // The city calendar gives the earliest selectable check-in date; the current date starts
        // there as well.
        Calendar minDate = CityCalendarRepository.getInstance().getCityCalendar(dataProvider.getCityId(), latitude,
                longitude);
        builder.setShowVacationIcon(true);
        builder.mMinDate = minDate;
        builder.mCurrentDate = minDate;
        builder.setShowHolidayBar(true);
        // For an overseas position-based display name before dawn, the minimum moves back one day
        // and the calendar is tagged "overseas".
        if (dataProvider.getDisplayName().toString().startsWith("\u6211\u7684\u4f4d\u7f6e") && dataProvider.isOverseas()
                && CityCalendarRepository.getInstance().isTodayBeforeDawn()) {
            minDate = DateUtil.calculateCalendar(minDate, Calendar.DATE, -1);
            builder.mMinDate = minDate;
            builder.setTag("overseas");
        }
        // The maximum is 365 days after the minimum's calendar day, across 13 months. A minimum on
        // day D ends on day D+365.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
        maxDate.add(Calendar.DAY_OF_MONTH, 365);
        builder.mMinDate = minDate;
        builder.mMaxDate = maxDate;
        builder.nTotalMonth = 13;
        builder.nCityID = dataProvider.getCityId();
        builder.mSelectedDate = DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString());
        builder.bCanChooseSameDay = true;
        builder.mDepartText = getString(R.string.hotel_inquire_check_in_city);
        builder.mCodeTitle = "HO103";
        // The subtitle is set twice; the second call, with the check-in date in format 9, is the
        // one that stays.
        builder.setSubTitleText(HotelUtils.getString(R.string.hotel_calendar_title));
        builder.setIsInland(!dataProvider.isOverseas());
        builder.setSubTitleText(DateUtil.getCalendarStrBySimpleDateFormat(
                DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString()), 9));
        builder.setCalendarFragment(HotelCalenerFrament.class);
        CtripCalendarModel calendarModel = builder.creat();
        CtripCalendarManager.goCalendar(getActivity(), calendarModel);
    }

    final void openCheckOutCalendar() {
        // Mode 2 makes onCalendarResult treat the returned date as the check-out.
        calendarMode = 2;
        HotelCalendarSelectExchangeModelBuilder builder = new HotelCalendarSelectExchangeModelBuilder();
        builder.setmTitleText("\u9009\u62e9\u79bb\u5e97\u65e5\u671f");
        builder.setIsInland(!dataProvider.isOverseas());
        Calendar minDate = DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString());
        builder.setCheckInDate(minDate);
        // The earliest check-out is the day after check-in, except before dawn with today's
        // check-in, when the same day is allowed.
        if (!dataProvider.isTodayBeforeDawn() || !DateUtil.dateCalendarEqulsToday(minDate, 2)) {
            Calendar nextDay = Calendar.getInstance();
            nextDay.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
            nextDay.add(Calendar.DAY_OF_MONTH, 1);
            minDate = nextDay;
        }
        builder.mMinDate = minDate;
        // The latest check-out is 27 days after the minimum, so 28 days can be picked. One month
        // is shown when both ends share a month and two otherwise; a minimum on day 3 of a 31-day
        // month ends on day 30, one month.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
        maxDate.add(Calendar.DAY_OF_MONTH, 27);
        builder.mMaxDate = maxDate;
        int totalMonth = minDate.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH) ? 1 : 2;
        Calendar currentCalendar = DateUtil.getCurrentCalendar();
        builder.setShowVacationIcon(true);
        builder.mCurrentDate = currentCalendar;
        builder.nTotalMonth = totalMonth;
        builder.mSelectedDate = DateUtil.getCalendarByDateStr(dataProvider.getCheckOutDate().toString());
        builder.bCanChooseSameDay = true;
        builder.mDepartText = getString(R.string.hotel_common_checkout);
        builder.mArriveText = "\u5165\u4f4f";
        builder.setShowHolidayBar(false);
        builder.setCalendarFragment(HotelCalenerFrament.class);
        if (!dataProvider.isOverseas()) {
            builder.setTag("checkout");
        } else {
            builder.setTag("overseas");
        }
        CtripCalendarModel calendarModel = builder.creat();
        CtripCalendarManager.goCalendar(getActivity(), calendarModel);
    }

    private void bindFeatureCard(FeatureCardView cardView) {
        // A null card is ignored. The title always opens the room filter, whatever the mode.
        if (cardView != null) {
            cardView.bind(dataProvider, pageMode == 1);
            if (cardView.titleView != null) {
                cardView.titleView.setOnClickListener(new RoomFilterClickListener(this));
            }

            // The per-field listeners need leftView and rightButton to be present, because they
            // are used without a null check. In order-modify mode only moreView gets a listener,
            // and it opens the date popup.
            if (abTestResult.expVersion.equals("B") && pageMode != 1) {
                if (cardView.rightView != null) {
                    cardView.rightView.setOnClickListener(new CheckOutClickListener(this));
                }

                if (cardView.secondaryView != null) {
                    cardView.secondaryView.setOnClickListener(new DawnReachClickListener(this));
                }

                cardView.leftView.setOnClickListener(new CheckInClickListener(this));

                cardView.rightButton.setOnClickListener(new RoomNumberClickListener(this));
            } else {
                cardView.moreView.setOnClickListener(new ChangeDateClickListener(this));
            }
        }
    }

    final void onChangeDateClick() {
        CtripActionLogUtil.logCode("c_change_date");
        showCalendarPopup();
    }

    final void showDatePicker() {
        // A new popup is built on every call from the provider's current check-in, before-dawn
        // flag and date limit.
        datePopup = new DatePopupWindow(getActivity());

        DatePopupParams params = new DatePopupParams();
        params.checkIn = DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString());
        params.todayBeforeDawn = dataProvider.isTodayBeforeDawn();
        params.dateLimit = dataProvider.getDateLimit();
        params.modifyMode = pageMode == 1;
        datePopup.setParams(params);

        datePopup.setCallback(new DateSwitchCallback(this));

        datePopup.setAnchor(listView);
        datePopup.show();
    }

    final void showGuestPicker() {
        // This fragment is passed as the listener and receives the choice in onRoomCountSelected.
        GuestPicker picker = new GuestPicker(getActivity(), dataProvider.getRoomQuantity(), this);
        picker.setAnchor(listView);
        picker.show();
    }

    @Override
    public void onRoomCountSelected(int quantity) {
        CtripActionLogUtil.logCode("c_select_number");
        // The new quantity is stored first so that all three requests below are built with it;
        // sendRefreshRequest also puts the list back to its loading state.
        dataProvider.setRoomQuantity(quantity);
        sendNearbyRequest();
        sendRefreshRequest();
        sendPriceRequest();
    }

    private void scrollToPanel(DetailSectionHolder panel) {
        if (panel != null) {
            // The height of the first section's header is used as the top offset. Every rebuild
            // starts with filterPanel, so that is the header measured.
            View headerView = roomListAdapter.getSection(0).headerView;
            if (headerView != null) {
                // Measuring at the current exact width with an unspecified height gives the
                // header's full height even when it has not been laid out.
                headerView.measure(View.MeasureSpec.makeMeasureSpec(headerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.UNSPECIFIED);
                int headerHeight = headerView.getMeasuredHeight();
                // Smooth scrolling over 300 ms needs HONEYCOMB; older devices jump straight to the
                // row.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // The +1 skips the list's own header view at position 0. A panel at
                    // startPosition 4 scrolls to position 5, below the header height.
                    listView.smoothScrollToPositionFromTop(panel.startPosition + 1, headerHeight, 300);
                } else {
                    listView.setSelectionFromTop(panel.startPosition + 1, headerHeight);
                }
            }
        }
    }

    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        // The tag is ignored. Detail mode returns detailInterface, order-modify mode returns
        // refreshInterface, and any other mode returns an empty list.
        ArrayList<BaseServerInterface> list = new ArrayList<BaseServerInterface>();
        if (pageMode == 0) {
            list.add(detailInterface);
        } else if (pageMode == 1) {
            list.add(refreshInterface);
        }
        return list;
    }

    public void onSingleBtnClick(String tag) {
        // Only the detail-failure dialog closes the activity; other single-button dialogs do
        // nothing here.
        if ("REQUEST_HOTEL_DETAIL_FAIL".equals(tag)) {
            getActivity().finish();
        }
    }

    private HotelBasicRoomViewModel findBasicRoomById(int subRoomId) {
        // Takes a sub-room id and returns the basic room that lists it, checking each basic room's
        // sub-rooms in order. It returns the first parent found, or null when no sub-room matches.
        for (HotelBasicRoomViewModel basicRoom : dataProvider.getBasicRooms()) {
            for (HotelRoomInfoViewModel subRoom : dataProvider.getSubRooms(basicRoom)) {
                if (subRoom.roomBasicInfo.roomID == subRoomId) {
                    return basicRoom;
                }
            }
        }
        return null;
    }

    final void refreshBottomBar() {
        // Runs only outside order-modify mode. The presenter exists only in that mode, so the null
        // check normally skips it.
        if (pageMode != 1) {
            if (orderModifyPresenter != null) {
                orderModifyPresenter.bind(dataProvider);
            }
            bottomBar.favoriteButton.setVisibility(View.VISIBLE);
            bottomBar.shareButton.setVisibility(View.VISIBLE);
            bottomBar.favoriteButton.setEnabled(true);
            bottomBar.bind(dataProvider);
            bottomBar.refreshFavoriteState();
            // Share is disabled only when the sub-room list exists and is empty. A null list
            // leaves share enabled.
            if (dataProvider.getSubRooms() != null && dataProvider.getSubRooms().size() <= 0) {
                bottomBar.shareButton.setBackgroundResource(R.drawable.hotel_btn_share_disable);
                bottomBar.shareButton.setEnabled(false);
            } else {
                bottomBar.shareButton.setBackgroundResource(R.drawable.hotel_btn_share_icon_normal_selector);
                bottomBar.shareButton.setEnabled(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Provider data is released whenever the page is hidden from the user, in addition to the
        // release in onDestroyView.
        if (!isVisibleToUser) {
            dataProvider.release();
        }
    }

    private void buildSubRoomSection() {
        SectionData subRoomSection = new SectionData();
        // Every sub-room row shows prices for the same night count and quantity.
        subRoomSection.setNightsAndQuantity(HotelUtil.getDayCount(dataProvider.getCheckInDate().toString(),
                dataProvider.getCheckOutDate().toString(), dataProvider.isTodayBeforeDawn()),
                dataProvider.getRoomQuantity());
        subRoomSection.setFoldLimit(expandRoomThreshold);
        List<HotelRoomInfoViewModel> subRoomList = dataProvider.getSubRooms();

        subRoomSection.setRooms(subRoomList);
        subRoomSection.setRoomCallback(roomCallback);
        subRoomSection.setImageLoader(imageLoader);
        subRoomSection.setRoomFoldCallback(roomFoldCallback);
        subRoomSection.setShowImage(true);
        DetailSectionHolder subRoomHeader = new HeaderItemBuilder().setAdapter(subRoomSection)
                .setHeaderVisible(false).setExpanded(true).build();

        SectionAdapter adapter = new SectionAdapter();
        adapter.addSection(subRoomHeader);
        DetailSectionHolder unfold = null;

        // The expand row exists only when there are more rooms than the threshold. For example, 9
        // rooms with a threshold of 6 adds one.
        if (subRoomList.size() > expandRoomThreshold) {
            unfold = DetailSectionHolder.create(getActivity(),
                    new SubRoomExpandItem(this, HotelUtils.getString(R.string.hotel_expand),
                            subRoomSection, adapter), false);
        }

        int filterCount = dataProvider.getRoomFilterRoot().getSelectedLeafNodes().size();
        int totalCount = dataProvider.getTotalRoomCount();
        // The no-result panel shows whenever any filter is selected, even when rooms came back, or
        // when the hotel has no rooms at all. Inside the nested adapter it sits between the rooms
        // and the expand row.
        if (filterCount > 0 || (filterCount == 0 && totalCount == 0)) {
            adapter.addSection(noResultPanel);
        }

        if (unfold != null) {
            adapter.addSection(unfold);
        }
        adapter.notifyDataSetChanged();
        DetailSectionHolder subRoomSectionHolder = new HeaderItemBuilder().setAdapter(adapter)
                .setExpanded(true).setHeaderVisible(false).build();

        roomListAdapter.addSection(subRoomSectionHolder);
    }

    private List<DetailSectionHolder> buildBasicRoomSections(List<HotelBasicRoomViewModel> roomList) {
        List<DetailSectionHolder> result = new ArrayList<DetailSectionHolder>();

        // The threshold is read once per call, so every basic room built in this pass uses the
        // same value.
        int foldLimit = expandRoomThreshold;
        for (HotelBasicRoomViewModel basicRoom : roomList) {
            SectionAdapter adapter = new SectionAdapter();
            SectionData roomSection = new RoomSectionData();
            roomSection.setNightsAndQuantity(HotelUtil.getDayCount(dataProvider.getCheckInDate().toString(),
                    dataProvider.getCheckOutDate().toString(), dataProvider.isTodayBeforeDawn()),
                    dataProvider.getRoomQuantity());

            roomSection.setRoomFoldCallback(roomFoldCallback);

            // A basic room flagged isDeploySubRoom shows all its sub-rooms. With Integer.MAX_VALUE
            // as the limit, the expand-row check below can never pass.
            int subRoomFoldLimit = basicRoom.isDeploySubRoom ? Integer.MAX_VALUE : foldLimit;

            roomSection.setFoldLimit(subRoomFoldLimit);
            roomSection.setRoomCallback(roomCallback);
            roomSection.setRooms(dataProvider.getSubRooms(basicRoom));
            roomSection.setBasicRoom(basicRoom);
            roomSection.setImageLoader(imageLoader);
            adapter.addSection(new HeaderItemBuilder().setAdapter(roomSection)
                    .setHeaderVisible(false).setExpanded(true).build());

            // For example, 8 sub-rooms with a limit of 6 adds an expand row. The same room flagged
            // isDeploySubRoom gets none.
            if (dataProvider.getSubRooms(basicRoom).size() > subRoomFoldLimit) {
                adapter.addSection(DetailSectionHolder.create(getActivity(),
                        new BasicRoomSubRoomExpandItem(this, HotelUtils.getString(R.string.hotel_expand),
                                roomSection, basicRoom, adapter), false));
            }

            adapter.notifyDataSetChanged();

            // The outer holder shows the basic-room row as its header, and it starts open only
            // when isOpenSubRoom is set.
            result.add(new HeaderItemBuilder()
                    .setAdapter(adapter)
                    .setHeaderVisible(true)
                    .setExpanded(basicRoom.isOpenSubRoom)
                    .setSectionItem(new BasicRoomRowItem(this, "basicroom", basicRoom)).build());
        }

        return result;
    }

    private void openBasicRoomDetail(HotelBasicRoomViewModel basicRoom) {
        // The tag check blocks a second room page. The basic room goes in under "basic_room", the
        // same key restoreFromCache later removes.
        if (getFragmentManager().findFragmentByTag("basic_room") == null) {
            Session.getSessionInstance().putAttribute("from_source", "from_room_detail");
            RoomDetailFragment roomDetail = new RoomDetailFragment();

            Session.getSessionInstance().putAttribute("basic_room", basicRoom);
            roomDetail.setTargetFragment(this, 0);

            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, roomDetail, "basic_room")
                    .addToBackStack("basic_room").commitAllowingStateLoss();
        }
    }

    private void openSubRoomDetail(HotelRoomInfoViewModel subRoom) {
        // Everything the room page shows is precomputed into Session attributes: the sub-room,
        // night count, average label, summary and unit prices, and the overseas and modify flags.
        if (getFragmentManager().findFragmentByTag("sub_room") == null) {
            RoomDetailFragment roomDetail = new RoomDetailFragment();
            roomDetail.setTargetFragment(this, 0);

            Session.getSessionInstance().putAttribute("sub_room", subRoom);

            Session.getSessionInstance().putAttribute("from_source", "from_room_detail");

            // The night count uses the same before-dawn rule as the room list, so the room page
            // agrees with the row that opened it.
            int night = HotelUtil.getDayCount(dataProvider.getCheckInDate().toString(),
                    dataProvider.getCheckOutDate().toString(), dataProvider.isTodayBeforeDawn());
            int quantity = dataProvider.getRoomQuantity();
            boolean isOverSea = dataProvider.isOverseas();
            CharSequence avgLabel = RoomPriceFormatter.getAverageLabel(night, quantity, isOverSea);

            Session.getSessionInstance().putAttribute("average_label", avgLabel);

            Session.getSessionInstance().putAttribute("summary_price",
                    RoomPriceFormatter.getSummaryPrice(night, quantity, subRoom));
            Session.getSessionInstance().putAttribute("price",
                    RoomPriceFormatter.getPrice(night, quantity, subRoom));

            Session.getSessionInstance().putAttribute("is_oversea", Boolean.valueOf(isOverSea));
            Session.getSessionInstance().putAttribute("is_modify", Boolean.valueOf(pageMode == 1));
            Session.getSessionInstance().putAttribute("night", Integer.valueOf(night));

            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, roomDetail, "sub_room")
                    .addToBackStack("sub_room")
                    .commitAllowingStateLoss();
        }
    }

    private void appendRoomSections() {
        // The builder fills basicRows, subRows and footerRow, and they are appended in that order
        // after whatever sections are already present.
        RoomRowBuilder.build(roomRowBuilder, dataProvider.getBasicRooms());

        for (DetailSectionHolder holder : roomRowBuilder.basicRows) {
            roomListAdapter.addSection(holder);
        }

        for (DetailSectionHolder holder : roomRowBuilder.subRows) {
            roomListAdapter.addSection(holder);
        }

        if (roomRowBuilder.footerRow != null)
            roomListAdapter.addSection(roomRowBuilder.footerRow);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores this page's static section flags, which another detail instance may have
        // changed while this page was in the background.
        syncOverseasFlag();

        dataProvider.onPageResume();
        roomListAdapter.notifyDataSetChanged();
    }

    private void refreshPriceSection() {
        // Every rebuild starts here. The static fold threshold is refreshed, all sections are
        // dropped, and filterPanel always goes back first.
        expandRoomThreshold = dataProvider.getRoomFoldCount();
        roomListAdapter.clearSections();
        roomListAdapter.addSection(filterPanel);

        // The price section is added only in basic-room mode, with the current night count and
        // quantity.
        if (dataProvider.isBasicRoomMode()) {
            priceSection.setNightsAndQuantity(HotelUtil.getDayCount(dataProvider.getCheckInDate().toString(),
                    dataProvider.getCheckOutDate().toString(), dataProvider.isTodayBeforeDawn()),
                    dataProvider.getRoomQuantity());
            roomListAdapter.addSection(priceSectionPanel);
        }
    }

    private void refreshOtherSections() {
        // The vendor, groupon and policy data are rebound first; later sections follow in this
        // order: vendor section if any, nearby, promotion info, promotion, latest, group header,
        // recommend, groupon section if any.
        specialSection.setRooms(dataProvider.getVendorRooms());
        productSection.setGroupons(dataProvider.getRelateGroupons());
        policyLayout.bind(dataProvider.getPolicyInfo());
        buildVendorSection();

        roomListAdapter.addSection(nearbyPanel);
        // The promotion info panel appears only when the provider has promotion content.
        if (!TextUtils.isEmpty(dataProvider.getPromotionContent()))
            roomListAdapter.addSection(promotionInfoPanel);

        roomListAdapter.addSection(promotionPanel);
        roomListAdapter.addSection(latestPanel);
        roomListAdapter.addSection(groupHeaderPanel);
        roomListAdapter.addSection(recommendPanel);
        buildProductSection();
    }

    private void buildVendorSection() {
        // Nothing is added when there are no vendor rooms. With 7 vendor rooms and a limit of 5,
        // an expand row is added.
        if (dataProvider.getVendorRooms().size() != 0) {
            specialSection.setShowImage(true);
            specialSection.setImageLoader(imageLoader);
            specialSection.setFoldLimit(roomFoldLimit);
            specialSection.setImageLoader(imageLoader);
            specialSection.setRoomCallback(roomCallback);
            specialSection.setRoomFoldCallback(roomFoldCallback);

            DetailSectionHolder vendorHeader = new HeaderItemBuilder().setAdapter(specialSection).setHeaderVisible(false)
                    .setExpanded(true).build();
            SectionAdapter adapter = new SectionAdapter();
            adapter.addSection(vendorHeader);
            DetailSectionHolder unfold = null;
            if (dataProvider.getVendorRooms().size() > roomFoldLimit) {
                unfold = DetailSectionHolder.create(getActivity(),
                        new VendorRoomExpandItem(this, HotelUtils.getString(R.string.hotel_expand), adapter),
                        false);
            }
            if (unfold != null)
                adapter.addSection(unfold);

            adapter.notifyDataSetChanged();
            DetailSectionHolder vendorSection = new HeaderItemBuilder().setAdapter(adapter).setExpanded(true)
                    .setHeaderVisible(true).setSectionItem(new VendorHeaderItem(this, "Vendor")).build();
            roomListAdapter.addSection(vendorSection);
        }
    }

    private void openGrouponH5(RelateGrouponViewModel selectedGroupon) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 1;
        builder.hotelActionType = H5HotelURL.eH5HotelURLType.H5GrouponURLType_GroupDetail_FromDRG.ordinal();
        // The chosen groupon is stored in the provider before the jump model takes mViewData,
        // which is how the H5 page gets the selection.
        dataProvider.setSelectedGroupon(selectedGroupon);
        builder.cacheBean = (PageCacheBean) mViewData;
        H5JumpModel model = builder.creator();
        CtripH5Manager.goToH5Container(getActivity(), model);
    }

    private void buildProductSection() {
        // Nothing is added when there are no related groupons; with more than 2, an expand row is
        // added.
        if (dataProvider.getRelateGroupons().size() != 0) {
            productSection.setFoldLimit(productFoldLimit);
            productSection.setImageLoader(imageLoader);
            productSection.setOnGrouponClickListener(new GrouponClickListener(this));
            DetailSectionHolder grouponHeader = new HeaderItemBuilder().setAdapter(productSection).setHeaderVisible(false)
                    .setExpanded(true).build();
            SectionAdapter adapter = new SectionAdapter();
            adapter.addSection(grouponHeader);
            DetailSectionHolder unfold = null;
            if (dataProvider.getRelateGroupons().size() > productFoldLimit) {
                unfold = DetailSectionHolder.create(getActivity(),
                        new GrouponExpandItem(this, HotelUtils.getString(R.string.hotel_expand), adapter),
                        false);
            }
            if (unfold != null)
                adapter.addSection(unfold);
            adapter.notifyDataSetChanged();
            DetailSectionHolder grouponSection = new HeaderItemBuilder().setAdapter(adapter).setExpanded(true)
                    .setHeaderVisible(true)
                    .setSectionItem(new GrouponHeaderItem(this,
                            HotelUtils.getString(R.string.hotel_can_group_sale_product))).build();
            roomListAdapter.addSection(grouponSection);
        }
    }

    final void refreshAll() {
        // The error layout shows the filter panel, the error panel in place of rooms, and then the
        // usual secondary sections.
        refreshPriceSection();
        roomListAdapter.addSection(errorPanel);
        refreshOtherSections();
        roomListAdapter.notifyDataSetChanged();
    }

    private void clearFilterSelection() {
        HotelRoomFilterRoot roomFilterRoot = dataProvider.getRoomFilterRoot();
        // The root's save() runs before any selected leaf is deselected. An empty or null
        // selection skips the loop.
        roomFilterRoot.save();
        List<FilterNode> selectedFilterNodes = roomFilterRoot.getSelectedLeafNodes();

        if (selectedFilterNodes != null && !selectedFilterNodes.isEmpty()) {
            for (FilterNode node : selectedFilterNodes) {
                node.requestSelect(false);
            }
        }
    }

    private void sendRoomRequest() {
        // The list goes back to its loading state before the request is sent, so old rooms never
        // sit under the pending response.
        resetFilterAndRefresh();
        SenderResultModel senderResultModel = dataProvider.buildRoomListRequest();
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel);
        // The request can be cancelled, shows no error info or cover and does not jump. The
        // response goes to roomRequestInterface.
        sendModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        sendModelBuilder.addServerInterface(roomRequestInterface);
        CtripServerManager.getTargetNow(sendModelBuilder.create(), this, mCtripBaseActivityV2);
    }

    public void selectRoomAndBook(int roomID) {
        // Records the room and action 2, clears filters and requests the full room list.
        selectedRoomId = roomID;
        pendingAction = 2;
        clearFilterSelection();
        sendRoomRequest();
    }

    private void showRoomById(int roomID) {
        // The match is by basic-room id, and the row builder gets null when no basic room has that
        // id.
        HotelBasicRoomViewModel foundBasicRoom = getBasicRoomById(roomID);
        roomRowBuilder.locateRoom(foundBasicRoom);
        roomListAdapter.notifyDataSetChanged();
    }

    final void refreshHeaderAndList() {
        // Recommended rooms go into the price section before the rebuild, which adds that section
        // only in basic-room mode.
        priceSection.setRooms(dataProvider.getRecommendRooms());
        refreshPriceSection();
        // A special hotel shows only its tip panel instead of room rows, but the secondary
        // sections still follow.
        if (HotelUtils.isSpecialHotel(dataProvider.getHotelInfo())) {
            roomListAdapter.addSection(emptyHotelPanel);
        } else if (dataProvider.isBasicRoomMode()) {
            int filterCount = dataProvider.getRoomFilterRoot().getSelectedLeafNodes().size();
            appendRoomSections();
            int totalCount = dataProvider.getTotalRoomCount();
            // Same rule as buildSubRoomSection: any active filter, or no rooms at all, adds the
            // no-result panel after the rows.
            if (filterCount > 0 || (filterCount == 0 && totalCount == 0)) {
                roomListAdapter.addSection(noResultPanel);
            }
        } else {
            buildSubRoomSection();
        }

        refreshOtherSections();
        roomListAdapter.notifyDataSetChanged();
        // The 100 ms delay lets the adapter change run before scrollRunnable.
        uiHandler.postDelayed(scrollRunnable, 100L);
    }

    public void submitRoomAction() {
        // Action 3, with filters cleared and the full room list requested again.
        pendingAction = 3;
        clearFilterSelection();
        sendRoomRequest();
    }

    private HotelBasicRoomViewModel getBasicRoomById(int id) {
        // Matches the basic room's own id. findBasicRoomById instead matches a sub-room id.
        for (HotelBasicRoomViewModel room : dataProvider.getBasicRooms()) {
            if (room.roomBasicInfo.roomID == id) {
                return room;
            }
        }

        return null;
    }

    public void onPositiveBtnClick(String tag) {
        // The code is logged for every positive click; only the remove-favorite dialog deletes the
        // favorite.
        CtripActionLogUtil.logCode("c_cancel_favorite_ok");
        if ("CONFIRM_REMOVE_FAVORITE".equals(tag)) {
            bottomBar.operateFavorite(OperateTypeEnum.Delete);
        }
    }

    public void onNegtiveBtnClick(String tag) {
        CtripActionLogUtil.logCode("c_cancel_favorite_wrong ");
    }

    public void sendRefreshRequest() {
        // The list goes back to loading first, and the response goes to refreshInterface. This
        // request uses the current activity rather than mCtripBaseActivityV2.
        resetFilterAndRefresh();
        SenderResultModel senderResultModel = dataProvider.buildRefreshRequest();
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        sendModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        sendModelBuilder.addServerInterface(refreshInterface);
        CtripServerManager.getTargetNow(sendModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    final void sendNearbyRequest() {
        // Skipped while detached. The cached location refreshes latitude and longitude, and -180.0
        // means no fix, which gives empty strings.
        if (getActivity() != null) {
            double cachedLatitude = CTLocationUtil.getCachedLatitude();
            double cachedLongitude = CTLocationUtil.getCachedLongitude();
            latitude = cachedLatitude != -180.0 ? String.valueOf(cachedLatitude) : "";
            longitude = cachedLongitude != -180.0 ? String.valueOf(cachedLongitude) : "";
            SenderResultModel senderResultModel = dataProvider.buildNearbyRequest();
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            // Unlike the other list requests, this one cannot be cancelled.
            sendModelBuilder.setbIsCancleable(false).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
            sendModelBuilder.addServerInterface(coordinateInterface);
            CtripServerManager.getTargetNow(sendModelBuilder.create(), this, mCtripBaseActivityV2);
        }
    }

    private void bindJoinCtripEntrance(HotelDataProvider provider) {
        View entrance = getView().findViewById(R.id.join_ctrip_entrance);
        // The entrance shows only for a special hotel whose join info allows display; otherwise it
        // is hidden.
        if (HotelUtils.isSpecialHotel(provider.getHotelInfo()) && provider.getJoinCtripInfo().isAllowDisplay) {
            entrance.setVisibility(View.VISIBLE);
            entrance.setOnClickListener(new JoinCtripClickListener(this, provider));
        } else {
            entrance.setVisibility(View.GONE);
        }
    }

    final void onRoomBookClick(HotelRoomInfoViewModel room) {
        // The room is stored before any login, so handleLoginCallback can resume with it.
        setSelectedSubRoom(room);
        // Order-modify mode counts as logged in and books directly.
        boolean loggedIn = HotelUtils.isLogin() || pageMode == 1;
        if (loggedIn) {
            bookVendorRoom(room);
        } else {
            checkBookingPrecheck(room);
            CtripLoginModel.LoginModelBuilder loginModelBuilder;
            // A room with no vendor code and without the sale-room flag uses login type 2 tagged
            // "login_before_book"; others use type 5 with no tag.
            if (StringUtil.emptyOrNull(room.vendorCode) && !room.isHuazhuSaleRoom) {
                loginModelBuilder = new CtripLoginModel.LoginModelBuilder(2, "login_before_book");
            } else {
                loginModelBuilder = new CtripLoginModel.LoginModelBuilder(5);
            }
            CtripLoginModel loginModel = loginModelBuilder.creat();
            CtripLoginManager.goLogin(loginModel, mCtripBaseActivityV2);
        }
    }

    private void bookVendorRoom(HotelRoomInfoViewModel room) {
        // Vendor rooms need member info. None shows a toast, a member books, and a non-member sees
        // the vendor login popup. Rooms without a vendor code book directly.
        if (!StringUtil.emptyOrNull(room.vendorCode)) {
            CtripActionLogUtil.logCode("c_rujia_order");
            HotelVendorMemberInfoViewModel member = findVendorMember(room);
            if (member == null) {
                showToast(HotelUtils.getString(R.string.hotel_rooms_no_book));
            } else if (member.isVendorMember) {
                sendBookRequest(room);
            } else {
                showVendorMemberPopup(member);
            }
        } else {
            sendBookRequest(room);
        }
    }

    private HotelVendorMemberInfoViewModel findVendorMember(HotelRoomInfoViewModel room) {
        return dataProvider.getVendorMemberInfo(room);
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void showThirdPartyDialog(CharSequence text, HotelRoomInfoViewModel room) {
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_jump_third_dialog, null);
        ImageView close = (ImageView) mainView.findViewById(R.id.close);
        TextView textView = (TextView) mainView.findViewById(R.id.text1);
        TextView hotelNameText = (TextView) mainView.findViewById(R.id.hotel_name_text);
        if (text != null) {
            textView.setText(text);
        }

        String hotelNameStr = "";
        // The title prefers the hotel info's name and falls back to the provider's display name.
        // Without a provider it stays empty and the view keeps its layout text.
        if (dataProvider != null) {
            if (dataProvider.getHotelInfo() != null
                    && !StringUtil.emptyOrNull(dataProvider.getHotelInfo().hotelName)) {
                hotelNameStr = dataProvider.getHotelInfo().hotelName;
            } else {
                hotelNameStr = String.valueOf(dataProvider.getDisplayName());
            }
        }
        if (!StringUtil.emptyOrNull(hotelNameStr)) {
            hotelNameText.setText(hotelNameStr);
        }

        close.setOnClickListener(new ThirdPartyDialogCloseClickListener(this));

        loadingDialog = new Dialog(getActivity(), 2131165207);
        loadingDialog.setContentView(mainView);
        // The dialog cannot be closed by touching outside; only the close button and the key
        // listener can close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        selectedDialogTask = new DialogTimeoutTask(this, room);
        // DialogTimeoutTask gets the room and runs after one second unless dismissThirdPartyDialog
        // removes it first.
        uiHandler.postDelayed(selectedDialogTask, 1000L);

        loadingDialog.setOnKeyListener(new ThirdPartyDialogKeyListener(this));
    }

    final void dismissThirdPartyDialog() {
        // The pending task is removed first, so it cannot fire after dismissal. The dialog is
        // dismissed only while it is showing and the activity is not finishing.
        uiHandler.removeCallbacks(selectedDialogTask);
        if (loadingDialog != null && loadingDialog.isShowing() && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    final void sendBookRequest(HotelRoomInfoViewModel room) {
        CtripServerManager.getTargetNow(
                dataProvider.buildBookingRequest(room, pageMode == 1 ? detailInterfaceModify : null).create(), this,
                mCtripBaseActivityV2);
    }

    private void showVendorMemberPopup(HotelVendorMemberInfoViewModel member) {
        HotelForVendorLoginPopWindow popup = new HotelForVendorLoginPopWindow(getActivity());
        popup.setData(member, dataProvider.getBookingInfo().toString());
        // The popup background is a translucent black dim over the page.
        ColorDrawable dimBackground = new ColorDrawable(Color.parseColor("#b0000000"));
        popup.setBackgroundDrawable(dimBackground);
        popup.setAnchorView(getView());
        popup.setOnItemClickListener(new VendorLoginItemClick(this, member));
        popup.showPopWindow();
    }

    final void refreshPolicyView() {
        if (policyLayout != null) {
            policyLayout.refresh(dataProvider.getPolicyInfo());
        }
    }

    final void openAddressMap() {
        // The map opens only when there is an address and the fragment is attached.
        if (!StringUtil.emptyOrNull(mapAddress) && getActivity() != null) {
            HotelCommonUtil.openAddress(getActivity(), mapAddress);
        }
    }

    public void setSelectedSubRoom(HotelRoomInfoViewModel room) {
        this.selectedSubRoom = room;
    }

    public HotelRoomInfoViewModel getSelectedSubRoom() {
        return selectedSubRoom;
    }

    private void resetFilterAndRefresh() {
        // The recommended rooms are emptied and the price section loses its list. The rebuild then
        // shows emptyPanel where rooms would be, followed by the secondary sections.
        dataProvider.getRecommendRooms().clear();
        priceSection.setRooms((List<HotelRoomInfoViewModel>) null);
        refreshPriceSection();
        roomListAdapter.addSection(emptyPanel);
        refreshOtherSections();
        roomListAdapter.notifyDataSetChanged();
    }

    public void sendFilterRequest() {
        resetFilterAndRefresh();
        // Builds the same room-list request as sendRoomRequest, but the response goes to
        // refreshInterface.
        SenderResultModel model = dataProvider.buildRoomListRequest();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(refreshInterface);
        CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
    }

    final void sendPriceRequest() {
        // Price requests are sent only for inland hotels.
        if (!dataProvider.isOverseas()) {
            SenderResultModel senderResultModel = dataProvider.buildPriceRequest();
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            sendModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                    .setJumpFirst(false).setbShowCover(false);
            sendModelBuilder.addServerInterface(overseasInterface);
            CtripServerManager.getTargetNow(sendModelBuilder.create(), this, mCtripBaseActivityV2);
        }
    }

    private void showCalendarPopup() {
        calendarPopup = new CalendarPopupWindow(getActivity());

        CalendarPopupParams popupParams = new CalendarPopupParams();
        popupParams.checkIn = DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString());
        popupParams.checkOut = DateUtil.getCalendarByDateStr(dataProvider.getCheckOutDate().toString());
        popupParams.todayBeforeDawn = dataProvider.isTodayBeforeDawn();
        popupParams.dateLimit = dataProvider.getDateLimit();
        popupParams.modifyMode = pageMode == 1;
        popupParams.quantity = dataProvider.getRoomQuantity();
        popupParams.cityId = dataProvider.getCityId();
        // The popup gets both dates, the quantity, the city and the night count, so it can show
        // the current stay without recomputing it.
        popupParams.dayCount = HotelUtil.getDayCount(dataProvider.getCheckInDate().toString(),
                dataProvider.getCheckOutDate().toString(), dataProvider.isTodayBeforeDawn());
        calendarPopup.setParams(popupParams);

        ColorDrawable dimBackground = new ColorDrawable(Color.parseColor("#b0000000"));
        calendarPopup.setBackground(dimBackground);
        calendarPopup.setAnchor(getView());
        // The selection comes back through CalendarDateSelectListener.
        calendarPopup.setCallback(new CalendarDateSelectListener(this));
        calendarPopup.show();
    }

    public void onCalendarResult(Intent data) {
        Calendar calendar = (Calendar) data.getExtras().get("key_calendar_single_date");

        // While the date popup is open, the result is only passed into the popup. Otherwise it is
        // applied to the booking according to calendarMode.
        if (calendarPopup != null && calendarPopup.dialog != null
                && calendarPopup.dialog.isShowing()) {
            calendarPopup.setSelectedDate(calendar);
        } else {
            if (calendarMode == 1) {
                dataProvider.setCheckInDate(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
                Calendar selectedCheckIn = DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString());
                // A check-in on or after the current check-out makes adjustCheckOutDate move the
                // check-out.
                if (!DateUtil.getCalendarByDateStr(dataProvider.getCheckOutDate().toString()).after(selectedCheckIn)) {
                    adjustCheckOutDate();
                }
            } else {
                dataProvider.setCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
            }

            Calendar checkIn = DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString());
            Calendar checkOut;
            int dayCount;
            // The night count is limited to 1 through 28 and falls back to 1 outside that range.
            // If getDayCount returns 30, check-out becomes check-in + 1. When check-out is not
            // after check-in, it is also check-in + 1.
            if (checkIn.before(DateUtil.getCalendarByDateStr(dataProvider.getCheckOutDate().toString()))) {
                dayCount = HotelUtil.getDayCount(dataProvider.getCheckInDate().toString(),
                        dataProvider.getCheckOutDate().toString(), dataProvider.isTodayBeforeDawn());
                if (dayCount < 1)
                    dayCount = 1;
                if (dayCount > 28)
                    dayCount = 1;
                checkOut = DateUtil.calculateCalendar(checkIn, Calendar.DATE, dayCount);
            } else {
                checkOut = DateUtil.calculateCalendar(checkIn, Calendar.DATE, 1);
                dayCount = 1;
            }

            applyDateSelection(checkIn, checkOut, dataProvider.isTodayBeforeDawn(), dayCount,
                    dataProvider.getRoomQuantity());
        }
    }

    private void shiftCheckOutByOneDay() {
        // Check-out becomes the day after check-in. Before dawn it is moved back to the check-in
        // date itself.
        Calendar checkOut = DateUtil.calculateCalendar(
                DateUtil.getCalendarByDateStr(dataProvider.getCheckInDate().toString()), Calendar.DATE, 1);

        if (dataProvider.isTodayBeforeDawn()) {
            checkOut.add(Calendar.DAY_OF_MONTH, -1);
        }

        dataProvider.setCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6));
    }

    private void adjustCheckOutDate() {
        // The night count is raised to at least 1, and the check-out is shifted whenever it is
        // below 28. For example, a count of -2 becomes 1 and the check-out moves.
        int dayCount = HotelUtil.getDayCount(dataProvider.getCheckInDate().toString(),
                dataProvider.getCheckOutDate().toString(), dataProvider.isTodayBeforeDawn());

        if (dayCount < 1)
            dayCount = 1;

        if (maxBookingDays > dayCount)
            shiftCheckOutByOneDay();
    }

    private void applyDateSelection(Calendar checkInDate, Calendar checkOutDate, boolean todayBeforeDawn,
                                    int dayCount, int roomCount) {
        // Clones keep the caller's Calendar objects unchanged.
        Calendar checkIn = (Calendar) checkInDate.clone();
        Calendar checkOut = (Calendar) checkOutDate.clone();

        // Before dawn with today's check-in, the check-out moves one day earlier.
        if (todayBeforeDawn && DateUtil.dateCalendarEqulsToday(checkInDate, 2)) {
            checkOut.add(Calendar.DAY_OF_MONTH, -1);
        }

        // A quantity below 1 leaves the current room count as it is.
        if (roomCount >= 1) {
            dataProvider.setRoomQuantity(roomCount);
        }

        dataProvider.setCheckInDate(DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6));
        dataProvider.setCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6));
        dataProvider.setTodayBeforeDawn(todayBeforeDawn);

        // Unless the provider skips date sync or keeps the inquiry dates, the new dates are
        // written into the inquiry bean. The nearby-hotel bean is used instead when the page came
        // from nearby hotels and that bean exists. Overseas pages also copy the quantity, and
        // edit_status is set.
        if (!dataProvider.isSkipDateSync()) {
            HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance()
                    .getAttribute("inquire_cache_bean");
            if (dataProvider.isFromNearbyHotel()
                    && Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel")) {
                cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance()
                        .getAttribute("inquire_cache_bean_for_nearby_hotel");
            }
            if (cacheBean != null && !dataProvider.isKeepInquireDates()) {
                cacheBean.checkInDate = dataProvider.getCheckInDate().toString();
                cacheBean.checkOutDate = dataProvider.getCheckOutDate().toString();
                cacheBean.isTodayBeforeDawn = dataProvider.isTodayBeforeDawn();
                if (dataProvider.isOverseas()) {
                    cacheBean.setRoomQuantity(dataProvider.getRoomQuantity());
                }
                Session.getSessionInstance().putAttribute("edit_status", Boolean.valueOf(true));
            }
        }

        // The nearby panel is hidden until a fresh nearby response arrives; the three requests are
        // then sent with the new dates.
        nearbyPanel.visible = false;

        sendNearbyRequest();
        sendRefreshRequest();
        sendPriceRequest();
    }

    final void applyCheckInDate(Calendar checkIn, boolean beforeDawn, int dayCount, int userRoom) {
        Calendar checkOut = (Calendar) checkIn.clone();
        checkOut.set(checkIn.get(Calendar.YEAR), checkIn.get(Calendar.MONTH),
                checkIn.get(Calendar.DAY_OF_MONTH));

        // Check-out is check-in plus dayCount, or dayCount minus 1 before dawn. A 2-night stay
        // ends 2 days later normally and 1 day later before dawn.
        if (beforeDawn) {
            checkOut.add(Calendar.DAY_OF_MONTH, dayCount - 1);
        } else {
            checkOut.add(Calendar.DAY_OF_MONTH, dayCount);
        }

        if (userRoom >= 1) {
            dataProvider.setRoomQuantity(userRoom);
        }

        dataProvider.setCheckInDate(DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6));
        dataProvider.setCheckOutDate(DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6));
        dataProvider.setTodayBeforeDawn(beforeDawn);

        // Same sync as applyDateSelection, except it does not consult isKeepInquireDates.
        if (!dataProvider.isSkipDateSync()) {
            HotelInquireMainCacheBean hotelListCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");

            if (dataProvider.isFromNearbyHotel()
                    && Session.getSessionInstance().hasAttribute("inquire_cache_bean_for_nearby_hotel")) {
                hotelListCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean_for_nearby_hotel");
            }
            if (hotelListCacheBean != null) {
                hotelListCacheBean.checkInDate = dataProvider.getCheckInDate().toString();
                hotelListCacheBean.checkOutDate = dataProvider.getCheckOutDate().toString();
                hotelListCacheBean.isTodayBeforeDawn = dataProvider.isTodayBeforeDawn();

                if (dataProvider.isOverseas()) {
                    hotelListCacheBean.setRoomQuantity(dataProvider.getRoomQuantity());
                }
                Session.getSessionInstance().putAttribute("edit_status", Boolean.valueOf(true));
            }
        }

        nearbyPanel.visible = false;

        sendNearbyRequest();
        sendRefreshRequest();
        sendPriceRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases provider data and removes both pending runnables, so neither touches views that
        // have been destroyed.
        dataProvider.release();
        uiHandler.removeCallbacks(scrollRunnable);
        uiHandler.removeCallbacks(selectedDialogTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the session entry, the receiver and the back-stack listener from onCreate. The
        // receiver removal ignores the case where it was never registered.
        Session.getSessionInstance().removeAttribute("active_hotel_detail_cache_bean");
        unregisterPriceReceiver();
        if (backStackListener != null && getFragmentManager() != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
    }

    /** Whether the room list has been loaded: the provider holds rooms. */
    final boolean isDataReady() {
        return !dataProvider.getSubRooms().isEmpty() || !dataProvider.getBasicRooms().isEmpty();
    }

    final boolean isFromListPage() {
        // Only a detail bean can come from a list. Its activityComeFrom is compared with the
        // simple names of the three list screens.
        if (this.mViewData instanceof HotelDetailCacheBean) {
            HotelDetailCacheBean bean = (HotelDetailCacheBean) mViewData;
            return isComeFrom(HotelListActivity.class, bean.activityComeFrom) ||
                    isComeFrom(HotelListMapActivity.class, bean.activityComeFrom) ||
                    isComeFrom(OverseaHotelListMapActivity.class, bean.activityComeFrom);
        }
        return false;
    }

    private static boolean isComeFrom(Class<?> activityClass, String activityName) {
        // An activityName of null simply gives false.
        return activityClass.getSimpleName().equals(activityName);
    }

    final void callHotelService() {
        HotelUtils.makeCallCtripCustomer(mCtripBaseActivityV2, ChannelManageUtil.getTelNumberStr(), "Hotel", PageCode);
    }

    public void openAroundRecommend(DetailTagExtendServiceBasicInfoModel model, String latitude,
                                    String longitude) {
        // Other sessions under this fragment's tag are cancelled with the new request's token
        // before it is sent.
        SenderResultModel senderResultModel = dataProvider.buildAroundRecommendRequest(model, latitude, longitude);
        cancelOtherSession(getTagName(), senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel);
        // This request jumps to the around-recommended fragment with the detail bean as view data.
        // The bundle carries its title, hotel count, list type and overseas flag.
        sendModelBuilder.setbIsCancleable(false).setbIsShowErrorInfo(false)
                .setbShowCover(false).setJumpFirst(true)
                .setViewData(dataProvider.getCacheBean());

        Bundle extraBundle = new Bundle();
        extraBundle.putString("around_list_title", model.serviceDisplayName);
        extraBundle.putInt("hotel_num", model.serviceExtendInfoModel.hotelNum);
        extraBundle.putInt("around_list_type", model.serviceMap);
        extraBundle.putBoolean("around_hotel_is_overseas", dataProvider.isOverseas());

        sendModelBuilder.setExtraData(extraBundle);
        sendModelBuilder.setJumpCode(FragmentInfoConfig.getInstance().getFramgmentCode(HotelDetailAroundRecommendedFragment.class));

        CtripServerManager.getTargetNow(sendModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    public void openComments() {
        openCommentList("");
    }

    public void openCommentList(String roomType) {
        // Expects a detail bean. Hotels marked for outside comments open a web comment page after
        // an empty comment-list bean is saved under the composite key.
        HotelDetailCacheBean detailCacheBean = (HotelDetailCacheBean) dataProvider.getCacheBean();
        if (detailCacheBean.hotelStaticInfoModel.isNeedOutComment) {
            detailCacheBean.saveViewData("hotel_inland_detail#hotel_inland_commentlist#hotel_inland_detail", new HotelCommentListCacheBean());
            Intent intent = new Intent(getActivity(), HotelThirdCommentActivity.class);
            intent.putExtra("commentUrl", detailCacheBean.hotelCommentInfoModel.outlandCommentUrl);
            intent.putExtra("title", HotelUtils.getString(R.string.hotel_comments));
            startActivity(intent);
        } else {
            // The in-app list gets the hotel's id, name, type, the room type to pin and the
            // comment total. The basic rooms go through Session, and the result returns with
            // request code 4.
            Intent intent = new Intent(getActivity(), HotelCommentListActivity.class);
            intent.putExtra("hotel_id", detailCacheBean.hotelBasicInfoModel.hotelID);
            intent.putExtra("hotel_name", detailCacheBean.hotelBasicInfoModel.hotelName);
            intent.putExtra("hotel_type", detailCacheBean.hotelDataType);
            intent.putExtra("top_room_name", roomType);
            intent.putExtra("top_detail_comment_num", detailCacheBean.hotelCommentInfoModel.commentTotal);
            Session.getSessionInstance().putAttribute("relate_group_style_room_list", dataProvider.getBasicRooms());
            getActivity().startActivityForResult(intent, 4);
        }
    }

    private BasicCoordinateModel findCoordinate(List<BasicCoordinateModel> coordinateList,
                                                BasicCoordinateTypeEnum mapType) {
        // Returns the first coordinate of the requested type, or null when there is none.
        for (BasicCoordinateModel info : coordinateList) {
            if (info.coordinateEType == mapType) {
                return info;
            }
        }

        return null;
    }
}

/*
 * Runs the hotel inquiry form for three tabs (domestic, overseas, homestay). It binds the form
 * views, keeps every choice (city, dates, rooms, keyword, price/star filter) in the inherited
 * mInquireCacheBean, and redraws it through refreshUi and its update helpers. City changes go
 * through applyCitySelection, which may wait for a time-zone reply before applyCityChange rebuilds
 * the filter root and dates. Searches based on the current location run through
 * LocationInquireTask subclasses, which resolve coordinates, an address or a city and then open
 * the list, map or keyword page, or show a dialog. Calendar and city-select events arrive on the
 * main thread through event-bus subscriptions that onCreate registers and onDestroy removes.
 */
package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelInquireCityAvgPriceSenderTask;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelOverseasUserCouponTipSenderTask;
import ctrip.android.hotel.sender.widget.CitySearchWidgetSender;
import ctrip.android.hotel.view.UI.abt.HotelABTBusiness;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallbackWithRoom;
import ctrip.android.hotel.view.UI.filter.HotelPriceStarFilterFragment;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordHelper;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.InnInquireUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.citylist.HotelCityManager;
import ctrip.android.hotel.view.common.widget.CTHotelPlusSubView;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.CtripCitySelectModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.HotelTabGroupButton;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.business.citylist.CityModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HotelInquireCoreFragmentInn extends HotelInquireCoreFragmentBase implements View.OnClickListener, AdvancedFilterTargetFragmentCallback, AdvancedFilterTargetFragmentCallbackWithRoom, IOnTimeZoneChange, CtripHandleDialogFragmentEvent {
    /**
     * These bounds are applied twice: roomPlusSubView gets them as its limits, and the plus/sub
     * callbacks clamp the cache bean value to them again. Changing a constant therefore changes
     * both the widget and the stored count.
     */
    public static final int MINROOM = 1; //主产可选最小房间数量
    public static final int MAXROOM = 10;//主产可选最大房间数量
    /**
     * The views listed here skip the fast-double-click guard in onClick. Every other clickable
     * view ignores a click that CheckDoubleClick reports as a rapid repeat.
     */
    private static final Set<Integer> noDoubleClickIds = new HashSet();

    static {
        noDoubleClickIds.add(R.id.inn_btn_inquire);
        noDoubleClickIds.add(R.id.inquire_option_overseas_children);
        noDoubleClickIds.add(R.id.inn_room_quantity);

    }

    /**
     * Inflated in onCreateView and later used to find the two tab-dependent room containers and to
     * post the delayed hide in CurrentLocationSearchTask.
     */
    private View rootView;
    /**
     * Set in onCreate by casting getActivity(). The cast throws ClassCastException unless the host
     * is a HotelInquireActivity. The tab listener uses this field to clear page state.
     */
    private HotelInquireActivity activity;
    /**
     * Created in onViewCreated around the shared cache bean. initCityAndRefresh, the calendar
     * click and every date reset go through it, so none of them may run before the view exists.
     */
    private InquireDateController dataController;//数据控制器
    private HotelTabGroupButton tabGroup;//酒店，海外，民宿分区，tabbar
    private View cityView;//城市区域
    private TextView cityNameText;//城市名称
    private View myLocationView;//点击定位按钮
    private View locationView;//日期选择区域
    private View cityInfoView;
    private View checkInArea;
    private TextView checkInDateText;//入住日期
    private TextView checkOutDateText;//离店日期
    private TextView checkInDescText;//入住日期描述
    private TextView checkOutDescText;//离店日期描述
    private TextView nightCountText;//晚数
    private View midnightTipView;//凌晨的提示
    private TextView midnightTipText;//凌晨提示文字

    private View overseasRoomView;//海外房间、人数
    private TextView childrenText;//海外的房间和人数
    private View roomGroupView;//房间,成人，儿童
    private TextView overseasAdultText;//成人

    private View domesticChildrenView;//国内设置入住人数,添加减少按钮
    private TextView roomQuantityText;//添加减少按钮中间显示的数字
    private CTHotelPlusSubView roomPlusSubView;//添加减法按钮

    private View keywordArea;//关键字
    private TextView keywordText;//关键字内容
    private View priceStarView;//价格星级
    private TextView priceStarText;//价格星级内容
    private ImageView keywordClearIcon;//清除关键字按钮
    private ImageView priceClearIcon;//清除价格星级按钮
    private LinearLayout bottomLayout;
    private TextView tipView;//填写提示
    private View roomContainer;//价格星级所在的分区
    private View abtView;//ABTest分区

    private View searchButton;//搜索
    private View mapButton;//地图搜索

    /**
     * Reused by the city-row click and the gotoDest dialog while it is non-null.
     * onPositiveBtnClick replaces it with a dialog-typed launcher, and onCitySelected nulls it so
     * that the next plain click builds a launcher with dialogType 0.
     */
    private CitySelectLauncher cityListLauncher;//选择城市

    /**
     * Set by LocationInquireTask.requestPermissionIfNeeded, so it holds the most recent task that
     * asked for permission. onRequestPermissionsResult consumes it once and then nulls it.
     */
    private LocationInquireTask permissionCallback;

    /**
     * True only until the end of the first onResume. It is passed to CityLocateTask, so only the
     * first resume may show the locating bar and request permission.
     */
    private boolean isFirstResume = true;
    /**
     * 标记tab由定位自动切换，此时不恢复记录数据
     */
    private boolean isTabSwitching = false;

    /**
     * Expects a FilterNode in the clicked view's tag whose data is a FilterViewModelData. A node
     * carrying other data makes the cast throw. Views without such a tag are ignored.
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object data = v.getTag();
            if (data != null & data instanceof FilterNode) {
                FilterNode filterNode = (FilterNode) data;
                FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
                //选择了关键字
                selectKeywordFilter(viewModelData);
                CtripActionLogUtil.logCode("101143", HotelLogUtil.createFilterLog(filterNode));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_hotel_inquire_core_inn, container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the activity field is set, so the permission check uses getActivity()
        // directly. Locating starts only when permission is already granted; no prompt is shown
        // here.
        startLocating2();
        activity = (HotelInquireActivity) getActivity();
        // The handler is registered under one name in onCreate and unregistered under the same
        // name in onDestroy, which keeps a destroyed fragment from receiving refreshes.
        registerInnDataEvent();
        CtripEventBus.register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The controller must exist before initCityAndRefresh, and the views
        // must be bound before setupTabsAndListeners. If bindTabGroup was not called beforehand,
        // setupTabsAndListeners returns early and leaves the room callbacks and click listeners
        // unset.
        dataController = new InquireDateController(mInquireCacheBean);
        bindViews(view);
        setupTabsAndListeners();

        // 打开页面，设置默认城市和日期，刷新UI
        loadCouponTip();
        // loadCouponTip, called just above, already calls loadCityAvgPrice. The average price is
        // requested here and again on every onResume.
        loadPopularDestinations();
        doAbtBusiness();
        hideTipView("");
        // Fills in default dates for the current city through the controller, then draws the date
        // row before the full refreshUi in onActivityCreated.
        initCityAndRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // firstTime=true is passed as the second argument of setDefaultTab, so the initial tab is
        // applied in the same way as in setupTabsAndListeners.
        refreshUi(true);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the fast-filter children added by another page are
        // removed each time this page comes back.
        clearFastFilterRoot();
        super.onResume();
        // The location checks run only for a search by the current location. A new CityLocateTask
        // starts only when no geo address is cached and the city is missing, has id 0, or has no
        // cached location city. Short-circuiting means syncLocationCity runs only for a city with
        // a nonzero id.
        if (isQueryByCurrentLocation()) {
            if (CTLocationUtil.getCachedGeoAddress() == null) {
                if (mInquireCacheBean.cityModel == null || mInquireCacheBean.cityModel.cityID == 0 || !syncLocationCity()) {
                    new CityLocateTask(isFirstResume).start();
                }
            }
            // Keeps the tab consistent with where the device is. An overseas position on any tab
            // other than 2 (homestay included) selects tab index 1, and a domestic position on tab
            // 2 selects index 0.
            boolean isOverseaLocation = CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate());
            if (isOverseaLocation && mInquireCacheBean.tabType != 2) {
                // Raised before the programmatic switch. If the switch reaches
                // loadRecordsAndRefresh, that method skips restoring saved record data and then
                // clears the flag.
                isTabSwitching = true;
                tabGroup.setDefaultTab(1, true);
            } else if (!isOverseaLocation && mInquireCacheBean.tabType == 2) {
                isTabSwitching = true;
                tabGroup.setDefaultTab(0, true);
            }
        }
        isFirstResume = false;
        // Passes false so setDefaultTab is not forced on resume. It also sends the pending
        // city-change notice if the city list asked for one.
        refreshOnResume(false);
        // Resets cityOrderPriceDesc and recommendKeyWord to empty before asking for fresh values,
        // so nothing from the previous city stays visible.
        loadCityAvgPrice();
    }

    /**
     * Skips quietly when the cache bean or its filter root is not set yet.
     */
    private void clearFastFilterRoot() {
        if (mInquireCacheBean == null ||
                mInquireCacheBean.hotelCommonFilterRoot == null) {
            return;
        }
        mInquireCacheBean.hotelCommonFilterRoot.removemFastFilterRootChild();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {//选择酒店名称或者关键字
                // Same request code that startKeywordActivity uses. The "keyword" extra is read
                // back under the same key the request sent.
                case 4352:
                    FilterViewModelData viewModelData = (FilterViewModelData) data.getSerializableExtra("keyword");
                    if (viewModelData != null) {
                        selectKeywordFilter(viewModelData);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 注册民宿数据事件
    private void registerInnDataEvent() {
        // The callback keeps the bean referenced at registration time, so it refreshes that object
        // even if the field is later pointed elsewhere.
        final HotelInquireMainCacheBean cacheBean = mInquireCacheBean;
        CtripEventCenter.getInstance().register("hotel_inn_data_event", "hotel_inn_data_event", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                // Reloads homestay data into the bean, clears the activity's page state, then
                // redraws without forcing the tab.
                InnInquireUtils.refreshInnData(cacheBean);
                ((HotelInquireActivity) getActivity()).clearPageState();
                refreshUi(false);
            }
        });
    }

    // 来自城市列表的回调，关键字推荐
    @Override
    public void onCityResult(HotelModelForCityList hotelModelForCityList) {
        // Turns a city-list result into a keyword filter only when the city carries keyword info
        // but no ready-made filter item. In that case the item is assembled by hand.
        if (hotelModelForCityList == null) {
            return;
        }
        if (hotelModelForCityList.cityModel != null && (hotelModelForCityList.cityModel instanceof HotelCityModel)) {
            HotelCityModel hotelCityModel = (HotelCityModel) hotelModelForCityList.cityModel;
            if (hotelCityModel.hotelAdditionInfoModel != null && hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo && hotelCityModel.hotelAdditionInfoModel.item == null) {
                FilterViewModelData data = new FilterViewModelData();
                data.realData = new HotelCommonFilterItem();
                // The fields are built from keywordName and keywordValue. For keywordName "K" and
                // keywordValue "7", filterID becomes "13|K", value "7|K" and title "K".
                data.realData.data.type = "13";
                data.realData.data.filterID = "13|" + hotelCityModel.hotelAdditionInfoModel.keywordName;
                data.realData.data.value = hotelCityModel.hotelAdditionInfoModel.keywordValue + "|" + hotelCityModel.hotelAdditionInfoModel.keywordName;
                data.realData.data.title = hotelCityModel.hotelAdditionInfoModel.keywordName;
                data.realData.data.sceneBitMap = 1L;
                data.realData.data.subType = "2";
                selectKeywordFilter(data);
            }
        }
    }

    /**
     * Looks up every form view once. Callers need a non-null cityModel, because
     * isOverseasAbtEnabled reads its countryEnum.
     */
    private void bindViews(View view) {
        cityView = view.findViewById(R.id.inn_inquire_city);
        cityNameText = (TextView) view.findViewById(R.id.txt_inn_inquire_city_name);
        myLocationView = view.findViewById(R.id.inn_inquire_city_mylocation);
        locationView = view.findViewById(R.id.inn_inquire_location);
        cityInfoView = view.findViewById(R.id.inn_inquire_cityinfo);
        checkInArea = view.findViewById(R.id.inn_inquire_city_arrival);
        checkInDateText = (TextView) view.findViewById(R.id.txt_inn_inquire_date_arrival);
        checkOutDateText = (TextView) view.findViewById(R.id.txt_inn_inquire_date_leave);
        checkInDescText = (TextView) view.findViewById(R.id.txt_inn_inquire_weekday_arrival);
        checkOutDescText = (TextView) view.findViewById(R.id.txt_inn_inquire_weekday_leave);
        nightCountText = (TextView) view.findViewById(R.id.txt_inn_inquire_night_days);
        midnightTipView = view.findViewById(R.id.inn_inquire_midnight_tip);
        midnightTipText = (TextView) view.findViewById(R.id.txt_midnight_text);
        overseasRoomView = view.findViewById(R.id.inn_room_child);
        childrenText = (TextView) view.findViewById(R.id.inn_txt_room_child);
        roomGroupView = view.findViewById(R.id.inn_room_adult_child);
        overseasAdultText = (TextView) roomGroupView.findViewById(R.id.home_inn_adult_room_adult_text);
        domesticChildrenView = view.findViewById(R.id.inn_room_container);
        roomQuantityText = (TextView) domesticChildrenView.findViewById(R.id.txt_inn_room_quantity);
        roomPlusSubView = (CTHotelPlusSubView) domesticChildrenView.findViewById(R.id.hotel_inn_room_plus_sub_view);
        // Inflates the counter layout into the plus/sub widget and hides its subject label,
        // leaving only the number and the buttons.
        roomPlusSubView.setupChildView(getContext(), R.layout.inn_plus_sub_content);
        roomPlusSubView.findViewById(R.id.inn_subject_name).setVisibility(View.GONE);
        LinearLayout.LayoutParams OperationLayparms = (LinearLayout.LayoutParams) roomPlusSubView.findViewById(R.id.linear_edit_num_list).getLayoutParams();
        // setMargins takes pixels, so this right margin is 5 px whatever the screen density.
        OperationLayparms.setMargins(0, 0, 5, 0);
        roomPlusSubView.setMaxNum(MAXROOM);
        roomPlusSubView.setMinNum(MINROOM);
        roomPlusSubView.setNumViewBackgroud(R.drawable.common_bg_home_text_box);
        keywordArea = view.findViewById(R.id.inn_inquire_keyword);
        keywordText = (TextView) view.findViewById(R.id.txt_inn_inquire_keyword_url);
        view.findViewById(R.id.inn_inquire_home_stay).setVisibility(isOverseasAbtEnabled() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.inn_inquire_hotel).setVisibility(isOverseasAbtEnabled() ? View.GONE : View.VISIBLE);
        // The price/star views are taken from whichever of the two containers the experiment picks
        // at this moment. They stay bound to it even when updateRoomVisibility later toggles which
        // container is shown.
        roomContainer = view.findViewById((isOverseasAbtEnabled()) ? R.id.inn_inquire_home_stay : R.id.inn_inquire_hotel);
        priceStarView = roomContainer.findViewById(R.id.price_star_area);
        priceStarText = (TextView) roomContainer.findViewById(R.id.txt_price_star);
        priceClearIcon = (ImageView) roomContainer.findViewById(R.id.btn_clear_price_star);
        keywordClearIcon = (ImageView) view.findViewById(R.id.btn_clear_keyword);
        searchButton = view.findViewById(R.id.inn_btn_inquire);
        mapButton = view.findViewById(R.id.inquire_option_map);
        bottomLayout = (LinearLayout) view.findViewById(R.id.inn_inquire_bottom_container);
        tipView = (TextView) view.findViewById(R.id.txt_inquire_tip);
        abtView = view.findViewById(R.id.abt_container);
    }

    /**
     * Must be called before onViewCreated, or the tab texts and every listener are skipped.
     * launchCityList calls tabGroup.getIndex() with no null check.
     */
    public void bindTabGroup(HotelTabGroupButton tabGroup) {
        this.tabGroup = tabGroup;
    }

    private void setupTabsAndListeners() {
        if (tabGroup == null) {
            return;
        }

        // The order of the labels fixes the index mapping: index 0 is tabType 1 (domestic), 1 is
        // tabType 2 (overseas), 2 is tabType 3 (homestay).
        List<String> tabItems = new ArrayList<>();
        tabItems.add("国内");
        tabItems.add("海外");
        tabItems.add("民宿");

        tabGroup.setTabItemArrayText(tabItems);
        tabGroup.initView();
        // Restores the last tab from the bean. Any tabType other than 2 or 3 falls back to the
        // first tab.
        if (mInquireCacheBean.tabType == 2) {
            tabGroup.setDefaultTab(1, true);
        } else if (mInquireCacheBean.tabType == 3) {//民宿
            tabGroup.setDefaultTab(2, true);
        } else {
            tabGroup.setDefaultTab(0, true);
        }

        tabGroup.setOnTabItemSelectedListener(new HotelTabGroupButton.OnTabItemSelectedListener() {

            @Override
            public void onTabItemClicked(int index) {
                long time = System.currentTimeMillis();
                Log.i("tabtest", "time start:" + time);
                // Converts the clicked index into a tabType. For example, index 1 gives 2, and
                // index 0 or any unexpected index gives 1.
                int newTabType = 1;

                if (index == 2) {
                    newTabType = 3;
                } else if (index == 1) {
                    newTabType = 2;
                }

                // Clicking the tab that is already active does nothing. A real change clears page
                // state, stores and persists the new tab, and reloads that tab's saved records off
                // the main thread.
                if (newTabType != mInquireCacheBean.tabType) {
                    CtripActionLogUtil.logCode("");
                    activity.clearPageState();

                    mInquireCacheBean.tabType = newTabType;
                    Log.i("tabtest", "time recordtab before:" + (System.currentTimeMillis() - time));
                    HotelInquireUtils.saveHotelInquireRecordTabSelect(mInquireCacheBean.tabType);
                    Log.i("tabtest", "time recordtab after:" + (System.currentTimeMillis() - time));
                    loadRecordsAndRefresh(newTabType); // 载入临时缓存数据，刷新UI
                    Log.i("tabtest", "time all:" + (System.currentTimeMillis() - time));
                }
            }
        });

        // Seeds the counter from the bean before the callbacks are attached, so the first shown
        // value matches the stored room count.
        roomPlusSubView.setNum(mInquireCacheBean.getRoomQuantity());
        roomPlusSubView.setPlusSubCallBackListener(new CTHotelPlusSubView.PlusSubCallBackListener() {
            @Override
            public void onPlusClick() {
                CtripActionLogUtil.logCode("c_adult_plus");
                // Increments, then clamps to MAXROOM: at 10 a plus gives 11, which is set back to
                // 10. quantity is kept equal to the room count.
                mInquireCacheBean.setRoomQuantity(mInquireCacheBean.getRoomQuantity() + 1);
                if (mInquireCacheBean.getRoomQuantity() > MAXROOM) {
                    mInquireCacheBean.setRoomQuantity(MAXROOM);
                }
                mInquireCacheBean.quantity = mInquireCacheBean.getRoomQuantity();
                roomQuantityText.setText(String.valueOf(mInquireCacheBean.getRoomQuantity()));
            }

            @Override
            public void onSubClick() {
                CtripActionLogUtil.logCode("c_adult_minus");
                // Mirror of the plus path: at 1 a minus gives 0, which is raised back to MINROOM.
                mInquireCacheBean.setRoomQuantity(mInquireCacheBean.getRoomQuantity() - 1);
                if (mInquireCacheBean.getRoomQuantity() < MINROOM) {
                    mInquireCacheBean.setRoomQuantity(MINROOM);
                }
                mInquireCacheBean.quantity = mInquireCacheBean.getRoomQuantity();
                roomQuantityText.setText(String.valueOf(mInquireCacheBean.getRoomQuantity()));
            }
        });

        // All of these views share this fragment's onClick, which tells them apart by view id.
        cityView.setOnClickListener(this);
        myLocationView.setOnClickListener(this);
        locationView.setOnClickListener(this);
        overseasRoomView.setOnClickListener(this);
        roomGroupView.setOnClickListener(this);
        keywordArea.setOnClickListener(this);
        priceStarView.setOnClickListener(this);
        keywordClearIcon.setOnClickListener(this);
        priceClearIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);
    }

    /**
     * The order matters. updateRoomViews may show room rows, and updateRoomVisibility runs last so
     * that the homestay tab can hide them again.
     */
    private void refreshUi(boolean firstTime) {
        updateTabSelection(firstTime);
        updateCityName();
        updateDateViews();
        updateRoomViews();
        updateKeywordView();
        updatePriceStarView();
        doAbtBusiness();
        // Runs after doAbtBusiness, so for the homestay tab its hiding of abtView takes effect.
        updateRoomVisibility();
    }

    /**
     * The bottom tip inside bottomLayout is hidden on every tab.
     */
    private void updateRoomVisibility() {
        // 民宿tab隐藏房间、提示和ABT区域
        bottomLayout.findViewById(R.id.inn_inquire_tip).setVisibility(View.GONE);
        // Homestay hides the midnight tip, both room rows, both room containers, the bottom layout
        // and the experiment area.
        if (mInquireCacheBean.tabType == 3) {
            midnightTipView.setVisibility(View.GONE);
            roomGroupView.setVisibility(View.GONE);
            overseasRoomView.setVisibility(View.GONE);
            rootView.findViewById(R.id.inn_inquire_home_stay).setVisibility(View.GONE);
            rootView.findViewById(R.id.inn_inquire_hotel).setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            abtView.setVisibility(View.GONE);

        } else {
            // Other tabs show one of the two containers by experiment. This method never makes
            // bottomLayout or abtView visible again.
            rootView.findViewById(R.id.inn_inquire_home_stay).setVisibility(isOverseasAbtEnabled() ? View.VISIBLE : View.GONE);
            rootView.findViewById(R.id.inn_inquire_hotel).setVisibility(isOverseasAbtEnabled() ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Inverse of the click mapping: tabType 1 gives index 0, 2 gives 1, and any other value gives
     * index 2.
     */
    private void updateTabSelection(boolean firstTime) {
        if (tabGroup == null)
            return;

        // firstTime is passed through, so resume refreshes use false while the first draw and tab
        // reloads use true.
        if (mInquireCacheBean.tabType == 1) {
            tabGroup.setDefaultTab(0, firstTime);
        } else if (mInquireCacheBean.tabType == 2) {
            tabGroup.setDefaultTab(1, firstTime);
        } else {
            tabGroup.setDefaultTab(2, firstTime);
        }
    }

    /**
     * Reads the nested city name with no null checks, so cityModelForCityList and its cityModel
     * must be set.
     */
    private void updateCityName() {
        String cityName = mInquireCacheBean.cityModelForCityList.cityModel.cityName;
        // An empty name swaps in the default display model: domestic for tabs 1 and 3, overseas
        // otherwise. Only cityModelForCityList is replaced; cityModel keeps its value.
        if (StringUtil.emptyOrNull(cityName)) {
            mInquireCacheBean.cityModelForCityList = createDefaultCityModel(mInquireCacheBean.tabType == 1 || mInquireCacheBean.tabType == 3);
            cityName = mInquireCacheBean.cityModelForCityList.cityModel.cityName;
        }
        cityNameText.setText(cityName);
        cityNameText.setMaxLines(1);
        cityNameText.setTextAppearance(getContext(), R.style.inn_inquire_info_first_row);

        // For a search by current location, the resolved address is stored on the display model
        // and shown instead of the city name. A POI line is preferred, but only for a domestic
        // position; otherwise the plain address is used. Both use the two-line dark style.
        if (isQueryByCurrentLocation()) {
            boolean isOverseaLocation = CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate());
            String address = HotelUtils.getMyLocationAddress();
            String poiInfo = HotelUtils.getMyLocationPoiInfo(true);
            mInquireCacheBean.cityModelForCityList.locationAddress = address;
            if (!TextUtils.isEmpty(poiInfo) && !isOverseaLocation) {
                showLocationAddress(poiInfo);
            } else if (!TextUtils.isEmpty(address)) {
                cityNameText.setText(address);
                cityNameText.setTextAppearance(getContext(), R.style.text_000000_size_15);
                cityNameText.setMaxLines(2);
            }
        }
    }

    // 获取默认城市：国内为上海，海外为曼谷
    private HotelModelForCityList createDefaultCityModel(boolean isDomestic) {
        // A new HotelCity is made on every call, so the caller may change the result without
        // touching earlier defaults. isFromPositionLocation is false, so the default is never
        // treated as a located city.
        HotelModelForCityList cityModel = new HotelModelForCityList();
        if (isDomestic) {
            cityModel.cityModel = new HotelCity();
            cityModel.cityModel.cityID = 2;
            cityModel.cityModel.cityName = "上海";
            cityModel.cityModel.cityNameEn = "Shanghai";
            cityModel.isFromPositionLocation = false;
        } else {
            cityModel.cityModel = new HotelCity();
            cityModel.cityModel.cityID = 359; //默认城市为曼谷
            cityModel.cityModel.cityName = "曼谷";
            cityModel.cityModel.cityNameEn = "Thailand";
            cityModel.isFromPositionLocation = false;
        }
        return cityModel;
    }

    /**
     * Uses the same two-line dark style as the address fallback in updateCityName.
     */
    private void showLocationAddress(String addressInfo) {
        cityNameText.setText(addressInfo);
        cityNameText.setMaxLines(2);
        cityNameText.setTextAppearance(getContext(), R.style.text_000000_size_15);
    }

    /**
     * 更新到离店日期
     */
    private void updateDateViews() {
        // The room quantity is redrawn here too, so every date refresh (calendar event, time-zone
        // callback) also brings the room counter up to date.
        updateCheckInDate();
        updateCheckOutDate();
        updateNightCount();
        updateMidnightTip();
        updateRoomQuantity();
    }

    /**
     * An empty check-in date leaves the previous text in place.
     */
    private void updateCheckInDate() {
        if (!TextUtils.isEmpty(mInquireCacheBean.checkInDate)) {
            String arrivDateStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(mInquireCacheBean.checkInDate), 11);
            checkInDateText.setText(arrivDateStr);
            // The description depends on the before-dawn flag, the city id and whether the city is
            // overseas, so changing cities alone can change it.
            Spannable arrivalDateDescriptionText = HotelDoubleCalenarUtils.getCheckInDescriptionText(mInquireCacheBean.checkInDate, mInquireCacheBean.isTodayBeforeDawn, mInquireCacheBean.cityModel.cityID, isOverseasCity());
            checkInDescText.setText(arrivalDateDescriptionText);
        }
    }

    private void updateNightCount() {
        // HotelUtil.getDayCount computes the night count from both dates and the before-dawn flag.
        // With a count of 2 the label reads "2晚".
        int night = HotelUtil.getDayCount(mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.isTodayBeforeDawn);
        nightCountText.setText(String.format("%d晚", night));
    }

    /**
     * Like check-in, an empty check-out date leaves the old text.
     */
    private void updateCheckOutDate() {
        if (!TextUtils.isEmpty(mInquireCacheBean.checkOutDate)) {
            String checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(mInquireCacheBean.checkOutDate), 11);
            checkOutDateText.setText(checkOutDateStr);
            Spannable checkOutDescriptionText = HotelDoubleCalenarUtils.getCheckOutDescriptionText(mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.isTodayBeforeDawn);
            checkOutDescText.setText(checkOutDescriptionText);
        }
    }

    private void updateMidnightTip() {
        // The tip starts hidden. It is shown only when the city's local time counts as midnight,
        // the user has not already chosen the before-dawn check-in, and a non-empty tip exists.
        midnightTipView.setVisibility(View.GONE);
        boolean isTodayBeforeDawn = mInquireCacheBean.isTodayBeforeDawn;
        String beforeDawnTips = HotelDoubleCalenarUtils.getTodayBeforeDawnArriveTimeTips(mInquireCacheBean.cityModel.cityID, isTodayBeforeDawn);
        if (HotelDateUtil.isCurrentDateMidnight(mInquireCacheBean.cityModel.cityID) && !isTodayBeforeDawn && !StringUtil.emptyOrNull(beforeDawnTips)) {
            midnightTipView.setVisibility(View.VISIBLE);
            midnightTipText.setText(beforeDawnTips);
        }
    }

    /**
     * All three room rows are hidden first, then at most one is shown by tab. On the homestay tab
     * all stay hidden. If an experiment's B branch is not hit, the room quantities are forced back
     * to 1.
     */
    private void updateRoomViews() {
        overseasRoomView.setVisibility(View.GONE);
        domesticChildrenView.setVisibility(View.GONE);
        roomGroupView.setVisibility(View.GONE);
        if (mInquireCacheBean.tabType == 2) {
            overseasRoomView.setVisibility(View.VISIBLE);
            // Assumes the "filter_child_age" child is a HotelAdultChildFilterRoot. It is opened
            // lazily here so that the adult and child counts can be read.
            HotelAdultChildFilterRoot group = (HotelAdultChildFilterRoot) mInquireCacheBean.hotelCommonFilterRoot.getChild("filter_child_age");
            if (!group.hasOpened()) {
                group.open(null);
            }
            // In the B variant the combined row with a room prefix replaces the plain overseas
            // row. Otherwise the overseas search is pinned to one room.
            if (HotelABTMaping.ABT_HOI_JSSYO.isHitB()) {
                SpannableStringBuilder sb = buildRoomSummary(String.valueOf(mInquireCacheBean.roomQuantityOversea), String.valueOf(
                        group.adultSelectCount()), String.valueOf(group.childSelectCount()), true);
                overseasRoomView.setVisibility(View.GONE);
                roomGroupView.setVisibility(View.VISIBLE);
                overseasAdultText.setText(sb);
            } else {
                mInquireCacheBean.setRoomQuantity(1);
                mInquireCacheBean.roomQuantityOversea = 1;
            }

            // childrenText is filled whenever the group reports it has been opened, even when the
            // B variant hid its row, so toggling the experiment shows current counts.
            if (group.hasOpened()) {
                SpannableStringBuilder spannableStringBuilder = buildRoomSummary(String.valueOf(mInquireCacheBean.roomQuantityOversea), String.valueOf(
                        group.adultSelectCount()), String.valueOf(group.childSelectCount()), false);
                childrenText.setText(spannableStringBuilder);
            }
        } else if (mInquireCacheBean.tabType == 1) {
            // Domestic search shows the plus/sub counter only in the B variant. Otherwise it is
            // pinned to one room.
            if (HotelABTMaping.ABT_HOD_JSSYI.isHitB()) {
                overseasRoomView.setVisibility(View.GONE);
                roomGroupView.setVisibility(View.GONE);
                domesticChildrenView.setVisibility(View.VISIBLE);
            } else {
                mInquireCacheBean.setRoomQuantity(1);
                mInquireCacheBean.roomQuantityOversea = 1;
            }
        }
    }


    /**
     * Builds the room/guest summary with dark numbers and light "每间" parts. With isAdult true and
     * "2","3","1" it reads "2间，3成人每间，1儿童每间"; the first dark span covers "2间，3成人". With isAdult
     * false the room prefix is left out.
     */
    private SpannableStringBuilder buildRoomSummary(String numRoom, String numAdult, String numChild, boolean isAdult) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (isAdult) {
            sb.append(numRoom);
            sb.append("间，");
        }
        sb.append(numAdult);
        sb.append("成人");
        // 成人数目，使用深色
        sb.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_000000_size_15), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each later span starts at the length before its own append, so the spans never overlap.
        int start = sb.length();
        sb.append("每间");
        sb.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_666666_size_15),
                start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = sb.length();
        sb.append("，");
        sb.append(numChild);
        sb.append("儿童");
        // 儿童数目，使用深色
        sb.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_000000_size_15), start, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = sb.length();
        sb.append("每间");
        // “每间”使用浅色
        sb.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_666666_size_15), start, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    /**
     * Keeps the widget and the separate number text equal to the stored room count.
     */
    private void updateRoomQuantity() {
        roomPlusSubView.setNum(mInquireCacheBean.getRoomQuantity());
        roomQuantityText.setText(String.valueOf(mInquireCacheBean.getRoomQuantity()));
    }

    /**
     * Shows the selected keyword's display name in dark text with a clear button. Without one, it
     * shows a tab- and region-specific hint and hides the clear button.
     */
    private void updateKeywordView() {
        String keywordDesc;
        FilterNode keywordNode = mInquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (keywordNode == null) {
            keywordDesc = "";
        } else {
            keywordDesc = keywordNode.getDisplayName();
        }

        if (!TextUtils.isEmpty(keywordDesc)) {
            keywordText.setTextAppearance(getActivity(), R.style.text_000000_size_15);
            keywordText.setText(keywordDesc);
            keywordClearIcon.setVisibility(View.VISIBLE);
        } else {
            keywordText.setTextAppearance(getActivity(), R.style.text_999999_size_14_single_line);
            // Homestay always gets its own hint, whatever the city's region.
            if (mInquireCacheBean.tabType == 3) {
                keywordText.setText("关键字/位置/酒店名");
            } else {
                if (isOverseasCity()) {
                    keywordText.setText("酒店/位置/品牌");
                } else {
                    keywordText.setText(R.string.hotel_inquire_city_keyword_hint);
                }
            }
            keywordClearIcon.setVisibility(View.GONE);
        }
    }

    private void updatePriceStarView() {
        // Joins the descriptions of the nodes selected for scene "4" with "，". An empty result
        // means nothing is chosen.
        String priceStarDesc = FilterUtils.createSelectDescriptionByScenes(mInquireCacheBean.hotelCommonFilterRoot, "，", "4");
        if (!TextUtils.isEmpty(priceStarDesc)) {
            priceStarText.setTextAppearance(getActivity(), R.style.text_000000_size_15);
            priceStarText.setText(priceStarDesc);
            priceClearIcon.setVisibility(View.VISIBLE);
        } else {
            priceStarText.setTextAppearance(getActivity(), R.style.text_999999_size_14_single_line);
            // The empty-state hint names the overseas rating differently from the domestic star
            // rating.
            priceStarText.setText(isOverseasCity() ? "价格/钻级" : "价格/星级");
            priceClearIcon.setVisibility(View.GONE);
        }
    }

    /**
     * These four flags come from one shared set of tags, so applyCityChange clears them whenever
     * the country type changes.
     */
    private void resetTravelFlags() {
        mInquireCacheBean.isRecreation = false;
        mInquireCacheBean.isTravel = false;
        mInquireCacheBean.isRecreationOversea = false;
        mInquireCacheBean.isTravelOversea = false;
    }


    /**
     * Each region runs its own experiment into abtView.
     */
    private void doAbtBusiness() {
        if (isOverseasCity()) {
            HotelABTBusiness.getInstance().doABTBusiness(getActivity(), "170731_hoi_zjxx", abtView, mInquireCacheBean);
        } else {
            HotelABTBusiness.getInstance().doABTBusiness(getActivity(), "170303_hod_zjxx", abtView, mInquireCacheBean);
        }

    }

    /**
     * The city's country picks the experiment: Global cities use ABT_HOI_OWLGJ, others
     * ABT_HOD_CXYGJ. A B hit selects the home-stay container and anything else the hotel
     * container.
     */
    private boolean isOverseasAbtEnabled() {
        return mInquireCacheBean.cityModel.countryEnum == CityModel.CountryEnum.Global
                ? HotelABTMaping.ABT_HOI_OWLGJ.isHitB() : HotelABTMaping.ABT_HOD_CXYGJ.isHitB();
    }

    /**
     * Lets the controller fill in default dates for the current city before the date row is drawn.
     */
    private void initCityAndRefresh() {//城市和入住时间的初始化
        dataController.initDate(mInquireCacheBean.cityModel);
        updateDateViews();
    }

    /**
     * 刷新UI，更新城市信息
     */
    private void refreshOnResume(boolean checkLocalDate) {
        // Consumes needRefreshCityFromList once: the flag is cleared before notifying, so the next
        // resume does not notify again.
        refreshUi(checkLocalDate);
        if (mInquireCacheBean.needRefreshCityFromList) {
            mInquireCacheBean.needRefreshCityFromList = false;
            notifyCityChange("city_change");
        }
    }

    /**
     * One handler for every form control. Controls outside noDoubleClickIds return early on a fast
     * repeat click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (!noDoubleClickIds.contains(id) && CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (id == R.id.inn_inquire_city) {
            CtripActionLogUtil.logCode("c_hotel_city");
            // The launcher is created lazily and kept, so a launcher left over from a dialog keeps
            // its dialogType here.
            if (cityListLauncher == null) {
                cityListLauncher = new CitySelectLauncher();
            }
            cityListLauncher.launchCityList();
        } else if (id == R.id.inn_inquire_city_mylocation) {
            CtripActionLogUtil.logCode("c_my_location");
            // The list search is sent right after locateCurrentPosition returns, with whatever
            // city state the bean holds then, and the record is saved afterwards.
            locateCurrentPosition(true);
            HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 3);
            InquireRecordSaver.save(mInquireCacheBean);
        } else if (id == R.id.inn_inquire_location) { // 日期选择区域
            // true is passed for every calendar opening in this class, from the date row and from
            // the date-error dialog.
            dataController.openCalendar(getActivity(), true);
        } else if (id == R.id.inn_inquire_keyword) {// 关键字搜索
            CtripActionLogUtil.logCode("c_keyword");
            openKeywordSearch();
        } else if (id == R.id.price_star_area) {
            CtripActionLogUtil.logCode("c_price_star");
            showPriceStarFilter();
        } else if (id == R.id.btn_clear_keyword) {
            CtripActionLogUtil.logCode("c_location_clear");
            HotelInquireActivity hotelActivity = (HotelInquireActivity) getActivity();
            if (hotelActivity != null)
                hotelActivity.logTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(null, mInquireCacheBean.cityModel, 0, "", "", "", ""));
            // After the keyword group is cleared, only the keyword row is redrawn; price/star and
            // city stay as they are.
            FilterUtils.clearKeywordFilterGroup(mInquireCacheBean.hotelCommonFilterRoot);
            updateKeywordView();
        } else if (id == R.id.btn_clear_price_star) {
            CtripActionLogUtil.logCode("c_price_clear");
            FilterUtils.clearPriceStarFilterRoot(mInquireCacheBean.hotelCommonFilterRoot);
            updatePriceStarView();
        } else if (id == R.id.inn_btn_inquire) { // 搜索
            // Gets the hotel's current date for the city and coordinates, formatted with code 6,
            // to compare with the check-in date.
            String sysDate = DateUtil.getCalendarStrBySimpleDateFormat(HotelCacheableDB.instance().getCurrentDateForHotel(mInquireCacheBean.cityModel.cityID, mInquireCacheBean.latitude, mInquireCacheBean.longitude), 6);
            // A check-in date earlier than the city's current date, unless before-dawn check-in is
            // chosen, opens an error dialog whose button reopens the calendar. The record is saved
            // only when the search actually runs.
            if (!StringUtil.emptyOrNull(sysDate) && !mInquireCacheBean.isTodayBeforeDawn && DateUtil.firstDateStrBeforeSecondDateStr(mInquireCacheBean.checkInDate, sysDate, 2)) {
                CtripDialogCallBackContainer container = new CtripDialogCallBackContainer();
                container.singleClickCallBack = new CtripDialogHandleEvent() {
                    @Override
                    public void callBack() {
                        // 去日历页面
                        dataController.openCalendar(getActivity(), true);
                    }
                };
                HotelUtils.popupDateErrors(getActivity(), container);
            } else {
                CtripActionLogUtil.logCode("c_inquire");
                // inquireType 1 is the list search. The map button below uses 2, and searches
                // started by location or calendar use 3.
                performHotelInquire(1);
                InquireRecordSaver.save(mInquireCacheBean);
            }
        } else if (id == R.id.inquire_option_map) {// 地图
            CtripActionLogUtil.logCode("c_map");
            // Homestay opens its own map with the bean; other tabs go through the location-aware
            // performHotelInquire.
            if (mInquireCacheBean.tabType == 3) {//民宿
                InnInquireUtils.openInnMap(getActivity(), mInquireCacheBean);
            } else {
                performHotelInquire(2);
            }
        } else if (id == R.id.inn_room_child || id == R.id.inn_room_adult_child) {
            CtripActionLogUtil.logCode("c_select_children");
            showRoomQuantityPicker();
        }
    }

    /**
     * Time-zone callbacks may arrive on another thread, so the date views are redrawn on the UI
     * thread, and only while the activity is alive.
     */
    @Override
    public void onTimeZoneArrvied() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateDateViews();
            }
        });
    }

    /**
     * A cancelled time-zone request leaves the dates unchanged.
     */
    @Override
    public void onTimeZoneCancel() {

    }

    /**
     * Set through setTimeZoneSource and read only when a time-zone reply is traced after a city
     * change.
     */
    String timeZoneSource;

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onCreate, so bus events and homestay data events stop
        // after destruction.
        CtripEventBus.unregister(this);
        CtripEventCenter.getInstance().unregister("hotel_inn_data_event", "hotel_inn_data_event");
        super.onDestroy();
    }

    /**
     * 为城市设置对象
     */
    private void applyCitySelection(final HotelModelForCityList newModel, final HotelCity city) {

        // Only position-based selections set the source; other selections keep the value from the
        // last one.
        if (newModel.isFromPositionLocation) {
            setTimeZoneSource("hotel_inquire_my_location");
        }
        ((HotelInquireActivity) getActivity()).clearPageState();
        // The old city reference is kept before the bean is overwritten, so applyCityChange can
        // compare countries and restore values.
        final HotelCity oldCity = mInquireCacheBean.cityModel;
        Cloner cloner = new Cloner();
        // The bean stores Cloner.clone results for both the display model and the city, rather
        // than the objects passed in.
        mInquireCacheBean.cityModelForCityList = (HotelModelForCityList) cloner.clone(newModel);
        mInquireCacheBean.cityModel = (HotelCity) cloner.clone(city);
        // The city is applied at once only for a non-Global city while the cached position is
        // known and not overseas. In all other cases the time-zone gap is requested first.
        if (city.countryEnum != CityModel.CountryEnum.Global && CTLocationUtil.getCachedCountryType() != CTCountryType.OVERSEA && CTLocationUtil.getCachedCountryType() != CTCountryType.UNKNOWN) {
            applyCityChange(oldCity, city, newModel);
        } else {
            // Both the reply and the cancel path apply the city change on the UI thread and trace
            // it, so the city always changes; only the timing waits for the request.
            HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, String.valueOf(CTLocationUtil.getCachedLatitude()), String.valueOf(CTLocationUtil.getCachedLongitude()), new IOnTimeZoneChange() {
                @Override
                public void onTimeZoneArrvied() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyCityChange(oldCity, city, newModel);
                            SharedUtils.traceHotelTimeZone(city, timeZoneSource, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate);
                        }
                    });
                }

                @Override
                public void onTimeZoneCancel() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyCityChange(oldCity, city, newModel);
                            SharedUtils.traceHotelTimeZone(city, timeZoneSource, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate);
                        }
                    });
                }
            });
        }
    }

    /**
     * 城市改变后，调整UI，或调整过滤器的城市信息
     */
    private void applyCityChange(final HotelCity oldCity, final HotelCity city, final HotelModelForCityList newModel) {

        // The tab follows the new city's country, Global giving 2 and anything else 1, except that
        // the homestay tab is kept.
        if (mInquireCacheBean.tabType != 3) {
            mInquireCacheBean.tabType = city.countryEnum == CityModel.CountryEnum.Global ? 2 : 1;
        }
        // The filter root is rebuilt before refreshUi, so the redraw already shows the new city's
        // filters and dates.
        updateFilterRootForCity(oldCity, city, newModel);
        refreshUi(false);

        // 出境跟国内是一套标签，重新访问要做清空处理
        if (oldCity != null && city != null && oldCity.countryEnum != city.countryEnum) {
            // Only reached when both cities are non-null and their country types differ.
            resetTravelFlags();
        }

        // Any switch between country types also clears the query bitmap to 0.
        if (oldCity.countryEnum != city.countryEnum) {//切换国内外城市
            mInquireCacheBean.queryBitmap = 0L;
        }

        // The activity refresh runs before the city-change notice goes to listeners.
        HotelInquireActivity hotelActivity = (HotelInquireActivity) getActivity();
        if (hotelActivity != null) {
            hotelActivity.refreshAfterCityChange();
        }

        // 发送改变城市通知
        notifyCityChange("city_change");
    }

    /**
     * Reads the child-age group before the root can be replaced, so an overseas-to-overseas switch
     * can carry the adult value over. The root then gets defaults or is rebuilt for the city,
     * dates and quantity are adjusted by country transition, and city-supplied price/star and
     * keyword items are applied.
     */
    private void updateFilterRootForCity(HotelCity oldCity, HotelCity city, HotelModelForCityList cityModelForCityList) {
        FilterGroup childAgeGroup = mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
        FilterNode lastAgeNode = null;
        if (childAgeGroup != null) {
            List<FilterNode> childAgeNodes = childAgeGroup.getChildren(false);
            if (childAgeNodes != null && childAgeNodes.size() > 0) {
                // Assumes the fourth child of the age group is a FilterGroup with at least one
                // child. Its first child is the node later passed to restoreAdultValue.
                lastAgeNode = ((FilterGroup) childAgeNodes.get(3)).getChildren(false).get(0);
            }
        }
        // A city with id 0 that is neither an overseas province nor an overseas district point
        // gets the default root. This drops every previous selection.
        if (city.cityID == 0 && !HotelInquireUtils.isOverseaProvince(city) && !HotelInquireUtils.isOverseaDistrictPoint(city)) {// 城市ID为0且不是海外省份或区域，使用默认筛选
            mInquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
        } else {// 更新已经选中的参数的城市信息
            mInquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(mInquireCacheBean.hotelCommonFilterRoot, city);
            // When the position flag of the selection differs from the bean's isFromLocation, the
            // location filter group is closed so that a stale location choice does not carry over.
            if (cityModelForCityList.isFromPositionLocation != mInquireCacheBean.isFromLocation) {
                HotelLocationRoot locationRoot = (HotelLocationRoot) mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
                locationRoot.closeFilterGroup();
            }
        }

        // The dates are handled by transition. Overseas to overseas keeps the guest counts and
        // resets the dates only under the condition below. Domestic to overseas sets quantity 1
        // and resets. Overseas to domestic sets quantity 1 and resets. Domestic to domestic leaves
        // the dates alone.
        if (city.countryEnum == CityModel.CountryEnum.Global) { // 切换到海外城市
            if (oldCity.countryEnum == CityModel.CountryEnum.Global) {//海外到海外
                // 不用重置，切换回来的时候需要的是之前填的
                FilterUtils.restoreAdultValue(mInquireCacheBean.hotelCommonFilterRoot, lastAgeNode);

                // The dates are reset when checkDateValid is true for the old city with the
                // current check-in, or when the selection came from the position and the
                // location-default flag is set. updateDate then follows in every case.
                if (HotelDateUtil.checkDateValid(oldCity.cityID, mInquireCacheBean.checkInDate, mInquireCacheBean.isTodayBeforeDawn) || (cityModelForCityList.isFromPositionLocation && mInquireCacheBean.hotelLocationDefaultFlag)) {
                    dataController.resetDate(city);
                }

                // The keyword group is cleared on every overseas-to-overseas switch.
                dataController.updateDate(city, true);
                FilterUtils.clearKeywordFilterGroup(mInquireCacheBean.hotelCommonFilterRoot);
            } else {//国内到海外 人数改成1
                // Rebuilds the overseas guest counts for the new tab. The second argument is false
                // when the page was entered from the main entrance.
                mInquireCacheBean.quantity = 1;
                dataController.resetDate(city);
                HotelInquireUtils.restoreOverseaCheckInNum(mInquireCacheBean, !HotelInquireUtils.isFromMainEntr, mInquireCacheBean.tabType);

            }
        } else {
            // quantity drops to 1 here as on the way out, so the room count never carries across
            // regions.
            if (oldCity.countryEnum == CityModel.CountryEnum.Global) {//海外到国内 人数改成1
                mInquireCacheBean.quantity = 1;
                dataController.resetDate(city);
            }
        }

        // Converts the selected city to read its additional info. The price/star and keyword steps
        // below run only when that info says it has keyword data.
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) cityModelForCityList.cityModel);
        if (hotelCityModel != null && hotelCityModel.hotelAdditionInfoModel != null && hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo) {
            HotelCommonFilterItem item = hotelCityModel.hotelAdditionInfoModel.item;
            // 星级, 需要刷新
            if (!HotelUtils.isListEmpty(hotelCityModel.hotelAdditionInfoModel.priceStarItemList)) {
                // The price/star group is cleared first. Then each item supplied by the city is
                // either added as a new selected node or, when a matching node exists, selected
                // again with its value, title and display name taken from the new item.
                FilterGroup priceStarGroup = mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
                FilterUtils.clear(priceStarGroup);
                Cloner cloner = new Cloner();
                // One Cloner serves the whole loop.
                for (HotelCommonFilterItem priceItem : hotelCityModel.hotelAdditionInfoModel.priceStarItemList) {
                    FilterNode newNode = FilterUtils.justMakeFilterNode(priceItem);
                    FilterNode oldFilterNode = mInquireCacheBean.hotelCommonFilterRoot.findNode(newNode, false);
                    if (oldFilterNode == null) {
                        mInquireCacheBean.hotelCommonFilterRoot.addSelectNode(newNode);
                    } else {
                        oldFilterNode.requestSelect(true);
                        if (oldFilterNode.getData() instanceof FilterViewModelData && newNode.getData() instanceof FilterViewModelData) {
                            FilterViewModelData oldData = (FilterViewModelData) oldFilterNode.getData();
                            FilterViewModelData newData = (FilterViewModelData) newNode.getData();
                            oldData.realData.data.value = (String) cloner.clone(newData.realData.data.value);
                            oldData.realData.data.title = (String) cloner.clone(newData.realData.data.title);
                            oldFilterNode.setDisplayName(newNode.getDisplayName());
                        } else {
                            return;
                        }
                    }
                }
            }

            // 设置推荐关键字到搜索筛选中
            if (hotelCityModel.hotelAdditionInfoModel.keywordType != 0x0400) {
                // For any keywordType other than 0x0400, a non-empty item value is added to the
                // keyword group as a selected node.
                if (item != null && !StringUtil.isEmpty(item.data.value)) {
                    final FilterGroup keywordGroup = mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                    keywordGroup.addSelectNode(FilterUtils.justMakeFilterNode(item));
                }
            } else {
                // For keywordType 0x0400, the item is treated as a price/star choice: the group is
                // cleared and the existing node that matches the item is selected, if one is
                // found.
                FilterGroup priceStarGroup = mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
                FilterUtils.clear(priceStarGroup);
                FilterNode oldFilterNode = FilterUtils.justMakeFilterNode(item);
                FilterNode newNode = mInquireCacheBean.hotelCommonFilterRoot.findNode(oldFilterNode, false);
                if (newNode != null) {
                    newNode.requestSelect(true);
                }
            }
        }

        // Runs after every city change, whichever branch was taken above.
        HotelInquireUtils.preSetCommonFilterRoot(mInquireCacheBean);
    }

    /**
     * A null model still resets the launcher and redraws the room rows.
     */
    @Override
    public void onCitySelected(HotelModelForCityList cityListModel) {
        if (cityListModel != null) {
            if (cityListLauncher == null) {
                cityListLauncher = new CitySelectLauncher();
            }
            cityListLauncher.handleCitySelected(cityListModel);
        }

        // Clearing the launcher drops any dialogType, so a later plain city click does not
        // continue into a keyword, list or map search.
        cityListLauncher = null;
        updateRoomViews();
    }

    @Override
    public void setTimeZoneSource(String source) {
        // An empty or null source is stored as "unkown", spelled as written, so the trace always
        // has a value.
        this.timeZoneSource = StringUtil.emptyOrNull(source) ? "unkown" : source;
    }

    /**
     * After the base class handles the city change, the coupon tip (and with it the average price)
     * is reloaded and the filter root is preset for the new city.
     */
    @Override
    protected void onCityChanged() {
        super.onCityChanged();
        loadCouponTip();
        HotelInquireUtils.preSetCommonFilterRoot(mInquireCacheBean);
    }

    // 接收日期控件返回的日期
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CtripCalendarSelectModel event) {
        // Calendar events missing either end date are ignored.
        if (event.leftSelectDate == null || event.rightSelectDate == null) {
            return;
        }
        // A complete selection is applied, redrawn and announced as "calendar_selected", then at
        // once sent as a list search of type 3 and saved as a record.
        dataController.applyCalendarSelection(event);
        updateDateViews();
        notifyCityChange("calendar_selected");
        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 3);
        InquireRecordSaver.save(mInquireCacheBean);
    }

    /**
     * Routes the result to the task that asked for permission, at most once. Results that arrive
     * with no pending task are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionCallback != null) {
            PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
            permissionCallback = null;
        }
    }

    /**
     * Starts locating with a plain listener, and only when permission is already held.
     */
    private void startLocating2() {
        if (HotelInquireUtils.hasLocationPermission(getActivity())) {
            CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(new CTLocationListener());
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Each dialog tag maps to a launcher type: keyword failure 1, list failure 2, map failure
        // 3, plain city selection 0. handleCitySelected later reads that type to resume the
        // interrupted action.
        if ("inquire_location_for_keyword_fail".equals(tag)) {
            cityListLauncher = new CitySelectLauncher(1);
            cityListLauncher.launchCityList();
        } else if ("inquire_location_for_inquire_list_fail".equals(tag)) {
            cityListLauncher = new CitySelectLauncher(2);
            cityListLauncher.launchCityList();
        } else if ("inquire_location_for_inquire_map_fail".equals(tag)) {
            cityListLauncher = new CitySelectLauncher(3);
            cityListLauncher.launchCityList();
        } else if ("inquire_select_city".equals(tag)) {
            cityListLauncher = new CitySelectLauncher();
            cityListLauncher.launchCityList();
        }
    }

    /**
     * Dismissing the dialog leaves the form as it is.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
        // 什么也不做
    }

    /**
     * Applies the last known position city at once, then optionally starts a fresh city locate
     * with the bar shown.
     */
    private void locateCurrentPosition(boolean showSubBarInfo) {
        applyLocationCity(HotelUtil.getCityOfCurrentPosition());
        if (showSubBarInfo) {
            CityLocateTask task = new CityLocateTask(true);
            task.start();
            // When locating with the bar, tabs 1 and 2 are swapped to match the position and the
            // choice is persisted. Homestay keeps its tab here.
            if (isQueryByCurrentLocation()) {
                boolean isOverseaLocation = CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate());
                if (mInquireCacheBean.tabType == 2 && !isOverseaLocation) {
                    mInquireCacheBean.tabType = 1;
                    HotelInquireUtils.saveHotelInquireRecordTabSelect(mInquireCacheBean.tabType);
                } else if (mInquireCacheBean.tabType == 1 && isOverseaLocation) {
                    mInquireCacheBean.tabType = 2;
                    HotelInquireUtils.saveHotelInquireRecordTabSelect(mInquireCacheBean.tabType);
                }
            }
        }
        // Set on every call, even when the optional relocate has not finished.
        mInquireCacheBean.isFromLocation = true;
    }

    /**
     * Returns true whenever a cached location city with a positive id exists, even if nothing was
     * applied. For example, a cached city 2 / district 0 while the bean already shows "我的位置" for
     * city 2 / district 0 returns true and leaves the bean unchanged.
     */
    private boolean syncLocationCity() {
        boolean hasCached = false;
        HotelCity locationCityModel = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        if (locationCityModel != null && locationCityModel.cityID > 0) {
            hasCached = true;
            HotelModelForCityList newModel = mInquireCacheBean.cityModelForCityList;
            HotelCity oldCity = mInquireCacheBean.cityModel;
            boolean isSame = "我的位置".equals(newModel.cityModel.cityName) && locationCityModel.cityID == oldCity.cityID && locationCityModel.districtID == oldCity.districtID;
            if (!isSame) {
                applyLocationCity(locationCityModel);
            }
        }
        return hasCached;
    }

    /**
     * True when coordinates are valid but no usable location city is cached.
     * CurrentLocationSearchTask then still opens the keyword page instead of the failure dialog.
     */
    private boolean isLocationInvalid() {
        HotelCity locationCityModel = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        return (locationCityModel == null || locationCityModel.cityID <= 0) && CTLocationUtil.isValidLocation(mInquireCacheBean.latitude, mInquireCacheBean.longitude);
    }

    /**
     * 利用当前定位城市信息，来选择城市，定位信息
     */
    private void applyLocationCity(HotelCity hotelCityModel) {
        // The display model is built separately from the real city. The bean's cityModel receives
        // the located city, while the display model shows either "我的位置" or the fallback city.
        HotelModelForCityList newModel = new HotelModelForCityList();
        // Homestay has no overseas search, so an overseas position on that tab shows a toast and
        // falls back to the hard-coded domestic display model.
        if (hotelCityModel.countryEnum == CityModel.CountryEnum.Global && mInquireCacheBean.tabType == 3) {
            HotelUtils.showToast("暂不支持查询海外民宿");
            applyCitySelection(mInquireCacheBean.cityModelForCityList, hotelCityModel);
            newModel.cityModel.countryEnum = CityModel.CountryEnum.Domestic;
            newModel.cityModel.cityID = 2;
            newModel.cityModel.cityName = "上海";
            newModel.cityModel.cityNameEn = "Shanghai";
            newModel.isFromPositionLocation = false;

        } else {
            // The position's country is copied, but the display city id is 0 and the name is
            // "我的位置", so later code can recognise a location-based selection by its name.
            newModel.cityModel.countryEnum = hotelCityModel.countryEnum;
            newModel.cityModel.cityID = 0;
            newModel.isFromPositionLocation = true;
            newModel.cityModel.cityName = "我的位置";
        }

        // Goes through the same path as a picked city, so the time-zone wait and the filter
        // rebuild apply to located cities too.
        applyCitySelection(newModel, hotelCityModel);
    }

    /**
     * Used for a location search when a keyword is selected and the cached position is not usable.
     * A resolved address leads to the search only if a location city is then cached; otherwise,
     * and on any failure, the destination dialog is shown.
     */
    private class AddressInquireTask extends LocationInquireTask {
        private final int inquireType;

        public AddressInquireTask(int inquireType) {
            super(HotelInquireCoreFragmentInn.this);
            this.inquireType = inquireType;
        }

        @Override
        protected void onAddressResolved(CTGeoAddress result) {
            super.onAddressResolved(result);
            hideLocatingView();
            // syncLocationCity also applies the located city to the bean before the list is sent.
            if (syncLocationCity()) {
                HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, inquireType);
            } else {
                gotoDest();
            }
        }

        @Override
        protected void onLocateFail(CTLocation.CTLocationFailType failType) {
            super.onLocateFail(failType);
            gotoDest();
        }
    }

    /**
     * Used for a location search without a keyword. It needs only coordinates: a missing result,
     * or a latitude of -180, shows the destination dialog. Otherwise the search is sent whether or
     * not a location city was cached.
     */
    private class CoordinateInquireTask extends LocationInquireTask {
        private final int inquireType;

        public CoordinateInquireTask(int inquireType) {
            super(HotelInquireCoreFragmentInn.this);
            this.inquireType = inquireType;
        }

        @Override
        protected void onCoordinateResolved(CTCoordinate2D result) {
            super.onCoordinateResolved(result);
            hideLocatingView();
            // super, in LocationInquireTask, has already stored the coordinates in the bean before
            // this check.
            if (result == null || result.latitude == -180) {
                gotoDest();
                return;
            }

            syncLocationCity();
            HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, inquireType);
        }

        /**
         * Only coordinate failures show the dialog; other failure types are left to the base task.
         */
        @Override
        protected void onLocateFail(CTLocation.CTLocationFailType failType) {
            super.onLocateFail(failType);
            if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
                gotoDest();
            }
        }
    }

    /**
     * Used by the keyword row when searching by location with no cached city. A resolved address
     * opens the keyword page if a location city is cached, or if coordinates are valid without a
     * city. Otherwise, and on failure, the destination dialog is shown.
     */
    private class CurrentLocationSearchTask extends LocationInquireTask {

        public CurrentLocationSearchTask() {
            super(HotelInquireCoreFragmentInn.this);
        }

        @Override
        protected void onAddressResolved(CTGeoAddress result) {
            super.onAddressResolved(result);
            // The locating view is hidden 300 ms later, while the keyword page or dialog opens at
            // once.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLocatingView();
                }
            }, 300);
            if (syncLocationCity()) {
                startKeywordActivity();
            } else {
                if (isLocationInvalid()) {
                    startKeywordActivity();
                } else {
                    gotoDest();
                }
            }
        }

        @Override
        protected void onLocateFail(CTLocation.CTLocationFailType failType) {
            super.onLocateFail(failType);
            gotoDest();
        }
    }

    /**
     * Asks for the city, not a geo address, and applies the result as a location-based selection.
     * It records success or failure in isLocationFail, which launchCityList passes to the city
     * picker.
     */
    private class CityLocateTask extends LocationInquireTask {
        /**
         * When false, the task never asks for permission, so a silent relocate on a later resume
         * cannot show a prompt.
         */
        private boolean showLocatingBar = true;

        public CityLocateTask(boolean showBar) {
            super(HotelInquireCoreFragmentInn.this);
            showLocatingBar = showBar;
        }

        @Override
        protected boolean needCtripCity() {
            return true;
        }

        @Override
        protected boolean needGeoAddress() {
            return false;
        }

        @Override
        protected boolean requestPermissionIfNeeded() {
            return showLocatingBar ? super.requestPermissionIfNeeded() : false;
        }

        @Override
        public void onCtripCityResolved(final CTCtripCity result) {
            mInquireCacheBean.isLocationFail = false;
            super.onCtripCityResolved(result);
            // The city lookup falls back from the located city to the cached geo address, then to
            // an empty HotelCity. Any of the three results reaches applyLocationCity.
            HotelCity hotelCityModel = HotelDBUtils.getCityModelByCtripCity(result, CTLocationUtil.getCachedLatitude(), CTLocationUtil.getCachedLongitude());
            if (hotelCityModel == null || hotelCityModel.cityID <= 0) {
                hotelCityModel = HotelDBUtils.getCityModelByGeoAddress(CTLocationUtil.getCachedGeoAddress(), CTLocationUtil.getCachedLatitude(), CTLocationUtil.getCachedLongitude());
            }

            if (hotelCityModel == null) {
                hotelCityModel = new HotelCity();
            }

            // A city that could not be matched still gets the Global country when the coordinate
            // is overseas, so the tab and defaults follow the real region.
            if (hotelCityModel.cityID <= 0 && CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate())) {
                hotelCityModel.countryEnum = CityModel.CountryEnum.Global;
            }

            applyLocationCity(hotelCityModel);
        }

        @Override
        protected void onLocateFail(CTLocation.CTLocationFailType failType) {
            // The flag is set before super runs, so the fallback below and later city-picker
            // launches see the failure.
            mInquireCacheBean.isLocationFail = true;
            super.onLocateFail(failType);
            // 获取定位失败，如果没有定位城市缓存，需要出默认城市
            if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
                // A city-lookup failure falls back to the last position city only when the bean
                // has no valid city. A disabled location service opens the settings dialog.
                if (mInquireCacheBean.cityModel == null || mInquireCacheBean.cityModel.cityID <= 0) {
                    HotelCity hotelCity = HotelUtil.getCityOfCurrentPosition();
                    applyLocationCity(hotelCity);
                }
            } else if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled) {
                gotoSetting();
            }
        }
    }

    // 定位任务基类：记录权限回调，并保存定位到的坐标
    private class LocationInquireTask extends HotelLocatingTask {

        /**
         * Base for every locating task here. It stores resolved coordinates in the bean as
         * strings, for example 31.2 becomes "31.2", and registers itself for the permission
         * result.
         */
        public LocationInquireTask(HotelInquireBaseFragment fragment) {
            super(fragment);
        }

        @Override
        protected boolean requestPermissionIfNeeded() {
            // Recorded before super asks, so a result that comes back during the request still
            // finds this task.
            permissionCallback = this;
            return super.requestPermissionIfNeeded();
        }

        @Override
        protected void onCoordinateResolved(CTCoordinate2D result) {
            super.onCoordinateResolved(result);
            // A null coordinate leaves the previous latitude and longitude in the bean.
            if (result != null) {
                mInquireCacheBean.latitude = String.valueOf(result.latitude);
                mInquireCacheBean.longitude = String.valueOf(result.longitude);
            }
        }
    }

    /**
     * Opens the city picker and handles its result. The no-argument form pre-selects the current
     * city; the dialog form carries a type that decides what to do after the choice.
     */
    private class CitySelectLauncher {
        private boolean fromDialog = false;
        private int dialogType = 0;

        public CitySelectLauncher() {
        }

        /**
         * Dialog types 1, 2 and 3 resume a keyword search, a list search or a map search.
         */
        public CitySelectLauncher(int dialogType) {
            fromDialog = true;
            this.dialogType = dialogType;
        }

        /**
         * The default launch pre-selects the current display city on tab 0 with type 4128. Dialog
         * launches use type 4145 as a departure picker with nothing pre-selected.
         */
        public void launchCityList() {
            int cityType = 4128;
            CtripCitySelectModel.CitySelectExchangeModelBuilder builder = new CtripCitySelectModel.CitySelectExchangeModelBuilder();
            if (!fromDialog) {
                builder.setCityType(cityType);
                mInquireCacheBean.cityModelForCityList.selectTab = 0;
                builder.setSelectCitymodel(mInquireCacheBean.cityModelForCityList);
            } else {
                cityType = 4145;
                builder.setCityType(cityType);
                builder.isDepart = true;
            }
            // The popular-destination lists are passed as the bean holds them, filled or not.
            builder.domesticPopularDesList = mInquireCacheBean.domesticPopularDesList;
            builder.overseaPopularDesList = mInquireCacheBean.overseaPopularDesList;
            builder.isLocationFail = mInquireCacheBean.isLocationFail;
            CtripCitySelectModel inModel = builder.creat();
            // The homestay tab (index 2) opens the picker in mode 3; every other tab uses mode 1.
            int tabType = tabGroup.getIndex();
            HotelCityManager.goCityList(getActivity(), tabType == 2 ? 3 : 1, inModel);
        }

        /**
         * Picking "我的位置" relocates without the bar. Any other city is applied only when it differs
         * from the current one by name, id, district or province, or when the same city carries
         * keyword info. The dialog continuation runs only for non-overseas cities.
         */
        public void handleCitySelected(HotelModelForCityList cityListModel) {
            if ("我的位置".equals(cityListModel.cityModel.cityName)) {
                locateCurrentPosition(false);
                mInquireCacheBean.isFromLocation = true;
            } else {
                cityListModel.isFromPositionLocation = false;
                HotelCity oldCity = (HotelCity) mInquireCacheBean.cityModelForCityList.cityModel;
                // Compares against the display model, not the bean's cityModel, so a
                // location-based selection (display id 0) never matches a real city.
                boolean isContains = cityListModel.cityModel.cityName.equals(oldCity.cityName) && cityListModel.cityModel.cityID == oldCity.cityID && cityListModel.cityModel.districtID == oldCity.districtID && cityListModel.cityModel.provinceId == oldCity.provinceId;
                boolean hasKeyword = isContains && (cityListModel.cityModel instanceof HotelCityModel) && ((HotelCityModel) cityListModel.cityModel).hotelAdditionInfoModel.hasKeywordInfo;
                if (!isContains || hasKeyword) {
                    applyCitySelection(cityListModel, (HotelCity) cityListModel.cityModel);
                }
                mInquireCacheBean.isFromLocation = false;
                // isOverseasCity reads the bean after the selection was applied, so it reflects
                // the new city.
                if (!isOverseasCity()) {
                    if (this.dialogType == 1) {// 选择关键字
                        startKeywordActivity();
                    } else if (dialogType == 2) {// 查询酒店列表
                        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 1);
                    } else if (dialogType == 3) {//查询酒店地图
                        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 2);
                    }
                }
            }
        }
    }

    /**
     * Shows the location-failure dialog; its positive button opens the city picker, reusing any
     * existing launcher.
     */
    @Override
    public void gotoDest() {
        CtripDialogCallBackContainer container = new CtripDialogCallBackContainer();
        container.positiveClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                if (cityListLauncher == null) {
                    cityListLauncher = new CitySelectLauncher();
                }
                cityListLauncher.launchCityList();
            }
        };
        FragmentActivity activity = getActivity();
        HotelInquireUtils.showLocationDisabledDialog(activity, container, activity.getString(R.string.hotel_inquire_location_fail), activity.getString(R.string.hotel_inquire_select_city), activity.getString(R.string.hotel_inquire_is_knew_position), activity.getString(R.string.hotel_inquire_dest));
    }

    /**
     * The positive button opens the system location settings with request code 0. onActivityResult
     * has no case for it, so the return is seen only through onResume.
     */
    @Override
    public void gotoSetting() {
        CtripDialogCallBackContainer container = new CtripDialogCallBackContainer();
        container.positiveClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
            }
        };
        FragmentActivity activity = getActivity();
        HotelInquireUtils.showLocationDisabledDialog(activity, container, activity.getString(R.string.hotel_inquire_location_disabled), activity.getString(R.string.hotel_inquire_select_city), activity.getString(R.string.hotel_inquire_is_knew_position), activity.getString(R.string.hotel_inquire_setting));
    }

    private void openKeywordSearch() {
        // The filter root is put in the session before any branch, so the keyword page reads the
        // same root this form edits.
        Session.getSessionInstance().putAttribute("filterRoot", mInquireCacheBean.hotelCommonFilterRoot);

        // For a search by location the checks run in order: location service, network, then a
        // cached location city. A locating task runs only when no city is cached.
        if (isQueryByCurrentLocation()) {
            if (!CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
                gotoSetting();
            } else if (!NetworkStateUtil.checkNetworkState()) {
                HotelInquireUtils.showNetworkDisableDialog(getActivity());
            } else {
                if (syncLocationCity()) {
                    startKeywordActivity();
                } else {
                    new CurrentLocationSearchTask().start();
                }
            }
        } else {
            startKeywordActivity();
        }

    }

    /**
     * The keyword page gets the city, dates, coordinates and the current keyword data, or an empty
     * FilterViewModelData. Its choice comes back through onActivityResult with request code 4352.
     */
    private void startKeywordActivity() {
        Intent intent = new Intent(getActivity(), HotelKeywordActivity.class);
        intent.putExtra("city", mInquireCacheBean.cityModel);
        FilterNode oldFilterNode = mInquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        FilterViewModelData data = new FilterViewModelData();
        if (oldFilterNode != null) {
            data = (FilterViewModelData) oldFilterNode.getData();
        }
        HotelDateViewModel dateViewModel = new HotelDateViewModel();
        dateViewModel.checkInDate = mInquireCacheBean.checkInDate;
        dateViewModel.checkOutDate = mInquireCacheBean.checkOutDate;
        dateViewModel.isTodayBeforeDawn = mInquireCacheBean.isTodayBeforeDawn;
        dateViewModel.isInn = mInquireCacheBean.tabType == 3;
        intent.putExtra("date", dateViewModel);
        intent.putExtra("keyword", data);
        // Homestay always passes its fixed hint, while other tabs pass the keyword recommended by
        // the average-price call, which may be empty.
        intent.putExtra("recommend_keyword", mInquireCacheBean.tabType == 3 ? "关键字/位置/酒店名" : mInquireCacheBean.recommendKeyWord);
        intent.putExtra("latitude", mInquireCacheBean.latitude);
        intent.putExtra("longitude", mInquireCacheBean.longitude);
        intent.putExtra("from", 1);
        intent.putExtra("peacock", HotelPeacockPlugin.getInstance().isPeacockMode(HotelInquireUtils.isOverseasCity(mInquireCacheBean)));

        // Only overseas cities add hotel_category 2.
        if (HotelInquireUtils.isOverseasCity(mInquireCacheBean))
            intent.putExtra("hotel_category", 2);

        startActivityForResult(intent, 4352);
    }

    private void showPriceStarFilter() {
        // Needs both the activity and the cache bean, since the root view and filter root come
        // from them.
        if (getActivity() == null || mInquireCacheBean == null)
            return;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            String tag = HotelPriceStarFilterFragment.class.getSimpleName();
            // An existing fragment with the same tag means the panel is already open, so a second
            // tap does not stack another.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                String orderPriceDesc = "";
                // The order-price text is passed only when the experiment for the city's region
                // hits B; otherwise it stays empty.
                if (isOverseasCity() && HotelABTMaping.ABR_HOI_ZLFJ.isHitB()) {
                    orderPriceDesc = mInquireCacheBean.cityOrderPriceDesc;
                }
                if (!isOverseasCity() && HotelABTMaping.ABR_HOD_ZLFJ.isHitB()) {
                    orderPriceDesc = mInquireCacheBean.cityOrderPriceDesc;
                }
                View rootView = getActivity().findViewById(android.R.id.content);
                HotelPriceStarFilterFragment priceStarFragment = HotelPriceStarFilterFragment.getNewInstance(getActivity(),
                        mInquireCacheBean.hotelCommonFilterRoot, this, false, rootView, orderPriceDesc);
                priceStarFragment.setIsShowFloatingBackGroundView(true);
                priceStarFragment.setAnchorView(getActivity().getWindow().getDecorView());
                priceStarFragment.setTargetFragment(this, 0);
                // Called with these fixed arguments on the shared filter root just before the
                // panel opens.
                FilterUtils.handleTotalPrice(0, 1, mInquireCacheBean.hotelCommonFilterRoot, 0);
                fragment = priceStarFragment;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.hotel_anim_alpha_in, R.anim.hotel_anim_alpha_out, R.anim.hotel_anim_alpha_in, R.anim.hotel_anim_alpha_out);
                fragmentTransaction.add(android.R.id.content, fragment, tag);
                fragmentTransaction.addToBackStack(tag);
                // commitAllowingStateLoss lets the panel open even after the activity has saved
                // its state.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * The overseas tab starts the picker from roomQuantityOversea and the others from the room
     * quantity. The choice returns through onSelectFinishWithRoom.
     */
    private void showRoomQuantityPicker() {
        HotelOverseasCheckinNumFragment fragment = HotelOverseasCheckinNumFragment.getNewInstance(mInquireCacheBean.hotelCommonFilterRoot, mInquireCacheBean.tabType == 2 ? mInquireCacheBean.roomQuantityOversea : mInquireCacheBean.getRoomQuantity(), this);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, android.R.id.content, HotelOverseasCheckinNumFragment.TAG);
    }

    /**
     * 选择关键字
     */
    private void selectKeywordFilter(FilterViewModelData data) {
        // This fragment is passed as the callback, so the helper's result comes back through
        // onSelectFinish.
        HotelKeywordHelper.selectKeyword(data, mInquireCacheBean.hotelCommonFilterRoot, this);
    }

    /**
     * 筛选完成回调
     */
    @Override
    public void onSelectFinish(HotelCommonAdvancedFilterRoot filterRoot, HotelCity newCity, String source) {
        // A null root keeps the current one; only a non-null root replaces it.
        if (filterRoot != null)
            mInquireCacheBean.hotelCommonFilterRoot = filterRoot;
        // Calls save and restore on the same keyword group object around the synchronous part of
        // applyCitySelection. A city change delayed by the time-zone request runs after restore.
        if (newCity != null) {
            HotelModelForCityList cityListModel = new HotelModelForCityList();
            cityListModel.cityModel = newCity;
            // 保存 key_word_group 状态
            FilterGroup keywordAdvancedFiler = mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
            keywordAdvancedFiler.save();
            applyCitySelection(cityListModel, newCity);
            keywordAdvancedFiler.restore();
        }
        // The room, keyword, price/star and room-row views are redrawn in every case, city or not.
        updateRoomQuantity();
        updateKeywordView();
        updatePriceStarView();
        updateRoomViews();

        // Only the "keyword" source sends the pre-list request.
        if (!StringUtil.emptyOrNull(source) && source.equals("keyword")) {
            HotelInquireUtils.sendPreHotelListService(mInquireCacheBean);
        }
    }

    /**
     * One count feeds the overseas room count, quantity and the counter widget, so a picker result
     * of 3 shows 3 on every tab's view.
     */
    @Override
    public void onSelectFinishWithRoom(int checkinNum) {
        mInquireCacheBean.roomQuantityOversea = checkinNum;
        mInquireCacheBean.quantity = mInquireCacheBean.roomQuantityOversea;
        roomPlusSubView.setNum(mInquireCacheBean.roomQuantityOversea);
        updateRoomViews();
    }

    /**
     * 搜索酒店，使用地图，使用列表
     */
    public void performHotelInquire(final int inquireType) {
        // A search by location checks the location service, then the network. A usable cached
        // position syncs the city and searches at once; otherwise an address task runs when a
        // keyword is selected and a coordinate task when none is.
        if (isQueryByCurrentLocation()) {
            if (!CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
                gotoSetting();
            } else if (!NetworkStateUtil.checkNetworkState()) {
                HotelInquireUtils.showNetworkDisableDialog(getActivity());
            } else {
                FilterNode keywordNode = mInquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
                boolean hasKeyword = keywordNode != null && keywordNode.isSelected();
                if (hasKeyword) {
                    if (HotelInquireUtils.isLocationEffect()) {
                        syncLocationCity();
                        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, inquireType);
                    } else {
                        new AddressInquireTask(inquireType).start();
                    }
                } else {
                    if (HotelInquireUtils.isLocationEffect()) {
                        syncLocationCity();
                        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, inquireType);
                    } else {
                        new CoordinateInquireTask(inquireType).start();
                    }
                }
            }
        } else {
            // Without a location query the current bean is sent directly.
            HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, inquireType);
        }
    }

    private void notifyCityChange(String from) {
        FragmentActivity activity = getActivity();
        // Hosts that do not implement OnFragmentInteractionListener never receive these notices.
        if (activity instanceof OnFragmentInteractionListener) {
            ((OnFragmentInteractionListener) activity).onFragmentInteraction(from);
        }
    }

    /**
     * 隐藏提示文案
     */
    private void hideTipView(String comeFrom) {
        // Hides the tip whatever comeFrom holds.
        tipView.setVisibility(View.GONE);
    }

    /**
     * Reloads the average price first. The coupon tip is requested only for logged-in users, and
     * only when not searching by location or when the position is overseas.
     */
    private void loadCouponTip() {
        loadCityAvgPrice();
        if (HotelUtils.isLogin()) {
            if (!isQueryByCurrentLocation() ||
                    CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate())) {
                final HotelOverseasUserCouponTipSenderTask couponTask = new HotelOverseasUserCouponTipSenderTask(mInquireCacheBean.cityModel, mInquireCacheBean.latitude, mInquireCacheBean.longitude);
                SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(couponTask);
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
                builder.setbIsCancleable(true);
                builder.addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String tag, ResponseModel model, boolean isFinal) {
                        // A detached fragment ignores late replies.
                        if (getActivity() == null) {
                            return;
                        }
                        String couponTip = couponTask.getCouponTip();
                        if (!StringUtil.emptyOrNull(couponTip)) {
                            // A non-empty tip is stored under the city id as a string and traced;
                            // an empty tip or a failure stores nothing.
                            HotelInquireUtils.putUserCouponTip(String.valueOf(mInquireCacheBean.cityModel.cityID), couponTip);
                            HotelLogUtil.traceOverseasUserCouponLog();
                        }
                    }

                    @Override
                    public void bussinessFail(String tag, ResponseModel model, boolean isFinal) {

                    }
                });
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }
        }
    }

    private void loadCityAvgPrice() {
        // Both fields are cleared before the request, so when it is skipped or fails the form
        // shows no stale value.
        mInquireCacheBean.cityOrderPriceDesc = "";
        mInquireCacheBean.recommendKeyWord = "";
        // The request is skipped only when searching by location from a domestic position.
        if (!isQueryByCurrentLocation() ||
                CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate())) {
            final HotelInquireCityAvgPriceSenderTask avgPriceTask = new HotelInquireCityAvgPriceSenderTask(mInquireCacheBean.cityModel.countryEnum == CityModel.CountryEnum.Domestic, mInquireCacheBean.cityModel.cityID, mInquireCacheBean.cityModel.provinceId, mInquireCacheBean.cityModel.districtID, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate);
            SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(avgPriceTask);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.setbIsCancleable(true);
            builder.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessSuccess(String tag, ResponseModel model, boolean isFinal) {
                    if (getActivity() == null) {
                        return;
                    }
                    // The price description is always taken on success.
                    mInquireCacheBean.cityOrderPriceDesc = avgPriceTask.getCityOrderPriceDesc();
                    // 关键字推荐ABT
                    if (((isOverseasCity() && HotelABTMaping.ABT_HOI_KWDR.isHitB()) || (!isOverseasCity() && HotelABTMaping.ABT_HOD_KWDR.isHitB())) && !StringUtil.emptyOrNull(avgPriceTask.getRecommendKeyWord())) {
                        // The recommended keyword is taken only when the region's experiment hits
                        // B and the value is non-empty. Otherwise it stays as cleared above.
                        mInquireCacheBean.recommendKeyWord = avgPriceTask.getRecommendKeyWord();
                    }
                }

                @Override
                public void bussinessFail(String tag, ResponseModel model, boolean isFinal) {

                }
            });
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    // 接受城市切换事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCitySelectFromH5Page(CitySelectEvent event) {
        // Events without a model are dropped. Others go through the same path as a city-list
        // result.
        if (event == null || event.cityListModel == null) {
            return;
        }

        onCitySelected(event.cityListModel);
    }

    /**
     * Event posted to the bus to deliver a city selection to this fragment.
     */
    public static class CitySelectEvent {
        public HotelModelForCityList cityListModel;
    }

    private void loadPopularDestinations() {
        // The bean's two popular-destination lists are handed to the sender. Both callbacks are
        // empty, and launchCityList later passes the same list references to the picker.
        SenderResultModel senderResultModel = CitySearchWidgetSender.getInstance().sendGetPopularDestination(mInquireCacheBean.domesticPopularDesList, mInquireCacheBean.overseaPopularDesList);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setJumpFirst(false).addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel model, boolean isFinal) {
            }

            @Override
            public void bussinessFail(String tag, ResponseModel model, boolean isFinal) {

            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    private void loadRecordsAndRefresh(final int type) {
        // Restoring records runs on a pool thread. Only the UI work is posted back to the main
        // looper.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The before-dawn flag is cleared on every tab reload, restored or not.
                mInquireCacheBean.isTodayBeforeDawn = false;
                // An automatic tab switch from onResume skips the restore, so the located city is
                // not replaced by saved data.
                if (!isTabSwitching) {
                    HotelInquireUtils.restoreHotelInquireRecordData(mInquireCacheBean, type == 2, mInquireCacheBean.tabType);
                }
                isTabSwitching = false;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A search by location on a tab that does not match the position shows the
                        // default city for that tab. A matching tab (homestay included) relocates
                        // instead, and its redraw then comes through applyCityChange.
                        if (isQueryByCurrentLocation()) {
                            boolean isOverseaLocation = CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate());
                            if (mInquireCacheBean.tabType == 2 && !isOverseaLocation) {
                                mInquireCacheBean.cityModelForCityList = createDefaultCityModel(false);
                                refreshUi(true);
                            } else if (mInquireCacheBean.tabType == 1 && isOverseaLocation) {
                                mInquireCacheBean.cityModelForCityList = createDefaultCityModel(true);
                                refreshUi(true);
                            } else {
                                locateCurrentPosition(false);
                            }
                        } else {
                            // Without a location query, the restored data is drawn without forcing
                            // the tab.
                            refreshUi(false);
                        }
                        // The city-change notice is sent after every tab reload, whichever branch
                        // ran.
                        notifyCityChange("city_change");
                    }
                });

            }
        });
    }
}

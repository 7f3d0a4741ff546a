package ctrip.android.hotel.view.UI.inquire;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import ctrip.android.hotel.common.ViewCache;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.monitor.timestat.TimeStat;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelVideoMuteUtils;
import ctrip.android.hotel.framework.view.statistic.OnFirstDrawListener;
import ctrip.android.hotel.framework.view.statistic.StatisticRelativeLayout;
import ctrip.android.hotel.storage.increment.HotelIncrementManager;
import ctrip.android.hotel.storage.jsoncache.FestivalConfigurationDataProvider;
import ctrip.android.hotel.view.UI.blur.BlurView;
import ctrip.android.hotel.view.UI.inquire.businessmodule.core.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.core.ModuleManager;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.list.ActivityRenderTypeListener;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.HotelToolsHelper;
import ctrip.android.hotel.viewmodel.base.HotelLiveDataManager;
import ctrip.android.hotel.viewmodel.base.INotifyListener;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.viewmodels.HotelRedPacketViewModel;
import ctrip.base.init.ImageLoaderInitUtil;
import ctrip.base.ui.vlayout.VirtualLayoutManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * Hotel 首页入口
 */
public class HotelInquireActivity extends BaseActivity implements IOnTimeZoneChange, OnFragmentInteractionListener {

    public static final String PARAM_CITY_ID = "city_id";

    public static final String PARAM_DATE = "date";

    public static final String FRAGMENT_ACTION_CITY_CHANGE = "city_change";
    public static final String FRAGMENT_ACTION_ARRIVE_TIME_CHANGE = "arrive_time_change";
    public static final String FRAGMENT_ACTION_CALENDAR_SELECTED = "calendar_selected";
    public static final String FRAGMENT_ACTION_SHOW_CITY = "show_city";
    public static final String FRAGMENT_ACTION_REFRESH_FRONT_PAGE_LABEL = "REFRESH_FRONT_PAGE_LABEL";
    public static final int sAdultChildRoomQuantityRequestCode = 0x5001;
    // 进入地图页面
    public static final int sGoMapPageRequestCode = 0x5002;

    public static final int MESSAGE_REQ_NEW_CUSROMER_HOTEL_TIP = 1000;

    public static final int MESSAGE_SERVICE_SUCCESS = 1001;

    public static final int MESSAGE_RN_HIDE_CALL_BACK = 1003;

    BlurView blurView;

    private HotelInquireTitleFragment titleFragment;//title view

    private HotelInquireFragment inquireFragment;

    public RecyclerView recyclerView;

    public View contentView;

    private boolean fromH5Page;

    private ObjectAnimator alphaAnimator;

    private CountDownTimer countDownTimer;

    private ValueAnimator animator;

    // 当前缓存数据的bean
    private HotelInquireMainCacheBean cacheBean;

    private boolean hasChanged = false;

    private boolean isDestroyed = false;

    private boolean isForeground = false;

    private boolean isCouponShown = false;

    private ModuleContext businessPresenter;

    private ModuleManager businessHolder;

    public boolean cityChanging = false;

    public boolean hasInitialized = false;

    public boolean festivalTipShown = false;

    public boolean isGuestChanged = false;

    public boolean hasPreloaded = false;

    private boolean isFirstResume = true;

    private boolean enableSave = true;

    private HotelInquireTabManager tabManager = new HotelInquireTabManager();
    // 标题栏渐变对应的滚动距离
    private int bigElevatorOffset = DeviceInfoUtil.getPixelFromDip(149f);

    private boolean isAtTop = false;
    // 按下时的Y坐标
    private float scrollOffset = 0f;
    // 本次下拉是否已埋点
    private boolean hasLoggedInit = false;

    private boolean hasLoggedPageTime = false;

    private long createTime = 0;

    // 电梯容器
    private View elevatorContainerView;

    private ImageView elevatorContainerIcon;

    private ViewGroup bottomEntranceContainer;

    private ViewGroup homeEntranceContainer;

    private ViewGroup elevatorEntranceContainer;

    private ImageView homeIcon;

    private ImageView elevatorIcon;

    private ImageView elevatorTopIcon;

    private TextView elevatorText;

    private View collectionEntranceView;

    private ImageView collectionIcon;

    private TextView collectionText;

    private View orderEntranceView;

    private ImageView orderIcon;

    private TextView orderText;

    private View trendsEntranceView;

    private ImageView trendsIcon;

    private TextView trendsText;

    private View hotelEntranceView;

    private ImageView hotelIcon;

    private TextView hotelText;

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // When a dispatcher is registered for this method index, the call is handed to it and
            // the body below is skipped. The same guard opens every method in this class.
            if (ASMUtils.getInterface("2d62bd06c1f87b45d1fdafc403b34cd0", 1) != null) {
                ASMUtils.getInterface("2d62bd06c1f87b45d1fdafc403b34cd0", 1).accessFunc(1, new Object[]{message}, this);
                return;
            }
            int what = message.what;
            // Code 1000 shows the new-customer tip, and cacheBean must already be set. Code 1001
            // marks the page as foreground before handling the service result. Any other code is
            // ignored.
            if (what != MESSAGE_REQ_NEW_CUSROMER_HOTEL_TIP) {
                if (what == MESSAGE_SERVICE_SUCCESS) {
                    isForeground = true;
                    handleServiceSuccess();
                }
            } else {
                showNewCustomerTip(true, cacheBean.isOverseasHotel() ? 152340 : 152040);
            }
        }
    };

    private long createTime2 = 0;

    // 订阅红包数据变化
    private INotifyListener redPacketListener = new INotifyListener() {
        @Override
        public void refreshUI(Object o) {
            if (ASMUtils.getInterface("ca22678643caad4707664b325f75b6d3", 1) != null) {
                ASMUtils.getInterface("ca22678643caad4707664b325f75b6d3", 1).accessFunc(1, new Object[]{o}, this);
                return;
            }
            // Red packet updates arriving before the title fragment is found are dropped.
            if (titleFragment != null) {
                titleFragment.refreshRedPacket();
            }
        }
    };

    private View.OnClickListener elevatorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("559234c8dcf52c1ede0316a54eb6517f", 1) != null) {
                ASMUtils.getInterface("559234c8dcf52c1ede0316a54eb6517f", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            // Outside the new flow layout, a click does nothing while the falls tab list is empty.
            if (!HotelUtils.isHitNewFlowPlugin()
                    && CollectionUtils.isListEmpty(cacheBean.fallsInformationTabList)) {
                return;
            }
            // The elevator toggles between the two states. When isAtTop is set, a click scrolls
            // back to the top and clears the state. Otherwise it jumps to the falls list and sets
            // the state.
            if (isAtTop) {
                if (HotelUtils.isHitNewFlowPlugin()) {
                    scrollFlowListToTop();
                } else {
                    recyclerView.scrollToPosition(0);
                }
                switchElevatorState(false);
            } else {
                scrollToFallsList();
                switchElevatorState(true);
            }
            // Whichever way the click scrolls, it hides the content view if that view is showing.
            if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 1) != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 1).accessFunc(1, new Object[]{menu}, this);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 2) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.finish();
        // The reload flag and the video mute status are read before Session.clean() and written
        // back after it, so these two values survive the wipe while every other session attribute
        // is dropped. Moving either read below clean() would lose them.
        Object shouldReload = Session.getSessionInstance().getAttribute(HotelInquireCoreFragment.SHOW_TAG);
        boolean isMute = HotelVideoMuteUtils.INSTANCE.getVideoMuteStatus();
        Session.getSessionInstance().clean();
        HotelVideoMuteUtils.INSTANCE.setVideoMuteStatus(isMute);
        Session.getSessionInstance().putAttribute(HotelInquireCoreFragment.SHOW_TAG, shouldReload);
        ViewCache.getInstance().release();
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 3) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 3).accessFunc(3, new Object[0], this);
            return;
        }
        HotelLogUtil.e("apm-test.onstart", "start");
        long startTime = System.currentTimeMillis();
        super.onStart();
        HotelLogUtil.e("apm-test.onstart", "end");
        HotelLogUtil.e("apm-test.onstart.total", (System.currentTimeMillis() - createTime2) + "ms");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 4) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 4).accessFunc(4, new Object[]{savedInstanceState}, this);
            return;
        }
        HotelLogUtil.e("apm-test.onCreate", "start ....");

        // The timing stat starts before super.onCreate, so it covers the base class setup as well.
        TimeStat timeStat = TimeStat.getStat(this);
        timeStat.setCode("102184");
        timeStat.setStart();
        timeStat.setReadyToRecord(true);
        // createTime2 is taken before super.onCreate and createTime after it. The onStart and
        // end-of-onCreate logs measure from createTime2.
        createTime2 = System.currentTimeMillis();
        HotelLogUtil.e("apm-test.onCreate1", "start ....");
        super.onCreate(savedInstanceState);
        HotelLogUtil.e("apm-test.onCreate2", "start ....");
        HotelLogUtil.e("apm-test.onCreate3", "start ....");
        bindLifeCycleListener(new ActivityRenderTypeListener());
        createTime = System.currentTimeMillis();
        HotelIncrementManager.INSTANCE.installHotelResPackages(true);

        // 恢复状态数据
        restoreSavedModel(savedInstanceState);
        loadInquireData();
        initPresenters();
        // 初始化城市视觉策略
        FestivalConfigModel festivalModel = new FestivalConfigModel();
        // If the city lookup throws, the empty FestivalConfigModel created above is kept. That
        // model is then stored both on cacheBean and in the session.
        try {
            festivalModel = FestivalConfigurationDataProvider.INSTANCE
                    .getValueByCity(cacheBean.cityModel.cityID);

        } catch (Exception e) {
            HotelLogUtil.e("festival", "Parsing city strategy info error !");
        }
        cacheBean.festivalConfigViewModel = festivalModel;
        Session.getSessionInstance().putAttribute(FestivalConfigModel.class.getName(), festivalModel);
        preloadFestivalImages(cacheBean.festivalConfigViewModel);
        initTabGroupModule();
        long startTime2 = System.currentTimeMillis();
        // Both fragments are declared in this layout, so findFragmentById only finds them after
        // setContentView.
        setContentView(R.layout.hotel_activity_inquire);
        long length = System.currentTimeMillis() - startTime2;
        HotelLogUtil.e("apm-test.setContentView", length + "ms");
        ImageLoaderInitUtil.checkAndInitImageLoader();
        FragmentManager fm = getSupportFragmentManager();
        titleFragment = (HotelInquireTitleFragment) fm.findFragmentById(R.id.fragment_inquire_title);
        inquireFragment = (HotelInquireFragment) fm.findFragmentById(R.id.fragment_inquire_content);
        recyclerView = businessPresenter.recyclerView;
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ASMUtils.getInterface("6c61db45417f15b0f4f901d3ac6885e3", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("6c61db45417f15b0f4f901d3ac6885e3", 1).accessFunc(1, new Object[]{v, event}, this);
                }
                // A scrollOffset of 0 means no start point has been recorded, so the first event
                // of a gesture sets the start Y. ACTION_UP clears it and also the per-gesture log
                // flag.
                if (scrollOffset == 0) {
                    scrollOffset = event.getY();
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollOffset = 0;
                        hasLoggedInit = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int currentY = (int) (event.getY() - scrollOffset);
                        // canScrollVertically(-1) is false only when the list is at its top. The
                        // pull-down event is therefore logged once per gesture, after the finger
                        // moves more than 80dp while at the top.
                        if (!((HotelInquireActivity.this.recyclerView).canScrollVertically(-1))) {
                            if (Math.abs(currentY) > DeviceUtil.getPixelFromDip(80.0f) && !hasLoggedInit) {
                                hasLoggedInit = true;
                                UBTLogUtil.logDevTrace("c_hotel_pulldown", null);
                            }
                        }

                        break;
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // normally.
                return false;
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (ASMUtils.getInterface("0c8a3faf719f8cc4c0c8908676408364", 1) != null) {
                    ASMUtils.getInterface("0c8a3faf719f8cc4c0c8908676408364", 1).accessFunc(1, new Object[]{recyclerView, newState}, this);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Both a finger drag and the fling that follows it hide the keyboard.
                boolean schemeIsHttp = newState == RecyclerView.SCROLL_STATE_DRAGGING;
                if (schemeIsHttp || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hideKeyboard();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (ASMUtils.getInterface("0c8a3faf719f8cc4c0c8908676408364", 2) != null) {
                    ASMUtils.getInterface("0c8a3faf719f8cc4c0c8908676408364", 2).accessFunc(2, new Object[]{view, dx, dy}, this);
                    return;
                }
                super.onScrolled(view, dx, dy);
                int offset = view.computeVerticalScrollOffset();
                // The offset is clamped to bigElevatorOffset (149dp in pixels) and scaled with
                // integer math to 0..255, then divided by 100, so alpha ranges from 0 to 2.55. For
                // example, an offset of half the distance gives 127, which becomes 1.27. Any
                // offset at or past the distance gives 2.55.
                offset = offset > bigElevatorOffset ? bigElevatorOffset : offset;
                int base = 255;
                int newValue = offset * base / bigElevatorOffset;
                base = 0;
                float alpha = (float) (newValue + base);
                alpha = alpha < 0 ? 0 : alpha;
                alpha = alpha / 100;
                // In the new flow layout, a zero alpha is applied only when item 0 is the first
                // visible item. Otherwise the title bar keeps its current state instead of being
                // reset.
                if (HotelUtils.isHitNewFlowPlugin()) {
                    if (0.0f == alpha) {
                        VirtualLayoutManager layoutManager = (VirtualLayoutManager) view.getLayoutManager();
                        if (layoutManager.findFirstVisibleItemPosition() != 0) {
                            return;
                        }
                    }
                }
                titleFragment.updateTitleBarView(alpha);
            }
        });
        setCurrentPageData();
        StatisticRelativeLayout hotel_inquire_root_layout = findViewById(R.id.hotel_inquire_root_layout);
        if (hotel_inquire_root_layout != null) {
            hotel_inquire_root_layout.setOnFirstDrawListener(new OnFirstDrawListener() {
                @Override
                public void onFirsDrawFinish() {
                    if (ASMUtils.getInterface("a3b2029e4b4e5b460df34ad69642664e", 1) != null) {
                        ASMUtils.getInterface("a3b2029e4b4e5b460df34ad69642664e", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // Label and side-service requests wait until the root layout's first draw, so
                    // they do not compete with the initial render.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("f3899515a671704fca383ea04ff8f284", 1) != null) {
                                ASMUtils.getInterface("f3899515a671704fca383ea04ff8f284", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            HotelLogUtil.e("apm-test.onFirsDrawFinish", "onFirsDrawFinish...");
                            requestLabelInfo();
                            HotelInquireActivity.this.inquireFragment.sendCompetitorService();
                            HotelInquireActivity.this.inquireFragment.sendLocalExploreService();
                        }
                    });
                }
            });
        }
        initInquireData();
        registerMainPage();
        registerNpsEvent();
        HotelUtils.notityRNConfig(this);
        HotelListUtils.resetLastLoadingAnimationCityId();
        HotelUtils.init(getApplicationContext());
        HotelInquireUtils.preLoadHotelListService(cacheBean);
        // 填充底部入口栏
        ViewStub bottomStub = (ViewStub) findViewById(R.id.viewStub_bottom_entrance_layout);
        bottomStub.inflate();
        setElevatorBottomMargin(DeviceUtil.getPixelFromDip(49f));
        initBottomEntrances();
        initBottomEntrance();
        // The extra 40dp bottom padding on the list applies only outside the new flow layout.
        if (!HotelUtils.isHitNewFlowPlugin()) {
            inquireFragment.mInquireContext.recyclerView.setPadding(
                    0,
                    0,
                    0,
                    DeviceUtil.getPixelFromDip(40f)
            );
        }
        HotelLogUtil.e("apm-test.onCreate", (System.currentTimeMillis() - createTime2) + "ms");
        checkDateValidity();
        // 订阅红包数据变化
        HotelLiveDataManager.getInstance().subscribe(this, HotelRedPacketViewModel.class, redPacketListener);
    }

    private void applyNavigationBarColor(String color) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 5) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 5).accessFunc(5, new Object[]{color}, this);
            return;
        }
        if (HotelToolsHelper.INSTANCE.isNeedImmersiveStatus()) {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setNavigationBarColor to take
            // effect. Both are applied only in immersive status mode.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(HotelColorCompat.INSTANCE.parseColor(color));
        }
    }

    private void setElevatorBottomMargin(int _nMargin) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 8) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 8).accessFunc(8, new Object[]{_nMargin}, this);
            return;
        }
        elevatorContainerView = findViewById(R.id.hotel_inquire_elevator_container_view);
        if (elevatorContainerView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) elevatorContainerView.getLayoutParams();
            // Only the margin field is changed, with no requestLayout(). This works because it
            // runs in onCreate before the first layout pass.
            mParams.bottomMargin = _nMargin;
        }
    }

    /**
     * 初始化底部入口栏：电梯、收藏、订单、我的酒店、动态
     */
    private void initBottomEntrances() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 9) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 9).accessFunc(9, new Object[0], this);
            return;
        }
        homeEntranceContainer = (ViewGroup) findViewById(R.id.rl_hotel_inquire_bottom_entrance_home_container);
        elevatorEntranceContainer = (ViewGroup) findViewById(R.id.rl_hotel_inquire_bottom_entrance_elevator_container);
        elevatorEntranceContainer.setOnClickListener(elevatorClickListener);
        collectionEntranceView = findViewById(R.id.rl_hotel_inquire_bottom_entrance_collection_container);
        // These tags identify each bottom entrance view. The entrance views must exist before
        // updateBottomEntranceStyle runs.
        collectionEntranceView.setTag("BottomEntranceMemberRight");
        bindBottomEntrance(collectionEntranceView, "c_htl_c_app_inland_inquire_favourite_click",
                "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=hotelfavorites&checkIn={checkin}&checkOut={checkout}&rCount={quantity}&personCount={personCount}&childrenCount={childrenCount}");
        orderEntranceView = findViewById(R.id.rl_hotel_inquire_bottom_entrance_order_container);
        orderEntranceView.setTag("BottomEntranceOrderList");
        bindBottomEntrance(orderEntranceView, "c_hotel_allorder", "/myctrip/index.html#orders/accommondationorderlist");
        hotelEntranceView = findViewById(R.id.rl_hotel_inquire_bottom_entrance_hotel_container);
        hotelEntranceView.setTag("BottomEntranceHotelList");
        bindMyHotelEntrance(hotelEntranceView, "c_inquire_myhotel", "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1");
        trendsEntranceView = findViewById(R.id.rl_hotel_inquire_bottom_entrance_trends_container);
        trendsEntranceView.setTag("BottomEntranceTrendsList");
        bindBottomEntrance(trendsEntranceView, "c_htl_c_app_inland_inquire_moments_click",
                "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=myPublish");
        updateBottomEntranceStyle(null, null, null, null, true);
        trendsEntranceView.setVisibility(View.VISIBLE);
    }

    private Boolean isActivityFinishing() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 10);
        if (dispatcher != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 10).accessFunc(10, new Object[0], this);
        }
        // True once the activity is finishing or has already been destroyed.
        return isFinishing() || isDestroyed();
    }
}

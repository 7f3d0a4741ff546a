package ctrip.android.hotel.view.UI.inquire;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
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
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager;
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.LinearLayout;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.model.MyEntranceModel;
import ctrip.android.hotel.contract.model.QueryPageBottomIcon;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.blur.RenderScriptBlur;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import org.json.JSONObject;
import android.content.Intent;
import android.net.Uri;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.ab.HotelABTMemoryCache;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.increment.HotelMemoryCache;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelPageWakeUpTraceUtil;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.view.UI.detail.DetailIconPreloadManager;
import ctrip.android.hotel.view.UI.list.coupon.CouponBackground;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.utils.HotelListParentSayData;
import ctrip.android.hotel.viewmodel.utils.HotelTagBehindHotelNameData;
import ctrip.android.view.h5.util.H5Global;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import android.app.Activity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.hotel.view.common.constant.MenuItemEnum;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.base.core.util.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.FestivalConfigImageModel;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.framework.ab.HotelSpecialABTManager;
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.sender.hotel.CitySearchWidgetWrapper;
import ctrip.android.hotel.sender.service.business.inquire.HotelInquireLabelRequestWrapper;
import ctrip.android.hotel.view.UI.inquire.HotelInquireADFragment;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.EmergencyNoticeModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule;
import ctrip.android.hotel.view.UI.inquire.popupwindows.InquirePopupHelper;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;
import androidx.fragment.app.FragmentTransaction;
import ctrip.android.basebusiness.activity.ActivityStack;
import ctrip.android.hotel.common.messagepush.HotelClearPushMessageHelper;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.UniversalCouponCityAdapter.FallsAdapter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.FlowTopicPresenter.FlowAdapter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.GuestModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireAdvertisementModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.PlaceholderModule;
import ctrip.android.hotel.view.UI.list.citystrategy.CityStrategyCache;
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.business.page.CtripPageManager;
import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.NpsPresenter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.TabGroupModule;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.login.User;
import java.util.Calendar;
import android.content.res.Configuration;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireBannerModule;
import ctrip.android.hotel.viewmodel.hotel.HotelSaveInstanceModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.foundation.util.MD5;
import java.io.Serializable;

/**
 * Hotel 首页入口
 *
 * 酒店搜索页面
 *
 * 查询主页面
 *
 * Host activity for the hotel inquire page. Each method first asks ASMUtils for a registered
 * handler under this class key and its own index (70 to 93). When one exists, the call and its
 * result go to that handler and the body is skipped, so these indices must stay unique per method.
 * Pop-up fragments are added over android.R.id.content, with the tag and back stack name both set
 * to the fragment's simple class name.
 *
 * Activity behind the hotel inquire screen; its state lives in cacheBean. Nearly every method
 * first asks ASMUtils for a handler under this class key and the method's own index; when one is
 * returned, that handler runs in place of the body and the rest is skipped.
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

    /**
     * 大电梯
     */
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
                    scrollListToTop();
                } else {
                    recyclerView.scrollToPosition(0);
                }
                setTitleCollapsed(false);
            } else {
                applyTitleBarHeight();
                setTitleCollapsed(true);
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
                // integer math to 0..255, then divided by 255, so alpha ranges from 0 to 1. For
                // example, an offset of half the distance gives 127, which becomes about 0.5. Any
                // offset at or past the distance gives 1.
                offset = offset > bigElevatorOffset ? bigElevatorOffset : offset;
                int base = 255;
                int newValue = offset * base / bigElevatorOffset;
                base = 0;
                float alpha = (float) (newValue + base);
                alpha = alpha < 0 ? 0 : alpha;
                alpha = alpha / 255;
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
        // setupElevatorBanner runs.
        collectionEntranceView.setTag("BottomEntranceMemberRight");
        bindEntranceClick(collectionEntranceView, "c_htl_c_app_inland_inquire_favourite_click",
                "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=hotelfavorites&checkIn={checkin}&checkOut={checkout}&rCount={quantity}&personCount={personCount}&childrenCount={childrenCount}");
        orderEntranceView = findViewById(R.id.rl_hotel_inquire_bottom_entrance_order_container);
        orderEntranceView.setTag("BottomEntranceOrderList");
        bindEntranceClick(orderEntranceView, "c_hotel_allorder", "/myctrip/index.html#orders/accommondationorderlist");
        hotelEntranceView = findViewById(R.id.rl_hotel_inquire_bottom_entrance_hotel_container);
        hotelEntranceView.setTag("BottomEntranceHotelList");
        bindMyHotelClick(hotelEntranceView, "c_inquire_myhotel", "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1");
        trendsEntranceView = findViewById(R.id.rl_hotel_inquire_bottom_entrance_trends_container);
        trendsEntranceView.setTag("BottomEntranceTrendsList");
        bindEntranceClick(trendsEntranceView, "c_htl_c_app_inland_inquire_moments_click",
                "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=myPublish");
        setupElevatorBanner(null, null, null, null, true);
        contentContainer = homeEntranceContainer;
        bottomImage = elevatorScanImage;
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


    private ViewGroup bottomContainer;
    private ImageView elevatorBookImage;
    private ImageView elevatorScanImage;

    private ImageView bottomEntranceIcon;
    private TextView bottomEntranceLabel;
    private TextView collectionLabel;
    private TextView orderLabel;
    private TextView trendsLabel;
    private TextView hotelLabel;

    private void addBlurOverlay(ViewParent contentParent) {
        // When an interface is registered under this key and index, the call is handed to it and
        // the body below is skipped. The same check opens every method here.
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 11) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 11).accessFunc(11, new Object[]{contentParent}, this);
            return;
        }

        // Only the BlurView is built on the background thread. Every change to the view tree is
        // posted back to the main thread below. isActivityClosing is checked on both threads
        // because the activity can finish between the two steps.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("e212558fb49b8b5033bacfbd84c5959d", 1) != null) {
                    ASMUtils.getInterface("e212558fb49b8b5033bacfbd84c5959d", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                try {
                    if (isActivityClosing()) return;

                    // blurView is assigned on the background thread and added to the layout only
                    // inside the posted runnable.
                    blurView = new BlurView(HotelInquireActivity.this);
                    blurView.setOverlayColor(HotelColorCompat.INSTANCE.parseColor("#ccffffff"));

                    View decorView = getWindow().getDecorView();
                    ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
                    Drawable windowBackground = decorView.getBackground();

                    blurView.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(HotelInquireActivity.this))
                            .setBlurRadius(25f)
                            .setHasFixedTransformationMatrix(true);

                    // 分割线添加到主线程
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("febde909128ea18da169bb2e09c96bbc", 1) != null) {
                                ASMUtils.getInterface("febde909128ea18da169bb2e09c96bbc", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            if (isActivityClosing()) return;

                            try {
                                // The wrapper goes in at index 0 of contentParent, so it is drawn
                                // beneath every child already there. A parent that is not a
                                // ViewGroup throws on the cast, and any failure here ends in
                                // showBottomBarFallback.
                                View line = new View(HotelInquireActivity.this);
                                line.setBackgroundResource(R.drawable.hotel_bottom_bar_gradient_line);
                                LinearLayout linearLayout = new LinearLayout(HotelInquireActivity.this);
                                linearLayout.setOrientation(LinearLayout.VERTICAL);
                                linearLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(2f)));
                                // The 2dp divider sits on top with the 49dp blur strip right under
                                // it, so the overlay column is 51dp of content.
                                linearLayout.addView(blurView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(49f)));
                                ((ViewGroup) contentParent).addView(linearLayout, 0, new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                ));
                            } catch (Exception e) {
                                showBottomBarFallback(e);
                            }
                        }
                    });

                } catch (Exception e) {
                    showBottomBarFallback(e);
                }
            }
        });
    }

    /**
     * Used by both threads of addBlurOverlay. It records the metric and then falls back to a plain
     * white bar on the main thread. The background is left alone if the activity is closing.
     */
    private void showBottomBarFallback(Exception e) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 12) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 12).accessFunc(12, new Object[]{e}, this);
            return;
        }

        HotelActionLogUtil.logMetrics("139628", 0.0, null);
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("1b5552820575e111bcab2bf058d05ffe", 1) != null) {
                    ASMUtils.getInterface("1b5552820575e111bcab2bf058d05ffe", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (isActivityClosing()) return;

                bottomContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });
    }

    /**
     * 初始化底部入口
     */
    private void initBottomEntrance() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 13) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 13).accessFunc(13, new Object[0], this);
            return;
        }

        // Views are looked up lazily and kept, so repeated calls reuse them. If the root is
        // absent, nothing else in the bar is styled.
        if (bottomContainer == null) {
            bottomContainer = findViewById(R.id.rl_hotel_inquire_bottom_entrance_root);
        }
        if (bottomContainer == null) return;

        String bottomBar = cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.bottomBar;
        // An empty bottomBar gets the live blur overlay. Otherwise the downloaded image becomes
        // the bar background. Both paths give the navigation bar the same translucent white.
        if (TextUtils.isEmpty(bottomBar)) {
            addBlurOverlay(bottomContainer.getParent());
            applyNavigationBarColor("#ccffffff");
        } else {
            CtripImageLoader.getInstance().loadBitmap(bottomBar, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView imageView) {
                    if (ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 1) != null) {
                        ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                        return;
                    }
                    // 加载开始
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView imageView, Throwable reason) {
                    if (ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 2) != null) {
                        ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 2).accessFunc(2, new Object[]{imageUri, imageView, reason}, this);
                        return;
                    }
                    // 加载失败
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 3) != null) {
                        ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 3).accessFunc(3, new Object[]{imageUri, imageView, loadedImage}, this);
                        return;
                    }
                    // The load can finish after the activity is destroyed, so the bitmap is
                    // applied only while the activity is alive and the container is still known.
                    if (loadedImage != null && bottomContainer != null && !isDestroyed()) {
                        bottomContainer.setBackground(new BitmapDrawable(getResources(), loadedImage));
                    }
                }
            });

            applyNavigationBarColor("#ccffffff");
        }

        if (bottomEntranceLabel == null) {
            bottomEntranceLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_home_text);
        }
        if (collectionLabel == null) {
            collectionLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_collection_text);
        }
        if (orderLabel == null) {
            orderLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_order_text);
        }
        if (hotelLabel == null) {
            hotelLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_hotel_text);
        }
        if (trendsLabel == null) {
            trendsLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_trends_text);
        }

        // The home label has its own color, defaulting to #0086F6. The four other labels share
        // textColor, defaulting to #333333.
        String topTextColor = cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.homeTextColor;
        if (TextUtils.isEmpty(topTextColor))
            topTextColor = "#0086F6";
        bottomEntranceLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(topTextColor));

        String bottomTextColor = cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.textColor;
        if (TextUtils.isEmpty(bottomTextColor))
            bottomTextColor = "#333333";
        collectionLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));
        orderLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));
        hotelLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));
        trendsLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));

        if (bottomEntranceIcon == null) {
            bottomEntranceIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_home_icon);
        }
        if (collectionIcon == null) {
            collectionIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_collection_icon);
        }
        if (orderIcon == null) {
            orderIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_order_icon);
        }
        if (hotelIcon == null) {
            hotelIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_hotel_icon);
        }
        if (trendsIcon == null) {
            trendsIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_trends_icon);
        }

        String scanImageUrl = "";
        String bookImageUrl = "";

        // Keys 0, 2, 3, 4 and 5 map to home, hotel, order, trends and collection. 999 and 998 only
        // collect the banner URLs. Any other key is ignored. For duplicate 998 or 999 keys the
        // last one wins, and duplicate icon keys load again into the same view.
        for (QueryPageBottomIcon icon : cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.queryPageBottomIcon) {
            switch (icon.iconKey) {
                case 0:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_home, bottomEntranceIcon);
                    break;
                case 2:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_member, hotelIcon);
                    break;
                case 3:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_order, orderIcon);
                    break;
                case 4:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_trends, trendsIcon);
                    break;
                case 5:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_collection, collectionIcon);
                    break;
                case 999:
                    bookImageUrl = icon.iconValue;
                    break;
                case 998:
                    scanImageUrl = icon.iconValue;
                    break;
            }
        }

        // isDefault is false, so blank festival values may still be filled from remote config.
        setupElevatorBanner(cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.startColor,
                cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.endColor, scanImageUrl, bookImageUrl,
                false);
    }

    private void loadEntranceIcon(String iconUrl, int defaultDrawable, ImageView img) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 14) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 14).accessFunc(14, new Object[]{iconUrl, defaultDrawable, img}, this);
            return;
        }

        // The fallback drawable is shown only for an empty URL, not for a failed download.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultDrawable)
                .build();
        CtripImageLoader.getInstance().displayImage(iconUrl, img, options);
    }

    /**
     * 设置elevator+banner
     *
     * @param isDefault 是否使用预定的颜色和图片url
     */
    private void setupElevatorBanner(String startColor, String endColor, String scanImageUrl, String bookImageUrl,
                                     boolean isDefault) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 15) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 15).accessFunc(15, new Object[]{startColor, endColor, scanImageUrl, bookImageUrl, new Byte(isDefault ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Looked up again on every call rather than cached like the other views.
        elevatorBookImage = findViewById(R.id.iv_hotel_inquire_bottom_entrance_elevator_book_image);
        elevatorScanImage = findViewById(R.id.iv_hotel_inquire_bottom_entrance_elevator_scan_image);

        // If any one of the four inputs is blank, all four are replaced, including those that were
        // set.
        if (TextUtils.isEmpty(startColor) || TextUtils.isEmpty(endColor) || TextUtils.isEmpty(scanImageUrl) || TextUtils.isEmpty(bookImageUrl)) {
            // preset values, overridden one by one by the remote config as far as it can be read
            startColor = "#6ABBFF";
            endColor = "#0076F5";
            scanImageUrl = "";
            bookImageUrl = "";
            if (!isDefault) {
                try {
                    // Remote entry 160778 overrides the presets in this order: startColor,
                    // endColor, androidTopImageUrl, androidMoreImageUrl. getString throws at the
                    // first missing key, so keys read before it keep their remote values and the
                    // rest keep the presets. For example, a JSON without "androidTopImageUrl"
                    // gives the remote colors and no images. This lookup is skipped when isDefault
                    // is true.
                    JSONObject jsonObject = new JSONObject(HotelDBUtils.getRemarkSpecialOfferByID(160778, true));
                    startColor = jsonObject.getString("startColor");
                    endColor = jsonObject.getString("endColor");
                    bookImageUrl = jsonObject.getString("androidTopImageUrl");
                    scanImageUrl = jsonObject.getString("androidMoreImageUrl");
                } catch (Exception ignored) {
                }
            }
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .build();
        // An image is requested only for a non-empty URL. An empty one leaves the ImageView as it
        // is.
        if (!TextUtils.isEmpty(bookImageUrl))
            CtripImageLoader.getInstance().displayImage(bookImageUrl, elevatorBookImage, options);
        if (!TextUtils.isEmpty(scanImageUrl))
            CtripImageLoader.getInstance().displayImage(scanImageUrl, elevatorScanImage, options);

        // Any failure here is swallowed and leaves the banner without its gradient and rounded
        // clip, for example when the background view is missing from the layout.
        try {
            // 设置渐变背景
            View elevatorBg = findViewById(R.id.rl_hotel_inquire_bottom_entrance_elevator_background);
            elevatorBg.setBackground(HotelDrawableUtils.build_solid_radius(startColor,
                    endColor, GradientDrawable.Orientation.TL_BR, 18f));

            elevatorBg.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (ASMUtils.getInterface("0e0efa47b85ff5dae5d47a30403967e8", 1) != null) {
                        ASMUtils.getInterface("0e0efa47b85ff5dae5d47a30403967e8", 1).accessFunc(1, new Object[]{view, outline}, this);
                        return;
                    }
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            DeviceUtil.getPixelFromDip(18f));
                }
            });
            // Without clipping to the outline, child images would draw past the 18dp rounded
            // corners. Rounding the background drawable alone does not clip children.
            elevatorBg.setClipToOutline(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * 绑定底部入口点击事件
     */
    private void bindEntranceClick(View entrance, final String Log, final String url) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 16) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 16).accessFunc(16, new Object[]{entrance, Log, url}, this);
            return;
        }

        entrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("64c0cd9509ded4aa27dcc8061bc2edf0", 1) != null) {
                    ASMUtils.getInterface("64c0cd9509ded4aa27dcc8061bc2edf0", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                // The trace is logged before the login check, so it is recorded whether or not the
                // user is logged in.
                UBTLogUtil.logDevTrace(Log, null);
                if (HotelUtils.isLogin()) {
                    HotelUtils.goHotelH5Page(businessPresenter.context, HotelUtils.handleJumpUrl(url, cacheBean));
                } else {
                    // The clicked view's tag is passed as the login source, so it must be a
                    // String. The login result comes back with request code 16385.
                    CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, (String) view.getTag()).creat(),
                            HotelInquireActivity.this, 16385);
                }
            }
        });
    }

    /**
     * 绑定“我的-酒店”点击事件
     */
    private void bindMyHotelClick(View entrance, final String Log, final String url) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 17) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 17).accessFunc(17, new Object[]{entrance, Log, url}, this);
            return;
        }

        entrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("fa3b2199e80fba2d00a80037ade662ea", 1) != null) {
                    ASMUtils.getInterface("fa3b2199e80fba2d00a80037ade662ea", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                UBTLogUtil.logDevTrace(Log, null);
                if (HotelUtils.isLogin()) {
                    // Remark 151380 equal to "T" selects the H5 page. Any other value uses the
                    // shared native jump.
                    String remark = RemarkLookup.getRemarkOrDefault(151380);
                    if ("T".equals(remark)) {
                        // The flag is appended with "&", so url is expected to already carry a
                        // query string. isoversea is 1 for overseas hotels and 0 otherwise.
                        String isoverseasParam =
                                "&isoversea=" + (cacheBean.isOverseasHotel() ? "1" : "0");
                        HotelUtils.goHotelH5Page(businessPresenter.context, url + isoverseasParam);
                    } else {
                        // The last argument is true for domestic hotels.
                        SharedUtils.jumpToMyhotelH5Page(HotelInquireActivity.this, 0, !cacheBean.isOverseasHotel());
                    }
                } else {
                    CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, (String) view.getTag()).creat(),
                            HotelInquireActivity.this, 16385);
                }
            }
        });
    }

    /**
     * 根据埋点名触发入口点击事件
     */
    private boolean clickEntranceByTag(String logTag) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 18) != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 18).accessFunc(18, new Object[]{logTag}, this);
        }

        if (TextUtils.isEmpty(logTag)) {
            return false;
        }

        // Entrances are checked in the order collection, order, trends, hotel, and the first tag
        // match is clicked. The home entrance is never matched. A non-empty tag matching none
        // returns false.
        if (collectionEntranceView != null && collectionEntranceView.getTag().equals(logTag)) {
            collectionEntranceView.performClick();
            return true;
        }

        if (orderEntranceView != null && orderEntranceView.getTag().equals(logTag)) {
            orderEntranceView.performClick();
            return true;
        }

        if (trendsEntranceView != null && trendsEntranceView.getTag().equals(logTag)) {
            trendsEntranceView.performClick();
            return true;
        }

        if (hotelEntranceView != null && hotelEntranceView.getTag().equals(logTag)) {
            hotelEntranceView.performClick();
            return true;
        }

        return false;
    }

    /**
     * 展示消息气泡
     */
    private void updateEntranceBubbles() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 19) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 19).accessFunc(19, new Object[0], this);
            return;
        }

        // A null or empty list leaves the badges unchanged.
        if (CollectionUtils.isListEmpty(cacheBean.myEntranceInfoList)) {
            return;
        }

        for (MyEntranceModel model : cacheBean.myEntranceInfoList) {
            TextView badge;
            // Types 2, 3 and 4 map to the hotel, order and trends badges. Other types get no
            // badge. Each badge view is looked up again per entry.
            switch (model.entranceType) {

                case 2:
                    badge = findViewById(R.id.tv_hotel_inquire_bottom_entrance_hotel_count);
                    updateBadge(badge, model.bubbleStyle, model.bubbleContent);
                    break;
                case 3:
                    badge = findViewById(R.id.tv_hotel_inquire_bottom_entrance_order_count);
                    updateBadge(badge, model.bubbleStyle, model.bubbleContent);
                    break;
                case 4:
                    badge = findViewById(R.id.tv_hotel_inquire_bottom_entrance_trends_count);
                    updateBadge(badge, model.bubbleStyle, model.bubbleContent);
                    break;
            }
        }
    }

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
    public boolean needRefresh = false;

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
        businessPresenter.context = this;
        businessPresenter.data = cacheBean;
        businessPresenter.fragmentManager = getSupportFragmentManager();
        businessHolder = new ModuleManager(businessPresenter);
        // ModuleManager receives the context before the context's own moduleManager field is set.
        businessPresenter.config = businessHolder;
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
                CouponBackground.INSTANCE.preloadImages();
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
    private boolean isFirstShow = false;
    private boolean isDataReady = false;
    private long lastRefreshTime = 0L;
    long startTime = 0L;

    public String getPageId() {
        // Each method first asks ASMUtils for a replacement registered in its slot. If one exists,
        // it runs instead and the body below is skipped. Each method uses its own slot number.
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 41) != null) {
            return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 41).accessFunc(41, new Object[0], this);
        }
        // The inn tab takes priority over the overseas/inland split when choosing the page id.
        return TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(cacheBean)) ? "10650035772"
                : (HotelInquireUtils.isOverseasCity(cacheBean) ? "hotel_oversea_inquire" : "hotel_inland_inquire");
    }

    @Override
    public Map<String, Object> createPageInfo() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 42) != null) {
            return (Map) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 42).accessFunc(42, new Object[0], this);
        }
        Map<String, Object> params = new HashMap<>();
        // With no cacheBean, the page info is an empty map.
        if (cacheBean != null) {
            params.put("subchannel", cacheBean.getSubChannel());
            params.put("hcityid", cacheBean.getCityId());
        }
        return params;
    }

    public void logTrace(String key, Object value) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 43) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 43).accessFunc(43, new Object[]{key, value}, this);
            return;
        }
        HotelActionLogUtil.logTrace(key, value);
    }

    /**
     * True once the page is finishing or destroyed, when work posted earlier must not touch the
     * views any more.
     */
    private boolean isActivityClosing() {
        return isFinishing() || isDestroyed();
    }

    boolean isChanged() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 44) != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 44).accessFunc(44, new Object[0], this);
        }
        return hasChanged;
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 45) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 45).accessFunc(45, new Object[0], this);
            return;
        }
        super.onPause();
        // This runs on every pause, and the async save means pause does not wait on the write.
        // Exposure logging runs after the save is started.
        saveInquireRecordAsync();
        logExposureBuried();

    }

    /**
     * 瀑布流曝光埋点：逐个 tab 记录曝光批次
     */
    private void logExposureBuried() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 46) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 46).accessFunc(46, new Object[0], this);
            return;
        }
        // Exposure is logged only when the flag is set and the batch array and tab list are both
        // non-empty and the same length, because entry i of the array is paired with tab i. A
        // length mismatch skips all logging instead of logging part of it.
        if (!cacheBean.fallsInformationBuriedFlag
                || cacheBean.fallsInformationBuriedTabArray == null
                || cacheBean.fallsInformationBuriedTabArray.length == 0
                || CollectionUtils.isListEmpty(cacheBean.fallsInformationTabList)
                || cacheBean.fallsInformationBuriedTabArray.length != cacheBean.fallsInformationTabList.size()) {
            return;
        }

        // Sends one trace per tab. For example, a batch array of length 3 with 3 tabs sends three
        // "o_hotel_screen_expo_basic" events. Each carries that tab's batch number plus the shared
        // session id and city id.
        for (int i = 0; i < cacheBean.fallsInformationBuriedTabArray.length; i++) {
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("batch", String.valueOf(cacheBean.fallsInformationBuriedTabArray[i]));
            logMap.put("sessionid", cacheBean.fallsInformationSessionId);
            logMap.put("tabid", cacheBean.fallsInformationTabList.get(i).tabId);
            logMap.put("cityid", String.valueOf(cacheBean.getCityId()));
            HotelActionLogUtil.logTrace("o_hotel_screen_expo_basic", logMap);
        }
    }

    @Override
    protected void onStop() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 47) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 47).accessFunc(47, new Object[0], this);
            return;
        }
        super.onStop();
    }

    @Override
    public void saveUserRecord() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 48) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 48).accessFunc(48, new Object[0], this);
            return;
        }
        super.saveUserRecord();

        saveInquireRecordAsync();
    }

    public void saveInquireRecordAsync() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 49) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 49).accessFunc(49, new Object[0], this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // The first argument is the inverse of hasChanged, so an unchanged search is saved with
        // that flag set. In both save variants the uniform data is written after the record.
        HotelInquireUtils.saveAsyncHotelInquireRecordData(!hasChanged, this.cacheBean);
        HotelInquireUtils.saveHotelUniformData(this.cacheBean);
    }

    /**
     * Blocking counterpart of saveInquireRecordAsync. A null cacheBean makes it a no-op.
     */
    public void saveInquireRecordSync() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 50) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 50).accessFunc(50, new Object[0], this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        HotelInquireUtils.saveHotelInquireRecordData(!hasChanged, this.cacheBean);
        HotelInquireUtils.saveHotelUniformData(this.cacheBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 51) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 51).accessFunc(51, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        HotelInquireCoreFragment fragment = getCoreFragment();
        // Results are handled only for RESULT_OK with a non-null Intent. A cancelled or empty
        // return from request 4097 still clears the fragment's city selection below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 16385:
                    handleLoginResult(data);
                    break;
                case 20481:
                    applyFilterResult(data);
                    break;
                case 4113:
                    inquireFragment.updateRoomQuantityFromIntent(data);
                    inquireFragment.updateAdultChildDataFromIntent(data);
                    break;
                case 4097:
                    String offset = data.getStringExtra("time_zone_source");
                    // The class loader is set before the serializable extra is read, so
                    // HotelModelForCityList can be resolved when the extras are unparceled.
                    data.setExtrasClassLoader(HotelModelForCityList.class.getClassLoader());
                    HotelModelForCityList cityData = (HotelModelForCityList) data.getSerializableExtra("key_city_data");
                    if (cityData != null && fragment != null) {
                        // The tab type is recomputed before the fragment sees the new city. It
                        // keeps the current inn-tab choice and switches between inland and
                        // overseas by the chosen city.
                        TabTypeUtils.saveOrUpdateTabType(cacheBean,TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(cacheBean)),HotelUtils.isOverseasCity(cityData.cityModel));
                        // Order matters here. The time zone source is set before the city is
                        // applied, and only then do the list request, search intention and record
                        // save read the updated cacheBean.
                        fragment.setTimeZoneSource(offset);
                        fragment.onCitySelected(cityData);
                        fragment.onCityResult(cityData);
                        HotelInquireUtils.sendHotelList(this, cacheBean, 3);
                        SearchIntentionHelper.saveSearchIntention(cacheBean);
                        saveInquireRecord();

                        HotelInquireUtils.flushPartialDataToUserInfoDB(cacheBean,HotelUtils.isOverseasCity(cityData.cityModel));
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 4097
                && fragment != null) {
            fragment.onCitySelected(null);
        }

    }

    private void applyFilterResult(Intent data) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 52) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 52).accessFunc(52, new Object[]{data}, this);
            return;
        }
        // Every link down to the "filter_child_age" virtual filter root must exist. If any piece
        // is missing, the current guests and rooms stay unchanged.
        if (data == null
                || data.getExtras() == null
                || cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age") == null) {
            return;
        }
        Object output = data.getExtras().get("Output_Parameter_Key");
        // instanceof also rejects a null output, so a result without the model is ignored.
        if (!(output instanceof RoomNumAndGuestsNumEditModel)) {
            return;
        }
        // This cast relies on the "filter_child_age" root being a HotelAdultChildFilterRoot.
        HotelAdultChildFilterRoot rootData = (HotelAdultChildFilterRoot) cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
        RoomNumAndGuestsNumEditModel result = (RoomNumAndGuestsNumEditModel) output;
        rootData.setAdultFilterNodeValue(result.getAdultQuatity());
        rootData.updateChildAge(result.getChildAgeList());
        cacheBean.setRoomQuantity(result.getRoomQuatity());
        // The models are refreshed and the hotel list preloaded only after adults, child ages and
        // room count are all written, so both see the new occupancy.
        inquireFragment.refreshFallsInformationModels();

        HotelInquireUtils.preLoadHotelListService(cacheBean);
    }

    private void handleLoginResult(Intent data) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 53) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 53).accessFunc(53, new Object[]{data}, this);
            return;
        }
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // The code defaults to -1 when the extra is missing, and -1 matches none of the branches
        // below.
        int code = bundle.getInt("login callback tag", -1);
        String tag = bundle.getString("login fragment tag");
        // Menu item tags are routed only for code 2. Other codes for the same tag fall through to
        // the entrance and coupon checks.
        if (MenuItemEnum.isMenuItem(tag) && code == 2) {
            HotelUtils.gotoPageFromMenuItem(this, tag);
            return;
        }
        // A tag consumed by an entrance click stops here and never reaches coupon handling.
        if (clickEntranceByTag(tag)) {
            return;
        }

        if (!"tag_login_before_receivecoupon".equalsIgnoreCase(tag)) {
            return;
        }
        // Codes 1 and 2 both pick up the pending coupon. Any other code does nothing.
        switch (code) {
            case 1:
            case 2:
                pickupPendingCoupon();
                break;
        }
    }

    private void pickupPendingCoupon() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 54) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 54).accessFunc(54, new Object[0], this);
            return;
        }
        // Nothing is done while the activity is finishing.
        if (this.isFinishing() || this.getSupportFragmentManager() == null) {
            return;
        }

        String tag = HotelNewClientCouponFragment.class.getSimpleName();
        FragmentManager fm = this.getSupportFragmentManager();
        // The coupon fragment is looked up with its simple class name as the tag. If none is
        // attached, or the tag maps to another type, nothing is picked up.
        if (!(fm.findFragmentByTag(tag) instanceof HotelNewClientCouponFragment)) {
            return;
        }
        HotelNewClientCouponFragment fragment = (HotelNewClientCouponFragment) fm.findFragmentByTag(tag);
        fragment.pickupCoupon();
    }

    private boolean hasBackStackEntries() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 55) != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 55).accessFunc(55, new Object[0], this);
        }
        FragmentManager fd = getSupportFragmentManager();
        // A missing fragment manager is treated as having back stack entries.
        return fd == null || fd.getBackStackEntryCount() > 0;
    }


    private void flushIncrement() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 56) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 56).accessFunc(56, new Object[0], this);
            return;
        }
        HotelMemoryCache.getInstance().clear();
    }

    private void fetchIncrementData() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 57) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 57).accessFunc(57, new Object[0], this);
            return;
        }
        HotelInquireUtils.fetchHotelIncrementDataService();
    }

    private void preloadSpecialOfferImage() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 58) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 58).accessFunc(58, new Object[0], this);
            return;
        }
        int offerId = 151944;
        // The URL comes from the local database by offer id. Every listener callback does nothing
        // beyond the slot check, so this only fills the memory and disk caches.
        String url = HotelDBUtils.getRemarkSpecialOfferByID(offerId);
        DisplayImageOptions.Builder imageOptionsBuilder = new DisplayImageOptions.Builder();
        imageOptionsBuilder.cacheInMemory(true).cacheOnDisk(true);
        DisplayImageOptions imageOptions = imageOptionsBuilder.build();
        CtripImageLoader.getInstance().loadBitmap(url, imageOptions, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
                if (ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 1) != null) {
                    ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 1).accessFunc(1, new Object[]{s, imageView}, this);
                }
            }

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                if (ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 2) != null) {
                    ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                }
            }

            @Override
            public void onLoadingComplete(String s, ImageView imageView, Bitmap
                    bitmap) {
                if (ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 3) != null) {
                    ASMUtils.getInterface("eeac28fefbe4d97a1728ad52af94ae59", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                }
            }
        });
    }

    /**
     * 预加载静态配置图片
     */
    private void preloadImages() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 59) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 59).accessFunc(59, new Object[0], this);
            return;
        }
        List<String> utilities = new ArrayList<>();
        List<String> images = new ArrayList<>();
        utilities.add("user_encourage");
        utilities.add("user_encourage_detail");
        utilities.add("user_encourage_load");
        utilities.add("slogan_oversea_olduser");
        utilities.add("slogan_oversea_newuser");
        utilities.add("slogan_oversea_detail");
        utilities.add("x_product_default_img");
        utilities.add("ebooling_upload_video_bg_url");
        utilities.add("wow_icon_before_hotel_name");
        utilities.add("wow_icon_before_hotel_name_inland");
        utilities.add("hotel_detail_family_before_room_name");
        utilities.add("hotel_detail_search_room_lost_network");
        utilities.add("hotel_detail_room_no_pic_180_180");
        utilities.add("hotel_detail_room_no_pic_180_320");
        utilities.add("hotel_detail_room_no_pic_720_180");
        utilities.add("hotel_detail_room_no_pic_343_180");
        utilities.add("hotel_detail_room_no_pic_320_180");

        // Keys whose URL is null or empty are dropped, so only usable URLs are queued.
        for (int i = 0; i < utilities.size(); i++) {
            String url = HotelStaticUrlManager.getInstance().getUrl(utilities.get(i));
            if (!StringUtil.emptyOrNull(url)) {
                images.add(url);
            }
        }

        // City guide, Minju list and icon images are appended without filtering. The empty check
        // in the next loop covers them.
        images.addAll(HotelUtils.getCityGuideImageList());
        images.addAll(HotelUtils.getListMinjuImageList());

        images.addAll(HotelUtils.getIconList());

        for (int i = 0; i < images.size(); i++) {
            String adrImage = images.get(i);
            if (!StringUtil.emptyOrNull(adrImage)) {
                // Each image gets its own options with memory and disk caching. The callbacks do
                // nothing, so the loads only warm the caches.
                DisplayImageOptions.Builder imageOptionsBuilder = new DisplayImageOptions.Builder();
                imageOptionsBuilder.cacheInMemory(true).cacheOnDisk(true);
                DisplayImageOptions imageOptions = imageOptionsBuilder.build();
                CtripImageLoader.getInstance().loadBitmap(adrImage, imageOptions, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String s, ImageView imageView) {
                        if (ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 1) != null) {
                            ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 1).accessFunc(1, new Object[]{s, imageView}, this);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                        if (ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 2) != null) {
                            ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, ImageView imageView, Bitmap
                            bitmap) {
                        if (ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 3) != null) {
                            ASMUtils.getInterface("6527a457b1326a2989100563d513f99f", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                        }
                    }
                });
            }
        }
    }
  private ImageView extraEntranceIcon;

  public void requestLabelInfo() {

    // No label request is made while isFirstResume is true.
    if (isFirstResume) {
      return ;
    }
    long current = System.currentTimeMillis();
    final HotelInquireLabelRequestWrapper labelRequest = new HotelInquireLabelRequestWrapper(cacheBean.cityModel, 19);
    if (cacheBean.hotelCommonFilterRoot != null) {
      labelRequest.setHotelAdultChildFilterRoot(cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot());
    }
    labelRequest.setIsFromLocation(cacheBean.isFromLocation);
    labelRequest.setRequestFromPage(1);
    if (cacheBean.hotelCommonFilterRoot != null) {
      labelRequest.setSearchKeyFilterNode(cacheBean.hotelCommonFilterRoot.getKeyWordSelectNode());
    }
    addToken(HotelClientCommunicationUtils.requestSOTPRequest(labelRequest
        .buildRequest(), new HotelServiceUICallBack() {

      @Override
      public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
      }

      @Override
      public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {

        UBTLogUtil.logDevTrace("c_hotel_label_success", null);
        // The response can arrive after the activity has begun finishing; nothing is applied then,
        // or when the response entity is missing.
        if (isFinishing() || hotelSOTPResult.responseEntity == null) {
          return;
        }
        labelRequest.handle(hotelSOTPResult.responseEntity.getResponseBean());
        // The core fragment is fetched once here and null-checked at each later use; the
        // bottom-container refresh below fetches it again instead.
        HotelInquireCoreFragment HotelInquireCoreFragment = getCoreFragment();
        HotelLiveDataManager.getInstance().updateLiveDate(HotelInquireActivity.this, HotelRedPacketViewModel.class,
            hotelSOTPResult.responseBean);
        String title = labelRequest.getCouponTips();
        titleFragment.showCouponTips(title);

        cacheBean.hotActivityList = filterHotActivities(labelRequest.getHotActivityList());
        // commentForCouponModel is reset to an empty object rather than null. It then takes the
        // first raw activity with typeID 1. That item is read from the unfiltered list because
        // filterHotActivities drops typeID 1.
        cacheBean.commentForCouponModel = new BountyShareInfo();
        for (BountyShareInfo item : labelRequest.getHotActivityList()) {
          if (item.typeID == 1) {
            cacheBean.commentForCouponModel = item;
            break;
          }
        }

        cacheBean.hotelCouponModel = labelRequest.getHotelCouponModel();
        cacheBean.flightGuaranteeInfos = labelRequest.getFlightGuaranteeInfos();
        cacheBean.popularRank = labelRequest.getPopularRankModel();
        cacheBean.bountyShareInfo = labelRequest.getShareBountyInfo();
        cacheBean.popularRankList = labelRequest.getPopularRankList();
        cacheBean.hotelChainPortalEntranceList = labelRequest.getHotelChainPortalEntranceList();

        cacheBean.keywordHints = labelRequest.getkeywordHints();
        cacheBean.hits4KeywordPage = labelRequest.gethits4KeywordPage();

        //更新我的入口数据
        cacheBean.myEntranceInfoList = labelRequest.getHotelInquireEntranceInfoList();
        //更新弹窗信息
        cacheBean.mPopupInfo = labelRequest.getPopupInfo();
        cacheBean.mHotelPortalIncentiveTip = labelRequest.getHotelPortalIncentiveTip();
        //刷新底部布局信息
        if (getCoreFragment() != null) {
          getCoreFragment().refreshBottomContainerViews();
        }
        //更新气泡
        updateEntranceBubbles();

        // cityId falls back to 0 when no city model is set.
        int cityId = cacheBean.cityModel != null ? cacheBean.cityModel.cityID : 0;
        updateCityStrategy(cityId, labelRequest.getCityStrategyInfo());

        if (businessHolder != null) {
          businessHolder.startAll();
        }
        HotelInquireADFragment inquireAdImageConfig = getAdvertisement();
        if (inquireAdImageConfig != null) {
          inquireAdImageConfig.initConfigImageView();
        }

        if (HotelInquireCoreFragment != null) {
          HotelInquireCoreFragment.showCityFestivalEncourageTip();
        }

        if (HotelInquireCoreFragment != null) {
          HotelInquireCoreFragment.refreshKeywordBar();
        }

        if (titleFragment != null) {
          titleFragment.refreshFestivalConfig();
        }
        // enableSave is cleared after the first successful response, so popups and the new-client
        // coupon dialog are tried at most once per activity instance, even when the label request
        // is repeated. hasInitialized stays true only when one of them was actually shown;
        // otherwise message 1001 is posted.
        if (enableSave) {
          boolean hadPopupShowing = InquirePopupHelper.showInquirePopups(getSupportFragmentManager(), labelRequest, getCoreFragment(), titleFragment, cacheBean.isOverseasHotel());
          boolean hasShownH5Ad = showNewClientCouponDialog();
          if (hadPopupShowing || hasShownH5Ad) {
            hasInitialized = true;
          } else {
            hasInitialized = false;
            sendHandlerMessage(1001);
          }
          enableSave = false;
        }

        HotelLableInformation information = labelRequest.getToastTipInformation();
        showToastTip(information);
        HotelSpecialABTManager instance = HotelSpecialABTManager.getsInstance();

        // Outside production, AB results are stored and announced by toast only when the tool bus
        // call returns exactly Boolean false. Any other value, including null or a non-Boolean,
        // ends the callback without storing them. In production they are always stored.
        if (!Env.isProductEnv()) {
          Object result = Bus.callData(getBaseContext(), "hotel_tool/hotel_close_server_abt", new Object[0]);
          if (!(result instanceof Boolean) || ((Boolean) result))
            return;
          instance.put(labelRequest.getABHookResult());
          showAbtSwitchToast(labelRequest.getABHookResult());
        } else {
          instance.put(labelRequest.getABHookResult());
        }
      }

      @Override
      public void bussinessFail(HotelSOTPResult errorInfo) {
        if (titleFragment != null) {
          titleFragment.refreshFestivalConfig();
        }
        UBTLogUtil.logDevTrace("c_hotel_label_fail", null);
      }
    }, this).token);

    // Logs the time from the start of this method until the request call returns.
    HotelLogUtil.e("apm-test.labelservice", (System.currentTimeMillis() - current) + "ms labelservice");
  }

  private void showToastTip(HotelLableInformation information) {
    if (information != null) {
      // split takes a regex, so the pipe must be escaped. Part 0 is the full text; an optional
      // part 1 is highlighted where it first occurs in part 0. For example, "Save 20 today|20"
      // colours "20" at indexes 5 to 7.
      String[] content = information.content.split("\\|");
      CtripImageLoader.getInstance().loadBitmap(information.imageUrl, new ImageLoadListener() {
        @Override
        public void onLoadingStarted(String uri, ImageView view) {
        }

        @Override
        public void onLoadingFailed(String uri, ImageView view, Throwable failReason) {
        }

        @Override
        public void onLoadingComplete(String uri, ImageView view, Bitmap loadedImage) {
          BitmapDrawable drawable = new BitmapDrawable(getResources(), loadedImage);
          // setCompoundDrawables draws nothing without bounds, so the icon is sized here at 13.4
          // by 14.9 dp, converted to pixels.
          drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(13.4f), DeviceUtil.getPixelFromDip(14.9f));
          ((TextView) findViewById(R.id.inquire_timer_down_toast)).setCompoundDrawables(drawable, null, null, null);
        }
      });
      final TextView toastView = (TextView) findViewById(R.id.inquire_timer_down_toast);
      SpannableStringBuilder spannableString = new SpannableStringBuilder();
      spannableString.append(HotelSpannedCompat.getSpannable(content[0], 14, "#333333", false));
      if (content.length > 1) {
        if (content[0].contains(content[1])) {
          spannableString.setSpan(new TextAppearanceSpan(this, R.style.hotel_text_14_ff9a00),
              content[0].indexOf(content[1]),
              content[0].indexOf(content[1]) + content[1].length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
      toastView.setText(spannableString);
      toastView.setVisibility(View.VISIBLE);
      // The tip is hidden again 4000 ms after it is shown.
      toastView.postDelayed(new Runnable() {
        @Override
        public void run() {
          toastView.setVisibility(View.GONE);
        }
      }, 4000);
      HashMap<String, Object> tm = new HashMap<>();
      HotelActionLogUtil.logTrace("133393", tm);
    }
  }

  private void preloadFestivalImages(@Nullable FestivalConfigModel festivalConfigModel) {
    if (festivalConfigModel != null) {
      CtripImageLoader imageLoader = CtripImageLoader.getInstance();
      // Images are only fetched into the disk cache with no listener, so later festival views can
      // load them without waiting on the network. Null items and empty URLs are skipped.
      DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
      if (CollectionUtils.isNotEmpty(festivalConfigModel.filterArrowImageList)) {
          for (FestivalConfigImageModel item : festivalConfigModel.filterArrowImageList) {
            if (item != null && StringUtil.isNotEmpty(item.url)) {
              imageLoader.loadBitmap(item.url, options, null);
            }
          }
      }
    }
  }

  public void requestOrderDestination() {
    // isCouponShown is set before the request and never cleared here, so order destinations are
    // requested once per activity instance. The old list is cleared before the new response fills
    // it.
    if (isCouponShown) return;
    isCouponShown = true;
    cacheBean.orderDesList.clear();
    final CitySearchWidgetWrapper citySearchWrapper = new CitySearchWidgetWrapper();
    HotelClientCommunicationUtils.requestSOTPRequest(citySearchWrapper.sendGetOrderDestination(cacheBean),
        new HotelServiceUICallBack() {
          @Override
          public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
          }

          @Override
          public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
            if (isFinishing()) {
              return;
            }
            citySearchWrapper.handleGetOrderDestination(hotelSOTPResult, cacheBean);
            if (businessHolder != null) {
              businessHolder.startAll();
            }
          }

          @Override
          public void bussinessFail(HotelSOTPResult errorInfo) {
          }
        }, this);
  }

  private void showAbtSwitchToast(String tag) {
    if (!TextUtils.isEmpty(tag)) {
      CommonUtil.showToast("酒店客户端实验全部切换：" + tag);
    }
  }

  /**
   * Never returns null. Drops null entries and typeID 1 and 2. For example, types [1, 3, 2, null,
   * 5] give [3, 5].
   */
  public static List<BountyShareInfo> filterHotActivities(List<BountyShareInfo> rawActivities) {
    List<BountyShareInfo> result = new ArrayList<>();
    if (CollectionUtils.isListEmpty(rawActivities)) {
      return result;
    }
    for (BountyShareInfo item : rawActivities) {
      if (item == null || item.typeID == 1 || item.typeID == 2) {
        continue;
      }
      result.add(item);
    }
    return result;
  }

  @Override
  public void onFragmentInteraction(String s) {
    final HotelInquireCoreFragment fragment = getCoreFragment();
    if ("city_change".equals(s)) {
      handleCityChange();
    } else if ("calendar_selected".equals(s)) {
      handleCalendarSelected();
    } else if ("show_city".equals(s)) {
      if (fragment != null) {
        // From API 23 location needs a runtime grant. With fine location granted the destination
        // opens; without it nothing happens here. Older versions only check whether the location
        // feature is enabled, and otherwise open settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            fragment.gotoDest();
          }
        } else {
          if (CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
            fragment.gotoDest();
          } else {
            fragment.gotoSetting();
          }
        }
      }
    } else if ("arrive_time_change".equals(s)) {
      notifyArriveTimeChange();
    } else if ("REFRESH_FRONT_PAGE_LABEL".equals(s)) {
      requestLabelInfo();
    }
  }

  private void notifyArriveTimeChange() {
    // Only fragments attached to this activity's support fragment manager are notified; nested
    // child fragments are not reached by this loop.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment item : fragments) {
      if (item instanceof HotelInquireBaseFragment) {
        ((HotelInquireBaseFragment) item).onArriveTimeChange();
      }
    }
  }

  private void handleCityChange() {
    cityChanging = false;
    hasInitialized = false;
    festivalTipShown = false;

    // If the per-city lookup throws, an empty FestivalConfigModel is kept so the cache bean and
    // session never get null from this path.
    FestivalConfigModel festivalConfigModel = new FestivalConfigModel();
    try {
      festivalConfigModel = FestivalConfigurationDataProvider.INSTANCE.getValueByCity(cacheBean.cityModel.cityID);
    } catch (Exception ex) {
      HotelLogUtil.e("festival", "Parsing city strategy info error !");
    }
    // The new festival config is stored in the cache bean and session before fragments are told of
    // the city change, so their onCityChanged sees the new city's config.
    cacheBean.festivalConfigViewModel = festivalConfigModel;
    Session.getSessionInstance().putAttribute(FestivalConfigModel.class.getName(), festivalConfigModel);
    hideMaskImage();
    setCurrentPageData();
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment item : fragments) {
      if (item instanceof HotelInquireBaseFragment) {
        ((HotelInquireBaseFragment) item).onCityChanged();
      }
    }
    InquireCoreModule inquireFilterModule = getInquireFilterModule();
    if (inquireFilterModule != null) {
      inquireFilterModule.updateLayoutHelperMargin();
    }
    //切换城市以后将公告信息置空
    if (getInquireFragment() != null && getInquireFragment().getBusinessManager() != null) {
      // The emergency notice module is released after a city change, so a notice for the previous
      // city is not kept.
      getInquireFragment().getBusinessManager().releaseModule(EmergencyNoticeModule.class.getSimpleName());
    }
  }

  private void handleCalendarSelected() {
    // Same broadcast pattern as the arrive-time change: each attached HotelInquireBaseFragment
    // gets onCalendarSelected.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment item : fragments) {
      if (item instanceof HotelInquireBaseFragment) {
        ((HotelInquireBaseFragment) item).onCalendarSelected();
      }
    }
  }
private boolean isPageLeft = false;
private boolean hasTracked = false;
private boolean isFirstLoad = true;

private ImageView iconView;
private TextView footerText;


private boolean showNewClientCouponDialog() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 70) != null) {
        return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 70).accessFunc(70, new Object[]{}, this);
    }
    // No coupon pop-up while the page is finishing, has no coupon model, or hasBackStackEntries()
    // reports an entry. This keeps it from stacking on another overlay.
    if (cacheBean == null || cacheBean.hotelCouponModel == null || isFinishing() || hasBackStackEntries()) {
        return false;
    }
    // The completion message below is obtained from messageHandler, so without a handler there is
    // nothing to hand the fragment.
    if (messageHandler == null) {
        return false;
    }
    HotelCouponModel model = cacheBean.hotelCouponModel;
    if (!HotelNewClientCouponHelper.INSTANCE.isShowNewClientCouponDialog(model)) {
        return false;
    }

    ArrayList<HotelCouponEntity> couponList = model.hotelCouponList;
    CouponConfigModel configModel = model.couponConfig;
    // obtainMessage sets messageHandler as the target with what 1000. The fragment receives it
    // through setAllPickMessage, so 1000 has to stay handled by that handler.
    Message message = messageHandler.obtainMessage(1000);
    HotelNewClientCouponFragment newClientCouponFragment = HotelNewClientCouponFragment.instance("form_inquire");
    newClientCouponFragment.setCouponData(couponList);
    newClientCouponFragment.setRewardReceival(model.rewardReceival);
    newClientCouponFragment.setRefreshPageHandler(new HotelNewClientCouponFragment.CouponFragmentListener() {
        @Override
        public void onCouponSuccess(String toastMsg) {
            if (ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 2) != null) {
                ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 2).accessFunc(2, new Object[]{toastMsg}, this);
                return;
            }
            Toast toast = Toast.makeText(HotelInquireActivity.this, toastMsg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            HotelInquireMainCacheBean tempCacheBean = cacheBean;
        }

        @Override
        public void onPickupCoupon(HotelCouponEntity coupon) {
            if (ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 3) != null) {
                ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 3).accessFunc(3, new Object[]{coupon}, this);
                return;
            }
            logCouponPopupClick(coupon);
        }

        @Override
        public void onFragmentClose() {
            if (ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 1) != null) {
                ASMUtils.getInterface("23a5128e9a0b463867c914e4ad10e9d3", 1).accessFunc(1, new Object[]{}, this);

            }
        }
    });
    newClientCouponFragment.setCouponInfoHolder(new HotelNewClientCouponFragment.CouponInfoHolder() {
        @Override
        public void setCouponCategory(int couponCategory) {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 1) != null) {
                ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 1).accessFunc(1, new Object[]{couponCategory}, this);
                return;
            }
            // Category and strategy id live on cacheBean rather than in the fragment, so they
            // outlive the pop-up. The getters read cacheBean when called, not when the holder was
            // built.
            cacheBean.couponCategory = couponCategory;
        }

        @Override
        public int getCouponCategory() {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 2) != null) {
                return (int) ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 2).accessFunc(2, new Object[]{}, this);
            }
            return cacheBean.couponCategory;
        }

        @Override
        public void setCouponStrategyId(int couponStrategyId) {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 3) != null) {
                ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 3).accessFunc(3, new Object[]{couponStrategyId}, this);
                return;
            }
            cacheBean.currentStrategyId = couponStrategyId;
        }

        @Override
        public int getCouponStrategyId() {
            if (ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 4) != null) {
                return (int) ASMUtils.getInterface("a95e141933fdc4478167ea33e520697f", 4).accessFunc(4, new Object[]{}, this);
            }
            return cacheBean.currentStrategyId;
        }
    });
    newClientCouponFragment.setAllPickMessage(message);
    newClientCouponFragment.setConfigModel(configModel);

    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager == null) {
        return false;
    }
    String fragmentName = HotelNewClientCouponFragment.class.getSimpleName();
    //不要重复添加
    if (fragmentManager.findFragmentByTag(fragmentName) != null) {
        return true;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The back stack name equals the tag, which lets onKeyDown find the top fragment with
    // findFragmentByTag.
    transaction.add(android.R.id.content, newClientCouponFragment, fragmentName);
    transaction.addToBackStack(fragmentName);
    // Allows committing after the state was saved; such a transaction can be lost if the activity
    // is later restored from that state.
    transaction.commitAllowingStateLoss();
    // Logged only after an actual add, so duplicate calls do not inflate the show count.
    logCouponPopupShow(couponList);
    return true;
}

private void logCouponPopupClick(HotelCouponEntity coupon) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 71) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 71).accessFunc(71, new Object[]{coupon}, this);
        return;
    }
    HashMap<String, Object> logMap = new HashMap<>(1);
    // The click event carries one strategy id as an object through UBTLogUtil. The show event
    // carries a joined string through HotelActionLogUtil.
    logMap.put("value", coupon.couponStrategyId);
    UBTLogUtil.logDevTrace("htl_pub_coupon_popup_click", logMap);
}

private void logCouponPopupShow(List<HotelCouponEntity> list) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 72) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 72).accessFunc(72, new Object[]{list}, this);
        return;
    }

    // comma-separated strategy ids of the shown coupons
    StringBuilder couponStrategyIdsBuilder = new StringBuilder();
    for (HotelCouponEntity coupon : list) {
        couponStrategyIdsBuilder.append(coupon.couponStrategyId).append(",");
    }

    // Drops the trailing comma, e.g. ids 12 and 34 give "12,34". An empty list skips this and logs
    // "".
    if (couponStrategyIdsBuilder.length() > 0) {
        couponStrategyIdsBuilder.deleteCharAt(couponStrategyIdsBuilder.length() - 1);
    }

    HashMap<String, String> logMap = new HashMap<>(1);
    logMap.put("value", couponStrategyIdsBuilder.toString());
    HotelActionLogUtil.logTrace("htl_pub_coupon_popup_show", logMap);
}


private void showCommentForCouponDialog(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 73) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 73).accessFunc(73, new Object[]{}, this);
        return;
    }
    // Shows only while this activity is the application's current activity, so a page in the
    // background never adds the overlay.
    if (CtripBaseApplication.getInstance().getCurrentActivity() != this) {
        return;
    }
    HotelInquireMainCacheBean tempCacheBean = cacheBean;
    if (tempCacheBean == null) {
        return;
    }
    BountyShareInfo data = tempCacheBean.commentForCouponModel;
    if (data == null) {
        return;
    }
    HotelInquireCommentForCouponFragment hotelInquireCommentForCouponFragment = HotelInquireCommentForCouponFragment.Companion.newInstance(data);
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager == null) {
        return;
    }
    String tag = HotelInquireCommentForCouponFragment.class.getSimpleName();
    //不要重复添加
    if (fragmentManager.findFragmentByTag(tag) != null) {
        return;
    }
    //已经有Fragment添加到回退栈中时，不要再添加
    if (fragmentManager.getBackStackEntryCount() > 0){
        return;
    }
    hotelInquireCommentForCouponFragment.setFragmentDismissListener(new HotelInquireCommentForCouponFragment.DismissListener() {
        @Override
        public void onDismiss() {
            if (ASMUtils.getInterface("1073e9ae3693d675ab2a8b22bf27bec5", 1) != null) {
                ASMUtils.getInterface("1073e9ae3693d675ab2a8b22bf27bec5", 1).accessFunc(1, new Object[]{}, this);
            }
        }
    });
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(android.R.id.content, hotelInquireCommentForCouponFragment, tag);
    transaction.addToBackStack(tag);
    transaction.commitAllowingStateLoss();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 74) != null) {
        return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 74).accessFunc(74, new Object[]{keyCode, event}, this);
    }
    // The top back stack entry's name is used as a tag, which holds because every overlay here is
    // added with the same string for both. A backable fragment is told first, and the event still
    // goes to super afterwards, so the default back handling runs as well.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        setH5Callback();
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            String fragName = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
            Fragment fragment = fragmentManager.findFragmentByTag(fragName);
            if (fragment instanceof HotelFragmentBackable) {
                ((HotelFragmentBackable) fragment).onBackPressed();
            }
        }

        // Logged on every back key press, whether or not a fragment was on the back stack.
        UBTLogUtil.logDevTrace("c_hotel_inquireallback", null);
    }
    return super.onKeyDown(keyCode, event);
}

@Override
public void onTimeZoneArrvied() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 75) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 75).accessFunc(75, new Object[]{}, this);
        return;
    }
    // cacheBean must be non-null here. Both time zone callbacks trace the same
    // "hotel_inquire_init" event; only the arrival is forwarded to the core fragment, which may be
    // null.
    SharedUtils.traceHotelTimeZone(cacheBean.cityModel, "hotel_inquire_init", cacheBean.checkInDate, cacheBean.checkOutDate);
    HotelInquireCoreFragment fragment = getCoreFragment();
    if (fragment != null) {
        fragment.onTimeZoneArrvied();
    }
}

@Override
public void onTimeZoneCancel() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 76) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 76).accessFunc(76, new Object[]{}, this);
        return;
    }
    SharedUtils.traceHotelTimeZone(cacheBean.cityModel, "hotel_inquire_init", cacheBean.checkInDate, cacheBean.checkOutDate);
}


public ModuleManager getBusinessHolder() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 77) != null) {
        return (ModuleManager) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 77).accessFunc(77, new Object[]{}, this);
    }
    return businessHolder;
}

public ModuleContext getBusinessPresenter() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 78) != null) {
        return (ModuleContext) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 78).accessFunc(78, new Object[]{}, this);
    }
    return businessPresenter;
}


private void sendClearBrowseRecord() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 79) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 79).accessFunc(79, new Object[]{}, this);
        return;
    }
    // Only clearType 1 sends a clear request, and it passes an empty id list.
    if (cacheBean.clearType == 1) {
        HotelClearPushMessageHelper hotelClearPushMessageHelper = new HotelClearPushMessageHelper(cacheBean.clearType, new ArrayList<String>());
        hotelClearPushMessageHelper.sendClearBrowseRecordService();
    }
}

private void registerMainPage() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 80) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 80).accessFunc(80, new Object[]{}, this);
        return;
    }
    ActivityStack.setActivityID(this, "CTHotelMainPage");
    // Removes any callback already held under the page name before registering, so repeated
    // registration does not leave an earlier one attached.
    CtripPageManager.instance().removePageCallback("CTHotelMainPage");
    CtripPageManager.instance().addNativePage("CTHotelMainPage");
}

private void unregisterMainPage() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 81) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 81).accessFunc(81, new Object[]{}, this);
        return;
    }
    ActivityStack.removeActivity(this);
    CtripPageManager.instance().removePageCallback("CTHotelMainPage");
}

public void showNewCustomerTip(boolean coupon, int cookieRank) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 82) != null) {
        // The boolean is passed to the handler as a Byte, 1 for true and 0 for false.
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 82).accessFunc(82, new Object[]{new Byte(coupon ? (byte) 1 : (byte) 0), cookieRank}, this);
        return;
    }
    
    if (CtripBaseApplication.getInstance().getCurrentActivity() != this) {
        return;
    }
    boolean isNewCustomer = false;
    // Only domestic cities with the inland new-customer cookie get the tip; any other country, or
    // a null city, returns here.
    if (cacheBean.cityModel != null && cacheBean.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
        isNewCustomer = HotelCookieBusiness.isInlandNewCustomerCookie();
    }
    if (!isNewCustomer) {
        return;
    }
    // cookieRank is the id used to look up the special offer remark. A null or empty parsed list
    // shows nothing.
    List<NewCustomerHotelTipFragment.HotelTipEntry> list = NewCustomerHotelTipFragment.HotelTipEntry.parseList(HotelCacheableDB.instance().getRemarkSpecialOfferByID(cookieRank));
    if (list == null || list.isEmpty()) {
        return;
    }
    NewCustomerHotelTipFragment newCustomerHotelTipFragment = NewCustomerHotelTipFragment.newInstance(list, coupon);
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager == null) {
        return;
    }
    String tag = NewCustomerHotelTipFragment.class.getSimpleName();
    //不要重复添加
    if (fragmentManager.findFragmentByTag(tag) != null) {
        return;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(android.R.id.content, newCustomerHotelTipFragment, tag);
    transaction.addToBackStack(tag);
    transaction.commitAllowingStateLoss();
}


@Override
public String getSubChannel() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 84) != null) {
        return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 84).accessFunc(84, new Object[]{}, this);
    }
    // Returns cacheBean's sourceTag even when that is null; super is consulted only when cacheBean
    // itself is null.
    if (cacheBean != null) {
        return cacheBean.sourceTag;
    }
    return super.getSubChannel();
}


public void updateCityStrategy(int cityId, CityStrategyInfo model) {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 85) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 85).accessFunc(85, new Object[]{cityId, model}, this);
        return;
    }

    // The city id is keyed as its decimal string, e.g. 2 becomes "2".
    CityStrategyCache.getInstance().cacheStrategyInfo(cityId + "", model);
}

public void resetCityStrategy() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 86) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 86).accessFunc(86, new Object[]{}, this);
        return;
    }

    // Clears the strategies of every city, not one.
    CityStrategyCache.getInstance().clearCache();
}

private void removeBusinessModule() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 87) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 87).accessFunc(87, new Object[]{}, this);
        return;
    }

    // Modules are addressed by simple class name. The placeholder starts only once inquireFragment
    // has a business manager.
    if (inquireFragment != null && inquireFragment.getBusinessManager() != null) {
        businessHolder.startModule(PlaceholderModule.class.getSimpleName());
    }
}

public boolean isAtNewFlowItem() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 88) != null) {
        return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 88).accessFunc(88, new Object[]{}, this);
    }
    // Assumes recyclerView uses a VirtualLayoutManager and a DelegateAdapter; any other type fails
    // the cast. The result is true when the last visible item belongs to FallsAdapter on the old
    // layout, or to FlowAdapter when the new flow plugin is hit.
    VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
    int position = virtualLayoutManager.findLastVisibleItemPosition();
    DelegateAdapter delegateAdapter = (DelegateAdapter) recyclerView.getAdapter();
    Pair adapterPair = delegateAdapter.findAdapterByPosition(position);
    if (!HotelUtils.isHitNewFlowPlugin()){
        if (adapterPair == null || !(adapterPair.second instanceof FallsAdapter)) {
            return false;
        }
    }else {
        if (adapterPair == null || !(adapterPair.second instanceof FlowAdapter)) {
            return false;
        }
    }

    return true;
}

public void applyTitleBarHeight() {
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 90) != null) {
        ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 90).accessFunc(90, new Object[]{}, this);
        return;
    }
    // The old layout scrolls the guest module to one pixel below the title bar height. The new
    // flow scrolls the filter module to exactly that height. Any exception is dropped, and the
    // scroll position is then left as it was.
    if (!HotelUtils.isHitNewFlowPlugin()) {
        String moduleName = GuestModule.class.getSimpleName();
        try {
            scrollToModule(moduleName, getTitleFragment().getTitleBarHeight() + 1);
        } catch (Exception e) {
            // ignored
        }
    }else {
        String moduleName = FilterModule.class.getSimpleName();
        try {
            scrollToModule(moduleName, getTitleFragment().getTitleBarHeight());
        } catch (Exception e) {
            // ignored
        }
    }
}

public HotelInquireADFragment getAdvertisement(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 91) != null) {
        return (HotelInquireADFragment) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 91).accessFunc(91, new Object[]{}, this);

    }
    // Returns null when no module is registered under that name or it is of another type.
    InquireBaseModule inquireBaseModule = businessHolder.findModule(InquireAdvertisementModule.class.getSimpleName());
    HotelInquireADFragment adImageConfig = null;
    if (inquireBaseModule instanceof InquireAdvertisementModule){
        adImageConfig = ((InquireAdvertisementModule) inquireBaseModule).getAdvertisement();
    }
    return adImageConfig;
}

public HotelInquireCoreFragment getCoreFragment(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 92) != null) {
        return (HotelInquireCoreFragment) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 92).accessFunc(92, new Object[]{}, this);

    }
    // Null when there is no core module, so callers such as onTimeZoneArrvied must check.
    InquireCoreModule inquireCoreModule = getInquireFilterModule();
    if (inquireCoreModule != null){
        return inquireCoreModule.getCoreFragment();
    }
    return null;
}

public HotelInquireFragment getInquireFragment(){
    if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 93) != null) {
        return (HotelInquireFragment) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 93).accessFunc(93, new Object[]{}, this);

    }
    if (inquireFragment != null){
       return inquireFragment;
    }
    return null;
}
    private ViewGroup contentContainer;
    private ImageView bottomImage;
    private ImageView extraImage;

    private ImageView anchorTopImage;

    private ModuleManager businessManager;
    private boolean viewReady;
    private boolean dataReady = false;
    long lastTimestamp = 0L;

    private static final long AUTO_HIDE_DELAY = 3 * 1000; // 自动消失延迟（毫秒）

    public HotelInquireTitleFragment getTitleFragment() {
        // When a replacement is registered for this method it runs instead, and the body below is
        // skipped. The same pattern opens every method here.
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",94) != null) {
            return (HotelInquireTitleFragment) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",94).accessFunc(94, new Object[0], this);
        }
        return titleFragment != null ? titleFragment : null;
    }

    public InquireCoreModule getInquireFilterModule() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",95) != null) {
            return (InquireCoreModule) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",95).accessFunc(95, new Object[0], this);
        }
        // Modules are looked up by simple class name. This returns null when none is registered or
        // it has another type. businessHolder must already be set.
        InquireBaseModule module = this.businessHolder.findModule(InquireCoreModule.class.getSimpleName());
        if(module != null && module instanceof InquireCoreModule) {
            return (InquireCoreModule) module;
        }
        return null;
    }

    public TabGroupModule getInquirePriceModule() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",96) != null) {
            return (TabGroupModule) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",96).accessFunc(96, new Object[0], this);
        }
        InquireBaseModule module = this.businessHolder.findModule(TabGroupModule.class.getSimpleName());
        if(module != null && module instanceof TabGroupModule) {
            return (TabGroupModule) module;
        }
        return null;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",97) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",97).accessFunc(97, new Object[0], this);
            return;
        }
        // This runs 30 ms later on messageHandler, not inline, so it acts after the current
        // message has finished.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("bb88a45e26295da86618c917f4d7c15b",1) != null) {
                    ASMUtils.getInterface("bb88a45e26295da86618c917f4d7c15b",1).accessFunc(1, new Object[0], this);
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }, 30);
    }

    /**
     * 注册事件监听
     */
    private void registerNpsEvent() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",98) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",98).accessFunc(98, new Object[0], this);
            return;
        }
        CtripEventCenter.getInstance().register("HOTEL_NPS_SUBMITTED_SUCCESS", "HOTEL_NPS_SUBMITTED_SUCCESS", new CtripEventCenter.OnInvokeResponseCallback() {

            @Override
            public void invokeResponseCallback(String tag, JSONObject json) {
                if (ASMUtils.getInterface("e12c9cfd39e51f14724bdd7d56f1f98c",1) != null) {
                    ASMUtils.getInterface("e12c9cfd39e51f14724bdd7d56f1f98c",1).accessFunc(1, new Object[]{tag, json}, this);
                    return;
                }
                // The submit time is stored as a millisecond string under this key.
                long today = Calendar.getInstance().getTimeInMillis();
                HotelSharedPreferenceUtils.getInstance().saveStringValue("hotel_inquire_nps_click_time", String.valueOf(today));
                // The presenter is updated only on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (ASMUtils.getInterface("9b9ac48ffaef02c81f20e032c267bab0",1) != null) {
                            ASMUtils.getInterface("9b9ac48ffaef02c81f20e032c267bab0",1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        if (businessHolder != null) {
                            PlaceholderModule placeholderModule = (PlaceholderModule) businessHolder.findModule(PlaceholderModule.class.getSimpleName());
                            if (placeholderModule != null && placeholderModule.getPresenter() instanceof BaseModule) {
                                NpsPresenter npsPresenter = (NpsPresenter) placeholderModule.getPresenter();
                                if (npsPresenter != null) {
                                    npsPresenter.setDismissed(true);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    public void onPageShown() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",99) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",99).accessFunc(99, new Object[0], this);
            return;
        }
        cityChanging = true;
        if (isForeground && !isDestroyed) {
            if (hasInitialized) return;
            // The comment-for-coupon dialog takes priority. When it is shown, the recommendation
            // is not tried on this call.
            if (shouldShowCommentCoupon(cacheBean)) {
                showCommentForCouponDialog();
                return;
            }
            // 直接展示推荐逻辑
            showRecommendIfReady();
        }
    }

    /**
     * Runs once the label response is in (isForeground is set by then). Like onPageShown, it shows
     * the comment coupon or the recommendation, but only when the page has been shown already;
     * otherwise onPageShown does it when the page comes.
     */
    private void handleServiceSuccess() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 136) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 136).accessFunc(136, new Object[0], this);
            return;
        }
        if (!cityChanging || isDestroyed || hasInitialized) return;
        if (shouldShowCommentCoupon(cacheBean)) {
            showCommentForCouponDialog();
            return;
        }
        showRecommendIfReady();
    }

    /**
     * 执行推荐展示逻辑
     */
    public void showRecommendIfReady() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",100) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",100).accessFunc(100, new Object[0], this);
            return;
        }
        // All four conditions must hold, and cacheBean must be non-null. An empty or null
        // fallsInformationContentList means nothing is shown.
        if (!hasInitialized && cityChanging && !festivalTipShown && !CollectionUtils.isListEmpty(cacheBean.fallsInformationContentList)) {
            // Flex devices never get the elevator.
            if (HotelUtils.isFlexDeviceEnable()) {
                return;
            }

            showBigElevator();
            UBTLogUtil.logDevTrace("c_show_inquire_recommend_elevator", null);
        }
    }

    /* 大电梯显示和隐藏
     ******************************************************************************************************************/
    /**
     * 显示大电梯
     */
    public void showBigElevator() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",101) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",101).accessFunc(101, new Object[0], this);
            return;
        }
        // View work runs on the UI thread, so this may be called from any thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("d41c5519a9b6ad776526246b79d75af6",1) != null) {
                    ASMUtils.getInterface("d41c5519a9b6ad776526246b79d75af6",1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The tag holds the cityID of the last shown elevator, set in initBigElevatorView.
                // This same-city check runs before isBigElevatorShownToday, so a repeat for the
                // same city returns without writing the daily timestamp.
                if (contentView != null && contentView.getTag() != null) {
                    int cityID = (int) contentView.getTag();
                    if (cacheBean.cityModel.cityID == cityID) {
                        // 大电梯已经展示过
                        return;
                    }
                }

                if (isBigElevatorShownToday()) {
                    return;
                }
                // The view is filled (image, name, text, city tag) before it is made visible, so
                // the old city's content never flashes.
                initBigElevatorView();
                initAnchorTop();

                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                    Map<String, Object> ext = new HashMap<String, Object>();
                    HotelActionLogUtil.logTrace("133391", ext);
                }
                startAutoHideTimer();
            }
        });
    }

    /**
     * 判断今日是否展示过大电梯
     */
    private boolean isBigElevatorShownToday() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",102) != null) {
            return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",102).accessFunc(102, new Object[0], this);
        }
        // This is a rolling 24-hour window, not a calendar day. If the elevator was last shown at
        // 10:00, a call at 09:59 the next day still returns true. Calling this also uses up the
        // slot: when it returns false it saves the current time, so a second call straight after
        // returns true. With no saved value, lastTime is 0 and the check always passes.
        long today = System.currentTimeMillis();
        String timeStr = HotelSharedPreferenceUtils.getInstance().getStringValue("hotel_inquire_big_elevator_time");
        long lastTime = !TextUtils.isEmpty(timeStr) ? StringUtil.toLong(timeStr) : 0;

        if (today - lastTime > 24 * 60 * 60 * 1000L) {
            HotelSharedPreferenceUtils.getInstance().saveStringValue("hotel_inquire_big_elevator_time", String.valueOf(today));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts the auto-hide timer
     */
    private void startAutoHideTimer() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",103) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",103).accessFunc(103, new Object[0], this);
            return;
        }
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(AUTO_HIDE_DELAY, 1000) {
                @Override
                public void onTick(long l) {
                    if (ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",1) != null) {
                        ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",1).accessFunc(1, new Object[]{l}, this);
                        return;
                    }
                }

                @Override
                public void onFinish() {
                    if (ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",2) != null) {
                        ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    // Auto-hide fades out, asks for a refresh and leaves the title in the
                    // not-at-top state.
                    hideBigElevator(true, true, false);
                }
            };
        }
        // start() on an existing CountDownTimer restarts the full 3 s, so showing again resets the
        // countdown. onTick does nothing; only onFinish matters.
        countDownTimer.start();
    }

    /**
     * Cancels the auto-hide timer
     */
    private void cancelAutoHideTimer() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",104) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",104).accessFunc(104, new Object[0], this);
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // The timer is dropped after cancel, so the next startAutoHideTimer builds a fresh
            // one.
            countDownTimer = null;
        }
    }

    /**
     * 大电梯展示具体逻辑
     */
    private void initBigElevatorView() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",105) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",105).accessFunc(105, new Object[0], this);
            return;
        }
        // A ViewStub can only be inflated once. After that it leaves the hierarchy and
        // findViewById returns null, so the inflated view is kept and reused.
        if (contentView == null) {
            ViewStub stub = findViewById(R.id.hotel_inquire_big_elevator_view);
            contentView = stub.inflate();
        }
        ImageView imageView = contentView.findViewById(R.id.hotel_image_view);
        TextView tvVipName = contentView.findViewById(R.id.toast_msg_name);
        TextView msgEx = contentView.findViewById(R.id.toast_msg_ex);

        String defaultImage = "https://static.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_1.png";
        // An empty config value falls back to the built-in image.
        String imageUrl = HotelUtils.getHotelInquireElevatorConfigInfo("elevatorimages");
        if (StringUtil.emptyOrNull(imageUrl)) {
            imageUrl = defaultImage;
        }
        // The corners are rounded at 4 dp with a fully transparent border, and the image is cached
        // in memory and on disk.
        RoundParams roundParams = new RoundParams(DeviceUtil.getPixelFromDip(4), 0, Color.parseColor("#00000000"));
        DisplayImageOptions options = new DisplayImageOptions.Builder().setRoundParams(roundParams).cacheInMemory(true).cacheOnDisk(true).build();
        CtripImageLoader.getInstance().displayImage(imageUrl, imageView, options);

        // VIP 昵称显示
        String name = StringUtil.emptyOrNull(User.getUserModel().nickName) ? User.getUserModel().userName : User.getUserModel().nickName;
        tvVipName.setVisibility(View.GONE);
        if (!StringUtil.emptyOrNull(name)) {
            // The spaces pad the name inside its label.
            tvVipName.setText(" " + name + " ");
            tvVipName.setVisibility(View.VISIBLE);
        }
        String defaultDescription = "你从没住过的酒店";
        String elevatordesc = HotelUtils.getHotelInquireElevatorConfigInfo("elevatordesc");

        // 主描述文案展示
        String finalDesc = !StringUtil.emptyOrNull(cacheBean.cityModel.cityName) ? String.format("在【%s】%s", cacheBean.cityModel.cityName, StringUtil.emptyOrNull(elevatordesc) ? defaultDescription : elevatordesc) : String.format("%s", StringUtil.emptyOrNull(elevatordesc) ? defaultDescription : elevatordesc);
        msgEx.setText(finalDesc);

        // The tag must stay an int value, because showBigElevator casts it straight back with
        // (int).
        contentView.setTag(cacheBean.cityModel.cityID);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("db56209683e34d95766bd946d51710f5",1) != null) {
                    ASMUtils.getInterface("db56209683e34d95766bd946d51710f5",1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // A tap closes the elevator at once, with no fade. It requests a refresh and marks
                // the title as at top.
                applyTitleBarHeight();
                dismissBigElevator(true,true);
                UBTLogUtil.logDevTrace("c_jumpto_destination_recommend", null);

            }
        });
    }
    
    private void initAnchorTop(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",106) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",106).accessFunc(106, new Object[0], this);
            return;
        }
        anchorTopImage = findViewById(R.id.hotel_inquire_anchor_top_iv);
        if (anchorTopImage != null) {
            // The top anchor uses the shared elevatorClickListener. It stays unbound when the view
            // is missing from the layout.
            anchorTopImage.setOnClickListener(elevatorClickListener);
        }
    }
    
    public void setTitleCollapsed(boolean isAtTop) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",107) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",107).accessFunc(107, new Object[]{new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        animateTitleCollapse(isAtTop);
    }
    
    private void animateTitleCollapse(boolean isAtTop){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",108) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",108).accessFunc(108, new Object[]{new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The field is updated before the view null check. A call made before the containers exist
        // still records the state, and later calls with the same value are skipped.
        if (this.isAtTop == isAtTop) return; // 已经是当前状态不重复动画
        this.isAtTop = isAtTop;

        if (null == contentContainer || null == elevatorEntranceContainer) return;

        // The running animation is cancelled so two update listeners never write the same
        // translations at once.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        contentContainer.setVisibility(View.GONE);
        elevatorEntranceContainer.setVisibility(View.VISIBLE);

        // The 36 dp offset is shared by both images. At 3x density that is 108 px, so at value 0.5
        // each image sits 54 px away from its rest position.
        final int offset = DeviceUtil.getPixelFromDip(36); // The amount to move up/down
        if (isAtTop) {
            // Collapsing moves the book image from +offset down to 0 and the bottom image from 0
            // up to -offset. A book image already at 0 means it is collapsed already.
            if (elevatorBookImage.getTranslationY() == 0) return;
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ASMUtils.getInterface("f0924ceecafaebb4c2979a252ec9e0c8",1) != null) {
                        ASMUtils.getInterface("f0924ceecafaebb4c2979a252ec9e0c8",1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }
                    float value = (Float) animation.getAnimatedValue();
                    elevatorBookImage.setTranslationY(offset * (1 - value));
                    bottomImage.setTranslationY(-offset * value);
                }
            });
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        } else {
            // Expanding is the reverse: the book image goes 0 → +offset and the bottom image
            // -offset → 0. A bottom image already at 0 means it is expanded already.
            if (bottomImage.getTranslationY() == 0) return;
            // If isAtTop is false, animate downwards (translate back to original position)
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ASMUtils.getInterface("bf90124335080f6e495888789ca37d37",1) != null) {
                        ASMUtils.getInterface("bf90124335080f6e495888789ca37d37",1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }
                    float value = (Float) animation.getAnimatedValue();
                    elevatorBookImage.setTranslationY(offset * value);
                    bottomImage.setTranslationY(-offset * (1 - value));
                }
            });
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * 隐藏大电梯（无动画）
     *
     * @param reqRecommend 隐藏后是否触发请求推荐
     * @param isAtTop 更新后的 isAtTop 状态
     */
    public void dismissBigElevator(boolean reqRecommend, boolean isAtTop) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",109) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",109).accessFunc(109, new Object[]{new Byte(reqRecommend ? (byte) 1 : (byte) 0), new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        hideBigElevator(false, reqRecommend, isAtTop);
    }

    /**
     * 隐藏大电梯
     *
     * @param animation 是否有动画
     * @param reqRecommend 隐藏后是否触发请求推荐
     * @param isAtTop 更新后的 isAtTop 状态
     */
    public void hideBigElevator(boolean animation, boolean reqRecommend, boolean isAtTop) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",110) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",110).accessFunc(110, new Object[]{new Byte(animation ? (byte) 1 : (byte) 0), new Byte(reqRecommend ? (byte) 1 : (byte) 0), new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Nothing is hidden before the elevator view is first inflated. The auto-hide timer is
        // left as it is in that case.
        if (contentView == null) return;

        // The fade animator and its listener are built on the first animated hide and reused after
        // that. The listener reads reqRecommend from that first call.
        if (animation && alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1.0f, 0.0f);
            alphaAnimator.setDuration(500); // 动画时长

            // 设置动画监听器
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",1) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",1).accessFunc(1, new Object[]{animation1}, this);
                        return;
                    }
                    animation1.setInterpolator(new AccelerateInterpolator());
                }

                @Override
                public void onAnimationEnd(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",2) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",2).accessFunc(2, new Object[]{animation1}, this);
                        return;
                    }
                    // The alpha is reset to 1 here because showBigElevator only makes the view
                    // VISIBLE. It never restores alpha, so without this reset the next show would
                    // be fully transparent.
                    contentView.setVisibility(View.INVISIBLE);
                    // Reset alpha and position for future use
                    contentView.setTranslationX(0);
                    contentView.setAlpha(1f);

                    if (reqRecommend) {
                        checkClockAndRefresh();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",3) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",3).accessFunc(3, new Object[]{animation1}, this);
                        return;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",4) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",4).accessFunc(4, new Object[]{animation1}, this);
                        return;
                    }
                }
            });
        }

        // This sets the field directly, with no collapse animation. A later setTitleCollapsed with
        // the same value is then a no-op.
        this.isAtTop = isAtTop;
        if (contentView.getVisibility() == View.VISIBLE) {
            // Start the fade out animation
            if (alphaAnimator != null && alphaAnimator.isRunning()) {
                // end() jumps the fade to its final value and fires onAnimationEnd, which hides
                // the view and may refresh. The caller gets the same result as a finished fade,
                // not a second start.
                alphaAnimator.end();
            }else{
                // A non-animated hide hides at once and refreshes right away if asked.
                if (animation) {
                    alphaAnimator.start();
                }else {
                    contentView.setVisibility(View.INVISIBLE);
                    if (reqRecommend) {
                        checkClockAndRefresh();
                    }
                }
            }
        }else if(reqRecommend){
            checkClockAndRefresh();
        }
        // Cancel any existing auto-hide timer
        cancelAutoHideTimer();
    }
    private HotelInquireFragment hotelInquireFragment;

    public void checkClockAndRefresh() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 111) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 111).accessFunc(111, new Object[0], this);
            return;
        }
        // While isClock is set the title keeps its current state; otherwise it collapses or
        // expands to match isAtTop.
        if(cacheBean.isClock){
            return;
        }
        setTitleCollapsed(isAtTop);

    }
    public void hideMaskImage() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 112) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 112).accessFunc(112, new Object[0], this);
            return;
        }
        if (anchorTopImage != null) {
            anchorTopImage.setVisibility(View.GONE);
        }
    }
    public void showListContainer(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 113) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 113).accessFunc(113, new Object[0], this);
            return;
        }
        if(contentContainer!=null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        if(elevatorEntranceContainer!=null) {
            elevatorEntranceContainer.setVisibility(View.GONE);
        }
    }
    
    private boolean shouldShowCommentCoupon(HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 114) != null) {
            return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 114).accessFunc(114, new Object[]{cacheBean}, this);
        }
        // With no bean or no coupon model there is nothing to show.
        if (cacheBean == null || cacheBean.commentForCouponModel == null) {
            return false;
        }
        // The shown flag is stored per user, under the MD5 hex of "CommentForCoupon" plus the user
        // id. The coupon shows only while that flag is unset and typeID is 1.
        String couponKey = "CommentForCoupon" + CtripLoginManager.getUserID();
        couponKey = MD5.hex(couponKey);
        boolean couponShowed = HotelSharedPreferenceUtils.getInstance().getBooleanValue(couponKey);
        return !couponShowed && (cacheBean.commentForCouponModel.typeID == 1);
    }

    private void sendHandlerMessage(int identifier) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 115) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 115).accessFunc(115, new Object[]{identifier}, this);
            return;
        }
        // With no handler the message is dropped, not queued.
        if (messageHandler == null) {
            return;
        }
        messageHandler.obtainMessage(identifier).sendToTarget();
    }
    /**
     * Scrolls the list so the named module starts at the given offset and returns that module's
     * key. Returns "" when there is no module holder, the key is empty, no module has that key, or
     * the module's adapter is not in the delegate adapter.
     */
    public String scrollToModule(String moduleKey,final int offset) throws Exception {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 116) != null) {
            return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 116).accessFunc(116, new Object[]{moduleKey, offset}, this);
        }
        if(businessHolder==null){
            return "";
        }
        if(StringUtil.emptyOrNull(moduleKey)){
            return "";
        }

        ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule module = businessHolder.findModule(moduleKey);

        if (module == null) {
            return "";
        }else {

            ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleLifecycle moduleLifecycle = module.getPresenter();
              final  VirtualLayoutManager layoutManager=(VirtualLayoutManager) recyclerView.getLayoutManager();
               DelegateAdapter.Adapter subDelegateAdapter = moduleLifecycle.getSubDelegateAdapter();

                DelegateAdapter delegateAdapter = businessPresenter.delegateAdapter;
                int itemCount = delegateAdapter.getItemCount();
                // Positions are scanned from 0, so the first hit is the module's first row. For
                // example, if the module's adapter covers positions 5 to 8, the match is at i=5
                // and the start position is 5.
                for (int i = 0; i < itemCount; i++) {
                    Pair<DelegateAdapter.AdapterDataObserver, DelegateAdapter.Adapter> pair = delegateAdapter.findAdapterByPosition(i);
                    if(pair!=null) {
                        DelegateAdapter.Adapter second = pair.second;

                        if (second == subDelegateAdapter) {
                            String moduleKey1 = module.getModuleKey();
                            int position = pair.first.getStartPosition();
                            final  int  finalPosition=position;
                            // The scroll is posted to the UI thread, so the key is returned before
                            // the scroll takes place.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("4d92f80de78815241b46e24888516b7d", 1) != null) {
                                        ASMUtils.getInterface("4d92f80de78815241b46e24888516b7d", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    layoutManager.scrollToPositionWithOffset(finalPosition,offset);
                                }
                            });

                            return moduleKey1;
                        }
                    }

            }
        }
        return "";
    }

    private void initTabGroupModule(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 117) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 117).accessFunc(117, new Object[0], this);
            return;
        }
        if(cacheBean==null) return;
        // The tab group is told whether the bean has changed, inverted.
        tabManager.initTabGroupModule(this, cacheBean, !hasChanged);
    }

    private void refreshCityTabs(CityModel model){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 118) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 118).accessFunc(118, new Object[]{model}, this);
            return;
        }
        if(cacheBean==null) return;
        if(model==null) return;
        // After the tabs are rebuilt, both adapters are notified so the list picks up the new
        // rows.
        tabManager.refreshTabGroupModule(this, model);
        if (businessPresenter != null) {
            businessPresenter.delegateAdapter.notifyDataSetChanged();
            if (businessPresenter.subDelegateAdapter != null)
                businessPresenter.subDelegateAdapter.notifyDataSetChanged();
        }
    }

    private void saveInquireRecord(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 119) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 119).accessFunc(119, new Object[0], this);
            return;
        }
        if(cacheBean==null) return;
        tabManager.saveInquireRecordData(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 120) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 120).accessFunc(120, new Object[]{outState}, this);
            return;
        }
        super.onSaveInstanceState(outState);
        // Only check-in date, check-out date, city and source tag are saved, as one serializable
        // model under "saveInstance".
        if (cacheBean == null) return;
        String chechInDate, chechOutDate;
        try {
            chechInDate = cacheBean.checkInDate;
            chechOutDate = cacheBean.checkOutDate;
            HotelCity hCity = cacheBean.cityModel;
            String sourceFromTag  = cacheBean.sourceTag;
            HotelSaveInstanceModel saveIns = new HotelSaveInstanceModel.HotelSaveInstanceBuilder().
                    buildCheckInDate(chechInDate).
                    buildCheckOutDate(chechOutDate).
                    buildCity(hCity).
                    buildsourceFromTag(sourceFromTag).
                    build();
            // The class loader is set so the model's class can be resolved when the bundle is read
            // back.
            outState.setClassLoader(HotelSaveInstanceModel.class.getClassLoader());
            outState.putSerializable("saveInstance", saveIns);
        } catch (Exception e) {
            Log.e("HotelInquireActivity", "onSaveInstanceState", e);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 121) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 121).accessFunc(121, new Object[]{savedInstanceState}, this);
            return;
        }
        try {
            // Saved data is applied to cacheBean before the framework restores view state.
            if (savedInstanceState != null && savedInstanceState.containsKey("saveInstance")) {
                restoreSavedModel(savedInstanceState);
            }
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
        }

    }

    private void restoreSavedModel(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 122) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 122).accessFunc(122, new Object[]{savedInstanceState}, this);
            return;
        }
        try {
            if (savedInstanceState != null && savedInstanceState.getSerializable("saveInstance") != null) {
                // Same class loader as on save, set before the model is read.
                savedInstanceState.setClassLoader(HotelSaveInstanceModel.class.getClassLoader());
                Serializable savedInstance = savedInstanceState.getSerializable("saveInstance");
                if (savedInstance instanceof HotelSaveInstanceModel) {
                    HotelSaveInstanceModel model = (HotelSaveInstanceModel) savedInstance;
                    // Restore can run before cacheBean exists, so an empty bean is created to
                    // receive the values.
                    if (cacheBean == null) {
                        cacheBean = new HotelInquireMainCacheBean();
                    }
                    cacheBean.checkInDate = model.checkInDate;
                    cacheBean.checkOutDate = model.checkOutDate;
                    cacheBean.cityModel = model.city;
                    cacheBean.sourceTag = model.sourceFromTag;
                    cacheBean.cityModelForCityList = new HotelModelForCityList();
                    cacheBean.cityModelForCityList.cityModel = cacheBean.cityModel;
                    // The city list opens on tab 0 for domestic cities and on tab 1 for cities
                    // whose country is Global.
                    cacheBean.cityModelForCityList.selectTab = 0;
                    if (CityModel.CountryEnum.Global == cacheBean.cityModel.countryEnum) {
                        cacheBean.cityModelForCityList.selectTab = 1;
                    }
                    // Derived again from the restored date and city, since it was not saved.
                    cacheBean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(cacheBean.checkInDate, cacheBean.cityModel.cityID);
                }
            }

        } catch (Exception e) {
        }

    }
    @Override
    public void setCurrentPageData(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 123) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 123).accessFunc(123, new Object[0], this);
            return;
        }
        if(cacheBean!=null){
            // The page cache refers to this same bean, not a copy, so later changes to cacheBean
            // show there too.
            mPageCacheBean=cacheBean;
            mPageCacheBean.setCityId(cacheBean.cityModel.cityID);
        }

    }

    @Override
    public void sendServiceWhenGlobalDateChange() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 124) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 124).accessFunc(124, new Object[0], this);
            return;
        }
        // Check dates are recomputed for the current city after a global date change. The banner
        // module is then released so it is rebuilt for the new dates.
        if (cacheBean != null)
            updateCheckDate(cacheBean.cityModel.cityID, cacheBean.isOverseasHotel());
        if (businessHolder != null) {
            businessHolder.releaseModule(InquireBannerModule.class.getSimpleName());
        }
    }

    @Override
    public void addToken(String s) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 125) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 125).accessFunc(125, new Object[]{s}, this);
            return;
        }
        super.addToken(s);
    }

    @Override
    public void cancelToken(String s) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 126) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 126).accessFunc(126, new Object[]{s}, this);
            return;
        }
        super.cancelToken(s);
    }
    public void refreshFragmentModule(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 127) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 127).accessFunc(127, new Object[0], this);
            return;
        }
        // Does nothing when the core module is not present.
        ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule cfg = getInquireFilterModule();
        if (cfg == null) return;
        cfg.updateLayoutHelperMargin();
    }

    public void notifyAdaptersChanged() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 128) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 128).accessFunc(128, new Object[0], this);
            return;
        }
        // The fragment's adapter is notified only when the fragment and its adapter exist.
        if (inquireFragment != null && inquireFragment.delegateAdapter != null) {
            inquireFragment.delegateAdapter.notifyDataSetChanged();
        }
        if (businessPresenter.subDelegateAdapter != null)
            businessPresenter.subDelegateAdapter.notifyDataSetChanged();
    }

    public void clearCookie() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 129) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 129).accessFunc(129, new Object[0], this);
            return;
        }
        HotelCookieBusiness.clearHourRoomCookie();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 130) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 130).accessFunc(130, new Object[]{newConfig}, this);
            return;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected String getCookiePageID(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 131) != null) {
            return (String) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 131).accessFunc(131, new Object[0], this);
        }
        return  "inquery";
    }

    @Override
    public Map<String, String> getWatchPageExtUserInfo() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 132) != null) {
            return (Map<String, String>) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 132).accessFunc(132, new Object[0], this);
        }
        Map<String, String> extUserInfo = new HashMap<>();
        // Without a city the map is returned empty. "isoversea" is "1" for overseas hotels and "0"
        // otherwise.
        if (cacheBean != null && cacheBean.cityModel != null) {
            extUserInfo.put("cityid", "" + cacheBean.cityModel.cityID);
            extUserInfo.put("isoversea", cacheBean.isOverseasHotel() ? "1" : "0");
        }
        return extUserInfo;
    }
    /**
     * Stores the cleared bean under its slot key so a later getCachedBean can find it. Inn tab
     * wins over overseas; for example, an overseas inn search goes to "#KEY_INN#", not
     * "#KEY_GLOBAL#".
     */
    private void clearAndCacheBean(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 133) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 133).accessFunc(133, new Object[0], this);
            return;
        }
        if (cacheBean == null) return;
        String key = "#KEY_INLNAD#";
        int tabType=TabTypeUtils.getTabType(cacheBean);
        if(TabTypeUtils.isInnTabType(tabType)){
            key="#KEY_INN#";
        }else if(cacheBean.isOverseasHotel()) {
            key = "#KEY_GLOBAL#";
        }
        cacheBean.clear();
        HotelInqireMemCache.getsInstance().cache(key,cacheBean);
    }
    /**
     * Returns the bean kept in memory for the current tab slot, or null when none is cached. The
     * slot key is chosen the same way as in clearAndCacheBean: inn tab first, then overseas, then
     * domestic. Here the tab type comes from CTStorage, not from a bean.
     */
    private HotelInquireMainCacheBean getCachedBean(boolean isInter){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 134) != null) {
            return (HotelInquireMainCacheBean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 134).accessFunc(134, new Object[]{new Byte(isInter ? (byte) 1 : (byte) 0)}, this);
        }
        HotelInquireMainCacheBean bean;
        String key = "#KEY_INLNAD#";
        int tabType=TabTypeUtils.getTabType(CTStorage.getInstance());
        if(TabTypeUtils.isInnTabType(tabType)){
            key="#KEY_INN#";
        }else if(isInter) {
            key = "#KEY_GLOBAL#";
        }

        bean = HotelInqireMemCache.getsInstance().get(key);

        // Only beans whose city came from positioning are refreshed. City and coordinates are
        // updated only when the cached coordinate is valid; otherwise the old values stay.
        if (bean!=null&& bean.isFromLocation) {
            CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
            if (CTLocationUtil.isValidLocation(coordinate)) {
                HotelInquireUtils.setCityOfCurrentPosition(bean);
                bean.latitude = String.valueOf(coordinate.latitude);
                bean.longitude = String.valueOf(coordinate.longitude);
            }
            if (bean.cityModelForCityList != null) {
                // For an overseas city with a positive id, the time zone gap is requested again.
                // The converted model only gates the request; the request itself uses the cached
                // city.
                if (bean.cityModelForCityList.cityModel.cityID > 0 && bean.cityModelForCityList.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                    HotelCityModel cityModelToHotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) bean.cityModelForCityList.cityModel);
                    if (cityModelToHotelCityModel != null) {
                        HotelInquireMainSender.getInstance().sendGetTimeZoneGap((HotelCity) bean.cityModelForCityList.cityModel, "", "");
                    }
                }
            }
            // Recomputed because the cached check-in date may now fall on a different side of dawn
            // in the city's time.
            bean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(bean.checkInDate, bean.cityModel.cityID);
        }
        return bean;
    }

    private void scrollListToTop(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 135) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 135).accessFunc(135, new Object[0], this);
            return;
        }
        ((ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.FlowTopicPresenter) ((ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule) businessHolder.findModule(ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule.class.getSimpleName())).getPresenter()).isFlexAdapter();
        // The jump to the first row is posted to the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("7f18864f4ea1ce9223330c795b9e9964", 1) != null) {
                    ASMUtils.getInterface("7f18864f4ea1ce9223330c795b9e9964", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                recyclerView.scrollToPosition(0);
            }
        });
    }
}

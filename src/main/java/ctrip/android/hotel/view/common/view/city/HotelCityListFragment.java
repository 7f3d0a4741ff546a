/*
 * Backs a hotel city picker screen. It reads launch arguments into fields, builds the
 * HotelCityView from its layout, and leaves list building to subclasses through readDataFromDB,
 * updatePageData and computeIndex. On each resume, a worker thread reloads the data. The main
 * thread then re-checks the stored location and calls refreshLayout, which pushes mListData,
 * mIndexData and hotCityListForInn into the view. A pick ends in finishActivity, which may record
 * history, returns the model as the activity result, notifies RN and closes the activity. The
 * incremental city-update prompt is handled across doShow, the dialog button callbacks and
 * onDestroy, which share mIsIncrementUpdate.
 */
package ctrip.android.hotel.view.common.view.city;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.common.interf.SyncCallBack;
import ctrip.android.hotel.sender.database.HotelCityDbUtils;
import ctrip.android.hotel.sender.database.HotelCitySelectController;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.citylist.HotelCityListEntity;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract. refreshLayout passes mListData, mIndexData and hotCityListForInn to the view as they
 * stand after updatePageData(false), so subclasses supply their contents.
 */
public abstract class HotelCityListFragment extends CtripServiceFragment implements
        HotelCitySelectController.CityIncrementalUpdateListener, HotelCityActionListener,
        CtripHandleDialogFragmentEvent {

    /**
     * Bundle key that HotelCityManager sets to true when the preselected city's country is Global.
     */
    public final static String COUNTRY_TYPE = "COUNTRY_TYPE";
    /**
     * Bundle key whose int value becomes mHotelType in onCreate; when the key is absent,
     * HOTEL_TYPE_NORMAL is used.
     */
    public static final String CITY_LIST_HOTEL_TYPE = "CITY_LIST_HOTEL_TYPE";
    public static final String HOTEL_TYPE_TAG_NAME = "HOTEL_TYPE_TAG_NAME";
    /**
     * 城市列表选择目的地／国内／国际酒店-普通类型 HOTEL_TYPE_TAG 1
     */
    public static final int HOTEL_TYPE_NORMAL = 1;
    /**
     * 城市列表选择-特卖类型 HOTEL_TYPE_TAG 2
     */
    public static final int HOTEL_TYPE_SALE = 2;
    /**
     * 民宿类型 HOTEL_TYPE_TAG 3
     */
    public static final int HOTEL_TYPE_INN = 3;
    /**
     * 酒店类型
     */
    protected int mHotelType = HOTEL_TYPE_NORMAL; // 默认为普通类型

    /**
     * Location city stored under "hotelLocation". It is read again in onCreateView and after each
     * reload, and may be null, in which case onCreateView skips the local-hot setup.
     */
    protected HotelCity currentLocation;
    protected HotelCityView mCityView;
    protected EditText mSearchView;
    private View mMaskView;

    /**
     * Shared with mCityView in onCreateView; when it reports no service, the view's top layout is
     * built there.
     */
    protected HotelCityListEntity mEntity = new HotelCityListEntity();

    /**
     * Same list instance is handed to the view on every refreshLayout, so it is changed in place
     * rather than replaced.
     */
    public ArrayList<HotelModelForCityList> mListData = new ArrayList<>();
    protected ArrayList<HotelModelForCityList> mHistoryData = new ArrayList<>();
    protected ArrayList<String> mIndexData = new ArrayList<>();
    protected HotelModelForCityList mCurrentCityModel;
    protected boolean mShowGpsView;
    /**
     * Selection type from "SELECT_CITY_TYPE", or -1 when absent; it is sent back in the result,
     * reported as the incremental update type and used to pick the cached count in doShow.
     */
    protected int mCurrentType;
    // 是否显示本地热门商圈
    protected boolean mIsShowLocalBusiness;
    /**
     * Becomes false only when the increment dialog is declined; onDestroy then runs the update and
     * sets it back to true.
     */
    protected boolean mIsIncrementUpdate = true;
    // 标记是否是出发城市
    protected boolean mIsDepartCity;

    // 民宿热门城市列表
    protected ArrayList<String> hotCityListForInn = new ArrayList<String>();

    /**
     * Set to 2 in onCreateView when the launch reported a location failure, and to 0 after a
     * reload finds a location city with ID above 0 plus a POI or an address.
     */
    protected int locationState = 0;
    /**
     * Cleared right after the failure dialog is shown, so the reload from onResume goes on to
     * check the stored location.
     */
    protected boolean isLocationFail = false;
    // 来源标记
    protected String mSourceTag = "";

    /**
     * Fetched lazily in showNotification; until then cancelNotification does nothing.
     */
    private NotificationManager mNotificationManager;

    protected HotelDateViewModel mDateViewModel;

    protected void regLocationListener() {

    }

    /**
     * No-op hook; reloadCityData calls it when no usable location is stored.
     */
    protected void startLocation() {

    }

    /**
     * A type of -1 never writes history; any other type writes it unless the model is null or has
     * city ID 0 without being an overseas or inland district point. Example: type 2 with cityID 0
     * and an inland district point is stored. The result carries mCurrentType, not the type
     * argument.
     */
    protected void finishActivity(int type, HotelModelForCityList model) {
        boolean flag = false;
        // cityID为0且不是海外或国内行政区点时，不写入历史记录
        if (type != -1) {
            if (model == null || (model.cityModel.cityID == 0 && !HotelCityUtil.INSTANCE.isOverseaDistrictPoint((HotelCity) model.cityModel) && !HotelCityUtil.INSTANCE.isInlandDistrictPoint((HotelCity) model.cityModel))) {
                flag = false;
            } else
                flag = true;
        }
        if (flag) {
            HotelCityDbUtils.insertHistoryOfHotelCity(type, model);
        }
        // When the fragment is detached, no result is set and nothing is sent to RN, although
        // history may already have been written.
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("time_zone_source", "hotel_inquire_switch_city");
            intent.putExtra("key_city_data", model);
            intent.putExtra("key_city_type", mCurrentType);
            getActivity().setResult(Activity.RESULT_OK, intent);
            sendCityToRn(model);
            getActivity().finish();
        }
    }

    /**
     * 通知rn城市选择情况
     */
    private void sendCityToRn(HotelModelForCityList model) {
        HotelBusinessUtils.sendHotelCityForRN(model);
    }

    /**
     * Arguments are parsed before initBusinessData, so subclasses see mHotelType, mCurrentType and
     * the other fields there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 通过业务交换模型跳转时，参数在mExtraData中
            if (bundle.getParcelable("CtripBussinessExchangeModel") != null) {
                // Both launch paths in HotelCityManager write the same keys, so the reads below
                // work whichever bundle is used.
                bundle = mExtraData;
            }
            mHotelType = bundle.getInt(CITY_LIST_HOTEL_TYPE, HOTEL_TYPE_NORMAL); // 默认为普通类型
            mCurrentType = bundle.getInt("SELECT_CITY_TYPE", -1);
            mCurrentCityModel = (HotelModelForCityList) bundle.getSerializable("SELECT_CITY_SINGLE");
            mIsDepartCity = bundle.getBoolean("SELECT_CITY_TYPE_LEFT", false);
            isLocationFail = bundle.getBoolean("isLocationFail", false);
            // 是否显示本地热门商圈
            mIsShowLocalBusiness = bundle.getBoolean("isShowLocalBusiness", true);
            // Without the key, mSourceTag keeps "".
            if (bundle.containsKey("sourceTag"))
                mSourceTag = bundle.getString("sourceTag");
            mDateViewModel = (HotelDateViewModel) bundle.getSerializable("dataViewModel");
        }

        initBusinessData();
    }

    /**
     * On API 23 and up the status bar gets a light color with light-mode icons; on API 21 and 22
     * the gray title bar helper is used; older versions are left unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 设置状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            CtripStatusBarUtil
                    .setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil
                    .setStatusBarLightMode(getActivity(), true);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }

        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied.
        View view = inflater.inflate(906166294, null);
        mSearchView = (EditText) view.findViewById(906559595);
        mMaskView = view.findViewById(906559594);
        mCityView = (HotelCityView) view.findViewById(906559593);
        mCityView.setmActionListener(this);
        mCityView.setCurrentModel(mCurrentCityModel);
        mCityView.setmEntity(mEntity);
        mCityView.setShowLocalHot(mIsShowLocalBusiness);
        mCityView.setSearchView(mSearchView);
        if (!mEntity.ismHasService()) {
            mCityView.initTopLayout(mCityView.getContext());
        }
        mCityView.setDateViewModel(mDateViewModel);
        mMaskView.setOnClickListener(mBackKeyListener);
        // Read here so that the local-hot section below can be set up before the first reload
        // finishes.
        currentLocation = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        registCityIncremental();
        // 定位失败时提示用户选择目的地
        if (isLocationFail) {
            locationState = 2;
            // The null context becomes the dialog tag, so neither button callback reacts to this
            // dialog.
            showCityDialog(CtripDialogType.SINGLE, null,
                    "知道了", "无法获取您的当前位置，请选择目的地以获取更准确的搜索结果", "", true, true);
            isLocationFail = false;
        }
        mCityView.setCallBack(callBack);
        // Skipped when no location is stored or the caller turned the section off. refreshLayout
        // still calls initLocalHotLayout with whatever currentLocation holds.
        if (currentLocation != null && mIsShowLocalBusiness) {
            mCityView.initLocalHotLayout(currentLocation);
            mCityView.mLocalHotView.setData(0, currentLocation, mDateViewModel, "", "");
        }
        return view;
    }

    /**
     * Given to mCityView; a successful sync redraws through refreshLayout, and a failure is
     * ignored.
     */
    protected SyncCallBack callBack = new SyncCallBack() {

        @Override
        public void sycnSuccess(Object obj) {
            refreshLayout();
        }

        @Override
        public void sycnFail(Object obj) {
        }
    };

    /**
     * Shows a dialog with a no-op single-click callback and passes this fragment as the event
     * handler. The host activity is cast to CtripBaseActivity.
     */
    private void showCityDialog(CtripDialogType type, String diagContext, final String clickButtonText, final String msg,
                                final String title, boolean backable,
                                boolean spaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder extraData = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                type, diagContext);
        extraData.setPostiveText(clickButtonText);
        extraData.setDialogContext(msg);
        extraData.setDialogTitle(title).setBackable(backable)
                .setSpaceable(spaceable);
        CtripDialogCallBackContainer container = new CtripDialogCallBackContainer();
        container.singleClickCallBack = new CtripDialogHandleEvent() {

            @Override
            public void callBack() {
            }
        };
        CtripDialogManager
                .showDialogFragment(getFragmentManager(),
                        extraData.creat(), container, this, (CtripBaseActivity) getActivity());
    }

    /**
     * Routes a tap on the mask through the window's key handling as a back key-down event.
     */
    private View.OnClickListener mBackKeyListener = new View.OnClickListener() {
        public void onClick(View v) {
            Activity activity = getActivity();
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().dispatchKeyEvent(keyEvent);
            }
        }
    };

    protected int getHotCityOffsetIndex() {
        return mCityView.getHotCityOffsetIndex();
    }

    protected int getCurrentOffsetIndex() {
        return mCityView.getCurrentCityOffsetIndex();
    }

    /**
     * Runs on every return to the page, including the first show, so the list is reloaded each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 获取最新数据，主要是为了刷新选中效果
        reloadCityData();
    }

    /**
     * 获取最新数据，并且重新绘制界面
     */
    private void reloadCityData() {
        // Bound to the main looper whatever thread creates it, so the posted block below runs on
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // 获取最新数据，主要是为了刷新选中效果
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                readDataFromDB();
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            currentLocation = CtripCityModelUtil.getLocationCityModel("hotelLocation");
                            // While a launch failure is still pending, the stored location is not
                            // checked. Otherwise a city with ID above 0 and a POI or address gives
                            // state 0, and anything else calls startLocation. Example: cityID 2
                            // with an empty POI and an empty address calls startLocation.
                            if (!isLocationFail) {
                                if (currentLocation != null && currentLocation.cityID > 0
                                        && (!StringUtil.emptyOrNull(HotelUtils.getMyLocationPoiInfo(false))
                                        || !StringUtil.emptyOrNull(HotelUtils.getMyLocationAddress())))
                                    locationState = 0;
                                else
                                    startLocation();
                            }
                            refreshLayout();
                        }
                    }
                });
            }
        });
    }

    /**
     * The keyboard is hidden, the listener removed and the notification cancelled. A declined
     * update then runs here for mCurrentType.
     */
    @Override
    public void onDestroy() {
        // 页面销毁时收起键盘
        if (mCityView.getmSearchView() != null) {
            CtripInputMethodManager.hideSoftInput(mCityView.getmSearchView());
        }
        HotelCitySelectController.getInstance().removeCityIncrementalUpdateListener(this);
        cancelNotification();
        if (!mIsIncrementUpdate) {
            HotelCitySelectController.getInstance().updateCityIncremental(mCurrentType);
            mIsIncrementUpdate = true;
        }
        super.onDestroy();
    }

    /**
     * Called on a pool thread from reloadCityData, so it runs off the UI thread.
     */
    protected abstract void readDataFromDB();

    /**
     * Called at the end of onCreate, after the argument fields are set and before any view exists.
     */
    protected abstract void initBusinessData();

    /**
     * refreshLayout calls it with false before any list is handed to the view.
     */
    protected abstract void updatePageData(boolean isUpdateCityModel);

    @Override
    public void refreshLayout() {
        updatePageData(false);
        mCityView.setmListData(mListData);
        mCityView.setmIndexData(mIndexData);
        mCityView.setmCurrentIndexs(computeIndex());
        mCityView.setHotCityListForInn(hotCityListForInn);
        mCityView.updateListLayout(mHotelType);
        mCityView.initIndexLayout();
        mCityView.initLocalHotLayout(currentLocation);
    }

    /**
     * Returns a new empty list on each call, so this fragment declares no server interfaces.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        return new ArrayList<BaseServerInterface>();
    }

    /**
     * Called in refreshLayout after updatePageData; its result becomes the view's current indexes.
     */
    protected abstract List<Integer> computeIndex();

    @Override
    public BaseAdapter getListAdapter() {
        return mCityView.getmAdapter();
    }

    /**
     * With fromSystem true, the notification is cancelled and the cached count is checked. For
     * example, type 4128 with ctripCityCount 5 gives increase 5 and a two-button dialog; other
     * types, a count of -1 or a count of 0 show nothing. With fromSystem false, a notification is
     * posted and removed after 3000 ms.
     */
    @Override
    public void doShow(boolean fromSystem) {
        if (fromSystem) {
            // 切换回前台将通知取消
            cancelNotification();
            LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
            int increase = 0;
            switch (mCurrentType) {
                // Falls through into default, which only breaks.
                case 4128:
                    if (loadCacheBean.ctripCityCount != -1) {
                        increase += loadCacheBean.ctripCityCount;
                    }
                default:
                    break;
            }
            // 前台切换回来存在增量更新
            if (increase > 0) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder extraData = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, "tag_dialog_increment_tip");
                // The count is passed as text into the message format.
                extraData.setDialogContext(getResources().getString(2131230935, increase + ""))
                        .setPostiveText(CtripBaseApplication.getInstance().getString(2131230939))
                        .setNegativeText(CtripBaseApplication.getInstance().getString(2131230938))
                        .setBackable(false).setSpaceable(false);
                // This fragment handles the buttons, and the dialog's tag routes them to the
                // callbacks below.
                CtripDialogManager
                        .showDialogFragment(getFragmentManager(),
                                extraData.creat(), this, (CtripBaseActivity) getActivity());
            }
        } else {
            showNotification(CtripBaseApplication.getInstance().getString(2131230940));
            // Uses the calling thread's looper to cancel the notification 3000 ms later.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    cancelNotification();
                }
            }, 3000);
        }
    }

    @Override
    public int getCityIncrementalUpdateType() {
        return mCurrentType;
    }

    protected void registCityIncremental() {
        String businessLabelName = CtripBaseApplication.getInstance().getString(2131230941);
        switch (mCurrentType) {
            default:
                break;
        }

    }

    /**
     * Posts a notification that cannot be cleared, under a fixed ID so that cancelNotification can
     * remove it and a repeat post replaces it. The PendingIntent wraps an empty Intent with
     * FLAG_UPDATE_CURRENT.
     */
    private void showNotification(String message) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) CtripBaseApplication
                    .getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Notification notification = new Notification(2130838274, message,
                System.currentTimeMillis());
        notification.flags |= Notification.FLAG_NO_CLEAR;

        Intent intent = new Intent();
        notification.contentIntent = PendingIntent.getActivity(
                CtripBaseApplication.getInstance(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        mNotificationManager.notify(
                90474023, notification);
    }

    private void cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(90474023);
        }
    }

    /**
     * Accepting runs the update for mCurrentType at once, redraws, and scrolls the list to the
     * top. Any other tag is ignored.
     */
    public void onPositiveBtnClick(String tag) {
        if ("tag_dialog_increment_tip".equals(tag)) {
            mIsIncrementUpdate = true;
            HotelCitySelectController.getInstance().updateCityIncremental(mCurrentType);
            refreshLayout();
            if (mCityView != null) mCityView.setSelection(0);
        }
    }

    /**
     * Declining defers the update until onDestroy.
     */
    public void onNegtiveBtnClick(String tag) {
        if ("tag_dialog_increment_tip".equals(tag)) {
            mIsIncrementUpdate = false;
        }
    }

    protected String generatePageCode() {
        return "widget_city_list";
    }
}

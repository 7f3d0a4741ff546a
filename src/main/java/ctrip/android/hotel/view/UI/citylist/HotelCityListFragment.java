/*
 * Drives a hotel city picker screen: launch arguments are read into fields in onCreate, then
 * subclass hooks (initBusinessData, readDataFromDB, updatePageData, computeIndex) supply the city
 * data. onCreateView wires a shared city view and builds a ViewPager of placeholder pages. Each
 * onResume reads the database on a thread pool and then calls refreshLayout on the main thread,
 * which pushes the lists into the city view and moves that view into the page chosen by the
 * entity's tab type. Incremental-update results arrive through doShow as a dialog or a
 * notification, and the dialog answer sets mIsIncrementUpdate, which onDestroy reads. A pick ends
 * in finishActivity, which may store history and returns the city to the calling activity.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.common.HotelStatusBarUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.CityRecordManager;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.CityListSection;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBack;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.UI.inquire.permission.HotelLocationPermissionHandlerImpl;
import ctrip.android.hotel.view.common.widget.HotelCityTabGroupButton;
import ctrip.base.component.CtripBaseApplication;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for the city list screen; concrete subclasses must provide the four data hooks,
 * and the view they inflate must hold a HotelCityView2 under citylist_view because initViewPager
 * casts to it.
 */
public abstract class HotelCityListFragment extends CtripServiceFragment implements CityRecordManager.CityRecordListener, CityListCallback, CtripHandleDialogFragmentEvent {

    protected EditText mSearchView;
    /**
     * Section grouping handed unchanged to mCityView on every refreshLayout.
     */
    public ArrayList<CityListSection> mGroupCityList = new ArrayList<>();
    /**
     * Flat row data handed to mCityView on every refreshLayout, just after updatePageData(false)
     * has run.
     */
    public ArrayList<HotelModelForCityList> mListData = new ArrayList<>();
    protected ArrayList<HotelModelForCityList> mHistoryData = new ArrayList<>();
    protected HotelModelForCityList mCurrentCityModel;
    /**
     * Read from SELECT_CITY_TYPE (default -1); it selects which cities invalidateCities drops, it
     * is returned as key_city_type, and doShow only counts updates when it equals 4128.
     */
    protected int mCurrentType;
    /**
     * Read from CITY_LIST_HOTEL_TYPE and passed to updateListLayout, so it must be one of the
     * HOTEL_TYPE_* values below.
     */
    protected int mHotelType = HOTEL_TYPE_NORMAL;
    protected int mTabType = 0;
    protected ArrayList<String> mIndexData = new ArrayList<>();
    protected HotelCityListEntity mEntity = new HotelCityListEntity();
    private View backButton;
    protected HotelCityView mCityView;
    /**
     * mIsIncrementUpdate starts true and only the negative button of the update dialog clears it;
     * onDestroy then invalidates the cities and restores it to true.
     */
    protected boolean mIsDepartCity, mIsIncrementUpdate = true;
    private NotificationManager notificationManager;
    protected HotelDateViewModel mDateViewModel;
    protected ArrayList<String> hotCityListForInn = new ArrayList<>();
    protected boolean mIsShowLocalBusiness;
    /**
     * Set to 2 when the screen opens after a failed location and to 0 once a refresh finds a
     * usable location.
     */
    protected int locationState = 0;
    protected HotelCity currentLocation;
    protected boolean mIsLocationFail;
    protected boolean mShowGpsView;
    protected String mSourceTag = "";
    /**
     * Only ever set to true here, when the sync callback reports Boolean false.
     */
    protected boolean mHotDataIsEmpty;
    public static final String CITY_LIST_HOTEL_TYPE = "CITY_LIST_HOTEL_TYPE";
    /**
     * Values for CITY_LIST_HOTEL_TYPE; a missing key falls back to HOTEL_TYPE_NORMAL in onCreate.
     */
    public static final int HOTEL_TYPE_NORMAL = 1;
    public static final int HOTEL_TYPE_SALE = 2;
    public static final int HOTEL_TYPE_INN = 3;
    public static final String COUNTRY_TYPE = "COUNTRY_TYPE";
    public static final String HOTEL_TYPE_TAG_NAME = "HOTEL_TYPE_TAG_NAME";
    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String sff) {
        // If ASMUtils returns an interface for this class key and method index, the call is
        // forwarded with the arguments and this, and its result replaces the body; the same guard
        // opens every method below.
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 1) != null) {
            return (ArrayList<BaseServerInterface>) ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 1).accessFunc(1, new Object[]{sff}, this);
        }
        return new ArrayList<BaseServerInterface>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 2) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 2).accessFunc(2, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default, yet initBusinessData still runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the arguments carry a CtripBussinessExchangeModel parcelable, all keys are read
            // from the inherited mExtraData bundle instead of the raw arguments.
            Bundle extra = bundle.getParcelable("CtripBussinessExchangeModel") != null ?
                    mExtraData : bundle;
            mHotelType = extra.getInt(CITY_LIST_HOTEL_TYPE, HOTEL_TYPE_NORMAL);
            mTabType = extra.getInt("key_citylist_tab_type", 0);
            mCurrentType = extra.getInt("SELECT_CITY_TYPE", -1);
            mCurrentCityModel = (HotelModelForCityList) extra.getSerializable("SELECT_CITY_SINGLE");
            mIsDepartCity = extra.getBoolean("SELECT_CITY_TYPE_LEFT", false);
            mIsLocationFail = extra.getBoolean("isLocationFail", false);
            // Local business defaults to shown, unlike the other boolean flags, which default to
            // false.
            mIsShowLocalBusiness = extra.getBoolean("isShowLocalBusiness", true);
            // Only overwritten when present, so mSourceTag stays "" instead of null for callers
            // that omit it.
            if (extra.containsKey("sourceTag")) {
                mSourceTag = extra.getString("sourceTag");
            }

            mDateViewModel = (HotelDateViewModel) extra.getSerializable("dataViewModel");
        }
        // Runs after every argument field is set so the subclass sees final values.
        initBusinessData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 3) != null) {
            return (View) ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 3).accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        HotelStatusBarUtil.initStatusBar(getActivity());
        // Inflated without a parent; the fragment framework attaches the returned root.
        View view = inflater.inflate(R.layout.hotel_city_list_v2_layout2, null);
        viewPager = view.findViewById(R.id.city_view_pager);
        tabGroupButton = view.findViewById(R.id.tab_group_button);
        mSearchView = (EditText) view.findViewById(R.id.search_view);

        backButton = view.findViewById(R.id.btn_back);

        mCityView = view.findViewById(R.id.citylist_view);
        // initView must run before the setters below, which feed models into the view it builds.
        mCityView.initView();
        mCityView.setmActionListener(this);
        mCityView.setCurrentModel(mCurrentCityModel);
        mCityView.setmEntity(mEntity);
        mCityView.setShowLocalHot(mIsShowLocalBusiness, mIsLocationFail);


        mCityView.setSearchView(mSearchView);

        // The top layout is built only when the entity reports no service.
        if (!mEntity.ismHasService()) {
            mCityView.initTopLayout(mCityView.getContext());
        }
        mCityView.setDateViewModel(mDateViewModel);
        backButton.setOnClickListener(backClickListener);
        // The cached location city is read once here; refreshCityDataAsync reads it again on every
        // resume.
        currentLocation = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        registCityIncremental();
        // A failed location opens the permission flow at once and marks locationState 2, which
        // later refreshes leave alone because mIsLocationFail skips the location check.
        if (mIsLocationFail) {
            locationState = 2;
            HotelLocationPermissionHandlerImpl.getInstance().handle(true, HotelLocationPermissionHandlerImpl.ClickType.CITY_LIST, getActivity(), null);
        }
        mCityView.setCallBack(callBack);
        // The local hot block needs both a known location and the local business flag; its data
        // starts at index 0 with empty trailing strings.
        if (currentLocation != null && mIsShowLocalBusiness) {
            mCityView.initLocalHotLayout(currentLocation);
            mCityView.getLocalHotView().setData(0, currentLocation, mDateViewModel,"", "");
        }
        // Runs last because it needs viewPager and tabGroupButton, which were found above.
        initViewPager();
        return view;
    }


    private void initViewPager() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 4) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Layouts lacking either the pager or the tab bar get no pages, and attachCityViewToPage
        // then returns early.
        if (viewPager == null || tabGroupButton == null) {
            return;
        }
        ((HotelCityView2) mCityView).initTabLayout(tabGroupButton, mEntity);
        // Cleared so a repeat call rebuilds the pages rather than appending more.
        pageViews.clear();
        boolean singlePage = getArguments().getBoolean("singlePage", false);

        // Three pages by default; singlePage drops to one and hides both the tab bar and its
        // parent container.
        int tabCount = 3;
        if (singlePage) {
            tabCount = 1;
            if (tabGroupButton != null) {
                tabGroupButton.setVisibility(View.GONE);
                if (tabGroupButton.getParent() != null) {
                    ((ViewGroup) tabGroupButton.getParent()).setVisibility(View.GONE);
                }
            }
        }

        // Each page starts as a full-size FrameLayout showing the loading layout until
        // attachCityViewToPage moves mCityView into it.
        for (int i = 0; i < tabCount; i++) {
            FrameLayout linearLayout = new FrameLayout(getContext());
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LayoutInflater.from(getContext()).inflate(R.layout.hotel_list_view_loading_layout, linearLayout);
            pageViews.add(linearLayout);
        }

        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object o) {
                if (ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 2) != null) {
                    return (boolean) ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 2).accessFunc(2, new Object[]{view, o}, this);
                }
                // Each page view is used as its own key object, so identity comparison suffices.
                return view == o;
            }

            @Override
            public int getCount() {
                if (ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 1) != null) {
                    return (int) ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 1).accessFunc(1, new Object[0], this);
                }
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 3) != null) {
                    return (Object) ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 3).accessFunc(3, new Object[]{container, new Integer(position)}, this);
                }
                // Pages are prebuilt in pageViews, so instantiating only attaches the stored view
                // and destroying only detaches it; the views themselves are kept.
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 4) != null) {
                    ASMUtils.getInterface("f10641b5bbe62fba20d8209ffaceb241", 4).accessFunc(4, new Object[]{container, new Integer(position), object}, this);
                    return;
                }
                container.removeView(pageViews.get(position));
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (ASMUtils.getInterface("b79bf69fcad1154e77f3613946969700", 3) != null) {
                    ASMUtils.getInterface("b79bf69fcad1154e77f3613946969700", 3).accessFunc(3, new Object[]{new Integer(state)}, this);
                    return;
                }
                // Once scrolling settles, the tab highlight is moved to the visible page, skipped
                // when the tab index already matches to avoid a redundant setDefaultTab.
                if (state == androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE) {
                    if (tabGroupButton.getIndex() == viewPager.getCurrentItem()) {
                        return;
                    }
                    tabGroupButton.setDefaultTab(viewPager.getCurrentItem());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (ASMUtils.getInterface("b79bf69fcad1154e77f3613946969700", 1) != null) {
                    ASMUtils.getInterface("b79bf69fcad1154e77f3613946969700", 1).accessFunc(1, new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (ASMUtils.getInterface("b79bf69fcad1154e77f3613946969700", 2) != null) {
                    ASMUtils.getInterface("b79bf69fcad1154e77f3613946969700", 2).accessFunc(2, new Object[]{new Integer(position)}, this);
                }
            }
        });
    }

    private void attachCityViewToPage() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 5) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Tab type 8194 maps to page 1, 8196 to page 2, and any other value to page 0.
        int pageIndex = 0;
        if (mEntity.getmTabType() == 8194) {
            pageIndex = 1;
        } else if (mEntity.getmTabType() == 8196) {
            pageIndex = 2;
        }

        // No pages built means nothing to attach to.
        if (pageViews.size() <= 0) {
            return;
        }
        // Keeps the index in range: with singlePage there is one page, so tab type 8196 gives 2 >=
        // 1 and falls back to page 0.
        if (pageIndex >= pageViews.size()) {
            pageIndex = 0;
        }
        ((ViewGroup) mCityView.getParent()).removeView(mCityView);
        ((ViewGroup) pageViews.get(pageIndex)).addView(mCityView);
        // The pager is moved only when it shows another page, so repeated refreshes do not
        // re-trigger page changes.
        if (viewPager.getCurrentItem() != pageIndex) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    protected int getHotCityOffsetIndex() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 7) != null) {
            return (int) ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 7).accessFunc(7, new Object[0], this);
        }
        // Delegates to the city view, which computes the offset from its own list.
        return mCityView.getHotCityOffsetIndex();
    }

    protected int getCurrentOffsetIndex() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 8) != null) {
            return (int) ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 8).accessFunc(8, new Object[0], this);
        }
        return mCityView.getCurrentCityOffsetIndex();
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 9) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 9).accessFunc(9, new Object[0], this);
            return;
        }
        super.onResume();
        // Runs on every resume, so returning to the screen reloads data from the database and
        // refreshes the layout.
        refreshCityDataAsync();
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 10) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // Hides the keyboard that may still be attached to the search field.
        if ((mCityView.getmSearchView() != null)) {
            CtripInputMethodManager.hideSoftInput(mCityView.getmSearchView());
        }
        // Unregisters from CityRecordManager and removes any update notification before the
        // fragment goes away.
        CityRecordManager.getInstance().removeListener(this);
        cancelIncrementNotification();
        // If the user declined the update dialog, the cities for mCurrentType are invalidated now,
        // at exit, instead of while the list is visible.
        if (!mIsIncrementUpdate) {
            CityRecordManager.getInstance().invalidateCities(mCurrentType);
            mIsIncrementUpdate = true;
        }
        super.onDestroy();
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("a3f8f0d2edd39eaab974a075bb25af96", 1) != null) {
                ASMUtils.getInterface("a3f8f0d2edd39eaab974a075bb25af96", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            Activity activity = getActivity();
            // Builds a back key down event and dispatches it to the decor view, so the button acts
            // like the hardware back key; only the down action is sent.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().dispatchKeyEvent(event);
            }
        }
    };

    @Override
    public void refreshLayout() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 11) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // updatePageData(false) must come first so the lists pushed below are current.
        updatePageData(false);
        mCityView.setmListData(mListData);
        mCityView.setGroupListData(mGroupCityList);
        mCityView.setmIndexData(mIndexData);
        mCityView.setmCurrentIndexs(computeIndex());
        mCityView.setHotCityListForInn(hotCityListForInn);
        // Layout and index rebuilding run only after every data setter, since they read the data
        // just set.
        mCityView.updateListLayout(mHotelType);
        mCityView.initIndexLayout();
        mCityView.initLocalHotLayout(currentLocation);

        // Placement runs last so the view is moved only after it holds the new data.
        attachCityViewToPage();
    }

    @Override
    public BaseAdapter getListAdapter() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 12) != null) {
            return (BaseAdapter) ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 12).accessFunc(12, new Object[0], this);
        }
        return mCityView.getmAdapter();
    }

    /**
     * Sync callback given to mCityView; success always refreshes the layout, failure does nothing.
     */
    protected SyncCallBack callBack = new SyncCallBack() {

        @Override
        public void sycnSuccess(Object object) {
            if (ASMUtils.getInterface("c83c841c3e1da6a066e9f4a9b72c47b5", 1) != null) {
                ASMUtils.getInterface("c83c841c3e1da6a066e9f4a9b72c47b5", 1).accessFunc(1, new Object[]{object}, this);
                return;
            }
            // Only a Boolean false marks the hot data as empty; true or any other object just
            // refreshes without changing the flag.
            if (object instanceof Boolean) {
                if (!(boolean) object) {
                    mHotDataIsEmpty = true;
                }
            }
            refreshLayout();

        }

        @Override
        public void sycnFail(Object o) {
            if (ASMUtils.getInterface("c83c841c3e1da6a066e9f4a9b72c47b5", 2) != null) {
                ASMUtils.getInterface("c83c841c3e1da6a066e9f4a9b72c47b5", 2).accessFunc(2, new Object[]{o}, this);
                return;
            }
        }
    };

    public void doShow(boolean result) {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 13) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 13).accessFunc(13, new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // A successful update first clears any pending failure notification.
        if (result) {
            cancelIncrementNotification();
            LoadCacheBean cache = LoadCacheBean.getInstance();
            int count = 0;
            // The count is taken only for type 4128 and only when ctripCityCount is not -1; for
            // example ctripCityCount 12 gives count 12 and a dialog showing "12", while -1 or any
            // other type leaves count 0 and shows nothing.
            if (mCurrentType == 4128)
                count = cache.ctripCityCount == -1 ? count : count + cache.ctripCityCount;

            if (count > 0) {

                String msg = getResources().getString(R.string.city_incremental_dialog, "" + count);
                // The dialog tag ties this dialog to onPositiveBtnClick and onNegtiveBtnClick
                // below.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "tag_dialog_increment_tip");
                builder.setDialogContext(msg)
                        .setPostiveText(CtripBaseApplication.getInstance().getString(
                                R.string.citylist_increment_btn_positive))
                        .setNegativeText(CtripBaseApplication.getInstance().getString(
                                R.string.citylist_increment_btn_negative)).setBackable(false).setSpaceable(false);

                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this,
                        (CtripBaseActivity) getActivity());
            }
        } else {
            // A failure shows a notification and schedules its cancel 3000 ms later on the calling
            // thread's looper.
            showIncrementNotification(CtripBaseApplication.getInstance().getString(R.string.citylist_increment_fail));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("27c0b3afb3d8594a228adaaa40feb184", 1) != null) {
                        ASMUtils.getInterface("27c0b3afb3d8594a228adaaa40feb184", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    cancelIncrementNotification();
                }
            }, 3000);
        }
    }

    public int getCityIncrementalUpdateType() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 14) != null) {
            return (int) ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 14).accessFunc(14, new Object[0], this);
        }
        // Reports mCurrentType as the incremental update type.
        return mCurrentType;
    }

    private void refreshCityDataAsync() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 15) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // Handler bound to the main looper so the second stage runs on the UI thread regardless of
        // which pool thread runs the first.
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("b3dff1b906ab82b1b9a38f87beb545cd", 1) != null) {
                    ASMUtils.getInterface("b3dff1b906ab82b1b9a38f87beb545cd", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The database read runs on a ThreadPool worker, off the main thread.
                readDataFromDB();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("16081c9d94a86d3c2c49695107178987", 1) != null) {
                            ASMUtils.getInterface("16081c9d94a86d3c2c49695107178987", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // Skipped when the fragment is no longer attached by the time the posted
                        // step runs.
                        if (getActivity() != null) {
                            currentLocation = CtripCityModelUtil.getLocationCityModel("hotelLocation");
                            if (!mIsLocationFail) {
                                // A location counts as usable only with cityID above 0 and a
                                // non-empty POI info or address; otherwise startLocation runs, and
                                // when mIsLocationFail is true neither branch runs.
                                if (currentLocation == null || currentLocation.cityID <= 0 || (StringUtil.emptyOrNull(HotelLocationUtils.getMyLocationPoiInfo(false)) && StringUtil.emptyOrNull(HotelLocationUtils.getMyLocationAddress()))) {
                                    startLocation();
                                } else {
                                    locationState = 0;
                                }
                            }
                            // Refreshes even when location is restarted, so the list shows the
                            // database data at once.
                            refreshLayout();
                        }
                    }
                });
            }
        };
        ThreadPool.getInstance().execute(runnable);
    }

    protected void registCityIncremental() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 16) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 16).accessFunc(16, new Object[0], this);
            return;
        }
        CtripBaseApplication.getInstance().getString(R.string.citylist_increment_in);
    }

    /**
     * Its result becomes the city view's current indexes in refreshLayout.
     */
    protected abstract List<Integer> computeIndex();

    /**
     * Called on a pool thread from refreshCityDataAsync, so Android rules forbid touching views
     * from it.
     */
    protected abstract void readDataFromDB();

    /**
     * Called at the end of onCreate, after the argument fields are filled.
     */
    protected abstract void initBusinessData();

    /**
     * Called with false from refreshLayout before the lists are pushed to the view.
     */
    protected abstract void updatePageData(boolean isUninstallApp);

    protected void regLocationListener() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 21) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 21).accessFunc(21, new Object[0], this);
            return;
        }
    }

    private void showIncrementNotification(String msg) {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 17) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 17).accessFunc(17, new Object[]{msg}, this);
            return;
        }
        // The manager is fetched lazily from the application context on the first notification.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) CtripBaseApplication.getInstance().getSystemService(
                    Context.NOTIFICATION_SERVICE);
        }

        Notification notification = new Notification(R.drawable.common_ic_launcher, msg, System.currentTimeMillis());

        // FLAG_NO_CLEAR keeps the user from swiping it away; it disappears only through
        // cancelIncrementNotification.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        Intent intent = new Intent();

        // The content intent wraps an empty Intent with request code 0, updated in place each
        // time.
        PendingIntent pendingIntent = PendingIntent.getActivity(CtripBaseApplication.getInstance(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.contentIntent = pendingIntent;

        // The same fixed id is used by cancelIncrementNotification, and a newer notification
        // replaces an older one.
        notificationManager.notify(90474023, notification);
    }

    private void cancelIncrementNotification() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 18) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // A null manager means no notification was ever shown, so there is nothing to cancel.
        if (notificationManager != null) {
            notificationManager.cancel(90474023);
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 19) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 19).accessFunc(19, new Object[]{tag}, this);
            return;
        }
        // Accepting applies the update now: cities for mCurrentType are invalidated, the layout is
        // rebuilt and the list scrolls to the top; the flag stays true so onDestroy does not
        // invalidate again.
        if ("tag_dialog_increment_tip".equals(tag)) {
            mIsIncrementUpdate = true;
            CityRecordManager.getInstance().invalidateCities(mCurrentType);
            refreshLayout();
            if (mCityView != null)
                mCityView.setSelection(0);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 20) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 20).accessFunc(20, new Object[]{tag}, this);
            return;
        }
        // Declining only clears the flag, which defers invalidation to onDestroy.
        if ("tag_dialog_increment_tip".equals(tag)) {
            mIsIncrementUpdate = false;
        }
    }

    protected void startLocation() {
        // Overridable; the base body does nothing beyond the dispatch guard.
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 6) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }

    protected void finishActivity(int result, HotelModelForCityList model) {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 22) != null) {
            ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 22).accessFunc(22, new Object[]{new Integer(result), model}, this);
            return;
        }
        // Only real cities or district points are stored in the history
        boolean needInsertDB = result != -1 && model != null && (model.cityModel.cityID != 0 || HotelCityUtil.INSTANCE.isOverseaDistrictPoint((HotelCity) model.cityModel) || HotelCityUtil.INSTANCE.isInlandDistrictPoint((HotelCity) model.cityModel));
        if (needInsertDB) {
            HotelCityDbUtils.insertHistoryOfHotelCityV2(result, model);
        }
        // A detached fragment returns nothing; otherwise RESULT_OK is always set, whatever result
        // was passed, with the model, mCurrentType and a fixed time-zone source.
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("time_zone_source", "hotel_inquire_switch_city");
            intent.putExtra("key_city_data", model);
            intent.putExtra("key_city_type", mCurrentType);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }

    protected String generatePageCode() {
        if (ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 23) != null) {
            return (String) ASMUtils.getInterface("13cc4bbd943e6d84c8232704e89469c0", 23).accessFunc(23, new Object[0], this);
        }
        // Fixed page code returned by the default body.
        return "widget_city_list";
    }

    /**
     * Filled by initViewPager; list position equals pager position and the index
     * attachCityViewToPage computes.
     */
    List<View> pageViews = new ArrayList<>();
    private ViewPager viewPager;
    private HotelCityTabGroupButton tabGroupButton;
}

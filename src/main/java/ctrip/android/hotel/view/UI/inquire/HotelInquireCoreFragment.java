/*
 * Drives the hotel search panel. It shows and edits the destination, stay dates, rooms and guests,
 * keyword and price/star filters, all kept in the inherited mInquireCacheBean, and starts the
 * list, map or hour-room H5 search from them. onCreate starts locating and registers for event-bus
 * city and calendar events. onViewCreated inflates the stubs, binds clicks, sends the destination
 * requests and paints every panel, and onResume re-resolves the location city when needed. Every
 * city change, whether from the picker, a keyword or the device position, goes through
 * applyNewCity, onCityChangedWith and applyCityFilters before refreshInquirePanel repaints. Most
 * methods first ask ASMUtils.getInterface for a handler and, when one is returned, pass their
 * arguments to it and skip their own body.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.RecommendDestinationRequest;
import ctrip.android.hotel.contract.RecommendDestinationResponse;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.CitySelectExchangeModelBuilder;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.sender.hotel.CitySearchWidgetWrapper;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.service.business.inquire.HotelInquireCityAvgPriceRequestWrapper;
import ctrip.android.hotel.sender.service.business.list.HotelMapZoneSearchPolygonRequestWrapper;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallbackWithRoom;
import ctrip.android.hotel.view.UI.filter.HotelPriceStarFilterFragment;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordHelper;
import ctrip.android.hotel.view.UI.inquire.bottom.PromotionBar;
import ctrip.android.hotel.view.UI.inquire.permission.HotelLocationPermissionHandlerImpl;
import ctrip.android.hotel.view.UI.inquire.permission.LocationPermissionHandler.LocationCallback;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity;
import ctrip.android.hotel.view.UI.list.map.helper.MapApiStatsLogger;
import ctrip.android.hotel.view.UI.list.citycheck.HotelSupportCityConfig;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditPage;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.inquire.HotelKeywordAutoCompleteViewModel;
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
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several interfaces. The click listener is shared by the panel views bound in
 * bindClickListeners and initDetailViews. The filter callbacks onSelectFinish and
 * onSelectFinishWithRoom receive keyword and price-star results. IOnTimeZoneChange covers
 * time-zone answers that only need the dates repainted. Dialog events are routed by button tag in
 * onPositiveBtnClick.
 */
public class HotelInquireCoreFragment extends HotelInquireBaseFragment implements
        View.OnClickListener, AdvancedFilterTargetFragmentCallback,
        AdvancedFilterTargetFragmentCallbackWithRoom, IOnTimeZoneChange, CtripHandleDialogFragmentEvent {

    /**
     * Root of the inflated layout, set in onViewCreated. initDetailViews and
     * refreshImageViewAfterCityName look their views up under it, and initDetailViews returns
     * early while it is still null.
     */
    private View rootView;
    private View parentLayout;
    private View mapEntranceView;
    private ImageView headerBackgroundImage;
    private ImageView festivalPlaceholderImage;
    private View cityLayoutView;
    private TextView cityText;
    private View locationButton;
    private View doubleCheckDataLayout;
    private TextView checkInDateText;
    private TextView checkOutDateText;
    private TextView checkInDescriptionText;
    private TextView checkOutDescriptionText;
    private TextView cityEncourageTip;
    private TextView nightCountText;
    private TextView nightCountNew;
    private View checkInOutLeftLine;
    private View arriveTimeSwitchBar;
    private TextView arriveTimeInfoText;
    private View keywordView;
    private TextView keywordText;
    private ImageView keywordDeleteButton;
    private View priceStarView;
    private TextView priceStarText;
    private ImageView priceStarDeleteButton;
    private TextView couponTipText;
    private Button inquireButton;
    private LinearLayout bottomContainer;
    /**
     * Local copy of the bean's room count, primed in bindClickListeners and refreshRoomQuantity.
     * onSelectFinishWithRoom writes a new value both here and into the bean, so the bean stays the
     * value the panels read.
     */
    private int roomQuantity = 1;
    /**
     * Created lazily on the first city tap or dialog path. onPositiveBtnClick replaces it with a
     * failure-mode launcher, and onCitySelected drops it after delivering one result, so a failure
     * type applies to exactly one returned city.
     */
    private CityListLauncher cityListLauncher;
    /**
     * Last city name shown. refreshCityName overwrites it from the selected city and, in
     * current-location mode, with the located city's name, so it does not always match the bean's
     * city.
     */
    private String cityName = "";
    private String countryName = "";
    /**
     * Whether the location explanation dialog was already shown this session. It is reread from
     * the SHOW_TAG session attribute before each use, and a missing attribute counts as false.
     */
    private Boolean hasShowFlag = false;
    /**
     * Source label set through setTimeZoneSource and sent with traceHotelTimeZone once a time-zone
     * answer or cancel arrives in applyNewCity. It stays null until first set.
     */
    String timeZoneSource;
    /**
     * Session key for the shown flag. The permission callbacks in onMyLocationClicked and
     * performHotelInquire set it to true on a result or a dismissal, after which both flows skip
     * the dialog and go straight on.
     */
    public static String SHOW_TAG = "hasShow";
    /**
     * Handed to PermissionsDispatcher for a single permission answer and cleared right after, in
     * onRequestPermissionsResult.
     */
    private LocationCoordinateCallback locationCallback;
    /**
     * Activity-scoped view model created in onCreate. It stays null when the host activity is
     * missing or creation throws; requestKeywordAutoComplete sends its request through it.
     */
    private HotelKeywordAutoCompleteViewModel keywordAutoCompleteViewModel;
    /**
     * Built in onViewCreated around the bean. Calendar display, date validation and calendar
     * results all go through it, so date code must not run before the view exists.
     */
    private HotelInquireCalendarHelper dateSelectionHelper;
    /**
     * True until the first onResume finishes. It is passed to the CityLocationCallback that
     * onResume may start, so only the first resume starts that callback with true.
     */
    private boolean isFirstResume = true;

    /**
     * Read once when the fragment object is built: true only when the remark with this id equals
     * "1". It zeroes the parent layout's bottom margin in bindClickListeners and adds the
     * promotion bar in refreshBottomContainerViews.
     */
    private boolean isNewBottomLayout = HotelDBUtils.getRemarkSpecialOfferByID(177005).equals("1");

    /**
     * Guest summary text and its tappable row, both found in initDetailViews.
     * initAdultChildRoomQuantityData does nothing while either is still null.
     */
    protected TextView mAdultChildRoomQuantityTipTextView;
    protected View mAdultChildRoomQuantityCell;

    /**
     * Opens the room and guest editor prefilled from the bean: rooms from getRoomQuantity, adults
     * and child ages from the filter_child_age root, plus the overseas flag. The page is started
     * through the host activity with request code 20481, so its result reaches the activity's
     * onActivityResult rather than this fragment's.
     */
    public final View.OnClickListener mAdultChildRoomQuantityCellClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("4e8e44c20ca62a2d77ec9d3e84d91be8", 1) != null) {
                ASMUtils.getInterface("4e8e44c20ca62a2d77ec9d3e84d91be8", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            if (mInquireCacheBean == null) {
                return;
            }

            UBTLogUtil.logDevTrace("c_select_children", null);
            // This session flag is removed again in onDestroy.
            Session.getSessionInstance().putAttribute("hotel_inquire_room_quantity_view_clicked", true);
            // The cast throws if the root stored under filter_child_age is of another type. A
            // missing root ends the click with no page opened.
            HotelAdultChildFilterRoot hotelAdultChildFilterRoot = (HotelAdultChildFilterRoot) mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
            if (hotelAdultChildFilterRoot == null) {
                return;
            }
            int adultSelect = hotelAdultChildFilterRoot.adultSelectCount();
            int roomQuantity = mInquireCacheBean.getRoomQuantity();

            Intent intent = new Intent();
            RoomNumAndGuestsNumEditModel model = new RoomNumAndGuestsNumEditModel();
            model.setIsOverseas(mInquireCacheBean.isOverseasHotel());
            model.setRoomQuatity(roomQuantity);
            model.setAdultQuatity(adultSelect);
            model.setChildAgeList(hotelAdultChildFilterRoot.getChildAgeList());
            intent.putExtra("Input_Parameter_Key", model);
            intent.setClass(getActivity(), RoomNumAndGuestsNumEditPage.class);
            getActivity().startActivityForResult(intent, 20481);
        }
    };


    /**
     * Inflates the panel without attaching it to the container. The date part and the
     * keyword/price part live in ViewStubs that initViews inflates later.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 1) != null) {
            return (View) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 1).accessFunc(1, new Object[]{inflater, container, savedInstanceState}, this);
        }
        return inflater.inflate(R.layout.hotel_fragment_inquire_core, container, false);
    }

    /**
     * Starts locating when permission is already held, registers on the event bus for
     * onCitySelectFromH5Page and onDataSynEvent, and clears the hour-room cookie. It then creates
     * the keyword view model and its observer; registration is undone in onDestroy. Any exception
     * from the view-model step is swallowed, which leaves keywordAutoCompleteViewModel null and no
     * master-hotel observer attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 2) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 2).accessFunc(2, new Object[]{savedInstanceState}, this);
            return;
        }
        HotelLogUtil.e("apm-test.core.onCreate", "onCreate start");
        super.onCreate(savedInstanceState);
        startLocating3();
        CtripEventBus.register(this);

        HotelCookieBusiness.clearHourRoomCookie();
        HotelLogUtil.e("apm-test.core.onCreate", "onCreate end");

        try {
            if (getActivity() != null) {
                // With the activity as owner, every fragment of the same activity that asks for
                // this class receives one shared instance.
                keywordAutoCompleteViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory())
                        .get(HotelKeywordAutoCompleteViewModel.class);
                initFromActivity();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Copies each non-null master hotel id that the view model emits into the bean's
     * matchedLocationHotelId. The fragment is the lifecycle owner, so updates stop once it is
     * destroyed. locateMyPosition and a failed city location reset that id to 0.
     */
    private void initFromActivity() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 3) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 3).accessFunc(3, new Object[0], this);
            return;
        }
        if (null == keywordAutoCompleteViewModel) return;
        keywordAutoCompleteViewModel.getMasterHotelId().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (ASMUtils.getInterface("40d7bbf79290af0144cfce2c39fe79df", 1) != null) {
                    ASMUtils.getInterface("40d7bbf79290af0144cfce2c39fe79df", 1).accessFunc(1, new Object[]{integer}, this);
                    return;
                }
                if (integer == null) return;
                if (mInquireCacheBean != null) {
                    mInquireCacheBean.matchedLocationHotelId = integer;
                }
            }
        });
    }

    /**
     * Setup order matters. The date helper must exist before refreshCityDatePanel uses it.
     * initViews must find the views before bindClickListeners attaches listeners. initDetailViews
     * binds the guest row before onActivityCreated's refreshInquirePanel fills it.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 4) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 4).accessFunc(4, new Object[]{view, savedInstanceState}, this);
            return;
        }
        HotelLogUtil.e("apm-test.core.onViewCreated", "onViewCreated start");
        super.onViewCreated(view, savedInstanceState);
        dateSelectionHelper = new HotelInquireCalendarHelper(mInquireCacheBean);
        rootView = view;
        initViews(view);
        bindClickListeners();
        // Both requests only fill bean lists that CityListLauncher reads when the picker opens.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("ce3e657511226b24587bb16244d9b3db", 1) != null) {
                    ASMUtils.getInterface("ce3e657511226b24587bb16244d9b3db", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                requestPopularDestination();
                requestRecommendDestination();
            }
        });
        refreshCityDatePanel();
        initDetailViews(view);
        refreshMapEntrance();
        refreshInquireViews();
        // Persists the starting room and guest counts right after the panel is first built.
        saveRoomPersonCount();
        HotelLogUtil.e("apm-test.core.onViewCreated", "onViewCreated end");
    }

    /**
     * Writes the current room and guest choice to the user store as a JSON object of strings,
     * keyed roomCount, adultCount, childrenCount and childrenAge. adultCount and childrenCount
     * come from getAdult_Child_Num with selectors 1 and 2. The child parameter string has the
     * marker ChildUrlParameterPrefix removed. For one room the text holds roomCount "1"; key order
     * in the output is not fixed.
     */
    private void saveRoomPersonCount() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 5) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 5).accessFunc(5, new Object[0], this);
            return;
        }
        Map<String, String> userRoomPersonCountStore = new HashMap<>();
        userRoomPersonCountStore.put("roomCount", String.valueOf(mInquireCacheBean.getRoomQuantity()));
        userRoomPersonCountStore.put("adultCount", HotelInquireUtils.getAdult_Child_Num(1, mInquireCacheBean.hotelCommonFilterRoot, mInquireCacheBean.isOverseasHotel()));
        userRoomPersonCountStore.put("childrenCount", HotelInquireUtils.getAdult_Child_Num(2, mInquireCacheBean.hotelCommonFilterRoot, mInquireCacheBean.isOverseasHotel()));
        userRoomPersonCountStore.put("childrenAge", HotelInquireUtils.getChildParameterNewVersion(mInquireCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot()).replace("ChildUrlParameterPrefix", ""));
        JSONObject jsonObj = new JSONObject(userRoomPersonCountStore);
        HotelDBExecuteManager.INSTANCE.setUserRoomPersonCount(jsonObj.toString());
    }

    /**
     * Runs after onViewCreated, so every view refreshInquirePanel touches has been found. This is
     * the first full fill of city, dates, guests, keyword and price/star.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 6) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 6).accessFunc(6, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        refreshInquirePanel();
    }

    /**
     * Repaints the parts styled by city strategy or festival data: the festival icon after the
     * city name, the search button background, and the header and page backgrounds. onCityChanged
     * calls it again.
     */
    private void refreshInquireViews() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 7) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 7).accessFunc(7, new Object[0], this);
            return;
        }
        refreshImageViewAfterCityName();
        refreshInquireSearchButton();
        refreshBackgroundViews();
    }

    /**
     * Each resume first drops fast-filter and invisible filter children from the root. In
     * current-location mode with no cached geo address, it then starts a city location unless the
     * bean has a city with a non-zero id that applyLocationCityIfValid can apply. Afterwards the
     * travel flags are reloaded from cookies, the average price is requested again, and the
     * inquire-only filter is cleared.
     */
    @Override
    public void onResume() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 8) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 8).accessFunc(8, new Object[0], this);
            return;
        }
        HotelLogUtil.e("apm-test.core.onResume", "onResume start");
        super.onResume();
        removeFastFilterRoots();
        removeInvisibleFilterRoot();
        // With city id 0 the location request starts without applyLocationCityIfValid being
        // called. With id 2 it starts only if that call returns false, and a true result may
        // already have switched the city.
        if (isQueryByCurrentLocation() && CTLocationUtil.getCachedGeoAddress() == null &&
                (mInquireCacheBean.cityModel == null || mInquireCacheBean.cityModel.cityID == 0 || !applyLocationCityIfValid())) {
            CityLocationCallback locationCallback = new CityLocationCallback(isFirstResume);
            locationCallback.locate(getActivity());
        }
        // Cleared after the check, so later resumes pass false to the callback.
        isFirstResume = false;
        syncTravelTypeFromCookie();
        requestAvgPrice();
        // Runs after requestAvgPrice, which reads only the city and the dates.
        mInquireCacheBean.hotelCommonFilterRoot.clearInquireFilter();
        HotelLogUtil.e("apm-test.core.onResume", "onResume end");
    }

    /**
     * Removes the three fast-filter child sets from the shared root. A missing bean or root makes
     * it a no-op.
     */
    private void removeFastFilterRoots() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 9) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 9).accessFunc(9, new Object[0], this);
            return;
        }
        if (mInquireCacheBean != null && mInquireCacheBean.hotelCommonFilterRoot != null) {
            mInquireCacheBean.hotelCommonFilterRoot.removemFastFilterRootChild();
            mInquireCacheBean.hotelCommonFilterRoot.removeExposedPoiFastFilterRootChild();
            mInquireCacheBean.hotelCommonFilterRoot.removeListFastFilterRootChild();
        }
    }

    private void removeInvisibleFilterRoot() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 10) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (mInquireCacheBean != null && mInquireCacheBean.hotelCommonFilterRoot != null) {
            mInquireCacheBean.hotelCommonFilterRoot.removemInvisiableFilterRootChild();
        }
    }

    /**
     * Handles only request 4352, which openKeywordActivity uses, and only with RESULT_OK and data.
     * History filter data is saved first, even when the keyword extra is absent. A returned
     * keyword is applied, then the tab type and partial user data are written back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 11) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 11).accessFunc(11, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results return here without touching the bean.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 4352) {
            saveHistoryFilterFromIntent(data);
            FilterViewModelData filterViewModelData
                    = (FilterViewModelData) data.getSerializableExtra("keyword");
            if (filterViewModelData != null) {
                onKeywordSelected(filterViewModelData);
                if (mInquireCacheBean != null) {
                    TabTypeUtils.saveOrUpdateTabType(mInquireCacheBean, TabTypeUtils.isInnTabType(Integer.valueOf(TabTypeUtils.getTabType(mInquireCacheBean))), mInquireCacheBean.isOverseasHotel());
                    HotelInquireUtils.flushPartialDataToUserInfoDB(mInquireCacheBean, mInquireCacheBean.isOverseasHotel());
                }
            }
        }
    }

    /**
     * When a chosen city carries keyword info but no ready item, builds a keyword filter item from
     * its name and value and selects it. For keywordName "Park" and keywordValue "88", the item
     * gets type "13", filterID "13|Park", value "88|Park", title "Park", subType "2" and
     * sceneBitMap 1. Other cities are ignored: non-HotelCityModel entries, those without addition
     * info, and those that already have an item.
     */
    public void onCityResult(final HotelModelForCityList cityModelForCityList) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 12) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 12).accessFunc(12, new Object[]{cityModelForCityList}, this);
            return;
        }
        if (cityModelForCityList != null && cityModelForCityList.cityModel != null &&
                cityModelForCityList.cityModel instanceof HotelCityModel) {
            HotelCityModel targetCity = (HotelCityModel) cityModelForCityList.cityModel;
            if (targetCity.hotelAdditionInfoModel != null &&
                    targetCity.hotelAdditionInfoModel.hasKeywordInfo && targetCity.hotelAdditionInfoModel.item == null) {
                FilterViewModelData model = new FilterViewModelData();
                model.realData = new HotelCommonFilterItem();

                model.realData.data.type = "13";
                model.realData.data.filterID = "13" + "|" + targetCity.hotelAdditionInfoModel.keywordName;
                model.realData.data.value = targetCity.hotelAdditionInfoModel.keywordValue + "|" + targetCity.hotelAdditionInfoModel.keywordName;
                model.realData.data.title = targetCity.hotelAdditionInfoModel.keywordName;
                model.realData.data.sceneBitMap = 1L;
                model.realData.data.subType = "2";

                onKeywordSelected(model);
            }
        }
    }

    /**
     * Inflates the date stub and the keyword/price stub, then caches the panel views. It can run
     * only once per view: an inflated ViewStub leaves the hierarchy, so a second pass would get
     * null from findViewById.
     */
    private void initViews(View rootView) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 13) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 13).accessFunc(13, new Object[]{rootView}, this);
            return;
        }
        ViewStub dateStub = rootView.findViewById(R.id.view_stub_hotel_inquire_check_date);
        dateStub.inflate();
        ViewStub keywordPriceStub = rootView.findViewById(R.id.view_stub_hotel_inquire_keyword_price_star);
        keywordPriceStub.inflate();

        headerBackgroundImage = (ImageView) rootView.findViewById(R.id.hotel_inquire_header_background_image);
        festivalPlaceholderImage = (ImageView) rootView.findViewById(R.id.iv_hotel_inquire_header_bottom_festival_placeholder);
        cityLayoutView = rootView.findViewById(R.id.city_layout_view);
        cityText = (TextView) rootView.findViewById(R.id.city_text);
        locationButton = rootView.findViewById(R.id.location_btn);

        doubleCheckDataLayout = rootView.findViewById(R.id.hotel_double_check_data_layout);
        checkInDateText = (TextView) rootView.findViewById(R.id.check_in_date);
        checkOutDateText = (TextView) rootView.findViewById(R.id.check_out_date);
        checkInDescriptionText = rootView.findViewById(R.id.check_in_date_description);
        checkOutDescriptionText = rootView.findViewById(R.id.check_out_date_description);
        nightCountText = (TextView) rootView.findViewById(R.id.night_count);
        nightCountNew = rootView.findViewById(R.id.night_count_new);
        arriveTimeSwitchBar = rootView.findViewById(R.id.arrive_time_switch_bar);
        arriveTimeInfoText = rootView.findViewById(R.id.arrive_time_info_tv);
        keywordView = rootView.findViewById(R.id.text_keyword_view);
        keywordText = (TextView) rootView.findViewById(R.id.text_keyword);
        priceStarView = rootView.findViewById(R.id.text_price_star_view);
        priceStarText = (TextView) rootView.findViewById(R.id.text_price_star);
        priceStarDeleteButton = (ImageView) rootView.findViewById(R.id.btn_price_star_delete);
        // The delete icons are placed with an image matrix: dx puts the icon's right edge at 24dp,
        // and dy centres it vertically in 48dp. At density 3 with a 36px icon, dx = 72 - 36 = 36
        // and dy = (144 - 36) * 0.5 = 54. The matrix takes effect only when the ImageView's scale
        // type is MATRIX.
        Matrix deleteButtonMatrix = new Matrix();
        Drawable deleteDrawable = getResources().getDrawable(R.drawable.hotel_inquire_item_delete);
        float dx = DeviceUtil.getPixelFromDip(24) - deleteDrawable.getIntrinsicWidth();
        float dy = (DeviceUtil.getPixelFromDip(48) - deleteDrawable.getIntrinsicHeight()) * 0.5f;
        deleteButtonMatrix.setTranslate(dx, dy);
        priceStarDeleteButton.setImageMatrix(deleteButtonMatrix);
        keywordDeleteButton = (ImageView) rootView.findViewById(R.id.btn_keyword_delete);
        Matrix keywordDeleteMatrix = new Matrix();
        // The keyword delete icon reuses the offsets measured on hotel_inquire_item_delete, so the
        // two icons line up only while they share that size.
        keywordDeleteMatrix.setTranslate(dx, dy);
        keywordDeleteButton.setImageMatrix(keywordDeleteMatrix);
        inquireButton = (Button) rootView.findViewById(R.id.btn_inquire);
        parentLayout = rootView.findViewById(R.id.hotel_inquire_parent_layout);

        mapEntranceView = rootView.findViewById(R.id.hotel_inquire_map_entrance);
        // A 0.5-wide outline in #0086f6 with radius 6, built in code.
        mapEntranceView.setBackground(HotelDrawableUtils.build_stroke_radius(0.5f, "#0086f6", 6));

        // Both the pressed and the unpressed state map to opaque white, so the text colour does
        // not change on press.
        inquireButton.setTextColor(HotelDrawableUtils.build_colorstatelist(
                new HotelDrawableUtils.ColorStateListModel((android.R.attr.state_pressed),
                        0xFFFFFFFF),
                new HotelDrawableUtils.ColorStateListModel((-android.R.attr.state_pressed),
                        0xFFFFFFFF)
        ));
        couponTipText = rootView.findViewById(R.id.coupon_tip_text);
        cityEncourageTip = rootView.findViewById(R.id.city_encourage_tip);
        bottomContainer = rootView.findViewById(R.id.ll_inquire_bottom_container);
    }

    /**
     * Primes roomQuantity and routes the panel's taps to onClick. The parent's top margin is set
     * to 12dp, and its bottom margin zeroed under the new bottom layout, only when its layout
     * params are LinearLayout params. Other parents keep their margins.
     */
    private void bindClickListeners() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 14) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 14).accessFunc(14, new Object[0], this);
            return;
        }
        roomQuantity = mInquireCacheBean.getRoomQuantity();
        cityLayoutView.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        doubleCheckDataLayout.setOnClickListener(this);
        keywordView.setOnClickListener(this);
        priceStarView.setOnClickListener(this);
        keywordDeleteButton.setOnClickListener(this);
        priceStarDeleteButton.setOnClickListener(this);
        inquireButton.setOnClickListener(this);
        mapEntranceView.setOnClickListener(this);
        if (parentLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams parentLayoutParams = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
            parentLayoutParams.topMargin = DeviceUtil.getPixelFromDip(12);
            if (isNewBottomLayout) {
                parentLayoutParams.bottomMargin = 0;
            }
        }
    }

    /**
     * Clears the bottom container on every call and, only under the new bottom layout, adds a
     * fresh PromotionBar. Repeated calls therefore never stack bars.
     */
    public void refreshBottomContainerViews() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 15) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 15).accessFunc(15, new Object[0], this);
            return;
        }
        bottomContainer.removeAllViews();
        if (isNewBottomLayout) {
            PromotionBar promotionBar = new PromotionBar(mInquireContext, bottomContainer);
            promotionBar.addPromotionView();
        }
    }

    /**
     * Picks the search button background in priority order: the festival query-button image, then
     * the city strategy image, else the default selector. A shown map entrance forces the default.
     * Images load with memory and disk caching. A failed load falls back to the selector, and a
     * loaded bitmap is used only when it is non-null and not recycled. Until loading ends, the
     * button keeps its previous background.
     */
    public void refreshInquireSearchButton() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 16) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 16).accessFunc(16, new Object[0], this);
            return;
        }
        DisplayImageOptions.Builder optionBuilder = new DisplayImageOptions.Builder();
        optionBuilder.cacheInMemory(true).cacheOnDisk(true);
        String imgUrl;
        DisplayImageOptions displayImageOptions = optionBuilder.build();

        // Assumes festivalConfigPageHomeModel is set whenever festivalConfigViewModel is.
        if (mInquireCacheBean.festivalConfigViewModel != null && !StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.queryBtnImageUrl)) {
            imgUrl = mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.queryBtnImageUrl;
        } else if (mInquireCacheBean.cityStrategyStyleInfo != null && !TextUtils.isEmpty(mInquireCacheBean.cityStrategyStyleInfo.queryButtonImage)) {
            imgUrl = mInquireCacheBean.cityStrategyStyleInfo.queryButtonImage;
        } else {
            imgUrl = "";
        }
        // The map entrance overrides both image sources, so while it is marked shown the button
        // uses the default selector.
        if (mInquireCacheBean.isShowHotelInquireMapEntrance) {
            imgUrl = "";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            inquireButton.setBackgroundResource(R.drawable.hotel_inquire_btn_selector);
        } else {
            CtripImageLoader.getInstance().loadBitmap(imgUrl, displayImageOptions,
                    new ImageLoadListener() {
                        @Override
                        public void onLoadingStarted(String uri, ImageView imageView) {
                            if (ASMUtils.getInterface("38af74d6b28b58e6b44cfe05c580ffb8", 1) != null) {
                                ASMUtils.getInterface("38af74d6b28b58e6b44cfe05c580ffb8", 1).accessFunc(1, new Object[]{uri, imageView}, this);
                            }

                        }

                        @Override
                        public void onLoadingFailed(String uri, ImageView imageView, Throwable failReason) {
                            if (ASMUtils.getInterface("38af74d6b28b58e6b44cfe05c580ffb8", 2) != null) {
                                ASMUtils.getInterface("38af74d6b28b58e6b44cfe05c580ffb8", 2).accessFunc(2, new Object[]{uri, imageView, failReason}, this);
                                return;
                            }
                            inquireButton.setBackgroundResource(R.drawable.hotel_inquire_btn_selector);
                        }

                        @Override
                        public void onLoadingComplete(String uri, ImageView imageView, Bitmap loadedImage) {
                            if (ASMUtils.getInterface("38af74d6b28b58e6b44cfe05c580ffb8", 3) != null) {
                                ASMUtils.getInterface("38af74d6b28b58e6b44cfe05c580ffb8", 3).accessFunc(3, new Object[]{uri, imageView, loadedImage}, this);
                                return;
                            }
                            if (inquireButton != null && loadedImage != null && !loadedImage.isRecycled()) {
                                inquireButton.setBackground(new BitmapDrawable(loadedImage));
                            }
                        }
                    });
        }

    }

    /**
     * Refreshes the text panels in the order city, dates, guests, keyword, price/star. It is
     * skipped when the fragment has no activity or the activity is finishing, which covers the
     * late callbacks that call it.
     */
    public void refreshInquirePanel() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 17) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 17).accessFunc(17, new Object[0], this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) return;
        refreshCityName();
        refreshDatePanel();
        refreshAdultChildRoomQuantity();
        refreshKeywordBar();
        refreshPriceStarBar();
    }


    /**
     * Shows the selected city. When the remark with id 160999 equals "1" and the hotel is
     * overseas, the country follows after a comma, for example "CityA, CountryB". In
     * current-location mode the text is then replaced through showLocationText, with a domestic
     * POI description preferred over the plain address. The chosen address seeds
     * requestKeywordAutoComplete, and an empty result sends nothing.
     */
    private void refreshCityName() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 18) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 18).accessFunc(18, new Object[0], this);
            return;
        }
        if (cityText == null) return;
        if (getContext() == null) return;
        cityName = mInquireCacheBean.cityModelForCityList.cityModel.cityName;
        countryName = mInquireCacheBean.cityModelForCityList.cityModel.countryName;
        // The large style is reapplied on each call because showLocationText switches the same
        // view to a smaller one.
        cityText.setTextAppearance(getContext(), R.style.hotel_text_20_384050);

        StringBuffer cityAndCountry = new StringBuffer(cityName);
        if (HotelDBUtils.getRemarkSpecialOfferByID(160999).equals("1")) {
            if (mInquireCacheBean.isOverseasHotel() && StringUtil.isNotEmpty(countryName)) {
                if (cityAndCountry.length() > 0) {
                    cityAndCountry.append(", ");
                }
                cityAndCountry.append(countryName);
            }
        }
        cityText.setMaxLines(Integer.MAX_VALUE);
        cityText.setText(cityAndCountry);
        if (isQueryByCurrentLocation()) {
            String mCurrentLocationAddress = HotelLocationUtils.getMyLocationAddress();
            cityName = HotelLocationUtils.getMyLocationCityName();
            String poiInfo = HotelLocationUtils.getMyLocationPoiInfo(true);
            if (!TextUtils.isEmpty(poiInfo) && !HotelLocationUtils.isOverseaLocation()) {
                showLocationText(poiInfo, cityName);
                // The marker word is stripped only from the value passed on to auto-complete. The
                // view and the bean's mCurrentLocationAddress keep the full POI text set just
                // above.
                mCurrentLocationAddress = poiInfo.replace("附近", "");
            } else if (!TextUtils.isEmpty(mCurrentLocationAddress)) {
                showLocationText(mCurrentLocationAddress, cityName);
            } else {
                mCurrentLocationAddress = "";
            }
            if (!StringUtil.emptyOrNull(mCurrentLocationAddress)) {
                requestKeywordAutoComplete(mCurrentLocationAddress);
            }
        }
    }

    /**
     * Writes "city, address" into the city view, adding ", country" from the location fix for
     * overseas hotels, for example "CityA, Main Street, CountryB". The comma after the city is
     * left out when the city name is empty. The local countryName shadows the field and comes from
     * the location, not the selected city.
     */
    private void showLocationText(String mCurrentLocationAddress, String cityName) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 19) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 19).accessFunc(19, new Object[]{mCurrentLocationAddress, cityName}, this);
            return;
        }
        SpannableStringBuilder cityAddress = new SpannableStringBuilder(cityName);
        if (StringUtil.isNotEmpty(cityName)) cityAddress.append(", ");
        cityAddress.append(mCurrentLocationAddress);

        String countryName = HotelLocationUtils.getMyLocationCountry();
        if (mInquireCacheBean.isOverseasHotel() && StringUtil.isNotEmpty(countryName)) {
            cityAddress.append(", ").append(countryName);
        }
        cityText.setText(cityAddress);
        cityText.setMaxLines(Integer.MAX_VALUE);
        cityText.setTextAppearance(getContext(), R.style.hotel_text_16_333333);
        mInquireCacheBean.mCurrentLocationAddress = mCurrentLocationAddress;
    }

    /**
     * Repaints every date-dependent view and rereads the room count into the field.
     */
    private void refreshDatePanel() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 20) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 20).accessFunc(20, new Object[0], this);
            return;
        }
        refreshCheckInDate();
        refreshCheckOutDate();
        refreshNightCount();
        refreshArriveTimeTip();
        refreshRoomQuantity();
    }

    /**
     * Shows check-in in DateUtil's format 11 with a description computed for the city id and the
     * overseas flag. Nothing changes when the date string is empty or the view is missing.
     */
    private void refreshCheckInDate() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 21) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 21).accessFunc(21, new Object[0], this);
            return;
        }
        if (TextUtils.isEmpty(mInquireCacheBean.checkInDate) || checkInDateText == null) return;
        Calendar sCheckInCalendar = DateUtil.getCalendarByDateStr(mInquireCacheBean.checkInDate);
        String checkInText = DateUtil.getCalendarStrBySimpleDateFormat(sCheckInCalendar, 11);
        checkInDateText.setText(checkInText);
        Spannable checkInDescription = HotelDoubleCalenarUtils.getCheckInDescriptionText
                (mInquireCacheBean.checkInDate, false,
                        mInquireCacheBean.cityModel.cityID, isOverseasCity());
        if (checkInDescriptionText != null) {
            checkInDescriptionText.setText(checkInDescription);
        }
    }

    /**
     * The night count comes from HotelUtil.getDayCount, which also takes the before-dawn flag. The
     * old label is filled but hidden; the new label, when present, is shown, so a two-night stay
     * gives "共 2 晚".
     */
    private void refreshNightCount() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 22) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 22).accessFunc(22, new Object[0], this);
            return;
        }


        int dayCount = HotelUtil.getDayCount(mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.isTodayBeforeDawn);
        HotelUtils.setViewVisiblity(nightCountText, false);
        nightCountText.setText(String.format("%d晚", dayCount));
        if (nightCountNew != null) {
            HotelUtils.setViewVisiblity(nightCountNew, true);
            nightCountNew.setText(String.format("共 %d 晚", dayCount));
        }
    }

    /**
     * Check-out also uses format 11. Its description additionally needs the check-in date and the
     * before-dawn flag, so check-in must already be valid in the bean.
     */
    private void refreshCheckOutDate() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 23) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 23).accessFunc(23, new Object[0], this);
            return;
        }
        if (TextUtils.isEmpty(mInquireCacheBean.checkOutDate) || checkOutDateText == null) return;
        Calendar sCheckOutCalendar = DateUtil.getCalendarByDateStr(mInquireCacheBean.checkOutDate);
        String checkOutText = DateUtil.getCalendarStrBySimpleDateFormat(sCheckOutCalendar, 11);
        checkOutDateText.setText(checkOutText);
        Spannable checkOutDescription = HotelDoubleCalenarUtils.getCheckOutDescriptionText
                (mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.isTodayBeforeDawn,
                        mInquireCacheBean.cityModel.cityID, mInquireCacheBean.isOverseasHotel());
        if (checkOutDescriptionText != null) {
            checkOutDescriptionText.setText(checkOutDescription);
        }
    }

    /**
     * The tip bar is hidden by default. It is shown only when the current time counts as dawn for
     * the destination, the booking is not already a before-dawn one, the tip is non-empty, and the
     * stay runs from today to tomorrow. Overseas provinces and district points use the city clock.
     * Location searches use the city clock when the id is above 0, and the cached coordinates
     * otherwise. A non-location search with id 0 or below keeps isDawnTime false.
     */
    private void refreshArriveTimeTip() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 24) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 24).accessFunc(24, new Object[0], this);
            return;
        }
        arriveTimeSwitchBar.setVisibility(View.GONE);
        boolean isTodayBeforeDawn = mInquireCacheBean.isTodayBeforeDawn;
        String tips = HotelDoubleCalenarUtils.
                getTodayBeforeDawnArriveTimeTips(mInquireCacheBean.cityModel.cityID, isTodayBeforeDawn);
        boolean isDawnTime = false;

        if (HotelCityUtil.INSTANCE.isOverseaProvince(mInquireCacheBean.cityModel) || HotelCityUtil.INSTANCE.isOverseaDistrictPoint(mInquireCacheBean.cityModel)) {
            isDawnTime = HotelDateUtil.isCurrentDateMidnight(mInquireCacheBean.cityModel.cityID);
        } else {
            if (mInquireCacheBean.isFromLocation && mInquireCacheBean.cityModel.cityID > 0) {
                isDawnTime = HotelDateUtil.isCurrentDateMidnight(mInquireCacheBean.cityModel.cityID);
            } else if (mInquireCacheBean.isFromLocation && mInquireCacheBean.cityModel.cityID <= 0) {
                // Cached coordinates that fail HotelUtil.isLegalLocation leave isDawnTime false
                // without asking the clock.
                isDawnTime = HotelUtil.isLegalLocation(String.valueOf(CTLocationUtil.getCachedLongitude()), String.valueOf(CTLocationUtil.getCachedLatitude()))
                        ? HotelDateUtil.isCurrentDateMidnightUseLatLon() : false;
            } else if (!mInquireCacheBean.isFromLocation && mInquireCacheBean.cityModel.cityID > 0) {
                isDawnTime = HotelDateUtil.isCurrentDateMidnight(mInquireCacheBean.cityModel.cityID);
            }
        }

        // The midnight trace is logged on every refresh, whether or not the bar becomes visible.
        SharedUtils.traceInquireMidnight(mInquireCacheBean.cityModel, isDawnTime, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate);
        if (isDawnTime && !isTodayBeforeDawn && !StringUtil.emptyOrNull(tips)
                && HotelDateUtil.isTodayCheckInTomorrowCheckOut(DateUtil.getCalendarByDateStr(mInquireCacheBean.checkInDate)
                , DateUtil.getCalendarByDateStr(mInquireCacheBean.checkOutDate), mInquireCacheBean.cityModel.cityID)) {
            arriveTimeSwitchBar.setVisibility(View.VISIBLE);
            arriveTimeInfoText.setText(tips);
        }
    }

    private void refreshAdultChildRoomQuantity() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 25) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 25).accessFunc(25, new Object[0], this);
            return;
        }
        initAdultChildRoomQuantityData();
    }

    /**
     * Shows the festival icon next to the city name when the city strategy provides one. The view
     * becomes visible before the bitmap arrives and keeps its previous image if loading fails. A
     * layout without the icon view is left alone.
     */
    public void refreshImageViewAfterCityName() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 26) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 26).accessFunc(26, new Object[0], this);
            return;
        }
        final ImageView festivalImageView = (ImageView) rootView.findViewById(R.id.city_festival_iv);
        if (festivalImageView != null) {
            if (mInquireCacheBean.cityStrategyStyleInfo == null || TextUtils.isEmpty(mInquireCacheBean.cityStrategyStyleInfo.cityFestivalImage)) {
                festivalImageView.setVisibility(View.GONE);
            } else {
                festivalImageView.setVisibility(View.VISIBLE);
                CtripImageLoader.getInstance().loadBitmap(mInquireCacheBean.cityStrategyStyleInfo.cityFestivalImage, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String uri, ImageView imageView) {
                        if (ASMUtils.getInterface("59c447c9b06fe366078a3211b89367c4", 1) != null) {
                            ASMUtils.getInterface("59c447c9b06fe366078a3211b89367c4", 1).accessFunc(1, new Object[]{uri, imageView}, this);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String uri, ImageView imageView, Bitmap loadedImage) {
                        if (ASMUtils.getInterface("59c447c9b06fe366078a3211b89367c4", 3) != null) {
                            ASMUtils.getInterface("59c447c9b06fe366078a3211b89367c4", 3).accessFunc(3, new Object[]{uri, imageView, loadedImage}, this);
                            return;
                        }
                        if (loadedImage != null) {

                            festivalImageView.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String uri, ImageView imageView, Throwable failReason) {
                        if (ASMUtils.getInterface("59c447c9b06fe366078a3211b89367c4", 2) != null) {
                            ASMUtils.getInterface("59c447c9b06fe366078a3211b89367c4", 2).accessFunc(2, new Object[]{uri, imageView, failReason}, this);
                        }
                    }
                });
            }

        }
    }

    private void refreshRoomQuantity() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 27) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 27).accessFunc(27, new Object[0], this);
            return;
        }
        roomQuantity = mInquireCacheBean.getRoomQuantity();
    }


    /**
     * When a keyword node is selected, its selected-name text (preferred over the node's own name)
     * is shown in the dark style with the delete button. Otherwise a grey hint is chosen in order:
     * the bean's keywordHints when HotelUtils reports a B, C or D test hit, then the inn-tab hint,
     * the overseas hint, and finally the default resource. Max lines reset to 2 on each call.
     */
    public void refreshKeywordBar() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 28) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 28).accessFunc(28, new Object[0], this);
            return;
        }
        if (getActivity() == null) return;
        FilterNode node = mInquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        String nodeString = (node == null) ? "" : FilterUtils.getSelectedNodeDisplayName(node);
        String nodeDescriptionString = (node == null) ? "" : node.getDisplayName();

        keywordText.setMaxLines(2);

        if (!StringUtil.emptyOrNull(nodeString)) {
            nodeDescriptionString = nodeString;
        }
        if (!TextUtils.isEmpty(nodeDescriptionString)) {
            keywordText.setTextAppearance(getActivity(), R.style.hotel_text_15_333333);
            keywordText.setText(nodeDescriptionString);
            keywordDeleteButton.setVisibility(View.VISIBLE);
        } else {
            keywordText.setTextAppearance(getActivity(), R.style.hotel_text_14_C9C9C9);
            // The hint is held to one line, while a real keyword may wrap to two.
            if (!StringUtil.emptyOrNull(mInquireCacheBean.keywordHints) &&
                    (HotelUtils.isHitSYCS_HWTXTestB(mInquireCacheBean.isOverseasHotel()) || HotelUtils.isHitSYCS_HWTXTestC(mInquireCacheBean.isOverseasHotel()) || HotelUtils.isHitSYCS_HWTXTestD(mInquireCacheBean.isOverseasHotel()))) {
                keywordText.setMaxLines(1);
                keywordText.setText(mInquireCacheBean.keywordHints);
            } else if (TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(mInquireCacheBean))) {
                keywordText.setText("关键词/位置/民宿名");
            } else if (isOverseasCity()) {
                keywordText.setText("酒店/位置/品牌");
            } else {
                keywordText.setText(R.string.hotel_key_word_hint);
            }
            keywordDeleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Describes the selected filters of scene "4" joined with commas and cuts after the first line
     * break, keeping the break: "A,B\nC" becomes "A,B\n". With no selection, a grey placeholder
     * that differs for overseas cities replaces it and the delete button hides.
     */
    private void refreshPriceStarBar() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 29) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 29).accessFunc(29, new Object[0], this);
            return;
        }
        String priceStarText = FilterUtils.createSelectDescriptionByScenes(mInquireCacheBean.hotelCommonFilterRoot, ",", "4");
        if (!TextUtils.isEmpty(priceStarText)) {
            // The local string shadows the field, so the TextView is reached through this.
            int Index = priceStarText.indexOf("\n");
            if (Index != -1) {
                priceStarText = priceStarText.substring(0, Index + 1);
            }
            this.priceStarText.setTextAppearance(getActivity(), R.style.hotel_text_15_333333);
            this.priceStarText.setText(priceStarText);
            priceStarDeleteButton.setVisibility(View.VISIBLE);
        } else {
            this.priceStarText.setTextAppearance(getActivity(), R.style.hotel_text_14_C9C9C9);
            this.priceStarText.setText(isOverseasCity() ? "价格/钻级" : "价格/星级");
            priceStarDeleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all four travel-type flags along with the travel-type and hour-room cookies.
     * onCityChangedWith calls it when the country enum changes, so these options do not carry
     * across countries.
     */
    private void resetTravelTypeFlags() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 30) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 30).accessFunc(30, new Object[0], this);
            return;
        }
        mInquireCacheBean.isRecreation = false;
        mInquireCacheBean.isTravel = false;
        mInquireCacheBean.isParenting = false;
        mInquireCacheBean.isClock = false;
        // The cookies are cleared too, so syncTravelTypeFromCookie does not bring the flags back
        // on the next resume.
        HotelCookieBusiness.clearTraveltypeCookie();
        HotelCookieBusiness.clearHourRoomCookie();
    }

    /**
     * Makes the dates valid for the current city before painting them.
     */
    private void refreshCityDatePanel() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 31) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 31).accessFunc(31, new Object[0], this);
            return;
        }
        dateSelectionHelper.ensureValidDates(mInquireCacheBean.cityModel);
        refreshDatePanel();
    }

    /**
     * Reads the travel-type cookie as bit flags on the UI thread: bit 1 sets isTravel, bit 2 sets
     * isRecreation and bit 0x40000 sets isParenting, while isClock comes from the hour-room
     * cookie. A cookie of 3 sets travel and recreation; 0x40001 sets travel and parenting. After
     * the panel refresh, a pending needRefreshCityFromList is consumed and reported as
     * city_change.
     */
    private void syncTravelTypeFromCookie() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 32) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 32).accessFunc(32, new Object[0], this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("8ad99add7cd308e62a706a2340e93667", 1) != null) {
                    ASMUtils.getInterface("8ad99add7cd308e62a706a2340e93667", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                int travelTypeCookie = HotelCookieBusiness.getTraveltypeCookie();
                mInquireCacheBean.isTravel = (travelTypeCookie & 1) != 0;
                mInquireCacheBean.isRecreation = (travelTypeCookie & 2) != 0;
                mInquireCacheBean.isParenting = (travelTypeCookie & 0x40000) != 0;
                mInquireCacheBean.isClock = HotelCookieBusiness.isHourRoomCookie();
                refreshInquirePanel();
                // Cleared before notifying, so one set flag produces exactly one city_change.
                if (mInquireCacheBean.needRefreshCityFromList) {
                    mInquireCacheBean.needRefreshCityFromList = false;
                    notifyActivityAction("city_change");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 33) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 33).accessFunc(33, new Object[]{view}, this);
            return;
        }
        int viewId = view.getId();
        // The double-tap guard applies to every branch below, including the delete buttons and the
        // map entrance.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (viewId == R.id.city_layout_view) {
            UBTLogUtil.logDevTrace("c_hotel_city", null);
            // Made on first use. A failure-mode launcher left by a dialog is reused here
            // unchanged.
            if (cityListLauncher == null) {
                cityListLauncher = new CityListLauncher();
            }
            cityListLauncher.launch();
        } else if (viewId == R.id.location_btn) {
            // The keyword is cleared and the bar repainted before locating, so the location search
            // does not carry an old keyword.
            FilterUtils.clearKeywordFilterGroup(mInquireCacheBean.hotelCommonFilterRoot);
            refreshKeywordBar();
            onMyLocationClicked();
            HotelInquireUtils.preLoadHotelListService(mInquireCacheBean);
        } else if (viewId == R.id.hotel_double_check_data_layout) {
            dateSelectionHelper.showCalendar(getActivity(), true);
        } else if (viewId == R.id.text_keyword_view) {
            UBTLogUtil.logDevTrace("o_hotel_keyword", null);
            openKeywordSearch();
        } else if (viewId == R.id.text_price_star_view) {
            UBTLogUtil.logDevTrace("c_price_star", null);
            openPriceStarFilter();
        } else if (viewId == R.id.btn_keyword_delete) {
            UBTLogUtil.logDevTrace("c_location_clear", null);
            // Assumes the host is HotelInquireActivity; the cast throws for any other host.
            HotelInquireActivity activity = (HotelInquireActivity) getActivity();
            if (activity != null) {
                activity.logTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(
                        null, mInquireCacheBean.cityModel, 0, "",
                        "", "", "", ""));
            }
            FilterUtils.clearKeywordFilterGroup(mInquireCacheBean.hotelCommonFilterRoot);
            refreshKeywordBar();
            HotelInquireUtils.preLoadHotelListService(mInquireCacheBean);
            // 清除keyword后直接将当前数据进行缓存
            if (mInquireCacheBean != null) {
                HotelInquireUtils.flushPartialDataToUserInfoDB(mInquireCacheBean, mInquireCacheBean.isOverseasHotel());
            }
        } else if (viewId == R.id.btn_price_star_delete) {
            UBTLogUtil.logDevTrace("c_price_clear", null);
            FilterUtils.clearPriceStarFilterRoot(mInquireCacheBean.hotelCommonFilterRoot);
            refreshPriceStarBar();
            HotelInquireUtils.preLoadHotelListService(mInquireCacheBean);
        } else if (viewId == R.id.btn_inquire) {
            // An invalid check-in for the city shows a date error whose button reopens the
            // calendar. A valid date logs the search and records the search intention. It opens
            // the hour-room H5 page when the hour-room flag is set and native hour room is off,
            // clearing the hour-room cookie first. Otherwise it runs performHotelInquire with
            // origin 1. The from_inquire session flag is dropped in both cases.
            if (!HotelDoubleCalenarUtils.isValidDate(mInquireCacheBean.cityModel.cityID, mInquireCacheBean.checkInDate, mInquireCacheBean.isTodayBeforeDawn)) {
                CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();
                callBackContainer.singleClickCallBack = new CtripDialogHandleEvent() {
                    @Override
                    public void callBack() {
                        if (ASMUtils.getInterface("166f5a49d09ba28b441eb0f5d4e95d83", 1) != null) {
                            ASMUtils.getInterface("166f5a49d09ba28b441eb0f5d4e95d83", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        dateSelectionHelper.showCalendar(getActivity(), true);
                    }
                };
                HotelUtils.popupDateErrors(getActivity(), callBackContainer);
            } else {
                UBTLogUtil.logDevTrace("o_hotel_inquire", null);
                if (mInquireCacheBean.isClock && !HotelInquireUtils.isJumpToNativeHourRoom()) {
                    HotelCookieBusiness.clearHourRoomCookie();
                    goToHourRoomH5();
                } else {
                    performHotelInquire(1);
                }
                SearchIntentionHelper.saveSearchIntention(mInquireCacheBean);
            }
            if (Session.getSessionInstance().hasAttribute("from_inquire") &&
                    Session.getSessionInstance().getAttribute("from_inquire") != null) {
                Session.getSessionInstance().removeAttribute("from_inquire");
            }
        } else if (viewId == R.id.hotel_inquire_map_entrance) {
            // Builds a list cache bean from the panel, stores it in the bean under the
            // inquire-to-map key, and publishes the bean and the from flags in the session. The
            // new map page path sends a list request with the big map shown first, passing no city
            // for LOCATION entries. The other path opens HotelListMapActivity with request code
            // 20482.
            if (getActivity() == null) return;

            UBTLogUtil.logDevTrace("c_map_inquire", null);

            HotelListCacheBean cacheBean = new HotelListCacheBean();

            fromHotelInquireToMap(cacheBean);

            mInquireCacheBean.saveViewData("hotel_inland_inquire#hotel_list_map#hotel_inland_inquire", cacheBean);

            Session.getSessionInstance().putAttribute("inquire_cache_bean", mInquireCacheBean);

            Session.getSessionInstance().putAttribute("from_list", false);
            Session.getSessionInstance().putAttribute("from_inquire", true);

            if(HotelUtils.isShowNewMapPage(mInquireCacheBean.isOverseasHotel())) {
                HotelCity cacheCity = mInquireCacheBean.cityModel;
                if (mInquireCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
                    cacheCity = null;
                }
                mInquireCacheBean.isShowBigMapForInit = true;
                HotelInquireUtils.sendInquireListService(getActivity(), mInquireCacheBean, cacheCity);
            } else {
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
                builder.setRequestCode(20482);
                CtripServerManager.goNext(HotelListMapActivity.class, cacheBean, builder.create(), this, getActivity());
            }
        }
    }

    /**
     * Fills the hour-room template in stages: common placeholders through makeCommon, then
     * keyword, then price and star, then {rcount}. Any placeholder none of these steps replaces
     * stays in the URL as literal braces.
     */
    private void goToHourRoomH5() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 34) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 34).accessFunc(34, new Object[0], this);
            return;
        }
        String url = "/rn_hotelsale/main.js?CRNModuleName=hotsale&CRNType=1&isHideNavBar=YES&initialPage=List&listType=zdf&cityid={cityid}&cityname={cityname}&checkin={checkin}&checkout={checkout}&keywords={keywordname}&price={price}&rcount={rcount}&personcount={personCount}&childrencount={childrenCount}&listType=zdf&sct=cxzdf";
        url = HotelUtils.makeCommon(url, mInquireCacheBean);
        url = mInquireCacheBean.replaceKeyWord(url);
        url = mInquireCacheBean.replacePriceAndStarUrl(url);
        // {rcount} is filled last, straight from the bean's room count; two rooms give rcount=2.
        url = url.replace("{rcount}", String.valueOf(mInquireCacheBean.getRoomQuantity()));
        HotelUtils.goHotelH5Page(mCtripBaseActivity, url);
    }

    /**
     * Sends the list with origin 3 and records the search intention, used at the end of the
     * my-location flow.
     */
    private void sendHotelListAndRecord() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 35) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 35).accessFunc(35, new Object[0], this);
            return;
        }
        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 3);
        SearchIntentionHelper.saveSearchIntention(mInquireCacheBean);
    }

    /**
     * Requests a fresh city fix first. It then runs the explanation dialog when
     * HotelUtils.isLowPerMissionSwitch() is true and the dialog has not been shown, and otherwise
     * goes straight to the list. Proceeding flushes guest data when the activity reports guest
     * changes, then sends the list. A result either opens the city list or sends the list.
     */
    private void onMyLocationClicked() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 36) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 36).accessFunc(36, new Object[0], this);
            return;
        }
        UBTLogUtil.logDevTrace("c_my_location", null);
        locateMyPosition(true);

        Object hasShow = Session.getSessionInstance().getAttribute(SHOW_TAG);
        if (hasShow == null) {
            hasShowFlag = false;
        } else {
            hasShowFlag = (Boolean) hasShow;
        }

        // hasShowFlag is reread from the session just before, so a flag set by an earlier dialog
        // suppresses this one.
        if (HotelUtils.isLowPerMissionSwitch() && !hasShowFlag) {
            HotelLocationPermissionHandlerImpl.getInstance().handle(hasShowFlag, HotelLocationPermissionHandlerImpl.ClickType.MY_LOCATION, getActivity(), new LocationCallback() {

                @Override
                public void onProceed() {
                    if (ASMUtils.getInterface("79d5822b711402a7406aba7e9f1ea991", 1) != null) {
                        ASMUtils.getInterface("79d5822b711402a7406aba7e9f1ea991", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    if (getActivity() != null && getActivity() instanceof HotelInquireActivity) {
                        if (((HotelInquireActivity) getActivity()).isGuestChanged && mInquireCacheBean != null) {
                            HotelInquireUtils.flushPartialDataToUserInfoDB(mInquireCacheBean, mInquireCacheBean.isOverseasHotel());
                        }
                    }
                    sendHotelListAndRecord();
                }

                @Override
                public void onResult(HotelLocationPermissionHandlerImpl.Model model, boolean canceled) {
                    if (ASMUtils.getInterface("79d5822b711402a7406aba7e9f1ea991", 2) != null) {
                        ASMUtils.getInterface("79d5822b711402a7406aba7e9f1ea991", 2).accessFunc(2, new Object[]{model, new Byte(canceled ? (byte) 1 : (byte) 0)}, this);
                        return;
                    }
                    if (model == HotelLocationPermissionHandlerImpl.Model.TYPE_GO_TO_CITY_LIST) {
                        if (cityListLauncher == null) {
                            cityListLauncher = new CityListLauncher();
                        }
                        cityListLauncher.launch();
                    } else {
                        sendHotelListAndRecord();
                    }
                    // Set after either outcome so the explanation is not offered again this
                    // session.
                    Session.getSessionInstance().putAttribute(SHOW_TAG, true);
                }

                @Override
                public void onDialogDismiss(boolean canceled) {
                    if (ASMUtils.getInterface("79d5822b711402a7406aba7e9f1ea991", 3) != null) {
                        ASMUtils.getInterface("79d5822b711402a7406aba7e9f1ea991", 3).accessFunc(3, new Object[]{new Byte(canceled ? (byte) 1 : (byte) 0)}, this);
                        return;
                    }
                    Session.getSessionInstance().putAttribute(SHOW_TAG, true);
                }

            });
        } else {
            sendHotelListAndRecord();
        }
    }

    /**
     * A time-zone answer changes how the dates are read, so only the date panel is repainted, on
     * the UI thread and only while the activity is alive.
     */
    @Override
    public void onTimeZoneArrvied() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 37) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 37).accessFunc(37, new Object[0], this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (ASMUtils.getInterface("6d61f4b1edae3b1e1fe36e7af9b61eeb", 1) != null) {
                    ASMUtils.getInterface("6d61f4b1edae3b1e1fe36e7af9b61eeb", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                refreshDatePanel();
            }
        });
    }

    /**
     * No own handling: a cancelled time-zone request leaves the dates as they are.
     */
    @Override
    public void onTimeZoneCancel() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 38) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 38).accessFunc(38, new Object[0], this);
        }
    }

    /**
     * Removes the room-view-clicked flag and unregisters from the event bus, balancing onCreate.
     */
    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 39) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 39).accessFunc(39, new Object[0], this);
            return;
        }
        super.onDestroy();
        // This attribute is set by the guest-row click listener.
        Session.getSessionInstance().removeAttribute("hotel_inquire_room_quantity_view_clicked");
        CtripEventBus.unregister(this);
    }

    /**
     * Installs a chosen destination. newCity is the list wrapper stored as cityModelForCityList,
     * oldCity is the HotelCity that becomes cityModel, and ori keeps the previous cityModel for
     * comparison. The follow-up runs at once for a non-global city when the cached country type is
     * neither OVERSEA nor UNKNOWN. Otherwise it waits for a time-zone answer or cancel; both apply
     * the change on the UI thread and trace the source.
     */
    private void applyNewCity(final HotelModelForCityList newCity, final HotelCity oldCity) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 40) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 40).accessFunc(40, new Object[]{newCity, oldCity}, this);
            return;
        }
        // A switch triggered by the device position is traced as hotel_inquire_my_location.
        if (newCity.isFromPositionLocation) {
            setTimeZoneSource("hotel_inquire_my_location");
        }
        // Captured before the bean is overwritten; onCityChangedWith compares against it.
        final HotelCity ori = mInquireCacheBean.cityModel;
        // Both arguments are stored through Cloner.clone rather than by reference.
        mInquireCacheBean.cityModelForCityList = (HotelModelForCityList) new Cloner().clone(newCity);
        mInquireCacheBean.cityModel = (HotelCity) new Cloner().clone(oldCity);
        // isValidDestination decides between deriving the new city's root from the current
        // selections and starting from the default root.
        if (HotelCityUtil.INSTANCE.isValidDestination(oldCity)) {
            mInquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(mInquireCacheBean.hotelCommonFilterRoot, oldCity);

            // The location filter group is closed only when the location origin changes; the same
            // origin keeps it.
            if (newCity.isFromPositionLocation != mInquireCacheBean.isFromLocation) {
                HotelLocationRoot locationRoot = (HotelLocationRoot) mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
                locationRoot.closeFilterGroup();
            }

        } else {
            // An invalid destination discards all current filters.
            mInquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();

        }
        if (oldCity.countryEnum != CityModel.CountryEnum.Global &&
                CTLocationUtil.getCachedCountryType() != CTCountryType.OVERSEA &&
                CTLocationUtil.getCachedCountryType() != CTCountryType.UNKNOWN) {
            onCityChangedWith(ori, oldCity, newCity);
        } else {
            // The request carries the cached latitude and longitude along with the city.
            HotelInquireMainSender.getInstance().sendGetTimeZoneGap(oldCity, String.valueOf(CTLocationUtil.getCachedLatitude()),
                    String.valueOf(CTLocationUtil.getCachedLongitude()), new IOnTimeZoneChange() {
                        @Override
                        public void onTimeZoneArrvied() {
                            if (ASMUtils.getInterface("3608c7130bd58491e33f660b1141d1f4", 1) != null) {
                                ASMUtils.getInterface("3608c7130bd58491e33f660b1141d1f4", 1).accessFunc(1, new Object[0], this);
                                return;
                            }

                            // If the activity is gone when the answer arrives, the bean already
                            // holds the new city but filters, panels and notifications are not
                            // updated.
                            if (getActivity() == null || getActivity().isFinishing()) return;

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("ea86a397ec57cbddf93d741e851659d5", 1) != null) {
                                        ASMUtils.getInterface("ea86a397ec57cbddf93d741e851659d5", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    onCityChangedWith(ori, oldCity, newCity);
                                    SharedUtils.traceHotelTimeZone(oldCity, timeZoneSource, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate);
                                }
                            });
                        }

                        @Override
                        public void onTimeZoneCancel() {
                            if (ASMUtils.getInterface("3608c7130bd58491e33f660b1141d1f4", 2) != null) {
                                ASMUtils.getInterface("3608c7130bd58491e33f660b1141d1f4", 2).accessFunc(2, new Object[0], this);
                                return;
                            }

                            if (getActivity() == null || getActivity().isFinishing()) return;

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("a2b3691a738c6fffaa289be4364dba71", 1) != null) {
                                        ASMUtils.getInterface("a2b3691a738c6fffaa289be4364dba71", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    onCityChangedWith(ori, oldCity, newCity);
                                    SharedUtils.traceHotelTimeZone(oldCity, timeZoneSource, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Applies the filter and date rules for the switch. It resets travel flags and zeroes
     * queryBitmap when the country enum differs, then repaints the panel. city_change is reported
     * only when the city id changes.
     */
    private void onCityChangedWith(final HotelCity ori, final HotelCity oldCity, final HotelModelForCityList newCity) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 41) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 41).accessFunc(41, new Object[]{ori, oldCity, newCity}, this);
            return;
        }
        applyCityFilters(ori, oldCity, newCity);
        // Travel options are reset only when both cities are known and their country enums differ.
        if (ori != null && oldCity != null && ori.countryEnum != oldCity.countryEnum) {
            resetTravelTypeFlags();
        }
        refreshInquirePanel();
        if (ori.countryEnum != oldCity.countryEnum) {
            mInquireCacheBean.queryBitmap = 0L;
        }

        // Moving from city 2 to another district of city 2 sends no city_change; moving from 2 to
        // 3 does.
        if (!isSameCity(ori, oldCity)) {
            notifyActivityAction("city_change");
        }
    }

    /**
     * Compares city ids only, so two districts of the same city count as the same city; a null on
     * either side gives false.
     */
    private boolean isSameCity(HotelCity city1, HotelCity city2) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 42) != null) {
            return (boolean) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 42).accessFunc(42, new Object[]{city1, city2}, this);
        }
        return city1 != null && city2 != null && city1.cityID == city2.cityID;
    }

    /**
     * Returns the adult node from the filter_child_age root, or null when the bean, the root or
     * the expected root type is missing.
     */
    private FilterNode getAdultFilterNode2() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 43) != null) {
            return (FilterNode) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 43).accessFunc(43, new Object[0], this);
        }
        if (mInquireCacheBean == null || mInquireCacheBean.hotelCommonFilterRoot == null) return null;
        HotelCommonAdvancedFilterRoot filterRoot = mInquireCacheBean.hotelCommonFilterRoot;
        if (!(filterRoot.getVirtualFilterRoot("filter_child_age") instanceof HotelAdultChildFilterRoot)) {
            return null;
        }
        return ((HotelAdultChildFilterRoot) filterRoot.getVirtualFilterRoot("filter_child_age")).getAdultFilterNode();
    }

    /**
     * Same lookup as getAdultFilterNode2, but returns the selected child leaf nodes.
     */
    private List<FilterNode> getSelectedChildLeafNodes() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 44) != null) {
            return (List) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 44).accessFunc(44, new Object[0], this);
        }
        if (mInquireCacheBean == null || mInquireCacheBean.hotelCommonFilterRoot == null) return null;
        HotelCommonAdvancedFilterRoot filterRoot = mInquireCacheBean.hotelCommonFilterRoot;
        if (!(filterRoot.getVirtualFilterRoot("filter_child_age") instanceof HotelAdultChildFilterRoot)) {
            return null;
        }
        return ((HotelAdultChildFilterRoot) filterRoot.getVirtualFilterRoot("filter_child_age")).getSelectedLeafNodes();
    }

    /**
     * Re-adds each saved child node to the filter root and restores the adult value tied to it. A
     * null list changes nothing.
     */
    private void restoreFilterNodes(List<FilterNode> nodes) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 45) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 45).accessFunc(45, new Object[]{nodes}, this);
            return;
        }
        if (nodes == null) return;
        for (FilterNode node : nodes) {
            mInquireCacheBean.hotelCommonFilterRoot.addSelectNode(node);
            FilterUtils.restoreAdultValue(mInquireCacheBean.hotelCommonFilterRoot, node);
        }
    }

    /**
     * Adjusts filters and dates for the country switch. Global to Global restores the adult value,
     * resets dates invalid there and clears the super-house filter. Switches between domestic and
     * Global make dates valid and either restore saved child nodes or reset rooms to 1 and reload
     * guests from the record map. Domestic to domestic only clears the super-house filter. City
     * extras follow: DB price data, preset price/star items, a keyword item. Then a root preset, a
     * flag reset and a preload.
     */
    private void applyCityFilters(HotelCity ori, HotelCity oldCity, HotelModelForCityList newCity) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 46) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 46).accessFunc(46, new Object[]{ori, oldCity, newCity}, this);
            return;
        }
        // Read at entry from the current root, before rooms or guests are reset, so the
        // back-from-association path can put them back.
        FilterNode adultFilterNode2 = getAdultFilterNode2();
        List<FilterNode> savedChildNodes = getSelectedChildLeafNodes();

        if (oldCity.countryEnum == CityModel.CountryEnum.Global) {
            if (ori.countryEnum == CityModel.CountryEnum.Global) {
                FilterUtils.restoreAdultValue(mInquireCacheBean.hotelCommonFilterRoot, adultFilterNode2);
                // Dates invalid for the new city's clock are reset before validateDates runs.
                if (!HotelDateUtil.checkDateValid(oldCity.cityID, mInquireCacheBean.checkInDate,
                        mInquireCacheBean.isTodayBeforeDawn)) {
                    dateSelectionHelper.resetCheckDate(oldCity);
                }
                dateSelectionHelper.validateDates(oldCity, true);
                FilterUtils.clearSuperHouseFilter(mInquireCacheBean.hotelCommonFilterRoot);
            } else {
                dateSelectionHelper.ensureValidDates(mInquireCacheBean.cityModel);
                // Coming back from the association page keeps the child selections made before.
                if (mInquireCacheBean.isBackFromAssociation) {
                    restoreFilterNodes(savedChildNodes);
                } else {
                    // Guest restoration below starts from one room.
                    mInquireCacheBean.setRoomQuantity(1);
                    boolean hitInnNightRule = TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(mInquireCacheBean));
                    // When the new adult/child flag is on, the same record map also restores the
                    // room count; otherwise only adults and children come back.
                    if (HotelUtils.isNewAdultChild(true)) {
                        HashMap<String, String> filterMap = HotelInquireUtils.getRecordDataMap(true, !mIsFromOverseas);
                        HotelInquireUtils.restoreAdultChildNum(filterMap, mInquireCacheBean.hotelCommonFilterRoot, true, hitInnNightRule);
                        HotelInquireUtils.restoreRoomNum(filterMap, mInquireCacheBean);
                    } else {
                        HotelInquireUtils.restoreAdultChildNum(HotelInquireUtils.getRecordDataMap(true, !mIsFromOverseas),
                                mInquireCacheBean.hotelCommonFilterRoot, true, hitInnNightRule);
                    }
                }
            }
            // The global date cache is updated in both branches into an overseas city.
            HotelGlobalDateCache.getInstance().update(mInquireCacheBean, "查询页海城市外切");
        } else if (ori.countryEnum == CityModel.CountryEnum.Global) {
            // Leaving an overseas city makes the dates valid and caches them. Guests are reloaded
            // only when the domestic adult/child flag is on, but the reset to one room happens
            // either way.
            dateSelectionHelper.ensureValidDates(mInquireCacheBean.cityModel);
            HotelGlobalDateCache.getInstance().update(mInquireCacheBean, "查询页海外切换国内");
            if (mInquireCacheBean.isBackFromAssociation) {
                restoreFilterNodes(savedChildNodes);
            } else {
                mInquireCacheBean.setRoomQuantity(1);
                if (HotelUtils.isNewAdultChild(false)) {
                    boolean hitInnNightRule = TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(mInquireCacheBean));
                    HashMap<String, String> filterMap = HotelInquireUtils.getRecordDataMap(false, !mIsFromOverseas);
                    HotelInquireUtils.restoreAdultChildNum(filterMap, mInquireCacheBean.hotelCommonFilterRoot, false, hitInnNightRule);
                    HotelInquireUtils.restoreRoomNum(filterMap, mInquireCacheBean);
                }
            }
        } else {
            // Domestic to domestic keeps dates and guests.
            FilterUtils.clearSuperHouseFilter(mInquireCacheBean.hotelCommonFilterRoot);
        }

        // Converts the picked city so its addition info, with its keyword and preset filters, can
        // be read.
        HotelCityModel _newCity = HotelCityModel.cityModelToHotelCityModel((HotelCity) newCity.cityModel);
        // Price range, slider and pmonth are copied from the DB city only when the stored row has
        // the same id as the new city.
        HotelCity mDBCity = HotelDBUtils.getCityModelByCityId(mInquireCacheBean.cityModel.cityID);
        if (mDBCity != null && mDBCity.cityID == mInquireCacheBean.cityModel.cityID) {
            mInquireCacheBean.cityModel.priceRange = mDBCity.priceRange;
            mInquireCacheBean.cityModel.priceSlider = mDBCity.priceSlider;
            mInquireCacheBean.cityModel.pmonth = mDBCity.pmonth;
        }
        if (_newCity != null && _newCity.hotelAdditionInfoModel != null) {
            if (_newCity.hotelAdditionInfoModel.hasKeywordInfo) {
                HotelCommonFilterItem cityItem = _newCity.hotelAdditionInfoModel.item;
                // A non-empty preset list clears the price-star root first, so the city's presets
                // replace the user's price and star choices.
                if (!CollectionUtils.isListEmpty(_newCity.hotelAdditionInfoModel.priceStarItemList)) {
                    FilterUtils.clear(mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star"));
                    Cloner cloner = new Cloner();
                    for (HotelCommonFilterItem priceStar : _newCity.hotelAdditionInfoModel.priceStarItemList) {
                        FilterNode node = FilterUtils.justMakeFilterNode(priceStar);
                        // A node already in the root is selected and updated in place; an unknown
                        // one is added as a new selection.
                        FilterNode target = mInquireCacheBean.hotelCommonFilterRoot.findNode(node, false);
                        if (target == null) {
                            mInquireCacheBean.hotelCommonFilterRoot.addSelectNode(node);
                        } else {
                            target.requestSelect(true);
                            if (target.getData() instanceof FilterViewModelData && node.getData() instanceof FilterViewModelData) {
                                FilterViewModelData targetData = (FilterViewModelData) target.getData();
                                FilterViewModelData nodeData = (FilterViewModelData) node.getData();

                                targetData.realData.data.value = (String) cloner.clone(nodeData.realData.data.value);
                                targetData.realData.data.title = (String) cloner.clone(nodeData.realData.data.title);

                                target.setDisplayName(node.getDisplayName());
                            } else {
                                // If either node does not hold FilterViewModelData, the method
                                // returns here. That skips the keyword step, the root preset, the
                                // isBackFromAssociation reset and the preload.
                                return;
                            }

                        }
                    }
                }
                // Keyword type 1024 clears the price-star root again, including items set just
                // above, and selects the city item's node only if it already exists.
                if (_newCity.hotelAdditionInfoModel.keywordType == 1024) {

                    FilterUtils.clear(mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star"));
                    FilterNode node = FilterUtils.justMakeFilterNode(cityItem);
                    FilterNode target = mInquireCacheBean.hotelCommonFilterRoot.findNode(node, false);
                    if (target != null) {
                        target.requestSelect(true);
                    }
                } else if (cityItem != null && !StringUtil.isEmpty(cityItem.data.value)) {
                    // Otherwise a city item with a non-empty value is added to the keyword group;
                    // one without a value is ignored.
                    FilterNode node = FilterUtils.justMakeFilterNode(cityItem);
                    FilterGroup keyGroup = mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                    keyGroup.addSelectNode(node);
                }
            }
        }

        // These closing steps run on every path that reaches the end.
        HotelInquireUtils.preSetCommonFilterRoot(mInquireCacheBean);
        // Cleared so the next switch does not restore stale child nodes.
        mInquireCacheBean.isBackFromAssociation = false;
        HotelInquireUtils.preLoadHotelListService(mInquireCacheBean);
    }

    /**
     * Delivers a returned city to the current launcher, which keeps any failure mode set by a
     * dialog, or to a new default one. The guest text and detail views are refreshed even when the
     * result is null.
     */
    public void onCitySelected(HotelModelForCityList cityModelForCityList) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 47) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 47).accessFunc(47, new Object[]{cityModelForCityList}, this);
            return;
        }
        if (cityModelForCityList != null) {
            if (cityListLauncher == null) {
                cityListLauncher = new CityListLauncher();
            }
            cityListLauncher.onCityListResult(cityModelForCityList);
        }
        // Dropped even when no result came, so the next picker opens in default mode.
        cityListLauncher = null;
        refreshAdultChildRoomQuantity();
        initDetailViews(rootView);
    }

    /**
     * An empty or null source is stored as the literal "unkown".
     */
    public void setTimeZoneSource(String source) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 48) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 48).accessFunc(48, new Object[]{source}, this);
            return;
        }
        timeZoneSource = StringUtil.emptyOrNull(source) ? "unkown" : source;
    }


    /**
     * Opens the city picker and handles its result. Default mode starts on the current city.
     * Failure mode, set by onPositiveBtnClick, enables search and resumes the interrupted action
     * once a domestic city comes back: type 1 opens the keyword page, and types 2 and 3 send the
     * list with origin 1 and 2.
     */
    private class CityListLauncher {
        private boolean isFailureMode = false;
        private int failureType = 0;

        public CityListLauncher() {

        }

        /**
         * sorutype is kept as failureType for the follow-up in onCityListResult.
         */
        public CityListLauncher(int sorutype) {
            isFailureMode = true;
            failureType = sorutype;
        }

        /**
         * Fills the picker configuration from the bean: popular destination lists, recommended and
         * overseas destination groups filled by this fragment's requests, and the same-country
         * title. It also passes the location-failure tip flag, order destinations, the current
         * dates and the tab type.
         */
        public void launch() {
            if (ASMUtils.getInterface("7a6ff2d93339858c9fa65ac5415e486b", 1) != null) {
                ASMUtils.getInterface("7a6ff2d93339858c9fa65ac5415e486b", 1).accessFunc(1, new Object[0], this);
                return;
            }
            CitySelectExchangeModelBuilder.Config2 config = new CitySelectExchangeModelBuilder.Config2();

            if (!isFailureMode) {
                config.setType(4128);
                // Resets the selected tab of the bean's list model to 0 before it is passed as the
                // default city.
                mInquireCacheBean.cityModelForCityList.selectTab = 0;

                config.setDefaultCity(mInquireCacheBean.cityModelForCityList);
            } else {
                // Failure mode passes no default city and turns search on.
                config.setType(4145);
                config.enableSearch = true;
            }

            config.cities = mInquireCacheBean.domesticPopularDesList;
            config.favoriteCities = mInquireCacheBean.overseaPopularDesList;
            config.recommendGroups = mInquireCacheBean.destinationList;
            config.nearbyGroups = mInquireCacheBean.overseaDestinationList;
            config.title = mInquireCacheBean.sameCountryName;
            config.showTips = mInquireCacheBean.isLocationFail;
            config.orderCities = mInquireCacheBean.orderDesList;

            HotelDateViewModel dateViewModel = new HotelDateViewModel();
            dateViewModel.checkInDate = mInquireCacheBean.checkInDate;
            dateViewModel.checkOutDate = mInquireCacheBean.checkOutDate;
            dateViewModel.isTodayBeforeDawn = mInquireCacheBean.isTodayBeforeDawn;

            config.dateModel = dateViewModel;

            CitySelectExchangeModelBuilder exchangeModelBuilder = config.build();
            int tabType = TabTypeUtils.getTabType(mInquireCacheBean);
            // The fully qualified CityListLauncher here is the citylist package class, not this
            // inner class.
            ctrip.android.hotel.view.UI.citylist.CityListLauncher.launchCityList(getActivity(), tabType, exchangeModelBuilder);
        }

        /**
         * The location placeholder name means the user chose their position, so
         * locateMyPosition(false) applies the location city without a new fix. Any other city is
         * applied only if its name, city, district or province id differs, or it carries keyword
         * info. For example, the same city id with district 5 instead of 0 is applied.
         * isFromLocation is then cleared, and failure follow-ups run for domestic cities only.
         */
        public void onCityListResult(HotelModelForCityList cityModelForCityList) {
            if (ASMUtils.getInterface("7a6ff2d93339858c9fa65ac5415e486b", 2) != null) {
                ASMUtils.getInterface("7a6ff2d93339858c9fa65ac5415e486b", 2).accessFunc(2, new Object[]{cityModelForCityList}, this);
                return;
            }
            // Compared with the same placeholder name that setLocationCity writes into its list
            // entry.
            if ("我的位置".equals(cityModelForCityList.cityModel.cityName)) {
                locateMyPosition(false);
                mInquireCacheBean.isFromLocation = true;
            } else {
                // Cleared on the returned entry before it is stored, so a picked city is not
                // treated as position-based.
                cityModelForCityList.isFromPositionLocation = false;
                HotelCity oldCityTmp = (HotelCity) mInquireCacheBean.cityModelForCityList.cityModel;
                // Records the previous city's country id, or 0 when there is none.
                mInquireCacheBean.setPreCountryId(oldCityTmp != null ? oldCityTmp.countryID : 0);
                if (!cityModelForCityList.cityModel.cityName.equals(oldCityTmp.cityName) ||
                        cityModelForCityList.cityModel.cityID != oldCityTmp.cityID ||
                        cityModelForCityList.cityModel.districtID != oldCityTmp.districtID ||
                        cityModelForCityList.cityModel.provinceId != oldCityTmp.provinceId ||
                        (cityModelForCityList.cityModel instanceof HotelCityModel && ((HotelCityModel) cityModelForCityList.cityModel).hotelAdditionInfoModel.hasKeywordInfo)) {
                    applyNewCity(cityModelForCityList, (HotelCity) cityModelForCityList.cityModel);
                }
                mInquireCacheBean.isFromLocation = false;
                // Follow-ups are skipped when the new city is overseas, leaving the user on the
                // panel.
                if (!isOverseasCity()) {
                    if (failureType == 1) {
                        openKeywordActivity();
                    } else if (failureType == 2) {
                        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 1);
                    } else if (failureType == 3) {
                        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 2);
                    }
                }
            }
        }
    }

    /**
     * Event payload for a city chosen on an H5 page. cityList starts non-null, so a bare event
     * still reaches onCitySelected.
     */
    public static class CityResult {
        public HotelModelForCityList cityList = new HotelModelForCityList();
    }


    /**
     * Fallback for keyword search when no location city is known yet. When the address arrives,
     * removeLocatingDialog is posted to run 300ms later. The keyword page opens if the location
     * city can be applied or valid coordinates exist. Otherwise, and on any failure, gotoDest
     * offers the city list.
     */
    private class AddressFallbackCallback extends LocationCoordinateCallback {
        public AddressFallbackCallback() {
            super(HotelInquireCoreFragment.this);
        }

        @Override
        protected void onLocationAddress(CTGeoAddress address) {
            if (ASMUtils.getInterface("80f4aabe17eacc988e34dbf341a910b1", 1) != null) {
                ASMUtils.getInterface("80f4aabe17eacc988e34dbf341a910b1", 1).accessFunc(1, new Object[]{address}, this);
                return;
            }
            super.onLocationAddress(address);
            // Posted on the city row, so it runs on the UI thread after the delay.
            cityLayoutView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("ee1e5905eff1b6bf0c6a5bff1a4ed312", 1) != null) {
                        ASMUtils.getInterface("ee1e5905eff1b6bf0c6a5bff1a4ed312", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    removeLocatingDialog();
                }
            }, 300);
            if (applyLocationCityIfValid()) {
                openKeywordActivity();
            } else if (isLocationCityAvailable()) {
                openKeywordActivity();
            } else {
                gotoDest();
            }
        }

        @Override
        protected void onLocationCity(CTCtripCity city) {
            if (ASMUtils.getInterface("80f4aabe17eacc988e34dbf341a910b1", 2) != null) {
                ASMUtils.getInterface("80f4aabe17eacc988e34dbf341a910b1", 2).accessFunc(2, new Object[]{city}, this);
                return;
            }
            super.onLocationCity(city);
        }

        @Override
        protected void onLocationFailed(CTLocation.CTLocationFailType failType) {
            if (ASMUtils.getInterface("80f4aabe17eacc988e34dbf341a910b1", 3) != null) {
                ASMUtils.getInterface("80f4aabe17eacc988e34dbf341a910b1", 3).accessFunc(3, new Object[]{failType}, this);
                return;
            }
            super.onLocationFailed(failType);
            gotoDest();
        }
    }

    /**
     * Location step for searches that only need coordinates. A fix with latitude -180 is treated
     * as no fix and leads to gotoDest, the same test saveInquireCacheBean uses. A usable fix
     * optionally applies the location city, then sends the list with the given sort/origin value.
     * Among failures, only a coordinate failure shows gotoDest; other types get the base handling.
     */
    private class DistanceLocationCallback extends LocationCoordinateCallback {
        private final int sortType;
        private final boolean needLocateCity;

        /**
         * Defaults to applying the location city. performHotelInquire passes false for hour-room
         * searches, so the chosen city is kept there.
         */
        public DistanceLocationCallback(int sortType) {
            this(sortType, true);
        }

        public DistanceLocationCallback(int sortType, boolean needLocateCity) {
            super(HotelInquireCoreFragment.this);
            this.sortType = sortType;
            this.needLocateCity = needLocateCity;
        }

        @Override
        protected void onLocationCoordinate(CTCoordinate2D coordinate) {
            if (ASMUtils.getInterface("ad740ec3182fcf9c21d239ca9309b440", 1) != null) {
                ASMUtils.getInterface("ad740ec3182fcf9c21d239ca9309b440", 1).accessFunc(1, new Object[]{coordinate}, this);
                return;
            }
            super.onLocationCoordinate(coordinate);
            removeLocatingDialog();
            if (coordinate != null && coordinate.latitude != -180) {
                if (needLocateCity) {
                    applyLocationCityIfValid();
                }
                HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, sortType);
            } else {
                gotoDest();
            }
        }

        @Override
        protected void onLocationFailed(CTLocation.CTLocationFailType failType) {
            if (ASMUtils.getInterface("ad740ec3182fcf9c21d239ca9309b440", 2) != null) {
                ASMUtils.getInterface("ad740ec3182fcf9c21d239ca9309b440", 2).accessFunc(2, new Object[]{failType}, this);
                return;
            }
            super.onLocationFailed(failType);
            if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
                gotoDest();
            }
        }
    }

    /**
     * Location step for keyword searches, which wait for a full address. The list is sent only
     * when the location city can be applied; otherwise, and on any failure, gotoDest runs.
     */
    private class ListLocationCallback extends LocationCoordinateCallback {
        private final int sortType;

        public ListLocationCallback(int sortType) {
            super(HotelInquireCoreFragment.this);
            this.sortType = sortType;
        }

        @Override
        protected void onLocationAddress(CTGeoAddress address) {
            if (ASMUtils.getInterface("f55901b97e24524b46458822d08fe4d0", 1) != null) {
                ASMUtils.getInterface("f55901b97e24524b46458822d08fe4d0", 1).accessFunc(1, new Object[]{address}, this);
                return;
            }
            super.onLocationAddress(address);
            removeLocatingDialog();
            if (applyLocationCityIfValid()) {
                HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, sortType);
            } else {
                gotoDest();
            }
        }

        @Override
        protected void onLocationFailed(CTLocation.CTLocationFailType failType) {
            if (ASMUtils.getInterface("f55901b97e24524b46458822d08fe4d0", 2) != null) {
                ASMUtils.getInterface("f55901b97e24524b46458822d08fe4d0", 2).accessFunc(2, new Object[]{failType}, this);
                return;
            }
            super.onLocationFailed(failType);
            gotoDest();
        }
    }

    /**
     * Resolves the device's city into the panel. Success clears the failure flag, saves the tab
     * type, stores the location city for requestKeywordAutoComplete and sets isSendCityToCTFlow.
     * It then switches the panel, rebuilds the detail views, logs a map API call for a valid
     * cached coordinate, and flushes partial user data. Failures set isLocationFail and reset the
     * matched hotel id.
     */
    private class CityLocationCallback extends LocationCoordinateCallback {
        /**
         * Receives isFirstResume from onResume and true from locateMyPosition.
         */
        private boolean isLocateMode = true;

        public CityLocationCallback(boolean isLocateMode) {
            super(HotelInquireCoreFragment.this);
            this.isLocateMode = isLocateMode;
        }

        @Override
        public void onLocationCity(CTCtripCity city) {
            if (ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 4) != null) {
                ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 4).accessFunc(4, new Object[]{city}, this);
                return;
            }
            mInquireCacheBean.isLocationFail = false;
            super.onLocationCity(city);
            // Uses the hotelLocation key, the same lookup as applyLocationCityIfValid.
            HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("hotelLocation");
            // Saved with the location city's overseas flag, not the previously selected city's.
            TabTypeUtils.saveOrUpdateTabType(mInquireCacheBean,TabTypeUtils.isInnTabType(Integer.valueOf(TabTypeUtils.getTabType(mInquireCacheBean))),HotelUtils.isOverseasCity(locationCity));
            mInquireCacheBean.mLocationCityModel = locationCity;

            mInquireCacheBean.isSendCityToCTFlow = true;
            setLocationCity(locationCity);
            initDetailViews(rootView);
            if (CTLocationUtil.isValidLocation(CTLocationUtil.getCachedCoordinate())) {
                MapApiStatsLogger.INSTANCE.logMapApiCall(String.valueOf(CTLocationUtil.getCachedCoordinate().latitude),
                        String.valueOf(CTLocationUtil.getCachedCoordinate().longitude), CTLocationUtil.getCachedFormattedAddress(), "inquire");
            }
            HotelInquireUtils.flushPartialDataToUserInfoDB(mInquireCacheBean, HotelUtils.isOverseasCity(locationCity));
        }

        @Override
        protected void onLocationFailed(CTLocation.CTLocationFailType failType) {
            if (ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 5) != null) {
                ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 5).accessFunc(5, new Object[]{failType}, this);
                return;
            }
            mInquireCacheBean.isLocationFail = true;
            mInquireCacheBean.matchedLocationHotelId = 0;
            super.onLocationFailed(failType);
            if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
                // A city lookup failure keeps an already selected city with a positive id; only an
                // empty selection falls back to the location city model.
                if (mInquireCacheBean.cityModel == null || mInquireCacheBean.cityModel.cityID <= 0) {
                    HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("");
                    setLocationCity(locationCity);
                }
            } else if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled) {
                // Disabled location leads to the settings dialog; other failure types get only the
                // flags and the base handling.
                gotoSetting();
            }
        }

        /**
         * Fixed answers for the base class's hooks: shouldUpdateLocation returns true and
         * isFragmentAttached returns false.
         */
        @Override
        protected boolean shouldUpdateLocation() {
            if (ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 1) != null) {
                return (boolean) ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 1).accessFunc(1, new Object[0], this);
            }
            return true;
        }

        @Override
        protected boolean isFragmentAttached() {
            if (ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 2) != null) {
                return (boolean) ASMUtils.getInterface("c4002d41975327340eec1629fa952fcb", 2).accessFunc(2, new Object[0], this);
            }
            return false;
        }
    }

    /**
     * Base for the location callbacks here. After the inherited handling, a non-null coordinate is
     * written into the bean's latitude and longitude strings; a null one leaves the earlier values
     * in place.
     */
    private class LocationCoordinateCallback extends InquireLocationController {
        public LocationCoordinateCallback(HotelInquireBaseFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onLocationCoordinate(CTCoordinate2D coordinate) {
            if (ASMUtils.getInterface("b2a18b629efa4392d67d1e27c97f3574", 2) != null) {
                ASMUtils.getInterface("b2a18b629efa4392d67d1e27c97f3574", 2).accessFunc(2, new Object[]{coordinate}, this);
                return;
            }
            super.onLocationCoordinate(coordinate);
            if (coordinate != null) {
                mInquireCacheBean.latitude = String.valueOf(coordinate.latitude);
                mInquireCacheBean.longitude = String.valueOf(coordinate.longitude);
            }
        }
    }

    /**
     * Starts the location manager with a bare CTLocationListener only when permission is already
     * held, so onCreate never asks for permission itself.
     */
    private void startLocating3() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 54) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 54).accessFunc(54, new Object[0], this);
            return;
        }
        if (HotelInquireUtils.hasLocationPermission(getActivity())) {
            CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(new CTLocationListener());
        }
    }

    /**
     * A stored callback receives one permission result and is then dropped; without one, the
     * result is ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 55) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 55).accessFunc(55, new Object[]{requestCode, permissions, grantResults}, this);
            return;
        }
        if (locationCallback != null) {
            PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, locationCallback);
            locationCallback = null;
        }
    }

    /**
     * Maps the location-failure dialog tags to launcher modes: keyword failure to 1, list failure
     * to 2, map failure to 3, and plain city selection to default mode. Unknown tags do nothing.
     * The new launcher replaces any existing one.
     */
    public void onPositiveBtnClick(String tag) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 56) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 56).accessFunc(56, new Object[]{tag}, this);
            return;
        }
        if ("inquire_location_for_keyword_fail".equals(tag)) {
            cityListLauncher = new CityListLauncher(1);
            cityListLauncher.launch();
        } else if ("inquire_location_for_inquire_list_fail".equals(tag)) {
            cityListLauncher = new CityListLauncher(2);
            cityListLauncher.launch();
        } else if ("inquire_location_for_inquire_map_fail".equals(tag)) {
            cityListLauncher = new CityListLauncher(3);
            cityListLauncher.launch();
        } else if ("inquire_select_city".equals(tag)) {
            cityListLauncher = new CityListLauncher();
            cityListLauncher.launch();
        }
    }

    /**
     * No own handling for the negative button.
     */
    public void onNegtiveBtnClick(String tag) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 57) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 57).accessFunc(57, new Object[]{tag}, this);
        }
    }


    /**
     * Returns true when a location city with an id above 0 exists, and switches to it unless the
     * panel already shows the location placeholder with the same city and district ids. For
     * example, with the placeholder selected for city 2, district 0, and a located city 2/0, there
     * is no switch but the result is still true. Since setLocationCity runs applyNewCity, a true
     * result can change filters, dates and tabs.
     */
    private boolean applyLocationCityIfValid() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 59) != null) {
            return (boolean) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 59).accessFunc(59, new Object[0], this);
        }
        HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        // No location city, or a non-positive id, returns false without touching the panel.
        if (locationCity == null || locationCity.cityID <= 0) return false;

        HotelModelForCityList oldForCityList = mInquireCacheBean.cityModelForCityList;
        HotelCity old = mInquireCacheBean.cityModel;
        if (!"我的位置".equals(oldForCityList.cityModel.cityName) ||
                locationCity.cityID != old.cityID ||
                locationCity.districtID != old.districtID) {
            setLocationCity(locationCity);
        }
        return true;
    }

    /**
     * Fallback used after applyLocationCityIfValid fails. It is true only when no location city is
     * resolved yet but the bean holds valid coordinates, so a coordinate-only position is enough
     * for the keyword page.
     */
    private boolean isLocationCityAvailable() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 60) != null) {
            return (boolean) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 60).accessFunc(60, new Object[0], this);
        }
        HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        if ((locationCity == null || locationCity.cityID <= 0)
                && CTLocationUtil.isValidLocation(mInquireCacheBean.latitude, mInquireCacheBean.longitude)) {
            return true;
        }
        return false;
    }

    /**
     * A click requests a fresh fix with permission handling; otherwise the current location city
     * model is applied directly. isFromLocation is set in both cases before any asynchronous
     * answer arrives.
     */
    private void locateMyPosition(boolean click) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 58) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 58).accessFunc(58, new Object[]{new Byte(click ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Cleared so a hotel matched for an earlier position is not reused.
        mInquireCacheBean.matchedLocationHotelId = 0;
        if (click) {
            CityLocationCallback cityLocationCallback = new CityLocationCallback(true);
            cityLocationCallback.locateWithPermission(getActivity(), true);
        } else {
            HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("");
            setLocationCity(locationCity);
        }
        mInquireCacheBean.isFromLocation = true;
    }

    /**
     * Switches the panel to the device location and builds a list entry around it. After
     * applyNewCity, the activity is asked to refresh the front-page label and the tab group is
     * rebuilt. A null city does nothing.
     */
    private void setLocationCity(HotelCity locationCity) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 61) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 61).accessFunc(61, new Object[]{locationCity}, this);
            return;
        }
        if (locationCity == null) return;
        // The argument is changed in place: Domestic by default, Global for an overseas fix.
        locationCity.countryEnum = CityModel.CountryEnum.Domestic;
        if (HotelLocationUtils.isOverseaLocation()) {
            locationCity.countryEnum = CityModel.CountryEnum.Global;
        }
        // cityID 0 together with the placeholder name marks the selection as position-based, which
        // applyLocationCityIfValid checks later.
        HotelModelForCityList cityList = new HotelModelForCityList();
        cityList.cityModel.countryEnum = locationCity.countryEnum;
        cityList.cityModel.cityID = 0;
        cityList.isFromPositionLocation = true;
        cityList.cityModel.cityName = "我的位置";
        applyNewCity(cityList, locationCity);
        notifyActivityAction("REFRESH_FRONT_PAGE_LABEL");
        refreshTabGroup();

    }

    /**
     * Rebuilds the tab group for the current city, only when hosted by HotelInquireActivity.
     */
    private void refreshTabGroup() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 62) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 62).accessFunc(62, new Object[0], this);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (activity instanceof HotelInquireActivity) {
            HotelInquireTabManager tabManager = new HotelInquireTabManager();
            tabManager.refreshTabGroupModule(((HotelInquireActivity) activity), mInquireCacheBean.cityModel);
        }
    }

    /**
     * Shows the location-unavailable dialog; its positive button opens the city picker, in default
     * mode unless a launcher is pending. It needs an attached activity for its strings.
     */
    public void gotoDest() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 63) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 63).accessFunc(63, new Object[0], this);
            return;
        }
        CtripDialogCallBackContainer callback = new CtripDialogCallBackContainer();
        callback.positiveClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                if (ASMUtils.getInterface("076b9f3d4ba65511e7ec940c5abd7a2c", 1) != null) {
                    ASMUtils.getInterface("076b9f3d4ba65511e7ec940c5abd7a2c", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (cityListLauncher == null) {
                    cityListLauncher = new CityListLauncher();
                }
                cityListLauncher.launch();
            }
        };
        FragmentActivity activity = getActivity();
        String content = activity.getString(R.string.location_unable_and_goto_dest_content);
        String go_to_dest = activity.getString(R.string.go_to_dest);
        String yes_i_konw = activity.getString(R.string.yes_i_konw);
        String location_unable = activity.getString(R.string.location_unable);
        HotelInquireUtils.showLocationDisabledDialog(activity, callback, go_to_dest, yes_i_konw, location_unable, content);


    }

    /**
     * Same dialog with the settings text. Its positive button opens the system location source
     * settings with request code 0, which onActivityResult ignores.
     */
    public void gotoSetting() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 64) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 64).accessFunc(64, new Object[0], this);
            return;
        }
        CtripDialogCallBackContainer callback = new CtripDialogCallBackContainer();
        callback.positiveClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                if (ASMUtils.getInterface("37f2ba07d98925c725740c5d7f6ed1f7", 1) != null) {
                    ASMUtils.getInterface("37f2ba07d98925c725740c5d7f6ed1f7", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                startActivityForResult(intent, 0);
            }
        };
        FragmentActivity activity = getActivity();
        String content = activity.getString(R.string.location_unable_and_goto_setting_content);
        String go_to_dest = activity.getString(R.string.go_to_set);
        String yes_i_konw = activity.getString(R.string.yes_i_konw);
        String location_unable = activity.getString(R.string.location_unable);
        HotelInquireUtils.showLocationDisabledDialog(activity, callback, go_to_dest, yes_i_konw, location_unable, content);
    }

    /**
     * Opens the keyword page directly unless searching around the current location. In location
     * mode the permission handler runs first. On grant, a HotelUtils.getCoordinate() value above
     * 1000 routes through the low-precision handler before continuing. The continuation opens the
     * keyword page when the location city applies or coordinates are valid, and otherwise locates
     * with AddressFallbackCallback. The cancel and handled callbacks do nothing here.
     */
    private void openKeywordSearch() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 65) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 65).accessFunc(65, new Object[0], this);
            return;
        }
        // Published before the activity check, so the session holds the root even when the method
        // returns early.
        Session.getSessionInstance().putAttribute("filterRoot", mInquireCacheBean.hotelCommonFilterRoot);
        if (getActivity() == null) return;
        if (isQueryByCurrentLocation()) {
            LocationPermissionHandlerImpl.getInstance().handleLocationPermission(getActivity(), true, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    if (ASMUtils.getInterface("95b6512b1baf71a5c3df2407069ba4ab", 1) != null) {
                        ASMUtils.getInterface("95b6512b1baf71a5c3df2407069ba4ab", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    boolean is_new_gps = HotelUtils.getCoordinate() > 1000;
                    if(is_new_gps) {
                        LocationPermissionHandlerImpl.getInstance().handleLowPrecision(getActivity(), new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                            @Override
                            public void noNeedOpenWifi() {
                                if (ASMUtils.getInterface("2cea6383ea6d7c6d80ba6e931692cbdc", 1) != null) {
                                    ASMUtils.getInterface("2cea6383ea6d7c6d80ba6e931692cbdc", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                if (applyLocationCityIfValid()) {
                                    openKeywordActivity();
                                } else if (isLocationCityAvailable()) {
                                    openKeywordActivity();
                                } else {
                                    // A new fallback callback is made for each attempt.
                                    AddressFallbackCallback locationCallback = new AddressFallbackCallback();
                                    locationCallback.locate(getActivity());
                                }
                            }

                            @Override
                            public void onCanceled() {
                                if (ASMUtils.getInterface("2cea6383ea6d7c6d80ba6e931692cbdc", 3) != null) {
                                    ASMUtils.getInterface("2cea6383ea6d7c6d80ba6e931692cbdc", 3).accessFunc(3, new Object[0], this);
                                }
                            }

                            @Override
                            public void onHandled() {
                                if (ASMUtils.getInterface("2cea6383ea6d7c6d80ba6e931692cbdc", 2) != null) {
                                    ASMUtils.getInterface("2cea6383ea6d7c6d80ba6e931692cbdc", 2).accessFunc(2, new Object[0], this);
                                }
                            }
                        });
                    } else if (applyLocationCityIfValid()) {
                        openKeywordActivity();
                    } else if (isLocationCityAvailable()) {
                        openKeywordActivity();
                    } else {
                        AddressFallbackCallback locationCallback = new AddressFallbackCallback();
                        locationCallback.locate(getActivity());
                    }
                }

                @Override
                public void onCanceled() {
                    if (ASMUtils.getInterface("95b6512b1baf71a5c3df2407069ba4ab", 3) != null) {
                        ASMUtils.getInterface("95b6512b1baf71a5c3df2407069ba4ab", 3).accessFunc(3, new Object[0], this);
                    }
                }

                @Override
                public void onHandled() {
                    if (ASMUtils.getInterface("95b6512b1baf71a5c3df2407069ba4ab", 2) != null) {
                        ASMUtils.getInterface("95b6512b1baf71a5c3df2407069ba4ab", 2).accessFunc(2, new Object[0], this);
                    }
                }
            });

        } else {
            openKeywordActivity();
        }
    }

    /**
     * Starts the keyword page with request 4352 and everything it reads. The extras are the city,
     * the dates and the current keyword data, an empty FilterViewModelData when none is selected.
     * Also sent: a recommended keyword, coordinates, source 1, the location flag, peacock mode,
     * hotel_category 2 for overseas cities, and the tab type. The recommended keyword prefers
     * hits4KeywordPage under the B, C or D test hits, then recommendKeyWord for overseas cities,
     * else empty.
     */
    private void openKeywordActivity() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 66) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 66).accessFunc(66, new Object[0], this);
            return;
        }
        Intent it = new Intent(getActivity(), HotelKeywordActivity.class);
        it.putExtra("city", mInquireCacheBean.cityModel);
        FilterNode node = mInquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        FilterViewModelData mData = new FilterViewModelData();
        if (node != null) {
            mData = (FilterViewModelData) node.getData();
        }
        HotelDateViewModel dateModel = new HotelDateViewModel();
        dateModel.checkInDate = mInquireCacheBean.checkInDate;
        dateModel.checkOutDate = mInquireCacheBean.checkOutDate;
        dateModel.isTodayBeforeDawn = mInquireCacheBean.isTodayBeforeDawn;
        it.putExtra("date", dateModel);
        it.putExtra("keyword", mData);
        if (!StringUtil.emptyOrNull(mInquireCacheBean.hits4KeywordPage) &&
                (HotelUtils.isHitSYCS_HWTXTestB(mInquireCacheBean.isOverseasHotel()) || HotelUtils.isHitSYCS_HWTXTestC(mInquireCacheBean.isOverseasHotel()) || HotelUtils.isHitSYCS_HWTXTestD(mInquireCacheBean.isOverseasHotel()))) {
            it.putExtra("recommend_keyword", mInquireCacheBean.hits4KeywordPage);
        } else if (isOverseasCity()) {
            it.putExtra("recommend_keyword", mInquireCacheBean.recommendKeyWord);
        } else {
            it.putExtra("recommend_keyword", "");
        }
        it.putExtra("latitude", mInquireCacheBean.latitude);
        it.putExtra("longitude", mInquireCacheBean.longitude);
        it.putExtra("from", 1);
        it.putExtra("location", mInquireCacheBean.isFromLocation);

        it.putExtra("peacock", HotelPeacockPlugin.getInstance().isPeacockMode(HotelInquireUtils.isOverseasCity(mInquireCacheBean)));

        // Omitted for domestic cities.
        if (HotelInquireUtils.isOverseasCity(mInquireCacheBean)) {
            it.putExtra("hotel_category", 2);
        }
        it.putExtra("key_keyword_tab_type", TabTypeUtils.getTabType(mInquireCacheBean));
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        startActivityForResult(it, 4352);
        // The slide-up animation is used only when isHitNewKeyWordFragment is true.
        if (HotelUtils.isHitNewKeyWordFragment(HotelInquireUtils.isOverseasCity(mInquireCacheBean))) {
            getActivity().overridePendingTransition(R.anim.common_push_up_in, 0);
        }
    }

    /**
     * Shows the price/star filter as an overlay fragment on the content view. It returns without
     * action if the activity, bean or fragment manager is missing, or if a fragment with the same
     * tag is already shown, which blocks double opens. Total-price handling is set on the root
     * before showing. The back stack entry lets back close it, and commitAllowingStateLoss lets it
     * commit even after state was saved.
     */
    private void openPriceStarFilter() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 67) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 67).accessFunc(67, new Object[0], this);
            return;
        }
        if (getActivity() == null || mInquireCacheBean == null || getFragmentManager() == null) return;
        String TAG = HotelPriceStarFilterFragment.class.getSimpleName();
        if (getFragmentManager().findFragmentByTag(TAG) != null) return;
        View containerView = getActivity().findViewById(android.R.id.content);
        final HotelPriceStarFilterFragment filterFragment =
                HotelPriceStarFilterFragment.getNewInstance(getActivity(), mInquireCacheBean.hotelCommonFilterRoot, this, false, containerView);
        filterFragment.setIsShowFloatingBackGroundView(true);
        filterFragment.setAnchorView(getActivity().getWindow().getDecorView());
        filterFragment.setTargetFragment(this, 0);
        FilterUtils.handleTotalPrice(0, 1,
                mInquireCacheBean.hotelCommonFilterRoot, 0);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.common_hotel_popwindow_in, R.anim.hotel_price_star_long_out, R.anim.common_hotel_popwindow_in, R.anim.hotel_price_star_long_out);
        transaction.add(android.R.id.content, filterFragment, TAG);
        transaction.addToBackStack(TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hands the keyword to HotelKeywordHelper with this fragment as the callback target; nothing
     * happens without a bean or a filter root.
     */
    public void onKeywordSelected(FilterViewModelData filterViewModelData) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 69) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 69).accessFunc(69, new Object[]{filterViewModelData}, this);
            return;
        }
        if (mInquireCacheBean == null) return;
        if (mInquireCacheBean.hotelCommonFilterRoot == null) return;
        HotelKeywordHelper.selectKeyword(filterViewModelData, mInquireCacheBean.hotelCommonFilterRoot, this);
    }

    /**
     * Applies a finished keyword or filter choice. A keyword tied to a city switches to that city.
     * The keyword node is kept for preloading and is re-added when preloading is allowed and the
     * city is supported. Finally the room field and the keyword, price/star and guest views are
     * refreshed.
     */
    @Override
    public void onSelectFinish(HotelCommonAdvancedFilterRoot filterRoot, HotelCity keywordCityItem, String hotelCategory) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 70) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 70).accessFunc(70, new Object[]{filterRoot, keywordCityItem, hotelCategory}, this);
            return;
        }
        // A null root keeps the bean's current root.
        if (filterRoot != null) {
            mInquireCacheBean.hotelCommonFilterRoot = filterRoot;
        }

        if (keywordCityItem != null) {
            HotelModelForCityList cityModel = new HotelModelForCityList();
            cityModel.cityModel = keywordCityItem;
            FilterGroup keywordGroup = mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
            // The keyword group taken from the root at this moment is saved before applyNewCity
            // replaces filters and restored after it.
            keywordGroup.save();
            applyNewCity(cityModel, keywordCityItem);
            keywordGroup.restore();
        }

        mInquireCacheBean.keyNodeForPreload = mInquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        // With a keyword city, preloading is left to the city-change path.
        if (keywordCityItem == null) {
            HotelInquireUtils.preLoadHotelListService(mInquireCacheBean);
        }
        HotelSupportCityConfig config = new HotelSupportCityConfig();

        if (HotelInquireUtils.isCanPreloadListService() && config.isSupportedCity(mInquireCacheBean.cityModel)) {
            mInquireCacheBean.hotelCommonFilterRoot.addSelectNode(mInquireCacheBean.keyNodeForPreload);
        }
        refreshRoomQuantity();
        refreshKeywordBar();
        refreshPriceStarBar();
        refreshAdultChildRoomQuantity();

    }

    /**
     * Stores the picked room count in both the field and the bean.
     */
    @Override
    public void onSelectFinishWithRoom(int roomQuantity) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 71) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 71).accessFunc(71, new Object[]{roomQuantity}, this);
            return;
        }
        this.roomQuantity = roomQuantity;
        mInquireCacheBean.setRoomQuantity(this.roomQuantity);
    }

    /**
     * Starts the list search. In current-location mode, when HotelUtils.isLowPerMissionSwitch() is
     * true and the dialog has not been shown, the permission handler and then the explanation
     * handler run first. After that, quireBtnClickAction resolves the location. Otherwise an
     * hour-room search without a keyword first takes a coordinate fix without changing city, and
     * any other search sends the list with originFlag at once.
     */
    public void performHotelInquire(final int originFlag) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 72) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 72).accessFunc(72, new Object[]{originFlag}, this);
            return;
        }
        if (isQueryByCurrentLocation()) {
            if (getActivity() == null) return;
            Object hasShow = Session.getSessionInstance().getAttribute(SHOW_TAG);
            if (hasShow == null) {
                hasShowFlag = false;
            } else {
                hasShowFlag = (Boolean) hasShow;
            }
            if (HotelUtils.isLowPerMissionSwitch() && !hasShowFlag) {
                LocationPermissionHandlerImpl.getInstance().handleLocationPermission(getActivity(), true, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (ASMUtils.getInterface("f8d42dd8d8a239fdf95ef0b5c3e3efa2", 1) != null) {
                            ASMUtils.getInterface("f8d42dd8d8a239fdf95ef0b5c3e3efa2", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The explanation handler runs with the INQUIRE entry type.
                        HotelLocationPermissionHandlerImpl.getInstance().handle(hasShowFlag, HotelLocationPermissionHandlerImpl.ClickType.INQUIRE, getActivity(), new LocationCallback() {
                            @Override
                            public void onProceed() {
                                if (ASMUtils.getInterface("8bd1e635ff9dc8502dcf8322515b309a", 1) != null) {
                                    ASMUtils.getInterface("8bd1e635ff9dc8502dcf8322515b309a", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                quireBtnClickAction(originFlag);
                            }

                            @Override
                            public void onResult(HotelLocationPermissionHandlerImpl.Model model, boolean canceled) {
                                if (ASMUtils.getInterface("8bd1e635ff9dc8502dcf8322515b309a", 2) != null) {
                                    ASMUtils.getInterface("8bd1e635ff9dc8502dcf8322515b309a", 2).accessFunc(2, new Object[]{model, new Byte(canceled ? (byte) 1 : (byte) 0)}, this);
                                    return;
                                }
                                // Both list outcomes continue the search, the city-list outcome
                                // opens the picker, and any other model only marks the dialog as
                                // shown.
                                if (model == HotelLocationPermissionHandlerImpl.Model.TYPE_GO_TO_LIST || model == HotelLocationPermissionHandlerImpl.Model.TYPE_GO_TO_LIST_NO_WIFI) {
                                    quireBtnClickAction(originFlag);
                                } else if (model == HotelLocationPermissionHandlerImpl.Model.TYPE_GO_TO_CITY_LIST) {
                                    if (cityListLauncher == null) {
                                        cityListLauncher = new CityListLauncher();
                                    }
                                    cityListLauncher.launch();
                                }
                                Session.getSessionInstance().putAttribute(SHOW_TAG, true);
                            }

                            @Override
                            public void onDialogDismiss(boolean canceled) {
                                if (ASMUtils.getInterface("8bd1e635ff9dc8502dcf8322515b309a", 3) != null) {
                                    ASMUtils.getInterface("8bd1e635ff9dc8502dcf8322515b309a", 3).accessFunc(3, new Object[]{new Byte(canceled ? (byte) 1 : (byte) 0)}, this);
                                    return;
                                }
                                Session.getSessionInstance().putAttribute(SHOW_TAG, true);
                            }

                        });
                    }

                    @Override
                    public void onCanceled() {
                        if (ASMUtils.getInterface("f8d42dd8d8a239fdf95ef0b5c3e3efa2", 3) != null) {
                            ASMUtils.getInterface("f8d42dd8d8a239fdf95ef0b5c3e3efa2", 3).accessFunc(3, new Object[0], this);
                        }
                    }

                    @Override
                    public void onHandled() {
                        if (ASMUtils.getInterface("f8d42dd8d8a239fdf95ef0b5c3e3efa2", 2) != null) {
                            ASMUtils.getInterface("f8d42dd8d8a239fdf95ef0b5c3e3efa2", 2).accessFunc(2, new Object[0], this);
                        }
                    }
                });
            } else {
                quireBtnClickAction(originFlag);
            }
        } else {
            // Hour-room searches with a keyword go straight to the list below.
            if (mInquireCacheBean.isClock && !isKeywordSelected()) {
                DistanceLocationCallback locationCallback = new DistanceLocationCallback(originFlag, false);
                locationCallback.locateWithPermission(getActivity(), true);
            } else {
                HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, originFlag);
            }
        }
    }

    /**
     * When the cached location still counts as effective, applies the location city and sends the
     * list at once. Otherwise a selected keyword waits for a full address through
     * ListLocationCallback, and no keyword waits only for coordinates through
     * DistanceLocationCallback.
     */
    public void quireBtnClickAction(final int originFlag) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 73) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 73).accessFunc(73, new Object[]{originFlag}, this);
            return;
        }
        if (isKeywordSelected()) {
            if (HotelInquireUtils.isLocationEffect()) {
                applyLocationCityIfValid();
                HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, originFlag);
            } else {
                ListLocationCallback locationCallback = new ListLocationCallback(originFlag);
                locationCallback.locate(getActivity());
            }
        } else {
            if (HotelInquireUtils.isLocationEffect()) {
                applyLocationCityIfValid();
                HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, originFlag);
            } else {
                DistanceLocationCallback locationCallback = new DistanceLocationCallback(originFlag);
                locationCallback.locate(getActivity());
            }
        }
    }

    /**
     * True only when a keyword node exists and is selected.
     */
    private boolean isKeywordSelected() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 74) != null) {
            return (boolean) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 74).accessFunc(74, new Object[0], this);
        }
        FilterNode selectedKeywordNode = mInquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        return selectedKeywordNode != null ? selectedKeywordNode.isSelected() : false;
    }

    /**
     * Forwards an action string such as city_change, calendar_selected or REFRESH_FRONT_PAGE_LABEL
     * to the host. Hosts that do not implement OnFragmentInteractionListener never receive it.
     */
    public void notifyActivityAction(String action) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 75) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 75).accessFunc(75, new Object[]{action}, this);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof OnFragmentInteractionListener) {
            ((OnFragmentInteractionListener) activity).onFragmentInteraction(action);
        }
    }


    /**
     * Fetches the city's average price description and recommended keyword again. Both are cleared
     * first, so a skipped or failed request leaves them empty. In current-location mode, only an
     * overseas fix proceeds. On success, with the activity alive, the description is stored, and
     * the keyword too when it is non-empty.
     */
    private void requestAvgPrice() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 77) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 77).accessFunc(77, new Object[0], this);
            return;
        }
        mInquireCacheBean.cityOrderPriceDesc = "";
        mInquireCacheBean.recommendKeyWord = "";
        // A domestic fix returns here with both values empty.
        if (isQueryByCurrentLocation()) {
            if (!HotelLocationUtils.isOverseaLocation(CTLocationUtil.getCachedCoordinate())) return;
        }
        // The first argument is true only for CountryEnum.Domestic; Global and other enums are
        // sent as false.
        final HotelInquireCityAvgPriceRequestWrapper requestWrapper = new HotelInquireCityAvgPriceRequestWrapper(mInquireCacheBean.cityModel.countryEnum == CityModel.CountryEnum.Domestic, mInquireCacheBean.cityModel.cityID, mInquireCacheBean.cityModel.provinceId, mInquireCacheBean.cityModel.districtID, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate);
        HotelClientCommunicationUtils.requestSOTPRequest(requestWrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("791b4e8c883ae1b487fee7171f1bef2a", 1) != null) {
                    ASMUtils.getInterface("791b4e8c883ae1b487fee7171f1bef2a", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("791b4e8c883ae1b487fee7171f1bef2a", 2) != null) {
                    ASMUtils.getInterface("791b4e8c883ae1b487fee7171f1bef2a", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                    return;
                }
                // Responses that arrive after the fragment lost its activity are dropped.
                if (getActivity() != null) {
                    if (hotelSOTPResult.responseEntity != null) {
                        requestWrapper.handle(hotelSOTPResult.responseEntity.getResponseBean());
                        mInquireCacheBean.cityOrderPriceDesc = requestWrapper.getCityOrderPriceDesc();
                        if (!StringUtil.emptyOrNull(requestWrapper.getRecommendKeyWord())) {
                            mInquireCacheBean.recommendKeyWord = requestWrapper.getRecommendKeyWord();
                        }
                    }

                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("791b4e8c883ae1b487fee7171f1bef2a", 3) != null) {
                    ASMUtils.getInterface("791b4e8c883ae1b487fee7171f1bef2a", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                }
            }
        }, getActivity());

    }

    /**
     * Delivered on the main thread by the event bus; null payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCitySelectFromH5Page(CityResult result) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 78) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 78).accessFunc(78, new Object[]{result}, this);
            return;
        }
        if (result != null && result.cityList != null) {
            onCitySelected(result.cityList);
        }
    }

    /**
     * Loads popular destinations for the city picker; the wrapper writes them into the bean only
     * while the activity is present.
     */
    private void requestPopularDestination() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 79) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 79).accessFunc(79, new Object[0], this);
            return;
        }
        final CitySearchWidgetWrapper widgetWrapper = new CitySearchWidgetWrapper();

        HotelClientCommunicationUtils.requestSOTPRequest(widgetWrapper.sendGetPopularDestination(mInquireCacheBean),
                new HotelServiceUICallBack() {
                    @Override
                    public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                        if (ASMUtils.getInterface("72e02118d996de97ed91b599f1b50711", 1) != null) {
                            ASMUtils.getInterface("72e02118d996de97ed91b599f1b50711", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                        }
                    }

                    @Override
                    public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                        if (ASMUtils.getInterface("72e02118d996de97ed91b599f1b50711", 2) != null) {
                            ASMUtils.getInterface("72e02118d996de97ed91b599f1b50711", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                            return;
                        }
                        if (getActivity() != null) {
                            widgetWrapper.handlePopularDestinationResponse(hotelSOTPResult, mInquireCacheBean);
                        }
                    }

                    @Override
                    public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                        if (ASMUtils.getInterface("72e02118d996de97ed91b599f1b50711", 3) != null) {
                            ASMUtils.getInterface("72e02118d996de97ed91b599f1b50711", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                        }
                    }
                }, getActivity());
    }

    /**
     * Loads recommended destination groups for the picker. Success replaces both lists with the
     * response. Failure replaces each list with one placeholder group, tag id 1 with a fixed name,
     * so the picker still gets a group.
     */
    private void requestRecommendDestination() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 80) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 80).accessFunc(80, new Object[0], this);
            return;
        }
        HotelClientCommunicationUtils.requestCommonRequest(new RecommendDestinationRequest(), new SyncCallBackT() {
            @Override
            public void sycnSuccess(Object o) {
                onRecommendSuccess((RecommendDestinationResponse) o);
            }

            @Override
            public void sycnFail(Object o) {
                onRecommendFail((RecommendDestinationResponse) o);
            }

            public void onRecommendSuccess(RecommendDestinationResponse recommendDestinationResponse) {
                if (ASMUtils.getInterface("48d7133b7af5dd382dc8571cab81e6fb", 1) != null) {
                    ASMUtils.getInterface("48d7133b7af5dd382dc8571cab81e6fb", 1).accessFunc(1, new Object[]{recommendDestinationResponse}, this);
                    return;
                }
                mInquireCacheBean.destinationList.clear();
                mInquireCacheBean.overseaDestinationList.clear();
                mInquireCacheBean.destinationList.addAll(recommendDestinationResponse.destinationList);
                mInquireCacheBean.overseaDestinationList.addAll(recommendDestinationResponse.overseaDestinationList);
            }

            public void onRecommendFail(RecommendDestinationResponse recommendDestinationResponse) {
                if (ASMUtils.getInterface("48d7133b7af5dd382dc8571cab81e6fb", 2) != null) {
                    ASMUtils.getInterface("48d7133b7af5dd382dc8571cab81e6fb", 2).accessFunc(2, new Object[]{recommendDestinationResponse}, this);
                    return;
                }
                mInquireCacheBean.destinationList.clear();
                mInquireCacheBean.overseaDestinationList.clear();
                RecommendDestinationGroup recommendDestinationGroup = new RecommendDestinationGroup();
                recommendDestinationGroup.tagId = 1;
                recommendDestinationGroup.tagName = "推荐|国内热门推荐";
                mInquireCacheBean.destinationList.add(recommendDestinationGroup);

                recommendDestinationGroup = new RecommendDestinationGroup();
                recommendDestinationGroup.tagId = 1;
                recommendDestinationGroup.tagName = "推荐|海外热门推荐";
                mInquireCacheBean.overseaDestinationList.add(recommendDestinationGroup);
            }
        }, "sendRecommendDestination");
    }

    /**
     * Styles and rebinds the detail views. It runs from onViewCreated, onCitySelected and
     * CityLocationCallback, so each step must be repeatable. The location button is right-aligned,
     * and the city row spacing depends on whether the festival tip is showing. The guest row and
     * the price/star views are found again, and their listeners reattached, before
     * refreshPriceStarBar repaints the text.
     */
    private void initDetailViews(View rootView) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 81) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 81).accessFunc(81, new Object[]{rootView}, this);
            return;
        }
        if (rootView == null) return;

        TextView locationTextView = (TextView) rootView.findViewById(R.id.location_tv);
        ImageView locationImageView = (ImageView) rootView.findViewById(R.id.location_iv);

        LinearLayout.LayoutParams locationLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        locationLayoutParams.gravity = Gravity.RIGHT;
        locationButton.setLayoutParams(locationLayoutParams);

        // With the tip hidden, the city text only gets 3dp of top padding. With it visible, the
        // location icon fills its row and the tip loses its margins and padding.
        if (cityEncourageTip.getVisibility() == View.GONE) {
            cityText.setPadding(0, DeviceInfoUtil.getPixelFromDip(3), 0, 0);
        } else {
            locationImageView.setLayoutParams(new LinearLayout.LayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)));
            locationTextView.setTextAppearance(getActivity(), R.style.hotel_text_12_0086f6);
            LinearLayout.LayoutParams cityEncourageTipLayoutParams =
                    new LinearLayout.LayoutParams(cityEncourageTip.getLayoutParams());
            cityEncourageTipLayoutParams.setMargins(0, 0, 0, 0);
            cityEncourageTip.setLayoutParams(cityEncourageTipLayoutParams);
            cityEncourageTip.setPadding(0, 0, 0, 0);
        }


        // The line is forced to 1dp tall and dark grey, whatever the layout set.
        checkInOutLeftLine = rootView.findViewById(R.id.hotel_inquire_check_in_out_layout_left_line);
        if (checkInOutLeftLine != null) {
            checkInOutLeftLine.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(1);
            checkInOutLeftLine.setBackgroundColor(Color.parseColor("#333333"));
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        Drawable nightDrawable = getResources().getDrawable(R.drawable.hotel_inquire_arrive_time_moon);
        nightDrawable.setBounds(0, 0, nightDrawable.getMinimumWidth(), nightDrawable.getMinimumHeight());
        arriveTimeInfoText.setCompoundDrawables(nightDrawable, null, null, null);
        arriveTimeInfoText.setCompoundDrawablePadding(10);
        arriveTimeInfoText.setBackground(HotelDrawableUtils.build_solid_radius("#3A1C66", 4f));
        // Starts in the grey hint style; refreshKeywordBar switches it when a keyword is selected.
        keywordText.setTextAppearance(getActivity(), R.style.hotel_text_14_C9C9C9);


        mAdultChildRoomQuantityCell = rootView.findViewById(R.id.adult_child_room_quantity);
        mAdultChildRoomQuantityCell.setOnClickListener(mAdultChildRoomQuantityCellClickListener);
        mAdultChildRoomQuantityTipTextView = (TextView) rootView.findViewById(R.id.adult_child_room_quantity_tip);

        HotelUtils.setViewVisiblity(rootView.findViewById(R.id.hotel_inquire_price_star_bottom_line), false);
        // priceStarText must be found again before refreshPriceStarBar writes into it.
        priceStarView = rootView.findViewById(R.id.text_price_star_view);
        priceStarView.setOnClickListener(this);
        priceStarText = (TextView) rootView.findViewById(R.id.text_price_star);
        refreshPriceStarBar();
        priceStarDeleteButton = (ImageView) rootView.findViewById(R.id.btn_price_star_delete);
        priceStarDeleteButton.setOnClickListener(this);

        // The guest row's divider is hidden and its text set to 14sp.
        HotelUtils.setViewVisiblity(rootView.findViewById(R.id.adult_child_room_quantity_bottom_divider), false);
        mAdultChildRoomQuantityTipTextView.setTextSize(14);
    }

    /**
     * Paints the header and page backgrounds from the city strategy. The header gets a white base
     * with corner values 0, 0, 4, 4, and a strategy image shown with square top corners. The page
     * colour comes from the strategy, else #f8f8f8. The festival placeholder gets a vertical
     * gradient, plus the second bottom-icon image when the strategy lists at least three.
     */
    private void refreshBackgroundViews() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 82) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 82).accessFunc(82, new Object[0], this);
            return;
        }
        headerBackgroundImage.setBackground(HotelDrawableUtils.build_solid_radius("#ffffff", 0f, 0f, 4f, 4f));
        if (mInquireCacheBean.cityStrategyStyleInfo != null && !TextUtils.isEmpty(mInquireCacheBean.cityStrategyStyleInfo.androidBackgroundColorList)) {
            RoundParams roundParams = new RoundParams(4f, 0f, Color.parseColor("#00000000"));
            roundParams.topLeft = 0;
            roundParams.topRight = 0;
            DisplayImageOptions options = new DisplayImageOptions.Builder().setRoundParams(roundParams)
                    .showImageOnFail(null).build();
            CtripImageLoader.getInstance().displayImage(mInquireCacheBean.cityStrategyStyleInfo.androidBackgroundColorList, headerBackgroundImage, options);
        } else {
            headerBackgroundImage.setImageBitmap(null);
        }

        // The strategy colour goes through HotelColorCompat, the default through Color.parseColor.
        if (mInquireCacheBean.cityStrategyStyleInfo != null && !TextUtils.isEmpty(mInquireCacheBean.cityStrategyStyleInfo.backgroundColor)) {
            rootView.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor(mInquireCacheBean.cityStrategyStyleInfo.backgroundColor));
        } else {
            rootView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        festivalPlaceholderImage.setBackground(HotelDrawableUtils.build_solid_radius("#f8f8f8", "#fcfcfc", GradientDrawable.Orientation.TOP_BOTTOM, 0f));
        // Fewer than three bottom-icon images clears the placeholder image.
        if (mInquireCacheBean.cityStrategyStyleInfo != null && !CollectionUtils.isListEmpty(mInquireCacheBean.cityStrategyStyleInfo.androidBottomIconBackgroundImage)
                && mInquireCacheBean.cityStrategyStyleInfo.androidBottomIconBackgroundImage.size() >= 3) {
            CtripImageLoader.getInstance().displayImage(mInquireCacheBean.cityStrategyStyleInfo.androidBottomIconBackgroundImage.get(1), festivalPlaceholderImage);
        } else {
            festivalPlaceholderImage.setImageBitmap(null);
        }
    }

    /**
     * After the base handling, a city change updates the map entrance, the strategy-styled views
     * and the common filter root preset.
     */
    @Override
    protected void onCityChanged() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 49) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 49).accessFunc(49, new Object[0], this);
            return;
        }
        super.onCityChanged();
        refreshMapEntrance();
        refreshInquireViews();
        HotelInquireUtils.preSetCommonFilterRoot(mInquireCacheBean);
    }

    /**
     * Stores the keyword page's history data in the bean. An absent category becomes -1 and an
     * absent model becomes null, so earlier values are overwritten either way.
     */
    private void saveHistoryFilterFromIntent(Intent data) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 83) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 83).accessFunc(83, new Object[]{data}, this);
            return;
        }
        if (mInquireCacheBean == null || data == null) return;

        int historyHotelCategory = data.getIntExtra("history_hotel_category", -1);
        FilterSimpleDataModel historyFilterModel = (FilterSimpleDataModel) data.getSerializableExtra("history_filter_data_model");
        mInquireCacheBean.historyHotelCategory = historyHotelCategory;
        mInquireCacheBean.historyFilterModel = historyFilterModel;
    }

    /**
     * Asks HotelInquireActivity to refresh its adapters; other hosts are ignored.
     */
    public void notifyDataChanged() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 84) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 84).accessFunc(84, new Object[0], this);
            return;
        }
        if (getActivity() != null && getActivity() instanceof HotelInquireActivity) {
            ((HotelInquireActivity) getActivity()).notifyAdaptersChanged();
        }
    }

    /**
     * Shows the festival tip only when the festival config has text; without config it stays
     * hidden. The rounded background uses the configured colour when one is given. Margins and
     * padding are zeroed and the text is centred. A font size is applied only when
     * StringUtil.toFloat reads it above 0, so "14" gives 14sp, and a colour only when one is
     * given.
     */
    public void showCityFestivalEncourageTip() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 50) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 50).accessFunc(50, new Object[0], this);
            return;
        }
        // Hidden first, so removing the festival text also removes the tip.
        cityEncourageTip.setVisibility(View.GONE);
        if (mInquireCacheBean.festivalConfigViewModel == null) return;
        if (!StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.text)) {
            cityEncourageTip.setVisibility(View.VISIBLE);
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setCornerRadius(6f);
            if (!StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.textBackgroundColor)) {
                gd.setColor(HotelColorCompat.INSTANCE.parseColor(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.textBackgroundColor));
            }
            gd.setShape(GradientDrawable.RECTANGLE);
            cityEncourageTip.setBackgroundDrawable(gd);
            LinearLayout.LayoutParams cityEncourageTipLayoutParams =
                    new LinearLayout.LayoutParams(cityEncourageTip.getLayoutParams());
            cityEncourageTipLayoutParams.setMargins(0, 0, 0, 0);
            cityEncourageTip.setLayoutParams(cityEncourageTipLayoutParams);
            cityEncourageTip.setPadding(0, 0, 0, 0);
            cityEncourageTip.setGravity(Gravity.CENTER);
            cityEncourageTip.setText(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.text);
            if (StringUtil.toFloat(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.textFontSize) > 0) {
                cityEncourageTip.setTextSize(StringUtil.toFloat(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.textFontSize));
            }
            if (!StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.textFontColor)) {
                cityEncourageTip.setTextColor(HotelColorCompat.INSTANCE.parseColor(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.textFontColor));
            }
        }
    }

    /**
     * Handles calendar results only when the page name in the session is empty or this activity's
     * simple name, so calendars opened from other pages do not change this panel. After the dates
     * are applied, the list is preloaded and partial data flushed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CtripCalendarSelectModel ctripCalendarSelectModel) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 51) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 51).accessFunc(51, new Object[]{ctripCalendarSelectModel}, this);
            return;
        }
        String fromPage = (String) Session.getSessionInstance().getAttribute("KEY_PAGE_NAME");
        if(StringUtil.emptyOrNull(fromPage) || HotelInquireActivity.class.getSimpleName().equals(fromPage)) {
            updateCalendarSelection(ctripCalendarSelectModel);
            // One night keeps hour-room mode; two or more nights with isClock set clear the
            // hour-room cookie.
            if (HotelUtil.getDayCount(mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.isTodayBeforeDawn) > 1 && mInquireCacheBean.isClock) {
                HotelCookieBusiness.clearHourRoomCookie();
            }
            HotelInquireUtils.preLoadHotelListService(mInquireCacheBean);
            // 用户选择日历后直接将当前数据进行缓存
            if (mInquireCacheBean != null) {
                HotelInquireUtils.flushPartialDataToUserInfoDB(mInquireCacheBean, mInquireCacheBean.isOverseasHotel());
            }
        }

    }

    /**
     * A selection missing either date is ignored.
     */
    private void updateCalendarSelection(CtripCalendarSelectModel model) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 52) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 52).accessFunc(52, new Object[]{model}, this);
            return;
        }
        if (model.leftSelectDate == null || model.rightSelectDate == null) {
            return;
        }
        dateSelectionHelper.onCalendarSelected(model);
        onDateSelectionConfirmed();
    }

    /**
     * Confirming dates repaints them, tells the host, and immediately sends the list with origin 3
     * plus a search-intention record.
     */
    private void onDateSelectionConfirmed() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 53) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 53).accessFunc(53, new Object[0], this);
            return;
        }
        refreshDatePanel();
        notifyActivityAction("calendar_selected");
        HotelInquireUtils.sendHotelList(getActivity(), mInquireCacheBean, 3);
        SearchIntentionHelper.saveSearchIntention(mInquireCacheBean);
    }

    /**
     * Does nothing until initDetailViews has found the guest row and its text view.
     */
    protected void initAdultChildRoomQuantityData() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 85) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 85).accessFunc(85, new Object[0], this);
            return;
        }

        if (mAdultChildRoomQuantityCell == null
                || mAdultChildRoomQuantityTipTextView == null
                || mInquireCacheBean == null) {
            return;
        }

        mAdultChildRoomQuantityTipTextView.setText(buildAdultChildRoomQuantityTipStr());

    }

    /**
     * Builds the guest summary as rooms, adults and children on one line; one room, two adults and
     * no children gives "1间，2成人，0儿童". An empty builder comes back without a bean or a child root.
     */
    public SpannableStringBuilder buildAdultChildRoomQuantityTipStr() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 86) != null) {
            return (SpannableStringBuilder) ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 86).accessFunc(86, new Object[0], this);
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (mInquireCacheBean == null) {
            return stringBuilder;
        }

        HotelAdultChildFilterRoot childFilterRoot =
                (HotelAdultChildFilterRoot) mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
        if (childFilterRoot == null) {
            return stringBuilder;
        }

        int adultSelect = childFilterRoot.adultSelectCount();
        int childSelect = childFilterRoot.childSelectCount();
        String selectCityDescribeStr = "";

        selectCityDescribeStr = mInquireCacheBean.getRoomQuantity() + "间，" + adultSelect
                + "成人，" + childSelect + "儿童";
        stringBuilder.append(selectCityDescribeStr);
        return stringBuilder;
    }

    /**
     * Sends a keyword auto-complete for the located address only when the remark with id 177046
     * holds a JSON array with a non-empty entry that the address contains. For example, ["Road"]
     * matches "North Road 5". Bad JSON is logged and sends nothing. Country type is 1, 2 or 3 for
     * domestic, global and special-region location cities, and 0 otherwise. Map type is 2 for
     * global and 0 otherwise. The ids default to 0 without a location city.
     */
    private void requestKeywordAutoComplete(String deprecatedLocationAddress) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 87) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 87).accessFunc(87, new Object[]{deprecatedLocationAddress}, this);
            return;
        }
        String isHitReverseGeocoding = HotelDBUtils.getRemarkSpecialOfferByID(177046);
        if (StringUtil.isEmpty(isHitReverseGeocoding) || StringUtil.isEmpty(deprecatedLocationAddress)) return;
        if (mInquireCacheBean == null) return;
        boolean needRequest = false;
        try {
            JSONArray hitGeocodingStrings = new JSONArray(isHitReverseGeocoding);
            for (int i = 0; i < hitGeocodingStrings.length(); i++) {
                if (StringUtil.isEmpty(hitGeocodingStrings.getString(i))) continue;
                if (deprecatedLocationAddress.contains(hitGeocodingStrings.getString(i))) {
                    needRequest = true;
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!needRequest) return;
        int countyType = 0;
        if (mInquireCacheBean.mLocationCityModel != null && mInquireCacheBean.mLocationCityModel.countryEnum == CityModel.CountryEnum.Domestic) {
            countyType = 1;
        } else if (mInquireCacheBean.mLocationCityModel != null && mInquireCacheBean.mLocationCityModel.countryEnum == CityModel.CountryEnum.Global) {
            countyType = 2;
        } else if (mInquireCacheBean.mLocationCityModel != null && mInquireCacheBean.mLocationCityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
            countyType = 3;
        }
        int mapType = 0;
        if (mInquireCacheBean.mLocationCityModel != null && mInquireCacheBean.mLocationCityModel.countryEnum == CityModel.CountryEnum.Domestic) {
            mapType = 0;
        } else if (mInquireCacheBean.mLocationCityModel != null && mInquireCacheBean.mLocationCityModel.countryEnum == CityModel.CountryEnum.Global) {
            mapType = 2;
        }
        HotelKeywordAutoCompleteViewModel.Builder builder = new HotelKeywordAutoCompleteViewModel.Builder();
        builder.buildCheckInDate(mInquireCacheBean.checkInDate).buildCheckOutDate(mInquireCacheBean.checkOutDate)
                .buildCountryType(countyType)
                .buildCityId(mInquireCacheBean.mLocationCityModel != null ? mInquireCacheBean.mLocationCityModel.cityID : 0)
                .buildDistrictID(mInquireCacheBean.mLocationCityModel != null ? mInquireCacheBean.mLocationCityModel.districtID : 0)
                .buildProvinceID(mInquireCacheBean.mLocationCityModel != null ? mInquireCacheBean.mLocationCityModel.provinceId : 0)
                .buildLatitude(mInquireCacheBean.latitude)
                .buildLongitude(mInquireCacheBean.longitude)
                .buildFrom(1)
                .buildMapType(mapType)
                .buildKeyword(deprecatedLocationAddress);

        // initFromActivity observes the master hotel id of this same view model.
        keywordAutoCompleteViewModel.init(builder);
        keywordAutoCompleteViewModel.sendKeywordAutoCompleteService(getActivity());
    }

    /**
     * Fills the map's list cache bean from the panel. In current-location mode it needs the
     * location feature, else the settings dialog shows, and network, else a network dialog shows.
     * Even then it copies only while the cached location counts as effective. Outside location
     * mode it always prepares the bean and copies the zone data.
     */
    public void fromHotelInquireToMap(final HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 88) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 88).accessFunc(88, new Object[]{cacheBean}, this);
            return;
        }
        if (isQueryByCurrentLocation()) {
            if (CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
                if (NetworkStateUtil.checkNetworkState()) {
                    if (HotelInquireUtils.isLocationEffect()) {
                        applyLocationCityIfValid();
                        saveInquireCacheBean(mInquireCacheBean);
                        copyZoneInfo(getActivity(), mInquireCacheBean, cacheBean);
                        HotelInquireUtils.setTopSmallMapFlag(cacheBean);
                    }
                } else {
                    HotelInquireUtils.showNetworkDisableDialog(getActivity());
                }
            } else {
                gotoSetting();
            }

        } else {
            saveInquireCacheBean(mInquireCacheBean);
            copyZoneInfo(getActivity(), mInquireCacheBean, cacheBean);
            HotelInquireUtils.setTopSmallMapFlag(cacheBean);
        }

    }

    /**
     * Prepares the bean for the map. A missing root becomes the default, and all filters except
     * price/star are cleared. The entry type then follows the case. A POI keyword gives LANDMARK
     * with its coordinates, and a city search gives CITY_CENTER with empty coordinates. The
     * current location gives LOCATION with the cached coordinate, unless that coordinate has -180
     * on either axis. The sort group is reset at the end in every case.
     */
    private void saveInquireCacheBean(final HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 89) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 89).accessFunc(89, new Object[]{inquireCacheBean}, this);
            return;
        }
        HotelCommonAdvancedFilterRoot hotelInquireCacheBean = inquireCacheBean.hotelCommonFilterRoot;
        // Cleared first; only the current-location branch sets it back.
        inquireCacheBean.isFromLocation = false;
        if (hotelInquireCacheBean == null) {
            inquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
        }

        HotelCommonAdvancedFilterRoot filterRoot = inquireCacheBean.hotelCommonFilterRoot;
        // Price and star are the only filters kept for the map.
        FilterUtils.clearRootRemainPriceStar(filterRoot);
        FilterNode keywrodNode = inquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        String[] filedSplit = null;
        // a POI keyword carries latitude and longitude as its first two fields
        if (keywrodNode != null && FilterUtils.isPoiFilterNode(keywrodNode)) {
            FilterViewModelData mFilterViewModelData = (FilterViewModelData) keywrodNode.getData();
            String v_value = mFilterViewModelData.realData.data.value;
            filedSplit = v_value.split("\\|");
        }
        // A POI value of "31.2|121.4|name" yields latitude "31.2" and longitude "121.4". Fewer
        // than two fields falls through to the next branch.
        if (FilterUtils.isPoiFilterNode(keywrodNode) && filedSplit != null && filedSplit.length > 1) {
            inquireCacheBean.latitude = filedSplit[0];
            inquireCacheBean.longitude = filedSplit[1];
            inquireCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
            inquireCacheBean.hotelCommonFilterRoot.resetSortFilterGroup();
        } else if (!isQueryByCurrentLocation()) {
            // City searches drop any earlier coordinates.
            inquireCacheBean.latitude = inquireCacheBean.longitude = "";
            inquireCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        } else {
            CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
            HotelLogUtil.traceCacheLocationData(coordinate2D, true);
            if (coordinate2D != null && coordinate2D.latitude != -180 && coordinate2D.longitude != -180) {
                inquireCacheBean.latitude = String.valueOf(coordinate2D.latitude);
                inquireCacheBean.longitude = String.valueOf(coordinate2D.longitude);
            }
            inquireCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
            inquireCacheBean.isFromLocation = true;
        }
        inquireCacheBean.hotelCommonFilterRoot.resetSortFilterGroup();
    }

    /**
     * Copies the zone data fetched by requestZonePolygon into the list cache, replacing rather
     * than appending. Cities with id 0 or below copy nothing.
     */
    private void copyZoneInfo(Activity activity, final HotelInquireMainCacheBean inquireCacheBean,
                              final HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 90) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 90).accessFunc(90, new Object[]{activity, inquireCacheBean, listCacheBean}, this);
            return;
        }
        int currCityId = inquireCacheBean.cityModel.cityID;
        if (currCityId <= 0) return;
        listCacheBean.zoneInfos.clear();
        listCacheBean.zoneInfoCityId = inquireCacheBean.getCityId();
        listCacheBean.zoneInfos.addAll(inquireCacheBean.zoneInfos);
        listCacheBean.combineZones.clear();
        listCacheBean.combineZones.addAll(inquireCacheBean.combineZones);
        listCacheBean.locationInfos.clear();
        listCacheBean.locationInfos.addAll(inquireCacheBean.locationInfos);
        listCacheBean.zoneShowNum = inquireCacheBean.zoneShowNum;
        listCacheBean.needShowZoneMap = inquireCacheBean.needShowZoneMap;
    }

    /**
     * The entrance is hidden first and shown only when HotelUtils.isHitMap_CXYDT_B is true, and
     * even then not on the inn tab. Passing that check also starts the zone request and marks the
     * entrance as shown in the bean, so refreshInquireSearchButton uses the default background.
     */
    private void refreshMapEntrance() {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 91) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 91).accessFunc(91, new Object[0], this);
            return;
        }
        if (getActivity() == null) return;
        if (mapEntranceView != null) {
            mapEntranceView.setVisibility(View.GONE);
        }
        if (!HotelUtils.isHitMap_CXYDT_B(mInquireCacheBean.isOverseasHotel())) return;
        requestZonePolygon(getActivity(), mInquireCacheBean);
        mInquireCacheBean.isShowHotelInquireMapEntrance = true;
        if (mapEntranceView != null) {
            if (TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(mInquireCacheBean))) {
                mapEntranceView.setVisibility(View.GONE);
            } else {
                mapEntranceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * City id of the last successful zone response. It stops repeat requests for that city, and
     * because it is set only on success, a failed request is retried on the next refresh.
     */
    private int zoneRequestCityId = 0;

    /**
     * Fetches zone polygons for the current city unless its id is 0 or below or was already
     * fetched. On success, while the activity is alive, the response is handled. The bean's zone,
     * combined-zone and location lists are then replaced, along with the show count and the
     * white-list flag.
     */
    private void requestZonePolygon(final Activity activity, final HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 92) != null) {
            ASMUtils.getInterface("89ecb0c2fb53cb9bcb0bca3ff0803401", 92).accessFunc(92, new Object[]{activity, inquireCacheBean}, this);
            return;
        }
        final int currCityId = inquireCacheBean.cityModel.cityID;
        if (currCityId <= 0) return;
        if (zoneRequestCityId == currCityId) return;
        final HotelMapZoneSearchPolygonRequestWrapper polygonRequestWrapper
                = new HotelMapZoneSearchPolygonRequestWrapper(currCityId, inquireCacheBean.isOverseasHotel());
        HotelClientCommunicationUtils.requestSOTPRequest(polygonRequestWrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("62a754c7ed8202d505441a9d11bddf41", 1) != null) {
                    ASMUtils.getInterface("62a754c7ed8202d505441a9d11bddf41", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("62a754c7ed8202d505441a9d11bddf41", 2) != null) {
                    ASMUtils.getInterface("62a754c7ed8202d505441a9d11bddf41", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                    return;
                }
                if (activity == null || activity.isFinishing()) return;
                if (hotelSOTPResult != null && hotelSOTPResult.responseEntity != null) {
                    polygonRequestWrapper.handle(hotelSOTPResult.responseEntity.getResponseBean());
                }
                // Recorded even when the response had no entity; the wrapper's current lists are
                // then copied as they are.
                zoneRequestCityId = currCityId;
                inquireCacheBean.zoneInfos.clear();
                inquireCacheBean.zoneInfos.addAll(polygonRequestWrapper.getZoneInfo());
                inquireCacheBean.combineZones.clear();
                inquireCacheBean.combineZones.addAll(polygonRequestWrapper.getCombineZones());
                inquireCacheBean.locationInfos.clear();
                inquireCacheBean.locationInfos.addAll(polygonRequestWrapper.getLocationInfos());
                inquireCacheBean.zoneShowNum = polygonRequestWrapper.getZoneShowNum();
                inquireCacheBean.needShowZoneMap = polygonRequestWrapper.isHitTheWhiteList();
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("62a754c7ed8202d505441a9d11bddf41", 3) != null) {
                    ASMUtils.getInterface("62a754c7ed8202d505441a9d11bddf41", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                }
            }
        }, getActivity());
    }
}

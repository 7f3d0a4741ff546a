/*
 * Gathers the static helpers the hotel screens share: price and date text, passenger-name checks,
 * dialogs and toasts, H5 and list navigation, location text, cookies, experiment switches and a
 * few one-shot service requests. Most methods are stateless and only turn their arguments or one
 * stored value into a result. The stateful ones come in writer and reader pairs over the same
 * store: private SharedPreferences files such as "fire_hotel", "backpricesetting" and
 * "FromHotelDetailed", the session attributes "favorite_status", "collection_hotel_id" and
 * "shop_wifi_config", and per-user HotelDBUtils records keyed by the user id or one shared
 * non-member key. Both sides of a pair must keep the same file, table and key strings. The request
 * helpers build a sender model, register callbacks and start the request with getTargetNow, then
 * hand the answer back later through an Android Message or a bus listener, never as a return
 * value.
 */
package ctrip.android.hotel.view.common.tools;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.bus.Bus;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.android.hotel.contract.model.FireflyRedPacketInfo;
import ctrip.android.hotel.contract.model.HotelBasicInfoEntity;
import ctrip.android.hotel.contract.model.HotelBasicInformation;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.permission.HotelLocationPermissionHandlerImpl;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.business.citylist.CityModel;
import ctrip.business.database.UserSettingUtil;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.ClipboardManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tencent.bugly.crashreport.CrashReport;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.sender.Sender;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.SenderResultModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.core.util.CommonUtil;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.dispatch.broadcast.HotelMessagePushReceiver;
import ctrip.android.hotel.dispatch.plugin.HotelRNHostUtil;
import ctrip.android.hotel.dispatch.url.HotelStaticUrlManager;
import ctrip.android.hotel.dispatch.url.HotelUrlHandler;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelPriceCalendarRequest;
import ctrip.android.hotel.contract.HotelPriceCalendarResponse;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.android.hotel.model.HotelShopModeInfoRequest;
import ctrip.android.hotel.model.HotelShopModeInfoResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.DirectSearchRecommendCity;
import ctrip.android.hotel.contract.model.FestivalConfigImageModel;
import ctrip.android.hotel.contract.model.HomePageBusinessModel;
import ctrip.android.hotel.contract.model.HomePagePortalInfoModel;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelShopModelInfoDetail;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.LadderCancelPolicyTableItem;
import ctrip.android.hotel.contract.model.OrderDestination;
import ctrip.android.hotel.contract.model.RoomDisplayCountInfo;
import ctrip.android.hotel.contract.model.SequenceInfo;
import ctrip.android.hotel.contract.model.VisaInfoItem;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.home.HotelHomePagePortalSenderTask;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelInquireLabelSenderTask;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.cookie.HotelCookieManager;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.abt.HotelSpecialABTManager;
import ctrip.android.hotel.view.UI.detail.adapter.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.view.UI.image.HotelPhotoViewActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.widget.HotelCustomToast;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.sender.widget.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.LocalGeneratedClientID;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.config.CtripConfig;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.login.User;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.EncodeUtil;
import ctrip.foundation.util.LogUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.model.model.HotelImageinfoModel;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for the hotel screens. Every method first asks ASMUtils for a handler under this
 * class's key and its own index, and when one exists it hands the call over and returns that
 * result instead of running the body. The index in getInterface and in accessFunc must match and
 * stay unique per method. Arguments go in the order of the signature, with primitives boxed:
 * booleans as Byte 1 or 0, longs as Long, ints as Integer.
 * <p>
 * Static helpers for name checks, insurance and invoice flags, list edges and text highlighting.
 * Each method first asks ASMUtils for an interface under the shared hash and its own method
 * number. When one is returned, the boxed arguments go to accessFunc and its result replaces the
 * body, so each number must stay unique to its method.
 * <p>
 * Static helpers for hotel screens. Every public method first asks ASMUtils for an interface at
 * its own index; when one is returned, the call goes to it and the local body is skipped, so the
 * index in each method must stay unique and unchanged.
 * <p>
 * 酒店工具类
 * <p>
 * Static helpers for the hotel screens. Every method first asks ASMUtils for an interface under
 * its own index. When one is returned, the call and its arguments are forwarded to it and the
 * local body is skipped. Boolean arguments are passed on as a Byte of 1 or 0. Keep each index
 * unique per method.
 * <p>
 * Static helpers for hotel screens. Each method first asks ASMUtils for a replacement under its
 * own index. When one is returned, it receives the arguments and the local body is skipped.
 * <p>
 * Static helpers for hotel trace logs, scene flags, sequence keys and one-off service requests.
 * Every method first asks ASMUtils for a handler at its own index. If one is present, the call is
 * forwarded with boxed arguments (booleans as Byte 1 or 0) and the body below is skipped.
 */
@SuppressWarnings("deprecation")
public class HotelUtils {
    /**
     * Text the screens look for when they highlight a room's window information; it is public so
     * callers can share the same literal.
     */
    public static final String sHighLightWindowStr = "有窗";
    public static final String COLLECTION_HOTEL_ID = "collection_hotel_id";
    public static final String FAVORITE_STATUS = "favorite_status";
    public static final String HOTEL_DETAIL_ONCE_A_DAY_KEY = "hotel_detail_once_a_day_key";
    public static final String HOTEL_DETAIL_TRAVEL_PARENT_ONCE_A_DAY_KEY = "hotel_detail_travel_parent_once_a_day_key";
    public static final String HOTEL_LIST_TRAVEL_PARENT_ONCE_A_DAY_KEY = "hotel_list_travel_parent_once_a_day_key";
    public static final String HOTEL_ROOM_INFO_EXTRA_KEY = "room_info";
    /**
     * Action-log and trace names for order screens (inland, overseas, extend, modify). They are
     * public constants, so callers log under names that stay identical across screens.
     */
    public static final String TRACEHOTELIDSTRING = "o_hotel_inland_order_trace";
    public static final String TRACEHOTELOVERSEAIDSTRING = "o_hotel_overseas_order_trace";
    public static final String TRACEHOTELEXTENDIDSTRING = "o_hotel_extend_order_trace";
    /**
     * Log tag shared by room-detail code; its value is only a label and has no effect on
     * behaviour.
     */
    public static final String TAG = "RoomDetailFragmentFor615";
    public static final String TRACEHOTELMODIFYIDSTRING = "o_getFrontFragmentshotel_modify_order_trace";
    /**
     * Highlight groups; every changeText call replaces this with a new empty list before it sets
     * spans, so a call never sees the previous call's groups.
     */
    private static List<HashMap<String, Integer>> filterGroups;
    /**
     * In-memory copy of the no-image user setting. readShowImageSetting fills it from
     * UserSettingUtil only while it is empty, so once a non-empty value is cached, later changes
     * to the stored setting are not seen until the process restarts.
     */
    private static String cachedText = "";

    /**
     * Location accuracy that isNeedGetLowPermission compares with the permission threshold. While
     * it stays 0, that method reads the cached location accuracy through getCoordinate instead, so
     * a caller can preset it to force a result.
     */
    public static Double sCoordinate = 0d;

    /**
     * Key in the default preferences under which writeHotelTravelParentingToastClickedFlag stores
     * clickedValue; isHotelTravelParentingToastClicked compares the stored text with clickedValue,
     * so both fields must stay as they are for old installs to keep their flag.
     */
    private static String travelParentingToastKey = "Hotel_SharePreference_TravelParentingScenesToast_Key";
    private static String clickedValue = "clicked";

    /**
     * Star names indexed through StringUtil.getShowStar by a hotel star level;
     * getHotelShowStarShort uses them only for level-1 hotels that carry the platform star.
     */
    private static final String[] starLevelNames = {"一星级", "二星级", "三星级", "四星级", "五星级"};
    private static final String[] starTypeNames = {"经济型", "经济型", "舒适型", "高档型", "豪华型"};

    /**
     * Maps a facility index to an id. The static block fills it once with the keys -1 through 24,
     * and it is a mutable public HashMap, so any caller can change it for everyone.
     */
    public static final Map<Integer, Integer> facilities = new HashMap<>();
    /**
     * Page-switch test flags. They are false when the class loads and are only set from the hotel
     * preferences by init, which does nothing in production, so production keeps them false unless
     * other code assigns them.
     */
    public static boolean sIsJumpNewOrderPage;
    public static boolean sIsJumpNewModifyPage;
    public static boolean sSwitchModifyPageByUser;
    public static boolean sIsStartFlagshipLocalRN;
    public static boolean mIsJumpNewImagePage;

    /**
     * Grade names indexed the same way as starLevelNames; used for hotels without a platform star
     * and for every level other than 1.
     */
    private static final String[] hotelGradeLabels = new String[]{"经济型", "经济型", "舒适型", "高档型", "豪华型"};

    // 一星级 ~ 五星级
    private static final String[] STAR_LEVEL_NAMES = {"\u4e00\u661f\u7ea7", "\u4e8c\u661f\u7ea7", "\u4e09\u661f\u7ea7",
            "\u56db\u661f\u7ea7", "\u4e94\u661f\u7ea7"};

    private static String cachedValue = "";

    private static String defaultValue = "";

    static {
        // Runs once when the class is first loaded: 26 facility entries keyed -1 to 24, then the
        // page flags are reset to false, which repeats their Java default.
        facilities.put(-1, 906101060);
        facilities.put(0, 906101152);
        facilities.put(1, 906101105);
        facilities.put(2, 906101069);
        facilities.put(3, 906101078);
        facilities.put(4, 906101077);
        facilities.put(5, 906101151);
        facilities.put(6, 906101090);
        facilities.put(7, 906101147);
        facilities.put(8, 906101068);
        facilities.put(9, 906101138);
        facilities.put(10, 906101100);
        facilities.put(11, 906101084);
        facilities.put(12, 906101145);
        facilities.put(13, 906101098);
        facilities.put(14, 906101097);
        facilities.put(15, 906101096);
        facilities.put(16, 906101107);
        facilities.put(17, 906101137);
        facilities.put(18, 906101140);
        facilities.put(19, 906101075);
        facilities.put(20, 906101108);
        facilities.put(21, 906101070);
        facilities.put(22, 906101104);
        facilities.put(23, 906101106);
        facilities.put(24, 906101144);
        sIsJumpNewOrderPage = false;
        sIsJumpNewModifyPage = false;
        sSwitchModifyPageByUser = false;
        sIsStartFlagshipLocalRN = false;
        mIsJumpNewImagePage = false;
    }

    /**
     * True when a location accuracy is at least
     * HotelLocationPermissionHandlerImpl.coordinateThreshold. If the threshold were 100, a cached
     * accuracy of 120 would give true and 80 false. With no cached coordinate, getCoordinate
     * returns 0.0, so the result then depends on whether the threshold is at most 0.
     */
    public static boolean isNeedGetLowPermission() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 1) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 1).accessFunc(1, new Object[]{}, null);
        }
        // Falls back to the stored coordinate only when it is still unset
        Double coordinate = sCoordinate.doubleValue() == 0.0 ? getCoordinate() : sCoordinate;
        // Both sides are boxed Doubles and are unboxed for the comparison; sCoordinate is never
        // null here because it starts as 0d and nothing shown assigns null.
        return coordinate >= HotelLocationPermissionHandlerImpl.coordinateThreshold;
    }

    /**
     * Keeps the last order id in the private "saveOrderId" preferences under "orderId", but only
     * in the test environment and only with a fragment; elsewhere it returns at once. The fragment
     * must be attached, because getActivity() is dereferenced, and apply writes asynchronously, so
     * a reader in the same moment may still see the previous id.
     */
    public static void saveOrderId(Fragment fragment, long orderId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 2) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 2).accessFunc(2, new Object[]{fragment, new Long(orderId)}, null);
            return;
        }
        if (fragment == null || !Env.isTestEnv()) {
            return;
        }
        SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("saveOrderId", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("orderId", orderId).apply();
    }

    /**
     * Same file and key as the fragment form, reached through the application instead of an
     * activity, so it also works where no fragment exists. Each call overwrites the previous id;
     * only one is ever kept.
     */
    public static void saveOrderId(long orderId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 3) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 3).accessFunc(3, new Object[]{new Long(orderId)}, null);
            return;
        }
        if (!Env.isTestEnv()) {
            return;
        }
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance().getSharedPreferences("saveOrderId", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("orderId", orderId).apply();
    }

    /**
     * Opens url through goHotelH5Page with the activity the application reports as current, so the
     * page opens over whatever screen is in front rather than over context. goHotelH5Page ignores
     * an empty url.
     */
    public final static void startJoinCtripActivity(Context context, final String url, int list) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 4) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 4).accessFunc(4, new Object[]{context, url, new Integer(list)}, null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Activity activity = CtripBaseApplication.getInstance()
                .getCurrentActivity();
        goHotelH5Page(activity, url);
    }

    //读取caching中是否配置无图模式
    public static boolean readShowImageSetting() {
        // Returns true when the stored option is "T" or empty, so an install that never set it
        // shows images; any other value, such as "F", returns false. An empty read is looked up
        // again on the next call because the cache only sticks once it holds text.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 5) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 5).accessFunc(5, new Object[]{}, null);
        }
        if (TextUtils.isEmpty(cachedText)) {
            cachedText = UserSettingUtil.getUserSetting(UserSettingUtil.OPTION_IS_DISPLAY_HOTEL_PIC);
        }

        if ("T".equals(cachedText) || ("").equals(cachedText))
            return true;
        else
            return false;
    }

    /**
     * 判断此酒店是否前台预付
     */
    public final static boolean isGHIHotel(HotelBasicInfoEntity object) {
        // True only for a non-null entity whose hotelAdditionalType is 5; a null entity gives
        // false instead of throwing.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 6) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 6).accessFunc(6, new Object[]{object}, null);
        }
        boolean result = false;
        if (object != null) {
            result = object.hotelAdditionalType == 5;
        }
        return result;
    }

    /**
     * 判断此酒店是否前台预付
     */
    public final static boolean isGHIHotel(HotelBasicInformation object) {
        // Same test for the other hotel model, which carries the value in hotelPriceType; a null
        // object gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 7) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 7).accessFunc(7, new Object[]{object}, null);
        }
        boolean result = false;
        if (object != null) {
            result = object.hotelPriceType == 5;
        }
        return result;
    }

    /**
     * 打开H5页面 带Activity的上下文
     */
    public static void goToH5Container(Context context, final String url) {
        // Unlike goHotelH5Page this does not check url first, so an empty url is passed on to
        // CtripH5Manager.goToH5Container with an empty third argument.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 8) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 8).accessFunc(8, new Object[]{context, url}, null);
            return;
        }
        CtripH5Manager.goToH5Container(context, url, "");
    }

    public static void goHotelH5Page(Context context, String url) {
        // Common exit for many helpers below that build a scheme or H5 link and open it here. A
        // null or empty url returns without opening anything, so callers need not check it
        // themselves.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 9) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 9).accessFunc(9, new Object[]{context, url}, null);
            return;
        }
        if (StringUtil.emptyOrNull(url)) return;
        CtripH5Manager.openUrl(context, url, "");
    }

    public static boolean isJumpPersonList() {
        // The local body is a constant false, so getNewAddCheckInPassengersList returns null
        // unless a handler supplies another answer for this method.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 10) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 10).accessFunc(10, new Object[]{}, null);
        }
        return false;
    }

    /**
     * 获取返多少钱及可返金额文案
     *
     * @param subAmount  立减金额
     * @param backAmount 可返金额
     */
    public static String getSubAmountAndBackMoney(String subAmount, boolean isSub, String backAmount) {
        // Builds the refund tail of a price line. With isSub the text closes a bracket the caller
        // already opened: subAmount "10", backAmount "5" gives "10, 可返5)", and an empty backAmount
        // gives "10)". Without isSub only the refund shows, in its own brackets: "(可返5)"; with no
        // refund either, the result is "".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 11) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 11).accessFunc(11, new Object[]{subAmount, new Byte(isSub ? (byte) 1 : (byte) 0), backAmount}, null);
        }
        String returnBackAndSubAmount = "";
        if (isSub) {
            if (StringUtil.emptyOrNull(backAmount)) {
                returnBackAndSubAmount = subAmount;
            } else {
                returnBackAndSubAmount = subAmount + ", 可返" + backAmount;
            }
            returnBackAndSubAmount += ")";
        } else if (!StringUtil.emptyOrNull(backAmount)) {
            returnBackAndSubAmount = "(可返" + backAmount + ")";
        }
        return returnBackAndSubAmount;
    }

    public static String getSubAmountTextForOrder(String subAmount, boolean isSub) {
        // subAmount as given when isSub is true, otherwise ""; nothing is trimmed or checked, so a
        // null subAmount is returned as null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 12) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 12).accessFunc(12, new Object[]{subAmount, new Byte(isSub ? (byte) 1 : (byte) 0)}, null);
        }
        if (isSub) {
            return subAmount;
        }
        return "";
    }

    public static String getBackMoneyTextForOrder(long backMoney) {
        // Zero or a negative amount gives "". Otherwise the amount goes into a new PriceType so
        // that getPriceValueForDisplay formats it, and the text is the refund prefix followed by
        // that display value.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 13) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 13).accessFunc(13, new Object[]{new Long(backMoney)}, null);
        }
        String backTxt = "";
        if (backMoney > 0) {
            PriceType priceType = new PriceType();
            priceType.add(new PriceType(backMoney));
            backTxt = "返现¥" + priceType.getPriceValueForDisplay();
        }
        return backTxt;
    }

    public static boolean isFromHotelDetailed() {
        // Reads the flag that setIsFromHotelDetailed stores in the private "FromHotelDetailed"
        // file; false until it is first written.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 14) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 14).accessFunc(14, new Object[]{}, null);
        }
        boolean isFromHotelDetailed;

        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences sharedPreferences = application.getSharedPreferences("FromHotelDetailed", Context.MODE_PRIVATE);
        isFromHotelDetailed = sharedPreferences.getBoolean("FromHotelDetailed", false);

        return isFromHotelDetailed;
    }

    public static void setIsFromHotelDetailed(boolean isFromHotelDetailed) {
        // Stores the flag read by isFromHotelDetailed; apply writes asynchronously, but the
        // in-memory preferences already return the new value to the next read in this process.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 15) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 15).accessFunc(15, new Object[]{new Byte(isFromHotelDetailed ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences.Editor sharedPreferences = application.getSharedPreferences("FromHotelDetailed", Context.MODE_PRIVATE).edit();
        sharedPreferences.putBoolean("FromHotelDetailed", isFromHotelDetailed);
        sharedPreferences.apply();
    }

    public static int getBackPriceIndex() {
        // Reads "backindex" from "backpricesetting", the same file saveString and readString use;
        // 1 when the key was never written.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 16) != null) {
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 16).accessFunc(16, new Object[]{}, null);
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences sharedPreferences = application.getSharedPreferences("backpricesetting", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("backindex", 1);
    }

    /**
     * 存储火萤红包酒店
     */
    public static void setFireflyHotel(String fire_hotel, FireflyRedPacketInfo info) {
        // Keeps the red-packet data of one hotel in the "fire_hotel" file. The keys are fixed, so
        // a new hotel overwrites the previous one and only one hotel is held at a time. info and
        // info.redPacketPrice must not be null; the price type is stored through getValue, which
        // getFireflyHotel maps back.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 17) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 17).accessFunc(17, new Object[]{fire_hotel, info}, null);
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences.Editor sharedPreferences = application.getSharedPreferences("fire_hotel", Context.MODE_PRIVATE).edit();
        ctrip.android.hotel.contract.model.HotelTinyPrice redPacketPrice = info.redPacketPrice;
        sharedPreferences.putString("fire_hotel_id", fire_hotel);
        sharedPreferences.putString("redPacketID", info.redPacketID);
        sharedPreferences.putInt("redPackageType", info.redPacketType);
        sharedPreferences.putInt("redPackageSource", info.redPacketSource);
        sharedPreferences.putString("hotelRoomIds", info.hotelRoomIds);
        sharedPreferences.putString("startTime", info.startTime);
        sharedPreferences.putString("endTime", info.endTime);
        sharedPreferences.putLong("remainTime", info.remainTime);
        sharedPreferences.putInt("priceType", redPacketPrice.priceType.getValue());
        sharedPreferences.putLong("price", redPacketPrice.price.priceValue);
        sharedPreferences.putString("currency", redPacketPrice.currency);
        sharedPreferences.putString("exchange", redPacketPrice.exchange);
        sharedPreferences.apply();
    }

    /**
     * 读取火萤红包酒店
     */
    public static FireflyRedPacketInfo getFireflyHotel(final String hotelId) {
        // Rebuilds the stored red-packet data only when hotelId equals the stored "fire_hotel_id";
        // any other id gives null. hotelId must not be null. A key stored with another type throws
        // ClassCastException, which is caught and leaves the result null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 18) != null) {
            return (FireflyRedPacketInfo) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 18).accessFunc(18, new Object[]{hotelId}, null);
        }
        FireflyRedPacketInfo info = null;
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance().getSharedPreferences("fire_hotel", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            try {
                String preHotel = sharedPreferences.getString("fire_hotel_id", "");
                if (preHotel != null && hotelId.equals(preHotel)) {
                    // Only handed out once fully read
                    FireflyRedPacketInfo storedInfo = new FireflyRedPacketInfo();
                    storedInfo.redPacketID = sharedPreferences.getString("redPacketID", "");
                    storedInfo.redPacketType = sharedPreferences.getInt("redPackageType", 0);
                    storedInfo.redPacketSource = sharedPreferences.getInt("redPackageSource", 0);
                    storedInfo.hotelRoomIds = sharedPreferences.getString("hotelRoomIds", "");
                    storedInfo.startTime = sharedPreferences.getString("startTime", "");
                    storedInfo.endTime = sharedPreferences.getString("endTime", "");
                    storedInfo.remainTime = sharedPreferences.getLong("remainTime", 0);
                    storedInfo.redPacketPrice = new ctrip.android.hotel.contract.model.HotelTinyPrice();
                    int priceType = sharedPreferences.getInt("priceType", 0);
                    // Maps the stored number back to the currency enum: 1 is RMB, 2 is Local, and
                    // any other number, including the default 0 for a missing key, is NONE.
                    if (priceType == 1) {
                        storedInfo.redPacketPrice.priceType = BasicCurrencyTypeEnum.RMB;
                    } else if (priceType == 2) {
                        storedInfo.redPacketPrice.priceType = BasicCurrencyTypeEnum.Local;
                    } else {
                        storedInfo.redPacketPrice.priceType = BasicCurrencyTypeEnum.NONE;
                    }
                    storedInfo.redPacketPrice.price.priceValue = sharedPreferences.getLong("price", 0);
                    storedInfo.redPacketPrice.currency = sharedPreferences.getString("currency", "");
                    storedInfo.redPacketPrice.exchange = sharedPreferences.getString("exchange", "");
                    info = storedInfo;
                }
            } catch (ClassCastException ex) {

            }
        }
        return info;
    }

    /**
     * 清空数据
     */
    public static void clearFireflyHotel() {
        // Empties the whole "fire_hotel" file, so every later getFireflyHotel call for a real
        // hotel id finds no match and returns null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 19) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 19).accessFunc(19, new Object[]{}, null);
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences.Editor sharedPreferences = application.getSharedPreferences("fire_hotel", Context.MODE_PRIVATE).edit();
        sharedPreferences.clear().apply();
    }

    public static void makeCallCtripCustomer(CtripBaseActivity activity, String number, String ID, String cityId) {
        // Hands the call to the bus action "call/goCall"; the activity appears both as the bus
        // context and as the first element of the argument array. ID and cityId may be null, as
        // makeCall passes them.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 20) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 20).accessFunc(20, new Object[]{activity, number, ID, cityId}, null);
            return;
        }
        Bus.callData(activity, "call/goCall", new Object[]{activity, number, ID, cityId});
    }

    /**
     * 获取入离日期
     */
    public static String getTodayOrWeek(Calendar date, int labeType) {
        // Prefers "今天" from getShowShortDayForToday and otherwise returns DateUtil's week text.
        // Both texts are computed before the choice, so the week text is built even when it is not
        // used.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 21) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 21).accessFunc(21, new Object[]{date, new Integer(labeType)}, null);
        }
        String todayText = getShowShortDayForToday(date, labeType);
        String txtDate = DateUtil.getShowWeekByCalendar2(date);
        if (!TextUtils.isEmpty(todayText)) {
            return todayText;
        }
        return txtDate;
    }

    /**
     * 获取今天
     */
    public static String getShowShortDayForToday(Calendar date, int labeType) {
        // Compares date with the hotel's current date for labeType at level 2 of
        // firstCalendarEquleSecondCalendar; a match gives "今天", anything else "".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 22) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 22).accessFunc(22, new Object[]{date, new Integer(labeType)}, null);
        }
        String strDate = "";
        if (DateUtil.firstCalendarEquleSecondCalendar(date, HotelCacheableDB.instance().getCurrentDateForHotel(labeType, "", ""), 2)) {
            strDate = "今天";
        }

        return strDate;
    }

    /**
     * 获取入离日期的展示内容
     */
    public static String getShowShortDayInfo(Calendar date, HotelCity city) {
        // Overseas points always get the week text. Otherwise the city's current hotel date is the
        // base: the same day gives 今天, one day later 明天, two days later 后天, and any other date
        // takes a holiday name looked up by its format-6 text, falling back to the week text. city
        // must not be null on the domestic path.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 23) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 23).accessFunc(23, new Object[]{date, city}, null);
        }
        String txtDate;
        if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            txtDate = DateUtil.getShowWeekByCalendar2(date);
        } else {
            // The one-element array only holds city.cityID, the district id passed to
            // getCurrentDateForHotel together with whether the city is domestic.
            int[] districtIdAndParentlId = new int[]{city.cityID};
            Calendar calendar = HotelCacheableDB.instance().getCurrentDateForHotel(districtIdAndParentlId[0], city.countryEnum == CityModel.CountryEnum.Domestic, "", "");
            // Despite their names, these two calendars are simply the base date plus one and plus
            // two days, used for 明天 and 后天.
            Calendar mCheckInDate = DateUtil.calculateCalendar(calendar, Calendar.DATE, 1);
            Calendar mCheckOutDate = DateUtil.calculateCalendar(calendar, Calendar.DATE, 2);
            if (DateUtil.firstCalendarEquleSecondCalendar(date, calendar, 2)) {
                //今天
                txtDate = "今天";
            } else if (DateUtil.firstCalendarEquleSecondCalendar(date, mCheckInDate, 2)) {
                //明天
                txtDate = "明天";
            } else if (DateUtil.firstCalendarEquleSecondCalendar(date, mCheckOutDate, 2)) {
                //后天
                txtDate = "后天";
            } else {
                String key = DateUtil.getCalendarStrBySimpleDateFormat(date, 6);
                txtDate = DateUtil.getHolidayString(key);
                if (TextUtils.isEmpty(txtDate)) {
                    txtDate = DateUtil.getShowWeekByCalendar2(date);
                }
            }
        }

        return txtDate;
    }


    public static void showErrorDialog(FragmentManager manager, Fragment fragment, CtripBaseActivity activity, ResponseModel pError,boolean isCancelable, String tag) {
        // Shows pError's error info through the CharSequence form below, which always builds a
        // single-button dialog that neither the back key nor an outside tap dismisses. pError must
        // not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 24) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 24).accessFunc(24, new Object[]{manager, fragment, activity, pError, new Byte(isCancelable ? (byte) 1 : (byte) 0), tag}, null);
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,tag);
        showErrorDialog(manager, fragment, activity, pError.getErrorInfo(), tag);
    }

    public static void showErrorDialog(FragmentManager manager, Fragment fragment, CtripBaseActivity activity, CharSequence errorInfo, String tag) {
        // Single-button error dialog under tag, with the button text 知道了. The result of creat is
        // not used; a new exchange model is built from the builder and shown through
        // CtripDialogManager with the given manager, fragment and activity.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 25) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 25).accessFunc(25, new Object[]{manager, fragment, activity, errorInfo, tag}, null);
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,tag);
        builder.setDialogContext(errorInfo).setBackable(false).setSpaceable(false).setSingleText("知道了").creat();
        CtripDialogManager.showDialogFragment(manager, new CtripDialogExchangeModel(builder), fragment, activity);
    }

    // Toast, login, comment-jump, resource lookup and passenger-name validation helpers of the hotel utilities.
    public static void setLoadingLayoutError(ResponseModel responseModel, String baseEEPageName, CtripLoadingLayout loading) {
        // Shows responseModel in the loading layout. Only for the two codes tested below is the
        // error text first replaced with baseEEPageName; every other code keeps the server's text.
        // responseModel must not be null, while a null loading layout simply shows nothing.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 26) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 26).accessFunc(26, new Object[]{responseModel, baseEEPageName, loading}, null);
            return;
        }
        // Only the no-network (90001) and timeout (90002) errors get the given error text
        if (responseModel.getErrorCode() != 90001 && responseModel.getErrorCode() != 90002) {
            if (loading != null) {
                loading.showErrorInfo(responseModel);
            }
            return;
        }
        responseModel.setErrorInfo(baseEEPageName);
        if (loading != null) {
            loading.showErrorInfo(responseModel);
        }
    }

    public static void getHotelRedBagVisibility(final Context mContext, final BusObject.AsyncCallResultListener callResultListener) {
        // Asks for the inquire label segment (task type 23) and answers through
        // callResultListener: 1 when the task's customer type is 1, 0 for any other type, and -1
        // with the error text on failure. Nothing is sent unless a listener is given and mContext
        // is a CtripBaseActivity, since the request is bound to that activity.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 27) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 27).accessFunc(27, new Object[]{mContext, callResultListener}, null);
            return;
        }
        if (callResultListener != null) {
            if (mContext instanceof CtripBaseActivity) {
                // Final so that the anonymous callbacks can read the task's parsed answer
                // (customer type, AB hook result) once the request returns.
                final HotelInquireLabelSenderTask hotelInquireLabelSenderTask = new HotelInquireLabelSenderTask(null, 23);
                SenderResultModel hotelSenderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(hotelInquireLabelSenderTask);
                CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(hotelSenderResultModel);
                sendModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String taskName, ResponseModel responseModel, boolean fromCache) {
                        if (ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 1) != null) {
                            ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 1).accessFunc(1, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                            return;
                        }
                        HotelActionLogUtil.logCode("c_bus_label_success");
                        int customType = hotelInquireLabelSenderTask.getCustomerType();
                        if (customType == 1) {
                            HashMap<String, Object> shark = new HashMap<>();
                            shark.put("number", Integer.valueOf(customType));
                            HotelActionLogUtil.logCode("c_bus_label_success_show", shark);
                            callResultListener.asyncCallResult("", new Object[]{Integer.valueOf(1)});
                        } else {
                            callResultListener.asyncCallResult("", new Object[]{Integer.valueOf(0)});
                        }
                        // Stores the AB hook result even when it is empty; only a non-empty result
                        // also triggers the toast below.
                        HotelSpecialABTManager.getsInstance().put(hotelInquireLabelSenderTask.getABHookResult());
                        if (mContext != null && !TextUtils.isEmpty(hotelInquireLabelSenderTask.getABHookResult())) {
                            // The toast appears whenever the AB hook result is non-empty.
                            Toast.makeText(mContext, "酒店客户端实验全部切换：" + hotelInquireLabelSenderTask.getABHookResult(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void bussinessFail(String taskName, ResponseModel responseModel, boolean fromCache) {
                        if (ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 2) != null) {
                            ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 2).accessFunc(2, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                        } else {
                            // The superclass handling runs first, then a failure action code is
                            // logged and the listener gets the error text, or "" when the response
                            // has none.
                            super.bussinessFail(taskName, responseModel, fromCache);
                            HotelActionLogUtil.logCode("c_bus_label_fail");
                            String failedMessage = "";
                            if (!TextUtils.isEmpty(responseModel.getErrorInfo())) {
                                failedMessage = responseModel.getErrorInfo();
                            }
                            callResultListener.asyncCallResult(failedMessage, new Object[]{Integer.valueOf(-1)});
                        }
                    }
                });
                // Starts the request at once, bound to the activity, so the callbacks above run
                // when the answer arrives.
                CtripServerManager.getTargetNow(sendModelBuilder.create(), null, (CtripBaseActivity) mContext);
            }
        }
    }

    public static void sendHomePagePortalService(final Context mContext, final BusObject.AsyncCallResultListener callResultListener) {
        // Asks for the home page portal data of business 1 only. For each returned portal with
        // businessID 1 the listener gets "ok" and a map of title, urlType (as a string) and url;
        // several matches mean several callbacks and no match means none. A failure calls back
        // "error" with an empty string.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 28) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 28).accessFunc(28, new Object[]{mContext, callResultListener}, null);
        } else if (callResultListener != null && (mContext instanceof CtripBaseActivity)) {
            final HotelHomePagePortalSenderTask homePagePortalSenderTask = new HotelHomePagePortalSenderTask();
            HomePageBusinessModel homePageBusinessModel = new HomePageBusinessModel();
            homePageBusinessModel.homePageBusinessID = 1;
            ArrayList<HomePageBusinessModel> homePageBusinessModels = new ArrayList<>();
            homePageBusinessModels.add(homePageBusinessModel);
            homePagePortalSenderTask.setHomePageBusinessModel(homePageBusinessModels);
            SenderResultModel hotelSenderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(homePagePortalSenderTask);
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(hotelSenderResultModel);
            // Cancellable, so leaving the activity can cancel the request before either callback
            // runs.
            sendModelBuilder.setbIsCancleable(true);
            sendModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessSuccess(String taskName, ResponseModel responseModel, boolean fromCache) {
                    if (ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 1) != null) {
                        ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 1).accessFunc(1, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                        return;
                    }
                    super.bussinessSuccess(taskName, responseModel, fromCache);
                    List<HomePagePortalInfoModel> homePagePortalInfoList = homePagePortalSenderTask.getHomePagePortalInfoList();
                    if (homePagePortalInfoList != null && homePagePortalInfoList.size() > 0) {
                        for (HomePagePortalInfoModel homePagePortalInfoModel : homePagePortalInfoList) {
                            if (homePagePortalInfoModel.businessID == 1) {
                                Map<String, Object> result = new HashMap<>();
                                // The double negation holds when the title is non-empty and
                                // contains "·"; each dot then gets spaces on both sides, so "A·B"
                                // becomes "A · B". The portal model itself is changed, not a copy.
                                if (!(StringUtil.emptyOrNull(homePagePortalInfoModel.title) || !homePagePortalInfoModel.title.contains("·"))) {
                                    String newStr = new String(" · ");
                                    homePagePortalInfoModel.title = homePagePortalInfoModel.title.replace("·", newStr);
                                }
                                result.put("title", homePagePortalInfoModel.title);
                                result.put("urlType", String.valueOf(homePagePortalInfoModel.urlType));
                                result.put("url", homePagePortalInfoModel.url);
                                callResultListener.asyncCallResult("ok", new Object[]{result});
                            }
                        }
                    }
                }

                @Override
                public void bussinessFail(String taskName, ResponseModel responseModel, boolean fromCache) {
                    if (ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 2) != null) {
                        ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 2).accessFunc(2, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                        return;
                    }
                    super.bussinessFail(taskName, responseModel, fromCache);
                    callResultListener.asyncCallResult("error", new Object[]{""});
                }
            });
            CtripServerManager.getTargetNow(sendModelBuilder.create(), null, (CtripBaseActivity) mContext);
        }
    }

    public static void handlePushMessageReceiver(Activity activity, String message) {
        // Parses the order and hotel ids out of the push message into the receiver singleton
        // first, then either opens the comment page for that order at once (member logged in) or
        // starts a login tagged "TAG_BEFORE_COMMENT". handleLoginResultWhenInPushMessage later
        // reads the same singleton's ids to finish the jump, so the parse must happen before the
        // login.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 29) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 29).accessFunc(29, new Object[]{activity, message}, null);
            return;
        }
        HotelMessagePushReceiver pushReceiver = HotelMessagePushReceiver.getInstance(activity);
        pushReceiver.parseIds(message);
        int hotelId = pushReceiver.getHotelId();
        long orderId = pushReceiver.getOrderId();
        if (CtripLoginManager.isMemberLogin()) {
            jumpHotelOrderComment(activity, orderId, hotelId, "", "", "hotel_comment_apppush", "");
            return;
        }
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(getMemberLoginType(), "TAG_BEFORE_COMMENT").creat(), activity);
    }

    public static void jumpHotelOrderComment(Context mContext, long orderId, int hotelId, String hotelName, String hotelLevel, String pageId, String labelSelect) {
        // Builds the comment-submit scheme with orderId, hotelId, hotelLevel, hotelName, pageId
        // and labelSelect in that order and opens it through goHotelH5Page. The values are
        // concatenated without any URL encoding, so callers pass text that is already safe inside
        // a query string.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 30) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 30).accessFunc(30, new Object[]{mContext, new Long(orderId), new Integer(hotelId), hotelName, hotelLevel, pageId, labelSelect}, null);
            return;
        }
        goHotelH5Page(mContext, "ctrip://wireless/HotelCommentSubmit?" + ("orderId=" + orderId) + ("&hotelId=" + hotelId) + ("&hotelLevel=" + hotelLevel) + ("&hotelName=" + hotelName) + ("&pageId=" + pageId) + ("&labelSelect=" + labelSelect));
    }

    public static void jumpHotelOrderAppendComment(Context mContext, long orderId, int hotelId, String hotelName, int commentId, String pageId) {
        // Builds the append-comment scheme; commentId is sent under the query name "commitId",
        // which is what the receiving page reads.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 31) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 31).accessFunc(31, new Object[]{mContext, new Long(orderId), new Integer(hotelId), hotelName, new Integer(commentId), pageId}, null);
            return;
        }
        String baseUrl = "ctrip://wireless/hotel_append_comment?";
        String param = ("orderId=" + orderId) + ("&hotelId=" + hotelId) + ("&commitId=" + commentId) + ("&hotelName=" + hotelName) + ("&pageId=" + pageId);
        goHotelH5Page(mContext, baseUrl + param);
    }

    public static void handleLoginResultWhenInPushMessage(Context mContext) {
        // Finishes the push-to-comment flow after login: it reuses the ids that
        // handlePushMessageReceiver parsed into the receiver singleton, so it gives meaningful ids
        // only after that call.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 32) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 32).accessFunc(32, new Object[]{mContext}, null);
            return;
        }
        HotelMessagePushReceiver pushReceiver = HotelMessagePushReceiver.getInstance(mContext);
        int hotelId = pushReceiver.getHotelId();
        jumpHotelOrderComment(mContext, pushReceiver.getOrderId(), hotelId, "", "", "hotel_comment_apppush", "");
    }

    public static String getHotelShowStarShort(int hotelLevel, boolean mHotelCtripStar, int hotelStarLevel) {
        // Level-1 hotels show a star name when mHotelCtripStar is set and a grade name otherwise.
        // Every other level shows a grade name only when hotelStarLevel is positive and otherwise
        // returns "". StringUtil.getShowStar does the lookup of the level in the chosen array.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 33) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 33).accessFunc(33, new Object[]{new Integer(hotelLevel), new Byte(mHotelCtripStar ? (byte) 1 : (byte) 0), new Integer(hotelStarLevel)}, null);
        }
        String hotelStartString = "";
        if (hotelLevel == 1) {
            if (mHotelCtripStar) {
                hotelStartString = StringUtil.getShowStar(starLevelNames, hotelStarLevel);
            } else {
                hotelStartString = StringUtil.getShowStar(hotelGradeLabels, hotelStarLevel);
            }
        } else if (hotelStarLevel > 0) {
            String tempStar = StringUtil.getShowStar(hotelGradeLabels, hotelStarLevel);
            hotelStartString = tempStar.substring(0, tempStar.length());
        }
        return hotelStartString;
    }

    public static String getStringFromId(int resId) {
        // Resolves a string resource through the application; "" when no application instance
        // exists. An unknown resId still throws from Resources, since nothing here catches it.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 34) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 34).accessFunc(34, new Object[]{new Integer(resId)}, null);
        }
        Context tempContext = CtripBaseApplication.getInstance();
        return tempContext != null ? tempContext.getResources().getString(resId) : "";
    }

    public static String[] getStringArrayFromId(int resId) {
        // Resolves a string-array resource through the application; null rather than an empty
        // array when there is no application instance, so callers must check for null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 35) != null) {
            return (String[]) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 35).accessFunc(35, new Object[]{new Integer(resId)}, null);
        }
        Context tempContext = CtripBaseApplication.getInstance();
        if (tempContext != null) {
            return tempContext.getResources().getStringArray(resId);
        }
        return null;
    }

    public static String getString2FormatFromId(int resId, String formatArg) {
        // Resolves a format string resource and fills its single placeholder with formatArg; ""
        // without an application instance.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 36) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 36).accessFunc(36, new Object[]{new Integer(resId), formatArg}, null);
        }
        Context tempContext = CtripBaseApplication.getInstance();
        return tempContext != null ? tempContext.getResources().getString(resId, new Object[]{formatArg}) : "";
    }

    public static boolean isLogin() {
        // Member login state from the login manager; this and isLoginOut below are single
        // expressions but still go through the same handler check.
        return ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 37) != null ? ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 37).accessFunc(37, new Object[0], null)).booleanValue() : CtripLoginManager.isMemberLogin();
    }

    public static boolean isLoginOut() {
        return ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 38) != null ? ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 38).accessFunc(38, new Object[0], null)).booleanValue() : CtripLoginManager.isLoginOut();
    }

    public static int getRoomDisplayCount(ArrayList<RoomDisplayCountInfo> dispalyList, boolean isDisplayInvertoryCount) {
        // Returns dispalyValue of the first entry whose dispalyType matches: type 2 when
        // isDisplayInvertoryCount is set, type 1 otherwise. For entries (type 1, value 5) and
        // (type 2, value 3) the result is 3 with the flag and 5 without it. No match gives 0, and
        // dispalyList must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 39) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 39).accessFunc(39, new Object[]{dispalyList, new Byte(isDisplayInvertoryCount ? (byte) 1 : (byte) 0)}, null)).intValue();
        }
        Iterator<RoomDisplayCountInfo> it = dispalyList.iterator();
        while (it.hasNext()) {
            RoomDisplayCountInfo info = it.next();
            // Inventory count uses display type 2, otherwise display type 1
            if ((!isDisplayInvertoryCount || 2 != info.dispalyType) && (isDisplayInvertoryCount || 1 != info.dispalyType)) {
                continue;
            }
            return info.dispalyValue;
        }
        return 0;
    }

    public static Fragment getTopFragment(FragmentManager fragmentManager) {
        // Looks up the fragment whose tag equals the name of the top back-stack entry, so it works
        // only when fragments are added with a tag equal to their back-stack name. An empty back
        // stack gives null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 40) != null) {
            return (Fragment) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 40).accessFunc(40, new Object[]{fragmentManager}, null);
        }
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName());
        }
        return null;
    }

    public static void showToast(String msg) {
        // Delegates with duration 0, which is Toast.LENGTH_SHORT.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 41) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 41).accessFunc(41, new Object[]{msg}, null);
        } else {
            showToast(msg, 0);
        }
    }

    public static void showToast(final String msg, final int duration) {
        // Posts the work to the main looper, so this can be called from any thread; an empty msg
        // or a missing FoundationContextHolder.context shows nothing. The hotel_toast layout is
        // inflated fresh for each toast.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 42) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 42).accessFunc(42, new Object[]{msg, new Integer(duration)}, null);
        } else if (!TextUtils.isEmpty(msg) && FoundationContextHolder.context != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("f51406e1c577d2c25eb3d94e5615b571", 1) != null) {
                        ASMUtils.getInterface("f51406e1c577d2c25eb3d94e5615b571", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    Toast toast = new Toast(FoundationContextHolder.context);
                    // Inflated without a parent, so the layout's root attributes are not applied
                    // against any container; only the text view found in it is filled.
                    View layout = LayoutInflater.from(FoundationContextHolder.context).inflate(R.layout.hotel_toast, null);
                    TextView title = (TextView) layout.findViewById(R.id.hotel_toast_content);
                    if (title != null) {
                        // The text is centred horizontally and the toast sits in the middle of the
                        // screen.
                        title.setGravity(Gravity.CENTER_HORIZONTAL);
                        title.setText(msg);
                        toast.setView(layout);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(duration);
                        toast.show();
                    }
                }
            });
        }
    }

    public static void showToast(String msg, final int duration, int gravity) {
        // Unlike the two-argument form, this one runs on the calling thread without posting to the
        // main looper, so it needs a thread with a Looper. gravity places the toast and duration
        // is passed straight to the Toast.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 43) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 43).accessFunc(43, new Object[]{msg, new Integer(duration), new Integer(gravity)}, null);
        } else if (!TextUtils.isEmpty(msg) && FoundationContextHolder.context != null) {
            Toast toast = new Toast(FoundationContextHolder.context);
            View layout = LayoutInflater.from(FoundationContextHolder.context).inflate(R.layout.hotel_toast, null);
            if (layout != null) {
                TextView title = (TextView) layout.findViewById(R.id.hotel_toast_content);
                if (title != null) {
                    title.setGravity(Gravity.CENTER_HORIZONTAL);
                    title.setText(msg);
                    toast.setView(layout);
                    toast.setGravity(gravity, 0, 0);
                    toast.setDuration(duration);
                    toast.show();
                }
            }
        }
    }

    public static ArrayList<CtripPassengerModel> getNewAddCheckInPassengersList(ArrayList<CtripPassengerModel> checkInPassengerModels) {
        // Collects passengers without an inforID (0 or less) whose final name matches neither the
        // Chinese nor the English name of a frequent passenger. Because isJumpPersonList's local
        // body returns false, this returns null on its own path; it also returns null for a null
        // or empty input list.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 44) != null) {
            return (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 44).accessFunc(44, new Object[]{checkInPassengerModels}, null);
        } else if (!isJumpPersonList() || checkInPassengerModels == null || checkInPassengerModels.size() <= 0) {
            return null;
        } else {
            ArrayList<CtripPassengerModel> newPerList = new ArrayList<>();
            ArrayList<CtripPassengerModel> frePerList = getFrequentUsePersonList();
            Iterator<CtripPassengerModel> it = checkInPassengerModels.iterator();
            while (it.hasNext()) {
                boolean isHas = false;
                CtripPassengerModel model = it.next();
                if (model != null && model.inforID <= 0) {
                    Iterator<CtripPassengerModel> it2 = frePerList.iterator();
                    while (it2.hasNext()) {
                        CtripPassengerModel frequentModel = it2.next();
                        // passengerExtendModel.nameFinal must be non-null for each new passenger,
                        // since equals is called on it; the frequent passenger's names may be
                        // null.
                        if (model.passengerExtendModel.nameFinal.equals(frequentModel.nameCN) || model.passengerExtendModel.nameFinal.equals(frequentModel.nameEN)) {
                            isHas = true;
                            break;
                        }
                    }
                    if (!isHas) {
                        newPerList.add(model);
                    }
                }
            }
            return newPerList;
        }
    }

    public static ArrayList<CtripPassengerModel> getFrequentUsePersonList() {
        // Locally always a new empty list, so every new passenger in
        // getNewAddCheckInPassengersList would count as not yet saved.
        return ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 45) != null ? (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 45).accessFunc(45, new Object[0], null) : new ArrayList<CtripPassengerModel>();
    }

    public static DataVeryResult isCheckInPassengerNameValid(int type, boolean validEn, CtripPassengerModel model) {
        // The id-type check comes first and wins whenever it returns a result (types 1 and 2). For
        // other types, validEn checks nameEN as an English name; otherwise nameFinal counts as
        // English when it holds only letters, '/' and spaces, and as Chinese when it does not. An
        // empty name fails with the fill-in-person error.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 46) != null) {
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 46).accessFunc(46, new Object[]{new Integer(type), new Byte(validEn ? (byte) 1 : (byte) 0), model}, null);
        }
        DataVeryResult veryResult = new DataVeryResult();
        DataVeryResult veryResultIllegal = checkPassengerName(type, model, validEn);
        if (veryResultIllegal != null) {
            return veryResultIllegal;
        }
        String name;
        String enName;
        if (validEn) {
            veryResult = isValidEnName(model.nameEN);
        } else {
            name = "";
            enName = "";
            if (isValiedEnName(model.passengerExtendModel.nameFinal)) {
                enName = model.passengerExtendModel.nameFinal;
            } else {
                name = model.passengerExtendModel.nameFinal;
            }
            if (StringUtil.emptyOrNull(name) && StringUtil.emptyOrNull(enName)) {
                veryResult.setVarifyPass(false);
                veryResult.setShouldExcute(false);
                veryResult.setErrorInfo(R.string.hotel_fillin_person_error);
            } else if (!StringUtil.emptyOrNull(enName)) {
                veryResult = isValidEnName(enName);
            } else if (!StringUtil.emptyOrNull(name)) {
                veryResult = isValidCnName(name);
            }
        }
        return veryResult;
    }

    @Nullable
    private static DataVeryResult checkPassengerName(int idType, CtripPassengerModel passengerItem, boolean isEnSwitchOpen) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 47) != null) { // isSupport
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 47).accessFunc(47, new Object[]{new Integer(idType), passengerItem, new Byte(isEnSwitchOpen ? (byte) 1 : (byte) 0)}, null); // 方法ID=47
        }

        DataVeryResult result = new DataVeryResult();

        if (idType == 2)//护照
        {
            if (StringUtil.emptyOrNull(passengerItem.nameEN)) {
                result.setVarifyPass(false);
                result.setShouldExcute(false);

                result.setErrorInfo(906625604);
            } else {
                result = isValidEnName(passengerItem.nameEN);

                result.setErrorInfo(906625604);
            }
        } else if (idType == 1)//身份证
        {
            if (isEnSwitchOpen) {
                if (StringUtil.emptyOrNull(passengerItem.nameEN)) {
                    result.setVarifyPass(false);
                    result.setShouldExcute(false);

                    result.setErrorInfo(906625604);
                } else {
                    result = isValidEnName(passengerItem.nameEN);

                    result.setErrorInfo(906625604);
                }
            } else {
                if (StringUtil.emptyOrNull(passengerItem.nameCN)) {
                    result.setVarifyPass(false);
                    result.setShouldExcute(false);

                    result.setErrorInfo(906625603);
                } else {
                    result = isValidCnName(passengerItem.nameCN);

                    result.setErrorInfo(906625603);
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * 用户是否输入了正确的英文名称
     *
     * @param englishName
     * @return
     */
    public static boolean isValiedEnName(String englishName) {
        // True only for a non-empty name made of ASCII letters, '/' and spaces: "ZHANG/SAN" and
        // "Li Lei" give true, "Zhang-San" and "" give false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 48) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 48).accessFunc(48, new Object[]{englishName}, null); // 方法ID=48
        }
        if (!StringUtil.emptyOrNull(englishName)) {
            if (englishName.matches("[a-zA-Z/ ]*")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 判断是否只包含数字
     *
     * @return
     */
    public static boolean isStringOnlyHasDigit(String name) {
        // True only for a non-empty string of ASCII digits: "123" gives true, "12a" and "" give
        // false, so an empty name never counts as digits.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 49) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 49).accessFunc(49, new Object[]{name}, null); // 方法ID=49
        }
        if (!StringUtil.emptyOrNull(name)) {
            if (name.matches("[0-9]*")) {
                return true;
            }
        }

        return false;
    }


    /**
     * 判断是否只包含空格
     *
     * @return
     */
    public static boolean isStringOnlyHasBlankSpace(String name) {
        // True only for a non-empty string of plain spaces: "   " gives true, while a tab or ""
        // gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 50) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 50).accessFunc(50, new Object[]{name}, null); // 方法ID=50
        }
        if (!StringUtil.emptyOrNull(name)) {
            if (name.matches("[ ]*")) {
                return true;
            }
        }

        return false;
    }

    public static void setEnglishSplitName(CtripPassengerModel passengerItem, String englishName) {
        // Splits a valid English name at '/' into last and first name: "ZHANG/SAN" sets lastName
        // ZHANG and firstName SAN. "A/B/C" gives three parts and "ZHANG/" only one, because
        // String.split drops the trailing empty part, so neither sets anything.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 51) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 51).accessFunc(51, new Object[]{passengerItem, englishName}, null); // 方法ID=51
            return;
        }
        if (!StringUtil.emptyOrNull(englishName) && isValiedEnName(englishName) && (passengerItem != null)) {
            String arr[] = englishName.split("/");
            if (arr != null && arr.length == 2) {
                passengerItem.lastName = arr[0];
                passengerItem.firstName = arr[1];
            }
        }
    }

    /**
     * 判断城市是否Global，Global证明是海外
     *
     * @param model
     * @return
     */
    public static boolean isOverseasCity(CityModel model) {
        // True only for a city whose countryEnum is Global; null gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 52) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 52).accessFunc(52, new Object[]{model}, null); // 方法ID=52
        }
        if (model != null)
            return model.countryEnum == CityModel.CountryEnum.Global;
        else
            return false;
    }

    /**
     * 判断是否是位置引擎搜索跳入
     *
     * @param hotelInquireMainCacheBean
     * @return
     */
    public static boolean isFromLocation(HotelListCacheBean hotelInquireMainCacheBean) {
        // True only when the list was entered with enter type LOCATION; a null bean gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 53) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 53).accessFunc(53, new Object[]{hotelInquireMainCacheBean}, null); // 方法ID=53
        }
        if (hotelInquireMainCacheBean != null) {
            return hotelInquireMainCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
        } else {
            return false;
        }
    }

    /**
     * 读取用户本地保存的无忧出行险开关情况方法
     * 总开关 ? 256(成功) : 512(关闭) ||无此字段
     * 今天入住 ? 2048(成功) : 4096(关闭) ||无此字段
     * 明天入住 ? 8192(成功) : 16384(关闭) ||无此字段
     *
     * @param type
     * @param checkInDateStr
     * @param pageTag
     */
    public static int readLocalInsuranceWhetherOpenFlag(final int type, String checkInDateStr, int pageTag) {
        // Builds one bit set from up to two records of the current user, or of the shared
        // non-member key: the overall switch and the switch for the day type of checkInDateStr. An
        // overall "true" together with a today "false" gives 256 | 4096 = 4352; no records gives
        // 0.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 54) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 54).accessFunc(54, new Object[]{new Integer(type), checkInDateStr, new Integer(pageTag)}, null); // 方法ID=54
        }

        int r = 0;
        String localTableName;
        if (type == 2)//海外
        {
            localTableName = "Insurance_Local_Flag_Overseas";
        } else//国内
        {
            localTableName = "Insurance_Local_Flag_Inland";
        }

        String userInfoKey;

        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        HashMap<String, String> userInfoHashMap = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, localTableName);
        //1.无忧出行的开关
        {
            String outPost_key = "Insurance_Local_Last_Order_Status";
            // A key that is present is taken to hold a non-null value, since isEmpty is called on
            // it directly.
            if (userInfoHashMap != null && userInfoHashMap.containsKey(outPost_key)) {
                String value_outPost = userInfoHashMap.get(outPost_key);
                if (!value_outPost.isEmpty()) {
                    // Boolean.valueOf treats any text other than "true" (in any case) as false, so
                    // an unreadable value counts as a closed switch rather than a missing one.
                    boolean isTureROfalse_outPost = Boolean.valueOf(value_outPost);
                    if (isTureROfalse_outPost == true) {//OPEN
                        r |= (1 << 8);
                    } else//FALSE
                    {
                        r |= (1 << 9);
                    }
                }
            }
        }
        //2.今天入住和明天入住的开关
        {
            // The day record lives in a table named after the overall table plus "_" and the day
            // type, for example the inland table with "_1" for today. Day type 0 is looked up too,
            // but no bit is set for it.
            int dateType = getLocalInsuranceWhetherOpenFlagDayType(checkInDateStr, pageTag);
            String dayType_key = localTableName + "_" + String.valueOf(dateType);
            HashMap<String, String> userInfoHashMap_ofToday = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, dayType_key);
            if (userInfoHashMap_ofToday != null && userInfoHashMap_ofToday.containsKey("Insurance_Local_Last_Order_Status")) {
                String value_ofToday = userInfoHashMap_ofToday.get("Insurance_Local_Last_Order_Status");
                if (!value_ofToday.isEmpty()) {
                    boolean isTureROfalse_ofToday = Boolean.valueOf(value_ofToday);
                    if (dateType == 1) {
                        if (isTureROfalse_ofToday == true) {//IS Today
                            r |= (1 << 11);
                        } else {//False
                            r |= (1 << 12);
                        }
                    } else if (dateType == 2) {
                        if (isTureROfalse_ofToday == true) {//IS tomorrow
                            r |= (1 << 13);
                        } else {
                            r |= (1 << 14);
                        }
                    }
                }
            }
        }
        return r;
    }

    /**
     * 读取用户本地保存的旅行险开关情况
     *
     * @param type 2 海外，其他 国内
     * @return 262144是开启,524288是关闭,无记录为0
     */
    public static int readLocalTravelInsuranceWhetherOpenFlag(final int type) {

        // Reads the single stored travel-insurance switch of the current user, or of the shared
        // non-member key, and turns it into one of two bits, or 0 when no non-empty value is
        // stored. Any stored text other than "true" counts as closed.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 55) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 55).accessFunc(55, new Object[]{new Integer(type)}, null); // 方法ID=55
        }

        int r = 0;
        String localTableName;
        if (type == 2)//海外
        {
            localTableName = "travelInsFlagOverseas";
        } else//国内
        {
            localTableName = "travelInsFlagInland";
        }

        String userInfoKey;

        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        HashMap<String, String> userInfoHashMap = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, localTableName);
        //旅行险的开关
        {
            String outPost_key = "travel_ins_status";
            if (userInfoHashMap != null && userInfoHashMap.containsKey(outPost_key)) {
                String value_outPost = userInfoHashMap.get(outPost_key);
                if (!value_outPost.isEmpty()) {
                    boolean isTureROfalse_outPost = Boolean.valueOf(value_outPost);
                    if (isTureROfalse_outPost == true) {//OPEN
                        r |= (1 << 18);
                    } else//FALSE
                    {
                        r |= (1 << 19);
                    }
                }
            }
        }

        return r;
    }

    /**
     * @param type 酒店类型
     * @return true为打开电子发票，false为关闭电子发票
     */
    public static boolean readLocalTravelInvoiceWhetherOpenFlag(final int type) {

        // Types 1 and 3 share one table, type 2 has its own, and every other type reads the
        // normal-invoice table. Only a stored, non-empty "true" returns true; a missing record, a
        // missing key or any other text gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 56) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 56).accessFunc(56, new Object[]{new Integer(type)}, null); // 方法ID=56
        }

        String localTableName;
        if (type == 1 || type == 3) {
            localTableName = "travelInvoiceElectric";
        } else if (type == 2) {
            localTableName = "travelInvoiceElectric2";
        } else {
            localTableName = "travelInvoiceNormal";
        }

        String userInfoKey;

        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        HashMap<String, String> userInfoHashMap = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, localTableName);
        //电子发票的开关
        {
            String status_key = "travelInvoiceStatus";
            if (userInfoHashMap != null && userInfoHashMap.containsKey(status_key)) {
                String value_status = userInfoHashMap.get(status_key);
                if (!value_status.isEmpty() && Boolean.valueOf(value_status) == true) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 设置旅行险的开关打开或者关闭
     *
     * @param type       0 国内，其他 海外
     * @param isBooleanO 是否打开
     */
    public static void setTravelInsuranceWhetherOpenFlag(final int type, boolean isBooleanO) {
        // Stores "true" or "false" under travel_ins_status, the key
        // readLocalTravelInsuranceWhetherOpenFlag reads. The record belongs to the logged-in
        // user's id, or to the shared non-member key when the user is not a member.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 57) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 57).accessFunc(57, new Object[]{new Integer(type), new Byte(isBooleanO ? (byte) 1 : (byte) 0)}, null); // 方法ID=57
            return;
        }
        String localTableName;
        if (type == 0)//国内
        {
            localTableName = "travelInsFlagInland";
        } else//海外
        {
            localTableName = "travelInsFlagOverseas";
        }
        String userInfoKey;
        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();

        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        String key = "travel_ins_status";
        HotelDBUtils.saveHotelRecord(userInfoKey, localTableName, key, String.valueOf(isBooleanO), null);

    }

    /**
     * 设置无忧出行险显示的总开关和分开关的情况
     *
     * @param type           1 海外，其他 国内
     * @param checkInDateStr 入住时间
     * @param isBooleanO
     * @param dayType
     */
    public static void setLocalInsuranceWhetherOpenFlag(final int type, String checkInDateStr, boolean isBooleanO, int dayType) {
        // Writes the same value twice: once as the overall switch in the region table, and once in
        // the day table chosen by getLocalInsuranceWhetherOpenFlagDayType. A check-in that is
        // neither today nor tomorrow writes the day record into the "_0" table, which the reader
        // looks up but never turns into a bit.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 58) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 58).accessFunc(58, new Object[]{new Integer(type), checkInDateStr, new Byte(isBooleanO ? (byte) 1 : (byte) 0), new Integer(dayType)}, null); // 方法ID=58
            return;
        }

        String localTableName;
        if (type == 1)//海外
        {
            localTableName = "Insurance_Local_Flag_Overseas";
        } else//国内
        {
            localTableName = "Insurance_Local_Flag_Inland";
        }
        String userInfoKey;
        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();

        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        // 无忧出行总开关
        String key = "Insurance_Local_Last_Order_Status";
        HotelDBUtils.saveHotelRecord(userInfoKey, localTableName, key, String.valueOf(isBooleanO), null);

        // 用户选择 打开、关闭
        String dayKey = "Insurance_Local_Last_Order_Status";

        // 入住时间是今日、明日，酒店、无忧出行险开关
        int dateType = getLocalInsuranceWhetherOpenFlagDayType(checkInDateStr, dayType);
        String dayType_key = localTableName + "_" + String.valueOf(dateType);
        HotelDBUtils.saveHotelRecord(userInfoKey, dayType_key, dayKey, String.valueOf(isBooleanO), null);

    }

    /**
     * 判断 入住时间 相对 今天 的 状态
     *
     * @param checkInDateStr
     * @param dayType
     * @return 1 今天，2 明天，0非今明选择范围
     */
    @SuppressLint("WrongConstant")
    public static int getLocalInsuranceWhetherOpenFlagDayType(String checkInDateStr, int dayType) {
        // Compares the date text with today's and tomorrow's hotel dates in format 6, so the input
        // must use that same format to match. An empty input gives 0 without reading the date.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 59) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 59).accessFunc(59, new Object[]{checkInDateStr, new Integer(dayType)}, null); // 方法ID=59
        }

        int r = 0;
        if (!StringUtil.emptyOrNull(checkInDateStr)) {
            // dayType here is the label type passed to getCurrentDateForHotel; the calendar is
            // then moved forward one day in place for the tomorrow check.
            Calendar calendar = HotelCacheableDB.instance().getCurrentDateForHotel(dayType, "", "");
            String todayStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            //今日判断
            if (checkInDateStr.equals(todayStr)) {
                r = 1;
            } else {
                //明日判断
                calendar.add(Calendar.DATE, 1);
                String tomorrowStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
                if (checkInDateStr.equals(tomorrowStr)) {
                    r = 2;
                } else {
                    r = 0;
                }
            }
        }
        return r;
    }

    /**
     * 判断 入住时间 是否是今天
     *
     * @param checkInDate
     * @param dayType
     * @return
     */
    public static boolean isCheckInDateIsToday(String checkInDate, int dayType) {
        // True when the check-in text equals today's hotel date in format 6; an empty text gives
        // false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 60) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 60).accessFunc(60, new Object[]{checkInDate, new Integer(dayType)}, null); // 方法ID=60
        }

        if (StringUtil.emptyOrNull(checkInDate)) {
            return false;
        }
        Calendar calendar = HotelCacheableDB.instance().getCurrentDateForHotel(dayType, "", "");
        String todayStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
        return checkInDate.equals(todayStr);
    }

    /**
     * listview 滑到顶部的判定
     *
     * @return
     */
    public static boolean isListViewAtTopEdge(ListView mListView) {
        // True only when the first item is visible and its view starts exactly at the list's top;
        // a null list, or a list with no child views, gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 61) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 61).accessFunc(61, new Object[]{mListView}, null); // 方法ID=61
        }

        if ((mListView != null) && (mListView.getFirstVisiblePosition() == 0)) {
            View view = mListView.getChildAt(0);
            if (view != null) {
                return (view.getTop() == 0);
            }
        }

        return false;
    }

    /**
     * listview 滑到底部的判定
     *
     * @return
     */
    public static boolean isListViewAtBottomEdge(PinnedHeaderCtripBottomRefreshListView mListView, ListAdapter mListAdapter) {
        // True when the adapter's last item is visible and that child's bottom lies within the
        // list's height. The child index is the last visible position minus the first, clamped to
        // the last child: first 10 and last 19 with 10 children gives index 9.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 62) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 62).accessFunc(62, new Object[]{mListView, mListAdapter}, null); // 方法ID=62
        }
        if (mListView != null && mListAdapter != null) {
            if (mListView.getLastVisiblePosition() >= mListAdapter.getCount() - 1) {
                View view = mListView.getChildAt(Math.min(mListView.getLastVisiblePosition() - mListView.getFirstVisiblePosition(), mListView.getChildCount() - 1));
                if (view != null) {
                    return (mListView.getHeight() >= view.getBottom());
                }
            }
        }
        return false;
    }

    public static int dip2px(Context ctx, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before the cast: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px. ctx must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 63) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 63).accessFunc(63, new Object[]{ctx, new Float(dpValue)}, null); // 方法ID=63
        }
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static SpannableString changeText(String text, String word, int Color) {
        // Styles every case-insensitive occurrence of word in text. The int passed as Color is
        // handed to TextAppearanceSpan as a style resource id, not a colour value. The spans go on
        // the original text while the offsets come from lowercased copies, which lines up as long
        // as lowercasing keeps the length. An empty text or word comes back unstyled.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 64) != null) { // isSupport
            return (SpannableString) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 64).accessFunc(64, new Object[]{text, word, new Integer(Color)}, null); // 方法ID=64
        }

        filterGroups = new ArrayList<HashMap<String, Integer>>();

        SpannableString mSpannableText = new SpannableString(text);

        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(word)) {
            return mSpannableText;
        }

        text = text.toLowerCase(Locale.getDefault());
        word = word.toLowerCase(Locale.getDefault());

        highlightMatches(mSpannableText, text, word, Color);

        return mSpannableText;
    }

    public static SpannableString changeText(String text, String[] words, int Color) {
        // Applies each word in turn to the same spannable, so highlights from all words add up.
        // text is lowercased for the first non-empty word and stays lowercased for the rest; words
        // itself must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 65) != null) { // isSupport
            return (SpannableString) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 65).accessFunc(65, new Object[]{text, words, new Integer(Color)}, null); // 方法ID=65
        }

        SpannableString mSpannableText = new SpannableString(text);
        for (String word : words) {
            filterGroups = new ArrayList<HashMap<String, Integer>>();

            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(word)) {
                text = text.toLowerCase(Locale.getDefault());
                word = word.toLowerCase(Locale.getDefault());

                highlightMatches(mSpannableText, text, word, Color);
            }
        }
        return mSpannableText;
    }


    private static void highlightMatches(SpannableString spanText, String originalText, String pattern, int color) {
        // Pattern.quote makes the search literal, so "a.b" only matches those three characters and
        // never any character in the middle. Each call logs the pattern and source at error level
        // before searching.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 66) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 66).accessFunc(66, new Object[]{spanText, originalText, pattern, new Integer(color)}, null); // 方法ID=66
            return;
        }

        LogUtil.e("pattern=" + pattern + "   source=" + originalText);
        Pattern p = Pattern.compile(Pattern.quote(pattern));
        Matcher m = p.matcher(originalText);
        while (m.find()) {
            spanText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), color),
                    m.start(),
                    m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 中文名长度不超过16时返回1，否则返回0
     *
     * @param name
     * @return
     */
    public static int isCnNameTooLong(String name) {
        // name must not be null. The limit counts UTF-16 units, so 16 Chinese characters give 1
        // and 17 give 0; the 1-for-fine encoding matches the PersonUtil checks it sits beside.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 67) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 67).accessFunc(67, new Object[]{name}, null); // 方法ID=67
        }
        if (name.length() <= 16) {
            return 1;
        }
        return 0;
    }

    /**
     * 检查中文名是否正确
     *
     * @param chineseName
     */
    public static DataVeryResult isValidCnName(String chineseName) {
        // Checks in this order and stops at the first failure: empty, wrong Chinese format (names
        // containing "·" skip this check), too short by PersonUtil, longer than 16. Each failure
        // sets its own error resource id; a pass stores the name through setNameInLaw.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 68) != null) { // isSupport
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 68).accessFunc(68, new Object[]{chineseName}, null); // 方法ID=68
        }

        DataVeryResult dataVeryResult = new DataVeryResult();

        if (StringUtil.emptyOrNull(chineseName)) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131231155);
        } else if ((PersonUtil.isValidCN(chineseName) == 0) && !chineseName.contains("·"))//中文格式错误
        {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625393);
        } else if ((PersonUtil.isCnNameTooLess(chineseName) == 0))//中文过短
        {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131231195);
        } else if ((isCnNameTooLong(chineseName) == 0))//中文过长
        {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625848);
        } else {
            dataVeryResult.setNameInLaw(chineseName);
        }

        return dataVeryResult;
    }


    public static DataVeryResult isValidEnName(String englishName) {
        // Checks in this order and stops at the first failure: empty or a lone "/", more than 32
        // characters, no "/", then the pattern of isValidEnForPassenger. "ZHANG/SAN" passes;
        // "ZHANGSAN" fails on the missing slash. A pass stores the name through setNameInLaw.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 69) != null) { // isSupport
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 69).accessFunc(69, new Object[]{englishName}, null); // 方法ID=69
        }

        DataVeryResult dataVeryResult = new DataVeryResult();

        if (StringUtil.emptyOrNull(englishName) || englishName.equals("/")) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131231154);
        } else if (englishName.length() > 32) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625602);
        } else if (!englishName.contains("/")) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625605);
        } else if (isValidEnForPassenger(englishName) == 0) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625601);
        } else {
            dataVeryResult.setNameInLaw(englishName);
        }

        return dataVeryResult;
    }

    public static int isValidEnForPassenger(String enName) {
        // Whole-string match: optional leading spaces, a surname starting with a letter and going
        // on with letters, dots, hyphens or spaces, one '/', optional spaces, then a given name of
        // the same shape. "Mary-Ann/O.Neil" gives 1, "Li/3" gives 0. The result is 1 or 0 rather
        // than a boolean.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 70) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 70).accessFunc(70, new Object[]{enName}, null); // 方法ID=70
        }
        Pattern p = Pattern.compile("[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*/[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*");
        Matcher m = p.matcher(enName);
        return m.matches() ? 1 : 0;
    }

    /**
     * 判断英文名是否符合要求
     *
     * @param enName
     * @return
     */
    public static boolean isRightEnName(String enName) {
        // The same name shape as isValidEnForPassenger without the slash: "John Smith" gives true,
        // "3Li" false. enName must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 71) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 71).accessFunc(71, new Object[]{enName}, null); // 方法ID=71
        }
        Pattern p = Pattern.compile("[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*");
        Matcher m = p.matcher(enName);
        return m.matches();
    }

    /**
     * 系统申请权限code判断
     * @Title: checkGrantResultsIsEmpty
     * @param grantResults
     * @return boolean
     */
    public static boolean checkGrantResultsIsEmpty(int[] grantResults) {
		// True when the permission callback gives no results; a cancelled request arrives that way
		// and must not be read as granted or denied.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 72) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 72).accessFunc(72, new Object[]{grantResults}, null);
		} else {
	        return grantResults == null || grantResults.length == 0;
		}
    }

    /**
     * 复制
     * @param context
     * @param content
     */
    public static void shareInfo2Copy(final Context context, final String content) {
		// Copies content to the clipboard and shows a success toast from a string resource. Any
		// exception, such as a failed service lookup, shows the failure toast instead, so a caller
		// never sees the error.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 73) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 73).accessFunc(73, new Object[]{context, content}, null); return;
		}
        try {
            // The service object is cast to the older android.text.ClipboardManager, which the
            // framework's clipboard class extends, so the cast holds.
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clip != null)
                clip.setText(content);
            CommonUtil.showToast(context.getString(906625893));
        } catch (Exception ex) {
            CommonUtil.showToast(context.getString(2131231016));
        }
    }

    /**
     * Check whether it is GS with global soft navigation bar enabled
     */
    public static boolean isGlobalScreenOpen(Context context) {
		// Reads the global setting "force_fsg_nav_bar"; any non-zero value counts as enabled and a
		// missing setting as 0. Settings.Global exists from API 17 on.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 74) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 74).accessFunc(74, new Object[]{context}, null);
		} else {
	        int i = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
	        return i != 0;
		}
    }

    /**
     * Gets the true screen height
     * @param context the context
     * @return the int true screen height
     */
    public static int getRealDeviceHeight(Context context) {
		// getRealMetrics from API 17 on includes the system bars, so the height there is the full
		// panel height; older releases fall back to getMetrics, which leaves those bars out.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 75) != null) {
			return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 75).accessFunc(75, new Object[]{context}, null);
		} else {
	        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	        Display display = windowManager.getDefaultDisplay();
	        DisplayMetrics metrics = new DisplayMetrics();
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
	            display.getRealMetrics(metrics);
	        else
	            display.getMetrics(metrics);

	        return metrics.heightPixels;
		}
    }

    /**
     * 全能机型poi针对4部分的特殊处理：
     * poitype和storage不一致：3->3; 23->1
     * 另处理pagev2跟storage type不一致的数据：20->3 21->2 22->0
     * **/
    public static int getCompatPoiTypeForGS(final int poiType) {
		// Any type outside the listed mappings gives -1, including 8. 19 maps to 21 so that such
		// items use the standard room style.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 76) != null) {
			return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 76).accessFunc(76, new Object[]{new Integer(poiType)}, null);
		} else {
	        int type = -1;
	        if (poiType == 20) {
	            type = 3;
	        } else if (poiType == 23) {
	            type = 1;
	        } else if (poiType == 21) {
	            type = 2;
	        } else if (poiType == 22) {
	            type = 0;
	        } else if (poiType == 19) // 服务式公寓，使用标准房的样式，storage指定为21,对用户无感知
	        {
	            type = 21;
	        }
	        return type;
		}
    }

    public static boolean isNumeric(String str) {
		// "" returns true because the loop never runs, and null throws. Character.isDigit also
		// accepts digits of other scripts, so this is wider than the ASCII check of
		// isStringOnlyHasDigit.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 77) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 77).accessFunc(77, new Object[]{str}, null);
		} else {
	        for (int i = 0; i < str.length(); i++) {
	            if (!Character.isDigit(str.charAt(i))) {
	                return false;
	            }
	        }
	        return true;
		}
    }

    public static void showDynamicImageView(final ImageView imageView, String iconUrl, int heightDip) {
		// Loads iconUrl through the image loader with memory and disk caching and, once a bitmap
		// arrives, shows it and makes the view visible. A failed load leaves the view as it was,
		// and an OutOfMemoryError thrown while starting the load is swallowed. imageView is
		// captured by the callback, so it must outlive the load.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 78) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 78).accessFunc(78, new Object[]{imageView, iconUrl, new Integer(heightDip)}, null); return;
		}
        if (imageView != null) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .build();
            try {
                CtripImageLoader.getInstance().loadBitmap(iconUrl, options, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView imageIcon) {
						if (ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 1) != null) {
							ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 1).accessFunc(1, new Object[]{imageUri, imageIcon}, this); return;
						}
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView imageIcon, Throwable failReason) {
						if (ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 2) != null) {
							ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 2).accessFunc(2, new Object[]{imageUri, imageIcon, failReason}, this); return;
						}
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView imageIcon, Bitmap loadedImage) {
						if (ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 3) != null) {
							ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 3).accessFunc(3, new Object[]{imageUri, imageIcon, loadedImage}, this); return;
						}

                        // Only a non-null bitmap is shown; the view's earlier visibility stays as
                        // it was until then, so callers can keep it hidden during loading.
                        if (loadedImage != null) {

                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(loadedImage);

                        }
                    }
                });
            } catch (OutOfMemoryError oom) {

            }
        }
    }

    public static void showDynamicImageView_Ex(final ImageView imageView, String iconUrl, int heightDip) {
		// Like showDynamicImageView, but the options carry a fallback drawable resource for an
		// empty URI or a failed load, and nothing catches an OutOfMemoryError here.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 79) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 79).accessFunc(79, new Object[]{imageView, iconUrl, new Integer(heightDip)}, null); return;
		}
        if (imageView != null) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(2130838749).showImageOnFail(2130838749).cacheInMemory(true).cacheOnDisk(true)
                    .build();
            CtripImageLoader.getInstance().loadBitmap(iconUrl, options, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView imageIcon) {
					if (ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 1) != null) {
						ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 1).accessFunc(1, new Object[]{imageUri, imageIcon}, this); return;
					}
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView imageIcon, Throwable failReason) {
					if (ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 2) != null) {
						ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 2).accessFunc(2, new Object[]{imageUri, imageIcon, failReason}, this); return;
					}
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView imageIcon, Bitmap loadedImage) {
					if (ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 3) != null) {
						ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 3).accessFunc(3, new Object[]{imageUri, imageIcon, loadedImage}, this); return;
					}

                    if (loadedImage != null) {

                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(loadedImage);

                    }
                }
            });
        }
    }

    public static void showExcuteDialog(String id, CharSequence negative, CharSequence postive, CharSequence context,
            CharSequence title, final boolean backable, boolean spaceable, CtripDialogCallBackContainer containers,
            FragmentActivity activity) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 80) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 80).accessFunc(80, new Object[]{id, negative, postive, context, title, new Byte(backable ? (byte) 1 : (byte) 0), new Byte(spaceable ? (byte) 1 : (byte) 0), containers, activity}, null); return;
		}
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, id);
        builder.setPostiveText(postive).setNegativeText(negative);
        builder.setDialogContext(context);
        builder.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), model, containers, null, activity);
    }

    public static void showDialog(CtripDialogType finish_with_error, String centerText, String leftButtonTxt,
            String rightButtonTxt, String context, String title, CtripServiceFragment inputContainer) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 81) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 81).accessFunc(81, new Object[]{finish_with_error, centerText, leftButtonTxt, rightButtonTxt, context, title, inputContainer}, null); return;
		}
        showDialog(finish_with_error, centerText, leftButtonTxt, rightButtonTxt, context, title, true, true,
                inputContainer);
    }

    public static void showDialog(CtripDialogType finish_with_error, String centerText, String leftButtonTxt,
            String rightButtonTxt, String context, String title, boolean backable, boolean spaceable,
            CtripServiceFragment inputContainer) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 82) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 82).accessFunc(82, new Object[]{finish_with_error, centerText, leftButtonTxt, rightButtonTxt, context, title, new Byte(backable ? (byte) 1 : (byte) 0), new Byte(spaceable ? (byte) 1 : (byte) 0), inputContainer}, null); return;
		}
        if (inputContainer != null && inputContainer.getActivity() != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(finish_with_error, centerText);
            if (finish_with_error == CtripDialogType.EXCUTE) {
                builder.setPostiveText(rightButtonTxt).setNegativeText(leftButtonTxt);
            }
            builder.setDialogContext(context);
            builder.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);
            CtripDialogExchangeModel model = builder.creat();
            CtripDialogManager.showDialogFragment(inputContainer.getFragmentManager(), model, inputContainer,
                    (CtripBaseActivity) inputContainer.getActivity());
        }
    }

    public static String getTitle(boolean isTurnTrim, String title) {
		// null becomes "", and with isTurnTrim set the surrounding whitespace is trimmed: " Hotel
		// " gives "Hotel".
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 83) != null) {
			return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 83).accessFunc(83, new Object[]{new Byte(isTurnTrim ? (byte) 1 : (byte) 0), title}, null);
		} else {
	        if (title == null) {
	            title = "";
	        } else {
	            if (isTurnTrim) {
	                title = title.trim();
	            }
	        }
	        return title;
		}
    }

    public static void goToH5Page(Context context, String url, String title, String pageName, boolean hideNavBar) {
		// Starts H5Container directly with FLAG_ACTIVITY_NEW_TASK, so a non-activity context also
		// works. When title is empty, the "title" query value of url is used instead. The extra
		// keys contain spaces and must match what H5Container reads.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 84) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 84).accessFunc(84, new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : (byte) 0)}, null); return;
		}
        if (context == null || StringUtil.emptyOrNull(url)) {
            return;
        }
        Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("load url", url);
        intent.putExtra("page name", pageName);
        intent.putExtra("hide nav bar flag", hideNavBar);
        intent.putExtra("ONLY_USE_WEBVIEW_HISTORY_BACK", true);

        Uri uri = Uri.parse(url);
        // Parses url's query into a map only to read its "title"; nothing else is taken from it.
        HashMap valueMap = CtripURLUtil.getValueMap(uri);
        if (StringUtil.emptyOrNull(title)) {
            title = (String) valueMap.get("title");
        }
        if (!StringUtil.emptyOrNull(title)) {
            intent.putExtra("url title", title);
        }
        context.startActivity(intent);
    }

    // 会员登录
    public static void memberLogin(String pageId, Activity activity) {
		// Always asks for login type 1 with pageId as the page tag; handlePushMessageReceiver
		// instead reads the type from getMemberLoginType. activity must be a CtripBaseActivity
		// because of the cast.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 85) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 85).accessFunc(85, new Object[]{pageId, activity}, null); return;
		}
        CtripLoginModel login_model = new CtripLoginModel.LoginModelBuilder(1, pageId).creat();
        CtripLoginManager.goLogin(login_model, (CtripBaseActivity) activity);
    }

    /**
     * Plain holder for the two pixel sizes that getScreenSize fills; nothing else writes it.
     */
    public static class ScreenSizeMode {
        public int screenWidth;
        public int screenHeight;
    }

    @SuppressWarnings("deprecation")
	public static ScreenSizeMode getScreenSize(Context context) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 86) != null) {
			return (ScreenSizeMode) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 86).accessFunc(86, new Object[]{context}, null);
		} else {
	        if (context == null) {
	            return null;
	        }
	        ScreenSizeMode ss = new ScreenSizeMode();
	        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	        ss.screenWidth = windowManager.getDefaultDisplay().getWidth();
	        ss.screenHeight = windowManager.getDefaultDisplay().getHeight();
	        return ss;
		}
    }

    /**
	 * 获取llist第一部分房间的数量
	 * @return
	 */
	public static int getRoomListFirstSectionNum() {
		// Uses the configured count when it is positive and 4 otherwise: a stored "6" gives 6,
		// while "", "0" or text that toInt cannot read gives 4.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 87) != null) {
			return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 87).accessFunc(87, new Object[0], null);
		} else {
	        int firstSectionNumNew = StringUtil.toInt(HotelDBUtils.getRemarkSpecialOfferValueByID(151350));
	        int needShowRoomTypesCount = 4;
	        if (firstSectionNumNew > 0) {
	            needShowRoomTypesCount = firstSectionNumNew;
	        }
	        return needShowRoomTypesCount;
		}
	}

	/**
	 * 房间信息层价格、入住政策 层 UI 改版
	 * @param rpoomInfoRowUIVersionNew
	 */
	public static boolean isRoomBasicInfoBVersionUI(Boolean rpoomInfoRowUIVersionNew) {
		// The Boolean is unboxed, so it must not be null; true stays true and false stays false.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 88) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 88).accessFunc(88, new Object[]{rpoomInfoRowUIVersionNew}, null);
		} else {
			// 默认false
	        return rpoomInfoRowUIVersionNew ? true : false;
		}
	}

	public static void popupDateErrors(FragmentActivity fragmentActivity,
                                       CtripDialogCallBackContainer callback) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 89) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 89).accessFunc(89, new Object[]{fragmentActivity, callback}, null); return;
		}
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
		builder.setDialogContext("日期已过期，请重新选择入离日期").setBackable(false)
				.setSpaceable(false).setSingleText("知道了").creat();
		CtripDialogExchangeModel model = new CtripDialogExchangeModel(builder);
		CtripDialogManager.showDialogFragment(fragmentActivity.getSupportFragmentManager(),
				model, callback, null, (CtripBaseActivity) fragmentActivity);
	}

	public static boolean isSmallWidth(Context context) {
		// Compares the window width in pixels with 1080: a 1080-pixel-wide screen gives true, 1440
		// gives false.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 90) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 90).accessFunc(90, new Object[]{context}, null);
		} else {
			final WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			@SuppressWarnings("deprecation")
			final int width = windowManager.getDefaultDisplay().getWidth();
			return width <= 1080;
		}
	}

	/**
	 * The given share of the memory this process may use, in bytes, for a memory cache.
	 */
	public static int getMemCacheSizePercent(float percent) {
		// percent is a fraction of the maximum heap, not a percentage: 0.125 of a 256 MB heap
		// gives 33554432 bytes. Unlike its neighbours, this runs without the handler check.
		return Math.round(percent * Runtime.getRuntime().maxMemory());
	}

	public static boolean isListEmpty(List<? extends Object> list) {
		// True for null or for a list with no elements.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 91) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 91).accessFunc(91, new Object[]{list}, null);
		} else {
			return list == null || list.isEmpty();
		}
	}

	/**
	 * 是否开发环境
	 * @return
	 */
	public static boolean isDevelopmentEnv() {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 92) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 92).accessFunc(92, new Object[0], null);
		} else {
			return ctrip.android.basebusiness.env.Package.isDEVPackage();
		}
	}

	/**
	 * 是否为官网正式Apk
	 * @return 是：true; 否：false.
	 */
	public static boolean isProductAPK() {
		// Asks the bus action "hotel_tool/hotel_apk_type" with an empty map; no answer (null)
		// means an official package. An exception keeps the default true and is only logged.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 93) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 93).accessFunc(93, new Object[0], null);
		} else {
			boolean result = true;
			try {
				Object productData = Bus.callData(FoundationContextHolder.context, "hotel_tool/hotel_apk_type", new Object[]{new HashMap<String, Object>()});
				result = productData == null;
			} catch (Exception e) {
				HotelLogUtil.e("isProductAPK", e.getMessage());
			}
			return result;
		}
	}

	/***
	 * 关闭Crash上报
	 *
	 * */
	public static void switchCrashReport(){
		// Turns crash reporting off only on development packages, and only when isCloseCrashReport
		// finds the build flag set; in every other case reporting stays as it is.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 94) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 94).accessFunc(94, new Object[0], null); return;
		}
		if(isDevelopmentEnv()) {
			if (isCloseCrashReport()) {
				CrashReport.closeCrashReport();
			}
		}
	}

	/***
	 *
	 * 是否关闭Crash上报
	 *
	 * */
	public static boolean isCloseCrashReport(){
		// Reads the static field CloseReport of the hotel BuildConfig by reflection, only on
		// development packages. The type check compares the type name with "Boolean" ignoring
		// case, so only a primitive boolean field matches, "java.lang.Boolean" does not. A missing
		// class or field is caught and gives false.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 95) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 95).accessFunc(95, new Object[0], null);
		}
		boolean is_open_crash_report = false;
		try{
			if(isDevelopmentEnv()) {
				Class<?> class_build_config = Class.forName("ctrip.android.hotel.BuildConfig");
				if(class_build_config != null){
					Field field = class_build_config.getDeclaredField("CloseReport");
					if(field != null && field.getType() != null){
						if(field.getType().getName() != null && field.getType().getName().equalsIgnoreCase("Boolean")){
							is_open_crash_report = field.getBoolean(null);
	                    }
	                }
	            }
	        }
	    } catch(Exception e){
            Log.e("is_open_crash_report: ", "Exception");
        } catch(Throwable t){
        }
	    return is_open_crash_report;
	}

	public static boolean isTodayCheckInTomorrowLeave(String checkIn,
			String checkOut) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 96) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 96).accessFunc(96, new Object[]{checkIn, checkOut}, null);
		} else {
			String todayStr = DateUtil.getCurrentDate();
			String tomorrowStr = DateUtil.getNextDate();

			String todayViewStr = DateUtil.CalendarStrBySimpleDateFormat(
					todayStr, 6);
			String tomorrowViewStr = DateUtil.CalendarStrBySimpleDateFormat(
					tomorrowStr, 6);

			return checkIn.equals(todayViewStr)
					&& checkOut.equals(tomorrowViewStr);
		}
	}

	/**
	 * 是否开启房型爬虫
	 * @return
	 */
	public static  boolean getHotelRoomsCrawlerFlag(){
		// True only when the stored remark is exactly "1"; empty or any other value gives false.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 97) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 97).accessFunc(97, new Object[0], null);
		} else {
			boolean result = true;
			String resultRemarkSpecialOfferEntity = HotelDBUtils.getRemarkSpecialOfferByID(151710, true);
			if (StringUtil.emptyOrNull(resultRemarkSpecialOfferEntity) || !"1".equals(resultRemarkSpecialOfferEntity)) {
				result = false;
			}
			return result;
		}
	}


	public static  String getHotelCrawlerJSsnapshotValue(){
		// Returns the stored remark as it is, null or empty included; nothing is parsed here.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 98) != null) {
			return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 98)
					.accessFunc(98, new Object[0], null);
		}
		return HotelDBUtils.getRemarkSpecialOfferByID(151800, true);
	}

    public static boolean getBaiduMapSuppurtOverseaFlag() {
        // True either in the test environment with the preference switch
        // "HotelGoogleMap2NativeSwitch" on, or whenever the map view class reports its map service
        // unavailable, in any environment.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 99) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 99).accessFunc(99, new Object[0], null)).booleanValue();
        }
        boolean flag = CtripBaseApplication.getInstance().getSharedPreferences("ConfigSetting", 0).getBoolean("HotelGoogleMap2NativeSwitch", false);
        return (CtripConfig.isTestEnv() && flag) || !CGoogleMapView.isGoogleMapServiceEnable();
    }

    public static final String getDefaultLargeImageUrl() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 100) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 100).accessFunc(100, new Object[0], null);
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(151460);
    }

    public static final String getOrderDetailServiceTimeDesc(boolean isOversea) {
        // Reads the service-time text from one of two configured ids chosen by region; when that
        // remark is empty, a built-in text for the same region is used.
        String resultText;
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 101) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 101).accessFunc(101, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        }
        resultText = HotelDBUtils.getRemarkSpecialOfferByID(isOversea ? 151770 : 151910);
        if (StringUtil.emptyOrNull(resultText)) {
            if (isOversea) {
                resultText = "酒店服务时间：当地时间9:00-22:00，请使用英文或当地语言沟通";
            } else {
                resultText = "酒店服务时间：时间9:00-22:00";
            }
        }
        return resultText;
    }

    public static final String getHotelChatQuestion() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 102) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 102).accessFunc(102, new Object[0], null);
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(151700);
    }

    public static String getCityGuideImageFont(int id) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 103) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 103).accessFunc(103, new Object[]{new Integer(id)}, null);
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(id, true);
    }

    public static ArrayList<String> getCityGuideImageList() {
        // Reads five configured image ids in order and keeps the non-empty ones, so the list holds
        // between 0 and 5 entries in id order.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 104) != null) {
            return (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 104).accessFunc(104, new Object[0], null);
        }
        int[] ids = new int[]{151923, 151924, 151925, 151926, 151927};
        ArrayList<String> imageList = new ArrayList();
        for (int id : ids) {
            String src = getCityGuideImageFont(id);
            if (!StringUtil.emptyOrNull(src)) {
                imageList.add(src);
            }
        }
        return imageList;
    }

    public static ArrayList<String> getListMinjuImageList() {
        // The remark is a JSON object whose values are image addresses; each non-empty value is
        // added in the object's key order. A parse error is printed and leaves whatever was
        // collected before it.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 105) != null) {
            return (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 105).accessFunc(105, new Object[0], null);
        }
        ArrayList<String> imageList = new ArrayList();
        String jsonStr = HotelDBUtils.getRemarkSpecialOfferByID(152190, true);
        try {
            if (!StringUtil.emptyOrNull(jsonStr)) {
                JSONObject object = new JSONObject(jsonStr);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String src = object.getString(iterator.next());
                    if (!StringUtil.emptyOrNull(src)) {
                        imageList.add(src);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageList;
    }

    public static void saveString(String key, String value) {
        // Writes into "backpricesetting", the file getBackPriceIndex also reads; mode 0 is
        // Context.MODE_PRIVATE. readString reads the key back.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 106) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 106).accessFunc(106, new Object[]{key, value}, null);
            return;
        }
        SharedPreferences.Editor editor = CtripBaseApplication.getInstance().getSharedPreferences("backpricesetting", 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String readString(String key, String defValue) {
        // Reads a key saveString wrote; defValue when it was never written.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 107) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 107).accessFunc(107, new Object[]{key, defValue}, null);
        }
        return CtripBaseApplication.getInstance().getSharedPreferences("backpricesetting", 0).getString(key, defValue);
    }

    public static String getMyLocationAddress() {
        // Formatted address of the last cached geocode; "" when there is none.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 108) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 108).accessFunc(108, new Object[0], null);
        }
        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
        if (address == null || StringUtil.emptyOrNull(address.formattedAddress)) {
            return "";
        }
        return address.formattedAddress;
    }

    public static String getMyLocationCityName() {
        // Name of the first city entity in the cached city lookup; "" when nothing is cached or
        // the list is empty.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 109) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 109).accessFunc(109, new Object[0], null);
        }
        String cityName = "";
        CTCtripCity city = CTLocationUtil.getCachedCtripCity();
        if (!(city == null || city.CityEntities == null || city.CityEntities.size() <= 0)) {
            cityName = ((CTCtripCity.CityEntity) city.CityEntities.get(0)).CityName;
        }
        return cityName;
    }

    public static String getMyLocationPoiInfo(boolean addNearBy) {
        // Name of the first nearby POI of the cached geocode, followed by "附近" when addNearBy is
        // set; "" when there is no POI or the first one has no name.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 110) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 110).accessFunc(110, new Object[]{new Byte(addNearBy ? (byte) 1 : (byte) 0)}, null);
        }
        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
        if (!(address == null || isListEmpty(address.pois))) {
            CTGeoAddress.CTNearbyPOI contents = (CTGeoAddress.CTNearbyPOI) address.pois.get(0);
            if (!StringUtil.emptyOrNull(contents.name)) {
                return addNearBy ? contents.name + "附近" : contents.name;
            }
        }
        return "";
    }

    public static String getMyLocationPoiWithDirection() {
        // With group B of the POI experiment and both a name and a direction on the first POI,
        // returns them joined directly; otherwise falls back to the POI name with "附近".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 111) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 111).accessFunc(111, new Object[0], null);
        }
        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
        if (address == null || isListEmpty(address.pois)) {
            return "";
        }
        CTGeoAddress.CTNearbyPOI contents = (CTGeoAddress.CTNearbyPOI) address.pois.get(0);
        if (HotelABTMaping.ABT_HOD_POIFW.isHitB() && !StringUtil.emptyOrNull(contents.name) && !StringUtil.emptyOrNull(contents.direction)) {
            return contents.name + contents.direction;
        }
        return getMyLocationPoiInfo(true);
    }

    public static String getMyLocationInfoInMap() {
        // Inside the mainland with a POI name, shows that name; otherwise, outside the mainland or
        // without a POI, shows the cached formatted address.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 112) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 112).accessFunc(112, new Object[0], null);
        }
        String deteilInfo = getMyLocationAddress();
        String poiInfo = getMyLocationPoiInfo(false);
        if (StringUtil.emptyOrNull(poiInfo) || !CTLocationUtil.isMainlandLocation(CTLocationUtil.getCachedCoordinate())) {
            return deteilInfo;
        }
        return poiInfo;
    }

    public static String getCurrentLocationInfoInMap(CTGeoAddress address) {
        // Same rule for a given address: the first POI's name inside the mainland, the formatted
        // address otherwise. A first POI without a name gives "", not the address.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 113) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 113).accessFunc(113, new Object[]{address}, null);
        }
        String locationString = "";
        if (address == null) {
            return locationString;
        }
        ArrayList pois = address.pois;
        if (isListEmpty(pois) || !CTLocationUtil.isMainlandLocation(address.coordinate)) {
            if (!StringUtil.emptyOrNull(address.formattedAddress)) {
                return address.formattedAddress;
            }
            return "";
        } else if (StringUtil.emptyOrNull(((CTGeoAddress.CTNearbyPOI) pois.get(0)).name)) {
            return "";
        } else {
            return ((CTGeoAddress.CTNearbyPOI) pois.get(0)).name;
        }
    }

    public static CharSequence getOrderCheckInAndCheckOut(String checkInDateStr, String checkOutDateStr) {
        // Formats both dates with format 11 and joins them with " - "; a missing date is left out
        // without the separator.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 114) != null) {
            return (CharSequence) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 114).accessFunc(114, new Object[]{checkInDateStr, checkOutDateStr}, null);
        }
        StringBuilder spanBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(checkInDateStr)) {
            spanBuilder.append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(checkInDateStr), 11));
        }
        if (!TextUtils.isEmpty(checkOutDateStr)) {
            String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(checkOutDateStr), 11);
            if (spanBuilder.length() > 0) {
                spanBuilder.append(" - ");
            }
            spanBuilder.append(checkOutDate);
        }
        return spanBuilder.toString();
    }

    public static CharSequence getOrderNightCount(String checkinDateStr, String checkoutDateStr) {
        // Night count followed by a unit text from a resource; "" when either date is missing or
        // cannot be turned into a calendar.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 115) != null) {
            return (CharSequence) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 115).accessFunc(115, new Object[]{checkinDateStr, checkoutDateStr}, null);
        }
        StringBuilder spanBuilder = new StringBuilder();
        Calendar checkInCal = null;
        Calendar checkOutCal = null;
        if (!(TextUtils.isEmpty(checkinDateStr) || TextUtils.isEmpty(checkoutDateStr))) {
            checkInCal = DateUtil.getCalendarByDateStr(checkinDateStr);
            checkOutCal = DateUtil.getCalendarByDateStr(checkoutDateStr);
        }
        if (!(checkInCal == null || checkOutCal == null)) {
            spanBuilder.append(String.valueOf(getDaysBetween(checkInCal, checkOutCal)));
            spanBuilder.append(CtripBaseApplication.getInstance().getResources().getString(906625206));
        }
        return spanBuilder.toString();
    }

    private static int getDaysBetween(Calendar calendarBegin, Calendar calendarEnd) {
        // Divides the level-2 difference in milliseconds by 86400000, the milliseconds of one day,
        // and truncates; two days apart gives 2, and a partial day rounds down.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 116) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 116).accessFunc(116, new Object[]{calendarBegin, calendarEnd}, null)).intValue();
        }
        return (int) (DateUtil.compareCalendarByLevel(calendarEnd, calendarBegin, 2) / 86400000L);
    }

    public static void setViewVisiblity(View view, boolean isShow) {
        // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE), so a hidden view gives up its
        // space; a null view is ignored.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 117) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 117).accessFunc(117, new Object[]{view, new Byte(isShow ? (byte) 1 : (byte) 0)}, null);
        } else if (view != null) {
            int i;
            if (isShow) {
                i = 0;
            } else {
                i = 8;
            }
            view.setVisibility(i);
        }
    }

    public static int getColorValue(String color) {
        // Parses "#RRGGBB" or "#AARRGGBB" and named colours through Color.parseColor; null or text
        // it cannot read gives 0, which is fully transparent.
        int i = 0;
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 118) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 118).accessFunc(118, new Object[]{color}, null)).intValue();
        }
        try {
            i = Color.parseColor(color);
        } catch (Exception e) {
        } catch (Throwable th) {
        }
        return i;
    }

    public static boolean isShowRoomDialogPriceInfoByService(ArrayList<HotelConfiguration> list) {
        // The first configuration with key 4 decides: a value above 0 gives true. Later entries
        // with the same key are not looked at; no such entry gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 119) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 119).accessFunc(119, new Object[]{list}, null)).booleanValue();
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HotelConfiguration configuration = (HotelConfiguration) it.next();
            if (configuration != null && configuration.configKey == 4) {
                return configuration.configValue > 0;
            }
        }
        return false;
    }

    public static BasicCoordinate getSelectCoordinateModel(boolean isUseGG, ArrayList<BasicCoordinate> coordinateInfo) {
        // With isUseGG, returns the first entry of type GG; otherwise the first entry with a valid
        // latitude and longitude, whatever its type. No match, or an empty list, gives a new empty
        // coordinate instead of null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 120) != null) {
            return (BasicCoordinate) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 120).accessFunc(120, new Object[]{new Byte(isUseGG ? (byte) 1 : (byte) 0), coordinateInfo}, null);
        }
        BasicCoordinate coordinate = new BasicCoordinate();
        if (isListEmpty(coordinateInfo)) {
            return coordinate;
        }
        Iterator it = coordinateInfo.iterator();
        while (it.hasNext()) {
            BasicCoordinate selectCoordinate = (BasicCoordinate) it.next();
            if (isUseGG) {
                if (selectCoordinate.coordinateEType == BasicCoordinateTypeEnum.GG) {
                    return selectCoordinate;
                }
            } else if (CTLocationUtil.isValidLocation(selectCoordinate.latitude, selectCoordinate.longitude)) {
                return selectCoordinate;
            }
        }
        return coordinate;
    }

    public static Bundle findCoordinate(List<BasicCoordinate> coordinates, BasicCoordinateTypeEnum coordinateETypeEnum) {
        // Puts the latitude and longitude of the first coordinate of the given type under
        // "mGeoLatStr" and "mGeoLongStr"; no match gives an empty bundle. coordinates must not be
        // null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 121) != null) {
            return (Bundle) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 121).accessFunc(121, new Object[]{coordinates, coordinateETypeEnum}, null);
        }
        Bundle bundle = new Bundle();
        for (BasicCoordinate basicCoordinate : coordinates) {
            if (basicCoordinate.coordinateEType == coordinateETypeEnum) {
                bundle.putString("mGeoLatStr", basicCoordinate.latitude);
                bundle.putString("mGeoLongStr", basicCoordinate.longitude);
                break;
            }
        }
        return bundle;
    }

    public static Bundle getCoordinateBundle(boolean isGoogleMap, List<BasicCoordinate> coordinateList) {
        // In map mode only the first GG pair is kept, under the "_google" keys. Otherwise every
        // valid entry writes the keys of its type, and a later entry of the same type overwrites
        // an earlier one.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 122) != null) {
            return (Bundle) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 122).accessFunc(122, new Object[]{new Byte(isGoogleMap ? (byte) 1 : (byte) 0), coordinateList}, null);
        }
        Bundle bundle = new Bundle();
        if (!isListEmpty(coordinateList)) {
            for (BasicCoordinate model : coordinateList) {
                String mGeoLatStr = model.latitude;
                String mGeoLongStr = model.longitude;
                if (isGoogleMap) {
                    if (model.coordinateEType == BasicCoordinateTypeEnum.GG) {
                        bundle.putString("mGeoLatStr_google", mGeoLatStr);
                        bundle.putString("mGeoLongStr_google", mGeoLongStr);
                        break;
                    }
                } else if (CTLocationUtil.isValidLocation(mGeoLatStr, mGeoLongStr)) {
                    switch (model.coordinateEType) {
                        case GD:
                            bundle.putString("mGeoLatStr", mGeoLatStr);
                            bundle.putString("mGeoLongStr", mGeoLongStr);
                            break;
                        case GG:
                            bundle.putString("mGeoLatStr_google", mGeoLatStr);
                            bundle.putString("mGeoLongStr_google", mGeoLongStr);
                            break;
                        case BD:
                            bundle.putString("mGeoLatStr_baidu", mGeoLatStr);
                            bundle.putString("mGeoLongStr_baidu", mGeoLongStr);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return bundle;
    }

    public static boolean isViewInvisible(View view) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 123) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 123).accessFunc(123, new Object[]{view}, null)).booleanValue();
        }
        // True for null and for INVISIBLE or GONE; only a VISIBLE view gives false.
        return view == null || view.getVisibility() != View.VISIBLE;
    }

    public static void makeCall(CtripBaseActivity activity, String phoneNumber) {
        // Logs the contact action first, then calls through the bus with no id or city.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 124) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 124).accessFunc(124, new Object[]{activity, phoneNumber}, null);
            return;
        }
        HotelActionLogUtil.logCode("c_conact_hotel");
        makeCallCtripCustomer(activity, phoneNumber, null, null);
    }

    public static void makeEmail(Activity activity, String email) {
        // Opens a chooser for a mailto URI with the email address; a device without a mail app
        // only logs the ActivityNotFoundException.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 125) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 125).accessFunc(125, new Object[]{activity, email}, null);
            return;
        }
        Uri uri = Uri.parse("mailto:" + email);
        Intent it = new Intent("android.intent.action.SENDTO");
        it.setData(uri);
        try {
            activity.startActivity(Intent.createChooser(it, "留言"));
        } catch (ActivityNotFoundException e) {
            LogUtil.d("makeEmail", e);
        }
    }

    public static boolean isWifi(Context context) {
        // Type 1 is ConnectivityManager.TYPE_WIFI; no active network gives false. context must not
        // be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 126) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 126).accessFunc(126, new Object[]{context}, null)).booleanValue();
        }
        NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetInfo == null || activeNetInfo.getType() != 1) {
            return false;
        }
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        // Uses isAvailable of the active network, not isConnected; a null context or no active
        // network gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 127) != null) {
            return (boolean)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 127).accessFunc(127, new Object[]{context}, null);
        }

        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo != null) {
                return netWorkInfo.isAvailable();
            }
        }
        return false;
    }

    public static Bitmap getHotelBitmapFromCache(String imageUrl) {
        // Only looks in the image loader's cache and starts no download; an empty url gives null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 128) != null) {
            return (Bitmap)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 128).accessFunc(128, new Object[]{imageUrl}, null);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            return CtripImageLoader.getInstance().getBitmapFromCache(imageUrl);
        }
        return null;
    }

    public static int string2Int(String str) {
        // Trims before parsing: " 42 " gives 42. null, "4.2", or a value beyond the int range
        // gives 0, because every exception is caught.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 129) != null) {
            return (int)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 129).accessFunc(129, new Object[]{str}, null);
        }

        int value = 0;
        try {
            value = Integer.parseInt(str.trim());
        } catch (Exception e) {
        }
        return value;
    }

    public static long string2Long(String str) {
        // Same as string2Int for long values; null or unparsable text gives 0.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 130) != null) {
            return (long)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 130).accessFunc(130, new Object[]{str}, null);
        }

        long value = 0;
        try {
            value = Long.parseLong(str.trim());
        } catch (Exception e) {
        }
        return value;
    }

    public static String replaceNotNumber(String str) {
        // Keeps only the ASCII digits: "a1b2" gives "12"; null gives "".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 131) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 131).accessFunc(131, new Object[]{str}, null);
        }

        return str == null ? "" : str.replaceAll("[^0-9]", "");
    }

    public static String replaceD(String str) {
        // \D in Java without the Unicode flag means any character except ASCII 0-9, so this gives
        // the same result as replaceNotNumber.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 132) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 132).accessFunc(132, new Object[]{str}, null);
        }

        return str == null ? "" : str.replaceAll("\\D", "");
    }

    public static String replace86And0(String number) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 133) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 133).accessFunc(133, new Object[]{number}, null);
        }

        // Removes all leading zeros, then one leading "86": "0086123" becomes "86123" and then
        // "123". An empty or null number gives "".
        if (StringUtil.emptyOrNull(number)) {
            return "";
        }
        if (number.startsWith("0")) {
            number = number.replaceFirst("^0+", "");
        }
        if (number.startsWith("86")) {
            number = number.replaceFirst("86", "");
        }
        return number;
    }

    public static CharSequence assemblePoiText(Context context, String distance, String distanceStr,
                                               int poiColor, int distanceColor) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 134) != null) {
            return (CharSequence)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 134)
                            .accessFunc(134, new Object[]{context, distance, distanceStr
                                    , new Integer(poiColor), new Integer(distanceColor)}, null);
        }

        // The text is built as a one-character prefix, then distance, then distanceStr. Each span
        // is set after the part it covers has been appended, so its end offset is known.
        SpannableStringBuilder builder = new SpannableStringBuilder("\u8ddd");
        // poi部分的样式
        TextAppearanceSpan appearanceSpanDistance = new TextAppearanceSpan(context, poiColor);
        int poiStart = builder.length();
        builder.setSpan(appearanceSpanDistance, 0, poiStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // distance部分的样式
        builder.append(distance);
        int distanceStart = builder.length();
        TextAppearanceSpan appearanceSpanPOI = new TextAppearanceSpan(context, distanceColor);
        builder.setSpan(appearanceSpanPOI, poiStart, distanceStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(distanceStr);
        // Setting a span object that is already attached only moves it, so the poiColor style now
        // covers the whole text, with the distanceColor style still on the distance part. Note the
        // variable names: appearanceSpanDistance holds poiColor.
        builder.setSpan(appearanceSpanDistance, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence assemblePoiText(Context context, String distance, String distanceStr) {
        // Default text appearance styles for the two parts of the text, given as resource ids.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 135) != null) {
            return (CharSequence)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 135).accessFunc(135, new Object[]{context, distance, distanceStr}, null);
        }

        // 默认的文字样式资源
        return assemblePoiText(context, distance, distanceStr, 906690733, 906690691);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Top of the window's visible display frame; it equals the status bar height only when the
        // bar is shown above this window. activity must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 136) != null) {
            return (int)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 136).accessFunc(136, new Object[]{activity}, null);
        }

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList) {
        // mutate() keeps the tint from reaching other drawables that share the same constant
        // state. null when either argument is null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 137) != null) {
            return (Drawable)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 137).accessFunc(137, new Object[]{drawable, tintList}, null);
        }

        if (drawable != null && tintList != null) {
            final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(wrappedDrawable, tintList);
            return wrappedDrawable;
        }
        return null;
    }

    public static void setEditTextInputType(EditText editText, int inputTextType) {
        // Only type 1 changes anything, setting an email text input; every other type leaves the
        // field as it was.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 138) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 138).accessFunc(138, new Object[]{editText, new Integer(inputTextType)}, null);
            return;
        }

        if (editText == null)
            return;
        if (1 == inputTextType) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                    .TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * 给整段文字设置TextAppearanceSpan样式
     */
    public static SpannableString makeAppearanceSpan(Context context, String text, int colorResId) {
        // Covers the whole text with one TextAppearanceSpan of the style colorResId; text must not
        // be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 139) != null) {
            return (SpannableString)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 139)
                            .accessFunc(139, new Object[]{context, text, new Integer(colorResId)}, null);
        }

        SpannableString textSpan = new SpannableString(text);
        TextAppearanceSpan appearance = new TextAppearanceSpan(context, colorResId);
        textSpan.setSpan(appearance, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    public static void saveNeedCollectionHotelId(int hotelId) {
        // Stores the id as the single string element of a JSON array, such as ["123"], in the
        // session; each call replaces the previous id.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 140) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 140).accessFunc(140, new Object[]{new Integer(hotelId)}, null);
            return;
        }

        String tempHotelId = String.valueOf(hotelId);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(tempHotelId);
        Session.getSessionInstance().putAttribute("collection_hotel_id",
                jsonArray.toString());
    }

    public static int getNeedCollectionHotelId() {
        // Reads the first element of the array saveNeedCollectionHotelId stored; a missing
        // attribute gives 0, and invalid JSON is printed and also gives 0.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 141) != null) {
            return (int)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 141).accessFunc(141, new Object[]{}, null);
        }

        Object attributeObj = Session.getSessionInstance().getAttribute("collection_hotel_id");
        int i = 0;
        if (attributeObj == null)
            return 0;
        try {
            JSONArray array = new JSONArray(attributeObj.toString());
            i = StringUtil.toInt(array.getString(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 保存收藏酒店数据状态
     *
     * @param hotelId    酒店ID
     * @param isFavorite 是否收藏酒店
     */
    public static void saveFavoriteStatus(int hotelId, boolean isFavorite) {
        // The session attribute holds a JSON array of one-key objects, such as
        // [{"12":true},{"34":false}]. An object whose only key is this hotel gets its value
        // updated; otherwise a new object is appended. The whole array is written back as a
        // string.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 142) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 142).accessFunc(142, new Object[]{new Integer(hotelId), new Byte(isFavorite ? (byte) 1 : (byte) 0)}, null);
            return;
        }

        Object attributeObj = Session.getSessionInstance().getAttribute("favorite_status");
        String tempHotelId = String.valueOf(hotelId);
        try {
            JSONArray jsonArray = new JSONArray();
            if (attributeObj != null) {
                jsonArray = new JSONArray(attributeObj.toString());
                int findIndex = -1;
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    if (jsonObject != null && jsonObject.keys() != null
                            && jsonObject.keys().hasNext()
                            && jsonObject.keys().next().equals(tempHotelId)) {
                        // 如果找到则更新收藏状态
                        jsonObject.put(tempHotelId, isFavorite);
                        findIndex = index;
                        break;
                    }
                }

                // 如果没找到则进行增加
                if (findIndex == -1) {
                    JSONObject newObject = new JSONObject();
                    newObject.put(tempHotelId, isFavorite);
                    jsonArray.put(newObject);
                }
            } else {
                JSONObject newObject = new JSONObject();
                newObject.put(tempHotelId, isFavorite);
                jsonArray.put(newObject);
            }
            Session.getSessionInstance().putAttribute("favorite_status",
                    jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 更新htl-up这个cookie信息，带有城市id、lbstypehotel的时区和当前定位点
     */
    public static void updateHotelLoationTimeZoneCookie(CTCtripCity currentLocatedCity) {
        // With a valid cached location, builds a JSON of la, ln, of, tn, tid, ct, ac, cid and ts,
        // Base64-encodes it into the "htl-up" cookie and removes "htl-userposition". The time-zone
        // fields are only filled for a hotel-type lookup with a positive zone id, otherwise they
        // stay -1, "" and 0. currentLocatedCity must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 143) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 143).accessFunc(143, new Object[]{currentLocatedCity}, null);
            return;
        }

        CTCoordinate2D location = CTLocationUtil.getCachedCoordinate();
        String tn = "";
        int of = -1;
        int tid = 0;
        if (currentLocatedCity.TimeZoneInfo != null && currentLocatedCity.LBSType == CTCtripCity.CTLBSType
                .CTLBSTypeHotel) {
            if (currentLocatedCity.TimeZoneInfo.timeZoneID > 0) {
                of = currentLocatedCity.TimeZoneInfo.utcOffSetWithDst;
                tn = currentLocatedCity.TimeZoneInfo.timeZoneCName;
                tid = currentLocatedCity.TimeZoneInfo.timeZoneID;
            }
        }
        if (CTLocationUtil.isValidLocation(location)) {
            // 添加城市id
            int cId = -1;
            HotelCity city = CtripCityModelUtil.getLocationCityModel("");
            if (null != city && city.cityID > 0) {
                cId = city.cityID;
            }
            HashMap map = new HashMap<>();
            map.put("la", location.latitude);
            map.put("ln", location.longitude);
            int ct;
            // ct is 3 for GCJ02 coordinates and 2 for any other type.
            if (location.coordinateType == CTCoordinateType.GCJ02) {
                ct = 3;
            } else {
                ct = 2;
            }
            map.put("of", of);
            map.put("tn", tn);
            map.put("tid", tid);
            map.put("ct", ct);
            map.put("ac", location.accuracy);
            map.put("cid", cId);
            map.put("ts", DateUtil.getCurrentCalendar().getTimeInMillis());

            // Base64.DEFAULT inserts line breaks, which must not go into a cookie value; the
            // replace below removes all whitespace.
            String encoded = Base64.encodeToString(new JSONObject(map).toString().getBytes(), Base64.DEFAULT);
            if (!TextUtils.isEmpty(encoded)) {
                //如果存在换行回车，需要过滤。
                encoded = encoded.replaceAll("[\\s*\t\n\r]", "");
            }
            HotelCookieManager.getInstance().setCookie("htl-up", encoded);

            // 如果存在userposition，删除
            if (!TextUtils.isEmpty(HotelCookieManager.getInstance().getCookie("htl-userposition"))) {
                HotelCookieManager.getInstance().clear("htl-userposition");
            }
        }
    }

    /**
     * 更新htl-up这个cookie信息，位置信息，不是城市定位
     */
    public static void updateHotelUserPositionCookie(CTCoordinate2D currentLocatedCity) {
        // Same "htl-up" cookie from a given coordinate instead of a located city; the time-zone
        // and city fields are sent as empty strings. An invalid coordinate writes nothing and
        // keeps the other cookie.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 144) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 144).accessFunc(144, new Object[]{currentLocatedCity}, null);
            return;
        }

        CTCoordinate2D location = currentLocatedCity;
        if (CTLocationUtil.isValidLocation(location)) {
            HashMap map = new HashMap<>();
            map.put("la", location.latitude);
            map.put("ln", location.longitude);
            int ct;
            if (location.coordinateType == CTCoordinateType.GCJ02) {
                ct = 3;
            } else {
                ct = 2;
            }
            map.put("ct", ct);
            map.put("ac", location.accuracy);
            map.put("of", "");
            map.put("tn", "");
            map.put("tid", "");
            map.put("cid", "");
            map.put("ts", DateUtil.getCurrentCalendar().getTimeInMillis());

            String encoded = Base64.encodeToString(new JSONObject(map).toString().getBytes(), Base64.DEFAULT);
            if (!TextUtils.isEmpty(encoded)) {
                //如果存在换行回车，需要过滤。
                encoded = encoded.replaceAll("[\\s*\t\n\r]", "");
            }
            HotelCookieManager.getInstance().setCookie("htl-up", encoded);

            // 如果存在userposition，删除
            if (!TextUtils.isEmpty(HotelCookieManager.getInstance().getCookie("htl-userposition"))) {
                HotelCookieManager.getInstance().clear("htl-userposition");
            }

        }
    }

    /**
     * 获取保存的收藏数据状态
     *
     * @return 当前酒店是否收藏
     */
    public static boolean getFavoriteStatus(int hotelId) {
        // Looks up the value saveFavoriteStatus stored for the hotel; a hotel with no record, a
        // missing attribute or invalid JSON gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 145) != null) {
            return (boolean)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 145).accessFunc(145, new Object[]{new Integer(hotelId)}, null);
        }

        Object attributeObj = Session.getSessionInstance().getAttribute("favorite_status");
        String tempHotelId = String.valueOf(hotelId);
        if (attributeObj == null)
            return false;

        try {
            JSONArray jsonArray = new JSONArray(attributeObj.toString());
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject data = jsonArray.getJSONObject(index);
                if (data != null && data.keys() != null && data.keys().hasNext()) {
                    if (data.keys().next().equals(tempHotelId)) {
                        return data.optBoolean(tempHotelId);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasFavoriteStatusRecordByHotelId(int hotelId) {
        // True when any record exists for the hotel, whatever its value, so a hotel saved as not
        // favourite still counts.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 146) != null) {
            return (boolean)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 146).accessFunc(146, new Object[]{new Integer(hotelId)}, null);
        }

        boolean hasFavoriteHotel = false;
        Object attributeObj = Session.getSessionInstance().getAttribute("favorite_status");
        if (attributeObj == null)
            return false;
        String tempHotelId = String.valueOf(hotelId);
        try {
            JSONArray jsonArray = new JSONArray(attributeObj.toString());
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject data = jsonArray.getJSONObject(index);
                if (data != null && data.keys() != null && data.keys().hasNext()) {
                    if (data.keys().next().equals(tempHotelId)) {
                        hasFavoriteHotel = true;
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasFavoriteHotel;
    }

    public static Fragment getFrontFragments(List<Fragment> fragments) {
        // Walks from the last fragment towards the first and returns the first non-null added one.
        // An empty list gives a new fragment that is not attached anywhere.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 147) != null) {
            return (Fragment)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 147).accessFunc(147, new Object[]{fragments}, null);
        }

        if (fragments == null || fragments.size() == 0) {
            return new Fragment();
        }

        for (int i = fragments.size() - 1; i >= 0; i--) { //由于在fragment中嵌套fragment，所以得到的fragments
            // 是父fragment在前，子fragment在后，所以顺序应该是后添加的在前，先添加的在后。
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) { //只要fragment不为空，并且已经添加了，才返回
                return fragment;
            }
        }

        return fragments.get(0); //正常来说，activity是不会走到这里的。走到这里说明全部为null或者未添加，
        // 所以返回第一个fragment
    }

    public static Drawable getDrawable(int resId) {
        // A resource that cannot be loaded, or any error, gives null instead of throwing.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 148) != null) {
            return (Drawable)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 148).accessFunc(148, new Object[]{new Integer(resId)}, null);
        }

        Drawable drawable = null;
        try {
            drawable = CtripBaseApplication.getInstance().getResources().getDrawable(resId);
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return drawable;
    }

    public static String getString(int resId) {
        // A missing resource or any error gives "" instead of throwing.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 149) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 149).accessFunc(149, new Object[]{new Integer(resId)}, null);
        }

        String text = "";
        try {
            text = CtripBaseApplication.getInstance().getResources().getString(resId);
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return text;
    }

    /**
     * 给Bitmap添加渐变
     */
    public static Bitmap addGradient(Bitmap bitmap, int color1,
                                     int color2) {
        // Returns a new ARGB_8888 bitmap of the same size with a left-to-right gradient from
        // color1 to color2. SRC_IN keeps the original alpha, so only the non-transparent pixels
        // take the gradient. A null bitmap is returned as null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 150) != null) {
            return (Bitmap)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 150).accessFunc(150, new Object[]{bitmap, new Integer(color1), new Integer(color2)}, null);
        }

        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(newBitmap);
        mCanvas.drawBitmap(bitmap, 0, 0, null);

        /* 渐变 */
        Paint mPaint = new Paint();

        Shader mShader = new LinearGradient(0, 0, width, 0, color1, color2, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);

        // SRC_IN multiplies the gradient by the alpha already on the canvas, so transparent pixels
        // of the copy stay transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mCanvas.drawRect(0, 0, width, height, mPaint);
        return newBitmap;
    }

    public static String getPriceModelCurrencyString(HotelTinyPriceViewModel priceModel) {
        // An empty currency or "rmb" in any case gives the fixed sign; any other currency code is
        // returned as it is, and a null model gives "".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 151) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 151).accessFunc(151, new Object[]{priceModel}, null);
        }

        if (priceModel == null)
            return "";
        return (StringUtil.emptyOrNull(priceModel.currency) ||
                "rmb".equalsIgnoreCase(priceModel.currency)) ?
                "\u00a5" : priceModel.currency;
    }

    public static String getPriceModelCurrencyString(HotelTinyPrice priceModel) {
        // Same rule for the other price model type.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 152) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 152).accessFunc(152, new Object[]{priceModel}, null);
        }

        if (priceModel == null)
            return "";
        return (StringUtil.emptyOrNull(priceModel.currency) ||
                "rmb".equalsIgnoreCase(priceModel.currency)) ?
                "\u00a5" : priceModel.currency;
    }

    /**
     * 获取价格数据的String显示值
     *
     * @param priceModel HotelTinyPriceViewModel
     * @return 返回格式化后的价格数据
     */
    public static String getPriceModelTotalDisplayValueString(HotelTinyPriceViewModel priceModel) {
        // A negative price shows as "0"; any other value goes through getPriceValueForDisplay, and
        // a null model gives "".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 153) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 153).accessFunc(153, new Object[]{priceModel}, null);
        }

        if (priceModel == null) {
            return "";
        }
        return priceModel.price.priceValue < 0 ? "0" : priceModel.price.getPriceValueForDisplay();
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<ArrayList<String>> convertToTableData(final List<LadderCancelPolicyTableItem> items, final boolean showHotelLocalTime) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 154) != null) {
            return (ArrayList<ArrayList<String>>)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 154).accessFunc(154, new Object[] { items, new Byte(showHotelLocalTime ? (byte) 1 : (byte) 0) }, null);
        }
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        for (LadderCancelPolicyTableItem item : items) {
            ArrayList<String> row = new ArrayList<>();
            if (showHotelLocalTime) {
                row.add(item.hotelLocalTime);
            }
            row.add(item.userLocalTime);
            row.add(item.cancelPolicy);
            result.add(row);
        }
        return result;
    }

	public static boolean isEmptyOrNullStringBuffer(StringBuffer aObj) {
        // True for null or a buffer whose text is empty.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 155) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 155).accessFunc(155, new Object[] { aObj }, null)).booleanValue();
        }
        return null == aObj || StringUtil.emptyOrNull(aObj.toString());
    }

    public static HotelPayTypeEnum getPayTypeEnum(int anInt) {
        // Maps the value to PP or FG when it matches their getValue, and to NULL for any other
        // number.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 156) != null) {
            return (HotelPayTypeEnum)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 156).accessFunc(156, new Object[] { anInt }, null);
        }
        HotelPayTypeEnum result = HotelPayTypeEnum.NULL;
        if (anInt == HotelPayTypeEnum.PP.getValue()) {
            result = HotelPayTypeEnum.PP;
        }
        else if (anInt == HotelPayTypeEnum.FG.getValue()) {
            result = HotelPayTypeEnum.FG;
        }
        return result;
    }
    
    /**
     * 判断是否是新成人儿童view
     */
    public static boolean isNewAdultChild(final boolean bIsoversea) {
        // Reads group B of the overseas or domestic adult-child experiment chosen by the flag.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 157) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 157).accessFunc(157, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null)).booleanValue();
        }
        boolean result;
        if (bIsoversea) {
            result = HotelABTMaping.ABT_HOI_CRETS.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOD_CRETS.isHitB();
        }
        return result;
    }
    
    public static boolean isMultiQtySingleNightVersion(final boolean bIsOversea) {
        // Group B of the headcount experiment, but only when the new adult-child view is on for
        // the same region; otherwise false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 158) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 158).accessFunc(158, new Object[] { new Byte(bIsOversea ? (byte) 1 : (byte) 0) }, null)).booleanValue();
        }
        boolean result = false;
        if (isNewAdultChild(bIsOversea)) {
            if (bIsOversea) {
                result = HotelABTMaping.ABT_HOI_RSXZ.isHitB();
            }
            else {
                result = HotelABTMaping.ABT_HOD_RSXZ.isHitB();
            }
        }
        return result;
    }
    
    public static boolean isMultiQtyMultiNightVersion(final boolean bIsOversea) {
        // Group C of the same headcount experiment, under the same adult-child condition.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 159) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 159).accessFunc(159, new Object[] { new Byte(bIsOversea ? (byte) 1 : (byte) 0) }, null)).booleanValue();
        }
        boolean result = false;
        if (isNewAdultChild(bIsOversea)) {
            if (bIsOversea) {
                result = HotelABTMaping.ABT_HOI_RSXZ.isHitC();
            }
            else {
                result = HotelABTMaping.ABT_HOD_RSXZ.isHitC();
            }
        }
        return result;
    }
    
    /**
     * 提取字符串中的数字
     */
    public static String abstractDigtalFromString(final String source) {
        // Keeps only digits and dots: "约123.5起" gives "123.5" and "v1.2.3" gives "1.2.3". An empty
        // source gives "", and an exception returns the source unchanged.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 160) != null) {
            return (String)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 160).accessFunc(160, new Object[] {source }, null);
        }
        String result = "";
        if (!StringUtil.emptyOrNull(source)) {
            try {
                result = Pattern.compile("[^0-9.]").matcher(source).replaceAll("").trim();
            }
            catch (Exception e2) {
                result = source;
            }
            catch (Throwable t) {
            }
        }
        return result;
    }
    
    /**
     * sIsJumpNewOrderPage 为 true 或城市在白名单内时返回 true
     */
     public static boolean isJumpNewOrderPage(final boolean bIsoversea, final int cityId) {
        // Returns true at once when the static flag is set; only otherwise is the city white list
        // consulted.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 161) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 161).accessFunc(161, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0), cityId }, null);
        }
        boolean result = true;
        if (!HotelUtils.sIsJumpNewOrderPage) {
            result =  isInCityWhiteList(bIsoversea, cityId);
        }
        return result;
    }

    public static boolean isInCityWhiteList(final boolean aIsoversea, int aCityId) {
        // Reads a JSON config with a "domestic" and an "oversea" object, each carrying "switch"
        // and "city". No config gives true, and so does any parse error or missing region object,
        // since the exception is caught. False when the switch is off, or when the city text is
        // non-empty and does not contain the id.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 162) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 162).accessFunc(162, new Object[] { new Byte(aIsoversea ? (byte) 1 : (byte) 0), aCityId }, null);
        }
        boolean result = true;
        final String data = HotelDBUtils.getRemarkSpecialOfferByID(152100);
        if (!StringUtil.isEmpty(data)) {
            try {
                final JSONObject jsonObject = new JSONObject(data);
                final JSONObject cityJsonObject = jsonObject.optJSONObject((aIsoversea ? "oversea" : "domestic"));
                final boolean isSwitchEnable = cityJsonObject.optBoolean("switch");
                final String cityIds = cityJsonObject.optString("city");
                if (!isSwitchEnable || (!StringUtil.isEmpty(cityIds) && (StringUtil.isEmpty(cityIds) || !cityIds.contains(String.valueOf(aCityId)))))
                    return false;
            }
            catch (Exception ex) {
            }
        }
        return result;
    }

    public static void setCtripEditTextInputType(final CtripEditableInfoBar infoBar, final int inputType) {
        // Passes the info bar's edit text to setEditTextInputType, so only type 1 changes the
        // input.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 163) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 163).accessFunc(163, new Object[] { infoBar, inputType }, null);
            return;
        }
        if (infoBar != null && infoBar.getmEditText() != null) {
            setEditTextInputType(infoBar.getmEditText(), inputType);
        }
    }

    public static boolean isEnterDetailPageNotShowPriceFilterGroup(final boolean bIsoversea) {
        // Group B of the overseas or domestic experiment chosen by the flag.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 164) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 164).accessFunc(164, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        boolean result;
        if (bIsoversea) {
            result = HotelABTMaping.ABT_HOI_QCJG.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOD_QCJG.isHitB();
        }
        return result;
    }

    public static void showSingleSelectDialog(final String tag, final String singleText, final String dialogContext, final CtripDialogCallBackContainer container, final FragmentActivity activity) {
        // Single-button dialog that neither the back key, an outside tap nor business cancelling
        // dismisses. A null tag becomes "", and texts are only set when non-empty, so the
        // builder's defaults stay for the others.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 165) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 165).accessFunc(165, new Object[] { tag, singleText, dialogContext, container, activity }, null);
            return;
        }
        final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, StringUtil.emptyOrNull(tag) ? "" : tag);
        if (!StringUtil.emptyOrNull(singleText)) {
            builder.setSingleText(singleText);
        }
        if (!StringUtil.emptyOrNull(dialogContext)) {
            builder.setDialogContext(dialogContext);
        }
        builder.setSpaceable(false).setBackable(false).setBussinessCancleable(false);
        final CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), dialogModel, container, null, activity);
    }

    public static void setViewHeight(final View view, final int height) {
        // Changes the existing layout params in place without calling setLayoutParams or
        // requestLayout, so the new height applies on the next layout pass; views without params
        // are left alone.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 166) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 166).accessFunc(166, new Object[] { view, height }, null);
            return;
        }
        if (view != null) {
            try {
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = height;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setViewWidth(final View view, final int width) {
        // Same in-place change for the width. There is no null check on view here: a null view
        // throws inside the try and is only printed.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 167) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 167).accessFunc(167, new Object[] { view, width }, null);
            return;
        }
        try {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewWidthAndHeight(final View view, final int width, final int height) {
        // Changes width and height together in place; a null view or missing params changes
        // nothing.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 168) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 168).accessFunc(168, new Object[] { view, width, height }, null);
            return;
        }
        if (view != null) {
            try {
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过 view 的 tag 缓存子 view，避免重复 findViewById
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T getAdapterView(final View view, final int id) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 169) != null) {
            // Caches child views in a SparseArray kept as the view's tag, so the tag must be
            // unused or already such an array, or the cast throws. A child that findViewById
            // cannot find is stored as null and looked up again on each call.
            return (T)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 169).accessFunc(169, new Object[] { view, id }, null);
        }
        SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T)childView;
    }

    public static boolean isH5Kezhan(final String source) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 170) != null) {
            // True only for the exact source "h5_kezhan_2_20"; null gives false.
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 170).accessFunc(170, new Object[] { source }, null);
        }
        return "h5_kezhan_2_20".equals(source);
    }
    
    public static boolean isNewPriceDisplayStyle(final boolean bIsoversea) {
        // Group B of the domestic experiment when the flag is false, of the overseas experiment
        // when it is true.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 171) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 171).accessFunc(171, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        boolean result = false;
        if (!bIsoversea) {
            result = HotelABTMaping.ABT_HOD_XBJG.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOI_XBJG.isHitB();
        }
        return result;
    }
    
    public static boolean isEncodedBase64(String stringToCheck) {
        // Matches whole groups of four Base64 characters with valid padding at the end: "QUJD" and
        // "QUI=" give true, "abc" and "" give false. stringToCheck must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 172) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 172).accessFunc(172, new Object[] { stringToCheck }, null);
        }
        boolean result = true;
        final Matcher matcher = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$").matcher(stringToCheck);
        if (matcher == null || !matcher.find()) {
            result = false;
        }
        return result;
    }
    
    public static BasicCoordinate getSelectCoordinateModel(final ArrayList<BasicCoordinate> list, final BasicCoordinateTypeEnum basicCoordinateTypeEnum) {
        // First coordinate of the given type, or null when none matches; list must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 173) != null) {
            return (BasicCoordinate)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 173).accessFunc(173, new Object[] { list, basicCoordinateTypeEnum }, null);
        }
        final Iterator<BasicCoordinate> iterator = list.iterator();
        while (iterator.hasNext()) {
            final BasicCoordinate basicCoordinate = iterator.next();
            if (basicCoordinate.coordinateEType == basicCoordinateTypeEnum) {
                return basicCoordinate;
            }
        }
        return null;
    }
    
    public static boolean isEnterRoomVacancyEmergencyBVersionTest(final boolean bIsoversea) {
        // Group B of the overseas or domestic experiment chosen by the flag.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 174) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 174).accessFunc(174, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        boolean result;
        if (bIsoversea) {
            result = HotelABTMaping.ABT_HOI_DKCQ.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOD_DKCQ.isHitB();
        }
        return result;
    }
    
    public static boolean isNewPriceDisplayStyleForHotelList(final boolean bIsoversea) {
        // Same answer as isNewPriceDisplayStyle for the same region.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 175) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 175).accessFunc(175, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        return isNewPriceDisplayStyle(bIsoversea);
    }
    
    public static HotelTagViewModel createHotelTagViewModel(final int itemID, final int itemStyleID) {
        // A style id of 0 or less gives null without any lookup; otherwise the market tag is
        // looked up with an empty description and an empty price.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 176) != null) {
            return (HotelTagViewModel)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 176).accessFunc(176, new Object[] { itemID, itemStyleID }, null);
        }
        HotelTagViewModel result = null;
        if (itemStyleID > 0) {
            final HotelTagInformation tagInfo = new HotelTagInformation();
            tagInfo.itemID = itemID;
            tagInfo.itemStyleID = itemStyleID;
            final PriceType price = new PriceType();
            result = HotelCacheableDB.instance().getMarketTag(tagInfo, "", price);
        }
        return result;
    }
    
    public static Drawable createDrawable(final HotelTagViewModel viewModel) {
        // An empty background colour becomes fully transparent "#00000000" before the drawable is
        // built; a model without style data gives null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 177) != null) {
            return (Drawable)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 177).accessFunc(177, new Object[] { viewModel }, null);
        }
        if (viewModel != null && viewModel.styleViewModel != null && viewModel.styleViewModel.mainTagViewModel != null) {
            final String tagBackgroundColor = viewModel.styleViewModel.mainTagViewModel.tagBackgroundColor;
            final String realColor = TextUtils.isEmpty(tagBackgroundColor) ? "#00000000" : tagBackgroundColor;
            return HotelSaleTagHolder.generateDrawable(viewModel.styleViewModel, realColor);
        }
        return null;
    }
    
    public static String getTagFontColor(final HotelTagViewModel viewModel) {
        // "#999999" only when style data is missing; a model with style data returns its font
        // colour even when that is null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 178) != null) {
            return (String)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 178).accessFunc(178, new Object[] { viewModel }, null);
        }
        String result = "#999999";
        if (viewModel != null && viewModel.styleViewModel != null && viewModel.styleViewModel.mainTagViewModel != null) {
            result = viewModel.styleViewModel.mainTagViewModel.tagFontColor;
        }
        return result;
    }
    
    public static int getTagFontSize(final HotelTagViewModel viewModel) {
        // Without style data the result is 10 as it is. With style data the size, or 10 when it is
        // not positive, is converted from dip to pixels; at density 3 a size of 0 gives 30.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 179) != null) {
            return (int)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 179).accessFunc(179, new Object[] { viewModel }, null);
        }
        int result = 10;
        if (viewModel != null && viewModel.styleViewModel != null && viewModel.styleViewModel.mainTagViewModel != null) {
            final int fonsize = (int)viewModel.styleViewModel.mainTagViewModel.tagFontSize;
            if (fonsize > 0) {
                result = fonsize;
            }
            result = DeviceInfoUtil.getPixelFromDip(result);
        }
        return result;
    }

    /**
     * 把输入字符串设置指定的 CS相关属性 
     *
     */
     public static SpannableString makeSpannable(final Context aContext, final String source, final int aStyleResId, final int ranges) {
        // ranges is the span flag set passed to setSpan, for example
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE. A null context or empty source gives an empty
        // spannable.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 180) != null) {
            return (SpannableString)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 180).accessFunc(180, new Object[] { aContext, source, aStyleResId, ranges }, null);
        }
        SpannableString result;
        if (null == aContext) {
            result = new SpannableString("");
        }
        else if (TextUtils.isEmpty(source)) {
            result = new SpannableString("");
        }
        else {
            result = new SpannableString(source);
            final TextAppearanceSpan span = new TextAppearanceSpan(aContext, aStyleResId);
            result.setSpan(span, 0, source.length(), ranges);
        }
        return result;
    }

    /**
     * 保存酒店详情页分享提示的展示时间
     */
    public static void saveHotelDetailBottomShareToastTime() {
        // Stores the current time in milliseconds as text; isNeedShowHotelDetailBottomShareToast
        // reads it back.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 181) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 181).accessFunc(181, new Object[0], null);
            return;
        }
        long currentTime = System.currentTimeMillis();
        HotelPerferenceUtils.getInstance().saveStringValue("hotel_detail_once_a_day_key", String.valueOf(currentTime));
    }

    /**
     * 是否需要展示酒店详情页分享提示，一天最多展示一次。
     *
     * @return true:可以展示
     */
    public static boolean isNeedShowHotelDetailBottomShareToast() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 182) != null) {
            // True when no time was stored (toLong gives 0 or less) or more than 86400000 ms, one
            // day, has passed: a toast shown 23 hours ago gives false, one shown 25 hours ago
            // true.
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 182).accessFunc(182, new Object[0], null);
        }
        String saveTime = HotelPerferenceUtils.getInstance().getStringValue("hotel_detail_once_a_day_key");
        long lastTime = StringUtil.toLong(saveTime);
        long currentTime = System.currentTimeMillis();

        return lastTime <= 0 || (currentTime - lastTime) > 86400000L;
    }

    public static void saveHotelListTravelParentToastTime() {
        // Stores the current time for the list version of the once-a-day check.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 183) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 183).accessFunc(183, new Object[0], null);
            return;
        }
        long currentTime = System.currentTimeMillis();
        HotelPerferenceUtils.getInstance().saveStringValue("hotel_list_travel_parent_once_a_day_key", String.valueOf(currentTime));
    }

    public static boolean isNeedShowHotelListTravelParentToast() {
        // Same one-day rule as the detail version, under its own key.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 184) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 184).accessFunc(184, new Object[0], null);
        }
        String saveTime = HotelPerferenceUtils.getInstance().getStringValue("hotel_list_travel_parent_once_a_day_key");
        long lastTime = StringUtil.toLong(saveTime);
        long currentTime = System.currentTimeMillis();

        return lastTime <= 0 || (currentTime - lastTime) > 86400000L;
    }

	/**
	 *酒店二级页酒店tip位存储时间
	 */
	public static void saveHotelDetailTravelParentToastTime(){
		// Stores the current time for the detail page's parent-child tip.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 185) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 185).accessFunc(185, new Object[]{}, null);
			 return;
		}
		long currentTime = System.currentTimeMillis();
		HotelPerferenceUtils.getInstance().saveStringValue("hotel_detail_travel_parent_once_a_day_key", String.valueOf(currentTime));
	}
	
	/**
	 * 酒店二级页是否展示亲子儿弹窗
	 * @return
	 */
	public static boolean isNeedShowHotelDetailTravelParentToast(){
		// 24*3600*1000 is 86400000 and fits in an int before it is widened for the long
		// comparison, so this is the same one-day rule as above.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 186) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 186).accessFunc(186, new Object[]{}, null);
		}
		boolean result = false;
		String spValue = HotelPerferenceUtils.getInstance().getStringValue("hotel_detail_travel_parent_once_a_day_key");
		long lastTime = StringUtil.toLong(spValue);
		long current = System.currentTimeMillis();
		if(lastTime<=0 || current - lastTime> 24*3600*1000){
			result = true;
		}
		return result;
	}
	
	public static String getHavingCouponTipTitleImageUrl() {
		// Returns a fixed image address; nothing is read from configuration.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 187) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 187).accessFunc(187, new Object[]{}, null);
		}
		return "http://webresource.example/ResH5HotelOnline/R1/having_coupon_tip_top.png";
	}
	
	public static boolean isPad() {
		// Screen-size classes 3 (large) and 4 (xlarge) count as a tablet; an exception, such as a
		// missing context, gives false.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 188) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 188).accessFunc(188, new Object[]{}, null);
		}
		try {
			if ((FoundationContextHolder.context.getResources()
					.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3)
				return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 透明状态栏 适配
	 * @param activity
	 */
	@TargetApi (Build.VERSION_CODES.KITKAT)
	public static void fullScreen(Activity activity) {
		// From API 21 on, the layout extends under the status bar and the bar is painted
		// transparent; on API 19 and 20 the translucent-status flag is used instead; older
		// releases are left unchanged.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 189) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 189).accessFunc(189, new Object[]{activity}, null);
			 return;
		}
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
             if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                 Window window = activity.getWindow();
                 View decorView = window.getDecorView();
                 int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                 decorView.setSystemUiVisibility(option);
                 window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                 window.setStatusBarColor(Color.TRANSPARENT);
             }else{
                 Window window = activity.getWindow();
                 WindowManager.LayoutParams attributes = window.getAttributes();
                 int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                 attributes.flags |= flagTranslucentStatus;
                 window.setAttributes(attributes);
             }
         }
	}
	
    /**
     * 酒店系列，获取statusbar高度
     * 
     * @param context
     * @return
     */
    @SuppressLint("InlinedApi")
	public static int getHotelStatusBarHeight(Context context) {
    	// Reads the framework's "status_bar_height" dimension; a null context gives 0. If the
    	// platform lacks that resource the id is 0 and getDimensionPixelSize throws.
    	if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 190) != null) {
			 return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 190).accessFunc(190, new Object[]{context}, null);
		}
        int result = 0;
        if (context != null) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

	
    /**
     * 获取酒店图片路径
     * @param key
     * @return
     */
    public static String getImageUrl(int key, ArrayList<FestivalConfigImageModel> imageModels){
    	// url of the first non-null model with the given key; "" when the list is empty or no
    	// model matches.
    	if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 191) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 191).accessFunc(191, new Object[]{key, imageModels}, null);
		}
		if(!isListEmpty(imageModels)){
			for(FestivalConfigImageModel model : imageModels){
				if(model!=null && model.key ==key){
					return model.url;
				}
			}
		}
		return "";
    }

    /**
     * 获取prop参数
     * @return
     */
    public static RelativeLayout.LayoutParams getParams(){
    	// Each card gets half the screen width after 24dp margins on both sides and a 12dp gap,
    	// and a third of it as height: a 1080px screen at density 3 gives (1080 - 144 - 36) = 900,
    	// so 450 by 300.
    	if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 192) != null) {
			 return (RelativeLayout.LayoutParams) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 192).accessFunc(192, new Object[]{}, null);
		}
    	RelativeLayout.LayoutParams params;
		int screenWidth = DeviceUtil.getScreenWidth();
		int width = (screenWidth - DeviceUtil.getPixelFromDip(24) * 2 - DeviceUtil.getPixelFromDip(12)) / 2;
		int height = (screenWidth - DeviceUtil.getPixelFromDip(24) * 2 - DeviceUtil.getPixelFromDip(12)) / 3;
		params = new RelativeLayout.LayoutParams(width, height);
		return params;
    }

    /**
	 * 获取会员登录配置类型
	 * 1：限定登录
	 * 2：不限制登录
	 * */
	public static int getMemberLoginType(){
		// Only a stored "1" gives 1; empty or any other value gives 2.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 193) != null) {
			 return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 193).accessFunc(193, new Object[]{}, null);
		}
		String remarkSwitch = HotelDBUtils.getRemarkSpecialOfferByID(152220, true);
		boolean isLimitHotelLogin = true;
		if(TextUtils.isEmpty(remarkSwitch) || !"1".equals(remarkSwitch))//默认不限制登录
			isLimitHotelLogin = false;
	
		return isLimitHotelLogin ? 1 : 2;
	}
	
    public static String makePlaceMoreUrl(String appUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean, String placeName) {
		// Fills the common placeholders through makeCommon, then adds the star and sort parameters
		// of the inquire page's filter root.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 194) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 194).accessFunc(194, new Object[]{appUrl, hotelInquireMainCacheBean, placeName}, null);
		}
        String url = makeCommon(appUrl, hotelInquireMainCacheBean);
        url = HotelInquireUtils.addHotelStarSortUrl(url, hotelInquireMainCacheBean.hotelCommonFilterRoot);
        return url;
    }

    public static String makeCommon(String appUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean) {
		// Replaces the placeholders in the URL template: "?c={cityid}&b={biz}" for domestic city 2
		// gives "?c=2&b=1". Then the adult and child parameters are added. checkInDate and
		// checkOutDate must not be null, since String.replace rejects a null replacement.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 195) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 195).accessFunc(195, new Object[]{appUrl, hotelInquireMainCacheBean}, null);
		}
        String tempAppUrl = appUrl.replace("{cityid}", String.valueOf(hotelInquireMainCacheBean.cityModel.cityID));
        tempAppUrl = tempAppUrl.replace("{cityname}", String.valueOf(hotelInquireMainCacheBean.cityModel.cityName));
        // 1=国内，2=海外
        tempAppUrl = tempAppUrl.replace("{biz}", hotelInquireMainCacheBean.isOverseasHotel() ? "2" : "1");
        tempAppUrl = tempAppUrl.replace("{checkin}", hotelInquireMainCacheBean.checkInDate);
        tempAppUrl = tempAppUrl.replace("{checkout}", hotelInquireMainCacheBean.checkOutDate);
        tempAppUrl = tempAppUrl.replace("{quantity}", String.valueOf(hotelInquireMainCacheBean.getRoomQuantity()));
        tempAppUrl = tempAppUrl.replace("{bdawn}", hotelInquireMainCacheBean.isTodayBeforeDawn ? "1" : "0");
        tempAppUrl = HotelInquireUtils.addAdultChildParameterUrl(tempAppUrl, hotelInquireMainCacheBean.hotelCommonFilterRoot,hotelInquireMainCacheBean.isOverseasHotel());
        return tempAppUrl;
    }
    
    public static String makeCommon(String appUrl, HotelListCacheBean hotelListCacheBean) {
		// Same placeholders filled from a list cache bean instead of the inquire page's bean.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 196) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 196).accessFunc(196, new Object[]{appUrl, hotelListCacheBean}, null);
		}
        String tempAppUrl = appUrl.replace("{cityid}", String.valueOf(hotelListCacheBean.cityModel.cityID));
        tempAppUrl = tempAppUrl.replace("{cityname}", String.valueOf(hotelListCacheBean.cityModel.cityName));
        // 1=国内，2=海外
        tempAppUrl = tempAppUrl.replace("{biz}", hotelListCacheBean.isOverseasHotel() ? "2" : "1");
        tempAppUrl = tempAppUrl.replace("{checkin}", hotelListCacheBean.checkInDate);
        tempAppUrl = tempAppUrl.replace("{checkout}", hotelListCacheBean.checkOutDate);
        tempAppUrl = tempAppUrl.replace("{quantity}", String.valueOf(hotelListCacheBean.getRoomQuantity()));
        tempAppUrl = tempAppUrl.replace("{bdawn}", hotelListCacheBean.isTodayBeforeDawn ? "1" : "0");
        tempAppUrl = HotelInquireUtils.addAdultChildParameterUrl(tempAppUrl, hotelListCacheBean.hotelCommonFilterRoot,hotelListCacheBean.isOverseasHotel());
        return tempAppUrl;
    }
    
    public static String makeTopicJumpUrl(String appUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean, int topicId,
            String topicTitle) {
		// Replaces {tfid} with the topic id before the common placeholders, then adds star and
		// sort.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 197) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 197).accessFunc(197, new Object[]{appUrl, hotelInquireMainCacheBean, topicId, topicTitle}, null);
		}
        String url = makeCommon(appUrl.replace("{tfid}", String.valueOf(topicId)), hotelInquireMainCacheBean);
        url = HotelInquireUtils.addHotelStarSortUrl(url, hotelInquireMainCacheBean.hotelCommonFilterRoot);
        return url;
    }

    /**
     * 处理跳转链接
     * @param jumpUrl
     * @return
     */
	public static String handleJumpUrl(String jumpUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean) {
		// Same steps as makePlaceMoreUrl for a jump link from the inquire page.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 199) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 199).accessFunc(199, new Object[]{jumpUrl, hotelInquireMainCacheBean}, null);
		}
		String url = makeCommon(jumpUrl, hotelInquireMainCacheBean);
		url = HotelInquireUtils.addHotelStarSortUrl(url, hotelInquireMainCacheBean.hotelCommonFilterRoot);
		return url;
	}
	
	public static String handleJumpUrl(String jumpUrl, HotelListCacheBean hotelListCacheBean) {
		// Same steps for a jump link from the list page.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 200) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 200).accessFunc(200, new Object[]{jumpUrl, hotelListCacheBean}, null);
		}
		String url = makeCommon(jumpUrl, hotelListCacheBean);
		url = HotelInquireUtils.addHotelStarSortUrl(url, hotelListCacheBean.hotelCommonFilterRoot);
		return url;
	}


	/**
	 * 是否命中FCJG实验B版
	 */
	public static boolean isHitFCJGTest(boolean isDomestic) {
		// isDomestic true reads the HOI experiment and false the HOD one.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 201) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 201).accessFunc(201, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return isDomestic?HotelABTMaping.ABT_HOI_FCJGW.isHitB():HotelABTMaping.ABT_HOD_FCJGN.isHitB();
	} 
	
	/**
	 * 是否命中CJGL实验B版
	 */
	public static boolean isHitCJGLTest(boolean isDomestic) {
		// As above: true reads the HOI experiment, false the HOD one.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 202) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 202).accessFunc(202, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return isDomestic?HotelABTMaping.ABT_HOI_CJGL.isHitB():HotelABTMaping.ABT_HOD_CJGL.isHitB();
	} 
	
	/**
	 * 是否命中ZDHQ实验B版
	 */
	public static boolean isHitZDHQTest(boolean isDomestic){
		// As above for the ZDHQ experiment pair.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 203) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 203).accessFunc(203, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return isDomestic?HotelABTMaping.ABT_HOI_ZDHQ.isHitB():HotelABTMaping.ABT_HOD_ZDHQ.isHitB();
	}
	
	/**
	 * 城市攻略新版本开关，固定返回false
	 */
	public static boolean isHitCityStrategyNewVersion(boolean isDomestic){
		// Locally always false, whatever the region.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 204) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 204).accessFunc(204, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return false;
	}

	/**
	 * 跳转列表页面
	 * @param context  上下文
	 * @param cityID    城市ID
	 * @param cityName  城市名称
	 * @param keyword   关键字
	 * @param filterNode  过滤项
	 */
	public static void gotoHotelList(Context context,int cityID, String cityName, String keyword, boolean isDomestic, HotelCommonFilterItem filterNode, boolean needResetAdultChildData) {
		// Needs a context, a positive city id and a non-empty keyword, otherwise it opens nothing.
		// The bundle keys must match what HotelListActivity reads; the list is entered as a
		// city-centre search coming from association.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 205) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 205).accessFunc(205, new Object[]{context, cityID, cityName, keyword, new Byte(isDomestic ? (byte) 1 : (byte) 0), filterNode, new Byte(needResetAdultChildData ? (byte) 1 : (byte) 0)}, null);
			 return;
		}
		if(context==null || cityID<=0||StringUtil.emptyOrNull(keyword))
			return;

		DirectSearchRecommendCity directSearchRecommendCity = new DirectSearchRecommendCity();
		directSearchRecommendCity.keyword = keyword;
		directSearchRecommendCity.cityID = cityID;
		directSearchRecommendCity.cityName = cityName;
		directSearchRecommendCity.isDomestic = isDomestic;
		Intent intent = new Intent(context,HotelListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("no_result_and_change_city", directSearchRecommendCity);
		bundle.putBoolean("no_result_is_match_city",true);
		bundle.putSerializable("enterType", HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER);
		bundle.putBoolean("isFromLocation", false);
		bundle.putBoolean("isFromAssociation", true);
		bundle.putSerializable("no_result_filter_node", filterNode);
		//是否重置成人儿童数据
		bundle.putBoolean("needResetAdultChildData", needResetAdultChildData);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/** As the form above, keeping the adult and child data as they are. */
	public static void gotoHotelList(Context context,int cityID, String cityName, String keyword, boolean isDomestic, HotelCommonFilterItem filterNode) {
		// Passes needResetAdultChildData false.
		gotoHotelList(context, cityID, cityName, keyword, isDomestic, filterNode, false);
	}
	
	/**
	 * 从详情页进入酒店列表，带出日期、城市，还有小孩年龄
	 * @param context
	 * @param cityID
	 * @param hotelID
	 * @param childAges
	 * @param checkIn
	 * @param checkOut
	 * @param hotelName
	 * @param isNewPolicy
	 */
	public static void gotoHotelListFromDetail(Context context,int cityID,int hotelID,List<Integer> childAges, String checkIn,String checkOut,String hotelName,boolean isNewPolicy){
		// Builds the inland list scheme with c1 check-in, c2 check-out, c3 city, c9=1, c24 and c25
		// only when a name is given, c31 hotel and c32 children. Child ages 5 and 8 become
		// "ChildUrlParameterPrefix5|8" under the new rule and "29|2|5||29|3|8" under the old one;
		// no ages means no c32.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 206) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 206).accessFunc(206, new Object[]{context, cityID, hotelID, childAges, checkIn, checkOut, hotelName, new Byte(isNewPolicy ? (byte) 1 : (byte) 0)}, null);
			 return;
		}
		StringBuilder schemaUrl = new StringBuilder();
		schemaUrl.append("ctrip://wireless/hotel_inland_list?");

		schemaUrl.append("c1=" + checkIn);
		schemaUrl.append("&");
		schemaUrl.append("c2=" + checkOut);
		schemaUrl.append("&");
		schemaUrl.append("c3=" + cityID);
		schemaUrl.append("&");
		schemaUrl.append("c9=1");

		if(!StringUtil.emptyOrNull(hotelName)){
			schemaUrl.append("&");
			schemaUrl.append("c24=" + hotelName);
			schemaUrl.append("&");
			schemaUrl.append("c25=-1");
		}

		schemaUrl.append("&");
		schemaUrl.append("c31=" + hotelID);
		String c32= "";
		if (!HotelUtils.isListEmpty(childAges)) {
			StringBuilder children = new StringBuilder();

			//新政策拼接规则:ChildUrlParameterPrefix年龄|年龄
			//老政策拼接规则:29|2|年龄||29|3|年龄
			if (HotelUtils.isNewAdultChild(isNewPolicy)) {
				// isNewPolicy is passed as the overseas flag of isNewAdultChild, so it picks which
				// region's experiment decides the rule.
				children.append("ChildUrlParameterPrefix");
				for (int i = 0; i < childAges.size(); i++) {
					if (i != 0) {
						children.append("|");
					}
					children.append(childAges.get(i));
				}
				c32 = children.toString();
			}else{
				for(int i=0;i<childAges.size();i++){
					if(i!=0){
						children.append("||");
					}
					// Each child gets a running sequence number that starts at 2, so the first
					// child is 2, the second 3.
					int seq = i+2;
					children.append("29|").append(seq).append("|").append(childAges.get(i));
				}
				c32 = children.toString();
			}
		}
		if(!StringUtil.emptyOrNull(c32))
			schemaUrl.append("&").append("c32=").append(c32);
		HotelUrlHandler.handleURLSchema(context, Uri.parse(schemaUrl.toString()));
	}
	
	/**
	 * 我的关注跳转
	 * @param context
	 * @param cityID
	 * @param checkIn
	 * @param checkOut
	 */
	public static void gotoMyFavorites(Context context,int cityID,String checkIn,String checkOut){
		// Appends the city only when the configured address is non-empty and the id positive;
		// check-in and check-out are always appended. The parameters start with "&", so the
		// configured address is expected to carry a query already.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 207) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 207).accessFunc(207, new Object[]{context, cityID, checkIn, checkOut}, null);
			 return;
		}
		String myFavoriteUrl = HotelStaticUrlManager.getInstance().getUrl("my_favorite_hotels_rn");
		if(!StringUtil.emptyOrNull(myFavoriteUrl)){
			if(cityID>0)
				myFavoriteUrl=myFavoriteUrl.concat("&cityid=").concat(String.valueOf(cityID));
		}
		myFavoriteUrl=myFavoriteUrl.concat("&checkin="+checkIn).concat("&checkout="+checkOut);
		HotelUtils.goHotelH5Page(context, myFavoriteUrl);
	}

	/**商务或休闲出行选项AB开关*/
	public static boolean isEnterBusinessOrTravelOptionABTest(boolean isDomestic){
		// The business bit is checked first, so a cookie with both bits set reads the business
		// experiment; true picks the HOI experiment, false the HOD one.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 208) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 208).accessFunc(208, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		boolean result = false;
		if(isBusinessPurpose()){
			result = isDomestic?HotelABTMaping.ABT_HOI_SWSX.isHitB():HotelABTMaping.ABT_HOD_SWSX.isHitB();
		}else if(isTravelPurpose()){
			result = isDomestic?HotelABTMaping.ABT_HOI_XXSX.isHitB():HotelABTMaping.ABT_HOD_XXSX.isHitB();
		}
		return result;
	}

	/**商务出类*/
	public static boolean isBusinessPurpose(){
		// Bit 1 of the travel-type cookie; a cookie of 5 sets bits 1 and 4, so this and
		// isParentingPurpose both give true.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 209) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 209).accessFunc(209, new Object[]{}, null);
		}
		return (HotelCookieBusiness.getTraveltypeCookie()&1)!=0;
	}

	/**休闲出类*/
	public static boolean isTravelPurpose(){
		// Bit 2 of the travel-type cookie.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 210) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 210).accessFunc(210, new Object[]{}, null);
		}
		return (HotelCookieBusiness.getTraveltypeCookie()&2)!=0;
	}

	/**亲子出类*/
	public static boolean isParentingPurpose(){
		// Bit 4 of the travel-type cookie.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 211) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 211).accessFunc(211, new Object[]{}, null);
		}
		return (HotelCookieBusiness.getTraveltypeCookie()&4)!=0;
	}

	/**
	 * 列表页标题是否使用节日样式
	 * @param isDomestic
	 * @return
	 */
	public static boolean isListTitleFestivalStyle(boolean isDomestic){
		// Locally always true, whatever the region.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 212) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 212).accessFunc(212, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return true;
	}
	
	/**
	 * 是否是 新地图
	 * @return
	 */
	public static boolean isGotoNewMap() {
		// True only when the stored remark is exactly "1".
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 213) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 213).accessFunc(213, new Object[]{}, null);
		}
		return "1".equals(HotelDBUtils.getRemarkSpecialOfferByID(152240)) ? true : false;
	}

	/** 是否命中店铺装修业务 */
	public static boolean isHitDpzxD(int decorationType) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 214) != null) {
			 // Only decoration type 3 counts.
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 214).accessFunc(214, new Object[]{decorationType}, null);
		}
        return (decorationType == 3);
    }
	
	/** 获取店铺装修组件高度 */
	public static int getShopDecorationHeight(int decorationType) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 215) != null) {
			 // Heights in dp: types 3 and 7 give 280, type 4 two-thirds of the screen width in dp
			 // capped at 250, type 5 130, any other type 180. A 1080px screen at density 3 gives
			 // 1080/3*2 = 720 px, 720/3 = 240dp for type 4.
			 return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 215).accessFunc(215, new Object[]{decorationType}, null);
		}
		if (HotelUtils.isHitDpzxD(decorationType) || decorationType == 7) {
            return 280;
        } else if (decorationType == 4) {
            return Math.min(250, DeviceUtil.getScreenWidth() / 3 * 2 / DeviceUtil.getPixelFromDip(1));
        } else if (decorationType == 5) {
            return 130;
        }
        return 180;
    }

	public static Double getCoordinate() {
		// Accuracy of the cached coordinate, logged at error level; 0.0 when no coordinate is
		// cached. isNeedGetLowPermission uses it while sCoordinate is unset.
		Double temp = 0.0;
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 216) != null) {
			 return (Double) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 216).accessFunc(216, new Object[]{}, null);
		}
		CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
		if (coordinate != null) {
			Log.e("getCoordinate", "coordinate.accuracy" + coordinate.accuracy);
			temp = coordinate.accuracy;
		}
		return temp;

	}


    public static void requestHotelShopMode(final HotelShopModeInfoRequest request, final Message message, final Context context) {
        // Sends the shop-mode request without progress or cover, cancellable. On success
        // message.obj is the first detail's showShopMode, or 0 when the list is empty; on failure
        // it is 0; either way the message goes to its target handler. context must be a
        // FragmentActivity.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 217) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 217).accessFunc(217, new Object[]{request, message, context}, null);
            return;
        }
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);
        SenderResultModel senderResultModel = Sender.createSenderResult("requestHotelShopMode");
        Sender.senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                if (ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 1) != null) {
                    return ((Boolean) ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 1).accessFunc(1, new Object[]{senderTask, new Integer(requestIndex)}, this)).booleanValue();
                }
                HotelShopModeInfoResponse hotelShopModeInfoResponse = (HotelShopModeInfoResponse) senderTask.getResponseEntityArr()[0].getResponseBean();
                ArrayList<ctrip.android.hotel.contract.model.HotelShopModeInfoDetail> shopModeDetails = hotelShopModeInfoResponse.hotelShopModeInfo;
                int showShopMode = 0;
                // hotelShopModeInfo must not be null; only the first detail is read, even when
                // several hotels were asked for.
                if (shopModeDetails.size() > 0) {
                    showShopMode = shopModeDetails.get(0).showShopMode;
                }
                message.obj = showShopMode;
                message.sendToTarget();
                return false;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int requestIndex) {
                if (ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 2) != null) {
                    return ((Boolean) ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 2).accessFunc(2, new Object[]{senderTask, new Integer(requestIndex)}, this)).booleanValue();
                }
                message.obj = 0;
                message.sendToTarget();
                return false;
            }
        }, new BusinessRequestEntity[]{businessRequestEntity});
        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        bussinessSendModelBuilder.setJumpFirst(false);
        bussinessSendModelBuilder.setbShowProcess(false);
        bussinessSendModelBuilder.setbShowCover(false);
        bussinessSendModelBuilder.setbIsCancleable(true);
        CtripBussinessExchangeModel exchangeModel = bussinessSendModelBuilder.create();
        exchangeModel.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isCache) {
                if (ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 1) != null) {
                    ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 1).accessFunc(1, new Object[]{serviceCode, responseModel, new Byte(isCache ? (byte) 1 : (byte) 0)}, this);
                } else {
                    super.bussinessSuccess(serviceCode, responseModel, isCache);
                }
            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isCache) {
                if (ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 2) != null) {
                    ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 2).accessFunc(2, new Object[]{serviceCode, responseModel, new Byte(isCache ? (byte) 1 : (byte) 0)}, this);
                } else {
                    super.bussinessFail(serviceCode, responseModel, isCache);
                }
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, null, (FragmentActivity) context);
    }

    public static DisplayImageOptions getImageLoaderOptions() {
        // Memory and disk caching with the loader's other defaults.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 218) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 218).accessFunc(218, new Object[0], null);
        }
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static Map transfer2Map(String jsonStr) {
        // Parses with fastjson; input that is not a JSON object, such as an array, fails the cast
        // to Map, and any error is printed and gives null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 219) != null) {
            return (Map) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 219).accessFunc(219, new Object[]{jsonStr}, null);
        }
        try {
            return (Map) com.alibaba.fastjson.JSONObject.parse(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean getUserWifiConfiguration() {
        // Reads the Boolean that setUserWifiConfiguration stored in the session; false when it was
        // never stored.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 220) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 220).accessFunc(220, new Object[0], null)).booleanValue();
        }
        Object attribute = Session.getSessionInstance().getAttribute("shop_wifi_config");
        return attribute != null && ((Boolean) attribute).booleanValue();
    }

    public static void setUserWifiConfiguration(boolean enabled) {
        // Stores the choice in the session only, so it lasts as long as the session.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 221) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 221).accessFunc(221, new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null);
        } else {
            Session.getSessionInstance().putAttribute("shop_wifi_config", Boolean.valueOf(enabled));
        }
    }

    public static boolean isEnterHotCitySelectPageRecommendTipABTest() {
        // Group B of the domestic hot-city experiment.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 222) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 222).accessFunc(222, new Object[0], null)).booleanValue();
        }
        return HotelABTMaping.ABT_HOD_RMCS.isHitB();
    }

    public static void gotoVisaDetail(ArrayList<VisaInfoItem> visaInfoList, String headerTitle) {
        // Opens the visa list page: the list and header become JSON, then UTF-8 URL encoding,
        // passed as visaData together with fixed page parameters. An empty or null list opens
        // nothing; if encoding fails, the page opens without visaData.
        String encodedVisaData;
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 223) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 223).accessFunc(223, new Object[]{visaInfoList, headerTitle}, null);
        } else if (visaInfoList == null || visaInfoList.size() == 0) {
        } else {
            HashMap visaPageData = new HashMap();
            visaPageData.put("data", visaInfoList);
            visaPageData.put("headerTitle", headerTitle);
            String visaPageJson = JSON.toJSONString(visaPageData);
            try {
                encodedVisaData = URLEncoder.encode(visaPageJson, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedVisaData = null;
            }
            HashMap urlParams = new HashMap();
            urlParams.put("CRNModuleName", "hotelorder");
            urlParams.put("initialPage", "ListVisaPage");
            urlParams.put("isHideNavBar", "YES");
            urlParams.put("hideDefaultLoading", "YES");
            urlParams.put("platform", "android");
            urlParams.put("headerTitle", headerTitle);
            if (!StringUtil.emptyOrNull(encodedVisaData)) {
                urlParams.put("visaData", encodedVisaData);
            }
            CtripH5Manager.openUrl(FoundationContextHolder.context, HotelRNHostUtil.Companion.getUrl("/rn_hotelOrder/main.js?CRNType=1", urlParams), "");
        }
    }

    public static void setStyle1(TextView textView, String text, boolean isSoldOut) {
        // Bold label text with the sale-tag background, 4dp horizontal and 1.5dp vertical padding.
        // It differs from setStyle2 only in the first flag passed to the background drawable. A
        // null view or context, or empty text, changes nothing.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 224) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 224).accessFunc(224, new Object[]{textView, text, new Byte(isSoldOut ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null || StringUtil.emptyOrNull(text)) {
        } else {
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(textView.getContext(), 906690821);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // The span covers the whole text.
            spannableStringBuilder.setSpan(textAppearanceSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setBackgroundDrawable(HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(true, isSoldOut, false));
            int horizontalPadding = DeviceUtil.getPixelFromDip(4.0f);
            int verticalPadding = DeviceUtil.getPixelFromDip(1.5f);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setIncludeFontPadding(false);
            // Passing a null typeface keeps the default font family.
            textView.setTypeface(null, Typeface.BOLD);
            textView.setText(spannableStringBuilder);
        }
    }

    public static void setStyle2(TextView textView, String text, boolean isSoldOut) {
        // Same as setStyle1 with the first background flag false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 225) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 225).accessFunc(225, new Object[]{textView, text, new Byte(isSoldOut ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null || StringUtil.emptyOrNull(text)) {
        } else {
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(textView.getContext(), 906690821);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(textAppearanceSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setBackgroundDrawable(HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(false, isSoldOut, false));
            int horizontalPadding = DeviceUtil.getPixelFromDip(4.0f);
            int verticalPadding = DeviceUtil.getPixelFromDip(1.5f);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setIncludeFontPadding(false);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Unlike setStyle1 and setStyle2, null or empty text is still set. isSelected only chooses
     * between the selected and normal tag text appearances.
     */
    public static void setStyle3(TextView textView, String text, boolean isSelected) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 226) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 226).accessFunc(226, new Object[]{textView, text, new Byte(isSelected ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null) {
        } else {
            textView.setText(text);
            if (isSelected) {
                textView.setTextAppearance(textView.getContext(), 906690883);
            } else {
                textView.setTextAppearance(textView.getContext(), 906690876);
            }
        }
    }

    /**
     * Same shape as setStyle3, with a different pair of text appearances: isHighlighted chooses
     * between the highlight and gray tag text appearances.
     */
    public static void setStyle4(TextView textView, String text, boolean isHighlighted) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 227) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 227).accessFunc(227, new Object[]{textView, text, new Byte(isHighlighted ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null) {
        } else {
            textView.setText(text);
            if (isHighlighted) {
                textView.setTextAppearance(textView.getContext(), 906690823);
            } else {
                textView.setTextAppearance(textView.getContext(), 906690884);
            }
        }
    }

    public static void jumpPhotoBrowsPage(Context context, String source, ArrayList<ImageItem> imageItems, int position) {
        // Passes the image list directly as an intent extra, so every item must be serializable.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 228) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 228).accessFunc(228, new Object[]{context, source, imageItems, new Integer(position)}, null);
            return;
        }
        Intent intent = new Intent(context, HotelPhotoViewActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("imageItems", imageItems);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Opens the photo viewer at position. The viewer reads the images from the session, so they
     * are put there; captions are the video captions, shareButton and detailPageHashCode drive its
     * share button.
     */
    public static void jumpPhotoBrowsPage(Context context, String source, ArrayList<? extends ImageItem> imageItems, int position,
                                          boolean shareButton, String detailPageHashCode, ArrayList<String> captions) {
        // The images go through the session rather than the intent, so the viewer must read them
        // from there with the same key; this form has no handler check.
        ctrip.android.hotel.framework.session.Session.getSessionInstance().putAttribute(HotelPhotoViewActivity.IMAGE_ITEMS, imageItems);
        Intent intent = new Intent(context, HotelPhotoViewActivity.class);
        intent.putExtra(HotelPhotoViewActivity.SOURCE, source);
        intent.putExtra(HotelPhotoViewActivity.POSITION, position);
        intent.putExtra(HotelPhotoViewActivity.ShareButton, shareButton);
        intent.putExtra(HotelPhotoViewActivity.DetailPageHashCodeForShare, detailPageHashCode);
        intent.putStringArrayListExtra(HotelPhotoViewActivity.CAPTION_DATA, captions);
        context.startActivity(intent);
    }

    public static void displayImage(String url, final SimpleDraweeView simpleDraweeView, final int viewWidth) {
        // Loads url into the view through Fresco and, once the final image is known, sets the view
        // to viewWidth and scales its height by the image's aspect ratio. Nothing is loaded when
        // the view has no layout params.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 229) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 229).accessFunc(229, new Object[]{url, simpleDraweeView, new Integer(viewWidth)}, null);
            return;
        }
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        if (layoutParams != null) {
            // Only the final image resizes the view; intermediate images are logged and failures
            // printed.
            BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    resizeView(id, imageInfo, animatable);
                }

                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    logIntermediate(id, imageInfo);
                }

                // Scales the view to the given width, keeping the image's aspect ratio
                public void resizeView(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    if (ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 1) != null) {
                        ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 1).accessFunc(1, new Object[]{id, imageInfo, animatable}, this);
                    } else if (imageInfo != null) {
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();
                        // Height follows the fixed viewWidth. For an 800x600 image and viewWidth = 400,
                        // the height is 600 * 400 / 800 = 300. The int cast truncates any fraction.
                        layoutParams.width = viewWidth;
                        layoutParams.height = (int) ((float) (height * viewWidth) / width);
                        simpleDraweeView.setLayoutParams(layoutParams);
                    }
                }

                public void logIntermediate(String id, @Nullable ImageInfo imageInfo) {
                    if (ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 2) != null) {
                        ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 2).accessFunc(2, new Object[]{id, imageInfo}, this);
                    } else {
                        Log.d("TAG", "Intermediate image received");
                    }
                }

                public void onFailure(String id, Throwable throwable) {
                    if (ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 3) != null) {
                        ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 3).accessFunc(3, new Object[]{id, throwable}, this);
                    } else {
                        throwable.printStackTrace();
                    }
                }
            };
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            simpleDraweeView.setController(controllerBuilder.setControllerListener(baseControllerListener).setUri(Uri.parse(url)).build());
        }
    }

    public static DisplayImageOptions getImageDisplayImageOptions() {
        // Memory and disk caching, with the same fallback drawable for an empty URI and for a
        // failed load.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 230) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 230).accessFunc(230, new Object[0], null);
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(2130838749).showImageOnFail(2130838749);
        return builder.build();
    }

    public static boolean isAddSuggestionWhenNoRoomAvailable(boolean isOversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 231) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 231).accessFunc(231, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        // isOversea chooses between the HOI and HOD variants of the MFBC experiment. The result is
        // true only when the chosen one reports group B.
        return isOversea ? HotelABTMaping.ABT_HOI_MFBC.isHitB() : HotelABTMaping.ABT_HOD_MFBC.isHitB();
    }

    public static boolean isShowGuestCountOnInlandRoomItem() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 232) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 232).accessFunc(232, new Object[0], null)).booleanValue();
        }
        return HotelABTMaping.ABT_HOD_RZRS.isHitB();
    }

    public static boolean isShowSceneSpecialArea(boolean isOversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 233) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 233).accessFunc(233, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        return !isOversea ? HotelABTMaping.ABT_HOD_CJZY.isHitB() : HotelABTMaping.ABT_HOI_CJZY.isHitB();
    }

    /**
     * Returns one random element of the JSON array stored under key. Returns "" when the key
     * is absent or its array is empty. When the stored remark is empty, the built-in JSON with
     * "elevatorimages" and "elevatordesc" is used.
     */
    public static String getHotelInquireElevatorConfigInfo(String key) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 234) != null) {
            // A new Random is made per call, so each call may pick a different element. A
            // malformed stored remark throws from parseObject, since nothing here catches it.
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 234).accessFunc(234, new Object[]{key}, null);
        }
        String elevatorConfigJson = HotelDBUtils.getRemarkSpecialOfferByID(153801, false);
        if (StringUtil.emptyOrNull(elevatorConfigJson)) {
            elevatorConfigJson = "{\"elevatorimages\":[\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_1.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_2.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_3.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_4.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_5.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_6.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_7.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_8.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_9.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_10.png\"],\"elevatordesc\":[\"你从没住过的酒店\",\"15秒速成住宿达人\",\"高性价比酒店推荐\",\"网红酒店打卡必备\",\"潮人最爱的酒店在哪\"]}";
        }
        com.alibaba.fastjson.JSONArray values = JSON.parseObject(elevatorConfigJson).getJSONArray(key);
        Random random = new Random();
        return values != null && values.size() > 0 ? values.get(random.nextInt(values.size())).toString() : "";
    }

    public static int getHotelListFullRoomSwitch() {
        // A positive stored number is returned as it is; zero, negative or unreadable gives 0.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 235) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 235).accessFunc(235, new Object[0], null)).intValue();
        }
        String switchValue = HotelDBUtils.getRemarkSpecialOfferByID(153900, true);
        try {
            int fullRoomSwitch = StringUtil.toInt(switchValue);
            if (fullRoomSwitch > 0) {
                return fullRoomSwitch;
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    public static void traceFullRoomExposureLog(boolean isOverseas){
        // Logs the full-room exposure with subtab "oversea" or "inland".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 236) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 236).accessFunc(236, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("subtab",isOverseas?"oversea":"inland");
        HotelActionLogUtil.logTrace("htl_list_fullroom_show",map);
    }

    public static void traceGuessWannaGoLog(HotelInquireMainCacheBean bean){
        // Logs one entry per destination with a 0-based pos; citynum and cardnum are both the list
        // size. Each destination's destInfo must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 237) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 237).accessFunc(237, new Object[]{bean}, null);
            return;
        }
        if(bean == null || isListEmpty(bean.orderDestinationList)){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("citynum",bean.orderDestinationList.size());
        map.put("tab",bean.isOverseasHotel()? "海外":"国内");
        map.put("cardnum",bean.orderDestinationList.size());
        map.put("category","card");
        List<Map<String,Object>> showList = new ArrayList<>();
        int index=0;
        for(OrderDestination destination : bean.orderDestinationList){
            Map<String,Object> info = new HashMap<>();
            info.put("cityname",destination.destInfo.destCnName);
            info.put("pos",index++);
            info.put("checkin",destination.checkIn);
            info.put("checkout",destination.checkOut);
            showList.add(info);
        }
        map.put("showlist",showList);
        HotelActionLogUtil.logTrace("htl_city_guessgo_show",map);
    }

    public static void traceGuessWannaGoClickLog(OrderDestination orderDestination, int index){
        // countryID above 1 counts as overseas; pos is the index the caller passes.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 238) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 238).accessFunc(238, new Object[]{orderDestination, new Integer(index)}, null);
            return;
        }
        if(orderDestination == null){
            return;
        }
        boolean isOverseas = orderDestination.destInfo.countryID > 1;
        Map<String,Object> map = new HashMap<>();
        map.put("tab",isOverseas? "海外":"国内");
        map.put("category","card");
        List<Map<String,Object>> clickList = new ArrayList<>();
        Map<String,Object> info = new HashMap<>();
        info.put("cityname",orderDestination.destInfo.destCnName);
        info.put("pos",index);
        info.put("checkin",orderDestination.checkIn);
        info.put("checkout",orderDestination.checkOut);
        clickList.add(info);
        map.put("clicklist",clickList);
        HotelActionLogUtil.logTrace("htl_city_guessgo_click",map);
    }

    public static boolean isLowPerMissionSwitch() {
        // True only for a stored "1", in any letter case.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 239) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 239).accessFunc(239, new Object[0], null);
        }
        return "1".equalsIgnoreCase(HotelDBUtils.getRemarkSpecialOfferByID(154001, true));
    }

    public static boolean isChildScene() {
        // Bit 0x400 of the hotel cookie; a cookie of 0x403 sets it together with bits 1 and 2, so
        // all three scene checks give true.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 240) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 240).accessFunc(240, new Object[0], null);
        }
        return (HotelCookieBusiness.getHotelCookie() & 0x400) != 0;
    }

    public static boolean isBusinessScene() {
        // Bit 1 of the hotel cookie.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 241) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 241).accessFunc(241, new Object[0], null);
        }
        return (HotelCookieBusiness.getHotelCookie() & 1) != 0;
    }

    public static boolean isLeisureScene() {
        // Bit 2 of the hotel cookie.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 242) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 242).accessFunc(242, new Object[0], null);
        }
        return (HotelCookieBusiness.getHotelCookie() & 2) != 0;
    }

    public static String getSameCityErrorMessageContent(String value) {
        // First line of the text: "A\nB" gives "A"; an empty or null value gives "".
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 243) != null)
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 243).accessFunc(243, new Object[]{value}, null);
        if (StringUtil.emptyOrNull(value)) {
            return "";
        }
        return value.split("\n")[0];
    }

    public static boolean isShowEBKStyle(String service) {
        // True for every service other than "HTLPSO" and "HTLI", null included.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 244) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 244).accessFunc(244, new Object[]{service}, null);
        }
        return !"HTLPSO".equals(service) && !"HTLI".equals(service);
    }

    public static int getEBKConfigType() {
        // Uses the cached experiment version as the key into the JSON config: a config {"B":2}
        // with version "B" gives 2. A missing key, missing config or parse error gives -1.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 245) != null) {
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 245).accessFunc(245, new Object[0], null);
        }
        String abCodeStr = HotelABTMaping.ABT_HOD_EBKIM.getCacheExpVersion();
        String extConfig = HotelDBUtils.getRemarkSpecialOfferByID(152356);
        int result = -1;
        try {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(extConfig);
            Integer value = jsonObject.getInteger(abCodeStr);
            result = value != null ? value : result;
        } catch (Exception e) {
            // 捕获默认值为-1
        }
        return result;
    }

    public static SequenceInfo getSpliderKeyWithList(HotelListSearchV2Request request){
        // The values appended below, ending with the timestamp, are hashed by
        // EncodeUtil.GetClientKey with the same timestamp. sequenceID is that key plus "-" and the
        // service code, and in the test environment the raw values are appended as well.
        // sequenceNo is only filled when config 156100 is "1". request.searchSetting must not be
        // null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 246) != null) {
            return (SequenceInfo) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 246).accessFunc(246, new Object[]{request}, null);
        }
        if(request == null){
            return new SequenceInfo();
        }
        SequenceInfo sequenceInfo = new SequenceInfo();
        // sequenceID
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder values = new StringBuilder();
        values.append(request.searchSetting.cityID)
            .append(request.searchSetting.districtID)
            .append(request.searchSetting.checkInDate)
            .append(request.searchSetting.checkOutDate)
            .append(request.subBusinessType)
            .append(StringUtil.emptyOrNull(CtripConfig.VERSION) ? "" : StringUtil.toFloat(CtripConfig.VERSION))
            .append(request.getRealServiceCode())
            .append(LocalGeneratedClientID.getLocalGeneratedClientID())
            .append(ClientID.getClientID())
            .append(timestamp);
        String clientKey = EncodeUtil.GetClientKey(values.toString(),Long.parseLong(timestamp));

        if(Env.isTestEnv()){
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode() +"-"+values.toString();
        }else{
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode();
        }

        if("1".equals(HotelDBUtils.getRemarkSpecialOfferByID(156100, true))){
            // A second key derived from the first with a fresh timestamp; an empty result is
            // stored as "".
            String key= EncodeUtil.GetClientKey(clientKey,Long.parseLong(String.valueOf(System.currentTimeMillis())));
            if(StringUtil.emptyOrNull(key)){
                sequenceInfo.sequenceNo = "";
            }else{
                sequenceInfo.sequenceNo = key;
            }
        }
        sequenceInfo.timeStamp = timestamp;

        return sequenceInfo;
    }


    public static SequenceInfo getSpliderKeyWithDetail(HotelRoomListRequest request){
        // Same scheme as the list version, with the room-list query fields and the listed room id
        // as input. request.querys and request.others must not be null.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 247) != null) {
            return (SequenceInfo) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 247).accessFunc(247, new Object[]{request}, null);
        }
        if(request == null){
            return new SequenceInfo();
        }
        SequenceInfo sequenceInfo = new SequenceInfo();
        // sequenceID
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder values = new StringBuilder();
        values.append(request.querys.hotelID)
            .append(request.querys.hotelStar)
            .append(request.querys.checkInDate)
            .append(request.querys.checkOutDate)
            .append(request.querys.quantity)
            .append(request.querys.flag)
            .append(request.querys.hotelCityID)
            .append(request.others.listPriceRoomID)
            .append(StringUtil.emptyOrNull(CtripConfig.VERSION) ? "" : StringUtil.toFloat(CtripConfig.VERSION))
            .append(request.getRealServiceCode())
            .append(LocalGeneratedClientID.getLocalGeneratedClientID())
            .append(ClientID.getClientID())
            .append(timestamp);
        String clientKey = EncodeUtil.GetClientKey(values.toString(),Long.parseLong(timestamp));

        if(Env.isTestEnv()){
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode() +"-"+values.toString();
        }else{
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode();
        }

        if("1".equals(HotelDBUtils.getRemarkSpecialOfferByID(156100, true))){
            String key= EncodeUtil.GetClientKey(clientKey,Long.parseLong(String.valueOf(System.currentTimeMillis())));
            if(StringUtil.emptyOrNull(key)){
                sequenceInfo.sequenceNo = "";
            }else{
                sequenceInfo.sequenceNo = key;
            }
        }
        sequenceInfo.timeStamp = timestamp;

        return sequenceInfo;
    }

    public static boolean isHitPriceCalendarAB(boolean isOverseas) {
        // Group B of the overseas or domestic price-calendar experiment.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 248) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 248).accessFunc(248, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        return isOverseas ? HotelABTMaping.ABT_HOI_XJGRL.isHitB() : HotelABTMaping.ABT_HOD_XJGRL.isHitB();
    }

    public static void requestHotelPriceCalendar(HotelPriceCalendarRequest request, final Message message, Context context) {
        // Sends the price-calendar request without progress or cover. On success the response bean
        // goes out in message.obj; a failed request posts nothing, so the handler only hears of
        // success. context must be a FragmentActivity.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 249) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 249).accessFunc(249, new Object[]{request, message, context}, null);
            return;
        }
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        SenderResultModel senderResultModel = Sender.createSenderResult("requestHotelPriceCalendar");
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int errorType) {
                if (ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 2) != null) {
                    return (Boolean) ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 2).accessFunc(2, new Object[]{task, new Integer(errorType)}, this);
                }
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int resultType) {
                if (ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 1).accessFunc(1, new Object[]{task, new Integer(resultType)}, this);
                }
                HotelPriceCalendarResponse responseBean = (HotelPriceCalendarResponse) task.getResponseEntityArr()[0].getResponseBean();
                message.obj = responseBean;
                message.sendToTarget();
                return false;
            }
        };
        Sender.senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{entity});
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpFirst(false).setbShowProcess(false).setbShowCover(false)
            .setbIsCancleable(true);


        CtripBussinessExchangeModel senderModel = builder.create();
        senderModel.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 1) != null) {
                    ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 1).accessFunc(1, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessSuccess(serviceCode, responseModel, isListCacheData);

            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 2) != null) {
                    ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 2).accessFunc(2, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessFail(serviceCode, responseModel, isListCacheData);

            }
        });
        CtripServerManager.getTargetNow(senderModel, null, (FragmentActivity)context);
    }

    public static void requestService(CtripBusinessBean requestBean, final Message message, Context context, String service){
        // Generic form of the request above: any request bean, labelled by service, with the first
        // response bean posted through message on success and nothing posted on failure.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 250) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 250).accessFunc(250, new Object[]{requestBean, message, context, service}, null);
            return;
        }
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(requestBean);
        SenderResultModel senderResultModel = Sender.createSenderResult(service);
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int errorType) {
                if (ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 2) != null) {
                    return (Boolean) ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 2).accessFunc(2, new Object[]{task, new Integer(errorType)}, this);
                }
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int resultType) {
                if (ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 1).accessFunc(1, new Object[]{task, new Integer(resultType)}, this);
                }
                CtripBusinessBean responseBean = task.getResponseEntityArr()[0].getResponseBean();
                message.obj = responseBean;
                message.sendToTarget();
                return false;
            }
        };
        Sender.senderService(senderResultModel, senderCallBack,
            new BusinessRequestEntity[]{entity});
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpFirst(false).setbShowProcess(false).setbShowCover(false)
            .setbIsCancleable(true);
        CtripBussinessExchangeModel senderModel = builder.create();
        senderModel.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 1) != null) {
                    ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 1).accessFunc(1, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessSuccess(serviceCode, responseModel, isListCacheData);

            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 2) != null) {
                    ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 2).accessFunc(2, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessFail(serviceCode, responseModel, isListCacheData);

            }
        });
        CtripServerManager.getTargetNow(senderModel,null,(FragmentActivity) context);
    }

    public static void sendLabelService(HotelCity city, HotelAdultChildFilterRoot hotelAdultChildFilterRoot,
                                        int requestFromPage, final Message message, CtripBaseActivity baseActivity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 251) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 251).accessFunc(251, new Object[]{city, hotelAdultChildFilterRoot, new Integer(requestFromPage), message, baseActivity}, null);
            return;
        }
        if(baseActivity == null || baseActivity.isFinishing()){
            return;
        }
        final HotelInquireLabelSenderTask task = new HotelInquireLabelSenderTask(city, 19);
        if (hotelAdultChildFilterRoot != null) {
            task.setHotelAdultChildFilterRoot(hotelAdultChildFilterRoot);
        }
        task.setRequestFromPage(requestFromPage);
        SenderResultModel model = HotelSegmentLoadSender.getInstance().sendSingleTask(task);

        // The task class's simple name is the session key; the new request's token is kept, so
        // only earlier requests of this kind are cancelled.
        baseActivity.cancelOtherSession(HotelInquireLabelSenderTask.class.getSimpleName(), model.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 1) != null) {
                    ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 1).accessFunc(1, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                HotelCouponModel hotelCouponModel = task.getHotelCouponModel();
                if (message != null) {
                    message.obj = hotelCouponModel;
                    message.sendToTarget();
                }
            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 2) != null) {
                    ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 2).accessFunc(2, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessFail(serviceCode, responseModel, isListCacheData);
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null,baseActivity);
    }

    public static boolean isNeedShowNewUserCouponPage(List<HotelCouponEntity> list) {
        // True as soon as any non-null coupon has state 0; a null or empty list gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 252) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 252).accessFunc(252, new Object[]{list}, null);
        }
        if (list != null) {
            for (HotelCouponEntity hotelCouponEntity : list) {
                if (hotelCouponEntity != null && hotelCouponEntity.state == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void writeHotelTravelParentingToastClickedFlag(CtripBaseActivity activity) {
        // Writes with commit, synchronously, so the flag is on disk before this returns; a
        // finishing activity skips the write.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 253) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 253).accessFunc(253, new Object[]{activity}, null);
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            sp.edit().putString(travelParentingToastKey, clickedValue).commit();
        }
    }

    public static boolean isHotelTravelParentingToastClicked(CtripBaseActivity activity) {
        // True only when the stored text equals clickedValue; a null or finishing activity gives
        // false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 254) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 254).accessFunc(254, new Object[]{activity}, null);
        }
        boolean isCliked = false;
        if (activity != null && !activity.isFinishing()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            String isClickedString = sp.getString(travelParentingToastKey, "");
            isCliked = clickedValue.equals(isClickedString);
        }
        return isCliked;
    }

    public static boolean isHitSYCS_HWTXTestB(boolean isInland) {
        // isInland true reads the HOI HWTX experiment and false the HOD SYCS one.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 255) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 255).accessFunc(255, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_HWTX.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_SYCS.isHitB();
        }
    }

    public static boolean isHitSYCS_HWTXTestC(boolean isInland) {
        // Group C of the same pair.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 256) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 256).accessFunc(256, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_HWTX.isHitC();
        } else {
            return HotelABTMaping.ABT_HOD_SYCS.isHitC();
        }
    }

    public static boolean isHitSYCS_HWTXTestD(boolean isInland) {
        // Group D of the same pair.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 257) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 257).accessFunc(257, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_HWTX.isHitD();
        } else {
            return HotelABTMaping.ABT_HOD_SYCS.isHitD();
        }
    }

    public static boolean isHitCXRK_TestB(boolean isInland) {
        // isInland true reads the HOI experiment, false the HOD one.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 258) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 258).accessFunc(258, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_CXRK.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_CXRK.isHitB();
        }
    }

    public static boolean isNewCustomer(boolean isInland) {
        // isInland true reads the global new-customer cookie and false the inland one.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 259) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 259).accessFunc(259, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelCookieBusiness.isGlobalNewCustomerCookie();
        } else {
            return HotelCookieBusiness.isInlandNewCustomerCookie();
        }
    }

    public static boolean isEnterListPriceStyleOptimizeABTest(boolean isInland) {
        // isInland true reads the HOI experiment, false the HOD one.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 260) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 260).accessFunc(260, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_JGSM.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_JGSM.isHitB();
        }
    }

    public static boolean isEnterNewRoomInfoDialogStyle(boolean isInland) {
        // isInland true reads the HOI experiment, false the HOD one.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 261) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 261).accessFunc(261, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_FXFC.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_FXFC.isHitB();
        }
    }

    public static String getCheckInAndOutStrings(String checkIn, String checkOut) {
        // "<check-in>-<check-out>，<n>晚"; the absolute value keeps the count positive even when the
        // dates are swapped.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 262) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 262).accessFunc(262, new Object[]{checkIn, checkOut}, null);
        }
        String chekStr = DateUtil.getSimpleDateStrFromDateString(checkIn) + "-" +
                DateUtil.getSimpleDateStrFromDateString(checkOut) + "，" +
                Math.abs(DateUtil.calcTwoDate(checkIn, checkOut)) + "晚";

        return chekStr;
    }

    public static void handleCitySwitchToast(Context context) {
        // Removes the message from the session before showing it, so each switch message appears
        // at most once. Only a String value is shown, centred on a dark rounded background with a
        // transparent toast frame.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 263) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 263).accessFunc(263, new Object[]{context}, null);
            return;
        }
        Object toastMessage = ctrip.android.hotel.framework.session.Session.getSessionInstance().removeAttribute("KEYWORD_CITY_SWITCH_TOAST_KEY");
        if (toastMessage == null || !(toastMessage instanceof String) || context == null) {
            return;
        }
        View customView = View.inflate(context, 906166309, null);
        TextView textView = (TextView) customView.findViewById(906559679);
        textView.setText((String) toastMessage);
        textView.setBackground(HotelDrawableUtils.build_solid_radius("#4d4d4d", 5.0F));
        HotelCustomToast toast = new HotelCustomToast(context, customView);
        toast.setDuration(3000);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setBackGroudColor(Color.TRANSPARENT);
        toast.show();
    }

    public static boolean isHitLxkcsB(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 264) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 264).accessFunc(264, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_LXKCS.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_LXKCS.isHitB();
        }
    }

    public static boolean isHitFixMapBugs(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 265) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 265).accessFunc(265, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_OXQDT.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_ILBDT.isHitB();
        }
    }

    public static Bitmap createCircleImage(Bitmap bmp, Paint paint) {
        // Cuts a circle whose diameter is the shorter side: a 300 by 200 bitmap gives a 200-pixel
        // circle. The bitmap is drawn at 0,0, so the top-left square shows, not the centre. The
        // caller's paint keeps the SRC_IN xfermode afterwards.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 266) != null) {
            return (Bitmap) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 266).accessFunc(266, new Object[]{bmp, paint}, null);
        }
        int size = bmp.getWidth() < bmp.getHeight() ? bmp.getWidth() : bmp.getHeight();
        Bitmap circleImage = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleImage);
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, 0, 0, paint);
        return circleImage;
    }

    public static boolean isHitTagNewStyle(boolean isInland) {
        // Group B of the tag experiment, but only when the new list price style is on for the same
        // region; otherwise false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 267) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 267).accessFunc(267, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        boolean isInYulesSet = isNewPriceDisplayStyleForHotelList(isInland);
        boolean result = false;
        if (isInYulesSet) {
            if (isInland) {
                result = HotelABTMaping.ABT_HOI_BQYS.isHitB();
            } else {
                result = HotelABTMaping.ABT_HOD_BQYS.isHitB();
            }
        }
        return result;
    }

    public static boolean needResetAdultChildData(boolean isInland, boolean isOperateTempPerson) {
        // True only for inland with isOperateTempPerson false and isNewAdultChild(false) false,
        // that is, when the domestic adult-child experiment is not in group B. Any other
        // combination gives false.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 268) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 268).accessFunc(268, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0), new Byte(isOperateTempPerson ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            if (!isOperateTempPerson && !isNewAdultChild(isOperateTempPerson))
                return true;
        }
        return false;
    }

    /**
     * Plain holder for a promotion tip's colours and image addresses; every field starts as ""
     * rather than null.
     */
    public static class PromotionsTipStyle {
        public String bgColor = "";
        public String iconUrl = "";
        public String fontColor = "";
        public String bgUrl = "";
    }

    /**
     * Point-of-interest type constants shared by the callers of getCompatPoiTypeForGS.
     */
    public static class CompatGSPoiFlag {
        public static final int POI_TYPE_TOURIST = 0;
        public static final int POI_TYPE_SHOP = 1;
        public static final int POI_TYPE_ENTERTAINMENT = 2;
        public static final int POI_TYPE_FOOD = 3;
        public static final int POI_TYPE_HOTEL = 8;
        public static final int POI_TYPE_TRAFFIC = 21;
    }

    /**
     * Passes server callbacks on to the safe* methods only while the owner is usable: the activity
     * constructor guards on a non-null activity, the fragment one on a fragment still attached to
     * an activity. Subclasses override the safe* methods; the base versions do nothing locally.
     * Field initializers run before either constructor body, so both guards and serverCallBack
     * exist by the time guard is chosen.
     */
    public static class SafeServerCallBack {

        // Lets server callbacks through only while an activity is set
        private SafeGuard activityGuard = new SafeGuard() {
            @Override
            public boolean canProceed() {
                if (ASMUtils.getInterface("14b6605f21258c6a6b7dab2f449fdbe0", 1) != null) {
                    return (boolean) ASMUtils.getInterface("14b6605f21258c6a6b7dab2f449fdbe0", 1).accessFunc(1, new Object[0], this);
                }
                return !(activity == null);
            }
        };

        /**
         * The guard chosen by the constructor; the other guard stays unused for that instance.
         */
        private SafeGuard guard;
        private Activity activity;

        public SafeServerCallBack(Activity activity) {
            this.activity = activity;
            this.guard = activityGuard;
        }

        private Fragment fragment;

        // Lets server callbacks through only while the fragment is attached to an activity
        private SafeGuard fragmentGuard = new SafeGuard() {
            @Override
            public boolean canProceed() {
                return fragment != null && fragment.getActivity() != null;
            }
        };

        public SafeServerCallBack(Fragment fragment) {
            this.fragment = fragment;
            this.guard = fragmentGuard;
        }

        /**
         * The interface to hand to a sender; it passes each callback on to the safe* methods.
         */
        public BaseServerInterface getBaseServerInterface() {
            // Always the same interface instance for this object, so registering it twice
            // registers the same forwarder.
            return serverCallBack;
        }

        // Forwards each server callback to the matching safe* method when the guard allows it
        private BaseServerInterface serverCallBack = new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 1) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 1).accessFunc(1, new Object[]{senderResultModel}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessStar(senderResultModel);
                }
            }

            @Override
            public void bussinessSuccess(String sessionId, ResponseModel responseModel, boolean networkUp) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 2) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 2).accessFunc(2, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessSuccess(sessionId, responseModel, networkUp);
                }
            }

            @Override
            public void bussinessFail(String sessionId, ResponseModel responseModel, boolean networkUp) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 3) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 3).accessFunc(3, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessFail(sessionId, responseModel, networkUp);
                }
            }

            @Override
            public void bussinessCancel(String sessionId, ResponseModel responseModel) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 4) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 4).accessFunc(4, new Object[]{sessionId, responseModel}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessCancel(sessionId, responseModel);
                }
            }
        };

        public void safeBussinessStar(SenderResultModel senderResultModel) {
            // Empty hooks; a subclass overrides the ones it needs, and each runs only after the
            // guard allowed it.
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 1) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 1).accessFunc(1, new Object[]{senderResultModel}, this);
                return;
            }
        }

        public void safeBussinessSuccess(String sessionId, ResponseModel responseModel, boolean networkUp) {
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 2) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 2).accessFunc(2, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                return;
            }
        }

        public void safeBussinessFail(String sessionId, ResponseModel responseModel, boolean networkUp) {
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 3) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 3).accessFunc(3, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                return;
            }
        }

        public void safeBussinessCancel(String sessionId, ResponseModel responseModel) {
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 4) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 4).accessFunc(4, new Object[]{sessionId, responseModel}, this);
                return;
            }
        }

        /**
         * One check that decides whether a callback may still reach its owner.
         */
        private interface SafeGuard {
            boolean canProceed();
        }
    }

    /**
     * Whether the full-room sorting experiment hits version B: overseas and domestic use separate
     * experiments.
     */
    public static boolean isInFXSWABTTesting(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_FXSWO.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_FXSW.isHitB();
    }

    /**
     * Parses the price/star filter data of inland and overseas hotels ahead of use and keeps it in
     * HotelPriceStarPreLoader, where the price/star filter looks first. A parse error is thrown to
     * the caller.
     */
    public static void preLoadPriceStar() {
        for (boolean isOverseas : new boolean[]{false, true}) {
            int incrementId = ctrip.android.hotel.framework.utils.HotelIncrementUtils.getPriceStarIncrementId(isOverseas);
            ctrip.android.hotel.contract.model.HotelCommonFilterItem item = JSON.parseObject(
                    ctrip.android.hotel.framework.db.HotelDBUtils.getRemarkSpecialOfferByID(incrementId, true),
                    ctrip.android.hotel.contract.model.HotelCommonFilterItem.class);
            if (item != null) {
                ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarPreLoader.getInstance().cache(incrementId, item);
            }
        }
    }

    /**
     * Appends ", country" to an address line for a city abroad, so a located place there reads
     * with its country. Other cities, or a city without a country name, keep the address as is.
     */
    public static String appendCountryToDetailAddress(String detailAddress, CityModel cityModel) {
        if (cityModel == null || cityModel.countryEnum != CityModel.CountryEnum.Global || StringUtil.emptyOrNull(cityModel.countryName)) {
            return detailAddress;
        }
        return detailAddress + ", " + cityModel.countryName;
    }

    // Members the older order, detail, map and list screens call.

    /** whether the hotel list was opened by a search intent carrying a URI */
    private static boolean searchMode;

    public static void setSearchMode(boolean isSearchMode) {
        searchMode = isSearchMode;
    }

    private static final String SETTINGS_NAME = "hotel_older_screen_settings";
    private static final String KEY_COMPARE_SORT_FLAG = "compare_price_sort_flag";
    private static final String KEY_UPLOAD_PIC_HIDDEN = "upload_pic_hidden";

    /**
     * All older-screen switches share this one private file.
     */
    private static SharedPreferences olderScreenSettings() {
        return CtripBaseApplication.getInstance().getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }

    /** whether the review success page hides its upload-photo button (a stored switch, off by default) */
    public static boolean isUploadPicHidden() {
        return olderScreenSettings().getBoolean(KEY_UPLOAD_PIC_HIDDEN, false);
    }

    /**
     * Whether the price comparison sorts and marks rooms by their preferential price: the sort
     * flag saveSortFlag last stored is 0 (the first time, it is).
     */
    public static boolean isPreferentialPriceEnabled() {
        return olderScreenSettings().getInt(KEY_COMPARE_SORT_FLAG, 0) == 0;
    }

    /** stores the price comparison's sort flag: 0 by preferential price, otherwise by price */
    public static void saveSortFlag(int sortFlag) {
        olderScreenSettings().edit().putInt(KEY_COMPARE_SORT_FLAG, sortFlag).apply();
    }

    /** the image of the user's hotel photo list, as the image pages show it */
    public static HotelBasicImageViewModel toImageViewModel(HotelImageinfoModel image) {
        HotelBasicImageViewModel viewModel = new HotelBasicImageViewModel();
        if (image == null) {
            return viewModel;
        }
        viewModel.smallUrl = image.imageUrl;
        // The large image falls back to the small one when no big address is given, so the preview
        // always has an address.
        viewModel.largeUrl = StringUtil.emptyOrNull(image.bigImageUrl) ? image.imageUrl : image.bigImageUrl;
        viewModel.imageTitle = image.imageTitle;
        viewModel.imageDescription = image.imageDescription;
        viewModel.businessType = image.businessType;
        return viewModel;
    }

    /** the images as the image preview page takes them */
    public static List<ImageEditor.EditResult> toEditResults(List<HotelBasicImageViewModel> images) {
        // Each image's remote address prefers the large one and falls back to the small one; a
        // null element in images throws.
        ArrayList<ImageEditor.EditResult> results = new ArrayList<>();
        if (images == null) {
            return results;
        }
        for (HotelBasicImageViewModel image : images) {
            ImageEditor.EditResult result = new ImageEditor.EditResult();
            result.setRemoteUrl(StringUtil.emptyOrNull(image.largeUrl) ? image.smallUrl : image.largeUrl);
            result.setTitle(image.imageTitle);
            result.setDescription(image.imageDescription);
            results.add(result);
        }
        return results;
    }

    /** opens the user's reviews on the tab of the orders still to review */
    public static void openWaitCommentList(Context context) {
        goHotelH5Page(context, "ctrip://wireless/hotel_mycomments?tab=waitComment");
    }

    /** opens the user's reviews on the tab of the reviews written */
    public static void openCommentedList(Context context) {
        goHotelH5Page(context, "ctrip://wireless/hotel_mycomments?tab=commented");
    }

    /** logs that the map found nothing of the kind of place around the hotel */
    public static void handlePoiEmpty(Context context, int poiType) {
        // Only logs the POI type under its trace name; context takes no part in it.
        Map<String, Object> trace = new HashMap<>();
        trace.put("poiType", poiType);
        HotelActionLogUtil.logTrace("o_hotel_map_poi_empty", trace);
    }

    /**
     * The second price line of an order: the sub price closing the "(约..." opened before it when
     * two prices show, otherwise the text given.
     */
    public static String buildSubPriceText(String subPrice, boolean isNeedShowTwoPrice, String otherwise) {
        // With two prices the sub price is followed by ")": "约100" gives "约100)". Otherwise
        // otherwise is returned unchanged.
        if (isNeedShowTwoPrice) {
            return subPrice + ")";
        }
        return otherwise;
    }

    /**
     * A folding screen opened flat: its width lies between 2200 and 2236 pixels. The hotel pages
     * then split the screen into two halves.
     */
    public static boolean isFlexDeviceEnable() {
        int screenWidth = DeviceUtil.getScreenWidth();
        return screenWidth >= 2200 && screenWidth <= 2236;
    }

    /**
     * The width a page's content gets: half the screen on an opened folding screen, else all of it.
     */
    public static int getAdaptScreenWidth() {
        int screenWidth = DeviceUtil.getScreenWidth();
        // A 2208-pixel-wide opened screen gives 1104; any other width is returned whole.
        return isFlexDeviceEnable() ? screenWidth / 2 : screenWidth;
    }

    public static boolean isHitJGWGB() {
        // Group B of the JGWGB experiment, the same for both regions.
        return ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_JGWGB.isHitB();
    }

    public static boolean isHitMap_SCKG_B(boolean isOversea) {
        // Overseas reads the HOI experiment, domestic the HOD one.
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOI_SCKG.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOD_SCKG.isHitB();
    }

    public static boolean isHitMapanB(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOI_MAPAN.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOD_MAPAN.isHitB();
    }

    public static boolean isHitMap_CXYDT_B(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOI_CXYDT.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOD_CXYDT.isHitB();
    }

    public static boolean isHitXXBD(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_XXBI.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_XXBD.isHitB();
    }

    public static boolean isHitLBYJDB(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_HWLBY.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_LBYJD.isHitB();
    }

    public static boolean isHitLBYJDD(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_HWLBY.isHitD() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_LBYJD.isHitD();
    }

    public static boolean isHitCxycx_B() {
        return ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_CXYCX.isHitB();
    }

    public static boolean isHitCxycx_C() {
        return ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_CXYCX.isHitC();
    }

    /**
     * Promotions on the map's hotel cards (the map promotion experiment, DTCX inland, DTCXO abroad).
     */
    public static boolean isShowPromotionOnMapHotel(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_DTCXO.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_DTCX.isHitB();
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the list keeps its standard (A)
     * behaviour: the small map does not open for a search from the user's own position.
     */
    public static boolean isHitMyPositionSmallMapAB(boolean isOversea) {
        return false;
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the inquire page keeps its
     * standard (A) modules instead of the new feed plug-in.
     */
    public static boolean isHitNewFlowPlugin() {
        return false;
    }

    /**
     * No switch of this name is set up here, so the map shows no blocking loading dialog while it
     * searches.
     */
    public static boolean isMapLoadingOpened() {
        return false;
    }

    /**
     * A count for display: below 10000 as it is, from 10000 on in units of 万 with one decimal,
     * a trailing ".0" dropped (12345 gives "1.2万", 20000 gives "2万").
     */
    public static String convertNumToXXWStr(int num) {
        // Below 10000 the number stays as it is, negatives included. Rounding happens before the
        // ".0" is dropped, so 99999 gives "10.0" and then "10万".
        if (num < 10000) {
            return String.valueOf(num);
        }
        String value = String.format(java.util.Locale.US, "%.1f", num / 10000f);
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        return value + "万";
    }

    /**
     * The login banner's texts (title, despList) from the mobile config category
     * HotelForceLoginBanner, or null when that config is not there.
     */
    public static JSONObject getForceLoginBannerConfig() {
        ctrip.android.service.mobileconfig.CtripMobileConfigManager.CtripMobileConfigModel config =
                ctrip.android.service.mobileconfig.CtripMobileConfigManager.getMobileConfigModelByCategory("HotelForceLoginBanner");
        return config != null ? config.configJSON() : null;
    }

    /**
     * One date of an order card (check-in or check-out) in the same form as
     * getOrderCheckInAndCheckOut writes it; "" for no date.
     */
    public static CharSequence getOrderCheckInorOut(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        return DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(dateStr), 11);
    }

    /**
     * Whether the text already holds one of the matched words, so that a second line needs no
     * highlighting of its own.
     */
    public static boolean judgeEachMatchResult(String text, String[] matchedWords) {
        if (TextUtils.isEmpty(text) || matchedWords == null) {
            return false;
        }
        for (String word : matchedWords) {
            if (!TextUtils.isEmpty(word) && text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the list keeps its standard (A)
     * filters: the preposed filters are not shown ahead of the others.
     */
    public static boolean isHitPreDisplay(boolean isOversea) {
        return false;
    }

    /**
     * Like getImageLoaderOptions, but the image shows at once, without fading in.
     */
    public static DisplayImageOptions getImageDisplayOptionsNoFade() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).setFadeDuration(0).build();
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the calendar keeps its standard
     * (A) view.
     */
    public static boolean isHitNewCalendarView() {
        return false;
    }

    /**
     * Whether the list shows the larger hotel image (110dp, rows parted by a 4dp grey divider):
     * group B of the TPDG experiment, overseas or domestic.
     */
    public static boolean isHit_TPDG_B(boolean isOversea) {
        return isOversea ? HotelABTMaping.ABT_HOI_TPDG.isHitB() : HotelABTMaping.ABT_HOD_TPDG.isHitB();
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the list price keeps its standard
     * (A) form for every city: it is not shown tax included.
     */
    public static boolean isInPriceContainsTaxAbTestVD(boolean isOversea, int cityId) {
        return false;
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the discount labels stay (A).
     */
    public static boolean isDiscountLabelRemoveABTest(boolean isOversea) {
        return false;
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the list keeps the standard (A)
     * login guide.
     */
    public static boolean isShowNewLoginGuide(boolean isOversea) {
        return false;
    }

    /**
     * Like isHitCityStrategyNewVersion: the city strategy header is off for every city.
     */
    public static boolean isHitCityStrategyByCityId(int cityId) {
        return false;
    }

    /**
     * The hotel-promotion list experiment (CXYCX): its code and the version this user got, sent
     * with the request so the server answers for that version.
     */
    public static void addHitCxycxToAbResults(ArrayList<ctrip.android.hotel.contract.model.ABExperiment> abResults) {
        addAbResult(ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HTL_CXYCX, abResults);
    }

    private static void addAbResult(ctrip.android.hotel.framework.ab.HotelABT abt, ArrayList<ctrip.android.hotel.contract.model.ABExperiment> abResults) {
        // A null list is ignored; otherwise one entry is added with the experiment number and the
        // cached version, without checking for duplicates.
        if (abResults == null) {
            return;
        }
        ctrip.android.hotel.contract.model.ABExperiment experiment = new ctrip.android.hotel.contract.model.ABExperiment();
        experiment.abNO = abt.fetchABTNumber();
        experiment.abResult = abt.getCacheExpVersion();
        abResults.add(experiment);
    }

    /** The city-strategy experiment's entry, for the cities in it (none: see isHitCityStrategyByCityId). */
    public static void addHitCityStrategyToAbResults(int cityId, ArrayList<ctrip.android.hotel.contract.model.ABExperiment> abResults) {
    }

    /**
     * No parent-child scenario experiment is set up in HotelABTMaping, so a request carries no
     * entry for it.
     */
    public static void addHitParentChildScenarioToAbResults(int cityId, ArrayList<ctrip.android.hotel.contract.model.ABExperiment> abResults) {
    }

    /**
     * No super-diamond experiment is set up in HotelABTMaping, so a request carries no entry for
     * it.
     */
    public static void addSupuerDimandAbResults(boolean isOversea, ArrayList<ctrip.android.hotel.contract.model.ABExperiment> abResults) {
    }

    /**
     * No tax-inclusive price experiment is set up in HotelABTMaping, so a request carries no entry
     * for it and prices show as the server sends them.
     */
    public static void addTaxPriceAbResults(boolean isOversea, int cityId, ArrayList<ctrip.android.hotel.contract.model.ABExperiment> abResults) {
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the detail page keeps its
     * standard (A) room filters.
     */
    public static boolean isEnterDetailPageFastFilterIntegration(boolean isOversea) {
        return false;
    }

    /** The keyword experiment LSSJ (inland and overseas each have their own) hits version B. */
    public static boolean isHitLssjB(boolean isOversea) {
        return isOversea ? ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOI_LSSJ.isHitB() : ctrip.android.hotel.framework.ab.HotelABTMaping.ABT_HOD_LSSJ.isHitB();
    }

    /**
     * No switch of this name is set up here, so hotels of Hong Kong, Macau and Taiwan show their
     * prices as other hotels do.
     */
    public static boolean getHMTHotelLookTotalPriceSwitch() {
        return false;
    }

    /** whether the city lies in Hong Kong, Macau or Taiwan (the special regions) */
    public static boolean isHMTHotelByCityModel(CityModel cityModel) {
        return cityModel != null && cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion;
    }

    /**
     * The client settings of a list request: the refresh type (key 1, value 2) and, for the first
     * request of a list, the first-page flag (key 20, value 1); each is added once.
     */
    public static void bindClientConfiguration(ctrip.android.hotel.contract.HotelListSearchV2Request request, boolean isOversea, boolean isFirstRequest) {
        // A null request is ignored and a missing config list is created. The refresh entry is
        // added on every call and the first-page entry only for the first request;
        // addClientConfiguration skips any pair already present.
        if (request == null) {
            return;
        }
        if (request.clientConfigs == null) {
            request.clientConfigs = new ArrayList<>();
        }
        addClientConfiguration(request.clientConfigs, 1, 2);
        if (isFirstRequest) {
            addClientConfiguration(request.clientConfigs, 20, 1);
        }
    }

    private static void addClientConfiguration(ArrayList<ctrip.android.hotel.contract.model.HotelConfiguration> configs, int key, int value) {
        // Only an identical key and value counts as present; the same key with another value is
        // still added, so both end up in the list.
        for (ctrip.android.hotel.contract.model.HotelConfiguration item : configs) {
            if (item != null && item.configKey == key && item.configValue == value) {
                return;
            }
        }
        ctrip.android.hotel.contract.model.HotelConfiguration configuration = new ctrip.android.hotel.contract.model.HotelConfiguration();
        configuration.configKey = key;
        configuration.configValue = value;
        configs.add(configuration);
    }

    /**
     * The hotel filters selected on the list (all but the price and star filters, which the
     * caller sends on their own), as a request sends them.
     */
    public static ArrayList<ctrip.android.hotel.contract.model.HotelCommonFilterData> getHotelLevelFilters(HotelListCacheBean cacheBean) {
        // A filter counts as price or star when both its filterID and value equal an entry from
        // getPriceStarFilterData; those are left out, the rest keep their order.
        ArrayList<ctrip.android.hotel.contract.model.HotelCommonFilterData> result = new ArrayList<>();
        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return result;
        }
        List<ctrip.android.hotel.contract.model.HotelCommonFilterData> priceStar = ctrip.android.hotel.common.FilterUtils.getPriceStarFilterData(cacheBean.hotelCommonFilterRoot);
        for (ctrip.android.hotel.contract.model.HotelCommonFilterData data : ctrip.android.hotel.common.FilterUtils.createRequestCommonFilters(cacheBean.hotelCommonFilterRoot)) {
            boolean isPriceStar = false;
            if (priceStar != null) {
                for (ctrip.android.hotel.contract.model.HotelCommonFilterData item : priceStar) {
                    if (item != null && TextUtils.equals(item.filterID, data.filterID) && TextUtils.equals(item.value, data.value)) {
                        isPriceStar = true;
                        break;
                    }
                }
            }
            if (!isPriceStar) {
                result.add(data);
            }
        }
        return result;
    }

    /** the title of the keyword selected on the list, "" when none is */
    public static String getKeywordFromNodes(ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot root) {
        // First selected leaf of the keyword group with a non-empty name; "" when the group is
        // missing or nothing is selected.
        if (root == null) {
            return "";
        }
        ctrip.android.hotel.framework.filter.FilterGroup keywordGroup = root.getVirtualFilterRoot("filter_key_word_group");
        if (keywordGroup == null) {
            return "";
        }
        for (ctrip.android.hotel.framework.filter.FilterNode node : keywordGroup.getSelectedLeafNodes()) {
            if (!StringUtil.emptyOrNull(node.getDisplayName())) {
                return node.getDisplayName();
            }
        }
        return "";
    }

    /** the filters selected on the list, one map (filterid, type, value, title) each, for the logs */
    public static List<Map<String, Object>> getFilterListMapFromFilterGroup(ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot root) {
        // Without filter data on a node, filterid falls back to the node's id and type and value
        // become "".
        List<Map<String, Object>> result = new ArrayList<>();
        if (root == null) {
            return result;
        }
        for (ctrip.android.hotel.framework.filter.FilterNode node : root.getSelectedLeafNodes()) {
            ctrip.android.hotel.contract.model.HotelCommonFilterData data = node.getHotelCommonFilterData();
            Map<String, Object> item = new HashMap<>();
            item.put("filterid", data != null ? data.filterID : node.getFilterId());
            item.put("type", data != null ? data.type : "");
            item.put("value", data != null ? data.value : "");
            item.put("title", node.getDisplayName());
            result.add(item);
        }
        return result;
    }

    /** the hotels of the list (those related to the search when there are any), for the logs */
    public static List<Map<String, Object>> getHotelMainListFromListCacheBean(HotelListCacheBean cacheBean) {
        // The related list replaces the main list only when it has entries; the walk-or-drive flag
        // comes from the same cache bean.
        if (cacheBean == null) {
            return new ArrayList<>();
        }
        List<ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel> hotels = cacheBean.hotelList;
        if (cacheBean.localRelateHotelList != null && !cacheBean.localRelateHotelList.isEmpty()) {
            hotels = cacheBean.localRelateHotelList;
        }
        return getHotelRecommendListMap(hotels, cacheBean.needShowWalkDriveDistance);
    }

    /**
     * One map per hotel for the logs: hotelid, and its place with the kind of distance (walk or
     * drive when those distances show, else the straight line).
     */
    public static List<Map<String, Object>> getHotelRecommendListMap(List<ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel> hotels, boolean needShowWalkDriveDistance) {
        // Null hotels are skipped, and each hotel's hotelBasicInfo must not be null.
        List<Map<String, Object>> result = new ArrayList<>();
        if (hotels == null) {
            return result;
        }
        for (ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel hotel : hotels) {
            if (hotel == null) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("hotelid", hotel.hotelBasicInfo.hotelID);
            if (needShowWalkDriveDistance && hotel.hotelAdditionalModel != null) {
                String place = hotel.hotelAdditionalModel.positionShowText;
                item.put("place", place);
                // The distance kind is read from the place text: "步行" when it contains that word,
                // "驾车" otherwise, and "" when there is no text.
                item.put("disttype", StringUtil.emptyOrNull(place) ? "" : (place.contains("步行") ? "步行" : "驾车"));
            } else {
                item.put("place", ctrip.android.hotel.view.UI.list.HotelListUtils.getLocationDistanceInfoForList(hotel));
                item.put("disttype", "直线");
            }
            result.add(item);
        }
        return result;
    }

    /** a room's tags for the logs: the tag titles, then the two tips, joined by "," (empty ones left out) */
    public static String getRoomTagsString(List<HotelTagViewModel> tags, String robRoomTip, String encourageTip) {
        // Tags A and B with an empty rob-room tip and an encourage tip C give "A,B,C"; tags
        // without style data are skipped.
        StringBuilder builder = new StringBuilder();
        if (tags != null) {
            for (HotelTagViewModel tag : tags) {
                if (tag != null && tag.styleViewModel != null && tag.styleViewModel.mainTagViewModel != null) {
                    appendTagText(builder, tag.styleViewModel.mainTagViewModel.tagTitle);
                }
            }
        }
        appendTagText(builder, robRoomTip);
        appendTagText(builder, encourageTip);
        return builder.toString();
    }

    private static void appendTagText(StringBuilder builder, String text) {
        // Adds a comma only between texts, so empty texts leave no stray separators.
        if (StringUtil.emptyOrNull(text)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(",");
        }
        builder.append(text);
    }

    /**
     * The tip for a failed request that never reached the server (no network, timeout); "" for a
     * failure the server answered, whose own message the caller shows.
     */
    public static String getRrrorTip(ResponseModel responseModel) {
        if (responseModel == null) {
            return "";
        }
        // Only the network-failure and timeout codes get a tip here, taken from
        // ServerExceptionDefine.getExceptionMsg; a null response gives "".
        int code = responseModel.getErrorCode();
        if (code == ctrip.business.ServerExceptionDefine.NETWORK_FAIL || code == ctrip.business.ServerExceptionDefine.TIMEOUT) {
            return ctrip.business.ServerExceptionDefine.getExceptionMsg(code);
        }
        return "";
    }

    /**
     * How many hotels' shop modes the detail page keeps (mobile config HotelShopModeConfig,
     * maxCacheCount; 0 when not set). With a cache, the detail page starts at once and reads the
     * shop mode itself; without, the shop mode is asked for before the page starts.
     */
    public static int getMaxCacheShopModeInfoCount() {
        ctrip.android.service.mobileconfig.CtripMobileConfigManager.CtripMobileConfigModel config =
                ctrip.android.service.mobileconfig.CtripMobileConfigManager.getMobileConfigModelByCategory("HotelShopModeConfig");
        JSONObject json = config != null ? config.configJSON() : null;
        return json != null ? json.optInt("maxCacheCount", 0) : 0;
    }

    /** starts the detail page of the intent at once */
    public static void startHotelDetailWithOutShopModeService(Context context, Fragment fragment, Intent intent, int hotelId, boolean forResult, int requestCode) {
        // The request code only matters when forResult is set.
        startDetailIntent(context, fragment, intent, forResult, requestCode);
    }

    /**
     * Asks for the hotel's shop mode first, then starts the detail page of the intent with it
     * (extra hotel_shop_mode; 0 when the request fails).
     */
    public static void startHotelDetailWithShopModeService(final Context context, final Fragment fragment, final Intent intent, int hotelId, final boolean forResult, final int requestCode) {
        // The request asks for this one hotel only.
        HotelShopModeInfoRequest request = new HotelShopModeInfoRequest();
        request.hotelIds.add(hotelId);
        // The handler runs on the main looper, so the detail page starts on the main thread
        // whichever thread delivers the answer. obtainMessage ties the message to this handler,
        // which sendToTarget in requestHotelShopMode later uses.
        Message message = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // requestHotelShopMode sets obj to an Integer in both outcomes; the instanceof
                // check still falls back to 0 for anything else.
                intent.putExtra("hotel_shop_mode", msg.obj instanceof Integer ? (Integer) msg.obj : 0);
                startDetailIntent(context, fragment, intent, forResult, requestCode);
            }
        }.obtainMessage();
        requestHotelShopMode(request, message, context);
    }

    private static void startDetailIntent(Context context, Fragment fragment, Intent intent, boolean forResult, int requestCode) {
        // A fragment is preferred for results so the answer returns to it; then an activity
        // context; otherwise a plain start with no result. context must not be null in that last
        // case.
        if (forResult && fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (forResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * When the frame-rate monitor is opened in the debug settings (key isFPSMonitorOpen, never in
     * production), starts counting the frames drawn on the main thread and logs the frames of each
     * second (tag HotelFPS). Later calls change nothing.
     */
    public static void startOpenFPSMonitor() {
        // fpsMonitorStarted makes this a one-time start within the process; it is not
        // synchronized, so it should be called from one thread.
        if (fpsMonitorStarted || Env.isProductEnv()
                || !ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils.getInstance().getBooleanValue("isFPSMonitorOpen")) {
            return;
        }
        fpsMonitorStarted = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                android.view.Choreographer.getInstance().postFrameCallback(new android.view.Choreographer.FrameCallback() {
                    private long secondStart;
                    private int frames;

                    @Override
                    public void doFrame(long frameTimeNanos) {
                        // The first frame opens the first one-second window. Frames are counted
                        // until a frame lands a second or more after the window's start; the count
                        // is logged, for example "fps 60", and that frame opens the next window.
                        if (secondStart == 0) {
                            secondStart = frameTimeNanos;
                        }
                        frames++;
                        if (frameTimeNanos - secondStart >= 1000000000L) {
                            LogUtil.d("HotelFPS", "fps " + frames);
                            frames = 0;
                            secondStart = frameTimeNanos;
                        }
                        // Re-posting itself every frame keeps the counter running for the life of
                        // the process; nothing stops it.
                        android.view.Choreographer.getInstance().postFrameCallback(this);
                    }
                });
            }
        });
    }

    private static boolean fpsMonitorStarted;

    /**
     * Opens the hotel list of the keyword picked, as gotoHotelList does, and hands the list the
     * pick (hotel category and keyword model) for its keyword history.
     */
    public static void gotoHotelList(Context context, int cityID, String cityName, String keyword, boolean isDomestic, HotelCommonFilterItem filterNode, boolean needResetAdultChildData, int hotelCategory, ctrip.android.hotel.framework.model.FilterSimpleDataModel dataModel) {
        // Same start rules as the seven-argument gotoHotelList, plus two history keys for the
        // pick.
        if (context == null || cityID <= 0 || StringUtil.emptyOrNull(keyword)) {
            return;
        }
        DirectSearchRecommendCity directSearchRecommendCity = new DirectSearchRecommendCity();
        directSearchRecommendCity.keyword = keyword;
        directSearchRecommendCity.cityID = cityID;
        directSearchRecommendCity.cityName = cityName;
        directSearchRecommendCity.isDomestic = isDomestic;
        Intent intent = new Intent(context, HotelListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("no_result_and_change_city", directSearchRecommendCity);
        bundle.putBoolean("no_result_is_match_city", true);
        bundle.putSerializable("enterType", HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER);
        bundle.putBoolean("isFromLocation", false);
        bundle.putBoolean("isFromAssociation", true);
        bundle.putSerializable("no_result_filter_node", filterNode);
        bundle.putBoolean("needResetAdultChildData", needResetAdultChildData);
        bundle.putInt("history_hotel_category", hotelCategory);
        bundle.putSerializable("history_hotel_keyword_model", dataModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // ---- Members the inquire page, the city list and their logs call ----

    /**
     * Sends the hotel RN package config (the work directory's pack.config, as the bus action
     * hotel/getRNConfig answers it) to the pages listening under that action's name.
     */
    public static void notityRNConfig(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // SharedUtils.getRNConfig("") gives the config text, which is sent to listeners of
            // "hotel/getRNConfig"; any error is printed.
            JSONObject data = new JSONObject();
            data.put("config", ctrip.android.hotel.common.SharedUtils.getRNConfig(""));
            ctrip.android.basebusiness.eventbus.CtripEventCenter.getInstance().sendMessage("hotel/getRNConfig", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Run on entering the module. Outside production the page-switch test flags are read from
     * the hotel preferences, each under its own field name; in production they stay off.
     */
    public static void init(Context context) {
        if (context == null || Env.isProductEnv()) {
            // The preference keys equal the field names, so a flag renamed here must also be
            // renamed where the debug screen stores it.
            return;
        }
        ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils preferences = ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils.getInstance();
        sIsJumpNewOrderPage = preferences.getBooleanValue("sIsJumpNewOrderPage");
        sIsJumpNewModifyPage = preferences.getBooleanValue("sIsJumpNewModifyPage");
        sSwitchModifyPageByUser = preferences.getBooleanValue("sSwitchModifyPageByUser");
        sIsStartFlagshipLocalRN = preferences.getBooleanValue("sIsStartFlagshipLocalRN");
        mIsJumpNewImagePage = preferences.getBooleanValue("mIsJumpNewImagePage");
    }

    /**
     * Opens the page of the menu item whose tag is given (see MenuItemEnum) and logs its action
     * code. An unknown tag opens nothing.
     */
    public static void gotoPageFromMenuItem(Activity activity, String tag) {
        if (activity == null) {
            return;
        }
        // Menu order is the enum's declaration order; the first item with a matching tag is used.
        // A null tag matches nothing because equals is called on the item's tag.
        for (ctrip.android.hotel.view.common.constant.MenuItemEnum item : ctrip.android.hotel.view.common.constant.MenuItemEnum.values()) {
            if (item.tagName.equals(tag)) {
                HotelActionLogUtil.logCode(item.actionCode);
                goHotelH5Page(activity, item.jumpUrl);
                return;
            }
        }
    }

    /**
     * The icons of the hotel menu items, in menu order, for preloading.
     */
    public static ArrayList<String> getIconList() {
        ArrayList<String> icons = new ArrayList<>();
        for (ctrip.android.hotel.view.common.constant.MenuItemEnum item : ctrip.android.hotel.view.common.constant.MenuItemEnum.values()) {
            icons.add(item.iconUrl);
        }
        return icons;
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the inquire page opens the
     * standard (A) map page.
     */
    public static boolean isShowNewMapPage(boolean isOversea) {
        return false;
    }

    /**
     * No experiment of this name is set up in HotelABTMaping, so the keyword page keeps its
     * standard (A) entry, without the slide-up animation.
     */
    public static boolean isHitNewKeyWordFragment(boolean isOversea) {
        return false;
    }

    /** whether the city of this id lies in Hong Kong, Macau or Taiwan; an unknown id gives false */
    public static boolean isHMTHotelByCityId(int cityId) {
        // The city model is looked up by id, and an unknown id gives null, which
        // isHMTHotelByCityModel turns into false.
        return isHMTHotelByCityModel(ctrip.android.hotel.framework.db.HotelDBUtils.getCityModelByCityId(cityId));
    }

    /**
     * Debug switch, read outside production only: the list opens with its small map whatever the
     * experiments say.
     */
    public static boolean isSmallMapOpenForDebug() {
        return !Env.isProductEnv() && ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils.getInstance().getBooleanValue("isSmallMapOpenForDebug");
    }

    /**
     * No city feature tags are configured in this build, so no city of the lists carries one.
     */
    public static Map<Integer, ctrip.android.hotel.framework.model.citylist.HotelCityFeatureTagModel> getCityFeatureTagModelMap() {
        return new HashMap<>();
    }

    /**
     * Whether item is the city already chosen: the same city and the same district. A missing
     * choice or city gives false.
     */
    public static boolean isCityModelSelect(ctrip.android.hotel.framework.model.citylist.HotelModelForCityList selectedCity,
                                            ctrip.android.hotel.framework.model.citylist.HotelModelForCityList item) {
        if (selectedCity == null || item == null || selectedCity.cityModel == null || item.cityModel == null) {
            return false;
        }
        // Both the city id and the district id must match, so a district of a city does not count
        // as the city itself.
        return selectedCity.cityModel.cityID == item.cityModel.cityID
                && selectedCity.cityModel.districtID == item.cityModel.districtID;
    }

    /**
     * Opens the hotel list for a city picked in the city search, as gotoHotelList above does. The
     * list page searches by city and keyword only, so province and district are not passed on;
     * nor is fromCitySearch.
     */
    public static void gotoHotelList(Context context, int cityID, int provinceId, int districtID, String cityName, String keyword,
                                     boolean isDomestic, HotelCommonFilterItem filterNode, boolean needResetAdultChildData, boolean fromCitySearch) {
        gotoHotelList(context, cityID, cityName, keyword, isDomestic, filterNode, needResetAdultChildData);
    }

    /**
     * The name of the single keyword node selected; "" when there is none.
     */
    public static String getKeywordFromNode(ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot root) {
        // Reads the keyword node once for the check and again for its name; a null name gives "".
        if (root == null || root.getKeyWordSelectNode() == null) {
            return "";
        }
        String name = root.getKeyWordSelectNode().getDisplayName();
        return name == null ? "" : name;
    }

    /**
     * As getHotelRecommendListMap above, each entry also carrying the hotel's index from indexMap
     * (by hotel id) where the map has it.
     */
    public static List<Map<String, Object>> getHotelRecommendListMap(List<ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel> hotels,
                                                                    boolean needShowWalkDriveDistance, Map<Integer, Integer> indexMap) {
        // indexMap is looked up with the boxed "hotelid" value, so its keys must be of the same
        // boxed type as hotelID.
        List<Map<String, Object>> list = getHotelRecommendListMap(hotels, needShowWalkDriveDistance);
        if (indexMap == null || indexMap.isEmpty()) {
            return list;
        }
        for (Map<String, Object> item : list) {
            Integer index = indexMap.get(item.get("hotelid"));
            if (index != null) {
                item.put("index", index);
            }
        }
        return list;
    }

    /**
     * The tags as the screens draw them: each tag's market style looked up by its style id, its
     * description filled in; tags with no style known are left out.
     */
    public static ArrayList<HotelTagViewModel> getHotelTagList(ArrayList<HotelTagInformation> tagInformations) {
        ArrayList<HotelTagViewModel> result = new ArrayList<>();
        if (tagInformations == null) {
            return result;
        }
        for (HotelTagInformation tagInformation : tagInformations) {
            if (tagInformation == null) {
                continue;
            }
            // Each tag's own description is passed in; a tag that getMarketTag cannot style gives
            // null and is left out.
            HotelTagViewModel tag = HotelCacheableDB.instance().getMarketTag(tagInformation, tagInformation.tagDesc, new PriceType());
            if (tag != null) {
                result.add(tag);
            }
        }
        return result;
    }

    /**
     * Device information that the home feed request carries. The caller names the setting to read
     * in an encoded form; it is not decoded here, so nothing is read and the request carries none.
     */
    public static String getTomorrowInfo(String encodedName) {
        return "";
    }

    /**
     * Device information that the city strategy request carries as a number; as with
     * getTomorrowInfo, nothing is read here, so the request carries 0.
     */
    public static int getlastDayInfo() {
        return 0;
    }

    /**
     * Whether the hotel is a GHI hotel (hotelAdditionalType 5): the detail page shows no rooms
     * for it, only the entrance to join the platform.
     */
    public static boolean isSpecialHotel(ctrip.android.hotel.model.model.HotelBasicInfoEntityModel hotelInfo) {
        // hotelInfo must not be null here, unlike isGHIHotel, which returns false for null.
        return hotelInfo.hotelAdditionalType == 5;
    }
}

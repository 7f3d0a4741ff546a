/*
 * Gathers static helpers for the hotel screens: launching the hotel detail page from list or
 * caller data, building trace-log maps, parsing and comparing date strings, reading and writing a
 * few shared-preference flags, and wrapping service calls. Each static method, and each method of
 * ServiceRequestResult, first asks ASMUtils for a handler registered under a fixed key and that
 * method's own index. When a handler exists, the boxed arguments (booleans as Byte 1 or 0) go to
 * it and the local body is skipped. The detail path runs through sendHotelDetailService: it fills
 * one map with caller values and then list-cache values, turns that map into a
 * HotelDetailPageRequest with defaults for absent keys, layers filters, view bounds and coupon
 * data onto it, and starts the detail activity. Service replies return to callers as
 * ServiceRequestResult objects attached to Android Message instances.
 */
package ctrip.android.hotel.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.common.interf.UserScoreCallback;
import ctrip.android.hotel.contract.HotelTraceRequest;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.FireflyInfo;
import ctrip.android.hotel.contract.model.HotelActiveInformation;
import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.StartPriceRoomInfo;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelEncourageUserUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedUtils {

    /**
     * Preference key holding the user id that the quick-pass switch was last saved for;
     * getQuickPassSwitchStatus compares it with the logged-in user to decide whether the stored
     * switch applies.
     */
    public static final String HOTEL_USER_ID = "hotel_user_id";
    /**
     * Preference key for the quick-pass switch itself, stored in the application's default shared
     * preferences next to the user id above.
     */
    public static final String QUICK_PASS_SWITCH_STATUS = "quick_pass_switch_status";

    public static String doOkHttpPostRequest(String url, String body) {
        // When the lookup returns a handler for index 1, the arguments go to it in declaration
        // order and its return value is cast and returned unchanged. The lookup runs twice, once
        // to test and once to invoke. The same guard opens each method in this class with its own
        // index, so an index must stay paired with its method's signature and argument order.
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 1) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 1).accessFunc(1, new Object[]{url, body}, null);
        }
        // Starts empty, so a missing response body or any caught exception yields an empty string
        // rather than null.
        String bodystr = "";
        // Created outside the try block, so a RuntimeException from createOkHttpClient reaches the
        // caller instead of becoming an empty result. A new client is built on every call, so
        // posts do not share a connection pool.
        OkHttpClient client = createOkHttpClient();
        try {
            // The body string is sent exactly as given, under a JSON media type that declares
            // UTF-8; its content is not validated here.
            RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
            Request request = new Request.Builder().url(url).post(bodys).build();
            // execute() is synchronous and blocks until the server answers, so this method has to
            // run off the Android main thread, where network access is refused.
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            // Only a null body is tested. The HTTP status code is not checked, so an error
            // response's body comes back the same way as a success body.
            if (responseBody != null) {
                byte[] bytes = responseBody.bytes();
                // Decodes the raw bytes as UTF-8 whatever charset the response headers name.
                bodystr = new String(bytes, "utf-8");
            }
        } catch (Exception e) {
        }
        // Callers cannot tell a failed request from an empty reply, because both return the empty
        // string.
        return bodystr;
    }

    /**
     * Initializes a TLS context with the platform's default key and trust managers (the null
     * arguments) and a fresh SecureRandom, then returns a default OkHttpClient. Any failure from
     * getInstance or init is rethrown wrapped in a RuntimeException.
     */
    private static OkHttpClient createOkHttpClient() {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 2) != null) {
            return (OkHttpClient) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 2).accessFunc(2, new Object[0], null);
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
            sslContext.getSocketFactory();
            return new OkHttpClient();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps an H5HotelURLType to a page URL held by HotelStaticUrlManager. Only
     * H5HotelURLType_Coupon_Usage triggers a lookup, under the key coupon_usage; every other type
     * returns the empty string.
     */
    public static String getUrl(H5HotelURLType type) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 3) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 3).accessFunc(3, new Object[]{type}, null);
        }
        String url = "";
        // True whenever Env does not report a test environment.
        boolean isInterFT = !Env.isTestEnv();
        // A null type throws NullPointerException at this switch, because a Java switch on an enum
        // needs a non-null value.
        switch (type) {
            case H5HotelURLType_Coupon_Usage:
                url = isInterFT ? HotelStaticUrlManager.getInstance().getUrl("coupon_usage") : HotelStaticUrlManager.getInstance().getUrl("coupon_usage");
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Convenience overload for callers that have no on-screen view for the opening transition; it
     * supplies a placeholder view and delegates to the overload below.
     */
    public static void sendHotelDetailService(
        CtripBaseActivity activity,
        HotelListCacheBean cacheBean,
        boolean isFromExternal,
        int hotelID,
        String checkinDate,
        String checkOutDate,
        int quantity,
        int hotelDataType,
        boolean isTodayBeforDawn,
        boolean isAffectWhole,
        int hotelCategoryType,
        boolean isRandomHotel,
        boolean isFromInn,
        String sourceTag,
        int listPriceRoomID,
        boolean isHotelNoPrice,
        StartPriceRoomInfo startPriceRoomInfo,
        String minPriceRoomTraceInfo,
        String minPriceRoomTraceInfo2,
        HotelAddInfoViewModel hotelAddInfoViewModel,
        HotelNearbyFacilityInformation nearbyPoi,
        HotelCommonAdvancedFilterRoot filterRoot,
        boolean isOnPeacockVersion,
        MapExtraParameter extraParameter
    ) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 4) != null) {
            // The boxed values follow the parameter list position by position, so adding or
            // reordering a parameter means changing this array the same way.
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 4).accessFunc(4, new Object[]{activity, cacheBean, new Byte(isFromExternal ? (byte) 1 : (byte) 0), new Integer(hotelID), checkinDate, checkOutDate, new Integer(quantity), new Integer(hotelDataType), new Byte(isTodayBeforDawn ? (byte) 1 : (byte) 0), new Byte(isAffectWhole ? (byte) 1 : (byte) 0), new Integer(hotelCategoryType), new Byte(isRandomHotel ? (byte) 1 : (byte) 0), new Byte(isFromInn ? (byte) 1 : (byte) 0), sourceTag, new Integer(listPriceRoomID), new Byte(isHotelNoPrice ? (byte) 1 : (byte) 0), startPriceRoomInfo, minPriceRoomTraceInfo, minPriceRoomTraceInfo2, hotelAddInfoViewModel, nearbyPoi, filterRoot, new Byte(isOnPeacockVersion ? (byte) 1 : (byte) 0), extraParameter}, null);
            return;
        }
        // A View created here is never attached, so its getParent() is null and the full overload
        // records no ViewAttrs for it.
        sendHotelDetailService(activity, cacheBean, isFromExternal, hotelID, checkinDate, checkOutDate, quantity, hotelDataType, isTodayBeforDawn, isAffectWhole, hotelCategoryType,
                isRandomHotel, isFromInn, sourceTag, listPriceRoomID, isHotelNoPrice, startPriceRoomInfo, minPriceRoomTraceInfo, minPriceRoomTraceInfo2, hotelAddInfoViewModel, nearbyPoi,
                filterRoot, isOnPeacockVersion, extraParameter, new View(activity));
    }

    /**
     * Overload that takes a source view but no animation choice; it delegates with
     * needOpeningAnimation set to false.
     */
    public static void sendHotelDetailService(
        CtripBaseActivity activity,
        HotelListCacheBean cacheBean,
        boolean isFromExternal,
        int hotelID,
        String checkinDate,
        String checkOutDate,
        int quantity,
        int hotelDataType,
        boolean isTodayBeforDawn,
        boolean isAffectWhole,
        int hotelCategoryType,
        boolean isRandomHotel,
        boolean isFromInn,
        String sourceTag,
        int listPriceRoomID,
        boolean isHotelNoPrice,
        StartPriceRoomInfo startPriceRoomInfo,
        String minPriceRoomTraceInfo,
        String minPriceRoomTraceInfo2,
        HotelAddInfoViewModel hotelAddInfoViewModel,
        HotelNearbyFacilityInformation nearbyPoi,
        HotelCommonAdvancedFilterRoot filterRoot,
        boolean isOnPeacockVersion,
        MapExtraParameter extraParameter,
        View shareOptioningView
    ) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 5) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 5).accessFunc(5, new Object[]{activity, cacheBean, new Byte(isFromExternal ? (byte) 1 : (byte) 0), new Integer(hotelID), checkinDate, checkOutDate, new Integer(quantity), new Integer(hotelDataType), new Byte(isTodayBeforDawn ? (byte) 1 : (byte) 0), new Byte(isAffectWhole ? (byte) 1 : (byte) 0), new Integer(hotelCategoryType), new Byte(isRandomHotel ? (byte) 1 : (byte) 0), new Byte(isFromInn ? (byte) 1 : (byte) 0), sourceTag, new Integer(listPriceRoomID), new Byte(isHotelNoPrice ? (byte) 1 : (byte) 0), startPriceRoomInfo, minPriceRoomTraceInfo, minPriceRoomTraceInfo2, hotelAddInfoViewModel, nearbyPoi, filterRoot, new Byte(isOnPeacockVersion ? (byte) 1 : (byte) 0), extraParameter, shareOptioningView}, null);
            return;
        }
        sendHotelDetailService(activity, cacheBean, isFromExternal, hotelID, checkinDate, checkOutDate, quantity, hotelDataType, isTodayBeforDawn, isAffectWhole, hotelCategoryType,
                isRandomHotel, isFromInn, sourceTag, listPriceRoomID, isHotelNoPrice, startPriceRoomInfo, minPriceRoomTraceInfo, minPriceRoomTraceInfo2, hotelAddInfoViewModel, nearbyPoi,
                filterRoot, isOnPeacockVersion, extraParameter, shareOptioningView, false);
    }

    /**
     * 跳转酒店详情页
     */
    public static void sendHotelDetailService(
        CtripBaseActivity activity,
        HotelListCacheBean cacheBean,
        boolean isFromExternal,
        int hotelID,
        String checkinDate,
        String checkOutDate,
        int quantity,
        int hotelDataType,
        boolean isTodayBeforDawn,
        boolean isAffectWhole,
        int hotelCategoryType,
        boolean isRandomHotel,
        boolean isFromInn,
        String sourceTag,
        int listPriceRoomID,
        boolean isHotelNoPrice,
        StartPriceRoomInfo startPriceRoomInfo,
        String minPriceRoomTraceInfo,
        String minPriceRoomTraceInfo2,
        HotelAddInfoViewModel hotelAddInfoViewModel,
        HotelNearbyFacilityInformation nearbyPoi,
        HotelCommonAdvancedFilterRoot filterRoot,
        boolean isOnPeacockVersion,
        MapExtraParameter extraParameter,
        View shareOptioningView,
        boolean needOpeningAnimation
    ) {
        // Builds the detail request in a fixed order. Caller values enter the parameter map first
        // and list-cache values second, so for shared keys such as checkInDate, hotelId and
        // hotelDataType the cache bean wins whenever it is non-null. The map is then converted to
        // a HotelDetailPageRequest. After that, filter roots, extra parameters, selected list
        // filters, the source view's screen bounds and rent or coupon data are set directly on the
        // request, overriding what the conversion produced.
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 6) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 6).accessFunc(6, new Object[]{activity, cacheBean, new Byte(isFromExternal ? (byte) 1 : (byte) 0), new Integer(hotelID), checkinDate, checkOutDate, new Integer(quantity), new Integer(hotelDataType), new Byte(isTodayBeforDawn ? (byte) 1 : (byte) 0), new Byte(isAffectWhole ? (byte) 1 : (byte) 0), new Integer(hotelCategoryType), new Byte(isRandomHotel ? (byte) 1 : (byte) 0), new Byte(isFromInn ? (byte) 1 : (byte) 0), sourceTag, new Integer(listPriceRoomID), new Byte(isHotelNoPrice ? (byte) 1 : (byte) 0), startPriceRoomInfo, minPriceRoomTraceInfo, minPriceRoomTraceInfo2, hotelAddInfoViewModel, nearbyPoi, filterRoot, new Byte(isOnPeacockVersion ? (byte) 1 : (byte) 0), extraParameter, shareOptioningView, new Byte(needOpeningAnimation ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // The t0 and t1 debug lines bracket the synchronous assembly below, so their difference is
        // the time spent before the activity is started.
        Log.d("performance", "sendHotelDetailService t0:" + System.currentTimeMillis());
        // Runs first so the header image download overlaps with request assembly.
        loadHotelDetailImage(cacheBean);

        Map<String, Object> data = new HashMap<>(50);

        HotelDetailPageRequestOtherParams detailPageRequestOtherParams = createDetailPageOtherParams(activity, isFromExternal, hotelID, checkinDate, checkOutDate, quantity, hotelDataType,
                isTodayBeforDawn, isAffectWhole, hotelCategoryType, isRandomHotel, isFromInn, sourceTag, listPriceRoomID, isHotelNoPrice, startPriceRoomInfo, minPriceRoomTraceInfo,
                minPriceRoomTraceInfo2, hotelAddInfoViewModel, nearbyPoi, filterRoot, isOnPeacockVersion);
        // Writes the caller's values first. When cacheBean is null, these are the only values the
        // request sees; a non-empty sourceTag written here also survives the next step.
        buildDetailPageRequestParamsFromOthers(data, detailPageRequestOtherParams);

        // Example: the caller passes quantity 2 while cacheBean.getRoomQuantity() returns 1;
        // roomQuantity ends up as 1 because this put runs later. With a null cacheBean the builder
        // leaves the map untouched.
        buildDetailPageRequestParamsFromListCacheBean(data, cacheBean);

        HotelDetailPageRequest detailPageRequest = createDetailPageRequestFromParams(data);
        // The list's filter root both supplies the price and star filter data and becomes the
        // request's advanced filter root, replacing whatever the conversion chose from the map.
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null) {
            detailPageRequest.starFilter = FilterUtils.getPriceStarFilterData(cacheBean.hotelCommonFilterRoot);
            detailPageRequest.advancedFilterRoot = cacheBean.hotelCommonFilterRoot;
        }

        // Works together with the list builder, which puts defaultImageUrl only when
        // adHeadPictureUrl is empty. From a cache bean, the request therefore gets either the ad
        // header image or the default hotel image, not both.
        if (cacheBean != null && !TextUtils.isEmpty(cacheBean.adHeadPictureUrl) && detailPageRequest.detailRequest != null) {
            detailPageRequest.detailRequest.adHeadPictureUrl = cacheBean.adHeadPictureUrl;
        }

        // A non-null roomFilterRoot replaces the room filter root the conversion produced. The
        // coupon flag is copied whenever extraParameter is given and overrides the value derived
        // from isFromList.
        if (extraParameter != null) {
            if (extraParameter.roomFilterRoot != null) {
                detailPageRequest.roomFilterRoot = extraParameter.roomFilterRoot;
            }
            detailPageRequest.isFromListForCouponPrice = extraParameter.isFromListForCouponPrice;
        }

        if (detailPageRequest != null &&
                detailPageRequest.roomListRequest != null &&
                detailPageRequest.roomListRequest.others != null &&
                cacheBean != null &&
                cacheBean.selectHotelViewModel != null) {
            // The list's tag trace reaches the room-list request only when every object along the
            // chain exists.
            detailPageRequest.roomListRequest.others.listTagTraceInfo = cacheBean.selectHotelViewModel.listTagTraceInfo;
        }
        // 列表已选筛选项带入详情查询
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null) {
            // Each selected leaf contributes its common filter data, appended after whatever
            // queryFilter already holds, without deduplication.
            List<FilterNode> detailLeafFilters = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
            if (detailPageRequest != null &&
                    CollectionUtils.isNotEmpty(detailLeafFilters)) {
                List cachedFilterData = new ArrayList<>();
                for (FilterNode leafFilter : detailLeafFilters) {
                    cachedFilterData.add(leafFilter.getHotelCommonFilterData());
                }
                // Expects detailRequest and its queryFilter list to be non-null on a freshly
                // converted request, since neither is checked here.
                detailPageRequest.detailRequest.queryFilter.addAll(cachedFilterData);
            }
        }
        Log.d("performance", "sendHotelDetailService t1:" + System.currentTimeMillis());
        // A view without a parent, such as the placeholder from the first overload, is skipped, so
        // no bounds are recorded for it.
        if (detailPageRequest != null && shareOptioningView != null && shareOptioningView.getParent() != null) {
            int[] locations = new int[2];
            // Screen coordinates are stored rather than window or parent coordinates, together
            // with the view's id and current width and height.
            shareOptioningView.getLocationOnScreen(locations);
            ViewAttrs viewAttrs = new ViewAttrs(shareOptioningView.getId(), locations[0], locations[1], shareOptioningView.getWidth(), shareOptioningView.getHeight());
            detailPageRequest.viewAttrs = viewAttrs;
        }
        // Rent dates are copied only in long/short rent mode; otherwise the request keeps the
        // check-in and check-out dates from the map.
        if (detailPageRequest != null && cacheBean != null && cacheBean.isLongShortRent) {
            detailPageRequest.rentCheckInDate = cacheBean.rentCheckInDate;
            detailPageRequest.rentCheckOutDate = cacheBean.rentCheckOutDate;
        }
        // The universal-coupon fields travel together and only in universal coupon mode.
        if (detailPageRequest != null && cacheBean != null && cacheBean.isUniversalCouponMode) {
            detailPageRequest.universalCouponCount = cacheBean.universalCouponCount;
            detailPageRequest.calendarRegionLeft = cacheBean.calendarRegionLeft;
            detailPageRequest.calendarRegionRight = cacheBean.calendarRegionRight;
            detailPageRequest.universalCouponListType = cacheBean.universalCouponListType;
            detailPageRequest.unsuitableSet = cacheBean.unsuitableSet;
            detailPageRequest.couponAdditionText = cacheBean.couponAdditionText;
            detailPageRequest.universalCouponProductId = cacheBean.universalCouponProductId;
            detailPageRequest.isChimelongProduct = cacheBean.isChimelongProduct;
        }
        // No Bundle is passed; everything the detail page receives is inside detailPageRequest,
        // along with the fixed value 4113 and the animation flag.
        HotelDetailBusProxy.startHotelDetailActivity(activity, null, detailPageRequest, 4113, needOpeningAnimation);
    }

    /*
     * 预加载详情页头图
     */
    public static void loadHotelDetailImage(HotelListCacheBean cacheBean) {
        // Preloads the selected hotel's large image into the memory and disk cache. Only hotels
        // whose star type value exceeds 3, or whose hotelDataType is 2, are preloaded; any other
        // hotel, a null bean or a null selected hotel returns without work.
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 7) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 7).accessFunc(7, new Object[]{cacheBean}, null);
            return;
        }
        // The star check reads hotelActiveInfoModel.starEType and the fallback reads
        // hotelBasicInfo, so both must be non-null on the selected hotel.
        if (cacheBean != null && cacheBean.selectHotelViewModel != null && ((cacheBean.selectHotelViewModel != null &&
                cacheBean.selectHotelViewModel.hotelActiveInfoModel.starEType.getValue() > 3) || cacheBean.selectHotelViewModel.hotelBasicInfo.hotelDataType == 2)) {
            final String hotelBigUrl = cacheBean.selectHotelViewModel.hotelBasicInfo.hotelBigURL;
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true).cacheOnDisk(true);
            // The listener's callbacks do nothing locally, so the only lasting effect is the
            // cached bitmap, and load failures pass silently.
            CtripImageLoader.getInstance().loadBitmap(hotelBigUrl, builder.build(), new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("4037d7d08b4867f06795705ac5011fff", 1) != null) {
                        ASMUtils.getInterface("4037d7d08b4867f06795705ac5011fff", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable error) {
                    if (ASMUtils.getInterface("4037d7d08b4867f06795705ac5011fff", 2) != null) {
                        ASMUtils.getInterface("4037d7d08b4867f06795705ac5011fff", 2).accessFunc(2, new Object[]{imageUri, view, error}, this);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap bitmap) {
                    if (ASMUtils.getInterface("4037d7d08b4867f06795705ac5011fff", 3) != null) {
                        ASMUtils.getInterface("4037d7d08b4867f06795705ac5011fff", 3).accessFunc(3, new Object[]{imageUri, view, bitmap}, this);
                    }
                }
            });
        }
    }

    /**
     * Wraps rawText in a SpannableString carrying one TextAppearanceSpan. The span is built from
     * the application context and the style resource mStyleId and covers the whole text.
     */
    public static CharSequence makeStyledCharSequence(CharSequence rawText, int mStyleId) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 8) != null) {
            return (CharSequence) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 8).accessFunc(8, new Object[]{rawText, new Integer(mStyleId)}, null);
        }
        CtripBaseApplication context = CtripBaseApplication.getInstance();
        SpannableString spannableString = new SpannableString(rawText);
        // With INCLUSIVE_EXCLUSIVE, text later inserted at the start takes the style and text
        // appended at the end does not. For empty rawText the span runs from 0 to 0.
        spannableString.setSpan(new TextAppearanceSpan(context, mStyleId), 0, rawText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Copies the caller's detail-page arguments unchanged into a
     * HotelDetailPageRequestOtherParams, adding only the calling activity's class name.
     * isFromExternal, isFromInn and isOnPeacockVersion are stored here, but
     * buildDetailPageRequestParamsFromOthers puts none of them into the map, so on the
     * sendHotelDetailService path they do not reach the request.
     */
    public static HotelDetailPageRequestOtherParams createDetailPageOtherParams(CtripBaseActivity activity,
                                                                                boolean isFromExternal,
                                                                                int hotelID,
                                                                                String checkinDate,
                                                                                String checkOutDate,
                                                                                int quantity,
                                                                                int hotelDataType,
                                                                                boolean isTodayBeforDawn,
                                                                                boolean isAffectWhole,
                                                                                int hotelCategoryType,
                                                                                boolean isRandomHotel,
                                                                                boolean isFromInn,
                                                                                String sourceTag,
                                                                                int listPriceRoomID,
                                                                                boolean isHotelNoPrice,
                                                                                StartPriceRoomInfo startPriceRoomInfo,
                                                                                String minPriceRoomTraceInfo,
                                                                                String minPriceRoomTraceInfo2,
                                                                                HotelAddInfoViewModel hotelAddInfoViewModel,
                                                                                HotelNearbyFacilityInformation nearbyPoi,
                                                                                HotelCommonAdvancedFilterRoot filterRoot,
                                                                                boolean isOnPeacockVersion) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 9) != null) {
            return (HotelDetailPageRequestOtherParams) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 9).accessFunc(9, new Object[]{activity, new Byte(isFromExternal ? (byte) 1 : (byte) 0), new Integer(hotelID), checkinDate, checkOutDate, new Integer(quantity), new Integer(hotelDataType),
                    new Byte(isTodayBeforDawn ? (byte) 1 : (byte) 0),
                    new Byte(isAffectWhole ? (byte) 1 : (byte) 0),
                    new Integer(hotelCategoryType),
                    new Byte(isRandomHotel ? (byte) 1 : (byte) 0),
                    new Byte(isFromInn ? (byte) 1 : (byte) 0), sourceTag, new Integer(listPriceRoomID), new Byte(isHotelNoPrice ? (byte) 1 : (byte) 0), startPriceRoomInfo, minPriceRoomTraceInfo, minPriceRoomTraceInfo2, hotelAddInfoViewModel, nearbyPoi, filterRoot, new Byte(isOnPeacockVersion ? (byte) 1 : (byte) 0)}, null);
        }
        HotelDetailPageRequestOtherParams pageRequestOtherParams = new HotelDetailPageRequestOtherParams();

        pageRequestOtherParams.checkInDate = checkinDate;
        pageRequestOtherParams.checkOutDate = checkOutDate;
        pageRequestOtherParams.hotelId = hotelID;
        pageRequestOtherParams.quantity = quantity;
        pageRequestOtherParams.isTodayBeforeDawn = isTodayBeforDawn;
        pageRequestOtherParams.startPriceRoomInfo = startPriceRoomInfo;
        pageRequestOtherParams.hotelDataType = hotelDataType;
        pageRequestOtherParams.isAffectWhole = isAffectWhole;
        pageRequestOtherParams.hotelCategoryType = hotelCategoryType;
        pageRequestOtherParams.isOnPeacockVersion = isOnPeacockVersion;
        pageRequestOtherParams.isHotelNoPrice = isHotelNoPrice;
        pageRequestOtherParams.isRandomHotel = isRandomHotel;
        if (activity != null) {
            // getSimpleName gives the class name without its package; with a null activity,
            // activityComeFrom keeps its default.
            pageRequestOtherParams.activityComeFrom = activity.getClass().getSimpleName();
        }
        pageRequestOtherParams.minPriceRoomTraceInfo = minPriceRoomTraceInfo;
        pageRequestOtherParams.minPriceRoomTraceInfo2 = minPriceRoomTraceInfo2;
        pageRequestOtherParams.hotelAddInfoViewModel = hotelAddInfoViewModel;
        pageRequestOtherParams.nearbyPoi = nearbyPoi;
        pageRequestOtherParams.filterRoot = filterRoot;
        pageRequestOtherParams.isExternalAction = isFromExternal;
        pageRequestOtherParams.isFromInn = isFromInn;
        pageRequestOtherParams.sourceTag = sourceTag;
        pageRequestOtherParams.listPriceRoomID = listPriceRoomID;
        return pageRequestOtherParams;
    }

    /**
     * Copies list-page state from cacheBean into the map under the keys
     * createDetailPageRequestFromParams reads, and returns the map; a null cacheBean leaves the
     * map untouched. selectHotelViewModel (with its hotelBasicInfo and hotelAddInfo),
     * currentPositionModel and hotelCommonFilterRoot are read without checks, so they must be
     * non-null.
     */
    public static Map<String, Object> buildDetailPageRequestParamsFromListCacheBean(Map<String, Object> data, HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 10) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 10).accessFunc(10, new Object[]{data, cacheBean}, null);
        }
        if (data == null) {
            // A null map is replaced by a new one that only the return value exposes, so a caller
            // passing null has to use the result.
            data = new HashMap<String, Object>(100);
        }

        if (cacheBean != null) {
            if (cacheBean.cityModel != null){
                // With a null cityModel, no hotelCityId is put. The conversion then falls back to
                // the city of the filterRoot entry the caller's builder put.
                data.put("hotelCityId", cacheBean.cityModel.cityID);
            }
            data.put("checkInDate", cacheBean.checkInDate);
            data.put("checkOutDate", cacheBean.checkOutDate);
            data.put("hotelId", cacheBean.selectHotelViewModel.hotelBasicInfo.hotelID);
            data.put("roomQuantity", cacheBean.getRoomQuantity());
            data.put("isTodayBeforeDawn", cacheBean.isTodayBeforeDawn);
            data.put("startPriceRoomInfo", HotelListUtils.getStartPriceRoomInfo(cacheBean.selectHotelViewModel));
            data.put("minPriceRoomTraceInfo", cacheBean.selectHotelViewModel.minPriceRoomTraceInfo);
            data.put("minPriceRoomTraceInfo2", cacheBean.selectHotelViewModel.minPriceRoomTraceInfo2);
            data.put("isFromList", true);
            data.put("isShowProp", cacheBean.isShowProp);
            data.put("viewTotalPriceType", cacheBean.viewTotalPriceType);
            data.put("comeFromNearbyHotel", cacheBean.comeFromNearbyHotel);
            data.put("position", cacheBean.currentPositionModel.coordinateInfo);
            data.put("positionInfo", cacheBean.currentPositionModel);
            data.put("landmark", cacheBean.positionDistanceFrom);
            data.put("positionRemark", cacheBean.currentPositionModel.positionRemark);
            data.put("hotelPosition", cacheBean.hotelPosition);
            data.put("isFromPositionLocation", cacheBean.isFromLocation);
            data.put("isTodayBeforeDawn", cacheBean.isTodayBeforeDawn);
            data.put("hotel", cacheBean.selectHotelViewModel);
            // Data type 3 is folded into 1 before storage: a hotel with hotelDataType 3 is stored
            // as 1, while 2 stays 2. The caller-side builder folds its value the same way.
            int targetHotelDataType = cacheBean.selectHotelViewModel.hotelBasicInfo.hotelDataType == 3 ? 1 : cacheBean.selectHotelViewModel.hotelBasicInfo.hotelDataType;
            data.put("hotelDataType", targetHotelDataType);
            data.put("poiLocation", cacheBean.getPoiLocationText());
            // The cache bean creates the room filter root with an adult/child hint flag from
            // shouldShowAdultChildHint, using the list's overseas state and the hotel's own
            // isOversea().
            data.put("roomFilterRoot", cacheBean.createCommonFilterRoot(shouldShowAdultChildHint(cacheBean.isOverseasHotel(), cacheBean.selectHotelViewModel.isOversea())));
            data.put("roomFilterRootRecord", cacheBean.createRecordCommonFilterRoot());
            data.put("showKidsGuideValue", cacheBean.showKidsGuideValue);

            // The id comes from the first selected leaf whose type is one of the ten codes checked
            // in getFilterId; no match gives the empty string.
            String poiId = getFilterId(cacheBean.hotelCommonFilterRoot);
            data.put("poiId", poiId);
            data.put("poiType", getFilterType(cacheBean.hotelCommonFilterRoot));
            // isSetLocation and isEmptySearch are always opposites: a poiId of "" gives false and
            // true, and any non-empty id gives true and false.
            data.put("isSetLocation", !StringUtil.emptyOrNull(poiId));
            data.put("isEmptySearch", StringUtil.emptyOrNull(poiId));
            if (TextUtils.isEmpty(cacheBean.adHeadPictureUrl)) {
                data.put("defaultImageUrl", cacheBean.selectHotelViewModel.hotelBasicInfo.hotelBigURL);
            }
            data.put("poiName", cacheBean.selectHotelViewModel.poiLocationDistance);
            data.put("poiValue", getFilterValue(cacheBean.hotelCommonFilterRoot));
            data.put("poiDirectSearch", hasPoiKeywordFilter(cacheBean.hotelCommonFilterRoot));
            // sourceTag precedence: a non-empty value already put by the caller is kept; otherwise
            // the cache bean's tag is used, and a null tag becomes the empty string.
            Object originSourceTag = data.get("sourceTag");
            if (originSourceTag == null || TextUtils.isEmpty(originSourceTag.toString())) {
                originSourceTag = cacheBean.sourceTag;
            }
            data.put("sourceTag", originSourceTag == null ? "" : originSourceTag);

            data.put("isSelectedFamilyHotel", isFamilyHotelFilterSelected(cacheBean.hotelCommonFilterRoot));
            data.put("isChildSceneryHotel", isChildSceneryHotel(cacheBean.hotelCommonFilterRoot));
            data.put("hotelENName", StringUtil.emptyOrNull(cacheBean.selectHotelViewModel.hotelBasicInfo.hotelENName) ? "" : cacheBean.selectHotelViewModel.hotelBasicInfo.hotelENName);
            List<String> zoneFilterIds = getZoneFilterIds(cacheBean.hotelCommonFilterRoot);
            // The key is put only when at least one zone id exists; otherwise the request's
            // zoneFilters stays null rather than becoming an empty list.
            if (!CollectionUtils.isListEmpty(zoneFilterIds)) {
                data.put("filterZoneFilter", zoneFilterIds);
            }

            // createDetailPageRequestFromParams reads no allSelectedFilters key. The list filter
            // root reaches the request separately, in sendHotelDetailService.
            data.put("allSelectedFilters", cacheBean.hotelCommonFilterRoot);
            data.put("msgGroupId", cacheBean.msgGroupId);
            // True when the hotel carries a non-empty similarCustomPoint text.
            data.put("isShowSimilarCommentStyle", !StringUtil.emptyOrNull(cacheBean.selectHotelViewModel.hotelAddInfo.similarCustomPoint));
            data.put("needShowWalkDriveDistance", cacheBean.needShowWalkDriveDistance);

            // The key is spelled adHotelTrance, and the reader in
            // createDetailPageRequestFromParams uses the same spelling, so both must change
            // together.
            data.put("adHotelTrance", cacheBean.selectHotelViewModel.adHotelTraceInfo);
            // The Rect stored under shareOptionBundle is cast back to Rect by the reader.
            data.put("shareOptionBundle", cacheBean.shareImageRect);
        }
        return data;
    }

    /**
     * Puts the caller's arguments into the map under the same keys the list builder uses, so a
     * later list-builder run overwrites them. Both data and pageRequestOtherParams must be
     * non-null, since neither is checked or replaced here.
     */
    public static void buildDetailPageRequestParamsFromOthers(Map<String, Object> data, HotelDetailPageRequestOtherParams pageRequestOtherParams) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 11) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 11).accessFunc(11, new Object[]{data, pageRequestOtherParams}, null);
            return;
        }
        data.put("checkInDate", pageRequestOtherParams.checkInDate);
        data.put("checkOutDate", pageRequestOtherParams.checkOutDate);
        data.put("hotelId", pageRequestOtherParams.hotelId);
        data.put("roomQuantity", pageRequestOtherParams.quantity);
        data.put("isTodayBeforeDawn", pageRequestOtherParams.isTodayBeforeDawn);
        data.put("startPriceRoomInfo", pageRequestOtherParams.startPriceRoomInfo);
        data.put("minPriceRoomTraceInfo", pageRequestOtherParams.minPriceRoomTraceInfo);
        data.put("minPriceRoomTraceInfo2", pageRequestOtherParams.minPriceRoomTraceInfo2);
        // Same folding as the list builder: hotelDataType 3 becomes 1, and every other value
        // passes through unchanged.
        int targetHotelDataType = pageRequestOtherParams.hotelDataType == 3 ? 1 : pageRequestOtherParams.hotelDataType;
        data.put("hotelDataType", targetHotelDataType);

        data.put("isAffectWhole", pageRequestOtherParams.isAffectWhole);
        data.put("hotelCategoryType", pageRequestOtherParams.hotelCategoryType);
        data.put("isHotelNoPrice", pageRequestOtherParams.isHotelNoPrice);
        data.put("isRandomHotel", pageRequestOtherParams.isRandomHotel);
        data.put("activityComeFrom", pageRequestOtherParams.activityComeFrom);
        data.put("minPriceRoomTraceInfo", pageRequestOtherParams.minPriceRoomTraceInfo);
        data.put("hotelAddInfoViewModel", pageRequestOtherParams.hotelAddInfoViewModel);
        data.put("nearbyPoi", pageRequestOtherParams.nearbyPoi);
        data.put("sourceTag", pageRequestOtherParams.sourceTag);
        data.put("listPriceRoomID", pageRequestOtherParams.listPriceRoomID);
        data.put("filterRoot", pageRequestOtherParams.filterRoot);
    }

    /**
     * Converts the parameter map into a HotelDetailPageRequest key by key. Missing keys fall back
     * to defaults: empty strings, 0, false, freshly built model objects, a quantity of 1 and a
     * hotelDataType of 1. Present values are cast directly, so each key must hold exactly the
     * expected type; an int key holding a Long or a String would throw ClassCastException.
     */
    public static HotelDetailPageRequest createDetailPageRequestFromParams(Map<String, Object> data) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 12) != null) {
            return (HotelDetailPageRequest) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 12).accessFunc(12, new Object[]{data}, null);
        }
        HotelDetailPageRequest hotelDetailPageRequest = new HotelDetailPageRequest();
        if (data == null) {
            // A null map behaves like an empty one, so every field gets its default.
            data = new HashMap<String, Object>(100);
        }

        Object checkInDate = data.get("checkInDate");
        hotelDetailPageRequest.checkInDate = checkInDate == null ? "" : checkInDate.toString();

        Object checkOutDate = data.get("checkOutDate");
        hotelDetailPageRequest.checkOutDate = checkOutDate == null ? "" : checkOutDate.toString();

        Object hotelId = data.get("hotelId");
        hotelDetailPageRequest.hotelId = hotelId == null ? 0 : (int)hotelId;

        Object roomQuantity = data.get("roomQuantity");
        // Quantity defaults to 1, not 0, when no room count was put.
        hotelDetailPageRequest.quantity = roomQuantity == null ? 1 : (int)roomQuantity;

        Object isTodayBeforeDawn = data.get("isTodayBeforeDawn");
        hotelDetailPageRequest.isTodayBeforeDawn = isTodayBeforeDawn != null && (boolean) isTodayBeforeDawn;

        Object startPriceRoomInfo = data.get("startPriceRoomInfo");
        hotelDetailPageRequest.startPriceRoomInfo = startPriceRoomInfo == null ? new StartPriceRoomInfo() : (StartPriceRoomInfo) startPriceRoomInfo;

        Object isFromList = data.get("isFromList");
        // One isFromList value sets three flags at once; sendHotelDetailService may later override
        // isFromListForCouponPrice from MapExtraParameter.
        hotelDetailPageRequest.isFromList = isFromList != null && (boolean) isFromList;
        hotelDetailPageRequest.isFromListForCouponPrice = isFromList != null && (boolean) isFromList;
        hotelDetailPageRequest.isShowDialogForCouponPrice = isFromList != null && (boolean) isFromList;

        Object isEmptySearch = data.get("isEmptySearch");
        hotelDetailPageRequest.isEmptySearch = isEmptySearch != null && (boolean) isEmptySearch;

        Object isShowProp = data.get("isShowProp");
        hotelDetailPageRequest.isShowProp = isShowProp != null && (boolean) isShowProp;

        Object viewTotalPriceType = data.get("viewTotalPriceType");
        hotelDetailPageRequest.viewTotalPriceType = viewTotalPriceType == null ? 0 : (int)viewTotalPriceType;
        Object comeFromNearbyHotel = data.get("comeFromNearbyHotel");
        hotelDetailPageRequest.comeFromNearbyHotel = comeFromNearbyHotel !=null && (boolean)comeFromNearbyHotel;

        Object position = data.get("position");
        hotelDetailPageRequest.position = position == null ? new BasicCoordinate() : (BasicCoordinate) position;

        Object positionInfo = data.get("positionInfo");
        hotelDetailPageRequest.currentPosotionEntity = positionInfo == null ? new CurrentPosotionEntity() : (CurrentPosotionEntity) positionInfo;

        Object landmark = data.get("landmark");
        hotelDetailPageRequest.landmark = landmark == null ? "" : (String) landmark;

        Object positionRemark = data.get("positionRemark");
        hotelDetailPageRequest.positionRemark = positionRemark == null ? "" : (String) positionRemark;

        Object isSetLocation = data.get("isSetLocation");
        hotelDetailPageRequest.isSetLocation = isSetLocation != null && (boolean)isSetLocation;

        Object hotelPosition = data.get("hotelPosition");
        hotelDetailPageRequest.hotelPosition = hotelPosition == null ? 0 : (int) hotelPosition;

        Object isFromPositionLocation = data.get("isFromPositionLocation");
        hotelDetailPageRequest.isFromPositionLocation = isFromPositionLocation != null && (boolean)isFromPositionLocation;

        Object hotelObject = data.get("hotel");
        hotelDetailPageRequest.hotel = hotelObject == null ?
                new WiseHotelInfoViewModel() : (WiseHotelInfoViewModel) hotelObject;

        Object hotelDataType = data.get("hotelDataType");
        // hotelDataType defaults to 1, the same value the builders store for type 3.
        hotelDetailPageRequest.hotelDataType = hotelDataType == null ? 1 : (int)hotelDataType;

        Object poiLocation = data.get("poiLocation");
        hotelDetailPageRequest.poiLocation = poiLocation == null ? "" : (String)poiLocation;

        // Absent room filter roots become new empty instances, so roomFilterRoot is non-null for
        // the child-age step below.
        Object roomFilterRoot = data.get("roomFilterRoot");
        hotelDetailPageRequest.roomFilterRoot = roomFilterRoot == null ? new HotelRoomFilterRoot() : (HotelRoomFilterRoot) roomFilterRoot;
        Object roomFilterRecord = data.get("roomFilterRootRecord");
        hotelDetailPageRequest.RoomFilterRootRecord = roomFilterRecord == null ? new HotelRoomFilterRoot() : (HotelRoomFilterRoot) roomFilterRecord;

        Object showKidsGuideValue = data.get("showKidsGuideValue");
        hotelDetailPageRequest.showKidsGuideValue = showKidsGuideValue == null ? 0 : (int) showKidsGuideValue;

        Object isAffectWhole = data.get("isAffectWhole");
        hotelDetailPageRequest.isAffectWhole = isAffectWhole != null && (boolean) isAffectWhole;

        Object hotelCategoryType = data.get("hotelCategoryType");
        hotelDetailPageRequest.hotelCategoryType = hotelCategoryType == null ? 0 : (int) hotelCategoryType;

        Object isHotelNoPrice = data.get("isHotelNoPrice");
        hotelDetailPageRequest.isHotelNoPrice = isHotelNoPrice != null && (boolean) isHotelNoPrice;

        Object isRandomHotel = data.get("isRandomHotel");
        hotelDetailPageRequest.isRandomHotel = isRandomHotel != null && (boolean) isRandomHotel;

        Object activityComeFrom = data.get("activityComeFrom");
        hotelDetailPageRequest.activityComeFrom = activityComeFrom == null ? "" : (String)activityComeFrom;

        Object minPriceRoomTraceInfo = data.get("minPriceRoomTraceInfo");
        hotelDetailPageRequest.minPriceRoomTraceInfo = minPriceRoomTraceInfo == null ? "" : (String)minPriceRoomTraceInfo;

        Object minPriceRoomTraceInfo2 = data.get("minPriceRoomTraceInfo2");
        hotelDetailPageRequest.minPriceRoomTraceInfo2 = minPriceRoomTraceInfo2 == null ? "" : (String)minPriceRoomTraceInfo2;

        Object hotelAddInfoViewModel = data.get("hotelAddInfoViewModel");
        hotelDetailPageRequest.hotelAddInfoViewModel = hotelAddInfoViewModel == null ?
                new HotelAddInfoViewModel() : (HotelAddInfoViewModel) hotelAddInfoViewModel;

        Object nearbyPoi = data.get("nearbyPoi");
        hotelDetailPageRequest.nearbyPoi = nearbyPoi == null ? new HotelNearbyFacilityInformation() : (HotelNearbyFacilityInformation) nearbyPoi;

        Object sourceTag = data.get("sourceTag");
        hotelDetailPageRequest.sourceTag = sourceTag == null ? "" : (String)sourceTag;
        Object listPriceRoomID = data.get("listPriceRoomID");
        hotelDetailPageRequest.listPriceRoomID = listPriceRoomID == null ? 0 : (int)listPriceRoomID;

        Object oldFilterRoot = data.get("filterRoot");
        Object cityId = data.get("hotelCityId");
        // City id priority: an explicit hotelCityId entry wins. When it is absent or 0, the city
        // of the caller's filterRoot is used, and 0 remains if that root has no city model.
        hotelDetailPageRequest.hotelCityId = cityId == null ?  0: (int)cityId;
        if(hotelDetailPageRequest.hotelCityId == 0 && oldFilterRoot != null){
            HotelCommonAdvancedFilterRoot filterRoot = (HotelCommonAdvancedFilterRoot) oldFilterRoot;
            hotelDetailPageRequest.hotelCityId = filterRoot.getCityModel() == null ?  0: filterRoot.getCityModel().cityID;
        }
        // Without a caller filterRoot, a fresh root is built for the city HotelDBUtils returns for
        // hotelCityId, which may still be 0.
        HotelCommonAdvancedFilterRoot filterRoot =  (HotelCommonAdvancedFilterRoot)
                (oldFilterRoot == null ? new HotelCommonAdvancedFilterRoot(HotelDBUtils.getCityModelByCityId(hotelDetailPageRequest.hotelCityId)) : oldFilterRoot);

        // 从查询页直接进入详情时，把列表的儿童年龄筛选带入房型筛选
        if ("SOURCE_FROM_TAG_INQUIRE_KEY_SERACH".equals(sourceTag) || "SOURCE_FROM_TAG_INQUIRE_CITY_SERACH".equals(sourceTag)){
            UBTLogUtil.logDevTrace("createDetailPageRequestFromParams roomFilterRoot handle", null);
            // The room filter's hotel type is 1 for hotelDataType 1 and 2 for every other value.
            hotelDetailPageRequest.roomFilterRoot.setHotelType((hotelDetailPageRequest.hotelDataType == 1) ? 1 : 2);

            // Only the selected leaves under the filter_child_age virtual root are copied. They
            // are saved into the room filter before bindFilterToRequest runs, so the binding to
            // roomListRequest sees them.
            List<FilterNode> leafFilterNodes = filterRoot.getVirtualFilterRoot("filter_child_age").getSelectedLeafNodes();
            hotelDetailPageRequest.roomFilterRoot.saveListFiltersToRoomFilter(leafFilterNodes);
            hotelDetailPageRequest.roomFilterRoot.bindFilterToRequest(hotelDetailPageRequest.roomListRequest);
        }

        Object poiId = data.get("poiId");
        // poiId, poiName and poiValue go onto the inner detailRequest, while poiType stays on the
        // outer request.
        hotelDetailPageRequest.detailRequest.poiId = poiId == null ? "" : (String)poiId;

        Object poiType = data.get("poiType");
        hotelDetailPageRequest.poiType = poiType == null ? "" : (String)poiType;

        Object poiName = data.get("poiName");
        hotelDetailPageRequest.detailRequest.poiName = poiName == null ? "" : (String)poiName;

        Object poiValue = data.get("poiValue");
        hotelDetailPageRequest.detailRequest.poiValue = poiValue == null ? "" : (String)poiValue;

        Object defaultImageUrl = data.get("defaultImageUrl");
        hotelDetailPageRequest.defaultImageUrl = defaultImageUrl == null ? "" : (String)defaultImageUrl;

        Object poiDirectSearch = data.get("poiDirectSearch");
        // A missing flag reads as false.
        hotelDetailPageRequest.isDirectSearch = (poiDirectSearch == null ? false : (boolean)poiDirectSearch);

        Object isSelectedFamilyHotel = data.get("isSelectedFamilyHotel");
        hotelDetailPageRequest.isSelectedFamilyHotel = (isSelectedFamilyHotel == null ? false : (boolean)isSelectedFamilyHotel);

        Object isChildSceneryHotel = data.get("isChildSceneryHotel");
        hotelDetailPageRequest.isChildSceneryHotel = (isChildSceneryHotel == null ? false : (boolean)isChildSceneryHotel);

        Object hotelENName = data.get("hotelENName");
        hotelDetailPageRequest.hotelENName = (hotelENName == null ? "" : (String) hotelENName);

        Object filterZoneFilter = data.get("filterZoneFilter");
        // getZoneFilterIds returns an ArrayList, so this cast matches what the list builder puts;
        // the field stays null when that key was skipped.
        hotelDetailPageRequest.zoneFilters = (filterZoneFilter == null ? null : (ArrayList<String>) filterZoneFilter);
        Object groupID = data.get("msgGroupId");
        // msgGroupId goes through toString before StringUtil.toInt, so the stored value may be of
        // any type whose text holds the number.
        hotelDetailPageRequest.flagShipStoreId = groupID == null ? 0 : StringUtil.toInt(groupID.toString());

        Object isShowSimilarCommentStyle = data.get("isShowSimilarCommentStyle");
        hotelDetailPageRequest.isShowSimilarCommentStyle = (isShowSimilarCommentStyle == null ? false :(boolean)isShowSimilarCommentStyle);

        Object needShowWalkDriveDistance = data.get("needShowWalkDriveDistance");
        hotelDetailPageRequest.needShowWalkDriveDistance = needShowWalkDriveDistance != null && (boolean) needShowWalkDriveDistance;

        hotelDetailPageRequest.adHotelTrace = data.get("adHotelTrance") == null?"": (String)data.get("adHotelTrance");

        hotelDetailPageRequest.shareImageRect = data.get("shareOptionBundle") == null? null:(Rect)data.get("shareOptionBundle");

        return hotelDetailPageRequest;
    }

    /**
     * Returns the filterID of the first selected leaf node whose type is one of ten codes (9, 8,
     * 10, 11, 12, 13, 18, 34, 35, 50), or the empty string when none matches. filterRoot must be
     * non-null, and every visited node with a non-null realData must also have a non-null
     * realData.data, since its type is read without a check.
     */
    private static String getFilterId(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 13) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 13).accessFunc(13, new Object[]{filterRoot}, null);
        }
        List<FilterNode> selectedPoIFilters = filterRoot.getSelectedLeafNodes();
        for (FilterNode node : selectedPoIFilters) {
            // Nodes whose data is not a FilterViewModelData, including null data, are skipped.
            if (node.getData() instanceof FilterViewModelData) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data == null || data.realData == null) {
                    continue;
                }
                // getFilterType and getFilterValue test the same codes over the same node order,
                // so all three return facts about one node; the code lists must change together.
                if ("9".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("8".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("10".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("11".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("12".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("13".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("18".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("34".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("35".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                } else if ("50".equals(data.realData.data.type)){
                    return data.realData.data.filterID;
                }
            }
        }
        return "";
    }
    /**
     * Returns the matched type code itself, for example "34" when the first matching selected leaf
     * has type 34, or "" when none matches. filterRoot must be non-null.
     */
    private static String getFilterType(HotelCommonAdvancedFilterRoot filterRoot){
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 14) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 14).accessFunc(14, new Object[]{filterRoot}, null);
        }

        List<FilterNode> selectedPoIFilters = filterRoot.getSelectedLeafNodes();
        for (FilterNode node : selectedPoIFilters) {
            if (node.getData() instanceof FilterViewModelData) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data == null || data.realData == null) {
                    continue;
                }
                if ("9".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("8".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("10".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("11".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("12".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("13".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("18".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("34".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("35".equals(data.realData.data.type)){
                    return data.realData.data.type;
                } else if ("50".equals(data.realData.data.type)){
                    return data.realData.data.type;
                }
            }
        }

        return "";
    }

    /**
     * Collects the filterID of every selected leaf of type 8, in the order getSelectedLeafNodes
     * returns them. The list is empty, never null, when none match; filterRoot must be non-null.
     */
    private static ArrayList<String> getZoneFilterIds(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 15) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 15).accessFunc(15, new Object[]{filterRoot}, null);
        }
        ArrayList<String> zoneFilters = new ArrayList<>();
        List<FilterNode> selectedPoIFilters = filterRoot.getSelectedLeafNodes();
        for (FilterNode node : selectedPoIFilters) {
            if (node.getData() instanceof FilterViewModelData) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data == null || data.realData == null) {
                    continue;
                }
                if ("8".equals(data.realData.data.type)) {
                    zoneFilters.add(data.realData.data.filterID);
                }
            }
        }
        return zoneFilters;
    }

    /**
     * Returns the value field of the same node getFilterId picks, or "" when none matches.
     */
    private static String getFilterValue(HotelCommonAdvancedFilterRoot filterRoot){
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 17) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 17).accessFunc(17, new Object[]{filterRoot}, null);
        }

        List<FilterNode> selectedPoIFilters = filterRoot.getSelectedLeafNodes();
        for (FilterNode node : selectedPoIFilters) {
            if (node.getData() instanceof FilterViewModelData) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data == null || data.realData == null) {
                    continue;
                }
                if ("9".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("8".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("10".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("11".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("12".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("13".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("18".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("34".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("35".equals(data.realData.data.type)){
                    return data.realData.data.value;
                } else if ("50".equals(data.realData.data.type)){
                    return data.realData.data.value;
                }
            }
        }

        return "";
    }

    /**
     * True when any selected leaf's value is exactly "242"; nodes with missing data or an empty
     * value are skipped. Unlike the three getters above, this one checks realData.data for null.
     * filterRoot must be non-null.
     */
    private static boolean isFamilyHotelFilterSelected(HotelCommonAdvancedFilterRoot filterRoot) {

        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 18) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 18).accessFunc(18, new Object[]{filterRoot}, null);
        }

        List<FilterNode> selectedPoIFilters = filterRoot.getSelectedLeafNodes();
        for (FilterNode node : selectedPoIFilters) {
            if (node.getData() instanceof FilterViewModelData) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data == null 
                        || data.realData == null
                        || data.realData.data == null
                        || StringUtil.emptyOrNull(data.realData.data.value)) {
                    continue;
                }
                if ("242".equals(data.realData.data.value)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the selected leaves by character code and tolerates nulls. Returns true at the first
     * node coded "1|242" or "1|121", and false for a null root, a null leaf list or no match.
     */
    public static boolean isChildSceneryHotel(HotelCommonAdvancedFilterRoot filterRoot) {

        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 19) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 19).accessFunc(19, new Object[]{filterRoot}, null);
        }

        boolean isChildSceneryHotel = false;
        if (filterRoot == null) {
            return isChildSceneryHotel;
        }
        List<FilterNode> selectedPoIFilters = filterRoot.getSelectedLeafNodes();
        if (selectedPoIFilters == null) {
            return isChildSceneryHotel;
        }
        for (FilterNode node : selectedPoIFilters) {
            if (node != null
                    && ("1|242".equals(node.getCharacterCode())
                    || "1|121".equals(node.getCharacterCode()))) {
                isChildSceneryHotel = true;
                break;
            }
        }
        return isChildSceneryHotel;
    }

    /**
     * Scans only the keyword-selected nodes and returns true at the first whose type is "30". Each
     * node's data must be a FilterViewModelData, because it is cast without a type test;
     * filterRoot must be non-null.
     */
    private static boolean hasPoiKeywordFilter(HotelCommonAdvancedFilterRoot filterRoot) {

        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 20) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 20).accessFunc(20, new Object[]{filterRoot}, null);
        }

        List<FilterNode> keyNodes = filterRoot.getKeyWordSelectedNodes();
        if (!CollectionUtils.isListEmpty(keyNodes)) {
            for (FilterNode node : keyNodes) {
                FilterViewModelData keyData = (FilterViewModelData) node.getData();
                if (keyData != null && keyData.realData != null && "30".equals(keyData.realData.data.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the user's hotel H5 page. The URL template comes from HotelStaticUrlManager under
     * my_hotel unless the first synced business row supplies one. {0} becomes "1" on success or
     * "2" otherwise, and {1} becomes hotelID; for example, with success false and hotelID 42 the
     * placeholders become "2" and "42".
     */
    public static void jumpToMyhotelH5Page(Activity ctx, int hotelID, boolean success) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 21) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 21).accessFunc(21, new Object[]{ctx, new Integer(hotelID), new Byte(success ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        String url = HotelStaticUrlManager.getInstance().getUrl("my_hotel");
        ArrayList<HotelBusinessDataSync> myHotelUrlData = HotelDBUtils.getMyHotelJumpUrl();
        if (myHotelUrlData != null && myHotelUrlData.size() > 0) {
            HotelBusinessDataSync data = myHotelUrlData.get(0);
            // A row is used only when its itemName is not "F" and its itemValue is non-empty.
            if (!"F".equals(data.itemName) && !StringUtil.emptyOrNull(data.itemValue)) {
                // The value is split on the literal {x} (braces escaped for the regex), and only
                // the third piece is used: "a{x}b{x}c" yields "c". A value with fewer than two
                // separators, or an empty third piece, leaves the default URL.
                String[] v = data.itemValue.split("\\{x\\}");
                String temp = "";
                if (v != null && v.length > 2) {
                    temp = v[2];
                }
                if (!StringUtil.emptyOrNull(temp)) {
                    url = temp;
                }
            }
        }
        // replace() swaps every occurrence of each placeholder, so a template may repeat them.
        String jumpUrlOfmyHotel = url.replace("{0}", (success ? "1" : "2")).replace("{1}", String.valueOf(hotelID));

        HotelUtils.goHotelH5Page(ctx, jumpUrlOfmyHotel);
    }

    /**
     * Parses a compact digit string of at least eight characters (year, month, day, then optional
     * hour, minute and second) into a local Calendar. Empty, null or shorter input returns null.
     */
    @SuppressLint("WrongConstant")
    public static Calendar getCalendarByDateTimeStr(String dateStr) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 22) != null) {
            return (Calendar) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 22).accessFunc(22, new Object[]{dateStr}, null);
        }
        if (StringUtil.emptyOrNull(dateStr) || dateStr.length() < 8) {
            return null;
        }
        // Right-pads with "0" to 14 characters, so missing time parts read as zero: an 8-character
        // date gains six zeros and a 12-character value gains two. Characters past the fourteenth
        // are ignored.
        while (dateStr.length() < 14) {
            dateStr = dateStr + "0";
        }
        Calendar calendar = DateUtil.getLocalCalendar();
        // Fields come from fixed slices: [0,4) year, [4,6) month minus one because Calendar months
        // start at 0, [6,8) day, [8,10) hour, [10,12) minute and [12,14) second. After padding the
        // length is at least 14, so the seconds slice is always taken.
        calendar.set(StringUtil.toInt(dateStr.substring(0, 4)), StringUtil.toInt(dateStr.substring(4, 6)) - 1,
                StringUtil.toInt(dateStr.substring(6, 8)), StringUtil.toInt(dateStr.substring(8, 10)), StringUtil.toInt(dateStr.substring(10, 12)), dateStr.length() >= 14 ? StringUtil.toInt(dateStr.substring(12, 14)) : 0);
        // set() leaves the current time's milliseconds in place, so they are cleared explicitly;
        // otherwise two parses of the same input could differ.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Returns the day count between two date-time strings, or 0 if either is empty or null. The
     * second string is parsed first and passed as the first argument to
     * DateUtil.compareCalendarByLevel with level 2. The millisecond result is divided by
     * 86,400,000 using integer division, so a partial day truncates toward zero.
     */
    public static int countDaysBetween(String sCheckInDate, String sCheckOutDate) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 23) != null) {
            return (int) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 23).accessFunc(23, new Object[]{sCheckInDate, sCheckOutDate}, null);
        }
        if (StringUtil.emptyOrNull(sCheckInDate)) return 0;
        if (StringUtil.emptyOrNull(sCheckOutDate)) return 0;
        Calendar checkInDate = DateUtil.getCalendarByDateTimeStr(sCheckOutDate);
        Calendar checkOutDate = DateUtil.getCalendarByDateTimeStr(sCheckInDate);
        long diffDay = DateUtil.compareCalendarByLevel(checkInDate, checkOutDate, 2) / (24 * 60 * 60 * 1000);
        return (int) diffDay;
    }

    // 记录酒店浏览次数，最多保留25家酒店
    public static void caculateHotelBrowseTimes(int hotelId, int countryType) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 24) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 24).accessFunc(24, new Object[]{new Integer(hotelId), new Integer(countryType)}, null);
            return;
        }
        // Keeps per-hotel browse counts in insertion order, capped at 25 entries. A revisited
        // hotel is removed and put back, moving it to the newest end with its count plus one; a
        // new hotel starts at 1. Example: with 25 stored hotels, a new id evicts the oldest entry
        // and the map stays at 25, while a stored id is removed first, leaving 24, so nothing is
        // evicted. countryType is overwritten with the latest value either way.
        LinkedHashMap<Integer, HotelEncourageUserUtil.EncourageUserTipAdditionModel> mapHotelBrowseInfo = readHotelBrowseInfo();
        if (mapHotelBrowseInfo != null) {
            HotelEncourageUserUtil.EncourageUserTipAdditionModel additionModel = null;
            if (mapHotelBrowseInfo.containsKey(hotelId)) {
                additionModel = mapHotelBrowseInfo.remove(hotelId);
            }
            // The oldest entry is the first in the LinkedHashMap's iteration order.
            if (mapHotelBrowseInfo.size() >= 25) {
                mapHotelBrowseInfo.remove(mapHotelBrowseInfo.entrySet().iterator().next().getKey());
            }
            if (additionModel == null) {
                additionModel = new HotelEncourageUserUtil.EncourageUserTipAdditionModel();
                additionModel.count = 1;
                additionModel.countryType = countryType;
            } else {
                additionModel.count = additionModel.count + 1;
                additionModel.countryType = countryType;
            }
            mapHotelBrowseInfo.put(hotelId, additionModel);
            // The whole updated map is written back, not just the changed entry.
            HotelEncourageUserUtil.writeHotelBrowseInfo(mapHotelBrowseInfo);
        }
    }

    /**
     * Rebuilds the browse map from the JSON array stored under hotel_encourage_user; each element
     * supplies HotelId, HotelCount and HotelCountryType. Returns an empty map, never null, when
     * the stored value is empty or cannot be parsed.
     */
    public static LinkedHashMap<Integer, HotelEncourageUserUtil.EncourageUserTipAdditionModel> readHotelBrowseInfo() {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 25) != null) {
            return (LinkedHashMap<Integer, HotelEncourageUserUtil.EncourageUserTipAdditionModel>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 25).accessFunc(25, new Object[0], null);
        }

        String encourageJSON = HotelSharedPreferenceUtils.getInstance().getStringValue("hotel_encourage_user");
        LinkedHashMap<Integer, HotelEncourageUserUtil.EncourageUserTipAdditionModel> encourageMap = new LinkedHashMap<>();
        if (!StringUtil.emptyOrNull(encourageJSON)) {
            try {
                JSONArray array = new JSONArray(encourageJSON);
                for (int i = 0; i < array.length(); i++) {
                    // Each element is cast to JSONObject; an element of any other kind throws and
                    // ends parsing through the catch.
                    JSONObject object = (JSONObject) array.get(i);
                    if (object != null) {
                        // org.json's get throws on a missing key rather than returning null, so a
                        // missing key also ends the loop, and entries read before it stay in the
                        // map. A duplicate HotelId keeps the later element's counts at the earlier
                        // element's position.
                        int hotelID = Integer.parseInt(object.get("HotelId") == null ? "0" : object.get("HotelId").toString());
                        HotelEncourageUserUtil.EncourageUserTipAdditionModel tipAdditionModel = new HotelEncourageUserUtil.EncourageUserTipAdditionModel();
                        tipAdditionModel.count = Integer.parseInt(object.get("HotelCount") == null ? "0" : object.get("HotelCount").toString());
                        tipAdditionModel.countryType = Integer.parseInt(object.get("HotelCountryType") == null ? "0" : object.get("HotelCountryType").toString());
                        encourageMap.put(hotelID, tipAdditionModel);
                    }
                }
            } catch (Exception e) {
            }
        }
        return encourageMap;
    }

    /**
     * Logs one of two trace codes depending on uploadSuccess. Only the failure trace carries
     * errMsg, under errorCode; the success trace sends an empty map.
     */
    public static void traceHotelUploadImageStatusLog(boolean uploadSuccess, String errMsg) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 26) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 26).accessFunc(26, new Object[]{new Byte(uploadSuccess ? (byte) 1 : (byte) 0), errMsg}, null);
            return;
        }
        HashMap<String, Object> traceMap = new HashMap();
        if (uploadSuccess) {
            HotelActionLogUtil.logTrace("o_hotel_upload_image_status_success", traceMap);
        } else {
            traceMap.put("errorCode", errMsg);
            HotelActionLogUtil.logTrace("o_hotel_upload_image_status_failed", traceMap);
        }
    }

    /**
     * Logs hotel_detail_pic_fail with the given ids, names and page code; errorMsg is always the
     * fixed text UNKNOWN.
     */
    public static void traceHotelRoomImageLoadedFailedLog(String hotelId, String hotelName, String roomId, String roomName, String pageCode) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 27) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 27).accessFunc(27, new Object[]{hotelId, hotelName, roomId, roomName, pageCode}, null);
            return;
        }

        Map<String, Object> data = new HashMap<>();
        data.put("hotelid", hotelId);
        data.put("hotelname", hotelName);
        data.put("roomid", roomId);
        data.put("roomname", roomName);
        data.put("pagecode", pageCode);
        data.put("errorMsg", "UNKNOWN");
        HotelActionLogUtil.logTrace("hotel_detail_pic_fail", data);
    }

    /**
     * Builds the click-trace map for booking a room and returns it without logging; a null wrapper
     * yields an empty map. Otherwise it holds the room id, discounted average price, cash-back
     * display value, coupon description (empty when couponString is empty), average tax, shadow id
     * as text and whatever addSubRoomInfoDialogTraceLog adds.
     */
    public static Map<String, Object> traceHotelBookRoomClick(HotelRoomInfoWrapper roomInfoWrapper, String couponString) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 28) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 28).accessFunc(28, new Object[]{roomInfoWrapper, couponString}, null);
        }

        HashMap<String, Object> map = new HashMap<>();
        if (roomInfoWrapper == null) {
            return map;
        }
        map.put("roomid", roomInfoWrapper.getRoomId());
        map.put("price", roomInfoWrapper.getAvgPriceAfterDiscount());

        // getCashBackAvgAmount() must be non-null, because its display value is read directly.
        map.put("coupon", roomInfoWrapper.getCashBackAvgAmount().getPriceValueForDisplay());
        map.put("couponDesp", StringUtil.emptyOrNull(couponString) ? "" : couponString);
        map.put("tax", roomInfoWrapper.getAverageTaxPrice());
        map.put("shadowid", String.valueOf(roomInfoWrapper.getShadowId()));
        HotelLogUtil.addSubRoomInfoDialogTraceLog(map, roomInfoWrapper);
        return map;
    }

    /**
     * Logs a click on a nearby or same-brand hotel shown on the detail page, with aroundH as rank
     * and oringH as xqyhotelid. hotel and its hotelAddInfo, hotelBasicInfo, hotelActiveInfoModel
     * and starEType must all be non-null.
     */
    public static void traceHotelDetailAroundHotel(int oringH, int aroundH, WiseHotelInfoViewModel hotel, int hotelSource) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 29) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 29).accessFunc(29, new Object[]{new Integer(oringH), new Integer(aroundH), hotel, new Integer(hotelSource)}, null);
            return;
        }
        HashMap<String, Object> traceMap = new HashMap<>();
        traceMap.put("cmtnum", hotel.hotelAddInfo.customerVoter);
        traceMap.put("cmtscore", hotel.hotelAddInfo.customerPoint);
        traceMap.put("dist", hotel.hotelAddInfo.distanceRemark);
        traceMap.put("hotelid", hotel.hotelBasicInfo.hotelID);
        traceMap.put("price", hotel.avgPriceValueForDisplay);
        HotelActiveInformation activeInfo = hotel.hotelActiveInfoModel;
        HotelStarTypeEnum starTypeEnum = activeInfo.starEType;
        String[] starInChina = {"\u4e00\u661f\u7ea7", "\u4e8c\u661f\u7ea7", "\u4e09\u661f\u7ea7", "\u56db\u661f\u7ea7", "\u4e94\u661f\u7ea7"};
        String[] starOutChina = {"\u7ecf\u6d4e\u578b", "\u7ecf\u6d4e\u578b", "\u8212\u9002\u578b", "\u9ad8\u6863\u578b", "\u8c6a\u534e\u578b"};
        // The star label comes from one of the two five-entry label arrays, chosen by
        // isLicenseStar and indexed by StringUtil.getShowStar from the star type value.
        String starValue = activeInfo.isLicenseStar ? StringUtil.getShowStar(starInChina, starTypeEnum.getValue()) : StringUtil.getShowStar(starOutChina, starTypeEnum.getValue());
        traceMap.put("rank", aroundH);
        traceMap.put("star", starValue);
        traceMap.put("xqyhotelid", oringH);
        // hotelSource 1 and 3 select two different trace codes; any other value builds the map and
        // logs nothing.
        if (hotelSource == 1) {
            HotelActionLogUtil.logTrace("o_hotel_inland_detail_nearbyrecd_click", traceMap);
        } else if (hotelSource == 3) {
            HotelActionLogUtil.logTrace("o_hotel_inland_samebrand_click", traceMap);
        }
    }

    /**
     * Builds the trace map for the first room's bookability and returns it without logging; every
     * value is a String or null. productid is empty for ids of 0 or less, and the room detail keys
     * appear only when productId is positive.
     */
    public static Map<String, Object> traceRoomListFirstRoomBookableLog(boolean isBookable,
                                                                        int productId,
                                                                        String error,
                                                                        String roomPrice,
                                                                        String firefly,
                                                                        int basicRoomId,
                                                                        String tax,
                                                                        CharSequence checkinDate,
                                                                        CharSequence checkoutDate,
                                                                        int roomId,
                                                                        int shadowId,
                                                                        int vendorId,
                                                                        boolean isFromList,
                                                                        String minTotalPrice,
                                                                        boolean isFromNormalList,
                                                                        String traceId,
                                                                        String listMinPriceRoomTrace) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 30) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 30).accessFunc(30, new Object[]{new Byte(isBookable ? (byte) 1 : (byte) 0), new Integer(productId), error, roomPrice, firefly, new Integer(basicRoomId), tax, checkinDate, checkoutDate, new Integer(roomId), new Integer(shadowId), new Integer(vendorId), new Byte(isFromList ? (byte) 1 : (byte) 0), minTotalPrice, new Byte(isFromNormalList ? (byte) 1 : (byte) 0), traceId, listMinPriceRoomTrace}, null);
        }

        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put("checkin", String.valueOf(checkinDate == null ? "" : checkinDate));
        traceMap.put("checkout", String.valueOf(checkoutDate == null ? "" : checkoutDate));
        traceMap.put("productid", productId <= 0 ? "" : String.valueOf(productId));
        traceMap.put("bookable", isBookable ? "1" : "0");
        // error is cleared only when the room is bookable and productId is not -1. Example:
        // productId 0 and bookable gives an empty error, while productId -1 and bookable keeps the
        // caller's error text.
        if (productId != -1) {
            if (isBookable) {
                error = "";
            }
        }
        traceMap.put("error", error);
        traceMap.put("isfromlist", isFromList ? "T" : "F");
        traceMap.put("fireflyprice", "" + firefly);
        String isFromNormalListStr = isFromNormalList ? "T" : "F";
        // Empty or null trace strings become "" and are included in every result.
        if (TextUtils.isEmpty(traceId)) {
            traceId = "";
        }
        if (TextUtils.isEmpty(listMinPriceRoomTrace)) {
            listMinPriceRoomTrace = "";
        }
        if (productId > 0) {
            traceMap.put("roomprice1", roomPrice);
            traceMap.put("basicroomid", String.valueOf(basicRoomId));
            traceMap.put("tax", tax);
            traceMap.put("roomid", String.valueOf(roomId));
            traceMap.put("shadowid", String.valueOf(shadowId));
            traceMap.put("vendorid", String.valueOf(vendorId));
            traceMap.put("mintotalprice", minTotalPrice);
            traceMap.put("isfromnormallist", isFromNormalListStr);
        }
        traceMap.put("traceid", traceId);
        traceMap.put("listminpriceroom", listMinPriceRoomTrace);
        return traceMap;
    }

    /**
     * Logs the failure type under locationStatus, using the enum constant's name as the value.
     * Only the five listed types are logged; null or any other type returns without logging.
     */
    public static void traceHotelLocationFailedLog(CTLocation.CTLocationFailType failType) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 31) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 31).accessFunc(31, new Object[]{failType}, null);
            return;
        }
        String locationState = "";
        if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled) {
            locationState = "CTLocationFailTypeNotEnabled";
        } else if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
            locationState = "CTLocationFailTypeCoordinate";
        } else if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress) {
            locationState = "CTLocationFailTypeGeoAddress";
        } else if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeTimeout) {
            locationState = "CTLocationFailTypeTimeout";
        } else if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
            locationState = "CTLocationFailTypeCtripCity";
        }
        if (StringUtil.emptyOrNull(locationState))
            return;
        HashMap<String, Object> data = new HashMap<>();
        data.put("locationStatus", locationState);
        HotelLogUtil.traceLog("o_hotel_location_trace", data);
    }

    /**
     * Logs a city-level location success. It needs non-empty province and country names, a cached
     * coordinate and a located city with an id above 0; if any is missing, nothing is logged. The
     * payload is longitude/latitude/country/province/cityId, Base64-encoded.
     */
    public static void traceHotelLocationCityStatusLog(CTCtripCity ctCtripCity) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 32) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 32).accessFunc(32, new Object[]{ctCtripCity}, null);
            return;
        }
        if (ctCtripCity == null || StringUtil.emptyOrNull(ctCtripCity.ProvinceName) || StringUtil.emptyOrNull(ctCtripCity.CountryName)) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("locationStatus", "CTLocationSuccessTypeCity");
        // The coordinate comes from the location cache, not from ctCtripCity.
        CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
        if (coordinate == null)
            return;
        // The located city is looked up with an empty string argument, and its id goes at the end
        // of the payload.
        HotelCity hotelCity = CtripCityModelUtil.getLocationCityModel("");
        if (hotelCity == null || hotelCity.cityID <= 0)
            return;
        int cityId = hotelCity.cityID;

        String locationData = coordinate.longitude + "/" + coordinate.latitude + "/" + ctCtripCity.CountryName + "/" + ctCtripCity.ProvinceName + "/" + cityId;
        if (StringUtil.emptyOrNull(locationData))
            return;
        // getBytes() uses the platform default charset. Base64.DEFAULT inserts line breaks and
        // ends with a newline, so the next line strips whitespace (and any asterisk) to leave one
        // unbroken token.
        String result = Base64.encodeToString(locationData.getBytes(), Base64.DEFAULT);
        data.put("locationData", !TextUtils.isEmpty(result) ? result.replaceAll("[\\s*\t\n\r]", "") : result);
        HotelLogUtil.traceLog("o_hotel_location_trace", data);
    }

    /**
     * Same encoding as the city variant, applied to a geocoded address:
     * longitude/latitude/detailAddress/cityId. It is sent only when detailAddress is non-empty and
     * the located city id is above 0.
     */
    public static void traceHotelLocationAddressStatusLog(CTGeoAddress ctGeoAddress) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 33) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 33).accessFunc(33, new Object[]{ctGeoAddress}, null);
            return;
        }
        if (ctGeoAddress == null || StringUtil.emptyOrNull(ctGeoAddress.detailAddress)) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("locationStatus", "CTLocationSuccessTypeGeoAddres");
        double longitude = ctGeoAddress.getLongitude();
        double latitude = ctGeoAddress.getLatitude();
        HotelCity hotelCity = CtripCityModelUtil.getLocationCityModel("");
        if (hotelCity == null || hotelCity.cityID <= 0)
            return;
        int cityId = hotelCity.cityID;

        String cityLat = longitude + "/" + latitude + "/" + ctGeoAddress.detailAddress + "/" + cityId;
        if (StringUtil.emptyOrNull(cityLat))
            return;
        String result = Base64.encodeToString(cityLat.getBytes(), Base64.DEFAULT);
        data.put("locationData", !TextUtils.isEmpty(result) ? result.replaceAll("[\\s*\t\n\r]", "") : result);
        HotelLogUtil.traceLog("o_hotel_location_trace", data);
    }

    /**
     * Coordinate-only variant: encodes longitude/latitude of the given point, and a null point
     * logs nothing.
     */
    public static void traceHotelLocationCoordinateStatusLog(CTCoordinate2D coordinate2D) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 34) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 34).accessFunc(34, new Object[]{coordinate2D}, null);
            return;
        }
        if (coordinate2D == null) {
            return;
        }
        String coordinate = coordinate2D.longitude + "/" + coordinate2D.latitude;
        HashMap<String, Object> data = new HashMap<>();
        data.put("locationStatus", "CTLocationSuccessTypeCoordinate");
        if (StringUtil.emptyOrNull(coordinate))
            return;
        String result = Base64.encodeToString(coordinate.getBytes(), Base64.DEFAULT);
        data.put("locationData", !TextUtils.isEmpty(result) ? result.replaceAll("[\\s*\t\n\r]", "") : result);
        HotelLogUtil.traceLog("o_hotel_location_trace", data);
    }

    /**
     * Passes the caller's action and map unchanged to HotelActionLogUtil.logTrace.
     */
    public static void traceCommentResultUploadPicLog(String action, Map<String, Object> data) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 35) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 35).accessFunc(35, new Object[]{action, data}, null);
            return;
        }
        HotelActionLogUtil.logTrace(action, data);
    }

    /**
     * Reports a page view for pageCode with a map whose only entry is an empty Description; an
     * empty or null pageCode is ignored.
     */
    public static void refreshPageCode(String pageCode) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 36) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 36).accessFunc(36, new Object[]{pageCode}, null);
            return;
        }
        if (StringUtil.emptyOrNull(pageCode)) {
            return;
        }
        HashMap staticsData = new HashMap<>();
        staticsData.put("Description", "");
        UBTLogUtil.logPageView(pageCode, staticsData);
    }

    /**
     * Forwards to logTrace unless action is empty or null; the map is passed as given, even when
     * null.
     */
    public static void traceHotelAndRoomId(String action, Map<String, Object> locationData) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 37) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 37).accessFunc(37, new Object[]{action, locationData}, null);
            return;
        }
        if (StringUtil.emptyOrNull(action)) {
            return;
        }
        HotelActionLogUtil.logTrace(action, locationData);
    }

    /**
     * Forwards a tag and a string payload to the string overload of logTrace.
     */
    public static void traceLog(String tag, String result) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 38) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 38).accessFunc(38, new Object[]{tag, result}, null);
            return;
        }
        HotelActionLogUtil.logTrace(tag, result);
    }

    /**
     * Logs traceString as the action with a single traceid of the form clientId|currentMillis; for
     * example, client id abc at 1000 ms gives abc|1000.
     */
    public static void traceHotelListDetail(String traceString) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 39) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 39).accessFunc(39, new Object[]{traceString}, null);
            return;
        }
        String clientId = AppInfoConfig.getClientId();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(clientId).append("|").append(timeStamp);
        Map<String, Object> data = new HashMap<>();
        data.put("traceid", stringBuffer.toString());
        HotelActionLogUtil.logTrace(traceString, data);
    }

    /**
     * Logs an order-detail question with the current user id (empty when null), order id, question
     * text and current millis; sceneid is added only when non-empty.
     */
    public static void traceHotelOrderDetailQuestion(String traceType, Long orderId, String question, String sceneId) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 40) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 40).accessFunc(40, new Object[]{traceType, orderId, question, sceneId}, null);
            return;
        }
        String uid = User.getUserID();
        uid = (uid == null ? "" : uid);
        HashMap<String, Object> traceData = new HashMap<String, Object>();
        traceData.put("UID", uid);
        traceData.put("orderid", orderId);
        traceData.put("question", question);
        traceData.put("time", System.currentTimeMillis());
        if (!StringUtil.emptyOrNull(sceneId)) {
            traceData.put("sceneid", sceneId);
        }
        HotelLogUtil.traceLog(traceType, traceData);
    }

    /**
     * Same trace without a scene id; the empty string makes the four-argument form leave sceneid
     * out.
     */
    public static void traceHotelOrderDetailQuestion(String traceType, Long orderId, String question) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 41) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 41).accessFunc(41, new Object[]{traceType, orderId, question}, null);
            return;
        }
        traceHotelOrderDetailQuestion(traceType, orderId, question, "");
    }

    /**
     * Returns a new map with businessCode, traceID and the fixed fromType androiAPP, or an empty
     * map when either input is empty or null.
     */
    public static Map<String, Object> genHotelTraceMap(String businessCode, String traceID) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 42) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 42).accessFunc(42, new Object[]{businessCode, traceID}, null);
        }
        if (StringUtil.emptyOrNull(businessCode) || StringUtil.emptyOrNull(traceID)) {
            return new HashMap<>();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode", businessCode);
        map.put("traceID", traceID);
        map.put("fromType", "androiAPP");
        return map;
    }

    /**
     * Logs the same three entries genHotelTraceMap builds, under o_hotel_trace_id; nothing is
     * logged when either input is empty.
     */
    public static void printTraceIDLog(String businessCode, String traceID) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 43) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 43).accessFunc(43, new Object[]{businessCode, traceID}, null);
            return;
        }
        if (StringUtil.emptyOrNull(businessCode) || StringUtil.emptyOrNull(traceID)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode", businessCode);
        map.put("traceID", traceID);
        map.put("fromType", "androiAPP");
        HotelActionLogUtil.logTrace("o_hotel_trace_id", map);
    }


    /**
     * Builds the list-page trace map; cacheBean must be non-null. cityId is added only when a city
     * model exists, region keys come from pushRegionIdAndRegionType, and the location fields read
     * the location cache at call time.
     */
    public static Map<String, Object> traceHotelListLog(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 44) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 44).accessFunc(44, new Object[]{cacheBean}, null);
        }
        HashMap<String, Object> traceMap = new HashMap<>();
        if (cacheBean.cityModel != null) {
            traceMap.put("cityId", cacheBean.cityModel.cityID);
        }
        HotelLogUtil.pushRegionIdAndRegionType(cacheBean.cityModel, traceMap);
        // countryInfo carries the display text of OVERSEA for overseas lists and of Domestic
        // otherwise.
        CTCountryType countryType = CTCountryType.Domestic;
        if (cacheBean.isOverseasHotel()) {
            countryType = CTCountryType.OVERSEA;
        }
        traceMap.put("checkIn", cacheBean.checkInDate);
        traceMap.put("checkOut", cacheBean.checkOutDate);
        traceMap.put("roomNumber", cacheBean.getRoomQuantity());
        // Concatenating with "" stores the cached coordinates as strings.
        traceMap.put("longitude", "" + CTLocationUtil.getCachedLongitude());
        traceMap.put("latitude", "" + CTLocationUtil.getCachedLatitude());
        traceMap.put("countryInfo", countryType.getDis());
        traceMap.put("hotelTotal", cacheBean.hotelTotal);
        traceMap.put("address", CTLocationUtil.getCachedFormattedAddress());
        traceMap.put("source_from_tag", cacheBean.sourceTag);
        traceMap.put("filterlist", HotelLogUtil.createFilterLogInfo(cacheBean.hotelCommonFilterRoot));
        return traceMap;
    }

    /**
     * Logs whether a firefly recommendation was returned, as T or F, with the user id or an empty
     * string.
     */
    public static void traceHotelFireflyGet(boolean have_hyrecommmend) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 45) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 45).accessFunc(45, new Object[]{new Byte(have_hyrecommmend ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        String uid = User.getUserID();
        data.put("uid", uid == null ? "" : uid);
        data.put("have_hyrecommmend", have_hyrecommmend ? "T" : "F");
        HotelActionLogUtil.logTrace("o_hotel_inland_detail_hyproject_call", data);
    }

    /**
     * Click trace for a firefly recommendation: orgId is logged as hotelid and the recommended
     * hotel as recommend_hotelid. fireflyInfo, its hotelInfo, redPacketInfo and redPacketPrice
     * must be non-null.
     */
    public static void traceHotelFireflyClick(int orgId, FireflyInfo fireflyInfo) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 46) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 46).accessFunc(46, new Object[]{new Integer(orgId), fireflyInfo}, null);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        String uid = User.getUserID();
        data.put("uid", uid == null ? "" : uid);
        data.put("recommend_hotelid", fireflyInfo.hotelInfo.hotelID);
        data.put("price", fireflyInfo.redPacketInfo.redPacketPrice.price);
        data.put("hotelid", orgId);
        HotelActionLogUtil.logTrace("o_hotel_inland_detail_hyproject_click", data);
    }

    /**
     * Builds the same map as the click trace but logs it under the show code.
     */
    public static void traceHotelFireflyShow(int orgId, FireflyInfo fireflyInfo) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 47) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 47).accessFunc(47, new Object[]{new Integer(orgId), fireflyInfo}, null);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        String uid = User.getUserID();
        data.put("uid", uid == null ? "" : uid);
        data.put("recommend_hotelid", fireflyInfo.hotelInfo.hotelID);
        data.put("price", fireflyInfo.redPacketInfo.redPacketPrice.price);
        data.put("hotelid", orgId);
        HotelActionLogUtil.logTrace("o_hotel_inland_detail_hyproject", data);
    }

    /**
     * Logs picture counts for an inn header; campaignId is stored under the key max.
     */
    public static void traceInnHotelTopPictureTrace(int hotelId, int totalPicCount, int campaignId) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 48) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 48).accessFunc(48, new Object[]{new Integer(hotelId), new Integer(totalPicCount), new Integer(campaignId)}, null);
            return;
        }
        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put("max", campaignId);
        traceMap.put("totalpic", totalPicCount);
        traceMap.put("hotelid", hotelId);
        HotelActionLogUtil.logTrace("o_inn_toppicture_count", traceMap);
    }

    /**
     * Logs a room detail view or sub-room view with one of three codes: the oversea or inland
     * detail-view code when isDetailRoomView is true, and the sub-room code otherwise. wrapper
     * must be non-null.
     */
    public static void traceHotelSubRoomInfoLog(String checkIn, String checkOut, HotelRoomInfoWrapper wrapper, int masterRoomId, int rank, boolean isRecommend, boolean isDetailRoomView, boolean isOversea, int masterHotelId) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 49) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 49).accessFunc(49, new Object[]{checkIn, checkOut, wrapper, new Integer(masterRoomId), new Integer(rank), new Byte(isRecommend ? (byte) 1 : (byte) 0), new Byte(isDetailRoomView ? (byte) 1 : (byte) 0), new Byte(isOversea ? (byte) 1 : (byte) 0), new Integer(masterHotelId)}, null);
            return;
        }
        String logCode;
        if (isDetailRoomView) {
            logCode = isOversea ? "o_hotel_oversea_detail_viewroomdetails" : "o_hotel_inland_detail_viewroomdetails";
        } else {
            logCode = "o_hotel_inland_detail_subroomview";
        }
        HashMap<String, Object> traceMap = new HashMap<>();
        // Several keys (checkin, masterhotelid, hotelid) end with a space and are sent exactly as
        // spelled; renaming them changes the keys log consumers receive.
        traceMap.put("checkin ", checkIn);
        traceMap.put("checkout", checkOut);
        traceMap.put("masterhotelid ", masterHotelId);
        traceMap.put("hotelid ", wrapper.getHotelId());

        traceMap.put("roomid", wrapper.getRoomId());
        traceMap.put("clicktime", DateUtil.getCurrentTime());
        traceMap.put("shadowid", String.valueOf(wrapper.getShadowId()));
        // masterroomid and rank are added only for a positive rank.
        if (rank > 0) {
            traceMap.put("masterroomid", masterRoomId);
            traceMap.put("rank", rank);
        }
        HotelLogUtil.addSubRoomInfoDialogTraceLog(traceMap, wrapper);
        traceMap.put("actionsource", 3);

        // A new SimpleDateFormat is created on every call and formats the current time as 17
        // digits, down to milliseconds.
        traceMap.put("clicktimestamp",  new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        traceMap.put("isguessyoulike", wrapper.isRecommendRoom()? "T":"F");
        traceMap.put("istop", isRecommend ? "T" : "F");
        // The tag string combines the room's tags, the rob-room success tip and the
        // price-encourage tip text.
        traceMap.put("tag", HotelUtils.getRoomTagsString(wrapper.getTags(), wrapper.getRobRoomSuccessRateTip(), wrapper.getRoomPriceEncourageTip(false).toString()));
        traceMap.put("lowqty", (isLowStock(wrapper) ? "1" : "0"));
        traceMap.put("giftbox", (!hasGiftBoxTag(wrapper) ? "0" : "1"));
        traceMap.put("IsGroupMembership", (!hasGroupMembershipTag(wrapper) ? "F" : "T"));
        // The same code and map go to both the action log and the info log.
        HotelActionLogUtil.logTrace(logCode, traceMap);
        HotelLogUtil.logTraceInfo(logCode, traceMap);
    }

    /**
     * True when the low-price tip equals one fixed text or starts with a fixed prefix; a null
     * wrapper or an empty tip gives false.
     */
    private static boolean isLowStock(HotelRoomInfoWrapper wrapper) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 50) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 50).accessFunc(50, new Object[]{wrapper}, null);
        }

        if (wrapper == null)
            return false;
        String temp = wrapper.getLowPriceTip();
        if (StringUtil.emptyOrNull(temp))
            return false;
        if ("\u623f\u91cf\u7d27\u5f20".equals(temp) || temp.startsWith("\u4ec5\u5269")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when any tag's actualTagID is 10050; null tags and a null list count as no match.
     */
    private static boolean hasGiftBoxTag(HotelRoomInfoWrapper wrapper) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 51) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 51).accessFunc(51, new Object[]{wrapper}, null);
        }

        if (wrapper == null)
            return false;
        List<HotelTagViewModel> tmpTagList = wrapper.getTags();
        if (tmpTagList == null) return false;
        for (HotelTagViewModel tmp : tmpTagList){
            if (tmp != null && tmp.actualTagID == 10050) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as hasGiftBoxTag, but it reads tagId, a different field from actualTagID, and
     * looks for 11410.
     */
    private static boolean hasGroupMembershipTag(HotelRoomInfoWrapper wrapper) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 52) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 52).accessFunc(52, new Object[]{wrapper}, null);
        }

        if (wrapper == null)
            return false;
        List<HotelTagViewModel> tmpTagList = wrapper.getTags();
        if (tmpTagList == null) return false;
        for (HotelTagViewModel tmp : tmpTagList){
            if (tmp != null && tmp.tagId == 11410) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the hotel id with the basic room's subHotelID as roomid and roomID as basicroomid,
     * using pageCode as the trace code; basicRoom and its roomBasicInfo must be non-null.
     */
    public static void traceHotelCommentRoomType(String pageCode, int hotelId, HotelBasicRoomViewModel basicRoom) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 53) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 53).accessFunc(53, new Object[]{pageCode, new Integer(hotelId), basicRoom}, null);
            return;
        }

        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put("hotelid ", hotelId);
        traceMap.put("roomid", basicRoom.roomBasicInfo.subHotelID);
        traceMap.put("basicroomid", basicRoom.roomBasicInfo.roomID);
        HotelActionLogUtil.logTrace(pageCode, traceMap);
    }

    /**
     * Logs city, location, time-zone and clock data under o_hotel_time_zone via logCode;
     * currentCity must be non-null. provinceId is added only for an overseas province, and
     * districtID only for district points.
     */
    public static void traceHotelTimeZone(HotelCity currentCity, String source, String checkIn, String checkOut) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 54) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 54).accessFunc(54, new Object[]{currentCity, source, checkIn, checkOut}, null);
            return;
        }

        HashMap<String, Object> traceMap = new HashMap<>();
        traceMap.put("cityId", String.valueOf(currentCity.cityID));
        if (HotelCityUtil.INSTANCE.isOverseaProvince(currentCity)) {
            traceMap.put("provinceId", String.valueOf(currentCity.provinceId));
        }
        if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(currentCity) ||
                HotelCityUtil.INSTANCE.isInlandDistrictPoint(currentCity)) {
            traceMap.put("districtID", String.valueOf(currentCity.districtID));
        }
        traceMap.put("cityName", StringUtil.emptyOrNull(currentCity.cityName) ? "" : currentCity.cityName);
        // cityType is 2 for a Global city and 1 otherwise, until the location override below.
        traceMap.put("cityType", (currentCity.countryEnum == CityModel.CountryEnum.Global ? "2" : "1"));
        if (CTLocationUtil.isValidLocation(CTLocationUtil.getCachedCoordinate())) {
            CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
            // latLon puts latitude first and longitude second, separated by "|", unlike the
            // slash-separated location payloads above.
            traceMap.put("latLon", String.valueOf(coordinate2D.latitude) + "|" + String.valueOf(coordinate2D.longitude));
            // For the my-location source with a valid cached coordinate, cityType is recomputed
            // from whether that coordinate is domestic, replacing the city-based value.
            if ("hotel_inquire_my_location".equals(source)) {
                boolean isDemosticLocaiton = HotelLocationUtils.isDemosticLocation(CTLocationUtil.getCachedCoordinate());
                traceMap.put("cityType", (isDemosticLocaiton ? "1" : "2"));
            }
        }
        // A missing source is logged as unkown, spelled that way.
        traceMap.put("source", StringUtil.emptyOrNull(source) ? "unkown" : source);
        traceMap.put("timeZone", String.valueOf(HotelTimeZoneManager.INSTANCE.getTimeZone(currentCity.cityID)));
        // localTime is the city's current hotel date and ctripTime the CtripTime calendar, both
        // formatted with DateUtil pattern 4.
        traceMap.put("localTime", DateUtil.getCalendarStrBySimpleDateFormat(HotelCacheableDB.instance().getCurrentDateForHotel(currentCity.cityID, "", ""), 4));
        traceMap.put("ctripTime", DateUtil.getCalendarStrBySimpleDateFormat(CtripTime.getCurrentCalendar(), 4));
        traceMap.put("checkIn", checkIn);
        traceMap.put("checkOut", checkOut);
        // isTodayBeforeDawn is recomputed here from checkIn and the city id rather than taken from
        // a caller.
        traceMap.put("isTodayBeforeDawn", HotelDoubleCalenarUtils.isTodayBeforDawn(checkIn, currentCity.cityID));
        HotelActionLogUtil.logCode("o_hotel_time_zone", traceMap);
    }

    /**
     * Logs the inquire page's initial state; viewModel must be non-null. City fields, timeZone
     * included, appear only when cityModel is non-null, and latLon only when the cached coordinate
     * is valid.
     */
    public static void traceInquireInitSource(HotelInquireMainCacheBean viewModel, String source) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 55) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 55).accessFunc(55, new Object[]{viewModel, source}, null);
            return;
        }

        HashMap<String, Object> traceMap = new HashMap<>();
        HotelCity city = viewModel.cityModel;
        if (city != null) {
            traceMap.put("cityId", String.valueOf(viewModel.cityModel.cityID));
            traceMap.put("cityName", StringUtil.emptyOrNull(viewModel.cityModel.cityName) ? "" : viewModel.cityModel.cityName);
            traceMap.put("cityType", (city.countryEnum == CityModel.CountryEnum.Global ? "2" : "1"));
            traceMap.put("timeZone", String.valueOf(HotelTimeZoneManager.INSTANCE.getTimeZone(city.cityID)));
        }
        if (CTLocationUtil.isValidLocation(CTLocationUtil.getCachedCoordinate())) {
            CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
            traceMap.put("latLon", String.valueOf(coordinate2D.latitude) + "|" + String.valueOf(coordinate2D.longitude));
        }
        traceMap.put("locationflag", viewModel.hotelLocationDefaultFlag);
        traceMap.put("source", StringUtil.emptyOrNull(source) ? "unkown" : source);
        traceMap.put("checkIn", viewModel.checkInDate);
        traceMap.put("checkOut", viewModel.checkOutDate);
        HotelActionLogUtil.logTrace("o_hotel_inquire_init_source", traceMap);
    }

    /**
     * Logs a midnight refresh of the inquire page under the same o_hotel_time_zone code as
     * traceHotelTimeZone, but through logTrace. provinceId is present in every map; currentCity
     * must be non-null.
     */
    public static void traceInquireMidnight(HotelCity currentCity, boolean isDateMidnight, String checkIn, String checkOut) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 56) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 56).accessFunc(56, new Object[]{currentCity, new Byte(isDateMidnight ? (byte) 1 : (byte) 0), checkIn, checkOut}, null);
            return;
        }

        HashMap<String, Object> traceMap = new HashMap<>();
        traceMap.put("source", "hotel_inquire_refresh_midnight_view");
        traceMap.put("isDateMidnight", isDateMidnight);
        traceMap.put("cityId", String.valueOf(currentCity.cityID));
        traceMap.put("provinceId", String.valueOf(currentCity.provinceId));
        if (HotelCityUtil.INSTANCE.isOverseaProvince(currentCity)) {
            traceMap.put("provinceId", String.valueOf(currentCity.provinceId));
        }
        if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(currentCity) ||
                HotelCityUtil.INSTANCE.isInlandDistrictPoint(currentCity)) {
            traceMap.put("districtID", String.valueOf(currentCity.districtID));
        }
        traceMap.put("cityName", StringUtil.emptyOrNull(currentCity.cityName) ? "" : currentCity.cityName);
        traceMap.put("cityType", (currentCity.countryEnum == CityModel.CountryEnum.Global ? "2" : "1"));
        if (CTLocationUtil.isValidLocation(CTLocationUtil.getCachedCoordinate())) {
            CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
            traceMap.put("latLon", String.valueOf(coordinate2D.latitude) + "|" + String.valueOf(coordinate2D.longitude));
        }
        traceMap.put("timeZone", String.valueOf(HotelTimeZoneManager.INSTANCE.getTimeZone(currentCity.cityID)));
        traceMap.put("localTime", DateUtil.getCalendarStrBySimpleDateFormat(HotelCacheableDB.instance().getCurrentDateForHotel(currentCity.cityID, "", ""), 4));
        traceMap.put("ctripTime", DateUtil.getCalendarStrBySimpleDateFormat(CtripTime.getCurrentCalendar(), 4));
        traceMap.put("checkIn", checkIn);
        traceMap.put("checkOut", checkOut);
        // The time-zone gap map is serialized to a JSON object string and added only when it has
        // entries.
        Map<String, String> timeZoneMap = HotelTimeZoneManager.INSTANCE.getTimeZoneGap();
        if (timeZoneMap != null && timeZoneMap.size() > 0) {
            JSONObject jsonObject = new JSONObject(timeZoneMap);
            String timeZoneMapStr = jsonObject.toString();
            if (!StringUtil.emptyOrNull(timeZoneMapStr)) {
                traceMap.put("timeZoneMap", timeZoneMapStr);
            }
        }
        HotelActionLogUtil.logTrace("o_hotel_time_zone", traceMap);
    }

    /**
     * Returns PackageUtil.webappWorkDir for any RNVersion.
     */
    private static File getWorkDir(String RNVersion) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 57) != null) {
            return (File) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 57).accessFunc(57, new Object[]{RNVersion}, null);
        }
        return PackageUtil.webappWorkDir;
    }

    /**
     * 读取工作目录下的 pack.config 内容
     */
    public static String getRNConfig(String RNVersion) {
        // Reads pack.config from the work directory line by line, appending a newline after every
        // line, the last one included. A missing file returns the text config file not found, and
        // any read failure returns read error.
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 58) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 58).accessFunc(58, new Object[]{RNVersion}, null);
        }

        File workDir = getWorkDir(RNVersion);
        File configFile = new File(workDir, "pack.config");
        if (!configFile.exists()) {
            return "config file not found";
        }
        BufferedReader bufferedReader = null;
        try {
            // The reader decodes with the platform default charset.
            FileInputStream fileInputStream = new FileInputStream(configFile);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return "read error";
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and stream; a failure
            // while closing is ignored.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reads a string from either a fastjson or an org.json object. fastjson's getString returns
     * null for a missing key, while org.json's optString returns an empty string; any other obj,
     * null included, gives "".
     */
    public static String readStringFromJson(Object obj, String key) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 59) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 59).accessFunc(59, new Object[]{obj, key}, null);
        }
        if (obj instanceof com.alibaba.fastjson.JSONObject) {
            return ((com.alibaba.fastjson.JSONObject) obj).getString(key);
        } else if (obj instanceof JSONObject) {
            return ((JSONObject) obj).optString(key);
        }
        return "";
    }

    /**
     * Reads an int from either JSON library; any other obj, null included, gives 0.
     */
    public static int readIntFromJson(Object obj, String key) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 60) != null) {
            return (int) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 60).accessFunc(60, new Object[]{obj, key}, null);
        }
        if (obj instanceof com.alibaba.fastjson.JSONObject) {
            // fastjson's getInteger returns an Integer that is unboxed here, so with fastjson the
            // key must be present and non-null; org.json's optInt returns 0 instead.
            return ((com.alibaba.fastjson.JSONObject) obj).getInteger(key);
        } else if (obj instanceof JSONObject) {
            return ((JSONObject) obj).optInt(key);
        }
        return 0;
    }

    /**
     * Returns the stored quick-pass switch only if it was saved for the user now logged in;
     * otherwise, or when nothing was stored, it returns true. Example: user A turns it off and
     * user B then logs in; the stored id no longer matches, so B sees true until B saves a value.
     */
    public static boolean getQuickPassSwitchStatus() {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 61) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 61).accessFunc(61, new Object[0], null);
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        String userId = PreferenceManager.getDefaultSharedPreferences(application).getString(HOTEL_USER_ID, "");

        // CtripLoginManager.getUserModel() must be non-null here, because its userID is read
        // directly.
        return userId.equals(CtripLoginManager.getUserModel().userID) ? PreferenceManager.getDefaultSharedPreferences(application).getBoolean(QUICK_PASS_SWITCH_STATUS, true) : true;
    }

    /**
     * Saves the switch and the current user id in one editor via apply(), which writes to disk
     * asynchronously; reads made right after already see the new values in memory.
     */
    public static void updateQuickPassSwitchStatus(boolean open) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 62) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 62).accessFunc(62, new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean(QUICK_PASS_SWITCH_STATUS, open).putString(HOTEL_USER_ID, CtripLoginManager.getUserModel().userID).apply();
    }

    /**
     * Returns a new HotelUserInfo whose flag has the bit of value 1 set for anonymous users; other
     * bits keep their defaults.
     */
    public static HotelUserInfo getHotelUserInfoModel() {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 63) != null) {
            return (HotelUserInfo) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 63).accessFunc(63, new Object[0], null);
        }
        HotelUserInfo userInfoModel = new HotelUserInfo();
        if (isAnonymous()) {
            userInfoModel.flag |= 1;
        }
        return userInfoModel;
    }

    /**
     * True only for a non-member login while no member is logged in.
     */
    public static boolean isAnonymous() {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 64) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 64).accessFunc(64, new Object[0], null);
        }
        return (!CtripLoginManager.isMemberLogin()) && CtripLoginManager.isNonMemberLogin();
    }


    /**
     * Sends a SOTP request and reports the outcome by putting a ServiceRequestResult carrying the
     * tag into callbackMessage.obj and sending the message. The start callback does nothing
     * locally, so only success or failure produces a message; callbackMessage must be non-null.
     */
    public static void startServiceRequest(CtripBusinessBean bean, final Message callbackMessage, final String tag) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 65) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 65).accessFunc(65, new Object[]{bean, callbackMessage, tag}, null);
            return;
        }
        HotelClientCommunicationUtils.requestSOTPRequest(bean, new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("0ed5243cc4711226cbf724df8b76facd", 1) != null) {
                    ASMUtils.getInterface("0ed5243cc4711226cbf724df8b76facd", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("0ed5243cc4711226cbf724df8b76facd", 2) != null) {
                    ASMUtils.getInterface("0ed5243cc4711226cbf724df8b76facd", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                    return;
                }
                // Success copies the request, response and token; resultMessage keeps its empty
                // default.
                ServiceRequestResult requestResult = new ServiceRequestResult();
                requestResult.isSuccess = true;
                requestResult.responseEntity = hotelSOTPResult.responseEntity;
                requestResult.requestEntity = hotelSOTPResult.requestEntity;
                requestResult.token = hotelSOTPResult.token;
                requestResult.tag = tag;
                callbackMessage.obj = requestResult;
                // A message without a target Handler is filled in but never sent.
                if (callbackMessage.getTarget() != null) {
                    callbackMessage.sendToTarget();
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("0ed5243cc4711226cbf724df8b76facd", 3) != null) {
                    ASMUtils.getInterface("0ed5243cc4711226cbf724df8b76facd", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                    return;
                }
                // Failure uses resultMessage when present and falls back to errorInfo when it is
                // empty.
                ServiceRequestResult requestResult = new ServiceRequestResult();
                requestResult.isSuccess = false;
                requestResult.responseEntity = hotelSOTPResult.responseEntity;
                requestResult.requestEntity = hotelSOTPResult.requestEntity;
                requestResult.token = hotelSOTPResult.token;
                requestResult.resultMessage = hotelSOTPResult.resultMessage;
                if (TextUtils.isEmpty(hotelSOTPResult.resultMessage)) {
                    requestResult.resultMessage = hotelSOTPResult.errorInfo;
                }
                requestResult.tag = tag;

                callbackMessage.obj = requestResult;
                if (callbackMessage.getTarget() != null) {
                    callbackMessage.sendToTarget();
                }
            }
        });
    }

    /**
     * Moves a date string by step days through DateUtil.calculateCalendar and formats the result
     * with DateUtil pattern 6.
     */
    public static String nextDate(String date, int step) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 66) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 66).accessFunc(66, new Object[]{date, new Integer(step)}, null);
        }
        return DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(date), Calendar.DAY_OF_MONTH, step), 6);
    }

    /**
     * Returns Calendar.compareTo of the two parsed dates: negative when one is earlier, 0 when
     * equal, positive when later.
     */
    public static int compareDate(String one, String other) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 67) != null) {
            return (int) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 67).accessFunc(67, new Object[]{one, other}, null);
        }
        return DateUtil.getCalendarByDateStr(one).compareTo(DateUtil.getCalendarByDateStr(other));
    }

    /**
     * Returns one only when it is strictly later; on equal dates other is returned.
     */
    public static String maxDate(String one, String other) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 68) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 68).accessFunc(68, new Object[]{one, other}, null);
        }
        if (DateUtil.getCalendarByDateStr(one).compareTo(DateUtil.getCalendarByDateStr(other)) > 0) {
            return one;
        } else {
            return other;
        }
    }

    /**
     * Parses targetDate with DateUtil and formats it with the caller's SimpleDateFormat.
     */
    public static String getDataString(String targetDate, SimpleDateFormat sdf) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 69) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 69).accessFunc(69, new Object[]{targetDate, sdf}, null);
        }
        return sdf.format(DateUtil.getCalendarByDateStr(targetDate).getTime());
    }

    /**
     * Shows a progress dialog through CtripDialogManager and returns its fragment. The back and
     * space flags are both off, so businessCancalable alone decides cancellation; act must be
     * non-null, since its fragment manager is used.
     */
    public static CtripBaseDialogFragmentV2 showLoading(FragmentActivity act, Fragment fragment, boolean businessCancalable, CharSequence loadingText) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 70) != null) {
            return (CtripBaseDialogFragmentV2) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 70).accessFunc(70, new Object[]{act, fragment, new Byte(businessCancalable ? (byte) 1 : (byte) 0), loadingText}, null);
        }
        CtripDialogExchangeModel modelLoading = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "").setBackable(false).setSpaceable(false).setDialogContext(loadingText).setBussinessCancleable(businessCancalable).creat();
        return CtripDialogManager.showDialogFragment(act.getSupportFragmentManager(), modelLoading, fragment, act);
    }

    /**
     * Builds the main-list bottom trace (region fields plus the main list size) and returns it
     * without logging; cacheBean and its hotelList must be non-null.
     */
    public static Map<String, Object> traceMainListBottom(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 71) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 71).accessFunc(71, new Object[]{cacheBean}, null);
        }
        HashMap<String, Object> traceMap = new HashMap<>();
        HotelLogUtil.pushRegionIdAndRegionType(cacheBean.cityModel, traceMap);
        if (cacheBean.isFromLocation) {
            // A location-based list sets regiontype to 5, replacing any value
            // pushRegionIdAndRegionType put under that key.
            traceMap.put("regiontype", 5);
        }
        traceMap.put("mainlistcount", cacheBean.hotelList.size());
        return traceMap;
    }

    /**
     * Extends the main-list bottom map with the counts and titles of the extra result groups and
     * the selected filters.
     */
    public static Map<String, Object> traceAllListBottom(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 72) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 72).accessFunc(72, new Object[]{cacheBean}, null);
        }
        HashMap<String, Object> traceMap = new HashMap<>();
        HotelLogUtil.pushRegionIdAndRegionType(cacheBean.cityModel, traceMap);
        if (cacheBean.isFromLocation) {
            traceMap.put("regiontype", 5);
        }
        traceMap.put("mainlistcount", cacheBean.hotelList.size());
        // Count and title come from parallel helpers, so both strings list groups in the same
        // "|"-separated order when group data exists.
        traceMap.put("otherlistcount", getOtherListCount(cacheBean));
        traceMap.put("otherlisttitle", getOtherListTitle(cacheBean));
        traceMap.put("filterlist", HotelLogUtil.createFilterLogInfo(cacheBean.hotelCommonFilterRoot));
        return traceMap;
    }


    /**
     * Joins the non-unique header descriptions with "|": A and B give A|B. With no descriptions,
     * the optimization search description is used as is; a null bean gives "".
     */
    private static String getOtherListTitle(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 73) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 73).accessFunc(73, new Object[]{cacheBean}, null);
        }
        if (cacheBean == null)
            return "";
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtils.isListEmpty(cacheBean.notUniqueHeaderDescriptions)) {
            for (int i = 0; i < cacheBean.notUniqueHeaderDescriptions.size(); i++) {
                if (i != 0) {
                    sb.append("|");
                }
                sb.append(cacheBean.notUniqueHeaderDescriptions.get(i));
            }
        } else {
            sb.append(cacheBean.optimizationSearchDescription);
        }
        return sb.toString();
    }


    /**
     * Reports hotel counts per non-unique search group, joined with "|" and with 0 for empty
     * groups: [[h1,h2],[],[h3]] gives 2|0|1. When every group is empty, the size of
     * hotelListMoreRecommend is reported instead; a null bean gives "".
     */
    private static String getOtherListCount(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 74) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 74).accessFunc(74, new Object[]{cacheBean}, null);
        }
        if (cacheBean == null)
            return "";
        boolean isHasOptimization = false;
        if (!CollectionUtils.isListEmpty(cacheBean.notUniqueSearchHotelList)) {
            for (ArrayList<WiseHotelInfoViewModel> hotelList : cacheBean.notUniqueSearchHotelList) {
                if (!CollectionUtils.isListEmpty(hotelList)) {
                    isHasOptimization = true;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // The flag is true when at least one group holds hotels, and then every group, empty ones
        // included, gets a slot.
        if (isHasOptimization) {
            for (int i = 0; i < cacheBean.notUniqueSearchHotelList.size(); i++) {
                ArrayList<WiseHotelInfoViewModel> hotelList = cacheBean.notUniqueSearchHotelList.get(i);
                if (i != 0) {
                    sb.append("|");
                }
                if (!CollectionUtils.isListEmpty(hotelList)) {
                    sb.append(hotelList.size());
                } else {
                    sb.append("0");
                }
            }
        } else {
            sb.append(cacheBean.hotelListMoreRecommend.size());
        }
        return sb.toString();
    }

    /**
     * Pops the fragment's back stack. A null fragment does nothing, and any exception, such as the
     * one from a detached fragment with no manager, is swallowed.
     */
    public static void popBack(Fragment fragment) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 75) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 75).accessFunc(75, new Object[]{fragment}, null);
            return;
        }
        if (fragment == null)
            return;
        try {
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {

        }
    }

    /**
     * Asks the points service for the logged-in user's available total and reports it through the
     * callback, which may be null. In the FAT environment urlPath is empty.
     */
    public static void queryUserScore(final UserScoreCallback userScoreCallback) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 76) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 76).accessFunc(76, new Object[]{userScoreCallback}, null);
            return;
        }
        String urlPath = Env.isFAT() ? "" : "/10182/GetAvailablePoints.json";
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("UID", CtripLoginManager.getUserID());
        // The request body holds only UID, taken from the login manager at call time.
        HotelSOAHttpSender.getInstance().sendSOARequest("https://203.0.113.10:8080/api/getAvailablePoints", urlPath, requestBody, new SyncCallBackT<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void sycnSuccess(com.alibaba.fastjson.JSONObject o) {
                handleSuccess(o);
            }

            @Override
            public void sycnFail(com.alibaba.fastjson.JSONObject o) {
                handleFailure(o);
            }

            void handleSuccess(com.alibaba.fastjson.JSONObject response) {
                if (ASMUtils.getInterface("94653a988b7e63863f0214dde7a9fe41", 1) != null) {
                    ASMUtils.getInterface("94653a988b7e63863f0214dde7a9fe41", 1).accessFunc(1, new Object[]{response}, this);
                    return;
                }
                // TotalAvailable is read as an Integer and unboxed, so a success response must
                // contain that key; failure calls onFailure with no details.
                int totalScore = response.getInteger("TotalAvailable");
                if (userScoreCallback != null) {
                    userScoreCallback.onSuccess(totalScore);
                }
            }

            void handleFailure(com.alibaba.fastjson.JSONObject o) {
                if (ASMUtils.getInterface("94653a988b7e63863f0214dde7a9fe41", 2) != null) {
                    ASMUtils.getInterface("94653a988b7e63863f0214dde7a9fe41", 2).accessFunc(2, new Object[]{o}, this);
                    return;
                }
                if (userScoreCallback != null) {
                    userScoreCallback.onFailure();
                }
            }
        });
    }

    /**
     * Copies every key of the Bundle into a fastjson object and returns its JSON text; bundle must
     * be non-null.
     */
    public static String bundleToJSONString(Bundle bundle) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 77) != null) {
            return (String) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 77).accessFunc(77, new Object[]{bundle}, null);
        }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        for (String key : bundle.keySet()) {
            jsonObject.put(key, bundle.get(key));
        }
        return jsonObject.toJSONString();
    }

    /**
     * Sends a pay-trace request of type 9 with time as param1 and the log as jsonLog, tagged
     * doPayTrace. The message comes from a plain Handler on the main looper that defines no
     * handling of its own.
     */
    public static void doPayTrace(long time, final String log) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 78) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 78).accessFunc(78, new Object[]{new Long(time), log}, null);
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        HotelTraceRequest requestBean = new HotelTraceRequest();
        requestBean.param1 = time;
        requestBean.jsonLog = log;
        requestBean.type = 9;
        final Message message = handler.obtainMessage();
        HotelClientCommunicationUtils.requestSOTPRequest(requestBean, message, "doPayTrace");
    }

    // 海外酒店、非海外房型且命中新成人儿童版本时返回 true
    private static boolean shouldShowAdultChildHint(boolean isInOverseas, boolean isPriceList) {
        // The second parameter receives selectHotelViewModel.isOversea() from the list builder.
        // Example: an overseas list with a hotel whose isOversea() is true gives false whatever
        // the two isNewAdultChild checks return.
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 79) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 79).accessFunc(79, new Object[]{new Byte(isInOverseas ? (byte) 1 : (byte) 0), new Byte(isPriceList ? (byte) 1 : (byte) 0)}, null);
        }
        return isInOverseas
                && !isPriceList
                && HotelUtils.isNewAdultChild(true)
                && !HotelUtils.isNewAdultChild(false);
    }


    /**
     * Reads a flag from the default preferences; it is false until
     * setHotelDetailSlidingToViewMoreImageStatus stores a value under the same key.
     */
    public static boolean getHotelDetailSlidingToViewMoreImageStatus() {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 80) != null) {
            return (boolean) ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 80).accessFunc(80, new Object[0], null);
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        return PreferenceManager.getDefaultSharedPreferences(application).getBoolean("hotel_detail_sliding_to_view_more_images_checked", false);
    }

    /**
     * Saves with apply(), so the disk write is asynchronous but later reads in this process see
     * the value at once.
     */
    public static void setHotelDetailSlidingToViewMoreImageStatus(boolean checked) {
        if (ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 81) != null) {
            ASMUtils.getInterface("61ce69d28cf057d586e22b288699ea57", 81).accessFunc(81, new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("hotel_detail_sliding_to_view_more_images_checked", checked);
        editor.apply();
    }

    /**
     * Optional extras for sendHotelDetailService: a non-null roomFilterRoot replaces the converted
     * room filter root, and isFromListForCouponPrice is copied whenever the object is passed.
     */
    public static class MapExtraParameter {
        public HotelRoomFilterRoot roomFilterRoot;
        public boolean isFromListForCouponPrice;
    }

    /**
     * Result holder that startServiceRequest attaches to Message.obj; isSuccess tells which
     * callback built it, and tag echoes the caller's tag.
     */
    public static final class ServiceRequestResult {

        public boolean isSuccess;
        /**
         * token and resultMessage default to an empty string, so readers get "" on paths that
         * never set them.
         */
        public String token = "";
        public String resultMessage = "";
        public BusinessRequestEntity requestEntity;
        public BusinessResponseEntity responseEntity;
        public String tag;
        public boolean isStart;

        /**
         * Returns the response bean, or null when there is no response entity or it holds no bean;
         * exceptions while reading are swallowed.
         */
        public CtripBusinessBean getResponseBean() {
            if (ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 1) != null) {
                return (CtripBusinessBean) ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 1).accessFunc(1, new Object[0], this);
            }
            CtripBusinessBean result = null;
            if (responseEntity != null && responseEntity.getResponseBean() != null) {
                try {
                    result = responseEntity.getResponseBean();
                } catch (Exception e) {
                }
            }
            return result;
        }

        /**
         * Picks error text in priority order: resultMessage when non-empty; then the response
         * entity's error info, when a response bean exists and the info is non-empty; otherwise a
         * fixed fallback message.
         */
        public String getErrorInfo() {
            if (ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 2) != null) {
                return (String) ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 2).accessFunc(2, new Object[0], this);
            }

            if (!TextUtils.isEmpty(resultMessage)) {
                return resultMessage;
            } else if (responseEntity != null && responseEntity.getResponseBean() != null && responseEntity != null && !TextUtils.isEmpty(responseEntity.getErrorInfo())) {
                return responseEntity.getErrorInfo();
            } else {
                return "\u670d\u52a1\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5";
            }
        }

        /**
         * Reads the error code from the response entity only when a response bean exists; without
         * one, or on an exception, it returns 0.
         */
        public int getErrorCode() {
            if (ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 3) != null) {
                return (int) ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 3).accessFunc(3, new Object[0], this);
            }
            int errorCode = 0;
            if (responseEntity != null && responseEntity.getResponseBean() != null) {
                try {
                    errorCode = responseEntity != null ? responseEntity.getErrorCode() : 0;
                } catch (Exception e) {
                }
            }
            return errorCode;
        }

        /**
         * Returns the request bean's real service code, or "" when there is no request bean or
         * reading throws.
         */
        public String getServiceId() {
            if (ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 4) != null) {
                return (String) ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 4).accessFunc(4, new Object[0], this);
            }
            String traceId = "";
            if (requestEntity != null && requestEntity.getRequestBean() != null) {
                try {
                    traceId = requestEntity != null && requestEntity.getRequestBean() != null ? requestEntity.getRequestBean().getRealServiceCode() : "";
                } catch (Exception e) {
                }
            }
            return traceId;
        }

        /**
         * Returns the request entity's trace id, read only when a request bean exists; otherwise,
         * or on an exception, it returns "".
         */
        public String getTraceId() {
            if (ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 5) != null) {
                return (String) ASMUtils.getInterface("791ff31ea5a3ba455905bd566e58eada", 5).accessFunc(5, new Object[0], this);
            }
            String traceId = "";
            if (requestEntity != null && requestEntity.getRequestBean() != null) {
                try {
                    traceId = requestEntity != null ? requestEntity.getTraceID() : "";
                } catch (Exception e) {
                }
            }
            return traceId;
        }
    }

}

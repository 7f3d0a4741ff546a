/*
 * Helpers that open hotel pages and prepare their requests. The sendHotelDetailService overloads
 * fill in default arguments and pass the call on to SharedUtils.sendHotelDetailService. Other
 * methods start the inquire activity, open H5 comment pages, build a nearby-list URL from the
 * location, the cached city or the city history, register and unregister H5 URL schemes from a
 * remote config entry, assemble the city picker list, answer an RN city request and open order
 * details. Most methods first ask ASMUtils.getInterface with the class key and their own index;
 * when a handler comes back, the call goes to it and the local body is skipped. The class keeps no
 * state; what it reads lives in the session, the DB helpers and the caches.
 */
package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.StartPriceRoomInfo;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.CityListCache;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelCityListFactory;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.view.h5.view.H5WebView;
import ctrip.business.citylist.CityModel;
import ctrip.business.citymapping.CityMappingLocation;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper class with no fields, so its methods can be called in any order without
 * setup.
 */
public class HotelBusinessUtils {
    
    /**
     * Shortest form. It goes through the private simple form with childCount 0 and isShowMap
     * false.
     */
    public static void sendHotelDetailService(CtripBaseActivity hotelListActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int listEnterType, String checkInDate, String checkOutDate, int reportType, boolean FilterFlag, boolean SortFlag, int source) {
        // Hook index 1. When a handler exists, it gets all the arguments, with each boolean boxed
        // as a Byte (1 or 0) and each int boxed as an Integer, and the local code below does not
        // run. The later methods follow the same pattern with their own index.
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 1) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 1).accessFunc(1, new Object[]{hotelListActivity, oldListCacheBean, new Byte((byte) (isSimple ? 1 : 0)), new Integer(listEnterType), checkInDate, checkOutDate, new Integer(reportType), new Byte((byte) (FilterFlag ? 1 : 0)), new Byte((byte) (SortFlag ? 1 : 0)), new Integer(source)}, null);
            return;
        }
        // The literal 0 fills childCount and false fills isShowMap.
        sendHotelDetailServiceSimple(hotelListActivity, oldListCacheBean, isSimple, listEnterType, checkInDate, checkOutDate, reportType, FilterFlag, SortFlag, 0, false, source);
    }

    /**
     * Form used when a start-price room, trace data, additions or nearby-facility data go along
     * with the request.
     */
    public static void sendHotelDetailService(CtripBaseActivity hotelListActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int listEnterType, String checkInDate, String checkOutDate, int reportType, boolean FilterFlag, boolean SortFlag, boolean isSeasShow, int source, boolean fromFilterList, StartPriceRoomInfo startPriceRoomInfo, String serverSort, String recommendId, HotelAddInfoViewModel addInfoModel, HotelNearbyFacilityInformation nearbyFacilityInformation) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 2) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 2).accessFunc(2, new Object[]{hotelListActivity, oldListCacheBean, new Byte((byte) (isSimple ? 1 : 0)), new Integer(listEnterType), checkInDate, checkOutDate, new Integer(reportType), new Byte((byte) (FilterFlag ? 1 : 0)), new Byte((byte) (SortFlag ? 1 : 0)), new Byte((byte) (isSeasShow ? 1 : 0)), new Integer(source), new Byte((byte) (fromFilterList ? 1 : 0)), startPriceRoomInfo, serverSort, recommendId, addInfoModel, nearbyFacilityInformation}, null);
            return;
        }
        // A fixed 1 is inserted after checkOutDate, and an empty string is passed where the 83
        // form passes the bean's sourceTag. The flag oldListCacheBean != null lets this form
        // accept a null list bean.
        SharedUtils.sendHotelDetailService(hotelListActivity, oldListCacheBean, isSimple, listEnterType, checkInDate, checkOutDate, 1, reportType, FilterFlag, SortFlag, 0, isSeasShow, false, "", source, fromFilterList, startPriceRoomInfo, serverSort, recommendId, addInfoModel, nearbyFacilityInformation, null, oldListCacheBean != null, null);
    }

    /**
     * Adds the map icon view, then defers to the 19-argument form with isFromHistory false.
     */
    public static void sendHotelDetailService(CtripBaseActivity hotelListActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int listEnterType, String checkInDate, String checkOutDate, int reportType, boolean FilterFlag, boolean SortFlag, boolean isSeasShow, int source, boolean fromFilterList, StartPriceRoomInfo startPriceRoomInfo, String serverSort, String recommendId, HotelAddInfoViewModel addInfoModel, HotelNearbyFacilityInformation nearbyFacilityInformation, View hotelListMapIconView) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 3) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 3).accessFunc(3, new Object[]{hotelListActivity, oldListCacheBean, new Byte((byte) (isSimple ? 1 : 0)), new Integer(listEnterType), checkInDate, checkOutDate, new Integer(reportType), new Byte((byte) (FilterFlag ? 1 : 0)), new Byte((byte) (SortFlag ? 1 : 0)), new Byte((byte) (isSeasShow ? 1 : 0)), new Integer(source), new Byte((byte) (fromFilterList ? 1 : 0)), startPriceRoomInfo, serverSort, recommendId, addInfoModel, nearbyFacilityInformation, hotelListMapIconView}, null);
            return;
        }
        // Handing over to the next form keeps a single place where the map icon view reaches
        // SharedUtils.
        sendHotelDetailService(hotelListActivity, oldListCacheBean, isSimple, listEnterType, checkInDate, checkOutDate, reportType, FilterFlag, SortFlag, isSeasShow, source, fromFilterList, startPriceRoomInfo, serverSort, recommendId, addInfoModel, nearbyFacilityInformation, hotelListMapIconView, false);
    }

    /**
     * Full form. oldListCacheBean must not be null here, because its sourceTag is read without a
     * check; a null bean ends in a NullPointerException.
     */
    public static void sendHotelDetailService(CtripBaseActivity hotelActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int listEnterType, String checkInDate, String checkOutDate, int reportType, boolean FilterFlag, boolean SortFlag, boolean isShowMap, int source, boolean isTemp, StartPriceRoomInfo startPriceRoomInfo, String serverSort, String recommendId, HotelAddInfoViewModel addInfoModel, HotelNearbyFacilityInformation nearbyFacilityInformation, View hotelListMapIconView, boolean isFromHistory) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 4) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 4).accessFunc(4, new Object[]{hotelActivity, oldListCacheBean, new Byte((byte) (isSimple ? 1 : 0)), new Integer(listEnterType), checkInDate, checkOutDate, new Integer(reportType), new Byte((byte) (FilterFlag ? 1 : 0)), new Byte((byte) (SortFlag ? 1 : 0)), new Byte((byte) (isShowMap ? 1 : 0)), new Integer(source), new Byte((byte) (isTemp ? 1 : 0)), startPriceRoomInfo, serverSort, recommendId, addInfoModel, nearbyFacilityInformation, hotelListMapIconView, new Byte((byte) (isFromHistory ? 1 : 0))}, null);
            return;
        }
        // The flag that 72 computes from the bean is passed here as a plain true, which matches
        // the non-null bean this form needs.
        SharedUtils.sendHotelDetailService(hotelActivity, oldListCacheBean, isSimple, listEnterType, checkInDate, checkOutDate, 1, reportType, FilterFlag, SortFlag, 0, isShowMap, false, oldListCacheBean.sourceTag, source, isTemp, startPriceRoomInfo, serverSort, recommendId, addInfoModel, nearbyFacilityInformation, null, true, null, hotelListMapIconView, isFromHistory);
    }

    /**
     * Private bridge used only by the shortest form above.
     */
    private static void sendHotelDetailServiceSimple(CtripBaseActivity hotelListActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int listEnterType, String checkInDate, String checkOutDate, int reportType, boolean FilterFlag, boolean SortFlag, int childCount, boolean isShowMap, int source) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 5) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 5).accessFunc(5, new Object[]{hotelListActivity, oldListCacheBean, new Byte((byte) (isSimple ? 1 : 0)), new Integer(listEnterType), checkInDate, checkOutDate, new Integer(reportType), new Byte((byte) (FilterFlag ? 1 : 0)), new Byte((byte) (SortFlag ? 1 : 0)), new Integer(childCount), new Byte((byte) (isShowMap ? 1 : 0)), new Integer(source)}, null);
            return;
        }
        // These 15 arguments resolve to the form at 107. The literal 0 lands in its source slot
        // and the caller's source becomes latestSource. isFromList is false, keyWord is "" and
        // isFromMainRecommend is false.
        sendHotelDetailService(hotelListActivity, oldListCacheBean, isSimple, listEnterType, checkInDate, checkOutDate, reportType, FilterFlag, SortFlag, 0, isShowMap, false, "", source, false);
    }

    /**
     * Form that carries a child count, an advanced filter root and map extras. Its arguments go
     * straight through in the same order.
     */
    public static void sendHotelDetailService(CtripBaseActivity hotelListActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int listEnterType, String checkInDate, String checkOutDate, int reportType, int childCount, boolean FilterFlag, boolean SortFlag, int source, boolean isShowMap, boolean isFromList, String keyWord, int latestSource, HotelCommonAdvancedFilterRoot commonRoot, boolean fromFilterList, SharedUtils.MapExtraParameter extraParameter) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 6) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 6).accessFunc(6, new Object[]{hotelListActivity, oldListCacheBean, new Byte((byte) (isSimple ? 1 : 0)), new Integer(listEnterType), checkInDate, checkOutDate, new Integer(reportType), new Integer(childCount), new Byte((byte) (FilterFlag ? 1 : 0)), new Byte((byte) (SortFlag ? 1 : 0)), new Integer(source), new Byte((byte) (isShowMap ? 1 : 0)), new Byte((byte) (isFromList ? 1 : 0)), keyWord, new Integer(latestSource), commonRoot, new Byte((byte) (fromFilterList ? 1 : 0)), extraParameter}, null);
            return;
        }
        // A fresh StartPriceRoomInfo is passed instead of null, along with empty serverSort and
        // recommendId and no addition or nearby data.
        SharedUtils.sendHotelDetailService(hotelListActivity, oldListCacheBean, isSimple, listEnterType, checkInDate, checkOutDate, reportType, childCount, FilterFlag, SortFlag, source, isShowMap, isFromList, keyWord, latestSource, false, new StartPriceRoomInfo(), "", "", null, null, commonRoot, fromFilterList, extraParameter);
    }

    /**
     * Form for keyword and main-recommend entries. Like 67, it inserts a fixed 1 after
     * checkOutDate.
     */
    public static void sendHotelDetailService(CtripBaseActivity hotelActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int listEnterType, String checkInDate, String checkOutDate, int reportType, boolean FilterFlag, boolean SortFlag, int source, boolean isShowMap, boolean isFromList, String keyWord, int latestSource, boolean isFromMainRecommend) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 7) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 7).accessFunc(7, new Object[]{hotelActivity, oldListCacheBean, new Byte((byte) (isSimple ? 1 : 0)), new Integer(listEnterType), checkInDate, checkOutDate, new Integer(reportType), new Byte((byte) (FilterFlag ? 1 : 0)), new Byte((byte) (SortFlag ? 1 : 0)), new Integer(source), new Byte((byte) (isShowMap ? 1 : 0)), new Byte((byte) (isFromList ? 1 : 0)), keyWord, new Integer(latestSource), new Byte((byte) (isFromMainRecommend ? 1 : 0))}, null);
            return;
        }
        // isFromMainRecommend is forwarded in the slot where the 99 form passes fromFilterList.
        SharedUtils.sendHotelDetailService(hotelActivity, oldListCacheBean, isSimple, listEnterType, checkInDate, checkOutDate, 1, reportType, FilterFlag, SortFlag, source, isShowMap, isFromList, keyWord, latestSource, false, new StartPriceRoomInfo(), "", "", null, null, null, isFromMainRecommend, null);
    }

    /**
     * Hotel-id form. Unlike the other overloads it has no hook check, so it always runs the local
     * call.
     */
    public static void sendHotelDetailService(CtripBaseActivity hotelActivity, HotelListCacheBean oldListCacheBean, boolean isSimple, int hotelId, String checkInDate, String checkOutDate, int roomQuantity, int hotelDataType, boolean isTodayBeforeDawn, boolean isAffectWhole, int hotelCategoryType, boolean isRandomHotel, boolean isFromInn, String sourceTag, int listPriceRoomID, HotelCommonAdvancedFilterRoot commonRoot, boolean isOnPeacockVersion) {
        // Same as the full form, with no start-price room, trace info, addition or nearby data.
        SharedUtils.sendHotelDetailService(hotelActivity, oldListCacheBean, isSimple, hotelId, checkInDate, checkOutDate, roomQuantity, hotelDataType, isTodayBeforeDawn, isAffectWhole, hotelCategoryType, isRandomHotel, isFromInn, sourceTag, listPriceRoomID, false, new StartPriceRoomInfo(), "", "", null, null, commonRoot, isOnPeacockVersion, null);
    }

    /**
     * eventType 1 marks the page type extra as true; any other value marks it false.
     */
    public static void gotoHotelMainPage(Context context, int eventType) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 8) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 8).accessFunc(8, new Object[]{context, new Integer(eventType)}, null);
            return;
        }
        // The explicit class target keeps the intent inside this app's inquire activity.
        Intent intent = new Intent(context, HotelInquireActivity.class);
        intent.putExtra("hotel_main_page_type", eventType == 1);
        // CLEAR_TOP makes Android drop the activities above an existing inquire activity in the
        // task instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the "my comments" H5 page. A DB config row can override the built-in address.
     */
    public static void jumpToMyCommentH5Page(Context context) {
        String jumpUrl;
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 9) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 9).accessFunc(9, new Object[]{context}, null);
            return;
        }
        // The default address depends on whether the build runs against the test environment.
        if (Env.isTestEnv()) {
            jumpUrl = "http://m.test.travel.example/webapp/hotel/faketab?tab=1";
        } else {
            jumpUrl = "http://m.travel.example/webapp/hotel/faketab?tab=1";
        }
        // Only the first config row is consulted; a null or empty list keeps the default.
        ArrayList<HotelBusinessDataSync> commArr = HotelDBUtils.getMyCommentJumpUrl();
        if (commArr != null && commArr.size() > 0) {
            HotelBusinessDataSync data = commArr.get(0);
            // An itemName of "F" or an empty itemValue switches the override off.
            if (!("F".equals(data.itemName) || StringUtil.emptyOrNull(data.itemValue))) {
                // the configured value holds several parts separated by "{x}"; the third is the jump URL
                String[] arrUrl = data.itemValue.split("\\{x\\}");
                String dbJumpUrl = "";
                // String.split drops trailing empty parts, so "a{x}b{x}c" yields c, while
                // "a{x}b{x}" has only two parts and keeps the default.
                if (arrUrl != null && arrUrl.length > 2) {
                    dbJumpUrl = arrUrl[2];
                }
                // An empty third part also keeps the default rather than opening a blank address.
                if (!StringUtil.emptyOrNull(dbJumpUrl)) {
                    jumpUrl = dbJumpUrl;
                }
            }
        }
        // Both the default and the override open through the same HotelUtils H5 entry.
        HotelUtils.goHotelH5Page(context, jumpUrl);
    }

    /**
     * Looks up an A/B test result by experiment code.
     */
    public static CtripABTestingManager.CtripABTestResultModel getCtripABTestResultModelByTestNumber(String testNumber) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 10) != null) {
            return (CtripABTestingManager.CtripABTestResultModel) ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 10).accessFunc(10, new Object[]{testNumber}, null);
        }
        // Only a null or empty code returns null.
        if (StringUtil.emptyOrNull(testNumber)) {
            return null;
        }
        CtripABTestingManager.CtripABTestResultModel mModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(testNumber, new HashMap<>());
        // A known code never yields null: a missing result becomes an empty result model, so
        // callers can read it directly.
        return mModel == null ? new CtripABTestingManager.CtripABTestResultModel() : mModel;
    }

    /**
     * Returns the hook's result when a handler exists, and null otherwise.
     */
    private static CityMappingLocation getCityMappingLocation() {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 12) != null) {
            return (CityMappingLocation) ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 12).accessFunc(12, new Object[0], null);
        }
        return null;
    }

    /**
     * Starts a location-based hotel search for today's stay in the located city. Nothing happens
     * when no city with a positive id is found.
     */
    public static void sendShakeLocationService(Context context) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 11) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 11).accessFunc(11, new Object[]{context}, null);
            return;
        }
        HotelListCacheBean cacheBean = new HotelListCacheBean();
        cacheBean.cityModel = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        if (cacheBean.cityModel != null && cacheBean.cityModel.cityID > 0) {
            // The check-out date comes from DateUtil.calculateCalendar applied to today's
            // calendar, and both dates are formatted the same way.
            Calendar beginDate = DateUtil.getCurrentCalendar();
            Calendar endDate = DateUtil.calculateCalendar(beginDate, 5, 1);
            cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
            cacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(beginDate, 6);
            cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(endDate, 6);
            // When a fresh filter root exists for the city, it gets the same dates and city as the
            // bean so the two stay consistent.
            HotelCommonAdvancedFilterRoot hotelCommonRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, cacheBean.cityModel);
            if (hotelCommonRoot != null) {
                cacheBean.hotelCommonFilterRoot = hotelCommonRoot;
                cacheBean.hotelCommonFilterRoot.setCheckInDate(cacheBean.checkInDate);
                cacheBean.hotelCommonFilterRoot.setCheckOutDate(cacheBean.checkOutDate);
                cacheBean.hotelCommonFilterRoot.setCityModel(cacheBean.cityModel);
            }
            CTCountryType countryType = CTCountryType.UNKNOWN;
            CTCoordinate2D latlng = CTLocationUtil.getCachedCoordinate();
            // -180 in either coordinate is treated as "no fix", so latitude and longitude stay
            // unset in that case.
            if (!(latlng == null || latlng.latitude == -180.0d || latlng.longitude == -180.0d)) {
                cacheBean.latitude = String.valueOf(latlng.latitude);
                cacheBean.longitude = String.valueOf(latlng.longitude);
                if (HotelLocationUtils.isOverseaLocation(latlng)) {
                    countryType = CTCountryType.OVERSEA;
                } else {
                    countryType = CTCountryType.Domestic;
                }
            }
            // The bean travels inside a CtripPageExchangeModel under the "CtripBaseExchangeModel"
            // key, which is where the receiving page reads it.
            cacheBean.isFromLocation = true;
            Intent intent = new Intent("android.intent.action.SEARCH");
            CtripPageExchangeModel exModel = new CtripPageExchangeModel();
            Bundle extra = new Bundle();
            exModel.setViewData(cacheBean);
            extra.putParcelable("CtripBaseExchangeModel", exModel);
            intent.putExtras(extra);
            intent.putExtra("ignore_city", true);
            // Limiting the SEARCH intent to this package keeps it from resolving to other apps'
            // search activities.
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }

    /**
     * Builds a hotel list URL for nearby hotels and hands it to the URL handler. It tries three
     * sources in order: a mapped city, a valid cached coordinate, or a fallback city.
     */
    public static void gotoHotelNearList(Context context) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 13) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 13).accessFunc(13, new Object[]{context}, null);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ctrip://wireless/hotel_inland_list?");
        CityMappingLocation mapLocation = getCityMappingLocation();
        // A mapped location with a positive global id supplies c3 directly.
        if (mapLocation != null && mapLocation.getGlobalid() > 0) {
            int globalId = mapLocation.getGlobalid();
            // The result is 0 (not overseas) when the mainland or HK/Macau/Taiwan flag sums above
            // zero. For example, 1 + 0 gives 0, and 0 + 0 gives 1.
            int isOverSea = mapLocation.getIsMainLand() + mapLocation.getIsHKMoTW() > 0 ? 0 : 1;
            sb.append("c3=").append(globalId).append("&c5=").append(isOverSea).append("&c9=").append(1).append("&c30=").append(1).append("&nearList=").append(1);
        } else {
            CTCoordinate2D latlng = CTLocationUtil.getCachedCoordinate();
            // A null or invalid coordinate takes the city fallback; a valid one searches by
            // coordinate.
            if (latlng == null || !CTLocationUtil.isValidLocation(latlng)) {
                // no usable location: fall back to the cached inquire city, then to the city history
                HotelCity nearModel = null;
                // Reads the "cityModel" entry of the saved inquire cache bean for the non-member
                // record.
                HotelModelForCityList cachedCityItem = HotelDBUtils.readCityModelForList(HotelDBExecuteManager.INSTANCE.getHotelUserInfoPageMapV2("Ctrip&NonMember%Record", "hotel_inquire_cache_bean").get("cityModel"));
                if (cachedCityItem != null) {
                    nearModel = (HotelCity) cachedCityItem.cityModel;
                }
                // The city history is consulted when there is no cached city, or when the cached
                // city has cityID 0.
                if (nearModel == null || nearModel.cityID == 0) {
                    // History type 4128 is the same one that getCityDataList uses for checkEnum 0.
                    // Only its most recent entry is used.
                    ArrayList modelListForLocationCity = HotelCityDbUtils.getHistoryOfHotelCityV2(4128);
                    if (modelListForLocationCity != null && modelListForLocationCity.size() > 0) {
                        nearModel = (HotelCity) ((HotelModelForCityList) modelListForLocationCity.get(0)).cityModel;
                    }
                }
                // When neither source gives a city with a positive id, the URL uses city id 2,
                // marked not overseas.
                int cityId = 2;
                int isOverSea = 0;
                if (nearModel != null && nearModel.cityID > 0) {
                    cityId = nearModel.cityID;
                    // Any country other than Domestic, including unset, sets the overseas flag.
                    if (nearModel.countryEnum != CityModel.CountryEnum.Domestic) {
                        isOverSea = 1;
                    }
                }
                // Example: a cached city with id 7 that is Domestic gives
                // "c3=7&c5=0&c9=1&c30=1&nearList=1".
                sb.append("c3=").append(cityId).append("&c5=").append(isOverSea).append("&c9=").append(1).append("&c30=").append(1).append("&nearList=").append(1);
            } else {
                String latitude = String.valueOf(latlng.latitude);
                String longitude = String.valueOf(latlng.longitude);
                // The coordinate form sends c9=2 with c10 and c11 for latitude and longitude plus
                // c16=5, and it omits c3.
                int isOverSea2 = !HotelLocationUtils.isDemosticLocation(latlng) ? 1 : 0;
                sb.append("c5=").append(isOverSea2).append("&c9=").append(2).append("&c10=").append(latitude).append("&c11=").append(longitude).append("&c16=").append(5).append("&c30=").append(1).append("&nearList=").append(1);
            }
        }
        // Both the URL builder's scheme and all the parameters are handled by HotelUrlHandler.
        HotelUrlHandler.handleURLSchema(context, Uri.parse(sb.toString()));
    }

    /**
     * Registers the configured schemes with H5WebView. Call it before removeH5Interception.
     */
    public static void addH5Interception() {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 14) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 14).accessFunc(14, new Object[0], null);
            return;
        }
        H5WebView.addSupportedSchemes(getH5InterceptionMap());
    }

    /**
     * The map is read again from the config at removal time. If the config changed after adding,
     * only the keys present now are removed.
     */
    public static void removeH5Interception() {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 15) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 15).accessFunc(15, new Object[0], null);
            return;
        }
        H5WebView.removeSupportedSchemes(getH5InterceptionMap());
    }

    private static HashMap<String, String> getH5InterceptionMap() {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 16) != null) {
            return (HashMap) ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 16).accessFunc(16, new Object[0], null);
        }
        // Config entry 151070 is expected to hold a JSON array of objects with "key" and "value".
        String pageConfig = HotelCacheableDB.instance().getRemarkSpecialOfferByID(151070);
        HashMap<String, String> map = new HashMap();
        try {
            // Malformed JSON throws here, before any entry is added, so the method returns an
            // empty map after logging.
            JSONArray remarkArray = new JSONArray(pageConfig);
            int size = remarkArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = remarkArray.optJSONObject(i);
                if (jsonObject != null) {
                    String key = jsonObject.optString("key");
                    String value = jsonObject.optString("value");
                    // Entries without a key are skipped. A duplicate key keeps the value of its
                    // last entry, because HashMap.put replaces it.
                    if (!TextUtils.isEmpty(key)) {
                        map.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.e("config interception error");
        }
        return map;
    }

    /**
     * Builds the city picker list. The current-location item comes first, then "my location", then
     * the history cities, then the cached city list.
     */
    public static ArrayList<HotelModelForCityList> getCityDataList(int checkEnum) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 17) != null) {
            return (ArrayList) ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 17).accessFunc(17, new Object[]{new Integer(checkEnum)}, null);
        }
        ArrayList<HotelModelForCityList> resultList = new ArrayList();
        // 0 selects history type 4128; any other value selects 4151.
        int historyType = checkEnum == 0 ? 4128 : 4151;
        HotelModelForCityList myLocationItem = HotelCityListFactory.createMyLocationItem();
        HotelModelForCityList currentLocationItem = HotelCityListFactory.createCurrentLocationItem(true);
        resultList.addAll(HotelCityDbUtils.getHotelHistoryCityList(historyType));
        resultList.addAll(CityListCache.getInstance().getCityList(historyType));
        // Two inserts at index 0 reverse their order, so currentLocationItem, added last, ends up
        // first.
        resultList.add(0, myLocationItem);
        resultList.add(0, currentLocationItem);
        return resultList;
    }

    /**
     * Like gotoHotelMainPage, but it sends no page-type extra and uses setFlags, which replaces
     * any flags already on the intent.
     */
    public static void gotoHotelHome(Context context) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 18) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 18).accessFunc(18, new Object[]{context}, null);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, HotelInquireActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens a comment list page by filling numbered placeholders in pageUrl. A null or empty URL
     * does nothing.
     */
    public static void jumpToCommentListH5Page(Activity activity, String pageUrl, int hotelId, String hotelName, int score) {
        if (ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 19) != null) {
            ASMUtils.getInterface("de40db93424501665828620c6355e4b3", 19).accessFunc(19, new Object[]{activity, pageUrl, new Integer(hotelId), hotelName, new Integer(score)}, null);
            return;
        }
        if (StringUtil.emptyOrNull(pageUrl)) {
            return;
        }
        // For example, "x?h={0}&n={1}&s={2}&f={5}" with hotelId 42, name "Sea" and score 5 becomes
        // "x?h=42&n=Sea&s=5&f=1". {3} and {4} become empty. hotelName must not be null, because
        // String.replace throws on a null replacement.
        HotelUtils.goHotelH5Page(activity, pageUrl.replace("{0}", String.valueOf(hotelId)).replace("{1}", hotelName).replace("{2}", String.valueOf(score)).replace("{3}", "").replace("{4}", "").replace("{5}", "1"));
    }

    /**
     * Whether an overseas order shows its room count bar: only for overseas orders in versions B
     * and C of the check-in number experiment.
     */
    public static boolean getIsShowHotelRoomNumBarViewByEXP(boolean isOversea, String expVersion) {
        // The version is compared ignoring case, so "b" counts as B. A domestic order returns
        // false for any version.
        return isOversea && ("B".equalsIgnoreCase(expVersion) || "C".equalsIgnoreCase(expVersion));
    }

    /**
     * Whether an overseas search sends its adult count and child ages: version C of the overseas
     * check-in number experiment.
     */
    public static boolean getIsOverseasHotelCheckinNumCEXP() {
        // The decision rests entirely on the ABT_HOI_RZRS mapping reporting version C.
        return HotelABTMaping.ABT_HOI_RZRS.isHitC();
    }

    /**
     * Answers the RN page that asked for a city (its selectCity call left its listener in the
     * session under "city_asyncCallResultListener"): the listener gets the chosen city and is
     * then dropped. Without such a listener nothing is sent.
     */
    public static void sendHotelCityForRN(ctrip.business.viewmodel.CityModelForCityList item) {
        // The listener is removed before the checks, so a null item or city still uses up the
        // pending request.
        Object listener = ctrip.android.hotel.framework.session.Session.getSessionInstance().removeAttribute("city_asyncCallResultListener");
        // Anything stored under the key that is not an AsyncCallResultListener is dropped without
        // a reply.
        if (!(listener instanceof ctrip.android.bus.BusObject.AsyncCallResultListener) || item == null || item.cityModel == null) {
            return;
        }
        CityModel city = item.cityModel;
        com.alibaba.fastjson.JSONObject cityJson = new com.alibaba.fastjson.JSONObject();
        cityJson.put("cityId", city.cityID);
        cityJson.put("cityName", city.cityName);
        cityJson.put("districtId", city.districtID);
        cityJson.put("provinceId", city.provinceId);
        // isOversea is true only for the Global country value; Domestic and any other value send
        // false. The listener then gets an empty string and a one-element array holding this JSON.
        cityJson.put("isOversea", city.countryEnum == CityModel.CountryEnum.Global);
        ((ctrip.android.bus.BusObject.AsyncCallResultListener) listener).asyncCallResult("", new Object[]{cityJson});
    }
    /**
     * Opens the order's detail page through the order bundle, telling it whether it was started by
     * a push and whether it follows a booking (the order pages of view/inland and order/).
     */
    public static void goToHotelOrderDetail(android.app.Activity activity, boolean startedByPush, boolean isBooking, long orderId) {
        // A null activity does nothing, because the bus proxy needs a page to start from.
        if (activity == null) {
            return;
        }
        // This form passes an empty source.
        ctrip.android.hotel.bus.HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, startedByPush, isBooking, orderId, "");
    }

    /** as above; finishCurrent also closes the calling page */
    public static void goToHotelOrderDetail(android.app.Activity activity, boolean startedByPush, boolean isBooking,
                                            boolean finishCurrent, long orderId) {
        // The detail page is started before the current page finishes, so the caller closes only
        // after the jump has been made.
        goToHotelOrderDetail(activity, startedByPush, isBooking, orderId);
        // A null activity skips the finish, matching the early return in the form it calls.
        if (activity != null && finishCurrent) {
            activity.finish();
        }
    }

    /** as above, with the source page and the overseas check-in count experiment version passed on */
    public static void goToHotelOrderDetailWithOverseasCheckinNumEXPVersion(android.app.Activity activity, boolean startedByPush,
                                                                            boolean isBooking, long orderId, String source,
                                                                            String overseasCheckinNumEXPVersion) {
        // Same null guard as the basic form.
        if (activity == null) {
            return;
        }
        // Null source and version become empty strings. A version such as "B" is sent as
        // "overseasCheckinNumEXPVersion=B".
        ctrip.android.hotel.bus.HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, startedByPush, isBooking, orderId,
                source == null ? "" : source,
                overseasCheckinNumEXPVersion == null ? "" : "overseasCheckinNumEXPVersion=" + overseasCheckinNumEXPVersion);
    }
}

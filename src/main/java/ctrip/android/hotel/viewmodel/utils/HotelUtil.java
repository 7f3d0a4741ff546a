/*
 * Static helpers for the hotel screens: stay length and date formatting, browse and search history
 * records, vendor member names and pages, price totals and styled price text, coordinate checks, a
 * weak-referenced stack of live activities, an icon toast, and small SharedPreferences stores of
 * check-in persons and vendor member info. recordQueryHistory calls fillCityInfo, which calls
 * fillKeywordInfo, and then fillSearchInfo; all of them fill one HotelRecordViewModel before
 * HotelDBUtils saves it, while recordBrowseHistory fills and saves its own record. The shared
 * state is vendorNameMap, filled once in the static block, and activityStack, which stays null
 * until registerActivityLife installs lifecycle callbacks that push on create and remove on
 * destroy. Most methods first ask ASMUtils.getInterface for a handler under a fixed key and index.
 * If one comes back, the arguments go to its accessFunc, with booleans boxed as a Byte of 1 or 0,
 * and its result is returned instead of running the body.
 */
package ctrip.android.hotel.viewmodel.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.lib.speechrecognizer.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.bus.HotelMapBusConstants;
import ctrip.android.hotel.common.HotelNeedShowWalkDriveDistance;
import ctrip.android.hotel.contract.HotelDetailSearchV2Response;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.AmountType;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.RegionInformation;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderSubmitCheckResultModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelCustomToast;
import ctrip.android.hotel.view.common.widget.HotelImageSpan;
import ctrip.android.hotel.viewmodel.R;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.ChannelUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

public class HotelUtil {

    /**
     * Lookup from lower-case vendor code to the display name of its member programme; only
     * getVendorName reads it, and nothing changes it after the static block.
     */
    private static final HashMap<String, String> vendorNameMap = new HashMap<>();
    public static final String sDefaultPostCode = "000000";

    static {
        // Every key is lower case because getVendorName lower-cases the code before the lookup, so
        // any casing of a listed code finds its entry.
        vendorNameMap.put("homeinns", "如家");
        vendorNameMap.put("htinns", "汉庭");
        vendorNameMap.put("jinjiang", "锦江");
        vendorNameMap.put("hilton", "希尔顿");
        vendorNameMap.put("marriott", "万豪");
        vendorNameMap.put("shangrila", "香格里拉");
        vendorNameMap.put("servendays", "7天");
        vendorNameMap.put("ihg", "洲际");
        vendorNameMap.put("accor", "雅高");
        vendorNameMap.put("starway", "星程");
        vendorNameMap.put("huamin", "华闽");
        vendorNameMap.put("tujia", "途家");
        vendorNameMap.put("jjinns", "锦江之星");
        vendorNameMap.put("toptown", "大都市");
        vendorNameMap.put("hnair", "海航");
        vendorNameMap.put("orange", "橘子");
        vendorNameMap.put("podinns", "布丁");
        vendorNameMap.put("100inn", "易佰");
    }

    /**
     * 计算天数（离店日期-入住日期），最少为1
     */
    public static int getDayCount(String checkIn, String checkOut, boolean withMinus) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 1) != null) {
            return ((Integer) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 1).accessFunc(1, new Object[]{checkIn, checkOut, new Byte((withMinus) ? (byte) 1 : (byte) 0)}, null)).intValue();
        }
        // Both dates must be present and StringUtil.isNumString must return 1 for each; otherwise
        // the stay counts as one night and no date is parsed.
        if ((StringUtil.emptyOrNull(checkIn)) || StringUtil.isNumString(checkIn) != 1
                || StringUtil.emptyOrNull(checkOut) || StringUtil.isNumString(checkOut) != 1) {
            return 1;
        }
        Calendar checkOutCal = DateUtil.getCalendarByDateStr(checkOut);
        Calendar checkInCal = DateUtil.getCalendarByDateStr(checkIn);
        // The difference DateUtil.compareCalendarByLevel gives at level 2 is divided by 86400000,
        // the milliseconds in a day, and cast to int; a check-out two days after check-in gives
        // 172800000 / 86400000 = 2.
        int dayCount = (int) (DateUtil.compareCalendarByLevel(checkOutCal, checkInCal, 2) / 86400000L);
        // Same-day or reversed dates give 0 or less and are raised to 1, the smallest value this
        // method returns.
        return dayCount < 1 ? 1 : dayCount;
    }

    /**
     * 记录浏览历史
     */
    public static void recordBrowseHistory(HotelDetailSearchV2Response response) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 2) != null) {
            ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 2).accessFunc(2, new Object[]{response}, null);
            return;
        }
        // dataFor 1 marks a browse record, where recordQueryHistory uses 2; both kinds are written
        // through HotelDBUtils.updateMyHotelHistoryV3.
        HotelRecordViewModel model = new HotelRecordViewModel();
        model.dataFor = 1;
        if ((response != null) && (response.hotelBasicInfo != null) &&
                (!StringUtil.emptyOrNull(response.hotelBasicInfo.hotelName))) {
            // The master hotel ID is the one stored, and the numeric IDs become strings by
            // appending to an empty string.
            model.hotelID = (response.hotelBasicInfo.masterHotelID + "");
            model.hotelName = response.hotelBasicInfo.hotelName;
            model.cityID = (response.hotelBasicInfo.cityID + "");
            // Data type 3 is stored as 1, so only type 2 becomes Global and every other type
            // Domestic, which matches how fillSearchInfo groups 1 and 3.
            model.hotelDataType = ((response.hotelBasicInfo.hotelDataType == 3) ? 1 : response.hotelBasicInfo.hotelDataType);
            model.hotelAdditionType = response.hotelBasicInfo.hotelAdditionalType;
            model.countryEnum = ((model.hotelDataType == 2) ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic);
        }
        // Nothing is written unless hotelID parses to a positive number; when the response, its
        // basic info or the hotel name is missing, hotelID was never filled above.
        if (StringUtil.toInt(model.hotelID) > 0) {
            HotelDBUtils.updateMyHotelHistoryV3(model);
        }
    }

    /**
     * 记录查询历史
     */
    public static void recordQueryHistory(HotelListSearchV2Request searchReq, HotelListSearchV2Response response, HotelInquireMainCacheBean.HotelListEnterType hotelListEnterType, HotelCity searchKeyword, HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 3) != null) {
            ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 3).accessFunc(3, new Object[]{searchReq, response, hotelListEnterType, searchKeyword, root}, null);
            return;
        }
        HotelRecordViewModel model = new HotelRecordViewModel();
        // dataFor 2 marks a search record.
        model.dataFor = 2;
        // A search entered by location skips the city and keyword fill, so queryDataType keeps the
        // HotelRecordViewModel default and the check below decides whether it is saved.
        if (hotelListEnterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            fillCityInfo(response, searchKeyword, root, model);
        }
        // fillSearchInfo runs after fillCityInfo, so a country read from the first listed hotel
        // replaces the one taken from the city.
        if (model.queryDataType != -1) {
            fillSearchInfo(searchReq, response, model);
            HotelDBUtils.updateMyHotelHistoryV3(model);
        }
    }

    /**
     * Copies these seven fields into a new object; any other field keeps the default of a fresh
     * HotelTagInformation, and a null source throws NullPointerException.
     */
    public static HotelTagInformation cloneHotelTagInformationModel(HotelTagInformation source) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 4) != null) {
            return (HotelTagInformation) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 4).accessFunc(4, new Object[]{source}, null);
        }
        HotelTagInformation dest = new HotelTagInformation();
        dest.itemPosition = source.itemPosition;
        dest.itemStyleID = source.itemStyleID;
        dest.itemID = source.itemID;
        dest.mainTagPlaceHolderValue = source.mainTagPlaceHolderValue;
        dest.subTagPlaceHolderValue = source.subTagPlaceHolderValue;
        dest.tagDesc = source.tagDesc;
        dest.featureID = source.featureID;
        return dest;
    }

    /**
     * 克隆1个Calendar实例
     */
    public static Calendar cloneCalender(Calendar cal) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 5) != null) {
            return (Calendar) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 5).accessFunc(5, new Object[]{cal}, null);
        }
        // The copy keeps the time zone and instant of cal, but other settings such as the first
        // day of the week come from the default locale, not from cal.
        GregorianCalendar clone = new GregorianCalendar(cal.getTimeZone());
        clone.setTime(cal.getTime());
        return clone;
    }

    /**
     * 填充搜索记录的入住离店日期及国家类型
     */
    private static void fillSearchInfo(HotelListSearchV2Request searchReq, HotelListSearchV2Response response, HotelRecordViewModel model) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 6) != null) {
            ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 6).accessFunc(6, new Object[]{searchReq, response, model}, null);
            return;
        }
        // The stored dates stay as they were when the request or its search setting is missing.
        if ((searchReq != null) && (searchReq.searchSetting != null)) {
            model.checkInDate = searchReq.searchSetting.checkInDate;
            model.checkOutDate = searchReq.searchSetting.checkOutDate;
        }
        if ((response != null) && (response.hotelInfoList != null) && (response.hotelInfoList.size() > 0)) {
            // The first hotel's data type stands for the whole result: 1 and 3 mean Domestic, 2
            // means Global, and any other value keeps the countryEnum that fillCityInfo set; that
            // first entry must carry hotelBasicInfo.
            switch (response.hotelInfoList.get(0).hotelBasicInfo.hotelDataType) {
                case 1:
                case 3:
                    model.countryEnum = CityModel.CountryEnum.Domestic;
                    break;
                case 2:
                    model.countryEnum = CityModel.CountryEnum.Global;
            }
        }
    }

    /**
     * 填充搜索城市数据
     */
    private static void fillCityInfo(HotelListSearchV2Response response, HotelCity searchKeyword, HotelCommonAdvancedFilterRoot root, HotelRecordViewModel model) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 7) != null) {
            ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 7).accessFunc(7, new Object[]{response, searchKeyword, root, model}, null);
            return;
        }
        // Without a keyword city that has a positive ID and a name, the record keeps its defaults,
        // queryDataType included, so recordQueryHistory may skip saving it.
        if ((searchKeyword == null) || (searchKeyword.cityID <= 0) || (StringUtil.emptyOrNull(searchKeyword.cityName))) {
            return;
        }
        // A city found in the local database under the same ID replaces the keyword, so the stored
        // name, district and country come from the database copy.
        HotelCity modelByCityId = HotelDBUtils.getCityModelByCityId(searchKeyword.cityID);
        if ((modelByCityId != null) && (modelByCityId.cityID > 0)) {
            searchKeyword = modelByCityId;
        }
        model.cityID = (String.valueOf(searchKeyword.cityID));
        model.cityName = searchKeyword.cityName;
        model.districtID = (String.valueOf(searchKeyword.districtID));
        model.countryEnum = searchKeyword.countryEnum;
        // The time zone comes from the converted city's addition info and is -1 when that info is
        // absent.
        HotelCityModel changeModel = HotelCityModel.cityModelToHotelCityModel(searchKeyword);
        if (changeModel.hotelAdditionInfoModel != null) {
            model.timeZone = changeModel.hotelAdditionInfoModel.timeZone;
        } else {
            model.timeZone = -1;
        }
        // The record starts as a plain city search, type 1 with no key value; fillKeywordInfo may
        // turn it into type 3 carrying the keyword's display name.
        model.queryKeyValue = "";
        model.queryDataType = 1;
        fillKeywordInfo(response, root, model);
    }

    /**
     * 填充搜索关键字数据
     */
    private static boolean fillKeywordInfo(HotelListSearchV2Response response, HotelCommonAdvancedFilterRoot root, HotelRecordViewModel model) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 9) != null) {
            return ((Boolean) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 9).accessFunc(9, new Object[]{response, root, model}, null)).booleanValue();
        }
        // root must not be null; a missing keyword node, or one with an empty display name, leaves
        // the record as a city search.
        FilterNode keyWordNode = root.getKeyWordSelectNode();
        if ((keyWordNode == null) || (StringUtil.emptyOrNull(keyWordNode.getDisplayName()))) {
            return false;
        }
        FilterViewModelData data = (FilterViewModelData) keyWordNode.getData();
        // Only a keyword whose filter data type is "30", ignoring case, together with a response
        // whose current position reports keyword type 10, makes the record type 3; when data is
        // non-null, data.realData and its data must not be null.
        if ((data != null) && ("30".equalsIgnoreCase(data.realData.data.type)) && (response != null) && (response.currentPosotion != null) && (response.currentPosotion.keywordType == StringUtil.toInt("10"))) {
            model.queryKeyValue = keyWordNode.getDisplayName();
            model.queryDataType = 3;
            return true;
        }
        return false;
    }

    /**
     * 从服务端返回的补偿信息获取城市信息
     */
    public static HotelCity getCompensateCityFromResp(RegionInformation regionInformation) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 11) != null) {
            return (HotelCity) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 11).accessFunc(11, new Object[]{regionInformation}, null);
        }
        // A fresh HotelCity is returned every time, never null; when the region lacks a positive
        // city ID or a name, it stays empty.
        HotelCity compensateCity = new HotelCity();
        if ((regionInformation != null) && (regionInformation.cityID > 0) && (!StringUtil.emptyOrNull(regionInformation.cityName))) {
            // countryType 1 gives Domestic, 2 gives Global, and any other value leaves the
            // HotelCity default.
            switch (regionInformation.countryType) {
                case 1:
                    compensateCity.countryEnum = CityModel.CountryEnum.Domestic;
                    break;
                case 2:
                    compensateCity.countryEnum = CityModel.CountryEnum.Global;
            }
            compensateCity.cityID = regionInformation.cityID;
            compensateCity.cityName = regionInformation.cityName;
            // The combined name is just the city name here.
            compensateCity.cityName_Combine = regionInformation.cityName;
            compensateCity.districtID = regionInformation.districtID;
        }
        return compensateCity;
    }

    public static String reformatDate(String fromDate, String format) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 12) != null) {
            return (String) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 12).accessFunc(12, new Object[]{fromDate, format}, null);
        }
        // The date string is parsed by DateUtil, then printed with the given SimpleDateFormat
        // pattern in the Asia/Shanghai zone and the default locale, so the output does not depend
        // on the device zone; the pattern "MM-dd", for example, prints only month and day.
        Calendar cal = DateUtil.getCalendarByDateStr(fromDate);
        java.text.DateFormat formater = new SimpleDateFormat(format, Locale.getDefault());
        formater.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formater.format(cal.getTime());
    }

    /**
     * 获取会员体系的名字
     */
    public static String getVendorName(String vendor) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 13) != null) {
            return (String) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 13).accessFunc(13, new Object[]{vendor}, null);
        }
        // Empty, null or unlisted codes all give an empty string rather than null.
        if (StringUtil.emptyOrNull(vendor)) {
            return "";
        }
        String vendorName = vendorNameMap.get(vendor.toLowerCase());
        return vendorName == null ? "" : vendorName;
    }

    /**
     * 获取会员体系的URL
     */
    public static String getVendorURL(String vendor) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 14) != null) {
            return (String) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 14).accessFunc(14, new Object[]{vendor}, null);
        }
        // The lower-cased vendor code is placed in the page path; a null vendor throws
        // NullPointerException, since there is no empty check here.
        return "http://pages.travel.example/hotel_h5/" + vendor.toLowerCase() + "/memberintro.html";
    }

    public static String getVendorBindingURL(String vendor) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 15) != null) {
            return (String) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 15).accessFunc(15, new Object[]{vendor}, null);
        }
        // Env.isTestEnv picks the test or the production login page base, and the lower-cased
        // vendor code is appended as the ThirdPartType value; a null vendor throws
        // NullPointerException.
        return (Env.isTestEnv() ? "http://accounts.uat.travel-qa.example/H5Login/#thd/ThirdPartMemberBindRedirect?ThirdPartType="
                : "https://accounts.travel.example/H5Login/#thd/ThirdPartMemberBindRedirect?ThirdPartType=") + vendor.toLowerCase();
    }

    /**
     * 获取联盟信息
     */
    public static AllianceEntity getAllianceInfo() {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 16) != null) {
            return (AllianceEntity) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 16).accessFunc(16, new Object[0], null);
        }
        AllianceEntity allianceInfo = new AllianceEntity();
        // The running application's channel info supplies the IDs; alliance and sID strings that
        // don't parse become 0, while ouId is passed on as it is.
        ChannelUtil.ChannelInfo channelInfo = ChannelUtil.getChannelInfo(CtripBaseApplication.getInstance());

        allianceInfo.allianceID = StringUtil.toInt(channelInfo.alianceId, 0);
        allianceInfo.sID = StringUtil.toInt(channelInfo.sId, 0);
        allianceInfo.oUID = channelInfo.ouId;
        return allianceInfo;
    }

    /**
     * 根据地图的坐标类型获取指定的坐标
     */
    public static BasicCoordinate getLatLngByType(List<BasicCoordinate> position, BasicCoordinateTypeEnum type) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 17) != null) {
            return (BasicCoordinate) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 17).accessFunc(17, new Object[]{position, type}, null);
        }
        // A linear scan returns the first coordinate whose enum type equals type, or null when
        // none matches; a null list throws NullPointerException.
        for (BasicCoordinate coordinate : position) {
            if (coordinate.coordinateEType == type) {
                return coordinate;
            }
        }
        return null;
    }

    /**
     * 判断是否是合法的位置
     */
    public static boolean isLegalLocation(String lngStr, String latStr) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 18) != null) {
            return ((Boolean) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 18).accessFunc(18, new Object[]{lngStr, latStr}, null)).booleanValue();
        }
        // Empty strings fail at once; the six exact pairs below are rejected before CTLocationUtil
        // checks the range.
        if ((TextUtils.isEmpty(lngStr)) || (TextUtils.isEmpty(latStr))) {
            return false;
        }
        double lng = StringUtil.toDouble(lngStr);
        double lat = StringUtil.toDouble(latStr);
        // The rejected pairs, as (lng, lat), are (0,0), (-1,-1), (-180,-180), (-1,1), (1,-1) and
        // (1,1); (-1,2), for example, passes on to the range check.
        if (((lng == 0.0D) && (lat == 0.0D)) || ((lng == -1.0D) && (lat == -1.0D)) || (
                (lng == -180.0D) && (lat == -180.0D)) || ((lng == -1.0D) && (lat == 1.0D)) || (
                (lng == 1.0D) && (lat == -1.0D)) || ((lng == 1.0D) && (lat == 1.0D))) {
            return false;
        }
        return CTLocationUtil.isValidLocation(new CTCoordinate2D(lng, lat));
    }

    /**
     * 判断当前是否为游客登录状态
     */
    public static boolean isAnonymous() {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 19) != null) {
            return ((Boolean) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 19).accessFunc(19, new Object[0], null)).booleanValue();
        }
        // Anonymous means a non-member session with no member login; a member login makes this
        // false whatever the non-member state is.
        return (!CtripLoginManager.isMemberLogin()) && (CtripLoginManager.isNonMemberLogin());
    }

    /**
     * Weak references to created activities in creation order, newest on top; the field is null
     * until registerActivityLife runs, and its create and destroy callbacks share it.
     */
    public static Stack<WeakReference<Activity>> activityStack;

    /**
     * The synchronized modifier together with the null check installs the callbacks only once,
     * however many times this is called.
     */
    public static synchronized void registerActivityLife() {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 20) != null) {
            ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 20).accessFunc(20, new Object[0], null);
            return;
        }
        if (activityStack != null) {
            return;
        }
        activityStack = new Stack();

        CtripBaseApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 1) != null) {
                    ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 1).accessFunc(1, new Object[]{activity, savedInstanceState}, this);
                    return;
                }

                // A null activity is ignored, and an activity already on top is not pushed again;
                // activities further down are not checked.
                Activity top = null;
                if (activityStack.size() > 0)
                    top = activityStack.peek().get();
                if ((activity == null) || (top == activity)) {
                    return;
                }
                // A weak reference lets a destroyed activity be collected even when no destroy
                // callback removes its entry.
                WeakReference<Activity> weakActivity = new WeakReference<>(activity);
                activityStack.add(weakActivity);
            }

            // The started, resumed, paused, stopped and save-state callbacks do nothing past the
            // handler check; only create and destroy change the stack.
            public void onActivityStarted(Activity activity) {
                if (ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 3) != null) {
                    ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 3).accessFunc(3, new Object[]{activity}, this);
                    return;
                }
            }

            public void onActivityResumed(Activity activity) {
                if (ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 4) != null) {
                    ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 4).accessFunc(4, new Object[]{activity}, this);
                    return;
                }
            }

            public void onActivityPaused(Activity activity) {
                if (ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 5) != null) {
                    ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 5).accessFunc(5, new Object[]{activity}, this);
                    return;
                }

            }

            public void onActivityStopped(Activity activity) {
                if (ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 6) != null) {
                    ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 6).accessFunc(6, new Object[]{activity}, this);
                    return;
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 7) != null) {
                    ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 7).accessFunc(7, new Object[]{activity, outState}, this);
                    return;
                }
            }

            public void onActivityDestroyed(Activity activity) {
                if (ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 2) != null) {
                    ASMUtils.getInterface("102179e2849ff830885a9942c89cbff8", 2).accessFunc(2, new Object[]{activity}, this);
                    return;
                }

                // The stack is scanned from the top down, and only the first entry holding this
                // activity is removed, so an activity pushed twice keeps one entry.
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    WeakReference<Activity> weakActivity = activityStack.get(i);
                    if (activity.equals(weakActivity.get())) {
                        activityStack.remove(weakActivity);
                        break;
                    }
                }
            }
        });
    }

    public static int caculateViewWidthLinearLayout(Context mContext, View view) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 21) != null) {
            return ((Integer) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 21).accessFunc(21, new Object[]{mContext, view}, null)).intValue();
        }
        // The width is in pixels: the view is measured with the display size passed to measure,
        // then its left and right margins are added, so a measured width of 120 with margins of 8
        // and 8 gives 136.
        int totalWidth = 0;
        Point realSize = new Point();
        WindowManager wm = (WindowManager) mContext.getSystemService("window");
        wm.getDefaultDisplay().getSize(realSize);
        view.measure(realSize.x, realSize.y);
        // The layout params must be LinearLayout.LayoutParams or null; any other type throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        totalWidth = view.getMeasuredWidth();
        if (lp != null) {
            totalWidth += lp.leftMargin + lp.rightMargin;
        }
        return totalWidth;
    }

    /**
     * 楼层切分：按照指定位置返回
     */
    public static String splitFloor(CharSequence locInfo, int position) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 22) != null) {
            return (String) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 22).accessFunc(22, new Object[]{locInfo, new Integer(position)}, null);
        }
        // Empty input gives an empty string.
        if (TextUtils.isEmpty(locInfo))
            return "";

        // The text is split on a literal pipe: for "A|B|C", position 1 gives "B", while position 3
        // or more returns the whole text unchanged. Trailing empty pieces are dropped by split,
        // and a negative position throws ArrayIndexOutOfBoundsException.
        String[] infoArray = locInfo.toString().split("\\|");
        if (infoArray == null || infoArray.length == 0)
            return "";

        if (infoArray.length > position)
            return infoArray[position];
        return locInfo.toString();
    }

    /**
     * 格式化货币之后的符号
     */
    public static String getFormatCurrency(String currencySymbol) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 23) != null) {
            return (String) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 23).accessFunc(23, new Object[]{currencySymbol}, null);
        }
        // Null or empty input gives an empty string.
        if ((currencySymbol == null) || (currencySymbol.length() == 0))
            return "";
        // RMB and CNY, in any case, become the yuan sign; every other code or symbol is returned
        // as given.
        if (("RMB".equalsIgnoreCase(currencySymbol)) || ("CNY".equalsIgnoreCase(currencySymbol)))
            currencySymbol = "¥";
        return currencySymbol;
    }

    /**
     * 把文字赋给Span对象
     */
    public static Spannable getSpannable(String originPrice, int fontSize, String colorStr, boolean isBold) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 24) != null) {
            return (Spannable) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 24).accessFunc(24, new Object[]{originPrice, new Integer(fontSize), colorStr, new Byte(isBold ? (byte) 1 : (byte) 0)}, null);
        }
        // Null or empty text gives an empty spannable with no spans.
        if (StringUtil.emptyOrNull(originPrice))
            return new SpannableString("");
        // The size is in dip because of the true argument. SPAN_EXCLUSIVE_EXCLUSIVE means text
        // inserted at either edge does not take on the style.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontSize, true);
        // When isBold is false a span is still added, with the normal style.
        StyleSpan boldSpan = new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL);

        Spannable result = new SpannableString(originPrice);
        result.setSpan(sizeSpan, 0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color span is added only when colorStr is not empty, and HotelColorCompat parses it;
        // the size and bold spans cover the whole text either way.
        if (!TextUtils.isEmpty(colorStr)) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(HotelColorCompat.INSTANCE.parseColor(colorStr));
            result.setSpan(colorSpan, 0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        result.setSpan(boldSpan, 0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Same as getTotalPrice with isLocal false, so the first price-type 1 entry is scaled by
     * roomCount.
     */
    public static AmountType getMainTotalPrice(ArrayList<AmountType> amounts, int roomCount) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 25) != null) {
            return (AmountType) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 25).accessFunc(25, new Object[]{amounts, new Integer(roomCount)}, null);
        }
        return getTotalPrice(false, amounts, roomCount);
    }

    /**
     * Same as getTotalPrice with isLocal true, so the first price-type 2 entry is used.
     */
    public static AmountType getLocalTotalPrice(ArrayList<AmountType> amounts, int roomCount) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 26) != null) {
            return (AmountType) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 26).accessFunc(26, new Object[]{amounts, new Integer(roomCount)}, null);
        }
        return getTotalPrice(true, amounts, roomCount);
    }


    /**
     * Returns a copy of the first entry whose type matches isLocal, with its price multiplied by
     * roomCount.
     */
    public static AmountType getTotalPrice(boolean isLocal, ArrayList<AmountType> amounts, int roomCount) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 27) != null) {
            return (AmountType) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 27).accessFunc(27, new Object[]{new Byte(isLocal ? (byte) 1 : (byte) 0), amounts, new Integer(roomCount)}, null);
        }
        for (AmountType amountType : amounts) {
            // 价格类型：1 为主币种总价，2 为当地币种总价
            if (((isLocal) || (amountType.priceType != 1)) && ((!isLocal) || (amountType.priceType != 2))) {
                continue;
            }
            // Cloner copies the entry so the caller's list keeps its per-room price; a negative
            // price counts as 0, and the product is truncated to a long, so a price of 350 for 2
            // rooms gives 700.
            AmountType clone = (AmountType) new Cloner().clone(amountType);
            double priceD = Math.max(0.0F, amountType.price.priceValue);
            BigDecimal price = new BigDecimal(priceD);
            BigDecimal count = new BigDecimal(roomCount);
            clone.price.priceValue = price.multiply(count).longValue();
            return clone;
        }
        // When no entry matches, or the list is empty, an empty AmountType comes back, never null.
        // amounts itself must not be null.
        return new AmountType();
    }


    /**
     * 是否展示步行/驾车距离
     */
    public static boolean isYBJNAbTestCode(boolean orangeKey) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 28) != null) {
            return ((Boolean) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 28).accessFunc(28, new Object[]{new Byte(orangeKey ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        // The answer comes only from the HotelNeedShowWalkDriveDistance singleton.
        return HotelNeedShowWalkDriveDistance.getInstance().getNeedShowWalkDriveDistance();
    }

    public static CharSequence generateTaxFeeAddInDisplayPrice(Context context, String displayStr, String showPrefix, String showPrice) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 29) != null) {
            return (CharSequence) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 29).accessFunc(29, new Object[]{context, displayStr, showPrefix, showPrice}, null);
        }
        // A null context yields an empty builder.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (context == null) {
            return ssb;
        }
        int start = 0;
        ssb.append(displayStr);
        start = ssb.length();
        // If showPrice is empty, only displayStr is styled and returned.
        ssb.setSpan(new TextAppearanceSpan(context, R.style.hotel_text_12_333333), 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (StringUtils.isEmpty(showPrice)) {
            return ssb;
        }
        // The space goes in only when displayStr added text, so an empty displayStr makes the
        // result start directly with the prefix.
        if (ssb.length() > 0) {
            ssb.append(" ");
        }
        start = ssb.length();
        // The prefix takes the 12 ff6600 style and the price the 20 ff6600 style; with displayStr
        // "Tax", prefix "¥" and price "500", the text reads "Tax ¥500" and only "500" is in the
        // larger style.
        ssb.append(showPrefix);
        int end = ssb.length();
        ssb.setSpan(new TextAppearanceSpan(context, R.style.hotel_text_12_ff6600), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        start = ssb.length();
        ssb.append(showPrice);
        end = ssb.length();
        ssb.setSpan(new TextAppearanceSpan(context, R.style.hotel_text_20_ff6600), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static int getLongShortRentDays() {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 30) != null) {
            return ((Integer) ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 30).accessFunc(30, new Object[0], null)).intValue();
        }
        // A non-empty stored remark is parsed with StringUtil.toInt; when none is stored, the
        // result is 30.
        String longShortRentDays = HotelDBUtils.getRemarkSpecialOfferByID(177039);
        if (!StringUtil.emptyOrNull(longShortRentDays))
            return StringUtil.toInt(longShortRentDays);
        else
            return 30;
    }

    /**
     * 展示一个自定义的Toast
     *
     * @param activity     打开Toast的Activity，强引用
     * @param toastIconURL Toast上显示的图标URL
     * @param message      需要显示的message
     * @param duration     Toast显示的时间
     */
    public static void showCustomToast(final Activity activity, final String toastIconURL, final String message, final int duration) {
        if (ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 31) != null) {
            ASMUtils.getInterface("ce55c3e706bc27ef73c1ff838fe63c20", 31).accessFunc(31, new Object[]{activity, toastIconURL, message, new Integer(duration)}, null);
            return;
        }
        // Nothing is shown for a null activity or an empty message.
        if (activity == null)
            return;
        if (StringUtil.emptyOrNull(message))
            return;
        // The work moves to the UI thread, and finishing is checked again there because the
        // activity may end before the runnable runs.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (ASMUtils.getInterface("e155dd62973ed15dea867e3faa3b20b0", 1) != null) {
                    ASMUtils.getInterface("e155dd62973ed15dea867e3faa3b20b0", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if ((activity == null) || (activity.isFinishing()))
                    return;
                // The loading icon is shown while loading and on failure.
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.hotel_detail_loading_icon).showImageOnLoading(R.drawable.hotel_detail_loading_icon).build();
                CtripImageLoader.getInstance().loadBitmap(toastIconURL, options, new ImageLoadListener() {
                    public void onLoadingStarted(String imageUri, ImageView imageView) {
                        if (ASMUtils.getInterface("f10fe8c868e0c5f01ab666e6fd726aa9", 1) != null) {
                            ASMUtils.getInterface("f10fe8c868e0c5f01ab666e6fd726aa9", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                            return;
                        }
                    }

                    // A failed load does nothing beyond the handler check, so no toast appears.
                    public void onLoadingFailed(String imageUri, ImageView imageView, Throwable failedReason) {
                        if (ASMUtils.getInterface("f10fe8c868e0c5f01ab666e6fd726aa9", 2) != null) {
                            ASMUtils.getInterface("f10fe8c868e0c5f01ab666e6fd726aa9", 2).accessFunc(2, new Object[]{imageUri, imageView, failedReason}, this);
                            return;
                        }
                    }

                    public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap loadedImage) {
                        if (ASMUtils.getInterface("f10fe8c868e0c5f01ab666e6fd726aa9", 3) != null) {
                            ASMUtils.getInterface("f10fe8c868e0c5f01ab666e6fd726aa9", 3).accessFunc(3, new Object[]{imageUri, imageView, loadedImage}, this);
                            return;
                        }
                        // The toast is built only on the main thread, while the activity is still
                        // running and a bitmap has arrived; otherwise it is dropped.
                        if ((activity == null) || (activity.isFinishing()) || (Looper.myLooper() != Looper.getMainLooper()) || (loadedImage == null))
                            return;
                        try {
                            View toastView = LayoutInflater.from(activity).inflate(R.layout.hotel_detail_showtoast, null);
                            TextView toastViewCastText = (TextView) toastView.findViewById(R.id.toast_msg);
                            if (toastViewCastText == null)
                                return;
                            BitmapDrawable toastIconDrawable = new BitmapDrawable(loadedImage);
                            // The icon is 12dp wide and spans 2dp to 14dp vertically, a 12dp
                            // square sitting 2dp below the top of the text line.
                            toastIconDrawable.setBounds(0, DeviceUtil.getPixelFromDip(2.0F), DeviceUtil.getPixelFromDip(12.0F), DeviceUtil.getPixelFromDip(14.0F));
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            // The two leading spaces give the image span a character to cover at
                            // index 0 and leave one space between the icon and the message.
                            String toastText = "  " + message;
                            builder.append(toastText);
                            HotelImageSpan imageSpan = new HotelImageSpan(toastIconDrawable);
                            builder.setSpan(imageSpan, 0, 1, 0);
                            toastViewCastText.setText(builder);
                            HotelCustomToast customToast = new HotelCustomToast(activity, toastView);
                            customToast.setBackGroundDrawable(R.drawable.hotel_list_fastfilter_toast_background);
                            // The toast sits 100dp above the bottom edge.
                            customToast.setGravity(Gravity.BOTTOM, 0, HotelUtils.dip2px(activity, 100.0F));
                            customToast.setDuration(duration);
                            customToast.show();
                        } catch (Exception e) {

                        } catch (Error e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * Keeps the check-in persons of an order form under the key, in a store named after the
     * cache bean; getAllRecordData with the same pair reads them back.
     */
    public static void saveCheckInPerson(String key, ArrayList<PersonModel> persons, String cacheBeanName) {
        // An empty key or a null list writes nothing; the list is serialised by
        // PersonModel.personsToString and written with apply, which returns before the disk write
        // finishes.
        if (StringUtil.emptyOrNull(key) || persons == null) {
            return;
        }
        getCheckInPersonPrefs(cacheBeanName).edit().putString(key, PersonModel.personsToString(persons)).apply();
    }

    /**
     * Everything saveCheckInPerson kept for the cache bean: each key maps to its list of persons.
     * The key asked for is kept under it even when nothing was saved for it (an empty list).
     */
    public static HashMap<String, Object> getAllRecordData(String key, String cacheBeanName) {
        HashMap<String, Object> records = new HashMap<>();
        SharedPreferences prefs = getCheckInPersonPrefs(cacheBeanName);
        // Every key in the store is read back through PersonModel.readPersons, not only the key
        // asked for.
        for (String recordKey : prefs.getAll().keySet()) {
            records.put(recordKey, PersonModel.readPersons(prefs.getString(recordKey, "")));
        }
        if (!StringUtil.emptyOrNull(key) && !records.containsKey(key)) {
            records.put(key, new ArrayList<PersonModel>());
        }
        return records;
    }

    private static SharedPreferences getCheckInPersonPrefs(String cacheBeanName) {
        // A null cacheBeanName is joined as the text null, which gives a store of its own.
        return CtripBaseApplication.getInstance().getSharedPreferences("hotel_checkin_person_" + cacheBeanName, Context.MODE_PRIVATE);
    }

    /**
     * A booking check result is taken as it came; with no result there is nothing to show, so this
     * throws and the caller's failure branch fills in the generic error.
     */
    public static void checkOrderSubmitResult(HotelOrderSubmitCheckResultModel result) {
        if (result == null) {
            throw new IllegalStateException("no booking check result");
        }
    }

    /**
     * The member info kept for the vendor (the store HotelCommonUtil.saveVendorMemberInfo writes,
     * keyed by the lower-cased vendor code), or an empty one carrying the vendor code when none is
     * kept.
     */
    public static HotelVendorMemberInformationModel getVendorMemberInfoByVendorCode(String vendorCode) {
        if (!StringUtil.emptyOrNull(vendorCode)) {
            // Records are looked up by the lower-cased code; an empty or null code, a missing
            // record, or JSON that fastjson cannot parse all fall through to the empty model
            // below, with the parse error printed.
            String json = CtripBaseApplication.getInstance().getSharedPreferences("hotel_vendor_member_info", Context.MODE_PRIVATE)
                    .getString(vendorCode.toLowerCase(), "");
            if (!StringUtil.emptyOrNull(json)) {
                try {
                    HotelVendorMemberInformationModel model = JSON.parseObject(json, HotelVendorMemberInformationModel.class);
                    if (model != null) {
                        return model;
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        HotelVendorMemberInformationModel model = new HotelVendorMemberInformationModel();
        // A null code is stored as an empty string, so the returned model never carries null
        // there.
        model.vendorCode = vendorCode == null ? "" : vendorCode;
        return model;
    }

    /**
     * Whether the map module shows Baidu maps (then inland coordinates are read as BD, else as
     * GD): the map module answers it on the bus; no answer counts as off.
     */
    public static boolean isBaiduMapSwitchOn() {
        Object switchOn = Bus.callData(null, HotelMapBusConstants.HOTEL_BAIDU_MAP_SWITCH_ACTION);
        // Any answer other than a Boolean, null included, counts as false.
        return switchOn instanceof Boolean && (Boolean) switchOn;
    }
}

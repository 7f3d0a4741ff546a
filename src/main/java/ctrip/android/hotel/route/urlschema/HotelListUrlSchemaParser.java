/*
 * Turns a hotel-list URL's query parameters into a HotelListCacheBean that seeds the list page.
 * parse reads the parameters into a map once and then runs a fixed chain of private steps. Dates
 * are resolved first, then the city, source tag and coupon fields, and only then the filter tree
 * and URL filters that depend on them. The steps share state only through the bean, and the chosen
 * dates are also pushed into the process-wide HotelGlobalDateCache. Each method first checks
 * ASMUtils for a handler at its own index; if one is present, the call goes to that handler
 * instead of the body below. The nested Keys interface names every query parameter the steps read.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.promotion.chimelong.HotelChimelongPromotionManager;
import ctrip.android.hotel.viewmodel.filter.SortTypeOfHotel;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRootVersionB;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stateless parser: every piece of state lives in the HotelListCacheBean built per call, so one
 * instance can serve any number of URLs.
 */
public class HotelListUrlSchemaParser implements IParser {

    /**
     * Builds a new bean for each URI; the intent is only forwarded to the delegated handler and is
     * not read by the body.
     */
    @Override
    public HotelListCacheBean parse(Uri uri, Intent intent) {
        // When ASMUtils returns a handler for index 1, its result replaces the whole parse below;
        // every other method follows the same pattern with its own index.
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 1) != null) {
            return (HotelListCacheBean) ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 1).accessFunc(1, new Object[]{uri, intent}, this);
        }
        // All later steps read from this map, so a parameter counts as present only if
        // CtripURLUtil put it here.
        HashMap<String, String> valueHashMap = CtripURLUtil.getValueMap(uri);
        HotelListCacheBean cacheBean = new HotelListCacheBean();
        // With no parameters the bean is returned untouched: no dates, city or filter root are
        // filled in, and the global date cache is not updated.
        if (valueHashMap == null || valueHashMap.isEmpty())
            return cacheBean;
        try {
            //新版本日历入离参数解析
            parseStayDates(cacheBean, valueHashMap);
            //初始化HotelCity服务
            parseCityInfo(cacheBean, valueHashMap);
            //来源
            parseSourceTag(cacheBean, valueHashMap);
            //---------------------------------chenlong promotion booking funnel------------------------------
            HotelChimelongPromotionManager.INSTANCE.parseChimelongProduct(cacheBean, valueHashMap);
            // Recomputed after the Chimelong step from the source tag already stored by
            // parseStayDates and parseSourceTag, so the coupon steps below see the final mode.
            applyUniversalCouponMode(cacheBean);
            //---------------------------------chenlong promotion booking funnel------------------------------
            // optional 万店通用券
            parseCouponCount(cacheBean, valueHashMap);
            // Coupon fields are read before rewriteCouponDates, because that step uses the count,
            // start and end dates stored here.
            parseCouponDates(cacheBean, valueHashMap);
            parseCouponActivityId(cacheBean, valueHashMap);
            parseCouponProductId(cacheBean, valueHashMap);
            parseCouponListType(cacheBean, valueHashMap);
            // Runs after parseStayDates so it can override the already validated check-in and
            // check-out dates when a coupon is active.
            rewriteCouponDates(cacheBean, valueHashMap);
            //---------------------------------------------------------------------------------------------
            //初始化CommonFilterRoot
            initFilterRoot(cacheBean, valueHashMap);
            //初始化URLQueryFilter
            applyUrlFilters(cacheBean, valueHashMap);
            //房间数量
            parseRoomQuantity(cacheBean, valueHashMap);
            //目的地
            parseDestination(cacheBean, valueHashMap);
            //top hotelIds
            parseTopHotelIds(cacheBean, valueHashMap);
            //QueryBitmap
            parseQueryBitmap(cacheBean, valueHashMap);
            //附近酒店列表
            parseNearList(cacheBean, valueHashMap);
            // Must stay last: it snapshots urlQueryFilterList after applyUrlFilters has rebuilt
            // it.
            copyFiltersForBanner(cacheBean, valueHashMap);
        } catch (Exception e) {
            // Any exception ends the chain at the failing step; the steps after it are skipped,
            // but the partly filled bean is still returned below.
            String message = HotelLogUtil.getErrorStackTrace(e);
            HotelLogUtil.e("HotelSchemaParser", message);
            HotelDownloadableTrace hotelDownloadableTrace = new HotelDownloadableTrace();
            // The trace carries the fixed type code 34000 and the full stack text, and is handed
            // to HotelIncrementFileUtils for reporting.
            hotelDownloadableTrace.type = 34000;
            hotelDownloadableTrace.errorDesc = message;
            HotelIncrementFileUtils.senIncrementDataTraceService(hotelDownloadableTrace);
        }
        return cacheBean;
    }

    /**
     * Works out the check-in/check-out pair. Explicit c1/c2 values come first, then the global
     * cache as a fallback, then day/night offsets from today, then validity checks, and last a
     * one-night clamp before the result is published to HotelGlobalDateCache.
     */
    private void parseStayDates(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 2) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 2).accessFunc(2, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        //拿出参数
        String checkInDateStr = valueHashMap.get(Keys.KEY_CHECK_INDATE);
        // Reads the city id only to check dates against that city's local date below; the city
        // itself is resolved later in parseCityInfo.
        String checkOutDateStr = valueHashMap.get(Keys.KEY_CHECK_OUTDATE);
        int cityId = StringUtil.cityIDToInt(valueHashMap.get(Keys.KEY_CITY_ID));
        //早八点
        String todayBeforeDawn = valueHashMap.get(Keys.KEY_ISBEFOREDAWN);
        // c15 is honoured only when present: "1" sets the flag, any other value clears it, and a
        // missing key leaves the bean's default.
        if (!StringUtil.emptyOrNull(todayBeforeDawn)) {
            cacheBean.isTodayBeforeDawn = StringUtil.toInt(todayBeforeDawn, 0) == 1;
        }
        //兼容天/晚的传参数
        if (TextUtils.isEmpty(checkInDateStr)) {
            // Missing dates fall back to whatever HotelGlobalDateCache currently holds, so an
            // earlier search's dates carry over when the URL gives none.
            checkInDateStr = HotelGlobalDateCache.getInstance().getCheckInDate(false);
        }
        if (TextUtils.isEmpty(checkOutDateStr)) {
            checkOutDateStr = HotelGlobalDateCache.getInstance().getCheckOutDate(false);
        }
        // Day/night offsets apply only when both keys are present, and they override any c1/c2
        // dates.
        if (valueHashMap.get(Keys.KEY_DAYS) != null && valueHashMap.get(Keys.KEY_NIGHTS) != null) {
            String days = valueHashMap.get(Keys.KEY_DAYS);
            String nightStr = valueHashMap.get(Keys.KEY_NIGHTS);
            // A days value that StringUtil.toInt maps to -1 is treated as "0", so the stay starts
            // today.
            if (StringUtil.toInt(days) == -1) {// 透传的不合法时间类型，默认今天
                days = "0";
            }
            int nights = StringUtil.toInt(nightStr);
            int dates = StringUtil.toInt(days);
            // Example: day=1, night=2 on current date D gives check-in D+1 and check-out D+3. A
            // zero or negative night count leaves the earlier dates unchanged.
            if (dates >= 0 && nights > 0) {
                Calendar calendar_temp_check_in_date = DateUtil.calculateCalendar(CtripTime.getCurrentCalendar(), Calendar.DATE, dates);
                checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar_temp_check_in_date, 6);
                Calendar calendar_temp_check_out_date = DateUtil.calculateCalendar(calendar_temp_check_in_date, Calendar.DATE, nights);
                checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar_temp_check_out_date, 6);
            }
        }
        //如果日期非法的处理
        if (!HotelDateUtil.isValidCheckDate(checkInDateStr, checkOutDateStr)) {
            Calendar dateAhead = CtripTime.getCurrentCalendar();
            checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(dateAhead, 6);
            checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(dateAhead, Calendar.DATE, 1), 6);
        } else if (!HotelDateUtil.checkDateValid(cityId, checkInDateStr, cacheBean.isTodayBeforeDawn)) {// 日期校验不通过时使用酒店当前日期
            Calendar current = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", "");
            checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(current, 6);
            checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(current, Calendar.DATE, 1), 6);
        }
        Calendar checkInDateCalendar = DateUtil.getCalendarByDateStr(checkInDateStr);
        Calendar checkOutDateCalendar = DateUtil.getCalendarByDateStr(checkOutDateStr);
        // Compares the two calendars through DateUtil at level 2 and divides by 86,400,000 ms (one
        // day), giving a whole-day count.
        int night = (int) (DateUtil.compareCalendarByLevel(checkInDateCalendar, checkOutDateCalendar, 2) / 86400000L);
        // When that day count is positive, check-out is rewritten to exactly one night after
        // check-in.
        if (night > 0) {
            checkOutDateCalendar = DateUtil.calculateCalendar(checkInDateCalendar, Calendar.DATE, 1);
        }
        checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(checkInDateCalendar, 6);
        checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(checkOutDateCalendar, 6);
        cacheBean.checkInDate = checkInDateStr;
        cacheBean.checkOutDate = checkOutDateStr;
        // The source tag is read here as well as in parseSourceTag, because the hour-room override
        // and the coupon flag must be set before the dates are written to the global cache at the
        // end of this method.
        String sourceTag = valueHashMap.get(Keys.KEY_SOURCETAG);
        if (!StringUtil.emptyOrNull(sourceTag)) {
            cacheBean.sourceTag = sourceTag;
            // For the hour-room entry tag, a fixed hour-room cookie value is set and check-out is
            // forced to the day after check-in.
            if (sourceTag.equalsIgnoreCase("hotel_hotsale_hourroom_entry")) {
                HotelCookieBusiness.setHourRoomCookie("131072");
                Calendar currentDateCalendar = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
                Calendar calendar = DateUtil.calculateCalendar(currentDateCalendar, Calendar.DATE, 1);
                cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            }
        }
        //万店通用券
        applyUniversalCouponMode(cacheBean);
        // Publishes the final dates to the shared cache with a label naming this source; later
        // steps such as rewriteCouponDates may publish again.
        HotelGlobalDateCache.getInstance().update(cacheBean, "列表页url schema 入离日期");
    }

    /**
     * Resolves the bean's city model and location mode. A database city (or a stub) is chosen
     * first, and any province or overseas-district parameter then replaces it. The country type is
     * settled next. Last, the method switches between a city-centre search and a coordinate
     * search.
     */
    private void parseCityInfo(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 3) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 3).accessFunc(3, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        int cityId = StringUtil.cityIDToInt(valueHashMap.get(Keys.KEY_CITY_ID));
        int districtId = StringUtil.cityIDToInt(valueHashMap.get(Keys.KEY_DISTRICT_ID));
        int provinceId = StringUtil.cityIDToInt(valueHashMap.get(Keys.KEY_PROVINCEID));
        int districtIdOverSea = StringUtil.cityIDToInt(valueHashMap.get(Keys.KEY_OVERSEA_DISTRICTID));
        int domesticProvinceId = StringUtil.cityIDToInt(valueHashMap.get(Keys.KEY_INLAND_PROVINCEID));
        String latitudeStr = valueHashMap.get(Keys.KEY_LATITUDE) != null ? valueHashMap.get(Keys.KEY_LATITUDE) : "";
        String longitudeStr = valueHashMap.get(Keys.KEY_LONGITUDE) != null ? valueHashMap.get(Keys.KEY_LONGITUDE) : "";
        // Computed once here: 1 for a city-centre search, 2 when the URL counts as a location
        // query.
        int searchType = this.resolveSearchType(valueHashMap);
        HotelCity hotelCity;
        if (cityId > 0) {
            // HotelDBUtils.copy is applied to the lookup result so that the fields set on it below
            // are written to that copy; the city-and-district lookup is used only when c4 is
            // positive.
            hotelCity = districtId > 0 ? HotelDBUtils.copy(HotelDBUtils.getCityByCityIDAndDistrictID(cityId, districtId)) : HotelDBUtils.copy(HotelDBUtils.getCityModelByCityId(cityId));
            // A lookup that fails or returns a non-positive city id is replaced by a stub that
            // keeps the URL's city and district ids with an empty name.
            if (hotelCity != null && hotelCity.cityID > 0) {
                cacheBean.cityModel = hotelCity;
            } else {
                hotelCity = new HotelCity();
                hotelCity.cityID = cityId;
                hotelCity.districtID = districtId;
                hotelCity.cityName = "";
                cacheBean.cityModel = hotelCity;
            }
        } else {
            hotelCity = new HotelCity();
            hotelCity.cityID = cityId;
            hotelCity.districtID = districtId;
            hotelCity.cityName = "";
            cacheBean.cityModel = hotelCity;
        }
        // The three overrides below run in order, and each later match replaces the city model:
        // c28 gives a global province, c37 a domestic province, and c29 an overseas district with
        // city id 0.
        if (provinceId > 0) {
            hotelCity = new HotelCity();
            hotelCity.cityID = -1;
            hotelCity.districtID = districtId;
            hotelCity.provinceId = provinceId;
            hotelCity.countryEnum = CityModel.CountryEnum.Global;
            hotelCity.cityName = "";
            cacheBean.cityModel = hotelCity;
        }
        if (domesticProvinceId > 0) {
            hotelCity = new HotelCity();
            hotelCity.cityID = -1;
            hotelCity.districtID = districtId;
            hotelCity.provinceId = domesticProvinceId;
            hotelCity.countryEnum = CityModel.CountryEnum.Domestic;
            hotelCity.cityName = "";
            cacheBean.cityModel = hotelCity;
        }
        if (districtIdOverSea > 0) {
            hotelCity = new HotelCity();
            hotelCity.cityID = 0;
            hotelCity.districtID = districtIdOverSea;
            hotelCity.provinceId = 0;
            hotelCity.countryEnum = CityModel.CountryEnum.Global;
            hotelCity.cityName = "";
            cacheBean.cityModel = hotelCity;
        }
        int countryType = StringUtil.toInt(valueHashMap.get(Keys.KEY_COUNTRY_TYPE));
        // -1 means "not derived from coordinates", so c5 (or its parsed default) is used unless
        // the legacy branch below sets 0 or 1.
        int isForeign = -1;
        //兼容旧版本逻辑
        if (!valueHashMap.containsKey(Keys.KEY_COUNTRY_TYPE) && searchType == 2 && !StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr)) {
            CTCoordinate2D coordinate2D = new CTCoordinate2D(StringUtil.toDouble(longitudeStr), StringUtil.toDouble(latitudeStr));
            isForeign = HotelLocationUtils.isDemosticLocation(coordinate2D) ? 0 : 1;
        }
        if (isForeign != -1) {
            countryType = isForeign;
        }
        hotelCity.countryEnum = CityModel.CountryEnum.Domestic;
        // Only 1 selects Global; 0 and every other value fall to Domestic.
        switch (countryType) {
            case 0:
            default:
                hotelCity.countryEnum = CityModel.CountryEnum.Domestic;
                break;
            case 1:
                hotelCity.countryEnum = CityModel.CountryEnum.Global;
                break;
        }
        // For a real city id, the city's own countryID wins over the URL: 1 forces Domestic and
        // anything above 1 forces Global.
        if (hotelCity.cityID > 0) {
            if (hotelCity.countryID == 1) {
                hotelCity.countryEnum = CityModel.CountryEnum.Domestic;
            }
            if (hotelCity.countryID > 1) {
                hotelCity.countryEnum = CityModel.CountryEnum.Global;
            }
        }
        //按城市中心搜索
        if (searchType == 1) {
            cacheBean.latitude = "";
            cacheBean.longitude = "";
            cacheBean.hotelCommonFilterRoot.resetSortFilterGroup();
            cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        } else {
            cacheBean.latitude = latitudeStr;
            cacheBean.longitude = longitudeStr;
            //只有与上次定位坐标一致才能算定位城市
            CTCoordinate2D ctCoordinate2D = CTLocationUtil.getCachedCoordinate();
            if (ctCoordinate2D != null && CTLocationUtil.isValidLocation(ctCoordinate2D)) {
                String latitude = String.valueOf(ctCoordinate2D.latitude);
                String longitude = String.valueOf(ctCoordinate2D.longitude);
                // The comparison is an exact string match, so "39.90" in the URL does not match a
                // cached latitude of 39.9, which prints as "39.9".
                if (cacheBean.latitude.equals(latitude) && cacheBean.longitude.equals(longitude)) {
                    cacheBean.isFromLocation = true;
                    // On a match, the city model is swapped for the location city, which is why
                    // the price fields below are copied back from hotelCity.
                    cacheBean.cityModel = CtripCityModelUtil.getLocationCityModel("");
                }
            }
            // An explicit location query (searchType 2 with coordinates, or c33=1) marks the bean
            // as from-location even when the coordinates differ from the cached fix.
            if (isLocationQuery(valueHashMap)) {
                cacheBean.isFromLocation = true;
            }
            cacheBean.hotelCommonFilterRoot.resetSortFilterGroup();
            cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
            // Keeps the URL city's pmonth, priceSlider and priceRange on the model even when it
            // was swapped for the location city above.
            cacheBean.cityModel.pmonth = hotelCity.pmonth;
            cacheBean.cityModel.priceSlider = hotelCity.priceSlider;
            cacheBean.cityModel.priceRange = hotelCity.priceRange;
        }
    }

    /**
     * 初始化filterRoot
     *
     * @param cacheBean
     * @param valueHashMap
     */
    private void initFilterRoot(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        // Builds a filter tree for the resolved city and loads it with the source tag, dates and
        // city; the selection steps in applyFilterSelections need this tree in place before they
        // can find and select nodes.
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 4) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 4).accessFunc(4, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        HotelCity city = cacheBean.cityModel;
        String checkInDate = cacheBean.checkInDate;
        String checkOutDate = cacheBean.checkOutDate;
        if (city != null) {
            // Passing the existing root lets HotelCommonAdvancedFilterRoot build the city-specific
            // tree from it; the result replaces the bean's root.
            HotelCommonAdvancedFilterRoot commonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.hotelCommonFilterRoot, city);
            cacheBean.hotelCommonFilterRoot = commonFilterRoot;
        }

        // Fallback when no city was resolved, or the city-specific lookup gave null, so later
        // steps always have a root to call.
        if (cacheBean.hotelCommonFilterRoot == null) {
            HotelCommonAdvancedFilterRoot commonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
            cacheBean.hotelCommonFilterRoot = commonFilterRoot;
        }
        cacheBean.hotelCommonFilterRoot.setSourceFromTag(cacheBean.sourceTag);
        //初始化这个Tree，才能选中筛选项
        cacheBean.hotelCommonFilterRoot.setCheckInDate(checkInDate);
        cacheBean.hotelCommonFilterRoot.setCheckOutDate(checkOutDate);
        cacheBean.hotelCommonFilterRoot.setCityModel(city);
    }

    /**
     * 解析成人 儿童
     *
     * @param cacheBean
     * @param valueHashMap
     */
    private void parseAdultChildList(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        // Reads c30 as up to four comma-separated values. The first is the adult count; each later
        // value is a child's age, numbered by its position.
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 5) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 5).accessFunc(5, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        String childrenStr = valueHashMap.get(Keys.KEY_ADULTCHILD) != null ? valueHashMap.get(Keys.KEY_ADULTCHILD) : "";
        ArrayList<Object> tempList = new ArrayList<>();
        if (childrenStr.length() > 0) {
            String[] childrens = childrenStr.split(",");
            // Only one to four entries are accepted; five or more are ignored as a whole, and
            // empty entries are skipped without shifting the numbering.
            if (childrens.length > 0 && childrens.length < 5) {
                for (int i = 0; i < childrens.length; i++) {
                    int age = i + 1;
                    if (!childrens[i].isEmpty()) {
                        HotelCommonFilterData data = new HotelCommonFilterData();
                        // Example: c30="2,5,8" gives ("29|1", "1|2"), ("29|2|5", "2|5") and
                        // ("29|3|8", "3|8"). The first entry's filter id omits the value; later
                        // ones include it.
                        if (i == 0) {
                            data.filterID = "29" + "|" + 1;
                            data.value = 1 + "|" + childrens[i];
                        } else {
                            data.filterID = "29" + "|" + age + "|" + childrens[i];
                            data.value = age + "|" + childrens[i];
                        }
                        tempList.add(data);
                    }
                }
                // Because this runs after applyAdultChildFilter, a c30 value updates the
                // adult-child node after the c31/c32 data has been applied.
                HotelAdultChildFilterRoot root = (HotelAdultChildFilterRoot) cacheBean.hotelCommonFilterRoot.getChild("filter_child_age");
                root.updateAdultChildDataFromIntent(tempList);
            }
        }
    }

    /**
     * Rebuilds the list of filters that the URL carries and then selects the matching nodes in the
     * filter tree; it needs initFilterRoot to have run first.
     */
    private void applyUrlFilters(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 6) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 6).accessFunc(6, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        // ============ 根据参数添加过滤项 ============
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.urlQueryFilterList == null
                || valueHashMap == null
        ) return;
        // 清空并重建urlQueryFilterList过滤器
        buildUrlQueryFilters(cacheBean, valueHashMap);
        // Selection runs after the list is rebuilt, but the two do not depend on each other: one
        // fills urlQueryFilterList and the other marks nodes in hotelCommonFilterRoot.
        applyFilterSelections(cacheBean, valueHashMap);
    }

    /**
     * Order matters for adults and children: the c31/c32 handling comes first and the c30 list
     * second. Price, star and sort selection act on separate virtual roots.
     */
    private void applyFilterSelections(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 7) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 7).accessFunc(7, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        applyAdultChildFilter(cacheBean, valueHashMap);
        parseAdultChildList(cacheBean, valueHashMap);
        selectPriceFilter(cacheBean, valueHashMap);
        selectStarFilters(cacheBean, valueHashMap);
        selectSortFilter(cacheBean, valueHashMap);
    }

    /**
     * Clears the list before adding anything, so a reused bean never keeps filters from an earlier
     * URL. Entries are added in the order of the calls below, and the raw-parameter entry always
     * comes last.
     */
    private void buildUrlQueryFilters(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 8) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 8).accessFunc(8, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        cacheBean.urlQueryFilterList.clear();
        addLocationAreaFilter(cacheBean, valueHashMap);
        addBrandFilter(cacheBean, valueHashMap);
        addFeatureFilter(cacheBean, valueHashMap);
        addKeywordFilter(cacheBean, valueHashMap);
        putRawQueryFilters(cacheBean, valueHashMap);
    }

    /**
     * Adds a brand filter from c6 (id), c7 (name) and c8 (type). Id and name are both required,
     * and every URL filter in this parser uses subType "3".
     */
    private void addBrandFilter(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 9) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 9).accessFunc(9, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        // 品牌类型只接受0或1
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.urlQueryFilterList == null
                || valueHashMap == null
        ) return;
        String brandId = valueHashMap.get(Keys.KEY_BRANDID);
        String brandName = valueHashMap.get(Keys.KEY_BRANDNAME);
        int brandType = StringUtil.toInt(valueHashMap.get(Keys.KEY_BRANDTYPE));
        // A brand type that parses below zero, including the parse result for a missing c8, is
        // clamped to 0.
        brandType = brandType < 0 ? 0 : brandType;
        if (StringUtil.emptyOrNull(brandId)
                || StringUtil.emptyOrNull(brandName)
                || brandType != 0 && brandType != 1
        ) return;
        // ============ 添加一个在urlQueryFilterList中 ============
        HotelCommonFilterData brandFilterData = new HotelCommonFilterData();
        brandFilterData.subType = "3";
        // Example: c6="110" and c7="BrandX" give filterID "2|110", type "2", value "110" and title
        // "BrandX".
        brandFilterData.filterID = "2" + "|" + brandId;
        brandFilterData.type = "2";
        brandFilterData.value = brandId;
        brandFilterData.title = brandName;
        cacheBean.urlQueryFilterList.add(brandFilterData);
    }

    /**
     * Adds a feature filter from c12 (numeric id, must be positive) and c13 (display name, must be
     * non-empty).
     */
    private void addFeatureFilter(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 10) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 10).accessFunc(10, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        // 展示的是一个特色名称
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.urlQueryFilterList == null
                || valueHashMap == null
        ) return;
        int featureId = StringUtil.toInt(valueHashMap.get(Keys.KEY_FEATUREID));
        String featureName = valueHashMap.get(Keys.KEY_FEATURENAME);
        if (featureId <= 0 || StringUtil.emptyOrNull(featureName)) return;
        // ============ 添加一个在urlQueryFilterList中 ============
        HotelCommonFilterData featureFilterData = new HotelCommonFilterData();
        featureFilterData.subType = "3";
        // Example: c12=7 gives filterID "1|7", type "1" and value "7".
        featureFilterData.filterID = "1" + "|" + String.valueOf(featureId);
        featureFilterData.type = "1";
        featureFilterData.value = String.valueOf(featureId);
        featureFilterData.title = featureName;
        cacheBean.urlQueryFilterList.add(featureFilterData);
    }

    /**
     * Adds a location-area filter from c21 (type), c19 (area id) and c20 (title). Both numbers
     * must be positive, and the title may be missing.
     */
    private void addLocationAreaFilter(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 11) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 11).accessFunc(11, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.urlQueryFilterList == null
                || valueHashMap == null
        ) return;
        int typeId = StringUtil.toInt(valueHashMap.get(Keys.KEY_LOCATION_AREA_TYPEID));
        int areaId = StringUtil.toInt(valueHashMap.get(Keys.KEY_LOCATION_AREA_ID));
        String areaTitle = valueHashMap.get(Keys.KEY_LOCATION_AREA_TITLE);
        if (typeId <= 0 || areaId <= 0) return;
        // 位置类型映射为过滤项类型
        String filterType;
        // Maps area types 1, 2 and 3 to filter types "8", "9" and "41"; any other type adds
        // nothing. Example: c21=2 with c19=120 gives filterID "9|120".
        if (1 == typeId) {
            filterType = "8";
        } else if (2 == typeId) {
            filterType = "9";
        } else if (3 == typeId) {
            filterType = "41";
        } else {
            return;
        }
        // ============ 添加一个在urlQueryFilterList中 ============
        HotelCommonFilterData filterData = new HotelCommonFilterData();
        if (!StringUtil.isEmpty(filterType) && !StringUtil.isEmpty(String.valueOf(areaId))) {
            filterData.filterID = filterType + "|" + String.valueOf(areaId);
        }
        filterData.subType = "3";
        filterData.type = filterType;
        filterData.value = String.valueOf(areaId);
        filterData.title = areaTitle;
        cacheBean.urlQueryFilterList.add(filterData);
    }

    /**
     * Adds a keyword filter from the c24 name. It runs only when the tree has a
     * "filter_key_word_group" virtual root, though the entry goes into urlQueryFilterList and not
     * into that root.
     */
    private void addKeywordFilter(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 12) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 12).accessFunc(12, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group") == null
                || valueHashMap == null
        ) return;

        String keywordId = valueHashMap.get(Keys.KEY_KEYWORD_ID);
        String keywordName = valueHashMap.get(Keys.KEY_KEYWORDNAME);
        String keywordType = valueHashMap.get(Keys.KEY_KEYWORDTYPE);
        String keywordValue = valueHashMap.get(Keys.KEY_KEYWORDVALUE);
        if (StringUtil.emptyOrNull(keywordType)) {
            keywordType = "0";
        }
        // The keyword name is the only required part; id, type and value are read, but the entry
        // is built from the name alone.
        if (StringUtil.emptyOrNull(keywordName)) return;

        // ============ 添加一个在urlQueryFilterList中 ============
        HotelCommonFilterData filterData = new HotelCommonFilterData();
        filterData.subType = "3";
        filterData.type = "30";
        filterData.value = keywordName;
        // Example: c24="Airport" gives type "30", value "Airport" and filterID "30|Airport".
        filterData.filterID = "30" + "|" + keywordName;
        if (!StringUtil.isEmpty(filterData.type) && !StringUtil.isEmpty(filterData.value)) {
            filterData.filterID = filterData.type + "|" + filterData.value;
        }
        filterData.title = keywordName;
        cacheBean.urlQueryFilterList.add(filterData);
    }

    /**
     * Selects star nodes in the "filter_root_price_star" virtual root from a '|'-separated c17
     * list.
     */
    private void selectStarFilters(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 13) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 13).accessFunc(13, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star") == null
                || valueHashMap == null
        ) return;
        String starFilterStr = valueHashMap.get(Keys.KEY_STARS);
        if (StringUtil.emptyOrNull(starFilterStr)) return;
        String[] starFilterArray = starFilterStr.split("\\|");
        if (starFilterArray == null || starFilterArray.length <= 0) return;
        FilterGroup priceStarFilterRoot = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
        for (int i = 0; i < starFilterArray.length; i++) {
            // Entries that do not parse to a positive int are skipped. Example: c17="3|4|0"
            // selects nodes "16|3" and "16|4" and ignores "0".
            if (StringUtil.toInt(starFilterArray[i]) <= 0) continue;// 筛选项从1开始编号的
            FilterNode sourceNode = new FilterNode();
            String  nodeID = ("16" + "|" + starFilterArray[i]);
            sourceNode.setCharacterCode(nodeID);
            // findNode is given a probe node that carries only the character code; ids with no
            // matching node are ignored.
            FilterNode node = priceStarFilterRoot.findNode(sourceNode, false);
            if (node != null) {
                node.requestSelect(true);
            }
        }
    }

    /**
     * Selects the price node from c18. A single number picks a preset bracket; a value containing
     * '|' is written into the custom range node.
     */
    private void selectPriceFilter(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 14) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 14).accessFunc(14, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star") == null
                || valueHashMap == null
        ) return;
        String priceFilterStr = valueHashMap.get(Keys.KEY_PRICE);
        if (StringUtil.emptyOrNull(priceFilterStr)) return;

        // Uri.decode turns an encoded separator back into '|'. Example: "900%7C1000000" becomes
        // "900|1000000", which takes the range branch.
        String decodePriceStr = Uri.decode(priceFilterStr);
        //以下处理url的选中价格筛选项
        //预设和自定义价格  c18  参考 值如： 100|200 0|100 650|1000000000

        // 价格为预设情况
        if (!decodePriceStr.contains("|")) {
            // Example: c18="300" looks up node "15|300". A value that does not parse to a positive
            // int selects nothing.
            int price = StringUtil.toInt(decodePriceStr);
            if (price <= 0) return;

            String priceFrameNodeID = "15" + "|" + price;
            FilterGroup priceStarFilterRoot = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
            FilterNode node = new FilterNode();
            node.setCharacterCode(priceFrameNodeID);
            FilterNode nodeFind = priceStarFilterRoot.findNode(node, false);
            if (nodeFind != null) {
                nodeFind.requestSelect(true);
            }
        } else {
            // 价格为区间情况 写入区间筛选项的值
            // 手动输入价格：c18=900|1000000
            FilterGroup priceStarFilterRoot = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
            FilterNode node = new FilterNode();
           // The whole decoded string, such as "0|100", is stored unchanged as the range node's
           // value before the node is selected.
           String  rangeId = "15" + "|Range";
            node.setCharacterCode(rangeId);
            FilterNode nodeFind = priceStarFilterRoot.findNode(node, false);
            if (nodeFind != null) {
                ((FilterViewModelData) nodeFind.getData()).realData.data.value = decodePriceStr;
                nodeFind.requestSelect(true);
            }
        }

    }

    /**
     * Maps a c16 sort code through the old-version sort enum to the current sort id, then selects
     * that node in "filter_root_sort".
     */
    private void selectSortFilter(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 15) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 15).accessFunc(15, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_sort") == null
                || valueHashMap == null
        ) return;

        if (valueHashMap.get(Keys.KEY_SORTTYPE) == null) return;
        int sortFilterValue = StringUtil.toInt(valueHashMap.get(Keys.KEY_SORTTYPE), -1);
        // A missing key returns earlier, and any value that toInt maps below zero (with -1 as the
        // fallback) is ignored.
        if (sortFilterValue < 0) return;
        FilterGroup sortFilterRoot = cacheBean.hotelCommonFilterRoot.
                getVirtualFilterRoot("filter_root_sort");
        SortTypeOfHotel.OldVersionSortType oldVersionType = SortTypeOfHotel.OldVersionSortType.getEnumByInt(sortFilterValue);
        // The old enum value is turned into its current integer through SortTypeOldVersionMapping,
        // and HotelSortRoot.createSortFilterId builds the node id from it.
        int typeIntValue = SortTypeOfHotel.OldVersionSortType.SortTypeOldVersionMapping.get(oldVersionType).intValue();
        String sortFilterId = HotelSortRoot.createSortFilterId(typeIntValue);
        FilterNode sourceNode = new FilterNode();
        sourceNode.setCharacterCode(sortFilterId);
        FilterNode node = sortFilterRoot.findNode(sourceNode, false);
        if (node != null) {
            node.requestSelect(true);
        }
        // Set for any non-negative c16, even when no matching node was found.
        cacheBean.isSelectedByUser = true;
    }

    /**
     * Picks the new or legacy adult/child format from HotelUtils.isNewAdultChild, based on whether
     * the bean is for an overseas hotel.
     */
    private void applyAdultChildFilter(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 16) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 16).accessFunc(16, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null) return;
        if (HotelUtils.isNewAdultChild(cacheBean.isOverseasHotel())) {
            applyNewAdultChild(cacheBean, valueHashMap);
        } else {
            applyLegacyChildAges(cacheBean, valueHashMap);
        }
    }

    /**
     * 为旧儿童年龄格式添加过滤项
     *
     * @param cacheBean
     * @param valueHashMap
     */
    private void applyLegacyChildAges(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        // Legacy format: c31 is the adult count and c32 is a "||"-separated list of child entries.
        // Both are collected into one list that replaces the data of the "filter_child_age" child.
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 17) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 17).accessFunc(17, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age") == null
                || valueHashMap == null
        ) return;

        ArrayList<Object> tempList = new ArrayList<>();
        String adultCountStr = valueHashMap.get(Keys.KEY_ADULTCOUNT);
        if (!StringUtil.emptyOrNull(adultCountStr)) {
            int adultCount = StringUtil.toInt(valueHashMap.get(Keys.KEY_ADULTCOUNT), -1);
            // Only a positive adult count is used. Example: c31=2 gives filterID "29|1" and value
            // "1|2".
            if (adultCount > 0) {
                HotelCommonFilterData data = new HotelCommonFilterData();
                data.filterID = "29" + "|" + 1;
                data.value = String.format("%s%s%s", "1", "|", String.valueOf(adultCount));
                tempList.add(data);
            }
        }

        String childAgesStr = valueHashMap.get(Keys.KEY_CHILDREN);
        if (!StringUtil.emptyOrNull(childAgesStr)) {
            // After decoding, the string is split on "||"; each piece is kept whole as the
            // filterID, and its last two '|' parts form the value.
            String[] childAges = Uri.decode(childAgesStr).split("\\|\\|");//"1|4||2|3||3|12"
            for (String childAgeOne : childAges) {
                HotelCommonFilterData data = new HotelCommonFilterData();
                data.filterID = childAgeOne;
                String[] datas = childAgeOne.split("\\|");
                // Only pieces with exactly three '|'-separated parts are kept. Example: "x|1|5"
                // gives value "1|5", while "1|4" is dropped.
                if (datas.length == 3) {
                    data.value = String.format("%s%s%s", datas[1], "|", datas[2]);
                    tempList.add(data);
                }
            }
        }
        HotelAdultChildFilterRoot root = (HotelAdultChildFilterRoot) cacheBean.hotelCommonFilterRoot.getChild("filter_child_age");
        // Called even when both lists are empty, so the child-age node is updated with an empty
        // list in that case.
        root.updateAdultChildDataFromIntent(tempList);
    }

    /**
     * 为新儿童年龄格式添加过滤项
     *
     * @param cacheBean
     * @param valueHashMap
     */
    private void applyNewAdultChild(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        // New format: the adult count and the child-age list are set directly on the dedicated
        // adult-child root.
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 18) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 18).accessFunc(18, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null
                || cacheBean.hotelCommonFilterRoot == null
                || cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() == null
                || valueHashMap == null
                || !HotelUtils.isNewAdultChild(cacheBean.isOverseasHotel())
        ) return;

        String adultCountStr = valueHashMap.get(Keys.KEY_ADULTCOUNT);
        String childAgesStr = valueHashMap.get(Keys.KEY_CHILDREN);
        try {
            HotelAdultChildFilterRoot adultChildFilterRoot = cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot();
            if (!StringUtil.emptyOrNull(adultCountStr)) {
                // A non-empty c31 is set as the adult count, with 1 passed as toInt's fallback
                // value.
                adultChildFilterRoot.setAdultFilterNodeValue(StringUtil.toInt(adultCountStr, 1));
            }
            if (!StringUtil.emptyOrNull(childAgesStr)) {
                //设置儿童年龄筛选项
                adultChildFilterRoot.updateChildAge(HotelAdultChildFilterRootVersionB.getAgeListForRnOrUrl(Uri.decode(childAgesStr)));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Room count comes from "quantity", defaulting to "1" when the key is missing; the value is
     * passed through StringUtil.toInt before being set.
     */
    private void parseRoomQuantity(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 19) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 19).accessFunc(19, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        cacheBean.setRoomQuantity(1);
        String quantityStr = (valueHashMap.get(Keys.KEY_QUANTITY) != null) ? valueHashMap.get(Keys.KEY_QUANTITY) : "1";
        cacheBean.setRoomQuantity(StringUtil.toInt(quantityStr));
    }

    /**
     * Sets the destination label. An explicit c14 is used as given; otherwise a location-mode
     * entry that did not match the device fix gets the fixed label "目的地".
     */
    private void parseDestination(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 20) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 20).accessFunc(20, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        int searchType = this.resolveSearchType(valueHashMap);
        String distanceInfo = valueHashMap.get(Keys.KEY_DISTANCEINFO);
        if (!StringUtil.emptyOrNull(distanceInfo)) {
            //来源带上目的地时，显示目的地标签
            cacheBean.extraDistanceInfo = distanceInfo;
            cacheBean.comeFromUrl = true;
        } else {
            // Reads isFromLocation and enterType set by parseCityInfo, so this must run after it.
            if (!cacheBean.isFromLocation && cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
                if (searchType == 2) {
                    cacheBean.extraDistanceInfo = "目的地";
                    cacheBean.comeFromUrl = true;
                }
            }
        }
        // destPositionName mirrors extraDistanceInfo, including when it stays at the bean's
        // default because neither branch applied.
        cacheBean.destPositionName = cacheBean.extraDistanceInfo;
    }

    /**
     * True when c9 is 2 and both coordinates are non-empty, or when c33 is 1; either condition
     * alone is enough.
     */
    private boolean isLocationQuery(HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 21) != null) {
            return (Boolean) ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 21).accessFunc(21, new Object[]{valueHashMap}, this);
        }
        boolean isLocation = false;
        String latitude = valueHashMap.get(Keys.KEY_LATITUDE) != null ? valueHashMap.get(Keys.KEY_LATITUDE) : "";
        String longitude = valueHashMap.get(Keys.KEY_LONGITUDE) != null ? valueHashMap.get(Keys.KEY_LONGITUDE) : "";
        if (StringUtil.toInt(valueHashMap.get(Keys.KEY_SEARCHTYPE)) == 2 && !StringUtil.emptyOrNull(latitude) && !StringUtil.emptyOrNull(longitude)) {
            isLocation = true;
        }
        if (StringUtil.toInt(valueHashMap.get(Keys.KEY_ISLOCATION)) == 1) {
            isLocation = true;
        }
        return isLocation;
    }

    /**
     * Normalises c9 into 1 or 2. Values outside 1..2 become 1, and a location query forces 2.
     * Example: c9=5 with c33=1 gives 2.
     */
    private int resolveSearchType(HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 22) != null) {
            return (Integer) ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 22).accessFunc(22, new Object[]{valueHashMap}, this);
        }
        int searchType = StringUtil.toInt(valueHashMap.get(Keys.KEY_SEARCHTYPE));
        if (searchType <= 0 || searchType > 2)
            searchType = 1;
        if (isLocationQuery(valueHashMap)) {
            searchType = 2;
        }
        return searchType;
    }

    /**
     * Keeps only a positive integer from c35, so the bean holds one top hotel id.
     */
    private void parseTopHotelIds(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 23) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 23).accessFunc(23, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        String topHotelIdStr = valueHashMap.get(Keys.KEY_TOPHOTELIDS);
        if (!StringUtil.emptyOrNull(topHotelIdStr)) {
            int topHotelId = StringUtil.toInt(topHotelIdStr);
            if (topHotelId > 0)
                cacheBean.topHotelId = topHotelId;
        }
    }

    /**
     * Stores c22 as parsed by StringUtil.toLong, with no range check.
     */
    private void parseQueryBitmap(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 24) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 24).accessFunc(24, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        cacheBean.queryBitmap = StringUtil.toLong(valueHashMap.get(Keys.KEY_QUERYBITMAP));
    }

    /**
     * Stores a non-empty source tag; isFromH5CityGuide is recomputed on every call and is true
     * only for "h5_city_guide", ignoring case.
     */
    private void parseSourceTag(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 25) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 25).accessFunc(25, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        String sourceTag = valueHashMap.get(Keys.KEY_SOURCETAG);
        if (!StringUtil.emptyOrNull(sourceTag)) {
            cacheBean.sourceTag = sourceTag;
        }
        if ("h5_city_guide".equalsIgnoreCase(sourceTag)) {
            cacheBean.isFromH5CityGuide = true;
        } else {
            cacheBean.isFromH5CityGuide = false;
        }
    }

    /**
     * Coupon mode is a pure function of the stored source tag: true only for
     * "hotel_universal_coupon", ignoring case. It is safe to call repeatedly.
     */
    private void applyUniversalCouponMode(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 26) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 26).accessFunc(26, new Object[]{cacheBean}, this);
            return;
        }
        cacheBean.isUniversalCouponMode = StringUtil.isNotEmpty(cacheBean.sourceTag)
                && "hotel_universal_coupon".equalsIgnoreCase(cacheBean.sourceTag);
    }

    /**
     * Only a positive integer replaces the stored count; non-numeric text makes Integer.parseInt
     * throw, which is caught here, and the earlier value stays.
     */
    private void parseCouponCount(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 27) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 27).accessFunc(27, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        String couponCountStr = valueHashMap.get(Keys.KEY_UNIVERSAL_COUPON_COUNT);
        if (StringUtil.isNotEmpty(couponCountStr)) {
            try {
                int couponCount = Integer.parseInt(couponCountStr);
                if (couponCount > 0) {
                    cacheBean.universalCouponCount = couponCount;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each coupon date is stored only when present, as raw text, and is parsed later by
     * rewriteCouponDates.
     */
    private void parseCouponDates(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 28) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 28).accessFunc(28, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        String couponStartDate = valueHashMap.get(Keys.KEY_UNIVERSAL_COUPON_START_DATE);
        String couponEndDate = valueHashMap.get(Keys.KEY_UNIVERSAL_COUPON_END_DATE);
        if (StringUtil.isNotEmpty(couponStartDate)) {
            cacheBean.universalCouponStartDate = couponStartDate;
        }
        if (StringUtil.isNotEmpty(couponEndDate)) {
            cacheBean.universalCouponEndDate = couponEndDate;
        }
    }

    /**
     * Only a positive activity id is stored; anything else keeps the bean's current value.
     */
    private void parseCouponActivityId(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 29) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 29).accessFunc(29, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        String activityId = valueHashMap.get(Keys.KEY_UNIVERSAL_COUPON_ACTIVITY_ID);
        int activityIdInt = StringUtil.toInt(activityId);
        if (activityIdInt > 0) {
            cacheBean.universalCouponActivityId = activityIdInt;
        }
    }

    /**
     * Stored as it comes, so a missing key sets the field to null.
     */
    private void parseCouponProductId(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 30) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 30).accessFunc(30, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        cacheBean.universalCouponProductId = valueHashMap.get(Keys.KEY_UNIVERSAL_COUPON_PRODUCT_ID);
    }

    /**
     * "order" maps to 1, "check" to 2, and any other non-empty text to 0; a missing or empty key
     * leaves the field unchanged.
     */
    private void parseCouponListType(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 31) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 31).accessFunc(31, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        String listTypeStr = valueHashMap.get(Keys.KEY_UNIVERSAL_COUPON_LIST_TYPE);
        if (StringUtil.isNotEmpty(listTypeStr)) {
            if ("order".equalsIgnoreCase(listTypeStr)) {
                cacheBean.universalCouponListType = 1;
            } else if ("check".equalsIgnoreCase(listTypeStr)) {
                cacheBean.universalCouponListType = 2;
            } else {
                cacheBean.universalCouponListType = 0;
            }
        }
    }

    /**
     * 根据万店通用券有效期调整入离日期，并更新日历区间。
     */
    private void rewriteCouponDates(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 32) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 32).accessFunc(32, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        // Chimelong products and non-coupon sources keep the dates chosen by parseStayDates.
        if (cacheBean.isChimelongProduct) return;
        if (!cacheBean.isUniversalCouponMode) return;
        try {
            String checkInStr = cacheBean.checkInDate;
            String checkOutStr = cacheBean.checkOutDate;
            String couponStartDate = cacheBean.universalCouponStartDate;
            String couponEndDate = cacheBean.universalCouponEndDate;
            int couponCount = cacheBean.universalCouponCount;

            // With no coupon period, the dates are still written back unchanged and the global
            // cache is updated again below.
            if (HotelDoubleCalenarUtils.hasCouponRegion(couponStartDate, couponEndDate)) {
                //counpon 带入日历区域
                Calendar couponStartCalendar = DateUtil.getCalendarByDateStr(couponStartDate);
                Calendar couponEndCalendar = DateUtil.getCalendarByDateStr(couponEndDate);

                // Example: if today falls inside the coupon period, the stay becomes today to
                // tomorrow. If the period starts after the allowed window's left edge, the stay
                // becomes the start date plus one night. Otherwise the dates stay as they are.
                if (HotelDateUtil.inRegion(couponStartCalendar, couponEndCalendar)) {
                    //入离日期 修改为 今天到明天
                    Calendar current = CtripTime.getCurrentCalendar();
                    checkInStr = DateUtil.getCalendarStrBySimpleDateFormat(current, 6);
                    checkOutStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(current, Calendar.DATE, 1), 6);
                } else if (HotelDateUtil.lessThanLeftBorder(couponStartCalendar)) {
                    //入离日期 修改为 有效期起始日期起一晚
                    checkInStr = DateUtil.getCalendarStrBySimpleDateFormat(couponStartCalendar, 6);
                    checkOutStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(couponStartCalendar, Calendar.DATE, 1), 6);
                }

                //日历区域 修改为 有效期的区域
                cacheBean.calendarRegionLeft = checkInStr;
                // The calendar region runs from the chosen check-in to the coupon end date, so
                // dates outside the coupon period are outside the region.
                cacheBean.calendarRegionRight = couponEndDate;
            }
            cacheBean.checkInDate = checkInStr;
            cacheBean.checkOutDate = checkOutStr;
            // A second publish to the shared date cache, so any coupon adjustment overrides the
            // value stored by parseStayDates.
            HotelGlobalDateCache.getInstance().update(cacheBean, "来自h5的入离日期,万店通用券");
        } catch (Exception e) {
            HotelLogUtil.e("url schema parser", "rewriteUniversalCouponCheckinCheckout :parse error");
        }
    }

    private void parseNearList(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 33) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 33).accessFunc(33, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        // The list counts as a nearby list only when "nearList" parses to 1 through cityIDToInt.
        cacheBean.isFromNearList = StringUtil.cityIDToInt(valueHashMap.get(Keys.KEY_NEARLIST)) == 1;
    }

    /**
     * Packs every URL parameter, including ones already turned into specific filters, into one
     * JSON object carried as a single filter entry.
     */
    private void putRawQueryFilters(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 34) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 34).accessFunc(34, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        // ============ 存入所有URL中的过滤条件 ============
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : valueHashMap.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            // A map with at least one entry always yields a non-empty object, so the entry is
            // skipped only when the map is empty.
            if (jsonObject.length() > 0) {
                String filterJson = jsonObject.toString();
                HotelCommonFilterData filterData = new HotelCommonFilterData();
                // Key "999" serves as both filterID and type, so this entry can be found among the
                // typed filters by that code.
                filterData.filterID = Keys.KEY_UPLOAD_ALL_PRAMRMS;
                filterData.type = Keys.KEY_UPLOAD_ALL_PRAMRMS;
                filterData.subType = "3";
                filterData.value = filterJson;
                cacheBean.urlQueryFilterList.add(filterData);
            }
        } catch (Exception e) {
            // Only the stack frames are logged, not the exception message; the list keeps whatever
            // entries were added before the failure.
            StringBuilder s = new StringBuilder();
            for (StackTraceElement element : e.getStackTrace()) {
                s.append("\n").append(element).append("\n");
            }
            HotelLogUtil.e("processFilterParameter", s.toString());
        }
    }

    /**
     * Gives the banner its own list holding the same filter objects as urlQueryFilterList; it
     * creates the list if missing and clears it first, so it ends empty when there are no URL
     * filters.
     */
    private void copyFiltersForBanner(HotelListCacheBean cacheBean, HashMap<String, String> valueHashMap) {
        if (ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 35) != null) {
            ASMUtils.getInterface("a6a0d27a0a0027aec5b2491e589ee1bb", 35).accessFunc(35, new Object[]{cacheBean, valueHashMap}, this);
            return;
        }
        if (cacheBean == null) return;
        if (cacheBean.urlQueryFilterForBanner == null) {
            cacheBean.urlQueryFilterForBanner = new ArrayList<>();
        }
        cacheBean.urlQueryFilterForBanner.clear();
        if (cacheBean.urlQueryFilterList != null && !cacheBean.urlQueryFilterList.isEmpty()) {
            // addAll copies references, so a change to an entry's fields shows in both lists, but
            // adding or removing entries in one list does not affect the other.
            cacheBean.urlQueryFilterForBanner.addAll(cacheBean.urlQueryFilterList);
        }
    }

    /**
     * Query-parameter names read by this parser, exposed so other code can build matching URLs.
     */
    public interface Keys {
        /**
         * Most parameters are short "c" codes; several constants share one declaration, so check
         * all of them before reusing a code.
         */
        String KEY_CHECK_INDATE = "c1", KEY_CHECK_OUTDATE = "c2", KEY_CITY_ID = "c3", KEY_COUNTRY_TYPE = "c5", KEY_BRANDID = "c6",
                KEY_BRANDNAME = "c7", KEY_BRANDTYPE = "c8", KEY_SEARCHTYPE = "c9", KEY_LATITUDE = "c10",
                KEY_LONGITUDE = "c11", KEY_ADULTCHILD = "c30", KEY_LOCATION_AREA_ID = "c19", KEY_LOCATION_AREA_TITLE = "c20",
                KEY_LOCATION_AREA_TYPEID = "c21", KEY_ISLOCATION = "c33", KEY_NEARLIST = "nearList", KEY_VOICESTRING = "voiceString";
        String KEY_ISBEFOREDAWN = "c15", KEY_KEYWORD_ID = "c23",
                KEY_KEYWORDTYPE = "c25", KEY_KEYWORDVALUE = "c26", KEY_PROVINCEID = "c28", KEY_OVERSEA_DISTRICTID = "c29", KEY_INLAND_PROVINCEID = "c37";
        String KEY_SOURCETAG = "source_from_tag", KEY_KEYWORDNAME = "c24";
        String KEY_DISTANCEINFO = "c14", KEY_FEATUREID = "c12", KEY_FEATURENAME = "c13", KEY_QUERYBITMAP = "c22",
                KEY_TOPHOTELIDS = "c35";
        /**
         * "day" and "night" are used only together: parseStayDates ignores either one when the
         * other is missing.
         */
        String KEY_QUANTITY = "quantity", KEY_ADULTCOUNT = "c31", KEY_CHILDREN = "c32", KEY_DISTRICT_ID = "c4",
                KEY_DAYS = "day", KEY_NIGHTS = "night";
        //价格筛选值
        String KEY_PRICE = "c18";
        //星级筛选值
        String KEY_STARS = "c17";
        /**
         * Read as an old-version sort code, not as a current sort id.
         */
        String KEY_SORTTYPE = "c16";
        //万店通用券
        String KEY_UNIVERSAL_COUPON_COUNT = "couponCount";
        /**
         * Start and end dates are stored as text and parsed only when the coupon source tag is
         * active.
         */
        String KEY_UNIVERSAL_COUPON_START_DATE = "couponStartDate";
        String KEY_UNIVERSAL_COUPON_END_DATE = "couponEndDate";
        /**
         * Only a positive integer value of this key is kept.
         */
        String KEY_UNIVERSAL_COUPON_ACTIVITY_ID = "multipleActivityId";
        /**
         * Stored verbatim, and null when absent.
         */
        String KEY_UNIVERSAL_COUPON_PRODUCT_ID = "productid";
        /**
         * Accepts "order" or "check" ignoring case; any other non-empty value maps to 0.
         */
        String KEY_UNIVERSAL_COUPON_LIST_TYPE = "listType";
        String KEY_UNIVERSAL_COUPON_JUMP_TO_LIST = "couponJumpToList";
        String KEY_UNIVERSAL_COUPON_ORDER_ID = "orderId";
        String KEY_UNIVERSAL_COUPON_TAG_ID = "tagId";
        String KEY_UNIVERSAL_COUPON_CAMPAIGN_ID = "campaignId";
        String KEY_SOURCE_JSONDATA = "jsondata";
        //过滤所有参数的过滤项ID
        String KEY_UPLOAD_ALL_PRAMRMS = "999";
    }

}

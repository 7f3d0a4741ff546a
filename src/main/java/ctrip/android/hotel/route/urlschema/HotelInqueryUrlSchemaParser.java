/*
 * Turns the query parameters of an inquiry URL into a HotelInquireMainCacheBean for the hotel
 * search page. parse reads the query into one map and runs the step methods in a fixed order, each
 * filling part of the same bean. The city comes first, then the before-dawn flag, then the
 * check-in and check-out dates, which depend on both. Next comes the filter tree, which needs the
 * city and dates and receives the star selections, and last the source tag, H5 parameter, brand
 * keyword filter and guid. An exception in any step stops the remaining steps and is reported as a
 * trace, but the partly filled bean is still returned. Every method first offers its call to an
 * ASMUtils dispatcher under its own slot and skips its body if one exists.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 酒店查询  schema parser
 */
public class HotelInqueryUrlSchemaParser implements IParser {

    /**
     * Query parameter names read from the URL map; both GUID and guid are accepted.
     */
    public interface Keys {
        String KEY_CHECK_INDATE = "c1";
        String KEY_CHECK_OUTDATE = "c2";
        String KEY_CITY_ID = "c3";
        String KEY_DISTRICT_ID = "c4";
        String KEY_BRAND_ID = "c5";
        String KEY_BRAND_NAME = "c6";
        String KEY_BRAND_TYPE = "c7";
        String KEY_ISBEFOREDAWN = "c8";
        String KEY_ISFROMH5PAGE = "c9";
        String KEY_SOURCETAG = "source_from_tag";
        String KEY_FILTER_STAR = "c11";
        String KEY_UPPER_GUID = "GUID";
        String KEY_GUID = "guid";
    }

    @Override
    public HotelInquireMainCacheBean parse(Uri uri, Intent intent) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 1) != null) {
            return (HotelInquireMainCacheBean) ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 1)
                    .accessFunc(1, new Object[]{uri, intent}, this);
        }
        // Every step reads from this one map, so a parameter absent from the URL shows up as a
        // null value.
        HashMap<String, String> hashMap = CtripURLUtil.getValueMap(uri);
        HotelInquireMainCacheBean bean = new HotelInquireMainCacheBean();

        //初始化city
        try {
            // Order matters: parseCheckDates reads bean.cityModel and isTodayBeforeDawn,
            // initFilterRoot copies the dates and city into the filter root, and addKeyWordFilter
            // needs that root.
            parseCity(bean, hashMap);
            parseBeforeDawn(bean, hashMap);
            parseCheckDates(bean, hashMap);//初始化checkin checkout
            initFilterRoot(bean, hashMap);
            parseSourceTag(bean, hashMap);
            parseH5Parameter(bean, hashMap);
            addKeyWordFilter(bean, hashMap);
            parseGuid(bean, hashMap);
        } catch (Exception e) {
            // The failure is logged and sent as a downloadable trace with type 33000 and the stack
            // trace as its description; the caller still gets the bean with whatever the earlier
            // steps set.
            String err = HotelLogUtil.getErrorStackTrace(e);
            HotelLogUtil.e("HotelSchemaParser", err);  // 埋点不要去掉
            HotelDownloadableTrace downloadableTrace = new HotelDownloadableTrace();
            downloadableTrace.type = 33000;
            downloadableTrace.errorDesc = err;
            HotelIncrementFileUtils.senIncrementDataTraceService(downloadableTrace);
        }

        return bean;
    }

    /**
     * 解析c8 是否是凌晨 ， 0=非凌晨， 1=凌晨
     */
    private void parseBeforeDawn(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 7);
        if (dispatcher != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 7).accessFunc(7, new Object[]{bean, hashMap}, this);
            return;
        }
        if (bean == null) return;
        if (hashMap == null) return;
        // The flag is reset first, so only a c8 value that parses to 1 makes it true; "0", any
        // other number, or a missing c8 leaves it false.
        bean.isTodayBeforeDawn = false;
        String tag = hashMap.get(Keys.KEY_ISBEFOREDAWN);

        if (!StringUtil.emptyOrNull(tag)) {
            bean.isTodayBeforeDawn = ((StringUtil.toInt(tag) == 1) ? true : false);
        }
    }

    /**
     * parse check in check out
     */
    private void parseCheckDates(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 2) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 2).accessFunc(2, new Object[]{bean, hashMap}, this);
            return;
        }
        if (bean == null) return;
        if (hashMap == null) return;

        String checkInDate = hashMap.get(Keys.KEY_CHECK_INDATE);
        String checkOutDate = hashMap.get(Keys.KEY_CHECK_OUTDATE);
        // Both dates must be present in the URL; if either is missing, both come from the global
        // date cache, so a single date from the URL is discarded.
        if (StringUtil.isEmpty(checkInDate) || StringUtil.isEmpty(checkOutDate)) {
            checkInDate = HotelGlobalDateCache.getInstance().getCheckInDate(false);
            checkOutDate = HotelGlobalDateCache.getInstance().getCheckOutDate(false);

        }
        // This is the city chosen in parseCity, so a missing c3 uses the same default city.
        int cityId = bean.cityModel.cityID;

        // The pair is rejected when HotelDateUtil finds it invalid or when the check-out date is
        // not valid for the city's calendar given the before-dawn flag; today and tomorrow from
        // CtripTime are then used.
        if (!(HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate) && HotelDoubleCalenarUtils.isValidDate(bean.cityModel.cityID, checkOutDate, bean.isTodayBeforeDawn))) {
            //日期非法时，使用当前日期入住、次日离店
            Calendar currentDate = CtripTime.getCurrentCalendar();
            checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(currentDate, 6);
            // Check-out is one day after check-in, computed by adding one to DAY_OF_MONTH of the
            // same calendar, and both use date format 6.
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDate, Calendar.DAY_OF_MONTH, 1), 6);
        } else {
            // A valid pair can still have a check-in that fails checkDateValid for this city; the
            // stay is then moved to the city's current date from HotelCacheableDB and the
            // following day, which drops the URL's length of stay.
            if (!HotelDateUtil.checkDateValid(cityId, checkInDate, bean.isTodayBeforeDawn)) {
                Calendar cityDate = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, "", "");
                checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(cityDate, 6);
                checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(cityDate, Calendar.DAY_OF_MONTH, 1), 6);
            }
        }
        bean.checkInDate = checkInDate;
        bean.checkOutDate = checkOutDate;
    }

    /**
     * parse city id
     */
    private void parseCity(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 3) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 3).accessFunc(3, new Object[]{bean, hashMap}, this);
            return;
        }
        if (bean == null) return;
        if (hashMap == null) return;
        int cityId = StringUtil.toInt(hashMap.get(Keys.KEY_CITY_ID));//城市id
        cityId = (cityId > 0 ? cityId : 2);//没有设置的情况下，使用默认城市id
        // A positive district id makes the lookup use both ids; a zero or missing district falls
        // back to a city-only lookup.
        int districtId = StringUtil.toInt(hashMap.get(Keys.KEY_DISTRICT_ID), 0);
        HotelCity targetCity = new HotelCity();
        if (bean.cityModelForCityList == null) {
            bean.cityModelForCityList = new HotelModelForCityList();
        }
        if (cityId > 0) {
            if (districtId > 0) {
                targetCity = HotelDBUtils.getCityByCityIDAndDistrictID(cityId, districtId);
            } else {
                targetCity = HotelDBUtils.getCityModelByCityId(cityId);
            }
            // Whether the lookup returned an empty record (city id 0) or a found one (positive
            // city or district id), the URL's ids are written onto it and an empty name becomes
            // "目的地". It then becomes the bean's city in both places; a null result or negative ids
            // fall through to the default city.
            if (targetCity != null && targetCity.cityID == 0) {
                targetCity.cityID = cityId;
                targetCity.districtID = districtId;
                targetCity.cityName = StringUtil.isEmpty(targetCity.cityName) ? "目的地" : targetCity.cityName;
                bean.cityModel = targetCity;
                bean.cityModelForCityList.cityModel = targetCity;
            } else if (targetCity != null && (targetCity.cityID > 0 || targetCity.districtID > 0)) {
                targetCity.cityID = cityId;
                targetCity.districtID = districtId;
                targetCity.cityName = StringUtil.isEmpty(targetCity.cityName) ? "目的地" : targetCity.cityName;
                bean.cityModel = targetCity;
                bean.cityModelForCityList.cityModel = targetCity;
            } else {
                HotelInquireUtils.setDefaultCity(bean, false);
            }
        } else {
            HotelInquireUtils.setDefaultCity(bean, false);
        }

        //用城市信息中的月份、价格滑块和价格区间覆盖当前城市
        if (targetCity != null) {
            bean.cityModel.pmonth = targetCity.pmonth;
            bean.cityModel.priceSlider = targetCity.priceSlider;
            bean.cityModel.priceRange = targetCity.priceRange;
        }
    }

    /**
     * 初始化筛选器根结点，并且从URL参数中匹配价格和星级筛选器的选中情况
     */
    private void initFilterRoot(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 4) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 4).accessFunc(4, new Object[]{bean, hashMap}, this);
            return;
        }
        // Requires cityModel from parseCity; the root is built for that city and then given the
        // dates from parseCheckDates, so this must run after both.
        if (bean == null || bean.cityModel == null) return;
        HotelCommonAdvancedFilterRoot rootFilter = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, bean.cityModel);
        if (rootFilter != null) {
            bean.hotelCommonFilterRoot = rootFilter;
            bean.hotelCommonFilterRoot.setCheckInDate(bean.checkInDate);
            bean.hotelCommonFilterRoot.setCheckOutDate(bean.checkOutDate);
            bean.hotelCommonFilterRoot.setCityModel(bean.cityModel);
            selectPriceStarFilters(bean, hashMap);
        }
    }

    /**
     * 从URL参数中匹配价格和星级筛选器的选中情况
     */
    private void selectPriceStarFilters(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 5) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 5).accessFunc(5, new Object[]{bean, hashMap}, this);
            return;
        }
        // Without the price-star group in the root, or without c11, no stars are selected.
        if (bean == null || bean.hotelCommonFilterRoot == null || bean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star") == null
                || hashMap == null) {
            return;
        }

        String filterStarStr = hashMap.get(Keys.KEY_FILTER_STAR);
        if (StringUtil.emptyOrNull(filterStarStr)) {
            return;
        }

        // c11 holds star levels separated by '|'. For example, "3|5" builds the codes "16|3" and
        // "16|5" and selects each node found under those codes. Values that do not parse to a
        // positive number, and codes with no matching node, are skipped.
        String[] starArray = filterStarStr.split("\\|");

        if (starArray != null && starArray.length > 0) {
            FilterGroup node = bean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
            for (int i = 0; i < starArray.length; i++) {
                int sTag = StringUtil.toInt(starArray[i]);
                if (sTag > 0) {
                    FilterNode f = new FilterNode();
                    f.setCharacterCode("16|" + starArray[i]);
                    FilterNode selectedNode = node.findNode(f, false);
                    if (selectedNode != null) {
                        selectedNode.requestSelect(true);
                    }
                }
            }
        }

    }

    //解析source tag，设置来源标签和子渠道
    private void parseSourceTag(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 6) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 6).accessFunc(6, new Object[]{bean, hashMap}, this);
            return;
        }
        if (bean == null) return;
        if (hashMap == null) return;
        // A non-empty tag sets both sourceTag and the sub channel; otherwise both keep whatever
        // the bean already had.
        String s = hashMap.get(Keys.KEY_SOURCETAG);
        if (!StringUtil.emptyOrNull(s)) {
            bean.sourceTag = s;
            bean.setSubChannel(bean.sourceTag);
        }
    }

    /**
     * 根据URL中的品牌参数添加关键字筛选
     */
    private void addKeyWordFilter(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 8) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 8).accessFunc(8, new Object[]{bean, hashMap}, this);
            return;
        }
        if (bean == null || bean.hotelCommonFilterRoot == null || bean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group") == null
                || hashMap == null) return;
        int brandId = StringUtil.toInt(hashMap.get(Keys.KEY_BRAND_ID));//查询
        String brandName = hashMap.get(Keys.KEY_BRAND_NAME);//查询品牌
        // Negative types count as 0, so a missing type still passes as long as it parses to a
        // value of 0 or less.
        int brandType = StringUtil.toInt(hashMap.get(Keys.KEY_BRAND_TYPE));
        if (brandType < 0)
            brandType = 0;

        // A brand keyword filter is added only with a positive c5, a non-empty c6 and type 0 or 1.
        // The brand id itself is not stored; only the name goes into the filter id "30|name", the
        // title and the value.
        if (brandId > 0 && !StringUtil.emptyOrNull(brandName) && (brandType == 0 || brandType == 1)) {

            FilterGroup node = bean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");

            HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
            filterItem.data.type = "30";
            filterItem.data.filterID = "30|" + brandName;
            filterItem.data.title = brandName;
            filterItem.data.value = brandName;
            node.addSelectNode(FilterUtils.makeSingleFilterNode(filterItem));
        }
    }

    /**
     * 处理H5透传参数
     */
    private void parseH5Parameter(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 9) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 9).accessFunc(9, new Object[]{bean, hashMap}, this);
            return;
        }
        if (bean == null) return;
        if (hashMap == null) return;
        String filterDetail = hashMap.get(Keys.KEY_ISFROMH5PAGE);
        // Stored as is, including null when c9 is absent.
        bean.parameterFromH5Page = filterDetail;
    }

    private void parseGuid(HotelInquireMainCacheBean bean, HashMap<String, String> hashMap) {
        if (ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 10) != null) {
            ASMUtils.getInterface("edb51d4912c1ae0376825837c0a8dcfd", 10).accessFunc(10, new Object[]{bean, hashMap}, this);
            return;
        }
        if (bean == null) return;
        if (hashMap == null) return;
        // GUID is tried first; guid is used only when GUID is missing or empty.
        bean.guid = hashMap.get(Keys.KEY_UPPER_GUID);
        if (StringUtil.emptyOrNull(bean.guid)) {
            bean.guid = hashMap.get(Keys.KEY_GUID);
        }
    }
}

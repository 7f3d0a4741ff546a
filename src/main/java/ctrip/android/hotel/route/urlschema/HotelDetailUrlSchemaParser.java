/*
 * Turns a hotel-detail deep link (a Uri plus the optional launching Intent) into a
 * HotelDetailPageRequest. parse makes the source-tag key's case uniform, reads the query
 * parameters into a map, then runs a fixed sequence of private steps. Each step reads map values
 * and writes fields on the shared request and its nested detailRequest and roomListRequest. Order
 * matters because later steps read what earlier ones wrote: hotelDataType, filterOptions, the stay
 * dates and roomFilterRoot. Every method first asks ASMUtils for a handler under its own index and
 * hands the call over when one exists. An exception ends the sequence; it is logged and reported,
 * and the partly filled request is still returned.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.framework.utils.HotelDeviceUtils;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The class has no fields, so every step works only on the request, map and Intent passed in.
 */
public class HotelDetailUrlSchemaParser implements IParser {

    /**
     * Without a delegated handler it always returns a new request: constructor defaults only when
     * uri is null, otherwise filled by the steps below in the order written.
     */
    @Override
    public HotelDetailPageRequest parse(Uri uri, Intent intent) {
        // Every method in the class opens with this check. When ASMUtils.getInterface returns a
        // handler for the method's own index (1 here, 2 to 48 for the others), the arguments go to
        // its accessFunc and the local body is skipped entirely.
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 1) != null) {
            return (HotelDetailPageRequest) ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 1).accessFunc(1, new Object[]{uri, intent}, this);
        }
        if (uri != null) {
            // The (?i) prefix makes the match case-insensitive, so a key spelled SOURCE_FROM_TAG
            // or Source_From_Tag is rewritten to the exact KEY_SOURCE_FROM_TAG spelling. The map
            // lookups in parseSourceTag and parseStayDates need that spelling. The replacement
            // applies anywhere in the URI text, values included.
            uri = Uri.parse(uri.toString().replaceAll("(?i)" + Keys.KEY_SOURCE_FROM_TAG, Keys.KEY_SOURCE_FROM_TAG));
        }
        HashMap<String, String> maps = CtripURLUtil.getValueMap(uri);
        HotelDetailPageRequest request = new HotelDetailPageRequest();

        // A null uri yields a request with only constructor defaults; isFromUrl is not set, so
        // nothing downstream treats it as URL-driven.
        if (uri == null) {
            return request;
        }

        // Must be set before the steps run, because restoreFilterRoot looks up a session filter
        // root only when this is true.
        request.isFromUrl = true;
        // The steps share one request. parseUserCoordinate and parseRoomFilterRoot test
        // hotelDataType. saveFilterOptionsToHold reads filterOptions and the stay dates.
        // buildParamFilterNode needs the root created just before it, and restoreFilterRoot may
        // then replace that root. parseModifyPageType can overwrite the sourceTag set earlier by
        // parseSourceTag.
        try {
            parseHotelId(request, maps);
            parseHotelDataType(request, maps, uri);
            parseBeforeDawn(request, maps);
            parseCityId(request, maps);
            parseSourceTag(request, maps);
            parseLandmark(request, maps);
            parseStayDates(request, maps);
            parsePersonCount(request, maps);
            parseChildrenCount(request, maps);
            parseFilterOptions(request, maps);
            parseInnFromH5List(request, maps);
            parseWiseHotelFlag(request, maps);
            parseExpediaFlag(request, maps);
            parseSetLocation(request, maps);
            applyLocationControlBit(request, maps);
            parseQuantity(request, maps);
            parseUserCoordinate(request, maps);
            parseMinPriceInfo(request, maps);
            parseFlagshipGroupId(request, maps);
            parseBasicFilterParams(request, maps);
            parseDeviceInfo(request, maps);
            parseFlightRoomList(request, maps);
            parseShopModeFromIntent(request, maps, intent);
            parseHotelStarFromIntent(request, maps, intent);
            saveFilterOptionsToHold(request, maps);
            parseRoomFilterRoot(request, maps);
            buildParamFilterNode(request, maps);
            parseAdHeadPicture(request, maps);
            parseShowTab(request, maps);
            restoreFilterRoot(request, maps);
            parseStartPriceKey(request, maps);
            parseModifyPageType(request, maps, intent);
            parseModifyRoom(request, maps);
            parseOriginalOrderId(request, maps);
            parseSimpleDetailType(request, maps);
            parseSendRoomCardType(request, maps);
            parseStartBookPage(request, maps);
            parseFromOrderDetail(request, maps);
            parseSplitModifyType(request, maps);
            parseSaveCityFlag(request, maps);
            parseLiveRoomInfo(request, maps);
            parseMultiNightOrder(request, maps);
        } catch (Exception e) {
            String errorStackTrace = HotelLogUtil.getErrorStackTrace(e);
            HotelLogUtil.e("HotelSchemaParser", errorStackTrace);
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            // The trace carries the fixed type 35000 and the full stack text, so the failure
            // reaches the incremental trace service as well as the local log.
            trace.type = 35000;
            trace.errorDesc = errorStackTrace;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
        }

        return request;
    }

    /**
     * The single parsed id is written to both the page-level request and the nested detail
     * request, so the two always carry the same value.
     */
    private void parseHotelId(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 2) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 2).accessFunc(2, new Object[]{request, maps}, this);
            return;
        }

        int hotelId = StringUtil.toInt(maps.get(Keys.KEY_HOTELID));
        request.hotelId = hotelId;
        request.detailRequest.hotelID = hotelId;
    }

    private void parseHotelDataType(HotelDetailPageRequest request, HashMap<String, String> maps, Uri uri) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 3) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 3).accessFunc(3, new Object[]{request, maps, uri}, this);
            return;
        }

        // 1: domestic, 2: overseas, 4: wise detail page
        String schemaPageName = HotelUrlHandler.formatURIPageName(uri);
        // The page name alone decides overseas (2); otherwise a "hotel_wise_detail" substring
        // anywhere in the raw URI gives 4, else 1.
        int type = schemaPageName != null && schemaPageName.contains("hotel_oversea_detail") ? 2 :
                uri.toString().contains("hotel_wise_detail") ? 4 : 1;

        // On an overseas page, hotelDataType=1 stays 1 and any other value, absence included,
        // becomes 2. Elsewhere 3 becomes 1 and other values pass through. The wise page (4) takes
        // that same non-overseas branch. For example, hotelDataType=2 on a domestic page stays 2,
        // and 3 becomes 1.
        int hotelDataType = StringUtil.toInt(maps.get(Keys.KEY_HOTELDATATYPE));
        if (type == 2) {
            hotelDataType = hotelDataType == 1 ? 1 : 2;
        } else {
            hotelDataType = hotelDataType == 3 ? 1 : hotelDataType;
        }
        // Anything other than 1 or 2 collapses to 1, so hotelDataType=5 on a domestic page ends as
        // 1. The stored value is always 1 or 2, which later tests for 2 rely on.
        request.hotelDataType = hotelDataType != 1 && hotelDataType != 2 ? 1 : hotelDataType;
    }

    private void parseBeforeDawn(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 4) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 4).accessFunc(4, new Object[]{request, maps}, this);
            return;
        }

        String isBeforeDawnFlag = maps.get(Keys.KEY_ISBEFOREDAWN);
        // Only a non-empty value that parses to 1 yields bit 0x10000; any other value, or absence,
        // leaves isTodayBeforeDawn false and adds no bit.
        int isBeforeDawn = !StringUtil.emptyOrNull(isBeforeDawnFlag) && StringUtil.toInt(isBeforeDawnFlag, 0) == 1 ? 0x10000 : 0;
        request.isTodayBeforeDawn = (isBeforeDawn & 0x10000) != 0;
        // Bits are only ORed in and never cleared here, so the control map accumulates flags from
        // this step, parseSetLocation and applyLocationControlBit.
        request.detailRequest.controlBitMap |= isBeforeDawn;

        // Bit 2 is added on every URL parse, whatever the map holds.
        request.detailRequest.controlBitMap |= 2;
    }

    private void parseCityId(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 5) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 5).accessFunc(5, new Object[]{request, maps}, this);
            return;
        }

        int cityId = StringUtil.toInt(maps.get(Keys.KEY_CITYID));
        // Only a parsed 0 is replaced by city 2 here; parseBasicFilterParams applies its own rule
        // to the same key.
        request.hotelCityId = cityId == 0 ? 2 : cityId;
    }

    private void parseSaveCityFlag(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 6) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 6).accessFunc(6, new Object[]{request, maps}, this);
            return;
        }

        // Only an explicit 1 sets the flag; it is never set to false here, so any other value
        // leaves the request's existing value in place.
        if (StringUtil.toInt(maps.get(Keys.KEY_CAN_SAVE_CITY)) == 1) {
            request.isNeedSaveCityData = true;
        }
    }

    private void parseSourceTag(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 7) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 7).accessFunc(7, new Object[]{request, maps}, this);
            return;
        }

        String sourceTag = maps.get(Keys.KEY_SOURCE_FROM_TAG);
        // An absent or empty tag becomes "", so later comparisons never see null.
        sourceTag = StringUtil.isEmpty(sourceTag) ? "" : sourceTag;
        request.sourceTag = sourceTag;
        // -800 is the default position for every URL; only the exact tag "h5_myhotel" switches it
        // to -500.
        request.hotelPosition = -800;
        if ("h5_myhotel".equals(sourceTag)) {
            request.hotelPosition = -500;
        }
    }

    private void parseLandmark(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 8) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 8).accessFunc(8, new Object[]{request, maps}, this);
            return;
        }

        // Stored exactly as given, null when the key is absent.
        request.landmark = maps.get(Keys.KEY_POSREMARK);
    }

    private void parseStayDates(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 9) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 9).accessFunc(9, new Object[]{request, maps}, this);
            return;
        }

        // Dates are resolved in this order: the URL pair, else the global cache; then day/night
        // offsets override both; then validity checks may reset them; finally check-out may be
        // pulled to one day after check-in.
        String[] checkInCheckOutDateStrings = new String[2];
        String checkInDateStr = maps.get(Keys.KEY_CHECKINDATE) != null ? maps.get(Keys.KEY_CHECKINDATE) : "";
        String checkOutDateStr = maps.get(Keys.KEY_CHECKOUTDATE) != null ? maps.get(Keys.KEY_CHECKOUTDATE) : "";

        // If either date is missing, both come from the global date cache, so a half-supplied pair
        // is dropped rather than mixed with a cached value.
        if (TextUtils.isEmpty(checkInDateStr) || TextUtils.isEmpty(checkOutDateStr)) {
            checkInDateStr = HotelGlobalDateCache.getInstance().getCheckInDate(false);
            checkOutDateStr = HotelGlobalDateCache.getInstance().getCheckOutDate(false);
        }

        // Both day and night must be present. For example, day=2 and night=3 give check-in two
        // days after today and check-out three days after that. day=-1 is treated as 0, meaning
        // today.
        if (maps.get(Keys.KEY_DAYS) != null && maps.get(Keys.KEY_NIGHTS) != null) {
            String dayStr = maps.get(Keys.KEY_DAYS);
            String nightStr = maps.get(Keys.KEY_NIGHTS);

            int days = StringUtil.toInt(dayStr) == -1 ? 0 : StringUtil.toInt(dayStr);
            int nights = StringUtil.toInt(nightStr);

            // A night count of 0 or less, or a negative day count other than -1, leaves the dates
            // chosen above unchanged.
            if (days >= 0 && nights > 0) {
                Calendar today = CtripTime.getCurrentCalendar();
                Calendar inCal = DateUtil.calculateCalendar(today, Calendar.DATE, days);
                checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(inCal, 6);
                Calendar outCal = DateUtil.calculateCalendar(inCal, Calendar.DATE, nights);
                checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(outCal, 6);
            }
        }

        // These raw strings default to city 2 and "0". They are read directly from the map,
        // independent of what parseCityId and parseBeforeDawn stored.
        String cityIdStr = maps.get(Keys.KEY_CITYID) != null ? maps.get(Keys.KEY_CITYID) : "2";
        String isBeforeDawnStr = maps.get(Keys.KEY_ISBEFOREDAWN) != null ? maps.get(Keys.KEY_ISBEFOREDAWN) : "0";

        // A pair that fails isValidCheckDate is replaced by today and tomorrow. A valid pair whose
        // check-in fails checkDateValid for the city and before-dawn flag gets the city's current
        // hotel date from HotelCacheableDB and the day after it.
        if (!HotelDateUtil.isValidCheckDate(checkInDateStr, checkOutDateStr)) {
            Calendar today = CtripTime.getCurrentCalendar();
            checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(today, 6);
            Calendar outCal = DateUtil.calculateCalendar(today, Calendar.DATE, 1);
            checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(outCal, 6);
        } else if (!HotelDateUtil.checkDateValid(StringUtil.toInt(cityIdStr, 2), checkInDateStr, "1".equals(isBeforeDawnStr))) {
            Calendar currentCalendar = HotelCacheableDB.instance().getCurrentDateForHotel(StringUtil.toInt(cityIdStr, 2), "", "");
            checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
            Calendar outCal = DateUtil.calculateCalendar(currentCalendar, Calendar.DATE, 1);
            checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(outCal, 6);
        }

        Calendar checkIn = DateUtil.getCalendarByDateStr(checkInDateStr);
        Calendar checkOut = DateUtil.getCalendarByDateStr(checkOutDateStr);
        // The millisecond difference from compareCalendarByLevel at level 2 is divided by
        // 86,400,000 and truncated to whole days. When the result is positive, check-out is reset
        // to one day after check-in, giving a one-night stay.
        int diffDays = (int) (DateUtil.compareCalendarByLevel(checkIn, checkOut, 2) / (1000 * 60 * 60 * 24));
        if (diffDays > 0) {
            checkOut = DateUtil.calculateCalendar(checkIn, Calendar.DATE, 1);
        }

        // Both dates are reformatted with format code 6 even when unchanged, so the stored strings
        // share one shape whichever source supplied them.
        checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6);
        checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6);

        checkInCheckOutDateStrings[0] = checkInDateStr;
        checkInCheckOutDateStrings[1] = checkOutDateStr;

        String sourceTag = maps.get(Keys.KEY_SOURCE_FROM_TAG);
        String modifyPageType = maps.get(Keys.KEY_MODIFYPAGETYPE);
        // The rent scene is read from the raw map rather than request.sourceTag, because
        // parseModifyPageType sets sourceTag for type 5 only later. Either source tag
        // "hotel_long_short_rent" or modifyPageType "5", compared case-insensitively, qualifies.
        boolean isLongShortRentScene = (!StringUtil.isEmpty(sourceTag) && "hotel_long_short_rent".equalsIgnoreCase(sourceTag))
                || (!StringUtil.isEmpty(modifyPageType) && "5".equalsIgnoreCase(modifyPageType));

        // In the rent scene only the rent fields are filled and checkInDate/checkOutDate are left
        // as they were, which is what saveFilterOptionsToHold will read.
        if (isLongShortRentScene) {
            request.rentCheckInDate = checkInCheckOutDateStrings[0];
            request.rentCheckOutDate = checkInCheckOutDateStrings[1];
        } else {
            request.checkInDate = checkInCheckOutDateStrings[0];
            request.checkOutDate = checkInCheckOutDateStrings[1];
        }
    }

    private void parsePersonCount(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 10) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 10).accessFunc(10, new Object[]{request, maps}, this);
            return;
        }

        // Kept as the raw string; parseRoomFilterRoot parses it later and uses it only when it is
        // above 0.
        request.personCount = maps.get(Keys.KEY_PERSONCOUNT);
    }

    private void parseChildrenCount(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 11) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 11).accessFunc(11, new Object[]{request, maps}, this);
            return;
        }

        request.childrenCount = maps.get(Keys.KEY_CHILDREN_COUNT);
        // Falls back to the imChildrenCount key only when childrenCount is missing or empty.
        if (StringUtil.isEmpty(request.childrenCount)) {
            request.childrenCount = maps.get(Keys.KEY_CHILDREN_COUNT_FROM_IM);
        }
    }

    private void parseFilterOptions(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 12) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 12).accessFunc(12, new Object[]{request, maps}, this);
            return;
        }

        // Raw string; saveFilterOptionsToHold and parseRoomFilterRoot later parse it to an int.
        request.filterOptions = maps.get(Keys.KEY_FILTEROPTIONS);
    }

    private void parseInnFromH5List(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 13) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 13).accessFunc(13, new Object[]{request, maps}, this);
            return;
        }

        int addtionalType = StringUtil.toInt(maps.get(Keys.KEY_ADDTIONALTYPE));
        // addtionalType 2 or 3 gives true; every other value, including absence, gives false.
        request.isHotelInnFromH5ListPage = addtionalType == 2 || addtionalType == 3;
    }

    private void parseWiseHotelFlag(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 14) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 14).accessFunc(14, new Object[]{request, maps}, this);
            return;
        }

        // The key must be present and parse to 1. In that case the detail request's price type is
        // forced to 4; otherwise it is left alone.
        request.isFromWiseHotel = maps.get(Keys.KEY_ISFROMWISELIST) != null
                && StringUtil.toInt(maps.get(Keys.KEY_ISFROMWISELIST)) == 1;
        if (request.isFromWiseHotel) {
            request.detailRequest.hotelPriceType = 4;
        }
    }

    private void parseExpediaFlag(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 15) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 15).accessFunc(15, new Object[]{request, maps}, this);
            return;
        }

        // Only the exact string "1" sets the flag; values such as "true" or " 1" leave it false.
        request.isExpediaHotel = "1".equals(maps.get(Keys.KEY_IS_FROMPKG));
    }

    private void parseSetLocation(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 16) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 16).accessFunc(16, new Object[]{request, maps}, this);
            return;
        }

        // An exact "1" adds bit 8 and sets isSetLocation; anything else sets isSetLocation to
        // false and adds no bit.
        boolean isSetLocation = "1".equals(maps.get(Keys.KEY_ISSETLOC));
        if (isSetLocation) {
            request.detailRequest.controlBitMap |= 8;
        }
        request.isSetLocation = isSetLocation;
    }

    private void applyLocationControlBit(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 17) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 17).accessFunc(17, new Object[]{request, maps}, this);
            return;
        }

        // Adds bit 0x4000 on every parse, ignoring the map.
        request.detailRequest.controlBitMap |= 0x4000;
    }

    private void parseQuantity(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 18) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 18).accessFunc(18, new Object[]{request, maps}, this);
            return;
        }

        int quantity = StringUtil.toInt(maps.get(Keys.KEY_QUANTITY));
        // A parsed value of 0 or less becomes 1: quantity=3 stays 3 and quantity=-2 becomes 1. The
        // detail request receives the same count.
        request.quantity = quantity <= 0 ? 1 : quantity;
        request.detailRequest.roomQuantity = request.quantity;
    }

    private void parseUserCoordinate(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 19) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 19).accessFunc(19, new Object[]{request, maps}, this);
            return;
        }

        BasicCoordinate userCoordinate = new BasicCoordinate();
        String gLat = maps.get(Keys.KEY_TOLOCLAT);
        String gLon = maps.get(Keys.KEY_TOLOCLON);
        userCoordinate.latitude = gLat;
        userCoordinate.longitude = gLon;
        // Overseas hotels (hotelDataType 2) mark the coordinate GG and all others GD. Latitude and
        // longitude are copied as raw strings and may be null.
        userCoordinate.coordinateEType = request.hotelDataType == 2
                ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD;
        request.roomListRequest.users.userCoordinate = userCoordinate;
    }

    private void parseMinPriceInfo(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 20) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 20).accessFunc(20, new Object[]{request, maps}, this);
            return;
        }

        String minPriceInfo = maps.get(Keys.KEY_MINPRICEINFO);
        // A null or empty value becomes "". isNeedRoomInfo is set to false whether or not the
        // parameter exists.
        request.minPriceRoomTraceInfo = StringUtil.emptyOrNull(minPriceInfo) ? "" : minPriceInfo;
        request.detailRequest.isNeedRoomInfo = false;
    }

    private void parseFlagshipGroupId(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 21) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 21).accessFunc(21, new Object[]{request, maps}, this);
            return;
        }

        request.flagShipStoreId = StringUtil.toInt(maps.get(Keys.KEY_FLAGSHIPGROUPID));
    }

    private void parseBasicFilterParams(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 22) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 22).accessFunc(22, new Object[]{request, maps}, this);
            return;
        }

        // Negative ids fall back to 2, while 0 and positive ids pass through; districtID is always
        // 0.
        int cityId = StringUtil.toInt(maps.get(Keys.KEY_CITYID));
        if (cityId < 0) {
            cityId = 2;
        }

        HotelSearchSetting basicFilterParams = new HotelSearchSetting();
        basicFilterParams.cityID = cityId;
        basicFilterParams.districtID = 0;
        request.detailRequest.htlBasicFilterParams = basicFilterParams;
    }

    private void parseDeviceInfo(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 23) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 23).accessFunc(23, new Object[]{request, maps}, this);
            return;
        }

        // Device info is not taken from the URL; it is read at parse time.
        request.detailRequest.clientEnvironmentInfo = HotelDeviceUtils.INSTANCE.getDeviceInfo();
    }

    private void parseFlightRoomList(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 24) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 24).accessFunc(24, new Object[]{request, maps}, this);
            return;
        }

        // There are three outcomes: an absent key gives null, an empty value gives "", and
        // anything else gives the UTF-8 URL-decoded text. A malformed % escape makes
        // URLDecoder.decode throw IllegalArgumentException, which only parse's outer catch
        // handles.
        String flightRoomList = maps.get(Keys.KEY_ROOMLIST);
        String flightHotelInfo = "";
        if (flightRoomList != null) {
            try {
                if (!"".equals(flightRoomList)) {
                    flightRoomList = URLDecoder.decode(flightRoomList, "UTF-8");
                }
                flightHotelInfo = flightRoomList;
            } catch (UnsupportedEncodingException ignored) {
            }
        } else {
            flightHotelInfo = null;
        }
        request.flightHotelInfo = flightHotelInfo;
    }

    private void parseShopModeFromIntent(HotelDetailPageRequest request, HashMap<String, String> maps, Intent intent) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 25) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 25).accessFunc(25, new Object[]{request, maps, intent}, this);
            return;
        }

        // Each extra is read only when present, so a null Intent or a missing extra leaves the
        // request's value unchanged. The 0 default applies only when the extra exists but does not
        // hold an int.
        if (intent != null && intent.hasExtra(Keys.KEY_HOTEL_SHOP_MODE)) {
            request.shopMode = intent.getIntExtra(Keys.KEY_HOTEL_SHOP_MODE, 0);
        }

        if (intent != null && intent.hasExtra(Keys.KEY_HOTEL_SECOND_SHOP_MODE)) {
            request.secondShowShopMode = intent.getIntExtra(Keys.KEY_HOTEL_SECOND_SHOP_MODE, 0);
        }

        if (intent != null && intent.hasExtra(Keys.HOTEL_BASE_ROOM_ID)) {
            request.baseRoomID = intent.getIntExtra(Keys.HOTEL_BASE_ROOM_ID, 0);
        }
    }

    private void parseHotelStarFromIntent(HotelDetailPageRequest request, HashMap<String, String> maps, Intent intent) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 26) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 26).accessFunc(26, new Object[]{request, maps, intent}, this);
            return;
        }

        // Same pattern for "hotel_star"; -1 is returned only when the extra exists but is not an
        // int.
        if (intent != null && intent.hasExtra("hotel_star")) {
            request.hotelStar = intent.getIntExtra("hotel_star", -1);
        }
    }

    private void parseSplitModifyType(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 27) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 27).accessFunc(27, new Object[]{request, maps}, this);
            return;
        }

        // An exact "1" gives true; anything else, including absence, gives false.
        request.isSplitModifyType = "1".equals(maps.get(Keys.KEY_SPLITMODIFYTYPE));
    }

    private void saveFilterOptionsToHold(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 28) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 28).accessFunc(28, new Object[]{request, maps}, this);
            return;
        }

        // Runs only when filterOptions is non-empty. The filter value is stored only if it parses
        // above 0, while both dates are stored whenever this branch runs. In the rent scene those
        // dates are whatever the request already held, since parseStayDates filled only the rent
        // fields.
        if (!TextUtils.isEmpty(request.filterOptions)) {
            int filterOptions = StringUtil.toInt(request.filterOptions);
            if (filterOptions > 0) {
                request.holdData.put("key_filter_options", String.valueOf(filterOptions));
            }
            request.holdData.put("key_check_in_date", request.checkInDate);
            request.holdData.put("key_check_out_date", request.checkOutDate);
        }
    }

    private void parseRoomFilterRoot(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 29) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 29).accessFunc(29, new Object[]{request, maps}, this);
            return;
        }

        // A fresh root typed by hotelDataType replaces any earlier root; restoreFilterRoot may
        // later swap it for one from the session.
        HotelRoomFilterRoot root = new HotelRoomFilterRoot();
        root.setHotelType(request.hotelDataType);
        request.roomFilterRoot = root;

        // Multi-night filters take precedence: when that list is non-empty, filterOptions is not
        // applied to the room filter. setupRoomFilterList runs only otherwise.
        List<HotelCommonFilterItem> multiNightFilters = parseMultiNightFilters(request, maps);
        if (!CollectionUtils.isListEmpty(multiNightFilters)) {
            for (HotelCommonFilterItem filterItem : multiNightFilters) {
                root.addSelectNode(FilterUtils.justMakeFilterNode(filterItem));
            }
        } else if (!TextUtils.isEmpty(request.filterOptions)) {
            int filterOptions = StringUtil.toInt(request.filterOptions);
            HotelDetailPageRequest.setupRoomFilterList(root, filterOptions);
        }

        // Computed right after the filters above are applied, so a child selection they make
        // counts. The URL child values applied further down do not feed into it.
        request.detailRequest.isChildScene = root.getAdultChildFilterGroup() != null
                && root.getAdultChildFilterGroup().childSelectCount() > 0;

        request.isNewAdultChild = HotelUtils.isNewAdultChild(request.hotelDataType == 2);

        if (root.getAdultChildFilterGroup() != null) {
            HotelAdultChildFilterRoot adultChildFilterGroup = root.getAdultChildFilterGroup();
            // For example, personCount=2 sets the adult node to "1|2" and selects it; 0, a
            // negative value or absence leaves the adult node unchanged.
            int adultCount = StringUtil.toInt(request.personCount);
            if (adultCount > 0) {
                adultChildFilterGroup.setAdultFilterNodeValue(String.format("1|%s", request.personCount));
                adultChildFilterGroup.getAdultFilterNode().requestSelect(true);
            }

            // The child text is URL-decoded once more here. The new adult-child mode reads it as a
            // "|"-separated list of ages; the older mode reads "||"-separated codes and matches
            // them against nodes.
            String childSelections = request.childrenCount;
            childSelections = Uri.decode(childSelections);
            if (request.isNewAdultChild) {
                updateChildAges(adultChildFilterGroup, childSelections);
            } else {
                applyChildSelections(adultChildFilterGroup, childSelections);
            }
        }
    }

    /**
     * For example, "c|3" splits into ["c", "3"] and yields 3. A code with no "|", or a non-numeric
     * second part, yields -1, which getChildFilterGroup maps to no group.
     */
    private static int parseAdultChildIndex(String characterCode) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 30) != null) {
            return (int) ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 30).accessFunc(30, new Object[]{characterCode}, null);
        }

        int index = -1;
        if (!StringUtil.emptyOrNull(characterCode) && characterCode.split("\\|") != null) {
            String[] array = characterCode.split("\\|");
            if (array.length >= 2) {
                index = StringUtil.toInt(array[1], -1);
            }
        }
        return index;
    }

    /**
     * Only indices 2, 3 and 4 map to a group (first, second, third child); every other index,
     * including -1, returns null.
     */
    private static FilterGroup getChildFilterGroup(int index, HotelAdultChildFilterRoot adultChildFilterGroup) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 31) != null) {
            return (FilterGroup) ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 31).accessFunc(31, new Object[]{index, adultChildFilterGroup}, null);
        }

        FilterGroup childFilterGroup = null;
        if (index == 2) {
            childFilterGroup = adultChildFilterGroup.getChildOneGroup();
        } else if (index == 3) {
            childFilterGroup = adultChildFilterGroup.getChildTwoGroup();
        } else if (index == 4) {
            childFilterGroup = adultChildFilterGroup.getChildThreeGroup();
        }
        return childFilterGroup;
    }

    private static void applyChildSelections(HotelAdultChildFilterRoot root, String childSelections) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 32) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 32).accessFunc(32, new Object[]{root, childSelections}, null);
            return;
        }

        // Entries are separated by "||" and each entry is itself a "|"-separated code. With
        // "x|2||y|3", "x|2" picks the first child group and selects the node whose code equals
        // "x|2" exactly; "y|3" does the same in the second group. Entries with no group or
        // matching node are skipped silently.
        if (!StringUtil.emptyOrNull(childSelections) && childSelections.split("\\|\\|") != null) {
            String[] childSelectionsArr = childSelections.split("\\|\\|");
            for (String select : childSelectionsArr) {
                int index = parseAdultChildIndex(select);
                FilterGroup group = getChildFilterGroup(index, root);
                List<FilterNode> nodes;
                if (group != null && !CollectionUtils.isListEmpty(nodes = group.getChildren(true))) {
                    for (FilterNode node : nodes) {
                        // The comparison is exact and case-sensitive, and every node carrying that
                        // code is selected, not just the first.
                        if (node.getCharacterCode().equals(select)) {
                            node.requestSelect(true);
                        }
                    }
                }
            }
        }
    }

    private static void updateChildAges(HotelAdultChildFilterRoot root, String childSelections) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 33) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 33).accessFunc(33, new Object[]{root, childSelections}, null);
            return;
        }

        if (!StringUtil.emptyOrNull(childSelections) && childSelections.split("\\|") != null) {
            // The literal "ChildUrlParameterPrefix" is removed wherever it appears, then the text
            // is split on "|". "5|8" gives ages [5, 8], and "5|x" gives [5, -1], so each piece
            // adds one entry.
            String[] childSelectionsArr = childSelections.replace("ChildUrlParameterPrefix", "").split("\\|");
            ArrayList<Integer> childs = new ArrayList<>();
            for (String select : childSelectionsArr) {
                int age = StringUtil.toInt(select, -1);
                childs.add(age);
            }
            if (childs.size() > 0) {
                // The whole list goes over in one call, in URL order.
                root.updateChildAge(childs);
            }
        }
    }

    private void buildParamFilterNode(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 34) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 34).accessFunc(34, new Object[]{request, maps}, this);
            return;
        }

        // Every URL parameter, key and value, is copied into one JSON object, so the full query
        // rides on the filter root as a single selected node. Any exception here, such as a null
        // root, is swallowed so parse's remaining steps still run.
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entity : maps.entrySet()) {
                jsonObject.put(entity.getKey(), entity.getValue());
            }
            HotelCommonFilterData data = new HotelCommonFilterData();
            // The fixed "999" filter id and type and subtype "3" identify this node; they are
            // constants, not URL values.
            data.filterID = "999";
            data.type = "999";
            data.subType = "3";
            data.value = jsonObject.toString();

            HotelCommonFilterItem item = new HotelCommonFilterItem();
            item.data = data;

            FilterNode node = FilterUtils.justMakeFilterNode(item);
            if (node != null) {
                // Depends on parseRoomFilterRoot having set roomFilterRoot just before. If
                // restoreFilterRoot later swaps the root, this node is not on the replacement.
                request.roomFilterRoot.addSelectNode(node);
            }
        } catch (Exception e) {
        }
    }

    private List<HotelCommonFilterItem> parseMultiNightFilters(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 35) != null) {
            return (List<HotelCommonFilterItem>) ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 35).accessFunc(35, new Object[]{request, maps}, this);
        }

        // An absent key gives an empty list, never null, so the caller's isListEmpty check falls
        // through to filterOptions.
        if (!maps.containsKey(Keys.KEY_MULTINIGHTFILTERS)) {
            return new ArrayList<>();
        }

        try {
            // The value is parsed with fastjson as a JSON array of HotelCommonFilterData, and each
            // element is wrapped in a HotelCommonFilterItem in array order.
            List<HotelCommonFilterData> dataList = JSON.parseArray(maps.get(Keys.KEY_MULTINIGHTFILTERS), HotelCommonFilterData.class);
            List<HotelCommonFilterItem> itemList = new ArrayList<>();
            for (HotelCommonFilterData data : dataList) {
                HotelCommonFilterItem item = new HotelCommonFilterItem();
                item.data = data;
                itemList.add(item);
            }
            return itemList;
        } catch (Exception e) {
            // Any failure while parsing or wrapping is logged and an empty list is returned, so
            // malformed input falls back to filterOptions just like an absent key.
            HotelLogUtil.e("Exception", e.getMessage());
        }
        return new ArrayList<>();
    }

    private void parseAdHeadPicture(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 36) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 36).accessFunc(36, new Object[]{request, maps}, this);
            return;
        }

        // A present value is copied as is, even if empty; absence leaves the field untouched.
        String url = maps.get("mktimage");
        if (url != null) {
            request.detailRequest.adHeadPictureUrl = url;
        }
    }

    private void parseShowTab(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 37) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 37).accessFunc(37, new Object[]{request, maps}, this);
            return;
        }

        // Defaults to 1, so the tab shows unless the value parses to exactly 0: isShowTab=0 hides
        // it, while isShowTab=2 or absence shows it.
        int isShowTab = StringUtil.toInt(maps.get("isShowTab"), 1);
        request.isShowTab = isShowTab != 0;
    }

    private void restoreFilterRoot(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 38) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 38).accessFunc(38, new Object[]{request, maps}, this);
            return;
        }

        // Applies only to URL-driven requests carrying a non-empty token. The session value is
        // taken through removeAttribute and replaces the root only if it is a HotelRoomFilterRoot.
        // That discards the root and parameter node built earlier in parse.
        if (null != maps && request.isFromUrl) {
            String urlSessionId = maps.get(Keys.KEY_DETAILPAGEFILTERROOTTOKEN);
            if (!StringUtil.emptyOrNull(urlSessionId)) {
                Object sessionValue = Session.getSessionInstance().removeAttribute(urlSessionId);
                if (sessionValue != null && sessionValue instanceof HotelRoomFilterRoot) {
                    request.roomFilterRoot = (HotelRoomFilterRoot) sessionValue;
                }
            }
        }
    }

    private void parseStartPriceKey(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 39) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 39).accessFunc(39, new Object[]{request, maps}, this);
            return;
        }

        String sourceStartPriceKey = maps.get("sourceStartPriceKey");
        // Only non-empty values are copied, so an empty parameter keeps the request's existing
        // value; parseOriginalOrderId below follows the same rule.
        if (!TextUtils.isEmpty(sourceStartPriceKey)) {
            request.sourceStartPriceKey = sourceStartPriceKey;
        }
    }

    private void parseOriginalOrderId(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 40) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 40).accessFunc(40, new Object[]{request, maps}, this);
            return;
        }

        String orderId = maps.get(Keys.KEY_ORIGINALORDERID);
        if (!TextUtils.isEmpty(orderId)) {
            request.originalOrderID = orderId;
        }
    }

    private void parseSimpleDetailType(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 41) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 41).accessFunc(41, new Object[]{request, maps}, this);
            return;
        }

        // Reset to false first, so a missing or empty key gives a definite false; only "1" turns
        // it on. parseSendRoomCardType follows the same rule.
        request.isSimpleDetailType = false;
        String isSimpleDetailType = maps.get(Keys.KEY_IS_SIMPLE_DETAIL_TYPE);
        if (!TextUtils.isEmpty(isSimpleDetailType)) {
            request.isSimpleDetailType = "1".equals(isSimpleDetailType);
        }
    }

    private void parseSendRoomCardType(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 42) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 42).accessFunc(42, new Object[]{request, maps}, this);
            return;
        }

        request.isSendRoomCardType = false;
        String isSendRoomCardType = maps.get(Keys.KEY_IS_SEND_ROOM_CARD_TYPE);
        if (!TextUtils.isEmpty(isSendRoomCardType)) {
            request.isSendRoomCardType = "1".equals(isSendRoomCardType);
        }
    }

    private void parseStartBookPage(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 43) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 43).accessFunc(43, new Object[]{request, maps}, this);
            return;
        }

        // Defaults to true. A present value other than "1" turns it off, so isStartBookPage=0
        // gives false and absence gives true.
        request.isStartBookPage = true;
        String isStartBookPage = maps.get(Keys.KEY_IS_START_BOOK_PAGE);
        if (!TextUtils.isEmpty(isStartBookPage)) {
            request.isStartBookPage = "1".equals(isStartBookPage);
        }
    }

    private void parseModifyPageType(HotelDetailPageRequest request, HashMap<String, String> maps, Intent intent) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 44) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 44).accessFunc(44, new Object[]{request, maps, intent}, this);
            return;
        }

        // Only a non-empty value acts. Types 1 and 5 mark the new modification page with
        // operationType 1. Type 5 also overwrites sourceTag with "hotel_long_short_rent",
        // replacing what parseSourceTag stored, and sets isLongShortRentModifyPage. Type 2 sets
        // operationType 2 only.
        String modifyPageType = maps.get(Keys.KEY_MODIFYPAGETYPE);
        if (!TextUtils.isEmpty(modifyPageType)) {
            int type = StringUtil.toInt(modifyPageType);
            if (type == 1) {
                request.isFromNewModificationPage = true;
                request.operationType = 1;
                // The extra is written into the caller's Intent in place, so whoever holds that
                // Intent sees it after parse returns.
                if (request.isFromNewModificationPage && intent != null) {
                    intent.putExtra("isFromNewModificationPage", request.isFromNewModificationPage);
                }
            } else if (type == 2) {
                request.operationType = 2;
            } else if (type == 5) {
                request.isFromNewModificationPage = true;
                request.operationType = 1;
                if (request.isFromNewModificationPage && intent != null) {
                    intent.putExtra("isFromNewModificationPage", request.isFromNewModificationPage);
                }
                request.sourceTag = "hotel_long_short_rent";
                request.isLongShortRentModifyPage = true;
            }
            // Whenever the parameter is present, isPickMode is the inverse of
            // isFromNewModificationPage, so type 2 or an unlisted type gives pick mode unless the
            // new-page flag was already true. When the parameter is absent, isPickMode is left as
            // is.
            if (request.isFromNewModificationPage) {
                request.isPickMode = false;
            } else {
                request.isPickMode = true;
            }
        }
    }

    private void parseModifyRoom(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 45) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 45).accessFunc(45, new Object[]{request, maps}, this);
            return;
        }

        String modifyRoomId = maps.get(Keys.KEY_MODIFY_ROOMID);
        // A non-empty id builds a placeholder original room: room info whose roomID is the parsed
        // id, plus an empty base room info. The liveRoomPromotionId set here is reassigned from
        // the same key by parseLiveRoomInfo, which runs later.
        if (!TextUtils.isEmpty(modifyRoomId)) {
            request.modifyRoomId = modifyRoomId;
            request.originalRoom = new HotelRoomInfoWrapper();
            HotelRoomDataInfo roomDataInfo = new HotelRoomDataInfo();
            HotelBaseRoomDataInfo baseRoomDataInfo = new HotelBaseRoomDataInfo();
            roomDataInfo.roomID = StringUtil.toInt(modifyRoomId);
            request.originalRoom.setRoomInfo(roomDataInfo);
            request.originalRoom.setBaseRoomInfo(baseRoomDataInfo);
            request.liveRoomPromotionId = StringUtil.toInt(maps.get(Keys.KEY_LIVEROOM_PROMOTIONID));
        }
    }

    private void parseFromOrderDetail(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 46) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 46).accessFunc(46, new Object[]{request, maps}, this);
            return;
        }

        if (request == null) {
            return;
        }
        // Any non-empty value counts, so fromOrderDetail=0 still gives true.
        request.isUrlFromOrderDetail = !TextUtils.isEmpty(maps.get(Keys.KEY_FROMORDERDETAIL));
    }

    private void parseLiveRoomInfo(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 47) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 47).accessFunc(47, new Object[]{request, maps}, this);
            return;
        }

        if (request == null) {
            return;
        }
        // Assigned on every parse, even without the parameter. The start and end dates are raw
        // strings and may be null.
        request.liveRoomPromotionId = StringUtil.toInt(maps.get(Keys.KEY_LIVEROOM_PROMOTIONID));
        request.liveRoomStartDate = maps.get(Keys.KEY_LIVEROOM_STARTDATE);
        request.liveRoomEndDate = maps.get(Keys.KEY_LIVEROOM_ENDDATE);
    }

    private void parseMultiNightOrder(HotelDetailPageRequest request, HashMap<String, String> maps) {
        if (ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 48) != null) {
            ASMUtils.getInterface("41a244e01df7b964e45e1d2f61177748", 48).accessFunc(48, new Object[]{request, maps}, this);
            return;
        }

        if (request == null || maps == null) {
            return;
        }

        // The id comes from the generic "orderId" key. The dates below are the raw URL values, ""
        // when absent, unlike the normalized ones parseStayDates produced.
        request.multiNightOrderId = maps.get(Keys.KEY_MUITI_NIGHT_ORDER_ID);

        String originInDate = maps.get(Keys.KEY_CHECKINDATE) != null ? maps.get(Keys.KEY_CHECKINDATE) : "";
        String originOutDate = maps.get(Keys.KEY_CHECKOUTDATE) != null ? maps.get(Keys.KEY_CHECKOUTDATE) : "";

        request.multiNightOriginCheckInDate = originInDate;
        request.multiNightOriginCheckOutDate = originOutDate;
    }

    /**
     * Query-parameter names looked up in the map, plus three Intent extra names read in
     * parseShopModeFromIntent. Lookups match exactly, except for the source tag, whose case parse
     * makes uniform first.
     */
    public interface Keys {
        String KEY_CHECKINDATE = "checkInDate";
        String KEY_CHECKOUTDATE = "checkOutDate";
        String KEY_SOURCE_FROM_TAG = "source_from_tag";
        String KEY_MODIFYPAGETYPE = "modifyPageType";
        String KEY_DAYS = "day";
        String KEY_NIGHTS = "night";
        String KEY_CITYID = "cityId";
        String KEY_ISBEFOREDAWN = "isBeforeDawn";
        String KEY_DETAILPAGEFILTERROOTTOKEN = "detailPageFilterRootToken";
        String KEY_HOTELID = "hotelId";
        String KEY_HOTELDATATYPE = "hotelDataType";
        String KEY_CAN_SAVE_CITY = "isSaveCityId";
        String KEY_FILTEROPTIONS = "filterOptions";
        String KEY_QUANTITY = "quantity";
        String KEY_PERSONCOUNT = "personCount";
        String KEY_CHILDREN_COUNT = "childrenCount";
        String KEY_CHILDREN_COUNT_FROM_IM = "imChildrenCount";
        String KEY_ADDTIONALTYPE = "addtionalType";
        String KEY_ISFROMWISELIST = "isFromWiseList";
        String KEY_IS_FROMPKG = "isFromPkg";
        String KEY_ISSETLOC = "isSetLoc";
        String KEY_TOLOCLAT = "toLocLat";
        String KEY_TOLOCLON = "toLocLon";
        String KEY_MINPRICEINFO = "minPriceInfo";
        String KEY_POSREMARK = "posRemark";
        String KEY_FLAGSHIPGROUPID = "flagshipgroupid";
        String KEY_HOTEL_SHOP_MODE = "hotel_shop_mode";
        String KEY_HOTEL_SECOND_SHOP_MODE = "hotel_second_shop_mode";
        String HOTEL_BASE_ROOM_ID = "hotel_base_room_id";
        String KEY_MULTINIGHTFILTERS = "multiNightFilters";
        String KEY_ROOMLIST = "roomList";
        String KEY_SPLITMODIFYTYPE = "isSplitModifyType";
        String KEY_ORIGINALORDERID = "originalOrderID";
        String KEY_IS_SIMPLE_DETAIL_TYPE = "isSimpleDetailType";
        String KEY_IS_SEND_ROOM_CARD_TYPE = "isSendRoomCardType";
        String KEY_IS_START_BOOK_PAGE = "isStartBookPage";
        String KEY_MODIFY_ROOMID = "modifyRoomId";
        String KEY_LIVEROOM_PROMOTIONID = "livepromotionid";
        String KEY_LIVEROOM_STARTDATE = "startDate";
        String KEY_LIVEROOM_ENDDATE = "endData";
        String KEY_MUITI_NIGHT_ORDER_ID = "orderId";
        String KEY_FROMORDERDETAIL = "fromOrderDetail";
    }
}

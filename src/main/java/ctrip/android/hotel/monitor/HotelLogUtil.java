/*
 * Gathers hotel search, list, detail and chat events into key/value maps. Each map is then sent
 * through HotelActionLogUtil or the action log utility, returned for the caller to send, written
 * into a map the caller owns, or posted as an event. Every method first asks ASMUtils.getInterface
 * for an object under a shared key and the method's own index. When one is returned, accessFunc
 * receives that index and the boxed arguments (booleans as bytes 1 or 0), and the body below is
 * skipped. The bodies read cache beans and filter trees, reuse shared helpers for filter lists and
 * region classification, and keep no state between calls.
 */
package ctrip.android.hotel.monitor;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelListIncentiveInfo;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterParent;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelRoomPriceUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.User;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.AppInfoUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelLogUtil {

    public static final String sHotelIdKey = "Hotel_Id_Key";
    public static final String sSourcePageName = "Source_Page_Name";
    public static final String sIsOverseasKey = "Is_Overseas_Key";
    /**
     * Serves as the debug log tag and also as the message prefix in the two room-number debug
     * methods near the end, so it appears twice in each printed line.
     */
    public static final String sRoomNumAndAdultChildDebugLogTag = "RoomNumAndAdultChildDebugLogTag";

    /**
     * Has no body of its own: the arguments reach accessFunc under index 1 when ASMUtils returns
     * an object, and otherwise the call returns without touching allRoomlist.
     */
    public static void addChildRoomTraceForExtendRoomTrace(List<HashMap<String, String>> allRoomlist, int roomType, HotelRoomInfoWrapper infoWrapper) {
        // getInterface is called twice, once to test and once to use, with the same index each
        // time. Every method in this class has its own index, from 1 upward in declaration order,
        // so moving code between methods must keep each number with its method.
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 1) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 1).accessFunc(1, new Object[]{allRoomlist, roomType, infoWrapper}, null);
        }
    }

    /**
     * Returns the inquire-page search map for the caller to send. cacheBean must be non-null
     * because its fields are read without a check. cityId is written only when a city is set, and
     * pushRegionIdAndRegionType leaves the map untouched for a null city.
     */
    public static Map<String, Object> traceHotelInquireLog(HotelInquireMainCacheBean cacheBean, List<FilterNode> nodes) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 2) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 2).accessFunc(2, new Object[]{cacheBean, nodes}, null);
        }
        HashMap<String, Object> map = new HashMap();
        if (cacheBean.cityModel != null) {
            map.put("cityId", cacheBean.cityModel.cityID);
        }
        // countryInfo below takes the display text of this country type, which depends only on
        // isOverseasHotel and not on the device location.
        CTCountryType countryType = cacheBean.isOverseasHotel() ? CTCountryType.OVERSEA : CTCountryType.Domestic;
        pushRegionIdAndRegionType(cacheBean.cityModel, map);
        map.put("checkIn", cacheBean.checkInDate);
        map.put("filterlist", createFilterLogInfo(nodes));
        map.put("roomNumber", cacheBean.getRoomQuantity());
        // The empty-string prefix stores the coordinates as strings; traceHotelListFilterLog
        // stores the raw values instead, so the two events differ in value type for the same keys.
        map.put("longitude", "" + CTLocationUtil.getCachedLongitude());
        map.put("latitude", "" + CTLocationUtil.getCachedLatitude());
        map.put("countryInfo", countryType.getDis());
        map.put("source_from_tag", cacheBean.sourceTag);
        map.put("address", CTLocationUtil.getCachedFormattedAddress());
        return map;
    }


    /**
     * Dispatches on the path string to one of four filter trace writers. A null or empty path, or
     * any other value, logs nothing. Matching uses equals, so it is exact and case-sensitive, and
     * "Filter" is ignored.
     */
    public static void traceHotelLog(final String path, final HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 3) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 3).accessFunc(3, new Object[]{path, cacheBean}, null);
            return;
        }
        if (TextUtils.isEmpty(path))
            return;
        if ("filter".equals(path))
            traceFilterSubselect(cacheBean);
        else if ("location".equals(path))
            traceLocationFilter(cacheBean);
        else if ("price".equals(path))
            tracePriceStarFilter(cacheBean);
        else if ("order".equals(path))
            traceSortFilter(cacheBean);
    }

    /**
     * Sends the selected leaves of the list filter virtual root as parallel comma lists of ids and
     * names under htl.list.subselect. A null bean sends nothing. When that virtual root is
     * missing, the event is still sent, but with an empty map.
     */
    private static void traceFilterSubselect(final HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 4) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 4).accessFunc(4, new Object[]{cacheBean}, null);
            return;
        }
        if (cacheBean == null)
            return;
        HashMap<String, Object> log = new HashMap<String, Object>();
        // hotelCommonFilterRoot is read without a null check, so a non-null bean must also carry a
        // filter root.
        FilterGroup root = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_list");
        if (root != null) {
            log.put("FilterID", createFilterIds(root));
            log.put("Filtername", createFilterNames(root));
        }
        HotelActionLogUtil.logTrace("htl.list.subselect", log);
    }

    /**
     * Same shape as traceFilterSubselect, but for the location virtual root and the event
     * htl.list.pos. Neither cacheBean nor its filter root is checked here, so both must be
     * non-null.
     */
    private static void traceLocationFilter(final HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 5) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 5).accessFunc(5, new Object[]{cacheBean}, null);
            return;
        }
        HashMap<String, Object> log = new HashMap<String, Object>();
        FilterGroup root = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
        if (root != null) {
            log.put("FilterID", createFilterIds(root));
            log.put("Filtername", createFilterNames(root));
        }
        HotelActionLogUtil.logTrace("htl.list.pos", log);
    }

    /**
     * Price and star counterpart of traceLocationFilter, sending htl.list.price. It has the same
     * requirement that the bean and its filter root are non-null.
     */
    private static void tracePriceStarFilter(final HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 6) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 6).accessFunc(6, new Object[]{cacheBean}, null);
            return;
        }
        HashMap<String, Object> log = new HashMap<String, Object>();
        FilterGroup root = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
        if (root != null) {
            log.put("FilterID", createFilterIds(root));
            log.put("Filtername", createFilterNames(root));
        }
        HotelActionLogUtil.logTrace("htl.list.price", log);
    }

    /**
     * Logs htl.list.welcome with a type derived from the first selected sort leaf. Nothing is sent
     * when the bean, filter root, sort root or selection is missing, when the value is negative or
     * cannot be read as a number, or when it falls outside the mapped values.
     */
    private static void traceSortFilter(final HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 7) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 7).accessFunc(7, new Object[]{cacheBean}, null);
            return;
        }
        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return;
        }
        FilterGroup root = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_sort");
        if (root == null || root.getSelectedLeafNodes() == null || root.getSelectedLeafNodes().isEmpty()) {
            return;
        }
        // -1 is passed as the fallback value, and any negative result ends the method on the next
        // check, so only the first selected leaf is ever considered.
        int sort = StringUtil.toInt(root.getSelectedLeafNodes().get(0).getCommonFilterDataFilterValue(), -1);
        if (sort < 0) {
            return;
        }
        HashMap<String, Object> log = new HashMap<String, Object>();
        // map the selected sort value to the trace type
        int type = -1;
        // Each accepted value maps to itself minus two: a selected value of 4 gives type 2 and 5
        // gives 3. Values 0, 1 or 6 leave type at -1, and then no event is sent.
        if (sort == 2) {
            type = 0;
        } else if (sort == 3) {
            type = 1;
        } else if (sort == 4) {
            type = 2;
        } else if (sort == 5) {
            type = 3;
        }
        if (type > -1) {
            log.put("type", type);
            HotelActionLogUtil.logTrace("htl.list.welcome", log);
        }
    }

    /**
     * Builds the list page's basic trace map for the caller; cacheBean and its filter root must be
     * non-null. The ten base keys are written every time, with empty strings for a missing city.
     * The region keys are added only when cityModel is set.
     */
    public static HashMap<String, Object> logBasicTrace(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 8) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 8).accessFunc(8, new Object[]{cacheBean}, null);
        }

        HashMap<String, Object> hashMap;
        String cityId = "";
        if (cacheBean.cityModel == null) {
        } else {
            // Appending the int to an empty string stores the id as text, so city 2 becomes "2".
            // With no city the value stays empty.
            cityId += cacheBean.cityModel.cityID;
        }

        String cityName = "";
        if (cacheBean.cityModel == null) {
        } else {
            cityName = cacheBean.cityModel.cityName;
        }

        String checkInDate = cacheBean.checkInDate;
        String checkOutDate = cacheBean.checkOutDate;
        // country is "2" for an overseas hotel and "1" otherwise.
        String country = cacheBean.isOverseasHotel() ? "2" : "1";

        StringBuilder starsPrice = new StringBuilder();
        FilterGroup starPriceroot = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
        // FilterUtils.getSelectNodes collects the selected price and star nodes. Each display name
        // is followed by a comma, so selections A and B give "A,B," with the trailing comma kept,
        // and no selection gives an empty string.
        List<FilterNode> starPriceNodes = FilterUtils.getSelectNodes(starPriceroot);
        for (FilterNode filterNode : starPriceNodes) {
            starsPrice.append(filterNode.getDisplayName()).append(",");
        }
        String starPriceFilterNode = starsPrice.toString();

        String keyWorkFilterNode = "";
        // Only the single node returned by getKeyWordSelectNode is logged. When none is selected,
        // keywords is an empty string.
        FilterNode node = cacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (node != null)
            keyWorkFilterNode = node.getDisplayName();
        // position is latitude, then longitude, joined by a comma. Both come from the cache bean,
        // not from CTLocationUtil.
        String position = cacheBean.latitude + "," + cacheBean.longitude;
        {
            hashMap = new HashMap<String, Object>();
            hashMap.put("cityid", cityId);
            hashMap.put("cityname", cityName);
            hashMap.put("starttime", checkInDate);
            hashMap.put("endtime", checkOutDate);
            hashMap.put("country", country);
            hashMap.put("star", starPriceFilterNode);
            hashMap.put("keywords", keyWorkFilterNode);
            hashMap.put("position", position);
            hashMap.put("isbuiness", isBusinessTravel() ? "T" : "F");
            hashMap.put("istrip", isTripTravel() ? "T" : "F");
            pushRegionIdAndRegionType(cacheBean.cityModel, hashMap);
        }
        return hashMap;
    }

    /**
     * True when bit value 1 is set in the travel-type cookie. A cookie of 3 makes both this and
     * isTripTravel true, and 0 makes both false.
     */
    private static boolean isBusinessTravel() {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 9) != null) {
            return (Boolean) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 9).accessFunc(9, new Object[0], null);
        }
        return (HotelCookieBusiness.getTraveltypeCookie() & 1) != 0;
    }

    /**
     * Tests bit value 2 of the same cookie, independently of bit value 1, so a cookie of 2 makes
     * only this one true.
     */
    private static boolean isTripTravel() {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 10) != null) {
            return (Boolean) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 10).accessFunc(10, new Object[0], null);
        }
        return (HotelCookieBusiness.getTraveltypeCookie() & 2) != 0;
    }

    /**
     * 联想切换
     *
     * @param tagcode
     * @param cacheBean
     * @param hotels
     * @param keyword
     */
    public static void traceAssocathtlclickLog(String tagcode, HotelListCacheBean cacheBean, WiseHotelInfoViewModel hotels,
                                               String keyword) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 11) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 11).accessFunc(11, new Object[]{tagcode, cacheBean, hotels, keyword}, null);
            return;
        }
        // The searched city's id goes to destination_q and the clicked hotel's city id goes to
        // destination_h. cacheBean.cityModel and hotels.hotelBasicInfo are read unchecked, so both
        // must be non-null.
        HashMap<String, Object> hashMap;
        hashMap = new HashMap<String, Object>();
        hashMap.put("destination_q", cacheBean.cityModel.cityID);
        hashMap.put("destination_h", hotels.hotelBasicInfo.cityID);
        hashMap.put("keyword", keyword);
        hashMap.put("hotelid", hotels.hotelBasicInfo.hotelID);
        HotelActionLogUtil.logTrace(tagcode, hashMap);
    }

    /**
     * 酒店列表traceID日志
     *
     * @param type
     * @param termID
     * @param traceID
     * @param termType
     */
    public static Map<String, Object> printTraceIDLogforList(String type, String termID, String traceID, String termType) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 12) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 12).accessFunc(12, new Object[]{type, termID, traceID, termType}, null);
        }
        // A null or empty type or termID gives an empty map rather than null, so callers can send
        // or merge the result without a check. The keys do not follow the argument names: termID
        // is written under traceID, the traceID argument under ts, and termType under type.
        Map<String, Object> hashMap;
        if (StringUtil.emptyOrNull(type) || StringUtil.emptyOrNull(termID)) {
            hashMap = new HashMap<String, Object>();
            return hashMap;
        }
        hashMap = new HashMap<String, Object>();
        hashMap.put("businessCode", type);
        hashMap.put("traceID", termID);
        // fromType is the same fixed string in both overloads.
        hashMap.put("fromType", "androiAPP");
        hashMap.put("ts", traceID);
        hashMap.put("type", termType);
        return hashMap;
    }

    /**
     * Two-argument form with the same empty-input rule. It writes only businessCode, traceID and
     * fromType, without ts or type.
     */
    public static Map<String, Object> printTraceIDLogforList(String type, String termID) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 13) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 13).accessFunc(13, new Object[]{type, termID}, null);
        }
        Map<String, Object> hashMap;
        if (StringUtil.emptyOrNull(type) || StringUtil.emptyOrNull(termID)) {
            hashMap = new HashMap<String, Object>();
            return hashMap;
        }
        hashMap = new HashMap<String, Object>();
        hashMap.put("businessCode", type);
        hashMap.put("traceID", termID);
        hashMap.put("fromType", "androiAPP");
        return hashMap;
    }

    /**
     * Writes into the caller's logMap instead of sending. tts is the current epoch milliseconds as
     * a string, and type is the comma list of selected fast-filter names. A null bean, map or
     * filter root leaves logMap unchanged, while a missing fast-filter root gives an empty type.
     */
    public static void traceHotelListSelfDefineSpecialInfo(final Map logMap, final HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 14) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 14).accessFunc(14, new Object[]{logMap, cacheBean}, null);
            return;
        }

        if (cacheBean == null || logMap == null || cacheBean.hotelCommonFilterRoot == null)
            return;
        FilterGroup kw = cacheBean.hotelCommonFilterRoot
                .getVirtualFilterRoot("filter_root_fast");
        logMap.put("tts", String.valueOf(System.currentTimeMillis()));
        logMap.put("type", buildFilterDisplayNames(kw, new StringBuilder()));
    }

    /**
     * Sets the same tts and type keys as the fast-filter variant, but the type text comes from the
     * caller. A null map is ignored, and a null content is stored as null.
     */
    public static void traceHotelListSortSpecialInfo(final Map logMap,
                                                     final String content) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 15) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 15).accessFunc(15, new Object[]{logMap, content}, null);
            return;
        }
        if (logMap != null) {
            logMap.put("tts", String.valueOf(System.currentTimeMillis()));
            logMap.put("type", content);
        }
    }

    /**
     * Appends each selected leaf's display name and a comma into the shared builder, writing a
     * nested group's own selection before the group's name. Every call, including each recursive
     * one, removes the last character when the builder is longer than one character, so a single
     * selection "A" yields "A". A null group returns an empty string without touching the builder.
     */
    private static String buildFilterDisplayNames(FilterGroup kw,
                                                  StringBuilder sb) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 16) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 16).accessFunc(16, new Object[]{kw, sb}, null);
        }
        if (kw == null)
            return "";
        for (FilterNode node : kw.getSelectedLeafNodes()) {
            if (node instanceof FilterGroup)
                buildFilterDisplayNames((FilterGroup) node, sb);
            sb.append(node.getDisplayName()).append(",");
        }
        int length = sb.length();
        if (length > 1)
            sb.deleteCharAt(length - 1);
        return sb.toString();
    }

    /**
     * 国内筛选日志
     *
     * @param cacheBean
     * @param hasResult
     */
    public static Map<String, Object> traceHotelListFilterLog(HotelListCacheBean cacheBean, boolean hasResult) {

        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 17) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 17).accessFunc(17, new Object[]{cacheBean, (byte) (hasResult ? 1 : 0)}, null);
        }
        // The try wraps every put, and the finally returns the map. A failure part-way, for
        // example a null filter root or city, therefore yields the keys written before it instead
        // of an exception, because returning from finally discards the exception.
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            // cityid is read from the filter root's city model, while the region keys below use
            // the bean's cityModel.
            map.put("cityid", cacheBean.hotelCommonFilterRoot.getCityModel().cityID);
            pushRegionIdAndRegionType(cacheBean.cityModel, map);
            // This put must come after pushRegionIdAndRegionType. When the list came from the
            // user's location, it overwrites the computed regiontype with the integer 5, while
            // regionid and ascityid keep their computed values.
            if (cacheBean.isFromLocation)
                map.put("regiontype", 5);
            map.put("longitude", CTLocationUtil.getCachedLongitude());
            map.put("latitude", CTLocationUtil.getCachedLatitude());
            map.put("address", CTLocationUtil.getCachedFormattedAddress());
            map.put("hotelnum", cacheBean.hotelTotal + "");
            map.put("checkin", cacheBean.checkInDate);
            map.put("checkout", cacheBean.checkOutDate);
            map.put("filterlist", createFilterLogInfo(cacheBean.hotelCommonFilterRoot));
            map.put("roomnum", cacheBean.getRoomQuantity());
            map.put("adultnum", getAdultCount(cacheBean));
            map.put("childnum", getChildCount(cacheBean));
            map.put("childrenage", getChildAgesText(cacheBean));
            // pagenoresult takes 1 for a true hasResult and 0 for false.
            map.put("pagenoresult", hasResult ? 1 : 0);
            map.put("htllist", buildHotelListForLog(cacheBean));
            map.put("traceID", cacheBean.traceIDTraceLog);
        } catch (Exception e) {

        } finally {
            return map;
        }
    }

    /**
     * Returns one small map per hotel for the htllist key. It returns null when the bean is null
     * or both candidate lists are empty, so the map key then holds null.
     */
    private static List buildHotelListForLog(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 18) != null) {
            return (List) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 18).accessFunc(18, new Object[]{cacheBean}, null);
        }
        if (cacheBean == null) {
            return null;
        }
        List<WiseHotelInfoViewModel> hotelList = null;

        if (cacheBean.hotelList != null && !cacheBean.hotelList.isEmpty()) {
            hotelList = cacheBean.hotelList;
        }

        // This check runs after the main list's, so when both lists have items the local-related
        // list replaces the main list and is the only one logged.
        if (cacheBean.localRelateHotelList != null && !cacheBean.localRelateHotelList.isEmpty()) {
            hotelList = cacheBean.localRelateHotelList;
        }
        if (hotelList != null) {

            List htllist = new ArrayList();

            for (WiseHotelInfoViewModel wiseHotelInfoViewModel : hotelList) {
                HashMap<String, Object> logHotel = new HashMap<>(2);
                // With walk/drive distances on, place is the hotel's position text. disttype is
                // then the walking label when that text contains the walking word, the driving
                // label for other non-empty text, and empty for empty text. Otherwise place is the
                // list distance text and disttype the fixed straight-line label. Either way,
                // hotelAdditionalModel must be non-null, because motivateinfo reads it later.
                if (cacheBean.needShowWalkDriveDistance) {
                    logHotel.put("place", wiseHotelInfoViewModel.hotelAdditionalModel.positionShowText);
                    if (StringUtil.emptyOrNull(wiseHotelInfoViewModel.hotelAdditionalModel.positionShowText)) {
                        logHotel.put("disttype", "");
                    } else {
                        logHotel.put("disttype", wiseHotelInfoViewModel.hotelAdditionalModel.positionShowText.contains(
                                "步行") ? "步行" : "驾车");
                    }
                } else {
                    logHotel.put("place", HotelListUtils.getLocationDistanceInfoForList(wiseHotelInfoViewModel));
                    logHotel.put("disttype", "直线");
                }
                logHotel.put("hotelid", wiseHotelInfoViewModel.hotelBasicInfo.hotelID);
                // The fixed tag label is added only for hotels with an ad tag view model; for
                // other hotels the key is absent.
                if (wiseHotelInfoViewModel.adTagViewModel != null) {
                    logHotel.put("tag", "金字塔");
                }
                // labels is one fixed marker per name tag whose imageUrlId is "1", then each
                // non-empty main tag title, each followed by "|". For example, one such name tag
                // plus titles T1 and T2 give the marker, "|", then "T1|T2|", with the trailing
                // pipe kept.
                StringBuilder sb = new StringBuilder();
                if (!HotelUtils.isListEmpty(wiseHotelInfoViewModel.tagListAfterHotelName)) {
                    for (HotelTagViewModel viewmodel : wiseHotelInfoViewModel.tagListAfterHotelName) {
                        if (viewmodel != null && "1".equals(viewmodel.imageUrlId)) {
                            sb.append("精选|");
                        }
                    }
                }
                if (!HotelUtils.isListEmpty(wiseHotelInfoViewModel.hotelTagList)) {
                    for (HotelTagViewModel viewmodel : wiseHotelInfoViewModel.hotelTagList) {
                        if (viewmodel != null && viewmodel.styleViewModel != null && viewmodel.styleViewModel.mainTagViewModel != null &&
                                !StringUtil.emptyOrNull(viewmodel.styleViewModel.mainTagViewModel.tagTitle)) {
                            sb.append(viewmodel.styleViewModel.mainTagViewModel.tagTitle).append("|");
                        }
                    }
                }
                logHotel.put("labels", sb.toString());

                // later sources override earlier ones
                String motivateInfo = "";
                // Trace of the overrides: green text G and highlight H with overFirstPriorityPoint
                // 0 give H, and the same with 1 give G. When isNewIncentiveInfo is true, the
                // result is the incentive text whatever came before, or empty when
                // getIncentiveInfo returns null.
                if (!StringUtil.emptyOrNull(wiseHotelInfoViewModel.hotelAdditionalModel.greenAdditionalText)) {
                    motivateInfo = wiseHotelInfoViewModel.hotelAdditionalModel.greenAdditionalText;
                }

                if (!StringUtil.emptyOrNull(wiseHotelInfoViewModel.highLightCompareDescription)) {
                    motivateInfo = wiseHotelInfoViewModel.highLightCompareDescription;
                }

                if (wiseHotelInfoViewModel.hotelAdditionalModel.overFirstPriorityPoint == 1
                        && !StringUtil.emptyOrNull(wiseHotelInfoViewModel.hotelAdditionalModel.greenAdditionalText)) {
                    motivateInfo = wiseHotelInfoViewModel.hotelAdditionalModel.greenAdditionalText;
                }
                if (wiseHotelInfoViewModel.isNewIncentiveInfo()) {
                    HotelListIncentiveInfo incentiveInfo = wiseHotelInfoViewModel.getIncentiveInfo();
                    motivateInfo = incentiveInfo != null ? incentiveInfo.text : "";
                }
                logHotel.put("motivateinfo", motivateInfo);
                if (wiseHotelInfoViewModel.hotelBasicInfo != null) {
                    logHotel.put("pictureid", wiseHotelInfoViewModel.hotelBasicInfo.pictureID);
                }
                htllist.add(logHotel);
            }
            return htllist;
        }
        return null;
    }

    /**
     * Reports the adult count only when the new adult-child mode applies or the hotel is overseas.
     * In that case it falls back to 1 when the filter root or its adult-child root is missing.
     * Other domestic searches report 0, as does a null bean.
     */
    private static int getAdultCount(HotelListCacheBean caheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 19) != null) {
            return (Integer) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 19).accessFunc(19, new Object[]{caheBean}, null);
        }
        if (caheBean == null) {
            return 0;
        }
        if (HotelUtils.isNewAdultChild(caheBean.isOverseasHotel()) || caheBean.isOverseasHotel()) {
            return caheBean.hotelCommonFilterRoot == null || caheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() == null ? 1 : caheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().adultSelectCount();
        }
        return 0;
    }

    /**
     * Counts every entry of the child age list, nulls included. So [5, null] gives 2 here, while
     * getChildAgesText gives "5". A missing bean, filter root or adult-child root gives 0.
     */
    private static int getChildCount(HotelListCacheBean caheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 20) != null) {
            return (Integer) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 20).accessFunc(20, new Object[]{caheBean}, null);
        }
        if (caheBean == null) {
            return 0;
        }
        if (caheBean.hotelCommonFilterRoot == null || caheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() == null) {
            return 0;
        } else {
            return caheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().getChildAgeList().size();
        }
    }

    /**
     * Joins non-null ages with commas and no trailing separator, checking the builder length
     * before each append: [3, null, 7] gives "3,7". A missing bean, filter root or adult-child
     * root gives an empty string.
     */
    private static String getChildAgesText(HotelListCacheBean caheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 21) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 21).accessFunc(21, new Object[]{caheBean}, null);
        }
        if (caheBean == null)
            return "";
        if (caheBean.hotelCommonFilterRoot == null || caheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() == null)
            return "";

        StringBuilder sb = new StringBuilder("");
        for (Integer value : caheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().getChildAgeList()) {
            if (value != null) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(String.valueOf(value));
            }
        }
        return sb.toString();
    }

    /**
     * 关键字联想点击日志
     *
     * @param item         选择关键字
     * @param city         选择了索引关键字的城市
     * @param keywordinput
     * @param hasSubCity   是否有次级城市
     * @param pageId
     * @param id           联想ID
     */
    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item,
                                                                           HotelCity city, int typeCode, String type, String filterStr, String prepageid, String keywordinput, String property, String id, boolean hasSubCity,
                                                                           String pageId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 22) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 22).accessFunc(22, new Object[]{item, city, typeCode, type, filterStr, prepageid, keywordinput, property, id, (byte) (hasSubCity ? 1 : 0), pageId}, null);
        }

        // Builds the keyword-suggestion click map for the caller. keyword and keyword_type are
        // written only when an item is given, and its data must then be non-null.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        if (item != null) {
            hashMap.put("keyword", item.data.title);
            // A typeCode equal to StringUtil.toInt("33") takes priority over the item's own type.
            // Failing that, a data type of "30" gives input, and anything else gives click.
            if (typeCode == StringUtil.toInt("33")) {
                hashMap.put("keyword_type", "historyclick"); //历史记录
            } else if ("30".equals(item.data.type)) {
                hashMap.put("keyword_type", "input");
            } else {
                hashMap.put("keyword_type", "click");
            }
        }

        hashMap.put("property", property);
        hashMap.put("id", id);
        // In this body ismatch is always empty and issearch is always T, whatever the arguments.
        hashMap.put("ismatch", "");
        hashMap.put("issearch", "T");
        if (city != null) {
            hashMap.put("destination", city.cityName);
            // The prepageid key is chosen from the city's country: Global gives the oversea
            // inquire page id, and any other value gives the inland one. The caller's prepageid
            // argument is written under rank instead, and type and filterStr go to rank1 and
            // rank2.
            String preId = city.countryEnum == CityModel.CountryEnum.Global ? "hotel_oversea_inquire" : "hotel_inland_inquire";
            hashMap.put("prepageid", preId);
        }
        hashMap.put("rank", prepageid);
        hashMap.put("rank1", type);
        hashMap.put("rank2", filterStr);
        hashMap.put("keyword_input", keywordinput);
        hashMap.put("source", pageId);

        // Sub-region keys are named subtab, chd_regionid and chd_regiontype. Writing them first
        // therefore cannot collide with regionid, regiontype and ascityid below. A null city with
        // hasSubCity true is ignored by both helpers.
        if (hasSubCity) {
            pushSubItemRegionIdAndRegionType(city, hashMap);
        }
        pushRegionIdAndRegionType(city, hashMap);
        return hashMap;
    }

    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item,
                                                                           HotelCity city, int typeCode, String type, String filterStr, String prepageid, String keywordinput, String property, String pageId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 23) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 23).accessFunc(23, new Object[]{item, city, typeCode, type, filterStr, prepageid, keywordinput, property, pageId}, null);
        }
        // Defaults id to an empty string and hasSubCity to false, so no sub-region keys are
        // written.
        return traceKeywordAutoCompleteClickLog(item, city, typeCode, type, filterStr, prepageid, keywordinput, property, "", false, pageId);
    }

    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item,
                                                                           HotelCity city, int typeCode, String type, String filterStr, String prepageid, String keywordinput, String pageId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 24) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 24).accessFunc(24, new Object[]{item, city, typeCode, type, filterStr, prepageid, keywordinput, pageId}, null);
        }
        // Also defaults property to an empty string; otherwise it behaves like the nine-argument
        // form.
        return traceKeywordAutoCompleteClickLog(item, city, typeCode, type, filterStr, prepageid, keywordinput, "", "", false, pageId);
    }

    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item,
                                                                           HotelCity city, String prepageid, String pageId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 25) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 25).accessFunc(25, new Object[]{item, city, prepageid, pageId}, null);
        }
        // Minimal form: with typeCode 0, keyword_type depends only on the item's data type. type,
        // filterStr, keywordinput, property and id are all empty.
        return traceKeywordAutoCompleteClickLog(item, city, 0, "", "", prepageid, "", "", "", false, pageId);
    }

    /**
     * 点击经纬度获取当前酒店列表日志
     *
     * @param cacheBean
     */
    public static Map<String, Object> traceHotelInquireAroundHotel(
            final HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 26) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 26).accessFunc(26, new Object[]{cacheBean}, null);
        }
        // Writes the same cityId and region keys as traceHotelInquireLog, plus the cached
        // coordinates as strings under uselongitude and uselatitude. cacheBean must be non-null.
        HashMap<String, Object> reqHashMap = new HashMap<String, Object>();
        if (cacheBean.cityModel != null)
            reqHashMap.put("cityId", cacheBean.cityModel.cityID);
        pushRegionIdAndRegionType(cacheBean.cityModel, reqHashMap);
        reqHashMap.put("uselongitude", "" + CTLocationUtil.getCachedLongitude());
        reqHashMap.put("uselatitude", "" + CTLocationUtil.getCachedLatitude());
        return reqHashMap;
    }

    /**
     * 查询页，优惠券图标点击日志
     */
    public static void traceHotelRedBagClickTraceLog(Context context) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 27) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 27).accessFunc(27, new Object[]{context}, null);
            return;
        }
        // A null context ends the call before anything is logged, since the version name is read
        // from it. A null uid or version is logged as an empty string.
        if (context == null)
            return;
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        String uid = User.getUserID();
        if (uid == null) {
            uid = "";
        }
        String version = AppInfoUtil.getVersionName(context);
        if (version == null) {
            version = "";
        }
        hashMap.put("uid", uid);
        hashMap.put("version", version);
        traceLog("o_hotel_inquire_coupon_icon", hashMap);
    }

    /**
     * 目的地搜索点击跳转日志
     */
    public static HashMap<String, Object> traceHotelDestinationSearchLog(String destination, String destination_input,
                                                                         String property, String ismatch, String destination_type, String status, String rank_dst, String id,
                                                                         HotelCity city, boolean hasSubCity, String pageType) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 28) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 28).accessFunc(28, new Object[]{destination, destination_input, property, ismatch, destination_type, status, rank_dst, id, city, (byte) (hasSubCity ? 1 : 0), pageType}, null);
        }
        // Delegates to the full overload with isMyLocation false, so is_my_location is 0.
        return traceHotelDestinationSearchLog(destination, destination_input, property, ismatch, destination_type, status, rank_dst, false, id, city, hasSubCity, pageType);
    }

    /**
     * 目的地搜索点击跳转日志
     *
     * @param destination
     * @param destination_input
     * @param property
     * @param ismatch
     * @param destination_type
     * @param status
     * @param rank_dst
     * @param isMyLocation
     * @param id
     * @param city
     * @param hasSubCity
     * @param pageType
     */
    public static HashMap<String, Object> traceHotelDestinationSearchLog(String destination, String destination_input,
                                                                         String property, String ismatch, String destination_type, String status, String rank_dst, boolean isMyLocation,
                                                                         String id, HotelCity city, boolean hasSubCity, String pageType) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 29) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 29).accessFunc(29, new Object[]{destination, destination_input, property, ismatch, destination_type, status, rank_dst, (byte) (isMyLocation ? 1 : 0), id, city, (byte) (hasSubCity ? 1 : 0), pageType}, null);
        }
        // Every scalar argument is stored as given, nulls included. id is added only when
        // non-empty. cityId and the region keys are added only for a non-null city, and the
        // sub-region keys only when hasSubCity is also true.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("destination", destination);
        hashMap.put("destination_input", destination_input);
        hashMap.put("property", property);
        hashMap.put("ismatch", ismatch);
        hashMap.put("destination_type", destination_type);
        hashMap.put("status", status);
        hashMap.put("rank_dst", rank_dst);
        hashMap.put("is_my_location", isMyLocation ? 1 : 0);
        hashMap.put("source", pageType);
        if (!StringUtil.emptyOrNull(id))
            hashMap.put("id", id);
        if (city != null) {
            hashMap.put("cityId", city.cityID);
            if (hasSubCity) {
                pushSubItemRegionIdAndRegionType(city, hashMap);
            }
            pushRegionIdAndRegionType(city, hashMap);
        }
        return hashMap;

    }

    /**
     * Plain pass-through to HotelActionLogUtil.logTrace; the coupon icon click above sends through
     * it.
     */
    public static void traceLog(String actionCode, HashMap<String, Object> hashMap) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 30) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 30).accessFunc(30, new Object[]{actionCode, hashMap}, null);
            return;
        }
        HotelActionLogUtil.logTrace(actionCode, hashMap);
    }

    /**
     * Same pass-through as traceLog, but it accepts any Map rather than only a HashMap.
     */
    public static void traceUploadPicSuccessLog(String actionCode, Map<String, Object> hashMap) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 31) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 31).accessFunc(31, new Object[]{actionCode, hashMap}, null);
            return;
        }
        HotelActionLogUtil.logTrace(actionCode, hashMap);
    }

    /**
     * 列表页酒店被点击
     *
     * @param cacheBean
     * @param hotels
     * @param position
     * @return
     */
    public static Map<String, Object> traceListClickTraceLog(HotelListCacheBean cacheBean,
                                                             WiseHotelInfoViewModel hotels, int position) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 32) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 32).accessFunc(32, new Object[]{cacheBean, hotels, position}, null);
        }
        // hotels.hotelBasicInfo must be non-null. When the check-in date cannot be parsed into a
        // Calendar, the map is replaced by an empty one, which discards hotelid, so the caller
        // receives no keys at all.
        HashMap<String, Object> hashMap;
        hashMap = new HashMap<String, Object>();
        hashMap.put("hotelid", hotels.hotelBasicInfo.hotelID);
        Calendar checkInTime = SharedUtils.getCalendarByDateTimeStr(cacheBean.checkInDate);
        if (checkInTime == null) {
            hashMap = new HashMap<String, Object>();
        } else {
            int month = checkInTime.get(Calendar.MONTH) + 1;
            int day = checkInTime.get(Calendar.DAY_OF_MONTH);

            String amount = hotels.hotelTraceModel.cotrolDisplayInfo;
            // Printed through e, so it appears only in a test environment and only when amount is
            // non-empty.
            e("listClickTrace", "traceListClickTraceLog amount is " + amount);
            hashMap.put("amount", amount);
            hashMap.put("dist", hotels.hotelAddInfo.distanceRemark);
            hashMap.put("arrange", position);
            hashMap.put("module", cacheBean.isInterestedHotel ? "recom" : "list");
            // isbookable is "0" when bit 0x20 of the status bitmap is set, so a bitmap of 0x21
            // gives "0" and 0x01 gives "1".
            hashMap.put("isbookable", (hotels.hotelStatusBitMap & 0x20) == 32 ? "0" : "1");
            hashMap.put("roomid", hotels.hotelActiveInfoModel.roomID);
            // filter and filterid are parallel comma lists built from the selected leaves of the
            // whole filter root, in the same order.
            hashMap.put("filter", createFilterNames(cacheBean.hotelCommonFilterRoot));
            hashMap.put("filterid", createFilterIds(cacheBean.hotelCommonFilterRoot));
            hashMap.put("isfullapply", hotels.isFullApply() ? "T" : "F");
            if (hotels.hotelBasicInfo != null) {
                hashMap.put("pictureid", hotels.hotelBasicInfo.pictureID);
            }
        }
        return hashMap;
    }

    /**
     * Serialises the group's selected leaves as a JSON array string. A null group gives an empty
     * string without reaching the JSON builder.
     */
    public static String createFilterLogInfo(FilterGroup groups) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 33) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 33).accessFunc(33, new Object[]{groups}, null);
        }
        if (groups == null) {
            return "";
        }
        return buildFilterLogJson(groups.getSelectedLeafNodes());
    }

    /**
     * List form, used by traceHotelInquireLog. A null or empty list gives an empty string.
     */
    public static String createFilterLogInfo(List<FilterNode> nodes) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 34) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 34).accessFunc(34, new Object[]{nodes}, null);
        }
        return buildFilterLogJson(nodes);
    }

    /**
     * 筛选日志
     *
     * @return
     */
    private static String buildFilterLogJson(List<FilterNode> nodes) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 35) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 35).accessFunc(35, new Object[]{nodes}, null);
        }
        // Produces a JSON array string with one object per node whose view data has realData.
        // Nodes without it are skipped, and when none remain the result is an empty string rather
        // than "[]".
        try {
            if (nodes != null && nodes.size() > 0) {
                JSONArray filterArray = new JSONArray();
                // The catch blocks sit outside this loop. One node that throws, for example
                // because getData is not a FilterViewModelData, therefore empties the whole result
                // rather than dropping only that node.
                for (FilterNode filter : nodes) {
                    FilterViewModelData data = (FilterViewModelData) filter.getData();
                    if (data == null || data.realData == null) {
                        continue;
                    }

                    JSONObject filterJson = new JSONObject();
                    filterJson.put("filtertype", data.realData.data.type);
                    filterJson.put("filtername", data.realData.data.title);
                    // filtertitle is the parent's display name, or empty for a node without a
                    // parent. The parent is cast to FilterNode.
                    if (filter.getParent() != null) {
                        FilterNode parentNode = (FilterNode) filter.getParent();
                        filterJson.put("filtertitle", parentNode.getDisplayName());
                    } else {
                        filterJson.put("filtertitle", "");
                    }
                    filterJson.put("filtersubtype", data.realData.data.subType);
                    filterJson.put("filterid", data.realData.data.filterID);
                    // filterValue is the one key here that the createFilterLog maps do not carry.
                    filterJson.put("filterValue", data.realData.data.value);

                    filterArray.put(filterJson);
                }
                if (filterArray.length() != 0) {
                    return filterArray.toString();
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 获取筛选项日志的Map对象
     *
     * @param node
     * @return
     */
    public static Map<String, Object> createFilterLog(FilterNode node) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 36) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 36).accessFunc(36, new Object[]{node}, null);
        }
        // Returns the same five keys as an entry of buildFilterLogJson, minus filterValue. Missing
        // view data gives an empty map. Any exception, including from a null node, is printed and
        // also gives an empty map, so this body never returns null.
        Map<String, Object> filterMap = null;
        try {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data == null || data.realData == null) {
                return new HashMap<String, Object>();
            }
            filterMap = new HashMap<String, Object>();
            filterMap.put("filtertype", data.realData.data.type);
            filterMap.put("filtername", data.realData.data.title);
            if (node.getParent() != null) {
                FilterNode parentNode = (FilterNode) node.getParent();
                filterMap.put("filtertitle", parentNode.getDisplayName());
            } else {
                filterMap.put("filtertitle", "");
            }
            filterMap.put("filtersubtype", data.realData.data.subType);
            filterMap.put("filterid", data.realData.data.filterID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filterMap == null) {
            filterMap = new HashMap<String, Object>();
        }
        return filterMap;
    }


    /**
     * 获取筛选项日志的Map对象
     *
     * @param item
     * @param filterTitle
     * @return
     */
    public static Map<String, Object> createFilterLog(HotelCommonFilterItem item, String filterTitle) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 37) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 37).accessFunc(37, new Object[]{item, filterTitle}, null);
        }
        // Builds the same five keys from a filter item, storing a null title as empty. A null item
        // or data gives an empty map. The inner catch prints a failure, and the finally returns
        // whatever keys were already written.
        Map<String, Object> filterMap = new HashMap<String, Object>();
        if (item == null || item.data == null)
            return filterMap;
        try {
            try {
                if (filterTitle != null) {
                    filterMap.put("filtertitle", filterTitle);
                } else {
                    filterMap.put("filtertitle", "");
                }
                filterMap.put("filtertype", item.data.type);
                filterMap.put("filtername", item.data.title);
                filterMap.put("filtersubtype", item.data.subType);
                filterMap.put("filterid", item.data.filterID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            return filterMap;
        }


    }

    /**
     * 创建逗号分割的filterId
     *
     * @return String
     */
    public static String createFilterIds(FilterGroup root) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 38) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 38).accessFunc(38, new Object[]{root}, null);
        }
        // Joins the selected leaf ids with commas and removes the trailing one: ids 12 and 34 give
        // "12,34", and no selection gives an empty string. root must be non-null.
        StringBuilder sb = new StringBuilder();
        List<FilterNode> list = root.getSelectedLeafNodes();
        if (list != null && list.size() > 0) {
            for (FilterNode node : list) {
                sb.append(node.getFilterId());
                sb.append(",");
            }
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * 创建逗号分割的filterNames
     *
     * @return String
     */
    public static String createFilterNames(FilterGroup root) {
        // Display-name counterpart of createFilterIds. It uses the same getSelectedLeafNodes
        // order, so the two strings line up position by position.
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 39) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 39).accessFunc(39, new Object[]{root}, null);
        }
        StringBuilder sb = new StringBuilder("");
        List<FilterNode> list = root.getSelectedLeafNodes();
        if (list != null && list.size() > 0) {
            for (FilterNode node : list) {
                sb.append(node.getDisplayName());
                sb.append(",");
            }
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    /**
     * Sends through logCode rather than logTrace, under the event name sharetype. A null or empty
     * momentId is stored as an empty string.
     */
    public static void traceHotelImageUploadShareLog(String momentId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 40) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 40).accessFunc(40, new Object[]{momentId}, null);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sharetype", StringUtil.emptyOrNull(momentId) ? "" : momentId);
        HotelActionLogUtil.logCode("sharetype", map);
    }

    /**
     * 国内查询页优惠券曝光
     */
    public static void traceHotelInquireCoupoShowLog() {
        // uid is the logged-in user id, or empty when User.getUserID returns null or empty. The
        // event goes through logCode.
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 41) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 41).accessFunc(41, new Object[0], null);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        String userId = User.getUserID();
        map.put("uid", StringUtil.emptyOrNull(userId) ? "" : userId);
        HotelActionLogUtil.logCode("o_hotel_inland_inquire_coupon_show", map);
    }

    /**
     * Arguments arrive children first, then adults. Both counts are sent as given through logCode,
     * with no range check.
     */
    public static void traceHotelHotelChildrenRoom(int childrenCount, int adultCount) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 42) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 42).accessFunc(42, new Object[]{childrenCount, adultCount}, null);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("aultCount", adultCount);
        map.put("childrenCount", childrenCount);
        HotelActionLogUtil.logCode("o_hotel_children_room", map);
    }

    public static void traceHotelIncrementErrorLog(String sqlName, Map<String, Object> values, String error, String
            versionTag) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 43) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 43).accessFunc(43, new Object[]{sqlName, values, error, versionTag}, null);
            return;
        }
        // values is serialised to JSON only when it is non-null and non-empty. All four keys are
        // always written, with null or empty inputs stored as empty strings.
        String params = "";
        if (values != null && values.size() > 0) {
            params = JsonUtils.toJson(values);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sqlname ", StringUtil.emptyOrNull(sqlName) ? "" : sqlName);
        map.put("values", StringUtil.emptyOrNull(params) ? "" : params);
        map.put("error", StringUtil.emptyOrNull(error) ? "" : error);
        map.put("currentversion", StringUtil.emptyOrNull(versionTag) ? "" : versionTag);
        HotelActionLogUtil.logTrace("o_hotel_increment_error", map);
    }

    /**
     * 相册图片点击
     *
     * @param picture
     * @param albumCategory
     * @param logParams
     */
    public static void traceHotelAlbumPictureClick(AlbumPicture picture,
                                                   PictureCategory albumCategory, HashMap<String, Object> logParams) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 44) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 44).accessFunc(44, new Object[]{picture, albumCategory, logParams}, null);
            return;
        }
        // picture, albumCategory and logParams must be non-null. logParams must also hold a
        // Boolean under isOversea, because the cast below unboxes it and a missing entry throws.
        // hotelid is taken from the hotelId entry of logParams.
        HashMap<String, Object> params = new HashMap<>();
        params.put("hotelid", logParams.get("hotelId"));
        params.put("pictureid", picture.pictureID);
        params.put("tab", albumCategory.categoryName);
        params.put("picturetype", picture.pictureTypeID);
        params.put("rank", picture.rank);
        params.put("imageurl", picture.largeUrl);
        params.put("businesstype", picture.businessType);
        // The unboxed isOversea flag chooses between the oversea and inland picture-click events;
        // the parameters are identical for both.
        HotelActionLogUtil.logTrace((boolean) logParams.get("isOversea") ?
                "o_hotel_oversea_picture_click" : "o_hotel_inland_picture_click", params);
    }

    /**
     * Logs a nearby-hotel recommendation shown on the detail page. The guard below treats a zero
     * xqyHotelID or an empty hotelId as unusable and sends nothing.
     */
    public static void traceInlandWLHotelInfo(int xqyHotelID, String hotelId, String moduleId,
                                              int position, boolean isOverseas,
                                              String startPrice, String dist,
                                              String onlyOneStarPrice, String advertiseId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 45) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 45).accessFunc(45, new Object[]{xqyHotelID, hotelId, moduleId, position, (byte) (isOverseas ? 1 : 0), startPrice, dist, onlyOneStarPrice, advertiseId}, null);
            return;
        }
        //过滤掉非法的数据
        if (xqyHotelID == 0 || StringUtil.emptyOrNull(hotelId)) {
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        // xqyHotelID is written twice, as xqyhotelid and onlyone_hotelid, and position is also
        // written twice, as index and htlrank. The event name depends only on isOverseas.
        hashMap.put("xqyhotelid", xqyHotelID);
        hashMap.put("hotelid", hotelId);
        hashMap.put("module", moduleId);
        hashMap.put("index", position);
        hashMap.put("htlrank", position);
        hashMap.put("startprice", startPrice);
        hashMap.put("dist", dist);
        hashMap.put("onlyone_starprice", onlyOneStarPrice);
        hashMap.put("onlyone_hotelid", xqyHotelID);
        hashMap.put("advertiseid", advertiseId);
        String logName = isOverseas ? "o_hotel_oversea_detail_nearbyrecd_wl" : "o_hotel_inland_detail_nearbyrecd_wl";
        HotelActionLogUtil.logTrace(logName, hashMap);
    }

    /**
     * subchannel is oversea or inland. visitedDate is passed through unformatted and may be null.
     */
    public static void logHotelDetailFooter(boolean isOversea, int masterHotelId, String visitedDate) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 46) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 46).accessFunc(46, new Object[]{(byte) (isOversea ? 1 : 0), masterHotelId, visitedDate}, null);
            return;
        }
        String suchannel = "inland";

        if (isOversea) {
            suchannel = "oversea";
        }
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("subchannel", suchannel);
        map.put("masterhotelid", masterHotelId);
        map.put("visitedtldate",  visitedDate);
        HotelActionLogUtil.logTrace("htl_pub_bottom_show", map);
    }


    /***
     * 附近酒店曝光埋点
     * @param wiseHotelInfoViewModelList
     * @param isOversea
     * @param wiseHotelInfoViewModelClick
     * @param filterRoot
     * @param hasResult
     * @param checkInDate
     * @param checkOutDate
     */
    public static void logShowNearByHotels(List<WiseHotelInfoViewModel> wiseHotelInfoViewModelList,
                                           boolean isOversea, WiseHotelInfoViewModel wiseHotelInfoViewModelClick, HotelCommonAdvancedFilterRoot
                                                   filterRoot, boolean hasResult, String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 47) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 47).accessFunc(47, new Object[]{wiseHotelInfoViewModelList, (byte) (isOversea ? 1 : 0), wiseHotelInfoViewModelClick, filterRoot, (byte) (hasResult ? 1 : 0), checkInDate, checkOutDate}, null);
            return;
        }
        // Logs only when the list is non-empty and both filterRoot and the clicked hotel are
        // present; otherwise the call does nothing. The clicked hotel supplies onlyone_hotelid and
        // onlyone_starprice, and hasResult only affects how each hotel's dist is chosen.
        if (wiseHotelInfoViewModelList != null && !wiseHotelInfoViewModelList.isEmpty()
                && filterRoot != null && wiseHotelInfoViewModelClick != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("showlist", buildNearbyHotelList(wiseHotelInfoViewModelList, hasResult));
            map.put("subchannel", isOversea ? "oversea" : "inland");
            map.put("onlyone_hotelid", wiseHotelInfoViewModelClick.hotelBasicInfo.hotelID);
            map.put("onlyone_starprice", wiseHotelInfoViewModelClick.avgPriceValueForDisplay);
            map.put("checkin", checkInDate);
            map.put("checkout", checkOutDate);
            // putFilterListInfo may also add keyword, so it runs on the same map just before the
            // event is sent.
            putFilterListInfo(map, filterRoot);
            HotelActionLogUtil.logTrace("htl_list_onlyone_show", map);
        }
    }

    private static void putFilterListInfo(HashMap<String, Object> map, HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 48) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 48).accessFunc(48, new Object[]{map, filterRoot}, null);
            return;
        }
        // Writes filterlist as one map per selected leaf that has filter data, with filtername and
        // filtertitle both set to the title. A leaf of type "30" also sets keyword to its value.
        // With several such leaves the last in selection order wins, and with none the key is
        // absent.
        List<FilterNode> selectedNodes = filterRoot.getSelectedLeafNodes();
        List<Map> selectedMapList = new ArrayList<>();
        for (FilterNode selectedNode : selectedNodes) {
            if (selectedNode != null) {
                HotelCommonFilterData filterData = selectedNode.getHotelCommonFilterData();
                if (filterData != null) {
                    HashMap<String, Object> filterInfo = new HashMap<>();
                    filterInfo.put("filtertype", filterData.type);
                    filterInfo.put("filtersubtype", filterData.subType);
                    filterInfo.put("filtername", filterData.title);
                    filterInfo.put("filtertitle", filterData.title);
                    filterInfo.put("filterid", filterData.filterID);
                    selectedMapList.add(filterInfo);
                    if ("30".equals(filterData.type)) {
                        map.put("keyword", filterData.value);
                    }
                }
            }
        }
        map.put("filterlist", selectedMapList);
    }

    /**
     * Wraps the single clicked hotel in a one-element list so it shares the show event's per-hotel
     * format. Its htlrank is therefore 0. A null hotel sends nothing.
     */
    public static void logClickNearByHotel(WiseHotelInfoViewModel wiseHotelInfoViewModelClick, boolean isOversea) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 49) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 49).accessFunc(49, new Object[]{wiseHotelInfoViewModelClick, (byte) (isOversea ? 1 : 0)}, null);
            return;
        }
        if (wiseHotelInfoViewModelClick != null) {
            HashMap<String, Object> map = new HashMap<>(2);
            List<WiseHotelInfoViewModel> clickList = new ArrayList<>(1);
            clickList.add(wiseHotelInfoViewModelClick);
            map.put("clicklist", buildNearbyClickList(clickList));
            map.put("subchannel", isOversea ? "oversea" : "inland");
            HotelActionLogUtil.logTrace("htl_list_onlyone_click", map);
        }
    }

    /**
     * Uses hasResult false, so an empty nearby distance falls back to the list distance text.
     */
    private static ArrayList<Map> buildNearbyClickList(List<WiseHotelInfoViewModel> clickList) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 50) != null) {
            return (ArrayList<Map>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 50).accessFunc(50, new Object[]{clickList}, null);
        }
        return buildNearbyHotelList(clickList, false);

    }

    /**
     * Builds one map per hotel with htlrank, masterhotelid, startprice and dist. htlrank comes
     * from indexOf, which returns the first equal element, so duplicates share a rank. The lookup
     * also makes the loop quadratic in the list length.
     */
    private static ArrayList<Map> buildNearbyHotelList(List<WiseHotelInfoViewModel> wiseHotelInfoViewModelList, boolean hasResult) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 51) != null) {
            return (ArrayList<Map>) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 51).accessFunc(51, new Object[]{wiseHotelInfoViewModelList, (byte) (hasResult ? 1 : 0)}, null);
        }
        ArrayList<Map> clickList = new ArrayList<>(wiseHotelInfoViewModelList.size());
        for (WiseHotelInfoViewModel nnwiseHotelInfoViewModelList : wiseHotelInfoViewModelList) {
            HashMap<String, Object> showListData = new HashMap<String, Object>(4);
            showListData.put("htlrank", wiseHotelInfoViewModelList.indexOf(nnwiseHotelInfoViewModelList));
            showListData.put("masterhotelid", nnwiseHotelInfoViewModelList.hotelBasicInfo.hotelID);
            showListData.put("startprice", nnwiseHotelInfoViewModelList.avgPriceValueForDisplay);
            String locationDistanceInfo = HotelListUtils.getLocationDistanceInfoForNearby(nnwiseHotelInfoViewModelList);
            // dist prefers the nearby distance text. When that text is empty, it falls back to
            // positionShowText when hasResult is true, or to the list distance text otherwise.
            // With hasResult true, hotelAdditionalModel must be non-null.
            if (TextUtils.isEmpty(locationDistanceInfo)) {
                if (hasResult) {
                    locationDistanceInfo = nnwiseHotelInfoViewModelList.hotelAdditionalModel.positionShowText;
                    String nearByPositionName = hasResult ? nnwiseHotelInfoViewModelList.hotelAdditionalModel.nearbyPositionName : nnwiseHotelInfoViewModelList.hotelAddInfo.nearbyPositionName;
                } else {
                    locationDistanceInfo = HotelListUtils.getLocationDistanceInfoForList(nnwiseHotelInfoViewModelList);
                    String nearByPositionName = hasResult ? nnwiseHotelInfoViewModelList.hotelAdditionalModel.nearbyPositionName : nnwiseHotelInfoViewModelList.hotelAddInfo.nearbyPositionName;
                }
            }
            showListData.put("dist", locationDistanceInfo);
            clickList.add(showListData);
        }
        return clickList;
    }


    public static void tracePersonalRecommend(HotelListCacheBean cacheBean, String keyword, boolean isIfPoi) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 52) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 52).accessFunc(52, new Object[]{cacheBean, keyword, (byte) (isIfPoi ? 1 : 0)}, null);
            return;
        }
        // cacheBean.hotelList must be non-null. POI-recommended hotels are collected in list
        // order, and their ids are joined with commas and no trailing separator: ids 101 and 205
        // give "101,205" with ifrecommend T. No match gives F and an empty hotellist.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("ifpoi", isIfPoi ? "T" : "F");
        List<WiseHotelInfoViewModel> recommendList = new ArrayList<>();
        for (WiseHotelInfoViewModel hotelInfo : cacheBean.hotelList) {
            if (hotelInfo.hotelBasicInfo.isPOIRecommend) {
                recommendList.add(hotelInfo);
            }
        }
        int len = recommendList.size();
        if (len > 0) {
            map.put("ifrecommend", "T");
            StringBuffer hotelids = new StringBuffer();
            for (int i = 0; i < len; i++) {
                WiseHotelInfoViewModel hotelInfo = recommendList.get(i);
                //hotelid排列，中间用‘,’分隔
                if (i == len - 1) {
                    hotelids.append(hotelInfo.hotelBasicInfo.hotelID);
                } else {
                    hotelids.append(hotelInfo.hotelBasicInfo.hotelID).append(",");
                }
            }
            map.put("hotellist", hotelids.toString());
        } else {
            map.put("ifrecommend", "F");
            map.put("hotellist", "");
        }
        HotelActionLogUtil.logTrace("o_hotel_inland_list_poi_recommend", map);
    }

    /**
     * 点击推荐酒店日志
     *
     * @param cacheBean
     * @param hotelInfo
     */
    public static void tracePersonalRecommendClick(HotelListCacheBean cacheBean, WiseHotelInfoViewModel hotelInfo) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 53) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 53).accessFunc(53, new Object[]{cacheBean, hotelInfo}, null);
            return;
        }
        // rank is the hotel's index in hotelList, found with indexOf. A hotel not in the list
        // (index -1), or one that is not POI-recommended, sends nothing.
        int pos = cacheBean.hotelList.indexOf(hotelInfo);
        if (pos >= 0 && hotelInfo.hotelBasicInfo.isPOIRecommend) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("hotelid", hotelInfo.hotelBasicInfo.hotelID);
            map.put("rank", pos);
            HotelActionLogUtil.logTrace("o_hotel_inland_list_poi_recommend_click", map);
        }
    }

    /**
     * 无结果页日志
     *
     * @param cacheBean
     */
    public static void traceNoResult(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 54) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 54).accessFunc(54, new Object[]{cacheBean}, null);
            return;
        }
        // cityModel and recommendCities must be non-null. keyword_list is the display name of the
        // key word group's first selected child, and it is absent when nothing is selected. The
        // virtual root is cast to HotelKeyWordGroup.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityid_list", cacheBean.cityModel.cityID);
        if (cacheBean.hotelCommonFilterRoot != null) {
            HotelKeyWordGroup wordGroup = (HotelKeyWordGroup) cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
            if (wordGroup != null && wordGroup.getSelectedChildrenCount() > 0) {
                map.put("keyword_list", wordGroup.getSelectedChildren().get(0).getDisplayName());
            }
        }
        map.put("resultcount", cacheBean.recommendCities.size());
        HotelActionLogUtil.logTrace("o_hotel_inland_list_ocitydisplay", map);
    }


    public static void traceCacheLocationData(CTCoordinate2D cachedCoordinate2D, boolean isLocationSuccess) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 55) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 55).accessFunc(55, new Object[]{cachedCoordinate2D, (byte) (isLocationSuccess ? 1 : 0)}, null);
            return;
        }
        // A null coordinate sends nothing. diffValue stays 0 when HMTType is null; otherwise it is
        // getValue of that type.
        if (cachedCoordinate2D == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        int diffValue = 0;
        if (cachedCoordinate2D.HMTType != null) {
            diffValue = cachedCoordinate2D.HMTType.getValue();
        }
        // locationData is longitude, latitude, accuracy, coordinateType, countryType and
        // diffValue, joined by slashes in that order, with the enums in their String.valueOf form.
        map.put("locationData", cachedCoordinate2D.longitude + "/" + cachedCoordinate2D.latitude + "/" +
                cachedCoordinate2D.accuracy + "/" + String.valueOf(cachedCoordinate2D.coordinateType) + "/" + String.valueOf(cachedCoordinate2D.countryType)+"/"+String.valueOf(diffValue));
        // A false isLocationSuccess selects o_hotel_success_location_trace, and true selects
        // o_hotel_cached_location_trace; the map is the same in both cases.
        if (!isLocationSuccess) {
            HotelActionLogUtil.logTrace("o_hotel_success_location_trace", map);
        } else {
            HotelActionLogUtil.logTrace("o_hotel_cached_location_trace", map);
        }
    }


    /**
     * Shares the event name o_hotel_inquire_cancel with traceKeywordCancelClickLog, but sends only
     * keyword_input.
     */
    public static void traceClearKeywordLog(String keyword) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 56) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 56).accessFunc(56, new Object[]{keyword}, null);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("keyword_input", keyword);
        HotelActionLogUtil.logTrace("o_hotel_inquire_cancel", hashMap);
    }

    /**
     * Adds cityid, and button taken from source, to the same cancel event.
     */
    public static void traceKeywordCancelClickLog(String keyword, String cityId, String source) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 57) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 57).accessFunc(57, new Object[]{keyword, cityId, source}, null);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("keyword_input", keyword);
        hashMap.put("cityid", cityId);
        hashMap.put("button", source);
        HotelActionLogUtil.logTrace("o_hotel_inquire_cancel", hashMap);
    }


    /**
     * A null or empty operation is logged as unknown under error_msg.
     */
    public static void traceHotelDbInitLog(String operation) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 58) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 58).accessFunc(58, new Object[]{operation}, null);
            return;

        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("error_msg", StringUtil.emptyOrNull(operation) ? "unknown" : operation);
        HotelActionLogUtil.logTrace("o_hotel_db_result_error", hashMap);
    }


    /**
     * 列表页图片加载失败日志
     *
     * @param hotelId
     * @param hotelName
     * @param url
     * @param reason
     */
    public static void traceHotelListImageLoadedFailedLog(String hotelId, String hotelName, String url, String reason) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 59) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 59).accessFunc(59, new Object[]{hotelId, hotelName, url, reason}, null);
            return;
        }

        // Sends two separate trace events per failure. The first carries the URL and the reason,
        // with UNKNOWN for an empty reason. The second uses lowercase keys, a fixed pagecode and
        // no URL.
        HashMap<String, Object> log = new HashMap<>();
        log.put("hotelId", hotelId);
        log.put("hotelName", hotelName);
        log.put("imageUrl", url);
        log.put("errorMsg", StringUtil.emptyOrNull(reason) ? "UNKNOWN" : reason);
        HotelActionLogUtil.logTrace("o_hotel_list_image_loaded_error", log);

        HashMap<String, Object> qmonitorLog = new HashMap<>();
        qmonitorLog.put("hotelid", hotelId);
        qmonitorLog.put("hotelname", hotelName);
        qmonitorLog.put("pagecode", "hotel_list_page_cell");

        HotelActionLogUtil.logTrace("hotel_list_pic_fail", qmonitorLog);
    }


    /**
     * latlon is longitude first, then latitude, separated by a pipe. isOversea is stored as a
     * Boolean rather than as text.
     */
    public static void traceGSMapInvalidLatLonLog(String hotelName, boolean isOversea, String latitude, String longitude) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 60) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 60).accessFunc(60, new Object[]{hotelName, (byte) (isOversea ? 1 : 0), latitude, longitude}, null);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("hotelName", hotelName);
        hashMap.put("isOversea", isOversea);
        hashMap.put("latlon", longitude + "|" + latitude);
        HotelActionLogUtil.logTrace("o_hotel_gs_map_invalid_latlon", hashMap);
    }

    /**
     * Sends a fixed isShowCoupon of "1" and nothing else.
     */
    public static void traceOverseasUserCouponLog() {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 61) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 61).accessFunc(61, new Object[0], null);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("isShowCoupon", "1");
        HotelActionLogUtil.logTrace("o_hotel_oversea_inquire_coupon_trace", hashMap);
    }


    /**
     * Classifies a city and writes regionid, regiontype and ascityid, or nothing for a null city
     * or map. The first matching test wins. A positive cityID with districtID 0 gives type 1 with
     * the city id. An overseas province gives 2 with the province id. A domestic district gives 3
     * with the district id and its city in ascityid. An overseas district point gives 4 with the
     * district id. Anything else gives type 0 and empty ids.
     */
    public static void pushRegionIdAndRegionType(HotelCity city, HashMap<String, Object> hashMap) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 62) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 62).accessFunc(62, new Object[]{city, hashMap}, null);
            return;
        }

        if (city == null || hashMap == null) {
            return;
        }

        String regionId = "";
        String regionType = "0";
        String ascityid = "";

        // For example, cityID 2 with districtID 0 gives regionid "2" and type "1". A domestic
        // entry with cityID 2 and districtID 15 gives "15", "3" and ascityid "2". Because this
        // test comes first, a positive cityID with districtID 0 is type 1 even for a city the
        // later tests would match.
        if (city.cityID > 0 && city.districtID == 0) {
            regionId = String.valueOf(city.cityID);
            regionType = "1";
        } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
            regionId = String.valueOf(city.provinceId);
            regionType = "2";
        } else if (city.countryEnum == CityModel.CountryEnum.Domestic && city.districtID > 0) {
            regionId = String.valueOf(city.districtID);
            regionType = "3";
            ascityid = String.valueOf(city.cityID);
        } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            regionId = String.valueOf(city.districtID);
            regionType = "4";
        }

        hashMap.put("regionid", regionId);
        hashMap.put("regiontype", regionType);
        hashMap.put("ascityid", ascityid);

    }

    /**
     * Applies the same four-way classification as pushRegionIdAndRegionType, but writes
     * chd_regionid and chd_regiontype and no ascityid, so both helpers can fill one map. subtab is
     * oversea when countryID is above 1 and inland otherwise, so countryID 1 gives inland.
     */
    public static void pushSubItemRegionIdAndRegionType(HotelCity city, HashMap<String, Object> hashMap) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 63) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 63).accessFunc(63, new Object[]{city, hashMap}, null);
            return;
        }
        if (city == null || hashMap == null) {
            return;
        }
        String regionId = "";
        String regionType = "0";
        if (city.cityID > 0 && city.districtID == 0) {
            regionId = String.valueOf(city.cityID);
            regionType = "1";
        } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
            regionId = String.valueOf(city.provinceId);
            regionType = "2";
        } else if (city.countryEnum == CityModel.CountryEnum.Domestic && city.districtID > 0) {
            regionId = String.valueOf(city.districtID);
            regionType = "3";
        } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            regionId = String.valueOf(city.districtID);
            regionType = "4";
        }

        hashMap.put("subtab", city.countryID > 1 ? "oversea" : "inland");
        hashMap.put("chd_regionid", regionId);
        hashMap.put("chd_regiontype", regionType);

    }

    public static void printListFilterRecommendTraceLog(ArrayList<HotelCommonFilterItem> recommendDataList, HotelCommonFilterItem clickDataItem) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 64) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 64).accessFunc(64, new Object[]{recommendDataList, clickDataItem}, null);
            return;
        }
        // Does not log directly. It posts a TraceLogEvent of type 1 carrying the event name and
        // the word map on the event bus, leaving delivery to subscribers of that event. The post
        // happens even when the word is empty.
        TraceLogEvent event = new TraceLogEvent();
        event.type = 1;
        event.eventName = "o_hotel_inland_list_filter_recommend";
        HashMap<String, Object> data = new HashMap<>();
        String word = buildRecommendFilterWord(recommendDataList, clickDataItem);
        data.put("word", word);
        event.data = data;
        CtripEventBus.post(event);
    }


    private static String buildRecommendFilterWord(ArrayList<HotelCommonFilterItem> recommendDataList, HotelCommonFilterItem clickDataItem) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 65) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 65).accessFunc(65, new Object[]{recommendDataList, clickDataItem}, null);
        }
        if (recommendDataList == null || recommendDataList.isEmpty()) {
            return "";
        }

        // Joins each non-null item as filterID, a dash and a flag, separated by commas. The flag
        // is 1 only for the item that is the same object as clickDataItem, so ids 11 and 12 with
        // 12 clicked give "11-0,12-1". Null items are skipped before the comma is added, so they
        // leave no empty slot.
        StringBuilder word = new StringBuilder("");
        StringBuilder item = new StringBuilder("");

        for (HotelCommonFilterItem filterItem : recommendDataList) {
            if (filterItem == null) {
                continue;
            }
            // item is reused for every entry and cleared first, so earlier ids do not leak into
            // later ones.
            item.setLength(0);
            if (word.length() != 0) {
                word.append(",");
            }
            // The clicked test compares references, so an equal but different object is marked 0.
            appendFilterIdWithFlag(filterItem, item, clickDataItem == filterItem);
            word.append(item);
        }
        return word.toString();
    }


    private static void appendFilterIdWithFlag(HotelCommonFilterItem filterItem, StringBuilder item, boolean isClicked) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 66) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 66).accessFunc(66, new Object[]{filterItem, item, (byte) (isClicked ? 1 : 0)}, null);
            return;
        }
        // Only the item and the builder are checked; filterItem.data must also be non-null for the
        // append below.
        if (filterItem == null || item == null) {
            return;
        }
        item.append(filterItem.data.filterID).append("-").append(isClicked ? "1" : "0");
    }

    /**
     * Sends the URL through logCode under chat_jump_by_url; a null URL is stored as null.
     */
    public static void actionLogJumpUrl(String url) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 67) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 67).accessFunc(67, new Object[]{url}, null);
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("url", url);
        HotelActionLogUtil.logCode("chat_jump_by_url", hashMap);
    }

    /**
     * Passes the caller's map unchanged to logCode under chat_send_message.
     */
    public static void actionLogSendMessage(Map<String, Object> hashMap) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 68) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 68).accessFunc(68, new Object[]{hashMap}, null);
            return;
        }
        HotelActionLogUtil.logCode("chat_send_message", hashMap);
    }

    public static void logPreloadRoomPriceLog(int hotelId, boolean isOversea, String
            algorithm) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 69) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 69).accessFunc(69, new Object[]{hotelId, (byte) (isOversea ? 1 : 0), algorithm}, null);
            return;
        }
        // Reports metric 101050 with preload 1. logPreloadRoomPriceHitLog sends the same metric
        // and keys with preload 0, so the two are told apart only by that flag. The metric value
        // is the milliseconds between startTime and the send.
        long startTime = System.currentTimeMillis();
        Map map = new HashMap<>();
        map.put("oversea", isOversea ? "1" : "0");
        map.put("preload", "1");
        map.put("hotelid", String.valueOf(hotelId));
        // The empty-string prefix turns the ids into text, so a null id is sent as the text null.
        map.put("uid", "" + User.getUserID());
        map.put("cid", "" + ClientID.getClientID());
        map.put("algorithmname", TextUtils.isEmpty(algorithm) ? "" : algorithm);
        CtripActionLogUtil.logMetrics("101050", (double) (System.currentTimeMillis() - startTime), map);
    }

    /**
     * Cache-hit counterpart of logPreloadRoomPriceLog, with identical keys except preload 0.
     */
    public static void logPreloadRoomPriceHitLog(int hotelId, boolean isOversea, String algorithm) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 70) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 70).accessFunc(70, new Object[]{hotelId, (byte) (isOversea ? 1 : 0), algorithm}, null);
            return;
        }
        long startTime = System.currentTimeMillis();
        Map map = new HashMap<>();
        map.put("oversea", isOversea ? "1" : "0");
        map.put("preload", "0");
        map.put("hotelid", String.valueOf(hotelId));
        map.put("uid", "" + User.getUserID());
        map.put("cid", "" + ClientID.getClientID());
        map.put("algorithmname", TextUtils.isEmpty(algorithm) ? "" : algorithm);
        CtripActionLogUtil.logMetrics("101050", (double) (System.currentTimeMillis() - startTime), map);
    }

    public static void saveLogMarketing(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 71) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 71).accessFunc(71, new Object[]{hotelListCacheBean}, null);
            return;
        }
        if (hotelListCacheBean == null) {
            return;
        }
        // Sends a marketing key with an empty map, so all the information is in the key. A null
        // bean sends nothing, but a non-null bean must have a non-null cityModel.
        String subTab = hotelListCacheBean.isOverseasHotel() ? "oversea" : "inland";

        Map map = new HashMap<>();
        // The key is hotel_, the subtab, _list_, the city id and an underscore, then the optional
        // star and price parts. For example, inland city 2 with a star description of 45 and no
        // price description gives hotel_inland_list_2_star45.
        String key = "hotel_" + subTab + "_list_"
                + hotelListCacheBean.cityModel.cityID + "_";
        String star = "";
        String price = "";

        if (hotelListCacheBean.hotelCommonFilterRoot != null) {
            // Each description gets its letter prefix only when it is non-empty, so a missing
            // selection adds nothing to the key.
            star = FilterUtils.createSelectDescriptionByScenes(hotelListCacheBean.hotelCommonFilterRoot, "star", "4");
            if (!TextUtils.isEmpty(star)) {
                star = "star" + star;
            }
            price = FilterUtils.createSelectDescriptionByScenes(hotelListCacheBean.hotelCommonFilterRoot, "h", "2");
            if (!TextUtils.isEmpty(price)) {
                price = "h" + price;
            }
        }
        key = key + star + price;
        CtripActionLogUtil.logMarketing(key, map);
    }

    public static void addBasicRoomInfoDialogTraceLog(HashMap<String, Object> map, HotelBasicRoomViewModel
            basicRoomViewModel) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 72) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 72).accessFunc(72, new Object[]{map, basicRoomViewModel}, null);
            return;
        }
        // Fills the caller's map in place with the basic-room columns and writes empty strings for
        // the sub-room-only columns. The result has the key set of addSubRoomInfoDialogTraceLog
        // plus actionsource and clicktimestamp. A null map or model does nothing, and any
        // exception silently stops the filling, leaving the keys written so far.
        if (map == null || basicRoomViewModel == null) {
            return;
        }

        try {
            map.put("baseroomid", basicRoomViewModel.getBaseRoomId());
            map.put("roomid", "");
            map.put("person", "");
            String area = basicRoomViewModel.getAreaInfoTip();
            if (!StringUtil.emptyOrNull(area)) {
                map.put("area", area);
            } else {
                map.put("area", "");
            }

            // The price is read with the second argument false. A null result stores an empty
            // baseroomprice.
            HotelRoomPriceUtil.RoomPriceUIModel roomPriceUIModel = HotelRoomPriceUtil.getBasicRoomPrice(basicRoomViewModel, false);
            if (roomPriceUIModel != null) {
                map.put("baseroomprice", roomPriceUIModel.value);
            } else {
                map.put("baseroomprice", "");
            }
            map.put("roomprice", "");
            map.put("returnprice", "");
            map.put("ordersatisfy", "");
            map.put("shadowid", "");
            // bitmap comes from the representative sub-room. It is empty when there is no such
            // sub-room or when its bitmap is empty.
            map.put("bitmap", basicRoomViewModel.getRepresentSubRoom() != null && !StringUtil.emptyOrNull(basicRoomViewModel.getRepresentSubRoom().getTraceLogBitMap())
                    ? basicRoomViewModel.getRepresentSubRoom().getTraceLogBitMap() : "");
            map.put("actionsource", 2);
            // clicktimestamp is a 17-digit year-to-millisecond string in the default time zone. A
            // new formatter is created per call because SimpleDateFormat instances are not
            // thread-safe to share.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date currentTime = new Date();
            String currentTimeStr = simpleDateFormat.format(currentTime);
            map.put("clicktimestamp", currentTimeStr);
        } catch (Exception e) {

        }
    }

    public static void addSubRoomInfoDialogTraceLog(HashMap<String, Object> map, HotelRoomInfoWrapper roomInfoWrapper) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 73) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 73).accessFunc(73, new Object[]{map, roomInfoWrapper}, null);
            return;
        }
        // Sub-room counterpart that fills the same first ten keys, leaving baseroomprice empty.
        // getRoomDialogWrapper must be non-null; otherwise the catch ends the filling after
        // roomid.
        if (map == null || roomInfoWrapper == null) {
            return;
        }
        try {
            map.put("baseroomid", roomInfoWrapper.getBaseRoomId());
            map.put("roomid", roomInfoWrapper.getRoomId());
            // person is written only when the count is positive; zero or less becomes an empty
            // string.
            int persion = roomInfoWrapper.getRoomDialogWrapper().getCheckInPersonNum();
            if (persion > 0) {
                map.put("person", persion);
            } else {
                map.put("person", "");
            }
            RoomBasicViewModel areaInfo = roomInfoWrapper.getRoomDialogWrapper().getAreaInfo();
            if (areaInfo != null && !StringUtil.emptyOrNull(areaInfo.itemValue)) {
                map.put("area", areaInfo.itemValue);
            } else {
                map.put("area", "");
            }
            map.put("baseroomprice", "");

            HotelRoomPriceUtil.RoomPriceUIModel priceUIModel = HotelRoomPriceUtil.getSubRoomPrice(roomInfoWrapper, false);
            if (priceUIModel != null) {
                map.put("roomprice", priceUIModel.value);
            } else {
                map.put("roomprice", "");
            }
            CharSequence backPrice = roomInfoWrapper.getBackAmountStr();

            // returnprice holds the back amount's text when it has at least one character, and an
            // empty string otherwise.
            if (backPrice != null && backPrice.length() > 0) {
                map.put("returnprice", backPrice.toString());
            } else {
                map.put("returnprice", "");
            }
            String roomScore = roomInfoWrapper.getBookSuccessRate();
            if (!StringUtil.emptyOrNull(roomScore)) {
                // ordersatisfy is the success-rate text passed through
                // HotelUtils.abstractDigtalFromString, or empty when the text is empty.
                map.put("ordersatisfy", HotelUtils.abstractDigtalFromString(roomScore));
            } else {
                map.put("ordersatisfy", "");
            }
            map.put("shadowid", roomInfoWrapper.getShadowId());
            map.put("bitmap", StringUtil.emptyOrNull(roomInfoWrapper.getTraceLogBitMap()) ? "" : roomInfoWrapper.getTraceLogBitMap());
        } catch (Exception e) {

        }
    }

    public static void traceListFastFilterLog(FilterNode node, int position, boolean isOversea, int cityId, String tracelogId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 74) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 74).accessFunc(74, new Object[]{node, position, (byte) (isOversea ? 1 : 0), cityId, tracelogId}, null);
            return;
        }
        // node must be non-null. filterType is read from the node's filter data and is empty when
        // there is none. The event name depends only on isOversea.
        Map map = new HashMap();
        map.put("id", node.getFilterId());
        map.put("name", node.getCommonFilterDataFilterTitle());
        map.put("type", node.getCommonFilterDataFilterType());
        map.put("index", position);
        map.put("cityid", cityId);
        map.put("filterType", node.getHotelCommonFilterData() != null ? node.getHotelCommonFilterData().filterType : "");
        map.put("tracelogid", tracelogId);
        String logName = isOversea ? "o_hotel_oversea_list_fastfilter_click" : "o_hotel_inland_list_fastfilter_click";
        HotelActionLogUtil.logTrace(logName, map);
    }

    /**
     * Click event with masterhotelid and subchannel. traceShowIMEntrace sends the same two keys
     * for the show event.
     */
    public static void traceClickIMEntrace(int masterHotelId, String subChannel) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 75) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 75).accessFunc(75, new Object[]{masterHotelId, subChannel}, null);
            return;
        }
        Map hashMap = new HashMap<>(4);
        hashMap.put("masterhotelid", masterHotelId);
        hashMap.put("subchannel", subChannel);
        HotelActionLogUtil.logTrace("htl_pub_im_click", hashMap);
    }

    /**
     * Show-event counterpart of traceClickIMEntrace, with identical keys.
     */
    public static void traceShowIMEntrace(int masterHotelId, String subChannel) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 76) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 76).accessFunc(76, new Object[]{masterHotelId, subChannel}, null);
            return;
        }
        Map hashMap = new HashMap<>(4);
        hashMap.put("masterhotelid", masterHotelId);
        hashMap.put("subchannel", subChannel);
        HotelActionLogUtil.logTrace("htl_pub_im_show", hashMap);
    }


    /**
     * 日志打印,在外部进行log的封装
     *
     * @param TAG 输出调试的TAG
     * @param msg 输出调试的正文
     */
    public static int e(String TAG, String msg) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 77) != null) {
            return (Integer) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 77).accessFunc(77, new Object[]{TAG, msg}, null);
        }
        // Prints only when canLog is true and msg is non-empty, and this body returns 0 whether or
        // not it printed.
        if (canLog() && !TextUtils.isEmpty(msg))
            Log.e(TAG, msg);
        return 0;
    }

    public static int v(String TAG, String msg) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 78) != null) {
            return (Integer) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 78).accessFunc(78, new Object[]{TAG, msg}, null);
        }
        // v, w and d check only canLog, so unlike e they also pass an empty message to Log.
        if (canLog())
            Log.v(TAG, msg);
        return 0;
    }

    public static int w(String TAG, String msg) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 79) != null) {
            return (Integer) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 79).accessFunc(79, new Object[]{TAG, msg}, null);
        }
        if (canLog())
            Log.w(TAG, msg);
        return 0;
    }

    public static int d(String TAG, String msg) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 80) != null) {
            return (Integer) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 80).accessFunc(80, new Object[]{TAG, msg}, null);
        }
        if (canLog())
            Log.d(TAG, msg);
        return 0;
    }

    /**
     * Console output through e, v, w and d is enabled exactly when Env.isTestEnv reports a test
     * environment. debugLog and the methods built on it use HotelUtils.isDevelopmentEnv instead.
     */
    public static boolean canLog() {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 81) != null) {
            return (Boolean) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 81).accessFunc(81, new Object[0], null);
        }
        return Env.isTestEnv();
    }


    public static void debugLog(String tag, String msg) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 82) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 82).accessFunc(82, new Object[]{tag, msg}, null);
            return;
        }
        // Development-only output at error level. A null tag or message is replaced by an empty
        // string, so Log always gets non-null arguments.
        if (!HotelUtils.isDevelopmentEnv()) {
            return;
        }
        String legalTag = tag == null ? "" : tag;
        String legalMsg = msg == null ? "" : msg;
        Log.e(legalTag, legalMsg);
    }


    public static void logRoomNumAndAdultChildInfoAboutHotelList(HotelListSearchV2Request request) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 83) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 83).accessFunc(83, new Object[]{request}, null);
            return;
        }
        // Development-only debug line: the room quantity and the rooms unit character, then the
        // value of each filter of type "29", each after a space. For example, 2 rooms and one such
        // value v give "2间 v". Each non-null filter's type must be non-null.
        if (!HotelUtils.isDevelopmentEnv()) {
            return;
        }
        if (request == null || request.queryFilter == null) {
            return;
        }
        String logStr = request.roomQuantity + "间";
        for (HotelCommonFilterData data : request.queryFilter) {
            if (data != null) {
                if (data.type.equalsIgnoreCase("29")) {
                    logStr += " " + data.value;
                }
            }
        }
        debugLog(sRoomNumAndAdultChildDebugLogTag, sRoomNumAndAdultChildDebugLogTag + " hotel_list: " + logStr);
    }

    public static void logRoomNumAndAdultChildInfoAboutRoomPriceList(HotelRoomListRequest request) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 84) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 84).accessFunc(84, new Object[]{request}, null);
            return;
        }
        // Room-list version of the same line. It has no null check on the request, so request,
        // request.querys and roomFilters must all be non-null.
        if (!HotelUtils.isDevelopmentEnv()) {
            return;
        }
        String logStr = request.querys.quantity + "间";
        for (HotelCommonFilterData data : request.roomFilters) {
            if (data != null) {
                if (data.type.equalsIgnoreCase("29")) {
                    logStr += " " + data.value;
                }
            }
        }
        debugLog(sRoomNumAndAdultChildDebugLogTag, sRoomNumAndAdultChildDebugLogTag + " Room_List: " + logStr);
    }


    public static void logTraceInfo(final String tag, final Map<String, Object> traceInfo) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 85) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 85).accessFunc(85, new Object[]{tag, traceInfo}, null);
            return;
        }
        if (!HotelUtils.isDevelopmentEnv()) {
            return;
        }
        // Prints a header line, then one key-colon-value line per entry, skipping entries with a
        // null key or value. Keys are cast to String, so a non-String key throws inside the try
        // and nothing is printed.
        if (traceInfo == null || tag == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("");
        try {
            sb.append("logTraceInfo").append("\n");
            for (Iterator it = traceInfo.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    sb.append(((String) entry.getKey() + ":  " + entry.getValue().toString())).append("\n");
                }
            }
            debugLog(tag, sb.toString());
        } catch (Exception e) {

        }
    }

    /**
     * 提取异常栈信息
     *
     * @param e 异常
     * @return 异常栈信息 String
     */
    public static String getErrorStackTrace(Throwable e) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 86) != null) {
            return (String) ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 86).accessFunc(86, new Object[]{e}, null);
        }
        // Returns the stack frames only, one per line with a trailing newline; the exception
        // message and causes are not included. A null throwable gives an empty string.
        if (e == null) {
            return "";
        }

        StringBuilder stackTrace = new StringBuilder("");

        StackTraceElement[] stackTraceElements = e.getStackTrace();
        for (StackTraceElement stackTrackElement : stackTraceElements) {
            stackTrace.append(stackTrackElement).append("\n");
        }

        return stackTrace.toString();
    }

    public static void logListOtherCityRecommendExposedTrace(HotelListCacheBean cacheBean, int recommendCityId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 87) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 87).accessFunc(87, new Object[]{cacheBean, recommendCityId}, null);
            return;
        }

        // A null bean sends nothing. subtab holds the Boolean from isOverseasHotel, not the
        // oversea or inland text used by other events here. cityid is written only when there is a
        // current city.
        if (cacheBean == null) {
            return;
        }

        Map map = new HashMap(4);
        map.put("subtab", cacheBean.isOverseasHotel());

        HotelCity currentCity = cacheBean.cityModel;
        if (currentCity != null) {
            map.put("cityid", currentCity.cityID);
        }
        map.put("changedcityid", recommendCityId);
        String keywords = "";
        if (cacheBean.hotelCommonFilterRoot != null) {
            List<FilterNode> nodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
            for (FilterNode node : nodes) {
                // For non-matching nodes the ternary keeps the previous value, so the last
                // selected node of type "30" supplies keywords. When there is none, keywords stays
                // empty.
                keywords = (node != null && (node.getHotelCommonFilterData() != null && "30".equals(node.getHotelCommonFilterData().type))) ? node.getHotelCommonFilterData().value : keywords;
            }
        }
        map.put("keywords", keywords);
        HotelActionLogUtil.logTrace("htl_list_changecity_show", map);
    }

    /**
     * Click counterpart with the same subtab, city and changedcityid keys; keywords comes from the
     * cityName argument instead of the filter selection.
     */
    public static void logListOtherCityRecommendClickTrace(HotelListCacheBean cacheBean, int recommendCityId, String cityName) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 88) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 88).accessFunc(88, new Object[]{cacheBean, recommendCityId, cityName}, null);
            return;
        }
        if (cacheBean == null) {
            return;
        }

        Map map = new HashMap(4);
        map.put("subtab", cacheBean.isOverseasHotel());

        HotelCity currentCity = cacheBean.cityModel;
        if (currentCity != null) {
            map.put("cityid", currentCity.cityID);
        }
        map.put("changedcityid", recommendCityId);
        map.put("keywords", cityName);
        HotelActionLogUtil.logTrace("htl_list_changecity_click", map);
    }

    public static void logHotKeywordShowTrace(List<FilterNode> nodes, HotelCity selectCity) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 89) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 89).accessFunc(89, new Object[]{nodes, selectCity}, null);
            return;
        }
        // Sends nothing for a null or empty list, or when no group of type "30" with children is
        // found. Each such group overwrites subtab and hotkeyword, so when there are several, the
        // last one is logged.
        if (HotelUtils.isListEmpty(nodes)) {
            return;
        }
        boolean hasData = false;

        Map map = new HashMap();
        for (FilterNode node : nodes) {
            if (node != null && node instanceof FilterGroup) {
                FilterGroup group = (FilterGroup) node;
                int count = group.getChildren(false).size();
                FilterViewModelData data = (FilterViewModelData) group.getData();
                // Once data is non-null, data.realData is read without a check, so it must be set
                // for every group in the list.
                if (data != null && count > 0 && "30".equals(data.realData.data.type)) {
                    hasData = true;
                    map.put("subtab", HotelUtils.isOverseasCity(selectCity) ? "oversea" : "inland");
                    List<FilterNode> childs = group.getChildren(false);
                    StringBuilder hotKeywordBuilder = new StringBuilder();
                    // Child names are joined by pipes, with none leading or trailing: A and B give
                    // "A|B".
                    for (int i = 0; i < childs.size(); i++) {
                        FilterNode filterNode = childs.get(i);
                        if (i != 0) {
                            hotKeywordBuilder.append("|");
                        }
                        hotKeywordBuilder.append(filterNode.getDisplayName());
                    }
                    map.put("hotkeyword", hotKeywordBuilder.toString());
                }
            }
        }

        if (!hasData) {
            return;
        }

        // Same classification as pushRegionIdAndRegionType, written under destinationid,
        // destinationtype and ascityid. With a null city these keys are absent.
        if (selectCity != null) {
            String destinationId = "";
            String destinationType = "0";
            String ascityid = "";

            if (selectCity.cityID > 0 && selectCity.districtID == 0) {
                destinationId = String.valueOf(selectCity.cityID);
                destinationType = "1";
            } else if (HotelCityUtil.INSTANCE.isOverseaProvince(selectCity)) {
                destinationId = String.valueOf(selectCity.provinceId);
                destinationType = "2";
            } else if (selectCity.countryEnum == CityModel.CountryEnum.Domestic && selectCity.districtID > 0) {
                destinationId = String.valueOf(selectCity.districtID);
                destinationType = "3";
                ascityid = String.valueOf(selectCity.cityID);
            } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(selectCity)) {
                destinationId = String.valueOf(selectCity.districtID);
                destinationType = "4";
            }

            map.put("destinationid", destinationId);
            map.put("destinationtype", destinationType);
            map.put("ascityid", ascityid);
        }

        HotelActionLogUtil.logTrace("htl_list_hotkeyword_show", map);
    }

    public static void logHotKeywordClickTrace(FilterNode clickNode, HotelCity selectCity, int position) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 90) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 90).accessFunc(90, new Object[]{clickNode, selectCity, position}, null);
            return;
        }
        // Sends nothing unless the clicked node has view data and a FilterGroup parent that also
        // has view data. module is then the parent group's display name.
        if (clickNode == null) {
            return;
        }
        FilterViewModelData data = (FilterViewModelData) clickNode.getData();
        if (data == null) {
            return;
        }
        FilterParent parent = clickNode.getParent();
        if (!(parent instanceof FilterGroup)) {
            return;
        }
        FilterViewModelData parentData = (FilterViewModelData) ((FilterGroup) parent).getData();
        if (parentData == null) {
            return;
        }

        Map map = new HashMap();
        map.put("subtab", HotelUtils.isOverseasCity(selectCity) ? "oversea" : "inland");

        if (clickNode.getParent() instanceof FilterGroup) {
            FilterGroup moduleNode = (FilterGroup) clickNode.getParent();
            map.put("module", moduleNode.getDisplayName());
        } else {
            map.put("module", "热搜关键字");
        }
        // clickvalue, type and id appear only when realData and its data are present.
        if (data.realData != null && data.realData.data != null) {
            map.put("clickvalue", data.realData.data.title);
            map.put("type", data.realData.data.type);
            map.put("id", data.realData.data.filterID);
        }

        // modulerank is the position as a string. The destination block below classifies the city
        // like the show event but writes no ascityid. Its keys are written as empty and "0" even
        // when the city is null.
        map.put("modulerank", String.valueOf(position));
        String destinationId = "";
        String destinationType = "0";

        if (selectCity != null) {
            if (selectCity.cityID > 0 && selectCity.districtID == 0) {
                destinationId = String.valueOf(selectCity.cityID);
                destinationType = "1";
            } else if (HotelCityUtil.INSTANCE.isOverseaProvince(selectCity)) {
                destinationId = String.valueOf(selectCity.provinceId);
                destinationType = "2";
            } else if (selectCity.countryEnum == CityModel.CountryEnum.Domestic && selectCity.districtID > 0) {
                destinationId = String.valueOf(selectCity.districtID);
                destinationType = "3";
            } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(selectCity)) {
                destinationId = String.valueOf(selectCity.districtID);
                destinationType = "4";
            }
        }

        map.put("destinationid", destinationId);
        map.put("destinationtype", destinationType);

        HotelActionLogUtil.logTrace("htl_list_hotkeyword_click", map);
    }

    public static void logListHotShowTrace(boolean isOverSea, FilterNode hotNode, HotelCity selectCity) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 91) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 91).accessFunc(91, new Object[]{(byte) (isOverSea ? 1 : 0), hotNode, selectCity}, null);
            return;
        }
        // Sends nothing unless hotNode is a FilterGroup with children. hotvalue joins their
        // display names with pipes, and the destination keys follow the same rules as
        // logHotKeywordShowTrace.
        if (!(hotNode instanceof FilterGroup)) {
            return;
        }

        if (HotelUtils.isListEmpty(((FilterGroup) hotNode).getChildren(false))) {
            return;
        }

        Map map = new HashMap();
        map.put("subtab", isOverSea ? "oversea" : "inland");

        if (selectCity != null) {
            String destinationId = "";
            String destinationType = "0";
            String ascityid = "";

            if (selectCity.cityID > 0 && selectCity.districtID == 0) {
                destinationId = String.valueOf(selectCity.cityID);
                destinationType = "1";
            } else if (HotelCityUtil.INSTANCE.isOverseaProvince(selectCity)) {
                destinationId = String.valueOf(selectCity.provinceId);
                destinationType = "2";
            } else if (selectCity.countryEnum == CityModel.CountryEnum.Domestic && selectCity.districtID > 0) {
                destinationId = String.valueOf(selectCity.districtID);
                destinationType = "3";
                ascityid = String.valueOf(selectCity.cityID);
            } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(selectCity)) {
                destinationId = String.valueOf(selectCity.districtID);
                destinationType = "4";
            }

            map.put("destinationid", destinationId);
            map.put("destinationtype", destinationType);
            map.put("ascityid", ascityid);
        }

        if (hotNode instanceof FilterGroup) {
            FilterGroup group = (FilterGroup) hotNode;
            List<FilterNode> children = group.getChildren(false);
            if (!HotelUtils.isListEmpty(children)) {
                StringBuilder hotBuilder = new StringBuilder();
                for (int i = 0; i < children.size(); i++) {
                    if (i != 0) {
                        hotBuilder.append("|");
                    }
                    FilterNode item = children.get(i);
                    hotBuilder.append(item.getDisplayName());
                }
                map.put("hotvalue", hotBuilder.toString());
            }

        }
        HotelActionLogUtil.logTrace("htl_list_hot_show", map);
    }

    public static void logListHotClickTrace(boolean isOverSea, FilterNode clickNode, FilterGroup parent, int position) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 92) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 92).accessFunc(92, new Object[]{(byte) (isOverSea ? 1 : 0), clickNode, parent, position}, null);
            return;
        }
        // Only clicks whose parent group has data of type "50" are logged, and parentData.realData
        // must be non-null for that test. clickvalue, type and id are added only when the clicked
        // node has data.
        if (parent == null) {
            return;
        }
        FilterViewModelData parentData = (FilterViewModelData) parent.getData();
        if (parentData == null) {
            return;
        }

        if (!"50".equals(parentData.realData.data.type)) {
            return;
        }

        Map map = new HashMap();
        map.put("subtab", isOverSea ? "oversea" : "inland");

        if (clickNode != null && clickNode.getData() != null) {
            FilterViewModelData data = (FilterViewModelData) clickNode.getData();
            map.put("clickvalue", data.realData.data.title);
            map.put("type", data.realData.data.type);
            map.put("id", data.realData.data.filterID);
        }
        map.put("hotrank", position);
        HotelActionLogUtil.logTrace("htl_list_hot_click", map);
    }

    public static void logCoupon(boolean isOversea, HotelCouponEntity entity) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 93) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 93).accessFunc(93, new Object[]{(byte) (isOversea ? 1 : 0), entity}, null);
            return;
        }
        // A null entity sends nothing. clicklist always holds exactly one map with the strategy id
        // and a fixed status label, and the event goes through logCode.
        if (entity == null) {
            return;
        }
        Map<String, Object> couponData = new HashMap<>();
        List<Map> clickList = new ArrayList<>();
        couponData.put("subchannel", isOversea ? "oversea" : "inland");
        Map<String, Object> clickItem = new HashMap<>();
        clickItem.put("couponid", entity.couponStrategyId);
        clickItem.put("couponstatus", "立即领取");
        clickList.add(clickItem);

        couponData.put("clicklist", clickList);
        HotelActionLogUtil.logCode("htl_pub_coupon_click", couponData);
    }


    /**
     * isfilterhomestay is fixed at T, and the event is sent through logCode.
     */
    public static void logListViewAllResultTrace(boolean isOverSea, String traceId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 94) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 94).accessFunc(94, new Object[]{(byte) (isOverSea ? 1 : 0), traceId}, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("subtab", isOverSea ? "oversea" : "inland");
        map.put("tracelogid", traceId);
        map.put("isfilterhomestay", "T");
        HotelActionLogUtil.logCode("htl_list_homestay_click", map);
    }


    public static void logRecommendHotelExposedTrace(HotelListCacheBean cacheBean, boolean newRelevanceStyle, int position, String filterList) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 95) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 95).accessFunc(95, new Object[]{cacheBean, (byte) (newRelevanceStyle ? 1 : 0), position, filterList}, null);
            return;
        }
        // A null bean sends nothing. count is the main list size, or 0 when that list is null.
        // keyword, filterlist and htllist come from HotelUtils helpers applied to the same bean.
        if (cacheBean == null) {
            return;
        }
        Map map = new HashMap();
        map.put("subtab", cacheBean.isOverseasHotel() ? "oversea" : "inland");
        map.put("versionType", newRelevanceStyle ? "新版" : "旧版");
        map.put("count", cacheBean.hotelList != null ? cacheBean.hotelList.size() : 0);
        map.put("keyword", HotelUtils.getKeywordFromNodes(cacheBean.hotelCommonFilterRoot));
        map.put("filterlist", HotelUtils.getFilterListMapFromFilterGroup(cacheBean.hotelCommonFilterRoot));
        map.put("checkin", cacheBean.checkInDate);
        map.put("checkout", cacheBean.checkOutDate);
        map.put("htllist", HotelUtils.getHotelMainListFromListCacheBean(cacheBean));

        if (newRelevanceStyle) {
            // In the new style, position picks a group in notUniqueSearchHotelList. Because the
            // test is size() <= position, 3 groups accept positions 0 to 2. An out-of-range
            // position or an empty group gives an empty recommendlist, as does an empty
            // hotelListMoreRecommend in the old style.
            if (HotelUtils.isListEmpty(cacheBean.notUniqueSearchHotelList) || cacheBean.notUniqueSearchHotelList.size() <= position) {
                map.put("recommendlist", new ArrayList<>());
            } else {
                ArrayList<WiseHotelInfoViewModel> showList = cacheBean.notUniqueSearchHotelList.get(position);
                if (!HotelUtils.isListEmpty(showList)) {
                    map.put("recommendlist", HotelUtils.getHotelRecommendListMap(showList, cacheBean.needShowWalkDriveDistance));
                } else {
                    map.put("recommendlist", new ArrayList<>());
                }
            }
        } else {
            if (!HotelUtils.isListEmpty(cacheBean.hotelListMoreRecommend)) {
                map.put("recommendlist", HotelUtils.getHotelRecommendListMap(cacheBean.hotelListMoreRecommend, cacheBean.needShowWalkDriveDistance));
            } else {
                map.put("recommendlist", new ArrayList<>());
            }
        }

        map.put("subfilterlist", filterList);
        map.put("tracelogid", cacheBean.relatedTraceId);
        HotelActionLogUtil.logTrace("htl_list_searchcompensate_show", map);

    }

    public static void logRecommendHotelClickTrace(HotelListCacheBean cacheBean, WiseHotelInfoViewModel clickModel) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 96) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 96).accessFunc(96, new Object[]{cacheBean, clickModel}, null);
            return;
        }
        if (cacheBean == null || clickModel == null) {
            return;
        }
        // Only negative hotelPosition values are logged; zero or positive ends the call.
        if (cacheBean.hotelPosition > -1) {
            return;
        }

        Map map = new HashMap();
        map.put("subtab", cacheBean.isOverseasHotel() ? "oversea" : "inland");
        // Values -1000 to -1003 mark the new style and encode a group index as -(hotelPosition +
        // 1000), so -1002 gives group 2.
        boolean newRelevanceStyle = cacheBean.hotelPosition <= -1000 && cacheBean.hotelPosition >= -1003;
        map.put("versiontype", newRelevanceStyle ? "新版" : "旧版");
        map.put("count", cacheBean.hotelList != null ? cacheBean.hotelList.size() : 0);
        map.put("keyword", HotelUtils.getKeywordFromNodes(cacheBean.hotelCommonFilterRoot));
        map.put("filterlist", HotelUtils.getFilterListMapFromFilterGroup(cacheBean.hotelCommonFilterRoot));
        map.put("checkin", cacheBean.checkInDate);
        map.put("checkout", cacheBean.checkOutDate);
        map.put("masterhotelid", clickModel.hotelBasicInfo.hotelID);

        if (newRelevanceStyle) {
            int position = -(cacheBean.hotelPosition + 1000);
            if (cacheBean.notUniqueSearchHotelList.size() > position) {
                ArrayList<WiseHotelInfoViewModel> myHotelList = cacheBean.notUniqueSearchHotelList.get(position);
                if (!HotelUtils.isListEmpty(myHotelList)) {
                    int rankIndex = myHotelList.indexOf(clickModel);
                    map.put("htlrank", rankIndex);
                }
            }

        } else {
            // In the old style, rank stays 0 for codes other than -100, -200, -300 and -700, or
            // when the chosen source list is empty. indexOf gives -1 when the clicked hotel is not
            // in that list.
            int rank = 0;

            if (cacheBean.hotelPosition == -100) {//附近酒店
                if (!HotelUtils.isListEmpty(cacheBean.nearbyHotelsList)) {
                    rank = cacheBean.nearbyHotelsList.indexOf(clickModel);
                }
            } else if (cacheBean.hotelPosition == -200 || cacheBean.hotelPosition == -300) {
                if (!HotelUtils.isListEmpty(cacheBean.hotelListMoreRecommend)) {
                    rank = cacheBean.hotelListMoreRecommend.indexOf(clickModel);
                }
            } else if (cacheBean.hotelPosition == -700) {
                if (!HotelUtils.isListEmpty(cacheBean.localRelateHotelList)) {
                    rank = cacheBean.localRelateHotelList.indexOf(clickModel);
                }
            }
            map.put("htlrank", rank);
        }

        // star uses the value of HotelStarTypeEnum.NULL when there is no active info; otherwise
        // starEType must be non-null.
        map.put("star", clickModel.hotelActiveInfoModel == null ? HotelStarTypeEnum.NULL.getValue() : clickModel.hotelActiveInfoModel.starEType.getValue());

        map.put("startprice", clickModel.avgPriceValueForDisplay);

        if (newRelevanceStyle) {
            int position = -(cacheBean.hotelPosition + 1000);
            // notUniqueFilterMapForTrace is looked up with the same decoded index. A null entry
            // gives an empty subfilterlist.
            Object subFilterList = cacheBean.notUniqueFilterMapForTrace.get(position);
            if (subFilterList != null) {
                map.put("subfilterlist", subFilterList);
            } else {
                map.put("subfilterlist", "");
            }
        } else {
            map.put("subfilterlist", "");
        }
        HotelActionLogUtil.logTrace("htl_list_searchcompensate_click", map);
    }

    /**
     * Payload posted on the event bus by printListFilterRecommendTraceLog. type defaults to 0 and
     * is set to 1 there, eventName carries the trace name, and data holds the map to log.
     */
    @SuppressWarnings("WeakerAccess")
    public static class TraceLogEvent {
        public int type = 0;
        public String eventName = "";
        public Object data = null;
    }

    /**
     * Sent through logCode. The key is spelled camel-case showType here, while the click
     * counterpart uses lowercase clicktype.
     */
    public static void logIncooprationHotelExposureTrace(boolean isOversea, int hotelId, String showType) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 97) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 97).accessFunc(97, new Object[]{(byte) (isOversea ? 1 : 0), hotelId, showType}, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("subtab", isOversea ? "oversea" : "inland");
        map.put("masterhotelid", hotelId);
        map.put("showType", showType);
        HotelActionLogUtil.logCode("htl_dtl_communicate_channel_show", map);
    }

    public static void logIncooprationHotelClickTrace(boolean isOversea, int hotelId, String clickType) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 98) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 98).accessFunc(98, new Object[]{(byte) (isOversea ? 1 : 0), hotelId, clickType}, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("subtab", isOversea ? "oversea" : "inland");
        map.put("masterhotelid", hotelId);
        map.put("clicktype", clickType);
        HotelActionLogUtil.logCode("htl_dtl_communicate_channel_click", map);
    }

    public static void traceHotelDetailScreenShot(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 99) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 99).accessFunc(99, new Object[]{cacheBean}, null);
            return;
        }
        // A null bean sends nothing. isoversea is stored as a Boolean, and tracelogid may be null.
        // The e call prints the trace id only in a test environment, and not at all when it is
        // empty.
        if (cacheBean == null) {
            return;
        }

        Map map = new HashMap();
        map.put("isoversea", cacheBean.isOverseasHotel());
        map.put("tracelogid", cacheBean.listServiceTraceId);
        e("setOnScreenShot.listTraceId", cacheBean.listServiceTraceId);
        HotelActionLogUtil.logTrace("htl_list_screenshots", map);
    }

    public static void traceHotelListFirstService(HotelListCacheBean cacheBean, long time) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 100) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 100).accessFunc(100, new Object[]{cacheBean, time}, null);
            return;
        }
        // A null bean sends nothing. serviceCode is empty without a last request, cityId is -1
        // without a city, and a null trace id becomes empty. time is stored as given and printed
        // with an ms suffix in test environments.
        if (cacheBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("serviceCode", cacheBean.lastRequest != null ? cacheBean.lastRequest.getRealServiceCode() : "");
        map.put("servicetime", time);
        map.put("isoversea", cacheBean.isOverseasHotel());
        map.put("cityId", cacheBean.cityModel != null ? cacheBean.cityModel.cityID : -1);
        e("setOnScreenShot.listFirstTrace", time + "ms");
        map.put("tracelogid", cacheBean.listServiceTraceId == null ? "" : cacheBean.listServiceTraceId);
        HotelActionLogUtil.logTrace("htl_list_first_page_service_stat", map);
    }

    /**
     * Reports metric 106394 with the value 1.0 on every call, so summing the metric gives a call
     * count. The map keys contain spaces exactly as written.
     */
    public static void logUserTaskMessageServiceInfo(int taskID, int resultCode, String msg) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 101) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 101).accessFunc(101, new Object[]{taskID, resultCode, msg}, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("task", String.valueOf(taskID));
        map.put("service result code", String.valueOf(resultCode));
        map.put("service msg", msg);
        HotelActionLogUtil.logMetrics("106394", 1.0, map);
    }

    /**
     * 酒店详情页图片埋点
     *
     * @param rank     图片位置
     * @param isOverseas 是否是海外
     * @param hotelId    酒店ID
     */
    public static void traceDetailPicture(HotelBasicImageViewModel hotelBasicImageViewModel, int rank, boolean isOverseas, int hotelId) {
        if (ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 102) != null) {
            ASMUtils.getInterface("9dc509738913e7b4bd5ae635efea2286", 102).accessFunc(102, new Object[]{hotelBasicImageViewModel, rank, (byte) (isOverseas ? 1 : 0), hotelId}, null);
            return;
        }
        // A null model, a pictureID of 0 or a rank of -1 sends nothing. masterhotelid and rank are
        // sent as strings while pictureid keeps its own type. The e call afterwards prints the id
        // in test environments.
        if (hotelBasicImageViewModel == null || hotelBasicImageViewModel.pictureID == 0 || rank == -1) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("subtab", isOverseas ? "oversea" : "inland");
        params.put("masterhotelid", String.valueOf(hotelId));
        params.put("rank", String.valueOf(rank));
        params.put("pictureid", hotelBasicImageViewModel.pictureID);
        HotelActionLogUtil.logCode("htl_c_app_detail_picture_sliding", params);
        e("tracePicture", String.valueOf(hotelBasicImageViewModel.pictureID));
    }

}

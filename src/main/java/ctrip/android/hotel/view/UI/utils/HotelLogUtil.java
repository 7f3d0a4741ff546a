package ctrip.android.hotel.view.UI.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelRoomListRequest;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelListIncentiveInfo;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterParent;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelRoomPriceUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.User;
import ctrip.business.util.AppInfoUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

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

/**
 * 与埋点有关的类
 */
public class HotelLogUtil {
    public static final String sHotelIdKey = "Hotel_Id_Key";
    public static final String sIsOverseasKey = "Is_Overseas_Key";
    public static final String sSourcePageName = "Source_Page_Name";
    /**
     * Used both as the Android log tag and as the text prefix by the two room-number debug methods
     * near the end, so one logcat filter shows hotel-list and room-list output together.
     */
    public static final String sRoomNumAndAdultChildDebugLogTag = "RoomNumAndAdultChildDebugLogTag";


    /**
     * 记录埋点日志
     */
    public static Map<String, Object> traceHotelInquireLog(HotelInquireMainCacheBean mainCacheBean,
                                                           List<FilterNode> resultFilterNodeList) {
        // Every method opens with this lookup under the same key and its own index (1 here). A
        // non-null result receives the arguments packed into an Object array, its return value is
        // used, and the body below never runs.
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 1) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 1).accessFunc(1, new Object[]{mainCacheBean, resultFilterNodeList}, null);
        }
        // Builds the inquire-page map without sending it; the caller owns the returned map.
        // mainCacheBean must be non-null, while a null cityModel only omits cityId and, through
        // pushRegionIdAndRegionType, the region keys.
        HashMap<String, Object> map = new HashMap<>();
        if (mainCacheBean.cityModel != null) {
            map.put("cityId", mainCacheBean.cityModel.cityID);
        }
        // Defaults to domestic and switches only when the bean reports an overseas hotel; getDis()
        // supplies the text stored under countryInfo.
        CTCountryType countryInfo = CTCountryType.Domestic;
        if (mainCacheBean.isOverseasHotel()) {
            countryInfo = CTCountryType.OVERSEA;
        }
        pushRegionIdAndRegionType(mainCacheBean.cityModel, map);
        map.put("checkIn", mainCacheBean.checkInDate);
        map.put("filterlist", createFilterLogInfo(resultFilterNodeList));
        map.put("roomNumber", mainCacheBean.getRoomQuantity());
        // Concatenation with an empty string stores the cached coordinates as strings, whereas
        // traceHotelListFilterLog stores the raw numbers under longitude and latitude.
        map.put("longitude", CTLocationUtil.getCachedLongitude() + "");
        map.put("latitude", CTLocationUtil.getCachedLatitude() + "");
        map.put("countryInfo", countryInfo.getDis());
        map.put("source_from_tag", mainCacheBean.sourceTag);
        map.put("address",CTLocationUtil.getCachedFormattedAddress());
        return map;
    }

    /**
     * Dispatches by event name to one of four private tracers. A null or empty name, and any name
     * other than filter, location, price or order, sends nothing. The constant-first equals calls
     * mean a null event cannot throw here.
     */
    public static void traceHotelLog(String event, HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 2) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 2).accessFunc(2, new Object[]{event, cacheBean}, null);
            return;
        }
        if (TextUtils.isEmpty(event)) {
            return;
        }

        if ("filter".equals(event)) {
            traceFilterSubSelect(cacheBean);
            return;
        }
        if ("location".equals(event)) {
            traceLocationSelect(cacheBean);
            return;
        }
        if ("price".equals(event)) {
            tracePriceStarSelect(cacheBean);
            return;
        }
        if ("order".equals(event)) {
            traceSortSelect(cacheBean);
            return;
        }
    }

    /**
     * Reads the virtual group registered under "filter_root_list" and logs its selected leaf ids
     * and names, each comma-joined, under htl.list.subselect. When that group is missing, the
     * event is still sent with an empty map.
     */
    private static void traceFilterSubSelect(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 3) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 3).accessFunc(3, new Object[]{cacheBean}, null);
            return;
        }
        // A null bean sends nothing; hotelCommonFilterRoot must be non-null because it is
        // dereferenced directly on the next lines.
        if (cacheBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        HotelCommonAdvancedFilterRoot root = cacheBean.hotelCommonFilterRoot;
        FilterGroup group = root.getVirtualFilterRoot("filter_root_list");
        if (group != null) {
            map.put("FilterID", createFilterIds(group));
            map.put("Filtername", createFilterNames(group));
        }
        HotelActionLogUtil.logTrace("htl.list.subselect", map);
    }

    /**
     * Same shape as the sub-select tracer, but it reads "filter_root_location" and sends
     * htl.list.pos. The cache bean and its filter root must both be non-null here.
     */
    private static void traceLocationSelect(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 4) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 4).accessFunc(4, new Object[]{cacheBean}, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        HotelCommonAdvancedFilterRoot root = cacheBean.hotelCommonFilterRoot;
        FilterGroup group = root.getVirtualFilterRoot("filter_root_location");
        if (group != null) {
            map.put("FilterID", createFilterIds(group));
            map.put("Filtername", createFilterNames(group));
        }
        HotelActionLogUtil.logTrace("htl.list.pos", map);
    }

    /**
     * Same shape again for the price/star group "filter_root_price_star", sent as htl.list.price;
     * a missing group still produces an event with an empty map.
     */
    private static void tracePriceStarSelect(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 5) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 5).accessFunc(5, new Object[]{cacheBean}, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        HotelCommonAdvancedFilterRoot root = cacheBean.hotelCommonFilterRoot;
        FilterGroup group = root.getVirtualFilterRoot("filter_root_price_star");
        if (group != null) {
            map.put("FilterID", createFilterIds(group));
            map.put("Filtername", createFilterNames(group));
        }
        HotelActionLogUtil.logTrace("htl.list.price", map);
    }

    /**
     * Logs htl.list.welcome only for a recognised sort choice, taken from the first selected leaf
     * of "filter_root_sort". A null bean, a null root, a missing group or no selection returns
     * without logging.
     */
    private static void traceSortSelect(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 6) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 6).accessFunc(6, new Object[]{cacheBean}, null);
            return;
        }
        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return;
        }
        HotelCommonAdvancedFilterRoot root = cacheBean.hotelCommonFilterRoot;
        FilterGroup group = root.getVirtualFilterRoot("filter_root_sort");
        if (group == null || group.getSelectedLeafNodes() == null || group.getSelectedLeafNodes().isEmpty()) {
            return;
        }
        // toInt falls back to -1 when the filter value is missing or not numeric, so such values
        // end here with nothing logged.
        int value = StringUtil.toInt(group.getSelectedLeafNodes().get(0).getCommonFilterDataFilterValue(), -1);
        if (value < 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Maps the values 2 to 5 onto 0 to 3, i.e. type = value - 2; for example, a selected value
        // of "4" logs type 2. The values 0 and 1, and anything above 5, leave type at -1, and no
        // event is sent.
        int type = -1;
        if (value == 2) {
            type = 0;
        } else if (value == 3) {
            type = 1;
        } else if (value == 4) {
            type = 2;
        } else if (value == 5) {
            type = 3;
        }
        if (type > -1) {
            map.put("type", type);
            HotelActionLogUtil.logTrace("htl.list.welcome", map);
        }
    }


    /**
     * 包含通用部分的埋点
     */
    public static HashMap<String, Object> logBasicTrace(HotelListCacheBean realCacheBean) {
        // Returns the common list-page fields for callers to merge into their own maps; nothing is
        // sent here. realCacheBean and its hotelCommonFilterRoot must be non-null, whereas a null
        // cityModel yields an empty cityid and cityname and skips the region keys.
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 7) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 7).accessFunc(7, new Object[]{realCacheBean}, null);
        }

        // 进入列表页的城市ID
        String cityId = realCacheBean.cityModel == null ? "" : realCacheBean.cityModel.cityID + "";

        // 进入列表页的城市名称
        String cityName = realCacheBean.cityModel == null ? "" : realCacheBean.cityModel.cityName;

        // 进入列表页的入住时间
        String startTime = realCacheBean.checkInDate;

        // 进入列表页的离店时间
        String endTime = realCacheBean.checkOutDate;

        // 列表页的country信息
        String country = "1";
        // Country is "1" by default and "2" for overseas hotels. These are plain strings, unlike
        // the CTCountryType text used by traceHotelInquireLog.
        if (realCacheBean.isOverseasHotel()) {
            country = "2";
        }

        // 进入列表页的品质信息
        List<FilterNode> selectNodes = FilterUtils.getSelectNodes(realCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star"));
        // Each selected price/star node name is followed by a comma, and the last comma is kept.
        // Two selections named A and B give "A,B,", and no selection gives "".
        StringBuilder builder = new StringBuilder();
        for (FilterNode node : selectNodes) {
            builder.append(node.getDisplayName());
            builder.append(",");
        }
        String star = builder.toString();

        // 进入列表页的关键字信息
        String keyWord = "";
        // Only the single keyword node returned by the root is logged. With no keyword, the
        // keywords field is an empty string rather than absent.
        FilterNode keywordNode = realCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (keywordNode != null) {
            keyWord = keywordNode.getDisplayName();
        }

        // 进入列表页的地理位置信息
        String position = realCacheBean.latitude + "," + realCacheBean.longitude;

        HashMap<String, Object> map = new HashMap<>();
        map.put("cityid", cityId);
        map.put("cityname", cityName);
        map.put("starttime", startTime);
        map.put("endtime", endTime);
        map.put("country", country);
        map.put("star", star);
        map.put("keywords", keyWord);
        map.put("position", position);
        // Both flags read the same travel-type cookie bitmask: bit value 1 marks business and bit
        // value 2 marks leisure. A cookie value of 3 gives "T" for both isbuiness and istrip; a
        // value of 0 gives "F" for both.
        map.put("isbuiness", isBusinessTravel() ? "T" : "F");
        map.put("istrip", isLeisureTravel() ? "T" : "F");
        // Called last, so its regionid, regiontype and ascityid are added alongside the fields
        // above; none of those key names collide with the ones already put.
        pushRegionIdAndRegionType(realCacheBean.cityModel, map);
        return map;
    }

    /**
     * 是否是商务旅行
     */
    private static boolean isBusinessTravel() {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 8) != null) {
            return (boolean) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 8).accessFunc(8, new Object[]{}, null);
        }
        // Tests the lowest bit of the cookie value; for example, 1 or 3 yields true and 2 yields
        // false.
        return (HotelCookieBusiness.getTraveltypeCookie() & 1) != 0;
    }

    /**
     * 是否是休闲旅行
     */
    private static boolean isLeisureTravel() {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 9) != null) {
            return (boolean) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 9).accessFunc(9, new Object[]{}, null);
        }
        // Tests the second bit of the cookie value; for example, 2 or 3 yields true and 1 yields
        // false.
        return (HotelCookieBusiness.getTraveltypeCookie() & 2) != 0;
    }

    /**
     * 通过事件总线发送的埋点事件
     */
    public static class TraceEvent {
        /**
         * In this class, only printListFilterRecommendTraceLog fills the carrier: type 1, an event
         * name, and a HashMap of parameters as data. An untouched instance holds 0, an empty name
         * and null data.
         */
        public int type = 0;
        public String eventName = "";
        public Object data = null;
    }

    /**
     * Sends the given event name with the list's city id as destination_q and the clicked hotel's
     * own city id as destination_h, so both the searched city and the hotel's city are recorded.
     * hotelCacheBean.cityModel and modelData.hotelBasicInfo must be non-null.
     */
    public static void traceAssocathtlclickLog(String eventName, HotelListCacheBean hotelCacheBean,
                                               WiseHotelInfoViewModel modelData, String key) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 10) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 10).accessFunc(10, new Object[]{eventName, hotelCacheBean, modelData, key}, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("destination_q", hotelCacheBean.cityModel.cityID);
        map.put("destination_h", modelData.hotelBasicInfo.cityID);
        map.put("keyword", key);
        map.put("hotelid", modelData.hotelBasicInfo.hotelID);
        HotelActionLogUtil.logTrace(eventName, map);
    }

    /**
     * 获取traceidlog的日志信息
     */
    public static Map<String, Object> printTraceIDLogforList(String businessCode, String traceID, String ts,
                                                             String type) {
        // Returns a five-key map only when both businessCode and traceID are non-empty; otherwise
        // it returns an empty map, so callers can merge the result without null checks. ts and
        // type are stored as given, even when null.
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 11) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 11).accessFunc(11, new Object[]{businessCode, traceID, ts, type}, null);
        }
        if (!StringUtil.emptyOrNull(businessCode) && !StringUtil.emptyOrNull(traceID)) {
            HashMap<String, Object> traceLogMap = new HashMap<>();
            traceLogMap.put("businessCode", businessCode);
            traceLogMap.put("traceID", traceID);
            traceLogMap.put("fromType", "androiAPP");
            traceLogMap.put("ts", ts);
            traceLogMap.put("type", type);
            return traceLogMap;
        }
        return new HashMap();
    }

    /**
     * Two-argument form of the same rule: the same non-empty check and fromType value, but without
     * the ts and type keys.
     */
    public static Map<String, Object> printTraceIDLogforList(String businessCode, String traceID) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 12) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 12).accessFunc(12, new Object[]{businessCode, traceID}, null);
        }
        if (!StringUtil.emptyOrNull(businessCode) && !StringUtil.emptyOrNull(traceID)) {
            HashMap<String, Object> traceLogMap = new HashMap<>();
            traceLogMap.put("businessCode", businessCode);
            traceLogMap.put("traceID", traceID);
            traceLogMap.put("fromType", "androiAPP");
            return traceLogMap;
        }
        return new HashMap<>();
    }

    /**
     * 记录筛选点击埋点日志
     */
    public static void traceHotelListSelfDefineSpecialInfo(Map tmpmap, HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 13) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 13).accessFunc(13, new Object[]{tmpmap, cacheBean}, null);
            return;
        }
        // Adds fields to the caller's map instead of sending them: tts is the current epoch
        // milliseconds as a string, and type is the comma-joined names of the selected nodes under
        // "filter_root_fast". A null bean, map or filter root leaves the map untouched.
        if (cacheBean == null) {
            return;
        }
        if (tmpmap == null) {
            return;
        }
        if (cacheBean.hotelCommonFilterRoot == null) {
            return;
        }
        FilterGroup group = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
        // If the fast group is missing, appendSelectedNodeNames returns "", so type is still
        // written, as an empty string.
        tmpmap.put("tts", "" + System.currentTimeMillis());
        tmpmap.put("type", appendSelectedNodeNames(group, new StringBuilder()));
    }

    /**
     * 记录排序点击埋点日志
     */
    public static void traceHotelListSortSpecialInfo(Map tmpmap, String filtergroup) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 14) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 14).accessFunc(14, new Object[]{tmpmap, filtergroup}, null);
            return;
        }
        // Same two keys as the filter variant, with type taken verbatim from filtergroup; a null
        // map is ignored.
        if (tmpmap == null) {
            return;
        }
        tmpmap.put("tts", "" + System.currentTimeMillis());
        tmpmap.put("type", filtergroup);
    }

    /**
     * 添加被选中的节点名称，以逗号分隔
     */
    private static String appendSelectedNodeNames(FilterGroup group, StringBuilder sb) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 15) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 15).accessFunc(15, new Object[]{group, sb}, null);
        }
        // A null group yields "" and leaves sb unchanged. Otherwise, selected leaf names are
        // appended with a comma after each; a nested group is visited first through the same
        // builder; finally, the last character is removed when the builder holds more than one.
        // For example, the leaves X and Y give "X,Y".
        if (group == null) {
            return "";
        }
        // getSelectedLeafNodes must return a non-null list here, because it is iterated directly.
        List<FilterNode> list = group.getSelectedLeafNodes();
        for (FilterNode node : list) {
            if (node instanceof FilterGroup) {
                appendSelectedNodeNames((FilterGroup) node, sb);
            }
            sb.append(node.getDisplayName());
            sb.append(",");
        }
        int index = sb.length();
        if (index > 1) {
            sb.deleteCharAt(index - 1);
        }
        return sb.toString();
    }

    /**
     * 记录列表页筛选埋点日志
     */
    public static Map<String, Object> traceHotelListFilterLog(HotelListCacheBean cacheBean, boolean isNoHotel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 16) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 16).accessFunc(16, new Object[]{cacheBean, new Byte(isNoHotel ? (byte) 1 : (byte) 0)}, null);
        }
        // Keys are filled in order inside one try block, so an exception stops at the failing key,
        // and the map keeps everything put before it. For example, a null filter root fails on the
        // first put and returns an empty map; a null cacheBean does the same.
        HashMap<String, Object> map = new HashMap<>();
        try {
            // 当前列表页的cityId
            map.put("cityid", cacheBean.hotelCommonFilterRoot.getCityModel().cityID);

            // Region keys come from cacheBean.cityModel, while cityid above comes from the filter
            // root's city model; these are read from two separate fields.
            pushRegionIdAndRegionType(cacheBean.cityModel, map);
            // （regiontype==5）表示是这个点是定位位置
            if (cacheBean.isFromLocation) {
                // Written after pushRegionIdAndRegionType, so it replaces that method's string
                // regiontype with the integer 5; moving it before that call would lose the
                // override.
                map.put("regiontype", 5);
            }
            // 当前列表页的longitude
            map.put("longitude", CTLocationUtil.getCachedLongitude());
            // 当前列表页的latitude
            map.put("latitude", CTLocationUtil.getCachedLatitude());
            // 当前列表页的地址
            map.put("address", CTLocationUtil.getCachedFormattedAddress());

            // hotelTotal is logged as a string, while roomnum below stays numeric and pagenoresult
            // is stored as 1 or 0 rather than a boolean.
            map.put("hotelnum", String.valueOf(cacheBean.hotelTotal));
            // 入住离店时间
            map.put("checkin", cacheBean.checkInDate);
            map.put("checkout", cacheBean.checkOutDate);
            // 当前筛选条件
            map.put("filterlist", createFilterLogInfo(cacheBean.hotelCommonFilterRoot));
            // 房间数
            map.put("roomnum", cacheBean.getRoomQuantity());
            //住几个成人
            map.put("adultnum", getAdultNum(cacheBean));
            //住几个小孩
            map.put("childnum", getChildNum(cacheBean));
            //住几个小孩的年龄
            map.put("childrenage", getChildAges(cacheBean));
            // 列表页是否有结果
            map.put("pagenoresult", isNoHotel ? 1 : 0);
            // 有本地推荐酒店时用推荐列表，否则用正常列表
            map.put("htllist", createHotelLogList(cacheBean));
            map.put("traceID", cacheBean.traceIDTraceLog);
        } catch (Throwable e) {
            // 如果出现异常还是上传一个不完全的point
        }
        return map;
    }

    private static List createHotelLogList(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 17) != null) {
            return (List) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 17).accessFunc(17, new Object[]{cacheBean}, null);
        }
        // Chooses the source list: localRelateHotelList wins whenever it is non-empty, because it
        // is checked second and overwrites endList. A null bean, or two empty lists, gives null
        // rather than an empty list, so htllist is then null in the caller's map.
        List<WiseHotelInfoViewModel> endList = null;
        if (cacheBean == null) return null;
        if (cacheBean.hotelList != null && !cacheBean.hotelList.isEmpty()) {
            endList = cacheBean.hotelList;
        }
        if (cacheBean.localRelateHotelList != null && !cacheBean.localRelateHotelList.isEmpty()) {
            endList = cacheBean.localRelateHotelList;
        }
        if (endList == null) {
            return null;
        }
        List list = new ArrayList<>();
        WiseHotelInfoViewModel hotel;
        for (int i = 0; i < endList.size(); i++) {
            // Output keeps the order of the chosen list, with one small map per hotel; every hotel
            // needs a non-null hotelAdditionalModel and hotelBasicInfo, as both are read directly.
            Map<String, Object> position = new HashMap<>(2);
            hotel = endList.get(i);
            // With walk/drive distances, the shown text is logged and classified: text containing
            // 步行 counts as walking, any other non-empty text as driving, and empty text as an
            // empty type. Otherwise, the list-distance string is logged with the type 直线.
            if (cacheBean.needShowWalkDriveDistance) {
                position.put("place", hotel.hotelAdditionalModel.positionShowText);
                if (StringUtil.emptyOrNull(hotel.hotelAdditionalModel.positionShowText)) {
                    position.put("disttype", "");
                } else {
                    position.put("disttype", hotel.hotelAdditionalModel.positionShowText.contains("步行") ? "步行" : "驾车");
                }
            } else {
                position.put("place", HotelListUtils.getLocationDistanceInfoForList(hotel));
                position.put("disttype", "直线");
            }
            position.put("hotelid", hotel.hotelBasicInfo.hotelID);
            // Any hotel with an ad tag view model is tagged 金字塔; the others get no tag key at all.
            if (hotel.adTagViewModel != null) {
                position.put("tag", "金字塔");
            }
            // Labels end each entry with "|": one 精选| for each name-side tag whose imageUrlId is
            // "1", then each non-empty main tag title. For example, one such tag plus a title T
            // gives "精选|T|"; no tags give "".
            StringBuilder labels = new StringBuilder();
            if (!CollectionUtils.isListEmpty(hotel.tagListAfterHotelName)) {
                for (HotelTagViewModel item : hotel.tagListAfterHotelName) {
                    if (item == null) continue;
                    if ("1".equals(item.imageUrlId)) {
                        labels.append("精选|");
                    }
                }
            }
            if (!CollectionUtils.isListEmpty(hotel.hotelTagList)) {
                for (HotelTagViewModel item : hotel.hotelTagList) {
                    if (item == null) continue;
                    if (item.styleViewModel == null || item.styleViewModel.mainTagViewModel == null || StringUtil.emptyOrNull(item.styleViewModel.mainTagViewModel.tagTitle)) {
                        continue;
                    }
                    labels.append(item.styleViewModel.mainTagViewModel.tagTitle);
                    labels.append("|");
                }
            }
            position.put("labels", labels.toString());
            // The motivateinfo priority is decided by the last assignment. greenAdditionalText
            // comes first, then highLightCompareDescription if present, then greenAdditionalText
            // again when overFirstPriorityPoint is 1 and the text is non-empty. Finally, the new
            // incentive text wins whenever isNewIncentiveInfo() holds, which yields "" when no
            // incentive object exists.
            String motivateinfo = "";
            if (!StringUtil.emptyOrNull(hotel.hotelAdditionalModel.greenAdditionalText)) {
                motivateinfo = hotel.hotelAdditionalModel.greenAdditionalText;
            }
            if (!StringUtil.emptyOrNull(hotel.highLightCompareDescription)) {
                motivateinfo = hotel.highLightCompareDescription;
            }
            // 这里当大于第一优先级时，一定不为空
            int overFirstPriorityPoint = hotel.hotelAdditionalModel.overFirstPriorityPoint;
            if (overFirstPriorityPoint == 1) {
                if (!StringUtil.emptyOrNull(hotel.hotelAdditionalModel.greenAdditionalText))
                    motivateinfo = hotel.hotelAdditionalModel.greenAdditionalText;
            }

            if (hotel.isNewIncentiveInfo()) {
                HotelListIncentiveInfo listIncentiveInfo = hotel.getIncentiveInfo();
                if (listIncentiveInfo != null) {
                    motivateinfo = listIncentiveInfo.text;
                } else {
                    motivateinfo = "";
                }
            }
            position.put("motivateinfo", motivateinfo);
            if (hotel.hotelBasicInfo != null) {
                position.put("pictureid", hotel.hotelBasicInfo.pictureID);
            }
            list.add(position);
        }
        return list;
    }

    private static int getAdultNum(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 18) != null) {
            return (int) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 18).accessFunc(18, new Object[]{cacheBean}, null);
        }
        // Returns 0 for a null bean, and also for domestic hotels that are not in the newer
        // adult/child mode. In the remaining cases, the adult/child filter's adult count is used,
        // or 1 when that filter or the root is absent.
        if (cacheBean == null) return 0;
        if (HotelUtils.isNewAdultChild(cacheBean.isOverseasHotel()) || cacheBean.isOverseasHotel()) {
            if (cacheBean.hotelCommonFilterRoot != null && cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() != null) {
                return cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().adultSelectCount();
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    private static int getChildNum(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 19) != null) {
            return (int) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 19).accessFunc(19, new Object[]{cacheBean}, null);
        }
        // The child count is the size of the adult/child filter's age list; it is 0 when the bean,
        // the root or that filter is missing.
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null && cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() != null) {
            return cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().getChildAgeList().size();
        } else {
            return 0;
        }
    }

    private static String getChildAges(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 20) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 20).accessFunc(20, new Object[]{cacheBean}, null);
        }
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null && cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() != null) {
            // Joins the non-null ages with commas and no trailing comma, since the separator is
            // added only once sb is non-empty; for example, [3, 7] gives "3,7" and an empty list
            // gives "".
            StringBuilder sb = new StringBuilder("");
            String temp;
            for (Integer result : cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().getChildAgeList()) {
                if (result == null) continue;
                temp = String.valueOf(result);
                if (sb.length() != 0)
                    sb.append(",");
                sb.append(temp);

            }
            return sb.toString();

        } else {
            return "";
        }
    }


    /**
     * 自动匹配项点击日志
     *
     * @param source 搜索内容的来源
     */
    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item, HotelCity city,
                                                                           int position, String rank1, String rank2,
                                                                           String rank, String inputstring,
                                                                           String property, String id,
                                                                           boolean isSub, String source) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 21) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 21).accessFunc(21, new Object[]{item, city, new Integer(position), rank1, rank2, rank, inputstring, property, id, new Byte(isSub ? (byte) 1 : (byte) 0), source}, null);
        }
        // Returns the map for the caller to send. A null item only omits keyword and keyword_type,
        // but a non-null item with null data throws, because item.data.title is read directly.
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        if (item != null) {
            keywordMapMap.put("keyword", item.data.title);
            // A position equal to 33 takes precedence over the item type, so such a click is
            // classed as historyclick even when its type is "30". Otherwise, type "30" is logged
            // as input and anything else as click.
            if (position == StringUtil.toInt("33")) {
                keywordMapMap.put("keyword_type", "historyclick");
            } else if ("30".equals(item.data.type)) {
                keywordMapMap.put("keyword_type", "input");
            } else {
                keywordMapMap.put("keyword_type", "click");
            }
        }
        keywordMapMap.put("property", property);
        keywordMapMap.put("id", id);
        // In this builder, ismatch is always empty and issearch is always "T"; only the arguments
        // vary the other keys.
        keywordMapMap.put("ismatch", "");
        keywordMapMap.put("issearch", "T");
        if (city != null) {
            keywordMapMap.put("destination", city.cityName);
            // prepageid depends only on whether the city's country enum is Global; destination and
            // prepageid are both left out for a null city.
            keywordMapMap.put("prepageid", city.countryEnum == CityModel.CountryEnum.Global ? "hotel_oversea_inquire" : "hotel_inland_inquire");
        }
        keywordMapMap.put("rank", rank);
        keywordMapMap.put("rank1", rank1);
        keywordMapMap.put("rank2", rank2);
        keywordMapMap.put("keyword_input", inputstring);
        keywordMapMap.put("source", source);
        // Sub-item region keys (subtab, chd_regionid, chd_regiontype) are added only for sub
        // items, while the main region keys follow for any non-null city. The two sets never share
        // a key, so neither call overwrites the other.
        if (isSub) {
            pushSubItemRegionIdAndRegionType(city, keywordMapMap);
        }
        pushRegionIdAndRegionType(city, keywordMapMap);
        return keywordMapMap;
    }

    /**
     * 自动匹配项点击日志
     */
    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item, HotelCity city,
                                                                           int position, String rank1, String rank2,
                                                                           String rank, String inputstring,
                                                                           String property, String id) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 22) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 22).accessFunc(22, new Object[]{item, city, new Integer(position), rank1, rank2, rank, inputstring, property, id}, null);
        }
        // Convenience form that passes isSub as false and source as an empty string.
        return traceKeywordAutoCompleteClickLog(item, city, position, rank1, rank2, rank, inputstring, property, id, false, "");
    }

    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item, HotelCity city,
                                                                           int position, String rank1, String rank2,
                                                                           String rank, String inputstring,
                                                                           String source) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 23) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 23).accessFunc(23, new Object[]{item, city, new Integer(position), rank1, rank2, rank, inputstring, source}, null);
        }
        // Convenience form with an empty property and id, isSub false, and the caller's source.
        return traceKeywordAutoCompleteClickLog(item, city, position, rank1, rank2, rank, inputstring, "", "", false, source);
    }


    /**
     * 猜你熟悉的关键词的点击日志
     */
    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem item, HotelCity city,
                                                                           String rank, String source) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 24) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 24).accessFunc(24, new Object[]{item, city, rank, source}, null);
        }
        // Form for suggestion clicks: position 0, with empty rank1, rank2, input, property and id.
        // Because position is 0, not 33, the click is classed as input or click by item type.
        return traceKeywordAutoCompleteClickLog(item, city, 0, "", "", rank, "", "", "", false, source);
    }

    /**
     * 查询页周边酒店埋点信息
     */
    public static Map<String, Object> traceHotelInquireAroundHotel(HotelInquireMainCacheBean mainCacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 25) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 25).accessFunc(25, new Object[]{mainCacheBean}, null);
        }
        // Returns the city id, the region keys, and the cached coordinates (as strings under
        // uselongitude and uselatitude); nothing is sent here. mainCacheBean must be non-null.
        HashMap<String, Object> map = new HashMap<>();
        if (mainCacheBean.cityModel != null) {
            map.put("cityId", mainCacheBean.cityModel.cityID);
        }
        pushRegionIdAndRegionType(mainCacheBean.cityModel, map);
        map.put("uselongitude", CTLocationUtil.getCachedLongitude() + "");
        map.put("uselatitude", CTLocationUtil.getCachedLatitude() + "");

        return map;
    }

    /**
     * 点击优惠券icon
     */
    public static void traceHotelRedBagClickTraceLog(Context context) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 26) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 26).accessFunc(26, new Object[]{context}, null);
            return;
        }
        // A null context sends nothing, because the version name is read from it. A null user id
        // or version becomes an empty string before the event goes out through traceLog.
        if (context == null) {
            return;
        }
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        String uid = User.getUserID();
        if (uid == null) {
            uid = "";
        }

        String version = AppInfoUtil.getVersionName(context);
        if (version == null) {
            version = "";
        }

        keywordMapMap.put("uid", uid);
        keywordMapMap.put("version", version);

        traceLog("o_hotel_inquire_coupon_icon", keywordMapMap);
    }

    /**
     * 目的地搜索点击日志
     */
    public static HashMap<String, Object> traceHotelDestinationSearchLog(String keyword, String match, String type,
                                                                         String isSearch, String keywordType,
                                                                         String rank, String rankDst,
                                                                         String id, HotelCity city,
                                                                         boolean isSubItem, String source) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 27) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 27).accessFunc(27, new Object[]{keyword, match, type, isSearch, keywordType, rank, rankDst, id, city, new Byte(isSubItem ? (byte) 1 : (byte) 0), source}, null);
        }
        // Delegates with isMylocation set to false; all other arguments pass through unchanged.
        return traceHotelDestinationSearchLog(keyword, match, type, isSearch, keywordType, rank, rankDst, false, id, city, isSubItem, source);
    }

    /**
     * 目的地搜索点击日志
     */
    public static HashMap<String, Object> traceHotelDestinationSearchLog(String keyword, String match, String type,
                                                                         String isSearch, String keywordType,
                                                                         String rank, String rankDst,
                                                                         boolean isMylocation, String id, HotelCity city,
                                                                         boolean isSubItem, String source) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 28) != null) {
            return (HashMap<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 28).accessFunc(28, new Object[]{keyword, match, type, isSearch, keywordType, rank, rankDst, new Byte(isMylocation ? (byte) 1 : (byte) 0), id, city, new Byte(isSubItem ? (byte) 1 : (byte) 0), source}, null);
        }

        // Arguments are copied under renamed keys; for example, rank goes to status and isSearch
        // to ismatch. id is added only when non-empty, and cityId and both region key sets only
        // when city is non-null.
        HashMap<String, Object> traceLog = new HashMap<>();
        traceLog.put("destination", keyword);
        traceLog.put("destination_input", match);
        traceLog.put("property", type);
        traceLog.put("ismatch", isSearch);
        traceLog.put("destination_type", keywordType);
        traceLog.put("status", rank);
        traceLog.put("rank_dst", rankDst);
        // is_my_location is stored as the integer 1 or 0, not as "T"/"F".
        traceLog.put("is_my_location", isMylocation ? 1 : 0);
        traceLog.put("source", source);
        if (!StringUtil.emptyOrNull(id)) {
            traceLog.put("id", id);
        }
        if (city != null) {
            traceLog.put("cityId", city.cityID);
            if (isSubItem) {
                pushSubItemRegionIdAndRegionType(city, traceLog);
            }
            pushRegionIdAndRegionType(city, traceLog);
        }
        return traceLog;
    }


    /**
     * 埋点日志
     */
    public static void traceLog(String event, HashMap<String, Object> hotelCityLogMap) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 29) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 29).accessFunc(29, new Object[]{event, hotelCityLogMap}, null);
            return;
        }
        // Thin wrapper that takes a HashMap and forwards it unchanged to
        // HotelActionLogUtil.logTrace under the given event name.
        HotelActionLogUtil.logTrace(event, hotelCityLogMap);
    }


    /**
     * 图片上传成功日志
     */
    public static void traceUploadPicSuccessLog(String event, Map<String, Object> params) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 30) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 30).accessFunc(30, new Object[]{event, params}, null);
            return;
        }
        // Forwards the caller's event name and params unchanged to HotelActionLogUtil.logTrace.
        HotelActionLogUtil.logTrace(event, params);
    }


    /**
     * 列表ClickTraceLog
     */
    public static Map<String, Object> traceListClickTraceLog(HotelListCacheBean hotelListCacheBean,
                                                             WiseHotelInfoViewModel hotelInfoViewModel, int position) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 31) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 31).accessFunc(31, new Object[]{hotelListCacheBean, hotelInfoViewModel, new Integer(position)}, null);
        }
        // hotelid is put before the date check, yet an unparsable check-in date returns a fresh
        // empty map, so the caller then gets no fields at all. hotelBasicInfo, hotelTraceModel,
        // hotelAddInfo and hotelActiveInfoModel must all be non-null.
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        keywordMapMap.put("hotelid", hotelInfoViewModel.hotelBasicInfo.hotelID);
        Calendar inCalendar = SharedUtils.getCalendarByDateTimeStr(hotelListCacheBean.checkInDate);
        if (inCalendar == null) {
            return new HashMap<>();
        }
        inCalendar.get(Calendar.MONTH);
        inCalendar.get(Calendar.DAY_OF_MONTH);
        String rentAmount = hotelInfoViewModel.hotelTraceModel.cotrolDisplayInfo;
        // The amount is also printed through e(), whose second argument is the message text, so
        // logcat shows it under the tag hotel_log; an empty amount prints nothing.
        e("hotel_log", "traceListClickTraceLog amount is " + rentAmount);
        keywordMapMap.put("amount", rentAmount);
        keywordMapMap.put("dist", hotelInfoViewModel.hotelAddInfo.distanceRemark);
        keywordMapMap.put("arrange", position);
        keywordMapMap.put("module", hotelListCacheBean.isInterestedHotel ? "recom" : "list");
        // When bit 0x20 of hotelStatusBitMap is set, isbookable is "0". For example, a bitmap of
        // 0x21 gives "0" and a bitmap of 0x01 gives "1".
        keywordMapMap.put("isbookable", (hotelInfoViewModel.hotelStatusBitMap & 0x20) == 0x20 ? "0" : "1");
        keywordMapMap.put("roomid", hotelInfoViewModel.hotelActiveInfoModel.roomID);
        // Filter names and ids are taken from the whole filter root and comma-joined without a
        // trailing comma, as in createFilterNames and createFilterIds; the root must be non-null.
        keywordMapMap.put("filter", createFilterNames(hotelListCacheBean.hotelCommonFilterRoot));
        keywordMapMap.put("filterid", createFilterIds(hotelListCacheBean.hotelCommonFilterRoot));
        keywordMapMap.put("isfullapply", hotelInfoViewModel.isFullApply() ? "T" : "F");
        keywordMapMap.put("tracelogid", hotelInfoViewModel.serviceTraceLogId);
        if (hotelInfoViewModel.hotelBasicInfo != null) {
            keywordMapMap.put("pictureid", hotelInfoViewModel.hotelBasicInfo.pictureID);
        }
        return keywordMapMap;
    }

    /**
     * 获取筛选日志
     */
    public static String createFilterLogInfo(FilterGroup root) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 32) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 32).accessFunc(32, new Object[]{root}, null);
        }
        // A null root gives ""; otherwise the root's selected leaves go through
        // buildFilterLogJson.
        if (root == null) {
            return "";
        }
        return buildFilterLogJson(root.getSelectedLeafNodes());
    }

    /**
     * 获取筛选日志
     */
    public static String createFilterLogInfo(List<FilterNode> selectedNodes) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 33) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 33).accessFunc(33, new Object[]{selectedNodes}, null);
        }
        // The list is passed through as is, so a null or empty list also yields "".
        return buildFilterLogJson(selectedNodes);
    }

    private static String buildFilterLogJson(List<FilterNode> selectedLeafNodes) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 34) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 34).accessFunc(34, new Object[]{selectedLeafNodes}, null);
        }
        // Produces a JSON array string with one object per selected leaf that has
        // FilterViewModelData with realData. Each object carries filtertype, filtername,
        // filtertitle (the parent's display name, or ""), filtersubtype, filterid and filterValue.
        // If no leaf qualifies, or any Throwable occurs, the result is "" rather than "[]".
        String list = "";
        try {
            if (selectedLeafNodes != null && selectedLeafNodes.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject;
                for (FilterNode item : selectedLeafNodes) {
                    // The cast assumes every leaf's data is FilterViewModelData. Any other type
                    // raises ClassCastException, which the catch below turns into an empty result
                    // for the whole list.
                    FilterViewModelData realData = (FilterViewModelData) item.getData();
                    if (realData != null && realData.realData != null) {
                        jsonObject = new JSONObject();
                        jsonObject.put("filtertype", realData.realData.data.type);
                        jsonObject.put("filtername", realData.realData.data.title);
                        if (item.getParent() != null) {
                            // The parent is cast to FilterNode to read its display name.
                            jsonObject.put("filtertitle", ((FilterNode) item.getParent()).getDisplayName());
                        } else {
                            jsonObject.put("filtertitle", "");
                        }
                        jsonObject.put("filtersubtype", realData.realData.data.subType);
                        jsonObject.put("filterid", realData.realData.data.filterID);
                        jsonObject.put("filterValue", realData.realData.data.value);
                        jsonArray.put(jsonObject);
                    }
                }
                if (jsonArray.length() != 0) {
                    list = jsonArray.toString();
                }
            }
        } catch (Throwable e) {
            list = "";
        }
        return list;
    }

    /**
     * 构建筛选项的日志
     */
    public static Map<String, Object> createFilterLog(FilterNode filterNode) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 35) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 35).accessFunc(35, new Object[]{filterNode}, null);
        }
        // Returns either all five keys or an empty map. Missing data, or any Exception (including
        // one from a null node), returns a new empty map, so a half-filled map is never handed
        // back. Unlike the JSON builder, filterValue is not included.
        Map<String, Object> map = new HashMap<>();
        try {
            FilterViewModelData realData = (FilterViewModelData) filterNode.getData();
            if (realData != null && realData.realData != null) {
                map.put("filtertype", realData.realData.data.type);
                map.put("filtername", realData.realData.data.title);
                if (filterNode.getParent() != null) {
                    map.put("filtertitle", ((FilterNode) filterNode.getParent()).getDisplayName());
                } else {
                    map.put("filtertitle", "");
                }
                map.put("filtersubtype", realData.realData.data.subType);
                map.put("filterid", realData.realData.data.filterID);
            } else {
                return new HashMap<>();
            }
        } catch (Exception e) {
            return new HashMap<>();
        }
        return map;
    }

    /**
     * 构建筛选项的日志
     */
    public static Map<String, Object> createFilterLog(HotelCommonFilterItem filterItem, String filterTitle) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 36) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 36).accessFunc(36, new Object[]{filterItem, filterTitle}, null);
        }
        // Nothing is added when the item or its data is null. A null title becomes "". Here a
        // Throwable partway through is swallowed, and the keys already put are kept.
        Map<String, Object> map = new HashMap<>();
        if (filterItem != null && filterItem.data != null) {
            try {
                if (filterTitle != null) {

                    map.put("filtertitle", filterTitle);
                } else {

                    map.put("filtertitle", "");
                }

                map.put("filtertype", filterItem.data.type);
                map.put("filtername", filterItem.data.title);
                map.put("filtersubtype", filterItem.data.subType);
                map.put("filterid", filterItem.data.filterID);
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * 选中筛选项的id，以逗号分隔
     */
    public static String createFilterIds(FilterGroup root) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 37) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 37).accessFunc(37, new Object[]{root}, null);
        }
        // root must be non-null. Ids are appended with a comma each, and the last comma is
        // dropped; for example, the selected ids 12 and 34 give "12,34", and no selection gives
        // "".
        StringBuilder sb = new StringBuilder();

        List<FilterNode> selectedNodes = root.getSelectedLeafNodes();
        if (selectedNodes != null && selectedNodes.size() > 0) {
            for (FilterNode item : selectedNodes) {
                sb.append(item.getFilterId());
                sb.append(",");
            }
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * 选中筛选项的名称，以逗号分隔
     */
    public static String createFilterNames(FilterGroup root) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 38) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 38).accessFunc(38, new Object[]{root}, null);
        }
        // Same joining rule for display names: A and B give "A,B", and no selection gives "". root
        // must be non-null.
        StringBuilder sb = new StringBuilder("");
        List<FilterNode> selectedNodes = root.getSelectedLeafNodes();
        if (selectedNodes != null && selectedNodes.size() > 0) {
            for (FilterNode item : selectedNodes) {
                sb.append(item.getDisplayName());
                sb.append(",");
            }
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    public static void traceHotelImageUploadShareLog(String checkedChannel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 39) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 39).accessFunc(39, new Object[]{checkedChannel}, null);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // An empty or null channel is logged as ""; this event goes through UBTLogUtil.logDevTrace
        // rather than HotelActionLogUtil.
        if (StringUtil.emptyOrNull(checkedChannel)) {
            checkedChannel = "";
        }
        params.put("sharetype", checkedChannel);
        UBTLogUtil.logDevTrace("sharetype", params);
    }


    public static void traceHotelInquireCoupoShowLog() {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 40) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 40).accessFunc(40, new Object[]{}, null);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        String uid = User.getUserID();
        // A null or empty user id is normalised to "" before it is stored under uid.
        if (StringUtil.emptyOrNull(uid)) {
            uid = "";
        }
        params.put("uid", uid);
        UBTLogUtil.logDevTrace("o_hotel_inland_inquire_coupon_show", params);
    }

    public static void traceHotelHotelChildrenRoom(int childrenCount, int aultCount) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 41) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 41).accessFunc(41, new Object[]{new Integer(childrenCount), new Integer(aultCount)}, null);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The adult count is stored under the key aultCount as spelled there; both counts are
        // logged as given, without range checks.
        params.put("aultCount", aultCount);
        params.put("childrenCount", childrenCount);
        UBTLogUtil.logDevTrace("o_hotel_children_room", params);
    }

    public static void traceHotelIncrementErrorLog(String sqlName, Map<String, Object> value, String errorMessage, String currentVersion) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 42) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 42).accessFunc(42, new Object[]{sqlName, value, errorMessage, currentVersion}, null);
            return;
        }
        String valueStr = "";
        // value is serialised to JSON only when it has entries; a null or empty map logs an empty
        // string. Every other null or empty argument is normalised to "".
        if (value != null && value.size() > 0) {
            valueStr = JsonUtils.toJson(value);
        }
        HashMap<String, Object> params = new HashMap<>();
        // The key for sqlName is written as "sqlname " with a trailing space; lookups must use
        // that exact string.
        params.put("sqlname ", StringUtil.emptyOrNull(sqlName) ? "" : sqlName);
        params.put("values", StringUtil.emptyOrNull(valueStr) ? "" : valueStr);
        params.put("error", StringUtil.emptyOrNull(errorMessage) ? "" : errorMessage);
        params.put("currentversion", StringUtil.emptyOrNull(currentVersion) ? "" : currentVersion);
        HotelActionLogUtil.logTrace("o_hotel_increment_error", params);
    }

    public static void traceHotelAlbumPictureClick(AlbumPicture picture, PictureCategory category,
                                                   HashMap<String, Object> logMap) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 43) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 43).accessFunc(43, new Object[]{picture, category, logMap}, null);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // hotelid is copied from logMap's "hotelId" entry; picture, category and logMap must be
        // non-null.
        map.put("hotelid", logMap.get("hotelId"));
        map.put("pictureid", picture.pictureID);
        map.put("tab", category.categoryName);
        map.put("picturetype", picture.pictureTypeID);
        map.put("rank", picture.rank);
        map.put("imageurl", picture.largeUrl);
        map.put("businesstype", picture.businessType);

        // logMap must hold a Boolean under "isOversea": a missing entry unboxes null and throws.
        // The value chooses between the oversea and inland event names.
        HotelActionLogUtil.logTrace((Boolean) logMap.get("isOversea")
                ? "o_hotel_oversea_picture_click" : "o_hotel_inland_picture_click", map);
    }

    public static void traceInlandWLHotelInfo(int xqyHotelId, String hotelId, String module, int index, boolean isOverseas,
                                              String startPrice, String location, String lowestStarPrice, String wishListAdvertiseId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 44) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 44).accessFunc(44, new Object[]{new Integer(xqyHotelId), hotelId, module, new Integer(index), new Byte(isOverseas ? (byte) 1 : (byte) 0), startPrice, location, lowestStarPrice, wishListAdvertiseId}, null);
            return;
        }
        // Skipped when xqyHotelId is 0 or hotelId is empty. index is written under both index and
        // htlrank, and xqyHotelId under both xqyhotelid and onlyone_hotelid.
        if (xqyHotelId == 0 || StringUtil.emptyOrNull(hotelId)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("xqyhotelid", xqyHotelId);
        map.put("hotelid", hotelId);
        map.put("module", module);
        map.put("index", index);
        map.put("htlrank", index);
        map.put("startprice", startPrice);
        map.put("dist", location);
        map.put("onlyone_starprice", lowestStarPrice);
        map.put("onlyone_hotelid", xqyHotelId);
        map.put("advertiseid", wishListAdvertiseId);
        HotelActionLogUtil.logTrace(isOverseas ? "o_hotel_oversea_detail_nearbyrecd_wl"
                : "o_hotel_inland_detail_nearbyrecd_wl", map);
    }

    /**
     * 详情页底部展示日志
     */
    public static void logHotelDetailFooter(boolean isOverseas, int masterHotelId, String traceLogId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 45) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 45).accessFunc(45, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0), new Integer(masterHotelId), traceLogId}, null);
            return;
        }
        // traceLogId is logged under visitedtldate. The initial capacity of 1 only sizes the map;
        // the three keys still fit, because HashMap grows.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("subchannel", isOverseas ? "oversea" : "inland");
        params.put("masterhotelid", masterHotelId);
        params.put("visitedtldate", traceLogId);
        HotelActionLogUtil.logTrace("htl_pub_bottom_show", params);
    }

    /**
     * 列表推荐的周边酒店曝光日志
     */
    public static void logShowNearByHotels(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 46) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 46).accessFunc(46, new Object[]{hotelListCacheBean}, null);
            return;
        }
        // The nearby list, the main hotel list and the current nearby page must all be non-empty;
        // otherwise nothing is logged.
        if (hotelListCacheBean == null) return;
        if (CollectionUtils.isListEmpty(hotelListCacheBean.nearbyHotelsList)) return;
        if (CollectionUtils.isListEmpty(hotelListCacheBean.hotelList)) return;
        if (CollectionUtils.isListEmpty(hotelListCacheBean.nearbyHotelCurrentPageData)) return;

        // The first hotel of the main list serves as the reference hotel for onlyone_hotelid and
        // onlyone_starprice.
        WiseHotelInfoViewModel viewModel = hotelListCacheBean.hotelList.get(0);
        boolean needShowWalkDriveDistance = hotelListCacheBean.needShowWalkDriveDistance;
        String checkInDate = hotelListCacheBean.checkInDate;
        String checkOutDate = hotelListCacheBean.checkOutDate;

        // For long/short rent, the rent dates replace the normal check-in and check-out dates.
        if (hotelListCacheBean.isLongShortRent) {
            checkInDate = hotelListCacheBean.rentCheckInDate;
            checkOutDate = hotelListCacheBean.rentCheckOutDate;
        }
        logShowNearByHotels(hotelListCacheBean.nearbyHotelsList, hotelListCacheBean.nearbyHotelCurrentPageData, hotelListCacheBean.isOverseasHotel(), viewModel, hotelListCacheBean.hotelCommonFilterRoot, needShowWalkDriveDistance, checkInDate, checkOutDate, hotelListCacheBean.relatedTraceId);

    }


    /**
     * 周边热门酒店曝光日志
     *
     * @param hotelsList              全部推荐周边酒店
     * @param hotelCurrentPageData    本页的周边酒店
     * @param isOverseas              只对日志名称有影响,false=> inland,true=> oversea
     * @param hotelInfoViewModel      列表页上的第一个位置的酒店数据(主酒店)
     * @param hotelCommonAdvancedFilterRoot 当前用户的筛选条件信息(如关键字搜索，筛选条件内容等)
     * @param needShowWalkDriveDistance true => 展示到达时间,false => 展示直线距离
     * @param checkInDate               进店日期
     * @param checkOutDate              离店日期
     * @param traceLogId                列表页请求带回来的traceLogId
     */
    public static void logShowNearByHotels(List<WiseHotelInfoViewModel> hotelsList, List<WiseHotelInfoViewModel> hotelCurrentPageData, boolean isOverseas, WiseHotelInfoViewModel hotelInfoViewModel, HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot, boolean needShowWalkDriveDistance, String checkInDate, String checkOutDate, String traceLogId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 47) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 47).accessFunc(47, new Object[]{hotelsList, hotelCurrentPageData, new Byte(isOverseas ? (byte) 1 : (byte) 0), hotelInfoViewModel, hotelCommonAdvancedFilterRoot, new Byte(needShowWalkDriveDistance ? (byte) 1 : (byte) 0), checkInDate, checkOutDate, traceLogId}, null);
            return;
        }
        // Returns silently if the full list is empty, or if the filter root or reference hotel is
        // null. The current-page list may be empty; that only makes showlist an empty list.
        if (hotelsList == null || hotelsList.isEmpty()) return;
        if (hotelCommonAdvancedFilterRoot == null) return;
        if (hotelInfoViewModel == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("showlist", buildNearbyDistanceList(hotelsList, hotelCurrentPageData, needShowWalkDriveDistance));
        params.put("subchannel", isOverseas ? "oversea" : "inland");
        params.put("onlyone_hotelid", hotelInfoViewModel.hotelBasicInfo.hotelID);
        params.put("onlyone_starprice", hotelInfoViewModel.avgPriceValueForDisplay);
        params.put("checkin", checkInDate);
        params.put("checkout", checkOutDate);
        params.put("tracelogid", traceLogId);
        putFilterListInfo(params, hotelCommonAdvancedFilterRoot);
        HotelActionLogUtil.logTrace("htl_list_onlyone_show", params);
    }

    private static void putFilterListInfo(HashMap<String, Object> params, HotelCommonAdvancedFilterRoot hotelUpdateData) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 48) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 48).accessFunc(48, new Object[]{params, hotelUpdateData}, null);
            return;
        }
        // Writes filterlist into params as a list of maps, one per selected leaf with common
        // filter data. keyword is set from type "30" nodes, and with several such nodes the last
        // one's value wins. filtertitle repeats the title here, unlike the parent-name title in
        // buildFilterLogJson.
        List<FilterNode> filterNodes = hotelUpdateData.getSelectedLeafNodes();
        ArrayList<HashMap<String, Object>> filterListInfo = new ArrayList<>();
        for (FilterNode filterNode : filterNodes) {
            if (filterNode == null) continue;
            HotelCommonFilterData data = filterNode.getHotelCommonFilterData();
            if (data == null) continue;
            HashMap<String, Object> info = new HashMap<>();
            info.put("filtertype", data.type);
            info.put("filtersubtype", data.subType);
            info.put("filtername", data.title);
            info.put("filtertitle", data.title);
            info.put("filterid", data.filterID);
            filterListInfo.add(info);
            // 如果存在关键字则记录在 params 中
            if ("30".equals(data.type)) {
                params.put("keyword", data.value);
            }
        }
        params.put("filterlist", filterListInfo);
    }

    /**
     * 周边列表热门酒店点击日志
     */
    public static void logClickNearByHotel(WiseHotelInfoViewModel clickedHotelInfoViewModel,
                                           boolean isOverseas,
                                           int hotelPosition,
                                           ArrayList<WiseHotelInfoViewModel> currentListHotelViewModel,
                                           String traceLogId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 49) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 49).accessFunc(49, new Object[]{clickedHotelInfoViewModel, new Byte(isOverseas ? (byte) 1 : (byte) 0), new Integer(hotelPosition), currentListHotelViewModel, traceLogId}, null);
            return;
        }
        // needShowWalkDriveDistance is passed as false, so when the nearby text is empty the
        // distance falls back to the list-distance text.
        if (clickedHotelInfoViewModel == null) return;
        HashMap<String, Object> params = new HashMap<>(2);
        ArrayList<Map> clickList = buildOnlyOneClickList(clickedHotelInfoViewModel, false, currentListHotelViewModel);
        for (Map item : clickList) {
            if (item == null) continue;
            // Items without dist are left without htllisttag; the single item built above always
            // has dist, so it receives hotelPosition.
            if (!item.containsKey("dist")) continue;
            item.put("htllisttag", hotelPosition);
        }
        params.put("clicklist", clickList);
        params.put("tracelogid", traceLogId);
        params.put("subchannel", isOverseas ? "oversea" : "inland");
        HotelActionLogUtil.logTrace("htl_list_onlyone_click", params);
    }

    private static ArrayList<Map> buildOnlyOneClickList(WiseHotelInfoViewModel clickedHotelInfoViewModel,
                                                        boolean needShowWalkDriveDistance,
                                                        ArrayList<WiseHotelInfoViewModel> currentListHotelViewModel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 50) != null) {
            return (ArrayList<Map>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 50).accessFunc(50, new Object[]{clickedHotelInfoViewModel, new Byte(needShowWalkDriveDistance ? (byte) 1 : (byte) 0), currentListHotelViewModel}, null);
        }
        ArrayList<Map> clickList = new ArrayList<>();
        if (clickedHotelInfoViewModel == null) return clickList;
        Map<String, Object> data = new HashMap<>(4);
        WiseHotelInfoViewModel tempData;
        // The clicked hotel's rank is the index of the first list entry with the same hotelID. If
        // none matches, or the list is null, htlrank stays 0, the same as a match in the first
        // slot. The clicked model's hotelBasicInfo must be non-null for the comparison.
        int hotelRank = 0;
        int size = currentListHotelViewModel != null ? currentListHotelViewModel.size() : 0;
        for (int i = 0; i < size; i++) {
            tempData = currentListHotelViewModel.get(i);
            if (tempData != null && tempData.hotelBasicInfo != null) {
                if (tempData.hotelBasicInfo.hotelID == clickedHotelInfoViewModel.hotelBasicInfo.hotelID) {
                    hotelRank = i;
                    break;
                }
            }
        }
        data.put("htlrank", hotelRank);
        data.put("masterhotelid", clickedHotelInfoViewModel.hotelBasicInfo != null ? clickedHotelInfoViewModel.hotelBasicInfo.hotelID : 0);  //主酒店id
        data.put("startprice", clickedHotelInfoViewModel.avgPriceValueForDisplay);   //均价
        String nearbyHotelDistance = null;
        nearbyHotelDistance = HotelListUtils.getLocationDistanceInfoForNearby(clickedHotelInfoViewModel);

        // Distance fallback order: the nearby text first; if that is empty, the walk/drive text
        // when enabled; otherwise the straight-line list distance.
        if (TextUtils.isEmpty(nearbyHotelDistance) && needShowWalkDriveDistance) {
            nearbyHotelDistance = (clickedHotelInfoViewModel.hotelAdditionalModel != null ? clickedHotelInfoViewModel.hotelAdditionalModel.positionShowText : "");
        } else if (TextUtils.isEmpty(nearbyHotelDistance)) {
            nearbyHotelDistance = HotelListUtils.getLocationDistanceInfoForList(clickedHotelInfoViewModel);
        }
        data.put("dist", nearbyHotelDistance);
        clickList.add(data);
        return clickList;
    }


    /**
     * 拼接当前页周边热门推荐的字段
     *
     * @param needShowWalkDriveDistance true:步行,车
     */
    private static ArrayList<Map> buildNearbyDistanceList(List<WiseHotelInfoViewModel> hotelPageList, List<WiseHotelInfoViewModel> hotelCurrentPageData, boolean needShowWalkDriveDistance) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 51) != null) {
            return (ArrayList<Map>) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 51).accessFunc(51, new Object[]{hotelPageList, hotelCurrentPageData, new Byte(needShowWalkDriveDistance ? (byte) 1 : (byte) 0)}, null);
        }
        ArrayList<Map> list = new ArrayList<>();
        // The result is empty when either list is null or empty. There is one map per non-null
        // hotel on the current page. htlrank is that hotel's indexOf position in the full list,
        // which uses equals and gives -1 when the hotel is absent; for example, the third element
        // of the full list logs 2.
        if (CollectionUtils.isEmpty(hotelPageList) || CollectionUtils.isEmpty(hotelCurrentPageData))
            return list;
        int onlyOnePriceIndex;
        String master;
        String position;
        Map<String, Object> data;
        for (WiseHotelInfoViewModel model : hotelCurrentPageData) {
            if (model == null) continue;
            data = new HashMap<>();
            onlyOnePriceIndex = hotelPageList.indexOf(model);
            data.put("htlrank", onlyOnePriceIndex);
            master = model.hotelBasicInfo != null ? String.valueOf(model.hotelBasicInfo.hotelID) : "";    //主酒店id
            // masterhotelid is the numeric id, or an empty string when hotelBasicInfo is null, so
            // the value type varies between entries.
            data.put("masterhotelid", model.hotelBasicInfo != null ? model.hotelBasicInfo.hotelID : master);
            data.put("startprice", model.avgPriceValueForDisplay);   //均价
            position = HotelListUtils.getLocationDistanceInfoForNearby(model);
            if (TextUtils.isEmpty(position) && needShowWalkDriveDistance) {
                position = (model.hotelAdditionalModel != null ? model.hotelAdditionalModel.positionShowText : "");
            } else if (TextUtils.isEmpty(position)) {
                position = HotelListUtils.getLocationDistanceInfoForList(model);
            }
            data.put("dist", position);
            list.add(data);
        }

        return list;
    }


    /**
     * 日志记录
     */
    public static void tracePersonalRecommend(HotelListCacheBean cacheBean, String keYWord, boolean isPoint) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 52) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 52).accessFunc(52, new Object[]{cacheBean, keYWord, new Byte(isPoint ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // cacheBean.hotelList must be non-null, and every entry needs hotelBasicInfo.
        // POI-recommended hotels are collected in list order.
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        keywordMapMap.put("keyword", keYWord);
        keywordMapMap.put("ifpoi", isPoint ? "T" : "F");
        List<WiseHotelInfoViewModel> hotelList = new ArrayList<>();
        for (WiseHotelInfoViewModel model : cacheBean.hotelList) {
            if (model.hotelBasicInfo.isPOIRecommend) {
                hotelList.add(model);
            }
        }
        int size = hotelList.size();
        // Ids are comma-joined without a trailing comma; for example, 101 and 202 give "101,202".
        // With none, ifrecommend is "F" and hotellist is "".
        if (size > 0) {
            keywordMapMap.put("ifrecommend", "T");
            StringBuffer hotelListBuffer = new StringBuffer();
            WiseHotelInfoViewModel model;
            for (int i = 0; i < size; i++) {
                model = hotelList.get(i);
                if (i == size - 1) {
                    hotelListBuffer.append(model.hotelBasicInfo.hotelID);
                } else {
                    hotelListBuffer.append(model.hotelBasicInfo.hotelID).append(",");
                }


            }
            keywordMapMap.put("hotellist", hotelListBuffer.toString());
        } else {
            keywordMapMap.put("ifrecommend", "F");
            keywordMapMap.put("hotellist", "");
        }
        HotelActionLogUtil.logTrace("o_hotel_inland_list_poi_recommend", keywordMapMap);
    }

    /**
     * 点击记录
     */
    public static void tracePersonalRecommendClick(HotelListCacheBean cacheBean,
                                                   WiseHotelInfoViewModel hotelInfoViewModel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 53) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 53).accessFunc(53, new Object[]{cacheBean, hotelInfoViewModel}, null);
            return;
        }
        // Logs only when the hotel is found in hotelList (indexOf uses equals) and is flagged as
        // POI-recommended; rank is its zero-based position.
        int rank = 0;
        rank = cacheBean.hotelList.indexOf(hotelInfoViewModel);
        if (rank >= 0 && hotelInfoViewModel.hotelBasicInfo.isPOIRecommend) {
            HashMap<String, Object> keywordMapMap = new HashMap<>();
            keywordMapMap.put("hotelid", hotelInfoViewModel.hotelBasicInfo.hotelID);
            keywordMapMap.put("rank", rank);
            HotelActionLogUtil.logTrace("o_hotel_inland_list_poi_recommend_click", keywordMapMap);
        }
    }

    /**
     * 列表页无结果埋点
     */
    public static void traceNoResult(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 54) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 54).accessFunc(54, new Object[]{cacheBean}, null);
            return;
        }
        // cityModel and recommendCities must be non-null. The keyword-group lookup is cast to
        // HotelKeyWordGroup, and only the first selected child's name is logged.
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        keywordMapMap.put("cityid_list", cacheBean.cityModel.cityID);
        if (cacheBean.hotelCommonFilterRoot != null) {
            HotelKeyWordGroup group = (HotelKeyWordGroup) cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
            if (group != null && group.getSelectedChildrenCount() > 0) {
                keywordMapMap.put("keyword_list", group.getSelectedChildren().get(0).getDisplayName());
            }
        }

        keywordMapMap.put("resultcount", cacheBean.recommendCities.size());

        HotelActionLogUtil.logTrace("o_hotel_inland_list_ocitydisplay", keywordMapMap);
    }

    /**
     * 记录定位经纬度日志
     */
    public static void traceCacheLocationData(CTCoordinate2D coordinate,boolean isNewInterface) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 55) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 55).accessFunc(55, new Object[]{coordinate, new Byte(isNewInterface ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (coordinate == null) {
            return;
        }
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        // hmt_type stays 0 when HMTType is null. locationData joins longitude, latitude, accuracy,
        // coordinateType, countryType and hmt_type with slashes.
        int hmt_type = 0;
        if (coordinate.HMTType != null) {
            hmt_type = coordinate.HMTType.getValue();
        }
        String locationDate = coordinate.longitude + "/" + coordinate.latitude + "/" + coordinate.accuracy
                + "/" + coordinate.coordinateType + "/" + coordinate.countryType + "/" + hmt_type;
        keywordMapMap.put("locationData", locationDate);
        // Uses logCode rather than logTrace; the flag only chooses between the two event names.
        if (!isNewInterface) {
            HotelActionLogUtil.logCode("o_hotel_success_location_trace", keywordMapMap);
        } else {
            HotelActionLogUtil.logCode("o_hotel_cached_location_trace", keywordMapMap);
        }
    }

    /**
     * 清除关键字
     */
    public static void traceClearKeywordLog(String inputString) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 56) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 56).accessFunc(56, new Object[]{inputString}, null);
            return;
        }
        // Same event name as traceKeywordCancelClickLog; this variant carries only keyword_input.
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        keywordMapMap.put("keyword_input", inputString);
        HotelActionLogUtil.logTrace("o_hotel_inquire_cancel", keywordMapMap);
    }

    /**
     * 筛选项的清除关键字
     */
    public static void traceKeywordCancelClickLog(String inputString, String haschildren, String button) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 57) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 57).accessFunc(57, new Object[]{inputString, haschildren, button}, null);
            return;
        }
        // Shares the o_hotel_inquire_cancel event; the haschildren argument is stored under the
        // cityid key, and button under button.
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        keywordMapMap.put("keyword_input", inputString);
        keywordMapMap.put("cityid", haschildren);
        keywordMapMap.put("button", button);
        HotelActionLogUtil.logTrace("o_hotel_inquire_cancel", keywordMapMap);
    }

    /**
     * 数据库初始化错误日志埋点
     */
    public static void traceHotelDbInitLog(String error) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 58) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 58).accessFunc(58, new Object[]{error}, null);
            return;
        }
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        // An empty or null error is recorded as "unknown" in the trace, while e() receives the raw
        // value and prints nothing when it is empty.
        keywordMapMap.put("error_msg", StringUtil.emptyOrNull(error) ? "unknown" : error);
        HotelActionLogUtil.logTrace("o_hotel_db_result_error", keywordMapMap);
        e("apm-test.o_hotel_db_result_error", error);
    }


    /**
     * 图片加载失败
     */
    public static void traceHotelListImageLoadedFailedLog(String hotelid, String hotelName, String position, String errorStr) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 59) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 59).accessFunc(59, new Object[]{hotelid, hotelName, position, errorStr}, null);
            return;
        }
        // Sends two events per failure: a detailed one with the error text (UNKNOWN when empty),
        // and a lighter one with a fixed pagecode. The position argument is stored under imageUrl.
        HashMap<String, Object> keywordMapMap = new HashMap<>();
        keywordMapMap.put("hotelId", hotelid);
        keywordMapMap.put("hotelName", hotelName);
        keywordMapMap.put("imageUrl", position);
        keywordMapMap.put("errorMsg", StringUtil.emptyOrNull(errorStr) ? "UNKNOWN" : errorStr);
        HotelActionLogUtil.logTrace("o_hotel_list_image_loaded_error", keywordMapMap);

        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("hotelid", hotelid);
        errorMap.put("hotelname", hotelName);
        errorMap.put("pagecode", "hotel_list_page_cell");
        HotelActionLogUtil.logTrace("hotel_list_pic_fail", errorMap);
    }

    /**
     * 用于记录无效的经纬度数据
     */
    public static void traceGSMapInvalidLatLonLog(String hotelName, boolean isInland, String latitude, String longitude) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 60) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 60).accessFunc(60, new Object[]{hotelName, new Byte(isInland ? (byte) 1 : (byte) 0), latitude, longitude}, null);
            return;
        }
        HashMap<String, Object> keywordMapMap = new HashMap<>();

        keywordMapMap.put("hotelName", hotelName);
        keywordMapMap.put("isOversea", isInland);
        // latlon puts longitude first and latitude second, separated by "|". The boolean argument
        // is stored under isOversea.
        keywordMapMap.put("latlon", longitude + "|" + latitude);
        HotelActionLogUtil.logTrace("o_hotel_gs_map_invalid_latlon", keywordMapMap);
    }


    /**
     * 记录海外获取优惠券的数据
     */
    public static void traceOverseasUserCouponLog() {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 61) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 61).accessFunc(61, new Object[]{}, null);
            return;
        }
        HashMap<String, Object> keywordMapMap = new HashMap<>();

        // The flag value is always "1"; the event's arrival is the signal.
        keywordMapMap.put("isShowCoupon", "1");
        HotelActionLogUtil.logTrace("o_hotel_oversea_inquire_coupon_trace", keywordMapMap);
    }

    // ============== 投放需求埋点
    public static void pushRegionIdAndRegionType(HotelCity city, HashMap<String, Object> logMap) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 62) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 62).accessFunc(62, new Object[]{city, logMap}, null);
            return;
        }
        // A null city or map leaves the map untouched. Branches are tried in order and the first
        // match wins, so any city with a positive cityID and districtID 0 becomes type 1 before
        // the province checks run. If nothing matches, regionid is "", regiontype "0" and ascityid
        // "".
        if (city == null || logMap == null) {
            return;
        }

        String regionid = "";
        String regiontype = "0";
        String ascityId = "";
        if (city.cityID > 0 && city.districtID == 0) {
            // 1、国内city
            // 2、海外city
            regionid = String.valueOf(city.cityID);
            regiontype = "1";
        } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
            // 3、海外区域
            regionid = String.valueOf(city.provinceId);
            regiontype = "2";
        } else if (city.countryEnum == CityModel.CountryEnum.Domestic && city.districtID > 0) {
            // 4、国内区域
            regionid = String.valueOf(city.districtID);
            // Only the domestic-district case fills ascityid; for example, cityID 2 with
            // districtID 150 gives regionid "150", regiontype "3" and ascityid "2".
            ascityId = String.valueOf(city.cityID);
            regiontype = "3";
        } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            // 5、海外区县
            regionid = String.valueOf(city.districtID);
            regiontype = "4";
        }

        // Once past the null check, all three keys are always written, replacing any earlier
        // values under those keys in logMap.
        logMap.put("regionid", regionid);
        logMap.put("regiontype", regiontype);
        logMap.put("ascityid", ascityId);
    }

    public static void pushSubItemRegionIdAndRegionType(HotelCity city, HashMap<String, Object> logMap) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 63) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 63).accessFunc(63, new Object[]{city, logMap}, null);
            return;
        }
        if (city == null || logMap == null) {
            return;
        }

        // Same branch order as pushRegionIdAndRegionType, but it writes chd_-prefixed keys and no
        // city id, so both methods can fill one map without collisions.
        String regionid = "";
        String regiontype = "0";
        if (city.cityID > 0 && city.districtID == 0) {
            regionid = String.valueOf(city.cityID);
            regiontype = "1";
        } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
            regionid = String.valueOf(city.provinceId);
            regiontype = "2";
        } else if (city.countryEnum == CityModel.CountryEnum.Domestic && city.districtID > 0) {
            regionid = String.valueOf(city.districtID);
            regiontype = "3";
        } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            regionid = String.valueOf(city.districtID);
            regiontype = "4";
        }

        // subtab depends only on countryID: a value above 1 is oversea and anything else inland,
        // regardless of the branch chosen above.
        logMap.put("subtab", city.countryID > 1 ? "oversea" : "inland");
        logMap.put("chd_regionid", regionid);
        logMap.put("chd_regiontype", regiontype);
    }

    /**
     * 列表页筛选项下面的推荐词日志统计
     */
    public static void printListFilterRecommendTraceLog(ArrayList<HotelCommonFilterItem> itemList, HotelCommonFilterItem currentItem) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 64) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 64).accessFunc(64, new Object[]{itemList, currentItem}, null);
            return;
        }
        // Instead of logging directly, packs the event name and params into a TraceEvent with type
        // 1 and posts it on the event bus; whichever subscriber receives TraceEvent does the
        // sending.
        TraceEvent traceEvent = new TraceEvent();
        traceEvent.type = 1;
        traceEvent.eventName = "o_hotel_inland_list_filter_recommend";

        HashMap<String, Object> params = new HashMap<>();
        params.put("word", joinRecommendWords(itemList, currentItem));

        traceEvent.data = params;
        CtripEventBus.post(traceEvent);
    }

    private static String joinRecommendWords(ArrayList<HotelCommonFilterItem> itemList, HotelCommonFilterItem currentItem) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 65) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 65).accessFunc(65, new Object[]{itemList, currentItem}, null);
        }
        // A null or empty list gives "". Each non-null item contributes "filterID-1" if it is the
        // same object as currentItem (reference equality), and "filterID-0" otherwise,
        // comma-separated. For example, items 7 and 9, with the second current, give "7-0,9-1".
        if (itemList == null || itemList.isEmpty()) {
            return "";
        }

        StringBuilder wordBuilder = new StringBuilder("");
        StringBuilder singleWordBuilder = new StringBuilder("");
        for (HotelCommonFilterItem item : itemList) {
            if (item == null) {
                continue;
            }
            // The per-item builder is reused, so it is cleared before each item; without this,
            // earlier words would be appended again.
            singleWordBuilder.setLength(0);
            if (wordBuilder.length() != 0) {
                wordBuilder.append(",");
            }
            appendRecommendWord(item, singleWordBuilder, currentItem == item);

            wordBuilder.append(singleWordBuilder);
        }

        return wordBuilder.toString();
    }

    private static void appendRecommendWord(HotelCommonFilterItem item, StringBuilder wordBuilder, boolean isChecked) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 66) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 66).accessFunc(66, new Object[]{item, wordBuilder, new Byte(isChecked ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (item == null || wordBuilder == null) {
            return;
        }
        // item.data must be non-null; only the item and the builder are null-checked.
        wordBuilder.append(item.data.filterID);
        wordBuilder.append("-");
        wordBuilder.append(isChecked ? "1" : "0");
    }

    public static void actionLogJumpUrl(String uri) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 67) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 67).accessFunc(67, new Object[]{uri}, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("url", uri);
        UBTLogUtil.logDevTrace("chat_jump_by_url", map);
    }

    public static void actionLogSendMessage(Map<String, Object> msgMap) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 68) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 68).accessFunc(68, new Object[]{msgMap}, null);
            return;
        }
        UBTLogUtil.logDevTrace("chat_send_message", msgMap);
    }

    public static void logPreloadRoomPriceLog(int hotelId, boolean isOversea, String traceId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 69) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 69).accessFunc(69, new Object[]{new Integer(hotelId), new Byte(isOversea ? (byte) 1 : (byte) 0), traceId}, null);
            return;
        }
        // The metric value is the milliseconds spent assembling attachedData between the two
        // currentTimeMillis calls. preload "1" marks this variant, and the hit variant below uses
        // "0" under the same metric key. A null user id appears as the text "null" because of the
        // string concatenation.
        long startTime = System.currentTimeMillis();
        Map<String, String> attachedData = new HashMap<>();
        attachedData.put("oversea", isOversea ? "1" : "0");
        attachedData.put("preload", "1");
        attachedData.put("hotelid", String.valueOf(hotelId));
        attachedData.put("uid", "" + User.getUserID());
        attachedData.put("cid", "" + ClientID.getClientID());
        attachedData.put("algorithmname", !TextUtils.isEmpty(traceId) ? traceId : "");
        UBTLogUtil.logMetric("101050", (double) (System.currentTimeMillis() - startTime), attachedData);

    }

    public static void logPreloadRoomPriceHitLog(int hotelId, boolean isOversea, String traceId) {

        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 70) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 70).accessFunc(70, new Object[]{new Integer(hotelId), new Byte(isOversea ? (byte) 1 : (byte) 0), traceId}, null);
            return;
        }
        // Identical to the preload log except that preload is "0".
        long startTime = System.currentTimeMillis();
        Map<String, String> attachedData = new HashMap<>();
        attachedData.put("oversea", isOversea ? "1" : "0");
        attachedData.put("preload", "0");
        attachedData.put("hotelid", String.valueOf(hotelId));
        attachedData.put("uid", "" + User.getUserID());
        attachedData.put("cid", "" + ClientID.getClientID());
        attachedData.put("algorithmname", !TextUtils.isEmpty(traceId) ? traceId : "");
        UBTLogUtil.logMetric("101050", (double) (System.currentTimeMillis() - startTime), attachedData);
    }

    public static void saveLogMarketing(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 71) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 71).accessFunc(71, new Object[]{cacheBean}, null);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        String market_area = cacheBean.isOverseasHotel() ? "oversea" : "inland";
        HashMap<String, Object> map = new HashMap<>();
        // Builds a page code such as hotel_inland_list_2_, followed by "star" plus the star
        // description and "h" plus the h description when those are non-empty, then sends it with
        // an empty map. cityModel must be non-null.
        String marketing = "hotel_" + market_area + "_list_" + String.valueOf(cacheBean.cityModel.cityID) + "_";
        String starCustom = "";
        String hCustom = "";
        if (cacheBean.hotelCommonFilterRoot != null) {
            String custom = FilterUtils.createSelectDescriptionByScenes(cacheBean.hotelCommonFilterRoot, "star", "4");
            // The prefix is added only to a non-empty description, so an empty star selection
            // contributes nothing to the page code.
            starCustom = !TextUtils.isEmpty(custom) ? "star" + custom : custom;

            hCustom = FilterUtils.createSelectDescriptionByScenes(cacheBean.hotelCommonFilterRoot, "h", "2");
            if (!TextUtils.isEmpty(hCustom)) {
                hCustom = "h" + hCustom;
            }
        }
        UBTLogUtil.logMarketingWithPageCode(marketing + starCustom + hCustom, map);

    }

    /**
     * 添加基础房型的埋点日志
     */
    public static void addBasicRoomInfoDialogTraceLog(HashMap<String, Object> traceMap, HotelBasicRoomViewModel roomBasicInfo) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 72) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 72).accessFunc(72, new Object[]{traceMap, roomBasicInfo}, null);
            return;
        }
        if (traceMap == null || roomBasicInfo == null) {
            return;
        }
        // Fills the caller's map with the same keys the sub-room variant uses, setting the
        // sub-room-only fields to "". An exception stops the filling and keeps the keys already
        // put.
        try {
            traceMap.put("baseroomid", roomBasicInfo.getBaseRoomId());
            // 子房型Id
            traceMap.put("roomid", "");
            // 住几人
            traceMap.put("person", "");
            // 房型面积
            String areaInfo = roomBasicInfo.getAreaInfoTip();
            if (!StringUtil.emptyOrNull(areaInfo)) {
                traceMap.put("area", areaInfo);
            } else {
                traceMap.put("area", "");
            }
            // 基础房型的原价
            HotelRoomPriceUtil.RoomPriceUIModel roomPriceUIModel = HotelRoomPriceUtil.getBasicRoomPrice(roomBasicInfo, false);
            if (roomPriceUIModel != null) {
                traceMap.put("baseroomprice", roomPriceUIModel.value);
            } else {
                traceMap.put("baseroomprice", "");
            }
            // 当前房型的原价
            traceMap.put("roomprice", "");
            // 返现金额
            traceMap.put("returnprice", "");
            // 建议下单率
            traceMap.put("ordersatisfy", "");
            // shadowid stays blank here. The bitmap that follows comes from the representative
            // sub-room when it exists and has a non-empty bitmap; otherwise it is "".
            traceMap.put("shadowid", "");
            // 记录当前的交易条件
            traceMap.put("bitmap", roomBasicInfo.getRepresentSubRoom() != null && !StringUtil.emptyOrNull(roomBasicInfo.getRepresentSubRoom().getTraceLogBitMap()) ? roomBasicInfo.getRepresentSubRoom().getTraceLogBitMap() : "");
            traceMap.put("actionsource", 2);

            Date date = new Date();
            // Formatted in the device's default time zone as 17 digits: year, month, day, hour,
            // minute, second and millisecond. actionsource and this timestamp are set only by the
            // basic-room variant.
            String nowTimeStr = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
            traceMap.put("clicktimestamp", nowTimeStr);
        } catch (Exception e) {
            // 捕获异常后直接返回
        }

    }

    /**
     * 添加子房型的埋点日志
     */
    public static void addSubRoomInfoDialogTraceLog(HashMap<String, Object> traceMap, HotelRoomInfoWrapper traceWrapper) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 73) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 73).accessFunc(73, new Object[]{traceMap, traceWrapper}, null);
            return;
        }
        if (traceMap == null || traceWrapper == null) {
            return;
        }

        // Same key set as the basic variant, but baseroomprice is blank and the sub-room fields
        // are filled. getRoomDialogWrapper() must be non-null; otherwise the catch ends the
        // filling after baseroomid and roomid.
        try {
            traceMap.put("baseroomid", traceWrapper.getBaseRoomId());
            // 子房型Id
            traceMap.put("roomid", traceWrapper.getRoomId());
            // 住几人
            int person = traceWrapper.getRoomDialogWrapper().getCheckInPersonNum();
            // A person count of 0 or less is logged as "" rather than as a number.
            if (person > 0) {
                traceMap.put("person", person);
            } else {
                traceMap.put("person", "");
            }
            // 房型面积
            RoomBasicViewModel areaInfoModel = traceWrapper.getRoomDialogWrapper().getAreaInfo();
            if (areaInfoModel != null && !StringUtil.emptyOrNull(areaInfoModel.itemValue)) {
                traceMap.put("area", areaInfoModel.itemValue);
            } else {
                traceMap.put("area", "");
            }
            // 基础房型的原价
            traceMap.put("baseroomprice", "");
            // 当前房型的原价
            HotelRoomPriceUtil.RoomPriceUIModel roomPriceUIModel = HotelRoomPriceUtil.getSubRoomPrice(traceWrapper, false);
            if (roomPriceUIModel != null) {
                traceMap.put("roomprice", roomPriceUIModel.value);
            } else {
                traceMap.put("roomprice", "");
            }
            // 返现金额
            CharSequence backAmount = traceWrapper.getBackAmountStr();
            if (backAmount != null && backAmount.length() > 0) {
                traceMap.put("returnprice", backAmount.toString());
            } else {
                traceMap.put("returnprice", "");
            }
            // 建议下单率
            String bookSuccessRate = traceWrapper.getBookSuccessRate();
            if (!StringUtil.emptyOrNull(bookSuccessRate)) {
                // Only the digits extracted from the rate text are logged; an empty or null rate
                // gives "".
                traceMap.put("ordersatisfy", HotelUtils.abstractDigtalFromString(bookSuccessRate));
            } else {
                traceMap.put("ordersatisfy", "");
            }
            traceMap.put("shadowid", traceWrapper.getShadowId());
            // 记录当前的交易条件
            traceMap.put("bitmap", !StringUtil.emptyOrNull(traceWrapper.getTraceLogBitMap()) ? traceWrapper.getTraceLogBitMap() : "");
        } catch (Exception e) {
            // 捕获异常后直接返回
        }

    }

    public static void traceListFastFilterLog(FilterNode smartFilterNode, int rank, boolean isOverseas, int cityId,
                                              String traceLogId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 74) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 74).accessFunc(74, new Object[]{smartFilterNode, new Integer(rank), new Byte(isOverseas ? (byte) 1 : (byte) 0), new Integer(cityId), traceLogId}, null);
            return;
        }
        // Logs only while the node is not yet selected; a selected node returns here, so
        // filterselectstate is always "0" in this event.
        if (smartFilterNode.isSelected()) {
            return;
        }
        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put("id", smartFilterNode.getFilterId());
        traceMap.put("name", smartFilterNode.getCommonFilterDataFilterTitle());
        traceMap.put("type", smartFilterNode.getCommonFilterDataFilterType());
        traceMap.put("index", rank);
        traceMap.put("filterselectstate", smartFilterNode.isSelected() ? "1" : "0");
        traceMap.put("cityid", cityId);
        // filterType is read from the common filter data, or "" when that data is absent.
        traceMap.put("filterType", smartFilterNode.getHotelCommonFilterData() != null ? smartFilterNode.getHotelCommonFilterData().filterType : "");
        traceMap.put("tracelogid", traceLogId);
        HotelActionLogUtil.logTrace(isOverseas ? "o_hotel_oversea_list_fastfilter_click" : "o_hotel_inland_list_fastfilter_click", traceMap);
    }

    // c_choose_item_close
    public static void traceListFastFilterCloseLog(FilterNode smartFilterNode, int cityId, String cityName) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 75) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 75).accessFunc(75, new Object[]{smartFilterNode, new Integer(cityId), cityName}, null);
            return;
        }
        // Logs only for a selected node, the opposite gate to traceListFastFilterLog, so
        // filterselectstate is always "1" here.
        if (!smartFilterNode.isSelected()) {
            return;
        }
        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put("filter_id", smartFilterNode.getFilterId());
        traceMap.put("filterName", smartFilterNode.getCommonFilterDataFilterTitle());
        traceMap.put("cityid", cityId);
        traceMap.put("cityname", cityName);
        traceMap.put("filterselectstate", smartFilterNode.isSelected() ? "1" : "0");
        traceMap.put("filterType", smartFilterNode.getHotelCommonFilterData() != null ? smartFilterNode.getHotelCommonFilterData().filterType : "");
        HotelActionLogUtil.logTrace("c_choose_item_close", traceMap);
    }

    public static void traceClickIMEntrace(int masterHotelId, String subChannel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 76) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 76).accessFunc(76, new Object[]{new Integer(masterHotelId), subChannel}, null);
            return;
        }
        // Same two keys as traceShowIMEntrace; only the event name differs.
        final Map<String, Object> traceMap = new HashMap<>(4);
        traceMap.put("masterhotelid", masterHotelId);
        traceMap.put("subchannel", subChannel);
        HotelActionLogUtil.logTrace("htl_pub_im_click", traceMap);
    }

    public static void traceShowIMEntrace(int masterHotelId, String subChannel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 77) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 77).accessFunc(77, new Object[]{new Integer(masterHotelId), subChannel}, null);
            return;
        }
        final Map<String, Object> traceMap = new HashMap<>(4);
        traceMap.put("masterhotelid", masterHotelId);
        traceMap.put("subchannel", subChannel);
        HotelActionLogUtil.logTrace("htl_pub_im_show", traceMap);
    }

    public static int e(String msg, String tag) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 78) != null) {
            return (int) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 78).accessFunc(78, new Object[]{msg, tag}, null);
        }
        // The first argument becomes the Android log tag and the second the message text; nothing
        // is printed when the text is empty. The method always returns 0.
        if (canLog()) {
            if (!TextUtils.isEmpty(tag)) {
                Log.e(msg, tag);
            }
        }
        return 0;
    }

    public static int v(String msg, String tag) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 79) != null) {
            return (int) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 79).accessFunc(79, new Object[]{msg, tag}, null);
        }
        if (canLog()) {
            // Unlike e, v does not check whether the text is empty before printing; it also always
            // returns 0.
            Log.v(msg, tag);
        }
        return 0;
    }

    public static int w(String msg, String tag) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 80) != null) {
            return (int) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 80).accessFunc(80, new Object[]{msg, tag}, null);
        }
        if (canLog()) {
            Log.w(msg, tag);
        }
        return 0;
    }

    public static int d(String msg, String message) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 81) != null) {
            return (int) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 81).accessFunc(81, new Object[]{msg, message}, null);
        }
        if (canLog()) {
            // 开发测试用
            Log.d(msg, message);
        }
        return 0;
    }

    public static boolean canLog() {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 82) != null) {
            return (boolean) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 82).accessFunc(82, new Object[]{}, null);
        }
        // Returns true unconditionally, so e, v, w and d print whenever they are reached.
        return true;
    }

    public static void debugLog(String TAG, String logText) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 83) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 83).accessFunc(83, new Object[]{TAG, logText}, null);
            return;
        }
        // Prints only in development builds, as reported by HotelUtils. A null tag or text becomes
        // "", so Log.e always receives non-null arguments.
        if (!HotelUtils.isDevelopmentEnv()) return;
        if (TAG == null) TAG = "";
        if (logText == null) logText = "";
        Log.e(TAG, logText);
    }

    public static void logRoomNumAndAdultChildInfoAboutHotelList(HotelListSearchV2Request request) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 84) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 84).accessFunc(84, new Object[]{request}, null);
            return;
        }
        // Development builds only. The text starts with the room quantity followed by 间, then
        // appends the value of each filter whose type is "29"; for example, quantity 2 with one
        // such value V gives "2间 V".
        if (!HotelUtils.isDevelopmentEnv()) {
            return;
        }

        if (request != null && request.queryFilter != null) {
            String logText = "";
            logText = request.roomQuantity + "间";
            for (HotelCommonFilterData filterData : request.queryFilter) {
                // filterData.type must be non-null, because equalsIgnoreCase is called on it.
                if (filterData != null && filterData.type.equalsIgnoreCase("29")) {
                    logText = logText + " " + filterData.value;
                }
            }
            debugLog(sRoomNumAndAdultChildDebugLogTag, sRoomNumAndAdultChildDebugLogTag + " " + "hotel_list" + ": " + logText);
        }
    }

    public static void logRoomNumAndAdultChildInfoAboutRoomPriceList(HotelRoomListRequest request) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 85) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 85).accessFunc(85, new Object[]{request}, null);
            return;
        }
        // Same format for the room-list request; request, querys and roomFilters must be non-null.
        if (HotelUtils.isDevelopmentEnv()) {
            String logText = "";
            logText = request.querys.quantity + "间";
            for (HotelCommonFilterData filterData : request.roomFilters) {
                if (filterData != null && filterData.type.equalsIgnoreCase("29")) {
                    logText = logText + " " + filterData.value;
                }
            }
            debugLog(sRoomNumAndAdultChildDebugLogTag, sRoomNumAndAdultChildDebugLogTag + " " + "Room_List" + ": " + logText);
        }
    }


    /**
     * 打印埋点信息
     */
    public static void logTraceInfo(String TAG, Map<String, Object> traceMap) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 86) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 86).accessFunc(86, new Object[]{TAG, traceMap}, null);
            return;
        }
        if (!HotelUtils.isDevelopmentEnv()) {
            return;
        }
        if (traceMap == null || TAG == null) {
            return;
        }
        // Output is a header line, then one "key:  value" line per entry, skipping entries whose
        // key or value is null; for example, {cityid=2} gives "logTraceInfo", a newline, "cityid:
        // 2" and a newline.
        StringBuilder sb = new StringBuilder("");

        try {
            sb.append("logTraceInfo");
            sb.append("\n");
            for (Map.Entry<String, Object> entry : traceMap.entrySet()) {
                if (entry == null || entry.getKey() == null || entry.getValue() == null) continue;
                sb.append(entry.getKey() + ":  " + entry.getValue().toString());
                sb.append("\n");
            }
            debugLog(TAG, sb.toString());
        } catch (Exception e) {
            // 不抛异常
        }
    }

    /**
     * 打印错误堆栈信息
     */
    public static String getErrorStackTrace(Throwable error) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 87) != null) {
            return (String) ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 87).accessFunc(87, new Object[]{error}, null);
        }
        // null gives "". Only the frames are listed, one per line; the exception's type and
        // message are not included.
        if (error == null) return "";
        StringBuilder sb = new StringBuilder("");
        StackTraceElement[] stackTraceElements = error.getStackTrace();
        for (StackTraceElement elms : stackTraceElements) {
            sb.append(elms);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * 其他城市推荐曝光埋点
     */
    public static void logListOtherCityRecommendExposedTrace(HotelListCacheBean filterCacheBean, int changedCityId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 88) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 88).accessFunc(88, new Object[]{filterCacheBean, new Integer(changedCityId)}, null);
            return;
        }
        if (filterCacheBean == null) {
            return;
        }
        // subtab holds the boolean from isOverseasHotel, not a string. cityid is omitted when
        // cityModel is null.
        Map<String, Object> map = new HashMap<>(4);
        map.put("subtab", filterCacheBean.isOverseasHotel());
        if (filterCacheBean.cityModel != null) {
            map.put("cityid", filterCacheBean.cityModel.cityID);
        }
        map.put("changedcityid", changedCityId);
        String keywords = "";
        //遍历是否存在关键字的选择
        if (filterCacheBean.hotelCommonFilterRoot != null) {
            FilterNode node;
            // The keyword is the value of a selected type "30" node; when several exist, the last
            // one iterated wins, and none gives "".
            for (Object object : filterCacheBean.hotelCommonFilterRoot.getSelectedLeafNodes()) {
                node = (FilterNode) object;
                if (node == null || node.getHotelCommonFilterData() == null) continue;
                if ("30".equals(node.getHotelCommonFilterData().type)) {
                    keywords = node.getHotelCommonFilterData().value;
                }
            }
        }
        map.put("keywords", keywords);
        HotelActionLogUtil.logTrace("htl_list_changecity_show", map);
    }


    /**
     * 记录点击其他城市的tralog
     */
    public static void logListOtherCityRecommendClickTrace(HotelListCacheBean filterCacheBean, int changedCityId, String keywords) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 89) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 89).accessFunc(89, new Object[]{filterCacheBean, new Integer(changedCityId), keywords}, null);
            return;
        }
        if (filterCacheBean == null) {
            return;
        }
        // Same fields as the exposure event, but with the caller's keywords instead of a scan of
        // the filter root.
        Map<String, Object> map = new HashMap<>(4);
        map.put("subtab", filterCacheBean.isOverseasHotel());
        if (filterCacheBean.cityModel != null) {
            map.put("cityid", filterCacheBean.cityModel.cityID);
        }
        map.put("changedcityid", changedCityId);
        map.put("keywords", keywords);
        HotelActionLogUtil.logTrace("htl_list_changecity_click", map);
    }

    /**
     * 热门关键字曝光
     */
    public static void logHotKeywordShowTrace(List<FilterNode> nodeList, HotelCity city) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 90) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 90).accessFunc(90, new Object[]{nodeList, city}, null);
            return;
        }
        if (CollectionUtils.isListEmpty(nodeList)) {
            return;
        }
        // Scans for FilterGroup nodes that have children and whose data type is "30". Each match
        // overwrites hotkeyword and subtab, so the last matching group is the one logged. A
        // matching group's realData must be non-null.
        Map<String, Object> map = new HashMap<>();
        boolean isShowLog = false;
        for (FilterNode node : nodeList) {
            if (node == null || !(node instanceof FilterGroup)) continue;
            FilterGroup group = (FilterGroup) node;
            List list = group.getChildren(false);
            int size = list.size();
            FilterViewModelData viewModelData = (FilterViewModelData) group.getData();
            //说明当前是关键字的项
            if (viewModelData != null && size > 0) {
                if (!"30".equals(viewModelData.realData.data.type)) continue;
                map.put("subtab", HotelUtils.isOverseasCity(city) ? "oversea" : "inland");

                List<FilterNode> hotKewordNodes = group.getChildren(false);
                // Child display names are joined with "|"; for example, A, B and C give "A|B|C".
                StringBuilder hotword = new StringBuilder();
                for (int i = 0; i < hotKewordNodes.size(); i++) {
                    FilterNode fofilterNode = hotKewordNodes.get(i);
                    if (i != 0) {
                        hotword.append("|");
                    }
                    hotword.append(fofilterNode.getDisplayName());
                }
                map.put("hotkeyword", hotword.toString());
                isShowLog = true;
                continue;
            }
        }
        // No matching group means no event, even when the city is valid.
        if (!isShowLog) return;
        // Same region classification as pushRegionIdAndRegionType, stored under destinationid,
        // destinationtype and ascityid; a null city omits all three.
        if (city != null) {
            String destinationid = "";
            String destinationtype = "0";
            String ascityId = "";
            if (city.cityID > 0 && city.districtID == 0) {
                // 1、国内city
                // 2、海外city
                destinationid = String.valueOf(city.cityID);
                destinationtype = "1";
            } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
                // 3、海外区域
                destinationid = String.valueOf(city.provinceId);
                destinationtype = "2";
            } else if (city.countryEnum == CityModel.CountryEnum.Domestic && city.districtID > 0) {
                // 4、国内区域
                destinationid = String.valueOf(city.districtID);
                ascityId = String.valueOf(city.cityID);
                destinationtype = "3";
            } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
                // 5、海外区县
                destinationid = String.valueOf(city.districtID);
                destinationtype = "4";
            }
            map.put("destinationid", destinationid);
            map.put("destinationtype", destinationtype);
            map.put("ascityid", ascityId);
        }
        HotelActionLogUtil.logTrace("htl_list_hotkeyword_show", map);
    }

    /**
     * 热点词点击
     */
    public static void logHotKeywordClickTrace(FilterNode node, HotelCity city, int index) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 91) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 91).accessFunc(91, new Object[]{node, city, new Integer(index)}, null);
            return;
        }
        // Requires node data and a FilterGroup parent that has data of its own; otherwise nothing
        // is sent.
        if (node == null) return;
        FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
        if (viewModelData == null) return;
        FilterParent keywordNodeGroup = node.getParent();
        if (!(keywordNodeGroup instanceof FilterGroup)) return;
        FilterViewModelData parentViewModelData = (FilterViewModelData) ((FilterGroup) keywordNodeGroup).getData();
        if (parentViewModelData == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("subtab", HotelUtils.isOverseasCity(city) ? "oversea" : "inland");

        if (node.getParent() instanceof FilterGroup) {
            map.put("module", ((FilterGroup) node.getParent()).getDisplayName());
        } else {
            map.put("module", "热搜关键字");
        }
        if (viewModelData.realData != null && viewModelData.realData.data != null) {
            map.put("clickvalue", viewModelData.realData.data.title);
            map.put("type", viewModelData.realData.data.type);
            map.put("id", viewModelData.realData.data.filterID);
        }

        // The module rank is logged as a string.
        map.put("modulerank", String.valueOf(index));

        String destinationid = "";
        String destinationtype = "0";
        // Same branch order as pushRegionIdAndRegionType, but without ascityid; a null city keeps
        // "" and "0".
        if (city != null) {
            if (city.cityID > 0 && city.districtID == 0) {
                // 1、国内city
                // 2、海外city
                destinationid = String.valueOf(city.cityID);
                destinationtype = "1";
            } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
                // 3、海外区域
                destinationid = String.valueOf(city.provinceId);
                destinationtype = "2";
            } else if (city.countryEnum == CityModel.CountryEnum.Domestic && city.districtID > 0) {
                // 4、国内区域
                destinationid = String.valueOf(city.districtID);
                destinationtype = "3";
            } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
                // 5、海外区县
                destinationid = String.valueOf(city.districtID);
                destinationtype = "4";
            }
        }
        map.put("destinationid", destinationid);
        map.put("destinationtype", destinationtype);
        HotelActionLogUtil.logTrace("htl_list_hotkeyword_click", map);
    }


    public static void logListHotShowTrace(boolean isInland, FilterNode node, HotelCity city) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 92) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 92).accessFunc(92, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0), node, city}, null);
            return;
        }
        // Only FilterGroup nodes with at least one child are logged; any other node sends nothing.
        if ((node instanceof FilterGroup)) {
            FilterGroup group = (FilterGroup) node;
            if (CollectionUtils.isListEmpty(group.getChildren(false))) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("subtab", isInland ? "oversea" : "inland");
            if (city != null) {
                String destinationid = "";
                String destinationtype = "0";
                String ascityId = "";
                if (city.cityID > 0 && city.districtID == 0) {
                    // 1、国内city
                    // 2、海外city
                    destinationid = String.valueOf(city.cityID);
                    destinationtype = "1";
                } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
                    // 3、海外区域
                    destinationid = String.valueOf(city.provinceId);
                    destinationtype = "2";
                } else if (city.countryEnum == CityModel.CountryEnum.Domestic && city.districtID > 0) {
                    // 4、国内区域
                    destinationid = String.valueOf(city.districtID);
                    ascityId = String.valueOf(city.cityID);
                    destinationtype = "3";
                } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
                    // 5、海外区县
                    destinationid = String.valueOf(city.districtID);
                    destinationtype = "4";
                }
                map.put("destinationid", destinationid);
                map.put("destinationtype", destinationtype);
                map.put("ascityid", ascityId);
            }

            // hotvalue是以"|"分隔的多值字符串
            if (node instanceof FilterGroup) {
                List<FilterNode> list = ((FilterGroup) node).getChildren(false);
                if (!CollectionUtils.isListEmpty(list)) {
                    StringBuilder value = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) {
                            value.append("|");
                        }
                        value.append(list.get(i).getDisplayName());
                    }
                    map.put("hotvalue", value.toString());
                }
            }
            HotelActionLogUtil.logTrace("htl_list_hot_show", map);
        }
    }

    public static void logListHotClickTrace(boolean isInland, FilterNode currentNode, FilterGroup hotGroupNode, int index) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 93) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 93).accessFunc(93, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0), currentNode, hotGroupNode, new Integer(index)}, null);
            return;
        }
        // Logs only when the group's data type is "50". Once viewModelData exists, realData and
        // its data must be non-null, because they are read directly.
        if (hotGroupNode == null) return;
        FilterViewModelData viewModelData = (FilterViewModelData) hotGroupNode.getData();
        // 如果父亲节点不存在，则走不下去
        if (viewModelData == null) return;
        if (!"50".equals(viewModelData.realData.data.type)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("subtab", isInland ? "oversea" : "inland");

        // clickvalue, type and id are omitted when the clicked node or its data is null; hotrank
        // is always written.
        if (currentNode != null && currentNode.getData() != null) {
            FilterViewModelData currentData = (FilterViewModelData) currentNode.getData();
            map.put("clickvalue", currentData.realData.data.title);
            map.put("type", currentData.realData.data.type);
            map.put("id", currentData.realData.data.filterID);
        }
        map.put("hotrank", index);
        HotelActionLogUtil.logTrace("htl_list_hot_click", map);
    }


    public static void logCoupon(boolean isOversea, HotelCouponEntity entity) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 94) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 94).accessFunc(94, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0), entity}, null);
            return;
        }
        // Sends a one-element clicklist holding the coupon strategy id and the fixed status 立即领取.
        if (entity == null) return;
        Map<String, Object> traceLog = new HashMap<>();
        List<Map<String, Object>> clickList = new ArrayList<>();
        traceLog.put("subchannel", isOversea ? "oversea" : "inland");
        Map<String, Object> clickMap = new HashMap<>();
        clickMap.put("couponid", entity.couponStrategyId);
        clickMap.put("couponstatus", "立即领取");
        clickList.add(clickMap);
        traceLog.put("clicklist", clickList);
        UBTLogUtil.logDevTrace("htl_pub_coupon_click", traceLog);
    }

    public static void logListViewAllResultTrace(boolean isInland, String traceLogId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 95) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 95).accessFunc(95, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0), traceLogId}, null);
            return;
        }
        // isfilterhomestay is always "T"; only the subtab and the trace id vary.
        Map<String, Object> traceLog = new HashMap<>();
        traceLog.put("subtab", isInland ? "oversea" : "inland");
        traceLog.put("tracelogid", traceLogId);
        traceLog.put("isfilterhomestay", "T");
        UBTLogUtil.logDevTrace("htl_list_homestay_click", traceLog);
    }


    /**
     * 记录漏斗步骤的删选补偿推荐酒店
     */
    public static void logRecommendHotelExposedTrace(HotelListCacheBean cacheBean, boolean isNewVersion, int position, String nodeNames) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 96) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 96).accessFunc(96, new Object[]{cacheBean, new Byte(isNewVersion ? (byte) 1 : (byte) 0), new Integer(position), nodeNames}, null);
            return;
        }
        // Builds the compensate-exposure record. createHotelLogList may return null, and that null
        // is stored as is under htllist.
        if (cacheBean == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("subtab", cacheBean.isOverseasHotel() ? "oversea" : "inland");

        putCityRegionInfo(cacheBean.cityModel, params);
        params.put("versionType", isNewVersion ? "新版" : "旧版");
        params.put("count", cacheBean.hotelList != null ? cacheBean.hotelList.size() : 0);
        // 目前只考虑一种搜索
        params.put("keyword", HotelUtils.getKeywordFromNodes(cacheBean.hotelCommonFilterRoot));
        params.put("filterlist", createFilterLogInfo(cacheBean.hotelCommonFilterRoot));
        params.put("checkin", cacheBean.checkInDate);
        params.put("checkout", cacheBean.checkOutDate);
        params.put("htllist", createHotelLogList(cacheBean));
        // New version: the recommend list is the notUniqueSearchHotelList entry at position, or an
        // empty list when position is out of range or that entry is empty. For example, two lists
        // with position 2 give []. The old version uses hotelListMoreRecommend. Both versions pass
        // an empty index map.
        if (isNewVersion) {
            if (CollectionUtils.isListEmpty(cacheBean.notUniqueSearchHotelList) || cacheBean.notUniqueSearchHotelList.size() <= position) {
                params.put("recommendlist", new ArrayList<HashMap<String, Object>>());
            } else {
                ArrayList<WiseHotelInfoViewModel> hotelNearbyList = cacheBean.notUniqueSearchHotelList.get(position);
                if (!CollectionUtils.isListEmpty(hotelNearbyList)) {
                    params.put("recommendlist", HotelUtils.getHotelRecommendListMap(hotelNearbyList, cacheBean.needShowWalkDriveDistance, new HashMap<>()));
                } else {
                    params.put("recommendlist", new ArrayList<HashMap<String, Object>>());
                }
            }
        } else {
            if (!CollectionUtils.isListEmpty(cacheBean.hotelListMoreRecommend)) {
                params.put("recommendlist", HotelUtils.getHotelRecommendListMap(cacheBean.hotelListMoreRecommend, cacheBean.needShowWalkDriveDistance, new HashMap<>()));
            } else {
                params.put("recommendlist", new ArrayList<HashMap<String, Object>>());

            }
        }
        params.put("subfilterlist", nodeNames);
        params.put("tracelogid", cacheBean.relatedTraceId);
        HotelActionLogUtil.logTrace("htl_list_searchcompensate_show", params);
    }

    public static void logRecommendHotelExposedTrace2(HotelListCacheBean listCacheBean, boolean isNearbyVersion, String nodeNames) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 97) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 97).accessFunc(97, new Object[]{listCacheBean, new Byte(isNearbyVersion ? (byte) 1 : (byte) 0), nodeNames}, null);
            return;
        }
        // traceCompensateHotelList must be non-null; an empty list sends nothing.
        if (listCacheBean == null) return;
        // 用于判断是否有真实的补偿推荐
        if (listCacheBean.traceCompensateHotelList.isEmpty()) return;
        Map<String, Object> params = new HashMap<>();
        params.put("subtab", listCacheBean.isOverseasHotel() ? "oversea" : "inland");
        params.put("recommendtype", CollectionUtils.isListEmpty(listCacheBean.nearbyHotelsList) ? "searchcompensate" : "onlyone");
        putCityRegionInfo(listCacheBean.cityModel, params);
        String keywordStr = HotelUtils.getKeywordFromNodes(listCacheBean.hotelCommonFilterRoot);
        params.put("keywords", TextUtils.isEmpty(keywordStr) ? HotelUtils.getKeywordFromNode(listCacheBean.hotelCommonFilterRoot) : keywordStr);
        params.put("filterlist", createFilterLogInfo(listCacheBean.hotelCommonFilterRoot));
        params.put("checkin", listCacheBean.checkInDate);
        params.put("checkout", listCacheBean.checkOutDate);
        params.put("mainlistcount", listCacheBean.hotelList != null ? listCacheBean.hotelList.size() : 0);
        params.put("hotellist", createHotelLogList(listCacheBean));
        // Each compensate hotel is marked isLogedTrace the first time it is seen, so repeated
        // calls report only hotels not reported before. The flag lives on the shared view models.
        Iterator<WiseHotelInfoViewModel> iterator = listCacheBean.traceCompensateHotelList.iterator();
        ArrayList<WiseHotelInfoViewModel> compensatelist = new ArrayList<>();
        WiseHotelInfoViewModel hotel;
        while (iterator.hasNext()) {
            hotel = iterator.next();
            if (!hotel.isLogedTrace) {
                hotel.isLogedTrace = true;
                compensatelist.add(hotel);
            }
        }
        // If every hotel was already reported, no event is sent.
        if (compensatelist.isEmpty()) return;
        // indexMap maps each hotelID to its position in the recommendation source: the nearby list
        // when it is non-empty, otherwise all notUniqueSearchHotelList lists flattened in order.
        // For example, nearby hotels 11 and 22 give {11=0, 22=1}; a repeated id keeps its last
        // position.
        Map<Integer, Integer> indexMap = new HashMap<>();
        int index = 0;
        // 补偿推荐源的位置
        if (listCacheBean.nearbyHotelsList == null || CollectionUtils.isListEmpty(listCacheBean.nearbyHotelsList)) {

            if (!CollectionUtils.isListEmpty(listCacheBean.notUniqueSearchHotelList)) {

                List<WiseHotelInfoViewModel> sourceRecommendList = new ArrayList<>();
                for (ArrayList<WiseHotelInfoViewModel> recommendList : listCacheBean.notUniqueSearchHotelList) {
                    sourceRecommendList.addAll(recommendList);
                }
                for (WiseHotelInfoViewModel hotelInfoViewModel : sourceRecommendList) {
                    indexMap.put(hotelInfoViewModel.hotelBasicInfo.hotelID, index);
                    index++;
                }

            }
        } else {
            for (WiseHotelInfoViewModel hotelInfoViewModel : listCacheBean.nearbyHotelsList) {
                indexMap.put(hotelInfoViewModel.hotelBasicInfo.hotelID, index);
                index++;
            }
        }
        params.put("rechotellist", HotelUtils.getHotelRecommendListMap(compensatelist, listCacheBean.needShowWalkDriveDistance, indexMap));
        params.put("tracelogid", listCacheBean.relatedTraceId);
        HotelActionLogUtil.logTrace("htl_list_recommend_show", params);
    }

    /**
     * 记录每个漏斗步骤的删选补偿推荐酒店
     */
    public static void logOnlyOneRecommendHotelClickTrace(HotelListCacheBean cacheBean, WiseHotelInfoViewModel hotelInfoViewModel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 98) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 98).accessFunc(98, new Object[]{cacheBean, hotelInfoViewModel}, null);
            return;
        }
        if (cacheBean == null) return;
        if (hotelInfoViewModel == null) return;
        // index counts the entries before the first one with the clicked hotelID, in the nearby
        // list or else in the flattened notUniqueSearchHotelList; for example, clicking the second
        // nearby hotel gives 1. If nothing matches, index equals the number of entries scanned,
        // and with neither list it stays 0.
        int index = 0;
        if (cacheBean.nearbyHotelsList != null && !CollectionUtils.isListEmpty(cacheBean.nearbyHotelsList)) {
            Iterator<WiseHotelInfoViewModel> nearbyIterator = cacheBean.nearbyHotelsList.iterator();
            WiseHotelInfoViewModel nearbyHotel;
            while (nearbyIterator.hasNext()) {
                nearbyHotel = nearbyIterator.next();
                if (nearbyHotel.hotelBasicInfo.hotelID == hotelInfoViewModel.hotelBasicInfo.hotelID) {
                    break;
                }
                index++;
            }
        } else if (!CollectionUtils.isListEmpty(cacheBean.notUniqueSearchHotelList)) {
            List<WiseHotelInfoViewModel> sourceRecomendList = new ArrayList<>();
            for (ArrayList<WiseHotelInfoViewModel> recomendList : cacheBean.notUniqueSearchHotelList) {
                sourceRecomendList.addAll(recomendList);
            }
            Iterator<WiseHotelInfoViewModel> sourceIterator = sourceRecomendList.iterator();
            WiseHotelInfoViewModel sourceHotel;
            while (sourceIterator.hasNext()) {
                sourceHotel = sourceIterator.next();
                if (sourceHotel.hotelBasicInfo.hotelID == hotelInfoViewModel.hotelBasicInfo.hotelID) {
                    break;
                }
                index++;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("subtab", cacheBean.isOverseasHotel() ? "oversea" : "inland");
        params.put("recommendtype", CollectionUtils.isListEmpty(cacheBean.nearbyHotelsList) ? "searchcompensate" : "onlyone");
        params.put("masterhotelid", hotelInfoViewModel.hotelBasicInfo.hotelID);
        params.put("htlrank", index);
        params.put("tracelogid", cacheBean.relatedTraceId);
        HotelActionLogUtil.logTrace("htl_list_recommend_click", params);
    }

    public static void logRecommendHotelClickTrace(HotelListCacheBean cacheBean, WiseHotelInfoViewModel hotelInfoViewModel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 99) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 99).accessFunc(99, new Object[]{cacheBean, hotelInfoViewModel}, null);
            return;
        }
        if (cacheBean == null) return;
        if (hotelInfoViewModel == null) return;
        // hotelPosition must be negative. Values from -1000 to -1003 select the new-version path,
        // and other negative values the old one.
        if (cacheBean.hotelPosition > -1) return;
        Map<String, Object> params = new HashMap<>();
        params.put("subtab", cacheBean.isOverseasHotel() ? "oversea" : "inland");
        putCityRegionInfo(cacheBean.cityModel, params);
        boolean isNewVersion = false;
        if (cacheBean.hotelPosition <= -1000 && cacheBean.hotelPosition >= -1003) isNewVersion = true;
        params.put("versiontype", isNewVersion ? "新版" : "旧版");
        params.put("count", cacheBean.hotelList != null ? cacheBean.hotelList.size() : 0);
        // 目前只考虑一种搜索
        params.put("keyword", HotelUtils.getKeywordFromNodes(cacheBean.hotelCommonFilterRoot));
        params.put("filterlist", createFilterLogInfo(cacheBean.hotelCommonFilterRoot));
        params.put("checkin", cacheBean.checkInDate);
        params.put("checkout", cacheBean.checkOutDate);
        int index = 0;
        params.put("masterhotelid", hotelInfoViewModel.hotelBasicInfo.hotelID);
        if (isNewVersion) {
            // Converts the position code into a list index: -1002 becomes 2, and -1000 becomes 0.
            // If that index is out of range, or the list there is empty, htlrank is not written at
            // all.
            int hotelSearchPosition = -(cacheBean.hotelPosition + 1000);
            if (cacheBean.notUniqueSearchHotelList.size() > hotelSearchPosition) {
                ArrayList<WiseHotelInfoViewModel> hotelNearbyList = cacheBean.notUniqueSearchHotelList.get(hotelSearchPosition);
                if (!CollectionUtils.isListEmpty(hotelNearbyList)) {
                    params.put("htlrank", hotelNearbyList.indexOf(hotelInfoViewModel));
                }
            }
        } else {
            // Old-version source list by code: -100 uses the nearby list, -200 and -300 the
            // more-recommend list, and -700 the local related list. indexOf gives -1 when the
            // hotel is absent, and any other code keeps 0.
            if (cacheBean.hotelPosition == -100) {
                if (!CollectionUtils.isListEmpty(cacheBean.nearbyHotelsList))
                    index = cacheBean.nearbyHotelsList.indexOf(hotelInfoViewModel);
            } else if (cacheBean.hotelPosition == -200 || cacheBean.hotelPosition == -300) {
                if (!CollectionUtils.isListEmpty(cacheBean.hotelListMoreRecommend))
                    index = cacheBean.hotelListMoreRecommend.indexOf(hotelInfoViewModel);
            } else if (cacheBean.hotelPosition == -700) {
                if (!CollectionUtils.isListEmpty(cacheBean.localRelateHotelList))
                    index = cacheBean.localRelateHotelList.indexOf(hotelInfoViewModel);
            }
            params.put("htlrank", index);
        }
        // star falls back to HotelStarTypeEnum.NULL's value when the active info is missing.
        params.put("star", (hotelInfoViewModel.hotelActiveInfoModel == null ? HotelStarTypeEnum.NULL : hotelInfoViewModel.hotelActiveInfoModel.starEType).getValue());
        params.put("startprice", hotelInfoViewModel.avgPriceValueForDisplay);
        if (isNewVersion) {
            // Uses the same index as the htlrank lookup to fetch the filter names recorded for
            // that search step, or "" when there are none.
            int startIndex = -(cacheBean.hotelPosition + 1000);
            Object filterName = cacheBean.notUniqueFilterMapForTrace.get(startIndex);
            if (filterName != null) {
                params.put("subfilterlist", filterName);
            } else {
                params.put("subfilterlist", "");
            }
        } else {
            params.put("subfilterlist", "");
        }
        HotelActionLogUtil.logTrace("htl_list_searchcompensate_click", params);
    }

    private static void putCityRegionInfo(HotelCity city, Map<String, Object> params) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 100) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 100).accessFunc(100, new Object[]{city, params}, null);
            return;
        }
        // Integer variant of the region rules, used by the compensate and recommend events. cityid
        // is set only in the city branch and is 0 otherwise, and provinces of both kinds share
        // type 2. No match leaves 0, 0 and "0"; for example, cityID 2 with districtID 0 gives
        // cityid 2, regionid 2 and regiontype "1".
        if (city == null || params == null) return;
        int cityId = 0;
        int regionId = 0;
        String regionType = "0";
        if (city.cityID > 0 && city.districtID == 0) {
            // 1、城市
            cityId = city.cityID;
            regionId = city.cityID;
            regionType = "1";
        } else if (HotelCityUtil.INSTANCE.isOverseaProvince(city) || HotelCityUtil.INSTANCE.isInlandProvince(city)) {
            // 2、海外省
            // 3、中国大区域
            regionId = city.provinceId;
            regionType = "2";
        } else if (HotelCityUtil.INSTANCE.isInlandDistrictPoint(city)) {
            // 4、国内区县
            regionId = city.districtID;
            regionType = "3";
        } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            // 5、海外区县
            regionId = city.districtID;
            regionType = "4";
        }

        params.put("cityid", cityId);
        params.put("regionid", regionId);
        params.put("regiontype", regionType);
    }

    /**
     * 联盟酒店曝光
     */
    public static void logIncooprationHotelExposureTrace(boolean isOversea, int hotelid, String chanel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 101) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 101).accessFunc(101, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0), new Integer(hotelid), chanel}, null);
            return;
        }
        // The channel argument is stored under showType, next to the subtab and the master hotel
        // id.
        Map<String, Object> params = new HashMap<>();
        params.put("subtab", isOversea ? "oversea" : "inland");
        params.put("masterhotelid", hotelid);
        params.put("showType", chanel);

        UBTLogUtil.logDevTrace("htl_dtl_communicate_channel_show", params);
    }

    /**
     * 联盟酒店点击
     */
    public static void logIncooprationHotelClickTrace(boolean isOversea, int hotelid, String chanel) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 102) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 102).accessFunc(102, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0), new Integer(hotelid), chanel}, null);
            return;
        }
        // Same fields as the exposure event, except that the channel argument is stored under
        // clicktype.
        Map<String, Object> params = new HashMap<>();
        params.put("subtab", isOversea ? "oversea" : "inland");
        params.put("masterhotelid", hotelid);
        params.put("clicktype", chanel);

        UBTLogUtil.logDevTrace("htl_dtl_communicate_channel_click", params);
    }

    /**
     * 列表页截屏埋点
     */
    public static void traceHotelDetailScreenShot(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 103) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 103).accessFunc(103, new Object[]{listCacheBean}, null);
            return;
        }
        if (listCacheBean == null) return;
        // The trace id comes from the static listServiceTraceId, not from listCacheBean; the bean
        // only supplies the oversea flag.
        Map<String, Object> map = new HashMap<>();
        map.put("isoversea", listCacheBean.isOverseasHotel());
        map.put("tracelogid", HotelListCacheBean.listServiceTraceId);
        HotelLogUtil.e("setOnScreenShot.listTraceId", HotelListCacheBean.listServiceTraceId);
        HotelActionLogUtil.logTrace("htl_list_screenshots", map);
    }


    /**
     * 列表页首页服务耗时
     */
    public static void traceHotelListFirstService(HotelListCacheBean listCacheBean, long loadTime) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 104) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 104).accessFunc(104, new Object[]{listCacheBean, new Long(loadTime)}, null);
            return;
        }
        if (listCacheBean == null) return;
        Map<String, Object> serviceTraceData = new HashMap<>();
        // serviceCode is "" without a last request, and cityId is -1 without a city model.
        // loadTime is logged as given and is also printed with an ms suffix.
        serviceTraceData.put("serviceCode", listCacheBean.lastRequest != null ? listCacheBean.lastRequest.getRealServiceCode() : "");
        serviceTraceData.put("servicetime", loadTime);
        serviceTraceData.put("isoversea", listCacheBean.isOverseasHotel());
        serviceTraceData.put("cityId", listCacheBean.cityModel != null ? listCacheBean.cityModel.cityID : -1);
        HotelLogUtil.e("setOnScreenShot.listFirstTrace", loadTime + "ms");
        serviceTraceData.put("tracelogid", HotelListCacheBean.listServiceTraceId != null ? HotelListCacheBean.listServiceTraceId : "");
        HotelActionLogUtil.logTrace("htl_list_first_page_service_stat", serviceTraceData);
    }

    /**
     * 详情页图片滑动埋点
     */
    public static void traceDetailPicture(HotelBasicImageViewModel model, int index, boolean isOversea, int masterHotelId) {
        if (ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 105) != null) {
            ASMUtils.getInterface("608e147e62e135321456b4bbf118e3c1", 105).accessFunc(105, new Object[]{model, new Integer(index), new Byte(isOversea ? (byte) 1 : (byte) 0), new Integer(masterHotelId)}, null);
            return;
        }
        // Skipped for a null model, a pictureID of 0 or an index of -1. masterhotelid and rank are
        // logged as strings, while pictureid stays numeric.
        if (model == null) return;
        if (model.pictureID == 0) return;
        if (index == -1) return;
        Map<String, Object> map = new HashMap<>();
        map.put("subtab", isOversea ? "oversea" : "inland");
        map.put("masterhotelid", String.valueOf(masterHotelId));
        map.put("rank", String.valueOf(index));
        map.put("pictureid", model.pictureID);
        UBTLogUtil.logDevTrace("htl_c_app_detail_picture_sliding", map);
        HotelLogUtil.e("tracePicture", String.valueOf(model.pictureID));
    }

}

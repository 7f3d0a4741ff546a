/*
 * Assembles the key/value maps behind the hotel screens' analytics events. Each method either
 * sends its map through HotelActionLogUtil, CtripActionLogUtil or the event bus, or returns it for
 * the caller to send or extend. Most methods read shared cache beans such as HotelListCacheBean or
 * HotelInquireMainCacheBean and flatten the selected filters with createFilterIds,
 * createFilterNames or createFilterLogInfo, which walk a FilterGroup's selected leaf nodes. Region
 * fields come from pushRegionIdAndRegionType and pushSubItemRegionIdAndRegionType, whose puts
 * replace earlier values under the same keys. All methods are static and the class holds no
 * mutable state.
 */
package ctrip.android.hotel.view.common.tools;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import android.content.Context;
import android.text.TextUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.HotelLog;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.hotelcookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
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
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.AppInfoUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelLogUtil {
    public static final String sIsOverseasKey="Is_Overseas_Key";
    public static final String sSourcePageName="Source_Page_Name";
    public static final String sHotelIdKey="Hotel_Id_Key";
    public static final String HOTEL_IMAGE_LIST_KEY="image_list";

    public static void addChildRoomTraceForExtendRoomTrace(List<HashMap<String, String>> traceList, int index, HotelRoomInfoWrapper wrapper) {
    }

    /**酒店坐标日志打印*/
    public static void traceCacheLocationData(CTCoordinate2D cTCoordinate2D,boolean sucess) {
        // A null coordinate logs nothing. Otherwise the fields are flattened into one
        // slash-separated string of longitude, latitude, accuracy, coordinate type, country type
        // and the HMTType value, with 0 used when HMTType is null; e.g. longitude 121.5 and
        // latitude 31.2 begin the string as "121.5/31.2/".
        if (null != cTCoordinate2D){
            HashMap<String, Object> map = new HashMap<>();
            int type = 0;
            if (cTCoordinate2D.HMTType!=null){
                type = cTCoordinate2D.HMTType.getValue();
            }
            String locationDataStr = cTCoordinate2D.longitude + "/" + cTCoordinate2D.latitude + "/" + cTCoordinate2D.accuracy + "/" + cTCoordinate2D.coordinateType + "/" + cTCoordinate2D.countryType + "/" + type;
            map.put("locationData",locationDataStr);
            // The boolean only picks which of the two event keys the same map is sent under; the
            // content is identical either way.
            if (!sucess){
                HotelActionLogUtil.logTrace("o_hotel_success_location_trace",map);
            }else{
                HotelActionLogUtil.logTrace("o_hotel_cached_location_trace",map);
            }
        }
    }

    /**首页日志追踪打印*/
    public static Map<String,Object> traceHotelInquireLog(HotelInquireMainCacheBean hotelInquireMainCacheBean, CTCountryType cTCountryType, String channelName){
        // Returns the map without sending it. The bean must not be null because its fields are
        // read directly; cityId is added only when a city model is set.
        HashMap<String, Object> logMap = new HashMap<>();
        if (hotelInquireMainCacheBean.cityModel != null) {
            logMap.put("cityId", hotelInquireMainCacheBean.cityModel.cityID);
        }
        // pushRegionIdAndRegionType returns early on a null city, so a missing city model simply
        // leaves regionid, regiontype and ascityid out of the map.
        pushRegionIdAndRegionType(hotelInquireMainCacheBean.cityModel, logMap);
        logMap.put("checkIn", hotelInquireMainCacheBean.checkInDate);
        logMap.put("filterlist", createFilterLogInfo(hotelInquireMainCacheBean.hotelCommonFilterRoot));
        logMap.put("roomNumber", hotelInquireMainCacheBean.getRoomQuantity());
        // Coordinates come from the location cache, not from the bean, and are turned into strings
        // by concatenation with an empty string.
        logMap.put("longitude", CTLocationUtil.getCachedLongitude() + "");
        logMap.put("latitude", CTLocationUtil.getCachedLatitude() + "");
        // cTCountryType must be non-null, since getDis is called on it directly.
        logMap.put("countryInfo", cTCountryType.getDis());
        logMap.put("source_from_tag", hotelInquireMainCacheBean.sourceTag);
        logMap.put("address", CTLocationUtil.getCachedFormattedAddress());
        return logMap;
    }

/**列表打开日志上传**/
    public static void traceHotelLog(String type, HotelListCacheBean bean) {
        // Routes on the type string to one of the four private filter loggers, each reading a
        // different virtual filter root and sending under its own event key; an empty, null or
        // unrecognised type logs nothing.
        if (!TextUtils.isEmpty(type)) {
            if ("filter".equals(type))
                traceFilterSubselectLog(bean);
            else if ("location".equals(type))
                traceFilterLocationLog(bean);
            else if ("price".equals(type))
                traceFilterPriceLog(bean);
            else if ("order".equals(type))
                traceFilterSortLog(bean);
        }
    }
    /**
     * 打印条件筛选日志
     *
     * @param hotelListCacheBean
     */
    private static void traceFilterSubselectLog(HotelListCacheBean hotelListCacheBean) {
        // A null bean logs nothing. When the filter_root_list virtual root is absent the event is
        // still sent, just with an empty map.
        if (hotelListCacheBean != null) {
            HashMap<String, Object> logMap = new HashMap<String, Object>();
            FilterGroup filter_root_list = hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_list");
            if (null != filter_root_list) {
                logMap.put("FilterID", createFilterIds(filter_root_list));
                logMap.put("Filtername", createFilterNames(filter_root_list));
            }
            HotelActionLogUtil.logTrace("htl.list.subselect", logMap);
        }
    }

    /**
     * 打印位置筛选日志
     *
     * @param hotelListCacheBean
     */
    private static void traceFilterLocationLog(HotelListCacheBean hotelListCacheBean) {
        // Sends htl.list.pos with the ids and names selected under filter_root_location; the map
        // stays empty when that root is absent, but the event goes out either way. The bean and
        // its filter root are read without a guard here.
        HashMap<String, Object> logMap = new HashMap<String, Object>();
        FilterGroup filter_root_location = hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
        if (null != filter_root_location) {
            logMap.put("FilterID", createFilterIds(filter_root_location));
            logMap.put("Filtername", createFilterNames(filter_root_location));
        }
        HotelActionLogUtil.logTrace("htl.list.pos", logMap);
    }

    /**
     * 打印价格筛选日志
     *
     * @param hotelListCacheBean
     */
    private static void traceFilterPriceLog(HotelListCacheBean hotelListCacheBean) {
        // Same pattern for filter_root_price_star under htl.list.price: ids and names when the
        // root exists, an empty map otherwise, and the event is sent in both cases.
        HashMap<String, Object> logMap = new HashMap<String, Object>();
        // 打印价格星级的日志
        FilterGroup filter_root_price_star = hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
        if (null != filter_root_price_star) {
            logMap.put("FilterID", createFilterIds(filter_root_price_star));
            logMap.put("Filtername", createFilterNames(filter_root_price_star));
        }
        HotelActionLogUtil.logTrace("htl.list.price", logMap);
    }

    /**
     * 打印排序筛选日志
     *
     * @param hotelListCacheBean
     */
    private static void traceFilterSortLog(HotelListCacheBean hotelListCacheBean) {
        // Returns quietly on a null bean or root, a missing sort root, or a sort root with no
        // selected leaf.
        if (hotelListCacheBean == null || hotelListCacheBean.hotelCommonFilterRoot == null)
            return;
        FilterGroup filter_root_sort = hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_sort");
        if (null == filter_root_sort || filter_root_sort.getSelectedLeafNodes() == null || filter_root_sort.getSelectedLeafNodes().isEmpty())
            return;
        // Only the first selected leaf is read.
        FilterNode filterNode = filter_root_sort.getSelectedLeafNodes().get(0);
        // The node's filter value is parsed as an int with -1 as the fallback for anything
        // unparsable, and any negative result ends the method without logging.
        int value = StringUtil.toInt(filterNode.getCommonFilterDataFilterValue(), -1);
        if (value < 0)
            return;

        HashMap<String, Object> logMap = new HashMap<String, Object>();
        // Filter values 2 to 5 map to log types 0 to 3, i.e. two less; e.g. value "4" gives type
        // 2. Any other non-negative value, such as 0, 1 or 6, leaves type at -1 and nothing is
        // logged.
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
            logMap.put("type", type);
            HotelActionLogUtil.logTrace("htl.list.welcome", logMap);
        }
    }

    /**
     * 填充通用的日志部分
     *
     * @param hotelListCacheBean
     * @return
     */
    public static HashMap<String, Object> logBasicTrace(HotelListCacheBean hotelListCacheBean) {
        // 城市信息
        String cityID = hotelListCacheBean.cityModel == null ? "" : hotelListCacheBean.cityModel.cityID + "";
        // Builds the base fields shared by list events and returns them unsent. A missing city
        // model yields empty cityid and cityname; country is "2" for overseas lists and "1"
        // otherwise. The bean and its filter root must be non-null.
        String cityName = hotelListCacheBean.cityModel == null ? "" : hotelListCacheBean.cityModel.cityName;
        String checkInDate = hotelListCacheBean.checkInDate;
        String checkOutDate = hotelListCacheBean.checkOutDate;
        String countryProperty = hotelListCacheBean.isOverseasHotel() ? "2" : "1";

        // 星级价格
        StringBuilder star = new StringBuilder();
        // Each selected price/star name is followed by a comma, the last one included, so
        // selections "A" and "B" give "A,B,". The virtual root is handed to
        // FilterUtils.getSelectNodes as is and its result is iterated directly.
        FilterGroup price_star = hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star");
        List<FilterNode> selectNodes = FilterUtils.getSelectNodes(price_star);
        for (FilterNode item : selectNodes) {
            star.append(item.getDisplayName()).append(",");
        }

        // 关键字
        String keyword = "";
        // keywords is the display name of the selected keyword node, or an empty string when none
        // is selected.
        FilterNode keyNode = hotelListCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (keyNode != null)
            keyword = keyNode.getDisplayName();

        // 位置
        String location = hotelListCacheBean.latitude + "," + hotelListCacheBean.longitude;

        HashMap<String, Object> logMap = new HashMap<String, Object>();
        logMap.put("cityid", cityID);
        logMap.put("cityname", cityName);
        logMap.put("starttime", checkInDate);
        logMap.put("endtime", checkOutDate);
        logMap.put("country", countryProperty);
        logMap.put("star", star.toString());
        logMap.put("keywords", keyword);
        // position holds latitude before longitude, joined by a comma, e.g. "31.2,121.5".
        logMap.put("position", location);
        // Both travel flags are read from the same cookie value, one bit each, and logged as "T"
        // or "F".
        logMap.put("isbuiness", isBusinessTravel() ? "T" : "F");
        logMap.put("istrip", isTripTravel() ? "T" : "F");

        // Added last; its keys (regionid, regiontype, ascityid) do not collide with the ones put
        // above.
        pushRegionIdAndRegionType(hotelListCacheBean.cityModel,logMap );
        return logMap;
    }

    /**
     * 获取是否是商旅用户 ？ TRUE / FALSE
     *
     * @return
     */
    private static boolean isBusinessTravel() {
        // The lowest bit (value 1) of the travel-type cookie decides this flag; e.g. a cookie of 3
        // sets both this and the trip flag, a cookie of 2 only the trip flag.
        long travelType = HotelCookieBusiness.getTraveltypeCookie();
        return (travelType & 1) != 0;
    }

    /**
     * 出行类型 cookie 的第二位是否置位 ？ TRUE /FLASE
     *
     * @return
     */
    private static boolean isTripTravel() {
        // The second bit (value 2) of the same cookie; a cookie of 1 gives false here and true for
        // the business flag.
        long travelType = HotelCookieBusiness.getTraveltypeCookie();
        return (travelType & 2) != 0;
    }
/**联想词打开线上日志*/
    public static void traceAssocathtlclickLog(String event, HotelListCacheBean hotelListCacheBean, WiseHotelInfoViewModel model, String keyword) {
        // Logs the query city from the list bean next to the hotel's own city from the model, so
        // the bean, its city model, the model and its basic info must all be non-null; the event
        // key comes from the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("destination_q", hotelListCacheBean.cityModel.cityID);
        map.put("destination_h", model.hotelBasicInfo.cityID);
        map.put("keyword", keyword);
        map.put("hotelid", model.hotelBasicInfo.hotelID);
        HotelActionLogUtil.logTrace(event, map);
    }
      /**列表页trace日志统一接口*/
    public static Map<String,Object> printTraceIDLogforList(String businessCode, String traceID, String tts, String type){
        // Returns an empty map when either businessCode or traceID is null or empty, so callers
        // never get a partial trace; otherwise fromType is fixed and ts and type are passed
        // through unchecked.
        Map<String,Object> map = new HashMap<>();
        if((StringUtil.emptyOrNull(businessCode)||StringUtil.emptyOrNull(traceID))){
            return map;
        }
            map.put("businessCode",businessCode);
            map.put("traceID",traceID);
            map.put("fromType","androiAPP");
            map.put("ts",tts);
            map.put("type",type);
        return map;
    }

    /**列表页trace日志统一接口*/
    public static Map<String,Object> printTraceIDLogforList(String businessCode, String traceID){
        // Same guard and fixed fromType as the five-argument form, without the ts and type
        // entries.
        Map<String,Object> map = new HashMap<>();
        if((StringUtil.emptyOrNull(businessCode)||StringUtil.emptyOrNull(traceID))){
            return map;
        }
        map.put("businessCode",businessCode);
        map.put("traceID",traceID);
        map.put("fromType","androiAPP");
        return map;
    }

    /**便捷搜索显示酒店信息**/
    public static void traceHotelListSelfDefineSpecialInfo(Map map, HotelListCacheBean hotelListCacheBean) {
        // Fills the caller's map in place rather than returning one; a null bean, null map or null
        // filter root leaves the map untouched.
        if (hotelListCacheBean==null||map==null)
            return;
        // 滤镜
        if (hotelListCacheBean.hotelCommonFilterRoot == null)
            return;

        // tts is the current time in milliseconds as a string; type is the comma-joined names
        // selected under filter_root_fast, or empty when that root is missing. Existing tts and
        // type entries are replaced.
        FilterGroup filterGroup = hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
        map.put("tts", String.valueOf(System.currentTimeMillis()));
        map.put("type", joinSelectedNodeNames(filterGroup, new StringBuilder()));
    }
    /**排序显示接口 **/
    public static void traceHotelListSortSpecialInfo(Map map, String sortValue){
        // Writes the current time and the given sort value into the caller's map under the same
        // tts and type keys as the fast-filter variant; a null map is ignored.
        if (map==null)
            return;
        map.put("tts", String.valueOf(System.currentTimeMillis()));
        map.put("type", sortValue);
    }


    /**
     * Appends each selected leaf's display name and a comma to the shared builder, first
     * descending into leaves that are themselves groups, then drops the final character once the
     * builder holds more than one character; e.g. leaves "A" and "B" give "A,B". A null group
     * returns an empty string.
     */
    private static String joinSelectedNodeNames(FilterGroup filterGroup, StringBuilder builder) {
        if (filterGroup == null)
            return "";

        List<FilterNode> selectedLeafNodes = filterGroup.getSelectedLeafNodes();
        for (FilterNode item :   selectedLeafNodes) {
            if (item instanceof FilterGroup) {
                joinSelectedNodeNames((FilterGroup) item, builder);
            }
            builder.append(item.getDisplayName()).append(",");
        }
        int len = builder.length();
        if (len > 1) {
            builder.deleteCharAt(len - 1);
        }
        return builder.toString();
    }
    /**筛选日志click**/
    public static Map<String,Object> traceHotelListFilterLog(HotelListCacheBean hotelListCacheBean,boolean isAnalyDataRight) {
        // Collects the filter-click fields and returns them unsent. The body runs in a try whose
        // finally returns the map, so an exception at any step, such as a null bean or city, stops
        // filling but still yields the keys put up to that point.
        HashMap<String,Object> logMap = new HashMap<String, Object>();
        try {
            logMap.put("cityid", hotelListCacheBean.hotelCommonFilterRoot.getCityModel().cityID);
            pushRegionIdAndRegionType(hotelListCacheBean.cityModel,logMap );
            // When the list was opened from the user's location, the regiontype set by the region
            // helper is overwritten with 5; this only holds because the put comes after the helper
            // call.
            if (hotelListCacheBean.isFromLocation) {
                logMap.put("regiontype", 5);
            }
            logMap.put("longitude", CTLocationUtil.getCachedLongitude());
            logMap.put("latitude", CTLocationUtil.getCachedLatitude());
            logMap.put("address", CTLocationUtil.getCachedFormattedAddress());

            // hotelnum is sent as a string, while roomnum, adultnum and childnum stay numbers.
            logMap.put("hotelnum", hotelListCacheBean.hotelTotal + "");
            logMap.put("checkin", hotelListCacheBean.checkInDate);// 入住日期
            logMap.put("checkout", hotelListCacheBean.checkOutDate);

            logMap.put("filterlist", createFilterLogInfo(hotelListCacheBean.hotelCommonFilterRoot));
            logMap.put("roomnum", hotelListCacheBean.getRoomQuantity());
            logMap.put("adultnum", getAdultCount(hotelListCacheBean));
            logMap.put("childnum", getChildCount(hotelListCacheBean));
            logMap.put("childrenage", getChildAgesText(hotelListCacheBean));
            // pagenoresult is 1 when the caller's flag is true and 0 otherwise.
            logMap.put("pagenoresult", isAnalyDataRight ? 1 : 0);
            // htllist is null for an empty hotel list; HashMap stores that null value under the
            // key.
            logMap.put("htllist", buildHotelListForLog(hotelListCacheBean));
            logMap.put("traceID", hotelListCacheBean.traceIDTraceLog);
        } catch (Exception e) {
        } finally {
            return logMap;
        }
    }
    /**组装列表数据**/
    private static List buildHotelListForLog(HotelListCacheBean hotelListCacheBean) {
        // Returns null, not an empty list, for a null bean or a null or empty hotel list. Each
        // hotel becomes a map of place, disttype and hotelid, in list order.
        if (hotelListCacheBean == null || hotelListCacheBean.hotelList == null || hotelListCacheBean.hotelList.isEmpty()) {
            return null;
        }
       ArrayList<Map> result = new ArrayList<Map>();
        for (WiseHotelInfoViewModel hotelInfo : hotelListCacheBean.hotelList) {
            Map<String, Object> hotelMap = new HashMap<>(2);
            // With walk/drive distances shown, place is the hotel's position text and disttype is
            // 步行 when that text contains 步行, 驾车 otherwise, or empty when the text is empty;
            // without them, place is the list's distance text and disttype is 直线.
            if (hotelListCacheBean.needShowWalkDriveDistance) {
                hotelMap.put("place", hotelInfo.hotelAdditionalModel.positionShowText);
                if (StringUtil.emptyOrNull(hotelInfo.hotelAdditionalModel.positionShowText)) {
                    hotelMap.put("disttype", "");
                } else {
                    hotelMap.put("disttype", hotelInfo.hotelAdditionalModel.positionShowText.contains("步行") ? "步行" : "驾车");
                }
            } else {
                hotelMap.put("place", HotelListUtils.getLocationDistanceInfoForList(hotelInfo));
                hotelMap.put("disttype", "直线");
            }
            hotelMap.put("hotelid", hotelInfo.hotelBasicInfo.hotelID);
            result.add(hotelMap);
        }
        return result;
    }
 /**列表--选填参数**/
    private static int getAdultCount (HotelListCacheBean hotelListCacheBean){
        // Returns 0 for a null bean, or when neither HotelUtils.isNewAdultChild for the bean's
        // overseas flag nor that overseas flag itself is true. Otherwise it defaults to one adult
        // and takes the filter's adult count when the adult/child root exists.
        if (hotelListCacheBean == null || !(HotelUtils.isNewAdultChild(hotelListCacheBean.isOverseasHotel()) || hotelListCacheBean.isOverseasHotel()))
            return 0;

        int count = 1;
        if (hotelListCacheBean.hotelCommonFilterRoot != null && hotelListCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() != null) {
            count = hotelListCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().adultSelectCount();
        }
        return count;
    }

    private static int getChildCount (HotelListCacheBean hotelListCacheBean){
        // The child count is the size of the child-age list, null entries included; 0 when the
        // bean, the filter root or the adult/child filter is missing.
        if (hotelListCacheBean == null || hotelListCacheBean.hotelCommonFilterRoot == null || hotelListCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() == null)
            return 0;
        return hotelListCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().getChildAgeList().size();
    }

    /**
     * Joins the non-null child ages with commas, e.g. [3, null, 7] gives "3,7", so this text can
     * list fewer ages than getChildCount counts. Empty when the bean, root or adult/child filter
     * is missing.
     */
    private static String getChildAgesText (HotelListCacheBean hotelListCacheBean){
            if (hotelListCacheBean == null || hotelListCacheBean.hotelCommonFilterRoot == null || hotelListCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() == null)
                return "";
            StringBuilder childAgesStringBuilder = new StringBuilder("");
            List<Integer> childAgeList = hotelListCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().getChildAgeList();
            for (Integer item : childAgeList) {
                if (item != null) {
                    if (childAgesStringBuilder.length() != 0)
                        childAgesStringBuilder.append(",");
                    childAgesStringBuilder.append(String.valueOf(item));
                }
            }
            return childAgesStringBuilder.toString();
        }

    /**联想词打开日志上传目的的*/
    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem hotelCommonFilterItem, HotelCity districtOrPOI, int keywordInputType,
                                                                           String rank1, String rank2, String rank,
                                                                           String keyword, String property, String ttl, boolean isOversea) {
        // Builds the autocomplete-click map and returns it unsent. keyword and keyword_type are
        // set only when an item is given: input type 33 gives historyclick, otherwise an item
        // whose data type is "30" gives input and anything else click. The item's data must be
        // non-null.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (hotelCommonFilterItem != null) {
            map.put("keyword", hotelCommonFilterItem.data.title);
            if (keywordInputType == StringUtil.toInt("33"))
                map.put("keyword_type", "historyclick");
            else {
                map.put("keyword_type", "30".equals(hotelCommonFilterItem.data.type) ? "input" : "click");
            }
        }

        // property and id are put even when null; ismatch is always empty and issearch always "T".
        map.put("property", property);
        map.put("id", ttl);
        map.put("ismatch", "");

        map.put("issearch", "T");

        // destination and prepageid need a city: a Global country enum gives the oversea inquire
        // page id, any other value the inland one.
        if (districtOrPOI != null) {
            // 目的地
            map.put("destination", districtOrPOI.cityName);
            // 前一页
            if (districtOrPOI.countryEnum == CityModel.CountryEnum.Global) {
                map.put("prepageid", "hotel_oversea_inquire");
            } else {
                map.put("prepageid", "hotel_inland_inquire");
            }
        }

        // 排名位置
        map.put("rank", rank);
        // 第一梯队排名
        map.put("rank1", rank1);
        // 第二梯队排名
        map.put("rank2", rank2);
        // 在输入框中键入的关键字内容
        map.put("keyword_input", keyword);

        // For overseas searches the chd_ sub-item region fields and subtab go in first; the plain
        // region fields follow for every search, and both helpers skip a null city.
        if (isOversea) {
            pushSubItemRegionIdAndRegionType(districtOrPOI, map);
        }
        // 统一添加 regionId、regionType、ascityId
        pushRegionIdAndRegionType(districtOrPOI, map);
        return map;
    }

    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem hotelCommonFilterItem, HotelCity districtOrPOI,
                                                                           int keywordInputType, String rank1, String rank2, String rank,
                                                                           String keyword, String property){
        // Overload with an empty ttl and isOversea false, so no chd_ fields are added.
        return traceKeywordAutoCompleteClickLog(hotelCommonFilterItem, districtOrPOI, keywordInputType, rank1, rank2, rank, keyword, property, "", false);
    }

    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem hotelCommonFilterItem, HotelCity districtOrPOI,
                                                                           int keywordInputType, String rank1, String rank2, String rank, String keyword){
        // Overload with empty property and ttl and isOversea false.
        return traceKeywordAutoCompleteClickLog(hotelCommonFilterItem, districtOrPOI, keywordInputType, rank1, rank2, rank, keyword, "", "", false);
    }
    /**点击关键词日志**/
    public static HashMap<String, Object> traceKeywordAutoCompleteClickLog(HotelCommonFilterItem hotelCommonFilterItem, HotelCity districtOrPOI, String rank) {
        // Overload for a plain click: input type 0, so keyword_type depends only on the item's
        // data type; ranks, keyword, property and ttl are empty.
        return traceKeywordAutoCompleteClickLog(hotelCommonFilterItem, districtOrPOI, 0, "", "", rank, "", "", "", false);
    }
    /**周边显示模型**/
    public static Map<String,Object> traceHotelInquireAroundHotel(HotelInquireMainCacheBean hotelInquireMainCacheBean){
        // Same city and region fields as traceHotelInquireLog plus the cached coordinates under
        // uselongitude and uselatitude; the bean must not be null.
        HashMap<String, Object> logMap = new HashMap<>();
        if (hotelInquireMainCacheBean.cityModel != null) {
            logMap.put("cityId", hotelInquireMainCacheBean.cityModel.cityID);
        }
        pushRegionIdAndRegionType(hotelInquireMainCacheBean.cityModel, logMap);
        logMap.put("uselongitude" , CTLocationUtil.getCachedLongitude() + "");
        logMap.put("uselatitude" , CTLocationUtil.getCachedLatitude() + "");
        return logMap;
    }
    /**获得红包的日志**/
    public static void traceHotelRedBagClickTraceLog(Context context) {
        // Logs only with a non-null context. A null user id or version name becomes an empty
        // string before o_hotel_inquire_coupon_icon is sent through traceLog.
        if (context != null) {

            HashMap<String, Object> logMap = new HashMap<String, Object>();

            String uid = User.getUserID();
            if (uid == null)
                uid ="";

            String version = AppInfoUtil.getVersionName(context);
            if (version == null)
                version ="";

            logMap.put("uid", uid);
            logMap.put("version", version);

            HotelLogUtil.traceLog("o_hotel_inquire_coupon_icon", logMap);
        }
    }
    /**酒店目的地搜素打指令**/
    public static HashMap<String, Object> traceHotelDestinationSearchLog( String destination,
                                                                         String databaseId, String clickValue,
                                                                         String historyKeywordType, String matchKeyword, String type, String rankText, String property, HotelCity districtOrPOI, boolean isOversea){
        // Delegates with isMyLocation false, so is_my_location is logged as 0.
        return traceHotelDestinationSearchLog( destination,
                databaseId, clickValue,
                historyKeywordType, matchKeyword, type, rankText, false, property, districtOrPOI, isOversea);
    }

    public static HashMap<String, Object> traceHotelDestinationSearchLog( String destination,
                                                                          String databaseId, String clickValue,
                                                                          String historyKeywordType, String matchKeyword, String type,
                                                                          String rankText, boolean isMyLocation, String property, HotelCity districtOrPOI, boolean isOversea) {
        // Values land under keys that differ from the parameter names: databaseId goes to
        // destination_input, clickValue to property, historyKeywordType to ismatch, matchKeyword
        // to destination_type, type to status and rankText to rank_dst. The property argument goes
        // to id only when non-empty.
        HashMap<String, Object> logMap = new HashMap<>();
        logMap.put("destination", destination);
        logMap.put("destination_input", databaseId);
        logMap.put("property", clickValue);
        logMap.put("ismatch", historyKeywordType);
        logMap.put("destination_type", matchKeyword);
        logMap.put("status", type);
        logMap.put("rank_dst", rankText);
        logMap.put("is_my_location", isMyLocation ? 1 : 0);

        if (!StringUtil.emptyOrNull(property)) {
            logMap.put("id", property);
        }
        // With a null city, cityId and every region field are skipped; otherwise the chd_ sub-item
        // fields are added only for overseas searches, ahead of the plain region fields.
        if(districtOrPOI != null){
            logMap.put("cityId", districtOrPOI.cityID);
            if (isOversea) {
                pushSubItemRegionIdAndRegionType(districtOrPOI, logMap);
            }
            pushRegionIdAndRegionType(districtOrPOI, logMap);
        }
        return logMap;
    }
    /**酒店日志打印标准接口*/
    public static void traceLog(String event, HashMap<String, Object> map){
        // Thin pass-through to HotelActionLogUtil.logTrace with the caller's event key and map.
        HotelActionLogUtil.logTrace(event,map);
    }
    /**酒店日志打印标准接口**/
    public static void traceUploadPicSuccessLog(String event, Map<String,Object> map){
        // Same pass-through as traceLog, typed for any Map implementation.
        HotelActionLogUtil.logTrace(event,map);
    }
    /**列表点击trace日志**/
    public static Map<String,Object> traceListClickTraceLog(HotelListCacheBean hotelListCacheBean, WiseHotelInfoViewModel hotelInfoV2, int arrange) {
        // Builds the list-click map and returns it unsent. If the check-in date string cannot be
        // turned into a calendar, a new empty map is returned and the hotelid already put is
        // discarded.
        Map<String,Object> logMap = new HashMap<>();
        logMap.put("hotelid", hotelInfoV2.hotelBasicInfo.hotelID);
        Calendar calendar = SharedUtils.getCalendarByDateTimeStr(hotelListCacheBean.checkInDate);
        if (calendar == null)
            return new HashMap<>();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // amount comes from the hotel's trace model and is also written to the debug log before
        // being put.
        String amount = hotelInfoV2.hotelTraceModel.cotrolDisplayInfo;
        HotelLog.e("bxy", "traceListClickTraceLog amount is " + amount);
        logMap.put("amount", amount);
        logMap.put("dist", hotelInfoV2.hotelAddInfo.distanceRemark);
        logMap.put("arrange", arrange);
        // module is "recom" for the interested-hotel list and "list" otherwise.
        logMap.put("module", hotelListCacheBean.isInterestedHotel ? "recom" : "list");
        int bitMap = hotelInfoV2.hotelStatusBitMap;
        // A set 0x20 bit in the hotel status bitmap makes isbookable "0"; e.g. bitmap 0x21 gives
        // "0" and 0x01 gives "1".
        boolean isBookable = ((bitMap & 0x20) == 0x20) ? false : true;
        logMap.put("isbookable", isBookable ? "1" : "0");
        logMap.put("roomid",hotelInfoV2.hotelActiveInfoModel.roomID);
        // filter and filterid cover every selected leaf of the whole filter root, not a single
        // virtual root; the root must be non-null because both helpers call it directly.
        logMap.put("filter", createFilterNames(hotelListCacheBean.hotelCommonFilterRoot));
        logMap.put("filterid", createFilterIds(hotelListCacheBean.hotelCommonFilterRoot));
        return logMap;
    }
    /**创建filterList 上传**/
    public static String createFilterLogInfo(FilterGroup hotelCommonFilterRoot) {
        // Serialises each selected leaf whose data carries realData into a JSON object with type,
        // name, parent display name, subtype, id and value, and returns the array as a string. A
        // null root or no qualifying leaf gives an empty string; after an exception the finally
        // block still returns what was added so far.
        JSONArray ja = new JSONArray();
        if (hotelCommonFilterRoot == null)
            return "";

        try {
            List<FilterNode> filterList = hotelCommonFilterRoot.getSelectedLeafNodes();
            if (filterList != null && filterList.size() > 0) {
                for (FilterNode f : filterList) {
                    // The cast expects every leaf's data to be a FilterViewModelData; any other
                    // type throws ClassCastException, which the catch absorbs.
                    FilterViewModelData filterData = (FilterViewModelData) f.getData();
                    if (filterData != null && filterData.realData != null) {
                        JSONObject jo = new JSONObject();
                        jo.put("filtertype", filterData.realData.data.type);
                        jo.put("filtername", filterData.realData.data.title);

                        // A leaf without a parent gets an empty filtertitle; otherwise the parent
                        // is cast to FilterNode to read its display name.
                        if (f.getParent() != null)
                            jo.put("filtertitle", ((FilterNode) f.getParent()).getDisplayName());
                        else
                            jo.put("filtertitle", "");

                        jo.put("filtersubtype", filterData.realData.data.subType);
                        jo.put("filterid", filterData.realData.data.filterID);
                        jo.put("filterValue", filterData.realData.data.value);
                        ja.put(jo);
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            return ja.length() != 0 ? ja.toString() : "";
        }
    }

    public static Map<String, Object> createFilterLog (FilterNode node){
        // Single-node counterpart of createFilterLogInfo, returned as a map and without
        // filterValue. A node without realData, or any exception (whose stack trace is printed),
        // gives an empty map.
        try {
            FilterViewModelData filterData = (FilterViewModelData) node.getData();
            if (filterData != null && filterData.realData != null) {
                Map<String, Object> jo = new HashMap<>();
                jo.put("filtertype", filterData.realData.data.type);
                jo.put("filtername", filterData.realData.data.title);
                if (node.getParent() != null)
                    jo.put("filtertitle", ((FilterNode) node.getParent()).getDisplayName());
                else
                    jo.put("filtertitle", "");
                jo.put("filtersubtype", filterData.realData.data.subType);
                jo.put("filterid", filterData.realData.data.filterID);
                return jo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  new HashMap<>();
    }
/**创建filter log**/
    public static Map<String, Object> createFilterLog(HotelCommonFilterItem item, String filterTitle) {
        // Builds the same filter keys from a raw item, using the caller's title, or an empty one
        // when it is null, in place of a parent's name. A null item or item data returns an empty
        // map; the finally return keeps whatever was put before an exception.
        Map<String, Object> map = new HashMap<>();
        if (item == null || item.data == null)
            return map;

        try {
            if (filterTitle != null)
                map.put("filtertitle", filterTitle);
            else
                map.put("filtertitle", "");

            map.put("filtertype", item.data.type);
            map.put("filtername", item.data.title);
            map.put("filtersubtype", item.data.subType);
            map.put("filterid", item.data.filterID);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return map;
        }
    }

    /**
     * 获得筛选项ID 用,串联
     * @return
     */
    public static String createFilterIds(FilterGroup hotelCommonFilterRoot) {
        // Joins the filter ids of all selected leaves with commas and strips the trailing one,
        // e.g. ids 12 and 34 give "12,34"; no selection gives an empty string. The group itself
        // must not be null.
        StringBuilder sb = new StringBuilder();
        List<FilterNode> nodes =  hotelCommonFilterRoot.getSelectedLeafNodes();
        if (nodes != null && nodes.size() > 0) {
            for (FilterNode f : nodes) {
                sb.append(f.getFilterId());
                sb.append(",");
            }
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * 获得筛选项title 用, 串联
     * @return
     */
    public static String createFilterNames(FilterGroup hotelCommonFilterRoot) {
        // Same joining as createFilterIds over display names, e.g. "A" and "B" give "A,B".
        StringBuilder sb = new StringBuilder("");
        List<FilterNode> nodes =  hotelCommonFilterRoot.getSelectedLeafNodes();
        if (nodes != null && nodes.size() > 0) {
            for (FilterNode node : nodes) {
                sb.append(node.getDisplayName());
                sb.append(",");
            }
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
/**打印上传图片的类型**/
    public static void traceHotelImageUploadShareLog(String shareType) {
        // A null or empty share type is logged as an empty string; this goes through logCode
        // rather than logTrace, with the event key equal to the field name.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (StringUtil.emptyOrNull(shareType))
            shareType = "";
        map.put("sharetype", shareType);
        HotelActionLogUtil.logCode("sharetype", map);
    }
    /**打点领取优惠券**/
    public static void traceHotelInquireCoupoShowLog() {
        // The user id is read at call time, and null or empty is replaced by an empty string.
        HashMap<String, Object> map = new HashMap<>();
        String uid = User.getUserID();

        if (StringUtil.emptyOrNull(uid))
            uid = "";

        map.put("uid", uid);
        HotelActionLogUtil.logCode("o_hotel_inland_inquire_coupon_show", map);
    }
/**打点成人儿童数量日志**/
    public static void traceHotelHotelChildrenRoom(int childCount, int adultCount) {
        // Both counts go out as numbers under o_hotel_children_room through logCode.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("aultCount", adultCount);
        map.put("childrenCount", childCount);
        HotelActionLogUtil.logCode("o_hotel_children_room", map);
    }
    public static void traceHotelIncrementErrorLog(String tableName, Map<String, Object> sValues, String errorMsg, String currentVersion) {
        // The values map is serialised to JSON only when it has entries; every string argument is
        // then normalised so null becomes empty before the four fields are sent under
        // o_hotel_increment_error.
        String values = "";
        if (sValues != null && sValues.size() > 0) {
            values = JsonUtils.toJson(sValues);
        }

        HashMap<String, Object> map = new HashMap<String, Object>();

        if (StringUtil.emptyOrNull(tableName))
            tableName = "";
        if (StringUtil.emptyOrNull(values))
            values = "";
        if (StringUtil.emptyOrNull(errorMsg))
            errorMsg = "";
        if (StringUtil.emptyOrNull(currentVersion))
            currentVersion = "";

        map.put("sqlname ", tableName);
        map.put("values", values);
        map.put("error", errorMsg);
        map.put("currentversion", currentVersion);
        HotelActionLogUtil.logTrace("o_hotel_increment_error", map);
    }
    /**图片点击日志**/
    public static void traceHotelAlbumPictureClick(AlbumPicture item, PictureCategory category, HashMap<String, Object> map) {
        HashMap<String, Object> logMap = new HashMap<String, Object>();

        // hotelid is copied from the caller's map under hotelId; item and category must be
        // non-null since their fields are read directly.
        logMap.put("hotelid", map.get("hotelId"));
        logMap.put("pictureid", item.pictureID);
        logMap.put("tab", category.categoryName);
        logMap.put("picturetype", item.pictureTypeID);
        logMap.put("rank", item.rank);
        logMap.put("imageurl", item.largeUrl);
        logMap.put("businesstype", item.businessType);
        // The caller's map must hold a Boolean under isOversea, since unboxing a missing entry
        // throws NullPointerException; the flag picks the oversea or inland picture-click event.
        boolean isOversea = (boolean) map.get("isOversea");
        HotelActionLogUtil.logTrace(isOversea ? "o_hotel_oversea_picture_click" : "o_hotel_inland_picture_click",
                logMap);
    }

    /**
     * 详情页周边推荐酒店日志
     */
    public static void traceInlandWLHotelInfo(int hid, String ih, String ex, int respon, boolean isOversea, String startPrice) {
        // Nothing is logged when hid is 0 or ih is empty. respon is written twice, under index and
        // htlrank, and the flag picks the oversea or inland event key.
        if (hid == 0 || StringUtil.emptyOrNull(ih))
            return;
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("xqyhotelid", hid);
        map.put("hotelid", ih);
        map.put("module", ex);
        map.put("index", respon);
        map.put("htlrank", respon);
        map.put("startprice", startPrice);
        HotelActionLogUtil.logTrace(isOversea ? "o_hotel_oversea_detail_nearbyrecd_wl" : "o_hotel_inland_detail_nearbyrecd_wl", map);
    }
    /**打点底部信息要求**/
    public static void logHotelDetailFooter(boolean oversea, int masterHotelId, String cityName) {
        // subchannel is oversea or inland by the flag, and cityName is logged under visitedtldate.
        HashMap<String,Object> map = new HashMap<>(1);
        map.put("subchannel", oversea ? "oversea" : "inland");
        map.put("masterhotelid", masterHotelId);
        map.put("visitedtldate", cityName);
        HotelActionLogUtil.logTrace("htl_pub_bottom_show", map);
    }
    /**详情页打点日志酒店id**/
    public static void logShowNearByHotels(List<WiseHotelInfoViewModel> hotels, boolean isOverseasPage) {
        // A null or empty list logs nothing; otherwise the list is converted by
        // buildNearbyHotelList and sent with the subchannel.
        if (hotels == null || hotels.isEmpty())
            return;
        HashMap<String,Object> map = new HashMap<>(2);
        map.put("showlist", buildNearbyHotelList(hotels));
        map.put("subchannel", isOverseasPage ? "oversea" : "inland");
        HotelActionLogUtil.logTrace("htl_list_onlyone_show", map);
    }
/**详情页点击标志**/
    public static void logClickNearByHotel(WiseHotelInfoViewModel hotelInfo, boolean isOverseasPage) {
        if (hotelInfo == null)
            return;

        // The single clicked hotel is wrapped in a one-element list so the click event has the
        // same shape as the show event; its htlrank is therefore 0.
        HashMap<String,Object> map = new HashMap<>(2);
        ArrayList<WiseHotelInfoViewModel> hotels = new ArrayList<WiseHotelInfoViewModel>(1);
        hotels.add(hotelInfo);

        map.put("clicklist", buildNearbyHotelList(hotels));
        map.put("subchannel", isOverseasPage ? "oversea" : "inland");
        HotelActionLogUtil.logTrace("htl_list_onlyone_click", map);
    }

    private static ArrayList<Map> buildNearbyHotelList(List<WiseHotelInfoViewModel> hotels) {
        // Each hotel becomes a map of htlrank, masterhotelid (the hotel id) and startprice;
        // htlrank is the index indexOf returns, e.g. the third hotel gets 2.
        ArrayList<Map> result = new ArrayList<Map>(hotels.size());
        for (WiseHotelInfoViewModel hotel : hotels) {
            Map<String,Object> hotelMap = new HashMap<>(3);
            hotelMap.put("htlrank", hotels.indexOf(hotel));
            hotelMap.put("masterhotelid", hotel.hotelBasicInfo.hotelID);
            hotelMap.put("startprice", hotel.avgPriceValueForDisplay);
            result.add(hotelMap);
        }
        return result;
    }
    /**个人日志**/
    public static void tracePersonalRecommend(HotelListCacheBean hotelListCacheBean, String key, boolean isKeyWordSearch){
        // Logs the keyword, "T" or "F" for whether it was a keyword search, and the
        // POI-recommended hotels of the current list; the bean's list must be non-null since it is
        // iterated directly.
        Map map = new HashMap();
        map.put("keyword", key);
        map.put("ifpoi", isKeyWordSearch ? "T" : "F" );
        List<WiseHotelInfoViewModel> hotels = new ArrayList<WiseHotelInfoViewModel>();
        for (WiseHotelInfoViewModel hotelInfoBean: hotelListCacheBean.hotelList){
            if (hotelInfoBean.hotelBasicInfo.isPOIRecommend){
                hotels.add(hotelInfoBean);
            }
        }
        // With recommended hotels, their ids are joined by commas without a trailing one, e.g. ids
        // 10 and 20 give "10,20" with ifrecommend "T"; with none, ifrecommend is "F" and hotellist
        // empty.
        int recommendHotels = hotels.size();
        if (recommendHotels > 0){
            map.put("ifrecommend", "T");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < recommendHotels; i++){
                WiseHotelInfoViewModel  hotelInfoBean = hotels.get(i);
                if (i == (recommendHotels - 1)){
                    stringBuffer.append(hotelInfoBean.hotelBasicInfo.hotelID);
                } else {
                    stringBuffer.append(hotelInfoBean.hotelBasicInfo.hotelID)
                            .append(",");
                }
            }
            map.put("hotellist" ,stringBuffer.toString());
        } else {
            map.put("ifrecommend", "F");
            map.put("hotellist", "");
        }
        HotelActionLogUtil.logTrace("o_hotel_inland_list_poi_recommend", map);
    }
    /**打点点击标志**/
    public static void tracePersonalRecommendClick(HotelListCacheBean hotelListCacheBean, WiseHotelInfoViewModel hotelInfoV2) {
        int wordInx;
        // rank is the clicked hotel's zero-based position in the bean's list; a hotel not in the
        // list (index -1) or not POI-recommended logs nothing.
        wordInx = hotelListCacheBean.hotelList.indexOf(hotelInfoV2);
        if ((wordInx >= 0) && (hotelInfoV2.hotelBasicInfo.isPOIRecommend)){
            Map map = new HashMap();
            map.put("hotelid",  hotelInfoV2.hotelBasicInfo.hotelID);
            map.put("rank", wordInx);
            HotelActionLogUtil.logTrace("o_hotel_inland_list_poi_recommend_click", map);
        }
    }
/**列表无结果时的推荐城市展示日志**/
public static void traceNoResult(HotelListCacheBean hotelListCacheBean){
    // Logs the city id, the first selected keyword's name when the keyword group has a selection,
    // and the number of recommended cities; the city model and the recommended-city list must be
    // non-null.
    Map map = new HashMap();
    map.put("cityid_list", hotelListCacheBean.cityModel.cityID);
    if (hotelListCacheBean.hotelCommonFilterRoot!=null){
        // The virtual root is cast to HotelKeyWordGroup, so when present that root must be of that
        // type.
        HotelKeyWordGroup keyWordGroup = (HotelKeyWordGroup) hotelListCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");   //关键字筛选item
        if (keyWordGroup!=null && keyWordGroup.getSelectedChildrenCount() > 0) {
            //有可能没有关键字筛选项
            map.put("keyword_list", keyWordGroup.getSelectedChildren().get(0).getDisplayName());
        }
    }
    map.put("resultcount", hotelListCacheBean.recommendCities.size());
    HotelActionLogUtil.logTrace("o_hotel_inland_list_ocitydisplay", map);
}

    /**
     * 清空单词搜索日志
     *
     * @param keyword
     *            关键词
     */
    public static void traceClearKeywordLog(String keyword) {
        // Shares the o_hotel_inquire_cancel key with traceKeywordCancelClickLog but sends only the
        // keyword.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("keyword_input", keyword);
        HotelActionLogUtil.logTrace("o_hotel_inquire_cancel", map);
    }

    /**
     * 点击取消键词搜日志
     *
     * @param keyword
     *            关键词
     * @param switch_id
     *            城市ID
     * @param infoname
     *            按钮
     */
    public static void traceKeywordCancelClickLog(String keyword, String switch_id, String infoname) {
        // switch_id is logged as cityid and infoname as button, under the same event key as
        // traceClearKeywordLog.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("keyword_input", keyword);
        map.put("cityid", switch_id);
        map.put("button", infoname);
        HotelActionLogUtil.logTrace("o_hotel_inquire_cancel", map);
    }

    /**
     * 数据库初始化日志
     *
     * @param exception
     */
    public static void traceHotelDbInitLog(String exception) {
        // A null or empty message is logged as "unknown".
        if (StringUtil.emptyOrNull(exception))
            exception = "unknown";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("error_msg", exception);
        HotelActionLogUtil.logTrace("o_hotel_db_result_error", map);
    }

    /**
     * 酒店列表图片加载失败错误日志
     *
     * @param hotelId
     *            酒店id
     * @param hotelName
     *            酒店名
     * @param imageUrl
     *            图片url
     */
    public static void traceHotelListImageLoadedFailedLog(String hotelId, String hotelName, String imageUrl, String errorMsg) {
        // Sends two events: a detailed one with "UNKNOWN" standing for an empty message, then a
        // lighter page event with the hotel id, name and a fixed page code.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("hotelId", hotelId);
        map.put("hotelName", hotelName);
        map.put("imageUrl", imageUrl);
        map.put("errorMsg", StringUtil.emptyOrNull(errorMsg) ? "UNKNOWN" : errorMsg);
        HotelActionLogUtil.logTrace("o_hotel_list_image_loaded_error", map);

        // 加载失败的监控
        Map<String, Object> pageMap = new HashMap<String, Object>();
        pageMap.put("hotelid", hotelId);
        pageMap.put("hotelname", hotelName);
        pageMap.put("pagecode", "hotel_list_page_cell");
        HotelActionLogUtil.logTrace("hotel_list_pic_fail", pageMap);
    }

    /**
     * 打点统计的GS经纬度错误时候
     *
     * @param hotelName
     * @param isOversea
     * @param lon
     * @param lat
     */
    public static void traceGSMapInvalidLatLonLog(String hotelName, boolean isOversea, String lon, String lat) {

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("hotelName", hotelName);
        map.put("isOversea", isOversea);
        // latlon puts latitude first, separated by a pipe, e.g. lat "31.2" and lon "121.5" give
        // "31.2|121.5".
        map.put("latlon", lat + "|" + lon);
        HotelActionLogUtil.logTrace("o_hotel_gs_map_invalid_latlon", map);
    }

    /**
     * 出境用户优惠券--日志打印
     */
    public static void traceOverseasUserCouponLog() {

        Map<String, Object> map = new HashMap<String, Object>();
        // The payload has the single fixed entry isShowCoupon "1".
        map.put("isShowCoupon", "1");
        HotelActionLogUtil.logTrace("o_hotel_oversea_inquire_coupon_trace", map);
    }

    /** 统一添加 regionId、regionType、ascityId   begin **/
    public static void pushRegionIdAndRegionType(HotelCity districtPOI, HashMap<String, Object> map) {
        // Does nothing on a null city or map. Otherwise it always writes all three keys, replacing
        // any earlier values under them.
        if(districtPOI == null || map == null) {
            return;
        }

        // 地点itemId
        String regionId ="";
        // 地点类型
        String regionType = "0";
        // 所属城市
        String ascityId = "";

        // The first matching branch wins. A city id above 0 with district id 0 gives type 1 with
        // the city id. An overseas province, as HotelCityUtil decides, gives type 2 with the
        // province id. A domestic place with a district id gives type 3, that district id and its
        // city id as ascityid. An overseas district point gives type 4. Anything else gives an
        // empty regionid and type 0; e.g. cityID 2 with districtID 0 yields regionid "2", type
        // "1".
        if(districtPOI.cityID > 0 && districtPOI.districtID == 0){
            regionId = districtPOI.cityID + "";
            regionType = "1";
        } else if(HotelCityUtil.INSTANCE.isOverseaProvince(districtPOI)){
            regionId = districtPOI.provinceId + "";
            regionType = "2";
        } else if(districtPOI.countryEnum == CityModel.CountryEnum.Domestic && districtPOI.districtID > 0){
            regionId = districtPOI.districtID + "";
            regionType = "3";
            ascityId = districtPOI.cityID + "";
        } else if(HotelCityUtil.INSTANCE.isOverseaDistrictPoint(districtPOI)){
            regionId = districtPOI.districtID + "";
            regionType = "4";
        }

        map.put("regionid", regionId);
        map.put("regiontype", regionType);
        map.put("ascityid", ascityId);
    }

    /**
     * Same branch order and ids as pushRegionIdAndRegionType, written under chd_regionid and
     * chd_regiontype and without ascityid; a null city or map does nothing.
     */
    public static void pushSubItemRegionIdAndRegionType(HotelCity districtPOI, HashMap<String, Object> map) {
        if(districtPOI == null || map == null) {
            return;
        }

        // 地点itemId
        String regionId ="";
        // 地点类型
        String regionType = "0";

        if(districtPOI.cityID > 0 && districtPOI.districtID == 0){
            regionId = districtPOI.cityID + "";
            regionType = "1";
        } else if(HotelCityUtil.INSTANCE.isOverseaProvince(districtPOI)){
            regionId = districtPOI.provinceId + "";
            regionType = "2";
        } else if(districtPOI.countryEnum == CityModel.CountryEnum.Domestic && districtPOI.districtID > 0){
            regionId = districtPOI.districtID + "";
            regionType = "3";
        } else if(HotelCityUtil.INSTANCE.isOverseaDistrictPoint(districtPOI)){
            regionId = districtPOI.districtID + "";
            regionType = "4";
        }

        // subtab is "oversea" when the country id is above 1 and "inland" otherwise, e.g.
        // countryID 1 gives inland.
        String subtab =  districtPOI.countryID > 1 ? "oversea" :"inland";
        map.put("subtab", subtab);
        map.put("chd_regionid", regionId);
        map.put("chd_regiontype", regionType);
    }
    /** 统一添加 regionId、regionType、ascityId   end **/

    /**
     * 添加推荐筛选项的打点
     * @param cityList
     * @param defaultCity
     */
    public static void printListFilterRecommendTraceLog(ArrayList<HotelCommonFilterItem> cityList, HotelCommonFilterItem defaultCity) {

        // Rather than logging directly, this posts a trace request event on the event bus with
        // page id 1, the event key and a map holding only word; whichever subscriber receives the
        // event does the logging.
        HotelTraceLogRequestEvent traceEvent = new HotelTraceLogRequestEvent();
        traceEvent.pageId = 1;
        traceEvent.traceKey ="o_hotel_inland_list_filter_recommend";
        HashMap<String, Object> traceData = new HashMap<>();
        String word =buildRecommendFilterWords(cityList, defaultCity);
        traceData.put("word", word);
        traceEvent.desctription = traceData;
        CtripEventBus.post(traceEvent);
    }
    /**
     * 生成形如   130-0,491-1 的格式  filterId-是否默认选项
     */
    private static String buildRecommendFilterWords(ArrayList<HotelCommonFilterItem> recommendCities, HotelCommonFilterItem defaultCity) {

        // Returns empty for a null or empty list. Null entries are skipped without adding a
        // separator, and the default is matched by reference, so an equal but different object is
        // not marked; e.g. items 7, 8 and 9 with no default give "7-0,8-0,9-0".
        if(recommendCities == null || recommendCities.isEmpty()){
            return "";
        }
        StringBuilder builder = new StringBuilder("");
        StringBuilder buffer = new StringBuilder("");
        for(HotelCommonFilterItem city : recommendCities){
            if(city == null){
                continue;
            }
            // The scratch buffer is cleared for each item before being copied into the result, so
            // no text carries over between items.
            buffer.setLength(0);
            if(builder.length() != 0){
                builder.append(",");
            }
            appendRecommendFilterWord(city, buffer, defaultCity == city);
            builder.append(buffer);
        }
        return builder.toString();
    }
    private static void appendRecommendFilterWord(HotelCommonFilterItem cityItem, StringBuilder builder, boolean isDefaultItem) {

        // Writes filterID, a dash, then 1 for the default item and 0 otherwise; the item's data
        // must be non-null.
        if(cityItem == null || builder == null){
            return ;
        }
        builder.append(cityItem.data.filterID);
        builder.append("-").append(isDefaultItem ? "1" : "0");
    }

    public static void actionLogJumpUrl(String url_path) {
        // Logs the given url under chat_jump_by_url through logCode.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("url",url_path);
        HotelActionLogUtil.logCode("chat_jump_by_url", logMap);
    }

    public static void actionLogSendMessage(Map<String, Object> logMap) {
        // Passes the caller's map unchanged to logCode under chat_send_message.
        HotelActionLogUtil.logCode("chat_send_message", logMap);
    }

    /**
     * 酒店列表，详情拉取最低价日志（包括预加载拉取最低价）
     */
    public static void logPreloadRoomPriceLog(final int hotelId, final boolean isOversea, final String algorithmName) {
        // Sends metric 101050 with preload "1", the hotel id as a string, the overseas flag, the
        // current user and client ids and the algorithm name or empty; the metric value is the
        // milliseconds elapsed while the map was built.
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("oversea", isOversea ? "1" : "0");
        map.put("preload", "1");
        map.put("hotelid", String.valueOf(hotelId));
        // Concatenating with an empty string turns a null user or client id into the text "null".
        map.put("uid", "" + User.getUserID());
        map.put("cid", "" + ClientID.getClientID());
        map.put("algorithmname", TextUtils.isEmpty(algorithmName) ? "" : algorithmName);
        CtripActionLogUtil.logMetrics("101050", (double) (System.currentTimeMillis() - startTime), map);
    }

    /**
     * 命中率
     *
     * @param hotelId
     * @param isOversea
     */
    public static void logPreloadRoomPriceHitLog(final int hotelId, final boolean isOversea, final String algorithmName) {
        // Same metric and fields as logPreloadRoomPriceLog, differing only in preload "0", so the
        // two cases can be told apart within the one metric.
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("oversea", isOversea ? "1" : "0");
        map.put("preload", "0");
        map.put("hotelid", String.valueOf(hotelId));
        map.put("uid", "" + User.getUserID());
        map.put("cid", "" + ClientID.getClientID());
        map.put("algorithmname", TextUtils.isEmpty(algorithmName) ? "" : algorithmName);
        CtripActionLogUtil.logMetrics("101050", (double) (System.currentTimeMillis() - startTime), map);
    }

    /**
     * 搜索列表营销日志
     */
    public static void saveLogMarketing(HotelListCacheBean hotelListCacheBean) {
        if(hotelListCacheBean == null) {
            return;
        }

        // Every list other than an inland one is logged as "oversea".
        String businessType = !hotelListCacheBean.isOverseasHotel() ? "inland" : "oversea";
        HashMap<String, Object> logMap = new HashMap<String, Object>();
        // The marketing key is hotel_, the business type, _list_, the city id and an underscore,
        // followed by the star and h descriptions, each prefixed only when non-empty; e.g. an
        // inland list in city 2 with neither description gives hotel_inland_list_2_. The city
        // model must be non-null, and the map sent stays empty.
        String key = "hotel_" + businessType + "_list_" + hotelListCacheBean.cityModel.cityID + "_";
        String starMarketing = "";
        String hMarketing = "";
        if (null != hotelListCacheBean.hotelCommonFilterRoot) {
            starMarketing = FilterUtils.createSelectDescriptionByScenes(hotelListCacheBean.hotelCommonFilterRoot, "star", "4");
            if (!TextUtils.isEmpty(starMarketing)) {
                starMarketing = "star" + starMarketing;
            }
            hMarketing = FilterUtils.createSelectDescriptionByScenes(hotelListCacheBean.hotelCommonFilterRoot, "h", "2");
            if (!TextUtils.isEmpty(hMarketing)) {
                hMarketing = "h" + hMarketing;
            }
        }
        CtripActionLogUtil.logMarketing(key + starMarketing + hMarketing, logMap);
    }

    /**
     * 基础房型餐食面积
     *
     * @param logMap
     * @param basicRoom
     */
    public static void addBasicRoomInfoDialogTraceLog(HashMap<String, Object> logMap, HotelBasicRoomViewModel basicRoom) {
        // Fills the caller's map for the basic-room dialog; a null map or room does nothing and
        // any exception is swallowed, keeping the keys already put. It produces the same keys as
        // addSubRoomInfoDialogTraceLog plus actionsource and clicktimestamp, with the
        // sub-room-only ones left empty.
        if (null == logMap || null == basicRoom)
            return;

        try {
            logMap.put("baseroomid", basicRoom.getBaseRoomId());
            //为空表示为基础房型
            logMap.put("roomid","");
            //基础房型没有入住人数
            logMap.put("person", "");
            String areaTip = basicRoom.getAreaInfoTip();
            if(!StringUtil.emptyOrNull(areaTip)) {
                logMap.put("area",areaTip);
            } else {
                logMap.put("area","");
            }
            // baseroomprice is the value of the basic-room price model, or empty when the helper
            // returns null.
            HotelRoomPriceUtil.RoomPriceUIModel basicRoomPriceModel = HotelRoomPriceUtil.getBasicRoomPrice(basicRoom, false);
            if (null != basicRoomPriceModel) {
                logMap.put("baseroomprice", basicRoomPriceModel.value);
            } else {
                logMap.put("baseroomprice", "");
            }
            //子房型返现信息为空
            logMap.put("roomprice","");
            logMap.put("returnprice","");
            //透出只针对子房型
            logMap.put("ordersatisfy","");

            logMap.put("shadowid","");
            // bitmap comes from the representative sub-room when it exists and has a non-empty
            // trace bitmap, else empty.
            logMap.put("bitmap", basicRoom.getRepresentSubRoom() != null && !StringUtil.emptyOrNull(basicRoom.getRepresentSubRoom().getTraceLogBitMap()) ? basicRoom.getRepresentSubRoom().getTraceLogBitMap() : "");
            //我们打开的是基础房型弹窗，所以固定事件来源
            logMap.put("actionsource",2);

            // clicktimestamp is local time as a 17-digit string from year down to milliseconds
            // with no separators; a new formatter is created on each call.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            logMap.put("clicktimestamp",formatter.format(new Date()));
        } catch (Exception e) {
        }
    }

    /**
     * 子房型 餐食面积
     *
     * @param logMap
     * @param wrapper
     */
    public static void addSubRoomInfoDialogTraceLog(HashMap<String, Object> logMap, HotelRoomInfoWrapper wrapper) {
        // Fills the caller's map for a sub-room dialog; a null map or wrapper does nothing, and an
        // exception silently stops filling, keeping keys already put. baseroomprice is always
        // empty here.
        if(logMap == null || wrapper == null) {
            return;
        }

        try {
            //子房型需要填写对应的基础房型id
            logMap.put("baseroomid", wrapper.getBaseRoomId());
            logMap.put("roomid", wrapper.getRoomId());
            int checkInNum = wrapper.getRoomDialogWrapper().getCheckInPersonNum();
            // person is the check-in count only when positive; 0 or less logs an empty string.
            if (checkInNum > 0) {
                logMap.put("person", checkInNum);
            } else {
                logMap.put("person", "");
            }
            RoomBasicViewModel areaInfo = wrapper.getRoomDialogWrapper().getAreaInfo();
            if (areaInfo != null && !StringUtil.emptyOrNull(areaInfo.itemValue)) {
                logMap.put("area", areaInfo.itemValue);
            } else {
                logMap.put("area", "");
            }

            logMap.put("baseroomprice", "");
            HotelRoomPriceUtil.RoomPriceUIModel subRoomPriceModel = HotelRoomPriceUtil.getSubRoomPrice(wrapper, false);
            if(null != subRoomPriceModel) {
                logMap.put("roomprice", subRoomPriceModel.value);
            } else {
                logMap.put("roomprice", "");
            }
            CharSequence returnValue = wrapper.getBackAmountStr();
            // returnprice is the cashback text as a string, empty when it is null or zero-length.
            if(null != returnValue && returnValue.length() > 0) {
                    logMap.put("returnprice", returnValue.toString());
                } else {
                    logMap.put("returnprice", "");
                }

            String successRate = wrapper.getBookSuccessRate();
            if(!StringUtil.emptyOrNull(successRate)) {
                // ordersatisfy holds what HotelUtils.abstractDigtalFromString returns for the
                // success-rate text, or empty when that text is empty.
                logMap.put("ordersatisfy", HotelUtils.abstractDigtalFromString(successRate));
            } else {
                logMap.put("ordersatisfy", "");
            }
            logMap.put("shadowid", wrapper.getShadowId());
            logMap.put("bitmap", StringUtil.emptyOrNull(wrapper.getTraceLogBitMap()) ? "" : wrapper.getTraceLogBitMap());
        } catch (Exception e) {
        }
    }

    public static void traceListFastFilterLog(FilterNode filterNode,int index,boolean isOverSea){
        // Logs the fast filter's id, title, type and the caller's index under the oversea or
        // inland fast-filter click key; filterNode must be non-null.
        Map<String,Object> map = new HashMap<>();
        map.put("id",filterNode.getFilterId());
        map.put("name",filterNode.getCommonFilterDataFilterTitle());
        map.put("type",filterNode.getCommonFilterDataFilterType());
        map.put("index",index);
        HotelActionLogUtil.logTrace(isOverSea?"o_hotel_oversea_list_fastfilter_click":"o_hotel_inland_list_fastfilter_click",map);
    }

    /**
     * Logs an action on the order detail page under the key: the order, its hotel, whether it is
     * a domestic order, the action's text and whether the action was open to the user.
     */
    public static void traceHotelOrderDetail(String key, ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean cacheBean,
                                             String value, boolean enabled) {
        // A null bean is ignored; otherwise its order info view model must be non-null. isinland
        // is true only when the data type equals NormalHotel.
        if (cacheBean == null) {
            return;
        }
        traceOrderDetail(key, cacheBean.orderInfoViewModel.orderID, cacheBean.orderInfoViewModel.hotelID,
                cacheBean.hotelDataType == ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType.NormalHotel,
                value, enabled);
    }

    /** traceHotelOrderDetail for the order detail of the older order screens */
    public static void traceHotelOrderDetail(String key, ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean cacheBean,
                                             String value, boolean enabled) {
        // Same extraction as the other overload, for the older bean type.
        if (cacheBean == null) {
            return;
        }
        traceOrderDetail(key, cacheBean.orderInfoViewModel.orderID, cacheBean.orderInfoViewModel.hotelID,
                cacheBean.hotelDataType == ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType.NormalHotel,
                value, enabled);
    }

    private static void traceOrderDetail(String key, long orderId, int hotelId, boolean inland, String value, boolean enabled) {
        // The flags are sent as 1 or 0 and a null value as an empty string, with the caller's key
        // used as the event name.
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        map.put("hotelid", hotelId);
        map.put("isinland", inland ? 1 : 0);
        map.put("value", value == null ? "" : value);
        map.put("enable", enabled ? 1 : 0);
        HotelActionLogUtil.logTrace(key, map);
    }
}

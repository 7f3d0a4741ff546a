/*
 * Builds hotel-list search requests from the list cache bean and the filter tree, finalizes them
 * just before sending, and folds each response back into the cache bean. buildHotelSearchRequest
 * assembles dates, region, paging, control bits, query filters and client configs, and
 * sendHotelListService then stamps session, batch and promotion state onto the request it is
 * given. handleListResponse checks the session id, then pushDataToCacheBeanFromResponse pages the
 * hotel lists and copies response fields, and pushFiltersToCacheBean resets, distributes and
 * applies the server's filter changes to the filter tree. HotelListCacheBean is the shared mutable
 * state: several steps read flags that earlier steps set or clear, so the call order matters.
 * Every method first asks ASMUtils for a dispatcher under its own index and, when one exists,
 * hands its arguments to that dispatcher and skips its own body.
 */
package ctrip.android.hotel.sender.hotel;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.HotelNeedShowWalkDriveDistance;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.HotelBatchRefreshParams;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.KeywordTypeInfo;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelRecordViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelDeviceUtils;
import ctrip.android.hotel.framework.utils.HotelNetworkUtils;
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.list.ObjectCacheManager;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelExposedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.ServiceSendLocation;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendFilterViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 酒店列表服务发送类,用于组织发送酒店条件筛选服务
 */
public class HotelListMainSender {

    /**
     * The constructor is private, so the only instance comes from getInstance; the static builders
     * in this class never touch it.
     */
    private HotelListMainSender() {
    }

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static HotelListMainSender instance;

    public static HotelListMainSender getInstance() {
        // When ASMUtils returns a dispatcher for index 1, its accessFunc result replaces the local
        // body; every method below repeats this check under its own index and boxes booleans as
        // Byte 1/0 and ints as Integer before passing them on.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 1) != null) {
            return (HotelListMainSender) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 1).accessFunc(1, new Object[0], null);
        }
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new HotelListMainSender();
        }
        return instance;
    }

    /**
     * 组织搜索酒店请求数据
     */
    public static HotelListSearchV2Request buildHotelSearchRequest(HotelCity city,
                                                                   String keyword,
                                                                   String landMarkFilterID,
                                                                   HotelCommonAdvancedFilterRoot filterRoot,
                                                                   String checkInDate,
                                                                   String checkOutDate,
                                                                   boolean needFilterBit,
                                                                   int pageSize,
                                                                   boolean isNearByVisible,
                                                                   ServiceSendLocation sendLocation,
                                                                   HotelListCacheBean cacheBean) {
        // Entry of buildHotelSearchRequest. It writes several fields of cacheBean as it goes
        // (latitude, longitude, destPositionName, needChangePageIndexForListMap, isEmptySearch,
        // keywordTypes, urlQueryFilterList through fillQueryFilters, and preCountryId), so calling
        // it twice for one search does not give the same request twice.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 2) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 2).accessFunc(2, new Object[]{city, keyword, landMarkFilterID, filterRoot, checkInDate, checkOutDate, new Byte(needFilterBit ? (byte) 1 : (byte) 0), new Integer(pageSize), new Byte(isNearByVisible ? (byte) 1 : (byte) 0), sendLocation, cacheBean}, null);
        }

        // The request starts empty; searchSetting is filled here and attached below, after the POI
        // block has had a chance to update the cache bean.
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        HotelSearchSetting search = new HotelSearchSetting();
        // For long/short rent the rent dates stored on the cache bean replace the check-in and
        // check-out dates passed in.
        if (cacheBean != null && cacheBean.isLongShortRent) {
            search.checkInDate = cacheBean.rentCheckInDate;
            search.checkOutDate = cacheBean.rentCheckOutDate;
        } else {
            search.checkInDate = checkInDate;
            search.checkOutDate = checkOutDate;
        }
        // A location-based entry, the LOCATION enter type or a current-map-screen search zero the
        // city, district and province IDs, so the request carries no region; in every other case
        // the region comes from the city argument.
        if (cacheBean.isFromLocation || cacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION || cacheBean.isSearchMapCurrentScreen) {
            search.cityID = 0;
            search.districtID = 0;
            search.provinceID = 0;
        } else {
            search.cityID = city.cityID;
            search.districtID = city.districtID;
            search.provinceID = city.provinceId;
        }
        // Both the POI check and the node lookup read the filterRoot argument, while later steps
        // read cacheBean.hotelCommonFilterRoot.
        boolean isContainsPoiSelect = FilterUtils.isContainSelectedPoiFilter(filterRoot);
        FilterNode selectedPoiNode = FilterUtils.fetchPoiSelectNode(filterRoot);
        // 当使用地图poi过滤的酒店搜索，设置搜索参数
        if (isContainsPoiSelect
                && selectedPoiNode != null
                && cacheBean.rectangleCoordinate == null) {
            // This block runs only when a POI filter is selected, its node is found, and the cache
            // bean has no rectangle coordinate.
            FilterViewModelData filterData = (FilterViewModelData) selectedPoiNode.getData();
            if (filterData != null && filterData.realData != null) {
                // The POI value is split on "|"; at least two parts are needed. The coordinate for
                // validation is built with values[1] as its first argument and values[0] as its
                // second.
                String poiValue = filterData.realData.data.value;
                if (!StringUtil.emptyOrNull(poiValue)) {
                    String[] values = poiValue.split("\\|");
                    if (values.length >= 2) {
                        CTCoordinate2D coor2D = new CTCoordinate2D(StringUtil.toDouble(values[1]), StringUtil.toDouble(values[0]));
                        if (CTLocationUtil.isValidLocation(coor2D)) {
                            // Only a valid coordinate updates the cache bean: values[0] goes to
                            // latitude and values[1] to longitude, so "31.2|121.4|x" stores
                            // latitude "31.2" and longitude "121.4". fillQueryFilters, called
                            // further down, turns these into the type "36" location filter, so
                            // this block must run before it.
                            cacheBean.latitude = values[0];
                            cacheBean.longitude = values[1];
                            cacheBean.destPositionName = selectedPoiNode.getDisplayName();
                        }
                    }
                }
            }
        }
        request.searchSetting = search;
        // INQUIREMAIN maps to 1 and NORMALLIST to 2; any other location leaves the request's
        // default value.
        if (sendLocation == ServiceSendLocation.INQUIREMAIN) {
            request.sendLocation = 1;
        } else if (sendLocation == ServiceSendLocation.NORMALLIST) {
            request.sendLocation = 2;
        }
        //排序
        BasicFilterSetting sort = new BasicFilterSetting();
        // The builder always asks for page 1; the response side treats pageIndex 1 as the page
        // that rebuilds lists and resets filters.
        sort.pageIndex = 1;
        // The incoming pageSize is a mode code, not a count. The list-map flag wins and gives 22;
        // code 1 gives 0; code 3 reads config 151330 and falls back to 60 when it is empty or
        // parses to 0 or less; code 2 gives 20; any other code gives 60. Example: code 3 with a
        // stored "40" sends 40, with a stored "0" sends 60.
        if (cacheBean.needChangePageIndexForListMap) {
            cacheBean.needChangePageIndexForListMap = false;
            pageSize = 22;
        } else if (pageSize == 1) {
            pageSize = 0;
        } else if (pageSize == 3) {
            int mPageSize = 0;
            String pageSizeStr = HotelDBUtils.getRemarkSpecialOfferByID(151330, true);
            if (!StringUtil.emptyOrNull(pageSizeStr)) {
                mPageSize = StringUtil.toInt(pageSizeStr);
            } else {
                mPageSize = 60; //默认60
            }
            if (mPageSize <= 0) {//小于等于0时置为默认值60
                mPageSize = 60;
            }
            pageSize = mPageSize;
        } else if (pageSize == 2) {
            pageSize = 20;
        } else {
            pageSize = 60;
        }

        sort.pageSize = pageSize;
        // Cleared on every path, so the size of 22 applies to one request only.
        cacheBean.needChangePageIndexForListMap = false;
        request.sortingInfo = sort;
        // The user-selected sort flag travels from the cache bean into the sort settings.
        request.sortingInfo.isSelectedByUser = cacheBean.isSelectedByUser;

        // The bitmap starts with bits 0 and 1 (value 3); bit 16 is added when needFilterBit is
        // true and bit 17 when the new adult/child mode is on. Example: needFilterBit true and the
        // mode off give 3 | 65536 = 65539.
        request.controlBitMap = 1;
        request.controlBitMap = request.controlBitMap | (2);
        if (needFilterBit) {
            request.controlBitMap = request.controlBitMap | (1 << 16);
        }
        if (HotelUtils.isNewAdultChild(cacheBean.isOverseasHotel())){
            request.controlBitMap = request.controlBitMap | (1 << 17);
        }
        // 海外：已选筛选项与首个关键字类型相同时，清空关键字
        if (cacheBean.keywordTypes.size() > 0 && cacheBean.isOverseasHotel()) {
            String keywordType = cacheBean.keywordTypes.get(0);
            List<FilterNode> selectedNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
            FilterNode mPoiSelectNode = FilterUtils.fetchPoiSelectNode(cacheBean.hotelCommonFilterRoot);
            boolean isContainSpecialFilter = false;
            for (FilterNode filterNode : selectedNodes) {
                if (keywordType.equals("5") || keywordType.equals("7") || keywordType.equals("4") || keywordType.equals("23")) {
                    continue;
                }
                // The first selected leaf whose common filter type equals the keyword type ends
                // the search.
                if (filterNode.getCommonFilterDataFilterType().equals(keywordType)) {
                    isContainSpecialFilter = true;
                    break;
                }
            }
            // Either a "53" keyword with a selected POI node, or a selected filter of the
            // keyword's own type, clears the keyword group of the filter tree and the cached
            // keyword types.
            if (("53".equals(keywordType) && mPoiSelectNode != null) || isContainSpecialFilter) {
                FilterUtils.clearKeywordFilterGroup(cacheBean.hotelCommonFilterRoot);
                cacheBean.keywordTypes.clear();
            }
        }
        // Scans the URL query filters before fillQueryFilters consumes and clears them; a
        // case-insensitive type "30" sets the flag.
        boolean containsFilter = false;//存在30，直接搜索框时（选中的30或酒店名）走poi，其他情况走默认
        for (HotelCommonFilterData breachFilterData : cacheBean.urlQueryFilterList) {
            if ("30".equalsIgnoreCase(breachFilterData.type)) {
                containsFilter = true;
                break;
            }
        }
        // For location entries, bit 10 is set when a direct-search keyword is selected or a type
        // "30" URL filter exists, otherwise bit 11; non-location entries get neither bit.
        boolean hasBreachFilter = cacheBean.isFromLocation && (filterRoot.isSelectDirectSearchKeyword() || containsFilter);
        if (hasBreachFilter) {
            request.controlBitMap = request.controlBitMap | (1 << 10);
        } else if (cacheBean.isFromLocation) {
            request.controlBitMap = request.controlBitMap | (1 << 11);
        }
        // isEmptySearch is reset on every build and set again, together with bit 13, only for a
        // non-location search with nothing selected in the cache bean's filter tree.
        cacheBean.isEmptySearch = false;
        if (!cacheBean.isFromLocation && isSelectNothing(cacheBean.hotelCommonFilterRoot)) {
            request.controlBitMap = request.controlBitMap | (1 << 13);
            cacheBean.isEmptySearch = true;
        }
        // The coordinate type is copied only when the location utility has a cached one; otherwise
        // the request keeps its default.
        if (CTLocationUtil.getCachedCoordinateType() != null) {
            request.coordinateType = CTLocationUtil.getCachedCoordinateType().getValue();
        }
        // Bit 14 (0x4000) is set on every request built here; buildNearByHotelRequest and the
        // promotion branch of sendHotelListService set it too.
        request.controlBitMap = request.controlBitMap | 0x4000;

        int businessType;
        // Category type 1 switches the service code to "17100401" with business type 4; all other
        // categories use 2 for overseas and 1 for domestic.
        if (cacheBean.hotelCategoryType == 1) {
            request.setRealServiceCode("17100401");
            businessType = 4;
        } else {
            businessType = cacheBean.isOverseasHotel() ? 2 : 1;
        }
        request.subBusinessType = businessType;

        //得到filters
        fillQueryFilters(request, cacheBean);
        //设备信息
        request.clientEnvironmentInfo = HotelDeviceUtils.INSTANCE.getDeviceInfo();
        //房间数
        int roomQty = cacheBean.getRoomQuantity();
        // Room count is clamped to at least 1, so 0 or a negative value sends 1 and 3 sends 3.
        request.roomQuantity = roomQty <= 1 ? 1 : roomQty;
        // Map type 2 is used for overseas hotels and 0 otherwise.
        if (cacheBean.isOverseasHotel()) {
            request.mapType = 2;
        } else {
            request.mapType = 0;
        }
        request.isLogin = HotelUtils.isLogin();
        request.viewTotalPriceType = cacheBean.viewTotalPriceType;
        // Records whether the user acted on the distance filter in filterRoot.
        boolean isSwitch = FilterUtils.isUserActionDistanceFilter(filterRoot);
        request.isSwitchDistance = isSwitch;
        request.sourceFromTag = cacheBean.sourceTag;
        // The keyword node's filterID becomes searchWordFilterID only when a keyword node is
        // selected.
        FilterNode keyWordNode = cacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (keyWordNode != null) {
            request.searchWordFilterID = ((FilterViewModelData) keyWordNode.getData()).realData.data.filterID;
        }
        HotelLogUtil.logRoomNumAndAdultChildInfoAboutHotelList(request);
        // 缓存总价展示类型
        if (request.viewTotalPriceType > 0) {
            // The view-total-price type is cached under "key_view_total_price_type" only when it
            // is positive; zero or negative leaves the earlier cached value.
            ObjectCacheManager.getInstance().put("key_view_total_price_type", request.viewTotalPriceType);
        }

        // resetClientConfigs must run before the key-20 entry is added, because it clears the
        // list; it does nothing when clientConfigs is null, which is why the list is created just
        // after.
        resetClientConfigs(request, cacheBean.isOverseasHotel());
        // Before the cache bean's first list request, a config with key 20 and value 1 is appended
        // once; the loop avoids a duplicate when an equal entry is already there.
        if (!cacheBean.hasSendFirstListRequest) {
            boolean isExit = false;
            HotelConfiguration hotelConfiguration = new HotelConfiguration();
            hotelConfiguration.configKey = 20;
            hotelConfiguration.configValue = 1;
            if (request.clientConfigs == null) {
                request.clientConfigs = new ArrayList<>();
            }
            for (HotelConfiguration item : request.clientConfigs) {
                if (item != null && item.configKey == 20 && item.configValue == 1) {
                    isExit = true;
                    break;
                }
            }
            if (!isExit) {
                request.clientConfigs.add(hotelConfiguration);
            }
        }
        // Both a "16" and a "46" node must be selected before the related AB results are added.
        if (FilterUtils.hasSelectedNode(cacheBean.hotelCommonFilterRoot, "16") && FilterUtils.hasSelectedNode(cacheBean.hotelCommonFilterRoot, "46")) {
            HotelUtils.addSupuerDimandAbResults(cacheBean.isOverseasHotel(), request.abtResults);
        }

        // The tax-price AB results depend on overseas status and the cache bean's city ID.
        HotelUtils.addTaxPriceAbResults(cacheBean.isOverseasHotel(), cacheBean.cityModel.cityID, request.abtResults); //是否展示含税价

        // The inn tab sends queryTabType 8 and every other tab sends 0; sendHotelListService
        // applies the same rule again.
        if (TabTypeUtils.isInnTabType(cacheBean.tabType)) {
            request.hotelListSearchSetting.queryTabType = 8;
        } else {
            request.hotelListSearchSetting.queryTabType = 0;
        }
        // The matched hotel ID is sent only for location-based entries; all others send 0.
        request.matchedLocationHotelId = cacheBean.isFromLocation ? cacheBean.matchedLocationHotelId : 0;

        // preCountryId is consumed once: copied into this request and zeroed, so the next build
        // sends 0 unless something sets it again.
        request.preCountryId = cacheBean.preCountryId;
        cacheBean.preCountryId = 0;
        return request;
    }

    /**
     * Adds a default adult node to the given list when the new adult/child mode is on or the
     * search is overseas, no adult node is already selected, and the search is not long/short
     * rent; the list passed in is changed in place.
     */
    private static void addDefaultAdultNode(List<FilterNode> nodes, boolean isOversea, boolean isLongOrShortRent) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 3) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 3).accessFunc(3, new Object[]{nodes, new Byte(isOversea ? (byte) 1 : (byte) 0), new Byte(isLongOrShortRent ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (!(HotelUtils.isNewAdultChild(isOversea)||isOversea)){
            return;
        }
        if (!(FilterUtils.isHasAdultNodeSelected(nodes)) && !isLongOrShortRent) {
            nodes.add(FilterUtils.createDefaultAdultNode());
        }
    }

    /**
     * 拼接筛选项目
     *
     * @param request
     * @param cacheBean
     */
    private static void fillQueryFilters(HotelListSearchV2Request request, HotelListCacheBean cacheBean) {

        // Entry of fillQueryFilters. queryFilter is rebuilt in this order: selected leaves, the
        // my-position filter with coordinate, the type "36" location filter, URL query filters,
        // then the hotel-ID list, query history write and top-hotel filter. Clearing first stops a
        // repeated build from doubling the filters.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 4) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 4).accessFunc(4, new Object[]{request, cacheBean}, null);
            return;
        }
        //得到所有选中的lead节点
        List<FilterNode> nodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
        // The default adult node is added before the loop so it is sent like any selected leaf.
        addDefaultAdultNode(nodes, cacheBean.isOverseasHotel(), cacheBean.isLongShortRent);
        request.queryFilter.clear();
        for (FilterNode node : nodes) {
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            // Nodes with no view data or marked fakeNode are not sent.
            if (viewModelData == null || viewModelData.fakeNode) {
                continue;
            }
            HotelCommonFilterItem filterItem = viewModelData.realData;
            /**
             * 用关键字关联筛选项时，需要遍历取出跟筛选项
             */
            if (filterItem != null && (filterItem.data.filterID.equals("23"))) {
                // A filter whose filterID is "23" sends its related filter data in place of its
                // own data.
                request.queryFilter.addAll(filterItem.operation.relatedFilterDataList);
            } else if (filterItem != null) {
                request.queryFilter.add(filterItem.data);
            }
        }
        /**
         * 添加带坐标的我的位置筛选项
         */
        FilterNode filterNode = FilterUtils.createMyPositionFilterNodeWithCoordinate();
        // The my-position filter is added only when the factory returns a node with view data.
        if (filterNode != null) {
            FilterViewModelData filterData = (FilterViewModelData) filterNode.getData();
            if (filterData != null) {
                request.queryFilter.add(filterData.realData.data);
            }
        }
        /*add location query filter*/
        String latitude = cacheBean.latitude;
        String longitude = cacheBean.longitude;
        // The location filter needs non-empty latitude and longitude, no long/short rent, and a
        // valid coordinate.
        if (!StringUtil.emptyOrNull(latitude) && !StringUtil.emptyOrNull(longitude) &&
                !cacheBean.isLongShortRent && CTLocationUtil.isValidLocation(latitude, longitude)) {
            HotelCommonFilterData locationData = new HotelCommonFilterData();
            locationData.filterID = "36";
            locationData.title = cacheBean.destPositionName;
            locationData.type = "36";
            locationData.sceneBitMap = 0x00000001l;
            // The value joins latitude, longitude and destination name with "|", for example
            // "31.2|121.4|name".
            locationData.value = latitude + "|" + longitude
                    + "|" + cacheBean.destPositionName;
            request.queryFilter.add(locationData);
        }

        // URL query filters are sent with one request only: each is added, then the list is
        // cleared. A filter with an empty filterID gets type and value joined, so type "30" and
        // value "abc" give "30|abc".
        if (!cacheBean.urlQueryFilterList.isEmpty()) {
            for (HotelCommonFilterData breachFilterData : cacheBean.urlQueryFilterList) {
                if (StringUtil.isEmpty(breachFilterData.filterID)) {
                    breachFilterData.filterID = breachFilterData.type + "|" + breachFilterData.value;
                }
                request.queryFilter.add(breachFilterData);
            }
            cacheBean.urlQueryFilterList.clear();
        }
        // The hotel-ID list, history write and top hotel run after queryFilter is complete.
        fillHotelIdSearchList(request, cacheBean);
        saveQueryHistory(cacheBean);
        // 添加置顶酒店
        addTopHotelFilter(request, cacheBean);
    }

    /**
     * True when any selected leaf of the cache bean's filter tree has the character code "23|1"; a
     * null cache bean, root or leaf list gives false.
     */
    private static boolean isSpecialFilterSelected(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 5) != null) {
            return (boolean) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 5).accessFunc(5, new Object[]{cacheBean}, null);
        }

        if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return false;
        }

        List<FilterNode> filterNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
        if (filterNodes == null) {
            return false;
        }

        for (FilterNode filterNode : filterNodes) {
            if ("23|1".equals(filterNode.getCharacterCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A positive topHotelId adds a filter with ID and type "74" whose value is the hotel ID; 0 or
     * a negative ID adds nothing.
     */
    private static void addTopHotelFilter(HotelListSearchV2Request request, HotelListCacheBean cache) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 6) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 6).accessFunc(6, new Object[]{request, cache}, null);
            return;
        }

        if (request == null || cache == null) {
            return;
        }

        if (cache.topHotelId > 0) {
            HotelCommonFilterData filterData = new HotelCommonFilterData();
            filterData.filterID = "74";
            filterData.type = "74";
            filterData.value = String.valueOf(cache.topHotelId);
            request.queryFilter.add(filterData);
        }
    }

    /**
     * When the "23|1" filter is selected, the browsing history read with argument 1 becomes
     * searchHotelIdList; otherwise the request's list is left untouched.
     */
    private static void fillHotelIdSearchList(HotelListSearchV2Request request, HotelListCacheBean model) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 7) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 7).accessFunc(7, new Object[]{request, model}, null);
            return;
        }

        if (request == null) {
            return;
        }
        if (isSpecialFilterSelected(model)) {
            ArrayList<HotelRecordViewModel> hotelRecordViewModels = HotelDBUtils.getMyHotelHistoryListV3(1);
            ArrayList<HotelIdSearchSetting> listInfos = new ArrayList<>();
            for (HotelRecordViewModel hotelRecordViewModel : hotelRecordViewModels) {
                HotelIdSearchSetting hotelInfo = new HotelIdSearchSetting();
                // Hotel and city IDs are stored as strings in the history and converted with
                // StringUtil.toInt.
                hotelInfo.hotelId = StringUtil.toInt(hotelRecordViewModel.hotelID);
                hotelInfo.hotelDataType = hotelRecordViewModel.hotelDataType;
                hotelInfo.cityID = StringUtil.toInt(hotelRecordViewModel.cityID);
                listInfos.add(hotelInfo);
            }
            request.hotelListSearchSetting.searchHotelIdList = listInfos;
        }
    }

    /**
     * Writes one query-history record for each selected leaf whose type is in the list below;
     * category 2 is used for overseas and 0 for domestic.
     */
    private static void saveQueryHistory(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 8) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 8).accessFunc(8, new Object[]{cacheBean}, null);
            return;
        }

        List<FilterNode> filterNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();//得到所有的被选中的节点
        for (FilterNode filterNode : filterNodes) {
            if (filterNode.getData() instanceof FilterViewModelData) {
                FilterViewModelData filterData = (FilterViewModelData) filterNode.getData();
                // 看不到总价单独处理
                if (FilterUtils.HOTEL_LOOK_TOTAL_PRICE.equals(filterData.realData.data.filterID)
                        || "1|252".equals(filterData.realData.data.filterID)) {
                    // The look-total-price filter and "1|252" are never written to history.
                    continue;
                }

                // 以下类型的筛选项写入查询历史
                if (filterData.realData.data.type.equals("2") ||
                        filterData.realData.data.type.equals("3") ||
                        filterData.realData.data.type.equals("4") ||
                        filterData.realData.data.type.equals("5") ||
                        filterData.realData.data.type.equals("1") ||
                        filterData.realData.data.type.equals("7") ||
                        filterData.realData.data.type.equals("50") ||
                        filterData.realData.data.type.equals("8") ||
                        filterData.realData.data.type.equals("10") ||
                        filterData.realData.data.type.equals("9") ||
                        filterData.realData.data.type.equals("11") ||
                        filterData.realData.data.type.equals("41") ||
                        filterData.realData.data.type.equals("18") ||
                        filterData.realData.data.type.equals("34") ||
                        filterData.realData.data.type.equals("35") ||
                        filterData.realData.data.type.equals("27") ||
                        filterData.realData.data.type.equals("26") ||
                        filterData.realData.data.type.equals("19") ||
                        filterData.realData.data.type.equals("20") ||
                        filterData.realData.data.type.equals("31")
                        ) {
                    // The model is a clone of a fresh FilterSimpleDataModel, so every record
                    // starts from default values.
                    FilterSimpleDataModel dataModel = new FilterSimpleDataModel();
                    Cloner cloner = new Cloner();
                    FilterSimpleDataModel model = (FilterSimpleDataModel) cloner.clone(dataModel);
                    // Types "50", "8", "10", "9", "11", "41", "18", "34", "35", "27", "26", "19",
                    // "20" and "31" also store the cache bean's city, district and province and a
                    // display text; types "1" to "5" and "7" do not.
                    if (filterData.realData.data.type.equals("50") ||
                            filterData.realData.data.type.equals("8") ||
                            filterData.realData.data.type.equals("10") ||
                            filterData.realData.data.type.equals("9") ||
                            filterData.realData.data.type.equals("11") ||
                            filterData.realData.data.type.equals("41") ||
                            filterData.realData.data.type.equals("18") ||
                            filterData.realData.data.type.equals("34") ||
                            filterData.realData.data.type.equals("35") ||
                            filterData.realData.data.type.equals("27") ||
                            filterData.realData.data.type.equals("26") ||
                            filterData.realData.data.type.equals("19") ||
                            filterData.realData.data.type.equals("20") ||
                            filterData.realData.data.type.equals("31")) {//这里需要使用当前查询到城市或者省ID
                        model.cityId = cacheBean.cityModel.cityID;
                        model.districtId = cacheBean.cityModel.districtID;
                        model.provinceId = cacheBean.cityModel.provinceId;
                        model.displayText = filterData.realData.data.title;
                    }
                    // ID, name, value and the full item are copied for every recorded type, with
                    // dataType fixed at "-1".
                    model.dataID = filterData.realData.data.filterID;
                    model.dataName = filterData.realData.data.title;
                    model.dataValue = filterData.realData.data.value;
                    model.dataType = "-1";
                    model.filterItem = filterData.realData;
                    model.setCompareToSelect(filterData.realData.data.filterID);

                    HotelDBUtils.insertQueryHistoryOfHotelSearch(cacheBean.isOverseasHotel() ? 2 : 0, model);
                }
            }
        }

    }

    /**
     * Delegates the nothing-selected check to FilterUtils.
     */
    private static boolean isSelectNothing(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 9) != null) {
            return (boolean) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 9).accessFunc(9, new Object[]{filterRoot}, null);
        }

        return FilterUtils.isSelectNothing(filterRoot);
    }

    /**
     * 组织HotelListService请求参数
     *
     * @param lastRequest       最新一次发送的请求
     * @param sendLocation      发送该请求的位置
     */
    public HotelListSearchV2Request sendHotelListService(HotelListCacheBean cacheBean,
                                                         HotelListSearchV2Request lastRequest,
                                                         ServiceSendLocation sendLocation,
                                                         HotelCommonAdvancedFilterRoot filterRoot,
                                                         HotelInquireMainCacheBean.HotelListEnterType enterType,
                                                         boolean isRealoadData) {
        // Entry of sendHotelListService. It changes and returns the same lastRequest object rather
        // than building a new one, and also changes cacheBean flags such as
        // hasSendFirstListRequest and isUserClickedLookAll.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 10) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 10).accessFunc(10, new Object[]{cacheBean, lastRequest, sendLocation, filterRoot, enterType, new Byte(isRealoadData ? (byte) 1 : (byte) 0)}, this);
        }

        // cacheBean.lastRequest now refers to the same object, so the two preCount writes below
        // set one field.
        cacheBean.lastRequest = lastRequest;
        cacheBean.lastRequest.sortingInfo.preCount = cacheBean.hotelListPreCount();
        lastRequest.sortingInfo.preCount = cacheBean.hotelListPreCount();
        // The current hotel IDs are sent as preHotelIds.
        lastRequest.sortingInfo.preHotelIds = cacheBean.getHotelIds();
        // Bit 15 is set only on the first request of this cache bean and cleared on every later
        // one. Example: a first call turns 3 into 3 | 32768 = 32771; the next call on the same
        // request clears bit 15 again.
        if (cacheBean.hasSendFirstListRequest) {
            lastRequest.controlBitMap = lastRequest.controlBitMap & ~(0x0001 << 15);
        }
        if (!cacheBean.hasSendFirstListRequest) {
            cacheBean.hasSendFirstListRequest = true;
            lastRequest.controlBitMap = lastRequest.controlBitMap | (0x0001 << 15);
        }

        // A missing batch object is created; the batch ID is the cache bean's session ID and the
        // sequence number restarts at 0.
        if (lastRequest.batchRefreshRequest == null) {
            lastRequest.batchRefreshRequest = new HotelBatchRefreshParams();
        }

        lastRequest.batchRefreshRequest.batchID = cacheBean.getSessionId();
        HotelLogUtil.e("Hotel_Session.request", cacheBean.getSessionId());
        lastRequest.batchRefreshRequest.batchSeqNo = 0;
        // Bit 21 follows isBatchServiceTag, set or cleared on every call.
        if (cacheBean.isBatchServiceTag) {
            lastRequest.controlBitMap = lastRequest.controlBitMap | (1 << 21);
        } else {
            lastRequest.controlBitMap = lastRequest.controlBitMap & ~(1 << 21);
        }
        // Registers this request with the shared BusinessRequestEntity instance.
        BusinessRequestEntity.getInstance().setRequestBean(lastRequest);

        // clearSessionId is set only when a previous session ID exists.
        if (!TextUtils.isEmpty(cacheBean.getPreSessionId())) {
            lastRequest.clearSessionId = cacheBean.getPreSessionId();
        }

        // Price refresh is disabled on the map view.
        lastRequest.enableRefreshPrice = !cacheBean.isMap;

        // Promotion flag 1 discards every bit set so far and keeps only bit 22 (0x400000), bit 14
        // (0x4000) and, for location entries, bit 11. Example: from a location the bitmap becomes
        // 0x400000 | 0x4000 | 0x800 = 0x404800.
        if (cacheBean.salesPromotionFlag == 1) {
            lastRequest.controlBitMap = 0;
            lastRequest.controlBitMap = lastRequest.controlBitMap | 0x400000;
            lastRequest.controlBitMap = lastRequest.controlBitMap | 0x4000;
            if (cacheBean.isFromLocation) {
                lastRequest.controlBitMap = lastRequest.controlBitMap | (1 << 11);
            }
        }

        // Any positive promotion flag switches the service code to "17101101", turns off price
        // refresh and drops filters of types "15", "16" and "29"; the iterator's remove is used so
        // the list can shrink while it is walked.
        if (cacheBean.salesPromotionFlag > 0) {
            lastRequest.setRealServiceCode("17101101");// 业务码
            lastRequest.enableRefreshPrice = false;
            Iterator<HotelCommonFilterData> iterator = lastRequest.queryFilter.iterator();// 特惠列表进入不传筛选
            while (iterator.hasNext()) {
                HotelCommonFilterData data = iterator.next();
                if (data.type.equalsIgnoreCase("15")
                        || data.type.equalsIgnoreCase("16")
                        || data.type.equalsIgnoreCase("29")) {
                    iterator.remove();
                }
            }
        }

        if (lastRequest.sortingInfo != null && lastRequest.sortingInfo.pageIndex == 1 && enterType == null) {
            HotelInquireMainCacheBean.HotelListEnterType cachedEnterType = cacheBean.enterType;
        }

        // The look-all click is consumed once: it sends viewAllFlag true and resets, so the next
        // request sends false.
        if (cacheBean.isUserClickedLookAll) {
            cacheBean.isUserClickedLookAll = false;
            lastRequest.viewAllFlag = true;
        } else {
            lastRequest.viewAllFlag = false;
        }
        // Flag 8 adds bit 23, plus bit 24 when coming from my hotels, and sets service code
        // "17100302"; because this runs after the promotion block, it overrides "17101101" when
        // both apply.
        if (cacheBean.flag == 8) {//我的酒店
            lastRequest.controlBitMap = lastRequest.controlBitMap | (1 << 23);
            if (cacheBean.isFromMyHotel) {
                lastRequest.controlBitMap = lastRequest.controlBitMap | (1 << 24);
            }

            lastRequest.setRealServiceCode("17100302");// 业务码
        }

        // Repeats the tab rule of the builder so a reused request follows the current tab.
        if (TabTypeUtils.isInnTabType(cacheBean.tabType)) {
            lastRequest.hotelListSearchSetting.queryTabType = 8;
        } else {
            lastRequest.hotelListSearchSetting.queryTabType = 0;
        }

        return lastRequest;
    }

    /**
     * Passes the request entity to recordTraceLog; a null result or request entity writes nothing.
     */
    private void logRequestTrace(HotelListCacheBean cacheBean, HotelSOTPResult hotelSOTPResult) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 15) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 15).accessFunc(15, new Object[]{cacheBean, hotelSOTPResult}, this);
            return;
        }

        if (hotelSOTPResult == null) {
            return;
        }

        BusinessRequestEntity requestEntity = hotelSOTPResult.requestEntity;
        if (requestEntity == null) {
            return;
        }

        recordTraceLog(cacheBean, requestEntity);
    }

    /**
     * 记录请求的业务码与traceID
     */
    private void recordTraceLog(HotelListCacheBean cacheBean, BusinessRequestEntity requestEntity) {
        // Copies the request's service code and trace ID into the cache bean's trace-log fields;
        // any null among cache bean, entity or request bean leaves them as they were.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 16) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 16).accessFunc(16, new Object[]{cacheBean, requestEntity}, this);
            return;
        }

        if (cacheBean == null || requestEntity == null || requestEntity.getRequestBean() == null) {
            return;
        }

        cacheBean.businessCodeTraceLog = requestEntity.getRequestBean().getRealServiceCode();
        cacheBean.traceIDTraceLog = requestEntity.getTraceID();
    }

    /**
     * 每次请求返回值时在Cachebean记录，并赋值scenario，显示即滞后一次更新的地方
     *
     * @param hotelSOTPResult
     */
    public void handleListResponse(HotelListCacheBean cacheBean, HotelSOTPResult hotelSOTPResult,
                                   ServiceSendLocation sendLocation, boolean isReloadData) {
        // Entry of handleListResponse. The response is dropped unless it is a
        // HotelListSearchV2Response from the current session; otherwise list data is pushed first,
        // then filters, then trace info.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 11) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 11).accessFunc(11, new Object[]{cacheBean, hotelSOTPResult, sendLocation, new Byte(isReloadData ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        if (hotelSOTPResult == null || hotelSOTPResult.responseEntity == null || !(hotelSOTPResult.responseEntity.getResponseBean() instanceof HotelListSearchV2Response))
            return;
        BusinessRequestEntity requestEntity = hotelSOTPResult.requestEntity;

        if (cacheBean != null) {
            // The end time closes the timer; only the page's first service logs the elapsed
            // milliseconds, then the cache bean marks later services as not first.
            cacheBean.timeState.endTime = System.currentTimeMillis();
            if (cacheBean.isFirstServiceOfPage) {
                HotelLogUtil.traceHotelListFirstService(cacheBean, cacheBean.timeState.endTime - cacheBean.timeState.startTime);
            }
            cacheBean.setNotFirstServiceOfPage();
        }

        // The request is read back from the result, so the values used below are those actually
        // sent.
        HotelListSearchV2Request hotelListSearchV2Request = (HotelListSearchV2Request) requestEntity.getRequestBean();
        HotelListSearchV2Response hotelListSearchV2Response = (HotelListSearchV2Response) hotelSOTPResult.responseEntity.getResponseBean();

        // Logs the cookie session, the request batch ID and the local session ID for comparison.
        HotelLogUtil.e("Hotel_Session.success", HotelCookieBusiness.getCookie("htl-sessionId"));
        HotelLogUtil.e("Hotel_Session.batchID", hotelListSearchV2Request.batchRefreshRequest.batchID);
        HotelLogUtil.e("Hotel_Session.local", cacheBean.getSessionId());


        // 请求的sessionId与本地不一致时记录日志并丢弃结果
        if (!StringUtil.isEmpty(hotelListSearchV2Request.batchRefreshRequest.batchID) && !StringUtil.isEmpty(cacheBean.getSessionId())
                && !hotelListSearchV2Request.batchRefreshRequest.batchID.equalsIgnoreCase(cacheBean.getSessionId())) {

            // Both IDs must be non-empty and differ ignoring case; if either is empty the response
            // is accepted.
            Map<String, String> logMap = new HashMap<>();
            logMap.put("requestsessionid", hotelListSearchV2Request.batchRefreshRequest.batchID);
            logMap.put("cachebeansessionid", cacheBean.getSessionId());
            HotelActionLogUtil.logTrace("o_hotel_wrong_sessionid", logMap);

            // Returning here skips every cache update, so a response from an older session cannot
            // overwrite current data.
            return;
        }


        if (isReloadData) {
            // pushDataToCacheBeanFromResponse below sets hotelTotal again, adding the hidden hotel
            // count.
            cacheBean.hotelTotal = hotelListSearchV2Response.recordCount;
        }

        HotelPerformanceStatisticsHelper statisticsHelper = HotelPerformanceStatisticsHelper.getInstance("o_hotel_inquire_to_list");
        if (statisticsHelper != null)
            statisticsHelper.addEvent("service_receive");
        // The query history is written on the thread pool, only for the inquire page and only for
        // page 1; any exception is caught there and never reaches this caller.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Same dispatcher check as the outer methods, under its own key, for the
                // background task.
                if (ASMUtils.getInterface("25507431b0e0116a7de8a785df51fd38", 1) != null) {
                    ASMUtils.getInterface("25507431b0e0116a7de8a785df51fd38", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                try {

                    /*保存查询记录到数据库中，重启APP后再次进入主页时显示上次查询记录*/
                    if (sendLocation == ServiceSendLocation.INQUIREMAIN
                            && hotelListSearchV2Request.sortingInfo != null
                            && hotelListSearchV2Request.sortingInfo.pageIndex == 1) {
                        HotelUtil.recordQueryHistory(hotelListSearchV2Request, hotelListSearchV2Response, cacheBean.enterType, cacheBean.cityModel, cacheBean.hotelCommonFilterRoot);
                    }
                } catch (Exception e) {

                }
            }
        });
        // Lists must be pushed before filters: fillHotelListFromResponse sets currentpageIndex,
        // which clearFilterCache checks, and hotelList and isInterestedHotel, which
        // applyRecommendFilter reads.
        pushDataToCacheBeanFromResponse(cacheBean, hotelListSearchV2Request, hotelListSearchV2Response, cacheBean.hotelCommonFilterRoot, cacheBean.enterType, hotelSOTPResult);
        pushFiltersToCacheBean(hotelListSearchV2Response, cacheBean);
        logRequestTrace(cacheBean, hotelSOTPResult);

        if (statisticsHelper != null)
            statisticsHelper.addEvent("sender_parse");
        // When the no-result recommendation is off, its room list and hotel ID are cleared.
        cacheBean.showRecomNoResultModel = hotelListSearchV2Response.showRecomNoResultModel;
        if (!cacheBean.showRecomNoResultModel) {
            cacheBean.mulitNightrecommendRoomListResponse = null;//关闭智能推荐之后清理数据
            cacheBean.recomNoResultHotelID = 0;
        }
        // Set after every accepted response.
        cacheBean.isStartHotelListVideoCaculate = true;
    }

    public void handleListFail(HotelListCacheBean cacheBean, HotelSOTPResult hotelSOTPResult, boolean isCanceled) {
        // Entry of handleListFail. Canceled calls do nothing; otherwise it needs a
        // HotelListSearchV2Request bean in the result.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 12);
        if (dispatcher != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 12).accessFunc(12, new Object[]{cacheBean, hotelSOTPResult, new Byte(isCanceled ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        if (isCanceled) {
            return;
        }

        BusinessRequestEntity requestEntity = hotelSOTPResult.requestEntity;
        if (hotelSOTPResult.requestEntity == null || !(hotelSOTPResult.requestEntity.getRequestBean() instanceof HotelListSearchV2Request))
            return;

        HotelListSearchV2Request hotelListSearchV2Request = (HotelListSearchV2Request) requestEntity.getRequestBean();
        // The trace log is recorded for failures as well as successes.
        logRequestTrace(cacheBean, hotelSOTPResult);

        // A failure on the first page (pageIndex 1 or less) clears the batch-refresh policy and
        // the view-all tip; later pages keep them.
        if (cacheBean != null && hotelListSearchV2Request.sortingInfo.pageIndex <= 1) {
            cacheBean.clearBatchRefreshPolicy();
            cacheBean.viewAllTip = "";
        }
    }


    /**
     * 重置请求的客户端配置
     */
    private static void resetClientConfigs(HotelListSearchV2Request request, boolean isOverseas) {
        // Entry of resetClientConfigs. A null request or null config list is left alone; otherwise
        // all entries are dropped and a single entry with key 1 and value 2 remains.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 13) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 13).accessFunc(13, new Object[]{request, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }

        if (request == null || request.clientConfigs == null) {
            return;
        }
        request.clientConfigs.clear();

        HotelConfiguration refreshType = new HotelConfiguration();
        refreshType.configKey = 1;
        refreshType.configValue = 2;
        request.clientConfigs.add(refreshType);
    }

    /**
     * 向cacheBean中注入从服务返回的动态筛选项修改数据
     *
     * @param response
     * @param cacheBean
     */
    public void pushFiltersToCacheBean(HotelListSearchV2Response response,
                                       HotelListCacheBean cacheBean) {
        // Entry of pushFiltersToCacheBean. A null response changes nothing; otherwise old filter
        // data is cleared, new data is distributed by type, and the result is applied to the
        // filter tree, in that order.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 17) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 17).accessFunc(17, new Object[]{response, cacheBean}, this);
            return;
        }

        if (response == null) return;
        //首先清空cacheBean的筛选数据
        clearFilterCache(cacheBean);
        //获得服务返回的动态筛选项修改数据
        distributeFilters(response, cacheBean);
        //根据动态筛选项修改数据、查询条件、闪推条件等 更新cacheBean中用于UI显示的筛选项树
        applyFiltersToRoot(cacheBean);

    }

    /**
     * 按类型把服务返回的筛选项数据分发到cacheBean
     *
     * @param response
     * @param cacheBean
     */
    private void distributeFilters(HotelListSearchV2Response response, HotelListCacheBean cacheBean) {
        // Entry of distributeFilters. Each server filter goes to a cache-bean field by its type;
        // types other than 1 to 6, 10 and 55 are ignored, and a later filter of the same type
        // overwrites an earlier one.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 18) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 18).accessFunc(18, new Object[]{response, cacheBean}, this);
            return;
        }

        // The cache bean keeps the response's filter list and the filter tree takes the response
        // trace ID.
        cacheBean.filters = response.filters;
        cacheBean.hotelCommonFilterRoot.setTraceLogId(response.head.traceId);
        for (HotelListFilter listFilter : cacheBean.filters) {
            // Mutex attributes are pushed down to the sub-items of every filter, whatever its
            // type.
            FilterUtils.pushMutexAttributeToSubItems(listFilter.filter);
            if (listFilter.type == 1) {
                // A copy is made so the removals below do not change the response's list, and the
                // loop can walk the original while removing from the copy.
                cacheBean.outFilters = new ArrayList<>(listFilter.filter.subItems);
                // 长短租来源时去掉 style 为 1、2 的外露筛选项
                if ("hotel_long_short_rent".equalsIgnoreCase(cacheBean.sourceTag) && listFilter.filter.subItems != null
                        && listFilter.filter.subItems.size() > 0) {
                    for (HotelCommonFilterItem item : listFilter.filter.subItems) {
                        // Items with style 1 or 2 are removed only for the long/short-rent source
                        // tag.
                        if (item.extra.style == 1L || item.extra.style == 2L) {
                            cacheBean.outFilters.remove(item);
                        }
                    }
                }
            } else if (listFilter.type == 2) {
                // Types 2 and 3 keep the response's lists themselves, not copies; clearFilterCache
                // empties these same lists on the next first-page response.
                cacheBean.deleteFilters = listFilter.filter.subItems;
            } else if (listFilter.type == 3) {
                cacheBean.addFilters = listFilter.filter.subItems;
            } else if (listFilter.type == 4) {
                // Type 4 stores title, items and insert position, and resets the shown flag so the
                // zone filters can appear again.
                cacheBean.zoneOutFiltersTitle = listFilter.filter.data.title;
                cacheBean.zoneOutFilters = listFilter.filter.subItems;
                cacheBean.zoneOutFiltersInsertIndex = listFilter.position;
                cacheBean.zoneOutFilterHasShowed = false;
            } else if (listFilter.type == 5) {
                cacheBean.listRecommendFilters = listFilter.filter.subItems;
                // Type 5 also fills the recommend block on a hotel, which needs hotelList to be
                // filled already.
                applyRecommendFilter(cacheBean, listFilter);
            } else if (listFilter.type == 6) {
                cacheBean.removedFilters = listFilter.filter.subItems;
            } else if (listFilter.type == 10) {
                cacheBean.promotionListFilter = listFilter;
            } else if (listFilter.type == 55) {
                // Type 55 replaces the POI filters in place, keeping the same list object.
                cacheBean.poiOutFilters.clear();
                cacheBean.poiOutFilters.addAll(listFilter.filter.subItems);
            }
        }
    }

    /**
     * 根据cacheBean中的各个筛选项数据分类，更新cacheBean中用于UI显示的筛选项树
     *
     * @param cacheBean
     */
    private void applyFiltersToRoot(HotelListCacheBean cacheBean) {
        // Entry of applyFiltersToRoot. Out, add and delete filters go to the tree first, then the
        // fast and exposed roots are closed and reopened to rebuild from them.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 19) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 19).accessFunc(19, new Object[]{cacheBean}, this);
            return;
        }

        cacheBean.hotelCommonFilterRoot.setOutFilters(cacheBean.outFilters);
        cacheBean.hotelCommonFilterRoot.setAddFilters(cacheBean.addFilters);
        cacheBean.hotelCommonFilterRoot.setDeleteFilters(cacheBean.deleteFilters);
        //服务返回的闪推属性数据处理
        FilterGroup fastFilterGroup = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
        if (fastFilterGroup instanceof HotelFastFilterRoot) {
            ((HotelFastFilterRoot) fastFilterGroup).close();
            fastFilterGroup.open(null);
        }

        cacheBean.hotelCommonFilterRoot.setExposedFilters(cacheBean.exposedFilters);
        //服务返回的曝光属性数据处理
        FilterGroup exposedFilterRoot = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_exposed_poi_fast");
        if (exposedFilterRoot instanceof HotelExposedFilterRoot) {
            ((HotelExposedFilterRoot) exposedFilterRoot).close();
            exposedFilterRoot.open(null);
        }
        //addFilters数据处理，把服务返回的动态筛选项数据——要添加的筛选项数据设置到筛选项树
        List<HotelCommonFilterItem> addFIlterDatas = cacheBean.addFilters;

        // Keyword items, type "30" or subType "1", clear the keyword group and become its selected
        // node, so with several keyword items the last one wins.
        for (HotelCommonFilterItem filterItem : addFIlterDatas) {
            FilterNode filterNode = FilterUtils.justMakeFilterNode(filterItem);
            if ("30".equalsIgnoreCase(filterItem.data.type) || "1".equalsIgnoreCase(filterItem.data.subType)) {
                FilterGroup keywordGroup = cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                FilterUtils.clearKeywordFilterGroup(cacheBean.hotelCommonFilterRoot);
                keywordGroup.addSelectNode(filterNode);
                FilterUtils.saveKeyWordNodeValue(filterNode, keywordGroup);
            } else if ("17".equalsIgnoreCase(filterItem.data.type)) {// 智能排序筛选项单独处理
                boolean skipNode;
                if (cacheBean.smartSort != 9) {
                    skipNode = "9".equalsIgnoreCase(filterItem.data.value);
                } else {
                    skipNode = cacheBean.smartSort != 11 && String.valueOf(11).equalsIgnoreCase(filterItem.data.value);
                }
                if (!skipNode) {
                    cacheBean.hotelCommonFilterRoot.addSelectNode(filterNode);
                }
            } else {
                // Every other added item is selected on the tree directly.
                cacheBean.hotelCommonFilterRoot.addSelectNode(filterNode);
            }
        }

        // The selected leaves are read after the additions, so an added node can also be
        // deselected by the delete list.
        List<FilterNode> selectedLeafNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
        //deleteFilters数据处理，把服务返回的动态筛选项数据 —— 要移除的筛选项数据设置到筛选项树
        List<HotelCommonFilterItem> deleteFIlterDatas = cacheBean.deleteFilters;
        // A delete item deselects every selected leaf with the same filterID, ignoring case; a
        // type "30" delete item also deselects type "30" leaves with the same title.
        for (HotelCommonFilterItem filterItem : deleteFIlterDatas) {
            for (FilterNode node : selectedLeafNodes) {
                FilterViewModelData filterData = (FilterViewModelData) node.getData();
                String filterID = filterData.realData.data.filterID;
                if (filterItem.data.filterID.equalsIgnoreCase(filterID))
                    node.requestSelect(false);
                if ("30".equalsIgnoreCase(filterItem.data.type)) {
                    if ("30".equalsIgnoreCase(filterData.realData.data.type) && filterItem.data.title.equalsIgnoreCase(filterData.realData.data.title)) {
                        node.requestSelect(false);
                    }
                }
            }
        }
    }

    /**
     * 清空cacheBean的筛选项数据
     *
     * @param cacheBean
     */
    private void clearFilterCache(HotelListCacheBean cacheBean) {
        // Entry of clearFilterCache. It clears only when currentpageIndex is 1, so later pages
        // keep the filter lists from the first page.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 20) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 20).accessFunc(20, new Object[]{cacheBean}, this);
            return;
        }

        if (cacheBean == null) return;
        if (cacheBean.currentpageIndex != 1) return;

        if (cacheBean.outFilters != null) {
            cacheBean.outFilters.clear();
        }
        if (cacheBean.deleteFilters != null) {
            cacheBean.deleteFilters.clear();
        }
        if (cacheBean.addFilters != null) {
            cacheBean.addFilters.clear();
        }
        if (cacheBean.zoneOutFilters != null) {
            cacheBean.zoneOutFilters.clear();
            cacheBean.zoneOutFilterHasShowed = false;
        }
        if (cacheBean.listRecommendFilters != null) {
            cacheBean.listRecommendFilters.clear();
        }
        if (cacheBean.promotionListFilter != null) {
            // The promotion filter is replaced with an empty object rather than set to null.
            cacheBean.promotionListFilter = new HotelListFilter();
        }
        //清空曝光属性
        cacheBean.exposedFilters.clear();
        //清空日志ID
        cacheBean.hotelCommonFilterRoot.setTraceLogId("");
    }

    /**
     * 解析出的数据用于填充UI的数据集
     *
     * @param cacheBean
     * @param hotelListSearchV2Request
     * @param hotelListSearchV2Response
     * @param hotelCommonAdvancedFilterRoot
     * @param hotelListEnterType
     */
    public void pushDataToCacheBeanFromResponse(HotelListCacheBean cacheBean,
                                                HotelListSearchV2Request hotelListSearchV2Request,
                                                HotelListSearchV2Response hotelListSearchV2Response,
                                                HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot,
                                                HotelInquireMainCacheBean.HotelListEnterType hotelListEnterType, HotelSOTPResult result) {
        // Entry of pushDataToCacheBeanFromResponse. It copies response data into the cache bean;
        // several steps read fields set by earlier ones, such as hotelTotal, hotelList and
        // smartSort.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 21) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 21).accessFunc(21, new Object[]{cacheBean, hotelListSearchV2Request, hotelListSearchV2Response, hotelCommonAdvancedFilterRoot, hotelListEnterType, result}, this);
            return;
        }

        // 总数加上隐藏的酒店数
        int hiddenHotelListLen = StringUtil.isEmpty(hotelListSearchV2Request.hiddenHotelID) ? 0 : hotelListSearchV2Request.hiddenHotelID.split(",").length;
        // hiddenHotelID is a comma list, so "123,456" adds 2 and recordCount 30 gives a total of
        // 32; an empty value adds 0.
        cacheBean.hotelTotal = hotelListSearchV2Response.recordCount + hiddenHotelListLen;
        cacheBean.isCrawler = false;
        cacheBean.isCrawler = hotelListSearchV2Response.isCrawler;
        // The preload time is multiplied by 1000, so 5 becomes 5000.
        cacheBean.preloadLocalTime = hotelListSearchV2Response.preloadLocalTime * 1000;

        cacheBean.currentPositionModel = hotelListSearchV2Response.currentPosotion;
        // The addition settings are replaced only when the cached list exists and is empty; a null
        // list stays null and a filled one is kept.
        if (cacheBean.additionSettingList != null) {
            if (cacheBean.additionSettingList.isEmpty())
                cacheBean.additionSettingList = hotelListSearchV2Response.additionSettingList;
        }

        // The trace ID goes to a static field shared by all cache beans as well as to this cache
        // bean.
        HotelListCacheBean.listServiceTraceId = hotelListSearchV2Response.head.traceId;
        cacheBean.setServiceTraceLogId(hotelListSearchV2Response.head.traceId);
        //判断第一个position的位置是否可用
        if (hotelListSearchV2Request.sortingInfo != null
                && hotelListSearchV2Request.sortingInfo.pageIndex == 1) {
            // On page 1, the CURRENT entry uses distanceInfo when it has one; otherwise
            // positionRemark is used when the recommend type is 2 or the entry is not LANDMARK; in
            // the remaining cases the previous value stays.
            if (hotelListEnterType == HotelListEnterType.CURRENT && !TextUtils.isEmpty(cacheBean.distanceInfo)) {
                cacheBean.positionDistanceFrom = cacheBean.distanceInfo;
            } else if (!TextUtils.isEmpty(cacheBean.currentPositionModel.positionRemark)) {
                if (hotelListSearchV2Response.recommendInfo.recommendType == 2 || (hotelListEnterType != HotelListEnterType.LANDMARK)) {
                    cacheBean.positionDistanceFrom = cacheBean.currentPositionModel.positionRemark;
                }
            }
            // A space is added when the distance text ends in a letter or digit.
            appendDistanceSpace(cacheBean);
            cacheBean.zoneDetailModels = hotelListSearchV2Response.zoneDetailModels;
            // Zone details are replaced and the recommend-filter module map is cleared only on
            // page 1.
            cacheBean.recommendFilterModuleMap.clear();
        }
        //处理相关城市信息
        cacheBean.relatedCityInfoModel = hotelListSearchV2Response.relatedCityInfo;
        //处理酒店列表的分页
        fillHotelListFromResponse(cacheBean, hotelListSearchV2Request, hotelListSearchV2Response, hotelCommonAdvancedFilterRoot);
        // No more hotels when the four lists together reach hotelTotal. Example: 20 local, 0
        // related, 5 GHI and 0 personal hotels against a total of 25 give false; setRecommendInfo
        // may also set it false for personalized results.
        cacheBean.hasMoreHotel = true;
        if (cacheBean.hotelList.size() + cacheBean.localRelateHotelList.size() + cacheBean.hotelListOfGHI.size() + cacheBean.personalRecommendList.size() >= cacheBean.hotelTotal) {
            cacheBean.hasMoreHotel = false;
        }
        //第一页数据的处理
        if (hotelListSearchV2Request.sortingInfo != null
                && hotelListSearchV2Request.sortingInfo.pageIndex == 1) {
            // Reset before setRecommendInfo, which may set it true again.
            cacheBean.isInterestedHotel = false;
            //清空创新案例数据
            cleanInnovationInfo(cacheBean, hotelListSearchV2Request, hotelListSearchV2Response);
            setCityIdFromResponse(cacheBean, hotelListSearchV2Response);
            cacheBean.needNearbyListSender = hotelListSearchV2Response.needOnlyHotelRecommend;
            cacheBean.viewAllTip = hotelListSearchV2Response.viewAllResultTip;
            cacheBean.createViewAllHotelsScenario();

        }

        // The guess-you-like list is replaced on every response, empty when the response has none.
        cacheBean.directSearchGuessYourLikeList.clear();
        if (hotelListSearchV2Response.directSearchGuessYourLikeList != null) {
            cacheBean.directSearchGuessYourLikeList.addAll(hotelListSearchV2Response.directSearchGuessYourLikeList);
        }

        //处理相关城市
        cacheBean.recommendCities.clear();
        // Recommended cities are cleared and refilled; only a non-empty list updates the
        // keyword-is-city flag and logs a no-result trace.
        if (hotelListSearchV2Response.recommendCities != null
                && hotelListSearchV2Response.recommendCities.size() > 0) {
            cacheBean.recommendCities.addAll(hotelListSearchV2Response.recommendCities);
            cacheBean.directSearchKeywordIsCity = hotelListSearchV2Response.directSearchKeywordIsCity;
            HotelLogUtil.traceNoResult(cacheBean);
        }

        //记录本次请求以便下次直接使用
        cacheBean.lastSuccessRequest = hotelListSearchV2Request;
        setRecommendInfo(cacheBean, hotelListSearchV2Response, hotelListSearchV2Request.sortingInfo.pageIndex, hotelCommonAdvancedFilterRoot);
        //根据本次搜索条件，判断是否需要显示更多推荐
        boolean isNeedMoreRecommend = false;
        // More recommendations start as needed when the response has compensation info and the
        // list is folded or holds the whole total.
        if (hotelListSearchV2Response.searchCompensationInfo.size() > 0 && (cacheBean.isFullRoomFolded || cacheBean.hotelList.size() >= cacheBean.hotelTotal)) {
            isNeedMoreRecommend = true;
        }
        // With a fold index, the result is true only if folded or already needed, and false when
        // hotelList size equals the fold index. Example: fold index 10, folded, 15 hotels gives
        // true; exactly 10 hotels gives false.
        if (cacheBean.fullRoomFoldIndex > 0) {
            if (cacheBean.isFullRoomFolded || isNeedMoreRecommend) {
                if (cacheBean.hotelList.size() == cacheBean.fullRoomFoldIndex) {
                    isNeedMoreRecommend = false;
                } else {
                    isNeedMoreRecommend = true;
                }
            } else {
                isNeedMoreRecommend = false;
            }
        }
        // Long/short rent never shows more recommendations.
        if (cacheBean.isLongShortRent) { //长租、短租不需要更多推荐
            isNeedMoreRecommend = false;
        }
        cacheBean.isNeedMoreRecommendHotel = isNeedMoreRecommend;
        // needLastPageRecommend is what setNeedMoreRecommendService reads next.
        cacheBean.needLastPageRecommend = isNeedMoreRecommend;
        // Resets the compensation search state from this response.
        resetSearchCompensation(cacheBean, hotelListSearchV2Response);
        //根据本地预判测逻辑决定接下来更多推荐酒店的接口选择
        setNeedMoreRecommendService(cacheBean, hotelListSearchV2Request);

        //设置城市元数据新字段
        cacheBean.regionInfoModel = hotelListSearchV2Response.regionInfo;

        cacheBean.hotelConfigurations = hotelListSearchV2Response.hotelConfigurations;
        // insertKidsGuideItem must follow the list fill, as it attaches to an entry of hotelList.
        insertKidsGuideItem(cacheBean, hotelListSearchV2Response);
        updateKidsGuideValue(cacheBean, hotelListSearchV2Response);
        updateForceHighLightSortBar(cacheBean, hotelListSearchV2Response);
        cacheBean.poiExStatus = hotelListSearchV2Response.poiExStatus;
        // smartSort is set before pushFiltersToCacheBean, which reads it for smart-sort items.
        cacheBean.smartSort = hotelListSearchV2Response.smartSort;
        // The list is cleared, then replaced by the response's list only when that list is
        // non-empty.
        cacheBean.navigationInfoSortList.clear();
        if (!CollectionUtils.isListEmpty(hotelListSearchV2Response.navigationInfoSortList)) {
            cacheBean.navigationInfoSortList = hotelListSearchV2Response.navigationInfoSortList;
        }
        cacheBean.keywordTypes = hotelListSearchV2Response.keywordTypes;
        // Only one of the two browse lists gets entries: the overseas one for overseas searches
        // and the domestic one otherwise.
        cacheBean.mBrowseHistoryList = getOverseasBrowseHistory(cacheBean);
        cacheBean.mInlandBrowseHistoryList = getInlandBrowseHistory(cacheBean);
        cacheBean.lastNormalListTime = System.currentTimeMillis();
        preloadHotelImages(hotelListSearchV2Response);


        HotelLogUtil.e("batchRefreshPolicy", hotelListSearchV2Response.batchRefreshPolicy.allBatchTime+"");
        // A positive allBatchTime clears the old policy, stores the response policy as both next
        // and previous (the same object), starts a new session and turns batch service on.
        if (hotelListSearchV2Response.batchRefreshPolicy.allBatchTime > 0) {
            cacheBean.clearBatchRefreshPolicy();
            cacheBean.nextHotelBatchRefreshPolicy = hotelListSearchV2Response.batchRefreshPolicy;
            cacheBean.preHotelBatchRefreshPolicy = hotelListSearchV2Response.batchRefreshPolicy;

            cacheBean.resetNewSession();

            cacheBean.setIsBatchService(true);
        }

        // Full-room flags come from the response configurations.
        updateFullRoomUi(cacheBean, hotelListSearchV2Response);

        // The walk/drive distance setting is stored in a shared singleton and on the cache bean.
        updateWalkDriveDistance(hotelListSearchV2Response);
        cacheBean.needShowWalkDriveDistance = hotelListSearchV2Response.needShowWalkDriveDistance;

        // Saves a pending history model, if any, for first-page responses.
        saveSearchHistory(cacheBean, hotelListSearchV2Request, hotelListSearchV2Response, hotelCommonAdvancedFilterRoot);

        // relatedTraceId is taken from the result's own responseBean.
        setRelatedTraceId(cacheBean, result);

        // Rebuilds the keyword type data from this response.
        updateKeywordTypeInfo(cacheBean, hotelListSearchV2Response);

        cacheBean.expStatusForHourRoom = hotelListSearchV2Response.expStatusForHourRoom;//更新钟点房实验状态

        cacheBean.taxTip = hotelListSearchV2Response.taxTip;
    }

    private void updateWalkDriveDistance(HotelListSearchV2Response response) {
        // Pushes the walk/drive flag and the configurations into the process-wide singleton.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 22) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 22).accessFunc(22, new Object[]{response}, this);
            return;
        }

        HotelNeedShowWalkDriveDistance distance = HotelNeedShowWalkDriveDistance.getInstance();
        distance.setNeedShowWalkDriveDistance(response.needShowWalkDriveDistance);
        distance.updateHotelConfiguration(response.hotelConfigurations);
    }

    private void updateKeywordTypeInfo(HotelListCacheBean cacheBean, HotelListSearchV2Response response) {
        // Entry of updateKeywordTypeInfo. All keyword types are kept, and
        // directSearchKeywordTypeInfo becomes the single one whose type is in the list below.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 23);
        if (dispatcher != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 23).accessFunc(23, new Object[]{cacheBean, response}, this);
            return;
        }

        if (cacheBean == null) {
            return;
        }

        cacheBean.keywordTypeInfos.clear();

        //关键字是空返回空
        if (CollectionUtils.isListEmpty(response.wordTypeInfo)) {
            // With no keyword types the direct-search info becomes null.
            cacheBean.directSearchKeywordTypeInfo = null;
            return;
        }

        //把这次请求的关键字填充到cachebean
        cacheBean.keywordTypeInfos.addAll(response.wordTypeInfo);

        //关键字关联了有效筛选项，匹配到指定type
        int relateFilterNumber = 0;

        for (KeywordTypeInfo info : response.wordTypeInfo) {
            if (info == null) {
                continue;
            }
            // Counts matches; a second match sets null and stops. Example: types "2","18" keep the
            // "18" info, while "18","53" give null. When none match, the field keeps its earlier
            // value.
            if ("18".equals(info.type) || "8".equals(info.type) || "9".equals(info.type)
                    || "12".equals(info.type) || "13".equals(info.type) || "41".equals(info.type)
                    || "11".equals(info.type) || "10".equals(info.type) || "31".equals(info.type)
                    || "53".equals(info.type)) {
                relateFilterNumber++;

                //判断多次关联，是否返回空
                if (relateFilterNumber > 1) {
                    cacheBean.directSearchKeywordTypeInfo = null;
                    return;
                }

                cacheBean.directSearchKeywordTypeInfo = info;
            }
        }
    }

    private void setRelatedTraceId(HotelListCacheBean cacheBean, HotelSOTPResult result) {
        // Entry of setRelatedTraceId. It stores the response head's trace ID only when the result
        // holds a HotelListSearchV2Response with a head.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 24) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 24).accessFunc(24, new Object[]{cacheBean, result}, this);
            return;
        }

        if (cacheBean == null || result == null) {
            return;
        }

        if (result.responseBean == null || !(result.responseBean instanceof HotelListSearchV2Response)) {
            return;
        }

        HotelListSearchV2Response response = (HotelListSearchV2Response) result.responseBean;
        if (response.head != null) {
            cacheBean.relatedTraceId = response.head.traceId;
        }
    }

    private void saveSearchHistory(HotelListCacheBean cacheBean,
                                   HotelListSearchV2Request request,
                                   HotelListSearchV2Response response,
                                   HotelCommonAdvancedFilterRoot filterRoot) {
        // Entry of saveSearchHistory. A pending history model is written only for page 1
        // responses, and only when a category is set (0 or more) and a model exists.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 25) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 25).accessFunc(25, new Object[]{cacheBean, request, response, filterRoot}, this);
            return;
        }

        if (cacheBean == null) {
            return;
        }
        if (cacheBean.historyHotelCategory >= 0
                && cacheBean.historyFilterModel != null
                && request != null
                && request.sortingInfo != null
                && request.sortingInfo.pageIndex == 1) {
            boolean hasDirectSearch = hasType30Node(filterRoot);
            String keywordType = "";
            // The keyword type is kept only with a selected type "30" node, a non-empty response
            // list whose first entry is "2", "1", "3", "5", "16", "7" or "4", and isHitLssjB true;
            // otherwise it is "".
            if (hasDirectSearch && response != null && !CollectionUtils.isListEmpty(response.keywordTypes)) {
                keywordType = response.keywordTypes.get(0);
                if (!(keywordType.equals("2")
                        || keywordType.equals("1")
                        || keywordType.equals("3")
                        || keywordType.equals("5")
                        || keywordType.equals("16")
                        || keywordType.equals("7")
                        || keywordType.equals("4")) || !HotelUtils.isHitLssjB(cacheBean.isOverseasHotel())
                ) {
                    keywordType = "";
                }
            } else {
                keywordType = "";
            }

            FilterSimpleDataModel histroyModel = cacheBean.historyFilterModel;
            histroyModel.isDirectSearch = hasDirectSearch;
            // 当整个搜索过程中没有切换过城市时，使用最先缓存的城市信息作为搜索记录的城市信息进行存储
            if (histroyModel.matchCityInfo == null && cacheBean.cityModel != null) {
                // The model takes the cache bean's city only when no matched city info was set on
                // it.
                histroyModel.cityId = cacheBean.cityModel.cityID;
                histroyModel.provinceId = cacheBean.cityModel.provinceId;
                histroyModel.districtId = cacheBean.cityModel.districtID;
            }
            cacheBean.historyFilterModel.directSearchKeywordType = keywordType;

            HotelDBUtils.insertQueryHistoryOfHotelSearch(cacheBean.historyHotelCategory, histroyModel);

            // The pending state is cleared after the write, so each model is saved once.
            cacheBean.historyHotelCategory = -1;
            cacheBean.historyFilterModel = null;
        }
    }

    private boolean hasType30Node(HotelCommonAdvancedFilterRoot filterRoot) {
        // Entry of hasType30Node. It returns true when any selected leaf has the common filter
        // type "30"; a null root or an empty leaf list gives false.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 27) != null) {
            return (boolean) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 27).accessFunc(27, new Object[]{filterRoot}, this);
        }

        if (filterRoot == null) {
            return false;
        }

        List<FilterNode> nodes = filterRoot.getSelectedLeafNodes();
        if (CollectionUtils.isListEmpty(nodes)) {
            return false;
        }

        for (FilterNode node : nodes) {
            if (node == null) {
                continue;
            }

            if ("30".equals(node.getCommonFilterDataFilterType())) {
                return true;
            }
        }

        return false;
    }

    private void updateFullRoomUi(HotelListCacheBean cacheBean, HotelListSearchV2Response response) {
        // Entry of updateFullRoomUi. Both flags are reset first, then configuration key 13 with
        // value 1 turns on the new icon and key 21 with value 2 turns on the optimization; a later
        // entry with the same key wins.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 28) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 28).accessFunc(28, new Object[]{cacheBean, response}, this);
            return;
        }

        if (cacheBean == null) {
            return;
        }

        cacheBean.isNewFullRoomUIIcon = false;
        cacheBean.isInFullRoomOptimize = false;

        if (response == null) {
            return;
        }

        for (HotelConfiguration config : response.hotelConfigurations) {
            if (config.configKey == 13) {
                cacheBean.isNewFullRoomUIIcon = config.configValue == 1 ? true : false;
            }
            if (config.configKey == 21) {
                cacheBean.isInFullRoomOptimize = config.configValue == 2;
            }
        }
    }

    private void preloadHotelImages(final HotelListSearchV2Response response) {
        // Entry of preloadHotelImages. Images are preloaded only off 2G and unknown networks and
        // only when config 151961 equals "1", ignoring case.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 29);
        if (dispatcher != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 29).accessFunc(29, new Object[]{response}, this);
            return;
        }

        // 2G 或未知网络不预加载图片
        HotelNetworkUtils.NetworkType networkType = HotelNetworkUtils.getNetworkType(CtripBaseApplication.getInstance());
        // Every network type other than 2G and unknown counts as allowed here.
        boolean isWifiNetwork = (networkType == HotelNetworkUtils.NetworkType.TYPE_2G ||
                networkType == HotelNetworkUtils.NetworkType.TYPE_UNKNOWN) ? false : true;
        if (!isWifiNetwork) {
            return;
        }

        // 开关值为 1 时才预加载图片
        String preloadImageState = HotelDBUtils.getRemarkSpecialOfferByID(151961);
        boolean isOpenPreloadImageState = !StringUtil.emptyOrNull(preloadImageState) && preloadImageState.equalsIgnoreCase("1");
        if (!isOpenPreloadImageState) {
            return;
        }

        // Each hotel URL in the response is loaded on the thread pool with no callback.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("1cec18d2aead4bb577d638c58f62a393", 1) != null) {
                    ASMUtils.getInterface("1cec18d2aead4bb577d638c58f62a393", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                for (HotelInformation hotelItemModel : response.hotelInfoList) {
                    CtripImageLoader.getInstance().loadBitmap(hotelItemModel.hotelBasicInfo.hotelURL, null);
                }
            }
        });
    }

    /**
     * 获取境外浏览记录
     *
     * @return
     */
    private ArrayList<String> getOverseasBrowseHistory(HotelListCacheBean cacheBean) {
        // Entry of getOverseasBrowseHistory. Domestic searches get an empty list; overseas ones
        // get the non-empty hotel IDs from the history read with argument 1.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 30) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 30).accessFunc(30, new Object[]{cacheBean}, this);
        }

        ArrayList<String> hotelIdList = new ArrayList<>();
        if (!cacheBean.isOverseasHotel()) {
            return hotelIdList;
        }
        ArrayList<HotelRecordViewModel> browseLog = HotelDBUtils.getMyHotelHistoryListV3(1);

        if (browseLog == null || browseLog.size() <= 0) {
            return hotelIdList;
        }

        for (HotelRecordViewModel recordViewModel : browseLog) {
            if (!StringUtil.emptyOrNull(recordViewModel.hotelID)) {
                hotelIdList.add(recordViewModel.hotelID);
            }
        }
        return hotelIdList;
    }

    /**
     * 获取国内浏览记录
     *
     * @return
     */
    private ArrayList<String> getInlandBrowseHistory(HotelListCacheBean cacheBean) {
        // Entry of getInlandBrowseHistory. Overseas searches and a keep-days value of 0 give an
        // empty list; otherwise the non-empty IDs of history records within the keep days are
        // returned, skipping null records.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 31) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 31).accessFunc(31, new Object[]{cacheBean}, this);
        }

        ArrayList<String> hotelIdList = new ArrayList<>();
        if (cacheBean.isOverseasHotel()) {
            return hotelIdList;
        }

        int keepDays = HotelListUtils.getHotelListBrowseKeepDays();
        if (keepDays == 0) {
            return hotelIdList;
        }
        ArrayList<HotelRecordViewModel> browseLog = HotelDBUtils.getMyHotelHistoryListByDays(keepDays);

        if (browseLog == null || browseLog.size() <= 0) {
            return hotelIdList;
        }

        for (HotelRecordViewModel recordViewModel : browseLog) {
            if (recordViewModel == null) {
                continue;
            }

            if (!StringUtil.emptyOrNull(recordViewModel.hotelID)) {
                hotelIdList.add(recordViewModel.hotelID);
            }
        }
        return hotelIdList;
    }

    /**
     * 根据服务返回的配置信息，设置儿童引导展示值
     *
     * @param cacheBean
     * @param response
     */
    private void updateKidsGuideValue(HotelListCacheBean cacheBean, HotelListSearchV2Response response) {
        // Entry of updateKidsGuideValue. The value resets to 0 and becomes 2 only when an entry
        // has key 10 and value 2, so 0 and 2 are the only values it stores.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 32) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 32).accessFunc(32, new Object[]{cacheBean, response}, this);
            return;
        }

        cacheBean.showKidsGuideValue = 0;

        if (response == null) {
            return;
        }

        for (HotelConfiguration config : response.hotelConfigurations) {
            if (config.configKey == 10 && config.configValue == 2) {
                cacheBean.showKidsGuideValue = config.configValue;
                break;
            }
        }
    }

    private void updateForceHighLightSortBar(HotelListCacheBean cacheBean, HotelListSearchV2Response response) {
        // Entry of updateForceHighLightSortBar. The flag resets to false and turns true only when
        // an entry has key 12 and value 2.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 33) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 33).accessFunc(33, new Object[]{cacheBean, response}, this);
            return;
        }

        if (cacheBean == null) {
            return;
        }

        cacheBean.isForceHighLightSortBarText = false;
        if (response == null) {
            return;
        }

        for (HotelConfiguration config : response.hotelConfigurations) {
            if (config.configKey == 12 && config.configValue == 2) {
                cacheBean.isForceHighLightSortBarText = true;
                break;
            }
        }
    }

    private void resetSearchCompensation(HotelListCacheBean cacheBean, HotelListSearchV2Response response) {
        // Entry of resetSearchCompensation. The total index equals the number of compensation
        // entries (0 when there are none) and the current index returns to 0.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 34);
        if (dispatcher != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 34).accessFunc(34, new Object[]{cacheBean, response}, this);
            return;
        }

        cacheBean.notUniqueSearchTotalIndex = CollectionUtils.isListEmpty(response.searchCompensationInfo) ? 0 : response.searchCompensationInfo.size();
        cacheBean.notUniqueSearchFilterString.clear();
        cacheBean.notUniqueHeaderDescriptions.clear();
        cacheBean.notUniqueSearchCurrentIndex = 0;
        cacheBean.hasMoreRecommentHotel = false;
        if (cacheBean.notUniqueSearchTotalIndex > 0) {
            cacheBean.notUniqueSearchFilterString.addAll(response.searchCompensationInfo);
        }

        // Each inner hotel list is emptied, while the outer list keeps its size.
        for (int i = 0; i < cacheBean.notUniqueSearchHotelList.size(); i++) {
            cacheBean.notUniqueSearchHotelList.get(i).clear();
        }

        // Only the keys "0", "1" and "2" are removed from the removed-filter map; other keys stay.
        for (int i = 0; i < 3; i++) {
            if (cacheBean.notUniqueRemovedFilters.containsKey(String.valueOf(i))) {
                cacheBean.notUniqueRemovedFilters.remove(String.valueOf(i));
            }
        }
    }

    private void insertKidsGuideItem(HotelListCacheBean cacheBean, HotelListSearchV2Response response) {
        // Entry of insertKidsGuideItem. It attaches the cached guide item to one hotel and does
        // nothing when the list is empty or the item has no URL.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 35) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 35).accessFunc(35, new Object[]{cacheBean, response}, this);
            return;
        }

        if (cacheBean.hotelList == null || cacheBean.hotelList.isEmpty()) {
            return;
        }

        int hotelListSize = cacheBean.hotelList.size();

        // 没有下发卡片数据时不展示卡片
        if (cacheBean.kidsGuideItem == null || StringUtil.emptyOrNull(cacheBean.kidsGuideItem.itemUrl)) {
            return;
        }

        // The 1-based position is clamped to the list. Example: position 0 gives index 0; position
        // 8 with 5 hotels gives index 4.
        int kidsGuideIndex = cacheBean.kidsGuideItem.itemPosition - 1;
        if (kidsGuideIndex < 0) {
            kidsGuideIndex = 0;
        }
        if (kidsGuideIndex >= hotelListSize) {
            kidsGuideIndex = hotelListSize - 1;
        }
        cacheBean.hotelList.get(kidsGuideIndex).kidsGuideItem = cacheBean.kidsGuideItem;
    }

    /**
     * 解析出的推荐筛选条件用于填充UI的数据集
     *
     * @param cacheBean
     * @param filter
     */
    private static void applyRecommendFilter(HotelListCacheBean cacheBean, final HotelListFilter filter) {
        // Entry of applyRecommendFilter. The filter's 1-based position picks the hotel, so
        // position 3 fills hotelList index 2.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 36) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 36).accessFunc(36, new Object[]{cacheBean, filter}, null);
            return;
        }

        // 判断条件
        if (cacheBean == null
                || filter == null
                || cacheBean.isInterestedHotel
                || filter.filter == null
                || filter.filter.subItems == null
                || filter.filter.subItems.isEmpty()
                || cacheBean.hotelList == null
                || cacheBean.hotelList.isEmpty()
                || (cacheBean.hotelList != null && cacheBean.hotelList.size() <= filter.position)
                || filter.position < 1) {
            // Nothing is applied when the list is empty, the position is below 1 or not smaller
            // than the list size, the filter has no sub-items, or the hotel is marked as
            // interested.
            return;
        }

        WiseHotelInfoViewModel viewModel = cacheBean.hotelList.get(filter.position - 1);
        if (viewModel == null) {
            return;
        }

        // An existing recommend block is reused with its item list cleared; a missing block or
        // list is created.
        if (viewModel.recommendFilterData == null) {
            viewModel.recommendFilterData = new RecommendFilterViewModel();
        } else {
            if (viewModel.recommendFilterData.recommendFilterItemList != null) {
                viewModel.recommendFilterData.recommendFilterItemList.clear();
            } else {
                viewModel.recommendFilterData.recommendFilterItemList = new ArrayList<>();
            }
        }
        viewModel.recommendFilterData.isEnable = true;
        viewModel.recommendFilterData.title = filter.filter.data.title;
        for (HotelCommonFilterItem item : filter.filter.subItems) {
            viewModel.recommendFilterData.recommendFilterItemList.add(item);
        }
        HotelLogUtil.printListFilterRecommendTraceLog(viewModel.recommendFilterData.recommendFilterItemList, null);
    }

    private static void appendDistanceSpace(HotelListCacheBean cacheBean) {
        // Entry of appendDistanceSpace. A space is added when the last character is an ASCII
        // digit, lower-case or upper-case letter, so "1.2km" becomes "1.2km " and text ending in
        // other characters is unchanged.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 37) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 37).accessFunc(37, new Object[]{cacheBean}, null);
            return;
        }

        String distance = cacheBean.positionDistanceFrom;
        if (!TextUtils.isEmpty(distance)) {
            char lastChar = distance.charAt(distance.length() - 1);
            if ((lastChar >= 48 && lastChar <= 57) || (lastChar >= 97 && lastChar <= 122) || (lastChar >= 65 && lastChar <= 90)) {
                cacheBean.positionDistanceFrom = distance + " ";
            }
        }
    }

    private void setCityIdFromResponse(HotelListCacheBean cacheBean, HotelListSearchV2Response response) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 38) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 38).accessFunc(38, new Object[]{cacheBean, response}, this);
            return;
        }

        // Stores the response region's city ID; called only for page 1.
        cacheBean.cityIDFromResponse = response.regionInfo.cityID;
    }

    private void cleanInnovationInfo(HotelListCacheBean cacheBean,
                                     HotelListSearchV2Request request,
                                     HotelListSearchV2Response response) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 39) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 39).accessFunc(39, new Object[]{cacheBean, request, response}, this);
            return;
        }

        // Only the cache bean's innovation info is cleaned, when present.
        if (cacheBean.innovationInfo != null) {
            cacheBean.innovationInfo.clean();
        }
    }

    /**
     * 根据服务返回值设置推荐信息
     *
     * @param cacheBean
     * @param response
     * @param pageIndex
     */
    private void setRecommendInfo(HotelListCacheBean cacheBean,
                                  HotelListSearchV2Response response,
                                  int pageIndex,
                                  HotelCommonAdvancedFilterRoot filterRoot) {
        // Entry of setRecommendInfo. It works only on page 1; a null filterRoot or a null or zero
        // recommend type sets recommendInfo to "".
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 40) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 40).accessFunc(40, new Object[]{cacheBean, response, new Integer(pageIndex), filterRoot}, this);
            return;
        }
        //在首屏后根据服务返回的情况初始化其他参数
        if (pageIndex == 1) {//如果是第一页

            //设置推荐没有搜索结果的说明
            String unSearchHotelBrandName = "";
            if (filterRoot != null) {
                StringBuilder brandNames = new StringBuilder();

                // 初始化推荐信息
                if (response.recommendInfo != null && response.recommendInfo.recommendType != 0) {
                    // Type 1 builds brand names from the cache bean's own filter tree, not from
                    // filterRoot; with no brand selected, recommendInfo keeps its earlier value.
                    if (response.recommendInfo.recommendType == 1) {//根据品牌推荐
                        unSearchHotelBrandName = buildSelectedBrandNames(cacheBean, brandNames);//拼接品牌筛选项
                    } else if (response.recommendInfo.recommendType == 2) {//个性化推荐
                        cacheBean.recommendInfo = "";
                        if (response.hotelInfoList != null && response.hotelInfoList.size() > 0) {
                            cacheBean.isInterestedHotel = true;
                            cacheBean.hasMoreHotel = false;
                        }
                    }
                } else {
                    cacheBean.recommendInfo = "";
                }
                brandNames.toString();

                if (!StringUtil.emptyOrNull(unSearchHotelBrandName)) {
                    // Any other non-zero type leaves recommendInfo as it was; only found brand
                    // names build this message.
                    cacheBean.recommendInfo = "很抱歉，暂时没有找到符合您要求的酒店。您选择的\"" + unSearchHotelBrandName + "\"的品牌还包含以下酒店：";
                }
            } else {
                cacheBean.recommendInfo = "";
            }
        }
    }

    /**
     * 拼接品牌筛选项
     *
     * @param cacheBean
     * @param unSearchHotelBrandNameBuilder
     */
    private String buildSelectedBrandNames(HotelListCacheBean cacheBean, StringBuilder unSearchHotelBrandNameBuilder) {
        // Entry of buildSelectedBrandNames. Each selected leaf of type "2" adds its display name
        // and "，" to the builder passed in, which is changed too; the last separator is cut, so
        // brands A and B give "A，B" and none give "".
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 41) != null) {
            return (String) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 41).accessFunc(41, new Object[]{cacheBean, unSearchHotelBrandNameBuilder}, this);
        }

        if (cacheBean.hotelCommonFilterRoot == null)
            return "";

        List<FilterNode> filterNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
        for (FilterNode node : filterNodes) {
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            if (viewModelData != null
                    && viewModelData.realData != null) {

                if ("2".equalsIgnoreCase(viewModelData.realData.data.type)) {//品牌
                    unSearchHotelBrandNameBuilder.append(FilterUtils.getSelectedNodeDisplayName(node));
                    unSearchHotelBrandNameBuilder.append("，");
                }
            }
        }
        return StringUtil.emptyOrNull(unSearchHotelBrandNameBuilder.toString()) ? "" : unSearchHotelBrandNameBuilder.toString().endsWith("，") ? unSearchHotelBrandNameBuilder.toString().substring(0, unSearchHotelBrandNameBuilder.toString().length() - 1)
                : "";
    }

    /**
     * 根据服务返回的酒店列表设置当前页及分页数据
     *
     * @param cacheBean
     * @param request
     * @param response
     * @param hotelCommonAdvancedFilterRoot
     */
    private void fillHotelListFromResponse(HotelListCacheBean cacheBean,
                                           HotelListSearchV2Request request,
                                           HotelListSearchV2Response response,
                                           HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        // Entry of fillHotelListFromResponse. It clears the current page data, rebuilds the lists
        // on page 1 or appends to copies of them on later pages, then records the page index and
        // stores that page's data.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 42);
        if (dispatcher != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 42).accessFunc(42, new Object[]{cacheBean, request, response, hotelCommonAdvancedFilterRoot}, this);
            return;
        }

        cacheBean.clearCurrentPageData();
        boolean isEnglish = FilterUtils.isEnglishFilterNode(cacheBean.hotelCommonFilterRoot);
        int similarPosition = response.similarPosition;
        // The similar toast needs a "17|10" filter, page 1, similarPosition other than 1, and a
        // non-empty hotel list.
        cacheBean.needShowSimilarToast = hasSimilarHotelFilter(request)
                && request.sortingInfo.pageIndex == 1
                && response.similarPosition != 1
                && !CollectionUtils.isListEmpty(response.hotelInfoList);

        //服务端可能会根据开关下发foldindex--用于显示折叠效果
        if (HotelUtils.getHotelListFullRoomSwitch() <= 0) {
            // When the full-room switch is 0 or less, the fold index of the response object itself
            // is set to 0, so no folding happens.
            response.fullRoomFoldIndex = 0;
        }

        if (request.sortingInfo.pageIndex == 1) {// 第一页赋值
            // Page 1 builds every list from scratch.
            ArrayList<WiseHotelInfoViewModel> currentLocal = new ArrayList<>();
            ArrayList<WiseHotelInfoViewModel> currentOfGHI = new ArrayList<>();
            String position = cacheBean.positionDistanceFrom;
            String extraDistanceInfo = cacheBean.extraDistanceInfo;
            // The extra distance text falls back to the position distance when it is empty.
            if (StringUtil.emptyOrNull(extraDistanceInfo)) {
                extraDistanceInfo = position;
            }
            // Personal recommendations are converted with the city's district ID, or 0 when there
            // is no city.
            cacheBean.personalRecommendList = WiseHotelInfoViewModel.transResponseModelToViewModelList(
                    response.personalRecommendHotels, false, extraDistanceInfo, cacheBean.cityModel != null ? cacheBean.cityModel.districtID : 0, response.poiExStatus);
            ArrayList<WiseHotelInfoViewModel> responseHotels = WiseHotelInfoViewModel.transResponseModelToViewModelList(
                    response.hotelInfoList, false, extraDistanceInfo, cacheBean.cityModel != null ? cacheBean.cityModel.districtID : 0, isEnglish, response.poiExStatus);
            // A positive fold index means the list is folded.
            cacheBean.fullRoomFoldIndex = response.fullRoomFoldIndex;
            cacheBean.isFullRoomFolded = response.fullRoomFoldIndex > 0;

            if (cacheBean.isFullRoomFolded) {
                HotelUtils.traceFullRoomExposureLog(cacheBean.isOverseasHotel());
            }

            // A single hotel always goes to the local list as a normal hotel, whatever its price
            // type, and shows the not-similar state only when similarPosition is 1.
            if (responseHotels.size() == 1) {
                WiseHotelInfoViewModel model = responseHotels.get(0);
                model.pageIndex = request.sortingInfo.pageIndex;
                model.isNormalHotel = true;
                model.needShowNotSimilarState = similarPosition == 1;
                currentLocal.add(model);
            } else {
                cacheBean.hasShowedNotSimilarState = false;
                // The not-similar mark falls on index similarPosition - 1, so similarPosition 4
                // marks index 3, and the flag remembers it for later pages.
                for (int i = 0; i < responseHotels.size(); i++) {
                    WiseHotelInfoViewModel model = responseHotels.get(i);
                    model.pageIndex = request.sortingInfo.pageIndex;
                    model.indexInCurrentPage = i;
                    model.preTotal = 0;
                    model.needShowNotSimilarState = similarPosition - 1 == i;
                    if (model.needShowNotSimilarState)
                        cacheBean.hasShowedNotSimilarState = true;
                    // hotelPriceType 为 5 的酒店放入 GHI 列表
                    if (model.hotelBasicInfo.hotelPriceType == 5) {
                        //关键字类型为 31 且第一个即为目标酒店时，不放入 GHI 列表
                        if (hotelCommonAdvancedFilterRoot != null) {
                            // A price-type-5 hotel normally goes to the GHI list; the check below
                            // keeps it local instead.
                            FilterNode filterNode = hotelCommonAdvancedFilterRoot.getKeyWordSelectNode();
                            FilterViewModelData viewModelData = null;
                            if (filterNode != null) {
                                viewModelData = (FilterViewModelData) filterNode.getData();
                            }

                            // Only index 0 qualifies, and only when the keyword node has type "31"
                            // and its value, read as an int, equals this hotel's ID.
                            if (i == 0 && viewModelData != null
                                    && "31".equals(viewModelData.realData.data.type) && model.hotelBasicInfo.hotelID == StringUtil.toInt(viewModelData.realData.data.value)) {
                                currentLocal.add(model);
                                continue;
                            }
                        }
                        currentOfGHI.add(model);
                    } else {
                        model.isNormalHotel = true;
                        currentLocal.add(model);
                    }
                }
            }
            cacheBean.hotelListOfGHI = currentOfGHI;
            // descriptionIndex defaults to -1 when it cannot be parsed; 0 or more splits the local
            // list so that the first descIndex hotels go to hotelList and the rest to
            // localRelateHotelList. Example: 10 hotels and descIndex 6 give 6 and 4.
            int descIndex = StringUtil.toInt(cacheBean.relatedCityInfoModel.descriptionIndex,-1);
            if (descIndex >= 0) {// 需要插入联想酒店
                ArrayList<WiseHotelInfoViewModel> head = new ArrayList<>();
                ArrayList<WiseHotelInfoViewModel> tail = new ArrayList<>();
                splitHotelList(head, tail, currentLocal, descIndex);
                cacheBean.hotelList = distinctList(cacheBean, head);
                cacheBean.localRelateHotelList = tail;
            } else {
                // Duplicates are removed from hotelList by hotel ID, keeping the first.
                cacheBean.hotelList = distinctList(cacheBean, currentLocal);
            }
            // The page data holds every local hotel of this page, before the split and before
            // duplicates are removed.
            cacheBean.setCurrentPageData(currentLocal);
        } else {
            //拷贝cachebean原有的数据进行添加..同时别忘了设置pageindex
            ArrayList<WiseHotelInfoViewModel> currentLocal = ListUtil.cloneViewModelList(cacheBean.hotelList);
            ArrayList<WiseHotelInfoViewModel> currentRelate = ListUtil.cloneViewModelList((ArrayList<WiseHotelInfoViewModel>) cacheBean.localRelateHotelList);
            ArrayList<WiseHotelInfoViewModel> currentOfGHI = ListUtil.cloneViewModelList((ArrayList<WiseHotelInfoViewModel>) cacheBean.hotelListOfGHI);
            ArrayList<WiseHotelInfoViewModel> jijia = WiseHotelInfoViewModel.transResponseModelToViewModelList(
                    response.hotelInfoList, false, cacheBean.positionDistanceFrom, 0, isEnglish, response.poiExStatus);
            ArrayList<WiseHotelInfoViewModel> currentLocalNomal = new ArrayList<>();
            ArrayList<WiseHotelInfoViewModel> currentLocalOfGHI = new ArrayList<>();
            if (cacheBean.fullRoomFoldIndex <= 0 && response.fullRoomFoldIndex > 0) {
                // A fold index first seen on a later page is made absolute: 40 hotels already
                // listed and a response index of 5 give 45.
                cacheBean.fullRoomFoldIndex = currentLocal.size() + response.fullRoomFoldIndex;
                cacheBean.isFullRoomFolded = true;
                HotelUtils.traceFullRoomExposureLog(cacheBean.isOverseasHotel());
            }

            for (int i = 0; i < jijia.size(); i++) {
                WiseHotelInfoViewModel model = jijia.get(i);
                model.pageIndex = request.sortingInfo.pageIndex;
                model.preTotal = currentLocal.size();
                model.indexInCurrentPage = i;
                // The not-similar state can appear once across all pages.
                model.needShowNotSimilarState = similarPosition - 1 == i && !cacheBean.hasShowedNotSimilarState;//做个限制，只有在下面没有放过放过一次才会添加
                if (model.needShowNotSimilarState)
                    cacheBean.hasShowedNotSimilarState = true;
                // hotelPriceType 为 5 的酒店放入 GHI 列表
                if (model.hotelBasicInfo.hotelPriceType == 5) {
                    currentLocalOfGHI.add(model);
                } else {
                    model.isNormalHotel = true;
                    currentLocalNomal.add(model);
                }
            }
            cacheBean.setCurrentPageData(currentLocalNomal);

            int descIndex = StringUtil.toInt(cacheBean.relatedCityInfoModel.descriptionIndex,-1);
            if (descIndex >= 0) {
                // The split uses descIndex against the new page only: with 20 existing hotels, 20
                // new ones and descIndex 6, hotelList grows to 26 and the related list gains 14.
                splitHotelList(currentLocal, currentRelate, currentLocalNomal, descIndex);
                cacheBean.hotelList = distinctList(cacheBean, currentLocal);
                cacheBean.localRelateHotelList = currentRelate;
            } else {
                currentLocal.addAll(currentLocalNomal);
                cacheBean.hotelList = distinctList(cacheBean, currentLocal);
            }
            currentOfGHI.addAll(currentLocalOfGHI);
            cacheBean.hotelListOfGHI = currentOfGHI;
        }
        // The page index is set before the page data is stored under it in allPageDataMap.
        setCurrentPageIndex(cacheBean, request.sortingInfo.pageIndex);
        cacheBean.allPageDataMap.put(cacheBean.currentpageIndex, cacheBean.getCurrentPageData());
    }

    private boolean hasSimilarHotelFilter(HotelListSearchV2Request request) {
        // Entry of hasSimilarHotelFilter. It is true when any query filter has the exact ID
        // "17|10"; a null request, empty filters or null IDs give false.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 43) != null) {
            return (boolean) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 43).accessFunc(43, new Object[]{request}, this);
        }

        if (request == null || CollectionUtils.isListEmpty(request.queryFilter)) {
            return false;
        }

        for (HotelCommonFilterData data : request.queryFilter) {
            if (data == null || data.filterID == null) {
                continue;
            }

            if ("17|10".equals(data.filterID)) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<WiseHotelInfoViewModel> distinctList(HotelListCacheBean cacheBean, ArrayList<WiseHotelInfoViewModel> vmList) {
        // Entry of distinctList. It keeps the first hotel for each ID in order, so IDs 5, 7, 5, 9
        // give 5, 7, 9.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 44) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 44).accessFunc(44, new Object[]{cacheBean, vmList}, this);
        }

        Set<Integer> hotelSet = new HashSet<>();
        ArrayList<WiseHotelInfoViewModel> result = new ArrayList<>();
        for (WiseHotelInfoViewModel hotel : vmList) {
            if (!hotelSet.contains(hotel.hotelBasicInfo.hotelID)) {
                result.add(hotel);
                hotelSet.add(hotel.hotelBasicInfo.hotelID);
            }
        }
        return result;
    }


    public ArrayList<WiseHotelInfoViewModel> distinctAllList(HotelListCacheBean cacheBean, ArrayList<WiseHotelInfoViewModel> vmList) {
        // Entry of distinctAllList. IDs already in hotelList and in the compensation lists are
        // collected first, so only hotels new to both are returned, each ID once; null entries are
        // skipped.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 45) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 45).accessFunc(45, new Object[]{cacheBean, vmList}, this);
        }

        Set<Integer> hotelSet = new HashSet<>();
        if (!CollectionUtils.isListEmpty(cacheBean.hotelList)) {
            for (WiseHotelInfoViewModel info : cacheBean.hotelList) {
                if (info == null || info.hotelBasicInfo == null) {
                    continue;
                }

                hotelSet.add(info.hotelBasicInfo.hotelID);
            }
        }

        if (!CollectionUtils.isListEmpty(cacheBean.notUniqueSearchHotelList)) {
            for (ArrayList<WiseHotelInfoViewModel> hotelList : cacheBean.notUniqueSearchHotelList) {
                if (CollectionUtils.isListEmpty(hotelList)) {
                    continue;
                }

                for (WiseHotelInfoViewModel info : hotelList) {
                    if (info == null || info.hotelBasicInfo == null) {
                        continue;
                    }

                    hotelSet.add(info.hotelBasicInfo.hotelID);
                }
            }
        }

        ArrayList<WiseHotelInfoViewModel> result = new ArrayList<>();
        for (WiseHotelInfoViewModel hotel : vmList) {
            if (hotel == null || hotel.hotelBasicInfo == null ) {
                continue;
            }

            if (!hotelSet.contains(hotel.hotelBasicInfo.hotelID)) {
                result.add(hotel);
                hotelSet.add(hotel.hotelBasicInfo.hotelID);
            }
        }
        return result;
    }

    public void setCurrentPageIndex(HotelListCacheBean cacheBean, int pageIndex) {
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 46) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 46).accessFunc(46, new Object[]{cacheBean, new Integer(pageIndex)}, this);
            return;
        }

        // The page index decides later whether clearFilterCache clears the filter lists (only on
        // 1).
        cacheBean.currentpageIndex = pageIndex;
    }

    /**
     * 按照长度，把list左右对拆
     *
     * @param head 头部数据
     * @param tail 尾部数据
     * @param list 对拆列表
     * @param half 对拆长度 = head.size
     */
    private void splitHotelList(ArrayList<WiseHotelInfoViewModel> head,
                                ArrayList<WiseHotelInfoViewModel> tail,
                                ArrayList<WiseHotelInfoViewModel> list,
                                int half) {
        // Entry of splitHotelList. The split point is clamped to the list length, so 5 items split
        // at 8 put all 5 in head and none in tail; callers pass only descIndex of 0 or more, and
        // both parts are appended to the given lists.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 47) != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 47).accessFunc(47, new Object[]{head, tail, list, new Integer(half)}, this);
            return;
        }

        int length = list.size();
        int splitLength = half > length ? length : half;
        head.addAll(list.subList(0, splitLength));
        tail.addAll(list.subList(splitLength, length));
    }


    /**
     * 本地预判断逻辑是否需要更多推荐酒店
     */
    public void setNeedMoreRecommendService(HotelListCacheBean cacheBean,
                                            HotelListSearchV2Request request) {
        // Entry of setNeedMoreRecommendService. A last-page recommendation sets the flag and
        // stops; a total of exactly 1 stops with the flag left as the caller set it; domestic
        // searches are not changed further.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 48);
        if (dispatcher != null) {
            ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 48).accessFunc(48, new Object[]{cacheBean, request}, this);
            return;
        }

        //服务已经返回了最后一页，直接使用更多酒店
        if (cacheBean.needLastPageRecommend) {
            cacheBean.isNeedMoreRecommendHotel = true;
            return;
        } else {
            if (cacheBean.hotelTotal == 1) {//酒店的总数量只有1，不需要请求更多推荐
                return;
            }
        }
        //根据服务返回值的情况判定是否需要加更多推荐酒店的接口
        if (cacheBean.isOverseasHotel()) {//国际需要本地判断
            cacheBean.isNeedMoreRecommendHotel = false;
            boolean hasListWithoutTotal = cacheBean.hotelTotal == 0 && cacheBean.hotelList.size() > 0;
            // Overseas searches need a city ID above 0, a total equal to hotelList size, no
            // recommended cities and a city that is not an overseas province; the middle clause
            // fails only when the total is 0 while hotelList has entries. Example: total 12, 12
            // hotels, city 3, no cities gives true.
            if (request.searchSetting.cityID > 0
                    && ((cacheBean.hotelTotal > 0 && cacheBean.hotelTotal <= 25) || !hasListWithoutTotal)
                    && cacheBean.hotelTotal == cacheBean.hotelList.size()
                    && cacheBean.recommendCities.isEmpty()//没有相关城市推荐数据
                    && !HotelCityUtil.INSTANCE.isOverseaProvince(cacheBean.cityModel)//不是省级城市
            ) {
                cacheBean.isNeedMoreRecommendHotel = true;
            }
        }
    }


    /**
     * 构造附近酒店列表信息
     *
     * @param cityID
     * @param checkInDate
     * @param checkOutDate
     * @param hotelId
     * @param countryType
     * @param backMap
     * @param dLat
     * @param dLng
     * @param pageSize
     * @return
     */
    public static HotelListSearchV2Request buildNearByHotelRequest(int cityID,
                                                                   String checkInDate,
                                                                   String checkOutDate,
                                                                   int hotelId,
                                                                   CTCountryType countryType,
                                                                   boolean backMap,
                                                                   String dLat,
                                                                   String dLng,
                                                                   int pageSize,
                                                                   List<HotelCommonFilterData> optionFilters,
                                                                   HotelCommonAdvancedFilterRoot filterRoot,
                                                                   boolean isSelectedByUser) {
        // Entry of buildNearByHotelRequest. It builds a page-1 request around one hotel and that
        // hotel is hidden from the results; pushDataToCacheBeanFromResponse then counts it, so
        // recordCount 30 gives a total of 31.
        if (ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 49) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("976be20bab17a89f6937c6d912393de5", 49).accessFunc(49, new Object[]{new Integer(cityID), checkInDate, checkOutDate, new Integer(hotelId), countryType, new Byte(backMap ? (byte) 1 : (byte) 0), dLat, dLng, new Integer(pageSize), optionFilters, filterRoot, new Byte(isSelectedByUser ? (byte) 1 : (byte) 0)}, null);
        }

        HotelListSearchV2Request request = new HotelListSearchV2Request();
        HotelSearchSetting search = new HotelSearchSetting();
        search.cityID = cityID;
        search.checkInDate = checkInDate;
        search.checkOutDate = checkOutDate;
        request.searchSetting = search;

        /*获取当前位置数据*/
        ArrayList<HotelCommonFilterData> queryFilter = new ArrayList<>();//queryfilter处理
        // The first query filter has type "31" and the hotel ID as its value; optional filters
        // follow it.
        HotelCommonFilterData filter = new HotelCommonFilterData();
        filter.type = "31";
        filter.value = String.valueOf(hotelId);
        queryFilter.add(filter);
        if (optionFilters != null) {
            queryFilter.addAll(optionFilters);
        }

        request.hiddenHotelID = hotelId + "";//设置需要隐藏的酒店Id

        /*添加我的位置过滤筛选项*/
        boolean isNearby = CTLocationUtil.isValidLocation(dLat, dLng);
        // The my-position filter is added only when dLat and dLng form a valid location.
        if (isNearby) {
            FilterNode nodeNearBy = FilterUtils.createMyPositionFilterNode();
            if (nodeNearBy != null) {
                FilterViewModelData nearbyFilterData = (FilterViewModelData) nodeNearBy.getData();
                queryFilter.add(nearbyFilterData.realData.data);
            }
        }
        request.queryFilter = queryFilter;

        /*同步当前页面选择的筛选项*/
        if (filterRoot != null && filterRoot != null) {
            // Selected leaves are added unless a filter with the same filterID, ignoring case, is
            // already in the list.
            List<FilterNode> selectedNodes = filterRoot.getSelectedLeafNodes();
            for (FilterNode node : selectedNodes) {
                FilterViewModelData filterViewModeldata = (FilterViewModelData) node.getData();
                if (filterViewModeldata != null) {
                    HotelCommonFilterItem filterItem = filterViewModeldata.realData;
                    if (filterItem != null) {
                        boolean isContain = false;
                        for (HotelCommonFilterData filterItemTemp : request.queryFilter) {
                            if ((filterItemTemp.filterID.equalsIgnoreCase(node.getFilterId()))) {
                                isContain = true;
                                break;
                            }
                        }
                        if (!isContain) {
                            request.queryFilter.add(filterItem.data);
                        }
                    }
                }
            }
        }
        // Overseas country type gives business type 2 and every other type gives 1.
        request.subBusinessType = (countryType == CTCountryType.OVERSEA ? 2 : 1);

        // Bits 7 and 14 are set on top of the request's default bitmap, plus bit 16 when backMap
        // is true, which adds 0x80 | 0x4000 | 0x10000 = 0x14080.
        request.controlBitMap = request.controlBitMap | (1 << 7);
        request.controlBitMap = request.controlBitMap | 0x4000;

        if (backMap) {
            request.controlBitMap = request.controlBitMap | (1 << 16);
        }
        // The page size is used as given, without the mode mapping of buildHotelSearchRequest.
        BasicFilterSetting sort = new BasicFilterSetting();
        sort.pageIndex = 1;
        sort.pageSize = pageSize;
        sort.isSelectedByUser = isSelectedByUser;
        request.sortingInfo = sort;
        //设备信息
        request.clientEnvironmentInfo = HotelDeviceUtils.INSTANCE.getDeviceInfo();
        // Service code "17100501" is used, and the client configs are reset to the single key-1
        // entry when a config list exists.
        request.setRealServiceCode("17100501");// 业务码
        resetClientConfigs(request, countryType == CTCountryType.OVERSEA);
        return request;
    }
}

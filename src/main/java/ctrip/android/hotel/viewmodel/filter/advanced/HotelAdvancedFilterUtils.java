/*
 * Builds and reads the hotel filter tree. Factory methods wrap FilterSimpleDataModel items in
 * FilterNode, AllFilterNode, UnlimitedFilterNode or FilterGroup objects and attach them to a
 * parent group. Reader methods pull the selected leaf nodes, or their data models, out of a group
 * or out of a typed child of a root. Clearing helpers deselect chosen groups, and one of them
 * saves and restores the price/star virtual root around a full tree reset. Price/star selections,
 * and optionally the keyword selection, are serialized to JSON through
 * HotelAdvancedFilterDataHolder and later replayed onto a fresh root for the stored city.
 * trimSearchCondition picks coordinates and an entry type for a list request from what is selected
 * in the tree.
 */
package ctrip.android.hotel.viewmodel.filter.advanced;

import android.text.TextUtils;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.JsonUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HotelAdvancedFilterUtils {
    /**
     * Group types that clearStaticFilterGroups deselects, in this order; it is filled once by the
     * static block below and is the only shared state in the class.
     */
    private static List<String> sStaticFilterTypes = new ArrayList<>();

    static {
        sStaticFilterTypes.add("distance");
        sStaticFilterTypes.add("facility_server");
        sStaticFilterTypes.add("room_type");
        sStaticFilterTypes.add("comment");
        sStaticFilterTypes.add("payment");
    }

    public static FilterNode makeNode(FilterSimpleDataModel dataModel) {
        FilterNode node = new FilterNode();
        node.setDisplayName(dataModel.dataName);
        // The character code is read through getCompareToSelect, so the model's compare fields
        // should already be set; the string-based overload calls setCompareField just before
        // reaching here.
        node.setCharacterCode(dataModel.getCompareToSelect());
        node.setData(dataModel);
        return node;
    }

    public static FilterNode makeAndAddNode(FilterGroup group, FilterSimpleDataModel dataModel) {
        FilterNode node = makeNode(dataModel);
        group.addNode(node);
        return node;
    }

    /**
     * Same wiring as makeNode, but it builds a FilterGroup so the returned child can hold further
     * nodes; it is attached to group before being returned.
     */
    public static FilterGroup makeAndAddGroup(FilterGroup group, FilterSimpleDataModel dataModel) {
        FilterGroup child = new FilterGroup();
        child.setDisplayName(dataModel.dataName);
        child.setCharacterCode(dataModel.getCompareToSelect());
        child.setData(dataModel);
        group.addNode(child);
        return child;
    }

    public static FilterNode makeNode(FilterGroup group, String dataName, String dataID, String dataValue) {
        FilterSimpleDataModel dataModel = new FilterSimpleDataModel();
        dataModel.dataName = dataName;
        dataModel.dataID = dataID;
        dataModel.dataValue = dataValue;
        // The new model takes the group's type as its dataType, which getSelectedDataModelByType
        // and getSelectedNodeDisplayName later compare against.
        dataModel.dataType = group.getType();
        // Runs after name, ID, value and type are filled and before makeNode reads
        // getCompareToSelect, so the node's character code is taken after these fields are in
        // place.
        dataModel.setCompareField();
        return makeNode(dataModel);
    }

    public static FilterNode makeAndAddNode(FilterGroup group, String dataName, int dataID, String dataValue) {
        // The int ID is stored as text, so 15 becomes "15".
        FilterNode node = makeNode(group, dataName, String.valueOf(dataID), dataValue);
        group.addNode(node);
        return node;
    }

    public static void makeAndAddUnlimitedNode(FilterGroup group, String displayName) {
        // If the group already has an unlimited node, nothing is added and displayName is ignored,
        // so repeated calls add no second node.
        FilterNode filterNode = group.findUnlimitedNode();
        if (filterNode == null) {
            filterNode = new UnlimitedFilterNode();
            filterNode.setDisplayName(displayName);
            group.addNode(filterNode);
        }
    }

    /**
     * Unlike makeAndAddUnlimitedNode, this always adds, so calling it twice puts two AllFilterNode
     * entries in the group.
     */
    public static FilterNode makeAndAddAllNode(FilterGroup group, FilterSimpleDataModel allData) {
        FilterNode node = new AllFilterNode();
        node.setDisplayName(allData.dataName);
        node.setCharacterCode(allData.getCompareToSelect());
        node.setData(allData);
        group.addNode(node);
        return node;
    }

    /**
     * Creates a bare group with a type but no data model or character code; nodes later built
     * through makeNode(group, ...) take their dataType from this type.
     */
    public static FilterGroup makeAndAddGroup(FilterGroup parent, String displayName, String type) {
        FilterGroup child = new FilterGroup();
        child.setDisplayName(displayName);
        child.setType(type);
        parent.addNode(child);
        return child;
    }

    /**
     * 是否为热门城市
     */
    public static boolean isHotCity(CityModel mCityModel) {
        // Global cities give false without a database lookup; other cities are looked up by
        // cityID.
        return mCityModel.countryEnum == CityModel.CountryEnum.Global ? false : HotelDBUtils.isHotCityId(mCityModel.cityID);
    }

    public static String getSelectedNodeDisplayName(FilterNode node) {
        String displayName = node.getDisplayName();
        Object data = node.getData();
        // Only an AllFilterNode whose model has dataType "6" can be renamed; every other node
        // keeps its own display name.
        if (node instanceof AllFilterNode && data instanceof FilterSimpleDataModel && "6".equals(((FilterSimpleDataModel) data).dataType)) {
            // With a null parent or a keyword group, the node keeps its own name; otherwise an
            // "All" node under a group named "Brand" is shown as "Brand".
            FilterGroup parent = (FilterGroup) node.getParent();
            if (parent != null && !(parent instanceof KeywordFilterGroup)) {
                displayName = parent.getDisplayName();
            }
        }
        return displayName;
    }

    public static boolean checkLongitudeLatitudeEmpty(String latitude, String longitude) {
        // Compares exact strings, so either coordinate being null, empty, "0" or "-1" counts as
        // empty; ("31.2", "0") gives true, while "0.0" is not treated as empty.
        return StringUtil.emptyOrNull(longitude) || StringUtil.emptyOrNull(latitude) || "0".equals(longitude) || "0".equals(latitude) || "-1".equals(longitude)
                || "-1".equals(latitude);
    }

    public static void addSelectGroupToQuerySettingList(HotelListSearchV2Request request, List<FilterSimpleDataModel> selectList, int type) {
        // An empty selection adds no setting at all, rather than one with an empty value.
        if (!selectList.isEmpty()) {
            HotelQuerySettingModel querySettingModel = new HotelQuerySettingModel();
            querySettingModel.itemType = type;
            // queryType is fixed at 2 for every entry added here; only itemType varies with the
            // caller.
            querySettingModel.queryType = 2;

            StringBuilder sb = new StringBuilder();
            for (FilterSimpleDataModel model : selectList) {
                sb.append(model.dataValue).append("|");
            }
            // Drops the trailing pipe, so values "a" and "b" become "a|b"; the list is non-empty
            // here, so the length is at least 1.
            sb.setLength(sb.length() - 1);
            querySettingModel.itemValue = sb.toString();

            request.hotelQuerySettingList.add(querySettingModel);
        }
    }

    /**
     * 获取一个筛选项的经纬度信息<br />
     */
    public static String[] getLocationCoordinate(FilterSimpleDataModel dataModel) {
        if (!TextUtils.isEmpty(dataModel.dataValue)) {
            // The pipe is escaped because split takes a regular expression; split also discards
            // trailing empty strings, so "31.2|" yields one part and the method returns null.
            String[] coordinateStr = dataModel.dataValue.split("\\|");
            // Anything other than exactly two parts returns null; "31.2|121.5" returns {"31.2",
            // "121.5"}.
            if (coordinateStr.length == 2) {   // 经纬度数组长度认为是2
                return coordinateStr;
            }
        }
        return null;
    }

    /**
     * 获取选中节点的描述，借用斜杠将节点名称连接起来
     */
    public static String createSelectDescription(FilterGroup group) {
        return createSelectDescription(group, "/");
    }

    /**
     * Names come from getSelectedNodeDisplayName, so AllFilterNodes with dataType "6" contribute
     * their parent group's name.
     */
    public static String createSelectDescription(FilterGroup group, String splitter) {
        List<FilterNode> selectedLeafNodes = group.getSelectedLeafNodes();
        StringBuffer des = new StringBuffer();
        for (FilterNode filterNode : selectedLeafNodes) {
            String displayName = getSelectedNodeDisplayName(filterNode);
            des.append(displayName).append(splitter);
        }
        int length = des.length();
        if (length > 0) {
            // Removes the final character, which is the last splitter; selected "A" and "B" with
            // "/" give "A/B", and no selection gives "".
            des.setLength(length - 1);
        }
        return des.toString();
    }

    public static FilterNode getSelectLeafNode(FilterGroup group) {
        List<FilterNode> nodeList = group.getSelectedLeafNodes();
        // Only the first selected leaf is returned; the result is null when nothing is selected.
        return !nodeList.isEmpty() ? nodeList.get(0) : null;
    }

    public static FilterSimpleDataModel getSelectLeafNodeDataModel(FilterGroup group) {
        FilterNode node = getSelectLeafNode(group);
        // The node's data is cast to FilterSimpleDataModel, so the selected leaf must carry that
        // model type.
        return node != null ? (FilterSimpleDataModel) node.getData() : null;
    }

    public static List<FilterSimpleDataModel> getSelectLeafNodeDataModelList(FilterGroup group) {
        List<FilterNode> nodes = group.getSelectedLeafNodes();
        return fetchDataModelList(nodes);
    }

    /**
     * Builds a new list on each call; a null input gives an empty list instead of null.
     */
    public static List<FilterSimpleDataModel> fetchDataModelList(List<FilterNode> nodes) {
        List<FilterSimpleDataModel> dataModels = new ArrayList<>();
        if (nodes != null) {
            for (FilterNode node : nodes) {
                FilterSimpleDataModel dataModel = (FilterSimpleDataModel) node.getData();
                dataModels.add(dataModel);
            }
        }
        return dataModels;
    }

    /**
     * A copy of the node's data model; the node keeps its own until the copy is set back on it.
     */
    public static FilterSimpleDataModel getChildNodeModelData(FilterNode node) {
        return (FilterSimpleDataModel) ((FilterSimpleDataModel) node.getData()).clone();
    }

    public static FilterNode getChildGroupSelectNode(FilterRoot rootFilter, String groupType) {
        // The child is looked up by type; a missing child makes this return null, while the list
        // variants below return a new empty list.
        FilterGroup child = (FilterGroup) rootFilter.getChild(groupType);
        return child != null ? getSelectLeafNode(child) : null;
    }

    public static List<FilterNode> getChildGroupSelectNodes(FilterRoot rootFilter, String groupType) {
        FilterGroup child = (FilterGroup) rootFilter.getChild(groupType);
        return child != null ? child.getSelectedLeafNodes() : new ArrayList<>();
    }

    public static FilterSimpleDataModel getChildGroupSelectModel(FilterRoot rootFilter, String groupType) {
        FilterGroup child = (FilterGroup) rootFilter.getChild(groupType);
        return child != null ? getSelectLeafNodeDataModel(child) : null;
    }

    public static List<FilterSimpleDataModel> getChildGroupSelectModelList(FilterRoot rootFilter, String groupType) {
        FilterGroup child = (FilterGroup) rootFilter.getChild(groupType);
        return child != null ? getSelectLeafNodeDataModelList(child) : new ArrayList<>();
    }

    /**
     * Checks only the first selected leaf; an empty type, no selection or a different dataType all
     * give null.
     */
    public static FilterSimpleDataModel getSelectedDataModelByType(FilterGroup group, String type) {
        if (!TextUtils.isEmpty(type)) {
            FilterSimpleDataModel selectedModel = getSelectLeafNodeDataModel(group);
            if (selectedModel != null && type.equals(selectedModel.dataType)) {
                return selectedModel;
            }
        }
        return null;
    }

    public static FilterNode getSelectKeywordNode(HotelAdvancedFilterRoot rootFilterModel) {
        return getSelectLeafNode(rootFilterModel.getKeywordFilterGroup());
    }

    public static FilterSimpleDataModel getSelectKeywordModel(HotelAdvancedFilterRoot rootFilterModel) {
        return getSelectLeafNodeDataModel(rootFilterModel.getKeywordFilterGroup());
    }

    /**
     * 清除关键字筛选组
     */
    public static void clearKeywordFilterGroup(HotelAdvancedFilterRoot rootFilterTree) {
        if (rootFilterTree != null) {
            FilterGroup keywordFilterGroup = rootFilterTree.getKeywordFilterGroup();
            // A null root does nothing; otherwise the whole keyword group is forced unselected.
            keywordFilterGroup.forceSelect(false);
        }
    }

    /**
     * 清除自己定义的筛选<br />
     * 包括：list_top、filter_top
     */
    public static void clearSelfDefFilterGroup(HotelAdvancedFilterRoot rootFilterModel) {
        if (rootFilterModel != null) {
            clearFilterGroup(rootFilterModel, "list_top");
            clearFilterGroup(rootFilterModel, "filter_top");
        }
    }

    /**
     * 清楚筛选组，这里暂时清除列表页顶部、筛选页顶部
     */
    private static void clearFilterGroup(HotelAdvancedFilterRoot rootFilterModel, String groupType) {
        FilterGroup filterGroup = (FilterGroup) rootFilterModel.getChild(groupType);
        // Each selected leaf is deselected one by one through requestSelect, instead of forcing
        // the whole group as clearKeywordFilterGroup does.
        for (FilterNode filterNode : filterGroup.getSelectedLeafNodes()) {
            filterNode.requestSelect(false);
        }
    }

    /**
     * 清除筛选树中价格、星级以外的筛选项
     */
    public static void clearRootRemainPriceStar(HotelAdvancedFilterRoot rootFilterTree) {
        // 保存价格星级筛选状态
        FilterRoot priceStarFilterTree = rootFilterTree.getVirtualFilterRoot("filter_root_price_star");
        // The snapshot is taken before resetFilterTree and restored after it; that order is what
        // carries the price and star selections through the reset.
        priceStarFilterTree.save();

        // 重置筛选树
        rootFilterTree.resetFilterTree(false);

        // 还原价格星级筛选状态
        priceStarFilterTree.restore();
    }

    /**
     * 清空价格、星级筛选状态
     */
    public static void clearPriceStarFilterRoot(HotelAdvancedFilterRoot rootFilterModel) {
        if (rootFilterModel != null) {
            FilterRoot filterRoot = rootFilterModel.getVirtualFilterRoot("filter_root_price_star");
            // This resets the price/star virtual root itself, passing true where
            // clearRootRemainPriceStar's full-tree reset passes false.
            filterRoot.resetFilterTree(true);
        }
    }

    /**
     * 清空一些比较简单的筛选组，目前清除的有（距离、服务设施、房型、点评、支付方式）<br/>
     */
    public static void clearStaticFilterGroups(HotelAdvancedFilterRoot rootFilterModel) {
        for (String type : sStaticFilterTypes) {
            FilterNode filterNode = rootFilterModel.getChild(type);
            // A type with no child, or whose child is not a group, is skipped.
            if (filterNode instanceof FilterGroup) {
                FilterGroup filterGroup = (FilterGroup) filterNode;
                filterGroup.forceSelect(false);
            }
        }
    }

    /**
     * 保存关键字筛选以及价格星级的数据
     */
    public static String saveKeywordAndPriceStarFilter(HotelAdvancedFilterRoot rootFilterModel) {
        if (rootFilterModel != null) {
            CityModel cityModel = rootFilterModel.getCityModel();
            HotelAdvancedFilterDataHolder dataHolder = new HotelAdvancedFilterDataHolder();
            dataHolder.cityModel = cityModel;
            // The virtual root is passed to the group-based reader, so every selected price/star
            // leaf is stored, not just the first.
            dataHolder.selectLeafModelList = getSelectLeafNodeDataModelList(rootFilterModel.getVirtualFilterRoot("filter_root_price_star"));
            // Only the first selected keyword leaf is saved; with none selected the field stays
            // null, and restore then skips it.
            dataHolder.selectKeywordModel = getSelectKeywordModel(rootFilterModel);
            JSONObject jsonObject = JsonUtil.simpleObjectToJson(dataHolder);
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * 保存价格星级数据
     */
    public static String savePriceStarFilter(HotelAdvancedFilterRoot rootFilterModel) {
        if (rootFilterModel != null) {
            CityModel cityModel = rootFilterModel.getCityModel();
            HotelAdvancedFilterDataHolder dataHolder = new HotelAdvancedFilterDataHolder();
            dataHolder.cityModel = cityModel;
            FilterRoot virtualFilterRoot = rootFilterModel.getVirtualFilterRoot("filter_root_price_star");
            // Same as saveKeywordAndPriceStarFilter but without the keyword;
            // restoreKeywordAndPriceStarFilter accepts either output.
            dataHolder.selectLeafModelList = getSelectLeafNodeDataModelList(virtualFilterRoot);
            JSONObject jsonObject = JsonUtil.simpleObjectToJson(dataHolder);
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * 还原关键字筛选以及价格星级树
     */
    public static HotelAdvancedFilterRoot restoreKeywordAndPriceStarFilter(String filterJSONString) {
        HotelAdvancedFilterRoot rootFilterModel = null;
        try {
            CityModel cityModel;
            List<FilterSimpleDataModel> selectedLeafNodes;
            FilterSimpleDataModel selectKeywordModel;
            JSONObject jsonObject = new JSONObject(filterJSONString);
            HotelAdvancedFilterDataHolder dataHolder = JsonUtil.jsonToSimpleObject(jsonObject, HotelAdvancedFilterDataHolder.class);
            cityModel = dataHolder.cityModel;
            selectedLeafNodes = dataHolder.selectLeafModelList;
            selectKeywordModel = dataHolder.selectKeywordModel;
            // A fresh root is built for the saved city, and the saved selections are replayed onto
            // it.
            rootFilterModel = HotelAdvancedFilterRoot.getNewCityFilterRoot(null, cityModel);
            for (FilterSimpleDataModel model : selectedLeafNodes) {
                // Compare fields are recomputed on each model before addSelectNode, the same order
                // makeNode(group, ...) uses when nodes are first built.
                model.setCompareField();
                rootFilterModel.addSelectNode(model);
            }
            // 关键字筛选
            if (selectKeywordModel != null) {
                selectKeywordModel.setCompareField();
                rootFilterModel.addKeywordNode(selectKeywordModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rootFilterModel = null;
        }
        return rootFilterModel;
    }

    public static String getTraceLog(List<FilterSimpleDataModel> selectedLeafNodes) {
        StringBuilder sb = new StringBuilder();
        for (FilterSimpleDataModel node : selectedLeafNodes) {
            // Joins dataName values with commas; names "Wi-Fi" and "Parking" give "Wi-Fi,Parking",
            // and an empty list gives "".
            sb.append(node.dataName).append(",");
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String getValueTraceLog(List<FilterSimpleDataModel> selectedLeafNodes, String separate) {
        StringBuilder sb = new StringBuilder();
        for (FilterSimpleDataModel node : selectedLeafNodes) {
            // Uses dataID rather than the name; IDs "3" and "7" with "," give "3,7", because the
            // trim removes the final character after the last ID.
            sb.append(node.dataID).append(separate);
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 剪枝
     *
     * @param requestBean
     * @param rootFilterModel
     */
    public static CityModel trimSearchCondition(HotelListCacheBean requestBean, HotelAdvancedFilterRoot rootFilterModel) {

        // Priority order: root location coordinates win, then keyword coordinates, and either one
        // sets enterType to LANDMARK; element 0 is used as latitude and element 1 as longitude.
        KeywordFilterGroup keywordFilterGroup = rootFilterModel.getKeywordFilterGroup();
        String[] keywordCoordinate = keywordFilterGroup.getLocationCoordinate();
        String[] locationCoordinate = rootFilterModel.getLocationCoordinate();
        if (locationCoordinate != null) {
            // 1. 选中定位信息以定位范围为最高优先级
            requestBean.latitude = locationCoordinate[0];
            requestBean.longitude = locationCoordinate[1];
            requestBean.enterType = HotelListEnterType.LANDMARK;
        } else if (keywordCoordinate != null) {
            // 2. 再优先以关键字筛选定位
            requestBean.latitude = keywordCoordinate[0];
            requestBean.longitude = keywordCoordinate[1];
            requestBean.enterType = HotelListEnterType.LANDMARK;
        } else {
            // 以下都是无有效定位的情况
            if (requestBean.enterType == HotelListEnterType.CURRENT || requestBean.enterType == HotelListEnterType.LOCATION
                    || requestBean.enterType == HotelListEnterType.DESTINATION_CITY) {
                // These three entry types keep their coordinates unless a location-root POI, a
                // keyword location node or a direct-search keyword is selected; in that case they
                // switch to the city center with cleared coordinates.
                boolean hasLocationPoiNodeSelected = rootFilterModel.getVirtualFilterRoot("filter_root_location").isSelected();
                if (hasLocationPoiNodeSelected || keywordFilterGroup.isLocationNodeSelected() || rootFilterModel.isSelectDirectSearchKeyword()) {
                    requestBean.latitude = "";
                    requestBean.longitude = "";
                    requestBean.enterType = HotelListEnterType.CITY_CENTER;
                }
            } else {
                // Any other entry type with no coordinate from the tree falls back to the city
                // center with empty coordinates.
                requestBean.latitude = "";
                requestBean.longitude = "";
                requestBean.enterType = HotelListEnterType.CITY_CENTER;
            }
        }

        CityModel cityModel = requestBean.cityModel;
        // 定位进入时不返回城市
        if (requestBean.enterType == HotelListEnterType.LOCATION) {
            // LOCATION can only remain here if the request arrived with it and none of the three
            // location selections was made; for example, such a request keeps its coordinates and
            // gets null instead of the city.
            cityModel = null;
        }

        return cityModel;
    }

    /**
     * Holds the data that both save methods serialize and restoreKeywordAndPriceStarFilter parses;
     * savePriceStarFilter leaves selectKeywordModel null.
     */
    public static class HotelAdvancedFilterDataHolder {
        public CityModel cityModel;
        public List<FilterSimpleDataModel> selectLeafModelList;
        public FilterSimpleDataModel selectKeywordModel;
    }
}

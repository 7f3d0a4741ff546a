package ctrip.android.hotel.common;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.CommonUtils;
import ctrip.android.hotel.framework.utils.JsonUtil;
import ctrip.android.hotel.view.UI.filter.validation.CheckerRegistry;
import ctrip.android.hotel.view.UI.inquire.HotelInqireDBMemoryCache;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.hotel.viewmodel.filter.room.CommonRoomFilterGroup;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import org.json.JSONObject;

/**
 * Static helpers that save, restore, clear and describe selections in the hotel filter trees.
 * Filter ids are always compared case-insensitively.
 */
public class FilterUtils {
    private static Executor sExecutor;

    /**
     * These ids are matched against FilterNode.getFilterId() in restore and in
     * handleStarLevelBlankCity. They are public and non-final, so reassigning one changes matching
     * everywhere.
     */
    public static String HOTEL_SUPER_HOUSE_FILTER_ID = "1|252";
    public static String HOTEL_GOLD_FILTER_ID = "46|1";
    public static String HOTEL_PLATINUM_FILTER_ID = "46|2";

    public static FilterNode createCoordinateFilterNode(String filterID, String gradeType, String name, String des,
            int rangeSquare) {
        // Every method starts the same way. If an interface is registered for this method's index,
        // the call goes to it and the body below is skipped. Each method uses its own index (21 to
        // 36), and the argument array lists the parameters in declaration order.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 21) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 21).accessFunc(21, new Object[]{filterID, gradeType, name, des, new Integer(rangeSquare)}, null);
        }

        // The stored value has the form "filterID|gradeType|rangeSquare". For example, "9", "2"
        // and 1000 give "9|2|1000".
        String fullID = filterID + "|" + gradeType + "|" + rangeSquare;// 大类型ID|小类型ID|范围

        HotelCommonFilterItem filterItem = CommonUtils.createHotelCommonFilterItem(name, des, "\u6211\u7684\u4f4d\u7f6e", 0, 1);
        filterItem.data.value = fullID;
        return justMakeFilterNode(filterItem);
    }

    /**
     * Returns the city for the first selected leaf that is a city node and has a non-empty value.
     * Any exception, including a null root or bad JSON, gives null.
     */
    public static HotelCity isContainSelectedCityFilter(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 22) != null) {
            return (HotelCity) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 22).accessFunc(22, new Object[]{root}, null);
        }

        try {
            List<FilterNode> selectedNodes = root.getSelectedLeafNodes();
            for (FilterNode node : selectedNodes) {
                if (isCityFilterNode(node)) {
                    new MatchCityInformation();
                    String value = ((FilterViewModelData)node.getData()).realData.data.value;
                    if (!StringUtil.emptyOrNull(value)) {
                        // The node value is parsed as MatchCityInformation JSON and mapped to a
                        // HotelCity through HotelDBUtils.
                        return HotelDBUtils.getReplaceCity(JSON.parseObject(value,MatchCityInformation.class));
                    }
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static HotelCity getCityModelInfoFromFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 23) != null) {
            return (HotelCity) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 23).accessFunc(23, new Object[]{node}, null);
        }

        // This catches Throwable, not just Exception as the method above does, so errors also come
        // back as null.
        try {
            if (isCityFilterNode(node)) {
                new MatchCityInformation();
                String value = ((FilterViewModelData)node.getData()).realData.data.value;
                if (!StringUtil.emptyOrNull(value)) {
                    return HotelDBUtils.getReplaceCity(JSON.parseObject(value,MatchCityInformation.class));
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    public static List<FilterNode> getSelectNodes(FilterGroup selectGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 24) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 24).accessFunc(24, new Object[]{selectGroup}, null);
        }

        // A null group gives an empty, mutable list. Callers can iterate the result without a null
        // check.
        if (selectGroup == null) {
            return new ArrayList<>(1);
        }
        return selectGroup.getSelectedLeafNodes();
    }

    /**
     * Returns the first selected leaf whose type is not "14", or null. Nodes without view-model
     * data are skipped.
     */
    public static FilterNode getLocationSelectNode(FilterGroup selectGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 25) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 25).accessFunc(25, new Object[]{selectGroup}, null);
        }

        if (selectGroup == null) {
            return null;
        }

        List<FilterNode> nodes = selectGroup.getSelectedLeafNodes();
        for (FilterNode filterNode : nodes) {
            FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
            // This reads realData.data.type directly, so data is assumed non-null once realData is
            // present.
            if (viewModelData != null && viewModelData.realData != null && !"14".equalsIgnoreCase(viewModelData.realData.data.type)) {
                return filterNode;
            }
        }

        return null;
    }

    /**
     * Serialises the city and the selected price/star and keyword items into a JSON string that
     * restoreKeywordAndPriceStarFilter can read. A null root gives null.
     */
    public static String saveKeywordAndPriceStarFilter(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 26) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 26).accessFunc(26, new Object[]{filterRoot}, null);
        }

        if (filterRoot != null) {
            HotelCity cityModel = filterRoot.getCityModel();
            HotelAdvancedFilterDataHolder needData = new HotelAdvancedFilterDataHolder();
            needData.cityModel = cityModel;
            FilterGroup priceStarGroup = filterRoot.getVirtualFilterRoot("filter_root_price_star");
            FilterGroup keywordGroup = filterRoot.getVirtualFilterRoot("filter_key_word_group");
            needData.selectPriceStarModelList = getSelectedDatas(priceStarGroup);

            List<HotelCommonFilterItem> keywordFilterItems = getSelectedDatas(keywordGroup);
            // Only the first selected keyword item is kept. Any other selected keywords are lost
            // on restore.
            if (keywordFilterItems != null && keywordFilterItems.size() > 0) {
                needData.selectKeywordModel = keywordFilterItems.get(0);

            }
            JSONObject jsonObject = JsonUtil.simpleObjectToJson(needData);
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * Rebuilds a filter root with its saved price/star and keyword selections. The in-memory cache
     * takes priority over searchJson at each step. Any exception gives null.
     */
    public static HotelCommonAdvancedFilterRoot restoreKeywordAndPriceStarFilter(String searchJson, boolean searchOrRoot, boolean isRestoreInnCondition) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 27) != null) {
            // The two booleans are passed boxed as Byte, 1 for true and 0 for false.
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 27).accessFunc(27, new Object[]{searchJson, new Byte(searchOrRoot ? (byte) 1 : (byte) 0), new Byte(isRestoreInnCondition ? (byte) 1 : (byte) 0)}, null);
        }

        try {
            // The holder comes from the memory cache first, then from parsing searchJson, then an
            // empty holder. searchJson is parsed only on a cache miss.
            HotelAdvancedFilterDataHolder needDataHolder = isRestoreInnCondition ? HotelInqireDBMemoryCache.getInstance().getFilterDataHolderInn() : HotelInqireDBMemoryCache
                    .getInstance().getFilterDataHolder(searchOrRoot);
            if (needDataHolder == null) {
                needDataHolder = JsonUtil.jsonToSimpleObject(new JSONObject(searchJson), HotelAdvancedFilterDataHolder.class);
            }
            if (needDataHolder == null) {
                needDataHolder = new HotelAdvancedFilterDataHolder();
            }

            HotelCity cityModel = needDataHolder.cityModel;
            List<HotelCommonFilterItem> priceStarFilterItems = needDataHolder.selectPriceStarModelList;
            HotelCommonFilterItem keywordFilterItem = needDataHolder.selectKeywordModel;

            // A cached root is reused as it is. Otherwise a new root is built for the saved city,
            // and null here ends the restore.
            HotelCommonAdvancedFilterRoot advancedFilterRoot = isRestoreInnCondition ? HotelInqireDBMemoryCache.getInstance().getFilterRootInn() : HotelInqireDBMemoryCache
                    .getInstance().getFilterRoot(searchOrRoot);
            if (advancedFilterRoot == null) {
                advancedFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, cityModel);
            }
            if (advancedFilterRoot == null) {
                return null;
            }

            HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) advancedFilterRoot.getVirtualFilterRoot("filter_root_price_star");

            // Each saved item becomes a new node. Whether it is added depends on its type and on
            // the checks below.
            if (priceStarFilterItems != null)
                for (HotelCommonFilterItem item : priceStarFilterItems) {
                    FilterNode selectNode = FilterUtils.justMakeFilterNode(item);
                    // The group under id "15" must exist. Without it, type "15" and "16" items are
                    // dropped. The id-based checks below still run.
                    FilterGroup priceNode = find("15", priceStarRoot);
                    if (priceNode != null) {
                        if ("15".equalsIgnoreCase(item.data.type)) {
                            updatePriceGroup(priceStarRoot, selectNode, priceNode);
                        }
                        if ("16".equalsIgnoreCase(item.data.type)) {
                            priceStarRoot.addSelectNode(selectNode);
                        }
                    }
                    // 如果不支持超级民宿，则不加进去
                    int cityId = cityModel != null ? cityModel.cityID : -1;
                    // With no saved city, -1 is passed to the checker.
                    boolean shouldShowSuperSelectFilter = CheckerRegistry.getInstance().isValid(
                            0,
                            cityId);

                    String filterId = selectNode.getFilterId();
                    // The super-house, platinum and gold items are re-added only when
                    // CheckerRegistry accepts them for this city. Checker 0 is used with the
                    // super-house id, 2 with platinum and 1 with gold, the same pairing as in
                    // handleStarLevelBlankCity.
                    if (HOTEL_SUPER_HOUSE_FILTER_ID.equalsIgnoreCase(filterId) && shouldShowSuperSelectFilter) {
                        priceStarRoot.addSelectNode(selectNode);
                    }

                    // 没有铂金，则不添加进去
                    if (HOTEL_PLATINUM_FILTER_ID.equalsIgnoreCase(filterId)
                            && CheckerRegistry.getInstance().isValid(2, cityId) == true) {
                        priceStarRoot.addSelectNode(selectNode);
                    }

                    // 没有金牌，则不添加进去
                    if (HOTEL_GOLD_FILTER_ID.equalsIgnoreCase(filterId)
                            && CheckerRegistry.getInstance().isValid(1, cityId) == true) {
                        priceStarRoot.addSelectNode(selectNode);
                    }
                }

            if (keywordFilterItem != null) {
                FilterNode keywordNode = FilterUtils.justMakeFilterNode(keywordFilterItem);
                // This assumes the root always has a keyword group. A null here throws, and the
                // catch turns that into a null result.
                FilterGroup keywordGroup = advancedFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                keywordGroup.addSelectNode(keywordNode);
            }

            return advancedFilterRoot;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Same format as saveKeywordAndPriceStarFilter, but the keyword field is left unset. A restore
     * from this string adds no keyword.
     */
    public static String savePriceStarFilter(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 28) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 28).accessFunc(28, new Object[]{filterRoot}, null);
        }

        if (filterRoot != null) {
            HotelCity cityModel = filterRoot.getCityModel();
            HotelAdvancedFilterDataHolder needData = new HotelAdvancedFilterDataHolder();
            needData.cityModel = cityModel;
            FilterGroup priceStarGroup = filterRoot.getVirtualFilterRoot("filter_root_price_star");
            needData.selectPriceStarModelList = getSelectedDatas(priceStarGroup);
            JSONObject jsonObject = JsonUtil.simpleObjectToJson(needData);
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * Deselects every selected leaf under the price/star root. The "15|Range" node also has its
     * value reset to "0|max" and its title cleared.
     */
    public static void clearPriceStarFilterRoot(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 29) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 29).accessFunc(29, new Object[]{filterRoot}, null);
            return;
        }

        if (filterRoot == null) {
            return;
        }

        HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) filterRoot.getVirtualFilterRoot("filter_root_price_star");
        if (priceStarRoot == null) {
            return;
        }

        List<FilterNode> allFilterNodes = priceStarRoot.getSelectedLeafNodes();
        if (allFilterNodes == null || allFilterNodes.isEmpty()) {
            return;
        }

        for (FilterNode node : allFilterNodes) {
            if (node == null) {
                continue;
            }
            if ("15|Range".equalsIgnoreCase(node.getFilterId())) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data == null || data.realData == null) {
                    continue;
                }
                data.realData.data.value = "0|max";
                data.realData.data.title = "";
                // The range node is both force-deselected and request-deselected. Other nodes only
                // get requestSelect(false).
                node.forceSelect(false);
                node.requestSelect(false);
            } else {
                node.requestSelect(false);
            }
        }
    }

    /**
     * Unlike clearPriceStarFilterRoot, this touches only the "15|Range" node. Other selected
     * price/star nodes stay selected.
     */
    public static void clearPriceFilterRoot(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 30) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 30).accessFunc(30, new Object[]{filterRoot}, null);
            return;
        }

        if (filterRoot == null) {
            return;
        }

        HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) filterRoot.getVirtualFilterRoot("filter_root_price_star");
        if (priceStarRoot == null) {
            return;
        }

        List<FilterNode> allFilterNodes = priceStarRoot.getSelectedLeafNodes();
        if (allFilterNodes == null || allFilterNodes.isEmpty()) {
            return;
        }

        for (FilterNode node : allFilterNodes) {
            if (node == null) {
                continue;
            }
            if ("15|Range".equalsIgnoreCase(node.getFilterId())) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data == null || data.realData == null) {
                    continue;
                }
                data.realData.data.value = "0|max";
                data.realData.data.title = "";
                node.forceSelect(false);
                node.requestSelect(false);
            }
        }
    }

    // 清除价格分组下选中的节点
    public static void clearPriceFilterRoot(CommonRoomFilterGroup filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 31) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 31).accessFunc(31, new Object[]{filterRoot}, null);
            return;
        }

        if (filterRoot == null) {
            return;
        }

        // Only the group under id "15" is cleared. If the room filter group has no such group,
        // nothing changes.
        FilterGroup priceFilterGroup = find("15", filterRoot);
        if (priceFilterGroup == null) {
            return;
        }

        List<FilterNode> allFilterNodes = priceFilterGroup.getSelectedLeafNodes();
        if (allFilterNodes == null || allFilterNodes.isEmpty()) {
            return;
        }

        for (FilterNode node : allFilterNodes) {
            if (node == null) {
                continue;
            }
            if ("15|Range".equalsIgnoreCase(node.getFilterId())) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data != null && data.realData != null) {
                    data.realData.data.value = "0|max";
                    data.realData.data.title = "";
                    node.requestSelect(false);
                }
            }
            // Every selected node in the group is deselected, whether or not it is the range node.
            node.requestSelect(false);
        }

    }

    /**
     * Shows or hides the platinum and gold nodes according to CheckerRegistry for this city.
     * Visibility is set both ways, so a node hidden for one city shows again for another.
     */
    public static void handleStarLevelBlankCity(HotelCity cityModel, FilterGroup priceStarRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 32) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 32).accessFunc(32, new Object[]{cityModel, priceStarRoot}, null);
            return;
        }

        if (cityModel == null) {
            return;
        }

        if (priceStarRoot == null) {
            return;
        }

        int cityId = cityModel.cityID;

        // 判断是否禁用星级
        boolean shouldShowPlatinmMark = CheckerRegistry.getInstance().isValid(2,
                cityId);
        boolean shouldShowGoldMark = CheckerRegistry.getInstance().isValid(1,
                cityId);

        // Only direct children are checked. Platinum or gold nodes nested deeper keep their
        // visibility.
        List<FilterNode> nodes = priceStarRoot.getChildren(false);
        for (FilterNode node : nodes) {
            String id = node.getFilterId();

            if (HOTEL_PLATINUM_FILTER_ID.equalsIgnoreCase(id)) {
                node.setIsShow(shouldShowPlatinmMark);
                continue;
            }
            if (HOTEL_GOLD_FILTER_ID.equalsIgnoreCase(id)) {
                node.setIsShow(shouldShowGoldMark);
                continue;
            }
        }
    }

    public static List<HotelCommonFilterItem> getSelectedDatas(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 33) != null) {
            return (List<HotelCommonFilterItem>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 33).accessFunc(33, new Object[]{filterGroup}, null);
        }

        // A null group gives an empty list.
        List<HotelCommonFilterItem> datas = new ArrayList<>();
        List<FilterNode> selectedNodes = FilterUtils.getSelectNodes(filterGroup);
        for (FilterNode selectedNode : selectedNodes) {
            FilterViewModelData data = (FilterViewModelData) selectedNode.getData();
            // Nodes without data are skipped, but a null realData is still added to the result.
            if (data != null) {
                datas.add(data.realData);
            }
        }
        return datas;
    }

    /**
     * 根据传递过来的场景，获取树下面所有被选中的、与场景相关联的节点名称，用分隔符连接。
     */
    public static String createSelectDescriptionByScenes(HotelCommonAdvancedFilterRoot filterRoot, String separator, String scenarios) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 34) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 34).accessFunc(34, new Object[]{filterRoot, separator, scenarios}, null);
        }

        if (filterRoot == null) {
            return "";
        }
        List<FilterNode> list = getRootSelectedNodeByScenes(filterRoot, scenarios);

        StringBuffer buffer = new StringBuffer("");
        for (FilterNode node : list) {
            String text = getSelectedNodeDisplayName(node);
            if (!StringUtil.emptyOrNull(text)) {
                buffer.append(text);
                buffer.append(separator);
            }
        }
        int size = buffer.length();
        // This trims exactly one character. The whole trailing separator goes only when the
        // separator is one character long. For example, "A", "B" and "," give "A,B," and then
        // "A,B".
        if (size > 0) buffer.setLength(size - 1);
        return buffer.toString();
    }

    public static List<FilterNode> getRootSelectedNodeByScenes(HotelCommonAdvancedFilterRoot filterRoot, String scenarios) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 35) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 35).accessFunc(35, new Object[]{filterRoot, scenarios}, null);
        }

        FilterGroup relatedGroup = null;
        List<FilterNode> list = new ArrayList<>();
        // "2", "3" and "4" pick a virtual sub-root, and "2_brand" picks child "2" of the list
        // root. Any other value picks no group, so only nodes that pass hasScenario are collected.
        if ("2".equals(scenarios)) {
            relatedGroup = filterRoot.getVirtualFilterRoot("filter_root_list");
        } else if ("3".equals(scenarios)) {
            relatedGroup = filterRoot.getVirtualFilterRoot("filter_root_location");
        } else if ("4".equals(scenarios)) {
            relatedGroup = filterRoot.getVirtualFilterRoot("filter_root_price_star");
        } else if ("2_brand".equals(scenarios)) {
            if (filterRoot.getVirtualFilterRoot("filter_root_list") instanceof HotelCommFilterRoot) {
                HotelCommFilterRoot hotelCommFilterRoot = (HotelCommFilterRoot) filterRoot.getVirtualFilterRoot("filter_root_list");
                if (hotelCommFilterRoot != null && hotelCommFilterRoot.getChild("2") instanceof FilterGroup) {
                    FilterNode node = hotelCommFilterRoot.getChild("2");
                    relatedGroup = (FilterGroup) node;
                }
            }
        }
        if (relatedGroup != null) {
            // All selected leaves of the related group are taken without a scenario check, and
            // they come first in the list.
            list.addAll(relatedGroup.getSelectedLeafNodes());//把相关子树下面所有选中的节点都加起来
        }

        List<FilterNode> nodes = filterRoot.getChildren(false);
        for (FilterNode node : nodes) {
            if (node == null) {
                continue;
            }

            // Children containing the related group are skipped because its leaves were already
            // added above.
            if (relatedGroup != null && node.contain(relatedGroup, true)) {
                // 如果已经包含了，直接跳过
                continue;
            }

            if (node instanceof FilterGroup) {
                list.addAll(filterLeafNodesByScene((FilterGroup) node, scenarios));
                continue;
            }

            // 如果节点未激活，或者根本不属于此场景
            if (!node.isSelected() || !hasScenario(node, scenarios)) {
                continue;
            }
            list.add(node);
        }

        // Removes later nodes whose character code was already seen, keeping the first. The
        // related group's nodes, added first, therefore win. A null code is treated as one value
        // too.
        Iterator<FilterNode> filterNodeIterator = list.iterator();
        Set<String> charactorCodeCaches = new HashSet<>();
        while (filterNodeIterator.hasNext()) {
            FilterNode filterNode = filterNodeIterator.next();
            String charactorCode = filterNode.getCharacterCode();
            if (charactorCodeCaches.contains(charactorCode)) {
                filterNodeIterator.remove();
            }
            charactorCodeCaches.add(charactorCode);
        }
        return list;
    }

    /**
     * Returns the group's selected leaves, keeping only those tagged with the scenario. A null
     * group gives an empty list.
     */
    private static List<FilterNode> filterLeafNodesByScene(FilterGroup relatedGroup, String scenarios) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 36) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 36).accessFunc(36, new Object[]{relatedGroup, scenarios}, null);
        }

        List<FilterNode> result = new ArrayList<>();
        if (relatedGroup == null) {
            return result;
        }

        List<FilterNode> nodes = relatedGroup.getSelectedLeafNodes();
        // Nodes are removed from the list that getSelectedLeafNodes returned, and that same list
        // is returned.
        Iterator<FilterNode> nodeIterator = nodes.iterator();
        while (nodeIterator.hasNext()) {
            FilterNode node = nodeIterator.next();
            if (!hasScenario(node, scenarios)) {
                // 如果不包含此场景，则移除此节点
                nodeIterator.remove();
                continue;
            }
        }
        return nodes;
    }
}

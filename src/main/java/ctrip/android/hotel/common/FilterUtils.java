package ctrip.android.hotel.common;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterOperation;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.utils.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Static helpers that build filter groups and nodes from HotelCommonFilterItem, query selected
 * leaves, and clear a filter root while keeping chosen subtrees. Each method first asks ASMUtils
 * for a replacement; when one is returned, its result is used and the body below never runs.
 * Filter ids here take the form group type, a bar, then a value; for example,
 * sPriceGroupRangeFilterId "15|Range" starts with sPriceGroupType "15".
 */
public class FilterUtils {
    public static final String sInvisibleGroupFilterType = "Root_Invisible_Group";

    public static final String sRoomQuantityFilterId = "RoomQuantityFilterId";

    /**
     * This is a regular expression for String.split. A bare "|" would be read as an empty
     * alternation and split between every character.
     */
    public static final String sPriceFilterValueSplitter = "\\|";

    /**
     * 价格筛选组type
     */
    public static final String sPriceGroupType = "15";
    /**
     * 自定义价格范围 filterId
     */
    public static final String sPriceGroupRangeFilterId = "15|Range";
    /**
     * 星级筛选组type
     */
    public static final String sStarGroupType = "16";
    /**
     * 钟点房筛选id
     */
    public static final String sHourRoomFilterId = "1|99999999";

    /**
     * 自定义价格范围节点互斥组id
     */
    public static final String sPriceGroupNodeMutexId = "Price";

    /**
     * 是否携带儿童filterid
     */
    public static final String sAdultChildFilterId = "29|Adult_CHILD";

    /**
     * 自定义预算范围 filterId
     */
    public static final String sBudgetPriceFilterNodeId = "68|Range";

    public static final String sBudgetPriceGroupNodeMutexId = "CustomBudget";

    /**
     * 成人数量的key
     */
    public static final String sAdultNumJsonKey = "AdultNumJsonKey";

    /**
     * 儿童年龄列表jsonarray的key
     */
    public static final String sChildAgeListJsonKey = "ChildAgeListJsonKey";

    /**
     * The trailing space keeps the amount apart from the symbol when the two are joined.
     */
    public static final String CURRENCY = "¥ ";

    public static final String MAX = "max";
    public static final String BEFORE = "以下";
    public static final String AFTER = "以上";
    public static final int PRICE_CHINA_MAX = 1000;

    public static final int PRICE_GLOBAL_MAX = 1800;
    /**
     * This holds the same text as MAX, so either constant matches the same string.
     */
    public static final String sPriceMaxUnlimitedSign = "max";
    public static final int PRICE_SLIDER_CHINA_CELL = 50;
    public static final int PRICE_SLIDER_GLOBAL_CELL = 100;

    public static final String sBedTypeDoubleBed = "4|2";
    /** 床型-大床 */
    public static final String sBedTypeBigBed = "4|1";
    /** 学生筛选场景 */
    public static int sSceneStudentFilter = 0x800;
    /** 热门促销筛选场景 */
    public static int sPromotionHotFilter = 0x1000;
    /** 搜索框-机酒 */
    public static final String sFlightPlusHotel = "37";

    /** 我的附近场景筛选BitMap */
    public static final int sScene_Bit_Map_My_Nearby = 0x100;

    /** 浏览历史的id */
    public static final String sBrowserHistoryFilterId = "23|1";

    //是否可以看到旅宿
    public static String HOTEL_NOT_LOOK_INN = "1|99999994";
    public static String HOTEL_LOOK_TOTAL_PRICE = "23|36";
    //金卡筛选
    public static String HOTEL_GOLD_FILTER_ID = "46|1";

    //白金卡筛选
    public static String HOTEL_PLATINUM_FILTER_ID = "46|2";

    //超级住宿规则筛选
    public static String HOTEL_SUPER_HOUSE_FILTER_ID="1|252";

    public static final String DISTANCE_MUDEX = "Distance";

    /**
     * This static is shared by every caller in the process, not held per screen.
     */
    public static int mSourceTag;

    public static FilterGroup makeFilterGroup(FilterGroup parentGroup, HotelCommonFilterItem realData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 1) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 1).accessFunc(1, new Object[]{parentGroup, realData}, null);
        }
        FilterGroup group = new FilterGroup();
        FilterViewModelData data = new FilterViewModelData();
        data.realData = realData;
        group.setCharacterCode(realData.data.filterID);
        group.setDisplayName(realData.data.title);
        group.setData(data);
        group.setType(realData.data.type);
        // This reads realData.operation without a null check, so the item must carry an operation
        // even though the lines below test it for null.
        if (realData.operation.mode == 1) {
            group.setSingleChoice();
        }
        FilterViewModelData parentViewModelData = parentGroup != null ? (FilterViewModelData) parentGroup.getData() : null;
        if (parentViewModelData != null) {
            HotelCommonFilterOperation parentOperation = parentViewModelData.realData.operation;
            HotelCommonFilterOperation currentOperation = data.realData.operation;
            //当前节点operation的selfMutexIds或otherMutexIds为空时，沿用父节点operation中的值
            if (currentOperation != null) {
                // Assigning here stores the parent's list object itself. Afterwards the child and
                // parent share one list, and any change through either is seen by both.
                if (currentOperation.selfMutexIds.isEmpty()) {
                    currentOperation.selfMutexIds = parentOperation.selfMutexIds;
                }
                if (currentOperation.otherMutexIds.isEmpty()) {
                    currentOperation.otherMutexIds = parentOperation.otherMutexIds;
                }
            }
        }
        // The parent is set even when parentGroup is null, which leaves the group as a root.
        group.setParent(parentGroup);
        return group;
    }

    public static FilterNode makeFilterNode(FilterGroup parent, HotelCommonFilterItem realData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 2) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 2).accessFunc(2, new Object[]{parent, realData}, null);
        }
        FilterNode node = new FilterNode();
        FilterViewModelData data = new FilterViewModelData();
        data.realData = realData;
        node.setCharacterCode(realData.data.filterID);
        node.setDisplayName(realData.data.title);
        node.setData(data);
        // With no parent, the node gets neither a parent link nor inherited mutex ids.
        if (parent == null) {
            return node;
        }
        FilterViewModelData parentViewModelData = (FilterViewModelData) parent.getData();
        if (parentViewModelData != null) {
            HotelCommonFilterOperation parentOperation = parentViewModelData.realData.operation;
            HotelCommonFilterOperation currentOperation = data.realData.operation;
            //当前节点operation的selfMutexIds或otherMutexIds为空时，沿用父节点operation中的值
            if (currentOperation != null) {
                // As in makeFilterGroup, this shares the parent's list object rather than a copy.
                if (currentOperation.selfMutexIds.isEmpty()) {
                    currentOperation.selfMutexIds = parentOperation.selfMutexIds;
                }
                if (currentOperation.otherMutexIds.isEmpty()) {
                    currentOperation.otherMutexIds = parentOperation.otherMutexIds;
                }
            }
        }
        node.setParent(parent);
        return node;
    }

    /**
     * This builds a node with no parent link and no mutex inheritance. It is used where the node
     * must stand alone.
     */
    public static FilterNode justMakeFilterNode(HotelCommonFilterItem realData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 3) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 3).accessFunc(3, new Object[]{realData}, null);
        }
        FilterNode node = new FilterNode();
        FilterViewModelData data = new FilterViewModelData();
        data.realData = realData;
        node.setCharacterCode(realData.data.filterID);
        node.setDisplayName(realData.data.title);
        node.setData(data);
        return node;
    }

    public static FilterNode makeSingleFilterNode(HotelCommonFilterItem realData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 4) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 4).accessFunc(4, new Object[]{realData}, null);
        }
        FilterNode node = new FilterNode();
        FilterViewModelData data = new FilterViewModelData();
        data.realData = realData;
        node.setCharacterCode(realData.data.filterID);
        node.setDisplayName(realData.data.title);
        node.setData(data);
        return node;
    }

    public static FilterNode makeAllFilterNode(FilterGroup parent, HotelCommonFilterItem realData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 5) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 5).accessFunc(5, new Object[]{parent, realData}, null);
        }
        FilterNode node = new AllFilterNode();
        FilterViewModelData data = new FilterViewModelData();
        data.realData = realData;
        node.setCharacterCode(realData.data.filterID);
        node.setDisplayName(realData.data.title);
        node.setData(data);
        node.setParent(parent);
        return node;
    }

    public static FilterNode makeUnLimitedFilterNode(FilterGroup parent, HotelCommonFilterItem realData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 6) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 6).accessFunc(6, new Object[]{parent, realData}, null);
        }
        // Unlike the other factories, this never sets a character code from filterID.
        FilterNode node = new UnlimitedFilterNode();
        FilterViewModelData data = new FilterViewModelData();
        data.realData = realData;
        node.setDisplayName(realData.data.title);
        node.setData(data);
        node.setParent(parent);
        return node;
    }

    private static Executor executor;

    public static Executor getFilterSingleThreadWorker() {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 7) != null) {
            return (Executor) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 7).accessFunc(7, new Object[0], null);
        }
        // The executor is created lazily, once per process, and is never shut down here. Work
        // handed to it runs one task at a time, in submission order, on one background thread.
        if (executor == null) {
            synchronized (FilterUtils.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return executor;
    }

    /**
     * 重置筛选树，仅保留价格星级、儿童年龄、关键字组和不可见组的选择
     */
    public static void clearRootRemainPriceStar(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 8) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 8).accessFunc(8, new Object[]{root}, null);
            return;
        }
        // A null root is a no-op.
        if (root == null)
            return;
        // The price-star, keyword and invisible virtual roots are used without null checks, so
        // they must exist. Only the child-age root is optional.
        HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) root.getVirtualFilterRoot("filter_root_price_star");
        // Each kept subtree must be saved before resetFilterTree and restored after it. Reversing
        // the order would restore an already cleared state.
        priceStarRoot.save();
        HotelAdultChildFilterRoot childFilter = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
        if (childFilter != null) {
            childFilter.save();
        }

        FilterGroup keyWordGroup = root.getVirtualFilterRoot("filter_key_word_group");
        keyWordGroup.save();
        FilterGroup invisibleGroup = root.getVirtualFilterRoot("filter_invisible_group");
        invisibleGroup.save();

        root.resetFilterTree(false);
        priceStarRoot.restore();
        if (childFilter != null) {
            childFilter.restore();
        }
        keyWordGroup.restore();
        invisibleGroup.restore();
    }

    public static void clearRootRemainPriceStarAdult(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 9) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 9).accessFunc(9, new Object[]{root}, null);
            return;
        }
        if (root == null)
            return;
        // This does the same as clearRootRemainPriceStar, but the keyword and invisible groups are
        // not kept and are cleared by the reset.
        HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) root.getVirtualFilterRoot("filter_root_price_star");
        priceStarRoot.save();
        HotelAdultChildFilterRoot childFilter = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
        if (childFilter != null) {
            childFilter.save();
        }

        root.resetFilterTree(false);
        priceStarRoot.restore();
        if (childFilter != null) {
            childFilter.restore();
        }
    }

    public static void clearRootRemainAdult(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 10) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 10).accessFunc(10, new Object[]{root}, null);
            return;
        }
        if (root == null)
            return;
        // Only the child-age selection survives the reset; the price-star selection is cleared
        // too.
        HotelAdultChildFilterRoot childFilter = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
        if (childFilter != null) {
            childFilter.save();
        }

        root.resetFilterTree(false);
        if (childFilter != null) {
            childFilter.restore();
        }
    }

    public static String getSelectedNodeDisplayName(FilterNode child) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 11) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 11).accessFunc(11, new Object[]{child}, null);
        }
        // A non-empty extraTitle overrides the display name. This requires realData.extra to be
        // non-null whenever realData is set.
        String name = child.getDisplayName();
        FilterViewModelData vd = (FilterViewModelData) child.getData();
        if (vd != null && vd.realData != null
                && !StringUtil.emptyOrNull(vd.realData.extra.extraTitle)) {
            name = vd.realData.extra.extraTitle;
        }

        return name;
    }

    public static boolean isPoiFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 12) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 12).accessFunc(12, new Object[]{node}, null);
        }
        if (node == null) {
            return false;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        if (data != null && data.realData != null) {
            // This is true when the lowest bit of sceneBitMap is set. A null node, missing data or
            // missing realData gives false.
            return (data.realData.data.sceneBitMap & 1L) == 1L;
        }
        return false;
    }

    public static boolean isCityFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 13) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 13).accessFunc(13, new Object[]{node}, null);
        }
        if (node == null) {
            return false;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        if (data != null && data.realData != null) {
            // This tests bit 0x2 of sceneBitMap. cityFilterNode below performs the identical test.
            return (data.realData.data.sceneBitMap & 2L) == 2L;
        }
        return false;
    }

    public static boolean cityFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 14) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 14).accessFunc(14, new Object[]{node}, null);
        }
        if (node == null) {
            return false;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        if (data != null && data.realData != null) {
            return (data.realData.data.sceneBitMap & 2L) == 2L;
        }
        return false;
    }


    /**
     * 判断是否含有被选中的poi筛选
     */
    public static boolean isContainSelectedPoiFilter(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 15) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 15).accessFunc(15, new Object[]{root}, null);
        }
        // Unlike selectedPoiNodes, this does not check root for null.
        List<FilterNode> list = root.getSelectedLeafNodes();
        for (FilterNode node: list) {
            if (isPoiFilterNode(node)) {
                return true;
            }
        }
        return false;
    }

    /***
     * 返回第一个被选中的poi筛选节点，没有则返回null
     */
    public static FilterNode containSelectedPoiFilter(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 16) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 16).accessFunc(16, new Object[]{root}, null);
        }
        // Only the first match in getSelectedLeafNodes order is returned.
        List<FilterNode> list = root.getSelectedLeafNodes();
        for (FilterNode node: list) {
            if (isPoiFilterNode(node)) {
                return node;
            }
        }
        return null;
    }

    /**
     * 获取所有的选中poi筛选
     */
    public static List<FilterNode> selectedPoiNodes(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 17) != null) {
            return (List) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 17).accessFunc(17, new Object[]{root}, null);
        }
        // A null root gives an immutable empty list. Otherwise a new modifiable list is returned,
        // possibly empty.
        List<FilterNode> poiNodes = new ArrayList<>();
        if (root == null) {
            return Collections.emptyList();
        }
        List<FilterNode> list = root.getSelectedLeafNodes();
        for (FilterNode node: list) {
            if (isPoiFilterNode(node)) {
                poiNodes.add(node);
            }
        }
        return poiNodes;
    }


    /**
     * 从所有被选中的poi中读取一个作为当前countInfo的poi选中节点
     * 如果只有一个被选中的poi，直接返回它
     * 否则取一个和关键字不同的poi；没有关键字时返回null
     */
    public static FilterNode fetchPoiSelectNode(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 18) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 18).accessFunc(18, new Object[]{root}, null);
        }
        // selectedPoiNodes never returns null for a null root, but root.getKeyWordSelectNode below
        // is only reached with two or more selected pois, so root is non-null there.
        List<FilterNode> poiNodes = selectedPoiNodes(root);
        if (poiNodes != null && poiNodes.size() > 0) {
            if (poiNodes.size() == 1) {//如果只有一个，直接返回
                return poiNodes.get(0);
            }
            FilterNode keyWordNode = root.getKeyWordSelectNode();//获取关键字节点
            if (keyWordNode != null) {
                FilterViewModelData viewModelData = (FilterViewModelData) keyWordNode.getData();
                if (viewModelData != null && viewModelData.realData != null) {
                    // If the keyword filterID is null, the equalsIgnoreCase call below throws once
                    // two or more pois are selected.
                    String keyWordFilterId = viewModelData.realData.data.filterID;//关键字的filterId
                    //从所有选中的poi筛选中找一个和关键字id不一样的
                    for (FilterNode poiNode: poiNodes) {
                        FilterViewModelData poiViewModelData = (FilterViewModelData) poiNode.getData();
                        if (poiViewModelData != null && poiViewModelData.realData != null) {
                            if (!keyWordFilterId.equalsIgnoreCase(poiViewModelData.realData.data.filterID)) {//如果关键字id和poi的id不一致，则取此poi作为选中的poi
                                return poiNode;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    /**
     * 以缓存的当前定位创建"我的位置"coordinateFilterNode
     */
    public static FilterNode createMyPositionFilterNode() {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 19) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 19).accessFunc(19, new Object[0], null);
        }
        // This returns null when no cached coordinate is available; no fresh location is
        // requested.
        CTCoordinate2D myCurrentCoordinate = CTLocationUtil.getCachedCoordinate();
        if (myCurrentCoordinate != null) {
            // Latitude and longitude are passed as String.valueOf(double) text, so 31.2 becomes
            // "31.2".
            return createCoordinateFilterNode(String.valueOf(myCurrentCoordinate.latitude), String.valueOf(myCurrentCoordinate.longitude), "28", "28", CTLocationUtil.getCachedCountryType().getValue());
        }
        return null;
    }

    /**
     * 创建"我的位置"筛选节点，value为缓存定位的纬度|经度|countryType|坐标系
     */
    public static FilterNode createMyPositionFilterNodeWithCoordinate() {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 20) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 20).accessFunc(20, new Object[0], null);
        }
        CTCoordinate2D myCurrentCoordinate = CTLocationUtil.getCachedCoordinate();
        if (myCurrentCoordinate != null) {
            // The value is latitude|longitude|countryType|HotelUtils.getCoordinate(). For example,
            // 31.2 and 121.4 give "31.2|121.4|" followed by the country type value, a bar, and the
            // coordinate text.
            String value = String.valueOf(myCurrentCoordinate.latitude) +
                    "|" +
                    String.valueOf(myCurrentCoordinate.longitude) +
                    "|" +
                    CTLocationUtil.getCachedCountryType().getValue() +
                    "|" +
                    HotelUtils.getCoordinate();

            HotelCommonFilterItem item = CommonUtils.createHotelCommonFilterItem("28",
                    "28", "我的位置", 0, 1);
            // This overwrites any value createHotelCommonFilterItem set, so the value built above
            // is what the node carries.
            item.data.value = value;
            //这里不需要设置父节点，所以使用justMakeFilterNode
            return FilterUtils.justMakeFilterNode(item);
        }
        return null;
    }

}

/*
 * Builds, queries and rewrites hotel filter trees of FilterGroup and FilterNode objects whose data
 * is a FilterViewModelData wrapping a HotelCommonFilterItem. Server items become nodes through
 * makeFilterGroup, makeFilterNode and the recursive buildFilterDataTree, and selected leaves flow
 * back out as HotelCommonFilterData lists or JSON strings. Queries walk selected leaves or direct
 * children, matching type or id ignoring case or testing sceneBitMap bits. Price helpers turn a
 * city's "low|high,..." string into a type "15" group with a hidden "15|Range" node and rescale
 * values by a night count. They share static state such as mSourceTag and
 * HotelRoomFilterRoot.selectNights.
 */
package ctrip.android.hotel.common;
import android.content.Intent;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterExtraData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterOperation;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.viewmodel.filter.InvisibleFilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CommonUtils;
import ctrip.android.hotel.framework.utils.JsonUtil;
import ctrip.android.hotel.view.UI.filter.validation.CheckerRegistry;
import ctrip.android.hotel.view.UI.inquire.HotelInqireDBMemoryCache;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.hotel.viewmodel.filter.room.CommonRoomFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Static helpers that build filter groups and nodes from HotelCommonFilterItem, query selected
 * leaves, and clear a filter root while keeping chosen subtrees. Each method first asks ASMUtils
 * for a replacement; when one is returned, its result is used and the body below never runs.
 * Filter ids here take the form group type, a bar, then a value; for example,
 * sPriceGroupRangeFilterId "15|Range" starts with sPriceGroupType "15".
 * <p>
 * Static helpers that save, restore, clear and describe selections in the hotel filter trees.
 * Filter ids are always compared case-insensitively.
 * <p>
 * Static helpers that read and change hotel filter trees. Every method first asks ASMUtils for a
 * handler registered under its own index (76 to 99). If one exists, the handler's result is
 * returned and the body below it never runs.
 */
public class FilterUtils {
    /**
     * createInvisibleGroup sets this same text as the group type, but it writes the text as a
     * literal rather than reading this field, so the two have to be kept equal by hand.
     */
    public static final String sInvisibleGroupFilterType = "Root_Invisible_Group";

    /**
     * Character code of the synthetic node built by getRoomQuantityFilterNode, which also spells
     * the text out as a literal; that node carries no FilterViewModelData.
     */
    public static final String sRoomQuantityFilterId = "RoomQuantityFilterId";

    /**
     * Regex for String.split. The bar is escaped because an unescaped "|" is an empty alternation:
     * "15|Range".split("|") yields single characters instead of {"15", "Range"}.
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

    /**
     * Added to the otherMutexIds of every preset price item and of the 15|Range node built in this
     * class, next to the "Price" id.
     */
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
     * Prefix with a trailing space used for preset price titles in createPriceGroupByCity, e.g. "¥
     * 300-600"; range-node titles built elsewhere use "¥" with no space, e.g. "¥300-600".
     */
    public static final String CURRENCY = "¥ ";

    /**
     * Upper-bound marker in a "low|max" price value meaning no upper limit; "0|max" is the
     * unrestricted value given to and reset into the 15|Range node. isPriceValueIsMaxString
     * matches it case-sensitively.
     */
    public static final String MAX = "max";
    /**
     * Suffix for titles whose lower bound is 0, e.g. "¥300以下"; AFTER is the suffix for titles
     * whose upper bound is max, e.g. "¥600以上".
     */
    public static final String BEFORE = "以下";
    public static final String AFTER = "以上";
    /**
     * Domestic value 1000: getSliderMaxValue returns it for a non-overseas city without a usable
     * slider, and formatPriceRange treats a domestic upper bound above it as open-ended; both
     * methods use the literal.
     */
    public static final int PRICE_CHINA_MAX = 1000;

    /**
     * Overseas counterpart, 1800, used the same way by getSliderMaxValue and formatPriceRange.
     */
    public static final int PRICE_GLOBAL_MAX = 1800;
    public static final String sPriceMaxUnlimitedSign = "max";
    /**
     * Fallback slider step that getSliderCellValue(HotelCity) returns for a null or domestic city;
     * PRICE_SLIDER_GLOBAL_CELL, 100, is the overseas fallback.
     */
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
    /**
     * createTotalPriceNode uses this as filterID, with type "23", value "36" and subType "2"; it
     * is public and non-final, so reassigning it changes the node that method builds.
     */
    public static String HOTEL_LOOK_TOTAL_PRICE = "23|36";

    /**
     * These ids are matched against FilterNode.getFilterId() in restore and in
     * handleStarLevelBlankCity. They are public and non-final, so reassigning one changes matching
     * everywhere.
     * <p>
     * These fields are public and not final, and they are compared without regard to case against
     * each selected node's filter ID.
     */
    //金卡筛选
    public static String HOTEL_GOLD_FILTER_ID = "46|1";

    //白金卡筛选
    public static String HOTEL_PLATINUM_FILTER_ID = "46|2";

    //超级住宿规则筛选
    public static String HOTEL_SUPER_HOUSE_FILTER_ID="1|252";

    public static final String DISTANCE_MUDEX = "Distance";

    /**
     * Written only by handleTotalPrice, and only when its toggle condition holds; it then holds
     * that call's position argument. Being static, the value is shared by every caller in the
     * process.
     */
    public static int mSourceTag;

    private static Executor sExecutor;

    /**
     * Builds a group for one server item: character code from filterID, display name from title,
     * type from type, and single choice when operation.mode is 1. realData, realData.data and
     * realData.operation must be non-null, because mode is read before any null check. The group
     * is linked to parentGroup, which may be null.
     */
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
        if (realData.operation.mode == 1) {
            group.setSingleChoice();
        }
        // With a parent whose data is a FilterViewModelData, that data's realData must be
        // non-null, since its operation is read unconditionally.
        FilterViewModelData parentViewModelData = parentGroup != null ? (FilterViewModelData) parentGroup.getData() : null;
        if (parentViewModelData != null) {
            HotelCommonFilterOperation parentOperation = parentViewModelData.realData.operation;
            HotelCommonFilterOperation currentOperation = data.realData.operation;
            //当前节点operation的selfMutexIds或otherMutexIds为空时，沿用父节点operation中的值
            if (currentOperation != null) {
                // Inheritance copies the parent's list reference, not its contents: afterwards
                // child and parent hold the same list object, so adding an id to one adds it to
                // the other. Example: parent selfMutexIds ["Price"] and an empty child list leave
                // the child holding that same ["Price"] list.
                if (currentOperation.selfMutexIds.isEmpty()) {
                    currentOperation.selfMutexIds = parentOperation.selfMutexIds;
                }
                if (currentOperation.otherMutexIds.isEmpty()) {
                    currentOperation.otherMutexIds = parentOperation.otherMutexIds;
                }
            }
        }
        // Only the parent link is set; adding the group to the parent's children is left to the
        // caller, as buildFilterDataTree does with addNode.
        group.setParent(parentGroup);
        return group;
    }

    /**
     * Same construction and mutex inheritance as makeFilterGroup, but yields a leaf: no type is
     * set and operation.mode is not read.
     */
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
        // Without a parent the node is returned unlinked and keeps its own mutex ids, which makes
        // it equivalent to justMakeFilterNode.
        if (parent == null) {
            return node;
        }
        FilterViewModelData parentViewModelData = (FilterViewModelData) parent.getData();
        if (parentViewModelData != null) {
            HotelCommonFilterOperation parentOperation = parentViewModelData.realData.operation;
            HotelCommonFilterOperation currentOperation = data.realData.operation;
            //当前节点operation的selfMutexIds或otherMutexIds为空时，沿用父节点operation中的值
            if (currentOperation != null) {
                // Empty lists are replaced by the parent's list objects, shared by reference as in
                // makeFilterGroup; non-empty child lists are kept as they are.
                if (currentOperation.selfMutexIds.isEmpty()) {
                    currentOperation.selfMutexIds = parentOperation.selfMutexIds;
                }
                if (currentOperation.otherMutexIds.isEmpty()) {
                    currentOperation.otherMutexIds = parentOperation.otherMutexIds;
                }
            }
        }
        // setParent only; the caller adds the node to the parent's children.
        node.setParent(parent);
        return node;
    }

    /**
     * Builds a detached node with no parent and no mutex inheritance. Callers in this class use it
     * for restored price, keyword, adult and location nodes that are then passed to addSelectNode
     * or kept on their own.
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

    /**
     * Body matches justMakeFilterNode: a detached node with code, title and view data only.
     */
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

    /**
     * Builds an AllFilterNode leaf linked to parent, which may be null. Unlike makeFilterNode it
     * does not inherit the parent's mutex ids. buildFilterDataTree uses it for items with
     * extra.nodeType 2.
     */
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

    /**
     * Builds an UnlimitedFilterNode for items with extra.nodeType 1. No character code is set
     * here, unlike the other builders, and no mutex ids are inherited.
     */
    public static FilterNode makeUnLimitedFilterNode(FilterGroup parent, HotelCommonFilterItem realData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 6) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 6).accessFunc(6, new Object[]{parent, realData}, null);
        }
        FilterNode node = new UnlimitedFilterNode();
        FilterViewModelData data = new FilterViewModelData();
        data.realData = realData;
        node.setDisplayName(realData.data.title);
        node.setData(data);
        node.setParent(parent);
        return node;
    }

    private static Executor executor;

    /**
     * Creates the shared executor on first call with a double-checked lock on the class monitor,
     * then returns that same instance. Executors.newSingleThreadExecutor runs tasks one at a time
     * in submission order, so work queued here never overlaps.
     */
    public static Executor getFilterSingleThreadWorker() {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 7) != null) {
            return (Executor) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 7).accessFunc(7, new Object[0], null);
        }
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
        // Order matters: each kept subtree is saved before resetFilterTree(false) and restored
        // after it. A restore placed before the reset would be wiped out, and a skipped save would
        // leave nothing to restore.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 8) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 8).accessFunc(8, new Object[]{root}, null);
            return;
        }
        if (root == null)
            return;
        // The price-star, keyword and invisible virtual roots are dereferenced without null
        // checks, so the root must have all three; only the child-age root is optional.
        HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) root.getVirtualFilterRoot("filter_root_price_star");
        priceStarRoot.save();
        HotelAdultChildFilterRoot childFilter = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
        if (childFilter != null) {
            childFilter.save();
        }

        FilterGroup keyWordGroup = root.getVirtualFilterRoot("filter_key_word_group");
        keyWordGroup.save();
        FilterGroup invisibleGroup = root.getVirtualFilterRoot("filter_invisible_group");
        invisibleGroup.save();

        // Resets the whole tree, including the subtrees saved above.
        root.resetFilterTree(false);
        priceStarRoot.restore();
        if (childFilter != null) {
            childFilter.restore();
        }
        keyWordGroup.restore();
        invisibleGroup.restore();
    }

    /**
     * Same save, reset, restore sequence as clearRootRemainPriceStar, but the keyword and
     * invisible groups are not saved, so their selections are cleared along with everything else.
     */
    public static void clearRootRemainPriceStarAdult(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 9) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 9).accessFunc(9, new Object[]{root}, null);
            return;
        }
        if (root == null)
            return;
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

    /**
     * Keeps only the child-age subtree's selection across the reset; a root without that subtree
     * is reset completely.
     */
    public static void clearRootRemainAdult(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 10) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 10).accessFunc(10, new Object[]{root}, null);
            return;
        }
        if (root == null)
            return;
        HotelAdultChildFilterRoot childFilter = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
        if (childFilter != null) {
            childFilter.save();
        }

        root.resetFilterTree(false);
        if (childFilter != null) {
            childFilter.restore();
        }
    }

    /**
     * Returns extra.extraTitle when the node has view data with a non-empty extraTitle, otherwise
     * getDisplayName. Example: display name "A" with extraTitle "B" gives "B"; with extraTitle ""
     * it gives "A". The item's extra must be non-null whenever realData is present.
     */
    public static String getSelectedNodeDisplayName(FilterNode child) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 11) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 11).accessFunc(11, new Object[]{child}, null);
        }
        String name = child.getDisplayName();
        FilterViewModelData vd = (FilterViewModelData) child.getData();
        if (vd != null && vd.realData != null
                && !StringUtil.emptyOrNull(vd.realData.extra.extraTitle)) {
            name = vd.realData.extra.extraTitle;
        }

        return name;
    }

    /**
     * Tests bit 1 of data.sceneBitMap. A value of 3 has bits 1 and 2 set, so such a node counts as
     * POI here and as city for isCityFilterNode. Data that is not a FilterViewModelData would fail
     * the cast.
     */
    public static boolean isPoiFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 12) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 12).accessFunc(12, new Object[]{node}, null);
        }
        if (node == null) {
            return false;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        if (data != null && data.realData != null) {
            return (data.realData.data.sceneBitMap & 1L) == 1L;
        }
        return false;
    }

    /**
     * Tests bit 2 of sceneBitMap. Example: 6 passes and 5 does not.
     */
    public static boolean isCityFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 13) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 13).accessFunc(13, new Object[]{node}, null);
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
     * Same test as isCityFilterNode.
     */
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
        // root must be non-null. Stops at the first selected leaf that isPoiFilterNode accepts.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 15) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 15).accessFunc(15, new Object[]{root}, null);
        }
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
        // Returns the first POI leaf in getSelectedLeafNodes order, so with several POIs the
        // answer depends on that order; root must be non-null.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 16) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 16).accessFunc(16, new Object[]{root}, null);
        }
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
        // A null root yields Collections.emptyList(), which rejects add; a non-null root yields a
        // new ArrayList even when nothing matches.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 17) != null) {
            return (List) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 17).accessFunc(17, new Object[]{root}, null);
        }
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
        // Further cases beyond the doc above: no POI selected gives null, and a keyword node
        // without view data gives null. Example: selected POIs with ids "K" and "B" and keyword id
        // "k": "K" equals the keyword ignoring case and is passed over, so "B" is returned; if
        // every POI id equals the keyword's, null.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 18) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 18).accessFunc(18, new Object[]{root}, null);
        }
        List<FilterNode> poiNodes = selectedPoiNodes(root);
        if (poiNodes != null && poiNodes.size() > 0) {
            if (poiNodes.size() == 1) {//如果只有一个，直接返回
                return poiNodes.get(0);
            }
            FilterNode keyWordNode = root.getKeyWordSelectNode();//获取关键字节点
            if (keyWordNode != null) {
                FilterViewModelData viewModelData = (FilterViewModelData) keyWordNode.getData();
                if (viewModelData != null && viewModelData.realData != null) {
                    // The keyword's filterID must be non-null, since equalsIgnoreCase is called on
                    // it.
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
        // Returns null when no coordinate is cached. Otherwise latitude and longitude go in as the
        // first two arguments and the cached country type as the last, so
        // createCoordinateFilterNode stores "lat|lon|countryType" as the value and passes "28" for
        // both of its label parameters. Example: 31.2, 121.4 and type 1 give "31.2|121.4|1".
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 19) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 19).accessFunc(19, new Object[0], null);
        }
        CTCoordinate2D myCurrentCoordinate = CTLocationUtil.getCachedCoordinate();
        if (myCurrentCoordinate != null) {
            return createCoordinateFilterNode(String.valueOf(myCurrentCoordinate.latitude), String.valueOf(myCurrentCoordinate.longitude), "28", "28", CTLocationUtil.getCachedCountryType().getValue());
        }
        return null;
    }

    /**
     * 创建"我的位置"筛选节点，value为缓存定位的纬度|经度|countryType|坐标系
     */
    public static FilterNode createMyPositionFilterNodeWithCoordinate() {
        // Same null rule as createMyPositionFilterNode, but the value adds a fourth part from
        // HotelUtils.getCoordinate(): "lat|lon|countryType|coordinate". The item is built directly
        // with "28" in its first two arguments.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 20) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 20).accessFunc(20, new Object[0], null);
        }
        CTCoordinate2D myCurrentCoordinate = CTLocationUtil.getCachedCoordinate();
        if (myCurrentCoordinate != null) {
            String value = String.valueOf(myCurrentCoordinate.latitude) +
                    "|" +
                    String.valueOf(myCurrentCoordinate.longitude) +
                    "|" +
                    CTLocationUtil.getCachedCountryType().getValue() +
                    "|" +
                    HotelUtils.getCoordinate();

            HotelCommonFilterItem item = CommonUtils.createHotelCommonFilterItem("28",
                    "28", "我的位置", 0, 1);
            // The value is set after creation, replacing whatever createHotelCommonFilterItem put
            // there.
            item.data.value = value;
            //这里不需要设置父节点，所以使用justMakeFilterNode
            return FilterUtils.justMakeFilterNode(item);
        }
        return null;
    }

    /**
     * Joins its first, second and last arguments with bars into the item's value, e.g. ("31.2",
     * "121.4", ..., 1) gives "31.2|121.4|1"; the third and fourth arguments go to
     * createHotelCommonFilterItem. The result is a detached node from justMakeFilterNode.
     */
    public static FilterNode createCoordinateFilterNode(String filterID, String gradeType, String name, String des,
            int rangeSquare) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 21) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 21).accessFunc(21, new Object[]{filterID, gradeType, name, des, new Integer(rangeSquare)}, null);
        }

        String fullID = filterID + "|" + gradeType + "|" + rangeSquare;// 大类型ID|小类型ID|范围

        HotelCommonFilterItem filterItem = CommonUtils.createHotelCommonFilterItem(name, des, "\u6211\u7684\u4f4d\u7f6e", 0, 1);
        filterItem.data.value = fullID;
        return justMakeFilterNode(filterItem);
    }

    /**
     * Scans selected leaves for the first city-bit node with a non-empty value, parses that value
     * as MatchCityInformation with JSON.parseObject and maps it through
     * HotelDBUtils.getReplaceCity. City nodes with an empty value are passed over; any exception,
     * including a null root or malformed JSON, ends the scan and returns null.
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
                        return HotelDBUtils.getReplaceCity(JSON.parseObject(value,MatchCityInformation.class));
                    }
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Single-node form of the scan in isContainSelectedCityFilter: a city-bit node with a
     * non-empty value is parsed and mapped; anything else, or any Throwable, gives null.
     */
    public static HotelCity getCityModelInfoFromFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 23) != null) {
            return (HotelCity) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 23).accessFunc(23, new Object[]{node}, null);
        }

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

    /**
     * A null group gives a new empty list; otherwise whatever getSelectedLeafNodes returns is
     * passed straight through.
     */
    public static List<FilterNode> getSelectNodes(FilterGroup selectGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 24) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 24).accessFunc(24, new Object[]{selectGroup}, null);
        }

        if (selectGroup == null) {
            return new ArrayList<>(1);
        }
        return selectGroup.getSelectedLeafNodes();
    }

    /**
     * Returns the first selected leaf whose data.type is not "14" ignoring case; leaves without
     * view data are skipped. Example: selected [type 14, type 9] gives the type 9 leaf; only type
     * 14 leaves gives null.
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
            if (viewModelData != null && viewModelData.realData != null && !"14".equalsIgnoreCase(viewModelData.realData.data.type)) {
                return filterNode;
            }
        }

        return null;
    }

    /**
     * Serializes a HotelAdvancedFilterDataHolder holding the root's city, every selected item
     * under the price-star root and only the first selected keyword item, through
     * JsonUtil.simpleObjectToJson; a null root returns null. restoreKeywordAndPriceStarFilter
     * reads the same three fields back.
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
            // getSelectedDatas treats a null group as empty, so a root without the price-star
            // subtree stores an empty list.
            needData.selectPriceStarModelList = getSelectedDatas(priceStarGroup);

            List<HotelCommonFilterItem> keywordFilterItems = getSelectedDatas(keywordGroup);
            if (keywordFilterItems != null && keywordFilterItems.size() > 0) {
                needData.selectKeywordModel = keywordFilterItems.get(0);

            }
            JSONObject jsonObject = JsonUtil.simpleObjectToJson(needData);
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * Rebuilds a root carrying saved price-star and keyword selections. Any exception inside
     * returns null, so callers cannot tell a parse failure from a missing root.
     */
    public static HotelCommonAdvancedFilterRoot restoreKeywordAndPriceStarFilter(String searchJson, boolean searchOrRoot, boolean isRestoreInnCondition) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 27) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 27).accessFunc(27, new Object[]{searchJson, new Byte(searchOrRoot ? (byte) 1 : (byte) 0), new Byte(isRestoreInnCondition ? (byte) 1 : (byte) 0)}, null);
        }

        try {
            // Holder source, in order: the memory cache (inn slot when isRestoreInnCondition, else
            // the slot chosen by searchOrRoot), then parsing searchJson, then an empty holder.
            // searchJson is only read when the cache has nothing.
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

            // Root source follows the same order: the cached root, then a fresh city root from the
            // holder's city model; null when both fail.
            HotelCommonAdvancedFilterRoot advancedFilterRoot = isRestoreInnCondition ? HotelInqireDBMemoryCache.getInstance().getFilterRootInn() : HotelInqireDBMemoryCache
                    .getInstance().getFilterRoot(searchOrRoot);
            if (advancedFilterRoot == null) {
                advancedFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, cityModel);
            }
            if (advancedFilterRoot == null) {
                return null;
            }

            HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) advancedFilterRoot.getVirtualFilterRoot("filter_root_price_star");

            // Each saved item becomes a new detached node. Type "15" items are matched into the
            // price group and type "16" items are added directly, but only when the price-star
            // root has a type "15" group among its direct children.
            if (priceStarFilterItems != null)
                for (HotelCommonFilterItem item : priceStarFilterItems) {
                    FilterNode selectNode = FilterUtils.justMakeFilterNode(item);
                    FilterGroup priceNode = find("15", priceStarRoot);
                    if (priceNode != null) {
                        if ("15".equalsIgnoreCase(item.data.type)) {
                            // The three-argument updatePriceGroup matches by value: a preset with
                            // an equal value is selected, otherwise the 15|Range node takes the
                            // saved value unless it is "0|max".
                            updatePriceGroup(priceStarRoot, selectNode, priceNode);
                        }
                        if ("16".equalsIgnoreCase(item.data.type)) {
                            priceStarRoot.addSelectNode(selectNode);
                        }
                    }
                    // 如果不支持超级民宿，则不加进去
                    int cityId = cityModel != null ? cityModel.cityID : -1;
                    // -1 is used when there is no city model, and that id is what every
                    // CheckerRegistry check below receives.
                    boolean shouldShowSuperSelectFilter = CheckerRegistry.getInstance().isValid(
                            0,
                            cityId);

                    // These checks run whether or not a price group exists: super-house, platinum
                    // and gold ids are re-added only when CheckerRegistry.isValid passes with keys
                    // 0, 2 and 1 respectively for this city id. The ids are the public non-final
                    // fields, compared ignoring case.
                    String filterId = selectNode.getFilterId();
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

            // At most one keyword item is restored, matching the single item saved. The keyword
            // virtual root must exist; otherwise the NullPointerException lands in the catch below
            // and the method returns null.
            if (keywordFilterItem != null) {
                FilterNode keywordNode = FilterUtils.justMakeFilterNode(keywordFilterItem);
                FilterGroup keywordGroup = advancedFilterRoot.getVirtualFilterRoot("filter_key_word_group");
                keywordGroup.addSelectNode(keywordNode);
            }

            return advancedFilterRoot;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Like saveKeywordAndPriceStarFilter without the keyword part, so restoring this JSON leaves
     * the keyword group untouched.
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
     * Deselects every selected leaf under the price-star root. The 15|Range node is also reset to
     * value "0|max" with an empty title, and forceSelect(false) runs before requestSelect(false);
     * a range node without view data is skipped and stays selected.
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
                node.forceSelect(false);
                node.requestSelect(false);
            } else {
                node.requestSelect(false);
            }
        }
    }

    /**
     * Unlike clearPriceStarFilterRoot, only the 15|Range node is reset and deselected; selected
     * preset prices and stars keep their selection.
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

        // Looks for the type "15" group only among filterRoot's direct children, then deselects
        // all its selected leaves. A 15|Range leaf with view data is first reset to "0|max" with
        // an empty title; it receives requestSelect(false) twice and no forceSelect.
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
            node.requestSelect(false);
        }

    }

    /**
     * Shows or hides only the platinum and gold nodes among priceStarRoot's direct children, using
     * CheckerRegistry keys 2 and 1 for the city id; other nodes and all selections are left alone.
     * Nested nodes are not visited, and a null argument makes it a no-op.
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

    /**
     * Collects realData of each selected leaf under the group, in leaf order. Leaves without view
     * data are skipped, but view data with a null realData contributes a null entry. A null group
     * gives an empty list.
     */
    public static List<HotelCommonFilterItem> getSelectedDatas(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 33) != null) {
            return (List<HotelCommonFilterItem>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 33).accessFunc(33, new Object[]{filterGroup}, null);
        }

        List<HotelCommonFilterItem> datas = new ArrayList<>();
        List<FilterNode> selectedNodes = FilterUtils.getSelectNodes(filterGroup);
        for (FilterNode selectedNode : selectedNodes) {
            FilterViewModelData data = (FilterViewModelData) selectedNode.getData();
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
        // Gathers nodes through getRootSelectedNodeByScenes, takes each display text through
        // getSelectedNodeDisplayName and skips empty ones, then cuts one character from the end.
        // Example: texts "A" and "B" with separator "、" build "A、B、", returned as "A、B". A null
        // root gives "".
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
        if (size > 0) buffer.setLength(size - 1);
        return buffer.toString();
    }

    /**
     * The scenario picks a related virtual root: "2" list, "3" location, "4" price-star, "2_brand"
     * the child group with code "2" of a HotelCommFilterRoot list root; any other value picks
     * none. Every selected leaf of that root is taken as is, while other top-level children
     * contribute only selected leaves tagged with the scenario. Duplicates by character code are
     * then dropped, keeping the first. filterRoot must be non-null.
     */
    public static List<FilterNode> getRootSelectedNodeByScenes(HotelCommonAdvancedFilterRoot filterRoot, String scenarios) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 35) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 35).accessFunc(35, new Object[]{filterRoot, scenarios}, null);
        }

        FilterGroup relatedGroup = null;
        List<FilterNode> list = new ArrayList<>();
        if ("2".equals(scenarios)) {
            relatedGroup = filterRoot.getVirtualFilterRoot("filter_root_list");
        } else if ("3".equals(scenarios)) {
            relatedGroup = filterRoot.getVirtualFilterRoot("filter_root_location");
        } else if ("4".equals(scenarios)) {
            relatedGroup = filterRoot.getVirtualFilterRoot("filter_root_price_star");
        } else if ("2_brand".equals(scenarios)) {
            // The brand case needs the list root to be a HotelCommFilterRoot and its child "2" to
            // be a FilterGroup; otherwise relatedGroup stays null and only tagged nodes are
            // collected.
            if (filterRoot.getVirtualFilterRoot("filter_root_list") instanceof HotelCommFilterRoot) {
                HotelCommFilterRoot hotelCommFilterRoot = (HotelCommFilterRoot) filterRoot.getVirtualFilterRoot("filter_root_list");
                if (hotelCommFilterRoot != null && hotelCommFilterRoot.getChild("2") instanceof FilterGroup) {
                    FilterNode node = hotelCommFilterRoot.getChild("2");
                    relatedGroup = (FilterGroup) node;
                }
            }
        }
        if (relatedGroup != null) {
            list.addAll(relatedGroup.getSelectedLeafNodes());//把相关子树下面所有选中的节点都加起来
        }

        List<FilterNode> nodes = filterRoot.getChildren(false);
        for (FilterNode node : nodes) {
            if (node == null) {
                continue;
            }

            // A top-level child for which contain(relatedGroup, true) holds is skipped, since the
            // related subtree was already added in full.
            if (relatedGroup != null && node.contain(relatedGroup, true)) {
                // 如果已经包含了，直接跳过
                continue;
            }

            // Groups contribute their selected leaves filtered by filterLeafNodesByScene; no
            // selected check is needed because only selected leaves come back.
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

        // Removal through the iterator keeps the first node for each character code and drops
        // later ones; the HashSet also accepts null, so a second node with a null code is dropped
        // too. Example: codes [a, b, a] become [a, b].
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
     * Filters in place: nodes whose extra.scenarios lacks the scenario are removed from the list
     * getSelectedLeafNodes returned, and that same list is returned. A null group gives a new
     * empty list.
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

    /**
     * True only when the node's view data has extra.scenarios containing the exact string.
     * Example: ["2_brand"] does not match "2", and ["2"] does not match "2_brand".
     */
    private static boolean hasScenario(FilterNode filterNode,String scenario) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",37)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",37).accessFunc(37,new Object[]{filterNode, scenario},null);}
        if (filterNode != null && filterNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
            if (viewModelData.realData != null && viewModelData.realData.extra != null &&
                    viewModelData.realData.extra.scenarios != null && viewModelData.realData.extra.scenarios.contains(scenario)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses a JSON array of HotelCommonFilterItem with JSON.parseArray and adds a detached node
     * for each to the child-age root's selection. For an item with id "29|1" its value is also
     * written into the first child of that root's fourth direct child. Any exception, such as bad
     * JSON, a missing root, or a fourth child that is not a FilterGroup, returns null.
     */
    public static HotelCommonAdvancedFilterRoot restoreOverseasAdultChildFilter(String adultChildFilterJson,HotelCommonAdvancedFilterRoot root) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",38)!=null) {return (HotelCommonAdvancedFilterRoot)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",38).accessFunc(38,new Object[]{adultChildFilterJson, root},null);}
        
        try {
            List<HotelCommonFilterItem> data = JSON.parseArray(adultChildFilterJson,HotelCommonFilterItem.class);
            HotelAdultChildFilterRoot adultChildFilterRoot = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
            List<FilterNode> guestSets = adultChildFilterRoot!=null?adultChildFilterRoot.getChildren(false):null;
            // Index 3 is purely positional: the group is only taken when the root has more than
            // three direct children, so reordering those children changes which group is used.
            FilterGroup adultAndChildGroup = (guestSets != null && guestSets.size() > 3) ? (FilterGroup) guestSets.get(3) : null;
            for(HotelCommonFilterItem realData : data) {
                FilterNode node = justMakeFilterNode(realData);
                if(adultAndChildGroup !=null) {
                    List<FilterNode> adultAndChildGroupSets = adultAndChildGroup.getChildren(false);
                    if(adultAndChildGroupSets !=null && adultAndChildGroupSets.size() > 0) {
                        FilterNode filterNode = adultAndChildGroupSets.get(0);
                        //如果是海外的成人数量Node
                        if ("29|1".equalsIgnoreCase(realData.data.filterID)) {
                            final FilterViewModelData data1 = (FilterViewModelData) filterNode.getData();
                            if (data1 != null) {
                                // data1.realData must be non-null; the value string is assigned,
                                // not parsed.
                                data1.realData.data.value = realData.data.value;
                            }
                        }
                    }
                }
                if(adultChildFilterRoot !=null) adultChildFilterRoot.addSelectNode(node);
            }
            return root;
        } catch (Exception e) {
           return null;
        }
    }

    /**
     * Returns the JSON array text of all selected items under the child-age root, the format
     * restoreOverseasAdultChildFilter parses; null when the root or that subtree is missing.
     */
    public static String saveOverseasAdultChildFilter(HotelCommonAdvancedFilterRoot root) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",39)!=null) {return (String)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",39).accessFunc(39,new Object[]{root},null);}
        if(root != null) {
            HotelAdultChildFilterRoot adultChildFilterRoot = (HotelAdultChildFilterRoot) root.getVirtualFilterRoot("filter_child_age");
            return adultChildFilterRoot==null ? null : JSON.toJSONString(FilterUtils.getSelectedDatas(adultChildFilterRoot));
        }
        return null;
    }

    /**
     * 构造国内成人儿童记录Json文档串
     */
    public static String buildAdultChildRecordJson(HotelCommonAdvancedFilterRoot advancedFilterRoot){
        // Writes {"AdultNumJsonKey": n, "ChildAgeListJsonKey": [ages]} from the adult-child root,
        // dropping ages that RoomNumAndGuestsNumEditModel.isAgeInvalid rejects; the age key is
        // omitted when no age survives. Missing roots give "", and because text is appended only
        // after the object is complete, an exception also gives "".
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",40)!=null) {return (String)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",40).accessFunc(40,new Object[]{advancedFilterRoot},null);}
        StringBuilder stringBuilder = new StringBuilder("");
        if(advancedFilterRoot == null ||advancedFilterRoot.getAdultChildFilterRoot()==null) return stringBuilder.toString();
        try{
            JSONObject jsonObject = new JSONObject();
            HotelAdultChildFilterRoot root = advancedFilterRoot.getAdultChildFilterRoot();
            jsonObject.put("AdultNumJsonKey",root.adultSelectCount());
            JSONArray childAgeArray = new JSONArray();
            for(int age:root.getChildAgeList())
            {
                if(RoomNumAndGuestsNumEditModel.isAgeInvalid(age))
                    continue;
                childAgeArray.put(age);
            }
            if(childAgeArray.length()>0){
                jsonObject.put("ChildAgeListJsonKey",childAgeArray);
            }
            stringBuilder.append(jsonObject.toString());
        }catch (Exception e){

        }
        return stringBuilder.toString();
    }

    /**
     * 从缓存的成人儿童记录恢复到 advancedFilterRoot成人儿童Node上
     */
    public static void restoreAdultChildDataFromRecord(String json,HotelCommonAdvancedFilterRoot advancedFilterRoot,boolean isOberseas){
        // The json argument is only tested for emptiness; the record is read from
        // HotelInqireDBMemoryCache, the inn slot when isOberseas, else the slot chosen by
        // getHotelType() == 2. Defaults are one adult and no children.
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",41)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",41).accessFunc(41,new Object[]{json, advancedFilterRoot, new Byte(isOberseas ? (byte) 1 : (byte) 0)},null);return;}
        if(StringUtil.emptyOrNull(json) || advancedFilterRoot == null || advancedFilterRoot.getAdultChildFilterRoot() == null) return;

        int adultCount = 1;
        ArrayList<Integer> ageList = new ArrayList<>();
        try{
                JSONObject jsonObject = null;
                if(isOberseas) {
                     jsonObject = HotelInqireDBMemoryCache.getInstance().getAdultChildJsonInn();
                }
                else  {
                    jsonObject = HotelInqireDBMemoryCache.getInstance().getAdultChildJson(advancedFilterRoot.getHotelType() == 2);
                }
                // optInt supplies 1 when the key is missing or not a number.
                adultCount = jsonObject.optInt("AdultNumJsonKey", 1);
                ageList.addAll(parseChildAgeList(jsonObject));
        }catch(Exception e){
            // Any failure, including a null cached object, discards partial ages and returns to
            // the defaults.
            ageList.clear();
            adultCount = 1;
        }finally {
            HotelAdultChildFilterRoot root = advancedFilterRoot.getAdultChildFilterRoot();
            root.setAdultFilterNodeValue(adultCount);
            root.updateChildAge(ageList);
        }
    }

    /**
     * Reads ChildAgeListJsonKey as a JSON array and keeps, in order, the ages isAgeInvalid does
     * not reject. getJSONArray throws when the key is absent or not an array, which is caught and
     * yields an empty list; entries that are not numbers become -1 and then face the same check.
     */
    private static ArrayList<Integer> parseChildAgeList(JSONObject jsonObject){
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",42)!=null) {return (ArrayList<Integer>)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",42).accessFunc(42,new Object[]{jsonObject},null);}
        ArrayList<Integer> childAgeList = new ArrayList<>();
        if(jsonObject ==null) return childAgeList;
        try{
            JSONArray jsonArray = jsonObject.getJSONArray("ChildAgeListJsonKey");
            if(jsonArray!=null&&jsonArray.length()>0){
                for(int index=0;index<jsonArray.length();index++){
                    int age = jsonArray.optInt(index,-1);
                    if(RoomNumAndGuestsNumEditModel.isAgeInvalid(age))
                        continue;
                    childAgeList.add(new Integer(age));
                }

            }
        }catch(Exception e){
            childAgeList.clear();
        }
        return childAgeList;
    }

    /**
     * 返回是否选中了距离的节点
     */
    public static boolean isDistanceFilterNodeSelected(HotelCommonAdvancedFilterRoot root){
        // True when any selected leaf has filter type exactly "14"; a null root or null list gives
        // false, and null entries are skipped.
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",43)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",43).accessFunc(43,new Object[]{root},null);}
        if(root == null) return false;
        List<FilterNode> selectedNodes = root.getSelectedLeafNodes();
        if(selectedNodes == null) return false;
        for(FilterNode node : selectedNodes){
            if(node == null) continue;
            if("14".equals(node.getCommonFilterDataFilterType())) return true;
        }
        return false;
    }

    /**
     * Instance method, unlike most here. True only when the location virtual root exists and has
     * exactly one selected leaf; none, or two and more, give false. That root must be a
     * HotelLocationRoot for the cast.
     */
    public boolean isSetLocation(HotelCommonAdvancedFilterRoot mAdvancedFilterRoot) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",44)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",44).accessFunc(44,new Object[]{mAdvancedFilterRoot},this);}
        if (mAdvancedFilterRoot == null)
            return false;
        HotelLocationRoot locationRoot = (HotelLocationRoot) mAdvancedFilterRoot
                .getVirtualFilterRoot("filter_root_location");
        if(locationRoot != null) {
            List<FilterNode> selectedLeafNodes = locationRoot
                    .getSelectedLeafNodes();
            if (selectedLeafNodes != null && !selectedLeafNodes.isEmpty()) {
                if (selectedLeafNodes.size() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取选中的条件名称
     */
    public static String getSelectFilterDisPlayInfo(HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        // Joins display texts of selected leaves with "、", leaving out filter types "17" and "29",
        // then cuts the last character. Example: leaves A (type 15), the adult count (type 29) and
        // B (type 16) give "A、B". The root and each leaf's filter type must be non-null.
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",45)!=null) {return (String)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",45).accessFunc(45,new Object[]{hotelCommonAdvancedFilterRoot},null);}
        List<FilterNode> selectedNodes = hotelCommonAdvancedFilterRoot.getSelectedLeafNodes();
        StringBuffer stringBuffer = new StringBuffer();
        for (FilterNode filterNode : selectedNodes) {
            if (filterNode.getCommonFilterDataFilterType().equalsIgnoreCase("17") ||
                    filterNode.getCommonFilterDataFilterType().equalsIgnoreCase("29")) {
                continue;
            }
            stringBuffer.append(getSelectedNodeDisplayName(filterNode)).append("、");
        }
        if (stringBuffer != null && stringBuffer.length() > 0) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * Recursively adds one node per item to parentNode. An item becomes a group when
     * extra.hasChild is true or subItems is non-empty, otherwise a leaf chosen by extra.nodeType:
     * 1 unlimited, 2 all, anything else plain. Each group is filled before it is added to its
     * parent.
     */
    public static void buildFilterDataTree(FilterGroup parentNode, ArrayList<HotelCommonFilterItem> filterItems) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",46)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",46).accessFunc(46,new Object[]{parentNode, filterItems},null);return;}
        for (HotelCommonFilterItem filterItem : filterItems) {
            FilterViewModelData viewModelData = new FilterViewModelData();
            viewModelData.realData = new HotelCommonFilterItem();
            viewModelData.realData = filterItem;
            // makeFilterGroup runs before the recursion, so a child with empty mutex lists
            // inherits from this group, which may itself have inherited from parentNode. Example:
            // parent ["Price"], group and leaf empty, so all three end up sharing the parent's
            // list.
            if (filterItem.extra.hasChild || !filterItem.subItems.isEmpty()) {
                FilterGroup filterGroup = makeFilterGroup(parentNode, filterItem);
                buildFilterDataTree(filterGroup, filterItem.subItems);
                // The performer reports true without fetching anything and open(null) is called at
                // once, unlike the performer setFilterGroupAsynchronous installs, which fetches
                // sub items on open.
                filterGroup.setFilterGroupOpenPerformer(new FilterGroup.FilterGroupOpenPerformer() {
                    @Override
                    public boolean performOpen(FilterGroup filterGroup) {
                        if(ASMUtils.getInterface("1a16b6afd5bd7975231f398367595930",1)!=null) {return (Boolean)ASMUtils.getInterface("1a16b6afd5bd7975231f398367595930",1).accessFunc(1,new Object[]{filterGroup},this);}
                        return true;
                    }
                });
                filterGroup.open(null);
                parentNode.addNode(filterGroup);
            } else {
                // Plain leaves get the parent link and inherited mutex ids through makeFilterNode;
                // unlimited and all nodes are linked but keep their own ids.
                FilterNode filterItemNode = filterItem.extra.nodeType == 1 ? makeUnLimitedFilterNode(parentNode, filterItem) :
                        filterItem.extra.nodeType == 2 ? makeAllFilterNode(parentNode, filterItem) : makeFilterNode(parentNode, filterItem);
                parentNode.addNode(filterItemNode);
            }
        }
    }

    /**
     * 把节点数据绑定到 高级筛选接口上
     */
    public static void bindFilterToRequest(ArrayList<HotelCommonFilterData> list, FilterRoot root) {
        // Replaces the contents of list with the data of every selected leaf under root; a null
        // list or root leaves list unchanged rather than cleared. The added objects are the nodes'
        // own HotelCommonFilterData instances, so editing a list entry edits the node.
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",47)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",47).accessFunc(47,new Object[]{list, root},null);return;}
        if (list == null || root == null) {
            return;
        }
        list.clear();
        List<FilterNode> leafNodes = root.getSelectedLeafNodes();
        for (FilterNode filterNode : leafNodes) {
            if (filterNode == null) {
                continue;
            }
            if (filterNode.getData() instanceof FilterViewModelData) {
                FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
                if (viewModelData.realData != null && viewModelData.realData.data != null) {
                    list.add(viewModelData.realData.data);
                }
            }
        }
    }

    /**
     * Same extraction as bindFilterToRequest into a new list; a null group gives an empty list.
     */
    public static ArrayList<HotelCommonFilterData> createRequestCommonFilters(FilterGroup filterGroup) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",48)!=null) {return (ArrayList<HotelCommonFilterData>)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",48).accessFunc(48,new Object[]{filterGroup},null);}
        ArrayList<HotelCommonFilterData> commonFilterList = new ArrayList<>();
        if (filterGroup == null) {
            return commonFilterList;
        }
        List<FilterNode> leafNodes = filterGroup.getSelectedLeafNodes();
        for (FilterNode filterNode : leafNodes) {
            if (filterNode == null) {
                continue;
            }
            if (filterNode.getData() instanceof FilterViewModelData) {
                FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
                if (viewModelData.realData != null && viewModelData.realData.data != null) {
                    commonFilterList.add(viewModelData.realData.data);
                }
            }
        }
        return commonFilterList;

    }

    /**
     * Only installs a performer; nothing is fetched until the group is opened. targetGroup's data
     * must be a FilterViewModelData, cast without a check.
     */
    public static void setFilterGroupAsynchronous(final FilterGroup targetGroup, final HotelCommonSearch commonSearch,final HotelCity city) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",49)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",49).accessFunc(49,new Object[]{targetGroup, commonSearch, city},null);return;}
        final HotelCommonFilterItem filterItem = ((FilterViewModelData) targetGroup.getData()).realData;
        if (filterItem == null) {
            return;
        }
        targetGroup.setFilterGroupOpenPerformer(new FilterGroup.FilterGroupOpenPerformer() {
            @Override
            public boolean performOpen(FilterGroup filterGroup) {
                 if(ASMUtils.getInterface("a7d5903a5c196c8790d33f533f0434dc",1)!=null) {return (Boolean)ASMUtils.getInterface("a7d5903a5c196c8790d33f533f0434dc",1).accessFunc(1,new Object[]{filterGroup},this);}
                HotelCommonSearch hotelCommonSearch = commonSearch;
                ArrayList<HotelCommonFilterData> hotelCommonFilterData = new ArrayList<>(1);
                ArrayList<String> hotelCommonFilterKeys = new ArrayList<>();
                hotelCommonFilterData.add(filterItem.data);
                // On open, one request goes through HotelAdvancedFilterDataSource with an empty
                // key list and a one-item list holding the group's own filter data, and its
                // response is used directly; a null response or empty filters list makes
                // performOpen return false.
                final HotelCommonFilterResponse filterResponse = HotelAdvancedFilterDataSource.getInstance()
                        .fetcthFilterResponse(city, hotelCommonFilterKeys,
                                hotelCommonFilterData, hotelCommonSearch);
                if (filterResponse == null) {
                    return false;
                } else if (filterResponse.filters != null && filterResponse.filters.size() > 0) {
                    // mode 1: single choice
                    if (filterResponse.filters.get(0).operation.mode == 1) {
                        filterGroup.setSingleChoice();
                    }
                    // Only the first returned filter is used: its mode may make filterGroup single
                    // choice, and its subItems are built into targetGroup.
                    ArrayList<HotelCommonFilterItem> allSubItems = filterResponse.filters.get(0).subItems;
                    FilterUtils.buildFilterDataTree(targetGroup, allSubItems);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Case-insensitive filterID match over selected leaves; an empty id or null root gives false.
     * Each leaf needs view data with a non-null realData.
     */
    public static boolean isContainFilter(String filterId, HotelCommonAdvancedFilterRoot mAdvancedFilterRoot) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",50)!=null) {return (Boolean)ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",50).accessFunc(50,new Object[]{filterId, mAdvancedFilterRoot},null);}
        if (StringUtil.emptyOrNull(filterId)) {
            return false;
        }
        if (mAdvancedFilterRoot == null) {
            return false;
        }
        List<FilterNode> selectedLeafNodes = mAdvancedFilterRoot.getSelectedLeafNodes();
        if (selectedLeafNodes != null && selectedLeafNodes.size() > 0) {
            for (FilterNode advancedFilterNode : selectedLeafNodes) {
                FilterViewModelData data = (FilterViewModelData)advancedFilterNode.getData();
                if (filterId.equalsIgnoreCase(data.realData.data.filterID))
                    return true;
            }
        }
        return false;
    }

    /**
     * Snapshots the selected leaves before forceSelect(false) on the group, then calls
     * requestSelect(false) on each snapshot node, so every node selected at entry is also
     * deselected individually.
     */
    public static void clearKeywordFilterGroup(HotelCommonAdvancedFilterRoot root) {
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",51)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",51).accessFunc(51,new Object[]{root},null);return;}
        if (root == null) {
            return;
        }
        FilterGroup keywordFilterGroup = root.getVirtualFilterRoot("filter_key_word_group");
        if(keywordFilterGroup!=null)
        {
            List<FilterNode> nodes = keywordFilterGroup.getSelectedLeafNodes();
            keywordFilterGroup.forceSelect(false);
            for(FilterNode node:nodes)
                node.requestSelect(false);

        }
    }

    /**
     * 清除root上存在的距离节点
     */
    public static void clearDistanceSelectedFilterNode(HotelCommonAdvancedFilterRoot root){
        // Deselects every selected leaf whose filter type equals "14"; the selected list is read
        // once before the loop.
        if(ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",52)!=null) {ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed",52).accessFunc(52,new Object[]{root},null);return;}
        if(root == null) {
            return;
        }
        List<FilterNode> nodes = root.getSelectedLeafNodes();
        for(FilterNode filterNode : nodes){
            if("14".equals(filterNode.getCommonFilterDataFilterType())){
                filterNode.requestSelect(false);
            }
        }
    }

    /**
     * Same snapshot, force, request sequence as clearKeywordFilterGroup, applied to the location
     * virtual root.
     */
    public static void clearLocationFilterGroup(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 53) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 53).accessFunc(53, new Object[]{root}, null);
            return;
        }
        if (root == null) {
            return;
        }

        FilterGroup locationFilterGroup = root.getVirtualFilterRoot("filter_root_location");
        if (locationFilterGroup != null) {
            List<FilterNode> selectedNodes = locationFilterGroup.getSelectedLeafNodes();
            locationFilterGroup.forceSelect(false);
            for (FilterNode node : selectedNodes) {
                node.requestSelect(false);
            }
        }
    }

    /**
     * Deselects selected super-house, platinum and gold nodes whose CheckerRegistry check (keys 0,
     * 2 and 1) fails for the root's city, using -1 without a city model; these are the same checks
     * restoreKeywordAndPriceStarFilter applies when re-adding those ids.
     */
    public static void clearSuperHouseFilter(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 54) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 54).accessFunc(54, new Object[]{root}, null);
            return;
        }
        if (root == null) {
            return;
        }

        List<FilterNode> selectedNodes = root.getSelectedLeafNodes();
        int cityId = -1;
        if (root.getCityModel() != null) {
            cityId = root.getCityModel().cityID;
        }

        for (FilterNode node : selectedNodes) {
            String filterId = node.getFilterId();
            if (HOTEL_SUPER_HOUSE_FILTER_ID.equalsIgnoreCase(filterId)) {
                if (!CheckerRegistry.getInstance().isValid(0, cityId)) {
                    node.requestSelect(false);
                }
            }

            if (HOTEL_PLATINUM_FILTER_ID.equalsIgnoreCase(filterId)) {
                if (!CheckerRegistry.getInstance().isValid(2, cityId)) {
                    node.requestSelect(false);
                }
            }

            if (HOTEL_GOLD_FILTER_ID.equalsIgnoreCase(filterId)) {
                if (!CheckerRegistry.getInstance().isValid(1, cityId)) {
                    node.requestSelect(false);
                }
            }
        }
    }

    /**
     * Returns 0 when the root has no city model, whereas restoreKeywordAndPriceStarFilter and
     * clearSuperHouseFilter use -1 for that case. root must be non-null.
     */
    public static int getCityId(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 55) != null) {
            return (int) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 55).accessFunc(55, new Object[]{root}, null);
        }
        CityModel cityModel = root.getCityModel();
        return cityModel != null ? cityModel.cityID : 0;
    }


    /**
     * Deselects each selected leaf under group whose data.type equals type ignoring case;
     * isUserAction is cleared before requestSelect(false). A null group or empty type does
     * nothing.
     */
    public static void clearGroup(FilterGroup group, String type) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 56) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 56).accessFunc(56, new Object[]{group, type}, null);
            return;
        }
        if (group == null) return;
        if (StringUtil.emptyOrNull(type)) return;

        List<FilterNode> filterNodes = group.getSelectedLeafNodes();
        for (FilterNode node : filterNodes) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null && type.equalsIgnoreCase(data.realData.data.type)) {
                data.isUserAction = false;
                node.requestSelect(false);
            }
        }
    }

    /**
     * Looks only at startGroup's direct children and returns the first that is a FilterGroup with
     * data.type equal to type ignoring case; deeper groups are not searched. Example: find("15",
     * priceStarRoot) finds the price group only while it sits directly under that root.
     */
    public static FilterGroup find(String type, FilterGroup startGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 57) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 57).accessFunc(57, new Object[]{type, startGroup}, null);
        }
        if (StringUtil.emptyOrNull(type)) return null;
        if (startGroup == null) return null;
        List<FilterNode> children = startGroup.getChildren(false);
        for (FilterNode node : children) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null && type.equalsIgnoreCase(data.realData.data.type) && node instanceof FilterGroup) {
                return (FilterGroup) node;
            }
        }
        return null;
    }

    /**
     * Direct children only, matching data.filterID ignoring case. Every child's data must be
     * non-null, since realData is read without a check.
     */
    public static FilterNode findNode(String filterId, FilterGroup startGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 58) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 58).accessFunc(58, new Object[]{filterId, startGroup}, null);
        }
        if (StringUtil.emptyOrNull(filterId)) return null;
        if (startGroup == null) return null;
        List<FilterNode> children = startGroup.getChildren(false);
        for (FilterNode node : children) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data.realData != null && filterId.equalsIgnoreCase(data.realData.data.filterID)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Adds every selected leaf of startGroup's direct child group of the given type to root's
     * selection; nothing changes when there is no such group.
     */
    public static void restore(String type, FilterGroup startGroup, HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 59) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 59).accessFunc(59, new Object[]{type, startGroup, root}, null);
            return;
        }
        if (root == null) return;
        FilterGroup priceGroup = find(type, startGroup);
        if (priceGroup != null) {
            List<FilterNode> priceNodes = priceGroup.getSelectedLeafNodes();
            for (FilterNode node : priceNodes) {
                root.addSelectNode(node);
            }
        }
    }


    /**
     * Calls forceSelect(false) on each selected leaf and then on the group itself; requestSelect
     * is not used.
     */
    public static void clear(FilterGroup group) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 60) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 60).accessFunc(60, new Object[]{group}, null);
            return;
        }
        if (group != null) {
            List<FilterNode> list = group.getSelectedLeafNodes();
            for (FilterNode node : list) {
                node.forceSelect(false);
            }
            group.forceSelect(false);
        }
    }

    /**
     * Fills a HotelCommonSearch: city, district and province ids from the city, dates as given,
     * and isOversea when the city's countryEnum is Global. destCoordinate is set only for cityID 0
     * with a cached location, typed GG overseas and GD otherwise. userCity is always created but
     * filled only with a cached location, together with mapType 0 overseas or 2 domestic and the
     * location city's id.
     */
    public static HotelCommonSearch createCommonFilterSearch(HotelCity hotelCity, String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 61) != null) {
            return (HotelCommonSearch) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 61).accessFunc(61, new Object[]{hotelCity, checkInDate, checkOutDate}, null);
        }
        HotelCommonSearch hotelCommonSearch = new HotelCommonSearch();
        CTCoordinate2D cachedCoordinate = CTLocationUtil.getCachedCoordinate();

        if (hotelCity != null) {
            hotelCommonSearch.cityID = hotelCity.cityID;
            hotelCommonSearch.districtID = hotelCity.districtID;
            hotelCommonSearch.provinceID = hotelCity.provinceId;
        }

        // A null city counts as domestic, so mapType becomes 2 whenever a location is cached.
        boolean isOversea = hotelCity != null && hotelCity.countryEnum == CityModel.CountryEnum.Global;
        hotelCommonSearch.checkIn = checkInDate;
        hotelCommonSearch.checkOut = checkOutDate;
        hotelCommonSearch.isOversea = isOversea;

        if (hotelCity != null && hotelCity.cityID == 0 && cachedCoordinate != null) {
            hotelCommonSearch.destCoordinate = new BasicCoordinate();
            hotelCommonSearch.destCoordinate.latitude = String.valueOf(cachedCoordinate.latitude);
            hotelCommonSearch.destCoordinate.longitude = String.valueOf(cachedCoordinate.longitude);
            hotelCommonSearch.destCoordinate.coordinateEType = isOversea ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD;
        }

        hotelCommonSearch.userCity = new BasicCoordinate();
        if (cachedCoordinate != null) {
            hotelCommonSearch.userCity.latitude = String.valueOf(cachedCoordinate.latitude);
            hotelCommonSearch.userCity.longitude = String.valueOf(cachedCoordinate.longitude);
            hotelCommonSearch.mapType = isOversea ? 0 : 2;
            hotelCommonSearch.userCityId = CtripCityModelUtil.getLocationCityModel("").cityID;
        }
        return hotelCommonSearch;
    }

    /**
     * True only for a FilterGroup whose type is exactly "15"; a plain node or null gives false.
     */
    public static boolean isPriceFilterGroup(FilterNode node) {

        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 62) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 62).accessFunc(62, new Object[]{node}, null);
        }
        if (!(node instanceof FilterGroup)) return false;
        String type = ((FilterGroup) node).getType();
        if ("15".equals(type)) {
            return true;
        }
        return false;
    }

    /**
     * True when the parent is a FilterGroup and either its character code or type is "15", or the
     * node's own filter type is "15" ignoring case. A null node, or a parent that is not a group,
     * gives false.
     */
    public static boolean isPriceFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 63) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 63).accessFunc(63, new Object[]{node}, null);
        }
        if ((node != null) && (node.getParent() instanceof FilterGroup)) {
            FilterGroup parent = (FilterGroup) node.getParent();
            String filterType = node.getCommonFilterDataFilterType();
            if (("15".equals(parent.getCharacterCode())) || ("15".equals(parent.getType())) || ("15".equalsIgnoreCase(filterType))) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }


    /**
     * Same three-way test as isPriceFilterNode, with "16".
     */
    public static boolean isStarFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 64) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 64).accessFunc(64, new Object[]{node}, null);
        }
        if ((node != null) && (node.getParent() instanceof FilterGroup)) {
            FilterGroup parent = (FilterGroup) node.getParent();
            String filterType = node.getCommonFilterDataFilterType();
            if (("16".equals(parent.getCharacterCode())) || ("16".equals(parent.getType())) || ("16".equalsIgnoreCase(filterType))) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Returns the direct child whose character code is exactly "15|Range", or null when the
     * argument is not a type "15" group or has no such child.
     */
    public static FilterNode getPriceRangeNode(FilterGroup priceFilterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 65) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 65).accessFunc(65, new Object[]{priceFilterGroup}, null);
        }
        if (!FilterUtils.isPriceFilterGroup(priceFilterGroup)) {
            return null;
        }

        for (FilterNode node : priceFilterGroup.getChildren(false)) {
            if (node == null) {
                continue;
            }
            if ("15|Range".equals(node.getCharacterCode())) {
                return node;
            }
        }
        return null;
    }

    /**
     * True for null, empty or exactly "max"; the comparison is case-sensitive, so "MAX" gives
     * false.
     */
    public static boolean isPriceValueIsMaxString(String priceString) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 66) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 66).accessFunc(66, new Object[]{priceString}, null);
        }
        return StringUtil.emptyOrNull(priceString) || "max".equals(priceString);
    }


    /**
     * Builds an InvisibleFilterNode with the source's code and display name. Its data is
     * Cloner().clone of the source's FilterViewModelData when there is one, else an empty
     * FilterViewModelData; parent and selection are not carried over.
     */
    public static InvisibleFilterNode cloneInvisibleFilterNodeByGivenFilterNode(FilterNode srcNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 67) != null) {
            return (InvisibleFilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 67).accessFunc(67, new Object[]{srcNode}, null);
        }
        if (srcNode == null) {
            return null;
        }

        FilterViewModelData defaultData = new FilterViewModelData();
        InvisibleFilterNode invisibleFilterNode = new InvisibleFilterNode();
        invisibleFilterNode.setCharacterCode(srcNode.getCharacterCode());
        invisibleFilterNode.setDisplayName(srcNode.getDisplayName());
        invisibleFilterNode.setData((srcNode.getData() instanceof FilterViewModelData) ? (FilterViewModelData) new Cloner().clone((FilterViewModelData) srcNode.getData()) : defaultData);
        return invisibleFilterNode;
    }

    /**
     * Collects selected leaves under startGroup whose data.type equals type ignoring case.
     * startGroup and type must be non-null, and any view data must carry a non-null realData.
     */
    public static List<FilterNode> findSelectNodes(String type, FilterGroup startGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 68) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 68).accessFunc(68, new Object[]{type, startGroup}, null);
        }
        List<FilterNode> nodes = new ArrayList<>();

        List<FilterNode> filterNodes = startGroup.getSelectedLeafNodes();
        for (FilterNode node : filterNodes) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && type.equalsIgnoreCase(data.realData.data.type)) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * True when no selected leaf counts; leaves of type "17" or "29", or without view data, are
     * not counted. Example: only the adult-count node (type 29) selected gives true. A null root
     * gives true.
     */
    public static boolean isSelectNothing(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 69) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 69).accessFunc(69, new Object[]{root}, null);
        }
        if (root == null) return true;
        int validCount = 0; // 类型17和29不计入
        for (FilterNode node : root.getSelectedLeafNodes()) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null && !"17".equalsIgnoreCase(data.realData.data.type) && !"29".equalsIgnoreCase(data.realData.data.type)) {
                validCount++;
            }
        }
        return validCount == 0;
    }

    /**
     * Sets the range node's title and display name from its "low|high" value. Values that do not
     * split into exactly two parts are left alone; split drops trailing empty parts, so "200|" has
     * one. Domestic examples: "200|500" gives "¥200-500", "0|800" gives "¥800以下", "0|max" gives
     * "". rangeNode must be non-null.
     */
    public static void setRangePriceNodeDisplayName(FilterNode rangeNode, boolean isoversea) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 70) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 70).accessFunc(70, new Object[]{rangeNode, new Byte(isoversea ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (!(rangeNode.getData() instanceof FilterViewModelData)) {
            return;
        }
        FilterViewModelData rangeData = (FilterViewModelData) rangeNode.getData();

        if (rangeData.realData != null && rangeData.realData.data != null && !StringUtil.isEmpty(rangeData.realData.data.value)) {
            String values[] = rangeData.realData.data.value.split("\\|");
            if (values == null || values.length != 2) {
                return;
            }
            int left = 0;
            // An empty lower part counts as 0.
            if (!StringUtil.emptyOrNull(values[0])) {
                left = StringUtil.toInt(values[0]);
            }

            //设置显示
            if (isPriceValueIsMaxString(values[1])) {
                // An empty or max upper bound clears both title and display name; getFilterDisplay
                // then builds the open-ended text for such a node.
                rangeData.realData.data.title = "";
                rangeNode.setDisplayName("");
            } else {
                int right = StringUtil.toInt(values[1]);
                String rangeTitle = formatPriceRange(left, right, isoversea);
                rangeData.realData.data.title = rangeTitle;
                rangeNode.setDisplayName(rangeTitle);

            }
        }
    }

    // 范围节点无标题且上限为max时，显示“下限以上”
    public static String getFilterDisplay(FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 71) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 71).accessFunc(71, new Object[]{filterNode}, null);
        }
        // Only 15|Range and 68|Range nodes get special text, and only when their title is empty.
        // Example: "300|max" gives "300以上" with no currency sign; "0|max" and "300|600" fall
        // through to getDisplayName.
        if (filterNode == null) {
            return "";
        }
        String filterID = filterNode.getFilterId();
        if (("15|Range".equalsIgnoreCase(filterID)
                || "68|Range".equalsIgnoreCase(filterID)) && TextUtils.isEmpty(filterNode.getCommonFilterDataFilterTitle())) {
            String filterValue = filterNode.getCommonFilterDataFilterValue();
            if (!TextUtils.isEmpty(filterValue)) {
                String values[] = filterValue.split("\\|");
                if (values != null && values.length > 0) {
                    int left = StringUtil.toInt(values[0]);
                    if (left > 0 && values.length > 1 && values[1].equalsIgnoreCase("max")) {
                        return values[0] + "以上";
                    }
                }
            }
        }
        return filterNode.getDisplayName();
    }

    /**
     * The delimiter is 1000 domestic and 1800 overseas. Domestic examples: (300, 1200) gives
     * "¥300以上"; (300, 800) gives "¥300-800"; (0, 800) gives "¥800以下"; (0, 1200) matches no branch
     * and gives "", as does any negative lower bound.
     */
    private static String formatPriceRange(int leftPrice, int rightPrice, boolean isOverseas) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 72) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 72).accessFunc(72, new Object[]{new Integer(leftPrice), new Integer(rightPrice), new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        int northernMaxDistance = 1000;
        int overseaMaxDistance = 1800;

        // 海外与国内的价格分界不同
        int delimiter;
        if (isOverseas) {
            delimiter = overseaMaxDistance;
        } else {
            delimiter = northernMaxDistance;
        }

        String text;

        StringBuilder stringBuilder = new StringBuilder();
        if (rightPrice > delimiter && leftPrice > 0) {
            stringBuilder.append("¥").append(leftPrice).append("以上");
        } else if (rightPrice <= delimiter && leftPrice > 0) {
            stringBuilder.append("¥").append(leftPrice).append("-").append(rightPrice);
        } else if (rightPrice <= delimiter && leftPrice == 0) {
            stringBuilder.append("¥").append(rightPrice).append("以下");
        }

        text = stringBuilder.toString();

        return text;
    }


    // 判断是否是钟点房筛选节点
    public static boolean isHourRoomFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 73) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 73).accessFunc(73, new Object[]{node}, null);
        }
        // Tests bit 32 of sceneBitMap from getHotelCommonFilterData; e.g. 33 and 96 pass, 64 does
        // not.
        if (node != null && node.getHotelCommonFilterData() != null) {
            return (node.getHotelCommonFilterData().sceneBitMap & 32) == 32;
        }
        return false;
    }

    // 设置筛选节点为用户操作的节点
    public static void userActionFilterNode(FilterNode filterNode, boolean isUserAction) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 74) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 74).accessFunc(74, new Object[]{filterNode, new Byte(isUserAction ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // The flag lives on the node's FilterViewModelData, so a node without view data ignores
        // the call. clearGroup, clearFilterGroup and clearDistanceUserAction reset it, and
        // saveNode, saveNodeValue and saveKeyWordNodeValue copy it between nodes.
        if (filterNode == null) {
            return;
        }
        FilterViewModelData advancedHotelData = (FilterViewModelData) filterNode.getData();
        if (advancedHotelData != null) {
            advancedHotelData.isUserAction = isUserAction;
        }
    }

    // 判断FilterNode是不是用户操作过的筛选项
    public static boolean isUserActionFilterNode(FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 75) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 75).accessFunc(75, new Object[]{filterNode}, null);
        }
        // False for a null node or one without view data.
        if (filterNode == null) {
            return false;
        }
        FilterViewModelData advancedHotelData = (FilterViewModelData) filterNode.getData();
        if (advancedHotelData != null) {
            return advancedHotelData.isUserAction;
        }
        return false;
    }

    /**
     * Finds the type "14" group directly under the location virtual root and returns the first
     * node in its getChildren(true) list that isSelected; null when the root, the location root or
     * that group is missing.
     */
    public static FilterNode getSelectDistanceNode(HotelCommonAdvancedFilterRoot hotelRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 76) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 76).accessFunc(76, new Object[]{hotelRoot}, null);
        }
        if (hotelRoot == null) {
            return null;
        }
        FilterGroup location = hotelRoot.getVirtualFilterRoot("filter_root_location");
        FilterGroup distanceGroup = find("14", location);
        if (distanceGroup != null) {
            for (FilterNode node : distanceGroup.getChildren(true)) {
                if (node.isSelected()) {
                    return node;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Checks three places and returns true at the first user-driven type "14" node: direct
     * children of the location root's type "14" group; children of the invisible group whose
     * realData type equals "14" exactly; direct children of the fast-filter root with type "14"
     * ignoring case. The invisible group is only checked when the location root exists, and the
     * root must be non-null.
     */
    public static boolean isUserActionDistanceFilter(HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        String distanceType = "14";
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 77) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 77).accessFunc(77, new Object[]{hotelCommonAdvancedFilterRoot}, null)).booleanValue();
        }
        HotelLocationRoot hotelLocationRoot = (HotelLocationRoot) hotelCommonAdvancedFilterRoot.getVirtualFilterRoot("filter_root_location");
        if (hotelLocationRoot != null) {
            FilterGroup distanceGroup = find("14", hotelLocationRoot);
            if (distanceGroup != null) {
                for (FilterNode mNode : distanceGroup.getChildren(false)) {
                    if (isUserActionFilterNode(mNode)) {
                        return true;
                    }
                }
            }
            FilterGroup invisibleGroup = hotelCommonAdvancedFilterRoot.getVirtualFilterRoot("filter_invisible_group");
            if (invisibleGroup != null) {
                for (FilterNode mNode2 : invisibleGroup.getAllChildren()) {
                    if (mNode2.getData() != null && mNode2.getData() instanceof FilterViewModelData
                            && distanceType.equals(((FilterViewModelData) mNode2.getData()).realData.data.type)
                            && isUserActionFilterNode(mNode2)) {
                        return true;
                    }
                }
            }
        }
        HotelFastFilterRoot hotelFastFilterRoot = (HotelFastFilterRoot) hotelCommonAdvancedFilterRoot.getVirtualFilterRoot("filter_root_fast");
        if (hotelFastFilterRoot != null) {
            for (FilterNode node : hotelFastFilterRoot.getChildren(false)) {
                FilterViewModelData filterViewModelData = (FilterViewModelData) node.getData();
                if (filterViewModelData != null && filterViewModelData.realData != null && distanceType.equalsIgnoreCase(filterViewModelData.realData.data.type) && isUserActionFilterNode(node)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears isUserAction on the location root's type "14" group through the FilterGroup overload;
     * selection is unchanged. hotelRoot must be non-null.
     */
    public static void clearDistanceUserAction(HotelCommonAdvancedFilterRoot hotelRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 78) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 78).accessFunc(78, new Object[]{hotelRoot}, null);
            return;
        }
        HotelLocationRoot location = (HotelLocationRoot) hotelRoot.getVirtualFilterRoot("filter_root_location");
        if (location != null) {
            FilterGroup distanceGroup = find("14", location);
            if (distanceGroup != null) {
                clearDistanceUserAction(distanceGroup);
            }
        }
    }

    /**
     * Same as clearFilterGroup(filterGroup, false).
     */
    public static void clearFilterGroup(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 79) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 79).accessFunc(79, new Object[]{filterGroup}, null);
        } else {
            clearFilterGroup(filterGroup, false);
        }
    }

    /**
     * Deselects each selected leaf and then sets its isUserAction to the given value; here the
     * flag is written after requestSelect(false), the reverse of clearGroup's order.
     */
    public static void clearFilterGroup(FilterGroup filterGroup, boolean isUserAction) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 80) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 80).accessFunc(80, new Object[]{filterGroup, new Byte(isUserAction ? (byte) 1 : 0)}, null);
        } else if (filterGroup != null) {
            for (FilterNode node : filterGroup.getSelectedLeafNodes()) {
                node.requestSelect(false);
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data != null) {
                    data.isUserAction = isUserAction;
                }
            }
        }
    }

    /**
     * Sets isUserAction false on every node getChildren(true) returns, leaving selection as it is.
     */
    public static void clearDistanceUserAction(FilterGroup distanceGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 81) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 81).accessFunc(81, new Object[]{distanceGroup}, null);
        } else if (distanceGroup != null) {
            for (FilterNode node : distanceGroup.getChildren(true)) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data != null) {
                    data.isUserAction = false;
                }
            }
        }
    }

    /**
     * True when any selected leaf has filterID "23|7" ignoring case; a null root gives false.
     */
    public static boolean isEnglishFilterNode(HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 82) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 82).accessFunc(82, new Object[]{hotelCommonAdvancedFilterRoot}, null)).booleanValue();
        }
        if (hotelCommonAdvancedFilterRoot == null) {
            return false;
        }
        for (FilterNode node : hotelCommonAdvancedFilterRoot.getSelectedLeafNodes()) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null && "23|7".equalsIgnoreCase(data.realData.data.filterID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a bare group whose only state is the invisible group type; it has no data, so code
     * that casts getData() gets null from it.
     */
    public static FilterGroup createInvisibleGroup() {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 83) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 83).accessFunc(83, new Object[0], null);
        }
        FilterGroup routeRoot = new FilterGroup();
        routeRoot.setType("Root_Invisible_Group");
        return routeRoot;
    }

    /**
     * Recursively overwrites each sub item's mutex lists with this item's list references when
     * both lists are non-null and at least one is non-empty. Unlike makeFilterGroup, which fills
     * only empty lists, this replaces non-empty ones too. Example: parent self ["Price"], child
     * self ["X"], grandchild empty: child and grandchild both end up sharing ["Price"].
     */
    public static void pushMutexAttributeToSubItems(HotelCommonFilterItem itemData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 84) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 84).accessFunc(84, new Object[]{itemData}, null);
        } else if (itemData != null && itemData.operation != null && itemData.operation.otherMutexIds != null && itemData.operation.selfMutexIds != null && (!itemData.operation.otherMutexIds.isEmpty() || !itemData.operation.selfMutexIds.isEmpty())) {
            if (itemData.subItems != null && !itemData.subItems.isEmpty()) {
                for (HotelCommonFilterItem item : itemData.subItems) {
                    // Null sub items, or sub items without operation, are skipped along with their
                    // own children.
                    if (!(item == null || item.operation == null)) {
                        item.operation.otherMutexIds = itemData.operation.otherMutexIds;
                        item.operation.selfMutexIds = itemData.operation.selfMutexIds;
                        pushMutexAttributeToSubItems(item);
                    }
                }
            }
        }
    }

    /**
     * Returns the part after the bar when the character code splits into exactly two parts, else
     * "". Examples: "16|5" gives "5", "15|Range" gives "Range", "1|2|3" and "7" give "".
     */
    public static String getOldVersionDataIdFromFilterId(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 85) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 85).accessFunc(85, new Object[]{node}, null);
        }
        if (!(node == null || StringUtil.emptyOrNull(node.getCharacterCode()))) {
            String[] data = node.getCharacterCode().split("\\|");
            if (data != null && data.length == 2) {
                return data[1];
            }
        }
        return "";
    }

    /**
     * For each selected leaf of root whose filterId equals nodeToRecover's ignoring case, copies
     * title and value from nodeToRecover into that leaf's data and adds the leaf again through
     * addSelectNode. root must be non-null, and nodeToRecover must have view data with realData.
     */
    public static void restoreAdultValue(HotelCommonAdvancedFilterRoot root, FilterNode nodeToRecover) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 86) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 86).accessFunc(86, new Object[]{root, nodeToRecover}, null);
        } else if (nodeToRecover != null) {
            for (FilterNode mNode : root.getSelectedLeafNodes()) {
                FilterViewModelData mViewModelData = (FilterViewModelData) mNode.getData();
                if (!(mViewModelData == null || mViewModelData.realData == null)) {
                    FilterViewModelData mViewModelData2old = (FilterViewModelData) nodeToRecover.getData();
                    if (nodeToRecover.getFilterId().equalsIgnoreCase(mNode.getFilterId())) {
                        mViewModelData.realData.data.title = mViewModelData2old.realData.data.title;
                        mViewModelData.realData.data.value = mViewModelData2old.realData.data.value;
                        root.addSelectNode(mNode);
                    }
                }
            }
        }
    }

    /**
     * For each selected leaf of newRoot's adult-child root, adds it to oldRoot's selection first,
     * then restoreAdultValue copies its title and value onto oldRoot's selected leaves with the
     * same filter id. Both roots and newRoot's adult-child root must be non-null.
     */
    public static void restoreAdultChildValue(HotelCommonAdvancedFilterRoot newRoot, HotelCommonAdvancedFilterRoot oldRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 87) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 87).accessFunc(87, new Object[]{newRoot, oldRoot}, null);
            return;
        }
        FilterGroup group = newRoot.getAdultChildFilterRoot();
        for (FilterNode node : group.getSelectedLeafNodes()) {
            oldRoot.addSelectNode(node);
            restoreAdultValue(oldRoot, node);
        }
    }

    /**
     * Returns the first selected leaf of type "14" ignoring case, or null; the result is a node,
     * not a boolean.
     */
    public static FilterNode isSelectDistance(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 88) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 88).accessFunc(88, new Object[]{root}, null);
        }
        if (root == null) {
            return null;
        }
        for (FilterNode itemNode : root.getSelectedLeafNodes()) {
            if ("14".equalsIgnoreCase(itemNode.getCommonFilterDataFilterType())) {
                return itemNode;
            }
        }
        return null;
    }

    /**
     * When both nodes have view data and equal character codes ignoring case, copies isUserAction
     * and the realData reference from source to target, so both nodes then share one
     * HotelCommonFilterItem. source's character code must be non-null.
     */
    public static void saveNode(FilterNode source, FilterNode target) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 89) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 89).accessFunc(89, new Object[]{source, target}, null);
        } else if (source != null && target != null) {
            FilterViewModelData mcur = (FilterViewModelData) source.getData();
            FilterViewModelData mcur1 = (FilterViewModelData) target.getData();
            if (mcur != null && mcur1 != null && source.getCharacterCode().equalsIgnoreCase(target.getCharacterCode())) {
                mcur1.isUserAction = mcur.isUserAction;
                mcur1.realData = mcur.realData;
            }
        }
    }

    /**
     * True when any selected leaf has bit 16 set in sceneBitMap; e.g. 18 passes and 8 does not.
     */
    public static boolean isMetroLine(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 90) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 90).accessFunc(90, new Object[]{root}, null)).booleanValue();
        }
        if (root == null) {
            return false;
        }
        for (FilterNode mNode : root.getSelectedLeafNodes()) {
            FilterViewModelData mViewModelData = (FilterViewModelData) mNode.getData();
            if (!(mViewModelData == null || mViewModelData.realData == null || (mViewModelData.realData.data.sceneBitMap & 16) != 16)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies isUserAction, the realData reference and the display name from nodeToRecover to node
     * without comparing ids; afterwards both nodes share one HotelCommonFilterItem.
     */
    public static void saveNodeValue(FilterNode nodeToRecover, FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 91) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 91).accessFunc(91, new Object[]{nodeToRecover, node}, null);
        } else if (nodeToRecover != null && node != null) {
            FilterViewModelData mOldViewModelData = (FilterViewModelData) nodeToRecover.getData();
            FilterViewModelData mNewViewModelData = (FilterViewModelData) node.getData();
            if (!(mOldViewModelData == null || mNewViewModelData == null)) {
                mNewViewModelData.isUserAction = mOldViewModelData.isUserAction;
                mNewViewModelData.realData = mOldViewModelData.realData;
                node.setDisplayName(nodeToRecover.getDisplayName());
            }
        }
    }

    /**
     * Copies the value and title strings from node's realData.data into targetNode's, keeping
     * targetNode's own data objects. Returns false for null nodes, missing view data or a target
     * without realData; node's realData must be non-null, since it is not checked.
     */
    public static boolean updateSlider(FilterNode targetNode, FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 92) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 92).accessFunc(92, new Object[]{targetNode, node}, null)).booleanValue();
        }
        if (targetNode == null) {
            return false;
        }
        if (node == null) {
            return false;
        }
        FilterViewModelData mTargetViewModeData = (FilterViewModelData) targetNode.getData();
        FilterViewModelData mNodeViewModelData = (FilterViewModelData) node.getData();
        if (mTargetViewModeData == null) {
            return false;
        }
        if (mNodeViewModelData == null) {
            return false;
        }
        if (mTargetViewModeData.realData == null) {
            return false;
        }
        mTargetViewModeData.realData.data.value = mNodeViewModelData.realData.data.value;
        mTargetViewModeData.realData.data.title = mNodeViewModelData.realData.data.title;
        return true;
    }

    /**
     * Gives every selected leaf under keyWordRootNode the keyword node's isUserAction, its
     * realData reference and its display text, extraTitle first through
     * getSelectedNodeDisplayName.
     */
    public static void saveKeyWordNodeValue(FilterNode keywordNode, FilterGroup keyWordRootNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 93) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 93).accessFunc(93, new Object[]{keywordNode, keyWordRootNode}, null);
        } else if (keywordNode != null && keyWordRootNode != null) {
            List<FilterNode> keyWordNodes = keyWordRootNode.getSelectedLeafNodes();
            FilterViewModelData oldKeyword = (FilterViewModelData) keywordNode.getData();
            for (FilterNode targetKeyWordNode : keyWordNodes) {
                FilterViewModelData targetKeyWord = (FilterViewModelData) targetKeyWordNode.getData();
                if (!(oldKeyword == null || targetKeyWord == null)) {
                    targetKeyWord.isUserAction = oldKeyword.isUserAction;
                    targetKeyWord.realData = oldKeyword.realData;
                    targetKeyWordNode.setDisplayName(getSelectedNodeDisplayName(keywordNode));
                }
            }
        }
    }

    /**
     * Saves the child-age group, then applies the ArrayList from the intent extra
     * "Adult_Child_Filter_Selected_Data_Key", or resets the group when that extra is absent or of
     * another type. The session's edit_status is set when hasFilterChanged reports a change, and
     * history is discarded last. Exceptions while applying the intent data are swallowed and the
     * change check still runs.
     */
    public static void updateAdultChildDataFromIntent(Intent data, HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 94) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 94).accessFunc(94, new Object[]{data, filterRoot}, null);
        } else if (filterRoot != null && filterRoot.getVirtualFilterRoot("filter_child_age") != null) {
            FilterGroup group = filterRoot.getVirtualFilterRoot("filter_child_age");
            group.save();
            if (data != null && (data.getSerializableExtra("Adult_Child_Filter_Selected_Data_Key") instanceof ArrayList)) {
                try {
                    filterRoot.updateAdultChildDataFromIntent((ArrayList) data.getSerializableExtra("Adult_Child_Filter_Selected_Data_Key"));
                } catch (Exception e) {
                }
            } else {
                group.resetFilterGroup();
            }
            if (group.hasFilterChanged()) {
                Session.getSessionInstance().putAttribute("edit_status", true);
            }
            group.discardHistory();
        }
    }

    /**
     * Reads the lower bound from priceSlider in the "cell,min|max" layout that
     * createPriceGroupByCity writes. Example: "100,200|3000" gives 200. Returns 0 for a null city,
     * an empty slider, fewer than two comma parts, or a second part with fewer than two bar parts
     * such as "100,200".
     */
    public static int getSliderMinValue(HotelCity city) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 95) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 95).accessFunc(95, new Object[]{city}, null)).intValue();
        }
        if (city == null) {
            return 0;
        }
        if (StringUtil.emptyOrNull(city.priceSlider)) {
            return 0;
        }
        String[] sliders = city.priceSlider.split(",");
        if (sliders == null || sliders.length <= 1) {
            return 0;
        }
        String[] min = sliders[1].split("\\|");
        if (min == null || min.length <= 1) {
            return 0;
        }
        return StringUtil.toInt(min[0]);
    }

    /**
     * Reads the upper bound from the same "cell,min|max" layout and returns it when positive.
     * Example: "100,200|3000" gives 3000. Otherwise it falls back to 1800 for a Global city and
     * 1000 for others; a null city gives 1000.
     */
    public static int getSliderMaxValue(HotelCity city) {
        int i = 1800;
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 96) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 96).accessFunc(96, new Object[]{city}, null)).intValue();
        }
        if (city == null) {
            return 1000;
        }
        boolean isOverseaCity = CityModel.CountryEnum.Global == city.countryEnum;
        if (StringUtil.emptyOrNull(city.priceSlider)) {
            if (!isOverseaCity) {
                i = 1000;
            }
            return i;
        }
        String[] sliders = city.priceSlider.split(",");
        if (sliders == null || sliders.length <= 1) {
            if (!isOverseaCity) {
                i = 1000;
            }
            return i;
        }
        String[] max = sliders[1].split("\\|");
        if (max == null || max.length <= 1) {
            if (!isOverseaCity) {
                i = 1000;
            }
            return i;
        }
        int priceMax = StringUtil.toInt(max[1]);
        if (priceMax > 0) {
            return priceMax;
        }
        if (!isOverseaCity) {
            i = 1000;
        }
        return i;
    }

    /**
     * Returns the first comma part of priceSlider when it parses to a positive number, e.g.
     * "100,200|3000" gives 100. Otherwise 100 for a Global city and 50 for others; a null city
     * gives 50.
     */
    public static int getSliderCellValue(HotelCity city) {
        int fallbackCell = 100;
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 97) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 97).accessFunc(97, new Object[]{city}, null)).intValue();
        }
        if (city == null) {
            return 50;
        }
        boolean isOverseaCity = CityModel.CountryEnum.Global == city.countryEnum;
        if (StringUtil.emptyOrNull(city.priceSlider)) {
            if (!isOverseaCity) {
                fallbackCell = 50;
            }
            return fallbackCell;
        }
        String[] sliders = city.priceSlider.split(",");
        // split(",") can return an empty array, e.g. for ",", because trailing empty strings are
        // removed; that case takes the fallback.
        if (sliders == null || sliders.length <= 0) {
            if (!isOverseaCity) {
                fallbackCell = 50;
            }
            return fallbackCell;
        }
        int cell = StringUtil.toInt(sliders[0]);
        if (cell > 0) {
            return cell;
        }
        if (!isOverseaCity) {
            fallbackCell = 50;
        }
        return fallbackCell;
    }

    /**
     * Returns 1 when either string is empty. Otherwise the result of
     * compareDateStringByLevel(other, one, 2) is integer-divided by 86400000, halved as a float
     * and floored. Example: 345600000 gives 4, then 2.0, so 2; 259200000 gives 3, then 1.5, so 1;
     * -259200000 gives -3, then -1.5, so -2.
     */
    public static int compareDay(String one, String other) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 98) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 98).accessFunc(98, new Object[]{one, other}, null)).intValue();
        }
        if (TextUtils.isEmpty(one)) {
            return 1;
        }
        if (TextUtils.isEmpty(other)) {
            return 1;
        }
        return (int) Math.floor((DateUtil.compareDateStringByLevel(other, one, 2) / 86400000) / 2.0f);
    }

    /**
     * An empty date returns the current date formatted with pattern 6; otherwise the string is
     * parsed, shifted by days and formatted the same way. The parse must yield a non-null
     * Calendar.
     */
    public static String addDaysToCheckInDate(String checkInDate, int days) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 99) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 99).accessFunc(99, new Object[]{checkInDate, new Integer(days)}, null);
        }
        if (TextUtils.isEmpty(checkInDate)) {
            return DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
        }
        Calendar checkInCalendar = DateUtil.getCalendarByDateStr(checkInDate);
        // A negative days value moves the date backwards. Month and year roll over as needed.
        checkInCalendar.add(Calendar.DATE, days);
        return DateUtil.getCalendarStrBySimpleDateFormat(checkInCalendar, 6);
    }

    /**
     * Keys of five characters or fewer are used whole; longer keys lose their last two characters.
     * The first pmonth key containing that text, in the map's iteration order, gives the returned
     * value; "" otherwise, and also for a null city or empty key. Example: key "12345678" searches
     * for "123456". city.pmonth must be non-null.
     */
    public static String findMonthPrice(HotelCity city, String key) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 100) != null)
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 100)
                .accessFunc(100, new Object[] {city, key}, null);
        String priceRangeValue = "";
        if (city == null)
            return priceRangeValue;

        if (TextUtils.isEmpty(key))
            return priceRangeValue;

        if (StringUtil.emptyOrNull(key) || key.length() <= 5)
            priceRangeValue = key;
        else
            priceRangeValue = key.substring(0, key.length() - 2);
        Set<String> set = city.pmonth.keySet();
        for (Iterator<String> it = set.iterator(); it.hasNext(); ) {
            String date = it.next();
            if (date.contains(priceRangeValue))
                return city.pmonth.get(date);
        }
        return "";
    }

    /**
     * From "a|b,c|d,...,y|z" returns {a, y}: the text before the first bar of the first and of the
     * last comma part. Example: "0|300,300|600,600|max" gives {"0", "600"}; a single part "0|300"
     * gives {"0", null}; an empty string gives null.
     */
    public static String[] findPriceSliderMinMaxValue(String priceRange) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 101) != null)
            return (String[]) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 101)
                .accessFunc(101, new Object[] {priceRange}, null);
        String[] temp = null;
        if (TextUtils.isEmpty(priceRange))
            return temp;

        temp = new String[2];

        String[] priceRangeArr = priceRange.split(",");
        if (priceRangeArr == null || priceRangeArr.length <= 0) {
            return temp;
        }
        if(priceRangeArr.length > 0){
            String minPrice = priceRangeArr[0];
            if(!TextUtils.isEmpty(minPrice)){
                String[] minStringArr = minPrice.split("\\|");
                if(minStringArr != null && minStringArr.length > 0){
                    temp[0] = minStringArr[0];
                }
            }
        }
        if(priceRangeArr.length > 1){
            String maxPrice = priceRangeArr[priceRangeArr.length - 1];
            if(!TextUtils.isEmpty(maxPrice)){
                String[] maxStringArr = maxPrice.split("\\|");
                if(maxStringArr != null && maxStringArr.length > 0){
                    temp[1] = maxStringArr[0];
                }
            }
        }
        return temp;
    }

    /**
     * Returns null for a null city or empty priceRange. When the flag is set and a month price is
     * found for the check-in key, this overwrites city.priceRange and city.priceSlider on the
     * passed-in city before building, so the change outlives the call.
     */
    public static FilterGroup createPriceGroupByCity(boolean isHmtTotalPrice, HotelCity city,
                                                     String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 102) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 102)
                .accessFunc(102, new Object[] {new Byte(isHmtTotalPrice ? (byte) 1 : (byte) 0), city, checkInDate,
                    checkOutDate}, null);
        }
        if (city == null) {
            return null;
        }

        // The key is the check-in date moved forward by compareDay's result; findMonthPrice then
        // trims it and matches it against pmonth keys.
        String key = addDaysToCheckInDate(checkInDate, compareDay(checkInDate, checkOutDate));
        String monthPrice = findMonthPrice(city, key);

        if (isHmtTotalPrice && !TextUtils.isEmpty(monthPrice)) {
            // 境外酒店且当月价格不为空的时候，总价模式下 切矩形区段

            city.priceRange = monthPrice;
            String[] minMax = findPriceSliderMinMaxValue(monthPrice);
            if (minMax != null && minMax.length == 2) {
                // getSliderCellValue reads the slider before it is replaced, so the step comes
                // from the old value. Example: old "100,0|1800" and month price "0|500,500|max"
                // give "100,0|500".
                city.priceSlider = getSliderCellValue(city) + "," + minMax[0] + "|" + minMax[1];
            }
        }

        if (!StringUtil.emptyOrNull(city.priceRange)) {
            String priceRange = city.priceRange;
            // Each comma part becomes preset "15|(i+10)" holding the raw part as value. Example:
            // "0|300,300|600,600|max" gives "15|10" titled "¥ 300以下", "15|11" "¥ 300-600" and
            // "15|12" "¥ 600以上". Ids depend only on position, so "15|11" stands for different
            // bounds in cities with different ranges.
            String[] groupArr = priceRange.split(",");
            int length = groupArr.length;
            ArrayList<HotelCommonFilterItem> commonFilterItems = new ArrayList<>();
            String groupID = "15";
            String pRange = "";
            for (int i = 0; i < length; i++) {
                String cNode = groupID + "|" + (i + 10);
                String pTitle = groupArr[i];
                pRange = groupArr[i];
                // The max check runs after the zero check, so "0|max" ends up titled "¥ 0以上"; an
                // empty part keeps an empty title.
                if (!StringUtil.emptyOrNull(pTitle)) {
                    pTitle = "¥ " + pTitle.replace("|", "-");
                    String[] values = pRange.split("\\|");
                    if (values.length > 0 && values.length == 2) {
                        if (StringUtil.toInt(values[0]) == 0) {
                            pTitle = "¥ " + values[1] + "以下";
                        }
                        if ("max".equalsIgnoreCase(values[1])) {
                            pTitle = "¥ " + values[0] + "以上";
                        }
                    }
                }

                // Every preset is marked room and local and excludes the "Price" and
                // "CustomBudget" mutex ids; the 15|Range node from
                // createPriceRangeNodeNeedAdditionSave carries the same three entries.
                HotelCommonFilterItem hotelCommonFilterItem = CommonUtils.createHotelCommonFilterItem(cNode, groupID, pTitle, pRange, 1, 0);
                hotelCommonFilterItem.operation.isRoomFilter = true;
                hotelCommonFilterItem.operation.isLocalFilter = true;
                // 价格单选
                hotelCommonFilterItem.operation.selfMutexIds.add("Price");
                // 自定义预算单选
                hotelCommonFilterItem.operation.otherMutexIds.add("CustomBudget");
                // 价格单选
                hotelCommonFilterItem.operation.otherMutexIds.add("Price");
                commonFilterItems.add(hotelCommonFilterItem);

            }
            return buildPriceGroup(city, commonFilterItems);

        }
        return null;
    }

    /**
     * Applies only the city update of createPriceGroupByCity, gated on the city being Global
     * instead of a flag: priceRange and priceSlider are replaced when a month price exists. No
     * group is built.
     */
    public static void refreshSliderPriceValueByCity(HotelCity city, String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 103) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 103).accessFunc(103, new Object[] {city, checkInDate,
                    checkOutDate}, null);
            return;
        }
        if (city == null) {
            return;
        }

        boolean isGlobalCity = city.countryEnum == CityModel.CountryEnum.Global;
        String key = addDaysToCheckInDate(checkInDate, compareDay(checkInDate, checkOutDate));
        String monthPrice = findMonthPrice(city, key);

        if (isGlobalCity && !TextUtils.isEmpty(monthPrice)) {
            // 境外酒店且当月价格不为空的时候，总价模式下 切矩形区段

            city.priceRange = monthPrice;
            String[] minMax = findPriceSliderMinMaxValue(monthPrice);
            if (minMax != null && minMax.length == 2) {
                city.priceSlider = getSliderCellValue(city) + "," + minMax[0] + "|" + minMax[1];
            }
        }
    }

    /**
     * Wraps the presets in a single-choice type "15" group titled "价格" and marked local, then
     * appends the range node; the group gets no character code. The first child with code
     * "15|Range" then gets its display text set, is hidden with setIsShow(false) and marked for
     * additional save, so only the presets are shown.
     */
    @NonNull
    private static FilterGroup buildPriceGroup(HotelCity city,
                                               ArrayList<HotelCommonFilterItem> commonFilterItems) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 104) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 104)
                .accessFunc(104, new Object[] {city, commonFilterItems}, null);
        }
        FilterGroup group = new FilterGroup();
        group.setType("15");
        FilterViewModelData data = new FilterViewModelData();
        data.realData = new HotelCommonFilterItem();
        data.realData.data.title = "价格";
        data.realData.data.type = "15";
        data.realData.operation.isLocalFilter = true;

        group.setData(data);
        group.setSingleChoice();
        group.setDisplayName("价格");

        // code树化
        buildFilterDataTree(group, commonFilterItems);
        // 配置滑块
        group.addNode(createPriceRangeNodeNeedAdditionSave(group, city.countryEnum == CityModel.CountryEnum.Global));
        List<FilterNode> fNodes = group.getChildren(false);
        boolean isGlobal = CityModel.CountryEnum.Global == city.countryEnum;
        for (FilterNode node : fNodes) {
            if ("15|Range".equals(node.getCharacterCode())) {
                setRangePriceNodeDisplayName(node, isGlobal);
                node.setIsShow(false);
                node.setIsNeedAdditionSave(true);
                break;
            }
        }
        return group;
    }

    /**
     * Returns the node priceGroup.findNode locates for code "15|Range" when there is one.
     * Otherwise it builds a detached node with value "0|max", mode 1, room and local flags, and
     * the same mutex ids as the presets, marked for additional save.
     */
    public static FilterNode createPriceRangeNodeNeedAdditionSave(FilterGroup priceGroup, boolean isOversea) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 105) != null)
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 105)
                .accessFunc(105, new Object[] {priceGroup, new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        // 配置price滑块
        FilterNode filterNode = new FilterNode();
        filterNode.setCharacterCode("15|Range");
        FilterNode findNode = priceGroup.findNode(filterNode, false);
        if (findNode != null) {
            return findNode;
        }
        setRangePriceNodeDisplayName(filterNode, isOversea);
        HotelCommonFilterItem itemPriceRangMin = new HotelCommonFilterItem();
        itemPriceRangMin.data.filterID = "15|Range";
        itemPriceRangMin.data.type = "15";
        itemPriceRangMin.operation.isRoomFilter = true;
        itemPriceRangMin.operation.mode = 1;
        itemPriceRangMin.data.value = "0|max";

        itemPriceRangMin.operation.isLocalFilter = true;
        // 价格单选
        itemPriceRangMin.operation.selfMutexIds.add("Price");
        // 自定义预算单选
        itemPriceRangMin.operation.otherMutexIds.add("CustomBudget");
        // 价格单选
        itemPriceRangMin.operation.otherMutexIds.add("Price");

        FilterViewModelData dataMin = new FilterViewModelData();
        dataMin.realData = itemPriceRangMin;
        filterNode.setData(dataMin);
        filterNode.setIsNeedAdditionSave(true);
        return filterNode;
    }

    /**
     * Tests bit 0x100 of sceneBitMap, the value of sScene_Bit_Map_My_Nearby; e.g. 0x101 passes and
     * 0x0FF does not.
     */
    public static boolean isMyNearByFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 106) != null)
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 106)
                .accessFunc(106, new Object[] {node}, null);
        if (node == null) {
            return false;
        }
        HotelCommonFilterData data = node.getHotelCommonFilterData();
        if (data == null) {
            return false;
        }
        if ((data.sceneBitMap & 0x100L) == 0x100L) {
            return true;
        }
        return false;
    }

    /**
     * 清空价格组选中项
     */
    public static void clearPriceGroup(
            HotelCommonAdvancedFilterRoot hotelBaseAdvancedFilterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 107) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 107).accessFunc(107, new Object[]{hotelBaseAdvancedFilterRoot}, null);
            return;
        }
        // Collects type "15" selections across the whole root, not just the price-star subtree;
        // the root must be non-null. The 15|Range node is reset to "0|max" with an empty title and
        // force-deselected before requestSelect(false); other price nodes only get
        // requestSelect(false).
        List<FilterNode> selectPriceNodes =
                findSelectNodes("15", hotelBaseAdvancedFilterRoot);
        hotelBaseAdvancedFilterRoot.getVirtualFilterRoot("filter_root_price_star");

        if (selectPriceNodes != null && selectPriceNodes.size() > 0) {
            for (FilterNode tempNode : selectPriceNodes) {
                if (tempNode == null) {
                    continue;
                }
                // 价格组中 Range 的节点value重置
                if ("15|Range".equalsIgnoreCase(tempNode.getFilterId())) {
                    FilterViewModelData filterViewModelData =
                            (FilterViewModelData) tempNode.getData();
                    if (filterViewModelData != null && filterViewModelData.realData != null) {
                        filterViewModelData.realData.data.value = "0|max";
                        filterViewModelData.realData.data.title =
                                "";
                        tempNode.forceSelect(false);
                        tempNode.requestSelect(false);
                    }
                } else {
                    tempNode.requestSelect(false);
                }
            }
        }
    }

    /**
     * Runs only when the toggle applies: the look-total-price switch is on and the root's city is
     * an HMT city by HotelDBUtils lookup, or getHotelType() is 2. Position 1 rebuilds the price
     * group scaled by nightsNumber; any other position only stores itself in mSourceTag. The
     * root's city model must be non-null.
     */
    public static void handleTotalPrice(int position, int nightsNumber,
            HotelCommonAdvancedFilterRoot hotelBaseAdvancedFilterRoot, int mode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 108) != null)
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 108).accessFunc(108, new Object[] {Integer.valueOf(position), Integer.valueOf(nightsNumber), hotelBaseAdvancedFilterRoot, Integer.valueOf(mode)}, null);
        else {
            boolean ischinesehoteldomstic = false;
            if (HotelUtils.getHMTHotelLookTotalPriceSwitch()
                    && HotelUtils.isHMTHotelByCityModel(HotelDBUtils
                    .getCityModelByCityId(hotelBaseAdvancedFilterRoot.getCityModel().cityID))) {
                ischinesehoteldomstic = true;
            }
            boolean isShowtogglebtn =
                    ischinesehoteldomstic || hotelBaseAdvancedFilterRoot.getHotelType() == 2;

            if (isShowtogglebtn) {
                HotelPriceStarRoot starRoot = (HotelPriceStarRoot) hotelBaseAdvancedFilterRoot
                        .getVirtualFilterRoot("filter_root_price_star");
                if (position == 1) {
                    mSourceTag = position;

                    // Selections are captured before the group is swapped, so they can be matched
                    // by character code in the new group.
                    List<FilterNode> selectPriceNodes =
                            findSelectNodes("15",
                                    hotelBaseAdvancedFilterRoot);
                    FilterGroup originPriceGroup = starRoot.getOriginGroup();
                    // Putting the saved origin back first means scaling always starts from
                    // unscaled values. Example: origin preset "0|300" with 3 nights gives "0|900";
                    // a later call with 2 nights gives "0|600", not "0|1800". The first call
                    // records the current group as the origin.
                    if(null != originPriceGroup){
                        starRoot.removeNode("15");
                        starRoot.addNode(originPriceGroup,0);
                    }

                    if(null == originPriceGroup) {
                        originPriceGroup = find("15", starRoot);
                        starRoot.setOriginGroup(originPriceGroup);
                    }

                    // The two-argument createPriceFilterGroup passes no selection, so the origin
                    // group's nodes are read but not rewritten.
                    FilterGroup priceFilterGroup = FilterUtils.createPriceFilterGroup(originPriceGroup, nightsNumber);
                    priceFilterGroup.setType("15");
                    starRoot.removeNode("15");
                    starRoot.addNode(priceFilterGroup, 0);

                    // Only the first captured selection is re-selected, by case-insensitive
                    // character code. For the 15|Range node, mode 0 copies the old value, 1
                    // multiplies it by nightsNumber and 2 divides it; other modes keep the value
                    // built from the origin.
                    if (null != selectPriceNodes && selectPriceNodes.size() > 0) {
                        FilterNode sourceNode = selectPriceNodes.get(0);
                        FilterGroup group = find("15",
                                starRoot);
                        if (group != null) {
                            List<FilterNode> children = group.getChildren(false);
                            for (FilterNode child : children) {
                                if (sourceNode.getCharacterCode()
                                        .equalsIgnoreCase(child.getCharacterCode())) {
                                    child.requestSelect(true);

                                    String filterCode = child.getCharacterCode();
                                    if (filterCode.equals("15|Range")) {

                                        if (mode == 1) {
                                            changeHotelPriceRangeNode(nightsNumber,
                                                    sourceNode, child, 1);
                                        }
                                        if(mode == 2){
                                            changeHotelPriceRangeNode(nightsNumber,
                                                    sourceNode, child, 2);
                                        }

                                        if (mode == 0) {
                                            changeHotelPriceRangeNode(nightsNumber,
                                                    sourceNode, child, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mSourceTag = position;
                }
            }
        }
    }

    /**
     * Rebuilds the room price group for a city and carries over the first selected price. The flag
     * passed to createPriceGroupByCity is true for an HMT city with the total-price switch on, or
     * for a Global city. Nothing happens when commonFilterGroup has no type "15" child or the city
     * group cannot be built.
     */
    public static void handlePriceByCity(HotelCity city, CommonRoomFilterGroup commonFilterGroup,
                                         HotelRoomFilterRoot normalFilterRoot, HotelRoomFilterRoot filterRoot,
                                         int position, int numberOfNights, Boolean isNeedChangeRange) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 109) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 109).accessFunc(109, new Object[]{city, commonFilterGroup, normalFilterRoot, filterRoot,
                    position, numberOfNights, isNeedChangeRange}, null);
            return;
        }
        if (city == null) {
            return;
        }

        boolean isHmtTotalPrice = false;
        if (HotelUtils.getHMTHotelLookTotalPriceSwitch()
                && HotelUtils.isHMTHotelByCityModel(HotelDBUtils
                .getCityModelByCityId(city.cityID))) {
            isHmtTotalPrice = true;
        }

        boolean isGlobalCity = city.countryEnum == CityModel.CountryEnum.Global;
        FilterGroup filterGroup =
                find("15", commonFilterGroup);
        List<FilterNode> selectNodes =
                findSelectNodes("15", normalFilterRoot);
        if (filterGroup != null) {
            FilterGroup priceFilterGroup = createPriceGroupByCity(isHmtTotalPrice || isGlobalCity, city,
                    normalFilterRoot.getCheckInDate(), normalFilterRoot.getCheckOutDate());
            if (priceFilterGroup == null) {
                return;
            }
            // The same priceFilterGroup instance is passed to addNode on commonFilterGroup and on
            // filterRoot's common group.
            commonFilterGroup.removeNode("15");
            commonFilterGroup.addNode(priceFilterGroup);

            CommonRoomFilterGroup filterGroupTemp = filterRoot.getCommonRoomFilterGroup();
            filterGroupTemp
                    .removeNode("15");
            filterGroupTemp.addNode(priceFilterGroup);
            if (selectNodes != null && selectNodes.size() > 0) {
                FilterNode sourceNode = selectNodes.get(0);
                FilterGroup group = find("15",
                        commonFilterGroup);
                if (group != null) {
                    List<FilterNode> children = group.getChildren(false);
                    for (FilterNode child : children) {
                        if (sourceNode.getCharacterCode()
                                .equalsIgnoreCase(child.getCharacterCode())) {
                            child.requestSelect(true);
                            // For the range node, the new child takes the old node's
                            // FilterViewModelData object itself, so the two share it.
                            if ("15|Range".equalsIgnoreCase(sourceNode.getFilterId())) {
                                child.setData((FilterViewModelData) sourceNode.getData());
                            }
                        }
                    }
                }
                FilterNode changeNode = null;
                CommonRoomFilterGroup filterGroupRange = filterRoot.getCommonRoomFilterGroup();
                // The first selected 15|Range node is divided by numberOfNights only when position
                // is 2 and isNeedChangeRange is true; isNeedChangeRange is unboxed there, so it
                // must be non-null whenever position is 2.
                for (FilterNode node : selectNodes) {
                    if ("15|Range".equalsIgnoreCase(
                            node.getFilterId())) {
                        changeNode = node;
                        if(position == 2 && isNeedChangeRange){
                            changeRoomPriceRange(changeNode, numberOfNights);
                        }
                        break;
                    }
                }
                List<FilterNode> nodeList = priceFilterGroup.getChildren(false);
                FilterNode curPriceFilterNode = null;
                for (FilterNode node : nodeList) {
                    if ("15|Range".equalsIgnoreCase(node.getFilterId())) {
                        curPriceFilterNode = node;
                        break;
                    }
                }

                // When both range nodes exist, the new group's range node takes changeNode's data
                // object and changeNode joins the room group's selection; the price group is then
                // removed and added again on that room group.
                if (filterGroupRange != null) {
                    if (curPriceFilterNode != null && changeNode != null) {
                        curPriceFilterNode.setData((FilterViewModelData) changeNode.getData());
                        filterGroupRange.addSelectNode(changeNode);
                    }
                    filterGroupRange.removeNode("15");
                    filterGroupRange.addNode(priceFilterGroup);
                }
            }
        }
    }

    /**
     * Returns at once unless isUserTotalPrice. Restores or records the origin price group at the
     * stored price position, rebuilds it scaled by nightsNum, inserts it at the smaller of that
     * position and the child count, and re-selects the first previous selection by character code.
     */
    public static void handleRoomTotalPrice(int position, HotelRoomFilterRoot commonFilterRoot,
                                            HotelRoomFilterRoot normalRoot,
                                            int nightsNum, boolean isUserTotalPrice,
                                            boolean isSingleNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 110) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 110).accessFunc(110, new Object[] {Integer.valueOf(position), commonFilterRoot, normalRoot, Integer.valueOf(nightsNum),
                    new Byte(isUserTotalPrice ? (byte) 1 : (byte) 0), new Byte(isSingleNode ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (!isUserTotalPrice) {
            return;
        }
        // 总价房间
        CommonRoomFilterGroup commonRoomGroup =
                commonFilterRoot
                        .getCommonRoomFilterGroup();
        int priceDefPosition = commonRoomGroup
                .getPricePosition();
        List<FilterNode> selectNodes =
                findSelectNodes("15",
                        commonRoomGroup);

        FilterGroup originPriceGroup = commonRoomGroup.getOriginGroup();
        if(null != originPriceGroup){
            commonRoomGroup.removeNode("15");
            // Math.min keeps the insert index within the current child count.
            commonRoomGroup.addNode(originPriceGroup, Math.min(commonRoomGroup.getChildren(false).size(), priceDefPosition));
        }
        if(null == originPriceGroup) {
            originPriceGroup = find("15", commonFilterRoot.getCommonRoomFilterGroup());
            commonRoomGroup.setOriginGroup(originPriceGroup);
        }
        // With no origin and no type "15" group, nothing is rebuilt.
        if(null == originPriceGroup)
            return;
        FilterGroup priceFilterGroup = null;

        // With isSingleNode the previous selections are passed on, so createPriceFilterGroup also
        // divides each matching origin node's value by nightsNum in place before scaling it back
        // up for the new node.
        if(isSingleNode){
                priceFilterGroup = FilterUtils.createPriceFilterGroup(originPriceGroup, isUserTotalPrice ? nightsNum : 1, selectNodes);
        }else{
                priceFilterGroup = FilterUtils.createPriceFilterGroup(originPriceGroup, isUserTotalPrice ? nightsNum : 1);
        }

        priceFilterGroup.setType("15");
        commonRoomGroup.removeNode("15");
        commonRoomGroup.addNode(priceFilterGroup,
                Math.min(priceDefPosition,commonRoomGroup.getChildren(false).size()));


        if (null != selectNodes && selectNodes.size() > 0) {
            FilterNode sourceNode = selectNodes.get(0);
            FilterGroup group = find("15",
                    commonRoomGroup);
            if (group != null) {
                List<FilterNode> children = group.getChildren(false);
                for (FilterNode child : children) {
                    if (sourceNode.getCharacterCode()
                            .equalsIgnoreCase(child.getCharacterCode())) {
                        child.requestSelect(true);
                        // For the range node: when the static HotelRoomFilterRoot.selectNights
                        // already equals nightsNum the whole method returns. Otherwise the value
                        // is divided by the old count and multiplied by the new one, then the new
                        // count is stored. Example: "0|600" at 2 nights moved to 3 gives 300, then
                        // "0|900" titled "¥900以下". A stored count of 0 or less skips the division
                        // step.
                        if (child.getCharacterCode().equals("15|Range")) {
                            if(HotelRoomFilterRoot.selectNights == nightsNum){
                                return;
                            }
                            changeHotelPriceRangeNode(HotelRoomFilterRoot.selectNights,
                                    sourceNode, child,2);
                            changeHotelPriceRangeNode(nightsNum,
                                    child, child, 1);

                            HotelRoomFilterRoot.selectNights = nightsNum;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a city price group from fromRoot's city and dates and puts it at index 0 of toRoot's
     * common group, then carries over fromRoot's first selected price. Passing a copy from
     * copyFilterNode keeps updatePriceGroup's range division from rewriting fromRoot's own node.
     * Returns toRoot in every case; nothing changes when fromRoot's group has no type "15" child.
     */
    public static HotelRoomFilterRoot resetToCityPrice(HotelRoomFilterRoot fromRoot, HotelRoomFilterRoot toRoot, boolean isRelocate, int ratio) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 112) != null) {
            return (HotelRoomFilterRoot) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 112).accessFunc(112, new Object[]{fromRoot, toRoot, new Byte(isRelocate ? (byte) 1 : (byte) 0), new Integer(ratio)}, null);
        }
        CommonRoomFilterGroup commonRoomFilterGroup = fromRoot.getCommonRoomFilterGroup();
        CommonRoomFilterGroup commonRoomFilterGroup2 = toRoot.getCommonRoomFilterGroup();
        FilterGroup priceFilterGroup = find("15", commonRoomFilterGroup);
        if (priceFilterGroup != null) {
            List<FilterNode> nodes = findSelectNodes("15", fromRoot);
            FilterGroup cityPriceFilterGroup = createPriceGroupByCity(isRelocate, fromRoot.getCityModel(), fromRoot.getCheckInDate(), fromRoot.getCheckOutDate());
            if (cityPriceFilterGroup != null) {
                commonRoomFilterGroup2.removeNode("15");
                commonRoomFilterGroup2.addNode(cityPriceFilterGroup, 0);
                FilterGroup toPriceFilterGroup = find("15", commonRoomFilterGroup2);
                if (nodes != null && nodes.size() > 0) {
                    updatePriceGroup(toPriceFilterGroup, copyFilterNode(nodes.get(0)), cityPriceFilterGroup, ratio);
                }
            }
        }
        return toRoot;
    }

    /**
     * Same rebuild for the price-star root of an advanced root, with the flag taken from
     * getHotelType() == 2. The first selected price is matched by value, and the new group is
     * saved only when there was a selection.
     */
    public static HotelCommonAdvancedFilterRoot handleCityPrice(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 113) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 113).accessFunc(113, new Object[]{filterRoot}, null);
        }
        HotelPriceStarRoot priceStarRoot = (HotelPriceStarRoot) filterRoot.getVirtualFilterRoot("filter_root_price_star");
        FilterGroup priceFilterGroup = find("15", priceStarRoot);
        boolean isMdd = (filterRoot.getHotelType() == 2);
        if (priceFilterGroup != null) {
            List<FilterNode> nodes = findSelectNodes("15", filterRoot);
            FilterGroup cityPriceFilterGroup = createPriceGroupByCity(isMdd, filterRoot.getCityModel(), filterRoot.getCheckInDate(), filterRoot.getCheckOutDate());
            if (cityPriceFilterGroup != null) {
                priceStarRoot.removeNode("15");
                priceStarRoot.addNode(cityPriceFilterGroup, 0);
                if (nodes != null && nodes.size() > 0) {
                    updatePriceGroup(priceStarRoot, nodes.get(0), cityPriceFilterGroup);
                    cityPriceFilterGroup.save();
                }
            }
        }
        return filterRoot;
    }

    /**
     * Selects children whose filterID equals the selected node's, unless that node is the range
     * node. With no match, changeRoomPriceRange rewrites the passed node's data when it is a range
     * node, and its value is copied into the group's range node, which is selected unless it holds
     * "0|max". Example: a selected "15|13" with "600|900" in a city with three presets matches
     * nothing, so the range node takes "600|900". ratio must not be 0 for a range node.
     */
    public static void updatePriceGroup(FilterGroup toPriceFilterGroup, FilterNode nodes, FilterGroup cityPriceFilterGroup, int ratio) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 114) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 114).accessFunc(114, new Object[]{toPriceFilterGroup, nodes, cityPriceFilterGroup, new Integer(ratio)}, null);
            return;
        }
        if (toPriceFilterGroup == null) {
            return;
        }

        if (nodes == null) {
            return;
        }
        if (cityPriceFilterGroup == null) {
            return;
        }

        HotelCommonFilterItem realData = nodes.getFilterViewModelRealData();
        if (realData == null) {
            return;
        }

        if (realData.data == null) {
            return;
        }
        boolean isNodeSelected = false;
        String selectedNodeFilterId = realData.data.filterID;
        for (FilterNode node : cityPriceFilterGroup.getChildren(false)) {

            HotelCommonFilterItem viewModelData = node.getFilterViewModelRealData();
            // Each child's realData must be non-null, since its filterID is read directly.
            if (!"15|Range".equals(selectedNodeFilterId) && selectedNodeFilterId.equals(viewModelData.data.filterID)) {

                node.requestSelect(true);
                if (!isNodeSelected) {
                    isNodeSelected = true;
                }
                toPriceFilterGroup.addSelectNode(node);
            }
        }
        if (!isNodeSelected) {
            FilterNode priceRangeNode = findNode("15|Range", cityPriceFilterGroup);
            changeRoomPriceRange(nodes, ratio);
            if (priceRangeNode != null) {
                updateSlider(priceRangeNode, nodes);
                HotelCommonFilterItem hotelCommonFilterItem = priceRangeNode.getFilterViewModelRealData();
                if (hotelCommonFilterItem != null && !hotelCommonFilterItem.data.value.equals("0|max")) {
                    priceRangeNode.setDisplayName(hotelCommonFilterItem.data.title);
                    toPriceFilterGroup.addSelectNode(priceRangeNode);
                }
            }
        }

    }

    /**
     * Value-matching version: selects every child whose value string equals the selected node's,
     * the range node included, so a saved range "0|300" lands on a preset with value "0|300". With
     * no match the range node copies value and title and is selected unless it holds "0|max".
     * toPriceFilterGroup must be non-null here.
     */
    public static void updatePriceGroup(FilterGroup toPriceFilterGroup, FilterNode nodes, FilterGroup cityPriceFilterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 115) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 115).accessFunc(115, new Object[]{toPriceFilterGroup, nodes, cityPriceFilterGroup}, null);
            return;
        }

        if (nodes == null) {
            return;
        }
        if (cityPriceFilterGroup == null) {
            return;
        }

        HotelCommonFilterItem realData = nodes.getFilterViewModelRealData();
        if (realData == null) {
            return;
        }

        if (realData.data == null) {
            return;
        }
        boolean isNodeSelected = false;
        String selectedNodeRawValue = realData.data.value;
        for (FilterNode node : cityPriceFilterGroup.getChildren(false)) {
            if (selectedNodeRawValue.equals(node.getFilterViewModelRealData().data.value)) {

                node.requestSelect(true);
                if (!isNodeSelected) {
                    isNodeSelected = true;
                }
                toPriceFilterGroup.addSelectNode(node);
            }
        }
        if (!isNodeSelected) {
            FilterNode priceRangeNode = findNode("15|Range", cityPriceFilterGroup);
            if (priceRangeNode != null) {
                updateSlider(priceRangeNode, nodes);
                HotelCommonFilterItem hotelCommonFilterItem = priceRangeNode.getFilterViewModelRealData();
                if (hotelCommonFilterItem != null && !hotelCommonFilterItem.data.value.equals("0|max")) {
                    priceRangeNode.setDisplayName(hotelCommonFilterItem.data.title);
                    toPriceFilterGroup.addSelectNode(priceRangeNode);
                }
            }
        }

    }


    /**
     * Passes no previous selection, so source nodes are read but never rewritten.
     */
    @NonNull
    public static FilterGroup createPriceFilterGroup(FilterGroup from, int ratio) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 116) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 116).accessFunc(116, new Object[]{from, new Integer(ratio)}, null);
        }
        return createPriceFilterGroup(from, ratio, null);
    }

    /**
     * Source filter group, ratio, last selected nodes (can be null)
     *
     * @param from
     * @param ratio
     * @param lastSelectNode
     */
    @NonNull
    public static FilterGroup createPriceFilterGroup(FilterGroup from, int ratio, List<FilterNode> lastSelectNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 117) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 117).accessFunc(117, new Object[]{from, new Integer(ratio), lastSelectNode}, null);
        }
        // Builds a new single-choice group copying from's character code, display name and type,
        // sharing from's operation object when from has realData. Each child becomes a new node
        // whose "low|high" value is multiplied by ratio, titled from the result. Example with
        // ratio 2: "100|300" gives "200|600" "¥200-600"; "0|100" gives "0|200" "¥200以下"; "300|max"
        // gives "600|max" "¥600以上". A null from gives an empty group.
        FilterGroup priceGroup = new FilterGroup();
        if (from == null) {
            return priceGroup;
        }
        HotelCommonFilterItem commonFilterItem = new HotelCommonFilterItem();
        commonFilterItem.data.type = "15";
        commonFilterItem.data.title = "价格";
        commonFilterItem.data.filterID = "15";
        commonFilterItem.data.type = "15";

        FilterViewModelData viewModelData = new FilterViewModelData();
        viewModelData.realData = commonFilterItem;

        // set click operation
        HotelCommonFilterOperation comonAttachedData = new HotelCommonFilterOperation();
        if (from.getFilterViewModelRealData() != null) {
            comonAttachedData = from.getFilterViewModelRealData().operation;
        }
        viewModelData.realData.operation = comonAttachedData;
        priceGroup.setCharacterCode(from.getCharacterCode());
        priceGroup.setDisplayName(from.getDisplayName());
        priceGroup.setData(viewModelData);
        //-  Reset to single
        priceGroup.setType(from.getType());
        priceGroup.setSingleChoice();


        for (FilterNode childFilterNode : from.getChildren(false)) {

            FilterNode childFilterNode_ = new FilterNode();
            childFilterNode_.setTag(childFilterNode.getTag());
            // The new child is given the source child's parent, not priceGroup.
            childFilterNode_.setParent(childFilterNode.getParent());
            childFilterNode_.setCharacterCode(childFilterNode.getCharacterCode());
            childFilterNode_.setIsShow(childFilterNode.getIsShow());

            FilterViewModelData _viewModelData = new FilterViewModelData();
            HotelCommonFilterItem _commonFilterItem = new HotelCommonFilterItem();
            _commonFilterItem.data.filterID = childFilterNode.getFilterId();
            _commonFilterItem.data.type = childFilterNode.getCommonFilterDataFilterType();

            boolean isSelectedNode = false;

            int lowRate = 0;
            int upRate = 0;

            String yu = "以下";
            String shang = "以上";
            HotelCommonFilterItem nodeFilterItemData = childFilterNode.getFilterViewModelRealData();

            if (nodeFilterItemData != null && !StringUtil.isEmpty(nodeFilterItemData.data.value)) {
                // A source child that isEquals any node in lastSelectNode is first rewritten in
                // place, its value divided by ratio and its title rebuilt, before the
                // multiplication below. Example with ratio 3: a selected "0|900" becomes "0|300"
                // in the source and "0|900" in the new group.
                if (lastSelectNode != null) {
                    for (FilterNode node : lastSelectNode) {
                        if (node.isEquals(childFilterNode)) {
                            isSelectedNode = true;
                        }
                    }
                }

                if (isSelectedNode) {
                    String[] strs = childFilterNode.getFilterViewModelRealData().data.value.split("\\|");
                    if (strs != null && strs.length > 1) {
                        lowRate = StringUtil.toInt(strs[0], 0) / ratio;
                        if (HotelUtils.isNumeric(strs[1])) {
                            upRate = StringUtil.toInt(strs[1], 0) / ratio;
                        } else {
                            upRate = 0;
                        }
                        if (HotelUtils.isNumeric(strs[1])) {
                            childFilterNode.getFilterViewModelRealData().data.value = String.valueOf(
                                    lowRate).concat("|").concat(String.valueOf(upRate));

                        } else {
                            childFilterNode.getFilterViewModelRealData().data.value = String.valueOf(lowRate).concat("|").concat(strs[1].toString());
                        }
                    }
                    if (lowRate <= 0 && upRate > 0) {
                        childFilterNode.getFilterViewModelRealData().data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                    }
                    if (lowRate > 0 && upRate > 0) {
                        childFilterNode.getFilterViewModelRealData().data.title = "¥".concat(String.valueOf(lowRate).concat("-").concat(String.valueOf(upRate)));
                    }
                    if (lowRate > 0 && upRate <= 0) {
                        childFilterNode.getFilterViewModelRealData().data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                    }
                }
                // A non-numeric upper bound such as "max" is kept as text and left out of the
                // title, so "low|max" gets a "以上" title.
                String[] strs = childFilterNode.getFilterViewModelRealData().data.value.split("\\|");
                if (strs != null && strs.length > 1) {
                    lowRate = StringUtil.toInt(strs[0], 0) * ratio;
                    if (HotelUtils.isNumeric(strs[1])) {
                        upRate = StringUtil.toInt(strs[1], 0) * ratio;
                    }
                    if (HotelUtils.isNumeric(strs[1])) {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|").concat(String.valueOf(upRate));
                    } else {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|").concat(strs[1].toString());
                    }
                }
                if (lowRate <= 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                }

                if (lowRate > 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate).concat("-").concat(String.valueOf(upRate)));
                }

                if (lowRate > 0 && upRate <= 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                }
                _commonFilterItem.operation.isLocalFilter = true;
                _commonFilterItem.operation.isRoomFilter = true;
            }
            // Children with no value get an item carrying only filterID and type, so their display
            // name is the item's default title and their local and room flags stay unset.
            _viewModelData.realData = _commonFilterItem;

            childFilterNode_.setData(_viewModelData);
            childFilterNode_.setDisplayName(_commonFilterItem.data.title);
            priceGroup.addNode(childFilterNode_);

        }
        return priceGroup;
    }

    /**
     * Rewrites fromListNode from fromHotelNode when fromHotelNode is the 15|Range node: tag, code
     * and visibility are copied, and the parent too when fromHotelNode's parent has a parent. The
     * value is copied for state 0, multiplied by ratio for state 1 and divided for any other
     * state. A ratio of 0 or less, or a null node, does nothing. Example: state 2, ratio 3,
     * "300|900" gives "100|300" titled "¥100-300".
     */
    public static void changeHotelPriceRangeNode(int ratio, FilterNode fromHotelNode, FilterNode fromListNode,
                                                 int state) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 118) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 118).accessFunc(118, new Object[]{new Integer(ratio), fromHotelNode, fromListNode, new Integer(state)}, null);
            return;
        }
        if (ratio <= 0 || fromHotelNode == null || fromListNode == null) {

        } else if (fromHotelNode.getCharacterCode().equals("15|Range")) {
            fromListNode.setTag(fromHotelNode.getTag());
            // fromHotelNode's parent must be a FilterGroup for this cast.
            if (((FilterGroup) fromHotelNode.getParent()).getParent() != null) {
                fromListNode.setParent(fromHotelNode.getParent());
            }
            fromListNode.setCharacterCode(fromHotelNode.getCharacterCode());
            fromListNode.setIsShow(fromHotelNode.getIsShow());
            // Fresh data objects are built before setData, so the same node may be passed as both
            // arguments, as handleRoomTotalPrice does.
            FilterViewModelData _viewModelData = new FilterViewModelData();
            HotelCommonFilterItem _commonFilterItem = new HotelCommonFilterItem();
            _commonFilterItem.data.filterID = fromHotelNode.getFilterId();
            _commonFilterItem.data.type = fromHotelNode.getCommonFilterDataFilterType();
            String yu = "以下";
            String shang = "以上";
            if (state == 0) {
                _commonFilterItem.data.value = fromHotelNode.getFilterViewModelRealData().data.value;
                _commonFilterItem.data.title = fromHotelNode.getFilterViewModelRealData().data.title;
            } else if (fromHotelNode.getFilterViewModelRealData() != null && !StringUtil.isEmpty(fromHotelNode.getFilterViewModelRealData().data.value)) {
                int lowRate = 0;
                int upRate = 0;
                String[] strs = fromHotelNode.getFilterViewModelRealData().data.value.split("\\|");
                if (strs != null && strs.length > 1) {
                    if (state == 1) {
                        lowRate = StringUtil.toInt(strs[0], 0) * ratio;
                        if (HotelUtils.isNumeric(strs[1])) {
                            upRate = StringUtil.toInt(strs[1], 0) * ratio;
                        } else {
                            upRate = 0;
                        }
                    } else {
                        lowRate = StringUtil.toInt(strs[0], 0) / ratio;
                        if (HotelUtils.isNumeric(strs[1])) {
                            upRate = StringUtil.toInt(strs[1], 0) / ratio;
                        } else {
                            upRate = 0;
                        }
                    }

                    if (HotelUtils.isNumeric(strs[1])) {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(String.valueOf(upRate));
                    } else {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(strs[1].toString());
                    }

                }
                if (lowRate <= 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                }

                if (lowRate > 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)
                            .concat("-").concat(String.valueOf(upRate)));
                }

                if (lowRate > 0 && upRate <= 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                }

            }
            // These flags are set for every state, including items left with only filterID and
            // type because the source value was empty.
            _commonFilterItem.operation.isLocalFilter = true;
            _commonFilterItem.operation.isRoomFilter = true;

            _viewModelData.realData = _commonFilterItem;
            fromListNode.setData(_viewModelData);
            fromListNode.setDisplayName(_commonFilterItem.data.title);
        }
    }

    /**
     * Reads the lower bound of the second-to-last child's value. With buildPriceGroup's layout,
     * where the range node comes last, that is the last preset: presets "0|300,300|600,600|max"
     * give 600. A null group gives 50. The group needs at least two children, and that child a
     * non-null value.
     */
    public static int getSliderCellValue(FilterGroup nodes) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 119) != null) {
            return (Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 119).accessFunc(119, new Object[]{nodes}, null);
        }
        if (nodes == null) {
            return 50;
        }
        List<FilterNode> list = nodes.getChildren(false);
        int sliderCellValue = 50;
        if (list != null) {
            FilterNode node = list.get(list.size() - 2);
            if (node.getFilterViewModelRealData() != null) {
                sliderCellValue = StringUtil.toInt(node.getFilterViewModelRealData().data.value.split("\\|")[0]);
            }

        }
        return sliderCellValue;
    }

    /**
     * Divides a 15|Range node's "low|high" by ratio and replaces its data and display name; other
     * nodes are untouched. Example: "0|900" with ratio 3 gives "0|300" "¥300以下"; "600|max" with
     * ratio 2 gives "300|max" "¥300以上". The new FilterViewModelData does not carry over the old
     * isUserAction value. ratio must be non-zero.
     */
    public static void changeRoomPriceRange(FilterNode node, int ratio) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 120) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 120).accessFunc(120, new Object[]{node, new Integer(ratio)}, null);
            return;
        }
        if (node == null) {

        } else if (node.getCharacterCode().equals("15|Range")) {
            node.setTag(node.getTag());
            node.setParent(node.getParent());
            node.setCharacterCode(node.getCharacterCode());
            node.setIsShow(node.getIsShow());
            FilterViewModelData _viewModelData = new FilterViewModelData();
            HotelCommonFilterItem _commonFilterItem = new HotelCommonFilterItem();
            _commonFilterItem.data.filterID = node.getFilterId();
            _commonFilterItem.data.type = node.getCommonFilterDataFilterType();
            String yu = "以下";
            String shang = "以上";
            // With an empty value the new item keeps only filterID and type, and its local and
            // room flags stay unset.
            if (node.getFilterViewModelRealData() != null && !StringUtil.isEmpty(node.getFilterViewModelRealData().data.value)) {
                int lowRate = 0;
                int upRate = 0;
                String[] strs = node.getFilterViewModelRealData().data.value.split("\\|");
                if (strs != null && strs.length > 1) {

                    lowRate = StringUtil.toInt(strs[0], 0) / ratio;
                    if (HotelUtils.isNumeric(strs[1])) {
                        upRate = StringUtil.toInt(strs[1], 0) / ratio;
                    } else {
                        upRate = 0;
                    }
                    if (HotelUtils.isNumeric(strs[1])) {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(String.valueOf(upRate));
                    } else {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(strs[1].toString());
                    }

                }
                if (lowRate <= 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                }

                if (lowRate > 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)
                            .concat("-").concat(String.valueOf(upRate)));
                }

                if (lowRate > 0 && upRate <= 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                }
                _commonFilterItem.operation.isLocalFilter = true;
                _commonFilterItem.operation.isRoomFilter = true;

            }

            _viewModelData.realData = _commonFilterItem;
            node.setData(_viewModelData);
            node.setDisplayName(_commonFilterItem.data.title);
        }
    }

    /**
     * Asks the root by character code; null arguments or an empty code give false.
     */
    public static boolean isDisableNode(HotelRoomFilterRoot filterRoot, FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 121) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 121).accessFunc(121, new Object[]{filterRoot, node}, null);
        }
        boolean result = false;
        if (filterRoot != null && node != null && !StringUtil.emptyOrNull(node.getCharacterCode())) {
            result = filterRoot.isDisableNode(node.getCharacterCode());
        }
        return result;
    }


    /**
     * Get price star data based on the result of user selection
     */
    public static List<HotelCommonFilterData> getPriceStarFilterData(FilterRoot mCurrentRoot) {

        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 122) != null) {
            return (List<HotelCommonFilterData>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 122).accessFunc(122, new Object[]{mCurrentRoot}, null);
        }
        // Collects data of selected leaves whose type is exactly "16". Every selected leaf needs
        // view data with realData; a null root gives an empty list.
        List<HotelCommonFilterData> stars = new ArrayList<>();
        if (mCurrentRoot == null) {
            return stars;
        }

        for (FilterNode selectedNode : mCurrentRoot.getSelectedLeafNodes()) {
            FilterViewModelData viewModelData = (FilterViewModelData) selectedNode.getData();
            HotelCommonFilterData data = viewModelData.realData.data;
            if ("16".equals(data.type)) {
                stars.add(data);
            }
        }
        return stars;
    }

    public static List<HotelCommonFilterData> getPriceStarFilterData(FilterRoot mCurrentRoot, String starOrPoint) {

        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 123) != null) {
            return (List<HotelCommonFilterData>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 123).accessFunc(123, new Object[]{mCurrentRoot, starOrPoint}, null);
        }
        // Same as the one-argument form with the type passed in; starOrPoint must be non-null and
        // is compared case-sensitively.
        List<HotelCommonFilterData> stars = new ArrayList<>();
        if (mCurrentRoot == null) {
            return stars;
        }

        for (FilterNode selectedNode : mCurrentRoot.getSelectedLeafNodes()) {
            FilterViewModelData viewModelData = (FilterViewModelData) selectedNode.getData();
            HotelCommonFilterData data = viewModelData.realData.data;
            if (starOrPoint.equals(data.type)) {
                stars.add(data);
            }
        }
        return stars;
    }

	//创建房间数的虚拟filterNode
    public static FilterNode getRoomQuantityFilterNode(int quantity) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 124) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 124).accessFunc(124, new Object[]{new Integer(quantity)}, null);
        }
        // Counts of 1 or less give null, so no node exists for a single room. Example: 3 gives a
        // node named "3间". The node has no data, parent or selection.
        if (quantity <= 1) {
            return null;
        }
        FilterNode filterNode = new FilterNode();
        filterNode.setCharacterCode("RoomQuantityFilterId");
        filterNode.setDisplayName(quantity + "间");
        return filterNode;
    }

    //恢复价格以外的其他已选节点
    public static void restorePriceRootExceptPrice(HotelPriceStarRoot priceStarRoot, List<FilterNode> nodeList) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 125) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 125).accessFunc(125, new Object[]{priceStarRoot, nodeList}, null);
            return;
        }
        // Adds every node whose filter type is not "15" ignoring case to the price-star root's
        // selection; each node's type must be non-null.
        if (priceStarRoot == null){
            return;
        }
        if (nodeList == null){
            return;
        }
        if (nodeList.isEmpty()){
            return;
        }
        for (FilterNode filterNode : nodeList){
            if (!filterNode.getCommonFilterDataFilterType().equalsIgnoreCase("15")){
                priceStarRoot.addSelectNode(filterNode);
            }
        }
    }

	//判断是否有选择成人数筛选项
	public static boolean isHasAdultNodeSelected(List<FilterNode> nodeList) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 126) != null) {
			return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 126).accessFunc(126, new Object[]{nodeList}, null);
		}
		// True when any node has character code exactly "29|1", the code createDefaultAdultNode
		// gives its node.
		if (nodeList == null || nodeList.isEmpty()) {
			return false;
		}
		for (FilterNode filterNode : nodeList) {
			if (filterNode != null && "29|1".equals(filterNode.getCharacterCode())) {
				return true;
			}
		}
		return false;
	}

	//创建新的默认成人数筛选项
	public static FilterNode createDefaultAdultNode() {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 127) != null) {
			return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 127).accessFunc(127, new Object[]{}, null);
		}
		// Builds a detached adult-count node with value "1|1" and type "29", mode 1, room filter
		// and not local, marked for additional save.
		FilterNode filterNode = new FilterNode();
		HotelCommonFilterItem defaultAdultNodeResponse = createRoomFilterItem("29|1", "成人数", "1|1", 0, "29", "2");
		FilterViewModelData filterViewModelData = new FilterViewModelData();
		filterViewModelData.realData = defaultAdultNodeResponse;
		filterNode.setData(filterViewModelData);
		filterNode.setDisplayName("成人数");
		filterNode.setCharacterCode("29|1");
		filterNode.setIsNeedAdditionSave(true);
		return filterNode;
	}

	/**
	 * 构建房间筛选项
	 */
	private static HotelCommonFilterItem createRoomFilterItem(String filterID, String title, String value, int nodeType, String type, String subType) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 128) != null) {
			return (HotelCommonFilterItem) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 128).accessFunc(128, new Object[]{filterID, title, value, new Integer(nodeType), type, subType}, null);
		}
		// value + "" turns a null value into the text "null". Items built here always have mode 1,
		// isRoomFilter true and isLocalFilter false.
		HotelCommonFilterItem hotelCommonFilterItem = new HotelCommonFilterItem();
		hotelCommonFilterItem.data.filterID = filterID;
		hotelCommonFilterItem.data.title = title;
		hotelCommonFilterItem.data.value = value + "";
		hotelCommonFilterItem.extra.nodeType = nodeType;
		//room的mode类型为1
		hotelCommonFilterItem.operation.mode = 1;
		hotelCommonFilterItem.data.type = type;
		//房间筛选
		hotelCommonFilterItem.operation.isRoomFilter = true;
		//是否是本地筛选
		hotelCommonFilterItem.operation.isLocalFilter = false;
		return hotelCommonFilterItem;
	}

	/**
	 * Summury : 创建每间总价筛选项
	 *
	 */
	public static FilterNode createTotalPriceNode(FilterGroup filter) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 129) != null) {
			return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 129).accessFunc(129, new Object[]{filter}, null);
		}
		// Replaces item.data with a fresh HotelCommonFilterData before filling it, then returns a
		// detached node from justMakeFilterNode.
		HotelCommonFilterItem item = new HotelCommonFilterItem();
		item.data = new HotelCommonFilterData();
		item.data.filterID = HOTEL_LOOK_TOTAL_PRICE;
		item.data.type = "23";
		item.data.title = "每间总价";
		item.data.value = "36";
		item.data.subType = "2";
		FilterNode totalPriceNode = FilterUtils.justMakeFilterNode(item);
		return totalPriceNode;
	}

	/**
	 * Summury : 创建会员筛选项
	 */
	public static FilterNode createPrimeUserNode(String title) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 130) != null) {
			return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 130).accessFunc(130, new Object[]{title}, null);
		}
		// The id is "30|" plus the title, and the title is also the value; e.g. "Gold" gives
		// "30|Gold", and a null title gives "30|null".
		HotelCommonFilterItem item = new HotelCommonFilterItem();
		item.data.title = title;
		item.data.type = "30";
		item.data.filterID = "30|" + title;
		item.data.value = title;
		return FilterUtils.justMakeFilterNode(item);
	}

	/**
	 * Summury : 获取实际附带的值
	 */
	public static String getFilterNodeValue(FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 131) != null) {
			return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 131).accessFunc(131, new Object[]{node}, null);
		}
		// Returns "" for a null node, data that is not a FilterViewModelData, or an empty value.
		if (node != null && (node.getData() instanceof FilterViewModelData)) {
			FilterViewModelData data = (FilterViewModelData) node.getData();
			if (data != null && data.realData != null && data.realData.data != null && !StringUtil.emptyOrNull(data.realData.data.value)) {
				return data.realData.data.value;
			}
		}
		return "";
	}


	/**
	 * Summury : 获取实际附带的标题
	 */
	public static String getFilterNodeTitle(FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 132) != null) {
			return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 132).accessFunc(132, new Object[]{node}, null);
		}
		// Same rules as getFilterNodeValue, applied to the title.
		if (node != null && (node.getData() instanceof FilterViewModelData)) {
			FilterViewModelData data = (FilterViewModelData) node.getData();
			if (data != null && data.realData != null && data.realData.data != null && !StringUtil.emptyOrNull(data.realData.data.title)) {
				return data.realData.data.title;
			}
		}
		return "";
	}

	/**
	 * Summury : 取消已经选中的某一项
	 */
	public static void cancelFilterSelected(FilterGroup filterRoot, FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 133) != null) {
			ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 133).accessFunc(133, new Object[]{filterRoot, node}, null);
			return;
		}
		// Deselects every selected leaf whose filterId matches node's ignoring case, so duplicates
		// are all cleared; leaves and node need non-null filter ids.
		if (filterRoot == null) return;
		if (node == null) return;
		List<FilterNode> filterNodeList = filterRoot.getSelectedLeafNodes();
		if (isContainSelectedNode(filterNodeList, node)) {
			for (FilterNode filterNode : filterNodeList) {
				if (filterNode.getFilterId().equalsIgnoreCase(node.getFilterId())) {
					filterNode.requestSelect(false);
				}
			}
		}
	}

	/**
	 * Summury : 判断选中的叶子节点中是否包含该节点
	 */
	public static boolean isContainSelectedNode(FilterGroup filterRoot, FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 134) != null) {
			return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 134).accessFunc(134, new Object[]{filterRoot, node}, null);
		}
		// Case-insensitive filterId match over selected leaves; every leaf's filterId must be
		// non-null.
		if (filterRoot == null) return false;
		if (node == null) return false;
		for (FilterNode filterNode : filterRoot.getSelectedLeafNodes()) {
            if (filterNode.getFilterId().equalsIgnoreCase(node.getFilterId())){
                return true;
            }
        }
        return false;
    }

	/**
	 * Summury : 判断节点列表中是否包含该节点
	 */
	public static boolean isContainSelectedNode(List<FilterNode> nodeList, FilterNode node) {
		if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 135) != null) {
			return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 135).accessFunc(135, new Object[]{nodeList, node}, null);
		}
		// Same match over a given list; a null or empty list, or a null node, gives false.
		if (nodeList == null) return false;
		if (nodeList.isEmpty()) return false;
		if (node == null) return false;
		for (FilterNode filterNode : nodeList) {
			if (filterNode.getFilterId().equalsIgnoreCase(node.getFilterId())) {
				return true;
			}
		}
		return false;
	}

    /**
     * Summury : 根据城市重建房型筛选中的价格分组，并恢复已选价格
     */
    public static void saveRoomVirtualFilterRootPrice(HotelCity city, CommonRoomFilterGroup mainFilter, HotelRoomFilterRoot mRoomFilterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 136) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 136).accessFunc(136, new Object[]{city, mainFilter, mRoomFilterRoot}, null);
            return;
        }
        // Rebuilds mainFilter's price group for the city, treating Global cities as overseas,
        // inserts it at getPricePosition(), and re-selects the first previous selection by value.
        // Nothing changes without a type "15" child or when the city group cannot be built.
        if (city != null) {
            boolean isOverSea = (city.countryEnum == CityModel.CountryEnum.Global);
            FilterGroup hotelFilterPriceStarRootNode = find("15", mainFilter);
            List<FilterNode> newHotelPriceFilterNodeList = findSelectNodes("15", mRoomFilterRoot);

            if (hotelFilterPriceStarRootNode != null) {
                FilterGroup newHotelFilterPriceStarRootNode = createPriceGroupByCity(isOverSea, city, mRoomFilterRoot.getCheckInDate(), mRoomFilterRoot.getCheckOutDate());
                if (newHotelFilterPriceStarRootNode == null) {
                    return;
                }
                mainFilter.removeNode("15");
                mainFilter.addNode(newHotelFilterPriceStarRootNode, mainFilter.getPricePosition());
                if (newHotelPriceFilterNodeList == null || newHotelPriceFilterNodeList.size() <= 0) {
                    return;
                }
                updatePriceGroup(mainFilter, newHotelPriceFilterNodeList.get(0), newHotelFilterPriceStarRootNode);
            }
        }
    }

    /**
     * Summury : 简单拷贝一个节点
     */
    public static FilterNode copyFilterNode(FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 137) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 137).accessFunc(137, new Object[]{filterNode}, null);
        }
        // Makes a node with fresh data holding copies of id, type, value and title plus local and
        // room flags; other operation fields, such as mutex ids, keep their defaults. Later
        // rewrites of the copy's data leave the source untouched. filterNode needs realData.
        FilterNode node = new FilterNode();
        node.setTag(filterNode.getTag());
        node.setParent(filterNode.getParent());
        node.setCharacterCode(filterNode.getCharacterCode());
        node.setIsShow(filterNode.getIsShow());
        FilterViewModelData chexkViewModelData = new FilterViewModelData();
        HotelCommonFilterItem data = new HotelCommonFilterItem();
        data.data.filterID = filterNode.getFilterId();
        data.data.type = filterNode.getCommonFilterDataFilterType();
        data.data.value = filterNode.getFilterViewModelRealData().data.value;
        data.data.title = filterNode.getFilterViewModelRealData().data.title;
        data.operation.isLocalFilter = true;
        data.operation.isRoomFilter = true;
        chexkViewModelData.realData = data;
        node.setData(chexkViewModelData);
        node.setDisplayName(filterNode.getDisplayName());
        return node;
    }

    /**
     * 移除某一类节点
     */
    public static List<FilterNode> removeNodeByType(List<FilterNode> nodeList, String typeName) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 138) != null) {
            return (List) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 138).accessFunc(138, new Object[]{nodeList, typeName}, null);
        }
        // Removes matching nodes from the given list itself through its iterator and returns that
        // same list; the type comparison ignores case, and null entries are kept. A null list
        // gives null.
        if (nodeList == null) {
            return null;
        }
        Iterator<FilterNode> iterator = nodeList.iterator();
        while (iterator.hasNext()) {
            FilterNode next = iterator.next();
            if (next != null) {
                if ((next.getData() instanceof FilterViewModelData)) {
                    FilterViewModelData mFilterViewModelData = (FilterViewModelData) next.getData();
                    if (mFilterViewModelData != null && mFilterViewModelData.realData != null && mFilterViewModelData.realData.data != null) {
                        if (mFilterViewModelData.realData.data.type != null && mFilterViewModelData.realData.data.type.equalsIgnoreCase(typeName)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return nodeList;
    }

    public static void clearTotalPriceFilter(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 139) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 139).accessFunc(139, new Object[]{filterRoot}, null);
            return;
        }
        // Deselects selected type "15" leaves under the price-star root's price group through
        // clearGroup, clearing their isUserAction first; filterRoot must be non-null.
        HotelPriceStarRoot hotelFilterPriceStarRootNode = (HotelPriceStarRoot) filterRoot.getVirtualFilterRoot("filter_root_price_star");
        if (hotelFilterPriceStarRootNode == null) {
            return;
        }
        FilterGroup priceNode = find("15", hotelFilterPriceStarRootNode);
        if (priceNode == null) {
            return;
        }
        clearGroup(priceNode, "15");
    }

    /**
     * Instance method. Searches depth-first through nested groups and, at the first leaf whose
     * filterId matches ignoring case, returns the argument filterNode rather than the leaf found.
     * Groups themselves are not compared; a null filterNode gives null.
     */
    public FilterNode isContainFilterNode(FilterNode filterNode, FilterGroup FilterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 140) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 140).accessFunc(140, new Object[]{filterNode, FilterGroup}, this);
        }
        if (filterNode == null) {
            return filterNode;
        }
        if (FilterGroup == null) {
            return null;
        }
        List<FilterNode> filterNodesList = FilterGroup.getChildren(false);
        for (FilterNode node : filterNodesList) {
            if (node instanceof FilterGroup) {
                FilterNode found = isContainFilterNode(filterNode, (FilterGroup) node);
                if (found != null) {
                    return found;
                }
            } else {
                if (node.getFilterId().equalsIgnoreCase(filterNode.getFilterId())) {
                    return filterNode;
                }
            }
        }
        return null;
    }

    public static List<HotelCommonFilterData> getRelatedFilterDataList(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 141) != null) {
            return (List) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 141).accessFunc(141, new Object[]{node}, null);
        }
        // Returns the node's own relatedFilterDataList when present, so changes to it reach the
        // node; otherwise a new empty list.
        List<HotelCommonFilterData> relatedDataList = new ArrayList<>();
        if (node == null) {
            return relatedDataList;
        }
        HotelCommonFilterItem data = node.getFilterViewModelRealData();
        if (data == null) {
            return relatedDataList;
        } else if (data.operation == null) {
            return relatedDataList;
        } else if (data.operation.relatedFilterDataList == null) {
            return relatedDataList;
        }
        return data.operation.relatedFilterDataList;
    }

    public static HotelCommonFilterItem copyrExtraData(HotelCommonFilterItem item) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 142) != null) {
            return (HotelCommonFilterItem) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 142).accessFunc(142, new Object[]{item}, null);
        }
        // Returns a new item that shares operation and data with the source and gets a new extra
        // with the listed fields copied by reference, so lists such as scenarios are shared. Extra
        // fields not listed, and subItems, keep the defaults of a new object.
        HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
        filterItem.operation = item.operation;
        filterItem.data = item.data;
        filterItem.extra = new HotelCommonFilterExtraData();
        filterItem.extra.brandLogo = item.extra.brandLogo;
        filterItem.extra.extraInfo = item.extra.extraInfo;
        filterItem.extra.nodeType = item.extra.nodeType;
        filterItem.extra.extraTitle = item.extra.extraTitle;
        filterItem.extra.firstLetter = item.extra.firstLetter;
        filterItem.extra.hasChild = item.extra.hasChild;
        filterItem.extra.headIcon = item.extra.headIcon;
        filterItem.extra.headIconChoosed = item.extra.headIconChoosed;
        filterItem.extra.iconUrl = item.extra.iconUrl;
        filterItem.extra.isRetractStyle = item.extra.isRetractStyle;
        filterItem.extra.style = item.extra.style;
        filterItem.extra.poiLogo = item.extra.poiLogo;
        filterItem.extra.pOITagList = item.extra.pOITagList;
        filterItem.extra.pOIFeatureTagList = item.extra.pOIFeatureTagList;
        filterItem.extra.subTitle = item.extra.subTitle;
        filterItem.extra.popularityInfo = item.extra.popularityInfo;
        filterItem.extra.recommendTagUrl = item.extra.recommendTagUrl;
        filterItem.extra.scenarios = item.extra.scenarios;
        filterItem.extra.star = item.extra.star;
        return filterItem;
    }

    /**
     * Wraps data in a new item tagged with scenario "2", so hasScenario accepts the node for "2"
     * but not for "2_brand".
     */
    @NonNull
    public static FilterNode createAccommodationTypeFilterNode(@NonNull HotelCommonFilterData data) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 143) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 143).accessFunc(143, new Object[]{data}, null);
        }
        HotelCommonFilterItem item = new HotelCommonFilterItem();
        item.data =data;
        item.extra.scenarios.add("2");
        return FilterUtils.justMakeFilterNode(item);
    }

    /**
     * 查找节点在分组直接子节点中的位置
     * @return 从1开始的位置，未找到返回-1
     */
    public static int getFilterPosition(FilterGroup hotelFilterRootNode, FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 144) != null) {
            return (int) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 144).accessFunc(144, new Object[]{hotelFilterRootNode, filterNode}, null);
        }
        // Null children are skipped but still count toward the position; each non-null child needs
        // a filterId.
        if (hotelFilterRootNode == null) {
            return -1;
        }
        if (filterNode == null) {
            return -1;
        }
        int size = hotelFilterRootNode.getChildren(false).size();
        if (size == 0) {
            return -1;
        }
        List<FilterNode> children = hotelFilterRootNode.getChildren(false);
        for (int i = 0; i < size; i++) {
            FilterNode node = children.get(i);
            if (node == null) {
                continue;
            }
            if (node.getFilterId().equalsIgnoreCase(filterNode.getFilterId())) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * 判断筛选树中，是否有该类型的筛选项被选中
     */
    public static boolean hasSelectedNode(FilterGroup filterGroup, String filterType) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 145) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 145).accessFunc(145, new Object[]{filterGroup, filterType}, null);
        }
        // Case-insensitive type match over selected leaves; filterType must be non-null.
        if (filterGroup == null) {
            return false;
        }
        for (FilterNode node : filterGroup.getSelectedLeafNodes()) {
            HotelCommonFilterItem hotelCommonFilterItem = node.getFilterViewModelRealData();
            if (hotelCommonFilterItem != null && hotelCommonFilterItem.data != null && filterType.equalsIgnoreCase(hotelCommonFilterItem.data.type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建只含一个场景的场景列表
     */
    public static ArrayList<String> createScenario(String scenario) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 146) != null) {
            return (ArrayList) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 146).accessFunc(146, new Object[]{scenario}, null);
        }
        // Returns a mutable one-element list, the same shape as the extra.scenarios lists that
        // hasScenario searches.
        ArrayList<String> scenarios = new ArrayList<>(1);
        scenarios.add(scenario);
        return scenarios;
    }

    /**
     * Scenario strings that hasScenario compares exactly against extra.scenarios;
     * getRootSelectedNodeByScenes maps "2", "3", "4" and "2_brand" to virtual roots and uses the
     * others only through node tags.
     */
    public interface FilterScenesTypeEnum {

		/**
		 * 一键筛选
		 */
		String listPageFastFilter = "1";

		/**
		 * 筛选列表
		 */
		String listPageListFilter = "2";

		/**
		 * 位置筛选
		 */
		String listPageLocationFilter = "3";

		/**
		 * 价格星级
		 */
		String listPagePriceStar = "4";

		/**
		 * 排序
		 */
		String listPageSort = "5";

		/**
		 * 品牌
		 */
		String listPageBrandFilter = "2_brand";

		/**
		 * 房间通用筛选
		 */
		String RoomCommonFilter = "6";

		/**
		 * 关键字筛选
		 */
		String KeywordFilter = "7";

		/**
		 * 表示非法数值
		 */
		String invalid = "-1";
	}

}

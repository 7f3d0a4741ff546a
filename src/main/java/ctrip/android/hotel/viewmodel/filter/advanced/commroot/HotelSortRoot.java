/*
 * Builds the hotel sort filter as a single-choice FilterGroup whose children are sort options,
 * each backed by a HotelCommonFilterItem whose id is "17|code" and whose value is the code. The
 * constructor sets the group's type and flags and calls open(null), and performOpen adds the ten
 * sort nodes and keeps a reference to each in a field. getSelectedLeafNodes scans the children for
 * selected nodes, and isSelected and getDisplayName are both derived from that list. Every method
 * first asks ASMUtils.getInterface for a handler under its own index and, if one exists, returns
 * that handler's result instead of running the body below.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelSortRoot extends FilterGroup {
    /**
     * Type code written into every sort item and used as the prefix of every sort id, so it must
     * stay declared above the id fields: static initializers run in textual order, and moving it
     * below them would make each id start with "null|".
     */
    public static String sGroupType = "17";
    /**
     * Each id is computed once at class initialization, for example createSortFilterId(7) gives
     * "17|7".
     */
    public static String sSortGroupCommentCountDownId = createSortFilterId(7);
    public static String sSortGroupCtripSortId = createSortFilterId(1);
    public static String sSortGroupDistanceUpId = createSortFilterId(5);
    public static String sSortGroupHighCommentFirstId = createSortFilterId(6);
    public static String sSortGroupPriceDownId = createSortFilterId(4);
    public static String sSortGroupPriceUpId = createSortFilterId(3);
    public static String sSortGroupSameKindId = createSortFilterId(10);
    public static String sSortGroupScoreDownId = createSortFilterId(2);
    public static String sSortNavigationInfoId = createSortFilterId(12);
    public static String sSortSmartBId = createSortFilterId(11);
    public static String sSortSmartCId = createSortFilterId(9);
    /**
     * These node references are assigned by performOpen and stay null until it has run.
     */
    private FilterNode smartCSortNode;
    private FilterNode smartBSortNode;
    private FilterNode ctripSortNode;
    private FilterNode scoreSortNode;
    private FilterNode commentCountSortNode;
    private FilterNode priceUpSortNode;
    private FilterNode priceDownSortNode;
    private FilterNode distanceUpSortNode;
    private FilterNode highCommentFirstNode;
    private FilterNode navigationInfoSortNode;
    private String filterKey = "5";
    /**
     * True only when the root passed to the constructor is non-null and reports hotel type 2.
     */
    private boolean isHotelTypeTwo = false;

    /**
     * Joins the group type and the code with "|", for example 3 gives "17|3", unless an ASMUtils
     * handler for index 1 supplies the id.
     */
    public static String createSortFilterId(int code) {
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 1) != null) {
            return (String) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 1).accessFunc(1, new Object[]{new Integer(code)}, null);
        }
        return sGroupType + "|" + code;
    }

    public HotelSortRoot(HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        this.mType = "filter_root_sort";
        // A null root leaves this flag false rather than failing.
        this.isHotelTypeTwo = hotelCommonAdvancedFilterRoot != null && hotelCommonAdvancedFilterRoot.getHotelType() == 2;
        setSingleChoice();
        setIsNeedSycWhenOpend(true);
        // The group is opened straight away with no listener; canOpen returns true in the default
        // path.
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener callback) {
        String smartCTitle;
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 3).accessFunc(3, new Object[]{callback}, this)).booleanValue();
        }
        // The title of this option depends on whether remark entry 152233 in the cache equals "1".
        if ("1".equals(HotelCacheableDB.instance().getRemarkSpecialOfferByID(152233))) {
            smartCTitle = "个性化排序";
        } else {
            smartCTitle = "智能排序";
        }
        FilterNode smartCNode = FilterUtils.makeFilterNode(this, createSortItem(sSortSmartCId, smartCTitle, 9));
        this.smartCSortNode = smartCNode;
        addNode(smartCNode);
        FilterNode smartBNode = FilterUtils.makeFilterNode(this, createSortItem(sSortSmartBId, "个性化排序", 11));
        this.smartBSortNode = smartBNode;
        addNode(smartBNode);
        // This option is built as an UnlimitedFilterNode by makeUnlimitedFilterNode, unlike the
        // others, which come from FilterUtils.makeFilterNode.
        this.ctripSortNode = makeUnlimitedFilterNode(this, createSortItem(sSortGroupCtripSortId, "欢迎度排序", 1));
        addNode(this.ctripSortNode);
        FilterNode scoreNode = FilterUtils.makeFilterNode(this, createSortItem(sSortGroupScoreDownId, "评分  高→低", 2));
        this.scoreSortNode = scoreNode;
        addNode(scoreNode);
        HotelCommonFilterItem highCommentItem = createSortItem(sSortGroupHighCommentFirstId, "好评优先", 6);
        // A non-empty remark 156061 from the database replaces the default subtitle; a null or
        // empty one keeps the default.
        String remarkSubTitle = HotelDBUtils.getRemarkSpecialOfferByID(156061);
        String highCommentSubTitle = "根据点评分、点评条数等综合排序";
        if (!StringUtil.emptyOrNull(remarkSubTitle)) {
            highCommentSubTitle = remarkSubTitle;
        }
        highCommentItem.extra.subTitle = highCommentSubTitle;
        FilterNode highCommentNode = FilterUtils.makeFilterNode(this, highCommentItem);
        this.highCommentFirstNode = highCommentNode;
        addNode(highCommentNode);
        HotelCommonFilterItem commentCountItem = createSortItem(sSortGroupCommentCountDownId, "点评数  多→少", 7);
        // The extra title is a compact form of the label without the double space.
        commentCountItem.extra.extraTitle = "点评数多→少";
        FilterNode commentCountNode = FilterUtils.makeFilterNode(this, commentCountItem);
        this.commentCountSortNode = commentCountNode;
        addNode(commentCountNode);
        FilterNode priceUpNode = FilterUtils.makeFilterNode(this, createSortItem(sSortGroupPriceUpId, "低价优先", 3));
        this.priceUpSortNode = priceUpNode;
        addNode(priceUpNode);
        FilterNode priceDownNode = FilterUtils.makeFilterNode(this, createSortItem(sSortGroupPriceDownId, "高价优先", 4));
        this.priceDownSortNode = priceDownNode;
        addNode(priceDownNode);
        HotelCommonFilterItem distanceUpItem = createSortItem(sSortGroupDistanceUpId, "直线距离  近→远", 5);
        distanceUpItem.extra.extraTitle = "直线近→远";
        FilterNode distanceUpNode = FilterUtils.makeFilterNode(this, distanceUpItem);
        this.distanceUpSortNode = distanceUpNode;
        addNode(distanceUpNode);
        FilterNode navigationInfoNode = FilterUtils.makeFilterNode(this, createSortItem(sSortNavigationInfoId, "步行/驾车距离  近→远", 12));
        this.navigationInfoSortNode = navigationInfoNode;
        addNode(navigationInfoNode);
        return true;
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 2) != null) {
            return ((Boolean) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 2).accessFunc(2, new Object[0], this)).booleanValue();
        }
        return true;
    }

    @Override
    public String getDisplayName() {
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 4) != null) {
            return (String) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 4).accessFunc(4, new Object[0], this);
        }
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        if (selectedLeafNodes == null || selectedLeafNodes.isEmpty()) {
            return "排序";
        }
        return selectedLeafNodes.get(0).getDisplayName();
    }

    /**
     * Returns false before performOpen has created the node.
     */
    public boolean isDistanceUpFilterNodeSelected() {
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 5) != null) {
            return ((Boolean) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 5).accessFunc(5, new Object[0], this)).booleanValue();
        }
        FilterNode filterNode = this.distanceUpSortNode;
        if (filterNode == null) {
            return false;
        }
        return filterNode.isSelected();
    }

    /**
     * Wraps the item in a FilterViewModelData and copies its title and filter id into the node's
     * display name and character code. The item and its data must be non-null.
     */
    public FilterNode makeUnlimitedFilterNode(FilterGroup filterGroup, HotelCommonFilterItem hotelCommonFilterItem) {
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 6) != null) {
            return (FilterNode) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 6).accessFunc(6, new Object[]{filterGroup, hotelCommonFilterItem}, this);
        }
        UnlimitedFilterNode unlimitedFilterNode = new UnlimitedFilterNode();
        FilterViewModelData filterViewModelData = new FilterViewModelData();
        filterViewModelData.realData = hotelCommonFilterItem;
        unlimitedFilterNode.setData(filterViewModelData);
        unlimitedFilterNode.setDisplayName(hotelCommonFilterItem.data.title);
        unlimitedFilterNode.setCharacterCode(hotelCommonFilterItem.data.filterID);
        unlimitedFilterNode.setParent(filterGroup);
        return unlimitedFilterNode;
    }

    @Override
    public boolean isSelected() {
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 7).accessFunc(7, new Object[0], this)).booleanValue();
        }
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        if (selectedLeafNodes == null || selectedLeafNodes.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public List<FilterNode> getSelectedLeafNodes() {
        List<FilterNode> list;
        synchronized (this) {
            if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 8) != null) {
                list = (List) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 8).accessFunc(8, new Object[0], this);
            } else {
                ArrayList selected = new ArrayList();
                for (FilterNode filterNode : getChildren(true)) {
                    if (filterNode.isSelected()) {
                        selected.add(filterNode);
                    }
                }
                list = selected;
            }
        }
        return list;
    }

    /**
     * Every sort item gets type "17", subType "2" and operation mode 1. For example,
     * (sSortGroupPriceUpId, "低价优先", 3) yields filterID "17|3", title "低价优先" and value "3".
     */
    private HotelCommonFilterItem createSortItem(String filterId, String title, int code) {
        if (ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 9) != null) {
            return (HotelCommonFilterItem) ASMUtils.getInterface("6cd7851ecdcf016afec1ef5c5584e346", 9).accessFunc(9, new Object[]{filterId, title, new Integer(code)}, this);
        }
        HotelCommonFilterItem hotelCommonFilterItem = new HotelCommonFilterItem();
        hotelCommonFilterItem.data.filterID = filterId;
        hotelCommonFilterItem.data.type = sGroupType;
        hotelCommonFilterItem.data.title = title;
        hotelCommonFilterItem.data.value = String.valueOf(code);
        hotelCommonFilterItem.operation.mode = 1;
        hotelCommonFilterItem.data.subType = "2";
        return hotelCommonFilterItem;
    }
}

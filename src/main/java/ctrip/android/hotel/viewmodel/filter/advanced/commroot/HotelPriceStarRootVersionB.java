/*
 * A filter-tree root for the price and star section that fills itself from a JSON filter
 * definition stored locally and answers queries over the selected leaves. The constructor records
 * the parent advanced-filter root, sets the type and root id, and opens at once, which runs
 * performOpen. performOpen parses the stored record into a HotelCommonFilterItem, hands its
 * subItems to the parent's buildFilterDataTree to attach children under this root, and then flags
 * the range node for additional saving. The selection queries split selected leaf nodes by the
 * prefix of their filter type: "15" for getPriceSelectedNode and "16" for the star methods.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.alibaba.fastjson.JSON;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.filter.FilterNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelPriceStarRootVersionB extends HotelCommFilterRoot implements FilterNode.OnSelectChangeListener {
    /**
     * Record id returned by getIncrementId for both hotel types.
     */
    public static final int PRICE_STAR_INCREMENT_ID_VERSION_B = 152023;
    protected HotelCommonAdvancedFilterRoot advancedFilterRoot;
    protected String rootId;

    public HotelPriceStarRootVersionB(HotelCommonAdvancedFilterRoot parentRoot) {
        // The parent must be non-null and assigned before open(null), because performOpen reads it
        // for the hotel type and for the tree builder.
        this.advancedFilterRoot = parentRoot;
        this.mType = "filter_root_price_star";
        this.rootId = "4";
        setIsNeedSycWhenOpend(true);
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener callbackListener) {
        boolean isSuccess = false;
        try {
            // getIncrementId receives whether the hotel type is 2, but this class returns the same
            // id either way; a subclass can override it to pick another record.
            HotelCommonFilterItem advancedFilterItem = JSON.parseObject(HotelDBUtils.getRemarkSpecialOfferByID(getIncrementId(this.advancedFilterRoot.getHotelType() == 2), true), HotelCommonFilterItem.class);
            // Builds the tree only when the record parsed to an item with at least one sub-item; a
            // missing item or empty subItems leaves the root without children and reports failure.
            if (!(advancedFilterItem == null || advancedFilterItem.subItems == null || advancedFilterItem.subItems.size() <= 0)) {
                this.advancedFilterRoot.buildFilterDataTree(this, advancedFilterItem.subItems);
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failed parse; findNode then simply finds nothing when no range node
        // exists.
        setRangePriceNodeNeedAdditionSave();
        return isSuccess;
    }

    public void setRangePriceNodeNeedAdditionSave() {
        // Matching works by building a probe node that carries only the character code and
        // searching the tree with it.
        FilterNode rangeNode = new FilterNode();
        rangeNode.setCharacterCode("15|Range");
        FilterNode findNodeRange = findNode(rangeNode, false);
        if (findNodeRange != null) {
            FilterUtils.setRangePriceNodeDisplayName(findNodeRange, this.advancedFilterRoot.getHotelType() == 2);
            findNodeRange.setIsNeedAdditionSave(true);
        }
    }

    protected int getIncrementId(boolean isAllHour) {
        return PRICE_STAR_INCREMENT_ID_VERSION_B;
    }

    /**
     * Returns the first selected leaf whose filter type starts with 15, in the order
     * getSelectedLeafNodes gives, or null when nothing is selected or nothing matches.
     */
    public FilterNode getPriceSelectedNode() {
        List<FilterNode> priceSelectedNodeList = null;
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        if (selectedLeafNodes != null && !selectedLeafNodes.isEmpty()) {
            priceSelectedNodeList = selectedLeafNodes;
        }
        if (priceSelectedNodeList == null) {
            return null;
        }
        Iterator it = priceSelectedNodeList.iterator();
        while (it.hasNext()) {
            FilterNode node = (FilterNode) it.next();
            if (node != null && node.getCommonFilterDataFilterType() != null && node.getCommonFilterDataFilterType().startsWith("15")) {
                return node;
            }
        }
        return null;
    }

    /**
     * Collects every selected leaf whose filter type starts with 16, keeping their order. It
     * returns an empty list rather than null, so callers can test isEmpty directly.
     */
    public List<FilterNode> getStarSelectedNodeList() {
        ArrayList starSelectedNodeList = new ArrayList();
        List selectedLeafNodes = getSelectedLeafNodes();
        List<FilterNode> leafNodes = (selectedLeafNodes == null || selectedLeafNodes.isEmpty()) ? null : selectedLeafNodes;
        if (leafNodes == null) {
            return starSelectedNodeList;
        }
        for (FilterNode selectNode : leafNodes) {
            if (selectNode != null && selectNode.getCommonFilterDataFilterType() != null && selectNode.getCommonFilterDataFilterType().startsWith("16")) {
                starSelectedNodeList.add(selectNode);
            }
        }
        return starSelectedNodeList;
    }

    /**
     * First element of getStarSelectedNodeList, or null when no star leaf is selected.
     */
    public FilterNode getStarFirstSelectedNode() {
        List<FilterNode> selectNodes = getStarSelectedNodeList();
        if (selectNodes == null || selectNodes.isEmpty()) {
            return null;
        }
        return selectNodes.get(0);
    }

    /**
     * Selection changes need no reaction here; the empty body satisfies the listener interface.
     */
    @Override
    public void onSelectChange(FilterNode node, boolean isSelected) {
    }
}

/*
 * Builds the room "common" filter tree from a HotelCommonFilterItem and keeps the user's
 * selections when the tree is rebuilt. refreshOpen stores the item, copies the currently selected
 * leaf nodes, closes the group and reopens it. performOpen then builds the tree from the item's
 * subItems, inserts a price group at a configured position, adjusts the payment and range-price
 * nodes, and re-adds the copied selections. The price group comes from a cached group, a
 * city-based group, or a remark read from the local DB and parsed as JSON. Every method first asks
 * ASMUtils for a handler under this class key and its own index; if one is returned, the call is
 * handed to it and the local body is skipped.
 */
package ctrip.android.hotel.viewmodel.filter.room;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.utils.HotelIncrementUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：房型“通用”筛选分组
 */
public class CommonRoomFilterGroup extends HotelCommFilterRoot {

    /**
     * Code of the payment-type group. removeCreditPaymentNode looks it up as a direct child with
     * getChild.
     */
    public static final String sRoomFilterGroupPaymentType = "7";
    /**
     * Character code of the credit-payment option inside the payment group. It is removed only
     * when filterRoot reports an order modification.
     */
    public static final String sCtripCreditPaymentType = "7|3";

    /**
     * Written only by setOriginGroup and read only by getOriginGroup. Nothing else in this class
     * uses it.
     */
    public FilterGroup mFilterGroup;//筛选组件原始数据模型

    private HotelCommonFilterItem commonFilterItem;//筛选数据模型

    /**
     * Parsed from the DB remark only while it is null or has no subItems, so one successful parse
     * is reused on later opens.
     */
    private HotelCommonFilterItem remarkFilterItem;

    /**
     * Once it is built or set through setPriceFilterGroup, buildPriceGroup reuses it instead of
     * creating it again.
     */
    private FilterGroup priceGroup;

    /**
     * 重建筛选树前已选中的叶子节点，重建后恢复选中状态
     */
    private List<FilterNode> selectedLeafNodes = new ArrayList<>();

    /**
     * Supplies the hotel context: inland or overseas flags, city, dates, the modify-order flag and
     * the last selected node. It is also searched first for existing price selections.
     */
    private HotelRoomFilterRoot filterRoot;

    public CommonRoomFilterGroup(HotelRoomFilterRoot filterRoot) {
        super();
        this.filterRoot = filterRoot;
        setIsNeedSycWhenOpend(true);
    }

    /**
     * 根据数据模型刷新‘通用’筛选树结构
     *
     * @param commonFilterItem
     */
    public void refreshOpen(HotelCommonFilterItem commonFilterItem) {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 1) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 1).accessFunc(1, new Object[]{commonFilterItem}, this);
            return;
        }
        // The item must be stored before open, because performOpen reads it. The snapshot is taken
        // before closeFilterGroup so the selections of the old tree are captured.
        this.commonFilterItem = commonFilterItem;
        cleanInvisibleGroup();
        closeFilterGroup();
        open(null);
    }

    /**
     * 保存当前已选中的叶子节点
     */
    private void cleanInvisibleGroup() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 2) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The snapshot replaces any earlier one. It holds the node objects themselves, which
        // addSavedSelectNodes later passes back to addSelectNode.
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        this.selectedLeafNodes.clear();
        this.selectedLeafNodes.addAll(selectedLeafNodes);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener callback) {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 3).accessFunc(3, new Object[]{callback}, this)).booleanValue();
        }
        // Without a root or an item, nothing is built and false is returned.
        if (filterRoot == null) {
            return false;
        }
        if (commonFilterItem == null) {
            return false;
        }
        // Order matters here. The base tree is built first, because getPricePosition clamps
        // against the number of children. The payment and range adjustments follow. Saved
        // selections are re-added last so they apply to the finished tree.
        FilterUtils.buildFilterDataTree(this, commonFilterItem.subItems);
        buildPriceGroup();
        adjustPriceFilters();
        addSavedSelectNodes();
        return true;
    }

    private void addSavedSelectNodes() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 4) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The snapshot is not cleared here, so it stays until the next refreshOpen replaces it.
        for (FilterNode temp : selectedLeafNodes) {
            addSelectNode(temp);
        }
    }

    /**
     * 初始化价格筛选组
     */
    private void buildPriceGroup() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 5) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 5).accessFunc(5, new Object[0], this);
            return;
        }
        try {
            // The insert index is computed before the tree gains a price group. For example, with
            // a default of 3 and two children, the index is 2.
            int priceGroupIdx = getPricePosition();
            // 已存在价格分组时不再重复添加
            FilterGroup priceFilterGroup = findFilterGroupByType("15");
            if (priceFilterGroup != null) {
                return;
            }

            // Built lazily from city data. The first argument is true when filterRoot is not an
            // inland hotel.
            if (priceGroup == null) {
                priceGroup = FilterUtils.createPriceGroupByCity(!filterRoot.isInlanHotel(),
                        filterRoot.getCityModel(), filterRoot.getCheckInDate(), filterRoot.getCheckOutDate());
            }

            // A city group with at least one child is used directly. Otherwise the DB remark
            // fallback below runs.
            if (priceGroup != null && !priceGroup.getChildren(false).isEmpty()) {
                addNode(priceGroup, priceGroupIdx);
                applyPriceSelection(priceGroup);
                return;
            }
            FilterGroup tmpPriceGroup = new FilterGroup();
            // The increment ID depends on whether the hotel is overseas. The remark text is parsed
            // as JSON into a HotelCommonFilterItem.
            String filterPriceRemark = HotelDBUtils.getRemarkSpecialOfferByID(HotelIncrementUtils.getPriceStarIncrementId(filterRoot.isOverseasHotel()), true);
            if (remarkFilterItem == null || remarkFilterItem.subItems == null || remarkFilterItem.subItems.isEmpty()) {
                remarkFilterItem = JSON.parseObject(filterPriceRemark, HotelCommonFilterItem.class);
            }
            if (remarkFilterItem != null && remarkFilterItem.subItems != null) {
                FilterUtils.buildFilterDataTree(tmpPriceGroup, remarkFilterItem.subItems);
            }
            FilterGroup group = null;
            // Only the first child group whose type equals "15" (ignoring case) is taken, cached,
            // inserted and given the price selection. If no child matches, no price group is
            // added.
            for (FilterNode node : tmpPriceGroup.getChildren(false)) {
                if (!(node instanceof FilterGroup)) {
                    continue;
                }
                group = (FilterGroup) node;
                if ("15".equalsIgnoreCase(group.getType())) {
                    priceGroup = group;
                    addNode(group, priceGroupIdx);
                    applyPriceSelection(group);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies existing price selections into a newly inserted price group.
     */
    private void applyPriceSelection(FilterGroup newPriceGroup) {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 6) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 6).accessFunc(6, new Object[]{newPriceGroup}, this);
            return;
        }
        // Selections under filterRoot take precedence. This group's own "15" selections are used
        // only when the root has none.
        List<FilterNode> addedSelectedNodes = FilterUtils.findSelectNodes("15", filterRoot);
        if (addedSelectedNodes == null || addedSelectedNodes.isEmpty()) {
            addedSelectedNodes = FilterUtils.findSelectNodes("15", this);
        }
        if (newPriceGroup != null && addedSelectedNodes != null && !addedSelectedNodes.isEmpty()) {
            newPriceGroup.setIsNeedSycWhenOpend(true);
            for (FilterNode selectNode : addedSelectedNodes) {
                newPriceGroup.addSelectNode(selectNode);
            }
            // Only the first found selection drives the range-node sync.
            syncRangeNode(newPriceGroup, addedSelectedNodes.get(0));
        }
    }

    private void syncRangeNode(FilterGroup newPriceGroup, FilterNode mRootNode) {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 7) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 7).accessFunc(7, new Object[]{newPriceGroup, mRootNode}, this);
            return;
        }
        // A throwaway node that carries only the character code, used as a search key for
        // findNode.
        FilterNode probe = new FilterNode();
        probe.setCharacterCode("15|Range");
        FilterNode range = newPriceGroup.findNode(probe, false);
        if (range != null && mRootNode != null) {
            range.setIsNeedAdditionSave(true);
            probe.setCharacterCode("15|Range");
            // The casts assume both nodes hold FilterViewModelData with a non-null realData.data.
            // Any exception thrown here reaches the catch in buildPriceGroup, because every call
            // comes from inside its try.
            FilterViewModelData rangeData = (FilterViewModelData) mRootNode.getData();
            FilterViewModelData tmpData = (FilterViewModelData) range.getData();
            if (rangeData != null && tmpData != null) {
                tmpData.realData.data.value = rangeData.realData.data.value;
                tmpData.realData.data.title = rangeData.realData.data.title;
                range.setDisplayName(tmpData.realData.data.title);
            }
            // The range node is selected whenever it is found and a source node exists, even if
            // neither node has view-model data.
            range.requestSelect(true);
        }
    }

    private void adjustPriceFilters() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 8) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Runs after the base tree and the price group are built, so both the payment group and
        // the price group can be found as children.
        removeCreditPaymentNode();
        updateRangePriceNode();
    }

    /**
     * 若果是改单流程则移除“携程信用付”筛选项
     */
    private void removeCreditPaymentNode() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 9) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Nothing happens when the payment-type child is missing or is not a group.
        if (!(getChild(sRoomFilterGroupPaymentType) instanceof FilterGroup)) {
            return;
        }
        if (filterRoot.isModifyOrder()) {
            FilterGroup group = (FilterGroup) getChild(sRoomFilterGroupPaymentType);
            FilterNode creditFilter = new FilterNode();
            creditFilter.setCharacterCode(sCtripCreditPaymentType);
            creditFilter = group.findNode(creditFilter, false);
            if (creditFilter != null) {
                // The node is removed through the payment group that holds it.
                group.remove(creditFilter);
            }
        }
    }

    /**
     * 更新价格区间筛选项的显示名称，并将其设为不展示
     */
    private void updateRangePriceNode() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 10) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (!(getChild("15") instanceof FilterGroup)) {
            return;
        }

        // Only direct children of the price group are scanned. A range node nested deeper is not
        // updated.
        List<FilterNode> priceList = ((FilterGroup) getChild("15")).getChildren(false);
        if (priceList == null || priceList.isEmpty()) {
            return;
        }
        for (FilterNode node : priceList) {
            // Only the first node coded "15|Range" is changed. It is hidden but marked for
            // additional saving, so it keeps its place in the saved state.
            if ("15|Range".equals(node.getCharacterCode())) {
                FilterUtils.setRangePriceNodeDisplayName(node, filterRoot.isOverseasHotel());
                node.setIsShow(false);//不展示
                node.setIsNeedAdditionSave(true);
                break;
            }
        }

    }


    /**
     * 检测筛选项的变化是否需要重新请求服务
     *
     * @return true: 筛选项有变化，需要重新请求接口
     */
    public boolean shouldResendRequestToService() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 11) != null) {
            return ((Boolean) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 11).accessFunc(11, new Object[0], this)).booleanValue();
        }
        // When the root has a last selected node, the decision is left to
        // shouldResendRequestToServiceV2 and the group scan below is skipped. The log records that
        // node's isLocalFilter value, or an empty string.
        FilterNode mRootNode = filterRoot.getLastSelectNode();
        if (mRootNode != null) {
            HotelCommonFilterItem rootNodeData = mRootNode.getFilterViewModelRealData();
            HotelLogUtil.e("room.lastSelectNode",  rootNodeData != null && rootNodeData.operation != null ? (rootNodeData.operation.isLocalFilter + "") : "");
            return shouldResendRequestToServiceV2();
        }
        List<FilterNode> topLevelNodeList = getChildren(false);
        if (topLevelNodeList == null || topLevelNodeList.isEmpty()) {
            return false;
        }
        // A top-level group forces a new request only if it is non-local and hasFilterChanged is
        // true. A changed local group returns false. Groups without FilterViewModelData or
        // operation info are skipped.
        for (FilterNode node : topLevelNodeList) {
            if (!(node instanceof FilterGroup)) continue;
            if (!(node.getData() instanceof FilterViewModelData)) continue;
            FilterViewModelData groupData = (FilterViewModelData) node.getData();
            if (groupData.realData == null || groupData.realData.operation == null) continue;
            if (!groupData.realData.operation.isLocalFilter && ((FilterGroup) node).hasFilterChanged()) {
                return true;
            }
        }
        return false;
    }

    public boolean shouldResendRequestToServiceV2() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 12) != null) {
            return ((Boolean) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 12).accessFunc(12, new Object[0], this)).booleanValue();
        }
        // The answer depends only on the root's last selected node. Its data is cast to
        // FilterViewModelData without a type check.
        FilterNode mRootNode = filterRoot.getLastSelectNode();
        if (mRootNode != null) {
            FilterViewModelData rootNodeData = (FilterViewModelData) mRootNode.getData();
            // With no operation info, false is returned. Otherwise a non-local node returns true
            // and a local one returns false.
            if (rootNodeData.realData == null || rootNodeData.realData.operation == null) {
                return false;
            }
            return !rootNodeData.realData.operation.isLocalFilter;
        }
        // With no last selected node, this method returns true, while shouldResendRequestToService
        // scans the groups in that case.
        return true;
    }

    @Override
    public synchronized void resetFilterGroup() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 13) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // The base reset runs first, then resetSelectedNode.
        super.resetFilterGroup();
        resetSelectedNode();
    }

    public boolean isSelectMustKingSizeBed() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 14) != null) {
            return ((Boolean) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 14).accessFunc(14, new Object[0], this)).booleanValue();
        }
        // True only when a currently selected leaf has the exact code "4|1".
        return isNodeSelectedByFilterId("4|1");
    }

    public boolean isSelectMustDoubleBed() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 15) != null) {
            return ((Boolean) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 15).accessFunc(15, new Object[0], this)).booleanValue();
        }
        return isNodeSelectedByFilterId("4|2");
    }

    public boolean isNodeSelectedByFilterId(String filterId) {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 16) != null) {
            return ((Boolean) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 16).accessFunc(16, new Object[]{filterId}, this)).booleanValue();
        }
        if (StringUtil.emptyOrNull(filterId)) {
            return false;
        }
        // This checks the live selection, not the snapshot taken by cleanInvisibleGroup. Matching
        // is exact and case-sensitive, and a null or empty id returns false.
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        if (selectedLeafNodes == null || selectedLeafNodes.isEmpty()) {
            return false;
        }
        for (FilterNode node : selectedLeafNodes) {
            if (node != null && filterId.equals(node.getCharacterCode())) {
                return true;
            }
        }
        return false;
    }


    public void setOriginGroup(FilterGroup value) {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 17) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 17).accessFunc(17, new Object[]{value}, this);
            return;
        }
        mFilterGroup = value;
    }

    public void setPriceFilterGroup(FilterGroup value) {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 18) != null) {
            ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 18).accessFunc(18, new Object[]{value}, this);
            return;
        }
        priceGroup = value;
    }

    public FilterGroup getOriginGroup() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 19) != null) {
            return (FilterGroup) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 19).accessFunc(19, new Object[0], this);
        }
        return mFilterGroup;
    }

    public int getPricePosition() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 21) != null) {
            return (Integer) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 21).accessFunc(21, new Object[0], this);
        }
        // The position comes from the DB remark with ID 177024, and defaults to 3 when that remark
        // is empty.
        String filterPriceRemark = HotelDBUtils.getRemarkSpecialOfferByID(177024);
        int priceGroupIdx = 3;
        if (!TextUtils.isEmpty(filterPriceRemark)) {
            priceGroupIdx = StringUtil.toInt(filterPriceRemark);
        }
        // A negative parsed value falls back to 3.
        if (priceGroupIdx < 0) {
            priceGroupIdx = 3;
        }
        // 防止可能出现的赋值越位，这里做一次校验
        List<FilterNode> topLevelNodeList = getChildren(false);
        int position = priceGroupIdx;
        int size = topLevelNodeList != null ? topLevelNodeList.size() : 0;
        // Clamped so addNode never gets an index past the end. For example, a remark of "5" with 4
        // children gives 4, which appends the group.
        int index = Math.min(position, size);
        return index;
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 20) != null) {
            return ((Boolean) ASMUtils.getInterface("8b9b99e89a785570f37dcb43d1405c12", 20).accessFunc(20, new Object[0], this)).booleanValue();
        }
        // Returns true here, so opening is never blocked by this group.
        return true;
    }
}

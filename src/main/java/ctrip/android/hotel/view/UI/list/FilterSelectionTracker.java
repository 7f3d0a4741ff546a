/*
 * Keeps a newest-first list of filter ids the user has chosen, so the fast-filter bar can show
 * chosen filters ahead of the rest. updateSelection and syncRelatedFilters edit the list as nodes
 * are toggled: selecting moves an id to the head, and deselecting drops it along with the node's
 * related filter ids. getSortedFilterNodes seeds the list from the root's selected leaves when it
 * is empty, applies the root's add and delete lists, prunes ids that are no longer selected, then
 * orders the fast-filter children by the list. All methods share selectedFilterIds, a
 * copy-on-write list whose iterators walk a snapshot, which lets the loops below remove from it
 * while iterating.
 */
package ctrip.android.hotel.view.UI.list;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterOperation;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 追踪筛选器
 */
public class FilterSelectionTracker {

    /**
     * Supplies the selected leaf nodes, the fast-filter and adult/child virtual roots, the hotel
     * type, the room count and the add/delete lists. Several methods return early when it is null.
     */
    private HotelCommonAdvancedFilterRoot filterRoot;
    /**
     * Tracked ids, with the newest at index 0. Duplicates can build up between calls;
     * getSelectedFilterIds removes them before returning the list.
     */
    private List<String> selectedFilterIds = new CopyOnWriteArrayList<>();

    /**
     * The tracker starts empty and holds filterRoot by reference, so later reads see the root's
     * current selection.
     */
    public FilterSelectionTracker(HotelCommonAdvancedFilterRoot filterRoot) {
        this.filterRoot = filterRoot;
    }

    /**
     * 更新单个筛选器选中状态
     *
     * @param node
     */
    public void updateSelection(FilterNode node) {
        // When ASMUtils returns an interface for this class key and index 1, the call and its
        // arguments go to it and the body below is skipped. Every method below follows the same
        // pattern with its own index.
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 1) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 1).accessFunc(1, new Object[]{node}, this);
            return;
        }
        // A null node is ignored entirely, including the related-filter sync.
        if (node == null) {
            return;
        }
        // A tracked node that is now unselected is dropped, and a tracked selected node is moved
        // to the head. An untracked node is passed to trackFilter whatever its selection state.
        if (isFilterTracked(node)) {
            if (!node.isSelected()) {
                untrackFilter(node);
            } else {
                trackFilter(node);
            }
        } else {
            trackFilter(node);
        }
        // 同步子筛选项
        syncRelatedFilters(node);
    }


    private boolean isFilterTracked(FilterNode filterNode) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 2) != null) {
            return (Boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 2)
                    .accessFunc(2, new Object[]{filterNode}, this);
        }
        // Exact, case-sensitive match, unlike containsFilter, which ignores case.
        return selectedFilterIds.contains(filterNode.getFilterId());
    }

    /**
     * 去掉筛选器ID
     *
     * @param filterNode
     */
    private void untrackFilter(FilterNode filterNode) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 3) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 3).accessFunc(3, new Object[]{filterNode}, this);
            return;
        }
        if (filterNode == null) {
            return;
        }
        if (selectedFilterIds == null) {
            return;
        }

        // Removes only the first exact occurrence; any duplicate copy stays until
        // removeDuplicateFilterIds runs.
        selectedFilterIds.remove(filterNode.getFilterId());
    }


    /**
     * 追踪筛选项
     *
     * @param node
     */
    private void trackFilter(FilterNode node) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 4) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 4).accessFunc(4, new Object[]{node}, this);
            return;
        }
        if (node == null) {
            return;
        }
        String filterId = node.getFilterId();
        // Empty ids are never tracked.
        if (TextUtils.isEmpty(filterId)) {
            return;
        }
        // 快捷筛选为空
        if (selectedFilterIds.isEmpty()) {
            selectedFilterIds.add(0, filterId);
        } else {
            // 筛选器中是否包含
            if (containsFilter(node)) {
                if (!node.isSelected()) {
                    clearTrackedFilter(filterId);
                } else {
                    // 先删除，然后添加到列表的头部
                    clearTrackedFilter(filterId);
                    selectedFilterIds.add(0, filterId);
                }
            } else {
                // An id not yet present goes to the head regardless of selection state.
                selectedFilterIds.add(0, filterId);
            }
        }

    }

    /**
     * 追踪过的筛选器
     *
     * @param filterNode
     * @return
     */
    private boolean containsFilter(FilterNode filterNode) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 5) != null) {
            return (Boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 5)
                    .accessFunc(5, new Object[]{filterNode}, this);
        }
        if (filterNode == null) {
            return false;
        }
        String filterId = filterNode.getFilterId();
        if (TextUtils.isEmpty(filterId)) {
            return false;
        }
        // Case-insensitive scan; an empty list gives false.
        for (String id : selectedFilterIds) {
            if (id.equalsIgnoreCase(filterId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取已经选中的筛选项ID
     *
     * @return
     */
    public List<String> getSelectedFilterIds() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 6) != null) {
            return (List<String>) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 6)
                    .accessFunc(6, new Object[0], this);
        }
        // Pruning runs before deduplication. The returned reference is the tracker's own list, so
        // callers see later edits and any change they make affects the tracker.
        pruneSelectedFilters();
        removeDuplicateFilterIds();
        return selectedFilterIds;
    }

    /**
     * 获取已选筛选项排在前面的快捷筛选列表
     *
     * @return
     */
    public List<FilterNode> getSortedFilterNodes() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 7) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 7)
                    .accessFunc(7, new Object[0], this);
        }
        HotelFastFilterRoot fastFilterRoot = null;
        if (filterRoot != null) {
            // When filterRoot is null, fastFilterRoot stays null and the method returns an empty
            // list.
            fastFilterRoot = (HotelFastFilterRoot) filterRoot.getVirtualFilterRoot("filter_root_fast");
        }
        // Unless HotelUtils.isHitPreDisplay returns true for the flag "hotel type is 2", the
        // fast-filter children are returned in their own order with no tracking applied.
        if (fastFilterRoot != null && !HotelUtils.isHitPreDisplay(filterRoot != null && filterRoot.getHotelType() == 2)) {
            return fastFilterRoot.getChildren(false);
        }
        CopyOnWriteArrayList<FilterNode> result = new CopyOnWriteArrayList<FilterNode>();
        Map<String, Integer> trackedFiltersMap = new HashMap<String, Integer>();
        if (fastFilterRoot != null) {
            List<FilterNode> fastFilterNodes = fastFilterRoot.getChildren(false);
            // getSelectedFilterIds prunes first, so seeding happens only when no tracked id
            // survives pruning.
            if (getSelectedFilterIds().isEmpty()) {
                // 没有筛选过
                seedSelectedFilters();
            }
            // The add list is applied before the delete list, and the next getSelectedFilterIds
            // call prunes and deduplicates the result again.
            addFiltersFromRoot();
            removeFiltersFromRoot();
            List<String> filterIds = getSelectedFilterIds();
            List<FilterNode> selectedNodes = new CopyOnWriteArrayList<FilterNode>();
            List<FilterNode> unselectNodes = new CopyOnWriteArrayList<FilterNode>();
            // Each tracked id yields at most one node, looked up first among the fast-filter
            // children and then among the root's selected leaves. The map only marks ids already
            // placed; the stored hash codes are never read. Example: ids [B, X] and children [A,
            // B, C], with X a selected leaf outside the children, give [B, X, A, C].
            for (String selectedFilterId : filterIds) {
                if (containsNodeWithId(selectedFilterId, fastFilterNodes)) {
                    for (FilterNode filterNode : fastFilterNodes) {
                        if (selectedFilterId.equalsIgnoreCase(filterNode.getFilterId())) {
                            if (trackedFiltersMap.get(selectedFilterId) == null) {
                                selectedNodes.add(filterNode);
                                trackedFiltersMap.put(selectedFilterId, filterNode.hashCode());
                            }
                        }
                    }
                }
                if (trackedFiltersMap.get(selectedFilterId) == null) {
                    FilterNode selectedLeafNode = findSelectedLeafNode(selectedFilterId);
                    if (selectedLeafNode != null) {
                        selectedNodes.add(selectedLeafNode);
                        trackedFiltersMap.put(selectedFilterId, selectedLeafNode.hashCode());
                    }
                }
            }
            // Children whose id was not placed follow, in their original order.
            for (FilterNode node : fastFilterNodes) {
                if (trackedFiltersMap.get(node.getFilterId()) == null) {
                    unselectNodes.add(node);
                }
            }
            result.clear();
            result.addAll(selectedNodes);
            result.addAll(unselectNodes);
        }
        return result;
    }

    /**
     * 判断列表中是否存在该ID的筛选器
     *
     * @param filterId
     * @param filterList
     * @return
     */
    private boolean containsNodeWithId(String filterId, List<FilterNode> filterList) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 8) != null) {
            return (Boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 8)
                    .accessFunc(8, new Object[]{filterId, filterList}, this);
        }
        // A null list counts as no match; otherwise node ids are compared ignoring case.
        if (filterList == null) {
            return false;
        }
        for (FilterNode node : filterList) {
            if (node.getFilterId().equalsIgnoreCase(filterId)) {
                return true;
            }
        }
        return false;
    }

    private FilterNode findSelectedLeafNode(String selectedFilterId) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 9) != null) {
            return (FilterNode) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 9)
                    .accessFunc(9, new Object[]{selectedFilterId}, this);
        }
        if (filterRoot == null) {
            return null;
        }
        // Only the root's currently selected leaves are searched. An id that is tracked but no
        // longer selected yields null and is left out of the sorted result.
        List<FilterNode> fastSelectFilters = filterRoot.getSelectedLeafNodes();
        if (fastSelectFilters == null) {
            return null;
        }
        for (FilterNode node : fastSelectFilters) {
            if (node.getFilterId().equalsIgnoreCase(selectedFilterId)) {
                return node;
            }
        }
        return null;
    }

    /**
     * 没有记录时用已选中的叶子节点初始化
     */
    private void seedSelectedFilters() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 10) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (selectedFilterIds == null || selectedFilterIds.isEmpty()) {
            List<FilterNode> fastSelectFilters = filterRoot.getSelectedLeafNodes();
            if (fastSelectFilters != null && fastSelectFilters.size() > 0) {
                if (selectedFilterIds == null) {
                    selectedFilterIds = new ArrayList<>();
                }
                // Ids starting with 29|, 17| or 30| are skipped. Each remaining leaf id goes to
                // the head, so the last leaf in the root's order ends up first. Example: leaves
                // [a, b] give [b, a].
                for (FilterNode node : fastSelectFilters) {
                    if (node.getFilterId().startsWith("29|")) {
                        continue;
                    }
                    if (node.getFilterId().startsWith("17|")) {
                        continue;
                    }
                    if (node.getFilterId().startsWith("30|")) {
                        continue;
                    }
                    if (selectedFilterIds.contains(node.getFilterId())) {
                        continue;
                    } else {
                        selectedFilterIds.add(0, node.getFilterId());
                    }
                }
            }
        }
    }

    /**
     * 增加筛选项
     */
    private void addFiltersFromRoot() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 11) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (filterRoot == null) {
            return;
        }
        List<HotelCommonFilterItem> fastAddNodes;
        if (selectedFilterIds == null) {
            return;
        }
        fastAddNodes = filterRoot.getAddFilters();
        // Ids already tracked and ids starting with 17| or 30| are skipped; unlike seeding, ids
        // starting with 29| are accepted here.
        for (HotelCommonFilterItem nodeItem : fastAddNodes) {
            if (selectedFilterIds.contains(nodeItem.data.filterID)) {
                continue;
            } else {
                if (nodeItem.data.filterID.startsWith("17|") || nodeItem.data.filterID.startsWith("30|")) {
                    continue;
                }
                selectedFilterIds.add(0, nodeItem.data.filterID);
                // sub filter
                HotelCommonFilterOperation operation = nodeItem.operation;
                // Related ids are inserted at the head after their parent, so they end up in front
                // of it. Example: parent p with related [r1, r2] on an empty list gives [r2, r1,
                // p].
                if (operation != null && operation.relatedFilterDataList != null) {
                    for (HotelCommonFilterData relatedFilter : operation.relatedFilterDataList) {
                        if (!selectedFilterIds.contains(relatedFilter.filterID)) {
                            selectedFilterIds.add(0, relatedFilter.filterID);
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除筛选项
     */
    private void removeFiltersFromRoot() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 12) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 12).accessFunc(12, new Object[0], this);
            return;
        }
        List<HotelCommonFilterItem> fastDeletNodes;
        if (filterRoot == null) {
            return;
        }
        if (selectedFilterIds == null) {
            return;
        }
        fastDeletNodes = filterRoot.getDeletFilters();
        for (HotelCommonFilterItem nodeItem : fastDeletNodes) {
            // Removes the first occurrence of the item's id, then each related id that is present.
            // Removing an id that is not present does nothing.
            selectedFilterIds.remove(nodeItem.data.filterID);
            // sub filter
            HotelCommonFilterOperation operation = nodeItem.operation;
            if (operation != null && operation.relatedFilterDataList != null) {
                for (HotelCommonFilterData relatedFilter : operation.relatedFilterDataList) {
                    if (selectedFilterIds.contains(relatedFilter.filterID)) {
                        selectedFilterIds.remove(relatedFilter.filterID);
                    }
                }
            }
        }
    }

    /**
     * 清除追踪过的筛选项
     *
     * @param filterId
     */
    private void clearTrackedFilter(String filterId) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 13) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 13).accessFunc(13, new Object[]{filterId}, this);
            return;
        }
        if (TextUtils.isEmpty(filterId)) {
            return;
        }
        // The copy-on-write iterator walks a snapshot, so removing inside the loop is allowed and
        // every case variant of the id, duplicates included, is removed.
        for (String id : selectedFilterIds) {
            if (id.equalsIgnoreCase(filterId)) {
                selectedFilterIds.remove(id);
            }
        }
    }

    /**
     * 保留选中的筛选项ID
     */
    public void pruneSelectedFilters() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 15) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 15).accessFunc(15, new Object[0], this);
            return;
        }
        if (filterRoot == null) {
            return;
        }
        if (selectedFilterIds == null) {
            return;
        }
        // Works in two passes. The first records each qualifying selected leaf and appends it if
        // missing; the second drops any tracked id that was not recorded, with two exceptions.
        List<FilterNode> selectedNodes = filterRoot.getSelectedLeafNodes();
        if (selectedNodes == null) {
            return;
        }
        Map<String, FilterNode> trackedFiltersMap = new HashMap<>();
        // 当前选中的叶子节点
        for (FilterNode node : selectedNodes) {
            // The adult/child id and ids starting with 17|, 29| or 30 are never recorded from the
            // leaves; the check for 30 also covers 30|.
            if (node.getFilterId().equalsIgnoreCase("29|Adult_CHILD")) {
                continue;
            }
            if (node.getFilterId().startsWith("17|")) {
                continue;
            }
            if (node.getFilterId().startsWith("29|")) {
                continue;
            }
            if (node.getFilterId().startsWith("30") || node.getFilterId().startsWith("30|")) {
                continue;
            }
            // Related ids added here are not recorded in the map, so the second pass drops them
            // again unless they are qualifying selected leaves themselves or one of the two
            // special ids.
            syncRelatedFilters(node);
            trackedFiltersMap.put(node.getFilterId(), node);
            // Missing ids are appended at the tail, not the head, so they rank behind ids already
            // tracked.
            if (!selectedFilterIds.contains(node.getFilterId())) {
                selectedFilterIds.add(node.getFilterId());
                trackedFiltersMap.put(node.getFilterId(), node);
            }
        }
        // 已选中筛选项ID
        for (String id : selectedFilterIds) {
            // The adult/child id survives only while isAdultChildFilterActive is true, and
            // RoomQuantityFilterId only while isRoomQuantityFilterActive is true. Because the loop
            // walks a snapshot, each duplicate entry is removed in turn.
            if (id.equalsIgnoreCase("29|Adult_CHILD")) {
                if (!isAdultChildFilterActive()) {
                    selectedFilterIds.remove(id);
                }
                continue;
            }
            if (id.equalsIgnoreCase("RoomQuantityFilterId")) {
                if (!isRoomQuantityFilterActive()) {
                    selectedFilterIds.remove(id);
                }
                continue;
            }
            if (trackedFiltersMap.get(id) == null) {
                selectedFilterIds.remove(id);
            }
        }

    }

    public boolean isAdultChildFilterActive() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 16) != null) {
            return (Boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 16)
                    .accessFunc(16, new Object[0], this);
        }
        if (filterRoot == null) {
            return false;
        }
        HotelAdultChildFilterRoot adultChildFilterRoot =
                (HotelAdultChildFilterRoot) filterRoot.getVirtualFilterRoot("filter_child_age");
        // Active when more than one adult or any child is chosen: 2 adults with 0 children is
        // active, 1 adult with 0 children is not. A missing virtual root counts as inactive.
        return adultChildFilterRoot != null && (adultChildFilterRoot.adultSelectCount() > 1 || adultChildFilterRoot.childSelectCount() > 0);
    }

    public boolean isRoomQuantityFilterActive() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 17) != null) {
            return (Boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 17)
                    .accessFunc(17, new Object[0], this);
        }
        if (filterRoot == null) {
            return false;
        }
        // Active only for more than one room, so 1 room gives false.
        return filterRoot.getRoomQuatity() > 1;
    }

    /**
     * 同步筛选项
     *
     * @param filterNode
     */
    public void syncRelatedFilters(FilterNode filterNode) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 18) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 18).accessFunc(18, new Object[]{filterNode}, this);
            return;
        }
        if (selectedFilterIds == null) {
            return;
        }
        // Missing or empty related data leaves the tracker unchanged.
        List<HotelCommonFilterData> relatedList = FilterUtils.getRelatedFilterDataList(filterNode);
        if (relatedList == null) {
            return;
        }
        if (relatedList.isEmpty()) {
            return;
        }
        // When the node is selected, each related id is moved to the head, so the last related
        // entry ends up first. When it is unselected, one occurrence of each related id is
        // removed.
        boolean status = filterNode.isSelected();
        if (status) {
            for (HotelCommonFilterData data : relatedList) {
                if (selectedFilterIds.contains(data.filterID)) {
                    selectedFilterIds.remove(data.filterID);
                }
                selectedFilterIds.add(0, data.filterID);
            }
        }
        if (!status) {
            for (HotelCommonFilterData data : relatedList) {
                selectedFilterIds.remove(data.filterID);
            }
        }
    }


    /**
     * 去掉多余的
     */
    private void removeDuplicateFilterIds() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 20) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 20).accessFunc(20, new Object[0], this);
            return;
        }
        if (selectedFilterIds == null) {
            return;
        }
        if (selectedFilterIds.isEmpty()) {
            return;
        }
        // Walks a snapshot and removes the first occurrence whenever an id is seen again, so the
        // last copy survives in its place. Example: [a, b, a] gives [b, a].
        Object object = null;
        Map<String, Object> trackMap = new HashMap<>();
        for (String filterId : selectedFilterIds) {
            object = trackMap.get(filterId);
            if (object == null) {
                trackMap.put(filterId, new Object());
            }
            if (object != null) {
                selectedFilterIds.remove(filterId);
            }
        }
    }
}

/*
 * Keeps an ordered list of filter ids, with the most recently picked at index 0, for the filters
 * chosen under an advanced filter root. insertOpFilterNode moves a picked node's id to the front
 * or drops it, then pulls in the node's related ids. handleSpecialFilter and handleMuexNode adjust
 * the adult/child, room count and mutually exclusive ids. getSortedFilterIds re-syncs the list
 * with the root's selected leaf nodes through reset, then drops repeats. Each method except the
 * constructor first asks ASMUtils for a replacement keyed by a fixed string and its own index, and
 * if one exists returns through it and skips the body.
 */
package ctrip.android.hotel.view.UI.list;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class HotelFilterPrepositionHelper {
    /**
     * A CopyOnWriteArrayList, so the loops below can remove entries while iterating: each loop
     * walks the snapshot taken when it began. Index 0 is the most recently picked filter.
     */
    private List<String> filterIds = new CopyOnWriteArrayList<>();
    /**
     * Source of what is currently selected; when null, reset and handleSpecialFilter do nothing
     * and the has* checks return false.
     */
    private HotelCommonAdvancedFilterRoot filterRoot;

    public HotelFilterPrepositionHelper(HotelCommonAdvancedFilterRoot filterRoot) {
        this.filterRoot = filterRoot;
    }

    public void insertOpFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 1) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 1).accessFunc(1, new Object[]{node}, this);
            return;
        }
        if (node == null) {
            return;
        }
        // A listed id is dropped when its node is no longer selected, and moved to the front when
        // it still is; an unlisted id is put at the front.
        if (containsFilterNode(node)) {
            if (!node.isSelected()) {
                removeFilterNode(node);
            } else {
                // 移动到第一个
                addFilterNode(node);
            }
        } else {
            addFilterNode(node);
        }
        // Runs after the node itself, so when the node is selected its related ids land in front
        // of it.
        handleRelatedNode(node);
    }

    private boolean containsFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 2) != null) {
            return (boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 2).accessFunc(2, new Object[]{node}, this);
        }
        // Exact, case-sensitive match, unlike hasSameFilterId, which ignores case.
        return filterIds.contains(node.getFilterId());
    }

    private void removeFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 3) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 3).accessFunc(3, new Object[]{node}, this);
            return;
        }
        if (node == null) {
            return;
        }
        if (filterIds ==  null) {
            return;
        }
        filterIds.remove(node.getFilterId());
    }

    private void addFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 4) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 4).accessFunc(4, new Object[]{node}, this);
            return;
        }
        if (node == null) {
            return;
        }
        // 添加到头
        String filterId = node.getFilterId();
        // Empty ids are never stored.
        if (TextUtils.isEmpty(filterId)) {
            return;
        }
        // 是否已经添加
        if (filterIds.isEmpty()) {
            filterIds.add(0, filterId);
        } else {
            // Any case variant counts as the same id; removeFilterId clears all of them before a
            // selected id is re-added at index 0, e.g. selecting a on [x, a, y] gives [a, x, y].
            if (hasSameFilterId(node)) {
                if (!node.isSelected()) {
                    removeFilterId(filterId);
                } else {
                    removeFilterId(filterId);
                    filterIds.add(0, filterId);
                }
            } else {
                filterIds.add(0, filterId);
            }
        }
    }

    private boolean hasSameFilterId(FilterNode node) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 5) != null) {
            return (boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 5).accessFunc(5, new Object[]{node}, this);
        }
        if (node == null) {
            return false;
        }
        String filterId = node.getFilterId();
        if (TextUtils.isEmpty(filterId)) {
            return false;
        }
        for (String s : filterIds) {
            if (s.equalsIgnoreCase(filterId)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取排序后的过滤项ID列表
     */
    public List<String> getSortedFilterIds() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 6) != null) {
            return (List<String>) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 6).accessFunc(6, new Object[0], this);
        }
        // reset may append ids at the end and move related ids forward, so removeDuplicateIds runs
        // last. The field itself is returned, so later calls change the list the caller holds.
        reset();
        removeDuplicateIds();
        return filterIds;
    }

    private void removeFilterId(String filterId) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 12) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 12).accessFunc(12, new Object[]{filterId}, this);
            return;
        }
        if (TextUtils.isEmpty(filterId)) {
            return;
        }
        // Removes every entry equal to filterId ignoring case.
        for (String storedId : filterIds) {
            if (storedId.equalsIgnoreCase(filterId)) {
                filterIds.remove(storedId);
            }
        }
    }


    /**
     * 成人/儿童、房间数处理
     */
    public void handleSpecialFilter(String filterID) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 13) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 13).accessFunc(13, new Object[]{filterID}, this);
            return;
        }
        if (filterRoot == null) {
            return;
        }

        // Only the two special ids trigger this. Both are first taken out, then each is put back
        // at the front only while its condition still holds. Room quantity is added last, so when
        // both hold the list starts [RoomQuantityFilterId, 29|Adult_CHILD, ...].
        if ("29|Adult_CHILD".equalsIgnoreCase(filterID) || "RoomQuantityFilterId".equalsIgnoreCase(filterID)) {
            filterIds.remove("29|Adult_CHILD");
            filterIds.remove("RoomQuantityFilterId");
            if (hasAdultChildren()) {
                if (filterIds.contains("29|Adult_CHILD")) {
                    filterIds.remove("29|Adult_CHILD");
                }
                filterIds.add(0, "29|Adult_CHILD");
            }
            if (hasRoomQuantity()) {
                if (filterIds.contains("RoomQuantityFilterId")) {
                    filterIds.remove("RoomQuantityFilterId");
                }
                filterIds.add(0, "RoomQuantityFilterId");
            }
        }
    }

    public void reset() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 14) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 14).accessFunc(14, new Object[0], this);
            return;
        }
        if (filterRoot == null) {
            return;
        }
        if (filterIds == null) {
            return;
        }
        List<FilterNode> selectedLeafNodes = filterRoot.getSelectedLeafNodes();
        if (selectedLeafNodes == null) {
            return;
        }
        // 同一个option，将每一个过滤，进行记录
        Map<String, FilterNode> tempMap = new HashMap<>();
        // Leaves whose ids are the adult/child id or start with "17|", "29|" or "30" are not added
        // here. Every other selected leaf gets its related ids moved to the front, its own id
        // appended at the end if missing, and an entry in tempMap marking it as still selected.
        for (FilterNode filterNode : selectedLeafNodes) {
            if (filterNode.getFilterId().equalsIgnoreCase("29|Adult_CHILD")) {
                ;
            } else if (filterNode.getFilterId().startsWith("17|")) {
                ;
            } else if (filterNode.getFilterId().startsWith("29|")) {
                ;
            } else if (filterNode.getFilterId().startsWith("30")) {

            } else if (filterNode.getFilterId().startsWith("30|")) {

            } else {
                handleRelatedNode(filterNode);
                tempMap.put(filterNode.getFilterId(), filterNode);
                if (!filterIds.contains(filterNode.getFilterId())) {
                    filterIds.add(filterNode.getFilterId());
                    tempMap.put(filterNode.getFilterId(), filterNode);
                }
            }
        }
        // 对本地的过滤项进行判断
        for (String s : filterIds) {
            if (s.equalsIgnoreCase("29|Adult_CHILD")) {
                if (hasAdultChildren()) {

                } else {
                    filterIds.remove(s);
                }
            } else if (s.equalsIgnoreCase("RoomQuantityFilterId")) {
                if (hasRoomQuantity()) {

                } else {
                    filterIds.remove(s);
                }
            } else {
                FilterNode filterNode = tempMap.get(s);
                if (filterNode == null) {
                    filterIds.remove(s);
                }
            }
        }

    }


    /**
     * 是否存在多人间
     */
    public boolean hasAdultChildren() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 15) != null) {
            return (boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 15).accessFunc(15, new Object[0], this);
        }
        if (filterRoot == null) {
            return false;
        }

        // The virtual root under "filter_child_age" is cast to HotelAdultChildFilterRoot. The
        // result is true for more than one adult or any child: 2 adults and 0 children gives true,
        // 1 adult and 0 children gives false.
        HotelAdultChildFilterRoot adultChildFilterRoot = (HotelAdultChildFilterRoot) filterRoot.getVirtualFilterRoot("filter_child_age");
        if (adultChildFilterRoot != null && (adultChildFilterRoot.adultSelectCount() > 1 || adultChildFilterRoot.childSelectCount() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * 是否存在房间数变更
     */
    public boolean hasRoomQuantity() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 16) != null) {
            return (boolean) ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 16).accessFunc(16, new Object[0], this);
        }
        if (filterRoot == null) {
            return false;
        }
        // Only a count above one counts as a change: 2 rooms gives true, 1 gives false.
        if (filterRoot.getRoomQuatity() > 1) {
            return true;
        }
        return false;
    }

    /**
     * 对于关联过滤项进行处理
     */
    public void handleRelatedNode(FilterNode filterNode) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 17) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 17).accessFunc(17, new Object[]{filterNode}, this);
            return;
        }
        if (filterIds ==  null) {
            return;
        }
        // A null or empty related list leaves filterIds untouched.
        List<HotelCommonFilterData> hotelCommonFilterDataList = FilterUtils.getRelatedFilterDataList(filterNode);
        if (hotelCommonFilterDataList ==  null) {
            return;
        }
        if (hotelCommonFilterDataList.isEmpty()) {
            return;
        }
        boolean isSelected = filterNode.isSelected();
        if (isSelected) {
            // Each related id is moved to index 0 in list order, so the last ends up first:
            // related [r1, r2] on [a] gives [r2, r1, a].
            for (HotelCommonFilterData data : hotelCommonFilterDataList) {
                if (filterIds.contains(data.filterID)) {
                    filterIds.remove(data.filterID);
                }
                filterIds.add(0, data.filterID);
            }
        }

        if (!isSelected) {
            // On deselection one occurrence of each related id is removed.
            for (HotelCommonFilterData data : hotelCommonFilterDataList) {
                filterIds.remove(data.filterID);
            }
        }
    }

    /**
     * 对需要互斥项进行剔除
     */
    public void handleMuexNode(FilterNode node) {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 18) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 18).accessFunc(18, new Object[]{node}, this);
            return;
        }
        if (node ==  null) {
            return;
        }
        HotelCommonFilterItem hotelCommonFilterItem = node.getFilterViewModelRealData();
        if (hotelCommonFilterItem ==  null) {
            return;
        }
        if (hotelCommonFilterItem.operation ==  null) {
            return;
        }
        // When the node is selected, one exact-match occurrence of each of these ids is removed;
        // deselecting the node leaves the list unchanged.
        List<String> muexIds = hotelCommonFilterItem.operation.otherMutexIds;
        // 是否选中
        boolean isSelected = node.isSelected();
        if (isSelected) {
            for (String muexId : muexIds) {
                filterIds.remove(muexId);
            }
        }

    }

    private void removeDuplicateIds() {
        if (ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 19) != null) {
            ASMUtils.getInterface("19db540bdc8979477944125c8aacda99", 19).accessFunc(19, new Object[0], this);
            return;
        }
        if (filterIds == null) {
            return;
        }
        if (filterIds.isEmpty()) {
            return;
        }
        // The map only records ids already seen. On a repeat, remove drops the earliest copy from
        // the live list, so [a, b, a] becomes [b, a].
        Map<String, Object> filterMap = new HashMap<>();
        for (String filterId : filterIds) {
            Object o = filterMap.get(filterId);
            if (o == null) {
                filterMap.put(filterId, new Object());
            }
            if (o != null) {
                filterIds.remove(filterId);
            }
        }
    }
}

/*
 * Keeps the set of chosen business-zone ids and pushes it onto the location filter tree.
 * toggleZoneSelection adds or removes a zone. applyLocationFilter then marks each child of the
 * location group with id 8 as selected exactly when its data id is a chosen zone, reports each
 * child to the preposition helper and submits the root. Ids are stored as strings but always
 * compared after StringUtil.toInt. getActiveItems decides whether a zone item has usable entries
 * and also records the item's jump URL, and isZoneFilterApplicable relies on it.
 */
package ctrip.android.hotel.view.UI.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelBusinessActiveItem;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 管理商圈的选中状态，并同步到位置筛选
 */
public class ZoneSelectionManager {
    protected HotelListFragment listFragment;
    protected HotelListCacheBean cacheBean;
    protected AdvancedFilterTargetFragmentCallback callback;
    // 已选中的商圈Id
    protected Vector<String> selectedZoneIds = new Vector<>();
    /**
     * Set as a side effect of getActiveItems, and therefore also of isZoneFilterApplicable.
     */
    protected String jumpUrl;

     public ZoneSelectionManager(HotelListFragment listFragment, HotelListCacheBean cacheBean, AdvancedFilterTargetFragmentCallback callback) {
         this.listFragment = listFragment;
         this.cacheBean = cacheBean;
         this.callback = callback;
     }

    public boolean isZoneSelected(int zoneId) {
        // When ASMUtils returns an interface for this key and index, the call goes to it and the
        // body is skipped; each method below does the same with its own index.
        if (ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 1) != null) {
            return (Boolean) ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 1)
                    .accessFunc(1, new Object[]{zoneId}, this);
        }
        int size = selectedZoneIds.size();
        boolean selected = false;
        // Linear scan comparing parsed ints; an empty vector gives false.
        for (int i = 0; i < size; i++) {
            if (zoneId == StringUtil.toInt(selectedZoneIds.get(i))) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    protected void toggleZoneSelection(HotelBusinessActiveItem hotelBusinessActiveItem) {
        if (ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 2) != null) {
            ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 2)
                    .accessFunc(2, new Object[]{hotelBusinessActiveItem}, this);
            return;
        }
        // Toggling the same zone twice therefore leaves it unselected.
        if (isZoneSelected(hotelBusinessActiveItem.zoneId)) {
            //删除
            removeZone(hotelBusinessActiveItem);
        } else {
            addZone(hotelBusinessActiveItem);
        }
    }

    protected void removeZone(HotelBusinessActiveItem hotelBusinessActiveItem) {
        if (ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 3) != null) {
            ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 3)
                    .accessFunc(3, new Object[]{hotelBusinessActiveItem}, this);
            return;
        }
        // Rebuilds the vector from every entry whose parsed id differs, so all copies of the zone
        // are removed, not just the first.
        ArrayList<String> temp = new ArrayList<>();
        int zoneId = hotelBusinessActiveItem.zoneId;
        int size = selectedZoneIds.size();
        for (int i = 0; i < size; i++) {
            String selected = selectedZoneIds.get(i);
            if (zoneId != StringUtil.toInt(selected)) {
                temp.add(selected);
            }
        }
        selectedZoneIds.clear();
        selectedZoneIds.addAll(temp);
    }

    protected void addZone(HotelBusinessActiveItem hotelBusinessActiveItem) {
        if (ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 4) != null) {
            ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 4)
                    .accessFunc(4, new Object[]{hotelBusinessActiveItem}, this);
            return;
        }
        int zoneId = hotelBusinessActiveItem.zoneId;
        boolean selected = false;
        int size = selectedZoneIds.size();
        for (int i = 0; i < size; i++) {
            if (zoneId == StringUtil.toInt(selectedZoneIds.get(i))) {
                selected = true;
                break;
            }
        }
        // The duplicate check repeats isZoneSelected, so this path stores a zone at most once.
        if (!selected) {
            selectedZoneIds.add(String.valueOf(zoneId));
        }
    }

    protected boolean isZoneFilterApplicable(HotelBussinessZoneItem hotelBussinessZoneItem) {
        if (ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 5) != null) {
            return (Boolean) ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 5)
                    .accessFunc(5, new Object[]{hotelBussinessZoneItem}, this);
        }
        // Requires a non-null item, at least one active entry (possible only when dataFor is 1)
        // and cacheBean.isInterestedHotel being false. Evaluating it sets jumpUrl when dataFor is
        // 1.
        return hotelBussinessZoneItem != null
                && !CollectionUtils.isListEmpty(getActiveItems(hotelBussinessZoneItem))
                && !cacheBean.isInterestedHotel;
    }


    protected void applyLocationFilter() {
        if (ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 6) != null) {
            ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 6)
                    .accessFunc(6, new Object[0], this);
            return;
        }
        HotelLocationRoot root = (HotelLocationRoot) cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot(
                "filter_root_location");
        if (root == null){
            return;
        }
        // If any step is missing (no location root, no group with id 8, or no children), the
        // method returns before anything is submitted.
        FilterGroup group = FilterUtils.find("8", root);
        if (group == null){
            return;
        }
        List<FilterNode> childrenNodeList = group.getChildren(false);
        if (CollectionUtils.isListEmpty(childrenNodeList)){
            return;
        }
        for (int i = 0, size = childrenNodeList.size(); i < size; i++) {
            FilterNode childNode = childrenNodeList.get(i);
            // Only children carrying FilterSimpleDataModel are updated; the rest keep their state.
            if (childNode.getData() == null || !(childNode.getData() instanceof FilterSimpleDataModel)){
                continue;
            }
            // Zones that are not chosen are explicitly deselected, so these children mirror
            // selectedZoneIds exactly.
            boolean select = isZoneSelected(StringUtil.toInt(((FilterSimpleDataModel) childNode.getData()).dataID));
            childNode.requestSelect(select);
            if (cacheBean.hotelFilterPrepositionHelper != null) {
                cacheBean.hotelFilterPrepositionHelper.updateSelection(childNode);
            }
        }
        // Submit runs once, after every child has been updated.
        root.submit();
    }

    protected ArrayList<HotelBusinessActiveItem> getActiveItems(HotelBussinessZoneItem hotelBussinessZoneItem) {
        if (ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 7) != null) {
            return (ArrayList<HotelBusinessActiveItem>) ASMUtils.getInterface("b75d0be8bf0b9efaa124972ab185c0db", 7)
                    .accessFunc(7, new Object[]{hotelBussinessZoneItem}, this);
        }
        ArrayList<HotelBusinessActiveItem> activeItems = new ArrayList<>();
        // Items with any other dataFor give an empty list and leave jumpUrl unchanged.
        if (hotelBussinessZoneItem.dataFor == 1) {
            activeItems.addAll(hotelBussinessZoneItem.hotelBusinessActiveItemList);
            jumpUrl = hotelBussinessZoneItem.jumpURL;
        }
        return activeItems;
    }
}

/*
 * Holds the room quick-filter tree, rebuilt from a HotelCommonFilterItem. refreshOpen stores the
 * item, saves the current state, closes the group and reopens it. performOpen then builds the tree
 * from the item's subItems and restores the saved state, so selections survive the rebuild. As in
 * CommonRoomFilterGroup, each method defers to an ASMUtils handler when one exists.
 */
package ctrip.android.hotel.viewmodel.filter.room;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;

public class RoomFastFilterGroup extends FilterGroup {

    /**
     * Type string set on every instance by the constructor.
     */
    public static final String sRoomFastFilterGroupType = "Room_Fast_Filter_Group_Type";

    private HotelCommonFilterItem fastFilterItem;

    public RoomFastFilterGroup() {
        super();
        setType(sRoomFastFilterGroupType);
        setIsNeedSycWhenOpend(true);
    }

    public void refreshOpen(HotelCommonFilterItem fastFilterItem) {
        if (ASMUtils.getInterface("81928bd407b750576324a131afea6af6", 1) != null) {
            ASMUtils.getInterface("81928bd407b750576324a131afea6af6", 1).accessFunc(1, new Object[]{fastFilterItem}, this);
            return;
        }
        this.fastFilterItem = fastFilterItem;
        // Saving must happen before closeFilterGroup so the state of the old tree is what restore
        // brings back.
        save();
        closeFilterGroup();
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener callback) {
        if (ASMUtils.getInterface("81928bd407b750576324a131afea6af6", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("81928bd407b750576324a131afea6af6", 3).accessFunc(3, new Object[]{callback}, this)).booleanValue();
        }
        // With no item, nothing is built and false is returned.
        if (fastFilterItem == null) {
            return false;
        }
        FilterUtils.buildFilterDataTree(this, fastFilterItem.subItems);
        // Restoring after the build lets the saved state apply to the new nodes.
        this.restore();
        return true;
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("81928bd407b750576324a131afea6af6", 2) != null) {
            return ((Boolean) ASMUtils.getInterface("81928bd407b750576324a131afea6af6", 2).accessFunc(2, new Object[0], this)).booleanValue();
        }
        return true;
    }
}

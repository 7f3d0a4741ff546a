/*
 * Bed-type room filter. Opening adds an unlimited node plus options with bits 2, 4 and 8. A room
 * is kept when its bed feature bitmap holds all bits of at least one selected option, or when
 * nothing is selected.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

public class BedTypeFilterGroup extends RoomBaseFilterGroup {

    public BedTypeFilterGroup(HotelRoomFilterRoot root) {
        super(root);
        setDisplayName("床型");
        setSingleChoice();
        mType = "bed";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        RoomFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        RoomFilterUtils.makeAndAddNode(this, "大床", 2);
        RoomFilterUtils.makeAndAddNode(this, "双床", 4);
        RoomFilterUtils.makeAndAddNode(this, "三人/家庭房", 8);
        return true;
    }

    @Override
    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        int bitmap = RoomFilterUtils.findRoomFeatureBitmap(roomViewModel, FEATURE_TYPE_BED);
        // For example, with 大床 (2) selected, bitmap 6 matches because 6 & 2 == 2, while bitmap 8
        // does not. A room with no bed feature reads 0 and fails.
        return RoomFilterUtils.isMatchOrFilter(this, bitmap);
    }
}

/*
 * Breakfast room filter. Opening adds an unlimited node and options valued 1, 2 and 4. A room
 * matches when its breakfast bitmap holds every bit of the first selected option, or when none is
 * selected.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

public class BreakfastFilterGroup extends RoomBaseFilterGroup {

    public BreakfastFilterGroup(HotelRoomFilterRoot root) {
        super(root);
        setDisplayName("早餐");
        setSingleChoice();
        mType = "breakfast";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        RoomFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        RoomFilterUtils.makeAndAddNode(this, "含早餐", 1);
        RoomFilterUtils.makeAndAddNode(this, "单份早餐", 2);
        RoomFilterUtils.makeAndAddNode(this, "双份早餐", 4);
        return true;
    }

    @Override
    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        int bitmap = RoomFilterUtils.findRoomFeatureBitmap(roomViewModel, FEATURE_TYPE_BREAKFAST);
        // For example, with 单份早餐 (2) selected, bitmap 3 matches since 3 & 2 == 2, but bitmap 5
        // fails since 5 & 2 == 0.
        return RoomFilterUtils.isMatchSingleFilter(this, bitmap);
    }
}

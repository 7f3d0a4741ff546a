/*
 * Builds the broadband room filter with free Wi-Fi (bit 1) and free wired broadband (bit 2)
 * options. Unlike the bed, breakfast, payment and price groups, it does not call setSingleChoice.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * 宽带
 */
public class BroadbandFilterGroup extends RoomBaseFilterGroup {
    public BroadbandFilterGroup(HotelRoomFilterRoot root) {
        super(root);
        setDisplayName("宽带");
        mType = "broadband";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        RoomFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        RoomFilterUtils.makeAndAddNode(this, "免费Wi-Fi上网", 1);
        RoomFilterUtils.makeAndAddNode(this, "免费有线宽带", 2);
        return true;
    }

    @Override
    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        int bitmap = RoomFilterUtils.findRoomFeatureBitmap(roomViewModel, RoomBaseFilterGroup.FEATURE_TYPE_BROADBAND);
        // A room must carry every selected bit. With both options selected it needs bitmap 3, so
        // bitmap 1 fails. An empty selection matches any room.
        return RoomFilterUtils.isMatchAndFilter(this, bitmap);
    }
}

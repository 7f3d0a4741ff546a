/*
 * Price-range room filter whose options depend on the root's hotel type. Types 1 and 2 each get an
 * unlimited node plus six ranges valued 1 to 6, and type 2 uses higher price cut-offs. The values
 * are range indexes rather than bits, so matching compares the room's FEATURE_TYPE_PRICE_2 value
 * for equality with the first selected option.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

public class PriceFilterGroup extends RoomBaseFilterGroup {

    public PriceFilterGroup(HotelRoomFilterRoot root) {
        super(root);
        setDisplayName("价格范围");
        setSingleChoice();
        mType = "price";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        // 不同酒店类型使用不同的价格区间
        int hotelType = getHotelType();
        if (hotelType == 1) {
            RoomFilterUtils.makeAndAddUnlimitedNode(this, "不限");
            RoomFilterUtils.makeAndAddNode(this, "￥150以下", 1);
            RoomFilterUtils.makeAndAddNode(this, "￥150-￥300", 2);
            RoomFilterUtils.makeAndAddNode(this, "￥301-￥450", 3);
            RoomFilterUtils.makeAndAddNode(this, "￥451-￥600", 4);
            RoomFilterUtils.makeAndAddNode(this, "￥601-￥1000", 5);
            RoomFilterUtils.makeAndAddNode(this, "￥1000以上", 6);
        } else if (hotelType == 2) {
            RoomFilterUtils.makeAndAddUnlimitedNode(this, "不限");
            RoomFilterUtils.makeAndAddNode(this, "￥400以下", 1);
            RoomFilterUtils.makeAndAddNode(this, "￥401-￥700", 2);
            RoomFilterUtils.makeAndAddNode(this, "￥701-￥1000", 3);
            RoomFilterUtils.makeAndAddNode(this, "￥1001-￥1300", 4);
            RoomFilterUtils.makeAndAddNode(this, "￥1301-￥1800", 5);
            RoomFilterUtils.makeAndAddNode(this, "￥1800以上", 6);
        }

        // For a hotel type other than 1 or 2, no nodes are added, yet this still returns true.
        return true;
    }

    @Override
    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        int bitmap = RoomFilterUtils.findRoomFeatureBitmap(roomViewModel, FEATURE_TYPE_PRICE_2);
        // For example, selecting ￥301-￥450 gives value 3 and keeps only rooms whose value is 3. A
        // room lacking that feature reads 0 and is excluded unless nothing is selected.
        return RoomFilterUtils.isMatchEqualsFilter(this, bitmap);
    }
}

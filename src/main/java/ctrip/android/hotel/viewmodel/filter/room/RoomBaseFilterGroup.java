/*
 * Base for room-list filter groups. It holds the root filter object, from which subclasses read
 * the hotel type. It supplies defaults that open freely, match every room and leave the search
 * request unchanged, and subclasses override these. The FEATURE_TYPE constants are featureType
 * values that subclasses pass to RoomFilterUtils.findRoomFeatureBitmap to pick which room feature
 * bitmap they test.
 */
package ctrip.android.hotel.viewmodel.filter.room;

import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Request;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

public class RoomBaseFilterGroup extends FilterGroup {
    /** 床型 */
    public static final int FEATURE_TYPE_BED = 1;
    /** 早餐 */
    public static final int FEATURE_TYPE_BREAKFAST = 2;
    /** 支付方式 */
    public static final int FEATURE_TYPE_PAYMENT = 3;
    /** 价格类型1 */
    public static final int FEATURE_TYPE_PRICE_1 = 4;
    /** 价格类型2 */
    public static final int FEATURE_TYPE_PRICE_2 = 6;
    /** 宽带 */
    public static final int FEATURE_TYPE_BROADBAND = 5;
    /** 其他（可配置项） */
    public static final int FEATURE_TYPE_OTHER = 7;

    /**
     * 根外观对象
     */
    protected HotelRoomFilterRoot mRoot;

    public RoomBaseFilterGroup(HotelRoomFilterRoot root) {
        mRoot = root;
    }

    /**
     * 获取当前筛选器所使用的酒店类型
     */
    protected int getHotelType() {
        // Delegates to the root on each call, so mRoot must be non-null when PaymentFilterGroup or
        // PriceFilterGroup builds its nodes.
        return mRoot.getHotelType();
    }

    @Override
    public boolean canOpen() {
        return true;
    }

    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        return true;
    }

    /**
     * 将筛选项绑定到查询条件
     * @param searchRequest
     */
    public void bindFilterToRequest(DomesticHtlRoomlListSearchV2Request searchRequest) {

    }
}

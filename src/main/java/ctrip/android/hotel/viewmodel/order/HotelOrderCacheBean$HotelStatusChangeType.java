/*
 * Enum with the same constants as HotelOrderCacheBean's nested HotelStatusChangeType.
 */
package ctrip.android.hotel.viewmodel.order;

public enum HotelOrderCacheBean$HotelStatusChangeType {
    NoStatusChange,
    PriceUp,
    MemberPriceChange;

}

/*
 * Enum with the same constants as HotelOrderCacheBean's nested MarkHotelType.
 */
package ctrip.android.hotel.viewmodel.order;

public enum HotelOrderCacheBean$MarkHotelType {
    MarkHotelTypeNormal,
    MarkHotelTypeBooking,
    MarkHotelTypeAgoda;

}

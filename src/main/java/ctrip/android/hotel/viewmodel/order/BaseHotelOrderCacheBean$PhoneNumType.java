/*
 * Enum with the same two constants as BaseHotelOrderCacheBean's nested PhoneNumType.
 */
package ctrip.android.hotel.viewmodel.order;

public enum BaseHotelOrderCacheBean$PhoneNumType {
    phoneNumTypeInland,
    phoneNumTypeOutInland;

}

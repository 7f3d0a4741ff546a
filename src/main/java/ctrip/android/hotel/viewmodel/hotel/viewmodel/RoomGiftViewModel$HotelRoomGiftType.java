/*
 * Plain enum of two gift calculation kinds, CASH and PERCENT, with no fields.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

public enum RoomGiftViewModel$HotelRoomGiftType
{
    CASH, 
    PERCENT;
}

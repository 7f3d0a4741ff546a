/*
 * Plain enum with three room status constants and no fields or behaviour.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

public enum HotelRoomInfoViewModel$RoomStatusType
{
    Selected, 
    Selectable, 
    FullHouse;
}

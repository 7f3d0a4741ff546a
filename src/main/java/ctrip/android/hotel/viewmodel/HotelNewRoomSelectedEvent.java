/*
 * Holds a room data object and two date strings as public fields, with no behaviour.
 */
package ctrip.android.hotel.viewmodel;

import ctrip.android.hotel.contract.model.HotelRoomDataInfo;

public class HotelNewRoomSelectedEvent {
    public HotelRoomDataInfo newSelectRoomModel;
    public String newCheckInDate;
    public String newCheckOutDate;
}

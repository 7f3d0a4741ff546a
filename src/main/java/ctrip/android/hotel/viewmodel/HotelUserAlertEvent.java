/*
 * Pairs a yes/no answer with a room data object as public fields.
 */
package ctrip.android.hotel.viewmodel;

import ctrip.android.hotel.contract.model.HotelRoomDataInfo;

public class HotelUserAlertEvent {
    public boolean isYes;
    public HotelRoomDataInfo newSelectRoomModel;
}

/*
 * Carries an Android Context and a room view model as two public fields, with no behaviour.
 */
package ctrip.android.hotel.viewmodel;

import android.content.Context;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;

public class PriceDescriptionDialogEvent {
    public Context context;
    public HotelBasicRoomViewModel basicRoomViewModel;
}

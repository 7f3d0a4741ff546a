/*
 * Lifecycle ViewModel that holds one public HotelRedPacketViewModel reference, which callers read
 * and assign directly.
 */
package ctrip.android.hotel.viewmodel.pagelivedata;

import androidx.lifecycle.ViewModel;

import ctrip.android.hotel.viewmodel.viewmodels.HotelRedPacketViewModel;

public class HotelInQuireyPageLiveData extends ViewModel {
    public HotelRedPacketViewModel mHotelRedPacketModel;
}

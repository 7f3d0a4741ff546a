/*
 * Tag shown after a special room name, with flags for whether it exists and whether it is shown.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.business.ViewModel;

public class HotelSpecialRoomNameBehindTagViewModel extends ViewModel {
    public boolean isHas;
    public boolean isShow;
     public HotelTagViewModel tagViewModel = new HotelTagViewModel();
}

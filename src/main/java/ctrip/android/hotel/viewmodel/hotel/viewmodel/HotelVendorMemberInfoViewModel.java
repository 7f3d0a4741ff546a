/*
 * Pairs two flags, hasCtripRoom and isVendorMember, with a room view model; the constructor starts
 * with both flags false and an empty room, and clone leaves copying entirely to ViewModel.clone.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelVendorMemberInfoViewModel extends ViewModel
{
    public boolean hasCtripRoom;
    public boolean isVendorMember;
    public HotelRoomInfoViewModel ctripRoom;
    
    public HotelVendorMemberInfoViewModel() {
        this.isVendorMember = false;
        this.hasCtripRoom = false;
        this.ctripRoom = new HotelRoomInfoViewModel();
    }
    
    @Override
    public Object clone() {
        return super.clone();
    }
}

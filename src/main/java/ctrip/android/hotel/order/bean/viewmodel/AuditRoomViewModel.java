/*
 * Holds one room's selection flag, room number, passenger names and FGID; the constructor sets
 * them to false, "", an empty list and 0.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class AuditRoomViewModel extends ViewModel {
    public boolean isSelected;
    public String roomNumber;
    public ArrayList<String> passengerList;
    public int FGID;

    public AuditRoomViewModel(){
        isSelected = false;
        roomNumber = "";
        passengerList = new ArrayList<>();
        FGID = 0;
    }

}

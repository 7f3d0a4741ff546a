/*
 * Holds one room's entry in an audit list: its selection flag, room number label, occupant names
 * and an FGID.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class AuditRoomViewModel extends ViewModel {
    public boolean isSelected = false;
    public String roomNumber = ""; // 第几间房
    public ArrayList<String> passengerList = new ArrayList<>(); // 当前房间的入住人
    public int FGID = 0;

}

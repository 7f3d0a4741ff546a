/*
 * Plain holder for an order's hotel, room, quantity and stay dates, with no SerializeField tags,
 * no constructor and no clone override.
 */
package ctrip.android.hotel.model.businessmodel;

import ctrip.business.CtripBusinessBean;

public class IntelligentLockModel extends CtripBusinessBean {
    public String checkInDate;
    public String checkOutDate;
    public int hotelId;
    public long orderId;
    public int roomId;
    public String roomName;
    public int roomQuantity;
}

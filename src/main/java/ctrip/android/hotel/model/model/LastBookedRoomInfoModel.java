/*
 * Holds the user's last booked room: stay dates, creation time, price and room code. Unlike the
 * other models it does not extend CtripBusinessBean and has no defaults, so its strings start as
 * null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.handle.annotation.SerializeField;

public class LastBookedRoomInfoModel implements Cloneable {

    @SerializeField
    public String checkInDate;
    @SerializeField
    public String checkOutDate;
    @SerializeField
    public String createTime;
    @SerializeField
    public long price;
    @SerializeField
    public String roomUniCode;
}

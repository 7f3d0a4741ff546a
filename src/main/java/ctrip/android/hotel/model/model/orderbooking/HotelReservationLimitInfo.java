/*
 * Carries per-order booking limits and a risk-control tip as a protobuf-mapped bean whose four
 * fields are bound to tags one to four.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelReservationLimitInfo extends CtripBusinessBean implements Cloneable{
    //单笔最小预订间夜数
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minQuantityPerOrder = 0;
    //单笔最大预订间夜数
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxQuantityPerOrder = 0;
    //最大可预留房间的间夜数
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int holdRoomQuantity = 0;
    //风控的限制信息提示
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String riskWarnTip = "";

    /**
     * Sets the inherited service code to the same value the other beans here use.
     */
    public HotelReservationLimitInfo(){
        this.realServiceCode = "17020201";
    }

}

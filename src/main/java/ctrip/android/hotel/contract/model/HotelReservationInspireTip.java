/*
 * Holds a prompt shown before payment: a message string, an integer style code, a boolean flag,
 * and a nested HotelReservationInspireTipContent that carries a title and detail lines.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelReservationInspireTip extends CtripBusinessBean implements Cloneable {

    // 楼层Tip信息
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String message = "";

    // 支付前激励弹窗的类型
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int style = 0;

    // 是否直接跳支付
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isToPayment = false;

    // 详细内容
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationInspireTipContent content = new HotelReservationInspireTipContent();

    /**
     * The nested content object is built by its field initializer before this body runs, so a
     * newly constructed tip has a non-null content.
     */
    public HotelReservationInspireTip() {
        super.realServiceCode = "";
    }

}

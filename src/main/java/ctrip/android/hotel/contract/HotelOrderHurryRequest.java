/*
 * Request bean asking the service to hurry an action on an order, identified by orderId and
 * roomNo, with hurryType choosing the action. Fields carry both SerializeField indexes 0–2 and
 * protobuf tags 1–3, all marked required on the serialize side.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderHurryRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0,require = true, length = 0, serverType = "",
            type = SerializeType.Int20)
    @ProtoBufferField(tag=1,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long orderId = 0l;

    @SerializeField(format = "", index = 1,require = true, length = 0, serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag=2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String roomNo = "";

    /**
     * Per the format text, 1 hurries the cashback, 2 hurries release of the guarantee hold, and 3
     * covers both; the default 0 is none of these.
     */
    @SerializeField(format = "1=催返现 2=催担保解冻 3=催返现/担保解冻", index = 2,require = true, length = 0, serverType = "",
            type = SerializeType.Int4)
    @ProtoBufferField(tag=3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int hurryType = 0;


    public HotelOrderHurryRequest() {
        super.realServiceCode = "17300401";
    }
}

/*
 * Request-side bean for changing an optional item on an order. It carries the extension type, the
 * item ID, a coupon number and a quantity. The constructor sets realServiceCode to "17300501", the
 * same code used by HotelOrderOpsModifyResultModel, whose couponNo and addOptionalItemID echo the
 * fields here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderOpsModifyInfoModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int optionalExtType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int addOptionalItemID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String couponNo = "";
    /**
     * quantity is int32 and defaults to 0, so a request left unset asks for zero units.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int quantity = 0;

    public HotelOrderOpsModifyInfoModel() {
        // Must match the code in the result bean so that a request and its response stay paired.
        super.realServiceCode = "17300501";
    }
}

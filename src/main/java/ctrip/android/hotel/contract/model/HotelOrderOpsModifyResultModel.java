/*
 * Result-side bean for the optional-item change, with its constructor setting the same
 * realServiceCode "17300501" as HotelOrderOpsModifyInfoModel. It echoes couponNo and
 * addOptionalItemID back and adds a success flag and a message string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderOpsModifyResultModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String couponNo = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int addOptionalItemID = 0;
    /**
     * Defaults to false, so a reply that omits tag 3 reads as a failure.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.BOOL)
    public boolean success = false;
    /**
     * message starts empty rather than null, so it can be shown without a null check.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String message = "";

    public HotelOrderOpsModifyResultModel() {
        super.realServiceCode = "17300501";
    }
}

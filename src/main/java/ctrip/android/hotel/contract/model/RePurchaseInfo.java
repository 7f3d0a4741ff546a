/*
 * Holds repurchase details as a CtripBusinessBean with three optional STRING fields at
 * ProtoBufferField tags 1 to 3: an ID, an amount and a remark.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RePurchaseInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String additionInfoID = "";
    /**
     * cnyAmount is carried as text, so any sum or comparison needs parsing first.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cnyAmount = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    public RePurchaseInfo() {
        super();
        this.realServiceCode = "";
    }

}

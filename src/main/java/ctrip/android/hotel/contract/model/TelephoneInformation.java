/*
 * Holds a phone number in two string forms under tags 1 and 2, with each form defaulting to empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TelephoneInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String telephoneNo = "";//电话号码
    /**
     * This form is stored separately from telephoneNo, so neither one is derived from the other
     * here.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String telephoneNoCall = "";//电话号码(包含区号)

    public TelephoneInformation() {
        super.realServiceCode = "";
    }
}

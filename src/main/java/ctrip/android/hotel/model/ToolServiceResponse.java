/*
 * Reply for service code 17000001: a response head at tag 255, then an int resultCode, a
 * resultMessage string and a value string at tags 1 to 3. Like PostQuestionaireResponse, it names
 * its outcome resultCode, not result, and sets its code through realServiceCode.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ToolServiceResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int resultCode = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String value = "";
    public ToolServiceResponse() {
        this.realServiceCode = "17000001";
    }
}

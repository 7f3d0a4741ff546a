/*
 * Reply for service code 17602601, which it sets through realServiceCode rather than a parent
 * constructor. Its outcome field is named resultCode, which differs from the name result that
 * BusinessHotelV2 looks up.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PostQuestionaireResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int resultCode = 0;

    public PostQuestionaireResponse() {
        this.realServiceCode = "17602601";
    }
}

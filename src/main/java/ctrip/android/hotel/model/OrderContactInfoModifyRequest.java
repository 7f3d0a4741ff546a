/*
 * Request body for service code 17300601, the same code OrderContactInfoModifyResponse passes to
 * its parent. Unlike the other requests here, it has no head at tag 255, only five OPTIONAL fields
 * at tags 1 to 5. Each defaults to zero or an empty string, so none is null.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderContactInfoModifyRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64 )
    public long orderId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String email = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING )
    public String mobileArea = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING )
    public String mobileNumber = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING )
    public String modifyContactTrans = "";

    public OrderContactInfoModifyRequest() {
        this.realServiceCode = "17300601";
    }
}

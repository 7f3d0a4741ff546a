/*
 * Holds a single user-status flag for one service request, encoded as Int10 positionally and INT32
 * in protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserInfoModel extends CtripBusinessBean implements Cloneable{
    /**
     * Per the format, 1 marks a non-member; 0 is the default.
     */
    @SerializeField(format = "1=非会员", index = 0, length = 0, require = true, type = SerializeType.Int10,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int flag=0;

    public HotelUserInfoModel() {
        this.realServiceCode = "15100501";
    }
}

/*
 * Carries one order remark as three strings, a key, a remark ID and a display title, each required
 * and mapped to serialize indexes 0 to 2 and protobuf tags 1 to 3. Every field declares serverType
 * "String" in its SerializeField.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 订单备注
 */
public class HotelOrderRemarkModel extends CtripBusinessBean implements Cloneable {
    /**
     * Assigns the same service code as HotelOrderTicketGiftModel.
     */
    public HotelOrderRemarkModel() {
        super.realServiceCode = "17000301";
    }

    @SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, require = true, serverType = "String", format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String key = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = true, serverType = "String", format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remarkId= "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = true, serverType = "String", format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

}

/*
 * Describes a user's membership with a vendor: vendor code, member number and member level. All
 * three are dynamic-length strings in matching positional and protobuf order.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelVendorMemberInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.STRING,label = Label.OPTIONAL)
    public String vendorCode="";
    /**
     * The only optional field here: the member number may stay empty while code and level are
     * required.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
    public String vendorMemberNo="";
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 3,type = Datatype.STRING,label = Label.OPTIONAL)
    public String vendorMemberLevel="";

    public HotelVendorMemberInformationModel() {
        this.realServiceCode = "15002103";
    }
}

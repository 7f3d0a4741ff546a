/*
 * Request bean described for two encoders: the SerializeField encoder by index and protobuf by
 * tag. Index is always one below tag here (0/1, 1/2, 2/3), so a new field must keep both numbers
 * in step.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {
    /**
     * require = true marks each of the three fields as mandatory for the SerializeField encoder,
     * while the protobuf label still says OPTIONAL.
     */
    @SerializeField(type = SerializeType.Int4, serverType = "", format = "", index = 0, require = true, length = 0)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;
    @SerializeField(type = SerializeType.Int4, serverType = "", format = "", index = 1, require = true, length = 0)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 2, label = ProtoBufferField.Label.OPTIONAL)
    public int dataVersion = 0;
    /**
     * The format attribute lists the values 1, 2, 4 and 128, each a distinct power of two, so a
     * sum such as 4 + 128 = 132 keeps both bits separable.
     */
    @SerializeField(type = SerializeType.Int10, serverType = "", format = "1 = 惠选;;2 = 团购;;4 = 酒店;;128 = 海外酒店城市", index = 2, require = true, length = 0)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 3, label = ProtoBufferField.Label.OPTIONAL)
    public int dataFor = 0;

    public HotelCityDataSynchronizeRequest() {
        realServiceCode = "15902001";
    }
}

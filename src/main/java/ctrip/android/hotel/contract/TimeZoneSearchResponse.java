/*
 * Holds the reply carrying a city's time zone as an integer, along with a result code and message.
 * Each field is described by both a SerializeField position and a ProtoBufferField tag, and the
 * constructor binds the reply to the service code of TimeZoneSearchRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class TimeZoneSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * The annotation's format text marks 0 as success and 1 as failure, and the field starts at 0.
     */
    @SerializeField(format = "0 = 成功;1 = 失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1,
            label = Label.OPTIONAL,
            type = Datatype.INT32)
    public int result = 0;

    
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String resultMessage = "";

    
    /**
     * This is an INT32 whose unit is not stated in this class, and it starts at 0.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 3,
            label = Label.OPTIONAL,
            type = Datatype.INT32)
    public int timeZone = 0;

    public TimeZoneSearchResponse() {
        realServiceCode = "15005801";
    }
}

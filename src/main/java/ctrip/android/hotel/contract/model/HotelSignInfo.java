/*
 * Holds a status, message, int goType, url and description, each annotated twice: SerializeField
 * gives a zero-based index and ProtoBufferField a tag. For each field the tag is the index plus
 * one, for example status has index 0 and tag 1, url index 3 and tag 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSignInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Strings use SerializeType.Dynamic and ints use Int4; every SerializeField here has require =
     * true and length 0.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String url;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int goType;
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String description;
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int status;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String message;

    /**
     * Starts ints at zero and strings empty, and sets realServiceCode to a fixed code rather than
     * the empty string.
     */
    public HotelSignInfo() {
        this.status = 0;
        this.message = "";
        this.goType = 0;
        this.url = "";
        this.description = "";
        this.realServiceCode = "17300102";
    }
}

/*
 * Request for hotel events in a city and district over a stay window. Every field has both a
 * ProtoBufferField and a SerializeField annotation, so one object describes the field for either
 * encoding. Each protobuf tag is one more than the field's SerializeField index: cityID, for
 * example, is tag 2 and index 1. clone() is a plain shallow copy, which suffices because all
 * fields are ints or strings.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelEventQueryRequest extends CtripBusinessBean implements Cloneable {

    /**
     * serviceVersion and the two ids are INT32 in protobuf but Int10 for SerializeField.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int serviceVersion = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int cityID = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int districtID = 0;

    /**
     * The dates are STRING in protobuf but Date for SerializeField. They are the only fields
     * marked require = false in the SerializeField layout.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Date)
    public String checkInDate = "";

    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Date)
    public String checkOutDate = "";

    /**
     * Its format text lists the values 1, 2 and 4, for selected events, popular landmarks and
     * featured items. The default 0 is none of these.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    @SerializeField(format = "1=精选活动;2=热门地标;4=特色", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int eventType = 0;

    public HotelEventQueryRequest() {
        super.realServiceCode = "15003001";
    }

    @Override
    public HotelEventQueryRequest clone() {
        HotelEventQueryRequest request = null;
        try {
            request = (HotelEventQueryRequest) super.clone();
        } catch (Exception e) {
            // The exception is logged and swallowed, so a failed super.clone() makes this method
            // return null.
            BusinessLogUtil.d("Exception", e);
        }
        return request;
    }
}

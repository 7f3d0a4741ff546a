/*
 * Request to perform a favorite operation on a hotel, carrying a service version, city id, hotel
 * id and an operation type enum. The fields are annotated for protobuf (tags 1 to 4) and for
 * SerializeField (indices 0 to 3). The response uses the same service code 15002802. clone() is
 * shallow, which also covers the enum field because enum constants are singletons.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFavorOperateRequest extends CtripBusinessBean implements Cloneable {

    /**
     * For SerializeField this is Int4, while the ids are Int10. Its format attribute holds the
     * class name rather than a value description.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    @SerializeField(format = "HotelFavorOperateRequest", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int cityId = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int hotelID = 0;

    /**
     * Defaults to OperateTypeEnum.NULL rather than a Java null, so the field holds an enum
     * constant unless null is assigned.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.ENUM)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "OperateType", type = SerializeType.Enum)
    public OperateTypeEnum operateType = OperateTypeEnum.NULL;

    public HotelFavorOperateRequest() {
        super.realServiceCode = "15002802";
    }

    @Override
    public HotelFavorOperateRequest clone() {
        HotelFavorOperateRequest request = null;
        try {
            request = (HotelFavorOperateRequest) super.clone();
        } catch (Exception e) {
            // Errors are logged, not rethrown, so a failed super.clone() yields null.
            BusinessLogUtil.d("Exception", e);
        }
        return request;
    }
}

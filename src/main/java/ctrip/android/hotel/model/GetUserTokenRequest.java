/*
 * Request bean for the user-token service, with each field bound twice: by index for the
 * positional serializer and by tag for protobuf. It has no head field.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelLiteInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetUserTokenRequest extends CtripBusinessBean implements Cloneable {

    /**
     * A bit map whose annotation format text labels value 1 as the identity check used when
     * uploading hotel pictures. It is required for the positional serializer.
     */
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int4, format = "1=上传酒店图片时的身份校验", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;

    /**
     * Marked nullable and optional for the positional serializer, yet it starts as an empty model,
     * not null.
     */
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.NullableClass, format = "", serverType = "HotelLiteInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelLiteInfoModel hotelInfoModel = new HotelLiteInfoModel();

    public GetUserTokenRequest() {
        super.realServiceCode = "15101901";
    }
}

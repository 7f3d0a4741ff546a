/*
 * Reply to the favorite operation: a single boolean result, sent as protobuf tag 1 of type BOOL
 * and as SerializeField index 0 of type Boolean, and false until decoded. It shares service code
 * 15002802 with the request. clone() is a shallow copy, which is enough for one primitive field;
 * on failure it logs and returns null.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFavorOperateResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
    @SerializeField(format = "HotelFavorOperateResponse", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean result = false;

    public HotelFavorOperateResponse() {
        super.realServiceCode = "15002802";
    }

    @Override
    public HotelFavorOperateResponse clone() {
        HotelFavorOperateResponse response = null;
        try {
            response = (HotelFavorOperateResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return response;
    }
}

/*
 * Wraps a single required image ID, declared as Int20 for SerializeField and INT64 with tag 1 for
 * protobuf. The field is therefore a long rather than an int.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelImageIdInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 图片ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long imageId = 0;

    public HotelImageIdInfoModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field.
        super.realServiceCode = "17503001";
    }

    @Override
    public HotelImageIdInfoModel clone() {
        HotelImageIdInfoModel result = null;
        try {
            result = (HotelImageIdInfoModel) super.clone();
        } catch (Exception e) {
            // Any exception from cloning is passed to BusinessLogUtil.d, and null comes back.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}

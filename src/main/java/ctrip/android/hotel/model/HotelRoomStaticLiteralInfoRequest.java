/*
 * Defines the request for room static literal info, carrying a service version and a data version
 * as integers. Each field has both a SerializeField index and a ProtoBufferField tag, so it is
 * described for either encoding; indexes run 0 to 1 and tags 1 to 2 in declaration order.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelRoomStaticLiteralInfoRequest extends CtripBusinessBean implements Cloneable {
    public HotelRoomStaticLiteralInfoRequest() {
        super.realServiceCode = "15902301";
    }

    /**
     * 缓存服务版本号	 详见SM服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion = 0;
    /**
     * 详情数据版本号		详见CM字典版本号
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataVersion = 0;

    /**
     * Any exception from super.clone is logged and null is returned, so callers must check the
     * result before use.
     */
    public HotelRoomStaticLiteralInfoRequest clone() {
        HotelRoomStaticLiteralInfoRequest cloneModel = null;
        try {
            cloneModel = (HotelRoomStaticLiteralInfoRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}

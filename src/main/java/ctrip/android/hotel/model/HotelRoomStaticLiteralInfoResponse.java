/*
 * Defines the response for room static literal info: a single list of RoomLiteralInfoModel
 * entries, described both as a SerializeField list at index 0 and as a repeated ProtoBufferField
 * message with tag 1. It uses the same service code string as the matching request.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.RoomLiteralInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelRoomStaticLiteralInfoResponse extends CtripBusinessBean implements Cloneable {
    public HotelRoomStaticLiteralInfoResponse() {
        super.realServiceCode = "15902301";
    }

    /**
     * 房型文案	 详情见RoomLiteralInfoModel
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "RoomLiteralInfoModel", type = SerializeType.List)
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<RoomLiteralInfoModel> roomLiteralInfoList = new ArrayList<RoomLiteralInfoModel>();

    /**
     * super.clone runs first, then roomLiteralInfoList is reassigned from
     * BusinessListUtil.cloneList. An exception at the first step yields null; an exception at the
     * second yields a clone whose list field is as super.clone left it.
     */
    public HotelRoomStaticLiteralInfoResponse clone() {
        HotelRoomStaticLiteralInfoResponse cloneModel = null;
        try {
            cloneModel = (HotelRoomStaticLiteralInfoResponse) super.clone();
            cloneModel.roomLiteralInfoList = BusinessListUtil.cloneList(roomLiteralInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}

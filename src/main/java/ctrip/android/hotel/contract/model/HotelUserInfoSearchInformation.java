/*
 * Holds the single int that selects which user information a search asks for. The field is
 * annotated for two encodings at once: index 0 in the SerializeField format and tag 1 in protobuf.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserInfoSearchInformation extends CtripBusinessBean implements Cloneable {

    /**
     * require = true makes this a mandatory serialized field. The format text documents values 1
     * and 2 as separate selections, and the constructor's default of 0 matches neither of them.
     */
    @SerializeField(format = "1=获取我的待点评订单数;2=获取我的点评有用信息", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int searchFlagBitMap;

    public HotelUserInfoSearchInformation() {
        super.realServiceCode = "15006501";
        this.searchFlagBitMap = 0;
    }
}

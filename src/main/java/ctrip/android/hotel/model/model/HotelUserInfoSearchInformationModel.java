/*
 * Carries the single flag value that tells the service which user information to return.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserInfoSearchInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * The format lists 1 for the count of orders awaiting review and 2 for review-helpfulness
     * information; 0 is the default.
     */
    @SerializeField(format = "1=获取我的待点评订单数;2=获取我的点评有用信息", index = 0, length = 0, require = true, type = SerializeType.Int10,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int searchFlagBitMap=0;

    public HotelUserInfoSearchInformationModel() {
        this.realServiceCode = "15006501";
    }
}

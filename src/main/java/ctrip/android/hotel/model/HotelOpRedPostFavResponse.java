/*
 * Reply bean for service 17301901. It holds the common head at tag 255 and a result code with its
 * message at tags 1 and 2. The constructor sets the same code as HotelOpRedPostFavRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 发布到最爱运营接口
 * serviceCode  17301901
 */

public class HotelOpRedPostFavResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Created up front, so head is non-null right after construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /*
     * 0  成功
     * !0 失败
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;


    /* err msg*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    public HotelOpRedPostFavResponse() {
        this.realServiceCode = "17301901";
    }
}

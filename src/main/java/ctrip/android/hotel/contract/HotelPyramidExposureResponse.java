/*
 * Carries the reply to the ad-exposure report: only the common head, a result code and a message,
 * with no payload beyond status. It is matched to HotelPyramidExposureRequest by service code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 上报广告曝光
 * @see protocalID 17503202
 */
public class HotelPyramidExposureResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The head is on tag 255, outside body tags 1 and 2.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * 返回值
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 返回错误消息
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * Same service code as HotelPyramidExposureRequest.
     */
    public HotelPyramidExposureResponse() {
        this.realServiceCode = "17503202";
    }
}

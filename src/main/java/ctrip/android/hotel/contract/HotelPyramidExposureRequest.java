/*
 * Reports an ad exposure for a hotel, carrying the hotel id, a trace string, a source and a
 * promotion id. HotelPyramidExposureResponse shares its service code and returns only a status.
 * Unset ints go out as 0 and the string as empty.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 上报广告曝光
 * @see protocalID 17503202
 */
public class HotelPyramidExposureRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Tag 255 holds the head, apart from body tags 1 to 4.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * 酒店ID
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    /**
     * Passed through as an opaque string; nothing here reads or builds it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String adHotelTrace = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int source = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int promotionId = 0;

    /**
     * Same service code as HotelPyramidExposureResponse.
     */
    public HotelPyramidExposureRequest() {
        this.realServiceCode = "17503202";
    }
}

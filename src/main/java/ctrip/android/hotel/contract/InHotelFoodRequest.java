/*
 * Carries the in-hotel dining query: a hotel id, a city id and a type string. InHotelFoodResponse
 * is linked by the shared service code. All fields start at 0 or empty.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店内餐饮
 * @see protocalID 15500102
 */
public class InHotelFoodRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The head is on tag 255, outside body tags 1 to 3.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * 酒店ID
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    /**
     * 城市ID
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    /**
     * A free string; this class places no limit on its values.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String type = "";

    /**
     * Same code as InHotelFoodResponse.
     */
    public InHotelFoodRequest() {
        this.realServiceCode = "15500102";
    }
}

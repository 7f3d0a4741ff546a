/*
 * Requests list-header data for a city under the service code it shares with
 * OverseaHotelListHeadResponse. After the head at tag 255, it sends a city id and an INT32 scene
 * code, and both body fields default to 0.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OverseaHotelListHeadRequest extends CtripBusinessBean implements Cloneable {
    public OverseaHotelListHeadRequest() {
        super.realServiceCode = "15100108";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    /**
     * 城市ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

    /**
     * 场景
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int scene = 0;
}

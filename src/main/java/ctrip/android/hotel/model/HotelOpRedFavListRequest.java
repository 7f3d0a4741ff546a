/*
 * Request bean for the favourite operation list service 17301801, answered by
 * HotelOpRedFavListResponse. Its fields map to protobuf by tag: head at 255, and serviceVersion,
 * bu and value at 1 to 3. The constructor sets the service code.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 获取最爱运营列表接口
 * serviceCode  17301801
 */

public class HotelOpRedFavListRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String bu = "";

    /**
     * Starts as a new OpRedUserValue, so the field is non-null from construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public OpRedUserValue value = new OpRedUserValue();

    public HotelOpRedFavListRequest() {
        this.realServiceCode = "17301801";
    }
}

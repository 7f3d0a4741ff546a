/*
 * Request message holding a request head, a city id, a zone id and a BOOL oversea flag on tags 255
 * and 1 to 3. The constructor sets realServiceCode to the same string that
 * HotelCityZoneMapInfoResponse uses, starts both ids at 0 and sets the flag to false.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityZoneMapInfoRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int zoneId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isOverSea;

    public HotelCityZoneMapInfoRequest() {
        super.realServiceCode = "17401401";
        this.head = new RequestHead();
        this.cityId = 0;
        this.zoneId = 0;
        this.isOverSea = false;
    }
}

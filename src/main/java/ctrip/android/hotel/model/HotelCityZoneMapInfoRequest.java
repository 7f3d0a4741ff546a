/*
 * Request bean for a city zone-map lookup: a head at tag 255, city and zone ids, and an overseas
 * flag, with the service code shared with HotelCityZoneMapInfoResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityZoneMapInfoRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 255, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public int cityId = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 2, label = ProtoBufferField.Label.OPTIONAL)
    public int zoneId = 0;
    /**
     * A BOOL here, whereas HotelCityAvgPriceRequest sends its overseas flag as an INT32, so
     * callers must set the type each class declares.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, tag = 3, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isOverSea = false;

    public HotelCityZoneMapInfoRequest() {
        realServiceCode = "17401401";
    }
}

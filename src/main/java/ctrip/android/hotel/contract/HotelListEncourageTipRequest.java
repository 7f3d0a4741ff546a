/*
 * Request bean for the list encourage-tip call, carrying stay dates, two city IDs and a coordinate
 * pair, all tagged for protobuf encoding after the header at tag 255. Every body field defaults to
 * 0 or an empty string. The constructor sets the service code that HotelListEncourageTipResponse
 * also uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelListEncourageTipRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    /**
     * Dates are plain strings; this class applies no format to them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";
    /**
     * cityID and localCityID are separate int32 fields, so each must be set on its own when they
     * differ; both default to 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int localCityID = 0;
    /**
     * Coordinates as strings, empty by default, as in the other requests here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String latitude = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String longitude = "";

    public HotelListEncourageTipRequest() {
        super();
        // Kept equal to the code in HotelListEncourageTipResponse.
        super.realServiceCode = "17600201";
    }
}

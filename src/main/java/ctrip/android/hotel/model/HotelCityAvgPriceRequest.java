/*
 * Request bean for a city average-price lookup: location ids, an overseas flag, and check-in and
 * check-out strings, each under its own protobuf tag, with the head at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityAvgPriceRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 255, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    /**
     * Declared INT32 rather than BOOL, so it carries whatever integer the caller sets, and 0 if it
     * is never assigned.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public int isOversea = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 2, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    /**
     * Dates travel as plain strings and this class checks no format; an unset date stays the empty
     * string.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 3, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 4, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 5, label = ProtoBufferField.Label.OPTIONAL)
    public int provinceID = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 6, label = ProtoBufferField.Label.OPTIONAL)
    public int districtID = 0;

    public HotelCityAvgPriceRequest() {
        realServiceCode = "15902601";
    }
}
